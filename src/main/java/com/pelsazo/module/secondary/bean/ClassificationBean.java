package com.pelsazo.module.secondary.bean;

/**
 * Reply parsed by IssParse.parseClassification. No code in this checkout reads more than the
 * error_code/msg envelope.
 */
public class ClassificationBean {
    public String error_code;
    public String msg;
}
