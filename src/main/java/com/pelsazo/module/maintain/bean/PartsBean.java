/*
 * One part entry in OrderDetailBean.Data.parts, with name, num and price as strings.
 */
package com.pelsazo.module.maintain.bean;

import java.io.Serializable;

public class PartsBean implements Serializable {
	public String name;
	public String num;
	public String price;
}
