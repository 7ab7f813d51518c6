/*
 * Maps a response of carousel and advertisement entries. It has an error_code and msg pair and a
 * data list of ListData records. Every value is kept as a String, so numbers, flags and dates
 * arrive as text.
 */
package com.pelsazo.module.mall.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 商城轮播和广告
 * <p/>
 * data : [{"id":"1","id_num":"2","title":"","is_status":"2","status":"1","led_stu":"2","create_date":"1463111088","introduce":"0","image":"http://localhost/esay_rent_buy/data/upload/img/20160513/11101415833653.png","click":"","addperson":"","info":""},{"id":"2","id_num":"2","title":"222","is_status":"2","status":"1","led_stu":"2","create_date":"1463111071","introduce":"0","image":"http://localhost/esay_rent_buy/data/upload/img/20160513/11103421500188.png","click":"","addperson":"","info":""}]
 * error_code : 1
 * msg : 处理成功
 */

public class AdvertBean implements Serializable {
    /**
     * Compared as text by callers; the sample pairs "1" with a success message.
     */
    public String error_code;
    /**
     * id : 1
     * id_num : 2
     * title :
     * is_status : 2
     * status : 1
     * led_stu : 2
     * create_date : 1463111088
     * introduce : 0
     * image : http://localhost/esay_rent_buy/data/upload/img/20160513/11101415833653.png
     * click :
     * addperson :
     * info :
     */

    public List<ListData> data;
    public String msg;

    /**
     * One advertisement entry; numeric-looking fields such as id or create_date must be parsed
     * before any arithmetic.
     */
    public static class ListData {
        public String id;
        public String id_num;
        public String title;
        public String is_status;
        public String status;
        public String led_stu;
        public String create_date;
        public String introduce;
        /**
         * Address of the entry's picture exactly as the server sends it.
         */
        public String image;
        public String click;
        public String addperson;
        public String info;
    }
}
