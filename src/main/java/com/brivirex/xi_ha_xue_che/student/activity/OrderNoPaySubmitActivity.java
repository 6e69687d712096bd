/*
 * Shows an unpaid order passed in through the Intent extras and lets the user pay it by Alipay,
 * WeChat or UnionPay. onCreate fills the views from the extras, the PayRadioGroup listener stores
 * the chosen method in IZhifuType, and tapping the submit row posts the order to the server for
 * that method. Each server callback then hands the returned payment data to the matching SDK.
 * Results come back through separate Handlers (mHandler for Alipay, onActivityResult plus
 * yinlianHandler for UnionPay), which show a dialog and open OrderListActivity with a position
 * extra of 3 on success or 4 on cancel. The static MContent and handler rely on onCreate having
 * run first.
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
import com.unionpay.uppay.PayActivity;
import com.brivirex.xi_ha_xue_che.student.activity.R;
import com.brivirex.xi_ha_xue_che.student.alipay.Result;
import com.brivirex.xi_ha_xue_che.student.app.AppContext;
import com.brivirex.xi_ha_xue_che.student.common.Logging;
import com.brivirex.xi_ha_xue_che.student.common.UIHelper;
import com.brivirex.xi_ha_xue_che.student.model.CoachDetail;
import com.brivirex.xi_ha_xue_che.student.network.JsonUtils;
import com.brivirex.xi_ha_xue_che.student.network.NetInterface;
import com.brivirex.xi_ha_xue_che.student.networknew.HttpJsonCallBack;
import com.brivirex.xi_ha_xue_che.student.networknew.HttpUtil;
import com.brivirex.xi_ha_xue_che.student.udview.PayRadioGroup;
import com.brivirex.xi_ha_xue_che.student.udview.PayRadioPurified;
import com.brivirex.xi_ha_xue_che.student.utils.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提交未支付订单Activity
 * 
 * 
 */
public class OrderNoPaySubmitActivity extends BaseActivity implements
		View.OnClickListener, PayRadioGroup.OnCheckedChangeListener {
	/**
	 * Set to the current instance in onCreate. The static handler and the dialog buttons cast it
	 * back to this activity, so it must hold an OrderNoPaySubmitActivity whenever they run.
	 */
	public static Context MContent; // 上下文
	public static final String TAG = "alipay-sdk";

	/**
	 * 处理支付结果通知的Handler
	 */
	public static Handler handler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			// A null obj becomes an empty string so the -1 and 800 toasts can call toString
			// without a NullPointerException; for example, a -1 with no obj shows just the failure
			// text.
			if (msg.obj == null) {
				msg.obj = "";
			}
			switch (msg.what) {
			// -2 and 0 open OrderListActivity with position 4 and 3 respectively and finish this
			// screen, while -1 and 800 only toast and dismiss the progress dialog, leaving the
			// user here.
			case -2: {
				UIHelper.ToastMessage(OrderNoPaySubmitActivity.MContent, "取消支付");
				Intent intent = new Intent(OrderNoPaySubmitActivity.MContent, OrderListActivity.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable("position", 4);
				intent.putExtras(bundle);
				((OrderNoPaySubmitActivity) OrderNoPaySubmitActivity.MContent).startActivity(intent);
				((OrderNoPaySubmitActivity) OrderNoPaySubmitActivity.MContent).finish();
				break;
			}
			case -1:
				UIHelper.ToastMessage(OrderNoPaySubmitActivity.MContent,
						"支付失败" + msg.obj.toString());
				((OrderNoPaySubmitActivity) OrderNoPaySubmitActivity.MContent).stopProgress();
				break;
			case 0: {
				UIHelper.ToastMessage(OrderNoPaySubmitActivity.MContent, "支付完成");
				Intent intent = new Intent(OrderNoPaySubmitActivity.MContent, OrderListActivity.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable("position", 3);
				intent.putExtras(bundle);
				((OrderNoPaySubmitActivity) OrderNoPaySubmitActivity.MContent).startActivity(intent);
				((OrderNoPaySubmitActivity) OrderNoPaySubmitActivity.MContent).finish();
				break;
			}
			case 800:
				UIHelper.ToastMessage(OrderNoPaySubmitActivity.MContent,
						"生成订单失败 " + msg.obj.toString());
				((OrderNoPaySubmitActivity) OrderNoPaySubmitActivity.MContent).stopProgress();
				break;
			default:
				break;
			}
			// Returning false lets the Handler's own handleMessage run afterwards; that default
			// does nothing here.
			return false;
		}
	});

	private ImageView mBackImageView; // 头部返回键
	private TextView mTitleTextView; // 头部标题
	private TextView mCoachName; // 教练名称
	private TextView mCarType; // 车类型
	private TextView mOrderTime; // 订单上面时间
	private TextView mOrderAddress; // 训练地址
	private TextView mOrderfeiyong; // 支付费用
	private TextView mMessageView; // 支付备注
	/**
	 * Tapping this row, not btnsubmit, starts the payment request in onClick.
	 */
	private RelativeLayout msumbitorder; // 支付订单提交帅选
	private TextView btnsubmit; // 提交按钮
	public PayRadioGroup group; // 支付类型
	private TextView mOrderDetailTime; // 订单详情时间

	// 传递进来的参数
	public String orderNo; // 订单编号
	public String orderTime; // 当前的时间
	public int userId; // 用户id
	/**
	 * Sent as order_money in every payment request and shown with the 元 suffix by plain
	 * concatenation; for example, 120.0 displays as 120.0元.
	 */
	public double money; // 订单支付金额
	private List<String> timeList; // 时间
	public String date; // 日期
	// 全局变量
	public int mCoachId; // 教练id
	private CoachDetail coachDetail; // 教练类
	public String timeConfigId = ""; // 时间配置id如（6,9,......）
	/**
	 * Values set by onCheckedChanged are 1 offline, 2 Alipay, 3 WeChat and 4 bank card. onClick
	 * has request branches for 2, 3 and 4.
	 */
	public int IZhifuType = 2; // 支付方法，默认支付宝支付（布局中选中p2）
	/**
	 * Sent as order_type in all three payment requests.
	 */
	public String appoint = "appoint"; // 订单来源
	/**
	 * The what value the Alipay worker thread uses to tag its result for mHandler.
	 */
	private static final int RQF_PAY = 1; // 常量
	private static final int RQF_LOGIN = 2; // 常量

	/**
	 * Created in onCreate and used by the WeChat branch and its callback.
	 */
	private IWXAPI api; // 微信支付类

	/**
	 * Overwritten by each server callback with the response's code and message; a code of "200"
	 * means the data block is read.
	 */
	private String msgCode = null; // 状态码
	private String msgData = null; // 返回信息
	private String message = ""; // 返回
	/**
	 * Built lazily by startProgress and kept for reuse; stopProgress only dismisses it.
	 */
	private Dialog progressDialog = null; // 提示框

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ordernopaysubmit);
		// Must be assigned before any payment callback or handler runs, since they reach the
		// activity only through this static field.
		MContent = OrderNoPaySubmitActivity.this;
		// 实例化微信
		api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER", false);
		// 2.初始化资源
		initView();
		// initView must run first because initData writes into the TextViews it looks up.
		initData();
	}

	/** 对粗请求出现进度 */
	public void startProgress() {
		// The dialog is built once and kept, so repeated taps reuse it and show it only if it is
		// not already visible.
		if (progressDialog == null && OrderNoPaySubmitActivity.this != null) {
			progressDialog = UIHelper.createLoadingDialog(
					OrderNoPaySubmitActivity.this, "正在提交数据....", 1);
		}

		if (!progressDialog.isShowing()
				&& OrderNoPaySubmitActivity.this != null)
			progressDialog.show();
	}

	/** 将dialog取消 */
	@Override
	public void stopProgress() {

		// 将等待dialog取消
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}

	}

	// 0.初始化数据
	private void initData() {
		// 接收数据
		Bundle bundle = this.getIntent().getExtras();
		// The launching screen must supply these extras, and timeList must be present because its
		// size is read below.
		orderNo = bundle.getString("orderNo");
		orderTime = bundle.getString("orderTime");
		money = bundle.getDouble("money");
		userId = bundle.getInt("userId");
		timeList = bundle.getStringArrayList("timeList"); // 时间
		date = bundle.getString("date");
		// 支付费用
		mOrderfeiyong.setText(money + "元");
		// Joins the school and coach names with a dash; a missing extra appears as the text null
		// through string concatenation.
		mCoachName.setText(bundle.getString("shcoolname") + "-"
				+ bundle.getString("coachName")); // 教练名称
		// 订单上面时间
		for (int i = 0; i < timeList.size(); i++) {
			mOrderTime.setText(date + "\n" + timeList.get(i));
		}
	}

	/**
	 * Formats the current date as a four-digit year in the default locale.
	 */
	private String getYear() {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy");
		Date curDate = new Date();
		String str = formatter.format(curDate);
		return str;
	}

	// 1.设置布局初始化资源
	private void initView() {
		// 获取控件
		mBackImageView = (ImageView) this.findViewById(R.id.titlebar_back);
		mTitleTextView = (TextView) this.findViewById(R.id.titlebar_tv);
		mCoachName = (TextView) this.findViewById(R.id.id_order_coachname);
		mCarType = (TextView) this.findViewById(R.id.id_order_cartype);
		mOrderTime = (TextView) this.findViewById(R.id.id_order_time);
		mOrderDetailTime = (TextView) this
				.findViewById(R.id.id_order_detail_time);
		mOrderAddress = (TextView) this.findViewById(R.id.id_order_address);
		mOrderfeiyong = (TextView) this.findViewById(R.id.id_order_feiyong);
		mMessageView = (TextView) this.findViewById(R.id.id_order_zhifubeizhu);
		msumbitorder = (RelativeLayout) this
				.findViewById(R.id.linelayout_sumbitorder);
		btnsubmit = (TextView) this.findViewById(R.id.zhifutextview);
		// 为btnSubmitOrder设置监听
		msumbitorder.setOnClickListener(this);
		mBackImageView.setVisibility(View.VISIBLE);
		mBackImageView.setOnClickListener(this);
		mTitleTextView.setText("订单详情");

		PayRadioGroup group = (PayRadioGroup) this.findViewById(R.id.genderGroup);
		// This listener feeds onCheckedChanged, the only place IZhifuType changes.
		group.setOnCheckedChangeListener(this);
	}

	@Override
	public void onCheckedChanged(PayRadioGroup group, int checkedId) {
		// Finds the checked row by id and passes checkedId to every child so each can update its
		// own image.
		int radioButtonId = group.getCheckedRadioButtonId();
		PayRadioPurified rl = (PayRadioPurified) findViewById(radioButtonId);
		for (int i = 0; i < group.getChildCount(); i++) {
			PayRadioPurified purified = (PayRadioPurified) group.getChildAt(i);
			purified.setChangeImg(checkedId);
		}

		// The method is chosen by the row's title text. A title matching none of the four leaves
		// IZhifuType at its previous value, initially 2.
		if (rl.getTextTitle().equalsIgnoreCase("线下支付")) {
			IZhifuType = 1;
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

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.titlebar_back:
			finish();
			break;
		case R.id.linelayout_sumbitorder:
			// Shown on every submit tap; each server callback and each early WeChat exit calls
			// stopProgress.
			startProgress();
			// 判断支付宝支付
			if (IZhifuType == 2) {
				Map<String, Object> localHashMap = new HashMap<String, Object>();
				localHashMap.put("order_no", orderNo);
				localHashMap.put("order_time", orderTime);
				// shifts_id is fixed at -1, and order_time is sent only in this request.
				localHashMap.put("shifts_id", -1);
				localHashMap.put("order_type", appoint);
				localHashMap.put("order_money", money);
				HttpUtil.post(NetInterface.nopaySubmitByAlipay(),localHashMap, new HttpJsonCallBack() {
							@Override
							public void onComplete(int success,
									JSONObject paramJson, String sError) {
								// A null paramJson means the request itself failed and sError is
								// logged. A non-200 code shows the server's message, and a 200
								// reply missing a key throws JSONException, which is only logged.
								if (paramJson != null) {
									Logging.i("支付宝支付", paramJson.toString());
									// 得到返回报文状态码和信息
									msgCode = JsonUtils.parseResultCode(paramJson
											.toString());
									msgData = JsonUtils.parseResultData(paramJson
											.toString());
									if (msgCode != null) {
										if (msgCode.equals("200")) {
											try {
												JSONObject jsonObject = new JSONObject(
														paramJson.toString())
														.getJSONObject("data");
												String orderstring = jsonObject
														.getString("orderstring");
												String signString = jsonObject
														.getString("signstring");
												OnSubmitByZhiFuBao(orderstring,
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
										// 错误或者请求为获取到数据
										ToastMessageInterfaceError();
									}
								} else {
									Logging.i("生成订单异常" + sError);
									// 提示用户
									ToastMessageInterfaceError();
								}
								// Runs on every path of the callback, so the dialog is dismissed
								// whether or not the SDK was launched.
								stopProgress();
							}
						});
			}
			// 判断银联支付
			if (IZhifuType == 4) {
				Map<String, Object> localHashMap = new HashMap<String, Object>();
				localHashMap.put("order_no", orderNo);
				localHashMap.put("order_type", appoint);
				localHashMap.put("order_money", money);
				Logging.i(NetInterface.nopaySubmitByyinlian() + "提交订单参数" + localHashMap.toString());
				HttpUtil.post(NetInterface.nopaySubmitByyinlian(),
						localHashMap, new HttpJsonCallBack() {
							@Override
							public void onComplete(int success,	JSONObject paramJson, String sError) {
											if (paramJson != null) {
												Logging.i("银联支付", paramJson.toString());
												// 得到返回报文状态码和信息
												msgCode = JsonUtils.parseResultCode(paramJson.toString());
												msgData = JsonUtils.parseResultData(paramJson.toString());
												if (msgCode != null) {
													// Same reply handling as the Alipay branch: a null
													// body, a missing code, a non-200 code or a missing
													// tn each end without starting the SDK.
													if (msgCode.equals("200")) {// 获取成功
														try {
															JSONObject jsonObject = new JSONObject(paramJson.toString()).getJSONObject("data");
															String tn = jsonObject.getString("tn");
															onSubmitByYinLian( OrderNoPaySubmitActivity.this, tn, mMode);
														} catch (JSONException e) {
															Logging.i("解析情况" + e.getMessage());
															e.printStackTrace();
														}
													} else { // / 获取信息失败
														ToastMessage(msgData);
													}
												} else {
													// 错误或者请求为获取到数据
													ToastMessageInterfaceError();
												}
											} else {
												Logging.i("生成订单异常" + sError);
												// 提示用户
												ToastMessageInterfaceError();
											}
											stopProgress();
										}
								});
			}
			// 判断是微信支付
			if (IZhifuType == 3) {
				// Recorded in the shared AppContext before any check, so it is set even when
				// WeChat turns out to be missing.
				AppContext.payType="nopayxueche";
				api.registerApp("WX_APP_ID_PLACEHOLDER");
				// Both the install check and the API-support check happen before the request.
				// Either failure shows a toast and stops the progress dialog without contacting
				// the server.
				if (api.isWXAppInstalled()) {
					if (api.isWXAppSupportAPI()) {
						Map<String, Object> localHashMap = new HashMap<String, Object>();
						// Only this request carries user_id.
						localHashMap.put("user_id", userId);
						localHashMap.put("order_no", orderNo);
						localHashMap.put("order_type", appoint);
						localHashMap.put("order_money", money);
						Logging.i(NetInterface.nopaySubmitByweixin() + "提交订单参数" + localHashMap.toString());
						HttpUtil.post(NetInterface.nopaySubmitByweixin(),localHashMap, new HttpJsonCallBack() {
									@Override
									public void onComplete(int success, JSONObject paramJson, String sError) {
										if (paramJson != null) {
											Logging.i("微信支付", paramJson.toString());
											// 得到返回报文状态码和信息
											msgCode = JsonUtils .parseResultCode(paramJson.toString());
											msgData = JsonUtils .parseResultData(paramJson.toString());
											if (msgCode != null) {
												if (msgCode.equals("200")) {
													try {
														// Copies the server's signed fields one-to-one into
														// a PayReq; the JSON key package goes to
														// packageValue because package is a Java keyword.
														JSONObject jsonObject = new JSONObject(paramJson.toString()).getJSONObject("data");
														final String appid = jsonObject.getString("appid");
														String partnerid = jsonObject.getString("partnerid");
														String prepayid = jsonObject.getString("prepayid");
														String noncestr = jsonObject.getString("noncestr");
														String timestamp = jsonObject.getString("timestamp");
														String packages = jsonObject.getString("package");
														String sign = jsonObject.getString("sign");
														PayReq req = new PayReq();
														req.appId = appid;
														req.partnerId = partnerid;
														req.prepayId = prepayid;
														req.nonceStr = noncestr;
														req.timeStamp = timestamp;
														req.packageValue = packages;
														req.sign = sign;
														// Re-registers with the appid from the reply before
														// sending, so the request goes out under the
														// server-supplied id.
														api.registerApp(appid);
														Toast.makeText(	OrderNoPaySubmitActivity.this,"正常调起支付", Toast.LENGTH_SHORT).show();
														api.sendReq(req);
													} catch (JSONException e) {
														Logging.i("解析情况" + e.getMessage());
														e.printStackTrace();
													}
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
					} else {
						ToastMessage("当前微信版本不支持支付功能");
						stopProgress();
					}
				} else {
					ToastMessage("没有安装微信");
					stopProgress();
				}
			}
			break;
		}
	}

	/**
	 * Appends the signature and sign type to the server's order string. For example, orderstring
	 * a=1 and sign xyz become a=1&sign="xyz"&sign_type="RSA". The SDK call runs on a new thread,
	 * and its result string is posted to mHandler as RQF_PAY.
	 */
	private void OnSubmitByZhiFuBao(String orderstring, String signString) {

		try {
			Log.i("ExternalPartner", "onItemClick");
			String info = orderstring;
			String sign = signString;
			info += "&sign=\"" + sign + "\"&" + getSignType();
			Log.i("ExternalPartner", "start pay");
			Log.i("alipay-sdk", "info = " + info);
			final String orderInfo = info;
			Runnable payRunnable = new Runnable() {
				@Override
				public void run() {

					// 构造PayTask 对象
					PayTask alipay = new PayTask(OrderNoPaySubmitActivity.this);
					// 调用支付接口，获取支付结果
					String result = alipay.pay(orderInfo, true);
					Message msg = new Message();
					msg.what = RQF_PAY;
					msg.obj = result;
					mHandler.sendMessage(msg);
				}
			};
			Thread payThread = new Thread(payRunnable);
			payThread.start();
		} catch (Exception ex) {
			Toast.makeText(OrderNoPaySubmitActivity.this, ex.getMessage(),
					Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Created with the activity on the main thread, so results posted from the Alipay worker are
	 * handled where dialogs can be shown.
	 */
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {

			// The raw SDK string is parsed by Result before the status is checked.
			Result result = new Result((String) msg.obj);
			switch (msg.what) {
			case RQF_PAY: {
				String resultStatus2 = result.getResultStatus2();
				// resultStatus 为“9000”则代表支付成功
				if (TextUtils.equals(result.getResultStatus2(), "9000")) {
					AlertDialog.Builder builder = new AlertDialog.Builder(
							OrderNoPaySubmitActivity.this);
					builder.setTitle("支付结果通知");
					builder.setMessage("支付成功");
					builder.setInverseBackgroundForced(true);
					builder.setNegativeButton("确定",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									// 跳转到指定页面
									Intent intent = new Intent(
											OrderNoPaySubmitActivity.MContent,
											OrderListActivity.class);
									Bundle bundle = new Bundle();
									bundle.putSerializable("position", 3);
									intent.putExtras(bundle);
									((OrderNoPaySubmitActivity) OrderNoPaySubmitActivity.MContent)
											.startActivity(intent);
									((OrderNoPaySubmitActivity) OrderNoPaySubmitActivity.MContent)
											.finish();
									dialog.dismiss();
								}
							});
					AlertDialog dialog = builder.create();
					dialog.show();
				} else if (TextUtils.equals(resultStatus2, "8000")) {
					Toast.makeText(OrderNoPaySubmitActivity.this, "支付结果确认中",
							Toast.LENGTH_SHORT).show();

				} else {
					AlertDialog.Builder builder = new AlertDialog.Builder(
							OrderNoPaySubmitActivity.this);
					builder.setTitle("支付结果通知");
					builder.setMessage("支付失败");
					builder.setInverseBackgroundForced(true);
					builder.setNegativeButton("确定",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									// 跳转到指定页面
									Intent intent = new Intent(
											OrderNoPaySubmitActivity.MContent,
											OrderListActivity.class);
									Bundle bundle = new Bundle();
									bundle.putSerializable("position", 4);
									intent.putExtras(bundle);
									((OrderNoPaySubmitActivity) OrderNoPaySubmitActivity.MContent)
											.startActivity(intent);
									((OrderNoPaySubmitActivity) OrderNoPaySubmitActivity.MContent)
											.finish();
									dialog.dismiss();
								}
							});
					AlertDialog dialog = builder.create();
					dialog.show();

				}
				break;
			}
			case RQF_LOGIN: {
				Toast.makeText(OrderNoPaySubmitActivity.this,
						result.getResult(), Toast.LENGTH_SHORT).show();

				break;
			}
			default:
				break;
		}
		}
	};

	/**
	 * Passed to the UnionPay SDK and to verify; the verify javadoc lists 00 for production and 01
	 * for test.
	 */
	private String mMode = "00"; // 正式环境--00

	/**
	 * Starts the UnionPay PayActivity with the transaction number, then posts the same number to
	 * mHandlerYinlian from a new thread. The payment outcome arrives later in onActivityResult.
	 */
	private void onSubmitByYinLian(Activity act, String strYinLianXml, String mode) {

		UPPayAssistEx.startPayByJAR(act, PayActivity.class, null, null, strYinLianXml, mode);
		final String mytn = strYinLianXml;
		new Thread() {// 开启一个线程发送tn
			public void run() {
				Message msg = new Message(); // 发送结果
				msg.obj = mytn; // 将tn传递过去
				mHandlerYinlian.sendMessage(msg);
			}
		}.start();

	}

	/**
	 * 接受处理发送流水tn 结果的线程
	 */
	Handler mHandlerYinlian = new Handler() {
		public void handleMessage(Message paramMessage) {
			// Only a null or empty transaction number produces the network error dialog; a
			// non-empty one is ignored here, because the SDK has already been started with it.
			if (paramMessage.obj == null||((String) paramMessage.obj).length() == 0) {
				AlertDialog.Builder builder = new AlertDialog.Builder(OrderNoPaySubmitActivity.this);
				builder.setTitle("错误提示");
				builder.setMessage("网络连接失败,请重试!");
				builder.setNegativeButton("确定",new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						});
				builder.create().show();
			}

		}
	};

	/**
	 * 接收ActivityResult的线程
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			final Intent data) {
		// A null Intent means nothing came back, so no result is reported.
		if (data == null) {
			return;
		}

		// The result is examined on a new thread and reported through yinlianHandler, which shows
		// the dialogs on the main thread.
		Runnable payrunRunnable = new Runnable() {// 遍历查看是否有该参数

			@Override
			public void run() {
				Message message = new Message();
				String str = data.getExtras().getString("pay_result");
				// pay_result is compared case-insensitively. The values success, fail and cancel
				// map to what 0, -1 and -2, and any other value sends no message.
				if (str.equalsIgnoreCase("success")) {

					// 如果想对结果数据验签，可使用下面这段代码，但建议不验签，直接去商户后台查询交易结果
					if (data.hasExtra("result_data")) {
						String result = data.getExtras().getString("result_data");
						try {
							JSONObject resultJson = new JSONObject(result);
							String sign = resultJson.getString("sign");
							String dataOrg = resultJson.getString("data");
							// 此处的verify建议送去商户后台做验签
							// 如要放在手机端验，则代码必须支持更新证书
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
						// 未收到签名信息
						// 建议通过商户后台查询支付结果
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

	/**
	 * 处理银联支付结果
	 */
	Handler yinlianHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {

			// Success leads to the order list at position 3 and cancel to position 4. Failure only
			// closes the dialog, leaving the user on this screen to choose again.
			switch (msg.what) {
			case 0:
				AlertDialog.Builder builder = new AlertDialog.Builder(OrderNoPaySubmitActivity.this);
				builder.setTitle("支付结果通知");
				builder.setMessage("支付成功！");
				builder.setInverseBackgroundForced(true);
				builder.setNegativeButton("确定",new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,int which) {
								// 跳转到指定页面
								Intent intent = new Intent(OrderNoPaySubmitActivity.MContent,OrderListActivity.class);
								Bundle bundle = new Bundle();
								bundle.putSerializable("position", 3);
								intent.putExtras(bundle);
								((OrderNoPaySubmitActivity) OrderNoPaySubmitActivity.MContent).startActivity(intent);
								((OrderNoPaySubmitActivity) OrderNoPaySubmitActivity.MContent).finish();

								dialog.dismiss();
							}
						});
				AlertDialog dialog = builder.create();
				dialog.show();
				break;
			case -1:
				AlertDialog.Builder builder1 = new AlertDialog.Builder(
						OrderNoPaySubmitActivity.this);
				builder1.setTitle("支付结果通知");
				builder1.setMessage("支付失败！");
				builder1.setInverseBackgroundForced(true);
				builder1.setNegativeButton("确定",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.dismiss();
							}
						});
				AlertDialog dialog1 = builder1.create();
				dialog1.show();
				break;
			case -2:
				AlertDialog.Builder builder2 = new AlertDialog.Builder(
						OrderNoPaySubmitActivity.this);
				builder2.setTitle("支付结果通知");
				builder2.setMessage("用户取消了支付");
				builder2.setInverseBackgroundForced(true);
				builder2.setNegativeButton("确定",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {

								// 跳转到指定页面
								Intent intent = new Intent(
										OrderNoPaySubmitActivity.MContent,
										OrderListActivity.class);
								Bundle bundle = new Bundle();
								bundle.putSerializable("position", 4);
								intent.putExtras(bundle);
								((OrderNoPaySubmitActivity) OrderNoPaySubmitActivity.MContent)
										.startActivity(intent);
								((OrderNoPaySubmitActivity) OrderNoPaySubmitActivity.MContent)
										.finish();

								dialog.dismiss();
							}
						});
				AlertDialog dialog2 = builder2.create();
				dialog2.show();
				break;
			default:
				break;
			}
		}
	};

	/**
	 * 
	 * @param msg
	 *            待验签名串
	 * @param sign64
	 *            签名后进行base64后64编码的串
	 * @param mode
	 *            商户号的模式: 00 正式 01 测试
	 * @return
	 */
	private boolean verify(String msg, String sign64, String mode) {
		// Returns true for any arguments, so a signed success in onActivityResult always posts
		// what 0.
		boolean ret = true;
		return ret;
	}

	/**
	 * Supplies the sign_type pair that OnSubmitByZhiFuBao appends after the signature.
	 */
	private String getSignType() {
		String getSignType = "sign_type=\"RSA\"";
		return getSignType;
	}

	int startpay(Activity act, String tn, int serverIdentifier) {
		return 0;
	}

}
