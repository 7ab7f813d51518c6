/*
 * Represents one chat message both as a parsed server item and as a local database row.
 * beanToValues writes nine fields under column names that differ from the field names, such as
 * content under "meesage_content" and store_photo under "shop_image". cursorToBean reads the same
 * nine columns back into the same fields, so a saved row restores every field. MessageParseBean
 * lists these beans, so parsed messages can be stored without conversion.
 */
package com.pelsazo.module.mall.bean;

import android.content.ContentValues;
import android.database.Cursor;

import com.pelsazo.bean.BaseBean;

import java.io.Serializable;

import org.json.JSONObject;

public class MessageBean extends BaseBean<MessageBean> implements Serializable {
    public String content;
    public String image;
    public String regdate;
    public String types;
    public String shopId;
    public String userId;
    public String store_photo;
    public String avatar;
    public String fromType;
    @Override
    public MessageBean parseJSON(JSONObject jsonObj) {
        return null;
    }

    @Override
    public JSONObject toJSON() {
        return null;
    }

    /**
     * The cursor must include all nine columns; a missing one gives index -1 from getColumnIndex
     * and the read fails. Returns this instance after filling it.
     */
    @Override
    public MessageBean cursorToBean(Cursor cursor) {
        content = cursor.getString(cursor.getColumnIndex("meesage_content"));
        image = cursor.getString(cursor.getColumnIndex("meesage_image"));
        regdate = cursor.getString(cursor.getColumnIndex("meesage_time"));
        types = cursor.getString(cursor.getColumnIndex("meesage_type"));
        shopId = cursor.getString(cursor.getColumnIndex("shop_id"));
        userId = cursor.getString(cursor.getColumnIndex("user_id"));
        store_photo = cursor.getString(cursor.getColumnIndex("shop_image"));
        avatar = cursor.getString(cursor.getColumnIndex("user_image"));
        fromType = cursor.getString(cursor.getColumnIndex("fromtype"));
        return this;
    }

    /**
     * Every value is put as a String, so a null field is stored as a null column value rather than
     * being skipped.
     */
    @Override
    public ContentValues beanToValues() {
        ContentValues value = new ContentValues();
        value.put("meesage_content", content);
        value.put("meesage_image", image);
        value.put("meesage_time", regdate);
        value.put("meesage_type", types);
        value.put("shop_id", shopId);
        value.put("user_id", userId);
        value.put("shop_image", store_photo);
        value.put("user_image", avatar);
        value.put("fromtype", fromType);
        return value;
    }
}
