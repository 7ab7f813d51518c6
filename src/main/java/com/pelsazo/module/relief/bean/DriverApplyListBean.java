/*
 * Holds an error code, a message and one driver application with identity, contact, position,
 * pricing and requirement fields, and image and skill lists.
 */
package com.pelsazo.module.relief.bean;

import java.util.ArrayList;
import java.util.List;

public class DriverApplyListBean {
	public String error_code;
	public String msg;
	public Data data;
	public class Data{
		public List<String> images;
		public List<String> skill_image;
		public String skill_id; // 技能id
		public String username; // 姓名
		public int sex; // 性别
		public String birth_year; // 生日
		public String phone; // 手机
		public int  work_limit ;// 驾龄
		public int pay; // 最低价
		public String address; // 位置
		public String longitude;//当前位置经度
		public String latitude;//当前位置纬度
		public int  boss_require; // 要求
		public String operation_id;//技能分类ID
		public String status; // 状态
		public String up_time; // 申请时间
		public String id; // 申请ID
		public String user_id;
		/**
		 * The entries reuse DriverAbilityListBean.Info, so any change to that class also changes
		 * the shape of this list.
		 */
		public ArrayList<DriverAbilityListBean.Info> skill_list;
		
	}
}
