/*
 * Builds a fixed-size Swing edit form and sends every check and action to
 * MR0030CashInPolicyMasterEditPanelCtrl. The constructor stores the controller, then
 * initComponents creates, configures and lays out every child component, then initPanel runs.
 * Input verifiers pass read-only fields and otherwise return the controller's answer from
 * setRecordLengthName, setBmnName, setTaxName or checkNumber. The lookup buttons open the
 * controller's search dialogs, the settle button calls update and the cancel button calls
 * disposeDialog. The component fields are package-private, so code in this package, including the
 * controller, can read and fill them directly.
 */
package jp.co.zaltefen.trans.account.ar.ui;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JComponent;

import jp.co.zaltefen.trans.common.bizui.TAccountItemUnit;
import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TInputVerifier;
import jp.co.zaltefen.trans.common.gui.TLabel;
import jp.co.zaltefen.trans.common.gui.TLabelNumericField;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.TRadioButton;
import jp.co.zaltefen.trans.common.ui.TMainHeaderPanel;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.define.IconType;

/**
 * 入金条件マスター編集画面
 */
public class MR0030CashInPolicyMasterEditPanel extends TPanelBusiness {

	/** SerialID */
	private static final long serialVersionUID = -4602496447106571298L;

	/** 本体 */
	private MR0030CashInPolicyMasterEditPanelCtrl ctrl;

	/**
	 * Closes the screen through ctrl.disposeDialog. It is flagged with setForClose(true) as soon
	 * as it is created.
	 */
	TButton btnCancellation;

	TImageButton btnSettle;

	TCheckBox chkCRLF;

	TCheckBox chkInvoiceMakeFlag;

	TCheckBox chkInvoiceNumberInputFlag;

	/**
	 * Composite of item, sub-item and breakdown-item fields. setSizeItem sizes its inner parts
	 * before it is added to pnlTransferCommission.
	 */
	TAccountItemUnit ctrlItemUnit;

	TButtonField ctrlAppropriateDepartment;

	TButtonField ctrlConsumptionTaxCode;

	TLabel lblBeginYen;

	TLabel lblEndYen;

	/**
	 * Lower end of the allowed difference range. Its verifier tags it "begin" when calling
	 * ctrl.checkNumber, so the controller can tell it apart from numEndDifferenceAllowRangeAmount,
	 * which passes "end".
	 */
	TLabelNumericField numBeginDifferenceAllowRangeAmount;

	TLabelNumericField numEndDifferenceAllowRangeAmount;

	/**
	 * Record length of the uptake file. It accepts at most three digits in the "###" format and
	 * starts at 200.
	 */
	TLabelNumericField numRecordLength;

	TMainHeaderPanel pnlButton;

	TPanel pnlCashInUptakeFileInformation;

	TPanel pnlDetail;

	TPanel pnlFooter;

	TPanel pnlTransferCommission;

	TPanel pnlPayNotification;
	
	/**
	 * Holds rdoFormatA and rdoFormatB, so selecting one clears the other. rdoFormatA is selected
	 * at start-up, so a format is chosen even if the user touches neither button.
	 */
	ButtonGroup btngrpPayNotification;
	
	TRadioButton rdoFormatB;
	
	TRadioButton rdoFormatA;

	/**
	 * インスタンスを生成する。
	 * @param ctrl コントローラ
	 */
	MR0030CashInPolicyMasterEditPanel(MR0030CashInPolicyMasterEditPanelCtrl ctrl) {

		// Must be assigned before initComponents. The listeners and verifiers created there read
		// this field when an event fires, so a missing controller would fail only at that later
		// point.
		this.ctrl = ctrl;

		// 画面の初期化
		initComponents();

		// パネルの初期化
		initPanel();
	}

	/**
	 * This method is called from within the constructor to initialize the form.
	 */
	private void initComponents() {

		pnlDetail = new TPanel();
		pnlFooter = new TPanel();
		pnlCashInUptakeFileInformation = new TPanel();
		numRecordLength = new TLabelNumericField();
		chkCRLF = new TCheckBox();
		pnlPayNotification = new TPanel();
		btngrpPayNotification = new ButtonGroup();
		rdoFormatA = new TRadioButton();
		rdoFormatB = new TRadioButton();
		pnlTransferCommission = new TPanel();
		ctrlItemUnit = new TAccountItemUnit();
		ctrlAppropriateDepartment = new TButtonField();
		ctrlConsumptionTaxCode = new TButtonField();
		numBeginDifferenceAllowRangeAmount = new TLabelNumericField();
		numEndDifferenceAllowRangeAmount = new TLabelNumericField();
		lblBeginYen = new TLabel();
		lblEndYen = new TLabel();
		chkInvoiceNumberInputFlag = new TCheckBox();
		chkInvoiceMakeFlag = new TCheckBox();
		pnlButton = new TMainHeaderPanel();
		btnSettle = new TImageButton(IconType.SETTLE);
		btnCancellation = new TButton();
		btnCancellation.setForClose(true);

		// The same 800 by 600 value is given as minimum, preferred and maximum size, so layouts
		// that honour these hints keep the screen at one size.
		setLayout(new GridBagLayout());

		setMaximumSize(new Dimension(800, 600));
		setMinimumSize(new Dimension(800, 600));
		setPreferredSize(new Dimension(800, 600));
		pnlDetail.setLayout(new GridBagLayout());

		pnlDetail.setMaximumSize(new Dimension(800, 300));
		pnlDetail.setMinimumSize(new Dimension(800, 300));
		pnlDetail.setPreferredSize(new Dimension(800, 300));
		pnlCashInUptakeFileInformation.setLayout(new GridBagLayout());

		pnlCashInUptakeFileInformation.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder()));
		pnlCashInUptakeFileInformation.setLangMessageID("C10106");
		pnlCashInUptakeFileInformation.setMaximumSize(new Dimension(470, 115));
		pnlCashInUptakeFileInformation.setMinimumSize(new Dimension(470, 115));
		pnlCashInUptakeFileInformation.setPreferredSize(new Dimension(470, 115));
		numRecordLength.setFieldHAlignment(2);
		numRecordLength.setFieldSize(35);
		numRecordLength.setLabelSize(85);
		numRecordLength.setLangMessageID("C10020");
		numRecordLength.setMaxLength(3);
		numRecordLength.setNumericFormat("###");
		numRecordLength.setTabControlNo(1);
		numRecordLength.setValue("200");
		// Unlike the department and tax verifiers, this one has no isValueChanged check, so
		// ctrl.setRecordLengthName runs on every commit of an editable field. A read-only field
		// passes with true, and the controller is never asked.
		numRecordLength.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {

				// 編集不可の場合は何もさせない
				if (!numRecordLength.getField().isEditable()) return true;

				return ctrl.setRecordLengthName(numRecordLength);
			}
		});
		// numRecordLength and chkCRLF both go into cell (0,0). Anchoring the number field WEST and
		// the checkbox EAST with an 80-pixel left inset places the checkbox to the right of the
		// field within that shared cell.
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 0, 0, 0);
		pnlCashInUptakeFileInformation.add(numRecordLength, gridBagConstraints);

		chkCRLF.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		chkCRLF.setLangMessageID("C10003");
		chkCRLF.setMargin(new Insets(0, 0, 0, 0));
		chkCRLF.setTabControlNo(2);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.EAST;
		gridBagConstraints.insets = new Insets(0, 80, 1, 0);
		pnlCashInUptakeFileInformation.add(chkCRLF, gridBagConstraints);

		// 支払通知設定
		pnlPayNotification.setLangMessageID("C03858");
		pnlPayNotification.setMaximumSize(new Dimension(300, 50));
		pnlPayNotification.setMinimumSize(new Dimension(300, 50));
		pnlPayNotification.setPreferredSize(new Dimension(300, 50));
		pnlPayNotification.setLayout(new GridBagLayout());

		// フォーマットA
		btngrpPayNotification.add(rdoFormatA);
		rdoFormatA.setLangMessageID("C03859");
		rdoFormatA.setTabControlNo(3);
		rdoFormatA.setSelected(true);
		// Both radio buttons keep the default relative gridx and gridy, so GridBagLayout lines
		// them up in one row inside pnlPayNotification.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(5, 10, 8, 10);
		pnlPayNotification.add(rdoFormatA, gridBagConstraints);
		// フォーマットB
		btngrpPayNotification.add(rdoFormatB);
		rdoFormatB.setLangMessageID("C03860");
		rdoFormatB.setTabControlNo(4);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(5, 0, 8, 0);
		pnlPayNotification.add(rdoFormatB, gridBagConstraints);

		// Row 1 of the file-information box puts the notification panel, centered, below the
		// record-length row.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.CENTER;
		gridBagConstraints.insets = new Insets(10, 0, 0, 0);
		pnlCashInUptakeFileInformation.add(pnlPayNotification, gridBagConstraints);
		
		// gridwidth 2 lets the file-information box span both pnlDetail columns that row 2 uses
		// for the two invoice checkboxes.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.anchor = GridBagConstraints.NORTH;
		pnlDetail.add(pnlCashInUptakeFileInformation, gridBagConstraints);

		pnlTransferCommission.setLayout(new GridBagLayout());

		pnlTransferCommission.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder()));
		pnlTransferCommission.setLangMessageID("C01183");
		pnlTransferCommission.setMaximumSize(new Dimension(470, 160));
		pnlTransferCommission.setMinimumSize(new Dimension(470, 160));
		pnlTransferCommission.setPreferredSize(new Dimension(470, 160));
		ctrlItemUnit.setTabControlNo(7);
		// Sizes the item unit's inner parts before the unit is placed on the panel.
		setSizeItem();
		// gridwidth 6 spans columns 0 to 5, which row 0 fills with the begin field, the two yen
		// labels and the end field.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.gridwidth = 6;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		pnlTransferCommission.add(ctrlItemUnit, gridBagConstraints);

		ctrlAppropriateDepartment.setButtonSize(100);
		ctrlAppropriateDepartment.setFieldSize(120);
		ctrlAppropriateDepartment.setImeMode(false);
		ctrlAppropriateDepartment.setLangMessageID("C00863");
		ctrlAppropriateDepartment.setMaxLength(10);
		ctrlAppropriateDepartment.setTabControlNo(10);
		ctrlAppropriateDepartment.setTabEnabled(false);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.gridwidth = 6;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 12, 0, 0);
		pnlTransferCommission.add(ctrlAppropriateDepartment, gridBagConstraints);
		// If the code is unchanged or the field is read-only, the commit passes without asking the
		// controller. Otherwise the boolean from ctrl.setBmnName becomes the verifier's result.
		ctrlAppropriateDepartment.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {

				if (!ctrlAppropriateDepartment.isValueChanged()) return true;

				// 編集不可の場合は何もさせない
				if (!ctrlAppropriateDepartment.getField().isEditable()) return true;

				return ctrl.setBmnName(ctrlAppropriateDepartment);
			}
		});
		// The lookup button passes the field component itself, not its text, to
		// ctrl.showBmnSearchDialog.
		ctrlAppropriateDepartment.addButtonActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				ctrl.showBmnSearchDialog(ctrlAppropriateDepartment);
			}
		});

		ctrlConsumptionTaxCode.setButtonSize(100);
		ctrlConsumptionTaxCode.setFieldSize(120);
		ctrlConsumptionTaxCode.setImeMode(false);
		ctrlConsumptionTaxCode.setLangMessageID("C00573");
		ctrlConsumptionTaxCode.setMaxLength(10);
		ctrlConsumptionTaxCode.setTabControlNo(11);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.gridwidth = 6;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 12, 10, 10);
		pnlTransferCommission.add(ctrlConsumptionTaxCode, gridBagConstraints);
		// Follows the department field's pattern: unchanged or read-only values pass, and
		// otherwise ctrl.setTaxName supplies the result.
		ctrlConsumptionTaxCode.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {

				if (!ctrlConsumptionTaxCode.isValueChanged()) return true;

				// 編集不可の場合は何もさせない
				if (!ctrlConsumptionTaxCode.getField().isEditable()) return true;

				return ctrl.setTaxName(ctrlConsumptionTaxCode);
			}
		});
		ctrlConsumptionTaxCode.addButtonActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				ctrl.showTaxSearchDialog(ctrlConsumptionTaxCode);
			}
		});

		numBeginDifferenceAllowRangeAmount.setFieldHAlignment(2);
		numBeginDifferenceAllowRangeAmount.setFieldSize(120);
		numBeginDifferenceAllowRangeAmount.setLabelSize(85);
		numBeginDifferenceAllowRangeAmount.setLangMessageID("C10022");
		numBeginDifferenceAllowRangeAmount.setMaxLength(5);
		numBeginDifferenceAllowRangeAmount.setNumericFormat("##,###");
		numBeginDifferenceAllowRangeAmount.setTabControlNo(5);
		numBeginDifferenceAllowRangeAmount.setValue("0");
		// Only gridwidth is set, so this field's cell comes from GridBagLayout's relative
		// placement. It spans two columns, like the end field in columns 3 and 4.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.insets = new Insets(5, 27, 0, 0);
		pnlTransferCommission.add(numBeginDifferenceAllowRangeAmount, gridBagConstraints);
		// There is no isValueChanged check, so checkNumber runs on every commit while the field is
		// editable. The "begin" tag is the only thing that separates this call from the end
		// field's call to the same controller method.
		numBeginDifferenceAllowRangeAmount.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {
				// 編集不可の場合は何もさせない
				if (!numBeginDifferenceAllowRangeAmount.getField().isEditable()) return true;

				return ctrl.checkNumber(numBeginDifferenceAllowRangeAmount, "begin");
			}
		});

		numEndDifferenceAllowRangeAmount.setFieldHAlignment(2);
		numEndDifferenceAllowRangeAmount.setFieldSize(120);
		numEndDifferenceAllowRangeAmount.setLabelHAlignment(3);
		numEndDifferenceAllowRangeAmount.setLabelSize(13);
		numEndDifferenceAllowRangeAmount.setLangMessageID("C01333");
		numEndDifferenceAllowRangeAmount.setMaxLength(5);
		numEndDifferenceAllowRangeAmount.setNumericFormat("##,###");
		numEndDifferenceAllowRangeAmount.setTabControlNo(6);
		numEndDifferenceAllowRangeAmount.setValue("0");
		numEndDifferenceAllowRangeAmount.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {
				// 編集不可の場合は何もさせない
				if (!numEndDifferenceAllowRangeAmount.getField().isEditable()) return true;

				return ctrl.checkNumber(numEndDifferenceAllowRangeAmount, "end");
			}
		});
		// The end field takes columns 3 and 4 of row 0, between the yen labels in columns 2 and 5.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.insets = new Insets(5, 5, 0, 0);
		pnlTransferCommission.add(numEndDifferenceAllowRangeAmount, gridBagConstraints);

		// Both yen labels use the same message ID. One follows each amount field on row 0.
		lblBeginYen.setLangMessageID("C00036");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(5, 5, 0, 0);
		pnlTransferCommission.add(lblBeginYen, gridBagConstraints);

		lblEndYen.setLangMessageID("C00036");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 5;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 5, 0, 0);
		pnlTransferCommission.add(lblEndYen, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.anchor = GridBagConstraints.NORTH;
		pnlDetail.add(pnlTransferCommission, gridBagConstraints);

		chkInvoiceNumberInputFlag.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		chkInvoiceNumberInputFlag.setLangMessageID("C01204");
		chkInvoiceNumberInputFlag.setMargin(new Insets(0, 0, 0, 0));
		chkInvoiceNumberInputFlag.setTabControlNo(12);
		// The two invoice checkboxes share row 2 of pnlDetail, in columns 0 and 1, below the two
		// framed boxes.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.NORTH;
		gridBagConstraints.insets = new Insets(5, 3, 0, 0);
		pnlDetail.add(chkInvoiceNumberInputFlag, gridBagConstraints);

		chkInvoiceMakeFlag.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		chkInvoiceMakeFlag.setLangMessageID("C10099");
		chkInvoiceMakeFlag.setMargin(new Insets(0, 0, 0, 0));
		chkInvoiceMakeFlag.setTabControlNo(13);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 30, 0, 0);
		pnlDetail.add(chkInvoiceMakeFlag, gridBagConstraints);

		// On the screen's own grid, pnlDetail takes row 1 and pnlFooter takes row 2.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		add(pnlDetail, gridBagConstraints);

		pnlFooter.setLayout(new GridBagLayout());

		pnlFooter.setMaximumSize(new Dimension(800, 310));
		pnlFooter.setMinimumSize(new Dimension(800, 310));
		pnlFooter.setPreferredSize(new Dimension(800, 310));

		// This reuses the constraints object just passed for pnlDetail. GridBagLayout keeps its
		// own copy when a component is added, so these changes affect only pnlFooter. Weights of
		// 1.0 with fill BOTH give the footer all the spare space.
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		add(pnlFooter, gridBagConstraints);

		pnlButton.setLayout(new GridBagLayout());

		pnlButton.setMaximumSize(new Dimension(800, 40));
		pnlButton.setMinimumSize(new Dimension(800, 40));
		pnlButton.setPreferredSize(new Dimension(800, 40));
		btnSettle.setLangMessageID("C01019");
		btnSettle.setShortcutKey(120);
		btnSettle.setMaximumSize(new Dimension(110, 25));
		btnSettle.setMinimumSize(new Dimension(110, 25));
		btnSettle.setPreferredSize(new Dimension(110, 25));
		btnSettle.setTabControlNo(14);
		// The settle button does no checking itself; it only calls ctrl.update. Per-field checks
		// happen in the verifiers above.
		btnSettle.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				ctrl.update();
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 0, 5, 10);
		pnlButton.add(btnSettle, gridBagConstraints);

		btnCancellation.setLangMessageID("C00405");
		btnCancellation.setShortcutKey(123);
		btnCancellation.setMaximumSize(new Dimension(110, 25));
		btnCancellation.setMinimumSize(new Dimension(110, 25));
		btnCancellation.setPreferredSize(new Dimension(110, 25));
		btnCancellation.setTabControlNo(15);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 0, 5, 0);
		pnlButton.add(btnCancellation, gridBagConstraints);
		// Cancelling calls ctrl.disposeDialog without any check of the entered values.
		btnCancellation.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				ctrl.disposeDialog();
			}
		});

		// The button bar uses default gridx and gridy. fill HORIZONTAL stretches it across the
		// width of its column.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		add(pnlButton, gridBagConstraints);
	}

	/**
	 * サイズ設定
	 */
	private void setSizeItem() {
		// Fixes the unit's base panel at 420 by 60. The item, sub-item and breakdown-item fields
		// each get button 100, field 120 and notice 180, so the three rows share one set of
		// widths. The button and field widths match those of the department and tax fields.
		ctrlItemUnit.getTBasePanel().setMaximumSize(new Dimension(420, 60));
		ctrlItemUnit.getTBasePanel().setMinimumSize(new Dimension(420, 60));
		ctrlItemUnit.getTBasePanel().setPreferredSize(new Dimension(420, 60));

		ctrlItemUnit.getTItemField().setButtonSize(100);
		ctrlItemUnit.getTItemField().setFieldSize(120);
		ctrlItemUnit.getTItemField().setNoticeSize(180);

		ctrlItemUnit.getTSubItemField().setButtonSize(100);
		ctrlItemUnit.getTSubItemField().setFieldSize(120);
		ctrlItemUnit.getTSubItemField().setNoticeSize(180);

		ctrlItemUnit.getTBreakDownItemField().setButtonSize(100);
		ctrlItemUnit.getTBreakDownItemField().setFieldSize(120);
		ctrlItemUnit.getTBreakDownItemField().setNoticeSize(180);
	}

	/**
	 * 親フレームを返す
	 */
	@Override
	public Frame getParentFrame() {
		// Returns exactly what the inherited implementation returns; the override adds no
		// behaviour of its own.
		return super.getParentFrame();
	}

}
