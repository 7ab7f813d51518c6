/*
 * Holds a product search response that has two lists side by side: brand matches in brand
 * (ListData) and product matches in shop (SeoData). status, error_code and msg sit next to them.
 * Numeric fields are strings, except the int id in each element class.
 */
package com.pelsazo.module.mall.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 商城 商品搜索
 * <p/>
 * brand : [{"id":14,"info_id":"26","brand_name":"测试的缩放八十二","brand_logo":"http://localhost/esay_rent_buy/data/upload/img/20160601/11194493889164.jpg","brand_regdate":"1464776461","brand_status":"1"},{"id":13,"info_id":"24","brand_name":"测试的缩放八","brand_logo":"http://localhost/esay_rent_buy/data/upload/img/20160531/11194374163772.jpg","brand_regdate":"1464681615","brand_status":"1"}]
 * shop : [{"id":27,"info_id":"1","brand_id":"13","shop_logo":"http://localhost/data/upload/img/20160601/11131573696047.jpg","shop_price":"1500.0000","shop_money":"1688.0000","city_id":"北京","shop_name":"子不苦","shop_status":"1","shop_sala":"0","up_time":"1463645071"}]
 * status : 1
 * error_code : 1
 * msg : 处理成功
 */

public class MallSreachSeoBean implements Serializable {
    /**
     * A separate status string kept next to error_code; both are compared as text.
     */
    public String status;
    public String error_code;
    public String msg;
    /**
     * id : 14
     * info_id : 26
     * brand_name : 测试的缩放八十二
     * brand_logo : http://localhost/esay_rent_buy/data/upload/img/20160601/11194493889164.jpg
     * brand_regdate : 1464776461
     * brand_status : 1
     */

    public List<ListData> brand;
    /**
     * id : 27
     * info_id : 1
     * brand_id : 13
     * shop_logo : http://localhost/data/upload/img/20160601/11131573696047.jpg
     * shop_price : 1500.0000
     * shop_money : 1688.0000
     * city_id : 北京
     * shop_name : 子不苦
     * shop_status : 1
     * shop_sala : 0
     * up_time : 1463645071
     */

    public List<SeoData> shop;

    /**
     * Has the same fields as MallBrandsListBean.ListData but is a distinct class, so instances
     * cannot be passed where the other type is expected.
     */
    public static class ListData {
        public int id;
        public String info_id;
        public String brand_name;
        public String brand_logo;
        public String brand_regdate;
        public String brand_status;
    }

    /**
     * One product match; shop_price and shop_money are decimal strings with four places in the
     * sample, so "1500.0000" parsed with Float.parseFloat gives 1500.0.
     */
    public static class SeoData {
        /**
         * int here, while SreachBrandBean.ShopData keeps id as a String; code moving ids between
         * the two must convert.
         */
        public int id;
        public String info_id;
        public String brand_id;
        public String shop_logo;
        public String shop_price;
        public String shop_money;
        public String city_id;
        /**
         * Not in the sample; it stays null when the response leaves it out.
         */
        public String shop_info;
        public String shop_name;
        public String shop_status;
        public String shop_sala;
        public String up_time;
    }
}
