/*
 * Serves the erasing result list screen through a FLAG parameter that selects init (which does
 * nothing), search or find, header retrieval, PDF preview or Excel export. Search, find, preview
 * and Excel all get rows from getData, which asks the ReportEntryLogic component in the Seasar
 * singleton container for its erasing result logic. getData also passes FLAG itself into the
 * condition map, so the search logic can tell which action made the request. Preview pairs the
 * rows with doHeadData's header and renders a PDF, and Excel passes the rows alone to an Excel
 * builder. Both raise TException W00100 when no rows come back.
 */
package jp.co.zaltefen.trans.account.ar.ui.servlet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.account.ar.entity.ErasingResultList;
import jp.co.zaltefen.trans.account.ar.excel.ErasingResultListExcelLogic;
import jp.co.zaltefen.trans.account.ar.logic.report.ErasingResultListLogic;
import jp.co.zaltefen.trans.account.ar.logic.report.ReportEntryLogic;
import jp.co.zaltefen.trans.account.ar.report.ErasingResultListReportLogic;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.server.TServletBase;
import jp.co.zaltefen.trans.common.util.Util;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 消込結果リスト - Servlet
 */
public class AR0110ErasingResultListServlet extends TServletBase {

    /** serialVersionUID */
    private static final long serialVersionUID = 2192540901687041218L;

    /**
     * A FLAG value that matches no branch produces no response from this method.
     */
    @Override
    protected void doMethodPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException {

        try {
            // [flag]
            String flag = req.getParameter("FLAG");

            // The literal is the receiver of equals, so a null FLAG falls through safely.
            if ("init".equals(flag)) {
                // [初期化]
                doInit();
            } else if ("search".equals(flag)) {
                // [検索]
                doSearch(req, resp);
            } else if ("find".equals(flag)) {
                // [検索]
                doFind(req, resp);
            } else if ("head".equals(flag)) {
                // ヘッダー部のデータを取得
                Map<String, Object> map = doHeadData(req);
                // The head action returns only the header map, without detail rows.
                dispatchResultMap(req, resp, map);
            } else if ("preview".equals(flag)) {
                // [プレビュー]
                doPreview(req, resp);
            } else if ("excel".equals(flag)) {
                // [エクセル]
                doExcel(req, resp);
            }

        } catch (Exception e) {
            // W00100 from preview or Excel reaches the client through this base-class handler.
            handledException(e, req, resp);
        }
    }

    /**
     * [初期化]
     */
    private void doInit() {
    }

    /**
     * ヘッダー部のデータを取得します。
     */
    private Map<String, Object> doHeadData(HttpServletRequest req) {

        Map<String, String> conditionMap = new HashMap<String, String>();

        // The company code goes through avoidNull here, while getData puts it into its map
        // unchanged.
        String kaiCode = Util.avoidNull(refTServerUserInfo(req).getCompanyCode());
        conditionMap.put("KaiCode", kaiCode);

        S2Container s2Container = SingletonS2ContainerFactory.getContainer();
        ReportEntryLogic reportEntryLogic = (ReportEntryLogic) s2Container.getComponent(ReportEntryLogic.class);
        ErasingResultListLogic erasingResultListLogic = reportEntryLogic.getErasingResultList();
        // Keys are added to the returned map below, so the logic must return a mutable map.
        Map<String, Object> map = erasingResultListLogic.getHeadData(conditionMap);
        String lang = refTServerUserInfo(req).getUserLanguage();
        map.put("Lang", lang);
        map.put("SysTime", Util.getCurrentDateString(lang));
        map.put("PrgID", req.getParameter("PrgID"));
        // SysTime is cut at fixed positions: characters 0 to 9 become ProcessDate and index 11
        // onward becomes Time. For a value of the form yyyy/MM/dd HH:mm:ss, that gives yyyy/MM/dd
        // and HH:mm:ss. Values shorter than 11 characters throw StringIndexOutOfBoundsException.
        String nowTime = Util.avoidNull(map.get("SysTime"));
        map.put("Time", nowTime.substring(11, nowTime.length()));
        map.put("ProcessDate", nowTime.substring(0, 10));

        return map;
    }

    /**
     * [検索]
     */
    private void doSearch(HttpServletRequest req, HttpServletResponse resp) throws Exception {

        // Sends the rows back unconverted, as returned by the search logic.
        List<Object> resultList = getData(req);
        dispatchResultListObject(req, resp, resultList);
    }

    /**
     * [検索]
     */
    private void doFind(HttpServletRequest req, HttpServletResponse resp) throws Exception {

        // This is the same as doSearch here; the only difference the logic sees is the FLAG value,
        // "find" instead of "search", that getData copies into the condition map.
        List<Object> resultList = getData(req);
        dispatchResultListObject(req, resp, resultList);

    }

    /**
     * [プレビュー]
     */
    private void doPreview(HttpServletRequest req, HttpServletResponse resp) throws TException {

        String prgID = req.getParameter("PrgID");
        Map<String, Object> conditionMap = new HashMap<String, Object>();
        conditionMap.put("KaiCode", refTServerUserInfo(req).getCompanyCode());
        conditionMap.put("UserID", refTServerUserInfo(req).getUserCode());
        conditionMap.put("PrgID", req.getParameter("PrgID"));
        // ヘッダー部の取得
        Map<String, Object> mapHeadData = doHeadData(req);
        // getData runs with FLAG set to "preview", and that value reaches the search logic.
        List<Object> resultList = getData(req);
        List<List> resultData = new ArrayList<List>();
        // 明細部の取得
        if (resultList != null && resultList.size() != 0) {
            // Each row is cast to ErasingResultList and flattened with toObjectArray, in search
            // order, into the list the PDF report expects.
            for (int i = 0; i < resultList.size(); i++) {
                resultData.add(i, ((ErasingResultList) resultList.get(i)).toObjectArray());
            }
        } else {
            // A null or empty result stops preview with W00100 before any report is built.
            throw new TException("W00100");
        }
        String lang = refTServerUserInfo(req).getUserLanguage();
        // The report is built in the logged-in user's language.
        ErasingResultListReportLogic report = new ErasingResultListReportLogic(lang);
        byte[] bytes = report.getReport(mapHeadData, resultData);
        super.dispatchPDF(req, resp, prgID, bytes);

    }

    /**
     * [エクセル]
     */
    private void doExcel(HttpServletRequest req, HttpServletResponse resp) throws Exception {
        // 明細部の取得
        List<Object> dataList = getData(req);
        // An empty result stops the export before the workbook is created.
        if (dataList == null || dataList.size() == 0) {
            throw new TException("W00100");
        }
        String lang = refTServerUserInfo(req).getUserLanguage();
        String strKaiCode = refTServerUserInfo(req).getCompanyCode();
        String prgID = req.getParameter("PrgID");
        ErasingResultListExcelLogic logic = new ErasingResultListExcelLogic(lang, strKaiCode);
        // Unlike the cash-in detail export, this builder receives only the rows and no filter
        // flags.
        byte[] bytes = logic.getReport(dataList);
        super.dispatchExcel(req, resp, prgID, bytes);
    }

    /**
     * 明細部の取得
     */
    private List<Object> getData(HttpServletRequest req) {
        // The company and user codes come from the session user info and the rest from request
        // parameters; absent parameters are stored as null values.
        Map<String, String> conditionMap = new HashMap<String, String>();
        // FLAG is included in the condition map, so the same search logic can behave differently
        // for search, find, preview and excel.
        conditionMap.put("FLAG", req.getParameter("FLAG"));
        conditionMap.put("KaiCode", refTServerUserInfo(req).getCompanyCode());
        conditionMap.put("UserID", refTServerUserInfo(req).getUserCode());
        conditionMap.put("PrgID", req.getParameter("PrgID"));
        conditionMap.put("UtkNoList", req.getParameter("UtkNoList"));
        conditionMap.put("CntNyuUtkNo", req.getParameter("CntNyuUtkNo"));
        conditionMap.put("CntFromDate", req.getParameter("CntFromDate"));
        conditionMap.put("CntToDate", req.getParameter("CntToDate"));
        conditionMap.put("SlipUncreated", req.getParameter("SlipUncreated"));
        conditionMap.put("SlipMakingSettlement", req.getParameter("SlipMakingSettlement"));
        S2Container s2Container = SingletonS2ContainerFactory.getContainer();
        ReportEntryLogic reportEntryLogic = (ReportEntryLogic) s2Container.getComponent(ReportEntryLogic.class);
        ErasingResultListLogic erasingResultListLogic = reportEntryLogic.getErasingResultList();
        // The rows come back as a List of Object; preview relies on them being ErasingResultList
        // instances.
        return erasingResultListLogic.doSearch(conditionMap);
    }

}
