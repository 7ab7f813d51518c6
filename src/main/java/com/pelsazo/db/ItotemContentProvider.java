/*
 * Content provider that routes resolver calls for the four registered paths to one ItotemDB opened
 * in onCreate. A UriMatcher turns each URI into a code, and the selection string then acts as a
 * command name compared with equals, with values carried in projection or selectionArgs instead of
 * SQL. Inserts return a content URI ending in the new row id and notify observers, updates notify
 * when rows change, and batches run inside one ItotemDB transaction. HaierAppSqliteDB is the
 * client that sends these command names.
 */
package com.pelsazo.db;

import android.content.ContentProvider;
import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.OperationApplicationException;
import android.content.UriMatcher;
import android.database.Cursor;
import android.net.Uri;

import java.util.ArrayList;

public class ItotemContentProvider extends ContentProvider{
	/**
	 * Opened once in onCreate and used by the insert, delete, query, update and batch paths.
	 */
	private ItotemDB itotemDB;
	
	public static final String CONTENT_TYPE = "vnd.android.cursor.dir/yizugou.db";//返回多项的数据
	public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/yizugou.db";//返回一项数据
	
	/** Uri匹配器 **/
	private static final UriMatcher sURIMatcher = new UriMatcher(UriMatcher.NO_MATCH);
	
	/** The authority for this provider */  
    private static final String AUTHORITY = "com.pelsazo.db";
    
    /**
     * Match codes from sURIMatcher; an unregistered URI yields UriMatcher.NO_MATCH (-1), which
     * reaches a default branch in each switch.
     */
    private static final int DEVICELIST_INFO = 100;
    private static final int ADD_FIRST_PHOTO_INFO = 200;
    private static final int ADVERT_INFO = 300;
    private static final int MESSAGE_INFO = 400;//聊天消息
    
	static {
		// Paths mirror those HaierAppSqliteDB passes to build; no id or wildcard segment is
		// registered, so a URI with an extra segment, such as a result URI returned from insert,
		// does not match.
		sURIMatcher.addURI(AUTHORITY, "mall_sreach_brand_uri/", DEVICELIST_INFO);
		sURIMatcher.addURI(AUTHORITY, "add_first_photo_uri", ADD_FIRST_PHOTO_INFO);
		sURIMatcher.addURI(AUTHORITY, "mall_advert_uri/", ADVERT_INFO);
		sURIMatcher.addURI(AUTHORITY, "message_uri", MESSAGE_INFO);
    }
	@Override
	public boolean onCreate() {
		// Opened here once per provider instance, before any resolver call is served; returning
		// true reports a successful start.
		itotemDB = new ItotemDB(getContext());
		itotemDB.open();
		return true;
	}

	@Override
	public String getType(Uri uri) {
		// Every registered code maps to the directory type; anything else throws
		// IllegalArgumentException.
		final int match = sURIMatcher.match(uri);
        switch(match) {
            case DEVICELIST_INFO:
            case ADD_FIRST_PHOTO_INFO:
            case ADVERT_INFO:
        	case MESSAGE_INFO:
        		return CONTENT_TYPE;
        }
        throw new IllegalArgumentException("Unknown URI " + uri);
	}
	
	@Override
    public ContentProviderResult[] applyBatch(ArrayList<ContentProviderOperation> operations)
            throws OperationApplicationException {
        // The transaction wraps super.applyBatch, which dispatches each operation to insert,
        // update or delete on this provider; setTransactionSuccessful is reached only if none
        // throws, and endTransaction runs in finally either way.
        itotemDB.beginTransaction();
        try {
            ContentProviderResult[] results = super.applyBatch(operations);
            itotemDB.setTransactionSuccessful();
            return results;
        } finally {
        	itotemDB.endTransaction();
        }
    }

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		final int match = sURIMatcher.match(uri);
		long id = -1;
		Uri resultUri = null;
		switch (match) {
        	case DEVICELIST_INFO: {
        		id = itotemDB.addDeviceBean(values);
        		resultUri = buildResultUri("mall_sreach_brand_uri/", id);
                break;
            }
	        case ADD_FIRST_PHOTO_INFO: {
	    		id = itotemDB.addFirstPhoto(values);
	    		resultUri = buildResultUri("add_first_photo_uri", id);
	            break;
            }
	        case ADVERT_INFO: {//广告列表
	    		id = itotemDB.addAdvertBean(values);
	    		resultUri = buildResultUri("mall_advert_uri/", id);
	    		break;
	        }
	        case MESSAGE_INFO: {//消息列表
	    		id = itotemDB.addMeesageBean(values);
	    		resultUri = buildResultUri("message_uri", id);
	    		break;
	        }
            default: {
                throw new IllegalArgumentException("Unknown URI " + uri);
            }
        }
        // An id of 0 or -1 counts as no row: null is returned and no change is announced.
        // Otherwise, for example id 12 on the message path, the URI built from "message_uri" and
        // 12 is returned and its observers are notified.
        if ((id == 0)||(id == -1)) {
            resultUri = null;
        } else {
            getContext().getContentResolver().notifyChange(resultUri, null);
        }
        return resultUri;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		final int match = sURIMatcher.match(uri);
		int count = 0;
		switch (match) {
		case DEVICELIST_INFO: {
			// selection is a command name, not SQL; on the device URI an unknown name leaves count
			// at 0, and selectionArgs[0] carries the search text for the single-row delete.
			if (selection.equals("delAllDeviceBean")) {
				count = itotemDB.delAllDeviceBean();
			}else if (selection.equals("delAllDeviceBeanOne")) {
				count = itotemDB.delAllDeviceBeanOne(selectionArgs[0]);
			}
			break;
		}
		case ADD_FIRST_PHOTO_INFO: {
			if (selection.equals("delMacError")) {
				count = itotemDB.deleteAddFirstPhoto(selectionArgs[0]);
			}
		}
		case ADVERT_INFO: {//删除广告
			if (selection.equals("delAdvert")) {
				count = itotemDB.delAllAdvertBean();
			}else if (selection.equals("delAdvertOne")) {
				count = itotemDB.delAdvertBeanOne(selectionArgs[0]);
			}
			break;
		}
		// The message URI has no delete case and lands here, as does any unmatched URI.
		default: {
				throw new IllegalArgumentException("Unknown URI " + uri);
		}
    }
    return count;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {
		final int match = sURIMatcher.match(uri);
		Cursor cursor = null;
		// unmatched selections fall through to the next case
		switch (match) {
		// On the device URI, any selection other than "getDeviceList" continues into the next case
		// and is handed to getAddFirstPhoto.
		case DEVICELIST_INFO: {
			if (selection.equals("getDeviceList")) {
				cursor = itotemDB.getDeviceList();
				break;
			}
		}
		case ADD_FIRST_PHOTO_INFO: {
			// Every selection on the first-photo path, and any that fell through from the device
			// path, is passed to itotemDB.getAddFirstPhoto as its argument.
			cursor = itotemDB.getAddFirstPhoto(selection);
			break;
		}
		case ADVERT_INFO: {
			// "getAdvertListType" shares this branch, so the type HaierAppSqliteDB sends in
			// projection[0] is not read.
			if (selection.equals("getAdvertList") || selection.equals("getAdvertListType")) {
				cursor = itotemDB.getAdvertList();
				break;
			}
			if (selection.equals("getAdvertForId")) {
				// "getAdvertForId" takes the advert id from projection[0].
				cursor = itotemDB.getAdvertList(projection[0]);
				break;
			}
		}
		// Reached directly for the message URI or by fall-through from the advert URI;
		// HaierAppSqliteDB.getMessageList relies on the latter, sending "getMessageList" on the
		// advert URI with shop_id and user_id in projection[0] and projection[1].
		case MESSAGE_INFO: {
			if (selection.equals("getMessageList")) {
				cursor = itotemDB.getMessageList(projection[0], projection[1]);
				break;
			}
		}
		// A matched URI whose selection fell this far without a match also throws, with the same
		// Unknown URI message.
		default: {
			throw new IllegalArgumentException("Unknown URI " + uri);
			
		}
		}
		return cursor;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection,
			String[] selectionArgs) {
		final int match = sURIMatcher.match(uri);
		int count = 0;
		switch (match) {
		case DEVICELIST_INFO:
			// Unlike delete and query, an unmatched URI or command name returns 0 instead of
			// throwing. The advert branch tests the same "updateDeviceBean" name as this one, and
			// all branches pass a null where clause with selectionArgs unchanged.
			if (selection.equals("updateDeviceBean")) {
				count = itotemDB.updateDeviceBean(values, null, selectionArgs);
			}
			break;
		case ADVERT_INFO:
			if (selection.equals("updateDeviceBean")) {
				count = itotemDB.updateAdvertBean(values, null, selectionArgs);
			}
			break;
		case MESSAGE_INFO:
			if (selection.equals("updateMessageBean")) {
				count = itotemDB.updateMessageBean(values, null, selectionArgs);
			}
			break;
		default:
			break;
		}
		// Observers of the request URI are notified only when at least one row changed.
		if (count > 0) {
			getContext().getContentResolver().notifyChange(uri, null);
		}
		return count;
	}

	@Override
    public int bulkInsert(Uri uri, ContentValues[] values) {
        // The match result is discarded; the base bulkInsert calls insert for each value, so an
        // unknown URI throws from insert unless values is empty.
        sURIMatcher.match(uri);
        return super.bulkInsert(uri, values);
    }
	/**
	 * Builds a content-scheme URI under AUTHORITY from path, with position appended as the final
	 * segment; e.g. path "message_uri" and position 7 give a URI whose last segment is 7.
	 */
	private Uri buildResultUri(String path, long position) {
		Uri.Builder b = new Uri.Builder();
		b.scheme(ContentResolver.SCHEME_CONTENT);
		b.authority(AUTHORITY);
		b.path(path);
		b.appendPath(String.valueOf(position));
		return b.build();
	}
}
