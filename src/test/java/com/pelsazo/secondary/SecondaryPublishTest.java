package com.pelsazo.secondary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.widget.GridView;

import com.pelsazo.host.Host;
import com.pelsazo.module.secondary.activity.SecondaryListNewActivity;
import com.pelsazo.module.secondary.activity.SecondaryRentoutActivity;
import com.pelsazo.server.SecondaryRoutes;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SecondaryPublishTest {

    private Host host;

    @After
    public void tearDown() {
        host.close();
    }

    private SecondaryRoutes.Post newest() {
        List<SecondaryRoutes.Post> posts = SecondaryRoutes.of(host.server).posts;
        return posts.get(posts.size() - 1);
    }

    @Test
    public void salePostWithAPhotoIsStoredAndShownInTheSaleTab() throws Exception {
        String picture = Host.photo("pile.png");
        host = Screens.login("13800000000", "123456");
        Screens.openList(host, 8).tap("求购").tap("发布信息").tap("#rentout_btn");
        host.tap("发布");
        assertTrue(host.screen().contains("toast: 标题不能为空"));

        host.item("#pic_gridview", 0);
        host.tapPhoto(picture).tap("确定");
        host.type("请输入标题", "旋挖钻机转让").type("请输入型号", "SR150");
        host.tap("设备所在地：").tap("选择");
        host.tap("购买时间：").tap("设置");
        host.tap("1年以下").tap("3年").tap("不限").tap("6个月");
        host.type("请输入价格", "66").type("请输入详细信息", "手续齐全");
        host.type("请输入联系电话", "13800000000").type("请输入联系人", "张师傅");
        host.tap("发布");

        String screen = host.screen();
        assertTrue(screen, screen.contains("toast: 发布成功") && host.top() instanceof SecondaryListNewActivity);
        assertTrue(screen, screen.contains("旋挖钻机转让") && screen.contains("66万元") && screen.contains("3年6个月"));
        SecondaryRoutes.Post post = newest();
        assertEquals("1", post.kind);
        assertEquals("9", post.info_type);
        assertEquals(1, post.photos.size());
        assertTrue(post.buy_time.matches("\\d+"));
    }

    @Test
    public void wantedPostIsStoredAndShownInTheWantedTab() throws Exception {
        host = Screens.login("13800000000", "123456");
        Screens.openList(host, 0).tap("发布信息").tap("#lease_btn");
        host.type("请输入标题", "求购三一挖掘机").type("请输入型号", "SY135C");
        host.tap("设备所在地：").tap("选择");
        host.type("请输入吨位", "13.5").type("请输入价格", "40").type("请输入数量", "2");
        host.type("请输入详细信息", "要2014年以后的").type("请输入联系电话", "123").type("请输入联系人", "张师傅");
        host.tap("发布");
        assertTrue(host.screen().contains("toast: 您输入的联系电话不正确"));

        host.type("请输入联系电话", "13800000000").tap("发布");
        String screen = host.screen();
        assertTrue(screen, screen.contains("toast: 发布成功") && host.top() instanceof SecondaryListNewActivity);
        assertTrue(screen, screen.contains("求购三一挖掘机") && screen.contains("13.5吨") && screen.contains("北京市北京市东城区"));
        SecondaryRoutes.Post post = newest();
        assertEquals("2", post.kind);
        assertEquals("2", post.number);
        assertEquals("1", post.user_id);
    }

    @Test
    public void wantedAddressRowNeedsNoFocus() throws Exception {
        host = Screens.login("13800000000", "123456");
        Screens.openList(host, 0).tap("发布信息").tap("#lease_btn");
        shadowOf(host.top()).setCurrentFocus(null);// no field holds the focus
        host.tap("设备所在地：").tap("选择");
        assertTrue(host.screen().contains("北京市北京市东城区"));
    }

    @Test
    public void aPictureThatCannotBeSavedIsLeftOut() throws Exception {
        String picture = Host.photo("roller.png");
        new File(Environment.getExternalStorageDirectory(), "yizugou").createNewFile();// no folder can be made
        host = Screens.login("13800000000", "123456");
        Screens.openList(host, 0).tap("发布信息").tap("#rentout_btn");
        host.item("#pic_gridview", 0);
        host.tapPhoto(picture).tap("确定");
        assertTrue(host.top() instanceof SecondaryRentoutActivity);
        assertEquals("only the add tile", 1, ((GridView) host.find("#pic_gridview")).getAdapter().getCount());
    }
}
