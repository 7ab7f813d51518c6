package com.pelsazo.module.mall.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 广告图广告
 *<p>data : [{"id":"1","id_num":"0","image":"http://localhost/esay_rent_buy/data/upload/img/20160528/11175057894998.JPG"},{"id":"2","id_num":"0","image":"http://localhost/esay_rent_buy/data/upload/img/20160528/11210309574149.png"},{"id":"3","id_num":"0","image":"http://localhost/esay_rent_buy/data/upload/img/20160527/11183057087750.JPG"}]
 *<p>error_code : 1
 *<p>msg : 成功
 */

public class WelcomeBean implements Serializable{
    /**
     * Within this file, List means the nested class below, not java.util.List.
     */
    public String error_code;
    /**
     * id : 1
     * id_num : 0
     * image : http://localhost/esay_rent_buy/data/upload/img/20160528/11175057894998.JPG
     */

    public ArrayList<List> data;
    public String msg;

    /**
     * data holds one of these per ad entry of the sample's array.
     */
    public static class List implements Serializable {
        public String id_num;
        public String image;
    }
}
