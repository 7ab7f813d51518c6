package com.pelsazo.module.secondary.bean;

import java.util.List;

/**
 * Second-hand listings, parsed by IssParse.parseSecondary. SecondaryBuyListAdapter and
 * SecondarysListAdapter show the Data.lists rows.
 */
public class SecondaryBean {
    public String error_code;
    public String msg;
    public Data data;

    public class Data {
        public List<lists> list;

        public class lists {
            public String title;
            public String price;
            public String contacter;
            public String up_time;
            public String first_photo;
        }
    }
}
