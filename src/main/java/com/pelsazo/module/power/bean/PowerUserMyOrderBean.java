package com.pelsazo.module.power.bean;

import java.util.List;

/**
 * The user's power repair orders, parsed by IssParse.paresPowerUserMyOrderBean. NearOrderAdapter
 * shows the ListData rows.
 */
public class PowerUserMyOrderBean {
    public String error_code;
    public String msg;
    public Data data;

    public class Data {
        public List<ListData> list;
    }

    public class ListData {
        public String brand_id;
        public String make_time;
        public String service_address;
        public String up_time;
        public int dl_status; // index into OrderType.ORDER_STATUS / ORDER_STATUS_DRIVER
    }
}
