/*
 * Mirrors a single-order reply with error_code, msg and a Data block holding the other party's
 * name, mobile and avatar, several score strings, comment, address and coordinates; info_type is
 * its only int field.
 */
package com.pelsazo.module.order.bean;

public class OrderSingleDetailsBean {

    public String error_code;
    public String msg;
    public Data data; public class Data {

        public String id;
        public String to_uid;
        public String order_num;
        public String attitude_score;
        public String evaluation_times;
        public String order_time;
        public String comment;
        public String username;
        public String longitude;
        public String be_good;
        public String voicetime;
        public String comment_type;
        public String addr;
        public String mobile;
        public String score;
        public String reput_score;
        public int info_type;
        public String latitude;
        public String tech_score;
        public String to_avatar;
    }



}
