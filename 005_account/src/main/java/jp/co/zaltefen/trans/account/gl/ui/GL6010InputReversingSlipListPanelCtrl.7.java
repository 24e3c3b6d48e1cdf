package jp.co.zaltefen.trans.account.gl.ui;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Map;
import java.util.Vector;
import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

public class GL6010InputReversingSlipListPanelCtrl extends TPanelCtrlBase {

	/** パラメータ:プログラムID*/
	protected String programId = getProgramCode();

	/** パネルクラス */
	protected GL6010InputReversingSlipListPanel panel = null;

	/** フラグデータ */
	protected String operation = null;

	/** 伝票番号 */
	protected String swkDenNo = "";

	/** 基準通貨 */
	protected String baseCurrencyCode = "";

	/** 行通貨数値フォーマット */
	protected String rowCurrencyNumberFormat = "#,##0";

	/** 行通貨小数点以下桁数 */
	protected String rowCurrencyCurDec = "0";

	/** 明細行更新区分 */
	protected String rowOperation = "";

	/** 明細行税率 */
	protected String taxRate = "0.0";

	/** 明細行課税区分 */
	protected String taxKbn = "2";

	/** 明細行US表示区分 */
	protected String usKbn = "0";

	/** 非会計明細フラグ１ */
	protected String hmFlg1 = "";

	/** 非会計明細フラグ２ */
	protected String hmFlg2 = "";

	/** 非会計明細フラグ３ */
	protected String hmFlg3 = "";

	/** 旧発生日(修正アクション) */
	protected String oldOccurrenceDate = "";

	/** 伝票日付変更用フラグ */ // The slip date change flag
	protected String slipDateOperationFlg = "initial";

	/**
	 * 他の初期化を行う<br>
	 * Initialize other initialization
	 */
	protected void initOtherData() {
		// ボタンの使用可否を設定
		panel.btnNewSlip.setEnabled(true);
		panel.btnModifySlip.setEnabled(true);
		panel.btnCopySlip.setEnabled(true);
		// A new slip starts with delete-slip off. Row copy, delete and move also start off until
		// rows exist.
		panel.btnDeleteSlip.setEnabled(false);
		panel.btnSettleSlip.setEnabled(true);
		panel.btnJournalDictionary.setEnabled(true);
		panel.btnDisplaySetting.setEnabled(true);
		panel.btnNewRow.setEnabled(true);
		panel.btnCopyRow.setEnabled(false);
		panel.btnDeleteRow.setEnabled(false);
		panel.btnSettleRow.setEnabled(true);
		panel.btnUp.setEnabled(false);
		panel.btnDown.setEnabled(false);
		// 借方金額合計初期化
		panel.numDrAmountTotal.setNumberValue(0);
		// 借方本体金額合計初期化
		panel.numDrTaxExAmountTotal.setNumberValue(0);
		// 貸方金額合計初期化
		panel.numCrAmountTotal.setNumberValue(0);
		// 貸方本体金額合計初期化
		panel.numCrTaxExAmountTotal.setNumberValue(0);
		// 差額初期化
		panel.numDiffAmount.setNumberValue(0);
		panel.dtSlipDate.requestTextFocus();
	}

	/**
	 * 存在チェック
	 *
	 * @param map
	 * @param bfield
	 * @param messageID
	 * @return true:存在する
	 */
	protected boolean isExist(Map map, TButtonField bfield, String messageID) {
		// Only an explicit "0" counts as not found. A map without "existFlag" passes as existing.
		if ("0".equals(map.get("existFlag"))) {
			showMessage(panel, "W00081", new Object[] { messageID });
			// The old text is cleared before the focus moves back, so returning to the field is
			// treated as a change.
			bfield.clearOldText();
			bfield.requestTextFocus();
			bfield.setNoticeValue("");

			return false;
		}

		return true;
	}

	/**
	 * 計上会社が入力されているかチェック
	 *
	 * @return true:入力なし
	 */
	protected boolean isNullOrEmptyAppropriateCompany() {
		String strkaiCode = panel.ctrlAppropriateCompany.getValue();

		// The return value is inverted: false means a company code is present.
		if (strkaiCode != null && !"".equals(strkaiCode)) {
			return false;
		}

		showMessage(panel.getParent(), "I00002", new Object[] { "C00570" });
		panel.ctrlAppropriateCompany.grabFocus();

		return true;
	}

	/**
	 * Check if slip date is empty<br>
	 *
	 * @return boolean
	 */
	protected boolean isNullOrEmptySlipDate() {

		if ("".equals(getCalendarComponentValue(panel.dtSlipDate))) {

			super.showMessage(panel, "W00034", new Object[] { "C00599" });
			panel.dtSlipDate.requestTextFocus();

			return true;
		}
		return false;
	}

	/**
	 * New a slip table<br>
	 */
	protected void newSlipData() {
		try {

			// フラグ設定
			String strFlag = "newSlip";
			addSendValues("flag", strFlag);
			addSendValues("prgId", programId);
			addSendValues("denNo", swkDenNo);
			String serverName = "GL6010InputReversingSlipListServlet";

			// サーバ送信
			if (!request(serverName)) {
				// When the request fails the screen is left unchanged, and the slip number sent
				// stays in swkDenNo.
				errorHandler(panel);
				return;
			}

			// The header and detail are cleared before the server values are applied, so nothing
			// from the previous slip survives.
			Map<String, String> map = getResult();
			// 伝票ヘッド項目画面の初期化
			clearHeader();
			// 伝票明細項目画面の初期化
			clearDetail();
			// 伝票ヘッド項目画面にデータをセットする
			initHeadData(map);
			// The table is emptied before initOtherData, so the totals reset there to zero match
			// an empty table.
			initDetailData(map);
			// 伝票明細内容テーブル初期化
			setSwkDtlTable(new ArrayList<Map<String, String>>());
			// その他初期化
			initOtherData();
			// 初期表示時の明細データ
			setMapInitDetailData(map);
			// 伝票日付変更用フラグ
			slipDateOperationFlg = "initial";

			// These values are reset only after the screen has been rebuilt, because the init
			// calls above may still read them.
			operation = "";
			// 伝票番号クリア
			swkDenNo = "";
			rowOperation = "";

			// 伝票日付に移動
			panel.dtSlipDate.requestTextFocus();

		} catch (Exception e) {
			// Any exception from the rebuild is reported as E00009. The screen may then be partly
			// cleared.
			errorHandler(panel.getParentFrame(), e, "E00009", new Object[0]);
		}
	}

	/**
	 * Set detail area when modify row<br>
	 *
	 * @param map Map<String, String>
	 */

	protected void setDetailDataByModifyValue(Map<String, String> map) {

		initDetailData(map);

	}

	/**
	 * Set detail area by the new row selected<br>
	 *
	 * @param currentRow data of modify row
	 * @throws ParseException
	 */
	protected void setDetailDataByCurrentRow(Vector<String> currentRow) throws ParseException {
		// 会社
		panel.ctrlAppropriateCompany.setValue(currentRow.get(0));
		panel.ctrlAppropriateCompany.setNoticeValue(currentRow.get(1));
		// 部門ボタンフィールドを使用可にする
		panel.ctrlAppropriateDepartment.getButton().setEnabled(true);
		panel.ctrlAppropriateDepartment.getField().setEditable(true);
		// 部門
		panel.ctrlAppropriateDepartment.setValue(currentRow.get(2));
		panel.ctrlAppropriateDepartment.setNoticeValue(currentRow.get(3));
		// 入力パラメータの会社を設定する
		panel.ctrlItemUnit.getInputParameter().setCompanyCode(currentRow.get(0));
		// 入力パラメータの部門を設定する
		panel.ctrlItemUnit.getInputParameter().setDepartmentCode(currentRow.get(2));
		// 科目を使用可にする
		panel.ctrlItemUnit.getTItemField().getButton().setEnabled(true);
		panel.ctrlItemUnit.getTItemField().getField().setEditable(true);
		// 科目
		panel.ctrlItemUnit.setItemCode(currentRow.get(4));
		// 補助
		if (!Util.isNullOrEmpty(currentRow.get(6))) {
			// The breakdown code is applied only when a sub-item is present. A breakdown without a
			// sub-item is ignored.
			panel.ctrlItemUnit.setSubItemCode(currentRow.get(6));
			// 内訳
			if (!Util.isNullOrEmpty(currentRow.get(8))) {
				panel.ctrlItemUnit.setBreakDownItemCode(currentRow.get(8));
			}
		}
		// 明細備考
		panel.txtRowMemoCode.setValue(currentRow.get(22));
		panel.txtRowMemo.setValue(currentRow.get(23));
		// 行通貨
		if (Util.isNullOrEmpty(currentRow.get(15))) {
			panel.txtCurrencyCode.setValue("");
		} else {
			panel.txtCurrencyCode.setValue(currentRow.get(15));
		}
		// 通貨レート
		if (baseCurrencyCode.equals(panel.txtCurrencyCode.getValue())) {
			// A base-currency row, or a row with no rate, is pinned to 1.0000 and locked. When a
			// rate is given, editability is left as it was before.
			panel.numDtlRate.setValue("1.0000");
			panel.numDtlRate.setEditable(false);
		} else if (Util.isNullOrEmpty(currentRow.get(16))) {
			panel.numDtlRate.setValue("1.0000");
			panel.numDtlRate.setEditable(false);
		} else {
			panel.numDtlRate.setValue(currentRow.get(16));
		}
		// 発生日
		if (Util.isNullOrEmpty(currentRow.get(40))) {
			panel.dtOccurrenceDate.setValue(null);
		} else {
			// Dashes become slashes before parsing, for example yyyy-MM-dd becomes yyyy/MM/dd. A
			// parse failure surfaces as ParseException.
			String date = currentRow.get(40).replace("-", "/");
			panel.dtOccurrenceDate.setValue(DateUtil.toYMDDate(date));
		}

		// 外税内税
		if ("0".equals(currentRow.get(45))) {
			panel.rdoTaxExclusive.setSelected(true);
		} else if ("1".equals(currentRow.get(45))) {
			panel.rdoTaxInclusive.setSelected(true);
		}
		// 借方貸方
		if ("0".equals(currentRow.get(53))) {
			panel.rdoDebit.setSelected(true);
		} else if ("1".equals(currentRow.get(53))) {
			panel.rdoCredit.setSelected(true);
		}

		// 消費税
		if (Util.isNullOrEmpty(currentRow.get(11))) {
			panel.ctrlTaxDivision.setValue("");
			panel.ctrlTaxDivision.setNoticeValue("");
		} else {
			panel.ctrlTaxDivision.setValue(currentRow.get(11));
			panel.ctrlTaxDivision.setNoticeValue(currentRow.get(12));
			// The shown code is stored as the old text, so later edits are compared against it.
			// This happens only when a tax class is present.
			panel.ctrlTaxDivision.getField().pushOldText();
		}
		// 得意先
		if (Util.isNullOrEmpty(currentRow.get(24))) {
			panel.ctrlCustomer.setValue("");
			panel.ctrlCustomer.setNoticeValue("");
		} else {
			panel.ctrlCustomer.setValue(currentRow.get(24));
			panel.ctrlCustomer.setNoticeValue(currentRow.get(25));
		}
		// 社員情報
		if (Util.isNullOrEmpty(currentRow.get(26))) {
			panel.ctrlEmployee.setValue("");
			panel.ctrlEmployee.setNoticeValue("");
		} else {
			panel.ctrlEmployee.setValue(currentRow.get(26));
			panel.ctrlEmployee.setNoticeValue(currentRow.get(27));
		}
		// 管理1
		if (Util.isNullOrEmpty(currentRow.get(28))) {
			panel.ctrlManagement1.setValue("");
			panel.ctrlManagement1.setNoticeValue("");
		} else {
			panel.ctrlManagement1.setValue(currentRow.get(28));
			panel.ctrlManagement1.setNoticeValue(currentRow.get(29));
		}
		// 管理2
		if (Util.isNullOrEmpty(currentRow.get(30))) {
			panel.ctrlManagement2.setValue("");
			panel.ctrlManagement2.setNoticeValue("");
		} else {
			panel.ctrlManagement2.setValue(currentRow.get(30));
			panel.ctrlManagement2.setNoticeValue(currentRow.get(31));
		}
		// 管理3
		if (Util.isNullOrEmpty(currentRow.get(32))) {
			panel.ctrlManagement3.setValue("");
			panel.ctrlManagement3.setNoticeValue("");
		} else {
			panel.ctrlManagement3.setValue(currentRow.get(32));
			panel.ctrlManagement3.setNoticeValue(currentRow.get(33));
		}
		// 管理4
		if (Util.isNullOrEmpty(currentRow.get(34))) {
			panel.ctrlManagement4.setValue("");
			panel.ctrlManagement4.setNoticeValue("");
		} else {
			panel.ctrlManagement4.setValue(currentRow.get(34));
			panel.ctrlManagement4.setNoticeValue(currentRow.get(35));
		}
		// 管理5
		if (Util.isNullOrEmpty(currentRow.get(36))) {
			panel.ctrlManagement5.setValue("");
			panel.ctrlManagement5.setNoticeValue("");
		} else {
			panel.ctrlManagement5.setValue(currentRow.get(36));
			panel.ctrlManagement5.setNoticeValue(currentRow.get(37));
		}
		// 管理6
		if (Util.isNullOrEmpty(currentRow.get(38))) {
			panel.ctrlManagement6.setValue("");
			panel.ctrlManagement6.setNoticeValue("");
		} else {
			panel.ctrlManagement6.setValue(currentRow.get(38));
			panel.ctrlManagement6.setNoticeValue(currentRow.get(39));
		}
		// 仕訳辞書の場合
		if ("journalDictionary".equals(operation)) {
			// 非会計明細1の設定
			if (!"1".equals(Util.avoidNull(currentRow.get(76)))) {
				panel.ctrlNonAccountingDetail.setHm1Value("");
			} else {
				panel.ctrlNonAccountingDetail.setHm1Value(currentRow.get(41));
			}
		} else {
			// 非会計明細1の設定
			if (!"1".equals(Util.avoidNull(currentRow.get(78)))) {
				panel.ctrlNonAccountingDetail.setHm1Value("");
			} else {
				panel.ctrlNonAccountingDetail.setHm1Value(currentRow.get(41));
			}
		}
		// 仕訳辞書の場合
		if ("journalDictionary".equals(operation)) {
			// 非会計明細2の設定
			if (!"1".equals(Util.avoidNull(currentRow.get(77)))) {
				panel.ctrlNonAccountingDetail.setHm2Value("");
			} else {
				panel.ctrlNonAccountingDetail.setHm2Value(currentRow.get(42));
			}
		} else {
			// 非会計明細2の設定
			if (!"1".equals(Util.avoidNull(currentRow.get(79)))) {
				panel.ctrlNonAccountingDetail.setHm2Value("");
			} else {
				panel.ctrlNonAccountingDetail.setHm2Value(currentRow.get(42));
			}
		}
		// 仕訳辞書の場合
		if ("journalDictionary".equals(operation)) {
			// 非会計明細3の設定
			if (!"1".equals(Util.avoidNull(currentRow.get(78)))) {
				panel.ctrlNonAccountingDetail.setHm3Value("");
			} else {
				panel.ctrlNonAccountingDetail.setHm3Value(currentRow.get(43));
			}
		} else {
			// 非会計明細3の設定
			if (!"1".equals(Util.avoidNull(currentRow.get(80)))) {
				panel.ctrlNonAccountingDetail.setHm3Value("");
			} else {
				panel.ctrlNonAccountingDetail.setHm3Value(currentRow.get(43));
			}
		}
		// 消費税率
		taxRate = Util.avoidNull(currentRow.get(13).replaceAll("%", ""));
		// 税区分が2または未設定の場合、税額を編集不可にする。
		if ("2".equals(currentRow.get(45)) || "".equals(currentRow.get(45))) {
			panel.numDtlTaxAmount.setValue("");
			panel.numDtlTaxAmount.setEditable(false);
		} else {
			// 税率が0の場合、税額を編集不可にする。
			if (Double.parseDouble(convertBlankStringToZero(taxRate)) != 0d) {
				panel.numDtlTaxAmount.setEditable(true);
				panel.numDtlTaxAmount.setValue(currentRow.get(19));
			} else {
				panel.numDtlTaxAmount.setValue("");
				panel.numDtlTaxAmount.setEditable(false);
			}
		}
		// 借方の場合
		if ("0".equals(currentRow.get(53))) {
			// The input amount falls back to the base amount (18, or 21 for credit) when the row
			// has no input-currency amount. A side code other than "0" or "1" leaves both amount
			// fields unchanged.
			if ("".equals(currentRow.get(17))) {
				panel.numDtlInputAmount.setValue(currentRow.get(18));
			} else {
				panel.numDtlInputAmount.setValue(currentRow.get(17));
			}
			panel.numDtlBaseAmount.setValue(currentRow.get(18));
			// 貸方の場合
		} else if ("1".equals(currentRow.get(53))) {
			if ("".equals(currentRow.get(20))) {
				panel.numDtlInputAmount.setValue(currentRow.get(21));
			} else {
				panel.numDtlInputAmount.setValue(currentRow.get(20));
			}
			panel.numDtlBaseAmount.setValue(currentRow.get(21));
		}
		// 本体金額
		if (baseCurrencyCode.equals(currentRow.get(15))) {
			// The base amount can be edited only for a foreign-currency row. For a base-currency
			// row it always equals the input amount.
			panel.numDtlBaseAmount.setEditable(false);
		} else {
			panel.numDtlBaseAmount.setEditable(true);
		}
		// 外税内税ラジオボタン有効化
		panel.rdoTaxInclusive.setEnabled(true);
		panel.rdoTaxExclusive.setEnabled(true);
		// 借方貸方ラジオボタン有効化
		panel.rdoCredit.setEnabled(true);
		panel.rdoDebit.setEnabled(true);
		// 行通貨の小数点以下桁数
		rowCurrencyCurDec = Util.avoidNull(currentRow.get(75));
		// 行通貨数値フォーマット
		rowCurrencyNumberFormat = setNumberFormat(rowCurrencyCurDec);
		// 消費税区分
		taxKbn = Util.avoidNull(currentRow.get(45));
		// US表示区分
		usKbn = "1";

		// 仕訳辞書の場合
		if ("journalDictionary".equals(operation)) {
			// These use the same column split as the flag checks above, so the flags stay in step
			// with the values just displayed.
			hmFlg1 = currentRow.get(76);
			hmFlg2 = currentRow.get(77);
			hmFlg3 = currentRow.get(78);
			// 伝票の場合
		} else {
			hmFlg1 = currentRow.get(78);
			hmFlg2 = currentRow.get(79);
			hmFlg3 = currentRow.get(80);
		}
		// 次の発生日に参照する原発生日
		oldOccurrenceDate = getCalendarComponentValue(panel.dtOccurrenceDate);
	}

}
