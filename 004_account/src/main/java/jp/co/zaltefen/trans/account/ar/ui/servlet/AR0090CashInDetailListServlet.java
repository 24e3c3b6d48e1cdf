/*
 * Serves the cash-in detail list screen through POST requests whose FLAG parameter selects search,
 * PDF preview, Excel export or header retrieval. Search, preview and Excel all get their rows from
 * getData, which asks the ReportEntryLogic component in the Seasar singleton container for its
 * cash-in detail logic. Preview pairs those rows with the header map built by doHeadData and
 * renders a PDF. Excel passes the rows and the three filter flags to an Excel builder. Preview and
 * Excel raise TException W00100 when no rows come back, and any exception from an action goes to
 * handledException.
 */
package jp.co.zaltefen.trans.account.ar.ui.servlet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.account.ar.entity.CashInDetailList;
import jp.co.zaltefen.trans.account.ar.excel.CashInDetailListExcelLogic;
import jp.co.zaltefen.trans.account.ar.logic.report.CashInDetailListLogic;
import jp.co.zaltefen.trans.account.ar.logic.report.ReportEntryLogic;
import jp.co.zaltefen.trans.account.ar.report.CashInDetailListReportLogic;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.server.TServletBase;
import jp.co.zaltefen.trans.common.util.Util;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 入金明細リスト - Servlet
 */
public class AR0090CashInDetailListServlet extends TServletBase {

    /**
     * An unknown or missing FLAG matches no branch, so this method sends no response of its own.
     */
    @Override
    protected void doMethodPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException {

        try {
            // [flag]
            String flag = req.getParameter("FLAG");

            // The literal is the receiver of equals, so a null FLAG simply fails each test instead
            // of throwing.
            if ("search".equals(flag)) {
                // [検索]
                doSearch(req, resp);
            } else if ("preview".equals(flag)) {
                // [プレビュー]
                doPreview(req, resp);
            } else if ("excel".equals(flag)) {
                // [エクセル]
                doExcel(req, resp);
            } else if ("head".equals(flag)) {
                // ヘッダー部のデータを取得
                Map<String, Object> map = doHeadData(req);
                // The head branch returns only the header map (company data, time stamps and
                // filter flags), without any detail rows.
                dispatchResultMap(req, resp, map);
            }

        } catch (Exception e) {
            // W00100 from preview or Excel reaches the client through this base-class handler like
            // any other failure.
            handledException(e, req, resp);
        }
    }

    /**
     * ヘッダー部のデータを取得します。
     */
    private Map<String, Object> doHeadData(HttpServletRequest req) {

        // The header query needs only the company code, not the search filters.
        Map<String, String> conditionMap = new HashMap<String, String>();

        // The company code goes through Util.avoidNull here, while getData puts it into its map
        // unchanged.
        String kaiCode = Util.avoidNull(refTServerUserInfo(req).getCompanyCode());
        conditionMap.put("KaiCode", kaiCode);

        S2Container s2Container = SingletonS2ContainerFactory.getContainer();
        ReportEntryLogic reportEntryLogic = (ReportEntryLogic) s2Container.getComponent(ReportEntryLogic.class);
        CashInDetailListLogic cashInDetailListLogic = reportEntryLogic.getCashInDetailList();
        // Keys are added to the returned map below, so the logic must hand back a mutable map.
        Map<String, Object> map = cashInDetailListLogic.getHeadData(conditionMap);
        String lang = refTServerUserInfo(req).getUserLanguage();
        map.put("Lang", lang);
        map.put("SysTime", Util.getCurrentDateString(lang));
        map.put("PrgID", req.getParameter("PrgID"));
        // SysTime is split by fixed positions: the first 10 characters become ProcessDate and
        // everything from index 11 becomes Time. For a value of the form yyyy/MM/dd HH:mm:ss, that
        // gives yyyy/MM/dd and HH:mm:ss. The second substring needs at least 11 characters.
        String nowTime = Util.avoidNull(map.get("SysTime"));
        map.put("Time", nowTime.substring(11, nowTime.length()));
        map.put("ProcessDate", nowTime.substring(0, 10));

        // These are the same three flags getData sends to the search, copied into the header map
        // so the PDF header receives them too.
        String nuKesiFlag = Util.avoidNull(req.getParameter("NuKesiFlag"));
        String hasKesiFlag = Util.avoidNull(req.getParameter("HasKesiFlag"));
        String jogaiFlag = Util.avoidNull(req.getParameter("JogaiFlag"));
        map.put("NuKesiFlag", nuKesiFlag);
        map.put("HasKesiFlag", hasKesiFlag);
        map.put("JogaiFlag", jogaiFlag);

        return map;
    }

    /**
     * [検索]
     */
    private void doSearch(HttpServletRequest req, HttpServletResponse resp) throws Exception {

        // Rows are sent back unconverted, as the entity objects the search logic returns.
        List<Object> resultList = getData(req);
        dispatchResultListObject(req, resp, resultList);
    }

    /**
     * [プレビュー]
     */
    private void doPreview(HttpServletRequest req, HttpServletResponse resp) throws TException {

        // The program ID is passed to dispatchPDF along with the generated bytes.
        String prgID = req.getParameter("PrgID");

        Map<String, Object> conditionMap = new HashMap<String, Object>();
        conditionMap.put("KaiCode", refTServerUserInfo(req).getCompanyCode());
        conditionMap.put("UserID", refTServerUserInfo(req).getUserCode());
        conditionMap.put("PrgID", req.getParameter("PrgID"));

        // ヘッダー部の取得
        Map<String, Object> mapHeadData = doHeadData(req);

        // Preview makes two container lookups, one for the header in doHeadData and one for the
        // rows here.
        List<Object> resultList = getData(req);

        List<List> resultData = new ArrayList<List>();

        // 明細部の取得
        if (resultList != null && resultList.size() != 0) {
            // Each row is cast to CashInDetailList and flattened with toObjectArray, in search
            // order, into the list the PDF report expects.
            for (int i = 0; i < resultList.size(); i++) {
                resultData.add(i, ((CashInDetailList) resultList.get(i)).toObjectArray());
            }
        } else {
            // A null or empty result stops preview with W00100 before any report is built.
            throw new TException("W00100");
        }
        String lang = refTServerUserInfo(req).getUserLanguage();
        // The report is built in the logged-in user's language.
        CashInDetailListReportLogic report = new CashInDetailListReportLogic(lang);
        byte[] bytes = report.getReport(mapHeadData, resultData);
        super.dispatchPDF(req, resp, prgID, bytes);
    }

    /**
     * [エクセル]
     */
    private void doExcel(HttpServletRequest req, HttpServletResponse resp) throws Exception {
        // 明細部の取得
        List<Object> dataList = getData(req);

        // The empty check comes before any other request values are read, so an empty search
        // produces no workbook.
        if (dataList == null || dataList.size() == 0) {
            throw new TException("W00100");
        }

        String lang = refTServerUserInfo(req).getUserLanguage();
        String strKaiCode = refTServerUserInfo(req).getCompanyCode();
        String prgID = req.getParameter("PrgID");
        // The Excel builder receives the flags separately, with nulls handled by avoidNull, in
        // addition to the raw values getData used for the search.
        String nuKesiFlag = Util.avoidNull(req.getParameter("NuKesiFlag"));
        String hasKesiFlag = Util.avoidNull(req.getParameter("HasKesiFlag"));
        String jogaiFlag = Util.avoidNull(req.getParameter("JogaiFlag"));

        CashInDetailListExcelLogic logic = new CashInDetailListExcelLogic(lang, strKaiCode);
        byte[] bytes = logic.getReport(dataList, nuKesiFlag, hasKesiFlag, jogaiFlag);
        super.dispatchExcel(req, resp, prgID, bytes);

    }

    /**
     * 明細部の取得
     */
    private List<Object> getData(HttpServletRequest req) {
        // The company and user codes come from the session user info and the rest from request
        // parameters; a missing parameter is stored as a null value, which HashMap allows.
        Map<String, String> conditionMap = new HashMap<String, String>();
        conditionMap.put("KaiCode", refTServerUserInfo(req).getCompanyCode());
        conditionMap.put("UserID", refTServerUserInfo(req).getUserCode());
        conditionMap.put("PrgID", req.getParameter("PrgID"));
        conditionMap.put("TorikomiFromDate", req.getParameter("TorikomiFromDate"));
        conditionMap.put("TorikomiEndDate", req.getParameter("TorikomiEndDate"));
        conditionMap.put("NyuFromDate", req.getParameter("NyuFromDate"));
        conditionMap.put("NyuEndDate", req.getParameter("NyuEndDate"));
        conditionMap.put("UtkNo", req.getParameter("UtkNo"));
        conditionMap.put("CbkCode", req.getParameter("CbkCode"));
        conditionMap.put("NuKesiFlag", req.getParameter("NuKesiFlag"));
        conditionMap.put("HasKesiFlag", req.getParameter("HasKesiFlag"));
        conditionMap.put("JogaiFlag", req.getParameter("JogaiFlag"));
        S2Container s2Container = SingletonS2ContainerFactory.getContainer();
        ReportEntryLogic reportEntryLogic = (ReportEntryLogic) s2Container.getComponent(ReportEntryLogic.class);
        CashInDetailListLogic cashInDetailListLogic = reportEntryLogic.getCashInDetailList();
        // The rows come back as a List of Object; preview relies on them being CashInDetailList
        // instances.
        return cashInDetailListLogic.doSearch(conditionMap);
    }

}
