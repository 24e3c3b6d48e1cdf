/*
 * Builds a fixed-size dialog with three stacked content areas. The header shows non-editable code
 * and name fields, a two-choice status group and a two-column table. A row of action buttons
 * follows. The footer holds numeric and text entry fields grouped in titled panels, and a
 * settle/return button row sits at the bottom. The constructor stores the controller, builds every
 * component through initComponents (which ends with initTable, pack and an explicit 780 by 595
 * size), then assigns F9 and F12 shortcuts and calls the superclass initDialog. Every button
 * listener forwards to a protected handler that makes one call on the shared controller. The
 * settle and return handlers first set isSettle, so the flag records which of the two was pressed
 * last. All layout uses GridBagLayout, except the table panel, which uses a horizontal BoxLayout.
 */
package jp.co.zaltefen.trans.owner.ui;

import com.klg.jclass.table.CellStyleModel;
import com.klg.jclass.table.JCCellStyle;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TDialog;
import jp.co.zaltefen.trans.common.gui.TLabel;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TLabelNumericField;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TRadioButton;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.gui.TTextField;

/**
 * Memo登録画面
 */
public class OW0050MemoEditDisplayDialog extends TDialog {

	/**
	 * Fixed serialization version for this Serializable Swing dialog subclass.
	 */
	protected static final long serialVersionUID = -5538377991316085112L;

	/** Memo画面Controller */
	protected OW0050MemoEditDisplayDialogCtrl ctrlMemo;

	/** 確定フラグ */
	protected boolean isSettle = false;

	/** DataSource */
	protected JCVectorDataSource ds;

	/** Lender */
	protected JCVectorDataSource ssLendersds;

	/**
	 * Action buttons. btnSettle and btnReturn sit in the bottom button panel; the other six sit in
	 * the detail panel between header and footer.
	 */
	TButton btnCurOption;

	TButton btnFee;

	TButton btnLoan;

	TButton btnMemo;

	TButton btnRepayment;

	TButton btnReturn;

	TButton btnSchedule;

	TButton btnSettle;

	/**
	 * Groups rdoContract and rdoSimulation so that selecting one clears the other.
	 */
	ButtonGroup btngrpStatus;

	/**
	 * Label-plus-field controls. The header ones are made non-editable in initComponents; the
	 * footer ones (governing law, jurisdiction, process agent, lawyer, remarks) are left editable.
	 */
	TLabelField ctrlAgent;

	TLabelField ctrlArranger;

	TLabelField ctrlGoverningLaw;

	TLabelField ctrlHurisdiction;

	TLabelField ctrlLawyer;

	TLabelField ctrlLoanNo;

	TLabelField ctrlOwnerCompany;

	TLabelField ctrlProcessAgent;

	TLabelField ctrlPurpose;

	TLabelField ctrlRemarks;

	TLabelField ctrlVessel;

	/**
	 * Plain labels placed beside numeric fields or inside the loan panel, each given only a
	 * message ID.
	 */
	TLabel lblCharter;

	TLabel lblCharterhire;

	TLabel lblDays;

	TLabel lblGoverningLaw;

	TLabel lblHull;

	TLabel lblHurisdiction;

	TLabel lblMI;

	TLabel lblMarket;

	TLabel lblMortgagees;

	TLabel lblNonPayMent;

	TLabel lblOtherObligations;

	TLabel lblPer;

	TLabel lblProtection;

	TLabel lblRatio;

	TLabel lblYears;

	/**
	 * Numeric entry fields. Each is configured with a maximum length, a numeric format pattern and
	 * positive-only input.
	 */
	TLabelNumericField numCharter;

	TLabelNumericField numCharterhire;

	TLabelNumericField numCharterhireDay;

	TLabelNumericField numCharterhireYears;

	TLabelNumericField numCollater;

	TLabelNumericField numFinancialAuditedDays;

	TLabelNumericField numFinancialUnAuditedDays;

	TLabelNumericField numHull;

	TLabelNumericField numLoanValue;

	TLabelNumericField numMI;

	TLabelNumericField numMortgagees;

	TLabelNumericField numNonPayMent;

	TLabelNumericField numOtherObligations;

	TLabelNumericField numProtection;

	/**
	 * Container panels. Each is given equal maximum, minimum and preferred sizes except
	 * pnlUndertakings, whose preferred width differs.
	 */
	TPanel pnlButton;

	TPanel pnlCharterhire;

	TPanel pnlDetail;

	TPanel pnlEventsOfDetault;

	TPanel pnlFooter;

	TPanel pnlHeader;

	TPanel pnlInsurance;

	TPanel pnlLawAndJurisdiction;

	TPanel pnlLenders;

	TPanel pnlLoan;

	TPanel pnlStatus;

	TPanel pnlUndertakings;

	/**
	 * Status radio buttons; rdoContract starts selected.
	 */
	TRadioButton rdoContract;

	TRadioButton rdoSimulation;

	/**
	 * Lender table, backed by ssLendersds once initTable has run.
	 */
	TTable ssLenders;

	/**
	 * Non-editable name boxes shown in column 1 of the header, next to their code fields in column
	 * 0.
	 */
	TTextField txtAgentName;

	TTextField txtOwnerCompanyName;

	TTextField txtPurpose;

	TTextField txtVesselName;

	/**
	 * コンストラクタ.
	 * 
	 * @param parent 親ダイアログ
	 * @param modal モーダルフラグ
	 * @param ctrlMemo Memo画面Controller
	 */
	public OW0050MemoEditDisplayDialog(Dialog parent, boolean modal, OW0050MemoEditDisplayDialogCtrl ctrlMemo) {
		// The parent dialog and modal flag go straight to TDialog; this must be the first
		// statement.
		super(parent, modal);

		// Stored before initComponents because the listeners created there call methods on
		// ctrlMemo when clicked. A null controller would make every button except the disabled
		// memo button throw NullPointerException on click.
		this.ctrlMemo = ctrlMemo;

		// Create New Instance of Components.
		initComponents();

		// Initialize Lang.
		setLangMessageID("C02001");
		// Shortcut keys can only be set here, after initComponents, because btnSettle and
		// btnReturn are null before it runs. initComponents also calls setLangMessageID with a
		// different ID, so the call just above is the later of the two.
		btnSettle.setShortcutKey(KeyEvent.VK_F9);
		btnReturn.setShortcutKey(KeyEvent.VK_F12);

		// Resizing is turned off to hold the explicit 780 by 595 size set at the end of
		// initComponents. That width matches the 780-pixel width fixed on the header, detail,
		// footer and button panels. initDialog is called after this, once all components and
		// listeners exist.
		setResizable(false);

		// ダイアログのコンポーネント、イベントの初期化処理.
		super.initDialog();
	}

	/**
	 * UIコンポーネントの定義.
	 */
	protected void initComponents() {

		// Every component is instantiated before any is configured, so later layout code can
		// reference any of them regardless of where it is placed. The button group exists before
		// the radio buttons are added to it further down.
		btngrpStatus = new ButtonGroup();
		pnlFooter = new TPanel();
		pnlEventsOfDetault = new TPanel();
		numNonPayMent = new TLabelNumericField();
		lblNonPayMent = new TLabel();
		numOtherObligations = new TLabelNumericField();
		lblOtherObligations = new TLabel();
		numCharter = new TLabelNumericField();
		lblCharter = new TLabel();
		pnlLawAndJurisdiction = new TPanel();
		ctrlGoverningLaw = new TLabelField();
		ctrlHurisdiction = new TLabelField();
		ctrlProcessAgent = new TLabelField();
		lblGoverningLaw = new TLabel();
		lblHurisdiction = new TLabel();
		pnlUndertakings = new TPanel();
		numCollater = new TLabelNumericField();
		numFinancialAuditedDays = new TLabelNumericField();
		numFinancialUnAuditedDays = new TLabelNumericField();
		lblDays = new TLabel();
		pnlLoan = new TPanel();
		lblRatio = new TLabel();
		lblMarket = new TLabel();
		lblPer = new TLabel();
		numLoanValue = new TLabelNumericField();
		pnlCharterhire = new TPanel();
		numCharterhireDay = new TLabelNumericField();
		numCharterhireYears = new TLabelNumericField();
		lblYears = new TLabel();
		pnlInsurance = new TPanel();
		numHull = new TLabelNumericField();
		numProtection = new TLabelNumericField();
		numMortgagees = new TLabelNumericField();
		numMI = new TLabelNumericField();
		numCharterhire = new TLabelNumericField();
		lblHull = new TLabel();
		lblProtection = new TLabel();
		lblMortgagees = new TLabel();
		lblMI = new TLabel();
		lblCharterhire = new TLabel();
		ctrlLawyer = new TLabelField();
		ctrlRemarks = new TLabelField();
		pnlButton = new TPanel();
		btnSettle = new TButton();
		btnReturn = new TButton();
		pnlHeader = new TPanel();
		ctrlLoanNo = new TLabelField();
		pnlStatus = new TPanel();
		rdoContract = new TRadioButton();
		rdoSimulation = new TRadioButton();
		ctrlArranger = new TLabelField();
		pnlLenders = new TPanel();
		ssLenders = new TTable();
		ctrlOwnerCompany = new TLabelField();
		txtOwnerCompanyName = new TTextField();
		ctrlVessel = new TLabelField();
		txtVesselName = new TTextField();
		ctrlAgent = new TLabelField();
		txtAgentName = new TTextField();
		ctrlPurpose = new TLabelField();
		txtPurpose = new TTextField();
		pnlDetail = new TPanel();
		btnLoan = new TButton();
		btnRepayment = new TButton();
		btnCurOption = new TButton();
		btnMemo = new TButton();
		btnFee = new TButton();
		btnSchedule = new TButton();

		// Content rows used by explicit constraints are 1 (header), 2 (detail buttons) and 3
		// (footer). The button panel is added later with default constraints.
		getContentPane().setLayout(new GridBagLayout());

		// Dialog-level message ID set during construction; the constructor sets another one after
		// this method returns.
		setLangMessageID("C00977");
		pnlFooter.setLayout(new GridBagLayout());

		// Equal maximum, minimum and preferred sizes pin the footer at 780 by 350 regardless of
		// its contents.
		pnlFooter.setMaximumSize(new Dimension(780, 350));
		pnlFooter.setMinimumSize(new Dimension(780, 350));
		pnlFooter.setPreferredSize(new Dimension(780, 350));
		pnlEventsOfDetault.setLayout(new GridBagLayout());

		// The titled border is built with an empty title string, and the panel then receives a
		// message ID. The same pattern is used for every titled panel in this dialog.
		pnlEventsOfDetault.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), ""));
		pnlEventsOfDetault.setLangMessageID("C01389");
		pnlEventsOfDetault.setMaximumSize(new Dimension(260, 95));
		pnlEventsOfDetault.setMinimumSize(new Dimension(260, 95));
		pnlEventsOfDetault.setPreferredSize(new Dimension(260, 95));
		// Events-of-default field: a left-aligned 55-wide field after a 110-wide centred label. It
		// takes at most three characters under the ### pattern and only positive values, with tab
		// number 30.
		numNonPayMent.setFieldHAlignment(SwingConstants.LEFT);
		numNonPayMent.setFieldSize(55);
		numNonPayMent.setLabelHAlignment(SwingConstants.CENTER);
		numNonPayMent.setLabelSize(110);
		numNonPayMent.setLangMessageID("C01432");
		numNonPayMent.setMaxLength(3);
		numNonPayMent.setNumericFormat("###");
		numNonPayMent.setPositiveOnly(true);
		numNonPayMent.setTabControlNo(30);
		// A fresh GridBagConstraints is created before each add. Reusing one object would let an
		// earlier component's insets, anchor, gridwidth or gridheight leak into the next one,
		// since only the fields set here differ from the defaults.
		GridBagConstraints gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(0, 0, 2, 0);
		// This panel's grid is three rows, with numeric fields in column 0 and their trailing
		// labels in column 1 of the same row.
		pnlEventsOfDetault.add(numNonPayMent, gridBagConstraints);

		// All three trailing labels in this panel share one message ID, so each numeric field gets
		// the same suffix text.
		lblNonPayMent.setLangMessageID("C01378");
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(0, 5, 5, 0);
		pnlEventsOfDetault.add(lblNonPayMent, gridBagConstraints);

		// Same settings as numNonPayMent, in row 1, with tab number 31.
		numOtherObligations.setFieldHAlignment(SwingConstants.LEFT);
		numOtherObligations.setFieldSize(55);
		numOtherObligations.setLabelHAlignment(SwingConstants.CENTER);
		numOtherObligations.setLabelSize(110);
		numOtherObligations.setLangMessageID("C01435");
		numOtherObligations.setMaxLength(3);
		numOtherObligations.setNumericFormat("###");
		numOtherObligations.setPositiveOnly(true);
		numOtherObligations.setTabControlNo(31);
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(0, 0, 2, 0);
		pnlEventsOfDetault.add(numOtherObligations, gridBagConstraints);

		lblOtherObligations.setLangMessageID("C01378");
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(0, 5, 5, 0);
		pnlEventsOfDetault.add(lblOtherObligations, gridBagConstraints);

		// Same settings again, in row 2, with tab number 32; this is the last tab stop in the
		// events panel.
		numCharter.setFieldHAlignment(SwingConstants.LEFT);
		numCharter.setFieldSize(55);
		numCharter.setLabelHAlignment(SwingConstants.CENTER);
		numCharter.setLabelSize(110);
		numCharter.setLangMessageID("C01357");
		numCharter.setMaxLength(3);
		numCharter.setNumericFormat("###");
		numCharter.setPositiveOnly(true);
		numCharter.setTabControlNo(32);
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.insets = new Insets(0, 0, 2, 0);
		pnlEventsOfDetault.add(numCharter, gridBagConstraints);

		lblCharter.setLangMessageID("C01378");
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.insets = new Insets(0, 5, 5, 0);
		pnlEventsOfDetault.add(lblCharter, gridBagConstraints);

		// Footer row 1, column 0, directly under the undertakings panel, which spans both footer
		// columns in row 0.
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		pnlFooter.add(pnlEventsOfDetault, gridBagConstraints);

		// Law-and-jurisdiction panel, fixed at 280 by 95, holding three text fields of 20
		// characters each with tab numbers 33 to 35.
		pnlLawAndJurisdiction.setLayout(new GridBagLayout());

		pnlLawAndJurisdiction.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), ""));
		pnlLawAndJurisdiction.setLangMessageID("C01413");
		pnlLawAndJurisdiction.setMaximumSize(new Dimension(280, 95));
		pnlLawAndJurisdiction.setMinimumSize(new Dimension(280, 95));
		pnlLawAndJurisdiction.setPreferredSize(new Dimension(280, 95));
		ctrlGoverningLaw.setFieldSize(135);
		ctrlGoverningLaw.setLabelHAlignment(SwingConstants.CENTER);
		ctrlGoverningLaw.setLabelSize(85);
		ctrlGoverningLaw.setLangMessageID("C01401");
		ctrlGoverningLaw.setMaxLength(20);
		ctrlGoverningLaw.setTabControlNo(33);
		gridBagConstraints = new GridBagConstraints();

		// Only insets are set, so gridx and gridy stay RELATIVE. Because this is the first
		// component added to the panel, it takes the top-left cell.
		gridBagConstraints.insets = new Insets(0, 0, 2, 0);
		pnlLawAndJurisdiction.add(ctrlGoverningLaw, gridBagConstraints);

		ctrlHurisdiction.setFieldSize(135);
		ctrlHurisdiction.setLabelHAlignment(SwingConstants.CENTER);
		ctrlHurisdiction.setLabelSize(85);
		ctrlHurisdiction.setLangMessageID("C01410");
		ctrlHurisdiction.setMaxLength(20);
		ctrlHurisdiction.setTabControlNo(34);
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(0, 0, 2, 0);
		pnlLawAndJurisdiction.add(ctrlHurisdiction, gridBagConstraints);

		ctrlProcessAgent.setFieldSize(135);
		ctrlProcessAgent.setLabelHAlignment(SwingConstants.CENTER);
		ctrlProcessAgent.setLabelSize(85);
		ctrlProcessAgent.setLangMessageID("C01452");
		ctrlProcessAgent.setMaxLength(20);
		ctrlProcessAgent.setTabControlNo(35);
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.insets = new Insets(0, 0, 2, 0);
		pnlLawAndJurisdiction.add(ctrlProcessAgent, gridBagConstraints);

		// lblGoverningLaw keeps default relative placement, unlike lblHurisdiction just below,
		// which is pinned to column 1, row 1.
		lblGoverningLaw.setLangMessageID("C01412");
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		pnlLawAndJurisdiction.add(lblGoverningLaw, gridBagConstraints);

		lblHurisdiction.setLangMessageID("C01369");
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		pnlLawAndJurisdiction.add(lblHurisdiction, gridBagConstraints);

		// The law panel sits at footer row 1, column 1, to the right of the events-of-default
		// panel.
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		pnlFooter.add(pnlLawAndJurisdiction, gridBagConstraints);

		// Undertakings panel: maximum and minimum width 780, preferred width 720, height 210. It
		// is a four-column grid that holds the collateral and day fields plus the nested
		// insurance, charterhire and loan panels.
		pnlUndertakings.setLayout(new GridBagLayout());

		pnlUndertakings.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), ""));
		pnlUndertakings.setLangMessageID("C01478");
		pnlUndertakings.setMaximumSize(new Dimension(780, 210));
		pnlUndertakings.setMinimumSize(new Dimension(780, 210));
		pnlUndertakings.setPreferredSize(new Dimension(720, 210));
		// Collateral field: 180-wide label and 125-wide field. The grouped pattern has twelve
		// digit positions, matching the maximum length of 12, and the field spans four columns of
		// row 0.
		numCollater.setFieldHAlignment(SwingConstants.LEFT);
		numCollater.setFieldSize(125);
		numCollater.setLabelSize(180);
		numCollater.setLangMessageID("C01361");
		numCollater.setMaxLength(12);
		numCollater.setNumericFormat("###,###,###,###");
		numCollater.setPositiveOnly(true);
		numCollater.setTabControlNo(19);
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridwidth = 4;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 0, 2, 0);
		pnlUndertakings.add(numCollater, gridBagConstraints);

		// Audited days (column 0) and unaudited days (column 1) share row 1 with the single
		// lblDays label in column 2. Each takes three characters under ###.
		numFinancialAuditedDays.setFieldHAlignment(SwingConstants.LEFT);
		numFinancialAuditedDays.setFieldSize(35);
		numFinancialAuditedDays.setLabelSize(180);
		numFinancialAuditedDays.setLangMessageID("C01392");
		numFinancialAuditedDays.setMaxLength(3);
		numFinancialAuditedDays.setNumericFormat("###");
		numFinancialAuditedDays.setPositiveOnly(true);
		numFinancialAuditedDays.setTabControlNo(20);
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		pnlUndertakings.add(numFinancialAuditedDays, gridBagConstraints);

		numFinancialUnAuditedDays.setFieldHAlignment(SwingConstants.LEFT);
		numFinancialUnAuditedDays.setFieldSize(35);
		numFinancialUnAuditedDays.setLabelSize(90);
		numFinancialUnAuditedDays.setLangMessageID("C01379");
		numFinancialUnAuditedDays.setMaxLength(3);
		numFinancialUnAuditedDays.setNumericFormat("###");
		numFinancialUnAuditedDays.setPositiveOnly(true);
		numFinancialUnAuditedDays.setTabControlNo(21);
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		pnlUndertakings.add(numFinancialUnAuditedDays, gridBagConstraints);

		lblDays.setLangMessageID("C01377");
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		pnlUndertakings.add(lblDays, gridBagConstraints);

		// Loan panel, fixed at 230 by 70, with an untitled etched border and no message ID of its
		// own. Labels sit in rows 0 and 1, and row 2 holds the value field in column 0 and a label
		// in column 1.
		pnlLoan.setLayout(new GridBagLayout());

		pnlLoan.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder()));
		pnlLoan.setMaximumSize(new Dimension(230, 70));
		pnlLoan.setMinimumSize(new Dimension(230, 70));
		pnlLoan.setPreferredSize(new Dimension(230, 70));
		lblRatio.setLangMessageID("C01422");
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 0, 0, 59);
		pnlLoan.add(lblRatio, gridBagConstraints);

		lblMarket.setLangMessageID("C01338");
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.insets = new Insets(0, 10, 0, 0);
		pnlLoan.add(lblMarket, gridBagConstraints);

		lblPer.setLangMessageID("C01337");
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.EAST;
		gridBagConstraints.insets = new Insets(0, 5, 3, 0);
		pnlLoan.add(lblPer, gridBagConstraints);

		// Label size 0 leaves only the input visible. The 60-pixel left inset pushes the field
		// toward the per label beside it. The format ###.## has a maximum length of 5, so for
		// example 12.34 uses all five characters.
		numLoanValue.setFieldHAlignment(SwingConstants.LEFT);
		numLoanValue.setFieldSize(55);
		numLoanValue.setLabelSize(0);
		numLoanValue.setMaxLength(5);
		numLoanValue.setNumericFormat("###.##");
		numLoanValue.setPositiveOnly(true);
		numLoanValue.setTabControlNo(29);
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.EAST;
		gridBagConstraints.insets = new Insets(0, 60, 3, 0);
		pnlLoan.add(numLoanValue, gridBagConstraints);

		// Placed at undertakings column 3, row 3, anchored to the bottom of its cell, below the
		// charterhire panel in rows 1 and 2.
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.anchor = GridBagConstraints.SOUTH;
		gridBagConstraints.insets = new Insets(0, 10, 10, 0);
		pnlUndertakings.add(pnlLoan, gridBagConstraints);

		// Charterhire panel, fixed at 230 by 50. Its three children use default constraints, so
		// they fall into one row left to right in add order: day field, years field, years label.
		pnlCharterhire.setLayout(new GridBagLayout());

		pnlCharterhire.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), ""));
		pnlCharterhire.setLangMessageID("C01359");
		pnlCharterhire.setMaximumSize(new Dimension(230, 50));
		pnlCharterhire.setMinimumSize(new Dimension(230, 50));
		pnlCharterhire.setPreferredSize(new Dimension(230, 50));
		// No label is drawn (size 0). Up to five digits are allowed under #####, with tab number
		// 27.
		numCharterhireDay.setFieldHAlignment(SwingConstants.LEFT);
		numCharterhireDay.setFieldSize(55);
		numCharterhireDay.setLabelSize(0);
		numCharterhireDay.setMaxLength(5);
		numCharterhireDay.setNumericFormat("#####");
		numCharterhireDay.setPositiveOnly(true);
		numCharterhireDay.setTabControlNo(27);
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.insets = new Insets(0, 0, 10, 0);
		pnlCharterhire.add(numCharterhireDay, gridBagConstraints);

		// Two-digit years field (## with maximum length 2) with a 60-wide label, tab number 28.
		numCharterhireYears.setFieldHAlignment(SwingConstants.LEFT);
		numCharterhireYears.setFieldSize(20);
		numCharterhireYears.setLabelSize(60);
		numCharterhireYears.setLangMessageID("C01445");
		numCharterhireYears.setMaxLength(2);
		numCharterhireYears.setNumericFormat("##");
		numCharterhireYears.setPositiveOnly(true);
		numCharterhireYears.setTabControlNo(28);
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.insets = new Insets(0, 0, 10, 0);
		pnlCharterhire.add(numCharterhireYears, gridBagConstraints);

		lblYears.setLangMessageID("C01483");
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.insets = new Insets(0, 5, 10, 0);
		pnlCharterhire.add(lblYears, gridBagConstraints);

		// The charterhire panel occupies undertakings column 3, rows 1 and 2, left-anchored with a
		// 10-pixel gap.
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.gridheight = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 10, 0, 0);
		pnlUndertakings.add(pnlCharterhire, gridBagConstraints);

		// Insurance panel, fixed at 450 by 135, with five rate fields stacked in column 0, rows 0
		// to 4. Each has a 280-wide centred label and a 55-wide field in ###.## format with
		// maximum length 5, and they take tab numbers 22 to 26.
		pnlInsurance.setLayout(new GridBagLayout());

		pnlInsurance.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), ""));
		pnlInsurance.setLangMessageID("C01405");
		pnlInsurance.setMaximumSize(new Dimension(450, 135));
		pnlInsurance.setMinimumSize(new Dimension(450, 135));
		pnlInsurance.setPreferredSize(new Dimension(450, 135));
		numHull.setFieldHAlignment(SwingConstants.LEFT);
		numHull.setFieldSize(55);
		numHull.setLabelHAlignment(SwingConstants.CENTER);
		numHull.setLabelSize(280);
		numHull.setLangMessageID("C01402");
		numHull.setMaxLength(5);
		numHull.setNumericFormat("###.##");
		numHull.setPositiveOnly(true);
		numHull.setTabControlNo(22);
		gridBagConstraints = new GridBagConstraints();

		// As with the first law field, only insets are set, so this first child lands in the
		// top-left cell by relative placement.
		gridBagConstraints.insets = new Insets(0, 0, 2, 0);
		pnlInsurance.add(numHull, gridBagConstraints);

		numProtection.setFieldHAlignment(SwingConstants.LEFT);
		numProtection.setFieldSize(55);
		numProtection.setLabelHAlignment(SwingConstants.CENTER);
		numProtection.setLabelSize(280);
		numProtection.setLangMessageID("C01453");
		numProtection.setMaxLength(5);
		numProtection.setNumericFormat("###.##");
		numProtection.setPositiveOnly(true);
		numProtection.setTabControlNo(23);
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.EAST;
		gridBagConstraints.insets = new Insets(0, 0, 2, 0);
		pnlInsurance.add(numProtection, gridBagConstraints);

		numMortgagees.setFieldHAlignment(SwingConstants.LEFT);
		numMortgagees.setFieldSize(55);
		numMortgagees.setLabelHAlignment(SwingConstants.CENTER);
		numMortgagees.setLabelSize(280);
		numMortgagees.setLangMessageID("C01429");
		numMortgagees.setMaxLength(5);
		numMortgagees.setNumericFormat("###.##");
		numMortgagees.setPositiveOnly(true);
		numMortgagees.setTabControlNo(24);
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.EAST;
		gridBagConstraints.insets = new Insets(0, 0, 2, 0);
		pnlInsurance.add(numMortgagees, gridBagConstraints);

		numMI.setFieldHAlignment(SwingConstants.LEFT);
		numMI.setFieldSize(55);
		numMI.setLabelHAlignment(SwingConstants.CENTER);
		numMI.setLabelSize(280);
		numMI.setLangMessageID("C01427");
		numMI.setMaxLength(5);
		numMI.setNumericFormat("###.##");
		numMI.setPositiveOnly(true);
		numMI.setTabControlNo(25);
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.anchor = GridBagConstraints.EAST;
		gridBagConstraints.insets = new Insets(0, 0, 2, 0);
		pnlInsurance.add(numMI, gridBagConstraints);

		numCharterhire.setFieldHAlignment(SwingConstants.LEFT);
		numCharterhire.setFieldSize(55);
		numCharterhire.setLabelHAlignment(SwingConstants.CENTER);
		numCharterhire.setLabelSize(280);
		// This field uses the same message ID as the pnlCharterhire panel.
		numCharterhire.setLangMessageID("C01359");
		numCharterhire.setMaxLength(5);
		numCharterhire.setNumericFormat("###.##");
		numCharterhire.setPositiveOnly(true);
		numCharterhire.setTabControlNo(26);
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.anchor = GridBagConstraints.EAST;
		gridBagConstraints.insets = new Insets(0, 0, 5, 0);
		pnlInsurance.add(numCharterhire, gridBagConstraints);

		// All five trailing labels share one message ID. lblHull keeps default relative placement,
		// while the other four are pinned to column 1, rows 1 to 4.
		lblHull.setLangMessageID("C01336");
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.insets = new Insets(0, 5, 5, 0);
		pnlInsurance.add(lblHull, gridBagConstraints);

		lblProtection.setLangMessageID("C01336");
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(0, 5, 5, 0);
		pnlInsurance.add(lblProtection, gridBagConstraints);

		lblMortgagees.setLangMessageID("C01336");
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.insets = new Insets(0, 5, 5, 0);
		pnlInsurance.add(lblMortgagees, gridBagConstraints);

		lblMI.setLangMessageID("C01336");
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.insets = new Insets(0, 5, 5, 0);
		pnlInsurance.add(lblMI, gridBagConstraints);

		lblCharterhire.setLangMessageID("C01336");
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.insets = new Insets(0, 5, 8, 0);
		pnlInsurance.add(lblCharterhire, gridBagConstraints);

		// The insurance panel spans three columns and two rows from column 0, row 2, leaving
		// column 3 for the charterhire and loan panels.
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.gridwidth = 3;
		gridBagConstraints.gridheight = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 0, 8, 0);
		pnlUndertakings.add(pnlInsurance, gridBagConstraints);

		// Undertakings takes footer row 0 and spans both footer columns, above the events and law
		// panels.
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		pnlFooter.add(pnlUndertakings, gridBagConstraints);

		// Lawyer field: 300 wide, at most 40 characters, tab number 36, in footer row 2 across
		// both columns.
		ctrlLawyer.setFieldSize(300);
		ctrlLawyer.setLabelHAlignment(SwingConstants.CENTER);
		ctrlLawyer.setLabelSize(60);
		ctrlLawyer.setLangMessageID("C01414");
		ctrlLawyer.setMaxLength(40);
		ctrlLawyer.setTabControlNo(36);
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(2, 3, 2, 0);
		pnlFooter.add(ctrlLawyer, gridBagConstraints);

		// Remarks field: 500 wide, at most 80 characters, tab number 37, in footer row 3. The
		// 15-pixel bottom inset separates it from the footer edge.
		ctrlRemarks.setFieldSize(500);
		ctrlRemarks.setLabelHAlignment(SwingConstants.CENTER);
		ctrlRemarks.setLabelSize(60);
		ctrlRemarks.setLangMessageID("C00932");
		ctrlRemarks.setMaxLength(80);
		ctrlRemarks.setTabControlNo(37);
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 3, 15, 0);
		pnlFooter.add(ctrlRemarks, gridBagConstraints);

		// The footer goes in content row 3, below the header (row 1) and the detail buttons (row
		// 2).
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.insets = new Insets(0, 0, 10, 0);
		getContentPane().add(pnlFooter, gridBagConstraints);

		// Button panel, fixed at 780 by 40. The 483-pixel left inset on btnSettle pushes the pair
		// right: 483 + 110 + 10 + 110 = 713 of the 780-pixel width.
		pnlButton.setLayout(new GridBagLayout());

		pnlButton.setMaximumSize(new Dimension(780, 40));
		pnlButton.setMinimumSize(new Dimension(780, 40));
		pnlButton.setPreferredSize(new Dimension(780, 40));
		btnSettle.setLangMessageID("C01019");
		btnSettle.setMaximumSize(new Dimension(110, 25));
		btnSettle.setMinimumSize(new Dimension(110, 25));
		btnSettle.setPreferredSize(new Dimension(110, 25));
		// Tab numbers across the dialog run 1 to 39 with no repeats: header 1–10, status 11–12,
		// table 13, detail buttons 14–18, footer fields 19–37, then settle 38 and return 39. Any
		// new field needs a number that fits this sequence.
		btnSettle.setTabControlNo(38);
		// The anonymous listener only forwards to the protected handler, so a subclass can change
		// the settle behaviour by overriding btnSettleActionPerformed.
		btnSettle.addActionListener(new java.awt.event.ActionListener() {

			public void actionPerformed(java.awt.event.ActionEvent evt) {
				btnSettleActionPerformed();
			}
		});

		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(5, 483, 5, 10);
		pnlButton.add(btnSettle, gridBagConstraints);

		// Return button, same 110 by 25 size as settle, tab number 39, in column 1 of the button
		// panel.
		btnReturn.setLangMessageID("C01747");
		btnReturn.setMaximumSize(new Dimension(110, 25));
		btnReturn.setMinimumSize(new Dimension(110, 25));
		btnReturn.setPreferredSize(new Dimension(110, 25));
		btnReturn.setTabControlNo(39);
		btnReturn.addActionListener(new java.awt.event.ActionListener() {

			public void actionPerformed(java.awt.event.ActionEvent evt) {
				btnReturnActionPerformed();
			}
		});

		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(5, 0, 5, 0);
		pnlButton.add(btnReturn, gridBagConstraints);

		// Unlike the other three panels, the button panel is added with default constraints, so
		// GridBagLayout places it relative to the footer added just before it.
		getContentPane().add(pnlButton, new GridBagConstraints());

		// Header panel, fixed at 780 by 150. Columns 0 and 1 hold code and name pairs in rows 0 to
		// 5, and column 2 holds the status and lender panels.
		pnlHeader.setLayout(new GridBagLayout());

		pnlHeader.setMaximumSize(new Dimension(780, 150));
		pnlHeader.setMinimumSize(new Dimension(780, 150));
		pnlHeader.setPreferredSize(new Dimension(780, 150));
		// The loan number is shown but cannot be typed into: it is non-editable while explicitly
		// enabled. It takes up to 10 characters with IME mode off and is the first tab stop.
		ctrlLoanNo.setEditable(false);
		ctrlLoanNo.setEnabled(true);
		ctrlLoanNo.setFieldSize(75);
		ctrlLoanNo.setLabelSize(80);
		ctrlLoanNo.setLangMessageID("C00923");
		ctrlLoanNo.setMaxLength(10);
		ctrlLoanNo.setTabControlNo(1);
		ctrlLoanNo.setImeMode(false);
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 30, 5, 0);
		pnlHeader.add(ctrlLoanNo, gridBagConstraints);

		// Status panel, fixed at 200 by 45, holding the two grouped radio buttons side by side.
		pnlStatus.setLayout(new GridBagLayout());

		pnlStatus.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), ""));
		pnlStatus.setLangMessageID("C01472");
		pnlStatus.setMaximumSize(new Dimension(200, 45));
		pnlStatus.setMinimumSize(new Dimension(200, 45));
		pnlStatus.setPreferredSize(new Dimension(200, 45));
		// Empty border and zero margins remove padding around the radio button so both fit in the
		// small panel.
		rdoContract.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		btngrpStatus.add(rdoContract);
		// rdoContract is selected before display, so one status choice is always selected from the
		// start. ButtonGroup then keeps exactly one of the two selected through user clicks.
		rdoContract.setSelected(true);
		rdoContract.setLangMessageID("C01364");
		rdoContract.setMargin(new Insets(0, 0, 0, 0));
		rdoContract.setTabControlNo(11);
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(0, 0, 5, 10);
		pnlStatus.add(rdoContract, gridBagConstraints);

		rdoSimulation.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		btngrpStatus.add(rdoSimulation);
		rdoSimulation.setLangMessageID("C01470");
		rdoSimulation.setMargin(new Insets(0, 0, 0, 0));
		rdoSimulation.setTabControlNo(12);
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(0, 0, 5, 0);
		pnlStatus.add(rdoSimulation, gridBagConstraints);

		// The status panel sits in header column 2, spanning rows 0 and 1.
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.gridheight = 2;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.insets = new Insets(0, 27, 0, 0);
		pnlHeader.add(pnlStatus, gridBagConstraints);

		// The arranger field spans columns 0 and 1 of row 5 with no anchor, so it is centred
		// within that span. It is non-editable, takes up to 40 characters and has tab number 10.
		ctrlArranger.setEditable(false);
		ctrlArranger.setEnabled(true);
		ctrlArranger.setFieldSize(255);
		ctrlArranger.setLabelSize(85);
		ctrlArranger.setLangMessageID("C01348");
		ctrlArranger.setMaxLength(40);
		ctrlArranger.setTabControlNo(10);
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 5;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.insets = new Insets(0, 25, 0, 0);
		pnlHeader.add(ctrlArranger, gridBagConstraints);

		// The lender panel uses a horizontal BoxLayout with the table as its only child, fixed at
		// 340 by 100.
		pnlLenders.setLayout(new BoxLayout(pnlLenders, BoxLayout.X_AXIS));

		pnlLenders.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), ""));
		pnlLenders.setLangMessageID("C01417");
		pnlLenders.setMaximumSize(new Dimension(340, 100));
		pnlLenders.setMinimumSize(new Dimension(340, 100));
		pnlLenders.setPreferredSize(new Dimension(340, 100));
		ssLenders.setTabControlNo(13);
		pnlLenders.add(ssLenders);

		// The lender panel fills header column 2, rows 2 to 5, anchored to the bottom, under the
		// status panel.
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.gridheight = 4;
		gridBagConstraints.anchor = GridBagConstraints.SOUTH;
		gridBagConstraints.insets = new Insets(0, 27, 0, 0);
		pnlHeader.add(pnlLenders, gridBagConstraints);

		// Rows 1 to 4 repeat one pattern: a non-editable code field in column 0 (110 label, 75
		// field) and a non-editable 135 by 20 name box in column 1, with consecutive tab numbers.
		ctrlOwnerCompany.setEditable(false);
		ctrlOwnerCompany.setEnabled(true);
		ctrlOwnerCompany.setFieldSize(75);
		ctrlOwnerCompany.setLabelSize(110);
		ctrlOwnerCompany.setLangMessageID("C00827");
		ctrlOwnerCompany.setMaxLength(10);
		ctrlOwnerCompany.setTabControlNo(2);
		ctrlOwnerCompany.setImeMode(false);
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 0, 5, 0);
		pnlHeader.add(ctrlOwnerCompany, gridBagConstraints);

		// Unlike the other header controls, enabled is set before editable here; both setters are
		// independent, so the order has no effect.
		txtOwnerCompanyName.setEnabled(true);
		txtOwnerCompanyName.setEditable(false);
		txtOwnerCompanyName.setPreferredSize(new Dimension(135, 20));
		txtOwnerCompanyName.setTabControlNo(3);
		txtOwnerCompanyName.setMaxLength(20);
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 0, 5, 0);
		pnlHeader.add(txtOwnerCompanyName, gridBagConstraints);

		ctrlVessel.setEditable(false);
		ctrlVessel.setEnabled(true);
		ctrlVessel.setFieldSize(75);
		ctrlVessel.setLabelSize(110);
		ctrlVessel.setLangMessageID("C00922");
		ctrlVessel.setMaxLength(10);
		ctrlVessel.setTabControlNo(4);
		ctrlVessel.setImeMode(false);
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 0, 5, 0);
		pnlHeader.add(ctrlVessel, gridBagConstraints);

		txtVesselName.setEditable(false);
		txtVesselName.setEnabled(true);
		txtVesselName.setPreferredSize(new Dimension(135, 20));
		txtVesselName.setTabControlNo(5);
		txtVesselName.setMaxLength(20);
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 0, 5, 0);
		pnlHeader.add(txtVesselName, gridBagConstraints);

		ctrlAgent.setEditable(false);
		ctrlAgent.setEnabled(true);
		ctrlAgent.setFieldSize(75);
		ctrlAgent.setLabelSize(110);
		ctrlAgent.setLangMessageID("C00931");
		ctrlAgent.setMaxLength(10);
		ctrlAgent.setTabControlNo(6);
		ctrlAgent.setImeMode(false);
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 0, 5, 0);
		pnlHeader.add(ctrlAgent, gridBagConstraints);

		txtAgentName.setEditable(false);
		txtAgentName.setEnabled(true);
		txtAgentName.setPreferredSize(new Dimension(135, 20));
		txtAgentName.setTabControlNo(7);
		// The agent name allows 40 characters, against 20 for the other name boxes.
		txtAgentName.setMaxLength(40);
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 0, 5, 0);
		pnlHeader.add(txtAgentName, gridBagConstraints);

		// The purpose code takes at most 3 characters, the shortest of the header codes, with IME
		// mode off.
		ctrlPurpose.setEditable(false);
		ctrlPurpose.setEnabled(true);
		ctrlPurpose.setFieldSize(75);
		ctrlPurpose.setLabelSize(110);
		ctrlPurpose.setLangMessageID("C01491");
		ctrlPurpose.setMaxLength(3);
		ctrlPurpose.setTabControlNo(8);
		ctrlPurpose.setImeMode(false);
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		pnlHeader.add(ctrlPurpose, gridBagConstraints);

		txtPurpose.setEditable(false);
		txtPurpose.setEnabled(true);
		txtPurpose.setPreferredSize(new Dimension(135, 20));
		txtPurpose.setTabControlNo(9);
		txtPurpose.setMaxLength(20);
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		pnlHeader.add(txtPurpose, gridBagConstraints);

		// The header goes in content row 1, above the detail buttons and the footer.
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		getContentPane().add(pnlHeader, gridBagConstraints);

		// Detail panel, fixed at 780 by 25: one row of six buttons. Left inset plus widths and
		// gaps total 64 + 85 + 10 + 143 + 10 + 133 + 10 + 85 + 10 + 85 + 10 + 90 = 735 pixels.
		pnlDetail.setLayout(new GridBagLayout());

		pnlDetail.setMaximumSize(new Dimension(780, 25));
		pnlDetail.setMinimumSize(new Dimension(780, 25));
		pnlDetail.setPreferredSize(new Dimension(780, 25));
		btnLoan.setLangMessageID("C01419");
		btnLoan.setMaximumSize(new Dimension(85, 20));
		btnLoan.setMinimumSize(new Dimension(85, 20));
		btnLoan.setPreferredSize(new Dimension(85, 20));
		btnLoan.setTabControlNo(14);
		btnLoan.addActionListener(new java.awt.event.ActionListener() {

			public void actionPerformed(java.awt.event.ActionEvent evt) {
				btnLoanActionPerformed();
			}
		});

		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(10, 64, 5, 10);
		pnlDetail.add(btnLoan, gridBagConstraints);

		btnRepayment.setLangMessageID("C01460");
		btnRepayment.setMaximumSize(new Dimension(143, 20));
		btnRepayment.setMinimumSize(new Dimension(143, 20));
		btnRepayment.setPreferredSize(new Dimension(143, 20));
		btnRepayment.setTabControlNo(15);
		btnRepayment.addActionListener(new java.awt.event.ActionListener() {

			public void actionPerformed(java.awt.event.ActionEvent evt) {
				btnRepaymentActionPerformed();
			}
		});

		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(10, 0, 5, 10);
		pnlDetail.add(btnRepayment, gridBagConstraints);

		btnCurOption.setLangMessageID("C01373");
		btnCurOption.setMaximumSize(new Dimension(133, 20));
		btnCurOption.setMinimumSize(new Dimension(133, 20));
		btnCurOption.setPreferredSize(new Dimension(133, 20));
		btnCurOption.setTabControlNo(16);
		btnCurOption.addActionListener(new java.awt.event.ActionListener() {

			public void actionPerformed(java.awt.event.ActionEvent evt) {
				btnCurOptionActionPerformed();
			}
		});

		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(10, 0, 5, 10);
		pnlDetail.add(btnCurOption, gridBagConstraints);

		// The memo button starts disabled and has no tab number, making it the only button outside
		// the 1–39 sequence.
		btnMemo.setEnabled(false);
		btnMemo.setLangMessageID("C01425");
		btnMemo.setMaximumSize(new Dimension(85, 20));
		btnMemo.setMinimumSize(new Dimension(85, 20));
		btnMemo.setPreferredSize(new Dimension(85, 20));
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(10, 0, 5, 10);
		pnlDetail.add(btnMemo, gridBagConstraints);

		btnFee.setLangMessageID("C01391");
		btnFee.setMaximumSize(new Dimension(85, 20));
		btnFee.setMinimumSize(new Dimension(85, 20));
		btnFee.setPreferredSize(new Dimension(85, 20));
		btnFee.setTabControlNo(17);
		btnFee.addActionListener(new java.awt.event.ActionListener() {

			public void actionPerformed(java.awt.event.ActionEvent evt) {
				btnFeeActionPerformed();
			}
		});

		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 4;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(10, 0, 5, 10);
		pnlDetail.add(btnFee, gridBagConstraints);

		btnSchedule.setLangMessageID("C01462");
		btnSchedule.setMaximumSize(new Dimension(90, 20));
		btnSchedule.setMinimumSize(new Dimension(90, 20));
		btnSchedule.setPreferredSize(new Dimension(90, 20));
		btnSchedule.setTabControlNo(18);
		btnSchedule.addActionListener(new java.awt.event.ActionListener() {

			public void actionPerformed(java.awt.event.ActionEvent evt) {
				btnScheduleActionPerformed();
			}
		});

		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 5;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(10, 0, 5, 0);
		pnlDetail.add(btnSchedule, gridBagConstraints);

		// The detail panel goes in content row 2, between header and footer.
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		getContentPane().add(pnlDetail, gridBagConstraints);

		// initTable must run after ssLenders is created above and before pack, so the table's
		// setup is in place when sizes are computed.
		initTable();

		// pack computes preferred sizes first; setSize then replaces the packed size with a fixed
		// 780 by 595.
		pack();

		setSize(780, 595);
	}

	/**
	 * 親フレームを返す
	 * 
	 * @return 親フレーム
	 */
	@Override
	public Frame getParentFrame() {
		// Returns the superclass result unchanged.
		return super.getParentFrame();
	}

	/**
	 * Sets up the lender table: column titles by message ID, right alignment for the second
	 * column, an empty two-column data source, and column widths. initComponents calls it once,
	 * after ssLenders exists.
	 */
	protected void initTable() {

		// One title message ID per column. The same array is passed again to initSpreadSheet
		// below.
		String[] clabelssLenders = { "C01416", "C01332" };
		ssLenders.setColumnTitleMessageID(clabelssLenders);

		// 2列目を右寄せ
		CellStyleModel stRight1 = new JCCellStyle(ssLenders.getCellStyle(0, 7));
		// A new JCCellStyle is built from an existing cell's style so that only the horizontal
		// alignment differs. The altered copy is the style installed for column index 1.
		stRight1.setHorizontalAlignment(SwingConstants.RIGHT);
		ssLenders.setCellStyle(-997, 1, stRight1);

		// DataSouce
		ssLendersds = new JCVectorDataSource();
		// Two columns and zero rows, so the table starts empty. Rows must go into ssLendersds,
		// which is kept in a field for that purpose.
		ssLendersds.setNumColumns(2);
		ssLendersds.setNumRows(0);
		// The data source is attached before initSpreadSheet runs with the titles and widths.
		ssLenders.setDataSource(ssLendersds);

		// width設定
		int[] ssLenderscolumnWidths = { 14, 7 };
		// The widths 14 and 7 make the first column twice as wide as the second, in whatever unit
		// initSpreadSheet uses.
		ssLenders.initSpreadSheet(clabelssLenders, ssLenderscolumnWidths);

	}

	/**
	 * 「戻る」ボタンの処理
	 */
	protected void btnReturnActionPerformed() {
		// The flag is cleared before disposeDialog is called, so it already reads false while the
		// controller closes the dialog.
		isSettle = false;
		ctrlMemo.disposeDialog();
	}

	/**
	 * 「確定」ボタンの処理
	 */
	protected void btnSettleActionPerformed() {
		// The flag is set before update is called, so it already reads true while the controller
		// runs. Nothing here closes the dialog.
		isSettle = true;
		ctrlMemo.update();
	}

	/**
	 * Loan button handler; delegates entirely to the controller.
	 */
	protected void btnLoanActionPerformed() {
		ctrlMemo.insertLoan();
	}

	/**
	 * Repayment button handler; delegates entirely to the controller.
	 */
	protected void btnRepaymentActionPerformed() {
		ctrlMemo.insertRepayment();
	}

	/**
	 * CurOption button handler; delegates entirely to the controller.
	 */
	protected void btnCurOptionActionPerformed() {
		ctrlMemo.insertCurOption();
	}

	/**
	 * Fee button handler; delegates entirely to the controller.
	 */
	protected void btnFeeActionPerformed() {
		ctrlMemo.insertFee();
	}

	/**
	 * Schedule button handler; delegates entirely to the controller.
	 */
	protected void btnScheduleActionPerformed() {
		ctrlMemo.insertSchedule();
	}

}
