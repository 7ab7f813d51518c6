/*
 * Holds three display strings for a repair order, set together in the constructor; the public
 * fields stay writable afterwards.
 */
package com.pelsazo.module.maintain.bean;

import java.io.Serializable;

public class MaintenaceOrderBean implements Serializable{
	
	/**
	 * The arguments come in order: announcement time, maintenance time, then address.
	 */
	public MaintenaceOrderBean(String announcementTime, String maintenaceTime,
			String maintenaceAddress) {
		super();
		this.announcementTime = announcementTime;
		this.maintenaceTime = maintenaceTime;
		this.maintenaceAddress = maintenaceAddress;
	}
	
	//设备发布时间
	public String announcementTime;
	//报修时间
	public String maintenaceTime;
	//报修地址
	public String maintenaceAddress;

}
