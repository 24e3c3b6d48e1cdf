package jp.co.zaltefen.trans.owner.logic.chtcontract;

import java.io.Serializable;

/**
 * 用船契約検索条件
 */
public class CharteringContractHdrSearchDto implements Serializable{
	
	/**
	 * Kept fixed so earlier serialized instances stay readable; changing it makes them fail to
	 * load. Both criteria default to empty strings, not null, until a setter replaces them.
	 */
	private static final long serialVersionUID = 2979635632835686980L;
	// 会社
	private String kaiCode = "";
	// 船
	private String vessCode = "";

	/**
	 * 会社コード
	 * @return kaiCode 会社コード
	 */
	public String getKaiCode() {
		return this.kaiCode;
	}

	/**
	 * 会社コード
	 * @param kaiCode 会社コード
	 */
	public void setKaiCode(String kaiCode) {
		this.kaiCode = kaiCode;
	}

	/**
	 * 船コード
	 * @return vessCode 船コード
	 */
	public String getVessCode() {
		return this.vessCode;
	}

	/**
	 * 船コード
	 * @param vessCode 船コード
	 */
	public void setVessCode(String vessCode) {
		this.vessCode = vessCode;
	}

}
