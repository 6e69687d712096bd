/*
 * Shows one web page in a WebView under a custom title bar. onCreate wires the title bar, copies
 * the launching intent's extras into fields, then configures the WebView and loads either a
 * bundled asset page or the passed URL. Titles reported by the page replace the title-bar text.
 * Both the title-bar back arrow and the hardware back key step back through the WebView's history
 * before leaving the activity.
 */
package com.brivirex.xi_ha_xue_che.student.activity.kaoshi;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivirex.xi_ha_xue_che.student.activity.R;
import com.brivirex.xi_ha_xue_che.student.common.Logging;
import com.brivirex.xi_ha_xue_che.student.utils.EnvironmentUtils;

public class HtmlActivity extends Activity {

	protected static final String TAG = "HtmlActivity";

	private ImageView mBackImageView;
	private TextView mTitleTextView;

	private WebView mProgressWebView;

	/**
	 * Filled from the intent in initData. The ints default to -1 when the extra is absent, so
	 * neither asset branch in initView is taken without them.
	 */
	private int mWhichSubject;
	private String mTitle;
	private int mHtmlType;
	private String mUrl;
	

	private RelativeLayout hearlayout;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_html);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.activity_routeplan);
		// The order matters: both layouts must be set before views are looked up, and initData
		// must run before initView because the URL choice reads the extras.
		initTitleView();
		initData();
		initView();
	}

	private void initData() {
		Intent intent = getIntent();
		mWhichSubject = intent.getIntExtra("subject_activty_type", -1);
		mTitle = intent.getStringExtra("activty_title");
		mHtmlType = intent.getIntExtra("html_type", -1);
		mUrl = intent.getStringExtra("html_url");
	}

	private void initTitleView() {
		mTitleTextView = (TextView)findViewById(R.id.titlebar_tv);
		// This is placeholder text: onReceivedTitle replaces it with the page's own title once a
		// page reports one.
		mTitleTextView.setText("说明");		
		mBackImageView = (ImageView) findViewById(R.id.titlebar_back);
		mBackImageView.setVisibility(View.VISIBLE);
		mBackImageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// mProgressWebView is assigned only later, in initView, but a click can only
				// arrive after onCreate has returned, so it is set by then.
				if (mProgressWebView.canGoBack()) {
					mProgressWebView.goBack();
				} else {
					finish();
				}
			}
		});
	}

	@SuppressLint("SetJavaScriptEnabled")
	private void initView() {
		mProgressWebView = (WebView) findViewById(R.id.webview);
		WebSettings webSettings = mProgressWebView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setBuiltInZoomControls(true);
		webSettings.setLightTouchEnabled(true);
		webSettings.setSupportZoom(true);
		webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		mProgressWebView.setHapticFeedbackEnabled(true);		
		webSettings.setGeolocationEnabled(true);
		webSettings.setGeolocationDatabasePath(EnvironmentUtils.getDataBaseDir(this));
		webSettings.setDomStorageEnabled(true);
		webSettings.setDatabaseEnabled(true);
		// Start from the passed URL. html_type 1 with subject 1 or 4 swaps in a bundled asset
		// page; for example, subject 4 loads subject4/index.html from assets. Any other
		// combination, including html_type 1 with subject 2, keeps mUrl.
		String url = mUrl;
		if (mHtmlType == 1) {
			if (mWhichSubject == 1) {
				url = "file:///android_asset/subject1/index.html";	
			}
			if (mWhichSubject == 4) {
				url = "file:///android_asset/subject4/index.html";
			}
		}
		mProgressWebView.setWebChromeClient(new WebChromeClient(){
			//override this method because sometimes a javascript will pop up and asks for user's location
			
			@Override
			public void onGeolocationPermissionsShowPrompt(String origin,GeolocationPermissions.Callback callback) {
			    // Grants location to every origin without asking the user; the false retain flag
			    // means the grant is not remembered, so each later request comes back here.
			    callback.invoke(origin, true, false);
			    super.onGeolocationPermissionsShowPrompt(origin, callback);
			}

			@Override
			public void onReceivedTitle(WebView view, String title) {
				super.onReceivedTitle(view, title);
				// The page title overwrites mTitle, so the activty_title extra only holds until
				// the first page reports a title.
				mTitle = title;
				Logging.i(TAG, "setWebChromeClient: " + title);
				mTitleTextView.setText(mTitle);
			}
			
		});
		mProgressWebView.setWebViewClient(new WebViewClient() {

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				Logging.i("理论考试地址:" + url);
				// Every link is loaded into this same WebView, and returning true tells WebView
				// the navigation has already been handled.
				view.loadUrl(url);
				return true;
			}
			
			@Override
		    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		        // Errors are only logged; nothing is retried or shown by this code.
		        Logging.i("理论考试地址错误:" + description + "-" + failingUrl);
		    }
			
		});
		mProgressWebView.loadUrl(url);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key first walks the WebView history; only when there is none does the default
		// handling close the activity.
		if (keyCode == KeyEvent.KEYCODE_BACK && mProgressWebView != null && mProgressWebView.canGoBack()) {
			mProgressWebView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

}
