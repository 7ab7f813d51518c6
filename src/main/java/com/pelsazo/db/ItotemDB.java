/*
 * Wraps one SQLite file behind table-specific helpers, keeping the helper, the writable handle and
 * the Context in static fields so that every instance works on the same database. open() or
 * getDatabase() builds the helper and handle, and the instance methods all run against that one
 * handle. On first creation the helper runs each table's create statements from ItotemContract; on
 * upgrade it drops those tables and recreates them. Each add method updates rows that match a key
 * column and inserts only when nothing matched.
 */
package com.pelsazo.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.Set;

public class ItotemDB {
	private static final String TAG = ItotemDB.class.getSimpleName();
	private static final String DATABASE_NAME = "com.smartBoiler.db";
	private static SQLiteDatabase mSQLiteDB;
	private static Context mContext;
	private static ItotemDBOpenHelper mDBOpenHelper;

	public ItotemDB(Context context) {
		// Overwrites the static Context, so the newest instance decides which Context open() and
		// getDatabase() use.
		mContext = context;
	}

	/**
	 * Closes the previous helper, then builds a new one at version 1. A new file runs onCreate; a
	 * file at a lower version runs onUpgrade.
	 */
	public ItotemDB open() {
		// The helper is static, so without this an earlier open() would leave its helper and
		// handle open when they are replaced.
		if (mDBOpenHelper != null) {
			mDBOpenHelper.close();
		}
		mDBOpenHelper = new ItotemDBOpenHelper(mContext, DATABASE_NAME, null, 1);
		mSQLiteDB = mDBOpenHelper.getWritableDatabase();
		return this; 
	}

	/**
	 * Reuses the shared handle while it is open, otherwise reopens with the Context stored by the
	 * constructor. The context argument is not read.
	 */
	public static SQLiteDatabase getDatabase(Context context) {
		if (mSQLiteDB != null && mSQLiteDB.isOpen()) {
			return mSQLiteDB;
		} else {
			mDBOpenHelper = new ItotemDBOpenHelper(mContext, DATABASE_NAME,
					null, 1);
			mSQLiteDB = mDBOpenHelper.getWritableDatabase();
			return mSQLiteDB;
		}
	}
	public void close() {
		// Closing the helper also closes mSQLiteDB, so instance methods need open() again, while
		// getDatabase() sees isOpen() false and reopens by itself.
		mDBOpenHelper.close();
	}

	public void beginTransaction() {
		mSQLiteDB.beginTransaction();
	}

	public void endTransaction() {
		// A call without beginTransaction, or a second call, does nothing. The transaction commits
		// only if setTransactionSuccessful ran first; otherwise its changes are rolled back.
		if (mSQLiteDB.inTransaction()) {
			mSQLiteDB.endTransaction();
		}
	}

	public void setTransactionSuccessful() {
		mSQLiteDB.setTransactionSuccessful();
	}

	/**
	 * 
	 * @param tb_name
	 *            表名
	 * @param maxSize
	 *            行数达到此值时进行清理
	 * @param delSize
	 *            删除最旧的 maxSize - delSize 行
	 */
	public void cleanTable(String tb_name, int maxSize, int delSize){
		// count() yields one row for an existing table. Example: maxSize 100, delSize 80 and 100
		// rows gives delCount 20, so the 20 smallest _id values are deleted and 80 rows remain;
		// with 99 rows nothing is removed.
		Cursor c = mSQLiteDB.rawQuery("select count(_id) from "+tb_name, null);
		if(c.getCount()!=0){
			if(c.moveToFirst()&&!c.isAfterLast()){
				int count = c.getInt(0);
				if(count>=maxSize){
					int delCount = maxSize -delSize;
					String sql = "delete from "+tb_name+" where _id in (select _id from "+tb_name+" order by _id " +
							"  limit "+delCount+" )";
					mSQLiteDB.execSQL(sql);
				}
			}
		} 
		c.close();
		
	}
	private static final class ItotemDBOpenHelper extends SQLiteOpenHelper {
		public ItotemDBOpenHelper(Context context, String name,
				SQLiteDatabase.CursorFactory factory, int version) {
			super(context, name, factory, version);
		}

		/**
		 * Runs only for a new file. Each table's statements run in order; a failure is logged and
		 * that table skipped, so the other tables are still created.
		 */
		@Override
		public void onCreate(SQLiteDatabase db) {
			final Set<Class<? extends ItotemContract.Tables.AbstractTable>> tables = ItotemContract.Tables
					.getTables();
			for (final Class<? extends ItotemContract.Tables.AbstractTable> table : tables) {
				try {
					final String[] create_statments = ItotemContract.Tables
							.getCreateStatments(table);
					for (String statment : create_statments) {
						Log.d(TAG, statment);
						db.execSQL(statment);
					}
				} catch (Throwable e) {
					Log.e(TAG, "Can't create table " + table.getSimpleName());
				}
			}
		}

		/**
		 * Drops every table the contract lists, losing their rows, then rebuilds them through
		 * onCreate.
		 */
		@Override
		public void onUpgrade(SQLiteDatabase db, int oldv, int newv) {
			Log.d(TAG, "onUpgrade: " + oldv + " >> " + newv);
			final Set<Class<? extends ItotemContract.Tables.AbstractTable>> tables = ItotemContract.Tables
					.getTables();
			for (final Class<? extends ItotemContract.Tables.AbstractTable> table : tables) {
				try {
					db.execSQL("DROP TABLE IF EXISTS "
							+ ItotemContract.Tables.getTableName(table));
				} catch (Throwable e) {
					Log.e(TAG, "Can't create table " + table.getSimpleName());
				}
			}
			onCreate(db);
		}
	}
	
	
	
	/**
	 * The result is the number of rows updated, widened to long, or the new row id when nothing
	 * matched; insert gives -1 on failure. Without sreachContent nothing is written and 0 is
	 * returned.
	 */
	public long addDeviceBean(ContentValues tasks) {
		long rowId = 0;
	    if (tasks.containsKey("sreachContent")) {
	    	rowId = updateDeviceBean(tasks, "sreachContent=?", new String[] { tasks.getAsString("sreachContent")});
	    	if(rowId==0) rowId = mSQLiteDB.insert("mall_sreach_table", "", tasks);
	    }
	    return rowId;
	}
	
	/**
	 * Same update-then-insert rule, keyed on image_name in mall_advert_table.
	 */
	public long addAdvertBean(ContentValues tasks) {
		long rowId = 0;
	    if (tasks.containsKey("image_name")) {
	    	rowId = updateAdvertBean(tasks, "image_name=?", new String[] { tasks.getAsString("image_name") });
	    	if(rowId==0) rowId = mSQLiteDB.insert("mall_advert_table", "", tasks);
	    }
	    return rowId;
	}
	
	/**
	 * All four columns must match, so a message that differs in any of them is inserted as a new
	 * row.
	 */
	public long addMeesageBean(ContentValues tasks) {
		long rowId = 0;
	    if (tasks.containsKey("meesage_content")) {
	    	rowId = updateMessageBean(tasks, "meesage_content=? and meesage_time=? and shop_id=? and user_id=?", new String[] { tasks.getAsString("meesage_content"), tasks.getAsString("meesage_time"), tasks.getAsString("shop_id"), tasks.getAsString("user_id") });
	    	if(rowId==0) rowId = mSQLiteDB.insert("message_table", "", tasks);
	    }
	    return rowId;
	}
	public int updateDeviceBean(final ContentValues values,
			final String selection, final String[] selectionArgs) {
		return mSQLiteDB.update("mall_sreach_table", values, selection,selectionArgs);
	}
	
	public int delAllDeviceBean() {
		return mSQLiteDB.delete("mall_sreach_table", null, null);
	}
	
	public int delAllDeviceBeanOne(String selectionArgs) {
		return mSQLiteDB.delete("mall_sreach_table", "sreachContent=?",new String[] {selectionArgs});
	}
	
	public int delAdvertBeanOne(String name) {
		return mSQLiteDB.delete("mall_advert_table", "image_name=?",new String[]{name});
	}
	/**
	 * The caller owns the returned cursor and must close it.
	 */
	public Cursor getDeviceList() {
		return mSQLiteDB.rawQuery("select * from mall_sreach_table", null);
	}
	
	
	public int updateAdvertBean(final ContentValues values,
			final String selection, final String[] selectionArgs) {
		return mSQLiteDB.update("mall_advert_table", values, selection,selectionArgs);
	}
	
	public int updateMessageBean(final ContentValues values,
			final String selection, final String[] selectionArgs) {
		return mSQLiteDB.update("message_table", values, selection,selectionArgs);
	}
	
	public int delAllAdvertBean() {
		return mSQLiteDB.delete("mall_advert_table", null, null);
	}
	public Cursor getAdvertList() {
		return mSQLiteDB.rawQuery("select * from mall_advert_table", null);
	}
	
	public Cursor getMessageList() {
		return mSQLiteDB.rawQuery("select * from message_table", null);
	}
	
	/**
	 * String.valueOf turns a null name into the text "null", so a null argument matches only rows
	 * that store that literal text.
	 */
	public Cursor getAdvertList(String name) {
		return mSQLiteDB.rawQuery("select * from mall_advert_table where image_name = ?", new String[] {String.valueOf(name)});
	}
	
	public Cursor getMessageList(String id,String user_id) {
		return mSQLiteDB.rawQuery("select * from message_table where shop_id = ? and user_id = ?", new String[] {String.valueOf(id), String.valueOf(user_id)});
	}
	
	
	/*
	 * 按 user_id 更新记录，不存在时插入
	 */
	public long addFirstPhoto(ContentValues tasks) {
		long rowId = 0;
	    if (tasks.containsKey("user_id")) {
	    	rowId = updateAddFirstPhoto(tasks, "user_id=?", new String[] { tasks.getAsString("user_id") });
	    	// Reached only when the update changed no rows; an existing row for this user_id makes
	    	// the result the update count instead.
	    	if(rowId==0) rowId = mSQLiteDB.insert("add_first_photo_table", "", tasks);
	    }
	    return rowId;
	}
	
	public Cursor getAddFirstPhoto(String id) {
		return mSQLiteDB.rawQuery("select * from add_first_photo_table where user_id = ?", new String[] {String.valueOf(id)});
	}
	
	
	public int updateAddFirstPhoto(final ContentValues values,
			final String selection, final String[] selectionArgs) {
		return mSQLiteDB.update("add_first_photo_table", values, selection,selectionArgs);
	}
	
	public int deleteAddFirstPhoto(String id) {
		return mSQLiteDB.delete("add_first_photo_table", "user_id=?",new String[] {id});
	}
	
}
