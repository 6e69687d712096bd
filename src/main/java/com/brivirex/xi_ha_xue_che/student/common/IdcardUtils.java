/*
 * Only validateCard is public. It uses isDate to check the birth date for both lengths.
 */
package com.brivirex.xi_ha_xue_che.student.common;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * Checks a resident ID-card number: 15 digits (birth date yyMMdd), or 17 digits and a check
 * character (birth date yyyyMMdd) that the weighted sum of the 17 digits gives.
 */
public class IdcardUtils {
	private static final int[] POWER = { 7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2 };
	private static final String CHECK_CODES = "10X98765432";

	public static boolean validateCard(String idCard) {
		if (idCard == null) {
			return false;
		}
		String card = idCard.trim().toUpperCase();
		if (card.matches("\\d{15}")) {
			// A 15-digit number carries a two-digit year, which is read as 19yy.
			return isDate("19" + card.substring(6, 12));
		}
		if (!card.matches("\\d{17}[\\dX]") || !isDate(card.substring(6, 14))) {
			return false;
		}
		int sum = 0;
		for (int i = 0; i < 17; i++) {
			sum += (card.charAt(i) - '0') * POWER[i];
		}
		// The sum modulo 11 picks the expected last character. For instance, a remainder of 2
		// expects X and a remainder of 0 expects 1.
		return CHECK_CODES.charAt(sum % 11) == card.charAt(17);
	}

	private static boolean isDate(String yyyyMMdd) {
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
		// Non-lenient parsing rejects dates such as month 13 or February 30, and a date after now
		// is rejected too.
		format.setLenient(false);
		try {
			return format.parse(yyyyMMdd).getTime() <= System.currentTimeMillis();
		} catch (ParseException e) {
			return false;
		}
	}
}
