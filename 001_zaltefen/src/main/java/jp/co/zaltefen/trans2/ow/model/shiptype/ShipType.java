package jp.co.zaltefen.trans2.ow.model.shiptype;

import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * 船体区分マスター
 */
public class ShipType extends TransferBase {

	/** 船体区分 */
	protected String shipType = null;

	/** 船体区分名称 */
	protected String shipTypeName = null;

	/** 船体区分略称 */
	protected String shipTypeNames = null;

	/** 船体区分カナ名称 */
	protected String shipTypeNamek = null;

	/** 船体区分単位 */
	protected int shipTypeUnit = -1;

	/** 登録日 */
	protected Date inpDate = null;

	/** 更新日 */
	protected Date updDate = null;

	/** 画面ID */
	protected String prgId = null;

	/** ユーザID */
	protected String usrId = null;

	/**
	 * コンストラクタ.
	 */
	public ShipType() {
		super();
	}

	/**
	 * 船体区分の取得
	 * 
	 * @return 船体区分
	 */
	public String getShipType() {
		return shipType;
	}

	/**
	 * 船体区分の設定
	 * 
	 * @param shipType 船体区分
	 */
	public void setShipType(String shipType) {
		this.shipType = shipType;
	}

	/**
	 * 船体区分名称の取得
	 * 
	 * @return 船体区分名称
	 */
	public String getShipTypeName() {
		return shipTypeName;
	}

	/**
	 * 船体区分名称の設定
	 * 
	 * @param shipTypeName 船体区分名称
	 */
	public void setShipTypeName(String shipTypeName) {
		this.shipTypeName = shipTypeName;
	}

	/**
	 * 船体区分略称の取得
	 * 
	 * @return 船体区分略称
	 */
	public String getShipTypeNames() {
		return shipTypeNames;
	}

	/**
	 * 船体区分略称の設定
	 * 
	 * @param shipTypeNames 船体区分略称
	 */
	public void setShipTypeNames(String shipTypeNames) {
		this.shipTypeNames = shipTypeNames;
	}

	/**
	 * 船体区分カナ名称の取得
	 * 
	 * @return 船体区分カナ名称
	 */
	public String getShipTypeNamek() {
		return shipTypeNamek;
	}

	/**
	 * 船体区分カナ名称の設定
	 * 
	 * @param shipTypeNamek 船体区分カナ名称
	 */
	public void setShipTypeNamek(String shipTypeNamek) {
		this.shipTypeNamek = shipTypeNamek;
	}

	/**
	 * 船体区分単位の取得
	 * 
	 * @return 船体区分単位
	 */
	public int getShipTypeUnit() {
		return shipTypeUnit;
	}

	/**
	 * 船体区分単位の設定
	 * 
	 * @param shipTypeUnit 船体区分単位
	 */
	public void setShipTypeUnit(int shipTypeUnit) {
		this.shipTypeUnit = shipTypeUnit;
	}

	/**
	 * 登録日の取得
	 * 
	 * @return 登録日
	 */
	public Date getInpDate() {
		return inpDate;
	}

	/**
	 * 登録日の設定
	 * 
	 * @param inpDate 登録日
	 */
	public void setInpDate(Date inpDate) {
		this.inpDate = inpDate;
	}

	/**
	 * 更新日の取得
	 * 
	 * @return 更新日
	 */
	public Date getUpdDate() {
		return updDate;
	}

	/**
	 * 更新日の設定
	 * 
	 * @param updDate 更新日
	 */
	public void setUpdDate(Date updDate) {
		this.updDate = updDate;
	}

	/**
	 * 画面IDの取得
	 * 
	 * @return 画面ID
	 */
	public String getPrgId() {
		return prgId;
	}

	/**
	 * 画面IDの設定
	 * 
	 * @param prgId 画面ID
	 */
	public void setPrgId(String prgId) {
		this.prgId = prgId;
	}

	/**
	 * ユーザIDの取得
	 * 
	 * @return ユーザID
	 */
	public String getUsrId() {
		return usrId;
	}

	/**
	 * ユーザIDの設定
	 * 
	 * @param usrId ユーザID
	 */
	public void setUsrId(String usrId) {
		this.usrId = usrId;
	}

	/**
	 * 船体区分単位の名の取得
	 * 
	 * @return 船体区分単位名
	 */
	public String getUnitName() {

		// Only 0 and 1 have unit names. Any other value, including the field's default of -1
		// before a unit is set, falls through to the empty string.
		switch (shipTypeUnit) {
			case 0:
				return "UNIT";
			case 1:
				return "DWT";
		}
		// The caller gets an empty string rather than null for an unknown unit, so it can be shown
		// directly.
		return "";
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// The hash uses only the ship type code, matching equals. A null code hashes to 31 (31 * 1
		// + 0).
		result = prime * result + ((shipType == null) ? 0 : shipType.hashCode());
		return result;
	}

	@Override
	public boolean equals(final Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (!(obj instanceof ShipType)) {
			return false;
		}
		final ShipType other = (ShipType) obj;
		// Equality is by code alone, so two beans with the same code but different names or units
		// are equal. Two beans with null codes are also equal.
		if (shipType == null) {
			if (other.shipType != null) {
				return false;
			}
		} else if (!shipType.equals(other.shipType)) {
			return false;
		}
		return true;
	}

}
