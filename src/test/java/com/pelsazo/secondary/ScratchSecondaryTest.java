package com.pelsazo.secondary;

import android.content.Intent;

import com.pelsazo.TitleActivity;
import com.pelsazo.host.Host;
import com.pelsazo.module.login.LoginActivity;
import com.pelsazo.module.machine.bean.ManchineBean;
import com.pelsazo.module.secondary.activity.SecondaryListNewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScratchSecondaryTest {
    private static android.widget.ListView find(android.view.View v) {
        if (v instanceof com.pelsazo.view.refreshview.XListView && v.getVisibility() == android.view.View.VISIBLE) {
            return (android.widget.ListView) v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.widget.ListView l = find(((android.view.ViewGroup) v).getChildAt(i));
                if (l != null) {
                    return l;
                }
            }
        }
        return null;
    }

    @Test
    public void explore() throws Exception {
        Host h = new Host().launch(LoginActivity.class);
        h.type("#edit_phone", "13800000000").type("#edit_pass", "123456").tap("#btn_login");
        ManchineBean b = new ManchineBean();
        b.leaseName = "挖掘机";
        b.leaseType = 0;
        Intent i = new Intent(RuntimeEnvironment.getApplication(), SecondaryListNewActivity.class);
        i.putExtra(TitleActivity.MANCHINE_TYPE, b);
        i.putExtra(TitleActivity.ACTIVITY_PARAMS, "SECONDARY_TYPE");
        h.launch(i);
        System.out.println(h.screen());
        android.widget.ListView list = find(h.top().getWindow().getDecorView());
        System.out.println("count " + list.getCount());
        android.view.View footer = list.getAdapter().getView(list.getCount() - 1, null, list);
        footer.findViewById(com.pelsazo.R.id.xlistview_footer_content).performClick();
        h.settle();
        System.out.println("count " + list.getCount());
        h.tap("价格");
        System.out.println(h.screen());
        h.tap("面议");
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        h.settle();
        System.out.println("count " + find(h.top().getWindow().getDecorView()).getCount());
        System.out.println(h.screen());
        h.tap("求购");
        System.out.println(h.screen());
        h.tap("收购小挖一台");
        System.out.println(h.screen());
        h.tap("联系电话");
        System.out.println(h.screen());
        h.back();
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        System.out.println("latest " + d.getClass() + " " + d.isShowing());
        android.app.Activity a = h.top();
        a.onBackPressed();
        System.out.println("finishing " + a.isFinishing());
        h.settle();
        h.tap("出售");
        h.tap("三一SY55C微挖");
        System.out.println(h.screen());
        h.server.accounts.byUid("1").coins = 40;
        h.back();
        h.tap("三一SY55C微挖");
        h.tap("联系电话");
        System.out.println(h.screen());
        h.tap("继续");
        System.out.println(h.screen());
        System.out.println("coins " + h.server.accounts.byUid("1").coins);
        h.close();
    }
}
