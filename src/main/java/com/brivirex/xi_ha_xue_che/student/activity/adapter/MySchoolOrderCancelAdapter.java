/*
 * Shows cancellation reasons for a driving-school order as radio buttons with a tip, and sends the
 * cancellation to the server. Clicking a reason button stores the matching string from the reason
 * list in cancelReason. Clicking the cancel button posts that reason together with the order ID,
 * order number, user ID and cancel type. The response handler shows a toast and, on code "200",
 * notifies the optional callback and finishes the hosting Activity. The context therefore has to
 * be an Activity.
 */
package com.brivirex.xi_ha_xue_che.student.activity.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.brivirex.xi_ha_xue_che.student.activity.R;
import com.brivirex.xi_ha_xue_che.student.common.Logging;
import com.brivirex.xi_ha_xue_che.student.model.MySchoolOrder;
import com.brivirex.xi_ha_xue_che.student.network.JsonUtils;
import com.brivirex.xi_ha_xue_che.student.network.NetInterface;
import com.brivirex.xi_ha_xue_che.student.networknew.HttpJsonCallBack;
import com.brivirex.xi_ha_xue_che.student.networknew.HttpUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class MySchoolOrderCancelAdapter extends BaseAdapter implements
		View.OnClickListener, RadioGroup.OnCheckedChangeListener {
	private List<MySchoolOrder> list;
	private Context context;
	/**
	 * Entries 0 to 3 match the four reason buttons in order, so the list needs at least four
	 * entries or a click throws IndexOutOfBoundsException.
	 */
	private List<String> reason;
	/**
	 * Both fields are overwritten by every server response and are only read inside the response
	 * handler.
	 */
	private String msgCode = null;
	private String msgData = null;
	private LayoutInflater inflater;
	/**
	 * Stays null until a reason button is clicked, and is sent unchanged when cancel is pressed.
	 */
	private String cancelReason;
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	private DisplayImageOptions options;
	/**
	 * Sent as cancel_type. It is public so the caller can change it before cancelling.
	 */
	public int type = 1;
	/**
	 * Optional. It is called only after a "200" response, just before the Activity is finished.
	 */
	public OrderWaitCancelCallBack myfinOrderCancelCallBack;
	/**
	 * These point at the views of the most recently inflated row only. Clicks are routed by view
	 * ID, not through these references.
	 */
	private RadioButton one, two, three, four;
	private Button cancelBtn;
	private int user_id;
	public int orderId;
	public String orderNo;

	public MySchoolOrderCancelAdapter(Context context,
			List<MySchoolOrder> list, List<String> reason, int user_id,
			int orderId, String orderNo) {
		this.list = list;
		this.context = context;
		this.reason = reason;
		this.user_id = user_id;
		this.orderId = orderId;
		this.orderNo = orderNo;
		inflater = LayoutInflater.from(context);
		imageLoader.init(ImageLoaderConfiguration.createDefault(context));
		options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.schooldefaultphoto)
				.showImageForEmptyUri(R.drawable.schooldefaultphoto)
				.showImageOnFail(R.drawable.schooldefaultphoto)
				.resetViewBeforeLoading(true).cacheOnDisk(true)
				.imageScaleType(ImageScaleType.EXACTLY)
				.bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true)
				.displayer(new FadeInBitmapDisplayer(300)).build();
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public MySchoolOrder getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		viewHolder holder = null;
		if (convertView == null) {
			holder = new viewHolder();
			// Passing the parent with attach set to false applies its layout params without adding
			// the row to it.
			convertView = inflater.inflate(
					R.layout.my_school_order_cancel_textview, parent, false);
			holder.reason = (RadioButton) convertView
					.findViewById(R.id.order_cancel_reason_textview);
			holder.reason1 = (RadioButton) convertView
					.findViewById(R.id.order_cancel_reason_textview1);
			holder.reason2 = (RadioButton) convertView
					.findViewById(R.id.order_cancel_reason_textview2);
			holder.reason3 = (RadioButton) convertView
					.findViewById(R.id.order_cancel_reason_textview3);
			holder.tip = (TextView) convertView
					.findViewById(R.id.cancel_order_tip);
			holder.group = (RadioGroup) convertView
					.findViewById(R.id.radiogroup);

			one = (RadioButton) convertView
					.findViewById(R.id.order_cancel_reason_textview);
			two = (RadioButton) convertView
					.findViewById(R.id.order_cancel_reason_textview1);
			three = (RadioButton) convertView
					.findViewById(R.id.order_cancel_reason_textview2);
			four = (RadioButton) convertView
					.findViewById(R.id.order_cancel_reason_textview3);
			cancelBtn = (Button) convertView.findViewById(R.id.order_cancel);

			// The adapter itself is the listener for all five buttons. Listeners are attached only
			// when a row is inflated, and recycled rows keep them.
			cancelBtn.setOnClickListener(this);
			one.setOnClickListener(this);
			two.setOnClickListener(this);
			three.setOnClickListener(this);
			four.setOnClickListener(this);

			holder.group.setOnCheckedChangeListener(this);
			convertView.setTag(holder);
		} else {
			holder = (viewHolder) convertView.getTag();
		}
		MySchoolOrder order = getItem(position);
		holder.reason.setText(order.getReason1());
		holder.reason1.setText(order.getReason2());
		holder.reason2.setText(order.getReason3());
		holder.reason3.setText(order.getReason4());
		holder.tip.setText(order.getTips());
		return convertView;
	}

	/**
	 * Runs asynchronously, and the outcome is handled only in onComplete. The map values mix ints
	 * and Strings, and a null reason is put in as is.
	 */
	public void CancelOrder(String cancelReason) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("order_id", orderId);
		params.put("order_no", orderNo);
		params.put("user_id", user_id);
		params.put("cancel_type", type);
		params.put("cancel_reason", cancelReason);
		HttpUtil.post(NetInterface.getCancelSchool(), params,
				new HttpJsonCallBack() {

					@Override
					public void onComplete(int resultCode, JSONObject json,
							String msg) {
						// A null JSON object means the request gave no usable response. Only a
						// failure toast is shown, and any message is logged.
						if (json == null) {
							Toast.makeText(context, "取消订单失败", Toast.LENGTH_SHORT)
									.show();
							if (msg != null) {
								Logging.i(msg);
							}
						} else {
							// The result code and data are parsed from the JSON text. A null code
							// shows nothing at all.
							msgCode = JsonUtils.parseResultCode(json.toString());
							msgData = JsonUtils.parseResultData(json
									.toString());
							if (msgCode != null) {
								if (msgCode.equals("200")) {
									Toast.makeText(context, "取消订单成功",
											Toast.LENGTH_SHORT).show();
									// On success the callback fires before the context is cast to
									// Activity and finished. A context that is not an Activity
									// would throw at that cast.
									if (myfinOrderCancelCallBack != null) {
										myfinOrderCancelCallBack
												.onCancelComplete();
									}
									((Activity) context).finish();
								} else {
									// Any code other than "200" shows the server's data text as
									// the error message.
									Toast.makeText(context, msgData,
											Toast.LENGTH_SHORT).show();
								}
							}
						}
					}
				});
	}

	@Override
	public void onClick(View v) {
		// Each reason button stores its own entry from the reason list. The cancel button sends
		// whichever reason was clicked last.
		switch (v.getId()) {
		case R.id.order_cancel_reason_textview:
			cancelReason = reason.get(0).toString();
			break;
		case R.id.order_cancel_reason_textview1:
			cancelReason = reason.get(1).toString();
			break;
		case R.id.order_cancel_reason_textview2:
			cancelReason = reason.get(2).toString();
			break;
		case R.id.order_cancel_reason_textview3:
			cancelReason = reason.get(3).toString();
			break;
		case R.id.order_cancel:
			CancelOrder(cancelReason);
		default:
			break;
		}
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// 获取被选中的radiobutton的ID
		int radioButtonId = group.getCheckedRadioButtonId();
		// 再通过findViewById()找到设置的RadioButton
		RadioButton radiobutton = (RadioButton) group.findViewById(radioButtonId);

	}

	class viewHolder {
		RadioButton reason;
		RadioButton reason1;
		RadioButton reason2;
		RadioButton reason3;
		TextView tip;
		RadioGroup group;
	}

	/**
	 * Implemented by the screen that needs to react once the server accepts a cancellation.
	 */
	public interface OrderWaitCancelCallBack {
		public void onCancelComplete();
	}

}
