package jp.co.zaltefen.trans.logic.util;

import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;
import java.text.ParseException;

import org.junit.Test;

import jp.co.zaltefen.trans.master.entity.CMP_MST;
import jp.co.zaltefen.trans.master.entity.CUR_MST;

public class BizUtilTest {

	@Test
	public void paymentDateFollowsCloseDayMonthAndPayDay() throws ParseException {
		// month-end close, paid on the 25th of the next month
		assertEquals("2024/02/25", BizUtil.getBalanceDate("2024/01/31", 0, 1, 25));
		// after the 20th the next month closes; pay day 31 becomes the month end
		assertEquals("2024/06/30", BizUtil.getBalanceDate("2024/02/21", 20, 3, 31));
		assertEquals("2024/03/31", BizUtil.getBalanceDate("2024/02/20", 20, 1, 0));
	}

	@Test
	public void conversionUsesTheBaseCurrencySettingsAndTheCompanyFraction() {
		CUR_MST jpy = new CUR_MST();
		jpy.setDEC_KETA(0);
		CMP_MST cmp = new CMP_MST();
		cmp.setRATE_KBN(0); // truncate
		assertEquals(new BigDecimal("15013"), BizUtil.convertToBaseCurrency(new BigDecimal("100.09"), 150, jpy, null, cmp));
		cmp.setRATE_KBN(2); // half up
		assertEquals(new BigDecimal("15014"), BizUtil.convertToBaseCurrency(new BigDecimal("100.09"), 150.005, jpy,
			null, cmp));
		jpy.setCONV_KBN(1); // divide, rate quoted per 100 units
		jpy.setRATE_POW(2);
		assertEquals(new BigDecimal("67"), BizUtil.convertToBaseCurrency(new BigDecimal("10000"), 1.5, jpy, null, cmp));
	}

	@Test
	public void twoDigitEraYears() {
		assertEquals("2019", BizUtil.convertJapaneseEraToChristianEra("31"));
		assertEquals("2024", BizUtil.convertJapaneseEraToChristianEra("06"));
	}
}
