/*
 * Holds the response for a user's profile: an error code, a message and a data block with account,
 * rating and contact fields.
 */
package com.pelsazo.module.maintain.bean;

import java.io.Serializable;

public class UserInfolBean implements Serializable {
	public String error_code;
	public String msg;
	public Data data;

	public class Data {
		public String uid;
		public String username;
		public String regdate;
		public String p_uid;
		public String user_type;

		public String status;
		public String attitude_score;
		public String tech_score;
		public String reput_score;
		public String be_good;
		public String evaluation_times;
		/**
		 * score is the only int field; the other score fields are strings, so this one must hold a
		 * whole number.
		 */
		public int score;
		public String invitation;
		public String expire;
		public String work_years;
		public String mobile;
		public String avatar;

		public String sex;
	}
}
