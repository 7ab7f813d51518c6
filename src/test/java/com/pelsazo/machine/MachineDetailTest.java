/*
 * Opens one rent-out and one wanted post from the excavator list, checks their detail screens row
 * by row, then checks that the call button asks for confirmation before sending a DIAL intent for
 * the poster's number.
 */
package com.pelsazo.machine;

import static org.junit.Assert.assertTrue;

import com.pelsazo.StaticInfo;
import com.pelsazo.host.Host;
import com.pelsazo.module.machine.UI.MachineDetaiIssueActivity;
import com.pelsazo.module.machine.UI.MachinedDetailsActivity;
import com.pelsazo.module.main.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class MachineDetailTest {

    private Host host;

    @Before
    public void setUp() throws Exception {
        StaticInfo.BDLatitude = 0;
        StaticInfo.BDLongitude = 0;
        host = new Host().launch(MainActivity.class);
        Screens.openExcavatorList(host);
    }

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void rentOutAndWantedDetailsShowThePostAndCall() {
        host.tap("小松PC200挖掘机按台班");
        assertTrue(host.top() instanceof MachinedDetailsActivity);
        String screen = host.screen();
        assertTrue(screen, screen.contains("出租详情\n小松PC200挖掘机按台班\n发布时间： 2016-06-01"));
        // The 所在地 row joins province, city and district, so for 北京 the city name appears twice.
        assertTrue(screen, screen.contains("型号\nPC200-8\n所在地\n北京市北京市朝阳区\n购买时间\n2014-03-02\n租金\n1600元/台班\n"
                + "出租状态\n忙碌\n租赁结束\n2016-09-01\n联系人\n张师傅\n详细信息\n机况良好，手续齐全，可带司机。"));
        host.tap("拨打电话");
        // The call button first shows a dialog with the number and a 拨打 button.
        assertTrue(host.screen().contains("13800000000\n拨打"));
        host.tap("拨打");
        // DIAL opens the dialer with the number filled in rather than placing the call.
        assertTrue(host.screen().startsWith("intent: android.intent.action.DIAL tel:13800000000"));

        // back() closes the detail; a wanted post opens a different activity from a rent-out post.
        host.back().tap("求租信息").tap("土方工程求租挖掘机");
        assertTrue(host.top() instanceof MachineDetaiIssueActivity);
        screen = host.screen();
        // A wanted post without a fixed price shows 面议 under its title.
        assertTrue(screen, screen.contains("求租详情\n土方工程求租挖掘机\n面议\n发布时间：2016-06-02"));
        assertTrue(screen, screen.contains("进场时间\n2016-07-01 07:00\n工期\n15台班\n数量\n3台\n付款方式\n协商付款\n"
                + "施工地点\n北京市北京市通州区\n联系人\n李老板"));
        host.tap("拨打电话").tap("拨打");
        assertTrue(host.screen().startsWith("intent: android.intent.action.DIAL tel:13900000000"));
    }
}
