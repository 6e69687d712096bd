/*
 * Lets the user pick one of four cancellation reasons and cancel an order with it. onCreate binds
 * the views first, then initData reads orderId, orderNo and userid from the Intent and posts a
 * request for the reason texts, which ShowData writes into the four labels. Tapping a reason row
 * stores that label's text in cancelReason and checks only its image. The confirm button passes
 * cancelReason to CancelOrder, which posts the cancellation and, on code "200", notifies
 * myfinOrderCancelCallBack and finishes. Both network callbacks write the shared msgCode and
 * msgData fields.
 */
package com.brivirex.xi_ha_xue_che.student.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivirex.xi_ha_xue_che.student.common.Logging;
import com.brivirex.xi_ha_xue_che.student.model.OrderNew;
import com.brivirex.xi_ha_xue_che.student.network.JsonUtils;
import com.brivirex.xi_ha_xue_che.student.network.NetInterface;
import com.brivirex.xi_ha_xue_che.student.networknew.HttpJsonCallBack;
import com.brivirex.xi_ha_xue_che.student.networknew.HttpUtil;
import com.brivirex.xi_ha_xue_che.student.utils.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class OrderCancelCommentActivity extends BaseActivity implements View.OnClickListener {
	// 返回键
	private ImageView mBackImageView;
	// bar标题
	private TextView mTitleTextView;

	private RelativeLayout reasonLayoutOne, reasonLayoutTwo, reasonLayoutThree,
			reasonLayoutFour;

	private ImageView ImageViewOne, ImageViewTwo, ImageViewThree, ImageViewFour;

	private String cancelReason;
	private TextView finishedTextView,cancelTextView;
	/**
	 * Set true after onCreate and again at the start of CancelOrder; the cancel callback stops the
	 * progress dialog only while this is true, then clears it.
	 */
	private boolean blInit = false; 
	private String msgCode = null;
	private String msgData = null;
	public int userid = 0;//用户ID
	public int orderId = 0;
	public String orderNo = "";//订单编号
	/**
	 * Sent unchanged in the cancel request; nothing in this class assigns it another value.
	 */
	public int type = 1;
	private ArrayList<OrderNew> orderNewslList = new ArrayList<OrderNew>();
	/**
	 * Posted as "order_type" when fetching the reason texts.
	 */
	private String appoint = "appoint";
	private TextView cancelReasonOne;
	private TextView cancelReasonTwo;
	private TextView cancelReasonThree;
	private TextView cancelReasonFour;

	@Override
	public void onCreate(Bundle paramBundle) {
		super.onCreate(paramBundle);
		setContentView(R.layout.activity_order_cancel);
		initView();
		initData();
		blInit = true;
	}

	/**
	 * A missing Intent extra leaves orderId or userid at 0, and orderNo becomes null.
	 */
	private void initData() {
		orderId = getIntent().getIntExtra("orderId", 0);
		orderNo = getIntent().getStringExtra("orderNo");
		userid = getIntent().getIntExtra("userid", 0);
		Map localHashMap = new HashMap();
		localHashMap.put("order_type",appoint);
		HttpUtil.post(
				NetInterface.cancelAppointOrder(),
				localHashMap, new HttpJsonCallBack() {
					public void onComplete(int paramAnonymousInt,
							JSONObject paramAnonymousJSONObject,
							String paramAnonymousString) {
						// A null JSON object skips parsing, and so does a null result code; either
						// way orderNewslList keeps its earlier contents, initially the empty list.
						if (paramAnonymousJSONObject != null) {
							msgCode = JsonUtils.parseResultCode(paramAnonymousJSONObject.toString());
							msgData = JsonUtils.parseResultData(paramAnonymousJSONObject.toString());
							if (msgCode != null) {
								if (msgCode.equals("200")) {
									orderNewslList = JsonUtils.paserCancelReason(paramAnonymousJSONObject.toString());
								}else {
									OrderCancelCommentActivity.this
											.ToastMessage("系统提示:" + msgData);
								}
							}
						}
						// Runs on every outcome, so a failed fetch still refreshes cancelReason
						// from the first label's current text.
						ShowData(orderNewslList);
					}
				});
	}
	
	/**
	 * Every item overwrites the same four labels, so the last item wins; with two items, the
	 * labels show the second item's reasons. Each getCanceList() needs at least four entries, or
	 * get(3) throws.
	 */
	public void ShowData(ArrayList<OrderNew> items){
		for (int i = 0;i < items.size(); i++) {
			cancelReasonOne.setText(items.get(i).getCanceList().get(0));
			cancelReasonTwo.setText(items.get(i).getCanceList().get(1));
			cancelReasonThree.setText(items.get(i).getCanceList().get(2));
			cancelReasonFour.setText(items.get(i).getCanceList().get(3));
		}
		// Default selection, so confirming without tapping a row sends the first reason.
		cancelReason = cancelReasonOne.getText().toString();
	}

	private void initView() {
		this.mBackImageView = ((ImageView) findViewById(R.id.titlebar_back));
		this.mTitleTextView = ((TextView) findViewById(R.id.titlebar_tv));
		reasonLayoutOne = (RelativeLayout) findViewById(R.id.relatvielayout_one);
		reasonLayoutTwo = (RelativeLayout) findViewById(R.id.relatvielayout_two);
		reasonLayoutThree = (RelativeLayout) findViewById(R.id.relatvielayout_three);
		reasonLayoutFour = (RelativeLayout) findViewById(R.id.relatvielayout_four);
		cancelReasonOne =(TextView)findViewById(R.id.textcancelone);
		cancelReasonTwo =(TextView)findViewById(R.id.textcanceltwo);
		cancelReasonThree =(TextView)findViewById(R.id.textcancelthree);
		cancelReasonFour =(TextView)findViewById(R.id.textcancelfour);
		finishedTextView = (TextView) findViewById(R.id.item_order_finished);
		cancelTextView = (TextView) findViewById(R.id.item_order_cancel);
		ImageViewOne = (ImageView) findViewById(R.id.checkone);
		ImageViewTwo = (ImageView) findViewById(R.id.checktwo);
		ImageViewThree = (ImageView) findViewById(R.id.checkthree);
		ImageViewFour = (ImageView) findViewById(R.id.checkfour);
		reasonLayoutOne.setOnClickListener(this);
		reasonLayoutTwo.setOnClickListener(this);
		reasonLayoutThree.setOnClickListener(this);
		reasonLayoutFour.setOnClickListener(this);
		finishedTextView.setOnClickListener(this);
		cancelTextView.setOnClickListener(this);

		this.mBackImageView.setVisibility(View.VISIBLE);
		this.mTitleTextView.setText("取消原因");
		this.mBackImageView.setOnClickListener(this);
	}

	private void checkoff() {
		ImageViewOne.setImageResource(R.drawable.check_off);
		ImageViewTwo.setImageResource(R.drawable.check_off);
		ImageViewThree.setImageResource(R.drawable.check_off);
		ImageViewFour.setImageResource(R.drawable.check_off);
	}

	public void CancelOrder(String aCancelReason){
		// Arms the flag so the callback below will dismiss the progress dialog started on the next
		// line.
		blInit = true;
		startProgress("正在取消订单", 1);
		HttpUtil.post(
				NetInterface.cancelZaiXian(),
				NetInterface.getCancelOrderMap(orderId, orderNo, userid, type, aCancelReason),
		new HttpJsonCallBack() {
			public void onComplete(int paramAnonymousInt,
					JSONObject paramAnonymousJSONObject,
					String paramAnonymousString) {
				// A null object means the request produced no JSON; the raw response string, if
				// any, is only logged.
				if (paramAnonymousJSONObject == null) {
					OrderCancelCommentActivity.this.ToastMessage("取消订单失败");
					if (paramAnonymousString != null) {
						Logging.i(paramAnonymousString);
					}
				} else {
					msgCode = JsonUtils.parseResultCode(paramAnonymousJSONObject.toString());
					msgData = JsonUtils.parseResultData(paramAnonymousJSONObject.toString());
					if (msgCode != null) {
						if (msgCode.equals("200")) {
							OrderCancelCommentActivity.this.ToastMessage("取消订单成功");
							// Listener is an optional public field; when it is unset, success only
							// toasts and finishes.
							if (myfinOrderCancelCallBack != null) {
								myfinOrderCancelCallBack
										.onCancelComplete();
							}
							finish();
						} else {
							OrderCancelCommentActivity.this
									.ToastMessage(msgData);
						}
					} else {
						OrderCancelCommentActivity.this
								.ToastMessageInterfaceError();
					}

				}
				// Reached on every outcome, including success after finish(), so the dialog never
				// stays up.
				if (blInit == true) {
					stopProgress();
					blInit = false;
				}
			}
		});
	}
	/**
	 * Lets another component react once the server confirms the cancellation.
	 */
	public interface OrderWaitCancelCallBack {
		public void onCancelComplete();
	}
	public OrderWaitCancelCallBack myfinOrderCancelCallBack;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.relatvielayout_one:
			// Each row records its label text, clears all four check images, then checks its own,
			// so exactly one row shows check_on.
			cancelReason = cancelReasonOne.getText().toString();
			checkoff();
			ImageViewOne.setImageResource(R.drawable.check_on);
			break;
		case R.id.relatvielayout_two:
			cancelReason = cancelReasonTwo.getText().toString();
			checkoff();
			ImageViewTwo.setImageResource(R.drawable.check_on);
			break;
		case R.id.relatvielayout_three:
			cancelReason = cancelReasonThree.getText().toString();
			checkoff();
			ImageViewThree.setImageResource(R.drawable.check_on);
			break;
		case R.id.relatvielayout_four:
			cancelReason = cancelReasonFour.getText().toString();
			checkoff();
			ImageViewFour.setImageResource(R.drawable.check_on);
			break;
		// Sends whichever reason was last tapped, or the first label's text from ShowData.
		case R.id.item_order_finished:
			CancelOrder(cancelReason);
			break;
		case R.id.item_order_cancel:
			finish();
			break;
		case R.id.titlebar_back:
			finish();
			break;
		default:
			break;
		}
	}
}
