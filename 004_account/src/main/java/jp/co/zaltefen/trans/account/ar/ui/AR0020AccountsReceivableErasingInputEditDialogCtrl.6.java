package jp.co.zaltefen.trans.account.ar.ui;

import java.io.IOException;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import jp.co.zaltefen.trans.common.client.TAppletClientBase;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * Controller for the receivable erasing edit dialog. Every lookup posts values to the same
 * servlet, and the "flag" value picks the server action.
 */
public class AR0020AccountsReceivableErasingInputEditDialogCtrl extends TAppletClientBase {

	
	/**
	 * 画面
	 */
	protected AR0020AccountsReceivableErasingInputEditDialog editDialog;
	
	/**
	 * 基軸通貨
	 */
	protected String baseCurrencyCode = "";

	/**
	 * 基軸通貨の少数桁数フォーマット
	 */
	protected String baseCurrencyNumberFormat = "#,##0";
	
	/**
	 * 明細通貨の少数桁数フォーマット
	 */
	protected String rowCurrencyNumberFormat = "#,##0";
	
	/**
	 * 明細通貨の少数桁数
	 */
	protected String rowCurrencyCurDec = "0";
	
	/**
	 * 消費税率
	 */
	protected String taxRate = "0.0";

	/**
	 * 消費税区分
	 */
	protected String taxKbn = "2";
	
	/**
	 * US区分
	 */
	protected String usKbn = "0";

	/**
	 * 変更前計上日
	 */
	protected String oldOccurrenceDate = "";
	
	/**
	 * 指定通貨コードによる、明細行画面の情報を取得する。
	 * 
	 * @param operationFlag 操作フラグ
	 * @return 明細行用の情報 Map
	 * @throws IOException
	 */
	protected Map<String, String> getDetailDataByCurCode(String operationFlag)
	throws IOException {
		String strFlag = "initByCurCode";
		
		String strAppropriateKaiCode = editDialog.ctrlAppropriateCompany.getValue();
		String strSlipDate = getCalendarComponentValue(editDialog.dtSlipDate);
		String strCurCode = Util.avoidNull(editDialog.ctrlDetailCurrency.getField().getValue());
		// Commas are removed so the rate is sent as a plain number.
		String strnumDetailRate
			= Util.avoidNull(editDialog.numDetailRate.getValue().replaceAll(",", ""));
		String strOccurDate = getCalendarComponentValue(editDialog.dtOccurrenceDate);
		String strInputAmount = Util.avoidNull(editDialog.numInputAmount.getValue());
		String strZeiCode = Util.avoidNull(editDialog.ctrlTaxDivision.getValue());
		String strCtrlItem = Util.avoidNull(editDialog.ctrlItemUnit.getTItemField().getValue());
		String strHkmCode = Util.avoidNull(editDialog.ctrlItemUnit.getTSubItemField().getValue());
		String strUkmCode = Util.avoidNull(editDialog.ctrlItemUnit.getTBreakDownItemField().getValue());
		// The inclusive radio sends "home"; any other state, including nothing selected, sends
		// "foreign".
		String zeiFlag = editDialog.rdoTaxInclusive.isSelected() ? "home":"foreign";
		
		// Values are collected by addSendValues and sent together by the following request call.
		addSendValues("flag", strFlag); 
		addSendValues("kaiCode", strAppropriateKaiCode); 
		addSendValues("curCode", strCurCode); 	
		addSendValues("numRate", strnumDetailRate); 
		addSendValues("slipDate", strSlipDate); 
		addSendValues("occurDate", strOccurDate); 
		addSendValues("inputAmount", strInputAmount);
		addSendValues("zeiCode", strZeiCode); 
		addSendValues("kmkCode", strCtrlItem); 
		addSendValues("hkmCode", strHkmCode);
		addSendValues("ukmCode", strUkmCode); 
		addSendValues("zeiFlag", zeiFlag);
		addSendValues("baseCurrencyCode", baseCurrencyCode);
		addSendValues("operationFlag", operationFlag);
		
		if (!request("AR0020AccountsReceivableErasingInputEditDialogServlet")) errorHandler(editDialog);
		
		Map<String, String> map = getResult();
		
		return map;
	}
	
	/**
	 * 伝票摘要及び明細行摘要名称を取得
	 * 
	 * @param strSlipTekCode 摘要コード
	 * @param strTekKbn 摘要区分
	 * @return 摘要コードに対応する名称
	 * @throws IOException
	 */
	protected String getSlipTek(String strSlipTekCode , String strTekKbn) throws IOException {
		String strFlag = "findSlipTek";
		
		// Summaries are looked up under the login user's company, while the other lookups use the
		// company chosen in the dialog.
		String strkaiCode = getLoginUserCompanyCode();
		String strSlipDate = getCalendarComponentValue(editDialog.dtSlipDate);
		
		// An empty code returns at once, before any send values are added.
		if("".equals(strSlipTekCode)) return "";
		
		addSendValues("flag", strFlag); 
		addSendValues("slipDate", strSlipDate); 
		addSendValues("kaiCode", strkaiCode); 
		addSendValues("slipTekCode", strSlipTekCode); 
		addSendValues("tekKbn", strTekKbn); 
		addSendValues("dataKbn", "32"); 
		
		if (!request("AR0020AccountsReceivableErasingInputEditDialogServlet")) {
			 errorHandler(editDialog);
			 return "";
		}
		
		Map map = getResult();
		
		// An existFlag of "0" means the code was not found. Only summary kind "0" (slip) and "1"
		// (row) show a warning and move focus; any other kind stays silent.
		if ("0".equals(map.get("existFlag"))) {
			if ("0".equals(strTekKbn)) {
				showMessage(editDialog, "W00081", new Object[] { "C01652" }); // 伝票摘要
				editDialog.ctrlSlipOutline.getField().requestFocus();
			} else if ("1".equals(strTekKbn)) {
				showMessage(editDialog, "W00081", new Object[] { "C01560" }); // 明細行摘要
				editDialog.ctrlRowOutline.getField().requestFocus();
			}
		}
		
		// The name is still returned after a not-found warning, as "" if the server sent none.
		return Util.avoidNull(map.get("TEK_NAME"));
	}
	
	/**
	 * 計上部門チェック
	 * 
	 * @return 部門略称
	 * @throws IOException
	 */
	protected String getAppropriateDepartment() throws IOException {

		String strFlag = "findDepInfo";
		String strkaiCode = editDialog.ctrlAppropriateCompany.getValue();
		String strDepCode = editDialog.ctrlDetailAppropriateDepartment.getValue();
		String strSlipDate = getCalendarComponentValue(editDialog.dtSlipDate);
		
		// No department code means no lookup and an empty name.
		if ("".equals(strDepCode)) return "";
		
		addSendValues("flag", strFlag); 
		addSendValues("slipDate", strSlipDate); 
		addSendValues("kaiCode", strkaiCode); 
		addSendValues("depCode", strDepCode); 
		
		if (!request("AR0020AccountsReceivableErasingInputEditDialogServlet")) {
			 errorHandler(editDialog);
			 return "";
		}
		
		Map map = getResult();
		
		// When isExist reports the code as missing, an empty name is returned instead of
		// DEP_NAME_S.
		if (!isExist(map, editDialog.ctrlDetailAppropriateDepartment, "C00571")) return "";
		
		return Util.avoidNull(map.get("DEP_NAME_S"));
	}
	
	/**
	 * 取引先チェック
	 * 
	 * @return 取引先名称
	 * @throws IOException
	 */
	protected String getCustomer() throws IOException {
		
		String strCustomer = editDialog.ctrlDetailCustomer.getValue();

		// An empty customer code sends no request and returns "".
		if ("".equals(strCustomer)) return "";
		
		Map map = findCustomer(strCustomer);
		
		if (!isExist(map, editDialog.ctrlDetailCustomer, "C00786")) return "";
		
		return Util.avoidNull(map.get("TRI_NAME_S"));
	}

	/**
	 * 取引先チェック
	 * 
	 * @param triCode 取引先コード
	 * @return Map
	 * @throws IOException
	 */
	protected Map<String, String> findCustomer(String triCode) throws IOException {
		
		addSendValues("flag", "findCustomerName"); 
		addSendValues("kaiCode", editDialog.ctrlAppropriateCompany.getValue()); 
		addSendValues("slipDate", getCalendarComponentValue(editDialog.dtSlipDate)); 
		addSendValues("triCode", triCode); 
		// The item, sub item and breakdown item codes are sent with the customer code, so the
		// lookup depends on the current item selection.
		addSendValues("kmkCode", editDialog.ctrlItemUnit.getItemCode()); 
		addSendValues("hkmCode", editDialog.ctrlItemUnit.getSubItemCode()); 
		addSendValues("ukmCode", editDialog.ctrlItemUnit.getBreakDownItemCode()); 
		
		if (!request("AR0020AccountsReceivableErasingInputEditDialogServlet")) errorHandler(editDialog);

		return getResult();
	}
	
	/**
	 * 社員チェック
	 * 
	 * @return 社員名称
	 * @throws IOException
	 */
	protected String getEmployee() throws IOException {
		String strFlag = "findEmployeeName";
		String strkaiCode = editDialog.ctrlAppropriateCompany.getValue();
		String strSlipDate = getCalendarComponentValue(editDialog.dtSlipDate);
		
		String strEmployeeCode = editDialog.ctrlEmployee.getValue();
		
		// An empty employee code sends no request and returns "".
		if ("".equals(strEmployeeCode)) return "";
		
		addSendValues("flag", strFlag); 
		addSendValues("kaiCode", strkaiCode); 
		addSendValues("employeeCode", strEmployeeCode); 
		addSendValues("slipDate", strSlipDate); 
		
		if (!request("AR0020AccountsReceivableErasingInputEditDialogServlet")) {
			 errorHandler(editDialog);
			 return "";
		}
		
		Map map = getResult();
		
		if (!isExist(map, editDialog.ctrlEmployee, "C00697")) return "";
		
		return Util.avoidNull(map.get("EMP_NAME_S"));
	}
	
	/**
	 * 管理チェック
	 * 
	 * @param bfield 管理項目フィールド
	 * @param managementFlag 管理フラグ 
	 * @return 管理情報 Map
	 * @throws IOException
	 */
	protected Map<String, String> getManagementName(TButtonField bfield, String managementFlag) throws IOException {
		String strFlag = "findManagementName";
		String strkaiCode = editDialog.ctrlAppropriateCompany.getValue();
		String strSlipDate = getCalendarComponentValue(editDialog.dtSlipDate);
		String strEmployeeCode = Util.avoidNull(bfield.getValue());
		
		// Returns null rather than "" when the field is empty, and sends no request, so callers
		// must check for null.
		if ("".equals(strEmployeeCode)) return null;
		
		addSendValues("flag", strFlag);
		addSendValues("managementFlag", managementFlag); 
		addSendValues("kaiCode", strkaiCode); 
		addSendValues("managementCode", strEmployeeCode); 
		addSendValues("slipDate", strSlipDate); 
		
		if (!request("AR0020AccountsReceivableErasingInputEditDialogServlet")) errorHandler(editDialog);
		
		return getResult();
	}
	
	/**
	 * ログイン会社起点による、明細用の情報を取得する。
	 *　
	 * @return 明細行用の情報 Map
	 * @throws IOException
	 */
	protected Map<String, String> getDetailDataByLoginCompanyCode() throws IOException {
		String strFlag = "initByLoginCompany";

		addSendValues("flag", strFlag); 
		// The program id is sent so the server can return the settings for this screen.
		addSendValues("prgId", "AR0020"); 

		if (!request("AR0020AccountsReceivableErasingInputEditDialogServlet")) errorHandler(editDialog);
		
		Map<String, String> map = getResult();
		
		return map;
	}
	
	/**
	 * 通貨フォーマットを取得
	 * 
	 * @param number 数字
	 * @param format フォーマット
	 * @return 金額フォーマット
	 */
	protected String getFormattedNumber(Object number, String format) {
		
		if (number == null) return "";
		
		// An empty value is treated as zero, so it prints as "0" under the format, while a null
		// number gives "".
		if ("".equals(number.toString())) {
			number = "0";
		}
		// With an empty format the value is returned as is, commas included, and is never parsed.
		if ("".equals(format)) return number.toString();
		
		DecimalFormat decimalFormat = new DecimalFormat(format);
		
		// Thousands separators are stripped before parsing, so an already formatted value can be
		// formatted again, e.g. "1234.5" with "#,##0.00" gives "1,234.50". A non-numeric string
		// makes BigDecimal throw NumberFormatException.
		return decimalFormat.format(new BigDecimal(number.toString().replace(",", "")));
	}
	
	/**
	 * 日付を"yyyy/MM/dd"の書式でフォーマット
	 * 
	 * @param date 日付
	 * @return 日付文字列
	 */
	protected String getFormattedDate(Date date) {
		
		// A new formatter is created on every call, since SimpleDateFormat is not thread-safe and
		// must not be shared.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
		
		return sdf.format(date);
	}
	
	/**
	 * 行操作ボタンを初期化する。
	 */
	protected void initByBtnRow() {
		editDialog.btnCopyRow.setEnabled(false);
		editDialog.btnDeleteRow.setEnabled(false);
		editDialog.btnUp.setEnabled(false);
		editDialog.btnDown.setEnabled(false);
		editDialog.ssJournal.setRowSelection(-999, 0);
		editDialog.ctrlDetailAppropriateDepartment.requestTextFocus();
	}
	
	/**
	 * 会社起点による、明細用の情報にを設定する。
	 *　
	 * @param map 明細行用の情報
	 */
	protected void initDetailData(Map<String, String> map) {
		
		// 会社
		editDialog.ctrlAppropriateCompany.getButton().setEnabled(true);
		editDialog.ctrlAppropriateCompany.getField().setEditable(true);
		editDialog.ctrlAppropriateCompany.setValue(Util.avoidNull(map.get("KAI_CODE")));
		editDialog.ctrlAppropriateCompany.setNoticeValue(Util.avoidNull(map.get("KAI_NAME_S")));
		// The loaded value is pushed as old text before changedDetailCompany runs, so it is
		// recorded ahead of the dependent refresh.
		editDialog.ctrlAppropriateCompany.getField().pushOldText();
		changedDetailCompany();
		
		// 部門
		editDialog.ctrlDetailAppropriateDepartment.setEnabled(true);
		editDialog.ctrlDetailAppropriateDepartment.setEditable(true);
		// The department is kept only when the loaded company is the login user's company; for any
		// other company it is cleared.
		if (!getLoginUserCompanyCode().equals(Util.avoidNull(map.get("KAI_CODE")))) {
			editDialog.ctrlDetailAppropriateDepartment.setValue("");
			editDialog.ctrlDetailAppropriateDepartment.setNoticeValue("");
		} else {
			editDialog.ctrlDetailAppropriateDepartment.setValue(Util.avoidNull(map.get("DEP_CODE")));
			editDialog.ctrlDetailAppropriateDepartment.setNoticeValue(Util.avoidNull(map.get("DEP_NAME_S")));
		}
		// Same order as for the company: record the old text first, then refresh what depends on
		// the department.
		editDialog.ctrlDetailAppropriateDepartment.getField().pushOldText();
		changedDetailDepartment();
		
		// クリア
		editDialog.ctrlItemUnit.clearCode();
		editDialog.ctrlRowOutline.setValue("");
		editDialog.ctrlRowOutline.setNoticeValue("");
		setCalendarComponent(editDialog.dtOccurrenceDate, null, false);
		editDialog.ctrlDetailCurrency.setButtonEnabled(false);
		// The row currency is reset to the base currency and locked, so the rate is fixed at
		// 1.0000 and not editable.
		editDialog.ctrlDetailCurrency.getField().setValue(Util.avoidNull(map.get("BASE_CURRENCY")));
		editDialog.ctrlDetailCurrency.getField().setEditable(false);
		editDialog.ctrlTaxDivision.setValue("");
		editDialog.ctrlTaxDivision.setNoticeValue("");
		editDialog.ctrlTaxDivision.getButton().setEnabled(false);
		editDialog.ctrlTaxDivision.setEditable(false);
		editDialog.numDetailRate.setValue("1.0000");
		editDialog.numDetailRate.setEditable(false);
		
		editDialog.rdoTaxInclusive.setEnabled(true);
		editDialog.rdoTaxExclusive.setEnabled(true);
		// ZEI_KBN "0" selects tax exclusive and "1" tax inclusive; any other value leaves the
		// current radio selection as it was.
		String strZeiKbn = Util.avoidNull(map.get("ZEI_KBN"));
		if("0".equals(strZeiKbn)) {
			editDialog.rdoTaxExclusive.setSelected(true);
		}else if("1".equals(strZeiKbn)) {
			editDialog.rdoTaxInclusive.setSelected(true);
		}
		editDialog.rdoCredit.setEnabled(true);
		editDialog.rdoDebit.setEnabled(true);
		// Every reset row starts as credit, whatever was selected before.
		editDialog.rdoCredit.setSelected(true);
		editDialog.numInputAmount.setEditable(true);
		editDialog.numInputAmount.setValue("");
		editDialog.numInputConsumptionTaxAmount.setEditable(false);
		editDialog.numInputConsumptionTaxAmount.setValue("");
		editDialog.numDetailJapaneseCurrencyAmount.setEditable(false);
		editDialog.numDetailJapaneseCurrencyAmount.setValue("");
		editDialog.ctrlDetailCustomer.getButton().setEnabled(false);
		editDialog.ctrlDetailCustomer.setEditable(false);
		editDialog.ctrlDetailCustomer.setValue("");
		editDialog.ctrlDetailCustomer.setNoticeValue("");
		
		editDialog.ctrlEmployee.getButton().setEnabled(false);
		editDialog.ctrlEmployee.setEditable(false);
		editDialog.ctrlEmployee.setValue("");
		editDialog.ctrlEmployee.setNoticeValue("");
		
		// Each management slot follows the same rule: "1" shows it with its label, cleared and
		// locked; "0" or any other value hides it. Slots 2 to 6 repeat this.
		String strKnrKbn1 = Util.avoidNull(map.get("KNR_KBN_1"));
		if ("0".equals(strKnrKbn1)) {
			editDialog.ctrlManagement1.setVisible(false);
		} else if ("1".equals(strKnrKbn1)) {
			editDialog.ctrlManagement1.setButtonText(Util.avoidNull(map.get("KNR_NAME_1")));
			editDialog.ctrlManagement1.setVisible(true);
			editDialog.ctrlManagement1.getButton().setEnabled(false);
			editDialog.ctrlManagement1.getField().setEditable(false);
			editDialog.ctrlManagement1.getNotice().setEditable(false); 
			editDialog.ctrlManagement1.getField().setValue("");
			editDialog.ctrlManagement1.setNoticeValue("");
		} else {
			editDialog.ctrlManagement1.setVisible(false);
		}
		
		String strKnrKbn2 = Util.avoidNull(map.get("KNR_KBN_2"));
		if ("0".equals(strKnrKbn2)) {
			editDialog.ctrlManagement2.setVisible(false);
		} else if ("1".equals(strKnrKbn2)) {
			editDialog.ctrlManagement2.setButtonText(Util.avoidNull(map.get("KNR_NAME_2")));
			editDialog.ctrlManagement2.setVisible(true);
			editDialog.ctrlManagement2.getButton().setEnabled(false);
			editDialog.ctrlManagement2.getField().setEditable(false);
			editDialog.ctrlManagement2.getNotice().setEditable(false);
			editDialog.ctrlManagement2.getField().setValue("");
			editDialog.ctrlManagement2.setNoticeValue("");
		} else {
			editDialog.ctrlManagement2.setVisible(false);
		}
		
		String strKnrKbn3 = Util.avoidNull(map.get("KNR_KBN_3"));
		if ("0".equals(strKnrKbn3)) {
			editDialog.ctrlManagement3.setVisible(false);
		} else if ("1".equals(strKnrKbn3)) {
			editDialog.ctrlManagement3.setButtonText(Util.avoidNull(map.get("KNR_NAME_3")));
			editDialog.ctrlManagement3.setVisible(true);
			editDialog.ctrlManagement3.getButton().setEnabled(false);
			editDialog.ctrlManagement3.getField().setEditable(false);
			editDialog.ctrlManagement3.getNotice().setEditable(false);
			editDialog.ctrlManagement3.getField().setValue("");
			editDialog.ctrlManagement3.setNoticeValue("");
		} else {
			editDialog.ctrlManagement3.setVisible(false);
		}
		
		
		String strKnrKbn4 = Util.avoidNull(map.get("KNR_KBN_4"));
		if ("0".equals(strKnrKbn4)) {
			editDialog.ctrlManagement4.setVisible(false);
		} else if ("1".equals(strKnrKbn4)) {
			editDialog.ctrlManagement4.setButtonText(Util.avoidNull(map.get("KNR_NAME_4")));
			editDialog.ctrlManagement4.setVisible(true);
			editDialog.ctrlManagement4.getButton().setEnabled(false);
			editDialog.ctrlManagement4.getField().setEditable(false);
			editDialog.ctrlManagement4.getNotice().setEditable(false);
			editDialog.ctrlManagement4.getField().setValue("");
			editDialog.ctrlManagement4.setNoticeValue("");
		} else {
			editDialog.ctrlManagement4.setVisible(false);
		}
		
		String strKnrKbn5 = Util.avoidNull(map.get("KNR_KBN_5"));
		if ("0".equals(strKnrKbn5)) {
			editDialog.ctrlManagement5.setVisible(false);
		} else if ("1".equals(strKnrKbn5)) {
			editDialog.ctrlManagement5.setButtonText(Util.avoidNull(map.get("KNR_NAME_5")));
			editDialog.ctrlManagement5.setVisible(true);
			editDialog.ctrlManagement5.getButton().setEnabled(false);
			editDialog.ctrlManagement5.getField().setEditable(false);
			editDialog.ctrlManagement5.getNotice().setEditable(false); 
			editDialog.ctrlManagement5.getField().setValue("");
			editDialog.ctrlManagement5.setNoticeValue("");
		} else {
			editDialog.ctrlManagement5.setVisible(false);
		}
		
		String strKnrKbn6 = Util.avoidNull(map.get("KNR_KBN_6"));
		if ("0".equals(strKnrKbn6)) {
			editDialog.ctrlManagement6.setVisible(false);
		} else if ("1".equals(strKnrKbn6)) {
			editDialog.ctrlManagement6.setButtonText(Util.avoidNull(map.get("KNR_NAME_6")));
			editDialog.ctrlManagement6.setVisible(true);
			editDialog.ctrlManagement6.getButton().setEnabled(false);
			editDialog.ctrlManagement6.getField().setEditable(false);
			editDialog.ctrlManagement6.getNotice().setEditable(false); 
			editDialog.ctrlManagement6.getField().setValue("");
			editDialog.ctrlManagement6.setNoticeValue("");
		} else {
			editDialog.ctrlManagement6.setVisible(false);
		}
		
		editDialog.ctrlNonAccountingDetail.setEditableHm1(false);
		editDialog.ctrlNonAccountingDetail.setHm1Value("");
		editDialog.ctrlNonAccountingDetail.setEditableHm2(false);
		editDialog.ctrlNonAccountingDetail.setHm2Value("");
		editDialog.ctrlNonAccountingDetail.setEditableHm3(false);
		editDialog.ctrlNonAccountingDetail.setHm3Value("");
		
		// Each balance button is driven by its own key: sysKbn must be "AR" and sysKbn1 must be
		// "AP".
		if ("AR".equals(map.get("sysKbn"))) {
			editDialog.btnAccountsReceivableBalance.setVisible(true);
			editDialog.btnAccountsReceivableBalance.setEnabled(true);
		} else {
			editDialog.btnAccountsReceivableBalance.setVisible(false);
		}

		if ("AP".equals(map.get("sysKbn1"))) {
			editDialog.btnAccountsPayableBalance.setVisible(true);
			editDialog.btnAccountsPayableBalance.setEnabled(true);
		} else {
			editDialog.btnAccountsPayableBalance.setVisible(false);
		}
		// 変数を初期化する。
		rowCurrencyCurDec = Util.avoidNull(map.get("DEC_KETA"));
		rowCurrencyNumberFormat = baseCurrencyNumberFormat;
		taxRate = "0.0";
		taxKbn = "2";
		usKbn = "0";
		oldOccurrenceDate = "";
		// Totals are recalculated only after all row fields and variables are reset, so the
		// cleared row values feed into them.
		calculateSumKin();
		return;
	}
	
	/**
	 * エラーコードとエラーフラグに応じてメッセージを表示する。
	 * 
	 * @param strErrorCode エラーコード
	 * @param strErrorFlag エラーフラグ
	 * @return true:エラーなし/false:エラー有り
	 */
	protected boolean initForConfirm(String strErrorCode, String strErrorFlag) {
		// Only W00084 and W00085 block confirmation; any other code, including an empty one,
		// returns true.
		if ("W00084".equals(strErrorCode)) {
			showMessage(editDialog, "W00084", new Object[] { "C00910", "C00907" });
			return false;
		} else if ("W00085".equals(strErrorCode)) {
			if ("SYS_KBN".equals(strErrorFlag)) {
				showMessage(editDialog, "W00085", new Object[] { "C00980" });
			} else if ("KMK_CNT_TWO".equals(strErrorFlag)) {
				showMessage(editDialog, "W00085", new Object[] { "C00911", "C00914" });
			} else if ("KMK_CNT_THREE".equals(strErrorFlag)) {
				showMessage(editDialog, "W00085", new Object[] { "C00911", "C00915" });
			} else if ("DEP_CODE".equals(strErrorFlag)) {
				showMessage(editDialog, "W00085", new Object[] { "C00911", "C00916" });
			} else if ("DEN_SYU_CODE_013".equals(strErrorFlag)) {
				showMessage(editDialog, "W00085", new Object[] { "C00912", "C00469", "C00917" });
			} else if ("EMP_CODE_NOT_EXIST".equals(strErrorFlag)) {
				showMessage(editDialog, "W00085", new Object[] { "C00913", "C00697" });
			}
			
			// W00085 returns false even when the flag matches none of the cases above and no
			// message is shown.
			return false;
		}
		return true;
	}
}
