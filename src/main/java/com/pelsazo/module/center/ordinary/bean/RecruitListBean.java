package com.pelsazo.module.center.ordinary.bean;

/**
 * Reply parsed by IssParse.parseRecruit. No code in this checkout reads more than the
 * error_code/msg envelope.
 */
public class RecruitListBean {
    public String error_code;
    public String msg;
}
