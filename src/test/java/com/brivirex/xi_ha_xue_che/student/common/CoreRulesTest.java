/*
 * Unit tests that pin down the exact outputs of the app's helpers: the ID-card check, the time
 * formatting and elapsed-time helpers, the car-type licence lookup and the Alipay answer parser.
 * Times are built as whole seconds since the epoch from the current clock, because the time
 * helpers take strings of seconds rather than milliseconds.
 */
package com.brivirex.xi_ha_xue_che.student.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.brivirex.xi_ha_xue_che.student.alipay.Result;
import com.brivirex.xi_ha_xue_che.student.contants.CarType;
import com.brivirex.xi_ha_xue_che.student.utils.DateUtil;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The rules of the app's own helpers that the sign-up, order, article and question-bank jobs
 * rest on.
 */
public class CoreRulesTest {

	@Test
	public void idCardNumbersAreCheckedByDateAndCheckDigit() {
		// The same 17 digits pass with a final X in either case, so the check-digit comparison
		// ignores case. Changing only that last character to 1 makes the card fail.
		assertTrue(IdcardUtils.validateCard("11010519491231002X"));
		assertTrue(IdcardUtils.validateCard("11010519491231002x"));
		assertFalse("wrong check digit", IdcardUtils.validateCard("110105194912310021"));
		// The birth date here is 1949-02-30, which does not exist, so the card is refused on the
		// date alone.
		assertFalse("no such date", IdcardUtils.validateCard("110105194902300024"));
		// The older 15-digit form, with a two-digit year, is accepted. A 14-digit string and the
		// empty string are not.
		assertTrue("15 digits", IdcardUtils.validateCard("110105491231002"));
		assertFalse(IdcardUtils.validateCard("11010519491231"));
		assertFalse(IdcardUtils.validateCard(""));
	}

	@Test
	public void orderTimesAreShownAndCountedInSeconds() {
		long now = System.currentTimeMillis() / 1000L;
		// The order is placed 125 seconds before now.
		String placed = DateUtil.timesOne(String.valueOf(now - 125));
		// The regex checks only the yyyy-MM-dd HH:mm:ss shape, not the values.
		assertTrue(placed.matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
		// Counting from the placed time to the formatted now gives 125, the second time minus the
		// first, so the formatting keeps whole seconds.
		assertEquals(125, DateUtil.countTimeSecond(placed, DateUtil.timesOne(String.valueOf(now))));
		// An empty start time gives 0 rather than an exception.
		assertEquals(0, DateUtil.countTimeSecond("", placed));
	}

	@Test
	public void postTimesAreShownAsHowLongAgo() {
		long now = System.currentTimeMillis() / 1000L;
		// Ten seconds ago reads 刚刚 (just now), and five minutes ago reads 5分钟前.
		assertEquals("刚刚", DateUtil.getStandardDate(String.valueOf(now - 10)));
		assertEquals("5分钟前", DateUtil.getStandardDate(String.valueOf(now - 5 * 60)));
		// The extra 60 seconds are dropped, because only whole hours are shown: 3 h 1 min ago
		// reads 3小时前. Days work the same way on the next line.
		assertEquals("3小时前", DateUtil.getStandardDate(String.valueOf(now - 3 * 3600 - 60)));
		assertEquals("2天前", DateUtil.getStandardDate(String.valueOf(now - 2 * 86400 - 60)));
		// A timestamp far in the past falls back to a yyyy-MM-dd date in the default time zone.
		// The expected text is formatted the same way, so the test holds in any zone.
		assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date(1420113600000L)),
				DateUtil.getStandardDate("1420113600"));
	}

	@Test
	public void carTypesMapToTheirLicences() {
		assertEquals("C1", CarType.getLicense(1));
		assertEquals("A1", CarType.getLicense(2));
		assertEquals("A2", CarType.getLicense(3));
		assertEquals("D", CarType.getLicense(4));
		// Code 0, which has no licence of its own, gives C1, the same as code 1.
		assertEquals("C1", CarType.getLicense(0));
		// The shown form can differ from getLicense: code 4 shows D/E/F, while getLicense gives
		// only D.
		assertEquals("D/E/F", CarType.getLicenseShow(4));
	}

	@Test
	public void alipayAnswersAreParsed() {
		Result paid = new Result("resultStatus={9000};memo={};result={partner=\"1\"&success=\"true\"}");
		// getResultStatus2 gives the text inside resultStatus's braces, and getResult gives the
		// text inside result's braces.
		assertEquals("9000", paid.getResultStatus2());
		assertEquals("partner=\"1\"&success=\"true\"", paid.getResult());
		Result cancelled = new Result("resultStatus={6001};memo={用户中途取消};result={}");
		assertEquals("6001", cancelled.getResultStatus2());
		// When the result block is empty, getResult gives the memo text instead, here the cancel
		// message.
		assertEquals("用户中途取消", cancelled.getResult());
		// An empty answer gives a null status rather than an exception.
		assertNull(new Result("").getResultStatus2());
	}
}
