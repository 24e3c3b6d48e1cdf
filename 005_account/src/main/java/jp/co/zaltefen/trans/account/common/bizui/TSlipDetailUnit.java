/*
 * Builds the editing panel for one journal slip's detail rows: a fixed 800x394 grid of stacked
 * sections (the row entry fields, the amount row, the management unit and the row table) above a
 * footer of read-only debit, credit, tax and difference totals. After the widgets are created and
 * laid out, a TSlipDetailUnitCtrl is built around this panel and initialised, and most listeners
 * hand their work to it, chiefly zeiKeisai for the tax split and calculateSumKin for the footer
 * totals. The panel keeps the last accepted account, sub-account and breakdown codes so listeners
 * can skip unchanged commits, and holds taxAmount, which listeners reset to zero when the tax
 * field is empty. Rows enter through fillSpreadData or the table, and moving to a table cell
 * copies that row back into the entry fields through doSelected.
 */
package jp.co.zaltefen.trans.account.common.bizui;

import com.klg.jclass.table.JCTraverseCellAdapter;
import com.klg.jclass.table.JCTraverseCellEvent;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.math.BigDecimal;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.KeyStroke;

import jp.co.zaltefen.trans.account.common.bizui.ctrl.TSlipDetailUnitCtrl;
import jp.co.zaltefen.trans.account.define.TaxDivision;
import jp.co.zaltefen.trans.common.bizui.CallBackListener;
import jp.co.zaltefen.trans.common.bizui.TCurrencyExchangeField;
import jp.co.zaltefen.trans.common.bizui.TSlipMemoField;
import jp.co.zaltefen.trans.common.bizui.TTaxField;
import jp.co.zaltefen.trans.common.client.TClientLoginInfo;
import jp.co.zaltefen.trans.common.gui.TInputVerifier;
import jp.co.zaltefen.trans.common.gui.TLabelNumericField;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TRadioButton;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.master.entity.SWK_DTL;

/**
 * 伝票明細モデルクラス
 */
public class TSlipDetailUnit extends TPanel {

	/** 画面コントローラー */
	protected TSlipDetailUnitCtrl myCtrl;

	/** 伝票種別 */
	protected String denSyuCode;

	/** プログラムID */
	protected String programId;

	/** ヘッダ部情報 */
	protected SWK_DTL headrData;

	/** 伝票番号 */
	protected String slipNumber;

	/** 発生時消費税金額 */
	protected BigDecimal taxAmount;

	/** 画面モード */
	protected int mode;

	/** 通常モード */
	public static final int MODE_NORMAL = 0;

	/** パターンモード */
	public static final int MODE_PATTERN = 1;

	/** 科目コード (表示、編集、選択制御の為に保持) */
	protected String kmkCode = "";

	/** 補助科目コード (表示、編集、選択制御の為に保持) */
	protected String hmkCode = "";

	/** 内訳科目コード (表示、編集、選択制御の為に保持) */
	protected String umkCode = "";

	/** 明細部 1~3, 4 */
	protected TPanel pnlDetail1; // 明細部1

	/** 明細 2 */
	protected TPanel pnlDetail2; // 明細部2

	/** 明細 3 */
	protected TPanel pnlDetail3; // 明細部3

	/** 明細 4 */
	protected TPanel pnlDetail4; // 明細部4

	/** 合計部パネル */
	public TPanel pnlFooter;

	/**
	 * Department and account item entry; its account, sub-account and breakdown fields carry the
	 * listeners that keep kmkCode, hmkCode and umkCode current.
	 */
	TSlipDeptItemUnit ctrlDepItem;

	TSlipMemoField ctrlRowOutline;

	/**
	 * Occurrence date; created empty and read-only, and a committed change calls occDateChange.
	 */
	TLabelPopupCalendar dtOccurrenceDate;

	/**
	 * Currency block whose currency field, rate, input amount and base currency amount are placed
	 * one by one in pnlDetail1 and pnlDetail2 rather than as a single component.
	 */
	TCurrencyExchangeField ctrlCurrency;

	/**
	 * Tax division selector; created with its field read-only and its button disabled.
	 */
	TTaxField ctrlTaxDivision;

	TPanel pnlConsumptionTaxCalculate;

	/**
	 * rdoTaxExclusive and rdoTaxInclusive share btngrpConsumptionTaxCalculate, so selecting one
	 * deselects the other.
	 */
	TRadioButton rdoTaxExclusive;

	TRadioButton rdoTaxInclusive;

	ButtonGroup btngrpConsumptionTaxCalculate;

	TPanel pnlDebitCredit;

	/**
	 * rdoCredit and rdoDebit share btngrpDebitCredit, so selecting one deselects the other.
	 */
	TRadioButton rdoCredit;

	TRadioButton rdoDebit;

	ButtonGroup btngrpDebitCredit;

	/**
	 * Typed consumption tax amount; whether it is empty decides, in several listeners, if
	 * taxAmount is reset to zero.
	 */
	TLabelNumericField numInputConsumptionTaxAmount;

	TSlipManageUnit ctrlSlipManeger;

	/**
	 * The row table, created as the inner subclass so its button actions reach myCtrl of this
	 * panel.
	 */
	AbsTSlipDtailTable tSlipDtailTable;

	/**
	 * Footer totals; all five are read-only and live in pnlFooter.
	 */
	TLabelNumericField numDebitAmountTotal;

	TLabelNumericField numLeftConsumptionTaxAmountTotal;

	TLabelNumericField numCreditAmountTotal;

	TLabelNumericField numRightConsumptionTaxAmountTotal;

	TLabelNumericField numDifference;

	/**
	 * コンストラクター.
	 * 
	 * @param denSyuCode
	 * @param programId
	 */
	public TSlipDetailUnit(String denSyuCode, String programId) {
		this.denSyuCode = denSyuCode;
		this.programId = programId;
		// The two-argument constructor always starts in MODE_NORMAL.
		this.mode = MODE_NORMAL;
		// initComponents runs before the controller is created, so the controller is handed a
		// panel whose widget fields are already assigned; with the order reversed they would still
		// be null when the controller is built.
		initComponents();
		myCtrl = new TSlipDetailUnitCtrl(this);
		myCtrl.init();
	}

	/**
	 * Same as the two-argument constructor except that the caller chooses the mode, for example
	 * MODE_PATTERN; the mode is stored before initComponents runs.
	 */
	public TSlipDetailUnit(String denSyuCode, String programId, int mode) {
		this.denSyuCode = denSyuCode;
		this.programId = programId;
		this.mode = mode;
		initComponents();
		myCtrl = new TSlipDetailUnitCtrl(this);
		myCtrl.init();
	}

	/**
	 * コンポーネント設定
	 */
	protected void initComponents() {
		// Every widget is created before any layout or listener code, because the listeners
		// registered below read one another's fields, such as the account listener reading
		// numInputConsumptionTaxAmount.
		pnlDetail1 = new TPanel();
		ctrlDepItem = new TSlipDeptItemUnit();
		ctrlRowOutline = new TSlipMemoField(1);
		dtOccurrenceDate = new TLabelPopupCalendar();
		ctrlCurrency = new TCurrencyExchangeField(new TPopupCalendar());
		ctrlTaxDivision = new TTaxField();
		pnlConsumptionTaxCalculate = new TPanel();
		rdoTaxInclusive = new TRadioButton();
		rdoTaxExclusive = new TRadioButton();
		btngrpConsumptionTaxCalculate = new ButtonGroup();
		pnlDebitCredit = new TPanel();
		rdoDebit = new TRadioButton();
		rdoCredit = new TRadioButton();
		btngrpDebitCredit = new ButtonGroup();
		pnlDetail2 = new TPanel();
		numInputConsumptionTaxAmount = new TLabelNumericField();
		pnlDetail3 = new TPanel();
		ctrlSlipManeger = new TSlipManageUnit();
		pnlDetail4 = new TPanel();
		// Uses programId, which both constructors assign before calling initComponents.
		tSlipDtailTable = new AbsTSlipDtailTable(programId);
		pnlFooter = new TPanel();
		numDebitAmountTotal = new TLabelNumericField();
		numLeftConsumptionTaxAmountTotal = new TLabelNumericField();
		numCreditAmountTotal = new TLabelNumericField();
		numDifference = new TLabelNumericField();
		numRightConsumptionTaxAmountTotal = new TLabelNumericField();

		setLayout(new GridBagLayout());

		// Setting maximum, minimum and preferred size to the same value keeps the panel at exactly
		// 800x394 under layout managers that honour these sizes.
		setMaximumSize(new Dimension(800, 394));
		setMinimumSize(new Dimension(800, 394));
		setPreferredSize(new Dimension(800, 394));
		pnlDetail1.setLayout(new GridBagLayout());

		pnlDetail1.setMaximumSize(new Dimension(800, 122));
		pnlDetail1.setMinimumSize(new Dimension(800, 122));
		pnlDetail1.setPreferredSize(new Dimension(800, 122));
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.gridwidth = 4;
		gridBagConstraints.gridheight = 5;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(2, 0, 0, 3);
		pnlDetail1.add(ctrlDepItem, gridBagConstraints);

		// Runs after the account code field's callback with sts true; false does nothing. If the
		// committed text equals the stored kmkCode the listener returns at once, so tabbing
		// through an unchanged code makes no controller call.
		ctrlDepItem.getCtrlAccountItemUnit().getTItemField().addCallControl(new CallBackListener() {

			public void after(boolean sts) {
				if (sts) {

					if (kmkCode.equals(Util.avoidNullNT(ctrlDepItem.getCtrlAccountItemUnit().getTItemField()
						.getField().getText()))) {
						return;
					}

					// An empty account value calls initItemChange and empties kmkCode, so the next
					// code entered counts as a change; hmkCode and umkCode keep their old values
					// in this branch.
					if (Util.isNullOrEmpty(ctrlDepItem.getCtrlAccountItemUnit().getTItemField().getValue())) {
						myCtrl.initItemChange();
						kmkCode = "";
						if (Util.isNullOrEmpty(numInputConsumptionTaxAmount.getField().getText())) {
							taxAmount = BigDecimal.ZERO;
							if (myCtrl.isSettle) {
								myCtrl.calculateSumKin();
							}
						}
						return;
					} else {
						// A non-empty code first passes the company code and the item unit's
						// output parameters to setValueControl; the three remembered codes are
						// read from the fields only afterwards, so they reflect what the fields
						// show after that call.
						myCtrl.setValueControl(ctrlDepItem.getCmpCode(), ctrlDepItem.getCtrlAccountItemUnit()
							.getOutputParameter());
					}
					kmkCode = Util.avoidNullNT(ctrlDepItem.getCtrlAccountItemUnit().getTItemField().getField()
						.getText());
					hmkCode = Util.avoidNullNT(ctrlDepItem.getCtrlAccountItemUnit().getTSubItemField().getField()
						.getText());
					umkCode = Util.avoidNullNT(ctrlDepItem.getCtrlAccountItemUnit().getTBreakDownItemField()
						.getField().getText());
					// When no tax amount has been typed, the held taxAmount becomes zero; the
					// footer is recomputed only while myCtrl.isSettle is true.
					if (Util.isNullOrEmpty(numInputConsumptionTaxAmount.getField().getText())) {
						taxAmount = BigDecimal.ZERO;
						if (myCtrl.isSettle) {
							myCtrl.calculateSumKin();
						}
					}
				}
			}
		});

		// Same handling as the callback above, run as an input verifier when focus leaves the
		// account field. Every path returns true, so focus is never held back, and whichever of
		// the two runs first stores kmkCode so the other sees no change and returns early.
		ctrlDepItem.getCtrlAccountItemUnit().getTItemField().setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {

				if (kmkCode.equals(Util.avoidNullNT(ctrlDepItem.getCtrlAccountItemUnit().getTItemField().getField()
					.getText()))) {
					return true;
				}

				if (Util.isNullOrEmpty(ctrlDepItem.getCtrlAccountItemUnit().getTItemField().getValue())) {
					myCtrl.initItemChange();
					kmkCode = "";
					if (Util.isNullOrEmpty(numInputConsumptionTaxAmount.getField().getText())) {
						taxAmount = BigDecimal.ZERO;
						if (myCtrl.isSettle) {
							myCtrl.calculateSumKin();
						}
					}
					return true;
				} else {
					myCtrl.setValueControl(ctrlDepItem.getCmpCode(), ctrlDepItem.getCtrlAccountItemUnit()
						.getOutputParameter());
				}
				kmkCode = Util.avoidNullNT(ctrlDepItem.getCtrlAccountItemUnit().getTItemField().getField().getText());
				hmkCode = Util.avoidNullNT(ctrlDepItem.getCtrlAccountItemUnit().getTSubItemField().getField()
					.getText());
				umkCode = Util.avoidNullNT(ctrlDepItem.getCtrlAccountItemUnit().getTBreakDownItemField().getField()
					.getText());
				if (Util.isNullOrEmpty(numInputConsumptionTaxAmount.getField().getText())) {
					taxAmount = BigDecimal.ZERO;
					if (myCtrl.isSettle) {
						myCtrl.calculateSumKin();
					}
				}
				return true;
			}

		});

		// Refreshes only hmkCode and umkCode; kmkCode is untouched, and there is no empty-value
		// branch, so clearing the sub-item still calls setValueControl.
		ctrlDepItem.getCtrlAccountItemUnit().getTSubItemField().addCallControl(new CallBackListener() {

			public void after(boolean sts) {

				if (sts) {

					if (hmkCode.equals(Util.avoidNullNT(ctrlDepItem.getCtrlAccountItemUnit().getTSubItemField()
						.getField().getText()))) {
						return;
					}

					// 科目コード変更
					myCtrl.setValueControl(ctrlDepItem.getCmpCode(), ctrlDepItem.getCtrlAccountItemUnit()
						.getOutputParameter());
					hmkCode = Util.avoidNullNT(ctrlDepItem.getCtrlAccountItemUnit().getTSubItemField().getField()
						.getText());
					umkCode = Util.avoidNullNT(ctrlDepItem.getCtrlAccountItemUnit().getTBreakDownItemField()
						.getField().getText());
				}
			}
		});

		// Refreshes only umkCode, so a breakdown change leaves the account and sub-account guards
		// as they were.
		ctrlDepItem.getCtrlAccountItemUnit().getTBreakDownItemField().addCallControl(new CallBackListener() {

			public void after(boolean sts) {

				if (sts) {

					if (umkCode.equals(Util.avoidNullNT(ctrlDepItem.getCtrlAccountItemUnit().getTBreakDownItemField()
						.getField().getText()))) {
						return;
					}

					// 科目コード変更
					myCtrl.setValueControl(ctrlDepItem.getCmpCode(), ctrlDepItem.getCtrlAccountItemUnit()
						.getOutputParameter());
					umkCode = Util.avoidNullNT(ctrlDepItem.getCtrlAccountItemUnit().getTBreakDownItemField()
						.getField().getText());
				}
			}
		});

		ctrlRowOutline.setNoticeSize(500);
		ctrlRowOutline.setNoticeMaxLength(80);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 0, 0, 115);
		gridBagConstraints = new GridBagConstraints();
		// Row 5 is the first row below the department and item block, which covers rows 0 to 4
		// through gridheight 5; gridwidth 10 lets the memo run under the columns to the right as
		// well.
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 5;
		gridBagConstraints.gridwidth = 10;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 2, 0, 0);
		pnlDetail1.add(ctrlRowOutline, gridBagConstraints);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 0, 0, 0);
		// pnlDetail1 takes row 0 of the panel; the other sections go in rows 2 to 5 and nothing is
		// placed in row 1.
		add(pnlDetail1, gridBagConstraints);

		// The occurrence date starts empty and read-only.
		dtOccurrenceDate.setEditable(false);
		dtOccurrenceDate.setValue(null);
		dtOccurrenceDate.setLabelHAlignment(3);
		dtOccurrenceDate.setLabelSize(75 + 10);
		dtOccurrenceDate.setLangMessageID("C00431");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 4;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.gridwidth = 3;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(2, 4, 0, 0);
		pnlDetail1.add(dtOccurrenceDate, gridBagConstraints);

		// Calls occDateChange only when the calendar reports a change through isValueChanged2; the
		// verifier always returns true.
		dtOccurrenceDate.getCalendar().setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {

				if (!dtOccurrenceDate.getCalendar().isValueChanged2()) {
					return true;
				}

				myCtrl.occDateChange();
				return true;
			}

		});

		// The currency picker starts with its button disabled and its text read-only.
		ctrlCurrency.getCurrencyField().getButton().setLangMessageID("C01510");
		ctrlCurrency.getCurrencyField().getButton().setEnabled(false);
		ctrlCurrency.getCurrencyField().getField().setEditable(false);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 5;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 4, 0, 0);
		pnlDetail1.add(ctrlCurrency.getCurrencyField(), gridBagConstraints);

		// Ignores commits that leave the currency unchanged. While settling it calls
		// InputConsumptionTaxDigit first, then reruns zeiKeisai only when an amount exists
		// (isKinNull false) and a tax amount is present, so an empty row is not recalculated.
		ctrlCurrency.getCurrencyField().addCallControl(new CallBackListener() {

			public void after() {

				if (!ctrlCurrency.getCurrencyField().isValueChanged()) {
					return;
				}

				// The wait cursor is shown before the controller work and the default restored
				// afterwards; the other recalculating listeners below use the same pattern.
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				if (myCtrl.isSettle) {

					// 消費税計算桁設定
					myCtrl.InputConsumptionTaxDigit();
					if (!myCtrl.isKinNull() && !Util.isNullOrEmpty(numInputConsumptionTaxAmount.getField().getValue())) {
						myCtrl.zeiKeisai();
					}
				}

				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}

		});
		// The exchange rate also starts read-only.
		ctrlCurrency.getNumRate().setEditable(false);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 6;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 14, 0, 127);
		pnlDetail1.add(ctrlCurrency.getNumRate(), gridBagConstraints);

		// Unlike the currency callback, a changed rate reruns zeiKeisai without checking isSettle
		// or whether an amount is present.
		ctrlCurrency.getNumRate().setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {

				if (!ctrlCurrency.getNumRate().isValueChanged()) {
					return true;
				}

				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				// 消費税分解計算呼び出し
				myCtrl.zeiKeisai();

				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

				return true;
			}

		});

		ctrlTaxDivision.getButton().setEnabled(false);
		ctrlTaxDivision.getField().setEditable(false);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 5;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.gridwidth = 3;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 4, 0, 0);
		pnlDetail1.add(ctrlTaxDivision, gridBagConstraints);

		// A changed tax division reruns zeiKeisai; unchanged commits return early and isSettle is
		// not checked.
		ctrlTaxDivision.addCallControl(new CallBackListener() {

			public void after() {

				if (!ctrlTaxDivision.isValueChanged()) {
					return;
				}

				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				// 消費税分解計算呼び出し
				myCtrl.zeiKeisai();

				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}

		});

		pnlConsumptionTaxCalculate.setLayout(new GridBagLayout());
		pnlConsumptionTaxCalculate.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder()));
		pnlConsumptionTaxCalculate.setLangMessageID("C01175");
		// Logins whose language is neither "ja" nor "zh" get a 250-pixel-wide tax calculation box
		// instead of 140, so an "en" login sees 250x38 and a "ja" login 140x38.
		if (!TClientLoginInfo.getInstance().getUserLanguage().equals("ja")
			&& !TClientLoginInfo.getInstance().getUserLanguage().equals("zh")) {
			pnlConsumptionTaxCalculate.setMaximumSize(new Dimension(250, 38));
			pnlConsumptionTaxCalculate.setMinimumSize(new Dimension(250, 38));
			pnlConsumptionTaxCalculate.setPreferredSize(new Dimension(250, 38));

		} else {
			pnlConsumptionTaxCalculate.setMaximumSize(new Dimension(140, 38));
			pnlConsumptionTaxCalculate.setMinimumSize(new Dimension(140, 38));
			pnlConsumptionTaxCalculate.setPreferredSize(new Dimension(140, 38));
		}
		rdoTaxInclusive.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		btngrpConsumptionTaxCalculate.add(rdoTaxInclusive);
		// Tax-inclusive is preselected before any item listener is attached, so this initial
		// selection triggers no recalculation.
		rdoTaxInclusive.setSelected(true);
		rdoTaxInclusive.setLangMessageID("C00023");
		rdoTaxInclusive.setMargin(new Insets(0, 0, 0, 0));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 0, 5, 0);
		pnlConsumptionTaxCalculate.add(rdoTaxInclusive, gridBagConstraints);

		rdoTaxExclusive.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		btngrpConsumptionTaxCalculate.add(rdoTaxExclusive);

		rdoTaxExclusive.setLangMessageID("C00337");
		rdoTaxExclusive.setMargin(new Insets(0, 0, 0, 0));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 20, 5, 0);
		pnlConsumptionTaxCalculate.add(rdoTaxExclusive, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 5;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.gridheight = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 2, 0, 0);
		pnlDetail1.add(pnlConsumptionTaxCalculate, gridBagConstraints);

		// ItemListener fires on both selection and deselection, so switching between inclusive and
		// exclusive fires both listeners and zeiKeisai can run twice for one click while isSettle
		// is true.
		rdoTaxInclusive.addItemListener(new ItemListener() {

			@Override
			public void itemStateChanged(ItemEvent e) {
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				if (myCtrl.isSettle) {
					// ヘッダー部消費税分解計算を呼び出す
					myCtrl.zeiKeisai();
				}
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		rdoTaxExclusive.addItemListener(new ItemListener() {

			@Override
			public void itemStateChanged(ItemEvent e) {
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				if (myCtrl.isSettle) {
					myCtrl.zeiKeisai();
				}
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		pnlDebitCredit.setLayout(new GridBagLayout());
		pnlDebitCredit.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder()));
		pnlDebitCredit.setLangMessageID("C01225");
		pnlDebitCredit.setMaximumSize(new Dimension(140, 38));
		pnlDebitCredit.setMinimumSize(new Dimension(140, 38));
		pnlDebitCredit.setPreferredSize(new Dimension(140, 38));
		rdoDebit.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		btngrpDebitCredit.add(rdoDebit);
		// Debit is preselected before its item listener is attached, so construction does not
		// recompute totals.
		rdoDebit.setSelected(true);
		rdoDebit.setLangMessageID("C00080");
		rdoDebit.setMargin(new Insets(0, 0, 0, 0));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 0, 5, 0);
		pnlDebitCredit.add(rdoDebit, gridBagConstraints);

		rdoCredit.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		btngrpDebitCredit.add(rdoCredit);
		rdoCredit.setLangMessageID("C00068");
		rdoCredit.setMargin(new Insets(0, 0, 0, 0));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 20, 5, 0);
		pnlDebitCredit.add(rdoCredit, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 7;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.gridheight = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 18, 0, 0);
		pnlDetail1.add(pnlDebitCredit, gridBagConstraints);

		// F1 is bound in rdoDebit's WHEN_IN_FOCUSED_WINDOW map, so it works wherever focus is
		// inside the window, not only on the radio button.
		rdoDebit.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke("F1"), "F1ACTION");
		rdoDebit.getActionMap().put("F1ACTION", new AbstractAction() {

			protected static final long serialVersionUID = 1L;

			@Override
			public void actionPerformed(ActionEvent e) {

				// With debit selected, F1 focuses, selects and clicks credit; otherwise it does
				// the same for debit. setSelected fires the item listeners below, which recompute
				// the totals.
				if (rdoDebit.isSelected()) {

					rdoCredit.grabFocus();
					rdoCredit.setSelected(true);
					rdoCredit.doClick();

				} else {

					rdoDebit.grabFocus();
					rdoDebit.setSelected(true);
					rdoDebit.doClick();
				}

				return;
			}
		});

		// Debit/credit changes always recompute the footer, regardless of isSettle; because both
		// buttons' listeners fire on a switch, calculateSumKin runs once for the deselection and
		// once for the selection.
		rdoCredit.addItemListener(new ItemListener() {

			@Override
			public void itemStateChanged(ItemEvent e) {

				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				myCtrl.calculateSumKin();

				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		rdoDebit.addItemListener(new ItemListener() {

			@Override
			public void itemStateChanged(ItemEvent e) {

				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				myCtrl.calculateSumKin();

				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		pnlDetail2.setLayout(new GridBagLayout());

		pnlDetail2.setMaximumSize(new Dimension(800, 20));
		pnlDetail2.setMinimumSize(new Dimension(800, 20));
		pnlDetail2.setPreferredSize(new Dimension(800, 20));
		// The input amount starts empty.
		ctrlCurrency.getNumInputAmount().setValue("");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;

		gridBagConstraints.anchor = GridBagConstraints.EAST;
		// The negative right inset pulls the next column 8 pixels closer to the amount field.
		gridBagConstraints.insets = new Insets(0, 82, 0, -8);
		pnlDetail2.add(ctrlCurrency.getNumInputAmount(), gridBagConstraints);

		// A changed input amount reruns zeiKeisai regardless of isSettle; unchanged commits return
		// early.
		ctrlCurrency.getNumInputAmount().setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {

				if (!ctrlCurrency.getNumInputAmount().isValueChanged()) {
					return true;
				}

				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				myCtrl.zeiKeisai();

				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

				return true;
			}

		});

		// The tax amount field starts read-only and accepts at most 17 characters.
		numInputConsumptionTaxAmount.setFieldHAlignment(2);
		numInputConsumptionTaxAmount.setFieldSize(130);
		numInputConsumptionTaxAmount.setLabelSize(100 + 5);
		numInputConsumptionTaxAmount.setLangMessageID("C00575");
		numInputConsumptionTaxAmount.setMaxLength(17);
		numInputConsumptionTaxAmount.setEditable(false);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.EAST;
		gridBagConstraints.insets = new Insets(0, 16, 0, 2);
		pnlDetail2.add(numInputConsumptionTaxAmount, gridBagConstraints);
		// Runs on every commit without a change check. A non-empty tax amount is applied through
		// setTaxAmount only when an amount exists, and getFormat is called either way; an empty
		// field resets taxAmount to zero. The footer is recomputed only while isSettle is true.
		numInputConsumptionTaxAmount.getField().setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {

				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				if (!Util.isNullOrEmpty(numInputConsumptionTaxAmount.getField().getValue())) {
					if (!myCtrl.isKinNull()) {
						myCtrl.setTaxAmount();
					}
					myCtrl.getFormat();
				} else {
					taxAmount = BigDecimal.ZERO;
				}

				if (myCtrl.isSettle) {
					myCtrl.calculateSumKin();
				}

				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

				return true;
			}

		});

		// The base currency amount starts empty and read-only.
		ctrlCurrency.getNumBaseCurrencyAmount().setValue("");
		ctrlCurrency.getNumBaseCurrencyAmount().setEditable(false);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.EAST;
		gridBagConstraints.insets = new Insets(0, 22, 0, 1);
		pnlDetail2.add(ctrlCurrency.getNumBaseCurrencyAmount(), gridBagConstraints);

		// Recomputes the footer on every commit while isSettle holds, with no change check.
		ctrlCurrency.getNumBaseCurrencyAmount().getField().setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {

				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				if (myCtrl.isSettle) {
					myCtrl.calculateSumKin();
				}

				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

				return true;
			}

		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 0, 0, 0);
		add(pnlDetail2, gridBagConstraints);

		pnlDetail3.setLayout(new GridBagLayout());

		// The management section is 810 wide, 10 more than the other sections.
		pnlDetail3.setMaximumSize(new Dimension(810, 85));
		pnlDetail3.setMinimumSize(new Dimension(810, 85));
		pnlDetail3.setPreferredSize(new Dimension(810, 85));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 0, 0, 30);
		pnlDetail3.add(ctrlSlipManeger, gridBagConstraints);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		// The negative top and left insets shift the management section up 5 and left 3 pixels.
		gridBagConstraints.insets = new Insets(-5, -3, 0, 0);
		add(pnlDetail3, gridBagConstraints);

		pnlDetail4.setLayout(new GridBagLayout());

		pnlDetail4.setMaximumSize(new Dimension(800, 122));
		pnlDetail4.setMinimumSize(new Dimension(800, 122));
		pnlDetail4.setPreferredSize(new Dimension(800, 122));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		// The table fills pnlDetail4 with full weight, and pnlDetail4 fills its own cell the same
		// way, so the table takes any spare space.
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		pnlDetail4.add(tSlipDtailTable, gridBagConstraints);

		// Moving to another cell in the journal grid loads that row into the entry fields through
		// this panel's doSelected, then lets the table run its own doSelected.
		tSlipDtailTable.getSsJournal().addTraverseCellListener(new JCTraverseCellAdapter() {

			public void traverseCell(JCTraverseCellEvent evt) {
				doSelected();
				tSlipDtailTable.doSelected();
			}

		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 0, 0, 0);
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		add(pnlDetail4, gridBagConstraints);

		pnlFooter.setLayout(new GridBagLayout());

		pnlFooter.setMaximumSize(new Dimension(800, 48));
		pnlFooter.setMinimumSize(new Dimension(800, 48));
		pnlFooter.setPreferredSize(new Dimension(800, 48));
		// Footer layout: debit total and its tax in column 0, the difference in column 2, credit
		// total and its tax in column 3; both tax totals use the same message ID.
		numDebitAmountTotal.setEditable(false);
		numDebitAmountTotal.setFieldSize(135);
		numDebitAmountTotal.setLabelSize(100);
		numDebitAmountTotal.setLangMessageID("C01126");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		pnlFooter.add(numDebitAmountTotal, gridBagConstraints);

		numLeftConsumptionTaxAmountTotal.setEditable(false);
		numLeftConsumptionTaxAmountTotal.setFieldSize(135);
		numLeftConsumptionTaxAmountTotal.setLabelSize(100);
		numLeftConsumptionTaxAmountTotal.setLangMessageID("C01174");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(0, 0, 2, 0);
		pnlFooter.add(numLeftConsumptionTaxAmountTotal, gridBagConstraints);

		numCreditAmountTotal.setEditable(false);
		numCreditAmountTotal.setFieldSize(135);
		numCreditAmountTotal.setLabelSize(100);
		numCreditAmountTotal.setLangMessageID("C01229");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(0, 40, 0, 0);
		pnlFooter.add(numCreditAmountTotal, gridBagConstraints);

		numDifference.setEditable(false);
		numDifference.setFieldSize(135);
		numDifference.setLabelSize(25);
		numDifference.setLangMessageID("C00191");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(0, 40, 0, 0);
		pnlFooter.add(numDifference, gridBagConstraints);

		numRightConsumptionTaxAmountTotal.setEditable(false);
		numRightConsumptionTaxAmountTotal.setFieldSize(135);
		numRightConsumptionTaxAmountTotal.setLabelSize(100);
		numRightConsumptionTaxAmountTotal.setLangMessageID("C01174");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(0, 40, 2, 0);
		pnlFooter.add(numRightConsumptionTaxAmountTotal, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 5;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 0, 0, 0);
		add(pnlFooter, gridBagConstraints);

	}

	/**
	 * Set tab control no
	 * 
	 * @param no
	 */
	public void setTabControlNo(int no) {
		// Gives one tab control number to every entry widget and the table; the footer totals and
		// the panels themselves get none.
		ctrlDepItem.setTabControlNo(no);
		ctrlRowOutline.setTabControlNo(no);
		dtOccurrenceDate.setTabControlNo(no);
		ctrlCurrency.getCurrencyField().setTabControlNo(no);
		ctrlCurrency.getNumRate().setTabControlNo(no);
		ctrlTaxDivision.setTabControlNo(no);
		rdoTaxInclusive.setTabControlNo(no);
		rdoTaxExclusive.setTabControlNo(no);
		rdoDebit.setTabControlNo(no);
		rdoCredit.setTabControlNo(no);
		ctrlCurrency.getNumInputAmount().setTabControlNo(no);
		numInputConsumptionTaxAmount.setTabControlNo(no);
		ctrlCurrency.getNumBaseCurrencyAmount().setTabControlNo(no);
		ctrlSlipManeger.setTabControlNo(no);
		tSlipDtailTable.setTabControlNo(no);
	}

	/**
	 * Table subclass that sends its button actions to this panel's controller. As an inner class
	 * it reads myCtrl from the enclosing panel, which is assigned only after initComponents has
	 * built this table.
	 */
	public class AbsTSlipDtailTable extends TSlipDetailTable {

		/**
		 * @param prgId
		 */
		public AbsTSlipDtailTable(String prgId) {
			super(prgId);
		}

		/**
		 * @see jp.co.zaltefen.trans.account.common.bizui.TSlipDetailTable#doAccountsPayableBalance()
		 */
		@Override
		public void doAccountsPayableBalance() {
			myCtrl.btnAccountsPayableBalance();
		}

		/**
		 * @see jp.co.zaltefen.trans.account.common.bizui.TSlipDetailTable#doAccountsReceivableBalance()
		 */
		@Override
		public void doAccountsReceivableBalance() {
			myCtrl.btnAccountsReceivableBalance();
		}

		/**
		 * 行明細コピー
		 */
		@Override
		public void doCopyRowSlip() {

			// The copy, delete, up and down buttons are disabled only when copyRowSlip returns
			// true; on false they stay as they were.
			if (myCtrl.copyRowSlip()) {
				tSlipDtailTable.btnCopyRow.setEnabled(false);
				tSlipDtailTable.btnDeleteRow.setEnabled(false);
				tSlipDtailTable.btnUp.setEnabled(false);
				tSlipDtailTable.btnDown.setEnabled(false);
			}

		}

		/**
		 * 行明細新規
		 */
		@Override
		public void doNewRowSlip() {

			// 入力画面項目をクリア
			myCtrl.newRowSlip();
			// newRowSlip returns nothing, so the four row buttons are always disabled afterwards.
			tSlipDtailTable.btnCopyRow.setEnabled(false);
			tSlipDtailTable.btnDeleteRow.setEnabled(false);
			tSlipDtailTable.btnUp.setEnabled(false);
			tSlipDtailTable.btnDown.setEnabled(false);
		}

		/**
		 * 配賦入力
		 */
		@Override
		public void doSettleRowSlip() {

			// As with copying, the four row buttons are disabled only when settleRowSlip returns
			// true.
			if (myCtrl.settleRowSlip()) {
				tSlipDtailTable.btnCopyRow.setEnabled(false);
				tSlipDtailTable.btnDeleteRow.setEnabled(false);
				tSlipDtailTable.btnUp.setEnabled(false);
				tSlipDtailTable.btnDown.setEnabled(false);
			}

		}

		/**
		 * 行削除
		 */
		@Override
		protected void btnDeleteRowMouseClicked() {

			// isSettle is forced false for the whole delete. getDeleteData runs before the table's
			// own deleteRowSlip; only when that returns true does the controller delete the row,
			// clear the entry fields, clear isSpreadSeleted and recompute totals, all with
			// isSettle still false.
			setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

			btnDeleteRow.grabFocus();

			// 選択された明細を削除する
			myCtrl.isSettle = false; // 配賦時入力時にtrueなっていますが、一行削除時に設定する

			// ヘッダ部の更新
			myCtrl.getDeleteData();

			if (ctrl.deleteRowSlip()) {
				myCtrl.deleteRowSlip();
				// 入力画面項目をクリア
				myCtrl.initEach();
				myCtrl.isSpreadSeleted = false;

				// 明細フッダーの計算
				myCtrl.calculateSumKin();
				tSlipDtailTable.btnCopyRow.setEnabled(false);
				tSlipDtailTable.btnDeleteRow.setEnabled(false);
				tSlipDtailTable.btnUp.setEnabled(false);
				tSlipDtailTable.btnDown.setEnabled(false);
			}

			// Set back to true whether or not the delete succeeded and whatever its value was on
			// entry.
			myCtrl.isSettle = true; // 配賦時入力時にtrueなっていますが、一行削除時に設定する

			setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		}

	}

	/**
	 * 前回起動期が設定された場合のみ使用
	 * 
	 * @param termBasisDate 前回起動日
	 */
	public void setTermBasisDate(String termBasisDate) {
		// Passes the date straight to the controller; the panel keeps no copy.
		myCtrl.setTermBasisDate(termBasisDate);
	}

	/**
	 * @return rdoTaxExclusive
	 */
	public TRadioButton getRdoTaxExclusive() {
		return rdoTaxExclusive;
	}

	/**
	 * @return rdoTaxInclusive
	 */
	public TRadioButton getRdoTaxInclusive() {
		return rdoTaxInclusive;
	}

	/**
	 * @return ctrlDepItem
	 */
	public TSlipDeptItemUnit getCtrlDepItem() {
		return ctrlDepItem;
	}

	/**
	 * @return ctrlSlipManeger
	 */
	public TSlipManageUnit getCtrlSlipManeger() {
		return ctrlSlipManeger;
	}

	/**
	 * @return tSlipDtailTable
	 */
	public TSlipDetailTable getTSlipDtailTable() {
		return tSlipDtailTable;
	}

	/**
	 * @return dtOccurrenceDate
	 */
	public TLabelPopupCalendar getDtOccurrenceDate() {
		return dtOccurrenceDate;
	}

	/**
	 * @return ctrlCurrency
	 */
	public TCurrencyExchangeField getCtrlCurrency() {
		return ctrlCurrency;
	}

	/**
	 * @return ctrlTaxDivision
	 */
	public TTaxField getCtrlTaxDivision() {
		return ctrlTaxDivision;
	}

	/**
	 * @return ctrlRowOutline
	 */
	public TSlipMemoField getCtrlRowOutline() {
		return ctrlRowOutline;
	}

	/**
	 * @return numInputConsumptionTaxAmount
	 */
	public TLabelNumericField getNumInputConsumptionTaxAmount() {
		return numInputConsumptionTaxAmount;
	}

	/**
	 * @return rdoCredit
	 */
	public TRadioButton getRdoCredit() {
		return rdoCredit;
	}

	/**
	 * @return rdoDebit
	 */
	public TRadioButton getRdoDebit() {
		return rdoDebit;
	}

	/**
	 * @return numDebitAmountTotal
	 */
	public TLabelNumericField getNumDebitAmountTotal() {
		return numDebitAmountTotal;
	}

	/**
	 * @return numLeftConsumptionTaxAmountTotal
	 */
	public TLabelNumericField getNumLeftConsumptionTaxAmountTotal() {
		return numLeftConsumptionTaxAmountTotal;
	}

	/**
	 * @return numCreditAmountTotal
	 */
	public TLabelNumericField getNumCreditAmountTotal() {
		return numCreditAmountTotal;
	}

	/**
	 * @return numRightConsumptionTaxAmountTotal
	 */
	public TLabelNumericField getNumRightConsumptionTaxAmountTotal() {
		return numRightConsumptionTaxAmountTotal;
	}

	/**
	 * @return numDifference
	 */
	public TLabelNumericField getNumDifference() {
		return numDifference;
	}

	/**
	 * @return taxAmount
	 */
	public BigDecimal getTaxAmount() {
		return taxAmount;
	}

	/**
	 * @param taxAmount 設定するtaxAmount
	 */
	public void setTaxAmount(BigDecimal taxAmount) {
		this.taxAmount = taxAmount;
	}

	/**
	 * @param headrData 設定するheadrData
	 */
	public void setHeadrData(SWK_DTL headrData) {
		// Storing new header data immediately recomputes the footer totals, regardless of
		// isSettle.
		this.headrData = headrData;
		myCtrl.calculateSumKin();
	}

	/**
	 * @return headrData
	 */
	public SWK_DTL getHeadrData() {
		return headrData;
	}

	/**
	 * @return denSyuCode
	 */
	public String getDenSyuCode() {
		return denSyuCode;
	}

	/**
	 * @param denSyuCode 設定する denSyuCode
	 */
	public void setDenSyuCode(String denSyuCode) {
		// The field is assigned before the controller is told, because the controller call takes
		// no argument.
		this.denSyuCode = denSyuCode;
		myCtrl.setDenSyuCode();
	}

	/**
	 * @return slipNumber
	 */
	public String getSlipNumber() {
		return slipNumber;
	}

	/**
	 * @param slipNumber 設定する slipNumber
	 */
	public void setSlipNumber(String slipNumber) {
		this.slipNumber = slipNumber;
	}

	/**
	 * @return mode
	 */
	public int getMode() {
		return mode;
	}

	/**
	 * @param mode 設定する mode
	 */
	public void setMode(int mode) {
		// Unlike setDenSyuCode, changing the mode does not notify the controller.
		this.mode = mode;
	}

	/**
	 * @return programId
	 */
	public String getProgramId() {
		return programId;
	}

	/**
	 * 初期化.
	 */
	public void init() {
		// Delegates all component initialisation to the controller.
		myCtrl.initAllComponents();
	}

	/**
	 * @return details
	 */
	public List<SWK_DTL> getDetailData() {
		// The row data comes from the table, not from the entry fields.
		return tSlipDtailTable.getDetailData();
	}

	/**
	 * @param listSwkDtl 配賦情報
	 */
	public void fillSpreadData(List<SWK_DTL> listSwkDtl) {

		// Each allocation row is converted in place and appended to the table; afterwards the
		// entry fields are cleared and the four row buttons disabled. An empty list only performs
		// the clearing.
		for (SWK_DTL bean : listSwkDtl) {
			// 発生時消費税区分が内税の場合、金額＝金額＋消費税金額に変換する
			if (bean.getSWK_ZEI_KBN() == TaxDivision.TAX_INCLUSIVE.getTaxDiv()) {
				// For tax-inclusive rows the net amount and tax are summed, nulls counting as
				// zero: SWK_KIN 1000 with SWK_ZEI_KIN 100 becomes SWK_KIN 1100, and the SWK_IN_KIN
				// pair is combined the same way. The beans are modified directly, so the caller's
				// objects change too.
				BigDecimal swkKin = DecimalUtil.avoidNull(bean.getSWK_KIN());
				BigDecimal swkZeiKin = DecimalUtil.avoidNull(bean.getSWK_ZEI_KIN());
				BigDecimal swkInKin = DecimalUtil.avoidNull(bean.getSWK_IN_KIN());
				BigDecimal swkInZeiKin = DecimalUtil.avoidNull(bean.getSWK_IN_ZEI_KIN());
				bean.setSWK_KIN(swkKin.add(swkZeiKin));
				bean.setSWK_IN_KIN(swkInKin.add(swkInZeiKin));
			}

			// 借方金額 / 貸方金額
			if (bean.getSWK_DC_KBN() == 0) {
				// 借方
				bean.setSWK_DR_KIN(bean.getSWK_KIN());
				// A SWK_DC_KBN of 0 copies SWK_KIN and SWK_IN_KIN into the debit columns; the else
				// branch treats every other value as credit, so a row with kbn 1 and SWK_KIN 1100
				// gets SWK_CR_KIN 1100.
				bean.setSWK_DR_KIN_G(bean.getSWK_IN_KIN());
			} else {
				// 貸方
				bean.setSWK_CR_KIN(bean.getSWK_KIN());
				bean.setSWK_CR_KIN_G(bean.getSWK_IN_KIN());
			}

			// Rows are appended in list order after conversion, so inclusive rows appear with
			// their combined amounts.
			tSlipDtailTable.addRowData(bean);
		}

		// 入力画面項目をクリア
		myCtrl.newRowSlip();
		// As after a new row, the copy, delete, up and down buttons are disabled.
		tSlipDtailTable.btnCopyRow.setEnabled(false);
		tSlipDtailTable.btnDeleteRow.setEnabled(false);
		tSlipDtailTable.btnUp.setEnabled(false);
		tSlipDtailTable.btnDown.setEnabled(false);
	}

	/**
	 * 選択した明細行を設定画面へ転送する
	 */
	public void doSelected() {

		// Copies the current table row into the entry fields, sets isSpreadSeleted to true (the
		// delete path sets it back to false) and recomputes totals regardless of isSettle.
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

		myCtrl.setCurrentRowToDetail();
		myCtrl.isSpreadSeleted = true;

		// 明細フッダーの計算
		myCtrl.calculateSumKin();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

}
