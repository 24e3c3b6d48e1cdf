/*
 * Builds a fixed-size form dialog and passes every user action to the OW0050EditDisplayDialogCtrl
 * held in ctrlEdit, which performs all lookups, checks and saving. The constructor stores the
 * controller first. initComponents then lays out three stacked panels (two action buttons, a row
 * of six sub-screen buttons, and the detail form with its ssLender table), and at its end
 * initTable attaches an empty three-column data source. Lookup fields report edits through input
 * verifiers that consult the controller only when the value changed, and moving between table
 * cells asks the controller to refill the text fields. The button handlers are thin wrappers, so
 * changes in behaviour belong in the controller.
 */
package jp.co.zaltefen.trans.owner.ui;

import com.klg.jclass.table.JCTraverseCellAdapter;
import com.klg.jclass.table.JCTraverseCellEvent;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JComponent;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TDialog;
import jp.co.zaltefen.trans.common.gui.TInputVerifier;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TLabelNumericField;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TRadioButton;
import jp.co.zaltefen.trans.common.gui.TTable;

/**
 * 貸付金情報更新画面のダイアログ
 */
public class OW0050EditDisplayDialog extends TDialog {

	protected static final long serialVersionUID = -3465356597300046007L;

	/** コントローラ（メイン） */
	public OW0050EditDisplayDialogCtrl ctrlEdit; // ロジック

	public boolean ssLenderFlag = true;

	/**
	 * Table model for ssLender; initTable replaces it with a fresh, empty three-column source each
	 * time it runs.
	 */
	protected JCVectorDataSource ds; // データ

	/**
	 * Cleared by the return and fix handlers; nothing in this class sets it to true.
	 */
	boolean isSettle = false;

	protected TButton btnCurOption;

	protected TButton btnDel;

	protected TButton btnFee;

	protected TButton btnFix;

	protected TButton btnLoan;

	protected TButton btnMemo;

	protected TButton btnRepayment;

	protected TButton btnReturn;

	protected TButton btnSchedule;

	protected TButton btnSettle;

	/**
	 * Holds rdoContract and rdoSimulation, so selecting one clears the other; because rdoContract
	 * starts selected, exactly one of them is on once the dialog is built.
	 */
	protected ButtonGroup btngrpStatus;

	protected TButtonField ctrlAgent;

	protected TLabelField ctrlArranger;

	protected TButtonField ctrlLender;

	protected TLabelField ctrlLoanNo;

	protected TButtonField ctrlOwnerCompany;

	protected TLabelNumericField numPer;

	protected TButtonField ctrlVessel;

	protected TPanel pnlButton;

	protected TPanel pnlDetail;

	protected TPanel pnlHeader;

	protected TPanel pnlLender;

	protected TPanel pnlLenders;

	protected TPanel pnlStatus;

	protected TRadioButton rdoContract;

	protected TRadioButton rdoSimulation;

	/**
	 * Table whose cell traversal triggers the controller's fillText; its rows come from ds,
	 * attached in initTable.
	 */
	protected TTable ssLender;

	protected TButtonField ctrlPurpose;

	/**
	 * コンストラクタ
	 * 
	 * @param parent 親フレーム
	 * @param modal モーダル表示指定
	 * @param ctrlEdit ロジック
	 * @param title タイトル
	 */
	OW0050EditDisplayDialog(Frame parent, boolean modal, OW0050EditDisplayDialogCtrl ctrlEdit, String title) {
		// 親フレームを保存
		super(parent, modal);

		// Stored before initComponents so that the listeners wired there reach a controller when
		// events arrive; every handler below dereferences this field without a null check.
		this.ctrlEdit = ctrlEdit;

		// ダイアログの枠組みを構築
		initComponents();

		// リサイズ禁止
		setResizable(false);

		// Replaces the message ID that initComponents set, so the caller's title wins. The
		// shortcut keys must come after initComponents because btnSettle and btnReturn exist only
		// from then on, and super.initDialog is called last, once every component exists.
		setLangMessageID(title);
		// Only the two top-row buttons get keyboard shortcuts: F9 for settle and F12 for return;
		// the header and lender buttons have none here.
		btnSettle.setShortcutKey(KeyEvent.VK_F9);
		btnReturn.setShortcutKey(KeyEvent.VK_F12);

		// 基底メソッドを呼び出す。
		super.initDialog();
	}

	/**
	 * @see jp.co.zaltefen.trans.common.gui.TDialog#getParentFrame()
	 */
	@Override
	public Frame getParentFrame() {
		// Only delegates to TDialog; the override adds no behaviour of its own.
		return super.getParentFrame();
	}

	/**
	 * 画面コンポーネントの初期化
	 */
	protected void initComponents() {

		// Every component is created before any layout or listener code runs, so the steps below
		// can refer to any field in any order.
		btngrpStatus = new ButtonGroup();
		pnlButton = new TPanel();
		btnSettle = new TButton();
		btnReturn = new TButton();
		pnlHeader = new TPanel();
		btnLoan = new TButton();
		btnRepayment = new TButton();
		btnCurOption = new TButton();
		btnMemo = new TButton();
		btnFee = new TButton();
		btnSchedule = new TButton();
		pnlDetail = new TPanel();
		ctrlArranger = new TLabelField();
		pnlStatus = new TPanel();
		rdoContract = new TRadioButton();
		rdoSimulation = new TRadioButton();
		pnlLenders = new TPanel();
		ctrlLender = new TButtonField();
		numPer = new TLabelNumericField();
		btnFix = new TButton();
		btnDel = new TButton();
		pnlLender = new TPanel();
		ssLender = new TTable();
		// On each traversal to another ssLender cell, the dialog shows the wait cursor while the
		// controller refills the text fields, then restores the default cursor.
		ssLender.addTraverseCellListener(new JCTraverseCellAdapter() {

			public void traverseCell(JCTraverseCellEvent evt) {
				OW0050EditDisplayDialog.this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				ctrlEdit.fillText();
				OW0050EditDisplayDialog.this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});
		ctrlLoanNo = new TLabelField();
		ctrlOwnerCompany = new TButtonField();
		ctrlVessel = new TButtonField();
		ctrlAgent = new TButtonField();
		ctrlPurpose = new TButtonField();

		// The content pane stacks three panels in one column: pnlButton at gridy 0, pnlHeader at
		// gridy 1 and pnlDetail at gridy 2, all with zero weight, so none of them stretches.
		getContentPane().setLayout(new GridBagLayout());

		// Default title ID; the constructor replaces it with its own title argument as soon as
		// this method returns.
		setLangMessageID("C00977");

		pnlButton.setLayout(new GridBagLayout());

		// Minimum, maximum and preferred sizes are set to the same value here and for most
		// components below, so GridBagLayout has no range in which to grow or shrink them.
		pnlButton.setMaximumSize(new Dimension(780, 40));
		pnlButton.setMinimumSize(new Dimension(780, 40));
		pnlButton.setPreferredSize(new Dimension(780, 40));
		btnSettle.setLangMessageID("C01019");
		btnSettle.setMaximumSize(new Dimension(110, 25));
		btnSettle.setMinimumSize(new Dimension(110, 25));
		btnSettle.setPreferredSize(new Dimension(110, 25));
		// setTabControlNo values in this class run 1 to 13 through the detail form (ctrlLoanNo
		// first, ssLender last), 14 and 15 for the two top buttons, and 16 to 21 for the header
		// buttons.
		btnSettle.setTabControlNo(14);
		btnSettle.addActionListener(new java.awt.event.ActionListener() {

			public void actionPerformed(java.awt.event.ActionEvent evt) {
				btnSettleActionPerformed();
			}
		});

		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		// The 484-pixel left inset pushes both buttons to the right: 484 + 110 + 10 + 110 = 714 of
		// the panel's 780 pixels. Because no column has weight, GridBagLayout centres the grid and
		// splits the remaining 66 pixels evenly on both sides.
		gridBagConstraints.insets = new Insets(10, 484, 5, 10);
		pnlButton.add(btnSettle, gridBagConstraints);

		btnReturn.setLangMessageID("C01747");
		btnReturn.setMaximumSize(new Dimension(110, 25));
		btnReturn.setMinimumSize(new Dimension(110, 25));
		btnReturn.setPreferredSize(new Dimension(110, 25));
		btnReturn.setTabControlNo(15);
		btnReturn.addActionListener(new java.awt.event.ActionListener() {

			public void actionPerformed(java.awt.event.ActionEvent evt) {
				btnReturnActionPerformed();
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(10, 0, 5, 0);
		pnlButton.add(btnReturn, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		getContentPane().add(pnlButton, gridBagConstraints);

		pnlHeader.setLayout(new GridBagLayout());

		pnlHeader.setMaximumSize(new Dimension(780, 30));
		pnlHeader.setMinimumSize(new Dimension(780, 30));
		pnlHeader.setPreferredSize(new Dimension(780, 30));
		btnLoan.setLangMessageID("C01419");
		btnLoan.setMaximumSize(new Dimension(85, 20));
		btnLoan.setMinimumSize(new Dimension(85, 20));
		btnLoan.setPreferredSize(new Dimension(85, 20));
		btnLoan.setTabControlNo(16);
		btnLoan.addActionListener(new java.awt.event.ActionListener() {

			public void actionPerformed(java.awt.event.ActionEvent evt) {
				btnLoanActionPerformed();
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		// The 67-pixel left inset places the six header buttons. Their widths 85 + 143 + 133 + 85
		// + 85 + 90 = 621, plus insets of 67 + 5 × 10 = 117, give 738 of the 780-pixel panel.
		gridBagConstraints.insets = new Insets(10, 67, 5, 10);
		pnlHeader.add(btnLoan, gridBagConstraints);

		btnRepayment.setLangMessageID("C01460");
		btnRepayment.setMaximumSize(new Dimension(143, 20));
		btnRepayment.setMinimumSize(new Dimension(143, 20));
		btnRepayment.setPreferredSize(new Dimension(143, 20));
		btnRepayment.setTabControlNo(17);
		btnRepayment.addActionListener(new java.awt.event.ActionListener() {

			public void actionPerformed(java.awt.event.ActionEvent evt) {
				btnRepaymentActionPerformed();
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(10, 0, 5, 10);
		pnlHeader.add(btnRepayment, gridBagConstraints);

		btnCurOption.setLangMessageID("C01373");
		btnCurOption.setMaximumSize(new Dimension(133, 20));
		btnCurOption.setMinimumSize(new Dimension(133, 20));
		btnCurOption.setPreferredSize(new Dimension(133, 20));
		btnCurOption.setTabControlNo(18);
		btnCurOption.addActionListener(new java.awt.event.ActionListener() {

			public void actionPerformed(java.awt.event.ActionEvent evt) {
				btnCurOptionActionPerformed();
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(10, 0, 5, 10);
		pnlHeader.add(btnCurOption, gridBagConstraints);

		btnMemo.setLangMessageID("C01425");
		btnMemo.setMaximumSize(new Dimension(85, 20));
		btnMemo.setMinimumSize(new Dimension(85, 20));
		btnMemo.setPreferredSize(new Dimension(85, 20));
		btnMemo.setTabControlNo(19);
		btnMemo.addActionListener(new java.awt.event.ActionListener() {

			public void actionPerformed(java.awt.event.ActionEvent evt) {
				btnMemoMouseActionPerformed();
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(10, 0, 5, 10);
		pnlHeader.add(btnMemo, gridBagConstraints);

		btnFee.setLangMessageID("C01391");
		btnFee.setMaximumSize(new Dimension(85, 20));
		btnFee.setMinimumSize(new Dimension(85, 20));
		btnFee.setPreferredSize(new Dimension(85, 20));
		btnFee.setTabControlNo(20);
		btnFee.addActionListener(new java.awt.event.ActionListener() {

			public void actionPerformed(java.awt.event.ActionEvent evt) {
				btnFeeMouseActionPerformed();
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 4;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(10, 0, 5, 10);
		pnlHeader.add(btnFee, gridBagConstraints);

		btnSchedule.setLangMessageID("C01462");
		btnSchedule.setMaximumSize(new Dimension(90, 20));
		btnSchedule.setMinimumSize(new Dimension(90, 20));
		btnSchedule.setPreferredSize(new Dimension(90, 20));
		btnSchedule.setTabControlNo(21);
		btnSchedule.addActionListener(new java.awt.event.ActionListener() {

			public void actionPerformed(java.awt.event.ActionEvent evt) {
				btnScheduleActionPerformed();
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 5;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(10, 0, 5, 0);
		pnlHeader.add(btnSchedule, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		getContentPane().add(pnlHeader, gridBagConstraints);

		pnlDetail.setLayout(new GridBagLayout());

		pnlDetail.setMaximumSize(new Dimension(850, 190));
		pnlDetail.setMinimumSize(new Dimension(850, 190));
		pnlDetail.setPreferredSize(new Dimension(850, 190));
		ctrlArranger.setFieldSize(245);
		ctrlArranger.setLabelSize(75);
		ctrlArranger.setLangMessageID("C01348");
		ctrlArranger.setMaxLength(40);
		ctrlArranger.setTabControlNo(6);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		// Column 0 of pnlDetail stacks loan number, owner company, vessel, agent and purpose in
		// rows 0 to 4; this field takes row 5, the last one.
		gridBagConstraints.gridy = 5;
		gridBagConstraints.insets = new Insets(0, 0, 3, 0);
		pnlDetail.add(ctrlArranger, gridBagConstraints);

		pnlStatus.setLayout(new GridBagLayout());

		pnlStatus
		        .setBorder(BorderFactory.createTitledBorder(
		                                                                                                BorderFactory
		                                                                                                        .createEtchedBorder(),
		                                                                                                ""));
		pnlStatus.setLangMessageID("C01472");
		pnlStatus.setMaximumSize(new Dimension(200, 45));
		pnlStatus.setMinimumSize(new Dimension(200, 45));
		pnlStatus.setPreferredSize(new Dimension(200, 45));
		rdoContract.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		btngrpStatus.add(rdoContract);
		// Selecting rdoContract at build time means the status group never opens with both buttons
		// off.
		rdoContract.setSelected(true);
		rdoContract.setLangMessageID("C01364");
		rdoContract.setMargin(new Insets(0, 0, 0, 0));
		rdoContract.setTabControlNo(7);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(0, 0, 5, 10);
		pnlStatus.add(rdoContract, gridBagConstraints);

		rdoSimulation.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		btngrpStatus.add(rdoSimulation);
		rdoSimulation.setLangMessageID("C01470");
		rdoSimulation.setMargin(new Insets(0, 0, 0, 0));
		rdoSimulation.setTabControlNo(8);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(0, 0, 5, 0);
		pnlStatus.add(rdoSimulation, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.gridheight = 2;
		// pnlStatus spans rows 0 and 1 of column 1 and is pinned to the top-left, so it sits
		// beside the loan number and owner company fields.
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.insets = new Insets(0, 10, 0, 0);
		pnlDetail.add(pnlStatus, gridBagConstraints);

		pnlLenders.setLayout(new GridBagLayout());

		pnlLenders
		        .setBorder(BorderFactory.createTitledBorder(
		                                                                                                BorderFactory
		                                                                                                        .createEtchedBorder(),
		                                                                                                ""));
		pnlLenders.setLangMessageID("C01417");
		pnlLenders.setMaximumSize(new Dimension(450, 120));
		pnlLenders.setMinimumSize(new Dimension(450, 120));
		pnlLenders.setPreferredSize(new Dimension(450, 120));
		ctrlLender.setButtonSize(75);
		ctrlLender.setFieldSize(75);
		ctrlLender.setLangMessageID("C01416");
		ctrlLender.setMaxLength(10);
		ctrlLender.setNoticeSize(165);
		ctrlLender.setTabControlNo(9);
		ctrlLender.setImeMode(false);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		// Inside pnlLenders, ctrlLender spans all three columns of row 0; numPer and btnFix share
		// row 1, btnDel sits in row 2, and column 2 of rows 1 and 2 holds pnlLender with the
		// table.
		gridBagConstraints.gridwidth = 3;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 0, 5, 0);
		pnlLenders.add(ctrlLender, gridBagConstraints);
		ctrlLender.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {

				// If isValueChanged reports no edit, the verifier returns true without calling the
				// controller, so passing through an untouched field skips the lookup; otherwise it
				// returns the controller's boolean. The owner company, vessel, agent and purpose
				// fields follow the same pattern.
				if (!ctrlLender.isValueChanged()) {
					return true;
				}

				return ctrlLenderFocusLost();
			}
		});
		// The field's own button starts the controller's click handling for the lender, separately
		// from the focus check above.
		ctrlLender.getButton().addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				ctrlLenderActionPerformed();
			}
		});

		numPer.setFieldHAlignment(javax.swing.SwingConstants.LEFT);
		numPer.setFieldSize(50);
		numPer.setLabelSize(25);
		numPer.setLangMessageID("C01332");
		numPer.setMaxLength(5);
		// With format ###.## and a limit of 5 characters, an entry such as 12.34 fills the whole
		// field; the field is also flagged positive-only.
		numPer.setNumericFormat("###.##");
		numPer.setTabControlNo(10);
		numPer.setPositiveOnly(true);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(0, 0, 5, 0);
		pnlLenders.add(numPer, gridBagConstraints);

		btnFix.setLangMessageID("C01396");
		btnFix.setMaximumSize(new Dimension(60, 20));
		btnFix.setMinimumSize(new Dimension(60, 20));
		btnFix.setPreferredSize(new Dimension(60, 20));
		btnFix.setTabControlNo(11);
		btnFix.setEnterFocusable(true);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 6, 5, 0);
		pnlLenders.add(btnFix, gridBagConstraints);
		btnFix.addActionListener(new java.awt.event.ActionListener() {

			public void actionPerformed(java.awt.event.ActionEvent evt) {
				btnFixActionPerformed();
			}
		});

		btnDel.setLangMessageID("C01381");
		btnDel.setMaximumSize(new Dimension(60, 20));
		btnDel.setMinimumSize(new Dimension(60, 20));
		btnDel.setPreferredSize(new Dimension(60, 20));
		btnDel.setTabControlNo(12);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 6, 8, 0);
		pnlLenders.add(btnDel, gridBagConstraints);
		btnDel.addActionListener(new java.awt.event.ActionListener() {

			public void actionPerformed(java.awt.event.ActionEvent evt) {
				btnDelActionPerformed();
			}
		});

		// Axis 0 is BoxLayout.X_AXIS, so the single table sits in a horizontal box inside the
		// fixed 290-by-65 panel.
		pnlLender.setLayout(new BoxLayout(pnlLender, 0));

		pnlLender.setMaximumSize(new Dimension(290, 65));
		pnlLender.setMinimumSize(new Dimension(290, 65));
		pnlLender.setPreferredSize(new Dimension(290, 65));
		ssLender.setTabControlNo(13);
		pnlLender.add(ssLender);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.gridheight = 2;
		gridBagConstraints.anchor = GridBagConstraints.NORTH;
		gridBagConstraints.insets = new Insets(0, 0, 0, 0);
		pnlLenders.add(pnlLender, gridBagConstraints);

		// pnlLenders spans rows 2 to 5 of column 1 and is anchored to the bottom, so its lower
		// edge lines up with the arranger row in column 0.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.gridheight = 4;
		gridBagConstraints.anchor = GridBagConstraints.SOUTH;
		gridBagConstraints.insets = new Insets(0, 10, 0, 0);
		pnlDetail.add(pnlLenders, gridBagConstraints);
		ctrlLoanNo.setFieldSize(75);
		ctrlLoanNo.setLabelSize(60);
		ctrlLoanNo.setLangMessageID("C00923");
		ctrlLoanNo.setMaxLength(10);
		ctrlLoanNo.setTabControlNo(1);
		ctrlLoanNo.setImeMode(false);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 60, 5, 0);
		pnlDetail.add(ctrlLoanNo, gridBagConstraints);

		ctrlOwnerCompany.setButtonSize(120);
		ctrlOwnerCompany.setFieldSize(75);
		ctrlOwnerCompany.setLangMessageID("C00827");
		ctrlOwnerCompany.setMaxLength(10);
		ctrlOwnerCompany.setNoticeSize(135);
		ctrlOwnerCompany.setTabControlNo(2);
		ctrlOwnerCompany.setImeMode(false);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 0, 5, 0);
		pnlDetail.add(ctrlOwnerCompany, gridBagConstraints);
		// Owner company uses the lender pattern: the verifier consults the controller only after
		// an edit, and the button hands the field to the controller's click handler.
		ctrlOwnerCompany.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {

				if (!ctrlOwnerCompany.isValueChanged()) {
					return true;
				}

				return ctrlOwnerCompanyFocusLost();
			}
		});
		ctrlOwnerCompany.getButton().addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnctrlOwnerCompanyActionPerformed();
			}
		});

		ctrlVessel.setButtonSize(120);
		ctrlVessel.setFieldSize(75);
		ctrlVessel.setLangMessageID("C00922");
		ctrlVessel.setMaxLength(10);
		ctrlVessel.setNoticeSize(135);
		ctrlVessel.setTabControlNo(3);
		ctrlVessel.setImeMode(false);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 0, 5, 0);
		pnlDetail.add(ctrlVessel, gridBagConstraints);
		// Vessel follows the same verify-on-change and button-to-controller wiring as owner
		// company.
		ctrlVessel.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {

				if (!ctrlVessel.isValueChanged()) {
					return true;
				}

				return ctrlVesselFocusLost();
			}
		});
		ctrlVessel.getButton().addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnCtrlVesselActionPerformed();
			}
		});

		ctrlAgent.setButtonSize(120);
		ctrlAgent.setFieldSize(75);
		ctrlAgent.setLangMessageID("C00931");
		ctrlAgent.setMaxLength(10);
		ctrlAgent.setNoticeSize(135);
		ctrlAgent.setTabControlNo(4);
		ctrlAgent.setImeMode(false);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 0, 5, 0);
		pnlDetail.add(ctrlAgent, gridBagConstraints);
		// Agent follows the same verify-on-change and button-to-controller wiring.
		ctrlAgent.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {

				if (!ctrlAgent.isValueChanged()) {
					return true;
				}

				return ctrlAgentFocusLost();
			}
		});
		ctrlAgent.getButton().addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnCtrlAgentActionPerformed();
			}
		});

		ctrlPurpose.setButtonSize(120);
		ctrlPurpose.setFieldSize(75);
		ctrlPurpose.setLangMessageID("C01491");
		// Purpose accepts at most 3 characters, while the other button fields here allow 10.
		ctrlPurpose.setMaxLength(3);
		ctrlPurpose.setNoticeSize(135);
		ctrlPurpose.setTabControlNo(5);
		ctrlPurpose.setImeMode(false);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 0, 5, 0);
		pnlDetail.add(ctrlPurpose, gridBagConstraints);
		ctrlPurpose.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {

				if (!ctrlPurpose.isValueChanged()) {
					return true;
				}

				return ctrlPurposeFocusLost();
			}
		});
		ctrlPurpose.getButton().addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				ctrlPurposeActionPerformed();
			}
		});

		// pnlDetail goes in the third row of the content pane, below the header buttons.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		getContentPane().add(pnlDetail, gridBagConstraints);

		// pack computes the layout, then setSize fixes the dialog at 830 by 300 and replaces the
		// packed size; the constructor's setResizable(false) keeps that size. initTable runs after
		// this, once ssLender is already inside its panel.
		pack();
		setSize(830, 300);

		// 表の設定
		initTable();
	}

	/**
	 * 貸手表の設定
	 */
	protected void initTable() {

		// The column titles are message IDs. The third column has an empty ID because it is hidden
		// below. The widths 13, 5 and 5 go to initSpreadSheet in the same order as the titles.
		String[] clabel = { "C01416", "C01332", "" };
		int[] columnWidths = { 13, 5, 5 };

		ds = new JCVectorDataSource();
		// The source is given three columns and zero rows before it is attached, so the table
		// opens with no rows.
		this.ds.setNumColumns(3);
		this.ds.setNumRows(0);
		this.ssLender.setColumnTitleMessageID(clabel);
		this.ssLender.initSpreadSheet(clabel, columnWidths);
		// Index 2 is the third, untitled column; it remains in the data source but is not
		// displayed.
		this.ssLender.setColumnHidden(2, true);
		// The data source is attached last, after titles, widths and the hidden column are set, so
		// the table receives an already-sized source.
		this.ssLender.setDataSource(ds);
	}

	/**
	 * スケジュールボタン処理
	 */
	protected void btnScheduleActionPerformed() {
		// This handler and the five below it each make a single no-argument controller call and
		// keep no state; all the work happens in the controller.
		ctrlEdit.findSchedule();
	}

	/**
	 * 手数料ボタンクリック時
	 */
	protected void btnFeeMouseActionPerformed() {
		ctrlEdit.findFee();
	}

	/**
	 * メモボタンクリック時
	 */
	protected void btnMemoMouseActionPerformed() {
		ctrlEdit.findMemo();
	}

	/**
	 * 通貨オプションボタンクリック時
	 */
	protected void btnCurOptionActionPerformed() {
		ctrlEdit.findCur();
	}

	/**
	 * 借入ボタンクリック時
	 */
	protected void btnLoanActionPerformed() {
		ctrlEdit.findLoan();
	}

	/**
	 * 返済ボタンクリック時
	 */
	protected void btnRepaymentActionPerformed() {
		ctrlEdit.findRepayment();
	}

	/**
	 * 貸手フォーカスロスト時
	 * 
	 * @return true:OK false;NG
	 */
	protected boolean ctrlLenderFocusLost() {
		// Called by the lender verifier only after an edit. The controller receives the whole
		// field component, and the boolean it returns becomes the verifier's answer.
		return ctrlEdit.doCtrlLenderLostFocus(ctrlLender);
	}

	/**
	 * 借手フォーカスロスト時
	 * 
	 * @return true:OK false;NG
	 */
	protected boolean ctrlOwnerCompanyFocusLost() {
		// Same contract as the lender check: it runs only after an edit, and the controller's
		// boolean passes straight back to the verifier.
		return ctrlEdit.doCtrlOwnerCompanyFocusLost(ctrlOwnerCompany);
	}

	/**
	 * 船舶フォーカスロスト時
	 * 
	 * @return true:OK false;NG
	 */
	protected boolean ctrlVesselFocusLost() {
		return ctrlEdit.doCtrlVesselFocusLost(ctrlVessel);
	}

	/**
	 * 代理店フォーカスロスト時
	 * 
	 * @return true:OK false;NG
	 */
	protected boolean ctrlAgentFocusLost() {
		return ctrlEdit.doCtrlAgentFocusLost(ctrlAgent);
	}

	/**
	 * 目的フォーカスロスト時
	 * 
	 * @return true:OK false;NG
	 */
	protected boolean ctrlPurposeFocusLost() {
		return ctrlEdit.doCtrlPurposeFocusLost(ctrlPurpose);
	}

	/**
	 * 貸手ボタンクリック時
	 */
	protected void ctrlLenderActionPerformed() {
		// Unlike the focus handlers, the click handlers return nothing; the controller receives
		// the field component itself rather than its text.
		ctrlEdit.doCtrlLenderActionClick(ctrlLender);
	}

	/**
	 * 借手会社ボタンクリック時
	 */
	protected void btnctrlOwnerCompanyActionPerformed() {
		ctrlEdit.doCtrlOwnerCompanyActionClick(ctrlOwnerCompany);
	}

	/**
	 * 船舶ボタンクリック時
	 */
	protected void btnCtrlVesselActionPerformed() {
		ctrlEdit.doCtrlVesselActionClick(ctrlVessel);
	}

	/**
	 * 代理店ボタンクリック時
	 */
	protected void btnCtrlAgentActionPerformed() {
		ctrlEdit.doCtrlAgentActionClick(ctrlAgent);
	}

	/**
	 * 目的ボタンクリック時
	 */
	protected void ctrlPurposeActionPerformed() {
		ctrlEdit.doCtrlPurposeActionClick(ctrlPurpose);
	}

	/**
	 * 設定ボタンクリック時
	 */
	protected void btnSettleActionPerformed() {
		// Settle calls the controller's update and, unlike return and fix, leaves isSettle
		// unchanged.
		ctrlEdit.update();
	}

	/**
	 * 戻るボタンクリック時
	 */
	protected void btnReturnActionPerformed() {
		// isSettle is cleared before the controller's disposeDialog runs, so it is already false
		// during disposal.
		isSettle = false;
		ctrlEdit.disposeDialog();
	}

	/**
	 * 確定ボタンクリック時
	 */
	protected void btnFixActionPerformed() {
		// Like return, fix clears isSettle first and then calls the controller's fix.
		isSettle = false;
		ctrlEdit.fix();
	}

	/**
	 * 削除ボタンクリック
	 */
	protected void btnDelActionPerformed() {
		// The order matters: the controller deletes first, then clears the text fields, and only
		// after that is the table selection moved.
		ctrlEdit.del();
		ctrlEdit.clearTxt();
		// Both the row selection and the current cell are reset to row 0, column 0, so after a
		// delete the first row becomes the active cell.
		ssLender.setRowSelection(0, 0);
		ssLender.setCurrentCell(0, 0);
	}
}
