/*
 * Holds an error code, a message and data with an op id and a skill list, each skill having a
 * numeric id, an op id and a name.
 */
package com.pelsazo.module.relief.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class DriverAbilityListBean{
	public String error_code;
	public String msg;
	public Data data;
	public class Data implements Serializable{
		public String op_id;
		public ArrayList<Info> info;
	}
	public class Info implements Serializable{
		public int id ;
		public int op_id;
		public String sk_name;// 技能
	}
}
