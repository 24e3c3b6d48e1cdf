/*
 * Builds a fixed 800 by 600 Swing form for entering a journal slip. The form has slip-level header
 * fields, the fields of one detail line, a 47-column spreadsheet of lines, and debit and credit
 * totals. Nearly every user action is forwarded to the GL6010InputReversingSlipListPanelCtrl held
 * in ctrl. The constructor stores the controller, lays out all components in initComponents, and
 * only then calls the base class initPanel. Buttons, input verifiers, key bindings and table
 * traversal events call small protected handlers, and most of those set a wait cursor, call the
 * controller and restore the default cursor. setJournalDataList and setJournalTableColumn fill and
 * size the table and share its fixed 47-column layout.
 */
package jp.co.zaltefen.trans.account.gl.ui;

import com.klg.jclass.table.CellStyleModel;
import com.klg.jclass.table.JCCellStyle;
import com.klg.jclass.table.JCTraverseCellAdapter;
import com.klg.jclass.table.JCTraverseCellEvent;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Map;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JSeparator;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.bizui.CallBackListener;
import jp.co.zaltefen.trans.common.bizui.TAccountItemUnit;
import jp.co.zaltefen.trans.common.bizui.TNonAccountDtlField;
import jp.co.zaltefen.trans.common.client.TClientLoginInfo;
import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TInputVerifier;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TLabelNumericField;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TNumericField;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.TRadioButton;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.gui.TTextField;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 仕訳入力画面
 */
public class GL6010InputReversingSlipListPanel extends TPanelBusiness {

	/** コントローラー */
	protected GL6010InputReversingSlipListPanelCtrl ctrl;

    /** 表示しない列のフラグ */
	protected static final String COLUMN_NOTSHOW_FLG = "";
	
	/** DataSource */
	 protected JCVectorDataSource ds;
	
	/** 行コピーボタン */
	protected TButton btnCopyRow;

	/** 伝票コピーボタン */
	protected TButton btnCopySlip;

	/** 通貨ボタン */
	protected TButton btnCurrency;

	/** 行削除ボタン */
	protected TButton btnDeleteRow;

	/** 伝票削除ボタン */
	protected TButton btnDeleteSlip;

	/** 表示設定ボタン */
	protected TButton btnDisplaySetting;

	/** 仕訳辞書ボタン */
	protected TButton btnJournalDictionary;

	/** 伝票変更ボタン */
	protected TButton btnModifySlip;

	/** 行新規ボタン */
	protected TButton btnNewRow;

	/** 伝票新規ボタン */
	protected TButton btnNewSlip;

	/** 行摘要ボタン */
	protected TButton btnRowMemo;

	/** 行決定ボタン */
	protected TButton btnSettleRow;

	/** 伝票決定ボタン */
	protected TButton btnSettleSlip;

	/** 伝票摘要ボタン */
	protected TButton btnSlipOutLine;

	/** 上へボタン */
	protected TButton btnUp;

	/** 下へボタン */
	protected TButton btnDown;

	/** 消費税計算RadioButton区分 */
	protected ButtonGroup btngrpConsumptionTaxCalculate;

	/** 貸借RadioButton区分 */
	protected ButtonGroup btngrpDebitCredit;

	/** 決算仕訳CheckBox */
	protected TCheckBox chkClosingEntry;

	/** 伝票印刷停止CheckBox */
	protected TCheckBox chkPrintSlipStop;

	/** 計上会社TButtonField */
	protected TButtonField ctrlAppropriateCompany;

	/** 計上部門TButtonField */
	protected TButtonField ctrlAppropriateDepartment;

	/** 取引先TButtonField */
	protected TButtonField ctrlCustomer;

	/** 社員TButtonField */
	protected TButtonField ctrlEmployee;

	/** 証憑番号TLabelField */
	protected TLabelField ctrlEvidenceNumber;

	/** 管理1TButtonField */
	protected TButtonField ctrlManagement1;

	/** 管理2TButtonField */
	protected TButtonField ctrlManagement2;

	/** 管理3TButtonField */
	protected TButtonField ctrlManagement3;

	/** 管理4TButtonField */
	protected TButtonField ctrlManagement4;

	/** 管理5TButtonField */
	protected TButtonField ctrlManagement5;

	/** 管理6TButtonField */
	protected TButtonField ctrlManagement6;

	/** 非会計TNonAccountDtlField */
	protected TNonAccountDtlField ctrlNonAccountingDetail;
	
	/** 伝票番号TLabelField */
	protected TLabelField ctrlSlipNumber;

	/** 税区分TButtonField */
	protected TButtonField ctrlTaxDivision;

	/** 発生日TLabelPopupCalendar */
	protected TLabelPopupCalendar dtOccurrenceDate;

	/** 逆仕訳日付TLabelPopupCalendar */
	protected TLabelPopupCalendar dtReversingDate;

	/** 伝票日付TLabelPopupCalendar */
	protected TLabelPopupCalendar dtSlipDate;

	/** 決算段階TNumericField */
	protected TNumericField numClosingAccountsStage;

	/** 伝票修正回数TNumericField */
	protected TNumericField numNumberOfSlipModify;

	/** レートTLabelNumericField */
	protected TLabelNumericField numDtlRate;
	
	/** 入力金額TLabelNumericField */
	protected TLabelNumericField numDtlInputAmount;
	
	/** 消費税額TLabelNumericField */
	protected TLabelNumericField numDtlTaxAmount;
	
	/** 邦貨金額TLabelNumericField */
	protected TLabelNumericField numDtlBaseAmount;

	/** 借方金額計TLabelNumericField */
	protected TLabelNumericField numDrAmountTotal;

	/** 貸方金額計TLabelNumericField */
	protected TLabelNumericField numCrAmountTotal;

	/** 借方本体金額計TLabelNumericField */
	protected TLabelNumericField numDrTaxExAmountTotal;

	/** 貸方本体金額計TLabelNumericField */
	protected TLabelNumericField numCrTaxExAmountTotal;

	/** 差額TLabelNumericField */
	protected TLabelNumericField numDiffAmount;

	/** ボタンTPanel */
	protected TPanel pnlButton;

	/** 消費税計算TPanel */
	protected TPanel pnlConsumptionTaxCalculate;

	/** 借方/貸方TPanel */
	protected TPanel pnlDebitCredit;
	
	/** 明細1 TPanel */
	protected TPanel pnlDetail1;

	/** Detail2 入力金額 消費税額 邦貨金額TPanel */
	protected TPanel pnlDetail2;

	/** 明細3（取引先・社員・管理項目・非会計） TPanel */
	protected TPanel pnlDetail3;

	/** 取引先・社員・管理項目1〜2 TPanel */
	protected TPanel pnlDetail31;

	/** 管理項目3〜6 TPanel */
	protected TPanel pnlDetail32;

	/** 非会計 TPanel */
	protected TPanel pnlDetail33;

	/** 行操作ボタン TPanel */
	protected TPanel pnlDetail4;

	/** 上へ/下へボタン・仕訳一覧 TPanel */
	TPanel pnlDetail5;

	/** 借方合計/本体金額合計/差額TPanel */
	protected TPanel pnlFooter;

	/** 伝票単位情報 TPanel */
	protected TPanel pnlHeadder;

	/** 貸方RadioButton */
	protected TRadioButton rdoCredit;

	/** 借方RadioButton */
	protected TRadioButton rdoDebit;

	/** 税抜RadioButton */
	protected TRadioButton rdoTaxExclusive;

	/** 税込RadioButton */
	protected TRadioButton rdoTaxInclusive;

	/** セパレータ */
	protected JSeparator sprDetail1Button;

	/** セパレータ */
	protected JSeparator sprHeadderButton;

	/** 仕訳情報を表示するスプレッドシート。 */
	protected TTable ssJournal;

	/** 通貨TTextField */
	protected TTextField txtCurrencyCode;

	/** 行摘要コードTTextField */
	protected TTextField txtRowMemoCode;

	/** 行摘要名TTextField */
	protected TTextField txtRowMemo;

	/** 伝票摘要コードTTextField */
	protected TTextField txtSlipOutLineCode;

	/** 伝票摘要名TTextField */
	protected TTextField txtSlipOutLine;

	/** 科目ユニットTAccountItemUnit */
	protected TAccountItemUnit ctrlItemUnit;
	
    /**
     * Creates a Panel.
     * @param ctrl
     */
    public GL6010InputReversingSlipListPanel(GL6010InputReversingSlipListPanelCtrl ctrl) {
        
    	// The controller is stored before any component is built. Every anonymous listener created
    	// in initComponents reads the ctrl field at the moment it fires, so the field must be set
    	// before any of those listeners can run.
    	this.ctrl = ctrl;
        
        // The whole component tree is assembled before the base class initPanel runs, so initPanel
        // sees every child panel and field already added.
        initComponents();
        super.initPanel();
    }
    
    /**
     * This method is called from within the constructor to initialize the form.
     */
    protected void initComponents() {
    	
		// All components are created first; each panel is then configured and added to this
		// panel's GridBagLayout in row order. The rows are buttons 0, header 1, detail1 2, detail2
		// 3, detail3 4, row buttons 5, table 6 and footer 7. Their fixed heights add up to 40 + 93
		// + 128 + 20 + 80 + 25 + 157 + 53 = 596 pixels. The one-pixel insets below the header and
		// above the footer bring the total to 598 of the 600 set below.
		btngrpConsumptionTaxCalculate = new ButtonGroup();
		btngrpDebitCredit = new ButtonGroup();
		pnlButton = new TPanel();
		btnNewSlip = new TButton();
		btnModifySlip = new TButton();
		btnCopySlip = new TButton();
		btnDeleteSlip = new TButton();
		btnSettleSlip = new TButton();
		btnJournalDictionary = new TButton();
		pnlHeadder = new TPanel();
		sprHeadderButton = new JSeparator();
		dtSlipDate = new TLabelPopupCalendar();
		ctrlSlipNumber = new TLabelField();
		ctrlEvidenceNumber = new TLabelField();
		chkClosingEntry = new TCheckBox();
		btnSlipOutLine = new TButton();
		txtSlipOutLineCode = new TTextField();
		txtSlipOutLine = new TTextField();
		dtReversingDate = new TLabelPopupCalendar();
		chkPrintSlipStop = new TCheckBox();
		numNumberOfSlipModify = new TNumericField();
		numClosingAccountsStage = new TNumericField();
		pnlDetail1 = new TPanel();
		sprDetail1Button = new JSeparator();
		pnlConsumptionTaxCalculate = new TPanel();
		rdoTaxInclusive = new TRadioButton();
		rdoTaxExclusive = new TRadioButton();
		pnlDebitCredit = new TPanel();
		rdoDebit = new TRadioButton();
		rdoCredit = new TRadioButton();
		ctrlAppropriateCompany = new TButtonField();
		ctrlAppropriateDepartment = new TButtonField();
		dtOccurrenceDate = new TLabelPopupCalendar();
		numDtlRate = new TLabelNumericField();
		btnCurrency = new TButton();
		txtCurrencyCode = new TTextField();
		ctrlTaxDivision = new TButtonField();
		btnRowMemo = new TButton();
		txtRowMemoCode = new TTextField();
		txtRowMemo = new TTextField();
		pnlDetail2 = new TPanel();
		numDtlInputAmount = new TLabelNumericField();
		numDtlTaxAmount = new TLabelNumericField();
		numDtlBaseAmount = new TLabelNumericField();
		pnlDetail3 = new TPanel();
		pnlDetail31 = new TPanel();
		pnlDetail32 = new TPanel();
		pnlDetail33 = new TPanel();
		ctrlCustomer = new TButtonField();
		ctrlEmployee = new TButtonField();
		ctrlManagement1 = new TButtonField();
		ctrlManagement2 = new TButtonField();
		ctrlManagement3 = new TButtonField();
		ctrlManagement4 = new TButtonField();
		ctrlManagement5 = new TButtonField();
		ctrlManagement6 = new TButtonField();
		ctrlNonAccountingDetail = new TNonAccountDtlField();
		pnlDetail4 = new TPanel();
		pnlDetail5 = new TPanel();
		btnDisplaySetting = new TButton();
		btnNewRow = new TButton();
		btnCopyRow = new TButton();
		btnDeleteRow = new TButton();
		btnSettleRow = new TButton();
		btnUp = new TButton();
		btnDown = new TButton();

		// The journal table's holder is a local variable, not a field, so after construction it
		// can only be reached as the table's parent. It uses BorderLayout so the table fills it
		// completely.
		final TPanel pnlJournal = new TPanel();
		ssJournal = new TTable();

		pnlFooter = new TPanel();
		numDrAmountTotal = new TLabelNumericField();
		numDrTaxExAmountTotal = new TLabelNumericField();
		numCrAmountTotal = new TLabelNumericField();
		numDiffAmount = new TLabelNumericField();
		numCrTaxExAmountTotal = new TLabelNumericField();
		ctrlItemUnit = new TAccountItemUnit();

		// The maximum, minimum and preferred sizes are set to the same 800 by 600, so an enclosing
		// layout manager has no room to stretch or shrink the form.
		setLayout(new GridBagLayout());

		setMaximumSize(new Dimension(800, 600));
		setMinimumSize(new Dimension(800, 600));
		setPreferredSize(new Dimension(800, 600));
		pnlButton.setLayout(new GridBagLayout());

		pnlButton.setMaximumSize(new Dimension(800, 40));
		pnlButton.setMinimumSize(new Dimension(800, 40));
		pnlButton.setPreferredSize(new Dimension(800, 40));
		// The slip-level buttons use the shortcuts F2, F3, F4, F5, F8 and F11 and the tab control
		// numbers 48 to 52 and 54. Each one is pinned to 115 by 25 through equal maximum, minimum
		// and preferred sizes. Each listener only forwards to a protected handler method, so a
		// subclass can change the behaviour by overriding the handler without touching the wiring.
		btnNewSlip.setLangMessageID("C03214");
		btnNewSlip.setShortcutKey(KeyEvent.VK_F2);
		btnNewSlip.setMaximumSize(new Dimension(115, 25));
		btnNewSlip.setMinimumSize(new Dimension(115, 25));
		btnNewSlip.setPreferredSize(new Dimension(115, 25));
		btnNewSlip.setTabControlNo(48);
		btnNewSlip.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				btnNewSlipActionPerformed();
			}
		});

		// Only the first button is anchored WEST with no left inset. Every later button gets a
		// 10-pixel left inset, so the gaps are measured between buttons rather than from the panel
		// edge.
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(10, 0, 5, 0);
		pnlButton.add(btnNewSlip, gridBagConstraints);

		btnModifySlip.setLangMessageID("C03215");
		btnModifySlip.setShortcutKey(KeyEvent.VK_F3);
		btnModifySlip.setMaximumSize(new Dimension(115, 25));
		btnModifySlip.setMinimumSize(new Dimension(115, 25));
		btnModifySlip.setPreferredSize(new Dimension(115, 25));
		btnModifySlip.setTabControlNo(49);
		btnModifySlip.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				btnModifySlipActionPerformed();
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 10, 5, 0);
		pnlButton.add(btnModifySlip, gridBagConstraints);

		btnCopySlip.setLangMessageID("C03216");
		btnCopySlip.setShortcutKey(KeyEvent.VK_F4);
		btnCopySlip.setMaximumSize(new Dimension(115, 25));
		btnCopySlip.setMinimumSize(new Dimension(115, 25));
		btnCopySlip.setPreferredSize(new Dimension(115, 25));
		btnCopySlip.setTabControlNo(50);
		btnCopySlip.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				btnCopySlipActionPerformed();
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 10, 5, 0);
		pnlButton.add(btnCopySlip, gridBagConstraints);

		btnDeleteSlip.setLangMessageID("C03217");
		btnDeleteSlip.setShortcutKey(KeyEvent.VK_F5);
		btnDeleteSlip.setMaximumSize(new Dimension(115, 25));
		btnDeleteSlip.setMinimumSize(new Dimension(115, 25));
		btnDeleteSlip.setPreferredSize(new Dimension(115, 25));
		btnDeleteSlip.setTabControlNo(51);
		btnDeleteSlip.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				btnDeleteSlipActionPerformed();
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 10, 5, 0);
		pnlButton.add(btnDeleteSlip, gridBagConstraints);

		btnSettleSlip.setLangMessageID("C03053");
		btnSettleSlip.setShortcutKey(KeyEvent.VK_F8);
		btnSettleSlip.setMaximumSize(new Dimension(115, 25));
		btnSettleSlip.setMinimumSize(new Dimension(115, 25));
		btnSettleSlip.setPreferredSize(new Dimension(115, 25));
		btnSettleSlip.setTabControlNo(52);
		btnSettleSlip.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				btnSettleSlipActionPerformed();
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 10, 5, 0);
		pnlButton.add(btnSettleSlip, gridBagConstraints);

		btnJournalDictionary.setLangMessageID("C00300");
		btnJournalDictionary.setShortcutKey(KeyEvent.VK_F11);
		btnJournalDictionary.setMaximumSize(new Dimension(115, 25));
		btnJournalDictionary.setMinimumSize(new Dimension(115, 25));
		btnJournalDictionary.setPreferredSize(new Dimension(115, 25));
		btnJournalDictionary.setTabControlNo(54);
		btnJournalDictionary.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				btnJournalDictionaryActionPerformed();
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 10, 5, 0);
		pnlButton.add(btnJournalDictionary, gridBagConstraints);

		// The button bar is added without gridx or gridy. Because it is the first child, the
		// default relative placement puts it in the top-left cell, above the header in row 1.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		add(pnlButton, gridBagConstraints);

		pnlHeadder.setLayout(new GridBagLayout());

		pnlHeadder.setMaximumSize(new Dimension(800, 93));
		pnlHeadder.setMinimumSize(new Dimension(800, 93));
		pnlHeadder.setPreferredSize(new Dimension(800, 93));
		sprHeadderButton.setMaximumSize(new Dimension(800, 3));
		sprHeadderButton.setMinimumSize(new Dimension(800, 3));
		sprHeadderButton.setPreferredSize(new Dimension(800, 3));
		gridBagConstraints = new GridBagConstraints();
		// The separator spans 19 grid columns so it runs across the full header. For the same
		// reason the header fields below start at gridy 1 rather than 0.
		gridBagConstraints.gridwidth = 19;

		pnlHeadder.add(sprHeadderButton, gridBagConstraints);

		dtSlipDate.setLabelHAlignment(3);
		dtSlipDate.setLabelSize(85);
		dtSlipDate.setLangMessageID("C00599");
		dtSlipDate.setTabControlNo(1);
		// Blank input is not allowed for the slip date, and its tab control number 1 makes it the
		// first stop in the form's tab order.
		dtSlipDate.setAllowableBlank(false);
		// The verifier sits on the inner calendar component, not on the labelled wrapper. An
		// unchanged value returns true at once with no controller call. A changed value runs
		// lostDtSlipDateFocus under a wait cursor. Both paths return true, so the controller's
		// work can never fail this verification.
		dtSlipDate.getCalendar()
				.setInputVerifier(new TInputVerifier() {
					public boolean verifyCommit(JComponent comp) {
						if (!dtSlipDate.getCalendar().isValueChanged()) {
							return true;
						}
						setCursor(Cursor
								.getPredefinedCursor(Cursor.WAIT_CURSOR));

						ctrl.lostDtSlipDateFocus();

						setCursor(Cursor
								.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
						return true;
					}
				});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.gridwidth = 3;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 10, 0, 0);
		pnlHeadder.add(dtSlipDate, gridBagConstraints);

		// The slip number has tab control number -1, the same value given to the read-only modify
		// count, closing stage and footer totals. It takes up to 20 characters, and no verifier or
		// listener is attached to it here.
		ctrlSlipNumber.setFieldSize(135);
		ctrlSlipNumber.setLabelSize(85);
		ctrlSlipNumber.setLangMessageID("C00605");
		ctrlSlipNumber.setMaxLength(20);
		ctrlSlipNumber.setTabControlNo(-1);
		ctrlSlipNumber.setImeMode(false);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.gridwidth = 4;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 10, 0, 0);
		pnlHeadder.add(ctrlSlipNumber, gridBagConstraints);

		// The evidence number is editable, with tab control number 3 and a limit of 20 characters.
		// No verifier is attached, so leaving the field runs no code from this panel.
		ctrlEvidenceNumber.setFieldSize(135);
		ctrlEvidenceNumber.setLabelSize(85);
		ctrlEvidenceNumber.setLangMessageID("C01178");
		ctrlEvidenceNumber.setMaxLength(20);
		ctrlEvidenceNumber.setTabControlNo(3);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.gridwidth = 4;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 10, 0, 0);
		pnlHeadder.add(ctrlEvidenceNumber, gridBagConstraints);

		// An ActionListener, not an ItemListener, is used here. Swing fires ActionEvent only on a
		// user click or doClick, so a programmatic setSelected on this box does not reach
		// processClosingEntry. The box sits at gridx 14 of row 4, directly left of the closing
		// stage number at gridx 15.
		chkClosingEntry.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		chkClosingEntry.setLangMessageID("C00143");
		chkClosingEntry.setMargin(new Insets(0, 0, 0, 0));
		chkClosingEntry.setTabControlNo(8);
		chkClosingEntry.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				chkClosingEntryMouseClicked();
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 14;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 5, 5, 0);
		pnlHeadder.add(chkClosingEntry, gridBagConstraints);

		// The slip summary row is laid out as search button at gridx 0, code at gridx 1, and name
		// at gridx 2 spanning 10 columns. All three sit on header row 4.
		btnSlipOutLine.setLangMessageID("C00569");
		btnSlipOutLine.setMaximumSize(new Dimension(85, 20));
		btnSlipOutLine.setMinimumSize(new Dimension(85, 20));
		btnSlipOutLine.setPreferredSize(new Dimension(85, 20));
		btnSlipOutLine.setTabControlNo(4);
		btnSlipOutLine.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				btnSlipOutLineActionPerformed();
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 10, 5, 0);
		pnlHeadder.add(btnSlipOutLine, gridBagConstraints);

		// The code field takes up to 10 characters with IME off. Its verifier skips the lookup
		// when the value is unchanged. Otherwise it returns the result of slipOutLineLostFocus, so
		// a false from the controller fails verification.
		txtSlipOutLineCode.setMaxLength(10);
		txtSlipOutLineCode.setImeMode(false);
		txtSlipOutLineCode.setMaximumSize(new Dimension(75, 20));
		txtSlipOutLineCode.setMinimumSize(new Dimension(75, 20));
		txtSlipOutLineCode.setPreferredSize(new Dimension(75, 20));
		txtSlipOutLineCode.setTabControlNo(5);
		txtSlipOutLineCode.setInputVerifier(new TInputVerifier() {
			public boolean verifyCommit(JComponent comp) {
				if (!txtSlipOutLineCode.isValueChanged()) {
					return true;
				}
				return slipOutLineLostFocus();
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 5, 5, 0);
		pnlHeadder.add(txtSlipOutLineCode, gridBagConstraints);

		// When TGuiUtil.isActive reports the field active and space is pressed, select(0, 0)
		// clears any text selection. Then doClick fires btnSlipOutLine's own ActionListener, so
		// space opens the same dialog as a mouse click on the button.
		txtSlipOutLineCode.setAllowedSpace(false);
		txtSlipOutLineCode.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				if (TGuiUtil.isActive(txtSlipOutLineCode)
						&& (e.getKeyCode() == KeyEvent.VK_SPACE)) {
					txtSlipOutLineCode.select(0, 0);
					btnSlipOutLine.doClick();

				}
			}
		});

		// The summary name field allows 80 characters at a fixed 500-pixel width. It has no
		// verifier, so free-text edits trigger no controller call.
		txtSlipOutLine.setMaxLength(80);
		txtSlipOutLine.setMaximumSize(new Dimension(500, 20));
		txtSlipOutLine.setMinimumSize(new Dimension(500, 20));
		txtSlipOutLine.setPreferredSize(new Dimension(500, 20));
		txtSlipOutLine.setTabControlNo(6);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.gridwidth = 10;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 0, 5, 0);
		pnlHeadder.add(txtSlipOutLine, gridBagConstraints);

		// The reversing date has tab control number 2, so the tab order goes straight from the
		// slip date to it. Unlike the slip date, it gets no verifier and no blank restriction
		// here.
		dtReversingDate.setLabelHAlignment(3);
		dtReversingDate.setLabelSize(85);
		dtReversingDate.setLangMessageID("C01189");
		dtReversingDate.setTabControlNo(2);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 5;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.gridwidth = 5;
		gridBagConstraints.insets = new Insets(5, 55, 0, 0);
		pnlHeadder.add(dtReversingDate, gridBagConstraints);

		// The print-stop box has no listener attached, so toggling it runs nothing on this panel.
		chkPrintSlipStop.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		chkPrintSlipStop.setLangMessageID("C01249");
		chkPrintSlipStop.setMargin(new Insets(0, 0, 0, 0));
		chkPrintSlipStop.setTabControlNo(7);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 14;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		pnlHeadder.add(chkPrintSlipStop, gridBagConstraints);

		// The modification count stays enabled but not editable, so it shows normally yet cannot
		// be typed into. With a maximum length of 3 it holds at most three digits, for example
		// 999.
		numNumberOfSlipModify.setEnabled(true);
		numNumberOfSlipModify.setEditable(false);
		numNumberOfSlipModify.setMaxLength(3);
		numNumberOfSlipModify.setMaximumSize(new Dimension(35, 20));
		numNumberOfSlipModify.setMinimumSize(new Dimension(35, 20));
		numNumberOfSlipModify.setPreferredSize(new Dimension(35, 20));
	    numNumberOfSlipModify.setHorizontalAlignment(SwingConstants.RIGHT);
	    numNumberOfSlipModify.setTabControlNo(-1);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 4;
		gridBagConstraints.gridy = 2;

		pnlHeadder.add(numNumberOfSlipModify, gridBagConstraints);

		// The closing stage is display-only, like the count above, but with a maximum length of 1,
		// so it shows a single digit.
		numClosingAccountsStage.setEnabled(true);
		numClosingAccountsStage.setEditable(false);
		numClosingAccountsStage.setMaxLength(1);
		numClosingAccountsStage.setMaximumSize(new Dimension(20, 20));
		numClosingAccountsStage.setMinimumSize(new Dimension(20, 20));
		numClosingAccountsStage.setPreferredSize(new Dimension(20, 20));
	    numClosingAccountsStage.setHorizontalAlignment(SwingConstants.RIGHT);
	    numClosingAccountsStage.setTabControlNo(-1);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 15;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.insets = new Insets(0, 5, 5, 0);
		pnlHeadder.add(numClosingAccountsStage, gridBagConstraints);

		// The header goes in main row 1 with a 1-pixel bottom inset. That inset is one of the two
		// extra pixels in the 598-pixel total.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 5, 1, 0);
		add(pnlHeadder, gridBagConstraints);

		// The first detail panel is 128 pixels high. Its separator spans 15 columns at row 0, so
		// the company, department, item, currency and memo rows start at gridy 1.
		pnlDetail1.setLayout(new GridBagLayout());

		pnlDetail1.setMaximumSize(new Dimension(800, 128));
		pnlDetail1.setMinimumSize(new Dimension(800, 128));
		pnlDetail1.setPreferredSize(new Dimension(800, 128));
		sprDetail1Button.setMaximumSize(new Dimension(800, 3));
		sprDetail1Button.setMinimumSize(new Dimension(800, 3));
		sprDetail1Button.setPreferredSize(new Dimension(800, 3));

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.gridwidth = 15;
		pnlDetail1.add(sprDetail1Button, gridBagConstraints);

		// The titled border starts with an empty title string. The panel is then given a language
		// message id, like the other captioned components.
		pnlConsumptionTaxCalculate.setLayout(new GridBagLayout());
		pnlConsumptionTaxCalculate.setBorder(BorderFactory
				.createTitledBorder(BorderFactory.createEtchedBorder(), ""));

		pnlConsumptionTaxCalculate.setLangMessageID("C01175");
		// 日本語・中国語以外はラベルが長いため幅を広げる
		if (TClientLoginInfo.getInstance().getUserLanguage().equals("ja")
				|| TClientLoginInfo.getInstance().getUserLanguage().equals(
						"zh")) {
			// The language is compared with exact equals. "ja" or "zh" gives 140 by 38, while "en"
			// or a longer code such as "ja_JP" falls to the 250 by 38 branch. A null language
			// would throw from equals.
			pnlConsumptionTaxCalculate.setMaximumSize(new Dimension(140, 38));
			pnlConsumptionTaxCalculate.setMinimumSize(new Dimension(140, 38));
			pnlConsumptionTaxCalculate.setPreferredSize(new Dimension(140, 38));
		} else {
			pnlConsumptionTaxCalculate.setMaximumSize(new Dimension(250, 38));
			pnlConsumptionTaxCalculate.setMinimumSize(new Dimension(250, 38));
			pnlConsumptionTaxCalculate.setPreferredSize(new Dimension(250, 38));
		}

		// Only rdoTaxInclusive has an ItemListener. Swing fires itemStateChanged on both selection
		// and deselection within a ButtonGroup, so any switch between inclusive and exclusive, in
		// either direction, calls ctrl.taxCalucration exactly once.
		rdoTaxInclusive.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		btngrpConsumptionTaxCalculate.add(rdoTaxInclusive);
		rdoTaxInclusive.setLangMessageID("C00023");
		rdoTaxInclusive.setMargin(new Insets(0, 0, 0, 0));

		rdoTaxInclusive.setTabControlNo(22);
		rdoTaxInclusive.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				// 消費税計算
				ctrl.taxCalucration();
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 0, 5, 0);
		pnlConsumptionTaxCalculate.add(rdoTaxInclusive, gridBagConstraints);

		rdoTaxExclusive.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		btngrpConsumptionTaxCalculate.add(rdoTaxExclusive);
		// Exclusive is made the default after rdoTaxInclusive's listener is attached. No button in
		// the group was selected yet, so nothing is deselected and taxCalucration is not called
		// during construction.
		rdoTaxExclusive.setSelected(true);
		rdoTaxExclusive.setLangMessageID("C00337");
		rdoTaxExclusive.setMargin(new Insets(0, 0, 0, 0));
		rdoTaxExclusive.setTabControlNo(23);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 20, 5, 0);
		pnlConsumptionTaxCalculate.add(rdoTaxExclusive, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 4;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.gridwidth = 3;
		gridBagConstraints.gridheight = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(20, 13, 0, 0);
		pnlDetail1.add(pnlConsumptionTaxCalculate, gridBagConstraints);

		// The debit/credit panel is fixed at 140 by 38 for every language, unlike the tax panel,
		// whose width depends on the login language.
		pnlDebitCredit.setLayout(new GridBagLayout());
		pnlDebitCredit.setBorder(BorderFactory.createTitledBorder(BorderFactory
				.createEtchedBorder(), ""));

		pnlDebitCredit.setLangMessageID("C01225");

		pnlDebitCredit.setMaximumSize(new Dimension(140, 38));
		pnlDebitCredit.setMinimumSize(new Dimension(140, 38));
		pnlDebitCredit.setPreferredSize(new Dimension(140, 38));

		rdoDebit.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		btngrpDebitCredit.add(rdoDebit);
		// Debit is selected before its ItemListener is attached further down, so setting this
		// default does not call ctrl.debitCreditKbn.
		rdoDebit.setSelected(true);
		rdoDebit.setLangMessageID("C00080");
		rdoDebit.setMargin(new Insets(0, 0, 0, 0));
		rdoDebit.setTabControlNo(24);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 0, 5, 0);
		pnlDebitCredit.add(rdoDebit, gridBagConstraints);

		// Only rdoDebit carries a listener, and it also fires when the group deselects it. Any
		// change between debit and credit therefore calls debitCreditKbn once. Re-selecting the
		// button that is already selected fires nothing.
		rdoDebit.addItemListener(new ItemListener() {

			public void itemStateChanged(ItemEvent e) {
				// 貸借
				ctrl.debitCreditKbn();
			}
		});

		// F1キーで借方/貸方を切り替える
		rdoDebit.getInputMap(WHEN_IN_FOCUSED_WINDOW).put(
				KeyStroke.getKeyStroke("F1"), "F1ACTION");
		// The binding is registered under WHEN_IN_FOCUSED_WINDOW, so F1 works whichever component
		// in the window holds focus. For example, with debit selected, F1 focuses and selects
		// rdoCredit. The group then deselects rdoDebit, whose listener calls debitCreditKbn once.
		// Focus is requested before the selection changes.
		rdoDebit.getActionMap().put("F1ACTION",
				new AbstractAction() {
					public void actionPerformed(ActionEvent e) {

						if (rdoDebit.isSelected()) {
							rdoCredit.requestFocusInWindow();
							rdoCredit.setSelected(true);
						} else {
							rdoDebit.requestFocusInWindow();
							rdoDebit.setSelected(true);
						}

					}
				});

		// rdoCredit has no listener of its own; its changes reach the controller only through the
		// deselection or selection events of rdoDebit.
		rdoCredit.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		btngrpDebitCredit.add(rdoCredit);
		rdoCredit.setLangMessageID("C00068");
		rdoCredit.setMargin(new Insets(0, 0, 0, 0));
		rdoCredit.setTabControlNo(25);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 20, 5, 0);
		pnlDebitCredit.add(rdoCredit, gridBagConstraints);

		// The tax panel covers columns 4 to 6 (gridx 4, gridwidth 3), and the debit/credit panel
		// starts at column 7. Both span rows 3 and 4 with a 20-pixel top inset, so they sit side
		// by side at the same height.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 7;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.gridwidth = 4;
		gridBagConstraints.gridheight = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(20, 15, 0, 0);
		pnlDetail1.add(pnlDebitCredit, gridBagConstraints);

		// Every TButtonField in this form uses a button width of 85, a field width of 75 (25 for
		// tax division) and a notice width of 135, which keeps their parts in aligned columns.
		ctrlAppropriateCompany.setButtonSize(85);
		ctrlAppropriateCompany.setFieldSize(75);
		ctrlAppropriateCompany.setMaxLength(10);
		ctrlAppropriateCompany.setImeMode(false);
		ctrlAppropriateCompany.setNoticeSize(135);
		ctrlAppropriateCompany.setTabControlNo(9);
		ctrlAppropriateCompany.setLangMessageID("C01052");
		// The dialog call receives the field itself. Afterwards only the default cursor is
		// restored, since this handler never set a wait cursor.
		ctrlAppropriateCompany.getButton().addActionListener(new java.awt.event.ActionListener() {
					public void actionPerformed(ActionEvent evt) {
						ctrl.showAppropriateCompanyDialog(ctrlAppropriateCompany);
						setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
					}
				});

		// An unchanged value passes at once. A changed value runs lostAppropriateCompanyFocus
		// under a wait cursor, and its boolean is returned, so a false from the controller fails
		// verification for this field.
		ctrlAppropriateCompany.setInputVerifier(new TInputVerifier() {
			public boolean verifyCommit(JComponent comp) {
				if (!ctrlAppropriateCompany.isValueChanged()) {
					return true;
				}
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				boolean sts = ctrl.lostAppropriateCompanyFocus(ctrlAppropriateCompany);
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				return sts;
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.gridwidth = 4;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 10, 0, 0);
		pnlDetail1.add(ctrlAppropriateCompany, gridBagConstraints);

		ctrlAppropriateDepartment.setButtonSize(85);
		ctrlAppropriateDepartment.setFieldSize(75);
		ctrlAppropriateDepartment.setMaxLength(10);
		ctrlAppropriateDepartment.setImeMode(false);
		ctrlAppropriateDepartment.setNoticeSize(135);
		ctrlAppropriateDepartment.setTabControlNo(10);
		ctrlAppropriateDepartment.setLangMessageID("C00863");
		ctrlAppropriateDepartment.getButton().addActionListener(
				new java.awt.event.ActionListener() {
					public void actionPerformed(ActionEvent evt) {
						ctrl.showAppropriateDepartmentDialog(ctrlAppropriateDepartment);
						setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
					}
				});

		// The department field uses the same verify pattern as the company field, but goes to
		// lostAppropriateDepartmentFocus.
		ctrlAppropriateDepartment.setInputVerifier(new TInputVerifier() {
			public boolean verifyCommit(JComponent comp) {
				if (!ctrlAppropriateDepartment.isValueChanged()) {
					return true;
				}
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				boolean sts = ctrl.lostAppropriateDepartmentFocus(ctrlAppropriateDepartment);
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				return sts;
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.gridwidth = 4;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 10, 0, 0);
		pnlDetail1.add(ctrlAppropriateDepartment, gridBagConstraints);

		// The account item unit takes a single grid cell and tab control number 11. Numbers 12 and
		// 13 are not assigned to anything on this panel, and the row memo button continues at 14.
		ctrlItemUnit.setSizeSmall();
		ctrlItemUnit.setTabControlNo(11);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.gridwidth = 4;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 10, 0, 0);
		pnlDetail1.add(ctrlItemUnit, gridBagConstraints);

		// 科目・補助科目・内訳科目の変更を通知する
		ctrlItemUnit.getTItemField().addCallControl(new CallBackListener() {
			public void after() {
				ctrl.changedDetailItem("kmkMst");
			}
		});
		ctrlItemUnit.getTSubItemField().addCallControl(new CallBackListener() {
			public void after() {
				ctrl.changedDetailItem("hkmMst");
			}
		});
		ctrlItemUnit.getTBreakDownItemField().addCallControl(
				new CallBackListener() {
					public void after() {
						ctrl.changedDetailItem("ukmMst");

					}
				});

		// The occurrence date uses the same verifier pattern as the slip date. Only a changed
		// calendar value calls lostDtOccurrenceDateFocus, and the verifier returns true either
		// way.
		dtOccurrenceDate.setLabelHAlignment(3);
		dtOccurrenceDate.setLabelSize(85);
		dtOccurrenceDate.setLangMessageID("C00431");
		dtOccurrenceDate.setTabControlNo(17);
		dtOccurrenceDate.getCalendar().setInputVerifier(
				new TInputVerifier() {
					public boolean verifyCommit(JComponent comp) {
						if (!dtOccurrenceDate.getCalendar().isValueChanged()) {
							return true;
						}
						setCursor(Cursor
								.getPredefinedCursor(Cursor.WAIT_CURSOR));

						ctrl.lostDtOccurrenceDateFocus();
						setCursor(Cursor
								.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
						return true;

					}
				});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 4;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.gridwidth = 5;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 15, 0, 0);
		pnlDetail1.add(dtOccurrenceDate, gridBagConstraints);

		// The rate uses a pattern with grouping commas and four fixed decimals, accepts positive
		// values only, and allows up to 17 characters.
		numDtlRate.setFieldHAlignment(SwingConstants.LEFT);
		numDtlRate.setFieldSize(135);
		numDtlRate.setLabelHAlignment(3);
		numDtlRate.setLabelSize(45);
		numDtlRate.setLangMessageID("C00556");
		numDtlRate.setMaxLength(17);
		numDtlRate.setNumericFormat("#,##0.0000");
		numDtlRate.setPositiveOnly(true);
		numDtlRate.setTabControlNo(20);
		// Unlike the code fields, this verifier does not check isValueChanged. lostNumRateFocus
		// therefore runs every time verification happens, even when the rate is untouched. Its
		// result is returned, so the controller can fail verification.
		numDtlRate.setInputVerifier(new TInputVerifier() {
			public boolean verifyCommit(JComponent comp) {
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				boolean sts = ctrl.lostNumRateFocus();

				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

				return sts;
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 6;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		pnlDetail1.add(numDtlRate, gridBagConstraints);

		// Row 2 reads left to right as currency button (gridx 4), currency code (gridx 5) and rate
		// (gridx 6), matching tab control numbers 18, 19 and 20.
		btnCurrency.setLangMessageID("C01505");
		btnCurrency.setMaximumSize(new Dimension(85, 20));
		btnCurrency.setMinimumSize(new Dimension(85, 20));
		btnCurrency.setPreferredSize(new Dimension(85, 20));
		btnCurrency.setTabControlNo(18);
		btnCurrency.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				btnCurrencyActionPerformed();
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 4;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 15, 0, 0);
		pnlDetail1.add(btnCurrency, gridBagConstraints);

		// The currency code allows three characters with IME off and no spaces. As with the other
		// codes, its verifier skips the controller when the value is unchanged and otherwise
		// returns txtCurrencyCodeLostFocus.
		txtCurrencyCode.setMaxLength(3);
		txtCurrencyCode.setImeMode(false);
		txtCurrencyCode.setMaximumSize(new Dimension(35, 20));
		txtCurrencyCode.setMinimumSize(new Dimension(35, 20));
		txtCurrencyCode.setPreferredSize(new Dimension(35, 20));
		txtCurrencyCode.setTabControlNo(19);
		txtCurrencyCode.setAllowedSpace(false);
		txtCurrencyCode.setClearOldValueByReplesedText(true);
		txtCurrencyCode.setInputVerifier(new TInputVerifier() {
			public boolean verifyCommit(JComponent comp) {
				if (!txtCurrencyCode.isValueChanged()) {
					return true;
				}
				return txtCurrencyCodeLostFocus();
			}
		});

		// Space on the currency code calls btnCurrencyActionPerformed directly rather than
		// btnCurrency.doClick. Unlike on the memo code fields, no ActionEvent is fired on the
		// button itself.
		txtCurrencyCode.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent evt) {
				if (TGuiUtil.isActive(txtCurrencyCode)
						&& (evt.getKeyCode() == KeyEvent.VK_SPACE)) {
					txtCurrencyCode.select(0, 0);
					btnCurrencyActionPerformed();
				}
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 5;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		pnlDetail1.add(txtCurrencyCode, gridBagConstraints);

		// The tax division code is at most two characters, so its field is narrowed to 25 pixels.
		ctrlTaxDivision.setButtonSize(85);
		ctrlTaxDivision.setFieldSize(25);
		ctrlTaxDivision.setLangMessageID("C00673");
		ctrlTaxDivision.setMaxLength(2);
		ctrlTaxDivision.setImeMode(false);
		ctrlTaxDivision.setNoticeSize(135);
		ctrlTaxDivision.setTabControlNo(21);
		ctrlTaxDivision.getButton().addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {

				ctrlTaxDivisionActionPerformed();
			}
		});

		ctrlTaxDivision.setInputVerifier(new TInputVerifier() {
			public boolean verifyCommit(JComponent comp) {
				if (!ctrlTaxDivision.isValueChanged()) {
					return true;
				}
				return ctrlTaxDivisionLostFocus();
			}
		});

		// The tax division shares its grid origin (gridx 4, gridy 3) with the tax calculation
		// panel. Its -40 top inset lifts it 40 pixels above that cell while the radio panels sit
		// 20 pixels below it. Moving either one in the grid means re-tuning both insets.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 4;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.gridwidth = 5;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(-40, 15, 0, 0);
		pnlDetail1.add(ctrlTaxDivision, gridBagConstraints);

		// The row memo repeats the slip summary layout in detail row 6: button at gridx 0, code at
		// gridx 1, and name at gridx 2, with tab control numbers 14 to 16.
		btnRowMemo.setLangMessageID("C00119");
		btnRowMemo.setMaximumSize(new Dimension(85, 20));
		btnRowMemo.setMinimumSize(new Dimension(85, 20));
		btnRowMemo.setPreferredSize(new Dimension(85, 20));
		btnRowMemo.setTabControlNo(14);
		btnRowMemo.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				btnRowMemoActionPerformed();
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 6;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 10, 0, 0);
		pnlDetail1.add(btnRowMemo, gridBagConstraints);

		txtRowMemoCode.setMaxLength(10);
		txtRowMemoCode.setImeMode(false);
		txtRowMemoCode.setMaximumSize(new Dimension(75, 20));
		txtRowMemoCode.setMinimumSize(new Dimension(75, 20));
		txtRowMemoCode.setPreferredSize(new Dimension(75, 20));
		txtRowMemoCode.setTabControlNo(15);
		// Unchanged codes pass at once. A changed code returns the result of rowMemoCodeLostFocus,
		// so the controller decides whether focus may leave.
		txtRowMemoCode.setInputVerifier(new TInputVerifier() {
			public boolean verifyCommit(JComponent comp) {
				if (!txtRowMemoCode.isValueChanged()) {
					return true;
				}
				return rowMemoCodeLostFocus();
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 6;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		pnlDetail1.add(txtRowMemoCode, gridBagConstraints);

		// Space on the row memo code clears the selection and clicks btnRowMemo, so it opens the
		// same dialog as the button.
		txtRowMemoCode.setAllowedSpace(false);
		txtRowMemoCode.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				if (TGuiUtil.isActive(txtRowMemoCode)
						&& (e.getKeyCode() == KeyEvent.VK_SPACE)) {
					txtRowMemoCode.select(0, 0);
					btnRowMemo.doClick();

				}
			}
		});

		// The memo name spans 11 columns with no inset, so it starts right after the code field's
		// 5-pixel gap.
		txtRowMemo.setMaxLength(80);
		txtRowMemo.setMaximumSize(new Dimension(500, 20));
		txtRowMemo.setMinimumSize(new Dimension(500, 20));
		txtRowMemo.setPreferredSize(new Dimension(500, 20));
		txtRowMemo.setTabControlNo(16);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 6;
		gridBagConstraints.gridwidth = 11;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		pnlDetail1.add(txtRowMemo, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		add(pnlDetail1, gridBagConstraints);

		// The amount row is only 20 pixels high. Its three fields are anchored EAST, and a
		// 92-pixel left inset on the first lines them up under the detail fields above.
		pnlDetail2.setLayout(new GridBagLayout());

		pnlDetail2.setMaximumSize(new Dimension(800, 20));
		pnlDetail2.setMinimumSize(new Dimension(800, 20));
		pnlDetail2.setPreferredSize(new Dimension(800, 20));
		numDtlInputAmount.setFieldHAlignment(SwingConstants.LEFT);
		numDtlInputAmount.setFieldSize(135);
		numDtlInputAmount.setLabelSize(73);
		numDtlInputAmount.setLangMessageID("C00574");
		numDtlInputAmount.setMaxLength(17);
		numDtlInputAmount.setTabControlNo(26);
		// The verifier sits on the inner numeric field, not on the labelled wrapper. It calls
		// numInputAmountLostFocus without checking for a change and always returns true, so
		// recalculation runs on every exit but can never fail verification.
		numDtlInputAmount.getField().setInputVerifier(new TInputVerifier() {
			public boolean verifyCommit(JComponent comp) {
				numInputAmountLostFocus();
				return true;
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.EAST;
		gridBagConstraints.insets = new Insets(0, 92, 0, 0);
		pnlDetail2.add(numDtlInputAmount, gridBagConstraints);

		numDtlTaxAmount.setFieldHAlignment(SwingConstants.LEFT);
		numDtlTaxAmount.setFieldSize(135);
		numDtlTaxAmount.setLabelSize(100);
		numDtlTaxAmount.setLangMessageID("C00575");

		numDtlTaxAmount.setMaxLength(17);
		numDtlTaxAmount.setTabControlNo(27);
		// The tax amount follows the same always-true pattern and runs the controller's tax-amount
		// recalculation on every exit.
		numDtlTaxAmount.getField().setInputVerifier(new TInputVerifier() {
			public boolean verifyCommit(JComponent comp) {
				numInputConsumptionTaxAmountLostFocus();
				return true;
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.EAST;
		gridBagConstraints.insets = new Insets(0, 11, 0, 0);
		pnlDetail2.add(numDtlTaxAmount, gridBagConstraints);

		numDtlBaseAmount.setFieldHAlignment(SwingConstants.LEFT);
		numDtlBaseAmount.setFieldSize(135);
		numDtlBaseAmount.setLabelSize(75);
		numDtlBaseAmount.setLangMessageID("C00576");
		numDtlBaseAmount.setMaxLength(17);
		numDtlBaseAmount.setTabControlNo(28);
		// The home-currency amount uses the same always-true pattern and goes through
		// numJapaneseCurrencyAmountLostFocus.
		numDtlBaseAmount.getField().setInputVerifier(new TInputVerifier() {
			public boolean verifyCommit(JComponent comp) {
				numJapaneseCurrencyAmountLostFocus();
				return true;
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.EAST;
		gridBagConstraints.insets = new Insets(0, 11, 0, 7);
		pnlDetail2.add(numDtlBaseAmount, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		add(pnlDetail2, gridBagConstraints);

		// The third detail area is split into three sub-panels of widths 310 + 310 + 180 = 800.
		// They hold customer, employee and management 1–2; management 3–6; and the non-accounting
		// detail.
		pnlDetail3.setLayout(new GridBagLayout());

		pnlDetail3.setMaximumSize(new Dimension(800, 80));
		pnlDetail3.setMinimumSize(new Dimension(800, 80));
		pnlDetail3.setPreferredSize(new Dimension(800, 80));
		pnlDetail31.setLayout(new GridBagLayout());

		pnlDetail31.setMaximumSize(new Dimension(310, 80));
		pnlDetail31.setMinimumSize(new Dimension(310, 80));
		pnlDetail31.setPreferredSize(new Dimension(310, 80));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		pnlDetail3.add(pnlDetail31, gridBagConstraints);

		pnlDetail32.setLayout(new GridBagLayout());

		pnlDetail32.setMaximumSize(new Dimension(310, 80));
		pnlDetail32.setMinimumSize(new Dimension(310, 80));
		pnlDetail32.setPreferredSize(new Dimension(310, 80));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		pnlDetail3.add(pnlDetail32, gridBagConstraints);

		pnlDetail33.setLayout(new GridBagLayout());

		pnlDetail33.setMaximumSize(new Dimension(180, 80));
		pnlDetail33.setMinimumSize(new Dimension(180, 80));
		pnlDetail33.setPreferredSize(new Dimension(180, 80));

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 0;
		pnlDetail3.add(pnlDetail33, gridBagConstraints);

		ctrlCustomer.setButtonSize(85);
		ctrlCustomer.setFieldSize(75);
		ctrlCustomer.setLangMessageID("C00408");
		ctrlCustomer.setMaxLength(10);
		ctrlCustomer.setImeMode(false);
		ctrlCustomer.setNoticeSize(135);
		ctrlCustomer.setTabControlNo(29);
		// The customer button passes the field to showCtrlCustomerDialog through the handler. Like
		// the other dialog handlers, it only restores the default cursor afterwards.
		ctrlCustomer.getButton().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				ctrlCustomerActionPerformed();
			}
		});

		// A changed customer code returns ctrlCustomerLostFocus, and an unchanged one passes
		// without a controller call.
		ctrlCustomer.setInputVerifier(new TInputVerifier() {
			public boolean verifyCommit(JComponent comp) {
				if (!ctrlCustomer.isValueChanged()) {
					return true;
				}
				return ctrlCustomerLostFocus();
			}
		});

		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 10, 0, 0);
		pnlDetail31.add(ctrlCustomer, gridBagConstraints);

		ctrlEmployee.setButtonSize(85);
		ctrlEmployee.setFieldSize(75);
		ctrlEmployee.setLangMessageID("C01508");
		ctrlEmployee.setMaxLength(10);
		ctrlEmployee.setImeMode(false);
		ctrlEmployee.setNoticeSize(135);
		ctrlEmployee.setTabControlNo(30);
		ctrlEmployee.getButton().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				ctrlEmployeeActionPerformed();
			}
		});

		// The employee field follows the same changed-only verify pattern, with
		// lostCtrlEmployeeFocus deciding the result.
		ctrlEmployee.setInputVerifier(new TInputVerifier() {
			public boolean verifyCommit(JComponent comp) {
				if (!ctrlEmployee.isValueChanged()) {
					return true;
				}
				return ctrlEmployeeLostFocus();
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 10, 0, 0);
		pnlDetail31.add(ctrlEmployee, gridBagConstraints);

		ctrlManagement1.setButtonSize(85);
		ctrlManagement1.setFieldSize(75);
		ctrlManagement1.setLangMessageID("C01025");
		ctrlManagement1.setMaxLength(10);
		ctrlManagement1.setImeMode(false);
		ctrlManagement1.setNoticeSize(135);
		ctrlManagement1.setTabControlNo(31);
		// Each of the six management fields passes itself and a fixed key, "kari" followed by its
		// own number, to the shared handlers. The one-argument pair of dialog and verify methods
		// in the controller serves all six.
		ctrlManagement1.getButton().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				ctrlManagementActionPerformed(ctrlManagement1, "kari1");
			}
		});

		ctrlManagement1.setInputVerifier(new TInputVerifier() {
			public boolean verifyCommit(JComponent comp) {
				if (!ctrlManagement1.isValueChanged()) {
					return true;
				}
				return ctrlManagementLostFocus(ctrlManagement1, "kari1");
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 10, 0, 0);
		pnlDetail31.add(ctrlManagement1, gridBagConstraints);

		ctrlManagement2.setButtonSize(85);
		ctrlManagement2.setFieldSize(75);
		ctrlManagement2.setLangMessageID("C01027");

		ctrlManagement2.setMaxLength(10);
		ctrlManagement2.setImeMode(false);
		ctrlManagement2.setNoticeSize(135);
		ctrlManagement2.setTabControlNo(32);
		ctrlManagement2.getButton().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				ctrlManagementActionPerformed(ctrlManagement2, "kari2");
			}
		});

		ctrlManagement2.setInputVerifier(new TInputVerifier() {
			public boolean verifyCommit(JComponent comp) {
				if (!ctrlManagement2.isValueChanged()) {
					return true;
				}
				return ctrlManagementLostFocus(ctrlManagement2, "kari2");
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 10, 0, 0);
		pnlDetail31.add(ctrlManagement2, gridBagConstraints);

		ctrlManagement3.setButtonSize(85);
		ctrlManagement3.setFieldSize(75);
		ctrlManagement3.setLangMessageID("C01029");

		ctrlManagement3.setMaxLength(10);
		ctrlManagement3.setImeMode(false);
		ctrlManagement3.setNoticeSize(135);
		ctrlManagement3.setTabControlNo(33);

		ctrlManagement3.getButton().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				ctrlManagementActionPerformed(ctrlManagement3, "kari3");
			}
		});

		ctrlManagement3.setInputVerifier(new TInputVerifier() {
			public boolean verifyCommit(JComponent comp) {
				if (!ctrlManagement3.isValueChanged()) {
					return true;
				}

				return ctrlManagementLostFocus(ctrlManagement3, "kari3");
			}
		});

		// No gridx or gridy is given, so default relative placement puts management 3 in the first
		// cell of pnlDetail32. Unlike pnlDetail31, this column has no 10-pixel left inset.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		pnlDetail32.add(ctrlManagement3, gridBagConstraints);

		ctrlManagement4.setButtonSize(85);
		ctrlManagement4.setFieldSize(75);
		ctrlManagement4.setLangMessageID("C01031");
		ctrlManagement4.setMaxLength(10);
		ctrlManagement4.setImeMode(false);
		ctrlManagement4.setNoticeSize(135);
		ctrlManagement4.setTabControlNo(34);
		ctrlManagement4.getButton().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				ctrlManagementActionPerformed(ctrlManagement4, "kari4");
			}
		});

		ctrlManagement4.setInputVerifier(new TInputVerifier() {
			public boolean verifyCommit(JComponent comp) {
				if (!ctrlManagement4.isValueChanged()) {
					return true;
				}
				return ctrlManagementLostFocus(ctrlManagement4, "kari4");
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		pnlDetail32.add(ctrlManagement4, gridBagConstraints);

		ctrlManagement5.setButtonSize(85);
		ctrlManagement5.setFieldSize(75);
		ctrlManagement5.setLangMessageID("C01033");
		ctrlManagement5.setMaxLength(10);
		ctrlManagement5.setImeMode(false);
		ctrlManagement5.setNoticeSize(135);
		ctrlManagement5.setTabControlNo(35);
		ctrlManagement5.getButton().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				ctrlManagementActionPerformed(ctrlManagement5, "kari5");
			}
		});
		ctrlManagement5.setInputVerifier(new TInputVerifier() {
			public boolean verifyCommit(JComponent comp) {
				if (!ctrlManagement5.isValueChanged()) {
					return true;
				}

				return ctrlManagementLostFocus(ctrlManagement5, "kari5");
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		pnlDetail32.add(ctrlManagement5, gridBagConstraints);

		ctrlManagement6.setButtonSize(85);
		ctrlManagement6.setFieldSize(75);
		ctrlManagement6.setLangMessageID("C01035");
		ctrlManagement6.setMaxLength(10);
		ctrlManagement6.setImeMode(false);
		ctrlManagement6.setNoticeSize(135);
		ctrlManagement6.setTabControlNo(36);
		ctrlManagement6.getButton().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				ctrlManagementActionPerformed(ctrlManagement6, "kari6");
			}
		});

		ctrlManagement6.setInputVerifier(new TInputVerifier() {
			public boolean verifyCommit(JComponent comp) {
				if (!ctrlManagement6.isValueChanged()) {
					return true;
				}

				return ctrlManagementLostFocus(ctrlManagement6, "kari6");
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		pnlDetail32.add(ctrlManagement6, gridBagConstraints);

		// The non-accounting detail control takes tab control number 37 and fills the 180-pixel
		// right column with default constraints.
		ctrlNonAccountingDetail.setTabControlNo(37);
		gridBagConstraints = new GridBagConstraints();
		pnlDetail33.add(ctrlNonAccountingDetail, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		add(pnlDetail3, gridBagConstraints);

		pnlDetail4.setLayout(new GridBagLayout());

		pnlDetail4.setMaximumSize(new Dimension(800, 25));
		pnlDetail4.setMinimumSize(new Dimension(800, 25));
		pnlDetail4.setPreferredSize(new Dimension(800, 25));

		btnDisplaySetting.setLangMessageID("C00457");
		btnDisplaySetting.setMaximumSize(new Dimension(125, 20));
		btnDisplaySetting.setMinimumSize(new Dimension(125, 20));
		btnDisplaySetting.setPreferredSize(new Dimension(125, 20));
		btnDisplaySetting.setTabControlNo(40);
		btnDisplaySetting.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				btnDisplaySettingActionPerformed();
			}
		});

		// The 168-pixel left inset on the display-setting button pushes the whole row of buttons
		// toward the right edge. The row actions follow at gridx 17 to 20.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 16;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.insets = new Insets(5, 168, 0, 0);
		pnlDetail4.add(btnDisplaySetting, gridBagConstraints);

		// The row buttons mirror the slip shortcuts with Ctrl held: Ctrl+F2 new, Ctrl+F4 copy,
		// Ctrl+F5 delete and Ctrl+F6 settle. Each has tab control numbers 41 to 44.
		btnNewRow.setLangMessageID("C01744");
		btnNewRow.setShortcutKey(KeyEvent.VK_CONTROL, KeyEvent.VK_F2); // ctrl+F2
		btnNewRow.setMaximumSize(new Dimension(125, 20));
		btnNewRow.setMinimumSize(new Dimension(125, 20));
		btnNewRow.setPreferredSize(new Dimension(125, 20));
		btnNewRow.setTabControlNo(41);
		btnNewRow.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				btnNewRowActionPerformed();
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 17;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		pnlDetail4.add(btnNewRow, gridBagConstraints);

		btnCopyRow.setLangMessageID("C01745");
		btnCopyRow.setShortcutKey(KeyEvent.VK_CONTROL, KeyEvent.VK_F4); // ctrl+F4
		btnCopyRow.setMaximumSize(new Dimension(125, 20));
		btnCopyRow.setMinimumSize(new Dimension(125, 20));
		btnCopyRow.setPreferredSize(new Dimension(125, 20));
		btnCopyRow.setTabControlNo(42);
		btnCopyRow.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				btnCopyRowActionPerformed();
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 18;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		pnlDetail4.add(btnCopyRow, gridBagConstraints);

		btnDeleteRow.setLangMessageID("C01071");
		btnDeleteRow.setShortcutKey(KeyEvent.VK_CONTROL, KeyEvent.VK_F5); // ctrl+F5
		btnDeleteRow.setMaximumSize(new Dimension(125, 20));
		btnDeleteRow.setMinimumSize(new Dimension(125, 20));
		btnDeleteRow.setPreferredSize(new Dimension(125, 20));
		btnDeleteRow.setTabControlNo(43);
		btnDeleteRow.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				btnDeleteRowActionPerformed();
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 19;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		pnlDetail4.add(btnDeleteRow, gridBagConstraints);

		btnSettleRow.setLangMessageID("C01746");
		btnSettleRow.setShortcutKey(KeyEvent.VK_CONTROL, KeyEvent.VK_F6);
		btnSettleRow.setMaximumSize(new Dimension(125, 20));
		btnSettleRow.setMinimumSize(new Dimension(125, 20));
		btnSettleRow.setPreferredSize(new Dimension(125, 20));
		btnSettleRow.setTabControlNo(44);
		btnSettleRow.setEnterFocusable(true);
		btnSettleRow.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				btnSettleRowActionPerformed();
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 20;
		gridBagConstraints.gridy = 2;
		// The 20-pixel right inset on the last row button keeps the row clear of the panel's right
		// edge.
		gridBagConstraints.insets = new Insets(5, 0, 0, 20);
		pnlDetail4.add(btnSettleRow, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 5;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		add(pnlDetail4, gridBagConstraints);

		pnlDetail5.setLayout(new GridBagLayout());

		pnlDetail5.setMaximumSize(new Dimension(800, 157));
		pnlDetail5.setMinimumSize(new Dimension(800, 157));
		pnlDetail5.setPreferredSize(new Dimension(800, 157));

		btnUp.setLangMessageID("C01541");
		btnUp.setMaximumSize(new Dimension(50, 20));
		btnUp.setMinimumSize(new Dimension(50, 20));
		btnUp.setPreferredSize(new Dimension(50, 20));

		btnUp.setTabControlNo(45);
		// Up and down share the same cell (gridx 8, gridy 3). A 30-pixel bottom inset on one and a
		// 30-pixel top inset on the other push them apart vertically beside the table.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 8;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.insets = new Insets(0, 16, 30, 0);

		pnlDetail5.add(btnUp, gridBagConstraints);
		btnUp.addActionListener(new ActionListener() {
			
			public void actionPerformed(ActionEvent e) {
					btnUpMouseClicked();
				}
		});

		btnDown.setLangMessageID("C01542");
		btnDown.setMaximumSize(new Dimension(50, 20));
		btnDown.setMinimumSize(new Dimension(50, 20));
		btnDown.setPreferredSize(new Dimension(50, 20));
		btnDown.setTabControlNo(46);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 8;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.insets = new Insets(30, 16, 0, 0);
		pnlDetail5.add(btnDown, gridBagConstraints);
		btnDown.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
					btnDownMouseClicked();
			}
		});

		pnlJournal.setLayout(new BorderLayout());
		pnlJournal.setMaximumSize(new Dimension(726, 152));
		pnlJournal.setMinimumSize(new Dimension(726, 152));
		pnlJournal.setPreferredSize(new Dimension(726, 152));
		ssJournal.setTabControlNo(47);
		// Every traversal event calls setCurrentRowToDetail, with no check of which row or column
		// was entered. Moving between columns of the same row also reaches the controller.
		ssJournal.addTraverseCellListener(new JCTraverseCellAdapter() {
			public void traverseCell(JCTraverseCellEvent event) {

				setCurrentRowToDetail();
			}
		});
		pnlJournal.add(ssJournal, BorderLayout.CENTER);

		// The table holder fills both directions with weight 1. Its 152-pixel height plus the
		// 5-pixel bottom inset matches pnlDetail5's 157 pixels.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 9;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.gridwidth = 12;
		gridBagConstraints.insets = new Insets(0, 0, 5, 24);
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1;
		gridBagConstraints.weighty = 1;
		pnlDetail5.add(pnlJournal, gridBagConstraints);

		// pnlDetail5 is the only main-grid row given weights and BOTH fill, so any spare space in
		// the form goes to the table area.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 6;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1;
		gridBagConstraints.weighty = 1;
		add(pnlDetail5, gridBagConstraints);

		pnlFooter.setLayout(new GridBagLayout());

		pnlFooter.setMaximumSize(new Dimension(800, 53));
		pnlFooter.setMinimumSize(new Dimension(800, 53));
		pnlFooter.setPreferredSize(new Dimension(800, 53));
		// The footer totals are read-only, have tab control number -1, and use a whole-number
		// pattern with grouping commas. Debit is in column 0, difference in column 2 and credit in
		// column 3, with the tax-exclusive totals beneath in row 1.
		numDrAmountTotal.setEditable(false);
		numDrAmountTotal.setFieldSize(135);
		numDrAmountTotal.setLabelSize(100);
		numDrAmountTotal.setLangMessageID("C01126");
		numDrAmountTotal.setTabControlNo(-1);
		numDrAmountTotal.setNumericFormat("#,##0");

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		pnlFooter.add(numDrAmountTotal, gridBagConstraints);

		numDrTaxExAmountTotal.setEditable(false);
		numDrTaxExAmountTotal.setFieldSize(135);
		numDrTaxExAmountTotal.setLabelSize(100);
		numDrTaxExAmountTotal.setLangMessageID("C01174");
		numDrTaxExAmountTotal.setTabControlNo(-1);
		numDrTaxExAmountTotal.setNumericFormat("#,##0");

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(0, 0, 10, 0);
		pnlFooter.add(numDrTaxExAmountTotal, gridBagConstraints);

		numCrAmountTotal.setEditable(false);
		numCrAmountTotal.setFieldSize(135);
		numCrAmountTotal.setLabelSize(100);
		numCrAmountTotal.setLangMessageID("C01229");
		numCrAmountTotal.setTabControlNo(-1);
		numCrAmountTotal.setNumericFormat("#,##0");

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 0;

		gridBagConstraints.insets = new Insets(0, 40, 0, 0);
		pnlFooter.add(numCrAmountTotal, gridBagConstraints);

		numDiffAmount.setEditable(false);
		numDiffAmount.setFieldSize(135);
		numDiffAmount.setLabelSize(50);
		numDiffAmount.setLangMessageID("C00191");
		numDiffAmount.setTabControlNo(-1);
		numDiffAmount.setNumericFormat("#,##0");

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 0;

		gridBagConstraints.insets = new Insets(0, 40, 0, 0);
		pnlFooter.add(numDiffAmount, gridBagConstraints);

		numCrTaxExAmountTotal.setEditable(false);

		numCrTaxExAmountTotal.setFieldSize(135);
		numCrTaxExAmountTotal.setLabelSize(100);
		// The credit tax-exclusive total uses the same message id as its debit counterpart. Only
		// its column separates the two on screen.
		numCrTaxExAmountTotal.setLangMessageID("C01174");
		numCrTaxExAmountTotal.setTabControlNo(-1);
		numCrTaxExAmountTotal.setNumericFormat("#,##0");

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(0, 40, 10, 0);
		pnlFooter.add(numCrTaxExAmountTotal, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 7;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(1, 5, 0, 0);
		add(pnlFooter, gridBagConstraints);

		// Table styling runs last, once the table is in place and before setJournalDataList has
		// given it any data source.
		initJournal();

	}

	/**
	 * @return ds
	 */
	protected JCVectorDataSource getDs() {
		// Returns the data source last stored. It is null until setJournalDataList or setDs
		// assigns one.
		return ds;
	}

	/**
	 * @param ds セットする ds
	 */
	protected void setDs(JCVectorDataSource ds) {
		// Only the field is replaced here. Unlike setJournalDataList, the table is not given this
		// data source.
		this.ds = ds;
	}

	/**
	 * スプレッドシートの列幅を設定する。
	 * 
	 * @param columnMap
	 *            列幅記憶用
	 */
	protected void setJournalTableColumn(Map columnMap) {

		// Each of table columns 0 to 44 gets its width from a WIDTH_ key in columnMap. An empty
		// value passes -1 to setPixelWidth. Any other value goes through Integer.parseInt, which
		// throws NumberFormatException on non-numeric text and leaves earlier columns already
		// resized. columnMap must be non-null. For columns 0 to 13 the key number equals the
		// column number, for example "WIDTH_05" with value "80" makes column 5 80 pixels.
		String strWidth00 = Util.avoidNull(columnMap.get("WIDTH_00"));
		if ("".equals(strWidth00)) {
			ssJournal.setPixelWidth(0, -1);
		} else {
			ssJournal.setPixelWidth(0, Integer.parseInt(strWidth00));
		}
		String strWidth01 = Util.avoidNull(columnMap.get("WIDTH_01"));
		if ("".equals(strWidth01)) {
			ssJournal.setPixelWidth(1, -1);
		} else {
			ssJournal.setPixelWidth(1, Integer.parseInt(strWidth01));
		}
		String strWidth02 = Util.avoidNull(columnMap.get("WIDTH_02"));
		if ("".equals(strWidth02)) {
			ssJournal.setPixelWidth(2, -1);
		} else {
			ssJournal.setPixelWidth(2, Integer.parseInt(strWidth02));
		}
		String strWidth03 = Util.avoidNull(columnMap.get("WIDTH_03"));
		if ("".equals(strWidth03)) {
			ssJournal.setPixelWidth(3, -1);
		} else {
			ssJournal.setPixelWidth(3, Integer.parseInt(strWidth03));
		}
		String strWidth04 = Util.avoidNull(columnMap.get("WIDTH_04"));
		if ("".equals(strWidth04)) {
			ssJournal.setPixelWidth(4, -1);
		} else {
			ssJournal.setPixelWidth(4, Integer.parseInt(strWidth04));
		}
		String strWidth05 = Util.avoidNull(columnMap.get("WIDTH_05"));
		if ("".equals(strWidth05)) {
			ssJournal.setPixelWidth(5, -1);
		} else {
			ssJournal.setPixelWidth(5, Integer.parseInt(strWidth05));
		}
		String strWidth06 = Util.avoidNull(columnMap.get("WIDTH_06"));
		if ("".equals(strWidth06)) {
			ssJournal.setPixelWidth(6, -1);
		} else {
			ssJournal.setPixelWidth(6, Integer.parseInt(strWidth06));
		}
		String strWidth07 = Util.avoidNull(columnMap.get("WIDTH_07"));
		if ("".equals(strWidth07)) {
			ssJournal.setPixelWidth(7, -1);
		} else {
			ssJournal.setPixelWidth(7, Integer.parseInt(strWidth07));
		}
		String strWidth08 = Util.avoidNull(columnMap.get("WIDTH_08"));
		if ("".equals(strWidth08)) {
			ssJournal.setPixelWidth(8, -1);
		} else {
			ssJournal.setPixelWidth(8, Integer.parseInt(strWidth08));
		}
		String strWidth09 = Util.avoidNull(columnMap.get("WIDTH_09"));
		if ("".equals(strWidth09)) {
			ssJournal.setPixelWidth(9, -1);
		} else {
			ssJournal.setPixelWidth(9, Integer.parseInt(strWidth09));
		}
		String strWidth10 = Util.avoidNull(columnMap.get("WIDTH_10"));
		if ("".equals(strWidth10)) {
			ssJournal.setPixelWidth(10, -1);
		} else {
			ssJournal.setPixelWidth(10, Integer.parseInt(strWidth10));
		}
		String strWidth11 = Util.avoidNull(columnMap.get("WIDTH_11"));
		if ("".equals(strWidth11)) {
			ssJournal.setPixelWidth(11, -1);
		} else {
			ssJournal.setPixelWidth(11, Integer.parseInt(strWidth11));
		}
		String strWidth12 = Util.avoidNull(columnMap.get("WIDTH_12"));
		if ("".equals(strWidth12)) {
			ssJournal.setPixelWidth(12, -1);
		} else {
			ssJournal.setPixelWidth(12, Integer.parseInt(strWidth12));
		}
		String strWidth13 = Util.avoidNull(columnMap.get("WIDTH_13"));
		if ("".equals(strWidth13)) {
			ssJournal.setPixelWidth(13, -1);
		} else {
			ssJournal.setPixelWidth(13, Integer.parseInt(strWidth13));
		}
		// From column 14 onward the key number no longer follows the column: column 14 reads
		// WIDTH_41, 15 reads WIDTH_38, 16 reads WIDTH_39 and 17 reads WIDTH_44.
		String strWidth14 = Util.avoidNull(columnMap.get("WIDTH_41"));
		if ("".equals(strWidth14)) {
			ssJournal.setPixelWidth(14, -1);
		} else {
			ssJournal.setPixelWidth(14, Integer.parseInt(strWidth14));
		}
		String strWidth15 = Util.avoidNull(columnMap.get("WIDTH_38"));
		if ("".equals(strWidth15)) {
			ssJournal.setPixelWidth(15, -1);
		} else {
			ssJournal.setPixelWidth(15, Integer.parseInt(strWidth15));
		}
		String strWidth16 = Util.avoidNull(columnMap.get("WIDTH_39"));
		if ("".equals(strWidth16)) {
			ssJournal.setPixelWidth(16, -1);
		} else {
			ssJournal.setPixelWidth(16, Integer.parseInt(strWidth16));
		}
		String strWidth17 = Util.avoidNull(columnMap.get("WIDTH_44"));
		if ("".equals(strWidth17)) {
			ssJournal.setPixelWidth(17, -1);
		} else {
			ssJournal.setPixelWidth(17, Integer.parseInt(strWidth17));
		}
		// Columns 18 and 19 read WIDTH_14 and WIDTH_15. The sequence then resumes at column 21
		// with WIDTH_16, so the stored key number is the column number minus 5 from 21 through 39.
		String strWidth18 = Util.avoidNull(columnMap.get("WIDTH_14"));
		if ("".equals(strWidth18)) {
			ssJournal.setPixelWidth(18, -1);
		} else {
			ssJournal.setPixelWidth(18, Integer.parseInt(strWidth18));
		}
		String strWidth19 = Util.avoidNull(columnMap.get("WIDTH_15"));
		if ("".equals(strWidth19)) {
			ssJournal.setPixelWidth(19, -1);
		} else {
			ssJournal.setPixelWidth(19, Integer.parseInt(strWidth19));
		}
		// Column 20 breaks the sequence and reads WIDTH_45.
		String strWidth20 = Util.avoidNull(columnMap.get("WIDTH_45"));
		if ("".equals(strWidth20)) {
			ssJournal.setPixelWidth(20, -1);
		} else {
			ssJournal.setPixelWidth(20, Integer.parseInt(strWidth20));
		}
		String strWidth21 = Util.avoidNull(columnMap.get("WIDTH_16"));
		if ("".equals(strWidth21)) {
			ssJournal.setPixelWidth(21, -1);
		} else {
			ssJournal.setPixelWidth(21, Integer.parseInt(strWidth21));
		}
		String strWidth22 = Util.avoidNull(columnMap.get("WIDTH_17"));
		if ("".equals(strWidth22)) {
			ssJournal.setPixelWidth(22, -1);
		} else {
			ssJournal.setPixelWidth(22, Integer.parseInt(strWidth22));
		}
		String strWidth23 = Util.avoidNull(columnMap.get("WIDTH_18"));
		if ("".equals(strWidth23)) {
			ssJournal.setPixelWidth(23, -1);
		} else {
			ssJournal.setPixelWidth(23, Integer.parseInt(strWidth23));
		}
		String strWidth24 = Util.avoidNull(columnMap.get("WIDTH_19"));
		if ("".equals(strWidth24)) {
			ssJournal.setPixelWidth(24, -1);
		} else {
			ssJournal.setPixelWidth(24, Integer.parseInt(strWidth24));
		}
		String strWidth25 = Util.avoidNull(columnMap.get("WIDTH_20"));
		if ("".equals(strWidth25)) {
			ssJournal.setPixelWidth(25, -1);
		} else {
			ssJournal.setPixelWidth(25, Integer.parseInt(strWidth25));
		}
		String strWidth26 = Util.avoidNull(columnMap.get("WIDTH_21"));
		if ("".equals(strWidth26)) {
			ssJournal.setPixelWidth(26, -1);
		} else {
			ssJournal.setPixelWidth(26, Integer.parseInt(strWidth26));
		}
		String strWidth27 = Util.avoidNull(columnMap.get("WIDTH_22"));
		if ("".equals(strWidth27)) {
			ssJournal.setPixelWidth(27, -1);
		} else {
			ssJournal.setPixelWidth(27, Integer.parseInt(strWidth27));
		}
		String strWidth28 = Util.avoidNull(columnMap.get("WIDTH_23"));
		if ("".equals(strWidth28)) {
			ssJournal.setPixelWidth(28, -1);
		} else {
			ssJournal.setPixelWidth(28, Integer.parseInt(strWidth28));
		}
		String strWidth29 = Util.avoidNull(columnMap.get("WIDTH_24"));
		if ("".equals(strWidth29)) {
			ssJournal.setPixelWidth(29, -1);
		} else {
			ssJournal.setPixelWidth(29, Integer.parseInt(strWidth29));
		}
		String strWidth30 = Util.avoidNull(columnMap.get("WIDTH_25"));
		if ("".equals(strWidth30)) {
			ssJournal.setPixelWidth(30, -1);
		} else {
			ssJournal.setPixelWidth(30, Integer.parseInt(strWidth30));
		}
		String strWidth31 = Util.avoidNull(columnMap.get("WIDTH_26"));
		if ("".equals(strWidth31)) {
			ssJournal.setPixelWidth(31, -1);
		} else {
			ssJournal.setPixelWidth(31, Integer.parseInt(strWidth31));
		}
		String strWidth32 = Util.avoidNull(columnMap.get("WIDTH_27"));
		if ("".equals(strWidth32)) {
			ssJournal.setPixelWidth(32, -1);
		} else {
			ssJournal.setPixelWidth(32, Integer.parseInt(strWidth32));
		}
		String strWidth33 = Util.avoidNull(columnMap.get("WIDTH_28"));
		if ("".equals(strWidth33)) {
			ssJournal.setPixelWidth(33, -1);
		} else {
			ssJournal.setPixelWidth(33, Integer.parseInt(strWidth33));
		}
		String strWidth34 = Util.avoidNull(columnMap.get("WIDTH_29"));
		if ("".equals(strWidth34)) {
			ssJournal.setPixelWidth(34, -1);
		} else {
			ssJournal.setPixelWidth(34, Integer.parseInt(strWidth34));
		}
		String strWidth35 = Util.avoidNull(columnMap.get("WIDTH_30"));
		if ("".equals(strWidth35)) {
			ssJournal.setPixelWidth(35, -1);
		} else {
			ssJournal.setPixelWidth(35, Integer.parseInt(strWidth35));
		}
		String strWidth36 = Util.avoidNull(columnMap.get("WIDTH_31"));
		if ("".equals(strWidth36)) {
			ssJournal.setPixelWidth(36, -1);
		} else {
			ssJournal.setPixelWidth(36, Integer.parseInt(strWidth36));
		}
		String strWidth37 = Util.avoidNull(columnMap.get("WIDTH_32"));
		if ("".equals(strWidth37)) {
			ssJournal.setPixelWidth(37, -1);
		} else {
			ssJournal.setPixelWidth(37, Integer.parseInt(strWidth37));
		}
		String strWidth38 = Util.avoidNull(columnMap.get("WIDTH_33"));
		if ("".equals(strWidth38)) {
			ssJournal.setPixelWidth(38, -1);
		} else {
			ssJournal.setPixelWidth(38, Integer.parseInt(strWidth38));
		}
		String strWidth39 = Util.avoidNull(columnMap.get("WIDTH_34"));
		if ("".equals(strWidth39)) {
			ssJournal.setPixelWidth(39, -1);
		} else {
			ssJournal.setPixelWidth(39, Integer.parseInt(strWidth39));
		}
		// Column 40 reads WIDTH_46. Columns 41 to 43 then continue with WIDTH_35 to WIDTH_37.
		String strWidth40 = Util.avoidNull(columnMap.get("WIDTH_46"));
		if ("".equals(strWidth40)) {
			ssJournal.setPixelWidth(40, -1);
		} else {
			ssJournal.setPixelWidth(40, Integer.parseInt(strWidth40));
		}
		String strWidth41 = Util.avoidNull(columnMap.get("WIDTH_35"));
		if ("".equals(strWidth41)) {
			ssJournal.setPixelWidth(41, -1);
		} else {
			ssJournal.setPixelWidth(41, Integer.parseInt(strWidth41));
		}
		String strWidth42 = Util.avoidNull(columnMap.get("WIDTH_36"));
		if ("".equals(strWidth42)) {
			ssJournal.setPixelWidth(42, -1);
		} else {
			ssJournal.setPixelWidth(42, Integer.parseInt(strWidth42));
		}
		String strWidth43 = Util.avoidNull(columnMap.get("WIDTH_37"));
		if ("".equals(strWidth43)) {
			ssJournal.setPixelWidth(43, -1);
		} else {
			ssJournal.setPixelWidth(43, Integer.parseInt(strWidth43));
		}
		// Column 44 reads WIDTH_40. Any edit here should be checked against the column order the
		// controller uses for the table.
		String strWidth44 = Util.avoidNull(columnMap.get("WIDTH_40"));
		if ("".equals(strWidth44)) {
			ssJournal.setPixelWidth(44, -1);
		} else {
			ssJournal.setPixelWidth(44, Integer.parseInt(strWidth44));
		}
		// Columns 45 and 46 always get -1, whatever columnMap holds, so they never take a stored
		// width.
		ssJournal.setPixelWidth(45, -1);

		ssJournal.setPixelWidth(46, -1);

	}

	/**
	 * スプレッドシートに仕訳リストをセットする。
	 * 
	 * @param cells
	 *            仕訳リスト
	 */
	protected void setJournalDataList(Vector cells) {
		// A new data source is built on every call and replaces the field, so earlier rows are not
		// kept. Column labels come from ctrl.getSpreadTitle. The row count is cells.size(), so
		// cells must be non-null.
		ds = new JCVectorDataSource();
		ds.setColumnLabels(ctrl.getSpreadTitle());
		ds.setCells(cells);
		// The column count is fixed at 47, matching the 0 to 46 range sized in
		// setJournalTableColumn and the highest styled column, 44.
		ds.setNumColumns(47);
		ds.setNumRows(cells.size());
		ssJournal.setDataSource(ds);

	}

	/**
	 * Spread初期化
	 */
	protected void initJournal() {
		ssJournal.setHorizSBPosition(1);
		ssJournal.setVertSBPosition(1);

		// セルのスタイルの取得
		CellStyleModel defaultStyle = ssJournal.getDefaultCellStyle();

		// Both styles are built from the table's default cell style and then given only a new
		// horizontal alignment. The row argument -997 is the same on every setCellStyle call; only
		// the column index varies.
		JCCellStyle rightStyle = new JCCellStyle(defaultStyle);
		rightStyle.setHorizontalAlignment(SwingConstants.RIGHT);

		JCCellStyle centerStyle = new JCCellStyle(defaultStyle);
		centerStyle.setHorizontalAlignment(SwingConstants.CENTER);

		// 右寄せ列
		ssJournal.setCellStyle(-997, 13, rightStyle);
		ssJournal.setCellStyle(-997, 14, rightStyle);
		ssJournal.setCellStyle(-997, 16, rightStyle);
		ssJournal.setCellStyle(-997, 17, rightStyle);
		ssJournal.setCellStyle(-997, 18, rightStyle);
		ssJournal.setCellStyle(-997, 19, rightStyle);
		ssJournal.setCellStyle(-997, 20, rightStyle);
		ssJournal.setCellStyle(-997, 21, rightStyle);
		ssJournal.setCellStyle(-997, 44, rightStyle);

		// 中央寄せ列
		ssJournal.setCellStyle(-997, 10, centerStyle);
		ssJournal.setCellStyle(-997, 15, centerStyle);
		ssJournal.setCellStyle(-997, 40, centerStyle);

		// divs must hold at least three entries, or indexing throws. Entry i controls column 41 +
		// i: 1 aligns right, 3 centres, and any other value leaves the default style. For example,
		// {1, 3, 2} right-aligns 41, centres 42 and leaves 43 as is.
		int[] divs = TClientLoginInfo.getCompanyInfo()
				.getNonAccountingDetailDivs();

		// 非会計名1
		switch (divs[0]) {
		case 1:
			ssJournal.setCellStyle(-997, 41, rightStyle);
			break;

		case 3:
			ssJournal.setCellStyle(-997, 41, centerStyle);
			break;
		}

		// 非会計名2
		switch (divs[1]) {
		case 1:
			ssJournal.setCellStyle(-997, 42, rightStyle);
			break;

		case 3:
			ssJournal.setCellStyle(-997, 42, centerStyle);
			break;
		}

		// 非会計名3
		switch (divs[2]) {
		case 1:
			ssJournal.setCellStyle(-997, 43, rightStyle);
			break;

		case 3:
			ssJournal.setCellStyle(-997, 43, centerStyle);
			break;
		}

	}

	/**
	 * 伝票新規ボタン押下処理。
	 */
	protected void btnNewSlipActionPerformed() {

		// Under a wait cursor, focus moves to the button before ctrl.newSlip runs, so the field
		// being edited loses focus first. The default cursor is restored afterwards. The other
		// slip and row action handlers below follow the same sequence.
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		btnNewSlip.grabFocus();
		ctrl.newSlip();

		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

	}

	/**
	 * 伝票変更ボタン押下処理。
	 */
	protected void btnModifySlipActionPerformed() {

		// Slip change goes through ctrl.updateSlip after the button takes focus.
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		btnModifySlip.grabFocus();
		ctrl.updateSlip();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

	}

	/**
	 * 伝票コピーボタン押下処理。
	 */
	protected void btnCopySlipActionPerformed() {
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

		// The copy button takes focus before ctrl.copySlip runs.
		btnCopySlip.grabFocus();
		ctrl.copySlip();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * 伝票削除ボタン押下処理。
	 */
	protected void btnDeleteSlipActionPerformed() {

		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

		// Delete takes focus first and then calls ctrl.deleteSlip; any confirmation is left to the
		// controller.
		btnDeleteSlip.grabFocus();
		ctrl.deleteSlip();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

	}

	/**
	 * 伝票決定ボタン押下処理。
	 */
	protected void btnSettleSlipActionPerformed() {
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

		// The settle button, also reached with F8, takes focus before ctrl.settleSlip runs.
		btnSettleSlip.grabFocus();

		ctrl.settleSlip();

		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * 仕訳辞書ボタン押下処理。
	 */
	protected void btnJournalDictionaryActionPerformed() {

		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

		// The journal dictionary button (F11) takes focus and then calls ctrl.callPattern.
		btnJournalDictionary.grabFocus();

		ctrl.callPattern();

		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * 表示設定ボタン押下処理。
	 */
	protected void btnDisplaySettingActionPerformed() {

		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

		// The display-setting button hands off to ctrl.btnDisplaySetting after taking focus.
		btnDisplaySetting.grabFocus();

		ctrl.btnDisplaySetting();

		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * 行新規ボタン押下処理。
	 */
	protected void btnNewRowActionPerformed() {
		// A new row is started through ctrl.newRowSlip, after the button takes focus under a wait
		// cursor.
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

		btnNewRow.grabFocus();

		ctrl.newRowSlip();

		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

	}

	/**
	 * 行コピーボタン押下処理。
	 */
	protected void btnCopyRowActionPerformed() {

		// Here focus is grabbed before the wait cursor is set, the reverse of the other handlers.
		// The cursor is still restored after ctrl.copyRowSlip returns.
		btnCopyRow.grabFocus();
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

		ctrl.copyRowSlip();

		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * 行削除ボタン押下処理。
	 */
	protected void btnDeleteRowActionPerformed() {

		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

		// Row deletion runs through ctrl.deleteRowSlip after the button takes focus.
		btnDeleteRow.grabFocus();

		ctrl.deleteRowSlip();

		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

	}

	/**
	 * 行決定ボタン押下処理。
	 */
	protected void btnSettleRowActionPerformed() {

		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

		// Settling a row calls ctrl.settleRowSlip after the button, which has enter focus enabled,
		// takes focus.
		btnSettleRow.grabFocus();

		ctrl.settleRowSlip();

		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * 上へボタン押下処理。
	 */
	protected void btnUpMouseClicked() {

		// Up and down change neither the cursor nor the focus; they only forward to the
		// controller.
		ctrl.btnUpActionPerformed();
	}

	/**
	 * 下へボタン押下処理。
	 */
	protected void btnDownMouseClicked() {

		// The down button forwards straight to ctrl.btnDownPerformed.
		ctrl.btnDownPerformed();
	}

	/**
	 * セル移動時処理
	 */
	protected void setCurrentRowToDetail() {
		// This runs for every traversal event on the table and wraps ctrl.setCurrentRowToDetail in
		// a wait cursor.
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		ctrl.setCurrentRowToDetail();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

	}

	/**
	 * btnSlipOutLineActionPerformed
	 * 
	 */
	protected void btnSlipOutLineActionPerformed() {
		// The dialog handlers never set a wait cursor; they restore the default cursor after the
		// controller's dialog call returns.
		ctrl.showSlipOutLineDialog();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

	}

	/**
	 * slipOutLineLostFocus
	 * 
	 * @return 結果
	 */
	protected boolean slipOutLineLostFocus() {

		// The boolean from lostSlipOutLineFocus becomes the verifier's result for the summary code
		// field.
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		boolean sts = ctrl.lostSlipOutLineFocus();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		return sts;
	}

	/**
	 * chkClosingEntryMouseClicked
	 * 
	 */
	protected void chkClosingEntryMouseClicked() {
		// This is reached only from the closing-entry box's ActionListener, so only user clicks or
		// doClick run processClosingEntry.
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		ctrl.processClosingEntry();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * btnRowMemoActionPerformed
	 * 
	 */
	protected void btnRowMemoActionPerformed() {
		// Opens the row memo dialog through the controller, then restores the default cursor. It
		// is reached both from the button and from space in the memo code field.
		ctrl.showBtnRowMemoDialog();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * rowMemoCodeLostFocus
	 * 
	 * @return 結果
	 */
	protected boolean rowMemoCodeLostFocus() {

		// The boolean from lostRowMemoFocus becomes the verifier's result for the row memo code.
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		boolean sts = ctrl.lostRowMemoFocus();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

		return sts;
	}

	/**
	 * btnCurrencyActionPerformed
	 * 
	 */
	protected void btnCurrencyActionPerformed() {
		// Called by the currency button's listener and directly by the space key handler on the
		// currency code field.
		ctrl.showBtnCurrencyDialog();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

	}

	/**
	 * txtCurrencyCodeLostFocus
	 * 
	 * @return 結果
	 */
	protected boolean txtCurrencyCodeLostFocus() {

		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

		// The boolean from lostCurrencyFocus becomes the verifier's result for the currency code.
		boolean sts = ctrl.lostCurrencyFocus();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

		return sts;
	}

	/**
	 * ctrlTaxDivisionActionPerformed
	 */
	protected void ctrlTaxDivisionActionPerformed() {

		// The tax division field itself is passed to the dialog call.
		ctrl.showCtrlTaxDivisionDialog(ctrlTaxDivision);
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * ctrlTaxDivisionLostFocus
	 * 
	 * @return 結果
	 */
	protected boolean ctrlTaxDivisionLostFocus() {

		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

		// The boolean from lostTaxDivisionFocus, given the field, becomes the verifier's result.
		boolean sts = ctrl.lostTaxDivisionFocus(ctrlTaxDivision);

		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		return sts;
	}

	/**
	 * numInputAmountLostFocus
	 * 
	 */
	protected void numInputAmountLostFocus() {
		// Called from an always-true verifier, so the controller's recalculation runs but cannot
		// hold focus in the input amount.
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		ctrl.lostNumInputAmountFocus();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

	}

	/**
	 * numInputConsumptionTaxAmountLostFocus
	 * 
	 */
	protected void numInputConsumptionTaxAmountLostFocus() {
		// Called from the tax amount's always-true verifier; any outcome of the controller call is
		// discarded.
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		ctrl.lostNumInputConsumptionTaxAmountFocus();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

	}

	/**
	 * numJapaneseCurrencyAmountLostFocus
	 * 
	 */
	protected void numJapaneseCurrencyAmountLostFocus() {

		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

		// Called from the home-currency amount's always-true verifier; the controller runs on
		// every exit from that field.
		ctrl.lostNumJapaneseCurrencyAmountFocus();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * ctrlCustomerActionPerformed
	 * 
	 */
	protected void ctrlCustomerActionPerformed() {

		// Passes the customer field to the controller's dialog and then restores the default
		// cursor.
		ctrl.showCtrlCustomerDialog(ctrlCustomer);
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * ctrlCustomerLostFocus
	 * 
	 * @return 結果
	 */
	protected boolean ctrlCustomerLostFocus() {
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		// The boolean from lostCtrlCustomerFocus becomes the customer field's verification result.
		boolean sts = ctrl.lostCtrlCustomerFocus(ctrlCustomer);
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		return sts;
	}

	/**
	 * ctrlEmployeeActionPerformed
	 * 
	 */
	protected void ctrlEmployeeActionPerformed() {

		// Passes the employee field to the controller's dialog and then restores the default
		// cursor.
		ctrl.showCtrlEmployeeDialog(ctrlEmployee);
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * ctrlEmployeeLostFocus
	 * 
	 * @return 結果
	 */
	protected boolean ctrlEmployeeLostFocus() {
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		// The boolean from lostCtrlEmployeeFocus becomes the employee field's verification result.
		boolean sts = ctrl.lostCtrlEmployeeFocus(ctrlEmployee);
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		return sts;
	}

	/**
	 * ctrlManagementActionPerformed
	 * 
	 * @param ctrlManagement
	 *            管理項目
	 * @param kanriFlag
	 *            管理フラグ
	 */
	protected void ctrlManagementActionPerformed(TButtonField ctrlManagement,
			String kanriFlag) {

		// Shared by all six management buttons; the field and its fixed key are passed through
		// unchanged to showCtrlManagementDialog.
		ctrl.showCtrlManagementDialog(ctrlManagement, kanriFlag);
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

	}

	/**
	 * ctrlManagementLostFocus
	 * 
	 * @param ctrlManagement
	 *            管理項目
	 * @param kanriFlag
	 *            管理フラグ
	 * @return 結果
	 */
	protected boolean ctrlManagementLostFocus(TButtonField ctrlManagement,
			String kanriFlag) {

		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		// Shared by all six management verifiers. The controller receives the field and its key
		// and returns the verification result, which is passed back unchanged.
		boolean sts = ctrl.lostCtrlManagementFocus(ctrlManagement, kanriFlag);
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		return sts;

	}

}
