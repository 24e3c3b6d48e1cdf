/*
 * Carries a company code, vessel code and divestment year for the table named by TABLE, and
 * returns them as slash-joined text or as a three-entry list in that order.
 */
package jp.co.zaltefen.trans.owner.logic.report.reportout;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;

/**
 * OW_DIVESTMENT_DTL のエンティティ<br>
 *
 */
public class SettlementForecastDIVESTDto implements TInterfaceHasToObjectArray {

	/** 対象テーブル名 */
	public static final String TABLE = "OW_DIVESTMENT_DTL";

	/** 会社コード */
	private String kAI_CODE = "";

	/** 船コード */
	private String vESSEL_CODE = "";

	/** 年度 */
	private int dIVESTMENT_YEAR = 0;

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
	 * @return dIVESTMENT_YEAR
	 */
	public int getDIVESTMENT_YEAR() {
		return dIVESTMENT_YEAR;
	}

	/**
	 * @param divestment_year dIVESTMENT_YEAR
	 */
	public void setDIVESTMENT_YEAR(int divestment_year) {
		dIVESTMENT_YEAR = divestment_year;
	}

	@Override
	public String toString() {
		StringBuffer buff = new StringBuffer("");
		// The class extends only Object, so this prefix is the class name and hash, and the
		// company code follows it with no separator.
		buff.append(super.toString());
		buff.append("").append(this.kAI_CODE);
		buff.append("/").append(this.vESSEL_CODE);
		buff.append("/").append(this.dIVESTMENT_YEAR);
		buff.append("");
		return buff.toString();
	}

	@Override
	public List<Object> toObjectArray() {
		List<Object> list = new ArrayList<Object>();
		// Index 0 is the company, 1 the vessel, and 2 the year boxed as Integer; an unset row
		// gives "", "", 0.
		list.add(kAI_CODE);
		list.add(vESSEL_CODE);
		list.add(dIVESTMENT_YEAR);
		return list;
	}

}
