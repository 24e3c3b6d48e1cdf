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

/**
 * Controller for the transfer slip pattern entry panel. It keeps the detail rows in the panel's
 * data set, validates detail input before a row is stored, and builds the header and detail string
 * arrays by fixed index.
 */
public class MG0270InputTransferSlipPatternListPanelCtrl extends TPanelCtrlBase {
	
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
	 * Supplies EMP_CODE and DEP_CODE to the header and must be set before getGlSwkPtnHdrData runs.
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
		// Created before the try block so the finally block can always reset the cursor on it.
		panel = new MG0270InputTransferSlipPatternListPanel(this);
		try {
			// 画面制御の追加
			panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
			
			// 内訳項目使用判定
			isUseBreakDownItem = TClientLoginInfo.getCompanyInfo().isUseBreakDownItem();
			if (!isUseBreakDownItem) {
				// An empty width hides the column, so columns 8 and 9 start hidden when breakdown
				// items are off. INIT_WIDTHS is an instance field, so this change affects only
				// this controller.
				INIT_WIDTHS[8] = "";
				INIT_WIDTHS[9] = "";
			}
			// 起動条件チェック
			if (initCheck()) {
				initialData();
				// Set only after initialData returns. If the start check fails, every control is
				// disabled instead.
				operation = "initial";
			} else {
				// 未初期化時
				disabledAll();
			}
			// 科目・補助入力部品の入力条件設定
			setItemCondition();
		} catch (Exception e) {
			// Any start-up failure is reported as E00010, and the cursor is restored in finally
			// either way.
			errorHandler(panel.getParentFrame(), e, "E00010", new Object[0]);
		} finally {
			panel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		}
	}
	
	/**
	 * @see jp.co.zaltefen.trans.common.client.TPanelCtrlBase#getPanel()
	 */
	public TPanelBusiness getPanel() {
		return panel;
	}
	
	/**
	 * 明細内容を反映をクリックし、明細内容を画面に見える
	 */
	protected void settleRowSlip() {
		
		try {
			if (!checkSettleRowSlip()) {
				return;
			}

			// 伝票明細Vector
			Vector cells = panel.getDs().getCells();
			Vector<String> nowRow = getDetailData();
			
			// rowFlag holds the selected row index as text: non-empty overwrites that row, empty
			// appends a new one. A non-numeric value makes parseInt throw, which ends in the
			// E00009 message.
			if (!"".equals(rowFlag)) {
				cells.set(Integer.parseInt(rowFlag), nowRow);
			} else if (cells != null) {
				cells.add(cells.size(), nowRow);
			} else {
				cells = new Vector<String>();
				cells.add(0, nowRow);
			}
			panel.setJournalDataList(cells);
			// 明細ボタン制御
			initByBtnRow();
			// 伝票明細画面項目クリア
			clearDetail();
			// E部品の事前データセット処理
			rowFlag = "";
			initDetailDataSet(startMap);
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
		
		panel.ctrlItemUnit.getInputParameter().setTransferSlipInputFlag("1");
	}
	
	/**
	 * 項目を初期化
	 */
	protected void newRowSlip() {
		try {
			rowFlag = "";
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
		
		if (!checkSettleRowSlip()) {
			return;
		}
		// 現在行の伝票明細の内容を複写する
		// 伝票明細Vector
		Vector cells = panel.getDs().getCells();
		Vector<String> nowRow = getDetailData();
		// Appends a new row whatever rowFlag holds, so a selected source row keeps its stored
		// values. There is no try block here, so exceptions go to the caller.
		cells.add(nowRow);
		// 明細ボタン制御
		initByBtnRow();
		panel.setJournalDataList(cells);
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
		// Declining the confirmation leaves the rows unchanged.
		if (!showConfirmMessage(panel.getParentFrame(), "Q00007", new Object[0])) {
			return;
		}
		int nowRow = panel.ssJournal.getCurrentRow();
		Vector<Vector> cells = panel.getDs().getCells();
		// Needs a selected row, because the grid's current row index goes straight into
		// Vector.remove.
		cells.remove(nowRow);
		panel.setJournalDataList(cells);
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
		
		// Each index is a fixed position, and all 36 slots are assigned below. Slots 19 and 20
		// require CMP_MST_MAP to be loaded first.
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
			// The closing stage is sent only while the closing-entry box is ticked; otherwise "0"
			// is sent.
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
		
		return glSwkHdr;
	}
	
	/**
	 * 伝票明細Map取込
	 * 
	 * @param cell
	 * @return String[]
	 */
	protected String[] getSwkPtnDtlData(Vector<String> cell) {
		
		// Only slots 0 to 54 are assigned; slot 55 stays null.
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
		
		swkDtl[12] = cell.get(45);
		
		// Commas are removed so the value parses as a number, e.g. "12,000" becomes "12000".
		swkDtl[13] = cell.get(14).replaceAll(",", "");
		
		// 通貨
		String kaiCode = cell.get(0).toString();
		String curCode = cell.get(15).toString();
		// A blank rate becomes 1 and thousands separators are stripped, e.g. "1,234.5" gives
		// 1234.5. A non-numeric value makes Double.valueOf throw.
		double rate = Double.valueOf(Util.isNullOrEmpty(cell.get(16).toString())? "1" : cell.get(16).toString().replaceAll(",", ""));
		// A row without its own date in column 40 is converted at the header slip date.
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
		// A row without its own summary takes the header's slip output line text.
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
			swkDtl[33] = panel.numClosingAccountsStage.getText();
		} else {
			swkDtl[33] = "0";
		}
		// 相手科目・部門・内訳（相手側の明細が1行だけの場合）
		Vector<Vector<String>> cells = panel.getDs().getCells();
		Vector<String> rowData = null;
		// Counterpart slots 34 to 37 are filled only when the opposite side has exactly one row.
		// Column 53 holds "0" for debit and "1" for credit, and rows with any other value are
		// ignored. Example: with two debit rows and one credit row, each debit row gets the credit
		// row's account, while the credit row gets nothing because debitCount is 2. In every other
		// case slots 34 to 37 stay null.
		if ("0".equals(cell.get(53))) {
			int creditCount = 0;
			int rowNum = 0;
			for (int debit = 0; debit < cells.size(); debit++) {
				rowData = cells.get(debit);
				if ("1".equals(rowData.get(53))) {
					creditCount++;
					// rowNum keeps the last matching index and is used only when the count is
					// exactly 1.
					rowNum = debit;
				}
			}
			if (creditCount == 1) {
				// Slot 36 takes the department and slot 37 the breakdown item, so the slot order
				// differs from the order of the comments below.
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
			int debitCount = 0;
			int rowNum = 0;
			for (int credit = 0; credit < cells.size(); credit++) {
				rowData = cells.get(credit);
				if ("0".equals(rowData.get(53))) {
					debitCount++;
					rowNum = credit;
				}
			}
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
		swkDtl[40] = "MG0270";
		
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
		
		swkDtl[52] = "";
		
		// 日付
		swkDtl[53] = cell.get(40);
		
		// A blank column 74 falls back to "013", the same value the header puts in slot 32.
		if (Util.isNullOrEmpty(cell.get(74))) {
			swkDtl[54] = "013";
		} else {
			swkDtl[54] = cell.get(74);
		}
		return swkDtl;
	}
	
	/**
	 * 明細内容を反映をクリックする前のチェック
	 * 
	 * @return boolean
	 */
	protected boolean checkSettleRowSlip() {
		// strCode is appended after a configured field name to form the message argument.
		String strCode = getWord("C00174");
		// One buffer serves every name check. Each branch that appends also returns, so at most
		// one name is ever built into it.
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
			BigDecimal amount = new BigDecimal(panel.numInputAmount.getValue()).abs();
			BigDecimal taxamount = new BigDecimal(panel.numInputConsumptionTaxAmount.getValue()).abs();
			// Rejects when the absolute tax is greater than or equal to the absolute amount. An
			// amount of -1000 with tax 1000 fails; 1000 with 999 passes.
			if (amount.compareTo(taxamount) == -1 || amount.compareTo(taxamount) == 0) {
				super.showMessage(panel, "W00261", new Object[0]);
				panel.numInputConsumptionTaxAmount.requestFocus();
				return false;
			}
		}
		
		// "0.0" is the fallback handed to obj2Str, so a blank amount is treated as zero and
		// rejected below.
		String numJapaneseCurrencyAmount = obj2Str(panel.numJapaneseCurrencyAmount.getValue(), "0.0");
		// 金額
		if (Double.parseDouble(numJapaneseCurrencyAmount) == 0) {
			String msgId = "C00576";
			
			// When the base-currency amount is not editable, the message names the input amount
			// and focus goes there instead.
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
		return true;
	}

}
