/*
 * Shows the registration service terms in a WebView loaded from a path under
 * NetInterface.IpAddress, with a titlebar back button that closes the screen. The WebView runs
 * page scripts, allows no zoom and no caching, and lays text out in a single column at font size
 * 18.
 */
package com.brivirex.xi_ha_xue_che.student.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivirex.xi_ha_xue_che.student.network.NetInterface;
import com.brivirex.xi_ha_xue_che.student.utils.BaseActivity;

public class RegisterContentActivity extends BaseActivity implements View.OnClickListener {
	private ImageView mBackImageView;
	private TextView mTitleTextView;
	private WebView mWebView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_registercontent);
		initView();
	}

	/**
	 * 初始化控件
	 * */
	@SuppressLint("SetJavaScriptEnabled")
	public void initView() {
		mBackImageView = (ImageView) findViewById(R.id.titlebar_back);
		mTitleTextView = (TextView) findViewById(R.id.titlebar_tv);
		mBackImageView = (ImageView) findViewById(R.id.titlebar_back);
		mTitleTextView = (TextView) findViewById(R.id.titlebar_tv);
		mWebView=(WebView) findViewById(R.id.registercontetn_webview);
		mWebView.getSettings().setJavaScriptEnabled(true);
		// 允许加载网页的js代码。若不进行设置，网页的js功能将不能使用。
		mWebView.getSettings().setSupportZoom(false);// 不支持缩放
		// With caching off, every opening fetches the terms again, so the page needs network
		// access to show.
		mWebView.getSettings().setCacheMode(
                WebSettings.LOAD_NO_CACHE );// 设置缓存关闭
		mWebView.getSettings().setBuiltInZoomControls(false); // 手势控制  
		mWebView.getSettings().setLayoutAlgorithm(
                WebSettings.LayoutAlgorithm.SINGLE_COLUMN );
		mWebView.getSettings().setDefaultFontSize(18);// 设置字体大小
		// The base address comes from NetInterface, so the page follows whichever server that
		// class points at.
		mWebView.loadUrl(NetInterface.IpAddress + "service/api/get_register_protocol.php");
		mBackImageView.setVisibility(View.VISIBLE);
		mBackImageView.setOnClickListener(this);
		mTitleTextView.setText("关于嘻哈学费服务条款");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Back is the only click handled.
		case R.id.titlebar_back:
			finish();
			break;
		}

	}
}
