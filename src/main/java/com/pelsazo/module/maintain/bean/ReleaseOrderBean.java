/*
 * Flat set of string fields for a repair request: sign, device, user, contact, location, agreement
 * and comment data.
 */
package com.pelsazo.module.maintain.bean;

import java.io.Serializable;

public class ReleaseOrderBean implements Serializable{

	/**
	 * A fixed UID keeps already serialized instances readable after compatible field changes.
	 */
	private static final long serialVersionUID = 1L;
	public String sign;
	public String device_code;
	public String user_id;
	public String mobile;
	public String addr;
	public String city;
	public String longitude;
	public String latitude;
	public String info_type;
	public String agreement;
	public String comment;
	public String comment_type;
	
}
