/*
 * Fiscal-period calculations from the logged-in company's settings, read through TClientLoginInfo,
 * which loads the login information on its first use.
 */
package jp.co.zaltefen.trans.common.client.util;

import java.util.Calendar;
import java.util.Date;

import jp.co.zaltefen.trans.common.client.TClientLoginInfo;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * ログイン会社の設定(期首月・基軸通貨の桁数)による計算.
 */
public class ClientUtil {

	/**
	 * @return ログイン会社の期首月
	 */
	public static int getInitialMonth() {
		return TClientLoginInfo.getCompanyInfo().getBeginningOfPeriodMonth();
	}

	/**
	 * @return ログイン会社の基軸通貨の小数点以下桁数
	 */
	public static int getCurrencyDigit() {
		return TClientLoginInfo.getCompanyInfo().getBaseCurrencyDigit();
	}

	/**
	 * @param date 日付
	 * @return 年度(期首の暦年)
	 */
	public static int getFiscalYear(Date date) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		int year = cal.get(Calendar.YEAR);
		// Calendar months start at 0, hence the +1. With initial month 4, a February date yields
		// the previous calendar year and an April date its own year.
		return cal.get(Calendar.MONTH) + 1 < getInitialMonth() ? year - 1 : year;
	}

	/**
	 * @param date 日付
	 * @return 会計月(期首月を1とする)
	 */
	public static int getFiscalMonth(Date date) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		// Passes the 1-based calendar month to Util.getFiscalMonth along with the company's
		// initial month.
		return Util.getFiscalMonth(getInitialMonth(), cal.get(Calendar.MONTH) + 1);
	}
}
