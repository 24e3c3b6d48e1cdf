/*
 * Builds a fixed 800 by 600 ledger query screen and hands its button clicks, field checks,
 * settlement radio changes and table selections to the GL0111LedgerPanelCtrl given to the
 * constructor. The outer GridBagLayout stacks four rows: action buttons, a criteria block (slip
 * dates, item system code, output organization unit, begin and end account item units, three
 * management-code filters, breakdown radios), a settlement option strip, and the ledger table,
 * which alone takes spare space. Each management combo toggles edit mode on its own begin/end
 * field pair, and that pair's verifiers and dialog buttons pass the same combo to the controller.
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

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JSeparator;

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
 * ???????V?[?g
 */
public class GL0111LedgerPanel extends TPanelBusiness {

	private static final long serialVersionUID = 1L;

	/** ????Ctrl */
	private GL0111LedgerPanelCtrl ctrl;

	/** DrillDown?{?^?? */
	public TButton btnDrillDown;

	/** EXCEL?o?? */
	public TButton btnExcel;

	/** ??????? */
	public TButton btnPreview;

	/** ???? */
	public TButton btnSearch;

	/** ??o???? */
	public ButtonGroup btngrpDetailBreakDownItem;

	/** ???Ϗ??? */
	public ButtonGroup btngrpSettlementDivision;

	/** ???ʊm??`?F?b?N?{?b?N?X */
	public TCheckBox chkApprove;

	/** ???`?F?b?N?{?b?N?X */
	public TCheckBox chkEntry;

	/**
	 * First management-code selector: index 0 turns off edit mode on ctrlBegin0 and ctrlEnd0, any
	 * other index turns it on, and this combo is passed along with either field when its value is
	 * checked or its dialog opened.
	 */
	public TComboBox cmbManagement0;

	/**
	 * Second selector, tied the same way to ctrlBegin1 and ctrlEnd1.
	 */
	public TComboBox cmbManagement1;

	/**
	 * Third selector, tied the same way to ctrlBegin2 and ctrlEnd2.
	 */
	public TComboBox cmbManagement2;

	/** ?J?n?Ȗڎw?? */
	public TButtonField ctrlBegin0;

	/** ?J?n?Ȗڎw?? */
	public TButtonField ctrlBegin1;

	/** ?J?n?Ȗڎw?? */
	public TButtonField ctrlBegin2;

	/** ?I???Ȗڎw?? */
	public TButtonField ctrlEnd0;

	/** ?I???Ȗڎw?? */
	public TButtonField ctrlEnd1;

	/** ?I???Ȗڎw?? */
	public TButtonField ctrlEnd2;

	/** ??n???Ȗڎw?? */
	public TButtonField ctrlItemSystem;

	/** ?J?n?`?[?N?? */
	public TLabelPopupCalendar dtBeginSlipDate;

	/** ?I???`?[?N?? */
	public TLabelPopupCalendar dtEndSlipDate;

	/** ???? */
	public TLabel lblBegin;

	/** ?`?[?ԍ? */
	public TLabel lblEnd;

	/** ???Ϗ? */
	public TLabel lblSettlementDivision;

	/** ???ϊ????ԍ? */
	public TNumericField numSettlementDivision;

	/** ??????ѕ?? */
	public TPanel pnlBase;

	/** ?{?^?????т???????? */
	public TPanel pnlButton;

	/** ???????ڂP */
	public TPanel pnlDetail1;

	/** ???????ڂP-1 */
	public TPanel pnlDetail11;

	/** ???????ڂR */
	public TPanel pnlDetail3;

	/** ?撅???????? */
	public TPanel pnlDetailBreakDownItem;

	/** ???t */
	public TPanel pnlDetailDate;

	/** ?`?[?ԍ? */
	public TPanel pnlDetailItemRange;

	/** ??? */
	public TPanel pnlDetailItemSystem;

	/** ???ǕЂn04 */
	public TPanel pnlDetailManagementCode;

	/** ???????ڂP-2 */
	public TPanel pnlDetial12;

	/** ?????? */
	public TPanel pnlDownItem;

	/** ???Ϗ?`???R???{?{?^??????`?? */
	public TPanel pnlSettlementDivision;

	/** ???????????? */
	public TPanel pnlSubordinateDepartment;

	/** ???X?V???? */
	public TPanel pnlUpdateDivision;

	/** ??ʕi??`???b?N?{?b?N?X */
	public TRadioButton rdoNormally;

	/** ?????????Ȃ? */
	public TRadioButton rdoNotOutputBreakDownItem;

	/** ?????????カ */
	public TRadioButton rdoOutputBreakDownItem;

	/** ?`?[??????ʃ{?^?????W?I?{?^?? */
	public TRadioButton rdoSettlement;

	/** ?w?b?_?[??DrillDown???? */
	public JSeparator sprButton;

	/** ?????? */
	public TTable ssLedger;

	/** ???? */
	public TPanel tPanel2;

	/** Output organization unit */
	public TOrganizationUnit pnlDetailOutputUnit;

	/** Begin account item unit */
	public TAccountItemUnit pnlBeginItemUnit;

	/** End account item unit */
	public TAccountItemUnit pnlEndItemUnit;

	/**
	 * ???????????R???|?[?l???g
	 * 
	 * @param ctrl ????Ctrl
	 */
	public GL0111LedgerPanel(GL0111LedgerPanelCtrl ctrl) {
		// Stored first so the field already holds the given controller while initComponents and
		// initPanel run; the anonymous listeners read this field when an event fires rather than
		// capturing a copy.
		this.ctrl = ctrl;
		initComponents();
		// Runs after initComponents so whatever the base class does here works on the finished
		// component tree.
		super.initPanel();
	}

	/**
	 * Builds and lays out the panel components.
	 */
	protected void initComponents() {
		// ?????????ڒ`?F?EZ
		btngrpDetailBreakDownItem = new ButtonGroup();
		// Every component is created before any is configured, so later steps can hand one
		// component to another, for example btnDrillDown to the table.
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
		rdoOutputBreakDownItem = new TRadioButton(); // ?????????カ
		rdoNotOutputBreakDownItem = new TRadioButton(); // ?????????Ȃ?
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

		// Outer grid: row 0 buttons, row 1 criteria block, row 2 settlement strip, row 3 ledger
		// table; rows come from gridy in each add call, not from the order of the calls.
		setLayout(new GridBagLayout());

		// Minimum, preferred and maximum are all 800 by 600, so a layout that honours these sizes
		// cannot stretch or shrink the panel; the same triple setting pins most child panels
		// below.
		setMaximumSize(new Dimension(800, 600));
		setMinimumSize(new Dimension(800, 600));
		setPreferredSize(new Dimension(800, 600));

		pnlButton.setLayout(new GridBagLayout());

		pnlButton.setMaximumSize(new Dimension(800, 40));
		pnlButton.setMinimumSize(new Dimension(800, 40));
		pnlButton.setPreferredSize(new Dimension(800, 40));

		// Search is bound to F1, and the other buttons follow with F2, F7 and F9; their tab
		// numbers 31, 32, 34 and 35 come after every criteria control and the table at 30.
		btnSearch.setLangMessageID("C00155");
		btnSearch.setShortcutKey(KeyEvent.VK_F1);

		btnSearch.setMaximumSize(new Dimension(130, 25));
		btnSearch.setMinimumSize(new Dimension(130, 25));
		btnSearch.setPreferredSize(new Dimension(130, 25));
		btnSearch.setTabControlNo(31);

		// Clicks run btnSearchMouseClicked, which wraps ctrl.search(false) in a wait cursor.
		btnSearch.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnSearchMouseClicked();
			}
		});

		// No button sets gridx or gridy, so each one is placed right after the previously added
		// one in a single row; only btnSearch has a 10-pixel left inset, the rest start flush and
		// keep 10 pixels on the right.
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 10, 5, 10);
		pnlButton.add(btnSearch, gridBagConstraints);

		btnDrillDown.setLangMessageID("C10017");
		btnDrillDown.setShortcutKey(KeyEvent.VK_F2);

		btnDrillDown.setMaximumSize(new Dimension(130, 25));
		btnDrillDown.setMinimumSize(new Dimension(130, 25));
		btnDrillDown.setPreferredSize(new Dimension(130, 25));
		btnDrillDown.setTabControlNo(32);
		// Each button gets a fresh GridBagConstraints, so an inset set for one button cannot leak
		// into the next.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 0, 5, 10);
		pnlButton.add(btnDrillDown, gridBagConstraints);
		// Drill-down by button calls ctrl.drillDownPopUp, a different controller method from
		// ctrl.ctrlDrillDown, which the table's select listener calls.
		btnDrillDown.addActionListener(new ActionListener() {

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
		// Preview goes through btnPreviewAction, which calls ctrl.showPreview under a wait cursor.
		btnPreview.addActionListener(new ActionListener() {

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

			public void actionPerformed(ActionEvent evt) {
				btnExcelAction();
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 0, 5, 10);
		pnlButton.add(btnExcel, gridBagConstraints);

		// The button strip goes to row 0, anchored west with a 5-pixel left inset, the same anchor
		// and inset used for rows 1 and 2 so the three align on the left.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		add(pnlButton, gridBagConstraints);

		// Criteria block: a separator across both columns in row 0, then the left column
		// pnlDetail11 and the right column pnlDetial12 in row 1, each 385 by 297 inside this 800
		// by 297 block.
		pnlDetail1.setLayout(new GridBagLayout());

		pnlDetail1.setMaximumSize(new Dimension(800, 297));
		pnlDetail1.setMinimumSize(new Dimension(800, 297));
		pnlDetail1.setPreferredSize(new Dimension(800, 297));

		pnlDetail11.setLayout(new GridBagLayout());

		pnlDetail11.setMaximumSize(new Dimension(385, 297));
		pnlDetail11.setMinimumSize(new Dimension(385, 297));
		pnlDetail11.setPreferredSize(new Dimension(385, 297));

		pnlDetailOutputUnit.setSizeMiddle();
		pnlDetailOutputUnit.setTabControlNo(4);

		// Placed at row 2 of the left column even though it is added before rows 0, 1 and 3; top
		// to bottom the column ends up as dates, item system, output unit, account item range.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		pnlDetail11.add(pnlDetailOutputUnit, gridBagConstraints);

		pnlDetailDate.setLayout(new GridBagLayout());

		pnlDetailDate.setMaximumSize(new Dimension(385, 20));
		pnlDetailDate.setMinimumSize(new Dimension(385, 20));
		pnlDetailDate.setPreferredSize(new Dimension(385, 20));

		// Begin date takes cell 0 with label size 60; the end date in cell 1 gets label size 15
		// and a 40-pixel right inset, so the pair sits on one 385 by 20 line.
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

		// Both pickers get identical minimum and maximum bounds, so begin and end dates are
		// limited to one common range.
		dtBeginSlipDate.getCalendar().setMinimumDate(DateUtil.getDate(1900, 1, 1));
		dtBeginSlipDate.getCalendar().setMaximumDate(DateUtil.getDate(2099, 12, 31));
		dtEndSlipDate.getCalendar().setMinimumDate(DateUtil.getDate(1900, 1, 1));
		dtEndSlipDate.getCalendar().setMaximumDate(DateUtil.getDate(2099, 12, 31));

		dtEndSlipDate.setLabelSize(15);
		dtEndSlipDate.setLabelHAlignment(2);
		dtEndSlipDate.setLangMessageID("C01333");
		dtEndSlipDate.setTabControlNo(2);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 0, 0, 40);
		pnlDetailDate.add(dtEndSlipDate, gridBagConstraints);

		// The date row goes to row 0 of the left column with 5 pixels above and below.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(5, 0, 5, 0);
		pnlDetail11.add(pnlDetailDate, gridBagConstraints);

		// Account item range: begin label and begin unit in row 0, end label and end unit in row
		// 1, inside a fixed 385 by 115 panel.
		pnlDetailItemRange.setLayout(new GridBagLayout());
		pnlDetailItemRange.setLangMessageID("C01009");

		pnlDetailItemRange.setMaximumSize(new Dimension(385, 115));
		pnlDetailItemRange.setMinimumSize(new Dimension(385, 115));
		pnlDetailItemRange.setPreferredSize(new Dimension(385, 115));

		lblBegin.setText("C01012");
		lblBegin.setLangMessageID("C01012");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.NORTH;
		// The negative top insets here (-3) and on the begin unit (-5) pull row 0 upward inside
		// the fixed-height panel.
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

		// Both account item units hide their breakdown-item field, leaving only the item part of
		// each bound; tab numbers 11 and 12 put begin before end.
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

		// Item system code accepts at most 2 characters with IME off, and spans three grid columns
		// of its 385 by 20 row.
		ctrlItemSystem.setButtonSize(85);
		ctrlItemSystem.setFieldSize(35);
		ctrlItemSystem.setLangMessageID("C00609");
		ctrlItemSystem.setMaxLength(2);
		ctrlItemSystem.setNoticeSize(230);
		ctrlItemSystem.setTabControlNo(3);
		ctrlItemSystem.setImeMode(false);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.gridwidth = 3;
		pnlDetailItemSystem.add(ctrlItemSystem, gridBagConstraints);

		// The controller is consulted only when the value changed; then ctrl.changeItemSystem
		// alone decides the result, so any acceptance rule for the code lives there.
		ctrlItemSystem.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {
				// Unchanged value passes without checking
				if (!ctrlItemSystem.isValueChanged()) {
					return true;
				}

				// ?l???ύX?????ꍇ
				return ctrl.changeItemSystem();
			}
		});

		// The field's button opens the item dialog through ctrlItemSystemButton under a wait
		// cursor.
		ctrlItemSystem.addButtonActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				ctrlItemSystemButton();
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(0, 0, 0, 0);
		pnlDetail11.add(pnlDetailItemSystem, gridBagConstraints);

		// The left criteria column goes to row 1, column 0 of pnlDetail1, below the separator,
		// with a 10-pixel left inset.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(0, 10, 0, 0);
		pnlDetail1.add(pnlDetail11, gridBagConstraints);

		// Right criteria column: the management-code box, then the breakdown panel at row 2.
		pnlDetial12.setLayout(new GridBagLayout());

		pnlDetial12.setMaximumSize(new Dimension(385, 297));
		pnlDetial12.setMinimumSize(new Dimension(385, 297));
		pnlDetial12.setPreferredSize(new Dimension(385, 297));

		// Management-code box: combos 1 and 2 sit at rows 3 and 6 with their begin and end fields
		// in rows 4-5 and 7-8; set 0 puts its fields in rows 1-2, and its combo is added without a
		// grid position.
		pnlDetailManagementCode.setLayout(new GridBagLayout());
		pnlDetailManagementCode.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory
			.createEtchedBorder(), ""));
		pnlDetailManagementCode.setLangMessageID("C00814");

		pnlDetailManagementCode.setMaximumSize(new Dimension(385, 240));
		pnlDetailManagementCode.setMinimumSize(new Dimension(385, 240));
		pnlDetailManagementCode.setPreferredSize(new Dimension(385, 240));

		// Every begin/end management field has the same shape: 10-character limit, IME off, field
		// size 85, button 100, notice 170; begin fields use message C01015 and end fields C01146.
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

		// Verifier shared in form by all six management fields: unchanged values pass, blank text
		// passes with no lookup, and otherwise ctrl.getManagementValue is asked with this field
		// and its own combo, here cmbManagement2, and its boolean becomes the result.
		ctrlEnd2.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {
				// Unchanged value passes without checking
				if (!ctrlEnd2.isValueChanged()) {
					return true;
				}

				// Blank input skips the controller lookup; emptying the notice keeps text from an
				// earlier value from staying beside an empty field.
				if (Util.isNullOrEmpty(ctrlEnd2.getField().getText())) {
					ctrlEnd2.setNoticeValue(""); // ??????
					return true;
				}

				// ?l???ύX?????ꍇ
				return ctrl.getManagementValue(cmbManagement2, ctrlEnd2);
			}
		});

		// The same combo as in the verifier is passed, so typed input and the dialog work from one
		// selection.
		ctrlEnd2.addButtonActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {

				// Only open the dialog when the field is enabled
				if (ctrlEnd2.isEnabled()) {
					ctrlManagementButton(cmbManagement2, ctrlEnd2);
				}
			}
		});

		// Begin field of set 2 at row 7, tab 21; wired like ctrlEnd2 with cmbManagement2.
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

		ctrlBegin2.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {
				// Unchanged value passes without checking
				if (!ctrlBegin2.isValueChanged()) {
					return true;
				}

				if (Util.isNullOrEmpty(ctrlBegin2.getField().getText())) {
					ctrlBegin2.setNoticeValue(""); // ??????
					return true;
				}

				// ?l???ύX?????ꍇ
				return ctrl.getManagementValue(cmbManagement2, ctrlBegin2);
			}
		});

		ctrlBegin2.addButtonActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {

				// Only open the dialog when the field is enabled
				if (ctrlBegin2.isEnabled()) {
					ctrlManagementButton(cmbManagement2, ctrlBegin2);
				}
			}
		});

		// End field of set 1 at row 5, tab 19; its verifier and dialog use cmbManagement1.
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

		ctrlEnd1.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {
				// Unchanged value passes without checking
				if (!ctrlEnd1.isValueChanged()) {
					return true;
				}

				if (Util.isNullOrEmpty(ctrlEnd1.getField().getText())) {
					ctrlEnd1.setNoticeValue(""); // ??????
					return true;
				}

				// ?l???ύX?????ꍇ
				return ctrl.getManagementValue(cmbManagement1, ctrlEnd1);
			}
		});

		ctrlEnd1.addButtonActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {

				// Only open the dialog when the field is enabled
				if (ctrlEnd1.isEnabled()) {
					ctrlManagementButton(cmbManagement1, ctrlEnd1);
				}
			}
		});

		// Begin field of set 1 at row 4, tab 18; wired like ctrlEnd1 with cmbManagement1.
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

		ctrlBegin1.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {
				// Unchanged value passes without checking
				if (!ctrlBegin1.isValueChanged()) {
					return true;
				}

				if (Util.isNullOrEmpty(ctrlBegin1.getField().getText())) {
					ctrlBegin1.setNoticeValue(""); // ??????
					return true;
				}

				// ?l???ύX?????ꍇ
				return ctrl.getManagementValue(cmbManagement1, ctrlBegin1);
			}
		});

		ctrlBegin1.addButtonActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {

				// Only open the dialog when the field is enabled
				if (ctrlBegin1.isEnabled()) {
					ctrlManagementButton(cmbManagement1, ctrlBegin1);
				}
			}
		});

		// Begin field of set 0 at row 1, tab 15; its verifier and dialog use cmbManagement0.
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

		ctrlBegin0.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {
				// Unchanged value passes without checking
				if (!ctrlBegin0.isValueChanged()) {
					return true;
				}

				if (Util.isNullOrEmpty(ctrlBegin0.getField().getText())) {
					ctrlBegin0.setNoticeValue(""); // ??????
					return true;
				}

				// ?l???ύX?????ꍇ
				return ctrl.getManagementValue(cmbManagement0, ctrlBegin0);
			}
		});

		ctrlBegin0.addButtonActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {

				// Only open the dialog when the field is enabled
				if (ctrlBegin0.isEnabled()) {
					ctrlManagementButton(cmbManagement0, ctrlBegin0);
				}
			}
		});

		// End field of set 0 at row 2, tab 16; no top inset, unlike the begin fields, so it sits
		// directly under its begin field.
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

		ctrlEnd0.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {
				// Unchanged value passes without checking
				if (!ctrlEnd0.isValueChanged()) {
					return true;
				}

				if (Util.isNullOrEmpty(ctrlEnd0.getField().getText())) {
					ctrlEnd0.setNoticeValue(""); // ??????
					return true;
				}

				// ?l???ύX?????ꍇ
				return ctrl.getManagementValue(cmbManagement0, ctrlEnd0);
			}
		});

		ctrlEnd0.addButtonActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {

				// Only open the dialog when the field is enabled
				if (ctrlEnd0.isEnabled()) {
					ctrlManagementButton(cmbManagement0, ctrlEnd0);
				}
			}
		});

		// Each combo is filled with a four-entry model before its listener is attached;
		// DefaultComboBoxModel selects the first entry on creation, so that starting selection
		// never reaches the listener and the fields' starting edit mode is not set by it.
		cmbManagement0.setModel(new DefaultComboBoxModel(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
		cmbManagement0.setMaximumSize(new Dimension(110, 20));
		cmbManagement0.setMinimumSize(new Dimension(110, 20));
		cmbManagement0.setPreferredSize(new Dimension(110, 20));
		cmbManagement0.setTabControlNo(14);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 0, 0, 187);
		pnlDetailManagementCode.add(cmbManagement0, gridBagConstraints);
		// The 187-pixel right inset above pushes the 110-pixel combo to the left edge of the
		// 385-pixel box.
		cmbManagement0.addItemListener(new ItemListener() {

			public void itemStateChanged(ItemEvent e) {
				// Only SELECTED events act; the DESELECTED event Swing also sends for the previous
				// entry is ignored, so each change toggles the fields once.
				if (e.getStateChange() == ItemEvent.SELECTED) {
					// Index 0 locks both fields of set 0; for example, choosing index 2 enables
					// both, and returning to index 0 locks them again without clearing their text.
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
		// Set 1 combo at row 3, tab 17; same index-0 rule for ctrlBegin1 and ctrlEnd1.
		cmbManagement1.setModel(new DefaultComboBoxModel(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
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
		cmbManagement1.addItemListener(new ItemListener() {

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
		// Set 2 combo at row 6, tab 20; same index-0 rule for ctrlBegin2 and ctrlEnd2.
		cmbManagement2.setModel(new DefaultComboBoxModel(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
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
		cmbManagement2.addItemListener(new ItemListener() {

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

		// Added with default constraints, while pnlDownItem is placed explicitly at column 0, row
		// 2 of the right column.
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

		// Both breakdown radios join btngrpDetailBreakDownItem, so at most one is selected, and
		// rdoNotOutputBreakDownItem starts selected; neither radio has a listener here, so their
		// state is only read, not reacted to.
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

		// The 69-pixel right inset keeps the 270-pixel breakdown box at the left of the 340-pixel
		// holder.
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

		// The separator is pinned to the full 800 width and 3 pixels high.
		sprButton.setMaximumSize(new Dimension(800, 3));
		sprButton.setMinimumSize(new Dimension(800, 3));
		sprButton.setPreferredSize(new Dimension(800, 3));

		// It spans both criteria columns in row 0, dividing the button strip from the criteria.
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

		// A horizontal BoxLayout with one child lets the table take the whole holder.
		pnlDetail3.setLayout(new javax.swing.BoxLayout(pnlDetail3, javax.swing.BoxLayout.X_AXIS));

		pnlDetail3.setMaximumSize(new Dimension(800, 200));
		pnlDetail3.setMinimumSize(new Dimension(800, 200));
		pnlDetail3.setPreferredSize(new Dimension(800, 200));

		ssLedger.setTabControlNo(30);
		// btnDrillDown is handed to the table through addSpreadSheetSelectChange before the select
		// listener below is attached.
		ssLedger.addSpreadSheetSelectChange(btnDrillDown);
		ssLedger.setHorizSBPosition(1);
		ssLedger.setVertSBPosition(1);

		ssLedger.setAllowResizeBy(2);

		// Both styles are built from the table's default style and change only horizontal
		// alignment, so the rest of the look follows the default.
		CellStyleModel defaultStyle = ssLedger.getDefaultCellStyle();

		// ??????S?E??????
		JCCellStyle rightStyle = new JCCellStyle(defaultStyle);
		rightStyle.setHorizontalAlignment(JLabel.RIGHT);
		// ???????z
		for (int i = 13; i <= 18; i++) {
			// Columns 13 through 18, six columns each given width 15 below, are right-aligned;
			// every style call here uses the same -997 first argument.
			ssLedger.setCellStyle(-997, i, rightStyle);
		}

		// ??????S?E??????
		JCCellStyle centerStyle = new JCCellStyle(defaultStyle);
		// Centre alignment goes to columns 5, 10 and 22, the three narrowest columns once widths
		// are set (8, 5 and 5).
		centerStyle.setHorizontalAlignment(JLabel.CENTER);
		// ?`?[??N??????
		ssLedger.setCellStyle(-997, 5, centerStyle);
		// ?\?[?X??ʋ敪
		ssLedger.setCellStyle(-997, 10, centerStyle);
		// ???E
		ssLedger.setCellStyle(-997, 22, centerStyle);

		// Character widths for columns 0 to 22: mostly 10, 15 for columns 13-18 and 20, 50 for
		// column 19, 25 for column 21, 13 for column 6.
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
		// Column 23 gets no width and is hidden rather than removed, so it keeps its index and
		// anything stored in it stays out of view.
		ssLedger.setColumnHidden(23, true);

		// Every select event calls ssLedgerSelected, which forwards to ctrl.ctrlDrillDown.
		ssLedger.addSelectListener(new JCSelectAdapter() {

			public void select(JCSelectEvent evt) {
				ssLedgerSelected();
			}
		});

		pnlDetail3.add(ssLedger);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.insets = new Insets(5, 0, 10, 0);
		// This is the only outer cell with fill BOTH and weight 1 on both axes, so the table
		// holder absorbs any space beyond the fixed-size rows.
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0D;
		gridBagConstraints.weighty = 1.0D;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		add(pnlDetail3, gridBagConstraints);

		// Settlement strip: the settlement box at column 0 with a 222-pixel left inset, then the
		// update box added with default constraints.
		tPanel2.setLayout(new GridBagLayout());

		tPanel2.setMaximumSize(new Dimension(800, 45));
		tPanel2.setMinimumSize(new Dimension(800, 45));
		tPanel2.setPreferredSize(new Dimension(800, 45));

		// Cells are ordered by gridx: rdoNormally at the default position, rdoSettlement at 1, the
		// numeric field at 2 and its label at 3, so the label sits to the right of the field.
		pnlSettlementDivision.setLayout(new GridBagLayout());
		pnlSettlementDivision.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory
			.createEtchedBorder(), ""));
		pnlSettlementDivision.setLangMessageID("C00610");

		pnlSettlementDivision.setMaximumSize(new Dimension(210, 45));
		pnlSettlementDivision.setMinimumSize(new Dimension(210, 45));
		pnlSettlementDivision.setPreferredSize(new Dimension(210, 45));

		rdoNormally.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
		btngrpSettlementDivision.add(rdoNormally);
		rdoNormally.setLangMessageID("C00372");
		rdoNormally.setMargin(new Insets(0, 0, 0, 0));
		rdoNormally.setTabControlNo(25);

		// Both settlement radios call ctrl.radioSettlementChange only on SELECTED, so a switch
		// calls it once, for the newly chosen radio, and not again for the one deselected.
		rdoNormally.addItemListener(new ItemListener() {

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
		// Selected before its own listener is attached, and rdoNormally was never selected, so
		// building the panel never calls ctrl.radioSettlementChange.
		rdoSettlement.setSelected(true);
		rdoSettlement.setLangMessageID("C00142");
		rdoSettlement.setMargin(new Insets(0, 0, 0, 0));
		rdoSettlement.setTabControlNo(26);

		rdoSettlement.addItemListener(new ItemListener() {

			public void itemStateChanged(ItemEvent e) {
				if (e.getStateChange() == ItemEvent.SELECTED) {
					ctrl.radioSettlementChange();
				}
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(0, 15, 9, 0);
		pnlSettlementDivision.add(rdoSettlement, gridBagConstraints);

		// Label text comes from message C00374; with gridx 3 it follows the numeric field.
		lblSettlementDivision.setLangMessageID("C00374");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(0, 5, 5, 0);
		pnlSettlementDivision.add(lblSettlementDivision, gridBagConstraints);

		// One digit, positive only, in a fixed 20 by 20 box with tab 27.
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

		// The 222-pixel left inset shifts the 210-pixel settlement box right within the 800-pixel
		// strip.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(0, 222, 0, 0);
		tPanel2.add(pnlSettlementDivision, gridBagConstraints);

		// Update box: chkEntry and chkApprove side by side with tabs 28 and 29, both created and
		// reachable through the public fields.
		pnlUpdateDivision.setLayout(new GridBagLayout());
		pnlUpdateDivision.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory
			.createEtchedBorder(), ""));
		pnlUpdateDivision.setLangMessageID("C01069");

		pnlUpdateDivision.setMaximumSize(new Dimension(130, 45));
		pnlUpdateDivision.setMinimumSize(new Dimension(130, 45));
		pnlUpdateDivision.setPreferredSize(new Dimension(130, 45));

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

		// Update division panel is hidden
		pnlUpdateDivision.setVisible(false);

		tPanel2.add(pnlUpdateDivision, new GridBagConstraints());

		// The settlement strip is row 2, above the table in row 3, though it was built after the
		// table.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		add(tPanel2, gridBagConstraints);
	}

	/**
	 * EXCEL?o?͉??????????N???X?CǓ??????
	 */
	private void btnExcelAction() {
		// The wait cursor is set before the controller call and put back to default after it; the
		// call is synchronous, so the default cursor returns only once outputExcel has returned.
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		ctrl.outputExcel();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * ?????????????N???X?CǓ??????
	 */
	private void btnPreviewAction() {

		// Same wait-cursor wrapping as the Excel handler, around ctrl.showPreview.
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		ctrl.showPreview();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * ?ȖڎQ?ƃ{?^????????N????
	 */
	private void ctrlItemSystemButton() {
		// Runs from the item system field's button; ctrl.showItemDialog does the work under a wait
		// cursor.
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		ctrl.showItemDialog();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * ???Ǖ??????{?^????????N????
	 * 
	 * @param cmbManagement
	 * @param ctrlManagement
	 */
	private void ctrlManagementButton(TComboBox cmbManagement, TButtonField ctrlManagement) {
		// Passes the combo and field pair through unchanged, so the controller receives which of
		// the three sets the dialog is for.
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		ctrl.showManagementDialog(cmbManagement, ctrlManagement);
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * ?????{?^????????N???X?C
	 */
	private void btnSearchMouseClicked() {
		// The literal false is passed as given; this is the only controller call in the panel with
		// a literal argument.
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		ctrl.search(false);
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * DrillDown?{?^????????N???X?C
	 */
	private void btnDrillDownMouseClicked() {
		// Runs from btnDrillDown or its F2 shortcut, under a wait cursor.
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		ctrl.drillDownPopUp();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * ??????Z???N?g
	 */
	private void ssLedgerSelected() {
		// Unlike the button handlers, no wait cursor is set; this runs on every select event from
		// ssLedger.
		ctrl.ctrlDrillDown();
	}

}
