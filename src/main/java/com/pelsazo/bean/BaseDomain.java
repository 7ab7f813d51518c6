/*
 * Serializable holder for a message string and an error code string.
 */
package com.pelsazo.bean;

import java.io.Serializable;

public class BaseDomain implements Serializable {
    public String msg;

    public String error_code;
}
