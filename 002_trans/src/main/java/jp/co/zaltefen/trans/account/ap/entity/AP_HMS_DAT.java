package jp.co.zaltefen.trans.account.ap.entity;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * 支払明細データ (テーブル AP_HMS_DAT)
 */
public class AP_HMS_DAT extends TransferBase {

	private static final long serialVersionUID = 1L;

	/** テーブル名 */
	public static final String TABLE = "AP_HMS_DAT";

	/** 会社コード */
	private String kAI_CODE;

	/** 請求書ナンバー */
	private String hMS_UTK_NO;

	/**
	 * @return 会社コード
	 */
	public String getKAI_CODE() {
		return kAI_CODE;
	}

	/**
	 * @param kAI_CODE 会社コード
	 */
	public void setKAI_CODE(String kAI_CODE) {
		this.kAI_CODE = kAI_CODE;
	}

	/**
	 * @return 請求書ナンバー
	 */
	public String getHMS_UTK_NO() {
		return hMS_UTK_NO;
	}

	/**
	 * @param hMS_UTK_NO 請求書ナンバー
	 */
	public void setHMS_UTK_NO(String hMS_UTK_NO) {
		this.hMS_UTK_NO = hMS_UTK_NO;
	}
}
