/*
 * Backs the AR0040 receivable detail report and a second list variant, chosen by the PrgID
 * parameter, routing each POST on "FLAG" to a search, header data, a PDF preview or an Excel
 * export, with exceptions sent to handledException. getData runs doPkgDt when PrgID is "AR0040"
 * and doPkgList otherwise, treats any returned message other than "0" as an error, and only then
 * reads rows through doSearch with the same condition map. Preview and Excel repeat the same PrgID
 * test to pick the DT or LIST layout constant, so within one request the package step and the
 * output layout follow the same variant. Both outputs reject an empty result with TException
 * W00100.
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

import jp.co.zaltefen.trans.account.ar.entity.T_AR5020Dto;
import jp.co.zaltefen.trans.account.ar.excel.AccountsReceivableDtExcelLogic;
import jp.co.zaltefen.trans.account.ar.logic.report.ReportEntryLogic;
import jp.co.zaltefen.trans.account.ar.report.AccountsReceivableDtReportLogic;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.server.TServletBase;
import jp.co.zaltefen.trans.common.util.BooleanUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * AR0040　売上詳細一覧・売上詳細一覧(社員別)
 */
public class AR0040AccountsReceivableDtlServlet extends TServletBase {

	private static final long serialVersionUID = 2192540901687041218L;

	/**
	 * Post処理
	 *
	 * @param req
	 * @param resp
	 */
	protected void doMethodPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException {
		try {
			String flag = req.getParameter("FLAG");
			if ("search".equals(flag)) { //  検索
				// 検索
				doSearch(req, resp);
			} else if ("head".equals(flag)) { // ヘッダ情報
				// ヘッダ情報を取得する。
				Map<String, Object> map = doHeadData(req);
				// The header map is sent directly as the response for the "head" flag.
				dispatchResultMap(req, resp, map);
			} else if ("preview".equals(flag)) { // プレビュー
				// プレビュー
				doPreview(req, resp);
			} else if ("excel".equals(flag)) {// エクセル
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
	 */
	private Map<String, Object> doHeadData(HttpServletRequest req) {
		Map<String, String> conditionMap = new HashMap<String, String>();
		// Only here is the company code passed through Util.avoidNull before use.
		String kaiCode = Util.avoidNull(refTServerUserInfo(req).getCompanyCode());
		conditionMap.put("KaiCode", kaiCode);
		S2Container s2Container = SingletonS2ContainerFactory.getContainer();
		ReportEntryLogic reportEntryLogic = (ReportEntryLogic) s2Container.getComponent(ReportEntryLogic.class);
		Map<String, Object> map = reportEntryLogic.getAccountsReceivableDtl().getHeadData(conditionMap);
		String lang = refTServerUserInfo(req).getUserLanguage();
		map.put("Lang", lang);
		// The current-date string is stored as SysTime, then read back below to split it, so
		// SysTime stays in the header map alongside Time and ProcessDate.
		map.put("SysTime", Util.getCurrentDateString(lang));
		map.put("PrgID", req.getParameter("PrgID"));

		String nowTime = Util.avoidNull(map.get("SysTime"));
		// As in the AR0030 header, characters 0–9 give ProcessDate and index 11 onward gives Time,
		// with index 10 skipped.
		map.put("Time", nowTime.substring(11, nowTime.length()));
		map.put("ProcessDate", nowTime.substring(0, 10));
		// The header keys strDate and orgCode differ in name and case from the condition-map keys
		// StrDate and DpkSsk they are copied from.
		map.put("strDate", req.getParameter("StrDate"));
		map.put("orgCode", req.getParameter("DpkSsk"));
		// SuboDept holds the negation of DownDepKbn.
		map.put("SuboDept", !BooleanUtil.toBoolean(req.getParameter("DownDepKbn")));
		map.put("OrderKbn", req.getParameter("OrderKbn"));
		String updKbn = req.getParameter("UpdKbn");
		// "1234" sets both HasEntry and HasApprove, "1004" only HasEntry, "0234" only HasApprove,
		// and any other UpdKbn sets neither.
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
	private void doPreview(HttpServletRequest req, HttpServletResponse resp) throws TException, ParseException {

		String prgID = req.getParameter("PrgID");
		Map<String, String> conditionMap = new HashMap<String, String>();
		conditionMap.put("KaiCode", refTServerUserInfo(req).getCompanyCode());
		conditionMap.put("UserID", refTServerUserInfo(req).getUserCode());
		conditionMap.put("PrgID", req.getParameter("PrgID"));
		Map<String, Object> mapHeadData = doHeadData(req);
		String kmkName = refTServerUserInfo(req).getCompanyInfo().getItemName();
		mapHeadData.put("KmkName", kmkName);
		List<Object> resultList = getData(req);
		List<List> resultData = new ArrayList<List>();
		if (resultList == null || resultList.size() == 0) {
			throw new TException("W00100");
		} else {
			for (int i = 0; i < resultList.size(); i++) {
				// Rows must be T_AR5020Dto instances; each is converted to an object array in the
				// original order.
				resultData.add(i, ((T_AR5020Dto) resultList.get(i)).toObjectArray());
			}
			// 1: 売上詳細一覧, 2: 売上詳細一覧(社員別)
			int type = -1;
			// PrgID "AR0040" selects TYPE_TABLE_DT; any other value, null included, selects
			// TYPE_TABLE_LIST.
			if ("AR0040".equals(prgID)) {
				type = AccountsReceivableDtReportLogic.TYPE_TABLE_DT;
			} else {
				type = AccountsReceivableDtReportLogic.TYPE_TABLE_LIST;
			}
			String lang = refTServerUserInfo(req).getUserLanguage();
			AccountsReceivableDtReportLogic report = new AccountsReceivableDtReportLogic(lang, type);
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
			String StrOrderKbn = req.getParameter("OrderKbn");
			// The company's base currency code is looked up on every export and passed to the
			// Excel logic with the sort order.
			String strBaseCurrencyCode = BizUtil.getBaseCurrency(strKaiCode);
			int type = -1;
			// This is the same PrgID split as in preview and getData, so the Excel layout matches
			// the package that produced the rows.
			if (prgID.equals("AR0040")) {
				type = AccountsReceivableDtExcelLogic.TYPE_TABLE_DT;
			} else {
				type = AccountsReceivableDtExcelLogic.TYPE_TABLE_LIST;
			}
			AccountsReceivableDtExcelLogic logic = new AccountsReceivableDtExcelLogic(lang, strKaiCode, type,
				StrOrderKbn, strBaseCurrencyCode);
			byte[] bytes = logic.getReport(dataList);
			super.dispatchExcel(req, resp, prgID, bytes);
		}
	}

	/**
	 * データを取得する。
	 *
	 * @param req
	 *
	 * @return データ
	 * @throws TException
	 * @throws ParseException
	 */
	@SuppressWarnings("rawtypes")
    private List<Object> getData(HttpServletRequest req) throws TException, ParseException {
		Map<String, String> conditionMap = new HashMap<String, String>();
		conditionMap.put("KaiCode", refTServerUserInfo(req).getCompanyCode());
		conditionMap.put("StrDate", req.getParameter("StrDate"));
		conditionMap.put("DpkSsk", req.getParameter("DpkSsk"));// 事業部
		conditionMap.put("DpkLvl", req.getParameter("DpkLvl"));// 部門階層
		conditionMap.put("DownDepKbn", req.getParameter("DownDepKbn"));// 一階層下部門を含む
		conditionMap.put("UpDepCode", req.getParameter("UpDepCode"));// 部門（From）
		conditionMap.put("DepCode", req.getParameter("DepCode"));// 部門（To）
		conditionMap.put("UpdKbn", req.getParameter("UpdKbn"));// 更新区分
		conditionMap.put("TriCode", req.getParameter("TriCode"));// 取引先コード
		conditionMap.put("KmkCode", req.getParameter("KmkCode"));// 科目
		conditionMap.put("UserID", refTServerUserInfo(req).getUserCode());// ユーザID
		conditionMap.put("PrgID", req.getParameter("PrgID"));// プログラムID
		conditionMap.put("OrderKbn", req.getParameter("OrderKbn"));// 並び順
		S2Container s2Container = SingletonS2ContainerFactory.getContainer();
		ReportEntryLogic reportEntryLogic = (ReportEntryLogic) s2Container.getComponent(ReportEntryLogic.class);
		String strMsg = null;
		// The detail package runs for "AR0040" and the list package for any other PrgID, both
		// writing their result under the same condition map.
		if (req.getParameter("PrgID").equals("AR0040")) {

			strMsg = reportEntryLogic.getAccountsReceivableDtl().doPkgDt(conditionMap);
		} else {

			strMsg = reportEntryLogic.getAccountsReceivableDtl().doPkgList(conditionMap);
		}

		// "0" is the package's success value; any other returned string becomes the TException
		// message and stops the request before rows are read.
		if (!strMsg.equals("0")) {
			throw new TException(strMsg);
		}
		// doSearch reads the rows with the same condition map the package step used.
		return reportEntryLogic.getAccountsReceivableDtl().doSearch(conditionMap);
	}

}
