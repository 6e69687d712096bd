/*
 * Returns true only for null or a zero-length string, so a string of spaces counts as not empty.
 */
package com.brivirex.xi_ha_xue_che.student.common;

public class StringUtils {

	public static boolean isEmpty(String s) {
		return s == null || s.length() == 0;
	}
}
