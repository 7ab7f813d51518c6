/*
 * Holds a brand search response. Its data field wraps a status string and two lists: brand matches
 * (ListData) and product matches (ShopData). Every nested class is Serializable, so the whole
 * response can be passed through an Intent.
 */
package com.pelsazo.module.mall.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 商城 品牌搜索
 */

public class SreachBrandBean implements Serializable {
    public DataType data;
    public String error_code;
    public String msg;

    /**
     * Holds status inside data, whereas MallSreachSeoBean keeps status at the top level.
     */
    public static class DataType implements Serializable {
        public String status;
        public ArrayList<ListData> brand;
        public ArrayList<ShopData> shop;

    }

    /**
     * Has the same fields as MallSreachSeoBean.ListData, including the int id.
     */
    public static class ListData implements Serializable {
        public int id;
        public String info_id;
        public String brand_name;
        public String brand_logo;
        public String brand_regdate;
        public String brand_status;
    }
    /**
     * Here id is a String, while MallSreachSeoBean.SeoData uses int. shop_img and shop_imgs are
     * single strings here, whereas ShopDetailMallBean.Info holds lists under those names.
     */
    public static class ShopData implements Serializable {
        public String id;
        public String info_id;
        public String brand_id;
        public String shop_logo;
        public String shop_price;
        public String shop_money;
        public String shop_type;
        public String city_id;
        public String shop_front;
        public String shop_tel;
        public String shop_name;
        public String shop_status;
        public String shop_category;
        public String shop_sala;
        public String shop_date;
        public String up_time;
        public String shop_num;
        public String shop_shop;
        public String shop_types;
        public String shop_power;
        public String shop_tonnage;
        public String shop_certification;
        public String shop_after;
        public String shop_height;
        public String shop_load;
        public String shop_weight;
        public String shop_frequency;
        public String shop_bill;
        public String shop_capacity;
        public String shop_img;
        public String shop_imgs;


    }
}
