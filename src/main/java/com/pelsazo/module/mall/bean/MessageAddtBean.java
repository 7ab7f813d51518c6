/*
 * Holds the reply to posting a message: error_code, msg, and data wrapping one message record.
 */
package com.pelsazo.module.mall.bean;

import java.io.Serializable;

public class MessageAddtBean implements Serializable {

    /**
     * data : {"list":{"content":"不错的商品","regdate":"1463131240","image":"","types":"1","store_id":"1","user_id":"14","user_admin":"0"}}
     * error_code : 1
     * msg : 处理成功
     */

    public ListData data;
    public String error_code;
    public String msg;

    /**
     * Its list field holds a single record, not a collection, because List names the nested class
     * declared below.
     */
    public static class ListData {
        /**
         * content : 不错的商品
         * regdate : 1463131240
         * image :
         * types : 1
         * store_id : 1
         * user_id : 14
         * user_admin : 0
         */

        public List list;
    }

    /**
     * Inside this file, this class hides java.util.List; importing java.util.List here would clash
     * with it.
     */
    public static class List {
        public String content;
        public String regdate;
        public String image;
        public String types;
        public String store_id;
        public String user_id;
        public String user_admin;
    }
}
