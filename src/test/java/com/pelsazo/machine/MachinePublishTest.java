/*
 * Tests posting rent-out and wanted ads: refused when logged out, checked field by field, sent
 * with an optional photo, then listed first and shown on the detail screen. MachineRoutes exposes
 * what the test server received, so the tests can check whether a submit reached it. A picture
 * that cannot be saved is left out of the form.
 */
package com.pelsazo.machine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.widget.GridView;
import android.widget.ImageView;

import com.pelsazo.R;
import com.pelsazo.StaticInfo;
import com.pelsazo.host.Host;
import com.pelsazo.module.machine.UI.MachineListActivity;
import com.pelsazo.module.machine.UI.MachineRentoutActivity;
import com.pelsazo.module.machine.UI.MachineWantedActivity;
import com.pelsazo.module.main.activity.MainActivity;
import com.pelsazo.module.maintain.activity.PhotoVewActivity;
import com.pelsazo.server.MachineRoutes;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class MachinePublishTest {

    private Host host;
    /**
     * Posts held by the test server; their count shows whether a submit was sent.
     */
    private MachineRoutes data;

    @Before
    public void setUp() throws Exception {
        StaticInfo.BDLatitude = 0;
        StaticInfo.BDLongitude = 0;
        host = new Host().launch(MainActivity.class);
        data = MachineRoutes.of(host.server);
    }

    @After
    public void tearDown() {
        host.close();
    }

    private String submit() {
        host.tap("发布");
        // The latest toast carries the validation or success message from the form.
        return ShadowToast.getTextOfLatestToast();
    }

    /** Robolectric reports no focused view on its own; a person's last typing left it in the form. */
    private void keepFocus() {
        // Sets the activity's reported focus to whichever view actually holds it in the window.
        shadowOf(host.top()).setCurrentFocus(host.top().getWindow().getDecorView().findFocus());
    }

    @Test
    public void loggedOutPublishingIsRefused() {
        Screens.openExcavatorList(host);
        host.tap("发布信息");
        // No 取消 means the publish-choice dialog never opened, and the list stays on top.
        assertFalse(host.screen().contains("取消"));
        assertTrue(host.top() instanceof MachineListActivity);
    }

    @Test
    public void rentOutPostIsCheckedSentWithItsPhotoAndShownFirst() throws Exception {
        String picture = Host.photo("excavator.png");
        Screens.login(host);
        Screens.openExcavatorList(host);
        host.tap("发布信息").tap("出租");
        assertTrue(host.top() instanceof MachineRentoutActivity);

        // On an empty form the title check fails first.
        assertEquals("标题不能为空", submit());
        host.type("标题", "三一SY135C挖掘机出租").type("型号", "SY135C");
        keepFocus();
        host.tap("设备所在地").tap("选择");// the wheel's first district
        host.tap("购买时间").tap("设置");
        // The price unit switches from 元/月 to 元/天, which the list later shows as 650元/天.
        host.type("报价", "650").tap("元/月").tap("元/天");
        host.type("详细信息", "新机，带司机").type("联系人", "王师傅").type("联系电话", "12345");
        // A 5-digit phone number is refused before sending; the server still holds 17 posts.
        assertEquals("您输入的联系电话不正确", submit());
        assertEquals(17, data.posts.size());

        host.type("联系电话", "13811112222");
        // The first tile of the photo grid opens the picker; the chosen photo is confirmed with
        // 确定.
        host.item("#pic_gridview", 0);
        host.tapPhoto(picture).tap("确定");
        assertEquals("发布成功", submit());

        assertTrue(host.top() instanceof MachineListActivity);
        String screen = host.screen();
        // The new post is listed with status 待租, its price unit and the district picked above.
        assertTrue(screen, screen.contains("租赁方式\n三一SY135C挖掘机出租\n待租\n650元/天\n北京市东城区"));
        MachineRoutes.Post post = data.posts.get(data.posts.size() - 1);
        assertEquals("1", post.user_id);
        assertEquals(1, post.photos.size());

        host.tap("三一SY135C挖掘机出租");
        screen = host.screen();
        assertTrue(screen, screen.contains("型号\nSY135C\n所在地\n北京市北京市东城区"));
        assertTrue(screen, screen.contains("租金\n650元/天\n出租状态\n待租\n联系人\n王师傅\n详细信息\n新机，带司机"));
        // The image in the first grid cell loads asynchronously, so the loop polls up to 200
        // times, 10 ms apart with the looper settled, about 2 s in all.
        ImageView shown = (ImageView) ((GridView) host.find("#detail_pic_gridview")).getChildAt(0).findViewById(R.id.image);
        for (int i = 0; i < 200 && shown.getDrawable() == null; i++) {
            Thread.sleep(10);
            host.settle();
        }
        Bitmap bitmap = ((BitmapDrawable) shown.getDrawable()).getBitmap();
        assertEquals("the published photo is shown", "40x30", bitmap.getWidth() + "x" + bitmap.getHeight());
        host.item("#detail_pic_gridview", 0);
        // Tapping the photo opens the full view.
        assertTrue(host.top() instanceof PhotoVewActivity);
    }

    @Test
    public void wantedPostWithNegotiatedPaymentShowsInTheWantedTab() {
        Screens.login(host);
        Screens.openExcavatorList(host);
        host.tap("发布信息").tap("求租");
        assertTrue(host.top() instanceof MachineWantedActivity);

        host.type("标题", "房山工地求租挖掘机").type("型号", "22吨级");
        keepFocus();
        host.tap("施工地点").tap("选择");
        host.tap("进场时间").tap("设置");
        // The duration unit switches from 台班 to 天, shown as 20天 in both list and detail.
        host.type("工期", "20").tap("台班").tap("天");
        host.type("报价", "600").type("数量", "2").tap("协商付款");
        host.type("#re_detail_infomation", "土方开挖").type("联系人", "王师傅").type("联系电话", "13811112222");
        assertEquals("发布成功", submit());

        assertTrue(host.top() instanceof MachineListActivity);
        String screen = host.screen();
        // Wanted rows list title, price, contact, site and duration.
        assertTrue(screen, screen.contains("工期\n房山工地求租挖掘机\n600元/天\n王师傅\n北京市北京市东城区\n20天"));
        host.tap("房山工地求租挖掘机");
        screen = host.screen();
        assertTrue(screen, screen.contains("工期\n20天\n数量\n2台\n付款方式\n协商付款\n施工地点\n北京市北京市东城区"));
    }

    @Test
    public void wantedPostKeepsTheShownTimeUnitAndItsAddressRowNeedsNoFocus() {
        Screens.login(host);
        Screens.openExcavatorList(host);
        host.tap("发布信息").tap("求租");
        host.type("标题", "通州工地求租挖掘机").type("型号", "22吨级");
        // This time the address row has to work without any focused field, unlike keepFocus in the
        // other tests.
        shadowOf(host.top()).setCurrentFocus(null);// no field holds the focus
        host.tap("施工地点").tap("选择");
        host.tap("进场时间").tap("设置");
        host.type("工期", "20").type("报价", "600").type("数量", "2");
        host.type("#re_detail_infomation", "土方开挖").type("联系人", "王师傅").type("联系电话", "13811112222");
        assertEquals("发布成功", submit());
        String screen = host.screen();
        // The unit left as shown, 台班, is used for both price and duration.
        assertTrue(screen, screen.contains("通州工地求租挖掘机\n600元/台班\n王师傅\n北京市北京市东城区\n20台班"));
    }

    @Test
    public void aPictureThatCannotBeSavedIsLeftOut() throws Exception {
        String picture = Host.photo("loader.png");
        // A plain file at that path keeps the picture folder from being created, so saving the
        // picture fails.
        new File(Environment.getExternalStorageDirectory(), "yizugou").createNewFile();// no folder can be made
        Screens.login(host);
        Screens.openExcavatorList(host);
        host.tap("发布信息").tap("出租");
        host.item("#pic_gridview", 0);
        host.tapPhoto(picture).tap("确定");
        // The form stays open and the grid holds only its add tile.
        assertTrue(host.top() instanceof MachineRentoutActivity);
        assertEquals("only the add tile", 1, ((GridView) host.find("#pic_gridview")).getAdapter().getCount());
    }
}
