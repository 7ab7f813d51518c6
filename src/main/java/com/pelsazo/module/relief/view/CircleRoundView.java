/*
 * Draws its image clipped to a circle centred in the view, with the shorter side as the diameter.
 * A 100x80 view shows a circle of radius 40 centred at (50, 40).
 */
package com.pelsazo.module.relief.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 说明:圆形显示的头像 ImageView
 */
public class CircleRoundView extends ImageView {

	private Path path = new Path();

	public CircleRoundView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// 只在以短边为直径的圆内绘制图片
		path.reset();
		path.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f,
				Path.Direction.CW);
		// Saving and restoring the canvas keeps the clip confined to this draw.
		canvas.save();
		canvas.clipPath(path);
		super.onDraw(canvas);
		canvas.restore();
	}
}
