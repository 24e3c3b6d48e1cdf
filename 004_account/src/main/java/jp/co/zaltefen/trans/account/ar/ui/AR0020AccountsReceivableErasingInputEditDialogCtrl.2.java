package jp.co.zaltefen.trans.account.ar.ui;

import java.awt.Cursor;
import java.io.IOException;
import java.util.Map;
import jp.co.zaltefen.trans.account.common.ui.REFDialogCtrl;
import jp.co.zaltefen.trans.common.client.TAppletClientBase;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * Controller for the receivable erasing edit dialog. It keeps per-row state (number formats,
 * decimal places, tax rate and tax kinds) that the lost-focus handlers update. Handlers that
 * return a boolean give false only to keep focus on the field; errors reported through
 * errorHandler still return true.
 */
public class AR0020AccountsReceivableErasingInputEditDialogCtrl extends TAppletClientBase {

	/** ダイアログ */
	protected AR0020AccountsReceivableErasingInputEditDialog editDialog;

	// 明細行全フィールドの表示、非表示、入・出力可否を管理するためのフィールド
	/** 明細行を操作するためのダミー通貨（上枠） */
	protected String baseCurrencyCode = "";

	/** 基軸通貨の金額フォーマット */
	protected String baseCurrencyNumberFormat = "#,##0";

	/** 選択した明細使用通貨の金額フォーマット */
	protected String rowCurrencyNumberFormat = "#,##0";

	/** 選択した明細使用通貨の小数点桁数 */
	protected String rowCurrencyCurDec = "0";

	/** 詳細情報初期化のためのフィールド */
	protected Map<String, String> mapInitDetailData = null;

	// 消費税
	/** 消費税率 */
	protected String taxRate = "0.0";

	/** 消費税区分 */
	protected String taxKbn = "2";

	/** 内外税区分 */
	protected String usKbn = "0";

	/**
	 * 明細使用通貨が変更された時
	 * 
	 * @return true:最後まで処理実行 false:最終フィールドにFocusを戻す。
	 */
	protected boolean lostCurrencyFocus() {

		try {
			// mapInitDetailData starts as null and must be loaded before any handler reaches an
			// empty-value branch, or the DEC_KETA lookup throws and ends in errorHandler.
			if (editDialog.ctrlDetailCurrency.isEmpty()) {
				// 空の場合はレートをクリアして、金額は変更不可にする
				editDialog.numDetailRate.setValue("");
				editDialog.numDetailJapaneseCurrencyAmount.setValue("");
				editDialog.numDetailJapaneseCurrencyAmount.setEditable(false);
				editDialog.numInputConsumptionTaxAmount.setValue("");
				editDialog.numInputConsumptionTaxAmount.setEditable(false);
				// 共通情報から小数点桁を取得
				rowCurrencyCurDec = mapInitDetailData.get("DEC_KETA");
				// 小数点桁数によりフィールドの金額のフォーマットを切り替える
				rowCurrencyNumberFormat = baseCurrencyNumberFormat;
			} else {
				// サーバから必要な情報を取得する
				Map<String, String> map = getDetailDataByCurCode("lostCurrencyFocus");

				// 存在チェックをする
				if ("0".equals(map.get("existFlag"))) {
					// 入力された通貨が存在しない場合
					showMessage(editDialog, "W00081", new Object[] { "C00665" });
					// Only an existFlag of "0" counts as a missing currency. A null or any other
					// value goes on to setDetailDataByOther.
					editDialog.ctrlDetailCurrency.getField().clearOldText();
					editDialog.ctrlDetailCurrency.getField().requestFocus();
					return false;
				}

				// レート、仕切外貨直、仕切部門コード、仕切部門名称、入力消費税金額の入・出力可否のセット
				setDetailDataByOther(map);
			}
			// 「伝票計」らの金額集計
			calculateSumKin();
		} catch (Exception e) {
			errorHandler(editDialog, e, "E00009", new Object[0]);
		}
		// Also reached after an exception, so a failed lookup does not hold focus on the currency
		// field.
		return true;
	}

	/**
	 * 明細使用通貨レートが変更された時のlost処理。
	 * 
	 * @return true:最後まで処理実行 false:最終フィールドにFocusを戻す。
	 */
	protected boolean lostnumDetailRateFocus() {
		try {
			// 値の変更が無い場合
			if (!editDialog.numDetailRate.isValueChanged()) {
				return true;
			}

			// Reached only when the rate was edited, so leaving an unchanged empty rate clears
			// nothing.
			if (Util.isNullOrEmpty(editDialog.numDetailRate.getValue())) {
				// 空の場合、レートをクリアして、金額は変更不可にする
				editDialog.numDetailRate.setValue("");
				editDialog.numDetailJapaneseCurrencyAmount.setValue("");
				editDialog.numDetailJapaneseCurrencyAmount.setEditable(false);
				editDialog.numInputConsumptionTaxAmount.setValue("");
				editDialog.numInputConsumptionTaxAmount.setEditable(false);
				// 共通情報から小数点桁を取得
				rowCurrencyCurDec = mapInitDetailData.get("DEC_KETA");
				// 小数点桁数によりフィールドの金額のフォーマットを切り替える
				rowCurrencyNumberFormat = baseCurrencyNumberFormat;
				return true;
			}

			// The server refresh needs an appropriate company. Without one, totals are still
			// recalculated from the current fields.
			if (!isNullOrEmptyAppropriateCompany()) {
				// 仕切レート、仕切外貨金額を取得する。
				Map<String, String> map = getDetailDataByCurCode("lostnumDetailRate");

				// レート、仕切外貨直、仕切部門コード、仕切部門名称、入力消費税金額の入・出力可否のセット
				setDetailDataByOther(map);
			}
			// 「伝票計」の集計
			calculateSumKin();

		} catch (Exception e) {
			errorHandler(editDialog, e, "E00009", new Object[0]);
		}
		return true;
	}

	/**
	 * 税区分に変更があった場合。
	 * 
	 * @param bfield
	 * @return true:最後まで処理実行 false:最終フィールドにFocusを戻す。
	 */
	protected boolean lostTaxDivisionFocus(TButtonField bfield) {
		// メッセージ
		String strMessageId = "C00573";
		try {
			// 空の時
			if ("".equals(Util.avoidNull(bfield.getValue()))) {
				// 表示欄クリア
				bfield.setNoticeValue("");

				// 表示初期化(空になる)
				editDialog.numInputConsumptionTaxAmount.setValue("");
				// Totals are recalculated before taxRate, taxKbn and usKbn are reset to their
				// defaults ("0.0", "2", "0").
				editDialog.numInputConsumptionTaxAmount.setEditable(false);
				// 「伝票計」らの金額集計
				calculateSumKin();

				// 保持値の初期化
				// 消費税率
				taxRate = "0.0";
				// 消費税区分
				taxKbn = "2";
				// 内外税区分
				usKbn = "0";

				return true;
			}

			if (isNullOrEmptyAppropriateCompany()) {
				return true;
			}

			// サーバから必要な情報を取得する
			Map<String, String> map = getDetailDataByCurCode("lostTaxDivisionFocus");

			// 存在チェックをする
			if (isExist(map, bfield, strMessageId)) {
				// ZEI_NAME_S becomes the display name. A missing name shows as empty.
				bfield.setNoticeValue(Util.avoidNull(map.get("ZEI_NAME_S")));
				// 画面表示制御
				setDetailDataByOther(map);
				// 「伝票計」らの金額集計
				calculateSumKin();
				return true;
			} else {
				editDialog.numInputConsumptionTaxAmount.setValue("");
				editDialog.numInputConsumptionTaxAmount.setEditable(false);
			}

		} catch (Exception e) {
			errorHandler(editDialog, e, "E00009", new Object[0]);
			return true;
		}
		// Reached only when isExist rejects the tax division. The held tax values are not reset on
		// this path.
		return false;
	}

	/**
	 * 入力金額が変更された時のlost処理
	 * 
	 */
	protected void lostNumInputAmountFocus() {
		try {
			// 空の場合
			if ("".equals(editDialog.numInputAmount.getValue())) {
				// 空の場合、関連する金額をクリアする
				editDialog.numInputAmount.setValue("");
				editDialog.numInputConsumptionTaxAmount.setValue("");
				editDialog.numDetailJapaneseCurrencyAmount.setValue("");
				// 「伝票計」らの金額集計
				calculateSumKin();
				return;
			} else {
				// 値の変更が無い場合
				if (!isValueChanged(editDialog.numInputAmount, rowCurrencyNumberFormat)) {
					return;
				}
			}

			if (!isNullOrEmptyAppropriateCompany()) {
				// 仕切外貨金額を取得する。
				Map<String, String> map = getDetailDataByCurCode("lostNumInputAmountFocus");
				// 画面表示制御
				setDetailDataByOther(map);
				// 「伝票計」の集計
				calculateSumKin();
			}
		} catch (Exception e) {
			errorHandler(editDialog, e, "E00009", new Object[0]);
		}
	}

	/**
	 * 入力消費税額が変更された時のlost処理
	 */
	protected void lostNumInputConsumptionTaxAmountFocus() {
		try {
			// 金額が空の場合
			if ("".equals(editDialog.numInputConsumptionTaxAmount.getValue())) {
				// 「伝票計」の集計
				calculateSumKin();
				return;
			} else {
				// An empty tax amount recalculates totals even without a company. A non-empty one
				// recalculates only with a company and a changed value.
				if (isNullOrEmptyAppropriateCompany()) {
					return;
				}

				// 値の変更が無い場合
				if (!isValueChanged(editDialog.numInputConsumptionTaxAmount, rowCurrencyNumberFormat)) {
					return;
				}

				// 「伝票計」の集計
				calculateSumKin();
			}

		} catch (Exception e) {
			errorHandler(editDialog, e, "E00009", new Object[0]);
		}
	}

	/**
	 * 明細計（本体金額）の金額が変更された時のlost処理
	 */
	protected void lostNumDetailJapaneseCurrencyAmountFocus() {
		try {
			// 金額が空の場合
			if ("".equals(editDialog.numDetailJapaneseCurrencyAmount.getValue())) {
				// 「伝票計」の集計
				calculateSumKin();
				return;
			} else {

				if (isNullOrEmptyAppropriateCompany()) {
					return;
				}

				// 値の変更が無い場合
				if (!isValueChanged(editDialog.numDetailJapaneseCurrencyAmount, baseCurrencyNumberFormat)) {
					return;
				}

				// 「伝票計」の集計
				calculateSumKin();
			}
		} catch (Exception e) {
			errorHandler(editDialog, e, "E00009", new Object[0]);
		}
	}

	/**
	 * 取引先
	 * 
	 * @param bfield
	 * @return true:最後まで処理実行 false:最終フィールドにFocusを戻す。
	 */
	protected boolean lostCtrlCustomerFocus(TButtonField bfield) {
		try {
			// 入力値の取得
			String value = Util.avoidNull(bfield.getValue());

			// 空の時
			if (value.equals("")) {
				// 初期化
				setNoticeValue(bfield, value);
				return true;
			}

			if (isNullOrEmptyAppropriateCompany()) {
				return true;
			}

			// 取引先名称の取得
			String customer = getCustomer();
			// An empty name means the customer was not found, so false returns focus to the field.
			if (!customer.equals("")) {
				// セット
				setNoticeValue(bfield, customer);
				return true;
			} else {
				return false;
			}

		} catch (Exception e) {
			errorHandler(editDialog, e, "E00009", new Object[0]);
			return true;
		}
	}

	/**
	 * 社員
	 * 
	 * @param bfield
	 * @return true:最後まで処理実行 false:最終フィールドにFocusを戻す。
	 */
	protected boolean lostCtrlEmployeeFocus(TButtonField bfield) {
		try {
			// 入力値の取得
			String value = Util.avoidNull(bfield.getValue());

			// 空の時
			if (value.equals("")) {
				// 初期化
				setNoticeValue(bfield, value);
				return true;
			}

			if (isNullOrEmptyAppropriateCompany()) {
				return true;
			}

			// 社員名称の取得
			String employee = getEmployee();
			// An empty name means the employee was not found, so false returns focus to the field.
			if (!employee.equals("")) {
				// セット
				setNoticeValue(bfield, employee);
				return true;
			} else {
				return false;
			}

		} catch (Exception e) {
			errorHandler(editDialog, e, "E00009", new Object[0]);
			return true;
		}
	}

	/**
	 * 管理コード
	 * 
	 * @param bfield
	 * @param managementFlag
	 * @return lost結果
	 */
	protected boolean lostCtrlManagementFocus(TButtonField bfield, String managementFlag) {
		try {
			// 入力値の取得
			String value = Util.avoidNull(bfield.getValue());

			// 空の時
			if (value.equals("")) {
				setNoticeValue(bfield, value);
				return true;
			}

			if (isNullOrEmptyAppropriateCompany()) {
				return true;
			}

			// 管理名称の取得
			Map<String, String> map = getManagementName(bfield, managementFlag);
			// An empty result skips the existence check and message and lets focus move on.
			if (map.isEmpty()) {
				return true;
			}

			// Stays null for any flag other than kari1 to kari6, and is passed to isExist as null.
			String strMessage = null;

			if ("kari1".equals(managementFlag)) {
				strMessage = mapInitDetailData.get("KNR_NAME_1") + getWord("C00174");
			} else if ("kari2".equals(managementFlag)) {
				strMessage = mapInitDetailData.get("KNR_NAME_2") + getWord("C00174");
			} else if ("kari3".equals(managementFlag)) {
				strMessage = mapInitDetailData.get("KNR_NAME_3") + getWord("C00174");
			} else if ("kari4".equals(managementFlag)) {
				strMessage = mapInitDetailData.get("KNR_NAME_4") + getWord("C00174");
			} else if ("kari5".equals(managementFlag)) {
				strMessage = mapInitDetailData.get("KNR_NAME_5") + getWord("C00174");
			} else if ("kari6".equals(managementFlag)) {
				strMessage = mapInitDetailData.get("KNR_NAME_6") + getWord("C00174");
			}

			if (isExist(map, bfield, strMessage)) {
				setNoticeValue(bfield, Util.avoidNull(map.get("KNR_NAME_S")));
				return true;
			} else {
				return false;
			}

		} catch (Exception e) {
			errorHandler(editDialog, e, "E00009", new Object[0]);
			return true;
		}
	}

	/**
	 * 「ヘッダ摘要」ボタンクリック時
	 */
	protected void showSlipOutLineDialog() {
		// Uses the login user's company, while the row memo dialog uses the appropriate company
		// field. Both use data kind "32".
		String strkaiCode = getLoginUserCompanyCode();
		String strDataKbn = "32";
		String strSlipDate = getCalendarComponentValue(editDialog.dtSlipDate);

		try {

			// REFDialogCtrlインスタンス生成
			REFDialogCtrl dialog = new REFDialogCtrl(editDialog, 4);
			// 会社コード
			dialog.setKaiCode(strkaiCode);
			// データ区分
			dialog.setDataKbn(strDataKbn);
			// 伝票日付
			dialog.setSlipDate(strSlipDate);
			// コードを渡し、初期検索処理実行
			if (!Util.isNullOrEmpty(editDialog.ctrlSlipOutline.getValue())) {
				// A preset code triggers an initial search, so the dialog opens already filtered.
				dialog.setCode(String.valueOf(editDialog.ctrlSlipOutline.getValue()));
				dialog.searchData(false);
			}
			// ダイアログ表示、折り返しで結果を受け取り
			dialog.show();

			// 決定の場合
			if (dialog.isSettle()) {
				this.editDialog.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				// info[0] is the code and info[1] its display name.
				String[] info = dialog.getCurrencyInfo();

				editDialog.ctrlSlipOutline.setValue(info[0]);
				editDialog.ctrlSlipOutline.setNoticeValue(info[1]);

			}
			editDialog.ctrlSlipOutline.requestFocus();
		} catch (Exception e) {
			errorHandler(editDialog, e, "E00009", new Object[0]);
		}
	}

	/**
	 * 仕切会社ボタンクリック時
	 * 
	 * @param bfield
	 */
	protected void showAppropriateCompanyDialog(TButtonField bfield) {
		// The company list is filtered by baseCurrencyCode, which starts as "".
		String strCurCode = this.baseCurrencyCode;
		String strSlipDate = getCalendarComponentValue(editDialog.dtSlipDate);

		try {
			// REFDialogCtrlインスタンス生成
			REFDialogCtrl dialog = new REFDialogCtrl(editDialog, 18);
			dialog.setCurCode(strCurCode);
			dialog.setSlipDate(strSlipDate);

			// ダイアログ表示、折り返しで結果を受け取り
			boolean isSettle = this.showDialog(dialog, bfield);
			if (isSettle) {

				String[] info = dialog.getCurrencyInfo();
				// 変更が無い場合
				if (bfield.getValue().equals(info[0]) && !bfield.isValueChanged()) {
					return;
				}

				// サーバから必要な情報を取得する
				Map<String, String> map = getDetailDataByAppropriateCompany();

				// 画面の初期化
				initDetailData(map);
				// When the chosen company cannot replace the current one, the row is warned, the
				// field is cleared, and the initial detail data is put back.
				if (!isAppropriateCompanyReplace()) {
					showMessage(editDialog, "W00107", new Object[0]);
					bfield.clearOldText();
					bfield.requestTextFocus();
					// 仕切り会社名を空にする
					bfield.setNoticeValue("");
					initDetailData(mapInitDetailData);
				}
			}
			// Focus設定
			bfield.requestTextFocus();

		} catch (Exception e) {
			errorHandler(editDialog, e, "E00009", new Object[0]);
		}
	}

	/**
	 * 仕切部門ボタンクリック時
	 * 
	 * @param bfield
	 */
	protected void showAppropriateDepartmentDialog(TButtonField bfield) {
		try {
			// REFDialogCtrlインスタンス生成
			REFDialogCtrl dialog = new REFDialogCtrl(editDialog, 19);

			// 会社コード 伝票日付
			String strkaiCode = editDialog.ctrlAppropriateCompany.getValue();
			String strSlipDate = getCalendarComponentValue(editDialog.dtSlipDate);
			dialog.setKaiCode(strkaiCode);
			dialog.setSlipDate(strSlipDate);

			// ダイアログ表示、折り返しで結果を受け取り
			if (showDialog(dialog, bfield)) {
				// 仕切部門変更時の処理
				changedDetailDepartment();
			}

		} catch (Exception e) {
			errorHandler(editDialog, e, "E00009", new Object[0]);
		}
	}

	/**
	 * 明細摘要ボタンクリック時
	 */
	protected void showBtnRowMemoDialog() {
		// 会社コード
		String strkaiCode = editDialog.ctrlAppropriateCompany.getValue();
		String strSlipDate = getCalendarComponentValue(editDialog.dtSlipDate);
		try {
			// With no appropriate company the dialog is not shown and focus is not moved.
			if (!isNullOrEmptyAppropriateCompany()) {
				// REFDialogCtrlインスタンス生成
				REFDialogCtrl dialog = new REFDialogCtrl(editDialog, 5);
				// 会社コード
				dialog.setKaiCode(strkaiCode);
				// データ区分
				dialog.setDataKbn("32");
				// 伝票日付
				dialog.setSlipDate(strSlipDate);
				// コードを渡し、初期検索処理実行
				if (!Util.isNullOrEmpty(editDialog.ctrlRowOutline.getValue())) {
					dialog.setCode(String.valueOf(editDialog.ctrlRowOutline.getValue()));
					dialog.searchData(false);
				}
				// ダイアログ表示、折り返しで結果を受け取り
				dialog.show();
				// 決定の場合
				if (dialog.isSettle()) {
					this.editDialog.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
					String[] info = dialog.getCurrencyInfo();
					editDialog.ctrlRowOutline.setValue(info[0]);
					editDialog.ctrlRowOutline.setNoticeValue(info[1]);
				}
				editDialog.ctrlRowOutline.getField().requestFocus();
			}
		} catch (Exception e) {
			errorHandler(editDialog, e, "E00009", new Object[0]);
		}
	}

	/**
	 * 明細通貨のF1 Shortcut click時
	 */
	protected void showBtnCurrencyDialog() {
		String strkaiCode = editDialog.ctrlAppropriateCompany.getValue();
		String strSlipDate = getCalendarComponentValue(editDialog.dtSlipDate);
		try {
			if (!isNullOrEmptyAppropriateCompany()) {
				// REFDialogCtrlインスタンス生成
				REFDialogCtrl dialog = new REFDialogCtrl(editDialog, 6);
				// 会社コード
				dialog.setKaiCode(strkaiCode);

				// 発生日のデータがある場合
				String date = getCalendarComponentValue(editDialog.dtOccurrenceDate);

				// The currency list uses the occurrence date when one is set and falls back to the
				// slip date.
				if (Util.isNullOrEmpty(date)) {
					date = strSlipDate;
				}

				// 伝票日付
				dialog.setSlipDate(date);

				// コードを渡し、初期検索処理実行
				if (!Util.isNullOrEmpty(editDialog.ctrlDetailCurrency.getValue())) {
					dialog.setCode(String.valueOf(editDialog.ctrlDetailCurrency.getValue()));
					dialog.searchData(false);
				}

				// ダイアログ表示、折り返しで結果を受け取り
				dialog.show();

				// 決定の場合
				if (dialog.isSettle()) {
					editDialog.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

					String[] info = dialog.getCurrencyInfo();

					// The chosen code is written into the field before the server lookup and the
					// recalculation.
					editDialog.ctrlDetailCurrency.setValue(info[0]);

					Map<String, String> map = getDetailDataByCurCode("showBtnCurrencyDialog");

					setDetailDataByOther(map);

					// 「伝票計」の集計
					calculateSumKin();
				}
				editDialog.ctrlDetailCurrency.getField().requestFocus();
			}
		} catch (Exception e) {
			errorHandler(editDialog, e, "E00009", new Object[0]);
		}
	}

	/**
	 * 「F1」ボタンクリック時
	 * 
	 * @param bfield
	 */
	protected void showCtrlTaxDivisionDialog(TButtonField bfield) {
		String strkaiCode = editDialog.ctrlAppropriateCompany.getValue();
		String strSlipDate = getCalendarComponentValue(editDialog.dtSlipDate);
		// Item, sub-item and breakdown codes narrow the tax division list. Null codes are sent as
		// empty strings.
		String strKmkCode = editDialog.ctrlItemUnit.getTItemField().getValue();
		String strHkmCode = editDialog.ctrlItemUnit.getTSubItemField().getValue();
		String strUkmCode = editDialog.ctrlItemUnit.getTBreakDownItemField().getValue();

		try {
			if (!isNullOrEmptyAppropriateCompany()) {
				// REFDialogCtrlインスタンス生成
				REFDialogCtrl dialog = new REFDialogCtrl(editDialog, 7);
				// 会社コード 伝票日付
				dialog.setKaiCode(Util.avoidNull(strkaiCode));
				dialog.setSlipDate(Util.avoidNull(strSlipDate));
				// 勘定科目コード
				dialog.setKmkCode(Util.avoidNull(strKmkCode));
				// 補助科目コード
				dialog.setHkmCode(Util.avoidNull(strHkmCode));
				// 内訳科目コード
				dialog.setUkmCode(Util.avoidNull(strUkmCode));

				// ダイアログ表示、折り返しで結果を受け取り
				boolean isSettle = this.showDialog(dialog, bfield);
				if (isSettle) {
					// The tax division is re-read after a selection so that the tax amount field
					// and totals follow it.
					Map<String, String> map = getDetailDataByCurCode("showCtrlTaxDivisionDialog");
					setDetailDataByOther(map);
					// 「伝票計」の集計
					calculateSumKin();
				}

			}
		} catch (Exception e) {
			errorHandler(editDialog, e, "E00009", new Object[0]);
		}
	}

	/**
	 * 「F1」ボタンクリック時(取引先)
	 * 
	 * @param bfield
	 */
	protected void showCtrlCustomerDialog(TButtonField bfield) {
		String strkaiCode = Util.avoidNull(editDialog.ctrlAppropriateCompany.getValue());
		String strSlipDate = getCalendarComponentValue(editDialog.dtSlipDate);
		String strKmkCode = Util.avoidNull(editDialog.ctrlItemUnit.getTItemField().getValue());
		String strHkmCode = Util.avoidNull(editDialog.ctrlItemUnit.getTSubItemField().getValue());
		String strUkmCode = Util.avoidNull(editDialog.ctrlItemUnit.getTBreakDownItemField().getValue());

		try {
			if (!isNullOrEmptyAppropriateCompany()) {
				// REFDialogCtrlインスタンス生成
				REFDialogCtrl dialog = new REFDialogCtrl(editDialog, 8);
				dialog.setKaiCode(strkaiCode);
				dialog.setSlipDate(strSlipDate);
				// 勘定科目コード
				dialog.setKmkCode(strKmkCode);
				// 補助科目コード
				dialog.setHkmCode(strHkmCode);
				// 内訳科目コード
				dialog.setUkmCode(strUkmCode);

				// ダイアログ表示、折り返しで結果を受け取り
				showDialog(dialog, bfield);

			}
		} catch (Exception e) {
			errorHandler(editDialog, e, "E00009", new Object[0]);
		}
	}

	/**
	 * 「F1」ボタンクリック時(社員)
	 * 
	 * @param bfield
	 */
	protected void showCtrlEmployeeDialog(TButtonField bfield) {

		String strkaiCode = editDialog.ctrlAppropriateCompany.getValue();
		String strSlipDate = getCalendarComponentValue(editDialog.dtSlipDate);

		try {
			if (!isNullOrEmptyAppropriateCompany()) {
				// REFDialogCtrlインスタンス生成
				REFDialogCtrl dialog = new REFDialogCtrl(editDialog, 9);
				dialog.setKaiCode(strkaiCode);
				dialog.setSlipDate(strSlipDate);
				// ダイアログ表示、折り返しで結果を受け取り
				this.showDialog(dialog, bfield);
			}
		} catch (Exception e) {
			errorHandler(editDialog, e, "E00009", new Object[0]);
		}

	}

	/**
	 * 「F1」ボタンクリック時(管理1～管理6)
	 * 
	 * @param bfield
	 * @param kanriFlag
	 */
	protected void showCtrlManagementDialog(TButtonField bfield, String kanriFlag) {
		String strkaiCode = editDialog.ctrlAppropriateCompany.getValue();
		String strSlipDate = getCalendarComponentValue(editDialog.dtSlipDate);
		// 画面番号
		int gamenFlag = 10;

		// Maps kari1 to kari6 onto dialog numbers 10 to 15. Any other flag falls back to 10.
		if ("kari1".equals(kanriFlag)) {
			gamenFlag = 10;
		} else if ("kari2".equals(kanriFlag)) {
			gamenFlag = 11;
		} else if ("kari3".equals(kanriFlag)) {
			gamenFlag = 12;
		} else if ("kari4".equals(kanriFlag)) {
			gamenFlag = 13;
		} else if ("kari5".equals(kanriFlag)) {
			gamenFlag = 14;
		} else if ("kari6".equals(kanriFlag)) {
			gamenFlag = 15;
		}

		try {
			if (!isNullOrEmptyAppropriateCompany()) {
				// REFDialogCtrlインスタンス生成
				REFDialogCtrl dialog = new REFDialogCtrl(editDialog, gamenFlag);
				dialog.setKaiCode(strkaiCode);
				dialog.setSlipDate(strSlipDate);
				// ダイアログ表示、折り返しで結果を受け取り
				this.showDialog(dialog, bfield);
			}
		} catch (Exception e) {
			errorHandler(editDialog, e, "E00009", new Object[0]);
		}

	}

	/**
	 * 「決算」チェックボックスクリック時
	 * 
	 */
	protected void processClosingEntry() {
		try {
			// 選択されている場合
			if (editDialog.chkClosingEntry.isSelected()) {
				final String strFlag = "accountStage";
				String strKaiCode = getLoginUserCompanyCode();
				String strSlipDate = getCalendarComponentValue(editDialog.dtSlipDate);
				// 送信値を設定
				addSendValues("flag", strFlag);
				addSendValues("kaiCode", strKaiCode);
				addSendValues("slipDate", strSlipDate);

				// サーバへ送信
				if (!request("AR0020AccountsReceivableErasingInputEditDialogServlet")) {
					// 通信失敗時
					errorHandler(editDialog);
					// On a failed request the checkbox stays selected and the stage field is left
					// as it was.
					return;
				}
				// 現在の決算期と最大決算期を取得する
				Map<String, String> map = getResult();
				// A missing KSN_KBN or KSD_KBN is read through Util.avoidNullAsInt rather than
				// failing the parse.
				int strAccountStage = Util.avoidNullAsInt(map.get("KSN_KBN"));
				int strMaxAccountStage = Util.avoidNullAsInt(map.get("KSD_KBN"));
				// 現在の決算期が最大決算期を超える場合
				if (strMaxAccountStage < strAccountStage) {
					// The stage field keeps its previous value and the checkbox stays selected.
					// Focus goes to the slip date, which decides the stage.
					showMessage(editDialog, "W00139", new Object[0]);
					editDialog.dtSlipDate.requestTextFocus();

				} else {
					// 決算仕訳時、決算期画面へ
					editDialog.numClosingAccountsStage.setValue(strAccountStage);
				}
			} else {
				// 決算仕訳ではなければ、決算期空へ
				editDialog.numClosingAccountsStage.setValue("");
			}
		} catch (IOException e) {
			// Only IOException is caught here. Other exceptions leave this method.
			errorHandler(editDialog, e, "E00009", new Object[0]);
		}

	}
}
