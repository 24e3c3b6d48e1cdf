/*
 * Handles POST requests for the long/short transfer list. The "flag" parameter is lowercased and
 * selects init (the cutoff date), a PDF report or an Excel file. Both output paths load the
 * company's control record and configure LongShortTrsferListReportLogic with division flags, names
 * and language. They then read the LoanParam, hand its term date to the generator and clear it
 * from the parameter before querying loans. After an emptiness check, they set the sort keys and
 * company name and code, generate the bytes, and dispatch them through the base class.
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
import jp.co.zaltefen.trans.account.lm.report.LongShortTrsferListReportLogic;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.server.TServletBase;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 長短振替リスト(受)
 */
public class LM0080LongShortTransFerListServlet extends TServletBase {

    /** SerialVersionUID */
    static final long serialVersionUID = 3686838932095874002L;

    /**
     * @param req
     * @param resp
     * @throws ServletException
     */
    protected void doMethodPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException {

        // Exceptions from any branch, including the W01121 and W00100 warnings below, go to
        // handledException.
        try {
            // 処理区分
            String flag = Util.avoidNull(req.getParameter("flag")).toLowerCase();

            // The flag is lowercased before matching, so for example "Excel" and "EXCEL" both
            // select the excel branch. Any other value selects nothing.
            if ("init".equals(flag)) {
                // 初期化
                init(req, resp);
            } else if ("report".equals(flag)) {
                // 印刷
                report(req, resp);
            } else if ("excel".equals(flag)) {
                // excel
                excel(req, resp);
            }

        } catch (Exception ex) {
            // This is the common error route; no response is written by the branches once an
            // exception is thrown.
            handledException(ex, req, resp);
        }
    }

    /**
     * 初期処理
     */
    private void init(HttpServletRequest req, HttpServletResponse resp) {

        // 送信用データstructureです
        Map<String, Object> resultMap = new HashMap<String, Object>();

        // init uses only the session company code; no control record or loan data is read.
        String kaiCode = refTServerUserInfo(req).getCompanyCode();

        // 会社情報.入力機関
        String cuttoffDate = BizUtil.getCloseDate(0, kaiCode);

        // The key is spelled "CuttoffDate", not "objectDate" as in the interest breakdown servlet.
        // The client for this screen must read this exact key.
        resultMap.put("CuttoffDate", cuttoffDate);
        super.dispatchResultMap(req, resp, resultMap);
    }

    /**
     * EXCEL出力
     * 
     * @param req
     * @param resp
     * @throws IOException
     * @throws TException
     */
    protected void excel(HttpServletRequest req, HttpServletResponse resp) throws IOException, TException {

        // Container
        S2Container container = SingletonS2ContainerFactory.getContainer();

        // 決算区分を取得する為 決算ロジック取得
        BorrowedMoneyBasicsSettingLogic ctllogic = (BorrowedMoneyBasicsSettingLogic) container.getComponent(BorrowedMoneyBasicsSettingLogic.class);

        // The control record is required before anything else. Its six division flags drive the
        // output, and a missing record stops the request with W01121.
        LM_CTL_MST lmCtlMst = ctllogic.find(refTServerUserInfo(req).getCompanyCode());

        if (lmCtlMst == null) {
            throw new TException("W01121", new Object[] { "C02826" });
        }
        // The language comes from the session user, not from a request parameter.
        String lang = refTServerUserInfo(req).getUserLanguage();

        String prgID = req.getParameter("prgID");

        // 帳票出力の区分が必要
        boolean[] cmpKbnArray = findCmpKbn(lmCtlMst);
        // Flags come from the control record and names from the session company info. Both are
        // fetched before the generator is created.
        String[] cmpNameArray = findCmpName(req);

        // report作成
        LongShortTrsferListReportLogic managerExcel = (LongShortTrsferListReportLogic) container.getComponent("lm-LongShortTrsferListReportLogic");

        // The generator takes the same flag and name arrays that the interest breakdown servlet
        // passes through setCmpKbnArray and setCmpNameArray. Here the setters are named setFlgKnb
        // and setFlgName.
        managerExcel.setFlgKnb(cmpKbnArray);
        managerExcel.setFlgName(cmpNameArray);
        managerExcel.setLang(lang);

        // The parameters are read only after the generator has its flags and language, but the
        // next steps depend on order. The term date has to be copied to the generator before it is
        // cleared from dataParam.
        LoanParam dataParam = getDtoParameter(req, LoanParam.class);

        // The session company code replaces any company code sent in the request.
        dataParam.setKAI_CODE(refTServerUserInfo(req).getCompanyCode());

        // 会社情報.入力機関
        managerExcel.setDtObject(dataParam.getTermDate());

        // Daoから検索する時、TermDateが使えません、だから検索項目はnullに変更(report)
        dataParam.setTermDate(null);

        LoanInfoManagerLogic logic = (LoanInfoManagerLogic) container.getComponent("lm-LoanInfoManagerLogic");

        // Because the term date was cleared, this query filters only on the remaining LoanParam
        // fields and the company code. The date reaches the output only through setDtObject. If
        // setDtObject were moved after the clearing step, the generator would receive null.
        List list = logic.findByLoanParam(dataParam);

        // A null result and an empty list both raise W00100, so no empty file is produced.
        if (list == null || list.size() == 0) {
            // データが存在しません
            throw new TException("W00100");
        }

        managerExcel.setSort1(dataParam.getSort1());
        managerExcel.setSort2(dataParam.getSort2());
        managerExcel.setSort3(dataParam.getSort3());
        // 会社名称
        String compName = refTServerUserInfo(req).getCompanyInfo().getCompanyName();
        managerExcel.setKaiName(compName);
        // The company code for the output is taken from the session company info. The query used
        // refTServerUserInfo(req).getCompanyCode() instead; both values are session data.
        managerExcel.setKaiCode(refTServerUserInfo(req).getCompanyInfo().getCompanyCode());
        byte[] bytes = managerExcel.getExcel(list);

        // prgID is passed unchanged to dispatchExcel and may be null if the client omitted it.
        super.dispatchExcel(req, resp, prgID, bytes);
    }

    /**
     * Report印刷
     * 
     * @param req
     * @param resp
     * @throws TException
     */
    protected void report(HttpServletRequest req, HttpServletResponse resp) throws TException {
        // Container
        S2Container container = SingletonS2ContainerFactory.getContainer();

        // 決算区分を取得する為 決算ロジック取得
        BorrowedMoneyBasicsSettingLogic ctllogic = (BorrowedMoneyBasicsSettingLogic) container.getComponent(BorrowedMoneyBasicsSettingLogic.class);
        // The PDF path repeats excel step for step, including clearing the term date before the
        // query. Only getReport and dispatchPDF differ, so a change to either method usually has
        // to be copied to the other.
        LM_CTL_MST lmCtlMst = ctllogic.find(refTServerUserInfo(req).getCompanyCode());

        if (lmCtlMst == null) {
            throw new TException("W01121", new Object[] { "C02826" });
        }
        String lang = refTServerUserInfo(req).getUserLanguage();

        String prgID = req.getParameter("prgID");

        // 帳票出力の区分が必要
        boolean[] cmpKbnArray = findCmpKbn(lmCtlMst);
        String[] cmpNameArray = findCmpName(req);

        // report作成
        LongShortTrsferListReportLogic managerReport = (LongShortTrsferListReportLogic) container.getComponent("lm-LongShortTrsferListReportLogic");

        managerReport.setFlgKnb(cmpKbnArray);
        managerReport.setFlgName(cmpNameArray);
        managerReport.setLang(lang);

        LoanParam dataParam = getDtoParameter(req, LoanParam.class);

        dataParam.setKAI_CODE(refTServerUserInfo(req).getCompanyCode());

        // 会社情報.入力機関
        managerReport.setDtObject(dataParam.getTermDate());

        // Daoから検索する時、TermDateが使えません、だから検索項目はnullに変更(report)
        dataParam.setTermDate(null);

        LoanInfoManagerLogic logic = (LoanInfoManagerLogic) container.getComponent("lm-LoanInfoManagerLogic");

        // As in excel, this query runs with the term date already cleared from dataParam.
        List list = logic.findByLoanParam(dataParam);

        if (list == null || list.size() == 0) {
            // データが存在しません
            throw new TException("W00100");
        }

        managerReport.setSort1(dataParam.getSort1());
        managerReport.setSort2(dataParam.getSort2());
        managerReport.setSort3(dataParam.getSort3());
        // 会社名称
        String compName = refTServerUserInfo(req).getCompanyInfo().getCompanyName();
        managerReport.setKaiName(compName);
        managerReport.setKaiCode(refTServerUserInfo(req).getCompanyInfo().getCompanyCode());
        byte[] bytes = managerReport.getReport(list);

        // The PDF is dispatched last. Any exception above means nothing is sent from here.
        super.dispatchPDF(req, resp, prgID, bytes);

    }

    /**
     * @param lmCtlMst
     * @return boolean[]
     */
    private boolean[] findCmpKbn(LM_CTL_MST lmCtlMst) {

        // The array is fixed at six slots in getter order: index 0 holds LM_KNR_KBN_1 and index 5
        // holds LM_KNR_KBN_6. The caller has already rejected a null lmCtlMst.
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
        // The division names are read from the session company info and are not tied to the
        // control record.
        return refTServerUserInfo(req).getCompanyInfo().getManageDivNames();
    }
}
