/*
 * Robolectric tests that log in, open the wallet screen, and check the totals, the income list and
 * withdrawals against the test server's figures. Each test logs in and opens the wallet in setUp.
 */
package com.pelsazo.center;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pelsazo.host.Host;
import com.pelsazo.module.main.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

/** 钱包: the logged-in user's totals, income and expense lists, and withdrawing. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    private Host host;

    @Before
    public void setUp() throws Exception {
        host = new Host().launch(MainActivity.class);
        host.tap("登录").type("#edit_phone", "13800000000").type("#edit_pass", "123456").tap("#btn_login");
        host.tap("钱包");
    }

    @After
    public void tearDown() {
        host.close();
    }

    private void withdraw(String money) {
        // The amount is typed into the withdrawal dialog and confirmed there; the confirmation
        // message must repeat it before the second 确定 confirms it.
        host.tap("#btn_withdrawals").type("#withdrawals_edit", money).tap("确定");
        assertTrue(host.screen().contains("确定提现" + money + "元？"));
        host.tap("确定");
    }

    @Test
    public void showsFiguresAndListsAndWithdraws() {
        String s = host.screen();
        // 张师傅: income 20 + 35.50 + 300, one 100 withdrawal, so 255.50 left.
        assertTrue(s, s.contains("MyPurseTotalActivity") && s.contains("355.50") && s.contains("255.50"));
        // The income list shows its entry type and date.
        assertTrue(s, s.contains("维修收入") && s.contains("2016-06-15"));

        withdraw("50");
        s = host.screen();
        // Balance 255.50 − 50 = 205.50, and withdrawals in total 100 + 50 = 150.00.
        assertTrue(s, s.contains("toast: 提现成功") && s.contains("205.50") && s.contains("150.00"));
        // The new expense row lists its title, today's date and the amount on consecutive lines.
        assertTrue("the withdrawal is listed as an expense", s.contains("提现\n" + LocalDate.now() + "\n50.00"));
    }

    @Test
    public void withdrawingMoreThanTheBalanceIsRefused() {
        withdraw("300");
        String s = host.screen();
        // The refusal toast names the full balance as the most that can be withdrawn.
        assertTrue(s, s.contains("toast: 余额不足，最多可提现255.50元") && s.contains("255.50"));
        // No money was taken, so the balance left after a 50 withdrawal must not appear.
        assertFalse(s, s.contains("205.50"));
    }
}
