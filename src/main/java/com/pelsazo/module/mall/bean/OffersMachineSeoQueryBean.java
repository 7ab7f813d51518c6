/*
 * Carries three string values, id, unit and cents.
 */
package com.pelsazo.module.mall.bean;

import java.io.Serializable;

public class OffersMachineSeoQueryBean implements Serializable{

    public String id;
    public String unit;
    public String cents;

}
