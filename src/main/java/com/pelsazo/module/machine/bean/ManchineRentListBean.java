/*
 * Gson target for the machine list reply: data wraps one page of rows plus a total count. Every
 * field is a String exactly as the server sends it, so a reader must parse numeric values such as
 * total itself.
 */
package com.pelsazo.module.machine.bean;

import java.util.ArrayList;

/**
 * 说明:机械出租/求租、二手出售/求购列表
 */
public class ManchineRentListBean {
    public ListData data;

    public static class ListData {
        /**
         * Stays null when the reply has no list key, because Gson leaves missing fields unset.
         */
        public ArrayList<Data> list;
        /** 总条数 */
        public String total;
    }

    public static class Data {
        public String id;
        /** 分类编号，从 1 开始 */
        public String info_type;
        public String title;
        public String first_photo;
        public String up_time;
        /** 地区(列表显示用) */
        public String citys;
        public String addr_province;
        public String addr_city;
        public String addr_region;
        /** 租金(列表显示用，含单位) */
        public String prices;
        public String price;
        /** 二手价格: 1 面议 */
        public String device_status;
        /** 出租状态: 0 待租, 其他 忙碌 */
        public String leave_status;
        public String contacter;
        /** 求租工期(列表显示用) */
        public String deadlines;
        public String tonnage;
        /** 使用年限(序号) */
        public String year;
        public String month;
    }
}
