/*
 * Builds a fixed 800 by 600 px entry screen: a slip button bar, a header block, three detail
 * blocks, a row of row-level buttons, a journal table and a footer of totals, and hands every user
 * action to the controller passed to the constructor. The constructor stores the controller,
 * creates and lays out every component and wires its listeners, and only then configures the
 * journal table, which needs the table object to exist. Most handlers show a wait cursor, often
 * move focus onto the pressed button, call one controller method and restore the default cursor.
 * Lookup-field verifiers skip unchanged values and otherwise return the controller's status. The
 * table's rows and column widths come in through setJournalDataList and setJournalTableColumn, and
 * getDs exposes whichever data source is currently bound.
 */
package jp.co.zaltefen.trans.account.ar.ui;

import com.klg.jclass.table.CellStyleModel;
import com.klg.jclass.table.JCCellStyle;
import com.klg.jclass.table.JCTraverseCellAdapter;
import com.klg.jclass.table.JCTraverseCellEvent;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.Map;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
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
import jp.co.zaltefen.trans.common.gui.TInputVerifier;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TLabelNumericField;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TNumericField;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.TRadioButton;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 未収充当伝票入力パターンパネル共通部分
 */
public class MR0010AccountsReceivableAppropriateSlipPatternInputInstructionPanel extends TPanelBusiness {

	/** コントローラー */
	protected MR0010AccountsReceivableAppropriateSlipPatternInputInstructionPanelCtrl ctrl;

	/** コンテンツ未表示フラグ */
	protected static final String COLUMN_NOTSHOW_FLG = "";

	/** 伝票明細画面のモデル */
	JCVectorDataSource ds = new JCVectorDataSource();

	/**
	 * Row copy button. Any journal cell traversal enables it, and its handler copies the row only
	 * when ctrl.checkFunSettle() returns true first.
	 */
	TButton btnCopyRow;

	TButton btnCopySlip;

	/**
	 * Row delete button, enabled together with row copy, up and down each time a journal cell is
	 * traversed; its handler calls ctrl.deleteRowSlip() with no check beforehand.
	 */
	TButton btnDeleteRow;

	TButton btnDeleteSlip;

	/**
	 * Display setting button; unlike the slip and row buttons it is given no shortcut key, and its
	 * handler calls ctrl.btnDisplaySetting().
	 */
	TButton btnDisplaySetting;

	TButton btnModifySlip;

	TButton btnNewRow;

	TButton btnNewSlip;

	/**
	 * Row settle button. It is the one button here marked enter-focusable, and like row copy it
	 * acts only after ctrl.checkFunSettle() returns true.
	 */
	TButton btnSettleRow;

	TButton btnSettleSlip;

	/**
	 * Holds the tax-inclusive and tax-exclusive radios so only one can be selected; tax-inclusive
	 * starts selected.
	 */
	ButtonGroup btngrpConsumptionTaxCalculate;

	/**
	 * Holds the debit and credit radios so only one can be selected; debit starts selected, and F1
	 * anywhere in the window switches between them.
	 */
	ButtonGroup btngrpDebitCredit;

	TCheckBox chkClosingEntry;

	TButtonField ctrlAppropriateCompany;

	TButtonField ctrlDetailAppropriateDepartment;

	TButtonField ctrlDetailCurrency;

	TButtonField ctrlDetailCustomer;

	TButtonField ctrlEmployee;

	TButtonField ctrlHeaderAppropriateDepartment;

	TButtonField ctrlHeaderCurrency;

	TButtonField ctrlHeaderCustomer;

	TButtonField ctrlInvoiceForm;

	TLabelField ctrlInvoiceNo;

	TButtonField ctrlManagement1;

	TButtonField ctrlManagement2;

	TButtonField ctrlManagement3;

	TButtonField ctrlManagement4;

	TButtonField ctrlManagement5;

	TButtonField ctrlManagement6;

	/**
	 * Sits alone in the 180 px third column of detail block 3; the table columns 41 to 43 that
	 * follow the non-accounting detail settings are aligned separately in initSpreadSheet.
	 */
	TNonAccountDtlField ctrlNonAccountingDetail;

	TLabelField ctrlPatternNumber;

	TButtonField ctrlRowOutline;

	TButtonField ctrlSlipOutline;

	TButtonField ctrlTaxDivision;

	TButtonField ctrlTransferAccount;

	TLabelPopupCalendar dtCashInDueDate;

	TLabelPopupCalendar dtOccurrenceDate;

	TLabelPopupCalendar dtSlipDate;

	/**
	 * Read-only one-character field that starts empty and shares header grid cell (8,7) with the
	 * closing entry check box.
	 */
	TNumericField numClosingAccountsStage;

	TLabelNumericField numDetailJapaneseCurrencyAmount;

	TLabelNumericField numDetailRate;

	TLabelNumericField numHeaderJapaneseCurrencyAmount;

	TLabelNumericField numHeaderRate;

	TLabelNumericField numInputAmount;

	TLabelNumericField numInputConsumptionTaxAmount;

	TLabelNumericField numInvoiceAmount;

	/**
	 * Read-only three-character field that starts at "0"; it is enabled but not editable, so it
	 * shows a value without taking input.
	 */
	TNumericField numNumberOfSlipModify;

	/**
	 * Footer totals are all set non-editable and start at "0"; nothing in this panel writes them
	 * after that.
	 */
	TLabelNumericField numDebitAmountTotal;

	TLabelNumericField numCreditAmountTotal;

	TLabelNumericField numLeftConsumptionTaxAmountTotal;

	TLabelNumericField numRightConsumptionTaxAmountTotal;

	TLabelNumericField numDifference;

	TPanel pnlButton;

	TPanel pnlConsumptionTaxCalculate;

	TPanel pnlDebitCredit;

	TPanel pnlDetail1;

	TPanel pnlDetail2;

	TPanel pnlDetail3;

	TPanel pnlDetail4;

	TPanel pnlDetail5;

	TPanel pnlFooter;

	TPanel pnlHeader;

	TPanel pnlJournal;

	TRadioButton rdoCredit;

	TRadioButton rdoDebit;

	TRadioButton rdoTaxExclusive;

	TRadioButton rdoTaxInclusive;

	JSeparator sprDetail1Button;

	JSeparator sprHeadderButton;

	/**
	 * Journal table. It is bound to ds in initSpreadSheet and rebound to a fresh data source by
	 * setJournalDataList; traversing its cells loads the current row into the detail fields
	 * through the controller.
	 */
	TTable ssJournal;

	/**
	 * The up and down buttons share one grid cell in detail block 5 and are enabled, with row copy
	 * and delete, on any cell traversal.
	 */
	TButton btnUp;

	TButton btnDown;

	TPanel pnlDetail31;

	TPanel pnlDetail32;

	TPanel pnlDetail33;

	/**
	 * Item unit of the header; each of its three fields reports changes through
	 * ctrl.changedHeaderItem, and the slip date verifier copies the slip date into its input
	 * parameter.
	 */
	TAccountItemUnit ctrlHeaderItemUnit;

	/**
	 * Item unit of the detail block; it mirrors the header unit but reports through
	 * ctrl.changedDetailItem and gets no message ID on its item field here.
	 */
	TAccountItemUnit ctrlDetailItemUnit;

	/**
	 * コンストラクタ
	 * @param ctrl コントローラー
	 */
	public MR0010AccountsReceivableAppropriateSlipPatternInputInstructionPanel(
			MR0010AccountsReceivableAppropriateSlipPatternInputInstructionPanelCtrl ctrl) {
		this.ctrl = ctrl;
		// initComponents must run before initSpreadSheet because it is where ssJournal is created;
		// the table setup would otherwise call methods on a null field. The controller is stored
		// first so it is in place before any listener made here can fire.
		initComponents();
		// initSpreadSheet reads the alignment codes from the company info of the current login, so
		// the non-accounting columns follow the company at construction time.
		initSpreadSheet();
		initPanel();
	}

	/**
	 * spreadSheetの初期化
	 */
	protected void initSpreadSheet() {

		// 列見出しのメッセージID
		String[] columnLabelMessageIDs = { "C00570", "C01052", "C00698", "C00467", "C00572", "C00077", "C00890",
				"C00487", "C00603", "C00024", "C00312", "C00573", "C00774", "C01554", "C00123", "C00665", "C01555",
				"C01556", "C01557", "C00674", "C01558", "C01559", "C01560", "C00119", "C00786", "C00408", "C00697",
				"C00246", "C01561", "C01025", "C01562", "C01027", "C01563", "C01029", "C01564", "C01031", "C01565",
				"C01033", "C01566", "C01035", "C00431", "C01291", "C01292", "C01293", "C00574" };

		// 列幅
		int[] columnWidths = { 10, 20, 10, 20, 10, 20, 10, 20, 10, 20, 10, 12, 20, 3, 17, 10, 17, 17, 17, 17, 17, 17,
				10, 30, 10, 20, 10, 20, 10, 20, 10, 20, 10, 20, 10, 20, 10, 20, 10, 20, 10, 10, 10, 10, 17 };

		// カラム長設定
		ssJournal.initSpreadSheet(columnLabelMessageIDs, columnWidths);

		// The 45 message IDs and 45 widths above are parallel arrays handed over together, so
		// index i of each describes table column i; adding a column means adding to both and
		// raising this count. The data source starts with 45 columns and zero rows, so the table
		// shows no data until setJournalDataList supplies cells.
		ds.setNumColumns(45);
		ds.setNumRows(0);

		// The table is bound to the current ds field here; setJournalDataList later replaces both
		// the field and this binding.
		ssJournal.setDataSource(ds);

		ssJournal.setHorizSBPosition(SwingConstants.TOP);// CHECKSTYLE:OFF
		ssJournal.setVertSBPosition(SwingConstants.TOP);// CHECKSTYLE:ON

		// セル部分の設定
		CellStyleModel defaultStyle = ssJournal.getDefaultCellStyle();

		// 右詰め
		JCCellStyle rightStyle = new JCCellStyle(defaultStyle);
		// Each style is built from the table default, so the copies differ only in horizontal
		// alignment.
		rightStyle.setHorizontalAlignment(SwingConstants.RIGHT);
		// Right alignment goes to columns 13, 14, 16 to 21 and 44; every call passes the same row
		// argument -997 and differs only in the column index. Column 13 is also the narrowest in
		// the width array, at 3.
		ssJournal.setCellStyle(-997, 13, rightStyle);
		ssJournal.setCellStyle(-997, 14, rightStyle);
		ssJournal.setCellStyle(-997, 16, rightStyle);
		ssJournal.setCellStyle(-997, 17, rightStyle);
		ssJournal.setCellStyle(-997, 18, rightStyle);
		ssJournal.setCellStyle(-997, 19, rightStyle);
		ssJournal.setCellStyle(-997, 20, rightStyle);
		ssJournal.setCellStyle(-997, 21, rightStyle);
		ssJournal.setCellStyle(-997, 44, rightStyle);

		// 中央寄せ
		JCCellStyle centerStyle = new JCCellStyle(defaultStyle);
		centerStyle.setHorizontalAlignment(SwingConstants.CENTER);
		// Centered columns are 10, 15 and 40; column 40 carries the same message ID as the
		// occurrence date field.
		ssJournal.setCellStyle(-997, 10, centerStyle);
		ssJournal.setCellStyle(-997, 15, centerStyle);
		ssJournal.setCellStyle(-997, 40, centerStyle);

		// divs holds one alignment code per non-accounting detail, and indexes 0 to 2 are read, so
		// it must have at least three entries. Code 1 right-aligns and code 3 centers the matching
		// column among 41, 42 and 43; any other code leaves the default left alignment. Example:
		// divs {3, 1, 0} centers column 41, right-aligns 42 and leaves 43 left-aligned.
		int[] divs = TClientLoginInfo.getCompanyInfo().getNonAccountingDetailDivs();

		// 非会計明細0〜2

		// 非会計明細0
		switch (divs[0]) {
			case 1:
				// 右寄せ
				ssJournal.setCellStyle(-997, 41, rightStyle);
				break;
			case 3:
				// 中央寄せ
				ssJournal.setCellStyle(-997, 41, centerStyle);
				break;
			default:
				// 左寄せ（何もしない）
				break;
		}

		// 非会計明細1
		switch (divs[1]) {
			case 1:
				// 右寄せ
				ssJournal.setCellStyle(-997, 42, rightStyle);
				break;
			case 3:
				// 中央寄せ
				ssJournal.setCellStyle(-997, 42, centerStyle);
				break;
			default:
				// 左寄せ（何もしない）
				break;
		}

		// 非会計明細2
		switch (divs[2]) {
			case 1:
				// 右寄せ
				ssJournal.setCellStyle(-997, 43, rightStyle);
				break;
			case 3:
				// 中央寄せ
				ssJournal.setCellStyle(-997, 43, centerStyle);
				break;
			default:
				// 左寄せ（何もしない）
				break;
		}
	}

	/**
	 * 画面部品の初期化
	 */
	protected void initComponents() {

		// Every component is created before any is configured, because listeners wired further
		// down reach across the screen, for example the F1 action touches both debit and credit
		// radios and the slip date verifier writes into both item units.
		btngrpConsumptionTaxCalculate = new ButtonGroup();
		btngrpDebitCredit = new ButtonGroup();
		pnlButton = new TPanel();
		btnNewSlip = new TButton();
		btnModifySlip = new TButton();
		btnCopySlip = new TButton();
		btnDeleteSlip = new TButton();
		btnSettleSlip = new TButton();
		pnlHeader = new TPanel();
		sprHeadderButton = new JSeparator();
		dtCashInDueDate = new TLabelPopupCalendar();
		ctrlTransferAccount = new TButtonField();
		numHeaderRate = new TLabelNumericField();
		numInvoiceAmount = new TLabelNumericField();
		chkClosingEntry = new TCheckBox();
		numNumberOfSlipModify = new TNumericField();
		numClosingAccountsStage = new TNumericField();
		ctrlInvoiceForm = new TButtonField();
		ctrlHeaderAppropriateDepartment = new TButtonField();
		ctrlInvoiceNo = new TLabelField();
		numHeaderJapaneseCurrencyAmount = new TLabelNumericField();
		ctrlPatternNumber = new TLabelField();
		dtSlipDate = new TLabelPopupCalendar();
		ctrlHeaderCustomer = new TButtonField();
		ctrlSlipOutline = new TButtonField();
		ctrlHeaderCurrency = new TButtonField();
		pnlDetail1 = new TPanel();
		sprDetail1Button = new JSeparator();
		pnlConsumptionTaxCalculate = new TPanel();
		rdoTaxInclusive = new TRadioButton();
		rdoTaxExclusive = new TRadioButton();
		pnlDebitCredit = new TPanel();
		rdoDebit = new TRadioButton();
		rdoCredit = new TRadioButton();
		ctrlAppropriateCompany = new TButtonField();
		ctrlDetailAppropriateDepartment = new TButtonField();
		ctrlRowOutline = new TButtonField();
		dtOccurrenceDate = new TLabelPopupCalendar();
		numDetailRate = new TLabelNumericField();
		ctrlDetailCurrency = new TButtonField();
		ctrlTaxDivision = new TButtonField();
		pnlDetail2 = new TPanel();
		numInputAmount = new TLabelNumericField();
		numInputConsumptionTaxAmount = new TLabelNumericField();
		numDetailJapaneseCurrencyAmount = new TLabelNumericField();
		pnlDetail3 = new TPanel();
		pnlDetail31 = new TPanel();
		pnlDetail32 = new TPanel();
		pnlDetail33 = new TPanel();
		ctrlDetailCustomer = new TButtonField();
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
		btnNewRow = new TButton();
		btnCopyRow = new TButton();
		btnDeleteRow = new TButton();
		btnSettleRow = new TButton();
		pnlJournal = new TPanel();
		ssJournal = new TTable();
		btnDisplaySetting = new TButton();
		pnlFooter = new TPanel();
		numDebitAmountTotal = new TLabelNumericField();
		numLeftConsumptionTaxAmountTotal = new TLabelNumericField();
		numCreditAmountTotal = new TLabelNumericField();
		numDifference = new TLabelNumericField();
		numRightConsumptionTaxAmountTotal = new TLabelNumericField();
		btnUp = new TButton();
		btnDown = new TButton();
		ctrlHeaderItemUnit = new jp.co.zaltefen.trans.common.bizui.TAccountItemUnit();
		ctrlDetailItemUnit = new jp.co.zaltefen.trans.common.bizui.TAccountItemUnit();

		// The panel and each block use equal minimum, maximum and preferred sizes, so
		// GridBagLayout keeps the designed pixel layout instead of resizing. The block heights 40,
		// 153, 128, 20, 80, 25, 97 and 55 add up to 598, plus the header's 1 px bottom inset gives
		// 599, inside the 600 px panel.
		setLayout(new GridBagLayout());

		setMaximumSize(new Dimension(800, 600));
		setMinimumSize(new Dimension(800, 600));
		setPreferredSize(new Dimension(800, 600));
		pnlButton.setLayout(new GridBagLayout());

		// Top bar of 800 by 40 px holding the five slip-level buttons in one grid row, in the
		// order they are added.
		pnlButton.setMaximumSize(new Dimension(800, 40));
		pnlButton.setMinimumSize(new Dimension(800, 40));
		pnlButton.setPreferredSize(new Dimension(800, 40));
		btnNewSlip.setLangMessageID("C03214");
		// Slip-level buttons take F2, F3, F4, F5 and F8 as shortcuts; the row-level buttons
		// further down use Control with F2, F4, F5 and F6, so the two sets do not collide.
		btnNewSlip.setShortcutKey(KeyEvent.VK_F2);
		btnNewSlip.setMaximumSize(new Dimension(115, 25));
		btnNewSlip.setMinimumSize(new Dimension(115, 25));
		btnNewSlip.setPreferredSize(new Dimension(115, 25));
		// Tab control numbers run 1 to 17 across the header, 18 to 43 through the detail blocks,
		// 46 to 53 through the row buttons, up, down and the table, and 54 to 58 for these top
		// buttons, so the buttons added first are numbered last.
		btnNewSlip.setTabControlNo(54);
		GridBagConstraints gridBagConstraints;
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.anchor = GridBagConstraints.WEST;
		// Only the first button is anchored WEST with no left inset; each following slip button
		// takes a 10 px left inset as the gap between buttons.
		gridBagConstraints.insets = new Insets(10, 0, 5, 0);
		pnlButton.add(btnNewSlip, gridBagConstraints);

		btnModifySlip.setLangMessageID("C03215");
		btnModifySlip.setShortcutKey(KeyEvent.VK_F3);
		btnModifySlip.setMaximumSize(new Dimension(115, 25));
		btnModifySlip.setMinimumSize(new Dimension(115, 25));
		btnModifySlip.setPreferredSize(new Dimension(115, 25));
		btnModifySlip.setTabControlNo(55);
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.insets = new Insets(10, 10, 5, 0);
		pnlButton.add(btnModifySlip, gridBagConstraints);

		btnCopySlip.setLangMessageID("C03216");
		btnCopySlip.setShortcutKey(KeyEvent.VK_F4);
		btnCopySlip.setMaximumSize(new Dimension(115, 25));
		btnCopySlip.setMinimumSize(new Dimension(115, 25));
		btnCopySlip.setPreferredSize(new Dimension(115, 25));
		btnCopySlip.setTabControlNo(56);
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.insets = new Insets(10, 10, 5, 0);
		pnlButton.add(btnCopySlip, gridBagConstraints);

		btnDeleteSlip.setLangMessageID("C03217");
		btnDeleteSlip.setShortcutKey(KeyEvent.VK_F5);
		btnDeleteSlip.setMaximumSize(new Dimension(115, 25));
		btnDeleteSlip.setMinimumSize(new Dimension(115, 25));
		btnDeleteSlip.setPreferredSize(new Dimension(115, 25));
		btnDeleteSlip.setTabControlNo(57);
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.insets = new Insets(10, 10, 5, 0);
		pnlButton.add(btnDeleteSlip, gridBagConstraints);

		btnSettleSlip.setLangMessageID("C03053");
		btnSettleSlip.setShortcutKey(KeyEvent.VK_F8);
		btnSettleSlip.setMaximumSize(new Dimension(115, 25));
		btnSettleSlip.setMinimumSize(new Dimension(115, 25));
		btnSettleSlip.setPreferredSize(new Dimension(115, 25));
		btnSettleSlip.setTabControlNo(58);
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.insets = new Insets(10, 10, 5, 0);
		pnlButton.add(btnSettleSlip, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		// The button bar takes the panel's first grid row; each block added to the panel after it
		// repeats the same 5 px left inset.
		add(pnlButton, gridBagConstraints);

		pnlHeader.setLayout(new GridBagLayout());

		// Header block of 800 by 153 px. Its fields are placed by grid column and row, with
		// several rows sharing cells and shifted by insets.
		pnlHeader.setMaximumSize(new Dimension(800, 153));
		pnlHeader.setMinimumSize(new Dimension(800, 153));
		pnlHeader.setPreferredSize(new Dimension(800, 153));
		sprHeadderButton.setAlignmentX(0.0F);
		sprHeadderButton.setAlignmentY(0.0F);
		sprHeadderButton.setMaximumSize(new Dimension(800, 3));
		sprHeadderButton.setMinimumSize(new Dimension(800, 3));
		sprHeadderButton.setPreferredSize(new Dimension(800, 3));
		gridBagConstraints = new GridBagConstraints();

		// The separator spans 10 grid columns so it runs across the header above its fields.
		gridBagConstraints.gridwidth = 10;
		pnlHeader.add(sprHeadderButton, gridBagConstraints);

		// The cash-in due date starts with a null value and may stay blank, unlike the slip date,
		// which is set to disallow blanks.
		dtCashInDueDate.setLabelHAlignment(3);
		dtCashInDueDate.setLabelSize(75);
		dtCashInDueDate.setLangMessageID("C01273");
		dtCashInDueDate.setTabControlNo(14);
		dtCashInDueDate.setValue(null);
		dtCashInDueDate.setAllowableBlank(true);
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 7;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 0, 0, 0);
		pnlHeader.add(dtCashInDueDate, gridBagConstraints);

		// Transfer account lookup: a 10-character code with a 120 px notice; the button runs
		// ctrl.accountSearch and the verifier runs ctrl.transferLostFocus.
		ctrlTransferAccount.setButtonSize(75);
		ctrlTransferAccount.setFieldSize(75);
		ctrlTransferAccount.setImeMode(false);
		ctrlTransferAccount.setLangMessageID("C00683");
		ctrlTransferAccount.setMaxLength(10);
		ctrlTransferAccount.setNoticeSize(120);
		ctrlTransferAccount.setTabControlNo(9);
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 4;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.gridwidth = 3;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 0, 0, 0);
		pnlHeader.add(ctrlTransferAccount, gridBagConstraints);

		// setSizeSmall and tab number 4 apply to the whole item unit; only the item field gets a
		// label message ID, and the header unit shares the 84 px left inset of the fields above
		// it.
		ctrlHeaderItemUnit.setSizeSmall();
		ctrlHeaderItemUnit.setTabControlNo(4);
		ctrlHeaderItemUnit.getTItemField().setLangMessageID("C10198");
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.gridwidth = 4;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 84, 0, 0);
		pnlHeader.add(ctrlHeaderItemUnit, gridBagConstraints);

		// Both rate fields use the pattern #,##0.0000 with positive-only input and start at "0";
		// read as a DecimalFormat pattern, 1234.5 would show as 1,234.5000. The header and detail
		// rates differ only in field width, 95 against 110, and position.
		numHeaderRate.setFieldHAlignment(2);
		numHeaderRate.setFieldSize(95);
		numHeaderRate.setLabelHAlignment(3);
		numHeaderRate.setLabelSize(36);
		numHeaderRate.setLangMessageID("C00556");
		numHeaderRate.setMaxLength(17);
		numHeaderRate.setNumericFormat("#,##0.0000");
		numHeaderRate.setPositiveOnly(true);
		numHeaderRate.setTabControlNo(11);
		numHeaderRate.setValue("0");
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 6;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		// Four header controls share grid row 4: the invoice amount sits in it, the currency, rate
		// and invoice form are lifted by -40 px top insets, and the yen amount is pushed down by a
		// +40 px one.
		gridBagConstraints.insets = new Insets(-40, 0, 0, 0);
		pnlHeader.add(numHeaderRate, gridBagConstraints);

		numInvoiceAmount.setFieldHAlignment(2);
		numInvoiceAmount.setFieldSize(135);
		numInvoiceAmount.setLabelSize(75);
		numInvoiceAmount.setLangMessageID("C01689");
		numInvoiceAmount.setMaxLength(17);
		numInvoiceAmount.setTabControlNo(12);
		numInvoiceAmount.setValue("0");
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 4;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.gridwidth = 3;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 0, 0, 0);
		pnlHeader.add(numInvoiceAmount, gridBagConstraints);

		// Empty border and zero margin keep the check box flush; it shares cell (8,7) with the
		// closing stage field, which a 95 px left inset places to its right.
		chkClosingEntry.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		chkClosingEntry.setLangMessageID("C00143");
		chkClosingEntry.setMargin(new Insets(0, 0, 0, 0));
		chkClosingEntry.setTabControlNo(17);
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 8;
		gridBagConstraints.gridy = 7;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 5, 5, 0);
		pnlHeader.add(chkClosingEntry, gridBagConstraints);

		numNumberOfSlipModify.setText("0");
		numNumberOfSlipModify.setEnabled(true);
		// Enabled but not editable, so the count can be shown without being typed over; max length
		// 3 and a fixed 35 by 20 px size.
		numNumberOfSlipModify.setEditable(false);
		numNumberOfSlipModify.setMaxLength(3);
		numNumberOfSlipModify.setMaximumSize(new Dimension(35, 20));
		numNumberOfSlipModify.setMinimumSize(new Dimension(35, 20));
		numNumberOfSlipModify.setPreferredSize(new Dimension(35, 20));
		numNumberOfSlipModify.setTabControlNo(-1);
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		pnlHeader.add(numNumberOfSlipModify, gridBagConstraints);

		// Starts with empty text rather than "0", and is limited to one character in a 20 by 20 px
		// box.
		numClosingAccountsStage.setText("");
		numClosingAccountsStage.setEnabled(true);
		numClosingAccountsStage.setEditable(false);
		numClosingAccountsStage.setMaxLength(1);
		numClosingAccountsStage.setMaximumSize(new Dimension(20, 20));
		numClosingAccountsStage.setMinimumSize(new Dimension(20, 20));
		numClosingAccountsStage.setPreferredSize(new Dimension(20, 20));
		numClosingAccountsStage.setTabControlNo(-1);
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 8;
		gridBagConstraints.gridy = 7;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 95, 5, 0);
		pnlHeader.add(numClosingAccountsStage, gridBagConstraints);

		ctrlInvoiceForm.setButtonSize(95);
		ctrlInvoiceForm.setFieldSize(35);
		ctrlInvoiceForm.setImeMode(false);
		ctrlInvoiceForm.setLangMessageID("C10237");
		ctrlInvoiceForm.setMaxLength(2);
		ctrlInvoiceForm.setNoticeSize(90);
		ctrlInvoiceForm.setTabControlNo(16);
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 7;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.gridwidth = 3;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		// Besides the -40 px lift, a -20 px left inset pulls the invoice form into the space next
		// to the rate.
		gridBagConstraints.insets = new Insets(-40, -20, 0, 0);
		pnlHeader.add(ctrlInvoiceForm, gridBagConstraints);

		ctrlHeaderAppropriateDepartment.setButtonSize(85);
		ctrlHeaderAppropriateDepartment.setFieldSize(75);
		ctrlHeaderAppropriateDepartment.setImeMode(false);
		ctrlHeaderAppropriateDepartment.setLangMessageID("C00863");
		ctrlHeaderAppropriateDepartment.setMaxLength(10);
		ctrlHeaderAppropriateDepartment.setNoticeSize(135);
		ctrlHeaderAppropriateDepartment.setTabControlNo(3);
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.gridwidth = 4;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 84, 0, 0);
		pnlHeader.add(ctrlHeaderAppropriateDepartment, gridBagConstraints);

		// Invoice number is a plain labeled text field of up to 20 characters, with no lookup
		// button.
		ctrlInvoiceNo.setFieldSize(125);
		ctrlInvoiceNo.setLabelSize(72);
		ctrlInvoiceNo.setLangMessageID("C10236");
		ctrlInvoiceNo.setMaxLength(20);
		ctrlInvoiceNo.setTabControlNo(15);
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 7;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.gridwidth = 3;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 3, 0, 0);
		pnlHeader.add(ctrlInvoiceNo, gridBagConstraints);

		numHeaderJapaneseCurrencyAmount.setFieldHAlignment(2);
		numHeaderJapaneseCurrencyAmount.setFieldSize(135);
		numHeaderJapaneseCurrencyAmount.setLabelSize(75);
		numHeaderJapaneseCurrencyAmount.setLangMessageID("C00576");
		numHeaderJapaneseCurrencyAmount.setMaxLength(17);
		numHeaderJapaneseCurrencyAmount.setTabControlNo(13);
		numHeaderJapaneseCurrencyAmount.setValue("0");
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 4;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.gridwidth = 3;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(40, 0, 0, 0);
		pnlHeader.add(numHeaderJapaneseCurrencyAmount, gridBagConstraints);

		// Pattern number is a labeled field of up to 20 characters with input method mode off.
		ctrlPatternNumber.setFieldSize(135);
		ctrlPatternNumber.setImeMode(false);
		ctrlPatternNumber.setLabelSize(85);
		ctrlPatternNumber.setLangMessageID("C00987");
		ctrlPatternNumber.setMaxLength(20);
		ctrlPatternNumber.setTabControlNo(2);
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.gridwidth = 3;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 84, 0, 0);
		pnlHeader.add(ctrlPatternNumber, gridBagConstraints);

		// The slip date may not be left blank; its verifier is attached to the inner calendar
		// further down.
		dtSlipDate.setLabelHAlignment(3);
		dtSlipDate.setLabelSize(85);
		dtSlipDate.setLangMessageID("C00599");
		dtSlipDate.setTabControlNo(1);
		dtSlipDate.setAllowableBlank(false);
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.gridwidth = 3;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 84, 0, 0);
		pnlHeader.add(dtSlipDate, gridBagConstraints);

		// Header customer lookup: button runs headerCustomerSearch, and the verifier calls
		// customerLostFocus with the key "HEAD" to tell it apart from the detail customer.
		ctrlHeaderCustomer.setButtonSize(75);
		ctrlHeaderCustomer.setFieldSize(75);
		ctrlHeaderCustomer.setImeMode(false);
		ctrlHeaderCustomer.setLangMessageID("C00408");
		ctrlHeaderCustomer.setMaxLength(10);
		ctrlHeaderCustomer.setNoticeSize(120);
		ctrlHeaderCustomer.setTabControlNo(8);
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 4;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.gridwidth = 3;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 0, 0, 0);
		pnlHeader.add(ctrlHeaderCustomer, gridBagConstraints);

		ctrlSlipOutline.setButtonSize(85);
		ctrlSlipOutline.setFieldSize(75);
		ctrlSlipOutline.setImeMode(false);
		ctrlSlipOutline.setLangMessageID("C00569");
		ctrlSlipOutline.setMaxLength(10);
		// The slip outline's notice part is editable, up to 80 characters in a 495 px box, and the
		// control spans 8 grid columns.
		ctrlSlipOutline.setNoticeEditable(true);
		ctrlSlipOutline.setNoticeMaxLength(80);
		ctrlSlipOutline.setNoticeSize(495);
		ctrlSlipOutline.setTabControlNo(7);
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 7;
		gridBagConstraints.gridwidth = 8;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 84, 5, 0);
		pnlHeader.add(ctrlSlipOutline, gridBagConstraints);

		ctrlHeaderCurrency.setButtonSize(75);
		ctrlHeaderCurrency.setFieldSize(35);
		ctrlHeaderCurrency.setImeMode(false);
		ctrlHeaderCurrency.setLangMessageID("C01510");
		ctrlHeaderCurrency.setMaxLength(3);
		// Both currency controls, header and detail, share this setup: a 3-character code, notice
		// width 0, and setClearOldValueByReplesedText(true) on their inner field.
		ctrlHeaderCurrency.setNoticeSize(0);
		ctrlHeaderCurrency.setTabControlNo(10);
		ctrlHeaderCurrency.getField().setClearOldValueByReplesedText(true);
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 4;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(-40, 0, 0, 0);
		pnlHeader.add(ctrlHeaderCurrency, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 5, 1, 0);
		// The header's 1 px bottom inset is the only vertical gap between blocks on this panel.
		add(pnlHeader, gridBagConstraints);

		pnlDetail1.setLayout(new GridBagLayout());

		// First detail block of 800 by 128 px: company, department, item unit and outline on the
		// left, occurrence date, currency, rate, tax division and the two radio panels on the
		// right.
		pnlDetail1.setMaximumSize(new Dimension(800, 128));
		pnlDetail1.setMinimumSize(new Dimension(800, 128));
		pnlDetail1.setPreferredSize(new Dimension(800, 128));
		sprDetail1Button.setMaximumSize(new Dimension(800, 3));
		sprDetail1Button.setMinimumSize(new Dimension(800, 3));
		sprDetail1Button.setPreferredSize(new Dimension(800, 3));
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		// The separator spans 15 grid columns anchored SOUTH at the top of the block.
		gridBagConstraints.gridwidth = 15;
		gridBagConstraints.anchor = GridBagConstraints.SOUTH;
		pnlDetail1.add(sprDetail1Button, gridBagConstraints);

		pnlConsumptionTaxCalculate.setLayout(new GridBagLayout());

		// The titled etched border gives the tax calculation radios their framed group; the
		// panel's width is chosen just below by user language.
		pnlConsumptionTaxCalculate.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder()));
		pnlConsumptionTaxCalculate.setLangMessageID("C01175");

		// 日本語・中国語以外はラベルが長いため幅を広げる
		if (TClientLoginInfo.getInstance().getUserLanguage().equals("ja")
				|| TClientLoginInfo.getInstance().getUserLanguage().equals("zh")) {
			pnlConsumptionTaxCalculate.setMaximumSize(new Dimension(140, 38));
			pnlConsumptionTaxCalculate.setMinimumSize(new Dimension(140, 38));
			pnlConsumptionTaxCalculate.setPreferredSize(new Dimension(140, 38));
		} else {
			pnlConsumptionTaxCalculate.setMaximumSize(new Dimension(250, 38));
			pnlConsumptionTaxCalculate.setMinimumSize(new Dimension(250, 38));
			pnlConsumptionTaxCalculate.setPreferredSize(new Dimension(250, 38));
		}

		// Both tax radios call ctrl.taxKeisan() from their listeners, so the controller has to
		// read which radio is selected rather than rely on which handler ran.
		rdoTaxInclusive.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		btngrpConsumptionTaxCalculate.add(rdoTaxInclusive);
		rdoTaxInclusive.setSelected(true);
		rdoTaxInclusive.setLangMessageID("C00023");
		rdoTaxInclusive.setMargin(new Insets(0, 0, 0, 0));
		rdoTaxInclusive.setTabControlNo(28);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 0, 5, 0);
		pnlConsumptionTaxCalculate.add(rdoTaxInclusive, gridBagConstraints);

		rdoTaxExclusive.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		btngrpConsumptionTaxCalculate.add(rdoTaxExclusive);
		rdoTaxExclusive.setLangMessageID("C00337");
		rdoTaxExclusive.setMargin(new Insets(0, 0, 0, 0));
		rdoTaxExclusive.setTabControlNo(29);
		gridBagConstraints =
				new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 20, 5, 0);
		pnlConsumptionTaxCalculate.add(rdoTaxExclusive, gridBagConstraints);

		gridBagConstraints =
				new GridBagConstraints();
		gridBagConstraints.gridx = 4;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.gridheight = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(20, 13, 0, 0);
		pnlDetail1.add(pnlConsumptionTaxCalculate, gridBagConstraints);

		pnlDebitCredit.setLayout(new GridBagLayout());

		pnlDebitCredit.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder()));
		pnlDebitCredit.setLangMessageID("C01225");

		pnlDebitCredit.setMaximumSize(new Dimension(140, 38));
		pnlDebitCredit.setMinimumSize(new Dimension(140, 38));
		pnlDebitCredit.setPreferredSize(new Dimension(140, 38));

		// Debit and credit both call ctrl.debitCreditKbn(), so, as with the tax radios, the
		// controller must read the selection itself.
		rdoDebit.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		btngrpDebitCredit.add(rdoDebit);
		rdoDebit.setSelected(true);
		rdoDebit.setLangMessageID("C00080");
		rdoDebit.setMargin(new Insets(0, 0, 0, 0));
		rdoDebit.setTabControlNo(30);
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.insets = new Insets(0, 0, 5, 0);
		pnlDebitCredit.add(rdoDebit, gridBagConstraints);

		rdoCredit.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		btngrpDebitCredit.add(rdoCredit);
		rdoCredit.setLangMessageID("C00068");
		rdoCredit.setMargin(new Insets(0, 0, 0, 0));
		rdoCredit.setTabControlNo(31);
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.insets = new Insets(0, 20, 5, 0);
		pnlDebitCredit.add(rdoCredit, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 6;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.gridheight = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(20, 20, 0, 50);
		pnlDetail1.add(pnlDebitCredit, gridBagConstraints);
		pnlDebitCredit.getAccessibleContext().setAccessibleName("");
		// Appropriate company lookup: its button runs ctrl.envSearch and its verifier
		// ctrl.appropriateCompanyFocusLost, both given the control itself.
		ctrlAppropriateCompany.setButtonSize(85);
		ctrlAppropriateCompany.setFieldSize(75);
		ctrlAppropriateCompany.setImeMode(false);
		ctrlAppropriateCompany.setLangMessageID("C01052");
		ctrlAppropriateCompany.setMaxLength(10);
		ctrlAppropriateCompany.setNoticeSize(135);
		ctrlAppropriateCompany.setTabControlNo(18);
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.gridwidth = 4;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 10, 0, 0);
		pnlDetail1.add(ctrlAppropriateCompany, gridBagConstraints);

		// Same sizes as the header department (85, 75, 10, 135); the lookup passes "DETAIL" where
		// the header one passes "HEAD".
		ctrlDetailAppropriateDepartment.setButtonSize(85);
		ctrlDetailAppropriateDepartment.setFieldSize(75);
		ctrlDetailAppropriateDepartment.setImeMode(false);
		ctrlDetailAppropriateDepartment.setLangMessageID("C00863");
		ctrlDetailAppropriateDepartment.setMaxLength(10);
		ctrlDetailAppropriateDepartment.setNoticeSize(135);
		ctrlDetailAppropriateDepartment.setTabControlNo(19);
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.gridwidth = 4;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 10, 0, 0);
		pnlDetail1.add(ctrlDetailAppropriateDepartment, gridBagConstraints);

		// Small-size detail item unit at grid row 3, tab number 20, under the detail department.
		ctrlDetailItemUnit.setSizeSmall();
		ctrlDetailItemUnit.setTabControlNo(20);
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.gridwidth = 4;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 10, 0, 0);
		pnlDetail1.add(ctrlDetailItemUnit, gridBagConstraints);

		// Row outline notice is editable up to 80 characters in a 500 px box and spans 11 grid
		// columns from column 3.
		ctrlRowOutline.setButtonSize(85);
		ctrlRowOutline.setFieldSize(75);
		ctrlRowOutline.setImeMode(false);
		ctrlRowOutline.setLangMessageID("C00119");
		ctrlRowOutline.setMaxLength(10);
		ctrlRowOutline.setNoticeEditable(true);
		ctrlRowOutline.setNoticeMaxLength(80);
		ctrlRowOutline.setNoticeSize(500);
		ctrlRowOutline.setTabControlNo(23);
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 6;
		gridBagConstraints.gridwidth = 11;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 10, 0, 0);
		pnlDetail1.add(ctrlRowOutline, gridBagConstraints);

		// Occurrence date may be blank and starts null; its verifier calls the controller only
		// when the value has changed.
		dtOccurrenceDate.setLabelHAlignment(3);
		dtOccurrenceDate.setLabelSize(85);
		dtOccurrenceDate.setLangMessageID("C00431");
		dtOccurrenceDate.setTabControlNo(24);
		dtOccurrenceDate.setAllowableBlank(true);
		dtOccurrenceDate.setValue(null);
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 4;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.gridwidth = 3;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 15, 0, 0);
		pnlDetail1.add(dtOccurrenceDate, gridBagConstraints);

		numDetailRate.setFieldHAlignment(2);
		numDetailRate.setFieldSize(110);
		numDetailRate.setLabelHAlignment(3);
		numDetailRate.setLabelSize(36);
		numDetailRate.setLangMessageID("C00556");
		numDetailRate.setMaxLength(17);
		numDetailRate.setNumericFormat("#,##0.0000");
		numDetailRate.setPositiveOnly(true);
		numDetailRate.setTabControlNo(26);
		numDetailRate.setValue("0");
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 5;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.gridwidth = 3;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		// The 154 px left inset places the detail rate to the right of the detail currency, which
		// sits in column 4 of the same row.
		gridBagConstraints.insets = new Insets(0, 154, 0, 0);
		pnlDetail1.add(numDetailRate, gridBagConstraints);

		ctrlDetailCurrency.setButtonSize(85);
		ctrlDetailCurrency.setFieldSize(35);
		ctrlDetailCurrency.setImeMode(false);
		ctrlDetailCurrency.setLangMessageID("C01510");
		ctrlDetailCurrency.setMaxLength(3);
		ctrlDetailCurrency.setNoticeSize(0);
		ctrlDetailCurrency.setTabControlNo(25);
		// The detail currency is configured like the header one, with a wider 85 px button.
		ctrlDetailCurrency.getField().setClearOldValueByReplesedText(true);
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 4;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 15, 0, 0);
		pnlDetail1.add(ctrlDetailCurrency, gridBagConstraints);

		ctrlTaxDivision.setButtonSize(85);
		ctrlTaxDivision.setFieldSize(35);
		ctrlTaxDivision.setImeMode(false);
		ctrlTaxDivision.setLangMessageID("C00673");
		ctrlTaxDivision.setMaxLength(2);
		ctrlTaxDivision.setNoticeSize(130);
		ctrlTaxDivision.setTabControlNo(27);
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 4;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.gridwidth = 5;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		// A -40 px top inset lifts the tax division above grid row 3, where the two radio panels
		// also start.
		gridBagConstraints.insets = new Insets(-40, 15, 0, 0);
		pnlDetail1.add(ctrlTaxDivision, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		// First detail block goes into panel row 2, directly under the header.
		add(pnlDetail1, gridBagConstraints);

		pnlDetail2.setLayout(new GridBagLayout());

		pnlDetail2.setMaximumSize(new Dimension(800, 20));
		pnlDetail2.setMinimumSize(new Dimension(800, 20));
		// Second detail block, a single 800 by 20 px row holding input amount, input tax and yen
		// amount, each anchored EAST.
		pnlDetail2.setPreferredSize(new Dimension(800, 20));
		numInputAmount.setFieldHAlignment(2);
		numInputAmount.setFieldSize(135);
		numInputAmount.setLabelSize(73);
		numInputAmount.setLangMessageID("C00574");
		numInputAmount.setMaxLength(17);
		numInputAmount.setTabControlNo(32);
		// Amount fields start at "0" with max length 17; their verifiers sit on the inner field
		// and always accept, so they only trigger recalculation.
		numInputAmount.setValue("0");
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.EAST;
		gridBagConstraints.insets = new Insets(0, 90, 0, 0);
		pnlDetail2.add(numInputAmount, gridBagConstraints);

		numInputConsumptionTaxAmount.setFieldHAlignment(2);
		numInputConsumptionTaxAmount.setFieldSize(135);
		numInputConsumptionTaxAmount.setLabelSize(100);
		numInputConsumptionTaxAmount.setLangMessageID("C00575");
		numInputConsumptionTaxAmount.setMaxLength(17);
		numInputConsumptionTaxAmount.setTabControlNo(33);
		numInputConsumptionTaxAmount.setValue("0");
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.EAST;
		gridBagConstraints.insets = new Insets(0, 11, 0, 0);
		pnlDetail2.add(numInputConsumptionTaxAmount, gridBagConstraints);

		numDetailJapaneseCurrencyAmount.setFieldHAlignment(2);
		numDetailJapaneseCurrencyAmount.setFieldSize(135);
		numDetailJapaneseCurrencyAmount.setLabelSize(75);
		numDetailJapaneseCurrencyAmount.setLangMessageID("C00576");
		numDetailJapaneseCurrencyAmount.setMaxLength(17);
		numDetailJapaneseCurrencyAmount.setTabControlNo(34);
		numDetailJapaneseCurrencyAmount.setValue("0");
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.EAST;
		gridBagConstraints.insets = new Insets(0, 11, 0, 5);
		pnlDetail2.add(numDetailJapaneseCurrencyAmount, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		add(pnlDetail2, gridBagConstraints);

		pnlDetail3.setLayout(new GridBagLayout());

		// Third detail block of 800 by 80 px, split into sub-panels of 310, 310 and 180 px that
		// together fill the 800 px width.
		pnlDetail3.setMaximumSize(new Dimension(800, 80));
		pnlDetail3.setMinimumSize(new Dimension(800, 80));
		pnlDetail3.setPreferredSize(new Dimension(800, 80));
		pnlDetail31.setLayout(new GridBagLayout());

		pnlDetail31.setMaximumSize(new Dimension(310, 80));
		pnlDetail31.setMinimumSize(new Dimension(310, 80));
		pnlDetail31.setPreferredSize(new Dimension(310, 80));
		ctrlDetailCustomer.setButtonSize(85);
		ctrlDetailCustomer.setFieldSize(75);
		ctrlDetailCustomer.setImeMode(false);
		ctrlDetailCustomer.setLangMessageID("C00408");
		ctrlDetailCustomer.setMaxLength(10);
		ctrlDetailCustomer.setNoticeSize(135);
		ctrlDetailCustomer.setTabControlNo(35);
		gridBagConstraints = new GridBagConstraints();

		// First column: detail customer, employee and management 1 and 2 in rows 0 to 3 with a 10
		// px left inset; the second column uses 4 px.
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 10, 0, 0);
		pnlDetail31.add(ctrlDetailCustomer, gridBagConstraints);

		ctrlEmployee.setButtonSize(85);
		ctrlEmployee.setFieldSize(75);
		ctrlEmployee.setImeMode(false);
		ctrlEmployee.setLangMessageID("C01508");
		ctrlEmployee.setMaxLength(10);
		ctrlEmployee.setNoticeSize(135);
		ctrlEmployee.setTabControlNo(36);
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 10, 0, 0);
		pnlDetail31.add(ctrlEmployee, gridBagConstraints);

		// Each management lookup button passes a key KNR1 to KNR6, while its verifier passes kari1
		// to kari6 for the same field.
		ctrlManagement1.setButtonSize(85);
		ctrlManagement1.setFieldSize(75);
		ctrlManagement1.setImeMode(false);
		ctrlManagement1.setLangMessageID("C01025");
		ctrlManagement1.setMaxLength(10);
		ctrlManagement1.setNoticeSize(135);
		ctrlManagement1.setTabControlNo(37);
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 10, 0, 0);
		pnlDetail31.add(ctrlManagement1, gridBagConstraints);

		ctrlManagement2.setButtonSize(85);
		ctrlManagement2.setFieldSize(75);
		ctrlManagement2.setImeMode(false);
		ctrlManagement2.setLangMessageID("C01027");
		ctrlManagement2.setMaxLength(10);
		ctrlManagement2.setNoticeSize(135);
		ctrlManagement2.setTabControlNo(38);
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 10, 0, 0);
		pnlDetail31.add(ctrlManagement2, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		// The three sub-panels sit side by side in row 0 at columns 0, 1 and 2.
		pnlDetail3.add(pnlDetail31, gridBagConstraints);

		pnlDetail32.setLayout(new GridBagLayout());

		pnlDetail32.setMaximumSize(new Dimension(310, 80));
		pnlDetail32.setMinimumSize(new Dimension(310, 80));
		pnlDetail32.setPreferredSize(new Dimension(310, 80));
		ctrlManagement3.setButtonSize(85);
		ctrlManagement3.setFieldSize(75);
		ctrlManagement3.setImeMode(false);
		ctrlManagement3.setLangMessageID("C01029");
		ctrlManagement3.setMaxLength(10);
		ctrlManagement3.setNoticeSize(135);
		ctrlManagement3.setTabControlNo(39);
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 4, 0, 0);
		pnlDetail32.add(ctrlManagement3, gridBagConstraints);

		ctrlManagement4.setButtonSize(85);
		ctrlManagement4.setFieldSize(75);
		ctrlManagement4.setImeMode(false);
		ctrlManagement4.setLangMessageID("C01031");
		ctrlManagement4.setMaxLength(10);
		ctrlManagement4.setNoticeSize(135);
		ctrlManagement4.setTabControlNo(40);
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 4, 0, 0);
		pnlDetail32.add(ctrlManagement4, gridBagConstraints);

		ctrlManagement5.setButtonSize(85);
		ctrlManagement5.setFieldSize(75);
		ctrlManagement5.setImeMode(false);
		ctrlManagement5.setLangMessageID("C01033");
		ctrlManagement5.setMaxLength(10);
		ctrlManagement5.setNoticeSize(135);
		ctrlManagement5.setTabControlNo(41);
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 4, 0, 0);
		pnlDetail32.add(ctrlManagement5, gridBagConstraints);

		ctrlManagement6.setButtonSize(85);
		ctrlManagement6.setFieldSize(75);
		ctrlManagement6.setImeMode(false);
		ctrlManagement6.setLangMessageID("C01035");
		ctrlManagement6.setMaxLength(10);
		ctrlManagement6.setNoticeSize(135);
		ctrlManagement6.setTabControlNo(42);
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 4, 0, 0);
		pnlDetail32.add(ctrlManagement6, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		pnlDetail3.add(pnlDetail32, gridBagConstraints);

		pnlDetail33.setLayout(new GridBagLayout());

		pnlDetail33.setMaximumSize(new Dimension(180, 80));
		pnlDetail33.setMinimumSize(new Dimension(180, 80));
		pnlDetail33.setPreferredSize(new Dimension(180, 80));
		ctrlNonAccountingDetail.setTabControlNo(43);
		gridBagConstraints = new GridBagConstraints();

		pnlDetail33.add(ctrlNonAccountingDetail, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 0;
		pnlDetail3.add(pnlDetail33, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		// Third detail block goes into panel row 4.
		add(pnlDetail3, gridBagConstraints);

		pnlDetail4.setLayout(new GridBagLayout());

		pnlDetail4.setMaximumSize(new Dimension(800, 25));
		pnlDetail4.setMinimumSize(new Dimension(800, 25));
		pnlDetail4.setPreferredSize(new Dimension(800, 25));
		// Row button bar of 800 by 25 px: display setting sits after a 170 px left inset, then
		// new, copy, delete and settle row at columns 2 to 5.
		btnDisplaySetting.setLangMessageID("C00457");
		btnDisplaySetting.setMaximumSize(new Dimension(121, 20));
		btnDisplaySetting.setMinimumSize(new Dimension(121, 20));
		btnDisplaySetting.setPreferredSize(new Dimension(121, 20));
		btnDisplaySetting.setTabControlNo(46);
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.EAST;
		gridBagConstraints.insets = new Insets(5, 170, 0, 0);
		pnlDetail4.add(btnDisplaySetting, gridBagConstraints);

		btnNewRow.setLangMessageID("C01744");
		// Row shortcuts use Control plus a function key; F3 has no row-level counterpart.
		btnNewRow.setShortcutKey(KeyEvent.VK_CONTROL, KeyEvent.VK_F2);
		btnNewRow.setMaximumSize(new Dimension(121, 20));
		btnNewRow.setMinimumSize(new Dimension(121, 20));
		btnNewRow.setPreferredSize(new Dimension(121, 20));
		btnNewRow.setTabControlNo(47);
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.EAST;
		pnlDetail4.add(btnNewRow, gridBagConstraints);

		btnCopyRow.setLangMessageID("C01745");
		btnCopyRow.setShortcutKey(KeyEvent.VK_CONTROL, KeyEvent.VK_F4);
		btnCopyRow.setMaximumSize(new Dimension(121, 20));
		btnCopyRow.setMinimumSize(new Dimension(121, 20));
		btnCopyRow.setPreferredSize(new Dimension(121, 20));
		btnCopyRow.setTabControlNo(48);
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.EAST;
		pnlDetail4.add(btnCopyRow, gridBagConstraints);

		btnDeleteRow.setLangMessageID("C01071");
		btnDeleteRow.setShortcutKey(KeyEvent.VK_CONTROL, KeyEvent.VK_F5);
		btnDeleteRow.setMaximumSize(new Dimension(121, 20));
		btnDeleteRow.setMinimumSize(new Dimension(121, 20));
		btnDeleteRow.setPreferredSize(new Dimension(121, 20));
		btnDeleteRow.setTabControlNo(49);
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 4;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.EAST;
		pnlDetail4.add(btnDeleteRow, gridBagConstraints);

		btnSettleRow.setLangMessageID("C01746");
		btnSettleRow.setShortcutKey(KeyEvent.VK_CONTROL, KeyEvent.VK_F6);
		btnSettleRow.setMaximumSize(new Dimension(121, 20));
		btnSettleRow.setMinimumSize(new Dimension(121, 20));
		btnSettleRow.setPreferredSize(new Dimension(121, 20));
		btnSettleRow.setTabControlNo(50);
		btnSettleRow.setEnterFocusable(true);
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 5;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.EAST;
		pnlDetail4.add(btnSettleRow, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 5;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		// Row button bar goes into panel row 5.
		add(pnlDetail4, gridBagConstraints);

		pnlDetail5.setLayout(new GridBagLayout());

		pnlDetail5.setMaximumSize(new Dimension(800, 97));
		pnlDetail5.setMinimumSize(new Dimension(800, 97));
		// Journal block of 800 by 97 px holding the up and down buttons and the table panel.
		pnlDetail5.setPreferredSize(new Dimension(800, 97));
		btnUp.setLangMessageID("C01541");
		btnUp.setMaximumSize(new Dimension(50, 20));
		btnUp.setMinimumSize(new Dimension(50, 20));
		btnUp.setPreferredSize(new Dimension(50, 20));
		btnUp.setTabControlNo(51);
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 8;
		gridBagConstraints.gridy = 3;
		// Up and down share grid cell (8,3): up gets a 31 px bottom inset and down a 31 px top
		// inset, so up sits above down within the 97 px row.
		gridBagConstraints.insets = new Insets(2, 16, 31, 0);
		pnlDetail5.add(btnUp, gridBagConstraints);

		btnDown.setLangMessageID("C01542");
		btnDown.setMaximumSize(new Dimension(50, 20));
		btnDown.setMinimumSize(new Dimension(50, 20));
		btnDown.setPreferredSize(new Dimension(50, 20));
		btnDown.setTabControlNo(52);
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 8;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.insets = new Insets(31, 16, 0, 0);
		pnlDetail5.add(btnDown, gridBagConstraints);

		// The table panel is fixed at 726 by 97 px and holds only the table, laid out along the X
		// axis.
		pnlJournal.setLayout(new BoxLayout(pnlJournal, BoxLayout.X_AXIS));

		pnlJournal.setMaximumSize(new Dimension(726, 97));
		pnlJournal.setMinimumSize(new Dimension(726, 97));
		pnlJournal.setPreferredSize(new Dimension(726, 97));
		ssJournal.setTabControlNo(53);
		pnlJournal.add(ssJournal);

		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 9;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.gridwidth = 12;
		gridBagConstraints.insets = new Insets(0, 0, 0, 24);
		// Within this block only the table panel has fill and weight, so any spare space goes to
		// the table rather than to the buttons.
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		pnlDetail5.add(pnlJournal, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 6;
		// The journal block is the only block added with fill BOTH and weights of 1.0.
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		add(pnlDetail5, gridBagConstraints);

		pnlFooter.setLayout(new GridBagLayout());

		// Footer of 800 by 55 px: debit total and left tax total in column 0, difference in column
		// 2, credit total and right tax total in column 3; the two tax totals share one message
		// ID.
		pnlFooter.setMaximumSize(new Dimension(800, 55));
		pnlFooter.setMinimumSize(new Dimension(800, 55));
		pnlFooter.setPreferredSize(new Dimension(800, 55));
		numDebitAmountTotal.setEditable(false);
		numDebitAmountTotal.setFieldSize(135);
		numDebitAmountTotal.setLabelSize(100);
		numDebitAmountTotal.setLangMessageID("C01126");
		numDebitAmountTotal.setTabControlNo(-1);
		numDebitAmountTotal.setValue("0");
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(2, 0, 0, 0);
		pnlFooter.add(numDebitAmountTotal, gridBagConstraints);

		numLeftConsumptionTaxAmountTotal.setEditable(false);
		numLeftConsumptionTaxAmountTotal.setFieldSize(135);
		numLeftConsumptionTaxAmountTotal.setLabelSize(100);
		numLeftConsumptionTaxAmountTotal.setLangMessageID("C01174");
		numLeftConsumptionTaxAmountTotal.setTabControlNo(-1);
		numLeftConsumptionTaxAmountTotal.setValue("0");
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(0, 0, 10, 0);
		pnlFooter.add(numLeftConsumptionTaxAmountTotal, gridBagConstraints);

		numCreditAmountTotal.setEditable(false);
		numCreditAmountTotal.setFieldSize(135);
		numCreditAmountTotal.setLabelSize(100);
		numCreditAmountTotal.setLangMessageID("C01229");
		numCreditAmountTotal.setTabControlNo(-1);
		numCreditAmountTotal.setValue("0");
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(2, 40, 0, 0);
		pnlFooter.add(numCreditAmountTotal, gridBagConstraints);

		numDifference.setEditable(false);
		numDifference.setFieldSize(135);
		numDifference.setLabelSize(25);
		numDifference.setLangMessageID("C00191");
		numDifference.setTabControlNo(-1);
		numDifference.setValue("0");
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(2, 40, 0, 0);
		pnlFooter.add(numDifference, gridBagConstraints);

		numRightConsumptionTaxAmountTotal.setEditable(false);
		numRightConsumptionTaxAmountTotal.setFieldSize(135);
		numRightConsumptionTaxAmountTotal.setLabelSize(100);
		numRightConsumptionTaxAmountTotal.setLangMessageID("C01174");
		numRightConsumptionTaxAmountTotal.setTabControlNo(-1);
		numRightConsumptionTaxAmountTotal.setValue("0");
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(0, 40, 10, 0);
		pnlFooter.add(numRightConsumptionTaxAmountTotal, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 7;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		add(pnlFooter, gridBagConstraints);

		// Each listener forwards to a protected handler method, so a subclass can override a
		// handler without rewiring listeners.
		btnNewSlip.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnNewSlipActionPerformed();
			}
		});

		btnModifySlip.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnModifySlipActionPerformed();
			}
		});

		btnCopySlip.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnCopySlipActionPerformed();
			}
		});

		btnDeleteSlip.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnDeleteSlipActionPerformed();
			}
		});

		btnSettleSlip.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnSettleSlipMouseClicked();
			}
		});

		btnDisplaySetting.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnDisplaySettingActionPerformed();
			}
		});

		btnNewRow.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnNewRowMouseClicked();
			}
		});

		btnCopyRow.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnCopyRowMouseClicked();
			}
		});

		btnDeleteRow.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				btnDeleteRowMouseClicked();
			}
		});

		btnSettleRow.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				btnSettleRowMouseClicked();
			}
		});

		btnUp.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				btnUpMouseClicked();
			}
		});

		btnDown.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				btnDownMouseClicked();
			}
		});

		ssJournal.addTraverseCellListener(new JCTraverseCellAdapter() {

			// Runs on every cell traversal: it enables row copy, delete, up and down, then asks
			// the controller to copy the current row into the detail fields, with a wait cursor in
			// between. New row and settle row are not changed here.
			public void traverseCell(JCTraverseCellEvent evt) {
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				btnCopyRow.setEnabled(true);
				btnDeleteRow.setEnabled(true);
				btnUp.setEnabled(true);
				btnDown.setEnabled(true);

				ctrl.setCurrentRowToDetail();

				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		ctrlHeaderAppropriateDepartment.getButton().addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				// Header department lookup; the "HEAD" key lets the controller tell it apart from
				// the detail department, which passes "DETAIL".
				ctrl.bmnMstSearch(ctrlHeaderAppropriateDepartment, "HEAD");
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		ctrlSlipOutline.getButton().addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnSlipOutLineActionPerformed();
			}
		});

		ctrlHeaderCustomer.getButton().addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				ctrlHeaderCustomerMouseClicked();
			}
		});

		ctrlTransferAccount.getButton().addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				ctrlTransferAccountMouseClicked();
			}
		});

		ctrlHeaderCurrency.getButton().addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				ctrlHeaderCurrencyActionPerformed();
			}
		});

		ctrlInvoiceForm.getButton().addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				ctrlInvoiceFormActionPerformed();
			}
		});

		ctrlAppropriateCompany.getButton().addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				// The lookup receives the control so the controller can fill the chosen company
				// into it.
				ctrl.envSearch(ctrlAppropriateCompany);
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		ctrlDetailAppropriateDepartment.getButton().addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				ctrl.bmnMstSearch(ctrlDetailAppropriateDepartment, "DETAIL");
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		ctrlRowOutline.getButton().addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				ctrlRowOutlineMouseClicked();
			}
		});

		ctrlDetailCurrency.getButton().addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				ctrlDetailCurrencyActionPerformed();
			}
		});

		ctrlTaxDivision.getButton().addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				ctrlTaxDivisionMouseClicked();
			}
		});

		rdoTaxExclusive.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				rdoTaxExclusiveActionPerformed();
			}
		});

		rdoTaxInclusive.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				rdoTaxInclusiveActionPerformed();
			}
		});

		rdoDebit.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				rdoDebitActionPerformed();
			}
		});

		// F1キーで借方・貸方を切り替える
		rdoDebit.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke("F1"), "F1ACTION");
		rdoDebit.getActionMap().put("F1ACTION", new AbstractAction() {

			protected static final long serialVersionUID = 1L;

			public void actionPerformed(ActionEvent e) {
				// Whichever radio is not selected is focused, selected and clicked; doClick fires
				// that radio's action listener, so the controller's debitCreditKbn runs once.
				// Example: debit selected, F1 focuses and selects credit and runs
				// rdoCreditActionPerformed; pressing F1 again returns to debit.
				if (rdoDebit.isSelected()) {
					rdoCredit.grabFocus();
					rdoCredit.setSelected(true);
					rdoCredit.doClick();
				} else {
					rdoDebit.grabFocus();
					rdoDebit.setSelected(true);
					rdoDebit.doClick();
				}
			}
		});

		rdoCredit.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				rdoCreditActionPerformed();
			}
		});

		ctrlDetailCustomer.getButton().addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				ctrlDetailCustomerMouseClicked();
			}
		});

		ctrlEmployee.getButton().addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				ctrlEmployeeMouseClicked();
			}
		});

		ctrlManagement1.getButton().addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				ctrlManagement1MouseClicked();
			}
		});

		ctrlManagement2.getButton().addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				ctrlManagement2MouseClicked();
			}
		});

		ctrlManagement3.getButton().addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				ctrlManagement3MouseClicked();
			}
		});

		ctrlManagement4.getButton().addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				ctrlManagement4MouseClicked();
			}
		});

		ctrlManagement5.getButton().addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				ctrlManagement5MouseClicked();
			}
		});

		ctrlManagement6.getButton().addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				ctrlManagement6MouseClicked();
			}
		});

		dtSlipDate.getCalendar().setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {

				// Slip date verifier on the inner calendar; an unchanged date returns true at once
				// without calling the controller.
				if (!dtSlipDate.getCalendar().isValueChanged()) {
					return true;
				}

				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				ctrl.lostDtSlipDateFocus();
				// The text is read after ctrl.lostDtSlipDateFocus() returns, so any change the
				// controller makes to the calendar is what both item units receive.
				String strSlipDate = dtSlipDate.getCalendar().getText();

				// Both item units get the slip date in their input parameter, so their item
				// lookups use the date now entered.
				ctrlDetailItemUnit.getInputParameter().setSlipDate(strSlipDate);
				ctrlHeaderItemUnit.getInputParameter().setSlipDate(strSlipDate);

				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

				// The slip date verifier returns true in every case, so it never rejects the date
				// itself.
				return true;
			}

		});

		ctrlHeaderAppropriateDepartment.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {

				// Same pattern as the other lookup verifiers: no call when unchanged, otherwise
				// the controller's boolean becomes the verifier result.
				if (!ctrlHeaderAppropriateDepartment.isValueChanged()) {
					return true;
				}

				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				boolean sts = ctrl.headerAppropriateDepartmentLostFocus(ctrlHeaderAppropriateDepartment);

				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

				return sts;
			}

		});

		// 科目
		ctrlHeaderItemUnit.getTItemField().addCallControl(new CallBackListener() {

			public void after() {
				// Each of the header unit's three fields reports through ctrl.changedHeaderItem
				// with its own key, so the controller can tell the item, sub-item and breakdown
				// fields apart.
				ctrl.changedHeaderItem("KMK_CODE");
			}
		});

		// 補助科目
		ctrlHeaderItemUnit.getTSubItemField().addCallControl(new CallBackListener() {

			public void after() {
				ctrl.changedHeaderItem("HKM_CODE");
			}
		});

		// 内訳科目
		ctrlHeaderItemUnit.getTBreakDownItemField().addCallControl(new CallBackListener() {

			public void after() {
				ctrl.changedHeaderItem("UKM_CODE");
			}
		});

		ctrlSlipOutline.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {

				if (!ctrlSlipOutline.isValueChanged()) {
					return true;
				}

				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				// The slip outline verifier takes no argument; the controller reads the outline
				// field itself.
				boolean sts = ctrl.slipOutLineFocusLost();

				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

				return sts;
			}
		});

		ctrlHeaderCustomer.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {

				if (!ctrlHeaderCustomer.isValueChanged()) {
					return true;
				}

				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				// Passes "HEAD" to the same customerLostFocus the detail customer calls with
				// "DETAIL".
				boolean sts = ctrl.customerLostFocus(ctrlHeaderCustomer, "HEAD");

				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

				return sts;
			}
		});

		ctrlTransferAccount.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {

				if (!ctrlTransferAccount.isValueChanged()) {
					return true;
				}

				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				boolean sts = ctrl.transferLostFocus(ctrlTransferAccount);

				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

				return sts;
			}
		});

		ctrlHeaderCurrency.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {

				if (!ctrlHeaderCurrency.isValueChanged()) {
					return true;
				}

				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				// Header currency verifier: the controller reads the field itself, unlike the
				// department and customer verifiers, which hand over the control.
				boolean sts = ctrl.headerCurrencyFocusLost();

				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

				return sts;
			}
		});

		ctrlInvoiceForm.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {

				if (!ctrlInvoiceForm.isValueChanged()) {
					return true;
				}
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				// Invoice form verifier: the controller receives the control and its boolean
				// becomes the result.
				boolean sts = ctrl.invoiceFormFocusLost(ctrlInvoiceForm);
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				return sts;
			}
		});

		numHeaderRate.setInputVerifier(new TInputVerifier() {

			// The rate verifiers have no changed-value check, so ctrl.numHeaderRateLostFocus()
			// runs on every commit even if the rate is untouched.
			public boolean verifyCommit(JComponent comp) {
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				boolean sts = ctrl.numHeaderRateLostFocus();
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				return sts;
			}
		});

		numInvoiceAmount.getField().setInputVerifier(new TInputVerifier() {

			// Attached to the inner field rather than the labeled control; it always returns true
			// and only triggers the total recalculation in
			// headInvoiceAmountFocusLostActionPerformed.
			public boolean verifyCommit(JComponent comp) {
				headInvoiceAmountFocusLostActionPerformed();
				return true;
			}
		});

		numHeaderJapaneseCurrencyAmount.getField().setInputVerifier(new TInputVerifier() {

			// Likewise always accepts, and triggers the yen total recalculation through
			// sumJapaneseKin.
			public boolean verifyCommit(JComponent comp) {
				headJapaneseAmountFocusLostActionPerformed();
				return true;
			}
		});

		chkClosingEntry.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				// Check box clicks go to ctrl.processClosingEntry through
				// chkClosingEntryMouseClicked.
				chkClosingEntryMouseClicked();
			}
		});

		ctrlAppropriateCompany.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {

				if (!ctrlAppropriateCompany.isValueChanged()) {
					return true;
				}

				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				// Returns the controller's status, so a rejected company code is reported as a
				// failed verification.
				boolean sts = ctrl.appropriateCompanyFocusLost(ctrlAppropriateCompany);

				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

				return sts;
			}
		});

		ctrlDetailAppropriateDepartment.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {

				if (!ctrlDetailAppropriateDepartment.isValueChanged()) {
					return true;
				}

				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				boolean sts = ctrl.detailAppropriateDepartmentLostFocus(ctrlDetailAppropriateDepartment);

				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

				return sts;
			}
		});

		// 科目
		ctrlDetailItemUnit.getTItemField().addCallControl(new CallBackListener() {

			public void after() {
				// The detail unit's three fields report through ctrl.changedDetailItem with the
				// same three keys the header unit uses.
				ctrl.changedDetailItem("KMK_CODE");
			}
		});

		// 補助科目
		ctrlDetailItemUnit.getTSubItemField().addCallControl(new CallBackListener() {

			public void after() {
				ctrl.changedDetailItem("HKM_CODE");
			}
		});

		// 内訳科目
		ctrlDetailItemUnit.getTBreakDownItemField().addCallControl(new CallBackListener() {

			public void after() {
				ctrl.changedDetailItem("UKM_CODE");
			}
		});

		ctrlRowOutline.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {

				if (!ctrlRowOutline.isValueChanged()) {
					return true;
				}

				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				// Row outline verifier; the controller reads the row outline field itself.
				boolean sts = ctrl.rowRowOutlineFocusLost();

				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

				return sts;
			}
		});

		ctrlDetailCurrency.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {

				if (!ctrlDetailCurrency.isValueChanged()) {
					return true;
				}

				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				// Detail currency verifier; like the header one it passes no argument.
				boolean sts = ctrl.detailDetailCurrencyFocusLost();

				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

				return sts;
			}
		});

		numDetailRate.setInputVerifier(new TInputVerifier() {

			// Detail rate verifier, like the header rate, calls the controller on every commit
			// with no changed-value check.
			public boolean verifyCommit(JComponent comp) {
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				boolean sts = ctrl.numDetailRateLostFocus();
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				return sts;
			}
		});

		ctrlTaxDivision.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {

				if (!ctrlTaxDivision.isValueChanged()) {
					return true;
				}

				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				// Tax division verifier; the control is handed over and the controller's status is
				// returned.
				boolean sts = ctrl.taxDivisionLostFocus(ctrlTaxDivision);

				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

				return sts;
			}
		});

		ctrlDetailCustomer.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {

				if (!ctrlDetailCustomer.isValueChanged()) {
					return true;
				}

				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				// "DETAIL" marks this as the row customer for the shared customerLostFocus.
				boolean sts = ctrl.customerLostFocus(ctrlDetailCustomer, "DETAIL");

				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

				return sts;
			}
		});

		ctrlEmployee.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {

				if (!ctrlEmployee.isValueChanged()) {
					return true;
				}

				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				// Employee verifier; the control is handed over and the controller's status is
				// returned.
				boolean sts = ctrl.employeeLostFocus(ctrlEmployee);

				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

				return sts;
			}
		});

		ctrlManagement1.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {

				if (!ctrlManagement1.isValueChanged()) {
					return true;
				}

				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				// Each management verifier passes its own control and the key kari1 to kari6 to
				// one shared managementLostFocus.
				boolean sts = ctrl.managementLostFocus(ctrlManagement1, "kari1");

				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

				return sts;
			}
		});

		ctrlManagement2.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {

				if (!ctrlManagement2.isValueChanged()) {
					return true;
				}

				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				boolean sts = ctrl.managementLostFocus(ctrlManagement2, "kari2");

				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

				return sts;
			}
		});

		ctrlManagement3.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {

				if (!ctrlManagement3.isValueChanged()) {
					return true;
				}

				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				boolean sts = ctrl.managementLostFocus(ctrlManagement3, "kari3");

				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

				return sts;
			}
		});

		ctrlManagement4.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {

				if (!ctrlManagement4.isValueChanged()) {
					return true;
				}

				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				boolean sts = ctrl.managementLostFocus(ctrlManagement4, "kari4");

				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

				return sts;
			}
		});

		ctrlManagement5.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {

				if (!ctrlManagement5.isValueChanged()) {
					return true;
				}

				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				boolean sts = ctrl.managementLostFocus(ctrlManagement5, "kari5");

				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

				return sts;
			}
		});

		ctrlManagement6.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {

				if (!ctrlManagement6.isValueChanged()) {
					return true;
				}

				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				boolean sts = ctrl.managementLostFocus(ctrlManagement6, "kari6");

				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

				return sts;
			}
		});

		numInputAmount.getField().setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {
				// Input amount verifier on the inner field; always accepts and only triggers
				// ctrl.numInputAmountLostFocus.
				numInputAmountLostFocus();
				return true;
			}
		});

		numDetailJapaneseCurrencyAmount.getField().setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {
				// Detail yen amount verifier; always accepts.
				numDetailJapaneseCurrencyAmountLostFocus();
				return true;
			}
		});

		numInputConsumptionTaxAmount.getField().setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {
				// Input tax amount verifier; always accepts.
				numInputConsumptionTaxAmountLostFocus();
				return true;
			}
		});

		dtOccurrenceDate.getCalendar().setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {

				// The occurrence date verifier calls the controller only on change and returns
				// true in every case.
				if (!dtOccurrenceDate.getCalendar().isValueChanged()) {
					return true;
				}

				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				ctrl.lostDtOccurrenceDateFocus();

				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

				return true;
			}
		});

	}

	/**
	 * 新規ボタン押下
	 */
	protected void btnNewSlipActionPerformed() {// 新規ボタン押下

		// Every slip button handler follows the same order: wait cursor, focus onto the button,
		// one controller call, default cursor.
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		// Moving focus onto the button first makes the field being edited lose focus, which runs
		// its verifier before the controller acts on the slip.
		btnNewSlip.grabFocus();
		ctrl.insertSlip();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * 修正ボタン押下
	 */
	protected void btnModifySlipActionPerformed() {// 修正ボタン押下

		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		// Modify follows the same sequence, ending in ctrl.updateSlip().
		btnModifySlip.grabFocus();
		ctrl.updateSlip();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * コピーボタン押下
	 */
	protected void btnCopySlipActionPerformed() {// コピーボタン押下

		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		// Copy follows the same sequence, ending in ctrl.copySlip().
		btnCopySlip.grabFocus();
		ctrl.copySlip();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * 削除ボタン押下
	 */
	protected void btnDeleteSlipActionPerformed() {// 削除ボタン押下

		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		// Delete follows the same sequence, ending in ctrl.deleteSlip().
		btnDeleteSlip.grabFocus();
		ctrl.deleteSlip();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * 確定ボタン押下
	 */
	protected void btnSettleSlipMouseClicked() {// 確定ボタン押下

		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		// Settle follows the same sequence, ending in ctrl.settleSlip().
		btnSettleSlip.grabFocus();
		ctrl.settleSlip();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * 表示設定ボタン押下
	 */
	protected void btnDisplaySettingActionPerformed() {// 表示設定ボタン押下

		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		// Display setting also moves focus first, then calls ctrl.btnDisplaySetting().
		btnDisplaySetting.grabFocus();
		ctrl.btnDisplaySetting();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * 行追加ボタン押下
	 */
	protected void btnNewRowMouseClicked() {// 行追加ボタン押下

		// 一行追加初期化処理

		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		// Adding a row has no precheck, unlike row copy and row settle.
		btnNewRow.grabFocus();
		ctrl.newRowSlip();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * 行コピーボタン押下
	 */
	protected void btnCopyRowMouseClicked() {// 行コピーボタン押下

		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		btnCopyRow.grabFocus();
		// checkFunSettle gates the copy: when it returns false nothing is copied, and the cursor
		// is still restored.
		boolean isSuccess = ctrl.checkFunSettle();
		if (isSuccess) {
			ctrl.copyRowSlip();
		}
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * 行削除ボタン押下
	 */
	protected void btnDeleteRowMouseClicked() {// 行削除ボタン押下

		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		btnDeleteRow.grabFocus();
		ctrl.deleteRowSlip();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * 行確定ボタン押下
	 */
	protected void btnSettleRowMouseClicked() {// 行確定ボタン押下

		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		btnSettleRow.grabFocus();
		// Same gate as row copy: settleRowSlip runs only when checkFunSettle returns true.
		boolean isSuccess = ctrl.checkFunSettle();
		if (isSuccess) {
			ctrl.settleRowSlip();
		}
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * 上へボタン押下
	 */
	protected void btnUpMouseClicked() {// 上へボタン押下
		// Up and down change neither the cursor nor focus; they call the controller directly.
		ctrl.btnUpActionPerformed();
	}

	/**
	 * 下へボタン押下
	 */
	protected void btnDownMouseClicked() {// 下へボタン押下
		// Down calls ctrl.btnDownPerformed(), the counterpart of btnUpActionPerformed.
		ctrl.btnDownPerformed();
	}

	/**
	 * 伝票摘要ボタン押下
	 */
	protected void btnSlipOutLineActionPerformed() {// 伝票摘要ボタン押下
		// The slip outline lookup passes "DEN_TEK_KBN" and the row outline lookup "GYO_TEK_KBN" to
		// the same tekMstSearch.
		ctrl.tekMstSearch("DEN_TEK_KBN");
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * ヘッダー取引先ボタン押下
	 */
	protected void ctrlHeaderCustomerMouseClicked() {// ヘッダー取引先ボタン押下
		// Header customer uses headerCustomerSearch, while the row customer button uses
		// customerSearch.
		ctrl.headerCustomerSearch(ctrlHeaderCustomer);
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * 振替先ボタン押下
	 */
	protected void ctrlTransferAccountMouseClicked() {// 振替先ボタン押下
		// Transfer account lookup; the control is handed over so the choice can be filled in.
		ctrl.accountSearch(ctrlTransferAccount);
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * ヘッダー通貨ボタン押下
	 */
	protected void ctrlHeaderCurrencyActionPerformed() {// ヘッダー通貨ボタン押下
		// Currency lookups pass a "HEAD" or "DETAIL" key instead of the control.
		ctrl.curMstSearch("HEAD");
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * 請求書様式ボタン押下
	 */
	protected void ctrlInvoiceFormActionPerformed() {// 請求書様式ボタン押下
		// Invoice form lookup hands over the control.
		ctrl.seiMstSearch(ctrlInvoiceForm);
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * ヘッダー請求金額フォーカスロスト
	 */
	protected void headInvoiceAmountFocusLostActionPerformed() {
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		// Recalculates totals after the invoice amount field loses focus; the yen amount field
		// triggers sumJapaneseKin instead.
		ctrl.sumKin();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * ヘッダー邦貨金額フォーカスロスト
	 */
	protected void headJapaneseAmountFocusLostActionPerformed() {
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		// Runs from the yen amount field's verifier, which always returns true.
		ctrl.sumJapaneseKin();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * 決算仕訳チェックボックス押下
	 */
	protected void chkClosingEntryMouseClicked() {// 決算仕訳チェックボックス押下

		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

		// Wait cursor is shown while the controller processes the closing entry state.
		ctrl.processClosingEntry();

		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * 行摘要ボタン押下
	 */
	protected void ctrlRowOutlineMouseClicked() {// 行摘要ボタン押下
		// Row outline lookup; shares tekMstSearch with the slip outline under a different key.
		ctrl.tekMstSearch("GYO_TEK_KBN");
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * 行通貨ボタン押下
	 */
	protected void ctrlDetailCurrencyActionPerformed() {// 行通貨ボタン押下
		// Detail currency lookup passes "DETAIL".
		ctrl.curMstSearch("DETAIL");
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * 課税区分ボタン押下
	 */
	protected void ctrlTaxDivisionMouseClicked() {
		// Tax division lookup hands over the control.
		ctrl.szeiMstSearch(ctrlTaxDivision);
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * 税抜押下
	 */
	protected void rdoTaxExclusiveActionPerformed() {// 税抜押下

		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		// Tax-exclusive and tax-inclusive handlers are identical; both recompute through
		// taxKeisan.
		ctrl.taxKeisan();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * 税込押下
	 */
	protected void rdoTaxInclusiveActionPerformed() {

		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		// Same call as tax-exclusive.
		ctrl.taxKeisan();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * 借方ボタン押下
	 */
	protected void rdoDebitActionPerformed() {// 借方ボタン押下

		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		// Reached by clicking debit or through the F1 toggle, which calls doClick.
		ctrl.debitCreditKbn();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * 貸方ボタン押下
	 */
	protected void rdoCreditActionPerformed() {// 貸方ボタン押下

		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		// Same call as debit; the controller reads the selection.
		ctrl.debitCreditKbn();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * 行取引先ボタン押下
	 */
	protected void ctrlDetailCustomerMouseClicked() {// 行取引先ボタン押下
		// Row customer lookup through customerSearch.
		ctrl.customerSearch(ctrlDetailCustomer);
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * 社員ボタン押下
	 */
	protected void ctrlEmployeeMouseClicked() {// 社員ボタン押下
		// Employee lookup hands over the control.
		ctrl.empSearch(ctrlEmployee);
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * 管理区分1ボタン押下
	 */
	protected void ctrlManagement1MouseClicked() {// 管理区分1ボタン押下

		// Management lookups share knrMstSearch and differ only in control and key KNR1 to KNR6.
		ctrl.knrMstSearch(ctrlManagement1, "KNR1");
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * 管理区分2ボタン押下
	 */
	protected void ctrlManagement2MouseClicked() {// 管理区分2ボタン押下

		ctrl.knrMstSearch(ctrlManagement2, "KNR2");
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * 管理区分3ボタン押下
	 */
	protected void ctrlManagement3MouseClicked() {// 管理区分3ボタン押下

		ctrl.knrMstSearch(ctrlManagement3, "KNR3");
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * 管理区分4ボタン押下
	 */
	protected void ctrlManagement4MouseClicked() {// 管理区分4ボタン押下

		ctrl.knrMstSearch(ctrlManagement4, "KNR4");
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * 管理区分5ボタン押下
	 */
	protected void ctrlManagement5MouseClicked() {// 管理区分5ボタン押下

		ctrl.knrMstSearch(ctrlManagement5, "KNR5");
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * 管理区分6ボタン押下
	 */
	protected void ctrlManagement6MouseClicked() {// 管理区分6ボタン押下

		ctrl.knrMstSearch(ctrlManagement6, "KNR6");
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * 入力金額フォーカスロスト
	 */
	protected void numInputAmountLostFocus() {

		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		// Called from the input amount verifier, which always accepts.
		ctrl.numInputAmountLostFocus();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * 明細邦貨金額フォーカスロスト
	 */
	protected void numDetailJapaneseCurrencyAmountLostFocus() {

		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		// Called from the detail yen amount verifier.
		ctrl.lostDetailnumJapaneseCurrencyAmountFocus();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * 入力消費税額フォーカスロスト
	 */
	protected void numInputConsumptionTaxAmountLostFocus() {

		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		// Called from the input tax amount verifier.
		ctrl.lostNumInputConsumptionTaxAmountFocus();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * 仕訳テーブルの列幅設定
	 * @param columnMap 列幅のマップ（未設定の列は-1）
	 */
	public void setJournalTableColumn(Map columnMap) {

		// For each column, an empty value after Util.avoidNull gives width -1, the value the
		// method's doc uses for unset columns; any other value is parsed as an int. Example: a map
		// holding only WIDTH_00 "120" sets column 0 to 120 and every other column to -1. A
		// non-numeric value makes Integer.parseInt throw, leaving earlier columns already set.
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

		// From column 14 on, table index and key suffix no longer match: 14 reads WIDTH_41, 15
		// WIDTH_38, 16 WIDTH_39 and 17 WIDTH_44.
		String strWidth14 = Util.avoidNull(columnMap.get("WIDTH_41"));// 41
		if ("".equals(strWidth14)) {
			ssJournal.setPixelWidth(14, -1);
		} else {
			ssJournal.setPixelWidth(14, Integer.parseInt(strWidth14));
		}

		String strWidth15 = Util.avoidNull(columnMap.get("WIDTH_38"));// 38
		if ("".equals(strWidth15)) {
			ssJournal.setPixelWidth(15, -1);
		} else {
			ssJournal.setPixelWidth(15, Integer.parseInt(strWidth15));
		}

		String strWidth16 = Util.avoidNull(columnMap.get("WIDTH_39"));// 39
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

		// Columns 18 and 19 read WIDTH_14 and WIDTH_15, column 20 reads WIDTH_45, and columns 21
		// to 39 read WIDTH_16 to WIDTH_34 in step.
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

		// Column 40 reads WIDTH_46, columns 41 to 43 read WIDTH_35 to WIDTH_37, and column 44
		// reads WIDTH_40.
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

		String strWidth44 = Util.avoidNull(columnMap.get("WIDTH_40"));
		if ("".equals(strWidth44)) {
			ssJournal.setPixelWidth(44, -1);
		} else {
			ssJournal.setPixelWidth(44, Integer.parseInt(strWidth44));
		}

		// Columns 45 and 46 always get -1, whatever the map holds; they match the 47 columns set
		// by setJournalDataList.
		ssJournal.setPixelWidth(45, -1);
		ssJournal.setPixelWidth(46, -1);
	}

	/**
	 * @return ds
	 */
	public JCVectorDataSource getDs() {
		// Returns the data source bound right now; after setJournalDataList the field points to a
		// new object, so callers should fetch it again after each load.
		return ds;
	}

	/**
	 * データ表示処理を行う
	 * @param cells 表示データ
	 */
	protected void setJournalDataList(Vector cells) {

		// データ挿入を行う
		ds = new JCVectorDataSource();
		// A fresh data source replaces the old one instead of being refilled; column labels come
		// from the controller's getSpreadTitle.
		ds.setColumnLabels(ctrl.getSpreadTitle());
		ds.setCells(cells);
		// Sets 47 columns, two more than the 45 set up in initSpreadSheet, and as many rows as the
		// vector holds. Example: a Vector of 3 row vectors gives a 3 by 47 table; an empty vector
		// gives zero rows.
		ds.setNumColumns(47);
		ds.setNumRows(cells.size());
		// Binding the table to the new source is what makes the loaded rows appear.
		ssJournal.setDataSource(ds);
	}

}
