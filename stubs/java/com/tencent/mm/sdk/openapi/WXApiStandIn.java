package com.tencent.mm.sdk.openapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelpay.PayResp;

/**
 * The IWXAPI that WXAPIFactory (a stand-in for the WeChat SDK's) hands out: it plays the installed
 * WeChat app. A pay request is answered at once by starting the app's
 * &lt;package&gt;.wxapi.WXPayEntryActivity with the answer in the Intent, and handleIntent hands that
 * answer to onResp.
 */
class WXApiStandIn implements IWXAPI {
	private static final String KEY_COMMAND_TYPE = "_wxapi_command_type";
	private static final String KEY_ERR_CODE = "_wxapi_baseresp_errcode";
	private static final String KEY_ERR_STR = "_wxapi_baseresp_errstr";
	private final Context context;

	WXApiStandIn(Context context) {
		this.context = context;
	}

	@Override
	public boolean registerApp(String appId) {
		return true;
	}

	@Override
	public boolean isWXAppInstalled() {
		return true;
	}

	@Override
	public boolean isWXAppSupportAPI() {
		return true;
	}

	@Override
	public boolean sendReq(BaseReq req) {
		if (req.getType() != 5) {
			return false;
		}
		PayResp resp = new PayResp();
		if (WXAPIFactory.takeNextPaid()) {
			resp.errCode = 0;
		} else {
			resp.errCode = -2;
		}
		String packageName = context.getPackageName();
		Intent intent = new Intent();
		intent.setClassName(packageName, packageName + ".wxapi.WXPayEntryActivity");
		intent.putExtra(KEY_COMMAND_TYPE, resp.getType());
		intent.putExtra(KEY_ERR_CODE, resp.errCode);
		intent.putExtra(KEY_ERR_STR, resp.errStr);
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
		return true;
	}

	@Override
	public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
		if (intent == null || intent.getIntExtra(KEY_COMMAND_TYPE, 0) != 5) {
			return false;
		}
		PayResp resp = new PayResp();
		resp.errCode = intent.getIntExtra(KEY_ERR_CODE, -1);
		resp.errStr = intent.getStringExtra(KEY_ERR_STR);
		handler.onResp(resp);
		return true;
	}
}
