/*
 * Saves one advertisement image path as a database row under the BaseBean contract. beanToValues
 * writes image_path to the "image_name" column, and cursorToBean reads the same column back.
 */
package com.pelsazo.module.mall.bean;

import android.content.ContentValues;
import android.database.Cursor;

import com.pelsazo.bean.BaseBean;

import java.io.Serializable;

import org.json.JSONObject;

public class MallAdvertBean extends BaseBean<MallAdvertBean> implements Serializable {


    public String image_path;

    public String advert_type;

    @Override
    public MallAdvertBean parseJSON(JSONObject jsonObj) {
        return null;
    }

    @Override
    public JSONObject toJSON() {
        return null;
    }

    @Override
    public MallAdvertBean cursorToBean(Cursor cursor) {
        // Fills and returns this instance; a cursor without an "image_name" column gives index -1,
        // and getString then fails. advert_type is neither written nor read here.
        image_path = cursor.getString(cursor.getColumnIndex("image_name"));
        return this;
    }

    @Override
    public ContentValues beanToValues() {
        ContentValues value = new ContentValues();
        value.put("image_name", image_path);
        return value;
    }
}
