/*
 * Shows a long toast and returns it so the caller can pass it back on the next call. Reusing one
 * Toast changes the text of the same tip instead of stacking new ones.
 */
package com.brivirex.xi_ha_xue_che.student.utils;

import android.content.Context;
import android.os.Build;
import android.widget.Toast;

/**
 * 页面显示小组件工具类<br>
 * Toast等
 * 
 */
public class DisplayUtils {

	public static Toast showToastTip(Context context, Toast toast, int id) {
		return showToastTip(context, toast, context.getString(id));
	}

	/**
	 * 提示自动消失
	 * 
	 * @param context
	 *            上下文
	 * @param strInfo
	 *            显示文字
	 */
	public static Toast showToastTip(Context context, Toast toast,
			String strInfo) {
		if (toast == null) {
			toast = Toast.makeText(context, strInfo, Toast.LENGTH_LONG);
		}

		/* SDK 11 以前先取消当前的 Toast */
		int sdk = Integer.parseInt(Build.VERSION.SDK);
		// Below API level 11 the reused toast is cancelled before its text is set and it is shown
		// again.
		if (sdk < 11) {
			toast.cancel();
		}

		toast.setText(strInfo);
		toast.show();
		return toast;
	}
}
