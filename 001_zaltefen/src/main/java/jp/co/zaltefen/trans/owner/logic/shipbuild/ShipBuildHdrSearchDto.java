package jp.co.zaltefen.trans.owner.logic.shipbuild;

import java.io.Serializable;

/**
 * Carries company and vessel codes. ShipbuildingContractDetailLogic.delete fills both and passes
 * this object to the detail DAO's delete.
 */
public class ShipBuildHdrSearchDto implements Serializable {

	/** serialVersionUID */
	private static final long serialVersionUID = 2979635632835686980L;
	
	/** 会社コード */
	private String kaiCode = "";

	/** 船舶コード*/
	private String vessCode = ""; 

	/**
	 * コンストラクタ
	 */
	public ShipBuildHdrSearchDto() {
		super();
	}

	/**
	 * @return kaiCode を戻します。
	 */
	public String getKaiCode() {
		return kaiCode;
	}

	/**
	 * @param kaiCode 設定する kaiCode。
	 */
	public void setKaiCode(String kaiCode) {
		this.kaiCode = kaiCode;
	}

	/**
	 * @return vessCode を戻します。
	 */
	public String getVessCode() {
		return vessCode;
	}

	/**
	 * @param vessCode 設定する vessCode。
	 */
	public void setVessCode(String vessCode) {
		this.vessCode = vessCode;
	}
	
	
}
