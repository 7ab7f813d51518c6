/*
 * Holds a user's saved addresses: error_code and msg plus a data list in which each entry has ids,
 * a contact name and number, a status, and province, city, region and address text.
 */
package com.pelsazo.module.mall.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 我的地址
 * <p/>
 * data : [{"id":"2","user_id":"55","status":"1","province":"广东","city":"广州","region":"白云区"},{"id":"1","user_id":"55","status":"1","province":"广东","city":"广州","region":"白云区"}]
 * error_code : 1
 * msg : 处理成功
 */

public class MyAddressBean implements Serializable {
    /**
     * id : 2
     * user_id : 55
     * status : 1
     * province : 广东
     * city : 广州
     * region : 白云区
     */

    public List<ListData> data;
    public String error_code;
    public String msg;

    /**
     * Serializable, unlike the address data in AddAddressBean, so an entry can be placed in an
     * Intent extra or a Bundle.
     */
    public static class ListData implements Serializable{
        public String id;
        public String user_id;
        public String username;
        public String status;
        public String mobile;
        public String province;
        public String city;
        public String region;
        public String address;
    }
}
