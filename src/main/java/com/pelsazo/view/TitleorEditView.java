/*
 * Builds a title-plus-input row by inflating titile_or_edit into this LinearLayout. The
 * constructor reads the CustonTitleView attributes and initView applies them: title text, colour
 * and size, an optional right icon and left icon, an optional hint, and whether the extra text
 * label shows. The remaining methods read and write the EditText, and attach click and focus
 * listeners tagged with a caller-chosen string.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelsazo.R;

public class TitleorEditView extends LinearLayout {
	
	private TextView textview;
	private ImageView left_imageView;
	private ImageView imageView;
	private TextView textedit;
	private EditText editText;
	private LayoutInflater mLayoutInflater;
	/**
	 * Kept so initView can build its LayoutInflater.
	 */
	private Context context;
	public TitleorEditView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		TypedArray typedArray = context.obtainStyledAttributes(attrs,
				R.styleable.CustonTitleView);
		String titleName = typedArray
				.getString(R.styleable.CustonTitleView_titleText);
		String hintText = typedArray.getString(R.styleable.CustonTitleView_hintText);
		int titleColor = typedArray.getColor(
				R.styleable.CustonTitleView_titleTextColor, Color.BLACK);
		// 0 means no size was given; the layout's own size then stays.
		float titleSize = typedArray.getDimension(
				R.styleable.CustonTitleView_titleTextSize, 0);
		// -1 marks that no image resource was given; initView then hides the icon.
		int imageres = typedArray.getResourceId(R.styleable.CustonTitleView_titleImage, -1);
		int leftImageres = typedArray.getResourceId(R.styleable.CustonTitleView_leftImage, -1);
		
		// Applied only when a hint text is set.
		int hintTextColor = typedArray.getColor(
				R.styleable.CustonTitleView_hintTextColor, 1);
		boolean flag = typedArray.getBoolean(R.styleable.CustonTitleView_titleedit, false);
		typedArray.recycle();
		// Reads the XML layout params, then forces match_parent width and wrap_content height,
		// overriding what the XML gave.
		LayoutParams llayoutParams = new LinearLayout.LayoutParams(context,attrs);  
		llayoutParams.width=LayoutParams.MATCH_PARENT;
		llayoutParams.height=LayoutParams.WRAP_CONTENT;
        this.setLayoutParams(llayoutParams);
		initView(titleName,titleColor,titleSize,imageres,leftImageres,flag,hintText,hintTextColor);

	}
	
	
	private void initView(String titleName, int titleColor, float titleSize,
			int imageres, int leftImageres, boolean flag, String hintText, int hintTextColor) {
		mLayoutInflater = LayoutInflater.from(context);
		// Inflated with a null root, so the layout's root params are dropped; they are set again
		// explicitly below.
		LinearLayout view = (LinearLayout) mLayoutInflater.inflate(
				R.layout.titile_or_edit, null);
		LinearLayout.LayoutParams LAlayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		LAlayoutParams.gravity = Gravity.CENTER;
		view.setLayoutParams(LAlayoutParams);
		LinearLayout.LayoutParams LAlayoutParamsE = new LinearLayout.LayoutParams(
				0, LinearLayout.LayoutParams.WRAP_CONTENT);
		LAlayoutParamsE.weight = 1;
		textview = (TextView) view.findViewById(R.id.title_name);
		textedit = (TextView) view.findViewById(R.id.text_name);
		editText = (EditText) view.findViewById(R.id.edit_name);
		textview.setText(titleName);
		textview.setTextColor(titleColor);
		if (titleSize > 0) {
			textview.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
		}
		imageView = (ImageView) view.findViewById(R.id.imageview_edit_content);
		left_imageView = (ImageView) view.findViewById(R.id.left_iamgeview);
		// The right icon goes INVISIBLE and still takes its space, while a missing left icon goes
		// GONE and frees it.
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
		if (!TextUtils.isEmpty(hintText)) {
			editText.setHint(hintText);
			editText.setHintTextColor(hintTextColor);
		}
		if (flag) {
			textedit.setVisibility(View.VISIBLE);
		}else {
			textedit.setVisibility(View.GONE);
		}
		addView(view);
	}

	/**
	 * Returns true when the EditText is missing or its text is empty. Whitespace counts as content
	 * here.
	 */
	public boolean isEditContent() {
		return editText != null ? TextUtils.isEmpty(editText.getText()
				.toString()) : true;
	}

	public String getEditContent() {
		// Example: input "  ab " is not empty, so it returns "ab". Input "   " is also not empty,
		// so it trims to "".
		return !isEditContent() ? editText.getText().toString().trim() : "";
	}

	public void setEditContent(String content) {
		if (editText != null) {
			editText.setText(content);
		}
	}
	
	public void setClear() {
		if (editText != null) {
			editText.setText("");
		}
	}
	
	/**
	 * The listener is attached only when the right icon is visible, meaning titleImage was given;
	 * otherwise the call has no effect. The tag lets one listener read typeClick from the view it
	 * receives.
	 */
	public void setImageViewClick(OnClickListener l, String typeClick) {
		if (imageView.getVisibility() == View.VISIBLE) {
			imageView.setTag(typeClick);
			this.imageView.setOnClickListener(l);
		}
	}

	/*
	 * 可编辑状态时的监听
	 */
	public void setEditTextClick(OnFocusChangeListener foct,
			String typeEditText) {

		if (editText != null) {
			// The tag carries typeEditText so a shared focus listener can tell which field
			// changed.
			editText.setTag(typeEditText);
			editText.setOnFocusChangeListener(foct);
		}
	}
	public void setInputType(int i) {
		// Takes android.text.InputType flags.
		editText.setInputType(i);
	}
}
