/*
 * Shows a web page full-screen under a title bar. onCreate reads the "title" and "addressurl"
 * extras, puts the title in the bar, turns on scripting and DOM storage, then loads the address;
 * the back arrow finishes the screen.
 */
package com.brivirex.xi_ha_xue_che.student.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.brivirex.xi_ha_xue_che.student.common.Logging;
import com.brivirex.xi_ha_xue_che.student.utils.BaseActivity;

/**
 * The web page of a home tile (资讯活动, 汽车商城): loads the "addressurl" extra in a WebView under
 * the "title" extra. Links open in the same view.
 */
public class HomeCommonHtmlActivity extends BaseActivity {
	private ImageView mBackImageView;
	private WebView mWebView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home_friend_webview);
		mBackImageView = (ImageView) findViewById(R.id.titlebar_back);
		mBackImageView.setVisibility(View.VISIBLE);
		mBackImageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		viewFinder.setText(R.id.titlebar_tv, getIntent().getStringExtra("title"));

		mWebView = (WebView) findViewById(R.id.webview);
		WebSettings webSettings = mWebView.getSettings();
		// Pages that rely on scripts or on local storage would not run without these two settings.
		webSettings.setJavaScriptEnabled(true);
		webSettings.setDomStorageEnabled(true);
		// Without a WebViewClient, a tapped link would be handed to another app instead of this
		// view.
		mWebView.setWebViewClient(new WebViewClient());
		String url = getIntent().getStringExtra("addressurl");
		Logging.i("网页：" + url);
		mWebView.loadUrl(url);
	}
}
