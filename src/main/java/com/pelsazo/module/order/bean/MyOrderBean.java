/*
 * Mirrors an order-list reply: error_code, msg and a Data block with a total and a list of order
 * rows, whose from_uid is an int while every other field is a String.
 */
package com.pelsazo.module.order.bean;

import java.util.List;

public class MyOrderBean {

    public String error_code;

    public String msg;

    public Data data; public class Data {


        public String total;
        public List<listdata> list; public class listdata {
        public String id;

        public int from_uid;

        public String to_uid;

        public String order_num;

        public String order_status;

        public String order_time;

        public String agreement_time;

        public String service_type;

        public String addr; }
    }





}
