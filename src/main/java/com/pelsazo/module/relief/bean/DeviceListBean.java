/*
 * Holds an error code, a message and a page of device entries with a total count and an order id;
 * each entry is a device summary with its first image and review status.
 */
package com.pelsazo.module.relief.bean;

import java.io.Serializable;
import java.util.List;

public class DeviceListBean {
	public String error_code;
	public String msg;
	public Data data;
	public class Data {
		public String total; // 总设备数
		public List<lists> list;
		public String order_id;
		public class lists implements Serializable {
			public String id; // 设备id
			public String device_model; // 设备型号
			public String device_size;
			public String info_type; // 型号
			public String info_types; //评定等级
			public String first_photo;// 显示第一张图片
			public String brand_id;// 品牌图片
			public String status;// 0未审核 1审核 2禁用
			public String device_sizes; //大小汉字
		}
	}
}
