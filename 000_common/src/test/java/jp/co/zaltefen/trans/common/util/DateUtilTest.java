/*
 * Checks DateUtil's slash-format parsing and formatting, calendar validation, month arithmetic and
 * day counts, plus Util's fiscal month.
 */
package jp.co.zaltefen.trans.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;
import java.text.ParseException;

import org.junit.Test;

public class DateUtilTest {

	@Test
	public void parsesAndFormatsTheSlashFormats() throws ParseException {
		assertEquals("2024/02/29", DateUtil.toYMDString(DateUtil.toYMDDate("2024/02/29")));
		// database strings use "-" and may carry fractional seconds
		assertEquals("2024/03/01 10:20:30", DateUtil.toYMDHMSString(DateUtil.toYMDHMSDate("2024-03-01 10:20:30.0")));
		assertEquals("2024/03", DateUtil.toYMString(DateUtil.toYMDate("2024/03")));
		// An empty string parses to null instead of throwing.
		assertNull(DateUtil.toYMDDate(""));
		assertTrue(DateUtil.isDate("2024/02/29"));
		// isDate rejects a leap day in a non-leap year and a thirteenth month, while toYMDDate
		// throws a ParseException for an impossible day.
		assertFalse(DateUtil.isDate("2023/02/29"));
		assertFalse(DateUtil.isDate("2023/13/01"));
	}

	@Test(expected = ParseException.class)
	public void rejectsAnImpossibleDate() throws ParseException {
		DateUtil.toYMDDate("2023/02/30");
	}

	@Test
	public void monthArithmeticKeepsTheMonthEnd() throws ParseException {
		// Adding one month to the 31st of January lands on the last day of February instead of
		// overflowing into March.
		assertEquals("2024/02/29", DateUtil.toYMDString(DateUtil.addMonth(DateUtil.toYMDDate("2024/01/31"), 1)));
		assertEquals("2023/02/28", DateUtil.toYMDString(DateUtil.getLastDate(2023, 2)));
		// The result is the month difference, not an inclusive count: one year is 12 months, plus
		// 1 from November to December, giving 13.
		assertEquals(13, DateUtil.getMonthCount(2023, 11, 2024, 12));
	}

	@Test
	public void dayCountsAreEndMinusStartAndFCCountsBothEnds() throws ParseException {
		// The plain count is end minus start, so a leap-year February spans 29 days. The FC count
		// includes both ends, so the first to the last of a 30-day month gives 29 + 1 = 30.
		assertEquals(29, DateUtil.getDayCount(DateUtil.toYMDDate("2024/02/01"), DateUtil.toYMDDate("2024/03/01")));
		assertEquals(30, DateUtil.getDayCountFC(DateUtil.toYMDDate("2026/04/01"), DateUtil.toYMDDate("2026/04/30")));
		// With times included, the count is fractional: 36 hours is 1.5 days, shown at scale 6.
		assertEquals(new BigDecimal("1.500000"), DateUtil.getDayCount(DateUtil.toYMDHMDate("2024/01/01 00:00"),
			DateUtil.toYMDHMDate("2024/01/02 12:00"), 6));
	}

	@Test
	public void fiscalMonthCountsFromTheFirstMonth() {
		// The fiscal month is the position counted from the starting month: starting in month 4,
		// month 4 is 1 and month 3 is 12.
		assertEquals(1, Util.getFiscalMonth(4, 4));
		assertEquals(12, Util.getFiscalMonth(4, 3));
	}
}
