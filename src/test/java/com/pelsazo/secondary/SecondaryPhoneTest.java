package com.pelsazo.secondary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pelsazo.host.Host;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Revealing the number of a post by 李老板 (uid 2) costs 20 alliance coins. */
@RunWith(RobolectricTestRunner.class)
public class SecondaryPhoneTest {

    private Host host;

    @After
    public void tearDown() {
        host.close();
    }

    private String openSalePost(String phone, String password) throws Exception {
        host = Screens.login(phone, password);
        Screens.openList(host, 0).tap("三一SY55C微挖").tap("联系电话");
        return host.screen();
    }

    @Test
    public void twentyCoinsRevealTheNumber() throws Exception {
        host = Screens.login("13800000000", "123456");
        host.server.accounts.byUid("1").coins = 40;
        Screens.openList(host, 0).tap("三一SY55C微挖").tap("联系电话");
        assertTrue(host.screen().contains("此操作将消耗20个联盟币"));
        host.tap("继续");
        assertTrue(host.screen().contains("13900000000"));
        assertEquals(20, host.server.accounts.byUid("1").coins);
    }

    @Test
    public void theOwnNumberIsFree() throws Exception {
        String screen = openSalePost("13900000000", "654321");
        assertTrue(screen, screen.contains("13900000000") && screen.contains("拨打"));
        assertFalse(screen.contains("联盟币"));
    }

    @Test
    public void belowTwentyCoinsNothingIsDeducted() throws Exception {
        String screen = openSalePost("13800000000", "123456");
        assertTrue(screen, screen.contains("您的联盟币不足20个"));
        assertFalse(screen.contains("13900000000"));
        assertEquals(0, host.server.accounts.byUid("1").coins);
    }

    @Test
    public void theServerRefusesWhenTheCoinsWentMeanwhile() throws Exception {
        host = Screens.login("13800000000", "123456");
        host.server.accounts.byUid("1").coins = 40;
        Screens.openList(host, 0).tap("三一SY55C微挖");
        host.server.accounts.byUid("1").coins = 10;
        host.tap("联系电话").tap("继续");
        String screen = host.screen();
        assertTrue(screen, screen.contains("toast: 联盟币不足20个，当前余额10个"));
        assertFalse(screen.contains("13900000000"));
        assertEquals(10, host.server.accounts.byUid("1").coins);
    }
}
