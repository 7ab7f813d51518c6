package com.pelsazo.module.mall.bean;

import java.io.Serializable;

/**
 * 添加编辑收货地址
 * <p/>
 * error_code : 1
 * data : {"id":"1","user_id":"55","status":"1","province":"广东","city":"广州","region":"白云区"}
 * msg : 处理成功
 */

public class AddAddressBean implements Serializable {
    /**
     * Field names mirror the keys of the response shown above.
     */
    public String error_code;
    public ListData data;
    public String msg;

    /**
     * Same fields as MyAddressBean.ListData, but this class is not Serializable.
     */
    public static class ListData {
        /**
         * id : 1
         * user_id : 55
         * status : 1
         * province : 广东
         * city : 广州
         * region : 白云区
         */

        public String id;
        /**
         * username, mobile and address do not appear in the sample.
         */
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
