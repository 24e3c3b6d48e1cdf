/*
 * Holds one schedule row for the table named by TABLE: company, vessel, year, interest in yen and
 * in dollars as BigDecimal, contract start and end, and a due date. It offers getters and setters,
 * slash-joined text, and an eight-entry positional list. Codes start as "", the year as 0, and the
 * amounts and dates as null until they are set.
 */
package jp.co.zaltefen.trans.owner.logic.report.reportout;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;

/**
 * OW_SCHEDULE_DTL のエンティティ<br>
 *
 */
public class SettlementForecastScheduleDto implements TInterfaceHasToObjectArray {

	/** 対象テーブル名 */
	public static final String TABLE = "OW_SCHEDULE_DTL";

	/** 会社コード */
	private String kAI_CODE = "";

	/** 船コード */
	private String vESSEL_CODE = "";

	/** 年度 */
	private int nENNDO = 0;

	/** 利息金円 */
	private BigDecimal iNTEREST_AMOUNT_JPY;

	/** 利息金ドル */
	private BigDecimal iNTEREST_AMOUNT_USD;

	/** 契約開始日 */
	private Date tERM_START;

	/** 契約終了日 */
	private Date tERM_END;

	/** 支払期日 */
	private Date dUE_DATE;

	/**
	 * @return kAI_CODE
	 */
	public String getKAI_CODE() {
		return kAI_CODE;
	}

	/**
	 * @param kai_code kAI_CODE
	 */
	public void setKAI_CODE(String kai_code) {
		kAI_CODE = kai_code;
	}

	/**
	 * @return vESSEL_CODE
	 */
	public String getVESSEL_CODE() {
		return vESSEL_CODE;
	}

	/**
	 * @param vessel_code vESSEL_CODE
	 */
	public void setVESSEL_CODE(String vessel_code) {
		vESSEL_CODE = vessel_code;
	}

	/**
	 * @return nENNDO
	 */
	public int getNENNDO() {
		return nENNDO;
	}

	/**
	 * @param nenndo nENNDO
	 */
	public void setNENNDO(int nenndo) {
		nENNDO = nenndo;
	}

	/**
	 * @return iNTEREST_AMOUNT_JPY
	 */
	public BigDecimal getINTEREST_AMOUNT_JPY() {
		return iNTEREST_AMOUNT_JPY;
	}

	/**
	 * @param interest_amount_jpy iNTEREST_AMOUNT_JPY
	 */
	public void setINTEREST_AMOUNT_JPY(BigDecimal interest_amount_jpy) {
		// No scale or rounding is applied; the BigDecimal passed in is stored as is, null
		// included.
		iNTEREST_AMOUNT_JPY = interest_amount_jpy;
	}

	/**
	 * @return iNTEREST_AMOUNT_USD
	 */
	public BigDecimal getINTEREST_AMOUNT_USD() {
		return iNTEREST_AMOUNT_USD;
	}

	/**
	 * @param interest_amount_usd iNTEREST_AMOUNT_USD
	 */
	public void setINTEREST_AMOUNT_USD(BigDecimal interest_amount_usd) {
		iNTEREST_AMOUNT_USD = interest_amount_usd;
	}

	/**
	 * @return tERM_START
	 */
	public Date getTERM_START() {
		return tERM_START;
	}

	/**
	 * @param term_start tERM_START
	 */
	public void setTERM_START(Date term_start) {
		tERM_START = term_start;
	}

	/**
	 * @return tERM_END
	 */
	public Date getTERM_END() {
		return tERM_END;
	}

	/**
	 * @param term_end tERM_END
	 */
	public void setTERM_END(Date term_end) {
		tERM_END = term_end;
	}

	/**
	 * @return dUE_DATE
	 */
	public Date getDUE_DATE() {
		return dUE_DATE;
	}

	/**
	 * @param due_date dUE_DATE
	 */
	public void setDUE_DATE(Date due_date) {
		// The reference is stored, so a caller that later changes the Date it passed also changes
		// this row.
		dUE_DATE = due_date;
	}

	@Override
	public String toString() {
		StringBuffer buff = new StringBuffer("");
		// Object's class name and hash come first, the company code follows directly, and slashes
		// appear only between fields.
		buff.append(super.toString());
		buff.append("").append(this.kAI_CODE);
		buff.append("/").append(this.vESSEL_CODE);
		buff.append("/").append(this.nENNDO);
		// Unset amounts print as "null", not 0; with only company "A1", vessel "V9" and year 5
		// set, the text ends in A1/V9/5/null/null/null/null/null.
		buff.append("/").append(this.iNTEREST_AMOUNT_JPY);
		buff.append("/").append(this.iNTEREST_AMOUNT_USD);
		buff.append("/").append(this.tERM_START);
		buff.append("/").append(this.tERM_END);
		buff.append("/").append(this.dUE_DATE);
		buff.append("");
		return buff.toString();
	}

	@Override
	public List<Object> toObjectArray() {
		// A new list on each call: index 0 company, 1 vessel, 2 year as Integer, 3 yen, 4 dollars,
		// 5 start, 6 end, 7 due date. Moving an add shifts every later index for anyone reading by
		// position.
		List<Object> list = new ArrayList<Object>();
		list.add(kAI_CODE);
		list.add(vESSEL_CODE);
		list.add(nENNDO);
		list.add(iNTEREST_AMOUNT_JPY);
		list.add(iNTEREST_AMOUNT_USD);
		list.add(tERM_START);
		list.add(tERM_END);
		list.add(dUE_DATE);
		return list;
	}

}
