/*
 * Holds a login response: an error code and message plus a Data record of the account's fields,
 * all as strings. Data is an inner, non-static class, so each instance needs an enclosing
 * LoginBean.
 */
package com.pelsazo.module.login.bean;

public class LoginBean {
    public String error_code;
    public String msg;
    public Data data;

    public class Data {
        public String uid;
        public String status;
        public String username;
        public String sex;
        public String expire;
        public String mobile;
        public String passwd;
        public String user_type;
        public String regdate;
        public String recruit_add;
        public String tractor;
        public String dl_type;
        public String avatar;
        public String invitation;
        public String p_uid;

    }
}
