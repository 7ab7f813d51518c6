/*
 * Holds a brand list response: error_code and msg strings plus a data list of brands. Each brand
 * has an id, a name, a logo address, a registration value and a status.
 */
package com.pelsazo.module.mall.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 商城品牌列表
 * <p/>
 * data : [{"id":13,"info_id":"24","brand_name":"测试的缩放八","brand_logo":"http://localhost/esay_rent_buy/data/upload/img/20160531/11194374163772.jpg","brand_regdate":"1464681615","brand_status":"1"}]
 * error_code : 1
 * msg : 处理成功
 */

public class MallBrandsListBean implements Serializable {
    public String error_code;
    /**
     * id : 13
     * info_id : 24
     * brand_name : 测试的缩放八
     * brand_logo : http://localhost/esay_rent_buy/data/upload/img/20160531/11194374163772.jpg
     * brand_regdate : 1464681615
     * brand_status : 1
     */

    public List<ListData> data;
    public String msg;

    public static class ListData {
        /**
         * The only int field; it stays 0 when the entry carries no id, while every other field
         * stays null.
         */
        public int id;
        public String info_id;
        public String brand_name;
        public String brand_logo;
        public String brand_regdate;
        public String brand_status;
    }
}
