/*
 * Adds no behaviour of its own: both constructors pass straight to WrapContentLayout, so layout
 * and wrapping come from that class.
 */
package com.pelsazo.module.mall.view;

import android.content.Context;
import android.util.AttributeSet;

import com.pelsazo.module.machine.utils.WrapContentLayout;

/**
 * 说明:筛选选项标签的容器, 标签排满一行自动换行
 */
public class ChooseView extends WrapContentLayout {

	public ChooseView(Context context) {
		super(context);
	}

	public ChooseView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
