/*
 * Mirrors the reply for one order's details: error_code and msg beside a Data block of order
 * fields such as status, service type, times, prices, coordinates, payment channel and comment.
 * Every Data field is a String except from_uid, an int, and parts, a list of part.
 */
package com.pelsazo.module.order.bean;

import java.util.List;

public class MyOrderDetailsBean {

        public String error_code;

        public String msg;

        public Data data;

        public class Data {
            public String order_status;

            public String service_type;

            public String city_id;

            public String plan;

            public String end_time;

            public String longitude;

            public String from_mobile;

            public String id;

            public String invoice;

            public String coupon;

            public List<part> parts;

            /**
             * part declares no fields, so each entry in parts carries no values of its own.
             */
            public class part {
            }

            public String to_uid;

            public String voicetime;

            public String comment_type;

            public String hour_cost;

            public String price;

            public String order_time;

            public String over_time;

            public String addr;

            public String real_price;

            public String order_num;

            public String order_type;

            public String start_time;

            public String comment;

            public String latitude;

            public String agreement_time;

            public int from_uid;

            public String pay_channel;

            public String hours;

        }



}
