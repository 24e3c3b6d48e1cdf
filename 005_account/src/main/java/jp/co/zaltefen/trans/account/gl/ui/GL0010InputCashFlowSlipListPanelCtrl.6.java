package jp.co.zaltefen.trans.account.gl.ui;

import java.awt.Cursor;
import java.io.IOException;
import java.util.Date;
import java.util.Map;
import jp.co.zaltefen.trans.account.common.ui.REFDialogCtrl;
import jp.co.zaltefen.trans.common.bizui.AccountItemOutputParameter;
import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.util.BooleanUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;

public class GL0010InputCashFlowSlipListPanelCtrl extends TPanelCtrlBase {

	/** パネル */
	protected GL0010InputCashFlowSlipListPanel panel = null;

	/** 基軸通貨コード */
	protected String baseCurrencyCode = "";

	/** 基軸通貨の小数点桁数 */
	protected int baseCurrencyCodeDigit = 0;

	/** ログイン情報部門コード */
	protected String loginUsrDepCode = "";

	/** ログイン情報部門名 */
	protected String loginUsrDepNameS = "";

	/** 明細初期値 */
	protected Map<String, String> initMap = null;

	/** 明細の税区分 */
	protected String taxKbn = "2";

	/** 消費税計算区分 */
	protected String usKbn = "0";

	/** 非会計情報１入力制限フラグ */
	protected String hmFlg1 = "";

	/** 非会計情報２入力制限フラグ */
	protected String hmFlg2 = "";

	/** 非会計情報３入力制限フラグ */
	protected String hmFlg3 = "";

	/**
	 * 明細項目変化
	 * 
	 * @param kind 明細項目変化した項目キー
	 */
	protected void changedDetailItem(String kind) {

		try {

			AccountItemOutputParameter param = panel.ctrlDetailItemUnit.getOutputParameter();
			// Clearing the account item code still runs the full update, even when no item exists,
			// so the dependent fields are reset from the flags. Any other change with an unknown
			// item leaves the detail untouched.
			if (!"KMK_CODE".equals(kind) || !panel.ctrlDetailItemUnit.getTItemField().isEmpty()) {
				if (!param.isExist()) {
					return;
				}
			}

			// 各項目入力フラグ
			// （消費税、取引先、従業員、管理1～管理6、非会計明細情報１～３、発生日）
			String strUriZeiFlg = BooleanUtil.toString(param.isIncludeSalesTaxInputFlag());
			String strSirZeiFlg = BooleanUtil.toString(param.isIncludePurchaseTaxationInputFlag());
			String strZeiCode = param.getConsumptionTaxCode();
			String strZeiNameS = param.getConsumptionTaxAbbrName();
			String strSzeiKeiKbn = param.getconsumptionTaxDivision();
			String strTriCodeFlg = BooleanUtil.toString(param.isIncludeCustomerInputFlag());
			String strEmpCodeFlg = BooleanUtil.toString(param.isIncludeEmployeeInputFlag());
			String strKnrFlg1 = BooleanUtil.toString(param.isIncludeManagement1InputFlag());
			String strKnrFlg2 = BooleanUtil.toString(param.isIncludeManagement2InputFlag());
			String strKnrFlg3 = BooleanUtil.toString(param.isIncludeManagement3InputFlag());
			String strKnrFlg4 = BooleanUtil.toString(param.isIncludeManagement4InputFlag());
			String strKnrFlg5 = BooleanUtil.toString(param.isIncludeManagement5InputFlag());
			String strKnrFlg6 = BooleanUtil.toString(param.isIncludeManagement6InputFlag());
			String strHmFlg1 = BooleanUtil.toString(param.isIncludeNonAccountingDetail1Flag());
			String strHmFlg2 = BooleanUtil.toString(param.isIncludeNonAccountingDetail2Flag());
			String strHmFlg3 = BooleanUtil.toString(param.isIncludeNonAccountingDetail3Flag());
			String strHasFlg = BooleanUtil.toString(param.isIncludeAccrualDateInputFlag());
			String empCode = param.getEmployeeCode();
			String empNameS = param.getEmployeeAbbrName();
			boolean mcrFlg = param.isIncludeMultipleCurrencyInputFlag();

			// 多通貨入力
			if (mcrFlg) {
				panel.btnDetail1Currency.setEnabled(true);
				panel.txtDetail1CurrencyCode.setEditable(true);
			} else {
				panel.btnDetail1Currency.setEnabled(false);
				panel.txtDetail1CurrencyCode.setEditable(false);

				// 基軸通貨をセットする
				panel.txtDetail1CurrencyCode.setValue(baseCurrencyCode);

				// Without multi-currency input the detail is forced to the base currency and
				// recalculated the same way as when the currency field loses focus.
				Map<String, String> map = getDetailDataByCurCode("lostCurrencyFocus");
				setDetailDataByOther(map);
			}

			// 消費税
			if (!"".equals(strUriZeiFlg) && !"0".equals(strUriZeiFlg)
				|| !"".equals(strSirZeiFlg) && !"0".equals(strSirZeiFlg)) {

				panel.ctrlTaxDivision.getButton().setEnabled(true);
				panel.ctrlTaxDivision.setEditable(true);
				if ("".equals(strZeiCode) || "".equals(strZeiNameS)) {
					panel.ctrlTaxDivision.setValue("");
					panel.ctrlTaxDivision.setNoticeValue("");
					panel.numDtlTaxAmount.setValue("");
					panel.numDtlTaxAmount.setEditable(false);
				} else {
					panel.ctrlTaxDivision.setValue(strZeiCode);
					panel.ctrlTaxDivision.setNoticeValue(strZeiNameS);
					// The value just set is recorded as the field's previous text, so the field's
					// change tracking starts from the item's default tax code.
					panel.ctrlTaxDivision.getField().pushOldText();

					Map<String, String> map = getDetailDataByCurCode("lostTaxDivisionFocus");
					setDetailDataByOther(map);
				}

				// The tax amount becomes editable only when the tax division matches its flag:
				// division "1" needs the sales flag "1", division "2" needs the purchase flag "1".
				// taxKbn is then "0" for tax-inclusive and "1" otherwise. Any other combination
				// gives "2".
				if ("1".equals(strSzeiKeiKbn) && "1".equals(strUriZeiFlg)) {
					panel.numDtlTaxAmount.setEditable(true);
					taxKbn = panel.rdoTaxInclusive.isSelected() ? "0" : "1";
				} else if ("2".equals(strSzeiKeiKbn) && "1".equals(strSirZeiFlg)) {
					panel.numDtlTaxAmount.setEditable(true);
					taxKbn = panel.rdoTaxInclusive.isSelected() ? "0" : "1";
				} else {
					taxKbn = "2";
				}

				usKbn = strSzeiKeiKbn;
			} else {

				panel.ctrlTaxDivision.getButton().setEnabled(false);
				panel.ctrlTaxDivision.setValue("");
				panel.ctrlTaxDivision.setEditable(false);
				panel.ctrlTaxDivision.setNoticeValue("");
				panel.numDtlTaxAmount.setValue("");
				panel.numDtlTaxAmount.setEditable(false);

				taxKbn = "2";
				usKbn = "0";
			}

			// 取引先
			if ("".equals(strTriCodeFlg) || "0".equals(strTriCodeFlg)) {
				// 無
				panel.ctrlCustomer.setEditMode(false);

			} else { // 有
				panel.ctrlCustomer.getButton().setEnabled(true);
				panel.ctrlCustomer.setEditable(true);
				// When customer input becomes available, an already entered customer code is
				// checked again and cleared if it no longer exists.
				recheckCustomer();
			}

			// 従業員
			if ("".equals(strEmpCodeFlg) || "0".equals(strEmpCodeFlg)) {
				// 無
				panel.ctrlEmployee.getButton().setEnabled(false);
				panel.ctrlEmployee.setValue("");
				panel.ctrlEmployee.setEditable(false);
				panel.ctrlEmployee.setNoticeValue("");
			} else {
				// 有
				panel.ctrlEmployee.getButton().setEnabled(true);
				panel.ctrlEmployee.setEditable(true);

				// The item's default employee is applied only when no employee is entered, so an
				// existing entry is kept.
				if (Util.isNullOrEmpty(panel.ctrlEmployee.getValue())) {
					panel.ctrlEmployee.setValue(empCode);
					panel.ctrlEmployee.setNoticeValue(empNameS);
				}
			}

			// 管理項目１
			if ("".equals(strKnrFlg1) || "0".equals(strKnrFlg1)) {
				// 無
				panel.ctrlManagement1.getButton().setEnabled(false);
				panel.ctrlManagement1.setValue("");
				panel.ctrlManagement1.setEditable(false);
				panel.ctrlManagement1.setNoticeValue("");
			} else {
				// 有
				panel.ctrlManagement1.getButton().setEnabled(true);
				panel.ctrlManagement1.setEditable(true);
			}

			// 管理項目2
			if ("".equals(strKnrFlg2) || "0".equals(strKnrFlg2)) {
				// 無
				panel.ctrlManagement2.getButton().setEnabled(false);
				panel.ctrlManagement2.setValue("");
				panel.ctrlManagement2.setEditable(false);
				panel.ctrlManagement2.setNoticeValue("");
			} else {
				// 有
				panel.ctrlManagement2.getButton().setEnabled(true);
				panel.ctrlManagement2.setEditable(true);
			}

			// 管理項目3
			if ("".equals(strKnrFlg3) || "0".equals(strKnrFlg3)) {
				// 無
				panel.ctrlManagement3.getButton().setEnabled(false);
				panel.ctrlManagement3.getField().setValue("");
				panel.ctrlManagement3.getField().setEditable(false);
				panel.ctrlManagement3.setNoticeValue("");
			} else {
				// 有
				panel.ctrlManagement3.getButton().setEnabled(true);
				panel.ctrlManagement3.getField().setEditable(true);
			}

			// 管理項目4
			if ("".equals(strKnrFlg4) || "0".equals(strKnrFlg4)) {
				// 無
				panel.ctrlManagement4.getButton().setEnabled(false);
				panel.ctrlManagement4.getField().setValue("");
				panel.ctrlManagement4.getField().setEditable(false);
				panel.ctrlManagement4.setNoticeValue("");
			} else {
				// 有
				panel.ctrlManagement4.getButton().setEnabled(true);
				panel.ctrlManagement4.getField().setEditable(true);
			}

			// 管理項目5
			if ("".equals(strKnrFlg5) || "0".equals(strKnrFlg5)) {
				// 無
				panel.ctrlManagement5.getButton().setEnabled(false);
				panel.ctrlManagement5.getField().setValue("");
				panel.ctrlManagement5.getField().setEditable(false);
				panel.ctrlManagement5.setNoticeValue("");
			} else {
				// 有
				panel.ctrlManagement5.getButton().setEnabled(true);
				panel.ctrlManagement5.getField().setEditable(true);
			}

			// 管理項目6
			if ("".equals(strKnrFlg6) || "0".equals(strKnrFlg6)) {
				// 無
				panel.ctrlManagement6.getButton().setEnabled(false);
				panel.ctrlManagement6.getField().setValue("");
				panel.ctrlManagement6.getField().setEditable(false);
				panel.ctrlManagement6.setNoticeValue("");
			} else {
				// 有
				panel.ctrlManagement6.getButton().setEnabled(true);
				panel.ctrlManagement6.getField().setEditable(true);
			}

			// 非会計情報１
			if ("".equals(strHmFlg1) || "0".equals(strHmFlg1)) {

				// 無
				panel.ctrlNonAccountingDetail.setEditableHm1(false);
				panel.ctrlNonAccountingDetail.setHm1Value("");
				// 区分3：日付型
				if (panel.ctrlNonAccountingDetail.getHmDivision1() == 3) {
					setCalendarComponent(panel.ctrlNonAccountingDetail.getHm1Date(), null, false);
				}

			} else {

				// 有
				String hm1 = Util.avoidNull(panel.ctrlNonAccountingDetail.getHm1Value());

				// 編集可能
				panel.ctrlNonAccountingDetail.setEditableHm1(true);

				// 日付型の時のみカレンダーに値をセット
				if (panel.ctrlNonAccountingDetail.getHmDivision1() == 3) {
					// For date-type information the current calendar value is written back with
					// input enabled, so a date already entered survives the item change.
					Date date = panel.ctrlNonAccountingDetail.getHm1Date().getValue();
					setCalendarComponent(panel.ctrlNonAccountingDetail.getHm1Date(), date, true);
				} else {
					panel.ctrlNonAccountingDetail.setHm1Value(hm1);
				}
			}

			// 非会計情報２
			if ("".equals(strHmFlg2) || "0".equals(strHmFlg2)) {

				// 無
				panel.ctrlNonAccountingDetail.setEditableHm2(false);
				panel.ctrlNonAccountingDetail.setHm2Value("");
				if (panel.ctrlNonAccountingDetail.getHmDivision2() == 3) {
					setCalendarComponent(panel.ctrlNonAccountingDetail.getHm2Date(), null, false);
				}

			} else {

				// 有
				String hm2 = Util.avoidNull(panel.ctrlNonAccountingDetail.getHm2Value());

				// 編集可能
				panel.ctrlNonAccountingDetail.setEditableHm2(true);

				// 日付型の時のみカレンダーに値をセット
				if (panel.ctrlNonAccountingDetail.getHmDivision2() == 3) {
					Date date = panel.ctrlNonAccountingDetail.getHm2Date().getValue();
					setCalendarComponent(panel.ctrlNonAccountingDetail.getHm2Date(), date, true);
				} else {
					panel.ctrlNonAccountingDetail.setHm2Value(hm2);
				}
			}

			// 非会計情報３
			if ("".equals(strHmFlg3) || "0".equals(strHmFlg3)) {

				// 無
				panel.ctrlNonAccountingDetail.setEditableHm3(false);
				panel.ctrlNonAccountingDetail.setHm3Value("");
				if (panel.ctrlNonAccountingDetail.getHmDivision3() == 3) {
					setCalendarComponent(panel.ctrlNonAccountingDetail.getHm3Date(), null, false);
				}

			} else {

				// 有
				String hm3 = Util.avoidNull(panel.ctrlNonAccountingDetail.getHm3Value());

				// 編集可能
				panel.ctrlNonAccountingDetail.setEditableHm3(true);

				// 日付型の時のみカレンダーに値をセット
				if (panel.ctrlNonAccountingDetail.getHmDivision3() == 3) {
					Date date = panel.ctrlNonAccountingDetail.getHm3Date().getValue();
					setCalendarComponent(panel.ctrlNonAccountingDetail.getHm3Date(), date, true);
				} else {
					panel.ctrlNonAccountingDetail.setHm3Value(hm3);
				}
			}

			// 発生日
			if ("".equals(strHasFlg) || "0".equals(strHasFlg)) {

				setCalendarComponent(panel.dtOccurrenceDate, null, false);

			} else {
				// 有
				Date date = panel.dtOccurrenceDate.getValue();
				setCalendarComponent(panel.dtOccurrenceDate, date, true);

			}

			// The flags are stored only after every field has been updated. An early return or an
			// IOException leaves the previous flags in place.
			hmFlg1 = strHmFlg1;
			hmFlg2 = strHmFlg2;
			hmFlg3 = strHmFlg3;

			// 合計金額計算
			calculateSumKin();

		} catch (IOException e) {
			// Any IOException raised while updating the detail is reported as E00009, and the
			// remaining fields are left as they were.
			errorHandler(panel, e, "E00009");
		}
	}

	/**
	 * 取引先コードを再チェックする
	 */
	protected void recheckCustomer() {
		String customerCode = panel.ctrlCustomer.getValue();
		if (Util.isNullOrEmpty(customerCode)) {
			return;
		}

		Map<String, String> map = findCustomer(customerCode);
		// Only an explicit existFlag of "0" clears the customer; any other value keeps it.
		if ("0".equals(map.get("existFlag"))) {
			panel.ctrlCustomer.clear();
		}
	}

	/**
	 * 通貨マスタを検索する
	 * 
	 * @param kaiCode 会社コード
	 * @param curCode 通貨コード
	 * @param date 対象日
	 * @return 通貨マスタ
	 */
	protected Map<String, String> findCurMst(String kaiCode, String curCode, String date) {

		try {

			addSendValues("FLAG", "FIND_CURMST");
			addSendValues("KAI_CODE", Util.avoidNull(kaiCode));
			addSendValues("CUR_CODE", Util.avoidNull(curCode));
			addSendValues("SLIP_DATE", date);

			if (!request("GL0010InputCashFlowSlipListServlet")) {
				errorHandler(panel.getParentFrame());
			}

			return getResult();

		} catch (IOException e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
		}
		// null is returned only after an IOException has been reported, so callers must allow for
		// null.
		return null;
	}

	/**
	 * 通貨関連をセットする
	 * 
	 * @param map 通貨情報
	 * @param flag ヘッダーと明細を識別
	 * @throws IOException
	 */
	protected void processCurByCurCode(Map<String, String> map, String flag) throws IOException {

		// A missing or empty DEC_KETA means zero decimal places. A non-numeric value makes
		// parseInt throw NumberFormatException.
		String strDecKeta = Util.avoidNull(map.get("DEC_KETA"));
		String StrOperationFlag = Util.avoidNull(map.get("OperationFlag"));
		int intDecKeta = 0;
		if (!"".equals(strDecKeta)) {
			intDecKeta = Integer.parseInt(strDecKeta);
		}

		// Only "HEAD" updates the header amounts. Any other flag recalculates the detail from the
		// currency dialog path.
		if ("HEAD".equals(flag)) {

			// 金額のフォーマットによる変更
			String strInputAmount = Util.avoidNull(panel.numHdrInputAmount.getValue());
			strInputAmount = NumberFormatUtil.formatNumber(strInputAmount, intDecKeta);
			panel.numHdrInputAmount.setValue(strInputAmount);

			String strKaiCode = super.getLoginUserCompanyCode();
			String strCurCode = Util.avoidNull(panel.txtHeadderCurrencyCode.getText());
			String strSlipDate = getCalendarComponentValue(panel.dtSlipDate);

			if (!Util.isNullOrEmpty(strCurCode)) {

				String strRate = null;
				// The rate already on screen is kept only when OperationFlag is empty and the rate
				// field has a value. Otherwise it is fetched again for the header currency and
				// slip date.
				if ("".equals(StrOperationFlag) && !Util.isNullOrEmpty(panel.numHdrRate.getValue())) {
					strRate = Util.avoidNull(panel.numHdrRate.getValue());
				} else {
					strRate = getRate(strKaiCode, strCurCode, flag);
				}

				// A rate of "-1.0" or an empty detail currency clears the rate and base amount and
				// leaves the rate open for manual entry. This return also skips calculateSumKin,
				// so totals are not recalculated in this case.
				if ("-1.0".equals(strRate) || Util.isNullOrEmpty(panel.txtDetail1CurrencyCode.getValue())) {
					panel.numHdrRate.setValue("");
					panel.numHdrRate.setEditable(true);
					panel.numHdrBaseAmount.setValue("");
					panel.numHdrBaseAmount.setEditable(false);
					return;
				}

				panel.numHdrRate.setEditable(true);
				// The rate is always shown with four decimals, e.g. "1" becomes "1.0000".
				panel.numHdrRate.setValue(NumberFormatUtil.formatNumber(strRate, 4));

				// 邦貨換算額を算出する
				String strCurrencyAmount = strInputAmount.replace(",", "");
				if (!baseCurrencyCode.equals(strCurCode)) {
					// 通貨が基軸以外の場合のみ
					strCurrencyAmount = convertForeign(
						strCurrencyAmount,
						Double.valueOf(strRate),
						strSlipDate,
						strCurCode,
						strKaiCode);
				}

				panel.numHdrBaseAmount.setEditable(true);
				// The base amount is formatted to the base currency's decimal places, not to those
				// of the selected currency.
				panel.numHdrBaseAmount.setValue(NumberFormatUtil.formatNumber(strCurrencyAmount,
					baseCurrencyCodeDigit));

				// For the base currency the rate is "1", so both the rate and the base amount are
				// locked after being filled.
				if (baseCurrencyCode.equals(strCurCode)) {
					panel.numHdrRate.setEditable(false);
					panel.numHdrBaseAmount.setEditable(false);
				}
			}

		} else {
			// 明細の場合
			Map<String, String> mapData = getDetailDataByCurCode("showBtnCurrencyDialog");
			setDetailDataByOther(mapData);
		}

		// 合計金額計算
		calculateSumKin();
	}

	/**
	 * レートを取得する 優先順位 1.1明細通貨コードが基軸通貨の場合 2.発生日が設定されている場合 3.伝票日付
	 * 
	 * @param kaiCode
	 * @param curCode
	 * @param flag ヘッダーと明細を識別
	 * @return レート
	 */
	protected String getRate(String kaiCode, String curCode, String flag) {

		String strRate = "";
		if ("HEAD".equals(flag)) {

			if (baseCurrencyCode.equals(panel.txtHeadderCurrencyCode.getText())) {
				strRate = "1";
			} else {
				strRate = getForeignRate(kaiCode, curCode, getCalendarComponentValue(panel.dtSlipDate));
			}

		} else {
			// The detail rate prefers the occurrence date when one is set and falls back to the
			// slip date. The base currency always gives "1" without a server request.
			if (baseCurrencyCode.equals(panel.txtDetail1CurrencyCode.getText())) {
				strRate = "1";
			} else if (!"".equals(getCalendarComponentValue(panel.dtOccurrenceDate))) {
				strRate = getForeignRate(kaiCode, curCode, getCalendarComponentValue(panel.dtOccurrenceDate));
			} else {
				strRate = getForeignRate(kaiCode, curCode, getCalendarComponentValue(panel.dtSlipDate));
			}
		}

		return strRate;
	}

	/**
	 * 外貨レートを取得する
	 * 
	 * @param kaiCode
	 * @param curCode
	 * @param date
	 * @return レート
	 */
	protected String getForeignRate(String kaiCode, String curCode, String date) {

		try {
			addSendValues("FLAG", "FIND_RATE");
			addSendValues("KAI_CODE", kaiCode);
			addSendValues("CUR_CODE", curCode);
			addSendValues("OCCUR_DATE", date);

			if (!request("GL0010InputCashFlowSlipListServlet")) {
				errorHandler(panel.getParentFrame());
			}

			Map<String, String> map = getResult();
			// A result without CUR_RATE gives an empty string rather than null.
			return Util.avoidNull(map.get("CUR_RATE"));

		} catch (IOException e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
		}

		// null here means the request failed with an IOException.
		return null;
	}

	/**
	 * 会社選択画面表示
	 * 
	 * @param bfield コンポーネント
	 */
	protected void envSearch(TButtonField bfield) {

		// 選択画面
		try {

			REFDialogCtrl dialog = new REFDialogCtrl(panel.getParentFrame(), 18);

			String strSlipDate = getCalendarComponentValue(panel.dtSlipDate);
			dialog.setSlipDate(strSlipDate);
			dialog.setCurCode(baseCurrencyCode);

			if (!Util.isNullOrEmpty(bfield.getValue())) {
				dialog.setCode(String.valueOf(bfield.getValue()));
				dialog.searchData(false);
			}

			dialog.show();

			if (dialog.isSettle()) {
				panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				String[] info = dialog.getCurrencyInfo();

				// 選択値と前回チェック時コードの相違チェック
				if (bfield.getValue().equals(info[0]) && !bfield.isValueChanged()) {
					bfield.getField().requestFocus(); // フィールドにフォーカスを設定
					return;
				}

				// 選択した会社で明細を再設定する
				processBySelKaiCode(info[0]);

				bfield.setValue(info[0]);
				bfield.setNoticeValue(info[1]);
				// Later account item lookups are made against the selected company.
				panel.ctrlDetailItemUnit.getInputParameter().setCompanyCode(info[0]);

				// 会社の食い違い
				if (!isAppropriateCompanyReplace()) {
					showMessage(panel, "W00107");

					bfield.clearOldText();
					bfield.requestTextFocus();
					bfield.setNoticeValue("");

					// 会社ボタンで入力以外の明細列を初期化
					initDetailData(initMap);
				}
			}

			bfield.getField().requestFocus(); // フィールドにフォーカスを設定

		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
		}
	}

	/**
	 * 選択した会社による明細の処理.
	 * 
	 * @param appropriateCompany (選択した会社)適用会社
	 */
	protected void processBySelKaiCode(String appropriateCompany) {

		// 会社ボタンで入力以外の明細列を初期化
		initDetailData(initMap);

		panel.ctrlAppropriateCompany.getButton().setEnabled(true);

		String strLoginUserKaiCode = super.getLoginUserCompanyCode();
		// The login user's department is filled in only for the login company. For any other
		// company the department is cleared, but it stays editable in both cases.
		if (appropriateCompany.equals(strLoginUserKaiCode)) {
			// ログイン情報会社の場合
			panel.ctrlDetail1AppropriateDepartment.setEditable(true);
			panel.ctrlDetail1AppropriateDepartment.setValue(loginUsrDepCode);
			panel.ctrlDetail1AppropriateDepartment.setNoticeValue(loginUsrDepNameS);
		} else {

			// 入力部門コード　活性化
			panel.ctrlDetail1AppropriateDepartment.setEditable(true);

			// 部門CODEをクリア
			panel.ctrlDetail1AppropriateDepartment.setValue("");
			panel.ctrlDetail1AppropriateDepartment.setNoticeValue("");
		}

		// 【明細】適用部門特殊処理
		changedDetailDepartment();
	}
}
