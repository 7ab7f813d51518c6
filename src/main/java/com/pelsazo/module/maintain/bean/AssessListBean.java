/*
 * Holds the response for a list of assessments: an error code, a message and a data block with a
 * total and the list of entries.
 */
package com.pelsazo.module.maintain.bean;

import java.io.Serializable;
import java.util.List;

public class AssessListBean implements Serializable {
	public String error_code;
	public String msg;
	public Data data;

	public class Data {
		public String total;
		public List<ListData> list;
	}

	/**
	 * A static nested Serializable class, so a single entry can be passed on its own, as
	 * MyAssessAdapter does.
	 */
	public static class ListData implements Serializable {
		public String id;
		public String from_uid;
		public String to_uid;
		public String username;
		public String dateline;
		public String score;
		public String attitude_score;
		public String tech_score;
		public String reput_score;
		public String comment;
	}
}
