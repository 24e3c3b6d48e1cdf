/*
 * Carries a company code as the only asset search criterion; it stays null until setKaiCode is
 * called.
 */
package jp.co.zaltefen.trans.account.fa.logic.info;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * 資産検索条件
 */
public class FaAssetSearchCondition extends TransferBase {

	private static final long serialVersionUID = 4485816606664775883L;

	/** 会社Code */
	private String kaiCode = null;

	/**
	 * 会社Code取得
	 * 
	 * @return 会社Code
	 */
	public String getKaiCode() {
		return kaiCode;
	}

	/**
	 * 会社Code設定
	 * 
	 * @param kaiCode 会社Code
	 */
	public void setKaiCode(String kaiCode) {
		this.kaiCode = kaiCode;
	}

}
