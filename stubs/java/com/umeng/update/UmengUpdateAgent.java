package com.umeng.update;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for Umeng's UmengUpdateAgent (a discontinued update service): update() finds no update,
 * so nothing is shown or downloaded.
 */
public class UmengUpdateAgent {
	public static void setUpdateOnlyWifi(boolean onlyWifi) {
	}

	public static void setDeltaUpdate(boolean delta) {
	}

	public static void update(Context context) {
		Log.i("UmengUpdateAgent", "no update");
	}
}
