package com.alipay.sdk.app;

import android.app.Activity;

/**
 * Stand-in for Alipay's PayTask (the served com.alipay.sdk:alipaysdk-android aar can't run here: its
 * pay() talks to Alipay's servers). pay() answers at once as cancelled by the user,
 * resultStatus={6001}, in Alipay's resultStatus={..};memo={..};result={..} form. Only a test's own
 * call to answerNextAsPaid makes the next answer resultStatus={9000}.
 */
public class PayTask {
	private static boolean nextPaid;

	public PayTask(Activity activity) {
	}

	public String pay(String orderInfo, boolean showLoading) {
		if (takeNextPaid()) {
			return "resultStatus={9000};memo={};result={" + orderInfo + "&success=\"true\"}";
		}
		return "resultStatus={6001};memo={用户中途取消};result={}";
	}

	/**
	 * This returns a fixed string here, whereas Alipay's PayTask returns its SDK version.
	 */
	public String getVersion() {
		return "stand-in";
	}

	/** For tests only: the next payment is answered as paid. */
	public static synchronized void answerNextAsPaid() {
		nextPaid = true;
	}

	private static synchronized boolean takeNextPaid() {
		boolean paid = nextPaid;
		nextPaid = false;
		return paid;
	}
}
