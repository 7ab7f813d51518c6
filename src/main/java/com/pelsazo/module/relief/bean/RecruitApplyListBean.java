package com.pelsazo.module.relief.bean;

import java.util.List;

public class RecruitApplyListBean {
	public String error_code;
	public String msg;
	public Data data;
	/**
	 * data is one applicant object, not a list.
	 */
	public class Data{
		public String id;
		public String user_id;
		public String username;
		public String device_id; //设备ID
		public String device_name;// 设备名称
		public String sex; // 性别     0未知  1男  2女
		public String phone; //手机号
		/**
		 * A list even though its note calls it an avatar.
		 */
		public List<String> images; //头像
	}
}
