/*
 * Runs the mall's screens from the launcher with a new Host per test, checking the screen text
 * after each tap. Buying and chatting log in first, because they need an account.
 * MallRoutes.of(host.server) exposes the fake server's mall data, which tests read to check a
 * placed order or write to add a message from a shop. Search history and chat also go through the
 * local store that HaierAppSqliteDB reads.
 */
package com.pelsazo.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.widget.GridView;
import android.widget.ListView;

import com.pelsazo.R;
import com.pelsazo.db.HaierAppSqliteDB;
import com.pelsazo.host.Host;
import com.pelsazo.module.main.activity.MainActivity;
import com.pelsazo.module.mall.bean.MessageBean;
import com.pelsazo.server.MallRoutes;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The mall's jobs, run from the launcher's 商城 entry as a person would. */
@RunWith(RobolectricTestRunner.class)
public class MallTest {

    /**
     * Made fresh in setUp and closed in tearDown, so no screen state carries over between tests.
     */
    private Host host;

    @Before
    public void setUp() throws Exception {
        host = new Host().launch(MainActivity.class);
    }

    @After
    public void tearDown() {
        host.close();
    }

    /**
     * Returns the host so callers can chain further taps; it must run before mall() in tests that
     * need a signed-in user.
     */
    private Host login() {
        host.tap("登录").type("#edit_phone", "13800000000").type("#edit_pass", "123456").tap("#btn_login");
        return host;
    }

    /**
     * Opens the mall from the launcher and returns the screen text, so a test can check the front
     * page in one step.
     */
    private String mall() {
        host.tap("商城");
        return host.screen();
    }

    /** Tile n of the type grid: a picture with no text, so it is tapped by position. */
    private String tapType(int n) {
        GridView types = (GridView) host.top().findViewById(R.id.machine_gridview);
        // getChildAt counts only the tiles that are laid out, so n is a position among the visible
        // tiles.
        types.getChildAt(n).findViewById(R.id.macheine_item_textview).performClick();
        // Lets the work started by the click finish before the screen is read.
        host.settle();
        return host.screen();
    }

    @Test
    public void shopFiltersRequeryTheGoods() {
        mall();
        host.tap("整机商城");
        // The totals trace the filters: 7 goods unfiltered, 2 once 装载机 is chosen, 1 under 10万, and
        // back to 2 with 不限 because the type filter is still on.
        assertTrue(host.screen().contains("共7件商品"));
        host.tap("装载机");
        String loaders = host.screen();
        assertTrue(loaders, loaders.contains("共2件商品") && loaders.contains("柳工CLG856H装载机") && !loaders.contains("三一SY75C挖掘机"));
        host.tap("10万以下");
        String cheap = host.screen();
        assertTrue(cheap, cheap.contains("共1件商品") && cheap.contains("临工L956F装载机") && !cheap.contains("柳工CLG856H装载机"));
        host.tap("不限");
        assertTrue(host.screen().contains("共2件商品"));
    }

    @Test
    public void typeChoosesBrandsAndBrandListsItsGoods() {
        assertTrue(mall().contains("三一重工"));
        // Tile 2 is not open yet and only shows a toast, while tile 1 leads to the loader brands.
        assertTrue(tapType(2).contains("toast: 该模块暂未开放"));
        String loaders = tapType(1);
        assertTrue(loaders, loaders.contains("装载机") && loaders.contains("柳工") && !loaders.contains("三一重工"));
        host.tap("柳工");
        String brand = host.screen();
        assertTrue(brand, brand.contains("== BrandListActivity") && brand.contains("柳工CLG856H装载机") && !brand.contains("临工"));
    }

    @Test
    public void offersDetailShowsSpecsCommentsAndLoopingPictures() {
        mall();
        host.tap("整机商城").tap("三一SY75C挖掘机");
        String detail = host.screen();
        assertTrue(detail, detail.contains("== OffersGoodsDetailActivity") && detail.contains("市场价：¥ 298000元")
                && detail.contains("三一重工旗舰店") && detail.contains("7.5吨"));
        ViewPager pager = (ViewPager) host.top().findViewById(R.id.view_pager);
        // The test takes a current item above 1000 as the sign that the picture pager loops
        // instead of starting at 0.
        assertTrue("loops", pager.getCurrentItem() > 1000);
        // Child 0 is not necessarily page 0 of the pager, so only the opened position's range 0–2
        // for three pictures is checked.
        pager.getChildAt(0).performClick();
        host.settle();
        assertTrue(host.screen().contains("== PhotoVewActivity"));
        int shown = host.top().getIntent().getIntExtra("position", -1);
        assertTrue(shown >= 0 && shown < 3);
        // Back returns to the detail page, where the 评价 tab shows the comments with their dates.
        host.back().tap("评价");
        String rated = host.screen();
        assertTrue(rated, rated.contains("发货很快，机器成色不错") && rated.contains("2016-06-05"));
    }

    @Test
    public void buyingPlacesAnOrderThatWeChatLeavesUnpaid() {
        login();
        mall();
        host.tap("柳工").tap("柳工CLG856H装载机").tap("立即购买");
        String pay = host.screen();
        assertTrue(pay, pay.contains("== PayTypeActivity") && pay.contains("应付金额：¥ 320000元"));
        // In tests the WeChat payment fails, so the app shows the failure toast and opens the
        // order status page instead.
        host.tap("确认支付");
        String status = host.screen();
        assertTrue(status, status.contains("toast: 支付失败") && status.contains("== OrderStatusActivity")
                && status.contains("支付失败，订单未支付") && status.contains("柳工CLG856H装载机"));
        // Exactly one order reaches the fake server, and its status "0" is the unpaid state the
        // test name refers to.
        List<MallRoutes.Order> orders = MallRoutes.of(host.server).orders;
        assertEquals(1, orders.size());
        assertEquals("0", orders.get(0).order_status);
    }

    @Test
    public void searchFindsBrandsAndGoodsAndKeepsHistory() {
        mall();
        // 柳 matches both a brand and goods, while 叉车 later matches goods only, which brings up the
        // no-brand message.
        host.tap("搜索品牌、商品").type("#et_sreach_content", "柳").tap("搜索");
        String found = host.screen();
        assertTrue(found, found.contains("柳工CLG856H装载机") && !found.contains("没有找到相关品牌"));
        host.tap("柳工");
        String brand = host.screen();
        assertTrue(brand, brand.contains("== BrandListActivity") && brand.contains("柳工CLG856H装载机"));
        host.back();
        host.type("#et_sreach_content", "叉车").tap("搜索");
        String goodsOnly = host.screen();
        assertTrue(goodsOnly, goodsOnly.contains("没有找到相关品牌") && goodsOnly.contains("杭叉A30叉车"));
        host.back().tap("搜索品牌、商品");
        String history = host.screen();
        assertTrue(history, history.contains("搜索历史") && history.contains("柳") && history.contains("叉车"));
        host.tap("删除");
        String left = host.screen();
        assertTrue(left, !left.contains("柳") && left.contains("叉车"));
        host.tap("叉车").tap("杭叉A30叉车");
        assertTrue(host.screen().contains("== GoodsDetailActivity"));
        // Confirming 清空搜索历史 in the follow-up dialog removes the whole history section.
        host.back().tap("清空").tap("清空搜索历史");
        assertFalse(host.screen().contains("搜索历史"));
    }

    @Test
    public void chatWithAShopIsSentReceivedAndKept() {
        login();
        mall();
        host.tap("整机商城").tap("三一SY75C挖掘机").tap("咨询");
        assertTrue(host.screen().contains("您好，欢迎光临三一重工旗舰店"));
        host.type("#et_sendmessage", "这台还有货吗").tap("发送");
        assertTrue(host.screen().contains("这台还有货吗"));
        // The reply is made as a message from the shop (fromType "1") and added on the server;
        // leaving and reopening the chat fetches it.
        MallRoutes.Message reply = new MallRoutes.Message();
        reply.content = "有货，今天下单明天发";
        reply.regdate = "1700000000";
        reply.shopId = "1";
        reply.userId = "1";
        reply.fromType = "1";
        MallRoutes.of(host.server).messages.add(reply);
        host.back().tap("咨询");
        String chat = host.screen();
        assertTrue(chat, chat.contains("这台还有货吗") && chat.contains("有货，今天下单明天发"));
        List<MessageBean> kept = HaierAppSqliteDB.getMessageList(host.top(), "1", "1");
        // The local store holds the same chat for shop "1" and user "1", with the message the user
        // sent in second place.
        assertEquals(3, kept.size());
        assertEquals("这台还有货吗", kept.get(1).content);
    }

    @Test
    public void aShopPictureInALongChatShowsNoOtherMessagesText() {
        login();
        mall();
        List<MallRoutes.Message> messages = MallRoutes.of(host.server).messages;
        // Twelve text messages 第1条…第12条 come first, then message 13 is a picture (types "2", empty
        // content, an image path), with regdates rising from 1700000011 to 1700000023.
        for (int i = 1; i <= 13; i++) {
            MallRoutes.Message m = new MallRoutes.Message();
            m.content = i == 13 ? "" : "第" + i + "条";
            m.types = i == 13 ? "2" : "1";
            m.image = i == 13 ? "img/photo.png" : "";
            m.regdate = "17000000" + (10 + i);
            m.shopId = "1";
            m.userId = "1";
            m.fromType = "1";
            messages.add(m);
        }
        host.tap("整机商城").tap("三一SY75C挖掘机").tap("咨询");
        ListView list = (ListView) host.top().findViewById(R.id.listview_chatlist);
        for (int i = 0; i < 8; i++) {
            // Scrolling 4×300 up and 4×300 down makes the list reuse rows, so the picture row is
            // drawn on a view that earlier held text.
            list.scrollListBy(i < 4 ? -300 : 300); // up to the first message, then down to the picture
        }
        host.settle();
        String chat = host.screen();
        // Message 12 followed directly by the input hint means the picture row adds no leftover
        // text.
        assertTrue(chat, chat.contains("第12条\n[请输入消息]"));
    }
}
