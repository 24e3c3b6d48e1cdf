/*
 * Produces the payment check list by fetching its rows from ExPaymentLogic with a typed
 * PaymentParam, then sends them as print rows, a PDF preview or an Excel file. The map from
 * getPara is used only for header data. Components come from the Seasar singleton container on
 * each request. Each output path throws TException I00051 when no rows are found, and preview and
 * Excel also throw it when the generated bytes are null.
 */
package jp.co.zaltefen.trans.account.ap.ui.servlet;

import java.text.ParseException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.account.ap.excel.PaymentCheckListOutputInstructionExcelLogic2;
import jp.co.zaltefen.trans.account.ap.logic.journal.payment.ExPaymentLogic;
import jp.co.zaltefen.trans.account.ap.logic.journal.payment.PaymentParam;
import jp.co.zaltefen.trans.account.ap.report.PaymentCheckListReportLogic2;
import jp.co.zaltefen.trans.account.ap.report.form.FormData;
import jp.co.zaltefen.trans.account.ap.report.form.PaymentCheckListLogic;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * AP0261のサーブレット
 * 
 * 買掛金支払いチェックリスト
 */
public class AP0261PaymentCheckListServlet extends ReportServletBase {

    private static final long serialVersionUID = 2192504901187041314L;

    @Override
    protected void getHeadData(HttpServletRequest req, HttpServletResponse resp) throws Exception {

        S2Container container = SingletonS2ContainerFactory.getContainer();

        // Header data comes from the component named "ExternalPaymentBankTransferRequestLogic"
        // through FormData, driven by the getPara map.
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

        // This map feeds only the header queries, in getHeadData and in the preview's header step.
        // It carries KaiName and BaseCur, which PaymentParam does not, so only the header ever
        // sees them. The user code goes under "UsrId" and the language under "LangCode".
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

        paraMap.put("BaseCur", baseCur);

        paraMap.put("KaiCode", kaiCode);

        paraMap.put("KaiName", kaiName);

        paraMap.put("BeginDate", beginDate);

        paraMap.put("EndDate", endDate);

        paraMap.put("UpdateKbn", updateKbn);

        paraMap.put("PaymentStatus", paymentStatus);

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

        // 支払情報の抽出
        ExPaymentLogic exPaylogic = (ExPaymentLogic) container.getComponent(ExPaymentLogic.class);

        // 対象情報を抽出
        List<Object> list = exPaylogic.getPaymentCheckList(getPaymentParam(req));

        // Print ボタンを押下したら、明細データが取れない場合
        if (list == null || list.size() == 0) {
            // An empty or null row list is reported with I00051 before anything is dispatched.
            throw new TException("I00051");
        }

        dispatchResultListObject(req, resp, list);
    }

    @Override
    protected void doPreview(HttpServletRequest req, HttpServletResponse resp) throws ParseException, TException {

        S2Container container = SingletonS2ContainerFactory.getContainer();

        // 支払情報の抽出
        ExPaymentLogic exPaylogic = (ExPaymentLogic) container.getComponent(ExPaymentLogic.class);

        // Both parameter forms are built from the same request: the PaymentParam drives the row
        // query and the map drives the header query.
        Map<String, Object> mapPara = getPara(req);
        PaymentParam param = getPaymentParam(req);

        // 対象情報を抽出
        List<Object> list = exPaylogic.getPaymentCheckList(param);

        // Print ボタンを押下したら、明細データが取れない場合
        if (list == null || list.size() == 0) {
            throw new TException("I00051");
        }

        // 言語区分
        String lang = refTServerUserInfo(req).getUserLanguage();

        // The header logic is fetched only after the rows are confirmed, so an empty result never
        // runs the header query.
        PaymentCheckListLogic logic = (PaymentCheckListLogic) container.getComponent("PaymentCheckListLogic");

        // [HEAD]のMap（印刷して使う）
        Map<String, Object> mapHead = logic.getPDFReportHeadData(mapPara);

        // The rows from ExPaymentLogic and the header from PaymentCheckListLogic are combined here
        // in the user's language.
        PaymentCheckListReportLogic2 reportLogic = new PaymentCheckListReportLogic2(lang, false);

        // 帳票
        byte[] bytes = reportLogic.getReport(mapHead, list);

        // 帳票の初期化が失敗場合
        if (bytes == null) {
            // Null bytes give the same I00051 message as an empty result.
            throw new TException("I00051");
        }

        // PrgId is read without Util.avoidNull, so it is null when the parameter is absent.
        String prgID = req.getParameter("PrgId");

        // Preview の場合、PDFに出力する
        super.dispatchPDF(req, resp, prgID, bytes);
    }

    @Override
    protected void doExcel(HttpServletRequest req, HttpServletResponse resp) throws Exception {

        S2Container container = SingletonS2ContainerFactory.getContainer();

        // 支払情報の抽出
        ExPaymentLogic exPaylogic = (ExPaymentLogic) container.getComponent(ExPaymentLogic.class);

        PaymentParam param = getPaymentParam(req);

        // 対象情報を抽出
        List<Object> list = exPaylogic.getPaymentCheckList(param);

        // Excel ボタンを押下したら、明細データが取れない場合
        if (list == null || list.size() == 0) {
            // The rows are checked before the subject name lookup and the builder construction, so
            // neither runs on empty data.
            throw new TException("I00051");
        }

        // 画面上の言語
        String lang = refTServerUserInfo(req).getUserLanguage();

        // 会社コード
        String kaiCode = refTServerUserInfo(req).getCompanyCode();

        PaymentCheckListLogic logic = (PaymentCheckListLogic) container.getComponent("PaymentCheckListLogic");

        // The subject name is looked up from the company code alone and passed to the Excel
        // builder with the language.
        String kmkName = Util.avoidNull(logic.getkmkName(kaiCode));

        PaymentCheckListOutputInstructionExcelLogic2 excelLogic = new PaymentCheckListOutputInstructionExcelLogic2(lang,
                                                                                                                  kmkName);

        byte[] bytes = excelLogic.getReport(list);

        // 帳票の初期化が失敗場合
        if (bytes == null) {
            // Null bytes give the same I00051 message as an empty result.
            throw new TException("I00051");
        }

        String prgID = req.getParameter("PrgId");

        // Excel ボタンを押下したら、帳票のデータはEXCELに出力する
        super.dispatchExcel(req, resp, prgID, bytes);
    }

    /**
     * 支払情報抽出用パラメータを取得
     *
     * @param req https request
     * @return 支払情報抽出用パラメータ
     */
    private PaymentParam getPaymentParam(HttpServletRequest req) {
        // Several request parameters land in setters with different names: PaymentMethodCode goes
        // to setHohCode, BankAccountCode to setCbkCode, DepCode to setDeptCode and PrgId to
        // setPrgCode. Company code, user code and language come from the server-side user info. A
        // new object is built on each call, and preview and Excel build it once per request.
        PaymentParam param = new PaymentParam();
        param.setKaiCode(refTServerUserInfo(req).getCompanyCode());
        param.setBeginDate(Util.avoidNull(req.getParameter("BeginDate"))); // 仕訳起票日（FROM）
        param.setEndDate(Util.avoidNull(req.getParameter("EndDate"))); // 仕訳起票日（TO）
        param.setUpdateKbn(Util.avoidNull(req.getParameter("UpdateKbn"))); // 申請者（修正区分）
        param.setPaymentStatus(Util.avoidNull(req.getParameter("PaymentStatus"))); // 仕訳ステータス
        param.setTriCode(Util.avoidNull(req.getParameter("TriCode"))); // 取引先コード
        param.setHohCode(Util.avoidNull(req.getParameter("PaymentMethodCode"))); // 支払条件コード
        param.setCbkCode(Util.avoidNull(req.getParameter("BankAccountCode"))); // 銀行口座コード
        param.setDeptCode(Util.avoidNull(req.getParameter("DepCode"))); // 部門
        param.setPrgCode(Util.avoidNull(req.getParameter("PrgId"))); // プログラムID
        param.setUsrCode(refTServerUserInfo(req).getUserCode()); // ユーザーID
        param.setLangCode(refTServerUserInfo(req).getUserLanguage()); // 言語区分
        return param;
    }
}
