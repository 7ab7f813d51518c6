/*
 * Holds a version response with error code, message and a Data of version, description and apk;
 * data starts non-null and both classes are Serializable.
 */
package com.pelsazo.module.login.bean;

import java.io.Serializable;

public class VerisonBean implements Serializable {
    private static final long serialVersionUID = 1L;
    public String error_code;
    public String msg;
    public Data data = new Data();
    public static class Data implements Serializable {
        public String version;
        public String desc;
        public String apk;
    }
}
