/*
 * Tests the excavator list: paging with 查看更多, switching between the rent-out and wanted tabs, the
 * area, price, type and duration filters, and races where menus are picked or the screen is left
 * before the list has loaded. Screens.waitForFilter waits for the reload after a pick, while
 * quickPick picks without waiting. setUp starts without a location fix, so the list is on 北京.
 */
package com.pelsazo.machine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.pelsazo.PelsaZoApplication;
import com.pelsazo.StaticInfo;
import com.pelsazo.host.Host;
import com.pelsazo.module.main.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class MachineListTest {

    private Host host;

    @Before
    public void setUp() throws Exception {
        StaticInfo.BDLatitude = 0;// no fix: the list stays on 北京
        StaticInfo.BDLongitude = 0;
        host = new Host().launch(MainActivity.class);
        Screens.openExcavatorList(host);
    }

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void rentAndWantedListsLoadPageByPageAndSwitchTabs() {
        String screen = host.screen();
        // The first rent-out row shows title, status, price and address under the filter bar.
        assertTrue(screen, screen.contains("北京\n切换城市\n区域\n价格\n租赁方式\n现代R215挖掘机\n待租\n30000元/月\n北京市通州区"));
        // The first page shows 10 of the 12 rent-out posts.
        assertEquals(10, Screens.titles(host).size());

        // Page two adds the last 2 posts after the first 10, which keep their order.
        host.tap("查看更多");
        List<String> all = Screens.titles(host);
        assertEquals(12, all.size());
        assertEquals("现代R215挖掘机", all.get(0));
        assertEquals("三一SY215C挖掘机出租", all.get(11));
        // With all 12 shown, the 查看更多 footer is gone.
        assertFalse("all 12 shown", host.screen().contains("查看更多"));

        host.tap("求租信息");
        screen = host.screen();
        assertTrue(screen, screen.contains("区域\n价格\n工期\n土方工程求租挖掘机\n面议\n李老板\n北京市北京市通州区\n15台班"));
        assertEquals(Arrays.asList("土方工程求租挖掘机", "地铁工地求租小挖", "求租20吨挖掘机两台"), Screens.titles(host));

        host.tap("出租信息");
        // Coming back to rent-out lists the first page again, not the 12 rows loaded before.
        assertEquals(10, Screens.titles(host).size());
    }

    @Test
    public void standInFiltersAndOrdersAsTheMenusSendThem() {
        host.tap("区域").tap("朝阳区");
        Screens.waitForFilter(host);
        // 朝阳区 keeps three posts; the later picks narrow or reorder them.
        assertEquals(Arrays.asList("沃尔沃EC210挖掘机", "小松PC200挖掘机按台班", "三一SY215C挖掘机出租"), Screens.titles(host));

        host.tap("价格").tap("由低到高");
        Screens.waitForFilter(host);
        assertEquals(Arrays.asList("三一SY215C挖掘机出租", "沃尔沃EC210挖掘机", "小松PC200挖掘机按台班"), Screens.titles(host));

        host.tap("租赁方式").tap("按天");
        Screens.waitForFilter(host);
        // 按天 drops one of the three, and 按小时 below leaves none, so the empty text shows.
        assertEquals(Arrays.asList("三一SY215C挖掘机出租", "沃尔沃EC210挖掘机"), Screens.titles(host));

        host.tap("按天").tap("按小时");
        Screens.waitForFilter(host);
        assertEquals(0, Screens.titles(host).size());
        assertTrue(host.screen().contains("暂无相关信息"));

        // Each menu is reopened by tapping its current label: area and type go back to 不限 and
        // price to 面议, which leaves two posts.
        host.tap("朝阳区").tap("不限");
        Screens.waitForFilter(host);
        host.tap("由低到高").tap("面议");
        Screens.waitForFilter(host);
        host.tap("按小时").tap("不限");
        Screens.waitForFilter(host);
        assertEquals(Arrays.asList("临工LG6210挖掘机", "柳工922E挖掘机"), Screens.titles(host));
        assertFalse(host.screen().contains("暂无相关信息"));

        // The wanted tab has its own 工期 menu; 按月 keeps one post.
        host.tap("求租信息").tap("工期").tap("按月");
        Screens.waitForFilter(host);
        assertEquals(Arrays.asList("求租20吨挖掘机两台"), Screens.titles(host));
    }

    /** Opens a menu and picks an entry at once, before the list has asked for anything. */
    private void quickPick(String tab, String entry) {
        host.tapNow(tab);
        // 100 ms lets the menu open before the entry is tapped, without waiting for a reload.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        host.tapNow(entry);
    }

    @Test
    public void twoQuickPicksListTheFirstPage() {
        // Two picks in quick succession must end on page one with both filters applied.
        quickPick("区域", "朝阳区");
        quickPick("价格", "由低到高");
        Screens.waitForFilter(host);
        assertEquals(Arrays.asList("三一SY215C挖掘机出租", "沃尔沃EC210挖掘机", "小松PC200挖掘机按台班"), Screens.titles(host));
    }

    @Test
    public void failedLoadMoreCanBeAskedAgainAndTheNextListReplacesTheRows() {
        PelsaZoApplication.SERVER_URL = host.server.url() + "down/";// the network fails
        host.tap("查看更多");
        // After the failure the footer is still there, so the page can be asked again.
        assertTrue(host.screen().contains("查看更多"));
        PelsaZoApplication.SERVER_URL = host.server.url();
        // The next list after a failure replaces the rows instead of adding to them.
        host.tap("求租信息");
        assertEquals(Arrays.asList("土方工程求租挖掘机", "地铁工地求租小挖", "求租20吨挖掘机两台"), Screens.titles(host));

        host.tap("出租信息");
        PelsaZoApplication.SERVER_URL = host.server.url() + "down/";
        host.tap("查看更多");
        PelsaZoApplication.SERVER_URL = host.server.url();
        // The retry asks for the page that failed, so the list reaches 12 rows and no page is
        // skipped.
        host.tap("查看更多");
        assertEquals("the page that failed is asked again", 12, Screens.titles(host).size());
    }

    @Test
    public void leavingRightAfterAPickAsksNothingMore() {
        quickPick("区域", "朝阳区");
        // An unchanged dialog count after back() means no loading dialog was shown once the screen
        // was left.
        int shown = ShadowDialog.getShownDialogs().size();
        host.back();
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }
}
