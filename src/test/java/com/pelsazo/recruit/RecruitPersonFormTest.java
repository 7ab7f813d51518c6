/*
 * A Robolectric test for the recruit profile form, opened after login through the recruit grid and
 * the publish dialog. It submits repeatedly and reads the latest toast to pin the validation
 * order. First come the emptiness checks field by field; once all are filled, the format and
 * length checks follow in their own order. Finally the fake server must still hold its original
 * seekers.
 */
package com.pelsazo.recruit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelsazo.host.Host;
import com.pelsazo.module.main.activity.MainActivity;
import com.pelsazo.module.recruit.RecruitPersonActivity;
import com.pelsazo.server.RecruitRoutes;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class RecruitPersonFormTest {

    private Host host;

    @After
    public void tearDown() {
        host.close();
    }

    /**
     * Taps 发布 and returns the text of the most recent toast, which is how each refusal is read.
     */
    private String submit() {
        host.tap("发布");
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void profileFormRefusesMissingAndBadFieldsInOrder() throws Exception {
        host = new Host().launch(MainActivity.class);
        host.tap("登录").type("#edit_phone", "13800000000").type("#edit_pass", "123456").tap("#btn_login");
        // #lease_btn in the publish dialog opens the profile form.
        host.tap("招聘").tap("#macheine_item_textview").tap("发布信息").tap("#lease_btn");
        assertTrue(host.top() instanceof RecruitPersonActivity);

        assertEquals("姓名不能为空", submit());
        host.type("姓名", "一二三四五六七");
        assertEquals("手机号不能为空", submit());
        host.type("手机号", "12345");
        assertEquals("工作经验不能为空", submit());
        host.type("工作经验", "60年");
        assertEquals("年龄不能为空", submit());
        host.type("年龄", "0岁");
        assertEquals("现居住地地址不能为空", submit());
        host.type("现居住地", "京");
        assertEquals("期望工作性质不能为空", submit());
        host.tap("期望工作性质").tap("全职");
        assertEquals("期望月薪不能为空", submit());
        host.tap("期望月薪").tap("3000以下");
        assertEquals("自我介绍不能为空", submit());
        host.type("自我介绍", "能吃苦。");
        assertEquals("擅长维修不能为空", submit());
        // With every field filled, the empty-field checks are passed and the format checks begin.
        host.tap("推土机");

        // Format checks run in a different order from the empty checks: phone, age, experience,
        // name length, then residence too short and too long.
        assertEquals("您输入的联系电话不正确", submit());
        host.type("手机号", "13812345678");
        assertEquals("您输入的年龄不正确", submit());
        host.type("年龄", "30岁");
        assertEquals("60 years of experience", "您输入的工作经验不正确", submit());
        host.type("工作经验", "5年");
        assertEquals("您输入的联系人名称过长", submit());
        host.type("姓名", "王小明");
        assertEquals("您输入的现居住地名称过短", submit());
        // A one-character residence is refused as too short, and this fourteen-character one as
        // too long.
        host.type("现居住地", "北京市海淀区中关村大街一号院");
        assertEquals("您输入的现居住地名称过长", submit());

        assertTrue(host.top() instanceof RecruitPersonActivity);
        // Every submit above was refused, so the server still holds its 14 seed seekers.
        assertEquals("refused input is not sent", 14, RecruitRoutes.of(host.server).seekers.size());
    }
}
