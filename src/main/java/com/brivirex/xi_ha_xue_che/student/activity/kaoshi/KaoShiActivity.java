/*
 * Opens a practice page in a WebView, chosen from the stored car type, the subject passed in the
 * intent and whichever mode extra was sent. onCreate binds the title bar and the WebView, then
 * initData reads the car type and user id from SaveLocalUserInfo, configures the WebView and its
 * clients, and loads at most one remote page. Each page's title becomes the title-bar text. The
 * back arrow closes the activity at once, while the hardware back key first steps back through the
 * WebView history.
 */
package com.brivirex.xi_ha_xue_che.student.activity.kaoshi;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivirex.xi_ha_xue_che.student.activity.R;
import com.brivirex.xi_ha_xue_che.student.common.Logging;
import com.brivirex.xi_ha_xue_che.student.utils.BaseActivity;
import com.brivirex.xi_ha_xue_che.student.utils.EnvironmentUtils;
import com.brivirex.xi_ha_xue_che.student.utils.SaveLocalUserInfo;

public class KaoShiActivity extends BaseActivity implements View.OnClickListener,DownloadListener  {
	private TextView mTitleTextView;
	private ImageView mBackImageView;
	private SaveLocalUserInfo saveLocalUserInfo;
	/**
	 * This is expected to be 1 to 4. Any other value matches no branch in initData, so no page is
	 * loaded and the WebView stays blank.
	 */
	private int carType;
	private WebView webView;
	/**
	 * Appended only to the monikaoshi page names, which makes those pages specific to the user.
	 */
	private int userId;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_kemu_webview);
		webView=(WebView) findViewById(R.id.web_tiku);
		mBackImageView = (ImageView) findViewById(R.id.titlebar_back);
		mBackImageView.setVisibility(View.VISIBLE);
		mBackImageView.setOnClickListener(this);
		mTitleTextView=(TextView) findViewById(R.id.titlebar_tv);
		// initData must run after webView and mTitleTextView are found, because it configures the
		// WebView and its title callback writes to the title bar.
		initData();
	}
	
	private void initData() {
		saveLocalUserInfo=new SaveLocalUserInfo(this);
		carType=saveLocalUserInfo.getCarType();
		// Read once here. A later change to the stored user does not affect a page that is already
		// loaded.
		userId=saveLocalUserInfo.getUserInfo().getUid();
			    WebSettings settings=webView.getSettings();
			    settings.setJavaScriptEnabled(true);		    	
		        settings.setLightTouchEnabled(true);
				settings.setSupportZoom(true);
				// With LOAD_NO_CACHE, every page is fetched from the network instead of being
				// served from the WebView cache.
				settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
				webView.setHapticFeedbackEnabled(true);
				settings.setGeolocationEnabled(true);
				settings.setGeolocationDatabasePath(EnvironmentUtils.getDataBaseDir(this));
				settings.setDomStorageEnabled(true);
			    settings.setDatabaseEnabled(true);
				settings.setJavaScriptEnabled(true);
				settings.setAllowFileAccess(true);
				settings.setBuiltInZoomControls(true);
				// Logs the suiji extra, or 0 when it is absent, before the mode chain below reads
				// it again.
				Logging.i("随机练习"+getIntent().getIntExtra("suiji", 0x00));
				
				webView.setWebChromeClient(new WebChromeClient(){
					@Override
					public void onReceivedTitle(WebView view, String title) {
						// Replaces the title-bar text with each page's title as the page reports
						// it.
						mTitleTextView.setText(title);
						super.onReceivedTitle(view, title);
					}
				});
				webView.setWebViewClient(new WebViewClient(){
					
					@Override
					public boolean shouldOverrideUrlLoading(WebView view, String url) {
						// Navigations are loaded into this same WebView.
						view.loadUrl(url);
						return super.shouldOverrideUrlLoading(view, url);
					}
					
				});
		
		// pick the exam page by subject, car type and practice mode
		if (getIntent().getExtras().getInt("subject_activty_type")==0x01) {
			// Only subject_activty_type 1 and 4 are handled. Any other subject loads nothing, and
			// within each subject carType picks one of four branches.
			if (carType==1) {
			// The mode extras are tested in a fixed order: suiji, zhangjie, shunxu, shoucang,
			// cuoti, monikaoshi. Each defaults to 0, so absent ones never match. The first match
			// wins, so an intent carrying both suiji=2 and cuoti=5 opens only the suiji page. If
			// no extra matches, nothing loads.
			if (getIntent().getIntExtra("suiji", 0x00)==0x02) {
				webView.loadUrl("http://w.driving-exam.example/service/m/exam/exercise-1-C1-1-2-1-an.html");
			}else if (getIntent().getIntExtra("zhangjie", 0x00)==0x03) {
			webView.loadUrl("http://w.driving-exam.example/service/m/exam/chapter-1-C1-1-3-an.html");
			}else if (getIntent().getIntExtra("shunxu", 0x00)==0x01) {
			webView.loadUrl("http://w.driving-exam.example/service/m/exam/exercise-1-C1-1-1-1-an.html");
			}else if (getIntent().getIntExtra("shoucang", 0x00)==0x07) {
				webView.loadUrl("http://w.driving-exam.example/service/m/exam/exercise-1-C1-1-7-1-an.html");
			}else if (getIntent().getIntExtra("cuoti", 0x00)==0x05) {
				webView.loadUrl("http://w.driving-exam.example/service/m/exam/myerr-1-C1-1-5-an.html");
			}else if (getIntent().getIntExtra("monikaoshi", 0x00)==0x06) {
				// userId is the only runtime part of a page name; for example, userId 42 yields a
				// name ending in -an-42.html.
				webView.loadUrl("http://w.driving-exam.example/service/m/exam/test-1-C1-1-an-"+userId+".html");
			}
			}else if (carType==2) {
			// Same six-mode chain as carType 1; the page names differ only in the car class
			// segment, A1 instead of C1.
			if (getIntent().getIntExtra("suiji", 0x00)==0x02) {
				webView.loadUrl("http://w.driving-exam.example/service/m/exam/exercise-1-A1-1-2-1-an.html");
			}else if (getIntent().getIntExtra("zhangjie", 0x00)==0x03) {
			webView.loadUrl("http://w.driving-exam.example/service/m/exam/chapter-1-A1-1-3-an.html");
			}else if (getIntent().getIntExtra("shunxu", 0x00)==0x01) {
			webView.loadUrl("http://w.driving-exam.example/service/m/exam/exercise-1-A1-1-1-1-an.html");
			}else if (getIntent().getIntExtra("shoucang", 0x00)==0x07) {
			webView.loadUrl("http://w.driving-exam.example/service/m/exam/exercise-1-A1-1-7-1-an.html");
			}else if (getIntent().getIntExtra("cuoti", 0x00)==0x05) {
			webView.loadUrl("http://w.driving-exam.example/service/m/exam/myerr-1-A1-1-5-an.html");
			}else if (getIntent().getIntExtra("monikaoshi", 0x00)==0x06) {
				// As in every monikaoshi branch, the user id is appended before .html.
				webView.loadUrl("http://w.driving-exam.example/service/m/exam/test-1-A1-1-an-"+userId+".html");
			}
			}else if (carType==3) {
			// Same chain again, with the A2 segment in every page name.
			if (getIntent().getIntExtra("suiji", 0x00)==0x02) {
				webView.loadUrl("http://w.driving-exam.example/service/m/exam/exercise-1-A2-1-2-1-an.html");
			}else if (getIntent().getIntExtra("zhangjie", 0x00)==0x03) {
			webView.loadUrl("http://w.driving-exam.example/service/m/exam/chapter-1-A2-1-3-an.html");
			}else if (getIntent().getIntExtra("shunxu", 0x00)==0x01) {
			webView.loadUrl("http://w.driving-exam.example/service/m/exam/exercise-1-A2-1-1-1-an.html");
			}else if (getIntent().getIntExtra("shoucang", 0x00)==0x07) {
			webView.loadUrl("http://w.driving-exam.example/service/m/exam/exercise-1-A2-1-7-1-an.html");
			}else if (getIntent().getIntExtra("cuoti", 0x00)==0x05) {
		
			webView.loadUrl("http://w.driving-exam.example/service/m/exam/myerr-1-A2-1-5-an.html");
			}else if (getIntent().getIntExtra("monikaoshi", 0x00)==0x06) {
				webView.loadUrl("http://w.driving-exam.example/service/m/exam/test-1-A2-1-an-"+userId+".html");
			}
			}else if (carType==4) {

			// Same chain again, with the D segment in every page name.
			if (getIntent().getIntExtra("suiji", 0x00)==0x02) {
				webView.loadUrl("http://w.driving-exam.example/service/m/exam/exercise-1-D-1-2-1-an.html");
			}else if (getIntent().getIntExtra("zhangjie", 0x00)==0x03) {
			webView.loadUrl("http://w.driving-exam.example/service/m/exam/chapter-1-D-1-3-an.html");
			}else if (getIntent().getIntExtra("shunxu", 0x00)==0x01) {
			webView.loadUrl("http://w.driving-exam.example/service/m/exam/exercise-1-D-1-1-1-an.html");
			}else if (getIntent().getIntExtra("shoucang", 0x00)==0x07) {
			webView.loadUrl("http://w.driving-exam.example/service/m/exam/exercise-1-D-1-7-1-an.html");
			}else if (getIntent().getIntExtra("cuoti", 0x00)==0x05) {
				webView.loadUrl("http://w.driving-exam.example/service/m/exam/myerr-1-D-1-5-an.html");
			}else if (getIntent().getIntExtra("monikaoshi", 0x00)==0x06) {
				webView.loadUrl("http://w.driving-exam.example/service/m/exam/test-1-D-1-an-"+userId+".html");
			}
			}
		}else if (getIntent().getExtras().getInt("subject_activty_type")==0x04) {
			// The subject 4 tree mirrors subject 1 branch for branch; the page names change only
			// in the subject segment, 4 where subject 1 has 1.
			if (carType==1) {
			// The same first-match order applies: suiji, zhangjie, shunxu, shoucang, cuoti,
			// monikaoshi.
			if (getIntent().getIntExtra("suiji", 0x00)==0x02) {
				webView.loadUrl("http://w.driving-exam.example/service/m/exam/exercise-1-C1-4-2-1-an.html");
			}else if (getIntent().getIntExtra("zhangjie", 0x00)==0x03) {
			webView.loadUrl("http://w.driving-exam.example/service/m/exam/chapter-1-C1-4-3-an.html");
			}
			else if (getIntent().getIntExtra("shunxu", 0x00)==0x01) {
	
				webView.loadUrl("http://w.driving-exam.example/service/m/exam/exercise-1-C1-4-1-1-an.html");
			}
			else if (getIntent().getIntExtra("shoucang", 0x00)==0x07) {
				webView.loadUrl("http://w.driving-exam.example/service/m/exam/exercise-1-C1-4-7-1-an.html");
			}else if (getIntent().getIntExtra("cuoti", 0x00)==5) {
				webView.loadUrl("http://w.driving-exam.example/service/m/exam/myerr-1-C1-4-5-an.html");
				
			}
			else if (getIntent().getIntExtra("monikaoshi", 0x00)==0x06) {
				// Here too the user id is appended, so this page is per user.
				webView.loadUrl("http://w.driving-exam.example/service/m/exam/test-1-C1-4-an-"+userId+".html");
			}
			}else if (carType==2) {
			// Subject 4 with the A1 segment, same mode order.
			if (getIntent().getIntExtra("suiji", 0x00)==0x02) {
				webView.loadUrl("http://w.driving-exam.example/service/m/exam/exercise-1-A1-4-2-1-an.html");
			}else if (getIntent().getIntExtra("zhangjie", 0x00)==0x03) {
			webView.loadUrl("http://w.driving-exam.example/service/m/exam/chapter-1-A1-4-3-an.html");
			}else if (getIntent().getIntExtra("shunxu", 0x00)==0x01) {
				webView.loadUrl("http://w.driving-exam.example/service/m/exam/exercise-1-A1-4-1-1-an.html");
			}else if (getIntent().getIntExtra("shoucang", 0x00)==0x07) {
				webView.loadUrl("http://w.driving-exam.example/service/m/exam/exercise-1-A1-4-7-1-an.html");
			}else if (getIntent().getIntExtra("cuoti", 0x00)==0x05) {
				webView.loadUrl("http://w.driving-exam.example/service/m/exam/myerr-1-A1-4-5-an.html");
			}else if (getIntent().getIntExtra("monikaoshi", 0x00)==0x06) {
				webView.loadUrl("http://w.driving-exam.example/service/m/exam/test-1-A1-4-an-"+userId+".html");
			}
			}else if (carType==3) {
			// Subject 4 with the A2 segment, same mode order.
			if (getIntent().getIntExtra("suiji", 0x00)==0x02) {
				webView.loadUrl("http://w.driving-exam.example/service/m/exam/exercise-1-A2-4-2-1-an.html");
			}else if (getIntent().getIntExtra("zhangjie", 0x00)==0x03) {
			webView.loadUrl("http://w.driving-exam.example/service/m/exam/chapter-1-A2-4-3-an.html");
			}else if (getIntent().getIntExtra("shunxu", 0x00)==0x01) {
			webView.loadUrl("http://w.driving-exam.example/service/m/exam/exercise-1-A2-4-1-1-an.html");
			}else if (getIntent().getIntExtra("shoucang", 0x00)==0x07) {
			webView.loadUrl("http://w.driving-exam.example/service/m/exam/exercise-1-A2-4-7-1-an.html");
			}else if (getIntent().getIntExtra("cuoti", 0x00)==0x05) {
	
			webView.loadUrl("http://w.driving-exam.example/service/m/exam/myerr-1-A2-4-5-an.html");
			}else if (getIntent().getIntExtra("monikaoshi", 0x00)==0x06) {
				webView.loadUrl("http://w.driving-exam.example/service/m/exam/test-1-A2-4-an-"+userId+".html");
			}
			}else if (carType==4) {

			// Subject 4 with the D segment, same mode order.
			if (getIntent().getIntExtra("suiji", 0x00)==0x02) {
				webView.loadUrl("http://w.driving-exam.example/service/m/exam/exercise-1-D-4-2-1-an.html");
			}else if (getIntent().getIntExtra("zhangjie", 0x00)==0x03) {
			webView.loadUrl("http://w.driving-exam.example/service/m/exam/chapter-1-D-4-3-an.html");
			}else if (getIntent().getIntExtra("shunxu", 0x00)==0x01) {
			webView.loadUrl("http://w.driving-exam.example/service/m/exam/exercise-1-D-4-1-1-an.html");
			}else if (getIntent().getIntExtra("shoucang", 0x00)==0x07) {
			webView.loadUrl("http://w.driving-exam.example/service/m/exam/exercise-1-D-4-7-1-an.html");
			}else if (getIntent().getIntExtra("cuoti", 0x00)==0x05) {
				webView.loadUrl("http://w.driving-exam.example/service/m/exam/myerr-1-D-4-5-an.html");
			}else if (getIntent().getIntExtra("monikaoshi", 0x00)==0x06) {
				// This is the last branch: if none of the six extras matched, the WebView is left
				// without a page.
				webView.loadUrl("http://w.driving-exam.example/service/m/exam/test-1-D-4-an-"+userId+".html");
			}
			}
		
		}
		
	}

	@Override
	public void onDownloadStart(String url, String userAgent,
			String contentDisposition, String mimetype, long contentLength) {
		
	}

	@Override
	public void onClick(View v) {
		// Only the title-bar back arrow is handled here. It finishes the activity directly,
		// without stepping back through the WebView history the way the back key does.
		switch (v.getId()) {
		case R.id.titlebar_back:
			finish();
			break;

		default:
			break;
		}
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key first walks the WebView history; only when there is none does the default
		// handling close the activity.
		if (keyCode == KeyEvent.KEYCODE_BACK && webView != null && webView.canGoBack()) {
			webView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

}
