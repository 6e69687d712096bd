/*
 * Shows a web page in a WebView under a title bar. The "url" and "title" extras of the starting
 * intent supply the page and the heading. Only http or https addresses are loaded, so any other
 * value leaves the view blank.
 */
package com.brivirex.xi_ha_xue_che.student.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivirex.xi_ha_xue_che.student.activity.R;
import com.brivirex.xi_ha_xue_che.student.utils.BaseActivity;

public class WebViewActivity extends BaseActivity {
	private WebView wView;
	private ImageView mTitleBack;
	private TextView mTitleContent;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_webview);
		String title = getIntent().getStringExtra("title");

		wView = (WebView) findViewById(R.id.wv);
		mTitleBack = (ImageView) findViewById(R.id.titlebar_back);
		mTitleBack.setVisibility(View.VISIBLE);
		mTitleContent = (TextView) findViewById(R.id.titlebar_tv);
		mTitleContent.setText(title);

		initWebView();
		mTitleBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				WebViewActivity.this.finish();

			}
		});
	}

	private void initWebView() {
		try {
			WebSettings webSettings = wView.getSettings();
			// Enables JavaScript and pinch zoom, and fits wide pages to the screen width.
			webSettings.setJavaScriptEnabled(true);
			webSettings.setSupportZoom(true);
			webSettings.setBuiltInZoomControls(true);
			webSettings.setUseWideViewPort(true);
			webSettings
					.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
			webSettings.setLoadWithOverviewMode(true);
			webSettings.setDefaultTextEncodingName("UTF-8");

			// A plain WebViewClient keeps link navigation inside this view instead of leaving the
			// app.
			wView.setWebViewClient(new WebViewClient());
			String uri = getIntent().getStringExtra("url");
			if (!TextUtils.isEmpty(uri)
					&& (uri.startsWith("http://") || uri.startsWith("https://"))) {
				wView.loadUrl(uri);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onDestroy() {
		wView.reload();
		super.onDestroy();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		// A new intent does not load a new page; it destroys the WebView and closes this screen.
		wView.destroy();
		finish();
		super.onNewIntent(intent);
	}

}
