/*
 * Holds an error code, a message and a list of skill entries, each with a numeric id, a user name,
 * an operation name and a skill name.
 */
package com.pelsazo.module.relief.bean;

import java.io.Serializable;
import java.util.List;

public class DriverOperationListBean {
	public String error_code;
	public String msg;
	public List<lists> data;
	public class lists implements Serializable{
		public int  id; //技能id
		public String username;
		public String op_name;// 技能名称
		public String sk_name;// 具备技能名称
	}
}
