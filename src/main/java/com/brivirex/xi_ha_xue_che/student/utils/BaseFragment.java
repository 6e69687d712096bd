/*
 * Fragment base class that keeps a loading dialog reference: startProgress builds one through
 * UIHelper and shows it, and stopProgress dismisses it if it is showing and releases it.
 */
package com.brivirex.xi_ha_xue_che.student.utils;

import android.app.Dialog;
import android.support.v4.app.Fragment;

import com.brivirex.xi_ha_xue_che.student.common.UIHelper;

public class BaseFragment extends Fragment {
	private Dialog progressdialog = null;

	public void startProgress(String content, int type) {
		if (this != null) {
			progressdialog = UIHelper
					.createLoadingDialog(getActivity(), content, type);
			progressdialog.show();
		}

	}

	public void stopProgress() {
		if (progressdialog != null && progressdialog.isShowing()) {
			progressdialog.dismiss();
		}
		// The reference is cleared even when the dialog was not showing, so a second stopProgress
		// call does nothing.
		progressdialog = null;
	}
}
