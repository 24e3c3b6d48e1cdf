/*
 * Handles client posts for temporary-payment input, dispatching on the "flag" parameter to eight
 * handlers: init, insert, checkDate, unLock, delete, outPdf, getNextBusinessDay and checkSlip.
 * Handlers that need the company code, user code or language take them from the server-side user
 * info rather than from the request. Most fetch a logic component from the Seasar S2 singleton
 * container and reply through dispatchResult, dispatchResultMap, dispatchResultSuccess or
 * dispatchPDF. Exceptions from every handler are funnelled to handledException.
 */
package jp.co.zaltefen.trans.account.ap.ui.servlet;

import com.klg.jclass.page.EndOfFrameException;

import java.io.IOException;
import java.text.ParseException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.account.ap.entity.TemporaryPaymentInputParam;
import jp.co.zaltefen.trans.account.ap.logic.info.TemporaryPaymentInputLogic;
import jp.co.zaltefen.trans.account.gl.entity.SlipData;
import jp.co.zaltefen.trans.account.gl.logic.journal.slip.SlipApLogic;
import jp.co.zaltefen.trans.account.gl.logic.journal.slip.SlipFacadeLogic;
import jp.co.zaltefen.trans.account.gl.logic.journal.slip.SlipInsertManagerLogic;
import jp.co.zaltefen.trans.account.gl.report.TemporaryPaymentInputReportLogic;
import jp.co.zaltefen.trans.account.logic.util.APSlipCheck;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.server.TServletBase;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans.master.entity.AP_SWK_HDR;
import jp.co.zaltefen.trans.master.entity.ApHohMstParameter;
import jp.co.zaltefen.trans.master.entity.ApSlipParameter;
import jp.co.zaltefen.trans.master.entity.ApSlipUnit;
import jp.co.zaltefen.trans.master.entity.SWK_DTL;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 仮払金入力画面サーブレット
 */
public class AP0020TemporaryPaymentInputServlet extends TServletBase {

    @Override
    protected void doMethodPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException {

        // A missing or unrecognised flag matches no branch, and this method dispatches nothing.
        String flag = req.getParameter("flag");

        try {
            if ("init".equals(flag)) {
                init(req, resp);
            } else if ("insert".equals(flag)) {
                insert(req, resp);
            } else if ("checkDate".equals(flag)) {
                checkDate(req, resp);
            } else if ("unLock".equals(flag)) {
                unLock(req, resp);
            } else if ("delete".equals(flag)) {
                delete(req, resp);
            } else if ("outPdf".equals(flag)) {
                outPDF(req, resp);
            } else if ("getNextBusinessDay".equals(flag)) {
                getNextBusinessDay(req, resp);
            } else if ("checkSlip".equals(flag)) {
                checkSlip(req, resp);
            }
        } catch (Exception e) {
            // Checked exceptions such as TException and ParseException, and runtime failures such
            // as bad casts or a null parameter, all end here.
            handledException(e, req, resp);
        }
    }

    /**
     * check slip
     * 
     * @param req
     * @param resp
     */
    protected void checkSlip(HttpServletRequest req, HttpServletResponse resp) {

        // The request body must deserialize to SlipData; any other type fails the cast and goes to
        // handledException.
        SlipData slipData = (SlipData) getObjectParameter(req);
        String lang = refTServerUserInfo(req).getUserLanguage();
        APSlipCheck slipCheck = new APSlipCheck();
        // The check messages are produced in the user's language and returned to the client
        // unchanged as the list.
        List<String> list = slipCheck.getSlipCheck(lang, slipData);

        dispatchResultObject(req, resp, list);

    }

    /**
     * 伝票をPDF出力
     * 
     * @param req
     * @param resp
     * @throws TException
     * @throws EndOfFrameException
     */
    private void outPDF(HttpServletRequest req, HttpServletResponse resp) throws TException, EndOfFrameException {

        S2Container container = SingletonS2ContainerFactory.getContainer();
        // The component is looked up by class here, but init and checkDate look up
        // TemporaryPaymentInputLogic by name string.
        SlipApLogic logic = (SlipApLogic) container.getComponent(SlipApLogic.class);

        String prgID = req.getParameter("prgId");

        ApSlipParameter param = new ApSlipParameter();

        param.setKaiCode(refTServerUserInfo(req).getCompanyCode());
        param.setDenNo(req.getParameter("denNo"));

        List<ApSlipUnit> lst = logic.getApSlip(param);
        // An empty result throws TException with code W01120, so no PDF is produced and the error
        // reaches handledException.
        if (Util.isNullOrEmpty(lst) || lst.size() == 0) {
            // データなし
            throw new TException("W01120");
        } else {

            String kmkNames = refTServerUserInfo(req).getCompanyInfo().getItemName();
            // The item labels are joined with "/". For example, "Item" and "Sub" with no breakdown
            // name give "Item/Sub", and the third label is appended only when it is non-empty.
            kmkNames += "/" + refTServerUserInfo(req).getCompanyInfo().getSubItemName();
            if (!Util.isNullOrEmpty(refTServerUserInfo(req).getCompanyInfo().getBreakDownItemName())) {
                kmkNames += "/" + refTServerUserInfo(req).getCompanyInfo().getBreakDownItemName();
            }

            // 非会計明細区分
            int[] nonAccountingDetailDivs = refTServerUserInfo(req).getCompanyInfo().getNonAccountingDetailDivs();

            TemporaryPaymentInputReportLogic reportLogic = new TemporaryPaymentInputReportLogic(refTServerUserInfo(req)
                                                                                                        .getUserLanguage());
            // The report is built in the user's language from every slip row returned, then sent
            // as a PDF tagged with the request's prgId.
            byte[] report = reportLogic.getReport(lst, kmkNames, nonAccountingDetailDivs);

            dispatchPDF(req, resp, prgID, report);

        }

    }

    /**
     * 伝票の削除処理
     * 
     * @param req
     * @param resp
     */
    protected void delete(HttpServletRequest req, HttpServletResponse resp) {
        // Containerの作成
        S2Container container = SingletonS2ContainerFactory.getContainer();
        SlipFacadeLogic logic = (SlipFacadeLogic) container.getComponent(SlipFacadeLogic.class);

        // Company and user codes come from the session, while the slip number and program ID come
        // from the request.
        logic.deleteApSlip(refTServerUserInfo(req).getCompanyCode(),
                           req.getParameter("denNo"),
                           req.getParameter("prgId"),
                           refTServerUserInfo(req).getUserCode());

        dispatchResultSuccess(req, resp);
    }

    /**
     * 伝票を解除
     * 
     * @param req
     * @param resp
     * @throws TException
     */
    protected void unLock(HttpServletRequest req, HttpServletResponse resp) throws TException {
        // Containerの作成
        S2Container container = SingletonS2ContainerFactory.getContainer();
        SlipApLogic logic = (SlipApLogic) container.getComponent(SlipApLogic.class);

        // The request's denNo is stored under the key "denNoOld" in the map that logic.unLock
        // reads.
        Map conditonMap = new HashMap();
        conditonMap.put("kaiCode", refTServerUserInfo(req).getCompanyCode());
        conditonMap.put("denNoOld", req.getParameter("denNo"));
        conditonMap.put("prgId", req.getParameter("prgId"));
        conditonMap.put("usrId", refTServerUserInfo(req).getUserCode());

        logic.unLock(conditonMap);

        dispatchResultSuccess(req, resp);

    }

    /**
     * 新規・更新処理を行う(伝票入力)
     * 
     * @param req
     * @param resp
     * @throws TException
     * @throws ParseException
     * @throws IOException
     */
    protected void insert(HttpServletRequest req, HttpServletResponse resp)
            throws TException,
                ParseException,
                IOException {

        // Containerの作成
        S2Container container = SingletonS2ContainerFactory.getContainer();

        SlipInsertManagerLogic logic = (SlipInsertManagerLogic) container.getComponent(SlipInsertManagerLogic.class);

        // Only the exact value "INSERT" selects "newSlip", and any other value selects
        // "modifySlip". A missing model parameter throws NullPointerException at equals.
        String model = req.getParameter("model");

        // The body must be a TemporaryPaymentInputParam. Its header's request date is then
        // overwritten with the server's current date, whatever the client sent.
        TemporaryPaymentInputParam param = (TemporaryPaymentInputParam) getObjectParameter(req);

        // ヘッダエンティティ
        AP_SWK_HDR hdr = param.getHeader();

        // 依頼日に現在日付を設定
        hdr.setSWK_IRAI_DATE(Util.getCurrentDate());

        // 明細エンティティ
        List<SWK_DTL> dtl = param.getDetailList();

        String denNo;
        if (model.equals("INSERT")) {
            denNo = logic.insertTmpPaySlip(hdr, dtl, "newSlip");
        } else {
            denNo = logic.insertTmpPaySlip(hdr, dtl, "modifySlip");
        }

        // The client receives the slip number returned by insertTmpPaySlip under the key "result".
        dispatchResult(req, resp, "result", denNo);

    }

    /**
     * Initialize Process
     * 
     * @param req
     * @param resp
     */
    protected void init(HttpServletRequest req, HttpServletResponse resp) {

        // Containerの作成
        S2Container container = SingletonS2ContainerFactory.getContainer();
        TemporaryPaymentInputLogic logic = (TemporaryPaymentInputLogic) container.getComponent("TemporaryPaymentInputLogic");

        // 支払方法マスタの検索条件
        ApHohMstParameter param = new ApHohMstParameter();
        param.setKaiCode(refTServerUserInfo(req).getCompanyCode());
        // The payment-method search is limited to the logged-in employee and to the fixed
        // classification codes given on the next two lines.
        param.setEmpCode(refTServerUserInfo(req).getEmployerCode());
        param.setHohSihKbn("0");
        param.setHohNaiCode(new String[] { "03" });

        Map<String, Object> map = logic.init(param);

        // closeDate is added to the map returned by logic.init so that both reach the client in
        // one response.
        map.put("closeDate", BizUtil.getCloseDate(0, refTServerUserInfo(req).getCompanyCode()));

        dispatchResultMap(req, resp, map);

    }

    /**
     * 日付のチェックを行う(決算月・支払日)
     * 
     * @param req
     * @param resp
     * @throws ParseException
     */
    protected void checkDate(HttpServletRequest req, HttpServletResponse resp) throws ParseException {
        // useFlag selects the check. Any other value sends no response, and an unparsable date
        // raises ParseException.
        if ("ksnDate".equals(req.getParameter("useFlag"))) {
            dispatchResult(req,
                           resp,
                           "result",
                           BizUtil.isKsnMonth(DateUtil.toYMDDate(req.getParameter("date")),
                                              refTServerUserInfo(req).getCompanyCode()));
        } else if ("payDate".equals(req.getParameter("useFlag"))) {

            // Containerの作成
            S2Container container = SingletonS2ContainerFactory.getContainer();
            TemporaryPaymentInputLogic logic = (TemporaryPaymentInputLogic) container.getComponent("TemporaryPaymentInputLogic");

            // The boolean or other result of checkPayDate is returned under "result", just like
            // the closing-month check above.
            dispatchResult(req,
                           resp,
                           "result",
                           logic.checkPayDate(refTServerUserInfo(req).getCompanyCode(),
                                              DateUtil.toYMDDate(req.getParameter("date"))));
        }
    }

    /**
     * 指定日の翌営業日を取得
     * 
     * @param req
     * @param resp
     */
    protected void getNextBusinessDay(HttpServletRequest req, HttpServletResponse resp) {

        String kaiCode = refTServerUserInfo(req).getCompanyCode();
        // baseDate is passed to BizUtil as the raw request string, and the fixed argument 2
        // selects the lookup mode.
        String baseDate = req.getParameter("baseDate");

        // 翌営業日を取得(区分2)
        Date nextBusinessDay = BizUtil.getNextBusinessDay(kaiCode, baseDate, 2);

        // The computed date is returned under the key "nextBusinessDay", not "result".
        dispatchResult(req, resp, "nextBusinessDay", nextBusinessDay);

    }

}
