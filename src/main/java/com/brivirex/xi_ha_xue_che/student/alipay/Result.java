/*
 * Splits Alipay's payment answer into its three parts once, in the constructor.
 */
package com.brivirex.xi_ha_xue_che.student.alipay;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Alipay's answer to a payment: resultStatus={code};memo={text};result={text}.
 */
public class Result {
	/**
	 * Each value is taken lazily up to a closing brace that is followed by ;key={ or by the end,
	 * so a brace inside a value doesn't cut it short. For resultStatus={9000};memo={};result={ok},
	 * the status is 9000 and memo is empty, so getResult gives ok.
	 */
	private static final Pattern PART = Pattern.compile(
			"(resultStatus|memo|result)=\\{(.*?)\\}(?=;\\w+=\\{|$)", Pattern.DOTALL);
	private String resultStatus;
	private String memo;
	private String result;

	public Result(String raw) {
		// A null answer leaves all three parts null.
		if (raw == null) {
			return;
		}
		Matcher m = PART.matcher(raw);
		while (m.find()) {
			if ("resultStatus".equals(m.group(1))) {
				resultStatus = m.group(2);
			} else if ("memo".equals(m.group(1))) {
				memo = m.group(2);
			} else {
				result = m.group(2);
			}
		}
	}

	/** The status code: 9000 paid, 8000 being confirmed, anything else not paid. */
	public String getResultStatus2() {
		return resultStatus;
	}

	/** The memo Alipay gives with the answer, or its result text when there is no memo. */
	public String getResult() {
		return memo != null && memo.length() > 0 ? memo : result;
	}
}
