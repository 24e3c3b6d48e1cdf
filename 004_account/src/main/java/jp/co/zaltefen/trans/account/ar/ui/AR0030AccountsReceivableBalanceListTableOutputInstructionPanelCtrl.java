/*
 * Drives the AR0030 receivables balance list screen: it builds its panel, gathers the panel's
 * conditions and sends them to one servlet. Search results come back as a list that is printed on
 * the client, while preview and Excel go out as downloads. Printing first makes a "head" request
 * for header values, then a "search" request for rows, and passes both to the report logic. The
 * program ID in prgID and the item name in strKmkName are set at start and reused in every request
 * and in the print header. Each request is preceded by addSendValues calls that load its
 * parameters.
 */
package jp.co.zaltefen.trans.account.ar.ui;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import jp.co.zaltefen.trans.account.ar.report.AccountsReceivableListReportLogic;
import jp.co.zaltefen.trans.common.client.TClientLoginInfo;
import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.info.TCompanyInfo;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 売掛金残高一覧表出力指示(AR0030)Ctrl クラス
 */
public class AR0030AccountsReceivableBalanceListTableOutputInstructionPanelCtrl extends TPanelCtrlBase {

	/** プログラムID */
	private static final String PROGRAM_ID = "AR0030";

	/** 対象Servlet */
	private static final String TARGET_SERVLET = "AR0030AccountsReceivableListServlet";

	/** FINDNM呼び出しSERVLET */
	private static final String FINDNM_SERVLET = "ARCodeRefServlet";

	/** PrgID */
	protected String prgID = PROGRAM_ID;

	/** Main画面 */
	protected AR0030AccountsReceivableBalanceListTableOutputInstructionPanel panel;
	
	/** 科目名 */
	private String strKmkName = "";

	/**
	 * Default Constructor
	 */
	public AR0030AccountsReceivableBalanceListTableOutputInstructionPanelCtrl() {
		// The panel is created before doInit, which writes to its fields; setup errors are
		// reported against the panel's parent frame.
		panel = new AR0030AccountsReceivableBalanceListTableOutputInstructionPanel(this);

		try {
			// Falls back to the fixed ID when the program info has no code, so prgID is never
			// empty.
			this.prgID = Util.isNullOrEmpty(super.getProgramInfo().getProgramCode()) ? PROGRAM_ID : super
				.getProgramInfo().getProgramCode();
			doInit();
		} catch (Exception e) {
			super.errorHandler(panel.getParentFrame(), e, "E00010");
		}

	}

	/**
	 * @see jp.co.zaltefen.trans.common.client.TPanelCtrlBase#getPanel()
	 */
	public TPanelBusiness getPanel() {
		return panel;
	}

	/**
	 * 初期化
	 */
	protected void doInit() {

		try {

			// 会社情報
			TCompanyInfo compInfo = TClientLoginInfo.getInstance().getCompanyInfo();

			// Kept in a field because getHeadData later puts it in the report header as KmkName.
			this.strKmkName = compInfo.getItemName();

			// Defaults the target date to today; checkPanel rejects a null date.
			panel.dtObjectYears.setValue(Util.getCurrentDate());

			// 科目ラジオボタンのテキスト
			panel.rdoItem.setText(strKmkName);
			panel.ctrlItem.getInputParameter().setArItemCtrlDivision("01");

		} catch (Exception e) {
			super.errorHandler(panel.getParentFrame(), e);
		}
	}

	/**
	 * SERVERサブミット用のデータを設定します
	 * 
	 * @param argFlag 処理フラグ
	 */
	private void setupSendValues(String argFlag) {
		// Loads the flag and program ID as parameters for the next servlet request; getHeadData
		// calls this with "head".
		super.addSendValues("FLAG", argFlag);
		super.addSendValues("PrgID", this.prgID);
	}

	/**
	 * 取引先検索ダイアログの表示
	 * ダイアログより選択データを戻り値でもらい、対応するtxtに更新を行う
	 * @param bfield
	 */
	protected void showTriSearchDialog(TButtonField bfield) {
		try {

			// Opens the customer master lookup; a code already in the field is searched first so
			// the dialog starts on it.
			ARRefDialogCtrl dialog = new ARRefDialogCtrl(panel.getParentFrame(), ARRefDialogCtrl.AR_TRI_MST);

			// 入力データのチェック
			if (!Util.isNullOrEmpty(bfield.getValue())) {
				dialog.setCode(String.valueOf(bfield.getValue()));
				dialog.searchData(false);
			}

			dialog.show();

			// ダイアログにて設定されたデータをbtrの横ノティスラベルへセットする

			if (dialog.isSettle()) {

				// On confirm, element 0 of the returned array becomes the field's code and element
				// 1 the notice text beside it.
				String[] info = dialog.getCurrencyInfo();

				bfield.setValue(info[0]);
				bfield.setNoticeValue(info[1]);
			}

			// Focus returns to the field whether or not a row was chosen.
			bfield.requestTextFocus();
		} catch (Exception e) {
			super.errorHandler(panel.getParentFrame(), e, "E00009");
		}
	}

	/**
	 * 取引先コードに該当する名称を取得する
	 * 
	 * @param bfield
	 * @return true:成功 false:失敗
	 */
	protected boolean setTriName(TButtonField bfield) {

		try {
			String strFieldCode = bfield.getValue();

			// An empty code is accepted: the notice label is cleared and no server call is made.
			if (Util.isNullOrEmpty(strFieldCode)) {
				bfield.setNoticeValue("");
				return true;
			}

			// Asks the code lookup servlet for the name of this customer code; the result's "key"
			// entry holds the name.
			super.addSendValues("FLAG", "AR_TRI_MST");
			super.addSendValues("CODE", strFieldCode);
			request(FINDNM_SERVLET);
			Map map = getResult();

			// A missing or empty name counts as an unknown code.
			boolean isSuccess = !(Util.isNullOrEmpty(map.get("key")));

			if (isSuccess) {
				bfield.setNoticeValue(Util.avoidNull(map.get("key")));
			} else {
				// For an unknown code, warns, calls clearOldText, clears the label and refocuses,
				// then returns false so callers can stop.
				super.showMessage(panel, "W00081", "C00408");
				bfield.clearOldText();
				bfield.setNoticeValue("");
				bfield.requestTextFocus();

			}

			return isSuccess;
		} catch (IOException e) {
			super.errorHandler(panel.getParentFrame(), e);
		}
		// Reached only after an IOException, so a communication error also yields false.
		return false;
	}

	/**
	 * パネルの入力チェックを行う
	 * @return true(正常)
	 */
	protected boolean checkPanel() {
		// The target date is the only required input.
		if (this.panel.dtObjectYears.getValue() == null) {
			super.showMessage(panel, "I00002", "C00606");
			this.panel.dtObjectYears.requestTextFocus();
			return false;
		}

		return true;
	}

	/**
	 * 印刷
	 */
	protected void doPrint() {

		try {
			// Cancelling the confirmation leaves without any server call; the same check guards
			// preview and Excel.
			if (!super.showConfirmMessage(this.panel.getParentFrame(), "Q00011")) {
				return;
			}
			
			// 抽出条件ヘッダーを取得
			Map<String, Object> mapHeadData = getHeadData();
			
			// データ取得処理
			List recordIte = this.executeSearch();
			
			// The report logic is built for each print with the logged-in user's language.
			String lang = TClientLoginInfo.getInstance().getUserLanguage();
			AccountsReceivableListReportLogic report = new AccountsReceivableListReportLogic(lang);
			// An empty result makes executeSearch throw W00100, which the catch reports, so this
			// line runs only with at least one row.
			report.print(mapHeadData, recordIte);

		} catch (Exception e) {
			super.errorHandler(this.panel.getParentFrame(), e);
		}
	}

	/**
	 * プレビュー
	 */
	protected void doPreview() {

		try {
			if (!super.showConfirmMessage(this.panel.getParentFrame(), "Q00011")) {
				return;
			}

			// Preview sends the same conditions as search, but through download rather than a
			// result request.
			transferServer("preview");

		} catch (Exception e) {
			super.errorHandler(this.panel.getParentFrame(), e);
		}
	}

	/**
	 * EXCEL
	 */
	protected void doExcel() {

		try {
			if (!super.showConfirmMessage(this.panel.getParentFrame(), "Q00011")) {
				return;
			}

			transferServer("excel");
		} catch (Exception e) {
			super.errorHandler(this.panel.getParentFrame(), e);
		}
	}
	
	
	/**
	 * データ取得
	 * @return 検索結果
	 * @throws TException
	 * @throws IOException
	 */
	private List executeSearch() throws TException, IOException {
		
		// Sends the conditions with flag "search"; the rows are then read back from the result
		// list.
		transferServer("search");
		
		List recordData = (List) super.getResultList();
		
		// No rows is treated as an error, so callers never receive an empty list.
		if (recordData.isEmpty()) {
			throw new TException("W00100");
		}
		
		return recordData;
	}

	/**
	 * サーバと接続し、検索・プレビュー・EXCEL出力を行う。
	 * @param argFlag "search":検索 "preview":プレビュー "excel":EXCEL
	 * @throws TException
	 * @throws IOException
	 */
	protected void transferServer(String argFlag) throws TException, IOException {
		
		// 入力条件
		String beginDate = DateUtil.toYMDString(DateUtil.getFirstDate(panel.dtObjectYears.getValue()));
		// Both ends of the period come from the one date picker, via DateUtil's first and last
		// date of its value.
		String endDate = DateUtil.toYMDString(DateUtil.getLastDate(panel.dtObjectYears.getValue()));
		String dpkSsk = panel.ctrlOrganizationUnit.getOrganizationCode();
		String dpkLvl = String.valueOf(panel.ctrlOrganizationUnit.getHierarchicalLevel());
		// Including lower departments is sent as "0" and excluding them as "1"; the sort radio
		// below follows the same pattern, with customer order as "0".
		String downDepKbn = (panel.ctrlOrganizationUnit.getRdoInclude().isSelected()) ? "0" : "1";
		String upDepCode = panel.ctrlOrganizationUnit.getUpperCodeField().getValue();
		String depCode = panel.ctrlOrganizationUnit.getCodeField().getValue();
		String triCode = panel.ctrlCustomer.getValue();
		String kmkCode = panel.ctrlItem.getValue();
		String sortByKey = (panel.rdoCustomer.isSelected()) ? "0" : "1";
		
		String updKbn = "";
		// The two checkboxes select one of four fixed status codes; for example, only Entry ticked
		// gives "1004" and only Approve gives "0234".
		if (panel.chkEntry.isSelected() && panel.chkApprove.isSelected()) {
			// 起票と承認両方
			updKbn = "1234";
		} else if (panel.chkEntry.isSelected()) {
			// 起票
			updKbn = "1004";
		} else if (panel.chkApprove.isSelected()) {
			// 承認
			updKbn = "0234";
		} else {
			// どちらも未選択
			updKbn = "0004";
		}
		
		// One map carries every condition to both the request path and the download path.
		Map<String, Object> param = new TreeMap<String, Object>();
		
		param.put("FLAG", argFlag);
		param.put("PrgID", prgID);
		param.put("BeginDate", beginDate);
		param.put("EndDate", endDate);
		param.put("DpkSsk", dpkSsk);
		param.put("DpkLvl", dpkLvl);
		param.put("DownDepKbn", downDepKbn);
		param.put("UpDepCode", upDepCode);
		param.put("DepCode", depCode);
		param.put("TriCode", triCode);
		param.put("KmkCode", kmkCode);
		param.put("SortByKey", sortByKey);
		param.put("UpdKbn", updKbn);
		
		// Any flag other than "excel" or "preview", such as "search", goes through a normal
		// request; a failed request throws its error message as a TException.
		if (!"excel".equals(argFlag) && !"preview".equals(argFlag)) {

			// サーバに送信
			super.addSendValues(param);
			
			if (!super.request(TARGET_SERVLET)) {
				throw new TException(super.getErrorMessage());
			}
		} else {
			download(panel, TARGET_SERVLET, param);
		}
	}
	
	/**
	 * 抽出条件ヘッダーを取得
	 * @return 抽出条件ヘッダーのMap
	 * @throws IOException 
	 */
	private Map<String, Object> getHeadData() throws IOException {
		
		// Only FLAG and PrgID are sent here; the reply supplies the company name, key currency,
		// time, processing date and digit values.
		this.setupSendValues("head");
		
		super.request(TARGET_SERVLET);
		Map<String, String> infoMap = (Map<String, String>)super.getResult();

		String keyCurrency = Util.avoidNull(infoMap.get("KeyCurrency"));
		String kaiName = Util.avoidNull(infoMap.get("KaiName"));
		String time = Util.avoidNull(infoMap.get("Time"));
		String processDate = Util.avoidNull(infoMap.get("ProcessDate"));
		String digit = Util.avoidNull(infoMap.get("Digit"));

		Map<String, Object> mapHeadData = new HashMap<String, Object>();
		mapHeadData.put("KaiName", kaiName);
		mapHeadData.put("KeyCurrency", keyCurrency);
		mapHeadData.put("PrgID", prgID);
		mapHeadData.put("KmkName", strKmkName);
		mapHeadData.put("Time", time);
		mapHeadData.put("ProcessDate", processDate);
		mapHeadData.put("Digit", digit);

		// The period and selection values are derived from the panel the same way transferServer
		// derives them; SuboDept, HasEntry and HasApprove are stored as Boolean rather than as
		// code strings.
		mapHeadData.put("BeginDate", DateUtil.toYMDString(DateUtil.getFirstDate(panel.dtObjectYears.getValue())));
		mapHeadData.put("EndDate", DateUtil.toYMDString(DateUtil.getLastDate(panel.dtObjectYears.getValue())));
		mapHeadData.put("OrgCode", panel.ctrlOrganizationUnit.getOrganizationCode());
		mapHeadData.put("SuboDept", panel.ctrlOrganizationUnit.getRdoInclude().isSelected());
		mapHeadData.put("SortByKey", (panel.rdoCustomer.isSelected()) ? "0" : "1");
		mapHeadData.put("HasEntry", panel.chkEntry.isSelected());
		mapHeadData.put("HasApprove", panel.chkApprove.isSelected());
		
		return mapHeadData;
	}
}
