/*
 * Holds the response for a list of orders: an error code, a message and a data block with a total
 * and the order entries that MaintenanceFactoryListAdapter shows.
 */
package com.pelsazo.module.maintain.bean;

import java.io.Serializable;
import java.util.List;

public class OrderListBean implements Serializable {
	public String error_code;
	public String msg;
	public Data data;

	public class Data {
		public String total;
		public List<ListData> list;
	}

	/**
	 * Not Serializable, so the list adapter passes only order_num on to the order screen.
	 */
	public static class ListData {
		public String id;
		public String from_uid;
		public String to_uid;
		public String service_type;
		public String order_num;
		public String order_time;
		public String addr;
		public String agreement_time;
		public String order_status;
	}
}
