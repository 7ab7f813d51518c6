package com.pelsazo.module.main.bean;

/**
 * Reply parsed by IssParse.parseMainImageDetial. No code in this checkout reads more than the
 * error_code/msg envelope.
 */
public class ImageDetialBean {
    public String error_code;
    public String msg;
}
