/*
 * Process-wide singleton that holds province, city and district lookup tables, which Gson fills
 * from a raw JSON resource. Callers get the instance through getAreasManagerData and must call
 * initProvinceDatas before they read the maps. Once data is loaded, later calls return early.
 */
package com.pelsazo;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 说明:省市区数据，读自 res/raw/china_city
 * (JSON: [{"name": 省, "city": [{"name": 市, "area": [区, ...]}]}])
 */
public class AreasManagerData {

    private static class Province {
        String name;
        List<City> city;
    }

    private static class City {
        String name;
        List<String> area;
    }

    /**
     * Created lazily; the context passed on later calls is ignored.
     */
    private static AreasManagerData instance;
    private final Context mContext;
    public String[] mProvinceDatas = new String[0];
    /** 省 → 市 */
    public Map<String, String[]> mCitisDatasMap = new HashMap<String, String[]>();
    /** 市 → 区 */
    public Map<String, String[]> mDistrictDatasMap = new HashMap<String, String[]>();
    /** 区 → 邮编 */
    public Map<String, String> mZipcodeDatasMap = new HashMap<String, String>();
    /**
     * Static, unlike the other current-selection fields, so it is shared at class level, not per
     * instance.
     */
    public static String mCurrentProviceName;
    public String mCurrentCityName;
    public String mCurrentDistrictName = "";
    public String mCurrentZipCode = "";

    private AreasManagerData(Context context) {
        // Keeps the application context, so the long-lived singleton holds no activity.
        mContext = context.getApplicationContext();
    }

    public static AreasManagerData getAreasManagerData(Context context) {
        if (instance == null) {
            instance = new AreasManagerData(context);
        }
        return instance;
    }

    public void initProvinceDatas() {
        // An empty province array means not loaded yet; a JSON file with no provinces would leave
        // it empty and be re-read on every call.
        if (mProvinceDatas.length > 0) {
            return;
        }
        List<Province> provinces = new Gson().fromJson(
                new InputStreamReader(mContext.getResources().openRawResource(R.raw.china_city)),
                new TypeToken<List<Province>>() {
                }.getType());
        String[] names = new String[provinces.size()];
        for (int i = 0; i < provinces.size(); i++) {
            Province p = provinces.get(i);
            names[i] = p.name;
            String[] cities = new String[p.city.size()];
            for (int j = 0; j < p.city.size(); j++) {
                City c = p.city.get(j);
                cities[j] = c.name;
                // Districts are keyed by city name alone, so a later city with the same name
                // overwrites an earlier one's list.
                mDistrictDatasMap.put(c.name, c.area.toArray(new String[0]));
            }
            mCitisDatasMap.put(p.name, cities);
        }
        mProvinceDatas = names;
        if (names.length > 0) {
            // Defaults the current province to the first one in file order.
            mCurrentProviceName = names[0];
        }
    }
}
