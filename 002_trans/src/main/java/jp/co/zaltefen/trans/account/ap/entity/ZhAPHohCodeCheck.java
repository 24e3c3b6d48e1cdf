/*
 * Holds one row of three control values, two start dates and a code, for the AP_CTL table. The
 * values are exposed through getters and setters, and in a fixed order through toObjectArray and
 * toString.
 */
package jp.co.zaltefen.trans.account.ap.entity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;

/**
 * 支払条件のControlクラス
 */
public class ZhAPHohCodeCheck implements TInterfaceHasToObjectArray {

	/** DB Table */
	public static final String TABLE = "AP_CTL";

	/** 会社開始処理日 */
	private Date cNT_STR_FB_DATE;
	/** 開始処理日（GS） */
	public Date cNT_STR_GS_FB_DATE;
	/** 法人内コード */
	private String hOH_NAI_CODE;

	/**
	 * @see Object#toString()
	 */
	@Override
	public String toString() {
		// Joins the three fields with "/" in field order. A null field appends as the text null,
		// so an empty instance prints null/null/null.
		StringBuffer buff = new StringBuffer("");
		buff.append("").append(cNT_STR_FB_DATE);
		buff.append("/").append(cNT_STR_GS_FB_DATE);
		buff.append("/").append(hOH_NAI_CODE);
		return buff.toString();
	}

	/**
	 * @see jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray#toObjectArray()
	 */
	public List<Object> toObjectArray() {

		List<Object> list = new ArrayList<Object>();

		// Builds a new list on each call, in the same order as toString. Null fields stay in the
		// list as null elements.
		list.add(cNT_STR_FB_DATE);
		list.add(cNT_STR_GS_FB_DATE);
		list.add(hOH_NAI_CODE);

		return list;
	}

	/**
	 * @return cNT_STR_FB_DATE
	 */
	public Date getCNT_STR_FB_DATE() {
		return cNT_STR_FB_DATE;
	}

	/**
	 * @param cnt_str_fb_date
	 */
	public void setCNT_STR_FB_DATE(Date cnt_str_fb_date) {
		cNT_STR_FB_DATE = cnt_str_fb_date;
	}

	/**
	 * @return cNT_STR_GS_FB_DATE
	 */
	public Date getCNT_STR_GS_FB_DATE() {
		return cNT_STR_GS_FB_DATE;
	}

	/**
	 * @param cnt_str_gs_fb_date
	 */
	public void setCNT_STR_GS_FB_DATE(Date cnt_str_gs_fb_date) {
		cNT_STR_GS_FB_DATE = cnt_str_gs_fb_date;
	}

	/**
	 * @return hOH_NAI_CODE
	 */
	public String getHOH_NAI_CODE() {
		return hOH_NAI_CODE;
	}

	/**
	 * @param hoh_nai_code
	 */
	public void setHOH_NAI_CODE(String hoh_nai_code) {
		hOH_NAI_CODE = hoh_nai_code;
	}
}
