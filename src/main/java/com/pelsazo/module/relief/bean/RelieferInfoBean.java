package com.pelsazo.module.relief.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class RelieferInfoBean {
	public String error_code;
	public String msg;
	public Data data;
	public class Data {
		public Info info;
		public ArrayList<Rated> list;
	}
    public class Rated implements Serializable{
       public String assess_content; // 评论
       public String assess_time;// 时间
       public String username; // 用户姓名
       public String avatar;// 头像
   	   public int  bit; // 加载类型
    }
    /**
     * status holds its codes as Strings, e.g. "1" for certified.
     */
    public class Info implements Serializable{
       public String sex;// 性别
       public String phone;  // 电话
       public String count_num; // 总服务量
       public String order_num;  // 订单服务件数
       public String types; // 单位
       public String username; // 姓名
   	   public String id; // ID
       public String avatar;// 头像
       public String status;//status :已认证－1 未认证－0 认证中－2 拒绝认证－3
       public String user_id;// 技师id 附近接单的时候获取最新技师位置时传
   	   /**
   	    * Defaults to 4, while Rated.bit stays 0 unless set.
   	    */
   	   public int  bit=4; //加载类型
    }
}
