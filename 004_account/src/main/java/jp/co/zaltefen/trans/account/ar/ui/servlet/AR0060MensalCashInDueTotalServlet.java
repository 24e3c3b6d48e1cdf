/*
 * Serves a monthly cash-in due total report screen, choosing the action from the FLAG request
 * parameter: init data, search rows, header data, a PDF preview or an Excel export. Search,
 * preview and Excel all fetch rows through getData, which first runs doPkg and stops with a
 * TException if that call reports a message, and only then reads the report list. Header data
 * merges a logic-supplied map with user info, current time and echoed screen parameters. Each
 * action takes ReportEntryLogic from the Seasar2 singleton container rather than holding it in a
 * field.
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

import jp.co.zaltefen.trans.account.ar.entity.T_AR0060Dto;
import jp.co.zaltefen.trans.account.ar.excel.MensalCashInDueTotalExcelLogic;
import jp.co.zaltefen.trans.account.ar.logic.report.ReportEntryLogic;
import jp.co.zaltefen.trans.account.ar.report.MensalCashInDueTotalReportLogic;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.server.TServletBase;
import jp.co.zaltefen.trans.common.util.BooleanUtil;
import jp.co.zaltefen.trans.common.util.Util;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

public class AR0060MensalCashInDueTotalServlet extends TServletBase {
	
	private static final long serialVersionUID = -4358867500346274597L;
	
	@SuppressWarnings("unchecked")
	@Override
	protected void doMethodPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException {
		try {
			
			String flag = req.getParameter("FLAG");
			
			// A FLAG value matching none of these branches ends the request without dispatching
			// any result.
			if ("init".equals(flag)) {
				//初期化
				doInit(req, resp);
			}else if ("search".equals(flag)) {
				//検索
				doSearch(req, resp);
			}else if ("head".equals(flag)) {
				//ヘッド情報
				Map map = doHeadData(req);
				dispatchResultMap(req, resp, map);
			}else if ("preview".equals(flag)) {
				//プレビュ
				doPreview(req, resp);
			}else if ("excel".equals(flag)) {
				//Excel
				doExcel(req, resp);
			}
			
			
		} catch (Exception e) {
			// Every exception from any branch, including the TException raised in getData or for
			// an empty result, is passed to handledException.
			handledException(e, req, resp);
		}
	}
	/**
	 * 初期化処理
	 * @param req
	 * @param resp
	 */
	@SuppressWarnings("unchecked")
	private void doInit(HttpServletRequest req, HttpServletResponse resp) {
		
		Map<String, String> conditionMap = new HashMap<String, String>();
		// The company and user codes come from the server-side user info, not from request
		// parameters.
		conditionMap.put("KaiCode", refTServerUserInfo(req).getCompanyCode()); 
		conditionMap.put("UserID", refTServerUserInfo(req).getUserCode());   //ユーザID
		conditionMap.put("PrgID", req.getParameter("PrgID"));         //プログラムIＤ
		
	    S2Container s2Container = SingletonS2ContainerFactory.getContainer();
	    ReportEntryLogic reportEntryLogic = (ReportEntryLogic) s2Container.getComponent(ReportEntryLogic.class);
	    // The map from getInit is sent back unchanged.
	    Map<String, Object> map = reportEntryLogic.getMensalCashInDueTotal().getInit(conditionMap);
	    
	    dispatchResultMap(req, resp, map);
	}
	/**
	 * 検索処理
	 * @param req リクエスト
	 * @param resp レスポンス
	 * @throws Exception
	 */
	@SuppressWarnings("unchecked")
	private void doSearch(HttpServletRequest req, HttpServletResponse resp) throws Exception {
		List<Object> resultList = getData(req);
		dispatchResultListObject(req, resp, resultList);
	}
	/**
	 * ヘッド情報取得
	 * @param req
	 * @return map
	 */
	@SuppressWarnings("unchecked")
	private Map<String, Object> doHeadData(HttpServletRequest req) throws Exception {
		Map<String, String> conditionMap = new HashMap<String, String>();
		String kaiCode = refTServerUserInfo(req).getCompanyCode();
		conditionMap.put("KaiCode", kaiCode); 
	    S2Container s2Container = SingletonS2ContainerFactory.getContainer();
	    ReportEntryLogic reportEntryLogic = (ReportEntryLogic) s2Container.getComponent(ReportEntryLogic.class);
	    Map<String, Object> map = reportEntryLogic.getMensalCashInDueTotal().getHeadData(conditionMap);
	    String lang = refTServerUserInfo(req).getUserLanguage();
	    //ロケール
	    map.put("Lang", lang);
	    //システム時間
	    map.put("SysTime", Util.getCurrentDateString(lang));
	    //プログラムIＤ
	    map.put("PrgID", req.getParameter("PrgID"));
	    // The substrings below assume SysTime holds the date in characters 0 to 9 and the time
	    // from index 11 onward, as in "yyyy/MM/dd HH:mm:ss", which gives Time "HH:mm:ss" and
	    // ProcessDate "yyyy/MM/dd".
	    String nowTime = Util.avoidNull(map.get("SysTime"));
	    
	    map.put("Time", nowTime.substring(11, nowTime.length()));
	    //処理日
	    map.put("ProcessDate", nowTime.substring(0,10));
	    //入金日付
	    String strDate = req.getParameter("StrDate");
	    // A null or empty StrDate gives "". Otherwise the first 7 characters are kept, so
	    // "yyyy/MM/dd" becomes "yyyy/MM". A non-empty value shorter than 7 characters throws.
	    String strToDate = Util.isNullOrEmpty(strDate) ? "" : strDate.substring(0, 7);
	    map.put("StrDate", strToDate);
	    //組織選択コード
	    map.put("orgCode", req.getParameter("DpkSsk"));
	    //下位部門含む
	    map.put("SuboDept", ! BooleanUtil.toBoolean(req.getParameter("DownDepKbn")));
	    //グループ会計指定
	    map.put("SetKbn", req.getParameter("KsnKbn"));
	    //数値表示単位
	    String level = req.getParameter("DispLvl");
	    // A missing DispLvl defaults to 0. A non-numeric value throws NumberFormatException, which
	    // doMethodPost catches.
	    map.put("DispLevel", Integer.valueOf(Util.isNullOrEmpty(level) ? "0" : level));
	    //データ更新区分
	    String updKbn = req.getParameter("UpdKbn");
	    // HasEntry is true only for "1234" or "1004", and HasApprove only for "1234" or "0234".
	    // For example, "1004" gives HasEntry true and HasApprove false, and null gives both false.
	    map.put("HasEntry", "1234".equals(updKbn) || "1004".equals(updKbn));
	    map.put("HasApprove", "1234".equals(updKbn) || "0234".equals(updKbn));
		return map;
	}
	
	/**
	 * プレビュ
	 * @param req
	 * @param resp
	 * @throws Exception
	 */
	@SuppressWarnings("unchecked")
	private void doPreview(HttpServletRequest req, HttpServletResponse resp) throws Exception {
		
		String prgID=req.getParameter("PrgID");
		// The header is built from the same request before the rows are fetched, so it carries the
		// same StrDate and organisation parameters as the data.
		Map<String, Object> mapHeadData = doHeadData(req);
		List<Object> resultList = getData(req);
		List<List> detailList = new ArrayList<List>();
        // An empty result raises W00100 instead of producing a report with no detail rows.
        if (resultList == null || resultList.size() == 0) {
            throw new TException("W00100");
        }
        // Each row must be a T_AR0060Dto and is turned into its object-array form. add(i, …)
        // appends, because the list grows by exactly one element per pass.
        for (int i = 0; i < resultList.size(); i++) {
            T_AR0060Dto data = (T_AR0060Dto) resultList.get(i);
            detailList.add(i, data.toObjectArray());
        }
        
        String lang = refTServerUserInfo(req).getUserLanguage();
        MensalCashInDueTotalReportLogic report = new MensalCashInDueTotalReportLogic(lang);
        // The report logic combines header map and rows into PDF bytes, which are sent under the
        // request's PrgID.
        byte[] bytes = report.getReport(mapHeadData, detailList);
        super.dispatchPDF(req, resp, prgID, bytes);
	}
	
	/**
	 * Excel
	 * @param req
	 * @param resp
	 * @throws Exception
	 */
	@SuppressWarnings("unchecked")
	private void doExcel(HttpServletRequest req, HttpServletResponse resp) throws Exception {

        List<Object> dataList = getData(req);
        
        // The same empty-result check as the preview, raising W00100 before any workbook is built.
        if (dataList == null || dataList.size() == 0) {
            throw new TException("W00100");
        }

        String lang = refTServerUserInfo(req).getUserLanguage();
        String kaiCode = refTServerUserInfo(req).getCompanyCode();
        String prgID=req.getParameter("PrgID");
        String month = req.getParameter("StrDate");
        
        // When StrDate is non-empty and at least 8 characters long, only characters 5 and 6 are
        // kept, so "yyyy/MM/dd" gives "MM". A null or shorter value is passed to the Excel logic
        // unchanged.
        if (!Util.avoidNull(month).equals("") && month.length() >= 8) {
            month = month.substring(5, 7);//月部分
        }
        
        MensalCashInDueTotalExcelLogic logic = new MensalCashInDueTotalExcelLogic(lang,kaiCode, month);
        byte[] bytes = logic.getReport(dataList);
        super.dispatchExcel(req, resp, prgID, bytes);
	}

	/**
	 * 画面発行するデータを取得
	 * @param req
	 * @return List
	 * @throws TException
	 * @throws ParseException
	 */
	@SuppressWarnings("unchecked")
	private List<Object> getData(HttpServletRequest req) throws TException, ParseException {
		// The condition map is shared by doPkg and getReportDataList, so both calls see identical
		// keys and values.
		Map<String, String> conditionMap = new HashMap<String, String>();
		conditionMap.put("KaiCode", refTServerUserInfo(req).getCompanyCode());   //会社コード
		
		conditionMap.put("StrDate", req.getParameter("StrDate"));                     //入金日付
		conditionMap.put("DpkSsk", req.getParameter("DpkSsk"));                       //組織選択コード
		conditionMap.put("DpkLvl", req.getParameter("DpkLvl"));                       //組織選択レベル
		conditionMap.put("DownDep", req.getParameter("DownDep"));                    //下位部門
		conditionMap.put("UpDepCode", req.getParameter("UpDepCode"));                //上部組織コード
		conditionMap.put("DepCode", req.getParameter("DepCode"));                     //組織コード
		conditionMap.put("UpdKbn", req.getParameter("UpdKbn"));                      //データ更新区分
		conditionMap.put("UserID", refTServerUserInfo(req).getUserCode());          //ユーザID
		conditionMap.put("PrgID", req.getParameter("PrgID"));                        //プログラムID
		
	    S2Container s2Container = SingletonS2ContainerFactory.getContainer();
	    ReportEntryLogic reportEntryLogic = (ReportEntryLogic) s2Container.getComponent(ReportEntryLogic.class);
		
		// doPkg must run before the data list is read. A non-empty OUTMSG in its result becomes
		// the TException message and no rows are fetched.
		Map<String, Object> returnMap = reportEntryLogic.getMensalCashInDueTotal().doPkg(conditionMap);

        String strMsg = (String) returnMap.get("OUTMSG");
        
        if (!Util.isNullOrEmpty(strMsg)) {
            throw new TException(strMsg);
        }
        
        // Rows are read with the same conditions just passed to doPkg.
        return reportEntryLogic.getMensalCashInDueTotal().getReportDataList(conditionMap);
	}
}
