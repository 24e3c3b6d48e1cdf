/*
 * Holds one output row with a department code and name, a CFL name, and five BigDecimal amounts:
 * previous-month balance, addition, subtraction, net change and current-month balance, per the
 * field comments. Callers fill it through the setters, and toObjectArray then flattens it into a
 * list whose positions follow the order the fields are declared. The three strings start as empty
 * strings but the five amounts start as null, so an amount that was never set reaches the list as
 * null, not zero.
 */
package jp.co.zaltefen.trans.account.gl.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;

/**
 * キャッシュフロー計算書 出力データ
 */
public class TGL0400A implements Serializable, TInterfaceHasToObjectArray {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/** 部門コード */
	private String tMP_DEP_CODE = "";

	/** 部門名 */
	private String tMP_DEPNAME = "";

	/** CFL名称 */
	private String tMP_CFL_NAME = "";

	/** 前月残高 */
	private BigDecimal tMP_ZENZAN = null;

	/** 加算金額 */
	private BigDecimal tMP_KASAN_KIN = null;

	/** 減算金額 */
	private BigDecimal tMP_GENSAN_KIN = null;

	/** 加減額 */
	private BigDecimal tMP_KAGEN = null;

	/** 当月残高 */
	private BigDecimal tMP_THISMONTH = null;

	/**
	 * @return 部門コード
	 */
	public String getTMP_DEP_CODE() {
		return tMP_DEP_CODE;
	}

	/**
	 * @param tMP_DEP_CODE 部門コード
	 */
	public void setTMP_DEP_CODE(String tMP_DEP_CODE) {
		this.tMP_DEP_CODE = tMP_DEP_CODE;
	}

	/**
	 * @return 部門名
	 */
	public String getTMP_DEPNAME() {
		return tMP_DEPNAME;
	}

	/**
	 * @param tMP_DEPNAME 部門名
	 */
	public void setTMP_DEPNAME(String tMP_DEPNAME) {
		this.tMP_DEPNAME = tMP_DEPNAME;
	}

	/**
	 * @return CFL名称
	 */
	public String getTMP_CFL_NAME() {
		return tMP_CFL_NAME;
	}

	/**
	 * @param tMP_CFL_NAME CFL名称
	 */
	public void setTMP_CFL_NAME(String tMP_CFL_NAME) {
		this.tMP_CFL_NAME = tMP_CFL_NAME;
	}

	/**
	 * @return 前月残高
	 */
	public BigDecimal getTMP_ZENZAN() {
		// Returns null until setTMP_ZENZAN is called, and the other four amount getters behave the
		// same way, so arithmetic on the result without a null check throws NullPointerException.
		return tMP_ZENZAN;
	}

	/**
	 * @param tMP_ZENZAN 前月残高
	 */
	public void setTMP_ZENZAN(BigDecimal tMP_ZENZAN) {
		this.tMP_ZENZAN = tMP_ZENZAN;
	}

	/**
	 * @return 加算金額
	 */
	public BigDecimal getTMP_KASAN_KIN() {
		return tMP_KASAN_KIN;
	}

	/**
	 * @param tMP_KASAN_KIN 加算金額
	 */
	public void setTMP_KASAN_KIN(BigDecimal tMP_KASAN_KIN) {
		this.tMP_KASAN_KIN = tMP_KASAN_KIN;
	}

	/**
	 * @return 減算金額
	 */
	public BigDecimal getTMP_GENSAN_KIN() {
		return tMP_GENSAN_KIN;
	}

	/**
	 * @param tMP_GENSAN_KIN 減算金額
	 */
	public void setTMP_GENSAN_KIN(BigDecimal tMP_GENSAN_KIN) {
		this.tMP_GENSAN_KIN = tMP_GENSAN_KIN;
	}

	/**
	 * @return 加減額
	 */
	public BigDecimal getTMP_KAGEN() {
		return tMP_KAGEN;
	}

	/**
	 * @param tMP_KAGEN 加減額
	 */
	public void setTMP_KAGEN(BigDecimal tMP_KAGEN) {
		this.tMP_KAGEN = tMP_KAGEN;
	}

	/**
	 * @return 当月残高
	 */
	public BigDecimal getTMP_THISMONTH() {
		return tMP_THISMONTH;
	}

	/**
	 * @param tMP_THISMONTH 当月残高
	 */
	public void setTMP_THISMONTH(BigDecimal tMP_THISMONTH) {
		this.tMP_THISMONTH = tMP_THISMONTH;
	}

	/**
	 * @see jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray#toObjectArray()
	 */
	public List<Object> toObjectArray() {
		// Positions are fixed: 0 to 2 hold the department code, department name and CFL name, and
		// 3 to 7 hold the five amounts from previous-month balance through current-month balance.
		// Reordering these adds shifts every later position in the returned list.
		List<Object> list = new ArrayList<Object>();
		list.add(tMP_DEP_CODE);
		list.add(tMP_DEPNAME);
		list.add(tMP_CFL_NAME);
		// Amounts are added as they are, so an unset amount becomes a null element instead of
		// being skipped, and the list always has eight elements.
		list.add(tMP_ZENZAN);
		list.add(tMP_KASAN_KIN);
		list.add(tMP_GENSAN_KIN);
		list.add(tMP_KAGEN);
		list.add(tMP_THISMONTH);
		return list;
	}
}
