package com.pelsazo.city;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ListView;

import com.pelsazo.R;
import com.pelsazo.dbhelp.CityDBhelp;
import com.pelsazo.host.Host;
import com.pelsazo.module.main.activity.CityListChooseActivity;
import com.pelsazo.module.main.bean.CityBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CityListChooseTest {

    private Host host;

    @Before
    public void setUp() throws Exception {
        host = new Host().launch(CityListChooseActivity.class);
    }

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void pickedCityIsReturnedWithoutShiAndKept() {
        Activity chooser = host.top();
        ListView list = (ListView) chooser.findViewById(R.id.city_list);
        int guangzhou = -1;
        for (int i = 0; i < list.getCount(); i++) {
            if ("广州市".equals(list.getItemAtPosition(i))) {
                guangzhou = i;
            }
        }
        assertTrue("all prefecture-level cities are listed", list.getCount() > 300 && guangzhou > 0);

        host.item("#city_list", guangzhou);

        assertTrue(chooser.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(chooser).getResultCode());
        assertEquals("广州", shadowOf(chooser).getResultIntent().getStringExtra("cityModel"));
        List<CityBean> kept = CityDBhelp.CityInstan(chooser).FindCity(new CityBean());
        assertEquals(1, kept.size());
        assertEquals("广州", kept.get(0).getCityname());
    }
}
