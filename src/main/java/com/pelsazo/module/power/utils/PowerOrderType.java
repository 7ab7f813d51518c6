/*
 * Defines order status label tables for the user side (ten entries) and the operator side (nine
 * entries), plus three drawable backgrounds for status badges.
 */
package com.pelsazo.module.power.utils;

import com.pelsazo.R;

public class PowerOrderType {
	public static final String[] ORDER_STATUS_USER = new String[] {"已取消","待抢单", "抢单成功", "等待机手上班", "等待机手到达", "确认机手到达", "待支付","确认完工", "去评价", "已评价" };
	public static final String[] ORDER_STATUS_OPERATOR = new String[] {"已取消","抢单成功", "去上班", "确认到达", "待用户确认", "待收款", "等待用户结束","去评价", "已评价" };

	public static final int[] ORDER_STATUS_COLOR = new int[] { 
		R.drawable.my_recruit_bule_bg, 
		R.drawable.my_recruit_orange_bg,
		R.drawable.my_recruit_gray_bg };
}
