/*
 * Gson target for one recruitment post's detail: status fields and a single Data record of String
 * fields.
 */
package com.pelsazo.module.recruit.bean;

/**
 * 说明:招聘信息详情
 */
public class MyZhaoRecruitInfoBean {
    public String error_code;
    public String msg;
    public Data data;

    public static class Data {
        public String title;
        /** 联系人 */
        public String uname;
        /** 详情 */
        public String self_intro;
        public String phone;
        public String up_time;
    }
}
