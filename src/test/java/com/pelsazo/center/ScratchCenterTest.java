package com.pelsazo.center;

import android.content.Intent;

import com.pelsazo.host.Host;
import com.pelsazo.module.center.ordinary.activity.InviteFriendActivity;
import com.pelsazo.module.center.ordinary.activity.MyPurseTotalActivity;
import com.pelsazo.module.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ScratchCenterTest {

    @Test
    public void scratch() throws Exception {
        Host h = new Host().launch(LoginActivity.class);
        h.type("#edit_phone", "13800000000").type("#edit_pass", "123456").tap("#btn_login");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), MyPurseTotalActivity.class);
        i.putExtra("isGet", true).putExtra("all_income", "x355").putExtra("expend", "x100");
        h.launch(i);
        System.out.println(h.screen());
        h.tap("#btn_withdrawals");
        System.out.println(h.screen());
        h.type("#withdrawals_edit", "50").tap("确定");
        System.out.println(h.screen());
        h.tap("确定");
        System.out.println(h.screen());
        h.tap("支出");
        System.out.println(h.screen());
        h.tap("#btn_withdrawals").type("#withdrawals_edit", "300").tap("确定").tap("确定");
        System.out.println(h.screen());
        h.launch(InviteFriendActivity.class);
        System.out.println(h.screen());
        h.tap("邀请的人");
        h.tap("微信好友");
        System.out.println(h.screen());
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.tag.equals("whs") || item.tag.equals("ShareSDK")) System.out.println(item.tag + ": " + item.msg);
        }
        h.close();
    }
}
