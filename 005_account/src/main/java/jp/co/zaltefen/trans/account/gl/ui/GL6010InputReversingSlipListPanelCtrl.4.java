package jp.co.zaltefen.trans.account.gl.ui;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Map;
import java.util.Vector;
import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

public class GL6010InputReversingSlipListPanelCtrl extends TPanelCtrlBase {

	/**
	 * Set once when the controller is built and written into header entry 26.
	 */
	protected String programId = getProgramCode();

	/**
	 * Lower bound for the summed column-19 amount on each side, checked in checkSettleSlip.
	 */
	protected static final BigDecimal MIN = new BigDecimal("-999999999999.9999");

	protected static final BigDecimal MAX = new BigDecimal("9999999999999.9999");

	protected GL6010InputReversingSlipListPanel panel = null;

	protected Map CMP_MST_MAP = null;

	protected Map<String, String> mapInitDetailData = null;

	/**
	 * Runs the settle checks in a fixed order and stops at the first failure. It shows that
	 * check's message, moves focus to the field involved, and returns false. It returns true only
	 * when every check passes.
	 */
	protected boolean checkSettleSlip() {

		Map<String, String> dateMap = null;

		String strSlipDate = getCalendarComponentValue(panel.dtSlipDate);
		String strReversingDate = getCalendarComponentValue(panel.dtReversingDate);

		String strSlipDateFirst = null;
		String strReversingDateFirst = null;

		// 伝票日付
		if (isNullOrEmptySlipDate()) {
			return false;
		}

		// 振戻日付
		if ("".equals(strReversingDate)) {
			super.showMessage(panel, "W00034", new Object[] { "C01189" });
			panel.dtReversingDate.requestTextFocus();
			return false;
		}

		// チェック対象日付の整合性チェック
		dateMap = checkSlipDate();

		// チェック不可
		if (dateMap == null) {
			super.showMessage(panel, "W00138", new Object[] {});
			panel.dtSlipDate.requestTextFocus();
			return false;
		}

		// 会社の会計期間Cls以前不可
		if ("wrong".equals(dateMap.get("close"))) {
			super.showMessage(panel, "W00138", new Object[] {});
			panel.dtSlipDate.requestTextFocus();
			return false;
		}
		// 部門の会計期間以前不可
		if ("wrong".equals(dateMap.get("fiscal"))) {
			super.showMessage(panel, "W00139", new Object[] {});
			panel.dtSlipDate.requestTextFocus();
			return false;
		}
		// 部門の決算日以前不可
		if ("wrong".equals(dateMap.get("monthDay"))) {
			super.showMessage(panel, "W00140", new Object[] {});
			panel.dtSlipDate.requestTextFocus();
			return false;
		}

		strSlipDateFirst = DateUtil.toYMDString(DateUtil.getFirstDate(panel.dtSlipDate.getValue()));
		strReversingDateFirst = DateUtil.toYMDString(DateUtil.getFirstDate(panel.dtReversingDate.getValue()));

		// 振戻日が伝票日付よりも過去の場合（ただし伝票日付＝振戻日は可）
		if (Util.isSmallerThen(strReversingDateFirst, strSlipDateFirst)) {

			// An earlier-month reversing date is accepted only when the server reply carries
			// equalsFlag "equals" and the two date strings match exactly; a missing flag counts as
			// not equal.
			if (!"equals".equals(Util.avoidNull(dateMap.get("equalsFlag")))) {
				super.showMessage(panel, "W00145", new Object[] {});
				panel.dtReversingDate.requestTextFocus();
				return false;
			} else {
				if (!strReversingDate.equals(strSlipDate)) {
					super.showMessage(panel, "W00145", new Object[] {});
					panel.dtReversingDate.requestTextFocus();
					return false;
				}
			}
		}

		// 会社の振戻日CLS以前に振戻日付を設定できない
		if (dateMap != null) {
			// A date before the company's reversing close blocks the reversing date, not the slip
			// date, so focus moves there.
			if ("wrong".equals(dateMap.get("closeReversing"))) {
				super.showMessage(panel, "W00146", new Object[] {});
				panel.dtReversingDate.requestTextFocus();
				return false;
			}
		}

		// Column 0 of every row is the posting company code. A row whose company differs from the
		// login company gets its own server date check, so the same company on several rows is
		// checked once per row.
		Vector spreadData = panel.getDs().getCells();

		// 明細のループ(ログイン会社以外の計上会社をチェック対象とする)
		for (int count = 0; count < spreadData.size(); count++) {
			// 会社コード
			String appropriateKaiCode = (String) ((Vector) spreadData.get(count)).get(0);

			// ログイン会社以外の場合
			if (!appropriateKaiCode.equals(super.getLoginUserCompanyCode())) {

				// 計上会社での日付の整合性チェック
				dateMap = checkTransferSlipDate(appropriateKaiCode);

				// チェック不可
				if (dateMap == null) {
					super.showMessage(panel, "W00138", new Object[] {});
					panel.dtSlipDate.requestTextFocus();
					return false;
				}

				// 会社の会計期間Cls以前不可
				if ("wrong".equals(dateMap.get("close"))) {
					super.showMessage(panel, "W00138", new Object[] {});
					panel.dtSlipDate.requestTextFocus();
					return false;
				}
				// 部門の会計期間以前不可
				if ("wrong".equals(dateMap.get("fiscal"))) {
					super.showMessage(panel, "W00139", new Object[] {});
					panel.dtSlipDate.requestTextFocus();
					return false;
				}
				// 部門の決算日以前不可
				if ("wrong".equals(dateMap.get("monthDay"))) {
					super.showMessage(panel, "W00140", new Object[] {});
					panel.dtSlipDate.requestTextFocus();
					return false;
				}

				strSlipDateFirst = DateUtil.toYMDString(DateUtil.getFirstDate(panel.dtSlipDate.getValue()));
				strReversingDateFirst = DateUtil
					.toYMDString(DateUtil.getFirstDate(panel.dtReversingDate.getValue()));

				// 振戻日が伝票日付よりも過去の場合（ただし伝票日付＝振戻日は可）
				if (Util.isSmallerThen(strReversingDateFirst, strSlipDateFirst)) {

					if (!"equals".equals(Util.avoidNull(dateMap.get("equalsFlag")))) {

						super.showMessage(panel, "W00145", new Object[] {});
						panel.dtReversingDate.requestTextFocus();

						return false;

					} else {
						if (!strReversingDate.equals(strSlipDate)) {
							super.showMessage(panel, "W00145", new Object[] {});
							panel.dtReversingDate.requestTextFocus();
							return false;
						}
					}

				}

				// 会社の振戻日CLS以前に振戻日付を設定できない
				if (dateMap != null) {
					if ("wrong".equals(dateMap.get("closeReversing"))) {
						super.showMessage(panel, "W00146", new Object[] {});
						panel.dtReversingDate.requestTextFocus();
						return false;
					}
				}
			}
		}

		// 伝票摘要
		if (Util.isNullOrEmpty(panel.txtSlipOutLine.getText())) {
			super.showMessage(panel, "I00002", new Object[] { "C00569" });
			panel.txtSlipOutLine.requestFocus();
			return false;
		}

		Vector<Vector> rowData = panel.getDs().getCells();

		// 明細行が0の場合はエラー
		if (rowData.size() == 0) {
			super.showMessage(panel, "I00002", new Object[] { "C01766" });
			panel.ctrlAppropriateDepartment.requestTextFocus();
			return false;
		}

		// 貸借の差額が0以外ならエラー
		if (!isZeroNumDifference()) {
			super.showMessage(panel, "W00121", new Object[] {});
			panel.ctrlAppropriateDepartment.requestTextFocus();
			return false;
		}

		BigDecimal taxDR = BigDecimal.ZERO;
		BigDecimal taxCR = BigDecimal.ZERO;

		// 金額最大値チェック
		for (Vector cell : rowData) {
			// Rows with an empty column 19 add nothing to either total. Commas are stripped before
			// parsing, so "1,234.5" adds 1234.5. Any other non-numeric text makes BigDecimal
			// throw.
			if (Util.isNullOrEmpty(cell.get(19))) {
				continue;
			}

			// Column 53 equal to "0" goes to the debit total; every other value, including null,
			// goes to the credit total.
			if ("0".equals(cell.get(53))) {
				taxDR = taxDR.add(new BigDecimal(((String) cell.get(19)).replaceAll(",", "")));
			} else {
				taxCR = taxCR.add(new BigDecimal(((String) cell.get(19)).replaceAll(",", "")));
			}
		}

		// Each side's total must lie within MIN..MAX inclusive. The bounds are not symmetric: 12
		// integer digits below zero, 13 above.
		if (taxDR.compareTo(MIN) == -1 || taxDR.compareTo(MAX) == 1 || taxCR.compareTo(MIN) == -1
			|| taxCR.compareTo(MAX) == 1) {
			super.showMessage(panel, "W00292", new Object[] {});
			panel.ctrlAppropriateDepartment.requestTextFocus();
			return false;
		}

		// At least one row must belong to the login company; rows for other companies alone are
		// refused.
		if (!chkLoginKaiCodeByDetailData()) {
			super.showMessage(panel, "W00122", new Object[] {});
			panel.ctrlAppropriateDepartment.requestTextFocus();
			return false;
		}

		return true;

	}

	/**
	 * Asks the server to check the slip and reversing dates against the login company's periods.
	 * On IOException it shows E00009 and returns null, and the caller treats that as a failed
	 * check. mapInitDetailData must be loaded before this is called.
	 */
	protected Map<String, String> checkSlipDate() {

		try {
			addSendValues("flag", "checkSlipDate");
			addSendValues("kaiCode", super.getLoginUserCompanyCode());

			String strSlipDate = getCalendarComponentValue(panel.dtSlipDate);
			addSendValues("slipDate", strSlipDate);

			String strReversingDate = getCalendarComponentValue(panel.dtReversingDate);
			addSendValues("reversingDate", strReversingDate);

			addSendValues("cmpKisyu", mapInitDetailData.get("CMP_KISYU"));

			// 決算仕訳
			if (panel.chkClosingEntry.isSelected()) {
				// The closing stage is sent only when closing entry is ticked; otherwise the
				// server gets "0" and no stage.
				addSendValues("chkClosingEntry", "1");
				// 決算何次か
				addSendValues("numClosingAccountsStage", Util.avoidNull(panel.numClosingAccountsStage.getText()));
			} else {
				addSendValues("chkClosingEntry", "0");
			}

			// 伝票日付の整合性チェック依頼
			request("GL6010InputReversingSlipListServlet");

			// サーバーサイドからの結果を取得
			Map<String, String> map = getResult();

			return map;

		} catch (IOException e) {
			errorHandler(panel.getParentFrame(), e, "E00009", new Object[] {});
			return null;
		}
	}

	/**
	 * Same request as checkSlipDate, but for a posting company taken from a detail row; a null
	 * code is sent as "".
	 */
	protected Map<String, String> checkTransferSlipDate(String appropriateKaiCode) {
		try {
			addSendValues("flag", "checkSlipDate");
			addSendValues("kaiCode", Util.avoidNull(appropriateKaiCode));

			String strSlipDate = getCalendarComponentValue(panel.dtSlipDate);
			addSendValues("slipDate", strSlipDate);

			String strReversingDate = getCalendarComponentValue(panel.dtReversingDate);
			addSendValues("reversingDate", strReversingDate);

			addSendValues("cmpKisyu", mapInitDetailData.get("CMP_KISYU"));

			// 決算仕訳
			if (panel.chkClosingEntry.isSelected()) {
				addSendValues("chkClosingEntry", "1");
				// 決算何次か
				addSendValues("numClosingAccountsStage", Util.avoidNull(panel.numClosingAccountsStage.getText()));
			} else {
				addSendValues("chkClosingEntry", "0");
			}

			// 伝票日付の整合性チェック依頼
			request("GL6010InputReversingSlipListServlet");

			// サーバーサイドからの結果を取得
			Map<String, String> map = getResult();

			return map;

		} catch (IOException e) {
			errorHandler(panel.getParentFrame(), e, "E00009", new Object[] {});
			return null;
		}
	}

	/**
	 * Returns true as soon as one row's column 0 equals the login company code. A null login code
	 * is compared as "". Null or empty row data gives false.
	 */
	protected boolean chkLoginKaiCodeByDetailData() {
		// ログイン会社
		String strLoginKaiCode = Util.avoidNull(super.getLoginUserCompanyCode());

		Vector spreadData = panel.getDs().getCells();

		if (spreadData != null) {

			Vector rowData = null;

			for (int count = 0; count < spreadData.size(); count++) {

				rowData = (Vector) spreadData.get(count);

				if (strLoginKaiCode.equals(rowData.get(0))) {
					return true;
				}

			}

		} else {
			return false;
		}

		return false;

	}

	/**
	 * Resets the header to a new-slip state; the modify count and closing stage go back to "0",
	 * not "".
	 */
	protected void clearHeader() {
		// 伝票番号
		panel.ctrlSlipNumber.setValue("");
		// 伝票修正回数
		panel.numNumberOfSlipModify.setValue("0");
		// 証憑番号
		panel.ctrlEvidenceNumber.setValue("");
		// 伝票摘要コード
		panel.txtSlipOutLineCode.setValue("");
		// 伝票摘要
		panel.txtSlipOutLine.setValue("");
		// 決算仕訳 チェックボックス
		panel.chkClosingEntry.setSelected(false);
		// 決算の何次か
		panel.numClosingAccountsStage.setValue("0");
	}

	protected void clearDetail() {
		// 科目
		panel.ctrlItemUnit.clearCode();
		// 行摘要コード
		panel.txtRowMemoCode.setValue("");
		// 行摘要
		panel.txtRowMemo.setValue("");
		// 発生日
		setCalendarComponent(panel.dtOccurrenceDate, null, false);
		// 通貨コード
		panel.txtCurrencyCode.setValue("");

		// 消費税区分コード
		panel.ctrlTaxDivision.setValue("");
		// 消費税区分名称
		panel.ctrlTaxDivision.setNoticeValue("");
		// 消費税率
		panel.numDtlRate.setValue("");
		// 入力金額
		panel.numDtlInputAmount.setValue("");
		// 消費税額
		panel.numDtlTaxAmount.setValue("");
		// 税抜金額
		panel.numDtlBaseAmount.setValue("");

		// 得意先コード 名称
		panel.ctrlCustomer.setValue("");
		panel.ctrlCustomer.setNoticeValue("");

		// 社員
		panel.ctrlEmployee.setValue("");
		panel.ctrlEmployee.setNoticeValue("");
		// 管理1
		panel.ctrlManagement1.setValue("");
		panel.ctrlManagement1.setNoticeValue("");
		// 管理2
		panel.ctrlManagement2.setValue("");
		panel.ctrlManagement2.setNoticeValue("");
		// 管理3
		panel.ctrlManagement3.setValue("");
		panel.ctrlManagement3.setNoticeValue("");
		// 管理4
		panel.ctrlManagement4.setValue("");
		panel.ctrlManagement4.setNoticeValue("");
		// 管理5
		panel.ctrlManagement5.setValue("");
		panel.ctrlManagement5.setNoticeValue("");
		// 管理6
		panel.ctrlManagement6.setValue("");
		panel.ctrlManagement6.setNoticeValue("");
		// 非会計明細1
		panel.ctrlNonAccountingDetail.setEditableHm1(true);
		panel.ctrlNonAccountingDetail.setHm1Value("");
		// 非会計明細2
		panel.ctrlNonAccountingDetail.setEditableHm2(true);
		panel.ctrlNonAccountingDetail.setHm2Value("");
		// 非会計明細3
		panel.ctrlNonAccountingDetail.setEditableHm3(true);
		panel.ctrlNonAccountingDetail.setHm3Value("");

	}

	/**
	 * 画面上の全コンポーネントを非活性にする
	 */
	protected void disabledAll() {

		panel.btnNewSlip.setEnabled(false);
		panel.btnModifySlip.setEnabled(false);
		panel.btnCopySlip.setEnabled(false);
		panel.btnDeleteSlip.setEnabled(false);
		panel.btnSettleSlip.setEnabled(false);
		panel.btnJournalDictionary.setEnabled(false);

		// Passing null with false both empties the date and locks it.
		setCalendarComponent(panel.dtSlipDate, null, false);
		setCalendarComponent(panel.dtReversingDate, null, false);

		// 伝票番号
		panel.ctrlSlipNumber.setEditable(false);
		// 伝票修正回数
		panel.numNumberOfSlipModify.setEditable(false);
		// 証憑番号
		panel.ctrlEvidenceNumber.setEditable(false);
		// 伝票摘要コード
		panel.txtSlipOutLineCode.setEditable(false);
		panel.btnSlipOutLine.setEnabled(false);
		// 伝票摘要
		panel.txtSlipOutLine.setEditable(false);
		// 伝票出力停止
		panel.chkPrintSlipStop.setEnabled(false);
		// 決算仕訳
		panel.chkClosingEntry.setEnabled(false);
		// 決算の何次か
		panel.numClosingAccountsStage.setEditable(false);
		// The closing stage field is hidden as well as locked.
		panel.numClosingAccountsStage.setVisible(false);
		// 表示設定
		panel.btnDisplaySetting.setEnabled(false);
		// 新規
		panel.btnNewRow.setEnabled(false);
		// コピー
		panel.btnCopyRow.setEnabled(false);
		// 削除
		panel.btnDeleteRow.setEnabled(false);
		// 決定
		panel.btnSettleRow.setEnabled(false);
		// 上へ
		panel.btnUp.setEnabled(false);
		// 下へ
		panel.btnDown.setEnabled(false);
		// 会社
		panel.ctrlAppropriateCompany.setEditable(false);
		panel.ctrlAppropriateCompany.getButton().setEnabled(false);
		// 部門
		panel.ctrlAppropriateDepartment.setEditable(false);
		panel.ctrlAppropriateDepartment.getButton().setEnabled(false);
		// 科目
		panel.ctrlItemUnit.getTItemField().getButton().setEnabled(false);
		panel.ctrlItemUnit.getTItemField().setEditable(false);
		// 補助
		panel.ctrlItemUnit.getTSubItemField().getButton().setEnabled(false);
		panel.ctrlItemUnit.getTSubItemField().setEditable(false);

		panel.ctrlItemUnit.getTBreakDownItemField().getButton().setEnabled(false);
		panel.ctrlItemUnit.getTBreakDownItemField().setEditable(false);
		// 行摘要
		panel.btnRowMemo.setEnabled(false);
		panel.txtRowMemoCode.setEditable(false);
		panel.txtRowMemo.setEditable(false);
		// 発生日
		setCalendarComponent(panel.dtOccurrenceDate, null, false);

		// 通貨
		panel.btnCurrency.setEnabled(false);
		panel.txtCurrencyCode.setEditable(false);
		// 消費税区分
		panel.ctrlTaxDivision.getButton().setEnabled(false);
		panel.ctrlTaxDivision.setEditable(false);
		// 消費税率
		panel.numDtlRate.setEditable(false);
		// 借方
		panel.rdoDebit.setEnabled(false);
		// 貸方
		panel.rdoCredit.setEnabled(false);
		// 税込
		panel.rdoTaxInclusive.setEnabled(false);
		// 税抜
		panel.rdoTaxExclusive.setEnabled(false);
		// 入力金額
		panel.numDtlInputAmount.setEditable(false);
		// 消費税額
		panel.numDtlTaxAmount.setEditable(false);
		// 税抜金額
		panel.numDtlBaseAmount.setEditable(false);
		// 得意先
		panel.ctrlCustomer.getButton().setEnabled(false);
		panel.ctrlCustomer.setEditable(false);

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
		// 非会計明細1
		panel.ctrlNonAccountingDetail.setEditableHm1(false);
		// 非会計明細2
		panel.ctrlNonAccountingDetail.setEditableHm2(false);
		// 非会計明細3
		panel.ctrlNonAccountingDetail.setEditableHm3(false);

		// 借方計
		panel.numDrAmountTotal.setNumberValue(0);
		// 借方計（税抜）
		panel.numDrTaxExAmountTotal.setNumberValue(0);
		// 貸方計
		panel.numCrAmountTotal.setNumberValue(0);
		// 貸方計（税抜）
		panel.numCrTaxExAmountTotal.setNumberValue(0);
		// 差額
		panel.numDiffAmount.setNumberValue(0);

		// 明細一覧クリア
		setSwkDtlTable(new ArrayList<String[]>());

	}

	/**
	 * 画面の入力値から仕訳ヘッダデータを作成する
	 */
	protected String[] getGlSwkHdrData() {

		// Fixed-position header array of 36 entries; the position of each entry is the contract
		// with the receiver, so indexes must not shift. CMP_MST_MAP must be loaded first.
		String[] glSwkHdr = new String[36];

		glSwkHdr[0] = getLoginUserCompanyCode();
		glSwkHdr[1] = getCalendarComponentValue(panel.dtSlipDate);
		glSwkHdr[2] = Util.avoidNull(panel.ctrlSlipNumber.getValue());
		glSwkHdr[3] = Util.avoidNull(panel.ctrlEvidenceNumber.getField().getText());
		glSwkHdr[4] = "";
		glSwkHdr[5] = "";
		glSwkHdr[6] = "";
		glSwkHdr[7] = "";
		glSwkHdr[8] = "";
		glSwkHdr[9] = "";
		glSwkHdr[10] = "0";

		glSwkHdr[11] = "14";
		// Entry 12 turns a missing DEP_CODE into "", but entries 19 and 20 pass EMP_CODE and
		// DEP_CODE through as they are, so they may be null.
		glSwkHdr[12] = Util.avoidNull(CMP_MST_MAP.get("DEP_CODE"));
		glSwkHdr[13] = Util.avoidNull(panel.txtSlipOutLineCode.getText());
		glSwkHdr[14] = Util.avoidNull(panel.txtSlipOutLine.getText());
		glSwkHdr[15] = "";
		glSwkHdr[16] = "1";
		glSwkHdr[17] = "";
		glSwkHdr[18] = "";
		glSwkHdr[19] = (String) CMP_MST_MAP.get("EMP_CODE");
		glSwkHdr[20] = (String) CMP_MST_MAP.get("DEP_CODE");
		glSwkHdr[21] = "";
		glSwkHdr[22] = "0";

		if (panel.chkClosingEntry.isSelected()) {
			// The closing stage text is taken only when closing entry is ticked; otherwise "0" is
			// stored.
			glSwkHdr[23] = panel.numClosingAccountsStage.getText();
		} else {
			glSwkHdr[23] = "0";
		}

		glSwkHdr[24] = "";
		glSwkHdr[25] = "";
		glSwkHdr[26] = programId;
		glSwkHdr[27] = super.getLoginUserID();
		glSwkHdr[28] = "";
		glSwkHdr[29] = "0";
		glSwkHdr[30] = "0";
		glSwkHdr[31] = "GL";
		glSwkHdr[32] = "014";
		glSwkHdr[33] = Util.avoidNull(panel.numNumberOfSlipModify.getValue());
		glSwkHdr[34] = "0";
		// 振戻日
		glSwkHdr[35] = Util.avoidNull(getCalendarComponentValue(panel.dtReversingDate));

		return glSwkHdr;
	}
}
