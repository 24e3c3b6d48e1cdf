/*
 * Extends the popup calendar date field with two checks on its value: a comparison with today by
 * year, month and day, and whether it falls in a period the login company has closed, either by
 * closing date or by closed month of the fiscal year.
 */
package jp.co.zaltefen.trans2.common.model.ui;

import java.util.Calendar;
import java.util.Date;

import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.ui.TLoginInfo;
import jp.co.zaltefen.trans2.model.company.FiscalPeriod;

/**
 * 伝票の日付. 過去日付と締めた期間の日付を判定できる.
 */
public class TSlipDate extends TLabelPopupCalendar {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/**
	 * @return 日付が今日より前か
	 */
	public boolean isPriorOver() {
		Date date = getValue();
		return date != null && !Util.isSmallerThenByYMD(Util.getCurrentYMDDate(), date);
	}

	/**
	 * @param kind 締めの区分(0:日次の締め日まで、それ以外:月次の締め月まで)
	 * @return 日付がログイン会社の締めた期間にあるか
	 */
	public boolean isClosed(int kind) {
		Date date = getValue();
		FiscalPeriod period = TLoginInfo.getCompany().getFiscalPeriod();
		if (date == null || period == null) {
			return false;
		}
		if (kind == 0) {
			return period.getClosedDate() != null && Util.isSmallerThenByYMD(date, period.getClosedDate());
		}
		// 年度の開始日から数えた月が締めた月以内か
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		// A start month of 0 or less counts as 1. Example: start 4 and a February date in year Y
		// give fiscal year Y-1 and month (2-4+12)%12+1 = 11, so the date is closed only if the
		// closed fiscal year is after Y-1, or equal with closed month 11 or more.
		int startMonth = period.getStartMonth() <= 0 ? 1 : period.getStartMonth();
		int fiscalYear = cal.get(Calendar.MONTH) + 1 >= startMonth ? cal.get(Calendar.YEAR) : cal.get(Calendar.YEAR) - 1;
		int month = (cal.get(Calendar.MONTH) + 1 - startMonth + 12) % 12 + 1;
		return fiscalYear < period.getFiscalYear() || fiscalYear == period.getFiscalYear() && month <= period.getClosedMonth();
	}
}
