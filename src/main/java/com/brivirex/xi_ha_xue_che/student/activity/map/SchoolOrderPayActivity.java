/*
 * Shows a driving-school enrolment order and submits it with the payment method the user picks:
 * offline, Alipay, WeChat or UnionPay. onCreate fills the labels from intent extras, and the radio
 * group sets IZhifuType. The submit click posts one order request to
 * NetInterface.baomingJiaXiao(); on code "200" each method goes its own way. Offline jumps
 * straight to MySchoolOrderActivity. WeChat sends a PayReq, UnionPay starts the plugin and reads
 * the result in onActivityResult, and Alipay runs PayTask on a worker thread. Background results
 * come back through Handlers that show dialogs on the main thread.
 */
package com.brivirex.xi_ha_xue_che.student.activity.map;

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
import android.view.Window;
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
import com.brivirex.xi_ha_xue_che.student.activity.LoginActivity;
import com.brivirex.xi_ha_xue_che.student.activity.R;
import com.brivirex.xi_ha_xue_che.student.activity.UserInfoEditActivity;
import com.brivirex.xi_ha_xue_che.student.alipay.Result;
import com.brivirex.xi_ha_xue_che.student.app.AppContext;
import com.brivirex.xi_ha_xue_che.student.app.AppManager;
import com.brivirex.xi_ha_xue_che.student.common.Logging;
import com.brivirex.xi_ha_xue_che.student.common.UIHelper;
import com.brivirex.xi_ha_xue_che.student.model.Mine;
import com.brivirex.xi_ha_xue_che.student.network.JsonUtils;
import com.brivirex.xi_ha_xue_che.student.network.NetInterface;
import com.brivirex.xi_ha_xue_che.student.networknew.HttpJsonCallBack;
import com.brivirex.xi_ha_xue_che.student.networknew.HttpUtil;
import com.brivirex.xi_ha_xue_che.student.udview.PayRadioGroup;
import com.brivirex.xi_ha_xue_che.student.udview.PayRadioPurified;
import com.brivirex.xi_ha_xue_che.student.utils.BaseActivity;
import com.brivirex.xi_ha_xue_che.student.utils.ButtonUtils;
import com.brivirex.xi_ha_xue_che.student.utils.SaveLocalUserInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SchoolOrderPayActivity extends BaseActivity implements View.OnClickListener, PayRadioGroup.OnCheckedChangeListener {

    /**
     * Holds the most recently created instance, set in onCreate. The static handler and
     * yinlianHandler cast it back to SchoolOrderPayActivity, so every message they handle acts on
     * that instance.
     */
    public static Context MContent;

    public static final String TAG = "alipay-sdk";

    // 全局支付结果处理
    public static Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // A null obj is replaced with an empty string so that msg.obj.toString() in the -1 and
            // 800 cases cannot throw; the toast then shows only the fixed prefix.
            if (msg.obj == null) {
                msg.obj = "";
            }
            // The what codes are -2 for a cancelled payment (dialog), -1 for failure (toast and
            // close the loading dialog), 0 for completion (go to the order list) and 800 for a
            // failed order creation. Any other code is ignored.
            switch (msg.what) {
                case -2: {
                    AlertDialog.Builder builder11 = new AlertDialog.Builder(MContent);
                    builder11.setTitle("支付结果通知");
                    builder11.setMessage("用户取消了支付");
                    builder11.setInverseBackgroundForced(true);
                    builder11.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder11.create().show();
                    break;
                }
                // Failure keeps the user on this screen. Only the progress dialog is closed, so
                // the order can be submitted again.
                case -1:
                    UIHelper.ToastMessage(MContent, "支付失败" + msg.obj.toString());
                    ((SchoolOrderPayActivity) MContent).stopProgress();
                    break;
                // On completion this screen and any open SchoolOrderActivity are both closed, so
                // going back from MySchoolOrderActivity does not return to the order form.
                case 0: {
                    UIHelper.ToastMessage(MContent, "支付完成");
                    Intent intent = new Intent(MContent, MySchoolOrderActivity.class);
                    ((SchoolOrderPayActivity) MContent).startActivity(intent);
                    ((SchoolOrderPayActivity) MContent).finish();
                    AppManager.getAppManager().finishActivity(SchoolOrderActivity.class);
                    break;
                }
                case 800:
                    UIHelper.ToastMessage(MContent, "生成订单失败 " + msg.obj.toString());
                    ((SchoolOrderPayActivity) MContent).stopProgress();
                    break;
                default:
                    break;
            }
            // Returning false tells Handler the message was not fully consumed; the Handler itself
            // is not subclassed, so nothing further happens.
            return false;
        }
    });

    private TextView mTitleTextView;
    private ImageView mBackImageView;

    private TextView schoolName;
    private TextView userName;
    private TextView phoneNumber;
    private TextView carType;

    private TextView baoMingTime;
    private TextView priceTextView;

    private TextView schoolOrderType;

    private RelativeLayout schoolZhifu;
    private TextView schoolPayTextView;


    // 银联支付模式
    private String mMode = "00";
    public String date;

    /**
     * Starts from the "zhifutype" extra (0 if absent) and is overwritten whenever the radio group
     * changes. A value of 0 or anything above 4 makes the submit click show a "not supported"
     * toast. The pay_type sent to the server differs from this code: offline sends 2, Alipay 1,
     * WeChat 3 and UnionPay 4.
     */
    public int IZhifuType = 0; //1 线下支付，2是支付宝支付，3是微信支付，4是银联支付

    private Dialog progressDialog = null;

    public String timeConfigId = ""; //时间配置id
    private String banZhiId;
    public double money = 0; //价格
    public int userId;
    private String message = "";
    private int schoolId;
    private String cardId; //身份证认证

    /**
     * Shared by all four submit callbacks and overwritten by each response. They hold the parsed
     * result code and data text of the latest order reply only.
     */
    private String msgCode = null;
    private String msgData = null;

    /**
     * Created in onCreate. It is registered with the placeholder app id before the WeChat checks,
     * then again with the appid returned by the server just before sendReq.
     */
    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView; Android rejects window features
        // requested after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_schoolorderpay);

        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);

        // MContent is assigned before initview and initData, so the static handler can already
        // reach this instance when either of them runs.
        MContent = this;
        initview();
        initData();
    }

    /**
     * The loading dialog is created once, on the first call, and reused afterwards. A second call
     * while it is visible does nothing.
     */
    public void startProgress() {
        if (progressDialog == null && this != null)
            progressDialog = UIHelper.createLoadingDialog(this, "正在提交数据....", 1);

        if (!progressDialog.isShowing() && this != null)
            progressDialog.show();
    }

    /**
     * Guarded by isShowing, so the several calls on one response path are harmless; in the Alipay
     * branch it can run twice.
     */
    @Override
    public void stopProgress() {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }

    /**
     * Must run after initview because it writes into the TextViews found there. The name, phone
     * and licence shown here are read back from those TextViews when the order is posted.
     */
    private void initData() {

        Bundle bundle = this.getIntent().getExtras();
        schoolName.setText(bundle.getString("schoolName"));

        userName.setText(bundle.getString("userName"));
        phoneNumber.setText(bundle.getString("userPhone"));
        carType.setText(bundle.getString("licenceView"));
        // The registration date shown is today's date on the device, not a value from the intent.
        baoMingTime.setText(getYear());

        priceTextView.setText(bundle.getString("baomingpiice"));
        schoolOrderType.setText(bundle.getString("schoolOrderType"));

        // Gives a default payment method before the user touches the radio group.
        IZhifuType = getIntent().getIntExtra("zhifutype", 0);

        SaveLocalUserInfo mLoadLocalUserInfo = new SaveLocalUserInfo(mContext);
        Mine userInfo = mLoadLocalUserInfo.getUserInfo();
        // The uid comes from the locally saved login profile and is sent as "uid" with every
        // order.
        userId = userInfo.getUid();

        timeConfigId = getIntent().getStringExtra("timeconfigid");
        banZhiId = getIntent().getStringExtra("banzhiId");
        schoolId = getIntent().getIntExtra("schoolId", 0);
        // cardId is sent unchanged as user_identify_id. money and date are only stored in fields;
        // no request in this class sends them.
        cardId = getIntent().getStringExtra("cardId");
        date = getIntent().getStringExtra("date");
        money = getIntent().getDoubleExtra("money", 0);
    }

    /**
     * Finds the views and wires the back arrow, the submit area and the payment radio group to
     * this activity as listener.
     */
    private void initview() {
        mBackImageView = (ImageView) findViewById(R.id.titlebar_back);
        mTitleTextView = (TextView) findViewById(R.id.titlebar_tv);

        schoolName = (TextView) findViewById(R.id.id_order_schoolname);
        userName = (TextView) findViewById(R.id.id_order_username);
        phoneNumber = (TextView) findViewById(R.id.id_order_userphone);
        carType = (TextView) findViewById(R.id.id_order_schoolcartype);
        baoMingTime = (TextView) findViewById(R.id.id_schoolorder_time);

        priceTextView = (TextView) findViewById(R.id.id_schoolorder_feiyong);

        schoolOrderType = (TextView) findViewById(R.id.id_order_schoolordercartype);

        mBackImageView.setVisibility(View.VISIBLE);
        mBackImageView.setOnClickListener(this);
        mTitleTextView.setText("订单详情");

        schoolZhifu = (RelativeLayout) findViewById(R.id.linelayout_sumbitschoolorder);
        schoolPayTextView = (TextView) findViewById(R.id.zhifutextview);
        schoolZhifu.setOnClickListener(this);

        // group is declared further down the class. Registering this activity as its listener is
        // what keeps IZhifuType in step with the selected row.
        group = (PayRadioGroup) findViewById(R.id.genderGroup);
        group.setOnCheckedChangeListener(this);
    }

    /**
     * Despite the name, returns the full current date as four-digit year, month and day joined by
     * hyphens, using the device's default time zone.
     */
    private String getYear() {

        Date date = new Date();//取时间
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        String dateString = formatter.format(date);
        return dateString;
    }

    @Override
    public void onClick(View v) {
        // Only two views route here: the title-bar back arrow, which just finishes, and the submit
        // area, which runs the checks and payment flow below.
        switch (v.getId()) {
            case R.id.titlebar_back:
                this.finish();
                break;

            case R.id.linelayout_sumbitschoolorder://提交订单

                // isFastClick filters out a repeated tap so one press does not post the order
                // twice.
                if (!ButtonUtils.isFastClick()) {

                    SaveLocalUserInfo mLoadLocalUserInfo = new SaveLocalUserInfo(mContext);
                    Mine userInfo = mLoadLocalUserInfo.getUserInfo();
                    // A missing profile or an empty phone number counts as not logged in and opens
                    // LoginActivity. Nothing is submitted in that case.
                    if (userInfo != null && !userInfo.getTelphone().equals("")) {
                        // An empty name sends the user to UserInfoEditActivity to complete the
                        // profile before any order is created.
                        if (userInfo.getName() != "" && !userInfo.getName().equals("")) {

                            //1 线下支付，2是支付宝支付，3是微信支付，4是银行卡支付

                            if (IZhifuType == 1
                                    || IZhifuType == 2
                                    || IZhifuType == 3
                                    || IZhifuType == 4
                                    ) {
                                // The loading dialog is shown once before branching. Each branch
                                // closes it on every exit path, including its network callback and
                                // the WeChat early returns.
                                startProgress();

                                // Offline payment needs no third-party SDK. A "200" reply alone
                                // completes the flow.
                                if (IZhifuType == 1) {//线下支付

                                    Map<String, Object> paramJson = new HashMap<String, Object>();
                                    paramJson.put("id", banZhiId);
                                    paramJson.put("sid", schoolId);
                                    paramJson.put("pay_type", 2);
                                    paramJson.put("user_name", userName.getText().toString());
                                    paramJson.put("user_phone", phoneNumber.getText().toString());
                                    paramJson.put("user_identify_id", cardId);
                                    paramJson.put("licence", carType.getText().toString());
                                    paramJson.put("uid", userId);

                                    Logging.i(NetInterface.baomingJiaXiao() + "提交订单参数:" + paramJson.toString());

                                    // The callback handles both outcomes: a null json means the
                                    // request or parsing failed, and the raw result text is only
                                    // logged.
                                    HttpUtil.post(NetInterface.baomingJiaXiao(), paramJson, new HttpJsonCallBack() {

                                        @Override
                                        public void onComplete(int statusCode, JSONObject json,
                                                               String result) {
                                            if (json != null) {

                                                // parseResultCode and parseResultData read the
                                                // server's code and message text. A null code is
                                                // treated as a malformed reply and shown as a
                                                // generic interface error.
                                                msgCode = JsonUtils.parseResultCode(json.toString());
                                                msgData = JsonUtils.parseResultData(json.toString());
                                                if (msgCode != null) {
                                                    // Success opens the order list, finishes this screen
                                                    // and also closes SchoolOrderActivity, in the same
                                                    // order as static handler case 0.
                                                    if (msgCode.equals("200")) {
                                                        Intent intent = new Intent(mContext, MySchoolOrderActivity.class);
                                                        startActivity(intent);
                                                        SchoolOrderPayActivity.this.finish();
                                                        AppManager.getAppManager().finishActivity(SchoolOrderActivity.class);
                                                    } else {
                                                        ToastMessage(msgData);
                                                    }
                                                } else {
                                                    ToastMessageInterfaceError();
                                                }
                                            } else {
                                                Logging.i("生成订单异常" + result);
                                                ToastMessageInterfaceError();
                                            }
                                            stopProgress();
                                        }
                                    });
                                }
                                // The WeChat checks run before the request, so no order is created
                                // on the server when WeChat is missing or too old. Each check
                                // closes the dialog itself before returning.
                                if (IZhifuType == 3) {//微信支付

                                    // Stores a global marker in AppContext before WeChat is
                                    // launched, so code elsewhere that reads payType can tell this
                                    // payment is for a school order.
                                    AppContext.payType = "jiaxiao";
                                    // 将该app注册到微信
                                    api.registerApp("YOUR_WECHAT_APP_ID");

                                    if (!api.isWXAppInstalled()) {
                                        ToastMessage("没有安装微信");
                                        stopProgress();
                                        return;
                                    }

                                    if (!api.isWXAppSupportAPI()) {
                                        ToastMessage("当前微信版本不支持支付功能");
                                        stopProgress();
                                        return;
                                    }

                                    Map<String, Object> paramJson = new HashMap<String, Object>();
                                    paramJson.put("id", banZhiId);
                                    paramJson.put("sid", schoolId);
                                    paramJson.put("pay_type", 3);
                                    paramJson.put("user_name", userName.getText().toString());
                                    paramJson.put("user_phone", phoneNumber.getText().toString());
                                    paramJson.put("user_identify_id", cardId);
                                    paramJson.put("licence", carType.getText().toString());
                                    paramJson.put("uid", userId);

                                    HttpUtil.post(NetInterface.baomingJiaXiao(), paramJson, new HttpJsonCallBack() {

                                        @Override
                                        public void onComplete(int statusCode, JSONObject json,
                                                               String result) {
                                            if (json != null) {
                                                Logging.i("微信支付", json.toString());

                                                msgCode = JsonUtils.parseResultCode(json.toString());
                                                msgData = JsonUtils.parseResultData(json.toString());
                                                if (msgCode != null) {
                                                    if (msgCode.equals("200")) {

                                                        try {
                                                            // The request fields are read from data.pay.wxpay. A
                                                            // missing key throws JSONException, which is only
                                                            // logged, so the user gets no message beyond the
                                                            // closed dialog.
                                                            JSONObject localObj = new JSONObject(json.toString());
                                                            JSONObject dataObj = localObj.getJSONObject("data");
                                                            JSONObject payObj = dataObj.getJSONObject("pay");
                                                            JSONObject wxpayOBj = payObj.getJSONObject("wxpay");

                                                            String appid = wxpayOBj.getString("appid");
                                                            String partnerid = wxpayOBj.getString("partnerid");
                                                            String prepayid = wxpayOBj.getString("prepayid");
                                                            String noncestr = wxpayOBj.getString("noncestr");
                                                            String timestamp = wxpayOBj.getString("timestamp");
                                                            String packages = wxpayOBj.getString("package");
                                                            String sign = wxpayOBj.getString("sign");

                                                            // The seven fields are copied one-to-one, with
                                                            // "package" going to packageValue. The payment
                                                            // result is delivered outside this activity.
                                                            PayReq req = new PayReq();
                                                            req.appId = appid;
                                                            req.partnerId = partnerid;
                                                            req.prepayId = prepayid;
                                                            req.nonceStr = noncestr;
                                                            req.timeStamp = timestamp;
                                                            req.packageValue = packages;
                                                            req.sign = sign;

                                                            api.registerApp(appid);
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
                                                Logging.i("生成订单异常" + result);
                                                ToastMessageInterfaceError();
                                            }
                                            // The dialog is closed as soon as sendReq returns, not
                                            // when WeChat reports a result.
                                            stopProgress();
                                        }
                                    });
                                }
                                // UnionPay follows the same order request. The reply must carry
                                // data.pay.unionpay.tn, the transaction number handed to the
                                // UnionPay plugin.
                                if (IZhifuType == 4) {//银联支付

                                    Map<String, Object> paramJson = new HashMap<String, Object>();
                                    paramJson.put("id", banZhiId);
                                    paramJson.put("sid", schoolId);
                                    paramJson.put("pay_type", 4);
                                    paramJson.put("user_name", userName.getText().toString());
                                    paramJson.put("user_phone", phoneNumber.getText().toString());
                                    paramJson.put("user_identify_id", cardId);
                                    paramJson.put("licence", carType.getText().toString());
                                    paramJson.put("uid", userId);

                                    Logging.i(NetInterface.baomingJiaXiao() + "提交订单参数" + paramJson.toString());

                                    HttpUtil.post(NetInterface.baomingJiaXiao(), paramJson, new HttpJsonCallBack() {

                                        @Override
                                        public void onComplete(int statusCode, JSONObject json,
                                                               String result) {
                                            if (json != null) {

                                                Logging.i("银联支付", json.toString());
                                                msgCode = JsonUtils.parseResultCode(json.toString());
                                                msgData = JsonUtils.parseResultData(json.toString());
                                                if (msgCode != null) {
                                                    if (msgCode.equals("200")) {
                                                        try {
                                                            JSONObject localObj = new JSONObject(json.toString());
                                                            JSONObject dataObj = localObj.getJSONObject("data");
                                                            JSONObject payObj = dataObj.getJSONObject("pay");
                                                            // The variable named wxpayOBj here holds the
                                                            // "unionpay" object, not WeChat data.
                                                            JSONObject wxpayOBj = payObj.getJSONObject("unionpay");
                                                            Logging.i("yinlian", "" + wxpayOBj);

                                                            String tn = wxpayOBj.getString("tn");
                                                            // mMode is passed unchanged to the plugin. The
                                                            // plugin's result comes back through
                                                            // onActivityResult.
                                                            onSubmitByYinLian(SchoolOrderPayActivity.this, tn, mMode);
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
                                                Logging.i("生成订单异常" + result);
                                                ToastMessageInterfaceError();
                                            }
                                            stopProgress();
                                        }
                                    });
                                }

                                // Alipay uses the same request with pay_type 1. The reply must
                                // carry data.pay.alipay with orderstring and signstring.
                                if (IZhifuType == 2) {//支付宝支付

                                    Map<String, Object> maMap = new HashMap<String, Object>();
                                    maMap.put("id", banZhiId);
                                    maMap.put("sid", schoolId);
                                    maMap.put("pay_type", 1);
                                    maMap.put("user_name", userName.getText().toString());
                                    maMap.put("user_phone", phoneNumber.getText().toString());
                                    maMap.put("user_identify_id", cardId);
                                    maMap.put("licence", carType.getText().toString());
                                    maMap.put("uid", userId);

                                    HttpUtil.post(NetInterface.baomingJiaXiao(), maMap, new HttpJsonCallBack() {

                                        @Override
                                        public void onComplete(int statusCode, JSONObject json,
                                                               String result) {
                                            if (json != null) {
                                                Logging.i("支付宝支付", json.toString());
                                                msgCode = JsonUtils.parseResultCode(json.toString());
                                                msgData = JsonUtils.parseResultData(json.toString());
                                                // Unlike the other branches, a null code here shows
                                                // no toast; only the final stopProgress runs.
                                                if (msgCode != null) {
                                                    if (msgCode.equals("200")) {

                                                        try {
                                                            JSONObject localObj = new JSONObject(json.toString());
                                                            JSONObject dataObj = localObj.getJSONObject("data");
                                                            JSONObject payObj = dataObj.getJSONObject("pay");
                                                            JSONObject zhifuBaoObj = payObj.getJSONObject("alipay");

                                                            String orderstring = zhifuBaoObj.getString("orderstring");
                                                            String signString = zhifuBaoObj.getString("signstring");

                                                            // Hands both strings to OnSubmitByZhiFuBao, which
                                                            // appends the signature and starts PayTask on a
                                                            // worker thread.
                                                            OnSubmitByZhiFuBao(orderstring, signString);
                                                        } catch (JSONException e) {
                                                            e.printStackTrace();
                                                        }
                                                    } else {
                                                        ToastMessage("系统提示:" + msgData);
                                                        stopProgress();
                                                    }
                                                }
                                            } else {
                                                Logging.i("生成订单异常" + result);
                                                ToastMessageInterfaceError();
                                            }
                                            stopProgress();
                                        }
                                    });
                                }
                            } else {
                                // Reached when IZhifuType is still 0 or outside 1 to 4, for
                                // example when no radio row has set it and the intent gave no
                                // zhifutype.
                                Toast.makeText(mContext, "目前只支持支付宝支付、微信支付、和线下支付，其他支付敬请期待", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(mContext, "下单之前请完善您的个人信息，谢谢配合", Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(mContext, UserInfoEditActivity.class);
                            // The profile screen is started through mContext, and this screen
                            // stays open behind it.
                            mContext.startActivity(intent);
                        }
                    } else {
                        Intent intent = new Intent(mContext, LoginActivity.class);
                        mContext.startActivity(intent);
                    }
                }
                break;
            default:
                break;
        }

    }

    /**
     * Starts the UnionPay plugin with the transaction number and mode, then checks the tn on a
     * worker thread. The check only matters when tn is empty.
     */
    private void onSubmitByYinLian(Activity act, final String mytn, String mode) {

        UPPayAssistEx.startPayByJAR(act, PayActivity.class, null, null, mytn, mode);
        // The thread only forwards tn to mHandlerYinlian, which belongs to the main thread, so any
        // dialog is built on the UI thread.
        new Thread() {
            @Override
            public void run() {
                Message msg = new Message();
                msg.obj = mytn;
                mHandlerYinlian.sendMessage(msg);
            }
        }.start();
    }

    /**
     * Reports a network failure only when the tn is null or empty. A non-empty tn produces no UI
     * here.
     */
    Handler mHandlerYinlian = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.obj == null || ((String) msg.obj).length() == 0) {
                AlertDialog.Builder builder = new AlertDialog.Builder(SchoolOrderPayActivity.this);
                builder.setTitle("错误提示");
                builder.setMessage("网络连接失败,请重试!");
                builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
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
     * Turns the UnionPay outcome codes from onActivityResult into dialogs: 0 success, -1 failure,
     * -2 cancelled. Other codes are ignored.
     */
    Handler yinlianHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    AlertDialog.Builder builder = new AlertDialog.Builder(SchoolOrderPayActivity.this);
                    builder.setTitle("支付结果通知");
                    builder.setMessage("支付成功！");
                    builder.setInverseBackgroundForced(true);
                    builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Only the success dialog's button navigates. It goes through
                            // MContent, the latest instance, to open the order list and close both
                            // order screens.
                            Intent intent = new Intent(MContent, MySchoolOrderActivity.class);
                            ((SchoolOrderPayActivity) MContent).startActivity(intent);
                            ((SchoolOrderPayActivity) MContent).finish();
                            AppManager.getAppManager().finishActivity(SchoolOrderActivity.class);
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                    break;
                case -1:
                    AlertDialog.Builder builder1 = new AlertDialog.Builder(SchoolOrderPayActivity.this);
                    builder1.setTitle("支付结果通知");
                    builder1.setMessage("支付失败！");
                    builder1.setInverseBackgroundForced(true);
                    builder1.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder1.create().show();
                    break;
                case -2:
                    AlertDialog.Builder builder11 = new AlertDialog.Builder(SchoolOrderPayActivity.this);
                    builder11.setTitle("支付结果通知");
                    builder11.setMessage("用户取消了支付");
                    builder11.setInverseBackgroundForced(true);
                    builder11.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder11.create().show();
                    break;
            }
        }
    };

    /**
     * Reads the UnionPay plugin's result without checking requestCode, so any result returned to
     * this activity with a non-null Intent is parsed here.
     */
    @Override
    protected void onActivityResult(final int requestCode, int resultCode, final Intent data) {

        // 处理银联手机支付控件返回的支付结果
        if (data == null) {
            return;
        }
        // The parsing runs on a new thread and reports only through yinlianHandler, which shows
        // the dialog on the main thread.
        Runnable payrunRunnable = new Runnable() {
            @Override
            public void run() {
                Message message = new Message();

                // pay_result is compared case-insensitively. A value other than success, fail or
                // cancel sends no message, so the user sees nothing.
                String str = data.getExtras().getString("pay_result");
                if (str.equalsIgnoreCase("success")) {
                    // With result_data present, its JSON must hold "sign" and "data". A
                    // JSONException there is swallowed and no message is sent.
                    if (data.hasExtra("result_data")) {

                        String result = data.getExtras().getString("result_data");
                        try {
                            JSONObject resultJson = new JSONObject(result);
                            String sign = resultJson.getString("sign");
                            String dataOrg = resultJson.getString("data");
                            // The verify result chooses between success (0) and failure (-1);
                            // mMode is passed through as the mode.
                            boolean ret = verify(dataOrg, sign, mMode);
                            // 验证通过后，显示支付结果
                            if (ret) {
                                message.what = 0;
                                yinlianHandler.sendMessage(message);
                            } else {
                                message.what = -1;
                                yinlianHandler.sendMessage(message);
                            }
                        } catch (JSONException e) {
                        }
                    } else {
                        // A success without result_data is reported as success without any
                        // verification step.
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
     * Returns 0 regardless of its arguments and starts nothing.
     */
    int startpay(Activity act, String tn, int serverIdentifier) {
        return 0;
    }

    // 签名校验未实现，始终视为通过
    private boolean verify(String msg, String sign64, String mode) {
        return true;
    }

    /**
     * The what code that mHandler treats as an Alipay payment result.
     */
    private static final int RQF_PAY = 1;

    /**
     * The what code for which mHandler only toasts the parsed result text.
     */
    private static final int RQF_LOGIN = 2;


    /**
     * Builds the final Alipay order string and runs the blocking PayTask.pay call off the main
     * thread. The outcome is posted to mHandler as RQF_PAY.
     */
    private void OnSubmitByZhiFuBao(String orderstring, String signString) {
        try {
            // 完整的符合支付宝参数规范的订单信息
            Log.i("ExternalPartner", "onItemClick");
            String info = orderstring;
            String sign = signString;

            // Example: orderstring a=1 and sign xyz give a=1&sign="xyz"&sign_type="RSA". The
            // signature is quoted and the sign type from getSignType is appended last.
            info += "&sign=\"" + sign + "\"&" + getSignType();

            Log.i("ExternalPartner", "start pay");
            // start the pay.
            Log.i("alipay-sdk", "info = " + info);

            // Copied into a final local because the anonymous Runnable can only capture
            // effectively final variables.
            final String orderInfo = info;

            Runnable payRunnable = new Runnable() {

                @Override
                public void run() {
                    // 构造PayTask 对象
                    PayTask alipay = new PayTask(SchoolOrderPayActivity.this);
                    // 调用支付接口，获取支付结果
                    String result = alipay.pay(orderInfo, true);

                    // The raw result string goes in obj so mHandler can wrap it in Result on the
                    // main thread.
                    Message msg = new Message();
                    msg.what = RQF_PAY;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };

            // 必须异步调用
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } catch (Exception ex) {
            // Catches exceptions thrown while building the string or starting the thread. A
            // failure inside the Runnable is not caught here.
            Toast.makeText(SchoolOrderPayActivity.this, ex.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Joins a ten-character month-day-hour-minute-second stamp with a random int and keeps the
     * first 15 characters. The random part fills the last five, for example 0312142530 plus
     * -123456789 gives 0312142530-1234.
     */
    private String getOutTradeNo() {

        SimpleDateFormat format = new SimpleDateFormat("MMddHHmmss");
        java.util.Date date = new java.util.Date();
        String key = format.format(date);

        java.util.Random r = new java.util.Random();
        key += r.nextInt();
        key = key.substring(0, 15);
        Log.d("alipay-sdk", "outTradeNo: " + key);
        return key;
    }

    /**
     * Returns the sign_type pair appended after the signature in OnSubmitByZhiFuBao, with the
     * value in double quotes.
     */
    private String getSignType() {
        return "sign_type=\"RSA\"";
    }

    /**
     * Assigned in initview. The radio group whose selection drives IZhifuType.
     */
    private PayRadioGroup group;


    /**
     * The row is looked up through getCheckedRadioButtonId and cast to PayRadioPurified, so every
     * child of the group must be of that type.
     */
    @Override
    public void onCheckedChanged(PayRadioGroup group, int checkedId) {
        int radioButtonId = group.getCheckedRadioButtonId();
        PayRadioPurified rl = (PayRadioPurified) findViewById(radioButtonId);

        // Each row gets the checked id, so every PayRadioPurified can switch its own indicator
        // image on or off.
        for (int i = 0; i < group.getChildCount(); i++) {
            PayRadioPurified rp = (PayRadioPurified) group.getChildAt(i);
            rp.setChangeImg(checkedId);
        }

        // The payment type is chosen by the row's visible title text, compared case-insensitively.
        // A title matching none of the four leaves IZhifuType unchanged.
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

    /**
     * Created as an activity field, so it handles messages on the main thread. The worker thread
     * in OnSubmitByZhiFuBao posts to it.
     */
    Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // The obj is cast to String before the switch, so every message sent here must carry a
            // String or null.
            Result result = new Result((String) msg.obj);
            switch (msg.what) {
                case RQF_PAY: {
                    //支付宝支付返回得到的结果
                    String str2 = result.getResultStatus2();

                    // Status 9000 shows a success dialog whose button opens the order list and
                    // closes this screen and SchoolOrderActivity.
                    if (TextUtils.equals(result.getResultStatus2(), "9000")) {//支付成功
                        AlertDialog.Builder builder11 = new AlertDialog.Builder(SchoolOrderPayActivity.this);
                        builder11.setTitle("支付结果通知");
                        builder11.setMessage("支付成功");
                        builder11.setInverseBackgroundForced(true);
                        builder11.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(mContext, MySchoolOrderActivity.class);
                                startActivity(intent);
                                SchoolOrderPayActivity.this.finish();
                                AppManager.getAppManager().finishActivity(SchoolOrderActivity.class);
                                dialog.dismiss();
                            }
                        });
                        builder11.create().show();

                    } else {
                        // Status 8000 only shows a toast and leaves the user on this screen,
                        // without a dialog.
                        if (TextUtils.equals(str2, "8000")) {
                            Toast.makeText(SchoolOrderPayActivity.this, "支付结果确认中", Toast.LENGTH_SHORT).show();

                        } else {
                            // Any other status, including errors, is shown as a user cancellation.
                            AlertDialog.Builder builder11 = new AlertDialog.Builder(SchoolOrderPayActivity.this);
                            builder11.setTitle("支付结果通知");
                            builder11.setMessage("用户取消了支付");
                            builder11.setInverseBackgroundForced(true);
                            builder11.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            builder11.create().show();

                        }
                    }
                    break;
                }
                // No payment step; only the text from Result.getResult is toasted.
                case RQF_LOGIN: {
                    Toast.makeText(SchoolOrderPayActivity.this, result.getResult(), Toast.LENGTH_SHORT).show();
                    break;
                }
                default:
                    break;
            }
        }
    };

    //格式化价钱
    public static String displayWithComma(String str) {
        // Reverses the text so that groups of four can be counted from its right end.
        String str2 = new StringBuffer(str).reverse().toString();
        String str3 = "";
        int size;
        // size is the number of four-character groups, rounding up, so a partial group is counted.
        // Example: "1234567" reversed is "7654321", length 7, so size is 2.
        if (str2.length() % 4 == 0) {
            size = str2.length() / 4;
        } else {
            size = str2.length() / 4 + 1;
        }
        // Every group except the last gets a comma after it; for the example this gives "7654,".
        for (int i = 0; i < size - 1; i++) {
            str3 = str3 + str2.substring(i * 4, i * 4 + 4) + ",";
        }
        // Runs exactly once, for i = size - 1, and appends the remainder; the example becomes
        // "7654,321".
        for (int i = size - 1; i < size; i++) {
            str3 = str3 + str2.substring(i * 4, str2.length());
        }
        // Reversing back gives "123,4567", so commas fall every four digits counted from the
        // right, not every three.
        return new StringBuffer(str3).reverse().toString();
    }
}
