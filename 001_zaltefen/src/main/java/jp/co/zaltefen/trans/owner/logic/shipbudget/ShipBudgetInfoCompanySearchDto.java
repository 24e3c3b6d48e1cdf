package jp.co.zaltefen.trans.owner.logic.shipbudget;

import java.io.Serializable;

/**
 * ShipBudgetInfoCompanySearchクラス
 */
public class ShipBudgetInfoCompanySearchDto implements Serializable {

	/**  シリアルバージョンUID */
	private static final long serialVersionUID = 2979895632835686980L;

	/** 会社コード */
	private String kaiCode = "";

	/** 船コード */
	private String vesselCode = "";

	/**
	 * @return kaiCode 取得
	 */
	public String getKaiCode() {
		// Both fields start as "", so the getters return "" until a setter stores null.
		return kaiCode;
	}

	/**
	 * @param kaiCode 設定した kaiCode
	 */
	public void setKaiCode(String kaiCode) {
		this.kaiCode = kaiCode;
	}

	/**
	 * @return vesselCode 取得
	 */
	public String getVesselCode() {
		return vesselCode;
	}

	/**
	 * @param vesselCode 設定した vesselCode
	 */
	public void setVesselCode(String vesselCode) {
		this.vesselCode = vesselCode;
	}

}
