/*
 * One machine listing, with every field a String. ShopMachineListAdapter reads id, shop_logo,
 * shop_name, shop_status, shop_price and shop_sala from it and leaves the remaining fields alone.
 */
package com.pelsazo.module.mall.bean;

import java.io.Serializable;

public class OffersMachineListBean implements Serializable {
    /**
     * 出售详情
     */

    public String id;
    public String info_id;
    /**
     * The adapter runs Float.parseFloat on it, so it must be a number or empty; "abc" throws.
     */
    public String shop_price;
    /**
     * "1" routes a tap to OffersGoodsDetailActivity in the adapter; any other value routes it to
     * GoodsDetailActivity.
     */
    public String shop_sala;
    public String brand_id;
    public String shop_frequency;
    public String shop_types;
    public String shop_logo;
    public String shop_name;
    public String shop_status;
    public String city_id;
    public String up_time;
    public String shop_money;
    public String shop_front;
    public String shop_shop;
    public String shop_bill;
    public String shop_num;
    public String shop_load;
    public String shop_capacity;
    public String shop_category;
    public String shop_type;
    public String shop_after;
    public String shop_certification;
    public String shop_power;
    public String shop_height;
    public String shop_tonnage;
    public String shop_date;
    public String shop_weight;
    public String shop_tel;


}
