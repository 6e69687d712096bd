/*
 * Shows a preview of a driving-lesson booking and submits it as an order with the payment method
 * the user picks. onCreate fills the view from Intent extras (coach, time slot, date, money,
 * default payment type), and onCheckedChanged keeps IZhifuType in step with the radio group. A
 * click on the submit row checks login and profile, then posts the order. Offline orders finish at
 * once; Alipay, WeChat and UnionPay orders hand the server's payment data to each SDK. Each SDK's
 * result comes back through its own Handler, which shows a dialog and opens OrderListActivity on
 * tab 3 for success or tab 4 for failure or cancel.
 */
package com.brivirex.xi_ha_xue_che.student.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.unionpay.UPPayAssistEx;
import com.brivirex.xi_ha_xue_che.student.alipay.Result;
import com.brivirex.xi_ha_xue_che.student.app.AppContext;
import com.brivirex.xi_ha_xue_che.student.app.AppManager;
import com.brivirex.xi_ha_xue_che.student.common.Logging;
import com.brivirex.xi_ha_xue_che.student.common.UIHelper;
import com.brivirex.xi_ha_xue_che.student.model.CoachDetail;
import com.brivirex.xi_ha_xue_che.student.model.Mine;
import com.brivirex.xi_ha_xue_che.student.network.JsonUtils;
import com.brivirex.xi_ha_xue_che.student.network.NetInterface;
import com.brivirex.xi_ha_xue_che.student.networknew.HttpJsonCallBack;
import com.brivirex.xi_ha_xue_che.student.networknew.HttpUtil;
import com.brivirex.xi_ha_xue_che.student.udview.PayRadioGroup;
import com.brivirex.xi_ha_xue_che.student.udview.PayRadioPurified;
import com.brivirex.xi_ha_xue_che.student.utils.BaseActivity;
import com.brivirex.xi_ha_xue_che.student.utils.SaveLocalUserInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import net.sourceforge.simcpux.MD5;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * @Description 生成订单预览列表
 */
public class OrderSubmitActivity extends BaseActivity implements
		View.OnClickListener, PayRadioGroup.OnCheckedChangeListener {

	/**
	 * Static handle to the running instance, set in onCreate; the static handler builds dialogs on
	 * it and casts it back to OrderSubmitActivity, so it must hold this activity whenever that
	 * handler receives a message.
	 */
	public static Context MContent;
	private ImageView mBackImageView;
	private TextView mTitleTextView;
	private TextView mCoachName, mCarType, mOrderTime, mOrderAddress,
			mOrderDetailTime, mOrderfeiyong, mMessageView;

	/**
	 * Filled in initData from the CoachDetail extra and sent as coach_id with every order request.
	 */
	public int mCoachId;
	public int userId;
	public String timeConfigId = "";  //时间配置id
	public String date; // 预约日期
	/**
	 * Shown with a 元 suffix and sent as money; the three online payment branches cast it to float,
	 * while the offline branch sends the double as is.
	 */
	public double money = 0; // 费用
	/**
	 * Payment method code: 1 offline, 2 Alipay, 3 WeChat, 4 bank card (UnionPay), matching the
	 * titles in onCheckedChanged; it starts from the zhifutype extra, and onClick rejects any
	 * other value.
	 */
	public int IZhifuType = 0;

	private CoachDetail coachDetail;
	private RelativeLayout msumbitorder;
	private TextView btnsubmit;

	private IWXAPI api;

	/**
	 * Free-text remark from the message extra, shown in the remark view.
	 */
	private String message = "";

	public static final String TAG = "alipay-sdk";

	/**
	 * Matches the msg.what that OnSubmitByZhiFuBao's pay thread sends to mHandler.
	 */
	private static final int RQF_PAY = 1;
	/**
	 * 错误码
	 */
	private String msgCode = null;
	/**
	 * 消息内容
	 */
	private String msgData = null;

	public PayRadioGroup group;

	private static final int RQF_LOGIN = 2;

	/**
	 * 外部发送的支付结果处理
	 */
	public static Handler handler = new Handler(new Handler.Callback() {
		// Takes result codes posted from outside this class: -2 cancel, -1 fail, 0 success, 800
		// order creation failed; returning false lets the message go on to the Handler's own
		// handleMessage.
		@Override
		public boolean handleMessage(Message msg) {
			// An empty string stands in for a null obj so that case 800 can call toString without
			// a null check.
			if (msg.obj == null) {
				msg.obj = "";
			}
			switch (msg.what) {
			// Cancel closes this screen and CoachDetailActivity and opens the order list on tab 4,
			// but only after the user taps the dialog button.
			case -2: {
				// 取消支付
				AlertDialog.Builder builderc = new AlertDialog.Builder(
						MContent);
				builderc.setTitle("支付结果通知");
				builderc.setMessage("用户取消了支付");
				builderc.setInverseBackgroundForced(true);
				builderc.setNegativeButton("确定",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								Intent intent = new Intent(MContent,
										OrderListActivity.class);
								Bundle bundle = new Bundle();
								bundle.putSerializable("position", 4);
								intent.putExtras(bundle);
								((OrderSubmitActivity) MContent)
										.startActivity(intent);
								((OrderSubmitActivity) MContent).finish();

								AppManager
										.getAppManager()
										.finishActivity(
												CoachDetailActivity.class);
								dialog.dismiss();
							}
						});
				builderc.create().show();
				break;
			}
			// Failure keeps this screen open so the user can retry, and only hides the progress
			// dialog.
			case -1: {
				// 支付失败
				AlertDialog.Builder builderf = new AlertDialog.Builder(
						MContent);
				builderf.setTitle("支付结果通知");
				builderf.setMessage("支付失败！");
				builderf.setInverseBackgroundForced(true);
				builderf.setNegativeButton("确定",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.dismiss();
							}
						});
				builderf.create().show();
				((OrderSubmitActivity) MContent).stopProgress();
				break;
			}
			// Success opens tab 3 at once, with no dialog.
			case 0: {
				// 支付成功
				UIHelper.ToastMessage(MContent, "支付完成");
				Intent intent = new Intent(MContent, OrderListActivity.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable("position", 3);
				intent.putExtras(bundle);
				((OrderSubmitActivity) MContent).startActivity(intent);
				((OrderSubmitActivity) MContent).finish();
				AppManager.getAppManager().finishActivity(
						CoachDetailActivity.class);
				break;
			}
			// msg.obj carries the server text added to the toast, or is empty.
			case 800:
				UIHelper.ToastMessage(MContent,
						"生成订单失败 " + msg.obj.toString());
				((OrderSubmitActivity) MContent).stopProgress();
				break;
			default:
				break;
			}
			return false;
		}
	});

	/**
	 * MContent has to be set before anything posts to the static handler; initView must run before
	 * initData because initData writes into the views it looks up.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MContent = this;
		setContentView(R.layout.activity_ordersubmit);
		// The WXAPI object is created without registering; registerApp is called later, in the
		// WeChat branch of onClick.
		api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
		initView();
		initData();
	}

	/**
	 * Created on first use by startProgress and reused after that; every network callback calls
	 * stopProgress.
	 */
	private Dialog progressDialog = null; // 进度dialog

	/**
	 * Builds the loading dialog once, then shows it only if it is not already showing, so repeated
	 * submits do not stack dialogs.
	 */
	public void startProgress() {
		if (progressDialog == null && this != null)
			progressDialog = UIHelper.createLoadingDialog(this, "正在提交数据....",
					1);
		if (!progressDialog.isShowing() && this != null) {
			progressDialog.show();
		}
	}

	/**
	 * 
	 * @Description 关闭dialog
	 * 
	 *              void
	 */
	@Override
	public void stopProgress() {
		// Does nothing if the dialog was never created or is already hidden, so it is safe to call
		// from every callback path.
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	/**
	 * Needs the coachdetail and selectTime extras and a stored user; a missing extra makes the
	 * dereferences below throw.
	 */
	private void initData() {
		coachDetail = (CoachDetail) getIntent().getSerializableExtra("coachdetail");
		// The coach's car details come from its first CarInfo entry, so that list must not be
		// empty.
		mCoachId = coachDetail.getCoachId();
		
		SaveLocalUserInfo mLoadLocalUserInfo = new SaveLocalUserInfo(mContext);
		Mine userInfo = mLoadLocalUserInfo.getUserInfo();
		userId = userInfo.getUid();

		// If the timeconfigid extra is missing this becomes null, and onClick's "".equals check
		// does not catch null.
		timeConfigId = getIntent().getStringExtra("timeconfigid");
		String selectTime = getIntent().getStringExtra("selectTime");
		date = getIntent().getStringExtra("date");
		money = getIntent().getDoubleExtra("money", 0);
		IZhifuType = getIntent().getIntExtra("zhifutype", 0);
		message = getIntent().getStringExtra("message");
		mMessageView.setText(message);
		mCoachName.setText(getIntent().getStringExtra("shcoolname") 
				+ "-" + coachDetail.getName());
		mCarType.setText(coachDetail.getCarInfo().get(0).getCarname()
				+ coachDetail.getCarInfo().get(0).getCarType());

		// Drops the last character of the chosen time text when it is longer than two characters,
		// e.g. "abc," becomes "abc"; a text of length 2 or less is kept whole.
		if (selectTime.toString().length() > 2) {
			selectTime = selectTime.substring(0, selectTime.length() - 1);
		}
		// The date extra carries no year, so the current year from the device clock goes in front
		// of it, as "yyyy-" + date.
		mOrderTime.setText(getYear() + "-" + date);
		mOrderDetailTime.setText(selectTime);
		mOrderfeiyong.setText(money + "元");
	}

	/**
	 * Formats the device's current time with the yyyy pattern, giving only the four-digit year.
	 */
	private String getYear() {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy");
		Date curDate = new Date();
		String str = formatter.format(curDate);
		return str;
	}

	/**
	 * The submit row, not btnsubmit, is what receives the click.
	 */
	private void initView() {
		mBackImageView = (ImageView) findViewById(R.id.titlebar_back);
		mTitleTextView = (TextView) findViewById(R.id.titlebar_tv);
		mCoachName = (TextView) findViewById(R.id.id_order_coachname);
		mCarType = (TextView) findViewById(R.id.id_order_cartype);
		mOrderTime = (TextView) findViewById(R.id.id_order_time);
		mOrderDetailTime = (TextView) findViewById(R.id.id_order_detail_time);
		mOrderAddress = (TextView) findViewById(R.id.id_order_address);
		mOrderfeiyong = (TextView) findViewById(R.id.id_order_feiyong);
		mMessageView = (TextView) findViewById(R.id.id_order_zhifubeizhu);
		msumbitorder = (RelativeLayout) findViewById(R.id.linelayout_sumbitorder);
		btnsubmit = (TextView) findViewById(R.id.zhifutextview);

		msumbitorder.setOnClickListener(this);
		// 返回
		mBackImageView.setVisibility(View.VISIBLE);
		mBackImageView.setOnClickListener(this);
		mTitleTextView.setText("订单详情");
		// This local variable hides the group field, so the field stays null; the listener is what
		// updates IZhifuType.
		PayRadioGroup group = (PayRadioGroup) this
				.findViewById(R.id.genderGroup);
		group.setOnCheckedChangeListener(this);
	}

	/**
	 * Handles two views: the back arrow closes the screen, and the submit row runs the order flow.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.titlebar_back:
			finish();
			break;
		case R.id.linelayout_sumbitorder:

			// The user is read again from local storage on each click, so a login or profile edit
			// made on another screen counts without reopening this one.
			SaveLocalUserInfo mLoadLocalUserInfo = new SaveLocalUserInfo(
					mContext);
			Mine userInfo = mLoadLocalUserInfo.getUserInfo();

			// 判断是否登录了
			if (userInfo != null && !"".equals(userInfo.getTelphone())) {
				// 判断是否完善了个人信息
				if (userInfo.getName() != "" && !userInfo.getName().equals("")) {

					// Checks run in this order, and each one returns before startProgress, so no
					// dialog is left showing on a rejected submit.
					if ("".equals(timeConfigId)) {
						Toast.makeText(mContext, "请选择约车时间...", Toast.LENGTH_SHORT).show();
						return;
					}

					if (IZhifuType != 1 && IZhifuType != 2 && IZhifuType != 3 && IZhifuType != 4) {
						Toast.makeText(mContext,
								"目前只支持支付宝支付、微信支付、和线下支付，其他支付敬请期待", 0).show();
						return;
					}

					// From here every path must reach stopProgress: the async callbacks call it at
					// their end, and the WeChat checks call it before returning.
					startProgress();
					// Offline payment posts to postsubmitOrderUrl with type 2; the server's 200
					// code is the only outcome that leaves this screen.
					if (IZhifuType == 1) {
						Map<String, Object> params = new HashMap<String, Object>();
						params.put("coach_id", mCoachId);
						params.put("time_config_id", timeConfigId);
						params.put("user_id", userInfo.getUid());
						params.put("date", date);
						params.put("money", money);
						params.put("type", 2);

						Logging.i(NetInterface.postsubmitOrderUrl()
								+ "提交订单参数:" + params.toString());
						// onComplete gets a null paramJson when the request fails; then sError is
						// logged and a generic interface error is shown.
						HttpUtil.post(NetInterface.postsubmitOrderUrl(),
								params, new HttpJsonCallBack() {
									@Override
									public void onComplete(int success,
											JSONObject paramJson, String sError) {
										if (paramJson != null) {
											msgCode = JsonUtils
													.parseResultCode(paramJson
															.toString());
											msgData = JsonUtils
													.parseResultData(paramJson
															.toString());

											// A missing code means the response could not be
											// parsed, which is handled the same as a failed
											// request.
											if (msgCode != null) {
												// 200是客户端与服务器端通讯成功
												if (msgCode.equals("200")) {
													// On success both this screen and the coach detail
													// screen close, so Back from the order list does not
													// return to the booking flow.
													Intent intent = new Intent(
															mContext,
															OrderListActivity.class);
													Bundle bundle = new Bundle();
													bundle.putSerializable(
															"position", 3);
													intent.putExtras(bundle);
													startActivity(intent);
													finish();

													AppManager
															.getAppManager()
															.finishActivity(
																	CoachDetailActivity.class);
												} else {
													ToastMessage(msgData);
												}
											} else {
												// 这里应该是客户端与服务器端通讯失败
												ToastMessageInterfaceError();
											}
										} else {
											Logging.i("生成订单异常" + sError);
											// 这里应该是客户端与服务器端通讯失败
											ToastMessageInterfaceError();
										}
										// Runs on every outcome of the callback, including the
										// error branches above.
										stopProgress();
									}
								});
					}

					// 微信支付，得到预支付交易会话标识prepay_id，并调用微信支付sdk接口
					if (IZhifuType == 3) {
						// Written to the shared AppContext before the WeChat request is sent.
						AppContext.payType = "xueche";
						// Registers with a fixed id so the install and support checks below can
						// run; after the server replies the app registers again with the appid the
						// server returned.
						api.registerApp("YOUR_WX_APP_ID");
						// 检测用户手机是否安装的微信客户端
						if (!api.isWXAppInstalled()) {
							ToastMessage("没有安装微信");
							stopProgress();
							return;
						}
						// 检测当前微信是否支持支付
						if (!api.isWXAppSupportAPI()) {
							ToastMessage("当前微信版本不支持支付功能");
							stopProgress();
							return;
						}
						// The three online methods post to the same getWxOrder endpoint and differ
						// only in pay_type: 3 WeChat, 1 Alipay, 4 UnionPay.
						Map<String, Object> params = new HashMap<String, Object>();

						params.put("user_id", userInfo.getUid());
						params.put("coach_id", mCoachId);
						params.put("pay_type", 3);
						params.put("time_config_id", timeConfigId);
						params.put("date", date);
						params.put("money", (float) money);

						Logging.i(NetInterface.getWxOrder() + "提交订单参数"
								+ params.toString());
						// Expects the signed payment fields at data.pay.wxpay; a missing key
						// throws JSONException, which is only logged, so the user sees just the
						// progress dialog closing.
						HttpUtil.post(NetInterface.getWxOrder(), params,
								new HttpJsonCallBack() {

									@Override
									public void onComplete(int success,
											JSONObject paramJson, String sError) {
										if (paramJson != null) {
											Logging.i("微信支付",
													paramJson.toString());
											msgCode = JsonUtils
													.parseResultCode(paramJson
															.toString());
											msgData = JsonUtils
													.parseResultData(paramJson
															.toString());
											if (msgCode != null) {
												// 200是客户端与服务器端通讯成功
												if (msgCode.equals("200")) {
													try {
														JSONObject json = new JSONObject(
																paramJson
																		.toString());
														JSONObject data = json
																.getJSONObject("data");
														JSONObject pay = data
																.getJSONObject("pay");
														JSONObject wxPay = pay
																.getJSONObject("wxpay");

														String appId = wxPay
																.getString("appid");
														String partnerId = wxPay
																.getString("partnerid");
														String prepayId = wxPay
																.getString("prepayid");
														String nonceStr = wxPay
																.getString("noncestr");
														String timeStamp = wxPay
																.getString("timestamp");
														String packageValue = wxPay
																.getString("package");
														String sign = wxPay
																.getString("sign");

														// Copies the seven server-signed fields into the
														// request unchanged; the client does not sign
														// anything.
														PayReq req = new com.tencent.mm.sdk.modelpay.PayReq();

														req.appId = appId;
														req.partnerId = partnerId;
														req.prepayId = prepayId;
														req.nonceStr = nonceStr;
														req.timeStamp = timeStamp;
														req.packageValue = packageValue;
														req.sign = sign;

														// 在支付之前，如果应用没有注册到微信，应该先调用IWXAPI.registerApp将应用注册到微信
														api.registerApp(appId);

														// sendReq only hands the request to WeChat; the
														// payment result is not delivered to this callback.
														api.sendReq(req);
													} catch (JSONException e) {
														Logging.i("解析情况"
																+ e.getMessage());
														e.printStackTrace();
													}
												} else {
													ToastMessage(msgData);
												}
											} else {
												// 这里应该是客户端与服务器端通讯失败
												ToastMessageInterfaceError();
											}
										} else {
											Logging.i("生成订单异常" + sError);
											ToastMessageInterfaceError();
										}
										stopProgress();
									}
								});
					}

					// 支付宝支付，得到signstring与orderstring
					if (IZhifuType == 2) {
						// Alipay needs the server's orderstring and its signature; both are read
						// from data.pay.alipay.
						Map<String, Object> params = new HashMap<String, Object>();
						params.put("user_id", userInfo.getUid());
						params.put("coach_id", mCoachId);
						params.put("pay_type", 1);
						params.put("time_config_id", timeConfigId);
						params.put("date", date);
						params.put("money", (float) money);

						// The server's signature fields are read in the callback and passed to
						// OnSubmitByZhiFuBao, which starts the payment on a background thread.
						HttpUtil.post(NetInterface.getWxOrder(), params,
								new HttpJsonCallBack() {
									@Override
									public void onComplete(int success,
											JSONObject paramJson, String sError) {
										if (paramJson != null) {
											Logging.i("支付宝支付",
													paramJson.toString());
											msgCode = JsonUtils
													.parseResultCode(paramJson
															.toString());
											msgData = JsonUtils
													.parseResultData(paramJson
															.toString());
											if (msgCode != null) {
												// 200是客户端与服务器端通讯成功
												if (msgCode.equals("200")) {
													try {
														JSONObject json = new JSONObject(
																paramJson
																		.toString());
														JSONObject data = json
																.getJSONObject("data");
														JSONObject pay = data
																.getJSONObject("pay");
														JSONObject zhiFuBao = pay
																.getJSONObject("alipay");

														String orderstring = zhiFuBao
																.getString("orderstring");
														String signString = zhiFuBao
																.getString("signstring");
														// Hands the order text and signature to Alipay; the
														// outcome arrives later in mHandler.
														OnSubmitByZhiFuBao(
																orderstring,
																signString);
													} catch (JSONException e) {
														Logging.i("解析情况"
																+ e.getMessage());
														e.printStackTrace();
													}
												} else {
													ToastMessage(msgData);
												}
											} else {
												// 这里应该是客户端与服务器端通讯失败
												ToastMessageInterfaceError();
											}
										} else {
											Logging.i("生成订单异常" + sError);
											ToastMessageInterfaceError();
										}
										stopProgress();
									}
								});
					}
					// Bank card payment reads the UnionPay transaction number tn from
					// data.pay.unionpay and starts the plugin in mMode.
					if (IZhifuType == 4) {
						Map<String, Object> params = new HashMap<String, Object>();

						params.put("user_id", userInfo.getUid());
						params.put("coach_id", mCoachId);
						params.put("pay_type", 4);
						params.put("time_config_id", timeConfigId);
						params.put("date", date);
						params.put("money", (float) money);

						Logging.i(NetInterface.getWxOrder() + "提交订单参数"
								+ params.toString());
						// Same endpoint and error handling as the other online methods, with
						// pay_type 4.
						HttpUtil.post(NetInterface.getWxOrder(), params,
								new HttpJsonCallBack() {

									@Override
									public void onComplete(int success,
											JSONObject paramJson, String sError) {
										if (paramJson != null) {
											Logging.i("银联支付",
													paramJson.toString());
											msgCode = JsonUtils
													.parseResultCode(paramJson
															.toString());
											msgData = JsonUtils
													.parseResultData(paramJson
															.toString());
											if (msgCode != null) {
												// 200是客户端与服务器端通讯成功
												if (msgCode.equals("200")) {
													try {
														JSONObject json = new JSONObject(
																paramJson
																		.toString());
														JSONObject data = json
																.getJSONObject("data");
														JSONObject pay = data
																.getJSONObject("pay");
														JSONObject unionPay = pay
																.getJSONObject("unionpay");
														Logging.i("yinlian", ""
																+ unionPay);
														String tn = unionPay
																.getString("tn");
														// The plugin's result comes back through
														// onActivityResult, not through this callback.
														onSubmitByYinLian(
																OrderSubmitActivity.this,
																tn, mMode);

													} catch (JSONException e) {
														Logging.i("解析情况"
																+ e.getMessage());
														e.printStackTrace();
													}
												} else {
													ToastMessage(msgData);
												}
											} else {
												// 这里应该是客户端与服务器端通讯失败
												ToastMessageInterfaceError();
											}
										} else {
											Logging.i("生成订单异常" + sError);
											ToastMessageInterfaceError();
										}
										stopProgress();
									}
								});
					}
				} else {
					// Logged in but the name is empty: the profile editor opens on top, and this
					// screen stays so the user can come back and submit.
					Toast.makeText(mContext, "下单之前请完善您的个人信息，谢谢配合", Toast.LENGTH_SHORT).show();
					Intent intent = new Intent(mContext,
							UserInfoEditActivity.class);
					mContext.startActivity(intent);
				}
			} else {
				// Not logged in: no telephone number is stored, or there is no user at all.
				Intent intent = new Intent(mContext, LoginActivity.class);
				mContext.startActivity(intent);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * 
	 * @Description 微信生成订单号
	 * 
	 * @return String
	 */
	private String genOutTradNoByWeixin() {
		Random random = new Random();
		return MD5.getMessageDigest(String.valueOf(
				random.nextInt(10000)).getBytes());
	}

	/**
	 * 
	 * @Description 银联支付
	 * 
	 * @param activity
	 * @param mytn
	 * @param mode
	 *            void
	 */
	private void onSubmitByYinLian(final Activity activity, final String mytn,
			final String mode) {
		// 通过银联工具类启动支付插件
		UPPayAssistEx.startPayByJAR(activity, com.unionpay.uppay.PayActivity.class, null,
				null, mytn, mode);
		// Passes the transaction number through mHandlerYinlian so that an empty tn is reported on
		// the main thread after the plugin has been started.
		new Thread() {
			@Override
			public void run() {

				Message msg = new Message();
				msg.obj = mytn;
				mHandlerYinlian.sendMessage(msg);
			};
		}.start();
	}

	/**
	 * 交易流水号为空时提示网络错误
	 */
	Handler mHandlerYinlian = new Handler() {

		// Reacts only to a null or empty transaction number; any non-empty tn is ignored.
		@Override
		public void handleMessage(Message msg) {
			if (msg.obj == null || ((String) msg.obj).length() == 0) {
				AlertDialog.Builder builder = new AlertDialog.Builder(
						OrderSubmitActivity.this);
				builder.setTitle("错误提示");
				builder.setMessage("网络连接失败,请重试!");
				builder.setNegativeButton("确定",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.dismiss();
							}
						});
				builder.create().show();
			} 
		}
	};

	/**
	 * 
	 * @Description 支付宝支付
	 * 
	 * @param orderstring
	 * @param signString
	 *            void
	 */

	private void OnSubmitByZhiFuBao(String orderstring, String signString) {
		// Any exception while building the pay string is shown as a toast instead of crashing the
		// activity.
		try {
			Log.i("ExternalPartner", "onItemClick");

			String info = orderstring;
			String sign = signString;
			// Joins the server's order string with its quoted signature and the RSA sign type,
			// giving orderstring&sign="<sig>"&sign_type="RSA".
			info += "&sign=\"" + sign + "\"&" + getSignType();
			Log.i("ExternalPartner", "start pay");

			// start the pay.
			Log.i(TAG, "info = " + info);

			final String orderInfo = info;
			// PayTask.pay blocks until the user finishes in the Alipay UI, so it runs off the main
			// thread, and the raw result string is posted back with what = RQF_PAY.
			Runnable payRunnable = new Runnable() {

				@Override
				public void run() {
					// 构造PayTask 对象
					PayTask alipay = new PayTask(OrderSubmitActivity.this);
					// 调用支付接口，获取支付结果
					String result = alipay.pay(orderInfo, true);

					Message msg = new Message();
					msg.what = 1;
					msg.obj = result;
					mHandler.sendMessage(msg);
				}
			};

			// 必须异步调用
			Thread payThread = new Thread(payRunnable);
			// The thread is not kept; the only link back is the message it posts to mHandler.
			payThread.start();

		} catch (Exception ex) {
			Toast.makeText(OrderSubmitActivity.this, ex.getMessage(),
					Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * sign_type参数解释：
	 * 
	 * RSA 签名方式
	 */
	private String getSignType() {
		// Gives the sign_type part of the pay string, with RSA wrapped in quotes like the sign
		// value.
		String getSignType = "sign_type=" + "\"RSA\"";
		return getSignType;
	}

	/**
	 * 支付宝支付结果处理
	 */
	Handler mHandler = new Handler() {
		// Runs on the main thread; msg.obj is the raw Alipay result string, which Result parses
		// for its status code.
		public void handleMessage(Message msg) {
			Result result = new Result((String) msg.obj);
			switch (msg.what) {
			case RQF_PAY: {
				// 9000 opens a success dialog that leads to tab 3; 8000 shows only a toast and
				// leaves the screen open; any other code opens a failure dialog that leads to tab
				// 4.
				String resultStatus2 = result.getResultStatus2();
				// 判断resultStatus 为“9000”则代表支付成功，具体状态码代表含义可参考接口文档
				if (TextUtils.equals(result.getResultStatus2(), "9000")) {
					AlertDialog.Builder builder = new AlertDialog.Builder(
							OrderSubmitActivity.this);
					builder.setTitle("支付结果通知");
					builder.setMessage("支付成功");
					builder.setInverseBackgroundForced(true);
					builder.setNegativeButton("确定",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									Intent intent = new Intent(MContent,
											OrderListActivity.class);
									Bundle bundle = new Bundle();
									bundle.putSerializable("position", 3);
									intent.putExtras(bundle);
									((OrderSubmitActivity) MContent)
											.startActivity(intent);
									((OrderSubmitActivity) MContent).finish();

									AppManager
											.getAppManager()
											.finishActivity(
													CoachDetailActivity.class);
									dialog.dismiss();
								}
							});
					builder.create().show();
				} else {
					// 判断resultStatus 为非“9000”则代表可能支付失败
					// “8000”代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
					if (TextUtils.equals(resultStatus2, "8000")) {
						// The outcome is still pending here, so the screen neither closes nor
						// moves to a result tab.
						Toast.makeText(OrderSubmitActivity.this, "支付结果确认中",
								Toast.LENGTH_SHORT).show();

					} else {
						// 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
						AlertDialog.Builder builder = new AlertDialog.Builder(
								OrderSubmitActivity.this);
						builder.setTitle("支付结果通知");
						builder.setMessage("支付失败");
						builder.setInverseBackgroundForced(true);
						builder.setNegativeButton("确定",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										Intent intent = new Intent(MContent,
												OrderListActivity.class);
										Bundle bundle = new Bundle();
										bundle.putSerializable("position", 4);
										intent.putExtras(bundle);
										((OrderSubmitActivity) MContent)
												.startActivity(intent);
										((OrderSubmitActivity) MContent)
												.finish();

										AppManager
												.getAppManager()
												.finishActivity(
														CoachDetailActivity.class);
										dialog.dismiss();
									}
								});
						builder.create().show();

					}
				}
				break;

			}

			// Shows the parsed result text; OnSubmitByZhiFuBao itself only ever sends RQF_PAY.
			case RQF_LOGIN: {
				Toast.makeText(OrderSubmitActivity.this, result.getResult(),
						Toast.LENGTH_SHORT).show();
			}

				break;
			default:
				break;
			}
		};
	};

	/**
	 * Takes the payment type from the checked button's title text rather than its id; a title
	 * matching none of the four keeps the previous IZhifuType.
	 */
	@Override
	public void onCheckedChanged(PayRadioGroup group, int checkedId) {
		// Finds the checked button through the activity, so its id must be unique in the whole
		// layout.
		int over = group.getCheckedRadioButtonId();
		PayRadioPurified rOver = (PayRadioPurified) findViewById(over);
		// Every child must be a PayRadioPurified, or the cast throws; each one receives the
		// checked id and updates its own image.
		for (int i = 0; i < group.getChildCount(); i++) {
			PayRadioPurified rl = (PayRadioPurified) group.getChildAt(i);
			rl.setChangeImg(checkedId);
		}
		if (rOver.getTextTitle().equalsIgnoreCase("线下支付")) {
			IZhifuType = 1;
		}
		if (rOver.getTextTitle().equalsIgnoreCase("支付宝支付")) {
			IZhifuType = 2;
		}
		if (rOver.getTextTitle().equalsIgnoreCase("微信支付")) {
			IZhifuType = 3;
		}
		if (rOver.getTextTitle().equalsIgnoreCase("银行卡支付")) {
			IZhifuType = 4;
		}
	}

	/**
	 * get the sdk version. 获取SDK版本号
	 * 
	 */
	public void getSDKVersion() {
		// Only shows the Alipay SDK version as a toast and does not touch any order state.
		PayTask payTask = new PayTask(this);
		String version = payTask.getVersion();
		Toast.makeText(this, version, Toast.LENGTH_SHORT).show();
	}

	/** **************************** 银联支付返回值 ************************** */

	private String mMode = "00";

	// 商户app调用支付控件之后，通过重载以下代码接收银联返回结果
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A null Intent is ignored and sends no message, so no dialog appears.
		if (data != null) {
			// The result is read on a worker thread and turned into a code for yinlianHandler: 0
			// success, -1 fail, -2 cancel; any other pay_result sends nothing.
			Runnable payrunRunnable = new Runnable() {
				@Override
				public void run() {
					// One Message is used per result and sent at most once on every path.
					Message message = new Message();
					// 银联支付控件返回支付结果
					String str = data.getExtras().getString("pay_result");
					// A success without result_data counts as success with no signature check.
					if (str.equalsIgnoreCase("success")) {
						// 控件返回success 代表支付成功
						// 如果想要获取账单具体信息可以在data的intent中获取"result_data"
						if (data.hasExtra("result_data")) {
							String result = data.getExtras().getString(
									"result_data");
							// If result_data is not valid JSON, the exception is swallowed and no
							// message is sent, so the user sees no result dialog.
							try {
								JSONObject resultJson = new JSONObject(result);
								String sign = resultJson.getString("sign");
								String dataOrg = resultJson.getString("data");
								// 此处的verify建议送去商户后台做验签 如要放在手机端验，则代码必须支持更新证书
								boolean ret = verify(dataOrg, sign, mMode);
								if (ret) {
									// 验证通过后，显示支付结果
									message.what = 0;
									yinlianHandler.sendMessage(message);
								} else {
									// 验证不通过后的处理
									// 建议通过商户后台查询支付结果
									message.what = -1;
									yinlianHandler.sendMessage(message);
								}
							} catch (JSONException e) {
							}
						} else {
							message.what = 0;
							yinlianHandler.sendMessage(message);
						}
					} else if (str.equalsIgnoreCase("fail")) {
						// Failure leads to a dialog that only closes itself, so the user stays on
						// this screen.
						message.what = -1;
						yinlianHandler.sendMessage(message);
					} else if (str.equalsIgnoreCase("cancel")) {
						// Cancel leads to the dialog that sends the user to order list tab 4.
						message.what = -2;
						yinlianHandler.sendMessage(message);
					}
				}
			};

			Thread paythThread = new Thread(payrunRunnable);
			paythThread.start();
		}
	}

	private boolean verify(String msg, String sign64, String mode) {
		// 此处的verify，建议送到商户后台做验签，如要放在手机端，请验签代码包含到产品文件中
		return true;
	}

	/**
	 * Runs on the main thread and shows the UnionPay outcome; success goes to tab 3, cancel to tab
	 * 4, and failure stays on this screen.
	 */
	Handler yinlianHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			// The codes match the ones set in onActivityResult; unlike the static handler, success
			// here waits for the dialog button.
			switch (msg.what) {
			case 0:
				// 支付成功

				AlertDialog.Builder builder = new AlertDialog.Builder(
						OrderSubmitActivity.this);
				builder.setTitle("支付结果通知");
				builder.setMessage("支付成功！");
				builder.setInverseBackgroundForced(true);
				builder.setNegativeButton("确定",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								Intent intent = new Intent(MContent,
										OrderListActivity.class);
								Bundle bundle = new Bundle();
								bundle.putSerializable("position", 3);
								intent.putExtras(bundle);
								((OrderSubmitActivity) MContent)
										.startActivity(intent);
								((OrderSubmitActivity) MContent).finish();

								AppManager
										.getAppManager()
										.finishActivity(
												CoachDetailActivity.class);
								dialog.dismiss();
							}
						});
				builder.create().show();

				break;
			// Failure does not call stopProgress; the order callback has already done so.
			case -1:
				// 支付失败
				AlertDialog.Builder builderf = new AlertDialog.Builder(
						OrderSubmitActivity.this);
				builderf.setTitle("支付结果通知");
				builderf.setMessage("支付失败！");
				builderf.setInverseBackgroundForced(true);
				builderf.setNegativeButton("确定",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.dismiss();
							}
						});
				builderf.create().show();

				break;
			// Same navigation as the cancel case in the static handler, but the dialog is built on
			// this instance.
			case -2:
				// 取消支付
				AlertDialog.Builder builderc = new AlertDialog.Builder(
						OrderSubmitActivity.this);
				builderc.setTitle("支付结果通知");
				builderc.setMessage("用户取消了支付");
				builderc.setInverseBackgroundForced(true);
				builderc.setNegativeButton("确定",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								Intent intent = new Intent(MContent,
										OrderListActivity.class);
								Bundle bundle = new Bundle();
								bundle.putSerializable("position", 4);
								intent.putExtras(bundle);
								((OrderSubmitActivity) MContent)
										.startActivity(intent);
								((OrderSubmitActivity) MContent).finish();

								AppManager
										.getAppManager()
										.finishActivity(
												CoachDetailActivity.class);
								dialog.dismiss();
							}
						});
				builderc.create().show();
				break;
			default:
				break;
			}
		}
	};

	int startpay(Activity act, String tn, int serverIdentifier) {
		return 0;
	}

	/** *************************** 银联支付返回值 *********************************** */

}
