/*
 * Holds a list of mall categories with error_code and msg. Each ListData has an int id, a name, a
 * status, a date value and an admin id. It also has two optional int fields that only the last
 * sample entry carries.
 */
package com.pelsazo.module.mall.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 商城类型列表
 * <p/>
 * data : [{"id":10,"type_name":"是南方南方","type_status":"1","dateline":"1463384315","admin_id":"14"},{"id":9,"type_name":"发动机","type_status":"1","dateline":"1463379375","admin_id":"14"},{"id":8,"type_name":"发动机","type_status":"1","dateline":"1463379344","admin_id":"14"},{"id":7,"type_name":"发动机","type_status":"1","dateline":"1463375582","admin_id":"14"},{"id":5,"type_name":"车位","type_status":"1","dateline":"1463405476","admin_id":"0"},{"id":4,"type_name":"性性","type_status":"1","dateline":"1461558891","admin_id":"1","leasePic":"1","leasePicUnusable":"-1"}]
 * error_code : 1
 * msg : 处理成功
 */

public class MallTypeListBean implements Serializable{
    public String error_code;
    /**
     * id : 10
     * type_name : 是南方南方
     * type_status : 1
     * dateline : 1463384315
     * admin_id : 14
     */

    public List<ListData> data;
    public String msg;

    public static class ListData {
        /**
         * int, so it is 0 when absent.
         */
        public int id;
        public String type_name;
        public String type_status;
        public String dateline;
        public String admin_id;
        /**
         * Present only on some entries; when a response omits it, it stays 0. The sample gives "1"
         * here and "-1" for leasePicUnusable.
         */
        public int leasePic;
        public int leasePicUnusable;
    }
}
