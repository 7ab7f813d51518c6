/*
 * Exercises the picture picker and viewer. Two tests go through the ID card and certificate upload
 * screens and check the paths and number saved in PelsaZoApplication's static fields. One opens
 * SelectPicActivity in multi-select mode and reads its result, and one starts PhotoVewActivity
 * through buildIntent. Each test makes its own Host, so tearDown closes it only if one was made.
 */
package com.pelsazo.pictures;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.pelsazo.PelsaZoApplication;
import com.pelsazo.R;
import com.pelsazo.host.Host;
import com.pelsazo.module.main.activity.MainActivity;
import com.pelsazo.module.maintain.activity.PhotoVewActivity;
import com.pelsazo.module.maintain.activity.SelectPicActivity;
import com.pelsazo.module.technicianaudit.activity.UploadActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SelectPicTest {

    private Host host;

    @After
    public void tearDown() {
        if (host != null) {
            host.close();
        }
    }

    /** In the upload screen: a slot's popup, the album, one tap on the picture (single pick). */
    private void pick(String slot, String path) throws Exception {
        host.tap(slot).tap("从相册选择");
        assertTrue(host.top() instanceof SelectPicActivity);
        host.tapPhoto(path);
        assertTrue(host.top() instanceof UploadActivity);
    }

    @Test
    public void idCardPicturesAreKeptInTheirSlots() throws Exception {
        // IDcardList is static, so paths from earlier tests would otherwise remain in it.
        PelsaZoApplication.IDcardList.clear();
        String front = Host.photo("front.png");
        String back = Host.photo("back.png");
        String front2 = Host.photo("front2.png");
        host = new Host().launch(MainActivity.class).tap("上传身份证");
        assertTrue(host.screen().contains("上传身份证"));

        pick("上传第二张", back);
        assertEquals(View.GONE, host.top().findViewById(R.id.upload_img3).getVisibility());
        ImageView preview = (ImageView) host.top().findViewById(R.id.upload_img4);
        // Polls up to 200×10 ms, about 2 s, letting the host settle each time, until the preview
        // has a drawable.
        for (int i = 0; i < 200 && preview.getDrawable() == null; i++) {
            Thread.sleep(10);
            host.settle();
        }
        assertNotNull(preview.getDrawable());
        pick("上传第一张", front);
        // After the first pick the slot is labelled 第一张; picking again replaces front with front2,
        // and the list keeps slot order [front2, back] even though back was picked first.
        pick("第一张", front2);
        assertEquals(Arrays.asList(front2, back), PelsaZoApplication.IDcardList);

        host.tap("确定");
        assertTrue(host.top() instanceof MainActivity);
    }

    @Test
    public void certificateNumberIsKeptWithItsPicture() throws Exception {
        PelsaZoApplication.AuthenList.clear();
        String paper = Host.photo("paper.png");
        host = new Host().launch(MainActivity.class).tap("上传维修资格证");
        // The field is located by its hint text, and the number typed there must be kept together
        // with the picture.
        host.type("请输入维修资格证编号", "WX-2016-0815");
        pick("上传第一张", paper);
        host.tap("确定");
        assertEquals(Arrays.asList(paper), PelsaZoApplication.AuthenList);
        assertEquals("WX-2016-0815", PelsaZoApplication.certificate);

        host.tap("上传维修资格证");
        // Reopening the screen shows the saved number in the field.
        assertTrue(host.screen().contains("[请输入维修资格证编号] WX-2016-0815"));
    }

    @Test
    public void multiSelectReturnsBothPickedPaths() throws Exception {
        String a = Host.photo("a.png");
        String b = Host.photo("b.png");
        // As MachineRentoutActivity opens it with no picture yet: the list holds only the add tile.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectPicActivity.class);
        // COUNT 1 with isSingle false opens the picker in multi-select mode.
        intent.putExtra("COUNT", 1);
        intent.putExtra("isSingle", false);
        host = new Host().launch(intent);
        GridView grid = (GridView) host.top().findViewById(R.id.id_gridView);
        // Waits up to about 2 s for the grid to receive its adapter, settling on each pass.
        for (int i = 0; i < 200 && grid.getAdapter() == null; i++) {
            Thread.sleep(10);
            host.settle();
        }
        String nameA = new File(a).getName();
        String nameB = new File(b).getName();
        String screen = host.screen();
        // The camera tile comes first, and each photo appears on screen as its file name in angle
        // brackets.
        assertTrue(screen, screen.contains("拍照") && screen.contains("<" + nameA + ">") && screen.contains("<" + nameB + ">"));

        // Kept before 确定 because the picker finishes and stops being the top activity, but its
        // result is still read from it.
        Activity picker = host.top();
        host.tap(nameA).tap(nameB).tap("确定");
        assertEquals(10002, shadowOf(picker).getResultCode());
        List<String> picked = shadowOf(picker).getResultIntent().getStringArrayListExtra("mSelectedImage");
        assertEquals(2, picked.size());
        // containsAll is used because the order of the returned paths is not checked.
        assertTrue(picked.containsAll(Arrays.asList(a, b)));
    }

    @Test
    public void viewerOpensAtTheGivenPosition() throws Exception {
        host = new Host();
        // A plain Activity serves as the caller; Robolectric records the intent that buildIntent
        // starts from it.
        Activity caller = Robolectric.setupActivity(Activity.class);
        PhotoVewActivity.buildIntent(caller, 2, Arrays.asList(Host.photo("a.png"), Host.photo("b.png"), Host.photo("c.png")), 1);
        // The recorded intent is launched through the host so the viewer runs under it; the second
        // argument, 2, is the page the pager should open at.
        host.launch(shadowOf(caller).getNextStartedActivity());
        assertTrue(host.top() instanceof PhotoVewActivity);
        ViewPager pager = (ViewPager) host.top().findViewById(R.id.view_pager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(2, pager.getCurrentItem());
    }
}
