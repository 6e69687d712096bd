/*
 * Shows one unpaid order that arrives through the intent as a serialized OrderNew under
 * "localOrder". onCreate finds and wires the views first, then initData copies the order's fields
 * into them, loads the coach photo and picks a payment-type icon. onClick closes the screen or
 * hands the shown coach phone number to the system as a tel: view intent. initView must run before
 * initData, because initData writes into the views it looks up.
 */
package com.brivirex.xi_ha_xue_che.student.activity;

import android.content.Context;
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

import java.util.List;

public class OrderNoPayDetailActivity extends BaseActivity implements
		View.OnClickListener {
	/** 标题栏 */
	private TextView mTitleTextView;
	/**
	 * 返回按钮
	 */
	private ImageView mBackImageView;
	private TextView priceTxt;
	/**
	 * Set once in initData from the intent; every displayed field comes from this object.
	 */
	private OrderNew orderNew;
	private TextView nameTxt;
	private TextView dateTxt;
	private TextView orderbhTxt;
	private CustomNetWorkImageView iconImg;
	private TextView phoneTxt;
	private TextView orderTimeTxt;
	private RelativeLayout phoneLayout;
	private Context mContext;
	private TextView HeaernameTxt;
	private List<String> timeList;
	private TextView kechengTimeTextView;
	private RelativeLayout coachDetailLayout;
	private TextView coachCommentText;
	private RelativeLayout pjiaLayout;
	private TextView orderHanderTxt;
	private RelativeLayout caozuolayout;
	private TextView orderCancelTxt;
	private TextView payTypeTxt;
	private TextView myorderpijiaTxt;
	private TextView orderpijiatitle;
	private ImageView orderflagimage;
	private ImageView zhifutyprImageView;
	private TextView cacelReasonTextView;
	private TextView jiazhaoTextView;
	private TextView kemuTextView;
	private TextView pingjiaTextView;
	private TextView schoolNameTextView;
	private ImageView deleteImageView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_nopaydatail);
		mContext = this;
		
		// This order is required: initData writes into views that initView looks up, and reversing
		// it would make those writes hit null fields.
		initView();
		initData();

	}

	private void initView() {
		mBackImageView = (ImageView) findViewById(R.id.titlebar_back);
		mTitleTextView = (TextView) findViewById(R.id.titlebar_tv);
		caozuolayout = (RelativeLayout) findViewById(R.id.orderfinish_caozuoitem);
		zhifutyprImageView = (ImageView) findViewById(R.id.zhifutype_image);
		orderflagimage = (ImageView) findViewById(R.id.orderfinishflagimage);
		dateTxt = (TextView) findViewById(R.id.item_orderfinish_time);
		schoolNameTextView = (TextView) findViewById(R.id.jiaoxiaoorder_name);
		jiazhaoTextView = (TextView) findViewById(R.id.jiazhao_type);
		kemuTextView = (TextView) findViewById(R.id.kemu_name);
		orderbhTxt = (TextView) findViewById(R.id.item_orderfinish_bh);
		iconImg = (CustomNetWorkImageView) findViewById(R.id.orderfinish_item_img);
		HeaernameTxt = (TextView) findViewById(R.id.orderfinish_item_title);
		nameTxt = (TextView) findViewById(R.id.orderfinish_item_xueyuanname);
		phoneTxt = (TextView) findViewById(R.id.item_orderfinish_coachphone);
		priceTxt = (TextView) findViewById(R.id.item_orderfinish_price);
		orderTimeTxt = (TextView) findViewById(R.id.item_orderfinish_kechengtime);
		pingjiaTextView = (TextView) findViewById(R.id.item_orderfinish_evaluate);
		phoneLayout = (RelativeLayout) findViewById(R.id.finishmobilephone_realtvielayout);
		kechengTimeTextView = (TextView) findViewById(R.id.item_kechengshijian);
		coachDetailLayout = (RelativeLayout) findViewById(R.id.finishclickLay);
		mBackImageView.setVisibility(View.VISIBLE);
		mBackImageView.setOnClickListener(this);
		mTitleTextView.setText("订单详情");
		phoneLayout.setOnClickListener(this);

	}

	private void initData() {
		//传值的时候是传了对象，所以接受的时候是要把它转化过来获取数值，而不是直接接受类型，在下面操作
		orderNew = (OrderNew) getIntent().getSerializableExtra("localOrder");
		phoneTxt.setText(orderNew.getCoachPhone());
		// Prefixes the yuan sign to the price's string form; a price of 120 shows as "¥120".
		priceTxt.setText("¥" + orderNew.getPrice());
		orderbhTxt.setText(orderNew.getOrderNo());
		dateTxt.setText(DateUtil.timesOne(orderNew.getOrderTime()));
		nameTxt.setText(orderNew.getCoachName());
		orderTimeTxt.setText(orderNew.getAppointTime());
		schoolNameTextView.setText(orderNew.getCoachSchoolName());
		jiazhaoTextView.setText(orderNew.getLicence());
		kemuTextView.setText(orderNew.getLesson());
		// The text becomes the whole list's string form rather than a single entry. An empty list
		// leaves the layout's text unchanged, and a null list throws at size().
		timeList = orderNew.getAppointPeriod();
		for (int i = 0; i < timeList.size(); i++) {
			kechengTimeTextView.setText("" + orderNew.getAppointPeriod());
		}
		// The URL is only used when it is non-null and longer than one character after trimming;
		// otherwise the image keeps whatever the layout set. The default and error images are set
		// before the URL so the placeholder shows while loading and after a failed load.
		if (orderNew.getCoachHeadphoto() != null
				&& orderNew.getCoachHeadphoto().trim().length() > 1) {
			iconImg.setDefaultImageResId(R.drawable.coache_default);
			iconImg.setErrorImageResId(R.drawable.coache_default);
			iconImg.setImageUrl(orderNew.getCoachHeadphoto(), InitVolley
					.getInstance().getImageLoader());
		}
		// Ids 1 to 4 each select their own payment icon; any other id leaves the layout's image in
		// place.
		if (orderNew.getPayTypeId() == 1) {
			zhifutyprImageView.setImageResource(R.drawable.zhifubaozhifu);
		}else if (orderNew.getPayTypeId() == 3) {
			zhifutyprImageView.setImageResource(R.drawable.weixinzhifu);
		}else if (orderNew.getPayTypeId() == 4) {
			zhifutyprImageView.setImageResource(R.drawable.yinlianzhifu);
		}else if (orderNew.getPayTypeId() == 2) {
			zhifutyprImageView.setImageResource(R.drawable.xianxiazhifuorder);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.titlebar_back:
			// 返回按钮
			finish();
			break;
		case R.id.finishmobilephone_realtvielayout:
			// An empty phone field shows a toast and returns without starting an intent.
			if (phoneTxt.getText().length() < 1) {
				UIHelper.ToastMessage(mContext, "手机号码为空");
				return;
			}
			// ACTION_VIEW with a tel: URI asks the system to show the number for dialing rather
			// than placing the call directly.
			Intent phoneIntent = new Intent("android.intent.action.VIEW",
					Uri.parse("tel:" + phoneTxt.getText()));
			startActivity(phoneIntent);
			break;
		default:
			break;
		}
	}


}
