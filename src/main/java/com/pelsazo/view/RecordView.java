/*
 * Draws a stack of horizontal bars from the bottom up and lights a number of them in proportion to
 * the level set by setData.
 */
package com.pelsazo.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 说明:录音音量条, setData 传入 0~30 的音量
 */
public class RecordView extends View {

	private static final int MAX_LEVEL = 30;
	private static final int BARS = 10;
	private int level;
	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public RecordView(Context context) {
		super(context);
	}

	public RecordView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setData(int level) {
		this.level = level;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// 从下往上画 BARS 格, 点亮的格数与音量成正比
		float barHeight = getHeight() / (float) BARS;
		// Level 15 lights 15 × 10 / 30 = 5 bars and level 4 lights round(1.33) = 1; levels above
		// 30 light all of them, and 0 or below light none.
		int lit = Math.round(level * BARS / (float) MAX_LEVEL);
		for (int i = 0; i < BARS; i++) {
			paint.setColor(i < lit ? 0xff0676d5 : 0xffdddddd);
			// Each bar sits at the bottom of its slot and fills 70% of the slot's height, leaving
			// a gap above it.
			float bottom = getHeight() - i * barHeight;
			// Width grows from 37% of the view for the bottom bar (i = 0) to 100% for the top one
			// (i = 9).
			float width = getWidth() * (0.3f + 0.7f * (i + 1) / BARS);
			canvas.drawRect(0, bottom - barHeight * 0.7f, width, bottom, paint);
		}
	}
}
