/*
 * Lets a student reset a forgotten password. The phone number, prefilled from the launching
 * intent's "phone" extra when one is given, is first used to request a verification code. It is
 * then submitted with that code and a new password typed twice. Both requests go through
 * NetInterface and the inherited networkutils, and their string results arrive in one of two
 * callbacks, which share msgCode and msgData. A successful code request starts a 60-second
 * TimeCount that keeps the request button locked and shows the countdown, and a successful reset
 * opens LoginActivity with the phone number.
 */
package com.brivirex.xi_ha_xue_che.student.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivirex.xi_ha_xue_che.student.network.BaseResult;
import com.brivirex.xi_ha_xue_che.student.network.JsonUtils;
import com.brivirex.xi_ha_xue_che.student.network.NetInterface;
import com.brivirex.xi_ha_xue_che.student.network.NetWorkCallBack;
import com.brivirex.xi_ha_xue_che.student.utils.BaseActivity;

public class ForgetpwdActivity extends BaseActivity implements View.OnClickListener {
	private Context mContext = this;
	private ImageView mBackImageView;
	private TextView mTitleTextView;

	private EditText mUserPhoneEdit;
	private EditText mUserPwdEdit;
	private EditText mAgainPwdEdit;
	private EditText mCheckCodeEdit;
	private TextView mCheckButton;
	private TextView mForgetPwdButton;
	/**
	 * Created only after a successful code request, then cancelled and cleared in onDestroy so its
	 * ticks stop updating the views once the screen is gone.
	 */
	private TimeCount mTimeCount;
	/**
	 * Holds the last parsed result code and message, overwritten by whichever callback completed
	 * most recently.
	 */
	private String msgCode = null;
	private String msgData = null;
	private String mUserPhone = null;

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The timer is null if no code request has succeeded yet.
		if (mTimeCount != null) {
			mTimeCount.cancel();
			mTimeCount = null;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_forgetpwd);
		initData();
		initView();
	}

	private void initData() {
		// Null when no "phone" extra was passed, in which case initView leaves the phone field
		// empty.
		mUserPhone = getIntent().getStringExtra("phone");
	}

	private void initView() {
		mBackImageView = (ImageView) findViewById(R.id.titlebar_back);
		mTitleTextView = (TextView) findViewById(R.id.titlebar_tv);
		mUserPhoneEdit = (EditText) findViewById(R.id.forgetpwd_username);
		mUserPwdEdit = (EditText) findViewById(R.id.forgetpwd_newpwd);
		mAgainPwdEdit = (EditText) findViewById(R.id.forgetpwd_againpwd);
		mCheckCodeEdit = (EditText) findViewById(R.id.forgetpwd_putcheck);
		mCheckButton = (TextView) findViewById(R.id.forgetpwd_getcheck);
		mForgetPwdButton = (TextView) findViewById(R.id.forgetpwd_submit);
		mBackImageView.setVisibility(View.VISIBLE);
		mTitleTextView.setText("忘记密码");
		if (mUserPhone != null) {
			mUserPhoneEdit.setText(mUserPhone);
		}
		mBackImageView.setOnClickListener(this);
		mCheckButton.setOnClickListener(this);
		mForgetPwdButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.forgetpwd_getcheck:
			// An empty field is rejected first, then any length other than 11 characters, so a
			// 10-digit entry shows a toast and sends nothing.
			if ("".equals(mUserPhoneEdit.getText().toString())) {
				ToastMessage("请输入电话号码");
				return;
			} else if (mUserPhoneEdit.getText().toString().length() != 11) {
				ToastMessage("请输入正确的电话号码");
				return;
			} else {
				NetInterface net = NetInterface.getInstance();
				networkutils.work(net.getCheck(mUserPhoneEdit.getText()
						.toString()), getcheckCallBack);
				// Disabling the button blocks repeat taps while the request is pending, and
				// getcheckCallBack or the timer enables it again.
				mCheckButton.setText("正在获取");
				mCheckButton.setEnabled(false);
			}
			break;
		case R.id.forgetpwd_submit:
			String Phone = mUserPhoneEdit.getText().toString();
			String CheckNum = mCheckCodeEdit.getText().toString();
			String Password = mUserPwdEdit.getText().toString();
			String Password2 = mAgainPwdEdit.getText().toString();
			// Each failed check shows one toast and returns, so only the first problem is
			// reported, and the two passwords are compared only after both are non-empty.
			if ("".equals(mUserPhoneEdit.getText().toString())) {
				ToastMessage("电话号码不能为空");
				return;
			} else if ("".equals(mCheckCodeEdit.getText().toString())) {
				ToastMessage("验证码不能为空");
				return;
			} else if ("".equals(mUserPwdEdit.getText().toString())) {
				ToastMessage("密码不能为空");
				return;
			} else if ("".equals(mAgainPwdEdit.getText().toString())) {
				ToastMessage("请确认密码");
				return;
			} else if (!mUserPwdEdit.getText().toString()
					.equals(mAgainPwdEdit.getText().toString())) {
				ToastMessage("两次输入密码不一致");
				return;
			} else {
				NetInterface net = NetInterface.getInstance();
				// Arguments go in the order phone, password, code, which differs from the order
				// the fields were read above.
				networkutils.work(net.identifyingCodeForgetPwd(Phone, Password,
						CheckNum), forgetPwdCallBack);
				mForgetPwdButton.setText("正在处理。。。");
			}
			break;
		case R.id.titlebar_back:
			finish();
			break;
		default:
			break;
		}
	}

	/**
	 * 发送新密码的接口回调
	 */
	private NetWorkCallBack<BaseResult> forgetPwdCallBack = new NetWorkCallBack<BaseResult>() {
		@Override
		public void onComplete(String result) {
			// An empty result is ignored entirely, leaving the button texts as onClick set them.
			if (!result.equalsIgnoreCase("")) {
				// That character sequence is removed before parsing so the JSON starts at its
				// first real character.
				String JsonResult = result.replace("\u00ef\u00bb\u00bf", "");
				msgCode = JsonUtils.parseResultCode(JsonResult);
				msgData = JsonUtils.parseResultData(JsonResult);
				if (msgCode != null) {
					// The code is compared as the string "200", and any other non-null code shows
					// the server's message.
					if (msgCode.equals("200")) {
						mForgetPwdButton.setText("完成");
						mCheckButton.setText("获取验证码");
						mCheckButton.setEnabled(true);
						Intent intent = new Intent(ForgetpwdActivity.this,
								LoginActivity.class);
						Bundle bundle = new Bundle();
						// Uses the same "phone" key that initData reads here.
						bundle.putString("phone", mUserPhoneEdit.getText()
								.toString());
						intent.putExtras(bundle);
						startActivity(intent);
						ToastMessage("成功获取密码");
						return;
					} else {
						ToastMessage(msgData + ","
								+ "请重新获取新密码");
						mForgetPwdButton.setText("完成");
						mCheckButton.setText("获取验证码");
						mCheckButton.setEnabled(true);
					}
				} else {
					// A null code means no result code could be parsed, so both buttons are reset
					// without a server message.
					ToastMessageInterfaceError();
					mCheckButton.setText("获取验证码");
					mCheckButton.setEnabled(true);
					mForgetPwdButton.setText("完成");
				}
				stopProgress();
			}
		}
	};

	/**
	 * 发送验证码的接口回调
	 */
	private NetWorkCallBack<BaseResult> getcheckCallBack = new NetWorkCallBack<BaseResult>() {
		@Override
		public void onComplete(String result) {
			if (!result.equalsIgnoreCase("")) {
				String JsonResult = result.replace("\u00ef\u00bb\u00bf", "");
				msgCode = JsonUtils.parseResultCode(JsonResult);
				msgData = JsonUtils.parseResultData(JsonResult);
				if (msgCode != null) {
					if (msgCode.equals("200")) {
						// 60000 ms with 1000 ms ticks gives about 60 updates, and the button stays
						// disabled until onFinish re-enables it.
						mTimeCount = new TimeCount(60000, 1000);
						mTimeCount.start();
					} else {
						ToastMessage(msgData + "获取验证码失败，请重新获取");
						mCheckButton.setText("获取验证码");
						mCheckButton.setEnabled(true);
					}
				} else {
					mCheckButton.setText("获取验证码");
					mCheckButton.setEnabled(true);
				}
				stopProgress();
			}
		}
	};

	/* 定义一个倒计时的内部类 */
	class TimeCount extends CountDownTimer {
		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
		}

		@Override
		public void onFinish() {// 计时完毕时触发
			mCheckButton.setText("重新获取验证码");
			// Clickability is restored along with enabled because onTick cleared it.
			mCheckButton.setClickable(true);
			mCheckButton.setEnabled(true);
		}

		@Override
		public void onTick(long millisUntilFinished) {// 计时过程显示
			mCheckButton.setClickable(false);
			// Integer division rounds down, so 59500 ms remaining shows 59.
			mCheckButton.setText(millisUntilFinished / 1000 + "秒后可重新发送");
		}
	}
}
