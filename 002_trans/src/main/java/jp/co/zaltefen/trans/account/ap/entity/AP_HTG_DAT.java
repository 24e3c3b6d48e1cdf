package jp.co.zaltefen.trans.account.ap.entity;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * 支払手形データ (テーブル AP_HTG_DAT)
 */
public class AP_HTG_DAT extends TransferBase {

	private static final long serialVersionUID = 1L;

	/** テーブル名 */
	public static final String TABLE = "AP_HTG_DAT";

	/** 会社コード */
	private String kAI_CODE;

	/** 請求書ナンバー */
	private String hTG_UTK_NO;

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
	public String getHTG_UTK_NO() {
		return hTG_UTK_NO;
	}

	/**
	 * @param hTG_UTK_NO 請求書ナンバー
	 */
	public void setHTG_UTK_NO(String hTG_UTK_NO) {
		this.hTG_UTK_NO = hTG_UTK_NO;
	}
}
