/*
 * Carries one row of eight values, five strings and three java.util.Date values, which are set and
 * read through getter and setter pairs. The row is flattened two ways: toString joins the values
 * with slashes, and toObjectArray returns them as a list in one fixed order. Both methods walk the
 * fields in declaration order, so a new field must be added to each of them at the same position
 * to keep the two outputs aligned.
 */
package jp.co.zaltefen.trans.account.ar.entity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;

public class CbkCtlNyuBnkListDto implements TInterfaceHasToObjectArray {

	/**
	 * Public constant holding a table name string; nothing in this class reads it.
	 */
	public static final String TABLE = "AR_CTL";

	/**
	 * No field has an initializer, so every value stays null until its setter runs.
	 */
	private String cNT_NYU_UTK_NO;

	private Date cNT_FROM_DATE;

	private Date cNT_END_DATE;

	private java.lang.String CNT_CBK_CODE;

	private java.lang.String BNK_NAME_S;

	private java.lang.String BNK_STN_NAME_S;

	private String CBK_YKN_KBN;

	private Date CNT_TORIKOMI_DATE;

	public java.lang.String getBNK_NAME_S() {
		return BNK_NAME_S;
	}

	public void setBNK_NAME_S(java.lang.String bnk_name_s) {
		BNK_NAME_S = bnk_name_s;
	}

	public java.lang.String getBNK_STN_NAME_S() {
		return BNK_STN_NAME_S;
	}

	public void setBNK_STN_NAME_S(java.lang.String bnk_stn_name_s) {
		BNK_STN_NAME_S = bnk_stn_name_s;
	}

	public String getCBK_YKN_KBN() {
		return CBK_YKN_KBN;
	}

	public void setCBK_YKN_KBN(String cbk_ykn_kbn) {
		CBK_YKN_KBN = cbk_ykn_kbn;
	}

	public java.lang.String getCNT_CBK_CODE() {
		return CNT_CBK_CODE;
	}

	public void setCNT_CBK_CODE(java.lang.String cnt_cbk_code) {
		CNT_CBK_CODE = cnt_cbk_code;
	}

	public Date getCNT_END_DATE() {
		return cNT_END_DATE;
	}

	public void setCNT_END_DATE(Date cnt_end_date) {
		cNT_END_DATE = cnt_end_date;
	}

	public Date getCNT_FROM_DATE() {
		return cNT_FROM_DATE;
	}

	public void setCNT_FROM_DATE(Date cnt_from_date) {
		cNT_FROM_DATE = cnt_from_date;
	}

	public String getCNT_NYU_UTK_NO() {
		return cNT_NYU_UTK_NO;
	}

	public void setCNT_NYU_UTK_NO(String cnt_nyu_utk_no) {
		cNT_NYU_UTK_NO = cnt_nyu_utk_no;
	}

	public Date getCNT_TORIKOMI_DATE() {
		return CNT_TORIKOMI_DATE;
	}

	public void setCNT_TORIKOMI_DATE(Date cnt_torikomi_date) {
		CNT_TORIKOMI_DATE = cnt_torikomi_date;
	}

	/**
	 * A null field is written as the text null, and each Date is written through its own toString.
	 * An object with only the first field set to A1 therefore yields
	 * A1/null/null/null/null/null/null/null.
	 */
	public String toString() {
		StringBuffer buff = new StringBuffer("");
		buff.append("").append(cNT_NYU_UTK_NO);
		buff.append("/").append(cNT_FROM_DATE);
		buff.append("/").append(cNT_END_DATE);
		buff.append("/").append(CNT_CBK_CODE);
		buff.append("/").append(BNK_NAME_S);
		buff.append("/").append(BNK_STN_NAME_S);
		buff.append("/").append(CBK_YKN_KBN);
		buff.append("/").append(CNT_TORIKOMI_DATE);
		buff.append("");

		return buff.toString();
	}

	/**
	 * Returns a new list of exactly eight entries on each call, keeping nulls in place. Index 0 is
	 * cNT_NYU_UTK_NO, 1 and 2 are the from and end dates, 3 is CNT_CBK_CODE and 7 is
	 * CNT_TORIKOMI_DATE.
	 */
	public List<Object> toObjectArray() {
		List<Object> list = new ArrayList<Object>();
		list.add(cNT_NYU_UTK_NO);
		list.add(cNT_FROM_DATE);
		list.add(cNT_END_DATE);
		list.add(CNT_CBK_CODE);
		list.add(BNK_NAME_S);
		list.add(BNK_STN_NAME_S);
		list.add(CBK_YKN_KBN);
		list.add(CNT_TORIKOMI_DATE);
		return list;
	}

}
