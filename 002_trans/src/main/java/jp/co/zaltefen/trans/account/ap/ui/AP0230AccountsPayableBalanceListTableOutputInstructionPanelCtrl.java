/*
 * Drives the output-instruction screen for an accounts payable balance list. The constructor
 * builds the panel and fills defaults from the login company info. The print, preview and Excel
 * actions each ask for confirmation and then require a target month. Printing makes two requests
 * to one servlet: Flag "print" fetches detail rows and Flag "head" fetches header values, and both
 * are handed to a report logic object on the client. Preview and Excel instead pass the parameter
 * map from outputFile to download. Payee code checks and the payee search dialog go through a
 * separate search servlet.
 */
package jp.co.zaltefen.trans.account.ap.ui;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.account.ap.report.AccountsPayableBalanceListTableReportLogic;
import jp.co.zaltefen.trans.common.client.TClientLoginInfo;
import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.info.TCompanyInfo;
import jp.co.zaltefen.trans.common.util.BooleanUtil;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 買掛金残高一覧表出力指示画面コントロール
 */
public class AP0230AccountsPayableBalanceListTableOutputInstructionPanelCtrl extends TPanelCtrlBase {

	/** PANEL */

	protected AP0230AccountsPayableBalanceListTableOutputInstructionPanel panel = null;

	/** プログラムＩＤ */
	protected static final String PROGRAM_ID = "AP0230";

	/** 検索用サーブレット */
	protected static final String TRAGET_SERVLET = "AP0230AccountsPayableBalanceListTableServlet";
	
	/** TRANS共通検索ダイアログサーブレット */
	private static final String SEARCH_SERVLET = "REFDialogAPServlet";

	/** 基準通貨小数点桁数 */
	protected String digit = "";

	/** 科目系名称 */
	protected String kmkName;

	/**
	 * コンストラクタ
	 */
	public AP0230AccountsPayableBalanceListTableOutputInstructionPanelCtrl() {
		try {
			panel = new AP0230AccountsPayableBalanceListTableOutputInstructionPanel(this);

			// 初期化
			initializePanel();

		} catch (Exception e) {
			// Any failure while building or initializing the panel is reported under message code
			// "E00010".
			errorHandler(panel.getParentFrame(), e, "E00010");
		}
	}

	/**
	 * パネルを取得します。
	 * @return パネル
	 */
	public TPanelBusiness getPanel() {
		return panel;
	}

	/**
	 * 画面を初期化します。
	 */
	private void initializePanel() {
		// 会社情報
		TCompanyInfo compInfo = TClientLoginInfo.getInstance().getCompanyInfo();

		// 基準通貨小数点桁数
		digit = String.valueOf(compInfo.getBaseCurrencyDigit());
		
		// 科目系名称
		kmkName = compInfo.getItemName();

		// 対象年月
		panel.dtObjectYears.setValue(Util.getCurrentDate());
		
		// 取引先
		panel.rdoPayee.setSelected(true);
		
		// 伝票
		panel.chkEntry.setSelected(false);

		// 承認済
		panel.chkApprove.setSelected(false);
		
		// 科目系名称
		panel.rdoItem.setText(kmkName);		
		panel.ctrlItem.getInputParameter().setApItemCtrlDivision("01");
	}

	/**
	 * 明細部の入力チェック
	 * @return true : 入力OK　false : 入力NG
	 */
	private boolean checkDetail(){
		// 対象年月
		if (panel.dtObjectYears.getValue() == null) {
			// Only the target month is mandatory; the organization, payee and item filters may
			// stay empty. A missing month shows warning W00034 about field C00606 and puts the
			// cursor back in the date field.
			super.showMessage(panel, "W00034", "C00606");
			panel.dtObjectYears.requestTextFocus();
			return false;
		}
		
		return true;
	}

	/**
	 * 帳票出力
	 */
	protected void doPrint() {

		try {

			// Confirmation comes before validation, so a missing month is reported only after the
			// user has agreed to print.
			if (!showConfirmMessage(panel.getParentFrame(), "Q00011")) {
				return;
			}
			// 明細部の入力チェック
			if (!checkDetail()) {
				return;
			}

			// ①得られた印刷対象データで取得件数チェック
			List resultList = getDataList();

			// With no detail rows, warning W00100 is shown and neither the header request nor the
			// report runs.
			if (resultList.isEmpty()) {
				showMessage(panel.getParentFrame(), "W00100");
				return;
			}

			// ヘッダー情報を取得
			Map<String, Object> titleMap = getHeadData();
			if (titleMap == null) {
				return;
			}

			// レポートロジッククラスのインスタンスを作成
			String lang = getLoginLanguage();
			// The report is laid out on the client in the login user's language from the two
			// server responses.
			AccountsPayableBalanceListTableReportLogic reportLogic = new AccountsPayableBalanceListTableReportLogic(
				lang,
				true);

			// 最後に残高一覧表の各値をセットします。
			reportLogic.print(titleMap, resultList);

		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e);
		}
	}

	/**
	 * データを取得します。<br>
	 *
	 * @return 残高一覧表データ
	 * @throws IOException
	 * @throws TException
	 */
	protected List getDataList() throws IOException, TException {

		// Flag "print" asks the servlet for detail rows. StrDate and EndDate are the first and
		// last day of the month holding the chosen date, formatted with toYMDString.
		addSendValues("Flag", "print");
		addSendValues("KaiCode", getLoginUserCompanyCode());
		addSendValues("StrDate", DateUtil.toYMDString(DateUtil.getFirstDate(panel.dtObjectYears.getValue())));
		addSendValues("EndDate", DateUtil.toYMDString(DateUtil.getLastDate(panel.dtObjectYears.getValue())));
		addSendValues("DpkSsk", panel.ctrlOrganizationUnit.getOrganizationCode());
		addSendValues("DpkLvl", String.valueOf(panel.ctrlOrganizationUnit.getHierarchicalLevel()));
		addSendValues("UpDepCode", panel.ctrlOrganizationUnit.getUpperCodeField().getValue());
		addSendValues("isIncludeDownDep", BooleanUtil.toString(panel.ctrlOrganizationUnit.getRdoExclude().isSelected()));
		addSendValues("DepCode", panel.ctrlOrganizationUnit.getCodeField().getValue());
		addSendValues("HasEntry", BooleanUtil.toString(panel.chkEntry.isSelected()));
		// The approval checkbox is mapped to a status code: the unchecked result "0" becomes "00"
		// and any other result becomes "23". getHeadData and outputFile repeat this mapping, so
		// all three must change together.
		String hasApprove = BooleanUtil.toString(panel.chkApprove.isSelected());
		if ("0".equals(hasApprove)) {
			hasApprove = "00";
		} else {
			hasApprove = "23";
		}
		addSendValues("HasApprove", hasApprove);
		addSendValues("TriCode", panel.ctrlPayee.getValue());
		addSendValues("KmkCode", panel.ctrlItem.getValue());
		// SortOrder carries the item radio's state as a flag string; the screen starts with the
		// payee radio selected.
		addSendValues("SortOrder", BooleanUtil.toString(panel.rdoItem.isSelected()));
		addSendValues("UserID", getLoginUserID());
		addSendValues("Digit", digit);
		addSendValues("KmkName", kmkName);
		addSendValues("Lang", getLoginLanguage());
		addSendValues("PrgID", PROGRAM_ID);
		// A failed request becomes a TException with the server's message, which doPrint's handler
		// reports.
		if (!super.request(TRAGET_SERVLET)) {
			throw new TException(getErrorMessage());
		}
		return getResultList();
	}

	/**
	 * データを取得します。<br>
	 *
	 * @return 残高残高一覧表帳票ヘッダー部分Map
	 * @throws IOException
	 * @throws TException
	 */
	private Map<String, Object> getHeadData() throws IOException, TException {

		// The header request sends fewer filters than the detail request: no hierarchy level,
		// upper department, payee, item, user, language or program ID. It adds the base currency
		// code.
		addSendValues("Flag", "head");
		addSendValues("KaiCode", getLoginUserCompanyCode());
		addSendValues("StrDate", DateUtil.toYMDString(DateUtil.getFirstDate(panel.dtObjectYears.getValue())));
		addSendValues("EndDate", DateUtil.toYMDString(DateUtil.getLastDate(panel.dtObjectYears.getValue())));
		addSendValues("DpkSsk", panel.ctrlOrganizationUnit.getOrganizationCode());
		addSendValues("isIncludeDownDep", BooleanUtil.toString(panel.ctrlOrganizationUnit.getRdoExclude().isSelected()));
		addSendValues("DepCode", panel.ctrlOrganizationUnit.getCodeField().getValue());
		addSendValues("HasEntry", BooleanUtil.toString(panel.chkEntry.isSelected()));
		String hasApprove = BooleanUtil.toString(panel.chkApprove.isSelected());
		if ("0".equals(hasApprove)) {
			hasApprove = "00";
		} else {
			hasApprove = "23";
		}
		addSendValues("HasApprove", hasApprove);
		addSendValues("SortOrder", BooleanUtil.toString(panel.rdoItem.isSelected()));
		addSendValues("BaseCurCode", TClientLoginInfo.getInstance().getCompanyInfo().getBaseCurrencyCode());
		addSendValues("Digit", digit);

		if (!super.request(TRAGET_SERVLET)) {
			throw new TException(getErrorMessage());
		}
		// The server map supplies KaiName, SystemTime, Digit, SortOrder and KmkName. Only
		// SystemTime passes through avoidNull, so the others go into the header map as returned,
		// possibly null.
		Map infoMap = super.getResult();

		// The header map mixes values read again from the screen with values from the server
		// response, and is what the report logic receives.
		Map<String, Object> titleMap = new HashMap<String, Object>();
		titleMap.put("StrDate", DateUtil.toYMDString(DateUtil.getFirstDate(panel.dtObjectYears.getValue())));
		titleMap.put("EndDate", DateUtil.toYMDString(DateUtil.getLastDate(panel.dtObjectYears.getValue())));
		titleMap.put("KaiName", infoMap.get("KaiName"));
		titleMap.put("DpkSsk", panel.ctrlOrganizationUnit.getOrganizationCode());
		titleMap.put("isIncudeDownDep", BooleanUtil.toString(panel.ctrlOrganizationUnit.getRdoExclude().isSelected()));
		titleMap.put("DepCode", panel.ctrlOrganizationUnit.getCodeField().getValue());
		titleMap.put("HasEntry", BooleanUtil.toString(panel.chkEntry.isSelected()));
		titleMap.put("HasApprove", hasApprove);		
		titleMap.put("SystemTime", Util.avoidNull(infoMap.get("SystemTime")));
		titleMap.put("BaseCurCode", TClientLoginInfo.getInstance().getCompanyInfo().getBaseCurrencyCode());
		titleMap.put("Digit", infoMap.get("Digit"));
		titleMap.put("SortOrder", infoMap.get("SortOrder"));
		titleMap.put("KmkName", infoMap.get("KmkName"));
		
		return titleMap;
	}

	/**
	 * プレビュー
	 */
	protected void showPrint() {

		try {
			if (!showConfirmMessage(panel.getParentFrame(), "Q00011")) {
				return;
			}
			// 明細部の入力チェック
			if (!checkDetail()) {
				return;
			}
			// Preview sends the full parameter map with Flag "preview" and has the servlet produce
			// the file. Unlike doPrint, no client-side empty-result check is made first.
			download(panel, TRAGET_SERVLET, outputFile("preview"));
		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
		}

	}

	/**
	 * Excel
	 */
	protected void doExcel() {

		try {
			if (!showConfirmMessage(panel.getParentFrame(), "Q00011")) {
				return;
			}
			// 明細部の入力チェック
			if (!checkDetail()) {
				return;
			}
			// Excel follows the same path as preview; only the Flag value "excel" differs.
			download(panel, TRAGET_SERVLET, outputFile("excel"));
		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
		}

	}

	/**
	 * ＴＲＡＮＳに渡すパラメータを取得しMapに格納します。
	 * 
	 * @param strFlag
	 * @return Map TRANSバックエンドに渡すパラメータを格納しているMap
	 */
	Map<String, Object> outputFile(String strFlag) {

		// Builds the full filter set for the download path. Callers pass "preview" or "excel" as
		// strFlag.
		String hasApprove = BooleanUtil.toString(panel.chkApprove.isSelected());
		if ("0".equals(hasApprove)) {
			hasApprove = "00";
		} else {
			hasApprove = "23";
		}
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("Flag", strFlag);
		param.put("KaiCode", getLoginUserCompanyCode());
		// Unlike the print path, dates here use toYMDHMSString, so they carry a time part as well
		// as the date.
		param.put("StrDate", DateUtil.toYMDHMSString(DateUtil.getFirstDate(panel.dtObjectYears.getValue())));
		param.put("EndDate", DateUtil.toYMDHMSString(DateUtil.getLastDate(panel.dtObjectYears.getValue())));
		param.put("DpkSsk", panel.ctrlOrganizationUnit.getOrganizationCode());
		param.put("DpkLvl", String.valueOf(panel.ctrlOrganizationUnit.getHierarchicalLevel()));
		param.put("isIncludeDownDep", BooleanUtil.toString(panel.ctrlOrganizationUnit.getRdoExclude().isSelected()));
		param.put("UpDepCode", panel.ctrlOrganizationUnit.getUpperCodeField().getValue());
		param.put("DepCode", panel.ctrlOrganizationUnit.getCodeField().getValue());
		param.put("HasEntry", BooleanUtil.toString(panel.chkEntry.isSelected()));
		param.put("HasApprove", hasApprove);
		param.put("TriCode", panel.ctrlPayee.getValue());
		param.put("KmkCode", panel.ctrlItem.getValue());
		param.put("SortOrder", BooleanUtil.toString(panel.rdoItem.isSelected()));
		param.put("UserID", getLoginUserID());
		param.put("Lang", getLoginLanguage());
		param.put("PrgID", PROGRAM_ID);
		param.put("BaseCurCode", TClientLoginInfo.getInstance().getCompanyInfo().getBaseCurrencyCode());
		param.put("Digit", digit);

		return param;
	}

	/**
	 * フォーカスロスト判断
	 * @param bfield
	 * @param bfieldName
	 * @return boolean
	 */
	boolean lostFocus(TButtonField bfield, String bfieldName) {

		try {
			// Checks a code typed into a button field and shows its name. An empty or null code
			// clears the name and is accepted.
			String kaiCode = getLoginUserCompanyCode();
			String code = Util.avoidNull(bfield.getValue());

			// コードが空白の場合
			if (Util.isNullOrEmpty(code)) {
				bfield.setNoticeValue("");
				return true;
			}

			// Search parameters are added only for the payee field; any other field name reaches
			// the request without values added here.
			if ("triCode".equals(bfieldName)) {
				addSendValues("FLAG", "searchTri");
				addSendValues("KaiCode", kaiCode);
				addSendValues("TriCode", code);
			}

			// On a failed request the error is shown, focus goes back to the field and false keeps
			// the input unaccepted.
			if (!request(SEARCH_SERVLET)) {
				errorHandler(panel);
				bfield.requestTextFocus();
				return false;
			}

			List list = getResultList();
			if (list.size() > 0) {
				// The first row's second column is taken as the name and shown beside the code.
				bfield.setNoticeValue((String) ((List) list.get(0)).get(1));
			} else {
				// With no match, payee fields warn W00081 about C01690. The name and previous text
				// are cleared and focus returns, so the user must correct the code.
				if ("triCode".equals(bfieldName)) {
					super.showMessage(panel, "W00081", "C01690");
				}
				bfield.setNoticeValue("");
				bfield.clearOldText();
				bfield.getField().requestFocus();
				return false;
			}
		} catch (IOException e) {
			// Communication errors are reported as E00009 and the code is treated as not accepted.
			errorHandler(panel.getParentFrame(), e, "E00009");
			return false;
		}

		return true;
	}

    /**
     * 共通検索ダイアログ表示
     * @param bfield
     * @param buttonName
     */
    void searchDialog(TButtonField bfield, String buttonName) {
        try {
            // Only the payee button opens a dialog; other button names do nothing.
            if ("triCode".equals(buttonName)) {
                // 取引先検索ダイアログを起動
                REFDialogCtrl searchDialog = new REFDialogCtrl(
                    panel.getParentFrame(),
                    REFDialogCtrl.TRI_MST,
                    setSearchDialogParam(buttonName));

                // フィールドに入力があれば初期化
                if (!Util.isNullOrEmpty(bfield.getValue())) {
                    // If the field already holds a code, the dialog searches for it before
                    // opening, so matching rows are listed at once.
                    searchDialog.setCode(String.valueOf(bfield.getValue()));
                    searchDialog.searchData(false);
                }

                // ダイアログ表示
                searchDialog.show(true);

                // ダイアログを閉じた時処理
                showDialog(searchDialog, bfield);
            }

        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

    /**
     * 共通検索ダイアログ生成用パラメーター<br>
     * 
     * @param buttonName
     * @return パラメーター
     */
    private Map setSearchDialogParam(String buttonName) {

        Map<String, String> param = new HashMap<String, String>();
        if ("triCode".equals(buttonName)) {
            // The dialog title joins two word codes, and the column headings are given as word
            // codes for code, short name and kana name.
            param.put("top", getWord("C01690") + getWord("C02406"));
            param.put("code", "C10309");
            param.put("nameS", "C02534");
            param.put("nameK", "C02535");

        }

        return param;
    }

    /**
     * 検索ダイアログを閉じた時処理
     * 
     * @param dialog
     * @param bfield
     */
    private void showDialog(REFDialogCtrl dialog, TButtonField bfield) {

        // Field values change only when the user settled on a row: info[0] is the code and info[1]
        // the name. Focus returns to the field either way.
        if (dialog.isSettle()) {
            String info[] = dialog.getCurrencyInfo();

            // 選択されたコードを返す
            bfield.setValue(info[0]);
            bfield.setNoticeValue(info[1]);
            bfield.getField().requestFocus();
        }

        bfield.getField().requestFocus();
    }

}
