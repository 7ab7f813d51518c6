/*
 * Holds an error code, a message and data combining a list of ratings with a profile summary of
 * the person being rated.
 */
package com.pelsazo.module.relief.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class RatedInfoBean {
	public String error_code;
	public String msg;
	public Data data;
	public class Data {
		public ArrayList<Rated> list;
		public Info info;
	}
    public class Rated implements Serializable{
       public String assess_content; // 评论
       public String assess_time;// 时间
       public String username; // 用户姓名
       public String avatar;// 头像
   	   /**
   	    * This field has no initializer, so it is 0 unless set, unlike Info's bit, which starts at
   	    * 4.
   	    */
   	   public int  bit; // 加载类型
    }
    public class Info implements Serializable{
       public String username;// 用户名
       public String order_num; //服务次数
       public String count_num;// 总评
       public String avatar;// 用户头像
       public String work_limit;// 驾龄
       public String types; // 单位
   	   public int  bit=4; //加载类型
    }
}
