package com.pelsazo.machine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import com.pelsazo.R;
import com.pelsazo.StaticInfo;
import com.pelsazo.TitleActivity;
import com.pelsazo.host.Host;
import com.pelsazo.module.machine.UI.MachineListActivity;
import com.pelsazo.module.machine.bean.ManchineBean;
import com.pelsazo.module.machine.utils.StaticClass;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MachineListTest {

    private Host host;

    @Before
    public void setUp() throws Exception {
        StaticInfo.BDLatitude = 0;
        StaticInfo.BDLongitude = 0;
        ManchineBean bean = StaticClass.getMachineData().get(0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MachineListActivity.class);
        intent.putExtra(TitleActivity.MANCHINE_TYPE, bean);
        intent.putExtra(TitleActivity.ACTIVITY_PARAMS, StaticClass.MACHINE_TYPE);
        long t = System.currentTimeMillis();
        host = new Host();
        System.out.println("host " + (System.currentTimeMillis() - t));
        host.launch(intent);
        System.out.println("launch " + (System.currentTimeMillis() - t));
    }

    @After
    public void tearDown() {
        host.close();
    }

    private ListView findList() {
        return find(host.top().getWindow().getDecorView());
    }

    private static ListView find(android.view.View v) {
        if (v instanceof com.pelsazo.view.refreshview.XListView) {
            return (ListView) v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                ListView l = find(((android.view.ViewGroup) v).getChildAt(i));
                if (l != null) {
                    return l;
                }
            }
        }
        return null;
    }

    private void waitMs(long ms) {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ms));
        host.settle();
    }

    @Test
    public void explore() {
        System.out.println(host.screen());
        host.tap("区域");
        System.out.println(host.screen());
        host.tap("朝阳区");
        waitMs(600);
        System.out.println(host.screen());
        host.tap("价格");
        host.tap("由低到高");
        waitMs(600);
        System.out.println(host.screen());
        host.tap("求租信息");
        System.out.println(host.screen());
        host.tap("工期");
        host.tap("按天");
        waitMs(600);
        System.out.println(host.screen());
        host.tap("地铁工地求租小挖");
        System.out.println(host.screen());
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        System.out.println("dialog " + d + " " + (d == null ? "" : d.isShowing()));
        android.app.Activity a = host.top();
        System.out.println("bs " + ((android.support.v4.app.FragmentActivity) a).getSupportFragmentManager().getBackStackEntryCount());
        a.onBackPressed();
        System.out.println("after direct " + a.isFinishing());
        host.settle();
        System.out.println("top " + host.top() + " finishing " + host.top().isFinishing());
        host.tap("切换城市");
        System.out.println(host.screen().substring(0, 200));
        ListView cities = (ListView) host.top().findViewById(R.id.city_list);
        int sh = -1;
        for (int i = 0; i < cities.getCount(); i++) {
            if ("上海市".equals(cities.getItemAtPosition(i))) {
                sh = i;
            }
        }
        cities.setSelection(sh);
        host.settle();
        host.item("#city_list", sh);
        System.out.println(host.screen());
        host.tap("出租信息");
        System.out.println(host.screen());
        host.tap("三一SY365H挖掘机出租");
        System.out.println(host.screen());
    }
}
