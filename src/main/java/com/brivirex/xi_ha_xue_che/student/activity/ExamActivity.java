/*
 * Shows the theory exam screen. onCreate inflates the layout, and initView then wires the title
 * bar back arrow and the exam image to onClick. onClick either closes the screen or shows a toast
 * saying the theory exam is still being developed.
 */
package com.brivirex.xi_ha_xue_che.student.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.brivirex.xi_ha_xue_che.student.utils.BaseActivity;

public class ExamActivity extends BaseActivity implements
		View.OnClickListener {

	private ImageView mLeftImageView;
	private TextView mTitleTextView;
	private ImageView examView;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_exam);
		initView();
	}
	
	/**
	 * Must run after setContentView, because every findViewById here resolves only against the
	 * inflated activity_exam layout.
	 */
	private void initView() {
		
		mLeftImageView = (ImageView) findViewById(R.id.titlebar_back);
		mLeftImageView.setOnClickListener(this);
		mLeftImageView.setVisibility(View.VISIBLE);
		mTitleTextView = (TextView) findViewById(R.id.titlebar_tv);
		mTitleTextView.setText("理论考试");

		examView = (ImageView) findViewById(R.id.examimage);
		examView.setOnClickListener(this);
		
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.titlebar_back:
			finish();
			break;
		case R.id.examimage:
			Toast.makeText(this, "理论考试正在研发当中，敬请期待", Toast.LENGTH_SHORT).show();
			break;
		default:
			break;
		}
		
	}
	
}
