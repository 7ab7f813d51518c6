package com.pelsazo.secondary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;

import com.pelsazo.R;
import com.pelsazo.host.Host;
import com.pelsazo.module.maintain.activity.PhotoVewActivity;
import com.pelsazo.server.SecondaryRoutes;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SecondaryDetailTest {

    private Host host;

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void saleAndWantedDetailsShowTheirPostAndPhotos() throws Exception {
        host = new Host();
        for (SecondaryRoutes.Post post : SecondaryRoutes.of(host.server).posts) {
            if (post.title.equals("三一SY55C微挖")) {
                post.photos.add(new byte[] {1});
                post.photos.add(new byte[] {2});
            }
        }
        Screens.openList(host, 0).tap("三一SY55C微挖");
        String screen = host.screen();
        assertTrue(screen, screen.contains("出售详情") && screen.contains("SY55C") && screen.contains("北京市北京市丰台区")
                && screen.contains("6万元") && screen.contains("5.5吨") && screen.contains("李老板"));
        host.item("#detail_pic_gridview", 1);
        assertTrue(host.top() instanceof PhotoVewActivity);
        ViewPager pager = (ViewPager) host.top().findViewById(R.id.view_pager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());

        host.back();
        host.back();
        host.tap("求购").tap("收购小挖一台");
        screen = host.screen();
        assertTrue(screen, screen.contains("求购详情") && screen.contains("DX60") && screen.contains("面议")
                && screen.contains("1台") && screen.contains("5吨") && screen.contains("北京市北京市海淀区"));
    }
}
