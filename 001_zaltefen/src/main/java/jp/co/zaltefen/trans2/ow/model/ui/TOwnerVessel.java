/*
 * Swing panel that stacks a company picker above two vessel pickers, used to enter a From–To
 * vessel range for one owner company. The pickers are public fields. TOwnerVesselController,
 * created last in the constructor, registers their listeners and keeps the vessel pickers in step
 * with the chosen company. Entity, search-condition and clear calls are forwarded to that
 * controller, while size, tab and listener settings are applied directly to all three pickers.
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
 * 自船コンポーネント(船舶Fromと船舶Toがある)
 */
public class TOwnerVessel extends TPanel {

	/** 会社コントロール */
	public TCompanyReference ctrlCompanyReference;

	/** 自船コントロールFrom */
	public TVesselReference ctrlVesselReferenceFrom;

	/** 自船コントロールTo */
	public TVesselReference ctrlVesselReferenceTo;

	/** このクラス専用のコントローラ */
	public TOwnerVesselController controller;

	/**
	 * コンストラクタ
	 * 
	 * @param isForShipBuild 造船所用コントロールか
	 */
	public TOwnerVessel(boolean isForShipBuild) {

		// The order matters: the controller's constructor registers listeners on the pickers, so
		// they must exist first. Its init also calls setSize with a height of 60, which replaces
		// the size computed in allocateComponents.
		initComponents(isForShipBuild);
		allocateComponents();
		controller = createController();
	}

	/**
	 * @return コントローラ
	 */
	public TOwnerVesselController createController() {
		return new TOwnerVesselController(this);
	}

	/**
	 * 部品の作成
	 * 
	 * @param isForShipBuild true=造船所のみ。false=造船所のみではない
	 */
	protected void initComponents(boolean isForShipBuild) {
		ctrlCompanyReference = new TCompanyReference();
		// Both vessel pickers get the same constructor arguments; they differ only in how the
		// controller links them.
		ctrlVesselReferenceFrom = new TVesselReference(isForShipBuild, true);
		ctrlVesselReferenceTo = new TVesselReference(isForShipBuild, true);
	}

	/**
	 * 部品の配置
	 */
	protected void allocateComponents() {

		setLayout(new GridBagLayout());

		GridBagConstraints gb = new GridBagConstraints();

		// Widths are applied before the size is computed, because setSize below reads the pickers'
		// current dimensions.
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
		add(ctrlVesselReferenceFrom, gb);
		gb.gridy = 2;
		add(ctrlVesselReferenceTo, gb);

		// The panel takes the company picker's width. Its height is the sum of all three pickers'
		// heights plus the company picker's top and bottom insets, the From picker's top inset and
		// the To picker's bottom inset.
		setSize(ctrlCompanyReference.getWidth(), ctrlCompanyReference.getHeight() //
			+ ctrlCompanyReference.getInsets().top + ctrlCompanyReference.getInsets().bottom //
			+ ctrlVesselReferenceFrom.getHeight() + ctrlVesselReferenceTo.getHeight() //
			+ ctrlVesselReferenceFrom.getInsets().top + ctrlVesselReferenceTo.getInsets().bottom);

	}

	/**
	 * @param width
	 */
	public void setButtonSize(int width) {
		// Each size setter applies the same width to all three pickers so their buttons, code
		// fields and name fields stay aligned.
		ctrlCompanyReference.setButtonSize(width);
		ctrlVesselReferenceFrom.setButtonSize(width);
		ctrlVesselReferenceTo.setButtonSize(width);
	}

	/**
	 * @param width 船コードのWidth
	 */
	public void setCodeSize(int width) {
		ctrlCompanyReference.setCodeSize(width);
		ctrlVesselReferenceFrom.setCodeSize(width);
		ctrlVesselReferenceTo.setCodeSize(width);
	}

	/**
	 * @param width 船略称名のWidth
	 */
	public void setNameSize(int width) {
		ctrlCompanyReference.setNameSize(width);
		ctrlVesselReferenceFrom.setNameSize(width);
		ctrlVesselReferenceTo.setNameSize(width);
	}

	/**
	 * @param tabControlNo The tabControlNo to set.
	 */
	public void setTabControlNo(int tabControlNo) {
		// All three pickers get the same tab control number.
		ctrlCompanyReference.setTabControlNo(tabControlNo);
		ctrlVesselReferenceFrom.setTabControlNo(tabControlNo);
		ctrlVesselReferenceTo.setTabControlNo(tabControlNo);
	}

	/**
	 * 船からのエンティティを返す
	 * 
	 * @return エンティティ
	 */
	public OwnerVessel getVesselFromEntity() {
		return controller.getVesselFromEntity();
	}

	/**
	 * 船までのエンティティを返す
	 * 
	 * @return エンティティ
	 */
	public OwnerVessel getVesselToEntity() {
		return controller.getVesselToEntity();
	}

	/**
	 * @return エンティティ
	 */
	public Company getCompanyEntity() {
		return controller.getCompanyEntity();
	}

	/**
	 * 船からのエンティティを表示する
	 * 
	 * @param item エンティティ
	 */
	public void setVesselFromEntity(OwnerVessel item) {
		controller.setVesselFromEntity(item);
	}

	/**
	 * 船までのエンティティを表示する
	 * 
	 * @param item エンティティ
	 */
	public void setVesselToEntity(OwnerVessel item) {
		controller.setVesselToEntity(item);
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
	 * @return 船検索条件(From)
	 */
	public OwnerVesselSearchCondition getVesselFromSearchCondition() {
		return controller.getVesselFromSearchCondition();
	}

	/**
	 * @return 船検索条件(To)
	 */
	public OwnerVesselSearchCondition getVesselToSearchCondition() {
		return controller.getVesselToSearchCondition();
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
		// The same listener is added to every picker, so it is called after a change to the
		// company or to either vessel.
		ctrlCompanyReference.addCallBackListener(listener);
		ctrlVesselReferenceFrom.addCallBackListener(listener);
		ctrlVesselReferenceTo.addCallBackListener(listener);
	}

	/**
	 * 入力項目にフォーカス
	 */
	@Override
	public void requestFocus() {
		// Focus goes to the company text field, the first input in the panel.
		ctrlCompanyReference.requestTextFocus();
	}

	/**
	 * @return 船主
	 */
	public String getCompanyCode() {
		// These code getters read the pickers directly rather than going through the controller.
		return ctrlCompanyReference.getCode();
	}

	/**
	 * @return 船
	 */
	public String getVesselCodeFrom() {
		return ctrlVesselReferenceFrom.getCode();
	}

	/**
	 * @return 船
	 */
	public String getVesselCodeTo() {
		return ctrlVesselReferenceTo.getCode();
	}
}
