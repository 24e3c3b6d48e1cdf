package jp.co.zaltefen.trans.account.gl.ui;

import java.io.IOException;
import java.util.Date;
import java.util.Map;

import jp.co.zaltefen.trans.account.common.ui.REFDialogCtrl;
import jp.co.zaltefen.trans.common.bizui.AccountItemOutputParameter;
import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.util.BooleanUtil;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 振替伝票パターン一覧パネルのコントローラ
 */
public class MG0270InputTransferSlipPatternListPanelCtrl extends TPanelCtrlBase {

	/** パネル */
	MG0270InputTransferSlipPatternListPanel panel;

	/** システムマスタ */
	protected Map<String, String> startMap = null;

	/** 基軸通貨 */
	protected String baseCurrencyCode = "";

	/** 消費税率 */
	String taxRate = "";

	/** 税区分 */
	protected String zeiKbn = "";

	/** 非計上明細１使用区分 */
	protected String hmFlg1 = "";

	/** 非計上明細２使用区分 */
	protected String hmFlg2 = "";

	/** 非計上明細３使用区分 */
	protected String hmFlg3 = "";

	/**
	 * 明細の科目変更時、科目の設定に応じて各項目の入力可否を切り替える
	 * 
	 * @param kind 変更元の種別
	 */
	protected void changedDetailItem(String kind) {
		try {
			AccountItemOutputParameter param = panel.ctrlItemUnit.getOutputParameter();

			// 科目が空欄になった場合、または科目が存在する場合のみ処理する
			if (!(("kmkMst".equals(kind) && panel.ctrlItemUnit.getTItemField().isEmpty()) || param.isExist())) {
				// Reached when the item was neither cleared through the item master field
				// ("kmkMst") nor found, so every control keeps its current state.
				return;
			}

			// 科目の各設定を取得
			String strUriZeiFlg = BooleanUtil.toString(param.isIncludeSalesTaxInputFlag()); // (一般)売上税額
			// Each flag below counts as off when it is "" or "0" and as on for any other value.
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
			// Kept on the controller so the current item's non-accounting detail settings outlive
			// this call.
			this.hmFlg1 = strHmFlg1;
			this.hmFlg2 = strHmFlg2;
			this.hmFlg3 = strHmFlg3;

			// 多通貨入力フラグ判定
			if (mcrFlg) {
				this.panel.btnCurrency.setEnabled(true);
				this.panel.txtCurrencyCode.setEditable(true);
			} else {
				this.panel.btnCurrency.setEnabled(false);
				this.panel.txtCurrencyCode.setEditable(false);
				// Without multi-currency input the detail is fixed to the base currency, and the
				// focus-lost handler runs so the forced code is processed as if it had been
				// entered.
				this.panel.txtCurrencyCode.setValue(this.baseCurrencyCode); // 基軸通貨を使用
				currencyCodeFocusLost();
			}

			// Reset first: it becomes "1", or "2" when tax-inclusive is selected, only when the
			// item's specific tax is sales ("1") with the sales tax flag on, or purchase ("2")
			// with the purchase tax flag on.
			this.zeiKbn = "0";// 税区分

			// Tax search is closed only when both the sales and the purchase tax flags are off;
			// either one keeps it open.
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
				this.panel.ctrlTaxDivision.getButton().setEnabled(true);
				this.panel.ctrlTaxDivision.getField().setEditable(true);

				// 特定があれば先設定
				this.panel.ctrlTaxDivision.getField().setValue(strZeiCode);
				this.panel.ctrlTaxDivision.setNoticeValue(strZeiNameS);
				this.panel.ctrlTaxDivision.getField().pushOldText();
				// 課税売上分の税額編集可
				if ("1".equals(strSzeiKeiKbn) && "1".equals(strUriZeiFlg)) {
					this.panel.numInputConsumptionTaxAmount.setEditable(true);
					this.zeiKbn = this.panel.rdoTaxInclusive.isSelected() ? "2" : "1";// 画面で入力可能
				}

				// 課税仕入分の税額編集可
				if ("2".equals(strSzeiKeiKbn) && "1".equals(strSirZeiFlg)) {
					this.panel.numInputConsumptionTaxAmount.setEditable(true);
					this.zeiKbn = this.panel.rdoTaxInclusive.isSelected() ? "2" : "1";// 画面で入力可能
				}

				// 消費税特定から消費税算出
				if (!Util.isNullOrEmpty(this.panel.numInputAmount.getValue())) {
					// Recalculation is skipped while no amount is entered.
					taxDivisionLostFocus(this.panel.ctrlTaxDivision);
				}

			}

			if (("".equals(strTriCodeFlg) || "0".equals(strTriCodeFlg))) {
				// 取引先サーチが不可の場合はサーチ禁止
				this.panel.ctrlCustomer.setEditMode(false);
			} else {
				this.panel.ctrlCustomer.getButton().setEnabled(true);
				this.panel.ctrlCustomer.getField().setEditable(true);
				// A customer already entered is re-validated against the new state and cleared if
				// it no longer exists.
				recheckCustomer(); // 取扱先ﾁｪｯｸ
			}

			// 社員コード入力フラグが有効な場合、科目から取得した社員を設定
			if ("".equals(strEmpCodeFlg) || "0".equals(strEmpCodeFlg)) {
				this.panel.ctrlEmployee.getButton().setEnabled(false);
				this.panel.ctrlEmployee.getField().setValue("");
				this.panel.ctrlEmployee.getField().setEditable(false);
				this.panel.ctrlEmployee.setNoticeValue("");
			} else {
				this.panel.ctrlEmployee.getButton().setEnabled(true);
				this.panel.ctrlEmployee.getField().setEditable(true);

				// The item's employee is only a default: a value the user already entered is kept.
				if (Util.isNullOrEmpty(this.panel.ctrlEmployee.getValue())) {
					this.panel.ctrlEmployee.setValue(empCode);
					this.panel.ctrlEmployee.setNoticeValue(empNameS);
				}
			}

			// 管理１
			if (("".equals(strKnrFlg1) || "0".equals(strKnrFlg1))) {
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
				// The held value is read before editability changes and written back afterwards,
				// so switching items keeps what was entered.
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
				// Occurrence date is disabled with no value when the item does not use it;
				// otherwise the previous date carries over.
				setCalendarComponent(this.panel.dtOccurrenceDate, null, false);
			} else {
				// 保持していた値
				Date date = this.panel.dtOccurrenceDate.getValue();

				setCalendarComponent(this.panel.dtOccurrenceDate, date, true); // 以前の情報を引き継ぐ
			}

			// Runs after every flag is applied, so the totals reflect the new editability and tax
			// settings.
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

		// A blank customer is not checked.
		String customerCode = this.panel.ctrlCustomer.getValue();
		if (Util.isNullOrEmpty(customerCode)) {
			return;
		}

		Map<String, String> map = findCustomer(customerCode);

		// Only an explicit "0" clears the customer; a missing key leaves it in place.
		if ("0".equals(map.get("existFlag"))) {
			this.panel.ctrlCustomer.clear();
		}
	}

	/**
	 * 摘要マスタ検索ボタン押下
	 */
	protected void tekMstSearch() {

		try {

			// Every lookup is dated, so nothing is searched until the slip date is entered.
			if (slipDateIsBlank()) {
				return;
			}

			REFDialogCtrl dialog = new REFDialogCtrl(this.panel.getParentFrame(), 4);
			// Slip outline lookup uses the login user's company, while row memo and management
			// lookups use the appropriate company.
			dialog.setKaiCode(getLoginUserCompanyCode());
			dialog.setDataKbn("13");
			String strSlipDate = DateUtil.toYMDHMSString(this.panel.dtSlipDate.getCalendar().getValue());
			dialog.setSlipDate(strSlipDate);

			// 現在の値をセットする
			if (!Util.isNullOrEmpty(this.panel.txtSlipOutLineCode.getValue())) {
				dialog.setCode(String.valueOf(this.panel.txtSlipOutLineCode.getValue()));
				// Preloads the dialog with the current code so it opens on that entry.
				dialog.searchData(false);
			}

			dialog.show();

			if (dialog.isSettle()) {

				// Index 0 is the code and index 1 is its name.
				final String[] info = dialog.getCurrencyInfo();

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
				// Returns true so focus can still leave while the date is missing.
				return true;
			}

			this.addSendValues("flag", "findSlipTek");
			this.addSendValues("slipDate", DateUtil.toYMDHMSString(this.panel.dtSlipDate.getCalendar().getValue()));
			this.addSendValues("kaiCode", getLoginUserCompanyCode());
			this.addSendValues("slipTekCode", String.valueOf(this.panel.txtSlipOutLineCode.getValue()));
			// tekKbn "0" is the slip outline and "1" the row memo; both use dataKbn "13".
			this.addSendValues("tekKbn", "0");
			this.addSendValues("dataKbn", "13");

			if (!request("MG0270InputTransferSlipPatternListServlet")) {
				errorHandler(this.panel);
			}

			Map map = getResult();

			// Any existFlag other than "0", including a missing one, counts as found.
			if (!"0".equals(map.get("existFlag"))) {
				this.panel.txtSlipOutLine.setValue(Util.avoidNull(map.get("TEK_NAME")));
				return true;
			}

			// 伝票摘要が存在しない場合メッセージを表示して伝票摘要にフォーカス移動
			showMessage(this.panel, "W00081", "C01652");
			this.panel.txtSlipOutLine.clearOldText();
			this.panel.txtSlipOutLineCode.requestFocus();
			return false;

		} catch (IOException e) {
			errorHandler(this.panel.getParentFrame(), e, "E00009");
			// Errors are reported but still return true so focus is not trapped.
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

			REFDialogCtrl dialog = new REFDialogCtrl(this.panel.getParentFrame(), 5);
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

			this.addSendValues("flag", "findSlipTek");
			this.addSendValues("slipDate", DateUtil.toYMDHMSString(this.panel.dtSlipDate.getCalendar().getValue()));
			this.addSendValues("kaiCode", Util.avoidNull(this.panel.ctrlAppropriateCompany.getValue()));
			this.addSendValues("slipTekCode", String.valueOf(this.panel.txtRowMemoCode.getValue()));
			this.addSendValues("tekKbn", "1");
			this.addSendValues("dataKbn", "13");

			if (!request("MG0270InputTransferSlipPatternListServlet")) {
				errorHandler(this.panel);
			}

			Map map = getResult();

			if (!"0".equals(map.get("existFlag"))) {
				this.panel.txtRowMemo.setValue(Util.avoidNull(map.get("TEK_NAME")));
				return true;
			}

			// 行摘要が存在しない場合メッセージを表示して行摘要にフォーカス移動
			showMessage(this.panel, "W00081", "C01560");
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

			// kari1 to kari6 map to dialog types 10 to 15; an unrecognised flag falls back to 10.
			int gamenFlag = 10; // 各画面のフラグ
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

			REFDialogCtrl dialog = new REFDialogCtrl(this.panel.getParentFrame(), gamenFlag);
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
			String kariCode = bfield.getValue();

			// 空欄の場合何もしない
			if (Util.isNullOrEmpty(kariCode)) {
				// Blank input clears the name shown next to the field.
				bfield.setNoticeValue("");
				return true;
			}

			// 伝票日付が未入力の場合は処理中止
			if (slipDateIsBlank()) {
				return true;
			}

			Map<String, String> map = getManagementName(bfield, knrFlg);

			// Found: the name key carries the same number as the flag, e.g. "kari3" reads
			// KNR_NAME_S_3. An unrecognised flag still returns true without setting a name.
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
				return true;
			}

			// 「XXXXX」が見つかりません。メッセージを表示して「XXXXX」フィールドにフォーカス移動
			if ("kari1".equals(knrFlg)) {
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

			bfield.clearOldText();
			bfield.setNoticeValue("");
			// Focus goes back to the text part of the field so the code can be corrected at once.
			bfield.requestTextFocus();

		} catch (IOException e) {
			errorHandler(this.panel.getParentFrame(), e, "E00009");
			return true;
		}

		return false;
	}

}
