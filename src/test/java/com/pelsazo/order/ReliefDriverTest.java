/*
 * Opens 替班机手 from MainActivity and reads the driver list through its adapter. Rows are built
 * directly, and the second one is built on the first row's view, checking that text and the second
 * tag are reset when a row is recycled. The other test opens a driver's detail and switches
 * between its two rating tabs.
 */
package com.pelsazo.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.pelsazo.R;
import com.pelsazo.host.Host;
import com.pelsazo.module.main.activity.MainActivity;
import com.pelsazo.module.relief.ui.DriverInfoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReliefDriverTest {

    private Host host;

    @Before
    public void setUp() throws Exception {
        host = new Host().launch(MainActivity.class).tap("替班机手");
    }

    @After
    public void tearDown() {
        host.close();
    }

    /**
     * Reads the text of one TextView in a row built by the adapter.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void driverRowsShowRequirementDepositAndTags() {
        ListView list = (ListView) host.find("#list_recruit");
        ListAdapter adapter = list.getAdapter();
        // Header rows come first, so adapter positions of drivers start after them.
        int first = list.getHeaderViewsCount();
        // nearest first: 王建国 (boss 1, pay 400, two tags), 陈立军 (boss 0, pay 0, one tag)
        View row = adapter.getView(first, null, list);
        assertEquals("王建国", text(row, R.id.tv_recruit_name));
        assertEquals("交保证金老板", text(row, R.id.tv_recruit_for_boss));
        assertEquals("已交保证金", text(row, R.id.tv_status2));
        // The first driver has two tags, so the second tag's container is shown.
        assertEquals(View.VISIBLE, row.findViewById(R.id.ll_status1).getVisibility());

        // Reusing the first row makes any value the adapter forgets to reset visible in this row.
        row = adapter.getView(first + 1, row, list);
        assertEquals("所有老板", text(row, R.id.tv_recruit_for_boss));
        assertEquals("未交保证金", text(row, R.id.tv_status2));
        assertEquals("recycled row drops the second tag", View.GONE, row.findViewById(R.id.ll_status1).getVisibility());
    }

    @Test
    public void driverOpensWithDetailsAndBothRatings() {
        host.tap("王建国");
        assertTrue(host.top() instanceof DriverInfoActivity);
        String info = host.screen();
        assertTrue(info.contains("驾龄12年") && info.contains("北京市朝阳区") && info.contains("最低费用：400元"));
        // The driver-rating tab opens first and shows its two comments; the employer comment stays
        // hidden.
        assertTrue(info.contains("机手评价(2)") && info.contains("开得稳，准时到场。"));
        assertFalse(info.contains("结账爽快。"));

        // The counts in the tab labels (2 and 1) match the comments each tab lists.
        host.tap("雇主评价(1)");
        info = host.screen();
        assertTrue(info.contains("结账爽快。"));
        assertFalse(info.contains("开得稳，准时到场。"));
    }
}
