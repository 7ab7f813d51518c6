/*
 * Stand-in for the Baidu map SDK's GeoCoder (not served by any registry). Baidu's service cannot
 * be reached, so reverse geocoding answers from a small table of city centres: the nearest centre
 * within 50 km gives province, city and district (no street, no places); farther points give
 * RESULT_NOT_FOUND. The answer comes later on the main thread, as Baidu's does.
 */
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

/**
 * Reverse geocoding here picks the centre nearest by haversine distance on a 6371 km sphere,
 * starting from a 50 km bound; on a tie the later-listed centre wins, because the comparison uses
 * <=. The Beijing fix 39.9042, 116.4074 lies about 1.2 km from the first centre, so it is answered
 * as 北京市, 北京市, 东城区. The listener is read when reverseGeoCode is called, so one set afterwards is
 * not the one answered.
 */
public class GeoCoder {

    /** province, city, district of the centre, latitude, longitude */
    private static final Object[][] CENTRES = {
            {"北京市", "北京市", "东城区", 39.915, 116.404},
            {"天津市", "天津市", "和平区", 39.125, 117.190},
            {"上海市", "上海市", "黄浦区", 31.230, 121.474},
            {"重庆市", "重庆市", "渝中区", 29.563, 106.551},
            {"河北省", "石家庄市", "长安区", 38.042, 114.515},
            {"山西省", "太原市", "迎泽区", 37.870, 112.549},
            {"内蒙古自治区", "呼和浩特市", "新城区", 40.842, 111.749},
            {"辽宁省", "沈阳市", "沈河区", 41.797, 123.429},
            {"辽宁省", "大连市", "中山区", 38.914, 121.615},
            {"吉林省", "长春市", "朝阳区", 43.817, 125.324},
            {"黑龙江省", "哈尔滨市", "南岗区", 45.757, 126.642},
            {"江苏省", "南京市", "玄武区", 32.060, 118.797},
            {"江苏省", "苏州市", "姑苏区", 31.299, 120.585},
            {"浙江省", "杭州市", "上城区", 30.274, 120.155},
            {"浙江省", "宁波市", "海曙区", 29.868, 121.544},
            {"安徽省", "合肥市", "庐阳区", 31.821, 117.227},
            {"福建省", "福州市", "鼓楼区", 26.075, 119.296},
            {"福建省", "厦门市", "思明区", 24.480, 118.089},
            {"江西省", "南昌市", "东湖区", 28.683, 115.858},
            {"山东省", "济南市", "历下区", 36.651, 117.120},
            {"山东省", "青岛市", "市南区", 36.067, 120.383},
            {"河南省", "郑州市", "金水区", 34.747, 113.625},
            {"湖北省", "武汉市", "江岸区", 30.593, 114.305},
            {"湖南省", "长沙市", "芙蓉区", 28.228, 112.939},
            {"广东省", "广州市", "越秀区", 23.129, 113.264},
            {"广东省", "深圳市", "福田区", 22.543, 114.058},
            {"广西壮族自治区", "南宁市", "青秀区", 22.817, 108.366},
            {"海南省", "海口市", "龙华区", 20.044, 110.199},
            {"四川省", "成都市", "锦江区", 30.572, 104.066},
            {"贵州省", "贵阳市", "南明区", 26.647, 106.630},
            {"云南省", "昆明市", "五华区", 25.038, 102.718},
            {"西藏自治区", "拉萨市", "城关区", 29.645, 91.140},
            {"陕西省", "西安市", "新城区", 34.341, 108.940},
            {"甘肃省", "兰州市", "城关区", 36.061, 103.834},
            {"青海省", "西宁市", "城中区", 36.617, 101.778},
            {"宁夏回族自治区", "银川市", "兴庆区", 38.487, 106.231},
            {"新疆维吾尔自治区", "乌鲁木齐市", "天山区", 43.825, 87.617},
    };
    private static final double MAX_KM = 50;

    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        final ReverseGeoCodeResult result = new ReverseGeoCodeResult();
        Object[] nearest = null;
        double best = MAX_KM;
        for (Object[] c : CENTRES) {
            double km = distanceKm(option.location, (Double) c[3], (Double) c[4]);
            if (km <= best) {
                best = km;
                nearest = c;
            }
        }
        if (nearest == null) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            result.getAddressDetail().province = (String) nearest[0];
            result.getAddressDetail().city = (String) nearest[1];
            result.getAddressDetail().district = (String) nearest[2];
        }
        final OnGetGeoCoderResultListener l = listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (l != null) {
                    l.onGetReverseGeoCodeResult(result);
                }
            }
        });
        return true;
    }

    private static double distanceKm(LatLng p, double lat, double lng) {
        double dLat = Math.toRadians(lat - p.latitude);
        double dLng = Math.toRadians(lng - p.longitude);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(p.latitude))
                * Math.cos(Math.toRadians(lat)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
