/*
 * Holds an error code, a message and data pairing one driver's profile with a list of time slots,
 * each slot carrying a time, a selection flag and a driver id.
 */
package com.pelsazo.module.relief.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class DevierTimeBean{
	public String error_code;
	public String msg;
	public  Data data;
	public class Data{
		public Info info;
		public ArrayList<TimeList> time_list;
	}
	public class Info implements Serializable{
    	public String avatar; // 用户头像
    	public String id; // 司机ID
    	public String username;// 姓名
    	public String  work_limit; //驾龄
    	public String order_num;// 服务次数
    	/**
    	 * This field has no initializer, so it is 0 until something sets it.
    	 */
    	public int  bit; //页面渲染
	}
	public class TimeList implements Serializable{
		public String tractor_time;// 时间  
		public String status; // 1选中 0未选中
		public String id; // 司机ID
	}
}
