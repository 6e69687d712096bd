/*
 * Displays one booked order. onCreate binds the views, then initData fills them from the
 * serialized OrderNew in the "localOrder" extra. The order's pay type picks the payment icon.
 * Tapping the phone row opens the dialer with the number shown, unless that number is empty.
 */
package com.brivirex.xi_ha_xue_che.student.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivirex.xi_ha_xue_che.student.common.UIHelper;
import com.brivirex.xi_ha_xue_che.student.model.OrderNew;
import com.brivirex.xi_ha_xue_che.student.network.InitVolley;
import com.brivirex.xi_ha_xue_che.student.utils.BaseActivity;
import com.brivirex.xi_ha_xue_che.student.utils.DateUtil;
import com.brivirex.xi_ha_xue_che.student.view.CustomNetWorkImageView;

/**
 * 待上课订单详情：显示 OrderWaitAdapter 传来的订单（"localOrder"），点电话一行拨打教练电话。
 */
public class OrderWaitDetailActivity extends BaseActivity implements View.OnClickListener {
	private ImageView mBackImageView;
	private TextView mTitleTextView;
	private TextView phoneTxt;
	private TextView priceTxt;
	private TextView orderbhTxt;
	private TextView dateTxt;
	private TextView nameTxt;
	private TextView orderTimeTxt;
	private TextView schoolNameTextView;
	private TextView jiazhaoTextView;
	private TextView kemuTextView;
	private TextView kechengTimeTextView;
	private CustomNetWorkImageView iconImg;
	private ImageView zhifutyprImageView;
	private RelativeLayout phoneLayout;
	private OrderNew orderNew;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_waitdatail);
		// The views must be bound before initData writes the order into them.
		initView();
		initData();
	}

	private void initView() {
		mBackImageView = (ImageView) findViewById(R.id.titlebar_back);
		mTitleTextView = (TextView) findViewById(R.id.titlebar_tv);
		zhifutyprImageView = (ImageView) findViewById(R.id.zhifutype_image);
		dateTxt = (TextView) findViewById(R.id.item_orderfinish_time);
		schoolNameTextView = (TextView) findViewById(R.id.jiaoxiaoorder_name);
		jiazhaoTextView = (TextView) findViewById(R.id.jiazhao_type);
		kemuTextView = (TextView) findViewById(R.id.kemu_name);
		orderbhTxt = (TextView) findViewById(R.id.item_orderfinish_bh);
		iconImg = (CustomNetWorkImageView) findViewById(R.id.orderfinish_item_img);
		nameTxt = (TextView) findViewById(R.id.orderfinish_item_xueyuanname);
		phoneTxt = (TextView) findViewById(R.id.item_orderfinish_coachphone);
		priceTxt = (TextView) findViewById(R.id.item_orderfinish_price);
		orderTimeTxt = (TextView) findViewById(R.id.item_orderfinish_kechengtime);
		kechengTimeTextView = (TextView) findViewById(R.id.item_kechengshijian);
		phoneLayout = (RelativeLayout) findViewById(R.id.finishmobilephone_realtvielayout);
		mBackImageView.setVisibility(View.VISIBLE);
		mBackImageView.setOnClickListener(this);
		mTitleTextView.setText("订单详情");
		phoneLayout.setOnClickListener(this);
	}

	private void initData() {
		// "localOrder" is required; every line below reads from it.
		orderNew = (OrderNew) getIntent().getSerializableExtra("localOrder");
		phoneTxt.setText(orderNew.getCoachPhone());
		priceTxt.setText("¥" + orderNew.getPrice());
		orderbhTxt.setText(orderNew.getOrderNo());
		dateTxt.setText(DateUtil.timesOne(orderNew.getOrderTime()));
		nameTxt.setText(orderNew.getCoachName());
		orderTimeTxt.setText(orderNew.getAppointTime());
		schoolNameTextView.setText(orderNew.getCoachSchoolName());
		jiazhaoTextView.setText(orderNew.getLicence());
		kemuTextView.setText(orderNew.getLesson());
		// Prefixing "" turns the value into text, so a number is shown as it is and is never taken
		// as a resource id.
		kechengTimeTextView.setText("" + orderNew.getAppointPeriod());
		// A photo is loaded only when the URL has more than one character after trimming;
		// otherwise the layout's own image stays.
		if (orderNew.getCoachHeadphoto() != null
				&& orderNew.getCoachHeadphoto().trim().length() > 1) {
			iconImg.setDefaultImageResId(R.drawable.coache_default);
			iconImg.setErrorImageResId(R.drawable.coache_default);
			iconImg.setImageUrl(orderNew.getCoachHeadphoto(), InitVolley
					.getInstance().getImageLoader());
		}
		// 支付类型：1支付宝，2线下，3微信，4银联
		if (orderNew.getPayTypeId() == 1) {
			zhifutyprImageView.setImageResource(R.drawable.zhifubaozhifu);
		} else if (orderNew.getPayTypeId() == 3) {
			zhifutyprImageView.setImageResource(R.drawable.weixinzhifu);
		} else if (orderNew.getPayTypeId() == 4) {
			zhifutyprImageView.setImageResource(R.drawable.yinlianzhifu);
		} else if (orderNew.getPayTypeId() == 2) {
			zhifutyprImageView.setImageResource(R.drawable.xianxiazhifuorder);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.titlebar_back:
			finish();
			break;
		case R.id.finishmobilephone_realtvielayout:
			// The check reads the text that was displayed, which came from getCoachPhone.
			if (phoneTxt.getText().length() < 1) {
				UIHelper.ToastMessage(mContext, "手机号码为空");
				return;
			}
			// ACTION_VIEW with a tel: URI opens the dialer with the number filled in; the user
			// still has to place the call.
			Intent phoneIntent = new Intent("android.intent.action.VIEW",
					Uri.parse("tel:" + phoneTxt.getText()));
			startActivity(phoneIntent);
			break;
		default:
			break;
		}
	}
}
