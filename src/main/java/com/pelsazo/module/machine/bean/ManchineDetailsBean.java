package com.pelsazo.module.machine.bean;

import java.util.List;

/**
 * 说明:机械出租/求租、二手出售/求购详情
 */
public class ManchineDetailsBean {
    public Data data;

    public static class Data {
        public String title;
        /** 发布时间 */
        public String dateline;
        public String device_model;
        public String addr_province;
        public String addr_city;
        public String addr_region;
        public String buy_time;
        public String price;
        /** 租金单位: 0 面议, 1 元/月, 2 元/天, 3 元/台班, 4 元/小时 */
        public String hour;
        /** 出租状态: 0 待租, 其他 忙碌 */
        public String leave_status;
        /** 租赁结束时间 */
        public String out_time;
        /** 出租详情 */
        public String infomation;
        /** 二手详情 */
        public String device_info;
        public String contacter;
        public String phone;
        public List<String> images;
        /** 求租工期及单位: 0 月, 1 天, 2 台班, 3 小时 */
        public String deadline;
        public String time_limit;
        /** 求租台数 */
        public String leave_num;
        /** 付款方式: 0 现款, 1 工期结束付款, 2 协商付款 */
        public String approach_status;
        /** 二手价格: 0 有价, 1 面议 */
        public String device_status;
        /** 二手数量 */
        public String number;
        public String tonnage;
        public String year;
        public String month;
        /** 电话: 0 直接查看, 其他 需付联盟币 */
        public String phone_status;
        /** 用户联盟币余额 */
        public String alliance;
    }
}
