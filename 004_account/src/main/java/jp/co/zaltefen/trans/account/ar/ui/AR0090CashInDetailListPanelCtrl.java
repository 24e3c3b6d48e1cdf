/*
 * Drives a list screen for receivable cash-in reconciliation status: it builds the panel, checks
 * the date ranges, and turns the panel's criteria into a parameter map for a servlet. Preview and
 * Excel send that map as a file download, while Print first runs a "search" request for the result
 * rows. Print then makes a second "head" request for header values and hands both to a report
 * object. Every request shares the base class's send-value buffer, so each call must fill it
 * before calling request. The lookup methods resolve bank-account and currency codes through a
 * reference dialog or a name servlet.
 */
package jp.co.zaltefen.trans.account.ar.ui;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import jp.co.zaltefen.trans.account.ar.report.CashInDetailListReportLogic;
import jp.co.zaltefen.trans.common.client.TClientLoginInfo;
import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * AR入金消込状態一覧画面のコントローラ
 */
public class AR0090CashInDetailListPanelCtrl extends TPanelCtrlBase {

	/** プログラムID */
	private String prgID = PROGRAM_ID;

	/** このプログラムのID */
	private static final String PROGRAM_ID = "AR0090";

	/** サーブレット呼び出し */
	private static final String TARGET_SERVLET = "AR0090CashInDetailListServlet";

	/** arcodeservlet呼び出し */
	private static final String FINDNM_SERVLET = "ARCodeRefServlet";

	/** パネル */
	private AR0090CashInDetailListPanel panel;

	/**
	 * コンストラクタ
	 */
	public AR0090CashInDetailListPanelCtrl() {
		try {
			panel = new AR0090CashInDetailListPanel(this);

			// All three status boxes start checked, so the default criteria cover
			// not-yet-reconciled, reconciled and excluded records alike.
			panel.chkException.setSelected(true);
			panel.chkErasingFinish.setSelected(true);
			panel.chkNotYetErasing.setSelected(true);

		} catch (Exception e) {
			// 初期化失敗
			errorHandler(panel.getParentFrame(), e, "E00010");
		}

	}

	/**
	 * パネル取得
	 * 
	 * @return パネル
	 */
	public TPanelBusiness getPanel() {
		return panel;
	}

	/**
	 * 画面を検証します。
	 * 
	 * @return true:チェックOK,false:チェックNG
	 */
	boolean checkPanel() {

		// 取込日付の大小チェック
		if (!Util.isNullOrEmpty(panel.dtBeginUptakeDay.getValue()) && !Util.isNullOrEmpty(panel.dtEndUptakeDay.getValue())) {
			// Only reached when both bounds are filled; an empty start or end leaves the range
			// open and skips the check. On a bad range the start field gets focus and validation
			// stops there, so the payment-date range is not checked.
			if (!Util.isSmallerThenByYMD(panel.dtBeginUptakeDay.getValue(), panel.dtEndUptakeDay.getValue())) {
				// 取込日付の開始と終了の大小関係が不正
				super.showMessage(panel, "W00035", "C10101");
				panel.dtBeginUptakeDay.requestTextFocus();
				return false;
			}
		}

		// 入金日付の大小チェック
		if (!Util.isNullOrEmpty(panel.dtBeginAccountDay.getValue()) && !Util.isNullOrEmpty(panel.dtEndAccountDay.getValue())) {
			if (!Util.isSmallerThenByYMD(panel.dtBeginAccountDay.getValue(), panel.dtEndAccountDay.getValue())) {
				// 入金日付の開始と終了の大小関係が不正
				super.showMessage(panel, "W00035", "C01579");
				panel.dtBeginAccountDay.requestTextFocus();
				return false;
			}
		}

		// Both ranges are either valid or left open at one end.
		return true;
	}

	/**
	 * プリントボタン押下
	 */
	public void doPrint() {
		// If the search finds no rows it throws W00100, which the catch below shows, so no header
		// request or printing happens.
		try {

			// 確認メッセージを表示します。
			if (!super.showConfirmMessage(panel.getParentFrame(), "Q00011")) {
				return;
			}

			// ValueObjectを取得します。
			List recordIte = executeSearch();

			// ヘッダデータを取得します。
			Map<String, Object> mapHeadData = getHeadData();

			// ユーザ言語を取得します。
			String lang = TClientLoginInfo.getInstance().getUserLanguage();

			// 印刷クラスのインスタンスを生成します。
			CashInDetailListReportLogic report = new CashInDetailListReportLogic(lang);

			// 印刷
			report.print(mapHeadData, recordIte);

		} catch (Exception e) {
			// データ取得失敗
			errorHandler(panel.getParentFrame(), e);
		}
	}

	/**
	 * プレビューボタン押下
	 */
	public void doPreview() {

		// Unlike Print, no search runs on the client here; the servlet builds the preview from the
		// download parameters.
		try {
			// 確認メッセージを表示します。
			if (!showConfirmMessage(panel.getParentFrame(), "Q00011")) {
				return;
			}

			// サーバを転送します。(プレビュー)
			transferServer("preview");

		} catch (Exception e) {
			// データ取得失敗
			errorHandler(panel.getParentFrame(), e);
		}
	}

	/**
	 * EXCELボタン押下
	 */
	public void doExcel() {

		// Same path as preview, with the flag telling the servlet to return an Excel file.
		try {
			// 確認メッセージを表示します。
			if (!super.showConfirmMessage(panel.getParentFrame(), "Q00011")) {
				return;
			}

			// サーバを転送します。(Excel)
			transferServer("excel");

		} catch (Exception e) {
			// データ取得失敗
			super.errorHandler(panel.getParentFrame(), e);
		}

	}

	/**
	 * サーバを転送します。
	 * 
	 * @param argFlag フラグ
	 * @throws TException
	 * @throws IOException
	 */
	private void transferServer(String argFlag) throws TException, IOException {

		// 画面で入力されたデータを取得します。

		// 取込日付区分FROM年月
		String TorikomiFromDate = DateUtil.toYMDString(panel.dtBeginUptakeDay.getValue());
		// 取込日付区分TO年月
		String TorikomiEndDate = DateUtil.toYMDString(panel.dtEndUptakeDay.getValue());
		// 入金日付区分FROM日
		String NyuFromDate = DateUtil.toYMDString(panel.dtBeginAccountDay.getValue());
		// 入金日付区分TO日
		String NyuEndDate = DateUtil.toYMDString(panel.dtEndAccountDay.getValue());
		// 受付番号
		String UtkNo = panel.ctrlCashInAcceptNumber.getValue();
		// 入金
		String CbkCode = panel.ctrlBankAccount.getValue();
		// 未消込
		String NuKesiFlag = panel.chkNotYetErasing.isSelected() ? "1" : "0";
		// 消込済
		String HasKesiFlag = panel.chkErasingFinish.isSelected() ? "1" : "0";
		// 対象外
		String JogaiFlag = panel.chkException.isSelected() ? "1" : "0";

		// パラメーターをセットします。
		Map<String, Object> param = new TreeMap<String, Object>();
		// The map carries FLAG, the login company and user, the program ID, the four dates as YMD
		// strings, the receipt number, the bank account code and three status flags. For example,
		// with only the not-yet-reconciled box checked the flags are NuKesiFlag "1", HasKesiFlag
		// "0" and JogaiFlag "0".
		param.put("FLAG", argFlag);
		param.put("KaiCode", TClientLoginInfo.getInstance().getCompanyCode());
		param.put("UserID", TClientLoginInfo.getInstance().getUserCode());
		param.put("PrgID", prgID);
		param.put("TorikomiFromDate", TorikomiFromDate);
		param.put("TorikomiEndDate", TorikomiEndDate);
		param.put("NyuFromDate", NyuFromDate);
		param.put("NyuEndDate", NyuEndDate);
		param.put("UtkNo", UtkNo);
		param.put("CbkCode", CbkCode);
		param.put("NuKesiFlag", NuKesiFlag);
		param.put("HasKesiFlag", HasKesiFlag);
		param.put("JogaiFlag", JogaiFlag);

		// プレビュー、Excel押下の場合
		if ("excel".equals(argFlag) || "preview".equals(argFlag)) {
			// ダウンロード
			download(panel, TARGET_SERVLET, param);
			// The download path ends here, so the map never enters the send values and no result
			// list is produced; only "search" continues to the request below.
			return;
		}

		// 送信値に設定します。
		super.addSendValues(param);

		// サーバーへ転送(Search)
		if (!request(TARGET_SERVLET)) {

			// 失敗
			throw new TException(getErrorMessage());
		}
	}

	/**
	 * サーバを転送します。(ValueObject)
	 * 
	 * @return List recordIte
	 * @throws TException
	 * @throws IOException
	 */
	private List executeSearch() throws TException, IOException {

		// サーバーを転送
		transferServer("search");

		// ValueObjectを取得します。
		List recordData = super.getResultList();

		// 検索結果が0件の場合
		if (recordData.isEmpty()) {
			// W00100 該当データなし
			throw new TException("W00100");
		}

		// EXCELボタン活性化
		panel.btnExcel.setEnabled(true);

		// Reached only with at least one row, because an empty list throws before this point;
		// Excel is enabled only after such a search.
		return recordData;
	}

	/**
	 * ヘッダーデータを取得します。
	 * 
	 * @return strKeyCurrency:通貨、KaiName:会社名、SysTime :出力時間、Digit :少数位数
	 * @throws IOException
	 */
	private Map<String, Object> getHeadData() throws IOException {

		// 送信値の設定
		setupSendValues("head");

		Map<String, Object> mapHeadData = new HashMap<String, Object>();

		// Uses the send values just added by setupSendValues with FLAG "head".
		super.request(TARGET_SERVLET);

		// 返送値を取得
		Map infoMap = super.getResult();

		// avoidNull turns a missing key into a string, so the substring calls below never see
		// null.
		String keyCurrency = Util.avoidNull(infoMap.get("KeyCurrency"));
		String kaiName = Util.avoidNull(infoMap.get("KaiName"));
		String nowTime = Util.avoidNull(infoMap.get("SysTime"));
		String digit = Util.avoidNull(infoMap.get("Digit"));

		// 印刷時のヘッダ項目を保持します。
		mapHeadData.put("PrgID", prgID);
		mapHeadData.put("Lang", TClientLoginInfo.getInstance().getUserLanguage());
		// SysTime is taken to hold the date in characters 0 to 9 and the time from index 11 on. A
		// value shorter than 11 characters throws StringIndexOutOfBoundsException, which reaches
		// doPrint's catch.
		mapHeadData.put("Time", nowTime.substring(11, nowTime.length()));
		mapHeadData.put("ProcessDate", nowTime.substring(0, 10));
		mapHeadData.put("Digit", digit);
		mapHeadData.put("KeyCurrency", keyCurrency);
		mapHeadData.put("KaiName", kaiName);

		return mapHeadData;
	}

	/**
	 * 送信値を設定します。
	 * 
	 * @param argFlag フラグ
	 */
	private void setupSendValues(String argFlag) {

		// 送信値をセットさせます。
		super.addSendValues("FLAG", argFlag);
		// These calls only add to the send values and do not clear them first.
		super.addSendValues("KaiCode", TClientLoginInfo.getInstance().getCompanyCode());
		super.addSendValues("UserID", TClientLoginInfo.getInstance().getUserCode());
		super.addSendValues("PrgID", prgID);
	}

	/**
	 * 入金dialog
	 * 
	 * @param bfield
	 */
	public void showBmnDialog(TButtonField bfield) {
		// Opens the bank-account reference dialog; a code already typed is searched first so the
		// dialog opens on it.
		try {
			// AR_CBK_MST: 入金口座の参照ダイアログ
			ARRefDialogCtrl dialog = new ARRefDialogCtrl(panel.getParentFrame(), ARRefDialogCtrl.AR_CBK_MST);
			// コンポーネントに入力されたコードが存在する場合は、ダイアログ初期化処理を呼び出し
			if (!Util.isNullOrEmpty(bfield.getValue())) {

				dialog.setCode(String.valueOf(bfield.getValue()));
				dialog.searchData(false);

			}

			dialog.show();

			if (dialog.isSettle()) {
				// 選択された情報を取得します。
				String[] info = dialog.getCurrencyInfo();

				// On confirmation, element 0 is the code and element 1 is the name shown beside
				// the field; focus returns to the field either way.
				bfield.setValue(info[0]);
				bfield.setNoticeValue(info[1]);
			}

			bfield.requestTextFocus();

		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e);
		}
	}

	/**
	 * 入金名称獲得
	 * 
	 * @param bfield
	 * @return true?false
	 */
	public boolean setBmnName(TButtonField bfield) {
		try {
			// Clears the shown name first so an old name never stays next to a changed code; an
			// empty code counts as valid.
			bfield.setNoticeValue("");

			String code = bfield.getValue();

			if (Util.isNullOrEmpty(code)) {
				return true;
			}

			// Clears earlier send values so only this lookup's three keys reach the code reference
			// servlet.
			clearSendValues();
			addSendValues("FLAG", "AR_CBK_MST");
			addSendValues("KAI_CODE", TClientLoginInfo.getInstance().getCompanyCode());
			addSendValues("CODE", code);

			boolean success = request(FINDNM_SERVLET);

			if (success) {
				Map map = getResult();
				// The account name comes back under "key".
				bfield.setNoticeValue(Util.avoidNull(map.get("key")));
				return true;
			}

			// On a failed lookup the error is shown, the field is reverted with clearOldText and
			// refocused, and false tells the caller the code was rejected.
			errorHandler(panel);

			bfield.clearOldText();
			bfield.requestTextFocus();

			return false;

		} catch (IOException e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
			return false;
		}
	}

	/**
	 * 入金通貨dialog
	 * 
	 * @param bfield
	 */
	public void showCtlDialog(TButtonField bfield) {
		// Currency reference dialog; unlike the account dialog it only writes the code back and
		// sets no name.
		try {
			// AR_CTL_MST: 入金通貨の参照ダイアログ
			ARRefDialogCtrl dialog = new ARRefDialogCtrl(panel.getParentFrame(), ARRefDialogCtrl.AR_CTL_MST);
			// コンポーネントに入力されたコードが存在する場合は、ダイアログ初期化処理を呼び出し
			if (!Util.isNullOrEmpty(bfield.getValue())) {

				dialog.setCode(String.valueOf(bfield.getValue()));
				dialog.searchData(false);

			}

			dialog.show();

			if (dialog.isSettle()) {
				// 選択された情報を取得します。
				String[] info = dialog.getCurrencyInfo();

				// Only the selected code is copied into the field.
				bfield.setValue(info[0]);

			}

			bfield.requestTextFocus();

		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e);
		}
	}

	/**
	 * 入金通貨名称獲得
	 * 
	 * @param bfield
	 * @return true?false
	 */
	public boolean setCtlName(TButtonField bfield) {
		try {
			// Empty codes pass as valid after the shown name is cleared.
			bfield.setNoticeValue("");

			String code = bfield.getValue();

			if (Util.isNullOrEmpty(code)) {
				return true;
			}

			clearSendValues();
			addSendValues("FLAG", "AR_CTL_MST");
			addSendValues("KAI_CODE", TClientLoginInfo.getInstance().getCompanyCode());
			addSendValues("CODE", code);

			boolean success = request(FINDNM_SERVLET);

			if (success) {
				// On success the result map is not read, so the name next to the field stays
				// empty; only the existence of the code is checked.
				return true;
			}

			// Failure handling matches setBmnName: show the error, revert the text, refocus and
			// return false.
			errorHandler(panel);

			bfield.clearOldText();
			bfield.requestTextFocus();

			return false;

		} catch (IOException e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
			return false;
		}
	}

}
