/*
 * Collects a phone number, the password twice, an SMS code and agreement to the service terms,
 * then registers the account through NetInterface. A phone number passed in the "phone" extra is
 * filled in. The code button sends a request whose callback starts a 60-second TimeCount that
 * blocks resending. Submit validates locally and sends the registration, and its callback resets
 * the buttons and opens the login screen on success. Both callbacks write the parsed code and
 * message into shared fields and stop the progress indicator.
 */
package com.brivirex.xi_ha_xue_che.student.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivirex.xi_ha_xue_che.student.network.BaseResult;
import com.brivirex.xi_ha_xue_che.student.network.JsonUtils;
import com.brivirex.xi_ha_xue_che.student.network.NetInterface;
import com.brivirex.xi_ha_xue_che.student.network.NetWorkCallBack;
import com.brivirex.xi_ha_xue_che.student.utils.BaseActivity;

/**
 * File descripition:用户注册页面
 * 
 * */

public class RegisterActivity extends BaseActivity implements View.OnClickListener {

	private EditText mUserPhoneEdit, mUserPWEdit, mAginPWEdit, mCheckCodeEdit;
	private TextView mCheckButton, mRegisterButton;
	/**
	 * Kept so onDestroy can cancel it. Its ticks write to the code button.
	 */
	private TimeCount mTimeCount;// 倒计时类
	private ImageView mBackImageView;
	private TextView mTitleTextView;
	private CheckBox regiCheckBox; //是否同意服务条款
	private TextView registercontent;//用户服务协议
	
	private Context mContext=this;
	private String msgCode = null;
	private String msgData = null;
	private String mUserPhone = null;// 传递过来的手机号

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register);
		initData();
		initView();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Cancels before dropping the reference so no later onTick or onFinish touches views of a
		// destroyed activity.
		if (mTimeCount != null) {
			mTimeCount.cancel();
			mTimeCount = null;
		}
	}

	private void initData() {
		// Null when the caller sent no phone, in which case initView leaves the field empty.
		mUserPhone = getIntent().getStringExtra("phone");
	}

	/**
	 * 绑定Layout里面的ID，初始化数据
	 * */
	private void initView() {
		mBackImageView = (ImageView) findViewById(R.id.titlebar_back);
		mTitleTextView = (TextView) findViewById(R.id.titlebar_tv);
		mUserPhoneEdit = (EditText) findViewById(R.id.register_username);// 用户手机号
		mUserPWEdit = (EditText) findViewById(R.id.register_newpwd);// 用户密码
		mAginPWEdit = (EditText) findViewById(R.id.register_againpwd); // 确认密码
		mCheckCodeEdit = (EditText) findViewById(R.id.register_putcheck);// 验证码
		mCheckButton = (TextView) findViewById(R.id.register_getcheck);// 点击获取验证码
		mRegisterButton = (TextView) findViewById(R.id.register_submit);// 提交
		mBackImageView.setVisibility(View.VISIBLE);
		mTitleTextView.setText("注册");
		regiCheckBox=(CheckBox) findViewById(R.id.register_check);
		registercontent=(TextView) findViewById(R.id.register_name);
		registercontent.setOnClickListener(this);
		
		if (mUserPhone != null) {
			mUserPhoneEdit.setText(mUserPhone);
		}

		mBackImageView.setOnClickListener(this);
		mCheckButton.setOnClickListener(this);
		mRegisterButton.setOnClickListener(this);
	}

	/**
	 * 按钮的点击
	 * */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 返回
		case R.id.titlebar_back:
			finish();
			break;
		case R.id.register_name:
			Intent intent =new Intent(mContext,RegisterContentActivity.class);
			mContext.startActivity(intent);
			break;
		// 获取验证码
		case R.id.register_getcheck:
			// The phone must be non-empty and exactly 11 characters long. A 7-character entry gets
			// the second message. Only the length is checked.
			if ("".equals(mUserPhoneEdit.getText().toString())) {
				ToastMessage("请输入电话号码");
			} else if (mUserPhoneEdit.getText().toString().length() != 11) {
				ToastMessage("请输入正确的电话号码");
			} else {
				NetInterface netInterface = NetInterface.getInstance();
				networkutils
						.work(netInterface.getCheck(mUserPhoneEdit.getText()
								.toString()), getcheckCallBack);
				// The button stays disabled until the callback either starts the countdown or
				// re-enables it on error.
				mCheckButton.setText("正在获取");
				mCheckButton.setEnabled(false);
			}
			break;
		// 提交
		case R.id.register_submit:
			// 点击注册按钮后先把所有的编辑框数据转化为String数据
			String telphone = mUserPhoneEdit.getText().toString();
			// The checks below read the fields again and stop at the first failure, in this order:
			// phone, password, confirmation, match, terms box.
			String checkcode = mCheckCodeEdit.getText().toString();
			String newpwd = mUserPWEdit.getText().toString();
			mAginPWEdit.getText().toString();

			// 验证各个编辑框是否输入为空
			if ("".equals(mUserPhoneEdit.getText().toString())) {
				ToastMessage("电话号码不能为空");
			} else if ("".equals(mUserPWEdit.getText().toString())) {
				ToastMessage("密码不能为空");
			} else if ("".equals(mAginPWEdit.getText().toString())) {
				ToastMessage("请确认密码");
			} else if (!mUserPWEdit.getText().toString()
					.equals(mAginPWEdit.getText().toString())) {
				ToastMessage("两次输入密码不一致");
			} else if(!regiCheckBox.isChecked()){
				ToastMessage("注册之前需要同意服务条款，谢谢配合");
			}else {
				// Reached only when every check passes. The submit label changes to show that the
				// request is pending.
				NetInterface netInterface = NetInterface.getInstance();
				networkutils
						.work(netInterface.identifyingCodeRegister(telphone,
								newpwd, checkcode), loginCallBack);
				mRegisterButton.setText("正在注册。。。");
			}
			break;
		}
	}

	/**
	 * 注册信息回调
	 * */
	private NetWorkCallBack<BaseResult> loginCallBack = new NetWorkCallBack<BaseResult>() {

		@Override
		public void onComplete(String content) {

			// An empty response only stops the progress indicator, and both buttons keep their
			// pending labels.
			if (content.equalsIgnoreCase("")) {
				stopProgress();
			} else {
				String msg = content.replace("ï»¿", "");
				msgCode = JsonUtils.parseResultCode(msg);
				msgData = JsonUtils.parseResultData(msg);
				if (msgCode != null) {
					if (msgCode == null || !msgCode.equals("200")) {
						// A non-200 code shows the server's message and resets both buttons so the
						// user can retry.
						ToastMessage(msgData);
						mRegisterButton.setText("注册");
						mCheckButton.setText("获取验证码");
						mCheckButton.setEnabled(true);
					} else {
						ToastMessage("注册成功");
						mRegisterButton.setText("注册");
						mCheckButton.setText("获取验证码");
						mCheckButton.setEnabled(true);
						// Hands the typed phone to LoginActivity under the same "phone" key this
						// screen reads. This activity is not finished, so back returns here.
						Intent mIntent = new Intent(RegisterActivity.this,LoginActivity.class);
						Bundle mBundle=new Bundle();
						mBundle.putString("phone", mUserPhoneEdit.getText().toString());
						mIntent.putExtras(mBundle);
						startActivity(mIntent);
					}
				} else {
					ToastMessageInterfaceError();
					mRegisterButton.setText("注册");
					mCheckButton.setText("获取验证码");
					mCheckButton.setEnabled(true);
				}
				mCheckButton.setEnabled(true);
				stopProgress();
			}
		}
	};
	/**
	 * 获取验证码回调
	 * */
	private NetWorkCallBack<BaseResult> getcheckCallBack = new NetWorkCallBack<BaseResult>() {

		@Override
		public void onComplete(String content) {

			if (content.equalsIgnoreCase("")) {
				stopProgress();
			} else {
				String msg = content.replace("ï»¿", "");
				msgCode = JsonUtils.parseResultCode(msg);
				msgData = JsonUtils.parseResultData(msg);
				if (msgCode != null) {
					if (msgCode.equals("200")) {
						// 60000 ms in steps of 1000 ms. The button stays disabled from the click
						// until onFinish re-enables it.
						mTimeCount = new TimeCount(60000, 1000);
						mTimeCount.start();
					} else {
						ToastMessage(msgData);
						mCheckButton.setText("获取验证码");
						mCheckButton.setEnabled(true);
					}
				} else {
					ToastMessageInterfaceError();
					// Only re-enables the button. Its label keeps the pending text set on the
					// click.
					mCheckButton.setEnabled(true);
				}
				stopProgress();
			}
		}
	};

	/**
	 * 获取验证码的倒计时方法
	 * */

	class TimeCount extends CountDownTimer {
		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
		}

		@Override
		public void onFinish() {// 计时完毕时触发
			// Restores both clickable and enabled, undoing the disable from the click and the
			// setClickable(false) from each tick.
			mCheckButton.setText("重新获取验证码");
			mCheckButton.setClickable(true);
			mCheckButton.setEnabled(true);
		}

		@Override
		public void onTick(long millisUntilFinished) {// 计时过程显示
			mCheckButton.setClickable(false);
			// Integer division drops the fraction, so 59999 ms left shows 59.
			mCheckButton.setText(millisUntilFinished / 1000 + "秒后可重新发送");
		}
	}

}
