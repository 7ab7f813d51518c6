/*
 * One option in an OffersMachineSeoBean group, stored as strings, with a selection flag.
 */
package com.pelsazo.module.mall.bean;

import java.io.Serializable;

public class OffersMachineSeoListBean implements Serializable {

    public String id;
    public String content;
    public String uid;
    public String unit;
    public String info;
    public String cents;
    /**
     * Starts false and is not part of the server fields; it is kept as a per-option toggle.
     */
    public boolean isClick = false;
}
