/*
 * Holds a chat room message list response. error_code and msg sit beside a data object with the
 * store, an avatar, and a list of MessageBean records. Because MessageBean also maps to database
 * columns, each parsed message can be saved locally as it is.
 */
package com.pelsazo.module.mall.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 聊天室信息列表
 * <p/>
 * data : {"1":{"id":"4","content":"不错的商品","regdate":"1463131231","image":"","types":"1","store_id":"1","user_id":"14","user_admin":"0"},"2":{"id":"3","content":"不错的商品","regdate":"1463131231","image":"","types":"1","store_id":"1","user_id":"14","user_admin":"0"},"3":{"id":"2","content":"不错的商品","regdate":"1463131230","image":"","types":"1","store_id":"1","user_id":"14","user_admin":"0"},"4":{"id":"1","content":"不错的商品","regdate":"1463130499","image":"","types":"1","store_id":"1","user_id":"14","user_admin":"0"}}
 * error_code : 1
 * msg : 处理成功
 */

public class MessageParseBean implements Serializable {
    public String error_code;
    /**
     * {"1":{"id":"4","content":"不错的商品","regdate":"1463131231","image":"","types":"1","store_id":"1","user_id":"14","user_admin":"0"},"2":{"id":"3","content":"不错的商品","regdate":"1463131231","image":"","types":"1","store_id":"1","user_id":"14","user_admin":"0"},"3":{"id":"2","content":"不错的商品","regdate":"1463131230","image":"","types":"1","store_id":"1","user_id":"14","user_admin":"0"},"4":{"id":"1","content":"不错的商品","regdate":"1463130499","image":"","types":"1","store_id":"1","user_id":"14","user_admin":"0"}}
     */

    public ListData data;
    public String msg;

    public static class ListData {
        /**
         * Store and avatar values sent once for the whole list, rather than per message.
         */
        public String store;
        public String avatar;
        /**
         * Elements are MessageBean, the same type that beanToValues turns into a database row.
         */
        public ArrayList<MessageBean> list;
    }
}
