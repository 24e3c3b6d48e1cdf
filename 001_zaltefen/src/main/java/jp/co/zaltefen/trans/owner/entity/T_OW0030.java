package jp.co.zaltefen.trans.owner.entity;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;

/**
 * <b>相手科目マスタ 一時表</b><br>
 * <br>
 * テーブル名: T_OW0030<br>
 * <br>
 */
public class T_OW0030 implements TInterfaceHasToObjectArray {

	/** T_OW0030 */
	public static final String TABLE = "T_OW0030";

	/** 会社コード */
	private String kAI_CODE;

	/** ユーザーID */
	private String uSR_ID;

	/** セッションID */
	private String sESSION_ID;

	/** 行番号 */
	private int lINE_NO;

	/** 相手科目コード */
	private String sUBJECT_CODE;

	/** EXCEL 3列目 */
	private String eXCEL_COL_3;

	/** EXCEL 4列目 */
	private String eXCEL_COL_4;

	/** EXCEL 5列目 */
	private String eXCEL_COL_5;

	/** EXCEL 6列目 */
	private String eXCEL_COL_6;

	/** EXCEL 7列目 */
	private String eXCEL_COL_7;

	/** EXCEL 8列目 */
	private String eXCEL_COL_8;

	/** EXCEL 9列目 */
	private String eXCEL_COL_9;

	/** EXCEL 10列目 */
	private String eXCEL_COL_10;

	/** EXCEL 11列目 */
	private String eXCEL_COL_11;

	/** EXCEL 12列目 */
	private String eXCEL_COL_12;

	/** EXCEL 13列目 */
	private String eXCEL_COL_13;

	public List<Object> toObjectArray() {
		List<Object> list = new ArrayList<Object>();
		// The subject code comes first. There are no fields for Excel columns 1 and 2, so column N
		// sits at list index N-2: column 3 is at index 1 and column 13 at index 11.
		list.add(this.sUBJECT_CODE);
		list.add(this.eXCEL_COL_3);
		// Only the subject code and Excel columns 3 to 13 are listed, twelve values in that order.
		// Company code, user ID, session ID and line number are left out here, though toString
		// includes them.
		list.add(this.eXCEL_COL_4);
		list.add(this.eXCEL_COL_5);
		list.add(this.eXCEL_COL_6);
		list.add(this.eXCEL_COL_7);
		list.add(this.eXCEL_COL_8);
		list.add(this.eXCEL_COL_9);
		list.add(this.eXCEL_COL_10);
		list.add(this.eXCEL_COL_11);
		list.add(this.eXCEL_COL_12);
		list.add(this.eXCEL_COL_13);
		return list;
	}

	/**
	 * Joins sixteen fields with "/", starting with company code and line number. Null strings
	 * print as "null", and an unset line number prints as "0".
	 */
	@Override
	public String toString() {
		StringBuffer buff = new StringBuffer("");
		buff.append(kAI_CODE);
		buff.append("/" + uSR_ID);
		buff.append("/" + sESSION_ID);
		buff.append("/" + lINE_NO);
		buff.append("/" + sUBJECT_CODE);
		buff.append("/" + eXCEL_COL_3);
		buff.append("/" + eXCEL_COL_4);
		buff.append("/" + eXCEL_COL_5);
		buff.append("/" + eXCEL_COL_6);
		buff.append("/" + eXCEL_COL_7);
		buff.append("/" + eXCEL_COL_8);
		buff.append("/" + eXCEL_COL_9);
		buff.append("/" + eXCEL_COL_10);
		buff.append("/" + eXCEL_COL_11);
		buff.append("/" + eXCEL_COL_12);
		buff.append("/" + eXCEL_COL_13);
		return buff.toString();
	}

	/**
	 * 会社コード 取得
	 * 
	 * @return kAI_CODE
	 */
	public String getKAI_CODE() {
		return kAI_CODE;
	}

	/**
	 * 会社コード 設定
	 * 
	 * @param kai_code
	 */
	public void setKAI_CODE(String kai_code) {
		// Stored as given. None of the setters in this class turn null into an empty string.
		kAI_CODE = kai_code;
	}

	/**
	 * ユーザーID 取得
	 * 
	 * @return uSR_ID
	 */
	public String getUSR_ID() {
		return uSR_ID;
	}

	/**
	 * ユーザーID 設定
	 * 
	 * @param usr_id
	 */
	public void setUSR_ID(String usr_id) {
		uSR_ID = usr_id;
	}

	/**
	 * セッションID 取得
	 * 
	 * @return sESSION_ID
	 */
	public String getSESSION_ID() {
		return sESSION_ID;
	}

	/**
	 * セッションID 設定
	 * 
	 * @param session_id
	 */
	public void setSESSION_ID(String session_id) {
		sESSION_ID = session_id;
	}

	/**
	 * 行番号 取得
	 * 
	 * @return lINE_NO
	 */
	public int getLINE_NO() {
		// The line number is an int, so it reads 0 until set and is never null.
		return lINE_NO;
	}

	/**
	 * 行番号 設定
	 * 
	 * @param line_no
	 */
	public void setLINE_NO(int line_no) {
		lINE_NO = line_no;
	}

	/**
	 * 相手科目コード 取得
	 * 
	 * @return sUBJECT_CODE
	 */
	public String getSUBJECT_CODE() {
		return sUBJECT_CODE;
	}

	/**
	 * 相手科目コード 設定
	 * 
	 * @param subject_code
	 */
	public void setSUBJECT_CODE(String subject_code) {
		// The subject code is the only value outside the Excel columns that toObjectArray passes
		// on.
		sUBJECT_CODE = subject_code;
	}

	/**
	 * EXCEL 3列目 取得
	 * 
	 * @return eXCEL_COL_3
	 */
	public String getEXCEL_COL_3() {
		return eXCEL_COL_3;
	}

	/**
	 * EXCEL 3列目 設定
	 * 
	 * @param excel_col_3
	 */
	public void setEXCEL_COL_3(String excel_col_3) {
		eXCEL_COL_3 = excel_col_3;
	}

	/**
	 * EXCEL 4列目 取得
	 * 
	 * @return eXCEL_COL_4
	 */
	public String getEXCEL_COL_4() {
		return eXCEL_COL_4;
	}

	/**
	 * EXCEL 4列目 設定
	 * 
	 * @param excel_col_4
	 */
	public void setEXCEL_COL_4(String excel_col_4) {
		eXCEL_COL_4 = excel_col_4;
	}

	/**
	 * EXCEL 5列目 取得
	 * 
	 * @return eXCEL_COL_5
	 */
	public String getEXCEL_COL_5() {
		return eXCEL_COL_5;
	}

	/**
	 * EXCEL 5列目 設定
	 * 
	 * @param excel_col_5
	 */
	public void setEXCEL_COL_5(String excel_col_5) {
		eXCEL_COL_5 = excel_col_5;
	}

	/**
	 * EXCEL 6列目 取得
	 * 
	 * @return eXCEL_COL_6
	 */
	public String getEXCEL_COL_6() {
		return eXCEL_COL_6;
	}

	/**
	 * EXCEL 6列目 設定
	 * 
	 * @param excel_col_6
	 */
	public void setEXCEL_COL_6(String excel_col_6) {
		eXCEL_COL_6 = excel_col_6;
	}

	/**
	 * EXCEL 7列目 取得
	 * 
	 * @return eXCEL_COL_7
	 */
	public String getEXCEL_COL_7() {
		return eXCEL_COL_7;
	}

	/**
	 * EXCEL 7列目 設定
	 * 
	 * @param excel_col_7
	 */
	public void setEXCEL_COL_7(String excel_col_7) {
		eXCEL_COL_7 = excel_col_7;
	}

	/**
	 * EXCEL 8列目 取得
	 * 
	 * @return eXCEL_COL_8
	 */
	public String getEXCEL_COL_8() {
		return eXCEL_COL_8;
	}

	/**
	 * EXCEL 8列目 設定
	 * 
	 * @param excel_col_8
	 */
	public void setEXCEL_COL_8(String excel_col_8) {
		eXCEL_COL_8 = excel_col_8;
	}

	/**
	 * EXCEL 9列目 取得
	 * 
	 * @return eXCEL_COL_9
	 */
	public String getEXCEL_COL_9() {
		return eXCEL_COL_9;
	}

	/**
	 * EXCEL 9列目 設定
	 * 
	 * @param excel_col_9
	 */
	public void setEXCEL_COL_9(String excel_col_9) {
		eXCEL_COL_9 = excel_col_9;
	}

	/**
	 * EXCEL 10列目 取得
	 * 
	 * @return eXCEL_COL_10
	 */
	public String getEXCEL_COL_10() {
		return eXCEL_COL_10;
	}

	/**
	 * EXCEL 10列目 設定
	 * 
	 * @param excel_col_10
	 */
	public void setEXCEL_COL_10(String excel_col_10) {
		eXCEL_COL_10 = excel_col_10;
	}

	/**
	 * EXCEL 11列目 取得
	 * 
	 * @return eXCEL_COL_11
	 */
	public String getEXCEL_COL_11() {
		return eXCEL_COL_11;
	}

	/**
	 * EXCEL 11列目 設定
	 * 
	 * @param excel_col_11
	 */
	public void setEXCEL_COL_11(String excel_col_11) {
		eXCEL_COL_11 = excel_col_11;
	}

	/**
	 * EXCEL 12列目 取得
	 * 
	 * @return eXCEL_COL_12
	 */
	public String getEXCEL_COL_12() {
		return eXCEL_COL_12;
	}

	/**
	 * EXCEL 12列目 設定
	 * 
	 * @param excel_col_12
	 */
	public void setEXCEL_COL_12(String excel_col_12) {
		eXCEL_COL_12 = excel_col_12;
	}

	/**
	 * EXCEL 13列目 取得
	 * 
	 * @return eXCEL_COL_13
	 */
	public String getEXCEL_COL_13() {
		return eXCEL_COL_13;
	}

	/**
	 * EXCEL 13列目 設定
	 * 
	 * @param excel_col_13
	 */
	public void setEXCEL_COL_13(String excel_col_13) {
		eXCEL_COL_13 = excel_col_13;
	}

}
