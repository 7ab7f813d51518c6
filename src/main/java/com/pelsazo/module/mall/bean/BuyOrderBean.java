/*
 * Holds the reply to an order submission: error_code, msg, and a data object whose single field is
 * the new order_id string.
 */
package com.pelsazo.module.mall.bean;

import java.io.Serializable;

/**
 * 提交订单接口添加编辑收货地址
 * <p/>
 * data : {"order_id":"304123435566626"}
 * error_code : 1
 * msg : 处理成功
 */

public class BuyOrderBean implements Serializable {


    public ListData data;
    public String error_code;
    public String msg;

    public static class ListData {


        /**
         * order_id : 304123435566626
         */

        public String order_id;


    }
}
