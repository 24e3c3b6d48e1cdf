/*
 * Handles the approval-instruction screen's POST requests by reading the FLAG parameter and
 * routing to one of several private handlers. Each handler combines request parameters with the
 * company code from the user info, fetches a logic component from the Seasar singleton container,
 * and replies through the TServletBase dispatch methods. The init path loads slip-type names and
 * find searches slips by range conditions. Three flags share one approval handler, and two lookups
 * turn a department or employee code into a short name. No state is kept between requests, and
 * each handler fetches its own component.
 */
package jp.co.zaltefen.trans.account.gl.ui.servlet;

import java.text.ParseException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.account.gl.logic.journal.journal.ApproveInputInstructionLogic;
import jp.co.zaltefen.trans.account.gl.logic.journal.journal.SiteApprovalInstructionLogic;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.info.TUserInfo;
import jp.co.zaltefen.trans.common.server.TServletBase;
import jp.co.zaltefen.trans.master.entity.BMN_MST;
import jp.co.zaltefen.trans.master.entity.EMP_MST;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 部門別取引先別承認指示クラス
 */
public class GL0055SiteApprovalInstructionServlet extends TServletBase {

    private static final long serialVersionUID = 1L;

    /**
     * (non-Javadoc)
     * 
     * @see jp.co.zaltefen.trans.common.server.TServletBase#doMethodPost(javax.servlet.http.HttpServletRequest,
     *      javax.servlet.http.HttpServletResponse)
     */
    public void doMethodPost(HttpServletRequest req, HttpServletResponse resp)
        throws ServletException {
        // Any exception from a handler, such as ParseException from findDate or TException from
        // approveDate, is passed to handledException instead of escaping as a ServletException.
        try {
            // Comparing from the literal side means a missing FLAG simply matches no branch, so
            // the request falls through every test and nothing is dispatched.
            String flag = req.getParameter("FLAG");
            if ("init".equals(flag)) {
                initDate(req, resp);
            } else if ("find".equals(flag)) {
                findDate(req, resp);
            } else if ("approve".equals(flag)) {
                // approve, negation and approvalCancell all run approveDate; that handler copies
                // FLAG into the map as strFlag, so the three actions are told apart inside the
                // logic's approve call, not here.
                approveDate(req, resp);
            } else if ("negation".equals(flag)) {
                approveDate(req, resp);
            } else if ("approvalCancell".equals(flag)) {
                approveDate(req, resp);
            } else if ("department".equals(flag)) {
                departmentName(req, resp);
            } else if ("person".equals(flag)) {
                personName(req, resp);
            }
        } catch (Exception e) {
            // 例外ハンドリング
            handledException(e, req, resp);
        }
    }

    /**
     * 初期化データ用のメソッド
     * 
     * @param req リクエスト
     * @param resp レスポンス
     */
    private void initDate(HttpServletRequest req, HttpServletResponse resp) {
        TUserInfo userInfo = refTServerUserInfo(req);
        // The company code comes from the server-side user info, not from a request parameter, and
        // it is the only condition given to getDenSyuNames.
        String kaiCode = userInfo.getCompanyCode();
        Map<String, Object> conditionMap = new HashMap<String, Object>();
        conditionMap.put("KAICODE", kaiCode);
        S2Container s2Container = SingletonS2ContainerFactory.getContainer();
        // ApproveInputInstructionLogicインスタンスを取得
        ApproveInputInstructionLogic approveInputInstructionLogic = (ApproveInputInstructionLogic) s2Container
            .getComponent(ApproveInputInstructionLogic.class);
        List<Object> lstDenSyuNames = approveInputInstructionLogic.getDenSyuNames(conditionMap);
        // The names list is sent back through the base class with no filtering or sorting done
        // here.
        super.dispatchResultListObject(req, resp, lstDenSyuNames);
    }

    /**
     * find 用のメソッド
     * 
     * @param req リクエスト
     * @param resp レスポンス
     * @throws ParseException 戻り値をパラメータの型に従ってパースできない場合
     */
    private void findDate(HttpServletRequest req, HttpServletResponse resp) throws ParseException {
        TUserInfo userInfo = refTServerUserInfo(req);
        String kaiCode = userInfo.getCompanyCode();
        // Every search bound is read as a raw string and stored without parsing or checks, so an
        // absent parameter goes into the map as null. The bounds form pairs for slip number, slip
        // date and payment or cash-in date, followed by the filter codes.
        String strBeginSwkDenNo = req.getParameter("beginSlipNumbe");
        String strEndSwkDenNo = req.getParameter("endSlipNumber");
        String strBeginSwkDenDate = req.getParameter("beginSlipDate");
        String strEndSwkDenDate = req.getParameter("endSlipDate");
        String strBeginSwkSihaDate = req.getParameter("beginPaymentOrCashInDate");
        String strEndSwkSihaDate = req.getParameter("endPaymentOrCashInDate");
        String strSwkDepCode = req.getParameter("departmentCode");
        String strSwkIraiEmpCode = req.getParameter("personCode");
        String strSwkUpdDbn = req.getParameter("swkUpdDbn");
        String strSwkDateKbn = req.getParameter("swkDateKbn");
        String strSwkDenSyu = req.getParameter("swkDenSyu");
        String strUpdateCode = req.getParameter("updateCode");
        String strDenSyuCode = req.getParameter("denSyuCode");
        // The map keys, not the request names, are what the logic sees; for example, the
        // beginSlipNumbe parameter is stored under strBeginSwkDenNo.
        Map<String, Object> conditionMap = new HashMap<String, Object>();
        conditionMap.put("KAICODE", kaiCode);
        conditionMap.put("strBeginSwkDenNo", strBeginSwkDenNo);
        conditionMap.put("strEndSwkDenNo", strEndSwkDenNo);
        conditionMap.put("strBeginSwkDenDate", strBeginSwkDenDate);
        conditionMap.put("strEndSwkDenDate", strEndSwkDenDate);
        conditionMap.put("strBeginSwkSihaDate", strBeginSwkSihaDate);
        conditionMap.put("strEndSwkSihaDate", strEndSwkSihaDate);
        conditionMap.put("strSwkDepCode", strSwkDepCode);
        conditionMap.put("strSwkIraiEmpCode", strSwkIraiEmpCode);
        conditionMap.put("strSwkUpdDbn", strSwkUpdDbn);
        conditionMap.put("strSwkDenSyu", strSwkDenSyu);
        conditionMap.put("strSwkDateKbn", strSwkDateKbn);
        conditionMap.put("strUpdateCode", strUpdateCode);
        conditionMap.put("strDenSyuCode", strDenSyuCode);
        S2Container s2Container = SingletonS2ContainerFactory.getContainer();
        // SiteApprovalInstructionLogicインスタンスを取得
        SiteApprovalInstructionLogic siteApprovalInstructionLogic = (SiteApprovalInstructionLogic) s2Container
            .getComponent(SiteApprovalInstructionLogic.class);
        List<Object> lstSlipList = siteApprovalInstructionLogic.getSlipList(conditionMap);
        // The slip list from getSlipList is forwarded unchanged as the response.
        dispatchResultListObject(req, resp, lstSlipList);
    }

    /**
     * approve用のメソッド
     * 
     * @param req リクエスト
     * @param resp レスポンス
     * @throws TException
     */
    private void approveDate(HttpServletRequest req, HttpServletResponse resp) throws TException {
        TUserInfo userInfo = refTServerUserInfo(req);
        String strKaiCode = userInfo.getCompanyCode();
        // Each call identifies one slip by its number and date from the request. The company and
        // user codes come from the user info, so the acting user is never taken from a request
        // parameter.
        String strSwkDenNo = req.getParameter("strSwkDenNo");
        String strSwkDenDate = req.getParameter("strSwkDenDate");
        String strSwkUpdKbn = req.getParameter("strSwkUpdKbn");
        String strUser = userInfo.getUserCode();
        String strProgramID = req.getParameter("PROGRAM_ID");
        String strSwkDateKbn = req.getParameter("strSwkDateKbn");
        String strFlag = req.getParameter("FLAG");
        Map<String, Object> conditionMap = new HashMap<String, Object>();
        conditionMap.put("strKaiCode", strKaiCode);
        conditionMap.put("strSwkDenNo", strSwkDenNo);
        conditionMap.put("strSwkDenDate", strSwkDenDate);
        conditionMap.put("strSwkUpdKbn", strSwkUpdKbn);
        conditionMap.put("strProgramID", strProgramID);
        conditionMap.put("strUser", strUser);
        conditionMap.put("strSwkDateKbn", strSwkDateKbn);
        // strFlag carries the original FLAG value, which is the only thing in the map that differs
        // between approve, negation and approval cancel.
        conditionMap.put("strFlag", strFlag);
        S2Container s2Container = SingletonS2ContainerFactory.getContainer();
        // SiteApprovalInstructionLogicインスタンスを取得
        SiteApprovalInstructionLogic siteApprovalInstructionLogic = (SiteApprovalInstructionLogic) s2Container
            .getComponent(SiteApprovalInstructionLogic.class);
        List<Object> list = null;
        // Whatever list approve returns is dispatched as is.
        list = siteApprovalInstructionLogic.approve(conditionMap);
        dispatchResultListObject(req, resp, list);
    }

    /**
     * 部門コードから部門名を取得
     * 
     * @param req
     * @param resp
     */
    private void departmentName(HttpServletRequest req, HttpServletResponse resp) {
        S2Container container = SingletonS2ContainerFactory.getContainer();
        SiteApprovalInstructionLogic siteApprovalInstructionLogic = (SiteApprovalInstructionLogic) container
            .getComponent(SiteApprovalInstructionLogic.class);
        TUserInfo userInfo = refTServerUserInfo(req);
        String kaiCode = userInfo.getCompanyCode();
        String curCode = req.getParameter("curCode");
        // The department code is looked up together with the user's company code; a null result is
        // treated as no match.
        BMN_MST cur = siteApprovalInstructionLogic.findDepartmentCode(kaiCode, curCode);
        // On a match, the short department name is sent under key. Otherwise, the literal string
        // false is sent under the same key, so the client must read that value as not found.
        if (cur != null) {
            dispatchResult(req, resp, "key", cur.getDEP_NAME_S());
        } else {
            dispatchResult(req, resp, "key", "false");
        }
    }

    /**
     * 社員コードと部門コードから社員名を取得
     * 
     * @param req
     * @param resp
     */
    private void personName(HttpServletRequest req, HttpServletResponse resp) {
        S2Container container = SingletonS2ContainerFactory.getContainer();
        SiteApprovalInstructionLogic siteApprovalInstructionLogic = (SiteApprovalInstructionLogic) container
            .getComponent(SiteApprovalInstructionLogic.class);
        TUserInfo userInfo = refTServerUserInfo(req);
        String kaiCode = userInfo.getCompanyCode();
        String curCode = req.getParameter("curCode");
        String departmentCode = req.getParameter("departmentCode");
        // The lookup receives the employee code and the department code, both from the request,
        // plus the user's company code.
        EMP_MST cur = siteApprovalInstructionLogic.findPersonCode(kaiCode, curCode, departmentCode);
        // This uses the same reply shape as departmentName: the short employee name under key, or
        // the string false when nothing is found.
        if (cur != null) {
            dispatchResult(req, resp, "key", cur.getEMP_NAME_S());
        } else {
            dispatchResult(req, resp, "key", "false");
        }
    }
}
