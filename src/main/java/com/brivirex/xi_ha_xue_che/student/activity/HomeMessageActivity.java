/*
 * Shows the signed-in student's order messages in a pull-to-refresh list. The list is fetched
 * again on every resume and on every pull-down. initData clears the list and sends the request,
 * getMessageCallBack parses the reply, and DisplayMessageData shows either the list or the empty
 * layout. The delete button opens HomeMessageDeleteActivity for order messages, and the list
 * reloads through onResume when the user comes back.
 */
package com.brivirex.xi_ha_xue_che.student.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivirex.xi_ha_xue_che.student.activity.adapter.MessageAdapter;
import com.brivirex.xi_ha_xue_che.student.common.Logging;
import com.brivirex.xi_ha_xue_che.student.model.MainMessage;
import com.brivirex.xi_ha_xue_che.student.model.Message;
import com.brivirex.xi_ha_xue_che.student.network.BaseResult;
import com.brivirex.xi_ha_xue_che.student.network.JsonUtils;
import com.brivirex.xi_ha_xue_che.student.network.NetInterface;
import com.brivirex.xi_ha_xue_che.student.network.NetWorkCallBack;
import com.brivirex.xi_ha_xue_che.student.utils.BaseActivity;
import com.brivirex.xi_ha_xue_che.student.utils.ViewFinder;
import com.brivirex.xi_ha_xue_che.student.view.XListView;

import java.util.ArrayList;

/**
 * 订单消息
 */
public class HomeMessageActivity extends BaseActivity implements
		XListView.IXListViewListener {
	private ImageView mBackImageView;
	private TextView rightTextView;
	private ViewFinder viewFinder;
	private XListView dataListView;
	private LinearLayout mNoDataLayout;
	private MessageAdapter dataAdapter;
	// 定义变量
	private MainMessage mainMessage;
	private ArrayList<Message> messageList;
	/**
	 * Status code and data text of the latest response; they are written only by
	 * getMessageCallBack.
	 */
	private String msgCode = null;
	private String msgData = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home_message);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.activity_routeplan);
		viewFinder = new ViewFinder(this);
		mContext = this;
		// No data is requested here, because onResume runs right after onCreate and does the first
		// load.
		initHeader();
	}

	private void initHeader() {
		mBackImageView = (ImageView) findViewById(R.id.titlebar_back);
		mBackImageView.setVisibility(View.VISIBLE);
		viewFinder.setText(R.id.titlebar_tv, "订单消息");
		dataListView = (XListView) viewFinder.find(R.id.messagelst);
		// 禁用上拉加载功能
		dataListView.setPullLoadEnable(false);
		// Pulling down calls onRefresh, which re-runs initData.
		dataListView.setXListViewListener(this);

		mNoDataLayout = (LinearLayout) findViewById(R.id.id_select_nodata);

		viewFinder.onClick(R.id.titlebar_back, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		rightTextView = (TextView) viewFinder.find(R.id.titlebar_right_text);
		rightTextView.setText("删除");
		rightTextView.setVisibility(View.VISIBLE);
		rightTextView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// initData swaps in an empty list before each request, so while a load is in
				// flight this check finds no messages and refuses.
				if (messageList == null) {
					ToastMessage("没有可删除的消息");
				} else if (messageList != null && messageList.size() == 0) {
					ToastMessage("没有可删除的消息");
				} else {
					Intent intent = new Intent(HomeMessageActivity.this,
							HomeMessageDeleteActivity.class);
					Bundle bundle = new Bundle();
					// Type 1 makes the delete screen load order messages; any other value loads
					// system notices there.
					bundle.putInt("type", 1);
					intent.putExtras(bundle);
					// The result only gets logged; the list shown after return comes from onResume
					// reloading it.
					startActivityForResult(intent, 1);
				}

			}
		});

	}

	// 数据显示
	private void DisplayMessageData() {

		// Covers a failed load too: a non-200 or unparsable reply leaves the empty list from
		// initData, so the no-data layout appears.
		if (messageList == null || messageList.isEmpty()) {
			mNoDataLayout.setVisibility(View.VISIBLE);
			dataListView.setVisibility(View.GONE);
		} else {
			mNoDataLayout.setVisibility(View.GONE);
			dataListView.setVisibility(View.VISIBLE);
			Logging.i("数据结合梳理:" + messageList.size());
			// A new adapter is built on each load instead of updating the old one.
			dataAdapter = new MessageAdapter(mContext, messageList);
			dataListView.setAdapter(dataAdapter);
			// The refresh header is stopped only on this branch, when there is at least one
			// message.
			onLoad();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Logging.i("HomeMessageActity删除消息返回了。。。。");
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on first display and on each return, including from the delete screen.
		initData();
	}

	private void initData() {
		// A fresh list replaces the old one, so data from an earlier load never survives a failed
		// reload.
		messageList = new ArrayList<Message>();
		networkutils.work(
				NetInterface.getInstance().getMessagelist(
						getUserId() + "", "1", "1"), getMessageCallBack);
	}

	private NetWorkCallBack<BaseResult> getMessageCallBack = new NetWorkCallBack<BaseResult>() {
		@Override
		public void onComplete(String result) {
			// An empty reply only stops the progress indicator and leaves the views as they were.
			if (result.equalsIgnoreCase("")) {
				stopProgress();
			} else {
				// 去掉按单字节解码的 UTF-8 BOM
				String resultText = result.replace("\u00ef\u00bb\u00bf", "");
				// Code "200" takes the messages, any other code shows the data text as a toast,
				// and a missing code shows the interface error; every non-empty reply then
				// refreshes the display.
				msgCode = JsonUtils.parseResultCode(resultText);
				msgData = JsonUtils.parseResultData(resultText);
				if (msgCode != null) {
					if (msgCode.equals("200")) {
						mainMessage = JsonUtils.getMessageList(resultText);
						if (mainMessage != null) {
							messageList = mainMessage.getMesslist();
						}
					} else {
						ToastMessage(msgData);
					}
				} else {
					ToastMessageInterfaceError();
				}
				DisplayMessageData();
				stopProgress();
			}
		}
	};

	/**
	 * 下拉刷新
	 */
	@Override
	public void onRefresh() {
		initData();
	}

	/**
	 * 上拉加载更多
	 */
	@Override
	public void onLoadMore() {

	}

	private void onLoad() {
		dataListView.stopRefresh();
		dataListView.stopLoadMore();
		// Sets the "last refreshed" label shown in the list header.
		dataListView.setRefreshTime("刚刚");
	}

}
