package com.pelsazo.module.secondary.bean;

/**
 * Reply parsed by IssParse.parseSecondaryRelease. No code in this checkout reads more than the
 * error_code/msg envelope.
 */
public class SecondaryReleaseBean {
    public String error_code;
    public String msg;
}
