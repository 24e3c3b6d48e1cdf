package jp.co.zaltefen.trans.account.gl.ui;

import java.math.BigDecimal;
import java.util.Map;
import java.util.Vector;
import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * Validation of the slip input fields and builders that assemble the slip header and
 * detail row data.
 */
public class GL0010InputCashFlowSlipListPanelCtrl extends TPanelCtrlBase {

	/** プログラムID */
	protected String programId = getProgramInfo().getProgramCode();

	/** GL0010InputCashFlowSlipListPanel */
	protected GL0010InputCashFlowSlipListPanel panel = null;

	/** 当画面のログインユーザーの最所属コード */
	protected String loginUsrDepCode = "";

	/** 初期データMap */
	protected Map<String, String> initMap = null;

	/** 内訳科目の使用 */
	protected boolean isUseBreakDownItem;

	/**
	 * 決算処理の入力チェック。
	 * @return 決算処理の入力チェック結果
	 */
	protected boolean checkFunSettle() {

		// Suffix appended to labels read from initMap to form the message argument for item and
		// management fields. Every failing check returns at once, so itemName is appended to at
		// most once per call.
		String strCode = getWord("C00174");
		StringBuffer itemName = new StringBuffer("");

		// 決算処理の入力チェック

		// 適正会社
		if (Util.isNullOrEmpty(panel.ctrlAppropriateCompany.getValue())) {
			// Checks run in screen order and stop at the first failure. That failure alone decides
			// the message shown and the field that gets focus.
			super.showMessage(panel, "I00002", new Object[] { "C00604" });
			panel.ctrlAppropriateCompany.requestTextFocus();
			return false;
		}

		// 適正部門
		if (Util.isNullOrEmpty(panel.ctrlDetail1AppropriateDepartment.getValue())) {
			super.showMessage(panel, "I00002", new Object[] { "C00571" });
			panel.ctrlDetail1AppropriateDepartment.requestTextFocus();
			return false;
		}

		// 勘定科目
		if (Util.isNullOrEmpty(panel.ctrlDetailItemUnit.getItemCode())) {
			itemName.append(Util.avoidNull(initMap.get("CMP_KMK_NAME"))).append(strCode);
			super.showMessage(panel, "I00002", new Object[] { itemName });
			panel.ctrlDetailItemUnit.getTItemField().requestTextFocus();
			return false;
		}

		// 補助科目
		if (panel.ctrlDetailItemUnit.getTSubItemField().isEditable() && Util.isNullOrEmpty(panel.ctrlDetailItemUnit.getSubItemCode())) {
			// The sub item is required only while its field is editable. The breakdown item below
			// is required only when breakdown items are in use and its field is editable.
			itemName.append(Util.avoidNull(initMap.get("CMP_HKM_NAME"))).append(strCode);
			super.showMessage(panel, "I00002", new Object[] { itemName });
			panel.ctrlDetailItemUnit.getTSubItemField().requestTextFocus();
			return false;
		}
		// 内訳科目
		if (isUseBreakDownItem && panel.ctrlDetailItemUnit.getTBreakDownItemField().isEditable()
			&& Util.isNullOrEmpty(panel.ctrlDetailItemUnit.getBreakDownItemCode())) {
			itemName.append(Util.avoidNull(initMap.get("CMP_UKM_NAME"))).append(strCode);
			super.showMessage(panel, "I00002", new Object[] { itemName });
			panel.ctrlDetailItemUnit.getTBreakDownItemField().requestTextFocus();
			return false;
		}

		// 発生日付
		if (panel.dtOccurrenceDate.isEnabled() && Util.isNullOrEmpty(getCalendarComponentValue(panel.dtOccurrenceDate))) {
			// The occurrence date is required only while its field is enabled. This check uses
			// message W00034, not I00002.
			super.showMessage(panel, "W00034", new Object[] { "C00431" });
			panel.dtOccurrenceDate.requestTextFocus();
			return false;
		}

		// 通貨
		if (Util.isNullOrEmpty(panel.txtDetail1CurrencyCode.getValue())) {
			super.showMessage(panel, "I00002", new Object[] { "C00665" });
			panel.txtDetail1CurrencyCode.requestFocus();
			return false;
		}
		// 通貨レート
		if (Util.isNullOrEmpty(panel.numDtlRate.getValue())) {
			super.showMessage(panel, "I00002", new Object[] { "C00556" });
			panel.numDtlRate.requestTextFocus();
			return false;
		}

		// 税区分
		if (panel.ctrlTaxDivision.getButton().isEnabled() && Util.isNullOrEmpty(panel.ctrlTaxDivision.getValue())) {
			// The tax division is required only while its button is enabled.
			super.showMessage(panel, "I00002", new Object[] { "C00573" });
			panel.ctrlTaxDivision.requestTextFocus();
			return false;
		} else if (!Util.isNullOrEmpty(panel.numDtlInputAmount.getValue()) && !Util.isNullOrEmpty(panel.numDtlTaxAmount.getValue())) {
			// 入力額
			BigDecimal amount = new BigDecimal(panel.numDtlInputAmount.getValue()).abs();
			// 消費税
			BigDecimal taxamount = new BigDecimal(panel.numDtlTaxAmount.getValue()).abs();

			// 入力額が消費税以下、または同一の場合エラー
			if (amount.compareTo(taxamount) == -1 || amount.compareTo(taxamount) == 0) {
				// Reached when the absolute input amount is not larger than the absolute tax. For
				// example, input 100 with tax 100 fails, and -50 with tax 80 fails. This
				// comparison runs only when the tax division check above did not fail, and only
				// when both amounts are filled.
				super.showMessage(panel, "W00261", new Object[0]);
				panel.numDtlTaxAmount.requestFocus();
				return false;
			}
		}

		// 本邦通貨額
		String numJapaneseCurrencyAmount = convertBlankStringToZero(panel.numDtlBaseAmount.getValue());
		if (Double.parseDouble(numJapaneseCurrencyAmount) == 0) {
			String msgId = "C00576";
			// If the base amount field cannot be edited, the message names C00574 instead and
			// focus goes to the input amount field. A blank value counts as zero here.
			if (!panel.numDtlBaseAmount.isEditable()) {
				msgId = "C00574";
			}
			super.showMessage(panel, "I00002", new Object[] { msgId });
			if (!panel.numDtlBaseAmount.isEditable()) {
				// 入力金額
				panel.numDtlInputAmount.requestTextFocus();
			} else {
				// 本邦通貨額
				panel.numDtlBaseAmount.requestTextFocus();
			}
			return false;
		}

		// 取引先
		if (panel.ctrlCustomer.getButton().isEnabled() && Util.isNullOrEmpty(panel.ctrlCustomer.getValue())) {
			super.showMessage(panel, "I00002", new Object[] { "C00786" });
			panel.ctrlCustomer.requestTextFocus();
			return false;
		}

		// 従業員
		if (panel.ctrlEmployee.getButton().isEnabled() && Util.isNullOrEmpty(panel.ctrlEmployee.getValue())) {
			super.showMessage(panel, "I00002", new Object[] { "C00697" });
			panel.ctrlEmployee.requestTextFocus();
			return false;
		}

		// 管理1
		if (panel.ctrlManagement1.isVisible() && panel.ctrlManagement1.getButton().isEnabled()
			&& Util.isNullOrEmpty(panel.ctrlManagement1.getValue())) {
			// Management fields are required only while visible and while their button is enabled.
			// The label comes from the matching KNR_NAME_n entry.
			itemName.append(Util.avoidNull(initMap.get("KNR_NAME_1"))).append(strCode);
			super.showMessage(panel, "I00002", new Object[] { itemName });
			panel.ctrlManagement1.requestTextFocus();
			return false;
		}

		// 管理2
		if (panel.ctrlManagement2.isVisible() && panel.ctrlManagement2.getButton().isEnabled()
			&& Util.isNullOrEmpty(panel.ctrlManagement2.getValue())) {
			itemName.append(Util.avoidNull(initMap.get("KNR_NAME_2"))).append(strCode);
			super.showMessage(panel, "I00002", new Object[] { itemName });
			panel.ctrlManagement2.requestTextFocus();
			return false;

		}

		// 管理3
		if (panel.ctrlManagement3.isVisible() && panel.ctrlManagement3.getButton().isEnabled()
			&& Util.isNullOrEmpty(panel.ctrlManagement3.getValue())) {
			itemName.append(Util.avoidNull(initMap.get("KNR_NAME_3"))).append(strCode);
			super.showMessage(panel, "I00002", new Object[] { itemName });
			panel.ctrlManagement3.requestTextFocus();
			return false;

		}

		// 管理4
		if (panel.ctrlManagement4.isVisible() && panel.ctrlManagement4.getButton().isEnabled()
			&& Util.isNullOrEmpty(panel.ctrlManagement4.getValue())) {
			itemName.append(Util.avoidNull(initMap.get("KNR_NAME_4"))).append(strCode);
			super.showMessage(panel, "I00002", new Object[] { itemName });
			panel.ctrlManagement4.requestTextFocus();
			return false;

		}

		// 管理5
		if (panel.ctrlManagement5.isVisible() && panel.ctrlManagement5.getButton().isEnabled()
			&& Util.isNullOrEmpty(panel.ctrlManagement5.getValue())) {
			itemName.append(Util.avoidNull(initMap.get("KNR_NAME_5"))).append(strCode);
			super.showMessage(panel, "I00002", new Object[] { itemName });
			panel.ctrlManagement5.requestTextFocus();
			return false;

		}

		// 管理6
		if (panel.ctrlManagement6.isVisible() && panel.ctrlManagement6.getButton().isEnabled()
			&& Util.isNullOrEmpty(panel.ctrlManagement6.getValue())) {
			itemName.append(Util.avoidNull(initMap.get("KNR_NAME_6"))).append(strCode);
			super.showMessage(panel, "I00002", new Object[] { itemName });
			panel.ctrlManagement6.requestTextFocus();
			return false;

		}

		// Reached only when every required field is present and the amounts are consistent.
		return true;
	}

	/**
	 * 共通ロジック。新規行を加えた時、配列形の値を取る。
	 * @return 新規行を加えた時の配列形の値
	 */
	protected String[] getGlSwkHdrData() {

		// All 36 positions are assigned below. Consumers read values by index, so positions must
		// not shift.
		String[] glSwkHdr = new String[36];

		glSwkHdr[0] = getLoginUserCompanyCode();
		// 伝票日付
		glSwkHdr[1] = getCalendarComponentValue(panel.dtSlipDate);
		// 伝票番号
		glSwkHdr[2] = Util.avoidNull(panel.ctrlSlipNumber.getValue());
		glSwkHdr[3] = Util.avoidNull(panel.ctrlEvidenceNumber.getValue());
		// 勘定科目
		glSwkHdr[4] = Util.avoidNull(panel.ctrlHeaderItemUnit.getTItemField().getValue());
		glSwkHdr[5] = Util.avoidNull(panel.ctrlHeaderItemUnit.getTSubItemField().getValue());
		glSwkHdr[6] = Util.avoidNull(panel.ctrlHeaderItemUnit.getTBreakDownItemField().getValue());
		// 適正部門
		glSwkHdr[7] = Util.avoidNull(panel.ctrlHeadderAppropriateDepartment.getValue());
		// 作成部門
		glSwkHdr[8] = "";
		glSwkHdr[9] = "";
		// 本邦通貨額
		glSwkHdr[10] = getKin(panel.numHdrBaseAmount.getValue());
		// 収支区分
		if (panel.rdoCashIn.isSelected()) {
			// "11" for cash in and "12" for cash out. Index 32 repeats the same choice as "011" or
			// "012".
			glSwkHdr[11] = "11";
		} else {
			glSwkHdr[11] = "12";
		}
		// 最所属
		glSwkHdr[12] = Util.avoidNull(initMap.get("DEP_CODE"));
		// 摘要番号
		glSwkHdr[13] = Util.avoidNull(panel.txtSlipOutLineCode.getText());
		// 摘要
		glSwkHdr[14] = Util.avoidNull(panel.txtSlipOutLine.getText());
		// 一括番号
		glSwkHdr[15] = "";
		// 入力締めレベル
		glSwkHdr[16] = "1";
		// 決算処理番号
		glSwkHdr[17] = "";
		// 決算処理内容
		glSwkHdr[18] = "";
		// Not wrapped like its neighbours, so a missing EMP_CODE leaves null in this slot.
		glSwkHdr[19] = initMap.get("EMP_CODE");
		// 作成者最所属
		glSwkHdr[20] = loginUsrDepCode;
		// 自動伝票作成区分
		glSwkHdr[21] = "";
		// 修正回数
		glSwkHdr[22] = "0";
		// 決算仕訳段階
		if (panel.chkClosingEntry.isSelected()) {
			glSwkHdr[23] = panel.ctrlClosingAccountsStage.getText();
		} else {
			// The closing stage is "0" unless the closing entry box is ticked.
			glSwkHdr[23] = "0";
		}
		// 不動リンク区分
		glSwkHdr[24] = "";
		// 社内先区分
		glSwkHdr[25] = "";
		// 登録プログラム
		glSwkHdr[26] = programId;
		// 登録担当者ID
		glSwkHdr[27] = super.getLoginUserID();
		// 通貨コード
		glSwkHdr[28] = Util.avoidNull(panel.txtHeadderCurrencyCode.getText());
		// 通貨レート
		glSwkHdr[29] = Util.avoidNull(panel.numHdrRate.getValue());
		// 入力金額
		glSwkHdr[30] = getKin(panel.numHdrInputAmount.getValue());
		// メニュID
		glSwkHdr[31] = "GL";
		if (panel.rdoCashIn.isSelected()) {
			glSwkHdr[32] = "011";
		} else {
			glSwkHdr[32] = "012";
		}
		// 伝票・発生修正
		glSwkHdr[33] = Util.avoidNull(panel.ctrlNumberOfSlipModify.getValue());
		glSwkHdr[34] = "0";

		// 自動仕訳区分
		glSwkHdr[35] = "";

		return glSwkHdr;
	}

	/**
	 * 共通ロジック。新規明細行を加えた時、配列形の値を取る（ヘッダ用）
	 * @return 新規明細行を加えた時の配列形の値
	 */
	protected String[] getSwkDtlHeadData() {

		// Builds the row for the header account itself, laid out in the same 64 positions as
		// getSwkDtlData.
		String[] swkDtl = new String[64];

		swkDtl[0] = getLoginUserCompanyCode();
		swkDtl[1] = getCalendarComponentValue(panel.dtSlipDate);
		swkDtl[2] = Util.avoidNull(panel.ctrlSlipNumber.getValue());
		swkDtl[3] = "";
		swkDtl[4] = "";
		swkDtl[5] = "";
		// 証憑番号
		swkDtl[6] = Util.avoidNull(panel.ctrlEvidenceNumber.getField().getText());
		// 行区分
		if (panel.rdoCashIn.isSelected()) {
			// The row kind depends on the radio: "0" for cash in and "1" for cash out. Indices 31
			// and 54 must carry the same "11"/"011" or "12"/"012" pair as the header array built
			// by getGlSwkHdrData.
			swkDtl[7] = "0";
			swkDtl[31] = "11";
			swkDtl[54] = "011";
		} else {
			swkDtl[7] = "1";
			swkDtl[31] = "12";
			swkDtl[54] = "012";
		}
		// 勘定科目
		swkDtl[8] = Util.avoidNull(panel.ctrlHeaderItemUnit.getTItemField().getValue());
		// 補助科目
		swkDtl[9] = Util.avoidNull(panel.ctrlHeaderItemUnit.getTSubItemField().getValue());
		// 内訳科目
		swkDtl[10] = Util.avoidNull(panel.ctrlHeaderItemUnit.getTBreakDownItemField().getValue());
		// 部門
		swkDtl[11] = Util.avoidNull(panel.ctrlHeadderAppropriateDepartment.getValue());
		// The header row always carries "2" here, while detail rows copy column 45.
		swkDtl[12] = "2";
		// 本邦通貨額
		swkDtl[13] = getKin(panel.numHdrBaseAmount.getValue());
		// 消費税額
		swkDtl[14] = "0";
		// 消費税コード
		swkDtl[15] = "";
		swkDtl[16] = "0";
		// 摘要ｺｰﾄﾞ
		swkDtl[17] = Util.avoidNull(panel.txtSlipOutLineCode.getText());
		// 摘要
		swkDtl[18] = Util.avoidNull(panel.txtSlipOutLine.getText());
		// 帳簿摘要ｺｰﾄﾞ
		swkDtl[19] = "";
		// 帳簿摘要
		swkDtl[20] = "";
		// 取引先ｺｰﾄﾞ
		swkDtl[21] = "";
		// 社員ｺｰﾄﾞ
		swkDtl[22] = "";
		// 管理ｺｰﾄﾞ 1
		swkDtl[23] = "";
		// 管理ｺｰﾄﾞ 2
		swkDtl[24] = "";
		// 管理ｺｰﾄﾞ 3
		swkDtl[25] = "";
		// 管理ｺｰﾄﾞ 4
		swkDtl[26] = "";
		// 管理ｺｰﾄﾞ 5
		swkDtl[27] = "";
		// 管理ｺｰﾄﾞ 6
		swkDtl[28] = "";
		swkDtl[29] = "";
		// "1" marks the row built from the header. getSwkDtlData puts "0" in this slot.
		swkDtl[30] = "1";
		// 入力行数
		swkDtl[32] = "1";
		// 決算仕訳段階
		if (panel.chkClosingEntry.isSelected()) {
			swkDtl[33] = Util.avoidNull(panel.ctrlClosingAccountsStage.getText());
		} else {
			swkDtl[33] = "0";
		}
		// 対応科目、対応補助、対応内訳
		Vector<Vector<String>> cells = panel.getDs().getCells();
		Vector<String> rowData = null;

		// The header row takes its counterpart codes only when exactly one row of the opposite
		// kind exists. With zero or several matches, indices 34 to 37 stay null. rowNum keeps the
		// index of the last match, which is the only one when the count is 1.
		if (panel.rdoCashIn.isSelected()) {
			int creditCount = 0;
			int rowNum = 0;
			for (int index = 0; index < cells.size(); index++) {
				rowData = cells.get(index);
				if ("1".equals(rowData.get(53))) {
					creditCount++;
					rowNum = index;
				}
			}
			if (creditCount == 1) {
				rowData = cells.get(rowNum);
				// The slot order is not sequential: 34 is the item from column 4, 35 the sub item
				// from column 6, 37 the breakdown from column 8, and 36 the department from column
				// 2.
				swkDtl[34] = rowData.get(4);
				swkDtl[35] = rowData.get(6);
				swkDtl[37] = rowData.get(8);
				swkDtl[36] = rowData.get(2);
			}
		} else {
			int debitCount = 0;
			int rowNum = 0;
			for (int index = 0; index < cells.size(); index++) {
				rowData = cells.get(index);
				if ("0".equals(rowData.get(53))) {
					debitCount++;
					rowNum = index;
				}
			}
			if (debitCount == 1) {
				rowData = cells.get(rowNum);
				swkDtl[34] = rowData.get(4);
				swkDtl[35] = rowData.get(6);
				swkDtl[37] = rowData.get(8);
				swkDtl[36] = rowData.get(2);
			}
		}
		// 行摘要番号
		swkDtl[38] = rowData.get(63);
		// 仕訳明細メモ
		swkDtl[39] = "";
		// 登録プログラム
		swkDtl[40] = programId;
		// 登録担当者ID
		swkDtl[41] = getLoginUserID();
		// 会社コード
		swkDtl[42] = getLoginUserCompanyCode();
		// 通貨コード
		swkDtl[43] = Util.avoidNull(panel.txtHeadderCurrencyCode.getText());
		// 通貨レート
		swkDtl[44] = Util.avoidNull(panel.numHdrRate.getValue());
		// 入力金額
		swkDtl[45] = getKin(panel.numHdrInputAmount.getValue());
		// 不均衡修正区分
		swkDtl[46] = "0";
		// 未払伝票減額
		swkDtl[47] = "0";
		// 区分4
		swkDtl[48] = "";
		// 区分5
		swkDtl[49] = "";
		// 仕訳パターンコード
		swkDtl[50] = "";
		// ＢＳ対応科目
		swkDtl[51] = "";
		// 購買伝票番号
		swkDtl[52] = "";
		// 相殺集計区分
		swkDtl[53] = "";
		// 換算レート
		swkDtl[55] = "";
		// 消し込み番号
		swkDtl[56] = "";
		// 外貨預り金流用入金伝票番号
		swkDtl[57] = "";
		// 外貨預り金流用入金伝票行番号
		swkDtl[58] = "";

		// 会計部門コード
		swkDtl[59] = "";
		// 会計部門(資金申請のみ)
		swkDtl[60] = "";
		// 最終起票部門(資金申請のみ)
		swkDtl[61] = "";
		// 出力済み区分(資金申請のみ)
		swkDtl[62] = "";
		// 明細摘要
		swkDtl[63] = "";

		return swkDtl;
	}

	/**
	 * 共通ロジック。新規明細行を加えた時、配列形の値を取る（明細用）
	 * @param cell 　行の値
	 * @return 新規明細行を加えた時の配列形の値
	 */
	protected String[] getSwkDtlData(Vector<String> cell) {

		// Index 4 is set before index 2. Assignment order does not matter because each slot is
		// written once, except 34 to 37 below.
		String[] swkDtl = new String[64];

		swkDtl[0] = getLoginUserCompanyCode();
		swkDtl[1] = getCalendarComponentValue(panel.dtSlipDate);
		swkDtl[4] = "";
		// GL伝票番号
		swkDtl[5] = "";
		// 伝票番号
		swkDtl[2] = Util.avoidNull(panel.ctrlSlipNumber.getValue());
		// 伝票区分
		swkDtl[3] = "";
		swkDtl[6] = Util.avoidNull(panel.ctrlEvidenceNumber.getField().getText());
		// 行区分
		swkDtl[7] = cell.get(53);
		// 科目コード
		swkDtl[8] = cell.get(4);
		// 補助科目コード
		swkDtl[9] = cell.get(6);
		// 内訳科目コード
		swkDtl[10] = cell.get(8);
		// 部門コード
		swkDtl[11] = cell.get(2);
		swkDtl[12] = cell.get(45);
		// 本邦通貨額
		swkDtl[13] = getKin(cell.get(14));
		// 消費税額
		swkDtl[14] = getKin(cell.get(93));
		// 消費税コード
		swkDtl[15] = cell.get(11);
		// 消費税率（%を除く）
		swkDtl[16] = convertBlankStringToZero(cell.get(13).replace("%", ""));
		// 摘要コード
		swkDtl[17] = cell.get(22);
		// 摘要
		String gyoTek = "";
		// An empty row summary falls back to the slip summary text.
		gyoTek = (Util.isNullOrEmpty(cell.get(23))) ? Util.avoidNull(panel.txtSlipOutLine.getText()) : cell.get(23);
		swkDtl[18] = gyoTek;
		// 帳簿摘要コード
		swkDtl[19] = cell.get(24);
		// 帳簿摘要
		swkDtl[20] = cell.get(26);
		// 取引先コード
		swkDtl[21] = cell.get(28);
		// 社員コード
		swkDtl[22] = cell.get(30);

		// 管理コード 1
		swkDtl[23] = cell.get(32);
		// 管理コード 2
		swkDtl[24] = cell.get(34);
		// 管理コード 3
		swkDtl[25] = cell.get(36);
		// 管理コード 4
		swkDtl[26] = cell.get(38);
		// 管理コード 5
		swkDtl[27] = cell.get(41);
		// 管理コード 6
		swkDtl[28] = cell.get(42);
		swkDtl[29] = cell.get(43);
		// "0" marks a detail row, unlike the "1" set for the header row.
		swkDtl[30] = "0";
		if (panel.rdoCashIn.isSelected()) {
			swkDtl[31] = "11";
			swkDtl[54] = "011";
		} else {
			swkDtl[31] = "12";
			swkDtl[54] = "012";
		}
		// 入力行数
		swkDtl[32] = "1";
		// 決算仕訳段階
		if (panel.chkClosingEntry.isSelected()) {
			swkDtl[33] = Util.avoidNull(panel.ctrlClosingAccountsStage.getText());
		} else {
			swkDtl[33] = "0";
		}
		Vector<Vector<String>> cells = panel.getDs().getCells();
		Vector<String> rowData = null;
		// A row of kind "0" takes its counterpart codes from the rows of kind "1", and a row of
		// kind "1" from the rows of kind "0". If exactly one counterpart row exists, its codes are
		// used, unless the cash-out radio (for "0") or the cash-in radio (for "1") is selected. If
		// there are none, the header codes are used. With two or more, indices 34 to 37 stay null.
		if ("0".equals(cell.get(53))) {
			int creditCount = 0;
			int rowNum = 0;
			for (int index = 0; index < cells.size(); index++) {
				rowData = cells.get(index);
				if ("1".equals(rowData.get(53))) {
					creditCount++;
					rowNum = index;
				}
			}
			// Only the cash-out radio is checked here, while the "1" branch checks only the
			// cash-in radio.
			if (creditCount == 1 && !panel.rdoCashOut.isSelected()) {
				rowData = cells.get(rowNum);
				swkDtl[34] = rowData.get(4);
				swkDtl[35] = rowData.get(6);
				swkDtl[37] = rowData.get(8);
				swkDtl[36] = rowData.get(2);
			}
			// With no counterpart row, the header item, sub item, department and breakdown are
			// used. Note that 36 and 37 are assigned in a different order than elsewhere.
			if (creditCount == 0) {
				swkDtl[34] = Util.avoidNull(panel.ctrlHeaderItemUnit.getTItemField().getValue());
				swkDtl[35] = Util.avoidNull(panel.ctrlHeaderItemUnit.getTSubItemField().getValue());
				swkDtl[36] = Util.avoidNull(panel.ctrlHeadderAppropriateDepartment.getValue());
				swkDtl[37] = Util.avoidNull(panel.ctrlHeaderItemUnit.getTBreakDownItemField().getValue());
			}
		} else if ("1".equals(cell.get(53))) {
			int debitCount = 0;
			int rowNum = 0;
			for (int index = 0; index < cells.size(); index++) {
				rowData = cells.get(index);
				if ("0".equals(rowData.get(53))) {
					debitCount++;
					rowNum = index;
				}
			}
			if (debitCount == 1 && !panel.rdoCashIn.isSelected()) {
				rowData = cells.get(rowNum);
				swkDtl[34] = rowData.get(4);
				swkDtl[35] = rowData.get(6);
				swkDtl[37] = rowData.get(8);
				swkDtl[36] = rowData.get(2);
			}
			if (debitCount == 0) {
				swkDtl[34] = Util.avoidNull(panel.ctrlHeaderItemUnit.getTItemField().getValue());
				swkDtl[35] = Util.avoidNull(panel.ctrlHeaderItemUnit.getTSubItemField().getValue());
				swkDtl[37] = Util.avoidNull(panel.ctrlHeaderItemUnit.getTBreakDownItemField().getValue());
				swkDtl[36] = Util.avoidNull(panel.ctrlHeadderAppropriateDepartment.getValue());
			}
		}

		// 行摘要番号
		swkDtl[38] = cell.get(63);
		// 仕訳明細メモ
		swkDtl[39] = "";
		// 登録プログラム
		swkDtl[40] = programId;
		// 登録担当者ID
		swkDtl[41] = getLoginUserID();
		// 会社コード
		swkDtl[42] = cell.get(0);
		// 通貨コード
		swkDtl[43] = cell.get(15);
		// 通貨レート
		swkDtl[44] = "".equals(cell.get(16)) ? "1" : cell.get(16).replaceAll(",", "");
		// 入力金額
		swkDtl[45] = getKin(cell.get(44));
		// 不均衡修正区分
		swkDtl[46] = "0";
		swkDtl[47] = getKin(cell.get(19));
		// 区分4
		swkDtl[48] = "";
		// 区分5
		swkDtl[49] = "";
		// 仕訳パターンコード
		swkDtl[50] = "";
		// ＢＳ対応科目
		swkDtl[51] = "";
		// 購買伝票番号
		swkDtl[52] = "";
		// 相殺集計区分
		swkDtl[53] = cell.get(40);
		// 換算レート
		swkDtl[55] = cell.get(81);
		// 消し込み番号
		swkDtl[56] = cell.get(82);
		// 外貨預り金流用入金伝票番号
		swkDtl[57] = cell.get(83);
		// 外貨預り金流用入金伝票行番号
		swkDtl[58] = cell.get(84);

		// 会計部門コード
		swkDtl[59] = cell.get(85);
		// 会計部門(資金申請のみ)
		swkDtl[60] = cell.get(86);
		// 最終起票部門(資金申請のみ)
		swkDtl[61] = cell.get(87);
		// 出力済み区分(資金申請のみ)
		swkDtl[62] = cell.get(88);
		// 明細摘要
		swkDtl[63] = cell.get(89);

		return swkDtl;
	}

}
