/*
 * Shows a cancelled order passed in as a serialized OrderNew under the "localOrder" extra, and
 * lets the user dial the coach. onCreate must call initView before initData, because initData
 * writes into the views initView looks up. initData copies the order's getters straight into the
 * labels, loads the coach photo only for a non-blank URL, and picks a payment icon by pay type id.
 * Tapping the phone row opens the dialer with the shown number, unless that text is empty.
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
import com.brivirex.xi_ha_xue_che.student.utils.SaveLocalUserInfo;
import com.brivirex.xi_ha_xue_che.student.utils.loadCityInfo;
import com.brivirex.xi_ha_xue_che.student.view.CustomNetWorkImageView;

import java.util.List;

public class OrderCancelDetailActivity extends BaseActivity implements
		View.OnClickListener {
	private ImageView orderflagimage;// 订单状态
	private TextView dateTxt;// 日期
	private TextView orderbhTxt;// 订单编号
	private TextView HeaernameTxt;// 标题名字
	private CustomNetWorkImageView iconImg;// 头像
	private TextView nameTxt;// 用户名字
	private TextView phoneTxt;// 电话号码
	private TextView priceTxt;// 价格
	private TextView orderTimeTxt;// 时间
	private TextView kechengTimeTextView;// 时间
	private List<String> timeList;
	private TextView orderHanderTxt;// 操作人
	private TextView payTypeTxt;// 支付方式
	private TextView myorderpijiaTxt;// 订单评价
	private RelativeLayout phoneLayout;// 手机布局
	private RelativeLayout coachDetailLayout;// 备注布局
	private TextView orderCancelTxt;// 取消
	private TextView orderpijiatitle;// 评价title
	private TextView coachCommentText;// 评价
	private ImageView zhifutyprImageView;
	private TextView mTitleTextView;
	private ImageView mBackImageView;// 标题栏返回按钮
	private TextView chongxinyuyueTextView;// 重新预约
	private TextView cacelReasonTextView;// 取消原因
	private RelativeLayout caozuolayout;// 操作栏
	private RelativeLayout pjiaLayout;// 评价栏
	private OrderNew localorOrderNew;// 订单信息
	private TextView jiazhaoTextView;// 驾照类型
	private TextView kemuTextView;// 课程名称
	private TextView schoolNameTextView;// 驾校名称
	private TextView pingjiaTextView;// 教练评价
	private ImageView deleteImageView;// 删除按钮
	/** 保存用户信息 */
	private SaveLocalUserInfo saveLocalUserInfo = null;
	/** 加载地理信息 */
	private loadCityInfo info = null;

	@Override
	public void onCreate(Bundle paramBundle) {
		super.onCreate(paramBundle);
		setContentView(R.layout.activity_order_caceldatail);
		initView();
		initData();
		saveLocalUserInfo = new SaveLocalUserInfo(this);
		new loadCityInfo(this);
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
		cacelReasonTextView = (TextView) findViewById(R.id.item_ordercacel_reasaon);
		phoneLayout = (RelativeLayout) findViewById(R.id.finishmobilephone_realtvielayout);
		kechengTimeTextView = (TextView) findViewById(R.id.item_kechengshijian);
		coachDetailLayout = (RelativeLayout) findViewById(R.id.finishclickLay);

		mBackImageView.setVisibility(View.VISIBLE);
		mBackImageView.setOnClickListener(this);
		mTitleTextView.setText("订单详情");
		phoneLayout.setOnClickListener(this);
	}

	private void initData() {
		// Assumes the extra is present; if it is missing, this field is null and the first getter
		// call below throws.
		localorOrderNew = (OrderNew) getIntent().getSerializableExtra(
				"localOrder");

		phoneTxt.setText(localorOrderNew.getCoachPhone());
		// The price is shown with a yuan sign prefixed, e.g. 120 becomes "¥120".
		priceTxt.setText("¥" + localorOrderNew.getPrice());
		orderbhTxt.setText(localorOrderNew.getOrderNo());
		dateTxt.setText(DateUtil.timesOne(localorOrderNew.getOrderTime()));
		nameTxt.setText(localorOrderNew.getCoachName());
		orderTimeTxt.setText(localorOrderNew.getAppointTime());
		schoolNameTextView.setText(localorOrderNew.getCoachSchoolName());
		jiazhaoTextView.setText(localorOrderNew.getLicence());
		kemuTextView.setText(localorOrderNew.getLesson());
		cacelReasonTextView.setText(localorOrderNew.getCancelReason());

		// Each pass of the loop writes the same value, the list's string form, such as "[08:00,
		// 09:00]" for two periods. An empty list leaves the label's text as laid out.
		timeList = localorOrderNew.getAppointPeriod();
		for (int i = 0; i < timeList.size(); i++) {
			kechengTimeTextView.setText(localorOrderNew.getAppointPeriod() + "");
		}

		// A URL must be longer than one character after trimming; otherwise no load starts and the
		// view keeps its layout image.
		if (localorOrderNew.getCoachHeadphoto() != null
				&& localorOrderNew.getCoachHeadphoto().trim().length() > 1) {
			// The default and error images are set before setImageUrl so they apply while loading
			// and if the load fails.
			iconImg.setDefaultImageResId(R.drawable.coache_default);
			iconImg.setErrorImageResId(R.drawable.coache_default);
			iconImg.setImageUrl(localorOrderNew.getCoachHeadphoto(),InitVolley.getInstance().getImageLoader());
		}
		// Ids 1, 3, 4 and 2 each select their own drawable; any other id leaves the icon from the
		// layout.
		if (localorOrderNew.getPayTypeId() == 1) {
			zhifutyprImageView.setImageResource(R.drawable.zhifubaozhifu);
		} else if (localorOrderNew.getPayTypeId() == 3) {
			zhifutyprImageView.setImageResource(R.drawable.weixinzhifu);
		} else if (localorOrderNew.getPayTypeId() == 4) {
			zhifutyprImageView.setImageResource(R.drawable.yinlianzhifu);
		} else if (localorOrderNew.getPayTypeId() == 2) {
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
			// Guards against an empty number: toast and return without starting any Intent.
			if (phoneTxt.getText().length() < 1) {
				UIHelper.ToastMessage(mContext, "手机号码为空");
				return;
			}

			// ACTION_VIEW with a tel: URI opens the dialer with the number filled in rather than
			// placing the call, so no call permission is needed.
			Intent phoneIntent = new Intent("android.intent.action.VIEW",
					Uri.parse("tel:" + phoneTxt.getText()));
			startActivity(phoneIntent);
			break;
		default:
			break;
		}

	}

}
