/*
 * Lets the user set a new password: the submit icon checks that both fields are filled and
 * identical, then posts the logged-in phone and the new password and reacts to the JSON reply. The
 * progress dialog opened before the post is closed at the end of the callback in every branch. A
 * success reply also finishes the activity.
 */
package com.brivirex.xi_ha_xue_che.student.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivirex.xi_ha_xue_che.student.common.Logging;
import com.brivirex.xi_ha_xue_che.student.network.JsonUtils;
import com.brivirex.xi_ha_xue_che.student.network.NetInterface;
import com.brivirex.xi_ha_xue_che.student.networknew.HttpJsonCallBack;
import com.brivirex.xi_ha_xue_che.student.networknew.HttpUtil;
import com.brivirex.xi_ha_xue_che.student.utils.BaseActivity;

import java.util.HashMap;

import org.json.JSONObject;

public class ModifypwdActivity extends BaseActivity implements View.OnClickListener {

	private Context mContext = this;
	private String msgCode = null;
	private String msgData = null;

	private ImageView mBackImageView, submitImageView;

	private TextView mTitleTextView;
	private EditText mPwdEdit;
	private EditText mNewPwdEdit;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_changepwd);

		initView();
	}

	private void initView() {
		mBackImageView = (ImageView) findViewById(R.id.titlebar_back);
		mTitleTextView = (TextView) findViewById(R.id.titlebar_tv);
		submitImageView = (ImageView) findViewById(R.id.iv_submit);
		mPwdEdit = (EditText) findViewById(R.id.et_password);
		mNewPwdEdit = (EditText) findViewById(R.id.et_password_two);

		mBackImageView.setVisibility(View.VISIBLE);
		mTitleTextView.setText("修改密码");

		mBackImageView.setOnClickListener(this);

		submitImageView.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.titlebar_back:
			finish();
			break;
		case R.id.iv_submit:
			String newpwd = mPwdEdit.getText().toString();
			String againpwd = mNewPwdEdit.getText().toString();
			// The checks run in order, so only the first failure is reported: empty new password,
			// then empty confirmation, then a mismatch. A field holding only spaces counts as
			// filled, and the comparison is case-sensitive.
			if ("".equalsIgnoreCase(newpwd)) {
				ToastMessage("密码不能为空");
			} else if ("".equalsIgnoreCase(againpwd)) {
				ToastMessage("请确认密码");
			} else if (!newpwd.equals(againpwd)) {

				ToastMessage("请重新确认密码");
			} else {
				// 开始提交，修改密码
				startProgress("正在验证...", 1);
				HashMap<String, Object> params = new HashMap<String, Object>();
				// The account is identified by getUserPhone(); only the first field's value is
				// sent, since the two are equal by this point.
				params.put("phone", getUserPhone());
				params.put("pass", newpwd.toString());
				HttpUtil.post(NetInterface.getModifyPwd(), params,
						new HttpJsonCallBack() {
							@Override
							public void onComplete(int i, JSONObject json, String err) {
								// A null JSON object means the request failed; err is logged and
								// the generic interface-error toast is shown.
								if (json != null) {

									msgCode = JsonUtils.parseResultCode(json.toString());
									msgData = JsonUtils.parseResultData(json.toString());
									if (msgCode != null) {
										// Only code "200" counts as success; any other code shows
										// the server's message and leaves the screen open for
										// another try.
										if (msgCode.equals("200")) {
											ToastMessage("密码修改成功");
											finish();
										} else {
											ToastMessage(msgData);
										}
									} else {
										ToastMessageInterfaceError();
									}
								} else {
									Logging.i("密码修改出错" + err);
									ToastMessageInterfaceError();
								}
								stopProgress();
							}
						});
			}
			break;
		default:
			break;
		}
	}
}
