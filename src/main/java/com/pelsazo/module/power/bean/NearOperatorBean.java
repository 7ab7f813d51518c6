package com.pelsazo.module.power.bean;

import java.util.List;

/**
 * Nearby operators, parsed by IssParse.paresNearOperatorBean. NearOperatorAdapter shows the
 * ListData rows.
 */
public class NearOperatorBean {
    public String error_code;
    public String msg;
    public Data data;

    public class Data {
        public List<ListData> list;
    }

    public class ListData {
        public String uid;
        public String username;
        public String avatar;
        public String km;
        public String brand_id; // comma-separated, NearOperatorAdapter shows the first two
        public String work_limit;
        public int star;
    }
}
