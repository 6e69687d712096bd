/*
 * Entry screen with two rows, order messages and system notices, each with an unread icon and
 * badge. initDate fetches the order message list once; its callback's showData marks the order row
 * when any message has read flag "2" and marks the system row when the unread notice count is
 * above zero. Tapping a row opens the matching message screen. Opening the order screen also sets
 * readered, so the next onResume shows the order row as read.
 */
package com.brivirex.xi_ha_xue_che.student.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivirex.xi_ha_xue_che.student.model.MainMessage;
import com.brivirex.xi_ha_xue_che.student.model.Message;
import com.brivirex.xi_ha_xue_che.student.network.BaseResult;
import com.brivirex.xi_ha_xue_che.student.network.JsonUtils;
import com.brivirex.xi_ha_xue_che.student.network.NetInterface;
import com.brivirex.xi_ha_xue_che.student.network.NetWorkCallBack;
import com.brivirex.xi_ha_xue_che.student.utils.BaseActivity;

import java.util.ArrayList;

/**
 * 消息入口：订单消息与系统消息
 */
public class HomeMessageTwoActivity extends BaseActivity implements
		View.OnClickListener {
	private TextView title;
	private RelativeLayout systemMessage, orderMessage;
	private ImageView systemImage, orderImage;
	// 定义变量
	private MainMessage mainMessage;
	private Message message;
	private ArrayList<Message> messageList;
	private String msgCode = null;
	private String msgData = null;
	/**
	 * 0 until the order row is tapped, then 1 for the rest of this activity's life.
	 */
	private int readered=0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home_message_two);
		initView();
		// Loaded only once; later resumes clear the order badge from readered rather than
		// refetching.
		initDate();
	}

	private void initView() {
		title = (TextView) findViewById(R.id.titlebar_tv);
		title.setText("消息");
		title.setTextSize(16);
		systemMessage = (RelativeLayout) findViewById(R.id.layout_systemmessage);
		orderMessage = (RelativeLayout) findViewById(R.id.layout_ordermessage);
		systemImage = (ImageView) findViewById(R.id.iv_system_message);
		orderImage = (ImageView) findViewById(R.id.iv_order_message);
		systemMessage.setOnClickListener(this);
		orderMessage.setOnClickListener(this);
	}
	
	private void initDate(){
		mainMessage = new MainMessage();
		messageList = new ArrayList<Message>();
		networkutils.work(
				NetInterface.getInstance().getMessagelist(
						getUserId() + "", "1", "1"), getMessageCallBack);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Only the order row is reset; the system badge stays until this activity is recreated.
		if (readered==1) {
			orderImage.setImageResource(R.drawable.ordermessage);
			findViewById(R.id.tv_ordermessage).setVisibility(View.GONE);
		}
	}
	
	private NetWorkCallBack<BaseResult> getMessageCallBack = new NetWorkCallBack<BaseResult>() {
		@Override
		public void onComplete(String result) {
			if (result.equalsIgnoreCase("")) {
				stopProgress();
			} else {
				// 去掉按单字节解码的 UTF-8 BOM
				String resultText = result.replace("\u00ef\u00bb\u00bf", "");
				msgCode = JsonUtils.parseResultCode(resultText);
				msgData = JsonUtils.parseResultData(resultText);
				if (msgCode != null) {
					if (msgCode.equals("200")) {
						mainMessage = JsonUtils.getMessageList(resultText);
						if (mainMessage != null) {
							messageList = mainMessage.getMesslist();
							// Badges are updated only when the reply parsed into a MainMessage.
							showData();
						}
					} else {
						ToastMessage(msgData);
					}
				} else {
					ToastMessageInterfaceError();
				}
			}
		}
		
		private void showData() {
			// Stops at the first message whose read flag is "2"; one such message is enough to
			// mark the order row unread.
			for (int i = 0; i < messageList.size(); i++) {
				message = messageList.get(i);
				if (message.getReadString().equals("2")) {
					orderImage.setImageResource(R.drawable.ordermessage_unread);
					findViewById(R.id.tv_ordermessage).setVisibility(View.VISIBLE);
					break;
				}
			}
			// The system badge comes from the count in the same order-message reply, not from a
			// separate request.
			if (mainMessage.getUnread_notice_num()>0) {
				systemImage.setImageResource(R.drawable.systemmessage_unread);
				findViewById(R.id.tv_systemmessage).setVisibility(View.VISIBLE);
			}
		}
	};

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.layout_systemmessage:
			startActivity(new Intent(mContext, HomeSystemMessageActivity.class));
			break;

		case R.id.layout_ordermessage:
			startActivity(new Intent(mContext, HomeMessageActivity.class));
			// Set when the screen is launched so the order badge clears as soon as the user
			// returns.
			readered = 1;
			break;
		}
	}
}
