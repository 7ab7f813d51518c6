package com.pelsazo.module.mall.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 采购
 * <p/>
 * brand : [{"id":"30","info_id":"36","brand_weight":"12","brand_logo":"http://localhost/esay_rent_buy/data/upload/img/20160608/11230338498742.png","brand_money":"600","brand_name":"装载逆天工程车","info_id":"36","ge":"颗","brand_status":"1","brand_time":"1465395000"},{"id":"35","info_id":"16","brand_weight":"10","brand_logo":"http://localhost/esay_rent_buy/data/upload/img/20160530/11195486525925.png","brand_money":"30000","brand_name":"装载逆天的","info_id":"16","ge":"颗","brand_status":"1","brand_time":"1463983079"},{"id":"36","info_id":"","brand_weight":"10","brand_logo":"http://localhost/esay_rent_buy/data/upload/img/20160604/11110422538555.png","brand_money":"2222","brand_name":"测试六月","info_id":"","ge":"斤","brand_status":"1","brand_time":"1465009897"}]
 * status : 1
 * error_code : 1
 * msg : 处理成功
 */

public class MyBuyOrderBean implements Serializable {
    /**
     * brand, status, error_code and msg all sit at the top level of the response.
     */
    public String status;
    public String error_code;
    public String msg;
    /**
     * id : 30
     * info_id : 36
     * brand_weight : 12
     * brand_logo : http://localhost/esay_rent_buy/data/upload/img/20160608/11230338498742.png
     * brand_money : 600
     * brand_name : 装载逆天工程车
     * brand_status : 1
     * brand_time : 1465395000
     */

    public List<ListData> brand;


    /**
     * ListData is an inner, non-static class. Each instance holds a reference to an enclosing
     * MyBuyOrderBean.
     */
    public class ListData implements Serializable {
        public String id;
        public String info_id;
        public String brand_weight;
        public String brand_logo;
        public String brand_money;
        public String brand_name;
        /**
         * The sample also sends ge and a second info_id, which have no field here.
         */
        public String brand_status;
        public String brand_time;
    }
}
