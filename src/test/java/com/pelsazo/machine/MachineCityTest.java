/*
 * Tests the city switch on the excavator list. Choosing a city reloads both tabs and the district
 * menu, and with a location fix on a device where no city was ever chosen, the list opens on the
 * located city and district. setUp starts each test without a fix and opens the list; the
 * qualifier gives a tall screen.
 */
package com.pelsazo.machine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.pelsazo.R;
import com.pelsazo.StaticInfo;
import com.pelsazo.host.Host;
import com.pelsazo.module.main.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class MachineCityTest {

    private Host host;

    @Before
    public void setUp() throws Exception {
        StaticInfo.BDLatitude = 0;// no fix
        StaticInfo.BDLongitude = 0;
        host = new Host().launch(MainActivity.class);
        Screens.openExcavatorList(host);
    }

    @After
    public void tearDown() {
        host.close();
    }

    private void chooseCity(String name) {
        host.tap("切换城市");
        // The city list is searched through its adapter, so a city far down is found before it is
        // scrolled into view.
        ListView cities = (ListView) host.top().findViewById(R.id.city_list);
        for (int i = 0; i < cities.getCount(); i++) {
            if (name.equals(cities.getItemAtPosition(i))) {
                // The row is scrolled into view and the looper settled before host.item taps
                // position i.
                cities.setSelection(i);
                host.settle();
                host.item("#city_list", i);
                return;
            }
        }
        // Fails at once when the name is not offered.
        throw new AssertionError("no city " + name);
    }

    @Test
    public void chosenCityReloadsTheListWithItsDistricts() {
        host.tap("求租信息");
        chooseCity("上海市");
        String screen = host.screen();
        // The header shows the short city name, and the wanted tab's filter bar has 工期 next to 区域
        // and 价格.
        assertTrue(screen, screen.contains("上海\n切换城市\n区域\n价格\n工期\n求租大挖一台\n45000元/月"));
        assertEquals(Arrays.asList("求租大挖一台"), Screens.titles(host));

        host.tap("出租信息");
        assertEquals(Arrays.asList("三一SY365H挖掘机出租"), Screens.titles(host));
        // A district of the newly chosen city is offered in the area menu, so the district list
        // was reloaded for it.
        host.tap("区域").tap("浦东新区");
        Screens.waitForFilter(host);
        assertEquals(Arrays.asList("三一SY365H挖掘机出租"), Screens.titles(host));
    }

    @Test
    public void locatedCityListIsFetchedOnAFreshInstall() {
        host.back().back();// no city was ever chosen on this device
        StaticInfo.BDLatitude = 31.2304;// 上海 黄浦区
        StaticInfo.BDLongitude = 121.4737;
        Screens.openExcavatorList(host);
        String screen = host.screen();
        // The located city and district show together in the header.
        assertTrue(screen, screen.contains("上海市黄浦区\n切换城市"));
        assertEquals(Arrays.asList("三一SY365H挖掘机出租"), Screens.titles(host));
        host.tap("区域");
        assertTrue(host.screen().contains("浦东新区"));

        // The second-hand list also opens on the located city.
        host.back().back().tap("二手").tap("#macheine_item_textview");
        screen = host.screen();
        assertTrue(screen, screen.contains("上海市黄浦区\n切换城市") && screen.contains("三一SY365H大挖转让"));
    }
}
