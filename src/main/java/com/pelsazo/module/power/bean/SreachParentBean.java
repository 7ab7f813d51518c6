package com.pelsazo.module.power.bean;

/**
 * Reply parsed by IssParse.paresSreachParentBean. No code in this checkout reads more than the
 * error_code/msg envelope.
 */
public class SreachParentBean {
    public String error_code;
    public String msg;
}
