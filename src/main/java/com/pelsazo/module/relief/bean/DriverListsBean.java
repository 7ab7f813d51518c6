package com.pelsazo.module.relief.bean;

import java.io.Serializable;
import java.util.List;

public class DriverListsBean {
	public String error_code;
	public String msg;
	public Data data;
	public class Data{
		public String total; // 总数
		public List<lists> list;
	}
	public class lists implements Serializable{
		public String km; // 距离
		/**
		 * A single String here, while other beans carry images as a list.
		 */
		public String images; // 用户头像
		public String id; // 司机ID
		public String sex; // 性别  0未知 1男 2女
		public String birth_year;// 生日
		public String phone; //手机
		public String username;// 姓名
		public String  work_limit; //驾龄
		public String  pay; //最低费用
		public String  address; //地址
		public String  status; //1已发布 0未发布
		public String  boss_require; //要求
		public String operation_id;//技能分类ID
		public String skill_id;// 技能ID
		public String  skill_image; //技能图片
		public String predict_price;
		public String  up_time; //轨迹时间 1天前,1分钟前
		public String  longitude; //经度
		public String  latitude; //纬度
		/**
		 * Defaults to 3, distinct from the 4 the Info classes use.
		 */
		public int  bit=3; //页面渲染
		public String user_id;// ID
	}
}
