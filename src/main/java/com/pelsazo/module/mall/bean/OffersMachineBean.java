/*
 * Holds a machine listing response. Its data field is created with two empty lists, seo and list,
 * so a new instance can be read without null checks on data, seo or list.
 */
package com.pelsazo.module.mall.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class OffersMachineBean implements Serializable {
    public String error_code;
    public ListData data = new ListData();
    public String msg;

    public static class ListData implements Serializable {
        public ArrayList<OffersMachineSeoBean> seo = new ArrayList<>();
        public ArrayList<OffersMachineListBean> list = new ArrayList<>();
    }
}
