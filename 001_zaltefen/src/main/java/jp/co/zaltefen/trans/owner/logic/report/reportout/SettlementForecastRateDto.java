/*
 * Maps a fiscal year to a double rate for the table named by TABLE, and returns them as text or as
 * a two-entry list of an Integer year followed by a Double rate.
 */
package jp.co.zaltefen.trans.owner.logic.report.reportout;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;

/**
 * OW_RATE_MANAGE_MST のエンティティ<br>
 *
 */
public class SettlementForecastRateDto implements TInterfaceHasToObjectArray {

	/** 対象テーブル名 */
	public static final String TABLE = "OW_RATE_MANAGE_MST";

	/** 会計年度 */
	private int fISCAL_YEAR = 0;

	/** 利率 */
	private double rATE = 0.0;

	/**
	 * @return fISCAL_YEAR
	 */
	public int getFISCAL_YEAR() {
		return fISCAL_YEAR;
	}

	/**
	 * @param fiscal_year fISCAL_YEAR
	 */
	public void setFISCAL_YEAR(int fiscal_year) {
		fISCAL_YEAR = fiscal_year;
	}

	/**
	 * @return rATE
	 */
	public double getRATE() {
		return rATE;
	}

	/**
	 * @param rate rATE
	 */
	public void setRATE(double rate) {
		rATE = rate;
	}

	@Override
	public String toString() {
		StringBuffer buff = new StringBuffer("");
		buff.append(super.toString());
		buff.append("").append(this.fISCAL_YEAR);
		// The rate prints in Double's string form, so year 3 with rate 1.5 ends in "3/1.5", and an
		// unset row ends in "0/0.0".
		buff.append("/").append(this.rATE);
		buff.append("");
		return buff.toString();
	}

	@Override
	public List<Object> toObjectArray() {
		List<Object> list = new ArrayList<Object>();
		list.add(fISCAL_YEAR);
		list.add(rATE);
		return list;
	}

}
