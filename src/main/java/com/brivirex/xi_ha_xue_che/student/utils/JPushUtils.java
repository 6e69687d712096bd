/*
 * Turns push delivery on or off through the JPush SDK. When turning it on, it also registers the
 * locally saved phone number as this device's alias. The alias is set only when SaveLocalUserInfo
 * holds a phone longer than two characters and the stored message flag is 1, which is its default.
 * The SDK reports the alias result asynchronously to the shared callback, which only logs it.
 */
package com.brivirex.xi_ha_xue_che.student.utils;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.brivirex.xi_ha_xue_che.student.common.Logging;

import java.util.Set;

public class JPushUtils {
	public static void JPushStartAliab(Context mContext) {
		JPushInterface.resumePush(mContext.getApplicationContext());
		SaveLocalUserInfo aSaveLocalUserInfo = new SaveLocalUserInfo(mContext);
		// getUserInfo builds a fresh object and fills empty strings for missing keys, so the
		// length check is what rejects an unsaved phone. Each getUserInfo call re-reads the
		// preferences.
		if (aSaveLocalUserInfo.getUserInfo() != null
				&& aSaveLocalUserInfo.getUserInfo().getTelphone() != null
				&& aSaveLocalUserInfo.getUserInfo().getTelphone().toString()
						.length() > 2 && aSaveLocalUserInfo.GetMessageIFlag() == 1) {
			JPushInterface.setAlias(mContext, aSaveLocalUserInfo.getUserInfo()
					.getTelphone(), mAliasCallback);
		}
	}

	public static void JPushStopAliab(Context mContext) {
		JPushInterface.stopPush(mContext.getApplicationContext());
	}

	/**
	 * Logs code 0 as success and 6002 as a timeout; nothing is retried here, so a failed alias
	 * stays unset until JPushStartAliab runs again.
	 */
	private static TagAliasCallback mAliasCallback = new TagAliasCallback() {

		@Override
		public void gotResult(int code, String alias, Set<String> tags) {
			String logs;
			switch (code) {
			case 0:
				logs = "Set tag and alias success";
				Logging.i("JPush", logs);
				break;

			case 6002:
				logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
				Logging.i("JPush", logs);
				break;

			default:
				logs = "Failed with errorCode = " + code;
				Logging.i("JPush", logs);
			}

		}

	};
}
