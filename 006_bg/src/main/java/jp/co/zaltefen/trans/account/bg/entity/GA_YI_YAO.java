package jp.co.zaltefen.trans.account.bg.entity;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * 予算装置おける吸上件数を保持するクラス
 * 
 * 予算装置おける予算計画中間データ。
 */
public class GA_YI_YAO extends TransferBase {

	/** 年度 */
	private String nENDO;
	
	/** データ件数 */
	private int cNT_DAT;

	/** エラー件数(Y) */
	private int cNT_Y_ERR;

	/** エラー件数(J) */
	private int cNT_J_ERR;

	/** ファイル名 */
	private String fILE_NAME;
	
	/** 予算種類コード */
	private String bG_SYU_CODE;
	
	/** 予算種類名称 */
	private String bG_SYU_NAME;

	/**
	 * @return bG_SYU_CODE
	 */
	public String getBG_SYU_CODE() {
		return bG_SYU_CODE;
	}

	/**
	 * @param bg_syu_code
	 */
	public void setBG_SYU_CODE(String bg_syu_code) {
		bG_SYU_CODE = bg_syu_code;
	}

	/**
	 * @return bG_SYU_NAME
	 */
	public String getBG_SYU_NAME() {
		return bG_SYU_NAME;
	}

	/**
	 * @param bg_syu_name
	 */
	public void setBG_SYU_NAME(String bg_syu_name) {
		bG_SYU_NAME = bg_syu_name;
	}

	/**
	 * @return cNT_DAT
	 */
	public int getCNT_DAT() {
		// Counts are 0 until set.
		return cNT_DAT;
	}

	/**
	 * @param cnt_dat
	 */
	public void setCNT_DAT(int cnt_dat) {
		cNT_DAT = cnt_dat;
	}

	/**
	 * @return cNT_J_ERR
	 */
	public int getCNT_J_ERR() {
		return cNT_J_ERR;
	}

	/**
	 * @param cnt_j_err
	 */
	public void setCNT_J_ERR(int cnt_j_err) {
		cNT_J_ERR = cnt_j_err;
	}

	/**
	 * @return fILE_NAME
	 */
	public String getFILE_NAME() {
		return fILE_NAME;
	}

	/**
	 * @param file_name
	 */
	public void setFILE_NAME(String file_name) {
		fILE_NAME = file_name;
	}

	/**
	 * @return nENDO
	 */
	public String getNENDO() {
		// The year is held as a String and is null until set.
		return nENDO;
	}

	/**
	 * @param nendo
	 */
	public void setNENDO(String nendo) {
		nENDO = nendo;
	}

	/**
	 * @return cNT_Y_ERR
	 */
	public int getCNT_Y_ERR() {
		return cNT_Y_ERR;
	}

	/**
	 * @param zero
	 */
	public void setCNT_Y_ERR(int zero) {
		// Stores whatever value is passed. The parameter name does not limit it to zero.
		cNT_Y_ERR = zero;
	}

}
