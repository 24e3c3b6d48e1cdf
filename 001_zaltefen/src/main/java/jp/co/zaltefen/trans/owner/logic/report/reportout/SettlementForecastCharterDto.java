/*
 * Holds one row of charter detail values for the table named by TABLE: company, vessel, year,
 * capacity, three dates and a charge kind. It offers them through getters and setters, as
 * slash-joined text from toString, and as a positional list from toObjectArray. String fields
 * start as "", ints as 0 and dates as null, so an unset row still yields eight entries.
 */
package jp.co.zaltefen.trans.owner.logic.report.reportout;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;

/**
 * OW_CHARTERED_DTL のエンティティ<br>
 *
 */
public class SettlementForecastCharterDto implements TInterfaceHasToObjectArray {

	/** 対象テーブル名 */
	public static final String TABLE = "OW_CHARTERED_DTL";

	/** 会社コード */
	private String kAI_CODE = "";

	/** 船コード */
	private String vESSEL_CODE = "";

	/** 年度 */
	private int nENNDO = 0;

	/** 積載量 */
	private int cAPACITY = 0;

	/** 発注日 */
	private Date bUILT_DATE;

	/** 物件区分 */
	private String cHARGE_KBN = "";

	/** 契約開始日 */
	private Date tERM_START;

	/** 契約終了日 */
	private Date tERM_END;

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
	 * @return cAPACITY
	 */
	public int getCAPACITY() {
		return cAPACITY;
	}

	/**
	 * @param capacity cAPACITY
	 */
	public void setCAPACITY(int capacity) {
		cAPACITY = capacity;
	}

	/**
	 * @return bUILT_DATE
	 */
	public Date getBUILT_DATE() {
		return bUILT_DATE;
	}

	/**
	 * @param built_date bUILT_DATE
	 */
	public void setBUILT_DATE(Date built_date) {
		// The reference is stored as given, without a copy, so a caller that later changes this
		// Date also changes the row.
		bUILT_DATE = built_date;
	}

	/**
	 * @return cHARGE_KBN
	 */
	public String getCHARGE_KBN() {
		return cHARGE_KBN;
	}

	/**
	 * @param charge_kbn cHARGE_KBN
	 */
	public void setCHARGE_KBN(String charge_kbn) {
		cHARGE_KBN = charge_kbn;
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

	@Override
	public String toString() {
		StringBuffer buff = new StringBuffer("");
		// The class extends only Object, so this prefix is the class name and hash, and the
		// company code follows it with no separator.
		buff.append(super.toString());
		buff.append("").append(this.kAI_CODE);
		buff.append("/").append(this.vESSEL_CODE);
		buff.append("/").append(this.nENNDO);
		buff.append("/").append(this.cAPACITY);
		// Unset dates print as "null"; with only company "A1", vessel "V9" and year 5 set, the
		// tail reads A1/V9/5/0/null//null/null, the empty charge kind leaving two slashes
		// together.
		buff.append("/").append(this.bUILT_DATE);
		buff.append("/").append(this.cHARGE_KBN);
		buff.append("/").append(this.tERM_START);
		buff.append("/").append(this.tERM_END);
		buff.append("");
		return buff.toString();
	}

	@Override
	public List<Object> toObjectArray() {
		// A new list on each call in field order, with ints boxed as Integer; moving an add shifts
		// every later index for anyone reading by position.
		List<Object> list = new ArrayList<Object>();
		list.add(kAI_CODE);
		list.add(vESSEL_CODE);
		list.add(nENNDO);
		list.add(cAPACITY);
		list.add(bUILT_DATE);
		list.add(cHARGE_KBN);
		list.add(tERM_START);
		list.add(tERM_END);
		return list;
	}

}
