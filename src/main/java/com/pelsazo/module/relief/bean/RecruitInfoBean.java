package com.pelsazo.module.relief.bean;

import java.io.Serializable;
import java.util.List;

public class RecruitInfoBean {
	public String error_code;
	public String msg;
	public Data data;
	public class Data implements Serializable{
		public String id; // 订单ID
		public String flag ; // 1招聘期
		public String info_type; // 0所有订单
		/**
		 * Every code here is a String; compare as text.
		 */
		public String i_type; // 0所有订单,5历史,（0,1,2,3）待接单1到等待司机2已开始3完成5历史 
		public String taxi_price; // 打车价
		public String pay; //底薪
		public String margin; //保证金
		public String over_time; // 过期时间
		public String start_time; //从即时现在起提前天数
		public String require; // 先决条件
		public String job_hj; // 工作环境
		public String job_zz; // 工作制
		/**
		 * Lists of DriverOperationListBean.lists here, whereas RecruitListsBean.lists.else_dy is a
		 * plain String.
		 */
		public List<DriverOperationListBean.lists> else_dy;
		public List<DriverOperationListBean.lists> skill; // 技能
		public String news; // 通知
		public String up_time; // 发布日期
		public String technical; //技术
		public String address; // 地址
		public String longitude;
		public String latitude;
		public String type_team;// 0单人1团队
		public String user_id; // 出租方
		public String username;
		public String recruit_name;// 招聘名称
		public String phone; //电话
		public String device_id; //设备ID
		public String device_size; //设备大小
		public String device_model; //设备型号
		public String brand_id;// 品牌
		public String predict_price; //估价

	}
}
