/*
 * Binds school signup orders to list rows and lets the user pay an unpaid one through Alipay,
 * WeChat or UnionPay. getView fills each row by order status, tags its pay button with the row's
 * order, and makes this adapter the listener for that button and for the payment-method radio
 * group. onCheckedChanged stores the chosen method in IZhifuType; onClick posts the tagged order
 * to the matching server endpoint and hands the returned data to that SDK. Alipay results return
 * through mHandler, and UnionPay results through onActivityResult and yinlianHandler. The static
 * context is cast to Activity and BaseActivity, so it must be a BaseActivity.
 */
package com.brivirex.xi_ha_xue_che.student.activity.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.unionpay.UPPayAssistEx;
import com.unionpay.uppay.PayActivity;
import com.brivirex.xi_ha_xue_che.student.activity.OrderCancelSchoolActivity;
import com.brivirex.xi_ha_xue_che.student.activity.R;
import com.brivirex.xi_ha_xue_che.student.activity.map.MySchoolOrderActivity;
import com.brivirex.xi_ha_xue_che.student.activity.map.SchoolOrderActivity;
import com.brivirex.xi_ha_xue_che.student.alipay.Result;
import com.brivirex.xi_ha_xue_che.student.app.AppContext;
import com.brivirex.xi_ha_xue_che.student.app.AppManager;
import com.brivirex.xi_ha_xue_che.student.common.Logging;
import com.brivirex.xi_ha_xue_che.student.common.UIHelper;
import com.brivirex.xi_ha_xue_che.student.model.MySchoolOrder;
import com.brivirex.xi_ha_xue_che.student.network.JsonUtils;
import com.brivirex.xi_ha_xue_che.student.network.NetInterface;
import com.brivirex.xi_ha_xue_che.student.networknew.HttpJsonCallBack;
import com.brivirex.xi_ha_xue_che.student.networknew.HttpUtil;
import com.brivirex.xi_ha_xue_che.student.udview.PayRadioGroup;
import com.brivirex.xi_ha_xue_che.student.udview.PayRadioGroup.OnCheckedChangeListener;
import com.brivirex.xi_ha_xue_che.student.udview.PayRadioPurified;
import com.brivirex.xi_ha_xue_che.student.utils.BaseActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance serves every row: it listens to each row's pay button and each row's radio group,
 * so any state it keeps is shared across all rows.
 */
public class MySchoolOrderAdapter extends BaseAdapter implements OnClickListener,
		OnCheckedChangeListener {

	private static final int RQF_PAY = 1;
	private static final int RQF_LOGIN = 2;
	/**
	 * Zero until a method is picked; onClick then matches no branch and sends nothing. It is a
	 * single value for the whole adapter, so picking a method in any row sets it for every row.
	 */
	public int IZhifuType = 0;// 2 支付宝 3 微信 4 银联

	private MySchoolOrder localOrder;
	/**
	 * Static, so the most recently constructed adapter replaces the context for every instance and
	 * for the static handler.
	 */
	private static Context mcontext;
	private LayoutInflater layoutInflater;
	private R.layout layout;
	private List<MySchoolOrder> list;
	private ViewHolder localViewHolder;
	private int user_id;
	/**
	 * These fields start with the constructor's values, but onClick overwrites them from the
	 * tapped order before it builds any payment request.
	 */
	private int shiftsId;
	private String orderNum;
	private String money;
	/**
	 * Sent as order_type in all three payment requests.
	 */
	private String signup = "signup";
	private String orderTime;
	private PopupWindow popupwindow;
	public OrderWaitCallBack myfinWaitCallBack;
	private IWXAPI api;//微信

	// 支付接口返回状态码
	private String msgCode = null;
	/**
	 * Both fields are overwritten by whichever payment callback finished last; msgData is the text
	 * shown when the code is not "200".
	 */
	private String msgData = null;

	protected ImageLoader imageLoader = ImageLoader.getInstance();
	private DisplayImageOptions options;

	/**
	 * Creates the WeChat API handle and initialises the shared ImageLoader singleton with a
	 * default configuration for this context.
	 */
	public MySchoolOrderAdapter(Context context, List<MySchoolOrder> list, int user_id, String orderNum, String money, int shiftsId, String orderTime) {
		mcontext = context;		
		this.list = list;
		this.user_id = user_id;
		this.shiftsId = shiftsId;
		this.orderNum = orderNum;
		this.money = money;
		this.orderTime = orderTime;
		api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", false);

		// imageLoader
		imageLoader.init(ImageLoaderConfiguration.createDefault(context));
		// The logo is shown while loading, for an empty URI and on failure. RGB_565 uses two bytes
		// per pixel instead of four for ARGB_8888, and images fade in over 300 ms. Disk caching
		// lets rows that scroll back into view reload from disk.
		options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.logo)
				// 显示图片的配置
				.showImageForEmptyUri(R.drawable.logo)
				.showImageOnFail(R.drawable.logo).resetViewBeforeLoading(true)
				.cacheOnDisk(true).imageScaleType(ImageScaleType.EXACTLY)
				.bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true)
				.displayer(new FadeInBitmapDisplayer(300)).build();

	}
	
	@Override
	public int getCount() {
		// The adapter holds the caller's list reference, so a null list throws here, and changes
		// the caller makes to the list appear after notifyDataSetChanged.
		return list.size();
	}

	@Override
	public MySchoolOrder getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids shift when items are inserted or removed.
		return position;
	}

	/**
	 * Opens OrderCancelSchoolActivity with the order's id and number and the adapter's user id as
	 * extras. Callers pass the row's own order, not the shared localOrder field.
	 */
	public void orderCancel(MySchoolOrder localOrder) {
		Intent localIntent = new Intent(mcontext,
				OrderCancelSchoolActivity.class);
		Bundle localBundle = new Bundle();
		localBundle.putInt("orderId", localOrder.getOrderId());
		localBundle.putString("orderNo", localOrder.getOrderNum());
		localBundle.putInt("userid", this.user_id);
		localIntent.putExtras(localBundle);
		mcontext.startActivity(localIntent);

	}

	@SuppressLint("ResourceAsColor")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		localOrder = list.get(position);
		// The row's own order, for its buttons (localOrder holds whichever row was bound last).
		final MySchoolOrder rowOrder = localOrder;
		if (convertView != null) {
			localViewHolder = (ViewHolder) convertView.getTag();
		}
		// Views are looked up once per inflated row and cached in the tag; a recycled row reuses
		// that holder. The tag is set before group and popwindows are found, which still works
		// because the tag refers to the same holder object.
		if (convertView == null) {
			localViewHolder = new ViewHolder();
			convertView = LayoutInflater.from(mcontext).inflate(
					R.layout.my_school_order_list_item, parent, false);

			localViewHolder.finsh = (TextView) convertView
					.findViewById(R.id.finished);
			localViewHolder.addTime = (TextView) convertView
					.findViewById(R.id.tv_my_apply_order_list_item_addtime);
			localViewHolder.iconPath = (ImageView) convertView
					.findViewById(R.id.iv_my_apply_order_list_item_schoolphoto);
			localViewHolder.phone = (ImageView) convertView
					.findViewById(R.id.iv_my_apply_order_list_item_schoolphone);
			localViewHolder.schoolName = (TextView) convertView
					.findViewById(R.id.tv_my_apply_order_list_item_schoolname);

			localViewHolder.banzhi = (TextView) convertView
					.findViewById(R.id.tv_my_apply_order_list_item_banzhi);
			localViewHolder.price = (TextView) convertView
					.findViewById(R.id.tv_my_apply_order_list_item_Price);
			localViewHolder.orderNumber = (TextView) convertView
					.findViewById(R.id.order_number);
			// The strike-through flag stays on the view's paint, so setting it only at inflation
			// also covers recycled rows.
			localViewHolder.price.getPaint().setFlags(
					Paint.STRIKE_THRU_TEXT_FLAG); // 添加删除线

			localViewHolder.schoolAddress = (TextView) convertView
					.findViewById(R.id.tv_my_apply_order_list_item_schooladdress);

			localViewHolder.payTypeChoose = (RelativeLayout) convertView.findViewById(R.id.pay_type_choose);
			localViewHolder.orderStatus = (TextView) convertView.findViewById(R.id.tv_my_apply_order_list_item_orderStatus);
			localViewHolder.finalPrice = (TextView) convertView.findViewById(R.id.tv_my_apply_order_list_item_finalPrice);
			localViewHolder.orderCancelTxt = (TextView) convertView.findViewById(R.id.cancel);
			
			localViewHolder.pay = (ImageView) convertView.findViewById(R.id.tv_my_apply_order_list_item_payType);
			
			convertView.setTag(localViewHolder);
			localViewHolder.group = (PayRadioGroup) convertView
					.findViewById(R.id.genderGroup);
			localViewHolder.popwindows = (RelativeLayout)convertView.findViewById(R.id.pay_method);

		} else {
			localViewHolder = (ViewHolder) convertView.getTag();
		}

		// A thumbnail string of two characters or fewer counts as absent. Passing null shows the
		// logo and also clears the image left over from the row this view showed before.
		if (localOrder.getSchoolThumb() != null
				&& localOrder.getSchoolThumb().length() > 2) {
			imageLoader.displayImage(localOrder.getSchoolThumb(),
					localViewHolder.iconPath, options);
		} else {
			imageLoader.displayImage(null, localViewHolder.iconPath, options);
		}
		
		// Each state sets both the background and the enabled flag, because recycled views keep
		// the previous row's state. getOrderStatus must not be null, since equals is called on it.
		if (localOrder.getOrderStatus().equals("报名取消") || localOrder.getOrderStatus().equals("已取消")) {
			localViewHolder.finsh.setBackgroundResource(R.drawable.order_textview_finish_style1);

			localViewHolder.finsh.setEnabled(false);

		} else {
			localViewHolder.finsh.setBackgroundResource(R.drawable.order_textview_finish_style);
			localViewHolder.finsh.setEnabled(true);
		}
		
		// Refunding and paid orders override the block above: the pay selector is hidden and the
		// pay button disabled.
		if (localOrder.getOrderStatus().equals("退款处理中")
				|| localOrder.getOrderStatus().equals("报名成功已付款")) {
			localViewHolder.payTypeChoose.setVisibility(View.GONE);
			localViewHolder.finsh.setBackgroundResource(R.drawable.order_textview_finish_style1);
			localViewHolder.finsh.setEnabled(false);
		}
		
		// commentStatus 2 shows the reviewed label. By the grouping of the condition, a paid order
		// reaches the review branch whatever its commentStatus, while a refunding order needs
		// commentStatus 1. For example, a paid order with commentStatus 0 shows the review label,
		// whose tap only shows a not-yet-available toast.
		if (localOrder.getCommentStatus() == 2) {
			localViewHolder.orderCancelTxt.setText("已评价");
			localViewHolder.orderCancelTxt.setEnabled(false);
		} else if ((localOrder.getCommentStatus() == 1 &&localOrder.getOrderStatus().equals("退款处理中")) 
				|| localOrder.getOrderStatus().equals("报名成功已付款")) {
			localViewHolder.payTypeChoose.setVisibility(View.GONE);
			localViewHolder.orderCancelTxt.setText("评价");//orderCancelTxt
			localViewHolder.orderCancelTxt.setEnabled(true);
			localViewHolder.orderCancelTxt.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					Toast.makeText(mcontext, "暂未开放此功能", Toast.LENGTH_SHORT).show();
				}
			});
		} else if (localOrder.getOrderStatus().equals("报名成功未付款")) {
			// Unpaid orders show the pay selector and a cancel label; the label's click listener
			// is attached further down.
			localViewHolder.payTypeChoose.setVisibility(View.VISIBLE);
			localViewHolder.orderCancelTxt.setText("取消");
			localViewHolder.orderCancelTxt.setClickable(true);
			localViewHolder.orderCancelTxt.setEnabled(true);
			localViewHolder.finsh.setClickable(true);
		} else {
			// Any other status hides the selector and clears the label and its listener, so a
			// recycled view does not keep another row's action.
			localViewHolder.payTypeChoose.setVisibility(View.GONE);
			localViewHolder.orderCancelTxt.setText("");
			localViewHolder.orderCancelTxt.setOnClickListener(null);
		}
		
		localViewHolder.addTime.setText(localOrder.getSignTime());
		localViewHolder.banzhi.setText(localOrder.getShifts());
		// Prices arrive as strings and are parsed as floats, so "1200" shows as "¥1200.0". A null
		// price throws NullPointerException and a non-numeric one throws NumberFormatException.
		localViewHolder.finalPrice.setText("¥" + Float.parseFloat(localOrder.getFinalPrice()));

		localViewHolder.price.setText("" + Float.parseFloat(localOrder.getPrice()));
		localViewHolder.schoolAddress.setText(localOrder.getSchoolAddress());
		localViewHolder.orderStatus.setText(localOrder.getOrderStatus());
		// City and school name are joined with no separator.
		localViewHolder.schoolName.setText(localOrder.getCity() + localOrder.getSchoolName());
		localViewHolder.orderNumber.setText(localOrder.getOrderNum());
		// getPayType must not be null. Background 0 removes a recycled row's icon when the type is
		// none of the three.
		if (localOrder.getPayType().equals("支付宝")) {
			localViewHolder.pay.setBackgroundResource(R.drawable.zhifubaozhifu);
		} else if (localOrder.getPayType().equals("微信")) {
			localViewHolder.pay.setBackgroundResource(R.drawable.weixinzhifu);
		} else if (localOrder.getPayType().equals("银联")) {
			localViewHolder.pay.setBackgroundResource(R.drawable.yinlianzhifu);
		} else {
			localViewHolder.pay.setBackgroundResource(0);
		}

		// ACTION_VIEW on a tel: URI opens the dialer with the number filled in instead of placing
		// the call; rowOrder keeps each row's own number.
		localViewHolder.phone.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent phoneIntent = new Intent("android.intent.action.VIEW",
						Uri.parse("tel:" + rowOrder.getNearestPhone()));
				mcontext.startActivity(phoneIntent);// 启动
			}
		});
		
		// For unpaid rows, tapping the cancel label opens the cancel screen for this row's order.
		if (localOrder.getOrderStatus().equals("报名成功未付款")) {
			if(localViewHolder.orderCancelTxt != null){
			localViewHolder.payTypeChoose.setVisibility(View.VISIBLE);
			localViewHolder.orderCancelTxt.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					MySchoolOrderAdapter.this.orderCancel(rowOrder);
				}
			});
			}
		}
		localViewHolder.finsh.setOnClickListener(new MyAdapterListener(position));
		// The adapter itself handles the pay tap; its onClick finds the order through the tag set
		// on the next line.
		localViewHolder.finsh.setOnClickListener(this);
		// Required: onClick casts this tag to MySchoolOrder.
		localViewHolder.finsh.setTag(rowOrder);
		// Choosing a method in any row updates the one IZhifuType that every row uses.
		localViewHolder.group.setOnCheckedChangeListener(this);
		return convertView;
	}

	/**
	 * Caches a row's views so that findViewById runs only when a row is inflated.
	 */
	class ViewHolder {
		TextView schoolName;
		TextView schoolAddress;
		TextView addTime;
		TextView banzhi;
		TextView price;
		TextView orderNumber;
		ImageView phone;
		ImageView iconPath;
		ImageView payType;
		TextView finsh;
		PayRadioGroup group;
		RelativeLayout popwindows;
		TextView orderCancelTxt;
		TextView orderStatus;
		TextView finalPrice;
		RelativeLayout payTypeChoose;
		ImageView pay;


	}

	@Override
	public void onClick(View v) {

		// Only the pay button's id is handled; any other view falls to default and does nothing.
		switch (v.getId()) {

		case R.id.finished:
			// Pays the order of the row whose button was tapped.
			MySchoolOrder payOrder = (MySchoolOrder) v.getTag();
			// These fields are overwritten from the tapped order, so the request maps below carry
			// that order and not the constructor's values.
			orderNum = payOrder.getOrderNum();
			money = payOrder.getFinalPrice();
			shiftsId = payOrder.getShiftsId();
			orderTime = payOrder.getSignTime();

			// For WeChat, the app must be installed and must support the payment API; otherwise a
			// toast is shown and break leaves the switch before any request is sent.
			if(IZhifuType == 3){
				// 微信支付
				AppContext.payType = "NoPayjiaxiao";
				api.registerApp("YOUR_WECHAT_APP_ID");
				if (!api.isWXAppInstalled()) {
					Toast.makeText(mcontext, "没有安装微信", Toast.LENGTH_SHORT).show();
					break;
				} else if (!api.isWXAppSupportAPI()) {
					Toast.makeText(mcontext, "当前微信版本不支持支付功能", Toast.LENGTH_SHORT).show();
					break;
				}

				// Only the WeChat request sends user_id.
				Map<String, Object> localHashMap = new HashMap<String, Object>();
				localHashMap.put("user_id", user_id); // 用户id
				localHashMap.put("order_money", money); // 订单金额
				localHashMap.put("order_no", orderNum); // 订单号
				localHashMap.put("order_type", signup); // 订单类型

				HttpUtil.post(NetInterface.payWeiXin(), localHashMap,
						new HttpJsonCallBack() {
							public void onComplete(int result, JSONObject json,
									String sError) {
								// A null json only logs sError, and a null code shows nothing.
								// Code "200" fills a PayReq from the data object, registers the
								// returned appid and sends the request to the WeChat app; any
								// other code shows msgData.
								if (json != null) {
									Logging.i("微信支付", json.toString());
									MySchoolOrderAdapter.this.msgCode = JsonUtils
											.parseResultCode(json.toString());
									MySchoolOrderAdapter.this.msgData = JsonUtils
											.parseResultData(json.toString());
									if (MySchoolOrderAdapter.this.msgCode != null) {
										if (MySchoolOrderAdapter.this.msgCode
												.equals("200")) {
											try {
												JSONObject jsonObject = new JSONObject(
														json.toString())
														.getJSONObject("data");
												String appid = jsonObject
														.getString("appid");
												String partnerid = jsonObject
														.getString("partnerid");
												String prepayid = jsonObject
														.getString("prepayid");
												String noncestr = jsonObject
														.getString("noncestr");
												String timestamp = jsonObject
														.getString("timestamp");
												String packages = jsonObject
														.getString("package");
												String sign = jsonObject
														.getString("sign");
												PayReq req = new PayReq();
												req.appId = appid;// 微信分配的公众账号ID,
												req.partnerId = partnerid;// 商户号,
												req.prepayId = prepayid;// 预支付交易会话ID,
												req.nonceStr = noncestr;// 微信返回的随机字符串,
												req.timeStamp = timestamp;// 时间戳,
												req.packageValue = packages;
												req.sign = sign;
												MySchoolOrderAdapter.this.api
														.registerApp(appid);
												MySchoolOrderAdapter.this.api
														.sendReq(req);

											} catch (JSONException e) {
												// A missing data field lands here: it is logged and
												// the user sees nothing.
												Logging.i("解析情况"
														+ e.getMessage());
												e.printStackTrace();
											}

										}

										else {
											// Duration 0 is the value of Toast.LENGTH_SHORT.
											Toast.makeText(
													MySchoolOrderAdapter.mcontext,
													MySchoolOrderAdapter.this.msgData,
													0).show();
										}
									}
								} else {
									Logging.i("生成订单异常" + sError);
								}
							}
						});
			}

			// The UnionPay request sends only amount, order number and type. A "200" reply's
			// data.tn, the transaction number, is passed with mMode to onSubmitByYinLian.
			if(IZhifuType == 4){
							// 银联支付
				Map<String, Object> localHashMap = new HashMap<String, Object>();
				localHashMap.put("order_money", money); // 订单金额
				localHashMap.put("order_no", orderNum); // 订单号
				localHashMap.put("order_type", signup); // 订单类型
				
				Logging.i(NetInterface.payUnion() + "提交订单参数" + localHashMap.toString());

				HttpUtil.post(NetInterface.payUnion(), localHashMap,
						new HttpJsonCallBack() {
							public void onComplete(int result, JSONObject json,
									String sError) {
								if (json != null) {
									Logging.i("银联支付", json.toString());
									msgCode = JsonUtils.parseResultCode(json
											.toString());
									msgData = JsonUtils.parseResultData(json
											.toString());

									if (msgCode != null) {
										if (msgCode.equals("200")) {
											try {
												JSONObject jsonObject = new JSONObject(
														json.toString())
														.getJSONObject("data");

												Logging.i("yinlian", jsonObject + "");
												String tn = jsonObject.getString("tn");
														onSubmitByYinLian(mcontext, tn, mMode);
											} catch (JSONException e) {
												Logging.i("解析情况"
														+ e.getMessage());
												e.printStackTrace();
											}
										} else {
											Toast.makeText(mcontext,
													msgData, 0)
													.show();
										}
									}
								} else {
									Logging.i("生成订单异常" + sError);
								}
							}
						});
			
			}
			// The Alipay request also sends shifts_id and order_time, and a "200" reply supplies
			// orderstring and signstring for OnSubmitByZhiFuBao.
			if (IZhifuType == 2) {
				// 支付宝支付
				Map<String, Object> localmaMap = new HashMap<String, Object>();
				localmaMap.put("order_money", money);
				localmaMap.put("order_no", orderNum);
				localmaMap.put("order_type", signup);
				localmaMap.put("shifts_id", shiftsId);
				localmaMap.put("order_time", orderTime);
				HttpUtil.post(NetInterface.payZhiFuBao(), localmaMap,
						new HttpJsonCallBack() {

							@Override
							public void onComplete(int result, JSONObject json,
									String sError) {
								if (json != null) {
									Logging.i("支付宝支付", json.toString());
									msgCode = JsonUtils.parseResultCode(json
											.toString());
									msgData = JsonUtils.parseResultData(json
											.toString());
									if (msgCode != null) {
										if (msgCode.equals("200")) {
											try {
												JSONObject jsonObject = new JSONObject(
														json.toString())
														.getJSONObject("data");
												String orderstring = jsonObject
														.getString("orderstring");
												String signString = jsonObject.getString("signstring");
												OnSubmitByZhiFuBao(orderstring, signString);
											} catch (JSONException e) {
												e.printStackTrace();
											}
										} else {
											Toast.makeText(mcontext, msgData,
													0).show();
										}
									}
								} else {
									Logging.i("生成订单异常" + sError);
								}
							}
						});

			}


			break;
		default:
			break;
		}

	}

	

	/**
	 * The what value the Alipay worker thread uses, so that mHandler routes its result to the
	 * pay-result case.
	 */
	private static final int SDK_PAY_FLAG = 1;

	/**
	 * 支付宝签名类型
	 */
	private String getSignType() {
		// Appended as the last parameter of the Alipay order string.
		String getSignType = "sign_type=\"RSA\"";
		return getSignType;
	}

	private static final int SDK_CHECK_FLAG = 2;

	// 支付宝支付
	private void OnSubmitByZhiFuBao(String orderstring, String signString) {
		try {

			Log.i("ExternalPartner", "onItemClick");
			String info = orderstring;

			String sign = signString;

			info += "&sign=\"" + sign + "\"&" + getSignType();

			Log.i("ExternalPartner", "start pay");
			// start the pay.
			Log.i("alipay-sdk", "info = " + info);

			final String orderInfo = info;
			Runnable payRunnable = new Runnable() {

				@Override
				public void run() {
					// 构造PayTask 对象
					PayTask alipay = new PayTask((Activity) mcontext);
					// 调用支付接口，获取支付结果
					String result = alipay.pay(orderInfo, true);

					Message msg = new Message();
					msg.what = SDK_PAY_FLAG;
					msg.obj = result;
					mHandler.sendMessage(msg);
				}
			};

			Thread payThread = new Thread(payRunnable);
			payThread.start();

		} catch (Exception ex) {
			Toast.makeText(mcontext, ex.getMessage(), Toast.LENGTH_SHORT)
					.show();
		}
	}

	/**
	 * The type of the public myfinWaitCallBack field: it receives a result code and an error text.
	 */
	public interface OrderWaitCallBack {

		public void onComplete(int result, String sError);
	}

	/**
	 * Shared by all instances and created when the class loads. A null obj becomes "" so the
	 * failure toasts can append it. Code -2 and the failure codes stop the BaseActivity's progress
	 * indicator. Code 0 shows a toast, opens MySchoolOrderActivity, finishes the current activity
	 * and closes SchoolOrderActivity through AppManager. Returning false lets the Handler's own
	 * handleMessage run after this callback.
	 */
	public static Handler handler = new Handler(new Handler.Callback() {

		public boolean handleMessage(Message msg) {

			if (msg.obj == null) {
				msg.obj = "";
			}
			switch (msg.what) {
			case -2:// 取消
				((BaseActivity) MySchoolOrderAdapter.mcontext).stopProgress();
				break;
			case 0:// 成功
				UIHelper.ToastMessage(mcontext, "支付完成");
				Intent localIntent = new Intent(mcontext,MySchoolOrderActivity.class);
				((BaseActivity) mcontext).startActivity(localIntent);
				((BaseActivity) MySchoolOrderAdapter.mcontext).finish();
				AppManager.getAppManager().finishActivity(SchoolOrderActivity.class);
				break;
			case 800://失败
			 
			 UIHelper.ToastMessage(mcontext, "生成订单失败 "+msg.obj.toString());
			 ((BaseActivity) MySchoolOrderAdapter.mcontext).stopProgress();
			 break;
			case -1://失败
				UIHelper.ToastMessage(mcontext, "支付失败"+msg.obj.toString());
				 ((BaseActivity) MySchoolOrderAdapter.mcontext).stopProgress();
				break;
			default:
				break;									
			}
			return false;
		}
	});


	/**
	 * Finds the selected button from the group's checked id and refreshes every child's image with
	 * checkedId. The button's title then picks the type: Alipay 2, WeChat 3, bank card 4. A title
	 * that matches none leaves IZhifuType unchanged. Every child is cast to PayRadioPurified, so
	 * the group must contain only those.
	 */
	@Override
	public void onCheckedChanged(PayRadioGroup group, int checkedId) {
		int radioButtonId = group.getCheckedRadioButtonId();
		// 根据ID获取RadioButton的实例
		PayRadioPurified rl = (PayRadioPurified) group.findViewById(radioButtonId);

		for (int i = 0; i < group.getChildCount(); i++) {
			((PayRadioPurified) group.getChildAt(i)).setChangeImg(checkedId);

		}
		if (rl.getTextTitle().equalsIgnoreCase("支付宝支付")) {
			IZhifuType = 2;
		}
		if (rl.getTextTitle().equalsIgnoreCase("微信支付")) {
			IZhifuType = 3;
		}
		if (rl.getTextTitle().equalsIgnoreCase("银行卡支付")) {
			IZhifuType = 4;
		}

	}

	/**
	 * Shows a toast with the row position it was created for.
	 */
	class MyAdapterListener implements OnClickListener {
		private int position = 0;
		public MyAdapterListener(int pos) {
			position = pos;
		}
    
		public void onClick(View v) {
			Toast.makeText(mcontext,
					"您点击了-" + position, Toast.LENGTH_LONG).show();
		}
	}

	public static final String TAG = "alipay-sdk";


	/**
	 * Receives the transaction number from onSubmitByYinLian. A null or empty number shows a
	 * network-failure dialog; any other value does nothing. It is built with the default
	 * constructor, so it runs on the looper of the thread that built the adapter.
	 */
	Handler mHandlerYinlian = new Handler() {
		public void handleMessage(Message msg) {
			
			if (msg.obj == null || ((String) msg.obj).length() == 0) {
				AlertDialog.Builder builder = new AlertDialog.Builder(mcontext);
				builder.setTitle("错误提示");
				builder.setMessage("网络连接失败,请重试!");
				builder.setNegativeButton("确定",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						});
				builder.create().show();
			} 
			
		}
	};

	/**
	 * Turns the UnionPay outcome from onActivityResult into a dialog: -2 cancelled, -1 failed, 0
	 * success. Only the success dialog's button navigates: it opens MySchoolOrderActivity and
	 * finishes both the current activity and SchoolOrderActivity.
	 */
	Handler yinlianHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case -2: {
				AlertDialog.Builder builder = new AlertDialog.Builder(mcontext);
				builder.setTitle("支付结果通知");
				builder.setMessage("用户取消了支付");
				builder.setInverseBackgroundForced(true);
				builder.setNegativeButton("确定",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						});
				builder.create().show();
				break;
			}
			case -1: {
				AlertDialog.Builder builder = new AlertDialog.Builder(mcontext);
				builder.setTitle("支付结果通知");
				builder.setMessage("支付失败！");
				builder.setInverseBackgroundForced(true);
				builder.setNegativeButton("确定",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						});
				builder.create().show();
				break;
			}
			case 0: {
				AlertDialog.Builder builder = new AlertDialog.Builder(mcontext);
				builder.setTitle("支付结果通知");
				builder.setMessage("支付成功！");
				builder.setInverseBackgroundForced(true);
				builder.setNegativeButton("确定",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								
								Intent localIntent = new Intent(mcontext,MySchoolOrderActivity.class);
								((BaseActivity) mcontext).startActivity(localIntent);
								((BaseActivity) MySchoolOrderAdapter.mcontext).finish();
								AppManager.getAppManager().finishActivity(SchoolOrderActivity.class);
								
								dialog.dismiss();
							}
						});
				builder.create().show();
				break;
			}
			default:
				break;
			}
		}
	};

	/**
	 * Passed to the UnionPay SDK as its mode and to verify.
	 */
	private String mMode = "00";

	/**
	 * Launches the UnionPay PayActivity with the transaction number, then posts that number from a
	 * new thread to mHandlerYinlian for the empty check. The SDK reports back through the hosting
	 * activity's result, which that activity must forward to onActivityResult here, because a
	 * BaseAdapter receives no results of its own.
	 */
	private void onSubmitByYinLian(final Context activity, final String mytn, String mode) {
		UPPayAssistEx.startPayByJAR(activity, PayActivity.class, null,
				null, mytn, mode);

		// 交易流水号为空时提示网络连接失败
		new Thread() {
			public void run() {
				Message msg = new Message();
				msg.obj = mytn;
				mHandlerYinlian.sendMessage(msg);
			}
		}.start();
	}

	/**
	 * requestCode and resultCode are ignored; only the pay_result extra decides. "success" with
	 * result_data sends 0 if verify passes and -1 if not; "success" without result_data sends 0;
	 * "fail" sends -1; "cancel" sends -2. Any other value sends nothing, and so does a
	 * JSONException. The work runs on a new thread, and yinlianHandler shows the dialog on its own
	 * looper.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (data == null) {
			return;
		}
		final Runnable payrunRunnable = new Runnable() {
			@Override
			public void run() {
				Message message = new Message();
				String str = data.getExtras().getString("pay_result");
				if (str.equalsIgnoreCase("success")) {
					// 结果result_data
					if (data.hasExtra("result_data")) {
						String result = data.getExtras().getString(
								"result_data");
						try {
							JSONObject resultJson = new JSONObject(result);
							String sign = resultJson.getString("sign");
							String dataOrg = resultJson.getString("data");
							boolean ret = verify(dataOrg, sign, mMode);
							if (ret) {
								// 验证通过后，显示支付结果
								message.what = 0;
								yinlianHandler.sendMessage(message);
							} else {
								// 验证不通过后的处理
								message.what = -1;
								yinlianHandler.sendMessage(message);
							}
						} catch (JSONException e) {
						}
					} else {
						// 未收到签名信息
						message.what = 0;
						yinlianHandler.sendMessage(message);
					}
				} else if (str.equalsIgnoreCase("fail")) {
					message.what = -1;
					yinlianHandler.sendMessage(message);
				} else if (str.equalsIgnoreCase("cancel")) {
					message.what = -2;
					yinlianHandler.sendMessage(message);
				}
			}
		};

		Thread paythThread = new Thread(payrunRunnable);
		paythThread.start();
	}

	int startpay(Activity act, String tn, int serverIdentifier) {
		return 0;
	}

	private boolean verify(String dataOrg, String sign64, String mode) {
		boolean ret = true;
			
		return ret;
	}

	/**
	 * 处理支付结果
	 * 
	 */

	Handler mHandler = new Handler() {
		// Handles the Alipay result posted by the pay thread. msg.obj is cast to String and parsed
		// into a Result before the switch. Status "9000" shows a success dialog, "8000" a toast
		// that the result is being confirmed, and any other status a dialog saying the user
		// cancelled. SDK_CHECK_FLAG toasts the raw result.
		@SuppressWarnings("unused")
		public void handleMessage(Message msg) {
			Result resultObj = new Result((String) msg.obj);
			switch (msg.what) {
			case SDK_PAY_FLAG: {
				String resultStatus = resultObj.getResultStatus2();
				if (TextUtils.equals(resultObj.getResultStatus2(), "9000")) {
					AlertDialog.Builder builder = new AlertDialog.Builder(mcontext);
					builder.setTitle("支付结果通知");
					builder.setMessage("支付成功");
					builder.setInverseBackgroundForced(true);
					builder.setNegativeButton("确定",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}
							});
					builder.create().show();

				} else if (TextUtils.equals(resultStatus, "8000")) {
					Toast.makeText(mcontext, "支付结果确认中", Toast.LENGTH_SHORT)
							.show();

				} else {
					// 判断resultStatus 为非“9000”则代表可能支付失败

					AlertDialog.Builder builder = new AlertDialog.Builder(mcontext);
					builder.setTitle("支付结果通知");
					builder.setMessage("用户取消了支付");
					builder.setInverseBackgroundForced(true);
					builder.setNegativeButton("确定",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}
							});
					builder.create().show();

				}
				break;
			}
			case SDK_CHECK_FLAG: {
				Toast.makeText(mcontext, resultObj.getResult(), Toast.LENGTH_SHORT)
						.show();
				break;
			}
			default:
				break;
			}
		};
	};

}
