/*
 * Produces the payment check list as header data, print rows, a PDF preview or an Excel file.
 * Every handler takes its filters from the single map built by getPara. Components come from the
 * Seasar singleton container on each request. Print, preview and Excel all throw TException W00100
 * when the detail query returns nothing, and preview and Excel also throw it when the generated
 * bytes are null.
 */
package jp.co.zaltefen.trans.account.ap.ui.servlet;

import java.text.ParseException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.account.ap.excel.PaymentCheckListOutputInstructionExcelLogic;
import jp.co.zaltefen.trans.account.ap.report.PaymentCheckListReportLogic;
import jp.co.zaltefen.trans.account.ap.report.form.FormData;
import jp.co.zaltefen.trans.account.ap.report.form.PaymentCheckListLogic;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

public class AP0260PaymentCheckListServlet extends ReportServletBase {

    private static final long serialVersionUID = 2192504901187041314L;

    @Override
    protected void getHeadData(HttpServletRequest req, HttpServletResponse resp) throws Exception {

        S2Container container = SingletonS2ContainerFactory.getContainer();

        // Header data comes from the component registered as
        // "ExternalPaymentBankTransferRequestLogic", seen through FormData. The print, preview and
        // Excel handlers use "PaymentCheckListLogic" instead.
        FormData logic = (FormData) container.getComponent("ExternalPaymentBankTransferRequestLogic");
        Map<String, Object> maphead = logic.getPDFReportHeadData(getPara(req));
        dispatchResultMap(req, resp, maphead);
    }

    /**
     * 参数
     *
     * @param req
     * @return para
     *
     */
    private Map<String, Object> getPara(HttpServletRequest req) {

        // Company code, user code and language come from the server-side user info; every other
        // value is a request parameter passed through Util.avoidNull. The user code is stored
        // under the key "UsrId", so consumers must read that key and not a parameter name.
        Map<String, Object> paraMap = new HashMap<String, Object>();

        // 会社コード
        String kaiCode = refTServerUserInfo(req).getCompanyCode();

        // 仕訳起票日（FROM）
        String beginDate = Util.avoidNull(req.getParameter("BeginDate"));

        // 仕訳起票日（TO）
        String endDate = Util.avoidNull(req.getParameter("EndDate"));

        // 申請者（修正区分）
        String updateKbn = Util.avoidNull(req.getParameter("UpdateKbn"));

        // 仕訳ステータス
        String paymentStatus = Util.avoidNull(req.getParameter("PaymentStatus"));

        // 支払区分
        String paymentKbn = Util.avoidNull(req.getParameter("PaymentKbn"));

        // 取引先コード
        String triCode = Util.avoidNull(req.getParameter("TriCode"));

        // 支払条件コード
        String paymentMethodCode = Util.avoidNull(req.getParameter("PaymentMethodCode"));

        // 銀行口座コード
        String bankAccountCode = Util.avoidNull(req.getParameter("BankAccountCode"));

        // 部門
        String depCode = Util.avoidNull(req.getParameter("DepCode"));

        // プログラムID
        String prgId = Util.avoidNull(req.getParameter("PrgId"));

        // ユーザーID
        String usrCode = refTServerUserInfo(req).getUserCode();

        // 会社名
        String kaiName = Util.avoidNull(req.getParameter("KaiName"));

        // 基軸通貨コード
        String baseCur = Util.avoidNull(req.getParameter("BaseCur"));

        // Each key is put once into a fresh HashMap, so the order of these puts has no effect.
        paraMap.put("BaseCur", baseCur);

        paraMap.put("KaiCode", kaiCode);

        paraMap.put("KaiName", kaiName);

        paraMap.put("BeginDate", beginDate);

        paraMap.put("EndDate", endDate);

        paraMap.put("UpdateKbn", updateKbn);

        paraMap.put("PaymentStatus", paymentStatus);

        paraMap.put("PaymentKbn", paymentKbn);

        paraMap.put("TriCode", triCode);

        paraMap.put("PaymentMethodCode", paymentMethodCode);

        paraMap.put("BankAccountCode", bankAccountCode);

        paraMap.put("DepCode", depCode);

        paraMap.put("PrgId", prgId);

        paraMap.put("UsrId", usrCode);

        paraMap.put("LangCode", refTServerUserInfo(req).getUserLanguage());// 添加一个语言环境变量

        return paraMap;
    }

    @Override
    protected void doPrint(HttpServletRequest req, HttpServletResponse resp) throws Exception {

        S2Container container = SingletonS2ContainerFactory.getContainer();

        PaymentCheckListLogic logic = (PaymentCheckListLogic) container.getComponent("PaymentCheckListLogic");
        // Print returns the detail rows as a list object for the client, not a rendered document.
        Map<String, Object> mapPara = getPara(req);
        // [ELEMENTS]のArrayList（印刷して使う）
        List<Object> list = logic.getPDFReportDetailData(mapPara);

        // Print ボタンを押下したら、明細データが取れない場合
        if (list == null || list.size() == 0) throw new TException("W00100");

        dispatchResultListObject(req, resp, list);

    }

    @Override
    protected void doPreview(HttpServletRequest req, HttpServletResponse resp) throws ParseException, TException {

        S2Container container = SingletonS2ContainerFactory.getContainer();

        PaymentCheckListLogic logic = (PaymentCheckListLogic) container.getComponent("PaymentCheckListLogic");

        String lang = refTServerUserInfo(req).getUserLanguage();
        // One map feeds both the header and the detail query, so both see the same filters.
        Map<String, Object> mapPara = getPara(req);
        // [HEAD]のMap（印刷して使う）
        Map<String, Object> mapHead = logic.getPDFReportHeadData(mapPara);

        // [ELEMENTS]のArrayList（印刷して使う）
        List<Object> list = logic.getPDFReportDetailData(mapPara);

        // Print ボタンを押下したら、明細データが取れない場合
        if (list == null || list.size() == 0) throw new TException("W00100");

        // The report builder is created only after the detail check has passed, so no report is
        // built for empty data.
        PaymentCheckListReportLogic reportLogic = new PaymentCheckListReportLogic(lang, false);

        // 帳票
        byte[] bytes = reportLogic.getReport(mapHead, list);

        // 帳票の初期化が失敗場合
        if (bytes == null) throw new TException("W00100");

        // PrgId is read without Util.avoidNull, so it is null when the parameter is absent. The
        // same value also travels in the map under "PrgId".
        String prgID = req.getParameter("PrgId");

        // Preview の場合、PDFに出力する
        super.dispatchPDF(req, resp, prgID, bytes);

    }

    @Override
    protected void doExcel(HttpServletRequest req, HttpServletResponse resp) throws Exception {

        S2Container container = SingletonS2ContainerFactory.getContainer();

        PaymentCheckListLogic logic = (PaymentCheckListLogic) container.getComponent("PaymentCheckListLogic");

        // 画面上の言語
        String lang = refTServerUserInfo(req).getUserLanguage();

        // 会社コード
        String kaiCode = refTServerUserInfo(req).getCompanyCode();

        // The subject name is looked up from the company code alone and handed to the Excel
        // builder's constructor together with the language.
        String kmkName = Util.avoidNull(logic.getkmkName(kaiCode));

        // The builder is created before the rows are fetched, so it still exists when an empty
        // result then throws W00100.
        PaymentCheckListOutputInstructionExcelLogic excelLogic = new PaymentCheckListOutputInstructionExcelLogic(lang,
                                                                                                                 kmkName);

        // ［ELEMENT］のArrayList
        List<Object> list = logic.getExcelReportData(getPara(req));

        // Excel ボタンを押下したら、明細データが取れない場合
        if (list == null || list.size() == 0) throw new TException("W00100");

        // Generation uses only the detail rows; the getPara map reaches Excel output only through
        // the query that produced them.
        byte[] bytes = excelLogic.getReport(list);

        // 帳票の初期化が失敗場合
        if (bytes == null) throw new TException("W00100");

        String prgID = req.getParameter("PrgId");

        // Excel ボタンを押下したら、帳票のデータはEXCELに出力する
        super.dispatchExcel(req, resp, prgID, bytes);

    }
}
