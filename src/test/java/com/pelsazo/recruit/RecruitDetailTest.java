/*
 * Robolectric tests for the recruit post detail and job-seeker detail screens, reached from the
 * main screen through the recruit grid. The first test matches every labelled field and the header
 * image. The second removes entries from the fake server after the list has loaded, and checks
 * that both detail screens still open when their query fails or no extras are passed.
 */
package com.pelsazo.recruit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;

import com.pelsazo.R;
import com.pelsazo.host.Host;
import com.pelsazo.module.main.activity.MainActivity;
import com.pelsazo.module.recruit.RecruitDetailIssueActivity;
import com.pelsazo.module.recruit.RecruitPersonDetailActivity;
import com.pelsazo.server.RecruitRoutes;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * A tall 360x2400dp screen lays out long pages at once, so their text can be found and tapped
 * without scrolling.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class RecruitDetailTest {

    private Host host;

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void postAndSeekerDetails() throws Exception {
        host = new Host().launch(MainActivity.class);
        // After 招聘, the first grid cell opens the recruit list used by both tests.
        host.tap("招聘").tap("#macheine_item_textview");// 第一格: 挖掘机

        host.tap("大兴机场路招挖掘机司机");
        assertTrue(host.top() instanceof RecruitDetailIssueActivity);
        String post = host.screen();
        // The match spans several fields, so the labels must appear in this exact order.
        assertTrue(post, post.contains("招聘详情\n大兴机场路招挖掘机司机\n发布时间：2024-05-16 09:00\n联系人\n吴经理\n"
                + "联系电话\n13800138006\n详情\n大兴机场路项目需挖掘机司机一名，有证优先，包吃住。"));

        // back() returns to the list, where the seeker tab is chosen before a row is opened.
        host.back().tap("求职信息").tap("褚四 | 男 | 35岁");
        assertTrue(host.top() instanceof RecruitPersonDetailActivity);
        String seeker = host.screen();
        assertTrue(seeker, seeker.contains("求职详情\n褚四 | 男 | 35岁\n13年工作经验\n发布时间：2024-05-21 12:00\n"
                + "联系电话\n13700138011\n现居住地\n北京市朝阳区\n期望月薪\n8000-10000\n工作性质\n兼职\n"
                + "擅长维修\n挖掘机,自卸车\n自我介绍\n开挖掘机13年，能吃苦。"));
        ImageView header = (ImageView) host.find("#iv_header");
        // The header is checked by the drawable resource it was created from, not by its pixels.
        assertEquals(R.drawable.machine_image_0, shadowOf(header.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void removedEntriesAndAMissingBundleOpenEmptyDetails() throws Exception {
        host = new Host().launch(MainActivity.class);
        host.tap("招聘").tap("#macheine_item_textview");// 第一格: 挖掘机
        RecruitRoutes data = RecruitRoutes.of(host.server);
        // taken down after the list was loaded: the server answers 1004 without data
        data.posts.removeIf(p -> p.title.equals("大兴机场路招挖掘机司机"));
        host.tap("大兴机场路招挖掘机司机");
        assertTrue(host.top() instanceof RecruitDetailIssueActivity);
        // The query error is reported as a toast, while the detail activity stays open.
        assertEquals("服务器异常，查询失败", ShadowToast.getTextOfLatestToast());

        host.back().tap("求职信息");
        data.seekers.removeIf(s -> s.uname.equals("褚四"));
        host.tap("褚四 | 男 | 35岁");
        assertTrue(host.top() instanceof RecruitPersonDetailActivity);
        // With the seeker gone, the detail screen shows none of that person's fields.
        assertFalse(host.screen().contains("褚四"));

        host.back();
        // Jump is called with the current activity and passes no entry, which is the
        // missing-bundle case. settle() lets the start complete.
        RecruitPersonDetailActivity.Jump(host.top());
        host.settle();
        assertTrue(host.top() instanceof RecruitPersonDetailActivity);
        // The screen still opens and shows its title.
        assertTrue(host.screen().contains("求职详情"));
    }
}
