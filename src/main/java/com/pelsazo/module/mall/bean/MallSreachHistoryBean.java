/*
 * Saves one search text as a database row. beanToValues and cursorToBean both use the column
 * "sreachContent", so a value written and then read back comes out unchanged.
 */
package com.pelsazo.module.mall.bean;

import android.content.ContentValues;
import android.database.Cursor;

import com.pelsazo.bean.BaseBean;

import java.io.Serializable;

import org.json.JSONObject;

public class MallSreachHistoryBean extends BaseBean<MallSreachHistoryBean> implements Serializable {

    public String sreachContent ;

    @Override
    public MallSreachHistoryBean parseJSON(JSONObject jsonObj) {
        return null;
    }

    @Override
    public JSONObject toJSON() {
        return null;
    }

    @Override
    public MallSreachHistoryBean cursorToBean(Cursor cursor) {
        // Fills and returns this instance; the cursor must include the "sreachContent" column,
        // otherwise getColumnIndex returns -1.
        sreachContent = cursor.getString(cursor.getColumnIndex("sreachContent"));
        return this;
    }

    @Override
    public ContentValues beanToValues() {
        ContentValues value = new ContentValues();
        value.put("sreachContent", sreachContent);
        return value;
    }
}
