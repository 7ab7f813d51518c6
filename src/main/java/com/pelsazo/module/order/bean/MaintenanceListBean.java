/*
 * Pairs a title and a prise string, both public and set by the constructor.
 */
package com.pelsazo.module.order.bean;

public class MaintenanceListBean {


    public String title;
    public String prise;



    public MaintenanceListBean(String title,String prise){
        this.title= title;
        this.prise= prise;

    }


}
