/*
 * Drives the launcher under Robolectric through a Host that starts on MainActivity for each test
 * and is closed after it. Steps are taps and typing chained on the host, and checks read the top
 * activity, its views or the screen text. The tests cover the machine entry's category grid, login
 * and logout, the two login error toasts, and that the server address setting is where login
 * requests go.
 */
package com.pelsazo.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.GridView;

import com.pelsazo.PelsaZoApplication;
import com.pelsazo.R;
import com.pelsazo.host.Host;
import com.pelsazo.module.machine.MachineMainActivity;
import com.pelsazo.module.machine.bean.ManchineBean;
import com.pelsazo.module.main.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    private Host host;

    @Before
    public void setUp() throws Exception {
        host = new Host().launch(MainActivity.class);
    }

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void machineEntryShowsTheTwentyCategories() {
        host.tap("机械");
        // Tapping the entry must leave MachineMainActivity on top, with its title text visible.
        assertTrue(host.top() instanceof MachineMainActivity);
        assertTrue(host.screen().contains("机械租赁"));
        GridView grid = (GridView) host.top().findViewById(R.id.machine_gridview);
        // Twenty categories are expected, so positions 0 and 19 are the first and last tiles.
        assertEquals(20, grid.getAdapter().getCount());
        assertEquals("挖掘机", ((ManchineBean) grid.getAdapter().getItem(0)).leaseName);
        assertEquals("其他", ((ManchineBean) grid.getAdapter().getItem(19)).leaseName);
    }

    /**
     * Fills the phone and password fields by view id and presses the login button, as the user
     * would on the login screen.
     */
    private void login(String phone, String pass) {
        host.tap("登录").type("#edit_phone", phone).type("#edit_pass", pass).tap("#btn_login");
    }

    @Test
    public void loginAndLogout() {
        // The correct pair leads back to MainActivity, which then shows the logged-in line with
        // the phone number.
        login("13800000000", "123456");
        String in = host.screen();
        assertTrue(in, host.top() instanceof MainActivity);
        assertTrue(in, in.contains("已登录：张师傅（13800000000）"));
        host.tap("退出登录").tap("确定");
        String screen = host.screen();
        assertTrue(screen, screen.contains("未登录") && screen.contains("登录"));
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        login("13800000000", "000000");
        assertTrue(host.screen().contains("toast: 密码错误"));
        // With the password cleared, the app answers with its own empty-password toast instead of
        // a message from the server.
        host.type("#edit_pass", "").tap("#btn_login");
        assertTrue(host.screen().contains("toast: 请输入密码"));
    }

    @Test
    public void serverAddressSettingIsWhereTasksGo() {
        // Port 1 on the loopback address is expected to refuse connections, so the login request
        // fails and the app shows its network-failure toast.
        PelsaZoApplication.SERVER_URL = "http://127.0.0.1:1/";
        login("13800000000", "123456");
        assertTrue(host.screen().contains("toast: 网络连接失败，请稍后重试"));
    }
}
