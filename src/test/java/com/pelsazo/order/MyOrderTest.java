/*
 * Signs in, opens 我的订单 and reads the order list's rows straight from its adapter instead of from
 * the screen. Each row's state badge is compared with drawable resources through their constant
 * state. A row is then reused to show an order that has no badge, checking that the old badge is
 * cleared.
 */
package com.pelsazo.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.pelsazo.R;
import com.pelsazo.host.Host;
import com.pelsazo.module.login.LoginActivity;
import com.pelsazo.module.main.activity.MainActivity;
import com.pelsazo.module.order.activity.MyOrderActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyOrderTest {

    private Host host;

    @Before
    public void setUp() throws Exception {
        host = new Host().launch(LoginActivity.class);
        host.type("#edit_phone", "13800000000").type("#edit_pass", "123456").tap("#btn_login");
        host.launch(MainActivity.class);
    }

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void myOrdersShowTheirStatusBadges() {
        host.tap("我的订单");
        assertTrue(host.top() instanceof MyOrderActivity);
        assertTrue(host.screen().contains("北京市朝阳区望京街10号"));

        ListView list = (ListView) host.find("#list_order");
        ListAdapter adapter = list.getAdapter();
        // header row first, then the user's 7 orders newest first: statuses 1 2 5 6 8 0 7
        assertEquals(7, adapter.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
        int first = list.getHeaderViewsCount();
        // A null convertView makes the adapter build a new row; status 1 is expected to show the
        // type3 badge.
        View row = adapter.getView(first, null, list);
        assertEquals(badge(R.drawable.icon_consummption_type3), badge(row));
        // Offset 5 in the order 1 2 5 6 8 0 7 is status 0, the cancelled badge.
        assertEquals(badge(R.drawable.icon_order_cancel), badge(adapter.getView(first + 5, null, list)));

        // a recycled row showing an order without a badge (8 已完成) loses the old badge
        row = adapter.getView(first + 4, row, list);
        assertNull(row.findViewById(R.id.iv_order_state).getBackground());
    }

    /**
     * Two getDrawable calls return separate Drawable objects, but those loaded from one resource
     * share a ConstantState, so that is what gets compared.
     */
    private Object badge(int res) {
        return host.top().getResources().getDrawable(res).getConstantState();
    }

    private Object badge(View row) {
        return row.findViewById(R.id.iv_order_state).getBackground().getConstantState();
    }
}
