/*
 * Static client-side helper that reads and writes search history, adverts and chat messages
 * through the ContentResolver, using ItotemContentProvider's URIs and passing command names in the
 * selection argument instead of SQL. Search history and adverts each have a static ArrayList
 * acting as an in-memory cache. The get methods fill it from a query only when it is empty, and
 * the single-row inserts and all delete methods clear the matching list so the next get reloads
 * from the provider. Message reads build a fresh list on every call.
 */
package com.pelsazo.db;

import android.content.ContentProviderOperation;
import android.content.ContentValues;
import android.content.Context;
import android.content.OperationApplicationException;
import android.database.Cursor;
import android.net.Uri;
import android.os.RemoteException;

import com.pelsazo.module.mall.bean.MallAdvertBean;
import com.pelsazo.module.mall.bean.MallSreachHistoryBean;
import com.pelsazo.module.mall.bean.MessageBean;

import java.util.ArrayList;

public class HaierAppSqliteDB extends BaseDBUtil{
	
	/**
	 * Each path passed to build is the same string ItotemContentProvider registers with its
	 * UriMatcher, so the two must change together.
	 */
	public static final Uri MALL_SREACH_BRAND_URL = build("mall_sreach_brand_uri/");//电商搜索
	public static final Uri ADD_FIRST_PHOTO_DB_URI = build("add_first_photo_uri");
	public static final Uri MALL_ADVERT_URL = build("mall_advert_uri/");//广告表
	public static final Uri MALL_MESSAGE_URL = build("message_uri");//聊天消息表
	/**
	 * deviceList and advertList are returned as these very objects by the get methods, so a caller
	 * that edits a returned list edits the cache seen by every other caller.
	 */
	public static ArrayList<MallSreachHistoryBean> deviceList = new ArrayList<MallSreachHistoryBean>();
	public static ArrayList<MallAdvertBean> advertList = new ArrayList<MallAdvertBean>();
	public static ArrayList<MessageBean> messageList = new ArrayList<MessageBean>();
	
	/**
	 * 插入搜索历史
	 * @param mContext
	 * @param sreachContent
	 */
	public static void insertDeviceList(Context mContext, String sreachContent) {
		// Cleared before the insert so the next getDeviceList misses the cache and re-queries,
		// picking up the new row.
		deviceList.clear();
		ContentValues value = new ContentValues();
		value.put("sreachContent", sreachContent);
		mContext.getContentResolver().insert(MALL_SREACH_BRAND_URL, value);
	}
	
	/**
	 * 插入广告表
	 * @param mContext
	 */
	public static void insertAdvertList(Context mContext, String image_name){
		advertList.clear();
		ContentValues value = new ContentValues();
		value.put("image_name", image_name);
		mContext.getContentResolver().insert(MALL_ADVERT_URL, value);
	}
	
	//插入一条聊天消息记录
	public static void insert_message(Context mContext, MessageBean bean){
		// beanToValues supplies the column values, so the bean decides which fields are stored.
		messageList.clear();
		mContext.getContentResolver().insert(MALL_MESSAGE_URL, bean.beanToValues());
	}
	
	//批量插入聊天记录
	public static void insert_message_list(Context mContext, ArrayList<MessageBean> bean){
		// A null or empty list does nothing; otherwise every bean becomes one insert operation and
		// all are sent in a single applyBatch call, which ItotemContentProvider runs inside one
		// ItotemDB transaction.
		if(bean != null && bean.size() >0){
			try{
				ArrayList<ContentProviderOperation> ops = new ArrayList<ContentProviderOperation>();
				for(int i=0; i< bean.size(); i++){
					ContentValues value = bean.get(i).beanToValues();
					ops.add(ContentProviderOperation.newInsert(MALL_MESSAGE_URL)
							.withValues(value)
							.withYieldAllowed(true).build());
				}
				// The authority string must equal ItotemContentProvider's AUTHORITY for the batch
				// to reach it; failures are printed and swallowed, so the caller cannot tell from
				// this method whether the batch was applied.
				mContext.getContentResolver().applyBatch("com.pelsazo.db", ops);
			}catch (RemoteException e) {
				e.printStackTrace();
			} catch (OperationApplicationException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * 得到搜索历史列表
	 * @param mContext
	 * @return
	 */
	public static ArrayList<MallSreachHistoryBean> getDeviceList(Context mContext){
		// Cache hit: a non-empty list is returned without touching the provider. An empty table
		// yields an empty list, so it is queried again on every call.
		if (!deviceList.isEmpty()) {
			return deviceList;
		} 
		// The selection is a command name that the provider compares with equals, not an SQL
		// clause; projection, args and sort order carry nothing here.
		Cursor cursor = mContext.getContentResolver().query(MALL_SREACH_BRAND_URL, 
				null, "getDeviceList", null, null);
		try {
			if(cursor != null && cursor.getCount() > 0){
				while (cursor.moveToNext()) {
					MallSreachHistoryBean device = new MallSreachHistoryBean().cursorToBean(cursor);
					deviceList.add(device);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}finally{
			if (cursor != null) {
				cursor.close();
			}
		}
		// Rows are appended to the static list itself, so the returned object is the cache; after
		// a query exception the rows read so far stay cached.
		return deviceList;
	}
	
	/**
	 * 得到广告列表
	 * @param mContext
	 * @return
	 */
	public static ArrayList<MallAdvertBean> getAdvertList(Context mContext){
		if (!advertList.isEmpty()) {
			return advertList;
		} 
		Cursor cursor = mContext.getContentResolver().query(MALL_ADVERT_URL, 
				null, "getAdvertList", null, null);
		try {
			if(cursor != null && cursor.getCount() > 0){
				while (cursor.moveToNext()) {
					MallAdvertBean advert = new MallAdvertBean().cursorToBean(cursor);
					advertList.add(advert);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}finally{
			if (cursor != null) {
				cursor.close();
			}
		}
		return advertList;
	}
	
	/**
	 * 得到广告列表
	 * @param mContext
	 * @return
	 */
	public static ArrayList<MallAdvertBean> getAdvertListType(Context mContext, String type){
		// A non-empty cache is returned whatever type is asked for, since the list does not record
		// which query filled it.
		if (!advertList.isEmpty()) {
			return advertList;
		} 
		// type travels in the projection array; ItotemContentProvider answers "getAdvertListType"
		// with the same itotemDB.getAdvertList() call as "getAdvertList", without reading the
		// projection.
		Cursor cursor = mContext.getContentResolver().query(MALL_ADVERT_URL, 
				new String[]{type}, "getAdvertListType", null, null);
		try {
			if(cursor != null && cursor.getCount() > 0){
				while (cursor.moveToNext()) {
					MallAdvertBean advert = new MallAdvertBean().cursorToBean(cursor);
					advertList.add(advert);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}finally{
			if (cursor != null) {
				cursor.close();
			}
		}
		return advertList;
	}
	
	//获取二人之间的所有消息记录
	public static ArrayList<MessageBean> getMessageList(Context mContext, String shop_id, String user_id){
		// A new list replaces the static field on every call, so messages are never served from
		// cache; a list returned earlier is not changed by later getMessageList calls, though
		// insert_message clears the most recently returned one.
		messageList = new ArrayList<MessageBean>();
		// Sent to the advert URI: the provider's ADVERT_INFO case does not match "getMessageList"
		// and falls through to the MESSAGE_INFO case, which reads projection[0] as shop_id and
		// projection[1] as user_id.
		Cursor cursor = mContext.getContentResolver().query(MALL_ADVERT_URL, 
				new String[]{shop_id, user_id}, "getMessageList", null, null);
		try {
			if(cursor != null && cursor.getCount() > 0){
				while (cursor.moveToNext()) {
					MessageBean bean = new MessageBean().cursorToBean(cursor);
					messageList.add(bean);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}finally{
			if (cursor != null) {
				cursor.close();
			}
		}
		return messageList;
	}
	
	/**
	 * Reports whether at least one advert row matches id; the provider maps "getAdvertForId" to
	 * itotemDB.getAdvertList(projection[0]), and no cache is consulted or filled.
	 */
	public static boolean getAdvertListForId(Context mContext, String id){
		Cursor cursor = mContext.getContentResolver().query(MALL_ADVERT_URL, 
				new String[]{id}, "getAdvertForId", null, null);
		MallAdvertBean bean = null;
		try {
			if(cursor != null && cursor.getCount() > 0){
				while (cursor.moveToNext()) {
					bean = new MallAdvertBean();
					bean = new MallAdvertBean().cursorToBean(cursor);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}finally{
			if (cursor != null) {
				cursor.close();
			}
		}
		return bean != null;
	}
	
	public static void delAllDeviceBean(Context mContext) {
		deviceList.clear();
		// Command names here must match the strings tested in ItotemContentProvider.delete; an
		// unmatched name deletes nothing.
		mContext.getContentResolver().delete(MALL_SREACH_BRAND_URL, "delAllDeviceBean", null);
	}
	
	public static void delAllAdvertBean(Context mContext) {
		advertList.clear();
		mContext.getContentResolver().delete(MALL_ADVERT_URL, "delAdvert", null);
	}
	
	public static void delSreachOne(Context mContext, String sreachContent) {
		deviceList.clear();
		// The search text goes in selectionArgs and is read by the provider as selectionArgs[0].
		mContext.getContentResolver().delete(MALL_SREACH_BRAND_URL, "delAllDeviceBeanOne", new String[]{sreachContent});
	}
	
	public static void delAdvertOne(Context mContext, String id) {
		advertList.clear();
		// id is passed on as selectionArgs[0] to itotemDB.delAdvertBeanOne.
		mContext.getContentResolver().delete(MALL_ADVERT_URL, "delAdvertOne", new String[]{id});
	}
	
}
