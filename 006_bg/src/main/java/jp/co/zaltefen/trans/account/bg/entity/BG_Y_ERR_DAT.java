/*
 * Holds one error row for the table named in TABLE: key codes, the file name and row number it
 * points to, and an error text. Unlike BG_TMP_DAT, no field has a default, so the strings are null
 * and gYO_NO is 0 until set.
 */
package jp.co.zaltefen.trans.account.bg.entity;

import jp.co.zaltefen.trans.common.dt.TransferBase;

public class BG_Y_ERR_DAT extends TransferBase {

	public static final String TABLE = "BG_Y_ERR_DAT";

	private String kAI_CODE;

	private String nENDO;

	private String bG_SYU_CODE;

	private String fILE_NAME;

	/**
	 * This is an int, so a long row number from BG_TMP_DAT has to be narrowed to fit.
	 */
	private int gYO_NO;

	private String eRR_TXT;

	public String getBG_SYU_CODE() {
		return bG_SYU_CODE;
	}

	public void setBG_SYU_CODE(String bg_syu_code) {
		bG_SYU_CODE = bg_syu_code;
	}

	public String getERR_TXT() {
		return eRR_TXT;
	}

	public void setERR_TXT(String err_txt) {
		eRR_TXT = err_txt;
	}

	public String getFILE_NAME() {
		return fILE_NAME;
	}

	public void setFILE_NAME(String file_name) {
		fILE_NAME = file_name;
	}

	public int getGYO_NO() {
		return gYO_NO;
	}

	public void setGYO_NO(int gyo_no) {
		gYO_NO = gyo_no;
	}

	public String getKAI_CODE() {
		return kAI_CODE;
	}

	public void setKAI_CODE(String kai_code) {
		kAI_CODE = kai_code;
	}

	public String getNENDO() {
		return nENDO;
	}

	public void setNENDO(String nendo) {
		nENDO = nendo;
	}
}
