/*
 * A Robolectric test for the seeker profile form reached from the user center's 求职简历 entry after
 * login. It walks the same field-by-field empty checks as the recruit form. The address comes from
 * SelectAddressActivity, and the photo arrives through activity results fed by hand. The test then
 * checks the record sent to the fake server field by field, and that the new seeker shows up in
 * the recruit list.
 */
package com.pelsazo.recruit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.pelsazo.R;
import com.pelsazo.host.Host;
import com.pelsazo.location.SelectAddressActivity;
import com.pelsazo.module.center.ordinary.activity.RecruitPersonViewActivity;
import com.pelsazo.module.main.activity.MainActivity;
import com.pelsazo.server.RecruitRoutes;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class RecruitPersonViewTest {

    private Host host;

    @After
    public void tearDown() {
        host.close();
    }

    private String submit() {
        host.tap("发布");
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void centerFormSendsAllFieldsWithAddressAndPhoto() throws Exception {
        host = new Host().launch(MainActivity.class);
        host.tap("登录").type("#edit_phone", "13800000000").type("#edit_pass", "123456").tap("#btn_login");
        host.tap("求职简历");
        assertTrue(host.top() instanceof RecruitPersonViewActivity);

        assertEquals("姓名不能为空", submit());
        host.type("姓名", "赵大力").type("手机号", "13911112222");
        assertEquals("工作经验不能为空", submit());
        // Experience and age are typed without the 年 and 岁 suffixes used on the recruit form.
        host.type("工作经验", "6");
        assertEquals("出生日期不能为空", submit());
        // The field is labelled 年龄, but its empty-check message reads 出生日期不能为空.
        host.type("年龄", "31");
        assertEquals("地址不能为空", submit());

        // the address comes from the address screen
        host.find("#person_address").findViewById(R.id.imageview_edit_content).performClick();
        host.settle();
        assertTrue(host.top() instanceof SelectAddressActivity);
        host.type("#etMLCityPoi", "北京市丰台区").tap("确定");
        assertTrue(host.top() instanceof RecruitPersonViewActivity);
        // The chosen address comes back to the form with a [] prefix in front of it.
        assertTrue(host.screen().contains("现居住地\n[] 北京市丰台区"));

        assertEquals("期望工作性质不能为空", submit());
        host.tap("期望工作性质").tap("兼职");
        assertEquals("期望月薪不能为空", submit());
        host.tap("期望月薪").tap("8000-10000");
        assertEquals("自我介绍不能为空", submit());
        host.type("自我介绍", "会开挖掘机和装载机。");
        assertEquals("擅长维修不能为空", submit());
        host.tap("挖掘机").tap("装载机");
        // All refusals above left the 14 seed seekers unchanged.
        assertEquals("refused input is not sent", 14, RecruitRoutes.of(host.server).seekers.size());

        // a cancelled camera gives nothing to crop; a taken photo goes to the crop screen
        host.tap("照片").tap("拍照");
        Activity form = host.top();
        // A cancelled capture result must start nothing.
        shadowOf(form).callOnActivityResult(10001, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(form).getNextStartedActivityForResult());
        shadowOf(form).callOnActivityResult(10001, Activity.RESULT_OK, null);
        // A successful capture result must start the system crop action.
        assertEquals("com.android.camera.action.CROP", shadowOf(form).getNextStartedActivityForResult().intent.getAction());
        // The crop result carries the cropped bitmap in the "data" extra; after settle() the photo
        // row reads 已选择.
        shadowOf(form).callOnActivityResult(1007, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888)));
        host.settle();
        assertTrue(host.screen().contains("照片\n已选择"));

        assertEquals("发布成功", submit());
        assertTrue(host.top() instanceof MainActivity);
        RecruitRoutes.Seeker s = RecruitRoutes.of(host.server).seekers.get(14);
        // Joining the stored fields gives a one-line check. Sex is "1" though it was never tapped,
        // the two skills become "1,2", and 兼职 is stored as full_time "1".
        assertEquals("1|赵大力|1|13911112222|6|31|1|北京市丰台区|1,2|1|8000-10000|会开挖掘机和装载机。",
                String.join("|", s.user_id, s.uname, s.info_type, s.phone, s.years, s.age, s.sex, s.addr, s.be_good,
                        s.full_time, s.salary, s.self_intro));
        assertFalse("the cropped photo is sent", s.photo == null || s.photo.isEmpty());

        // The new record is listed in the seeker tab with the suffixes added back.
        host.tap("招聘").tap("#macheine_item_textview").tap("求职信息");
        String list = host.screen();
        assertTrue(list, list.contains("<求职信息>\n赵大力 | 男 | 31岁\n兼职\n8000-10000\n6年工作经验\n"));
    }
}
