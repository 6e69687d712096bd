package cn.sharesdk.framework;

import android.content.Context;

/**
 * Stand-in for ShareSDK's ShareSDK: OnekeyShare needs no setting up, as it hands on to Android's
 * share chooser.
 */
public class ShareSDK {
	public static void initSDK(Context context) {
	}
}
