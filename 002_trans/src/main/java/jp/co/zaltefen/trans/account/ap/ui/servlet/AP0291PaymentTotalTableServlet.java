/*
 * Serves the accounts-payable payment total table. The init request returns the company's initial
 * screen data. Preview and Excel requests fetch payment totals for the requested lists and render
 * them as a PDF or a spreadsheet. Both output paths go through getTotalData, which reads the
 * company and user from the session and the UtkCodeList and DenDateList objects from the request,
 * and both stop with message I00051 when nothing comes back. Print is overridden but does nothing.
 */
package jp.co.zaltefen.trans.account.ap.ui.servlet;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.account.ap.excel.PaymentTotalTableExcelLogic2;
import jp.co.zaltefen.trans.account.ap.logic.journal.payment.ExPaymentLogic;
import jp.co.zaltefen.trans.account.ap.report.PaymentTotalTableReportLogic2;
import jp.co.zaltefen.trans.account.ap.report.form.PaymentTotalTableLogic;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 買掛金支払集計表
 */
public class AP0291PaymentTotalTableServlet extends ReportServletBase {

    /** PDF名 */
    private static final String FILE_NAME_PDF = "AP0291";

    /**
     * 初期表示
     */
    @Override
    protected void doInit(HttpServletRequest req, HttpServletResponse resp) {

        // コンテナ
        S2Container con = SingletonS2ContainerFactory.getContainer();

        // 買掛金支払集計表Logic
        PaymentTotalTableLogic logic = (PaymentTotalTableLogic) con.getComponent("PaymentTotalTableLogic");

        // The initial data is keyed by the session company code, as in the other handlers.
        String kaiCode = refTServerUserInfo(req).getCompanyCode();
        // The returned list goes to dispatchResultObject as it is, with no filtering here.
        List<Object> list = logic.getInitData(kaiCode);
        // resultList
        dispatchResultObject(req, resp, list);
    }

    /**
     * 印刷
     */
    @Override
    protected void doPrint(HttpServletRequest req, HttpServletResponse resp) throws Exception {
        // 帳票は使っていない
    }

    /**
     * Builds the PDF in order: fetch totals with a null flag, reject an empty result, build the
     * header from the parameter map, add the base currency, then send the bytes under the fixed
     * name AP0291.
     */
    @Override
    protected void doPreview(HttpServletRequest req, HttpServletResponse resp) throws Exception {

        // コンテナ
        S2Container con = SingletonS2ContainerFactory.getContainer();

        // This map is built first but is used only for the header, after the totals are known to
        // be non-empty.
        Map<String, Object> paraMap = getPara(req);

        List<Object> list = getTotalData(req, null);

        // 取得対象が無ければ処理を抜ける
        if (list == null || list.size() == 0) {
            // A null list and an empty list are both treated as nothing to output.
            throw new TException("I00051");
        }

        // 支払集計表ロジック
        PaymentTotalTableLogic paymentLogic = (PaymentTotalTableLogic) con.getComponent("PaymentTotalTableLogic");

        // PDF出力用のヘッダーデータを取得する
        Map<String, Object> paraHeaderMap = paymentLogic.getPDFReportHeadData(paraMap);
        String lang = refTServerUserInfo(req).getUserLanguage();
        // 支払集計表レポートロジック
        PaymentTotalTableReportLogic2 pdfLogic = new PaymentTotalTableReportLogic2(lang, false);

        String baseCur = this.refTServerUserInfo(req).getCompanyInfo().getBaseCurrencyCode();
        // The base currency is put after getPDFReportHeadData returns, so it replaces any BaseCur
        // entry already in the header map.
        paraHeaderMap.put("BaseCur", baseCur);

        byte[] bytes = pdfLogic.getReport(list, paraHeaderMap);
        // The PDF is always named with the constant AP0291, whereas the Excel file is named from
        // the PrgId request parameter.
        super.dispatchPDF(req, resp, FILE_NAME_PDF, bytes);
    }

    /**
     * Builds the Excel file with the same totals query, using the flag "0" instead of null, and
     * the same empty check, but with no header map or base currency.
     */
    @Override
    protected void doExcel(HttpServletRequest req, HttpServletResponse resp) throws Exception {

        List<Object> list = getTotalData(req, "0");

        // 取得対象なし
        if (list == null || list.size() == 0) {
            throw new TException("I00051");
        }

        String lang = refTServerUserInfo(req).getUserLanguage();
        // 支払集計表レポートロジック
        PaymentTotalTableExcelLogic2 excelLogic = new PaymentTotalTableExcelLogic2(lang);

        byte[] bytes = excelLogic.getReport(list);

        String prgID = Util.avoidNull(req.getParameter("PrgId"));

        super.dispatchExcel(req, resp, prgID, bytes);
    }

    /**
     * @param req
     * @return 帳票&EXCEL用データ
     */
    private Map<String, Object> getPara(HttpServletRequest req) {
        // Only doPreview uses this map: KaiCode and UsrId come from the session and PrgId comes
        // from the request.
        Map<String, Object> paraMap = new HashMap<String, Object>();

        // 会社コード
        paraMap.put("KaiCode", refTServerUserInfo(req).getCompanyCode());
        // ユーザID
        paraMap.put("UsrId", refTServerUserInfo(req).getUserCode());
        // プログラムID
        paraMap.put("PrgId", Util.avoidNull(req.getParameter("PrgId")));

        return paraMap;
    }

    /**
     * @param req
     * @param strFlag
     * @return 取得data
     */
    private List<Object> getTotalData(HttpServletRequest req, String strFlag) {
        // コンテナ
        S2Container con = SingletonS2ContainerFactory.getContainer();

        // 振込データロジック
        ExPaymentLogic logic = (ExPaymentLogic) con.getComponent(ExPaymentLogic.class);

        // Both list parameters are read as request objects and cast to raw List without a type
        // check, and strFlag is passed through untouched.
        return logic.getTotalData(refTServerUserInfo(req).getCompanyCode(),
                                  refTServerUserInfo(req).getUserCode(),
                                  (List) getObjectParameter(req, "UtkCodeList"),
                                  (List) getObjectParameter(req, "DenDateList"),
                                  strFlag);
    }

}
