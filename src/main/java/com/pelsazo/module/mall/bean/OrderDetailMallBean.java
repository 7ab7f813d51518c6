/*
 * Holds the detail of one mall order: error_code and msg plus a SeoData record. That record holds
 * order values (number, price, status and times), product values (name, logo, price, quantity) and
 * the delivery contact and address. Every field is a String.
 */
package com.pelsazo.module.mall.bean;

import java.io.Serializable;

/**
 * 商城：订单详情
 *
 */
public class OrderDetailMallBean implements Serializable {

    /**
     * data : {"shop_tonnage":"3.5","shop_num":"15","order_price":"1688.0000","order_num":"160613182806016","order_closetime":"0","order_paytime":"1465813688","shop_logo":"http://localhost/data/upload/img/20160601/11131573696047.jpg","order_time":"1465813686","shop_sala":"0","id":"1","info_id":"1","brand_id":"14","order_status":"1","user_id":"55","shop_id":"27","shop_price":"1500.0000","order_offtime":"","price_status":"1","shop_name":"子不苦","city":"广州","province":"广东","region":"白云区"}
     * error_code : 1
     * msg : 处理成功
     */

    public SeoData data;
    public String error_code;
    public String msg;

    /**
     * Flat record that mixes order, product and address values in one object.
     */
    public static class SeoData {
        /**
         * shop_tonnage : 3.5
         * shop_num : 15
         * order_price : 1688.0000
         * order_num : 160613182806016
         * order_closetime : 0
         * order_paytime : 1465813688
         * shop_logo : http://localhost/data/upload/img/20160601/11131573696047.jpg
         * order_time : 1465813686
         * shop_sala : 0
         * id : 1
         * info_id : 1
         * brand_id : 14
         * order_status : 1
         * user_id : 55
         * shop_id : 27
         * shop_price : 1500.0000
         * order_offtime :
         * price_status : 1
         * shop_name : 子不苦
         * city : 广州
         * province : 广东
         * region : 白云区
         */

        public String shop_tonnage;
        public String shop_num;
        /**
         * Decimal text such as "1688.0000"; parsing is left to callers.
         */
        public String order_price;
        /**
         * Not in the sample; it stays null when omitted.
         */
        public String store_tel;
        /**
         * Kept as text because a 15-digit number such as 160613182806016 is larger than int's
         * maximum of 2147483647.
         */
        public String order_num;
        public String order_closetime;
        public String order_paytime;
        public String shop_logo;
        public String order_time;
        public String shop_sala;
        public String id;
        public String info_id;
        public String brand_id;
        public String order_status;
        public String user_id;
        public String shop_id;
        public String shop_price;
        /**
         * The sample sends an empty string here, not a number, so callers must check it before
         * parsing.
         */
        public String order_offtime;
        //是否强制申请退款
        public String price_status;
        /**
         * These contact fields, along with username and mobile, are absent from the sample and
         * stay null unless the server sends them.
         */
        public String address;
        public String shop_name;
        public String city;
        public String province;
        public String username;
        public String region;
        public String mobile;
    }
}
