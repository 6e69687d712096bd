/*
 * Builds an alert dialog from dialog_alert and sets the title and button texts only when they are
 * given. Each button click goes to the listener together with this dialog. The buttons never
 * dismiss the dialog themselves; that is left to the listener.
 */
package com.brivirex.xi_ha_xue_che.student.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brivirex.xi_ha_xue_che.student.activity.R;

/**
 * A dialog with a title, a progress bar (0-100, public mProgress) and a left and a right button
 * that report to the DialogClickListener. An empty text keeps the layout's own text.
 */
public class CustomDialog extends Dialog {
	/**
	 * Public so the caller can drive the progress bar directly.
	 */
	public ProgressBar mProgress;

	public interface DialogClickListener {
		void onRightBtnClick(Dialog dialog);

		void onLeftBtnClick(Dialog dialog);
	}

	public CustomDialog(Context context, int theme, String title, String leftText, String rightText,
			final DialogClickListener listener) {
		super(context, theme);
		setContentView(R.layout.dialog_alert);
		mProgress = (ProgressBar) findViewById(R.id.progress);
		TextView titleView = (TextView) findViewById(R.id.dialog_title);
		Button leftButton = (Button) findViewById(R.id.left_button);
		Button rightButton = (Button) findViewById(R.id.right_button);
		// TextUtils.isEmpty treats null as empty too, so null also keeps the layout's text.
		if (!TextUtils.isEmpty(title)) {
			titleView.setText(title);
		}
		if (!TextUtils.isEmpty(leftText)) {
			leftButton.setText(leftText);
		}
		if (!TextUtils.isEmpty(rightText)) {
			rightButton.setText(rightText);
		}
		leftButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Passing the dialog lets the listener dismiss it.
				listener.onLeftBtnClick(CustomDialog.this);
			}
		});
		rightButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.onRightBtnClick(CustomDialog.this);
			}
		});
	}
}
