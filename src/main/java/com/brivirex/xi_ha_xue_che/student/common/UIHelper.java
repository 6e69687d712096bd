/*
 * Collects small UI and device helpers: toasts, a loading dialog, and checks on network and
 * external storage. The network and storage checks hand off to NetWorkUtils and SDCardHelper.
 */
package com.brivirex.xi_ha_xue_che.student.common;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brivirex.xi_ha_xue_che.student.activity.R;
import com.brivirex.xi_ha_xue_che.student.network.NetWorkUtils;
import com.brivirex.xi_ha_xue_che.student.utils.SDCardHelper;

public class UIHelper {

	public static void ToastMessage(Context cont, String msg) {
		Toast.makeText(cont, msg, Toast.LENGTH_SHORT).show();
	}

	public static Dialog createLoadingDialog(Context context, String msg) {
		// Defaults to type 1, a dialog that back can cancel.
		return createLoadingDialog(context, msg, 1);
	}

	/**
	 * The loading dialog: a turning image over the message. type 1 lets back cancel it.
	 */
	public static Dialog createLoadingDialog(Context context, String msg, int type) {
		// Inflated with no parent. Only the inner dialog_view layout becomes the dialog's content,
		// and the image starts turning here, at creation, not when the dialog is shown.
		View v = LayoutInflater.from(context).inflate(R.layout.loading_dialog, null);
		LinearLayout layout = (LinearLayout) v.findViewById(R.id.dialog_view);
		ImageView img = (ImageView) v.findViewById(R.id.img);
		TextView tipTextView = (TextView) v.findViewById(R.id.tipTextView);
		img.startAnimation(AnimationUtils.loadAnimation(context, R.anim.loading_animation));
		tipTextView.setText(msg);
		Dialog loadingDialog = new Dialog(context, R.style.loading_dialog);
		// Any type other than 1 gives a dialog that back can't dismiss, so the caller must dismiss
		// it.
		loadingDialog.setCancelable(type == 1);
		loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		return loadingDialog;
	}

	public static boolean hasInternetConnected(Context context) {
		return NetWorkUtils.checkNet(context);
	}

	public static boolean isWifiConnected(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		// With no active network the info is null, which reads as not on Wi-Fi.
		return info != null && info.isConnected()
				&& info.getType() == ConnectivityManager.TYPE_WIFI;
	}

	public static boolean isSdkConnected() {
		return SDCardHelper.checkSDCardStatus();
	}

	public static long getAvailaleSize() {
		// Asks SDCardHelper for the free space at the external storage directory.
		return SDCardHelper.getAvailableSpace(Environment.getExternalStorageDirectory().getPath());
	}
}
