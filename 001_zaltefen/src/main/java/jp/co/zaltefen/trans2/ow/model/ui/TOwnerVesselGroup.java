/*
 * Swing panel that places a company picker above a single vessel picker, for choosing one vessel
 * of one owner company. The constructor builds and lays out the two pickers, then creates a
 * TOwnerVesselGroupController for this panel. Entity, search-condition and clear calls are passed
 * to that controller. Size, tab number, callback and focus settings are applied directly to both
 * pickers.
 */
package jp.co.zaltefen.trans2.ow.model.ui;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans2.common.gui.event.TCallBackListener;
import jp.co.zaltefen.trans2.common.model.ui.TCompanyReference;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.company.CompanySearchCondition;
import jp.co.zaltefen.trans2.ow.model.vessel.OwnerVessel;
import jp.co.zaltefen.trans2.ow.model.vessel.OwnerVesselSearchCondition;

/**
 * 自船コンポーネント(会社と船舶)
 */
public class TOwnerVesselGroup extends TPanel {

	/** 会社コントロール */
	public TCompanyReference ctrlCompanyReference;

	/** 自船コントロール */
	public TVesselReference ctrlVesselReference;

	/** このクラス専用のコントローラ */
	public TOwnerVesselGroupController controller;

	/**
	 * コンストラクタ
	 * 
	 * @param isForShipBuild 造船所用コントロールか
	 */
	public TOwnerVesselGroup(boolean isForShipBuild) {

		// The pickers are created and laid out before the controller, which is built with this
		// panel as its argument.
		initComponents(isForShipBuild);
		allocateComponents();
		controller = createController();
	}

	/**
	 * @return コントローラ
	 */
	public TOwnerVesselGroupController createController() {
		return new TOwnerVesselGroupController(this);
	}

	/**
	 * 部品の作成
	 * 
	 * @param isForShipBuild true=造船所のみ。false=造船所のみではない
	 */
	protected void initComponents(boolean isForShipBuild) {
		ctrlCompanyReference = new TCompanyReference();
		// Unlike TOwnerVessel, the vessel picker here is built with only the ship-build flag.
		ctrlVesselReference = new TVesselReference(isForShipBuild);
	}

	/**
	 * 部品の配置
	 */
	protected void allocateComponents() {

		setLayout(new GridBagLayout());

		GridBagConstraints gb = new GridBagConstraints();

		// Widths are applied before the size below is computed from the pickers' dimensions.
		setButtonSize(125);
		setCodeSize(125);
		setNameSize(230);

		ctrlCompanyReference.btn.setLangMessageID("Owner Company");

		// ctrlCompanyReference
		gb.gridx = 0;
		gb.gridy = 0;
		gb.anchor = GridBagConstraints.WEST;
		gb.insets = new Insets(0, 0, 0, 0);
		add(ctrlCompanyReference, gb);

		// ctrlVesselReference
		gb.gridy = 1;
		gb.insets = new Insets(5, 0, 0, 0);
		add(ctrlVesselReference, gb);

		// The panel takes the company picker's width. Its height is the sum of both pickers'
		// heights plus their top and bottom insets.
		setSize(ctrlCompanyReference.getWidth(), ctrlCompanyReference.getHeight() //
			+ ctrlCompanyReference.getInsets().top + ctrlCompanyReference.getInsets().bottom //
			+ ctrlVesselReference.getHeight() //
			+ ctrlVesselReference.getInsets().top + ctrlVesselReference.getInsets().bottom);

	}

	/**
	 * @param width
	 */
	public void setButtonSize(int width) {
		// Each size setter applies the same width to both pickers so their columns line up.
		ctrlCompanyReference.setButtonSize(width);
		ctrlVesselReference.setButtonSize(width);
	}

	/**
	 * @param width 船コードのWidth
	 */
	public void setCodeSize(int width) {
		ctrlCompanyReference.setCodeSize(width);
		ctrlVesselReference.setCodeSize(width);
	}

	/**
	 * @param width 船略称名のWidth
	 */
	public void setNameSize(int width) {
		ctrlCompanyReference.setNameSize(width);
		ctrlVesselReference.setNameSize(width);
	}

	/**
	 * @param tabControlNo The tabControlNo to set.
	 */
	public void setTabControlNo(int tabControlNo) {
		ctrlCompanyReference.setTabControlNo(tabControlNo);
		ctrlVesselReference.setTabControlNo(tabControlNo);
	}

	/**
	 * 船のエンティティを返す
	 * 
	 * @return エンティティ
	 */
	public OwnerVessel getVesselEntity() {
		// Entity and search-condition accessors are handled by the controller rather than read
		// from the pickers here.
		return controller.getVesselEntity();
	}

	/**
	 * @return エンティティ
	 */
	public Company getCompanyEntity() {
		return controller.getCompanyEntity();
	}

	/**
	 * 船のエンティティを表示する
	 * 
	 * @param item エンティティ
	 */
	public void setVesselEntity(OwnerVessel item) {
		controller.setVesselEntity(item);
	}

	/**
	 * @param item エンティティ
	 */
	public void setCompanyEntity(Company item) {
		controller.setCompanyEntity(item);
	}

	/**
	 * @return 会社検索条件
	 */
	public CompanySearchCondition getCompanySearchCondition() {
		return controller.getCompanySearchCondition();
	}

	/**
	 * @return 船検索条件
	 */
	public OwnerVesselSearchCondition getVesselSearchCondition() {
		return controller.getVesselSearchCondition();
	}

	/**
	 * クリア
	 */
	public void clear() {
		controller.clear();
	}

	/**
	 * 自船からコール・バック・リスナーを追加する
	 * 
	 * @param listener
	 */
	public void addCallBackListener(TCallBackListener listener) {
		// The listener is added to both pickers, so it is called after a change to either the
		// company or the vessel.
		ctrlCompanyReference.addCallBackListener(listener);
		ctrlVesselReference.addCallBackListener(listener);
	}

	/**
	 * 入力項目にフォーカス
	 */
	@Override
	public void requestFocus() {
		// Focus goes to the company text field, the first input.
		ctrlCompanyReference.requestTextFocus();
	}

	/**
	 * @return 船主
	 */
	public String getCompanyCode() {
		// The code getters read the pickers directly rather than going through the controller.
		return ctrlCompanyReference.getCode();
	}

	/**
	 * @return 船
	 */
	public String getVesselCode() {
		return ctrlVesselReference.getCode();
	}

}
