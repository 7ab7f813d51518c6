/*
 * Contract for locally stored entities: converts both ways between JSON and database rows.
 */
package com.pelsazo.bean;

import android.content.ContentValues;
import android.database.Cursor;

import org.json.JSONObject;

/**
 * 说明:本地数据库中保存的实体: JSON 与数据库行之间的转换
 */
public abstract class BaseBean<T> {

    public abstract T parseJSON(JSONObject jsonObj);

    public abstract JSONObject toJSON();

    public abstract T cursorToBean(Cursor cursor);

    public abstract ContentValues beanToValues();
}
