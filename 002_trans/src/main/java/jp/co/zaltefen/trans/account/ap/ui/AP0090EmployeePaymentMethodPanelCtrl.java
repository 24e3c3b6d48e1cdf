/*
 * Drives the screen that changes the payment method, bank account and scheduled payment date of an
 * employee's payable slip by sending flagged requests to the servlet named in TRAGET_SERVLET.
 * Construction calls initInfo, which fetches the close date and resets the panel so only the
 * employee and slip number can be entered. Choosing a slip, either through the search dialog or by
 * typing its number, loads it through setPanelStatus. That method locks the selectors, unlocks the
 * payment fields and keeps the slip in apParam. checkPanelData validates the required fields
 * against the close date and the server's count for the chosen payment date, and doExecution sends
 * the edited values and then resets the panel.
 */
package jp.co.zaltefen.trans.account.ap.ui;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.account.common.ui.CommonApSlipInputListDialogCtrl;
import jp.co.zaltefen.trans.common.client.TClientLoginInfo;
import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.master.entity.ApSlipParameter;
import jp.co.zaltefen.trans.master.entity.ApSlipUnit;

public class AP0090EmployeePaymentMethodPanelCtrl extends TPanelCtrlBase {

	// 画面
	private AP0090EmployeePaymentMethodPanel panel;

	// TRAGET_SERVLET
	private static final String TRAGET_SERVLET = "AP0090EmployeePaymentMethodServlet";

	// 締め日
	private Date closeDate = null;
	
	/**
	 * The last slip loaded by setPanelStatus. initInfo does not reset it, so it keeps the previous
	 * slip after a return or an execution.
	 */
	ApSlipUnit apParam = null ;

	/**
	 * 社員支払方法変更画面
	 * 
	 */
	public AP0090EmployeePaymentMethodPanelCtrl() {
		// The panel must exist before initInfo runs, because initInfo reads and writes its
		// controls. A failure in either step is passed to errorHandler.
		try {
			panel = new AP0090EmployeePaymentMethodPanel(this);

			initInfo();

		} catch (Exception e) {

			errorHandler(panel);
		}

	}

	/**
	 * メイン画面返す.
	 * 
	 * @return AP0090EmployeePaymentMethodPanel AP0090EmployeePaymentMethodPanel
	 */
	public TPanelBusiness getPanel() {

		return panel;
	}

	/**
	 * 初期化表示.
	 */
	void initInfo() {

		try {
			// The flag value tells the servlet which operation to perform. For init, the result
			// object is the close date as a string.
			addSendValues("flag", "init");

			// EBSにリクエスト送信
			if (!request(TRAGET_SERVLET)) {
				errorHandler(panel);
				return;
			}

			String strCloseDate = (String) getResultObject();

			closeDate = DateUtil.toYMDDate(Util.avoidNull(strCloseDate));
			
			// 実行ボタン
			panel.btnExecution.setEnabled(false);
			// 返るボタン
			panel.btnReturn.setEnabled(false);
			// 社員コード
			panel.ctrlEmployeeField.setValue(null);
			// In the initial state only the employee and slip number inputs accept entry. All
			// payment fields stay locked until a slip is loaded.
			panel.ctrlEmployeeField.getButton().setEnabled(true);
			panel.ctrlEmployeeField.getField().setEditable(true);
			// 伝票番号
			panel.ctrlSlipNo.getButton().setEnabled(true);
			panel.ctrlSlipNo.getField().setEditable(true);
			panel.ctrlSlipNo.setValue(null);
			// 申請日
			panel.dtAppDate.setValue(null);
			panel.dtAppDate.setEditable(false);
			// 証憑番号
			panel.ctrlEvidenceNo.setValue("");
			panel.ctrlEvidenceNo.setEditable(false);
			// 摘要
			panel.ctrlSlipMemo.setValue("");
			panel.ctrlSlipMemo.setEditable(false);
			panel.ctrlSlipMemo.setEnabled(true) ;
			// 社員銀行名称
			panel.ctrlEmployeeBank.setValue("");
			panel.ctrlEmployeeBank.setEditable(false);
			// 支払方法コード
			panel.ctrlPaymentMethodField.getButton().setEnabled(false);
			panel.ctrlPaymentMethodField.getField().setEditable(false);
			panel.ctrlPaymentMethodField.setValue("");
			// 口座コード
			panel.ctrlBankAccountField.getButton().setEnabled(false);
			panel.ctrlBankAccountField.getField().setEditable(false);
			panel.ctrlBankAccountField.setValue("");
			// 支払金額
			panel.numPaymentMoney.setDecimalPoint(TClientLoginInfo.getInstance().getCompanyInfo().getBaseCurrencyDigit());
			panel.numPaymentMoney.setValue("0");
			panel.numPaymentMoney.setEditable(false);
			// 支払予定日
			panel.dtPaymentDate.setValue(null);
			panel.dtPaymentDate.setEditable(false);
			
			panel.ctrlEmployeeField.requestTextFocus();
		} catch (Exception e) {

			errorHandler(panel);
		}

	}

	/**
	 * パネルの状態設定
	 * 
	 * @param list
	 */
	void setPanelStatus(List<ApSlipUnit> list) {

		// 社員コード
		panel.ctrlEmployeeField.setEditable(false);
		// Locks the employee and slip selectors so the loaded slip cannot be switched until
		// initInfo runs again, through doReturn or after an execution.
		panel.ctrlEmployeeField.getButton().setEnabled(false);
		// 伝票番号
		panel.ctrlSlipNo.setEditable(false);
		panel.ctrlSlipNo.getButton().setEnabled(false);
		// 申請日
		panel.dtAppDate.setEditable(false);
		// 証憑番号
		panel.ctrlEvidenceNo.setEditable(false);
		// 摘要
		panel.ctrlSlipMemo.setEditable(false); 
		// 社員銀行名称
		panel.ctrlEmployeeBank.setEditable(false);
		// 支払方法コード
		panel.ctrlPaymentMethodField.getField().setEditable(true);
		// Only the payment method, the bank account and the payment date become editable. The
		// amount stays read-only.
		panel.ctrlPaymentMethodField.getButton().setEnabled(true);
		// 口座コード
		panel.ctrlBankAccountField.getField().setEditable(true);
		panel.ctrlBankAccountField.getButton().setEnabled(true);
		// 支払金額	
		panel.numPaymentMoney.setEditable(false);
		// 支払予定日
		panel.dtPaymentDate.setEditable(true);
		// 実行ボタン
		panel.btnExecution.setEnabled(true);
		// 戻るボタン
		panel.btnReturn.setEnabled(true);
		
		// Each bean overwrites the same controls, so with several beans the panel and apParam end
		// up holding the last one.
		for (ApSlipUnit bean : list) {
			// 申請日
			panel.dtAppDate.setValue(bean.getDEN_DATE());
			// 証憑番号
			panel.ctrlEvidenceNo.setValue(Util.avoidNull(bean.getSEI_NO()));
			// 摘要
			panel.ctrlSlipMemo.setValue(Util.avoidNull(bean.getHDR_TEK()));
			// 支払方法コード
			panel.ctrlPaymentMethodField.setValue(Util.avoidNull((bean.getHDR_HOH_CODE())));
			// 口座コード
			panel.ctrlBankAccountField.setValue(Util.avoidNull((bean.getHDR_CBK_CODE())));
			// 支払金額
			if (!Util.isNullOrEmpty(bean.getHDR_SIHA_KIN())) {

                // The amount is formatted to the bean's base currency decimal digits. An empty
                // amount leaves the field's current value unchanged.
                String strFormatNumber = NumberFormatUtil.formatNumber(bean.getHDR_SIHA_KIN(),
                		bean.getBASE_CUR_DEC_KETA());

				panel.numPaymentMoney.setValue(strFormatNumber);
			}
			// 支払予定日
			if (!Util.isNullOrEmpty(bean.getHDR_SIHA_DATE())) {
				
				panel.dtPaymentDate.setValue(bean.getHDR_SIHA_DATE());
			} else {
				// Unlike the amount, a missing payment date clears the field.
				panel.dtPaymentDate.setValue(null);
			}
			// 伝票番号
			panel.ctrlSlipNo.setValue(bean.getDEN_NO());
			
			apParam = bean;
			
		}
	}

	/**
	 * 戻るボタン
	 */
	void doReturn() {

		// 情報を確認しました、クリア処理を行うかどうか？
		if (!showConfirmMessage(panel, "Q00050")) {
			// Declining the confirmation keeps the loaded slip and its edits.
			return;
		}

		// Running initInfo again also fetches the close date from the server again.
		initInfo();

	}

	/**
	 * 実行ボタン
	 */
	void doExecution() {

		try {
			// 処理を実行しますか
			if (!showConfirmMessage(panel, "Q00011", "")) {
				return;
			}

			addSendValues("flag", "execution");

			// The server identifies the slip by its number and slip date, and receives the new
			// payment date, method and account. The employee code is not sent.
			ApSlipParameter param = new ApSlipParameter();

			// 支払予定日
			param.setSihaDate(panel.dtPaymentDate.getValue());
			// 支払方法コード
			param.setHohCode(panel.ctrlPaymentMethodField.getValue());
			// 口座コード
			param.setCbkCode(panel.ctrlBankAccountField.getValue());
			// Slip No
			param.setDenNo(panel.ctrlSlipNo.getValue());
			//伝票日
			param.setDenDate(panel.dtAppDate.getValue());
			
			addSendDto(param);

			// EBSにリクエスト送信
			if (!request(TRAGET_SERVLET)) {
				errorHandler(panel);
				return;
			}

			// After success, a completion message is shown and the panel is reset for the next
			// slip.
			showMessage(panel, "I00013");

			initInfo();

		} catch (IOException e) {

			errorHandler(panel);
		}

	}

	/**
	 * 画面必須項目チェック.
	 * 
	 * @return
	 */
	boolean checkPanelData() {

		// 社員を入力してください。
		if (Util.isNullOrEmpty(panel.ctrlEmployeeField.getValue())) {

			// The checks run in order and stop at the first failure. Each one shows I00002 with
			// the item's label ID and moves focus to that field.
			showMessage(panel, "I00002", "C00246");
			panel.ctrlEmployeeField.requestTextFocus();
			return false;
		}

		// 支払方法を入力してください。
		if (Util.isNullOrEmpty(panel.ctrlPaymentMethodField.getValue())) {

			showMessage(panel, "I00002", "C00233");
			panel.ctrlPaymentMethodField.requestTextFocus();
			return false;
		}

		// 口座を入力してください。
		if (Util.isNullOrEmpty(panel.ctrlBankAccountField.getValue())) {

			showMessage(panel, "I00002", "C00857");
			panel.ctrlBankAccountField.requestTextFocus();
			return false;
		}

		// 支払予定日は必須です
		if (Util.isNullOrEmpty(panel.dtPaymentDate.getValue())) {

			showMessage(panel, "I00002", "C01098");
			panel.dtPaymentDate.requestTextFocus();
			return false;
		}
        
		// 支払予定日が締め日より前の場合
		if (Util.isSmallerThenByYMD(panel.dtPaymentDate.getValue(), closeDate)) {

			// The payment date is compared with closeDate at year-month-day level.
			showMessage(panel, "W00241");
			panel.dtPaymentDate.requestTextFocus();
			return false;
		}
		
		
		// 支払予定日に該当するデータがない場合
		if (!getEmpPayDate()) {
			
			// This check runs last because it needs a server round trip. If the request inside
			// getEmpPayDate fails, its error handling runs and I00042 is still shown here.
			showMessage(panel, "I00042");
			panel.dtPaymentDate.requestTextFocus();
			return false;
		}
		return true;
	}

	/**
	 * 支払予定日に該当する件数をサーバから取得し、1件以上あるかを返す
	 * @return true:1件以上
	 */
	boolean getEmpPayDate() {
		
		try {
			
			addSendValues("flag","empPayDate");
			// The date is sent as a year-month-day string. The result object is cast to Integer,
			// so the server must return a count.
			addSendValues("empPayDate", DateUtil.toYMDString(panel.dtPaymentDate.getValue()));
			// EBSにリクエスト送信
			if (!request(TRAGET_SERVLET)) {
				errorHandler(panel);
				return false;
			}
			
			int empPayDateCount =(Integer) getResultObject();
			// A count of zero or below means no matching data.
			if (empPayDateCount <= 0) {
				return false;
			}
			return true;
		} catch (IOException e) {

			errorHandler(panel);
			return false;
		}
	

	}
	

	/**
	 * 伝票番号検索ボタン押下
	 */
	void showSlipNumberDialog() {

		try {

			// The dialog lists slips for one employee, so an employee must be chosen first.
			if (Util.isNullOrEmpty(panel.ctrlEmployeeField.getValue())) {

				showMessage(panel, "I00002", "C00697");
				panel.ctrlEmployeeField.requestTextFocus();
				return;
			}

			CommonApSlipInputListDialogCtrl dialogCtrl = new CommonApSlipInputListDialogCtrl(panel.getParentFrame(),
					"C00391");

			String empCode = Util.avoidNull(panel.ctrlEmployeeField.getValue());

			String slipCode = Util.avoidNull(panel.ctrlSlipNo.getValue());

			dialogCtrl.setEmpCode(empCode);

			dialogCtrl.setSlipCode(slipCode);

			// If a slip number is already typed, the dialog is pre-filled with it and
			// getSlipNum(false) is called before the dialog opens.
			if (!Util.isNullOrEmpty(panel.ctrlSlipNo.getValue())) {

				dialogCtrl.setCode(String.valueOf(panel.ctrlSlipNo.getValue()));

				dialogCtrl.getSlipNum(false);
			}

			dialogCtrl.show(true);

			List<ApSlipUnit> list = new ArrayList<ApSlipUnit>();

			// Only when isSettle reports true is the dialog's single ApSlipUnit wrapped in a list
			// for setPanelStatus. Otherwise the panel is left unchanged.
			if (dialogCtrl.isSettle()) {

				list.add(dialogCtrl.getData());

				setPanelStatus(list);

				panel.ctrlPaymentMethodField.requestTextFocus();
			}
		} catch (Exception e) {
			errorHandler(panel);
		}

	}

	/**
	 * 社員コードchange
	 */
	void setEmpCodeChange() {

		try {
			// 社員コード
			if (Util.isNullOrEmpty(panel.ctrlEmployeeField.getNotice().getValue())) {

				panel.ctrlEmployeeBank.setValue("");
				return;
			}

			addSendValues("flag", "empBankName");
			addSendValues("empCode", Util.avoidNull(panel.ctrlEmployeeField.getValue()));

			// EBSにリクエスト送信
			if (request(TRAGET_SERVLET)) {
				// The result string is shown as the employee's bank name.
				String empName = (String) getResultObject();
				panel.ctrlEmployeeBank.setValue(empName);
			} else {
				errorHandler(panel);
			}

		} catch (IOException e) {

			errorHandler(panel);
		}
	}

	/**
	 * 伝票番号change
	 * 
	 * @return true:チェックOK
	 */
	boolean setSlipNumber() {

		try {
			
			List<ApSlipUnit> list = new ArrayList<ApSlipUnit>();
			
			String code = panel.ctrlSlipNo.getValue();
			
			// A slip number entered before an employee is rejected and cleared, yet the method
			// still returns true. An empty slip number only clears its notice and also returns
			// true.
			if (Util.isNullOrEmpty(panel.ctrlEmployeeField.getValue())
					&& !Util.isNullOrEmpty(panel.ctrlSlipNo.getValue())) {
				showMessage(panel, "I00002", "C00697");
				
				panel.ctrlSlipNo.setValue("");
				panel.ctrlEmployeeField.requestTextFocus();
				return true;

			} else if (Util.isNullOrEmpty(code)) {

				panel.ctrlSlipNo.setNoticeValue("");
				return true;

			}

			addSendValues("flag", "slipNum");

			// The lookup is narrowed by employee, slip number and a fixed internal payment
			// category.
			ApSlipParameter param = new ApSlipParameter();

			// 社員コード
			param.setEmpCode(panel.ctrlEmployeeField.getValue());

			// 伝票番号
			param.setDenNo(panel.ctrlSlipNo.getValue());

			// 支払内部区分
			param.setHohNaiCode("03");

			addSendDto(param);

			// EBSにリクエスト送信
			if (!request(TRAGET_SERVLET)) {

				errorHandler(panel);

				// 伝票番号
				panel.ctrlSlipNo.setValue("");
				panel.ctrlSlipNo.requestTextFocus();

				return false;
			}

			list = getResultDtoList(ApSlipUnit.class);

			// A null or empty result shows I00004 for the slip label, clears the slip number and
			// returns false.
			if (list == null || list.size() == 0) {

				showMessage(panel, "I00004", "C00605");
				// 伝票番号
				panel.ctrlSlipNo.setValue("");
				panel.ctrlSlipNo.requestTextFocus();

				list = new ArrayList<ApSlipUnit>();

				return false;
			}

			// A found slip is loaded here, which locks the selectors and unlocks the payment
			// fields.
			setPanelStatus(list);

			return true;

		} catch (Exception e) {
			errorHandler(panel);
		}

		// This line is reached only after an exception has been handled.
		return false;
	}
}
