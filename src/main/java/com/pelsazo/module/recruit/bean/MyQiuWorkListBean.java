/*
 * Gson target for the job-seeker list response: error_code and msg, then data with the page's
 * entries and a total count. Every value, including numbers such as age and total, is kept as a
 * String. Callers therefore compare text, as in "1".equals(sex).
 */
package com.pelsazo.module.recruit.bean;

import java.util.List;

/**
 * 说明:求职信息列表
 */
public class MyQiuWorkListBean {
    public String error_code;
    public String msg;
    public ListData data;

    public static class ListData {
        public List<Data> list;
        /** 总条数 */
        public String total;
    }

    public static class Data {
        public String id;
        /** 分类编号，从 1 开始 */
        public String info_type;
        public String uname;
        /** 1 男, 0 女 */
        public String sex;
        /** 年龄 */
        public String age;
        /** 工作经验(年) */
        public String years;
        /** 期望月薪 */
        public String salary;
        /** 0 全职, 1 兼职 */
        public String full_time;
        public String up_time;
    }
}
