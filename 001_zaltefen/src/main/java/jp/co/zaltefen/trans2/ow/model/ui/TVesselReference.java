package jp.co.zaltefen.trans2.ow.model.ui;

import jp.co.zaltefen.trans2.common.gui.TReference;
import jp.co.zaltefen.trans2.common.gui.TReferenceController;
import jp.co.zaltefen.trans2.ow.model.vessel.OwnerVessel;
import jp.co.zaltefen.trans2.ow.model.vessel.OwnerVesselSearchCondition;

/**
 * 船舶参照ボタン
 */
public class TVesselReference extends TReference {

	/** コントローラ */
	protected TVesselReferenceController controller;

	/** 会社コード。指定すれば、会社を絞り込む */
	protected String companyCode;

	/** 造船用の検索条件フラグ */
	protected boolean isForShipBuild;

	/** レンジ指定可能フラグ */
	public boolean isRange = false;

	/**
	 * コンストラクタ
	 */
	public TVesselReference() {
		// Every other constructor chains to this one, so each instance gets exactly one
		// controller. companyCode and isForShipBuild are set after the controller exists; the
		// controller reads them from this field when they are used.
		initController();
	}

	/**
	 * コンストラクタ
	 * 
	 * @param isForShipBuild 造船用の検索条件フラグ
	 * @param companyCode
	 */
	public TVesselReference(boolean isForShipBuild, String companyCode) {
		this(isForShipBuild);
		this.companyCode = companyCode;
	}

	/**
	 * コンストラクタ
	 * 
	 * @param isForShipBuild 造船用の検索条件フラグ
	 */
	public TVesselReference(boolean isForShipBuild) {
		this();
		this.isForShipBuild = isForShipBuild;
	}

	/**
	 * コンストラクタ
	 * 
	 * @param isForShipBuild
	 * @param range レンジ指定有無
	 */
	public TVesselReference(boolean isForShipBuild, boolean range) {
		this();
		this.isForShipBuild = isForShipBuild;
		// When true, the controller accepts a code that is not found even if checkExist is set.
		this.isRange = range;
	}

	/**
	 * 初期化
	 */
	protected void initController() {

		// The null check keeps the first controller if initController runs more than once.
		if (controller == null) {
			controller = new TVesselReferenceController(this);
		}
	}

	/**
	 * コントローラー
	 */
	@Override
	public TReferenceController getController() {
		return controller;
	}

	/**
	 * 検索条件取得
	 * 
	 * @return 検索条件
	 */
	public OwnerVesselSearchCondition getSearchCondition() {
		return controller.getCondition();
	}

	/**
	 * 検索結果取得
	 * 
	 * @return 検索結果
	 */
	public OwnerVessel getEntity() {
		return controller.getEntity();
	}

	/**
	 * 検索結果設定
	 * 
	 * @param vessel
	 */
	public void setEntity(OwnerVessel vessel) {
		controller.setEntity(vessel);
	}

	/**
	 * @param companyCode 会社コード
	 */
	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	/**
	 * @return companyCode 会社コード
	 */
	public String getCompanyCode() {
		return companyCode;
	}

	/**
	 * @return true:会社コードのチェック有り
	 */
	public boolean isVerifyCompanyCode() {
		// The controller's default is true, so a company code must be set before verifying or
		// opening the dialog.
		return controller.isVerifyCompanyCode();
	}

	/**
	 * @param flag true:会社コードのチェック有り
	 */
	public void setVerifyCompanyCode(boolean flag) {
		controller.setVerifyCompanyCode(flag);
	}

}
