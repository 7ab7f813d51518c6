/*
 * Vertical text picker that draws each item as a row, offset from the centre by its distance from
 * mCurrentSelected plus the drag offset mMoveLen. Dragging moves the selection each time the
 * offset passes half a row. Release or cancel snaps the offset back to zero and reports the final
 * item through onSelectListener. A short tap instead picks the row under the finger.
 */
package com.pelsazo.module.relief.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明:竖直滚动的文字选择器, 中间一行为选中项; 上下拖动或点上下的行来选
 */
public class PickerView extends View {

	private List<String> mDataList = new ArrayList<String>();
	/**
	 * Index into mDataList of the middle row. The drag loops and select keep it within the list's
	 * bounds.
	 */
	private int mCurrentSelected;
	private Paint mPaint;
	private float mMaxTextSize;
	private float mMinTextSize;
	// 相邻两行的间距
	private float mItemHeight;
	// 拖动中的偏移
	private float mMoveLen = 0;
	private float mDownY;
	private float mLastY;
	private onSelectListener mSelectListener;

	public PickerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Sizes are given in dp and multiplied by screen density. On a density-2 screen, text
		// ranges from 28 to 40 px and rows are 80 px apart.
		float density = context.getResources().getDisplayMetrics().density;
		mMaxTextSize = 20 * density;
		mMinTextSize = 14 * density;
		mItemHeight = 40 * density;
		mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		mPaint.setTextAlign(Paint.Align.CENTER);
	}

	public void setOnSelectListener(onSelectListener listener) {
		mSelectListener = listener;
	}

	/** 初始选中第二项, 与选择框的默认值(下标1)一致 */
	public void setData(List<String> datas) {
		mDataList = datas;
		// Picks index 1, or 0 for a one-item list. The listener is not called here.
		mCurrentSelected = Math.min(1, datas.size() - 1);
		mMoveLen = 0;
		invalidate();
	}

	private void select(int position) {
		if (mDataList.isEmpty()) {
			return;
		}
		mCurrentSelected = Math.max(0, Math.min(mDataList.size() - 1, position));
		if (mSelectListener != null) {
			mSelectListener.onSelect(mDataList.get(mCurrentSelected), mCurrentSelected);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
				resolveSize((int) (mItemHeight * 5), heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float centerY = getHeight() / 2f;
		for (int i = 0; i < mDataList.size(); i++) {
			float y = centerY + (i - mCurrentSelected) * mItemHeight + mMoveLen;
			float distance = Math.abs(y - centerY);
			if (distance > getHeight() / 2f + mItemHeight) {
				continue;
			}
			// 离中间越远字越小越淡
			float scale = Math.max(0, 1 - distance / (getHeight() / 2f));
			mPaint.setTextSize(mMinTextSize + (mMaxTextSize - mMinTextSize) * scale);
			mPaint.setColor(Color.argb((int) (80 + 175 * scale), 0x33, 0x33, 0x33));
			Paint.FontMetrics fm = mPaint.getFontMetrics();
			canvas.drawText(mDataList.get(i), getWidth() / 2f, y - (fm.ascent + fm.descent) / 2, mPaint);
		}
		mPaint.setColor(0xff0676d5);
		canvas.drawLine(0, centerY - mItemHeight / 2, getWidth(), centerY - mItemHeight / 2, mPaint);
		canvas.drawLine(0, centerY + mItemHeight / 2, getWidth(), centerY + mItemHeight / 2, mPaint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			mDownY = mLastY = event.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			mMoveLen += event.getY() - mLastY;
			mLastY = event.getY();
			// 拖过半行即换到相邻项, 两端不再越过
			while (mMoveLen > mItemHeight / 2 && mCurrentSelected > 0) {
				mCurrentSelected--;
				mMoveLen -= mItemHeight;
			}
			while (mMoveLen < -mItemHeight / 2 && mCurrentSelected < mDataList.size() - 1) {
				mCurrentSelected++;
				mMoveLen += mItemHeight;
			}
			// Clamps the leftover offset to half a row, so at either end of the list the rows
			// cannot be dragged any further.
			mMoveLen = Math.max(-mItemHeight / 2, Math.min(mItemHeight / 2, mMoveLen));
			invalidate();
			break;
		case MotionEvent.ACTION_UP:
			mMoveLen = 0;
			// Movement under a quarter row counts as a tap. With 40-px rows in a 200-px view, a
			// tap at y=185 gives round(85/40)=2, which selects two items below the current one;
			// select clamps the index to the list.
			if (Math.abs(event.getY() - mDownY) < mItemHeight / 4) {
				// 点击: 选中点到的那一行
				select(mCurrentSelected + Math.round((event.getY() - getHeight() / 2f) / mItemHeight));
				performClick();
			} else {
				select(mCurrentSelected);
			}
			invalidate();
			break;
		case MotionEvent.ACTION_CANCEL:
			mMoveLen = 0;
			select(mCurrentSelected);
			invalidate();
			break;
		}
		return true;
	}

	/**
	 * 说明:选中项变化的回调, position 为 setData 列表中的下标
	 */
	public interface onSelectListener {
		void onSelect(String text, int position);
	}
}
