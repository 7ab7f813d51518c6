package com.pelsazo.module.relief.bean;

import java.io.Serializable;
import java.util.List;

public class RecruitListsBean {
	public String error_code;
	public String msg;
	public Data data;
	public class Data{
		public String total; // 总数
		public List<lists> list;
	}
	public class lists implements Serializable{
		public String id;
		public String order_id;
		public String project; // 工地
		public String user_id;
		public String username;
		public String type_team; // 0单人1团队 0需求类型
		public String technical; // 技术
		public String margin; // 打车费
		public String pay; // 底薪
		public String require; // 岗位要求
		public String job_hj; // 工作环境
		public String job_zz; // 工作制
		public String phone; // 电话
		public String else_dy; // 底薪和待遇
		public String news;// 内容
		public String up_time; // 时间
		public String address; // 地址
		public String longitude;
		public String latitude;
		public String km;
		public String flag; // 1招聘
		public String device_id; //设备ID
		public String i_type; // 0未发布 1 提交订单 2支付成功
		public String start_time; // 开始时间
		public String over_time; // 结束时间
		public String predict_price; //估价
		public String taxi_price; //打车钱
		/**
		 * One String carrying a single code from the listed set.
		 */
		public String age_limit; //年龄限制'1 25至55周岁  2大专以上 3工作经验2年以上'
		/**
		 * Defaults to 1 and is separate from i_type; it stays 1 unless set.
		 */
		public int  order_status=1; //页面渲染 订单状态
	}
}
