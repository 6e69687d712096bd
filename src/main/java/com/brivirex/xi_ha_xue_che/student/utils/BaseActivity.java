/*
 * Gives each screen a context, a ViewFinder and a NetWorkUtils tied to it. It keeps the screen
 * registered with AppManager from onCreate until onDestroy. It shows at most one loading dialog at
 * a time. Each user getter asks SaveLocalUserInfo for the stored user again on every call.
 */
package com.brivirex.xi_ha_xue_che.student.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import com.brivirex.xi_ha_xue_che.student.app.AppManager;
import com.brivirex.xi_ha_xue_che.student.common.UIHelper;
import com.brivirex.xi_ha_xue_che.student.model.Mine;
import com.brivirex.xi_ha_xue_che.student.network.NetWorkUtils;

/**
 * The screens' common base: the network helper, the view finder, toasts, the loading dialog and
 * the stored user. onCreate leaves the window alone, so subclasses may still request features.
 */
public class BaseActivity extends Activity {
	protected Context mContext;
	protected ViewFinder viewFinder;
	protected NetWorkUtils networkutils;
	private Dialog progressdialog;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		viewFinder = new ViewFinder(this);
		networkutils = new NetWorkUtils();
		networkutils.setActivity(this);
		// Paired with removeActivity in onDestroy, so AppManager holds this activity only between
		// the two calls.
		AppManager.getAppManager().addActivity(this);
	}

	@Override
	public void onDestroy() {
		AppManager.getAppManager().removeActivity(this);
		super.onDestroy();
	}

	public void ToastMessage(String msg) {
		Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
	}

	/** For a reply that has no code to read. */
	public void ToastMessageInterfaceError() {
		ToastMessage("服务异常，请稍后操作");
	}

	public void startProgress(String msg, int type) {
		// Dismisses any dialog already open first, so a second call replaces the first one instead
		// of stacking on it.
		stopProgress();
		progressdialog = UIHelper.createLoadingDialog(this, msg, type);
		progressdialog.show();
	}

	public void stopProgress() {
		if (progressdialog != null && progressdialog.isShowing()) {
			progressdialog.dismiss();
		}
		// Cleared even when the dialog was not showing, so the next startProgress starts fresh.
		progressdialog = null;
	}

	public boolean validateInternet() {
		return NetWorkUtils.checkNet(this);
	}

	/**
	 * Same check as validateInternet.
	 */
	public boolean hasInternetConnected() {
		return NetWorkUtils.checkNet(this);
	}

	private Mine storedUser() {
		return new SaveLocalUserInfo(this).getUserInfo();
	}

	/**
	 * Logged in means the stored phone number is not empty.
	 */
	public boolean IsLogin() {
		return !"".equals(storedUser().getTelphone());
	}

	public int getUserId() {
		return storedUser().getUid();
	}

	public int getUserPhotoId() {
		return storedUser().getPhotoid();
	}

	public String getUserPhone() {
		return storedUser().getTelphone();
	}

	public String getUserName() {
		return storedUser().getName();
	}
}
