/*
 * Robolectric tests for the two-tab recruit list: paging with the 查看更多 footer, pull-to-refresh,
 * and failed page loads. Failures are simulated by changing the static
 * PelsaZoApplication.SERVER_URL between taps. Row counts come from rows(), which leaves out header
 * and footer views.
 */
package com.pelsazo.recruit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.widget.ListView;

import com.pelsazo.PelsaZoApplication;
import com.pelsazo.host.Host;
import com.pelsazo.module.main.activity.MainActivity;
import com.pelsazo.module.recruit.RecruitListActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class RecruitListTest {

    private Host host;

    @After
    public void tearDown() {
        host.close();
    }

    /** Rows of the list (headers and footer not counted). */
    private int rows() {
        ListView list = (ListView) host.find("#macheine_list_listview");
        // getCount() includes header and footer views, so both are subtracted to count data rows
        // only.
        return list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    @Test
    public void bothTabsPageOnLoadMoreAndRefreshStartsOver() throws Exception {
        host = new Host().launch(MainActivity.class);
        host.tap("招聘").tap("#macheine_item_textview");// 第一格: 挖掘机
        assertTrue(host.top() instanceof RecruitListActivity);
        String posts = host.screen();
        // newest first, 5 a page
        assertTrue(posts, posts.contains("大兴机场路招挖掘机司机\n13800138006\n吴经理\n2024-05-16 09:00"));
        // The first post page holds only the five newest posts, so these older ones are not yet
        // shown.
        assertFalse(posts, posts.contains("朝阳工地招挖掘机司机") || posts.contains("装载机司机"));
        assertEquals(5, rows());

        host.tap("查看更多");
        // The next page brings the count from 5 to 7. Having fewer than a full page means the
        // footer goes away.
        assertEquals(7, rows());
        assertTrue(host.screen().contains("朝阳工地招挖掘机司机"));
        assertFalse("all shown: no more to load", host.screen().contains("查看更多"));

        host.tap("求职信息");
        String seekers = host.screen();
        assertTrue(seekers, seekers.contains("褚四 | 男 | 35岁\n兼职\n8000-10000\n13年工作经验\n2024-05-21 12:00"));
        assertFalse(seekers, seekers.contains("大兴机场路招挖掘机司机"));
        // Switching tabs replaces the list with the seeker tab's first page of 10 rows; another
        // page then makes 12.
        assertEquals(10, rows());
        host.tap("查看更多");
        assertEquals(12, rows());
        assertTrue(host.screen().contains("张三 | 男 | 24岁"));

        // pull down from the top
        ListView list = (ListView) host.find("#macheine_list_listview");
        // The pull is a press near the top at y=10, moves from 100 to 700 in steps of 100, and a
        // release at 700.
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 100; y <= 700; y += 100) {
            list.dispatchTouchEvent(MotionEvent.obtain(0, y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(0, 800, MotionEvent.ACTION_UP, 100, 700, 0));
        host.settle();
        // The refresh reloads only the first page (10 rows) and brings the footer back.
        assertEquals(10, rows());
        assertTrue(host.screen().contains("查看更多"));

        // logged out, 发布信息 does nothing
        host.tap("发布信息");
        assertTrue(host.top() instanceof RecruitListActivity);
        // The publish dialog is not shown while logged out.
        assertFalse(host.find("#dialog_view").isShown());
    }

    @Test
    public void failedLoadMoreStopsItsSpinnerAndIsAskedAgain() throws Exception {
        host = new Host().launch(MainActivity.class);
        host.tap("招聘").tap("#macheine_item_textview");// 第一格: 挖掘机
        String server = PelsaZoApplication.SERVER_URL;
        // SERVER_URL is a static field, so appending a path makes the next request fail until the
        // value is restored.
        PelsaZoApplication.SERVER_URL = server + "down/";// the network fails
        host.tap("查看更多");
        assertEquals(5, rows());
        // After a failed load the row count is unchanged, and the footer text replaces the spinner
        // again.
        assertTrue("the spinner stops", host.screen().contains("查看更多"));

        // the other tab's first page replaces the list
        PelsaZoApplication.SERVER_URL = server;
        host.tap("求职信息");
        assertTrue(host.screen().contains("褚四 | 男 | 35岁"));
        assertEquals(10, rows());

        PelsaZoApplication.SERVER_URL = server + "down/";
        host.tap("查看更多");
        PelsaZoApplication.SERVER_URL = server;
        // Only the failed request pointed at the bad URL. Reaching 12 rows shows the same second
        // page is requested again instead of being skipped.
        host.tap("查看更多");
        assertEquals("the failed page is asked again", 12, rows());
        assertTrue(host.screen().contains("张三 | 男 | 24岁"));
    }
}
