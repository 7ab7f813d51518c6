/*
 * Holds an error code, a message and a list of pushed job entries with address, technical need,
 * type, hour, start and end times, and id.
 */
package com.pelsazo.module.relief.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class ReliefInfoPushBean {
	public String error_code;
	public String msg;
	public Data data;
	public class Data {
		public ArrayList<List> list;
	}
	public class List implements Serializable {
		public String address;
		public String technical;
		public String i_type;
		public String hour;
		public String start_time;
		public String over_time;
		public String id;
	}
}
