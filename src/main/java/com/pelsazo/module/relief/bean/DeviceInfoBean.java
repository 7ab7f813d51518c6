/*
 * Holds an error code, a message and one device record: model, size code and size text, type,
 * rating, image list, thumbnail, fault text, brand, usage time and review status.
 */
package com.pelsazo.module.relief.bean;

import java.io.Serializable;
import java.util.List;

public class DeviceInfoBean implements Serializable {
	public String error_code;
	public String msg;
	public Data data;
	public class Data implements Serializable {
		public String id;
		public String device_model; // 设备型号
		public String device_size; // 大小
		public String info_type;// 型号
		public String info_types; //评定等级
		public List<String> images;// 设备图片
		public String device_text; //故障描述
		public String brand_id;// 品牌
		public String times; // 使用时间
		public String first_photo;// 缩略图
		public String up_time; 
		public String status;// 0不通过
		public String device_sizes; //大小汉字
	}
}
