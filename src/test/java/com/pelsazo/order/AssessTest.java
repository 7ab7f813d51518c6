/*
 * Signs in on LoginActivity, then starts MainActivity so the screens open as a logged-in user. The
 * single test opens 我的评价, checks that only this user's assessment is listed, and opens its detail
 * to read the time, overall score and the two rating bars.
 */
package com.pelsazo.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.RatingBar;

import com.pelsazo.host.Host;
import com.pelsazo.module.login.LoginActivity;
import com.pelsazo.module.main.activity.MainActivity;
import com.pelsazo.module.maintain.activity.AssessDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AssessTest {

    private Host host;

    @Before
    public void setUp() throws Exception {
        // Logging in before MainActivity is launched means it opens with the session already in
        // place.
        host = new Host().launch(LoginActivity.class);
        host.type("#edit_phone", "13800000000").type("#edit_pass", "123456").tap("#btn_login");
        host.launch(MainActivity.class);
    }

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void myAssessmentOpensItsDetail() {
        host.tap("我的评价");
        String list = host.screen();
        assertTrue(list.contains("恒通挖掘机修理部") && list.contains("来得及时，就是配件要等半天。"));
        // Another user's comment must not appear, so the list is filtered by the signed-in
        // account.
        assertFalse("another user's assessment", list.contains("很专业。"));

        host.tap("恒通挖掘机修理部");
        assertTrue(host.top() instanceof AssessDetailActivity);
        String detail = host.screen();
        assertTrue(detail.contains("2016-04-21 17:05") && detail.contains("综合评分：4分"));
        // A delta of 0 demands the exact star values 5 and 4.
        assertEquals(5f, ((RatingBar) host.find("#rb_tech")).getRating(), 0f);
        assertEquals(4f, ((RatingBar) host.find("#rb_reput")).getRating(), 0f);
    }
}
