/*
 * Backs the consolidated cash-flow statement output screen by routing each POST, by its "flag"
 * parameter, to initialization, PDF preview, Excel export, code search or code-name search. Each
 * path gets ConsolidatedStatementOfCashFlowsOutputInstructionLogic from the Seasar singleton
 * container and passes the result to a TServletBase dispatch method. Preview and Excel both read
 * their rows through getDetail, which runs doPkg before it reads the rows. getDetail stops with
 * the returned OUTSTATUS message code if there is one. Only preview also builds a header map from
 * the company's head data plus the request's date range and organization parameters.
 */
package jp.co.zaltefen.trans.account.pc.ui.servlet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.account.pc.entity.TPC0050;
import jp.co.zaltefen.trans.account.pc.excel.ConsolidatedStatementOfCashFlowsOutputInstructionExcelLogic;
import jp.co.zaltefen.trans.account.pc.logic.report.ConsolidatedStatementOfCashFlowsOutputInstructionLogic;
import jp.co.zaltefen.trans.account.pc.report.ConsolidatedStatementOfCashFlowsOutputInstructionReportLogic;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.server.TServletBase;
import jp.co.zaltefen.trans.common.util.BooleanUtil;
import jp.co.zaltefen.trans.common.util.DBUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.master.entity.StringTransferObject;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

public class PC0050ConsolidatedStatementOfCashFlowsOutputInstructionServlet extends TServletBase {


	/** 直列化ID */
	private static final long serialVersionUID = 215899908187066912L;

	/**
	 * HttpServletPostメソッド
	 * 
	 * @param req : req
	 * @param resp : resp
	 * @exception ServletException : ServletException
	 */
	public void doMethodPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException {
		try {
			// A flag matching none of the branches below runs no handler, so this method writes no
			// response of its own.
			String strFlag = Util.avoidNull(req.getParameter("flag"));

			if ("INIT".equals(strFlag)) {// 初期化

				doInit(req, resp);
			} else if ("PREVIEW".equals(strFlag)) {// プレビュー

				doPreview(req, resp);
			} else if ("EXCEL".equals(strFlag)) {// エクセル

				doExcel(req, resp);
			} else if ("findref".equals(strFlag)) {//コード検索

				findREF(req, resp);
			} else if ("findname".equals(strFlag)) {//コード名称検索

				findName(req, resp);
			}

		} catch (Exception e) {
			// Every exception from the handlers ends here, including the TException message codes
			// raised for empty results or a failed doPkg.
			handledException(e, req, resp);
		}
	}

	/**
	 * 初期化
	 * 
	 * @param req
	 * @param resp
	 */
	private void doInit(HttpServletRequest req, HttpServletResponse resp) {
		// パラメータ取得
		Map<String, String> conditionMap = new HashMap<String, String>();
		// Company and user codes come from the logged-in user's server info, not from request
		// parameters.
		conditionMap.put("KaiCode", refTServerUserInfo(req).getCompanyCode());
		conditionMap.put("UserID", refTServerUserInfo(req).getUserCode());
		conditionMap.put("PrgID", req.getParameter("PrgID"));

		// Logic取得
		S2Container s2Container = SingletonS2ContainerFactory.getContainer();
		ConsolidatedStatementOfCashFlowsOutputInstructionLogic consolidatedLogic = (ConsolidatedStatementOfCashFlowsOutputInstructionLogic) s2Container
			.getComponent(ConsolidatedStatementOfCashFlowsOutputInstructionLogic.class);

		// The map from getInit is sent back unchanged.
		Map<String, Object> map = consolidatedLogic.getInit(conditionMap);
		dispatchResultMap(req, resp, map);
	}

	/**
	 * プレビュー
	 * 
	 * @param req
	 * @param resp
	 * @throws Exception
	 */
	private void doPreview(HttpServletRequest req, HttpServletResponse resp) throws Exception {

		String prgID = req.getParameter("PrgID");

		// PDFHEADデータ取得
		Map<String, Object> mapHeadData = getPdfHead(req);

		// getDetail runs doPkg first, so a preview fails with doPkg's status message before any
		// row is read.
		List<Object> resultList = getDetail(req);

		// Null and empty results both raise message code W00100, so no empty PDF is built.
		if (resultList == null || resultList.size() == 0) {
			throw new TException("W00100");
		}

		List<List> resultData = new ArrayList<List>();

		for (int i = 0; i < resultList.size(); i++) {
			// The cast needs every element returned by getDetail to be a TPC0050. Each row becomes
			// one inner list at the same index, which keeps the row order.
			resultData.add(i, ((TPC0050) resultList.get(i)).toObjectArray());
		}

		String lang = refTServerUserInfo(req).getUserLanguage();

		// The report is built in the user's language, which is the same language used for the
		// header's date string.
		ConsolidatedStatementOfCashFlowsOutputInstructionReportLogic reportPdf = new ConsolidatedStatementOfCashFlowsOutputInstructionReportLogic(lang);
		byte[] bytes = reportPdf.getReport(mapHeadData, resultData);

		super.dispatchPDF(req, resp, prgID, bytes);

	}

	/**
	 * エクセル出力
	 * 
	 * @param req
	 * @param resp
	 * @throws Exception
	 */
	private void doExcel(HttpServletRequest req, HttpServletResponse resp) throws Exception {

		List<Object> dataList = getDetail(req);

		if (dataList == null || dataList.size() == 0) {
			throw new TException("W00100");
		}

		String lang = refTServerUserInfo(req).getUserLanguage();

		String prgID = req.getParameter("PrgID");

		ConsolidatedStatementOfCashFlowsOutputInstructionExcelLogic reportExl = new ConsolidatedStatementOfCashFlowsOutputInstructionExcelLogic(lang);
		// Unlike preview, Excel gets no header map and receives the entity list as it is, without
		// converting rows to object arrays.
		byte[] bytes = reportExl.getReport(null, dataList);

		super.dispatchExcel(req, resp, prgID, bytes);

	}

	/**
	 * PDHEADデータ取得
	 * 
	 * @param req
	 * @return headMap
	 * @throws Exception
	 */
	private Map<String, Object> getPdfHead(HttpServletRequest req) throws Exception {
		// パラメータ取得
		Map<String, String> conditionMap = new HashMap<String, String>();

		String kaiCode = refTServerUserInfo(req).getCompanyCode();
		// Only the company code is passed to getHead. The date range and organization are added to
		// the returned map afterwards.
		conditionMap.put("KaiCode", kaiCode);

		// Logic取得
		S2Container s2Container = SingletonS2ContainerFactory.getContainer();
		ConsolidatedStatementOfCashFlowsOutputInstructionLogic consolidatedLogic = (ConsolidatedStatementOfCashFlowsOutputInstructionLogic) s2Container
			.getComponent(ConsolidatedStatementOfCashFlowsOutputInstructionLogic.class);

		Map<String, Object> map = consolidatedLogic.getHead(conditionMap);

		String lang = refTServerUserInfo(req).getUserLanguage();

		// These keys are added to the map returned by getHead, so they overwrite any entries it
		// already held under the same names.
		map.put("Lang", lang);
		map.put("SysTime", Util.getCurrentDateString(lang));
		map.put("PrgID", req.getParameter("PrgID"));

		// SysTime is read back from the map just filled, and avoidNull keeps the substring calls
		// off a null.
		String nowTime = Util.avoidNull(map.get("SysTime"));

		// Characters from index 11 onward become Time and the first 10 become ProcessDate. A
		// string shorter than 11 characters would throw StringIndexOutOfBoundsException here.
		map.put("Time", nowTime.substring(11, nowTime.length()));
		map.put("ProcessDate", nowTime.substring(0, 10));

		// The header uses the keys strDate, endDate and orgCode, while getDetail passes the same
		// request values under StrDate, EndDate and DpkSsk.
		map.put("strDate", req.getParameter("StrDate"));

		map.put("endDate", req.getParameter("EndDate"));

		map.put("orgCode", req.getParameter("DpkSsk"));

		// SuboDept is stored as a Boolean that is the negation of DownDepKbn, so it is true when
		// the lower-department flag parses as false.
		map.put("SuboDept", !BooleanUtil.toBoolean(req.getParameter("DownDepKbn")));

		return map;
	}

	/**
	 * 一覧データ取得
	 * 
	 * @param req
	 * @return lstDetail 一覧データ
	 * @throws Exception
	 */
	private List<Object> getDetail(HttpServletRequest req) throws Exception {

		// パラメータ取得
		Map<String, String> conditionMap = new HashMap<String, String>();
		// The full set of filter parameters is forwarded as strings. Parameters absent from the
		// request are stored as null.
		conditionMap.put("KaiCode", refTServerUserInfo(req).getCompanyCode());
		conditionMap.put("UserID", refTServerUserInfo(req).getUserCode());
		conditionMap.put("PrgID", req.getParameter("PrgID"));
		conditionMap.put("StrDate", req.getParameter("StrDate"));
		conditionMap.put("EndDate", req.getParameter("EndDate"));
		conditionMap.put("DpkSsk", req.getParameter("DpkSsk"));
		conditionMap.put("DpkLvl", req.getParameter("DpkLvl"));
		conditionMap.put("DownDepKbn", req.getParameter("DownDepKbn"));
		conditionMap.put("UpDepCode", req.getParameter("UpDepCode"));
		conditionMap.put("DepCode", req.getParameter("DepCode"));

		// Logic取得
		S2Container s2Container = SingletonS2ContainerFactory.getContainer();
		ConsolidatedStatementOfCashFlowsOutputInstructionLogic consolidatedLogic = (ConsolidatedStatementOfCashFlowsOutputInstructionLogic) s2Container
			.getComponent(ConsolidatedStatementOfCashFlowsOutputInstructionLogic.class);

		// A non-empty OUTSTATUS is thrown as a TException message code, so detail rows are
		// returned only when doPkg reports no status.
		Map<String, Object> returnMap = consolidatedLogic.doPkg(conditionMap);
		String strMsg = (String) returnMap.get("OUTSTATUS");
		if (!Util.isNullOrEmpty(strMsg)) {
			throw new TException(strMsg);
		}

		// The same condition map used by doPkg selects the rows, so both calls see identical
		// filters.
		return consolidatedLogic.getDetail(conditionMap);

	}

	/**
	 * PKにより検索
	 * 
	 * @param req
	 * @param resp
	 */
	private void findREF(HttpServletRequest req, HttpServletResponse resp) {

		// Logic取得
		S2Container s2Container = SingletonS2ContainerFactory.getContainer();
		ConsolidatedStatementOfCashFlowsOutputInstructionLogic consolidatedLogic = (ConsolidatedStatementOfCashFlowsOutputInstructionLogic) s2Container
			.getComponent(ConsolidatedStatementOfCashFlowsOutputInstructionLogic.class);

		// 主キー取得
		Map<String, Object> conditions = getPrimaryKeyMap(req);

		String code = Util.avoidNull(req.getParameter("code"));
		String name_S = Util.avoidNull(req.getParameter("name_S"));
		String name_K = Util.avoidNull(req.getParameter("name_K"));

		if (!Util.isNullOrEmpty(code)) {
			// Only non-empty inputs are turned into LIKE patterns, the code with mode 1 and the
			// names with mode 2. Empty strings are passed on as they are.
			code = DBUtil.getLikeStatement(code, 1);
		}
		if (!Util.isNullOrEmpty(name_S)) {
			name_S = DBUtil.getLikeStatement(name_S, 2);
		}
		if (!Util.isNullOrEmpty(name_K)) {
			name_K = DBUtil.getLikeStatement(name_K, 2);
		}
		// All three keys are always put, even when empty, so they replace any entries of the same
		// names from the primary-key map.
		conditions.put("code", code);
		conditions.put("name_S", name_S);
		conditions.put("name_K", name_K);

		List<Object> list = consolidatedLogic.findREF(conditions);
		super.dispatchResultListObject(req, resp, list);
	}

	/**
	 * PKにより名称検索
	 * 
	 * @param req
	 * @param resp
	 */
	private void findName(HttpServletRequest req, HttpServletResponse resp) {

		// Logic取得
		S2Container s2Container = SingletonS2ContainerFactory.getContainer();
		ConsolidatedStatementOfCashFlowsOutputInstructionLogic consolidatedLogic = (ConsolidatedStatementOfCashFlowsOutputInstructionLogic) s2Container
			.getComponent(ConsolidatedStatementOfCashFlowsOutputInstructionLogic.class);

		Map<String, Object> keys = getPrimaryKeyMap(req);

		String code = Util.avoidNull(req.getParameter("code"));

		keys.put("code", code);

		// A null name means no match, which yields an empty list instead of a list holding a null
		// value.
		String name_S = consolidatedLogic.findName(keys);

		// The list holds at most one StringTransferObject carrying the found name.
		List<Object> result = new ArrayList<Object>(1);
		if (name_S != null) {
			StringTransferObject sto = new StringTransferObject();
			sto.setValue(name_S);
			result.add(sto);
		}

		super.dispatchResultListObject(req, resp, result);
	}

	/**
	 * 主キーの取得
	 * 
	 * @param req
	 * @return primaryKeyMap
	 */
	private Map<String, Object> getPrimaryKeyMap(HttpServletRequest req) {

		String a_keyFields = "kaiCode";

		// The key names are split on commas, and each non-empty name becomes a map key holding the
		// request parameter of the same name.
		String[] fields = a_keyFields.split(",");

		Map<String, Object> keys = new HashMap<String, Object>();
		for (int i = 0; i < fields.length; i++) {
			String field = fields[i];
			if (!Util.isNullOrEmpty(field)) {
				keys.put(field, req.getParameter(field));
			}
		}

		// These fixed lookup keys are always present in the result. A parameter absent from the
		// request is stored as a null value.
		keys.put("kaiCode", req.getParameter("kaiCode"));
		keys.put("upCode", req.getParameter("upCode"));
		keys.put("orgCode", req.getParameter("orgCode"));
		keys.put("levCode", req.getParameter("levCode"));
		keys.put("hsnSgmKbn1", req.getParameter("hsnSgmKbn1"));
		keys.put("hsnSgmKbn2", req.getParameter("hsnSgmKbn2"));
		keys.put("hsnSgmKbn3", req.getParameter("hsnSgmKbn3"));
		keys.put("comKey", req.getParameter("comKey"));

		return keys;
	}

}
