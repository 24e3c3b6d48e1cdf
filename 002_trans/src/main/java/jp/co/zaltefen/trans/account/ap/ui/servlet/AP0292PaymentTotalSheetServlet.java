/*
 * Serves PDF and Excel output of the accounts-payable payment total table through one POST entry
 * point that picks the action from the flag parameter. Both actions fetch totals with
 * getTotalData, using the session company and user plus the UtkCodeList and DenDateList request
 * objects. They differ in the flag passed, null for the PDF and "0" for Excel. An empty result
 * stops either action with message I00051, and any exception goes to handledException.
 */
package jp.co.zaltefen.trans.account.ap.ui.servlet;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.account.ap.excel.PaymentTotalTableExcelLogic2;
import jp.co.zaltefen.trans.account.ap.logic.journal.payment.ExPaymentLogic;
import jp.co.zaltefen.trans.account.ap.report.PaymentTotalTableReportLogic2;
import jp.co.zaltefen.trans.account.ap.report.form.PaymentTotalTableLogic;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.server.TServletBase;
import jp.co.zaltefen.trans.common.util.Util;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 買掛金支払集計表
 */
public class AP0292PaymentTotalSheetServlet extends TServletBase {

    /**
     * POST型を取り込みます
     * 
     * @see jp.co.zaltefen.trans.common.server.TServletBase#doMethodPost(javax.servlet.http.HttpServletRequest,
     *      javax.servlet.http.HttpServletResponse)
     */
    @Override
    public final void doMethodPost(final HttpServletRequest req, final HttpServletResponse resp) throws ServletException {
        try {
            // The constant is compared with the flag, not the reverse, so a missing flag simply
            // matches nothing. A flag other than preview or excel gets no response from this
            // method.
            String flag = req.getParameter("flag");

            if ("preview".equals(flag)) {

                doPreview(req, resp);

            } else if ("excel".equals(flag)) {

                doExcel(req, resp);
            }

        } catch (Exception e) {

            // Every exception from either action goes to the shared handler, including the I00051
            // no-data case, so neither action writes its own error response.
            handledException(e, req, resp);
        }
    }

    /**
     * PDF出力
     * 
     * @param req
     * @param resp
     * @throws Exception
     */
    protected void doPreview(HttpServletRequest req, HttpServletResponse resp) throws Exception {

        // コンテナ
        S2Container con = SingletonS2ContainerFactory.getContainer();

        // The parameter map is built before the data check, but it is used only for the PDF
        // header.
        Map<String, Object> paraMap = getPara(req);

        List list = getTotalData(req, null);

        // 取得対象が無ければ処理を抜ける
        if (list == null || list.isEmpty()) {
            // A null list and an empty list are treated alike as nothing to output.
            throw new TException("I00051");
        }

        // 支払い集計表ロジック
        PaymentTotalTableLogic paymentLogic = (PaymentTotalTableLogic) con.getComponent("PaymentTotalTableLogic");

        // PDF出力用のヘッダーデータを取得する
        Map<String, Object> paraHeaderMap = paymentLogic.getPDFReportHeadData(paraMap);

        PaymentTotalTableReportLogic2 pdfLogic = new PaymentTotalTableReportLogic2(
                                                                                   refTServerUserInfo(req).getUserLanguage(),
                                                                                   false);

        // The base currency is put after getPDFReportHeadData returns, so it replaces any BaseCur
        // entry already in the header map.
        paraHeaderMap.put("BaseCur", refTServerUserInfo(req).getCompanyInfo().getBaseCurrencyCode());

        byte[] bytes = pdfLogic.getReport(list, paraHeaderMap);

        // The PDF takes its name from the PrgId request parameter rather than a fixed constant,
        // the same source the Excel download uses.
        super.dispatchPDF(req, resp, Util.avoidNull(req.getParameter("PrgId")), bytes);
    }

    /**
     * EXCEL出力
     * 
     * @param req
     * @param resp
     * @throws Exception
     */
    protected void doExcel(HttpServletRequest req, HttpServletResponse resp) throws Exception {

        // The Excel path passes "0" as the flag and builds no header map, so the Excel logic is
        // not given the base currency.
        List list = getTotalData(req, "0");

        // 取得対象なし
        if (list == null || list.isEmpty()) {
            throw new TException("I00051");
        }

        // 支払い集計表レポートロジック
        PaymentTotalTableExcelLogic2 excelLogic = new PaymentTotalTableExcelLogic2(refTServerUserInfo(req).getUserLanguage());

        byte[] bytes = excelLogic.getReport(list);

        super.dispatchExcel(req, resp, Util.avoidNull(req.getParameter("PrgId")), bytes);
    }

    /**
     * 出力するために必要な値をMAPに値を格納します
     * 
     * @param req
     * @return 帳票&EXCEL用データ
     */
    private Map<String, Object> getPara(HttpServletRequest req) {

        Map<String, Object> paraMap = new HashMap<String, Object>();

        // 会社コード
        paraMap.put("KaiCode", refTServerUserInfo(req).getCompanyCode());

        // ユーザID
        paraMap.put("UsrId", refTServerUserInfo(req).getUserCode());

        // プログラムID
        paraMap.put("PrgId", Util.avoidNull(req.getParameter("PrgId")));

        // Holds KaiCode and UsrId from the session and PrgId from the request. Only
        // getPDFReportHeadData reads it.
        return paraMap;
    }

    /**
     * @param req
     * @param strFlag
     * @return 取得データ
     */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    private List getTotalData(HttpServletRequest req, String strFlag) {

        // コンテナ
        S2Container con = SingletonS2ContainerFactory.getContainer();

        // 振込データロジック
        ExPaymentLogic logic = (ExPaymentLogic) con.getComponent(ExPaymentLogic.class);

        // The list parameters are cast to raw List, which is why the warnings are suppressed. The
        // company and user come from the session, not from the request.
        return logic.getTotalData(refTServerUserInfo(req).getCompanyCode(), refTServerUserInfo(req).getUserCode(),
                                  (List) getObjectParameter(req, "UtkCodeList"),
                                  (List) getObjectParameter(req, "DenDateList"), strFlag);
    }
}
