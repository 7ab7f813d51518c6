/*
 * The same checked-item drop-down list as GirdDropDownAdapter, with rows inflated from
 * item_list_drop_down.
 */
package com.pelsazo.module.common;

import android.content.Context;

import com.pelsazo.R;

import java.util.List;

/**
 * 说明:下拉菜单中靠左显示的选项列表, 选中项变色并打勾
 */
public class ListDropDownAdapter extends GirdDropDownAdapter {

	public ListDropDownAdapter(Context context, List<String> list) {
		super(context, list, R.layout.item_list_drop_down);
	}
}
