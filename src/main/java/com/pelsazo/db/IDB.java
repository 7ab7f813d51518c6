/*
 * Contract for beans that convert themselves to ContentValues and are rebuilt from a Cursor row.
 */
package com.pelsazo.db;

import android.content.ContentValues;
import android.database.Cursor;

public interface IDB<T> {
    public ContentValues beanToValues();
    public T cursorToBean(Cursor cursor);
}
