/*
 * Holds one ship form master record as four strings: code, name, short name and kana name, each
 * null until set. Besides the plain getters and setters it answers the TReferable accessors. Code
 * maps to shipForm, names to the short name and namek to the kana name, so callers that handle
 * TReferable objects generically see these values.
 */
package jp.co.zaltefen.trans2.ow.model.shipform;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.model.TReferable;

/**
 * 船体コードマスター
 */
public class ShipForm extends TransferBase implements TReferable {

	/** 船体コード */
	protected String shipForm = null;

	/** 船体名称 */
	protected String shipFormName = null;

	/** 船体略称 */
	protected String shipFormNames = null;

	/** 船体カナ名称 */
	protected String shipFormNamek = null;

	/**
	 * コンストラクタ.
	 */
	public ShipForm() {
		super();
	}

	/**
	 * 船体コードの取得
	 * 
	 * @return 船体コード
	 */
	public String getShipForm() {
		return shipForm;
	}

	/**
	 * 船体コードの設定
	 * 
	 * @param shipForm 船体コード
	 */
	public void setShipForm(String shipForm) {
		this.shipForm = shipForm;
	}

	/**
	 * 船体名称の取得
	 * 
	 * @return 船体名称
	 */
	public String getShipFormName() {
		return shipFormName;
	}

	/**
	 * 船体名称の設定
	 * 
	 * @param shipFormName 船体名称
	 */
	public void setShipFormName(String shipFormName) {
		this.shipFormName = shipFormName;
	}

	/**
	 * 船体略称の取得
	 * 
	 * @return 船体略称
	 */
	public String getShipFormNames() {
		return shipFormNames;
	}

	/**
	 * 船体略称の設定
	 * 
	 * @param shipFormNames 船体略称
	 */
	public void setShipFormNames(String shipFormNames) {
		this.shipFormNames = shipFormNames;
	}

	/**
	 * 船体カナ名称の取得
	 * 
	 * @return 船体カナ名称
	 */
	public String getShipFormNamek() {
		return shipFormNamek;
	}

	/**
	 * 船体カナ名称の設定
	 * 
	 * @param shipFormNamek 船体カナ名称
	 */
	public void setShipFormNamek(String shipFormNamek) {
		this.shipFormNamek = shipFormNamek;
	}

	/**
	 * Reads the field directly, so it returns the same value as getShipForm.
	 */
	@Override
	public String getCode() {
		return shipForm;
	}

	@Override
	public void setCode(String code) {
		// Goes through setShipForm rather than the field, so setCode and setShipForm store to the
		// same place.
		this.setShipForm(code);
	}

	@Override
	public String getNames() {
		// Names means the short name here, not shipFormName.
		return this.getShipFormNames();
	}

	@Override
	public void setNames(String names) {
		this.setShipFormNames(names);
	}

	@Override
	public String getNamek() {
		return this.getShipFormNamek();
	}

}
