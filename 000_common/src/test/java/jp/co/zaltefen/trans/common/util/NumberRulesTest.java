/*
 * Pins down DecimalUtil rounding, NumberFormatUtil formatting, Util's amount limit, and the
 * BooleanUtil and StringUtil helpers.
 */
package jp.co.zaltefen.trans.common.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;

import org.junit.Test;

public class NumberRulesTest {

	@Test
	public void roundingWorksOnTheAbsoluteValue() {
		// Rounding works on the absolute value and then restores the sign, so -1.235 becomes
		// -1.24. Truncation moves toward zero and ceiling moves away from zero.
		assertEquals(new BigDecimal("1.24"), DecimalUtil.roundNum(new BigDecimal("1.235"), 2));
		assertEquals(new BigDecimal("-1.24"), DecimalUtil.roundNum(new BigDecimal("-1.235"), 2));
		assertEquals(new BigDecimal("-1.23"), DecimalUtil.truncateNum(new BigDecimal("-1.239"), 2));
		assertEquals(new BigDecimal("-1.24"), DecimalUtil.ceilingNum(new BigDecimal("-1.231"), 2));
		// 1000 / 3 rounded to two decimals gives 333.33.
		assertEquals(new BigDecimal("333.33"), DecimalUtil.divideRound(new BigDecimal("1000"), new BigDecimal("3"), 2));
		// Empty text converts to zero, and commas are removed before parsing.
		assertEquals(BigDecimal.ZERO, DecimalUtil.toBigDecimal(""));
		assertEquals(new BigDecimal("1234.5"), DecimalUtil.toBigDecimal("1,234.5"));
	}

	@Test
	public void formatsWithCommasAndFixedDecimals() {
		// Without a scale, formatting rounds to an integer, so 1234567.5 gives 1,234,568. Exponent
		// strings are expanded, and -0.125 rounds away from zero to -0.13.
		assertEquals("1,234,568", NumberFormatUtil.formatNumber(new BigDecimal("1234567.5")));
		assertEquals("12,345,678.00", NumberFormatUtil.formatNumber("1.2345678E7", 2));
		assertEquals("-0.13", NumberFormatUtil.formatNumber(Double.valueOf(-0.125), 2));
		assertEquals("1234.50", NumberFormatUtil.formatNumberNonComma("1,234.5", 2));
		// A null value formats to an empty string.
		assertEquals("", NumberFormatUtil.formatNumber(null, 2));
		assertEquals("#,##0.###", NumberFormatUtil.makeNumberSharpFormat(3));
	}

	@Test
	public void amountLimitCountsIntegerDigits() {
		// The default limit allows 13 integer digits. 9999999999999.99 passes, while
		// -10000000000000 has 14 digits and fails; the sign is not counted.
		assertFalse(Util.isOverAmount("9999999999999.99"));
		assertTrue(Util.isOverAmount("-10000000000000"));
		// The integer limit is the total digits minus the decimals. 10 and 0 allow 10 digits, so
		// 11 digits fail. 10 and 2 allow 8, so 12345678.90 fits.
		assertTrue(Util.isOverAmount("12345678901", 10, 0));
		assertFalse(Util.isOverAmount("12345678.90", 10, 2));
	}

	@Test
	public void flagsAndByteCutting() {
		assertEquals("1", BooleanUtil.toString(true));
		assertTrue(BooleanUtil.toBoolean("1"));
		assertFalse(BooleanUtil.toBoolean((String) null));
		// a full-width character counts two bytes and is never split
		assertEquals("AB\u3042", StringUtil.leftBX("AB\u3042\u3044", 5));
		assertEquals("\u3044", StringUtil.rightBX("AB\u3042\u3044", 3));
		String[] values = { "a,b", "", "x&y" };
		// The escape round trip keeps commas, empty strings and ampersands intact.
		assertArrayEquals(values, StringUtil.toArrayFromHTMLEscapeString(StringUtil.toHTMLEscapeString(values)));
		// the value holds no comma, so values can be joined by commas (GL0370's ticked rows)
		assertFalse(StringUtil.toHTMLEscapeString(values).contains(","));
		// items end at a delimiter: the empty text after the last one is no item (rows sent as "a#b#|c#|")
		assertArrayEquals(new String[] { "a", "", "b" }, StringUtil.split("a||b|", "|"));
	}
}
