package com.pelsazo.center;

import static org.junit.Assert.assertTrue;

import com.pelsazo.host.Host;
import com.pelsazo.module.main.activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** 邀请好友: sharing the invitation code, the people invited and the commission. */
@RunWith(RobolectricTestRunner.class)
public class InviteFriendTest {

    private Host host;

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void sharesTheCodeAndListsInvitedPeopleAndCommission() throws Exception {
        host = new Host().launch(MainActivity.class);
        host.tap("登录").type("#edit_phone", "13800000000").type("#edit_pass", "123456").tap("#btn_login");
        host.tap("邀请好友");
        // The one-key share panel opens with the screen; closing it shows the tabs.
        assertTrue(host.screen().contains("新浪微博"));
        host.back();
        String s = host.screen();
        // 李老板 (code PZ0002) registered with 张师傅's code and earned him 20 and 35.50.
        assertTrue(s, s.contains("InviteFriendActivity") && s.contains("李老板") && s.contains("PZ0002"));
        assertTrue(s, s.contains("35.50") && s.contains("20.00"));

        host.tap("微信好友");
        StringBuilder log = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            log.append(item.tag).append(": ").append(item.msg).append('\n');
        }
        assertTrue(log.toString(), log.indexOf("《PZ0001》上面是我的重机联盟APP邀请码") >= 0
                && log.indexOf("whs: // 操作失败的处理代码") >= 0);
    }
}
