/*
 * Answers the segment information inquiry screen. doMethodPost reads the "flag" parameter and
 * routes to init, item-system lookup, PDF preview, Excel export, code/name reference search or
 * single name lookup. Each handler gets SegmentInfoLogic from the Seasar singleton container and
 * fills a condition map from the signed-in user's company and user codes and request parameters.
 * Preview and Excel both get their rows through getData, which runs doPkg before doSearch and
 * stops on a returned OUTMSG. Preview renders header data plus rows through SegmentInfoReportLogic
 * as a PDF, while Excel passes the raw rows to SegmentInfoExcelLogic.
 */
package jp.co.zaltefen.trans.account.pc.ui.servlet;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.account.pc.entity.T_PC_BALANCE;
import jp.co.zaltefen.trans.account.pc.excel.ExcelEntityLogic;
import jp.co.zaltefen.trans.account.pc.excel.SegmentInfoExcelLogic;
import jp.co.zaltefen.trans.account.pc.logic.report.SegmentInfoLogic;
import jp.co.zaltefen.trans.account.pc.report.ReportEntityLogic;
import jp.co.zaltefen.trans.account.pc.report.SegmentInfoReportLogic;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.server.TServletBase;
import jp.co.zaltefen.trans.common.util.BooleanUtil;
import jp.co.zaltefen.trans.common.util.DBUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.master.entity.StringTransferObject;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * セグメント情報照会
 */
public class PC0060SegmentInfoServlet extends TServletBase {

	/** serialVersionUID */
	private static final long serialVersionUID = 2192540901687041218L;

	/**
	 * @see jp.co.zaltefen.trans.common.server.TServletBase#doMethodPost(javax.servlet.http.HttpServletRequest,
	 *      javax.servlet.http.HttpServletResponse)
	 */
	protected void doMethodPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException {

		try {
			// The comparisons are written constant-first, so a missing flag matches no branch and
			// the request returns without calling any handler.
			String Flag = req.getParameter("flag");
			if ("init".equals(Flag)) {
				doInit(req, resp);
			} else if ("GET_ITEM_SYSTEM".equals(Flag)) {
				dispatchItemSystemValue(req, resp);
			} else if ("preview".equals(Flag)) {
				doPreview(req, resp);
			} else if ("excel".equals(Flag)) {
				doExcel(req, resp);
			} else if ("findref".equals(Flag)) {
				findREF(req, resp);
			} else if ("findname".equals(Flag)) {
				findName(req, resp);
			}
		} catch (Exception e) {
			// Every Exception from a handler ends here, including the TException W00100 for an
			// empty result and the TException built from doPkg's OUTMSG in getData.
			handledException(e, req, resp);
		}
	}

	/**
	 * 画面の初期化
	 *
	 * @param req HttpServletRequestオブジェクト
	 * @param resp HttpServletResponseオブジェクト
	 *
	 */
	private void doInit(HttpServletRequest req, HttpServletResponse resp) {

		// The KaiCode, UserID and PrgID trio is the same condition set that doPreview, doExcel and
		// getData pass to the logic.
		Map<String, String> conditionMap = new HashMap<String, String>();
		conditionMap.put("KaiCode", refTServerUserInfo(req).getCompanyCode());
		conditionMap.put("UserID", refTServerUserInfo(req).getUserCode());
		conditionMap.put("PrgID", req.getParameter("PrgID"));

		// コンテナの取得
		S2Container s2Container = SingletonS2ContainerFactory.getContainer();
		SegmentInfoLogic segmentInfoLogic = (SegmentInfoLogic) s2Container.getComponent(SegmentInfoLogic.class);
		// The map from getInit is dispatched unchanged; doPreview and doExcel call getInit again
		// to read the account names and the KNR_NAME_1 to KNR_NAME_3 values from it.
		Map<String, Object> map = segmentInfoLogic.getInit(conditionMap);

		dispatchResultMap(req, resp, map);
	}

	/**
	 * 項目体系の画面、値を取得し、画面に渡す
	 *
	 * @param req HttpServletRequestオブジェクト
	 * @param resp HttpServletResponseオブジェクト
	 */
	private void dispatchItemSystemValue(HttpServletRequest req, HttpServletResponse resp) {

		String kaiCode = refTServerUserInfo(req).getCompanyCode();
		String itemSystemCode = req.getParameter("ItemSystem");
		// The company code comes from the session user, while the item system code comes from the
		// request.
		dispatchResultMap(req, resp, getItemSystemValue(kaiCode, itemSystemCode));
	}

	/**
	 * 項目体系の画面、値を取得する
	 *
	 * @param kaiCode 会社コード
	 * @param itemSystemCode 項目体系
	 * @return Map
	 */
	private Map<String, Object> getItemSystemValue(String kaiCode, String itemSystemCode) {

		// getItemSystemValue expects upper-case keys KAI_CODE and ITEM_SYSTEM_CODE, unlike the
		// KaiCode style used by getInit and doPkg.
		Map<String, String> conditionMap = new HashMap<String, String>();
		conditionMap.put("KAI_CODE", kaiCode);
		conditionMap.put("ITEM_SYSTEM_CODE", itemSystemCode);

		S2Container s2Container = SingletonS2ContainerFactory.getContainer();
		SegmentInfoLogic segmentInfoLogic = (SegmentInfoLogic) s2Container.getComponent(SegmentInfoLogic.class);
		return segmentInfoLogic.getItemSystemValue(conditionMap);
	}

	/**
	 * 共通処理　条件選択、帳票ヘッダーマップを取得する
	 *
	 * @param req HttpServletRequestオブジェクト
	 * @return Map
	 */
	private Map<String, Object> doHeadData(HttpServletRequest req) {

		Map<String, String> conditionMap = new HashMap<String, String>();
		String kaiCode = refTServerUserInfo(req).getCompanyCode();
		conditionMap.put("KaiCode", kaiCode);

		S2Container s2Container = SingletonS2ContainerFactory.getContainer();
		SegmentInfoLogic segmentInfoLogic = (SegmentInfoLogic) s2Container.getComponent(SegmentInfoLogic.class);
		// The map returned by getHeadData is written to below, so it has to be mutable.
		Map<String, Object> map = segmentInfoLogic.getHeadData(conditionMap);

		String lang = refTServerUserInfo(req).getUserLanguage();

		map.put("Lang", lang);
		map.put("SysTime", Util.getCurrentDateString(lang));
		map.put("PrgID", req.getParameter("PrgID"));

		// Time is taken from index 11 to the end and ProcessDate from the first 10 characters. For
		// a 19-character SysTime this gives the last 8 characters and the first 10, and index 10
		// is dropped. A SysTime shorter than 11 characters makes substring throw
		// StringIndexOutOfBoundsException.
		String nowTime = Util.avoidNull(map.get("SysTime"));
		map.put("Time", nowTime.substring(11, nowTime.length()));
		map.put("ProcessDate", nowTime.substring(0, 10));

		map.put("strDate", req.getParameter("StrDate"));
		map.put("endDate", req.getParameter("EndDate"));

		map.put("orgCode", req.getParameter("DpkSsk"));

		// Both flags are stored inverted. For example, a DownDepKbn that BooleanUtil reads as true
		// puts false into SuboDept, and the same holds for JournalDivision.
		map.put("SuboDept", !BooleanUtil.toBoolean(req.getParameter("DownDepKbn")));
		map.put("JournalDivision", !BooleanUtil.toBoolean(req.getParameter("JournalDivision")));

		String level = req.getParameter("DispLvl");
		// An empty or missing DispLvl becomes 0. A non-numeric value makes Integer.valueOf throw
		// NumberFormatException.
		map.put("DispLevel", Integer.valueOf(Util.isNullOrEmpty(level) ? "0" : level));

		return map;
	}

	/**
	 * 「プレビュー」用帳票出力
	 *
	 * @param req HttpServletRequestオブジェクト
	 * @param resp HttpServletResponseオブジェクト
	 * @throws TException 例外エラー処理
	 * @throws ParseException 変換例外エラー処理
	 */
	private void doPreview(HttpServletRequest req, HttpServletResponse resp) throws TException, ParseException {

		// PrgID is read here only to name the PDF dispatched at the end.
		String PrgID = req.getParameter("PrgID");

		// パラメータの取得
		Map<String, String> conditionMap = new HashMap<String, String>();
		conditionMap.put("KaiCode", refTServerUserInfo(req).getCompanyCode());
		conditionMap.put("UserID", refTServerUserInfo(req).getUserCode());
		conditionMap.put("PrgID", req.getParameter("PrgID"));

		// コンテナの取得
		S2Container s2Container = SingletonS2ContainerFactory.getContainer();
		SegmentInfoLogic segmentInfoLogic = (SegmentInfoLogic) s2Container.getComponent(SegmentInfoLogic.class);
		// getInit is called again with the same conditions as doInit. Its map supplies the account
		// names and the segment names picked below.
		Map<String, Object> map = segmentInfoLogic.getInit(conditionMap);// 科目名称の取得

		// 帳票表示共通情報の取得
		Map<String, Object> mapHeadData = doHeadData(req);
		// avoidNull keeps these header entries present even when getInit has no such name.
		mapHeadData.put("KmkName", Util.avoidNull(map.get("KmkName")));
		mapHeadData.put("HkmName", Util.avoidNull(map.get("HkmName")));
		mapHeadData.put("UkmName", Util.avoidNull(map.get("UkmName")));

		// セグメント1名称
		mapHeadData.put("SegmentKbn1", req.getParameter("SegmentKbn1"));
		int segmentKbn1 = Util.avoidNullAsInt(req.getParameter("SegmentKbn1"));

		// Segment kinds 2, 3 and 4 pick KNR_NAME_1, _2 and _3, so the suffix is the kind minus 1
		// (3 gives KNR_NAME_2). Any other kind leaves SegmentKbnName1 unset.
		switch (segmentKbn1) {
			case 2:
				mapHeadData.put("SegmentKbnName1", Util.avoidNull(map.get("KNR_NAME_1")));
				break;
			case 3:
				mapHeadData.put("SegmentKbnName1", Util.avoidNull(map.get("KNR_NAME_2")));
				break;
			case 4:
				mapHeadData.put("SegmentKbnName1", Util.avoidNull(map.get("KNR_NAME_3")));
				break;
			default:
				break;
		}

		// セグメント2名称
		mapHeadData.put("SegmentKbn2", req.getParameter("SegmentKbn2"));
		int segmentKbn2 = Util.avoidNullAsInt(req.getParameter("SegmentKbn2"));

		// There is no default case here. Kinds other than 2 to 4 leave SegmentKbnName2 absent from
		// the map.
		switch (segmentKbn2) {
			case 2:
				mapHeadData.put("SegmentKbnName2", Util.avoidNull(map.get("KNR_NAME_1")));
				break;
			case 3:
				mapHeadData.put("SegmentKbnName2", Util.avoidNull(map.get("KNR_NAME_2")));
				break;
			case 4:
				mapHeadData.put("SegmentKbnName2", Util.avoidNull(map.get("KNR_NAME_3")));
				break;
		}

		// セグメント3名称
		mapHeadData.put("SegmentKbn3", req.getParameter("SegmentKbn3"));
		int segmentKbn3 = Util.avoidNullAsInt(req.getParameter("SegmentKbn3"));

		// The mapping is the same as for segments 1 and 2. With no default case, kinds outside 2
		// to 4 leave SegmentKbnName3 unset.
		switch (segmentKbn3) {
			case 2:
				mapHeadData.put("SegmentKbnName3", Util.avoidNull(map.get("KNR_NAME_1")));
				break;
			case 3:
				mapHeadData.put("SegmentKbnName3", Util.avoidNull(map.get("KNR_NAME_2")));
				break;
			case 4:
				mapHeadData.put("SegmentKbnName3", Util.avoidNull(map.get("KNR_NAME_3")));
				break;
		}

		// T_PC_Balanceマップを取得
		List<Object> resultList = getData(req);
		// Each T_PC_BALANCE row is turned by toObjectArray into a list of column values, kept in
		// the order doSearch returned it.
		List<List> resultData = new ArrayList<List>();

		// The empty check runs only after the header map has been built, and it raises W00100
		// before any PDF is made.
		if (resultList == null || resultList.size() == 0) {
			throw new TException("W00100");
		}

		// DTOを2次元配列に格納する
		for (int i = 0; i < resultList.size(); i++) {
			resultData.add(i, ((T_PC_BALANCE) resultList.get(i)).toObjectArray());
		}

		String lang = refTServerUserInfo(req).getUserLanguage();

		// 帳票出力
		ReportEntityLogic report = new SegmentInfoReportLogic(lang);
		// The header map and row lists go to the report logic, and the resulting bytes are sent as
		// a PDF under PrgID.
		byte[] bytes = report.getReport(mapHeadData, resultData);

		super.dispatchPDF(req, resp, PrgID, bytes);
	}

	/**
	 * 「エクセル作成」用帳票出力
	 *
	 * @param req HttpServletRequestオブジェクト
	 * @param resp HttpServletResponseオブジェクト
	 * @throws TException 例外エラー処理
	 * @throws ParseException 変換例外エラー処理
	 */

	private void doExcel(HttpServletRequest req, HttpServletResponse resp) throws TException, ParseException {

		// Unlike doPreview, data is fetched before the names, so an OUTMSG error or an empty
		// result (W00100) aborts before getInit runs.
		List<Object> dataList = getData(req);

		if (dataList == null || dataList.size() == 0) {
			throw new TException("W00100");
		}

		String lang = refTServerUserInfo(req).getUserLanguage();

		// パラメータの取得
		Map<String, String> conditionMap = new HashMap<String, String>();
		conditionMap.put("KaiCode", refTServerUserInfo(req).getCompanyCode());
		conditionMap.put("UserID", refTServerUserInfo(req).getUserCode());
		conditionMap.put("PrgID", req.getParameter("PrgID"));
		// strKaiCode repeats the KaiCode put in conditionMap and goes to the Excel logic
		// constructor.
		String strKaiCode = refTServerUserInfo(req).getCompanyCode();
		String PrgID = req.getParameter("PrgID");
		ExcelEntityLogic logic = new SegmentInfoExcelLogic(lang, strKaiCode);

		// The Excel header map holds only DispLvl as a raw string and the segment kinds and names.
		// It has none of the doHeadData fields that the preview uses.
		Map<String, String> condition = new HashMap<String, String>();

		// 集計条件取得
		condition.put("DispLvl", req.getParameter("DispLvl"));

		// コンテナの取得
		S2Container s2Container = SingletonS2ContainerFactory.getContainer();
		SegmentInfoLogic segmentInfoLogic = (SegmentInfoLogic) s2Container.getComponent(SegmentInfoLogic.class);
		Map<String, Object> map = segmentInfoLogic.getInit(conditionMap);// 科目名称の取得

		// セグメント1名称
		condition.put("SegmentKbn1", req.getParameter("SegmentKbn1"));
		int segmentKbn1 = Util.avoidNullAsInt(req.getParameter("SegmentKbn1"));

		// The kind-to-name mapping matches doPreview: kind 2 uses KNR_NAME_1, 3 uses KNR_NAME_2
		// and 4 uses KNR_NAME_3.
		switch (segmentKbn1) {
			case 2:
				condition.put("SegmentKbnName1", Util.avoidNull(map.get("KNR_NAME_1")));
				break;
			case 3:
				condition.put("SegmentKbnName1", Util.avoidNull(map.get("KNR_NAME_2")));
				break;
			case 4:
				condition.put("SegmentKbnName1", Util.avoidNull(map.get("KNR_NAME_3")));
				break;
			default:
				break;
		}

		// セグメント2名称
		condition.put("SegmentKbn2", req.getParameter("SegmentKbn2"));
		int segmentKbn2 = Util.avoidNullAsInt(req.getParameter("SegmentKbn2"));

		// There is no default case here. Kinds outside 2 to 4 leave SegmentKbnName2 unset.
		switch (segmentKbn2) {
			case 2:
				condition.put("SegmentKbnName2", Util.avoidNull(map.get("KNR_NAME_1")));
				break;
			case 3:
				condition.put("SegmentKbnName2", Util.avoidNull(map.get("KNR_NAME_2")));
				break;
			case 4:
				condition.put("SegmentKbnName2", Util.avoidNull(map.get("KNR_NAME_3")));
				break;
		}

		// セグメント3名称
		condition.put("SegmentKbn3", req.getParameter("SegmentKbn3"));
		int segmentKbn3 = Util.avoidNullAsInt(req.getParameter("SegmentKbn3"));

		// As for segment 2, there is no default case, so kinds outside 2 to 4 leave
		// SegmentKbnName3 unset.
		switch (segmentKbn3) {
			case 2:
				condition.put("SegmentKbnName3", Util.avoidNull(map.get("KNR_NAME_1")));
				break;
			case 3:
				condition.put("SegmentKbnName3", Util.avoidNull(map.get("KNR_NAME_2")));
				break;
			case 4:
				condition.put("SegmentKbnName3", Util.avoidNull(map.get("KNR_NAME_3")));
				break;
		}

		// The rows are passed as the T_PC_BALANCE objects from getData, without the list
		// conversion done in doPreview.
		byte[] bytes = logic.getReport(condition, dataList);

		super.dispatchExcel(req, resp, PrgID, bytes);
	}

	/**
	 * データ取得（共通部）
	 *
	 * @param req HttpServletRequestオブジェクト
	 * @return List 取得結果
	 * @throws TException 例外エラー処理
	 * @throws ParseException 変換例外エラー処理
	 */
	private List<Object> getData(HttpServletRequest req) throws TException, ParseException {

		// Preview and Excel share this one condition builder, so both run the same package call
		// and search for identical request parameters.
		Map<String, String> conditionMap = new HashMap<String, String>();

		conditionMap.put("KaiCode", refTServerUserInfo(req).getCompanyCode());
		conditionMap.put("UserID", refTServerUserInfo(req).getUserCode());
		conditionMap.put("PrgID", req.getParameter("PrgID"));

		// 起動条件取得
		conditionMap.put("StrDate", req.getParameter("StrDate"));
		conditionMap.put("EndDate", req.getParameter("EndDate"));
		conditionMap.put("KmtCode", req.getParameter("KmtCode"));
		conditionMap.put("DpkSsk", req.getParameter("DpkSsk"));
		conditionMap.put("DpkLvl", req.getParameter("DpkLvl"));
		conditionMap.put("DownDepKbn", req.getParameter("DownDepKbn"));
		conditionMap.put("UpDepCode", req.getParameter("UpDepCode"));
		conditionMap.put("DepCode", req.getParameter("DepCode"));

		// 集計条件取得
		conditionMap.put("DispLvl", req.getParameter("DispLvl"));
		conditionMap.put("UpdKbn", req.getParameter("UpdKbn"));
		conditionMap.put("KsnKbn", req.getParameter("KsnKbn"));

		// Each of the three segments carries its kind plus a begin and end division, which give
		// the range bounds for that segment.
		conditionMap.put("SegmentKbn1", req.getParameter("SegmentKbn1"));
		conditionMap.put("BeginSegmentDivision1", req.getParameter("BeginSegmentDivision1"));
		conditionMap.put("EndSegmentDivision1", req.getParameter("EndSegmentDivision1"));

		conditionMap.put("SegmentKbn2", req.getParameter("SegmentKbn2"));
		conditionMap.put("BeginSegmentDivision2", req.getParameter("BeginSegmentDivision2"));
		conditionMap.put("EndSegmentDivision2", req.getParameter("EndSegmentDivision2"));

		conditionMap.put("SegmentKbn3", req.getParameter("SegmentKbn3"));
		conditionMap.put("BeginSegmentDivision3", req.getParameter("BeginSegmentDivision3"));
		conditionMap.put("EndSegmentDivision3", req.getParameter("EndSegmentDivision3"));

		conditionMap.put("SubSumFlg", req.getParameter("SubSumFlg"));

		// コンテナの取得
		S2Container s2Container = SingletonS2ContainerFactory.getContainer();

		// ロジックを取得
		SegmentInfoLogic segmentInfoLogic = (SegmentInfoLogic) s2Container.getComponent(SegmentInfoLogic.class);
		// doPkg must run before doSearch, and both receive the same condition map. A non-empty
		// OUTMSG stops the method before the search, and its text becomes the TException message.
		Map<String, Object> returnMap = segmentInfoLogic.doPkg(conditionMap);

		// The value is cast to String, so a non-String OUTMSG would throw ClassCastException.
		String strMsg = (String) returnMap.get("OUTMSG");

		if (!Util.isNullOrEmpty(strMsg)) {
			throw new TException(strMsg);
		}

		// 検索結果の取得
		return segmentInfoLogic.doSearch(conditionMap);
	}

	/**
	 * コード、名称検索 （参照系）
	 *
	 * @param req リクエスト
	 * @param resp レスポンス
	 */
	private void findREF(HttpServletRequest req, HttpServletResponse resp) {

		S2Container s2Container = SingletonS2ContainerFactory.getContainer();
		SegmentInfoLogic segmentInfoLogic = (SegmentInfoLogic) s2Container.getComponent(SegmentInfoLogic.class);

		// The base map holds kaiCode taken from the request, not from the session user, plus the
		// range, level and segment-kind keys.
		Map<String, String> conditions = getPrimaryKeyMap(req);

		// Null or empty code and name values skip the LIKE conversion below and are still put into
		// the map unchanged.
		String code = req.getParameter("code");
		String name_S = req.getParameter("name_S");
		String name_K = req.getParameter("name_K");
		String dialogFlag = req.getParameter("dialogFlag");

		// コードは前方一致
		if (!Util.isNullOrEmpty(code)) {
			code = DBUtil.getLikeStatement(code, 1);
		}

		// 名称は部分一致
		if (!Util.isNullOrEmpty(name_S)) {
			name_S = DBUtil.getLikeStatement(name_S, 2);
		}
		if (!Util.isNullOrEmpty(name_K)) {
			name_K = DBUtil.getLikeStatement(name_K, 2);
		}

		conditions.put("code", code);
		conditions.put("name_S", name_S);
		conditions.put("name_K", name_K);
		conditions.put("dialogFlag", dialogFlag);

		// The list from findREF is dispatched as returned.
		List<Object> list = segmentInfoLogic.findREF(conditions);

		super.dispatchResultListObject(req, resp, list);
	}

	/**
	 * コード→名称の名称を取得
	 *
	 * @param req リクエスト
	 * @param resp レスポンス
	 */
	private void findName(HttpServletRequest req, HttpServletResponse resp) {

		S2Container s2Container = SingletonS2ContainerFactory.getContainer();
		SegmentInfoLogic segmentInfoLogic = (SegmentInfoLogic) s2Container.getComponent(SegmentInfoLogic.class);

		Map<String, String> keys = getPrimaryKeyMap(req);

		String dialogFlag = req.getParameter("dialogFlag");
		keys.put("dialogFlag", dialogFlag);

		String code = req.getParameter("code");
		keys.put("code", code);

		// A null name gives an empty result list. Otherwise the list holds one
		// StringTransferObject carrying the name.
		String name_S = segmentInfoLogic.findName(keys);

		List<Object> result = new ArrayList(1);

		// 既存名称を戻り値へ追加
		if (name_S != null) {
			StringTransferObject sto = new StringTransferObject();
			sto.setValue(name_S);
			result.add(sto);
		}

		super.dispatchResultListObject(req, resp, result);
	}

	/**
	 * 主キーMapを作成する.<br>
	 * 主キーMapを作成する.
	 *
	 * @param req リクエスト
	 * @return Map Map
	 */
	private Map<String, String> getPrimaryKeyMap(HttpServletRequest req) {

		// keyFields holds a single name, so split yields one field and the loop copies only the
		// kaiCode request parameter. Adding comma-separated names here would copy more parameters.
		String keyFields = "kaiCode";
		String[] fields = keyFields.split(",");

		Map<String, String> keys = new HashMap();
		for (int i = 0; i < fields.length; i++) {
			String field = fields[i];

			// Empty entries, such as those left by a trailing comma, are skipped.
			if (!Util.isNullOrEmpty(field)) {
				keys.put(field, req.getParameter(field));
			}
		}

		// 補助コード、部門コード指定
		keys.put("beginCode", req.getParameter("beginCode"));
		// These range, organization and level keys and the three segment kinds below are always
		// put, even when the parameter is absent and the value is null.
		keys.put("endCode", req.getParameter("endCode"));
		keys.put("upCode", req.getParameter("upCode"));
		keys.put("orgCode", req.getParameter("orgCode"));
		keys.put("levCode", req.getParameter("levCode"));

		// セグメント区分
		keys.put("hsnSgmKbn1", req.getParameter("hsnSgmKbn1"));
		keys.put("hsnSgmKbn2", req.getParameter("hsnSgmKbn2"));
		keys.put("hsnSgmKbn3", req.getParameter("hsnSgmKbn3"));

		return keys;
	}
}
