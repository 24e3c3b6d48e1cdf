/*
 * Serves the journal check list screen, where the procFlg parameter picks one of four actions that
 * all get the JournalizingCheckListLogic component from the singleton container. Preview and Excel
 * both fetch rows through getReportData, using the request's date ranges and a slash-separated
 * list of type codes. Preview also builds a header map and turns each row into an object array for
 * the PDF report, while Excel passes the raw rows with no header. The head action returns the same
 * header map that preview uses, so the screen and the printed header show the same company, user,
 * date and currency data.
 */
package jp.co.zaltefen.trans.account.pc.ui.servlet;

import java.sql.Timestamp;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.account.pc.entity.JournalizingCheckList;
import jp.co.zaltefen.trans.account.pc.entity.JournalizingCheckListUserInfoList;
import jp.co.zaltefen.trans.account.pc.entity.PC_CMP_MST;
import jp.co.zaltefen.trans.account.pc.excel.JournalizingCheckListExcelLogic;
import jp.co.zaltefen.trans.account.pc.logic.report.JournalizingCheckListLogic;
import jp.co.zaltefen.trans.account.pc.report.JournalizingCheckListReportLogic;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.server.TServletBase;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * PC0080仕訳チェックリストサーブット
 */
public class PC0080JournalizingCheckListServlet extends TServletBase {

    /** serialVersionUID */
    private static final long serialVersionUID = -1611438976007787170L;

    /**
     * Keys for the header map; the five name keys below it are only put when the company master
     * enables the matching item, so anything reading the map must handle their absence.
     */
    private static final String KEY_CURRENCY = "KeyCurrency";

    private static final String HKM_NAME = "HkmName";

    private static final String UKM_NAME = "UkmName";

    private static final String KNR_NAME_1 = "KnrName1";

    private static final String KNR_NAME_2 = "KnrName2";

    private static final String KNR_NAME_3 = "KnrName3";

    /**
     * @see jp.co.zaltefen.trans.common.server.TServletBase#doMethodPost(javax.servlet.http.HttpServletRequest,
     *      javax.servlet.http.HttpServletResponse)
     */
    public void doMethodPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException {
        // フラグ取得
        String flag = req.getParameter("procFlg");

        // Any exception from a branch, including the TException W00100 thrown on empty results,
        // goes to handledException; a missing or unknown procFlg runs no branch and dispatches
        // nothing.
        try {
            if ("initDetail".equals(flag)) {
                doGetInitDetail(req, resp);
            } else if ("preview".equals(flag)) {
                doPreview(req, resp);
            } else if ("excel".equals(flag)) {
                doExcel(req, resp);
            } else if ("head".equals(flag)) {
                doGetHead(req, resp);
            }
        } catch (Exception e) {
            handledException(e, req, resp);
        }
    }

    /**
     * 初期値取得
     * 
     * @param req
     * @param resp
     */
    private void doGetInitDetail(HttpServletRequest req, HttpServletResponse resp) {

        // 会社コード
        String strKaiCode = refTServerUserInfo(req).getCompanyCode();

        // サーバーから明細取得
        S2Container s2Container = SingletonS2ContainerFactory.getContainer();
        JournalizingCheckListLogic logic = (JournalizingCheckListLogic) s2Container
            .getComponent(JournalizingCheckListLogic.class);
        // The company code always comes from the session's user info, never from a request
        // parameter.
        List<Object> lstResult = logic.getInitData(strKaiCode);

        // ディスパッチ
        dispatchResultListObject(req, resp, lstResult);

    }

    /**
     * プレビュー
     * 
     * @param req
     * @param resp
     * @throws ParseException
     * @throws TException
     */
    private void doPreview(HttpServletRequest req, HttpServletResponse resp) throws ParseException, TException {

        // プログラムIDを取得
        String prgID = req.getParameter("PrgID");

        // ヘッダー情報取得
        Map<String, Object> mapHeadData = getHeadMap(req);

        // 帳票ロジック呼び出し
        List<Object> resultList = getReportData(req);

        // 帳票のデータを編集
        List<List> resultData = new ArrayList();
        // Each row is cast to JournalizingCheckList and converted with toObjectArray, the row
        // shape the report logic receives; an empty result leaves resultData empty.
        for (int i = 0; i < resultList.size(); i++) {
            resultData.add(i, ((JournalizingCheckList) resultList.get(i)).toObjectArray());
        }

        // エラーの場合
        if (resultList == null || resultList.size() == 0) {
            // No rows means W00100 is thrown before any report is built, so no empty PDF is
            // produced.
            throw new TException("W00100");
        }

        // 帳票ロジックの実行
        String lang = refTServerUserInfo(req).getUserLanguage();
        JournalizingCheckListReportLogic report = new JournalizingCheckListReportLogic(lang);
        // The header map and the converted rows go to the report logic, and the bytes it returns
        // are dispatched as a PDF under the request's PrgID.
        byte[] bytes = report.getReport(mapHeadData, resultData);

        // ディスパッチ
        super.dispatchPDF(req, resp, prgID, bytes);
    }

    /**
     * EXCEL出力
     * 
     * @param req
     * @param resp
     * @throws ParseException
     * @throws TException
     */
    private void doExcel(HttpServletRequest req, HttpServletResponse resp) throws ParseException, TException {

        // 帳票ロジック呼び出し
        List<Object> dataList = getReportData(req);

        // エラーの場合
        if (dataList == null || dataList.size() == 0) {
            throw new TException("W00100");
        }

        // 言語設定を取得
        String lang = refTServerUserInfo(req).getUserLanguage();
        // プログラムIDを取得
        String prgID = req.getParameter("PrgID");

        // 帳票ロジックの実行
        JournalizingCheckListExcelLogic logic = new JournalizingCheckListExcelLogic(lang);
        // Unlike preview, the Excel logic gets a null header and the entity list as returned, with
        // no conversion.
        byte[] bytes = logic.getReport(null, dataList);

        // ディスパッチ
        super.dispatchExcel(req, resp, prgID, bytes);

    }

    /**
     * 帳票・EXCEL出力データ取得
     * 
     * @param req
     * @return List
     * @throws ParseException
     */
    private List<Object> getReportData(HttpServletRequest req) throws ParseException {

        // サーバーから明細取得
        String strKaiCode = refTServerUserInfo(req).getCompanyCode();

        // 入力日付間
        Date strInputBeginDate = DateUtil.toYMDDate(req.getParameter("BeginDate"));
        // Only the input end date is parsed with a time of day (YMDHMS); the other three dates are
        // parsed as dates only.
        Date strInputEndDate = DateUtil.toYMDHMSDate(req.getParameter("EndDate"));

        // 伝票日付間
        Date strBeginSlipDate = DateUtil.toYMDDate(req.getParameter("SplitBeginDate"));
        Date strEndSlipDate = DateUtil.toYMDDate(req.getParameter("SplitEndDate"));

        // 選択された伝票タイプ一覧取得
        String strTekCode = req.getParameter("TekCode");
        // TekCode must be present, since split is called on it directly; for example "01/02/05"
        // yields three codes.
        String[] strArrayTekCode = strTekCode.split("/");

        // ロジック呼び出し
        S2Container s2Container = SingletonS2ContainerFactory.getContainer();
        JournalizingCheckListLogic logic = (JournalizingCheckListLogic) s2Container
            .getComponent(JournalizingCheckListLogic.class);
        List<Object> lstData = null;
        // Both branches call the same method. When the end date was parsed it is wrapped in a
        // Timestamp so its time part is kept, and a null end date is passed through unchanged.
        if (strInputEndDate != null) {
            lstData = logic.getOutPutData(strKaiCode,
                                          strInputBeginDate,
                                          new Timestamp(strInputEndDate.getTime()),
                                          strBeginSlipDate,
                                          strEndSlipDate,
                                          strArrayTekCode);
        } else {
            lstData = logic.getOutPutData(strKaiCode,
                                          strInputBeginDate,
                                          strInputEndDate,
                                          strBeginSlipDate,
                                          strEndSlipDate,
                                          strArrayTekCode);
        }

        return lstData;
    }

    /**
     * ヘッダー情報取得
     * 
     * @param req
     * @param resp
     */
    private void doGetHead(HttpServletRequest req, HttpServletResponse resp) {

        // ヘッダー情報取得
        Map<String, Object> mapHeadWord = getHeadMap(req);

        // ディスパッチ
        super.dispatchResultMap(req, resp, mapHeadWord);

    }

    /**
     * 帳票へ渡すヘッダー情報を取得
     * 
     * @param req
     * @return Map
     */
    private Map<String, Object> getHeadMap(HttpServletRequest req) {
        // ヘッダーデータを格納するMap
        Map<String, Object> mapHead = new HashMap();

        // 帳票ロジック呼び出し
        S2Container s2Container = SingletonS2ContainerFactory.getContainer();
        JournalizingCheckListLogic logic = (JournalizingCheckListLogic) s2Container
            .getComponent(JournalizingCheckListLogic.class);

        // 会社コードを設定
        String strKaiCode = refTServerUserInfo(req).getCompanyCode();
        String strUserCode = refTServerUserInfo(req).getUserCode();
        // 入力日付間
        String strInputBeginDate = req.getParameter("BeginDate");
        String strInputEndDate = req.getParameter("EndDate");
        // 伝票日付間
        String strBeginSlipDate = req.getParameter("SplitBeginDate");
        String strEndSlipDate = req.getParameter("SplitEndDate");

        // 会社マスタ情報から、会計管理項目の使用区分、名称を取得して各データを格納
        PC_CMP_MST pcCmpMst = null;
        // The company master row drives the optional headers: each of the five management items is
        // added only when its usage flag equals 1, so for example KNR_KBN_2 = 0 leaves KnrName2
        // out of the map.
        pcCmpMst = logic.getPC_CMP_MST_ByKaicode(strKaiCode);

        int cmpHkmKbn = pcCmpMst.getCMP_HKM_KBN();
        if (cmpHkmKbn == 1) {
            mapHead.put(HKM_NAME, pcCmpMst.getCMP_HKM_NAME());
        }
        int cmpUkmKbn = pcCmpMst.getCMP_UKM_KBN();
        if (cmpUkmKbn == 1) {
            mapHead.put(UKM_NAME, pcCmpMst.getCMP_UKM_NAME());
        }
        int cmpKnrKbn1 = pcCmpMst.getKNR_KBN_1();
        if (cmpKnrKbn1 == 1) {
            mapHead.put(KNR_NAME_1, pcCmpMst.getKNR_NAME_1());
        }
        int cmpKnrKbn2 = pcCmpMst.getKNR_KBN_2();
        if (cmpKnrKbn2 == 1) {
            mapHead.put(KNR_NAME_2, pcCmpMst.getKNR_NAME_2());
        }
        int cmpKnrKbn3 = pcCmpMst.getKNR_KBN_3();
        if (cmpKnrKbn3 == 1) {
            mapHead.put(KNR_NAME_3, pcCmpMst.getKNR_NAME_3());
        }

        JournalizingCheckListUserInfoList jcUserInfoList = null;
        // The user record looked up by company and user code supplies the company, employee, user
        // and department fields of the header.
        jcUserInfoList = logic.getUserInfo(strKaiCode, strUserCode);
        mapHead.put("Kai_Name", jcUserInfoList.getKAI_NAME());
        mapHead.put("Emp_Code", jcUserInfoList.getEMP_CODE());
        mapHead.put("Usr_Name", jcUserInfoList.getUSR_NAME());
        mapHead.put("Dep_Code", jcUserInfoList.getDEP_CODE());
        mapHead.put("Dep_Name", jcUserInfoList.getDEP_NAME());
        mapHead.put("Dep_Name_S", jcUserInfoList.getDEP_NAME_S());

        // ユーザーに応じた登録された言語を得る
        String lang = refTServerUserInfo(req).getUserLanguage();
        // lang
        mapHead.put("Lang", lang);

        // データを格納
        // 現在のシステム時間を得る
        mapHead.put("SysTime", Util.getCurrentDateString(lang));
        // プログラムIDを取得
        mapHead.put("PrgID", req.getParameter("PrgID"));
        // 印字日付を編集して格納
        String nowTime = Util.avoidNull(mapHead.get("SysTime"));
        // SysTime is split at fixed positions, with characters 0 to 9 becoming ProcessDate and
        // everything from index 11 becoming Time, so it must read as a ten-character date, one
        // separator and then the time; an empty string here would throw
        // StringIndexOutOfBoundsException.
        mapHead.put("Time", nowTime.substring(11, nowTime.length()));
        mapHead.put("ProcessDate", nowTime.substring(0, 10));
        // 基準通貨
        String baseCurrencyCode = BizUtil.getBaseCurrency(strKaiCode);
        // The base currency of the company is stored under KeyCurrency, and its decimal digit
        // count from BizUtil under digit, as a string.
        mapHead.put(KEY_CURRENCY, baseCurrencyCode);
        // 基軸通貨の小数桁を格納する
        mapHead.put("digit", Util.avoidNull(BizUtil.getCurrencyDigit(baseCurrencyCode, strKaiCode)));

        // The four date parameters are echoed back as the raw request strings, not the parsed
        // values used by getReportData.
        mapHead.put("BeginDate", strInputBeginDate);
        mapHead.put("EndDate", strInputEndDate);
        mapHead.put("SplitBeginDate", strBeginSlipDate);
        mapHead.put("SplitEndDate", strEndSlipDate);

        return mapHead;
    }

}
