/*
 * Handles POST requests for the payment-interest breakdown list. The request's "flag" parameter
 * selects a PDF report, an Excel file, or an init step that returns the company's closing date.
 * Both output paths follow the same sequence: load the company's LM_CTL_MST control record, query
 * loans using the request's LoanParam limited to the session company, configure the report
 * generator with division flags, division names, language, term date, sort keys and company name
 * and code, then pass the generated bytes to the base class for dispatch. Components are fetched
 * from the singleton Seasar container on every call.
 */
package jp.co.zaltefen.trans.account.lm.ui.servlet;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.account.lm.entity.LM_CTL_MST;
import jp.co.zaltefen.trans.account.lm.entity.LoanParam;
import jp.co.zaltefen.trans.account.lm.logic.info.BorrowedMoneyBasicsSettingLogic;
import jp.co.zaltefen.trans.account.lm.logic.loan.LoanInfoManagerLogic;
import jp.co.zaltefen.trans.account.lm.report.PayInterestBreakdownListReportLogic;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.server.TServletBase;
import jp.co.zaltefen.trans.logic.util.BizUtil;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 支払利息内訳リストのServlet
 */
public class LM0070PIBreakDownListServlet extends TServletBase {

    /** SerialVersionUID */
    static final long serialVersionUID = 3686838932095874002L;

    /**
     * Method的処理
     * 
     * @param req 要求情報
     * @param resp 応答情報
     * @throws ServletException
     */
    public void doMethodPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException {

        // Any exception from the branches below, including the TException warnings thrown by the
        // output methods, is caught here and passed to the base handler. If the flag is missing or
        // has an unknown value, no branch runs.
        try {
            // 処理区分を取得する
            String flag = req.getParameter("flag");
            // Putting the constant first means a null flag simply matches nothing. Matching is
            // case-sensitive here, unlike the long/short transfer servlet, which lowercases the
            // flag first.
            if ("report".equals(flag)) {

                // 印刷を行う
                outPutReport(req, resp);
            } else if ("excel".equals(flag)) {

                // エクセル出力を行う
                outPutExcel(req, resp);
            } else if ("init".equals(flag)) {

                // 初期化
                init(req, resp);
            }

        } catch (Exception e) {
            // This is the only error route for this servlet. After a failure, the response is
            // whatever handledException writes, so a half-built report is never dispatched.
            handledException(e, req, resp);
        }
    }

    /**
     * 支払利息内訳リストReport印刷
     * 
     * @param req 要求情報
     * @param resp 応答情報
     * @throws TException
     */
    protected void outPutReport(HttpServletRequest req, HttpServletResponse resp) throws TException {

        // Container
        S2Container container = SingletonS2ContainerFactory.getContainer();

        // 決算区分を取得する
        BorrowedMoneyBasicsSettingLogic ctllogic = (BorrowedMoneyBasicsSettingLogic) container.getComponent(BorrowedMoneyBasicsSettingLogic.class);
        // The control record is looked up by the session user's company code. The lookup runs
        // before any loan query, so a company without basics settings stops before any data is
        // read.
        LM_CTL_MST lmCtlMst = ctllogic.find(refTServerUserInfo(req).getCompanyCode());

        // A null record means no basics setting is registered for the company. The message code
        // and its argument are passed to TException unchanged.
        if (lmCtlMst == null) {
            // 存在しません
            throw new TException("W01121", new Object[] { "C02826" });
        }

        // ロジック取得
        LoanInfoManagerLogic logic = (LoanInfoManagerLogic) container.getComponent("lm-LoanInfoManagerLogic");

        // パラメータ取得
        LoanParam dataParam = getDtoParameter(req, LoanParam.class);

        // The company code is overwritten from the session. Any company code that arrived in the
        // request parameters is discarded, so the loan query stays within the user's own company.
        dataParam.setKAI_CODE(refTServerUserInfo(req).getCompanyCode());

        // The list is a raw List, and its elements are passed unchanged to the report generator.
        List list = logic.findByLoanParam(dataParam);

        // A null result and an empty list are treated the same way. Both raise W00100 instead of
        // producing an empty document.
        if (list == null || list.size() == 0) {

            // データが存在しません
            throw new TException("W00100");
        }

        String lang = refTServerUserInfo(req).getUserLanguage();

        // prgID is passed to dispatchPDF as the output identifier. It is null if the client omits
        // the parameter.
        String prgID = req.getParameter("prgID");

        // 会社コード
        String kaiCode = refTServerUserInfo(req).getCompanyCode();

        // 帳票出力の区分が必要
        boolean[] cmpKbnArray = findCmpKbn(lmCtlMst);

        // 帳票名称取得
        String[] cmpNameArray = findCmpName(req);

        // report作成
        PayInterestBreakdownListReportLogic outPut = (PayInterestBreakdownListReportLogic) container.getComponent("lm-PayInterestBreakdownListReportLogic");

        // The flag array always has exactly six entries, filled by findCmpKbn. The name array's
        // length is whatever the session company info returns.
        outPut.setCmpKbnArray(cmpKbnArray);
        outPut.setCmpNameArray(cmpNameArray);
        outPut.setLang(lang);
        // The term date is passed to the generator and is also left in dataParam for the query
        // above. The long/short transfer servlet differs: it clears the date before querying.
        outPut.setDate(dataParam.getTermDate());

        // ソート区分
        outPut.setSort1(dataParam.getSort1());
        outPut.setSort2(dataParam.getSort2());
        outPut.setSort3(dataParam.getSort3());

        // 会社名称
        String compName = refTServerUserInfo(req).getCompanyInfo().getCompanyName();
        outPut.setKaiName(compName);

        // 会社コード
        outPut.setKaiCode(kaiCode);

        // reportを出力する
        byte[] bytes = outPut.getReport(list);

        // Dispatch is the last step. Any exception earlier in the method means no PDF is written.
        super.dispatchPDF(req, resp, prgID, bytes);
    }

    /**
     * 支払利息内訳リストExcel印刷
     * 
     * @param req 要求情報
     * @param resp 応答情報
     * @throws TException
     * @throws IOException
     */
    protected void outPutExcel(HttpServletRequest req, HttpServletResponse resp) throws TException, IOException {

        // Container
        S2Container container = SingletonS2ContainerFactory.getContainer();

        // 決算区分を取得する
        BorrowedMoneyBasicsSettingLogic ctllogic = (BorrowedMoneyBasicsSettingLogic) container.getComponent(BorrowedMoneyBasicsSettingLogic.class);
        // The steps up to the generator are the same as in outPutReport. Only getExcel and
        // dispatchExcel differ, and setKaiCode is called before the sort keys instead of after. A
        // change to the query or to the generator settings normally has to be made in both
        // methods.
        LM_CTL_MST lmCtlMst = ctllogic.find(refTServerUserInfo(req).getCompanyCode());

        if (lmCtlMst == null) {
            // 存在しません
            throw new TException("W01121", new Object[] { "C02826" });
        }

        // ロジック取得
        LoanInfoManagerLogic logic = (LoanInfoManagerLogic) container.getComponent("lm-LoanInfoManagerLogic");

        // パラメータ取得
        LoanParam dataParam = getDtoParameter(req, LoanParam.class);

        dataParam.setKAI_CODE(refTServerUserInfo(req).getCompanyCode());

        List list = logic.findByLoanParam(dataParam);

        // As in the PDF path, no rows produces W00100, so an empty workbook is never sent.
        if (list == null || list.size() == 0) {

            // データが存在しません
            throw new TException("W00100");
        }

        String lang = refTServerUserInfo(req).getUserLanguage();

        String prgID = req.getParameter("prgID");

        // 会社コード
        String kaiCode = refTServerUserInfo(req).getCompanyCode();

        // 帳票出力の区分が必要
        boolean[] cmpKbnArray = findCmpKbn(lmCtlMst);

        // 帳票名称を取得する
        String[] cmpNameArray = findCmpName(req);

        // report作成
        PayInterestBreakdownListReportLogic outPut = (PayInterestBreakdownListReportLogic) container.getComponent("lm-PayInterestBreakdownListReportLogic");

        outPut.setCmpKbnArray(cmpKbnArray);
        outPut.setCmpNameArray(cmpNameArray);
        outPut.setLang(lang);
        outPut.setDate(dataParam.getTermDate());

        // 会社コード
        outPut.setKaiCode(kaiCode);

        // ソート区分
        outPut.setSort1(dataParam.getSort1());
        outPut.setSort2(dataParam.getSort2());
        outPut.setSort3(dataParam.getSort3());

        // 会社名称
        String compName = refTServerUserInfo(req).getCompanyInfo().getCompanyName();
        outPut.setKaiName(compName);

        // excelを出力する
        byte[] bytes = outPut.getExcel(list);

        // The Excel bytes are sent under the same prgID parameter that the PDF path uses.
        super.dispatchExcel(req, resp, prgID, bytes);
    }

    /**
     * 決算区分を取得する
     * 
     * @param lmCtlMst
     * @return boolean[]
     */
    private boolean[] findCmpKbn(LM_CTL_MST lmCtlMst) {

        // The array has one slot per LM_KNR_KBN getter, in order. For example, index 0 holds
        // LM_KNR_KBN_1 and index 5 holds LM_KNR_KBN_6. Callers only reach this after the null
        // check on lmCtlMst.
        boolean[] cmpKbnArray = new boolean[6];
        cmpKbnArray[0] = lmCtlMst.isLM_KNR_KBN_1();
        cmpKbnArray[1] = lmCtlMst.isLM_KNR_KBN_2();
        cmpKbnArray[2] = lmCtlMst.isLM_KNR_KBN_3();
        cmpKbnArray[3] = lmCtlMst.isLM_KNR_KBN_4();
        cmpKbnArray[4] = lmCtlMst.isLM_KNR_KBN_5();
        cmpKbnArray[5] = lmCtlMst.isLM_KNR_KBN_6();

        return cmpKbnArray;
    }

    /**
     * @param req
     * @return String[]
     */
    private String[] findCmpName(HttpServletRequest req) {
        // Division names come from the session's company info, not from the control record that
        // supplies the flags.
        return refTServerUserInfo(req).getCompanyInfo().getManageDivNames();
    }

    /**
     * @param req
     * @param resp
     */
    public void init(HttpServletRequest req, HttpServletResponse resp) {

        // 送信用データstructureです
        Map<String, Object> resultMap = new HashMap<String, Object>();

        // init does not read the control record or any loan data. It needs only the session
        // company code.
        String kaiCode = refTServerUserInfo(req).getCompanyCode();

        // 会社情報.入力機関
        String objectDate = BizUtil.getCloseDate(0, kaiCode);

        // The client reads the closing date under the key "objectDate". The value is whatever
        // BizUtil.getCloseDate returns for argument 0 and this company.
        resultMap.put("objectDate", objectDate);
        super.dispatchResultMap(req, resp, resultMap);
    }
}
