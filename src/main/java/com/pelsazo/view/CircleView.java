/*
 * Draws a filled blue four-sided shape across the top of the view. Its top edge spans the full
 * width, the right edge drops to a quarter of the height and the left edge to a third, so the
 * bottom edge slopes. Width and height stay 0 until setStart copies in the screen size, so until
 * then onMeasure reports 0 by 0.
 */
package com.pelsazo.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.pelsazo.utils.ViewUtils;

public class CircleView extends View {
	private Paint paint;
	private Paint paintText1;
	private Paint paintBackground;
	private Path path1;
	private int height;
	private int width;
	private float density;// 像素密度(屏幕密度)
	/**
	 * Set to 45dp in pixels by init and used as paintText1's text size.
	 */
	private float TEXT_BIG_SIZE = 0;
	private String time = null;
	private Context context;

	public CircleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		TEXT_BIG_SIZE = dip2px(context, 45);
		density = context.getResources().getDisplayMetrics().density;
		this.context = context;
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setColor(Color.rgb(6, 118, 213));
		paintText1 = new Paint();
		paintText1.setAntiAlias(true);
		paintText1.setTextSize(TEXT_BIG_SIZE);
		paintText1.setColor(Color.BLACK);
	}

	public void setTime(String time) {
		this.time = time;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		drawCircle(canvas);
	}

	private void drawCircle(Canvas canvas) {
		// 画顶部的四边形背景
		path1 = new Path();
		// A new Path is built on every draw from the current width and height.
		path1.moveTo(0, 0);
		path1.lineTo(width, 0);
		// Example: with a height of 1920, the right corner sits at y=480 and the left corner at
		// y=640.
		path1.lineTo(width, height / 4);
		path1.lineTo(0, height / 3);

		path1.close();
		canvas.drawPath(path1, paint);
	}

	/**
	 * This uses the full screen size and asks for a new measure, so the new size takes effect.
	 */
	public void setStart(Context context) {
		height = (ViewUtils.getScreenHeight(context));
		width = (ViewUtils.getScreenWidth(context));
		requestLayout();
		invalidate();
	}

	/** 控制大小和位置的 **/
	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		super.onLayout(changed, left, top, right, bottom);
	}

	/** 用来指定宽高的 **/
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Replaces the size super measured with the stored width and height, whatever the parent's
		// constraints are.
		setMeasuredDimension(width, height);
	}

	public int dip2px(Context context, float dpValue) {
		density = context.getResources().getDisplayMetrics().density;
		// Example: at density 3.0, 45dp gives 135 + 0.5 = 135.5, which truncates to 135px. The
		// +0.5 makes the truncation round to nearest.
		return (int) (dpValue * density + 0.5f);
	}
}
