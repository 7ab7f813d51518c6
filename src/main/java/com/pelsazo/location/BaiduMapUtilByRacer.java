/*
 * Turns a coordinate into an address through the Baidu reverse geocoder. The result arrives
 * asynchronously: the callback copies city, district, street and number into a LocationBean and
 * passes it with the POI list to onGetSucceed, or calls onGetFailed on a null or error result.
 * Exactly one of the two listener methods runs per reply.
 */
package com.pelsazo.location;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;

import java.util.List;

/**
 * 说明:百度地图工具，由坐标查地址(反向地理编码)
 */
public class BaiduMapUtilByRacer {

    public static void getPoisByGeoCode(double lat, double lon, final GeoCodePoiListener listener) {
        // Each call makes a new GeoCoder with its own listener, so concurrent lookups don't share
        // callbacks.
        GeoCoder geoCoder = GeoCoder.newInstance();
        // The listener is set before the request is sent, so the reply cannot arrive with no
        // listener.
        geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                    listener.onGetFailed();
                    return;
                }
                ReverseGeoCodeResult.AddressComponent address = result.getAddressDetail();
                LocationBean bean = new LocationBean();
                bean.city = address.city;
                bean.district = address.district;
                bean.street = address.street;
                bean.streetNum = address.streetNumber;
                listener.onGetSucceed(bean, result.getPoiList());
            }
        });
        // LatLng takes latitude first, then longitude.
        geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(new LatLng(lat, lon)));
    }

    public interface GeoCodePoiListener {
        void onGetSucceed(LocationBean locationBean, List<PoiInfo> poiList);

        void onGetFailed();
    }
}
