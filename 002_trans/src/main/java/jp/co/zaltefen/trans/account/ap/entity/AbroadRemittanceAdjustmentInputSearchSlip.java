/*
 * Holds the slip part of the remittance adjustment screen: payment slip number, slip date, slip
 * number and row number. It gives them back as a slash-joined string or as a four-value list, with
 * the date turned into year-month-day text by DateUtil.
 */
package jp.co.zaltefen.trans.account.ap.entity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 海外送金調整入力画面の伝票部分の検索エンティティ
 * <pre>
 * AbroadRemittanceAdjustmentInputSearchSlip.java
 * </pre>
 */
public class AbroadRemittanceAdjustmentInputSearchSlip implements TInterfaceHasToObjectArray {

	/** テーブル名 */
	public static final String TABLE = "AP_ADJ_DAT";

	/** 支払伝票番号 */
	private String aDJ_SIHA_DEN_NO;
	/** 伝票日付 */
	private Date aDJ_DEN_DATE;
	/** 伝票番号 */
	private String aDJ_DEN_NO;
	/** 行番号 */
	private String aDJ_GYO_NO;

	/**
	 * @return 伝票日付
	 */
	public Date getADJ_DEN_DATE() {
		return aDJ_DEN_DATE;
	}

	/**
	 * @param adj_den_date 伝票日付
	 */
	public void setADJ_DEN_DATE(Date adj_den_date) {
		aDJ_DEN_DATE = adj_den_date;
	}

	/**
	 * @return 伝票番号
	 */
	public String getADJ_DEN_NO() {
		return aDJ_DEN_NO;
	}

	/**
	 * @param adj_den_no 伝票番号
	 */
	public void setADJ_DEN_NO(String adj_den_no) {
		aDJ_DEN_NO = adj_den_no;
	}

	/**
	 * @return 行番号
	 */
	public String getADJ_GYO_NO() {
		return aDJ_GYO_NO;
	}

	/**
	 * @param adj_gyo_no 行番号（未指定時は"0"）
	 */
	public void setADJ_GYO_NO(String adj_gyo_no) {
		// Input that Util.isNullOrEmpty flags is stored as "0" and any other string as given, so
		// the field is null only until this setter is first called.
		if (Util.isNullOrEmpty(adj_gyo_no)) {
			this.aDJ_GYO_NO = "0";
		} else {
			this.aDJ_GYO_NO = adj_gyo_no;
		}
	}

	/**
	 * @return 支払伝票番号
	 */
	public String getADJ_SIHA_DEN_NO() {
		return aDJ_SIHA_DEN_NO;
	}

	/**
	 * @param adj_siha_den_no 支払伝票番号
	 */
	public void setADJ_SIHA_DEN_NO(String adj_siha_den_no) {
		aDJ_SIHA_DEN_NO = adj_siha_den_no;
	}

	/**
	 * Stringの形式に変換
	 * @return Stringの形式
	 */
	@Override
	public String toString() {
		StringBuffer buff = new StringBuffer("");

		buff.append("").append(this.aDJ_SIHA_DEN_NO);
		// Appends the date through Date.toString, while toObjectArray uses the year-month-day
		// string, so the text here and the list values differ in form.
		buff.append("/").append(this.aDJ_DEN_DATE);
		buff.append("/").append(this.aDJ_DEN_NO);
		buff.append("/").append(this.aDJ_GYO_NO);

		return buff.toString();
	}

	/**
	 * 値Listを戻す
	 * @return 値List
	 */
	public List<Object> toObjectArray() {
		List<Object> list = new ArrayList<Object>();
		// The four values follow the same order as toString; the row number stays a string and is
		// "0" when it was set from empty input.
		list.add(this.aDJ_SIHA_DEN_NO);
		list.add(DateUtil.toYMDString(this.aDJ_DEN_DATE));
		list.add(this.aDJ_DEN_NO);
		list.add(this.aDJ_GYO_NO);

		return list;
	}

}
