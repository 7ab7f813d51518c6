package com.pelsazo.module.relief.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The outer class and every nested class are Serializable, so the whole response can go through
 * Java serialization.
 */
public class RecruitOrderBean implements Serializable{
	public String error_code;
	public String msg;
	public Data data;
	public class Data  implements Serializable{
		public Info info;
		public Appraise appraise;
		public ArrayList<DriverList> list;
	}
	public class DriverList implements  Serializable{
		public String user_id;
		public String longitude;
		public String latitude;
		public String work_limit; // 驾龄
		public String image;
		public String username;
		/**
		 * Defaults to 0 and is an int, while Info.status is a String.
		 */
		public int status=0; // 0未接单 //1已接单  2已评价
	}
	public class Info implements  Serializable{
		public String tractor_id;
		public String flag;
		public String i_type;// 状态
		public String status;
		public String user_status; // 发布方身份
		public String tra_status;// 招聘方身份 
		/**
		 * Codes 1 to 15 arrive as a String; compare as text.
		 */
		public String order_status;// 	'1已发布 2已取消3无接单 4关闭 5已接单 6已评价 7已开始 8未开始 9已完成 10服务半小时前 11加急 12取消结束半小时 13准备中 14服务中 15确认验收
		public String phone;
		public String pay;
		public String margin;
		public String images;
		public String first_photo;  // 显示
		public String start_time; //（ < 六月）开始时间一般一个星期
		public String over_time; //（ < 六月）结束时间一般一个星期- 
		public String server_time;
		public String address; //地址
		public String longitude;
		public String latitude;
		public String require;
		public String order_num;// 当前订单号
		public String order_id;//  展示订单号
		public String technical;// 设备要求
		public String project;// 工地信息
		public String device_id; // 设备id
		public String id;//订单id
		public String taxi_price;// 招聘方设置交通费
		/**
		 * The only field that starts as an empty String rather than null.
		 */
		public String price_need = "";// 确定接单价格
		public String price_pay;// 招聘方设置价格
		public String predict_price;
		public String news;// 公告
		public String device_size; // 大小
		public String device_model; // 型号
		public String brand_id;// 品牌
		public String info_type; //等级
		public String device_text; // 要求
		public String times; // 使用时间
		public String user_id;
		public String username;// 招聘人
		public String up_time;// 订单时间
		public String type_team; // 团队
		public String else_dy;
		public String job_hj;
		public String job_zz;
	}
	public class Appraise  implements  Serializable{
		public String assess_content; // 评论
		public String assess_time;// 时间
		public String username; // 用户姓名
		public String image;// 头像
		public String work_limit; //驾龄
		public String user_id; //评论人
		/**
		 * A String here, while bit is an int in the other beans.
		 */
		public String bit; // 1 出租人 2招聘人 3有评论没接单
	}
}
