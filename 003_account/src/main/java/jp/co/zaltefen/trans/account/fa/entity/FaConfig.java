/*
 * Holds fixed-asset settings as a plain mutable bean: a simulation flag, six rounding-method
 * choices for separate depreciation-related calculations, and on/off flags for slip management
 * items 1 to 3. Each field is read and written only through its own getter and setter, with no
 * checks, so callers get back exactly what was last set. Until set, the simulation and slip flags
 * read false and every rounding method reads null, so code using these getters must handle null.
 * isSlipManagementLink folds the three slip flags into one answer.
 */
package jp.co.zaltefen.trans.account.fa.entity;

import jp.co.zaltefen.trans.account.common.util.FractionMethod;
import jp.co.zaltefen.trans.account.fa.logic.depr.DeprAssetDeclaration;
import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * 固定資産設定マスタ FA_CONFIG.
 */
public class FaConfig extends TransferBase {

	/** シリアルID */
	private static final long serialVersionUID = 2533765407607689785L;

	/** シミュレーション使用フラグ */
	protected boolean useSimulation = false;

	/** 申告計算端数処理方法指定 */
	protected DeprAssetDeclaration.FractionMethod declarationFractionMethod = null;

	/** 計算端数処理方法指定 */
	protected FractionMethod fractionMethod = null;

	/** 残存価格計算端数処理方法指定 */
	protected FractionMethod salvageAmountFractionMethod = null;

	/** 償却限度額計算端数処理方法指定 */
	protected FractionMethod depreciationLimitFractionMethod = null;

	/** 5年均等償却額計算端数処理方法 */
	protected FractionMethod fiveYearsDepreciationFractionMethod = null;

	/** 必要保証額計算端数処理方法指定 */
	protected FractionMethod assureCostFractionMethod = null;

	/** 伝票管理項目１ 利用有無 */
	protected boolean isSlipManagement1Link=false;

	/** 伝票管理項目２ 利用有無 */
	protected boolean isSlipManagement2Link=false;

	/** 伝票管理項目３ 利用有無 */
	protected boolean isSlipManagement3Link=false;

	/**
	 * @return useSimulation
	 */
	public boolean isUseSimulation() {
		// False by default, so simulation stays off unless setUseSimulation(true) is called.
		return useSimulation;
	}

	/**
	 * @param useSimulation useSimulation
	 */
	public void setUseSimulation(boolean useSimulation) {
		this.useSimulation = useSimulation;
	}

	/**
	 * @return declarationFractionMethod
	 */
	public DeprAssetDeclaration.FractionMethod getDeclarationFractionMethod() {
		// The type here is the FractionMethod nested in DeprAssetDeclaration, not the common
		// FractionMethod used by the other rounding fields, so values cannot be passed between
		// this setting and those.
		return declarationFractionMethod;
	}

	/**
	 * @param declarationFractionMethod declarationFractionMethod
	 */
	public void setDeclarationFractionMethod(DeprAssetDeclaration.FractionMethod declarationFractionMethod) {
		this.declarationFractionMethod = declarationFractionMethod;
	}

	/**
	 * 伝票管理１とのリンクの有無を設定します
	 * @param isSlipManagement1Link 伝票管理１とのリンク
	 */
	public void setSlipManagement1Link(boolean isSlipManagement1Link) {
		// Stored as given; this flag is one of the three inputs to isSlipManagementLink.
		this.isSlipManagement1Link = isSlipManagement1Link;
	}

	/**
	 * 伝票管理１とのリンクの有無を返します
	 * @return 伝票管理１とのリンクの有無
	 */
	public boolean isSlipManagement1Link() {
		return isSlipManagement1Link;
	}

	/**
	 * 伝票管理２とのリンクの有無を設定します
	 * @param isSlipManagement2Link 伝票管理２とのリンク
	 */
	public void setSlipManagement2Link(boolean isSlipManagement2Link) {
		this.isSlipManagement2Link = isSlipManagement2Link;
	}

	/**
	 * 伝票管理２とのリンクの有無を返します
	 * @return 伝票管理２とのリンクの有無
	 */
	public boolean isSlipManagement2Link() {
		return isSlipManagement2Link;
	}

	/**
	 * 伝票管理３とのリンクの有無を設定します
	 * @param isSlipManagement3Link 伝票管理３とのリンク
	 */
	public void setSlipManagement3Link(boolean isSlipManagement3Link) {
		this.isSlipManagement3Link = isSlipManagement3Link;
	}

	/**
	 * 伝票管理３とのリンクの有無を返します
	 * @return 伝票管理３とのリンクの有無
	 */
	public boolean isSlipManagement3Link() {
		return isSlipManagement3Link;
	}

	/**
	 * 伝票管理１～３のいずれかとリンクしているかを返します
	 * @return いずれかとのリンクがあればtrue
	 */
	public boolean isSlipManagementLink(){
		// Reads the flags through their getters, not the fields, so a subclass overriding any
		// getter changes this result too. Evaluation short-circuits: with item 1 linked it returns
		// true without asking items 2 and 3; with none set it returns false.
		return (isSlipManagement1Link() || isSlipManagement2Link() || isSlipManagement3Link());
	}

	/**
	 * 修繕引当繰入高計算端数処理方法指定を返します
	 * @return 修繕引当繰入高計算端数処理方法指定
	 */
	public FractionMethod getAssureCostFractionMethod() {
		// Returns null until the setter is called, so a caller that rounds with it must supply its
		// own fallback.
		return assureCostFractionMethod;
	}

	/**
	 * 修繕引当繰入高計算端数処理方法指定を設定します
	 * @param assureCostFractionMethod 修繕引当繰入高計算端数処理方法指定
	 */
	public void setAssureCostFractionMethod(FractionMethod assureCostFractionMethod) {
		this.assureCostFractionMethod = assureCostFractionMethod;
	}

	/**
	 * 償却限度額計算端数処理方法指定を返します
	 * @return 償却限度額計算端数処理方法指定
	 */
	public FractionMethod getDepreciationLimitFractionMethod() {
		return depreciationLimitFractionMethod;
	}

	/**
	 * 償却限度額計算端数処理方法指定を設定します
	 * @param depreciationLimitFractionMethod 償却限度額計算端数処理方法指定
	 */
	public void setDepreciationLimitFractionMethod(FractionMethod depreciationLimitFractionMethod) {
		// Stores the value as given, null included; nothing here checks it or ties it to the other
		// rounding settings.
		this.depreciationLimitFractionMethod = depreciationLimitFractionMethod;
	}

	/**
	 * 5年均等償却額計算端数処理方法を返します
	 * @return 5年均等償却額計算端数処理方法
	 */
	public FractionMethod getFiveYearsDepreciationFractionMethod() {
		return fiveYearsDepreciationFractionMethod;
	}

	/**
	 * 5年均等償却額計算端数処理方法を設定します
	 * @param fiveYearsDepreciationFractionMethod 5年均等償却額計算端数処理方法
	 */
	public void setFiveYearsDepreciationFractionMethod(FractionMethod fiveYearsDepreciationFractionMethod) {
		this.fiveYearsDepreciationFractionMethod = fiveYearsDepreciationFractionMethod;
	}

	/**
	 * 計算端数処理方法指定を返します
	 * @return 計算端数処理方法指定
	 */
	public FractionMethod getFractionMethod() {
		// Kept apart from the salvage, limit, five-year and assure-cost settings, so changing this
		// general setting leaves those unchanged.
		return fractionMethod;
	}

	/**
	 * 計算端数処理方法指定を設定します
	 * @param fractionMethod 計算端数処理方法指定
	 */
	public void setFractionMethod(FractionMethod fractionMethod) {
		this.fractionMethod = fractionMethod;
	}

	/**
	 * 残存価格計算端数処理方法指定を返します
	 * @return 残存価格計算端数処理方法指定
	 */
	public FractionMethod getSalvageAmountFractionMethod() {
		return salvageAmountFractionMethod;
	}

	/**
	 * 残存価格計算端数処理方法指定を設定します
	 * @param salvageAmountFractionMethod 残存価格計算端数処理方法
	 */
	public void setSalvageAmountFractionMethod(FractionMethod salvageAmountFractionMethod) {
		// Stores the value as given, null included, with no check.
		this.salvageAmountFractionMethod = salvageAmountFractionMethod;
	}
}
