package jp.co.zaltefen.trans.account.gl.ui;

import java.awt.Cursor;
import java.util.Map;
import java.util.Vector;
import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TLabelNumericField;
import jp.co.zaltefen.trans.common.gui.TTextField;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

public class MG0250InputCashFlowPatternListPanelCtrl extends TPanelCtrlBase {

	/** メイン画面 */
	protected MG0250InputCashFlowPatternListPanel panel;

	

	/** ログイン会社 */
	protected Map CMP_MST_MAP = null;

	/** 行操作ボタン使用FLAG */
	protected int rowFlag = 0;

	/** 初期情報 */
	protected Map<String, String> startMap = null;

	/** 明細行の操作 */
	protected String rowOperation = "initial";

	

	/**
	 * 現金入金/現金出金情報を取得
	 * 
	 * @return String[]
	 */
	protected String[] getGennYoKinnKannZYouData() {

		// This builds the cash header line of the journal. Index 7 is its debit/credit side,
		// opposite to the counterpart rows searched below. Index 55 is never assigned and stays
		// null.
		String[] swkDtl = new String[56];

		swkDtl[0] = getLoginUserCompanyCode();
		swkDtl[1] = panel.dtSlipDate.getCalendar().getText();
		swkDtl[2] = panel.ctrlPatternNumber.getValue();
		swkDtl[3] = "";
		swkDtl[4] = "";
		swkDtl[5] = "";
		swkDtl[6] = Util.avoidNull(panel.ctrlEvidenceNumber.getField().getText());
		// Cash-in and cash-out set the side, slip type and the three-digit slip kind together.
		// These must match indices 11 and 32 of the header built by getGlSwkPtnHdrData.
		if (panel.rdoCashIn.isSelected()) {
			swkDtl[7] = "0";
			swkDtl[31] = "11";
			swkDtl[54] = "011";
		} else {
			swkDtl[7] = "1";
			swkDtl[31] = "12";
			swkDtl[54] = "012";
		}
		swkDtl[8] = Util.avoidNull(panel.ctrlHeaderItemUnit.getTItemField().getValue());
		swkDtl[9] = Util.avoidNull(panel.ctrlHeaderItemUnit.getTSubItemField().getValue());
		swkDtl[10] = Util.avoidNull(panel.ctrlHeaderItemUnit.getTBreakDownItemField().getValue());
		swkDtl[11] = Util.avoidNull(panel.ctrlHeadderAppropriateDepartment.getValue());

		swkDtl[12] = "2"; // DC区分
		swkDtl[13] = getKin(panel.numHeadderlJapaneseCurrencyAmount.getValue());// 金額
		swkDtl[14] = "0";// 外貨金額
		swkDtl[15] = "";
		swkDtl[16] = "0";
		swkDtl[17] = Util.avoidNull(panel.txtSlipOutLineCode.getText()); // 行摘要コード
		swkDtl[18] = Util.avoidNull(panel.txtSlipOutLine.getText());// 行摘要
		swkDtl[19] = "";
		swkDtl[20] = "";
		swkDtl[21] = "";
		swkDtl[22] = "";
		swkDtl[23] = "";
		swkDtl[24] = "";
		swkDtl[25] = "";
		swkDtl[26] = "";
		swkDtl[27] = "";
		swkDtl[28] = "";
		swkDtl[29] = "";
		swkDtl[30] = "1";
		swkDtl[32] = "1";

		// 決算仕訳
		if (panel.chkClosingEntry.isSelected()) {
			swkDtl[33] = Util.avoidNull(panel.CtrlClosingAccountsStage.getText());
		} else {
			swkDtl[33] = "0";
		}

		Vector<Vector<String>> cells = panel.getDs().getCells();
		Vector<String> rowData = null;
		// 入金の場合
		if (panel.rdoCashIn.isSelected()) {

			int creditCount = 0;
			int rowNum = 0;
			for (int debit = 0; debit < cells.size(); debit++) {
				rowData = cells.get(debit);
				// Column 53 holds the debit/credit flag ("0" debit, "1" credit). For cash-in the
				// counterpart is the credit side. The index of the last match is kept, so it is
				// only meaningful when the count is 1.
				if ("1".equals(rowData.get(53))) {
					creditCount++;
					rowNum = debit;
				}
			}
			// 1つのみのデータを取得する。
			if (creditCount == 1) {
				rowData = cells.get(rowNum);
				swkDtl[34] = rowData.get(4);// 勘定科目コード
				swkDtl[35] = rowData.get(6); // 補助科目コード
				swkDtl[37] = rowData.get(8); // 部門コード
				swkDtl[36] = rowData.get(2); // 内訳コード
			}
		} else {
			int debitCount = 0;
			int rowNum = 0;
			for (int credit = 0; credit < cells.size(); credit++) {
				rowData = cells.get(credit);
				if ("0".equals(rowData.get(53))) {
					debitCount++;
					rowNum = credit;
				}
			}

			// 1つのみのデータを取得する。
			if (debitCount == 1) {
				rowData = cells.get(rowNum);
				swkDtl[34] = rowData.get(4);// 勘定科目コード
				swkDtl[35] = rowData.get(6); // 補助科目コード
				swkDtl[37] = rowData.get(8); // 部門コード
				swkDtl[36] = rowData.get(2); // 内訳コード
			}
		}

		// rowData is the single counterpart row when exactly one was found; otherwise it is the
		// last row the scan visited, whatever its side.
		swkDtl[38] = rowData.get(63); // 取引先

		swkDtl[39] = "";
		swkDtl[40] = "MG0250";
		swkDtl[41] = getLoginUserID();
		swkDtl[42] = getLoginUserCompanyCode();
		swkDtl[43] = Util.avoidNull(panel.txtHeadderCurrencyCode.getText());// 通貨
		swkDtl[44] = Util.avoidNull(panel.numHeadderRate.getValue());// 相場
		swkDtl[45] = getKin(panel.numHeadderInputAmount.getValue());// 入力額
		swkDtl[46] = "0";// 消費税額
		swkDtl[47] = "0";
		swkDtl[48] = "";
		swkDtl[49] = "";
		swkDtl[50] = "";
		swkDtl[51] = "";
		swkDtl[52] = "";
		swkDtl[53] = "";

		return (swkDtl);
	}

	protected String[] getGlSwkPtnHdrData() {

		// Both startMap and CMP_MST_MAP must be loaded before this is called, because indices 12,
		// 19 and 20 are read from them.
		String[] glSwkHdr = new String[36];

		glSwkHdr[0] = getLoginUserCompanyCode();// 会社コード
		glSwkHdr[1] = panel.dtSlipDate.getCalendar().getText();// 伝票日付
		glSwkHdr[2] = Util.avoidNull(panel.ctrlPatternNumber.getField().getText());// パターン番号
		glSwkHdr[3] = Util.avoidNull(panel.ctrlEvidenceNumber.getField().getText());// 入力伝票番号
		glSwkHdr[4] = Util.avoidNull(panel.ctrlHeaderItemUnit.getTItemField().getValue());// 項目科目コード
		glSwkHdr[5] = Util.avoidNull(panel.ctrlHeaderItemUnit.getTSubItemField().getValue());// 補助科目コード
		glSwkHdr[6] = Util.avoidNull(panel.ctrlHeaderItemUnit.getTBreakDownItemField().getValue());// 内訳コード

		glSwkHdr[7] = Util.avoidNull(panel.ctrlHeadderAppropriateDepartment.getValue());// ヘッダー貸借科目.部門コード

		glSwkHdr[8] = "";
		glSwkHdr[9] = "";

		glSwkHdr[10] = getKin(panel.numHeadderlJapaneseCurrencyAmount.getValue());// Japanese
																					// currency
																					// amount

		glSwkHdr[11] = panel.rdoCashIn.isSelected() ? "11" : "12";// 伝票区分

		glSwkHdr[12] = Util.avoidNull(startMap.get("DEP_CODE"));// 部門コード

		glSwkHdr[13] = Util.avoidNull(panel.txtSlipOutLineCode.getText());// 伝票摘要コード

		glSwkHdr[14] = Util.avoidNull(panel.txtSlipOutLine.getText());// slip
																		// outline

		glSwkHdr[15] = "";// 入力部門コード

		glSwkHdr[16] = "1";// 入力DI区分

		glSwkHdr[17] = "";// 入力日付

		glSwkHdr[18] = "";

		glSwkHdr[19] = (String) CMP_MST_MAP.get("EMP_CODE");// 入力者コード
		glSwkHdr[20] = (String) CMP_MST_MAP.get("DEP_CODE");// 入力部門

		glSwkHdr[21] = "";// 連結部門料目ID

		glSwkHdr[22] = "0";// 連結情報

		// 決算仕訳
		if (panel.chkClosingEntry.isSelected()) {
			glSwkHdr[23] = panel.CtrlClosingAccountsStage.getText();
		} else {
			glSwkHdr[23] = "0";
		}

		glSwkHdr[24] = "";// 伝票番号

		glSwkHdr[25] = "";// 付箋番号

		glSwkHdr[26] = "MG0250";// プログラムID

		glSwkHdr[27] = super.getLoginUserID();// ユーザーID

		glSwkHdr[28] = Util.avoidNull(panel.txtHeadderCurrencyCode.getText());// 通貨

		glSwkHdr[29] = Util.avoidNull(panel.numHeadderRate.getValue());// 相場

		glSwkHdr[30] = getKin(panel.numHeadderInputAmount.getValue());// Input amount

		glSwkHdr[31] = "GL";

		glSwkHdr[32] = panel.rdoCashIn.isSelected() ? "011" : "012";
		glSwkHdr[33] = Util.avoidNull(panel.CtrlNumberOfSlipModify.getValue());// 訂正伝票番号

		// 管理伝票区分

		glSwkHdr[34] = "0";

		glSwkHdr[35] = "";// 付箋タイプ;

		return glSwkHdr;
	}

	protected String[] getSwkPtnDtlData(Vector<String> cell) {

		String[] swkDtl = new String[56];

		swkDtl[0] = getLoginUserCompanyCode(); // 会社コード
		swkDtl[1] = panel.dtSlipDate.getCalendar().getText(); // 伝票日付
		swkDtl[2] = Util.avoidNull(panel.ctrlPatternNumber.getField().getText()); // パターン番号
		swkDtl[3] = "";
		swkDtl[4] = "";
		swkDtl[5] = "";
		swkDtl[6] = Util.avoidNull(panel.ctrlEvidenceNumber.getField().getText()); // 伝票番号
		swkDtl[7] = cell.get(53); // 借貸区分
		swkDtl[8] = cell.get(4);
		swkDtl[9] = cell.get(6);
		swkDtl[10] = cell.get(8);
		swkDtl[11] = cell.get(2);
		swkDtl[12] = cell.get(45);
		swkDtl[13] = getKin(cell.get(14)); // 金額
		String kaiCode = cell.get(0).toString(); // 第１明細の会社コード
		String curCode = cell.get(15).toString(); // 第１明細の通貨
		// A blank rate counts as 1, and thousands separators are stripped before parsing, e.g.
		// "1,234.5" becomes 1234.5. Any other non-numeric text makes Double.valueOf throw.
		double rate = Double.valueOf(Util.isNullOrEmpty(cell.get(16).toString()) ? "1" : cell.get(16).toString()
			.replaceAll(",", ""));
		// A blank occurrence date falls back to the slip date, but only for the conversion below.
		// Index 53 still receives the raw, possibly blank, column 40.
		String date = Util.isNullOrEmpty(cell.get(40).toString()) ? DateUtil.toYMDHMSString(panel.dtSlipDate.getValue())
			: cell.get(40).toString(); // 発生日
		// The foreign amount is converted with this row's own company, currency, rate and date,
		// not the header's.
		swkDtl[14] = convertForeign(getKin(cell.get(19)), rate, date, curCode, kaiCode); // 外貨金額
		swkDtl[15] = cell.get(11); // 消費税額
		// The percent sign is removed first, so "8%" is passed on as "8".
		swkDtl[16] = convertBlankStringToZero(cell.get(13).replace("%", "")); // 消費稅率
		swkDtl[17] = cell.get(22); // 行摘要コード
		// An empty line memo inherits the header slip outline.
		String gyoTek = Util.isNullOrEmpty(cell.get(23)) ? Util.avoidNull(panel.txtSlipOutLine.getText()) : cell
			.get(23);
		swkDtl[18] = gyoTek; // 行摘要
		swkDtl[19] = cell.get(24); // 経費精算計上部門コード
		swkDtl[20] = cell.get(26); // 顧客コード
		swkDtl[21] = cell.get(28); // 社員コード
		swkDtl[22] = cell.get(30); // 管理項目１
		swkDtl[23] = cell.get(32); // 管理項目２
		swkDtl[24] = cell.get(34); // 管理項目３
		swkDtl[25] = cell.get(36); // 管理項目４
		swkDtl[26] = cell.get(38); // 管理項目５
		swkDtl[27] = cell.get(41); // 非会計明細１
		swkDtl[28] = cell.get(42); // 非会計明細２
		swkDtl[29] = cell.get(43); // 非会計明細３
		swkDtl[30] = "0";

		if (panel.rdoCashIn.isSelected()) {
			swkDtl[31] = "11";
			swkDtl[54] = "011";
		} else {
			swkDtl[31] = "12";
			swkDtl[54] = "012";
		}

		swkDtl[32] = "1";

		// 決算仕訳
		if (panel.chkClosingEntry.isSelected()) {
			swkDtl[33] = Util.avoidNull(panel.CtrlClosingAccountsStage.getText());
		} else {
			swkDtl[33] = "0";
		}

		Vector<Vector<String>> cells = panel.getDs().getCells();
		Vector<String> rowData = null;

		// 借り行の場合
		if ("0".equals(cell.get(53))) {

			int creditCount = 0;
			int rowNum = 0;
			for (int debit = 0; debit < cells.size(); debit++) {
				rowData = cells.get(debit);
				if ("1".equals(rowData.get(53))) {
					creditCount++;
					rowNum = debit;
				}
			}

			// 1つのみの、貸し行行のデータを取得
			if (creditCount == 1 && !panel.rdoCashOut.isSelected()) {
				rowData = cells.get(rowNum);
				swkDtl[34] = rowData.get(4); // 勘定科目コード
				swkDtl[35] = rowData.get(6); // 補助科目コード
				swkDtl[37] = rowData.get(8); // 部門コード
				swkDtl[36] = rowData.get(2); // 内訳コード
			}
			// 1つもない場合、ヘッダーの勘定科目コードを転送
			if (creditCount == 0) {
				swkDtl[34] = Util.avoidNull(panel.ctrlHeaderItemUnit.getTItemField().getValue());
				swkDtl[35] = Util.avoidNull(panel.ctrlHeaderItemUnit.getTSubItemField().getValue());
				swkDtl[37] = Util.avoidNull(panel.ctrlHeadderAppropriateDepartment.getValue());
				swkDtl[36] = Util.avoidNull(panel.ctrlHeaderItemUnit.getTBreakDownItemField().getValue());
			}

		} else if ("1".equals(cell.get(53))) {
			// 貸し行の場合
			int debitCount = 0;
			int rowNum = 0;
			for (int credit = 0; credit < cells.size(); credit++) {
				rowData = cells.get(credit);
				if ("0".equals(rowData.get(53))) {
					debitCount++;
					rowNum = credit;
				}
			}
			// 1つのみの、借り行のデータを取得
			if (debitCount == 1 && !panel.rdoCashIn.isSelected()) {
				rowData = cells.get(rowNum);
				swkDtl[34] = rowData.get(4); // 勘定科目コード
				swkDtl[35] = rowData.get(6); // 補助科目コード
				swkDtl[37] = rowData.get(8); // 部門コード
				swkDtl[36] = rowData.get(2); // 内訳コード
			}
			// 1つも借り行がない場合、ヘッダーの勘定科目コードを転送
			if (debitCount == 0) {
				swkDtl[34] = Util.avoidNull(panel.ctrlHeaderItemUnit.getTItemField().getValue());
				swkDtl[35] = Util.avoidNull(panel.ctrlHeaderItemUnit.getTSubItemField().getValue());
				swkDtl[37] = Util.avoidNull(panel.ctrlHeaderItemUnit.getTBreakDownItemField().getValue());
				swkDtl[36] = Util.avoidNull(panel.ctrlHeadderAppropriateDepartment.getValue());
			}
		}
		swkDtl[38] = cell.get(63); // 取引先
		swkDtl[39] = "";
		swkDtl[40] = "MG0250";
		swkDtl[41] = getLoginUserID();
		// The company code comes from the row, so it can differ from the login company written at
		// index 0.
		swkDtl[42] = cell.get(0); // 会社コード
		swkDtl[43] = cell.get(15); // 通貨
		// Unlike the parsed rate above, only an exact empty string maps to "1". The stored value
		// keeps its text form without commas, e.g. "1,234.5" becomes "1234.5".
		swkDtl[44] =// 相場
		"".equals(cell.get(16)) ? "1" : cell.get(16).replaceAll(",", "");
		swkDtl[45] = getKin(cell.get(44)); // 入力額
		swkDtl[46] = "0"; // TAX_AMT
		swkDtl[47] = getKin(cell.get(19));// 入力消費税額
		swkDtl[48] = "";
		swkDtl[49] = "";
		swkDtl[50] = "";
		swkDtl[51] = "";
		swkDtl[52] = "";
		swkDtl[53] = cell.get(40); // 発生日

		return (swkDtl);

	}

	/**
	 * This returns true only when the server answers existFlag "1". A failed request, an exception
	 * or any other answer all give false. The wait cursor is reset in every case.
	 */
	protected boolean cheakExist(String kaiCode, String swkDenNo_) {

		panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		try {
			addSendValues("flag", "find");

			addSendValues("kaiCode", kaiCode);
			addSendValues("swkDenNo", swkDenNo_);

			if (!request("MG0250InputCashFlowPatternListServlet")) {
				errorHandler();
				return false;
			}
			Map data = getResult();
			boolean existFlag = false;
			if ("1".equals(data.get("existFlag"))) {
				existFlag = true;
			} else if ("0".equals(data.get("existFlag"))) {
				existFlag = false;
			}
			return existFlag;

		} catch (Exception e) {
			errorHandler(e);

		} finally {
			panel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		}
		return false;

	}

	/**
	 * ヘッダーエリアをクリア
	 */
	protected void clearHeader() {
		clearCtrlForTLabel(panel.ctrlPatternNumber);
		clearCtrlForTButton(panel.ctrlHeadderAppropriateDepartment);
		panel.ctrlHeaderItemUnit.clearCode();
		clearCtrlForTText(panel.txtSlipOutLineCode);
		clearCtrlForTText(panel.txtSlipOutLine);
		clearCtrlForTText(panel.txtHeadderCurrencyCode);
		clearCtrlForTLabelNum(panel.numHeadderRate);
		clearCtrlForTLabelNum(panel.numHeadderInputAmount);
		clearCtrlForTLabelNum(panel.numHeadderlJapaneseCurrencyAmount);
		clearCtrlForTLabel(panel.ctrlEvidenceNumber);
		panel.CtrlClosingAccountsStage.setText("");

	}

	/**
	 * The field is made editable just long enough to clear it, and always ends read-only.
	 */
	protected void clearCtrlForTLabel(TLabelField tl) {
		tl.setEditable(true);
		tl.setValue("");
		tl.setEditable(false);
	}

	/**
	 * Unlike the other clear helpers, this one does not unlock the field first. It also ends
	 * read-only.
	 */
	protected void clearCtrlForTButton(TButtonField tf) {
		tf.setValue("");
		tf.setNoticeValue("");
		tf.setEditable(false);
	}

	protected void clearCtrlForTText(TTextField ttf) {
		ttf.setEditable(true);
		ttf.setValue("");
		ttf.setEditable(false);
	}

	protected void clearCtrlForTLabelNum(TLabelNumericField tln) {
		tln.setEditable(true);
		tln.setValue("");
		tln.setEditable(false);
	}

	protected void clearDetail() {
		// CtrlDetailItemunit パンネル
		panel.ctrlDetailItemUnit.clearCode();
		// 行摘要
		panel.txtRowMemoCode.setValue("");
		panel.txtRowMemo.setValue("");
		// 発生日
		panel.dtOccurrenceDate.setValue(null);
		// 通貨コード
		if (!panel.txtDetail1CurrencyCode.isEditable()) {
			panel.txtDetail1CurrencyCode.setValue("");
		}
		// 相場
		panel.numDetail1Rate.setValue("");
		// 消費稅区分
		panel.ctrlTaxDivision.setValue("");
		panel.ctrlTaxDivision.setNoticeValue("");
		// 入力金額
		panel.numDetail2InputAmount.setValue("");
		// 入力消費稅額
		panel.numInputConsumptionTaxAmount.setValue("");

		// Detail2JapaneseCurrencyAmount
		panel.numDetail2JapaneseCurrencyAmount.setValue("");
		// 取引先
		panel.ctrlCustomer.setValue("");
		panel.ctrlCustomer.setNoticeValue("");
		// 社員
		panel.ctrlEmployee.setValue("");
		panel.ctrlEmployee.setNoticeValue("");
		// 管理項目用
		panel.ctrlManagement1.setValue("");
		panel.ctrlManagement1.setNoticeValue("");

		panel.ctrlManagement2.setValue("");
		panel.ctrlManagement2.setNoticeValue("");

		panel.ctrlManagement3.setValue("");
		panel.ctrlManagement3.setNoticeValue("");

		panel.ctrlManagement4.setValue("");
		panel.ctrlManagement4.setNoticeValue("");

		panel.ctrlManagement5.setValue("");
		panel.ctrlManagement5.setNoticeValue("");

		panel.ctrlManagement6.setValue("");
		panel.ctrlManagement6.setNoticeValue("");
		// 非会計明細
		panel.ctrlNonAccountingDetail.setEditableHm1(true);
		panel.ctrlNonAccountingDetail.setHm1Value("");

		panel.ctrlNonAccountingDetail.setEditableHm2(true);
		panel.ctrlNonAccountingDetail.setHm2Value("");

		panel.ctrlNonAccountingDetail.setEditableHm3(true);
		panel.ctrlNonAccountingDetail.setHm3Value("");

	}

	/**
	 * 新しい行ボタンアクション。
	 */
	protected void newRowSlip() {
		try {
			rowOperation = "newRow";
			clearDetail();
			initDetailDataSet(startMap);
			initByBtnRow();
		} catch (Exception ex) {
			errorHandler(panel.getParentFrame(), ex, "E00009");
		}
	}

	/**
	 * コピー行ボタンアクション。
	 */
	protected void copyRowSlip() {

		// 現在の行を一行加えて、ＤＳを転送。
		Vector cells = panel.getDs().getCells();
		// The copy is appended at the end of the list, not after the selected row. rowFlag is not
		// changed.
		Vector<String> nowRow = getDetailData();
		cells.add(nowRow);
		panel.setJournalDataList(cells);

		rowOperation = "copyRow";
		clearDetail();
		initDetailDataSet(startMap);
		calculate();
		initByBtnRow();
	}

	/**
	 * 行を削除ボタンアクション。
	 */
	protected void deleteRowSlip() {

		// 削除確認ダイアログ
		if (!showConfirmMessage(panel.getParentFrame(), "Q00007")) {
			return;
		}

		// This removes the selected row. When no rows remain, the row buttons are disabled so they
		// cannot act on an empty list.
		int nowRow = panel.ssJournal.getCurrentRow();
		Vector<Vector> cells = panel.getDs().getCells();
		cells.remove(nowRow);
		panel.setJournalDataList(cells);
		if (cells.size() < 1) {
			panel.btnDeleteRow.setEnabled(false);
			panel.btnCopyRow.setEnabled(false);
			panel.btnUp.setEnabled(false);
			panel.btnDown.setEnabled(false);
		}

		rowOperation = "delete";
		clearDetail();
		initDetailDataSet(startMap);
		calculate();
		initByBtnRow();
	}

	/**
	 * 確定実行。
	 */
	protected void settleRowSlip() {
		try {

			if (!checkSettleRowSlip()) {
				return;
			}

			// 現在の行をＤＳに転送。
			Vector cells = panel.getDs().getCells();
			Vector<String> nowRow = getDetailData();
			// 行を変える場合はこの前の行を変えるだけ。
			if ("modifyRow".equals(rowOperation)) {
				cells.set(rowFlag, nowRow);
			} else {
				// 以下の場合は行が増えるから。
				// 新しい行:必ず最後の行
				// 行をコピー:
				if (cells != null) {
					cells.add(cells.size(), nowRow);
				} else {
					cells = new Vector<String>();
					cells.add(0, nowRow);
				}
			}

			panel.setJournalDataList(cells);
			rowOperation = "settle";
			// rowFlag goes back to 0, so a later "modifyRow" must come through a fresh row
			// selection.
			rowFlag = 0;
			clearDetail();
			initDetailDataSet(startMap);
			calculate();
			initByBtnRow();

		} catch (Exception ex) {
			errorHandler(panel.getParentFrame(), ex, "E00009");
		}

	}

	/**
	 * 現在カーソルのある行を明細エリアに表示
	 * 
	 */
	protected void setCurrentRowToDetail() {

		try {
			// 明細エリアを全部クリアする。
			clearDetail();

			int nowRow = panel.ssJournal.getCurrentRow();
			// cells行がない場合、処理をしない
			if (nowRow < 0) {
				initDetailDataSet(startMap);
				return;
			}

			// 新しい行に対して
			panel.btnUp.setEnabled(true);
			panel.btnDown.setEnabled(true);
			// 最終行なら、down使用しない。
			if (nowRow == panel.ssJournal.getNumRows() - 1) {
				panel.btnDown.setEnabled(false);
			}

			// 一行目なら、Up使用しない。
			if (nowRow == 0) {
				panel.btnUp.setEnabled(false);
			}

			// Remembering the index and the "modifyRow" state makes the next settle replace this
			// row instead of adding one.
			rowFlag = nowRow;
			rowOperation = "modifyRow";

			Vector currentRow = (Vector) panel.getDs().getCells().get(nowRow);

			// データを明細エリアにセット
			setCurrentRowToDetailPosition(currentRow);
			// コピー行、行を削除を使用
			panel.btnCopyRow.setEnabled(true);
			panel.btnDeleteRow.setEnabled(true);
			calculate();
		} catch (Exception ex) {
			errorHandler(panel.getParentFrame(), ex, "E00009");
		}

	}

}
