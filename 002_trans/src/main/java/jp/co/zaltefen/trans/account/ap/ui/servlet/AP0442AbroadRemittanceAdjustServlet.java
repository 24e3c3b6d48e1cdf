/*
 * Produces the same abroad remittance adjustment check list as a PDF preview or an Excel download,
 * but routes each POST itself in doMethodPost. The flag request parameter chooses the path. Any
 * exception from either path, including the I00051 no-data message, is passed to handledException
 * with the request and response instead of leaving the servlet. Both paths read the detail rows
 * from ExPaymentLogic through getTotalData and refuse to build a document when no rows are found.
 */
package jp.co.zaltefen.trans.account.ap.ui.servlet;

import java.text.ParseException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.account.ap.excel.AbroadRemittanceAdjustmentCheckListExcelLogic2;
import jp.co.zaltefen.trans.account.ap.logic.journal.payment.ExPaymentLogic;
import jp.co.zaltefen.trans.account.ap.report.AbroadRemittanceAdjustmentCheckListReportLogic2;
import jp.co.zaltefen.trans.account.ap.report.form.FormData;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.server.TServletBase;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 海外送金調整明細表サーブレット
 */
public class AP0442AbroadRemittanceAdjustServlet extends TServletBase {

    /**
     * Catching Exception covers checked errors such as the ParseException declared by getTotalData
     * as well as runtime failures from the report and Excel logic.
     */
    protected void doMethodPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException {
        // 実処理エラーのハンドリング
        try {
            // 実行フラグの取得
            String flag = req.getParameter("flag");

            // Only the exact lowercase values "preview" and "excel" trigger any work; a missing or
            // different flag leaves the method without calling either output path.
            if ("preview".equals(flag)) {

                doPreview(req, resp);// 印刷処理

            } else if ("excel".equals(flag)) {

                doExcel(req, resp);// Excel出力処理
            }

            // 例外発生時のエラーハンドリング
        } catch (Exception e) {
            // クライアントに返却するエラーの実装
            handledException(e, req, resp);
        }
    }

    private Map<String, Object> getPara(HttpServletRequest req) {

        Map<String, Object> paraMap = new HashMap<String, Object>();
        // The company code and base currency come from the session user info, and only strDate and
        // endDate come from the request, each passed through Util.avoidNull.
        paraMap.put("BaseCur", refTServerUserInfo(req).getCompanyInfo().getBaseCurrencyCode());
        paraMap.put("kaiCode", refTServerUserInfo(req).getCompanyCode());
        paraMap.put("strDate", Util.avoidNull(req.getParameter("strDate")));
        paraMap.put("endDate", Util.avoidNull(req.getParameter("endDate")));
        return paraMap;
    }

    /**
     * PDF出力
     * 
     * @param req
     * @param resp
     * @throws Exception
     */
    protected void doPreview(HttpServletRequest req, HttpServletResponse resp) throws Exception {

        S2Container container = SingletonS2ContainerFactory.getContainer();
        // The header logic is looked up by registered name and cast to FormData, so that name must
        // be bound to a FormData implementation in the container.
        FormData logic = (FormData) container.getComponent("AbroadRemittanceAdjustmentCheckListLogic");

        // 使用言語
        String lang = refTServerUserInfo(req).getUserLanguage();

        // 指定条件(伝票日付)
        Map<String, Object> mapPara = getPara(req);

        // ヘッダー情報の検索
        Map<String, Object> mapHead = logic.getPDFReportHeadData(mapPara);

        // getTotalData builds its own conditions from the same request, so the rows match the
        // header's company and dates.
        List list = this.getTotalData(req);

        // A null or empty list throws I00051 before rendering, and doMethodPost routes that
        // exception to handledException.
        if (list == null || list.isEmpty()) {
            // 処理データがありません
            throw new TException("I00051");
        }

        // PDF印字用実処理
        AbroadRemittanceAdjustmentCheckListReportLogic2 reportLogic = new AbroadRemittanceAdjustmentCheckListReportLogic2(
            lang,
            false);

        // The header map and the rows are rendered into one in-memory PDF byte array.
        byte[] bytes = reportLogic.getReport(mapHead, list);

        // 画面ID
        String prgID = req.getParameter("PrgId");

        // The PrgId request parameter goes out as the program ID alongside the PDF bytes.
        super.dispatchPDF(req, resp, prgID, bytes);
    }

    /**
     * Excel出力
     * 
     * @param req
     * @param resp
     * @throws Exception
     */
    protected void doExcel(HttpServletRequest req, HttpServletResponse resp) throws Exception {

        List list = this.getTotalData(req);

        if (list == null || list.isEmpty()) {
            // 処理データがありません
            throw new TException("I00051");
        }

        String lang = refTServerUserInfo(req).getUserLanguage();
        String kaiCode = refTServerUserInfo(req).getCompanyCode();
        // The Excel logic is given the digit count returned for the company's base currency, which
        // is itself looked up from the session company code.
        int digit = BizUtil.getCurrencyDigit(BizUtil.getBaseCurrency(kaiCode), kaiCode);

        // EXCEL作成用実処理
        AbroadRemittanceAdjustmentCheckListExcelLogic2 excelLogic =
            new AbroadRemittanceAdjustmentCheckListExcelLogic2(lang, digit);

        byte[] bytes = excelLogic.getReport(list);

        // 画面ID
        String prgID = req.getParameter("PrgId");

        // Excelファイルの保存を促す画面にフォワードするメソッド、ファイル解析にも使用します。
        super.dispatchExcel(req, resp, prgID, bytes);

    }

    /**
     * 印刷すべきデータを取得
     * 
     * @param req
     * @return 印刷すべきデータ
     * @throws ParseException
     */
    private List<Object> getTotalData(HttpServletRequest req) throws ParseException {

        S2Container container = SingletonS2ContainerFactory.getContainer();
        ExPaymentLogic logic;
        logic = (ExPaymentLogic) container.getComponent(ExPaymentLogic.class);

        Map<String, Object> paraMap = getPara(req);
        // The company code is read again from the session rather than from the map's kaiCode
        // entry; both come from the same getCompanyCode call on the session user info, so the
        // values match.
        return logic.getAbroadRemittanceAdjustmentData(
            refTServerUserInfo(req).getCompanyCode(),
            (String) paraMap.get("strDate"),
            (String) paraMap.get("endDate"));
    }
}
