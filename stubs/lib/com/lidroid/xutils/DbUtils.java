/*
 * Stand-in for xUtils' DbUtils (not served by any registry): keeps beans in an SQLite database,
 * one table per bean class (named after the class, '.' as '_'), one column per public field of
 * type String, int, long, float, double or boolean (other fields are not stored). A field named
 * "id" or "_id" is the key; an int or long key is numbered by SQLite. Values go in as SQL
 * parameters.
 */
package com.lidroid.xutils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Every operation starts with CREATE TABLE IF NOT EXISTS, so a table appears on first use with the
 * columns its class has at that moment; a field added later gets no column, and insertOrThrow then
 * fails. findAll uses only the selector's class and returns every row, unlike xUtils, whose
 * selectors also carry where, order and limit clauses. A column that is missing or NULL leaves the
 * field at its constructor value, and any nonzero integer reads back as true into a boolean field.
 * save always inserts, so saving a key that is not numbered by SQLite a second time throws
 * DbException.
 */
public class DbUtils {
    private final SQLiteDatabase database;

    private DbUtils(SQLiteDatabase database) {
        this.database = database;
    }

    public static DbUtils create(Context context, String dbName) {
        return new DbUtils(context.getApplicationContext().openOrCreateDatabase(dbName,
                Context.MODE_PRIVATE, null));
    }

    public void createTableIfNotExist(Class<?> entityType) throws DbException {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ")
                .append(table(entityType)).append(" (");
        Field id = idField(entityType);
        boolean first = true;
        for (Field f : columns(entityType)) {
            sql.append(first ? "" : ", ").append('"').append(f.getName()).append("\" ").append(sqlType(f));
            if (f == id) {
                sql.append(isAutoId(f) ? " PRIMARY KEY AUTOINCREMENT" : " PRIMARY KEY");
            }
            first = false;
        }
        sql.append(')');
        try {
            database.execSQL(sql.toString());
        } catch (SQLException e) {
            throw new DbException(e);
        }
    }

    public void save(Object entity) throws DbException {
        Class<?> type = entity.getClass();
        createTableIfNotExist(type);
        ContentValues values = new ContentValues();
        Field id = idField(type);
        try {
            for (Field f : columns(type)) {
                if (f == id && isAutoId(f)) {
                    continue;
                }
                Object value = f.get(entity);
                if (value == null) {
                    values.putNull(f.getName());
                } else if (value instanceof Boolean) {
                    values.put(f.getName(), (Boolean) value ? 1 : 0);
                } else {
                    values.put(f.getName(), value.toString());
                }
            }
            database.insertOrThrow(table(type), null, values);
        } catch (IllegalAccessException | SQLException e) {
            throw new DbException(e);
        }
    }

    /** Deletes the row with the entity's id. */
    public void delete(Object entity) throws DbException {
        Class<?> type = entity.getClass();
        Field id = idField(type);
        if (id == null) {
            throw new DbException("no id field in " + type.getName());
        }
        try {
            Object value = id.get(entity);
            if (value == null) {
                throw new DbException("id of " + type.getName() + " is null");
            }
            createTableIfNotExist(type);
            database.delete(table(type), '"' + id.getName() + "\"=?", new String[]{value.toString()});
        } catch (IllegalAccessException | SQLException e) {
            throw new DbException(e);
        }
    }

    @SuppressWarnings("unchecked")
    public <T> List<T> findAll(Selector selector) throws DbException {
        Class<T> type = (Class<T>) selector.getEntityType();
        createTableIfNotExist(type);
        List<T> result = new ArrayList<T>();
        Cursor cursor = null;
        try {
            cursor = database.query(table(type), null, null, null, null, null, null);
            while (cursor.moveToNext()) {
                T entity = type.getDeclaredConstructor().newInstance();
                for (Field f : columns(type)) {
                    int i = cursor.getColumnIndex(f.getName());
                    if (i < 0 || cursor.isNull(i)) {
                        continue;
                    }
                    Class<?> c = f.getType();
                    if (c == String.class) {
                        f.set(entity, cursor.getString(i));
                    } else if (c == int.class || c == Integer.class) {
                        f.set(entity, cursor.getInt(i));
                    } else if (c == long.class || c == Long.class) {
                        f.set(entity, cursor.getLong(i));
                    } else if (c == float.class || c == Float.class) {
                        f.set(entity, cursor.getFloat(i));
                    } else if (c == double.class || c == Double.class) {
                        f.set(entity, cursor.getDouble(i));
                    } else {
                        f.set(entity, cursor.getInt(i) != 0);
                    }
                }
                result.add(entity);
            }
        } catch (ReflectiveOperationException | SQLException e) {
            throw new DbException(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    private static String table(Class<?> type) {
        return '"' + type.getName().replace('.', '_') + '"';
    }

    private static List<Field> columns(Class<?> type) {
        List<Field> list = new ArrayList<Field>();
        for (Field f : type.getFields()) {
            if (!Modifier.isStatic(f.getModifiers()) && !f.isSynthetic() && sqlType(f) != null) {
                list.add(f);
            }
        }
        return list;
    }

    private static String sqlType(Field f) {
        Class<?> c = f.getType();
        if (c == String.class) {
            return "TEXT";
        }
        if (c == int.class || c == Integer.class || c == long.class || c == Long.class
                || c == boolean.class || c == Boolean.class) {
            return "INTEGER";
        }
        if (c == float.class || c == Float.class || c == double.class || c == Double.class) {
            return "REAL";
        }
        return null;
    }

    private static Field idField(Class<?> type) {
        for (Field f : columns(type)) {
            if (f.getName().equals("id") || f.getName().equals("_id")) {
                return f;
            }
        }
        return null;
    }

    private static boolean isAutoId(Field f) {
        Class<?> c = f.getType();
        return c == int.class || c == Integer.class || c == long.class || c == Long.class;
    }
}
