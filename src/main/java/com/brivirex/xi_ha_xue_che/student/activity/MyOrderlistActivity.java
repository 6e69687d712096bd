/*
 * Shows the user's orders in a web page whose URL is built from the user id, with a retry panel
 * when there is no network. Links clicked in the page are not followed in place but opened in
 * StudyHtmlActivity. The page can close this screen through a JavaScript bridge, and the back key
 * first walks back through the web history. initView must build the views before initData shows,
 * hides and loads them.
 */
package com.brivirex.xi_ha_xue_che.student.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brivirex.xi_ha_xue_che.student.activity.kaoshi.StudyHtmlActivity;
import com.brivirex.xi_ha_xue_che.student.common.Logging;
import com.brivirex.xi_ha_xue_che.student.network.NetInterface;
import com.brivirex.xi_ha_xue_che.student.udview.ProgressWebView;
import com.brivirex.xi_ha_xue_che.student.utils.BaseActivity;
import com.brivirex.xi_ha_xue_che.student.utils.EnvironmentUtils;

public class MyOrderlistActivity extends BaseActivity implements View.OnClickListener {
	private static final String TAG = "MyOrderlistActivity";
	private ProgressWebView mWebView;
	private LinearLayout mWaitLinearLayout;
	private ImageView mWaitErrorImageView;

	private void initData() {
		// With a connection the retry panel is hidden and the page is loaded; without one the web
		// view is hidden and the panel is shown, and tapping the panel calls this method again.
		if (validateInternet()) {
			mWaitLinearLayout.setVisibility(View.GONE);
			mWebView.setVisibility(View.VISIBLE);
			String STUDENTCAR_URL = NetInterface.getmyOrderUrl(getUserId());
			mWebView.loadUrl(STUDENTCAR_URL);
		} else {
			mWaitLinearLayout.setVisibility(View.VISIBLE);
			mWebView.setVisibility(View.GONE);
		}

	}

	@SuppressLint("SetJavaScriptEnabled")
	private void initView() {
		Logging.i(TAG, "initView");
		// 实例化WebView对象
		mWebView = (ProgressWebView) findViewById(R.id.webview);
		// 设置WebView属性，能够执行Javascript脚本
		mWebView.getSettings().setJavaScriptEnabled(true);
		// 设置定位权限
		mWebView.getSettings().setGeolocationEnabled(true);
		mWebView.getSettings().setGeolocationDatabasePath(
				EnvironmentUtils.getDataBaseDir(this));
		// Page scripts reach gohome() through the name mobilegohome.
		mWebView.addJavascriptInterface(new WebAppInterface(this), "mobilegohome");
		mWebView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				Logging.i("我的报名:" + url);
				Intent localIntent = new Intent(MyOrderlistActivity.this,
						StudyHtmlActivity.class);
				localIntent.putExtra("html_url", url);
				localIntent.putExtra("study", "1");
				startActivity(localIntent);
				return true;
			}
		});
		mWebView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onGeolocationPermissionsShowPrompt(String origin,
					GeolocationPermissions.Callback callback) {
				// Grants location to every origin that asks, without remembering the choice, so no
				// prompt appears.
				callback.invoke(origin, true, false);
				super.onGeolocationPermissionsShowPrompt(origin, callback);
			}
		});

		// 网络错误时点击重新加载
		mWaitLinearLayout = (LinearLayout) findViewById(R.id.wait_layout);
		mWaitLinearLayout.setOnClickListener(this);
		mWaitErrorImageView = (ImageView) findViewById(R.id.wait_error_imageview);
		mWaitErrorImageView.setOnClickListener(this);

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.web_view);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.activity_routeplan);
		initView();
		initData();
	}

	public class WebAppInterface {
		Context mContext;

		/** Instantiate the interface and set the context */
		WebAppInterface(Context c) {
			mContext = c;
		}

		@JavascriptInterface
		public void gohome() {
			MyOrderlistActivity.this.finish();
		}
	}

	@Override
	public void onClick(View v) {
		// Both the retry panel and its error image use this listener, so any click simply retries
		// the load.
		initData();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode != KeyEvent.KEYCODE_BACK) {
			return super.onKeyDown(keyCode, event);
		}
		// Back first steps through the web view's history; only when there is none left does it
		// finish the activity.
		if ((mWebView != null) && mWebView.canGoBack()) {
			mWebView.goBack();
			return true;
		}
		finish();
		return false;
	}
}
