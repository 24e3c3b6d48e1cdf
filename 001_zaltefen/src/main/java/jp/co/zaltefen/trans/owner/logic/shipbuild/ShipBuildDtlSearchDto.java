package jp.co.zaltefen.trans.owner.logic.shipbuild;

import java.io.Serializable;

/**
 * 造船契約DTO(詳細)
 * <pre>
 * 造船契約DTO(詳細)のエンティティクラス
 * </pre>
 */
public class ShipBuildDtlSearchDto implements Serializable {

	/** serialVersionUID */
	private static final long serialVersionUID = 2979635632835686980L;

	/** 会社コード */
	private String kaiCode = "";

	/** 船舶コード */
	private String vessCode = "";

	/** 決済日年度 */
	private String dueDateYear = "";

	/**
	 * コンストラクタ
	 */
	public ShipBuildDtlSearchDto() {
		// All fields start as empty strings, so an unset code or year is "" rather than null.
		super();
	}

	/**
	 * 会社コード取得
	 * @return
	 */
	public String getKaiCode() {
		return kaiCode;
	}

	/**
	 * 会社コードセット
	 * @param kaiCode
	 */
	public void setKaiCode(String kaiCode) {
		this.kaiCode = kaiCode;
	}

	/**
	 * 船舶コード取得
	 * @return
	 */
	public String getVessCode() {
		return vessCode;
	}

	/**
	 * 船舶コードセット
	 * @param vessCode
	 */
	public void setVessCode(String vessCode) {
		this.vessCode = vessCode;
	}

	/**
	 * 決済日年度取得
	 * @return
	 */
	public String getDueDateYear() {
		return dueDateYear;
	}

	/**
	 * 決済日年度をセット
	 * @param dueDateYear
	 */
	public void setDueDateYear(String dueDateYear) {
		// Stored as given; nothing here checks that the year is numeric.
		this.dueDateYear = dueDateYear;
	}
}
