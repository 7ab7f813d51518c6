/*
 * Filter bar: a vertical layout of a tab row, a 1px underline and a container frame. The container
 * stacks the content at index 0, a mask at 1 and the popup frame at 2, so an open popup and the
 * mask draw over the content. current_tab_position records which tab is open. switchMenu and
 * closeMenu keep tab colors, icons, popup child visibility and the mask in step with it.
 * setDropDownMenu must run before the tabs exist and rebuilds everything when called again.
 */
package com.pelsazo.module;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelsazo.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明:顶部一排筛选标签, 点标签在内容上方展开它的下拉视图和遮罩, 再点或点遮罩收起
 */
public class DropDownMenu extends LinearLayout {

	private LinearLayout tabMenuView;
	private FrameLayout containerView;
	private FrameLayout popupMenuViews;
	private View maskView;
	private List<TextView> tabs = new ArrayList<TextView>();
	// 当前展开的标签下标, -1 为收起
	private int current_tab_position = -1;

	/**
	 * Defaults that stay in place when the XML attribute is absent.
	 */
	private int dividerColor = 0xffcccccc;
	private int textSelectedColor;
	private int textUnselectedColor;
	private int maskColor = 0x88888888;
	private int menuTextSize;
	private int menuSelectedIcon;
	private int menuUnselectedIcon;

	public DropDownMenu(Context context) {
		this(context, null);
	}

	public DropDownMenu(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		int underlineColor = 0xffcccccc;
		int menuBackgroundColor = 0xffffffff;
		// From the one-argument constructor attrs is null, so every read falls back to its
		// default.
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DropDownMenu);
		underlineColor = a.getColor(R.styleable.DropDownMenu_ddunderlineColor, underlineColor);
		dividerColor = a.getColor(R.styleable.DropDownMenu_dddividerColor, dividerColor);
		textSelectedColor = a.getColor(R.styleable.DropDownMenu_ddtextSelectedColor,
				getResources().getColor(R.color.drop_down_selected));
		textUnselectedColor = a.getColor(R.styleable.DropDownMenu_ddtextUnselectedColor,
				getResources().getColor(R.color.drop_down_unselected));
		menuBackgroundColor = a.getColor(R.styleable.DropDownMenu_ddmenuBackgroundColor, menuBackgroundColor);
		maskColor = a.getColor(R.styleable.DropDownMenu_ddmaskColor, maskColor);
		// The default of 14sp is converted to pixels, e.g. 28px at a scaled density of 2.0.
		menuTextSize = a.getDimensionPixelSize(R.styleable.DropDownMenu_ddmenuTextSize,
				(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
						getResources().getDisplayMetrics()));
		menuSelectedIcon = a.getResourceId(R.styleable.DropDownMenu_ddmenuSelectedIcon,
				R.drawable.drop_down_selected_icon);
		menuUnselectedIcon = a.getResourceId(R.styleable.DropDownMenu_ddmenuUnselectedIcon,
				R.drawable.drop_down_unselected_icon);
		// Every attribute is read before recycle, which hands the array back.
		a.recycle();

		tabMenuView = new LinearLayout(context);
		tabMenuView.setOrientation(HORIZONTAL);
		tabMenuView.setBackgroundColor(menuBackgroundColor);
		addView(tabMenuView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		View underLine = new View(context);
		underLine.setBackgroundColor(underlineColor);
		addView(underLine, new LayoutParams(LayoutParams.MATCH_PARENT, 1));

		containerView = new FrameLayout(context);
		// Takes the height left under the tab row and the underline.
		addView(containerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	/**
	 * 每个标签对应 popupViews 中同位置的视图; 可以重复调用, contentView 会先从原来的父视图移出
	 */
	public void setDropDownMenu(List<String> tabTexts, List<View> popupViews, View contentView) {
		// State is reset because the old tab views are discarded below.
		current_tab_position = -1;
		tabs.clear();
		tabMenuView.removeAllViews();
		for (int i = 0; i < tabTexts.size(); i++) {
			// Every tab but the last gets a divider after it: 3 tabs give 2 dividers.
			addTab(tabTexts.get(i), i < tabTexts.size() - 1);
		}

		containerView.removeAllViews();
		// addView throws if the view already has a parent, so a reused content view is detached
		// first.
		removeFromParent(contentView);
		containerView.addView(contentView, 0, new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

		maskView = new View(getContext());
		maskView.setBackgroundColor(maskColor);
		maskView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				closeMenu();
			}
		});
		maskView.setVisibility(GONE);
		// The mask covers the content and stays GONE until a tab opens; tapping it closes the
		// menu.
		containerView.addView(maskView, 1, new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

		popupMenuViews = new FrameLayout(getContext());
		popupMenuViews.setVisibility(GONE);
		// Wraps its content in height, so the mask below the popup stays visible and can be
		// tapped.
		containerView.addView(popupMenuViews, 2, new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
		// Popup order must match tab order, because switchMenu shows the child at the tab's index.
		for (int i = 0; i < popupViews.size(); i++) {
			View popupView = popupViews.get(i);
			removeFromParent(popupView);
			popupView.setVisibility(GONE);
			popupMenuViews.addView(popupView, new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
		}
	}

	/**
	 * A null parent also fails the instanceof test, so nothing happens then.
	 */
	private void removeFromParent(View view) {
		if (view.getParent() instanceof ViewGroup) {
			((ViewGroup) view.getParent()).removeView(view);
		}
	}

	private void addTab(String text, boolean withDivider) {
		final TextView tab = new TextView(getContext());
		tab.setSingleLine();
		tab.setGravity(Gravity.CENTER);
		// menuTextSize is already in pixels; using PX avoids scaling it a second time.
		tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, menuTextSize);
		// 12dp padding, e.g. 24px at density 2.0.
		int padding = (int) (12 * getResources().getDisplayMetrics().density);
		tab.setPadding(padding, padding, padding, padding);
		tab.setText(text);
		setTabSelected(tab, false);
		tab.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				switchMenu(tab);
			}
		});
		tabs.add(tab);
		// Width 0 with weight 1 makes all tabs equal in width.
		tabMenuView.addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0f));
		if (withDivider) {
			View divider = new View(getContext());
			divider.setBackgroundColor(dividerColor);
			// A 1px-wide divider, 16dp tall, centered vertically in the row.
			LayoutParams lp = new LayoutParams(1, (int) (16 * getResources().getDisplayMetrics().density));
			lp.gravity = Gravity.CENTER_VERTICAL;
			tabMenuView.addView(divider, lp);
		}
	}

	private void setTabSelected(TextView tab, boolean selected) {
		tab.setTextColor(selected ? textSelectedColor : textUnselectedColor);
		// The icon goes in the right slot of left, top, right, bottom.
		tab.setCompoundDrawablesWithIntrinsicBounds(0, 0,
				selected ? menuSelectedIcon : menuUnselectedIcon, 0);
	}

	/** 点开的标签再点一次收起, 点别的标签换成它的下拉视图 */
	private void switchMenu(TextView target) {
		// TextView does not override equals, so indexOf finds the exact tab instance.
		int position = tabs.indexOf(target);
		// Tapping the open tab closes the menu.
		if (position == current_tab_position) {
			closeMenu();
			return;
		}
		for (int i = 0; i < tabs.size(); i++) {
			setTabSelected(tabs.get(i), i == position);
			// Needs at least as many popup views as tabs, or getChildAt returns null for the extra
			// tabs.
			popupMenuViews.getChildAt(i).setVisibility(i == position ? VISIBLE : GONE);
		}
		popupMenuViews.setVisibility(VISIBLE);
		maskView.setVisibility(VISIBLE);
		// Updated last, after the views show the new tab.
		current_tab_position = position;
	}

	/** 改当前展开标签的文字 */
	public void setTabText(String text) {
		// Does nothing while no tab is open.
		if (current_tab_position != -1) {
			tabs.get(current_tab_position).setText(text);
		}
	}

	public void closeMenu() {
		// Does nothing when already closed, so calling it again has no effect.
		if (current_tab_position != -1) {
			setTabSelected(tabs.get(current_tab_position), false);
			popupMenuViews.getChildAt(current_tab_position).setVisibility(GONE);
			popupMenuViews.setVisibility(GONE);
			maskView.setVisibility(GONE);
			current_tab_position = -1;
		}
	}
}
