/*
 * Drives a transfer-slip pattern entry screen: a header (slip date, pattern number, outline,
 * closing-entry stage) plus a grid of journal rows that the user edits one at a time in a detail
 * form. getDetailData copies the form into a 79-column row vector that lives in the panel's
 * JCVectorDataSource, and setCurrentRowToDetailPosition copies a row back into the form. calculate
 * and isZeroNumDifference add up the debit and credit sides, and settleSlip turns the header and
 * every row into HTML-escaped string arrays and posts them to TARGET_SERVLET. Every server
 * exchange queues values with addSendValues and then calls request or requestAsync, so the queue
 * must be filled right before each call. Shared state ties the steps together: rowFlag holds the
 * index of the row being edited, operation holds the slip mode, startMap and CMP_MST_MAP are
 * filled by initialData, and taxRate, zeiKbn, intDecKeta and the hm flags carry tax and digit
 * settings from the lookup methods to getDetailData.
 */
package jp.co.zaltefen.trans.account.gl.ui;

import java.awt.Cursor;
import java.math.BigDecimal;
import java.util.Map;
import java.util.Vector;
import jp.co.zaltefen.trans.common.client.TClientLoginInfo;
import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import jp.co.zaltefen.trans.common.client.TAsyncListener;
import jp.co.zaltefen.trans.common.util.StringUtil;
import java.text.DecimalFormat;
import jp.co.zaltefen.trans.account.common.ui.CommonSlipInputPatternSarchDialogCtrl;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import java.util.Iterator;
import jp.co.zaltefen.trans.account.common.ui.CommonSlipInputDisplaySettingDialogCtrl;
import com.klg.jclass.table.data.JCVectorDataSource;
import jp.co.zaltefen.trans.account.common.ui.REFDialogCtrl;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import java.util.Date;
import jp.co.zaltefen.trans.common.bizui.AccountItemOutputParameter;
import jp.co.zaltefen.trans.common.util.BooleanUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.gui.TLabelNumericField;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import com.klg.jclass.table.JCCellRange;
import java.util.HashMap;
import jp.co.zaltefen.trans.common.gui.TTable;

/**
 * Inherited helpers addSendValues, request, requestAsync, getResult, showMessage and errorHandler
 * are used throughout as a "queue parameters, then send" exchange with TARGET_SERVLET. Each detail
 * row is a Vector<String> whose fixed column indices (0 company, 2 department, 4/6/8 item codes,
 * 15 currency, 16 rate, 17-21 amounts, 19 tax, 40 occurrence date, 45 tax calculation code, 53
 * debit/credit code, 75 digits, 76-78 hm flags) are shared by every method below.
 */
public class MG0270InputTransferSlipPatternListPanelCtrl extends TPanelCtrlBase {
	
	/** Panel */
	MG0270InputTransferSlipPatternListPanel panel;
	
	/** 0 : プログラムID */
	protected static final String PROGRAM_ID = "MG0270";
	
	/** 0:ServletID */
	protected static final String TARGET_SERVLET = "MG0270InputTransferSlipPatternListServlet";
	
	/** 0:最小値 */
	protected static final BigDecimal MIN = new BigDecimal("-999999999999.9999");
	
	/** 0:最大値 */
	protected static final BigDecimal MAX = new BigDecimal("9999999999999.9999");
	
	/**
	 * Holds the same map object that initialData receives from the server, while startMap gets a
	 * TreeMap copy of it. getGlSwkPtnHdrData, editColmnMap and getSpreadTitle read it. It stays
	 * null until initialData runs, and getSpreadTitle is the only reader that checks for null.
	 */
	protected Map CMP_MST_MAP = null;
	
	/** 0:明細の操作区分 */
	protected String operation = "";
	
	/** 0:明細選択行Flag */
	protected String rowFlag = "";
	
	/** 0:起票勘定科目区分 */
	protected String keiriKbn = "";
	
	/** 0:会社情報マップ */
	protected Map<String, String> startMap = null;
	
	/** 0:システム伝票番号 */
	protected String swkDenNo = "";
	
	/** 　0:基軸通貨コード(通貨情報)　 */
	protected String baseCurrencyCode = "";
	
	/** 0: 税率 */
	String taxRate = "";
	
	/** 0:処理前発生日 */
	protected String oldOccurrenceDate = "";
	
	/** 0:小数点以下桁数 */
	protected int intDecKeta = 0;
	
	/** 0:基軸通貨の小数点以下桁数 */
	protected int baseCurrencyCodeDigit = 0;
	
	/** 0:税区分 */
	protected String zeiKbn = "";
	
	/** 0:OCC_DATE汎用チェック1 */
	protected String hmFlg1 = "";
	
	/** 0:OCC_DATE汎用チェック2 */
	protected String hmFlg2 = "";
	
	/** 0:OCC_DATE汎用チェック3 */
	protected String hmFlg3 = "";
	
	/** 0:処理前伝票日付 */
	protected String oldDtSlipDate = "";
	
	/** 0:伝票日付変更処理分岐フラグ */
	protected String slipDateOperationFlg = "initial";
	
	/** 0:明細一覧の列幅 */
	protected String[] WIDTHS = {"100", "140", "100", "140", "100", "140", "100", "140", "100", "140", "50", "80",
			"140", "80", "150", "150", "150", "100", "300", "100", "140", "100", "140", "100", "140", "100", "140",
			"100", "140", "100", "140", "100", "140", "100", "140", "100", "100", "100", "80", "80", "150", "150",
			"150", "150", "10"};
	
	/** 0:明細一覧の初期列幅（空文字は非表示） */
	protected String[] INIT_WIDTHS = {"", "140", "", "140", "", "140", "", "140", "", "140", "50", "", "", "", "150",
			"150", "150", "", "300", "", "140", "", "140", "", "140", "", "140", "", "140", "", "140", "", "140", "",
			"140", "100", "100", "100", "80", "80", "", "", "150", "150", "100"};
	
	/** 0:内訳項目使用フラグ */
	protected boolean isUseBreakDownItem;
	
	/**
	 * コンストラクタ
	 * 
	 */
	public MG0270InputTransferSlipPatternListPanelCtrl() {
		// The panel is built first and is handed this controller, because every statement after
		// it, including the finally block, goes through panel.
		panel = new MG0270InputTransferSlipPatternListPanel(this);
		// The wait cursor set inside the try is reset in the finally block, so even when startup
		// fails the cursor returns to normal.
		try {
			// 画面制御の追加
			panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
			
			// 内訳項目使用判定
			isUseBreakDownItem = TClientLoginInfo.getCompanyInfo().isUseBreakDownItem();
			// Indices 8 and 9 of INIT_WIDTHS are the breakdown-item code and name columns (titles
			// 8 and 9 in getSpreadTitle). They are blanked on this instance when the company does
			// not use breakdown items, so the default layout hides them.
			if (!isUseBreakDownItem) {
				INIT_WIDTHS[8] = "";
				INIT_WIDTHS[9] = "";
			}
			// 起動条件チェック
			if (initCheck()) {
				// Screen data is only loaded when the server-side initCheck passes. If it fails,
				// disabledAll locks the whole screen, operation stays "", and startMap stays null.
				initialData();
				operation = "initial";
			} else {
				// 未初期化時
				disabledAll();
			}
			// 科目・補助入力部品の入力条件設定
			setItemCondition();
		} catch (Exception e) {
			// Any exception during construction is reported once with message E00010, and the
			// constructor still completes.
			errorHandler(panel.getParentFrame(), e, "E00010", new Object[0]);
		} finally {
			// Runs whether or not startup succeeded.
			panel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		}
	}
	
	/**
	 * @see jp.co.zaltefen.trans.common.client.TPanelCtrlBase#getPanel()
	 */
	public TPanelBusiness getPanel() {
		// Returns the panel created in the constructor, so it is never null after construction.
		return panel;
	}
	
	/**
	 * 明細内容を反映をクリックし、明細内容を画面に見える
	 */
	protected void settleRowSlip() {
		
		// Commits the detail form into the grid: it validates, builds a row, replaces or appends
		// it, then resets the form to a blank new row and recalculates the totals.
		try {
			// checkSettleRowSlip shows its own message and focuses the offending field, so a
			// failed check simply stops here.
			if (!checkSettleRowSlip()) {
				return;
			}

			// 伝票明細Vector
			Vector cells = panel.getDs().getCells();
			// getDetailData reads rowFlag to carry hidden columns 63 and 74 over from the row
			// being edited, so it must run before rowFlag is cleared below.
			Vector<String> nowRow = getDetailData();
			
			// A non-empty rowFlag is the index of the row loaded by setCurrentRowToDetail, so that
			// row is overwritten in place; an empty rowFlag means the form holds a new row.
			if (!"".equals(rowFlag)) {
				cells.set(Integer.parseInt(rowFlag), nowRow);
			} else if (cells != null) {
				// A new row is appended at the end of the existing cells.
				cells.add(cells.size(), nowRow);
			} else {
				// Covers a data source that returned no cell vector: a fresh vector is created
				// with the row as its only element.
				cells = new Vector<String>();
				cells.add(0, nowRow);
			}
			// The grid is repopulated from the modified vector so the table shows the change.
			panel.setJournalDataList(cells);
			// 明細ボタン制御
			initByBtnRow();
			// 伝票明細画面項目クリア
			clearDetail();
			// E部品の事前データセット処理
			rowFlag = "";
			// Restores the default company, department, currency and rate from startMap for the
			// next row.
			initDetailDataSet(startMap);
			// Focus goes back to the department field, the first entry field of a new row.
			panel.ctrlAppropriateDepartment.requestTextFocus();
			// 集計
			calculate();
			
		} catch (Exception e) {
			// ポップアップエラーメッセージ
			errorHandler(panel.getParentFrame(), e, "E00009", new Object[0]);
		}
	}
	
	/**
	 * 科目・補助入力部品の入力条件設定
	 */
	public void setItemCondition() {
		// 会社コード
		panel.ctrlItemUnit.getInputParameter().setCompanyCode(Util.avoidNull(panel.ctrlAppropriateCompany.getValue()));
		// 伝票日付
		panel.ctrlItemUnit.getInputParameter()
			.setSlipDate(DateUtil.toYMDHMSString(panel.dtSlipDate.getCalendar().getValue()));
		// 諸口使用不可
		panel.ctrlItemUnit.getInputParameter().setSummaryDivision("0");
		
		// Marks the item lookups as coming from transfer-slip input. It is called once at the end
		// of construction, after the company and slip date parameters set above.
		panel.ctrlItemUnit.getInputParameter().setTransferSlipInputFlag("1");
	}
	
	/**
	 * 項目を初期化
	 */
	protected void newRowSlip() {
		// Abandons whatever the form holds without touching the grid: rowFlag is cleared so no row
		// is being edited, and the form is refilled with defaults.
		try {
			rowFlag = "";
			// clearDetail empties the values, and initDetailDataSet then sets defaults and
			// read-only states; the order matters because clearDetail leaves the non-accounting
			// fields editable.
			clearDetail();
			// E部品の事前データセット処理
			initDetailDataSet(startMap);
			// 新規された明細のボタンを制御する
			initByBtnRow();
		} catch (Exception e) {
			// ポップアップエラーメッセージ
			errorHandler(panel.getParentFrame(), e, "E00009", new Object[0]);
		}
	}
	
	/**
	 * 現在の行の内容をコピーする
	 */
	protected void copyRowSlip() {
		
		// Uses the same validation as a row commit, because the copy is built from the form
		// contents.
		if (!checkSettleRowSlip()) {
			return;
		}
		// 現在行の伝票明細の内容を複写する
		// 伝票明細Vector
		Vector cells = panel.getDs().getCells();
		// The row is built from the form even when rowFlag points to an existing row, so copying
		// while editing appends a duplicate and leaves the original row unchanged.
		Vector<String> nowRow = getDetailData();
		// Always appended at the end, unlike settleRowSlip, which may replace a row.
		cells.add(nowRow);
		// 明細ボタン制御
		initByBtnRow();
		// The grid is refreshed after the row buttons are reset, and initByBtnRow is run again at
		// the end once the form has been reset.
		panel.setJournalDataList(cells);
		// Clearing rowFlag before calculate makes every grid row, including the new copy, count in
		// the totals.
		rowFlag = "";
		clearDetail();
		// E部品の事前データセット処理
		initDetailDataSet(startMap);
		// 集計
		calculate();
		// 明細ボタン制御
		initByBtnRow();
	}
	
	/**
	 * 現在の行を削除する
	 */
	protected void deleteRowSlip() {
		// Asks for confirmation first, and nothing changes if the user declines.
		if (!showConfirmMessage(panel.getParentFrame(), "Q00007", new Object[0])) {
			return;
		}
		// The grid's current row decides which vector is removed; the form contents are not used.
		int nowRow = panel.ssJournal.getCurrentRow();
		// The cells vector is changed in place and then passed back to the panel so the table
		// redraws.
		Vector<Vector> cells = panel.getDs().getCells();
		// Removing by index shifts every later row up by one, which is why rowFlag is cleared next
		// instead of being left pointing at a stale index.
		cells.remove(nowRow);
		panel.setJournalDataList(cells);
		// With rowFlag cleared, calculate counts all remaining rows plus the reset form.
		rowFlag = "";
		clearDetail();
		// E部品の事前データセット処理
		initDetailDataSet(startMap);
		// 集計
		calculate();
		// 明細ボタン制御
		initByBtnRow();
	}
	
	/**
	 * 仕訳パターンヘッダデータ作成
	 * 
	 * @return String[]
	 */
	protected String[] getGlSwkPtnHdrData() {
		
		// Builds the 36-value header array sent as glSwkPtnHdr; settleSlip HTML-escapes it before
		// sending. Slots 4-9, 15, 17, 18, 21, 24, 25, 28 and 35 are always empty strings, and
		// slots 10, 11, 16, 22, 29-32 and 34 hold fixed codes.
		String[] glSwkHdr = new String[36];
		// 会社CoDe
		glSwkHdr[0] = this.getLoginUserCompanyCode();
		
		// 伝票日付
		glSwkHdr[1] = panel.dtSlipDate.getCalendar().getText();
		
		// 起票No
		glSwkHdr[2] = panel.ctrlPatternNumber.getField().getText();
		
		// 証憑No
		glSwkHdr[3] = panel.ctrlEvidenceNumber.getField().getText();
		
		// HMChecK1
		glSwkHdr[4] = "";
		
		// HMChecK2
		glSwkHdr[5] = "";
		
		// HMChecK3
		glSwkHdr[6] = "";
		
		// HMChecK4
		glSwkHdr[7] = "";
		
		// HMChecK5
		glSwkHdr[8] = "";
		
		// HMChecK6
		glSwkHdr[9] = "";
		
		// 日Flag
		glSwkHdr[10] = "0";
		
		// 伝票区分
		glSwkHdr[11] = "13";
		
		// 部門
		glSwkHdr[12] = Util.avoidNull(startMap.get("DEP_CODE"));
		
		// 伝票出力ライン
		glSwkHdr[13] = Util.avoidNull(panel.txtSlipOutLineCode.getText());
		
		// 伝票出力ラインName$
		glSwkHdr[14] = Util.avoidNull(panel.txtSlipOutLine.getText());
		
		// 差戻文書
		glSwkHdr[15] = "";
		
		// 支払方法
		glSwkHdr[16] = "1";
		
		// 入辞書区分
		glSwkHdr[17] = "";
		
		// 入金区分
		glSwkHdr[18] = "";
		
		// 担当者
		glSwkHdr[19] = (String) CMP_MST_MAP.get("EMP_CODE");
		
		// 申請部門
		glSwkHdr[20] = (String) CMP_MST_MAP.get("DEP_CODE");
		
		// 証憑番号2
		glSwkHdr[21] = "";
		
		// 出金伝票Flag
		glSwkHdr[22] = "0";
		
		// 決算仕訳起票ＮＯ
		if (panel.chkClosingEntry.isSelected()) {
			// When the closing-entry box is ticked, the stage text that processClosingEntry or
			// dtSlipDateLostFocus placed in numClosingAccountsStage is sent; otherwise "0" is
			// sent. The same rule is used for detail slot 33.
			glSwkHdr[23] = panel.numClosingAccountsStage.getText();
		} else {
			glSwkHdr[23] = "0";
		}
		// 連携伝票区分
		glSwkHdr[24] = "";
		
		// 連携伝票日付
		glSwkHdr[25] = "";
		
		// プログラムID
		glSwkHdr[26] = PROGRAM_ID;
		
		// 社員コード
		glSwkHdr[27] = super.getLoginUserID();
		
		// アラームON
		glSwkHdr[28] = "";
		
		// 発生日ディフォルト
		glSwkHdr[29] = "0";
		
		// ＥＮＤ欄　トランザクション連番
		glSwkHdr[30] = "0";
		
		// ＥＮＤ欄　処理区分
		glSwkHdr[31] = "GL";
		
		// ＥＮＤ欄　伝票区分
		glSwkHdr[32] = "013";
		
		// ＥＮＤ欄　伝票入替
		glSwkHdr[33] = Util.avoidNull(panel.numNumberOfSlipModify.getValue());
		
		// ＥＮＤ欄　外貨フラグ
		glSwkHdr[34] = "0";
		
		// ＥＮＤ欄　外貨シンボル
		glSwkHdr[35] = "";
		
		// The array order is the contract with the servlet: moving a slot shifts every later
		// field.
		return glSwkHdr;
	}
	
	/**
	 * 伝票明細Map取込
	 * 
	 * @param cell
	 * @return String[]
	 */
	protected String[] getSwkPtnDtlData(Vector<String> cell) {
		
		// Converts one grid row into the 56-slot detail array that settleSlip sends as a swkPtnDtl
		// value. It reads fixed row columns and also scans the whole grid to fill the counterpart
		// slots 34-37. Slots that no branch assigns keep Java's default of null.
		String[] swkDtl = new String[56];
		// 会社CoDe
		swkDtl[0] = this.getLoginUserCompanyCode();
		
		// 伝票日付
		swkDtl[1] = panel.dtSlipDate.getCalendar().getText();
		
		// 起票No
		swkDtl[2] = panel.ctrlPatternNumber.getField().getText();
		
		// 行No
		swkDtl[3] = "";
		
		// 伝票Flag
		swkDtl[4] = "";
		
		// 設定Flag
		swkDtl[5] = "";
		
		// 証憑No
		swkDtl[6] = panel.ctrlEvidenceNumber.getField().getText();
		
		// 行貸借区分
		swkDtl[7] = cell.get(53);
		
		// 科目
		swkDtl[8] = cell.get(4);
		
		// 補助科目
		swkDtl[9] = cell.get(6);
		
		// 内訳科目
		swkDtl[10] = cell.get(8);
		
		// 部門
		swkDtl[11] = cell.get(2);
		
		// Slot 12 takes row column 45, the tax calculation code that getDetailData writes as "0",
		// "1" or "2".
		swkDtl[12] = cell.get(45);
		
		// Slot 13 takes row column 14, the base-currency amount, with thousands separators
		// removed.
		swkDtl[13] = cell.get(14).replaceAll(",", "");
		
		// 通貨
		String kaiCode = cell.get(0).toString();
		// Currency, rate and date are gathered only to convert the row's tax amount (column 19)
		// into base currency for slot 14.
		String curCode = cell.get(15).toString();
		// An empty rate column is treated as 1, and separators are stripped before parsing; for
		// example "1,234.5000" becomes 1234.5.
		double rate = Double.valueOf(Util.isNullOrEmpty(cell.get(16).toString())? "1" : cell.get(16).toString().replaceAll(",", ""));
		// The row's own occurrence date (column 40) is preferred; if it is empty, the header slip
		// date is used as the conversion date.
		String date = Util.isNullOrEmpty(cell.get(40).toString()) ? DateUtil.toYMDHMSString(panel.dtSlipDate.getValue()) : cell.get(40).toString();
		// 伝票貨金額
		swkDtl[14] = convertForeign(convertBlankStringToZero(cell.get(19).replaceAll(",", "")), rate, date, curCode
			, kaiCode);
		
		// 取引先区分
		swkDtl[15] = cell.get(11);
		
		// 伝票行消費税Rate
		swkDtl[16] = cell.get(13).replaceAll("%", "");
		
		// 行備考汎用１
		swkDtl[17] = cell.get(22);
		
		// 行摘要
		String gyoTek = Util.isNullOrEmpty(cell.get(23)) ? Util.avoidNull(panel.txtSlipOutLine.getText()) : cell
			.get(23);
		// A row without its own row memo (column 23) inherits the header outline text, so slot 18
		// is never empty as long as the header outline is filled, which checkSettleSlip requires.
		swkDtl[18] = gyoTek;
		
		// 行備考汎用２
		swkDtl[19] = cell.get(24);
		
		// 行備考汎用３
		swkDtl[20] = cell.get(26);
		
		// 行備考汎用４
		swkDtl[21] = cell.get(28);
		
		// 行備考汎用５
		swkDtl[22] = cell.get(30);
		
		// 行備考汎用６
		swkDtl[23] = cell.get(32);
		
		// 行備考汎用７
		swkDtl[24] = cell.get(34);
		
		// 行備考汎用８
		swkDtl[25] = cell.get(36);
		
		// 行備考汎用９
		swkDtl[26] = cell.get(38);
		
		// 手形区間開始日
		swkDtl[27] = cell.get(41);
		
		// 手形区間終了日
		swkDtl[28] = cell.get(42);
		
		// 手形区間日数
		swkDtl[29] = cell.get(43);
		
		// 非承認Flag
		swkDtl[30] = "0";
		
		// 伝票区分
		swkDtl[31] = "13";
		
		// 連携伝票区分
		swkDtl[32] = "1";
		
		// 決算仕訳起票ＮＯ
		if (panel.chkClosingEntry.isSelected()) {
			// Same closing-stage rule as header slot 23.
			swkDtl[33] = panel.numClosingAccountsStage.getText();
		} else {
			swkDtl[33] = "0";
		}
		// 相手科目・部門・内訳（相手側の明細が1行だけの場合）
		Vector<Vector<String>> cells = panel.getDs().getCells();
		// Counterpart slots 34-37 are filled only when the opposite side has exactly one row;
		// otherwise they stay null.
		Vector<String> rowData = null;
		// For a debit row (column 53 = "0") every credit row in the grid is counted. For example,
		// with two debit rows and one credit row, each debit row gets that credit row's item,
		// sub-item, breakdown and department, while the credit row sees two debits and gets none.
		if ("0".equals(cell.get(53))) {
			int creditCount = 0;
			int rowNum = 0;
			for (int debit = 0; debit < cells.size(); debit++) {
				rowData = cells.get(debit);
				// rowNum ends up as the index of the last matching row, which equals the only one
				// when the count is 1.
				if ("1".equals(rowData.get(53))) {
					creditCount++;
					rowNum = debit;
				}
			}
			// Slot 35 takes the sub-item (column 6), 36 the department (column 2) and 37 the
			// breakdown (column 8), so 36 and 37 are written in the opposite order to the columns
			// they come from.
			if (creditCount == 1) {
				rowData = cells.get(rowNum);
				// 科目
				swkDtl[34] = rowData.get(4);
				// 補助
				swkDtl[35] = rowData.get(6);
				// 内訳
				swkDtl[37] = rowData.get(8);
				// 部門
				swkDtl[36] = rowData.get(2);
			}
		} else if ("1".equals(cell.get(53))) {
			// Mirror case for a credit row: the debit rows are counted and the single debit row
			// supplies the counterpart codes. A row coded "2" in column 53 takes neither branch.
			int debitCount = 0;
			int rowNum = 0;
			for (int credit = 0; credit < cells.size(); credit++) {
				rowData = cells.get(credit);
				if ("0".equals(rowData.get(53))) {
					debitCount++;
					rowNum = credit;
				}
			}
			// Exactly one debit row is required; zero or several leave the slots null.
			if (debitCount == 1) {
				rowData = cells.get(rowNum);
				// 科目
				swkDtl[34] = rowData.get(4);
				// 補助
				swkDtl[35] = rowData.get(6);
				// 内訳
				swkDtl[37] = rowData.get(8);
				// 部門
				swkDtl[36] = rowData.get(2);
			}
		}
		// 備考汎用１０
		swkDtl[38] = cell.get(63);
		
		// 備考汎用１１
		swkDtl[39] = "";
		
		// プログラムID
		swkDtl[40] = PROGRAM_ID;
		
		// 社員コード
		swkDtl[41] = getLoginUserID();
		
		// 会社コード
		swkDtl[42] = cell.get(0);
		
		// 通貨コード
		swkDtl[43] = cell.get(15);
		
		// レート
		swkDtl[44] = "".equals(cell.get(16))? "1" : cell.get(16).replaceAll(",", "");
		
		// 外貨
		swkDtl[45] = cell.get(44).replaceAll(",", "");
		
		// 外貨桁数
		swkDtl[46] = "0";
		
		// 基軸外貨
		swkDtl[47] = cell.get(19).replaceAll(",", "");
		
		// 手形区間開始日
		swkDtl[48] = "";
		
		// 手形区間終了日
		swkDtl[49] = "";
		
		// 手形区間日数
		swkDtl[50] = "";
		
		// 期末Flag
		swkDtl[51] = "";
		
		// Slots 48-52 are sent as empty strings even though slots 27-29 repeat the bill-period
		// labels from the row.
		swkDtl[52] = "";
		
		// 日付
		swkDtl[53] = cell.get(40);
		
		// Column 74 is carried over by getDetailData from the row being edited, or is empty for
		// new rows; an empty value is sent as "013", the same code header slot 32 uses.
		if (Util.isNullOrEmpty(cell.get(74))) {
			swkDtl[54] = "013";
		} else {
			swkDtl[54] = cell.get(74);
		}
		// Slot 55 is never assigned and is sent as null.
		return swkDtl;
	}
	
	/**
	 * 明細内容を反映をクリックする前のチェック
	 * 
	 * @return boolean
	 */
	protected boolean checkSettleRowSlip() {
		// The word C00174 is appended to names taken from startMap to build the field name shown
		// in the message.
		String strCode = getWord("C00174");
		// itemName is shared by all branches, but only one message is ever shown per call because
		// every failing branch returns immediately.
		StringBuffer itemName = new StringBuffer("");
		// 計上会社
		if (Util.isNullOrEmpty(panel.ctrlAppropriateCompany.getValue())) {
			super.showMessage(panel, "I00002", new Object[] { "C00570" });
			panel.ctrlAppropriateCompany.requestTextFocus();
			return false;
		}
		
		// 計上部門
		if (Util.isNullOrEmpty(panel.ctrlAppropriateDepartment.getValue())) {
			super.showMessage(panel, "I00002", new Object[] { "C00571" });
			panel.ctrlAppropriateDepartment.requestTextFocus();
			return false;
		}
		// 勘定科目
		if (Util.isNullOrEmpty(panel.ctrlItemUnit.getTItemField().getValue())) {
			// The item label comes from startMap, so this method needs initialData to have run;
			// avoidNull turns a missing label into "".
			itemName.append(Util.avoidNull(startMap.get("CMP_KMK_NAME"))).append(strCode);
			super.showMessage(panel, "I00002", new Object[] { itemName });
			panel.ctrlItemUnit.getTItemField().requestTextFocus();
			return false;
		}
		// 補助科目
		if (panel.ctrlItemUnit.getTSubItemField().isEditable()
			&& Util.isNullOrEmpty(panel.ctrlItemUnit.getTSubItemField().getValue())) {
			itemName.append(Util.avoidNull(startMap.get("CMP_HKM_NAME"))).append(strCode);
			super.showMessage(panel, "I00002", new Object[] { itemName });
			panel.ctrlItemUnit.getTSubItemField().requestTextFocus();
			return false;
		}
		// 内訳項目
		if (isUseBreakDownItem) {
			if (panel.ctrlItemUnit.getTBreakDownItemField().isEditable()
				&& Util.isNullOrEmpty(panel.ctrlItemUnit.getTBreakDownItemField().getValue())) {
				itemName.append(Util.avoidNull(startMap.get("CMP_UKM_NAME"))).append(strCode);
				super.showMessage(panel, "I00002", new Object[] { itemName });
				panel.ctrlItemUnit.getTBreakDownItemField().requestTextFocus();
				return false;
			}
		}
		// 通貨
		if (Util.isNullOrEmpty(panel.txtCurrencyCode.getValue())) {
			super.showMessage(panel, "I00002", new Object[] { "C00665" });
			panel.txtCurrencyCode.requestFocus();
			return false;
		}
		// レート
		if (Util.isNullOrEmpty(panel.numRate.getValue())) {
			super.showMessage(panel, "I00002", new Object[] { "C00556" });
			panel.numRate.requestTextFocus();
			return false;
		}
		
		// チェック - 税区分
		if (panel.ctrlTaxDivision.getButton().isEnabled()) {
			if (Util.isNullOrEmpty(panel.ctrlTaxDivision.getValue())) {
				super.showMessage(panel, "I00002", new Object[] { "C00573" });
				panel.ctrlTaxDivision.requestTextFocus();
				return false;
			}
		}
		
		// 消費税額は金額未満であること
		if (!Util.isNullOrEmpty(panel.numInputAmount.getValue())
			&& !Util.isNullOrEmpty(panel.numInputConsumptionTaxAmount.getValue())) {
			// Both amounts are compared by absolute value, so the tax must be strictly smaller in
			// size than the amount. For example, amount -500 with tax 500 gives 500 vs 500, which
			// is equal and is rejected, while amount 500 with tax 40 passes.
			BigDecimal amount = new BigDecimal(panel.numInputAmount.getValue()).abs();
			BigDecimal taxamount = new BigDecimal(panel.numInputConsumptionTaxAmount.getValue()).abs();
			if (amount.compareTo(taxamount) == -1 || amount.compareTo(taxamount) == 0) {
				super.showMessage(panel, "W00261", new Object[0]);
				panel.numInputConsumptionTaxAmount.requestFocus();
				return false;
			}
		}
		
		// An empty base-currency amount is read as "0.0", so it fails the zero check below instead
		// of causing a parse error.
		String numJapaneseCurrencyAmount = obj2Str(panel.numJapaneseCurrencyAmount.getValue(), "0.0");
		// 金額
		if (Double.parseDouble(numJapaneseCurrencyAmount) == 0) {
			String msgId = "C00576";
			
			if (!panel.numJapaneseCurrencyAmount.isEditable()) {
				msgId = "C00574";
			}
			
			super.showMessage(panel, "I00002", new Object[] { msgId });
			if (!panel.numJapaneseCurrencyAmount.isEditable()) {
				panel.numInputAmount.requestTextFocus();
			} else {
				panel.numJapaneseCurrencyAmount.requestTextFocus();
			}
			return false;
		}
		
		// 取引先コード
		if (panel.ctrlCustomer.getButton().isEnabled()) {
			if (Util.isNullOrEmpty(panel.ctrlCustomer.getValue())) {
				super.showMessage(panel, "I00002", new Object[] { "C00786" });
				panel.ctrlCustomer.requestTextFocus();
				return false;
			}
		}
		
		// 社員コード
		if (panel.ctrlEmployee.getButton().isEnabled()) {
			if (Util.isNullOrEmpty(panel.ctrlEmployee.getValue())) {
				super.showMessage(panel, "I00002", new Object[] { "C00697" });
				panel.ctrlEmployee.requestTextFocus();
				return false;
			}
		}
		
		// 管理
		if (panel.ctrlManagement1.isVisible() && panel.ctrlManagement1.getButton().isEnabled()) {
			if (Util.isNullOrEmpty(panel.ctrlManagement1.getValue())) {
				itemName.append(Util.avoidNull(startMap.get("KNR_NAME_1"))).append(strCode);
				super.showMessage(panel, "I00002", new Object[] { itemName });
				panel.ctrlManagement1.requestTextFocus();
				return false;
			}
		}
		
		// 管理2
		if (panel.ctrlManagement2.isVisible() && panel.ctrlManagement2.getButton().isEnabled()) {
			if (Util.isNullOrEmpty(panel.ctrlManagement2.getValue())) {
				itemName.append(Util.avoidNull(startMap.get("KNR_NAME_2"))).append(strCode);
				super.showMessage(panel, "I00002", new Object[] { itemName });
				panel.ctrlManagement2.requestTextFocus();
				return false;
			}
		}
		
		// 管理3
		if (panel.ctrlManagement3.isVisible() && panel.ctrlManagement3.getButton().isEnabled()) {
			if (Util.isNullOrEmpty(panel.ctrlManagement3.getValue())) {
				itemName.append(Util.avoidNull(startMap.get("KNR_NAME_3"))).append(strCode);
				super.showMessage(panel, "I00002", new Object[] { itemName });
				panel.ctrlManagement3.requestTextFocus();
				return false;
			}
		}
		
		// 管理4
		if (panel.ctrlManagement4.isVisible() && panel.ctrlManagement4.getButton().isEnabled()) {
			if (Util.isNullOrEmpty(panel.ctrlManagement4.getValue())) {
				itemName.append(Util.avoidNull(startMap.get("KNR_NAME_4"))).append(strCode);
				super.showMessage(panel, "I00002", new Object[] { itemName });
				panel.ctrlManagement4.requestTextFocus();
				return false;
			}
		}
		
		// 管理5
		if (panel.ctrlManagement5.isVisible() && panel.ctrlManagement5.getButton().isEnabled()) {
			if (Util.isNullOrEmpty(panel.ctrlManagement5.getValue())) {
				itemName.append(Util.avoidNull(startMap.get("KNR_NAME_5"))).append(strCode);
				super.showMessage(panel, "I00002", new Object[] { itemName });
				panel.ctrlManagement5.requestTextFocus();
				return false;
			}
		}
		
		// 管理6
		if (panel.ctrlManagement6.isVisible() && panel.ctrlManagement6.getButton().isEnabled()) {
			if (Util.isNullOrEmpty(panel.ctrlManagement6.getValue())) {
				itemName.append(Util.avoidNull(startMap.get("KNR_NAME_6"))).append(strCode);
				super.showMessage(panel, "I00002", new Object[] { itemName });
				panel.ctrlManagement6.requestTextFocus();
				return false;
			}
		}
		
		// 発生日
		if (panel.dtOccurrenceDate.isEnabled()) {
			if (panel.dtOccurrenceDate.getValue() == null) {
				super.showMessage(panel, "W00034", new Object[] { "C00431" });
				panel.dtOccurrenceDate.requestTextFocus();
				return false;
			}
		}
		// Reaching here means every enabled field required for the row is filled.
		return true;
	}

    /**
     * 「一件仕訳確定」ボタンを処理します
     */
    protected void settleSlip() {
        // Saves the whole pattern. The steps are local checks, a duplicate-number check for new
        // numbers, user confirmation, building the parameters, and then an asynchronous post whose
        // callback resets the screen.
        try {
            // checkSettleSlip covers the header fields, row count, balance, tax range and company
            // presence.
            if (!checkSettleSlip()) {
                return;
            }

            // Only modes that create a new pattern number check for an existing one; in
            // "modifySlip" the number is read-only and belongs to the pattern being edited.
            if ("initial".equals(operation) || "newSlip".equals(operation) || "copySlip".equals(operation)) {
                // checkExist sends a synchronous "find" request before any of this method's own
                // parameters are queued, so the queue does not mix the two requests.
                String swkDenNo_ = Util.avoidNull(panel.ctrlPatternNumber.getValue());
                if (checkExist(getLoginUserCompanyCode(), swkDenNo_)) {
                    super.showMessage(panel, "W00005", new Object[] { "C00987" });
                    panel.ctrlPatternNumber.requestTextFocus();
                    return;
                }
            }

            // 確定確認
            if (!showConfirmMessage(panel.getParentFrame(), "Q00004", new Object[0])) {
                return;
            }

            // 伝票ヘッダー情報（パラメータ）
            String[] glSwkPtnHdr = getGlSwkPtnHdrData();
            // The header array is flattened to one escaped string by
            // StringUtil.toHTMLEscapeString.
            String strGlSwkPtnHdr = StringUtil.toHTMLEscapeString(glSwkPtnHdr);

            // スプレットのall行取得
            Vector cells = panel.getDs().getCells();
            List<String[]> list = new ArrayList<String[]>();
            for (int count = 0; count < cells.size(); count++) {
                // Rows are converted in grid order. getSwkPtnDtlData rescans the whole grid for
                // counterpart rows, so the cost grows with the square of the row count, and each
                // row with a foreign tax amount adds a server call through convertForeign.
                list.add(getSwkPtnDtlData((Vector<String>) cells.get(count)));
            }

            // 伝票明細情報（パラメータ）
            String[] swkPtnDtlDetail = null;
            String strSwkPtnDtlDetail = null;
            // Each row is queued under the same key "swkPtnDtl", so the servlet receives one value
            // per row, in grid order.
            for (int count = 0; count < list.toArray().length; count++) {
                swkPtnDtlDetail = (String[]) list.toArray()[count];
                strSwkPtnDtlDetail = StringUtil.toHTMLEscapeString(swkPtnDtlDetail);
                addSendValues("swkPtnDtl", strSwkPtnDtlDetail);
            }

            // The flag selects the save action on the servlet, and operation tells it whether the
            // pattern is new, copied or modified.
            addSendValues("flag", "settle");

            addSendValues("operation", operation);

            addSendValues("glSwkPtnHdr", strGlSwkPtnHdr);

            // Asynchronous send; the listener below runs once the response arrives.
            requestAsync(TARGET_SERVLET, new TAsyncListener() {

                // On failure the screen keeps its data so the user can retry; on success it is
                // reset to a fresh new pattern.
                public void after(boolean isSuccess) {
                    if (!isSuccess) {
                        errorHandler();
                        return;
                    }

                    setWaitCursor(panel);
                    // Setting slipDateOperationFlg to the same literal that initHeadDataSet
                    // compares against makes that method skip replacing the slip date with
                    // CLOSE_DATE, so the date the user worked with is kept. initialData then sets
                    // the flag back to "initial".
                    operation = "initial";
                    slipDateOperationFlg = "fainaraiz";
                    // rowFlag is cleared before initialData so no stale row index survives into
                    // the empty grid.
                    rowFlag = "";
                    clearHeader();
                    clearDetail();
                    initialData();
                    panel.dtSlipDate.requestTextFocus();
                    setDefaultCursor(panel);
                    // The success message is shown only after the screen has been reset.
                    showMessage(panel, "I00008", new Object[0]);
                }
            });

        } catch (Exception e) {
            // Covers exceptions thrown before the asynchronous call, for example while building
            // parameters.
            errorHandler(panel.getParentFrame(), e, "E00009", new Object[0]);
        }
    }

    /**
     * 「一件仕訳確定」チェック
     *
     * @return boolean true : チェック OK
     */
    protected boolean checkSettleSlip() {
        // A slip date is needed because checkSlipDate and every conversion below use it.
        if (panel.dtSlipDate.getValue() == null) {
            super.showMessage(panel, "W00034", new Object[] { "C00599" });
            panel.dtSlipDate.requestTextFocus();
            return false;
        }

        // checkSlipDate makes a synchronous server call and returns null after an IOException, in
        // which case the month check below is skipped.
        Map<String, String> dateMap = checkSlipDate();

        if (dateMap != null) {
            // Only the value "wrong" under "monthDay" blocks saving; any other value passes.
            if ("wrong".equals(dateMap.get("monthDay"))) {
                super.showMessage(panel, "W00140", new Object[0]);
                panel.dtSlipDate.requestTextFocus();
                return false;
            }
        }

        // The pattern number identifies the saved pattern and must be filled.
        if (Util.isNullOrEmpty(panel.ctrlPatternNumber.getValue())) {
            super.showMessage(panel, "I00002", new Object[] { "C00987" });
            panel.ctrlPatternNumber.requestTextFocus();
            return false;
        }

        // The outline text (not the code) must be filled; getSwkPtnDtlData also uses it as the
        // fallback row memo.
        if (Util.isNullOrEmpty(panel.txtSlipOutLine.getText())) {
            super.showMessage(panel, "I00002", new Object[] { "C00569" });
            panel.txtSlipOutLine.requestFocus();
            return false;
        }

        Vector<Vector> rowData = panel.getDs().getCells();
        // A pattern without rows is rejected.
        if (rowData.size() == 0) {
            super.showMessage(panel, "I00002", new Object[] { "C01766" });
            panel.ctrlAppropriateDepartment.requestTextFocus();
            return false;

        }

        // isZeroNumDifference sums only committed grid rows, so an unsaved row in the form does
        // not affect this check.
        if (!isZeroNumDifference()) {
            super.showMessage(panel, "W00121", new Object[0]);
            panel.ctrlAppropriateDepartment.requestTextFocus();
            return false;

        }

        // Despite the names, these add up column 19 (each row's tax amount as entered, before
        // conversion) per side, so that the sums can be checked against MIN and MAX.
        BigDecimal taxDR = BigDecimal.ZERO;
        BigDecimal taxCR = BigDecimal.ZERO;

        // Rows with an empty tax column are skipped. Any row whose column 53 is not "0" is added
        // to the credit sum.
        for (Vector cell : rowData) {
            if (Util.isNullOrEmpty(cell.get(19))) {
                continue;
            }
            if ("0".equals(cell.get(53))) {
                taxDR = taxDR.add(new BigDecimal(((String) cell.get(19)).replaceAll(",", "")));
            } else {
                taxCR = taxCR.add(new BigDecimal(((String) cell.get(19)).replaceAll(",", "")));
            }
        }

        // Fails when either sum is below MIN or above MAX; for example, one debit row with a tax
        // amount of 9,999,999,999,999.9999 passes, but two such debit rows do not.
        if (taxDR.compareTo(MIN) == -1 || taxDR.compareTo(MAX) == 1 || taxCR.compareTo(MIN) == -1
                || taxCR.compareTo(MAX) == 1) {
            super.showMessage(panel, "W00292", new Object[0]); // 消費税金額範囲チェック
            panel.ctrlAppropriateDepartment.requestTextFocus();
            return false;
        }

        // At least one row must be booked to the login company.
        if (!chkLoginKaiCodeByDetailData()) {
            super.showMessage(panel, "W00122", new Object[0]);
            panel.ctrlAppropriateDepartment.requestTextFocus();
            return false;
        }

        return true;
    }

    /**
     * Login会社コードを含むデータがあるかのチェック
     *
     * @return boolean 含む：true 含まない：false
     */
    protected boolean chkLoginKaiCodeByDetailData() {
        // avoidNull turns a missing login company into "", so the equals call below cannot hit a
        // null receiver.
        String strLoginKaiCode = Util.avoidNull(super.getLoginUserCompanyCode());
        Vector spreadData = panel.getDs().getCells();

        // A missing cell vector gives false, the same result as an empty grid.
        if (spreadData != null) {
            Vector rowData = null;

            for (int count = 0; count < spreadData.size(); count++) {
                rowData = (Vector) spreadData.get(count);

                // Returns on the first row whose company (column 0) equals the login company.
                if (strLoginKaiCode.equals(rowData.get(0))) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    /**
     * 画面初期化時の初期データを取得し、表示する。
     */
    protected void initialData() {
        // Loads the company settings and resets the whole screen through a synchronous "initial"
        // request. Its result feeds startMap and CMP_MST_MAP, which the header, the detail
        // defaults, the labels and the column widths all depend on.
        try {
            addSendValues("flag", "initial");
            addSendValues("kaiCode", getLoginUserCompanyCode());
            addSendValues("usrCode", getLoginUserID());
            addSendValues("prgId", PROGRAM_ID);
            // swkDenNo is the pattern number loaded in modify mode, or "" otherwise, and is sent
            // as denNoOld.
            addSendValues("denNoOld", swkDenNo);

            // On failure errorHandler is called and execution continues with getResult.
            if (!request(TARGET_SERVLET)) {
                errorHandler(panel);
            }

            // The response is read as a map of strings.
            Map<String, String> map = (Map<String, String>) getResult();

            // startMap is a sorted copy, while CMP_MST_MAP keeps the response map object itself.
            startMap = new TreeMap<String, String>();
            startMap.putAll(map);

            CMP_MST_MAP = map;

            // The header is set up before the detail form because initHeadDataSet sets
            // baseCurrencyCodeDigit, which initDetailDataSet uses to format the zero totals.
            initHeadDataSet(startMap);

            initDetailDataSet(startMap);

            Vector cell = new Vector();
            // The grid is emptied; any rows from a previous pattern are discarded.
            panel.setJournalDataList(cell);

            // When WIDTH_FLAG is "1", startMap itself is given to setJournalTableColumn, so the
            // server supplies the column widths; otherwise the INIT_WIDTHS defaults go through
            // editColmnMap.
            if ("1".equals(startMap.get("WIDTH_FLAG"))) {
                panel.setJournalTableColumn(startMap);

            } else {
                // 明細テーブル
                panel.setJournalTableColumn(editColmnMap(INIT_WIDTHS));
            }

            // Clearing swkDenNo after it was sent means the next initialData sends denNoOld as ""
            // unless modify mode sets it again.
            swkDenNo = "";
            // Resets the flag that settleSlip sets, so the next initialData (for example from
            // newSlip) again replaces the slip date with CLOSE_DATE.
            slipDateOperationFlg = "initial";

        } catch (IOException ex) {
            // Only IOException is caught here; other exceptions reach the caller's handler.
            errorHandler(ex);
        }
    }

    /**
     * 画面ヘッダーの初期処理
     *
     * @param map
     */
    protected void initHeadDataSet(Map map) {
        // There is no loaded pattern after initialisation, so slip deletion starts disabled;
        // callSlipAfter enables it again in modify mode.
        panel.btnDeleteSlip.setEnabled(false);
        // 伝票日付
        if (slipDateOperationFlg != "fainaraiz" && null != map.get("CLOSE_DATE")) {
            // CLOSE_DATE is converted to a date for the slip date field; on a ParseException the
            // field falls back to the current date and oldDtSlipDate keeps its previous value.
            try {
                panel.dtSlipDate.getCalendar().setValue(DateUtil.toYMDDate(String.valueOf(map.get("CLOSE_DATE"))));

                // oldDtSlipDate is the value dtSlipDateLostFocus compares the calendar text with,
                // stored with "/" separators.
                oldDtSlipDate = Util.avoidNull(map.get("CLOSE_DATE")).replace("-", "/");

            } catch (ParseException e) {
                // Fallback when CLOSE_DATE cannot be parsed.
                panel.dtSlipDate.getCalendar().setValue(Util.getCurrentDate());

            }
        }

        // 伝票修正回数
        panel.numNumberOfSlipModify.setValue("0");
        // The modification count is shown but never typed in; setHeaderData fills it from UPD_CNT.
        panel.numNumberOfSlipModify.setEditable(false);

        // 伝票パターン番号
        panel.ctrlPatternNumber.setValue("");
        // The pattern number is editable for new patterns; setHeaderData makes it read-only in
        // modify mode.
        panel.ctrlPatternNumber.setEditable(true);

        // 証憑番号
        panel.ctrlEvidenceNumber.setValue("");

        // 伝票アウトライン
        panel.txtSlipOutLineCode.setValue("");
        panel.txtSlipOutLine.setValue("");

        // 決算段階
        panel.numClosingAccountsStage.setValue("");
        panel.numClosingAccountsStage.setEditable(false);
        // keiriKbn decides whether the closing-entry controls appear, here and in setHeaderData.
        keiriKbn = Util.avoidNull(map.get("KEIRI_KBN"));

        // 決算仕訳チェック
        panel.chkClosingEntry.setSelected(false);

        // The closing controls appear only when KEIRI_KBN is "1".
        if ("1".equals(keiriKbn)) {
            panel.chkClosingEntry.setVisible(true);
            panel.numClosingAccountsStage.setVisible(true);

        } else {
            panel.chkClosingEntry.setVisible(false);
            panel.numClosingAccountsStage.setVisible(false);
        }

        // 基軸桁数
        String strDigit = convertBlankStringToZero(Util.avoidNull(map.get("DEC_KETA")));
        // DEC_KETA becomes the base-currency digit count; a blank value counts as 0, and a
        // non-numeric value throws NumberFormatException.
        baseCurrencyCodeDigit = Integer.parseInt(strDigit);

        // ・行ﾒﾓ切り替えﾎﾞﾀﾝ（ｺﾋﾟｰ行，行削除，上下)：編集不可(false)
        panel.btnCopyRow.setEnabled(false);
        panel.btnDeleteRow.setEnabled(false);
        panel.btnUp.setEnabled(false);
        panel.btnDown.setEnabled(false);

        // 合計（借方）
        panel.numDebitAmountTotal.setEditable(true);
        // Each total is made editable only for the moment its value is set, then locked again, so
        // it stays read-only for the user.
        panel.numDebitAmountTotal.setValue(this.kinGakuFormat(baseCurrencyCodeDigit, "0"));
        panel.numDebitAmountTotal.setEditable(false);

        // 合計（借方消費税）
        panel.numLeftConsumptionTaxAmountTotal.setEditable(true);
        panel.numLeftConsumptionTaxAmountTotal.setValue(this.kinGakuFormat(baseCurrencyCodeDigit, "0"));
        panel.numLeftConsumptionTaxAmountTotal.setEditable(false);

        // 合計（貸方）
        panel.numCreditAmountTotal.setEditable(true);
        panel.numCreditAmountTotal.setValue(this.kinGakuFormat(baseCurrencyCodeDigit, "0"));
        panel.numCreditAmountTotal.setEditable(false);

        // 合計（貸方消費税）
        panel.numRightConsumptionTaxAmountTotal.setEditable(true);
        panel.numRightConsumptionTaxAmountTotal.setValue(this.kinGakuFormat(baseCurrencyCodeDigit, "0"));
        panel.numRightConsumptionTaxAmountTotal.setEditable(false);

        // 差引
        panel.numDifference.setEditable(true);
        panel.numDifference.setValue(this.kinGakuFormat(baseCurrencyCodeDigit, "0"));
        panel.numDifference.setEditable(false);
    }

    /**
     * 伝票編集項目を編集不可、且つ項目値を空白化する。また、ボタンを不活性化
     */
    protected void disabledAll() {
        // 各ボタン
        panel.btnNewSlip.setEnabled(false);
        // Called when initCheck fails: every button is disabled so no server action can start.
        panel.btnModifySlip.setEnabled(false);
        panel.btnCopySlip.setEnabled(false);
        panel.btnDeleteSlip.setEnabled(false);
        panel.btnSettleSlip.setEnabled(false);

        // 伝票日付
        panel.dtSlipDate.setValue(null);
        // The slip date is emptied and disabled, so every method guarded by slipDateIsBlank stops
        // early.
        panel.dtSlipDate.setEnabled(false);

        // 伝票修正回数
        panel.numNumberOfSlipModify.setEditable(false);

        // 伝票パターン番号
        panel.ctrlPatternNumber.setEditable(false);

        // 証憑番号
        panel.ctrlEvidenceNumber.setEditable(false);

        // 伝票アウトライン
        panel.txtSlipOutLineCode.setEditable(false);
        // The outline lookup is disabled together with its fields.
        panel.btnSlipOutLine.setEnabled(false);
        panel.txtSlipOutLine.setEditable(false);

        // 決算段階
        panel.numClosingAccountsStage.setEditable(false);
        // The closing stage is also hidden, whatever KEIRI_KBN would allow.
        panel.numClosingAccountsStage.setVisible(false);

        // 決算仕訳チェック
        panel.chkClosingEntry.setEnabled(false);

        // ・行ﾒﾓ切り替えﾎﾞﾀﾝ（ｺﾋﾟｰ行，行削除，上下)：編集不可(false)
        panel.btnCopyRow.setEnabled(false);
        // Row buttons are disabled for the same reason as in initHeadDataSet.
        panel.btnDeleteRow.setEnabled(false);
        panel.btnUp.setEnabled(false);
        panel.btnDown.setEnabled(false);

        // ・表示設定ﾎﾞﾀﾝ・行追加ﾎﾞﾀﾝ・行確定ﾎﾞﾀﾝ：編集不可(false)
        panel.btnDisplaySetting.setEnabled(false);
        // Grid-level actions (display settings, new row, commit row) are disabled too.
        panel.btnNewRow.setEnabled(false);
        panel.btnSettleRow.setEnabled(false);

        // ・明細項目：編集不可(false)
        // 合計（借方）
        panel.numDebitAmountTotal.setEditable(true);
        // The totals show a plain "0" here, because initialData, which sets baseCurrencyCodeDigit,
        // has not run.
        panel.numDebitAmountTotal.setValue("0");
        panel.numDebitAmountTotal.setEditable(false);

        // 合計（借方消費税）
        panel.numLeftConsumptionTaxAmountTotal.setEditable(true);
        panel.numLeftConsumptionTaxAmountTotal.setValue("0");
        panel.numLeftConsumptionTaxAmountTotal.setEditable(false);

        // 合計（貸方）
        panel.numCreditAmountTotal.setEditable(true);
        panel.numCreditAmountTotal.setValue("0");
        panel.numCreditAmountTotal.setEditable(false);

        // 合計（貸方消費税）
        panel.numRightConsumptionTaxAmountTotal.setEditable(true);
        panel.numRightConsumptionTaxAmountTotal.setValue("0");
        panel.numRightConsumptionTaxAmountTotal.setEditable(false);

        // 差引
        panel.numDifference.setEditable(true);
        panel.numDifference.setValue("0");
        panel.numDifference.setEditable(false);

        // 発生日
        setCalendarComponent(panel.dtOccurrenceDate, null, false);
        // 会社
        panel.ctrlAppropriateCompany.setEditable(false);
        // Company and department fields are locked both as text and as lookup buttons.
        panel.ctrlAppropriateCompany.getButton().setEnabled(false);

        // 部門
        panel.ctrlAppropriateDepartment.setEditable(false);
        panel.ctrlAppropriateDepartment.getButton().setEnabled(false);

        // 科目
        panel.ctrlItemUnit.getTItemField().getButton().setEnabled(false);
        // The item, sub-item and breakdown fields of the item unit are each locked separately.
        panel.ctrlItemUnit.getTItemField().setEditable(false);
        panel.ctrlItemUnit.getTSubItemField().getButton().setEnabled(false);
        panel.ctrlItemUnit.getTSubItemField().setEditable(false);
        panel.ctrlItemUnit.getTBreakDownItemField().getButton().setEnabled(false);
        panel.ctrlItemUnit.getTBreakDownItemField().setEditable(false);

        // レート
        panel.numRate.setEditable(false);

        // 通貨コード
        panel.btnCurrency.setEnabled(false);
        panel.txtCurrencyCode.setEditable(false);

        // 消費税区分
        panel.ctrlTaxDivision.getButton().setEnabled(false);
        panel.ctrlTaxDivision.setEditable(false);

        // 貸借区分
        panel.rdoDebit.setEnabled(false);
        // Debit/credit and tax-inclusive radios are disabled so calculate's branches cannot be
        // switched.
        panel.rdoCredit.setEnabled(false);

        // 税込別区分
        panel.rdoTaxInclusive.setEnabled(false);
        panel.rdoTaxExclusive.setEnabled(false);

        // 行メモ
        panel.btnRowMemo.setEnabled(false);
        panel.txtRowMemoCode.setEditable(false);
        panel.txtRowMemo.setEditable(false);

        // 金額
        panel.numInputAmount.setEditable(false);

        // 消費税
        panel.numInputConsumptionTaxAmount.setEditable(false);

        // The base-currency amount field is locked together with the input amount and the tax
        // amount.
        panel.numJapaneseCurrencyAmount.setEditable(false);

        // 取引先
        panel.ctrlCustomer.getButton().setEnabled(false);
        panel.ctrlCustomer.setEditable(false);

        // 社員
        panel.ctrlEmployee.getButton().setEnabled(false);
        panel.ctrlEmployee.setEditable(false);

        // 管理1
        panel.ctrlManagement1.getButton().setEnabled(false);
        panel.ctrlManagement1.setEditable(false);

        // 管理2
        panel.ctrlManagement2.getButton().setEnabled(false);
        panel.ctrlManagement2.setEditable(false);

        // 管理3
        panel.ctrlManagement3.getButton().setEnabled(false);
        panel.ctrlManagement3.setEditable(false);

        // 管理4
        panel.ctrlManagement4.getButton().setEnabled(false);
        panel.ctrlManagement4.setEditable(false);

        // 管理5
        panel.ctrlManagement5.getButton().setEnabled(false);
        panel.ctrlManagement5.setEditable(false);

        // 管理6
        panel.ctrlManagement6.getButton().setEnabled(false);
        panel.ctrlManagement6.setEditable(false);

        // 非会計明細
        panel.ctrlNonAccountingDetail.setEditableHm1(false);
        panel.ctrlNonAccountingDetail.setEditableHm2(false);
        panel.ctrlNonAccountingDetail.setEditableHm3(false);

        // The grid is emptied whatever it held before.
        Vector cell = new Vector();

        // setJournalDataList receives the new empty vector.
        panel.setJournalDataList(cell);

        // startMap is set only by initialData. Before initialData has run it is null, and the
        // column widths are left as they are.
        if (startMap == null) {
            return;
        }
        // Same width choice as in initialData, reached only when startMap has been loaded.
        if ("1".equals(startMap.get("WIDTH_FLAG"))) {
            panel.setJournalTableColumn(startMap);

        } else {
            // 明細テーブル
            panel.setJournalTableColumn(editColmnMap(INIT_WIDTHS));
        }
    }

    /**
     * 明細部初期化処理
     * 
     * @param map
     */
    protected void initDetailDataSet(Map map) {

        // Every new or reset row starts booked to the login company, whatever company the previous
        // row used.
        panel.ctrlAppropriateCompany.setValue(getLoginUserCompanyCode());
        // The company's short name comes from KAI_NAME_S in the loaded settings.
        panel.ctrlAppropriateCompany.setNoticeValue(Util.avoidNull(map.get("KAI_NAME_S")));
        // pushOldText stores the default as the field's previous text, which the value-changed
        // checks compare against.
        panel.ctrlAppropriateCompany.getField().pushOldText();
        // Keeps the item unit's company parameter in step with the company field.
        changedDetailCompany();

        panel.ctrlAppropriateDepartment.setEnabled(true);
        panel.ctrlAppropriateDepartment.setEditable(true);
        // The department defaults to the DEP_CODE setting with its short name.
        panel.ctrlAppropriateDepartment.setValue(Util.avoidNull(map.get("DEP_CODE")));
        panel.ctrlAppropriateDepartment.setNoticeValue(Util.avoidNull(map.get("DEP_NAME_S")));
        panel.ctrlAppropriateDepartment.getField().pushOldText();
        // A department with a name makes the item unit editable, and an empty department locks it.
        changedDetailDepartment();

        // 内訳項目
        panel.ctrlItemUnit.clearCode();

        // 発生日
        setCalendarComponent(panel.dtOccurrenceDate, null, false);

        // レート
        panel.numRate.setEditable(true);
        // The rate is shown with four decimals and locked; it is set again by processCurByCurCode
        // when a foreign currency is chosen.
        DecimalFormat df = new DecimalFormat(NumberFormatUtil.makeNumberFormat(4));
        panel.numRate.setValue(df.format(1.0));
        panel.numRate.setEditable(false);

        // 通貨コード
        panel.btnCurrency.setEnabled(false);
        // baseCurrencyCode is refreshed from BASE_CURRENCY on every reset, and every base-currency
        // comparison in this class reads it.
        baseCurrencyCode = Util.avoidNull(map.get("BASE_CURRENCY"));
        panel.txtCurrencyCode.setValue(Util.avoidNull(map.get("BASE_CURRENCY")));
        // The currency code starts locked; changedDetailItem unlocks it for items that allow
        // several currencies.
        panel.txtCurrencyCode.setEditable(false);

        // 税区分
        panel.ctrlTaxDivision.getButton().setEnabled(false);
        panel.ctrlTaxDivision.setEditable(false);
        // ZEI_KBN "0" selects tax-exclusive and "1" tax-inclusive; any other value leaves the
        // radio buttons as they were.
        if (map.get("ZEI_KBN") != null) {
            if ("0".equals(map.get("ZEI_KBN"))) {
                panel.rdoTaxExclusive.setSelected(true);
            } else if ("1".equals(map.get("ZEI_KBN"))) {
                panel.rdoTaxInclusive.setSelected(true);
            }
        }

        // 貸借区分
        panel.rdoDebit.setSelected(true);

        // 入力消費税額
        panel.numInputConsumptionTaxAmount.setEditable(false);

        // 日本円金額
        panel.numJapaneseCurrencyAmount.setEditable(false);

        // 取引先
        panel.ctrlCustomer.getButton().setEnabled(false);
        panel.ctrlCustomer.setEditable(false);

        // 社員
        panel.ctrlEmployee.getButton().setEnabled(false);
        panel.ctrlEmployee.setEditable(false);

        // 管理1/2/3/4/5/6
        if (map.get("KNR_KBN_1") != null && "1".equals(map.get("KNR_KBN_1"))) {
            panel.ctrlManagement1.setButtonText(Util.avoidNull(map.get("KNR_NAME_1")));
            panel.ctrlManagement1.getButton().setEnabled(false);
            panel.ctrlManagement1.setEditable(false);
        } else {
            panel.ctrlManagement1.setVisible(false);
        }
        if (map.get("KNR_KBN_2") != null && "1".equals(map.get("KNR_KBN_2"))) {
            panel.ctrlManagement2.setButtonText(Util.avoidNull(map.get("KNR_NAME_2")));
            panel.ctrlManagement2.getButton().setEnabled(false);
            panel.ctrlManagement2.setEditable(false);
        } else {
            panel.ctrlManagement2.setVisible(false);
        }
        if (map.get("KNR_KBN_3") != null && "1".equals(map.get("KNR_KBN_3"))) {
            panel.ctrlManagement3.setButtonText(Util.avoidNull(map.get("KNR_NAME_3")));
            panel.ctrlManagement3.getButton().setEnabled(false);
            panel.ctrlManagement3.setEditable(false);
        } else {
            panel.ctrlManagement3.setVisible(false);
        }
        if (map.get("KNR_KBN_4") != null && "1".equals(map.get("KNR_KBN_4"))) {
            panel.ctrlManagement4.setButtonText(Util.avoidNull(map.get("KNR_NAME_4")));
            panel.ctrlManagement4.getButton().setEnabled(false);
            panel.ctrlManagement4.setEditable(false);
        } else {
            panel.ctrlManagement4.setVisible(false);
        }
        if (map.get("KNR_KBN_5") != null && "1".equals(map.get("KNR_KBN_5"))) {
            panel.ctrlManagement5.setButtonText(Util.avoidNull(map.get("KNR_NAME_5")));
            panel.ctrlManagement5.getButton().setEnabled(false);
            panel.ctrlManagement5.setEditable(false);
        } else {
            panel.ctrlManagement5.setVisible(false);
        }
        if (map.get("KNR_KBN_6") != null && "1".equals(map.get("KNR_KBN_6"))) {
            panel.ctrlManagement6.setButtonText(Util.avoidNull(map.get("KNR_NAME_6")));
            panel.ctrlManagement6.getButton().setEnabled(false);
            panel.ctrlManagement6.setEditable(false);
        } else {
            panel.ctrlManagement6.setVisible(false);
        }

        // 非会計手入力明細
        panel.ctrlNonAccountingDetail.setEditableHm1(false);
        // Non-accounting fields are emptied and locked until changedDetailItem enables them for
        // the chosen item.
        panel.ctrlNonAccountingDetail.setHm1Value("");
        panel.ctrlNonAccountingDetail.setEditableHm2(false);
        panel.ctrlNonAccountingDetail.setHm2Value("");
        panel.ctrlNonAccountingDetail.setEditableHm3(false);
        panel.ctrlNonAccountingDetail.setHm3Value("");

        // 税合計金額
        if (!"modifySlip".equals(operation) && !"modifySlip".equals(operation) && !"copySlip".equals(operation)) {

            // The totals are reset to zero in every mode except modifySlip and copySlip; calculate
            // overwrites them afterwards anyway.
            panel.numDebitAmountTotal.setEditable(true);
            panel.numDebitAmountTotal.setValue(this.kinGakuFormat(this.baseCurrencyCodeDigit, "0"));
            panel.numDebitAmountTotal.setEditable(false);

            panel.numLeftConsumptionTaxAmountTotal.setEditable(true);
            panel.numLeftConsumptionTaxAmountTotal.setValue(this.kinGakuFormat(this.baseCurrencyCodeDigit, "0"));
            panel.numLeftConsumptionTaxAmountTotal.setEditable(false);

            // 合計額
            panel.numCreditAmountTotal.setEditable(true);
            panel.numCreditAmountTotal.setValue(this.kinGakuFormat(this.baseCurrencyCodeDigit, "0"));
            panel.numCreditAmountTotal.setEditable(false);

            panel.numRightConsumptionTaxAmountTotal.setEditable(true);
            panel.numRightConsumptionTaxAmountTotal.setValue(this.kinGakuFormat(this.baseCurrencyCodeDigit, "0"));
            panel.numRightConsumptionTaxAmountTotal.setEditable(false);

            // 貸借差額
            panel.numDifference.setEditable(true);
            panel.numDifference.setValue(this.kinGakuFormat(this.baseCurrencyCodeDigit, "0"));
            panel.numDifference.setEditable(false);
        }
    }

    /**
     * 初期チェック
     * 
     * @return boolean
     * @throws IOException
     */
    protected boolean initCheck() throws IOException {

        // Sends the login company and user with flag "initCheck" and decides whether the screen
        // may be used.
        addSendValues("flag", "initCheck");
        addSendValues("kaiCode", getLoginUserCompanyCode());
        addSendValues("usrCode", getLoginUserID());

        // A failed request is reported and the result map is still read.
        if (!request(TARGET_SERVLET)) {
            errorHandler(panel);
        }

        // 取得データ
        Map map = getResult();

        // ERROR_CODE W00084 stops startup with its message.
        if ("W00084".equals(map.get("ERROR_CODE"))) {
            showMessage(panel.getParent(), "W00084", new Object[] { "C00910", "C00907" });
            return false;
        }
        // W00085 stops startup. ERROR_FLAG picks which message arguments are shown, and an unknown
        // flag shows nothing but still returns false.
        if ("W00085".equals(map.get("ERROR_CODE"))) {

            if ("SYS_KBN".equals(map.get("ERROR_FLAG"))) {
                showMessage(panel.getParent(), "W00085", new Object[] { "C00980" });
            } else if ("KMK_CNT_TWO".equals(map.get("ERROR_FLAG"))) {
                showMessage(panel.getParent(), "W00085", new Object[] { "C00911", "C00914" });
            } else if ("KMK_CNT_THREE".equals(map.get("ERROR_FLAG"))) {
                showMessage(panel.getParent(), "W00085", new Object[] { "C00911", "C00915" });
            } else if ("DEP_CODE".equals(map.get("ERROR_FLAG"))) {
                showMessage(panel.getParent(), "W00085", new Object[] { "C00911", "C00916" });
            } else if ("EMP_CODE_NOT_EXIST".equals(map.get("ERROR_FLAG"))) {
                showMessage(panel.getParent(), "W00085", new Object[] { "C00913", "C00697" });
            }
            return false;
        }

        // No recognised error code means the screen may be used.
        return true;
    }

    /**
     * 新規作成
     */
    protected void newSlip() {

        try {
            // Discarding the current pattern needs confirmation.
            if (!(showConfirmMessage(panel.getParentFrame(), "Q00018", new Object[0]))) {
                return;
            }

            // The header and form are cleared before operation changes, so initialData starts from
            // empty fields.
            clearHeader();
            clearDetail();
            // operation must be set before initialData, which does not change it; settleSlip then
            // runs the duplicate-number check.
            operation = "newSlip";
            initialData();
            // The slip date gets focus, as after a save.
            panel.dtSlipDate.requestTextFocus();
        } catch (Exception ex) {
            errorHandler(panel.getParentFrame(), ex, "E00009", new Object[0]);
        }
    }

    /**
     * 伝票削除
     */
    protected void deleteSlip() {

        try {
            // Deleting needs confirmation and nothing is sent if the user declines.
            if (!(showConfirmMessage(panel.getParentFrame(), "Q00007", new Object[0]))) {

                return;
            }

            // The pattern number in the header identifies which pattern to delete.
            addSendValues("flag", "delete");
            addSendValues("kaiCode", getLoginUserCompanyCode());
            addSendValues("swkDenNo", panel.ctrlPatternNumber.getValue());

            // Asynchronous: the screen is reset only in the callback, after the server confirms.
            requestAsync(TARGET_SERVLET, new TAsyncListener() {

                public void after(boolean flag) {
                    if (!flag) {
                        errorHandler();
                        return;
                    }
                    setWaitCursor(panel);

                    // The flag is set to "fainaraiz" and then back to "initial" before initialData
                    // runs, so initHeadDataSet sees "initial" and replaces the slip date with
                    // CLOSE_DATE.
                    slipDateOperationFlg = "fainaraiz";
                    // クリア
                    clearHeader();
                    clearDetail();
                    swkDenNo = "";
                    // The screen goes back to new-pattern mode.
                    operation = "initial";

                    swkDenNo = "";

                    slipDateOperationFlg = "initial";

                    // 初期化処理
                    initialData();

                    // 伝票日付
                    panel.dtSlipDate.requestTextFocus();
                    setDefaultCursor(panel);

                    // The success message is shown after the reset, as in settleSlip.
                    showMessage(panel, "I00008", new Object[0]);
                }
            });

        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009", new Object[0]);
        }
    }

    /**
     * 伝票番号存在判断
     * 
     * @param kaiCode
     * @param swkDenNo
     *            伝票番号
     * @return flag true:存在、false:存在しない
     * @throws IOException
     */
    protected boolean checkExist(String kaiCode, String swkDenNo) throws IOException {

        // Defaults to false, so an existFlag that is neither "1" nor "0" counts as not existing.
        boolean existFlag = false;

        // Synchronous "find" request for the given company and pattern number.
        addSendValues("flag", "find");
        addSendValues("kaiCode", kaiCode);
        addSendValues("swkDenNo", swkDenNo);

        if (!request(TARGET_SERVLET)) {
            errorHandler(panel);
        }

        // 取得データ
        Map map = getResult();

        // Only "1" means the pattern exists.
        if ("1".equals(map.get("existFlag"))) {
            existFlag = true;
        } else if ("0".equals(map.get("existFlag"))) {
            existFlag = false;
        }

        return existFlag;
    }

    /**
     * ヘッダー部クリア
     */
    protected void clearHeader() {

        // 伝票番号
        panel.ctrlPatternNumber.setValue("");
        // 修正回数
        panel.numNumberOfSlipModify.setValue("0");
        // 証憑番号
        panel.ctrlEvidenceNumber.setValue("");
        // 伝票摘要
        panel.txtSlipOutLineCode.setValue("");
        // Clears both the outline code and its text; clearHeader leaves the slip date, the grid
        // and the detail form untouched.
        panel.txtSlipOutLine.setValue("");

        // 決算仕訳
        panel.chkClosingEntry.setSelected(false);
        // 番数
        panel.numClosingAccountsStage.setValue("0");
    }

    /**
     * 詳細部クリア
     */
    protected void clearDetail() {

        // 内訳項目
        panel.ctrlItemUnit.clearCode();
        // 行摘要
        panel.txtRowMemoCode.setValue("");
        // clearDetail empties values only and leaves company, department and grid as they are; the
        // non-accounting fields are left editable, which is why callers follow it with
        // initDetailDataSet.
        panel.txtRowMemo.setValue("");
        // 発生日
        panel.dtOccurrenceDate.setValue(null);
        // 通貨コード
        panel.txtCurrencyCode.setValue("");
        // 税区分
        panel.ctrlTaxDivision.setValue("");
        // Tax division code and name are cleared together so a stale name cannot show next to an
        // empty code.
        panel.ctrlTaxDivision.setNoticeValue("");
        // 伝票レート
        panel.numRate.setValue("");
        // 入力金額
        panel.numInputAmount.setValue("");
        // 入力消費税額
        panel.numInputConsumptionTaxAmount.setValue("");
        // 日本円金額
        panel.numJapaneseCurrencyAmount.setValue("");
        // 取引先
        panel.ctrlCustomer.setValue("");
        // Each lookup field clears both code and name.
        panel.ctrlCustomer.setNoticeValue("");
        // 社員
        panel.ctrlEmployee.setValue("");
        panel.ctrlEmployee.setNoticeValue("");
        // 管理１
        panel.ctrlManagement1.setValue("");
        panel.ctrlManagement1.setNoticeValue("");
        // 管理２
        panel.ctrlManagement2.setValue("");
        panel.ctrlManagement2.setNoticeValue("");
        // 管理３
        panel.ctrlManagement3.setValue("");
        panel.ctrlManagement3.setNoticeValue("");
        // 管理４
        panel.ctrlManagement4.setValue("");
        panel.ctrlManagement4.setNoticeValue("");
        // 管理５
        panel.ctrlManagement5.setValue("");
        panel.ctrlManagement5.setNoticeValue("");
        // 管理６
        panel.ctrlManagement6.setValue("");
        panel.ctrlManagement6.setNoticeValue("");
        // 非会計手入力明細
        panel.ctrlNonAccountingDetail.setEditableHm1(true);
        // Each non-accounting field is set editable before its value is cleared.
        panel.ctrlNonAccountingDetail.setHm1Value("");
        panel.ctrlNonAccountingDetail.setEditableHm2(true);
        panel.ctrlNonAccountingDetail.setHm2Value("");
        panel.ctrlNonAccountingDetail.setEditableHm3(true);
        panel.ctrlNonAccountingDetail.setHm3Value("");
    }

    /**
     * 伝票番号リファレンス処理
     * 
     * @param ctrlSlipNumber
     * @param falg
     */
    protected void patternSearch(TLabelField ctrlSlipNumber, String falg) {

        try {

            // The current pattern number is captured before the dialog runs, because the dialog is
            // given ctrlSlipNumber; callSlip sends this captured value as swkDenNoOld.
            String strPatternNumber = new String(Util.avoidNull(panel.ctrlPatternNumber.getValue()));
            CommonSlipInputPatternSarchDialogCtrl dialog = new CommonSlipInputPatternSarchDialogCtrl(
                panel.getParentFrame(), ctrlSlipNumber);

            // 振替伝票
            dialog.setSwkDataKbn("13");
            // The dialog is limited to data kind "13" and slip "1"; the modal value differs for
            // modify ("2") and copy ("1"), and any other falg leaves it unset.
            dialog.setSlip("1");
            if ("modifySlip".equals(falg)) {
                dialog.setModal("2");
            } else if ("copySlip".equals(falg)) {
                dialog.setModal("1");
            }

            // show blocks until the dialog closes, so isSettle can be read right after.
            dialog.show();

            // Cancelling the dialog leaves the screen as it was.
            if (dialog.isSettle()) {
                // 伝票番号
                String strSlipCode = dialog.getSlipCode();

                // Modify shows the selected number in the field; copy clears it so a new number
                // must be typed in before saving.
                if ("modifySlip".equals(falg)) {
                    // 伝票番号を表示
                    ctrlSlipNumber.setValue(strSlipCode);
                    // 伝票を編集
                    modifySlip(strPatternNumber, strSlipCode);
                } else if ("copySlip".equals(falg)) {
                    // 伝票番号をクリア
                    ctrlSlipNumber.setValue("");
                    // 伝票をコピー
                    copySlip(strPatternNumber, strSlipCode);
                }
            }

        } catch (Exception ex) {
            errorHandler(panel.getParentFrame(), ex, "E00009", new Object[0]);
        }

    }

    /**
     * 伝票編集
     * 
     * @param strPatternNumber
     * @param strSlipCode
     */
    protected void modifySlip(String strPatternNumber, String strSlipCode) {

        // Modify keeps the delete button enabled after loading (isDelete true).
        callSlip("modifySlip", strPatternNumber, strSlipCode, true);
    }

    /**
     * 伝票コピー
     * 
     * @param strPatternNumber
     * @param strSlipCode
     */
    protected void copySlip(String strPatternNumber, String strSlipCode) {

        // A copy has not been saved yet, so the delete button stays disabled (isDelete false).
        callSlip("copySlip", strPatternNumber, strSlipCode, false);
    }

    /**
     * 伝票コピー、编辑呼出し
     * 
     * @param mode モード
     * @param oldSlipNo
     * @param slipNo 伝票番号
     * @param isDelete true:伝票削除可能
     */
    protected void callSlip(final String mode, final String oldSlipNo, final String slipNo, final boolean isDelete) {

        try {
            // No grid row stays marked for editing while another pattern loads.
            rowFlag = "";

            // The first of two requests fetches the header only (fetchFlag "head"); callSlipAfter
            // then fetches the rows.
            addSendValues("flag", mode);
            addSendValues("kaiCode", getLoginUserCompanyCode());
            addSendValues("swkDenNo", slipNo);
            addSendValues("swkDenNoOld", oldSlipNo);
            addSendValues("fetchFlag", "head");

            // The header response is read inside the callback through getResult.
            requestAsync(TARGET_SERVLET, new TAsyncListener() {

                public void after(boolean flg) {

                    if (!flg) {
                        errorHandler();
                        return;
                    }

                    setWaitCursor(panel);

                    // callSlipAfter reads the header result at once, before queuing the detail
                    // request.
                    callSlipAfter(mode, slipNo, isDelete);

                    setDefaultCursor(panel);

                }

            });

        } catch (Exception e) {
            // Catches exceptions thrown while queuing or starting the request.
            errorHandler(e);
        }

    }

    /**
     * 伝票呼び出し、后处理
     * 
     * @param mode
     * @param slipNo
     * @param isDelete
     */
    protected void callSlipAfter(String mode, final String slipNo, final boolean isDelete) {

        // operation is set before setHeaderData, which branches on it to treat copies differently.
        operation = mode;
        // Only modify mode remembers the pattern number, which initialData later sends as
        // denNoOld; copies start with "".
        swkDenNo = "modifySlip".equals(mode) ? slipNo : "";

        clearHeader();
        // getResult still holds the header response of the request that triggered this call.
        setHeaderData(getResult());

        // Second request for the rows of the same pattern (fetchFlag "detail").
        addSendValues("flag", mode);
        addSendValues("kaiCode", getLoginUserCompanyCode());
        addSendValues("swkDenNo", slipNo);
        addSendValues("fetchFlag", "detail");

        // Chained asynchronous call: the grid fills only after the header is already shown.
        requestAsync(TARGET_SERVLET, new TAsyncListener() {

            public void after(boolean flg) {

                if (!flg) {
                    errorHandler();
                    return;
                }

                setWaitCursor(panel);
                // getResultList returns one list per row in the server's column order, which
                // setSwkPtnDtlTable turns into display strings.
                setSwkPtnDtlTable(getResultList());
                // 追加一行
                MG0270InputTransferSlipPatternListPanelCtrl.this.newRowSlip();

                // 削除ボタン制御
                panel.btnDeleteSlip.setEnabled(isDelete);

                // 伝票日付
                panel.dtSlipDate.requestTextFocus();

                // The cursor is restored after focus moves to the slip date.
                setDefaultCursor(panel);
            }

        });
    }

    /**
     * 伝票ヘッダー部設定
     * 
     * @param headMap
     */
    protected void setHeaderData(Map<String, String> headMap) {

        // For a copy, the number is blanked and editable and the count reset to 0, and the slip
        // date is not taken from the copied pattern.
        if ("copySlip".equals(operation)) {
            // 伝票コピーの場合
            panel.btnDeleteSlip.setEnabled(false);
            // The number becomes editable so the copy can be given a new one.
            panel.ctrlPatternNumber.setEditable(true);
            panel.ctrlPatternNumber.setValue("");
            // 修正回数
            panel.numNumberOfSlipModify.setValue("0");
        } else {
            // 伝票番号
            panel.ctrlPatternNumber.setValue(Util.avoidNull(headMap.get("DEN_NO")));
            // In modify mode the number identifies the pattern being changed and cannot be edited.
            panel.ctrlPatternNumber.setEditable(false);
            // 修正回数
            panel.numNumberOfSlipModify.setValue(Util.avoidNull(headMap.get("UPD_CNT")));
            // 伝票日付
            try {
                // DEN_DATE becomes the slip date; a parse failure leaves the slip date and
                // oldDtSlipDate unchanged.
                panel.dtSlipDate.setValue(DateUtil.toYMDDate(Util.avoidNull(headMap.get("DEN_DATE"))));
                // oldDtSlipDate is refreshed so that the next focus-lost on the slip date compares
                // against the loaded value.
                oldDtSlipDate = DateUtil.toYMDHMSString(panel.dtSlipDate.getCalendar().getValue());
            } catch (ParseException e) {

            }
        }
        // 証憑番号
        panel.ctrlEvidenceNumber.setValue(Util.avoidNull(headMap.get("SEI_NO")));
        // 伝票摘要
        panel.txtSlipOutLineCode.setValue(Util.avoidNull(headMap.get("TEK_CODE")));
        // The outline code and text come from TEK_CODE and TEK.
        panel.txtSlipOutLine.setValue(Util.avoidNull(headMap.get("TEK")));

        // 決算仕訳
        if ("1".equals(keiriKbn) && !"0".equals(Util.avoidNull(headMap.get("KSN_KBN")))) {
            // A non-zero KSN_KBN means the pattern was a closing entry: the box is ticked and the
            // stage shown. Example: KSN_KBN "2" ticks the box and shows 2.
            panel.chkClosingEntry.setSelected(true);
            panel.numClosingAccountsStage.setValue(Util.avoidNull(headMap.get("KSN_KBN")));
        } else if ("1".equals(keiriKbn) && "0".equals(Util.avoidNull(headMap.get("KSN_KBN")))) {
            // A KSN_KBN of "0" empties the stage; the next statement also unticks the box.
            panel.numClosingAccountsStage.setValue("");
        }

        // Unticks the box for a zero stage, because clearHeader only resets it to false and copy
        // mode may have left it set.
        if ("1".equals(keiriKbn) && "0".equals(Util.avoidNull(headMap.get("KSN_KBN")))) {
            panel.chkClosingEntry.setSelected(false);
        }

        // Without closing-entry support the controls stay hidden whatever the loaded KSN_KBN.
        if (!"1".equals(keiriKbn)) {
            // 決算仕訳
            panel.chkClosingEntry.setVisible(false);
            panel.numClosingAccountsStage.setEditable(false);
        }

    }

    /**
     * 伝票を入力表に登録する。
     * 
     * @param tableData
     */
    protected void setSwkPtnDtlTable(List tableData) {
        // 表示データ
        String strData = "";
        // 入力表に一覧データ
        Vector<Vector> cells = new Vector<Vector>();
        // Each record is a list in the server's column order, and its position becomes the row
        // column index.
        Iterator recordIte = tableData.iterator();
        for (int row = 0; recordIte.hasNext(); row++) {
            // row counts records so each vector goes to the matching grid position.
            List list = (List) recordIte.next();
            // 可変小数点
            String numberFormat = convertBlankStringToZero(String.valueOf(list.get(75)));
            // １行分のデータからVector生成
            Iterator dataIte = list.iterator();
            // Built by appending, so column indices follow the server's list order exactly.
            Vector<String> colum = new Vector<String>();
            for (int column = 0; dataIte.hasNext(); column++) {
                // avoidNull turns a null into "" before formatting.
                strData = Util.avoidNull(dataIte.next());
                // 税率 0の時表示しない
                if (column == 13) {
                    // A rate of "0" is hidden; any other rate gets a percent sign, for example "8"
                    // becomes "8%". setCurrentRowToDetailPosition removes the sign again.
                    strData = "0".equals(strData) ? "" : strData + "%";
                }
                // 基軸通貨金額
                // 0の時表示しない
                if (column == 14) {
                    // Base-currency amounts use baseCurrencyCodeDigit, and zero shows as blank.
                    strData = "0".equals(strData) ? "" : kinGakuFormat(baseCurrencyCodeDigit, strData);
                }
                // レート 空の時表示しない
                if (column == 16) {
                    // The rate is shown with four decimals unless it is empty.
                    strData = (Util.isNullOrEmpty(strData)) ? "" : NumberFormatUtil.formatNumber(strData, 4);
                }
                // 借方金額
                // 0の時表示しない
                if (column == 17) {
                    // Foreign-currency debit and credit use the row's own digits from column 75;
                    // zero shows as blank, which setCurrentRowToDetailPosition falls back on by
                    // reading the base-currency column.
                    strData = "0".equals(strData) ? "" : kinGakuFormat(Integer.parseInt(numberFormat), strData);
                }
                // 基軸通貨借方金額
                // 0の時表示しない
                if (column == 18) {
                    strData = "0".equals(strData) ? "" : kinGakuFormat(baseCurrencyCodeDigit, strData);
                }
                // 消費税額
                if (column == 19) {
                    // The tax amount is always formatted, so a zero tax shows as a formatted zero
                    // and not a blank.
                    strData = kinGakuFormat(Integer.parseInt(numberFormat), strData);
                }
                // 貸方金額
                // 0の時表示しない
                if (column == 20) {
                    strData = "0".equals(strData) ? "" : kinGakuFormat(Integer.parseInt(numberFormat), strData);
                }
                // 基軸通貨貸方金額
                // 0の時表示しない
                if (column == 21) {
                    strData = "0".equals(strData) ? "" : kinGakuFormat(baseCurrencyCodeDigit, strData);
                }
                // 発生日
                if (column == 40) {
                    // 10以上の場合
                    if (10 <= strData.length()) {
                        // A value ten characters or longer is cut to its first ten characters,
                        // dropping any time part, and then "-" becomes "/".
                        strData = strData.substring(0, 10);
                    }
                    // -から/へ
                    strData = strData.replaceAll("-", "/");
                }
                // 入力金額
                if (column == 44) {
                    // The input amount is always formatted with the row's own digits.
                    strData = kinGakuFormat(Integer.parseInt(numberFormat), strData);
                }
                // 税計算区分　0:外税 1:内税 2:非課税(税込税抜き不可)
                if (column == 45) {
                    // Column 45 also rewrites the label in column 10. Column 10 was appended
                    // earlier in this loop, so set(10) finds an element. The words match the
                    // labels getDetailData writes, which calculate compares against C00337.
                    if ("0".equals(strData)) {
                        colum.set(10, getWord("C00337"));
                    } else if ("1".equals(strData)) {
                        colum.set(10, getWord("C00023"));
                    } else if ("2".equals(strData)) {
                        colum.set(10, getWord("C01971"));
                    }
                }
                // add(column, …) appends, because column always equals the vector's current size.
                colum.add(column, strData);
            }
            // The completed vector goes into the grid at the same index as its record.
            cells.add(row, colum);
        }
        // 入力行に対してデータを保持
        panel.setJournalDataList(cells);
        // 行ボタン制御
        initByBtnRow();
        // 合計計算
        calculate();
    }

    /**
     * 表示設定ボタン押下
     */
    protected void btnDisplaySetting() {
        // The dialog gets the fixed WIDTHS list and the current pixel widths from getSpreadWidths.
        // Its result, in the same 45-slot order, is turned into WIDTH_nn keys by editColmnMap and
        // applied to the grid.
        try {
            // ダイアログ情報取得
            CommonSlipInputDisplaySettingDialogCtrl dialog = new CommonSlipInputDisplaySettingDialogCtrl(
                    panel.getParentFrame(),
                    PROGRAM_ID,
                    WIDTHS,
                    getSpreadWidths(panel.ssJournal));
            // Blocks until the dialog closes; the result is applied even when the user changed
            // nothing.
            dialog.show(true);
            // 入力表のカラム設定
            panel.setJournalTableColumn(editColmnMap(dialog.getInfo()));
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009", new Object[0]);
        }
    }

    /**
     * 選択行の値を明細に設定する。
     */
    protected void setCurrentRowToDetail() {
        // Loads the clicked grid row into the form for editing and marks it with rowFlag.
        try {
            // Clearing first ensures fields the row leaves empty do not keep old values.
            clearDetail();
            // 選択行
            int nowRow = panel.ssJournal.getCurrentRow();
            // 未選択時
            if (nowRow < 0) {
                // A negative current row means nothing is selected, so the form returns to new-row
                // defaults.
                initDetailDataSet(startMap);
                return;
            }
            // 最下行の判断
            if (nowRow == panel.ssJournal.getNumRows() - 1) {
                // Only disables Up or Down at the edges and does not enable them; the move
                // handlers re-enable the other button after each move.
                panel.btnDown.setEnabled(false);
            }
            // 最上行の判断
            if (nowRow == 0) {
                panel.btnUp.setEnabled(false);
            }
            // From here on, settleRowSlip replaces this index, calculate skips it (the form stands
            // in for it), and getDetailData copies its columns 63 and 74.
            rowFlag = String.valueOf(nowRow);

            // 選択行
            Vector<String> currentRow = (Vector<String>) panel.getDs().getCells().get(nowRow);
            // setCurrentRowToDetailPosition may throw ParseException on a bad occurrence date; the
            // catch below reports it.
            setCurrentRowToDetailPosition(currentRow);
            // 合計計算
            calculate();

        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009", new Object[0]);
        }
    }

    /**
     * 行の値を明細に設定する。
     * 
     * @param currentRow
     * @throws ParseException 例外処理
     */
    protected void setCurrentRowToDetailPosition(Vector<String> currentRow) throws ParseException {
        // 金額小数点桁数
        if (!Util.isNullOrEmpty(currentRow.get(75))) {
            // A blank column 75 leaves intDecKeta at the previous row's digits.
            intDecKeta = Integer.valueOf(currentRow.get(75));
        }

        // 会社
        panel.ctrlAppropriateCompany.setValue(currentRow.get(0));
        // Company code and name come straight from the row, and the department is unlocked for
        // editing.
        panel.ctrlAppropriateCompany.setNoticeValue(currentRow.get(1));
        panel.ctrlAppropriateDepartment.getButton().setEnabled(true);
        panel.ctrlAppropriateDepartment.getField().setEditable(true);
        // 部門
        panel.ctrlAppropriateDepartment.setValue(currentRow.get(2));
        panel.ctrlAppropriateDepartment.setNoticeValue(currentRow.get(3));
        // 科目
        panel.ctrlItemUnit.getInputParameter().setCompanyCode(currentRow.get(0));
        panel.ctrlItemUnit.getInputParameter().setDepartmentCode(currentRow.get(2));
        panel.ctrlItemUnit.getTItemField().getButton().setEnabled(true);
        panel.ctrlItemUnit.getTItemField().getField().setEditable(true);
        panel.ctrlItemUnit.getTItemField().setValue(currentRow.get(4));
        // 補助科目有
        if (!Util.isNullOrEmpty(currentRow.get(6))) {
            // The sub-item is set only when present, and the breakdown only when a sub-item is
            // present too.
            panel.ctrlItemUnit.getTSubItemField().setValue(currentRow.get(6));
            // 内訳有
            if (!Util.isNullOrEmpty(currentRow.get(8))) {
                panel.ctrlItemUnit.getTBreakDownItemField().setValue(currentRow.get(8));
            }
        }

        // 行備考コード
        panel.txtRowMemoCode.setValue(currentRow.get(22));
        // 行備考
        panel.txtRowMemo.setValue(currentRow.get(23));
        // 通貨コード
        if (Util.isNullOrEmpty(currentRow.get(15))) {
            // An empty currency column gives an empty currency field.
            panel.txtCurrencyCode.setValue("");
        } else {
            panel.txtCurrencyCode.setValue(currentRow.get(15));
        }
        // 為替レート（基準通貨の場合レートは１固定、変更不可）
        if (baseCurrencyCode.equals(panel.txtCurrencyCode.getValue())) {
            // Rate rules, in order: base currency gives a fixed 1.0000, locked; an empty stored
            // rate also gives 1.0000, locked; otherwise the stored rate is shown with four
            // decimals, editable unless the row's own currency is the base currency.
            panel.numRate.setValue("1.0000");
            panel.numRate.setEditable(false);
            // レートNULLの場合１固定、変更不可
        } else if (Util.isNullOrEmpty(currentRow.get(16))) {
            panel.numRate.setValue("1.0000");
            panel.numRate.setEditable(false);
            // 行の通貨が基軸通貨の場合、レート変更不可
        } else if (baseCurrencyCode.equals(currentRow.get(15))) {
            panel.numRate.setValue(kinGakuFormat(4, currentRow.get(16)));
            panel.numRate.setEditable(false);
        } else {
            panel.numRate.setValue(kinGakuFormat(4, currentRow.get(16)));
            panel.numRate.setEditable(true);
        }
        // 発生日付
        if (Util.isNullOrEmpty(currentRow.get(40))) {
            // An empty date clears the calendar; otherwise "-" is turned into "/" before parsing,
            // and a failure throws ParseException to the caller.
            panel.dtOccurrenceDate.setValue(null);
        } else {
            // -から/へ
            String date = currentRow.get(40).replace("-", "/");
            panel.dtOccurrenceDate.setValue(DateUtil.toYMDDate(date));
        }
        // 税計算区分
        // 0=外税
        if ("0".equals(currentRow.get(45))) {
            // Column 45 is mapped to a different zeiKbn code: "0" (exclusive) gives zeiKbn "1",
            // "1" (inclusive) gives "2", and anything else gives "0".
            panel.rdoTaxExclusive.setSelected(true);
            zeiKbn = "1";
            // 1=内税
        } else if ("1".equals(currentRow.get(45))) {
            panel.rdoTaxInclusive.setSelected(true);
            zeiKbn = "2";
            // 2=非課税
        } else if ("2".equals(currentRow.get(45))) {
            zeiKbn = "0";
        } else {
            zeiKbn = "0";
        }
        // 税率
        taxRate = Util.avoidNull(currentRow.get(13)).replace("%", "");
        // 0＝借方(D)
        if ("0".equals(currentRow.get(53))) {
            // Column 53 "0" selects debit and "1" credit; any other value leaves the radio as it
            // was.
            panel.rdoDebit.setSelected(true);
            // 1=貸方(C)
        } else if ("1".equals(currentRow.get(53))) {
            panel.rdoCredit.setSelected(true);
        }
        // 税区分
        if (Util.isNullOrEmpty(currentRow.get(11))) {
            // The tax division name (column 12) is shown only with a code, and pushOldText keeps
            // the loaded code from counting as a change.
            panel.ctrlTaxDivision.setValue("");
            panel.ctrlTaxDivision.setNoticeValue("");
        } else {
            panel.ctrlTaxDivision.setValue(currentRow.get(11));
            panel.ctrlTaxDivision.setNoticeValue(currentRow.get(12));
            panel.ctrlTaxDivision.getField().pushOldText();
        }
        // 得意先
        if (Util.isNullOrEmpty(currentRow.get(24))) {
            // Columns 24/25 are read as the customer's code and name, and 26/27 as the employee's,
            // the same columns getDetailData writes them to.
            panel.ctrlCustomer.setValue("");
            panel.ctrlCustomer.setNoticeValue("");
        } else {
            panel.ctrlCustomer.setValue(currentRow.get(24));
            panel.ctrlCustomer.setNoticeValue(currentRow.get(25));

        }
        // 従業員
        if (Util.isNullOrEmpty(currentRow.get(26))) {
            panel.ctrlEmployee.setValue("");
            panel.ctrlEmployee.setNoticeValue("");
        } else {
            panel.ctrlEmployee.setValue(currentRow.get(26));
            panel.ctrlEmployee.setNoticeValue(currentRow.get(27));
        }
        // 社内管理1情報
        if (Util.isNullOrEmpty(currentRow.get(28))) {
            panel.ctrlManagement1.setValue("");
            panel.ctrlManagement1.setNoticeValue("");
        } else {
            panel.ctrlManagement1.setValue(currentRow.get(28));
            panel.ctrlManagement1.setNoticeValue(currentRow.get(29));
        }
        // 社内管理2情報
        if (Util.isNullOrEmpty(currentRow.get(30))) {
            panel.ctrlManagement2.setValue("");
            panel.ctrlManagement2.setNoticeValue("");
        } else {
            panel.ctrlManagement2.setValue(currentRow.get(30));
            panel.ctrlManagement2.setNoticeValue(currentRow.get(31));
        }
        // 社内管理3情報
        if (Util.isNullOrEmpty(currentRow.get(32))) {
            panel.ctrlManagement3.setValue("");
            panel.ctrlManagement3.setNoticeValue("");
        } else {
            panel.ctrlManagement3.setValue(currentRow.get(32));
            panel.ctrlManagement3.setNoticeValue(currentRow.get(33));
        }
        // 社内管理4情報
        if (Util.isNullOrEmpty(currentRow.get(34))) {
            panel.ctrlManagement4.setValue("");
            panel.ctrlManagement4.setNoticeValue("");
        } else {
            panel.ctrlManagement4.setValue(currentRow.get(34));
            panel.ctrlManagement4.setNoticeValue(currentRow.get(35));
        }
        // 社内管理5情報
        if (Util.isNullOrEmpty(currentRow.get(36))) {
            panel.ctrlManagement5.setValue("");
            panel.ctrlManagement5.setNoticeValue("");
        } else {
            panel.ctrlManagement5.setValue(currentRow.get(36));
            panel.ctrlManagement5.setNoticeValue(currentRow.get(37));
        }
        // 社内管理6情報
        if (Util.isNullOrEmpty(currentRow.get(38))) {
            panel.ctrlManagement6.setValue("");
            panel.ctrlManagement6.setNoticeValue("");
        } else {
            panel.ctrlManagement6.setValue(currentRow.get(38));
            panel.ctrlManagement6.setNoticeValue(currentRow.get(39));
        }

        // 補助１フラグ 0:未使用 1:使用
        if (!"1".equals(Util.avoidNull(currentRow.get(76)))) {
            // Each non-accounting value (columns 41-43) is restored only if its flag column
            // (76-78) is "1".
            panel.ctrlNonAccountingDetail.setHm1Value("");
        } else {
            panel.ctrlNonAccountingDetail.setHm1Value(currentRow.get(41));
        }
        // 補助２フラグ 0:未使用 1:使用
        if (!"1".equals(Util.avoidNull(currentRow.get(77)))) {
            panel.ctrlNonAccountingDetail.setHm2Value("");
        } else {
            panel.ctrlNonAccountingDetail.setHm2Value(currentRow.get(42));
        }
        // 補助３フラグ 0:未使用 1:使用
        if (!"1".equals(Util.avoidNull(currentRow.get(78)))) {
            panel.ctrlNonAccountingDetail.setHm3Value("");
        } else {
            panel.ctrlNonAccountingDetail.setHm3Value(currentRow.get(43));
        }
        // 消費税額入力欄
        panel.numInputConsumptionTaxAmount.setEditable(true);
        // 非課税
        if ("2".equals(currentRow.get(45))) {
            // Non-taxable rows leave the tax amount empty and locked.
            panel.numInputConsumptionTaxAmount.setValue("");
            panel.numInputConsumptionTaxAmount.setEditable(false);
            // 外税・内税
        } else if ("0".equals(currentRow.get(45))
                || "1".equals(currentRow.get(45))) {
            // 税率 0%の時は入力不可
            if (Double.parseDouble(convertBlankStringToZero(taxRate)) != 0d) {
                // For exclusive or inclusive rows the stored tax (column 19) is shown only when
                // the rate is non-zero; a zero or blank rate leaves it empty and locked.
                panel.numInputConsumptionTaxAmount.setValue(currentRow.get(19));
            } else {
                panel.numInputConsumptionTaxAmount.setValue("");
                panel.numInputConsumptionTaxAmount.setEditable(false);
            }
        } else {
            panel.numInputConsumptionTaxAmount.setValue("");
            panel.numInputConsumptionTaxAmount.setEditable(false);
        }
        // The input amount is unlocked because a committed row always has an item, currency and
        // amount.
        panel.numInputAmount.setEditable(true);
        // 入力金額
        if ("0".equals(currentRow.get(53))) {
            // 金額NULL
            if ("".equals(currentRow.get(17))) {
                // 基軸通貨金額
                panel.numInputAmount.setValue(currentRow.get(18));
            } else {
                // 金額
                panel.numInputAmount.setValue(currentRow.get(17));
            }
            // For debit rows, a blank foreign amount (column 17, blanked for zero by
            // setSwkPtnDtlTable) falls back to the base amount (column 18); credit rows do the
            // same with columns 20 and 21.
            panel.numJapaneseCurrencyAmount.setValue(currentRow.get(18));
        } else if ("1".equals(currentRow.get(53))) {
            // 金額NULL
            if ("".equals(currentRow.get(20))) {
                // 基軸通貨金額
                panel.numInputAmount.setValue(currentRow.get(21));
            } else {
                // 金額
                panel.numInputAmount.setValue(currentRow.get(20));
            }
            panel.numJapaneseCurrencyAmount.setValue(currentRow.get(21));
        }
        // The base-currency amount can only be typed in when the row is in a foreign currency.
        if (baseCurrencyCode.equals(currentRow.get(15))) {
            panel.numJapaneseCurrencyAmount.setEditable(false);
        } else {
            panel.numJapaneseCurrencyAmount.setEditable(true);
        }
        // 補助使用状態を保持
        hmFlg1 = currentRow.get(76);
        hmFlg2 = currentRow.get(77);
        // oldOccurrenceDate is set just below to the loaded date, so dtOccurrenceDateLostFocus
        // reacts only to real changes.
        hmFlg3 = currentRow.get(78);
        // 発生日付を保持
        oldOccurrenceDate = DateUtil.toYMDHMSString(panel.dtOccurrenceDate.getCalendar().getValue());
    }

    /**
     * 明細情報を取得する。
     * 
     * @return Vector
     */
    protected Vector<String> getDetailData() {
        // Columns the form does not fill (47-52, 54-62, 64-73) stay as "", so every row has
        // exactly 79 elements.
        Vector<String> nowRow = new Vector<String>();
        // カラム数分のVECTORを生成
        for (int i = 0; i < 79; i++) {
            // Pre-filling lets the set calls below address any index in any order.
            nowRow.add(i, "");
        }
        // 会社コード
        nowRow.set(0, panel.ctrlAppropriateCompany.getValue());
        // 会社名
        nowRow.set(1, panel.ctrlAppropriateCompany.getNoticeValue());
        // 部門コード
        nowRow.set(2, panel.ctrlAppropriateDepartment.getValue());
        // 部門名
        nowRow.set(3, panel.ctrlAppropriateDepartment.getNoticeValue());
        // 科目コード
        nowRow.set(4, panel.ctrlItemUnit.getTItemField().getValue());
        // 科目名
        nowRow.set(5, panel.ctrlItemUnit.getTItemField().getNoticeValue());
        // 補助科目コード
        nowRow.set(6, panel.ctrlItemUnit.getTSubItemField().getValue());
        // 補助科目名
        nowRow.set(7, panel.ctrlItemUnit.getTSubItemField().getNoticeValue());
        // 内訳コード
        nowRow.set(8, panel.ctrlItemUnit.getTBreakDownItemField().getValue());
        // 内訳名
        nowRow.set(9, panel.ctrlItemUnit.getTBreakDownItemField().getNoticeValue());
        // 税計算区分
        // 税率が無い/非課税
        if ("0.0".equals(taxRate) || "".equals(taxRate)) {
            // An empty or "0.0" taxRate marks the row non-taxable: column 45 becomes "2" and
            // taxRate is normalised to "0.0", so column 13 ends up as "0.0%".
            nowRow.set(10, getWord("C01971"));
            nowRow.set(45, "2");
            taxRate = "0.0";
            // 外税
        } else if (panel.rdoTaxExclusive.isSelected()) {
            // Otherwise the radio decides: exclusive writes "0", inclusive writes "1". If neither
            // is selected, columns 10 and 45 stay "".
            nowRow.set(10, getWord("C00337"));
            nowRow.set(45, "0");
            // 内税
        } else if (panel.rdoTaxInclusive.isSelected()) {
            nowRow.set(10, getWord("C00023"));
            nowRow.set(45, "1");
        }
        // 税区分
        nowRow.set(11, panel.ctrlTaxDivision.getValue());
        // Tax division code and name are copied as shown in the form.
        nowRow.set(12, panel.ctrlTaxDivision.getNoticeValue());
        // 税率　0％も必要
        // nullの場合、そのまま登録
        // null以外[数字]%で編集
        if (Util.isNullOrEmpty(taxRate)) {
            // An empty taxRate is stored as is, while any other value gets a percent sign, for
            // example "8.0" becomes "8.0%".
            nowRow.set(13, taxRate);
        } else {
            taxRate += "%";
            nowRow.set(13, taxRate);
        }
        // taxRate is consumed here: it is cleared after each row is built and must be set again by
        // a tax lookup or setCurrentRowToDetailPosition before the next row.
        taxRate = "";
        // 入力金額
        String strInputAmount = kinGakuFormat(intDecKeta,
                convertBlankStringToZero(Util.avoidNull(panel.numInputAmount.getValue())));
        // 基軸通貨金額
        String strJapaneseCurrencyAmount = kinGakuFormat(baseCurrencyCodeDigit,
                convertBlankStringToZero(Util.avoidNull(panel.numJapaneseCurrencyAmount.getValue())));
        // 消費税額
        String strInputConsumptionTaxAmoun = kinGakuFormat(intDecKeta,
                convertBlankStringToZero(Util.avoidNull(panel.numInputConsumptionTaxAmount.getValue())));
        // 基軸通貨金額
        nowRow.set(14, strJapaneseCurrencyAmount);
        // 通貨コード/レート/借方金額/基軸通貨借方金額
        // 貸方金額/基軸通貨貸方金額
        nowRow.set(15, Util.avoidNull(panel.txtCurrencyCode.getValue()));
        // Separators are stripped from the rate, for example "1,234.5000" becomes "1234.5000".
        nowRow.set(16, panel.numRate.getValue().replaceAll(",", ""));
        // Only the selected side gets the amounts; the other side gets formatted zeros. For
        // example, a credit row of 500 stores zeros in 17/18 and 500 in 20/21.
        if (panel.rdoDebit.isSelected()) {
            nowRow.set(17, strInputAmount);
            nowRow.set(18, strJapaneseCurrencyAmount);
        } else {
            nowRow.set(17, kinGakuFormat(intDecKeta, "0"));
            nowRow.set(18, kinGakuFormat(baseCurrencyCodeDigit, "0"));
        }
        // 消費税額
        nowRow.set(19, strInputConsumptionTaxAmoun);
        // Credit amounts use the same formatted strings as the debit case.
        if (panel.rdoCredit.isSelected()) {
            nowRow.set(20, strInputAmount);
            nowRow.set(21, strJapaneseCurrencyAmount);
        } else {
            nowRow.set(20, kinGakuFormat(intDecKeta, "0"));
            nowRow.set(21, kinGakuFormat(baseCurrencyCodeDigit, "0"));
        }
        // 備考コード
        nowRow.set(22, Util.avoidNull(panel.txtRowMemoCode.getValue()));
        // 備考
        nowRow.set(23, Util.avoidNull(panel.txtRowMemo.getValue()));
        // 得意先コード
        nowRow.set(24, panel.ctrlCustomer.getValue());
        // 得意先名称
        nowRow.set(25, panel.ctrlCustomer.getNoticeValue());
        // 従業員コード
        nowRow.set(26, panel.ctrlEmployee.getValue());
        // 従業員名称
        nowRow.set(27, panel.ctrlEmployee.getNoticeValue());
        // 社内管理情報コード1
        nowRow.set(28, panel.ctrlManagement1.getValue());
        // 社内管理情報名1
        nowRow.set(29, panel.ctrlManagement1.getNoticeValue());
        // 社内管理情報コード2
        nowRow.set(30, panel.ctrlManagement2.getValue());
        // 社内管理情報名2
        nowRow.set(31, panel.ctrlManagement2.getNoticeValue());
        // 社内管理情報コード3
        nowRow.set(32, panel.ctrlManagement3.getValue());
        // 社内管理情報名3
        nowRow.set(33, panel.ctrlManagement3.getNoticeValue());
        // 社内管理情報コード4
        nowRow.set(34, panel.ctrlManagement4.getValue());
        // 社内管理情報名4
        nowRow.set(35, panel.ctrlManagement4.getNoticeValue());
        // 社内管理情報コード5
        nowRow.set(36, panel.ctrlManagement5.getValue());
        // 社内管理情報名5
        nowRow.set(37, panel.ctrlManagement5.getNoticeValue());
        // 社内管理情報コード6
        nowRow.set(38, panel.ctrlManagement6.getValue());
        // 社内管理情報名6
        nowRow.set(39, panel.ctrlManagement6.getNoticeValue());
        // 発生日
        nowRow.set(40, panel.dtOccurrenceDate.getCalendar().getText());
        // 補助項目（日付型は区別する）
        // 補助コード１
        String hm1 = Util.avoidNull(panel.ctrlNonAccountingDetail.getHm1Value());
        // 日付の場合
        if (panel.ctrlNonAccountingDetail.getHmDivision1() == 3) {
            // For date-type fields (division 3) the calendar value is stored, formatted by
            // getCalendarComponentValue; other fields store the text. Empty input stores "".
            nowRow.set(41,
                    Util.isNullOrEmpty(hm1) ? "" : getCalendarComponentValue(panel.ctrlNonAccountingDetail.getHm1Date()));
        } else {
            nowRow.set(41, Util.isNullOrEmpty(hm1) ? "" : hm1);
        }
        // 補助コード２
        String hm2 = Util.avoidNull(panel.ctrlNonAccountingDetail.getHm2Value());
        // 日付の場合
        if (panel.ctrlNonAccountingDetail.getHmDivision2() == 3) {
            nowRow.set(42,
                    Util.isNullOrEmpty(hm2) ? "" : getCalendarComponentValue(panel.ctrlNonAccountingDetail.getHm2Date()));
        } else {
            nowRow.set(42, Util.isNullOrEmpty(hm2) ? "" : hm2);
        }
        // 補助コード３
        String hm3 = Util.avoidNull(panel.ctrlNonAccountingDetail.getHm3Value());
        // 日付の場合
        if (panel.ctrlNonAccountingDetail.getHmDivision3() == 3) {
            nowRow.set(43,
                    Util.isNullOrEmpty(hm3) ? "" : getCalendarComponentValue(panel.ctrlNonAccountingDetail.getHm3Date()));
        } else {
            nowRow.set(43, Util.isNullOrEmpty(hm3) ? "" : hm3);
        }
        // 入力金額
        nowRow.set(44, strInputAmount);
        // 会社コード
        nowRow.set(46, getLoginUserCompanyCode());

        // Columns 74 and 63 are not on the form, so an edited row keeps its stored values and a
        // new row gets "".
        if (!"".equals(rowFlag)) {
            Vector<Vector> cells = panel.getDs().getCells();
            nowRow.set(74, (String) cells.get(Integer.parseInt(rowFlag)).get(74));
            nowRow.set(63, (String) cells.get(Integer.parseInt(rowFlag)).get(63));
        } else {
            nowRow.set(74, "");
            nowRow.set(63, "");
        }
        // DC
        if (panel.rdoDebit.isSelected()) {
            // "0" debit, "1" credit, "2" when neither radio is selected; calculate and
            // isZeroNumDifference ignore rows coded "2".
            nowRow.set(53, "0");
        } else if (panel.rdoCredit.isSelected()) {
            nowRow.set(53, "1");
        } else {
            nowRow.set(53, "2");
        }
        // 小数点桁数
        nowRow.set(75, String.valueOf(intDecKeta));
        // 補助使用フラグ
        nowRow.set(76, hmFlg1);
        // The hm flags come from changedDetailItem or setCurrentRowToDetailPosition.
        nowRow.set(77, hmFlg2);
        nowRow.set(78, hmFlg3);
        return nowRow;
    }

    /**
     * Calculation processing
     */
    protected void calculate() {
        // Total number of digits In case of overamount
        if (Util.isOverAmount(panel.numJapaneseCurrencyAmount.getValue())) {
            // An amount that is too large clears the form amounts and returns without touching the
            // totals, leaving the last valid totals on screen.
            panel.numInputAmount.setValue("");
            panel.numInputConsumptionTaxAmount.setValue("");
            panel.numJapaneseCurrencyAmount.setValue("");
            panel.numInputAmount.requestTextFocus();
            return;
        }
        // The amount on the debit side
        BigDecimal numDebitAmountTotal = new BigDecimal("0");
        // The consumption tax amount on the left side
        BigDecimal numLeftConsumptionTaxAmountTotal = new BigDecimal("0");
        // The amount of the credit side
        BigDecimal numCreditAmountTotal = new BigDecimal("0");
        // The consumption tax amount on the right side
        BigDecimal numRightConsumptionTaxAmountTotal = new BigDecimal("0");
        // Amount difference
        BigDecimal numDifference = new BigDecimal("0");
        // The difference between the left tax
        BigDecimal numLeftDifferenceTax = new BigDecimal("0");
        // The difference between the right tax
        BigDecimal numRightDifferenceTax = new BigDecimal("0");
        // Temporary variable
        BigDecimal num = null;
        // Japanese currency amount without separators
        String strJapaneseCurrencyAmount = obj2Str(panel.numJapaneseCurrencyAmount.getValue(), "0");
        // Separators are stripped so BigDecimal can parse the value.
        strJapaneseCurrencyAmount = strJapaneseCurrencyAmount.replaceAll(",", "");
        // Convert the amount of input consumption taxation to foreign currency and convert it to Japanese Yen
        String strInputConsumptionTaxAmount = obj2Str(panel.numInputConsumptionTaxAmount.getValue(), "0");
        strInputConsumptionTaxAmount = strInputConsumptionTaxAmount.replaceAll(",", "");
        // kaiCode, curCode, rate and date are reused: first for the form row here, then
        // overwritten for each grid row in the loop.
        String kaiCode = panel.ctrlAppropriateCompany.getValue();
        String curCode = "";
        // Rate 1 is the default when no rate or currency has been entered.
        double rate = Double.valueOf("1");
        String date = "";
        // The form's tax is converted only when both rate and currency are present; otherwise it
        // counts as "0" in the totals.
        if (!Util.isNullOrEmpty(panel.numRate.getValue()) && !Util.isNullOrEmpty(panel.txtCurrencyCode.getValue())) {
            kaiCode = panel.ctrlAppropriateCompany.getValue();
            curCode = panel.txtCurrencyCode.getValue();
            rate = Double.valueOf(panel.numRate.getValue().replaceAll(",", ""));
            // The occurrence date is used when set, otherwise the slip date.
            date = DateUtil.toYMDHMSString(Util.isNullOrEmpty(panel.dtOccurrenceDate.getValue())
                ? panel.dtSlipDate.getValue()
                : panel.dtOccurrenceDate.getValue());
            // convertForeign sends a server request for foreign currencies and returns the amount
            // unchanged for the base currency.
            strInputConsumptionTaxAmount = convertForeign(strInputConsumptionTaxAmount, rate, date, curCode, kaiCode);
        } else {
            strInputConsumptionTaxAmount = "0";
        }
        // The form counts as one row on its selected side: the base amount goes into the amount
        // total, the tax into the tax total, and with tax-exclusive also into the difference tax.
        if (panel.rdoDebit.isSelected()) {
            // Sum of debit side
            num = new BigDecimal(strJapaneseCurrencyAmount);
            numDebitAmountTotal = numDebitAmountTotal.add(num);
            // The sum of the left tax
            num = new BigDecimal(strInputConsumptionTaxAmount);
            numLeftConsumptionTaxAmountTotal = numLeftConsumptionTaxAmountTotal.add(num);
            // Difference amount
            if (panel.rdoTaxExclusive.isSelected()) {
                numLeftDifferenceTax = numLeftDifferenceTax.add(num);
            }
        } else {
            // Sum of credit side
            num = new BigDecimal(strJapaneseCurrencyAmount);
            numCreditAmountTotal = numCreditAmountTotal.add(num);
            // The sum of the right tax
            num = new BigDecimal(strInputConsumptionTaxAmount);
            numRightConsumptionTaxAmountTotal = numRightConsumptionTaxAmountTotal.add(num);
            // Difference amount
            if (panel.rdoTaxExclusive.isSelected()) {
                numRightDifferenceTax = numRightDifferenceTax.add(num);
            }
        }
        // The data source may be null, in which case only the form row is summed.
        JCVectorDataSource ds = panel.getDs();
        Vector cells = null;
        if (ds != null) {
            cells = ds.getCells();
        }
        if (cells != null) {
            Vector rowVector = null;
            for (int count = 0; count < cells.size(); count++) {
                rowVector = (Vector) cells.get(count);
                // The row being edited is skipped because the form already represents it; with
                // rowFlag empty every grid row is added on top of the form.
                if (!"".equals(rowFlag) && (count == Integer.parseInt(rowFlag))) {
                    // The row being edited is already counted from the input fields above
                } else {
                    // The amount on the debit side
                    if ("0".equals(rowVector.get(53))) {
                        // Sum of debit side
                        num = new BigDecimal(convertBlankStringToZero(rowVector.get(18).toString().replaceAll(",", "")));
                        // Grid debit rows use the base-currency debit column 18, so the totals are
                        // always in base currency.
                        numDebitAmountTotal = numDebitAmountTotal.add(num);
                        kaiCode = (rowVector.get(0)).toString();
                        curCode = (rowVector.get(15)).toString();
                        // An empty rate column counts as 1.
                        rate = Double.valueOf(
                            Util.isNullOrEmpty((rowVector.get(16)).toString()) ? "1" : (rowVector.get(16)).toString()
                                .replaceAll(",", ""));
                        // Each row converts its tax with its own occurrence date, or the slip date
                        // when empty, which means one server call per foreign-currency row.
                        date = Util.isNullOrEmpty((rowVector.get(40)).toString()) ? DateUtil.toYMDHMSString(panel.dtSlipDate
                            .getValue()) : (rowVector.get(40)).toString();
                        // The converted tax goes into the debit tax total.
                        num = new BigDecimal(convertForeign(
                            convertBlankStringToZero((rowVector.get(19)).toString().replaceAll(",", "")),
                            rate,
                            date,
                            curCode,
                            kaiCode));
                        // The sum of the left tax
                        numLeftConsumptionTaxAmountTotal = numLeftConsumptionTaxAmountTotal.add(num);
                        // Difference amount
                        if ((rowVector.get(10).toString()).equals(getWord("C00337"))) {
                            // Only rows whose column 10 label equals the exclusive word add their
                            // tax to the difference, because exclusive tax sits on top of the
                            // amount.
                            numLeftDifferenceTax = numLeftDifferenceTax.add(num);
                        }
                    } else if ("1".equals(rowVector.get(53))) {
                        // The amount of the credit side
                        // Sum of credit side
                        num = new BigDecimal(convertBlankStringToZero(rowVector.get(21).toString().replaceAll(",", "")));
                        // Credit rows use the base-currency credit column 21; rows coded "2" in
                        // column 53 are skipped.
                        numCreditAmountTotal = numCreditAmountTotal.add(num);
                        kaiCode = (rowVector.get(0)).toString();
                        curCode = (rowVector.get(15)).toString();
                        rate = Double.valueOf(
                            Util.isNullOrEmpty((rowVector.get(16)).toString()) ? "1" : (rowVector.get(16)).toString()
                                .replaceAll(",", ""));
                        date = Util.isNullOrEmpty((rowVector.get(40)).toString()) ? DateUtil.toYMDHMSString(panel.dtSlipDate
                            .getValue()) : (rowVector.get(40)).toString();
                        num = new BigDecimal(convertForeign(
                            convertBlankStringToZero((rowVector.get(19)).toString().replaceAll(",", "")),
                            rate,
                            date,
                            curCode,
                            kaiCode));
                        // The sum of the right tax
                        numRightConsumptionTaxAmountTotal = numRightConsumptionTaxAmountTotal.add(num);
                        // Difference amount
                        if ((rowVector.get(10).toString()).equals(getWord("C00337"))) {
                            numRightDifferenceTax = numRightDifferenceTax.add(num);
                        }
                    }
                }
            }
        }
        // Amount difference Difference amount calculation formula Difference amount = Left amount + Difference amount on the left tax - Right amount - Difference amount on the right tax
        num = numDebitAmountTotal.add(numLeftDifferenceTax);
        // Difference = debit + exclusive debit tax − credit − exclusive credit tax. For example,
        // debit 1,000 with exclusive tax 100 and credit 1,100 without tax gives 1,100 − 1,100 = 0.
        num = num.subtract(numCreditAmountTotal);
        num = num.subtract(numRightDifferenceTax);
        // The shown totals include the exclusive tax, so debit total and credit total agree
        // exactly when the difference is 0.
        numDifference = num;
        // Set the results using the decimal places of the base currency
        // The amount on the debit side Left amount + Difference amount on the left tax
        panel.numDebitAmountTotal.setValue(kinGakuFormat(baseCurrencyCodeDigit, String.valueOf(numDebitAmountTotal
            .add(numLeftDifferenceTax))));
        // The consumption tax amount on the left side
        panel.numLeftConsumptionTaxAmountTotal.setValue(kinGakuFormat(baseCurrencyCodeDigit,
            String.valueOf(numLeftConsumptionTaxAmountTotal)));
        // The amount of the credit side Right amount + Difference amount on the right tax
        panel.numCreditAmountTotal.setValue(kinGakuFormat(baseCurrencyCodeDigit, String.valueOf(numCreditAmountTotal
            .add(numRightDifferenceTax))));
        // The consumption tax amount on the right side
        panel.numRightConsumptionTaxAmountTotal.setValue(kinGakuFormat(baseCurrencyCodeDigit,
            String.valueOf(numRightConsumptionTaxAmountTotal)));
        // Amount difference
        panel.numDifference.setValue(kinGakuFormat(baseCurrencyCodeDigit, String.valueOf(numDifference)));
    }

 /**
     * Determine if the slip date is blank
     * @return true: blank
     */
    protected boolean slipDateIsBlank()
    {
    	// Used as a guard before every lookup that needs the slip date: it shows W00034, moves
    	// focus to the slip date and returns true.
    	if (panel.dtSlipDate.getValue() == null) {
    		super.showMessage(panel, "W00034","C00599");
      	   	panel.dtSlipDate.requestTextFocus();
      	   	return true;		
    	}
    	return false;
    }
    
    /**
     * Setting target company
     * 対象会社の設定 
     * @param bfield
     */
    protected void appropriateCompanySearch(TButtonField bfield) {
        // Lets the user pick the row's booking company. If it differs from the login company, the
        // department is cleared and the server must allow the replacement.
        try {
        	//伝票日付にブランクの場合を判断
        	if(slipDateIsBlank())return;
            // The company dialog is filtered by slip date and base currency.
            REFDialogCtrl dialog = new REFDialogCtrl(panel.getParentFrame(), REFDialogCtrl.K_KAI);
            String strSlipDate = DateUtil.toYMDHMSString(panel.dtSlipDate.getCalendar().getValue());
            // 伝票日付
            dialog.setSlipDate(strSlipDate);
            // 基軸通貨
            dialog.setCurCode(baseCurrencyCode);
            // An existing code is pre-searched so the dialog opens on it.
            if (!Util.isNullOrEmpty(bfield.getValue())) {
                dialog.setCode(String.valueOf(bfield.getValue()));
                dialog.searchData(false);
            }
            dialog.show();
            if (dialog.isSettle()) {
                // info[0] is the selected code and info[1] its name.
                String[] info = dialog.getCurrencyInfo();
                // Selection unchanged
                if (bfield.getValue().equals(info[0]) && !bfield.isValueChanged()) {
                    // Choosing the code already shown, with no pending edit, changes nothing.
                    return;
                }
                bfield.setValue(info[0]);
                bfield.setNoticeValue(info[1]);
                // The form is cleared and reset to defaults, and initDetailDataSet also puts the
                // login company back into the company field.
                clearDetail();
                initDetailDataSet(startMap);
                // Specifying the company code of the company for entering the expense item
                panel.ctrlItemUnit.getInputParameter().setCompanyCode(info[0]);
                // A department of the login company cannot be assumed valid for another company,
                // so it is cleared.
                if (!getLoginUserCompanyCode().equals(info[0])) {
                    panel.ctrlAppropriateDepartment.setValue("");
                    panel.ctrlAppropriateDepartment.setNoticeValue("");
                }
                // If the server refuses the company, W00107 is shown and the form is reset to
                // defaults.
                if(!isAppropriateCompanyReplace()){
                    this.showMessage(this.panel, "W00107");
                    bfield.clearOldText();
                    bfield.requestTextFocus();
                    bfield.setNoticeValue("");
                    initDetailDataSet(startMap);
                }
                // Department-dependent item editing follows the final department value.
                changedDetailDepartment();
            }
            bfield.requestTextFocus();
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

    /**
     * Search for appropriate company match
     * 対象会社の存在チェック
     * @param bfield
     */
    protected boolean cmpMstFocusLost(TButtonField bfield) {
        try {
            // Validates a typed company code through the synchronous "findCmpInfo" request.
            String kaiCode = bfield.getValue();
            if (!Util.isNullOrEmpty(kaiCode)) {
                // The request carries the slip date and base currency, as the dialog does.
                addSendValues("flag", "findCmpInfo");
                addSendValues("slipDate", DateUtil.toYMDHMSString(panel.dtSlipDate.getCalendar().getValue()));
                addSendValues("kaiCode", kaiCode);
                // Set  base currency
                addSendValues("curCode", baseCurrencyCode);
                if (!request(TARGET_SERVLET)) {
                    errorHandler(panel);
                }
                Map map = getResult();
                // Any existFlag other than "0", including a missing one, counts as found.
                if (!"0".equals(map.get("existFlag"))) {
                    clearDetail();
                    initDetailDataSet(startMap);
                    // The code is written back after initDetailDataSet, which would otherwise have
                    // replaced it with the login company.
                    bfield.setValue(kaiCode);
                    bfield.setNoticeValue(Util.avoidNull(map.get("KAI_NAME_S")));
                    // Setting the company code for the Cost Item Entry Parameter
                    panel.ctrlItemUnit.getInputParameter().setCompanyCode(kaiCode);
                    // As in the dialog path, another company's row loses its default department.
                    if (!getLoginUserCompanyCode().equals(kaiCode)) {
                        panel.ctrlAppropriateDepartment.setValue("");
                        panel.ctrlAppropriateDepartment.setNoticeValue("");
                    }
                    if(!isAppropriateCompanyReplace()){
                        this.showMessage(this.panel, "W00107");
                        bfield.clearOldText();
                        bfield.setNoticeValue("");
                        bfield.requestTextFocus();      
                        initDetailDataSet(startMap);
                    }
                    changedDetailDepartment();
                } else {
                    // Unknown code: W00081 is shown, the previous text is reset and the form
                    // returns to defaults.
                    showMessage(panel, "W00081", "C00570");
                    bfield.clearOldText();
                    bfield.requestTextFocus();
                    initDetailDataSet(startMap);
                }
            } else {
                // An empty company code simply restores the defaults.
                initDetailDataSet(startMap);
            }
            // Totals are recalculated whatever the result, and the method returns true unless an
            // IOException occurs.
            calculate();
            return true;
        } catch (IOException e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
            return false;
        }
    }

    /**
     * Department search
     * @param bfield
     */
    protected void appropriateDepartmentSearch(TButtonField bfield) {
        // The department dialog is filtered by the row's company and the slip date; unlike the
        // other lookups there is no slip-date guard.
        try {
            REFDialogCtrl dialog = new REFDialogCtrl(panel.getParentFrame(), REFDialogCtrl.BMN_MST);
            dialog.setKaiCode(panel.ctrlAppropriateCompany.getValue());
            String strSlipDate = DateUtil.toYMDHMSString(panel.dtSlipDate.getCalendar().getValue());
            dialog.setSlipDate(strSlipDate);
            if (!Util.isNullOrEmpty(bfield.getValue())) {
                dialog.setCode(String.valueOf(bfield.getValue()));
                dialog.searchData(false);
            }
            dialog.show();
            if (!dialog.isSettle()) {
                return;
            }
            String[] info = dialog.getCurrencyInfo();
            bfield.setValue(info[0]);
            bfield.setNoticeValue(info[1]);
            // Item editing is updated only when the department value actually changed.
            if ((bfield.isValueChanged())) {
                changedDetailDepartment();
            }
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

    /**
     * Department existence check on focus lost
     * @param bfield
     */
    protected boolean depLostFocus(TButtonField bfield) {
        // Validates a typed department with "findDepInfo" for the row's company.
        try {
            String depCode = bfield.getValue();
            if (!Util.isNullOrEmpty(depCode)) {
                addSendValues("flag", "findDepInfo");
                addSendValues("slipDate", DateUtil.toYMDHMSString(panel.dtSlipDate.getCalendar().getValue()));
                addSendValues("kaiCode", panel.ctrlAppropriateCompany.getValue());
                addSendValues("depCode", depCode);
                if (!request(TARGET_SERVLET)) {
                    errorHandler(panel);
                }
                Map map = getResult();
                // A found department shows its short name; a missing one resets the field and
                // keeps focus.
                if (!"0".equals(map.get("existFlag"))) {
                    bfield.setNoticeValue(Util.avoidNull(map.get("DEP_NAME_S")));
                } else {
                    showMessage(panel, "W00081", "C00571");
                    bfield.clearOldText();
                    bfield.setNoticeValue("");
                    bfield.requestTextFocus();
                }
            } else {
                // An empty code clears the name and the stored previous text.
                bfield.setNoticeValue("");
                bfield.clearOldText();
            }
            // Runs in every case, so an empty or invalid department locks the item unit.
            changedDetailDepartment();
            // If there is an input error, focus is not detected
            String depName = bfield.getNoticeValue();
            // Success means code and name agree: both empty, or both filled. A code without a name
            // (not found) returns false.
            if ((Util.isNullOrEmpty(depCode) && Util.isNullOrEmpty(depName))
                || (!Util.isNullOrEmpty(depCode) && !Util.isNullOrEmpty(depName))) {
                return true;
            }
        } catch (IOException e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
        return false;
    }

    /**
     * Update the company of cost item
     */
    protected void changedDetailCompany() {
        // Keeps the item unit's lookups pointed at the row's company.
        String compCode = panel.ctrlAppropriateCompany.getValue();
        panel.ctrlItemUnit.getInputParameter().setCompanyCode(compCode);
    }

    /**
     * Update the department of cost item
     */
    protected void changedDetailDepartment() {
        // The item unit is editable only when the department has a code and a name.
        String depCode = panel.ctrlAppropriateDepartment.getValue();
        String depName = panel.ctrlAppropriateDepartment.getNoticeValue();
        // An empty department locks the item unit; a code without a name leaves it as it is.
        if (Util.isNullOrEmpty(depCode)) {
            // Not editable If the department becomes blank, it cannot be edited
            panel.ctrlItemUnit.setEditMode(false);
        } else if (!Util.isNullOrEmpty(depName)) {
            // The department is passed to the item unit before it is made editable.
            panel.ctrlItemUnit.setDepartmentCode(depCode);
            if (!(panel.ctrlItemUnit.isEditable())) {
                // Editable
                panel.ctrlItemUnit.setEditMode(true);
            }
        }
    }

	/**
	 * 明細の科目変更時、科目の設定に応じて各項目の入力可否を切り替える
	 * 
	 * @param kind 変更元の種別
	 */
	protected void changedDetailItem(String kind) {
		// Runs after the item changes and switches every dependent field on or off from the item's
		// settings in the output parameter.
		try {
			// The output parameter holds the settings of the last item looked up.
			AccountItemOutputParameter param = panel.ctrlItemUnit.getOutputParameter();

			// 科目が空欄になった場合、または科目が存在する場合のみ処理する
			if (!(("kmkMst".equals(kind) && panel.ctrlItemUnit.getTItemField().isEmpty()) || param.isExist())) {
				// Continues only when the item was emptied from the item field ("kmkMst") or when
				// a valid item was found.
				return;
			}

			// 科目の各設定を取得
			String strUriZeiFlg = BooleanUtil.toString(param.isIncludeSalesTaxInputFlag()); // (一般)売上税額
			String strSirZeiFlg = BooleanUtil.toString(param.isIncludePurchaseTaxationInputFlag()); // (一般)仕入税額
			String strZeiCode = param.getConsumptionTaxCode(); // (特定)税コード
			String strZeiNameS = param.getConsumptionTaxAbbrName(); // (特定)税名称（略）
			String strSzeiKeiKbn = param.getconsumptionTaxDivision(); // (特定)仕入・売上区分
			String strTriCodeFlg = BooleanUtil.toString(param.isIncludeCustomerInputFlag()); // 取引先コード
			String strEmpCodeFlg = BooleanUtil.toString(param.isIncludeEmployeeInputFlag()); // 社員コード
			String strKnrFlg1 = BooleanUtil.toString(param.isIncludeManagement1InputFlag()); // 管理１
			String strKnrFlg2 = BooleanUtil.toString(param.isIncludeManagement2InputFlag()); // 管理２
			String strKnrFlg3 = BooleanUtil.toString(param.isIncludeManagement3InputFlag()); // 管理３
			String strKnrFlg4 = BooleanUtil.toString(param.isIncludeManagement4InputFlag()); // 管理４
			String strKnrFlg5 = BooleanUtil.toString(param.isIncludeManagement5InputFlag()); // 管理５
			String strKnrFlg6 = BooleanUtil.toString(param.isIncludeManagement6InputFlag()); // 管理６
			String strHmFlg1 = BooleanUtil.toString(param.isIncludeNonAccountingDetail1Flag()); // 非計上明細１
			String strHmFlg2 = BooleanUtil.toString(param.isIncludeNonAccountingDetail2Flag()); // 非計上明細２
			String strHmFlg3 = BooleanUtil.toString(param.isIncludeNonAccountingDetail3Flag()); // 非計上明細３
			String strHasFlg = BooleanUtil.toString(param.isIncludeAccrualDateInputFlag()); // 発生日入力フラグ

			// 科目マスタから社員を取得
			String empCode = param.getEmployeeCode();
			String empNameS = param.getEmployeeAbbrName();

			// 多通貨入力フラグ
			boolean mcrFlg = param.isIncludeMultipleCurrencyInputFlag();

			// 各コントロールの初期化
			this.taxRate = "";// 消費税率
			// hm flags are stored for getDetailData to write into columns 76-78.
			this.hmFlg1 = strHmFlg1;
			this.hmFlg2 = strHmFlg2;
			this.hmFlg3 = strHmFlg3;

			// 多通貨入力フラグ判定
			if (mcrFlg) {
				// Items allowing several currencies unlock the currency field; others force the
				// base currency.
				this.panel.btnCurrency.setEnabled(true);
				this.panel.txtCurrencyCode.setEditable(true);
			} else {
				this.panel.btnCurrency.setEnabled(false);
				this.panel.txtCurrencyCode.setEditable(false);
				this.panel.txtCurrencyCode.setValue(this.baseCurrencyCode); // 基軸通貨を使用
				// Re-running the currency check resets the rate and base amount for the forced
				// base currency.
				currencyCodeFocusLost();
			}

			// zeiKbn "0" is the default; the branches below change it only for taxable items.
			this.zeiKbn = "0";// 税区分

			// With both sales and purchase tax input off, the tax division and tax amount are
			// cleared and locked.
			if (("".equals(strUriZeiFlg) || "0".equals(strUriZeiFlg)) && ("".equals(strSirZeiFlg) || "0".equals(strSirZeiFlg))) {
				// 売上・仕入サーチが不可の場合はサーチ禁止
				this.panel.ctrlTaxDivision.getButton().setEnabled(false);
				// クリア
				this.panel.ctrlTaxDivision.getField().setValue("");
				this.panel.ctrlTaxDivision.getField().setEditable(false);
				this.panel.ctrlTaxDivision.setNoticeValue("");
				this.panel.numInputConsumptionTaxAmount.setValue("");
				this.panel.numInputConsumptionTaxAmount.setEditable(false);
			} else {
				// The item's specific tax code and name are applied as defaults, and pushOldText
				// stops them counting as user changes.
				this.panel.ctrlTaxDivision.getButton().setEnabled(true);
				this.panel.ctrlTaxDivision.getField().setEditable(true);

				// 特定があれば先設定
				this.panel.ctrlTaxDivision.getField().setValue(strZeiCode);
				this.panel.ctrlTaxDivision.setNoticeValue(strZeiNameS);
				this.panel.ctrlTaxDivision.getField().pushOldText();
				// 課税売上分の税額編集可
				if ("1".equals(strSzeiKeiKbn) && "1".equals(strUriZeiFlg)) {
					// Sales-type items (division "1") with sales tax input unlock the tax amount;
					// zeiKbn becomes "2" for inclusive or "1" for exclusive.
					this.panel.numInputConsumptionTaxAmount.setEditable(true);
					this.zeiKbn = this.panel.rdoTaxInclusive.isSelected() ? "2" : "1";// 画面で入力可能
				}

				// 課税仕入分の税額編集可
				if ("2".equals(strSzeiKeiKbn) && "1".equals(strSirZeiFlg)) {
					// Same rule for purchase-type items (division "2") with purchase tax input.
					this.panel.numInputConsumptionTaxAmount.setEditable(true);
					this.zeiKbn = this.panel.rdoTaxInclusive.isSelected() ? "2" : "1";// 画面で入力可能
				}

				// 消費税特定から消費税算出
				if (!Util.isNullOrEmpty(this.panel.numInputAmount.getValue())) {
					// When an amount is already entered, taxDivisionLostFocus recalculates the tax
					// from the new default code.
					taxDivisionLostFocus(this.panel.ctrlTaxDivision);
				}

			}

			// Customers off locks the customer field; on unlocks it and re-validates any kept code
			// against the new item.
			if (("".equals(strTriCodeFlg) || "0".equals(strTriCodeFlg))) {
				// 取引先サーチが不可の場合はサーチ禁止
				this.panel.ctrlCustomer.setEditMode(false);
			} else {
				this.panel.ctrlCustomer.getButton().setEnabled(true);
				this.panel.ctrlCustomer.getField().setEditable(true);
				// recheckCustomer clears a kept customer the server no longer accepts for this
				// item.
				recheckCustomer(); // 取扱先ﾁｪｯｸ
			}

			// 社員コード入力フラグが有効な場合、科目から取得した社員を設定
			if ("".equals(strEmpCodeFlg) || "0".equals(strEmpCodeFlg)) {
				// Employee off clears and locks the field; employee on unlocks it and fills the
				// item's default employee only when the field is empty.
				this.panel.ctrlEmployee.getButton().setEnabled(false);
				this.panel.ctrlEmployee.getField().setValue("");
				this.panel.ctrlEmployee.getField().setEditable(false);
				this.panel.ctrlEmployee.setNoticeValue("");
			} else {
				this.panel.ctrlEmployee.getButton().setEnabled(true);
				this.panel.ctrlEmployee.getField().setEditable(true);

				if (Util.isNullOrEmpty(this.panel.ctrlEmployee.getValue())) {
					this.panel.ctrlEmployee.setValue(empCode);
					this.panel.ctrlEmployee.setNoticeValue(empNameS);
				}
			}

			// 管理１
			if (("".equals(strKnrFlg1) || "0".equals(strKnrFlg1))) {
				// Each management field is cleared and locked when the item turns it off, and
				// unlocked while keeping its value when on.
				this.panel.ctrlManagement1.getButton().setEnabled(false);
				this.panel.ctrlManagement1.getField().setValue("");
				this.panel.ctrlManagement1.getField().setEditable(false);
				this.panel.ctrlManagement1.setNoticeValue("");
			} else {
				this.panel.ctrlManagement1.getButton().setEnabled(true);
				this.panel.ctrlManagement1.getField().setEditable(true);
			}

			// 管理２
			if (("".equals(strKnrFlg2) || "0".equals(strKnrFlg2))) {
				this.panel.ctrlManagement2.getButton().setEnabled(false);
				this.panel.ctrlManagement2.setValue("");
				this.panel.ctrlManagement2.getField().setEditable(false);
				this.panel.ctrlManagement2.setNoticeValue("");
			} else {
				this.panel.ctrlManagement2.getButton().setEnabled(true);
				this.panel.ctrlManagement2.getField().setEditable(true);
			}

			// 管理３
			if (("".equals(strKnrFlg3) || "0".equals(strKnrFlg3))) {
				this.panel.ctrlManagement3.getButton().setEnabled(false);
				this.panel.ctrlManagement3.getField().setValue("");
				this.panel.ctrlManagement3.getField().setEditable(false);
				this.panel.ctrlManagement3.setNoticeValue("");
			} else {
				this.panel.ctrlManagement3.getButton().setEnabled(true);
				this.panel.ctrlManagement3.getField().setEditable(true);
			}

			// 管理４
			if (("".equals(strKnrFlg4) || "0".equals(strKnrFlg4))) {
				this.panel.ctrlManagement4.getButton().setEnabled(false);
				this.panel.ctrlManagement4.getField().setValue("");
				this.panel.ctrlManagement4.getField().setEditable(false);
				this.panel.ctrlManagement4.setNoticeValue("");
			} else {
				this.panel.ctrlManagement4.getButton().setEnabled(true);
				this.panel.ctrlManagement4.getField().setEditable(true);
			}

			// 管理５
			if (("".equals(strKnrFlg5) || "0".equals(strKnrFlg5))) {
				this.panel.ctrlManagement5.getButton().setEnabled(false);
				this.panel.ctrlManagement5.getField().setValue("");
				this.panel.ctrlManagement5.getField().setEditable(false);
				this.panel.ctrlManagement5.setNoticeValue("");
			} else {
				this.panel.ctrlManagement5.getButton().setEnabled(true);
				this.panel.ctrlManagement5.getField().setEditable(true);
			}

			// 管理６
			if (("".equals(strKnrFlg6) || "0".equals(strKnrFlg6))) {
				this.panel.ctrlManagement6.getButton().setEnabled(false);
				this.panel.ctrlManagement6.getField().setValue("");
				this.panel.ctrlManagement6.getField().setEditable(false);
				this.panel.ctrlManagement6.setNoticeValue("");
			} else {
				this.panel.ctrlManagement6.getButton().setEnabled(true);
				this.panel.ctrlManagement6.getField().setEditable(true);
			}

			// 非計上明細1
			if (!("".equals(strHmFlg1) || "0".equals(strHmFlg1))) {

				// 保持していた値
				String hm1 = Util.avoidNull(this.panel.ctrlNonAccountingDetail.getHm1Value());
				// When enabled, a field keeps what it held: date-type fields keep and re-enable
				// their calendar value, and others have their text set back.
				this.panel.ctrlNonAccountingDetail.setEditableHm1(true);

				// 以前が日付形式の場合
				if (this.panel.ctrlNonAccountingDetail.getHmDivision1() == 3) {

					Date date = this.panel.ctrlNonAccountingDetail.getHm1Date().getValue();

					setCalendarComponent(this.panel.ctrlNonAccountingDetail.getHm1Date(), date, true);

				} else {
					// 保持していた値を設定
					this.panel.ctrlNonAccountingDetail.setHm1Value(hm1);
				}
			} else {
				// When disabled, the value is cleared, and a date-type calendar is also emptied
				// and disabled.
				this.panel.ctrlNonAccountingDetail.setEditableHm1(false);
				this.panel.ctrlNonAccountingDetail.setHm1Value(""); // クリア

				// 日付タイプの場合
				if (this.panel.ctrlNonAccountingDetail.getHmDivision1() == 3) {
					setCalendarComponent(this.panel.ctrlNonAccountingDetail.getHm1Date(), null, false);
				}
			}

			// 非計上明細2
			if (!("".equals(strHmFlg2) || "0".equals(strHmFlg2))) {

				// 保持していた値
				String hm2 = Util.avoidNull(this.panel.ctrlNonAccountingDetail.getHm2Value());
				this.panel.ctrlNonAccountingDetail.setEditableHm2(true);

				// 以前が日付形式の場合
				if (this.panel.ctrlNonAccountingDetail.getHmDivision2() == 3) {

					Date date = this.panel.ctrlNonAccountingDetail.getHm2Date().getValue();

					setCalendarComponent(this.panel.ctrlNonAccountingDetail.getHm2Date(), date, true);

				} else {
					// 保持していた値を設定
					this.panel.ctrlNonAccountingDetail.setHm2Value(hm2);
				}
			} else {
				this.panel.ctrlNonAccountingDetail.setEditableHm2(false);
				this.panel.ctrlNonAccountingDetail.setHm2Value(""); // クリア

				// 日付タイプの場合
				if (this.panel.ctrlNonAccountingDetail.getHmDivision2() == 3) {
					setCalendarComponent(this.panel.ctrlNonAccountingDetail.getHm2Date(), null, false);
				}
			}

			// 非計上明細3
			if (!("".equals(strHmFlg3) || "0".equals(strHmFlg3))) {
				// 保持していた値
				String hm3 = Util.avoidNull(this.panel.ctrlNonAccountingDetail.getHm3Value());
				this.panel.ctrlNonAccountingDetail.setEditableHm3(true);

				// 以前が日付形式の場合
				if (this.panel.ctrlNonAccountingDetail.getHmDivision3() == 3) {

					Date date = this.panel.ctrlNonAccountingDetail.getHm3Date().getValue();

					setCalendarComponent(this.panel.ctrlNonAccountingDetail.getHm3Date(), date, true);
				} else {
					// 保持していた値を設定
					this.panel.ctrlNonAccountingDetail.setHm3Value(hm3);
				}
			} else {
				this.panel.ctrlNonAccountingDetail.setEditableHm3(false);
				this.panel.ctrlNonAccountingDetail.setHm3Value(""); // クリア
				// 日付タイプの場合
				if (this.panel.ctrlNonAccountingDetail.getHmDivision3() == 3) {
					setCalendarComponent(this.panel.ctrlNonAccountingDetail.getHm3Date(), null, false);

				}
			}

			// 発生日(使用する場合、以前の値を引き継ぐ)
			if ("".equals(strHasFlg) || "0".equals(strHasFlg)) {
				// The occurrence date is cleared and disabled when the item does not use it;
				// otherwise it is re-enabled with its previous value.
				setCalendarComponent(this.panel.dtOccurrenceDate, null, false);
			} else {
				// 保持していた値
				Date date = this.panel.dtOccurrenceDate.getValue();

				setCalendarComponent(this.panel.dtOccurrenceDate, date, true); // 以前の情報を引き継ぐ
			}

			// Totals are recalculated because tax and currency may have changed.
			calculate();

		} catch (IOException e) {
			errorHandler(this.panel.getParentFrame(), e, "E00009");
		}
	}

	/**
	 * アクティブなときのデータ変更で取引先に影響を及ぼした場合、取扱先を再度チェックする
	 * 
	 * @throws IOException
	 */
	protected void recheckCustomer() throws IOException {

		// Nothing to check without a customer code.
		String customerCode = this.panel.ctrlCustomer.getValue();
		if (Util.isNullOrEmpty(customerCode)) {
			return;
		}

		// findCustomer sends the current item codes, so the check reflects the new item.
		Map<String, String> map = findCustomer(customerCode);

		// Only an explicit "0" clears the customer.
		if ("0".equals(map.get("existFlag"))) {
			this.panel.ctrlCustomer.clear();
		}
	}

	/**
	 * 摘要マスタ検索ボタン押下
	 */
	protected void tekMstSearch() {

		try {

			// Guard shared by every lookup that filters by slip date.
			if (slipDateIsBlank()) {
				return;
			}

			// The slip-outline dialog uses the login company and data kind "13", the same kind
			// slipOutFocusLost sends.
			REFDialogCtrl dialog = new REFDialogCtrl(this.panel.getParentFrame(), REFDialogCtrl.DEN_TEK_KBN);
			dialog.setKaiCode(getLoginUserCompanyCode());
			dialog.setDataKbn("13");
			String strSlipDate = DateUtil.toYMDHMSString(this.panel.dtSlipDate.getCalendar().getValue());
			dialog.setSlipDate(strSlipDate);

			// 現在の値をセットする
			if (!Util.isNullOrEmpty(this.panel.txtSlipOutLineCode.getValue())) {
				// An existing code is pre-searched so the dialog opens on it.
				dialog.setCode(String.valueOf(this.panel.txtSlipOutLineCode.getValue()));
				dialog.searchData(false);
			}

			dialog.show();

			if (dialog.isSettle()) {

				final String[] info = dialog.getCurrencyInfo();

				// info[0] becomes the outline code and info[1] its text.
				this.panel.txtSlipOutLineCode.setValue(info[0]);
				this.panel.txtSlipOutLine.setValue(info[1]);
			}
		} catch (Exception e) {
			errorHandler(this.panel.getParentFrame(), e, "E00009");
		}
	}

	/**
	 * 伝票摘要フォーカスロスト
	 * 
	 * @return boolean
	 */
	protected boolean slipOutFocusLost() {

		try {
			// 空欄の場合は名称をクリア
			if (Util.isNullOrEmpty(this.panel.txtSlipOutLineCode.getText())) {
				this.panel.txtSlipOutLine.setValue("");
				return true;
			}

			// 伝票日付が未入力の場合は処理中止
			if (slipDateIsBlank()) {
				// With no slip date, the guard message is shown and true is returned so focus can
				// move on.
				return true;
			}

			// "findSlipTek" with tekKbn "0" looks up slip-level outlines for the login company.
			this.addSendValues("flag", "findSlipTek");
			this.addSendValues("slipDate", DateUtil.toYMDHMSString(this.panel.dtSlipDate.getCalendar().getValue()));
			this.addSendValues("kaiCode", getLoginUserCompanyCode());
			this.addSendValues("slipTekCode", String.valueOf(this.panel.txtSlipOutLineCode.getValue()));
			this.addSendValues("tekKbn", "0");
			this.addSendValues("dataKbn", "13");

			if (!request(TARGET_SERVLET)) {
				errorHandler(this.panel);
			}

			Map map = getResult();

			// Any existFlag except "0" shows the found name.
			if (!"0".equals(map.get("existFlag"))) {
				this.panel.txtSlipOutLine.setValue(Util.avoidNull(map.get("TEK_NAME")));
				return true;
			}

			// 伝票摘要が存在しない場合メッセージを表示して伝票摘要にフォーカス移動
			showMessage(this.panel, "W00081", "C01652");
			// Not found: the outline text is reset, focus returns to the code and false is
			// returned.
			this.panel.txtSlipOutLine.clearOldText();
			this.panel.txtSlipOutLineCode.requestFocus();
			return false;

		} catch (IOException e) {
			errorHandler(this.panel.getParentFrame(), e, "E00009");
			// An IOException is reported and returns true.
			return true;
		}

	}

	/**
	 * 行摘要マスタ検索ボタン押下
	 */
	protected void gyouMstSearch() {

		try {

			if (slipDateIsBlank()) {
				return;
			}

			// The row-memo dialog is filtered by the row's company, not the login company.
			REFDialogCtrl dialog = new REFDialogCtrl(this.panel.getParentFrame(), REFDialogCtrl.GYO_TEK_KBN);
			dialog.setKaiCode(this.panel.ctrlAppropriateCompany.getValue());
			dialog.setDataKbn("13");
			String strSlipDate = DateUtil.toYMDHMSString(this.panel.dtSlipDate.getCalendar().getValue());
			dialog.setSlipDate(strSlipDate);

			// 現在の値をセットする
			if (!Util.isNullOrEmpty(this.panel.txtRowMemoCode.getValue())) {
				dialog.setCode(String.valueOf(this.panel.txtRowMemoCode.getValue()));
				dialog.searchData(false);
			}

			dialog.show();

			if (dialog.isSettle()) {

				final String[] info = dialog.getCurrencyInfo();

				// info[0] is the memo code, info[1] its text.
				this.panel.txtRowMemoCode.setValue(info[0]);
				this.panel.txtRowMemo.setValue(info[1]);
			}
		} catch (Exception e) {
			errorHandler(this.panel.getParentFrame(), e, "E00009");
		}
	}

	/**
	 * 行摘要フォーカスロスト
	 * 
	 * @return boolean
	 */
	protected boolean rowMemoFocusLost() {
		// Unlike the slip outline, a blank memo code leaves the memo text as it is.
		String rowMemoCode = this.panel.txtRowMemoCode.getText();

		try {
			// 空欄の場合は何もしない
			if (Util.isNullOrEmpty(rowMemoCode)) {
				return true;
			}

			// 伝票日付が未入力の場合は処理中止
			if (slipDateIsBlank()) {
				return true;
			}

			// Same "findSlipTek" request with tekKbn "1" for row-level memos and the row's
			// company.
			this.addSendValues("flag", "findSlipTek");
			this.addSendValues("slipDate", DateUtil.toYMDHMSString(this.panel.dtSlipDate.getCalendar().getValue()));
			this.addSendValues("kaiCode", Util.avoidNull(this.panel.ctrlAppropriateCompany.getValue()));
			this.addSendValues("slipTekCode", String.valueOf(this.panel.txtRowMemoCode.getValue()));
			this.addSendValues("tekKbn", "1");
			this.addSendValues("dataKbn", "13");

			if (!request(TARGET_SERVLET)) {
				errorHandler(this.panel);
			}

			Map map = getResult();

			if (!"0".equals(map.get("existFlag"))) {
				this.panel.txtRowMemo.setValue(Util.avoidNull(map.get("TEK_NAME")));
				return true;
			}

			// 行摘要が存在しない場合メッセージを表示して行摘要にフォーカス移動
			showMessage(this.panel, "W00081", "C01560");
			// Not found: the memo text is reset and focus returns to the code.
			this.panel.txtRowMemo.clearOldText();
			this.panel.txtRowMemoCode.requestFocus();
			return false;

		} catch (IOException e) {
			errorHandler(this.panel.getParentFrame(), e, "E00009");
			return true;
		}
	}

	/**
	 * 管理ボタン押下
	 * 
	 * @param bfield
	 * @param kanriFlag
	 */
	protected void kariSearch(TButtonField bfield, String kanriFlag) {

		try {

			if (slipDateIsBlank()) {
				return;
			}

			// The kanriFlag "kari1"-"kari6" selects the management dialog; an unknown value falls
			// back to the first.
			int gamenFlag = REFDialogCtrl.KNR1_MST; // 各画面のフラグ
			if ("kari1".equals(kanriFlag)) {
				gamenFlag = REFDialogCtrl.KNR1_MST;
			} else if ("kari2".equals(kanriFlag)) {
				gamenFlag = REFDialogCtrl.KNR2_MST;
			} else if ("kari3".equals(kanriFlag)) {
				gamenFlag = REFDialogCtrl.KNR3_MST;
			} else if ("kari4".equals(kanriFlag)) {
				gamenFlag = REFDialogCtrl.KNR4_MST;
			} else if ("kari5".equals(kanriFlag)) {
				gamenFlag = REFDialogCtrl.KNR5_MST;
			} else if ("kari6".equals(kanriFlag)) {
				gamenFlag = REFDialogCtrl.KNR6_MST;
			}

			REFDialogCtrl dialog = new REFDialogCtrl(this.panel.getParentFrame(), gamenFlag);
			// Filtered by the row's company and the slip date.
			dialog.setKaiCode(this.panel.ctrlAppropriateCompany.getValue());
			String strSlipDate = DateUtil.toYMDHMSString(this.panel.dtSlipDate.getCalendar().getValue());
			dialog.setSlipDate(strSlipDate);

			// 現在の値をセットする
			if (!Util.isNullOrEmpty(bfield.getValue())) {
				dialog.setCode(String.valueOf(bfield.getValue()));
				dialog.searchData(false);
			}

			dialog.show();

			if (dialog.isSettle()) {

				final String[] info = dialog.getCurrencyInfo();
				// The chosen code and name are written to the field passed in.
				bfield.setValue(info[0]);
				bfield.setNoticeValue(info[1]);
			}
		} catch (Exception e) {
			errorHandler(this.panel.getParentFrame(), e, "E00009");
		}
	}

	/**
	 * 管理フォーカスロスト
	 * 
	 * @param bfield
	 * @param knrFlg
	 * @return boolean
	 */
	protected boolean managementLostFocus(TButtonField bfield, String knrFlg) {

		try {
			// Validates a typed management code; knrFlg "kari1"-"kari6" says which of the six it
			// is.
			String kariCode = bfield.getValue();

			// 空欄の場合何もしない
			if (Util.isNullOrEmpty(kariCode)) {
				// Empty code clears the name and passes.
				bfield.setNoticeValue("");
				return true;
			}

			// 伝票日付が未入力の場合は処理中止
			if (slipDateIsBlank()) {
				return true;
			}

			// getManagementName sends the synchronous lookup.
			Map<String, String> map = getManagementName(bfield, knrFlg);

			// Any existFlag except "0" counts as found; the name comes from KNR_NAME_S_n for the
			// matching number.
			if (!"0".equals(map.get("existFlag"))) {

				// 存在した場合は名称を設定
				if ("kari1".equals(knrFlg)) {
					bfield.setNoticeValue(Util.avoidNull(map.get("KNR_NAME_S_1")));
					return true;

				} else if ("kari2".equals(knrFlg)) {
					bfield.setNoticeValue(Util.avoidNull(map.get("KNR_NAME_S_2")));
					return true;

				} else if ("kari3".equals(knrFlg)) {
					bfield.setNoticeValue(Util.avoidNull(map.get("KNR_NAME_S_3")));
					return true;

				} else if ("kari4".equals(knrFlg)) {
					bfield.setNoticeValue(Util.avoidNull(map.get("KNR_NAME_S_4")));
					return true;

				} else if ("kari5".equals(knrFlg)) {
					bfield.setNoticeValue(Util.avoidNull(map.get("KNR_NAME_S_5")));
					return true;

				} else if ("kari6".equals(knrFlg)) {
					bfield.setNoticeValue(Util.avoidNull(map.get("KNR_NAME_S_6")));
					return true;
				}
				// A found code with an unknown knrFlg still counts as success.
				return true;
			}

			// 「XXXXX」が見つかりません。メッセージを表示して「XXXXX」フィールドにフォーカス移動
			if ("kari1".equals(knrFlg)) {
				// The message names the field with the company's label from startMap plus the word
				// C00174.
				showMessage(this.panel, "W00081", this.startMap.get("KNR_NAME_1") + getWord("C00174"));

			} else if ("kari2".equals(knrFlg)) {
				showMessage(this.panel, "W00081", this.startMap.get("KNR_NAME_2") + getWord("C00174"));

			} else if ("kari3".equals(knrFlg)) {
				showMessage(this.panel, "W00081", this.startMap.get("KNR_NAME_3") + getWord("C00174"));

			} else if ("kari4".equals(knrFlg)) {
				showMessage(this.panel, "W00081", this.startMap.get("KNR_NAME_4") + getWord("C00174"));

			} else if ("kari5".equals(knrFlg)) {
				showMessage(this.panel, "W00081", this.startMap.get("KNR_NAME_5") + getWord("C00174"));

			} else if ("kari6".equals(knrFlg)) {
				showMessage(this.panel, "W00081", this.startMap.get("KNR_NAME_6") + getWord("C00174"));
			}

			// After a failed lookup the field is reset, its name cleared and focus kept there.
			bfield.clearOldText();
			bfield.setNoticeValue("");
			bfield.requestTextFocus();

		} catch (IOException e) {
			errorHandler(this.panel.getParentFrame(), e, "E00009");
			return true;
		}

		// Reached only when the code was not found.
		return false;
	}

      /**
       * 管理名称取得
       *
       * @param bfield
       * @param knrFlg
       * @return 管理名称情報
       * @throws IOException
       */
      protected Map<String, String> getManagementName(TButtonField bfield, String knrFlg) throws IOException {

          // Sends "findKnrName" with the flag, slip date and row company; the server decides which
          // management table to search.
          String strSlipDate = DateUtil.toYMDHMSString(panel.dtSlipDate.getCalendar().getValue());

          addSendValues("flag", "findKnrName");
          addSendValues("knrFlg", knrFlg);
          addSendValues("slipDate", strSlipDate);

          // 会社コードセット
          addSendValues("kaiCode", panel.ctrlAppropriateCompany.getValue());

          // 貸方・借方1
          if ("kari1".equals(knrFlg)) {
              // Every known flag sends the field value as knrCode, and an unknown flag sends no
              // code.
              addSendValues("knrCode", bfield.getValue());
              // 貸方・借方2
          } else if ("kari2".equals(knrFlg)) {
              addSendValues("knrCode", bfield.getValue());
              // 貸方・借方3
          } else if ("kari3".equals(knrFlg)) {
              addSendValues("knrCode", bfield.getValue());
              // 貸方・借方4
          } else if ("kari4".equals(knrFlg)) {
              addSendValues("knrCode", bfield.getValue());
              // 貸方・借方5
          } else if ("kari5".equals(knrFlg)) {
              addSendValues("knrCode", bfield.getValue());
              // 貸方・借方6
          } else if ("kari6".equals(knrFlg)) {
              addSendValues("knrCode", bfield.getValue());
          }

          // A failed request is reported, and the current result map is still returned.
          if (!request(TARGET_SERVLET)) {
              errorHandler(panel);
          }

          //管理名称
          return (Map<String, String>) getResult();
      }

    /**
     * 社員リファレンス
     *
     * @param bfield
     */
    protected void employSearch(TButtonField bfield) {

        // Employee lookup dialog filtered by row company and slip date.
        try {

            if (slipDateIsBlank()) {
                return;
            }

            // 社員リファレンス
            REFDialogCtrl dialog = new REFDialogCtrl(panel.getParentFrame(), REFDialogCtrl.EMP_MST);

            dialog.setKaiCode(panel.ctrlAppropriateCompany.getValue());
            String strSlipDate = DateUtil.toYMDHMSString(panel.dtSlipDate.getCalendar().getValue());
            dialog.setSlipDate(strSlipDate);

            // nullでなければ、選択した社員コードをセット
            if (!Util.isNullOrEmpty(bfield.getValue())) {

                // セットするコードはダイアログにて判断する。
                dialog.setCode(String.valueOf(bfield.getValue()));
                dialog.searchData(false);
            }

            dialog.show();

            // 検索ボタン、選択ボタン、ダブルクリックを押下
            if (dialog.isSettle()) {
                // strs[0] is the code, strs[1] the name.
                String[] strs = dialog.getCurrencyInfo();

                bfield.setValue(strs[0]);
                bfield.setNoticeValue(strs[1]);
            }
        } catch (Exception ex) {
            errorHandler(panel.getParentFrame(), ex, "E00009");
        }
    }

    /**
     * 社員コードフォーカス
     *
     * @param bfield
     * @return true:成功
     */
    protected boolean employeeLostFocus(TButtonField bfield) {

        // Validates a typed employee code with "findEmployeeName".
        String employeeCode = bfield.getValue();

        try {

            // An empty code clears the name and passes.
            if (Util.isNullOrEmpty(employeeCode)) {
                bfield.setNoticeValue("");
                return true;
            }

            if (slipDateIsBlank()) {
                return true;
            }

            addSendValues("flag", "findEmployeeName");
            addSendValues("kaiCode", Util.avoidNull(panel.ctrlAppropriateCompany.getValue()));
            addSendValues("employeeCode", employeeCode);
            addSendValues("slipDate", DateUtil.toYMDHMSString(panel.dtSlipDate.getCalendar().getValue()));

            if (!request(TARGET_SERVLET)) {
                errorHandler(panel);
            }

            Map<String, String> map = getResult();
            // Any existFlag except "0" shows EMP_NAME_S; "0" resets the field and returns false.
            if (!"0".equals(map.get("existFlag"))) {
                bfield.setNoticeValue(Util.avoidNull(map.get("EMP_NAME_S")));
                return true;
            } else {
                // 入力チェック：{0}が未入力、または不正コードが入力されました。$$ C00697
                showMessage(panel, "W00081", "C00697");

                bfield.clearOldText();
                bfield.requestTextFocus();
                bfield.setNoticeValue("");
                return false;
            }

        } catch (IOException ex) {
            errorHandler(panel.getParentFrame(), ex, "E00009");

            // An IOException is reported and returns true so focus is not trapped.
            return true;
        }
    }

    /**
     * 取引先検索
     *
     * @param bfield
     */
    protected void customerSearch(TButtonField bfield) {

        try {

            if (slipDateIsBlank()) {
                return;
            }

            // 取引先リファレンス
            REFDialogCtrl dialog = new REFDialogCtrl(panel.getParentFrame(), REFDialogCtrl.TRI_MST);
            dialog.setKaiCode(panel.ctrlAppropriateCompany.getValue());
            String strSlipDate = DateUtil.toYMDHMSString(panel.dtSlipDate.getCalendar().getValue());
            dialog.setSlipDate(strSlipDate);
            dialog.setKmkCode(panel.ctrlItemUnit.getTItemField().getValue());
            dialog.setHkmCode(panel.ctrlItemUnit.getTSubItemField().getValue());
            dialog.setUkmCode(panel.ctrlItemUnit.getTBreakDownItemField().getValue());

            // コンポーネント上に値が存在する場合は、ダイアログ表示時にコードをセット
            if (!Util.isNullOrEmpty(bfield.getValue())) {
                // セットするコードはダイアログにて判断する。
                dialog.setCode(String.valueOf(bfield.getValue()));
                dialog.searchData(false);
            }
            dialog.show();

            // REFダイアログで「選択」or「ダブルクリック」を押下の場合
            if (dialog.isSettle()) {
                // strs[0] is the code, strs[1] the name.
                String strs[] = dialog.getCurrencyInfo();
                bfield.setValue(strs[0]);
                bfield.setNoticeValue(strs[1]);
            }
        } catch (Exception ex) {
            errorHandler(panel.getParentFrame(), ex, "E00009");
        }

    }

    /**
     * 取引先コードフォーカス
     *
     * @param bfield
     * @return true:成功
     */
    protected boolean customerLostFocus(TButtonField bfield) {

        try {
            String customerCode = bfield.getValue();

            // An empty code clears the name and passes; there is no slip-date guard, although
            // findCustomer sends the slip date.
            if (Util.isNullOrEmpty(customerCode)) {
                bfield.setNoticeValue("");

                return true;
            }

            // Shares its request with recheckCustomer.
            Map map = findCustomer(customerCode);

            // Any existFlag except "0" shows TRI_NAME_S; "0" resets the field.
            if (!"0".equals(map.get("existFlag"))) {
                bfield.setNoticeValue(Util.avoidNull(map.get("TRI_NAME_S")));
                return true;
            } else {
                showMessage(panel, "W00081", "C00786");

                bfield.clearOldText();
                bfield.setNoticeValue("");
                bfield.requestTextFocus();
                return false;
            }
        } catch (IOException ex) {
            errorHandler(panel.getParentFrame(), ex, "E00009");

            return true;
        }

    }

    /**
     * 取引先情報を取得する
     *
     * @param customerCode
     * @return 取引先情報
     * @throws IOException
     */
    protected Map findCustomer(String customerCode) throws IOException {

        // "findCustomerName" is sent with the row company, slip date and item codes, so a customer
        // can be valid for one item and not another.
        addSendValues("flag", "findCustomerName");
        addSendValues("kaiCode", panel.ctrlAppropriateCompany.getValue());
        addSendValues("triCode", customerCode);
        addSendValues("slipDate", DateUtil.toYMDHMSString(panel.dtSlipDate.getCalendar().getValue()));
        addSendValues("kmkCode", panel.ctrlItemUnit.getItemCode());
        addSendValues("hkmCode", panel.ctrlItemUnit.getSubItemCode());
        addSendValues("ukmCode", panel.ctrlItemUnit.getBreakDownItemCode());
        // A failed request is reported and the current result is still returned.
        if (!request(TARGET_SERVLET)) {
            errorHandler(panel);
        }

        //取引先情報
        return getResult();
    }

    /**
     * 通貨コード検索
     */
    protected void currencyMstSearch() {

        // Currency lookup, followed by rate and amount refresh through processCurByCurCode.
        try {
            if (slipDateIsBlank()) {
                return;
            }

            // 通貨リファレンス
            REFDialogCtrl dialog = new REFDialogCtrl(panel.getParentFrame(), REFDialogCtrl.CUR_MST);
            dialog.setKaiCode(Util.avoidNull(panel.ctrlAppropriateCompany.getValue()));

            String strSlipDate = DateUtil.toYMDHMSString(panel.dtSlipDate.getCalendar().getValue());
            // The occurrence date takes priority over the slip date for the dialog, matching the
            // rate-date rule used elsewhere.
            String date = DateUtil.toYMDHMSString(panel.dtOccurrenceDate.getCalendar().getValue());
            date = Util.isNullOrEmpty(date) ? strSlipDate : date;

            dialog.setSlipDate(date);

            // コンポーネント上に値が存在する場合は、ダイアログ表示時にコードをセット
            if (!Util.isNullOrEmpty(panel.txtCurrencyCode.getValue())) {
                // セットするコードはダイアログにて判断する。
                dialog.setCode(String.valueOf(panel.txtCurrencyCode.getValue()));
                dialog.searchData(false);
            }

            dialog.show();

            // REFダイアログで「選択」or「ダブルクリック」を押下の場合
            if (dialog.isSettle()) {
                String strs[] = dialog.getCurrencyInfo();
                // The chosen code is put into the field before processCurByCurCode, which compares
                // that field with the base currency.
                panel.txtCurrencyCode.setValue(strs[0]);

                // 画面表示処理
                String kaiCode = panel.ctrlAppropriateCompany.getValue();
                // Refreshes digits, rate, base amount and tax for the chosen currency.
                processCurByCurCode(kaiCode, strs[0]);

                // 各金額の再計算
                calculate();

            }
        } catch (Exception ex) {
            errorHandler(panel.getParentFrame(), ex, "E00009");
        }
    }

    /**
     * 通貨コードのフォーカス
     *
     * @return true:成功
     */
    protected boolean currencyCodeFocusLost() {

        try {
            // Shares processCurByCurCode with the dialog path, using the typed text.
            String kaiCode = panel.ctrlAppropriateCompany.getValue();
            String curCode = panel.txtCurrencyCode.getText();
            return processCurByCurCode(kaiCode, curCode);
        } catch (IOException ex) {
            errorHandler(panel.getParentFrame(), ex, "E00009");
            // An IOException is reported and returns true.
            return true;
        }
    }

    /**
     * 選択された通貨コードを元に、画面表示処理をする
     * ①通貨コードの妥当性チェック
     * ②通貨レートの取得、及び再計算処理
     *
     * @param kaiCode
     * @param curCode
     * @return true:成功
     * @throws IOException
     */
    protected boolean processCurByCurCode(String kaiCode, String curCode) throws IOException {

        // Without a currency or company there is nothing to look up; totals are still
        // recalculated.
        if (Util.isNullOrEmpty(curCode) || Util.isNullOrEmpty(kaiCode)) {

            // 各金額の再計算
            calculate();

            return true;
        }

        // "findDecKeta" returns the currency's digit count, or an empty map for an unknown
        // currency.
        addSendValues("flag", "findDecKeta");
        addSendValues("kaiCode", Util.avoidNull(kaiCode));
        addSendValues("curCode", curCode);

        // The rate date is the occurrence date when set, otherwise the slip date; it is also used
        // for the conversion below.
        String date = DateUtil.toYMDHMSString(Util.isNullOrEmpty(panel.dtOccurrenceDate.getValue()) ? panel.dtSlipDate.getValue()
            : panel.dtOccurrenceDate.getValue());
        addSendValues("slipDate", date);

        if (!request(TARGET_SERVLET)) {
            errorHandler(panel);
        }

        //通貨コード情報 (通貨コード不正の場合は空になる)
        Map<String, String> map = (Map<String, String>) getResult();

        // An empty map means the currency is invalid (see the else branch).
        if (!map.isEmpty()) {
            // 通貨ケタ数取得
            int intDecKeta = Integer.parseInt(Util.avoidNull(map.get("DEC_KETA")));
            this.intDecKeta = intDecKeta;
            // 振替金額
            String strInputAmountTemp = Util.avoidNull(panel.numInputAmount.getValue());
            BigDecimal inputAmount = null;
            if ("".equals(strInputAmountTemp)) {
                inputAmount = new BigDecimal("0");
            } else {
                inputAmount = new BigDecimal(strInputAmountTemp);
            }

            // In the base currency the rate is fixed at 1.0000 and locked, and the base amount
            // equals the input amount and is locked.
            if (baseCurrencyCode.equals(panel.txtCurrencyCode.getValue())) {
                // レート
                panel.numRate.setValue("1.0000");
                panel.numRate.setEditable(false);
                // 本邦通貨入力額
                panel.numJapaneseCurrencyAmount.setValue(strInputAmountTemp);
                panel.numJapaneseCurrencyAmount.setEditable(false);
            } else {
                // A foreign currency looks up its rate by the occurrence date, or by the slip date
                // when the occurrence date is empty.
                String strRate = "";
                if (panel.dtOccurrenceDate.getValue() != null) {
                    // レートは発生日で算出
                    strRate = getRate(curCode, panel.dtOccurrenceDate.getValue());
                } else {
                    // 伝票日付で算出
                    strRate = getRate(curCode, panel.dtSlipDate.getValue());
                }

                // 適用レートが設定されていない場合
                if ("-1.0".equals(strRate)) {
                    // レート
                    panel.numRate.setValue("");
                    // When no applicable rate exists, the rate is left empty but editable so the
                    // user can type one, and base amount and tax are cleared and locked.
                    panel.numRate.setEditable(true);
                    // 本邦通貨入力額
                    panel.numJapaneseCurrencyAmount.setValue("");
                    panel.numJapaneseCurrencyAmount.setEditable(false);

                    // 消費税
                    panel.numInputConsumptionTaxAmount.setValue("");
                    panel.numInputConsumptionTaxAmount.setEditable(false);

                } else {
                    // レート(編集可)
                    panel.numRate.setEditable(true);
                    // The looked-up rate is shown editable and formatted with four decimals.
                    panel.numRate.setValue(strRate);
                    // レートのフォーマット
                    kinGakuFieldFormat(4, panel.numRate);

                    // A non-zero amount is converted by the server at that rate; zero is copied as
                    // is.
                    if (!DecimalUtil.isZero(inputAmount)) {
                        // 本邦通貨入力額
                        String japaneseCurrency = convertForeign(strInputAmountTemp, Double.parseDouble(strRate), date,
                            curCode, kaiCode);
                        // The base amount stays editable for foreign currencies, so the user can
                        // override the conversion.
                        panel.numJapaneseCurrencyAmount.setValue(japaneseCurrency);
                        panel.numJapaneseCurrencyAmount.setEditable(true);
                    } else {
                        panel.numJapaneseCurrencyAmount.setValue(strInputAmountTemp);
                        panel.numJapaneseCurrencyAmount.setEditable(true);
                    }
                }
            }
            // 入力金額 のフォーマット
            kinGakuFieldFormat(intDecKeta, panel.numInputAmount);
            // 本邦通貨入力額のフォーマット
            kinGakuFieldFormat(baseCurrencyCodeDigit, panel.numJapaneseCurrencyAmount);

            // 消費税金額再計算
            if (!Util.isNullOrEmpty(panel.ctrlTaxDivision.getValue()) && !"".equals(strInputAmountTemp)) {
                // 消費税金額算出
                zeiKeisai(panel.ctrlTaxDivision.getValue());
            }

            // 各金額の再計算
            calculate();

        } else {
            // Unknown currency: the field is reset, focus is kept and false is returned.
            showMessage(panel, "W00081", "C00665");
            panel.txtCurrencyCode.clearOldText();
            panel.txtCurrencyCode.requestFocus();

            return false;
        }

        // Any valid currency returns true, whether or not a rate was found.
        return true;
    }

    /**
     * レートを取得する
     *
     * @param curCode
     * @param date
     * @return レート
     * @throws IOException
     */
    protected String getRate(String curCode, Date date) throws IOException {

        // "findRate" is sent with the row company, currency and the given date.
        addSendValues("flag", "findRate");
        String kaiCode = panel.ctrlAppropriateCompany.getValue();
        addSendValues("kaiCode", kaiCode);
        addSendValues("curCode", curCode);
        addSendValues("occurDate", DateUtil.toYMDHMSString(date));
        if (!request(TARGET_SERVLET)) {
            errorHandler(panel);
        }

        //レート情報
        Map<String, String> map = (Map<String, String>) getResult();
        // Returns CUR_RATE, or "" when absent; callers treat "-1.0" as no applicable rate.
        return Util.avoidNull(map.get("CUR_RATE"));
    }

    /**
     * 消費税レファレンスボタン押下時に、消費税のレファレンスを表示する
     *
     * @param bfield
     *
     */
    protected void szeiMstSearch(TButtonField bfield) {

        // Tax division lookup dialog, followed by tax recalculation.
        try {

            if (slipDateIsBlank()) {
                return;
            }

            // 消費税リファレンス
            REFDialogCtrl dialog = new REFDialogCtrl(panel.getParentFrame(), REFDialogCtrl.SZEI_MST);
            // Filtered by row company, slip date and the current item codes.
            dialog.setKaiCode(panel.ctrlAppropriateCompany.getValue());
            String strSlipDate = DateUtil.toYMDHMSString(panel.dtSlipDate.getCalendar().getValue());
            dialog.setSlipDate(strSlipDate);
            dialog.setKmkCode(panel.ctrlItemUnit.getTItemField().getValue());
            dialog.setHkmCode(panel.ctrlItemUnit.getTSubItemField().getValue());
            dialog.setUkmCode(panel.ctrlItemUnit.getTBreakDownItemField().getValue());

            // 起動時にコードをセットし、レファレンスの一覧を取得
            if (!Util.isNullOrEmpty(bfield.getValue())) {
                // セットするコードはダイアログにて判断する。
                dialog.setCode(String.valueOf(bfield.getValue()));
                dialog.searchData(false);
            }

            dialog.show();

            // 選択を押下し、該当データが選択されている場合
            if (dialog.isSettle()) {

                String[] strs = dialog.getCurrencyInfo();
                // 選択されたコードをコンポーネントにセット
                bfield.setValue(strs[0]);
                // The chosen code and name are written before findZeiInfo reads the field's
                // context.
                bfield.setNoticeValue(strs[1]);

                // 税区分コードから消費税(外税)金額を取得
                panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                // findZeiInfo makes a synchronous call, so the wait cursor is shown around it.
                findZeiInfo(strs[0]);
                panel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }

        } catch (Exception ex) {
            errorHandler(panel.getParentFrame(), ex, "E00009");
        }
    }

    /**
     * 税コードから消費税情報を取得し、消費税額を設定する
     *
     * @param zeiCode
     * @throws IOException
     */

    protected void findZeiInfo(String zeiCode) throws IOException {

        // Sends "findZeiInfo" and applies the answer: name, tax amount, zeiKbn, taxRate and
        // whether the tax amount is editable.
        addSendValues("flag", "findZeiInfo");
        addSendValues("zeiCode", Util.avoidNull(zeiCode));
        addSendValues("slipDate", DateUtil.toYMDHMSString(panel.dtSlipDate.getCalendar().getValue()));

        // 科目情報
        addSendValues("kmkCode", Util.avoidNull(panel.ctrlItemUnit.getTItemField().getValue()));
        addSendValues("hkmCode", Util.avoidNull(panel.ctrlItemUnit.getTSubItemField().getValue()));
        addSendValues("ukmCode", Util.avoidNull(panel.ctrlItemUnit.getTBreakDownItemField().getValue()));

        // 会社コードセット
        String kaiCode = Util.avoidNull(panel.ctrlAppropriateCompany.getValue());
        addSendValues("kaiCode", kaiCode);

        // 入力金額 設定該当なし
        String money = Util.avoidNull(panel.numInputAmount.getValue());
        // A blank input amount is sent as "0".
        if ("".equals(money)) {
            money = "0";
        }
        addSendValues("money", money);

        // 通貨コードセット
        String currencyCode = Util.avoidNull(panel.txtCurrencyCode.getText());
        // A blank currency is sent as the base currency.
        if ("".equals(currencyCode)) {
            currencyCode = baseCurrencyCode;
        }
        // レート(編集可)
        if (panel.numRate.isEditable()) {
            // The rate is sent only while editable, that is, for a foreign currency with a rate
            // the user can change.
            addSendValues("currencyRate", Util.avoidNull(panel.numRate.getValue().replaceAll(",", "")));
        }
        addSendValues("currencyCode", currencyCode);

        // 外税フラグを送信
        if (panel.rdoTaxInclusive.isSelected()) {
            // zeiFlag "home" is sent for tax-inclusive and "foreign" otherwise.
            addSendValues("zeiFlag", "home"); // 内税
        } else {
            addSendValues("zeiFlag", "foreign"); // 外税
        }

        // レートの基準日
        if (panel.dtOccurrenceDate.getValue() != null) {
            // 発生日付をセット
            addSendValues("dtOccurrenceDate", DateUtil.toYMDHMSString(panel.dtOccurrenceDate.getValue()));
        } else {
            // The rate date falls back to the slip date.
            addSendValues("dtOccurrenceDate", DateUtil.toYMDHMSString(panel.dtSlipDate.getValue()));
        }

        if (!request(TARGET_SERVLET)) {
            errorHandler(panel);
        }

        //税区分情報
        Map<String, String> map = (Map<String, String>) getResult();

        // 税区分マスタにデータが登録されている場合
        if (!map.isEmpty()) {
            // An empty map means the tax code is unknown (final else); otherwise its short name is
            // shown.
            panel.ctrlTaxDivision.setNoticeValue(Util.avoidNull(map.get("ZEI_NAME_S")));

            /** 内税・外税 **/
            if (1 < map.size()) {

                // 消費税額を取得
                String szeiMoney = Util.avoidNull(map.get("szeiMoney"));
                // 該当なし
                if (Util.isNullOrEmpty(panel.numInputAmount.getValue())) {
                    // With a blank input amount the tax amount stays blank instead of showing the
                    // server's value.
                    szeiMoney = "";
                }

                panel.numInputConsumptionTaxAmount.setValue(szeiMoney);
                // division "0" locks the tax amount, while "1" and "2" unlock it; the value is
                // also kept in zeiKbn.
                zeiKbn = Util.avoidNull(map.get("division"));
                // 消費税額入力不可
                if ("0".equals(map.get("division"))) {
                    panel.numInputConsumptionTaxAmount.setEditable(false);

                    // 自動計算
                } else if ("1".equals(map.get("division"))) {
                    panel.numInputConsumptionTaxAmount.setEditable(true);

                    // 手動入力
                } else if ("2".equals(map.get("division"))) {
                    panel.numInputConsumptionTaxAmount.setEditable(true);
                }
                // A blank taxRate counts as 0, and zero empties and locks the tax amount.
                this.taxRate = convertBlankStringToZero(Util.avoidNull(map.get("taxRate")));
                if (Double.parseDouble(this.taxRate) == 0) {
                    panel.numInputConsumptionTaxAmount.setValue("");
                    panel.numInputConsumptionTaxAmount.setEditable(false);
                }

                // 各金額の再計算
                calculate();

                // 消費税額フォーマット
                kinGakuFieldFormat(this.intDecKeta, panel.numInputConsumptionTaxAmount);
            }
            // 消費税を含まない場合
            else {
                // A one-entry map (only the name) is treated as no tax: name, amount and
                // editability are cleared.
                panel.ctrlTaxDivision.setNoticeValue("");
                panel.numInputConsumptionTaxAmount.setValue("");
                panel.numInputConsumptionTaxAmount.setEditable(false);

                panel.ctrlTaxDivision.requestTextFocus();

                // 各金額の再計算
                calculate();
            }

            // データが一件も無い場合
        } else {
            // Same reset when no tax data is returned.
            panel.ctrlTaxDivision.setNoticeValue("");
            panel.numInputConsumptionTaxAmount.setValue("");
            panel.numInputConsumptionTaxAmount.setEditable(false);

            panel.ctrlTaxDivision.requestTextFocus();

            // 各金額の再計算
            calculate();

        }

    }

    /**
     * 税計算
     *
     * @param zeiCode
     *
     * @throws IOException
     */
    protected void zeiKeisai(String zeiCode) throws IOException {

        // Same request and parameters as findZeiInfo, used by processCurByCurCode after a currency
        // change; it does not update the name, move focus or recalculate totals.
        addSendValues("flag", "findZeiInfo");
        addSendValues("zeiCode", Util.avoidNull(zeiCode));
        addSendValues("slipDate", DateUtil.toYMDHMSString(panel.dtSlipDate.getCalendar().getValue()));

        // 科目情報
        addSendValues("kmkCode", Util.avoidNull(panel.ctrlItemUnit.getTItemField().getValue()));
        addSendValues("hkmCode", Util.avoidNull(panel.ctrlItemUnit.getTSubItemField().getValue()));
        addSendValues("ukmCode", Util.avoidNull(panel.ctrlItemUnit.getTBreakDownItemField().getValue()));

        // 会社コードセット
        String kaiCode = Util.avoidNull(panel.ctrlAppropriateCompany.getValue());
        addSendValues("kaiCode", kaiCode);

        // 入力金額 設定該当なし
        String money = Util.avoidNull(panel.numInputAmount.getValue());
        // A blank input amount is sent as "0".
        if ("".equals(money)) {
            money = "0";
        }
        addSendValues("money", money);
        // 通貨コードセット
        String currencyCode = Util.avoidNull(panel.txtCurrencyCode.getText());
        // A blank currency is sent as the base currency.
        if ("".equals(currencyCode)) {
            currencyCode = baseCurrencyCode;
        }
        // レート(編集可)
        if (panel.numRate.isEditable()) {
            // The rate is sent only while editable.
            addSendValues("currencyRate", Util.avoidNull(panel.numRate.getValue().replaceAll(",", "")));
        }
        addSendValues("currencyCode", currencyCode);

        // 外税フラグを送信
        if (panel.rdoTaxInclusive.isSelected()) {
            // "home" is sent for tax-inclusive, "foreign" otherwise.
            addSendValues("zeiFlag", "home"); // 内税
        } else {
            addSendValues("zeiFlag", "foreign"); // 外税
        }

        // レートの基準日
        if (panel.dtOccurrenceDate.getValue() != null) {
            // 発生日付をセット
            addSendValues("dtOccurrenceDate", DateUtil.toYMDHMSString(panel.dtOccurrenceDate.getValue()));
        } else {
            // The rate date falls back to the slip date.
            addSendValues("dtOccurrenceDate", DateUtil.toYMDHMSString(panel.dtSlipDate.getValue()));
        }

        if (!request(TARGET_SERVLET)) {
            errorHandler(panel);
        }

        //税区分情報
        Map<String, String> map = (Map<String, String>) getResult();

        // 税区分マスタにデータが登録されている場合
        if (!map.isEmpty()) {

            /** 内税・外税 **/
            if (1 < map.size()) {

                // 消費税額を取得
                String szeiMoney = Util.avoidNull(map.get("szeiMoney"));

                // The division is kept in zeiKbn and drives editability as in findZeiInfo.
                zeiKbn = Util.avoidNull(map.get("division"));

                panel.numInputConsumptionTaxAmount.setValue(szeiMoney);
                // 消費税額入力不可
                if ("0".equals(map.get("division"))) {
                    panel.numInputConsumptionTaxAmount.setEditable(false);

                    // 自動計算
                } else if ("1".equals(map.get("division"))) {
                    panel.numInputConsumptionTaxAmount.setEditable(true);

                    // 手動入力
                } else if ("2".equals(map.get("division"))) {
                    panel.numInputConsumptionTaxAmount.setEditable(true);
                }

                // A blank taxRate counts as 0, and zero empties and locks the tax amount.
                this.taxRate = convertBlankStringToZero(Util.avoidNull(map.get("taxRate")));
                if (Double.parseDouble(this.taxRate) == 0) {
                    panel.numInputConsumptionTaxAmount.setValue("");
                    panel.numInputConsumptionTaxAmount.setEditable(false);
                }

                // 消費税額フォーマット
                kinGakuFieldFormat(this.intDecKeta, panel.numInputConsumptionTaxAmount);

            }

            // データが一件も無い場合
        } else {
            // An empty map clears and locks the tax amount; a one-entry map leaves it unchanged.
            panel.numInputConsumptionTaxAmount.setValue("");
            panel.numInputConsumptionTaxAmount.setEditable(false);
        }

    }

	/**
	 * taxDivisionLostFocus
	 */
	protected boolean taxDivisionLostFocus(TButtonField bfield) {

		// Validates a typed tax code and recomputes the tax amount; the request mirrors
		// findZeiInfo.
		String zeiCode = bfield.getValue();

		try {
			if (!Util.isNullOrEmpty(zeiCode)) {

				// A blank slip date stops here and returns true.
				if (this.slipDateIsBlank()) {
					return true;
				}

				addSendValues("flag", "findZeiInfo");
				addSendValues("zeiCode", Util.avoidNull(zeiCode));
				addSendValues("slipDate", DateUtil.toYMDHMSString(panel.dtSlipDate.getCalendar().getValue()));
				addSendValues("kmkCode", Util.avoidNull(panel.ctrlItemUnit.getTItemField().getValue()));
				addSendValues("hkmCode", Util.avoidNull(panel.ctrlItemUnit.getTSubItemField().getValue()));
				addSendValues("ukmCode", Util.avoidNull(panel.ctrlItemUnit.getTBreakDownItemField().getValue()));

				String kaiCode = panel.ctrlAppropriateCompany.getValue();
				addSendValues("kaiCode", kaiCode);

				String money = Util.avoidNull(panel.numInputAmount.getValue());
				if ("".equals(money)) {
					money = "0";
				}
				// A blank input amount is sent as "0".
				addSendValues("money", money);
				String currencyCode = Util.avoidNull(panel.txtCurrencyCode.getText());

				if ("".equals(currencyCode)) {
					// A blank currency falls back to the base currency.
					currencyCode = this.baseCurrencyCode;
				}

				addSendValues("currencyCode", currencyCode);
				if (panel.numRate.isEditable()) {
					addSendValues("currencyRate", Util.avoidNull(panel.numRate.getValue().replaceAll(",", "")));
				}
				if (panel.rdoTaxInclusive.isSelected()) {
					addSendValues("zeiFlag", "home");
				} else {
					addSendValues("zeiFlag", "foreign");
				}
				if (panel.dtOccurrenceDate.getValue() != null) {
					addSendValues("dtOccurrenceDate", DateUtil.toYMDHMSString(panel.dtOccurrenceDate.getValue()));
				} else {
					addSendValues("dtOccurrenceDate", DateUtil.toYMDHMSString(panel.dtSlipDate.getValue()));
				}
				if (!request(TARGET_SERVLET)) {
					errorHandler(panel);
				}
				Map<String, String> map = getResult();
				// Unknown code: W00081 is shown, the field is reset, the tax amount is locked, and
				// false is returned.
				if (map.isEmpty()) {

					showMessage(panel, "W00081", new Object[] { "C00573" });
					bfield.clearOldText();

					bfield.setNoticeValue("");
					panel.numInputConsumptionTaxAmount.setValue("");
					panel.numInputConsumptionTaxAmount.setEditable(false);
					panel.ctrlTaxDivision.requestTextFocus();
					return false;
				}
				bfield.setNoticeValue(Util.avoidNull(map.get("ZEI_NAME_S")));
				// A full answer sets the tax amount, zeiKbn and taxRate, and a zero rate empties
				// and locks the amount.
				if (1 < map.size()) {
					String szeiMoney = Util.avoidNull(map.get("szeiMoney"));
					this.zeiKbn = Util.avoidNull(map.get("division"));
					panel.numInputConsumptionTaxAmount.setValue(szeiMoney);
					if ("0".equals(map.get("division"))) {
						panel.numInputConsumptionTaxAmount.setEditable(false);
					} else if ("1".equals(map.get("division"))) {
						panel.numInputConsumptionTaxAmount.setEditable(true);
					} else if ("2".equals(map.get("division"))) {
						panel.numInputConsumptionTaxAmount.setEditable(true);
					}
					this.taxRate = convertBlankStringToZero(Util.avoidNull(map.get("taxRate")));
					if (Double.parseDouble(taxRate) == 0) {
						panel.numInputConsumptionTaxAmount.setValue("");
						panel.numInputConsumptionTaxAmount.setEditable(false);
					}
					kinGakuFieldFormat(this.intDecKeta, panel.numInputConsumptionTaxAmount);
				} else {
					// A name-only answer is rejected and the code itself is cleared with
					// setValue(""); the method still returns true.
					showMessage(panel, "W00081", new Object[] { "C00573" });
					bfield.setValue("");
					bfield.setNoticeValue("");
					panel.numInputConsumptionTaxAmount.setValue("");
					panel.numInputConsumptionTaxAmount.setEditable(false);
					panel.ctrlTaxDivision.requestTextFocus();
				}
			} else {
				// An empty code clears the name and locks the tax amount.
				bfield.setNoticeValue("");
				panel.numInputConsumptionTaxAmount.setValue("");
				panel.numInputConsumptionTaxAmount.setEditable(false);
			}
			// Totals are recalculated on every path except an unknown code.
			calculate();
		} catch (IOException e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
		}
		// true unless the code was unknown.
		return true;
	}

	/**
	 * taxKeisan
	 */
	protected void taxKeisan() {
		try {
			// Recalculates tax from the current code; does nothing without a code or slip date.
			if (Util.isNullOrEmpty(panel.ctrlTaxDivision.getValue())) {
				return;
			}
			// Runs findZeiInfo only when the slip date is filled.
			if (!this.slipDateIsBlank())
				this.findZeiInfo(panel.ctrlTaxDivision.getValue());
		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
		}
	}

	/**
	 * debitCreditKbn
	 */
	protected void debitCreditKbn() {
		// 金額计算
		try {
			// Switching debit and credit moves the form row's amount to the other side of the
			// totals.
			calculate();
		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
		}
	}

	/**
	 * 设置日期component的值和可编辑状态
	 */
	protected void setCalendarComponent(TLabelPopupCalendar tCalendar, Date value, boolean enable) {
		// The value, editability and enablement are always set together so a locked calendar
		// cannot keep a hidden value.
		tCalendar.setValue(value);
		tCalendar.setEditable(enable);
		tCalendar.setEnabled(enable);
	}

	/**
	 * 获取日期component的date值，根据日付格式的种类的不同，output也不同。
	 * 
	 * @param tCalendar 要获取的日期component
	 * @return String
	 */
	protected String getCalendarComponentValue(TLabelPopupCalendar tCalendar) {
		// An empty calendar gives "", which getDetailData stores unchanged.
		Date date = tCalendar.getValue();
		if (null == date) {
			return "";
		}
		// 类型5：年月日时分
		if (tCalendar.getCalendarType() == 5) {
			// Calendar type 5 keeps minutes in the stored text; other types store only the date.
			return DateUtil.toYMDHMString(date);
		}
		return DateUtil.toYMDString(date);
	}

	/**
	 * dtOccurrenceDateLostFocus
	 */
	protected void dtOccurrenceDateLostFocus() {
		// The current text is compared with the last stored value so only real changes trigger a
		// refresh.
		String strOccurrenceDate = panel.dtOccurrenceDate.getCalendar().getText();// 内容有没有变化
		if (!Util.isNullOrEmpty(strOccurrenceDate) && !this.oldOccurrenceDate.equals(strOccurrenceDate)) {
			String kaiCode = Util.avoidNull(panel.ctrlAppropriateCompany.getValue());
			String curCode = Util.avoidNull(panel.txtCurrencyCode.getValue());
			try {
				// 非本位币时才处理
				if (!this.baseCurrencyCode.equals(panel.txtCurrencyCode.getText())) {
					processCurByCurCode(kaiCode, curCode);
					calculate();
				}
			} catch (IOException e) {
				errorHandler(panel.getParentFrame(), e, "E00009");
			}
		}
		// Stored even when empty, so clearing and re-entering the same date counts as a change.
		this.oldOccurrenceDate = strOccurrenceDate;
	}

	/**
	 * numRateFocusLost
	 */
	protected boolean numRateFocusLost() {
		try {
			// An unchanged rate skips all server calls.
			if (!panel.numRate.isValueChanged()) {
				return true;
			}
			
			// An empty rate clears the tax and base amounts.
			if (Util.isNullOrEmpty(panel.numRate.getValue())) {
				panel.numInputConsumptionTaxAmount.setValue("");
				panel.numJapaneseCurrencyAmount.setValue("");
			}
			// With an amount entered, the base amount is reconverted and the tax recomputed at the
			// new rate.
			if (!Util.isNullOrEmpty(panel.numInputAmount.getValue())) {
	
				if (this.slipDateIsBlank()) {
					// A blank slip date returns false here.
					return false;
				}
				japaneseCurrency();
				if (!Util.isNullOrEmpty(panel.ctrlTaxDivision.getValue())) {
					consumptionTax();
				} else {
					panel.numInputConsumptionTaxAmount.setValue("");
					panel.numInputConsumptionTaxAmount.setEditable(false);
				}
				
			} else {
				panel.numInputConsumptionTaxAmount.setValue("");
				panel.numJapaneseCurrencyAmount.setValue("");
			}
	
			// Totals are recalculated after any rate change.
			calculate();
			
		
		} catch (IOException e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
		}
		return true;
	}

	/**
	 * inputAmountFocusLostActionPerformed
	 */
	protected void inputAmountFocusLostActionPerformed() {
		
		// isValueChanged compares numbers, so reformatting alone (for example "1000" to
		// "1,000.00") does not trigger server calls.
		if (!isValueChanged(panel.numInputAmount)) {
			kinGakuFieldFormat(this.intDecKeta, panel.numInputAmount);
			return;
		}
		
		try {
			if (!Util.isNullOrEmpty(panel.numInputAmount.getValue())) {
	
				if (this.slipDateIsBlank()) {
					return;
				}
				// Conversion needs a currency; without one only the tax step runs.
				if (!Util.isNullOrEmpty(panel.txtCurrencyCode.getText())) {
					japaneseCurrency();
	
				}
				if (!Util.isNullOrEmpty(panel.ctrlTaxDivision.getValue())) {
					// After consumptionTax, zeiKbn decides editability: "0" locked, "1" and "2"
					// editable; a zero taxRate then empties and locks the field.
					consumptionTax();
					if ("0".equals(zeiKbn)) {
						panel.numInputConsumptionTaxAmount.setEditable(false);
					} else if ("1".equals(zeiKbn)) {
						panel.numInputConsumptionTaxAmount.setEditable(true);
					} else if ("2".equals(zeiKbn)) {
						panel.numInputConsumptionTaxAmount.setEditable(true);
					}
					if (Double.parseDouble(this.taxRate) == 0) {
						panel.numInputConsumptionTaxAmount.setValue("");
						panel.numInputConsumptionTaxAmount.setEditable(false);
					}
				} else {
					panel.numInputConsumptionTaxAmount.setValue("");
					panel.numInputConsumptionTaxAmount.setEditable(false);
				}
			} else {
				// A blank amount clears the derived tax and base amounts.
				panel.numInputConsumptionTaxAmount.setValue("");
				panel.numJapaneseCurrencyAmount.setValue("");
			}
			// Totals always follow an amount change.
			calculate();
		} catch (IOException e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
		}
	}

	/**
	 * @throws IOException
	 */
	protected void japaneseCurrency() throws IOException {

		// Fetches digits through "findDecKeta" and then converts the input amount into base
		// currency at the shown or looked-up rate.
		addSendValues("flag", "findDecKeta");
		String kaiCode = Util.avoidNull(panel.ctrlAppropriateCompany.getValue());// 会社コード
		addSendValues("kaiCode", kaiCode);
		String curCode = Util.avoidNull(panel.txtCurrencyCode.getValue());// 通貨コード
		addSendValues("curCode", curCode);
		// The occurrence date is preferred over the slip date for the rate and conversion.
		String date =
				DateUtil.toYMDHMSString(Util.isNullOrEmpty(panel.dtOccurrenceDate.getValue())
					? panel.dtSlipDate.getValue()
					: panel.dtOccurrenceDate.getValue());
		addSendValues("slipDate", date);

		if (!request(TARGET_SERVLET)) {
			errorHandler(panel);
		}
		Map map = getResult();
		// An empty map (unknown currency) skips conversion; the two fields are still reformatted
		// below.
		if (!map.isEmpty()) {// 计算金额

			int intDecKeta_ = Integer.parseInt(Util.avoidNull(map.get("DEC_KETA")));
			// intDecKeta is updated before formatting so the input amount uses the currency's
			// digits.
			this.intDecKeta = intDecKeta_;

			String strInputAmountTemp = Util.avoidNull(panel.numInputAmount.getValue());// 入力金額
			String strRate = Util.avoidNull(panel.numRate.getValue().replaceAll(",", ""));// 换算率
			// When the rate field is empty, the rate is fetched by date as in processCurByCurCode.
			if (Util.isNullOrEmpty(strRate)){
				if (panel.dtOccurrenceDate.getValue() != null) {// 日时发生日
					strRate = getRate(curCode, panel.dtOccurrenceDate.getValue());
				} else {
					strRate = getRate(curCode, panel.dtSlipDate.getValue());
				}
			}

			// "-1.0" or an empty rate means no applicable rate: rate, base amount and tax are
			// cleared and locked, and the input amount is formatted.
			if ("-1.0".equals(strRate) || Util.isNullOrEmpty(strRate)) {
				panel.numRate.setValue("");
				panel.numJapaneseCurrencyAmount.setValue("");
				panel.numJapaneseCurrencyAmount.setEditable(false);
				panel.numInputConsumptionTaxAmount.setValue("");
				panel.numInputConsumptionTaxAmount.setEditable(false);
				kinGakuFieldFormat(intDecKeta_, panel.numInputAmount);
				return;
			}
			// The rate used is shown, whether typed or looked up.
			panel.numRate.setValue(strRate);// 换算率
			// convertForeign returns the amount unchanged for the base currency.
			String japaneseCurrency = convertForeign(strInputAmountTemp, Double.parseDouble(strRate), date, curCode, kaiCode);
			panel.numJapaneseCurrencyAmount.setValue(japaneseCurrency);
			// The base amount is editable only for foreign currencies.
			boolean bol = this.baseCurrencyCode.equals(Util.avoidNull(panel.txtCurrencyCode.getValue()));
			panel.numJapaneseCurrencyAmount.setEditable(!(bol));// 日本円
		}
		kinGakuFieldFormat(intDecKeta, panel.numInputAmount);// 入力金額
		kinGakuFieldFormat(this.baseCurrencyCodeDigit, panel.numJapaneseCurrencyAmount);// 日本円
	}

	/**
	 * @throws IOException
	 */
	protected void consumptionTax() throws IOException {
		// Recomputes the tax amount for the current tax code with "findZeiInfo", using the same
		// parameters as findZeiInfo except that the input amount is sent as typed.
		addSendValues("flag", "findZeiInfo");

		addSendValues("zeiCode", Util.avoidNull(panel.ctrlTaxDivision.getValue()));// 消費税コード
		addSendValues("slipDate", DateUtil.toYMDHMSString(panel.dtSlipDate.getCalendar().getValue()));// 传票日时

		addSendValues("kmkCode", Util.avoidNull(panel.ctrlItemUnit.getTItemField().getValue()));
		addSendValues("hkmCode", Util.avoidNull(panel.ctrlItemUnit.getTSubItemField().getValue()));
		addSendValues("ukmCode", Util.avoidNull(panel.ctrlItemUnit.getTBreakDownItemField().getValue()));

		String kaiCode = panel.ctrlAppropriateCompany.getValue();
		addSendValues("kaiCode", kaiCode);// 会社コード

		String money = Util.avoidNull(panel.numInputAmount.getValue());// 入力金額
		addSendValues("money", money);
		// A blank currency is sent as the base currency.
		String currencyCode = Util.avoidNull(panel.txtCurrencyCode.getText());// 通貨コード
		if ("".equals(currencyCode)) {
			currencyCode = this.baseCurrencyCode;
		}
		addSendValues("currencyCode", currencyCode);
		// The rate is sent only while editable.
		if (panel.numRate.isEditable()) {
			addSendValues("currencyRate", Util.avoidNull(panel.numRate.getValue().replaceAll(",", ""))); // 换算率
		}

		// "home" is sent for tax-inclusive, "foreign" otherwise.
		if (panel.rdoTaxInclusive.isSelected()) {
			addSendValues("zeiFlag", "home");
		} else {
			addSendValues("zeiFlag", "foreign");
		}
		if (panel.dtOccurrenceDate.getValue() != null) {
			addSendValues("dtOccurrenceDate", DateUtil.toYMDHMSString(panel.dtOccurrenceDate.getValue()));// 日时发生日
		} else {
			addSendValues("dtOccurrenceDate", DateUtil.toYMDHMSString(panel.dtSlipDate.getValue()));// 日时发生日
		}
		if (!request(TARGET_SERVLET)) {
			errorHandler(panel);
		}
		Map<String, String> map = getResult();
		if (!map.isEmpty()) {// 消費税金額
			// A full answer sets the amount, zeiKbn and taxRate; a taxRate of 0 empties and locks
			// the tax amount.
			if (1 < map.size()) {
				String szeiMoney = Util.avoidNull(map.get("szeiMoney"));
				panel.numInputConsumptionTaxAmount.setValue(szeiMoney);
				this.zeiKbn = Util.avoidNull(map.get("division"));
				this.taxRate = Util.avoidNull(map.get("taxRate"));
				if (Double.parseDouble(this.taxRate) == 0) {
					panel.numInputConsumptionTaxAmount.setValue("");
					panel.numInputConsumptionTaxAmount.setEditable(false);
				}
				// Totals are recalculated only after a full answer.
				calculate();
			}
			// The tax amount is formatted with the currency's digits for any non-empty answer.
			kinGakuFieldFormat(intDecKeta, panel.numInputConsumptionTaxAmount);
		} else {
			// An empty answer clears the tax amount.
			panel.numInputConsumptionTaxAmount.setValue("");
		}
	}

	/**
	 * 判断金额有没有改变
	 * 
	 * @param tfield TLabelNumericField
	 * @return boolean
	 */
	protected boolean isValueChanged(TLabelNumericField tfield) {
		// Old and new texts default to "0" and are compared as BigDecimal, so "100" and "100.00"
		// count as unchanged and "" counts as 0.
		String oldText = tfield.getField().getOldText();
		BigDecimal oldValue = new BigDecimal(obj2Str(oldText, "0"));
		String text = tfield.getField().getText();
		BigDecimal newValue = new BigDecimal(obj2Str(text, "0"));
		// compareTo ignores scale, which is why equal values with different decimals match.
		if (newValue.compareTo(oldValue) != 0) {
			return true;
		}
		return false;
	}

	/**
	 * @param obj Object
	 * @param strDefault String
	 * @return String
	 */
	protected String obj2Str(Object obj, String strDefault) {
		// Null and "" both give the default; any other text is returned unchanged.
		String str = Util.avoidNull(obj);
		return "".equals(str) ? strDefault : str;
	}

	/**
	 * @param dight int
	 * @param numField TLabelNumericField
	 */
	protected void kinGakuFieldFormat(int dight, TLabelNumericField numField) {
		// The field is reformatted with the given number of decimals; an empty field is left
		// empty.
		String strFormatForeign = NumberFormatUtil.makeNumberFormat(dight);
		String strText = numField.getValue();
		DecimalFormat formatter = new DecimalFormat(strFormatForeign);
		if (!Util.isNullOrEmpty(strText)) {
			// new BigDecimal receives the field's value as is.
			numField.setValue(formatter.format(new BigDecimal(strText)));
		}
	}

	/**
	 * @description：日本円focusLost事件
	 */
	protected void numJapaneseCurrencyAmountFocusLost() {
		// 転換后の日本円
		kinGakuFieldFormat(this.baseCurrencyCodeDigit, panel.numJapaneseCurrencyAmount);
		// After reformatting, the totals are updated for the user's base-amount override.
		calculate();
	}

	/**
	 * @description：税金額focusLost事件
	 */
	protected void numInputConsumptionTaxAmountFocusLost() {
		// 税額
		kinGakuFieldFormat(intDecKeta, panel.numInputConsumptionTaxAmount);
		// After reformatting the tax amount, the totals are recalculated.
		calculate();

	}

	/**
	 * processClosingEntry
	 */
	protected void processClosingEntry() {
		// Fetches the closing stage when the closing-entry box is ticked, and empties it when
		// unticked.
		try {

			if (this.slipDateIsBlank()) {
				return;
			}

			if (panel.chkClosingEntry.isSelected()) {// 结账状态
				// "accountStage" is asked for the stage at the slip date for the login company.
				addSendValues("flag", "accountStage");
				addSendValues("kaiCode", super.getLoginUserCompanyCode());// 会社コード
				// 传票日时
				String strSlipDate = DateUtil.toYMDHMSString(panel.dtSlipDate.getCalendar().getValue());
				addSendValues("slipDate", strSlipDate);
				if (!request(TARGET_SERVLET)) {
					errorHandler(panel);
				}
				Map<String, String> map = getResult();

				String strAccountStage = Util.avoidNull(map.get("KSN_KBN"));
				// A KSN_KBN of "10" shows W00139 and moves focus to the slip date without setting
				// the stage; any other value is shown.
				if ("10".equals(strAccountStage)) {
					showMessage(panel, "W00139");
					panel.dtSlipDate.requestTextFocus();
				} else {
					// The stage field is opened only for the moment its value is written, so the
					// user cannot edit it.
					panel.numClosingAccountsStage.setEditable(true);
					panel.numClosingAccountsStage.setValue(strAccountStage);
					panel.numClosingAccountsStage.setEditable(false);
				}
			} else {
				// Unticking empties and locks the stage.
				panel.numClosingAccountsStage.setValue("");
				panel.numClosingAccountsStage.setEditable(false);
			}
		} catch (IOException e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
		}
	}

	/**
	 * @param intDecKeta_
	 * @param kinGaku
	 * @return String
	 */
	protected String kinGakuFormat(int intDecKeta_, String kinGaku) {
		// Formats a string amount for display; commas are stripped first so already-formatted
		// input is accepted. An empty or null value gives "".
		String strFormat = NumberFormatUtil.makeNumberFormat(intDecKeta_);
		DecimalFormat formatter = new DecimalFormat(strFormat);
		if (!Util.isNullOrEmpty(kinGaku)) {
			return formatter.format(new BigDecimal(kinGaku.replace(",", "")));
		} else {
			return "";
		}

	}

	/**
	 * @param string
	 * @return 空文字列の場合は"0"
	 */
	protected String convertBlankStringToZero(String string) {
		// Only exactly "" becomes "0"; a null is returned as null.
		if ("".equals(string)) {
			return "0";
		}
		return string;
	}

	/**
	 * @description:根据传票日时，判断过账状态
	 * @return Map<String, String>
	 */
	protected Map<String, String> checkSlipDate() {
		try {
			// Sends "checkSlipDate" with the slip date, closing-entry state and cmpKisyu from
			// startMap, and returns the server's map.
			addSendValues("flag", "checkSlipDate");
			addSendValues("kaiCode", super.getLoginUserCompanyCode());// 会社コード

			// 传票日时
			String strSlipDate = DateUtil.toYMDHMSString(panel.dtSlipDate.getValue());
			addSendValues("slipDate", strSlipDate);
			if (panel.chkClosingEntry.isSelected()) {
				addSendValues("chkClosingEntry", "1");
				// The stage text is sent only when the closing box is ticked.
				addSendValues("numClosingAccountsStage", Util.avoidNull(panel.numClosingAccountsStage.getText()));
			} else {
				addSendValues("chkClosingEntry", "0");
			}
			// Reads startMap, so initialData must have run first.
			addSendValues("cmpKisyu", Util.avoidNull(startMap.get("cmpKisyu")));

			if (!request(TARGET_SERVLET)) {
				errorHandler(panel);
			}
			// checkSettleSlip reads the "monthDay" entry of this map.
			return getResult();

		} catch (IOException e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
		}
		// After an IOException null is returned, which checkSettleSlip treats as passing.
		return null;
	}

	/**
	 * @description：传票日时focusLost事件
	 */
	protected void dtSlipDateLostFocus() {
		// A blank slip date stops here and leaves oldDtSlipDate unchanged.
		if (this.slipDateIsBlank()) {
			return;
		}
		// The text is compared with oldDtSlipDate so only an actual change triggers the stage
		// lookup.
		String strDtSlipDate = panel.dtSlipDate.getCalendar().getText();// 内容有没有变化
		// 如果为结账状态
		if (!"".equals(strDtSlipDate) && !oldDtSlipDate.equals(strDtSlipDate) && panel.chkClosingEntry.isVisible()
			&& panel.chkClosingEntry.isSelected()) {
			// The stage is fetched again only for a changed date while the closing box is visible
			// and ticked.
			try {
				addSendValues("flag", "accountStage");
				addSendValues("kaiCode", super.getLoginUserCompanyCode());// 会社コード
				// 传票日时
				String strSlipDate = DateUtil.toYMDHMSString(panel.dtSlipDate.getCalendar().getValue());
				addSendValues("slipDate", strSlipDate);
				if (!request(TARGET_SERVLET)) {
					errorHandler(panel);
				}
				Map<String, String> map = getResult();
				// avoidNullAsInt gives the stage and its maximum as ints.
				int accountStage = Util.avoidNullAsInt(map.get("KSN_KBN"));
				int accountStageMax = Util.avoidNullAsInt(map.get("KSD_KBN"));
				// 结账阶段超过上限
				if (accountStageMax < accountStage) {
					showMessage(panel, "W00139");
					panel.dtSlipDate.requestTextFocus();
				} else {
					panel.numClosingAccountsStage.setVisible(true);
					panel.numClosingAccountsStage.setEditable(true);
					// The stage field is opened only for the moment its value is written.
					panel.numClosingAccountsStage.setValue(accountStage);
					panel.numClosingAccountsStage.setEditable(false);
				}
			} catch (IOException e) {
				errorHandler(panel.getParentFrame(), e, "E00009");
			}
		}
		// The current text is stored so the next focus-lost compares against it.
		oldDtSlipDate = strDtSlipDate;
	}

	/**
	 * Called after every grid change: all row buttons are disabled, the grid's row selection is
	 * reset by setRowSelection(-999, 0), and focus goes to the department field, so only a new
	 * selection re-enables row actions.
	 */
	protected void initByBtnRow() {
		panel.btnCopyRow.setEnabled(false);
		panel.btnDeleteRow.setEnabled(false);
		panel.btnUp.setEnabled(false);
		panel.btnDown.setEnabled(false);
		panel.ssJournal.setRowSelection(-999, 0);
		panel.ctrlAppropriateDepartment.requestTextFocus();
	}
    
    /**
     * 振替伝票の借方貸方それぞれの合計差をチェックする。
     * @return 振替伝票の借方貸方それぞれの合計差が0の場合true、0以外はfalseを返す
     */
    protected boolean isZeroNumDifference() {

        // 振替伝票情報取得ベクタ
        Vector cells = panel.getDs().getCells();

        // 借方合計
        BigDecimal numDebitAmountTotal = new BigDecimal("0");
        // 借方消費税合計
        BigDecimal numLeftConsumptionTaxAmountTotal = new BigDecimal("0");
        // 貸方合計
        BigDecimal numCreditAmountTotal = new BigDecimal("0");
        // 貸方消費税合計
        BigDecimal numRightConsumptionTaxAmountTotal = new BigDecimal("0");
        // 合計差
        BigDecimal numDifference = new BigDecimal("0");
        // 借方の、区分が C00337 の行の消費税合計
        BigDecimal numLeftDifferenceTax = new BigDecimal("0");
        // 貸方の、区分が C00337 の行の消費税合計
        BigDecimal numRightDifferenceTax = new BigDecimal("0");
        // 作業用金額
        BigDecimal amount = new BigDecimal(0);
        // Same formula as calculate, but over committed grid rows only: the detail form and
        // rowFlag play no part.
        if (cells != null) {
            Vector rowVector = null;
            for (int count = 0; count < cells.size(); count++) {
                // Rows coded "2" in column 53 are skipped on both sides.
                rowVector = (Vector) cells.get(count);
                
                // 貸借区分が0（借方）の場合
                if ("0".equals(rowVector.get(53))) {
                    // 借方金額の合計
                    amount = new BigDecimal(convertBlankStringToZero(rowVector.get(18).toString().replaceAll(",", "")));
                    // Amounts are read from the base-currency columns 18 and 21; taxes are
                    // converted per row with that row's rate and date.
                    numDebitAmountTotal = numDebitAmountTotal.add(amount);
                    String kaiCode = rowVector.get(0).toString();
                    String curCode = rowVector.get(15).toString();
                    double rate = Double.valueOf(Util
                        .isNullOrEmpty(rowVector.get(16).toString()) ? "1" : rowVector.get(16).toString()
                        .replaceAll(",", ""));
                    String date = Util.isNullOrEmpty(rowVector.get(40).toString()) ? DateUtil
                        .toYMDHMSString(panel.dtSlipDate.getValue()) : rowVector.get(40).toString();
                    amount = new BigDecimal(convertForeign(convertBlankStringToZero(rowVector.get(19).toString()
                        .replaceAll(",", "")), rate, date, curCode, kaiCode));

                    // 借方消費税金額（基軸通貨換算）の合計
                    numLeftConsumptionTaxAmountTotal = numLeftConsumptionTaxAmountTotal.add(amount);
                    // Exclusive-tax rows (column 10 equal to the exclusive word) add their tax to
                    // the difference.
                    if (rowVector.get(10).toString().equals(getWord("C00337"))) {
                        numLeftDifferenceTax = numLeftDifferenceTax.add(amount);
                    }
                } 
                // 貸借区分が1（貸方）の場合
                else 
                if("1".equals(rowVector.get(53))) {
                    // 貸方金額の合計
                    amount = new BigDecimal(convertBlankStringToZero(rowVector.get(21).toString().replaceAll(",", "")));
                    numCreditAmountTotal = numCreditAmountTotal.add(amount);
                    String kaiCode = rowVector.get(0).toString();
                    String curCode = rowVector.get(15).toString();
                    double rate = Double.valueOf(Util
                        .isNullOrEmpty(rowVector.get(16).toString()) ? "1" : rowVector.get(16).toString()
                        .replaceAll(",", ""));
                    String date = Util.isNullOrEmpty(rowVector.get(40).toString()) ? DateUtil
                        .toYMDHMSString(panel.dtSlipDate.getValue()) : rowVector.get(40).toString();
                    amount = new BigDecimal(convertForeign(convertBlankStringToZero(rowVector.get(19).toString()
                        .replaceAll(",", "")), rate, date, curCode, kaiCode));
                    // 貸方消費税金額（基軸通貨換算）の合計
                    numRightConsumptionTaxAmountTotal = numRightConsumptionTaxAmountTotal.add(amount);
                    if (rowVector.get(10).toString().equals(getWord("C00337"))) {
                        numRightDifferenceTax = numRightDifferenceTax.add(amount);
                    }
                }
            }
            // 合計差＝(借方合計＋借方の区分該当消費税合計)－(貸方合計＋貸方の区分該当消費税合計)
            amount = numDebitAmountTotal.add(numLeftDifferenceTax);
            // Example: debit 2,000 + exclusive tax 200, minus credit 2,200, gives 0, so the slip
            // balances.
            amount = amount.subtract(numCreditAmountTotal);
            amount = amount.subtract(numRightDifferenceTax);
            numDifference = amount;
        }

        // 借方貸方の合計差が0の場合trueを返す
        if (numDifference.compareTo(new BigDecimal(0)) == 0) {
            // Only an exact zero passes; with no cell vector the difference stays 0 and this
            // returns true, but checkSettleSlip rejects an empty grid before calling this method.
            return true;
        }
        // 借方貸方の合計差が0以外の場合falseを返す
        else {
            return false;
        }
    }
    
    /**
     * 固定枠部分の各列の幅を取得する。
     * @param sJournal 振替伝票のテーブル
     * @return 振替伝票の幅列配列
     */
    protected String[] getSpreadWidths(TTable sJournal) {
        // 振替伝票幅列
        String[] widths = new String[45];
        
        // Slots 0-13 take grid columns 0-13. Slots 14-37 take columns 18, 19, 21-39 and 41-43, and
        // slots 38-44 take columns 15, 16, 44, 14, 17, 20 and 40, the order the display-setting
        // dialog and WIDTHS use.
        widths[0] = String.valueOf(sJournal.getPixelWidth(0));
        widths[1] = String.valueOf(sJournal.getPixelWidth(1));
        widths[2] = String.valueOf(sJournal.getPixelWidth(2));
        widths[3] = String.valueOf(sJournal.getPixelWidth(3));
        widths[4] = String.valueOf(sJournal.getPixelWidth(4));
        widths[5] = String.valueOf(sJournal.getPixelWidth(5));
        widths[6] = String.valueOf(sJournal.getPixelWidth(6));
        widths[7] = String.valueOf(sJournal.getPixelWidth(7));
        widths[8] = String.valueOf(sJournal.getPixelWidth(8));
        widths[9] = String.valueOf(sJournal.getPixelWidth(9));
        widths[10] = String.valueOf(sJournal.getPixelWidth(10));
        widths[11] = String.valueOf(sJournal.getPixelWidth(11));
        widths[12] = String.valueOf(sJournal.getPixelWidth(12));
        widths[13] = String.valueOf(sJournal.getPixelWidth(13));
        widths[14] = String.valueOf(sJournal.getPixelWidth(18));
        widths[15] = String.valueOf(sJournal.getPixelWidth(19));
        widths[16] = String.valueOf(sJournal.getPixelWidth(21));
        widths[17] = String.valueOf(sJournal.getPixelWidth(22));
        widths[18] = String.valueOf(sJournal.getPixelWidth(23));
        widths[19] = String.valueOf(sJournal.getPixelWidth(24));
        widths[20] = String.valueOf(sJournal.getPixelWidth(25));
        widths[21] = String.valueOf(sJournal.getPixelWidth(26));
        widths[22] = String.valueOf(sJournal.getPixelWidth(27));
        widths[23] = String.valueOf(sJournal.getPixelWidth(28));
        widths[24] = String.valueOf(sJournal.getPixelWidth(29));
        widths[25] = String.valueOf(sJournal.getPixelWidth(30));
        widths[26] = String.valueOf(sJournal.getPixelWidth(31));
        widths[27] = String.valueOf(sJournal.getPixelWidth(32));
        widths[28] = String.valueOf(sJournal.getPixelWidth(33));
        widths[29] = String.valueOf(sJournal.getPixelWidth(34));
        widths[30] = String.valueOf(sJournal.getPixelWidth(35));
        widths[31] = String.valueOf(sJournal.getPixelWidth(36));
        widths[32] = String.valueOf(sJournal.getPixelWidth(37));
        widths[33] = String.valueOf(sJournal.getPixelWidth(38));
        widths[34] = String.valueOf(sJournal.getPixelWidth(39));
        widths[35] = String.valueOf(sJournal.getPixelWidth(41));
        widths[36] = String.valueOf(sJournal.getPixelWidth(42));
        widths[37] = String.valueOf(sJournal.getPixelWidth(43));
        widths[38] = String.valueOf(sJournal.getPixelWidth(15));
        widths[39] = String.valueOf(sJournal.getPixelWidth(16));
        widths[40] = String.valueOf(sJournal.getPixelWidth(44));
        widths[41] = String.valueOf(sJournal.getPixelWidth(14));
        widths[42] = String.valueOf(sJournal.getPixelWidth(17));
        widths[43] = String.valueOf(sJournal.getPixelWidth(20));
        widths[44] = String.valueOf(sJournal.getPixelWidth(40));
        
        for (int i=0; i<45; i++) {
            // A width of -1 becomes "", the same hidden marker INIT_WIDTHS uses.
            widths[i] = widths[i].replaceAll("-1", "");
        }
        return widths;
    }
    
    /**
     * 固定枠部分の各列の幅を取得した配列を連想配列にする。名称未設定の列は幅を0にする。
     * @param widths 振替伝票の幅列配列
     * @return Map 連想配列
     */
    protected Map<String, String> editColmnMap(String[] widths) {
        // Turns the 45 widths into WIDTH_nn keys for setJournalTableColumn. Keys WIDTH_42 and
        // WIDTH_43 are not produced: slots 42-44 go to WIDTH_44-46.
        Map<String, String> map = new HashMap<String, String>();

        map.put("WIDTH_00", widths[0]);
        map.put("WIDTH_01", widths[1]);
        map.put("WIDTH_02", widths[2]);
        map.put("WIDTH_03", widths[3]);
        map.put("WIDTH_04", widths[4]);
        map.put("WIDTH_05", widths[5]);
        map.put("WIDTH_06", widths[6]);
        map.put("WIDTH_07", widths[7]);
        // Reads CMP_MST_MAP, so initialData must have run. Breakdown, management and
        // non-accounting columns get width "0" when the company has no label for them.
        map.put("WIDTH_08", Util.isNullOrEmpty(CMP_MST_MAP.get("CMP_UKM_NAME")) ? "0" : widths[8]);
        map.put("WIDTH_09", Util.isNullOrEmpty(CMP_MST_MAP.get("CMP_UKM_NAME")) ? "0" : widths[9]);
        map.put("WIDTH_10", widths[10]);
        map.put("WIDTH_11", widths[11]);
        map.put("WIDTH_12", widths[12]);
        map.put("WIDTH_13", widths[13]);
        map.put("WIDTH_14", widths[14]);
        map.put("WIDTH_15", widths[15]);
        map.put("WIDTH_16", widths[16]);
        map.put("WIDTH_17", widths[17]);
        map.put("WIDTH_18", widths[18]);
        map.put("WIDTH_19", widths[19]);
        map.put("WIDTH_20", widths[20]);
        map.put("WIDTH_21", widths[21]);
        map.put("WIDTH_22", widths[22]);
        // Each management item has a code and a name column, and both use the same label test.
        map.put("WIDTH_23", Util.isNullOrEmpty(CMP_MST_MAP.get("KNR_NAME_1")) ? "0" : widths[23]);
        map.put("WIDTH_24", Util.isNullOrEmpty(CMP_MST_MAP.get("KNR_NAME_1")) ? "0" : widths[24]);
        map.put("WIDTH_25", Util.isNullOrEmpty(CMP_MST_MAP.get("KNR_NAME_2")) ? "0" : widths[25]);
        map.put("WIDTH_26", Util.isNullOrEmpty(CMP_MST_MAP.get("KNR_NAME_2")) ? "0" : widths[26]);
        map.put("WIDTH_27", Util.isNullOrEmpty(CMP_MST_MAP.get("KNR_NAME_3")) ? "0" : widths[27]);
        map.put("WIDTH_28", Util.isNullOrEmpty(CMP_MST_MAP.get("KNR_NAME_3")) ? "0" : widths[28]);
        map.put("WIDTH_29", Util.isNullOrEmpty(CMP_MST_MAP.get("KNR_NAME_4")) ? "0" : widths[29]);
        map.put("WIDTH_30", Util.isNullOrEmpty(CMP_MST_MAP.get("KNR_NAME_4")) ? "0" : widths[30]);
        map.put("WIDTH_31", Util.isNullOrEmpty(CMP_MST_MAP.get("KNR_NAME_5")) ? "0" : widths[31]);
        map.put("WIDTH_32", Util.isNullOrEmpty(CMP_MST_MAP.get("KNR_NAME_5")) ? "0" : widths[32]);
        map.put("WIDTH_33", Util.isNullOrEmpty(CMP_MST_MAP.get("KNR_NAME_6")) ? "0" : widths[33]);
        map.put("WIDTH_34", Util.isNullOrEmpty(CMP_MST_MAP.get("KNR_NAME_6")) ? "0" : widths[34]);
        // The three non-accounting columns each depend on their own label.
        map.put("WIDTH_35", Util.isNullOrEmpty(CMP_MST_MAP.get("CMP_HM_NAME_1")) ? "0" : widths[35]);
        map.put("WIDTH_36", Util.isNullOrEmpty(CMP_MST_MAP.get("CMP_HM_NAME_2")) ? "0" : widths[36]);
        map.put("WIDTH_37", Util.isNullOrEmpty(CMP_MST_MAP.get("CMP_HM_NAME_3")) ? "0" : widths[37]);
        map.put("WIDTH_38", widths[38]);
        map.put("WIDTH_39", widths[39]);
        map.put("WIDTH_40", widths[40]);
        map.put("WIDTH_41", widths[41]);
        // Slot 42 is stored under WIDTH_44, so slot numbers and key numbers differ from here on.
        map.put("WIDTH_44", widths[42]);
        map.put("WIDTH_45", widths[43]);
        map.put("WIDTH_46", widths[44]);
        
        return map;
    }
    
    /**
     * タイトル列の表示文字
     * @return 固定枠部分の各列タイトル
     */
    public String[] getSpreadTitle() {
        // Builds the 45 column titles; before initialData (CMP_MST_MAP null) the company-specific
        // titles fall back to fixed words.
        String[] strArySpreadTitle = new String[45];
        strArySpreadTitle[0] = getWord("C00570");
        strArySpreadTitle[1] = getWord("C01052");
        strArySpreadTitle[2] = getWord("C00698");
        strArySpreadTitle[3] = getWord("C00467");
        strArySpreadTitle[5] = CMP_MST_MAP == null ? getWord("C00077") : Util.avoidNull(CMP_MST_MAP.get("CMP_KMK_NAME"));
        // Each code column's title is the name column's title plus the word C00174, so the name
        // slot is filled first.
        strArySpreadTitle[4] = strArySpreadTitle[5] + getWord("C00174");
        strArySpreadTitle[7] = CMP_MST_MAP == null ? getWord("C00487") : Util.avoidNull(CMP_MST_MAP.get("CMP_HKM_NAME"));
        strArySpreadTitle[6] = strArySpreadTitle[7] + getWord("C00174");
        strArySpreadTitle[9] = CMP_MST_MAP == null ? getWord("C00024") : Util.avoidNull(CMP_MST_MAP.get("CMP_UKM_NAME"));
        strArySpreadTitle[8] = strArySpreadTitle[9] + getWord("C00174");
        strArySpreadTitle[10] = getWord("C00312");
        strArySpreadTitle[11] = getWord("C00573");
        strArySpreadTitle[12] = getWord("C00774");
        strArySpreadTitle[13] = getWord("C01554");
        strArySpreadTitle[14] = getWord("C00123");
        strArySpreadTitle[15] = getWord("C00665");
        // Some titles are built by joining several words, for example the rate title from C00371
        // and C00556.
        strArySpreadTitle[16] = getWord("C00371") + getWord("C00556");
        StringBuffer sbTitle17 = new StringBuffer();
        sbTitle17.append(getWord("C00080")).append(getWord("C00123")).append("(").append(getWord("C00045")).append(")");
        strArySpreadTitle[17] = sbTitle17.toString();
        StringBuffer sbTitle18 = new StringBuffer();
        sbTitle18.append(getWord("C00080")).append(getWord("C00123"));
        strArySpreadTitle[18] = sbTitle18.toString();
        strArySpreadTitle[19] = getWord("C00674");
        StringBuffer sbTitle20 = new StringBuffer();
        sbTitle20.append(getWord("C00068")).append(getWord("C00123")).append("(").append(getWord("C00045")).append(")");
        strArySpreadTitle[20] = sbTitle20.toString();
        StringBuffer sbTitle21 = new StringBuffer();
        sbTitle21.append(getWord("C00068")).append(getWord("C00123"));
        strArySpreadTitle[21] = sbTitle21.toString();
        strArySpreadTitle[22] = getWord("C01560");
        
        strArySpreadTitle[23] = getWord("C00119");
        strArySpreadTitle[24] = getWord("C00786");
        
        strArySpreadTitle[25] = getWord("C00408");
        strArySpreadTitle[26] = getWord("C00697");
        strArySpreadTitle[27] = getWord("C00246");
        
        // 管理項目の既定タイトル
        String knrDefaultTitle = "";
        knrDefaultTitle = getWord("C00094") + "1";
        // A management title uses the company label, or the default word plus its number (1 to 6)
        // before the settings are loaded.
        strArySpreadTitle[29] = CMP_MST_MAP == null ? knrDefaultTitle : Util.avoidNull(CMP_MST_MAP.get("KNR_NAME_1"));
        strArySpreadTitle[28] = strArySpreadTitle[29] + getWord("C00174");
        knrDefaultTitle = getWord("C00094") + "2";
        strArySpreadTitle[31] = CMP_MST_MAP == null ? knrDefaultTitle : Util.avoidNull(CMP_MST_MAP.get("KNR_NAME_2"));
        strArySpreadTitle[30] = strArySpreadTitle[31] + getWord("C00174");
        knrDefaultTitle = getWord("C00094") + "3";
        strArySpreadTitle[33] = CMP_MST_MAP == null ? knrDefaultTitle : Util.avoidNull(CMP_MST_MAP.get("KNR_NAME_3"));
        strArySpreadTitle[32] = strArySpreadTitle[33] + getWord("C00174");
        knrDefaultTitle = getWord("C00094") + "4";
        strArySpreadTitle[35] = CMP_MST_MAP == null ? knrDefaultTitle : Util.avoidNull(CMP_MST_MAP.get("KNR_NAME_4"));
        strArySpreadTitle[34] = strArySpreadTitle[35] + getWord("C00174");
        knrDefaultTitle = getWord("C00094") + "5";
        strArySpreadTitle[37] = CMP_MST_MAP == null ? knrDefaultTitle : Util.avoidNull(CMP_MST_MAP.get("KNR_NAME_5"));
        strArySpreadTitle[36] = strArySpreadTitle[37] + getWord("C00174");
        knrDefaultTitle = getWord("C00094") + "6";
        strArySpreadTitle[39] = CMP_MST_MAP == null ? knrDefaultTitle : Util.avoidNull(CMP_MST_MAP.get("KNR_NAME_6"));
        strArySpreadTitle[38] = strArySpreadTitle[39] + getWord("C00174");
        
        strArySpreadTitle[40] = getWord("C00431");
        // The three non-accounting titles use the company labels when loaded.
        strArySpreadTitle[41] = CMP_MST_MAP == null ? getWord("C01291") : Util.avoidNull(CMP_MST_MAP.get("CMP_HM_NAME_1"));
        strArySpreadTitle[42] = CMP_MST_MAP == null ? getWord("C01292") : Util.avoidNull(CMP_MST_MAP.get("CMP_HM_NAME_2"));
        strArySpreadTitle[43] = CMP_MST_MAP == null ? getWord("C01293") : Util.avoidNull(CMP_MST_MAP.get("CMP_HM_NAME_3"));
        strArySpreadTitle[44] = getWord("C00574");
        return strArySpreadTitle;
    }
    
    /**
     * 与えられたレートを使い、外貨金額を基軸通貨の金額に換算します。<br>
     * レートが空、または通貨が基軸通貨の場合は金額をそのまま返します
     * 
     * @param money 金額
     * @param rate レート
     * @param date 伝票日付
     * @param curCode 通貨コード
     * @param kaiCode 会社コード
     * @return 基軸通貨の金額
     */
    protected String convertForeign(String money, double rate, String date, String curCode, String kaiCode) {
        // 返却用金額
        String baseMoney = "";

        // Only a non-base currency makes a server call; base-currency money is returned unchanged.
        // For example, ("1200", 1.0, date, baseCurrencyCode, company) returns "1200".
        if (!Util.isNullOrEmpty(rate) && !baseCurrencyCode.equals(curCode)) {
            try {
                // "convertForeign" is sent with company, date, base and foreign currency, money
                // and rate.
                addSendValues("flag", "convertForeign");
                addSendValues("kaiCode", kaiCode);
                addSendValues("slipDate", date);
                addSendValues("baseCurCode", baseCurrencyCode);
                addSendValues("foreginCurCode", curCode);
                addSendValues("money", String.valueOf(money));
                addSendValues("rate", String.valueOf(rate));

                if (!request(TARGET_SERVLET)) {
                    errorHandler(panel);
                }
                Map<String, String> map = getResult();

                // A missing baseMoney gives "", and after an exception "" is returned too.
                baseMoney = Util.avoidNull(map.get("baseMoney"));

            } catch (Exception e) {
                errorHandler(panel.getParentFrame(), e, "E00009");
            }

            // Foreign-currency results are always the server's value, never the input.
            return baseMoney;
        }
        // The base currency needs no conversion.
        return money;
    }
    
    /**
     * 計上会社が置き換え可能かをチェックする。
     * 
     * @return 計上会社がログイン会社と同じ場合、またはサーバで存在フラグが0以外の場合true、それ以外はfalseを返す
     */
    protected boolean isAppropriateCompanyReplace() {

        try {
            // Returns true immediately when the row company is the login company, and asks the
            // server otherwise.
            String kaiCode = super.getLoginUserCompanyCode();

            // 計上会社コード
            String appropriateKaiCode = Util.avoidNull(panel.ctrlAppropriateCompany.getValue());

            // 計上会社がログイン会社と同じ場合
            if (kaiCode.equals(appropriateKaiCode)) {
                return true;
            }
            
            // "isAppropriateCompanyReplace" is sent with both company codes.
            addSendValues("flag", "isAppropriateCompanyReplace");
            addSendValues("kaiCode", super.getLoginUserCompanyCode());
            addSendValues("appropriateKaiCode", appropriateKaiCode);
            // サーバ通信
            if (!request(TARGET_SERVLET)) {
                errorHandler(panel);
            }

            Map<String, String> map = getResult();

            // Any existFlag except "0" allows the replacement.
            if (!"0".equals(map.get("existFlag"))) {
                return true;
            } 
            else {
                return false;
            }

        } catch (IOException e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
        
        // After an IOException the replacement is allowed.
        return true;
    }

    /**
     * 振替伝票の行を１行上げる。
     */
    public void btnUpActionPerformed() {
        // 選択行情報
        JCCellRange jcCellRange;
        
        // Uses the first selected cell range; its start row is the row to move.
        jcCellRange = (JCCellRange) panel.ssJournal.getSelectedCells().toArray()[0];
        // 選択行取得
        int startRow = jcCellRange.start_row;

        // The top row cannot move up.
        if (startRow == 0) {
            return;
        }
        
        // The two row vectors swap places in the same cells vector.
        Vector<Vector> cells = panel.getDs().getCells();
        // 一つ上の行と選択行の値取得
        Vector<String> currentRow1 = panel.getDs().getCells().get(startRow - 1);
        Vector<String> currentRow2 = panel.getDs().getCells().get(startRow);
        
        cells.set(startRow, currentRow1);
        cells.set(startRow - 1, currentRow2);

        // rowFlag moves with the row, so committing the form afterwards still replaces the moved
        // row.
        rowFlag = String.valueOf(startRow - 1);

        // 一行上げ
        panel.ssJournal.setRowSelection(startRow - 1, startRow - 1);
        // Selection and current cell follow the moved row.
        panel.ssJournal.setCurrentCell(startRow - 1, 0);

        // Reaching the top disables Up; Down is always re-enabled.
        if (startRow == 1) {
            panel.btnUp.setEnabled(false);
        }
        panel.btnDown.setEnabled(true);
    }
    
    /**
     * 振替伝票の行を１行下げる。
     */
    public void btnDownPerformed() {
        // 選択行情報
        JCCellRange jcCellRange;

        // Uses the first selected cell range, as btnUpActionPerformed does.
        jcCellRange = (JCCellRange) panel.ssJournal.getSelectedCells().toArray()[0];
        // 選択行取得
        int startRow = jcCellRange.start_row;

        // The row count comes from the table's data source.
        JCVectorDataSource model = (JCVectorDataSource) panel.ssJournal.getDataSource();

        // The bottom row cannot move down.
        if (startRow == model.getNumRows() - 1) {
            return;
        }
        
        // The two row vectors swap places in the same cells vector.
        Vector<Vector> cells = panel.getDs().getCells();
        // 一つ下の行と選択行の値取得
        Vector<String> currentRow1 = panel.getDs().getCells().get(startRow + 1);
        Vector<String> currentRow2 = panel.getDs().getCells().get(startRow);
        
        cells.set(startRow, currentRow1);
        cells.set(startRow + 1, currentRow2);

        // rowFlag follows the moved row.
        rowFlag = String.valueOf(startRow + 1);
        // 一行下げ
        panel.ssJournal.setRowSelection(startRow + 1, startRow + 1);
        panel.ssJournal.setCurrentCell(startRow + 1, 0);

        // Moving into the last row disables Down; Up is always re-enabled.
        if (startRow == panel.ssJournal.getNumRows() - 2) {
            panel.btnDown.setEnabled(false);
        }
        panel.btnUp.setEnabled(true);
    }

}
