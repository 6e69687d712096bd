/*
 * Loads the driving-school sign-up web page for the saved city and user into a ProgressWebView, or
 * shows a retry placeholder when there is no network. initView sets up JavaScript, geolocation,
 * uncached loading, a JavaScript bridge named "mobilegohome" that closes the activity, and link
 * handling. initData builds the URL from the saved city info and user id and loads it. A tap on
 * the placeholder runs initData again, and the back key steps back through web history.
 */
package com.brivirex.xi_ha_xue_che.student.activity.map;

import android.annotation.SuppressLint;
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
import com.brivirex.xi_ha_xue_che.student.activity.kaoshi.StudyHtmlActivity;
import com.brivirex.xi_ha_xue_che.student.common.Logging;
import com.brivirex.xi_ha_xue_che.student.model.Mine;
import com.brivirex.xi_ha_xue_che.student.network.NetInterface;
import com.brivirex.xi_ha_xue_che.student.udview.ProgressWebView;
import com.brivirex.xi_ha_xue_che.student.utils.BaseActivity;
import com.brivirex.xi_ha_xue_che.student.utils.EnvironmentUtils;
import com.brivirex.xi_ha_xue_che.student.utils.SaveLocalUserInfo;
import com.brivirex.xi_ha_xue_che.student.utils.loadCityInfo;

/**
 * 学车网webview
 * 
 */
public class StudyCarBySchoolActivity extends BaseActivity implements
		View.OnClickListener {

	private static final String TAG = "StudyCarBySchoolActivity";
	/** The web view. */
	private ProgressWebView mWebView;

	/** 第一次加载页和对应的ImageView */
	private LinearLayout mWaitLinearLayout;
	private ImageView mWaitErrorImageView;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.web_view);		
		// Sets the window's custom title layout to activity_routeplan.
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.activity_routeplan);
		initView();
		initData();
	}

	private void initData() {
		// When the network check passes, the web view replaces the placeholder and the progress
		// shown here stays up until onPageFinished. When the check fails, the placeholder is shown
		// so a tap can retry.
		if (validateInternet()) {
			startProgress("正在加载数据,请稍后...", 1);
			mWaitLinearLayout.setVisibility(View.GONE);
			mWebView.setVisibility(View.VISIBLE);
			loadCityInfo cityInfo = new loadCityInfo(this);
			int cityid = cityInfo.getCityInfo().getCityid();
			// Appending "" turns the numeric coordinates into strings for the URL builder.
			String lngString = cityInfo.getCityInfo().getLng()+"";
			String latString = cityInfo.getCityInfo().getLat()+"";
			SaveLocalUserInfo userInfoLoader = new SaveLocalUserInfo(mContext);
			Mine userInfo= userInfoLoader.getUserInfo();
			 String schoolUrl = NetInterface.getShcoolUrl(cityid,lngString,latString,userInfo.getUid());
			Logging.i("报名驾校地址:"+schoolUrl);
			mWebView.loadUrl(schoolUrl);
		} else {
			mWaitLinearLayout.setVisibility(View.VISIBLE);
			mWebView.setVisibility(View.GONE);
		}
	}

	/** 初始化 */
	@SuppressLint("SetJavaScriptEnabled")
	private void initView() {
		Logging.i(TAG, "initView");
		mWebView = (ProgressWebView) findViewById(R.id.webview);
		WebSettings settings = mWebView.getSettings();
		// JavaScript has to be on for the "mobilegohome" bridge to be callable from the page.
		settings.setJavaScriptEnabled(true);
		//启用地理定位
		settings.setGeolocationEnabled(true);
		//设置定位的数据库路径
		settings.setGeolocationDatabasePath(EnvironmentUtils.getDataBaseDir(this));
		//不使用缓存
		settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		mWebView.addJavascriptInterface(new WebAppInterface(this), "mobilegohome");
		mWebView.setWebViewClient(new WebViewClient() {
			
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				Intent intent = new Intent(StudyCarBySchoolActivity.this,StudyHtmlActivity.class);
				intent.putExtra("html_url", url);
				intent.putExtra("study", "1");
				startActivity(intent);
				return true;
			}
		});
		mWebView.setWebChromeClient(new WebChromeClient(){
			@Override
			public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {  
			    // Grants geolocation to the requesting origin without remembering it, so the page
			    // can be asked again the next time it requests a location.
			    callback.invoke(origin, true, false);  
			    super.onGeolocationPermissionsShowPrompt(origin, callback);  
			}
		});
		// This client handles page-finish and navigation for the web view.
		mWebView.setWebViewClient(new WebViewClient() {
			
			@Override
			public void onPageFinished(WebView view, String url) {
				// Closes the progress started in initData, once per finished page load.
				stopProgress();
			}
            
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				
				 // mailto, geo and tel links go to an external app, and a missing app is only
				 // logged. Every other URL loads in this same view. Returning true means this
				 // method handles every navigation itself.
				 if (url.startsWith("mailto:") || url.startsWith("geo:") ||url.startsWith("tel:")) 
				 {
					 Intent intent = new Intent(Intent.ACTION_VIEW, Uri
						   .parse(url));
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
			
		});

		// The wait layout and its error image both route taps to onClick, which retries loading.
		mWaitLinearLayout = (LinearLayout) findViewById(R.id.wait_layout);
		mWaitLinearLayout.setOnClickListener(this);
		mWaitErrorImageView = (ImageView) findViewById(R.id.wait_error_imageview);
		mWaitErrorImageView.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Every click on either placeholder view runs the network check and the load again.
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
		      // Closing the activity lets the web page leave this screen through the bridge.
		      StudyCarBySchoolActivity.this.finish();
		  }
	}

	/* (non-Javadoc)
	 * @see android.app.Activity#onKeyDown(int, android.view.KeyEvent)
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		 // On the back key, steps back through web history unless the current URL contains
		 // "index.html" or there is no history. Otherwise the default key handling runs.
		 if (keyCode == KeyEvent.KEYCODE_BACK && mWebView != null && mWebView.getUrl() != null && mWebView.getUrl().indexOf("index.html") < 0 && mWebView.canGoBack()) {
	            mWebView.goBack();
	            return true;
	        } else {
	            return super.onKeyDown(keyCode, event);
	        }
	}
	
}
