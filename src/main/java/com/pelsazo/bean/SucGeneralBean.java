/*
 * Plain holder of msg and error_code strings; unlike BaseDomain, not Serializable.
 */
package com.pelsazo.bean;

public class SucGeneralBean {
    public String msg;
    public String error_code;
}
