/*
 * Lists order messages or system notices (chosen by the "type" intent extra) so the user can check
 * rows and delete them on the server. initViews reads the type and wires the buttons, then
 * DisplayMessageData posts the list request and builds a DeleteMessageAdapter from the reply. The
 * delete button collects the checked rows' ids, removes those rows from the adapter, and passes
 * the ids to DeleteMessage. The adapter and its check map are shared by both buttons and by
 * onItemClick.
 */
package com.brivirex.xi_ha_xue_che.student.activity;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.brivirex.xi_ha_xue_che.student.activity.adapter.DeleteMessageAdapter;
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

/**
 * 订单/系统消息删除
 */
public class HomeMessageDeleteActivity extends BaseActivity implements
		AdapterView.OnItemClickListener {

	private int type = 1; // 1：订单，2：系统

	private TextView backTextView, rightTextView, allcheckView;
	private ViewFinder viewFinder;
	private ListView lvListView;
	/**
	 * Stays null until the list reply arrives; both buttons return early while it is null.
	 */
	private DeleteMessageAdapter adpAdapter = null;
	// 定义变量
	private MainMessage mainMessage;
	private ArrayList<Message> messageList;
	private String msgCode = null;
	private String msgData = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_homedelete_message);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.activity_routeplan);
		viewFinder = new ViewFinder(this);
		mContext = this;
		initViews();
		// Runs after initViews so that type is already set when the URL is chosen.
		DisplayMessageData();
	}

	private void initViews() {
		// With no extra, order messages (1) are assumed.
		type = getIntent().getIntExtra("type", 1);
		if (type == 1) {
			viewFinder.setText(R.id.systemmessagetitle, "订单通知");
		} else {
			viewFinder.setText(R.id.systemmessagetitle, "系统通知");
		}

		lvListView = (ListView) viewFinder.find(R.id.lvListView);

		backTextView = (TextView) viewFinder.find(R.id.btnbackup);
		backTextView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		rightTextView = (TextView) viewFinder.find(R.id.btnDelete);
		rightTextView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				if (adpAdapter == null) {
					return;
				}
				// The check map is keyed by each row's index at the time the list was loaded, not
				// by its current position.
				Map<Integer, Boolean> map = adpAdapter
						.getCheckMap();
				int count = adpAdapter.getCount();
				int position;
				String idsString = "";
				boolean blmessage = false;

				for (int i = 0; i < count; i++) {
					// 已删除的条目使后面的位置前移
					position = i - (count - adpAdapter.getCount());

					if (map.get(i) != null && map.get(i)) { // 选中的
						blmessage = true;
						Message bean = (Message) adpAdapter
								.getItem(position);
						// Ids are joined with a trailing comma, e.g. "12,15,".
						idsString = idsString + bean.getId() + ",";
						adpAdapter.getCheckMap().remove(
								i);// 传递过来的是下标，
						// Rows leave the local list before the server request is sent, so they
						// disappear whatever the server replies.
						adpAdapter.remove(position);
					}
				}

				// Nothing checked: no request is made and the list is untouched.
				if (!blmessage) {
					ToastMessage("请选择");
					return;
				}

				DeleteMessage(idsString);
				adpAdapter.notifyDataSetChanged();
			}
		});
		allcheckView = (TextView) viewFinder.find(R.id.btnSelectAll);
		allcheckView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (adpAdapter == null) {
					return;
				}
				// The button's own label holds the toggle state: "全选" checks every row and flips
				// the label, otherwise all rows are unchecked.
				if (allcheckView.getText().toString().trim().equals("全选")) {
					adpAdapter.configCheckMap(true);
					adpAdapter.notifyDataSetChanged();
					allcheckView.setText("全不选");
				} else {
					adpAdapter.configCheckMap(false);
					adpAdapter.notifyDataSetChanged();
					allcheckView.setText("全选");
				}

			}
		});

	}

	/**
	 * Posts the comma-joined ids and reports the outcome only by toast; the list is not reloaded
	 * here.
	 */
	private void DeleteMessage(String deleteid) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("ids", deleteid);
		HttpUtil.post(NetInterface.postDeleteMessage(), params,
				new HttpJsonCallBack() {

					@Override
					public void onComplete(int success, JSONObject json,
							String error) {
						// A null JSON means the request failed; the error text is logged. A reply
						// without a code shows nothing.
						if (json != null) {
							msgCode = JsonUtils.parseResultCode(json.toString());
							msgData = JsonUtils.parseResultData(json.toString());
							if (msgCode != null) {
								if (msgCode.equals("200")) {
									Toast.makeText(mContext, "消息删除完成",
											Toast.LENGTH_SHORT).show();
								} else {
									Toast.makeText(mContext, msgData,
											Toast.LENGTH_SHORT).show();
								}
							}
						} else {
							Logging.i("订单信息删除错误：" + error);
							ToastMessageInterfaceError();
						}

					}
				});
	}

	// 数据显示
	private void DisplayMessageData() {
		Map<String, Object> params = new HashMap<String, Object>();
		// Only page 1 is requested, so just the first page of messages can be deleted here.
		params.put("member_id", getUserId());
		params.put("member_type", 1);
		params.put("page", 1);
		String postmessageurl;
		Logging.i("订单消息地址:" + NetInterface.postMessage());
		// The body is the same for both types; only the URL differs.
		if (type == 1) {
			postmessageurl = NetInterface.postMessage();
		} else {
			postmessageurl = NetInterface.postNoticeMessage();
		}
		HttpUtil.post(postmessageurl, params,
				new HttpJsonCallBack() {

					@Override
					public void onComplete(int success, JSONObject json,
							String error) {
						if (json != null) {
							msgCode = JsonUtils.parseResultCode(json.toString());
							msgData = JsonUtils.parseResultData(json.toString());
							if (msgCode != null) {
								if (msgCode.equals("200")) {
									// Order replies are parsed into a MainMessage wrapper, while
									// system replies are parsed straight into a message list.
									if (type == 1) {
										mainMessage = JsonUtils
												.getMessageList(json.toString());
										if (mainMessage != null) {
											messageList = mainMessage
													.getMesslist();
											Logging.i("获取订单消息数量："
													+ messageList.size());
											adpAdapter = new DeleteMessageAdapter(
													HomeMessageDeleteActivity.this,
													messageList, type);
											lvListView.setAdapter(adpAdapter);
										}
									}
									if (type == 2) {
										messageList = JsonUtils
												.getMessagedataList(json
														.toString());
										Logging.i("获取系统消息数量："
												+ messageList.size());
										adpAdapter = new DeleteMessageAdapter(
												HomeMessageDeleteActivity.this,
												messageList, type);
										lvListView.setAdapter(adpAdapter);
									}
								} else {
									Toast.makeText(mContext, msgData,
											Toast.LENGTH_SHORT).show();
								}
							}
						} else {
							Logging.i("获取订单消息错误：" + error);
							ToastMessageInterfaceError();
						}

					}
				});
	}

	/**
	 * Clicking a row flips its checkbox through the ViewHolder the adapter stored as the row tag;
	 * rows without such a tag are ignored.
	 */
	@Override
	public void onItemClick(AdapterView<?> listView, View itemLayout, int position,
			long id) {
		if (itemLayout.getTag() instanceof DeleteMessageAdapter.ViewHolder) {
			DeleteMessageAdapter.ViewHolder holder = (DeleteMessageAdapter.ViewHolder) itemLayout.getTag();
			holder.cbCheck.toggle();
		}

	}

}
