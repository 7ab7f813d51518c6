/*
 * Robolectric tests for the fee screen opened for order "1". Fields are typed or tapped through
 * Host, and the stored order is then read back from the fake server with PowerRoutes. The tests
 * cover the live total, the saved hour and other fees, the no-visit-fee choice, and the parts
 * sub-screen. For parts they check saving two rows and that 不需要 clears the stored list.
 */
package com.pelsazo.power;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.pelsazo.R;
import com.pelsazo.host.Host;
import com.pelsazo.module.power.ui.operator.AddPowerPartsActivity;
import com.pelsazo.module.power.ui.operator.MoneyListActivity;
import com.pelsazo.server.PowerRoutes;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VisitFeeTest {

    private Host host;
    private PowerRoutes power;

    @Before
    public void setUp() throws Exception {
        // The ORDER_ID extra picks the order that every power.order("1") call below reads back.
        host = new Host().launch(new Intent(RuntimeEnvironment.getApplication(), MoneyListActivity.class)
                .putExtra("ORDER_ID", "1"));
        power = PowerRoutes.of(host.server);
    }

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void totalFollowsBothFees() {
        // The total is the sum of both fields: 120 + 35 shows 155. Clearing the first field leaves
        // 35, so an empty field counts as zero.
        host.type("#et_power_money_time", "120");
        host.type("#et_power_money_other", "35");
        assertTrue(host.screen().contains("\n155\n"));
        host.type("#et_power_money_time", "");
        assertTrue(host.screen().contains("\n35\n"));
    }

    @Test
    public void enteredFeeIsSavedForTheOrder() {
        // Fields can be found by their label text as well as by "#id", and calls chain.
        host.type("工时费", "120").type("其他费用", "35").tap("保存");

        // A successful save closes the fee screen.
        assertFalse(host.top() instanceof MoneyListActivity);
        PowerRoutes.Order order = power.order("1");
        assertEquals(0, order.visit_type);
        assertEquals(120, order.time_money);
        assertEquals(35, order.other_money);
        // The status the order reaches after the fee is saved is 3, as asserted.
        assertEquals("accepted order now waits for the visit fee", 3, order.dl_status);
    }

    @Test
    public void noVisitFeeIsSaved() {
        // Choosing 不需要 stores visit_type 1 and a time_money of 0, even though 120 was typed first.
        host.type("工时费", "120").tap("不需要").tap("保存");

        assertFalse(host.top() instanceof MoneyListActivity);
        assertEquals(1, power.order("1").visit_type);
        assertEquals(0, power.order("1").time_money);
    }

    @Test
    public void partsAreSavedAndNoPartsCanBeChosen() {
        host.tap("添加配件");
        assertTrue(host.top() instanceof AddPowerPartsActivity);
        host.type("配件名称", "机油滤芯").type("单价", "45").type("数量", "2");
        host.tap("再加一个配件");
        // The added row repeats the first row's labels, so its fields are reached through the
        // second child of #ll_hardware and the row's own view ids.
        View second = ((ViewGroup) host.find("#ll_hardware")).getChildAt(1);
        ((EditText) second.findViewById(R.id.et_power_parts_name)).setText("皮带");
        ((EditText) second.findViewById(R.id.et_power_parts_price)).setText("80");
        ((EditText) second.findViewById(R.id.et_power_parts_num)).setText("1");
        host.tap("保存");

        assertTrue(host.top() instanceof MoneyListActivity);
        assertEquals(2, power.order("1").parts.size());
        assertEquals("机油滤芯", power.order("1").parts.get(0).name);
        assertEquals("45", power.order("1").parts.get(0).price);
        // Price and quantity are kept as strings on the stored parts.
        assertEquals("1", power.order("1").parts.get(1).num);

        // With 不需要 chosen the part fields are hidden. Saving then replaces the stored list with an
        // empty one instead of keeping the two earlier parts.
        host.tap("添加配件").tap("不需要");
        assertFalse(host.screen().contains("[配件名称]"));
        host.tap("保存");
        assertTrue(host.top() instanceof MoneyListActivity);
        assertEquals(0, power.order("1").parts.size());
    }
}
