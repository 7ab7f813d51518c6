package com.pelsazo.power;

import android.content.Intent;
import com.pelsazo.host.Host;
import com.pelsazo.module.power.ui.operator.MoneyListActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScratchPowerTest {
    @Test
    public void run() throws Exception {
        Host host = new Host().launch(new Intent(RuntimeEnvironment.getApplication(), MoneyListActivity.class).putExtra("ORDER_ID", "1"));
        host.tap("添加配件");
        java.lang.reflect.Field f = Host.class.getDeclaredField("stack");
        f.setAccessible(true);
        System.out.println("STACK " + ((java.util.List<?>) f.get(host)).size());
    }
}
