/*
 * Parses a string with Integer.decode, which accepts hex and octal prefixes, returning -1 instead
 * of 0 for null or malformed input.
 */
package com.brivirex.xi_ha_xue_che.student.utils;

public class NumberUtils {
	public static int getInt(String s) {
		if (s != null) {
			try {
				return Integer.decode(s).intValue();
			} catch (NumberFormatException err) {}
		}
		return -1;
	}
}
