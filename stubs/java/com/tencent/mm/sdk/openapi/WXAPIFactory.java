package com.tencent.mm.sdk.openapi;

import android.content.Context;

/**
 * Stand-in for the WeChat SDK's WXAPIFactory. Its IWXAPI plays an installed WeChat that answers
 * every payment as cancelled by the user (errCode -2), through the app's
 * &lt;package&gt;.wxapi.WXPayEntryActivity as WeChat does. Only a test's own call to
 * answerNextAsPaid makes it answer the next payment as paid (errCode 0).
 */
public class WXAPIFactory {
	private static boolean nextPaid;

	public static IWXAPI createWXAPI(Context context, String appId) {
		return createWXAPI(context, appId, false);
	}

	public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
		return new WXApiStandIn(context);
	}

	/** For tests only: the next payment is answered as paid. */
	public static synchronized void answerNextAsPaid() {
		nextPaid = true;
	}

	static synchronized boolean takeNextPaid() {
		boolean paid = nextPaid;
		nextPaid = false;
		return paid;
	}
}
