/*
 * Shows the details of one paid order passed in as the "localOrder" extra: coach, school, licence,
 * lesson, appointment time, price, order number, student comment, coach photo and a payment-method
 * icon. initView finds the views and wires the back button and phone row. initData must run after
 * it because it fills those views from the order. Tapping the phone row opens the dialer with the
 * coach's number.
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

/**
 * 已支付订单详情
 * 
 * 
 */
public class OrderFinishedActivityDetail extends BaseActivity implements View.OnClickListener
{
	private ImageView zhifutyprImageView;
	/*
	 * 头部变量
	 */
	private TextView mTitleTextView;// 头部Textview
	private Context mContext;

	private ImageView mBackImageView;

	private TextView orderpijiatitle;

	private RelativeLayout caozuolayout;// 操作布局

	private ImageView orderflagimage;

	/*
	 * 订单列表变量
	 */
	private TextView dateTxt;
	private CustomNetWorkImageView iconImg;
	private TextView HeaernameTxt;
	private TextView nameTxt;
	private TextView phoneTxt;
	private TextView priceTxt;
	private TextView orderbhTxt;
	private TextView orderTimeTxt;
	private TextView orderHanderTxt;
	private TextView payTypeTxt;
	private TextView orderCancelTxt;
	private List<String> timeList;
	private RelativeLayout phoneLayout;
	private TextView kechengTimeTextView;
	private TextView schoolNameTextView;
	private TextView jiazhaoTextView;
	private TextView kemuTextView;
	private TextView myorderpijiaTxt;// 已经评价
	private TextView pingjiaTextView;
	private TextView StudentCommentTxt;
	private TextView coachCommentText;
	private RelativeLayout pjiaLayout;
	private ImageView deleteImageView;

	private RelativeLayout coachDetailLayout;

	private OrderNew localorOrderNew;// 本地订单

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_orderdatail);
		mContext = this;
		initView();
		initData();
	}

	private void initView()
	{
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

		StudentCommentTxt = (TextView) findViewById(R.id.item_orderfinish_studentcomment);

		coachCommentText = (TextView) findViewById(R.id.item_orderfinish_coachcomment);

		phoneLayout = (RelativeLayout) findViewById(R.id.finishmobilephone_realtvielayout);
		kechengTimeTextView = (TextView) findViewById(R.id.item_kechengshijian);

		coachDetailLayout = (RelativeLayout) findViewById(R.id.finishclickLay);

		mBackImageView.setVisibility(android.view.View.VISIBLE);
		mBackImageView.setOnClickListener(OrderFinishedActivityDetail.this);

		mTitleTextView.setText("订单详情");

		phoneLayout.setOnClickListener(OrderFinishedActivityDetail.this);
	}

	private void initData()
	{

		// The order is read once from the intent, every view below is filled from it, and nothing
		// here reloads it from the network.
		localorOrderNew = (OrderNew) getIntent().getSerializableExtra("localOrder");

		phoneTxt.setText(localorOrderNew.getCoachPhone());
		// The price value is appended as is after a "¥" prefix, so 120 shows as "¥120".
		priceTxt.setText("¥" + localorOrderNew.getPrice());

		orderbhTxt.setText(localorOrderNew.getOrderNo());
		// Order time goes through DateUtil.timesOne, while the appointment time on the following
		// lines is shown as stored.
		dateTxt.setText(DateUtil.timesOne(localorOrderNew.getOrderTime()));
		nameTxt.setText(localorOrderNew.getCoachName());
		orderTimeTxt.setText(localorOrderNew.getAppointTime());

		schoolNameTextView.setText(localorOrderNew.getCoachSchoolName());

		jiazhaoTextView.setText(localorOrderNew.getLicence());
		kemuTextView.setText(localorOrderNew.getLesson());

		StudentCommentTxt.setText(localorOrderNew.getStudentComment());
		timeList = localorOrderNew.getAppointPeriod();
		// Each pass sets the same text, the string form of the whole period list. The loop only
		// decides whether it is set at all: with an empty list the view keeps its layout text.
		for (int i = 0; i < timeList.size(); i++)
		{
			kechengTimeTextView.setText("" + localorOrderNew.getAppointPeriod());
		}

		// The photo is requested only when the trimmed URL is longer than one character; otherwise
		// the image view keeps what the layout shows. When it is requested, the coach placeholder
		// covers both loading and a failed load.
		if (localorOrderNew.getCoachHeadphoto() != null && localorOrderNew.getCoachHeadphoto().trim().length() > 1)
		{
			iconImg.setDefaultImageResId(R.drawable.coache_default);
			iconImg.setErrorImageResId(R.drawable.coache_default);

			iconImg.setImageUrl(localorOrderNew.getCoachHeadphoto(), InitVolley.getInstance()
			        .getImageLoader());
		}
		// 支付类型
		if (localorOrderNew.getPayTypeId() == 1)
		{
			// Pay type ids 1, 3, 4 and 2 each pick their own icon; any other id leaves the
			// layout's image in place.
			zhifutyprImageView.setImageResource(R.drawable.zhifubaozhifu);
		}
		else if (localorOrderNew.getPayTypeId() == 3)
		{
			zhifutyprImageView.setImageResource(R.drawable.weixinzhifu);
		}
		else if (localorOrderNew.getPayTypeId() == 4)
		{
			zhifutyprImageView.setImageResource(R.drawable.yinlianzhifu);
		}
		else if (localorOrderNew.getPayTypeId() == 2)
		{
			zhifutyprImageView.setImageResource(R.drawable.xianxiazhifuorder);
		}

	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.titlebar_back:
				OrderFinishedActivityDetail.this.finish();
				break;
			case R.id.finishmobilephone_realtvielayout:// 拨打电话
			{
				// The check reads the displayed text filled in initData, so an order with an empty
				// coach phone stops here with a toast.
				if (phoneTxt.getText().length() < 1)
				{
					UIHelper.ToastMessage(mContext, "手机号码为空");
				}
				else
				{
					// ACTION_VIEW with a tel: URI opens the dialer with the number filled in
					// rather than placing the call, so no call permission is involved.
					Intent phoneIntent = new Intent("android.intent.action.VIEW", Uri.parse("tel:"
				        + phoneTxt.getText()));
					startActivity(phoneIntent);
				}
			}
				break;
			default:
				break;
		}
	}

}
