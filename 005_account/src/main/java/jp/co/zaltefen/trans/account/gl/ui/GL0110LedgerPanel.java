/*
 * Builds the ledger inquiry screen as a fixed 800 by 600 grid-bag panel and sends every user
 * action to the GL0110LedgerPanelCtrl held in ctrl. The constructor stores ctrl, runs
 * initComponents to create, size, place and wire all widgets, and then runs the base-class
 * initPanel. Button clicks, table selection, radio selection and field verification all call into
 * ctrl. The management code handlers pass a combo box and its code field to ctrl together. Combo
 * changes are handled in the panel itself by switching the edit mode of their paired code fields.
 * The widgets are public fields, and the private helpers wrap the longer controller calls in a
 * wait cursor.
 */
package jp.co.zaltefen.trans.account.gl.ui;

import com.klg.jclass.table.CellStyleModel;
import com.klg.jclass.table.JCCellStyle;
import com.klg.jclass.table.JCSelectAdapter;
import com.klg.jclass.table.JCSelectEvent;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;

import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.bizui.TAccountItemUnit;
import jp.co.zaltefen.trans.common.bizui.TOrganizationUnit;
import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TComboBox;
import jp.co.zaltefen.trans.common.gui.TInputVerifier;
import jp.co.zaltefen.trans.common.gui.TLabel;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TNumericField;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.TRadioButton;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 元帳照会
 */
public class GL0110LedgerPanel extends TPanelBusiness {

	/** Serial Version UID */
	private static final long serialVersionUID = 1L;

	/** UIController */
	private GL0110LedgerPanelCtrl ctrl;

	/**
	 * コンストラクタ
	 * 
	 * @param ctrl
	 */
	public GL0110LedgerPanel(GL0110LedgerPanelCtrl ctrl) {
		// The controller is stored before initComponents runs, because every listener and verifier
		// built there calls through this field when it fires.
		this.ctrl = ctrl;
		initComponents();
		// The base-class initPanel call comes last, after every component has been created,
		// configured and added.
		super.initPanel();
	}

	/**
	 * 初期化
	 */
	protected void initComponents() {
		// Every component is instantiated first, so the configuration code below can refer to any
		// of them no matter where it is placed. Moving a setter above its component's constructor
		// call would dereference null.
		btngrpDetailBreakDownItem = new ButtonGroup();
		btngrpSettlementDivision = new ButtonGroup();
		pnlBase = new TPanel();
		pnlButton = new TPanel();
		btnSearch = new TButton();
		btnDrillDown = new TButton();
		btnPreview = new TButton();
		btnExcel = new TButton();
		pnlDetail1 = new TPanel();
		pnlDetail11 = new TPanel();
		pnlDetailOutputUnit = new TOrganizationUnit();
		pnlBeginItemUnit = new TAccountItemUnit();
		pnlEndItemUnit = new TAccountItemUnit();
		pnlDetailDate = new TPanel();
		dtBeginSlipDate = new TLabelPopupCalendar();
		dtEndSlipDate = new TLabelPopupCalendar();
		pnlDetailItemRange = new TPanel();
		lblBegin = new TLabel();
		lblEnd = new TLabel();
		pnlDetailItemSystem = new TPanel();
		ctrlItemSystem = new TButtonField();
		pnlDetial12 = new TPanel();
		pnlDetailManagementCode = new TPanel();
		ctrlEnd2 = new TButtonField();
		ctrlBegin2 = new TButtonField();
		ctrlEnd1 = new TButtonField();
		ctrlBegin1 = new TButtonField();
		ctrlBegin0 = new TButtonField();
		ctrlEnd0 = new TButtonField();
		cmbManagement0 = new TComboBox();
		cmbManagement1 = new TComboBox();
		cmbManagement2 = new TComboBox();
		pnlDownItem = new TPanel();
		pnlDetailBreakDownItem = new TPanel();
		rdoOutputBreakDownItem = new TRadioButton();
		rdoNotOutputBreakDownItem = new TRadioButton();
		sprButton = new JSeparator();
		pnlDetail3 = new TPanel();
		ssLedger = new TTable();
		tPanel2 = new TPanel();
		pnlSettlementDivision = new TPanel();
		rdoNormally = new TRadioButton();
		rdoSettlement = new TRadioButton();
		lblSettlementDivision = new TLabel();
		numSettlementDivision = new TNumericField();
		pnlUpdateDivision = new TPanel();
		chkEntry = new TCheckBox();
		chkApprove = new TCheckBox();

		// The panel is fixed at 800 by 600 by giving the same value for maximum, minimum and
		// preferred size. The same three-setter pattern fixes the size of each sub-panel and
		// widget below.
		setLayout(new GridBagLayout());

		setMaximumSize(new Dimension(800, 600));
		setMinimumSize(new Dimension(800, 600));
		setPreferredSize(new Dimension(800, 600));
		pnlButton.setLayout(new GridBagLayout());

		pnlButton.setMaximumSize(new Dimension(800, 40));
		pnlButton.setMinimumSize(new Dimension(800, 40));
		pnlButton.setPreferredSize(new Dimension(800, 40));
		// The button row holds four 130 by 25 buttons with F1, F2, F7 and F9 shortcuts. Each
		// button's listener calls a private helper in this class, and the helper forwards to ctrl.
		btnSearch.setLangMessageID("C00155");
		btnSearch.setShortcutKey(KeyEvent.VK_F1);
		btnSearch.setMaximumSize(new Dimension(130, 25));
		btnSearch.setMinimumSize(new Dimension(130, 25));
		btnSearch.setPreferredSize(new Dimension(130, 25));
		btnSearch.setTabControlNo(31);
		btnSearch.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent evt) {

				btnSearchMouseClicked();

			}

		});

		// Only the first button gets a left inset of 10. The others use 0 on the left and are
		// spaced by the right inset of 10 on the button before them.
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 10, 5, 10);
		pnlButton.add(btnSearch, gridBagConstraints);

		btnDrillDown.setLangMessageID("C10017");
		btnDrillDown.setShortcutKey(KeyEvent.VK_F2);
		btnDrillDown.setMaximumSize(new Dimension(130, 25));
		btnDrillDown.setMinimumSize(new Dimension(130, 25));
		btnDrillDown.setPreferredSize(new Dimension(130, 25));
		btnDrillDown.setTabControlNo(32);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 0, 5, 10);
		pnlButton.add(btnDrillDown, gridBagConstraints);
		btnDrillDown.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent evt) {

				btnDrillDownMouseClicked();

			}

		});

		btnPreview.setLangMessageID("C10019");
		btnPreview.setShortcutKey(KeyEvent.VK_F7);
		btnPreview.setMaximumSize(new Dimension(130, 25));
		btnPreview.setMinimumSize(new Dimension(130, 25));
		btnPreview.setPreferredSize(new Dimension(130, 25));
		btnPreview.setTabControlNo(34);
		btnPreview.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent evt) {

				btnPreviewAction();

			}

		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 0, 5, 10);
		pnlButton.add(btnPreview, gridBagConstraints);

		btnExcel.setLangMessageID("C01545");
		btnExcel.setShortcutKey(KeyEvent.VK_F9);
		btnExcel.setMaximumSize(new Dimension(130, 25));
		btnExcel.setMinimumSize(new Dimension(130, 25));
		btnExcel.setPreferredSize(new Dimension(130, 25));
		btnExcel.setTabControlNo(35);
		btnExcel.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent evt) {

				btnExcelAction();

			}

		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 0, 5, 10);
		pnlButton.add(btnExcel, gridBagConstraints);

		// The panel's own grid stacks four rows: the buttons at row 0, the search conditions at
		// row 1, the settlement and update options at row 2, and the ledger table at row 3.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		add(pnlButton, gridBagConstraints);

		pnlDetail1.setLayout(new GridBagLayout());

		pnlDetail1.setMaximumSize(new Dimension(800, 297));
		pnlDetail1.setMinimumSize(new Dimension(800, 297));
		pnlDetail1.setPreferredSize(new Dimension(800, 297));
		// pnlDetail11 is the left condition column. Its gridy values put the date range at row 0,
		// the item system at row 1, the output unit at row 2 and the item range at row 3, whatever
		// order the add calls run in.
		pnlDetail11.setLayout(new GridBagLayout());

		pnlDetail11.setMaximumSize(new Dimension(385, 297));
		pnlDetail11.setMinimumSize(new Dimension(385, 297));
		pnlDetail11.setPreferredSize(new Dimension(385, 297));
		pnlDetailOutputUnit.setSizeMiddle();
		pnlDetailOutputUnit.setTabControlNo(4);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		pnlDetail11.add(pnlDetailOutputUnit, gridBagConstraints);

		pnlDetailDate.setLayout(new GridBagLayout());

		pnlDetailDate.setMaximumSize(new Dimension(385, 20));
		pnlDetailDate.setMinimumSize(new Dimension(385, 20));
		pnlDetailDate.setPreferredSize(new Dimension(385, 20));
		dtBeginSlipDate.setLabelHAlignment(3);
		dtBeginSlipDate.setLabelSize(60);
		dtBeginSlipDate.setLangMessageID("C00599");
		dtBeginSlipDate.setTabControlNo(1);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 0, 0, 0);
		pnlDetailDate.add(dtBeginSlipDate, gridBagConstraints);
		// Both date pickers get the same calendar minimum and maximum, so either end of the range
		// can only be picked inside these bounds.
		dtBeginSlipDate.getCalendar().setMinimumDate(DateUtil.getDate(1900, 1, 1));
		dtBeginSlipDate.getCalendar().setMaximumDate(DateUtil.getDate(2099, 12, 31));

		dtEndSlipDate.getCalendar().setMinimumDate(DateUtil.getDate(1900, 1, 1));
		dtEndSlipDate.getCalendar().setMaximumDate(DateUtil.getDate(2099, 12, 31));

		// The end picker's narrow 15-pixel label and its right inset of 40 keep both pickers
		// inside the 385-pixel-wide date row.
		dtEndSlipDate.setLabelSize(15);
		dtEndSlipDate.setLabelHAlignment(SwingConstants.LEFT);
		dtEndSlipDate.setLangMessageID("C01333");
		dtEndSlipDate.setTabControlNo(2);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 0, 0, 40);
		pnlDetailDate.add(dtEndSlipDate, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(5, 0, 5, 0);
		pnlDetail11.add(pnlDetailDate, gridBagConstraints);

		pnlDetailItemRange.setLayout(new GridBagLayout());

		pnlDetailItemRange.setLangMessageID("C01009");
		pnlDetailItemRange.setMaximumSize(new Dimension(385, 115));
		pnlDetailItemRange.setMinimumSize(new Dimension(385, 115));
		pnlDetailItemRange.setPreferredSize(new Dimension(385, 115));
		// The begin and end labels sit in column 0, next to the two account item units in column
		// 1. The small negative and positive top insets line up each label with its unit.
		lblBegin.setText("C01012");
		lblBegin.setLangMessageID("C01012");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.NORTH;
		gridBagConstraints.insets = new Insets(-3, 0, 0, 0);
		pnlDetailItemRange.add(lblBegin, gridBagConstraints);

		lblEnd.setText("C01143");
		lblEnd.setLangMessageID("C01143");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.NORTH;
		gridBagConstraints.insets = new Insets(3, 0, 0, 0);
		pnlDetailItemRange.add(lblEnd, gridBagConstraints);

		// The break-down item sub-field of both account item units is hidden, so only the other
		// parts of each unit are visible in the range box.
		pnlBeginItemUnit.getTBreakDownItemField().setVisible(false);
		pnlBeginItemUnit.setTabControlNo(11);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(-5, 0, 0, 0);
		pnlDetailItemRange.add(pnlBeginItemUnit, gridBagConstraints);

		pnlEndItemUnit.getTBreakDownItemField().setVisible(false);
		pnlEndItemUnit.setTabControlNo(12);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		pnlDetailItemRange.add(pnlEndItemUnit, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		pnlDetail11.add(pnlDetailItemRange, gridBagConstraints);

		pnlDetailItemSystem.setLayout(new GridBagLayout());

		pnlDetailItemSystem.setMaximumSize(new Dimension(385, 20));
		pnlDetailItemSystem.setMinimumSize(new Dimension(385, 20));
		pnlDetailItemSystem.setPreferredSize(new Dimension(385, 20));
		ctrlItemSystem.setButtonSize(85);
		ctrlItemSystem.setFieldSize(35);
		ctrlItemSystem.setLangMessageID("C00609");
		// The item system code is limited to two characters, and the input method is turned off
		// for it.
		ctrlItemSystem.setMaxLength(2);
		ctrlItemSystem.setNoticeSize(230);
		ctrlItemSystem.setTabControlNo(3);
		ctrlItemSystem.setImeMode(false);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.gridwidth = 3;
		pnlDetailItemSystem.add(ctrlItemSystem, gridBagConstraints);
		// The verifier accepts the field at once when its value is unchanged. Otherwise the result
		// of ctrl.changeItemSystem becomes the verifier's result. Unlike the management code
		// fields there is no empty-text check here, so a cleared field is also handed to the
		// controller.
		ctrlItemSystem.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {
				if (!ctrlItemSystem.isValueChanged()) {
					return true;
				}

				return ctrl.changeItemSystem();
			}

		});
		// The field's button opens the item dialog through ctrlItemSystemButton, under a wait
		// cursor.
		ctrlItemSystem.addButtonActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent evt) {

				ctrlItemSystemButton();

			}

		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(0, 0, 0, 0);
		pnlDetail11.add(pnlDetailItemSystem, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(0, 10, 0, 0);
		pnlDetail1.add(pnlDetail11, gridBagConstraints);

		// pnlDetial12 is the right condition column. It holds the management code box with default
		// constraints and the break-down option box at row 2, anchored west.
		pnlDetial12.setLayout(new GridBagLayout());

		pnlDetial12.setMaximumSize(new Dimension(385, 297));
		pnlDetial12.setMinimumSize(new Dimension(385, 297));
		pnlDetial12.setPreferredSize(new Dimension(385, 297));
		pnlDetailManagementCode.setLayout(new GridBagLayout());

		pnlDetailManagementCode.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory
			.createEtchedBorder(), ""));
		pnlDetailManagementCode.setLangMessageID("C00814");
		pnlDetailManagementCode.setMaximumSize(new Dimension(385, 240));
		pnlDetailManagementCode.setMinimumSize(new Dimension(385, 240));
		pnlDetailManagementCode.setPreferredSize(new Dimension(385, 240));
		// The three management code ranges share one pattern: a combo cmbManagementN and two
		// fields, ctrlBeginN and ctrlEndN. Each field takes ten characters with the input method
		// off, and its verifier and button pass cmbManagementN to ctrl along with the field. The
		// begin fields sit at rows 1, 4 and 7 and the end fields at rows 2, 5 and 8. Combos 1 and
		// 2 sit at rows 3 and 6.
		ctrlEnd2.setButtonSize(100);
		ctrlEnd2.setFieldSize(85);
		ctrlEnd2.setLangMessageID("C01146");
		ctrlEnd2.setMaxLength(10);
		ctrlEnd2.setNoticeSize(170);
		ctrlEnd2.setTabControlNo(22);
		ctrlEnd2.setImeMode(false);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 8;
		gridBagConstraints.insets = new Insets(0, 0, 5, 0);
		pnlDetailManagementCode.add(ctrlEnd2, gridBagConstraints);
		// The verifier works in three steps. An unchanged value is accepted at once. An empty
		// field has its notice text cleared and is accepted without any lookup. Any other text is
		// checked by ctrl.getManagementValue against the item chosen in cmbManagement2, and that
		// result is returned.
		ctrlEnd2.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {
				if (!ctrlEnd2.isValueChanged()) {
					return true;
				}

				if (Util.isNullOrEmpty(ctrlEnd2.getField().getText())) {
					ctrlEnd2.setNoticeValue("");
					return true;
				}

				return ctrl.getManagementValue(cmbManagement2, ctrlEnd2);
			}

		});
		// The lookup dialog opens only while the field is enabled, so a disabled code field cannot
		// be filled through its button.
		ctrlEnd2.addButtonActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent evt) {

				if (ctrlEnd2.isEnabled()) {
					ctrlManagementButton(cmbManagement2, ctrlEnd2);
				}
			}

		});

		ctrlBegin2.setButtonSize(100);
		ctrlBegin2.setFieldSize(85);
		ctrlBegin2.setLangMessageID("C01015");
		ctrlBegin2.setMaxLength(10);
		ctrlBegin2.setNoticeSize(170);
		ctrlBegin2.setTabControlNo(21);
		ctrlBegin2.setImeMode(false);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 7;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		pnlDetailManagementCode.add(ctrlBegin2, gridBagConstraints);
		// This verifier uses the same three steps as ctrlEnd2 and is also paired with
		// cmbManagement2. The begin and end codes of one range are therefore always checked
		// against the same combo.
		ctrlBegin2.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {
				if (!ctrlBegin2.isValueChanged()) {
					return true;
				}

				if (Util.isNullOrEmpty(ctrlBegin2.getField().getText())) {
					ctrlBegin2.setNoticeValue("");
					return true;
				}

				return ctrl.getManagementValue(cmbManagement2, ctrlBegin2);
			}

		});
		// This handler applies the same enabled check as the end field before opening the dialog
		// for cmbManagement2.
		ctrlBegin2.addButtonActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent evt) {

				if (ctrlBegin2.isEnabled()) {
					ctrlManagementButton(cmbManagement2, ctrlBegin2);
				}
			}

		});

		ctrlEnd1.setButtonSize(100);
		ctrlEnd1.setFieldSize(85);
		ctrlEnd1.setLangMessageID("C01146");
		ctrlEnd1.setMaxLength(10);
		ctrlEnd1.setNoticeSize(170);
		ctrlEnd1.setTabControlNo(19);
		ctrlEnd1.setImeMode(false);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 5;
		pnlDetailManagementCode.add(ctrlEnd1, gridBagConstraints);
		// This verifier uses the same three steps, here paired with cmbManagement1.
		ctrlEnd1.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {
				if (!ctrlEnd1.isValueChanged()) {
					return true;
				}

				if (Util.isNullOrEmpty(ctrlEnd1.getField().getText())) {
					ctrlEnd1.setNoticeValue("");
					return true;
				}

				return ctrl.getManagementValue(cmbManagement1, ctrlEnd1);
			}

		});
		ctrlEnd1.addButtonActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent evt) {

				if (ctrlEnd1.isEnabled()) {
					ctrlManagementButton(cmbManagement1, ctrlEnd1);
				}
			}

		});

		ctrlBegin1.setButtonSize(100);
		ctrlBegin1.setFieldSize(85);
		ctrlBegin1.setLangMessageID("C01015");
		ctrlBegin1.setMaxLength(10);
		ctrlBegin1.setNoticeSize(170);
		ctrlBegin1.setTabControlNo(18);
		ctrlBegin1.setImeMode(false);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		pnlDetailManagementCode.add(ctrlBegin1, gridBagConstraints);
		// The begin field of block 1 uses cmbManagement1, the same combo as ctrlEnd1.
		ctrlBegin1.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {
				if (!ctrlBegin1.isValueChanged()) {
					return true;
				}

				if (Util.isNullOrEmpty(ctrlBegin1.getField().getText())) {
					ctrlBegin1.setNoticeValue("");
					return true;
				}

				return ctrl.getManagementValue(cmbManagement1, ctrlBegin1);
			}

		});
		ctrlBegin1.addButtonActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent evt) {

				if (ctrlBegin1.isEnabled()) {
					ctrlManagementButton(cmbManagement1, ctrlBegin1);
				}
			}

		});

		ctrlBegin0.setButtonSize(100);
		ctrlBegin0.setFieldSize(85);
		ctrlBegin0.setLangMessageID("C01015");
		ctrlBegin0.setMaxLength(10);
		ctrlBegin0.setNoticeSize(170);
		ctrlBegin0.setTabControlNo(15);
		ctrlBegin0.setImeMode(false);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		pnlDetailManagementCode.add(ctrlBegin0, gridBagConstraints);
		// Block 0 pairs both ctrlBegin0 and ctrlEnd0 with cmbManagement0 and checks them the same
		// way.
		ctrlBegin0.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {
				if (!ctrlBegin0.isValueChanged()) {
					return true;
				}

				if (Util.isNullOrEmpty(ctrlBegin0.getField().getText())) {
					ctrlBegin0.setNoticeValue("");
					return true;
				}

				return ctrl.getManagementValue(cmbManagement0, ctrlBegin0);
			}

		});
		ctrlBegin0.addButtonActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent evt) {

				if (ctrlBegin0.isEnabled()) {
					ctrlManagementButton(cmbManagement0, ctrlBegin0);
				}
			}

		});

		ctrlEnd0.setButtonSize(100);
		ctrlEnd0.setFieldSize(85);
		ctrlEnd0.setLangMessageID("C01146");
		ctrlEnd0.setMaxLength(10);
		ctrlEnd0.setNoticeSize(170);
		ctrlEnd0.setTabControlNo(16);
		ctrlEnd0.setImeMode(false);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		pnlDetailManagementCode.add(ctrlEnd0, gridBagConstraints);
		// This verifier uses the same unchanged, empty and lookup steps, here paired with
		// cmbManagement0.
		ctrlEnd0.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {
				if (!ctrlEnd0.isValueChanged()) {
					return true;
				}

				if (Util.isNullOrEmpty(ctrlEnd0.getField().getText())) {
					ctrlEnd0.setNoticeValue("");
					return true;
				}

				return ctrl.getManagementValue(cmbManagement0, ctrlEnd0);
			}

		});
		ctrlEnd0.addButtonActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent evt) {

				if (ctrlEnd0.isEnabled()) {
					ctrlManagementButton(cmbManagement0, ctrlEnd0);
				}
			}

		});

		// Each combo is given a fixed four-entry model. The item listener below treats index 0 as
		// the off state for its code fields.
		cmbManagement0.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[] { "Item 1", "Item 2",
			"Item 3", "Item 4" }));
		cmbManagement0.setMaximumSize(new Dimension(110, 20));
		cmbManagement0.setMinimumSize(new Dimension(110, 20));
		cmbManagement0.setPreferredSize(new Dimension(110, 20));
		cmbManagement0.setTabControlNo(14);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 0, 0, 187);
		pnlDetailManagementCode.add(cmbManagement0, gridBagConstraints);
		// Selecting index 0 turns edit mode off for both code fields of block 0, and any other
		// index turns it on. Only SELECTED events are handled, so the DESELECTED event that comes
		// with each change is ignored. The listener is added after setModel, so the first entry
		// selected by the new model does not run it.
		cmbManagement0.addItemListener(new ItemListener() {

			@Override
			public void itemStateChanged(ItemEvent e) {
				if (e.getStateChange() == ItemEvent.SELECTED) {
					if (cmbManagement0.getSelectedIndex() == 0) {
						ctrlBegin0.setEditMode(false);
						ctrlEnd0.setEditMode(false);
					} else {
						ctrlBegin0.setEditMode(true);
						ctrlEnd0.setEditMode(true);
					}
				}
			}
		});

		cmbManagement1.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[] { "Item 1", "Item 2",
			"Item 3", "Item 4" }));
		cmbManagement1.setMaximumSize(new Dimension(110, 20));
		cmbManagement1.setMinimumSize(new Dimension(110, 20));
		cmbManagement1.setPreferredSize(new Dimension(110, 20));
		cmbManagement1.setTabControlNo(17);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 0, 0, 187);
		pnlDetailManagementCode.add(cmbManagement1, gridBagConstraints);
		// Block 1 follows the same rule: index 0 locks ctrlBegin1 and ctrlEnd1, and any other
		// index unlocks them.
		cmbManagement1.addItemListener(new ItemListener() {

			@Override
			public void itemStateChanged(ItemEvent e) {
				if (e.getStateChange() == ItemEvent.SELECTED) {
					if (cmbManagement1.getSelectedIndex() == 0) {
						ctrlBegin1.setEditMode(false);
						ctrlEnd1.setEditMode(false);
					} else {
						ctrlBegin1.setEditMode(true);
						ctrlEnd1.setEditMode(true);
					}
				}
			}
		});

		cmbManagement2.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[] { "Item 1", "Item 2",
			"Item 3", "Item 4" }));
		cmbManagement2.setMaximumSize(new Dimension(110, 20));
		cmbManagement2.setMinimumSize(new Dimension(110, 20));
		cmbManagement2.setPreferredSize(new Dimension(110, 20));
		cmbManagement2.setTabControlNo(20);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 6;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 0, 0, 187);
		pnlDetailManagementCode.add(cmbManagement2, gridBagConstraints);
		// Block 2 follows the same rule: index 0 locks ctrlBegin2 and ctrlEnd2, and any other
		// index unlocks them.
		cmbManagement2.addItemListener(new ItemListener() {

			@Override
			public void itemStateChanged(ItemEvent e) {
				if (e.getStateChange() == ItemEvent.SELECTED) {
					if (cmbManagement2.getSelectedIndex() == 0) {
						ctrlBegin2.setEditMode(false);
						ctrlEnd2.setEditMode(false);
					} else {
						ctrlBegin2.setEditMode(true);
						ctrlEnd2.setEditMode(true);
					}
				}
			}
		});

		pnlDetial12.add(pnlDetailManagementCode, new GridBagConstraints());

		pnlDownItem.setLayout(new GridBagLayout());

		pnlDownItem.setMaximumSize(new Dimension(340, 50));
		pnlDownItem.setMinimumSize(new Dimension(340, 50));
		pnlDownItem.setPreferredSize(new Dimension(340, 50));
		pnlDetailBreakDownItem.setLayout(new GridBagLayout());

		pnlDetailBreakDownItem.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory
			.createEtchedBorder()));
		pnlDetailBreakDownItem.setLangMessageID("C00025");
		pnlDetailBreakDownItem.setMaximumSize(new Dimension(270, 45));
		pnlDetailBreakDownItem.setMinimumSize(new Dimension(270, 45));
		pnlDetailBreakDownItem.setPreferredSize(new Dimension(270, 45));
		// The two break-down radios share btngrpDetailBreakDownItem, so selecting one clears the
		// other. The not-output radio starts selected, and neither radio has a listener in this
		// panel.
		rdoOutputBreakDownItem.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
		btngrpDetailBreakDownItem.add(rdoOutputBreakDownItem);
		rdoOutputBreakDownItem.setLangMessageID("C01158");
		rdoOutputBreakDownItem.setMargin(new Insets(0, 0, 0, 0));
		rdoOutputBreakDownItem.setTabControlNo(23);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 0, 6, 0);
		pnlDetailBreakDownItem.add(rdoOutputBreakDownItem, gridBagConstraints);

		rdoNotOutputBreakDownItem.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
		btngrpDetailBreakDownItem.add(rdoNotOutputBreakDownItem);
		rdoNotOutputBreakDownItem.setSelected(true);
		rdoNotOutputBreakDownItem.setLangMessageID("C01157");
		rdoNotOutputBreakDownItem.setMargin(new Insets(0, 0, 0, 0));
		rdoNotOutputBreakDownItem.setTabControlNo(24);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 50, 6, 0);
		pnlDetailBreakDownItem.add(rdoNotOutputBreakDownItem, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(0, 0, 0, 69);
		pnlDownItem.add(pnlDetailBreakDownItem, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		pnlDetial12.add(pnlDownItem, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(0, 10, 0, 10);
		pnlDetail1.add(pnlDetial12, gridBagConstraints);

		// The separator spans both condition columns at row 0 of pnlDetail1. The two columns start
		// at row 1 below it.
		sprButton.setMaximumSize(new Dimension(800, 3));
		sprButton.setMinimumSize(new Dimension(800, 3));
		sprButton.setPreferredSize(new Dimension(800, 3));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.gridwidth = 2;
		pnlDetail1.add(sprButton, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		add(pnlDetail1, gridBagConstraints);

		pnlDetail3.setLayout(new BoxLayout(pnlDetail3, BoxLayout.X_AXIS));

		pnlDetail3.setMaximumSize(new Dimension(800, 200));
		pnlDetail3.setMinimumSize(new Dimension(800, 200));
		pnlDetail3.setPreferredSize(new Dimension(800, 200));
		// The ledger table is linked to the drill-down button, and its select listener calls
		// ctrl.ctrlDrillDown through ssLedgerSelected.
		ssLedger.setTabControlNo(30);
		ssLedger.addSpreadSheetSelectChange(btnDrillDown);
		ssLedger.setHorizSBPosition(1);
		ssLedger.setVertSBPosition(1);
		ssLedger.setAllowResizeBy(2);
		CellStyleModel parentCellStyle = ssLedger.getDefaultCellStyle();
		// 金額列は右寄せ
		JCCellStyle cellStyle = new JCCellStyle(parentCellStyle);
		cellStyle.setHorizontalAlignment(4);
		// The loop covers columns 13 through 18 inclusive, which is six columns. All six share one
		// JCCellStyle instance derived from the table's default style.
		for (int i = 13; i <= 18; i++) {
			ssLedger.setCellStyle(-997, i, cellStyle);
		}
		// A second style, derived from the same default style, is shared by columns 5, 10 and 22.
		JCCellStyle cellStyle2 = new JCCellStyle(parentCellStyle);
		cellStyle2.setHorizontalAlignment(0);
		ssLedger.setCellStyle(-997, 5, cellStyle2);
		ssLedger.setCellStyle(-997, 10, cellStyle2);
		ssLedger.setCellStyle(-997, 22, cellStyle2);
		// Character widths are set for columns 0 to 22, and column 23 is hidden, so this setup
		// expects at least 24 columns. If columns are added or reordered, these widths, the hidden
		// index and the style indices above must change together.
		ssLedger.setCharWidth(0, 10);
		ssLedger.setCharWidth(1, 10);
		ssLedger.setCharWidth(2, 10);
		ssLedger.setCharWidth(3, 10);
		ssLedger.setCharWidth(4, 10);
		ssLedger.setCharWidth(5, 8);
		ssLedger.setCharWidth(6, 13);
		ssLedger.setCharWidth(7, 10);
		ssLedger.setCharWidth(8, 10);
		ssLedger.setCharWidth(9, 10);
		ssLedger.setCharWidth(10, 5);
		ssLedger.setCharWidth(11, 10);
		ssLedger.setCharWidth(12, 10);
		ssLedger.setCharWidth(13, 15);
		ssLedger.setCharWidth(14, 15);
		ssLedger.setCharWidth(15, 15);
		ssLedger.setCharWidth(16, 15);
		ssLedger.setCharWidth(17, 15);
		ssLedger.setCharWidth(18, 15);
		ssLedger.setCharWidth(19, 50);
		ssLedger.setCharWidth(20, 15);
		ssLedger.setCharWidth(21, 25);
		ssLedger.setCharWidth(22, 5);
		ssLedger.setColumnHidden(23, true);
		ssLedger.addSelectListener(new JCSelectAdapter() {

			public void select(JCSelectEvent evt) {

				ssLedgerSelected();

			}

		});

		pnlDetail3.add(ssLedger);

		// Only the table cell has fill BOTH and non-zero weights, so any space beyond the
		// fixed-size rows goes to the table.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.insets = new Insets(5, 0, 10, 0);
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		add(pnlDetail3, gridBagConstraints);

		tPanel2.setLayout(new GridBagLayout());

		tPanel2.setMaximumSize(new Dimension(800, 45));
		tPanel2.setMinimumSize(new Dimension(800, 45));
		tPanel2.setPreferredSize(new Dimension(800, 45));
		pnlSettlementDivision.setLayout(new GridBagLayout());

		pnlSettlementDivision.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory
			.createEtchedBorder(), ""));
		pnlSettlementDivision.setLangMessageID("C00610");
		pnlSettlementDivision.setMaximumSize(new Dimension(210, 45));
		pnlSettlementDivision.setMinimumSize(new Dimension(210, 45));
		pnlSettlementDivision.setPreferredSize(new Dimension(210, 45));
		// The two settlement radios share btngrpSettlementDivision. Each calls
		// ctrl.radioSettlementChange only when it becomes selected, not when it is deselected.
		rdoNormally.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
		btngrpSettlementDivision.add(rdoNormally);
		rdoNormally.setLangMessageID("C00372");
		rdoNormally.setMargin(new Insets(0, 0, 0, 0));
		rdoNormally.setTabControlNo(25);
		rdoNormally.addItemListener(new ItemListener() {

			@Override
			public void itemStateChanged(ItemEvent e) {
				if (e.getStateChange() == ItemEvent.SELECTED) {
					ctrl.radioSettlementChange();
				}
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 0, 5, 0);
		pnlSettlementDivision.add(rdoNormally, gridBagConstraints);

		rdoSettlement.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
		btngrpSettlementDivision.add(rdoSettlement);
		// rdoSettlement is selected before its listener is attached, so this initial selection
		// does not call ctrl.radioSettlementChange.
		rdoSettlement.setSelected(true);
		rdoSettlement.setLangMessageID("C00142");
		rdoSettlement.setMargin(new Insets(0, 0, 0, 0));
		rdoSettlement.setTabControlNo(26);
		rdoSettlement.addItemListener(new ItemListener() {

			@Override
			public void itemStateChanged(ItemEvent e) {
				if (e.getStateChange() == ItemEvent.SELECTED) {
					ctrl.radioSettlementChange();
				}
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(0, 15, 5, 0);
		pnlSettlementDivision.add(rdoSettlement, gridBagConstraints);

		lblSettlementDivision.setLangMessageID("C00374");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(0, 5, 5, 0);
		pnlSettlementDivision.add(lblSettlementDivision, gridBagConstraints);

		// The settlement number is limited to one character and set to positive only. Its gridx of
		// 2 places it between the settlement radio at column 1 and its label at column 3.
		numSettlementDivision.setMaxLength(1);
		numSettlementDivision.setPositiveOnly(true);
		numSettlementDivision.setMaximumSize(new Dimension(20, 20));
		numSettlementDivision.setMinimumSize(new Dimension(20, 20));
		numSettlementDivision.setPreferredSize(new Dimension(20, 20));
		numSettlementDivision.setTabControlNo(27);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(0, 5, 5, 0);
		pnlSettlementDivision.add(numSettlementDivision, gridBagConstraints);

		// A left inset of 350 pushes the settlement box toward the right. The update box is added
		// after it with default constraints.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(0, 350, 0, 0);
		tPanel2.add(pnlSettlementDivision, gridBagConstraints);

		pnlUpdateDivision.setLayout(new GridBagLayout());

		pnlUpdateDivision.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory
			.createEtchedBorder(), ""));
		pnlUpdateDivision.setLangMessageID("C01069");
		pnlUpdateDivision.setMaximumSize(new Dimension(130, 45));
		pnlUpdateDivision.setMinimumSize(new Dimension(130, 45));
		pnlUpdateDivision.setPreferredSize(new Dimension(130, 45));
		// The entry and approve check boxes start unchecked and have no listeners in this panel.
		chkEntry.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
		chkEntry.setLangMessageID("C01258");
		chkEntry.setMargin(new Insets(0, 0, 0, 0));
		chkEntry.setTabControlNo(28);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 0, 5, 0);
		pnlUpdateDivision.add(chkEntry, gridBagConstraints);

		chkApprove.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
		chkApprove.setLangMessageID("C01168");
		chkApprove.setMargin(new Insets(0, 0, 0, 0));
		chkApprove.setTabControlNo(29);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(0, 15, 5, 0);
		pnlUpdateDivision.add(chkApprove, gridBagConstraints);

		tPanel2.add(pnlUpdateDivision, new GridBagConstraints());

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		add(tPanel2, gridBagConstraints);

	}

	/**
	 * Each action helper below follows one pattern: it shows the wait cursor, runs one controller
	 * call on the calling thread, then restores the default cursor. Here the call is
	 * ctrl.outputExcel, reached from the F9 button.
	 */
	private void btnExcelAction() {

		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		ctrl.outputExcel();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

	}

	/**
	 * This helper wraps ctrl.showPreview in the same wait cursor and is reached from the F7
	 * button.
	 */
	private void btnPreviewAction() {

		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		ctrl.showPreview();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

	}

	/**
	 * This helper is called from the item system field's button and runs the item dialog call
	 * under the wait cursor.
	 */
	private void ctrlItemSystemButton() {

		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		ctrl.showItemDialog();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

	}

	/**
	 * All six management code buttons share this helper. The combo tells ctrl which management
	 * item the field belongs to, and both arguments go straight to ctrl.showManagementDialog.
	 */
	private void ctrlManagementButton(TComboBox cmbManagement, TButtonField ctrlManagement) {

		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		ctrl.showManagementDialog(cmbManagement, ctrlManagement);
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

	}

	/**
	 * The F1 button passes false to ctrl.search. The meaning of that flag is decided by the
	 * controller.
	 */
	private void btnSearchMouseClicked() {

		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		ctrl.search(false);
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

	}

	/**
	 * The drill-down button calls ctrl.drillDownPopUp, while a table selection calls
	 * ctrl.ctrlDrillDown instead.
	 */
	private void btnDrillDownMouseClicked() {

		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		ctrl.drillDownPopUp();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

	}

	/**
	 * This runs on every table select event and, unlike the button helpers, does not change the
	 * cursor.
	 */
	private void ssLedgerSelected() {

		ctrl.ctrlDrillDown();
	}

	/**
	 * This group holds the output and not-output break-down radios so that only one is selected at
	 * a time.
	 */
	public ButtonGroup btngrpDetailBreakDownItem;
	/**
	 * This group holds the normal and settlement radios. rdoSettlement starts selected.
	 */
	public ButtonGroup btngrpSettlementDivision;
	/** 検索 */
	public TButton btnSearch;
	/** ドリルダウン */
	public TButton btnDrillDown;
	/** 印刷 */
	public TButton btnPreview;
	/** Excel出力 */
	public TButton btnExcel;
	/** 更新区分-入力 */
	public TCheckBox chkEntry;
	/** 更新区分-承認 */
	public TCheckBox chkApprove;
	/** 管理項目１ */
	public TComboBox cmbManagement0;
	/** 管理項目２ */
	public TComboBox cmbManagement1;
	/** 管理項目３ */
	public TComboBox cmbManagement2;
	/** 管理コード１ 自 */
	public TButtonField ctrlBegin0;
	/** 管理コード２ 自 */
	public TButtonField ctrlBegin1;
	/** 管理コード３ 自 */
	public TButtonField ctrlBegin2;
	/** 管理コード１ 至 */
	public TButtonField ctrlEnd0;
	/** 管理コード２ 至 */
	public TButtonField ctrlEnd1;
	/** 管理コード３ 至 */
	public TButtonField ctrlEnd2;
	/** 科目体系 */
	public TButtonField ctrlItemSystem;
	/** 自至計上年月日 自 */
	public TLabelPopupCalendar dtBeginSlipDate;
	/** 自至計上年月日 至 */
	public TLabelPopupCalendar dtEndSlipDate;
	/**
	 * This label sits beside the begin account item unit in the item range box.
	 */
	public TLabel lblBegin;
	/**
	 * This label sits beside the end account item unit, one grid row below lblBegin.
	 */
	public TLabel lblEnd;
	/** 決算区分ラベル */
	public TLabel lblSettlementDivision;
	/** 決算区分 */
	public TNumericField numSettlementDivision;
	/** ベースパネル */
	public TPanel pnlBase;
	/** ボタンパネル */
	public TPanel pnlButton;
	/**
	 * This panel is row 1 of the main grid and holds the separator and both condition columns.
	 */
	public TPanel pnlDetail1;
	/**
	 * This panel is the left condition column with the dates, item system, output unit and item
	 * range.
	 */
	public TPanel pnlDetail11;
	/**
	 * This box-layout holder contains the ledger table and is the only stretching row of the main
	 * grid.
	 */
	public TPanel pnlDetail3;
	/**
	 * This box holds the two break-down radios.
	 */
	public TPanel pnlDetailBreakDownItem;
	public TPanel pnlDetailDate;
	public TPanel pnlDetailItemRange;
	public TPanel pnlDetailItemSystem;
	/**
	 * This titled box holds the three management combos and their six code fields.
	 */
	public TPanel pnlDetailManagementCode;
	public TPanel pnlDetial12;
	public TPanel pnlDownItem;
	/** 決算区分 */
	public TPanel pnlSettlementDivision;
	public TPanel pnlSubordinateDepartment;
	public TPanel pnlUpdateDivision;
	/** 科目（自） */
	public TAccountItemUnit pnlBeginItemUnit;
	/** 科目（至） */
	public TAccountItemUnit pnlEndItemUnit;
	/** 出力単位（部門範囲） */
	public TOrganizationUnit pnlDetailOutputUnit;
	/**
	 * This is the normal choice in the settlement group. Selecting it calls
	 * ctrl.radioSettlementChange.
	 */
	public TRadioButton rdoNormally;
	/**
	 * This radio starts selected in the break-down group.
	 */
	public TRadioButton rdoNotOutputBreakDownItem;
	public TRadioButton rdoOutputBreakDownItem;
	/** 決算区分-決算データ */
	public TRadioButton rdoSettlement;
	/**
	 * The separator is a fixed 800 by 3 line across the top of the condition area.
	 */
	public JSeparator sprButton;
	/**
	 * This is the ledger result table. Its widths, alignments and hidden column 23 are set in
	 * initComponents.
	 */
	public TTable ssLedger;
	/**
	 * This panel is row 2 of the main grid and holds the settlement and update option boxes.
	 */
	public TPanel tPanel2;

}
