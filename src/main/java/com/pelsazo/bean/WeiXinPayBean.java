package com.pelsazo.bean;

/**
 * Reply parsed by IssParse.parseGetWeiXin. No code in this checkout reads more than the
 * error_code/msg envelope.
 */
public class WeiXinPayBean {
    public String error_code;
    public String msg;
}
