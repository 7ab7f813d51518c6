/*
 * Holds an image string list, created empty; unlike the other beans it is not Serializable.
 */
package com.pelsazo.module.mall.bean;

import java.util.ArrayList;

public class ShopBaseInfoTechBean {
    public ArrayList<String> shop_imgs = new ArrayList<>();
}
