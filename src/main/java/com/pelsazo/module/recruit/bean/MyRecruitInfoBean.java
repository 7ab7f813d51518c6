/*
 * Gson target for the detail response of one job-seeker post, holding status fields and a single
 * Data record. Every field is a String, so coded or numeric values such as years, sex and
 * full_time are compared or parsed as text by whoever reads them.
 */
package com.pelsazo.module.recruit.bean;

/**
 * 说明:求职信息详情
 */
public class MyRecruitInfoBean {
    public String error_code;
    public String msg;
    public Data data;

    public static class Data {
        /** 分类编号，从 1 开始 */
        public String info_type;
        public String up_time;
        /** 1 男, 0 女 */
        public String sex;
        public String uname;
        public String age;
        /** 工作经验(年) */
        public String years;
        public String phone;
        public String addr;
        public String salary;
        /** 0 全职, 1 兼职 */
        public String full_time;
        public String self_intro;
        /** 擅长维修: 分类编号(从 1 开始)，逗号分隔 */
        public String be_good;
    }
}
