package com.unionpay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.unionpay.uppay.PayActivity;

/**
 * Stand-in for UnionPay's UPPayAssistEx (the payment plug-in's entry). startPayByJAR opens the
 * stand-in plug-in screen, uppay.PayActivity, for result; it answers the calling screen's
 * onActivityResult at once with extra pay_result "cancel". Only a test's own call to
 * answerNextAsPaid makes the next answer "success". The class, sp id and provider arguments are
 * not used.
 */
public class UPPayAssistEx {
	/** The request code the plug-in's answer comes back with. */
	private static final int REQUEST_CODE = 10;
	private static boolean nextPaid;

	public static int startPayByJAR(Context context, Class<?> payActivity, String spId,
			String sysProvider, String tn, String mode) {
		Intent intent = new Intent(context, PayActivity.class);
		intent.putExtra("tn", tn);
		intent.putExtra("mode", mode);
		intent.putExtra(PayActivity.EXTRA_PAY_RESULT, takeNextPaid() ? "success" : "cancel");
		if (context instanceof Activity) {
			((Activity) context).startActivityForResult(intent, REQUEST_CODE);
		} else {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		}
		return 0;
	}

	/** For tests only: the next payment is answered "success". */
	public static synchronized void answerNextAsPaid() {
		nextPaid = true;
	}

	private static synchronized boolean takeNextPaid() {
		boolean paid = nextPaid;
		nextPaid = false;
		return paid;
	}
}
