/*
 * Holds one city row: a numeric id and its name, read through getCityname.
 */
package com.pelsazo.module.main.bean;

/**
 * 说明:城市，存于本地数据库(CityDBhelp，首次用时填入全部城市)
 */
public class CityBean {
    public int id;
    /** 城市名，不带"市"，如"北京" */
    public String cityname;

    public String getCityname() {
        return cityname;
    }
}
