/*
 * Holds one list row, a date and an amount, and turns it through toObjectArray into a list of
 * display values whose positions are the columns: index 0 the date, index 1 the amount.
 */
package jp.co.zaltefen.trans.account.ap.entity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;
import jp.co.zaltefen.trans.common.util.DateUtil;

/**
 * 外部受入締めの一覧の1行 (支払日ごとの買掛残高の合計)
 */
public class AP_ZANInitSearch extends TransferBase implements TInterfaceHasToObjectArray {

	private static final long serialVersionUID = 1L;

	/** 支払日 */
	private Date zAN_SIHA_DATE;

	/** 支払金額 */
	private BigDecimal zAN_KIN;

	/**
	 * @return 支払日
	 */
	public Date getZAN_SIHA_DATE() {
		return zAN_SIHA_DATE;
	}

	/**
	 * @param zAN_SIHA_DATE 支払日
	 */
	public void setZAN_SIHA_DATE(Date zAN_SIHA_DATE) {
		this.zAN_SIHA_DATE = zAN_SIHA_DATE;
	}

	/**
	 * @return 支払金額
	 */
	public BigDecimal getZAN_KIN() {
		return zAN_KIN;
	}

	/**
	 * @param zAN_KIN 支払金額
	 */
	public void setZAN_KIN(BigDecimal zAN_KIN) {
		this.zAN_KIN = zAN_KIN;
	}

	/**
	 * 一覧の列の並び: 支払日, 支払金額
	 * @see jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray#toObjectArray()
	 */
	public List<Object> toObjectArray() {
		// The add order below fixes the column positions, so reordering changes what each column
		// shows.
		List<Object> list = new ArrayList<Object>();
		list.add(DateUtil.toYMDString(zAN_SIHA_DATE));
		// A null amount stays null instead of failing; toPlainString avoids exponent form, so a
		// value of 1E+3 becomes "1000", not "1E+3".
		list.add(zAN_KIN == null ? null : zAN_KIN.toPlainString());
		return list;
	}
}
