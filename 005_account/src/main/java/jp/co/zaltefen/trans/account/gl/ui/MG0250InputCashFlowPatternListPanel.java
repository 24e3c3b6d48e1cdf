/*
 * Builds a fixed 800×600 cash-slip entry screen and hands almost every user action to the
 * controller passed to the constructor. initComponents creates the widgets, stacks eight panels
 * one per grid row (slip buttons, header, three detail bands, row buttons, journal table, totals)
 * and wires their listeners. Each listener is a thin adapter that usually shows a wait cursor,
 * calls one controller method, moves focus and restores the default cursor. Field verifiers skip
 * the controller when the value is unchanged and otherwise return its boolean, with "HEAD" or
 * "DETAIL" telling shared controller calls which band is meant. The journal table's data source is
 * rebuilt by setJournalDataList, styled by initJournal and sized from a width map by
 * setJournalTableColumn.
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
 * 出納伝票入力(パターン指定) Panel
 */
public class MG0250InputCashFlowPatternListPanel extends TPanelBusiness {

	/** 呼出し元クラス */
	protected MG0250InputCashFlowPatternListPanelCtrl ctrl;

	/** コンポーネント */
	protected JCVectorDataSource ds;

	/** カラム表示なし */
	protected static final String COLUMN_NOTSHOW_FLG = "";

	/** Creates new form InputCashFlowPatternList
	 * 
	 * @param ctrl */
	public MG0250InputCashFlowPatternListPanel(MG0250InputCashFlowPatternListPanelCtrl ctrl) {
		// The controller is stored before any component exists. Every listener created in
		// initComponents reaches the controller through this field, and it reads the field each
		// time an event fires, so replacing ctrl later redirects all of them.
		this.ctrl = ctrl;
		initComponents();
		// initPanel is called only after initComponents has created, placed and wired every
		// component, so whatever it does can rely on all the fields below being non-null.
		initPanel();
	}

	/**
	 * @return ds
	 */
	public JCVectorDataSource getDs() {
		// Returns the source most recently stored by setJournalDataList or setDs. The field has no
		// initializer, so this is null until one of them runs.
		return ds;
	}

	/**
	 * @param ds ds
	 */
	public void setDs(JCVectorDataSource ds) {
		// Only replaces the field. Unlike setJournalDataList it does not call
		// ssJournal.setDataSource, so the table keeps showing its previous source until something
		// else attaches this one.
		this.ds = ds;
	}

	/** 画面コンポーネントを生成・配置する */
	protected void initComponents() {

		// Every component is constructed before any is configured, because listeners attached
		// further down refer to widgets that are configured later: the slip-date verifier updates
		// ctrlDetailItemUnit, and the F1 action on rdoDebit selects rdoCredit.
		btngrpConsumptionTaxCalculate = new ButtonGroup();
		btngrpDebitCredit = new ButtonGroup();
		btngrpCashFlow = new ButtonGroup();
		pnlButton = new TPanel();
		btnNewSlip = new TButton();
		btnModifySlip = new TButton();
		btnCopySlip = new TButton();
		btnDeleteSlip = new TButton();
		btnSettleSlip = new TButton();
		pnlHeadder = new TPanel();
		sprHeadderButton = new JSeparator();
		dtSlipDate = new TLabelPopupCalendar();
		ctrlPatternNumber = new TLabelField();
		ctrlHeadderAppropriateDepartment = new TButtonField();
		ctrlHeaderItemUnit = new TAccountItemUnit();
		ctrlDetailItemUnit = new TAccountItemUnit();
		pnlCashFlow = new TPanel();
		rdoCashIn = new TRadioButton();
		rdoCashOut = new TRadioButton();
		btnHeadderCurrency = new TButton();
		txtHeadderCurrencyCode = new TTextField();
		numHeadderRate = new TLabelNumericField();
		numHeadderInputAmount = new TLabelNumericField();
		numHeadderlJapaneseCurrencyAmount = new TLabelNumericField();
		ctrlEvidenceNumber = new TLabelField();
		chkClosingEntry = new TCheckBox();
		btnSlipOutLine = new TButton();
		txtSlipOutLineCode = new TTextField();
		txtSlipOutLine = new TTextField();
		CtrlNumberOfSlipModify = new TNumericField();
		CtrlClosingAccountsStage = new TNumericField();
		pnlDetail1 = new TPanel();
		sprDetail1Button = new JSeparator();
		pnlConsumptionTaxCalculate = new TPanel();
		rdoTaxInclusive = new TRadioButton();
		rdoTaxExclusive = new TRadioButton();
		pnlDebitCredit = new TPanel();
		rdoDebit = new TRadioButton();
		rdoCredit = new TRadioButton();
		ctrlAppropriateCompany = new TButtonField();
		ctrlDetail1AppropriateDepartment = new TButtonField();
		dtOccurrenceDate = new TLabelPopupCalendar();
		numDetail1Rate = new TLabelNumericField();
		btnDetail1Currency = new TButton();
		txtDetail1CurrencyCode = new TTextField();
		ctrlTaxDivision = new TButtonField();
		btnRowMemo = new TButton();
		txtRowMemoCode = new TTextField();
		txtRowMemo = new TTextField();
		pnlDetail2 = new TPanel();
		numDetail2InputAmount = new TLabelNumericField();
		numInputConsumptionTaxAmount = new TLabelNumericField();
		numDetail2JapaneseCurrencyAmount = new TLabelNumericField();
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
		pnlJournal = new TPanel();
		ssJournal = new TTable();
		pnlFooter = new TPanel();
		numDebitAmountTotal = new TLabelNumericField();
		numLeftConsumptionTaxAmountTotal = new TLabelNumericField();
		numCreditAmountTotal = new TLabelNumericField();
		numDifference = new TLabelNumericField();
		numRightConsumptionTaxAmountTotal = new TLabelNumericField();

		// The outer panel uses GridBagLayout and gets equal minimum, preferred and maximum sizes,
		// so the screen stays at 800×600; each band below is pinned the same way at 800 wide with
		// its own height.
		setLayout(new GridBagLayout());

		setMaximumSize(new Dimension(800, 600));
		setMinimumSize(new Dimension(800, 600));
		setPreferredSize(new Dimension(800, 600));
		pnlButton.setLayout(new GridBagLayout());

		pnlButton.setMaximumSize(new Dimension(800, 40));
		pnlButton.setMinimumSize(new Dimension(800, 40));
		pnlButton.setPreferredSize(new Dimension(800, 40));
		// The five slip buttons share one pattern: a language message ID for the caption, a
		// shortcut key code, a fixed 115×25 size, a tab control number (58 to 62 in order) and an
		// action listener that calls the matching handler method further down.
		btnNewSlip.setLangMessageID("C03214");
		btnNewSlip.setShortcutKey(113);
		btnNewSlip.setMaximumSize(new Dimension(115, 25));
		btnNewSlip.setMinimumSize(new Dimension(115, 25));
		btnNewSlip.setPreferredSize(new Dimension(115, 25));
		btnNewSlip.setTabControlNo(58);
		btnNewSlip.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnNewSlipMouseClicked();
				// After the new-slip handler returns, focus goes to the slip date text. That field
				// has tab control number 1, so a new slip starts input at the first header field.
				dtSlipDate.requestTextFocus();
			}
		});
		GridBagConstraints c = new GridBagConstraints();
		c.anchor = GridBagConstraints.WEST;
		c.insets = new Insets(10, 0, 5, 0);
		pnlButton.add(btnNewSlip, c);

		btnModifySlip.setLangMessageID("C03215");
		btnModifySlip.setShortcutKey(114);
		btnModifySlip.setMaximumSize(new Dimension(115, 25));
		btnModifySlip.setMinimumSize(new Dimension(115, 25));
		btnModifySlip.setPreferredSize(new Dimension(115, 25));
		btnModifySlip.setTabControlNo(59);
		c = new GridBagConstraints();
		c.insets = new Insets(10, 10, 5, 0);
		pnlButton.add(btnModifySlip, c);
		btnModifySlip.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				// The wait cursor is set here and again inside btnModifySlipMouseClicked. The
				// inner call resets it to the default before this one does, so the outer pair only
				// adds the focus grab time.
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnModifySlipMouseClicked();
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		btnCopySlip.setLangMessageID("C03216");
		btnCopySlip.setShortcutKey(115);
		btnCopySlip.setMaximumSize(new Dimension(115, 25));
		btnCopySlip.setMinimumSize(new Dimension(115, 25));
		btnCopySlip.setPreferredSize(new Dimension(115, 25));
		btnCopySlip.setTabControlNo(60);
		c = new GridBagConstraints();
		c.insets = new Insets(10, 10, 5, 0);
		pnlButton.add(btnCopySlip, c);
		btnCopySlip.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnCopySlipMouseClicked();
			}
		});

		btnDeleteSlip.setLangMessageID("C03217");
		btnDeleteSlip.setShortcutKey(116);
		btnDeleteSlip.setMaximumSize(new Dimension(115, 25));
		btnDeleteSlip.setMinimumSize(new Dimension(115, 25));
		btnDeleteSlip.setPreferredSize(new Dimension(115, 25));
		btnDeleteSlip.setTabControlNo(61);
		c = new GridBagConstraints();
		c.insets = new Insets(10, 10, 5, 0);
		pnlButton.add(btnDeleteSlip, c);
		btnDeleteSlip.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnDeleteSlipMouseClicked();
			}
		});

		btnSettleSlip.setLangMessageID("C03053");
		btnSettleSlip.setShortcutKey(119);
		btnSettleSlip.setMaximumSize(new Dimension(115, 25));
		btnSettleSlip.setMinimumSize(new Dimension(115, 25));
		btnSettleSlip.setPreferredSize(new Dimension(115, 25));
		btnSettleSlip.setTabControlNo(62);
		// Settle-slip is reachable two ways. Enter on the focused button calls ctrl.settleSlip
		// through btnSettleSlipKeyPressed without the focus grab or wait cursor. A click or other
		// action event goes through btnSettleSlipMouseClicked, which adds both.
		btnSettleSlip.addKeyListener(new KeyAdapter() {

			public void keyPressed(KeyEvent evt) {
				btnSettleSlipKeyPressed(evt);
			}
		});
		btnSettleSlip.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnSettleSlipMouseClicked();
			}
		});
		c = new GridBagConstraints();
		c.insets = new Insets(10, 10, 5, 0);
		pnlButton.add(btnSettleSlip, c);
		c = new GridBagConstraints();
		c.anchor = GridBagConstraints.WEST;
		c.insets = new Insets(0, 5, 0, 0);
		// pnlButton's constraints set no gridx or gridy. As the first component added to the outer
		// grid it lands in row 0, above the header added with gridy 1.
		add(pnlButton, c);

		pnlHeadder.setLayout(new GridBagLayout());

		pnlHeadder.setMaximumSize(new Dimension(800, 153));
		pnlHeadder.setMinimumSize(new Dimension(800, 153));
		pnlHeadder.setPreferredSize(new Dimension(800, 153));
		sprHeadderButton.setMaximumSize(new Dimension(800, 3));
		sprHeadderButton.setMinimumSize(new Dimension(800, 3));
		sprHeadderButton.setPreferredSize(new Dimension(800, 3));
		c = new GridBagConstraints();
		// The header separator spans 18 grid columns so it stretches across the header's widest
		// row of cells.
		c.gridwidth = 18;
		pnlHeadder.add(sprHeadderButton, c);

		dtSlipDate.setLabelHAlignment(3);
		dtSlipDate.setLabelSize(85);
		dtSlipDate.setLangMessageID("C00599");
		dtSlipDate.setTabControlNo(1);
		// The slip date is the only header field marked as not allowed to be blank.
		dtSlipDate.setAllowableBlank(false);
		c = new GridBagConstraints();
		c.gridx = 0;
		c.gridy = 1;
		c.gridwidth = 4;
		c.anchor = GridBagConstraints.WEST;
		c.insets = new Insets(5, 10, 0, 0);
		pnlHeadder.add(dtSlipDate, c);
		dtSlipDate.getCalendar().setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(javax.swing.JComponent comp) {

				// An unchanged date passes without calling the controller. This avoids repeating
				// the date-dependent work every time focus merely passes through the field.
				if (!dtSlipDate.getCalendar().isValueChanged()) return true;

				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				// The controller runs first, and only then is the calendar text read and pushed
				// into both account units' input parameters. Any change the controller makes to
				// the date is what the header and detail account lookups then use as their slip
				// date.
				ctrl.dtSlipDateLostFocus();
				String strSlipDate = dtSlipDate.getCalendar().getText();
				ctrlDetailItemUnit.getInputParameter().setSlipDate(strSlipDate);
				ctrlHeaderItemUnit.getInputParameter().setSlipDate(strSlipDate);
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				return true;
			}
		});

		// The pattern number field takes up to 20 characters with IME off. It is the field that
		// btnModifySlipMouseClicked and btnCopySlipMouseClicked hand to ctrl.patternSearch.
		ctrlPatternNumber.setFieldSize(135);
		ctrlPatternNumber.setLabelHAlignment(3);
		ctrlPatternNumber.setLabelSize(85);
		ctrlPatternNumber.setLangMessageID("C00987");
		ctrlPatternNumber.setMaxLength(20);
		ctrlPatternNumber.setTabControlNo(2);
		ctrlPatternNumber.setImeMode(false);
		c = new GridBagConstraints();
		c.gridx = 0;
		c.gridy = 2;
		c.gridwidth = 3;
		c.anchor = GridBagConstraints.WEST;
		c.insets = new Insets(0, 10, 0, 0);
		pnlHeadder.add(ctrlPatternNumber, c);

		ctrlHeadderAppropriateDepartment.setButtonSize(85);
		ctrlHeadderAppropriateDepartment.setFieldSize(75);
		ctrlHeadderAppropriateDepartment.setLangMessageID("C00863");
		ctrlHeadderAppropriateDepartment.setMaxLength(10);
		ctrlHeadderAppropriateDepartment.setImeMode(false);
		ctrlHeadderAppropriateDepartment.setNoticeSize(135);
		ctrlHeadderAppropriateDepartment.setTabControlNo(3);
		c = new GridBagConstraints();
		c.gridx = 0;
		c.gridy = 3;
		c.gridwidth = 4;
		c.anchor = GridBagConstraints.WEST;
		c.insets = new Insets(0, 10, 0, 0);
		pnlHeadder.add(ctrlHeadderAppropriateDepartment, c);
		ctrlHeadderAppropriateDepartment.getButton().addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				// The department search and the verifier below are shared with the detail
				// department field. "HEAD" here and "DETAIL" there tell the controller which
				// band's field it is working on.
				ctrl.bmnMstSearch(ctrlHeadderAppropriateDepartment, "HEAD");
				ctrlHeadderAppropriateDepartment.requestTextFocus();
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		ctrlHeadderAppropriateDepartment.getField().setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(javax.swing.JComponent comp) {

			// Department verification follows the common rule in this class: an unchanged value
			// returns true at once. A changed value is checked by ctrl.depLostFocus, whose boolean
			// becomes the verifier's result.
			if (!ctrlHeadderAppropriateDepartment.isValueChanged()) return true;

			setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
			boolean b = ctrl.depLostFocus(ctrlHeadderAppropriateDepartment, "HEAD");
			setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

			return b;
		}});

		ctrlHeaderItemUnit.setSizeSmall();
		ctrlHeaderItemUnit.setTabControlNo(4);
		// Only the header account unit gets a message ID on its item field; the detail unit keeps
		// its default caption.
		ctrlHeaderItemUnit.getTItemField().setLangMessageID("C01325");
		c = new GridBagConstraints();
		c.gridx = 0;
		c.gridy = 4;
		c.gridwidth = 4;
		c.anchor = GridBagConstraints.WEST;
		c.insets = new Insets(0, 10, 0, 0);
		pnlHeadder.add(ctrlHeaderItemUnit, c);
		/*------------コールバックイベント実装(ヘッダー）-------------*/
		ctrlHeaderItemUnit.getTItemField().addCallControl(new CallBackListener() {

			public void after() {
				// The three header callbacks fire after the item, sub-item and breakdown fields of
				// the unit and pass "HEAD". Unlike the detail callbacks, they do not show a wait
				// cursor around the controller call.
				ctrl.kmkLostFocus("HEAD");
			}
		});

		ctrlHeaderItemUnit.getTSubItemField().addCallControl(new CallBackListener() {

			public void after() {
				ctrl.hmkLostFocus("HEAD");
			}
		});

		ctrlHeaderItemUnit.getTBreakDownItemField().addCallControl(new CallBackListener() {

			public void after() {
				ctrl.ukmLostFocus("HEAD");
			}
		});
		//-----------------------------------------------------------

		pnlCashFlow.setLayout(new GridBagLayout());

		pnlCashFlow.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), ""));
		pnlCashFlow.setLangMessageID("C01274");
		pnlCashFlow.setMaximumSize(new Dimension(80, 70));
		pnlCashFlow.setMinimumSize(new Dimension(80, 70));
		pnlCashFlow.setPreferredSize(new Dimension(80, 70));
		rdoCashIn.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		// rdoCashIn and rdoCashOut share btngrpCashFlow, so selecting one clears the other.
		// rdoCashIn starts selected.
		btngrpCashFlow.add(rdoCashIn);
		rdoCashIn.setSelected(true);
		rdoCashIn.setLangMessageID("C00417");
		rdoCashIn.setMargin(new Insets(0, 0, 0, 0));
		rdoCashIn.setTabControlNo(10);
		c = new GridBagConstraints();
		c.insets = new Insets(0, 0, 7, 0);
		pnlCashFlow.add(rdoCashIn, c);

		rdoCashOut.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		btngrpCashFlow.add(rdoCashOut);
		rdoCashOut.setLangMessageID("C00262");
		rdoCashOut.setMargin(new Insets(0, 0, 0, 0));
		rdoCashOut.setTabControlNo(11);
		c = new GridBagConstraints();
		c.gridx = 0;
		c.gridy = 1;
		c.anchor = GridBagConstraints.WEST;
		c.insets = new Insets(0, 0, 3, 0);
		pnlCashFlow.add(rdoCashOut, c);
		// A Swing radio button fires an action event on every click, including a click on the one
		// already selected. processCashIn or processCashOut can therefore run again without the
		// choice changing.
		rdoCashIn.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnCashInMouseClicked();
			}
		});

		rdoCashOut.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnCashOutMouseClicked();
			}
		});
		// The cash-flow panel sits at header column 4 and spans rows 2 to 5 (gridheight 4), to the
		// right of the pattern, department and account fields.
		c = new GridBagConstraints();
		c.gridx = 4;
		c.gridy = 2;
		c.gridheight = 4;
		c.insets = new Insets(0, 15, 0, 0);
		pnlHeadder.add(pnlCashFlow, c);

		btnHeadderCurrency.setLangMessageID("C01505");
		btnHeadderCurrency.setMaximumSize(new Dimension(85, 20));
		btnHeadderCurrency.setMinimumSize(new Dimension(85, 20));
		btnHeadderCurrency.setPreferredSize(new Dimension(85, 20));
		btnHeadderCurrency.setTabControlNo(12);
		c = new GridBagConstraints();
		c.gridx = 5;
		c.gridy = 3;
		c.anchor = GridBagConstraints.WEST;
		c.insets = new Insets(0, 15, 0, 0);
		pnlHeadder.add(btnHeadderCurrency, c);
		btnHeadderCurrency.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnHeadderCurrencyMouseClicked();
			}
		});

		txtHeadderCurrencyCode.setMaxLength(3);
		txtHeadderCurrencyCode.setImeMode(false);
		txtHeadderCurrencyCode.setMaximumSize(new Dimension(35, 20));
		txtHeadderCurrencyCode.setMinimumSize(new Dimension(35, 20));
		txtHeadderCurrencyCode.setPreferredSize(new Dimension(35, 20));
		txtHeadderCurrencyCode.setTabControlNo(13);
		txtHeadderCurrencyCode.setClearOldValueByReplesedText(true);
		c = new GridBagConstraints();
		c.gridx = 6;
		c.gridy = 3;
		c.anchor = GridBagConstraints.WEST;
		c.insets = new Insets(0, 5, 0, 0);
		pnlHeadder.add(txtHeadderCurrencyCode, c);
		txtHeadderCurrencyCode.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(javax.swing.JComponent comp) {

			// The currency code check calls ctrl.headerCurrencyCodeFocusLost only when the value
			// changed. Its result decides whether the field passes verification.
			if (!txtHeadderCurrencyCode.isValueChanged()) return true;

			setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
			boolean b = ctrl.headerCurrencyCodeFocusLost();
			setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

			return b;
		}});

		// setAllowedSpace(false) keeps Space out of the code. The key listener reuses Space as a
		// lookup key: when TGuiUtil.isActive reports the field active, select(0, 0) collapses the
		// selection and the currency search opens, as if btnHeadderCurrency had been pressed.
		txtHeadderCurrencyCode.setAllowedSpace(false);
		txtHeadderCurrencyCode.addKeyListener(new KeyAdapter() {

			public void keyPressed(KeyEvent evt) {
				if (TGuiUtil.isActive(txtHeadderCurrencyCode) && evt.getKeyCode() == KeyEvent.VK_SPACE) {
					txtHeadderCurrencyCode.select(0, 0);
					btnHeadderCurrencyMouseClicked();
				}
			}
		});

		numHeadderRate.setFieldHAlignment(2);
		numHeadderRate.setFieldSize(135);
		numHeadderRate.setLabelHAlignment(3);
		numHeadderRate.setLabelSize(45);
		numHeadderRate.setLangMessageID("C00556");
		numHeadderRate.setMaxLength(17);
		// The rate shows four decimals, accepts only positive values and at most 17 characters.
		// Read as a java.text.DecimalFormat pattern, "#,##0.0000" renders 1234.5 as 1,234.5000.
		numHeadderRate.setNumericFormat("#,##0.0000");
		numHeadderRate.setPositiveOnly(true);
		numHeadderRate.setTabControlNo(14);
		c = new GridBagConstraints();
		c.gridx = 7;
		c.gridy = 3;
		c.gridwidth = 5;
		c.anchor = GridBagConstraints.WEST;
		c.insets = new Insets(0, 15, 0, 0);
		pnlHeadder.add(numHeadderRate, c);
		numHeadderRate.setInputVerifier(new TInputVerifier() {

			// The rate verifier has no isValueChanged guard. ctrl.numHeadderRateFocusLost runs on
			// every verification, and its boolean is returned as the result.
			public boolean verifyCommit(javax.swing.JComponent comp) {
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				boolean sts = ctrl.numHeadderRateFocusLost();
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				return sts;
			}
		});

		numHeadderInputAmount.setFieldHAlignment(2);
		numHeadderInputAmount.setFieldSize(135);
		numHeadderInputAmount.setLabelSize(85);
		numHeadderInputAmount.setLangMessageID("C00574");
		numHeadderInputAmount.setMaxLength(17);
		numHeadderInputAmount.setTabControlNo(15);
		c = new GridBagConstraints();
		c.gridx = 5;
		c.gridy = 4;
		c.gridwidth = 4;
		c.anchor = GridBagConstraints.WEST;
		// Three header widgets share cell (5, 4): input amount with top inset -40, yen amount with
		// 0 and evidence number with 40. The insets spread them vertically inside one grid cell
		// instead of using separate rows.
		c.insets = new Insets(-40, 15, 0, 0);
		pnlHeadder.add(numHeadderInputAmount, c);
		numHeadderInputAmount.getField().setInputVerifier(new TInputVerifier() {

			// The amount verifiers call the controller on every verification, without a
			// changed-value guard, and always return true. Whatever the controller does with the
			// amount, leaving the field is never refused here.
			public boolean verifyCommit(javax.swing.JComponent comp) {
				ctrl.headderInputAmountFocusLostActionPerformed();
				return true;
			}
		});

		numHeadderlJapaneseCurrencyAmount.setFieldHAlignment(2);
		numHeadderlJapaneseCurrencyAmount.setFieldSize(135);
		numHeadderlJapaneseCurrencyAmount.setLabelSize(85);
		numHeadderlJapaneseCurrencyAmount.setLangMessageID("C00576");
		numHeadderlJapaneseCurrencyAmount.setMaxLength(17);
		numHeadderlJapaneseCurrencyAmount.setTabControlNo(16);
		c = new GridBagConstraints();
		c.gridx = 5;
		c.gridy = 4;
		c.gridwidth = 4;
		c.anchor = GridBagConstraints.WEST;
		c.insets = new Insets(0, 15, 0, 0);
		pnlHeadder.add(numHeadderlJapaneseCurrencyAmount, c);
		numHeadderlJapaneseCurrencyAmount.getField().setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(javax.swing.JComponent comp) {
				// The yen-amount handler is shared with the detail band, which calls it with
				// "DETAIL" from its own field.
				ctrl.numJapaneseCurrencyAmountFocusLost("HEAD");
				return true;
			}
		});

		ctrlEvidenceNumber.setFieldSize(135);
		ctrlEvidenceNumber.setLabelSize(85);
		ctrlEvidenceNumber.setLangMessageID("C01178");
		ctrlEvidenceNumber.setMaxLength(20);
		ctrlEvidenceNumber.setTabControlNo(17);
		c = new GridBagConstraints();
		c.gridx = 5;
		c.gridy = 4;
		c.gridwidth = 4;
		c.anchor = GridBagConstraints.WEST;
		c.insets = new Insets(40, 15, 0, 0);
		pnlHeadder.add(ctrlEvidenceNumber, c);

		chkClosingEntry.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		chkClosingEntry.setLangMessageID("C00143");
		chkClosingEntry.setMargin(new Insets(0, 0, 0, 0));
		chkClosingEntry.setTabControlNo(18);
		c = new GridBagConstraints();
		c.gridx = 9;
		c.gridy = 4;
		c.gridwidth = 2;
		c.insets = new Insets(0, 25, 0, 0);
		pnlHeadder.add(chkClosingEntry, c);
		chkClosingEntry.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				// The closing-entry checkbox sits in header cell (9, 4). The read-only closing
				// stage field is placed just to its right at (11, 4).
				chkClosingEntryMouseClicked();
			}
		});

		btnSlipOutLine.setLangMessageID("C00569");
		btnSlipOutLine.setMaximumSize(new Dimension(85, 20));
		btnSlipOutLine.setMinimumSize(new Dimension(85, 20));
		btnSlipOutLine.setPreferredSize(new Dimension(85, 20));
		btnSlipOutLine.setTabControlNo(7);
		c = new GridBagConstraints();
		c.gridx = 0;
		c.gridy = 7;
		c.anchor = GridBagConstraints.WEST;
		c.insets = new Insets(0, 10, 5, 0);
		pnlHeadder.add(btnSlipOutLine, c);
		btnSlipOutLine.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnSlipOutLineActionPerformed();
			}
		});

		// tekLostFocus receives both the code field and its description field so one call can
		// resolve the code and fill the text. The row memo pair does the same with "DETAIL".
		txtSlipOutLineCode.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(javax.swing.JComponent comp) {

			if (!txtSlipOutLineCode.isValueChanged()) return true;

			setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
			boolean b = ctrl.tekLostFocus(txtSlipOutLineCode, txtSlipOutLine, "HEAD");
			setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

			return b;
		}});

		txtSlipOutLineCode.setAllowedSpace(false);
		txtSlipOutLineCode.addKeyListener(new KeyAdapter() {

			public void keyPressed(KeyEvent e) {
				if (TGuiUtil.isActive(txtSlipOutLineCode) && e.getKeyCode() == KeyEvent.VK_SPACE) {
					txtSlipOutLineCode.select(0, 0);
					// Space calls doClick on the search button rather than the handler directly,
					// so the lookup goes through the button's action listener exactly as a mouse
					// click does. The currency fields call their handler methods directly instead.
					btnSlipOutLine.doClick();
				}
			}
		});

		txtSlipOutLineCode.setMaxLength(10);
		txtSlipOutLineCode.setImeMode(false);
		txtSlipOutLineCode.setMaximumSize(new Dimension(75, 20));
		txtSlipOutLineCode.setMinimumSize(new Dimension(75, 20));
		txtSlipOutLineCode.setPreferredSize(new Dimension(75, 20));
		txtSlipOutLineCode.setTabControlNo(8);
		c = new GridBagConstraints();
		c.gridx = 1;
		c.gridy = 7;
		c.anchor = GridBagConstraints.WEST;
		c.insets = new Insets(0, 5, 5, 0);
		pnlHeadder.add(txtSlipOutLineCode, c);

		txtSlipOutLine.setMaxLength(80);
		txtSlipOutLine.setMaximumSize(new Dimension(500, 20));
		txtSlipOutLine.setMinimumSize(new Dimension(500, 20));
		txtSlipOutLine.setPreferredSize(new Dimension(500, 20));
		txtSlipOutLine.setTabControlNo(9);
		c = new GridBagConstraints();
		c.gridx = 2;
		c.gridy = 7;
		c.gridwidth = 14;
		c.anchor = GridBagConstraints.WEST;
		c.insets = new Insets(0, 0, 5, 0);
		pnlHeadder.add(txtSlipOutLine, c);

		// The modify count and closing stage fields stay enabled but not editable, with tab
		// control number -1. Their numeric formats "###" and "#" are set at the end of
		// initComponents, after initJournal.
		CtrlNumberOfSlipModify.setEnabled(true);
		CtrlNumberOfSlipModify.setEditable(false);
		CtrlNumberOfSlipModify.setMaxLength(3);
		CtrlNumberOfSlipModify.setMinimumSize(new Dimension(35, 20));
		CtrlNumberOfSlipModify.setPreferredSize(new Dimension(35, 20));
		CtrlNumberOfSlipModify.setTabControlNo(-1);
		c = new GridBagConstraints();
		c.gridx = 3;
		c.gridy = 2;
		c.anchor = GridBagConstraints.WEST;
		pnlHeadder.add(CtrlNumberOfSlipModify, c);

		CtrlClosingAccountsStage.setEnabled(true);
		CtrlClosingAccountsStage.setEditable(false);
		CtrlClosingAccountsStage.setMaxLength(1);
		CtrlClosingAccountsStage.setMaximumSize(new Dimension(20, 20));
		CtrlClosingAccountsStage.setMinimumSize(new Dimension(20, 20));
		CtrlClosingAccountsStage.setPreferredSize(new Dimension(20, 20));
		CtrlClosingAccountsStage.setTabControlNo(-1);
		c = new GridBagConstraints();
		c.gridx = 11;
		c.gridy = 4;
		c.insets = new Insets(0, 5, 0, 0);
		pnlHeadder.add(CtrlClosingAccountsStage, c);
		c = new GridBagConstraints();
		c.gridx = 0;
		c.gridy = 1;
		c.anchor = GridBagConstraints.WEST;
		c.insets = new Insets(0, 5, 1, 0);
		add(pnlHeadder, c);

		pnlDetail1.setLayout(new GridBagLayout());

		pnlDetail1.setMaximumSize(new Dimension(800, 128));
		pnlDetail1.setMinimumSize(new Dimension(800, 128));
		pnlDetail1.setPreferredSize(new Dimension(800, 128));
		sprDetail1Button.setMaximumSize(new Dimension(800, 3));
		sprDetail1Button.setMinimumSize(new Dimension(800, 3));
		sprDetail1Button.setPreferredSize(new Dimension(800, 3));
		c = new GridBagConstraints();
		c.gridx = 0;
		c.gridy = 0;
		c.gridwidth = 15;
		c.anchor = GridBagConstraints.WEST;
		pnlDetail1.add(sprDetail1Button, c);

		pnlConsumptionTaxCalculate.setLayout(new GridBagLayout());

		pnlConsumptionTaxCalculate.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), ""));
		pnlConsumptionTaxCalculate.setLangMessageID("C01175");
		// The tax-calculation panel is 140 pixels wide when the user language is exactly "ja" or
		// "zh", and 250 pixels for any other language code. The debit/credit panel stays at 140
		// either way.
		if (TClientLoginInfo.getInstance().getUserLanguage().equals("ja") || TClientLoginInfo.getInstance().getUserLanguage().equals("zh")) {
			pnlConsumptionTaxCalculate.setMaximumSize(new Dimension(140, 38));
			pnlConsumptionTaxCalculate.setMinimumSize(new Dimension(140, 38));
			pnlConsumptionTaxCalculate.setPreferredSize(new Dimension(140, 38));

		} else {
			pnlConsumptionTaxCalculate.setMaximumSize(new Dimension(250, 38));
			pnlConsumptionTaxCalculate.setMinimumSize(new Dimension(250, 38));
			pnlConsumptionTaxCalculate.setPreferredSize(new Dimension(250, 38));
		}
		rdoTaxInclusive.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		btngrpConsumptionTaxCalculate.add(rdoTaxInclusive);
		rdoTaxInclusive.setLangMessageID("C00023");
		rdoTaxInclusive.setMargin(new Insets(0, 0, 0, 0));
		rdoTaxInclusive.setTabControlNo(32);
		c = new GridBagConstraints();
		c.insets = new Insets(0, 0, 5, 0);
		pnlConsumptionTaxCalculate.add(rdoTaxInclusive, c);
		rdoTaxInclusive.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				rdoTaxInclusiveActionPerformed();
			}
		});

		rdoTaxExclusive.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		btngrpConsumptionTaxCalculate.add(rdoTaxExclusive);
		// Tax-exclusive starts selected in btngrpConsumptionTaxCalculate, just as debit starts
		// selected in btngrpDebitCredit.
		rdoTaxExclusive.setSelected(true);
		rdoTaxExclusive.setLangMessageID("C00337");
		rdoTaxExclusive.setMargin(new Insets(0, 0, 0, 0));
		rdoTaxExclusive.setTabControlNo(33);
		c = new GridBagConstraints();
		c.insets = new Insets(0, 20, 5, 0);
		pnlConsumptionTaxCalculate.add(rdoTaxExclusive, c);
		rdoTaxExclusive.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				rdoTaxExclusiveActionPerformed();
			}
		});
		c = new GridBagConstraints();
		c.gridx = 4;
		c.gridy = 3;
		c.gridwidth = 3;
		c.gridheight = 2;
		c.anchor = GridBagConstraints.WEST;
		c.insets = new Insets(20, 13, 0, 0);
		pnlDetail1.add(pnlConsumptionTaxCalculate, c);

		pnlDebitCredit.setLayout(new GridBagLayout());

		pnlDebitCredit.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), ""));
		pnlDebitCredit.setLangMessageID("C01225");
		pnlDebitCredit.setMaximumSize(new Dimension(140, 38));
		pnlDebitCredit.setMinimumSize(new Dimension(140, 38));
		pnlDebitCredit.setPreferredSize(new Dimension(140, 38));
		rdoDebit.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		btngrpDebitCredit.add(rdoDebit);
		rdoDebit.setSelected(true);
		rdoDebit.setLangMessageID("C00080");
		rdoDebit.setMargin(new Insets(0, 0, 0, 0));
		rdoDebit.setTabControlNo(34);
		c = new GridBagConstraints();
		c.insets = new Insets(0, 0, 5, 0);
		pnlDebitCredit.add(rdoDebit, c);
		rdoDebit.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				rdoDebitActionPerformed();
			}
		});
		// The F1 binding uses WHEN_IN_FOCUSED_WINDOW, so F1 toggles debit and credit whenever this
		// screen's window has focus, not only when rdoDebit itself is focused.
		rdoDebit.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke("F1"), "F1ACTION");
		rdoDebit.getActionMap().put("F1ACTION", new AbstractAction() {

			protected static final long serialVersionUID = 1L;

			public void actionPerformed(ActionEvent e) {

				// The F1 toggle traced: with debit selected, credit is selected and then doClick
				// fires its action listener, so rdoCreditActionPerformed calls ctrl.debitCreditKbn
				// once before focus moves to credit. In a ButtonGroup a doClick on an
				// already-selected button keeps it selected, so setSelected followed by doClick
				// still ends with credit chosen.
				if (rdoDebit.isSelected()) {
					rdoCredit.setSelected(true);
					rdoCredit.doClick();
					rdoCredit.requestFocus();
				} else {
					rdoDebit.setSelected(true);
					rdoDebit.doClick();
					rdoDebit.requestFocus();
				}
			}
		});

		rdoCredit.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		btngrpDebitCredit.add(rdoCredit);
		rdoCredit.setLangMessageID("C00068");
		rdoCredit.setMargin(new Insets(0, 0, 0, 0));
		rdoCredit.setTabControlNo(35);
		c = new GridBagConstraints();
		c.insets = new Insets(0, 20, 5, 0);
		pnlDebitCredit.add(rdoCredit, c);
		rdoCredit.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				rdoCreditActionPerformed();
			}
		});
		// The debit/credit panel sits at detail column 7 across rows 3 and 4, beside the
		// tax-calculation panel at column 4.
		c = new GridBagConstraints();
		c.gridx = 7;
		c.gridy = 3;
		c.gridwidth = 4;
		c.gridheight = 2;
		c.anchor = GridBagConstraints.WEST;
		c.insets = new Insets(20, 15, 0, 0);
		pnlDetail1.add(pnlDebitCredit, c);

		ctrlAppropriateCompany.setButtonSize(85);
		ctrlAppropriateCompany.setFieldSize(75);
		ctrlAppropriateCompany.setLangMessageID("C01052");
		ctrlAppropriateCompany.setMaxLength(10);
		ctrlAppropriateCompany.setImeMode(false);
		ctrlAppropriateCompany.setNoticeSize(135);
		ctrlAppropriateCompany.setTabControlNo(19);
		c = new GridBagConstraints();
		c.gridx = 0;
		c.gridy = 1;
		c.gridwidth = 4;
		c.anchor = GridBagConstraints.WEST;
		c.insets = new Insets(5, 10, 0, 0);
		pnlDetail1.add(ctrlAppropriateCompany, c);
		ctrlAppropriateCompany.getButton().addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				// The company search passes the compound field so the controller can fill it.
				// Focus then returns to the field's text so the chosen code can be confirmed by
				// tabbing on.
				ctrl.envSearch(ctrlAppropriateCompany);
				ctrlAppropriateCompany.requestTextFocus();
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		ctrlAppropriateCompany.getField().setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(javax.swing.JComponent comp) {

			// Company and department verifiers are attached to getField(), the text part of the
			// compound field. The tax, customer and employee verifiers below are set on the
			// compound component itself.
			if (!ctrlAppropriateCompany.isValueChanged()) return true;

			setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
			boolean b = ctrl.appLostFocus(ctrlAppropriateCompany);
			setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

			return b;
		}});

		ctrlDetail1AppropriateDepartment.setButtonSize(85);
		ctrlDetail1AppropriateDepartment.setFieldSize(75);
		ctrlDetail1AppropriateDepartment.setLangMessageID("C00863");
		ctrlDetail1AppropriateDepartment.setMaxLength(10);
		ctrlDetail1AppropriateDepartment.setImeMode(false);
		ctrlDetail1AppropriateDepartment.setNoticeSize(135);
		ctrlDetail1AppropriateDepartment.setTabControlNo(20);
		c = new GridBagConstraints();
		c.gridx = 0;
		c.gridy = 2;
		c.gridwidth = 4;
		c.anchor = GridBagConstraints.WEST;
		c.insets = new Insets(0, 10, 0, 0);
		pnlDetail1.add(ctrlDetail1AppropriateDepartment, c);
		ctrlDetail1AppropriateDepartment.getButton().addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				// Same department search and verifier as the header, switched to the detail band
				// with "DETAIL".
				ctrl.bmnMstSearch(ctrlDetail1AppropriateDepartment, "DETAIL");
				ctrlDetail1AppropriateDepartment.requestTextFocus();
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		ctrlDetail1AppropriateDepartment.getField().setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(javax.swing.JComponent comp) {

			if (!ctrlDetail1AppropriateDepartment.isValueChanged()) return true;

			setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
			boolean b = ctrl.depLostFocus(ctrlDetail1AppropriateDepartment, "DETAIL");
			setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

			return b;
		}});

		ctrlDetailItemUnit.setSizeSmall();
		ctrlDetailItemUnit.setTabControlNo(21);
		c = new GridBagConstraints();
		c.gridx = 0;
		c.gridy = 3;
		c.gridwidth = 4;
		c.anchor = GridBagConstraints.WEST;
		c.insets = new Insets(0, 10, 0, 0);
		pnlDetail1.add(ctrlDetailItemUnit, c);
		/*------------コールバックイベント実装(明細）-------------*/
		ctrlDetailItemUnit.getTItemField().addCallControl(new CallBackListener() {

			public void after() {
				// The detail account callbacks mirror the header ones with "DETAIL", but each
				// wraps its controller call in a wait cursor.
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				ctrl.kmkLostFocus("DETAIL");
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		ctrlDetailItemUnit.getTSubItemField().addCallControl(new CallBackListener() {

			public void after() {
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				ctrl.hmkLostFocus("DETAIL");
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		ctrlDetailItemUnit.getTBreakDownItemField().addCallControl(new CallBackListener() {

			public void after() {
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				ctrl.ukmLostFocus("DETAIL");
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		//-----------------------------------------------------------

		dtOccurrenceDate.setLabelHAlignment(3);
		dtOccurrenceDate.setLabelSize(85);
		dtOccurrenceDate.setLangMessageID("C00431");
		dtOccurrenceDate.setTabControlNo(27);
		dtOccurrenceDate.getCalendar().setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(javax.swing.JComponent comp) {

			// The occurrence date calls the controller only when changed and always returns true,
			// so a changed date is never refused here.
			if (!dtOccurrenceDate.getCalendar().isValueChanged()) return true;

			setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
			ctrl.dtOccurrenceDateLostFocus();
			setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			return true;
		}});

		c = new GridBagConstraints();
		c.gridx = 4;
		c.gridy = 1;
		c.gridwidth = 5;
		c.anchor = GridBagConstraints.WEST;
		c.insets = new Insets(5, 15, 0, 0);
		pnlDetail1.add(dtOccurrenceDate, c);

		numDetail1Rate.setFieldHAlignment(2);
		numDetail1Rate.setFieldSize(135);
		numDetail1Rate.setLabelHAlignment(3);
		numDetail1Rate.setLabelSize(45);
		numDetail1Rate.setLangMessageID("C00556");
		numDetail1Rate.setMaxLength(17);
		numDetail1Rate.setNumericFormat("#,##0.0000");
		numDetail1Rate.setPositiveOnly(true);
		numDetail1Rate.setTabControlNo(30);
		c = new GridBagConstraints();
		c.gridx = 6;
		c.gridy = 2;
		c.gridwidth = 2;
		c.anchor = GridBagConstraints.WEST;
		c.insets = new Insets(0, 5, 0, 0);
		pnlDetail1.add(numDetail1Rate, c);
		numDetail1Rate.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(javax.swing.JComponent comp) {
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				// The detail rate uses ctrl.numRateFocusLost, separate from the header's
				// numHeadderRateFocusLost. Like the header rate it has no changed-value guard.
				boolean sts = ctrl.numRateFocusLost();
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				return sts;
			}
		});

		btnDetail1Currency.setLangMessageID("C01505");
		btnDetail1Currency.setMaximumSize(new Dimension(85, 20));
		btnDetail1Currency.setMinimumSize(new Dimension(85, 20));
		btnDetail1Currency.setPreferredSize(new Dimension(85, 20));
		btnDetail1Currency.setTabControlNo(28);
		c = new GridBagConstraints();
		c.gridx = 4;
		c.gridy = 2;
		c.anchor = GridBagConstraints.WEST;
		c.insets = new Insets(0, 15, 0, 0);
		pnlDetail1.add(btnDetail1Currency, c);
		btnDetail1Currency.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnDetail1CurrencyActionPerformed();
			}
		});

		txtDetail1CurrencyCode.setMaxLength(3);
		txtDetail1CurrencyCode.setImeMode(false);
		txtDetail1CurrencyCode.setMaximumSize(new Dimension(35, 20));
		txtDetail1CurrencyCode.setMinimumSize(new Dimension(35, 20));
		txtDetail1CurrencyCode.setPreferredSize(new Dimension(35, 20));
		txtDetail1CurrencyCode.setTabControlNo(29);
		txtDetail1CurrencyCode.setClearOldValueByReplesedText(true);
		c = new GridBagConstraints();
		c.gridx = 5;
		c.gridy = 2;
		c.anchor = GridBagConstraints.WEST;
		c.insets = new Insets(0, 5, 0, 0);
		pnlDetail1.add(txtDetail1CurrencyCode, c);
		txtDetail1CurrencyCode.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(javax.swing.JComponent comp) {

			if (!txtDetail1CurrencyCode.isValueChanged()) return true;

			setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
			boolean b = ctrl.detailCurrencyCodeFocusLost();
			setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

			return b;
		}});

		txtDetail1CurrencyCode.setAllowedSpace(false);
		txtDetail1CurrencyCode.addKeyListener(new KeyAdapter() {

			public void keyPressed(KeyEvent evt) {
				if (TGuiUtil.isActive(txtDetail1CurrencyCode) && evt.getKeyCode() == KeyEvent.VK_SPACE) {
					txtDetail1CurrencyCode.select(0, 0);
					// The detail currency code uses the same Space-key lookup as the header one,
					// routed to the detail currency search.
					btnDetail1CurrencyActionPerformed();
				}
			}
		});

		ctrlTaxDivision.setButtonSize(85);
		ctrlTaxDivision.setFieldSize(25);
		ctrlTaxDivision.setLangMessageID("C00673");
		ctrlTaxDivision.setMaxLength(2);
		ctrlTaxDivision.setImeMode(false);
		ctrlTaxDivision.setNoticeSize(135);
		ctrlTaxDivision.setTabControlNo(31);
		c = new GridBagConstraints();
		c.gridx = 4;
		c.gridy = 3;
		c.gridwidth = 5;
		c.anchor = GridBagConstraints.WEST;
		// The tax division shares cell (4, 3) with the tax-calculation panel. The panel has a top
		// inset of 20 and the tax field -40, which stack them vertically inside the same cell.
		c.insets = new Insets(-40, 15, 0, 0);
		pnlDetail1.add(ctrlTaxDivision, c);
		ctrlTaxDivision.getButton().addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnTaxDivisionActionPerformed();
			}
		});

		ctrlTaxDivision.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(javax.swing.JComponent comp) {

			// ctrl.taxLostFocus runs only for a changed code, and its result is the verifier's
			// result.
			if (!ctrlTaxDivision.isValueChanged()) return true;

			setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
			boolean b = ctrl.taxLostFocus(ctrlTaxDivision);
			setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

			return b;
		}});

		btnRowMemo.setLangMessageID("C00119");
		btnRowMemo.setMaximumSize(new Dimension(85, 20));
		btnRowMemo.setMinimumSize(new Dimension(85, 20));
		btnRowMemo.setPreferredSize(new Dimension(85, 20));
		btnRowMemo.setTabControlNo(24);
		c = new GridBagConstraints();
		c.gridx = 0;
		c.gridy = 6;
		c.anchor = GridBagConstraints.WEST;
		c.insets = new Insets(0, 10, 0, 0);
		pnlDetail1.add(btnRowMemo, c);
		btnRowMemo.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnRowMemoActionPerformed();
			}
		});

		txtRowMemoCode.setMaxLength(10);
		txtRowMemoCode.setImeMode(false);
		txtRowMemoCode.setMaximumSize(new Dimension(75, 20));
		txtRowMemoCode.setMinimumSize(new Dimension(75, 20));
		txtRowMemoCode.setPreferredSize(new Dimension(75, 20));
		txtRowMemoCode.setTabControlNo(25);
		c = new GridBagConstraints();
		c.gridx = 1;
		c.gridy = 6;
		c.anchor = GridBagConstraints.WEST;
		c.insets = new Insets(0, 5, 0, 0);
		pnlDetail1.add(txtRowMemoCode, c);
		txtRowMemoCode.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(javax.swing.JComponent comp) {

			if (!txtRowMemoCode.isValueChanged()) return true;

			setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
			boolean b = ctrl.tekLostFocus(txtRowMemoCode, txtRowMemo, "DETAIL");
			setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			return b;
		}});

		txtRowMemoCode.setAllowedSpace(false);
		txtRowMemoCode.addKeyListener(new KeyAdapter() {

			public void keyPressed(KeyEvent e) {
				if (TGuiUtil.isActive(txtRowMemoCode) && e.getKeyCode() == KeyEvent.VK_SPACE) {
					txtRowMemoCode.select(0, 0);
					// Space on the row memo code clicks btnRowMemo, the same route as the slip
					// outline code above.
					btnRowMemo.doClick();
				}
			}
		});

		txtRowMemo.setMaxLength(80);
		txtRowMemo.setMaximumSize(new Dimension(500, 20));
		txtRowMemo.setMinimumSize(new Dimension(500, 20));
		txtRowMemo.setPreferredSize(new Dimension(500, 20));
		txtRowMemo.setTabControlNo(26);
		c = new GridBagConstraints();
		c.gridx = 2;
		c.gridy = 6;
		c.gridwidth = 11;
		c.anchor = GridBagConstraints.WEST;
		c.insets = new Insets(0, 0, 0, 0);
		pnlDetail1.add(txtRowMemo, c);
		c = new GridBagConstraints();
		c.gridx = 0;
		c.gridy = 2;
		c.anchor = GridBagConstraints.WEST;
		c.insets = new Insets(0, 5, 0, 0);
		add(pnlDetail1, c);

		pnlDetail2.setLayout(new GridBagLayout());

		pnlDetail2.setMaximumSize(new Dimension(800, 20));
		pnlDetail2.setMinimumSize(new Dimension(800, 20));
		pnlDetail2.setPreferredSize(new Dimension(800, 20));
		numDetail2InputAmount.setFieldHAlignment(2);
		numDetail2InputAmount.setFieldSize(135);
		numDetail2InputAmount.setLabelSize(73);
		numDetail2InputAmount.setLangMessageID("C00574");
		numDetail2InputAmount.setMaxLength(17);
		numDetail2InputAmount.setTabControlNo(36);
		// The detail input amount starts not editable. When it is edited, its verifier calls
		// ctrl.inputAmountFocusLostActionPerformed and always returns true.
		numDetail2InputAmount.setEditable(false);
		c = new GridBagConstraints();
		c.gridx = 0;
		c.gridy = 2;
		c.anchor = GridBagConstraints.EAST;
		c.insets = new Insets(0, 89, 0, 0);
		pnlDetail2.add(numDetail2InputAmount, c);
		numDetail2InputAmount.getField().setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(javax.swing.JComponent comp) {
				ctrl.inputAmountFocusLostActionPerformed();
				return true;
			}
		});

		numInputConsumptionTaxAmount.setFieldHAlignment(2);
		numInputConsumptionTaxAmount.setFieldSize(135);
		numInputConsumptionTaxAmount.setLabelSize(100);
		numInputConsumptionTaxAmount.setLangMessageID("C00575");
		numInputConsumptionTaxAmount.setMaxLength(17);
		numInputConsumptionTaxAmount.setTabControlNo(37);
		c = new GridBagConstraints();
		c.gridx = 1;
		c.gridy = 2;
		c.anchor = GridBagConstraints.EAST;
		c.insets = new Insets(0, 11, 0, 0);
		pnlDetail2.add(numInputConsumptionTaxAmount, c);
		numInputConsumptionTaxAmount.getField().setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(javax.swing.JComponent comp) {
				// The consumption tax amount is editable from the start. Its verifier calls the
				// controller on every verification and always returns true.
				ctrl.numInputConsumptionTaxAmountFocusLost();
				return true;
			}
		});

		numDetail2JapaneseCurrencyAmount.setFieldHAlignment(2);
		numDetail2JapaneseCurrencyAmount.setFieldSize(135);
		numDetail2JapaneseCurrencyAmount.setLabelSize(75);
		numDetail2JapaneseCurrencyAmount.setLangMessageID("C00576");
		numDetail2JapaneseCurrencyAmount.setMaxLength(17);
		numDetail2JapaneseCurrencyAmount.setTabControlNo(38);
		c = new GridBagConstraints();
		c.gridx = 2;
		c.gridy = 2;
		c.anchor = GridBagConstraints.EAST;
		c.insets = new Insets(0, 11, 0, 5);
		pnlDetail2.add(numDetail2JapaneseCurrencyAmount, c);
		numDetail2JapaneseCurrencyAmount.getField().setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(javax.swing.JComponent comp) {
				ctrl.numJapaneseCurrencyAmountFocusLost("DETAIL");
				return true;
			}
		});

		c = new GridBagConstraints();
		c.gridx = 0;
		c.gridy = 3;
		c.anchor = GridBagConstraints.WEST;
		c.insets = new Insets(0, 5, 0, 0);
		add(pnlDetail2, c);

		pnlDetail3.setLayout(new GridBagLayout());

		pnlDetail3.setMaximumSize(new Dimension(800, 80));
		pnlDetail3.setMinimumSize(new Dimension(800, 80));
		pnlDetail3.setPreferredSize(new Dimension(800, 80));
		pnlDetail31.setLayout(new GridBagLayout());

		pnlDetail31.setMaximumSize(new Dimension(310, 80));
		pnlDetail31.setMinimumSize(new Dimension(310, 80));
		pnlDetail31.setPreferredSize(new Dimension(310, 80));
		ctrlCustomer.setButtonSize(85);
		ctrlCustomer.setFieldSize(75);
		ctrlCustomer.setLangMessageID("C00408");
		ctrlCustomer.setMaxLength(10);
		ctrlCustomer.setImeMode(false);
		ctrlCustomer.setNoticeSize(135);
		ctrlCustomer.setTabControlNo(39);
		c = new GridBagConstraints();
		c.anchor = GridBagConstraints.WEST;
		c.insets = new Insets(0, 10, 0, 0);
		pnlDetail31.add(ctrlCustomer, c);
		ctrlCustomer.getButton().addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnCustomerActionPerformed();
			}
		});

		// Customer and employee follow the usual verifier pattern, calling ctrl.cusLostFocus and
		// ctrl.employeeLostFocus only when the value has changed.
		ctrlCustomer.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(javax.swing.JComponent comp) {

			if (!ctrlCustomer.isValueChanged()) return true;

			setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
			boolean b = ctrl.cusLostFocus(ctrlCustomer);
			setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

			return b;
		}});

		ctrlEmployee.setButtonSize(85);
		ctrlEmployee.setFieldSize(75);
		ctrlEmployee.setLangMessageID("C01508");
		ctrlEmployee.setMaxLength(10);
		ctrlEmployee.setImeMode(false);
		ctrlEmployee.setNoticeSize(135);
		ctrlEmployee.setTabControlNo(40);
		c = new GridBagConstraints();
		c.gridx = 0;
		c.gridy = 1;
		c.anchor = GridBagConstraints.WEST;
		c.insets = new Insets(0, 10, 0, 0);
		pnlDetail31.add(ctrlEmployee, c);
		ctrlEmployee.getButton().addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnEmployeeActionPerformed();
			}
		});

		ctrlEmployee.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(javax.swing.JComponent comp) {

			if (!ctrlEmployee.isValueChanged()) return true;

			setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
			boolean b = ctrl.employeeLostFocus(ctrlEmployee);
			setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

			return b;
		}});

		ctrlManagement1.setButtonSize(85);
		ctrlManagement1.setFieldSize(75);
		ctrlManagement1.setLangMessageID("C01025");
		ctrlManagement1.setMaxLength(10);
		ctrlManagement1.setImeMode(false);
		ctrlManagement1.setNoticeSize(135);
		ctrlManagement1.setTabControlNo(41);
		c = new GridBagConstraints();
		c.gridx = 0;
		c.gridy = 2;
		c.anchor = GridBagConstraints.WEST;
		c.insets = new Insets(0, 10, 0, 0);
		pnlDetail31.add(ctrlManagement1, c);
		ctrlManagement1.getButton().addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnManagement1ActionPerformed();
			}
		});

		ctrlManagement1.getField().setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(javax.swing.JComponent comp) {

			if (!ctrlManagement1.isValueChanged()) return true;

			setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
			// Each management field passes its own key, "kari1" to "kari6", to both
			// manageLostFocus and kariSearch. Management field 3, for example, uses "kari3" in its
			// verifier and in btnManagement3ActionPerformed, so one controller method can serve
			// all six fields.
			boolean b = ctrl.manageLostFocus(ctrlManagement1, "kari1");
			setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

			return b;
		}});

		ctrlManagement2.setButtonSize(85);
		ctrlManagement2.setFieldSize(75);
		ctrlManagement2.setLangMessageID("C01027");
		ctrlManagement2.setMaxLength(10);
		ctrlManagement2.setImeMode(false);
		ctrlManagement2.setNoticeSize(135);
		ctrlManagement2.setTabControlNo(42);
		c = new GridBagConstraints();
		c.gridx = 0;
		c.gridy = 3;
		c.anchor = GridBagConstraints.WEST;
		c.insets = new Insets(0, 10, 0, 0);
		pnlDetail31.add(ctrlManagement2, c);
		ctrlManagement2.getButton().addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnManagement2ActionPerformed();
			}
		});

		ctrlManagement2.getField().setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(javax.swing.JComponent comp) {

			if (!ctrlManagement2.isValueChanged()) return true;

			setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
			boolean b = ctrl.manageLostFocus(ctrlManagement2, "kari2");
			setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

			return b;
		}});

		c = new GridBagConstraints();
		c.gridx = 0;
		c.gridy = 0;
		// pnlDetail3 holds three fixed columns: pnlDetail31 (customer, employee, management 1 and
		// 2), pnlDetail32 (management 3 to 6) and pnlDetail33 (non-accounting detail). That adds
		// up to 310 + 310 + 180 pixels.
		pnlDetail3.add(pnlDetail31, c);

		pnlDetail32.setLayout(new GridBagLayout());

		pnlDetail32.setMaximumSize(new Dimension(310, 80));
		pnlDetail32.setMinimumSize(new Dimension(310, 80));
		pnlDetail32.setPreferredSize(new Dimension(310, 80));
		ctrlManagement3.setButtonSize(85);
		ctrlManagement3.setFieldSize(75);
		ctrlManagement3.setLangMessageID("C01029 ");
		ctrlManagement3.setMaxLength(10);
		ctrlManagement3.setImeMode(false);
		ctrlManagement3.setNoticeSize(135);
		ctrlManagement3.setTabControlNo(43);
		c = new GridBagConstraints();
		c.anchor = GridBagConstraints.WEST;
		c.insets = new Insets(0, 5, 0, 0);
		pnlDetail32.add(ctrlManagement3, c);
		ctrlManagement3.getButton().addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnManagement3ActionPerformed();
			}
		});

		ctrlManagement3.getField().setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(javax.swing.JComponent comp) {

			if (!ctrlManagement3.isValueChanged()) return true;

			setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
			boolean b = ctrl.manageLostFocus(ctrlManagement3, "kari3");
			setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

			return b;
		}});

		ctrlManagement4.setButtonSize(85);
		ctrlManagement4.setFieldSize(75);
		ctrlManagement4.setLangMessageID("C01031 ");
		ctrlManagement4.setMaxLength(10);
		ctrlManagement4.setImeMode(false);
		ctrlManagement4.setNoticeSize(135);
		ctrlManagement4.setTabControlNo(44);
		c = new GridBagConstraints();
		c.gridx = 0;
		c.gridy = 1;
		c.anchor = GridBagConstraints.WEST;
		c.insets = new Insets(0, 5, 0, 0);
		pnlDetail32.add(ctrlManagement4, c);
		ctrlManagement4.getButton().addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnManagement4ActionPerformed();
			}
		});

		ctrlManagement4.getField().setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(javax.swing.JComponent comp) {

			if (!ctrlManagement4.isValueChanged()) return true;

			setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
			boolean b = ctrl.manageLostFocus(ctrlManagement4, "kari4");
			setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

			return b;
		}});

		ctrlManagement5.setButtonSize(85);
		ctrlManagement5.setFieldSize(75);
		ctrlManagement5.setLangMessageID("C01033 ");
		ctrlManagement5.setMaxLength(10);
		ctrlManagement5.setImeMode(false);
		ctrlManagement5.setNoticeSize(135);
		ctrlManagement5.setTabControlNo(45);
		c = new GridBagConstraints();
		c.gridx = 0;
		c.gridy = 2;
		c.anchor = GridBagConstraints.WEST;
		c.insets = new Insets(0, 5, 0, 0);
		pnlDetail32.add(ctrlManagement5, c);
		ctrlManagement5.getButton().addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnManagement5ActionPerformed();
			}
		});

		ctrlManagement5.getField().setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(javax.swing.JComponent comp) {

			if (!ctrlManagement5.isValueChanged()) return true;

			setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
			boolean b = ctrl.manageLostFocus(ctrlManagement5, "kari5");
			setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

			return b;
		}});

		ctrlManagement6.setButtonSize(85);
		ctrlManagement6.setFieldSize(75);
		ctrlManagement6.setLangMessageID("C01035 ");
		ctrlManagement6.setMaxLength(10);
		ctrlManagement6.setImeMode(false);
		ctrlManagement6.setNoticeSize(135);
		ctrlManagement6.setTabControlNo(46);
		c = new GridBagConstraints();
		c.gridx = 0;
		c.gridy = 3;
		c.anchor = GridBagConstraints.WEST;
		c.insets = new Insets(0, 5, 0, 0);
		pnlDetail32.add(ctrlManagement6, c);
		ctrlManagement6.getButton().addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnManagement6ActionPerformed();
			}
		});

		ctrlManagement6.getField().setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(javax.swing.JComponent comp) {

			if (!ctrlManagement6.isValueChanged()) return true;

			setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
			boolean b = ctrl.manageLostFocus(ctrlManagement6, "kari6");
			setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

			return b;
		}});

		c = new GridBagConstraints();
		c.gridx = 1;
		c.gridy = 0;
		pnlDetail3.add(pnlDetail32, c);

		pnlDetail33.setLayout(new GridBagLayout());

		pnlDetail33.setMaximumSize(new Dimension(180, 80));
		pnlDetail33.setMinimumSize(new Dimension(180, 80));
		pnlDetail33.setPreferredSize(new Dimension(180, 80));
		ctrlNonAccountingDetail.setTabControlNo(47);
		c = new GridBagConstraints();
		pnlDetail33.add(ctrlNonAccountingDetail, c);
		c = new GridBagConstraints();
		c.gridx = 2;
		c.gridy = 0;
		pnlDetail3.add(pnlDetail33, c);
		c = new GridBagConstraints();
		c.gridx = 0;
		c.gridy = 4;
		c.anchor = GridBagConstraints.WEST;
		c.insets = new Insets(0, 5, 0, 0);
		add(pnlDetail3, c);

		pnlDetail4.setLayout(new GridBagLayout());

		pnlDetail4.setMaximumSize(new Dimension(800, 25));
		pnlDetail4.setMinimumSize(new Dimension(800, 25));
		pnlDetail4.setPreferredSize(new Dimension(800, 25));
		btnDisplaySetting.setLangMessageID("C00457");
		btnDisplaySetting.setMaximumSize(new Dimension(120, 20));
		btnDisplaySetting.setMinimumSize(new Dimension(120, 20));
		btnDisplaySetting.setPreferredSize(new Dimension(120, 20));
		btnDisplaySetting.setTabControlNo(50);
		c = new GridBagConstraints();
		c.gridx = 16;
		c.gridy = 2;
		// The left inset of 178 pushes the display-setting button and the four row buttons toward
		// the right side of the 800-pixel band.
		c.insets = new Insets(5, 178, 0, 0);
		pnlDetail4.add(btnDisplaySetting, c);
		btnDisplaySetting.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnDisplaySettingActionPerformed();
			}
		});

		btnNewRow.setLangMessageID("C01744");
		// The row buttons use the two-argument form of setShortcutKey, and each row button's
		// second code matches one of the slip buttons' single codes.
		btnNewRow.setShortcutKey(17,113);
		btnNewRow.setMaximumSize(new Dimension(125, 20));
		btnNewRow.setMinimumSize(new Dimension(125, 20));
		btnNewRow.setPreferredSize(new Dimension(125, 20));
		btnNewRow.setTabControlNo(51);
		c = new GridBagConstraints();
		c.gridx = 17;
		c.gridy = 2;
		c.insets = new Insets(5, 0, 0, 0);
		pnlDetail4.add(btnNewRow, c);
		btnNewRow.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnNewRowActionPerformed();
			}
		});

		btnCopyRow.setLangMessageID("C01745");
		btnCopyRow.setShortcutKey(17, 115);
		btnCopyRow.setMaximumSize(new Dimension(125, 20));
		btnCopyRow.setMinimumSize(new Dimension(125, 20));
		btnCopyRow.setPreferredSize(new Dimension(125, 20));
		btnCopyRow.setTabControlNo(52);
		c = new GridBagConstraints();
		c.gridx = 18;
		c.gridy = 2;
		c.insets = new Insets(5, 0, 0, 0);
		pnlDetail4.add(btnCopyRow, c);
		btnCopyRow.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnCopyRowActionPerformed();
			}
		});

		btnDeleteRow.setLangMessageID("C01071");
		btnDeleteRow.setShortcutKey(17, 116);
		btnDeleteRow.setMaximumSize(new Dimension(125, 20));
		btnDeleteRow.setMinimumSize(new Dimension(125, 20));
		btnDeleteRow.setPreferredSize(new Dimension(125, 20));
		btnDeleteRow.setTabControlNo(53);
		c = new GridBagConstraints();
		c.gridx = 19;
		c.gridy = 2;
		c.insets = new Insets(5, 0, 0, 0);
		pnlDetail4.add(btnDeleteRow, c);
		btnDeleteRow.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnDeleteRowActionPerformed();
			}
		});

		btnSettleRow.setLangMessageID("C01746");
		btnSettleRow.setShortcutKey(17, 117);
		btnSettleRow.setMaximumSize(new Dimension(125, 20));
		btnSettleRow.setMinimumSize(new Dimension(125, 20));
		btnSettleRow.setPreferredSize(new Dimension(125, 20));
		btnSettleRow.setTabControlNo(54);
		// btnSettleRow is the only button here given setEnterFocusable(true). The class does not
		// attach btnSettleRowKeyPressed to it; the action listener handles it.
		btnSettleRow.setEnterFocusable(true);
		btnSettleRow.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnSettleRowActionPerformed();
			}
		});
		c = new GridBagConstraints();
		c.gridx = 20;
		c.gridy = 2;
		c.insets = new Insets(5, 0, 0, 25);
		pnlDetail4.add(btnSettleRow, c);
		c = new GridBagConstraints();
		c.gridx = 0;
		c.gridy = 5;
		c.anchor = GridBagConstraints.WEST;
		c.insets = new Insets(0, 5, 0, 0);
		add(pnlDetail4, c);

		pnlDetail5.setLayout(new GridBagLayout());

		pnlDetail5.setMaximumSize(new Dimension(800, 97));
		pnlDetail5.setMinimumSize(new Dimension(800, 97));
		pnlDetail5.setPreferredSize(new Dimension(800, 97));
		btnUp.setLangMessageID("C01541");
		btnUp.setMaximumSize(new Dimension(50, 20));
		btnUp.setMinimumSize(new Dimension(50, 20));
		btnUp.setPreferredSize(new Dimension(50, 20));
		btnUp.setTabControlNo(55);
		c = new GridBagConstraints();
		c.gridx = 8;
		c.gridy = 3;
		c.insets = new Insets(0, 16, 30, 0);
		// btnUp and btnDown share cell (8, 3). A bottom inset of 30 on one and a top inset of 30
		// on the other separate them vertically beside the journal table.
		pnlDetail5.add(btnUp, c);
		btnUp.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				btnUpMouseClicked();
			}
		});

		btnDown.setLangMessageID("C01542");
		btnDown.setMaximumSize(new Dimension(50, 20));
		btnDown.setMinimumSize(new Dimension(50, 20));
		btnDown.setPreferredSize(new Dimension(50, 20));
		btnDown.setTabControlNo(56);
		c = new GridBagConstraints();
		c.gridx = 8;
		c.gridy = 3;
		c.insets = new Insets(30, 16, 0, 0);
		pnlDetail5.add(btnDown, c);
		btnDown.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				btnDownMouseClicked();
			}
		});

		pnlJournal.setLayout(new BorderLayout());

		pnlJournal.setMaximumSize(new Dimension(726, 92));
		pnlJournal.setMinimumSize(new Dimension(726, 92));
		pnlJournal.setPreferredSize(new Dimension(726, 92));
		ssJournal.setTabControlNo(57);
		pnlJournal.add(ssJournal, BorderLayout.CENTER);
		ssJournal.addTraverseCellListener(new JCTraverseCellAdapter() {

			public void traverseCell(JCTraverseCellEvent evt) {
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				// Moving to any journal cell enables row copy and delete before the controller
				// loads the current row into the detail fields. Traversal therefore always makes
				// those two buttons available.
				btnCopyRow.setEnabled(true);
				btnDeleteRow.setEnabled(true);
				ctrl.setCurrentRowToDetail();

				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		c = new GridBagConstraints();
		c.gridx = 9;
		c.gridy = 3;
		c.gridwidth = 12;
		c.insets = new Insets(0, 0, 5, 24);
		// The journal panel fills its cell with full weight, and pnlDetail5 does the same in the
		// outer grid. So any space beyond the fixed bands goes to the table.
		c.fill = GridBagConstraints.BOTH;
		c.weightx = 1.0;
		c.weighty = 1.0;
		pnlDetail5.add(pnlJournal, c);
		c = new GridBagConstraints();
		c.gridx = 0;
		c.gridy = 6;
		c.anchor = GridBagConstraints.WEST;
		c.insets = new Insets(0, 5, 0, 0);
		c.fill = GridBagConstraints.BOTH;
		c.weightx = 1.0;
		c.weighty = 1.0;
		add(pnlDetail5, c);

		pnlFooter.setLayout(new GridBagLayout());

		pnlFooter.setMaximumSize(new Dimension(800, 53));
		pnlFooter.setMinimumSize(new Dimension(800, 53));
		pnlFooter.setPreferredSize(new Dimension(800, 53));
		// The footer totals are display-only: enabled, not editable and tab control number -1.
		// Both tax totals use message ID C01174 and are told apart by their left and right
		// positions under debit and credit.
		numDebitAmountTotal.setEnabled(true);
		numDebitAmountTotal.setEditable(false);
		numDebitAmountTotal.setFieldSize(135);
		numDebitAmountTotal.setLabelSize(100);
		numDebitAmountTotal.setLangMessageID("C01126");
		numDebitAmountTotal.setTabControlNo(-1);
		c = new GridBagConstraints();
		c.gridx = 0;
		c.gridy = 0;
		pnlFooter.add(numDebitAmountTotal, c);

		numLeftConsumptionTaxAmountTotal.setEnabled(true);
		numLeftConsumptionTaxAmountTotal.setEditable(false);
		numLeftConsumptionTaxAmountTotal.setFieldSize(135);
		numLeftConsumptionTaxAmountTotal.setLabelSize(100);
		numLeftConsumptionTaxAmountTotal.setLangMessageID("C01174");
		numLeftConsumptionTaxAmountTotal.setTabControlNo(-1);
		c = new GridBagConstraints();
		c.gridx = 0;
		c.gridy = 1;
		c.insets = new Insets(0, 0, 10, 0);
		pnlFooter.add(numLeftConsumptionTaxAmountTotal, c);

		numCreditAmountTotal.setEnabled(true);
		numCreditAmountTotal.setEditable(false);
		numCreditAmountTotal.setFieldSize(135);
		numCreditAmountTotal.setLabelSize(100);
		numCreditAmountTotal.setLangMessageID("C01229");
		numCreditAmountTotal.setTabControlNo(-1);
		c = new GridBagConstraints();
		c.gridx = 3;
		c.gridy = 0;
		c.insets = new Insets(0, 40, 0, 0);
		pnlFooter.add(numCreditAmountTotal, c);

		numDifference.setEnabled(true);
		numDifference.setEditable(false);
		numDifference.setFieldSize(135);
		numDifference.setLabelSize(50);
		numDifference.setLangMessageID("C00191");
		numDifference.setTabControlNo(-1);
		c = new GridBagConstraints();
		c.gridx = 2;
		c.gridy = 0;
		c.insets = new Insets(0, 40, 0, 0);
		pnlFooter.add(numDifference, c);

		numRightConsumptionTaxAmountTotal.setEnabled(true);
		numRightConsumptionTaxAmountTotal.setEditable(false);
		numRightConsumptionTaxAmountTotal.setFieldSize(135);
		numRightConsumptionTaxAmountTotal.setLabelSize(100);
		numRightConsumptionTaxAmountTotal.setLangMessageID("C01174");
		numRightConsumptionTaxAmountTotal.setTabControlNo(-1);
		c = new GridBagConstraints();
		c.gridx = 3;
		c.gridy = 1;
		c.insets = new Insets(0, 40, 10, 0);
		pnlFooter.add(numRightConsumptionTaxAmountTotal, c);
		c = new GridBagConstraints();
		c.gridx = 0;
		c.gridy = 7;
		c.anchor = GridBagConstraints.WEST;
		c.insets = new Insets(1, 5, 0, 0);
		add(pnlFooter, c);

		// initJournal needs ssJournal to exist, so it runs after the table has been created and
		// placed. The two numeric formats follow it.
		initJournal();
		CtrlNumberOfSlipModify.setNumericFormat("###");
		CtrlClosingAccountsStage.setNumericFormat("#");
	}

	/**
	 * 明細確定ボタンでEnterキーが押されたら確定処理をおこなう
	 * 
	 * @param evt
	 */
	protected void btnSettleRowKeyPressed(KeyEvent evt) {
		// Only Enter triggers ctrl.settleRowSlip. Any other key is ignored here and keeps its
		// normal handling.
		if (KeyEvent.VK_ENTER == evt.getKeyCode()) {
			ctrl.settleRowSlip();
		}
	}

	/**
	 * 明細確定ボタン押下処理
	 */
	protected void btnSettleRowActionPerformed() {
		// A thin adapter: row settlement happens entirely in the controller.
		ctrl.settleRowSlip();
	}

	/**
	 * 明細のコピーボタンが押下されたらコピー処理おこなう
	 */
	protected void btnCopyRowActionPerformed() {
		// Row copy is enabled by the journal traversal listener once a cell has been visited.
		ctrl.copyRowSlip();
	}

	/**
	 * 明細の新規ボタンが押下されたら新規処理おこなう
	 */
	protected void btnNewRowActionPerformed() {
		// Row creation is delegated to the controller.
		ctrl.newRowSlip();
	}

	/**
	 * 明細の削除ボタンが押下されたら削除処理おこなう
	 */
	protected void btnDeleteRowActionPerformed() {
		// Row deletion, enabled alongside copy when a journal cell is traversed.
		ctrl.deleteRowSlip();
	}

	/**
	 * 伝票確定ボタンでEnterキーが押されたら確定処理をおこなう
	 * 
	 * @param evt
	 */
	protected void btnSettleSlipKeyPressed(KeyEvent evt) {
		// Enter calls ctrl.settleSlip directly, without the focus grab or wait cursor of the click
		// path.
		if (KeyEvent.VK_ENTER == evt.getKeyCode()) {
			ctrl.settleSlip();
		}
	}

	/**
	 * 伝票確定ボタン押下処理
	 */
	protected void btnSettleSlipMouseClicked() {
		// Focus moves to the button first, then the wait cursor covers only ctrl.settleSlip.
		btnSettleSlip.grabFocus();
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		ctrl.settleSlip();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * 仕訳スプレッドへデータを設定する
	 * 
	 * @param cells
	 */
	protected void setJournalDataList(Vector cells) {

		// データソース設定
		ds = new JCVectorDataSource();
		// Each call builds a fresh data source and replaces ds, so getDs returns the latest.
		// Labels come from ctrl.getSpreadTitle, the column count is fixed at 45 and the row count
		// is cells.size(). An empty vector gives a table with zero rows, and cells must not be
		// null because size() is called on it.
		ds.setColumnLabels(ctrl.getSpreadTitle());
		ds.setCells(cells);

		// 列数
		ds.setNumColumns(45);
		// 仕訳行数
		ds.setNumRows(cells.size());

		// The new source is attached only here, so the table refreshes per call. Column widths and
		// styles are applied by other methods.
		ssJournal.setDataSource(ds);
	}

	/**
	 * 仕訳スプレッドを初期化する
	 */
	protected void initJournal() {
		// Both scroll bars are set to position 1 before any styling is applied.
		ssJournal.setHorizSBPosition(1);
		ssJournal.setVertSBPosition(1);

		// Both alignment styles are built from the table's default style, so they differ from it
		// only in horizontal alignment (0 for the centered one, 4 for the right-aligned one).
		CellStyleModel dCellStyle = ssJournal.getDefaultCellStyle();

		// 配置指定セルスタイル
		JCCellStyle centerCellStyle = new JCCellStyle(dCellStyle);
		JCCellStyle rightCellStyle = new JCCellStyle(dCellStyle);
		centerCellStyle.setHorizontalAlignment(0);
		rightCellStyle.setHorizontalAlignment(4);

		// 金額
		ssJournal.setCellStyle(-997, 13, rightCellStyle);
		// Right alignment goes to columns 13, 14, 16 to 21 and 44 of every row selected by -997.
		ssJournal.setCellStyle(-997, 14, rightCellStyle);
		ssJournal.setCellStyle(-997, 16, rightCellStyle);
		ssJournal.setCellStyle(-997, 17, rightCellStyle);
		ssJournal.setCellStyle(-997, 18, rightCellStyle);
		ssJournal.setCellStyle(-997, 19, rightCellStyle);
		ssJournal.setCellStyle(-997, 20, rightCellStyle);
		ssJournal.setCellStyle(-997, 21, rightCellStyle);
		ssJournal.setCellStyle(-997, 44, rightCellStyle);

		// 配置
		ssJournal.setCellStyle(-997, 10, centerCellStyle);
		// Centered alignment goes to columns 10, 15 and 40.
		ssJournal.setCellStyle(-997, 15, centerCellStyle);
		ssJournal.setCellStyle(-997, 40, centerCellStyle);

		// 非会計明細区分に応じた配置
		int[] divs = TClientLoginInfo.getCompanyInfo().getNonAccountingDetailDivs();
		// Columns 41 to 43 follow the company's first three non-accounting detail divisions, in
		// order. A value of 1 right-aligns the column, 3 centers it, and anything else leaves the
		// default style. Example: divs {1, 3, 0} right-aligns 41, centers 42 and leaves 43
		// unchanged. The array must have at least three elements.
		switch (divs[0]) {
			case 1:
				ssJournal.setCellStyle(-997, 41, rightCellStyle);
				break;
			case 3:
				ssJournal.setCellStyle(-997, 41, centerCellStyle);
				break;
			default:
				break;
		}
		// Second division sets column 42.
		switch (divs[1]) {
			case 1:
				ssJournal.setCellStyle(-997, 42, rightCellStyle);
				break;
			case 3:
				ssJournal.setCellStyle(-997, 42, centerCellStyle);
				break;
			default:
				break;
		}
		// Third division sets column 43.
		switch (divs[2]) {
			case 1:
				ssJournal.setCellStyle(-997, 43, rightCellStyle);
				break;
			case 3:
				ssJournal.setCellStyle(-997, 43, centerCellStyle);
				break;
			default:
				break;
		}
	}

	/**
	 * テーブルカラムのサイズをセットする
	 * 
	 * @param columnMap カラムサイズ
	 */
	public void setJournalTableColumn(Map columnMap) {
		// Each column width follows one rule. If Util.avoidNull's result for the key is empty, -1
		// is passed; otherwise the text must parse as an int, or Integer.parseInt throws
		// NumberFormatException and the remaining columns keep their old widths. Example: WIDTH_05
		// = "120" sets column 5 to 120 pixels.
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

		// From column 14 onward the keys no longer match the column numbers. Column 14 reads
		// WIDTH_41, 15 WIDTH_38, 16 WIDTH_39, 17 WIDTH_44, and then columns 18 to 39 read WIDTH_14
		// to WIDTH_34. So a map with WIDTH_14 = "80" sizes column 18, not column 14.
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

		// Columns 45 and 46 always get -1, whatever the map contains.
		ssJournal.setPixelWidth(45, -1);
		ssJournal.setPixelWidth(46, -1);
	}

	/**
	 * 伝票摘要選択ボタン押下時
	 */
	protected void btnSlipOutLineActionPerformed() {
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		// The string "btnSlipOutLine" tells the shared ctrl.tekMstSearch which memo pair to fill.
		// Focus then returns to the code field so its verifier runs when the user moves on.
		ctrl.tekMstSearch("btnSlipOutLine");
		txtSlipOutLineCode.requestFocus();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * ヘッダー外貨通貨選択ボタン
	 */
	protected void btnHeadderCurrencyMouseClicked() {
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		// "HEAD" selects the header currency field for the shared currency search. The Space key
		// in txtHeadderCurrencyCode also lands here.
		ctrl.curMstSearch("HEAD");
		txtHeadderCurrencyCode.requestFocus();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * 行摘要選択ボタンが押された時
	 */
	protected void btnRowMemoActionPerformed() {
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		// Same memo search as the slip outline, keyed by "btnRowMemo" for the detail memo pair.
		ctrl.tekMstSearch("btnRowMemo");
		txtRowMemoCode.requestFocus();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * 明細外貨通貨選択ボタン
	 */
	protected void btnDetail1CurrencyActionPerformed() {
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		// The detail counterpart of the header currency search, keyed by "DETAIL".
		ctrl.curMstSearch("DETAIL");
		txtDetail1CurrencyCode.requestFocus();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * 税区分 選択ボタン
	 */
	protected void btnTaxDivisionActionPerformed() {
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		// The compound tax field is passed to the search, and focus returns to its text part
		// afterward.
		ctrl.szeiMstSearch(ctrlTaxDivision);
		ctrlTaxDivision.requestTextFocus();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * 得意先コード選択ボタン押下時
	 */
	protected void btnCustomerActionPerformed() {
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		// Customer lookup with the compound field, then focus back to its text.
		ctrl.customerSearch(ctrlCustomer);
		ctrlCustomer.requestTextFocus();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * 社員コード選択ボタン押下時
	 */
	protected void btnEmployeeActionPerformed() {
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		// Employee lookup, following the same search-then-refocus pattern.
		ctrl.employSearch(ctrlEmployee);
		ctrlEmployee.requestTextFocus();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * 管理1ボタン押下時
	 */
	protected void btnManagement1ActionPerformed() {
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		// Each management button passes its field with the key that its verifier also uses
		// ("kari1" here).
		ctrl.kariSearch(ctrlManagement1, "kari1");
		ctrlManagement1.requestTextFocus();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * 管理2ボタン押下時
	 */
	protected void btnManagement2ActionPerformed() {
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		// Management 2 with key "kari2".
		ctrl.kariSearch(ctrlManagement2, "kari2");
		ctrlManagement2.requestTextFocus();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * 管理3ボタン押下時
	 */
	protected void btnManagement3ActionPerformed() {
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		// Management 3 with key "kari3".
		ctrl.kariSearch(ctrlManagement3, "kari3");
		ctrlManagement3.requestTextFocus();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * 管理4ボタン押下時
	 */
	protected void btnManagement4ActionPerformed() {
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		// Management 4 with key "kari4".
		ctrl.kariSearch(ctrlManagement4, "kari4");
		ctrlManagement4.requestTextFocus();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * 管理5ボタン押下時
	 */
	protected void btnManagement5ActionPerformed() {
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		// Management 5 with key "kari5".
		ctrl.kariSearch(ctrlManagement5, "kari5");
		ctrlManagement5.requestTextFocus();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * 管理6ボタン押下時
	 */
	protected void btnManagement6ActionPerformed() {
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		// Management 6 with key "kari6".
		ctrl.kariSearch(ctrlManagement6, "kari6");
		ctrlManagement6.requestTextFocus();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * 税抜指定ボタンのアクションイベント
	 */
	protected void rdoTaxExclusiveActionPerformed() {
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		// Both tax radios call the same ctrl.taxKeisan. This class passes no argument, so the
		// choice between inclusive and exclusive is left to the controller.
		ctrl.taxKeisan();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * 税込指定ボタンのアクションイベント
	 */
	protected void rdoTaxInclusiveActionPerformed() {
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		// Same recalculation as the tax-exclusive radio.
		ctrl.taxKeisan();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * 借方指定ボタンのアクションイベント
	 */
	protected void rdoDebitActionPerformed() {
		// Debit and credit share ctrl.debitCreditKbn, which also runs after the F1 toggle's
		// doClick.
		ctrl.debitCreditKbn();
	}

	/**
	 * 貸方指定ボタンのアクションイベント
	 */
	protected void rdoCreditActionPerformed() {
		// Reached by a click on credit or by the F1 toggle from debit.
		ctrl.debitCreditKbn();
	}

	/**
	 * Cash In ボタン
	 */
	protected void btnCashInMouseClicked() {
		// No wait cursor, unlike most other handlers.
		ctrl.processCashIn();
	}

	/**
	 * Cash Out ボタン
	 */
	protected void btnCashOutMouseClicked() {
		// Cash-out counterpart of btnCashInMouseClicked.
		ctrl.processCashOut();
	}

	/**
	 * 決算仕訳ボタン
	 */
	protected void chkClosingEntryMouseClicked() {
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		// Runs on every checkbox action, whether the box was checked or unchecked.
		ctrl.processClosingEntry();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * 伝票新規ボタン
	 */
	protected void btnNewSlipMouseClicked() {
		// Focus moves to the button before the wait cursor is shown and the controller clears the
		// slip. The action listener then sends focus on to the slip date.
		btnNewSlip.grabFocus();
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		ctrl.newSlip();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * 伝票修正ボタン
	 */
	protected void btnModifySlipMouseClicked() {

		// Here the wait cursor is set before the focus grab, the reverse of the copy and delete
		// handlers. The mode string "modifySlip" tells the shared ctrl.patternSearch what to do
		// with the pattern it finds.
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		btnModifySlip.grabFocus();
		ctrl.patternSearch(ctrlPatternNumber, "modifySlip");
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

	}

	/**
	 * 伝票複写ボタン
	 */
	protected void btnCopySlipMouseClicked() {
		btnCopySlip.grabFocus();
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		// Same pattern search as modify, with mode "copySlip".
		ctrl.patternSearch(ctrlPatternNumber, "copySlip");
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * 伝票削除ボタン
	 */
	protected void btnDeleteSlipMouseClicked() {
		btnDeleteSlip.grabFocus();
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		// Deletion is left entirely to the controller after the button takes focus.
		ctrl.deleteSlip();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * ↑ボタン押下時
	 */
	protected void btnUpMouseClicked() {
		// Moves the current journal row up through the controller, with no wait cursor.
		ctrl.btnUpActionPerformed();
	}

	/**
	 * ↓ボタン押下時
	 */
	protected void btnDownMouseClicked() {
		// Moves the current journal row down through the controller.
		ctrl.btnDownPerformed();
	}

	/**
	 * 表示設定ボタン
	 */
	protected void btnDisplaySettingActionPerformed() {
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		// The display-setting dialog or logic lives in the controller; this only wraps it in a
		// wait cursor.
		ctrl.btnDisplaySetting();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/** 決算段階 */
	TNumericField CtrlClosingAccountsStage;

	/** 修正回数 */
	TNumericField CtrlNumberOfSlipModify;

	/** 明細コピーボタン */
	TButton btnCopyRow;

	/** 伝票コピーボタン */
	TButton btnCopySlip;

	/** 明細削除ボタン */
	TButton btnDeleteRow;

	/** 伝票削除ボタン */
	TButton btnDeleteSlip;

	/** 明細1通貨ボタン */
	TButton btnDetail1Currency;

	/** 表示設定ボタン */
	TButton btnDisplaySetting;

	/** ヘッダー通貨ボタン */
	TButton btnHeadderCurrency;

	/** 伝票修正ボタン */
	TButton btnModifySlip;

	/** 明細新規ボタン */
	TButton btnNewRow;

	/** 伝票新規ボタン */
	TButton btnNewSlip;

	/** 摘要ボタン */
	TButton btnRowMemo;

	/** 明細確定ボタン */
	TButton btnSettleRow;

	/** 伝票確定ボタン */
	TButton btnSettleSlip;

	/** 伝票摘要ボタン */
	TButton btnSlipOutLine;

	/** ↑ボタン */
	TButton btnUp;

	/**
	 * ↓ボタン
	 */
	TButton btnDown;

	/**
	 * Buttongroup
	 */
	ButtonGroup btngrpCashFlow;

	/**
	 * ラジオボタングループ
	 */
	ButtonGroup btngrpConsumptionTaxCalculate;

	/**
	 * ラジオボタングループ
	 */
	ButtonGroup btngrpDebitCredit;

	/**
	 * closing チェックボックス
	 */
	TCheckBox chkClosingEntry;

	/** 計上会社コントロール */
	TButtonField ctrlAppropriateCompany;

	/** 得意先コードコントロール */
	TButtonField ctrlCustomer;

	/** 明細部計上部門コントロール */
	TButtonField ctrlDetail1AppropriateDepartment;

	/** 社員コードコントロール */
	TButtonField ctrlEmployee;

	/** 証憑番号コントロール */
	TLabelField ctrlEvidenceNumber;

	/** ヘッダー部計上部門コントロール */
	TButtonField ctrlHeadderAppropriateDepartment;

	/** 管理1コントロール */
	TButtonField ctrlManagement1;

	/** 管理2コントロール */
	TButtonField ctrlManagement2;

	/** 管理3コントロール */
	TButtonField ctrlManagement3;

	/** 管理4コントロール */
	TButtonField ctrlManagement4;

	/** 管理5コントロール */
	TButtonField ctrlManagement5;

	/** 管理6コントロール */
	TButtonField ctrlManagement6;

	/** 非会計明細コントロール */
	TNonAccountDtlField ctrlNonAccountingDetail;

	/** パターン番号コントロール */
	TLabelField ctrlPatternNumber;

	/** 税区分コントロール */
	TButtonField ctrlTaxDivision;

	/**
	 * 発生日コンポーネント
	 */
	TLabelPopupCalendar dtOccurrenceDate;

	/** 伝票日付コンポーネント */
	TLabelPopupCalendar dtSlipDate;

	/** 明細1レート数値コントロール */
	TLabelNumericField numDetail1Rate;

	/**
	 * 明細2 入力金額 数値入力コントロール
	 */
	TLabelNumericField numDetail2InputAmount;

	/**
	 * 明細2 邦貨金額 数値入力コントロール
	 */
	TLabelNumericField numDetail2JapaneseCurrencyAmount;

	/** ヘッダー金額数値コントロール */
	TLabelNumericField numHeadderInputAmount;

	/** ヘッダーレート数値コントロール */
	TLabelNumericField numHeadderRate;

	/**
	 * ヘッダー邦貨金額 数値入力コントロール
	 */
	TLabelNumericField numHeadderlJapaneseCurrencyAmount;

	/** 消費税額コントロール */
	TLabelNumericField numInputConsumptionTaxAmount;

	/** 貸方合計 数値入力コントロール */
	TLabelNumericField numCreditAmountTotal;

	/** 借方合計 数値入力コントロール */
	TLabelNumericField numDebitAmountTotal;

	/** 左消費税合計 数値入力コントロール */
	TLabelNumericField numLeftConsumptionTaxAmountTotal;

	/** 右消費税合計 数値入力コントロール */
	TLabelNumericField numRightConsumptionTaxAmountTotal;

	/** 借方(貸方)貸借差 数値入力コントロール */
	TLabelNumericField numDifference;

	/**
	 * 伝票ボタンパネル
	 */
	TPanel pnlButton;

	/**
	 * 出入金区分パネル
	 */
	TPanel pnlCashFlow;

	/**
	 * 税計算方法パネル
	 */
	TPanel pnlConsumptionTaxCalculate;

	/** 借貸区分パネル */
	TPanel pnlDebitCredit;

	/** 明細部パネル */
	TPanel pnlDetail1;

	/** 明細部パネル */
	TPanel pnlDetail2;

	/** 明細部パネル */
	TPanel pnlDetail3;

	/** 明細部パネル */
	TPanel pnlDetail31;

	/** 明細部パネル */
	TPanel pnlDetail32;

	/** 明細部パネル */
	TPanel pnlDetail33;

	/** 明細部パネル */
	TPanel pnlDetail4;

	/** 仕訳部パネル */
	TPanel pnlDetail5;

	/** 合計パネル */
	TPanel pnlFooter;

	/** ヘッダー部 */
	TPanel pnlHeadder;

	/** 仕訳行部パネル */
	TPanel pnlJournal;

	/** 入金ラジオボタン */
	TRadioButton rdoCashIn;

	/** 出金ラジオボタン */
	TRadioButton rdoCashOut;

	/** 貸方 ボタン */
	TRadioButton rdoCredit;

	/** 借方 ボタン */
	TRadioButton rdoDebit;

	/** 税抜指定ラジオボタン */
	TRadioButton rdoTaxExclusive;

	/** 税込指定ラジオボタン */
	TRadioButton rdoTaxInclusive;

	/** 明細 */
	JSeparator sprDetail1Button;

	/** ヘッダー */
	JSeparator sprHeadderButton;

	/** 仕訳表 */
	TTable ssJournal;

	/** 明細部通貨コード */
	TTextField txtDetail1CurrencyCode;

	/** ヘッダー通貨コード */
	TTextField txtHeadderCurrencyCode;

	/** 摘要 */
	TTextField txtRowMemo;

	/** 摘要コード */
	TTextField txtRowMemoCode;

	/** 伝票摘要 */
	TTextField txtSlipOutLine;

	/** 伝票摘要コード */
	TTextField txtSlipOutLineCode;

	/**
	 * 勘定科目ヘッダーUnitPanel
	 */
	TAccountItemUnit ctrlHeaderItemUnit;

	/**
	 * 勘定科目明細1UnitPanel
	 */
	TAccountItemUnit ctrlDetailItemUnit;

}
