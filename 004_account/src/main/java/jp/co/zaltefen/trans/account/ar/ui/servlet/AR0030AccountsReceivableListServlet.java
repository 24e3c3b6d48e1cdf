/*
 * Backs the AR0030 receivables list report by routing each POST on the "FLAG" parameter to a
 * search, a header-data fetch, a PDF preview or an Excel export, and passing any exception to
 * handledException. Every data path goes through getData, which first runs doPkg on
 * ReportEntryLogic's receivable-list component and reads report rows with the same condition map
 * only when doPkg returns no OUTMSG. Preview and Excel both reject an empty result with TException
 * W00100. Preview merges doHeadData's header map with each row converted to an object array, while
 * Excel passes the DTO list and the sort key to the Excel logic.
 */
package jp.co.zaltefen.trans.account.ar.ui.servlet;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.account.ar.entity.T_AR0030Dto;
import jp.co.zaltefen.trans.account.ar.excel.AccountsReceivableListExcelLogic;
import jp.co.zaltefen.trans.account.ar.logic.report.ReportEntryLogic;
import jp.co.zaltefen.trans.account.ar.report.AccountsReceivableListReportLogic;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.server.TServletBase;
import jp.co.zaltefen.trans.common.util.BooleanUtil;
import jp.co.zaltefen.trans.common.util.Util;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * AR0030　売上部門集計表
 */
public class AR0030AccountsReceivableListServlet extends TServletBase {

	private static final long serialVersionUID = 2192540901687041218L;

	/**
	 * Post処理
	 *
	 * @param req
	 * @param resp
	 */
	protected void doMethodPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException {
		try {
			// This servlet reads the upper-case "FLAG" parameter; a value matching no branch sends
			// no response.
			String flag = req.getParameter("FLAG");
			if ("search".equals(flag)) { // 検索
				// 検索
				doSearch(req, resp);
			} else if ("head".equals(flag)) { // ヘッダ情報
				// ヘッダ情報を取得する。
				dispatchResultMap(req, resp, doHeadData(req));
			} else if ("preview".equals(flag)) { // プレビュー
				// プレビュー
				doPreview(req, resp);
			} else if ("excel".equals(flag)) { // エクセル
				// エクセル
				doExcel(req, resp);
			}
		} catch (Exception e) {
			// 基底例外処理へ
			this.handledException(e, req, resp);
		}
	}

	/**
	 * ヘッダ情報を取得する。
	 *
	 * @param req
	 * @return ヘッダ情報
	 * @throws Exception
	 */
	@SuppressWarnings("rawtypes")
    protected Map<String, Object> doHeadData(HttpServletRequest req) throws Exception {
		Map<String, String> conditionMap = new HashMap<String, String>();
		conditionMap.put("KaiCode", refTServerUserInfo(req).getCompanyCode());
		S2Container s2Container = SingletonS2ContainerFactory.getContainer();
		ReportEntryLogic reportEntryLogic = (ReportEntryLogic) s2Container.getComponent(ReportEntryLogic.class);
		// The map from getHeadData is extended in place and returned, so the extra keys below sit
		// beside whatever getHeadData supplied.
		Map<String, Object> map = reportEntryLogic.getAccountsReceivableList().getHeadData(conditionMap);
		String lang = refTServerUserInfo(req).getUserLanguage();
		map.put("Lang", refTServerUserInfo(req).getUserLanguage());
		map.put("PrgID", req.getParameter("PrgID"));

		String nowTime = Util.getCurrentDateString(lang);
		// The current-date string is split by position: characters 0–9 become ProcessDate and
		// everything from index 11 becomes Time, so a value of ten date characters, one separator
		// and a time yields both parts with index 10 dropped.
		map.put("Time", nowTime.substring(11, nowTime.length()));
		map.put("ProcessDate", nowTime.substring(0, 10));
		map.put("BeginDate", req.getParameter("BeginDate"));
		map.put("EndDate", req.getParameter("EndDate"));
		map.put("OrgCode", req.getParameter("DpkSsk"));// 事業部
		// SuboDept is the negation of the DownDepKbn flag, so a DownDepKbn that BooleanUtil reads
		// as true gives SuboDept false.
		map.put("SuboDept", !BooleanUtil.toBoolean(req.getParameter("DownDepKbn")));// 一階層下部門を含む
		map.put("SortByKey", req.getParameter("SortByKey")); // 並び順
		String updKbn = req.getParameter("UpdKbn");
		// UpdKbn "1234" sets both HasEntry and HasApprove, "1004" sets only HasEntry, "0234" sets
		// only HasApprove, and any other value, null included, sets neither.
		map.put("HasEntry", "1234".equals(updKbn) || "1004".equals(updKbn));
		map.put("HasApprove", "1234".equals(updKbn) || "0234".equals(updKbn));
		return map;
	}

	/**
	 * 検索
	 *
	 * @param req
	 * @param resp
	 * @throws Exception
	 */
	private void doSearch(HttpServletRequest req, HttpServletResponse resp) throws Exception {
		// Unlike preview and Excel, search sends an empty list as is instead of raising W00100.
		List<Object> resultList = getData(req);
		dispatchResultListObject(req, resp, resultList);
	}

	/**
	 * プレビュー
	 *
	 * @param req
	 * @param resp
	 */
	@SuppressWarnings("rawtypes")
	protected void doPreview(HttpServletRequest req, HttpServletResponse resp) throws Exception {

		String prgID = req.getParameter("PrgID");
		Map<String, String> conditionMap = new HashMap<String, String>();
		conditionMap.put("KaiCode", refTServerUserInfo(req).getCompanyCode());
		conditionMap.put("UserID", refTServerUserInfo(req).getUserCode());
		conditionMap.put("PrgID", prgID);
		// doHeadData re-reads the request parameters, and KmkName is then added from the session's
		// company info.
		Map<String, Object> mapHeadData = doHeadData(req);
		String kmkName = refTServerUserInfo(req).getCompanyInfo().getItemName();
		mapHeadData.put("KmkName", kmkName);
		List<Object> resultList = getData(req);
		List<List> resultData = new ArrayList<List>();
		// The W00100 TException propagates to doMethodPost, which hands it to handledException, so
		// no PDF is produced.
		if (resultList == null || resultList.size() == 0) {
			throw new TException("W00100");
		} else {
			for (int i = 0; i < resultList.size(); i++) {
				// Each row must be a T_AR0030Dto or the cast fails; add(i, …) appends because i
				// always equals the list's current size.
				resultData.add(i, ((T_AR0030Dto) resultList.get(i)).toObjectArray());
			}
			String lang = refTServerUserInfo(req).getUserLanguage();
			AccountsReceivableListReportLogic report = new AccountsReceivableListReportLogic(lang);
			byte[] bytes = report.getReport(mapHeadData, resultData);
			super.dispatchPDF(req, resp, prgID, bytes);
		}
	}

	/**
	 * エクセル
	 *
	 * @param req
	 * @param resp
	 * @throws Exception
	 */
	@SuppressWarnings("rawtypes")
	private void doExcel(HttpServletRequest req, HttpServletResponse resp) throws Exception {
		List<Object> dataList = getData(req);
		if (dataList == null || dataList.size() == 0) {
			throw new TException("W00100");
		} else {
			String lang = refTServerUserInfo(req).getUserLanguage();
			String strKaiCode = refTServerUserInfo(req).getCompanyCode();
			String prgID = req.getParameter("PrgID");
			// The Excel logic gets the DTO list itself plus the language, company code and sort
			// key, not the converted arrays used by the PDF.
			AccountsReceivableListExcelLogic logic = new AccountsReceivableListExcelLogic(lang, strKaiCode);
			logic.setSortByKey(req.getParameter("SortByKey")); // 並び順
			byte[] bytes = logic.getReport(dataList);
			super.dispatchExcel(req, resp, prgID, bytes);
		}
	}

	/**
	 * データを取得する。
	 * @param req
	 *
	 * @return データ
	 * @throws TException
	 * @throws ParseException
	 */
	@SuppressWarnings("rawtypes")
    protected List<Object> getData(HttpServletRequest req) throws TException, ParseException {
		Map<String, String> conditionMap = new HashMap<String, String>();
		conditionMap.put("KaiCode", refTServerUserInfo(req).getCompanyCode());
		conditionMap.put("DpkSsk", req.getParameter("DpkSsk"));// 事業部
		conditionMap.put("BeginDate", req.getParameter("BeginDate"));
		conditionMap.put("EndDate", req.getParameter("EndDate"));
		conditionMap.put("DpkLvl", req.getParameter("DpkLvl"));// 部門階層
		conditionMap.put("TriCode", req.getParameter("TriCode"));// 取引先コード
		conditionMap.put("KmkCode", req.getParameter("KmkCode"));// 科目
		conditionMap.put("PrgID", req.getParameter("PrgID"));// プログラムID
		conditionMap.put("UserID", refTServerUserInfo(req).getUserCode());// ユーザID
		conditionMap.put("UpDepCode", req.getParameter("UpDepCode"));// 部門（From）
		conditionMap.put("DepCode", req.getParameter("DepCode"));// 部門（To）
		conditionMap.put("UpdKbn", req.getParameter("UpdKbn"));// 更新区分
		conditionMap.put("DownDepKbn", req.getParameter("DownDepKbn"));// 一階層下部門を含む
		conditionMap.put("SortByKey", req.getParameter("SortByKey")); // 並び順
		S2Container s2Container = SingletonS2ContainerFactory.getContainer();
		ReportEntryLogic reportEntryLogic = (ReportEntryLogic) s2Container.getComponent(ReportEntryLogic.class);
		// doPkg must run before getReportDataList; a non-empty OUTMSG in its result becomes the
		// TException message and stops the request before any rows are read.
		Map<String, Object> returnMap = reportEntryLogic.getAccountsReceivableList().doPkg(conditionMap);
		String strMsg = (String) returnMap.get("OUTMSG");

		if (!Util.isNullOrEmpty(strMsg)) {
			throw new TException(strMsg);
		}
		// The same condition map is reused, so the rows read match the parameters the package step
		// ran with.
		return reportEntryLogic.getAccountsReceivableList().getReportDataList(conditionMap);
	}

}
