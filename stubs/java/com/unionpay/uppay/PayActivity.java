package com.unionpay.uppay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Stand-in for the UnionPay plug-in's payment screen (com.unionpay.uppay.PayActivity, declared in
 * the manifest as the plug-in asks). It shows nothing and finishes at once, answering the
 * pay_result that UPPayAssistEx chose.
 */
public class PayActivity extends Activity {
	public static final String EXTRA_PAY_RESULT = "pay_result";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent result = new Intent();
		result.putExtra(EXTRA_PAY_RESULT, getIntent().getStringExtra(EXTRA_PAY_RESULT));
		setResult(RESULT_OK, result);
		finish();
	}
}
