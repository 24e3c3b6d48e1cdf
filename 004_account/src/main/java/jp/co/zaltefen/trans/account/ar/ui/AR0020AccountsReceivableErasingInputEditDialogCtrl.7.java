package jp.co.zaltefen.trans.account.ar.ui;

import java.text.ParseException;
import java.util.Map;
import java.util.Vector;

import jp.co.zaltefen.trans.common.client.TAppletClientBase;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 入金消込入力明細データ登録クラス
 */
public class AR0020AccountsReceivableErasingInputEditDialogCtrl extends TAppletClientBase {

	/** 入金消込入力明細データ登録 */
	protected AR0020AccountsReceivableErasingInputEditDialog editDialog;

	protected String baseCurrencyCode = "";

	protected String baseCurrencyNumberFormat = "#,##0";

	protected String rowCurrencyNumberFormat = "#,##0";

	protected String rowCurrencyCurDec = "0";

	protected String taxRate = "0.0";

	protected String taxKbn = "2";

	protected String usKbn = "0";

	protected String hmFlg1 = "";

	protected String hmFlg2 = "";

	protected String hmFlg3 = "";

	// 比較用に伝票日付と発生日付を保持
	protected String oldDtSlipDate = "";

	protected String oldOccurrenceDate = "";

	protected Map kaiDatMap = null;

	/**
	 * 取得した情報をもとにヘッダ部のデータを設定し、表示する
	 *
	 * @param map
	 * @throws ParseException
	 */
	protected void initHeadData(Map map) throws ParseException {

		// These values come from kaiDatMap, not from the map parameter, so kaiDatMap must be set
		// before this runs or the first get throws a NullPointerException; missing keys become
		// empty strings.
		String denDate = Util.avoidNull(this.kaiDatMap.get("denDate"));
		String denNo = Util.avoidNull(this.kaiDatMap.get("denNo"));
		String depCode = Util.avoidNull(this.kaiDatMap.get("depCode"));
		String depNameS = Util.avoidNull(this.kaiDatMap.get("depNameS"));
		String triCode = Util.avoidNull(this.kaiDatMap.get("triCode"));
		String triName = Util.avoidNull(this.kaiDatMap.get("triName"));
		String curCode = Util.avoidNull(this.kaiDatMap.get("curCode"));
		String inKin = Util.avoidNull(this.kaiDatMap.get("inKin"));
		String kin = Util.avoidNull(this.kaiDatMap.get("kin"));
		String gyoTek = Util.avoidNull(this.kaiDatMap.get("gyoTek"));

		// 伝票日付
		this.setCalendarComponent(editDialog.dtSlipDate, DateUtil.toYMDDate(denDate), true);

		// 比較用に伝票日付を保持
		oldDtSlipDate = this.getCalendarComponentValue(editDialog.dtSlipDate);

		// 伝票番号
		// 編集不可にして、値を空に
		editDialog.ctrlSlipNumber.setValue("");
		// The slip number starts empty and read-only.
		editDialog.ctrlSlipNumber.setEditable(false);

		// 計上済伝票変更回数
		// 編集可にして、値をセットして、編集不可に。
		editDialog.numNumberOfSlipModify.setEditable(true);
		// The field is made editable only around this assignment and is left read-only at zero.
		editDialog.numNumberOfSlipModify.setValue("0");
		editDialog.numNumberOfSlipModify.setEditable(false);

		// 証憑番号
		editDialog.ctrlEvidenceNumber.setValue(denNo);
		editDialog.ctrlEvidenceNumber.setEnabled(true);

		// 伝票摘要
		editDialog.ctrlSlipOutline.setValue("");
		editDialog.ctrlSlipOutline.setEnabled(true);
		editDialog.ctrlSlipOutline.setNoticeValue(denDate + " " + gyoTek);
		editDialog.ctrlSlipOutline.getNotice().setEnabled(true);

		// 伝票印刷停止
		if ("0".equals(map.get("PRINT_KBN"))) {
			// 画面を編集不可にする
			editDialog.chkSlipPrintStop.setVisible(false);

			// チェックを外す
			editDialog.chkSlipPrintStop.setSelected(false);

		} else if ("1".equals(map.get("PRINT_KBN"))) {
			// 画面を編集可にする
			editDialog.chkSlipPrintStop.setVisible(true);
			// Only a PRINT_KBN of "1" shows the checkbox; "0", null or any other value hides it
			// and clears the selection.
			editDialog.chkSlipPrintStop.setEnabled(true);

			// PRINT_DEF "0" pre-checks print stop and "1" clears it; any other value leaves the
			// checkbox as it was.
			if ("0".equals(map.get("PRINT_DEF"))) {
				// チェックを選択する
				editDialog.chkSlipPrintStop.setSelected(true);

			} else if ("1".equals(map.get("PRINT_DEF"))) {
				// チェックを外す
				editDialog.chkSlipPrintStop.setSelected(false);

			}

		} else {
			// 画面を編集不可にする
			editDialog.chkSlipPrintStop.setVisible(false);

			// チェックを外す
			editDialog.chkSlipPrintStop.setSelected(false);

		}

		// The closing-entry check is always cleared, but the stage value is blanked only when
		// KEIRI_KBN is "1"; otherwise it is hidden and keeps its old value.
		editDialog.chkClosingEntry.setSelected(false);
		if ("1".equals(map.get("KEIRI_KBN"))) {
			editDialog.chkClosingEntry.setVisible(true);
			editDialog.numClosingAccountsStage.setVisible(true);
			editDialog.numClosingAccountsStage.setValue("");

		} else {
			editDialog.chkClosingEntry.setVisible(false);
			editDialog.numClosingAccountsStage.setVisible(false);
		}

		// 得意先情報
		editDialog.ctrlCustomerCode.setValue(triCode);
		editDialog.txtCustomerAbbreviationName.setValue(triName);

		// 集金情報
		editDialog.ctrlCollectionDepartmentCode.setValue(depCode);
		editDialog.txtCollectionDepartmentAbbreviationName.setValue(depNameS);
		// A collection currency equal to the base currency is shown as empty, so only a foreign
		// currency code appears.
		curCode = baseCurrencyCode.equals(curCode) ? "" : curCode;
		editDialog.ctrlCollectionCurrencyCode.setValue(curCode);
		inKin = baseCurrencyCode.equals(curCode) ? "" : inKin;
		editDialog.numCollectionInputAmount.setValue(inKin);
		editDialog.numCollectionCurrencyAmount.setValue(kin);
	}

	/**
	 * ヘッダ情報以外のデータを設定する
	 */
	protected void initOtherData() {

		// 画面の状態設定
		editDialog.btnDeleteSlip.setEnabled(false);
		editDialog.btnSettleSlip.setEnabled(true);
		editDialog.btnDisplaySetting.setEnabled(true);
		editDialog.btnNewRow.setEnabled(true);

		editDialog.btnCopyRow.setEnabled(false);
		editDialog.btnDeleteRow.setEnabled(false);
		editDialog.btnSettleRow.setEnabled(true);
		editDialog.btnUp.setEnabled(false);
		editDialog.btnDown.setEnabled(false);

		// 伝票最終行
		// 借方合計
		editDialog.numDebitAmountTotal.setValue(getFormattedNumber("0", baseCurrencyNumberFormat));
		editDialog.numDebitAmountTotal.setEditable(false);

		// 借方消費税合計
		editDialog.numLeftConsumptionTaxAmountTotal.setValue(getFormattedNumber("0", baseCurrencyNumberFormat));
		editDialog.numLeftConsumptionTaxAmountTotal.setEditable(false);

		// 貸方合計
		editDialog.numCreditAmountTotal.setValue(getFormattedNumber("0", baseCurrencyNumberFormat));
		editDialog.numCreditAmountTotal.setEditable(false);

		// 貸方消費税合計
		editDialog.numRightConsumptionTaxAmountTotal.setValue(getFormattedNumber("0", baseCurrencyNumberFormat));
		editDialog.numRightConsumptionTaxAmountTotal.setEditable(false);

		// 差額
		editDialog.numDifference.setValue(getFormattedNumber("0", baseCurrencyNumberFormat));
		editDialog.numDifference.setEditable(false);

		// フォーカスを伝票日付に移動する
		editDialog.dtSlipDate.requestTextFocus();
	}

	/**
	 * 存在チェック共通
	 *
	 * @param map 検索結果のmap
	 * @param bfield 存在チェック用のフィールド
	 * @param messageID メッセージ内のパラメータ
	 * @return true:成功 false:失敗
	 */
	protected boolean isExist(Map map, TButtonField bfield, String messageID) {
		// Only an existFlag of exactly "0" counts as missing; null or any other value passes as
		// existing.
		if ("0".equals(map.get("existFlag"))) {
			// 「{0}は存在しません」
			showMessage(editDialog, "W00081", new Object[] { messageID });
			// Clears the remembered old text and the name before the user retypes, so the rejected
			// code is not kept for later comparison.
			bfield.clearOldText();
			bfield.requestTextFocus();
			bfield.setNoticeValue("");
			return false;

		}
		return true;
	}

	/**
	 * 計上会社がNULLまたは空かチェックする <br>
	 * @return true：NULLまたは空
	 */
	protected boolean isNullOrEmptyAppropriateCompany() {
		// Returns true when the company is missing, which callers treat as a failure; the message
		// and focus change happen here.
		String strkaiCode = editDialog.ctrlAppropriateCompany.getValue();
		if (strkaiCode == null || "".equals(strkaiCode)) {
			showMessage(editDialog.getParent(), "I00002", new Object[] { "C00570" });
			editDialog.ctrlAppropriateCompany.grabFocus();

			return true;
		}

		return false;
	}

	/**
	 * 選択された行の本体の情報
	 *
	 * @param currentRow 選択された行の本体の情報
	 * @throws ParseException
	 */
	protected void setDetailDataByCurrentRow(Vector<String> currentRow) throws ParseException {

		// 計上会社
		editDialog.ctrlAppropriateCompany.getButton().setEnabled(true);
		editDialog.ctrlAppropriateCompany.getField().setEditable(true);
		// currentRow is read by fixed index up to 80, so it needs at least 81 elements. Pairs such
		// as 0/1 and 2/3 hold a code and its display name.
		editDialog.ctrlAppropriateCompany.setValue(currentRow.get(0));
		editDialog.ctrlAppropriateCompany.setNoticeValue(currentRow.get(1));

		// 計上部門
		editDialog.ctrlDetailAppropriateDepartment.getButton().setEnabled(true);
		editDialog.ctrlDetailAppropriateDepartment.getField().setEditable(true);
		editDialog.ctrlDetailAppropriateDepartment.setValue(currentRow.get(2));
		editDialog.ctrlDetailAppropriateDepartment.setNoticeValue(currentRow.get(3));

		// 科目ユニット
		editDialog.ctrlItemUnit.getInputParameter().setCompanyCode(currentRow.get(0));

		// 計上部門をセット
		editDialog.ctrlItemUnit.getInputParameter().setDepartmentCode(currentRow.get(2));

		editDialog.ctrlItemUnit.getTItemField().getButton().setEnabled(true);
		editDialog.ctrlItemUnit.getTItemField().getField().setEditable(true);
		editDialog.ctrlItemUnit.getTItemField().setValue(currentRow.get(4));

		// The sub item is set only when present, and the breakdown item only when a sub item
		// exists; otherwise both keep their previous values.
		if (Util.isNullOrEmpty(currentRow.get(6)) == false) {
			editDialog.ctrlItemUnit.getTSubItemField().setValue(currentRow.get(6));

			if (Util.isNullOrEmpty(currentRow.get(8)) == false) {
				editDialog.ctrlItemUnit.getTBreakDownItemField().setValue(currentRow.get(8));
			}
		}

		// 行摘要
		editDialog.ctrlRowOutline.setValue(currentRow.get(22));
		editDialog.ctrlRowOutline.setNoticeValue(currentRow.get(23));

		// 発生日
		if (Util.isNullOrEmpty(currentRow.get(40))) {
			// An empty occurrence date clears the calendar instead of being parsed.
			editDialog.dtOccurrenceDate.setValue(null);
		} else {
			// Hyphens become slashes before DateUtil.toYMDDate parses the text.
			String date = currentRow.get(40).replace("-", "/");
			editDialog.dtOccurrenceDate.setValue(DateUtil.toYMDDate(date));
		}

		// 外貨通貨
		if (Util.isNullOrEmpty(currentRow.get(15))) {
			editDialog.ctrlDetailCurrency.getField().setValue("");
		} else {
			editDialog.ctrlDetailCurrency.getField().setValue(currentRow.get(15));
		}

		// This compares the value just put in the field, so an empty row currency ends up here
		// only when baseCurrencyCode is also empty.
		if (baseCurrencyCode.equals(editDialog.ctrlDetailCurrency.getField().getValue())) {
			// 外貨が基軸通貨ならば、レートは1で編集不可にする。
			editDialog.numDetailRate.setValue("1.0000");
			editDialog.numDetailRate.setEditable(false);

		} else if (Util.isNullOrEmpty(currentRow.get(16)) == true) {
			// レートが空ならば、レートは1で編集不可にする。
			editDialog.numDetailRate.setValue("1.0000");
			editDialog.numDetailRate.setEditable(false);

		} else {
			editDialog.numDetailRate.setEditable(true);
			editDialog.numDetailRate.setValue(currentRow.get(16));
		}

		// 内税/外税区分
		if ("0".equals(currentRow.get(45))) {
			// 外税の場合にチェックをつける。
			editDialog.rdoTaxExclusive.setSelected(true);
		} else if ("1".equals(currentRow.get(45))) {
			// "0" selects tax-exclusive and "1" tax-inclusive; any other value leaves the radio
			// selection unchanged.
			editDialog.rdoTaxInclusive.setSelected(true);
		}

		// 借方貸方区分
		// 貸方
		editDialog.rdoCredit.setEnabled(true);

		// 借方
		editDialog.rdoDebit.setEnabled(true);

		// 借方の場合、借方を選択
		if ("0".equals(currentRow.get(53))) {
			editDialog.rdoDebit.setSelected(true);

			// 貸方の場合、貸方を選択
		} else if ("1".equals(currentRow.get(53))) {
			editDialog.rdoCredit.setSelected(true);
		}

		// 消費税区分
		if (Util.isNullOrEmpty(currentRow.get(11))) {
			editDialog.ctrlTaxDivision.setValue("");
			editDialog.ctrlTaxDivision.setNoticeValue("");
		} else {
			editDialog.ctrlTaxDivision.setValue(currentRow.get(11));
			editDialog.ctrlTaxDivision.setNoticeValue(currentRow.get(12));

			// 比較用に消費税区分を保持
			editDialog.ctrlTaxDivision.getField().pushOldText();

		}

		// 得意先
		if (Util.isNullOrEmpty(currentRow.get(24))) {
			editDialog.ctrlDetailCustomer.setValue("");
			editDialog.ctrlDetailCustomer.setNoticeValue("");
		} else {
			editDialog.ctrlDetailCustomer.setValue(currentRow.get(24));
			editDialog.ctrlDetailCustomer.setNoticeValue(currentRow.get(25));
		}

		// 従業員
		if (Util.isNullOrEmpty(currentRow.get(26))) {
			editDialog.ctrlEmployee.setValue("");
			editDialog.ctrlEmployee.setNoticeValue("");
		} else {
			editDialog.ctrlEmployee.setValue(currentRow.get(26));
			editDialog.ctrlEmployee.setNoticeValue(currentRow.get(27));
		}

		// 管理1
		if (Util.isNullOrEmpty(currentRow.get(28))) {
			editDialog.ctrlManagement1.setValue("");
			editDialog.ctrlManagement1.setNoticeValue("");
		} else {
			editDialog.ctrlManagement1.setValue(currentRow.get(28));
			editDialog.ctrlManagement1.setNoticeValue(currentRow.get(29));
		}

		// 管理2
		if (Util.isNullOrEmpty(currentRow.get(30))) {
			editDialog.ctrlManagement2.setValue("");
			editDialog.ctrlManagement2.setNoticeValue("");
		} else {
			editDialog.ctrlManagement2.setValue(currentRow.get(30));
			editDialog.ctrlManagement2.setNoticeValue(currentRow.get(31));
		}

		// 管理3
		if (Util.isNullOrEmpty(currentRow.get(32))) {
			editDialog.ctrlManagement3.setValue("");
			editDialog.ctrlManagement3.setNoticeValue("");
		} else {
			editDialog.ctrlManagement3.setValue(currentRow.get(32));
			editDialog.ctrlManagement3.setNoticeValue(currentRow.get(33));
		}

		// 管理4
		if (Util.isNullOrEmpty(currentRow.get(34))) {
			editDialog.ctrlManagement4.setValue("");
			editDialog.ctrlManagement4.setNoticeValue("");
		} else {
			editDialog.ctrlManagement4.setValue(currentRow.get(34));
			editDialog.ctrlManagement4.setNoticeValue(currentRow.get(35));
		}

		// 管理5
		if (Util.isNullOrEmpty(currentRow.get(36))) {
			editDialog.ctrlManagement5.setValue("");
			editDialog.ctrlManagement5.setNoticeValue("");
		} else {
			editDialog.ctrlManagement5.setValue(currentRow.get(36));
			editDialog.ctrlManagement5.setNoticeValue(currentRow.get(37));
		}

		// 管理6
		if (Util.isNullOrEmpty(currentRow.get(38))) {
			editDialog.ctrlManagement6.setValue("");
			editDialog.ctrlManagement6.setNoticeValue("");
		} else {
			editDialog.ctrlManagement6.setValue(currentRow.get(38));
			editDialog.ctrlManagement6.setNoticeValue(currentRow.get(39));
		}

		// 非会計明細
		if (!"1".equals(Util.avoidNull(currentRow.get(78)))) {
			// 利用しない場合

			// ハンドメイド１を空にする
			editDialog.ctrlNonAccountingDetail.setHm1Value("");
		} else {
			// ハンドメイド１に値をセット
			editDialog.ctrlNonAccountingDetail.setHm1Value(currentRow.get(41));

		}

		// Handmade 2 and 3 follow the same rule: a value is shown only when its flag is "1".
		if (!"1".equals(Util.avoidNull(currentRow.get(79)))) {
			// 利用しない場合
			editDialog.ctrlNonAccountingDetail.setHm2Value("");

		} else {
			// ハンドメイド２に値をセット
			editDialog.ctrlNonAccountingDetail.setHm2Value(currentRow.get(42));
		}

		if (!"1".equals(Util.avoidNull(currentRow.get(80)))) {
			// 利用しない場合
			editDialog.ctrlNonAccountingDetail.setHm3Value("");
		} else {
			// ハンドメイド３に値をセット
			editDialog.ctrlNonAccountingDetail.setHm3Value(currentRow.get(43));

		}

		// The "%" is stripped so the rate parses as a number, for example "8%" becomes "8".
		// replaceAll runs before avoidNull, so index 13 must not be null.
		taxRate = Util.avoidNull(currentRow.get(13).replaceAll("%", ""));

		// Both amount fields are made editable first so that the branches below only need to
		// disable them.
		editDialog.numInputAmount.setEditable(true);
		editDialog.numInputConsumptionTaxAmount.setEditable(true);

		// The tax amount stays editable only when the tax type is neither "2" nor empty and the
		// rate is not zero. A blank rate counts as zero.
		if (!("2".equals(currentRow.get(45))) && !("".equals(currentRow.get(45)))) {
			if (Double.parseDouble(convertBlankStringToZero(taxRate)) != 0.0D) {
				editDialog.numInputConsumptionTaxAmount.setValue(currentRow.get(19));

			} else {
				editDialog.numInputConsumptionTaxAmount.setValue("");
				editDialog.numInputConsumptionTaxAmount.setEditable(false);
			}
		} else {
			editDialog.numInputConsumptionTaxAmount.setValue("");
			editDialog.numInputConsumptionTaxAmount.setEditable(false);
		}

		if ("0".equals(currentRow.get(53))) {
			// 借方の場合、値をセットする

			if ("".equals(currentRow.get(17))) {
				// An empty foreign amount falls back to the base-currency amount. Only "" triggers
				// this; null is passed through.
				editDialog.numInputAmount.setValue(currentRow.get(18));
			} else {
				editDialog.numInputAmount.setValue(currentRow.get(17));
			}
			editDialog.numDetailJapaneseCurrencyAmount.setValue(currentRow.get(18));

		} else if ("1".equals(currentRow.get(53))) {
			// 貸方の場合、値をセットする

			if ("".equals(currentRow.get(20))) {
				editDialog.numInputAmount.setValue(currentRow.get(21));
			} else {
				editDialog.numInputAmount.setValue(currentRow.get(20));
			}
			editDialog.numDetailJapaneseCurrencyAmount.setValue(currentRow.get(21));
		}

		// 外貨通貨が基軸通貨の場合は、金額（邦貨）へ入力不可
		if (baseCurrencyCode.equals(currentRow.get(15))) {
			editDialog.numDetailJapaneseCurrencyAmount.setEditable(false);
		} else {
			editDialog.numDetailJapaneseCurrencyAmount.setEditable(true);
		}

		// The row's decimal places set the number format used for this row's amounts.
		rowCurrencyCurDec = Util.avoidNull(currentRow.get(75));
		rowCurrencyNumberFormat = setNumberFormat(rowCurrencyCurDec);

		taxKbn = Util.avoidNull(currentRow.get(45));

		usKbn = "1";

		// The flags are stored exactly as read and may be null, unlike the avoidNull checks above.
		this.hmFlg1 = currentRow.get(78);
		this.hmFlg2 = currentRow.get(79);
		this.hmFlg3 = currentRow.get(80);

		// 比較用に発生日付を保持
		oldOccurrenceDate = this.getCalendarComponentValue(editDialog.dtOccurrenceDate);
	}
}
