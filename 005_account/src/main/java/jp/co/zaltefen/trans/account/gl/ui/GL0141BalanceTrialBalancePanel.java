/*
 * Builds a fixed 800×600 Swing form for a balance trial query and routes every user action to the
 * controller passed into the constructor. The form holds a date range, an item system code, an
 * organization unit, the display level, the settlement division and up to three management code
 * ranges, with search, preview and Excel buttons above a result table. The controller reads and
 * changes the package-visible fields directly; the panel itself only builds components and
 * forwards events. Each field with a lookup button pairs an input verifier, which asks the
 * controller only when the value changed, with a button that opens a controller dialog. The three
 * main buttons share one sequence: wait cursor, take focus, pass ctrl.checkNew, then run the
 * action.
 */
package jp.co.zaltefen.trans.account.gl.ui;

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
import javax.swing.JSeparator;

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

/**
 * 残高試算表パネル
 */
public class GL0141BalanceTrialBalancePanel extends TPanelBusiness {

	/** serialVersionUID */
	protected static final long serialVersionUID = 5556276043471501081L;

	/** panel controller */
	protected GL0141BalanceTrialBalancePanelCtrl ctrl;

	TButton btnExcel;

	TButton btnPreview;

	TButton btnSearch;

	/**
	 * Groups rdoItem, rdoSubItem and rdoBreakDownItem so exactly one display level is selected;
	 * rdoItem starts selected.
	 */
	ButtonGroup btngrpDetailDisplayLabel;

	/**
	 * Groups rdoNormally and rdoSettlement; rdoSettlement starts selected, and choosing either one
	 * calls selectClosingDivision.
	 */
	ButtonGroup btngrpSettlementDivision;

	TCheckBox chkApprove;

	TCheckBox chkEntry;

	/**
	 * Management selectors 0 to 2. Each one's item listener enables its begin/end field pair only
	 * when a row other than index 0 is selected, and that pair's verifiers and lookup buttons pass
	 * this combo to the controller.
	 */
	TComboBox cmbManagement0;

	TComboBox cmbManagement1;

	TComboBox cmbManagement2;

	/**
	 * Begin and end code fields for selector cmbManagement0. The pairs numbered 1 and 2 repeat the
	 * same setup against cmbManagement1 and cmbManagement2.
	 */
	TButtonField ctrlBegin0;

	TButtonField ctrlBegin1;

	TButtonField ctrlBegin2;

	TButtonField ctrlEnd0;

	TButtonField ctrlEnd1;

	TButtonField ctrlEnd2;

	/**
	 * Item system code, at most 2 characters. A changed value is checked through
	 * ctrl.changeItemSystem, and its button opens the controller's item dialog.
	 */
	TButtonField ctrlItemSystem;

	TLabelPopupCalendar dtBeginObjectYears;

	TLabelPopupCalendar dtEndObjectYears;

	TLabel lblSettlementDivision;

	/**
	 * Settlement number input. It has max length 1 and a "#" format, so it holds a single digit.
	 */
	TNumericField numSettlementDivision;

	TPanel pnlButton;

	TPanel pnlDetail1;

	TPanel pnlDetail11;

	TPanel pnlDetail2;

	TPanel pnlDetailDate;

	TPanel pnlDetailItemRange;

	TPanel pnlDetailManagementCode;

	TPanel pnlDetial12;

	TPanel pnlDisplayLabel;

	TPanel pnlSettlementDivision;

	/**
	 * Holds the entry and approve check boxes. It is built but hidden at construction.
	 */
	TPanel pnlUpdateDivision;

	TPanel pnlDetailItemSystem;

	TRadioButton rdoBreakDownItem;

	TRadioButton rdoItem;

	TRadioButton rdoNormally;

	TRadioButton rdoSettlement;

	TRadioButton rdoSubItem;

	JSeparator sprButton;

	/**
	 * Result table inside pnlDetail2, the only part of the form that takes extra space.
	 */
	TTable ssTraialBalance;

	TOrganizationUnit ctrlOrganizationUnit;

	/**
	 * Creates the panel
	 * 
	 * @param ctrl
	 */
	public GL0141BalanceTrialBalancePanel(GL0141BalanceTrialBalancePanelCtrl ctrl) {
		// Assigned before initComponents because the listeners built there call through ctrl as
		// soon as any event fires.
		this.ctrl = ctrl;
		// GUIの初期化
		initComponents();

		// Runs only after initComponents, so the base class sees the full component tree with all
		// tab numbers and message IDs set.
		super.initPanel();
	}

	/**
	 * Builds the components and the layout of the form.
	 */
	protected void initComponents() {
		// Every component is created before any of them is configured or added, so no field is
		// still null when another component's setup refers to it.
		btngrpDetailDisplayLabel = new ButtonGroup();
		btngrpSettlementDivision = new ButtonGroup();
		pnlDetail1 = new TPanel();
		pnlDetail11 = new TPanel();
		ctrlOrganizationUnit = new TOrganizationUnit();
		pnlDetailDate = new TPanel();
		dtBeginObjectYears = new TLabelPopupCalendar();
		dtEndObjectYears = new TLabelPopupCalendar();
		pnlDetailItemSystem = new TPanel();
		ctrlItemSystem = new TButtonField();
		pnlDetailItemRange = new TPanel();
		pnlUpdateDivision = new TPanel();
		chkEntry = new TCheckBox();
		chkApprove = new TCheckBox();
		pnlSettlementDivision = new TPanel();
		rdoNormally = new TRadioButton();
		rdoSettlement = new TRadioButton();
		lblSettlementDivision = new TLabel();
		numSettlementDivision = new TNumericField();
		pnlDisplayLabel = new TPanel();
		rdoItem = new TRadioButton();
		rdoSubItem = new TRadioButton();
		rdoBreakDownItem = new TRadioButton();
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
		sprButton = new JSeparator();
		pnlButton = new TPanel();
		btnSearch = new TButton();
		btnPreview = new TButton();
		btnExcel = new TButton();
		pnlDetail2 = new TPanel();

		// The panel has three rows: buttons in gridy 0, the criteria block in gridy 1 and the
		// table in gridy 2. The order comes from gridy, not from the order of the add calls.
		setLayout(new GridBagLayout());

		// The fixed heights of the rows fill most of this height: 40 for buttons, 275 for criteria
		// and 272 for the table add up to 587, which leaves 13 pixels of the 600.
		setMaximumSize(new Dimension(800, 600));
		setMinimumSize(new Dimension(800, 600));
		setPreferredSize(new Dimension(800, 600));

		// 決算数値
		numSettlementDivision.setNumericFormat("#");

		// The criteria block has a separator spanning two columns in row 0, the left column
		// pnlDetail11 at (0,1) and the management codes pnlDetial12 at (1,1).
		pnlDetail1.setLayout(new GridBagLayout());

		pnlDetail1.setMaximumSize(new Dimension(800, 275));
		pnlDetail1.setMinimumSize(new Dimension(800, 275));
		pnlDetail1.setPreferredSize(new Dimension(800, 275));
		// The left column stacks its parts by gridy: date range (0), item system (1), organization
		// unit (2) and the option groups (3).
		pnlDetail11.setLayout(new GridBagLayout());

		pnlDetail11.setMaximumSize(new Dimension(385, 275));
		pnlDetail11.setMinimumSize(new Dimension(385, 275));
		pnlDetail11.setPreferredSize(new Dimension(385, 275));
		// Tab number 4 places the organization unit right after the date range (1, 2) and the item
		// system (3).
		ctrlOrganizationUnit.setSizeMiddle();
		ctrlOrganizationUnit.setTabControlNo(4);
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		pnlDetail11.add(ctrlOrganizationUnit, gridBagConstraints);

		pnlDetailDate.setLayout(new GridBagLayout());

		pnlDetailDate.setMaximumSize(new Dimension(385, 30));
		pnlDetailDate.setMinimumSize(new Dimension(385, 30));
		pnlDetailDate.setPreferredSize(new Dimension(385, 30));
		// The begin label gets 55 pixels and the end label only 15. The end control is pushed left
		// by the 58-pixel right inset below, so both fit within the 385-pixel row.
		dtBeginObjectYears.setLabelSize(55);
		dtBeginObjectYears.setLangMessageID("C00606");
		dtBeginObjectYears.setTabControlNo(1);
		dtBeginObjectYears.getCalendar().setCalendarType(2);
		// 初期フォーカス
		dtBeginObjectYears.requestTextFocus();
		dtBeginObjectYears.setLabelHAlignment(2);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 0, 0, 6);
		pnlDetailDate.add(dtBeginObjectYears, gridBagConstraints);
		// 日付入力可能範囲
		dtBeginObjectYears.getCalendar().setMinimumDate(DateUtil.getDate(1900, 1, 1));
		// Sets the upper limit of the begin calendar; the end calendar gets the same two limits.
		dtBeginObjectYears.getCalendar().setMaximumDate(DateUtil.getDate(2099, 12, 31));

		// 日付入力可能範囲
		dtEndObjectYears.getCalendar().setMinimumDate(DateUtil.getDate(1900, 1, 1));
		// The limits match the begin calendar so that either end of the range accepts the same
		// dates.
		dtEndObjectYears.getCalendar().setMaximumDate(DateUtil.getDate(2099, 12, 31));
		dtEndObjectYears.setLabelSize(15);
		dtEndObjectYears.setLangMessageID("C01333");
		dtEndObjectYears.setTabControlNo(2);
		dtEndObjectYears.setLabelHAlignment(1);
		dtEndObjectYears.getCalendar().setCalendarType(2);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 0, 0, 58);
		pnlDetailDate.add(dtEndObjectYears, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(0, 0, 0, 0);
		pnlDetail11.add(pnlDetailDate, gridBagConstraints);

		pnlDetailItemSystem.setLayout(new GridBagLayout());

		pnlDetailItemSystem.setMaximumSize(new Dimension(385, 30));
		pnlDetailItemSystem.setMinimumSize(new Dimension(385, 30));
		pnlDetailItemSystem.setPreferredSize(new Dimension(385, 30));
		// Button 85, field 35 and notice 230 add up to 350 pixels, which fits inside the 385-pixel
		// row.
		ctrlItemSystem.setButtonSize(85);
		ctrlItemSystem.setFieldSize(35);
		ctrlItemSystem.setLangMessageID("C00609");
		ctrlItemSystem.setMaxLength(2);
		ctrlItemSystem.setNoticeSize(230);
		ctrlItemSystem.setTabControlNo(3);
		// IME input is turned off for this code field, as it is for the six management code
		// fields.
		ctrlItemSystem.setImeMode(false);
		// When the value is unchanged, the verifier returns true without a controller call.
		// Otherwise ctrl.changeItemSystem decides the result, so re-leaving an untouched field
		// costs nothing.
		ctrlItemSystem.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {
				if (!ctrlItemSystem.isValueChanged()) {
					return true;
				}
				return ctrl.changeItemSystem();
			}

		});

		// Opens the item system dialog through ctrlItemSystemButton. Unlike the management
		// buttons, it does not check isEnabled first.
		ctrlItemSystem.addButtonActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				ctrlItemSystemButton();
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		pnlDetailItemSystem.add(ctrlItemSystem, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(0, 0, 0, 0);
		pnlDetail11.add(pnlDetailItemSystem, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(0, 0, 0, 0);
		// First placement of pnlDetail11 in the criteria block; it is added again further down
		// with a left inset of 10.
		pnlDetail1.add(pnlDetail11, gridBagConstraints);

		pnlDetailItemRange.setLayout(new GridBagLayout());

		// With pnlUpdateDivision hidden, GridBagLayout ignores it. The row width then works out as
		// display label 120 + settlement box 165 + the settlement box's right inset 100 = 385.
		pnlDetailItemRange.setMaximumSize(new Dimension(385, 80));
		pnlDetailItemRange.setMinimumSize(new Dimension(385, 80));
		pnlDetailItemRange.setPreferredSize(new Dimension(385, 80));
		pnlUpdateDivision.setLayout(new GridBagLayout());

		pnlUpdateDivision.setBorder(BorderFactory
				.createTitledBorder(BorderFactory.createEtchedBorder(), ""));
		pnlUpdateDivision.setLangMessageID("C01069");
		pnlUpdateDivision.setMaximumSize(new Dimension(100, 80));
		pnlUpdateDivision.setMinimumSize(new Dimension(100, 80));
		pnlUpdateDivision.setPreferredSize(new Dimension(100, 80));
		chkEntry.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		chkEntry.setLangMessageID("C01258");
		chkEntry.setMargin(new Insets(0, 0, 0, 0));
		chkEntry.setTabControlNo(13);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 10, 5, 30);
		pnlUpdateDivision.add(chkEntry, gridBagConstraints);

		chkApprove.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		chkApprove.setLangMessageID("C01168");
		chkApprove.setMargin(new Insets(0, 0, 0, 0));
		chkApprove.setTabControlNo(14);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(0, 10, 5, 30);
		pnlUpdateDivision.add(chkApprove, gridBagConstraints);

		// The update-division box is hidden before it is placed. Its check boxes still exist, so
		// code can read them while they are not shown.
		pnlUpdateDivision.setVisible(false);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(0, 0, 0, 0);
		// The update-division box sits in column 1, between the display-level box in column 0 and
		// the settlement box in column 2.
		pnlDetailItemRange.add(pnlUpdateDivision, gridBagConstraints);

		pnlSettlementDivision.setLayout(new GridBagLayout());

		pnlSettlementDivision.setBorder(BorderFactory.createTitledBorder(BorderFactory
				.createEtchedBorder(), ""));
		pnlSettlementDivision.setLangMessageID("C00610");
		pnlSettlementDivision.setMaximumSize(new Dimension(165, 80));
		pnlSettlementDivision.setMinimumSize(new Dimension(165, 80));
		pnlSettlementDivision.setPreferredSize(new Dimension(165, 80));
		rdoNormally.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		btngrpSettlementDivision.add(rdoNormally);
		rdoNormally.setLangMessageID("C00372");
		rdoNormally.setMargin(new Insets(0, 0, 0, 0));
		rdoNormally.setTabControlNo(15);

		// Reacts only to SELECTED events. Switching between the two grouped buttons therefore
		// calls selectClosingDivision once, for the newly selected button, and not again for the
		// deselect event.
		rdoNormally.addItemListener(new java.awt.event.ItemListener() {

			public void itemStateChanged(ItemEvent e) {
				if (e.getStateChange() == ItemEvent.SELECTED) {
					selectClosingDivision();
				}
			}

		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 10, 5, 0);
		pnlSettlementDivision.add(rdoNormally, gridBagConstraints);

		rdoSettlement.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		btngrpSettlementDivision.add(rdoSettlement);
		// Set before the listener at the next step is attached, so the initial selection does not
		// call selectClosingDivision during construction.
		rdoSettlement.setSelected(true);
		rdoSettlement.setLangMessageID("C00142");
		rdoSettlement.setMargin(new Insets(0, 0, 0, 0));
		rdoSettlement.setTabControlNo(16);
		rdoSettlement.addItemListener(new java.awt.event.ItemListener() {

			public void itemStateChanged(ItemEvent e) {
				if (e.getStateChange() == ItemEvent.SELECTED) {
					selectClosingDivision();
				}
			}

		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(0, 10, 5, 0);
		pnlSettlementDivision.add(rdoSettlement, gridBagConstraints);

		// The number field in column 1 comes before this label in column 2, so the label reads
		// after the digit in row 1.
		lblSettlementDivision.setLangMessageID("C00374");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.VERTICAL;
		gridBagConstraints.insets = new Insets(0, 3, 6, 10);
		pnlSettlementDivision.add(lblSettlementDivision, gridBagConstraints);

		// The max length of 1, together with the "#" format, limits the value to one digit.
		numSettlementDivision.setMaxLength(1);
		numSettlementDivision.setMaximumSize(new Dimension(20, 20));
		numSettlementDivision.setMinimumSize(new Dimension(20, 20));
		numSettlementDivision.setPreferredSize(new Dimension(20, 20));
		numSettlementDivision.setTabControlNo(17);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(0, 5, 5, 0);
		pnlSettlementDivision.add(numSettlementDivision, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 0;
		// The 100-pixel right inset makes up the remaining width of the 385-pixel row while the
		// update-division box is hidden.
		gridBagConstraints.insets = new Insets(0, 0, 0, 100);
		pnlDetailItemRange.add(pnlSettlementDivision, gridBagConstraints);

		pnlDisplayLabel.setLayout(new GridBagLayout());

		pnlDisplayLabel.setBorder(BorderFactory.createTitledBorder(BorderFactory
				.createEtchedBorder(), ""));
		pnlDisplayLabel.setLangMessageID("C00906");
		pnlDisplayLabel.setMaximumSize(new Dimension(120, 80));
		pnlDisplayLabel.setMinimumSize(new Dimension(120, 80));
		pnlDisplayLabel.setPreferredSize(new Dimension(120, 80));
		rdoItem.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		btngrpDetailDisplayLabel.add(rdoItem);
		// rdoItem is the default display level until the user or the controller selects another
		// one.
		rdoItem.setSelected(true);
		rdoItem.setLangMessageID("C00077");
		rdoItem.setMargin(new Insets(0, 0, 0, 0));
		rdoItem.setTabControlNo(10);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 0, 4, 30);
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		pnlDisplayLabel.add(rdoItem, gridBagConstraints);

		rdoSubItem.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		btngrpDetailDisplayLabel.add(rdoSubItem);
		rdoSubItem.setLangMessageID("C00488");
		rdoSubItem.setMargin(new Insets(0, 0, 0, 0));
		rdoSubItem.setTabControlNo(11);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 0, 4, 5);
		pnlDisplayLabel.add(rdoSubItem, gridBagConstraints);

		rdoBreakDownItem.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		btngrpDetailDisplayLabel.add(rdoBreakDownItem);
		rdoBreakDownItem.setLangMessageID("C00025");
		rdoBreakDownItem.setMargin(new Insets(0, 0, 0, 0));
		rdoBreakDownItem.setTabControlNo(12);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 0, 4, 0);
		pnlDisplayLabel.add(rdoBreakDownItem, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(0, 0, 0, 0);
		pnlDetailItemRange.add(pnlDisplayLabel, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.insets = new Insets(0, 0, 0, 0);
		pnlDetail11.add(pnlDetailItemRange, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(0, 10, 0, 0);
		// Adds pnlDetail11 again. AWT removes a component from its parent before adding it, so it
		// ends up in cell (0,1) with these constraints, a left inset of 10.
		pnlDetail1.add(pnlDetail11, gridBagConstraints);

		pnlDetial12.setLayout(new GridBagLayout());

		pnlDetial12.setMaximumSize(new Dimension(385, 270));
		pnlDetial12.setMinimumSize(new Dimension(385, 270));
		pnlDetial12.setPreferredSize(new Dimension(385, 270));
		GridBagLayout pnlDetailManagementCodeLayout = new GridBagLayout();
		pnlDetailManagementCode.setLayout(pnlDetailManagementCodeLayout);

		pnlDetailManagementCode.setBorder(BorderFactory.createTitledBorder(BorderFactory
				.createTitledBorder(BorderFactory.createEtchedBorder()), ""));
		pnlDetailManagementCode.setLangMessageID("C00814");
		pnlDetailManagementCode.setMaximumSize(new Dimension(385, 270));
		pnlDetailManagementCode.setMinimumSize(new Dimension(385, 270));
		pnlDetailManagementCode.setPreferredSize(new Dimension(385, 270));
		// Each management code field is 85 + 120 + 135 = 340 pixels wide and accepts up to 10
		// characters. The tab numbers go selector, begin, end for each of the three groups: 18 to
		// 20, 21 to 23 and 24 to 26.
		ctrlEnd2.setButtonSize(85);
		ctrlEnd2.setFieldSize(120);
		ctrlEnd2.setLangMessageID("C01143");
		ctrlEnd2.setMaxLength(10);
		ctrlEnd2.setNoticeSize(135);
		ctrlEnd2.setTabControlNo(26);
		ctrlEnd2.setImeMode(false);
		// An unchanged value passes. A changed one is looked up through the controller against the
		// type selected in cmbManagement2.
		ctrlEnd2.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {
				if (!ctrlEnd2.isValueChanged()) {
					return true;
				}
				return getManagementValueLostFcous(cmbManagement2, ctrlEnd2);
			}

		});
		// Skips the dialog when the field is disabled, which happens while cmbManagement2 has
		// index 0 selected.
		ctrlEnd2.addButtonActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				if (ctrlEnd2.isEnabled()) {
					ctrlManagementButton(cmbManagement2, ctrlEnd2);
				}
			}

		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		// Rows inside the management box: selector 0, begin0, end0 take rows 0 to 2, group 1 takes
		// rows 3 to 5 and group 2 takes rows 6 to 8. Group 1 rows are taken from the explicit
		// gridy values, and selector 0 from the default constraints.
		gridBagConstraints.gridy = 8;
		gridBagConstraints.insets = new Insets(0, 0, 5, 0);
		pnlDetailManagementCode.add(ctrlEnd2, gridBagConstraints);

		ctrlBegin2.setButtonSize(85);
		ctrlBegin2.setFieldSize(120);
		ctrlBegin2.setLangMessageID("C01012");
		ctrlBegin2.setMaxLength(10);
		ctrlBegin2.setNoticeSize(135);
		ctrlBegin2.setTabControlNo(25);
		ctrlBegin2.setImeMode(false);
		ctrlBegin2.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {
				if (!ctrlBegin2.isValueChanged()) {
					return true;
				}
				return getManagementValueLostFcous(cmbManagement2, ctrlBegin2);
			}

		});
		ctrlBegin2.addButtonActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				if (ctrlBegin2.isEnabled()) {
					ctrlManagementButton(cmbManagement2, ctrlBegin2);
				}
			}

		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 7;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		pnlDetailManagementCode.add(ctrlBegin2, gridBagConstraints);

		ctrlEnd1.setButtonSize(85);
		ctrlEnd1.setFieldSize(120);
		ctrlEnd1.setLangMessageID("C01143");
		ctrlEnd1.setMaxLength(10);
		ctrlEnd1.setNoticeSize(135);
		ctrlEnd1.setTabControlNo(23);
		ctrlEnd1.setImeMode(false);
		ctrlEnd1.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {
				if (!ctrlEnd1.isValueChanged()) {
					return true;
				}
				return getManagementValueLostFcous(cmbManagement1, ctrlEnd1);
			}

		});
		ctrlEnd1.addButtonActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				if (ctrlEnd1.isEnabled()) {
					ctrlManagementButton(cmbManagement1, ctrlEnd1);
				}
			}

		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 5;
		pnlDetailManagementCode.add(ctrlEnd1, gridBagConstraints);

		ctrlBegin1.setButtonSize(85);
		ctrlBegin1.setFieldSize(120);
		ctrlBegin1.setLangMessageID("C01012");
		ctrlBegin1.setMaxLength(10);
		ctrlBegin1.setNoticeSize(135);
		ctrlBegin1.setTabControlNo(22);
		ctrlBegin1.setImeMode(false);
		ctrlBegin1.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {
				if (!ctrlBegin1.isValueChanged()) {
					return true;
				}
				return getManagementValueLostFcous(cmbManagement1, ctrlBegin1);
			}

		});
		ctrlBegin1.addButtonActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				if (ctrlBegin1.isEnabled()) {
					ctrlManagementButton(cmbManagement1, ctrlBegin1);
				}
			}

		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		pnlDetailManagementCode.add(ctrlBegin1, gridBagConstraints);

		ctrlBegin0.setButtonSize(85);
		ctrlBegin0.setFieldSize(120);
		ctrlBegin0.setLangMessageID("C01012");
		ctrlBegin0.setMaxLength(10);
		ctrlBegin0.setNoticeSize(135);
		ctrlBegin0.setTabControlNo(19);
		ctrlBegin0.setImeMode(false);
		ctrlBegin0.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {
				if (!ctrlBegin0.isValueChanged()) {
					return true;
				}
				return getManagementValueLostFcous(cmbManagement0, ctrlBegin0);
			}

		});
		ctrlBegin0.addButtonActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				if (ctrlBegin0.isEnabled()) {
					ctrlManagementButton(cmbManagement0, ctrlBegin0);
				}
			}

		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		pnlDetailManagementCode.add(ctrlBegin0, gridBagConstraints);

		ctrlEnd0.setButtonSize(85);
		ctrlEnd0.setFieldSize(120);
		ctrlEnd0.setLangMessageID("C01143");
		ctrlEnd0.setMaxLength(10);
		ctrlEnd0.setNoticeSize(135);
		ctrlEnd0.setTabControlNo(20);
		ctrlEnd0.setImeMode(false);
		ctrlEnd0.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {
				if (!ctrlEnd0.isValueChanged()) {
					return true;
				}
				return getManagementValueLostFcous(cmbManagement0, ctrlEnd0);
			}

		});
		ctrlEnd0.addButtonActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				if (ctrlEnd0.isEnabled()) {
					ctrlManagementButton(cmbManagement0, ctrlEnd0);
				}
			}

		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		pnlDetailManagementCode.add(ctrlEnd0, gridBagConstraints);

		// Starts with an empty model, so the selected index stays -1 and the enable listener does
		// nothing until items are loaded elsewhere.
		cmbManagement0.setModel(new DefaultComboBoxModel(new String[] {}));
		cmbManagement0.setMaximumSize(new Dimension(110, 20));
		cmbManagement0.setMinimumSize(new Dimension(110, 20));
		cmbManagement0.setPreferredSize(new Dimension(110, 20));
		cmbManagement0.setTabControlNo(18);

		cmbManagement0.addItemListener(new java.awt.event.ItemListener() {

			public void itemStateChanged(ItemEvent e) {
				// The value 1 is ItemEvent.SELECTED. Index 0 disables both code fields of this
				// group, and any other index enables them. Enabling goes through the controller,
				// not through setEnabled.
				if (1 == e.getStateChange()) {
					if (cmbManagement0.getSelectedIndex() == 0) {
						ctrl.setTButtonFieldEnable(ctrlBegin0, false);
						ctrl.setTButtonFieldEnable(ctrlEnd0, false);
					} else {
						ctrl.setTButtonFieldEnable(ctrlBegin0, true);
						ctrl.setTButtonFieldEnable(ctrlEnd0, true);
					}
				}
			}

		});
		gridBagConstraints = new GridBagConstraints();
		// The 235-pixel right inset pushes the 110-pixel combo toward the left edge of the
		// 385-pixel box.
		gridBagConstraints.insets = new Insets(0, 0, 0, 235);
		pnlDetailManagementCode.add(cmbManagement0, gridBagConstraints);

		cmbManagement1.setModel(new DefaultComboBoxModel(new String[] {}));
		cmbManagement1.setMaximumSize(new Dimension(110, 20));
		cmbManagement1.setMinimumSize(new Dimension(110, 20));
		cmbManagement1.setPreferredSize(new Dimension(110, 20));
		cmbManagement1.setTabControlNo(21);

		cmbManagement1.addItemListener(new java.awt.event.ItemListener() {

			public void itemStateChanged(ItemEvent e) {
				if (1 == e.getStateChange()) {
					if (cmbManagement1.getSelectedIndex() == 0) {
						ctrl.setTButtonFieldEnable(ctrlBegin1, false);
						ctrl.setTButtonFieldEnable(ctrlEnd1, false);
					} else {
						ctrl.setTButtonFieldEnable(ctrlBegin1, true);
						ctrl.setTButtonFieldEnable(ctrlEnd1, true);
					}
				}
			}

		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.insets = new Insets(5, 0, 0, 235);
		pnlDetailManagementCode.add(cmbManagement1, gridBagConstraints);

		cmbManagement2.setModel(new DefaultComboBoxModel(new String[] {}));
		cmbManagement2.setMaximumSize(new Dimension(110, 20));
		cmbManagement2.setMinimumSize(new Dimension(110, 20));
		cmbManagement2.setPreferredSize(new Dimension(110, 20));
		cmbManagement2.setTabControlNo(24);
		cmbManagement2.addItemListener(new java.awt.event.ItemListener() {

			public void itemStateChanged(ItemEvent e) {
				if (1 == e.getStateChange()) {
					if (cmbManagement2.getSelectedIndex() == 0) {
						ctrl.setTButtonFieldEnable(ctrlBegin2, false);
						ctrl.setTButtonFieldEnable(ctrlEnd2, false);
					} else {
						ctrl.setTButtonFieldEnable(ctrlBegin2, true);
						ctrl.setTButtonFieldEnable(ctrlEnd2, true);
					}
				}
			}

		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 6;
		gridBagConstraints.insets = new Insets(5, 0, 0, 235);
		pnlDetailManagementCode.add(cmbManagement2, gridBagConstraints);

		// The management box is the only child of pnlDetial12 and fills its 385×270 size.
		pnlDetial12.add(pnlDetailManagementCode, new GridBagConstraints());

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(0, 0, 0, 0);
		pnlDetail1.add(pnlDetial12, gridBagConstraints);

		sprButton.setMaximumSize(new Dimension(800, 3));
		sprButton.setMinimumSize(new Dimension(800, 3));
		sprButton.setPreferredSize(new Dimension(800, 3));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		// The separator spans both columns at the top of the criteria block, just below the button
		// row.
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.insets = new Insets(0, 0, 0, 0);
		pnlDetail1.add(sprButton, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		// WEST anchoring with a 5-pixel left inset lines the criteria block up with the button row
		// and the table.
		add(pnlDetail1, gridBagConstraints);

		pnlButton.setLayout(new GridBagLayout());

		pnlButton.setMaximumSize(new Dimension(800, 40));
		pnlButton.setMinimumSize(new Dimension(800, 40));
		pnlButton.setPreferredSize(new Dimension(800, 40));
		btnSearch.setLangMessageID("C00155");
		// Each main button has a function-key shortcut: F1 for search, F7 for preview, F9 for
		// Excel.
		btnSearch.setShortcutKey(KeyEvent.VK_F1);
		btnSearch.setMaximumSize(new Dimension(120, 25));
		btnSearch.setMinimumSize(new Dimension(120, 25));
		btnSearch.setPreferredSize(new Dimension(120, 25));
		// Tab numbers 28, 30 and 31 put the buttons after the result table (27) in tab order.
		btnSearch.setTabControlNo(28);
		btnSearch.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnSearchAction();
			}

		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 0, 5, 10);
		pnlButton.add(btnSearch, gridBagConstraints);

		btnPreview.setLangMessageID("C10019");
		btnPreview.setShortcutKey(KeyEvent.VK_F7);
		btnPreview.setMaximumSize(new Dimension(120, 25));
		btnPreview.setMinimumSize(new Dimension(120, 25));
		btnPreview.setPreferredSize(new Dimension(120, 25));
		btnPreview.setTabControlNo(30);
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
		btnExcel.setMaximumSize(new Dimension(120, 25));
		btnExcel.setMinimumSize(new Dimension(120, 25));
		btnExcel.setPreferredSize(new Dimension(120, 25));
		btnExcel.setTabControlNo(31);
		btnExcel.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnExcelAction();
			}

		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 0, 5, 10);
		pnlButton.add(btnExcel, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		add(pnlButton, gridBagConstraints);

		pnlDetail2.setLayout(new BoxLayout(pnlDetail2, BoxLayout.X_AXIS));

		pnlDetail2.setMaximumSize(new Dimension(800, 272));
		pnlDetail2.setMinimumSize(new Dimension(800, 272));
		pnlDetail2.setPreferredSize(new Dimension(800, 272));
		// Created here, not with the other components, because nothing above refers to it.
		ssTraialBalance = new TTable();
		ssTraialBalance.setTabControlNo(27);
		pnlDetail2.add(ssTraialBalance);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.insets = new Insets(0, 5, 10, 0);
		// Only this row has weights and fills BOTH, so it takes any space the 800×600 panel gains
		// beyond the fixed rows.
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		add(pnlDetail2, gridBagConstraints);

	}

	/**
	 * 決算区分の入力可・不可
	 */
	protected void selectClosingDivision() {
		// Called from the settlement radio listeners. The controller decides whether the
		// settlement number can be typed into.
		ctrl.selectClosingDivision();
	}

	/**
	 * Excel
	 */
	protected void btnExcelAction() {

		// The wait cursor covers the whole check and export. It is reset afterwards whether
		// checkNew passes or not.
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		// Focus moves to the button first, so the input verifier of the field that held focus runs
		// before the check.
		btnExcel.grabFocus();
		// The export runs only if the controller's checkNew returns true.
		if (ctrl.checkNew()) {
			ctrl.doExcel();
		}
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * プレビュー
	 */
	protected void btnPreviewAction() {

		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		// Same order as for Excel: the previously focused field is verified before checkNew and
		// doPreview.
		btnPreview.grabFocus();
		if (ctrl.checkNew()) {
			ctrl.doPreview();
		}
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * 検索
	 */
	protected void btnSearchAction() {

		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		// Same order as for Excel: the focused field is verified before checkNew gates doSearch.
		btnSearch.grabFocus();
		if (ctrl.checkNew()) {
			ctrl.doSearch();
		}
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * 科目体系ダイアログ表示
	 */
	protected void ctrlItemSystemButton() {
		// The wait cursor is shown while the controller opens the item system dialog, then
		// restored.
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		ctrl.showItemDialog();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * @param cmbManagement
	 * @param ctrlManagement
	 * @return boolean
	 */
	protected boolean getManagementValueLostFcous(TComboBox cmbManagement, TButtonField ctrlManagement) {
		// Called from every management field verifier. The wait cursor covers the controller
		// lookup, and the controller's boolean is returned unchanged as the verifier's result.
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		boolean value = ctrl.getManagementValue(cmbManagement, ctrlManagement);
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		return value;
	}

	/**
	 * 管理ダイアログ表示
	 * 
	 * @param cmbManagement
	 * @param ctrlManagement
	 */
	protected void ctrlManagementButton(TComboBox cmbManagement, TButtonField ctrlManagement) {
		// Passes the selector with the field, so the dialog can use the chosen management type to
		// fill that field.
		ctrl.showManagementDialog(cmbManagement, ctrlManagement);
	}

}
