/*
 * Drives a panel that collects a payment date range, status and category checkboxes, and payer,
 * payment method, bank account and department codes, and turns them into server requests for a
 * preview, an Excel file or a printed report. Each of the three actions runs checkFun first, then
 * a confirmation prompt, and only then builds parameters through getParameter, which reads the
 * panel's current state on every call. Preview and Excel hand that map to a download. Print first
 * fetches header data, then posts the map and passes the returned rows to the report logic. The
 * code fields get their names either from a reference dialog or from a server lookup when focus
 * leaves them.
 */
package jp.co.zaltefen.trans.account.ap.ui;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.account.ap.report.PaymentCheckListReportLogic;
import jp.co.zaltefen.trans.common.client.TClientLoginInfo;
import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 支払明細（買掛金）のControllerクラス
 */
public class AP0260PaymentCheckListOutputInstructionPanelCtrl extends TPanelCtrlBase {

	/** 画面 */
	protected AP0260PaymentCheckListOutputInstructionPanel panel;

	/** プログラムID */
	protected static final String PROGRAM_ID = "AP0260";

	/** サーバーのサーブレット名(支払明細（買掛金）の主処理) */
	protected static final String TARGET_SERVLET = "AP0260PaymentCheckListServlet";

	/** サーバーのサーブレット名(検索ダイアログ) */
	protected static final String SEARCH_SERVLET = "REFDialogAPServlet";

	/**
	 * コンストラクタ.<br>
	 * 自身を初期化する
	 */
	public AP0260PaymentCheckListOutputInstructionPanelCtrl() {
		// 画面
		panel = new AP0260PaymentCheckListOutputInstructionPanel(this);
	}

	/**
	 * @see jp.co.zaltefen.trans.common.client.TPanelCtrlBase#getPanel()
	 */
	@Override
	public TPanelBusiness getPanel() {
		return panel;
	}

	/**
	 * プレビューの制御。
	 */
	public void doPreview() {

		try {

			// 入力チェック
			if (!checkFun()) {
				return;
			}

			// 確認メッセージ
			if (!showConfirmMessage(panel, "Q00011", new Object[] { "" })) {
				return;
			}

			// transferServer routes the "preview" flag to download instead of a plain request, so
			// this method reads no result afterwards.
			transferServer("preview");

		} catch (Exception e) {
			// 予期しないエラーが発生しました。
			// プログラムや通信環境に問題が起こっています。
			errorHandler(panel.getParentFrame(), e, "E00009");
		}
	}

	/**
	 * Excelの制御。
	 */
	public void doExcel() {

		try {

			// 入力チェック
			if (!checkFun()) {
				return;
			}

			// 確認メッセージ
			if (!showConfirmMessage(panel, "Q00011", new Object[] { "" })) {
				return;
			}

			// The "excel" flag also goes through download, so nothing is read back here.
			transferServer("excel");

		} catch (Exception e) {
			// 予期しないエラーが発生しました。
			// プログラムや通信環境に問題が起こっています。
			errorHandler(panel.getParentFrame(), e, "E00009");
		}
	}

	/**
	 * 帳票印刷の制御。
	 */
	public void doPrint() {

		try {

			// 入力チェック
			if (!checkFun()) {
				return;
			}

			// 確認メッセージ
			if (!showConfirmMessage(panel, "Q00011", new Object[] { "" })) {
				return;
			}

			// サーバーよりヘッダーデータを取得する
			Map<String, Object> mapHeadData = getHeadData();

			// サーバー転送（印刷処理）
			transferServer("print");

			// Read only after transferServer("print") has posted the print parameters; the header
			// request made earlier by getHeadData is a separate call.
			List list = super.getResultList();
			// 言語情報
			String lang = getLoginLanguage();

			// 取得してデータはない場合
			boolean hasData = false;

			// Printing goes ahead only if at least one row, itself a list, holds "0" at index 26;
			// an empty result list also ends in the no-data message.
			for (int i = 0; i < list.size(); i++) {

				List dataIte = (List) list.get(i);

				if ("0".equals(dataIte.get(26))) {
					hasData = true;
					break;
				}
			}

			if (!hasData) {
				// 対象データはありません
				super.showMessage(panel, "W00100", new Object[] { "" });
				return;
			}

			// 帳票印刷ロジックを起動する
			PaymentCheckListReportLogic reportLogic = new PaymentCheckListReportLogic(lang, true);
			// The header map and the full, unfiltered row list are handed over, including rows
			// whose index 26 is not "0".
			reportLogic.print(mapHeadData, list);

		} catch (Exception e) {
			// 予期しないエラーが発生しました。
			// プログラムや通信環境に問題が起こっています。
			errorHandler(panel.getParentFrame(), e, "E00009");
		}
	}

	/**
	 * 帳票に出力するヘッダーデータをサーバーに問合わせ取得する
	 * 
	 * @return ヘッダーデータ
	 * @throws IOException
	 * @throws TException
	 */
	protected Map<String, Object> getHeadData() throws IOException, TException {
		// サーバーに転送するパラメータを取得する
		Map<String, Object> mapPara = getParameter("head");

		// The map built with flag "head" is queued for sending before request posts it; a false
		// return becomes a TException carrying the server's error message.
		super.addSendValues(mapPara);

		// サーバーへ処理
		if (!request(TARGET_SERVLET)) {
			throw new TException(getErrorMessage());
		}

		// サーバーの処理結果を取得する
		Map<String, String> infoMap = super.getResult();

		// サーバー日時を取得する
		String nowDate = Util.avoidNull(infoMap.get("NowDate"));

		// 桁数を取得する
		String digit = infoMap.get("Digit");

		// 画面条件をMapで取得する
		Map<String, Object> mapHeadData = getParameter("");
		// A second map built with an empty flag makes the header carry the screen conditions;
		// NowDate falls back through avoidNull, while Digit is stored as returned and may be null.
		mapHeadData.put("NowDate", nowDate);

		mapHeadData.put("Digit", digit);

		return mapHeadData;
	}

	/**
	 * サーバーに結果表示画面の情報を転送。
	 * 
	 * @param argFlag フラグ
	 * @throws TException
	 * @throws IOException
	 */
	protected void transferServer(String argFlag) throws TException, IOException {

		Map<String, Object> paraMap = getParameter(argFlag);

		// Only "excel" and "preview" go through download; any other flag, here "print", is posted
		// with request so its rows can be read through getResultList.
		if ("excel".equals(argFlag) || "preview".equals(argFlag)) {

			download(panel, TARGET_SERVLET, paraMap);

		} else {

			super.addSendValues(paraMap);

			if (!request(TARGET_SERVLET)) {
				throw new TException(getErrorMessage());
			}
		}
	}

	/**
	 * サーバーに転送するパラメータを取得する。
	 * 
	 * @param argFlag フラグ
	 * @return Map
	 */
	protected Map<String, Object> getParameter(String argFlag) {

		// Text codes pass through avoidNull so empty fields are sent as strings, while dates are
		// formatted by DateUtil.toYMDString.
		String kaiCode = Util.avoidNull(getLoginUserCompanyCode());
		String beginDate = DateUtil.toYMDString(panel.dtBeginPaymentDate.getValue());
		String endDate = DateUtil.toYMDString(panel.dtEndPaymentDate.getValue());
		String paymentStatus = getPaymentStatus();
		String paymentKbn = getPaymentKbn();
		String updateKbn = getUpdateKbn();
		String triCode = Util.avoidNull(panel.ctrlPayer.getValue());
		String paymentMethodCode = Util.avoidNull(panel.ctrlItem.getValue());
		String bankAccountCode = Util.avoidNull(panel.ctrlBankAccount.getValue());
		String depCode = Util.avoidNull(panel.ctrlAppropriateDepartment.getValue());
		String prgId = PROGRAM_ID;
		String usrCode = Util.avoidNull(getLoginUserID());

		Map<String, Object> paraMap = new HashMap<String, Object>();
		// Flag carries argFlag as given: "head", "print", "excel", "preview", or "" when
		// getHeadData wants only the screen conditions.
		paraMap.put("Flag", argFlag);
		paraMap.put("KaiCode", kaiCode);
		paraMap.put("BeginDate", beginDate);
		paraMap.put("EndDate", endDate);
		paraMap.put("UpdateKbn", updateKbn);
		paraMap.put("PaymentStatus", paymentStatus);
		paraMap.put("PaymentKbn", paymentKbn);
		paraMap.put("TriCode", triCode);
		paraMap.put("PaymentMethodCode", paymentMethodCode);
		paraMap.put("BankAccountCode", bankAccountCode);
		paraMap.put("DepCode", depCode);
		paraMap.put("PrgId", prgId);
		paraMap.put("UsrId", usrCode);
		paraMap.put("KaiName", "");
		// ログイン会社の基軸通貨コード
		paraMap.put("BaseCur", TClientLoginInfo.getInstance().getCompanyInfo().getBaseCurrencyCode());

		return paraMap;
	}

	/**
	 * 更新区分取得。
	 * 
	 * @return 更新区分
	 */
	protected String getUpdateKbn() {

		// Builds a four-character string: the first digit reflects chkEntry, the last three
		// reflect chkApprove; entry checked and approve unchecked gives "1" + "004" = "1004", and
		// both checked gives "1234".
		String updateKbn = "";

		// 伝票入力
		if (panel.chkEntry.isSelected()) {
			updateKbn += "1";
		} else {
			updateKbn += "0";
		}

		// 承認時
		if (panel.chkApprove.isSelected()) {
			updateKbn += "234";
		} else {
			updateKbn += "004";
		}

		return updateKbn;
	}

	/**
	 * 支払区分を取得。
	 * 
	 * @return 支払区分
	 */
	protected String getPaymentKbn() {

		// Two digits, one per checkbox, in the order temporary then on-time; checking only
		// chkOntime gives "01", and checkFun rejects "00" before any action sends it.
		String paymentKbn = "";

		// 仮払
		if (panel.chkTemporary.isSelected()) {
			paymentKbn += "1";
		} else {
			paymentKbn += "0";
		}

		// 予定通り
		if (panel.chkOntime.isSelected()) {
			paymentKbn += "1";
		} else {
			paymentKbn += "0";
		}

		return paymentKbn;
	}

	/**
	 * 支払状態取得。
	 * 
	 * @return 支払状態
	 */
	protected String getPaymentStatus() {

		// Four digits in the fixed order not-processed, reconciled, paid, reserved; checking the
		// first and third gives "1010", and checkFun rejects "0000".
		String paymentStatus = "";

		// 未処理
		if (panel.chkNotProcessing.isSelected()) {
			paymentStatus += "1";
		} else {
			paymentStatus += "0";
		}

		// 消込済
		if (panel.chkAcceptClose.isSelected()) {
			paymentStatus += "1";
		} else {
			paymentStatus += "0";
		}

		// 支払済
		if (panel.chkPaymentSettle.isSelected()) {
			paymentStatus += "1";
		} else {
			paymentStatus += "0";
		}

		// 予約
		if (panel.chkReservation.isSelected()) {
			paymentStatus += "1";
		} else {
			paymentStatus += "0";
		}

		return paymentStatus;
	}

	/**
	 * チェック。
	 * 
	 * @return チェック結果
	 */
	public boolean checkFun() {

		// 支払日From
		if (Util.isNullOrEmpty(panel.dtBeginPaymentDate.getValue())) {
			// {0}を入力して下さい。
			super.showMessage(panel, "W00034", new Object[] { "C10402" });
			// Checks run in order and stop at the first failure, which shows a message and moves
			// focus to that control.
			panel.dtBeginPaymentDate.requestTextFocus();
			return false;
		}

		// 支払日To
		if (Util.isNullOrEmpty(panel.dtEndPaymentDate.getValue())) {
			// {0}を入力して下さい。
			super.showMessage(panel, "W00034", new Object[] { "C10403" });
			panel.dtEndPaymentDate.requestTextFocus();
			return false;
		}

		// 支払日From/To
		if (!Util.isSmallerThenByYMD(panel.dtBeginPaymentDate.getValue(), panel
			.dtEndPaymentDate.getValue())) {
			// {0}は{1}以前にしてください。
			super.showMessage(panel, "W00035", new Object[] { "C01098" });
			// Reached only when both dates are present; the ordering test is delegated to
			// Util.isSmallerThenByYMD, and focus returns to the start date.
			panel.dtBeginPaymentDate.requestTextFocus();
			return false;
		}

		// 支払状態
		if (!panel.chkNotProcessing.isSelected() && !panel.chkAcceptClose.isSelected()
			&& !panel.chkPaymentSettle.isSelected() && !panel.chkReservation.isSelected()) {
			// {0}を選択して下さい。
			super.showMessage(panel, "I00020", new Object[] { "C10214" });
			panel.chkNotProcessing.requestFocus();
			return false;
		}

		// 支払区分
		if (!panel.chkTemporary.isSelected() && !panel.chkOntime.isSelected()) {
			// {0}を選択して下さい。
			super.showMessage(panel, "I00020", new Object[] { "C00682" });
			panel.chkTemporary.requestFocus();
			return false;
		}

		// True only when both dates exist, are in order, and at least one status box and one
		// category box are checked.
		return true;
	}

	/**
	 * 参照ボタン(ダイアログ)の処理。
	 * 
	 * @param bfield 参照ダイアログのフィールド
	 * @param buttonName type
	 */
	public void searchDialog(TButtonField bfield, String buttonName) {

		try {

			String top = "";
			String code = "";
			String nameS = "";
			String nameK = "";
			// intCase stays 3 for the three code lookups and becomes 4 only for the bank account;
			// an unmatched buttonName sends empty labels with case 3.
			int intCase = 3;

			if ("Paymenter".equals(buttonName)) { // 支払先

				top = getWord("C01690") + getWord("C02406");
				code = "C10309";
				nameS = "C02534";
				nameK = "C02535";

			} else if ("PaymenteMethod".equals(buttonName)) { // 支払条件

				top = getWord("C00233") + getWord("C02406");
				code = "C00864";
				nameS = "C00865";
				nameK = "C00866";

			} else if ("ApproDep".equals(buttonName)) { // 適用部門

				top = getWord("C00863") + getWord("C02406");
				code = "C00571";
				nameS = "C10389";
				nameK = "C02560";

			} else if ("PaymentBankAccount".equals(buttonName)) { // 銀行口座一覧

				top = "C02519";
				code = "C00857";
				nameS = "C00124";
				nameK = "C00794";
				intCase = 4;
			}

			Map<String, String> param = new HashMap<String, String>();
			param.put("top", top);
			param.put("code", code);
			param.put("nameS", nameS);
			param.put("nameK", nameK);

			REFDialogCtrl searchDialog = new REFDialogCtrl(panel.getParentFrame(), intCase, param);

			// 開始・終了コードを空で渡す
			searchDialog.setStartCode("");
			searchDialog.setEndCode("");

			// サーバー名を設定する
			searchDialog.setServerName(buttonName);

			// When the field already holds a value, it becomes the dialog's code and
			// searchData(false) runs before the dialog is shown; an empty field opens the dialog
			// without a search.
			if (!Util.isNullOrEmpty(bfield.getValue())) {

				searchDialog.setCode(String.valueOf(bfield.getValue()));

				searchDialog.searchData(false);
			}

			searchDialog.show(true);

			// showDialog copies the selection, if any, back into bfield.
			showDialog(searchDialog, bfield);

		} catch (Exception e) {
			// 予期しないエラーが発生しました。
			// プログラムや通信環境に問題が起こっています。
			errorHandler(panel.getParentFrame(), e, "E00009");
		}
	}

	/**
	 * ダイアログの返り値処理。
	 * 
	 * @param dialog ダイアログ
	 * @param bfield 参照用ダイアログのフィールド
	 * @return boolean ダイアログの返り値処理
	 */
	protected boolean showDialog(REFDialogCtrl dialog, TButtonField bfield) {

		// For a settled dialog, element 0 of getCurrencyInfo becomes the field's code and element
		// 1 its notice text; in either case focus returns to the field, and the result tells
		// whether a selection was applied.
		if (dialog.isSettle()) {

			String[] info = dialog.getCurrencyInfo();

			// コードに設定
			bfield.setValue(info[0]);

			// 名称に設定
			bfield.setNoticeValue(info[1]);

			bfield.getField().requestFocus();

			return true;
		}

		bfield.getField().requestFocus();

		return false;
	}

	/**
	 * フォーカス離れた場合の処理。
	 * 
	 * @param bfield 参照ボタン
	 * @param flag flag
	 * @return boolean 処理結果
	 */
	public boolean lostFocus(TButtonField bfield, String flag) {

		try {
			// コード
			String code = Util.avoidNull(bfield.getValue());

			// An empty code clears the shown name and counts as valid without contacting the
			// server.
			if (Util.isNullOrEmpty(code)) {
				bfield.setNoticeValue("");
				return true;
			}

			// The lookup sends the flag, company and code with blank name filters to
			// SEARCH_SERVLET.
			addSendValues("FLAG", flag);
			addSendValues("KaiCode", Util.avoidNull(getLoginUserCompanyCode()));
			addSendValues("Code", code);
			addSendValues("NameS", "");
			addSendValues("NameK", "");

			if (request(SEARCH_SERVLET)) {

				List list = getResultList();

				if (list.size() > 0) {

					// For the bank account, the notice joins elements 1 and 2 of the first row
					// with a space, so a row [code, "A", "B"] shows "A B"; other lookups use
					// element 1 only.
					if ("PaymentBankAccount".equals(flag)) {

						bfield.setNoticeValue(((String) ((List) list.get(0)).get(1)) + " "
							+ ((String) ((List) list.get(0)).get(2)));

					} else {

						bfield.setNoticeValue((String) ((List) list.get(0)).get(1));
					}

					return true;
				}

				// With no rows, the name is cleared, a not-registered message appears only when
				// flag matches one of the four listed values, and focus returns to the field.
				bfield.setNoticeValue("");

				// {0}が未登録です。
				if ("searchPaymenter".equals(flag)) {
					super.showMessage(panel, "W00081", new Object[] { "C01690" });
				} else if ("searchPaymenteMethod".equals(flag)) {
					super.showMessage(panel, "W00081", new Object[] { "C00233" });
				} else if ("searchPaymentBankAccount".equals(flag)) {
					super.showMessage(panel, "W00081", new Object[] { "C00857" });
				} else if ("searchApproDep".equals(flag)) {
					super.showMessage(panel, "W00081", new Object[] { "C00863" });
				}

				bfield.getField().requestFocus();
				return false;
			}

			// A failed request is reported through errorHandler(panel) rather than a lookup
			// message.
			errorHandler(panel);
			bfield.getField().requestFocus();
			return false;

		} catch (IOException e) {

			// Only IOException is caught here; the field keeps its typed value and false is
			// returned.
			errorHandler(panel.getParentFrame(), e, "E00009");
			return false;
		}
	}

}
