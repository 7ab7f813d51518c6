/*
 * Slide-up panel container. Construction installs a translucent black backdrop as child 0, and
 * tapping it closes the panel. Callers then add the content view with the one-argument addView.
 * showDialog makes the container visible and slides it up from its own height. closeDialog marks
 * it invisible, slides it down, then removes child 1 and reports through the listener. Each
 * content view therefore lasts one show/close cycle and must be added again before the next
 * showDialog.
 */
package com.pelsazo.module.machine.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class DialogView extends LinearLayout {

	private Animation mDialogShowAnimation;
	private Animation mDialogHideAnimation = null;
	private OnDialogViewListener dialogListener;
	private int screenWidth;
	private int screenHeight;
	private  int scaleheight=3;
	private  int scaleFullHeight=5;
	public DialogView(Context context) {
		super(context);
		init(context);
	}

	public DialogView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	@SuppressLint("NewApi")
	public DialogView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}
	private void init(Context context) {
		// Screen size is read once here, so later addView calls use the width captured at
		// construction.
		screenWidth=MobileDeviceUtil.getInstance(context).getScreenWidth();
		screenHeight=MobileDeviceUtil.getInstance(context).getScreenHeight();
		TextView textView = new TextView(context);
		textView.setBackgroundColor(Color.parseColor("#000000"));
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			textView.setAlpha(0.3f);
		}
		LayoutParams layoutParams = new LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		// Weight 1 lets the backdrop take whatever space is left beside the content view.
		layoutParams.weight = 1;
		textView.setLayoutParams(layoutParams);
		textView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				closeDialog();
			}
		});
		removeAllViews();// 删除所有视图
		// The two-argument overload is used, so the backdrop keeps its own weighted params instead
		// of the forced ones set in addView(View).
		addView(textView, 0);
	}

	@Override
	public void addView(View child) {
		// Every content view is forced to screen width and full height, which replaces any params
		// the caller set.
		LayoutParams lp = new LayoutParams(screenWidth,
				LayoutParams.MATCH_PARENT);
		child.setLayoutParams(lp);
		super.addView(child);
	}

	public  void setScaleheight(int scaleheight,int scaleFullHeight){
		this.scaleheight=scaleheight;
		this.scaleFullHeight=scaleFullHeight;
	}

	/**
	 * Consumes every touch that reaches the container, so touches do not pass to views underneath.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return true;
	}

	public void setCloseButton(ImageView closeImageView) {
		if (closeImageView != null) {
			closeImageView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					closeDialog();
				}
			});
		}
	}

	public void setOnDialogViewListener(OnDialogViewListener closeListener) {
		this.dialogListener = closeListener;
	}

	public void showDialog() {
		if (getVisibility() != View.VISIBLE) {
			setVisibility(View.VISIBLE);
			// The animation is built on first show and then reused, so its start offset stays at
			// the height measured at that moment; if the view has not been laid out yet,
			// getHeight() is 0 and there is no slide.
			if (mDialogShowAnimation == null) {
				mDialogShowAnimation = new TranslateAnimation(0, 0, getHeight(),
						0);
				mDialogShowAnimation.setDuration(400);
				mDialogShowAnimation.setAnimationListener(new Animation.AnimationListener() {
					@Override
					public void onAnimationStart(Animation animation) {

					}

					@Override
					public void onAnimationRepeat(Animation animation) {

					}

					@Override
					public void onAnimationEnd(Animation animation) {
						if (dialogListener != null) {
							dialogListener.onDialogViewOpen();
						}
					}
				});

				startAnimation(mDialogShowAnimation);
			} else {
				startAnimation(mDialogShowAnimation);
			}
		}
	}

	public void closeDialog() {
		if (getVisibility() != View.INVISIBLE) {
			// Visibility changes before the animation starts, so a repeated close call returns
			// early at the check above.
			setVisibility(View.INVISIBLE);
			if (mDialogHideAnimation == null) {
				mDialogHideAnimation = new TranslateAnimation(0, 0, 0,
						getHeight());
				mDialogHideAnimation.setDuration(400);
				mDialogHideAnimation.setAnimationListener(new Animation.AnimationListener() {
					@Override
					public void onAnimationStart(Animation animation) {

					}

					@Override
					public void onAnimationRepeat(Animation animation) {

					}

					@Override
					public void onAnimationEnd(Animation animation) {
						// Index 1 is the content view added after the backdrop; the check leaves
						// the backdrop in place when no content was added.
						if (getChildCount() > 1) {
							removeViewAt(1);
						}
						if (dialogListener != null) {
							dialogListener.onDialogViewClose();
						}
					}
				});

				startAnimation(mDialogHideAnimation);
			} else {
				startAnimation(mDialogHideAnimation);
			}
		}
	}

	public interface OnDialogViewListener {
		public void onDialogViewOpen();

		public void onDialogViewClose();
	}

}
