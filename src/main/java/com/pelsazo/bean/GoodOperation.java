/*
 * Wraps one public string array, goodsOper, with no behavior of its own.
 */
package com.pelsazo.bean;

public class GoodOperation {
   public String[] goodsOper;
}
