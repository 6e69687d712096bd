/*
 * Shows the student's learning record: on creation it checks the locally saved user and, if
 * usable, sends a user-info query whose callback parses the reply into a Mine and fills in the
 * status, lesson count, hours, evaluation list and total fee. Without a saved login it opens the
 * login screen instead and sends no request. The progress dialog started before the request is
 * closed by every branch of the callback. The fields msgCode, msgData and mUserInfo are written in
 * that callback and read by showData.
 */
package com.brivirex.xi_ha_xue_che.student.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivirex.xi_ha_xue_che.student.activity.adapter.MineEvaluateAdapter;
import com.brivirex.xi_ha_xue_che.student.model.Mine;
import com.brivirex.xi_ha_xue_che.student.model.MineEvalution;
import com.brivirex.xi_ha_xue_che.student.network.BaseResult;
import com.brivirex.xi_ha_xue_che.student.network.JsonUtils;
import com.brivirex.xi_ha_xue_che.student.network.NetInterface;
import com.brivirex.xi_ha_xue_che.student.network.NetWorkCallBack;
import com.brivirex.xi_ha_xue_che.student.utils.BaseActivity;
import com.brivirex.xi_ha_xue_che.student.utils.SaveLocalUserInfo;

import java.util.ArrayList;

public class MineListActivity extends BaseActivity implements View.OnClickListener {

	private Context mContext = this;
	private String msgCode = null;
	private String msgData = null;
	private Mine mUserInfo;

	private ImageView mBackImageView;
	private MineEvaluateAdapter mAdapter;
	private TextView mSubcishu, mXuecheStatus, mXuecheCishu, studystate, mSumfeiyongView;
	private RelativeLayout backView;
	private ImageView mNostuImageView;

	private ArrayList<MineEvalution> evaluteList;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mine);
		// Gives mUserInfo a value before any reply arrives; a reply with code 200 replaces it.
		mUserInfo = new Mine();
		// initView must run before loadData, because the callback's showData writes to the views
		// that initView finds.
		initView();
		loadData();
	}

	private void onclick() {
		studystate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent();
				intent.setClass(MineListActivity.this, TrajectoryPlayBackActivity.class);
				MineListActivity.this.startActivity(intent);
			}
		});

	}

	private ListView mListView;

	private void initView() {
		((TextView) findViewById(R.id.titlebar_tv)).setText("学车档案");
		mBackImageView = (ImageView) findViewById(R.id.titlebar_back);
		mBackImageView.setVisibility(View.VISIBLE);
		mBackImageView.setOnClickListener(this);

		mListView = (ListView) findViewById(R.id.mine_evaluate_list);
		mNostuImageView = (ImageView) findViewById(R.id.nostudyimageview);

		mXuecheStatus = (TextView) findViewById(R.id.id_xuechestatus);
		mXuecheCishu = (TextView) findViewById(R.id.id_xuechenumber);
		mSubcishu = (TextView) findViewById(R.id.id_xuechesumtime);
		mSumfeiyongView = (TextView) findViewById(R.id.id_xuechesummoney);
		backView = (RelativeLayout) findViewById(R.id.user_layout_nicheng);
		studystate = (TextView) findViewById(R.id.studystate);
		studystate.setOnClickListener(this);
	}

	public void loadData() {
		SaveLocalUserInfo mLoadLocalUserInfo = new SaveLocalUserInfo(mContext);
		Mine userInfo = mLoadLocalUserInfo.getUserInfo();
		// A missing user, an empty phone or a uid of 0 counts as not logged in; this branch starts
		// no progress dialog, so nothing needs closing.
		if (userInfo == null || "".equals(userInfo.getTelphone()) || userInfo.getUid() == 0) {
			Intent localIntent = new Intent(mContext, LoginActivity.class);
			mContext.startActivity(localIntent);
		} else {
			startProgress("正在加载数据....", 1);
			networkutils.work(
					NetInterface.getInstance().queryUserInfo(2, userInfo.getUid()),
					userInfoCallBack);
		}
	}

	private NetWorkCallBack<BaseResult> userInfoCallBack = new NetWorkCallBack<BaseResult>() {

		@Override
		public void onComplete(String result) {

			// An empty reply only closes the dialog and shows no message.
			if (result.equalsIgnoreCase("")) {
				stopProgress();
			} else {
				String json = result.replace("ï»¿", "");
				msgCode = JsonUtils.parseResultCode(json);
				msgData = JsonUtils.parseResultData(json);
				// There are three outcomes: no parsable code gives the generic interface-error
				// toast, code "200" parses the detail and shows it, and any other code toasts the
				// server's message text.
				if (msgCode != null) {
					if (msgCode.equals("200")) {
						mUserInfo = JsonUtils.parseUserInfodetail(json);
						showData();
					} else {
						ToastMessage(msgData);
					}
				} else {
					ToastMessageInterfaceError();
				}
				stopProgress();
			}
		}
	};

	private void showData() {

		mXuecheStatus.setText(mUserInfo.getLearncarstatus());
		mXuecheCishu.setText(mUserInfo.getLearcartime() + "次");
		mSubcishu.setText(mUserInfo.getAlllearcartime() + "小时");
		evaluteList = mUserInfo.getEvaluteList();
		// With no records the placeholder image replaces the list, and the total fee view keeps
		// the text from its layout.
		if (evaluteList != null && evaluteList.size() > 0) {
			// 显示数据
			mAdapter = new MineEvaluateAdapter(mContext, evaluteList);
			mListView.setAdapter(mAdapter);
			mAdapter.notifyDataSetChanged();
			double sumheje = 0;
			for (MineEvalution evalute : evaluteList) {
				// Entries with an empty price are skipped and the rest are parsed as doubles.
				// Prices "120", "" and "80.5" add up to 200.5 and show as ¥200.5, while a sum of
				// 200 shows as ¥200.0 because a double is joined to the string.
				if (evalute.getPrice().length() > 0) {
					sumheje += Double.parseDouble(evalute.getPrice());
				}
			}
			mSumfeiyongView.setText("¥" + sumheje);
		} else {
			// 没有学车记录时显示提示图片
			mNostuImageView.setVisibility(View.VISIBLE);
			mListView.setVisibility(View.GONE);
		}

	}

	@Override
	public void onClick(View v) {
		// Only the title-bar back icon has an action here; other views routed to this listener
		// fall through to the default branch.
		switch (v.getId()) {
		case R.id.titlebar_back:
			finish();
			break;
		default:
			break;
		}

	}

}
