/*
 * Holds the response for one order's detail: an error code, a message and a data block. Every
 * order field is a String except parts, which lists the order's PartsBean entries.
 */
package com.pelsazo.module.maintain.bean;

import java.io.Serializable;
import java.util.List;

public class OrderDetailBean implements Serializable {
	public String error_code;
	public String msg;
	public Data data;

	/**
	 * Serializable but not static, so serializing a Data instance also writes the OrderDetailBean
	 * instance it belongs to.
	 */
	public class Data implements Serializable {
		public String id;
		public String from_uid;
		public String to_uid;
		public String service_type;
		public String order_num;
		public String order_time;
		public String addr;
		public String city_id;
		public String latitude;
		public String longitude;
		public String meme;
		public String voicetime;
		public String coupon;
		public String price;
		public String comment;
		public String pay_channel;
		public String order_type;
		public String order_status;
		public String plan;
		public String from_mobile;

		public String end_time;
		public String start_time;
		public String over_time;

		public String agreement_time;
		public String invoice;
		public String hours;
		public String hour_cost;
		public String real_price;

		public String comment_type;

		/**
		 * The elements are PartsBean, which is Serializable, so the list travels with Data.
		 */
		public List<PartsBean> parts;// 零件列表
	}

}
