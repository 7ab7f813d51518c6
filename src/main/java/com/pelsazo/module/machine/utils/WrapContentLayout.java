/*
 * Flow layout in two passes. onMeasure walks the visible children left to right and starts a new
 * row when the next child would pass the content width. onLayout repeats the same walk with the
 * same test and spacing to place each child.
 */
package com.pelsazo.module.machine.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 说明:子视图从左到右排列, 一行放不下就换到下一行
 */
public class WrapContentLayout extends ViewGroup {

	// 子视图之间的横向与纵向间距
	private int spacing;

	public WrapContentLayout(Context context) {
		this(context, null);
	}

	public WrapContentLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Converted to pixels once here; the same gap is used between columns and between rows.
		spacing = MobileDeviceUtil.convertDpToPixel(context, 8);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		// Under UNSPECIFIED the limit is Integer.MAX_VALUE, so every child stays on one row.
		int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
				: MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
		int x = 0;
		int y = 0;
		int lineHeight = 0;
		int usedWidth = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child.getVisibility() == GONE) {
				continue;
			}
			measureChild(child, widthMeasureSpec, heightMeasureSpec);
			int w = child.getMeasuredWidth();
			// The x > 0 guard keeps the first child of a row in place even when it is wider than
			// maxWidth. Example with maxWidth 200, spacing 16 and widths 80, 80, 80: x goes from 0
			// to 96, then 96+80=176 fits and x becomes 192, then 192+80=272 > 200 moves the third
			// child to a new row.
			if (x > 0 && x + w > maxWidth) {
				x = 0;
				y += lineHeight + spacing;
				lineHeight = 0;
			}
			x += w;
			// Taken before the spacing is added, so trailing gaps never count toward the width:
			// 176 in the example, not 192.
			usedWidth = Math.max(usedWidth, x);
			x += spacing;
			lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
		}
		int width = usedWidth + getPaddingLeft() + getPaddingRight();
		int height = y + lineHeight + getPaddingTop() + getPaddingBottom();
		setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int maxRight = r - l - getPaddingRight();
		int x = getPaddingLeft();
		int y = getPaddingTop();
		int lineHeight = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child.getVisibility() == GONE) {
				continue;
			}
			int w = child.getMeasuredWidth();
			int h = child.getMeasuredHeight();
			if (x > getPaddingLeft() && x + w > maxRight) {
				x = getPaddingLeft();
				y += lineHeight + spacing;
				lineHeight = 0;
			}
			child.layout(x, y, x + w, y + h);
			x += w + spacing;
			lineHeight = Math.max(lineHeight, h);
		}
	}

	@Override
	protected LayoutParams generateDefaultLayoutParams() {
		return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
	}
}
