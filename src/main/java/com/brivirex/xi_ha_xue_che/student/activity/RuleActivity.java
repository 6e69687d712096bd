/*
 * Shows a static rules page from its layout under a titlebar with the learning-rules title and a
 * visible back button, and tapping back closes the activity.
 */
package com.brivirex.xi_ha_xue_che.student.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivirex.xi_ha_xue_che.student.utils.BaseActivity;

public class RuleActivity extends BaseActivity implements View.OnClickListener {
	private ImageView mBackImageView;
	private TextView mTitleTextView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_rule);
		initView();
	}

	/**
	 * 初始化控件
	 * */
	public void initView() {
		mBackImageView = (ImageView) findViewById(R.id.titlebar_back);
		mTitleTextView = (TextView) findViewById(R.id.titlebar_tv);
		mBackImageView.setVisibility(View.VISIBLE);
		mBackImageView.setOnClickListener(this);
		mTitleTextView.setText("学车规则");
	}

	@Override
	public void onClick(View v) {
		// Only the back button is registered with this listener, so any other id does nothing.
		switch (v.getId()) {
		case R.id.titlebar_back:
			finish();
			break;
		}

	}
}
