package com.pelsazo.module.relief.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class DriverInfoBean {
	public String error_code;
	public String msg;
	public Data data;
	public class Data {
		public String order_num;// 服务订单次数
		public String ping_num; // 评论量
		public Info info;
		public ArrayList<Rated> ping; // 评论列表
		/**
		 * Each Time's status uses 0, 1 and 2 for accepted and rated states, not the 0/1 selection
		 * flag of DevierTimeBean.TimeList.
		 */
		public ArrayList<Time> times;
	}
    public class Info implements Serializable{
    	public String phone; //手机
    	public String avatar; // 用户头像
    	public String id; // 司机ID
    	public String sex; // 性别  0未知 1男 2女
    	public String birth_year;// 生日
    	public String username;// 姓名
    	public String  work_limit; //驾龄
    	public String  pay; //最低费用
    	public String  address; //地址
    	public String  boss_require; //要求
    	public String operation_id;//技能分类ID
    	public String skill_id;// 技能ID
    	public String up_time;// 时间
    	public String user_id;// ID
    	/**
    	 * Defaults to 4; a value in the response overrides it.
    	 */
    	public int  bit=4; //页面渲染
	}
    public class Rated implements Serializable{
   	   public String user_id; //评论者ID
   	   public String assess_id; //被评论人ID
   	   public String uid;
   	   public String mobile;//手机
       public String assess_content; // 评论

       public String assess_time;// 时间
       public String username; // 用户姓名
       public String avatar;// 头像
   	   /**
   	    * No default here, so 0 unless set, unlike Info.bit.
   	    */
   	   public int  bit; // 加载类型 
    }
    public class Time implements Serializable{
    	public String tractor_time;// 时间  
    	public String id; // 用户ID
    	public String status; // 0未接单  1已接单  2已评价
    	public String tractor_id; // 司机ID
    }
    
}
