/*
 * Static factories that build Android dialogs but never show them, so callers must call show()
 * themselves. They cover alert dialogs with optional title, message and buttons, and an
 * indeterminate progress dialog that can be cancelled only when a cancel listener is given. They
 * also cover single-choice and plain item lists, and a confirm dialog that cannot be cancelled. In
 * the alert and progress builders, a null or empty text argument is skipped, so that element is
 * left out of the dialog.
 */
package com.brivirex.xi_ha_xue_che.student.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.content.DialogInterface.OnClickListener;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.brivirex.xi_ha_xue_che.student.activity.R;

public class DialogBuilder {
	
	/**
	 * Single-button variant that reorders its arguments for createAlertDialog_. A null or empty
	 * button text gives a dialog with no button, even when a listener is passed.
	 */
	public static Dialog createAlertDialog(Context context, String title,
			String message, android.content.DialogInterface.OnClickListener onClickListener,
			String button) {
		return createAlertDialog_(context, title, message, button, onClickListener);
	}
	
	/**
	 * Each button is added only when its text is non-empty; for example, an empty negativeText
	 * gives a one-button dialog. A null listener is handed to the builder unchanged.
	 */
	public static Dialog createAlertDialog(Context context, String title,
			String message, String positiveText,
			OnClickListener positiveListener,
			String negativeText,
			OnClickListener negativeListener) {
		AlertDialog.Builder localBuilder = new AlertDialog.Builder(context);
		
		if (!TextUtils.isEmpty(title)){
			localBuilder.setTitle(title);
		}
		
		if (!TextUtils.isEmpty(message)) {
			localBuilder.setMessage(message);
		}
		
		if (!TextUtils.isEmpty(positiveText)) {
			localBuilder.setPositiveButton(positiveText, positiveListener);
		}
		
		if (!TextUtils.isEmpty(negativeText)) {
			localBuilder.setNegativeButton(negativeText, negativeListener);
		}
		
		return localBuilder.create();
	}
	
	private static Dialog createAlertDialog_(Context context,String title, String message,String button,
			android.content.DialogInterface.OnClickListener onClickListener){
		
		AlertDialog.Builder localBuilder = new AlertDialog.Builder(context);

		if (!TextUtils.isEmpty(title)){
			localBuilder.setTitle(title);
		}
		
		if (!TextUtils.isEmpty(message)) {
			localBuilder.setMessage(message);
		}
		
		if (!TextUtils.isEmpty(button)) {
			localBuilder.setPositiveButton(button, onClickListener);
		}
		return localBuilder.create();
	}

	/**
	 * Labels the negative button with the localized text from getNegativeText. The button appears
	 * only when cancelListener is non-null.
	 */
	public static Dialog createIndeterminateProgressDlg(Context context,
			String title, String message, OnCancelListener cancelListener) {
		return createIndeterminateProgressDlg_(context,title,message,cancelListener, getNegativeText(context));
	}

	public static Dialog createIndeterminateProgressDlg(Context context,
			String title, String message, OnCancelListener cancelListener,
			String cancelStr) {
		return createIndeterminateProgressDlg_(context,title,message,cancelListener, cancelStr);
	}
	
	private static Dialog createIndeterminateProgressDlg_(Context context,
			String title, String message, OnCancelListener cancelListener,	
			String cancelStr){
		
		ProgressDialog localProgressDialog = new ProgressDialog(context);
		
		if (!TextUtils.isEmpty(title)){
			localProgressDialog.setTitle(title);
		}
		
		// Resource id 0 requests no icon.
		localProgressDialog.setIcon(0);
		
		if (!TextUtils.isEmpty(message)){
			localProgressDialog.setMessage(message);
		}
		
		localProgressDialog.setIndeterminate(true);
		
		if (cancelListener != null) {
			// Only null falls back to the localized cancel text; an empty string is used as the
			// label unchanged.
			if (cancelStr == null)
				cancelStr = context.getString(R.string.button_text_cancel);
			// The negative button's own listener cancels the dialog, so the cancel listener runs.
			localProgressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, cancelStr,
					new DialogInterface.OnClickListener(){
						@Override
						public void onClick(DialogInterface dialogInterface,int i){
							dialogInterface.cancel();
						}
					});
			// Making the dialog cancelable lets the back key reach cancelListener too, the same as
			// the button does.
			localProgressDialog.setCancelable(true);
			localProgressDialog.setOnCancelListener(cancelListener);
		}else{
			// With no cancel listener the dialog has no button and ignores the back key, so the
			// caller must dismiss it.
			localProgressDialog.setCancelable(false);
		}

		return localProgressDialog;
	}
	
	/**
	 * Single-choice list with selectedIndex pre-checked. Picking an item does not close the
	 * dialog, so itemsListener must dismiss it if needed. The title is set even when it is null.
	 */
	public static Dialog createListDialog(Context context, String title,
			String[] items, int selectedIndex, OnClickListener itemsListener) {
		AlertDialog.Builder localBuilder = new AlertDialog.Builder(context);
		localBuilder.setTitle(title);
		localBuilder.setSingleChoiceItems(items, selectedIndex, itemsListener);
		return localBuilder.create();
	}
	
	/**
	 * Plain item list: tapping an item runs itemsListener and closes the dialog. The added button,
	 * labelled with R.string.cancel, only dismisses it.
	 */
	public static Dialog createListDialog(Context context, String title,
			String[] items, android.content.DialogInterface.OnClickListener itemsListener) {
		AlertDialog.Builder localBuilder = new AlertDialog.Builder(context);
		localBuilder.setTitle(title);
		localBuilder.setItems(items, itemsListener);
		localBuilder.setNegativeButton(context.getString(R.string.cancel),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
		return localBuilder.create();

	}
	
	/**
	 * Unlike the builders above, this one sets msg, title and buttonText even when they are empty.
	 * The dialog cannot be cancelled, so the positive button is the way to close it.
	 */
	public static Dialog createSureDlg(Context context, String title,String msg, OnClickListener listener, String buttonText){
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setMessage(msg);
		builder.setTitle(title);
		builder.setPositiveButton(buttonText, listener);
		AlertDialog dialog = builder.create();
		dialog.setCancelable(false);
		dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
		      public boolean onKey(DialogInterface paramDialogInterface,
		          int paramInt, KeyEvent paramKeyEvent) {
		        // Returning true consumes key code 84 before the dialog handles it; any other key
		        // returns false and is processed normally.
		        if (paramInt == 84) {
		          return true;
		        }
		        return false;
		      }
		   });
		return dialog;
	}
	
	/**
	 * Used by the four-argument progress overload; reads R.string.button_text_cancel from the
	 * given context.
	 */
	public static String getNegativeText(Context context) {
		String text = context.getString(R.string.button_text_cancel);
		return text;
	}
}
