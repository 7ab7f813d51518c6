/*
 * Groups a named set of OffersMachineSeoListBean options; the list starts empty, never null.
 */
package com.pelsazo.module.mall.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class OffersMachineSeoBean implements Serializable {
    public String name;
    public ArrayList<OffersMachineSeoListBean> offersMachineSeoListBean = new ArrayList<>();
}
