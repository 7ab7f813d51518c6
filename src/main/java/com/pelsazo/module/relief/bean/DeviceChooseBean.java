/*
 * Carries an error code, a message and a list of entries, each pairing a category id and name with
 * a brand logo and brand name.
 */
package com.pelsazo.module.relief.bean;

import java.io.Serializable;
import java.util.List;

public class DeviceChooseBean implements Serializable{
	public String error_code;
	public String msg;
	public List<lists> data;

	public class lists implements Serializable {
		public String id; // 分类名字ID
		public String type_name; // 分类名字
		public String brand_logo;// 品牌图标
		public String brand_name;//品牌名称
	}

}
