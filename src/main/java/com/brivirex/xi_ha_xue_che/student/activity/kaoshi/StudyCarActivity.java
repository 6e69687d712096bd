/*
 * Shows the driving-school sign-up web page in a ProgressWebView. onCreate runs initView, which
 * configures JavaScript, geolocation, no caching, a JS bridge named mobilegohome and the WebView
 * clients. It then runs initData, which, when validateInternet passes, builds the page URL from
 * the saved city id, longitude and latitude and the stored user's uid and loads it, or else shows
 * the wait layout. Tapping the wait layout or its error image calls initData again as a retry. A
 * loading dialog is dismissed once a page finishes, and the back key steps through page history.
 */
package com.brivirex.xi_ha_xue_che.student.activity.kaoshi;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brivirex.xi_ha_xue_che.student.activity.R;
import com.brivirex.xi_ha_xue_che.student.common.Logging;
import com.brivirex.xi_ha_xue_che.student.common.UIHelper;
import com.brivirex.xi_ha_xue_che.student.model.Mine;
import com.brivirex.xi_ha_xue_che.student.network.NetInterface;
import com.brivirex.xi_ha_xue_che.student.udview.ProgressWebView;
import com.brivirex.xi_ha_xue_che.student.utils.BaseActivity;
import com.brivirex.xi_ha_xue_che.student.utils.EnvironmentUtils;
import com.brivirex.xi_ha_xue_che.student.utils.SaveLocalUserInfo;
import com.brivirex.xi_ha_xue_che.student.utils.loadCityInfo;

/**
 * 报名驾校网页
 * */
public class StudyCarActivity extends BaseActivity implements View.OnClickListener {

	private final static String TAG = "StudyCarActivity";

	private ProgressWebView mWebView;
	private ImageView mWaitErrorImageView;
	private LinearLayout mWaitLinearLayout;
	private Dialog progressdialog;

	/**
	 * Toggles between the WebView and the wait layout depending on connectivity, so it can be
	 * called repeatedly; each online call reads the city and user again and reloads the page.
	 */
	private void initData() {

		if (validateInternet()) {
			mWaitLinearLayout.setVisibility(View.GONE);
			mWebView.setVisibility(View.VISIBLE);

			loadCityInfo cityInfo = new loadCityInfo(StudyCarActivity.this);

			int cityid = cityInfo.getCityInfo().getCityid();
			String lng = cityInfo.getCityInfo().getLng() + "";
			String lat = cityInfo.getCityInfo().getLat() + "";

			SaveLocalUserInfo mLoadLocalUserInfo = new SaveLocalUserInfo(
					mContext);
			Mine data = mLoadLocalUserInfo.getUserInfo();
			String buff = NetInterface.getShcoolUrl(cityid, lng, lat,
					data.getUid());
			Logging.i("报名驾校地址:" + buff);
			mWebView.loadUrl(buff);

		} else {
			mWaitLinearLayout.setVisibility(View.VISIBLE);
			mWebView.setVisibility(View.GONE);
		}
	}

	@SuppressLint("SetJavaScriptEnabled")
	private void initView() {
		Logging.i(TAG, "initView");

		mWebView = (ProgressWebView) findViewById(R.id.webview);
		// JavaScript must be on for the page scripts to run and for the mobilegohome bridge to be
		// callable.
		mWebView.getSettings().setJavaScriptEnabled(true);
		// 启用地理定位
		mWebView.getSettings().setGeolocationEnabled(true);
		// 设置定位的数据库路径
		mWebView.getSettings().setGeolocationDatabasePath(
				EnvironmentUtils.getDataBaseDir(StudyCarActivity.this));

		// 设置webview的缓存模式
		mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

		// 与JS通信接口
		mWebView.addJavascriptInterface(new WebAppInterface(
				StudyCarActivity.this), "mobilegohome");

		// Opens any link the page navigates to in StudyHtmlActivity, passing the URL as html_url
		// and study set to "1", and returns true so this WebView does not load the link itself.
		mWebView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {

				Intent intent = new Intent(StudyCarActivity.this,
						StudyHtmlActivity.class);
				intent.putExtra("html_url", url);
				intent.putExtra("study", "1");
				StudyCarActivity.this.startActivity(intent);
				return true;
			}
		});

		// Grants geolocation to every origin that asks; the false third argument means the grant
		// is not retained for later requests.
		mWebView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onGeolocationPermissionsShowPrompt(String origin,
					GeolocationPermissions.Callback callback) {
				// 允许网页定位
				callback.invoke(origin, true, false);
				super.onGeolocationPermissionsShowPrompt(origin, callback);
			};
		});

		mWebView.setWebViewClient(new WebViewClient() {

			// 设置结束加载函数

			@Override
			public void onPageFinished(WebView view, String url) {

				// Dismisses the loading dialog shown by onCreate once a page is done; the
				// isShowing check turns later page loads into a no-op.
				if (progressdialog.isShowing()) {
					progressdialog.dismiss();

				}
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				Intent intent;
				// mailto:, geo: and tel: links are handed to another app through ACTION_VIEW, and
				// if no app handles them the ActivityNotFoundException is logged rather than
				// crashing. Every other URL loads in this same WebView, and returning true marks
				// the navigation as handled.
				if (url.startsWith("mailto:") || url.startsWith("geo:")
						|| url.startsWith("tel:")) {
					intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
					try {
						StudyCarActivity.this.startActivity(intent);
					} catch (ActivityNotFoundException e) {
						Logging.i("No app for URL: " + url);
					}
				} else {
					view.loadUrl(url);
				}
				return true;
			}
		});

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
				R.layout.answer_select);

		initView();
		initData();
		// The dialog is shown only when online, which is the same case in which initData started a
		// page load.
		progressdialog = UIHelper
				.createLoadingDialog(this, "正在加载数据,请稍后...");
		if (validateInternet()) {
			progressdialog.show();
		}
	}

	/**
	 * 提供与JS通信接口
	 * */
	public class WebAppInterface {

		Context mContext;

		WebAppInterface(Context c) {
			mContext = c;
		}

		/**
		 * The annotation exposes gohome to page scripts under the mobilegohome name; calling it
		 * closes this activity.
		 */
		@JavascriptInterface
		public void gohome() {
			StudyCarActivity.this.finish();
		}
	}

	@Override
	public void onClick(View v) {

		// Both the wait layout and its error image route here, so a tap repeats the connectivity
		// check and the load.
		initData();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean k = true;
		// When the WebView or its current URL is null, or the key is not a history step, the
		// superclass handles the key, so back then closes the screen in the usual way.
		if (mWebView != null && mWebView.getUrl() != null) {
			// The back key steps back through page history, except on a page whose URL contains
			// "index.html" or when there is no history.
			if (keyCode == KeyEvent.KEYCODE_BACK
					&& (mWebView.getUrl().indexOf("index.html") < 0)
					&& mWebView.canGoBack()) {
				mWebView.goBack();
				return k;
			} else {
				k = super.onKeyDown(keyCode, event);
				return k;
			}
		} else {
			k = super.onKeyDown(keyCode, event);
			return k;
		}
	}
}
