/*
 * Holds a response that carries only an error code and message.
 */
package com.pelsazo.module.login.bean;

public class RegitedBean {

    public String error_code;
    public String msg;
}
