/*
 * Runs once at process start. onCreate keeps the application object for getInstance, then sets up
 * the settings store, the cache manager and the image loader before any screen uses them.
 */
package com.brivirex.xi_ha_xue_che.student.app;

import android.app.Application;

import com.brivirex.xi_ha_xue_che.student.contants.Settings;
import com.brivirex.xi_ha_xue_che.student.db.CacheManager;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * The application: sets up what the screens use without setting it up themselves.
 */
public class AppContext extends Application {
	private static AppContext instance;

	/** The paying screen that WXPayEntryActivity hands the WeChat answer to. */
	public static String payType;

	/**
	 * Null until onCreate has run.
	 */
	public static AppContext getInstance() {
		return instance;
	}

	/** Keeps the city that the location found. */
	public static void callback(int code, String city) {
		Settings.setLocationCity(city);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		Settings.init(this);
		CacheManager.getInstance().init(this);
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
	}
}
