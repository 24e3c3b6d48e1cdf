/*
 * Pairs a company code with the short name dPK_SSK for the table named by TABLE; both start as ""
 * and are returned as text or as a two-entry list, company first.
 */
package jp.co.zaltefen.trans.owner.logic.report.reportout;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;

/**
 * EVK_MST のエンティティ<br>
 *
 */
public class SettlementForecastEVKMSTDto implements TInterfaceHasToObjectArray {

	/** 対象テーブル名 */
	public static final String TABLE = "EVK_MST";

	/** 会社コード */
	private String kAI_CODE = "";

	/** 略称 */
	private String dPK_SSK = "";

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
	 * @return dPK_SSK
	 */
	public String getDPK_SSK() {
		return dPK_SSK;
	}

	/**
	 * @param dpk_ssk dPK_SSK
	 */
	public void setDPK_SSK(String dpk_ssk) {
		dPK_SSK = dpk_ssk;
	}

	@Override
	public String toString() {
		StringBuffer buff = new StringBuffer("");
		buff.append(super.toString());
		// The company code follows Object's class name and hash with no slash, so "A1" with no
		// short name ends in "A1/".
		buff.append("").append(this.kAI_CODE);
		buff.append("/").append(this.dPK_SSK);
		buff.append("");
		return buff.toString();
	}

	@Override
	public List<Object> toObjectArray() {
		List<Object> list = new ArrayList<Object>();
		list.add(kAI_CODE);
		list.add(dPK_SSK);
		return list;
	}

}
