/*
 * Builds a title-plus-text row by inflating titile_or_content into this LinearLayout, all within
 * the constructor. It reads the same CustonTitleView attributes as the editable variant but uses
 * only the title, colour, size and the two icons. Accessors set the title and content text and the
 * icon image, read the trimmed content, and attach a tagged click listener to the right icon.
 */
package com.pelsazo.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelsazo.R;

public class TitleorTextView extends LinearLayout {
	
	private TextView textview;
	private ImageView left_imageView;
	private ImageView imageView;
	private TextView contentText;
	private LayoutInflater mLayoutInflater;
	
	public TitleorTextView(Context context, AttributeSet attrs) {
		super(context, attrs);

		// XML layout params are read, then width and height are forced to match_parent and
		// wrap_content.
		LinearLayout.LayoutParams llayoutParams = new LinearLayout.LayoutParams(context,attrs);  
		llayoutParams.width=LayoutParams.MATCH_PARENT;
		llayoutParams.height=LayoutParams.WRAP_CONTENT;
		this.setLayoutParams(llayoutParams);
		/**
		 * 获得管理界面元素的属性的类
		 */
		TypedArray typedArray = context.obtainStyledAttributes(attrs,
				R.styleable.CustonTitleView);
		String titleName = typedArray
				.getString(R.styleable.CustonTitleView_titleText);
		int titleColor = typedArray.getColor(
				R.styleable.CustonTitleView_titleTextColor, Color.BLACK);
		// 0 means no size was given; the layout's own size then stays.
		float titleSize = typedArray.getDimension(
				R.styleable.CustonTitleView_titleTextSize, 0);
		int imageres = typedArray.getResourceId(R.styleable.CustonTitleView_titleImage, -1);
		int leftImageres = typedArray.getResourceId(R.styleable.CustonTitleView_leftImage, -1);
		typedArray.recycle();
		mLayoutInflater = LayoutInflater.from(context);
		// A null root drops the layout's own root params, so they are set again just below.
		LinearLayout view = (LinearLayout) mLayoutInflater.inflate(R.layout.titile_or_content, null);
		LinearLayout.LayoutParams LAlayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		LAlayoutParams.gravity = Gravity.CENTER;
		view.setLayoutParams(LAlayoutParams);
		textview = (TextView) view.findViewById(R.id.text_name);
		contentText = (TextView) view.findViewById(R.id.text_content);
		imageView = (ImageView) view.findViewById(R.id.imageview_content);
		left_imageView = (ImageView) view.findViewById(R.id.left_iamgeview);
		// A missing right icon stays INVISIBLE and keeps its space; a missing left icon goes GONE.
		if (imageres == -1) {
			imageView.setVisibility(View.INVISIBLE);
		}else {
			imageView.setImageResource(imageres);
		}
		if (leftImageres == -1) {
			left_imageView.setVisibility(View.GONE);
		}else {
			left_imageView.setVisibility(View.VISIBLE);
			left_imageView.setImageResource(leftImageres);

		}
		textview.setText(titleName);
		textview.setTextColor(titleColor);
		if (titleSize > 0) {
			textview.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
		}
		addView(view);
	}

	/**
	 * Changes the title label, not the content text.
	 */
	public void setTextview(String content) {
		textview.setText(content);
	}
	/**
	 * Returns the content TextView itself, so callers can change more than its text.
	 */
	public TextView getText() {
		return contentText;
	}

	public void setContentText(String content) {
		contentText.setText(content);
	}

	/**
	 * Changes only the image. If no titleImage was given, the icon stays INVISIBLE.
	 */
	public void setImageView(int res) {
		imageView.setImageResource(res);
	}

	public String getContentText() {
		// Trims the text, so "  x " is returned as "x".
		return contentText != null ? contentText.getText().toString().trim() : "";
	}
	
	public boolean isEditContent() {
		// True when the content is empty, checked before any trimming, so whitespace counts as
		// content.
		return contentText != null ? TextUtils.isEmpty(contentText.getText()
				.toString()) : true;
	}
	
	public void setImageViewClick(OnClickListener l, String typeClick) {
		// Ignored when the right icon is not visible.
		if (imageView.getVisibility() == View.VISIBLE) {
			imageView.setTag(typeClick);
			this.imageView.setOnClickListener(l);
		}
	}


}
