/*
 * Debounces clicks: isFastClick returns true within 1000 ms of the last accepted click, and only
 * accepted clicks update the shared static timestamp.
 */
package com.brivirex.xi_ha_xue_che.student.utils;

/**
 * 
 * 防止多次点击 功能
 * 
 */
public class ButtonUtils {
	private static long lastClickTime;

	public synchronized static boolean isFastClick() {
		boolean flag = true;
		long currentClickTime = System.currentTimeMillis();
		if ((currentClickTime - lastClickTime) >= 1000) {
			flag = false;
			lastClickTime = currentClickTime;
		}
		return flag;
	}
}
