/*
 * Shows the about page in a web view under a fixed title; the back arrow, the only registered
 * click target, finishes the screen.
 */
package com.brivirex.xi_ha_xue_che.student.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivirex.xi_ha_xue_che.student.network.NetInterface;
import com.brivirex.xi_ha_xue_che.student.utils.BaseActivity;

/**
 * 关于我们: opened from the settings screen's "about" row (no extras); shows the about page
 * (NetInterface.getAboutUrl) in the layout's web view.
 */
public class HomeCouponActivity extends BaseActivity implements View.OnClickListener {
	private ImageView mBackImageView;
	private TextView mTitleTextView;
	private WebView mWebView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_coupon);
		mBackImageView = (ImageView) findViewById(R.id.titlebar_back);
		mTitleTextView = (TextView) findViewById(R.id.titlebar_tv);
		mWebView = (WebView) findViewById(R.id.coupon_webview);
		mBackImageView.setVisibility(View.VISIBLE);
		mBackImageView.setOnClickListener(this);
		mTitleTextView.setText("关于我们");
		// The web view keeps its defaults here: no WebViewClient is set and JavaScript stays off,
		// unlike HomeCommonHtmlActivity.
		mWebView.loadUrl(NetInterface.getAboutUrl());
	}

	@Override
	public void onClick(View v) {
		// Only the back arrow uses this listener, so no other id reaches the switch.
		switch (v.getId()) {
		case R.id.titlebar_back:
			finish();
			break;
		}
	}
}
