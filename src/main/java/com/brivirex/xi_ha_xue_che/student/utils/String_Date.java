/*
 * Static helpers for compact date-time text. They join a date part and a time part with a space,
 * parse "yyyyMMdd HHmmss" text with two-digit fractions into epoch milliseconds, and insert
 * separators into a compact date-time. On null or empty input each returns null or 0 instead of
 * throwing.
 */
package com.brivirex.xi_ha_xue_che.student.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class String_Date {

	public static String Panel_Data(String Year, String Time)// 把年月日和时分秒整合到一起
	{

		// Both parts must be non-empty; otherwise the method returns null instead of a half-built
		// string.
		if (Year != null && Year.length() > 0 && Time != null
				&& Time.length() > 0) {
			
			StringBuffer mBuf_Data = new StringBuffer();
			mBuf_Data.append(Year + " " + Time);
			return mBuf_Data.toString();
		}
		return null;
	}
	
	public static double Change(String my_string){
		if(my_string != null && my_string.length() > 0){
			// The seconds carry two decimals (hundredths); one more digit makes them milliseconds.
			SimpleDateFormat mdate=new SimpleDateFormat("yyyyMMdd HHmmss.SSS");
			Date mmYourDate;
			try {
				// Appending "0" turns "20160102 030405.12" into "...05.120" to fill the
				// three-digit SSS field. SimpleDateFormat parses it in the device's default time
				// zone. A parse failure is printed and the method returns 0.
				mmYourDate = mdate.parse(my_string + "0");
				double mmYourTime = mmYourDate.getTime();
				return mmYourTime;
			} catch (ParseException e) {
				e.printStackTrace();
			}
			
		}
		return 0;
	}

	public static String AddMark(String my_string) {

		if (my_string != null && my_string.length() > 0) {
			// The input needs a space between the date and time parts; without one, split yields a
			// single element and index 1 throws.
			String mstr = my_string.split(" ")[0];
			String mstr1 = my_string.split(" ")[1];
			StringBuffer mbuf = new StringBuffer(mstr);
			// "20160102 030405" becomes "2016-01-02 " here, because the insert at 10 appends a
			// trailing space. The time becomes "03-04-05", so the joined result is "2016-01-02
			// 03-04-05".
			mbuf.insert(4, "-");
			mbuf.insert(7, "-");// 添加字符串到对应的位置
			mbuf.insert(10, " ");// 添加空格
			String mmstr = mbuf.toString();
			StringBuffer mbuf1 = new StringBuffer(mstr1);
			mbuf1.insert(2, "-");
			mbuf1.insert(5, "-");// 添加字符串到对应的位置
			String  mmstr1 = mbuf1.toString();
			StringBuffer mBuf = new StringBuffer();
			mBuf.append(mmstr + "" + mmstr1);
			return mBuf.toString();
		}
		return null;
	}

}
