/*
 * Holds the operator-info reply: the error_code and msg envelope, plus a Data block with the
 * operator's profile and rating list.
 */
package com.pelsazo.module.power.bean;

import java.util.List;

/**
 * Operator details, parsed by IssParse.paresOperatorInfoBean. OperatorInfoRateAdapter shows the
 * Rated rows.
 */
public class OperatorInfoBean {
    public String error_code;
    public String msg;
    public Data data;

    public class Data {
        public String uid;
        public String username;
        public String avatar;
        public String brand_id; // comma-separated
        public String work_limit;
        public int star;
        /**
         * One Rated entry per review, holding the reviewer's name, the time, the text and the
         * avatar.
         */
        public List<Rated> list;
    }

    public class Rated {
        public String username;
        public String assess_time;
        public String assess_content;
        public String avatar;
    }
}
