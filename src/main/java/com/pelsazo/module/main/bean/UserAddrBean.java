package com.pelsazo.module.main.bean;

/**
 * Reply parsed by IssParse.parseSetUserAddr. No code in this checkout reads more than the
 * error_code/msg envelope.
 */
public class UserAddrBean {
    public String error_code;
    public String msg;
}
