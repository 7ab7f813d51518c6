/*
 * Stores login, user, city and location values and a few UI flags in one private SharedPreferences
 * file, with one key constant per value. getInstance must be called first. On its first call it
 * creates the instance, opens the file and creates one Editor, all kept in static fields that
 * every method shares. Each put method writes one key through that shared editor and commits at
 * once, returning commit's success flag. Each getter reads from the preferences with its own
 * default, either null, "", false, true or 0. removeUserid clears the login id, login code and
 * both permission keys in a single commit.
 */
package com.pelsazo.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 类描述：保存 不经常使用的数据
 */
public class SharedPreferencesUtil {
	/**
	 * Volatile so that the double-checked locking in getInstance never sees a half-built instance.
	 */
	private static volatile SharedPreferencesUtil uniqueInstance;
	/**
	 * Set once inside getInstance and shared by every getter; a getter called before getInstance
	 * would fail.
	 */
	private static SharedPreferences saveInfo;
	/**
	 * One Editor is reused by every put. Because commit writes all pending edits on it, a single
	 * commit can apply more than one change.
	 */
	private static SharedPreferences.Editor saveEditor;
	/**
	 * File name of the preferences store. Renaming it would leave values already saved under the
	 * old name unread.
	 */
	private static final String sh_data_name="pelsaZo_user_data";
	/**
	 * The string values below, not the constant names, are the stored keys. For example,
	 * RecordState is stored as "recordstate".
	 */
	private static final String login_id="login_id";
	private static final String login_username="login_username";
	private static final String login_code="login_code";
	private static final String login_pwd="login_pwd";
	private static final String user_type="user_type";
	private static final String citys="city";
	private static final String cityID="cityID";
	private static final String signed="signed";
	private static final String cityName="cityName";
	private static final String cityLongitude="cityLongitude";
	private static final String cityLatitude="cityLatitude";
	private static final String login_user_type="login_user_type";
	private static final String login_state="login_state";	
	private static final String invitation="invitation";
	private static final String personagesate="personagesate";
	private static final String signed_date="signed_date";
	private static final String phone="phone";
	private static final String cityPosition="cityPosition";
	private static final String cityPositionID="cityPositionID";
	private static final String cityPositionLatitude="cityPositionLatitude";
	private static final String cityPositionLongitude="cityPositionLongitude";
	private static final String start_advert="start_advert";
	private static final String advert_path="advert_path";
	private static final String mall_position="mall_position";
	private static final String RecordState="recordstate";
	private static final String SET_USER_ADDR="set_user_addr";
	private static final String JPushInter="JPushInter";
	private static final String typeReliefPermission="typeReliefPermission";
	private static final String typeDriverPermission="typeDriverPermission";
	/**
	 * The context is used only on the first call, to open the file; contexts passed on later calls
	 * are ignored.
	 */
	public static SharedPreferencesUtil getInstance(Context context) {
		if (uniqueInstance == null) {
			synchronized (SharedPreferencesUtil.class) {
				if (uniqueInstance == null) {
					uniqueInstance = new SharedPreferencesUtil();
					// MODE_PRIVATE limits the file to this app's user id.
					saveInfo = context.getSharedPreferences(sh_data_name,
							Context.MODE_PRIVATE);
					saveEditor = saveInfo.edit();
				}
			}
		}
		return uniqueInstance;
	}

	/**
	 * The four removals go into one commit, so they succeed or fail together. Username, password,
	 * phone, user type and city values are kept.
	 */
	public boolean removeUserid() {
		saveEditor.remove(login_id);
		saveEditor.remove(login_code);
		saveEditor.remove(typeReliefPermission);
		saveEditor.remove(typeDriverPermission);
		// commit writes synchronously and returns false if the write to storage fails.
		return saveEditor.commit();
	}
	 	public boolean putJPushInter(boolean Jpush) {
	 		saveEditor.putBoolean(JPushInter, Jpush);
	 		return saveEditor.commit();
	 	}
	 	public boolean getJPushInter() {
	 		// Defaults to true, so the flag reads as on until something stores false.
	 		return saveInfo.getBoolean(JPushInter,true);
	 	}
	public boolean putLoginCode(String loginCode) {
		saveEditor.putString(login_code, loginCode);
		return saveEditor.commit();
	}

	public String getLoginCode() {
		// Returns null when no code is stored, while getLoginPwd returns "" in the same case.
		return saveInfo.getString(login_code, null);
	}
	public boolean putSetUserAddr(String setUserAddr) {
		saveEditor.putString(SET_USER_ADDR, setUserAddr);
		return saveEditor.commit();
	}
	
	public String getSetUserAddr() {
		return saveInfo.getString(SET_USER_ADDR, null);
	}
	public boolean putLoginPwd(String loginPwd) {
		saveEditor.putString(login_pwd, loginPwd);
		return saveEditor.commit();
	}

	public String getLoginPwd() {
		return saveInfo.getString(login_pwd, "");
	}

	
	public boolean putLoginId(String loginId) {
		saveEditor.putString(login_id, loginId);
		return saveEditor.commit();
	}

	public String getLoginId() {
		return saveInfo.getString(login_id, null);
	}

	public boolean putLoginUserName(String loginuserName) {
		saveEditor.putString(login_username, loginuserName);
		return saveEditor.commit();
	}

	public String getLoginUserName() {
		return saveInfo.getString(login_username, null);
	}
	public boolean putRecordState(boolean recordState) {
		saveEditor.putBoolean(RecordState, recordState);
		return saveEditor.commit();
	}

	public boolean getRecordState() {
		// Defaults to false until putRecordState stores a value.
		return saveInfo.getBoolean(RecordState, false);
	}

	//用户手机号
	public boolean putPhone(String phones) {
		saveEditor.putString(phone, phones);
		return saveEditor.commit();
	}

	public String getPhone() {
		return saveInfo.getString(phone, null);
	}
	public boolean putLoginUserType(String logintype) {
		saveEditor.putString(login_user_type, logintype);
		return saveEditor.commit();
	}

	public String getLoginUserType() {
		return saveInfo.getString(login_user_type, null);
	}
	public boolean putCityId(String cityid) {
		saveEditor.putString(cityID, cityid);
		return saveEditor.commit();
	}
	
	public String getCityId() {
		return saveInfo.getString(cityID, null);
	}
	public boolean putCityName(String cityname) {
		saveEditor.putString(cityName, cityname);
		return saveEditor.commit();
	}

	public String getCityName() {
		return saveInfo.getString(cityName, null);
	}
	/**
	 * Stored under the key "city" as a boolean, separate from the city name and id strings.
	 */
	public boolean putCity(boolean city) {
		saveEditor.putBoolean(citys, city);
		return saveEditor.commit();
	}
	
	public boolean getCity() {
		return saveInfo.getBoolean(citys, false);
	}
	// 存入用户类型
	public boolean putUserType(String usertype) {
		saveEditor.putString(user_type, usertype);
		return saveEditor.commit();
	}

	public String getUserType() {
		// Returns "" rather than null when unset, unlike getLoginUserType.
		return saveInfo.getString(user_type, "");
	}
	public boolean putLoginState(int loginstate) {
		saveEditor.putInt(login_state, loginstate);
		return saveEditor.commit();
	}
	
	public int getLoginState() {
		// Returns 0 when no state has been stored yet.
		return saveInfo.getInt(login_state, 0);
	}
	
	
	
	public boolean putInvitation(String state) {
		saveEditor.putString(invitation, state);
		return saveEditor.commit();
	}
	
	public String getInvitation() {
		return saveInfo.getString(invitation, "");
	}
	
	public boolean putPersonageSate(String state) {
		saveEditor.putString(personagesate, state);
		return saveEditor.commit();
	}
	public String getPersonageSate() {
		return saveInfo.getString(personagesate, null);
	}
	/**
	 * 商家签约的日期
	 * @param currentDate
	 * @return
	 */
	public boolean putSignedDate(String currentDate) {
		saveEditor.putString(signed_date, currentDate);
		return saveEditor.commit();
	}
	/**
	 * 商家签约的日期
	 * @return
	 */
	public String getSignedDate() {
		return saveInfo.getString(signed_date, null);
	}
	/**
	 * 是否弹出签约窗口
	 * @param signeds
	 * @return
	 */
	public boolean putSigned(boolean signeds) {
		saveEditor.putBoolean(signed, signeds);
		return saveEditor.commit();
	}
	/**
	 * 是否弹出签约窗口
	 * @return
	 */
	public boolean getSigned() {
		return saveInfo.getBoolean(signed, false);
	}
	
	
	/**
	 * Stored under the "mall_position" key.
	 */
	public boolean putPosition(boolean position) {
		saveEditor.putBoolean(mall_position, position);
		return saveEditor.commit();
	}
	public boolean getPosition() {
		return saveInfo.getBoolean(mall_position, false);
	}
	/**
	 * Coordinates are stored as strings; callers parse them.
	 */
	public boolean putCityLongitude(String cityLongtitude) {
		saveEditor.putString(cityLongitude, cityLongtitude);
		return saveEditor.commit();
	}
	
	public String getCityLongitude() {
		return saveInfo.getString(cityLongitude, null);
	}
	public boolean putCityLatitude(String cityLatitudes) {
		saveEditor.putString(cityLatitude, cityLatitudes);
		return saveEditor.commit();
	}
	
	public String getCityLatitude() {
		return saveInfo.getString(cityLatitude, null);
	}

	/**
	 * The cityPosition keys form a second set of name, id and coordinates, separate from the
	 * cityName, cityID, cityLatitude and cityLongitude keys.
	 */
	public boolean putCityPostition(String cityPostition) {
		saveEditor.putString(cityPosition, cityPostition);
		return saveEditor.commit();
	}
	
	public String getCityPosition() {
		return saveInfo.getString(cityPosition, null);
	}

	public boolean putCityPositionLatitude(String cityLatitudeS) {
		saveEditor.putString(cityPositionLatitude, cityLatitudeS);
		return saveEditor.commit();
	}
	
	public String getCityPositionLatitude() {
		return saveInfo.getString(cityPositionLatitude, null);
	}

	public boolean putCityPositionLongitude(String cityLongitudeS) {
		saveEditor.putString(cityPositionLongitude, cityLongitudeS);
		return saveEditor.commit();
	}
	
	public String getCityPositionLongitude() {
		return saveInfo.getString(cityPositionLongitude, null);
	}

	public boolean putCityPositionId(String cityPositionIdS) {
		saveEditor.putString(cityPositionID, cityPositionIdS);
		return saveEditor.commit();
	}
	
	public String getCityPositionId() {
		return saveInfo.getString(cityPositionID, null);
	}
	
	/**
	 * 存广告启动的图片的url
	 * @param iamgeurl
	 * @return
	 */
	public boolean putStartAdvert(String iamgeurl) {
		saveEditor.putString(start_advert, iamgeurl);
		return saveEditor.commit();
	}
	
	public String getStartAdvert() {
		return saveInfo.getString(start_advert, null);
	}
	
	/**
	 * Defaults to "". removeUserid also clears this key, so after a logout it reads "".
	 */
	public String getTypeReliefPermission() {
		return saveInfo.getString(typeReliefPermission, "");
	}
	
	/**
	 * 存接送员类型
	 * @param permission
	 * @return
	 */
	public boolean putTypeReliefPermission(String permission) {
		saveEditor.putString(typeReliefPermission, permission);
		return saveEditor.commit();
	}
	/**
	 * Defaults to "" and is cleared by removeUserid together with the relief permission.
	 */
	public String getTypeDriverPermission() {
		return saveInfo.getString(typeDriverPermission,"");
	}
	
	/**
	 * 代驾员类型
	 * @param permission
	 * @return
	 */
	public boolean putTypeDriverPermission(String permission) {
		saveEditor.putString(typeDriverPermission, permission);
		return saveEditor.commit();
	}
	
	
}
