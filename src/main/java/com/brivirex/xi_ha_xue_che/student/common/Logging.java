/*
 * Writes info and debug lines to the Android log. i with one argument uses the app's own tag.
 */
package com.brivirex.xi_ha_xue_che.student.common;

import android.util.Log;

/**
 * The app's log: a null message is logged as "null" rather than thrown on.
 */
public class Logging {
	private static final String TAG = "xihaxueche";

	public static void i(String msg) {
		i(TAG, msg);
	}

	public static void i(String tag, String msg) {
		Log.i(tag, String.valueOf(msg));
	}

	public static void d(String tag, String msg) {
		Log.d(tag, String.valueOf(msg));
	}
}
