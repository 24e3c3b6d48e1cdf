package jp.co.zaltefen.trans.account.ap.entity;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * 支払集計データ (テーブル AP_HSK_DAT)
 */
public class AP_HSK_DAT extends TransferBase {

	private static final long serialVersionUID = 1L;

	/** テーブル名 */
	public static final String TABLE = "AP_HSK_DAT";

	/** 会社コード */
	private String kAI_CODE;

	/** 請求書ナンバー */
	private String hSK_UTK_NO;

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
	public String getHSK_UTK_NO() {
		return hSK_UTK_NO;
	}

	/**
	 * @param hSK_UTK_NO 請求書ナンバー
	 */
	public void setHSK_UTK_NO(String hSK_UTK_NO) {
		this.hSK_UTK_NO = hSK_UTK_NO;
	}
}
