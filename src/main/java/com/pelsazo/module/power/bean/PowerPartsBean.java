/*
 * All three fields are strings, so Gson writes them as JSON strings.
 */
package com.pelsazo.module.power.bean;

/**
 * 说明:配件（名称、单价、数量）
 */
public class PowerPartsBean {
    public String name;
    public String price;
    public String num;
}
