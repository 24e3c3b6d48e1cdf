/*
 * Handles POST requests for the balance trial balance screens and routes each request to a handler
 * by the FLAG parameter. Each handler fetches its logic or DAO from the singleton S2 container and
 * sends the result back as a map, a list, a PDF or an Excel file. The company code and user code
 * always come from the server-side user info, while the other conditions come from request
 * parameters. Search, preview and Excel output all go through getData. Preview and Excel also
 * build a header map with doHeadData, pick a report type from PrgID, and raise TException "W00100"
 * when no rows come back.
 */
package jp.co.zaltefen.trans.account.gl.ui.servlet;

import java.text.ParseException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.account.gl.entity.T2GL0140;
import jp.co.zaltefen.trans.account.gl.excel.BalanceTrialBalanceExcelLogic;
import jp.co.zaltefen.trans.account.gl.logic.report.BalanceTrialBalanceLogic;
import jp.co.zaltefen.trans.account.gl.logic.report.LedgerPanelLogic;
import jp.co.zaltefen.trans.account.gl.report.BalanceTrialBalanceReportLogic;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.server.TServletBase;
import jp.co.zaltefen.trans.common.util.BooleanUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.master.dao.CMP_MSTDao;
import jp.co.zaltefen.trans.master.entity.CMP_MST;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 
 * 残高試算表用servlet
 */

public class GL0140BalanceTrialBalanceServlet extends TServletBase {

	/**
	 * serialVersionUID
	 */
	protected static final long serialVersionUID = 2192540901687041218L;

	/**
	 * 
	 * @see jp.co.zaltefen.trans.common.server.TServletBase#doMethodPost(javax.servlet.http.HttpServletRequest,
	 *      javax.servlet.http.HttpServletResponse)
	 */
	protected void doMethodPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException {
		// Any exception from a handler goes to handledException. A FLAG that is missing or matches
		// none of the branches falls through without writing any response here.
		try {
			String flag = req.getParameter("FLAG");
			if ("init".equals(flag)) {
				// 初期化
				doInit(req, resp);
			} else if ("GET_ITEM_SYSTEM".equals(flag)) {
				// 項目体系
				dispatchItemSystemValue(req, resp);
			} else if ("GET_MANAGEMENT_VALUE".equals(flag)) {
				// 管理項目
				getManagementValue(req, resp);
			} else if ("search".equals(flag)) {
				// 検索
				doSearch(req, resp);
			} else if ("head".equals(flag)) {
				// Unlike preview and Excel, the "head" flag sends the header map to the client as
				// it is, without the three subject names that doPreview adds.
				Map map = doHeadData(req);
				dispatchResultMap(req, resp, map);
			} else if ("preview".equals(flag)) {
				// プレヒュー
				doPreview(req, resp);

			} else if ("excel".equals(flag)) {
				doExcel(req, resp);
			}
		} catch (Exception e) {
			handledException(e, req, resp);
		}
	}

	/**
	 * 初期化処理を行う
	 * 
	 * @param req
	 * @param resp
	 */
	protected void doInit(HttpServletRequest req, HttpServletResponse resp) {
		Map<String, String> conditionMap = new HashMap<String, String>();
		// The company and user codes come from the logged-in user's server info and not from
		// request parameters. doPreview builds the same three-key map for getInit.
		conditionMap.put("KaiCode", refTServerUserInfo(req).getCompanyCode());
		conditionMap.put("UserID", refTServerUserInfo(req).getUserCode());
		conditionMap.put("PrgID", req.getParameter("PrgID"));

		S2Container s2Container = SingletonS2ContainerFactory.getContainer();
		// ロジックを取得する
		BalanceTrialBalanceLogic balanceTrialBalanceLogic = (BalanceTrialBalanceLogic) s2Container
				.getComponent(BalanceTrialBalanceLogic.class);
		// データを取得する
		Map<String, Object> map = balanceTrialBalanceLogic.getInit(conditionMap);

		// 結果を送信する
		dispatchResultMap(req, resp, map);
	}

	/**
	 * 管理項目の値を取得
	 * 
	 * @param req
	 * @param resp
	 */
	protected void getManagementValue(HttpServletRequest req, HttpServletResponse resp) {
		Map<String, String> conditionMap = new HashMap<String, String>();
		// This map uses upper-case keys such as KAI_CODE, unlike the KaiCode style used for
		// getInit and doPkg. Each logic method reads its own key names, so a key must not be
		// renamed without changing the logic method too.
		conditionMap.put("KAI_CODE", refTServerUserInfo(req).getCompanyCode());
		conditionMap.put("TB_FLAG", req.getParameter("TB_FLAG"));
		conditionMap.put("CODE", req.getParameter("CODE"));
		S2Container s2Container = SingletonS2ContainerFactory.getContainer();
		BalanceTrialBalanceLogic balanceTrialBalanceLogic = (BalanceTrialBalanceLogic) s2Container
				.getComponent(BalanceTrialBalanceLogic.class);
		// データを取得する
		Map<String, Object> resultMap = balanceTrialBalanceLogic.getManagementValue(conditionMap);
		// 結果を送信する
		super.dispatchResultMap(req, resp, resultMap);
	}

	/**
	 * 項目体系の値を取得して送信する
	 * 
	 * @param req
	 * @param resp
	 */
	protected void dispatchItemSystemValue(HttpServletRequest req, HttpServletResponse resp) {
		String kaiCode = refTServerUserInfo(req).getCompanyCode();
		String itemSystemCode = req.getParameter("ItemSystem");
		// Reuses getItemSystemValue, the same lookup that doHeadData uses to resolve the item
		// system name.
		dispatchResultMap(req, resp, getItemSystemValue(kaiCode, itemSystemCode));
	}

	/**
	 * 項目体系の値を取得する
	 * 
	 * @param kaiCode
	 *            会社コード
	 * @param itemSystemCode
	 *            項目体系コード
	 * @return 項目体系データ
	 */
	protected Map getItemSystemValue(String kaiCode, String itemSystemCode) {
		// The keys KAI_CODE and ITEM_SYSTEM_CODE are what LedgerPanelLogic.getItemSystemValue
		// receives. doHeadData reads ITEM_SYSTEM_NAME from the returned map.
		Map conditionMap = new HashMap();
		conditionMap.put("KAI_CODE", kaiCode);
		conditionMap.put("ITEM_SYSTEM_CODE", itemSystemCode);

		S2Container s2Container = SingletonS2ContainerFactory.getContainer();
		LedgerPanelLogic ledgerPanelLogic = (LedgerPanelLogic) s2Container.getComponent(LedgerPanelLogic.class);
		return ledgerPanelLogic.getItemSystemValue(conditionMap);
	}

	/**
	 * 残高試算表のヘッダ情報を作成する
	 * 
	 * @param req
	 * @return 帳票のヘッダー情報
	 */
	protected Map<String, Object> doHeadData(HttpServletRequest req) {
		Map<String, String> conditionMap = new HashMap<String, String>();
		String kaiCode = refTServerUserInfo(req).getCompanyCode();
		conditionMap.put("KaiCode", kaiCode);

		S2Container s2Container = SingletonS2ContainerFactory.getContainer();
		// ロジックを取得する
		BalanceTrialBalanceLogic balanceTrialBalanceLogic = (BalanceTrialBalanceLogic) s2Container
				.getComponent(BalanceTrialBalanceLogic.class);

		// データを取得する
		Map<String, Object> map = balanceTrialBalanceLogic.getHeadData(conditionMap);
		String lang = refTServerUserInfo(req).getUserLanguage();
		map.put("Lang", lang);
		// SysTime is formatted for the user's language, and the two substrings below depend on
		// that layout.
		map.put("SysTime", Util.getCurrentDateString(lang));
		map.put("PrgID", req.getParameter("PrgID"));

		String nowTime = Util.avoidNull(map.get("SysTime"));
		// Characters 0 to 9 become ProcessDate and everything from index 11 becomes Time, so index
		// 10 is skipped as a separator. If SysTime holds fewer than 11 characters, substring
		// throws StringIndexOutOfBoundsException.
		map.put("Time", nowTime.substring(11, nowTime.length()));
		map.put("ProcessDate", nowTime.substring(0, 10));

		String itemSystem = Util.avoidNull(req.getParameter("ItemSystem"));
		map.put("ItemSystem", itemSystem);
		// A missing ItemSystem parameter is passed through avoidNull before the lookup. A missing
		// name in the result is also passed through avoidNull.
		map.put("ItemSystemName", Util.avoidNull(getItemSystemValue(kaiCode, itemSystem).get("ITEM_SYSTEM_NAME")));

		map.put("strDate", req.getParameter("StrDate"));
		map.put("endDate", req.getParameter("EndDate"));
		map.put("orgCode", req.getParameter("DpkSsk"));

		// SuboDept is the negation of DownDepKbn as read by BooleanUtil.toBoolean, so the header
		// flag is the opposite of the request flag.
		map.put("SuboDept", !BooleanUtil.toBoolean(req.getParameter("DownDepKbn")));

		map.put("SetKbn", req.getParameter("KsnKbn"));

		String level = req.getParameter("DispLvl");
		// A missing or empty DispLvl becomes level 0. A non-numeric value makes Integer.valueOf
		// throw NumberFormatException.
		map.put("DispLevel", Integer.valueOf(Util.isNullOrEmpty(level) ? "0" : level));

		// 更新区分から入力・承認の有無を判定する
		String updKbn = req.getParameter("UpdKbn");
		// "123" sets both HasEntry and HasApprove, "100" sets only HasEntry, and "023" sets only
		// HasApprove. A null or any other value leaves both false.
		map.put("HasEntry", "123".equals(updKbn) || "100".equals(updKbn));
		map.put("HasApprove", "123".equals(updKbn) || "023".equals(updKbn));

		// 管理区分名取得
		CMP_MSTDao cmpMstDao = (CMP_MSTDao) s2Container.getComponent(CMP_MSTDao.class);
		CMP_MST cmpMst = cmpMstDao.getCMP_MST_ByKaicode(kaiCode);
		// Maps each management key (TRI, EMPL, KNR1 to KNR6) to its display name. TRI and EMPL use
		// message words, and KNR1 to KNR6 come from the company master. When no company master row
		// exists the map stays empty, so all three KanriNName values below become null.
		Map kanriMap = new TreeMap();
		if (cmpMst != null) {
			kanriMap.put("TRI", getWord(req, "C00408"));
			kanriMap.put("EMPL", getWord(req, "C00246"));
			kanriMap.put("KNR1", cmpMst.getKNR_NAME_1());
			kanriMap.put("KNR2", cmpMst.getKNR_NAME_2());
			kanriMap.put("KNR3", cmpMst.getKNR_NAME_3());
			kanriMap.put("KNR4", cmpMst.getKNR_NAME_4());
			kanriMap.put("KNR5", cmpMst.getKNR_NAME_5());
			kanriMap.put("KNR6", cmpMst.getKNR_NAME_6());
		}
		// The Kanri1 to Kanri3 parameters are expected to hold one of the map keys. A value such
		// as "KNR2" gives the company's second management name, and an unmatched value gives null.
		map.put("Kanri1Name", kanriMap.get(Util.avoidNull(req.getParameter("Kanri1"))));
		map.put("Kanri2Name", kanriMap.get(Util.avoidNull(req.getParameter("Kanri2"))));
		map.put("Kanri3Name", kanriMap.get(Util.avoidNull(req.getParameter("Kanri3"))));

		return map;
	}

	/**
	 * 画面で表示するための検索処理を行う
	 * 
	 * @param req
	 * @param resp
	 * @throws Exception
	 */
	protected void doSearch(HttpServletRequest req, HttpServletResponse resp) throws Exception {
		// データを取得する
		List resultList = getData(req, true);
		// 結果を送信する
		dispatchResultObject(req, resp, resultList);
	}

	/**
	 * プレヒュー処理<br>
	 * 残高試算表のＵＩ上の表示に従ってPDFのプレヒュー 処理を行う
	 * <ul>
	 * <li>Preview用Searchを実行する<br>
	 * </li>
	 * <li>表示条件によって、PDFデータを作成する<br>
	 * </li>
	 * <li>作成したPDFデータを出力する<br>
	 * </li>
	 * </ul>
	 * 
	 * @param req
	 * @param resp
	 * @throws TException
	 * @throws ParseException
	 */
	protected void doPreview(HttpServletRequest req, HttpServletResponse resp) throws TException, ParseException {
		// プログラムID
		String prgID = req.getParameter("PrgID");
		// データを取得する
		Map<String, String> conditionMap = new HashMap<String, String>();
		// Repeats doInit's condition map so that getInit returns the subject names that the header
		// needs.
		conditionMap.put("KaiCode", refTServerUserInfo(req).getCompanyCode());
		conditionMap.put("UserID", refTServerUserInfo(req).getUserCode());
		conditionMap.put("PrgID", req.getParameter("PrgID"));

		S2Container s2Container = SingletonS2ContainerFactory.getContainer();
		// ロジックを取得する
		BalanceTrialBalanceLogic balanceTrialBalanceLogic = (BalanceTrialBalanceLogic) s2Container
				.getComponent(BalanceTrialBalanceLogic.class);
		// データを取得する
		Map<String, Object> map = balanceTrialBalanceLogic.getInit(conditionMap);
		// ヘッダ情報
		Map<String, Object> mapHeadData = doHeadData(req);

		// Adds the three subject names from getInit to the header map, with avoidNull applied, so
		// the report header carries them. doHeadData alone does not set them.
		mapHeadData.put("KmkName", Util.avoidNull(map.get("KmkName")));
		mapHeadData.put("HkmName", Util.avoidNull(map.get("HkmName")));
		mapHeadData.put("UkmName", Util.avoidNull(map.get("UkmName")));

		// Preview用Searchを実行する
		List resultData = getData(req, true);
		// プレヒュー用のリストのデータ1つ以上を必要とする
		if (resultData != null && resultData.size() != 0) {
			// 処理の種類
			int type = -1;
			// PrgID selects the report layout: GL0140 trial balance, GL0150 income statement,
			// GL0160 balance sheet, GL0250 trial balance by management. Any other PrgID leaves
			// type at -1 and passes it to the report logic unchanged.
			if ("GL0140".equals(prgID)) {
				type = BalanceTrialBalanceReportLogic.TYPE_TRIAL_BALANCE;
			} else if ("GL0150".equals(prgID)) {
				type = BalanceTrialBalanceReportLogic.TYPE_INCOME_STATEMENT;
			} else if ("GL0160".equals(prgID)) {
				type = BalanceTrialBalanceReportLogic.TYPE_BALANCE_SHEET;
			} else if ("GL0250".equals(prgID)) {
				type = BalanceTrialBalanceReportLogic.TYPE_TRIAL_BALANCE_BY_MANAGEMENT;
			}
			String lang = refTServerUserInfo(req).getUserLanguage();
			// A new report logic is built per request from the user's language and the chosen
			// type, so it holds no state between requests.
			BalanceTrialBalanceReportLogic report = new BalanceTrialBalanceReportLogic(lang, type);

			// The report is built from the header map and the same rows that doSearch would
			// return, because getData is called with true in both places.
			byte[] bytes = report.getReport(mapHeadData, resultData);
			// 生成したPDFファイルを出力する
			super.dispatchPDF(req, resp, prgID, bytes);

		} else {
			// 画面上の表示条件で、Preview対象の明細データがありません
			throw new TException("W00100");
		}
	}

	/**
	 * EXCEL出力処理を行う。<br>
	 * 
	 * <ul>
	 * <li>Preview用Searchを実行する<br>
	 * </li>
	 * <li>表示条件によって、Excelデータを作成する<br>
	 * </li>
	 * <li>作成したExcelデータを出力する<br>
	 * </li>
	 * </ul>
	 * 
	 * @param req
	 * @param resp
	 * @throws Exception
	 */
	protected void doExcel(HttpServletRequest req, HttpServletResponse resp) throws Exception {

		// Preview用Searchを実行する
		List<T2GL0140> dataList = getData(req, false);
		// プレヒュー用のリストのデータ1つ以上を必要とする
		if (dataList != null && dataList.size() != 0) {
			// Reached only when getData returned at least one row. A null or empty list goes to
			// the else branch and raises W00100.
			String lang = refTServerUserInfo(req).getUserLanguage();
			// 会社コード
			String strKaiCode = refTServerUserInfo(req).getCompanyCode();
			// Uses the same PrgID-to-type mapping as doPreview, but with the Excel logic's own
			// constants, so a new program ID must be added in both methods.
			String prgID = req.getParameter("PrgID");
			// ヘッダ情報
			Map<String, Object> mapHeadData = doHeadData(req);
			// 処理の種類
			int type = -1;
			if ("GL0140".equals(prgID)) {
				type = BalanceTrialBalanceExcelLogic.TYPE_TRIAL_BALANCE;
			} else if ("GL0150".equals(prgID)) {
				type = BalanceTrialBalanceExcelLogic.TYPE_INCOME_STATEMENT;
			} else if ("GL0160".equals(prgID)) {
				type = BalanceTrialBalanceExcelLogic.TYPE_BALANCE_SHEET;
			} else if ("GL0250".equals(prgID)) {
				type = BalanceTrialBalanceExcelLogic.TYPE_TRIAL_BALANCE_BY_MANAGEMENT;
			}
			// Unlike doPreview, this method fetches its rows with flag false and also passes the
			// company code to the report logic.
			BalanceTrialBalanceExcelLogic logic = new BalanceTrialBalanceExcelLogic(lang, strKaiCode, type);

			// 表示レベル
			logic.setDisplayLevel(Integer.valueOf(req.getParameter("DispLvl")));

			// 管理1
			if (Util.isNullOrEmpty(req.getParameter("KanriFlag1"))) {
				// A missing or empty KanriFlag1 turns the first management code column off. The
				// same null, empty or "0" rule applies to KanriFlag2 and KanriFlag3 below.
				logic.setUseCode1(false);
			} else if ("0".equals(String.valueOf(req.getParameter("KanriFlag1")))) {
				logic.setUseCode1(false);
			} else {
				// Any value other than null, empty or "0", such as "1", turns the column on.
				logic.setUseCode1(true);
			}

			// 管理2
			if (Util.isNullOrEmpty(req.getParameter("KanriFlag2"))) {
				logic.setUseCode2(false);
			} else if ("0".equals(String.valueOf(req.getParameter("KanriFlag2")))) {
				logic.setUseCode2(false);
			} else {
				logic.setUseCode2(true);
			}

			// 管理3
			if (Util.isNullOrEmpty(req.getParameter("KanriFlag3"))) {
				logic.setUseCode3(false);
			} else if ("0".equals(String.valueOf(req.getParameter("KanriFlag3")))) {
				logic.setUseCode3(false);
			} else {
				logic.setUseCode3(true);
			}

			// ヘッダー情報
			logic.setHeadData(mapHeadData);

			// Excelデータを作成する
			byte[] bytes = logic.getReport(dataList);
			// 生成したExcelファイルを出力する
			super.dispatchExcel(req, resp, prgID, bytes);

		} else {
			// 画面上の表示条件で、Excel対象の明細データがありません
			throw new TException("W00100");
		}
	}

	/**
	 * 画面表示用のデータを取得する。<br>
	 * 
	 * @param req
	 * @param bol
	 *            条件に渡すフラグ
	 * @return データ
	 * @throws TException
	 * @throws ParseException
	 */
	protected List<T2GL0140> getData(HttpServletRequest req, boolean bol) throws TException, ParseException {
		// データを取得する
		Map<String, Object> conditionMap = new HashMap<String, Object>();
		// Copies the search conditions into the map read by doPkg. The company and user codes come
		// from the session, and all other values are raw request parameters, which may be null
		// when absent.
		conditionMap.put("KaiCode", refTServerUserInfo(req).getCompanyCode());
		conditionMap.put("UserID", refTServerUserInfo(req).getUserCode());
		conditionMap.put("PrgID", req.getParameter("PrgID"));

		conditionMap.put("StrDate", req.getParameter("StrDate"));
		conditionMap.put("EndDate", req.getParameter("EndDate"));
		conditionMap.put("ItemSystem", req.getParameter("ItemSystem"));
		conditionMap.put("DpkSsk", req.getParameter("DpkSsk"));
		conditionMap.put("DpkLvl", req.getParameter("DpkLvl"));
		conditionMap.put("DownDepKbn", req.getParameter("DownDepKbn"));
		conditionMap.put("UpDepCode", req.getParameter("UpDepCode"));
		conditionMap.put("DepCode", req.getParameter("DepCode"));
		conditionMap.put("DispLvl", req.getParameter("DispLvl"));
		conditionMap.put("UpdKbn", req.getParameter("UpdKbn"));
		conditionMap.put("KsnKbn", req.getParameter("KsnKbn"));
		conditionMap.put("KanriState1", req.getParameter("KanriState1"));
		conditionMap.put("KanriState2", req.getParameter("KanriState2"));
		conditionMap.put("KanriCodeCol1", req.getParameter("KanriCodeCol1"));
		conditionMap.put("KanriCodeCol2", req.getParameter("KanriCodeCol2"));
		conditionMap.put("BeginCode0", req.getParameter("BeginCode0"));
		conditionMap.put("EndCode0", req.getParameter("EndCode0"));
		conditionMap.put("BeginCode1", req.getParameter("BeginCode1"));
		conditionMap.put("EndCode1", req.getParameter("EndCode1"));
		conditionMap.put("BeginCode2", req.getParameter("BeginCode2"));
		conditionMap.put("EndCode2", req.getParameter("EndCode2"));

		conditionMap.put("Table1", req.getParameter("Table1"));
		conditionMap.put("Select1", req.getParameter("Select1"));
		conditionMap.put("Where1", req.getParameter("Where1"));
		conditionMap.put("GroupBy1", req.getParameter("GroupBy1"));
		conditionMap.put("OrderBy1", req.getParameter("OrderBy1"));

		conditionMap.put("Table2", req.getParameter("Table2"));
		conditionMap.put("Select2", req.getParameter("Select2"));
		conditionMap.put("Where2", req.getParameter("Where2"));
		conditionMap.put("GroupBy2", req.getParameter("GroupBy2"));
		conditionMap.put("OrderBy2", req.getParameter("OrderBy2"));

		conditionMap.put("Table3", req.getParameter("Table3"));
		conditionMap.put("Select3", req.getParameter("Select3"));
		conditionMap.put("Where3", req.getParameter("Where3"));
		conditionMap.put("GroupBy3", req.getParameter("GroupBy3"));
		conditionMap.put("OrderBy3", req.getParameter("OrderBy3"));

		// doSearch and doPreview pass true and doExcel passes false. doPkg receives the value
		// under the key "flag".
		conditionMap.put("flag", bol);

		S2Container s2Container = SingletonS2ContainerFactory.getContainer();
		// ロジックを取得する
		BalanceTrialBalanceLogic balanceTrialBalanceLogic = (BalanceTrialBalanceLogic) s2Container
				.getComponent(BalanceTrialBalanceLogic.class);
		// Returns doPkg's list directly. Callers check it for null or empty before building a
		// preview or Excel file.
		return balanceTrialBalanceLogic.doPkg(conditionMap);
	}

}
