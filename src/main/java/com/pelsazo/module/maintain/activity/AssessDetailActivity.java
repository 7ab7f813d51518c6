/*
 * Shows one review passed in by Jump. initParams reads the Serializable ListData back from the
 * Intent, and initData copies its fields into the views, so initParams must run before initData.
 */
package com.pelsazo.module.maintain.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.pelsazo.R;
import com.pelsazo.TitleActivity;
import com.pelsazo.module.maintain.bean.AssessListBean;

/**
 * 说明:评价详情：评价对象、时间、各项评分和评价内容
 */
public class AssessDetailActivity extends TitleActivity implements View.OnClickListener {
	private AssessListBean.ListData bean;
	private TextView tv_buy_nickname, tv_rated_time, goods_total_score, tv_rated_content;
	private RatingBar rb_attitude, rb_tech, rb_reput;

	public static void Jump(Context context, AssessListBean.ListData bean) {
		Intent intent = new Intent(context, AssessDetailActivity.class);
		// The extra key ListData must match the one read in initParams. A different key gives a
		// null bean, and initData then throws.
		intent.putExtra("ListData", bean);
		context.startActivity(intent);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initParams() {
		bean = (AssessListBean.ListData) getIntent().getSerializableExtra("ListData");
	}

	@Override
	protected void initView() {
		setTitle("评价详情");
	}

	@Override
	protected void findViewId() {
		addView(View.inflate(this, R.layout.activity_assess_detail, null));
		tv_buy_nickname = (TextView) findViewById(R.id.tv_buy_nickname);
		tv_rated_time = (TextView) findViewById(R.id.tv_rated_time);
		goods_total_score = (TextView) findViewById(R.id.goods_total_score);
		tv_rated_content = (TextView) findViewById(R.id.tv_rated_content);
		rb_attitude = (RatingBar) findViewById(R.id.rb_attitude);
		rb_tech = (RatingBar) findViewById(R.id.rb_tech);
		rb_reput = (RatingBar) findViewById(R.id.rb_reput);
	}

	@Override
	protected void initData() {
		tv_buy_nickname.setText(bean.username);
		tv_rated_time.setText(bean.dateline);
		// The overall score is shown as text; for example, 4.5 becomes 综合评分：4.5分.
		goods_total_score.setText("综合评分：" + bean.score + "分");
		// The three sub-scores are strings parsed with Float.parseFloat. A null value throws
		// NullPointerException and a non-numeric one throws NumberFormatException, which stops the
		// screen from opening.
		rb_attitude.setRating(Float.parseFloat(bean.attitude_score));
		rb_tech.setRating(Float.parseFloat(bean.tech_score));
		rb_reput.setRating(Float.parseFloat(bean.reput_score));
		tv_rated_content.setText(bean.comment);
	}

	@Override
	protected void setListener() {
		iv_back.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Only the back icon is wired to this listener, so every other id falls through to
		// default.
		switch (v.getId()) {
		case R.id.iv_back:
			finish();
			break;
		default:
			break;
		}
	}
}
