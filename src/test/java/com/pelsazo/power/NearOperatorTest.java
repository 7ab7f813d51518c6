/*
 * Robolectric tests for the nearby-operator screen. Each test writes a fixed location into the
 * static StaticInfo coordinates, launches NearOperatorActivity through Host, and reads the
 * rendered text with host.screen(). The first test checks distance ordering, the brand and years
 * lines, and the detail screen a tapped row opens. The second checks that a recycled row view
 * shows only the new operator's brands.
 */
package com.pelsazo.power;

import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.pelsazo.StaticInfo;
import com.pelsazo.host.Host;
import com.pelsazo.module.power.ui.user.NearOperatorActivity;
import com.pelsazo.module.power.ui.user.OperatorInfoActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NearOperatorTest {

    private Host host;

    @After
    public void tearDown() {
        // The coordinates are static and outlive a test, so they go back to zero before the next
        // one runs; host.close() then assumes each test assigned host.
        StaticInfo.BDLatitude = 0;
        StaticInfo.BDLongitude = 0;
        host.close();
    }

    @Test
    public void nearestOperatorsFirstAndARowOpensDetailsWithComments() throws Exception {
        // located in Shanghai: 周师傅 is the one nearby
        StaticInfo.BDLatitude = 31.23;
        StaticInfo.BDLongitude = 121.47;
        // The location is set before launch so the list is built from it.
        host = new Host().launch(NearOperatorActivity.class);
        String list = host.screen();
        // Row order shows up as text order in the screen dump, so the nearer operator's name must
        // come first. Its distance is printed with one decimal.
        assertTrue(list, list.indexOf("周师傅") < list.indexOf("王师傅") && list.contains("距离您0.0km"));
        assertTrue(list, list.contains("玉柴\n潍柴\n8年"));

        host.tap("王师傅");

        assertTrue(host.top() instanceof OperatorInfoActivity);
        String info = host.screen();
        assertTrue(info, info.contains("王师傅\n玉柴 潍柴\n工作年限：8年\n评分：5星"));
        assertTrue(info, info.contains("张师傅\n2024-05-02 16:20\n到得快，发动机当天就修好了"));
        assertTrue(info, info.contains("很专业，收费合理"));
    }

    @Test
    public void aRowScrolledInShowsOnlyItsOwnBrands() throws Exception {
        // located in Beijing: 王师傅 (two brands) scrolls off and his row comes back for 周师傅 (one)
        StaticInfo.BDLatitude = 39.9042;
        StaticInfo.BDLongitude = 116.4074;
        host = new Host().launch(NearOperatorActivity.class);
        ListView list = (ListView) host.find("#lv_near_operator");
        // Scrolling one pixel past the first row's height pushes that row fully off, so the
        // ListView reuses its view for the row coming in. settle() lets that layout pass run.
        list.scrollListBy(list.getChildAt(0).getHeight() + 1);
        host.settle();

        String screen = host.screen();
        // The expected row has a single brand line, so a brand left over from the reused row would
        // break the match.
        assertTrue(screen, screen.contains("周师傅\n距离您1067.2km\n道依茨\n3年"));
    }
}
