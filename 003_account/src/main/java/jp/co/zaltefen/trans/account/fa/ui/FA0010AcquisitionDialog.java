/*
 * Builds a fixed-size 900 by 780 Swing dialog for entering an asset acquisition and hands user
 * actions to a FA0010AcquisitionPanelCtrl. The constructor stores the controller, builds and lays
 * out all fields in initComponents, then calls the inherited initDialog. The three buttons, the
 * two asset-type radio buttons, two field callbacks and the acquisition-date verifier all forward
 * to controller methods, so the dialog holds no business logic of its own. The fields are public,
 * so code outside the class can reach them, and their tab sequence is numbered at the end of
 * initComponents.
 */
package jp.co.zaltefen.trans.account.fa.ui;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.JComponent;
import javax.swing.JSeparator;

import jp.co.zaltefen.trans.account.fa.common.bizui.TAmountExchangeUnit;
import jp.co.zaltefen.trans.account.fa.common.bizui.TFaAssetGrpReferField;
import jp.co.zaltefen.trans.account.fa.common.bizui.TFaAssetKindReferField;
import jp.co.zaltefen.trans.account.fa.common.bizui.TFaAssetNoReferField;
import jp.co.zaltefen.trans.account.fa.common.bizui.TFaAssetTypeSelectField;
import jp.co.zaltefen.trans.account.fa.common.bizui.TFaConsDetField;
import jp.co.zaltefen.trans.account.fa.common.bizui.TFaDeclareReferField;
import jp.co.zaltefen.trans.account.fa.common.bizui.TFaDeprDepartmentUnit;
import jp.co.zaltefen.trans.account.fa.common.bizui.TFaEstimatedLifeUnit;
import jp.co.zaltefen.trans.account.fa.common.bizui.TFaKnr1ReferField;
import jp.co.zaltefen.trans.account.fa.common.bizui.TFaKnr2ReferField;
import jp.co.zaltefen.trans.account.fa.common.bizui.TFaKnr3ReferField;
import jp.co.zaltefen.trans.account.fa.common.bizui.TFaNewUsedComboBox;
import jp.co.zaltefen.trans.account.fa.common.bizui.TFaStatusField;
import jp.co.zaltefen.trans.common.bizui.CallBackListener;
import jp.co.zaltefen.trans.common.bizui.TCustomerField;
import jp.co.zaltefen.trans.common.bizui.TDepartmentField;
import jp.co.zaltefen.trans.common.bizui.TSlipMemoField;
import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TDialog;
import jp.co.zaltefen.trans.common.gui.TInputVerifier;
import jp.co.zaltefen.trans.common.gui.TLabel;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TLabelNumericField;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TPanel;

/**
 * Asset acquisition dialog
 */
public class FA0010AcquisitionDialog extends TDialog {

	/** Serial version UID */
	private static final long serialVersionUID = 1418174791393121005L;

	/** Controller */
	protected FA0010AcquisitionPanelCtrl ctrl;

	/** pnlButton */
	public TPanel pnlButton;

	/** btnDelete */
	public TButton btnDelete;

	/** btnExecute */
	public TButton btnExecute;

	/** btnReturn */
	public TButton btnReturn;

	/** sprButton */
	public JSeparator sprButton;

	/** assetTypeSelectField */
	public TFaAssetTypeSelectField assetTypeSelectField;

	/** statusField */
	public TFaStatusField statusField;

	/** assetNoField */
	public TFaAssetNoReferField assetNoField;

	/** ctrlAssetKind */
	public TFaAssetKindReferField ctrlAssetKind;

	/** ctrlAssetName */
	public TLabelField ctrlAssetName;

	/** ctrlItem1 */
	public TLabelField ctrlItem1;

	/** ctrlItem2 */
	public TLabelField ctrlItem2;

	/** ctrlItem3 */
	public TLabelField ctrlItem3;

	/** ctrlItem4 */
	public TLabelField ctrlItem4;

	/** consDetField */
	public TFaConsDetField consDetField;

	/** ctrlAssetGrp */
	public TFaAssetGrpReferField ctrlAssetGrp;

	/** ctrlManagement1 */
	public TFaKnr1ReferField ctrlManagement1;

	/** ctrlManagement2 */
	public TFaKnr2ReferField ctrlManagement2;

	/** ctrlManagement3 */
	public TFaKnr3ReferField ctrlManagement3;

	/** dtAcqDate */
	public TLabelPopupCalendar dtAcqDate;

	/** ctrlCustomer */
	public TCustomerField ctrlCustomer;

	/** pnlExchange */
	public TPanel pnlExchange;

	/** amountUnit */
	public TAmountExchangeUnit amountUnit;

	/** ctrlNumber */
	public TLabelNumericField ctrlNumber;

	/** ctrlNoUnit */
	public TLabel ctrlNoUnit;

	/** cboNewUsedKbn */
	public TFaNewUsedComboBox cboNewUsedKbn;

	/** estimatedLifeField */
	public TFaEstimatedLifeUnit estimatedLifeField;

	/** ctrlManDept */
	public TDepartmentField ctrlManDept;

	/** deprDepfield */
	public TFaDeprDepartmentUnit deprDepfield;

	/** ctrlReport */
	public TFaDeclareReferField ctrlReport;

	/** ctrlBrief */
	public TSlipMemoField ctrlBrief;

	/**
	 * Constructor
	 * 
	 * @param parent
	 * @param modal
	 * @param ctrl
	 */
	public FA0010AcquisitionDialog(Frame parent, boolean modal, FA0010AcquisitionPanelCtrl ctrl) {
		super(parent, modal);

		// The listeners created in initComponents read this field each time they fire, so it names
		// the controller that every click and verification is routed to; it is assigned before any
		// component is built.
		this.ctrl = ctrl;
		initComponents();

		// Called only after every component has been created, added and given its tab number, so
		// the base dialog setup runs against the complete form.
		super.initDialog();
	}

	/**
	 * Initializes the UI components
	 */
	protected void initComponents() {
		// One constraints object is reused throughout; GridBagLayout keeps its own copy when a
		// component is added, so later changes to this object, such as the insets-only change
		// before ctrlAssetKind, do not move components already added.
		GridBagConstraints gridBagConstraints;

		// Equal maximum, minimum and preferred sizes pin the dialog at 900 by 780 pixels, and the
		// absolute left insets used below depend on that width.
		this.setMaximumSize(new Dimension(900, 780));
		this.setMinimumSize(new Dimension(900, 780));
		this.setPreferredSize(new Dimension(900, 780));
		// The main grid uses only column 0; left insets place each component horizontally, and
		// components that share a row sit in the same cell, e.g. row 5 holds ctrlItem1 at inset 2
		// and ctrlItem3 at inset 450.
		this.setLayout(new GridBagLayout());

		pnlButton = new TPanel();
		pnlButton.setMaximumSize(new Dimension(900, 40));
		pnlButton.setMinimumSize(new Dimension(900, 40));
		pnlButton.setPreferredSize(new Dimension(900, 40));
		pnlButton.setLayout(new GridBagLayout());
		gridBagConstraints = new GridBagConstraints();
		// Default constraints put the button bar in the first cell, above the separator placed at
		// row 1.
		add(pnlButton, gridBagConstraints);

		// btnDelete
		btnDelete = new TButton();
		// Unlike the other two buttons, this caption is set as literal text rather than through a
		// message ID.
		btnDelete.setText("\u524a\u9664");
		btnDelete.setMaximumSize(new Dimension(120, 25));
		btnDelete.setMinimumSize(new Dimension(120, 25));
		btnDelete.setPreferredSize(new Dimension(120, 25));
		// Each button has a function-key shortcut: F5 here, F8 for Execute and F12 for Return.
		btnDelete.setShortcutKey(KeyEvent.VK_F5);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		// The insets spread the three buttons across the 900-pixel bar: 150 pixels before Delete,
		// 20 after it, then 200 before Execute.
		gridBagConstraints.insets = new Insets(10, 150, 5, 20);
		pnlButton.add(btnDelete, gridBagConstraints);
		btnDelete.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				// The wait cursor is shown while the controller handler runs synchronously on the
				// event thread, and the default cursor is restored once it returns; the same
				// pattern wraps every button and radio-button handler in this dialog.
				FA0010AcquisitionDialog.this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				ctrl.btnDelete_Click();
				FA0010AcquisitionDialog.this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// btnExecute
		btnExecute = new TButton();
		btnExecute.setLangMessageID("C01019");
		btnExecute.setShortcutKey(KeyEvent.VK_F8);
		btnExecute.setMargin(new Insets(0, 0, 0, 0));
		btnExecute.setMaximumSize(new Dimension(120, 25));
		btnExecute.setMinimumSize(new Dimension(120, 25));
		btnExecute.setPreferredSize(new Dimension(120, 25));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(10, 200, 5, 50);
		pnlButton.add(btnExecute, gridBagConstraints);
		btnExecute.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				FA0010AcquisitionDialog.this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				ctrl.btnExecute_Click();
				FA0010AcquisitionDialog.this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// btnReturn
		btnReturn = new TButton();
		btnReturn.setLangMessageID("C01747");
		btnReturn.setShortcutKey(KeyEvent.VK_F12);
		btnReturn.setMargin(new Insets(0, 0, 0, 0));
		btnReturn.setMaximumSize(new Dimension(120, 25));
		btnReturn.setMinimumSize(new Dimension(120, 25));
		btnReturn.setPreferredSize(new Dimension(120, 25));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(10, 0, 5, 10);
		pnlButton.add(btnReturn, gridBagConstraints);
		btnReturn.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				FA0010AcquisitionDialog.this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				ctrl.btnReturn_Click();
				FA0010AcquisitionDialog.this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});
		// A 3-pixel separator the full 900-pixel width divides the button bar from the form
		// fields.
		sprButton = new JSeparator();
		sprButton.setMaximumSize(new Dimension(900, 3));
		sprButton.setMinimumSize(new Dimension(900, 3));
		sprButton.setPreferredSize(new Dimension(900, 3));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		add(sprButton, gridBagConstraints);

		assetTypeSelectField = new TFaAssetTypeSelectField();
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.insets = new Insets(10, 40, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		add(assetTypeSelectField, gridBagConstraints);
		// Each asset-type radio button calls its own controller handler, one for asset and one for
		// sub-asset.
		assetTypeSelectField.rdoAsset.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				FA0010AcquisitionDialog.this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				ctrl.rdoAsset_Click();
				FA0010AcquisitionDialog.this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});
		assetTypeSelectField.rdoSubAsset.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				FA0010AcquisitionDialog.this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				ctrl.rdoSubAsset_Click();
				FA0010AcquisitionDialog.this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		statusField = new TFaStatusField();
		// The contract option starts selected, giving the status field a default before the user
		// or controller changes it.
		statusField.rdoContract.setSelected(true);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		// Same row as the asset-type selector; the 220-pixel left inset places the status field to
		// the right of it within the shared cell.
		gridBagConstraints.insets = new Insets(10, 220, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		add(statusField, gridBagConstraints);

		assetNoField = new TFaAssetNoReferField();
		// The notice component of the asset number field is hidden on this form.
		assetNoField.getNotice().setVisible(false);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.insets = new Insets(10, 31, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		add(assetNoField, gridBagConstraints);

		ctrlAssetKind = new TFaAssetKindReferField();
		// Only the insets change, so the asset kind field keeps the asset number's row 3 and
		// NORTHWEST anchor and appears 450 pixels in, on the same line.
		gridBagConstraints.insets = new Insets(10, 450, 0, 0);
		add(ctrlAssetKind, gridBagConstraints);
		// The callback forwards to the controller's asset-kind check; the dialog itself does no
		// validation.
		ctrlAssetKind.addCallControl(new CallBackListener() {

			public void after() {
				ctrl.ctrlAssetKind_Verify();
			}
		});

		ctrlAssetName = new TLabelField();
		ctrlAssetName.setLabelSize(108);
		ctrlAssetName.setLangMessageID("C00927");
		ctrlAssetName.setFieldSize(320);
		// The asset name accepts up to 40 characters, while items 1 to 4 below accept 20.
		ctrlAssetName.setMaxLength(40);
		ctrlAssetName.setMaximumSize(new Dimension(440, 20));
		ctrlAssetName.setMinimumSize(new Dimension(440, 20));
		// At 440 pixels wide from a left inset of 2, these left-column fields end at pixel 442,
		// leaving 8 pixels before the right-column fields at inset 450 on the same rows; widening
		// them would make them overlap.
		ctrlAssetName.setPreferredSize(new Dimension(440, 20));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.insets = new Insets(5, 2, 0, 0);
		add(ctrlAssetName, gridBagConstraints);

		ctrlItem1 = new TLabelField();
		ctrlItem1.setLabelSize(108);
		ctrlItem1.setLangMessageID("C03980");
		ctrlItem1.setFieldSize(320);
		ctrlItem1.setMaxLength(20);
		ctrlItem1.setMaximumSize(new Dimension(440, 20));
		ctrlItem1.setMinimumSize(new Dimension(440, 20));
		ctrlItem1.setPreferredSize(new Dimension(440, 20));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 5;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.insets = new Insets(5, 2, 0, 0);
		add(ctrlItem1, gridBagConstraints);

		ctrlItem2 = new TLabelField();
		ctrlItem2.setLabelSize(108);
		ctrlItem2.setLangMessageID("C03981");
		ctrlItem2.setFieldSize(320);
		ctrlItem2.setMaxLength(20);
		ctrlItem2.setMaximumSize(new Dimension(440, 20));
		ctrlItem2.setMinimumSize(new Dimension(440, 20));
		ctrlItem2.setPreferredSize(new Dimension(440, 20));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 6;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		// A top inset of 0 stacks item 2 directly under item 1, and item 4 likewise under item 3.
		gridBagConstraints.insets = new Insets(0, 2, 0, 0);
		add(ctrlItem2, gridBagConstraints);

		ctrlItem3 = new TLabelField();
		// Items 3 and 4 use a 70-pixel label instead of 108 and set no explicit size, since they
		// sit in the right half starting at 450.
		ctrlItem3.setLabelSize(70);
		ctrlItem3.setLangMessageID("C03982");
		ctrlItem3.setFieldSize(320);
		ctrlItem3.setMaxLength(20);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 5;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.insets = new Insets(5, 450, 0, 0);
		add(ctrlItem3, gridBagConstraints);

		ctrlItem4 = new TLabelField();
		ctrlItem4.setLabelSize(70);
		ctrlItem4.setLangMessageID("C03983");
		ctrlItem4.setFieldSize(320);
		ctrlItem4.setMaxLength(20);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 6;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.insets = new Insets(0, 450, 0, 0);
		add(ctrlItem4, gridBagConstraints);

		// Only the two sub-fields of this unit are placed on the form, in rows 7 and 8; the unit
		// itself is never added, yet it is given a single tab number as a whole below.
		consDetField = new TFaConsDetField();

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 7;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.insets = new Insets(5, 28, 0, 0);
		add(consDetField.getConsField(), gridBagConstraints);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 8;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.insets = new Insets(0, 28, 0, 0);
		add(consDetField.getDetField(), gridBagConstraints);
		// Only the second sub-field gets a callback, forwarding to the controller's detail check.
		consDetField.getDetField().addCallControl(new CallBackListener() {

			public void after() {
				ctrl.ctrlDet_Verify();
			}
		});

		ctrlAssetGrp = new TFaAssetGrpReferField();
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 9;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.insets = new Insets(0, 28, 0, 0);
		add(ctrlAssetGrp, gridBagConstraints);
		// The three management fields fill rows 7 to 9 of the right half, beside the two
		// sub-fields and the asset group on the left.
		ctrlManagement1 = new TFaKnr1ReferField();
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 7;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.insets = new Insets(5, 450, 0, 0);
		add(ctrlManagement1, gridBagConstraints);
		ctrlManagement2 = new TFaKnr2ReferField();
		gridBagConstraints.gridy = 8;
		gridBagConstraints.insets = new Insets(0, 450, 0, 0);
		add(ctrlManagement2, gridBagConstraints);
		ctrlManagement3 = new TFaKnr3ReferField();
		gridBagConstraints.gridy = 9;
		gridBagConstraints.insets = new Insets(0, 450, 0, 0);
		add(ctrlManagement3, gridBagConstraints);

		dtAcqDate = new TLabelPopupCalendar();
		dtAcqDate.setLabelSize(80);
		// The acquisition date starts with no value.
		dtAcqDate.setValue(null);
		dtAcqDate.setLangMessageID("C01138");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 10;
		gridBagConstraints.insets = new Insets(5, 34, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		add(dtAcqDate, gridBagConstraints);
		// The verifier is set on the inner calendar component and returns whatever the
		// controller's date check returns, so the controller decides whether the entered date
		// passes.
		dtAcqDate.getCalendar().setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {
				return ctrl.dtAcqDate_Verify();
			}
		});

		ctrlCustomer = new TCustomerField();
		ctrlCustomer.setLangMessageID("C04099");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 11;
		gridBagConstraints.insets = new Insets(5, 29, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		add(ctrlCustomer, gridBagConstraints);

		// Nested panel with its own grid for the four parts of the amount unit: amount at column
		// 0, tax at column 1, the tax selector at column 2 spanning both rows, and the tax amount
		// under the tax field at column 1, row 1.
		pnlExchange = new TPanel();
		pnlExchange.setLayout(new GridBagLayout());
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 12;
		gridBagConstraints.insets = new Insets(5, 40, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		add(pnlExchange, gridBagConstraints);

		amountUnit = new TAmountExchangeUnit();
		amountUnit.getKinField().setLabelSize(60);
		// This label is given as an escaped literal rather than a C-prefixed message ID, as is the
		// tax amount label below.
		amountUnit.getKinField().setLangMessageID("\u8cfc\u5165\u91d1\u984d");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(0, 14, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		pnlExchange.add(amountUnit.getKinField(), gridBagConstraints);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(0, 45, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		pnlExchange.add(amountUnit.getTaxField(), gridBagConstraints);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.gridheight = 2;
		gridBagConstraints.insets = new Insets(0, 40, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		pnlExchange.add(amountUnit.getTaxSelectField(), gridBagConstraints);

		amountUnit.getTaxKinField().setLabelSize(60);
		amountUnit.getTaxKinField().setLangMessageID("\u6d88\u8cbb\u7a0e");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(5, 70, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		pnlExchange.add(amountUnit.getTaxKinField(), gridBagConstraints);

		ctrlNumber = new TLabelNumericField();
		ctrlNumber.setFieldSize(75);
		ctrlNumber.setLabelSize(70);
		ctrlNumber.setMaxLength(8);
		// The quantity starts at zero rather than empty.
		ctrlNumber.setValue("0");
		// The pattern groups thousands with commas and allows up to four decimal places.
		ctrlNumber.setNumericFormat("#,###.####");
		ctrlNumber.setLangMessageID("C03988");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 13;
		gridBagConstraints.insets = new Insets(5, 45, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		add(ctrlNumber, gridBagConstraints);

		ctrlNoUnit = new TLabel();
		ctrlNoUnit.setLangMessageID("C00360");
		// Reuses ctrlNumber's row 13; with a 45-pixel inset, a 70-pixel label and a 75-pixel field
		// the number control reaches about 190 pixels, so an inset of 205 puts the unit label just
		// to its right.
		gridBagConstraints.insets = new Insets(8, 205, 0, 0);
		add(ctrlNoUnit, gridBagConstraints);

		cboNewUsedKbn = new TFaNewUsedComboBox();
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 14;
		gridBagConstraints.insets = new Insets(5, 16, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		add(cboNewUsedKbn, gridBagConstraints);

		estimatedLifeField = new TFaEstimatedLifeUnit();
		// From here to the memo field the constraints are reused with only gridy advancing, so
		// rows 15 to 19 all share the 29-pixel left inset and the 5-pixel top gap.
		gridBagConstraints.gridy = 15;
		gridBagConstraints.insets = new Insets(5, 29, 0, 0);
		add(estimatedLifeField, gridBagConstraints);

		ctrlManDept = new TDepartmentField();
		ctrlManDept.setLangMessageID("C03942");
		ctrlManDept.setSumDepartment(false);
		gridBagConstraints.gridy = 16;
		add(ctrlManDept, gridBagConstraints);

		deprDepfield = new TFaDeprDepartmentUnit();
		gridBagConstraints.gridy = 17;
		add(deprDepfield, gridBagConstraints);

		ctrlReport = new TFaDeclareReferField();
		gridBagConstraints.gridy = 18;
		add(ctrlReport, gridBagConstraints);

		ctrlBrief = new TSlipMemoField(1);
		ctrlBrief.setNoticeSize(400);
		gridBagConstraints.gridy = 19;
		// These are the only nonzero weights in the main grid, so all spare space in the fixed 900
		// by 780 dialog goes to column 0 and row 19; this keeps every earlier row packed at the
		// top instead of the whole form being centred.
		gridBagConstraints.weightx = 1;
		gridBagConstraints.weighty = 1;
		add(ctrlBrief, gridBagConstraints);

		// Tab order
		int i = 0;
		// Tab numbers come from a running counter starting at 0, so inserting or moving a call
		// renumbers every later control automatically; within each block the left column is
		// numbered before the right, e.g. items 1 and 2 before items 3 and 4.
		assetTypeSelectField.setTabControlNo(i++);
		statusField.setTabControlNo(i++);
		assetNoField.setTabControlNo(i++);
		ctrlAssetKind.setTabControlNo(i++);
		ctrlAssetName.setTabControlNo(i++);
		ctrlItem1.setTabControlNo(i++);
		ctrlItem2.setTabControlNo(i++);
		ctrlItem3.setTabControlNo(i++);
		ctrlItem4.setTabControlNo(i++);
		consDetField.setTabControlNo(i++);
		ctrlAssetGrp.setTabControlNo(i++);
		ctrlManagement1.setTabControlNo(i++);
		ctrlManagement2.setTabControlNo(i++);
		ctrlManagement3.setTabControlNo(i++);
		dtAcqDate.setTabControlNo(i++);
		ctrlCustomer.setTabControlNo(i++);
		// The amount unit's four parts each get their own number because they were added to the
		// panel separately, unlike consDetField, which is numbered as one unit.
		amountUnit.getKinField().setTabControlNo(i++);
		amountUnit.getTaxField().setTabControlNo(i++);
		amountUnit.getTaxSelectField().setTabControlNo(i++);
		amountUnit.getTaxKinField().setTabControlNo(i++);
		ctrlNumber.setTabControlNo(i++);
		cboNewUsedKbn.setTabControlNo(i++);
		estimatedLifeField.setTabControlNo(i++);
		ctrlManDept.setTabControlNo(i++);
		deprDepfield.setTabControlNo(i++);
		ctrlReport.setTabControlNo(i++);
		ctrlBrief.setTabControlNo(i++);
		// The buttons are numbered last, after the memo field, so tabbing reaches them only after
		// every input even though they are displayed at the top.
		btnDelete.setTabControlNo(i++);
		btnExecute.setTabControlNo(i++);
		btnReturn.setTabControlNo(i++);
	}
}
