/*
 * Shows one pushed message, reading the JPush alert text and an optional "datetime" extra from the
 * launching intent. The current time, formatted as yyyy-MM-dd HH:mm:ss, is shown when no
 * "datetime" extra is present. When a "messageid" extra is present, the user's id and that message
 * id go to UpdateMessageFlag, and the reply is ignored. onCreate must build viewFinder before
 * initHeader and initViews, because both of them use it.
 */
package com.brivirex.xi_ha_xue_che.student.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import cn.jpush.android.api.JPushInterface;

import com.brivirex.xi_ha_xue_che.student.common.Logging;
import com.brivirex.xi_ha_xue_che.student.network.BaseResult;
import com.brivirex.xi_ha_xue_che.student.network.NetInterface;
import com.brivirex.xi_ha_xue_che.student.network.NetWorkCallBack;
import com.brivirex.xi_ha_xue_che.student.utils.BaseActivity;
import com.brivirex.xi_ha_xue_che.student.utils.ViewFinder;

import java.sql.Date;
import java.text.SimpleDateFormat;

public class MesageReminderActivity  extends  BaseActivity{
	
	private ImageView mBackImageView;
	private ViewFinder viewFinder;
	private String msgCode = null;
	private String msgData = null;
	
	@Override
	public void onCreate(Bundle paramBundle) {
		
		super.onCreate(paramBundle);
		setContentView(R.layout.activity_messager_show);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.activity_routeplan);
		viewFinder = new ViewFinder( this);
		this.initHeader();
		this.initViews();
	}
	
	private void initViews() {
		
		Intent mIntent = getIntent();//getIntent将该项目中包含的原始intent检索出来  
		
		if(mIntent !=null) {
			Bundle mBundle = getIntent().getExtras();
			// The title is only logged; the content text is shown in the view whose id says title.
			String title = mBundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE);
		    String content = mBundle.getString(JPushInterface.EXTRA_ALERT);
		    String getdate;
		    // A "datetime" extra is shown as sent, with no reformatting.
		    if(mBundle.containsKey("datetime")){
		    	getdate=  mBundle.getString("datetime");
		    }
		    else{
		    	SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");  
				Date   curDate   =   new Date(System.currentTimeMillis());//获取当前时间     
				 getdate     =   formatter.format(curDate);    
		    }
		     
		     Logging.i("JPush","Title : " + title + "  Content : " + content+"-"+getdate);
		     viewFinder.setText(R.id.message_listitem_showtitle, content);
		     viewFinder.setText(R.id.message_listitem_showfrom, getdate);
		     // Without a "messageid" extra, no request is sent.
		     if(mBundle.containsKey("messageid")){
		    	 String MessageId = mBundle.getString("messageid");
		    	 networkutils.work(NetInterface.getInstance().UpdateMessageFlag(String.valueOf(getUserId()),
		    			 MessageId), UpdateMessageCallBack);
		     }
		}
	}
	
	/**
	 * The reply to UpdateMessageFlag is ignored, so a failure has no effect on the screen.
	 */
	private NetWorkCallBack<BaseResult> UpdateMessageCallBack = new NetWorkCallBack<BaseResult>() {
		@Override
		public void onComplete(String responseBody) {
		}
	};
	
	private void initHeader() {
		viewFinder.setText(R.id.titlebar_tv, "消息详情");
		mBackImageView = (ImageView) findViewById(R.id.titlebar_back);
		mBackImageView.setVisibility(View.VISIBLE);
		mBackImageView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
