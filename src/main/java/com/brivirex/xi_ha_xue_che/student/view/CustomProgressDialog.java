/*
 * Dialog that shows only an indeterminate ProgressBar, styled by the CustomProgressDialog theme.
 */
package com.brivirex.xi_ha_xue_che.student.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

import com.brivirex.xi_ha_xue_che.student.activity.R;

/**
 * A waiting dialog: a turning progress wheel on a clear ground.
 */
public class CustomProgressDialog extends Dialog {

	public CustomProgressDialog(Context context) {
		super(context, R.style.CustomProgressDialog);
		// The ProgressBar is built in code, so no layout file is needed.
		setContentView(new ProgressBar(context));
	}
}
