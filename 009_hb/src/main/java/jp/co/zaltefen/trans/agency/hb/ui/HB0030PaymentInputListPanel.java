/*
 * Builds a Swing entry screen for a payment slip and its journal rows, and hands every user action
 * to the controller given to the constructor. initComponents creates and lays out six stacked
 * sub-panels: the slip action buttons, the slip header, the detail entry fields, the row buttons,
 * the journal table and a footer total. It wires each control to a small private handler. Most
 * code fields call the controller only when their value has changed, under a wait cursor, and
 * their lookup buttons open controller search dialogs selected by a flag string. Rows reach the
 * table only through setDataList, which refills the shared data source and re-aligns the date and
 * amount columns.
 */
package jp.co.zaltefen.trans.agency.hb.ui;

import com.klg.jclass.table.CellStyleModel;
import com.klg.jclass.table.JCCellStyle;
import com.klg.jclass.table.JCTraverseCellAdapter;
import com.klg.jclass.table.JCTraverseCellEvent;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JScrollBar;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TInputVerifier;
import jp.co.zaltefen.trans.common.gui.TLabel;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TLabelNumericField;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.TPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.gui.TTextField;
import jp.co.zaltefen.trans.common.util.DateUtil;

/**
 * 支払入力画面
 */
public class HB0030PaymentInputListPanel extends TPanelBusiness {

	/** シリアルバージョンID */
	private static final long serialVersionUID = 6975993877695662983L;

	/** コントローラークラス */
	private HB0030PaymentInputListPanelCtrl ctrl;

	/**
	 * Backing store for ssJournal. initComponents creates it with 20 columns and zero rows;
	 * setDataList gives it new cells and a matching row count, then sets it on the table again.
	 */
	JCVectorDataSource ds;

	TButton btnCopy;

	TButton btnDelete;

	TButton btnEdit;

	TButton btnNew;

	TButton btnNewRow;

	TButton btnRowCopy;

	TButton btnRowDelete;

	TButton btnRowSettle;

	TButton btnSettle;

	TCheckBox chkPrintStop;

	TButtonField ctrlAgencyAC;

	TButtonField ctrlMotherShip;

	/**
	 * Display-only slip number: it is not editable, has tab control number -1 and spans four
	 * header columns in row 1.
	 */
	TLabelField ctrlNumber;

	TButtonField ctrlOffice;

	TButtonField ctrlPayeeTrader;

	TButtonField ctrlPaymentTerms;

	TButtonField ctrlTaxDivision;

	TButtonField ctrlOutLine;

	TButtonField ctrlCurrencyHeader;

	TButtonField ctrlCurrencyDetail;

	TButtonField ctrlRemarks;

	/**
	 * The only calendar that is set to disallow blank input. Like the other four calendars, it
	 * accepts dates from 1900-01-01 through 2099-12-31.
	 */
	TLabelPopupCalendar dtAppropriateDate;

	/**
	 * Non-editable calendar with tab control number -1, placed in column 8 of the detail grid
	 * under lblDepartureDay.
	 */
	TPopupCalendar dtDepartureDay;

	TPopupCalendar dtEnteringPortDay;

	TLabelPopupCalendar dtOccurrenceDate;

	TLabelPopupCalendar dtPaymentDate;

	TLabel lblDepartureDay;

	TLabel lblEnteringPortDay;

	TLabel lblEnteringPortPurpose;

	TLabel lblVoy;

	TLabelNumericField numConsumptionTaxAmount;

	/**
	 * Detail-panel rate. Its verifier calls ctrl.lostFocus only after the value has changed.
	 */
	TLabelNumericField numCurrencyRatePnlDetail;

	TLabelNumericField numCurrencyRatePnlHeader;

	/**
	 * Its verifier has no isValueChanged guard, so the controller is consulted on every commit.
	 */
	TLabelNumericField numInputFragAmount;

	TLabelNumericField numJapaneseCurrencyTranslatePnlDetail;

	TLabelNumericField numJapaneseCurrencyTranslatePnlHeader;

	TLabelNumericField numPaymentMoneyPnlHeader;

	TPanel pnlButton;

	TPanel pnlDetail1;

	TPanel pnlDetail2;

	TPanel pnlHeader;

	TPanel pnlJournal;

	JSeparator sprButton;

	JSeparator sprHeader;

	/**
	 * Journal table with 20 columns, whose titles, widths and data source are set at the end of
	 * initComponents. Each cell traversal calls ctrl.editRow.
	 */
	TTable ssJournal;

	TTextField txtEnteringPortPurpose;

	TTextField txtVoy;

	TPanel pnlFooter;

	/**
	 * Read-only footer total. Unlike the other numeric fields, it gets no tab control number,
	 * focus listener or verifier.
	 */
	TLabelNumericField numDetailTotal;

	/**
	 * コンストラクタ
	 * 
	 * @param ctrl
	 */
	public HB0030PaymentInputListPanel(HB0030PaymentInputListPanelCtrl ctrl) {
		// ctrl must be assigned before initComponents runs, because initComponents calls
		// ctrl.getWordList to label the data source columns. Swapping these two lines would throw
		// a NullPointerException there.
		this.ctrl = ctrl;
		// 各コンポーネントを初期化する
		initComponents();
		// Called last, once every component has been created, configured and added to its panel.
		super.initPanel();

	}

	/**
	 * 各コンポーネントを初期化する
	 */
	private void initComponents() {
		// Every control is created first. Configuration then proceeds panel by panel in screen
		// order: buttons, header, detail, row buttons, table, footer.
		pnlButton = new TPanel();
		btnNew = new TButton();
		btnSettle = new TButton();
		btnEdit = new TButton();
		btnCopy = new TButton();
		btnDelete = new TButton();
		sprButton = new JSeparator();
		pnlHeader = new TPanel();
		dtAppropriateDate = new TLabelPopupCalendar();
		ctrlPayeeTrader = new TButtonField();
		ctrlPaymentTerms = new TButtonField();
		ctrlCurrencyHeader = new TButtonField();
		ctrlOutLine = new TButtonField();
		chkPrintStop = new TCheckBox();
		sprHeader = new JSeparator();
		numPaymentMoneyPnlHeader = new TLabelNumericField();
		numJapaneseCurrencyTranslatePnlHeader = new TLabelNumericField();
		dtPaymentDate = new TLabelPopupCalendar();
		numCurrencyRatePnlHeader = new TLabelNumericField();
		ctrlNumber = new TLabelField();
		pnlDetail1 = new TPanel();
		ctrlAgencyAC = new TButtonField();
		ctrlOffice = new TButtonField();
		ctrlMotherShip = new TButtonField();
		lblVoy = new TLabel();
		lblEnteringPortDay = new TLabel();
		lblDepartureDay = new TLabel();
		lblEnteringPortPurpose = new TLabel();
		ctrlCurrencyDetail = new TButtonField();
		ctrlRemarks = new TButtonField();
		numInputFragAmount = new TLabelNumericField();
		numJapaneseCurrencyTranslatePnlDetail = new TLabelNumericField();
		ctrlTaxDivision = new TButtonField();
		numConsumptionTaxAmount = new TLabelNumericField();
		dtOccurrenceDate = new TLabelPopupCalendar();
		numCurrencyRatePnlDetail = new TLabelNumericField();
		txtVoy = new TTextField();
		dtEnteringPortDay = new TPopupCalendar();
		dtDepartureDay = new TPopupCalendar();
		txtEnteringPortPurpose = new TTextField();
		pnlDetail2 = new TPanel();
		pnlJournal = new TPanel();
		ssJournal = new TTable();
		btnNewRow = new TButton();
		btnRowCopy = new TButton();
		btnRowDelete = new TButton();
		btnRowSettle = new TButton();
		pnlFooter = new TPanel();
		numDetailTotal = new TLabelNumericField();

		// The outer grid stacks six sub-panels in one column at gridy 0 to 5. Only pnlJournal gets
		// fill BOTH and non-zero weights, so it alone takes the extra space when the panel grows.
		setLayout(new GridBagLayout());

		pnlButton.setLayout(new GridBagLayout());

		// Fixed at 800x43, and the button row fills that width exactly: 105 left inset + 110 for
		// New + four times (10 gap + 110 button) + 105 right inset on Settle = 800.
		pnlButton.setMaximumSize(new Dimension(800, 43));
		pnlButton.setMinimumSize(new Dimension(800, 43));
		pnlButton.setPreferredSize(new Dimension(800, 43));
		btnNew.setLangMessageID("C00303"); // 新規
		btnNew.setMaximumSize(new Dimension(110, 25));
		btnNew.setMinimumSize(new Dimension(110, 25));
		btnNew.setPreferredSize(new Dimension(110, 25));
		// Tab control numbers run 1 to 21 through the header and detail fields, 22 to 25 for the
		// row buttons, 26 for the table and 27 to 31 for these top buttons. The five display
		// fields ctrlNumber, txtVoy, txtEnteringPortPurpose, dtEnteringPortDay and dtDepartureDay
		// use -1.
		btnNew.setTabControlNo(27);
		// The top buttons take F1 (New), F3 (Edit), F4 (Copy), F5 (Delete) and F8 (Settle). The
		// row buttons later take F2, F4, F5 and F6 with Control, so Copy and Row copy, and Delete
		// and Row delete, differ only by the Control key.
		btnNew.setShortcutKey(KeyEvent.VK_F1);
		// gridx and gridy stay RELATIVE, so btnNew, the first child added, lands in column 0 of
		// row 0.
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 105, 5, 0);
		pnlButton.add(btnNew, gridBagConstraints);
		// Each top button's listener only forwards to a private handler, which checks again that
		// the button is enabled before acting.
		btnNew.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				btnNewActionPerformed();
			}
		});

		btnSettle.setLangMessageID("C01019"); // 決算
		btnSettle.setMaximumSize(new Dimension(110, 25));
		btnSettle.setMinimumSize(new Dimension(110, 25));
		btnSettle.setPreferredSize(new Dimension(110, 25));
		btnSettle.setTabControlNo(31);
		btnSettle.setShortcutKey(KeyEvent.VK_F8);
		btnSettle.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				btnSettleActionPerformed();
			}
		});

		// Settle is pinned to column 4 and Edit to column 1. Copy and Delete, added later with
		// RELATIVE positions, follow directly after Edit in columns 2 and 3. Left to right, the
		// order is New, Edit, Copy, Delete, Settle.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 4;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(10, 10, 5, 105);
		pnlButton.add(btnSettle, gridBagConstraints);

		btnEdit.setLangMessageID("C01760"); // 編集
		btnEdit.setMaximumSize(new Dimension(110, 25));
		btnEdit.setMinimumSize(new Dimension(110, 25));
		btnEdit.setPreferredSize(new Dimension(110, 25));
		btnEdit.setTabControlNo(28);
		btnEdit.setShortcutKey(KeyEvent.VK_F3);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(10, 10, 5, 0);
		pnlButton.add(btnEdit, gridBagConstraints);
		btnEdit.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				btnEditActionPerformed();
			}
		});

		btnCopy.setLangMessageID("C00459"); // 複写
		btnCopy.setMaximumSize(new Dimension(110, 25));
		btnCopy.setMinimumSize(new Dimension(110, 25));
		btnCopy.setPreferredSize(new Dimension(110, 25));
		btnCopy.setTabControlNo(29);
		btnCopy.setShortcutKey(KeyEvent.VK_F4);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 10, 5, 0);
		pnlButton.add(btnCopy, gridBagConstraints);
		btnCopy.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				btnCopyActionPerformed();
			}
		});

		btnDelete.setLangMessageID("C01544"); // 削除
		btnDelete.setMaximumSize(new Dimension(110, 25));
		btnDelete.setMinimumSize(new Dimension(110, 25));
		btnDelete.setPreferredSize(new Dimension(110, 25));
		btnDelete.setTabControlNo(30);
		btnDelete.setShortcutKey(KeyEvent.VK_F5);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 10, 5, 0);
		pnlButton.add(btnDelete, gridBagConstraints);
		btnDelete.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				btnDeleteActionPerformed();
			}
		});

		// Spans the five button columns (gridwidth 5) in row 1, directly under the buttons.
		sprButton.setMaximumSize(new Dimension(800, 3));
		sprButton.setMinimumSize(new Dimension(800, 3));
		sprButton.setPreferredSize(new Dimension(800, 3));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.gridwidth = 5;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 0, 0, 0);
		pnlButton.add(sprButton, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		add(pnlButton, gridBagConstraints);

		pnlHeader.setLayout(new GridBagLayout());

		// Header grid: row 0 holds the appropriate date, with the print-stop box at column 6. Row
		// 1 holds the slip number. Rows 2 and 3 hold payee and payment terms, with the payment
		// date at column 6 of row 3. Row 4 holds currency, rate, amount and converted amount. Row
		// 5 holds the outline, and row 6 the separator.
		pnlHeader.setMaximumSize(new Dimension(800, 158));
		pnlHeader.setMinimumSize(new Dimension(800, 158));
		pnlHeader.setPreferredSize(new Dimension(800, 158));
		dtAppropriateDate.setLabelSize(85);
		dtAppropriateDate.setLangMessageID("C00598");
		dtAppropriateDate.setTabControlNo(1);
		dtAppropriateDate.setAllowableBlank(false);
		// All five calendars on this screen share the range 1900-01-01 to 2099-12-31, so change
		// them together.
		dtAppropriateDate.getCalendar().setMinimumDate(DateUtil.getDate(1900, 1, 1));
		dtAppropriateDate.getCalendar().setMaximumDate(DateUtil.getDate(2099, 12, 31));

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.gridwidth = 6;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 17, 0, 0);
		pnlHeader.add(dtAppropriateDate, gridBagConstraints);

		ctrlPayeeTrader.setButtonSize(85);
		ctrlPayeeTrader.setFieldSize(120);
		ctrlPayeeTrader.setLangMessageID("C00237");
		ctrlPayeeTrader.setMaxLength(10);
		ctrlPayeeTrader.setNoticeSize(230);
		ctrlPayeeTrader.setTabControlNo(2);
		ctrlPayeeTrader.setImeMode(false);

		// The lookup button and the verifier send different flags for the same field:
		// "payeeTrader" goes to searchDialog, and "ctrlPayeeTrader" goes to lostFocus. The
		// controller has to recognize both spellings.
		ctrlPayeeTrader.getButton().addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				buttonActionPerformed(ctrlPayeeTrader, "payeeTrader");
			}
		});
		ctrlPayeeTrader.getField().addFocusListener(new java.awt.event.FocusAdapter() {
			@Override
			public void focusGained(java.awt.event.FocusEvent evt) {
				fieldFocusGained(ctrlPayeeTrader);
			}
		});
		// Skips the controller when the code is unchanged, so tabbing through an untouched field
		// triggers no lookup. Otherwise the wait cursor covers the controller check, and its
		// boolean becomes this verifier's answer.
		ctrlPayeeTrader.setInputVerifier(new TInputVerifier() {
			@Override
			public boolean verifyCommit(JComponent comp) {
				if (!ctrlPayeeTrader.isValueChanged()) {
					return true;
				}

				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				boolean sts = fieldFocusLost(ctrlPayeeTrader, "ctrlPayeeTrader");
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				return sts;
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.gridwidth = 6;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 16, 0, 0);
		pnlHeader.add(ctrlPayeeTrader, gridBagConstraints);

		ctrlPaymentTerms.setButtonSize(85);
		ctrlPaymentTerms.setFieldSize(120);
		ctrlPaymentTerms.setLangMessageID("C00238");
		ctrlPaymentTerms.setMaxLength(10);
		ctrlPaymentTerms.setNoticeSize(320);
		ctrlPaymentTerms.setTabControlNo(3);
		ctrlPaymentTerms.setImeMode(false);
		ctrlPaymentTerms.getButton().addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				buttonActionPerformed(ctrlPaymentTerms, "paymentTerms");
			}
		});
		ctrlPaymentTerms.getField().addFocusListener(new java.awt.event.FocusAdapter() {
			@Override
			public void focusGained(java.awt.event.FocusEvent evt) {
				fieldFocusGained(ctrlPaymentTerms);
			}
		});
		ctrlPaymentTerms.setInputVerifier(new TInputVerifier() {
			@Override
			public boolean verifyCommit(JComponent comp) {
				if (!ctrlPaymentTerms.isValueChanged()) {
					return true;
				}

				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				boolean sts = fieldFocusLost(ctrlPaymentTerms, "ctrlPaymentTerms");
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				return sts;
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.gridwidth = 6;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 16, 0, 0);
		pnlHeader.add(ctrlPaymentTerms, gridBagConstraints);

		// Three-character code with no notice area (notice size 0). Its focus listener is attached
		// through addTextFocusListener rather than getField(), but it ends in the same select-all
		// handler.
		ctrlCurrencyHeader.setLangMessageID("C01241"); // 通貨
		ctrlCurrencyHeader.setButtonSize(85);
		ctrlCurrencyHeader.setFieldSize(45);
		ctrlCurrencyHeader.setMaxLength(3);
		ctrlCurrencyHeader.setNoticeSize(0);
		ctrlCurrencyHeader.setImeMode(false);
		ctrlCurrencyHeader.setTabControlNo(5);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 16, 0, 0);
		pnlHeader.add(ctrlCurrencyHeader, gridBagConstraints);

		ctrlCurrencyHeader.addTextFocusListener(new java.awt.event.FocusAdapter() {
			@Override
			public void focusGained(java.awt.event.FocusEvent e) {
				fieldFocusGained(ctrlCurrencyHeader);
			}
		});
		ctrlCurrencyHeader.setInputVerifier(new TInputVerifier() {
			@Override
			public boolean verifyCommit(JComponent comp) {
				if (!ctrlCurrencyHeader.isValueChanged()) {
					return true;
				}

				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				boolean sts = fieldFocusLost(ctrlCurrencyHeader, "ctrlCurrencyHeader");
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				return sts;
			}
		});
		ctrlCurrencyHeader.getButton().addActionListener(new java.awt.event.ActionListener() {
			@Override
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				// Flags are passed to searchDialog exactly as written, so letter case counts: this
				// field sends "CurrencyHeader", while the payee button sends "payeeTrader".
				buttonActionPerformed(ctrlCurrencyHeader, "CurrencyHeader");
			}
		});

		ctrlOutLine.setLangMessageID("C01246");
		ctrlOutLine.setButtonSize(85);
		ctrlOutLine.setFieldSize(120);
		ctrlOutLine.setMaxLength(10);
		// Code of up to 10 characters plus a notice text of up to 80, shown 550 pixels wide. The
		// 7-column span lets it run across the full header width.
		ctrlOutLine.setNoticeMaxLength(80);
		ctrlOutLine.setNoticeSize(550);
		ctrlOutLine.setImeMode(false);
		ctrlOutLine.setTabControlNo(9);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 5;
		gridBagConstraints.gridwidth = 7;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 16, 0, 0);
		pnlHeader.add(ctrlOutLine, gridBagConstraints);
		ctrlOutLine.getButton().addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				buttonActionPerformed(ctrlOutLine, "OutLine");
			}
		});
		ctrlOutLine.getField().addFocusListener(new java.awt.event.FocusAdapter() {
			@Override
			public void focusGained(java.awt.event.FocusEvent evt) {
				fieldFocusGained(ctrlOutLine);
			}
		});
		ctrlOutLine.setInputVerifier(new TInputVerifier() {
			@Override
			public boolean verifyCommit(JComponent comp) {
				if (!ctrlOutLine.isValueChanged()) {
					return true;
				}

				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				boolean sts = fieldFocusLost(ctrlOutLine, "ctrlOutLine");
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				return sts;
			}
		});

		// The empty border and zero margin keep the check box flush in its cell at column 6 of row
		// 0, beside the appropriate date.
		chkPrintStop.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		chkPrintStop.setLangMessageID("C01001"); // 印刷不可
		chkPrintStop.setMargin(new Insets(0, 0, 0, 0));
		chkPrintStop.setTabControlNo(10);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 6;
		gridBagConstraints.gridy = 0;
		pnlHeader.add(chkPrintStop, gridBagConstraints);

		sprHeader.setMaximumSize(new Dimension(800, 3));
		sprHeader.setMinimumSize(new Dimension(800, 3));
		sprHeader.setPreferredSize(new Dimension(800, 3));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		// Spans all 7 header columns in the last row and separates the header from the detail
		// panel below.
		gridBagConstraints.gridy = 6;
		gridBagConstraints.gridwidth = 7;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		pnlHeader.add(sprHeader, gridBagConstraints);

		// Amount fields on this screen take up to 17 characters and are left aligned.
		numPaymentMoneyPnlHeader.setFieldHAlignment(SwingConstants.LEFT);
		numPaymentMoneyPnlHeader.setFieldSize(135);
		numPaymentMoneyPnlHeader.setLabelSize(70);
		numPaymentMoneyPnlHeader.setLangMessageID("C00229");
		numPaymentMoneyPnlHeader.setMaxLength(17);
		numPaymentMoneyPnlHeader.setTabControlNo(7);
		numPaymentMoneyPnlHeader.getField().addFocusListener(new java.awt.event.FocusAdapter() {
			@Override
			public void focusGained(java.awt.event.FocusEvent e) {
				// Selecting everything on focus lets a newly typed amount replace the old one.
				numPaymentMoneyPnlHeader.getField().selectAll();
			}
		});
		// Attached to the inner field rather than the compound control. The string-keyed
		// ctrl.lostFocus runs only when the amount changed, and no wait cursor is shown.
		numPaymentMoneyPnlHeader.getField().setInputVerifier(new TInputVerifier() {
			@Override
			public boolean verifyCommit(JComponent comp) {
				if (!numPaymentMoneyPnlHeader.isValueChanged()) {
					return true;
				}

				return ctrl.lostFocus("numPaymentMoneyPnlHeader");
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 4;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		pnlHeader.add(numPaymentMoneyPnlHeader, gridBagConstraints);

		// Not editable but left enabled, so its value stays selectable. It still has tab control
		// number 8 and a select-all focus listener.
		numJapaneseCurrencyTranslatePnlHeader.setEditable(false);
		numJapaneseCurrencyTranslatePnlHeader.setEnabled(true);
		numJapaneseCurrencyTranslatePnlHeader.setFieldHAlignment(SwingConstants.LEFT);
		numJapaneseCurrencyTranslatePnlHeader.setFieldSize(135);
		numJapaneseCurrencyTranslatePnlHeader.setLabelSize(75);
		numJapaneseCurrencyTranslatePnlHeader.setLangMessageID("C00667"); // 邦貨換算
		numJapaneseCurrencyTranslatePnlHeader.setMaxLength(17);
		numJapaneseCurrencyTranslatePnlHeader.setTabControlNo(8);
		numJapaneseCurrencyTranslatePnlHeader.getField().addFocusListener(new java.awt.event.FocusAdapter() {
			@Override
			public void focusGained(java.awt.event.FocusEvent e) {
				numJapaneseCurrencyTranslatePnlHeader.getField().selectAll();
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 5;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 15, 0, 0);
		pnlHeader.add(numJapaneseCurrencyTranslatePnlHeader, gridBagConstraints);

		// Sits at column 6 of row 3, to the right of payment terms. Unlike the appropriate date,
		// it is not given setAllowableBlank(false).
		dtPaymentDate.setLabelSize(90);
		dtPaymentDate.setDoubleBuffered(false);
		dtPaymentDate.setLabelHAlignment(-1);
		dtPaymentDate.setLabelSize(90);
		dtPaymentDate.setLangMessageID("C01098");
		dtPaymentDate.setTabControlNo(4);
		dtPaymentDate.getCalendar().setMinimumDate(DateUtil.getDate(1900, 1, 1));
		dtPaymentDate.getCalendar().setMaximumDate(DateUtil.getDate(2099, 12, 31));

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 6;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		pnlHeader.add(dtPaymentDate, gridBagConstraints);

		// Placed at column 2 of row 4, spanning two columns, between the header currency code and
		// the payment amount.
		numCurrencyRatePnlHeader.setFieldHAlignment(SwingConstants.LEFT);
		numCurrencyRatePnlHeader.setFieldSize(135);
		numCurrencyRatePnlHeader.setLabelSize(40);
		numCurrencyRatePnlHeader.setLangMessageID("C00556"); // レート
		numCurrencyRatePnlHeader.setMaxLength(17);
		numCurrencyRatePnlHeader.setTabControlNo(6);
		numCurrencyRatePnlHeader.getField().addFocusListener(new java.awt.event.FocusAdapter() {
			@Override
			public void focusGained(java.awt.event.FocusEvent e) {
				numCurrencyRatePnlHeader.getField().selectAll();
			}
		});

		// Same changed-only guard as the payment amount: an unchanged rate skips the controller.
		numCurrencyRatePnlHeader.getField().setInputVerifier(new TInputVerifier() {
			@Override
			public boolean verifyCommit(JComponent comp) {
				if (!numCurrencyRatePnlHeader.isValueChanged()) {
					return true;
				}

				return ctrl.lostFocus("numCurrencyRatePnlHeader");
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		pnlHeader.add(numCurrencyRatePnlHeader, gridBagConstraints);

		ctrlNumber.setEditable(false);
		ctrlNumber.setEnabled(true);
		ctrlNumber.setFieldSize(230);
		ctrlNumber.setLabelSize(85);
		ctrlNumber.setLangMessageID("C00410"); // 伝票番号
		ctrlNumber.setTabControlNo(-1);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.gridwidth = 4;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 17, 0, 0);
		pnlHeader.add(ctrlNumber, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(0, 6, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		add(pnlHeader, gridBagConstraints);

		pnlDetail1.setLayout(new GridBagLayout());

		// Detail grid: row 0 holds agency, with the occurrence date at column 5. Row 1 holds
		// office and the four column captions. Row 2 holds the mother ship and the four display
		// fields. Row 3 holds currency and rate, row 4 the input and converted amounts, row 5 tax
		// division and consumption tax, and row 6 the remarks.
		pnlDetail1.setMaximumSize(new Dimension(800, 175));
		pnlDetail1.setMinimumSize(new Dimension(800, 175));
		pnlDetail1.setPreferredSize(new Dimension(800, 175));
		// Added with RELATIVE position as the first child, so it takes column 0 of row 0 and spans
		// 5 columns.
		ctrlAgencyAC.setButtonSize(85);
		ctrlAgencyAC.setFieldSize(120);
		ctrlAgencyAC.setLangMessageID("C00351"); // 代理店
		ctrlAgencyAC.setMaxLength(10);
		ctrlAgencyAC.setNoticeSize(230);
		ctrlAgencyAC.setTabControlNo(11);
		ctrlAgencyAC.setImeMode(false);
		ctrlAgencyAC.getButton().addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				buttonActionPerformed(ctrlAgencyAC, "agencyAC");
			}
		});
		ctrlAgencyAC.getField().addFocusListener(new java.awt.event.FocusAdapter() {
			@Override
			public void focusGained(java.awt.event.FocusEvent evt) {
				fieldFocusGained(ctrlAgencyAC);
			}
		});
		ctrlAgencyAC.setInputVerifier(new TInputVerifier() {
			@Override
			public boolean verifyCommit(JComponent comp) {
				if (!ctrlAgencyAC.isValueChanged()) {
					return true;
				}

				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				boolean sts = fieldFocusLost(ctrlAgencyAC, "ctrlAgencyAC");
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				return sts;
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridwidth = 5;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 10, 0, 0);
		pnlDetail1.add(ctrlAgencyAC, gridBagConstraints);

		ctrlOffice.setButtonSize(85);
		ctrlOffice.setFieldSize(120);
		ctrlOffice.setLangMessageID("C00209"); // 支店
		ctrlOffice.setMaxLength(10);
		ctrlOffice.setNoticeSize(230);
		ctrlOffice.setTabControlNo(13);
		ctrlOffice.setImeMode(false);
		ctrlOffice.getButton().addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				buttonActionPerformed(ctrlOffice, "office");
			}
		});
		ctrlOffice.getField().addFocusListener(new java.awt.event.FocusAdapter() {
			@Override
			public void focusGained(java.awt.event.FocusEvent evt) {
				fieldFocusGained(ctrlOffice);
			}
		});
		ctrlOffice.setInputVerifier(new TInputVerifier() {
			@Override
			public boolean verifyCommit(JComponent comp) {
				if (!ctrlOffice.isValueChanged()) {
					return true;
				}

				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				boolean sts = fieldFocusLost(ctrlOffice, "ctrlOffice");
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				return sts;
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.gridwidth = 5;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 10, 0, 0);
		pnlDetail1.add(ctrlOffice, gridBagConstraints);

		ctrlMotherShip.setButtonSize(85);
		ctrlMotherShip.setFieldSize(120);
		ctrlMotherShip.setLangMessageID("C01515");
		ctrlMotherShip.setMaxLength(10);
		ctrlMotherShip.setNoticeSize(230);
		ctrlMotherShip.setTabControlNo(14);
		ctrlMotherShip.setImeMode(false);
		ctrlMotherShip.getButton().addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				buttonActionPerformed(ctrlMotherShip, "motherShip");
			}
		});
		ctrlMotherShip.getField().addFocusListener(new java.awt.event.FocusAdapter() {
			@Override
			public void focusGained(java.awt.event.FocusEvent evt) {
				fieldFocusGained(ctrlMotherShip);
			}
		});
		ctrlMotherShip.setInputVerifier(new TInputVerifier() {
			@Override
			public boolean verifyCommit(JComponent comp) {
				if (!ctrlMotherShip.isValueChanged()) {
					return true;
				}

				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				boolean sts = fieldFocusLost(ctrlMotherShip, "ctrlMotherShip");
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				return sts;
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.gridwidth = 5;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 10, 0, 0);
		pnlDetail1.add(ctrlMotherShip, gridBagConstraints);

		// The captions at columns 5 to 8 of row 1 (VOY., entering-port purpose, entering-port day,
		// departure day) sit above the read-only fields in the same columns of row 2. They follow
		// the order of the matching journal table columns.
		lblVoy.setHorizontalAlignment(SwingConstants.CENTER);
		lblVoy.setText("VOY.");
		lblVoy.setLangMessageID("C00975");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 5;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 5, 0, 0);
		pnlDetail1.add(lblVoy, gridBagConstraints);

		lblEnteringPortDay.setHorizontalAlignment(SwingConstants.CENTER);
		lblEnteringPortDay.setLangMessageID("C00421"); // 出入港日
		lblEnteringPortDay.setMaximumSize(new Dimension(75, 14));
		lblEnteringPortDay.setMinimumSize(new Dimension(75, 14));
		lblEnteringPortDay.setPreferredSize(new Dimension(75, 14));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 7;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		pnlDetail1.add(lblEnteringPortDay, gridBagConstraints);

		lblDepartureDay.setHorizontalAlignment(SwingConstants.CENTER);
		lblDepartureDay.setLangMessageID("C00265"); // 出国日
		lblDepartureDay.setMaximumSize(new Dimension(75, 14));
		lblDepartureDay.setMinimumSize(new Dimension(75, 14));
		lblDepartureDay.setPreferredSize(new Dimension(75, 14));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 8;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		pnlDetail1.add(lblDepartureDay, gridBagConstraints);

		lblEnteringPortPurpose.setHorizontalAlignment(SwingConstants.CENTER);
		lblEnteringPortPurpose.setLangMessageID("C00420"); // 出入港目的
		lblEnteringPortPurpose.setMaximumSize(new Dimension(65, 14));
		lblEnteringPortPurpose.setMinimumSize(new Dimension(65, 14));
		lblEnteringPortPurpose.setPreferredSize(new Dimension(65, 14));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 6;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		pnlDetail1.add(lblEnteringPortPurpose, gridBagConstraints);

		// Mirrors the header currency field: a three-character code, no notice area, and a text
		// focus listener, with flags "ctrlCurrencyDetail" for the verifier and "CurrencyDetail"
		// for the button.
		ctrlCurrencyDetail.setLangMessageID("C01241"); // 通貨
		ctrlCurrencyDetail.setButtonSize(85);
		ctrlCurrencyDetail.setFieldSize(45);
		ctrlCurrencyDetail.setMaxLength(3);
		ctrlCurrencyDetail.setNoticeSize(0);
		ctrlCurrencyDetail.setImeMode(false);
		ctrlCurrencyDetail.setTabControlNo(15);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 10, 0, 0);
		pnlDetail1.add(ctrlCurrencyDetail, gridBagConstraints);

		ctrlCurrencyDetail.addTextFocusListener(new java.awt.event.FocusAdapter() {
			@Override
			public void focusGained(java.awt.event.FocusEvent e) {
				fieldFocusGained(ctrlCurrencyDetail);
			}
		});
		ctrlCurrencyDetail.setInputVerifier(new TInputVerifier() {
			@Override
			public boolean verifyCommit(JComponent comp) {
				if (!ctrlCurrencyDetail.isValueChanged()) {
					return true;
				}

				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				boolean sts = fieldFocusLost(ctrlCurrencyDetail, "ctrlCurrencyDetail");
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				return sts;
			}
		});
		ctrlCurrencyDetail.getButton().addActionListener(new java.awt.event.ActionListener() {
			@Override
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				buttonActionPerformed(ctrlCurrencyDetail, "CurrencyDetail");
			}
		});

		// Like the outline field, it takes a 10-character code and an 80-character notice. It
		// spans all 10 detail columns in the bottom row, with a 5-pixel bottom inset.
		ctrlRemarks.setLangMessageID("C01513"); // 備考
		ctrlRemarks.setButtonSize(85);
		ctrlRemarks.setFieldSize(120);
		ctrlRemarks.setMaxLength(10);
		ctrlRemarks.setNoticeMaxLength(80);
		ctrlRemarks.setNoticeSize(550);
		ctrlRemarks.setImeMode(false);
		ctrlRemarks.setTabControlNo(21);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 6;
		gridBagConstraints.gridwidth = 10;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 10, 5, 15);
		pnlDetail1.add(ctrlRemarks, gridBagConstraints);
		ctrlRemarks.addTextFocusListener(new java.awt.event.FocusAdapter() {
			@Override
			public void focusGained(java.awt.event.FocusEvent e) {
				fieldFocusGained(ctrlRemarks);
			}
		});

		ctrlRemarks.setInputVerifier(new TInputVerifier() {
			@Override
			public boolean verifyCommit(JComponent comp) {
				if (!ctrlRemarks.isValueChanged()) {
					return true;
				}

				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				boolean sts = fieldFocusLost(ctrlRemarks, "ctrlRemarks");
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				return sts;
			}
		});
		ctrlRemarks.getButton().addActionListener(new java.awt.event.ActionListener() {
			@Override
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				buttonActionPerformed(ctrlRemarks, "Remarks");
			}
		});

		numInputFragAmount.setFieldHAlignment(SwingConstants.LEFT);
		numInputFragAmount.setFieldSize(135);
		numInputFragAmount.setLabelSize(85);
		numInputFragAmount.setLangMessageID("C00574"); // 入力分
		numInputFragAmount.setMaxLength(17);
		numInputFragAmount.setTabControlNo(17);
		numInputFragAmount.getField().addFocusListener(new java.awt.event.FocusAdapter() {
			@Override
			public void focusGained(java.awt.event.FocusEvent e) {
				numInputFragAmount.getField().selectAll();
			}
		});
		// There is no isValueChanged check here, so ctrl.lostFocus("numInputFragAmount") runs on
		// every commit, changed or not.
		numInputFragAmount.getField().setInputVerifier(new TInputVerifier() {
			@Override
			public boolean verifyCommit(JComponent comp) {

				return ctrl.lostFocus("numInputFragAmount");
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.gridwidth = 4;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		// The 70-pixel right inset keeps space between this field and the converted amount at
		// column 5.
		gridBagConstraints.insets = new Insets(5, 10, 0, 70);
		pnlDetail1.add(numInputFragAmount, gridBagConstraints);

		// Display-only like its header counterpart, yet its verifier below still calls
		// ctrl.lostFocus on every commit.
		numJapaneseCurrencyTranslatePnlDetail.setEditable(false);
		numJapaneseCurrencyTranslatePnlDetail.setEnabled(true);
		numJapaneseCurrencyTranslatePnlDetail.setFieldHAlignment(SwingConstants.LEFT);
		numJapaneseCurrencyTranslatePnlDetail.setFieldSize(135);
		numJapaneseCurrencyTranslatePnlDetail.setLabelSize(75);
		numJapaneseCurrencyTranslatePnlDetail.setLangMessageID("C00667"); // 邦貨換算
		numJapaneseCurrencyTranslatePnlDetail.setMaxLength(17);
		numJapaneseCurrencyTranslatePnlDetail.setTabControlNo(18);
		numJapaneseCurrencyTranslatePnlDetail.getField().addFocusListener(new java.awt.event.FocusAdapter() {
			@Override
			public void focusGained(java.awt.event.FocusEvent e) {
				numJapaneseCurrencyTranslatePnlDetail.getField().selectAll();
			}
		});
		numJapaneseCurrencyTranslatePnlDetail.getField().setInputVerifier(new TInputVerifier() {
			@Override
			public boolean verifyCommit(JComponent comp) {
				return ctrl.lostFocus("numJapaneseCurrencyTranslatePnlDetail");
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 5;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.gridwidth = 5;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		pnlDetail1.add(numJapaneseCurrencyTranslatePnlDetail, gridBagConstraints);

		ctrlTaxDivision.setButtonSize(85);
		ctrlTaxDivision.setFieldSize(120);
		ctrlTaxDivision.setLangMessageID("C00673");
		ctrlTaxDivision.setMaxLength(10);
		ctrlTaxDivision.setNoticeSize(230);
		ctrlTaxDivision.setTabControlNo(19);
		ctrlTaxDivision.setImeMode(false);
		ctrlTaxDivision.getButton().addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				buttonActionPerformed(ctrlTaxDivision, "taxDivision");
			}
		});
		ctrlTaxDivision.getField().addFocusListener(new java.awt.event.FocusAdapter() {
			@Override
			public void focusGained(java.awt.event.FocusEvent evt) {
				fieldFocusGained(ctrlTaxDivision);
			}
		});
		// Unlike the other code fields, this verifier has no isValueChanged guard. Every commit
		// shows the wait cursor and calls fieldFocusLost with "ctrlTaxDivision".
		ctrlTaxDivision.setInputVerifier(new TInputVerifier() {
			@Override
			public boolean verifyCommit(JComponent comp) {
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				boolean sts = fieldFocusLost(ctrlTaxDivision, "ctrlTaxDivision");
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				return sts;
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 5;
		gridBagConstraints.gridwidth = 5;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 10, 0, 0);
		pnlDetail1.add(ctrlTaxDivision, gridBagConstraints);

		// Not editable, but it keeps tab control number 20, a select-all listener and an unguarded
		// verifier calling ctrl.lostFocus("numConsumptionTaxAmount").
		numConsumptionTaxAmount.setEditable(false);
		numConsumptionTaxAmount.setEnabled(true);
		numConsumptionTaxAmount.setFieldHAlignment(SwingConstants.LEFT);
		numConsumptionTaxAmount.setFieldSize(135);
		numConsumptionTaxAmount.setLabelSize(75);
		numConsumptionTaxAmount.setLangMessageID("C00674"); // 消費税
		numConsumptionTaxAmount.setMaxLength(17);
		numConsumptionTaxAmount.setTabControlNo(20);

		numConsumptionTaxAmount.getField().addFocusListener(new java.awt.event.FocusAdapter() {
			@Override
			public void focusGained(java.awt.event.FocusEvent e) {
				numConsumptionTaxAmount.getField().selectAll();
			}
		});
		numConsumptionTaxAmount.getField().setInputVerifier(new TInputVerifier() {
			@Override
			public boolean verifyCommit(JComponent comp) {
				return ctrl.lostFocus("numConsumptionTaxAmount");
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 5;
		gridBagConstraints.gridy = 5;
		gridBagConstraints.gridwidth = 4;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		pnlDetail1.add(numConsumptionTaxAmount, gridBagConstraints);

		dtOccurrenceDate.setLabelSize(90);
		dtOccurrenceDate.setLabelHAlignment(-1);
		dtOccurrenceDate.setLabelSize(60);
		dtOccurrenceDate.setLangMessageID("C00431"); // 発生日
		// Tab control number 12 places it between agency (11) and office (13), matching its spot
		// beside agency in row 0.
		dtOccurrenceDate.setTabControlNo(12);
		dtOccurrenceDate.getCalendar().setMinimumDate(DateUtil.getDate(1900, 1, 1));
		dtOccurrenceDate.getCalendar().setMaximumDate(DateUtil.getDate(2099, 12, 31));

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 5;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.gridwidth = 4;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 15, 0, 0);
		pnlDetail1.add(dtOccurrenceDate, gridBagConstraints);

		numCurrencyRatePnlDetail.setFieldHAlignment(SwingConstants.LEFT);
		numCurrencyRatePnlDetail.setFieldSize(135);
		numCurrencyRatePnlDetail.setLabelSize(40);
		numCurrencyRatePnlDetail.setLangMessageID("C00556"); // レート
		numCurrencyRatePnlDetail.setMaxLength(17);
		numCurrencyRatePnlDetail.setTabControlNo(16);
		numCurrencyRatePnlDetail.getField().addFocusListener(new java.awt.event.FocusAdapter() {
			@Override
			public void focusGained(java.awt.event.FocusEvent e) {
				numCurrencyRatePnlDetail.getField().selectAll();
			}
		});
		// Changed-only guard, as for the header rate. Unchanged input returns true without calling
		// the controller.
		numCurrencyRatePnlDetail.getField().setInputVerifier(new TInputVerifier() {
			@Override
			public boolean verifyCommit(JComponent comp) {
				if (!numCurrencyRatePnlDetail.isValueChanged()) {
					return true;
				}

				return ctrl.lostFocus("numCurrencyRatePnlDetail");
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.gridwidth = 5;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		pnlDetail1.add(numCurrencyRatePnlDetail, gridBagConstraints);

		// Display-only voyage text of up to 5 characters, fixed at 55x20.
		txtVoy.setEnabled(true);
		txtVoy.setEditable(false);
		txtVoy.setMaxLength(5);
		txtVoy.setMaximumSize(new Dimension(55, 20));
		txtVoy.setMinimumSize(new Dimension(55, 20));
		txtVoy.setPreferredSize(new Dimension(55, 20));
		txtVoy.setTabControlNo(-1);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 5;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		pnlDetail1.add(txtVoy, gridBagConstraints);

		// The two unlabelled calendars are not editable, have tab control number -1 and a 90-pixel
		// minimum width, and share the 1900 to 2099 range of the labelled calendars.
		dtEnteringPortDay.setEnabled(true);
		dtEnteringPortDay.setEditable(false);
		dtEnteringPortDay.setMinimumSize(new Dimension(90, 20));
		dtEnteringPortDay.setTabControlNo(-1);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 7;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		pnlDetail1.add(dtEnteringPortDay, gridBagConstraints);
		dtEnteringPortDay.setMinimumDate(DateUtil.getDate(1900, 1, 1));
		dtEnteringPortDay.setMaximumDate(DateUtil.getDate(2099, 12, 31));

		dtDepartureDay.setMinimumDate(DateUtil.getDate(1900, 1, 1));
		dtDepartureDay.setMaximumDate(DateUtil.getDate(2099, 12, 31));
		dtDepartureDay.setEnabled(true);
		dtDepartureDay.setEditable(false);
		dtDepartureDay.setMinimumSize(new Dimension(90, 20));
		dtDepartureDay.setTabControlNo(-1);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 8;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		pnlDetail1.add(dtDepartureDay, gridBagConstraints);

		// Display-only purpose text of up to 8 characters in column 6 of row 2.
		txtEnteringPortPurpose.setEnabled(true);
		txtEnteringPortPurpose.setEditable(false);
		txtEnteringPortPurpose.setMaxLength(8);
		txtEnteringPortPurpose.setMaximumSize(new Dimension(75, 20));
		txtEnteringPortPurpose.setMinimumSize(new Dimension(75, 20));
		txtEnteringPortPurpose.setPreferredSize(new Dimension(75, 20));
		txtEnteringPortPurpose.setTabControlNo(-1);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 6;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		pnlDetail1.add(txtEnteringPortPurpose, gridBagConstraints);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		add(pnlDetail1, gridBagConstraints);

		pnlDetail2.setLayout(new GridBagLayout());

		// The row buttons are all RELATIVE, so they line up in add order: new row, copy, delete,
		// settle. The 220 left inset, four 130-pixel buttons, three 10-pixel gaps and 10 on the
		// right add up to 780 of the 800 pixels.
		pnlDetail2.setMaximumSize(new Dimension(800, 20));
		pnlDetail2.setMinimumSize(new Dimension(800, 20));
		pnlDetail2.setPreferredSize(new Dimension(800, 20));
		btnNewRow.setLangMessageID("C01744"); // 新規行
		btnNewRow.setMaximumSize(new Dimension(130, 20));
		btnNewRow.setMinimumSize(new Dimension(130, 20));
		btnNewRow.setPreferredSize(new Dimension(130, 20));
		btnNewRow.setTabControlNo(22);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.EAST;
		gridBagConstraints.insets = new Insets(0, 220, 0, 0);
		pnlDetail2.add(btnNewRow, gridBagConstraints);
		btnNewRow.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				btnNewRowActionPerformed();
			}
		});
		btnRowCopy.setLangMessageID("C01745"); // 行複写
		btnRowCopy.setMaximumSize(new Dimension(130, 20));
		btnRowCopy.setMinimumSize(new Dimension(130, 20));
		btnRowCopy.setPreferredSize(new Dimension(130, 20));
		btnRowCopy.setTabControlNo(23);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.EAST;
		gridBagConstraints.insets = new Insets(0, 10, 0, 0);
		pnlDetail2.add(btnRowCopy, gridBagConstraints);
		btnRowCopy.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				btnRowCopyActionPerformed();
			}
		});
		btnRowDelete.setLangMessageID("C01071"); // 行削除
		btnRowDelete.setMaximumSize(new Dimension(130, 20));
		btnRowDelete.setMinimumSize(new Dimension(130, 20));
		btnRowDelete.setPreferredSize(new Dimension(130, 20));
		btnRowDelete.setTabControlNo(24);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.EAST;
		gridBagConstraints.insets = new Insets(0, 10, 0, 0);
		pnlDetail2.add(btnRowDelete, gridBagConstraints);
		btnRowDelete.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				btnRowDeleteActionPerformed();
			}
		});
		btnRowSettle.setLangMessageID("C01746"); // 行決算
		btnRowSettle.setMaximumSize(new Dimension(130, 20));
		btnRowSettle.setMinimumSize(new Dimension(130, 20));
		btnRowSettle.setPreferredSize(new Dimension(130, 20));
		btnRowSettle.setTabControlNo(25);
		btnRowSettle.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				btnRowSettleActionPerformed();
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.EAST;
		gridBagConstraints.insets = new Insets(0, 10, 0, 10);
		pnlDetail2.add(btnRowSettle, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.insets = new Insets(5, 5, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		add(pnlDetail2, gridBagConstraints);

		// X-axis BoxLayout with the table as the only child, inside a fixed 760x184 panel.
		pnlJournal.setLayout(new BoxLayout(pnlJournal, BoxLayout.X_AXIS));

		pnlJournal.setMaximumSize(new Dimension(760, 184));
		pnlJournal.setMinimumSize(new Dimension(760, 184));
		pnlJournal.setPreferredSize(new Dimension(760, 184));
		ssJournal.setTabControlNo(26);
		pnlJournal.add(ssJournal);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.insets = new Insets(5, 5, 5, 0);
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		add(pnlJournal, gridBagConstraints);

		pnlFooter.setLayout(new GridBagLayout());

		pnlFooter.setMaximumSize(new Dimension(800, 35));
		pnlFooter.setMinimumSize(new Dimension(800, 35));
		pnlFooter.setPreferredSize(new Dimension(800, 35));
		numDetailTotal.setEditable(false);
		numDetailTotal.setEnabled(true);
		numDetailTotal.setFieldHAlignment(SwingConstants.LEFT);
		numDetailTotal.setFieldSize(135);
		numDetailTotal.setLabelSize(75);
		numDetailTotal.setLangMessageID("C01322");
		numDetailTotal.setMaxLength(17);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.EAST;
		// The 545-pixel left inset pushes the total toward the right edge of the 800-pixel footer.
		gridBagConstraints.insets = new Insets(5, 545, 10, 0);
		pnlFooter.add(numDetailTotal, gridBagConstraints);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 5;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		add(pnlFooter, gridBagConstraints);

		// 明細一覧の列見出し
		String[] clabel = { "C00668", // 1 証憑番号
				"C01607", // 2 請求名
				"C00580", // 3 内訳摘要
				"C00210", // 4 部門
				"C00662", // 5 借方科目
				"C00325", // 6 借方補助
				"C00975", // 7 VOY.
				"C00420", // 8 出入港目的
				"C00421", // 9 出入港日
				"C00265", // 10 出国日
				"C00431", // 11 発生日
				"C00665", // 12 外貨
				"C01555", // 13 外貨本体
				"C00574", // 14 入力分
				"C00667", // 15 邦貨換算
				"C01651", // 16 邦貨換算調整
				"C01600", // 17 基軸換算
				"C00674", // 18 消費税
				"C01602", // 19 基軸換算調整
				"C00443" }; // 20 備考

		// 列見出し名設定
		ssJournal.setColumnTitleMessageID(clabel);

		// 行番号表示あり
		ssJournal.setRowLabelDisplay(true);
		// 列見出しの表示あり
		ssJournal.setColumnLabelDisplay(true);
		// テーブルフォーカスあり
		ssJournal.setFocusable(true);
		// マウスオペレーションでの選択範囲に行見出し含める
		ssJournal.setSelectIncludeLabels(true);
		// 列幅の変更あり
		ssJournal.setAllowResizeBy(2);
		ssJournal.add(new JScrollBar());
		// 水平スクロールバー下側
		ssJournal.setHorizSBPosition(1);
		// 垂直スクロールバー右側
		ssJournal.setVertSBPosition(1);
		// 行見出し連番表示あり
		ssJournal.setRowLabelNumber(true);
		// 連続複数行選択不可
		ssJournal.setSelectMaltiLine(false);

		// 見出しのスタイル設定
		CellStyleModel labelStyle = ssJournal.getDefaultLabelStyle();
		// Rebuilds the label font from its current name and size with BOLD set, so only the weight
		// changes.
		labelStyle.setFont(new Font(labelStyle.getFont()
			.getFontName(),
				Font.BOLD,
				labelStyle.getFont()
					.getSize()));
		labelStyle.setHorizontalAlignment(SwingConstants.CENTER);

		// 各列幅の設定
		ssJournal.setCharWidth(0, 10);
		// Widths are set by zero-based column index in clabel order. For example, index 6 (entry
		// 7, VOY.) gets 5 characters, and index 19 (entry 20, remarks) gets 80.
		ssJournal.setCharWidth(1, 20);
		ssJournal.setCharWidth(2, 10);
		ssJournal.setCharWidth(3, 20);
		ssJournal.setCharWidth(4, 10);
		ssJournal.setCharWidth(5, 20);
		ssJournal.setCharWidth(6, 5);
		ssJournal.setCharWidth(7, 8);
		ssJournal.setCharWidth(8, 10);
		ssJournal.setCharWidth(9, 10);
		ssJournal.setCharWidth(10, 10);
		ssJournal.setCharWidth(11, 10);
		ssJournal.setCharWidth(12, 17);
		ssJournal.setCharWidth(13, 17);
		ssJournal.setCharWidth(14, 17);
		ssJournal.setCharWidth(15, 10);
		ssJournal.setCharWidth(16, 20);
		ssJournal.setCharWidth(17, 17);
		ssJournal.setCharWidth(18, 10);
		ssJournal.setCharWidth(19, 80);

		// 明細部のデータソース設定
		ds = new JCVectorDataSource();
		// 20 must match the length of clabel and the 20 width calls above. Rows start at 0 until
		// setDataList supplies cells.
		ds.setNumColumns(20);
		ds.setNumRows(0);
		// The data source labels come from ctrl.getWordList, applied to the same message IDs used
		// for the table titles.
		ds.setColumnLabels(ctrl.getWordList(clabel));
		ssJournal.setDataSource(ds);
		// セル変更
		ssJournal.addTraverseCellListener(new JCTraverseCellAdapter() {

			@Override
			public void traverseCell(JCTraverseCellEvent evt) {
				// Runs on every cell traversal under the wait cursor. evt is not passed on, so
				// ctrl.editRow gets no row or column from the event.
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				ctrl.editRow();
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// The row-button shortcuts are Control plus F2, F4, F5 and F6, set after the table is
		// configured.
		btnNewRow.setShortcutKey(KeyEvent.VK_CONTROL, KeyEvent.VK_F2);
		btnRowCopy.setShortcutKey(KeyEvent.VK_CONTROL, KeyEvent.VK_F4);
		btnRowDelete.setShortcutKey(KeyEvent.VK_CONTROL, KeyEvent.VK_F5);
		btnRowSettle.setShortcutKey(KeyEvent.VK_CONTROL, KeyEvent.VK_F6);
	}

	/**
	 * 伝票明細一覧を設定する
	 * 
	 * @param cells 設定するデータ
	 */
	void setDataList(Vector cells) {
		// cells supplies both the new content and, through size(), the row count, so it cannot be
		// null. A vector of 3 elements gives a table of 3 rows.
		ds.setCells(cells);
		ds.setNumRows(cells.size());
		ssJournal.setDataSource(ds);

		CellStyleModel defaultStyle = ssJournal.getDefaultCellStyle();

		// セルスタイルを取得する(デフォルト：左詰め)
		JCCellStyle centerStyle = new JCCellStyle(defaultStyle);
		JCCellStyle rightStyle = new JCCellStyle(defaultStyle);

		// 列ごとに横方向のテキスト位置を変える
		centerStyle.setHorizontalAlignment(SwingConstants.CENTER);
		rightStyle.setHorizontalAlignment(SwingConstants.RIGHT);

		// Indexes are zero-based, one less than clabel's comment numbers. Indexes 8 to 11 (entries
		// 9 to 12: the three dates and the foreign currency) are centered. Indexes 12, 13, 14 and
		// 17 (foreign amount, input amount, yen conversion, consumption tax) are right aligned.
		// All other columns keep the default left alignment.
		ssJournal.setCellStyle(-997, 8, centerStyle);
		ssJournal.setCellStyle(-997, 9, centerStyle);
		ssJournal.setCellStyle(-997, 10, centerStyle);
		ssJournal.setCellStyle(-997, 11, centerStyle);
		ssJournal.setCellStyle(-997, 12, rightStyle);
		ssJournal.setCellStyle(-997, 13, rightStyle);
		ssJournal.setCellStyle(-997, 14, rightStyle);
		ssJournal.setCellStyle(-997, 17, rightStyle);
		// Selection and the current cell return to row 0, column 0 after every refill, including
		// when cells is empty.
		ssJournal.setRowSelection(0, 0);
		ssJournal.setCurrentCell(0, 0);
	}

	@Override
	public Frame getParentFrame() {
		// Returns the superclass result unchanged.
		return super.getParentFrame();
	}

	/**
	 * テキストフィールドにフォーカスが移った際、全選択状態にする
	 * 
	 * @param field
	 */
	private void fieldFocusGained(TButtonField field) {
		// Selecting the whole code on focus lets a new entry replace the old one by typing.
		field.getField().selectAll();
	}

	/**
	 * コードフォーカスアウト
	 * 
	 * @param field テキストフィールド
	 * @param flag ダイアログ区分
	 * @return 処理結果
	 */
	private boolean fieldFocusLost(TButtonField field, String flag) {
		// The flag is the field's own variable name, for example "ctrlOffice". The controller's
		// boolean goes straight back to the verifier that called this.
		return ctrl.lostFocus(field, flag);
	}

	/**
	 * ボタン検索
	 * 
	 * @param field テキストフィールド
	 * @param flag 区分
	 */
	private void buttonActionPerformed(TButtonField field, String flag) {
		// flag selects the lookup the controller opens. Button flags such as "office" or
		// "CurrencyDetail" differ from the names fieldFocusLost sends for the same fields.
		ctrl.searchDialog(field, flag);
	}

	/**
	 * 伝票新規ボタン押下
	 * 
	 */
	private void btnNewActionPerformed() {
		// Returns early while disabled, so the handler does nothing whatever fired the action.
		if (!btnNew.isEnabled()) {
			return;
		}

		// Focus moves to the button before the wait cursor is shown and the controller is called.
		btnNew.grabFocus();
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		// bShowMessage is raised only for the duration of ctrl.insert and lowered right after. No
		// other handler here touches it.
		ctrl.bShowMessage = true;
		ctrl.insert();
		ctrl.bShowMessage = false;
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * 伝票編集ボタン押下
	 * 
	 */
	private void btnEditActionPerformed() {
		if (!btnEdit.isEnabled()) {
			return;
		}

		btnEdit.grabFocus();
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		// Edit and Copy open the same controller search, told apart only by the flag "btnEdit" or
		// "btnCopy".
		ctrl.searchAllDialog("btnEdit");
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * 伝票複写ボタン押下
	 * 
	 */
	private void btnCopyActionPerformed() {
		if (!btnCopy.isEnabled()) {
			return;
		}

		btnCopy.grabFocus();
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		ctrl.searchAllDialog("btnCopy");
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * 伝票削除ボタン押下
	 * 
	 */
	private void btnDeleteActionPerformed() {
		if (!btnDelete.isEnabled()) {
			return;
		}

		btnDelete.grabFocus();
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		// Slip deletion is left entirely to the controller, under the wait cursor.
		ctrl.delete();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * 伝票決算ボタン押下
	 * 
	 */
	private void btnSettleActionPerformed() {
		if (!btnSettle.isEnabled()) {
			return;
		}

		btnSettle.grabFocus();
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		// Slip-level settle, reached by the button or F8 and handled wholly by ctrl.settle.
		ctrl.settle();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * 新規行ボタン押下
	 * 
	 */
	private void btnNewRowActionPerformed() {
		if (!btnNewRow.isEnabled()) {
			return;
		}
		btnNewRow.grabFocus();
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		// Row-level actions follow the slip-button pattern: enabled check, focus to the button,
		// wait cursor, then a single controller call.
		ctrl.newRow();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * 行複写ボタン押下
	 * 
	 */
	private void btnRowCopyActionPerformed() {
		if (!btnRowCopy.isEnabled()) {
			return;
		}
		btnRowCopy.grabFocus();
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		// Copies a journal row through the controller. Any new table contents come back only
		// through setDataList.
		ctrl.copyRow();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * 行削除ボタン押下
	 * 
	 */
	private void btnRowDeleteActionPerformed() {
		if (!btnRowDelete.isEnabled()) {
			return;
		}
		btnRowDelete.grabFocus();
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		// Row deletion is handled entirely by ctrl.deleteRow.
		ctrl.deleteRow();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * 行決算ボタン押下
	 * 
	 */
	private void btnRowSettleActionPerformed() {
		if (!btnRowSettle.isEnabled()) {
			return;
		}
		btnRowSettle.grabFocus();
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		// Row settle is handled entirely by ctrl.settleRow, bound to Control+F6.
		ctrl.settleRow();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}
}
