/*
 * Receives the payment result that the WeChat SDK hands back to the app and routes it to the
 * screen that started the payment. Both onCreate and onNewIntent pass the launching intent to
 * IWXAPI.handleIntent, which calls back onReq or onResp on this activity. onResp picks a target
 * handler from the shared AppContext.payType value, posts the SDK error code to that handler and
 * closes this screen.
 */
package com.brivirex.xi_ha_xue_che.student.activity.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.brivirex.xi_ha_xue_che.student.activity.OrderNoPaySubmitActivity;
import com.brivirex.xi_ha_xue_che.student.activity.OrderSubmitActivity;
import com.brivirex.xi_ha_xue_che.student.activity.R;
import com.brivirex.xi_ha_xue_che.student.activity.adapter.MySchoolOrderAdapter;
import com.brivirex.xi_ha_xue_che.student.activity.map.SchoolOrderPayActivity;
import com.brivirex.xi_ha_xue_che.student.app.AppContext;
import com.brivirex.xi_ha_xue_che.student.common.Logging;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
	private IWXAPI api;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pay_result);

		// The IWXAPI must exist before any intent is handled, and onNewIntent reuses this
		// instance, so it relies on onCreate having run first.
		api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
		api.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replacing the stored intent keeps getIntent() pointing at the newest result when this
		// activity instance is reused instead of recreated.
		setIntent(intent);
		api.handleIntent(intent, this);
	}

	/**
	 * Incoming requests from the SDK are ignored; only responses are acted on.
	 */
	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		// Every response is logged here first, whatever its type or the current payType.
		Logging.i("微信支付完成的结果, errCode = " + resp.errCode);

		// 5: pay response type
		if (resp.getType() == 5
				&& AppContext.payType == "xueche") {
			Logging.i("微信支付结果:" + "errStr = :" + resp.errStr + "errCode = "
					+ resp.errCode);
			Message msg = new Message();
			msg.obj = resp.errStr;
			msg.what = resp.errCode;
			// The error code reaches the handler as the message's what value, so the receiving
			// screen reads the payment outcome from msg.what.
			OrderSubmitActivity.handler.sendEmptyMessage(resp.errCode);
			// Finishing happens only inside a matching branch, so a response of another type, or a
			// payType equal to none of the four values, leaves this screen open.
			this.finish();
		} else if (resp.getType() == 5
				&& AppContext.payType == "jiaxiao") {

			Logging.i("微信支付结果:" + "errStr = :" + resp.errStr + "errCode = "
					+ resp.errCode);
			Message msg = new Message();
			msg.obj = resp.errStr;
			msg.what = resp.errCode;
			// The routing is the same as above, but the result goes to the static handler of
			// SchoolOrderPayActivity. That handler is used directly, so the screen must have
			// created it before payment starts.
			SchoolOrderPayActivity.handler.sendEmptyMessage(resp.errCode);
			this.finish();

		} else if (resp.getType() == 5
				&& AppContext.payType == "nopayxueche") {

			Logging.i("微信支付结果:" + "errStr = :" + resp.errStr + "errCode = "
					+ resp.errCode);
			Message msg = new Message();
			msg.obj = resp.errStr;
			msg.what = resp.errCode;
			OrderNoPaySubmitActivity.handler.sendEmptyMessage(resp.errCode);
			this.finish();

		} else if (resp.getType() == 5
				&& AppContext.payType == "NoPayjiaxiao") {

			Logging.i("微信支付结果:" + "errStr = :" + resp.errStr + "errCode = "
					+ resp.errCode);
			Message msg = new Message();
			msg.obj = resp.errStr;
			msg.what = resp.errCode;
			MySchoolOrderAdapter.handler.sendEmptyMessage(resp.errCode);
			this.finish();

		}

	}
}
