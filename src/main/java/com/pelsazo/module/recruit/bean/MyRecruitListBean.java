/*
 * Gson target for the recruitment list response. It holds status fields, and data with one page of
 * posts plus the total count as text; each post carries title, contact, phone and time.
 */
package com.pelsazo.module.recruit.bean;

import java.util.List;

/**
 * 说明:招聘信息列表
 */
public class MyRecruitListBean {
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
        public String title;
        /** 联系人 */
        public String uname;
        public String phone;
        public String up_time;
    }
}
