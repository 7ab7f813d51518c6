/*
 * Holds one page of mall orders. The server reply has error_code and msg strings next to a Data
 * object. Data carries total as text and list, an ArrayList of SeoData summaries. Each summary
 * keeps only list-level values: order number, price, status, time, quantity, tonnage, product name
 * and logo, and the ids linking it to a shop, brand and user. The delivery address and contact
 * values are left out; those appear only in OrderDetailMallBean.SeoData. Every value arrives as a
 * String and is compared or parsed by the caller.
 */
package com.pelsazo.module.mall.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 商城：订单列表
 *
 */
public class OrderListMallBean implements Serializable{

    /**
     * data : {"total":"5","list":[{"shop_num":"1","order_price":"134","order_num":"16023650956790","shop_logo":"http://localhost/esay_rent_buy/data/upload/img/20160602/11184329498853.jpg","order_status":"1","id":"1","info_id":"30","brand_id":"1","shop_tonnage":"34","shop_id":"27","order_time":"1465867805","shop_name":"子不苦","user_id":"55"},{"shop_num":"1","order_price":"134","order_num":"16022351127744","shop_logo":"http://localhost/esay_rent_buy/data/upload/img/20160602/11184329498853.jpg","order_status":"1","id":"1","info_id":"30","brand_id":"1","shop_tonnage":"34","shop_id":"27","order_time":"1465867802","shop_name":"子不苦","user_id":"55"},{"shop_num":"1","order_price":"134","order_num":"16022323663324","shop_logo":"http://localhost/esay_rent_buy/data/upload/img/20160602/11184329498853.jpg","order_status":"1","id":"1","info_id":"30","brand_id":"1","shop_tonnage":"34","shop_id":"27","order_time":"1465867765","shop_name":"子不苦","user_id":"55"},{"shop_num":"1","order_price":"134","order_num":"16022323660764","shop_logo":"http://localhost/esay_rent_buy/data/upload/img/20160602/11184329498853.jpg","order_status":"1","id":"1","info_id":"30","brand_id":"1","shop_tonnage":"34","shop_id":"27","order_time":"1465867763","shop_name":"子不苦","user_id":"55"},{"shop_num":"1","order_price":"134","order_num":"16022323656351","shop_logo":"http://localhost/esay_rent_buy/data/upload/img/20160602/11184329498853.jpg","order_status":"1","id":"1","info_id":"30","brand_id":"1","shop_tonnage":"34","shop_id":"27","order_time":"1465867763","shop_name":"子不苦","user_id":"55"}]}
     * error_code : -1
     * msg : 处理成功
     */

    public Data data;

    /**
     * Compared as text; the sample shows "-1" alongside a success msg, so msg alone does not
     * reveal the outcome.
     */
    public String error_code;

    /**
     * Message text shown with the result; callers should not rely on it to decide whether the call
     * succeeded.
     */
    public String msg;

    /**
     * Page wrapper; a missing data object leaves this field null, so check it before reading list
     * or total.
     */
    public static class Data {
        /**
         * total : 5
         * list : [{"shop_num":"1","order_price":"134","order_num":"16023650956790","shop_logo":"http://localhost/esay_rent_buy/data/upload/img/20160602/11184329498853.jpg","order_status":"1","id":"1","info_id":"30","brand_id":"1","shop_tonnage":"34","shop_id":"27","order_time":"1465867805","shop_name":"子不苦","user_id":"55"},{"shop_num":"1","order_price":"134","order_num":"16022351127744","shop_logo":"http://localhost/esay_rent_buy/data/upload/img/20160602/11184329498853.jpg","order_status":"1","id":"1","info_id":"30","brand_id":"1","shop_tonnage":"34","shop_id":"27","order_time":"1465867802","shop_name":"子不苦","user_id":"55"},{"shop_num":"1","order_price":"134","order_num":"16022323663324","shop_logo":"http://localhost/esay_rent_buy/data/upload/img/20160602/11184329498853.jpg","order_status":"1","id":"1","info_id":"30","brand_id":"1","shop_tonnage":"34","shop_id":"27","order_time":"1465867765","shop_name":"子不苦","user_id":"55"},{"shop_num":"1","order_price":"134","order_num":"16022323660764","shop_logo":"http://localhost/esay_rent_buy/data/upload/img/20160602/11184329498853.jpg","order_status":"1","id":"1","info_id":"30","brand_id":"1","shop_tonnage":"34","shop_id":"27","order_time":"1465867763","shop_name":"子不苦","user_id":"55"},{"shop_num":"1","order_price":"134","order_num":"16022323656351","shop_logo":"http://localhost/esay_rent_buy/data/upload/img/20160602/11184329498853.jpg","order_status":"1","id":"1","info_id":"30","brand_id":"1","shop_tonnage":"34","shop_id":"27","order_time":"1465867763","shop_name":"子不苦","user_id":"55"}]
         */

        public String total;

        /**
         * May be null when absent; an empty page can arrive as an empty list instead.
         */
        public ArrayList<SeoData> list;

    }

    /**
     * One order row, with a subset of OrderDetailMallBean.SeoData under the same field names, so
     * values such as order_num or shop_id can be copied across by name. order_num is 14 digits in
     * the sample, for example 16023650956790, which is larger than int's maximum of 2147483647, so
     * it stays text. In the sample, id repeats as "1" on every row while order_num differs, so
     * only order_num tells the rows apart.
     */
    public static class SeoData {

            /**
         * shop_num : 1
             */
            public String shop_num;
            /**
             * order_price : 134
             */
            public String order_price;
            /**
             * order_num : 16023650956790
             */

            public String order_num;
            /**
             * shop_logo : http://localhost/esay_rent_buy/data/upload/img/20160602/11184329498853.jpg
             */

            public String shop_logo;
            /**
             * order_status : 1
             */

            public String order_status;
            /**
             * id : 1
             */

            public String id;
            /**
             * info_id : 30
             */

            public String info_id;
            /**
             * brand_id : 1
             */

            public String brand_id;
            /**
             * shop_tonnage : 34
             */

            public String shop_tonnage;
            /**
             * shop_id : 27
             */

            public String shop_id;
            /**
             * order_time : 1465867805
             */

            public String order_time;
            /**
             * shop_name : 子不苦
             */

            public String shop_name;
            /**
             * user_id : 55
             */

            public String user_id;

    }
}
