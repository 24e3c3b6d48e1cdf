package jp.co.zaltefen.trans.owner.logic.shipbuild;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * 造船契約SearchDTO
 * <pre>
 * 造船契約SearchDTOのエンティティクラス
 * </pre>
 */
public class ShipBuildSearchDto extends TransferBase {

	/** serialVersionUID */
	private static final long serialVersionUID = 2979635632835686980L;

	/** 会社コードBeginning */
	private String beginKaiCode = "";

	/** 会社コードEnd */
	private String endKaiCode = "";

	/** 船舶コードBeginning */
	private String beginVessCode = "";

	/** 船舶コードEnd */
	private String endVessCode = "";

	/**
	 * コンストラクタ
	 */
	public ShipBuildSearchDto() {
		// All four bounds start as empty strings, so an unset bound is "" rather than null.
		super();
	}

	/**
	 * @return beginKaiCode を戻します。
	 */
	public String getBeginKaiCode() {
		return beginKaiCode;
	}

	/**
	 * @param beginKaiCode 設定する beginKaiCode。
	 */
	public void setBeginKaiCode(String beginKaiCode) {
		// Begin and end codes are independent fields; nothing here checks that begin sorts before
		// end.
		this.beginKaiCode = beginKaiCode;
	}

	/**
	 * @return beginVessCode を戻します。
	 */
	public String getBeginVessCode() {
		return beginVessCode;
	}

	/**
	 * @param beginVessCode 設定する beginVessCode。
	 */
	public void setBeginVessCode(String beginVessCode) {
		this.beginVessCode = beginVessCode;
	}

	/**
	 * @return endKaiCode を戻します。
	 */
	public String getEndKaiCode() {
		return endKaiCode;
	}

	/**
	 * @param endKaiCode 設定する endKaiCode。
	 */
	public void setEndKaiCode(String endKaiCode) {
		// Passing null replaces the empty-string default.
		this.endKaiCode = endKaiCode;
	}

	/**
	 * @return endVessCode を戻します。
	 */
	public String getEndVessCode() {
		return endVessCode;
	}

	/**
	 * @param endVessCode 設定する endVessCode。
	 */
	public void setEndVessCode(String endVessCode) {
		this.endVessCode = endVessCode;
	}
}
