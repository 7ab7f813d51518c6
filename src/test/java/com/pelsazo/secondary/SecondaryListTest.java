package com.pelsazo.secondary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;

import com.pelsazo.PelsaZoApplication;
import com.pelsazo.R;
import com.pelsazo.host.Host;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SecondaryListTest {

    private Host host;

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void saleListPagesAndFiltersAndRefreshKeepsTheFilters() throws Exception {
        host = Screens.openList(new Host(), 0);
        String screen = host.screen();
        assertTrue(screen, screen.contains("挖掘机") && screen.contains("吨位") && screen.contains("现代R215-9挖掘机"));
        assertEquals(10, Screens.rows(host));
        Screens.loadMore(host);
        assertEquals(12, Screens.rows(host));

        Screens.filter(host, "区域", "朝阳区");
        assertEquals(3, Screens.rows(host));
        Screens.filter(host, "价格", "10-30万");
        assertEquals(1, Screens.rows(host));
        assertTrue(host.screen().contains("沃尔沃EC210B出售"));
        Screens.pullToRefresh(host);
        assertEquals("the refreshed list keeps 朝阳区 and 10-30万", 1, Screens.rows(host));
        Screens.filter(host, "吨位", "6吨以下");
        assertEquals(0, Screens.rows(host));
        assertTrue(host.screen().contains("暂无相关信息"));
    }

    @Test
    public void wantedTabFiltersByPriceAndKeepsItsTabWhenTheCityChanges() throws Exception {
        host = Screens.openList(new Host(), 0);
        host.tap("求购");
        assertTrue(host.screen().contains("收购小挖一台"));
        assertEquals(2, Screens.rows(host));
        Screens.filter(host, "吨位", "6吨以下");
        assertEquals(1, Screens.rows(host));
        assertTrue(host.screen().contains("收购小挖一台"));

        host.tap("切换城市");
        ListView cities = (ListView) host.top().findViewById(R.id.city_list);
        int shanghai = -1;
        for (int i = 0; i < cities.getCount(); i++) {
            if ("上海市".equals(cities.getItemAtPosition(i))) {
                shanghai = i;
            }
        }
        host.item("#city_list", shanghai);
        String screen = host.screen();
        assertTrue(screen, screen.contains("上海") && screen.contains("求购二手大挖"));
        assertFalse(screen, screen.contains("三一SY365H大挖转让"));
    }

    @Test
    public void locatedCityShowsTheSaleListOfAYearsOfUseCategory() throws Exception {
        host = new Host();
        Screens.openList(host, 8, 39.915, 116.404);// a fresh install located in Beijing
        String screen = host.screen();
        assertTrue(screen, screen.contains("使用年限") && screen.contains("静力压桩机转让"));
        assertFalse(screen, screen.contains("求购旋挖钻机"));

        Screens.filter(host, "使用年限", "1-2年");
        assertEquals(1, Screens.rows(host));
        assertTrue(host.screen().contains("1年2个月"));
    }

    @Test
    public void aFailedLoadMoreIsAskedAgainAndNotAppendedToByTheNextFilter() throws Exception {
        host = Screens.openList(new Host(), 0);
        PelsaZoApplication.SERVER_URL = host.server.url() + "down/";// the network fails
        Screens.loadMore(host);
        PelsaZoApplication.SERVER_URL = host.server.url();
        Screens.filter(host, "区域", "朝阳区");
        assertEquals(3, Screens.rows(host));

        Screens.filter(host, "朝阳区", "不限");
        PelsaZoApplication.SERVER_URL = host.server.url() + "down/";
        Screens.loadMore(host);
        PelsaZoApplication.SERVER_URL = host.server.url();
        Screens.loadMore(host);
        assertEquals("the page that failed is asked again", 12, Screens.rows(host));
    }

    /** Opens a menu and picks an entry at once, before the list has asked for anything. */
    private void quickPick(String tab, String entry) {
        host.tapNow(tab);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        host.tapNow(entry);
    }

    @Test
    public void twoQuickPicksListTheFirstPageAndLeavingAsksNothingMore() throws Exception {
        host = Screens.openList(new Host(), 0);
        quickPick("区域", "朝阳区");
        quickPick("价格", "10-30万");
        Screens.wait(host, 600);
        assertEquals(1, Screens.rows(host));

        quickPick("10-30万", "不限");
        int shown = ShadowDialog.getShownDialogs().size();
        host.back();
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }
}
