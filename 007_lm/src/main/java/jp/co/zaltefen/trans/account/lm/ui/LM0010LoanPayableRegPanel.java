package jp.co.zaltefen.trans.account.lm.ui;

import com.klg.jclass.cell.editors.JCStringCellEditor;
import com.klg.jclass.table.CellStyleModel;
import com.klg.jclass.table.JCCellStyle;
import com.klg.jclass.table.data.JCVectorDataSource;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import javax.swing.ButtonGroup;
import javax.swing.JSeparator;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TDatePlainDocument;
import jp.co.zaltefen.trans.common.gui.TLabelComboBox;
import jp.co.zaltefen.trans.common.gui.TNumericPlainDocument;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.TRadioButton;
import jp.co.zaltefen.trans.common.gui.TTable;

/**
 * Registration panel with three detail tables (principal, swap borrowing, swap lending) that share
 * one column layout and one set of cell styles.
 */
public class LM0010LoanPayableRegPanel extends TPanelBusiness {

	/** タブ制御 */
	private TabCondition tabCondition;

	/** CTRL */
	protected LM0010LoanPayableRegPanelCtrl ctrl;

	/** 明細用セルスタイルモデル */
	protected CellStyleModel stylePrincipal, styleSwapB, styleSwapL, styleNotEdit;

	// コンポーネントの定義 >>>>
	/** ラジオボタン（固定） */
	TRadioButton rdoFixation;

	/** ラジオボタン */
	TRadioButton rdoSwapLoanHalfAdjust, rdoSwapBorrowedMoneyHalfAdjust, rdoHalfAdjust;

	/** ラジオボタン */
	TRadioButton rdoSwapLoanInterestRateChoice, rdoSwapBorrowedMoneyInterestRateChoice, rdoInterestRateChoice;

	/** ラジオボタン */
	TRadioButton rdoSwapLoanNextDay, rdoSwapBorrowedMoneyNextDay, rdoNextDay;

	/** ラジオボタン */
	TRadioButton rdoSwapLoanOneEnd, rdoSwapBorrowedMoneyOneEnd, rdoOneEnd;

	/** ラジオボタン */
	TRadioButton rdoSwapLoanPayLater, rdoSwapBorrowedMoneyPayLater, rdoPayLater;

	/** ラジオボタン */
	TRadioButton rdoSwapLoanPayFirst, rdoSwapBorrowedMoneyPayFirst, rdoPayFirst;

	/** ラジオボタン */
	TRadioButton rdoSwapLoanRoundDown, rdoSwapBorrowedMoneyRoundDown, rdoRoundDown;

	/** ラジオボタン */
	TRadioButton rdoSwapLoanRoundUp, rdoSwapBorrowedMoneyRoundUp, rdoRoundUp;

	/** ラジオボタン（未使用） */
	TRadioButton rdoUnUsed;

	/** ラジオボタン（使用） */
	TRadioButton rdoUsed;

	/** セパレータ */
	JSeparator sprButton;

	/** LIBOR（スワップ貸付） */
	TCheckBox chkSwapLoanLibor;

	/** LIBOR（スワップ借入） */
	TCheckBox chkSwapBorrowedMoneyLibor;

	/** LIBOR */
	TCheckBox chkLibor;

	/** ロールオーバー */
	TCheckBox chkRollOver;

	/** 利息計算単位区分 */
	TLabelComboBox ctrlInterestUnitDivision;

	/** 利息計算単位区分（貸付） */
	TLabelComboBox ctrlSwapLoanInterestUnitDivision;

	/** 利息計算単位区分（借入） */
	TLabelComboBox ctrlSwapBorrowedMoneyInterestUnitDivision;

	/** 返済単位区分（借入） */
	TLabelComboBox ctrlSwapBorrowedMoneyReturnUnitDivision;

	/** 返済単位区分 */
	TLabelComboBox ctrlReturnUnitDivision;

	/** 返済単位区分（貸付） */
	TLabelComboBox ctrlSwapLoanReturnUnitDivision;

	/** 土台のパネル */
	TPanel pnlBase;

	/** 明細表（元本・スワップ借入・スワップ貸付） */
	TTable ssPrincipalDtl, ssSwapBDtl, ssSwapLDtl;

	/** ボタングループ */
	ButtonGroup btngrpRateDivision, btngrpInterestComputation, btngrpNumberOfStandardDays, btngrpRoundingOff,
		btngrpRateCondition, btngrpSwap, btngrpBankHolidayPayment, btngrpRepaymentMethod,
		btngrpSwapBorrowedMoneyBankHolidayPayment, btngrpSwapBorrowedMoneyRepaymentMethod,
		btngrpSwapLoanBankHolidayPayment, btngrpSwapLoanRepaymentMethod, btngrpSwapBorrowedMoneyRateDivision,
		btngrpSwapBorrowedMoneyInterestComputation, btngrpSwapBorrowedMoneyNumberOfStandardDays,
		btngrpSwapBorrowedMoneyRoundingOff, btngrpSwapBorrowedMoneyRateCondition, btngrpSwapLoanRateDivision,
		btngrpSwapLoanInterestComputation, btngrpSwapLoanNumberOfStandardDays, btngrpSwapLoanRoundingOff,
		btngrpSwapLoanRateCondition;

	/** 通貨のサブパネル */
	TPanel pnlSubCurrency, pnlSubExchangeCurrency, pnlSwapBorrowedMoneySubCurrency, pnlSwapLoanSubCurrency;

	/** 実行ボタン用Panel */
	TPanel pnlFooter;

	/**
	 * コンストラクタ
	 * 
	 * @param ctrl
	 */
	public LM0010LoanPayableRegPanel(LM0010LoanPayableRegPanelCtrl ctrl) {
		this.ctrl = ctrl;
		tabCondition = new TabCondition(this);

		// コンポーネントの初期化
		initComponents();
		// タブの制御初期化
		initTabCondition();

		// スプレッドの初期化
		initSpreadSheet();
		// スワップマップをクリア
		clearSwapMap();

		// Runs last so the base panel setup sees the components and tables already built.
		super.initPanel();
	}

	/**
	 * Builds the cell styles and editors, then applies the same column labels, widths and
	 * per-column styles to all three detail tables. The table fields must already exist, so this
	 * runs after initComponents.
	 */
	protected void initSpreadSheet() {

		// The principal table's default style is the base for every style here, including those
		// used on the two swap tables.
		CellStyleModel stDefault = ssPrincipalDtl.getDefaultCellStyle();

		CellStyleModel stEditTrueCenter = new JCCellStyle(stDefault);
		stEditTrueCenter.setEditable(true);
		// 0, 2 and 4 are Swing's CENTER, LEFT and RIGHT constants, matching the style names.
		stEditTrueCenter.setHorizontalAlignment(0);
		JCStringCellEditor editorDate = new JCStringCellEditor();
		editorDate.setHorizontalAlignment(0);
		// Date cells use a date document, so typing follows its date input rules.
		editorDate.setDocument(new TDatePlainDocument(editorDate));
		stEditTrueCenter.setCellEditor(editorDate);

		// Kept as a field because the three amount styles are cloned from it.
		styleNotEdit = new JCCellStyle(stDefault);
		styleNotEdit.setEditable(false);
		styleNotEdit.setHorizontalAlignment(4);

		CellStyleModel stEditTrueRightRate = new JCCellStyle(stDefault);
		stEditTrueRightRate.setEditable(true);
		stEditTrueRightRate.setHorizontalAlignment(4);

		CellStyleModel stEditTrueRightInterest = new JCCellStyle(stDefault);
		stEditTrueRightInterest.setEditable(true);
		stEditTrueRightInterest.setHorizontalAlignment(4);

		CellStyleModel stEditFalseRight = new JCCellStyle(stDefault);
		stEditFalseRight.setEditable(false);
		stEditFalseRight.setHorizontalAlignment(4);

		CellStyleModel stEditFalseCenter = new JCCellStyle(stDefault);
		stEditFalseCenter.setEditable(false);
		stEditFalseCenter.setHorizontalAlignment(0);

		CellStyleModel stEditFalseLeft = new JCCellStyle(stDefault);
		stEditFalseLeft.setEditable(false);
		stEditFalseLeft.setHorizontalAlignment(2);

		JCStringCellEditor editorInterest = new JCStringCellEditor();
		editorInterest.setHorizontalAlignment(4);
		editorInterest.addFocusListener(new FocusAdapter() {

			public void focusGained(FocusEvent e) {
				// Strips the grouping commas when the cell gains focus so the numeric document
				// accepts the text. Selecting all lets typing replace the old value.
				editorInterest.setCellEditorText(editorInterest.getCellEditorText().replace(",", ""));
				editorInterest.selectAll();
			}

		});
		TNumericPlainDocument document = new TNumericPlainDocument(editorInterest, 8, 6);
		// Interest cells accept positive values only. The rate editor below does not set this
		// limit.
		document.setPositiveOnly(true);
		editorInterest.setDocument(document);
		stEditTrueRightInterest.setCellEditor(editorInterest);

		JCStringCellEditor editorRate = new JCStringCellEditor();
		editorRate.setHorizontalAlignment(4);
		editorRate.addFocusListener(new FocusAdapter() {

			public void focusGained(FocusEvent e) {
				editorRate.setCellEditorText(editorRate.getCellEditorText().replace(",", ""));
				editorRate.selectAll();
			}

		});
		editorRate.setDocument(new TNumericPlainDocument(editorRate, 10, 6));
		stEditTrueRightRate.setCellEditor(editorRate);

		// The labels and widths pair up by index and must both stay at 18 entries, the column
		// count of the data source.
		String[] columnLabelMessageIDs = { "C03096", "C03093", "C00483", "C02702", "C00132", "C01098", "C01927",
			"C01932", "C01933", "C03094", "C00126", "C03076", "C03077", "C00416", "C02702", "C02761", "C03095", "C10384" };
		int[] columnWidths = { 2, 3, 3, 3, 3, 8, 8, 11, 11, 11, 6, 7, 7, 4, 9, 11, 8, 8 };

		// Clones the right-aligned read-only style so the alignment carries over, then makes it
		// editable. Each table gets its own clone and its own amount editor instance.
		stylePrincipal = (CellStyleModel) styleNotEdit.clone();
		stylePrincipal.setEditable(true);
		stylePrincipal.setCellEditor(createAmountEditor());

		// Initialize
		ssPrincipalDtl.initSpreadSheet(columnLabelMessageIDs, columnWidths);
		ssPrincipalDtl.setAutoEdit(true);
		ssPrincipalDtl.setHorizSBPosition(1);
		ssPrincipalDtl.setVertSBPosition(1);

		// Set cell styles.
		ssPrincipalDtl.setCellStyle(-997, 0, stEditFalseCenter);
		ssPrincipalDtl.setCellStyle(-997, 1, stEditFalseCenter);
		ssPrincipalDtl.setCellStyle(-997, 2, stEditFalseCenter);
		ssPrincipalDtl.setCellStyle(-997, 3, stEditFalseCenter);
		ssPrincipalDtl.setCellStyle(-997, 4, stEditFalseCenter);
		ssPrincipalDtl.setCellStyle(-997, 5, stEditTrueCenter);
		ssPrincipalDtl.setCellStyle(-997, 6, stEditTrueCenter);
		// Columns 7, 8 and 14 take amounts, 5, 6 and 11 take dates, and 10 takes interest. All
		// other columns are read only.
		ssPrincipalDtl.setCellStyle(-997, 7, stylePrincipal);
		ssPrincipalDtl.setCellStyle(-997, 8, stylePrincipal);
		ssPrincipalDtl.setCellStyle(-997, 9, stEditFalseRight);
		ssPrincipalDtl.setCellStyle(-997, 10, stEditTrueRightInterest);
		ssPrincipalDtl.setCellStyle(-997, 11, stEditTrueCenter);
		ssPrincipalDtl.setCellStyle(-997, 12, stEditFalseCenter);
		ssPrincipalDtl.setCellStyle(-997, 13, stEditFalseRight);
		ssPrincipalDtl.setCellStyle(-997, 14, stylePrincipal);
		ssPrincipalDtl.setCellStyle(-997, 15, stEditFalseRight);
		ssPrincipalDtl.setCellStyle(-997, 16, stEditFalseCenter);
		ssPrincipalDtl.setCellStyle(-997, 17, stEditFalseLeft);

		styleSwapB = (CellStyleModel) styleNotEdit.clone();
		styleSwapB.setEditable(true);
		styleSwapB.setCellEditor(createAmountEditor());

		// Initialize
		ssSwapBDtl.initSpreadSheet(columnLabelMessageIDs, columnWidths);
		ssSwapBDtl.setAutoEdit(true);
		ssSwapBDtl.setHorizSBPosition(1);
		ssSwapBDtl.setVertSBPosition(1);

		// Set cell styles.
		ssSwapBDtl.setCellStyle(-997, 0, stEditFalseCenter);
		ssSwapBDtl.setCellStyle(-997, 1, stEditFalseCenter);
		ssSwapBDtl.setCellStyle(-997, 2, stEditFalseCenter);
		ssSwapBDtl.setCellStyle(-997, 3, stEditFalseCenter);
		ssSwapBDtl.setCellStyle(-997, 4, stEditFalseCenter);
		ssSwapBDtl.setCellStyle(-997, 5, stEditTrueCenter);
		ssSwapBDtl.setCellStyle(-997, 6, stEditTrueCenter);
		ssSwapBDtl.setCellStyle(-997, 7, styleSwapB);
		ssSwapBDtl.setCellStyle(-997, 8, styleSwapB);
		ssSwapBDtl.setCellStyle(-997, 9, stEditFalseRight);
		ssSwapBDtl.setCellStyle(-997, 10, stEditTrueRightInterest);
		ssSwapBDtl.setCellStyle(-997, 11, stEditTrueCenter);
		ssSwapBDtl.setCellStyle(-997, 12, stEditFalseCenter);
		ssSwapBDtl.setCellStyle(-997, 13, stEditFalseRight);
		ssSwapBDtl.setCellStyle(-997, 14, styleSwapB);
		ssSwapBDtl.setCellStyle(-997, 15, stEditFalseRight);
		ssSwapBDtl.setCellStyle(-997, 16, stEditFalseCenter);
		ssSwapBDtl.setCellStyle(-997, 17, stEditFalseLeft);

		styleSwapL = (CellStyleModel) styleNotEdit.clone();
		styleSwapL.setEditable(true);
		styleSwapL.setCellEditor(createAmountEditor());

		// Initialize
		ssSwapLDtl.initSpreadSheet(columnLabelMessageIDs, columnWidths);
		ssSwapLDtl.setAutoEdit(true);
		ssSwapLDtl.setHorizSBPosition(1);
		ssSwapLDtl.setVertSBPosition(1);

		// Set cell styles.
		ssSwapLDtl.setCellStyle(-997, 0, stEditFalseCenter);
		ssSwapLDtl.setCellStyle(-997, 1, stEditFalseCenter);
		ssSwapLDtl.setCellStyle(-997, 2, stEditFalseCenter);
		ssSwapLDtl.setCellStyle(-997, 3, stEditFalseCenter);
		ssSwapLDtl.setCellStyle(-997, 4, stEditFalseCenter);
		ssSwapLDtl.setCellStyle(-997, 5, stEditTrueCenter);
		ssSwapLDtl.setCellStyle(-997, 6, stEditTrueCenter);
		ssSwapLDtl.setCellStyle(-997, 7, styleSwapL);
		ssSwapLDtl.setCellStyle(-997, 8, styleSwapL);
		ssSwapLDtl.setCellStyle(-997, 9, stEditFalseRight);
		ssSwapLDtl.setCellStyle(-997, 10, stEditTrueRightInterest);
		ssSwapLDtl.setCellStyle(-997, 11, stEditTrueCenter);
		ssSwapLDtl.setCellStyle(-997, 12, stEditFalseCenter);
		ssSwapLDtl.setCellStyle(-997, 13, stEditFalseRight);
		ssSwapLDtl.setCellStyle(-997, 14, styleSwapL);
		ssSwapLDtl.setCellStyle(-997, 15, stEditFalseRight);
		ssSwapLDtl.setCellStyle(-997, 16, stEditFalseCenter);
		ssSwapLDtl.setCellStyle(-997, 17, stEditFalseLeft);

		// 空のデータソースを設定
		JCVectorDataSource ds = new JCVectorDataSource();
		// This single data source is shared by all three tables, so rows added to it show in every
		// table until a table gets its own source. Its 18 columns must match the label and width
		// arrays.
		ds.setNumColumns(18);
		ds.setNumRows(0);
		ssPrincipalDtl.setDataSource(ds);
		ssSwapBDtl.setDataSource(ds);
		ssSwapLDtl.setDataSource(ds);
	}

	/**
	 * 金額セル用のエディタ作成
	 * 
	 * @return エディタ
	 */
	protected JCStringCellEditor createAmountEditor() {

		final JCStringCellEditor editor = new JCStringCellEditor();
		editor.setHorizontalAlignment(4);
		editor.addFocusListener(new FocusAdapter() {

			@Override
			public void focusGained(FocusEvent e) {
				// Removes display commas before editing and selects the text, the same as the
				// interest and rate editors.
				editor.setCellEditorText(editor.getCellEditorText().replace(",", ""));
				editor.selectAll();
			}

		});

		TNumericPlainDocument baseDocument = new TNumericPlainDocument(editor, 17);
		// Amounts are restricted to positive values, with a length limit of 17 given to the
		// numeric document.
		baseDocument.setPositiveOnly(true);
		editor.setDocument(baseDocument);

		return editor;
	}

}
