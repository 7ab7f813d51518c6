/*
 * Robolectric tests for a logged-in user's repair order list. Each test stores a login id and
 * state first, then launches UserOrderActivity and matches the status label printed under each
 * brand.
 */
package com.pelsazo.power;

import static org.junit.Assert.assertTrue;

import com.pelsazo.host.Host;
import com.pelsazo.module.power.ui.user.UserOrderActivity;
import com.pelsazo.server.PowerRoutes;
import com.pelsazo.utils.SharedPreferencesUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UserOrderTest {

    private Host host;

    @Before
    public void setUp() throws Exception {
        host = new Host();
        // Login id "1" and state 1 are stored before any launch, so the list is fetched for that
        // user only.
        SharedPreferencesUtil sp = SharedPreferencesUtil.getInstance(RuntimeEnvironment.getApplication());
        sp.putLoginId("1");
        sp.putLoginState(1);
    }

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void ownOrdersAreListedWithTheirStatus() {
        String screen = host.launch(UserOrderActivity.class).screen();
        assertTrue(screen, screen.contains("玉柴\n接单成功\n维修时间：\n2024-05-20 09:00\n维修地址：\n北京市朝阳区建国路88号"));
        assertTrue(screen, screen.contains("潍柴\n维修结束") && screen.contains("康明斯\n已完成"));
        // The seed data holds an order for another user; its brand must not reach this list.
        assertTrue("another user's order is not listed", !screen.contains("上柴"));
    }

    @Test
    public void statusLabelsCoverEveryCodeAndFlagUnknownOnes() {
        // Orders added to the fake server before launch are part of the first load. Status 0 must
        // read 已取消, and 9, which has no label, must fall back to 订单状态错误.
        PowerRoutes power = PowerRoutes.of(host.server);
        power.order("5", "1", "道依茨", "2024-05-22 10:00", "北京市昌平区", "2024-05-21", 0);
        power.order("6", "1", "三菱", "2024-05-23 10:00", "北京市顺义区", "2024-05-22", 9);
        String screen = host.launch(UserOrderActivity.class).screen();
        assertTrue(screen, screen.contains("道依茨\n已取消"));
        assertTrue(screen, screen.contains("三菱\n订单状态错误"));
    }
}
