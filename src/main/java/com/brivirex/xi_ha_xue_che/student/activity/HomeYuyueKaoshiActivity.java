/*
 * Shows the page returned by NetInterface.getYuYueKaoshi in a WebView under a fixed title, with
 * JavaScript, zoom, DOM storage and geolocation on and caching off. The page's file inputs go
 * through openFileChooser, which stores the page's callback and starts a system chooser;
 * onActivityResult later answers that callback once. Geolocation is granted only to an origin
 * matching the loaded page. mailto, geo and tel links go to other apps, and all other links stay
 * in the WebView.
 */
package com.brivirex.xi_ha_xue_che.student.activity;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.brivirex.xi_ha_xue_che.student.activity.R;
import com.brivirex.xi_ha_xue_che.student.common.Logging;
import com.brivirex.xi_ha_xue_che.student.network.NetInterface;
import com.brivirex.xi_ha_xue_che.student.utils.BaseActivity;
import com.brivirex.xi_ha_xue_che.student.utils.EnvironmentUtils;
import com.brivirex.xi_ha_xue_che.student.utils.ViewFinder;

@SuppressWarnings("deprecation")
public class HomeYuyueKaoshiActivity extends BaseActivity {
	private ImageView mBackImageView;
	private WebView mProgressWebView;
	private ViewFinder viewFinder;
	// WebView上传图片
	private ValueCallback<Uri> mUploadMessage;
	private final static int FILECHOOSER_RESULTCODE = 1;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home_friend_webview);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.activity_routeplan);
		viewFinder = new ViewFinder(this);
		initHeader();
		initViews();
	}

	private void initHeader() {
		mBackImageView = (ImageView) findViewById(R.id.titlebar_back);
		mBackImageView.setVisibility(View.VISIBLE);
		mBackImageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The back arrow walks back through the WebView history first and closes the
				// screen only when there is nothing to go back to.
				if (mProgressWebView != null && mProgressWebView.canGoBack()) {
					mProgressWebView.goBack();
				} else {
					finish();
				}
			}
		});
		viewFinder.setText(R.id.titlebar_tv, "预约考试");
	}

	@SuppressLint("SetJavaScriptEnabled")
	private void initViews() {
		mProgressWebView = (WebView) findViewById(R.id.webview);
		WebSettings webSettings = mProgressWebView.getSettings();
		// 设置可以运行JS脚本
		webSettings.setJavaScriptEnabled(true);
		// 设置可以支持缩放
		webSettings.setBuiltInZoomControls(true);
		webSettings.setLightTouchEnabled(true);
		webSettings.setSupportZoom(true);
		// 设置缓存模式
		webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

		/* 支持地理位置API */
		webSettings.setGeolocationEnabled(true);
		webSettings.setGeolocationDatabasePath(EnvironmentUtils.getDataBaseDir(this));
		webSettings.setDomStorageEnabled(true);
		mProgressWebView.setHapticFeedbackEnabled(true);
		// Kept final so the chrome client below can compare request origins against it.
		final String url = NetInterface.getYuYueKaoshi();
		Logging.i("预约考试："+url);

		mProgressWebView.setWebChromeClient(new WebChromeClient() {
			// The three overloads match the callbacks used by different WebView versions. Each
			// stores uploadMsg for onActivityResult; the two-argument one accepts any file type,
			// and the others ask for images.
			public void openFileChooser(ValueCallback<Uri> uploadMsg) {
				mUploadMessage = uploadMsg;
				Intent i = new Intent(Intent.ACTION_GET_CONTENT);
				i.addCategory(Intent.CATEGORY_OPENABLE);
				i.setType("image/*");
				startActivityForResult(Intent.createChooser(i, "File Chooser"), FILECHOOSER_RESULTCODE);
			}

			public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
				mUploadMessage = uploadMsg;
				Intent i = new Intent(Intent.ACTION_GET_CONTENT);
				i.addCategory(Intent.CATEGORY_OPENABLE);
				i.setType("*/*");
				startActivityForResult(Intent.createChooser(i, "File Browser"), FILECHOOSER_RESULTCODE);
			}

			@Override
			public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
				Logging.i("openFileChooser 执行了。。。。");

				mUploadMessage = uploadMsg;
				Intent i = new Intent(Intent.ACTION_GET_CONTENT);
				i.addCategory(Intent.CATEGORY_OPENABLE);
				i.setType("image/*");
				startActivityForResult(Intent.createChooser(i, "File Chooser"), FILECHOOSER_RESULTCODE);
			}

			@Override
			public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
				if (isSameOrigin(origin, url)) {
					// A true last argument lets the WebView remember the grant for this origin.
					// Other origins are refused without being remembered, so they are asked again.
					callback.invoke(origin, true, true);
				} else {
					callback.invoke(origin, false, false);
				}
				super.onGeolocationPermissionsShowPrompt(origin, callback);
			}

			@Override
			public void onReceivedTitle(WebView view, String title) {
				super.onReceivedTitle(view, title);
			}

		});

		mProgressWebView.setWebViewClient(new WebViewClient() {

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				Logging.i("当前URL地址:" + url);
				// Returning true in every branch means the WebView never follows a link on its
				// own. Other schemes are loaded back into this WebView, and when no app handles
				// mailto, geo or tel the link is only logged.
				if (url.startsWith("mailto:") || url.startsWith("geo:") || url.startsWith("tel:")) {
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
					try {
						startActivity(intent);
					} catch (ActivityNotFoundException e) {
						Logging.i("No app for URL: " + url);
					}
				} else {
					view.loadUrl(url);
				}
				return true;
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
			}

		});
		mProgressWebView.loadUrl(url);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		if (requestCode == FILECHOOSER_RESULTCODE) {
			if (null == mUploadMessage)
				return;
			// A cancel or a missing intent answers the page with null. The callback is then
			// cleared, so a later result with nothing pending returns early.
			Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
			mUploadMessage.onReceiveValue(result);
			mUploadMessage = null;
		}
	}

	private static boolean isSameOrigin(String origin, String pageUrl) {
		if (origin == null || pageUrl == null) {
			return false;
		}
		Uri a = Uri.parse(origin);
		Uri b = Uri.parse(pageUrl);
		return a.getScheme() != null && a.getScheme().equalsIgnoreCase(b.getScheme())
				&& a.getHost() != null && a.getHost().equalsIgnoreCase(b.getHost())
				&& a.getPort() == b.getPort();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}
}
