/*
 * Robolectric tests for publishing from the recruit list while logged in; setUp logs in and keeps
 * the fake server's RecruitRoutes as data. They cover the recruit post form's check order and the
 * stored post. They also cover a seeker profile with an album photo that passes through the crop
 * screen, and editing an existing own profile, which must change that record in place instead of
 * adding one.
 */
package com.pelsazo.recruit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.pelsazo.host.Host;
import com.pelsazo.module.main.activity.MainActivity;
import com.pelsazo.module.recruit.RecruitIssueActivity;
import com.pelsazo.module.recruit.RecruitListActivity;
import com.pelsazo.module.recruit.RecruitPersonActivity;
import com.pelsazo.module.recruit.RecruitPersonDetailActivity;
import com.pelsazo.server.RecruitRoutes;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class RecruitPublishTest {

    private Host host;
    private RecruitRoutes data;

    @Before
    public void setUp() throws Exception {
        host = new Host().launch(MainActivity.class);
        host.tap("登录").type("#edit_phone", "13800000000").type("#edit_pass", "123456").tap("#btn_login");
        data = RecruitRoutes.of(host.server);
    }

    @After
    public void tearDown() {
        host.close();
    }

    /**
     * The button may be given as "#id" or as label text; the latest toast's text is returned.
     */
    private String submit(String button) {
        host.tap(button);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void recruitPostIsCheckedStoredAndShownFirstInItsTab() {
        host.tap("招聘").tap("#macheine_item_textview");// 挖掘机
        host.tap("发布信息").tap("#rentout_btn");
        assertTrue(host.top() instanceof RecruitIssueActivity);

        // Empty checks run in field order: title, contact, phone, details.
        assertEquals("标题不能为空", submit("#issue_btn"));
        host.type("标题", "西二旗工地招挖掘机司机");
        assertEquals("联系人不能为空", submit("#issue_btn"));
        host.type("联系人", "一二三四五六七");
        assertEquals("电话不能为空", submit("#issue_btn"));
        host.type("联系电话", "12345");
        assertEquals("详情不能为空", submit("#issue_btn"));
        host.type("请介绍对机手的要求，施工简介和福利待遇等", "夜班，月薪一万。");
        // With all fields filled, the contact's length is checked before the phone's format.
        assertEquals("您输入的联系人名称过长", submit("#issue_btn"));
        host.type("联系人", "张经理");
        assertEquals("您输入的联系电话不正确", submit("#issue_btn"));
        // The refused submits left the 9 seed posts unchanged.
        assertEquals("refused input is not sent", 9, data.posts.size());

        host.type("联系电话", "13811112222");
        host.tap("#issue_btn");
        assertTrue(host.top() instanceof RecruitListActivity);
        String list = host.screen();
        // The new post is the row right after the tab bar, so the newest entry is listed first.
        assertTrue(list, list.contains("<求职信息>\n西二旗工地招挖掘机司机\n13811112222\n张经理\n"));
        // The post is appended at the end of the server list. user_id comes from the login, and
        // info_type "1" matches the first grid cell chosen.
        RecruitRoutes.Post post = data.posts.get(data.posts.size() - 1);
        assertEquals("1", post.user_id);
        assertEquals("1", post.info_type);
        assertEquals("夜班，月薪一万。", post.self_intro);
    }

    /** The form with everything but what the test fills afterwards. */
    private void fillProfile(String name, String work, String age, String address, String type, String salary, String skill) {
        host.type("姓名", name).type("手机号", "13812345678").type("工作经验", work).type("年龄", age)
                .type("现居住地", address).tap("期望工作性质").tap(type).tap("期望月薪").tap(salary)
                .type("自我介绍", "开过" + work + "挖掘机。").tap(skill);
    }

    @Test
    public void profileWithPhotoIsStoredAndShownFirstInItsTab() {
        host.tap("招聘").tap("#macheine_item_textview");// 挖掘机
        host.tap("发布信息").tap("#lease_btn");
        assertTrue(host.top() instanceof RecruitPersonActivity);
        fillProfile("王小明", "5年", "30岁", "北京市海淀区", "全职", "5000-8000", "挖掘机");
        // Tapping a second skill adds it, so the stored profile has two.
        host.tap("女").tap("起重机械");
        host.type("年龄", "30");// typed last, so it keeps the focus and has no 岁 suffix
        // a photo from the album, cropped by the system's crop screen
        host.tap("照片").tap("从相册选择");
        Activity form = host.top();
        // An album result with a content URI must lead to the system crop action, as a capture
        // does.
        shadowOf(form).callOnActivityResult(10002, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        assertEquals("com.android.camera.action.CROP", shadowOf(form).getNextStartedActivityForResult().intent.getAction());
        shadowOf(form).callOnActivityResult(1007, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888)));
        host.settle();
        assertTrue(host.screen().contains("照片\n已选择"));

        host.tap("发布");
        assertTrue(host.top() instanceof RecruitListActivity);
        String list = host.screen();
        assertTrue(list, list.contains("<求职信息>\n王小明 | 女 | 30岁\n全职\n5000-8000\n5年工作经验\n"));
        RecruitRoutes.Seeker stored = data.seekers.get(data.seekers.size() - 1);
        assertEquals("1", stored.user_id);
        // The age is stored as "30", without the suffix.
        assertEquals("30", stored.age);
        assertFalse("the cropped photo is sent", stored.photo == null || stored.photo.isEmpty());

        host.tap("王小明 | 女 | 30岁");
        assertTrue(host.top() instanceof RecruitPersonDetailActivity);
        String detail = host.screen();
        // Both skills are shown joined by a comma on the detail screen.
        assertTrue(detail, detail.contains("王小明 | 女 | 30岁\n5年工作经验\n") && detail.contains("擅长维修\n挖掘机,起重机械\n"));
    }

    @Test
    public void editingOwnProfileChangesTheStoredRecord() {
        // A profile already owned by the logged-in user (user_id "1") is seeded, so the form edits
        // it instead of creating one.
        RecruitRoutes.Seeker mine = new RecruitRoutes.Seeker();
        mine.id = "100";
        mine.user_id = "1";
        mine.info_type = "1";
        mine.uname = "张师傅";
        mine.phone = "13800000000";
        mine.years = "7";
        mine.age = "32";
        mine.sex = "1";
        mine.addr = "北京市通州区";
        mine.be_good = "1";
        mine.full_time = "0";
        mine.salary = "5000-8000";
        mine.self_intro = "开过七年挖掘机。";
        mine.up_time = "2024-05-30 08:00";
        data.seekers.add(mine);
        // A copy of the list taken before editing; comparing it with the live list afterwards
        // shows that nothing was added or removed.
        List<RecruitRoutes.Seeker> before = new java.util.ArrayList<>(data.seekers);

        // 修改求职 opens the same profile form for the existing record.
        host.tap("修改求职");
        assertTrue(host.top() instanceof RecruitPersonActivity);
        fillProfile("张师傅", "8年", "33岁", "北京市昌平区", "兼职", "8000-10000", "压路机");
        host.tap("发布");

        assertEquals("no new record", before, data.seekers);
        // The edit writes into the seeded object itself, so its fields can be read directly.
        assertEquals("8", mine.years);
        assertEquals("33", mine.age);
        assertEquals("北京市昌平区", mine.addr);
        // be_good ends as "5" alone, and the detail below shows only 压路机, the skill tapped in this
        // edit.
        assertEquals("5", mine.be_good);
        assertEquals("1", mine.full_time);

        // back() leaves the form; the updated record is then opened from the seeker tab.
        host.back();
        host.tap("招聘").tap("#macheine_item_textview").tap("求职信息").tap("张师傅 | 男 | 33岁");
        String detail = host.screen();
        assertTrue(detail, detail.contains("张师傅 | 男 | 33岁\n8年工作经验\n") && detail.contains("兼职\n擅长维修\n压路机\n"));
    }
}
