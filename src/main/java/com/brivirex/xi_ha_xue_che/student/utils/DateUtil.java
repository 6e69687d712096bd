/*
 * Converts server timestamps in seconds into text, using the device's default time zone. It gives
 * a full date and time, a difference in seconds, or a relative age.
 */
package com.brivirex.xi_ha_xue_che.student.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Turns the server's times (seconds since 1970) into the texts the screens show.
 */
public class DateUtil {
	private static final String FORMAT = "yyyy-MM-dd HH:mm:ss";

	/** Seconds since 1970 as yyyy-MM-dd HH:mm:ss. */
	public static String timesOne(String time) {
		// Seconds are scaled to milliseconds for Date. A text that is not a number throws
		// NumberFormatException.
		return new SimpleDateFormat(FORMAT).format(new Date(Long.parseLong(time.trim()) * 1000L));
	}

	/** Seconds from start to end, both yyyy-MM-dd HH:mm:ss; 0 if either can't be read. */
	public static int countTimeSecond(String start, String end) {
		SimpleDateFormat format = new SimpleDateFormat(FORMAT);
		try {
			// Example: 10:00:00 to 10:01:30 on the same day gives 90. An end before the start
			// gives a negative count.
			return (int) ((format.parse(end).getTime() - format.parse(start).getTime()) / 1000L);
		} catch (ParseException e) {
			return 0;
		}
	}

	/** How long ago a time in seconds since 1970 was: 刚刚, n分钟前, n小时前, n天前, or its date. */
	public static String getStandardDate(String timestamp) {
		long time = Long.parseLong(timestamp.trim()) * 1000L;
		// Integer division drops any part minute. A time less than a minute away, or in the
		// future, falls into the first branch.
		long minutes = (System.currentTimeMillis() - time) / 60000L;
		if (minutes < 1) {
			return "刚刚";
		} else if (minutes < 60) {
			return minutes + "分钟前";
		} else if (minutes < 24 * 60) {
			// Example: 150 minutes gives 2小时前. From 30 days on, only the plain date is shown.
			return minutes / 60 + "小时前";
		} else if (minutes < 30 * 24 * 60) {
			return minutes / (24 * 60) + "天前";
		}
		return new SimpleDateFormat("yyyy-MM-dd").format(new Date(time));
	}
}
