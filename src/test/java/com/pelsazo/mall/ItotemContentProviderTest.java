/*
 * Exercises HaierAppSqliteDB's static methods directly on the Robolectric application context,
 * with no screen involved. One test covers search history (insert, single delete, clear all) and
 * then chat messages counted per shop after a batch insert and a repeated single insert.
 */
package com.pelsazo.mall;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.pelsazo.db.HaierAppSqliteDB;
import com.pelsazo.module.mall.bean.MessageBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

/** The local store behind search history and chat: upserts and deletes. */
@RunWith(RobolectricTestRunner.class)
public class ItotemContentProviderTest {

    /**
     * Builds a message whose user, type and sender are fixed, so only content, time and shop vary
     * between calls.
     */
    private static MessageBean message(String content, String time, String shop) {
        MessageBean m = new MessageBean();
        m.content = content;
        m.regdate = time;
        m.shopId = shop;
        m.userId = "1";
        m.types = "1";
        m.fromType = "0";
        return m;
    }

    @Test
    public void upsertsAndDeletes() {
        Context context = RuntimeEnvironment.getApplication();
        HaierAppSqliteDB.insertDeviceList(context, "挖掘机");
        HaierAppSqliteDB.insertDeviceList(context, "叉车");
        // Three inserts give two rows, so inserting a term that is already stored adds no new row.
        HaierAppSqliteDB.insertDeviceList(context, "挖掘机");
        assertEquals(2, HaierAppSqliteDB.getDeviceList(context).size());
        HaierAppSqliteDB.delSreachOne(context, "挖掘机");
        // Deleting one of the two terms leaves 叉车 as the only entry.
        assertEquals("叉车", HaierAppSqliteDB.getDeviceList(context).get(0).sreachContent);
        HaierAppSqliteDB.delAllDeviceBean(context);
        assertEquals(0, HaierAppSqliteDB.getDeviceList(context).size());

        // Two messages go to shop 1 (times 100 and 200) and one to shop 2.
        HaierAppSqliteDB.insert_message_list(context, new ArrayList<MessageBean>(Arrays.asList(
                message("好的", "100", "1"), message("好的", "200", "1"), message("好的", "100", "2"))));
        // This repeats shop 1's message at time 100, yet shop 1 still has two rows, so an
        // identical message is not stored twice.
        HaierAppSqliteDB.insert_message(context, message("好的", "100", "1"));
        assertEquals(2, HaierAppSqliteDB.getMessageList(context, "1", "1").size());
        assertEquals(1, HaierAppSqliteDB.getMessageList(context, "2", "1").size());
    }
}
