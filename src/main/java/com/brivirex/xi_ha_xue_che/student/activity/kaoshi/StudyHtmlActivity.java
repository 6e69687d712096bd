/*
 * Opens a web page in a WebView, with the source and title taken from the intent extras read in
 * initData. initView turns on JavaScript, zoom, DOM storage, databases and geolocation, and turns
 * off caching. For HTML type 1 it swaps in a bundled asset page for subject 1 or 4; otherwise it
 * loads the URL passed in. The page can close the activity through the JavaScript object
 * "mobilegohome", and the back key steps through web history except on an index.html page.
 */
package com.brivirex.xi_ha_xue_che.student.activity.kaoshi;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import com.brivirex.xi_ha_xue_che.student.activity.R;
import com.brivirex.xi_ha_xue_che.student.common.Logging;
import com.brivirex.xi_ha_xue_che.student.utils.EnvironmentUtils;

public class StudyHtmlActivity extends Activity {
	/** 常量 */
	protected static final String TAG = "HtmlActivity";

	private RelativeLayout hearlayout;
	private WebView mProgressWebView;
	private String mTitle, mUrl;
	/** 跳转到此界面的来源 */
	private int mWhichSubject;
	/** html 类型 */
	private int mHtmlType;

	private void initData() {
		Intent data = getIntent();
		// Missing extras give -1 for both numbers, so neither asset branch matches and mUrl, which
		// may be null, is what gets loaded.
		mWhichSubject = data.getIntExtra("subject_activty_type", -1);
		mTitle = data.getStringExtra("activty_title");
		mHtmlType = data.getIntExtra("html_type", -1);
		mUrl = data.getStringExtra("html_url");
	}

	@SuppressLint("SetJavaScriptEnabled")
	private void initView() {
		mProgressWebView = (WebView) findViewById(R.id.webview);
		WebSettings mWebSettings = mProgressWebView.getSettings();
		mWebSettings.setJavaScriptEnabled(true);// 允许支持Javascript
		mWebSettings.setBuiltInZoomControls(true);
		mWebSettings.setLightTouchEnabled(true);
		mWebSettings.setSupportZoom(true);
		mWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		mProgressWebView.setHapticFeedbackEnabled(true);
		// 设置地理位置信息
		mWebSettings.setGeolocationEnabled(true);
		// Geolocation permissions are stored in the directory that EnvironmentUtils.getDataBaseDir
		// returns.
		mWebSettings.setGeolocationDatabasePath(EnvironmentUtils.getDataBaseDir(this));
		mWebSettings.setDomStorageEnabled(true);
		mWebSettings.setDatabaseEnabled(true);

		String url = mUrl;
		// 本地网页类型时按科目加载 assets 中的页面
		if (mHtmlType == 1) {
			if (mWhichSubject == 1)
				url = "file:///android_asset/subject1/index.html";
			if (mWhichSubject == 4)
				url = "file:///android_asset/subject4/index.html";
		}

		// A plain WebViewClient makes link clicks load inside this WebView instead of handing them
		// to an external browser.
		mProgressWebView.setWebViewClient(new WebViewClient());
		mProgressWebView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onReceivedTitle(WebView view, String title) {
				super.onReceivedTitle(view, title);
				// The title from the intent is overwritten by each page's own title once that
				// title arrives.
				mTitle = title;
				Logging.i(TAG, "setWebChromeClient: " + title);
			}

			@Override
			public void onGeolocationPermissionsShowPrompt(String origin,
					GeolocationPermissions.Callback callback) {
				// Every origin that asks is granted location access; retain=false means the grant
				// is not remembered, so the next request asks again.
				callback.invoke(origin, true, false);

				super.onGeolocationPermissionsShowPrompt(origin, callback);
			}

			@Override
			public void onProgressChanged(WebView view, int newProgress) {
			}

		});
		// Page scripts call mobilegohome.gohome(); only methods annotated @JavascriptInterface are
		// reachable from JavaScript.
		mProgressWebView.addJavascriptInterface(new WebAppInterface(this), "mobilegohome");
		mProgressWebView.loadUrl(url);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_studyhtml);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.activity_routeplan);

		initData();
		initView();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean isKeyDown = false;
		// Back goes to the previous page only when a URL is loaded, it does not contain
		// "index.html", and history exists. For example, on the bundled subject1 index.html, back
		// falls through to the default handling, which closes the activity.
		if (keyCode == KeyEvent.KEYCODE_BACK && mProgressWebView != null && mProgressWebView.getUrl() != null && mProgressWebView.getUrl().indexOf("index.html")<0
				&& mProgressWebView.canGoBack()) {
			mProgressWebView.goBack();// 返回前一个页面
			isKeyDown = true;
		} else {
			isKeyDown = super.onKeyDown(keyCode, event);
		}

		return isKeyDown;
	}
	
	/**
	 * Inner class, so gohome can call the enclosing activity's finish; mContext is stored but
	 * gohome does not use it.
	 */
	public class WebAppInterface {
	    Context mContext;

	    /** Instantiate the interface and set the context */
	    WebAppInterface(Context c) {
	        mContext = c;
	    }

	    /** Close this activity from the web page */
	    @JavascriptInterface
	    public void gohome() {
	    	// Called from page JavaScript rather than from a native click.
	    	finish();
	    }
	}
}
