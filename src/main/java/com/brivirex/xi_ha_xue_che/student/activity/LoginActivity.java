/*
 * Runs the student sign-in screen, which switches between SMS-code login (LoginMode 1) and
 * password login (LoginMode 2), and turns into a registration form when a code request's reply
 * carries a login state of "0". Text watchers enable the get-code and login buttons once the
 * inputs reach the required lengths. Clicks hand requests to networkutils.work along with one of
 * three callbacks. Each callback parses the reply's code and message into shared fields and
 * restores the button labels; on success it saves the parsed user through SaveLocalUserInfo and
 * closes the screen. TimeCount limits code requests to one per 60-second countdown.
 */
package com.brivirex.xi_ha_xue_che.student.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivirex.xi_ha_xue_che.student.common.Logging;
import com.brivirex.xi_ha_xue_che.student.model.Mine;
import com.brivirex.xi_ha_xue_che.student.network.BaseResult;
import com.brivirex.xi_ha_xue_che.student.network.JsonUtils;
import com.brivirex.xi_ha_xue_che.student.network.NetInterface;
import com.brivirex.xi_ha_xue_che.student.network.NetWorkCallBack;
import com.brivirex.xi_ha_xue_che.student.utils.BaseActivity;
import com.brivirex.xi_ha_xue_che.student.utils.JPushUtils;
import com.brivirex.xi_ha_xue_che.student.utils.SaveLocalUserInfo;

public class LoginActivity extends BaseActivity implements android.view.View.OnClickListener {

	
	private ImageView mBackImageView;
	private TextView mTitleTextView;
	private Button mCheckButton;
	private Button mLoginButton;
	private EditText mUserPhoneEdit;
	private EditText mUserPWEdit;
	private EditText mregistereidText;
	private TextView mForgetPWEButton;
	private LinearLayout registerLayout;
	private TimeCount mTimeCount;
	/**
	 * The activity itself, used where an anonymous callback needs the outer Context, as for the
	 * Intent and SaveLocalUserInfo.
	 */
	private Context mContext = this;
	/**
	 * msgCode and msgData are overwritten by whichever of the three callbacks completes last, with
	 * that reply's result code and message.
	 */
	private String 	 msgCode = null;
	private String   msgData = null;
	/**
	 * Kept from the last successful code request; onClick reads it when the user returns to code
	 * mode, so the registration row reappears if that reply said "0".
	 */
	private String   msgLoginState = null;
	/**
	 * Taken from the optional "phone" extra; it stays null when the extra is absent.
	 */
	private String   mUserPhone = null;
	/**
	 * 1 is code login and 2 is password login; the login request also sends it as the string "1"
	 * or "2".
	 */
	private int LoginMode = 1;
	
	@Override
	public void onCreate(Bundle paramBundle) {
		super.onCreate(paramBundle);
		setContentView(R.layout.activity_loginnew);
		initData();
		initView();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		if(mTimeCount != null ){
			mTimeCount.cancel();
			mTimeCount = null;
		}
	}
	
	/**
	 * 初始化数据
	 */
	private void initData() {
		
		mUserPhone = this.getIntent().getStringExtra("phone");
	}

	private void initView() {
		mBackImageView = (ImageView) findViewById(R.id.titlebar_back);
		mTitleTextView = (TextView) findViewById(R.id.titlebar_tv);
		mBackImageView.setVisibility(View.VISIBLE);
		mTitleTextView.setText("手机验证登录");
		
		viewFinder.onClick(R.id.btn_login_by_phone, this);
		viewFinder.onClick(R.id.btn_login_by_password, this);
		// The view with id et_password holds the phone number, and et_code holds either the SMS
		// code or the password, depending on LoginMode.
		mUserPhoneEdit = (EditText) findViewById(R.id.et_password);
		registerLayout = (LinearLayout) findViewById(R.id.linelayout_register);
		mUserPWEdit = (EditText) findViewById(R.id.et_code);
		mLoginButton = (Button) findViewById(R.id.btn_login_phone);
		mForgetPWEButton = (TextView) findViewById(R.id.btn_forget);
		mregistereidText = (EditText) findViewById(R.id.id_register_password);
		
		
		mCheckButton = (Button) viewFinder.find(R.id.btn_get_code);
		mCheckButton.setOnClickListener(this);
		
		// This prefill runs before the watchers are attached, so it does not enable the get-code
		// button; the button stays disabled until the number is edited.
		if(mUserPhone !=  null) {
			mUserPhoneEdit.setText(mUserPhone);
		}
		
		mUserPWEdit.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence paramCharSequence,
					int paramInt1, int paramInt2, int paramInt3) {}
			@Override
			public void beforeTextChanged(CharSequence paramCharSequence,
					int paramInt1, int paramInt2, int paramInt3) {
			}

			@Override
			public void afterTextChanged(Editable paramEditable) {
				DisplayLoginButton();
			}

			
			
		});
		
		mUserPhoneEdit.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,int after) {}
			
			@Override
			public void afterTextChanged(Editable s) {
				// Uses the trimmed length, so " 13800000000" with a leading space still counts as
				// 11 characters, while DisplayLoginButton checks the untrimmed length.
				if (mUserPhoneEdit.getText().toString().trim().length() != 11) {
					mCheckButton.setEnabled(false);
					
				} else {
					mCheckButton.setEnabled(true);
				}
				DisplayLoginButton();
			}
		});
		
		
		mregistereidText.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence paramCharSequence,
                      int paramInt1, int paramInt2, int paramInt3) {}
			@Override
			public void beforeTextChanged(CharSequence paramCharSequence,
                      int paramInt1, int paramInt2, int paramInt3) {}
			@Override
			public void afterTextChanged(Editable paramEditable) {
				DisplayLoginButton();
			}
			
		});
		
		

		mBackImageView.setOnClickListener(this);
		mLoginButton.setOnClickListener(this);
		mForgetPWEButton.setOnClickListener(this);
		
		
		((TextView) viewFinder.find(R.id.btn_login_by_phone_title)).setTextColor(getResources().getColor( R.color.text_school_sort_bar_green ));
		((TextView) viewFinder.find(R.id.btn_login_by_password_title)).setTextColor(getResources().getColor( R.color.text_school_sort_bar_defalt ));
		
		// Both buttons start disabled and the registration row starts hidden; only the watchers
		// and the callbacks enable them again.
		mCheckButton.setEnabled(false);
		mLoginButton.setEnabled(false);
		
		registerLayout.setVisibility(View.GONE);
	}

	/**
	 * 是否显示登录按钮
	 */
	 public void DisplayLoginButton() {
		// The login button can only be enabled here, never disabled. In either mode with no
		// registration row, it needs an 11-character phone and at least 6 characters in the code
		// or password field: "123456" enables it, "12345" does not.
		if (( LoginMode== 1 || LoginMode == 2  )&&  registerLayout.getVisibility () == View.GONE&& mUserPhoneEdit.getText().toString().length() == 11
				&& mUserPWEdit.getText().toString().length() > 5){
			
			mLoginButton.setEnabled(true);
		}
		
		
		// Registration needs code mode, the registration row shown, an 11-character phone, and
		// more than 2 characters in both the code field and the new-password field.
		if ( LoginMode== 1 &&  registerLayout.getVisibility () == View.VISIBLE&& mUserPhoneEdit.getText().toString().length() == 11
				&& mUserPWEdit.getText().toString().length() > 2&& mregistereidText.getText().toString().length() > 2){
			
			mLoginButton.setEnabled(true);
		}
	}
	
	 
	 
	@Override
	public void onClick(View paramView) {
		NetInterface localNetInterface2;
		switch (paramView.getId()) {

		case R.id.titlebar_back:// 标题栏_返回
			this.finish();
			break;
		case R.id.btn_login_by_phone://手机验证码登录
			viewFinder.find(R.id.login_title_phone_seletcor).setVisibility(View.VISIBLE);
			viewFinder.find(R.id.login_title_password_seletcor).setVisibility(View.INVISIBLE);
			viewFinder.find(R.id.btn_get_code).setVisibility(View.VISIBLE);
			mForgetPWEButton.setVisibility(View.INVISIBLE);
			viewFinder.find(R.id.login_password_left).setSelected(false);
			((EditText) viewFinder.find(R.id.et_code)).setHint(R.string.login_hint_code);
			((TextView) viewFinder.find(R.id.btn_login_by_phone_title)).setTextColor(getResources().getColor(R.color.text_school_sort_bar_green));
			((TextView) viewFinder.find(R.id.btn_login_by_password_title)).setTextColor(getResources().getColor(R.color.text_school_sort_bar_defalt));
			// The shared field takes digits only for an SMS code; password mode switches it to
			// masked text.
			mUserPWEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
			// Any state other than "0", or no code request yet, keeps the row hidden, so the click
			// goes down the login branch.
			if(msgLoginState != null  && msgLoginState.toString().equalsIgnoreCase("0") ){
				registerLayout.setVisibility(View.VISIBLE);
			}
			else{
				registerLayout.setVisibility(View.GONE);
			}
			LoginMode = 1;
			break;
			
		
		case R.id.btn_login_by_password://密码验证登录
			viewFinder.find(R.id.login_title_password_seletcor).setVisibility(View.VISIBLE);
			viewFinder.find(R.id.login_title_phone_seletcor).setVisibility(View.INVISIBLE);
			viewFinder.find(R.id.btn_get_code).setVisibility(View.INVISIBLE);
			mForgetPWEButton.setVisibility(View.VISIBLE);
			viewFinder.find(R.id.login_password_left).setSelected(true);
			((EditText) viewFinder.find(R.id.et_code)).setHint(R.string.login_creat_password_iscorrect);
			((TextView) viewFinder.find(R.id.btn_login_by_password_title)).setTextColor(getResources().getColor(R.color.text_school_sort_bar_green));
			((TextView) viewFinder.find(R.id.btn_login_by_phone_title)).setTextColor(getResources().getColor(R.color.text_school_sort_bar_defalt));
			mUserPWEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
			LoginMode = 2;
			// Password mode always hides the registration row, so the login button sends a login
			// request here rather than a registration.
			registerLayout.setVisibility(View.GONE);
			mLoginButton.setText("登录");
			break;
			
		
		case R.id.btn_get_code://获取验证码
			localNetInterface2 = NetInterface.getInstance();
			// Sends the phone text as shown. The button is disabled at once so the code cannot be
			// requested again; a failed reply re-enables it, and a successful one leaves that to
			// TimeCount.onFinish.
			networkutils.work(localNetInterface2.getCheck(mUserPhoneEdit.getText().toString()),
					this.getcheckCallBack);
			mCheckButton.setEnabled(false);
			break;
			
		case R.id.btn_forget://忘记密码
			// With an empty phone field, ForgetpwdActivity opens without a "phone" extra;
			// otherwise the number goes along under the same key that initData reads.
			if("".equals(mUserPhoneEdit.getText().toString())){
				this.startActivity(new Intent(mContext, ForgetpwdActivity.class));
			}
			else{
			Intent localIntent = new Intent(this, ForgetpwdActivity.class);
			Bundle localBundle = new Bundle();
			localBundle.putString("phone",   mUserPhoneEdit.getText().toString());
			localIntent.putExtras(localBundle);
			this.startActivity(localIntent);
			}
			break;
		

		case R.id.btn_login_phone:// 登录或者注册
			NetInterface localNetInterface1;
			// The visible registration row decides between registering and logging in.
			// Registration sends the phone, then the new password, then the code.
			if (registerLayout.getVisibility() == View.VISIBLE) {
				localNetInterface1 = NetInterface.getInstance();
				networkutils.work(
						localNetInterface1.identifyingCodeRegister(
								mUserPhoneEdit.getText().toString(),
								mregistereidText.getText().toString(),
								mUserPWEdit.getText().toString()),
						this.registerCallBack);
				mLoginButton.setText("正在注册");
				mLoginButton.setEnabled(false);
			} else {
				// The shared field holds the code in mode 1 and the password in mode 2, so its
				// text fills both the second and the third argument, with LoginMode sent as a
				// string.
				networkutils
						.work(NetInterface.getInstance().identifyingCodeLogin(
								mUserPhoneEdit.getText().toString(),
								mUserPWEdit.getText().toString(),
								mUserPWEdit.getText().toString(),
								String.valueOf(LoginMode)),
								this.loginCallBack);
				mLoginButton.setText("正在登录");
				mLoginButton.setEnabled(false);
			}
			break;
			
		
		default:
			break;
		}
	}
	
	/**
	 * 登陆
	 */
	private NetWorkCallBack<BaseResult> loginCallBack = new NetWorkCallBack<BaseResult>() {
		@Override
		public void onComplete(String responseBody) {
			// An empty body gets no toast: the button label is reset and the button is re-enabled
			// so the user can retry.
			if (responseBody.equalsIgnoreCase("")) {
				stopProgress();
				mLoginButton.setText("登陆");
				mLoginButton.setEnabled(true);
			} else {
				// Removes that literal character sequence wherever it appears in the body before
				// JsonUtils parses the JSON.
				String parseString = responseBody.replace("ï»¿", "");
				msgCode = JsonUtils.parseResultCode(parseString);
				msgData = JsonUtils.parseResultData(parseString);
				
				if (msgCode != null) {
					// Only "200" counts as success. Any other code shows the server's message as a
					// toast, and a null code means the reply could not be parsed.
					if (msgCode.equals("200")) {
						ToastMessage("登陆成功");
						mLoginButton.setText("登陆");
						mLoginButton.setEnabled(true);
						Mine myinfo = JsonUtils
								.parseLoginOkUserInfo(parseString);
						Logging.i("我的个人信息" + msgData);
						SaveLocalUserInfo mLoadLocalUserInfo = new SaveLocalUserInfo(
								mContext);
						mLoadLocalUserInfo.setUserInfo(myinfo);
						// Hides the soft keyboard from the focused window before finish() closes
						// the screen.
						InputMethodManager imm = (InputMethodManager) getSystemService(
								Context.INPUT_METHOD_SERVICE);
						imm.hideSoftInputFromWindow(getCurrentFocus()
								.getWindowToken(), 0);
						
				        JPushUtils.JPushStartAliab(LoginActivity.this);
				        
				        
						finish();
					} else {
						ToastMessage(msgData);
						mLoginButton.setText("登陆");
						mLoginButton.setEnabled(true);
					}
					mLoginButton.setEnabled(true);
				} else {
					ToastMessageInterfaceError();
					mLoginButton.setText("登陆");
					mLoginButton.setEnabled(true);
				}
				stopProgress();
			}
		}
	};
	

	/**
	 * 获取验证码
	 */
	private NetWorkCallBack<BaseResult> getcheckCallBack = new NetWorkCallBack<BaseResult>() {
		@Override
		public void onComplete(String responseBody) {
			

			if (responseBody.equalsIgnoreCase("")) {
				stopProgress();
				mCheckButton.setText("获取验证码");
				mCheckButton.setEnabled(true);
			} else {
				String parseString = responseBody.replace("ï»¿", "");
				msgCode = JsonUtils.parseResultCode(parseString);
				msgData = JsonUtils.parseResultData(parseString);
				
				if (msgCode != null) {
					if (msgCode.equals("200")) {
						// The login state decides whether the form becomes registration ("0",
						// button text "Register") or stays as login.
						msgLoginState =  JsonUtils.parseResultLoginState(parseString);
						if(msgLoginState.equalsIgnoreCase("0")){
								registerLayout.setVisibility(View.VISIBLE);  
								mLoginButton.setText("注册");
						}
						else{
							registerLayout.setVisibility(View.GONE);
							mLoginButton.setText("登录");
						}
						// 60000 ms with a 1000 ms interval gives a one-minute countdown that
						// updates the get-code button each second.
						mTimeCount = new TimeCount(60000, 1000);
						mTimeCount.start();
					} else {
						ToastMessage(msgData);
						mCheckButton.setText("获取验证码");
						mCheckButton.setEnabled(true);
					}
				} else {
					ToastMessageInterfaceError();
					mCheckButton.setText("获取验证码");
				    mCheckButton.setEnabled(true);
				}
				stopProgress();
			}
		}
	};
	
	private NetWorkCallBack<BaseResult> registerCallBack = new NetWorkCallBack<BaseResult>() {
		@Override
		public void onComplete(String responseBody) {
			if (responseBody.equalsIgnoreCase("")) {
				stopProgress();
				mLoginButton.setText("注册");
				mLoginButton.setEnabled(true);
			} else {
				String parseString = responseBody.replace("ï»¿", "");
				msgCode = JsonUtils.parseResultCode(parseString);
				msgData = JsonUtils.parseResultData(parseString);
				if (msgCode != null) {
					if (msgCode != null && msgCode.equals("200")) {
						ToastMessage("注册成功");
						mLoginButton.setText("注册");
						mCheckButton.setText("获取验证码");
						mCheckButton.setEnabled(true);
						Mine myinfo = JsonUtils
								.parseregisterOkUserInfo(parseString);
						// Stores the password typed in the registration field on the parsed user,
						// so it is saved along with the rest of the info.
						myinfo.setPassWord(mregistereidText.getText().toString());
						SaveLocalUserInfo mLoadLocalUserInfo = new SaveLocalUserInfo(
								mContext);
						mLoadLocalUserInfo.setUserInfo(myinfo);
						finish();
					} else {
						ToastMessage(msgData);
						mLoginButton.setText("注册");
						mCheckButton.setText("获取验证码");
						mCheckButton.setEnabled(true);
					}
				} else {
					ToastMessageInterfaceError();
					mLoginButton.setText("注册");
					mCheckButton.setText("获取验证码");
					mCheckButton.setEnabled(true);
				}
				// Every non-empty reply, success or failure, ends with both buttons re-enabled.
				mCheckButton.setEnabled(true);
				mLoginButton.setEnabled(true);
				stopProgress();
			}
		}
	};
	
	/**
	 * A CountDownTimer that keeps the get-code button disabled and unclickable while it counts
	 * down, showing the seconds left, and re-enables the button in onFinish.
	 */
	class TimeCount extends CountDownTimer {
		
		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}
		@Override
		public void onTick(long millisUntilFinished) {
			mCheckButton.setEnabled(false);
			mCheckButton.setClickable(false);
			// The integer division truncates: 59500 ms left shows 59, and 999 ms shows 0.
			mCheckButton.setText(millisUntilFinished / 1000 + "秒后可重新发送");
		}
		@Override
		public void onFinish() {
			mCheckButton.setText("重新获取验证码");
			mCheckButton.setEnabled(true);
			mCheckButton.setClickable(true);
		}
	}
}
