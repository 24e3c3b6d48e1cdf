/*
 * Builds the Swing dialog for a financing product's repayment terms and wires it to its
 * controller. The dialog has a header of read-only loan, owner, vessel, agent and purpose fields
 * with a lenders table, a row of buttons that each open a related entry, and footer panels for
 * repayment and interest conditions. Every listener forwards to the
 * OW0050RepaymentEditDisplayDialogCtrl given to the constructor; that class is in this package, so
 * it can reach the package-private widget fields directly. The constructor runs initComponents,
 * which builds widgets, layout, listeners and both tables, then initOther, which fills the combo
 * boxes, then shortcut keys and initDialog. isItemSetFlag is the shared guard that keeps the cycle
 * combos' item listeners quiet while their models load, and isSettle records whether the last
 * controller update came from settle.
 */
package jp.co.zaltefen.trans.owner.ui;

import com.klg.jclass.table.CellStyleModel;
import com.klg.jclass.table.JCCellStyle;
import com.klg.jclass.table.JCTraverseCellAdapter;
import com.klg.jclass.table.JCTraverseCellEvent;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.io.IOException;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComponent;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import jp.co.zaltefen.trans.common.except.ClientErrorHandler;
import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TDialog;
import jp.co.zaltefen.trans.common.gui.TInputVerifier;
import jp.co.zaltefen.trans.common.gui.TLabel;
import jp.co.zaltefen.trans.common.gui.TLabelComboBox;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TLabelNumericField;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TRadioButton;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.gui.TTextField;
import jp.co.zaltefen.trans.common.util.DateUtil;

/**
 * 返済金融商品登録画面クラス
 */
public class OW0050RepaymentEditDisplayDialog extends TDialog {

	/** コントローラ */
	protected OW0050RepaymentEditDisplayDialogCtrl ctrlRepayment;

	/** 決済 */
	protected boolean isSettle = false;

	/** JCVectorDataSource */
	protected JCVectorDataSource ds;

	/** JCVectorDataSource */
	protected JCVectorDataSource ssLendersds;

	protected JCVectorDataSource ds1;

	/** アイテム設定フラグ true:アイテム設定中 false:アイテム設定中ではない*/
	protected boolean isItemSetFlag;

	/**
	 * Last value of dtInterestPaymentStart that was passed on to a rate update. It starts null, so
	 * the first commit always goes through. dtInterestPaymentStartFocusLost compares each new
	 * value against it to skip repeat calls.
	 */
	protected Date dtInterestPaymentStartValue = null;

	/**
	 * The widget fields from here down have package access, so the controller class, which sits in
	 * this package, can read and set them. Each one is created in initComponents and is null until
	 * that has run.
	 */
	TButton btnCurOption;

	TButton btnDel;

	TButton btnFee;

	TButton btnFix;

	TButton btnLoan;

	TButton btnMemo;

	TButton btnRepayment;

	TButton btnReturn;

	TButton btnSchedule;

	TButton btnSettle;

	/**
	 * Each ButtonGroup lets at most one of its radios be selected. initComponents pre-selects
	 * rdoContract, rdoRoundDown, rdoDays365 and rdoPayLater. The refund method, rate and interest
	 * kind groups start with nothing selected.
	 */
	ButtonGroup btngrpFractionCalculate;

	ButtonGroup btngrpInterestDivision;

	ButtonGroup btngrpInterestKind;

	ButtonGroup btngrpRate;

	ButtonGroup btngrpRefundMethod;

	ButtonGroup btngrpStandardDays;

	ButtonGroup btngrpStatus;

	TLabelField ctrlAgent;

	TLabelField ctrlArranger;

	TLabelComboBox ctrlBalloonCurrency;

	TLabelComboBox ctrlInterestCycle;

	TLabelField ctrlLoanNo;

	TLabelField ctrlOwnerCompany;

	TLabelField ctrlPurpose;

	TLabelComboBox ctrlRepaymentCycle;

	TLabelField ctrlVessel;

	/**
	 * The calendar inside this field carries an input verifier that calls
	 * dtInterestPaymentStartFocusLost, which in turn can trigger the controller's rate update.
	 */
	TLabelPopupCalendar dtInterestPaymentStart;

	TLabelPopupCalendar dtRepaymentStart;

	TLabelPopupCalendar dtTermEnd;

	TLabel lblDefaultIntPercent;

	TLabel lblRatePercent;

	TLabel lblYearsDelivery;

	TLabelNumericField numAmount;

	TLabelNumericField numBalloon;

	TLabelNumericField numBalloonAmount;

	TLabelNumericField numDefaultInt;

	TLabelNumericField numDefaultIntPlus;

	TLabelNumericField numInstrallments;

	TLabelNumericField numLoan;

	TLabelNumericField numMaturity;

	TLabelNumericField numNoOfRepayment;

	TLabelNumericField numPayout;

	TLabelNumericField numRate;

	/**
	 * numRatePlus and numDefaultIntPlus are made non-editable in initComponents, so only code, not
	 * typing, puts values in them.
	 */
	TLabelNumericField numRatePlus;

	TPanel pnlAmount;

	TPanel pnlButton;

	TPanel pnlDetail;

	TPanel pnlFooter;

	TPanel pnlFractionCalculate;

	TPanel pnlHeader;

	TPanel pnlInterest;

	TPanel pnlInterestCondition;

	TPanel pnlInterestDivision;

	TPanel pnlInterestKind;

	TPanel pnlLenders;

	TPanel pnlOriginalInterestSame;

	TPanel pnlOriginalPrincipalSame;

	TPanel pnlPayoutMaturity;

	TPanel pnlRate;

	TPanel pnlRefund;

	TPanel pnlRefundMethod;

	TPanel pnlRepayment;

	TPanel pnlStandardDays;

	TPanel pnlStatus;

	TRadioButton rdoContract;

	TRadioButton rdoDays360;

	TRadioButton rdoDays365;

	TRadioButton rdoEtc;

	TRadioButton rdoEtcOriginalInterestSame;

	TRadioButton rdoEtcOriginalPrincipalSame;

	TRadioButton rdoFix;

	TRadioButton rdoFloating;

	TRadioButton rdoHalfAdjust;

	TRadioButton rdoLibor;

	TRadioButton rdoLtpr;

	TRadioButton rdoOriginalInterestSame;

	TRadioButton rdoOriginalPrincipalSame;

	TRadioButton rdoPayFirst;

	TRadioButton rdoPayLater;

	TRadioButton rdoRoundDown;

	TRadioButton rdoRoundUp;

	TRadioButton rdoSimulation;

	TRadioButton rdoTibor;

	/**
	 * Two-column lender table backed by ssLendersds, with a name column and a right-aligned share
	 * column; it has no listeners in this class.
	 */
	TTable ssLenders;

	/**
	 * Amount and maturity-date table backed by ds. Moving between its cells calls the controller's
	 * fillText, as set up in initComponents.
	 */
	TTable ssRefundInfo;

	TTextField txtAgentName;

	TTextField txtOwnerCompanyName;

	TTextField txtPurpose;

	TTextField txtVesselName;

	/**
	 * コンストラクター
	 *
	 * @param parent
	 * @param modal
	 * @param ctrlRepayment
	 */
	public OW0050RepaymentEditDisplayDialog(Dialog parent, boolean modal,
			OW0050RepaymentEditDisplayDialogCtrl ctrlRepayment) {
		// The parent dialog and the modal flag go straight to TDialog before any widget exists.
		super(parent, modal);
		// Must be stored before initComponents and initOther. initOther calls
		// ctrlRepayment.getWord directly, and every listener made in initComponents reads this
		// field when it fires.
		this.ctrlRepayment = ctrlRepayment;

		// 画面初期化
		initComponents();

		// Comes after initComponents, which already gave the dialog the message ID C00977, so this
		// call is the one applied last.
		setLangMessageID("C01999"); //返済金融情報

		// Must follow initComponents, because it sets models on combo boxes that initComponents
		// creates.
		initOther();

		// Binds F9 to the settle button and F12 to the return button. Both buttons exist only once
		// initComponents has run, so these lines cannot move above it.
		btnSettle.setShortcutKey(KeyEvent.VK_F9); // 決済押下
		btnReturn.setShortcutKey(KeyEvent.VK_F12); // 戻る押下

		// 画面サイズ変更を許可しない
		setResizable(false);

		// Called last, once all widgets, combo models, shortcut keys and the fixed size are in
		// place.
		super.initDialog();
	}

	/**
	 * 他初期化処理
	 */
	protected void initOther() {
		// Raised while the models are replaced, so that ctrlInterestCycleItemListener and
		// ctrlRepaymentCycleItemListener skip any SELECTED event this causes. The currency list
		// has two words: index 0 for C01334 and index 1 for the second key. Both cycle combos get
		// the words for C02240 and C02241 in that order, so index 0 and index 1 mean the same in
		// each.
		isItemSetFlag = true;
		// 残価通貨
		ctrlBalloonCurrency.getComboBox().setModel(
				new DefaultComboBoxModel<>(new String[] { ctrlRepayment.getWord("C01334"), //米ドル
				ctrlRepayment.getWord(Character.toString('\u00A5')) })); // 日本円

		// 適用利率決定サイクル
		ctrlInterestCycle.getComboBox().setModel(
				new DefaultComboBoxModel<>(new String[] { ctrlRepayment.getWord("C02240"), //日
				ctrlRepayment.getWord("C02241") })); // 月

		// 返済サイクル
		ctrlRepaymentCycle.getComboBox().setModel(
				new DefaultComboBoxModel<>(new String[] { ctrlRepayment.getWord("C02240"), //日
				ctrlRepayment.getWord("C02241") })); // 月

		// From here on, a selection change in either cycle combo reaches the controller. The
		// currency combo's listener never checked this flag in the first place.
		isItemSetFlag = false;
	}

	/**
	 * 画面初期化
	 */
	protected void initComponents() {
		// Every widget is constructed in this first block, along with a few of their listeners,
		// before any layout code runs. The placement code further down can therefore refer to any
		// field without meeting null.
		btngrpStatus = new ButtonGroup();
		btngrpRefundMethod = new ButtonGroup();
		btngrpRate = new ButtonGroup();
		btngrpInterestKind = new ButtonGroup();
		btngrpInterestDivision = new ButtonGroup();
		btngrpFractionCalculate = new ButtonGroup();
		btngrpStandardDays = new ButtonGroup();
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
		pnlFooter = new TPanel();
		pnlRepayment = new TPanel();
		pnlRefundMethod = new TPanel();
		rdoOriginalPrincipalSame = new TRadioButton();
		rdoOriginalInterestSame = new TRadioButton();
		rdoEtc = new TRadioButton();
		rdoEtcOriginalPrincipalSame = new TRadioButton();
		rdoEtcOriginalInterestSame = new TRadioButton();

		// A ChangeListener on a button fires on every model change, including arming, pressing and
		// rollover, not only on selection. It also fires for the radio that loses selection.
		// rdoChange, and so setValEnable, can therefore run several times for one click.
		rdoOriginalPrincipalSame.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				rdoChange();
			}
		});

		// Same forwarding as above, for the equal-instalment choice.
		rdoOriginalInterestSame.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				rdoChange();
			}
		});

		// Same forwarding for the "other" refund choice.
		rdoEtc.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				rdoChange();
			}
		});

		// Same forwarding for the arbitrary-amount variant paired with rdoOriginalPrincipalSame.
		rdoEtcOriginalPrincipalSame.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				rdoChange();
			}
		});

		// Same forwarding for the last refund choice; all five members of btngrpRefundMethod end
		// in rdoChange.
		rdoEtcOriginalInterestSame.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				rdoChange();
			}
		});

		numBalloon = new TLabelNumericField();
		ctrlBalloonCurrency = new TLabelComboBox();
		numBalloonAmount = new TLabelNumericField();
		dtRepaymentStart = new TLabelPopupCalendar();
		ctrlRepaymentCycle = new TLabelComboBox();
		pnlOriginalPrincipalSame = new TPanel();
		pnlPayoutMaturity = new TPanel();
		lblYearsDelivery = new TLabel();
		numPayout = new TLabelNumericField();
		numMaturity = new TLabelNumericField();
		pnlAmount = new TPanel();
		dtTermEnd = new TLabelPopupCalendar();
		btnDel = new TButton();
		btnFix = new TButton();
		numAmount = new TLabelNumericField();
		numLoan = new TLabelNumericField();
		numInstrallments = new TLabelNumericField();
		pnlRefund = new TPanel();
		ssRefundInfo = new TTable();

		// Cell traversal in the refund table, meaning the current cell moving to another by
		// keyboard or mouse, asks the controller to fill text fields. The listener runs on the
		// event thread.
		ssRefundInfo.addTraverseCellListener(new JCTraverseCellAdapter() {
			public void traverseCell(JCTraverseCellEvent evt) {
				// The wait cursor stays up while fillText runs synchronously, since nothing else
				// on the event thread proceeds until it returns.
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				ctrlRepayment.fillText();
				// Puts back the default cursor once fillText has returned.
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});
		pnlOriginalInterestSame = new TPanel();
		numNoOfRepayment = new TLabelNumericField();
		pnlInterest = new TPanel();
		pnlRate = new TPanel();
		rdoFloating = new TRadioButton();
		rdoFix = new TRadioButton();
		// Both rate-type radios, and the three interest-kind radios below, route to rdoOnChange,
		// which asks the controller to set the rate. Like the refund radios, these ChangeListeners
		// also fire on arming and rollover, so setRate can run more than once per click.
		rdoFloating.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				rdoOnChange();
			}
		});
		// Fixed-rate radio, same handler as the floating one.
		rdoFix.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				rdoOnChange();
			}
		});
		pnlInterestCondition = new TPanel();
		pnlFractionCalculate = new TPanel();
		rdoRoundDown = new TRadioButton();
		rdoRoundUp = new TRadioButton();
		rdoHalfAdjust = new TRadioButton();
		pnlStandardDays = new TPanel();
		rdoDays365 = new TRadioButton();
		rdoDays360 = new TRadioButton();
		pnlInterestDivision = new TPanel();
		rdoPayFirst = new TRadioButton();
		rdoPayLater = new TRadioButton();
		numRatePlus = new TLabelNumericField();
		numRate = new TLabelNumericField();
		lblRatePercent = new TLabel();
		numDefaultInt = new TLabelNumericField();
		numDefaultIntPlus = new TLabelNumericField();
		lblDefaultIntPercent = new TLabel();
		ctrlInterestCycle = new TLabelComboBox();
		dtInterestPaymentStart = new TLabelPopupCalendar();
		pnlInterestKind = new TPanel();
		rdoLibor = new TRadioButton();
		// LIBOR radio, forwarded to the same rate handler.
		rdoLibor.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				rdoOnChange();
			}
		});
		rdoTibor = new TRadioButton();
		// TIBOR radio, same handler.
		rdoTibor.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				rdoOnChange();
			}
		});
		// Created before its listener is attached, like the other two in btngrpInterestKind.
		rdoLtpr = new TRadioButton();
		rdoLtpr.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				rdoOnChange();
			}
		});

		// The content pane stacks four panels in column 0: the settle and return buttons at gridy
		// 0, the header at 1, the detail buttons at 2 and the footer at 3.
		getContentPane().setLayout(new GridBagLayout());

		setLangMessageID("C00977"); //返済金融商品

		pnlButton.setLayout(new GridBagLayout());
		// The button, header, detail and footer panels all share the fixed 780-pixel width, so the
		// rows line up. With setResizable(false), that width sets the dialog's width.
		pnlButton.setMaximumSize(new Dimension(780, 55));
		pnlButton.setMinimumSize(new Dimension(780, 55));
		pnlButton.setPreferredSize(new Dimension(780, 55));

		btnSettle.setLangMessageID("C01019"); //決済
		btnSettle.setMaximumSize(new Dimension(110, 25));
		btnSettle.setMinimumSize(new Dimension(110, 25));
		btnSettle.setPreferredSize(new Dimension(110, 25));
		// Tab numbers run from 1 on the loan number through 57 here and 58 on return. Settle and
		// return are last in tab order even though they are drawn at the top.
		btnSettle.setTabControlNo(57);
		// Settle goes through btnSettleActionPerformed, which sets isSettle before asking the
		// controller to update.
		btnSettle.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				btnSettleActionPerformed();
			}
		});

		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		// The 483-pixel left inset pushes the pair to the right. 483 + 110 (settle) + 10 + 110
		// (return) = 713 pixels of the 780-wide panel.
		gridBagConstraints.insets = new Insets(4, 483, 6, 10);
		pnlButton.add(btnSettle, gridBagConstraints);

		btnReturn.setLangMessageID("C01747"); //戻る
		btnReturn.setMaximumSize(new Dimension(110, 25));
		btnReturn.setMinimumSize(new Dimension(110, 25));
		btnReturn.setPreferredSize(new Dimension(110, 25));
		btnReturn.setTabControlNo(58);
		btnReturn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				btnReturnActionPerformed();
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		// No left inset here; the 10-pixel right inset on settle is the only gap between the two
		// buttons.
		gridBagConstraints.insets = new Insets(4, 0, 6, 0);
		pnlButton.add(btnReturn, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		getContentPane().add(pnlButton, gridBagConstraints);

		pnlHeader.setLayout(new GridBagLayout());
		pnlHeader.setMaximumSize(new Dimension(780, 150));
		pnlHeader.setMinimumSize(new Dimension(780, 150));
		pnlHeader.setPreferredSize(new Dimension(780, 150));

		// The header key fields are non-editable but stay enabled, so they render normally and can
		// take focus, while only code changes their text.
		ctrlLoanNo.setEditable(false);
		ctrlLoanNo.setEnabled(true);
		ctrlLoanNo.setFieldSize(75);
		ctrlLoanNo.setLabelSize(80);
		ctrlLoanNo.setLangMessageID("C00923"); //ローンNo
		ctrlLoanNo.setMaxLength(10);
		ctrlLoanNo.setTabControlNo(1);
		ctrlLoanNo.setImeMode(false);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		// The loan number spans the label and name columns in row 0. Rows 1 to 4 pair a number
		// field in column 0 with its name text in column 1, and the arranger spans both columns in
		// row 5.
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 30, 2, 0);
		pnlHeader.add(ctrlLoanNo, gridBagConstraints);

		pnlStatus.setLayout(new GridBagLayout());
		pnlStatus.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), "")); // 状態
		pnlStatus.setLangMessageID("C01472"); //状態
		pnlStatus.setMaximumSize(new Dimension(200, 45));
		pnlStatus.setMinimumSize(new Dimension(200, 45));
		pnlStatus.setPreferredSize(new Dimension(200, 45));

		rdoContract.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		btngrpStatus.add(rdoContract);
		// Contract is the default status. rdoSimulation is the only other member of btngrpStatus,
		// so exactly one of the two is always on.
		rdoContract.setSelected(true);
		rdoContract.setLangMessageID("C01364");  //契約
		rdoContract.setMargin(new Insets(0, 0, 0, 0));
		rdoContract.setTabControlNo(11);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(0, 0, 5, 10);
		pnlStatus.add(rdoContract, gridBagConstraints);

		rdoSimulation.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		btngrpStatus.add(rdoSimulation);
		rdoSimulation.setLangMessageID("C01470"); //シミュレーション
		rdoSimulation.setMargin(new Insets(0, 0, 0, 0));
		rdoSimulation.setTabControlNo(12);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(0, 0, 5, 0);
		pnlStatus.add(rdoSimulation, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 0;
		// The status panel sits in column 2, rows 0 and 1, to the right of the loan number and
		// owner fields. The lenders panel fills rows 2 to 5 below it.
		gridBagConstraints.gridheight = 2;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.insets = new Insets(0, 27, 0, 0);
		pnlHeader.add(pnlStatus, gridBagConstraints);

		ctrlArranger.setEditable(false);
		ctrlArranger.setEnabled(true);
		ctrlArranger.setFieldSize(255);
		ctrlArranger.setLabelSize(85);
		ctrlArranger.setLangMessageID("C01348"); //アレンジャー
		ctrlArranger.setMaxLength(40);
		ctrlArranger.setTabControlNo(10);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 5;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.insets = new Insets(0, 25, 0, 0);
		pnlHeader.add(ctrlArranger, gridBagConstraints);

		pnlLenders.setLayout(new BoxLayout(pnlLenders, BoxLayout.X_AXIS));
		pnlLenders.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), "")); // 空白
		pnlLenders.setLangMessageID("C01417"); //貸手
		pnlLenders.setMaximumSize(new Dimension(340, 100));
		pnlLenders.setMinimumSize(new Dimension(340, 100));
		pnlLenders.setPreferredSize(new Dimension(340, 100));

		ssLenders.setTabControlNo(13);
		// With an X-axis BoxLayout holding only the table, the table takes the width of the fixed
		// 340 by 100 panel.
		pnlLenders.add(ssLenders);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 2;
		// A height of 4 covers rows 2 to 5: the vessel, agent, purpose and arranger rows.
		gridBagConstraints.gridheight = 4;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 27, 0, 0);
		pnlHeader.add(pnlLenders, gridBagConstraints);

		ctrlOwnerCompany.setEditable(false);
		ctrlOwnerCompany.setEnabled(true);
		ctrlOwnerCompany.setFieldSize(75);
		ctrlOwnerCompany.setLabelSize(110);
		ctrlOwnerCompany.setLangMessageID("C00827"); //社No
		ctrlOwnerCompany.setMaxLength(10);
		ctrlOwnerCompany.setTabControlNo(2);
		ctrlOwnerCompany.setImeMode(false);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		// The owner row is the first of four label/name pairs that share the same WEST anchor and
		// 5-pixel bottom gap.
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 0, 5, 0);
		pnlHeader.add(ctrlOwnerCompany, gridBagConstraints);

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
		ctrlVessel.setLangMessageID("C00922"); //船No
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
		ctrlAgent.setLangMessageID("C00931"); //代理人No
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
		// The agent name allows 40 characters, where the other name fields allow 20.
		txtAgentName.setMaxLength(40);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 0, 5, 0);
		pnlHeader.add(txtAgentName, gridBagConstraints);

		ctrlPurpose.setEditable(false);
		ctrlPurpose.setEnabled(true);
		ctrlPurpose.setFieldSize(75);
		ctrlPurpose.setLabelSize(110);
		ctrlPurpose.setLangMessageID("C01491"); //用途
		ctrlPurpose.setMaxLength(3);
		ctrlPurpose.setTabControlNo(8);
		ctrlPurpose.setImeMode(false);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 0, 5, 0);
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
		gridBagConstraints.insets = new Insets(0, 0, 5, 0);
		pnlHeader.add(txtPurpose, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(3, 0, 0, 0);
		// The header row is second in the content pane, with a 3-pixel gap under the settle and
		// return buttons.
		getContentPane().add(pnlHeader, gridBagConstraints);

		pnlDetail.setLayout(new GridBagLayout());
		pnlDetail.setMaximumSize(new Dimension(780, 20));
		pnlDetail.setMinimumSize(new Dimension(780, 20));
		pnlDetail.setPreferredSize(new Dimension(780, 20));

		btnLoan.setLangMessageID("C01419"); //融資
		btnLoan.setMaximumSize(new Dimension(85, 20));
		btnLoan.setMinimumSize(new Dimension(85, 20));
		btnLoan.setPreferredSize(new Dimension(85, 20));
		btnLoan.setTabControlNo(14);
		// Each detail button calls one controller insert method with no arguments. Loan, currency
		// option, memo, fee and schedule follow the same pattern.
		btnLoan.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				btnLoanActionPerformed();
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		// The 64-pixel left inset starts the row. 64 + 85 + 143 + 133 + 85 + 85 + 90 plus five
		// 10-pixel gaps comes to 735 of the 780 pixels.
		gridBagConstraints.insets = new Insets(8, 64, 6, 10);
		pnlDetail.add(btnLoan, gridBagConstraints);

		// The repayment button starts disabled and, unlike its neighbours, gets no listener and no
		// tab number.
		btnRepayment.setEnabled(false);
		btnRepayment.setLangMessageID("C01460"); //返済
		btnRepayment.setMaximumSize(new Dimension(143, 20));
		btnRepayment.setMinimumSize(new Dimension(143, 20));
		btnRepayment.setPreferredSize(new Dimension(143, 20));

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(8, 0, 6, 10);
		pnlDetail.add(btnRepayment, gridBagConstraints);

		btnCurOption.setLangMessageID("C01373"); //通貨オプション
		btnCurOption.setMaximumSize(new Dimension(133, 20));
		btnCurOption.setMinimumSize(new Dimension(133, 20));
		btnCurOption.setPreferredSize(new Dimension(133, 20));
		btnCurOption.setTabControlNo(15);
		btnCurOption.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				btnCurOptionActionPerformed();
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(8, 0, 6, 10);
		pnlDetail.add(btnCurOption, gridBagConstraints);

		btnMemo.setLangMessageID("C01425"); //メモ
		btnMemo.setMaximumSize(new Dimension(85, 20));
		btnMemo.setMinimumSize(new Dimension(85, 20));
		btnMemo.setPreferredSize(new Dimension(85, 20));
		btnMemo.setTabControlNo(16);
		btnMemo.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				btnMemoActionPerformed();
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(8, 0, 6, 10);
		pnlDetail.add(btnMemo, gridBagConstraints);

		btnFee.setLangMessageID("C01391"); //手数料
		btnFee.setMaximumSize(new Dimension(85, 20));
		btnFee.setMinimumSize(new Dimension(85, 20));
		btnFee.setPreferredSize(new Dimension(85, 20));
		btnFee.setTabControlNo(17);
		btnFee.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				btnFeeActionPerformed();
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 4;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(8, 0, 6, 10);
		pnlDetail.add(btnFee, gridBagConstraints);

		btnSchedule.setLangMessageID("C01462"); //返済予定表
		btnSchedule.setMaximumSize(new Dimension(90, 20));
		btnSchedule.setMinimumSize(new Dimension(90, 20));
		btnSchedule.setPreferredSize(new Dimension(90, 20));
		btnSchedule.setTabControlNo(18);
		btnSchedule.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				btnScheduleActionPerformed();
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 5;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(8, 0, 6, 0);
		pnlDetail.add(btnSchedule, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.insets = new Insets(0, 0, 0, 0);
		// The detail row takes gridy 2 with no insets, between the header and the footer.
		getContentPane().add(pnlDetail, gridBagConstraints);

		pnlFooter.setLayout(new GridBagLayout());
		pnlFooter.setMaximumSize(new Dimension(780, 365));
		pnlFooter.setMinimumSize(new Dimension(780, 365));
		// The footer's 365-pixel height holds the repayment panel (210) above the interest panel
		// (130), 340 pixels in all.
		pnlFooter.setPreferredSize(new Dimension(780, 365));

		pnlRepayment.setLayout(new GridBagLayout());
		pnlRepayment.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), "")); // 空白
		pnlRepayment.setLangMessageID("C01457"); //返済条件
		pnlRepayment.setMaximumSize(new Dimension(740, 210));
		pnlRepayment.setMinimumSize(new Dimension(740, 210));
		pnlRepayment.setPreferredSize(new Dimension(740, 210));

		pnlRefundMethod.setLayout(new GridBagLayout());
		pnlRefundMethod.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), "")); // 返済方法
		pnlRefundMethod.setLangMessageID("C01312"); //返済方法
		// The refund-method box holds five radios in two rows inside 300 by 60 pixels.
		pnlRefundMethod.setMaximumSize(new Dimension(300, 60));
		pnlRefundMethod.setMinimumSize(new Dimension(300, 60));
		pnlRefundMethod.setPreferredSize(new Dimension(300, 60));

		rdoOriginalPrincipalSame.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		btngrpRefundMethod.add(rdoOriginalPrincipalSame);
		rdoOriginalPrincipalSame.setLangMessageID("C01061"); //元金均等
		rdoOriginalPrincipalSame.setMargin(new Insets(0, 0, 0, 0));
		rdoOriginalPrincipalSame.setTabControlNo(19);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		// Default constraints leave gridx and gridy RELATIVE, so this radio lands in row 0, column
		// 0. The next radio follows it in the same row, spanning two columns.
		gridBagConstraints.insets = new Insets(0, 0, 5, 0);
		pnlRefundMethod.add(rdoOriginalPrincipalSame, gridBagConstraints);

		rdoOriginalInterestSame.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		btngrpRefundMethod.add(rdoOriginalInterestSame);
		rdoOriginalInterestSame.setLangMessageID("C01062"); //元利均等
		rdoOriginalInterestSame.setMargin(new Insets(0, 0, 0, 0));
		rdoOriginalInterestSame.setTabControlNo(20);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 5, 5, 0);
		pnlRefundMethod.add(rdoOriginalInterestSame, gridBagConstraints);

		rdoEtc.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		btngrpRefundMethod.add(rdoEtc);
		rdoEtc.setLangMessageID("C00338"); //その他
		rdoEtc.setMargin(new Insets(0, 0, 0, 0));
		// Tab numbers in this group read 19, 20, 21, 22, 23 from left to right and top to bottom.
		// "Other" is last at column 2 of row 1, even though it was added before the two
		// arbitrary-amount radios.
		rdoEtc.setTabControlNo(23);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(0, 5, 5, 0);
		pnlRefundMethod.add(rdoEtc, gridBagConstraints);

		rdoEtcOriginalPrincipalSame.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		btngrpRefundMethod.add(rdoEtcOriginalPrincipalSame);
		rdoEtcOriginalPrincipalSame.setLangMessageID("C00981"); //任意額(元金均等)
		rdoEtcOriginalPrincipalSame.setMargin(new Insets(0, 0, 0, 0));
		rdoEtcOriginalPrincipalSame.setTabControlNo(21);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(0, 0, 5, 0);
		pnlRefundMethod.add(rdoEtcOriginalPrincipalSame, gridBagConstraints);

		rdoEtcOriginalInterestSame.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		btngrpRefundMethod.add(rdoEtcOriginalInterestSame);
		rdoEtcOriginalInterestSame.setLangMessageID("C00982"); //任意額(元利均等)
		rdoEtcOriginalInterestSame.setMargin(new Insets(0, 0, 0, 0));
		rdoEtcOriginalInterestSame.setTabControlNo(22);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 5, 5, 0);
		pnlRefundMethod.add(rdoEtcOriginalInterestSame, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.gridheight = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		// The refund-method box spans rows 0 and 1 of column 0 in pnlRepayment. The balloon fields
		// and the repayment start and cycle fields fill columns 1 to 3 beside it.
		pnlRepayment.add(pnlRefundMethod, gridBagConstraints);

		numBalloon.setFieldHAlignment(SwingConstants.LEFT);
		numBalloon.setFieldSize(35);
		numBalloon.setLabelSize(60);
		numBalloon.setLangMessageID("C01350"); //残価
		// Three digits at most, no grouping in the ### pattern, positive only.
		numBalloon.setMaxLength(3);
		numBalloon.setNumericFormat("###");
		numBalloon.setTabControlNo(24);
		numBalloon.setPositiveOnly(true);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(9, 10, 0, 0);
		pnlRepayment.add(numBalloon, gridBagConstraints);

		ctrlBalloonCurrency.setComboSize(40);
		ctrlBalloonCurrency.setLabelSize(50);
		ctrlBalloonCurrency.setLangMessageID("C01433"); //通貨
		ctrlBalloonCurrency.setTabControlNo(25);

		// 通貨コンボ変更
		ctrlBalloonCurrency.getComboBox().addActionListener(new ActionListener() {
			// Unlike the two cycle combos, this listener does not check isItemSetFlag, so every
			// action event on the currency combo reaches doComboBoxctrlCurAction.
			public void actionPerformed(ActionEvent arg0) {
				ctrlRepayment.doComboBoxctrlCurAction();
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(9, 5, 0, 0);
		pnlRepayment.add(ctrlBalloonCurrency, gridBagConstraints);

		numBalloonAmount.setFieldHAlignment(SwingConstants.LEFT);
		numBalloonAmount.setFieldSize(150);
		// A label size of 0 shows the field with no caption. It reads as the amount belonging to
		// the currency combo beside it.
		numBalloonAmount.setLabelSize(0);
		numBalloonAmount.setMaxLength(14);
		// Same grouped two-decimal pattern and 14-character limit as numAmount below.
		numBalloonAmount.setNumericFormat("###,###,###,###.##");
		numBalloonAmount.setTabControlNo(26);
		numBalloonAmount.setPositiveOnly(true);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(9, 5, 0, 0);
		pnlRepayment.add(numBalloonAmount, gridBagConstraints);

		dtRepaymentStart.setLabelSize(95);
		dtRepaymentStart.setLangMessageID("C01459"); //返済開始日
		dtRepaymentStart.setTabControlNo(27);
		// The calendar's selectable range is bounded at both ends. dtTermEnd gets the same minimum
		// and maximum further down.
		dtRepaymentStart.getCalendar().setMinimumDate(DateUtil.getDate(1900, 1, 1));
		dtRepaymentStart.getCalendar().setMaximumDate(DateUtil.getDate(2099, 12, 31));

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.anchor = GridBagConstraints.EAST;
		gridBagConstraints.insets = new Insets(0, 23, 0, 0);
		pnlRepayment.add(dtRepaymentStart, gridBagConstraints);

		ctrlRepaymentCycle.setComboSize(100);
		ctrlRepaymentCycle.setLabelSize(30);
		ctrlRepaymentCycle.setLangMessageID("C01375"); //サイクル
		ctrlRepaymentCycle.setTabControlNo(28);

		// 返済サイクル変更
		ctrlRepaymentCycle.getComboBox().addItemListener(new ItemListener() {
			// An item listener lets the handler tell SELECTED from DESELECTED, so one change in
			// the combo leads to at most one controller call.
			public void itemStateChanged(ItemEvent evt) {
				ctrlRepaymentCycleItemListener(evt);
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 25, 0, 0);
		pnlRepayment.add(ctrlRepaymentCycle, gridBagConstraints);

		pnlOriginalPrincipalSame.setLayout(new GridBagLayout());
		pnlOriginalPrincipalSame.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), "")); // 空白
		pnlOriginalPrincipalSame.setLangMessageID("C01061"); //元金均等
		pnlOriginalPrincipalSame.setMaximumSize(new Dimension(540, 120));
		pnlOriginalPrincipalSame.setMinimumSize(new Dimension(540, 120));
		pnlOriginalPrincipalSame.setPreferredSize(new Dimension(540, 120));

		pnlPayoutMaturity.setLayout(new GridBagLayout());
		// Only a maximum size is set here, so the panel's preferred size comes from its three
		// children.
		pnlPayoutMaturity.setMaximumSize(new Dimension(480, 20));

		lblYearsDelivery.setLangMessageID("C01484"); //年　満期(年)
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		// Column order in this row is numPayout (0), numMaturity (1), then this label (2),
		// although the label is added first.
		gridBagConstraints.insets = new Insets(0, 5, 0, 186);
		pnlPayoutMaturity.add(lblYearsDelivery, gridBagConstraints);

		numPayout.setFieldHAlignment(SwingConstants.LEFT);
		numPayout.setFieldSize(25);
		numPayout.setLabelSize(0);
		numPayout.setMaxLength(2);
		// Two digits at most, matching a max length of 2 and the ## pattern.
		numPayout.setNumericFormat("##");
		numPayout.setTabControlNo(29);
		numPayout.setPositiveOnly(true);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		pnlPayoutMaturity.add(numPayout, gridBagConstraints);

		numMaturity.setFieldHAlignment(SwingConstants.LEFT);
		numMaturity.setFieldSize(25);
		numMaturity.setLabelSize(150);
		numMaturity.setLangMessageID("C01485"); //年目から
		numMaturity.setMaxLength(2);
		numMaturity.setNumericFormat("###");
		numMaturity.setPositiveOnly(true);
		numMaturity.setTabControlNo(30);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		pnlPayoutMaturity.add(numMaturity, gridBagConstraints);

		// Added with default constraints, so it takes row 0 of pnlOriginalPrincipalSame, above
		// pnlAmount in row 1.
		pnlOriginalPrincipalSame.add(pnlPayoutMaturity, new GridBagConstraints());

		pnlAmount.setLayout(new GridBagLayout());
		pnlAmount.setMaximumSize(new Dimension(520, 75));
		pnlAmount.setMinimumSize(new Dimension(520, 75));
		pnlAmount.setPreferredSize(new Dimension(520, 75));

		dtTermEnd.setLabelSize(80);
		dtTermEnd.setLangMessageID("C01474"); //満期日
		dtTermEnd.setTabControlNo(34);
		dtTermEnd.getCalendar().setMinimumDate(DateUtil.getDate(1900, 1, 1));
		dtTermEnd.getCalendar().setMaximumDate(DateUtil.getDate(2099, 12, 31));

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		// pnlAmount grid: instalments at column 0 and the three-digit field at column 1 in row 0;
		// amount with the fix button in row 1; term end with delete in row 2; the refund table in
		// column 4 across all three rows.
		pnlAmount.add(dtTermEnd, gridBagConstraints);

		btnDel.setLangMessageID("C01381"); //削除
		btnDel.setMaximumSize(new Dimension(60, 20));
		btnDel.setMinimumSize(new Dimension(60, 20));
		btnDel.setPreferredSize(new Dimension(60, 20));
		btnDel.setTabControlNo(36);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 0, 0, 0);
		pnlAmount.add(btnDel, gridBagConstraints);
		// Delete goes through btnDelActionPerformed, which calls del and then clearTxt on the
		// controller.
		btnDel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				btnDelActionPerformed();
			}
		});

		btnFix.setLangMessageID("C01396"); //確定
		btnFix.setMaximumSize(new Dimension(60, 20));
		btnFix.setMinimumSize(new Dimension(60, 20));
		btnFix.setPreferredSize(new Dimension(60, 20));
		// Fix takes tab 35 and delete 36, so fix comes first in tab order although delete is
		// placed first in the code.
		btnFix.setTabControlNo(35);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 0, 5, 0);
		pnlAmount.add(btnFix, gridBagConstraints);
		// Fix goes through btnFixActionPerformed, which clears isSettle before calling the
		// controller.
		btnFix.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				btnFixActionPerformed();
			}
		});

		numAmount.setFieldHAlignment(SwingConstants.LEFT);
		numAmount.setFieldSize(115);
		numAmount.setLabelSize(50);
		numAmount.setLangMessageID("C01347"); //金額
		numAmount.setMaxLength(14);
		numAmount.setNumericFormat("###,###,###,###.##");
		numAmount.setPositiveOnly(true);
		numAmount.setTabControlNo(33);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 0, 5, 0);
		pnlAmount.add(numAmount, gridBagConstraints);

		numLoan.setFieldHAlignment(SwingConstants.LEFT);
		numLoan.setFieldSize(28);
		numLoan.setLabelSize(45);
		// This three-digit numeric field uses the same label message ID as ctrlBalloonCurrency.
		numLoan.setLangMessageID("C01433"); //通貨
		numLoan.setMaxLength(3);
		numLoan.setNumericFormat("###");
		numLoan.setPositiveOnly(true);
		numLoan.setTabControlNo(32);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		pnlAmount.add(numLoan, gridBagConstraints);

		numInstrallments.setFieldHAlignment(SwingConstants.LEFT);
		numInstrallments.setFieldSize(28);
		numInstrallments.setLabelSize(95);
		numInstrallments.setLangMessageID("C01404"); //分割回数
		numInstrallments.setMaxLength(3);
		numInstrallments.setNumericFormat("###");
		numInstrallments.setPositiveOnly(true);
		numInstrallments.setTabControlNo(31);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		pnlAmount.add(numInstrallments, gridBagConstraints);

		pnlRefund.setLayout(new BoxLayout(pnlRefund, BoxLayout.X_AXIS));
		pnlRefund.setMaximumSize(new Dimension(250, 65));
		pnlRefund.setMinimumSize(new Dimension(250, 65));
		pnlRefund.setPreferredSize(new Dimension(250, 65));

		ssRefundInfo.setTabControlNo(37);
		// The refund table fills the 250 by 65 pnlRefund through its X-axis BoxLayout.
		pnlRefund.add(ssRefundInfo);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 4;
		gridBagConstraints.gridy = 0;
		// A height of 3 lets the table stand beside all three rows of amount fields.
		gridBagConstraints.gridheight = 3;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		pnlAmount.add(pnlRefund, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		pnlOriginalPrincipalSame.add(pnlAmount, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		// The principal-equal block spans columns 0 to 2 of row 2, under the refund box and
		// balloon fields. Its 11-pixel bottom inset closes the 210-pixel panel.
		gridBagConstraints.gridwidth = 3;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 0, 11, 0);
		pnlRepayment.add(pnlOriginalPrincipalSame, gridBagConstraints);

		pnlOriginalInterestSame.setLayout(new GridBagLayout());
		pnlOriginalInterestSame.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), "")); // 空白
		pnlOriginalInterestSame.setLangMessageID("C01062"); //元利均等
		pnlOriginalInterestSame.setMaximumSize(new Dimension(180, 45));
		pnlOriginalInterestSame.setMinimumSize(new Dimension(180, 45));
		pnlOriginalInterestSame.setPreferredSize(new Dimension(180, 45));

		numNoOfRepayment.setFieldSize(35);
		numNoOfRepayment.setLabelSize(110);
		numNoOfRepayment.setLangMessageID("C01431"); //返済回数
		numNoOfRepayment.setTabControlNo(38);
		numNoOfRepayment.setMaxLength(3);
		// Positive-only is set on the inner field here, whereas the other numeric fields call
		// setPositiveOnly on the wrapper.
		numNoOfRepayment.getField().setPositiveOnly(true);
		numNoOfRepayment.setNumericFormat("###");

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 0, 9, 0);
		pnlOriginalInterestSame.add(numNoOfRepayment, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.insets = new Insets(5, 5, 0, 0);
		// The interest-equal block takes column 3 of row 2, anchored top-left, beside the
		// principal-equal block.
		pnlRepayment.add(pnlOriginalInterestSame, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		// Repayment conditions take row 0 of the footer, and interest conditions take row 1.
		pnlFooter.add(pnlRepayment, gridBagConstraints);

		pnlInterest.setLayout(new GridBagLayout());
		pnlInterest.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), "")); // 空白
		pnlInterest.setLangMessageID("C01406"); //金利
		pnlInterest.setMaximumSize(new Dimension(740, 130));
		pnlInterest.setMinimumSize(new Dimension(740, 130));
		pnlInterest.setPreferredSize(new Dimension(740, 130));

		pnlRate.setLayout(new GridBagLayout());
		pnlRate.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), "")); // 空白
		pnlRate.setLangMessageID("C01454"); //利率
		pnlRate.setMaximumSize(new Dimension(120, 45));
		pnlRate.setMinimumSize(new Dimension(120, 45));
		pnlRate.setPreferredSize(new Dimension(120, 45));

		rdoFloating.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		btngrpRate.add(rdoFloating);
		rdoFloating.setLangMessageID("C01398"); //変動
		rdoFloating.setMargin(new Insets(0, 0, 0, 0));
		rdoFloating.setTabControlNo(39);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 0, 9, 5);
		// Both rate radios use default constraints, so they sit side by side in one row.
		pnlRate.add(rdoFloating, gridBagConstraints);

		rdoFix.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		btngrpRate.add(rdoFix);
		rdoFix.setLangMessageID("C01395"); //固定
		rdoFix.setMargin(new Insets(0, 0, 0, 0));
		rdoFix.setTabControlNo(40);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 0, 9, 10);
		pnlRate.add(rdoFix, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.gridheight = 2;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.insets = new Insets(0, 18, 5, 0);
		pnlInterest.add(pnlRate, gridBagConstraints);

		pnlInterestCondition.setLayout(new GridBagLayout());
		pnlInterestCondition.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), "")); // 空白
		pnlInterestCondition.setLangMessageID("C01042"); //金利条件
		pnlInterestCondition.setMaximumSize(new Dimension(250, 105));
		pnlInterestCondition.setMinimumSize(new Dimension(250, 105));
		pnlInterestCondition.setPreferredSize(new Dimension(250, 105));

		pnlFractionCalculate.setLayout(new GridBagLayout());
		pnlFractionCalculate.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), "")); // 空白
		pnlFractionCalculate.setLangMessageID("C01238"); //端数処理
		pnlFractionCalculate.setMaximumSize(new Dimension(80, 80));
		pnlFractionCalculate.setMinimumSize(new Dimension(80, 80));
		pnlFractionCalculate.setPreferredSize(new Dimension(80, 80));

		rdoRoundDown.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		btngrpFractionCalculate.add(rdoRoundDown);
		// Round-down is the preset rounding choice; round-up and half-adjust start off.
		rdoRoundDown.setSelected(true);
		rdoRoundDown.setLangMessageID("C01207"); //切捨て
		rdoRoundDown.setMargin(new Insets(0, 0, 0, 0));
		rdoRoundDown.setTabControlNo(52);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		pnlFractionCalculate.add(rdoRoundDown, gridBagConstraints);

		rdoRoundUp.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		btngrpFractionCalculate.add(rdoRoundUp);
		rdoRoundUp.setLangMessageID("C01208"); //切上げ
		rdoRoundUp.setMargin(new Insets(0, 0, 0, 0));
		rdoRoundUp.setTabControlNo(53);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		pnlFractionCalculate.add(rdoRoundUp, gridBagConstraints);

		// The 7-pixel bottom border on the last radio adds space before the panel's lower edge.
		rdoHalfAdjust.setBorder(BorderFactory.createEmptyBorder(0, 0, 7, 0));
		btngrpFractionCalculate.add(rdoHalfAdjust);
		rdoHalfAdjust.setLangMessageID("C00215"); //四捨五入
		rdoHalfAdjust.setMargin(new Insets(0, 0, 0, 0));
		rdoHalfAdjust.setTabControlNo(54);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		pnlFractionCalculate.add(rdoHalfAdjust, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.insets = new Insets(0, 0, 9, 0);
		// Inside the interest-condition box, division is column 0, fraction handling column 1 and
		// standard days column 2.
		pnlInterestCondition.add(pnlFractionCalculate, gridBagConstraints);

		pnlStandardDays.setLayout(new GridBagLayout());
		pnlStandardDays.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), "")); // 空白
		pnlStandardDays.setLangMessageID("C01039"); //基準日数
		pnlStandardDays.setMaximumSize(new Dimension(80, 60));
		pnlStandardDays.setMinimumSize(new Dimension(80, 60));
		pnlStandardDays.setPreferredSize(new Dimension(80, 60));

		rdoDays365.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		btngrpStandardDays.add(rdoDays365);
		// 365 is the default day basis. Both labels are set as literal text rather than through
		// message IDs.
		rdoDays365.setSelected(true);
		rdoDays365.setText("365");
		rdoDays365.setMargin(new Insets(0, 0, 0, 0));
		rdoDays365.setTabControlNo(55);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		pnlStandardDays.add(rdoDays365, gridBagConstraints);

		rdoDays360.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		btngrpStandardDays.add(rdoDays360);
		rdoDays360.setText("360");
		rdoDays360.setMargin(new Insets(0, 0, 0, 0));
		rdoDays360.setTabControlNo(56);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 0, 6, 0);
		pnlStandardDays.add(rdoDays360, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		pnlInterestCondition.add(pnlStandardDays, gridBagConstraints);

		pnlInterestDivision.setLayout(new GridBagLayout());
		pnlInterestDivision.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), "")); // 空白
		pnlInterestDivision.setLangMessageID("C01041"); //利息区分
		pnlInterestDivision.setMaximumSize(new Dimension(80, 60));
		pnlInterestDivision.setMinimumSize(new Dimension(80, 60));
		pnlInterestDivision.setPreferredSize(new Dimension(80, 60));

		rdoPayFirst.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		btngrpInterestDivision.add(rdoPayFirst);
		rdoPayFirst.setLangMessageID("C00498"); //前払い
		rdoPayFirst.setMargin(new Insets(0, 0, 0, 0));
		rdoPayFirst.setTabControlNo(50);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		pnlInterestDivision.add(rdoPayFirst, gridBagConstraints);

		rdoPayLater.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		btngrpInterestDivision.add(rdoPayLater);
		rdoPayLater.setLangMessageID("C00005"); //後払い
		rdoPayLater.setMargin(new Insets(0, 0, 0, 0));
		rdoPayLater.setTabControlNo(51);
		// Pay-later is preset. Tabs 50 and 51 here come before fraction handling (52 to 54) and
		// day basis (55 and 56).
		rdoPayLater.setSelected(true);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 0, 5, 0);
		pnlInterestDivision.add(rdoPayLater, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		// Interest division takes column 0 of the condition box, leftmost of the three.
		pnlInterestCondition.add(pnlInterestDivision, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 5;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.gridheight = 4;
		gridBagConstraints.anchor = GridBagConstraints.NORTH;
		// The condition box sits in column 5 across rows 0 to 3, at the right edge of pnlInterest.
		pnlInterest.add(pnlInterestCondition, gridBagConstraints);

		numRatePlus.setEditable(false);
		numRatePlus.setEnabled(true);
		numRatePlus.setFieldHAlignment(SwingConstants.LEFT);
		numRatePlus.setFieldSize(75);
		numRatePlus.setLabelSize(15);
		numRatePlus.setLangMessageID("C01339"); //＋
		numRatePlus.setMaxLength(8);
		// Six fixed decimals, so 1.25 shows as 1.250000, eight characters, the same as the max
		// length.
		numRatePlus.setNumericFormat("#0.000000");
		numRatePlus.setPositiveOnly(true);
		numRatePlus.setTabControlNo(45);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(7, 0, 0, 0);
		pnlInterest.add(numRatePlus, gridBagConstraints);

		numRate.setFieldHAlignment(SwingConstants.LEFT);
		numRate.setFieldSize(75);
		numRate.setLabelSize(60);
		numRate.setLangMessageID("C01455"); //適用利率
		numRate.setMaxLength(8);
		numRate.setNumericFormat("#0.000000");
		numRate.setPositiveOnly(true);
		numRate.setTabControlNo(44);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.EAST;
		gridBagConstraints.insets = new Insets(7, 0, 0, 0);
		// Row 0 reads left to right as the applied rate in column 2 (anchored EAST), the read-only
		// plus field in column 3 and the percent label in column 4.
		pnlInterest.add(numRate, gridBagConstraints);

		lblRatePercent.setLangMessageID("C01335"); //％
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 4;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(7, 5, 0, 5);
		pnlInterest.add(lblRatePercent, gridBagConstraints);

		numDefaultInt.setFieldHAlignment(SwingConstants.LEFT);
		numDefaultInt.setFieldSize(75);
		numDefaultInt.setLabelSize(60);
		numDefaultInt.setLangMessageID("C01380"); //遅延利息
		numDefaultInt.setMaxLength(8);
		numDefaultInt.setNumericFormat("#0.000000");
		numDefaultInt.setPositiveOnly(true);
		numDefaultInt.setTabControlNo(46);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.anchor = GridBagConstraints.EAST;
		gridBagConstraints.insets = new Insets(5, 0, 5, 0);
		// The default-interest field spans columns 1 and 2 of row 1 and lines up under the applied
		// rate through the EAST anchor.
		pnlInterest.add(numDefaultInt, gridBagConstraints);

		numDefaultIntPlus.setEditable(false);
		numDefaultIntPlus.setEnabled(true);
		numDefaultIntPlus.setFieldHAlignment(SwingConstants.LEFT);
		numDefaultIntPlus.setFieldSize(75);
		numDefaultIntPlus.setLabelSize(15);
		numDefaultIntPlus.setLangMessageID("C01339"); //＋
		numDefaultIntPlus.setMaxLength(8);
		numDefaultIntPlus.setNumericFormat("#0.000000");
		numDefaultIntPlus.setPositiveOnly(true);
		numDefaultIntPlus.setTabControlNo(47);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 0, 5, 0);
		pnlInterest.add(numDefaultIntPlus, gridBagConstraints);

		lblDefaultIntPercent.setLangMessageID("C01335"); //％
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 4;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		// A top inset of 10 here against 7 on the first percent label, to line up with its field's
		// 5-pixel top inset.
		gridBagConstraints.insets = new Insets(10, 5, 0, 5);
		pnlInterest.add(lblDefaultIntPercent, gridBagConstraints);

		ctrlInterestCycle.setComboSize(100);
		ctrlInterestCycle.setLabelSize(120);
		ctrlInterestCycle.setLangMessageID("C01375"); //サイクル
		ctrlInterestCycle.setTabControlNo(48);

		// 適用利率決定サイクル変更
		ctrlInterestCycle.getComboBox().addItemListener(new ItemListener() {
			// Forwards every item event. The handler itself filters on SELECTED and isItemSetFlag.
			public void itemStateChanged(ItemEvent evt) {
				ctrlInterestCycleItemListener(evt);
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.anchor = GridBagConstraints.EAST;
		pnlInterest.add(ctrlInterestCycle, gridBagConstraints);

		dtInterestPaymentStart.setLabelSize(120);
		dtInterestPaymentStart.setLabelHAlignment(SwingConstants.LEFT);
		dtInterestPaymentStart.setLangMessageID("C01407"); //利息支払開始日
		dtInterestPaymentStart.setTabControlNo(49);
		// verifyCommit always returns true, so this verifier never rejects input. It serves only
		// to trigger dtInterestPaymentStartFocusLost.
		dtInterestPaymentStart.getCalendar().setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {
				dtInterestPaymentStartFocusLost();
				return true;
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.anchor = GridBagConstraints.NORTHEAST;
		gridBagConstraints.insets = new Insets(5, 0, 14, 0);
		pnlInterest.add(dtInterestPaymentStart, gridBagConstraints);

		pnlInterestKind.setLayout(new GridBagLayout());
		// Unlike the sibling panels, this border has no title and the panel gets no message ID.
		pnlInterestKind.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder()));
		pnlInterestKind.setMaximumSize(new Dimension(180, 45));
		pnlInterestKind.setMinimumSize(new Dimension(180, 45));
		pnlInterestKind.setPreferredSize(new Dimension(180, 45));

		rdoLibor.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		btngrpInterestKind.add(rdoLibor);
		rdoLibor.setLangMessageID("C01418"); //LIBOR
		rdoLibor.setMargin(new Insets(0, 0, 0, 0));
		rdoLibor.setTabControlNo(41);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 0, 0, 5);
		pnlInterestKind.add(rdoLibor, gridBagConstraints);

		rdoTibor.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		btngrpInterestKind.add(rdoTibor);
		rdoTibor.setLangMessageID("C01475"); //TIBOR
		rdoTibor.setMargin(new Insets(0, 0, 0, 0));
		rdoTibor.setTabControlNo(42);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 0, 0, 5);
		pnlInterestKind.add(rdoTibor, gridBagConstraints);

		rdoLtpr.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		btngrpInterestKind.add(rdoLtpr);
		rdoLtpr.setLangMessageID("C01423"); //LTPR
		rdoLtpr.setMargin(new Insets(0, 0, 0, 0));
		rdoLtpr.setTabControlNo(43);

		// Default constraints put LTPR third in the row after LIBOR and TIBOR.
		pnlInterestKind.add(rdoLtpr, new GridBagConstraints());

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.gridheight = 2;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.insets = new Insets(0, 18, 14, 0);
		// The interest-kind box takes columns 0 and 1 across rows 2 and 3, below the rate box.
		pnlInterest.add(pnlInterestKind, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		pnlFooter.add(pnlInterest, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.insets = new Insets(0, 0, 20, 0);
		// The footer takes row 3 of the content pane, with a 20-pixel gap at the bottom of the
		// dialog.
		getContentPane().add(pnlFooter, gridBagConstraints);

		// Tables are set up only after every widget exists and is placed. initTable adds no
		// components; it sets titles, column styles and data sources.
		initTable();

		// pack sizes the dialog from the fixed panel sizes. The content column is 55 + (3 + 150) +
		// 20 + (365 + 20) = 613 pixels high before the frame.
		pack();
	}

	/**
	 * 画面テーブル初期化
	 */
	protected void initTable() {

		// 表の列 支払情報
		String[] clabel = new String[] { "C01347", "C01474" }; //金額 満期日
		// Column widths for the amount and maturity-date columns, passed to initSpreadSheet with
		// the title IDs.
		int[] columnWidths = new int[] { 7, 7 };
		ds = new JCVectorDataSource();
		ds.setNumColumns(2);
		// Starts with zero rows; rows appear only when something adds them to ds.
		ds.setNumRows(0);

		ssRefundInfo.setColumnTitleMessageID(clabel);
		// For this table, initSpreadSheet runs before the data source is bound on the last line of
		// this block.
		ssRefundInfo.initSpreadSheet(clabel, columnWidths);

		// 表の1列目の基本スタイルは右揃え
		CellStyleModel stDefault = ssRefundInfo.getDefaultCellStyle();
		CellStyleModel stRight = new JCCellStyle(stDefault);
		stRight.setHorizontalAlignment(SwingConstants.RIGHT); // 右寄せ
		// Amounts read right-aligned and dates centered, following the column comments above.
		ssRefundInfo.setCellStyle(-997, 0, stRight);

		// 表の2列目の基本スタイルは中央寄せ
		CellStyleModel stCenter = new JCCellStyle(stDefault);
		stCenter.setHorizontalAlignment(SwingConstants.CENTER); // 中央寄せ
		ssRefundInfo.setCellStyle(-997, 1, stCenter);
		// Binds ds last, after the titles, layout call and both column styles.
		ssRefundInfo.setDataSource(ds);

		// -----------------------------------------------------------------

		// 表の列 貸し手情報
		String[] clabelssLenders = new String[] { "C01416", "C01332" }; //貸し手名称 持分%
		ssLenders.setColumnTitleMessageID(clabelssLenders);

		// 表の2列の基本スタイルは右揃え
		CellStyleModel stRight1 = new JCCellStyle(ssLenders.getCellStyle(0, 7));
		// Only the share column (index 1) gets the right-aligned style; the name column keeps
		// whatever style it already has.
		stRight1.setHorizontalAlignment(SwingConstants.RIGHT); // 右寄せ
		ssLenders.setCellStyle(-997, 1, stRight1);

		ssLendersds = new JCVectorDataSource();
		ssLendersds.setNumColumns(2);
		ssLendersds.setNumRows(0);
		// Unlike ssRefundInfo, this table gets its data source before initSpreadSheet runs, and
		// its titles before both.
		ssLenders.setDataSource(ssLendersds);
		// The name column is given twice the width of the share column, 14 against 7.
		ssLenders.initSpreadSheet(clabelssLenders, new int[] { 14, 7 });
	}

	/**
	 * 「戻る」ボタンの処理
	 */
	protected void btnReturnActionPerformed() {
		// Cleared before closing, so after a return isSettle reads false.
		isSettle = false;
		ctrlRepayment.disposeDialog();
	}

	/**
	 * 「決済」ボタンの処理
	 */
	protected void btnSettleActionPerformed() {
		// Set before update, so that by the time update runs the flag already shows the update
		// came from settle.
		isSettle = true;
		ctrlRepayment.update();
	}

	/**
	 * 「融資」ボタンの処理
	 */
	protected void btnLoanActionPerformed() {
		// Each of these detail-button handlers is a single controller call with no arguments and
		// no state change in the dialog.
		ctrlRepayment.insertLoan();
	}

	/**
	 * 「メモ」ボタンの処理
	 */
	protected void btnMemoActionPerformed() {
		ctrlRepayment.insertMemo();
	}

	/**
	 * 「通貨オプション」ボタンの処理
	 */
	protected void btnCurOptionActionPerformed() {
		ctrlRepayment.insertCurOption();
	}

	/**
	 * 「手数料」ボタンの処理
	 */
	protected void btnFeeActionPerformed() {
		ctrlRepayment.insertFee();
	}

	/**
	 * 「返済予定表」ボタンの処理
	 */
	protected void btnScheduleActionPerformed() {
		ctrlRepayment.insertSchedule();
	}

	/**
	 * 「利率」ラジオボタンの処理
	 */
	protected void rdoOnChange() {
		// An IOException from setRate goes to ClientErrorHandler and is not rethrown. The dialog
		// stays open and the radio selection stays as the user left it.
		try {
			ctrlRepayment.setRate();
		} catch (IOException e) {
			ClientErrorHandler.handledException(e);
		}

	}

	/**
	 * 「返済方法」ラジオボタンの処理
	 */
	protected void rdoChange() {
		// Called from all five refund-method radios, possibly several times per click because of
		// how ChangeListener fires.
		ctrlRepayment.setValEnable();
	}

	/**
	 * 「確定」ボタンの処理
	 */
	protected void btnFixActionPerformed() {
		// Fix clears isSettle before calling fix, so the flag tells a fix apart from a settle.
		isSettle = false;
		ctrlRepayment.fix();
	}

	/**
	 * 「削除」ボタンの処理
	 */
	protected void btnDelActionPerformed() {
		// del runs first and clearTxt second on every click.
		ctrlRepayment.del();
		ctrlRepayment.clearTxt();
	}

	/**
	 * 「適用利率決定サイクル」コンボボックスの処理
	 *
	 * @param evt
	 * @return 状態変更種別を返す
	 */
	protected int ctrlInterestCycleItemListener(ItemEvent evt) {

		// A combo change fires DESELECTED for the old item and then SELECTED for the new one. Only
		// SELECTED passes this test, so switching from index 0 to index 1 gives events 2 then 1,
		// and only the 1 can reach the controller.
		if (evt.getStateChange() == ItemEvent.SELECTED) {
			// Skipped while initOther is loading the combo models with isItemSetFlag raised.
			if (!isItemSetFlag) {
				// Focus moves to the combo before the controller runs.
				ctrlInterestCycle.requestFocus();
				ctrlRepayment.doInterestCycleChange();
			}
		}
		// The anonymous listener that calls this method discards the returned state.
		return evt.getStateChange();
	}

	/**
	 *
	 * 「返済サイクル」コンボボックスの処理
	 *
	 * @param evt
	 * @return 状態変更種別を返す
	 */
	protected int ctrlRepaymentCycleItemListener(ItemEvent evt) {

		// Same filter as the interest-cycle handler: only SELECTED events outside initOther reach
		// the controller.
		if (evt.getStateChange() == ItemEvent.SELECTED) {
			if (!isItemSetFlag) {
				// Focus is pulled to the repayment cycle combo before doRepaymentCycleChange runs.
				ctrlRepaymentCycle.requestFocus();
				ctrlRepayment.doRepaymentCycleChange();
			}
		}
		// The return value is unused by the anonymous listener as well.
		return evt.getStateChange();
	}

	/**
	 * 「利息開始日」のフォーカスを外す時
	 */
	protected void dtInterestPaymentStartFocusLost() {

		// May be null when the calendar is empty.
		Date temp = dtInterestPaymentStart.getValue();

		// The test uses == on Date references, so a different Date object with the same time still
		// counts as a change. A null value never returns early. Example: first commit D, where the
		// stored value is null, so setRate runs; a second commit returning the same D object
		// returns here.
		if (temp != null && temp == dtInterestPaymentStartValue) {
			return;
		}

		// Stored before setRate, so even if setRate throws, the same object is not passed on
		// again.
		dtInterestPaymentStartValue = temp;

		try {

			// An IOException is handed to ClientErrorHandler, as in rdoOnChange, and the verifier
			// still returns true.
			ctrlRepayment.setRate();
		} catch (IOException e) {
			ClientErrorHandler.handledException(e);
		}
	}
}
