/*
 * Each test signs in, opens MainActivity and enters 维修工厂订单, then opens one repair order by tapping
 * its address. The fake server's OrderRoutes is fetched once per test and searched by order
 * number, so checks can see the status and cancel reason the app wrote. The tests cover a WeChat
 * payment that fails, confirming a finished repair, and cancelling with a chosen reason.
 */
package com.pelsazo.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.pelsazo.PelsaZoApplication;
import com.pelsazo.host.Host;
import com.pelsazo.module.login.LoginActivity;
import com.pelsazo.module.main.activity.MainActivity;
import com.pelsazo.module.maintain.activity.ChosePayTypeActivity;
import com.pelsazo.module.maintain.activity.OrderActivity;
import com.pelsazo.server.OrderRoutes;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MaintenanceOrderTest {

    private Host host;
    /**
     * The fake server's repair orders, read after each action to check what the app changed there.
     */
    private OrderRoutes data;

    @Before
    public void setUp() throws Exception {
        host = new Host().launch(LoginActivity.class);
        data = OrderRoutes.of(host.server);
        host.type("#edit_phone", "13800000000").type("#edit_pass", "123456").tap("#btn_login");
        host.launch(MainActivity.class);
        host.tap("维修工厂订单");
    }

    @After
    public void tearDown() {
        host.close();
    }

    /**
     * Linear search on order_num; returns null when no order matches, and the callers then fail on
     * the field access.
     */
    private OrderRoutes.Order order(String num) {
        for (OrderRoutes.Order o : data.orders) {
            if (o.order_num.equals(num)) {
                return o;
            }
        }
        return null;
    }

    @Test
    public void orderWithPartsIsPaidThroughWeChatAndStaysUnpaid() {
        String list = host.screen();
        assertTrue(list.contains("北京市丰台区南四环西路188号"));
        // Addresses at 回龙观 or 天津 must not appear, since the list shows only the signed-in user's
        // repair orders.
        assertFalse("only the user's repair orders", list.contains("回龙观") || list.contains("天津"));

        host.tap("北京市丰台区南四环西路188号");
        assertTrue(host.top() instanceof OrderActivity);
        String detail = host.screen();
        assertTrue(detail.contains("代付款"));
        assertTrue(detail.contains("启动马达") && detail.contains("×1") && detail.contains("￥680"));
        assertTrue(detail.contains("合计：￥880"));

        host.tap("去支付");
        assertTrue(host.top() instanceof ChosePayTypeActivity);
        host.tap("确认支付");

        // pay_type 1 is the payment type recorded when 确认支付 is pressed in this flow.
        assertEquals(1, PelsaZoApplication.pay_type);
        assertTrue(host.screen().contains("toast: 支付失败"));
        // After the failed payment the app stays on the payment choice screen, and the order's
        // status remains "6".
        assertTrue(host.top() instanceof ChosePayTypeActivity);
        assertEquals("6", order("WX201605080003").order_status);
    }

    @Test
    public void finishedRepairIsConfirmedBeforePaying() {
        host.tap("北京市海淀区上地十街1号");
        assertTrue(host.screen().contains("维修结束"));

        host.tap("确认完工");
        assertTrue(host.screen().contains("确认维修已完工？确认后需支付维修费用"));
        host.tap("确定");

        // Confirming completion sets status "6", the same state as the unpaid order above, so the
        // page switches to payment.
        assertEquals("6", order("WX201605100002").order_status);
        String detail = host.screen();
        assertTrue(detail.contains("代付款") && detail.contains("去支付"));
        // host.find returns null when no view shows the text, which proves the confirm button is
        // gone.
        assertNull("the confirm button is gone", host.find("确认完工"));
    }

    @Test
    public void cancelledOrderKeepsTheChosenReason() {
        host.tap("北京市朝阳区望京街10号");
        host.tap("取消订单");
        host.tap("故障问题与描述不符").tap("确定");

        OrderRoutes.Order o = order("WX201605120001");
        // Cancelling sets status "0" and stores the exact reason text that was chosen.
        assertEquals("0", o.order_status);
        assertEquals("故障问题与描述不符", o.cancel_reason);
        assertTrue(host.screen().contains("已取消"));
    }
}
