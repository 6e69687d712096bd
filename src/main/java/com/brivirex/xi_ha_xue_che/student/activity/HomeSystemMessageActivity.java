/*
 * Lists the system notices for the current user and lets them open or delete notices. initViews
 * posts a request for page 1 of notices, replaces messageList from the JSON reply, and then always
 * calls DisplayMessageData to show either the list or an empty-state layout. Opening a notice or
 * the delete screen both use request code 1, and onActivityResult reloads the list after either
 * one returns.
 */
package com.brivirex.xi_ha_xue_che.student.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.brivirex.xi_ha_xue_che.student.adapter.CommonAdapter;
import com.brivirex.xi_ha_xue_che.student.adapter.ViewHolder;
import com.brivirex.xi_ha_xue_che.student.common.Logging;
import com.brivirex.xi_ha_xue_che.student.model.MainMessage;
import com.brivirex.xi_ha_xue_che.student.model.Message;
import com.brivirex.xi_ha_xue_che.student.network.JsonUtils;
import com.brivirex.xi_ha_xue_che.student.network.NetInterface;
import com.brivirex.xi_ha_xue_che.student.networknew.HttpJsonCallBack;
import com.brivirex.xi_ha_xue_che.student.networknew.HttpUtil;
import com.brivirex.xi_ha_xue_che.student.utils.BaseActivity;
import com.brivirex.xi_ha_xue_che.student.utils.ViewFinder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class HomeSystemMessageActivity extends BaseActivity {

	private ListView dataListView = null;
	private ViewFinder viewFinder;
	private ImageView backImageView;
	private ArrayList<Message> messageList;
	private MainMessage mainMessage;
	private LinearLayout mNoDataLayout;
	
	/**
	 * The result code and data text parsed from the latest server reply; the callback writes them
	 * and reads them straight back.
	 */
	private String msgCode = null;
	private String msgData = null;
	
	private TextView rightTextView;

	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_homesystem_message);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.activity_routeplan);
		viewFinder = new ViewFinder(this);
		// Sets mContext, which the network callback later uses to show its toast.
		mContext=this;
		initHeader();
        initViews();
		
	}
	private void initHeader() {
		viewFinder.setText(R.id.titlebar_tv, "系统通知");
		
		mNoDataLayout=(LinearLayout)findViewById(R.id.id_select_nodata); ;
		backImageView = (ImageView) findViewById(R.id.titlebar_back);
		backImageView.setVisibility(View.VISIBLE);
		viewFinder.onClick(R.id.titlebar_back, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();

			}
		});
		rightTextView = (TextView)viewFinder.find(R.id.titlebar_right_text); 
	    rightTextView.setText("删除");
	    rightTextView.setVisibility(View.VISIBLE);
		rightTextView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(
						HomeSystemMessageActivity.this,HomeMessageDeleteActivity.class);
				Bundle bundle = new Bundle();
				// Type 2 is the value passed to the delete screen; the screen's result comes back
				// through onActivityResult.
				bundle.putInt("type", 2);
				intent.putExtras(bundle);
				HomeSystemMessageActivity.this
						.startActivityForResult(intent, 1);
			}

		});
	};
	
	/**
	 * Shows the list when messageList holds items and the no-data layout otherwise; a failed or
	 * empty load leaves the new empty list in place, so the no-data layout appears.
	 */
	private void DisplayMessageData() {
		dataListView = (ListView) viewFinder.find(R.id.messagelst);
		if(messageList != null && !messageList.isEmpty()){
			mNoDataLayout.setVisibility(View.GONE);
			dataListView.setVisibility(View.VISIBLE);
			final ArrayList<Message> shownList = messageList;
   
		dataListView.setAdapter(new CommonAdapter<Message>(this, messageList,
				R.layout.systemmessage_listitem) {

			@Override
			public void convert(ViewHolder holder, Message bean) {

				// Content of 25 or more characters is cut to its first 25 plus "...", e.g. 30
				// characters shows 25 + "..."; exactly 25 also gets the suffix.
				if (bean.getContent().length()>=25) {
					holder.setText(R.id.message_listitem_content,
							bean.getContent().substring(0,25) + "...");
				} else {
					holder.setText(R.id.message_listitem_content,
							bean.getContent());
				}
				holder.setText(R.id.message_listitem_showdate, bean.getFstime());
			}
		});
		dataListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// This reads the list the adapter was built with, not the field the next reload replaces.
				Message tempmessage=shownList.get(position);
			
					// The notice opens with its time, an empty title, its content as the alert
					// text and its id as a string.
					Intent intent=new  Intent(
											HomeSystemMessageActivity.this.getBaseContext(),
											MesageReminderActivity.class);
					intent.putExtra("datetime",tempmessage.getFstime());
					intent.putExtra(JPushInterface.EXTRA_NOTIFICATION_TITLE,"");
					intent.putExtra(JPushInterface.EXTRA_ALERT,tempmessage.getContent());
					intent.putExtra("messageid",  tempmessage.getId()+"");
					HomeSystemMessageActivity.this.startActivityForResult(intent, 1);
						}
		});
	}else{
		mNoDataLayout.setVisibility(View.VISIBLE);
		dataListView.setVisibility(View.GONE);
	}
	}
	
	/**
	 * Reloads regardless of request or result code, so returning from either the delete screen or
	 * a notice refreshes the list.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		initViews();
		Logging.i("HomeSystemActity删除消息返回了。。。。") ;
	}
	
	private void initViews() {
	  // The list is reset before the request, so a reply with no code 200 shows the empty state
	  // and not stale notices.
	  messageList = new ArrayList<Message>();
	  Map<String,Object> params = new HashMap<String,Object>();
	  params.put("member_id",getUserId());
	  params.put("member_type",1);
	  params.put("page",1);
		
		HttpUtil.post(NetInterface.postNoticeMessage(), params, new HttpJsonCallBack() {
			@Override
			public void onComplete(int success, final JSONObject paramJson,
					String sError) {
				if(paramJson != null) {
					msgCode = JsonUtils.parseResultCode(paramJson.toString());
					msgData = JsonUtils.parseResultData(paramJson.toString());
					// A null code shows nothing to the user; a code other than "200" shows the
					// server's data text as a toast.
					if(msgCode != null){
						if(msgCode.equals("200")){
							messageList = JsonUtils.getMessagedataList(paramJson.toString()); 
							Logging.i("获取系统消息数量："+messageList.size());
						}else{
							Toast.makeText(mContext, msgData, Toast.LENGTH_SHORT)
									.show();
						}
					}	
				} else {
          Logging.i("获取订单消息错误：" + sError);
          ToastMessageInterfaceError();
				}
				// Runs on success and on every failure path, so the view always matches the latest
				// messageList.
				DisplayMessageData();
			}
		});
	}
}
