/*
 * Lets the user pick a city. initData flattens every province's cities into one list in province
 * order. A tap strips a trailing 市 and returns the name to the caller as the cityModel extra with
 * RESULT_OK.
 */
package com.pelsazo.module.main.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.pelsazo.AreasManagerData;
import com.pelsazo.R;
import com.pelsazo.TitleActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明:选择城市。按省列出全部城市，以 "cityModel"(城市名，不带"市") 返回
 */
public class CityListChooseActivity extends TitleActivity {

    private ListView city_list;
    private List<String> mCityNames = new ArrayList<String>();

    @Override
    protected void initParams() {
    }

    @Override
    protected void initView() {
        setTitle("选择城市");
    }

    @Override
    protected void findViewId() {
        addView(View.inflate(this, R.layout.city_list, null));
        city_list = (ListView) findViewById(R.id.city_list);
    }

    @Override
    protected void initData() {
        AreasManagerData areasData = AreasManagerData.getAreasManagerData(this);
        // Must run before mProvinceDatas and mCitisDatasMap are read. Each listed province needs
        // an entry in the map, otherwise the inner loop gets null and throws.
        areasData.initProvinceDatas();
        for (String province : areasData.mProvinceDatas) {
            for (String city : areasData.mCitisDatasMap.get(province)) {
                mCityNames.add(city);
            }
        }
        city_list.setAdapter(new ArrayAdapter<String>(this,
                android.R.layout.simple_list_item_1, mCityNames));
    }

    @Override
    protected void setListener() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing without setResult leaves the default RESULT_CANCELED, so the caller
                // receives no cityModel.
                finish();
            }
        });
        city_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Adapter positions match mCityNames indexes because the adapter was built on this
                // same list in the same order.
                String cityName = mCityNames.get(position);
                // For example, 北京市 becomes 北京; a name without the suffix is returned unchanged.
                if (cityName.endsWith("市")) {
                    cityName = cityName.substring(0, cityName.length() - 1);
                }
                Intent intent = new Intent();
                intent.putExtra("cityModel", cityName);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }
}
