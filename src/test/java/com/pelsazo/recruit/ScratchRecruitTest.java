package com.pelsazo.recruit;

import com.pelsazo.host.Host;
import com.pelsazo.module.main.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScratchRecruitTest {
    @Test
    public void scratch() throws Exception {
        Host host = new Host().launch(MainActivity.class);
        host.tap("登录").type("#edit_phone", "13800000000").type("#edit_pass", "123456").tap("#btn_login");
        System.out.println("TOP " + host.top() + " finishing=" + host.top().isFinishing());
        System.out.println(host.screen());
        host.close();
    }
}
