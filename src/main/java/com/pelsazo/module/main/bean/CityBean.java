package com.pelsazo.module.main.bean;

/**
 * 说明:选过的城市，存于本地数据库(CityDBhelp)
 */
public class CityBean {
    public int id;
    /** 城市名，不带"市"，如"北京" */
    public String cityname;

    public String getCityname() {
        return cityname;
    }
}
