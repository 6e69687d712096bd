/*
 * Shows one order's details, read as a serializable Order stored under "orderdetail" in the
 * launching Intent. onCreate binds the views, sets the title and back button, then initData reads
 * the Order and showData fills in the coach image, coach name and phone, pay type, total price and
 * lesson times. The back button only finishes the activity.
 */
package com.brivirex.xi_ha_xue_che.student.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivirex.xi_ha_xue_che.student.model.Order;
import com.brivirex.xi_ha_xue_che.student.network.InitVolley;
import com.brivirex.xi_ha_xue_che.student.utils.BaseActivity;
import com.brivirex.xi_ha_xue_che.student.view.CustomNetWorkImageView;

/**
 * 这个类显示的是我的订单的详细信息
 */
public class OrderDetailActivity extends BaseActivity implements
		View.OnClickListener {
	/**
	 * 控件(包含此布局的)
	 */
	private ImageView mBackImageView;
	private TextView mTitleTextView;
	private CustomNetWorkImageView mOrderImageView;
	private TextView mOrderNmaeTv;
	private TextView mOrderPhoneTv;
	private TextView mOrderTypeTv;
	private TextView mOrderPriceTv;
	private TextView mOrderDateTv;
	/**
	 * 数据
	 */
	private Order orderDetail;
	private String msgCode = null; // 通信得到的code
	private String msgData = null;
	private Context mContext;
	/**
	 * 交互提示
	 */
	private Dialog progressDialog = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.order_detail);
		mContext = this;
		initView();
		initData();
	}

	/**
	 * 初始控件
	 */
	private void initView() {
		mBackImageView = (ImageView) findViewById(R.id.titlebar_back);
		mTitleTextView = (TextView) findViewById(R.id.titlebar_tv);
		mOrderImageView = (CustomNetWorkImageView) findViewById(R.id.orderdetail_img);
		mOrderNmaeTv = (TextView) findViewById(R.id.orderdetail_Name);
		mOrderPhoneTv = (TextView) findViewById(R.id.orderdetail_phone);
		mOrderTypeTv = (TextView) findViewById(R.id.orderdetail_type);
		mOrderPriceTv = (TextView) findViewById(R.id.orderdetail_price);
		mOrderDateTv = (TextView) findViewById(R.id.orderdetail_date);
		mBackImageView.setVisibility(View.VISIBLE);
		mBackImageView.setOnClickListener(this);
		mTitleTextView.setText("订单详情");

	}

	/**
	 * 初始化数据
	 */
	private void initData() {
		orderDetail = new Order();
		// Replaces the Order created just above; the Intent must carry one, since showData
		// dereferences it without a null check.
		orderDetail = (Order) getIntent().getSerializableExtra("orderdetail");
		showData(orderDetail);
	}

	/**
	 * 显示订单详细数据
	 * 
	 * @param orderDetail
	 */
	private void showData(Order orderDetail) {
		// The same drawable is shown while the image loads and when loading fails.
		mOrderImageView.setDefaultImageResId(R.drawable.coach_detail_img);
		mOrderImageView.setErrorImageResId(R.drawable.coach_detail_img);
		mOrderImageView.setImageUrl(orderDetail.getIconpath(), InitVolley
				.getInstance().getImageLoader());
		mOrderNmaeTv.setText(orderDetail.getCoachName());
		mOrderPhoneTv.setText(orderDetail.getCoachPhone());
		mOrderTypeTv.setText(orderDetail.getPaytype());
		// Concatenating with "" makes a string, so setText shows the price as text instead of
		// taking it for a resource id.
		mOrderPriceTv.setText("" + orderDetail.getTotalPrice());
		String learnTime = "";
		// Each time is prefixed with two spaces, e.g. ["9:00", "10:00"] becomes "  9:00  10:00"; a
		// null or empty list shows the booking time instead.
		if ((orderDetail.getTimeList() != null)
				&& (orderDetail.getTimeList().size() > 0)) {
			for (int i = 0; i < orderDetail.getTimeList().size(); i++) {
				learnTime = learnTime + "  " + orderDetail.getTimeList().get(i);
			}
			mOrderDateTv.setText(learnTime);
		} else {
			mOrderDateTv.setText(orderDetail.getBookingTime());
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.titlebar_back:
			finish();
			break;
		default:
			break;
		}

	}
}
