/*
 * Shows a preview of a free booking and submits it. onCreate binds the views first, then initData
 * fills them from the intent extras and keeps the coach id, slot id, date and amount in fields.
 * Tapping the submit row posts those fields with the user id, behind a progress dialog. On a 200
 * code it opens the order list, then closes itself and CoachDetailActivity. Any other outcome
 * shows a toast and leaves the screen open so it can be retried.
 */
package com.brivirex.xi_ha_xue_che.student.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivirex.xi_ha_xue_che.student.app.AppManager;
import com.brivirex.xi_ha_xue_che.student.common.Logging;
import com.brivirex.xi_ha_xue_che.student.model.CoachDetail;
import com.brivirex.xi_ha_xue_che.student.network.JsonUtils;
import com.brivirex.xi_ha_xue_che.student.network.NetInterface;
import com.brivirex.xi_ha_xue_che.student.networknew.HttpJsonCallBack;
import com.brivirex.xi_ha_xue_che.student.networknew.HttpUtil;
import com.brivirex.xi_ha_xue_che.student.utils.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 免费预约确认: the order preview for a slot choice that order_check prices at 0 (started by
 * CoachDetailActivity with OrderSubmitActivity's extras). Nothing is paid: submitting places the
 * order as OrderSubmitActivity's 线下支付 does (send_orders.php) and opens the 待上课 orders.
 */
public class OrderSubmitByZeroActivity extends BaseActivity implements View.OnClickListener {
	private ImageView mBackImageView;
	private TextView mTitleTextView;
	private TextView mCoachName, mCarType, mOrderTime, mOrderDetailTime, mOrderfeiyong, mMessageView;
	private RelativeLayout msumbitorder;

	/**
	 * Filled once by initData and read only when the order is submitted.
	 */
	private CoachDetail coachDetail;
	public int mCoachId;
	public String timeConfigId = "";
	public String date;
	public double money = 0;
	private String msgCode = null;
	private String msgData = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ordersubmitbyzero);
		// initView must run first, because initData writes into the views it finds.
		initView();
		initData();
	}

	private void initView() {
		mBackImageView = (ImageView) findViewById(R.id.titlebar_back);
		mTitleTextView = (TextView) findViewById(R.id.titlebar_tv);
		mCoachName = (TextView) findViewById(R.id.id_order_coachname);
		mCarType = (TextView) findViewById(R.id.id_order_cartype);
		mOrderTime = (TextView) findViewById(R.id.id_order_time);
		mOrderDetailTime = (TextView) findViewById(R.id.id_order_detail_time);
		mOrderfeiyong = (TextView) findViewById(R.id.id_order_feiyong);
		mMessageView = (TextView) findViewById(R.id.id_order_zhifubeizhu);
		msumbitorder = (RelativeLayout) findViewById(R.id.linelayout_sumbitorder);
		msumbitorder.setOnClickListener(this);
		mBackImageView.setVisibility(View.VISIBLE);
		mBackImageView.setOnClickListener(this);
		mTitleTextView.setText("订单详情");
	}

	private void initData() {
		// "coachdetail" is required; without it, the next line fails before anything is shown.
		coachDetail = (CoachDetail) getIntent().getSerializableExtra("coachdetail");
		mCoachId = coachDetail.getCoachId();
		timeConfigId = getIntent().getStringExtra("timeconfigid");
		String selectTime = getIntent().getStringExtra("selectTime");
		date = getIntent().getStringExtra("date");
		money = getIntent().getDoubleExtra("money", 0);
		mMessageView.setText(getIntent().getStringExtra("message"));
		mCoachName.setText(getIntent().getStringExtra("shcoolname") + "-" + coachDetail.getName());
		// Only the first car of the coach is shown, so the coach's car list must not be empty.
		mCarType.setText(coachDetail.getCarInfo().get(0).getCarname()
				+ coachDetail.getCarInfo().get(0).getCarType());
		// Strings longer than two characters lose their last character; a six-character string,
		// for example, is shown as its first five. Strings of two characters or fewer are shown
		// unchanged.
		if (selectTime.length() > 2) {
			selectTime = selectTime.substring(0, selectTime.length() - 1);
		}
		// The "date" extra has no year, so the device's current year is put in front of it.
		mOrderTime.setText(new SimpleDateFormat("yyyy").format(new Date()) + "-" + date);
		mOrderDetailTime.setText(selectTime);
		// money is a double, so an amount of 0 is shown as "0.0元".
		mOrderfeiyong.setText(money + "元");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.titlebar_back:
			finish();
			break;
		case R.id.linelayout_sumbitorder:
			// The progress dialog stays up until stopProgress at the end of the callback, which
			// runs on every outcome.
			startProgress("正在提交数据....", 1);
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("coach_id", mCoachId);
			params.put("time_config_id", timeConfigId);
			params.put("user_id", getUserId());
			params.put("date", date);
			params.put("money", money);
			params.put("type", 2);
			Logging.i(NetInterface.postsubmitOrderUrl() + "提交订单参数:" + params.toString());
			HttpUtil.post(NetInterface.postsubmitOrderUrl(), params, new HttpJsonCallBack() {
				@Override
				public void onComplete(int success, JSONObject paramJson, String sError) {
					if (paramJson != null) {
						msgCode = JsonUtils.parseResultCode(paramJson.toString());
						msgData = JsonUtils.parseResultData(paramJson.toString());
						// A reply without a code is reported as an interface error rather than
						// shown as a message.
						if (msgCode != null) {
							if (msgCode.equals("200")) {
								Intent intent = new Intent(mContext, OrderListActivity.class);
								Bundle bundle = new Bundle();
								bundle.putSerializable("position", 3);
								intent.putExtras(bundle);
								startActivity(intent);
								finish();
								// Closing the coach screen as well means going back from the order
								// list does not return to the booking flow.
								AppManager.getAppManager().finishActivity(CoachDetailActivity.class);
							} else {
								ToastMessage(msgData);
							}
						} else {
							ToastMessageInterfaceError();
						}
					} else {
						Logging.i("生成订单异常" + sError);
						ToastMessageInterfaceError();
					}
					stopProgress();
				}
			});
			break;
		default:
			break;
		}
	}
}
