/*
 * Shows the HTML text passed in the starting intent's "banzhicontent" extra inside a web view,
 * under a title bar whose back image closes the screen. onCreate removes the window title,
 * inflates the layout and then calls initView, which finds the views, loads the content and wires
 * the back image.
 */
package com.brivirex.xi_ha_xue_che.student.activity.map;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivirex.xi_ha_xue_che.student.activity.R;
import com.brivirex.xi_ha_xue_che.student.common.Logging;
import com.brivirex.xi_ha_xue_che.student.utils.BaseActivity;

public class DriverBanzhiActivity extends BaseActivity implements OnClickListener
{
	
	private WebView mContentWebView;
	private TextView mTitleTextView;
	private ImageView mBackImageView;
	
	
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_banzhi);
		
	    initView();
	}
	
	public void initView(){
		mBackImageView 		= (ImageView)findViewById(R.id.titlebar_back);
		mTitleTextView		= (TextView)findViewById(R.id.titlebar_tv);
		
		mContentWebView		= (WebView)findViewById(R.id.webview);

	
		// The encoding in use before the change is logged, then the default text encoding is set
		// to UTF-8 for the page loaded below.
		Logging.i("Default Encoding = "+mContentWebView.getSettings().getDefaultTextEncodingName());    
		mContentWebView.getSettings().setDefaultTextEncodingName("utf-8");
		
		// A missing extra gives null here, and that value is passed on to the web view as the page
		// data.
		String banzhicontent=this.getIntent().getStringExtra("banzhicontent");

		Logging.i("班制内容:"+banzhicontent);

	    // The data is passed as it is, without URL escaping. The encoding argument tells the web
	    // view how to decode the page.
	    mContentWebView.loadDataWithBaseURL(null, banzhicontent, "text/html", "utf-8", null);
		mBackImageView.setVisibility(View.VISIBLE);
		// The activity itself is the click listener, and onClick acts only on the back view's id.
		mBackImageView.setOnClickListener(this);
		mTitleTextView.setText("班制内容");
		
	}

	public void onClick(View v)		// 当点击某一个组件时触发事件
	{
		switch (v.getId())
		{
		case R.id.titlebar_back:			// 点击了返回按钮
			finish();
			break;

		default:
			break;
		}
	}
	
	
}
