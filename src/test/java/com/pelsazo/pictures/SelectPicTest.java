package com.pelsazo.pictures;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.widget.GridView;

import com.pelsazo.R;
import com.pelsazo.host.Host;
import com.pelsazo.module.maintain.activity.PhotoVewActivity;
import com.pelsazo.module.maintain.activity.SelectPicActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class SelectPicTest {

    private Host host;

    @After
    public void tearDown() {
        if (host != null) {
            host.close();
        }
    }

    /** A real small PNG added to the device's MediaStore (Robolectric's); the MediaStore names its file. */
    private String photo(String name) throws Exception {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Cursor cursor = resolver.query(uri, new String[] {MediaStore.Images.Media.DATA}, null, null, null);
        cursor.moveToFirst();
        String path = cursor.getString(0);
        cursor.close();
        File file = new File(path);
        file.getParentFile().mkdirs();
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", file);
        return path;
    }

    @Test
    public void multiSelectReturnsBothPickedPaths() throws Exception {
        String a = photo("a.png");
        String b = photo("b.png");
        // As MachineRentoutActivity opens it with no picture yet: the list holds only the add tile.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectPicActivity.class);
        intent.putExtra("COUNT", 1);
        intent.putExtra("isSingle", false);
        host = new Host().launch(intent);
        GridView grid = (GridView) host.top().findViewById(R.id.id_gridView);
        for (int i = 0; i < 200 && grid.getAdapter() == null; i++) {
            Thread.sleep(10);
            host.settle();
        }
        String nameA = new File(a).getName();
        String nameB = new File(b).getName();
        String screen = host.screen();
        assertTrue(screen, screen.contains("拍照") && screen.contains("<" + nameA + ">") && screen.contains("<" + nameB + ">"));

        Activity picker = host.top();
        host.tap(nameA).tap(nameB).tap("确定");
        assertEquals(10002, shadowOf(picker).getResultCode());
        List<String> picked = shadowOf(picker).getResultIntent().getStringArrayListExtra("mSelectedImage");
        assertEquals(2, picked.size());
        assertTrue(picked.containsAll(Arrays.asList(a, b)));
    }

    @Test
    public void viewerOpensAtTheGivenPosition() throws Exception {
        host = new Host();
        Activity caller = Robolectric.setupActivity(Activity.class);
        PhotoVewActivity.buildIntent(caller, 2, Arrays.asList(photo("a.png"), photo("b.png"), photo("c.png")), 1);
        host.launch(shadowOf(caller).getNextStartedActivity());
        assertTrue(host.top() instanceof PhotoVewActivity);
        ViewPager pager = (ViewPager) host.top().findViewById(R.id.view_pager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(2, pager.getCurrentItem());
    }
}
