/*
 * Holds the full detail of one product. The data path runs from data to shop.info for the product
 * fields, to shop.details for label and value pairs, to comment for user reviews, and to protect
 * for guarantee text and logos. Info, Shop and Data set serialVersionUID to 1L, so their Java
 * serialization stays compatible after compatible field changes. Comment, Protect and Details have
 * no fixed UID, so theirs is computed from the class.
 */
package com.pelsazo.module.mall.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 商品详情
 *
 *
 */
public class ShopDetailMallBean implements Serializable {

    /**
     * error_code : -1
     * msg : *
     */

    public Data data;
    public String error_code;
    public String msg;

    /**
     * One user comment with text, date value, username and avatar address.
     */
    public static class Comment implements Serializable {
        /**
         * content : 评点
         * regdate : 1465094380
         * avatar : http://localhost/esay_rent_buy/data/upload/img/20160531/11010580708608.jpg
         */

        public String content;
        public String regdate;
        public String username;
        public String avatar;
    }

    public static class Protect implements Serializable {
        /**
         * center : 1
         */

        public String center;
        /**
         * Null when absent; not created empty, unlike the lists in Info.
         */
        public ArrayList<String> logo;
    }

    /**
     * A label and value pair; type holds the label and name holds the value.
     */
    public static class Details implements Serializable {
        /**
         * type : 最大起重量
         * name : 3.5吨
         */

        public String name;
        public String type;
    }

    /**
     * Product fields shown on the detail page, all kept as strings.
     */
    public static class Info implements Serializable {
        private static final long serialVersionUID = 1L;
        /**
         * store_photo : http://localhost/esay_rent_buy/data/upload/img/20160531/11011416119008.jpg
         * count : 4
         * shop_tel : 15890
         * shop_name : 子不苦
         * shop_num : 15
         * shop_date : 2016
         * shop_front : 0
         * shop_imgs : ["1"]
         * shop_shop : 2
         * shop_type : 2
         * info_id : 1
         * brand_id : 13
         * shop_status : 1
         * city_id : 北京
         * up_time : 1463645071
         * shop_logo : http://localhost/data/upload/img/20160601/11131573696047.jpg
         * shop_money : 1688.0000
         * shop_price : 1500.0000
         * id : 27
         * shop_sala : 0
         */

        public String store_photo;
        public String count;
        public String shop_tel;
        public String shop_name;
        public String store_name;
        public String shop_num;
        public String shop_date;
        public String shop_front;

        /**
         * Both image lists start empty, so they stay non-null unless a parser replaces them with
         * null.
         */
        public ArrayList<String> shop_img = new ArrayList<>();
        public ArrayList<String> shop_imgs= new ArrayList<>();

        public String shop_shop;
        public String shop_type;
        public String info_id;
        public String brand_id;
        public String shop_status;
        public String city_id;
        public String up_time;
        public String shop_logo;
        public String shop_money;
        public String shop_price;
        public String id;
        public String shop_sala;

    }

    /**
     * Combines the product's Info with its list of Details.
     */
    public static class Shop implements Serializable {
        private static final long serialVersionUID = 1L;

        public ArrayList<Details> details;
        public Info info;
    }

    /**
     * Top-level payload; each of its three parts may be null when the response leaves it out.
     */
    public static class Data implements Serializable{
        private static final long serialVersionUID = 1L;

        public Protect protect;
        public ArrayList<Comment> comment;
        public Shop shop;
    }
}
