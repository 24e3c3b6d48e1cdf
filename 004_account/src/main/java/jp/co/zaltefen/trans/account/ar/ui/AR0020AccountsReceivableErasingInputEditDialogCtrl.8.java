package jp.co.zaltefen.trans.account.ar.ui;

import java.io.IOException;
import java.text.ParseException;
import java.util.Date;
import java.util.Map;
import jp.co.zaltefen.trans.common.bizui.AccountItemOutputParameter;
import jp.co.zaltefen.trans.common.client.TAppletClientBase;
import jp.co.zaltefen.trans.common.util.BooleanUtil;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 消込入力修正ダイアログのコントローラ
 */
public class AR0020AccountsReceivableErasingInputEditDialogCtrl extends TAppletClientBase {

	/** 消込入力修正ダイアログ */
	protected AR0020AccountsReceivableErasingInputEditDialog editDialog;

	/** 伝票番号 */
	protected String swkDenNo = "";

	/** 会社基軸通貨コード */
	protected String baseCurrencyCode = "";

	/** 会社基軸通貨小数桁の書式 */
	protected String baseCurrencyNumberFormat = "#,##0";

	/** 通貨別小数桁の書式 */
	protected String rowCurrencyNumberFormat = "#,##0";

	/** 通貨別の小数桁 */
	protected String rowCurrencyCurDec = "0";

	/** 消費税率 */
	protected String taxRate = "0.0";

	/** 税込み/税抜き区分 */
	protected String taxKbn = "2";

	/** 消費税計算区分 */
	protected String usKbn = "0";

	/** 内訳１入力フラグ */
	protected String hmFlg1 = "";

	/** 内訳２入力フラグ */
	protected String hmFlg2 = "";

	/** 内訳３入力フラグ */
	protected String hmFlg3 = "";

	/** 残伝票の明細選択フラグ */
	protected boolean isSelectedZanDetail;

	/**
	 * 科目入力後に伝票属性(税関連、取引先コード、管理項目など)の状態を変化させる。<br>
	 * 科目情報から該当する通貨の小数桁を取得する処理も呼び出している
	 * 
	 * @param kind 呼び出し元の種別
	 */
	protected void changedDetailItem(String kind) {
		try {
			AccountItemOutputParameter param = editDialog.ctrlItemUnit.getOutputParameter();

			// 科目がクリアされた場合、または科目が存在する場合のみ処理する
			if (("kmkMst".equals(kind) && editDialog.ctrlItemUnit.getTItemField().isEmpty()) || param.isExist()) {

				// Each flag is turned into a string. An empty or "0" flag later means the matching
				// input is disabled.
				String strUriZeiFlg = BooleanUtil.toString(param.isIncludeSalesTaxInputFlag());
				String strSirZeiFlg = BooleanUtil.toString(param.isIncludePurchaseTaxationInputFlag());
				String strZeiCode = param.getConsumptionTaxCode();
				String strZeiNameS = param.getConsumptionTaxAbbrName();
				String strSzeiKeiKbn = param.getconsumptionTaxDivision();

				String strTriCodeFlg = BooleanUtil.toString(param.isIncludeCustomerInputFlag());

				String strEmpCodeFlg = BooleanUtil.toString(param.isIncludeEmployeeInputFlag());
				// 科目にリンクする管理１入力フラグ
				String strKnrFlg1 = BooleanUtil.toString(param.isIncludeManagement1InputFlag());
				// 科目にリンクする管理２入力フラグ
				String strKnrFlg2 = BooleanUtil.toString(param.isIncludeManagement2InputFlag());
				// 科目にリンクする管理３入力フラグ
				String strKnrFlg3 = BooleanUtil.toString(param.isIncludeManagement3InputFlag());
				// 科目にリンクする管理４入力フラグ
				String strKnrFlg4 = BooleanUtil.toString(param.isIncludeManagement4InputFlag());
				// 科目にリンクする管理５入力フラグ
				String strKnrFlg5 = BooleanUtil.toString(param.isIncludeManagement5InputFlag());
				// 科目にリンクする管理６入力フラグ
				String strKnrFlg6 = BooleanUtil.toString(param.isIncludeManagement6InputFlag());

				String strHmFlg1 = BooleanUtil.toString(param.isIncludeNonAccountingDetail1Flag());
				String strHmFlg2 = BooleanUtil.toString(param.isIncludeNonAccountingDetail2Flag());
				String strHmFlg3 = BooleanUtil.toString(param.isIncludeNonAccountingDetail3Flag());
				String strHasFlg = BooleanUtil.toString(param.isIncludeAccrualDateInputFlag());
				String empCode = param.getEmployeeCode();
				String empNameS = param.getEmployeeAbbrName();

				// 多通貨利用
				boolean mcrFlg = param.isIncludeMultipleCurrencyInputFlag();
				// 外貨入力対象科目の場合
				if (mcrFlg) {
					// The foreign-currency path enables the whole control. The other path disables
					// only the button and sets the field to read-only.
					editDialog.ctrlDetailCurrency.setEnabled(true);
					editDialog.ctrlDetailCurrency.getField().setEditable(true);
				} else {
					// 対象じゃない場合
					editDialog.ctrlDetailCurrency.setButtonEnabled(false);
					editDialog.ctrlDetailCurrency.getField().setEditable(false);
					// The field must hold the base currency before the recalculation below runs.
					// setDetailDataByOther compares this field against baseCurrencyCode to choose
					// the rate and the editable state.
					editDialog.ctrlDetailCurrency.getField().setValue(baseCurrencyCode);

					// 通貨はデフォルト設定となるのでフォーカスアウト処理を呼び出す
					setDetailDataByOther(getDetailDataByCurCode("lostCurrencyFocus"));
				}

				// 消費税関連の処理
				if ("".equals(strUriZeiFlg) == false && "0".equals(strUriZeiFlg) == false
					|| "".equals(strSirZeiFlg) == false && "0".equals(strSirZeiFlg) == false) {
					// 消費税入力あり
					editDialog.ctrlTaxDivision.getButton().setEnabled(true);
					editDialog.ctrlTaxDivision.setEditable(true);
					if ("".equals(strZeiCode) == false && "".equals(strZeiNameS) == false) {
						// 消費税コードが設定されている場合
						editDialog.ctrlTaxDivision.setValue(strZeiCode);
						editDialog.ctrlTaxDivision.setNoticeValue(strZeiNameS);
						editDialog.ctrlTaxDivision.getField().pushOldText();

						// 消費税セット処理を呼び出す
						Map<String, String> map = getDetailDataByCurCode("lostTaxDivisionFocus");
						setDetailDataByOther(map);

					} else {
						// 消費税が設定されていない場合
						editDialog.ctrlTaxDivision.setValue("");
						editDialog.ctrlTaxDivision.setNoticeValue("");
						editDialog.numInputConsumptionTaxAmount.setValue("");
						editDialog.numInputConsumptionTaxAmount.setEditable(false);
					}

					// Sales tax amount input requires division "1" with the sales flag, and
					// purchase tax input requires division "2" with the purchase flag. Any other
					// combination leaves taxKbn at "2".
					if ("1".equals(strSzeiKeiKbn) && "1".equals(strUriZeiFlg)) {
						// 売上税額入力する場合
						editDialog.numInputConsumptionTaxAmount.setEditable(true);

						if (editDialog.rdoTaxInclusive.isSelected()) {
							taxKbn = "0";
						} else {
							taxKbn = "1";
						}
					} else if ("2".equals(strSzeiKeiKbn) && "1".equals(strSirZeiFlg)) {
						// 仕入税額入力する場合
						editDialog.numInputConsumptionTaxAmount.setEditable(true);
						if (editDialog.rdoTaxInclusive.isSelected()) {
							taxKbn = "0";
						} else {
							taxKbn = "1";
						}
					} else {
						taxKbn = "2";
					}
					// usKbn takes the account's division even when the tax amount field is not
					// editable.
					usKbn = strSzeiKeiKbn;

				} else {
					// 消費税入力なし
					editDialog.ctrlTaxDivision.getButton().setEnabled(false);
					editDialog.ctrlTaxDivision.setValue("");
					editDialog.ctrlTaxDivision.setEditable(false);
					editDialog.ctrlTaxDivision.setNoticeValue("");
					editDialog.numInputConsumptionTaxAmount.setValue("");
					editDialog.numInputConsumptionTaxAmount.setEditable(false);
					// With no tax input, the same "2"/"0" pair that setDetailDataByOther uses for
					// non-taxable is stored.
					taxKbn = "2";
					usKbn = "0";
				}

				// 取引先入力チェック
				if ("".equals(strTriCodeFlg) || "0".equals(strTriCodeFlg)) {
					// 入力不可
					editDialog.ctrlDetailCustomer.setEditMode(false);
				} else {
					editDialog.ctrlDetailCustomer.getButton().setEnabled(true);
					editDialog.ctrlDetailCustomer.setEditable(true);
					// This runs only once customer input is enabled. A code that was already
					// entered is looked up again and cleared if it no longer exists.
					recheckCustomer();
				}

				// 従業員入力チェック
				if ("".equals(strEmpCodeFlg) || "0".equals(strEmpCodeFlg)) {
					editDialog.ctrlEmployee.getButton().setEnabled(false);
					editDialog.ctrlEmployee.setValue("");
					editDialog.ctrlEmployee.setEditable(false);
					editDialog.ctrlEmployee.setNoticeValue("");
				} else {
					editDialog.ctrlEmployee.getButton().setEnabled(true);
					editDialog.ctrlEmployee.setEditable(true);

					// 空の場合のみ、従業員コードを設定する
					if (Util.isNullOrEmpty(editDialog.ctrlEmployee.getValue())) {
						// The account's default employee fills the field only when it is empty, so
						// a value the user already chose is kept.
						editDialog.ctrlEmployee.setValue(empCode);
						editDialog.ctrlEmployee.setNoticeValue(empNameS);
					}
				}

				// 管理1入力チェック
				if ("".equals(strKnrFlg1) || "0".equals(strKnrFlg1)) {
					// Disabling a management field also clears its code and name, so a value that
					// no longer applies is not carried over.
					editDialog.ctrlManagement1.getButton().setEnabled(false);
					editDialog.ctrlManagement1.setValue("");
					editDialog.ctrlManagement1.setEditable(false);
					editDialog.ctrlManagement1.setNoticeValue("");
				} else {
					editDialog.ctrlManagement1.getButton().setEnabled(true);
					editDialog.ctrlManagement1.setEditable(true);
				}

				// 管理2入力チェック
				if ("".equals(strKnrFlg2) || "0".equals(strKnrFlg2)) {
					editDialog.ctrlManagement2.getButton().setEnabled(false);
					editDialog.ctrlManagement2.setValue("");
					editDialog.ctrlManagement2.setEditable(false);
					editDialog.ctrlManagement2.setNoticeValue("");
				} else {
					editDialog.ctrlManagement2.getButton().setEnabled(true);
					editDialog.ctrlManagement2.setEditable(true);
				}

				// 管理3入力チェック
				if ("".equals(strKnrFlg3) || "0".equals(strKnrFlg3)) {
					editDialog.ctrlManagement3.getButton().setEnabled(false);
					editDialog.ctrlManagement3.getField().setValue("");
					editDialog.ctrlManagement3.getField().setEditable(false);
					editDialog.ctrlManagement3.setNoticeValue("");
				} else {
					editDialog.ctrlManagement3.getButton().setEnabled(true);
					editDialog.ctrlManagement3.getField().setEditable(true);
				}

				// 管理4入力チェック
				if ("".equals(strKnrFlg4) || "0".equals(strKnrFlg4)) {
					editDialog.ctrlManagement4.getButton().setEnabled(false);
					editDialog.ctrlManagement4.getField().setValue("");
					editDialog.ctrlManagement4.getField().setEditable(false);
					editDialog.ctrlManagement4.setNoticeValue("");
				} else {
					editDialog.ctrlManagement4.getButton().setEnabled(true);
					editDialog.ctrlManagement4.getField().setEditable(true);
				}

				// 管理5入力チェック
				if ("".equals(strKnrFlg5) || "0".equals(strKnrFlg5)) {
					editDialog.ctrlManagement5.getButton().setEnabled(false);
					editDialog.ctrlManagement5.getField().setValue("");
					editDialog.ctrlManagement5.getField().setEditable(false);
					editDialog.ctrlManagement5.setNoticeValue("");
				} else {
					editDialog.ctrlManagement5.getButton().setEnabled(true);
					editDialog.ctrlManagement5.getField().setEditable(true);
				}

				// 管理6入力チェック
				if ("".equals(strKnrFlg6) || "0".equals(strKnrFlg6)) {
					editDialog.ctrlManagement6.getButton().setEnabled(false);
					editDialog.ctrlManagement6.getField().setValue("");
					editDialog.ctrlManagement6.getField().setEditable(false);
					editDialog.ctrlManagement6.setNoticeValue("");
				} else {
					editDialog.ctrlManagement6.getButton().setEnabled(true);
					editDialog.ctrlManagement6.getField().setEditable(true);
				}

				// 内訳１入力チェック
				if ("".equals(strHmFlg1) || "0".equals(strHmFlg1)) {
					// 入力不可
					editDialog.ctrlNonAccountingDetail.setEditableHm1(false);

					editDialog.ctrlNonAccountingDetail.setHm1Value("");
					// When division 3 is set, the item is held in the date control. That control
					// is emptied and disabled as well as the text value.
					if (editDialog.ctrlNonAccountingDetail.getHmDivision1() == 3) {
						setCalendarComponent(editDialog.ctrlNonAccountingDetail.getHm1Date(), null, false);
					}
				} else {
					// The text is read before the field is enabled and written back afterwards, so
					// the entered value stays in place.
					String hm1 = Util.avoidNull(editDialog.ctrlNonAccountingDetail.getHm1Value());
					editDialog.ctrlNonAccountingDetail.setEditableHm1(true);
					if (editDialog.ctrlNonAccountingDetail.getHmDivision1() == 3) {
						Date date = editDialog.ctrlNonAccountingDetail.getHm1Date().getValue();
						setCalendarComponent(editDialog.ctrlNonAccountingDetail.getHm1Date(), date, true);
					} else {
						editDialog.ctrlNonAccountingDetail.setHm1Value(hm1);
					}

				}

				// 内訳２入力チェック
				if ("".equals(strHmFlg2) || "0".equals(strHmFlg2)) {
					// 入力不可
					editDialog.ctrlNonAccountingDetail.setEditableHm2(false);

					editDialog.ctrlNonAccountingDetail.setHm2Value("");
					if (editDialog.ctrlNonAccountingDetail.getHmDivision2() == 3) {
						setCalendarComponent(editDialog.ctrlNonAccountingDetail.getHm2Date(), null, false);
					}
				} else {
					// 入力可
					String hm2 = Util.avoidNull(editDialog.ctrlNonAccountingDetail.getHm2Value());
					editDialog.ctrlNonAccountingDetail.setEditableHm2(true);
					if (editDialog.ctrlNonAccountingDetail.getHmDivision2() == 3) {
						Date date = editDialog.ctrlNonAccountingDetail.getHm2Date().getValue();
						setCalendarComponent(editDialog.ctrlNonAccountingDetail.getHm2Date(), date, true);
					} else {
						editDialog.ctrlNonAccountingDetail.setHm2Value(hm2);
					}
				}

				// 内訳３入力チェック
				if ("".equals(strHmFlg3) || "0".equals(strHmFlg3)) {
					// 入力不可
					editDialog.ctrlNonAccountingDetail.setEditableHm3(false);

					editDialog.ctrlNonAccountingDetail.setHm3Value("");

					if (editDialog.ctrlNonAccountingDetail.getHmDivision3() == 3) {
						setCalendarComponent(editDialog.ctrlNonAccountingDetail.getHm3Date(), null, false);
					}
				} else {
					// 入力可
					String hm3 = Util.avoidNull(editDialog.ctrlNonAccountingDetail.getHm3Value());
					editDialog.ctrlNonAccountingDetail.setEditableHm3(true);
					if (editDialog.ctrlNonAccountingDetail.getHmDivision3() == 3) {
						Date date = editDialog.ctrlNonAccountingDetail.getHm3Date().getValue();
						setCalendarComponent(editDialog.ctrlNonAccountingDetail.getHm3Date(), date, true);
					} else {
						editDialog.ctrlNonAccountingDetail.setHm3Value(hm3);
					}
				}

				// 発生日付入力チェック
				if ("".equals(strHasFlg) || "0".equals(strHasFlg)) {
					// 入力不可
					setCalendarComponent(editDialog.dtOccurrenceDate, null, false);

				} else {
					// 入力可
					Date date = editDialog.dtOccurrenceDate.getValue();
					setCalendarComponent(editDialog.dtOccurrenceDate, date, true);
				}

				// The flags are stored only after every field has been switched, for later use by
				// other methods.
				this.hmFlg1 = strHmFlg1;
				this.hmFlg2 = strHmFlg2;
				this.hmFlg3 = strHmFlg3;

				// Totals are recalculated after all the field states and amounts above have
				// changed.
				calculateSumKin();
			}
		} catch (Exception e) {
			// Every failure is reported through errorHandler with E00009, so this method never
			// throws to its caller.
			errorHandler(editDialog, e, "E00009");
		}
	}

	/**
	 * 取引先がすでに入力されているものであれば再チェックする
	 * 
	 * @throws IOException
	 */
	protected void recheckCustomer() throws IOException {

		String customerCode = editDialog.ctrlDetailCustomer.getValue();

		// An empty code skips the lookup entirely.
		if (Util.isNullOrEmpty(customerCode)) {
			return;
		}

		Map<String, String> map = findCustomer(customerCode);

		// Only an explicit "0" clears the field. A missing flag leaves the code in place.
		if ("0".equals(map.get("existFlag"))) {
			// 存在しなければ、クリアする
			editDialog.ctrlDetailCustomer.clear();
		}
	}

	/**
	 * 他の場所からのフォーカスアウト
	 * 
	 * @param map
	 */
	protected void setDetailDataByOther(Map<String, String> map) {

		// 入力金額の小数桁取得
		String intDecKeta = Util.avoidNull(map.get("decKeta"));
		// 入力金額
		String strInputAmount = Util.avoidNull(editDialog.numInputAmount.getValue());
		// 入力金額（比較用）
		String strInputAmountTemp = Util.avoidNull(editDialog.numInputAmount.getValue());
		// 小数桁書式を設定
		String format = setNumberFormat(intDecKeta);
		// 入力金額を小数桁に合わせる
		strInputAmount = getFormattedNumber(strInputAmount, format);
		// 小数桁反映後の入力金額を設定
		editDialog.numInputAmount.setValue(strInputAmount);

		// 日本円金額を入力可に
		editDialog.numDetailJapaneseCurrencyAmount.setEditable(true);
		// 消費税額を入力可に
		editDialog.numInputConsumptionTaxAmount.setEditable(true);

		if (this.baseCurrencyCode.equals(editDialog.ctrlDetailCurrency.getField().getValue()) == false) {
			// For a foreign currency the rate stays locked while a detail from a remaining slip is
			// selected.
			editDialog.numDetailRate.setEditable(!isSelectedZanDetail);
			String strRate = Util.avoidNull(map.get("curRate"));
			// A rate of "-1.0" means no currency code was found. The amounts are cleared and the
			// method returns early, so the stored decimals, tax rate, taxKbn and usKbn keep their
			// previous values.
			if ("-1.0".equals(strRate)) {
				// 通貨コードなしの場合
				editDialog.numDetailRate.setValue("");
				// 日本通貨金額をクリア
				editDialog.numDetailJapaneseCurrencyAmount.setValue("");
				editDialog.numDetailJapaneseCurrencyAmount.setEditable(false);
				// 消費税額をクリア
				editDialog.numInputConsumptionTaxAmount.setValue("");
				editDialog.numInputConsumptionTaxAmount.setEditable(false);
				return;
			} else {
				editDialog.numDetailRate.setValue(strRate);
			}
		} else {
			// For the base currency the rate is fixed at 1.0000, and the Japanese amount simply
			// mirrors the input amount.
			editDialog.numDetailRate.setValue("1.0000");
			editDialog.numDetailRate.setEditable(false);
			editDialog.numDetailJapaneseCurrencyAmount.setValue(strInputAmount);
		}

		// 入力金額が"0"でないのであれば計算後の日本通貨金額をセットする
		if (!"0".equals(strInputAmount)) {
			// 計算後の日本通貨金額を算出
			String japaneseCurrency = Util.avoidNull(map.get("baseMoney"));
			// 会社基軸通貨小数桁に合わせる
			japaneseCurrency = getFormattedNumber(japaneseCurrency, this.baseCurrencyNumberFormat);

			editDialog.numDetailJapaneseCurrencyAmount.setValue(japaneseCurrency);

			String inputConsumptionTaxAmount = Util.avoidNull(map.get("szeiMoney"));
			// The tax amount uses the detail currency's format, while the Japanese amount uses the
			// base currency format.
			editDialog.numInputConsumptionTaxAmount.setValue(getFormattedNumber(inputConsumptionTaxAmount, format));
		} else {
			editDialog.numDetailJapaneseCurrencyAmount.setValue(getFormattedNumber("0", this.baseCurrencyNumberFormat));
			editDialog.numInputConsumptionTaxAmount.setValue(getFormattedNumber("0", format));
		}

		// 基軸通貨の場合
		if (this.baseCurrencyCode.equals(editDialog.ctrlDetailCurrency.getField().getValue())) {
			// For the base currency the Japanese amount is derived from the input amount, so it
			// stays read-only.
			editDialog.numDetailJapaneseCurrencyAmount.setEditable(false);
		}

		// 消費税率設定
		if ("".equals(Util.avoidNull(map.get("taxRate")))
			|| Double.parseDouble(Util.avoidNull(map.get("taxRate"))) == 0.0) {
			// 消費税額をクリア
			editDialog.numInputConsumptionTaxAmount.setValue("");
			editDialog.numInputConsumptionTaxAmount.setEditable(false);
		}

		// 入力金額が空の場合、入力金額、日本通貨金額、消費税額を空にする
		if ("".equals(strInputAmountTemp)) {
			// This uses the amount captured before formatting. An empty input therefore clears all
			// three amounts, whatever the formatting step turned it into.
			editDialog.numInputAmount.setValue("");
			editDialog.numDetailJapaneseCurrencyAmount.setValue("");
			editDialog.numInputConsumptionTaxAmount.setValue("");
		}

		// 通貨別小数桁の取得
		this.rowCurrencyCurDec = Util.avoidNull(map.get("decKeta"));
		this.rowCurrencyNumberFormat = setNumberFormat(rowCurrencyCurDec);

		// 消費税率の取得
		this.taxRate = Util.avoidNull(map.get("taxRate"));

		// Only the exact text "0.0" counts here. Other spellings of zero fall through to the
		// exclusive/inclusive choice, although the earlier check treated them as zero.
		if ("0.0".equals(this.taxRate)) {
			this.taxKbn = "2"; // 非課税
		} else {

			// 税込み/税抜きフラグの設定
			if (editDialog.rdoTaxExclusive.isSelected()) {
				this.taxKbn = "0";
			} else {
				this.taxKbn = "1";
			}
		}

		// 消費税計算区分の取得
		this.usKbn = Util.avoidNull(map.get("division"));

		// This runs last, so it overrides the inclusive/exclusive choice above. An empty or "0"
		// division always ends as usKbn "0" and taxKbn "2".
		if ("0".equals(this.usKbn) || "".equals(this.usKbn)) {
			editDialog.numInputConsumptionTaxAmount.setValue("");
			editDialog.numInputConsumptionTaxAmount.setEditable(false);
			this.usKbn = "0";
			this.taxKbn = "2"; // 非課税
		}
	}

	/**
	 * 画面へヘッダーのデータをセット
	 * 
	 * @param map
	 * @throws ParseException
	 */
	protected void setHeaderByModifyValue(Map map) throws ParseException {
		editDialog.ctrlSlipNumber.setValue(Util.avoidNull(map.get("DEN_NO")));
		// The slip number is also kept in swkDenNo, not only shown on screen.
		this.swkDenNo = Util.avoidNull(map.get("DEN_NO"));
		editDialog.numNumberOfSlipModify.setValue(Util.avoidNull(map.get("UPD_CNT")));

		// A missing DEN_DATE is passed as an empty string. Parsing failures surface as
		// ParseException to the caller.
		setCalendarComponent(editDialog.dtSlipDate, DateUtil.toYMDDate(Util.avoidNull(map.get("DEN_DATE"))), true);
		editDialog.ctrlEvidenceNumber.setValue(Util.avoidNull(map.get("SEI_NO")));
		editDialog.ctrlCollectionDepartmentCode.setValue(Util.avoidNull(map.get("DEP_CODE")));
		editDialog.txtCollectionDepartmentAbbreviationName.setValue(Util.avoidNull(map.get("DEP_NAME_S")));
		editDialog.ctrlSlipOutline.getField().setValue(Util.avoidNull(map.get("TEK_CODE")));
		editDialog.ctrlSlipOutline.getNotice().setValue(Util.avoidNull(map.get("TEK")));
		// 決算修正
		if (editDialog.chkClosingEntry.isVisible()) {
			// Any value other than "0", including an empty one when the key is missing, selects
			// closing entry and shows that value as the stage.
			String strSwkKsnKbn = Util.avoidNull(map.get("KSN_KBN"));
			if ("0".equals(strSwkKsnKbn)) {
				// 入力データがなければ決算連番はセットしない
				editDialog.chkClosingEntry.setSelected(false);
				editDialog.numClosingAccountsStage.setValue("");
			} else {
				editDialog.chkClosingEntry.setSelected(true);
				editDialog.numClosingAccountsStage.setValue(strSwkKsnKbn);
			}
		}

		editDialog.ctrlCustomerCode.setValue(Util.avoidNull(map.get("TRI_CODE")));
		editDialog.txtCustomerAbbreviationName.setValue(Util.avoidNull(map.get("TRI_NAME_S")));
		editDialog.ctrlCollectionDepartmentCode.setValue(Util.avoidNull(map.get("DEP_CODE")));
		editDialog.txtCollectionDepartmentAbbreviationName.setValue(Util.avoidNull(map.get("DEP_NAME_S")));
		String curCode = Util.avoidNull(map.get("CUR_CODE"));
		// The base currency is displayed as a blank code. Only a foreign currency code is shown.
		editDialog.ctrlCollectionCurrencyCode.setValue(baseCurrencyCode.equals(curCode) ? "" : curCode);

		// 入力金額に合う小数桁へ変換して各フィールドにセット
		String currencyNumberFormat = setNumberFormat(Util.avoidNull(map.get("DEC_KETA_HDR")));
		String inKin = getFormattedNumber(Util.avoidNull(map.get("IN_KIN")), currencyNumberFormat);
		// The collection input amount follows the header's decimal places and is left blank for
		// the base currency. KIN always uses the base currency format.
		editDialog.numCollectionInputAmount.setValue(baseCurrencyCode.equals(curCode) ? "" : inKin);

		editDialog.numCollectionCurrencyAmount.setValue(getFormattedNumber(Util.avoidNull(map.get("KIN")),
			baseCurrencyNumberFormat));

	}
}
