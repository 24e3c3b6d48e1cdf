/*
 * Lays out the shipbuilding contract dialog. initComponents creates every control and the
 * controller ctrl. allocateComponents sizes and places the controls in the inherited pnlHeader and
 * pnlBody panels, then calls initTblColumn to define the payment schedule table. setTabIndex
 * numbers the focus order. GridBagLayout panels hold the parts that stretch, and null-layout
 * panels place controls by adding up the widths of those already placed. Currency and rate formats
 * and decimal counts come from ctrl, so ctrl must exist before any layout code runs.
 */
package jp.co.zaltefen.trans2.ow.ui;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.KeyEvent;

import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TComboBox;
import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TLabel;
import jp.co.zaltefen.trans.common.gui.TLabelComboBox;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TLabelNumericField;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TNumericField;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TTextField;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans2.common.gui.TDialog;
import jp.co.zaltefen.trans2.common.gui.TEnumRadioPanel;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.common.model.ui.TCustomerReference;
import jp.co.zaltefen.trans2.define.IconType;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.ow.define.ContractStatus;
import jp.co.zaltefen.trans2.ow.define.OwnerContractType;
import jp.co.zaltefen.trans2.ow.model.ui.TOwnerVesselGroup;
import jp.co.zaltefen.trans2.ow.ui.OW0010ShipbuildingContractInformationRegistrationPanelCtrl.SHEET;

/**
 * 建造契約情報登録ダイアログ
 */
public class OW0010ShipbuildingContractInformationRegistrationEditDisplayDialog extends TDialog {

	/**コントロール部品*/
	public OW0010ShipbuildingContractInformationRegistrationPanelCtrl ctrl;

	/** 非小数点フォーマット */
	public static final String nondigitFormat = NumberFormatUtil.makeNumberSharpFormat(0);

	// ボタン =============================================================
	/** [設計/確定]ボタン */
	public TImageButton btnSettle;
	/**[戻る]ボタン*/
	public TButton btnClose;

	// ヘッダ部 =============================================================
	/**(コントロール)確定/設計*/
	public TEnumRadioPanel<ContractStatus> ctrlStatus;
	/**(コントロール)対外/対内*/
	public TEnumRadioPanel<OwnerContractType> ctrlContractType;
	/**Sold*/
	public TCheckBox chkSold;

	// ボディ部 =============================================================
	// 1行目ComboBox
	/** (コントロール)建造者コード/建造者名称 */
	public TCustomerReference ctrlBuilderReference;
	/**ヤード*/
	public TLabelField ctrlYard;
	/**HULL NO*/
	public TLabelField ctrlHullNo;
	/**船種*/
	public TLabelComboBox cboShipType;
	/**船型*/
	public TLabelComboBox cboShipForm;

	// 2行目ComboBox
	/**CAPACITY*/
	public TLabelNumericField numCapacity;
	/**単位*/
	public TTextField txtCapacityUnit;
	/**DWT*/
	public TLabelNumericField numDWT;
	/**LWT*/
	public TLabelNumericField numLWT;
	/**(コントロール)Flag */
	public TLabelField ctrlFlag;

	// 5行目ComboBox
	/**(コントロール)売主コード/売主名称*/
	public TCustomerReference ctrlSellerReference;

	// 6行目ComboBox
	/**(コントロール)自社必須船*/
	public TOwnerVesselGroup ctrlOwnVessel;

	/**契約日*/
	public TLabelPopupCalendar dateContract;
	/**起工日（Built Dated）*/
	public TLabelPopupCalendar dateBuilt;
	/**予定引渡日（Delivery Date）*/
	public TLabelPopupCalendar dateDeliveryDate;
	/**引渡期限*/
	public TLabelField ctrlDeliveryPeriod;
	/**契約価格USD*/
	public TLabelNumericField numContractPriceUSD;
	/**契約価格JPY*/
	public TLabelNumericField numContractPriceJPY;

	// スプレッド ===========================================================
	/** スプレッド - ラベル */
	public TLabel lblPaymentSchedule;
	/** 追加 */
	public TButton btnAdd;
	/** 削除 */
	public TButton btnDel;

	/**(コントロール)ストペン*/
	public TTable detailTbl;

	// 合計値 ===========================================================
	/**USD合計金額 - JPY単位(表示)*/
	public TNumericField numAmountJPY;
	/**JPY合計金額 - USD単位(表示)*/
	public TNumericField numAmountUSD;
	/** ステータスUSD欄のUSD総合計（表示） */
	public TNumericField numUSDAmountJPY;
	/** ステータスJPY欄のJPY総合計（表示） */
	public TNumericField numJPYAmountUSD;

	// フッタ部 =============================================================
	/** ラベル - 履行保証 */
	public TLabel lblPerformance;
	/**PERFORMANCE GUARANTEE*/
	public TCheckBox chkPerformanceGuarantee;

	/**PERFORMANCE GUARANTEE内容*/
	public TTextField txtPerformanceGuarantee;

	/** ラベル - 担保 */
	public TLabel lblSecurity;
	/**SECURITY*/
	public TCheckBox chkSecurity;
	
	/**SECURITY内容*/
	public TTextField txtSecurity;
	
	/**REMARKS*/
	public TLabelField ctrlRemarks;
	
	/**
	 * コンストラクタ
	 * @param company
	 */
	public OW0010ShipbuildingContractInformationRegistrationEditDisplayDialog(Company company, final Frame parent, boolean mordal) {
		// Only hands the company, owner frame and modal flag to TDialog; every control field of
		// this class stays null until initComponents runs.
		super(company, parent, mordal);
	}

	/**
	 * Creates the controller and every control but sets no size, caption or position.
	 * allocateComponents, initTblColumn and setTabIndex all dereference these fields, so this
	 * method must run before any of them or they throw a NullPointerException.
	 */
	@Override
	public void initComponents() {
		// -- setting component
		ctrl = new OW0010ShipbuildingContractInformationRegistrationPanelCtrl();
		btnSettle = new TImageButton(IconType.SETTLE);
		btnClose = new TButton();
		// ヘッダ部
		ctrlStatus = new TEnumRadioPanel<ContractStatus>();
		ctrlStatus.addRadioButton(ContractStatus.CONTRACT, 100);
		ctrlStatus.addRadioButton(ContractStatus.SIMULATION, 100);
		ctrlContractType = new TEnumRadioPanel<OwnerContractType>();
		ctrlContractType.addRadioButton(OwnerContractType.OPERATING, 150);
		ctrlContractType.addRadioButton(OwnerContractType.FINANCE, 150);
		chkSold = new TCheckBox();

		// ボディ部
		ctrlBuilderReference = new TCustomerReference();
		ctrlYard = new TLabelField();
		ctrlHullNo = new TLabelField();
		cboShipType = new TLabelComboBox();
		cboShipForm = new TLabelComboBox();
		numCapacity = new TLabelNumericField();
		txtCapacityUnit = new TTextField();
		numDWT = new TLabelNumericField();
		numLWT = new TLabelNumericField();
		ctrlSellerReference = new TCustomerReference();
		// The own-vessel group holds two reference controls, ctrlCompanyReference and
		// ctrlVesselReference, which allocateComponents and setTabIndex reach into directly.
		ctrlOwnVessel = new TOwnerVesselGroup(true);
		ctrlFlag = new TLabelField();
		dateContract = new TLabelPopupCalendar();
		dateBuilt = new TLabelPopupCalendar();
		dateDeliveryDate = new TLabelPopupCalendar();
		ctrlDeliveryPeriod = new TLabelField();
		numContractPriceUSD = new TLabelNumericField();
		numContractPriceJPY = new TLabelNumericField();
		lblPaymentSchedule = new TLabel();
		btnAdd = new TButton();
		btnDel = new TButton();

		numAmountJPY = new TNumericField();
		numAmountUSD = new TNumericField();
		numUSDAmountJPY = new TNumericField();
		numJPYAmountUSD = new TNumericField();

		// フッタ部
		lblPerformance = new TLabel();
		chkPerformanceGuarantee = new TCheckBox();
		txtPerformanceGuarantee = new TTextField();
		lblSecurity = new TLabel();
		chkSecurity = new TCheckBox();
		txtSecurity = new TTextField();
		ctrlRemarks = new TLabelField();

		// The table is only created here; its columns are added in initTblColumn, which needs
		// ctrl's formats and ctrl.cboEvent.
		detailTbl = new TTable();

	}

	/**
	 * Builds the screen top to bottom: header buttons, then in pnlBody a top block (radio row plus
	 * a three-column grid of contract fields), the payment schedule section with its button bar
	 * and totals row, and a bottom block for guarantee, security and remarks. gc is replaced with
	 * a fresh GridBagConstraints before each GridBag add, so no setting carries from one cell to
	 * the next.
	 */
	@Override
	public void allocateComponents() {

		// The size must be set first because the header button positions read getWidth(). At 1024
		// wide the settle button goes to 1024 - 5 - 110 - 130 = 779 and the close button to 1024 -
		// 110 - 20 = 894, 115 px apart.
		this.setSize(1024, 750);

		// -- Header部 --------------------------------------------------------
		// [設計/ 確定]ボタン
		btnSettle.setLangMessageID("C01019");
		btnSettle.setShortcutKey(KeyEvent.VK_F8);
		btnSettle.setSize(25, 110);
		btnSettle.setLocation(this.getWidth() - 5 - 110 - 130, 10);
		// pnlHeader and pnlBody come from TDialog; the two action buttons sit in the header,
		// outside the body layout.
		pnlHeader.add(btnSettle);
		// [戻る]ボタン
		btnClose.setLangMessageID("C01747");
		btnClose.setShortcutKey(KeyEvent.VK_F12);
		btnClose.setSize(25, 110);
		btnClose.setLocation(this.getWidth() - 110 - 20, 10);
		pnlHeader.add(btnClose);

		// --  Body部 (GBC) --
		TPanel pnlBodyTop = new TPanel();
		// The top block's minimum, preferred and maximum heights are all 310, and it is added with
		// horizontal fill only. It therefore keeps its height, and extra vertical space goes to
		// the table section.
		pnlBodyTop.setLayout(new GridBagLayout());
		pnlBodyTop.setMaximumSize(new Dimension(1000, 310));
		pnlBodyTop.setMinimumSize(new Dimension(0, 310));
		pnlBodyTop.setPreferredSize(new Dimension(1000, 310));

		gc = new GridBagConstraints();
		gc.gridy = 0;
		gc.fill = GridBagConstraints.HORIZONTAL;
		gc.anchor = GridBagConstraints.WEST;
		gc.insets = new Insets(5, 5, 5, 5);
		pnlBody.add(pnlBodyTop, gc);

		// -- Radio部 (絶対値) --
		TPanel pnlRadio = new TPanel();
		// Null layout: the status panel, contract type panel and Sold checkbox are placed by
		// absolute coordinates derived from each other's sizes.
		pnlRadio.setLayout(null);
		pnlRadio.setMaximumSize(new Dimension(0, 50));
		pnlRadio.setMinimumSize(new Dimension(0, 50));
		pnlRadio.setPreferredSize(new Dimension(0, 50));

		gc = new GridBagConstraints();
		gc.gridy = 0;
		gc.weightx = 0.5;
		gc.weighty = 0.5;
		gc.fill = GridBagConstraints.HORIZONTAL;
		gc.anchor = GridBagConstraints.WEST;
		gc.insets = new Insets(0, 0, 0, 0);
		pnlBodyTop.add(pnlRadio, gc);

		// x = 20 is the left margin of the radio row. It is read again for the table button bar
		// (20 + 130 = 150) and the totals row (20 + 390 = 410), and is reassigned to 50 only for
		// the bottom block.
		int x = 20;
		// 確定/設計
		ctrlStatus.setLangMessageID("COW218");
		// ctrlStatus must be sized before ctrlContractType is placed, since that panel starts at
		// ctrlStatus.getWidth() + x = 250 + 20 = 270.
		ctrlStatus.setSize(250, 45);
		ctrlStatus.setLocation(x, 2);
		pnlRadio.add(ctrlStatus);

		// 対外/対内
		ctrlContractType.setLangMessageID("COW219");
		ctrlContractType.setLocation(ctrlStatus.getWidth() + x, 2);
		pnlRadio.add(ctrlContractType);

		// Sold
		TGuiUtil.setComponentSize(chkSold, new Dimension(80, 20));
		chkSold.setLangMessageID("COW220");
		// Sold sits 5 px past the right edge of ctrlContractType and 25 px down. It follows
		// whatever width that panel has, which is not set explicitly in this method.
		chkSold.setLocation(ctrlContractType.getX() + ctrlContractType.getWidth() + 5, 25);
		pnlRadio.add(chkSold);

		// -- ComboBox部 (GBC) --
		TPanel pnl = new TPanel();
		// The contract fields use a three-column grid (gridx 0 to 2) over rows gridy 0 to 7.
		// Controls with gridwidth 2 span the two left columns, and the date and price panels with
		// gridwidth 3 span the full row.
		pnl.setLayout(new GridBagLayout());
		pnl.setMaximumSize(new Dimension(1000, 250));
		pnl.setMinimumSize(new Dimension(750, 250));
		pnl.setPreferredSize(new Dimension(810, 250));

		gc = new GridBagConstraints();
		gc.gridy = 1;
		gc.anchor = GridBagConstraints.WEST;
		gc.insets = new Insets(5, 5, 5, 5);
		pnlBodyTop.add(pnl, gc);

		// -- 1行目 --
		// 建造者
		ctrlBuilderReference.setButtonSize(100);
		ctrlBuilderReference.setCodeSize(75);
		ctrlBuilderReference.setNameSize(250);

		ctrlBuilderReference.btn.setLangMessageID("C01354");

		gc = new GridBagConstraints();
		gc.gridwidth = 2;
		gc.gridx = 0;
		gc.gridy = 0;
		gc.weightx = 0.1;
		gc.weighty = 0.1;
		gc.anchor = GridBagConstraints.WEST;
		gc.insets = new Insets(0, 10, 0, 5);
		pnl.add(ctrlBuilderReference, gc);

		// ヤード（Yard）
		ctrlYard.setFieldSize(200);
		ctrlYard.setLabelSize(60);
		ctrlYard.setLangMessageID("C01482");
		ctrlYard.setMaxLength(60);
		ctrlYard.setImeMode(true);

		gc = new GridBagConstraints();
		gc.gridx = 2;
		gc.gridy = 0;
		gc.weightx = 0.1;
		gc.weighty = 0.1;
		gc.anchor = GridBagConstraints.WEST;
		gc.insets = new Insets(5, 5, 0, 5);
		pnl.add(ctrlYard, gc);

		// -- 2行目 --
		// HULL NO（Hull No.）
		ctrlHullNo.setFieldSize(120);
		ctrlHullNo.setLabelSize(95);
		ctrlHullNo.setLangMessageID("C01403");
		ctrlHullNo.setMaxLength(10);
		ctrlHullNo.setImeMode(false);

		gc = new GridBagConstraints();
		gc.gridx = 0;
		gc.gridy = 1;
		gc.weightx = 0.1;
		gc.weighty = 0.1;
		gc.anchor = GridBagConstraints.WEST;
		gc.insets = new Insets(5, 10, 0, 5);
		pnl.add(ctrlHullNo, gc);

		// 船種（Type）
		cboShipType.setComboSize(125);
		cboShipType.setLabelSize(40);
		cboShipType.setLangMessageID("C01477");

		gc = new GridBagConstraints();
		gc.gridx = 1;
		gc.gridy = 1;
		gc.weightx = 0.1;
		gc.weighty = 0.1;
		gc.anchor = GridBagConstraints.WEST;
		gc.insets = new Insets(5, 0, 0, 5);
		pnl.add(cboShipType, gc);

		// 船型（Form）
		cboShipForm.setComboSize(125);
		cboShipForm.setLabelSize(60);
		cboShipForm.setLangMessageID("COW002");

		gc = new GridBagConstraints();
		gc.gridx = 2;
		gc.gridy = 1;
		gc.weightx = 0.1;
		gc.weighty = 0.1;
		gc.anchor = GridBagConstraints.WEST;
		gc.insets = new Insets(5, 5, 0, 5);
		pnl.add(cboShipForm, gc);

		// -- 3行目 --
		//Canpacity
		TPanel pnlCapacity = new TPanel();
		// Capacity and its unit share a null-layout sub-panel in grid cell (0,2), so the unit box
		// stays right against the numeric field whatever width GridBag gives the column.
		pnlCapacity.setLayout(null);
		pnlCapacity.setMaximumSize(new Dimension(300,20));
		pnlCapacity.setMinimumSize(new Dimension(250,20));
		pnlCapacity.setPreferredSize(new Dimension(260,20));

		gc = new GridBagConstraints();
		gc.gridx = 0;
		gc.gridy = 2;
		gc.weightx = 0.1;
		gc.weighty = 0.1;
		gc.anchor = GridBagConstraints.WEST;
		gc.insets = new Insets(5, 10, 0, 5);
		pnl.add(pnlCapacity, gc);
		
		numCapacity.setFieldSize(75);
		numCapacity.setLabelSize(95);
		numCapacity.setLangMessageID("C01355");
		// At most 6 characters, positive only, shown with the zero-decimal nondigitFormat, so
		// capacity is a whole positive number.
		numCapacity.setMaxLength(6);
		numCapacity.setNumericFormat(nondigitFormat);
		numCapacity.setPositiveOnly(true);
		numCapacity.setLocation(0,0);
		pnlCapacity.add(numCapacity);

		//単位(Capacity)
		txtCapacityUnit.setSize(45, 20);
		txtCapacityUnit.setEditable(false);
		// The unit box starts at numCapacity.getWidth(), the field's right edge, and is not
		// editable, so the user cannot type a unit into it.
		txtCapacityUnit.setLocation(numCapacity.getWidth(),0);
		pnlCapacity.add(txtCapacityUnit);

		// DWT
		numDWT.setFieldSize(125);
		numDWT.setLabelSize(40);
		numDWT.setLangMessageID("COW139");
		numDWT.setMaxLength(10);
		// DWT and LWT follow the same whole-number, positive-only rules as capacity but allow 10
		// characters.
		numDWT.setNumericFormat(nondigitFormat);
		numDWT.setPositiveOnly(true);

		gc = new GridBagConstraints();
		gc.gridx = 1;
		gc.gridy = 2;
		gc.anchor = GridBagConstraints.WEST;
		gc.insets = new Insets(5, 0, 0, 5);
		pnl.add(numDWT, gc);

		// LWT
		numLWT.setFieldSize(125);
		numLWT.setLabelSize(60);
		numLWT.setLangMessageID("COW118");
		numLWT.setMaxLength(10);
		numLWT.setNumericFormat(nondigitFormat);
		numLWT.setPositiveOnly(true);

		gc = new GridBagConstraints();
		gc.gridx = 2;
		gc.gridy = 2;
		gc.anchor = GridBagConstraints.WEST;
		gc.insets = new Insets(5, 5, 0, 5);
		pnl.add(numLWT, gc);

		// -- 4行目 --
		// Flag
		ctrlFlag.setFieldSize(325);
		ctrlFlag.setLabelSize(95);
		ctrlFlag.setLangMessageID("C01397");
		ctrlFlag.setMaxLength(60);
		ctrlFlag.setImeMode(true);

		gc = new GridBagConstraints();
		gc.gridwidth = 2;
		gc.gridx = 0;
		gc.gridy = 3;
		gc.weightx = 0.1;
		gc.weighty = 0.1;
		gc.anchor = GridBagConstraints.WEST;
		gc.insets = new Insets(5, 10, 0, 5);
		pnl.add(ctrlFlag, gc);

		// -- 5行目 --
		// 売主
		ctrlSellerReference.setButtonSize(100);
		ctrlSellerReference.setCodeSize(75);
		ctrlSellerReference.setNameSize(250);

		ctrlSellerReference.btn.setLangMessageID("C01465");

		gc = new GridBagConstraints();
		gc.gridwidth = 2;
		gc.gridx = 0;
		gc.gridy = 4;
		gc.weightx = 0.1;
		gc.weighty = 0.1;
		gc.anchor = GridBagConstraints.WEST;
		gc.insets = new Insets(5, 10, 0, 5);
		pnl.add(ctrlSellerReference, gc);

		// -- 6行目 --
		// 自社必須船
		ctrlOwnVessel.setButtonSize(100);
		ctrlOwnVessel.setCodeSize(75);
		ctrlOwnVessel.setNameSize(250);

		ctrlOwnVessel.ctrlCompanyReference.btn.setLangMessageID("COW040");
		ctrlOwnVessel.ctrlVesselReference.btn.setLangMessageID("COW033");

		gc = new GridBagConstraints();
		gc.gridwidth = 2;
		gc.gridx = 0;
		gc.gridy = 5;
		gc.weightx = 0.1;
		gc.weighty = 0.1;
		gc.anchor = GridBagConstraints.WEST;
		gc.insets = new Insets(5, 10, 0, 5);
		pnl.add(ctrlOwnVessel, gc);

		// -- 日付部 (絶対値) --
		TPanel pnlDate = new TPanel();
		pnlDate.setLayout(null);
		pnlDate.setMaximumSize(new Dimension(1000, 30));
		pnlDate.setMinimumSize(new Dimension(500, 30));
		pnlDate.setPreferredSize(new Dimension(800, 30));

		gc = new GridBagConstraints();
		gc.gridwidth = 3;
		gc.gridx = 0;
		gc.gridy = 6;
		gc.weightx = 0.2;
		gc.weighty = 0.2;
		gc.anchor = GridBagConstraints.WEST;
		gc.insets = new Insets(10, 0, 0, 5);
		pnl.add(pnlDate, gc);

		// The dates are chained end to end, but xx starts at 10 while the contract date sits at 0,
		// so only the first gap is 10 px. For example, if dateContract is 185 wide, dateBuilt
		// starts at 195, and dateDeliveryDate starts at 195 plus dateBuilt's width with no gap.
		int xx = 10;

		// 契約日
		dateContract.setLabelSize(85);
		dateContract.setLangMessageID("CONTRACT");
		dateContract.setLocation(0, 0);
		pnlDate.add(dateContract);
		xx += dateContract.getWidth();

		// 起工日
		dateBuilt.setLabelSize(40);
		dateBuilt.setLangMessageID("C01353");
		dateBuilt.setLocation(xx, 0);
		pnlDate.add(dateBuilt);
		xx += dateBuilt.getWidth();

		// 予定引渡日
		dateDeliveryDate.setLabelSize(50);
		dateDeliveryDate.setLangMessageID("COW037");
		dateDeliveryDate.setLocation(xx, 0);
		pnlDate.add(dateDeliveryDate);
		xx += dateDeliveryDate.getWidth();

		// 引渡期限
		ctrlDeliveryPeriod.setLabelSize(75);
		ctrlDeliveryPeriod.setLangMessageID("COW036");
		ctrlDeliveryPeriod.setFieldSize(200);
		ctrlDeliveryPeriod.setMaxLength(80);
		ctrlDeliveryPeriod.setImeMode(true);
		ctrlDeliveryPeriod.setLocation(xx, 0);
		pnlDate.add(ctrlDeliveryPeriod);

		// -- 契約価格 (絶対値) --
		TPanel pnlContractPrice = new TPanel();
		pnlContractPrice.setLayout(null);
		pnlContractPrice.setMaximumSize(new Dimension(800, 25));
		pnlContractPrice.setMinimumSize(new Dimension(600, 25));
		pnlContractPrice.setPreferredSize(new Dimension(600, 25));

		gc = new GridBagConstraints();
		gc.gridwidth = 3;
		gc.gridx = 0;
		gc.gridy = 7;
		gc.weightx = 0.1;
		gc.weighty = 0.1;
		gc.fill = GridBagConstraints.HORIZONTAL;
		gc.anchor = GridBagConstraints.WEST;
		gc.insets = new Insets(5, 10, 0, 5);
		pnl.add(pnlContractPrice, gc);

		// 契約価格USD
		numContractPriceUSD.setFieldSize(120);
		numContractPriceUSD.setLabelSize(125);
		numContractPriceUSD.setLangMessageID("C01330");
		// The length limit is 12 plus ctrl's USD decimal count, and that count also sets the
		// decimal places. With 2 decimals, for instance, the limit becomes 14.
		numContractPriceUSD.setMaxLength(12 + ctrl.getUSDDecimal(), ctrl.getUSDDecimal());
		numContractPriceUSD.setPositiveOnly(true);
		numContractPriceUSD.setLocation(0,0);
		pnlContractPrice.add(numContractPriceUSD);

		// The JPY price starts 5 px after the USD price field's right edge. xx is reused by
		// several sections, so each one resets it before chaining positions.
		xx = 5 + numContractPriceUSD.getWidth();

		// 契約価格 JPY
		numContractPriceJPY.setFieldSize(120);
		numContractPriceJPY.setLabelSize(30);
		numContractPriceJPY.setLangMessageID("C01331");
		numContractPriceJPY.setMaxLength(12 + ctrl.getJPYDecimal(), ctrl.getJPYDecimal());
		numContractPriceJPY.setPositiveOnly(true);
		numContractPriceJPY.setLocation(xx, 0);
		pnlContractPrice.add(numContractPriceJPY);

		// -- スプレッド部 (GBC) --
		TPanel pnlSpread = new TPanel();
		pnlSpread.setLayout(new GridBagLayout());
		gc = new GridBagConstraints();
		pnlSpread.setMaximumSize(new Dimension(1500, 500));
		pnlSpread.setMinimumSize(new Dimension(0, 200));
		pnlSpread.setPreferredSize(new Dimension(1000, 200));

		// Of the three sections added to pnlBody, only this one has weightx and weighty 1 with
		// fill BOTH, so it alone grows and shrinks with the dialog.
		gc.gridy = 1;
		gc.weightx = 1;
		gc.weighty = 1;
		gc.fill = GridBagConstraints.BOTH;
		gc.insets = new Insets(5, 5, 5, 5);
		pnlBody.add(pnlSpread, gc);

		TPanel pnlUpperSpread = new TPanel();
		pnlUpperSpread.setLayout(null);
		pnlUpperSpread.setMaximumSize(new Dimension(1000, 30));
		pnlUpperSpread.setMinimumSize(new Dimension(0, 30));
		pnlUpperSpread.setPreferredSize(new Dimension(1000, 30));

		gc = new GridBagConstraints();
		gc.gridy = 0;
		gc.fill = GridBagConstraints.HORIZONTAL;
		gc.anchor = GridBagConstraints.WEST;
		gc.insets = new Insets(0, 20, 5, 5);
		pnlSpread.add(pnlUpperSpread, gc);

		// 上部 スプレッド
		// ラベル
		lblPaymentSchedule.setSize(130, 20);
		lblPaymentSchedule.setLangMessageID("C01441");
		lblPaymentSchedule.setLocation(0, 0);
		pnlUpperSpread.add(lblPaymentSchedule);
		// Add starts at x + label width = 20 + 130 = 150, and Delete follows immediately at 150
		// plus Add's width with no gap.
		xx = x + lblPaymentSchedule.getWidth();

		// [追加]ボタン
		btnAdd.setLangMessageID("C01343");
		btnAdd.setSize(20, 60);
		btnAdd.setLocation(xx, 0);
		pnlUpperSpread.add(btnAdd);
		xx += btnAdd.getWidth();

		 // [削除]ボタン
		 btnDel.setLangMessageID("C01381");
		 btnDel.setSize(20, 60);
		 btnDel.setLocation(xx, 0);
		 pnlUpperSpread.add(btnDel);

		// 明細
		gc = new GridBagConstraints();
		gc.gridy = 1;
		gc.weightx = 1;
		gc.weighty = 1;
		gc.fill = GridBagConstraints.BOTH;
		gc.insets = new Insets(0, 0, 0, 0);
		// Inside the section the table takes row 1 with weight 1 and fill BOTH, so it gets all
		// space left by the 30 px button bar above and the 25 px totals bar below.
		pnlSpread.add(detailTbl, gc);

		TPanel pnlUnderSpread = new TPanel();
		pnlUnderSpread.setLayout(null);
		pnlUnderSpread.setMaximumSize(new Dimension(1000, 25));
		pnlUnderSpread.setMinimumSize(new Dimension(0, 25));
		pnlUnderSpread.setPreferredSize(new Dimension(1000, 25));

		gc = new GridBagConstraints();
		gc.gridy = 2;
		gc.fill = GridBagConstraints.HORIZONTAL;
		gc.anchor = GridBagConstraints.WEST;
		gc.insets = new Insets(5, 5, 5, 5);
		pnlSpread.add(pnlUnderSpread, gc);

		// 下部 合計値
		xx = x + 390;

		// USD合計
		numAmountUSD.setSize(130, 20);
		numAmountUSD.setMaxLength(20);
		// Each total takes ctrl's USD or JPY format, so its decimals match the table column whose
		// editor uses the same format.
		numAmountUSD.setNumericFormat(ctrl.getUSDFormat());
		numAmountUSD.setLocation(xx, 0);
		pnlUnderSpread.add(numAmountUSD);
		xx = xx + numAmountUSD.getWidth() + 30;

		// JPY合計
		numAmountJPY.setSize(120, 20);
		numAmountJPY.setMaxLength(20);
		numAmountJPY.setNumericFormat(ctrl.getJPYFormat());
		numAmountJPY.setLocation(xx, 0);
		pnlUnderSpread.add(numAmountJPY);
		xx = xx + numAmountJPY.getWidth() +  120;

		// USD換算(円値)
		numUSDAmountJPY.setSize(117, 20);
		numUSDAmountJPY.setMaxLength(20);
		numUSDAmountJPY.setNumericFormat(ctrl.getUSDFormat());
	    gc = new GridBagConstraints();
	    numUSDAmountJPY.setLocation(xx, 0);
		pnlUnderSpread.add(numUSDAmountJPY);
		xx = xx + numUSDAmountJPY.getWidth() + 3;

		// JPY換算(ドル値)
		numJPYAmountUSD.setSize(130, 20);
		numJPYAmountUSD.setMaxLength(20);
		numJPYAmountUSD.setNumericFormat(ctrl.getJPYFormat());
		numJPYAmountUSD.setLocation(xx, 0);
		pnlUnderSpread.add(numJPYAmountUSD);

		// -- Body下部 (絶対値) --
		TPanel pnlBodyButtom = new TPanel();
		// The bottom block is fixed at 80 px high and added at gridy 3 with a 30 px top inset,
		// which separates it from the table section.
		pnlBodyButtom.setLayout(null);
		pnlBodyButtom.setMaximumSize(new Dimension(1000, 80));
		pnlBodyButtom.setMinimumSize(new Dimension(0, 80));
		pnlBodyButtom.setPreferredSize(new Dimension(1000, 80));

		gc = new GridBagConstraints();
		gc.gridy = 3;
		gc.fill = GridBagConstraints.HORIZONTAL;
		gc.insets = new Insets(30, 5, 5, 5);
		pnlBody.add(pnlBodyButtom, gc);

		// x becomes 50 only after the button bar and totals row have used 20; moving this line
		// earlier would shift those rows as well.
		x = 50;

		// 履行保証ラベル
		lblPerformance.setLangMessageID("COW012");
		lblPerformance.setSize(185, 20);
		lblPerformance.setLocation(x,0 );
		pnlBodyButtom.add(lblPerformance);

		// 履行保証チェックボックス
		xx = x + lblPerformance.getWidth();
		chkPerformanceGuarantee.setSize(20, 20);
		chkPerformanceGuarantee.setLocation(xx, 0);
		pnlBodyButtom.add(chkPerformanceGuarantee);

		// 履行保証所得内容
		xx = xx + chkPerformanceGuarantee.getWidth() + 5;
		txtPerformanceGuarantee.setSize(200, 20);
		txtPerformanceGuarantee.setLocation(xx, 0);
		txtPerformanceGuarantee.setMaxLength(80);
		txtPerformanceGuarantee.setImeMode(true);
		pnlBodyButtom.add(txtPerformanceGuarantee);

		// 担保ラベル
		xx = xx + txtPerformanceGuarantee.getWidth() + 30;
		lblSecurity.setLangMessageID("COW017");
		lblSecurity.setSize(55, 20);
		lblSecurity.setLocation(xx, 0);
		pnlBodyButtom.add(lblSecurity);

		// 担保チェックボックス
		xx = xx + lblSecurity.getWidth() + 5;
		chkSecurity.setSize(20, 20);
		chkSecurity.setLocation(xx, 0);
		pnlBodyButtom.add(chkSecurity);

		// 担保所得内容
		xx = xx + chkSecurity.getWidth() + 5;
		txtSecurity.setSize(200, 20);
		txtSecurity.setLocation(xx, 0);
		txtSecurity.setMaxLength(80);
		txtSecurity.setImeMode(true);
		pnlBodyButtom.add(txtSecurity);
		
		ctrlRemarks.setFieldSize(500);
		ctrlRemarks.setLabelSize(60);
		ctrlRemarks.setLangMessageID("C00932");
		ctrlRemarks.setMaxLength(160);
		ctrlRemarks.setImeMode(true);
		// Remarks returns to x = 50 on a second line at y 30, below the guarantee and security
		// row.
		ctrlRemarks.setLocation(x, 30);
		pnlBodyButtom.add(ctrlRemarks);

		// ストペン
		initTblColumn();
	}

	/**
	 * 明細スプレッドカラム設定 <BR>
	 */
	protected void initTblColumn() {
		// Defines detailTbl's payment schedule columns, each with a SHEET key, a caption message
		// ID or text, a width and the component used to edit its cells. Editors are configured
		// first so their length limits, alignment and ctrl-supplied formats are in place when the
		// columns are added.
		TComboBox event = new TComboBox();
		TNumericField numPercentage = new TNumericField();
		TNumericField numJPYAmount = new TNumericField();
		TNumericField numUSDAmount = new TNumericField();
		TNumericField numJPYAmountOf = new TNumericField();
		TNumericField numUSDAmountOf = new TNumericField();
		TNumericField numRate = new TNumericField();
		TTextField txtEventMemo = new TTextField();
		TTextField txtStatus = new TTextField();
		TTextField txtRemark = new TTextField();
		TPopupCalendar date = new TPopupCalendar();
		TCheckBox chk = new TCheckBox();

		// The event column edits through ctrl.cboEvent, the controller's own combo box, instead of
		// one configured here.
		event = ctrl.cboEvent;

		// パーセント（％）
		numPercentage.setMaxLength(3);
		numPercentage.setPositiveOnly(true);
		numPercentage.setHorizontalAlignment(SwingConstants.RIGHT);

		// amount JPY
		numJPYAmount.setMaxLength(12);
		numJPYAmount.setHorizontalAlignment(SwingConstants.RIGHT);
		numJPYAmount.setNumericFormat(ctrl.getJPYFormat());

		// amount USD
		numUSDAmount.setMaxLength(12 + ctrl.getUSDDecimal());
		numUSDAmount.setHorizontalAlignment(SwingConstants.RIGHT);
		numUSDAmount.setNumericFormat(ctrl.getUSDFormat());

		// JPY換算（USD）
		numJPYAmountOf.setMaxLength(25);
		numJPYAmountOf.setHorizontalAlignment(SwingConstants.RIGHT);
		numJPYAmountOf.setNumericFormat(ctrl.getJPYFormat());
		// USD換算(JPY)
		numUSDAmountOf.setMaxLength(25);
		numUSDAmountOf.setHorizontalAlignment(SwingConstants.RIGHT);
		numUSDAmountOf.setNumericFormat(ctrl.getUSDFormat());

		// 為替レート
		numRate.setMaxLength(3 + ctrl.RATE_DECIMAL, ctrl.RATE_DECIMAL);
		numRate.setHorizontalAlignment(SwingConstants.RIGHT);
		numRate.setNumericFormat(ctrl.getRateFormat());

		txtEventMemo.setMaxLength(40);
		txtEventMemo.setHorizontalAlignment(SwingConstants.LEFT);
		txtStatus.setHorizontalAlignment(SwingConstants.CENTER);
		txtRemark.setMaxLength(80);
		txtRemark.setHorizontalAlignment(SwingConstants.LEFT);

		TTable ss = detailTbl;

		// Columns are added in this order, and the settings below stop sorting and reordering, so
		// the table keeps the order built here.
		ss.addColumn(SHEET.event, "C01388", 115, event);
		ss.addColumn(SHEET.eventMemo, "EVENT MEMO", 80, txtEventMemo);
		ss.addColumn(SHEET.status, "C01472", 80, 0);
		ss.addColumn(SHEET.dueDate, "C01387", 80, date);
		ss.addColumn(SHEET.percentUSD, "C01871", 30, numPercentage);
		ss.addColumn(SHEET.amountUSD, "C01843", 130, numUSDAmount);
		ss.addColumn(SHEET.percentJPY, "C01872", 30, numPercentage);
		ss.addColumn(SHEET.amountJPY, "C01845", 120, numJPYAmount);
		ss.addColumn(SHEET.exchangeContract, "COW032", 60, chk);
		ss.addColumn(SHEET.exRate, "C01873", 60, numRate);
		ss.addColumn(SHEET.USDamountJPY, "C01874", 120, numUSDAmountOf);
		ss.addColumn(SHEET.JPYamountUSD, "COW005", 130, numJPYAmountOf);
		ss.addColumn(SHEET.remark, "C00932", 70, txtRemark);
		ss.addColumn(SHEET.denNo, "C10321", 80);

		// Sorting and column dragging are off, and both cell and row selection are enabled on the
		// table.
		ss.setSortable(false);
		ss.setReorderingAllowed(false);
		ss.setCellSelectionEnabled(true);
		ss.setRowSelectionAllowed(true);
		ss.setFocusable(true);
		ss.setReorderingAllowed(false);
	}

	/**
	 * TAB順の設定
	 */
	@Override
	public void setTabIndex() {
		// Numbers the focus order from 1 upward with i++, so the order of these calls is the tab
		// order, and inserting a control renumbers everything after it. Each reference control
		// contributes its button and then its code field. The order differs from the layout: Sold
		// follows the builder reference, and the settle and close header buttons come last. The
		// labels and the read-only unit box get no number.
		int i = 1;

		ctrlStatus.setTabControlNo(i++);
		ctrlContractType.setTabControlNo(i++);
		ctrlBuilderReference.btn.setTabControlNo(i++);
		ctrlBuilderReference.code.setTabControlNo(i++);
		chkSold.setTabControlNo(i++);
		ctrlYard.setTabControlNo(i++);
		ctrlHullNo.setTabControlNo(i++);
		cboShipType.setTabControlNo(i++);
		cboShipForm.setTabControlNo(i++);
		numCapacity.setTabControlNo(i++);
		numDWT.setTabControlNo(i++);
		numLWT.setTabControlNo(i++);
		ctrlFlag.setTabControlNo(i++);
		ctrlSellerReference.btn.setTabControlNo(i++);
		ctrlSellerReference.code.setTabControlNo(i++);
		ctrlOwnVessel.ctrlCompanyReference.btn.setTabControlNo(i++);
		ctrlOwnVessel.ctrlCompanyReference.code.setTabControlNo(i++);
		ctrlOwnVessel.ctrlVesselReference.btn.setTabControlNo(i++);
		ctrlOwnVessel.ctrlVesselReference.code.setTabControlNo(i++);
		dateContract.setTabControlNo(i++);
		dateBuilt.setTabControlNo(i++);
		dateDeliveryDate.setTabControlNo(i++);
		ctrlDeliveryPeriod.setTabControlNo(i++);
		numContractPriceUSD.setTabControlNo(i++);
		numContractPriceJPY.setTabControlNo(i++);
		btnAdd.setTabControlNo(i++);
		btnDel.setTabControlNo(i++);
		detailTbl.setTabControlNo(i++);
		numAmountUSD.setTabControlNo(i++);
		numAmountJPY.setTabControlNo(i++);
		numUSDAmountJPY.setTabControlNo(i++);
		numJPYAmountUSD.setTabControlNo(i++);
		chkPerformanceGuarantee.setTabControlNo(i++);
		txtPerformanceGuarantee.setTabControlNo(i++);
		chkSecurity.setTabControlNo(i++);
		txtSecurity.setTabControlNo(i++);
		ctrlRemarks.setTabControlNo(i++);
		btnSettle.setTabControlNo(i++);
		btnClose.setTabControlNo(i++);
	}
}
