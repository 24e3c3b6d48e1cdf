/*
 * Serves the approval instruction screen. doMethodPost reads the FLAG parameter and sends each
 * POST to one handler: loading slip-type names, reading the company's approval flag, searching
 * slips, approving, rejecting or cancelling approval of a slip, or looking up a department or
 * employee name. Each handler takes the company code from the session user info and obtains
 * ApproveInputInstructionLogic from the singleton S2Container. It then builds a condition map or
 * arguments from request parameters and returns the result through a TServletBase dispatch method.
 * The three action flags share one handler, which passes the FLAG value on to the logic inside its
 * condition map.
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
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.info.TUserInfo;
import jp.co.zaltefen.trans.common.server.TServletBase;
import jp.co.zaltefen.trans.master.entity.BMN_MST;
import jp.co.zaltefen.trans.master.entity.CMP_MST;
import jp.co.zaltefen.trans.master.entity.EMP_MST;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * GL0050 承認指示一覧のサーブレット
 */
public class GL0050ApproveInputInstructionServlet extends TServletBase
{

    /**
     *  serialVersionUID
     */
    private static final long serialVersionUID = 1L;

    /**
     * POSTメソッド
     * 
     * @param req
     * @param resp
     * @throws ServletException 
     */
    @Override
    public void doMethodPost(HttpServletRequest req, HttpServletResponse resp) throws javax.servlet.ServletException
    {
        try
        {
            // FLAG is read as received. A null or unknown value matches none of the branches, so
            // no handler runs.
            String flag = req.getParameter("FLAG");

            if ("init".equals(flag))
            {
                initDate(req, resp);// 初期化
            }
            else if ("comp".equals(flag))
            {
                getCmpData(req, resp); // 取得会社マスタ
            }
            else if ("find".equals(flag))
            {
                findDate(req, resp);// 検索ボタン
            }
            else if ("approve".equals(flag))
            {
                // The approve, negation and approvalCancell flags all reach approveDate. That
                // method reads FLAG again and sends it to the logic as strFlag.
                approveDate(req, resp); // 承認ボタン

            }
            else if ("negation".equals(flag))
            {
                approveDate(req, resp); // 否認ボタン

            }
            else if ("approvalCancell".equals(flag))
            {
                approveDate(req, resp); // 承認取消ボタン

            }
            else if ("department".equals(flag))
            {
                departmentName(req, resp); // 部門コードから部門名取得する

            }
            else if ("person".equals(flag))
            {
                personName(req, resp); // 社員コードから社員名取得する

            }
        }
        catch (Exception e)
        {
            // The ParseException declared by findDate and the TException declared by approveDate
            // both end here, passed to handledException.
            handledException(e, req, resp);
        }
    }

    /**
     * 会社マスタの承認フラグを取得する
     * 
     * @param req フロントからの情報
     * @param resp サーバーから返す情報
     */
    @SuppressWarnings("unchecked")
    private void getCmpData(HttpServletRequest req, HttpServletResponse resp)
    {
        // ユーザー情報
        TUserInfo userInfo = super.refTServerUserInfo(req);
        String kaiCode = userInfo.getCompanyCode();

        Map<String, Object> conditionMap = new HashMap<String, Object>();
        // The approval-flag lookup is keyed by the company code alone.
        conditionMap.put("KAICODE", kaiCode);

        // コントローラーのbeanを取得する
        S2Container s2Container = SingletonS2ContainerFactory.getContainer();
        ApproveInputInstructionLogic approveInputInstructionLogic = (ApproveInputInstructionLogic) s2Container
            .getComponent(ApproveInputInstructionLogic.class);
        CMP_MST cmpMstBean = approveInputInstructionLogic.getCmpGShoninFlg(conditionMap);
        // String.valueOf turns the flag into text whatever its type, so the client receives a
        // string under CMP_G_SHONIN_FLG.
        String cmpGShoninFlg = String.valueOf(cmpMstBean.getCMP_G_SHONIN_FLG());

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("CMP_G_SHONIN_FLG", cmpGShoninFlg);

        super.dispatchResultMap(req, resp, map);
    }

    /**
     * 初期化
     * 
     * @param req フロントからの情報
     * @param resp サーバーから返す情報
     */
    @SuppressWarnings("unchecked")
    private void initDate(HttpServletRequest req, HttpServletResponse resp)
    {

        // ユーザー情報
        TUserInfo userInfo = super.refTServerUserInfo(req);
        String kaiCode = userInfo.getCompanyCode();

        Map<String, Object> conditionMap = new HashMap<String, Object>();
        conditionMap.put("KAICODE", kaiCode);

        // コントローラーのbeanを取得する
        S2Container s2Container = SingletonS2ContainerFactory.getContainer();
        ApproveInputInstructionLogic approveInputInstructionLogic = (ApproveInputInstructionLogic) s2Container
            .getComponent(ApproveInputInstructionLogic.class);

        // The slip-type names for the screen's initial load are fetched for the company and
        // returned as a list.
        List<Object> lstDenSyuNames = approveInputInstructionLogic.getDenSyuNames(conditionMap);

        super.dispatchResultListObject(req, resp, lstDenSyuNames);
    }

    /**
     * 検索ボタン押下する
     * 
     * @param req フロントからの情報
     * @param resp サーバーから返す情報
     * @throws ParseException 
     */
    @SuppressWarnings("unchecked")
    private void findDate(HttpServletRequest req, HttpServletResponse resp) throws ParseException
    {
        // ユーザー情報
        TUserInfo userInfo = super.refTServerUserInfo(req);
        String kaiCode = userInfo.getCompanyCode();

        // 開始伝票番号
        String strBeginSwkDenNo = req.getParameter("beginSlipNumbe");
        // 終了伝票番号
        String strEndSwkDenNo = req.getParameter("endSlipNumber");
        // 開始伝票日付
        String strBeginSwkDenDate = req.getParameter("beginSlipDate");
        // 終了伝票日付
        String strEndSwkDenDate = req.getParameter("endSlipDate");

        // 開始支払(入金)日付
        String strBeginSwkSihaDate = req.getParameter("beginPaymentOrCashInDate");
        // 終了支払(入金)日付
        String strEndSwkSihaDate = req.getParameter("endPaymentOrCashInDate");

        // 伝票起票部門
        String strSwkDepCode = req.getParameter("departmentCode");

        // 伝票入力者コード
        String strSwkIraiEmpCode = req.getParameter("personCode");

        // 伝票更新区分
        String strSwkUpdDbn = req.getParameter("swkUpdDbn");

        // 伝票日付区分
        String strSwkDateKbn = req.getParameter("swkDateKbn");

        // 伝票種別
        String strSwkDenSyu = req.getParameter("swkDenSyu");

        // 画面に選択された伝票更新処理区分
        String strUpdateCode = req.getParameter("updateCode");

        // 画面に選択された伝種区分
        String strDenSyuCode = req.getParameter("denSyuCode");

        Map<String, Object> conditionMap = new HashMap<String, Object>();

        // Unlike the slip inquiry search, no user code is put in this map; the keys below are what
        // getSlipList receives.
        conditionMap.put("KAICODE", kaiCode);
        conditionMap.put("strBeginSwkDenNo", strBeginSwkDenNo);
        conditionMap.put("strEndSwkDenNo", strEndSwkDenNo);
        conditionMap.put("strBeginSwkDenDate", strBeginSwkDenDate);
        conditionMap.put("strEndSwkDenDate", strEndSwkDenDate);
        conditionMap.put("strBeginSwkSihaDate", strBeginSwkSihaDate);
        conditionMap.put("strEndSwkSihaDate", strEndSwkSihaDate);
        conditionMap.put("strSwkDepCode", strSwkDepCode);
        conditionMap.put("strSwkIraiEmpCode", strSwkIraiEmpCode);

        // Besides the number, date and payment-date ranges, the single update division, slip type
        // and date division values are sent under these keys as they stand.
        conditionMap.put("strSwkUpdDbn", strSwkUpdDbn);
        conditionMap.put("strSwkDenSyu", strSwkDenSyu);
        conditionMap.put("strSwkDateKbn", strSwkDateKbn);

        // The selected update codes and slip-type codes go in as the strings received, not split
        // into arrays.
        conditionMap.put("strUpdateCode", strUpdateCode);
        conditionMap.put("strDenSyuCode", strDenSyuCode);

        // コントローラーのbeanを取得する
        S2Container s2Container = SingletonS2ContainerFactory.getContainer();
        ApproveInputInstructionLogic approveInputInstructionLogic = (ApproveInputInstructionLogic) s2Container
            .getComponent(ApproveInputInstructionLogic.class);

        List<Object> lstSlipList = approveInputInstructionLogic.getSlipList(conditionMap);

        // The search result list goes back to the client unchanged.
        super.dispatchResultListObject(req, resp, lstSlipList);
    }

    /**
     * 承認・否認・承認取消ボタン押下する
     * 
     * @param req フロントからの情報
     * @param resp サーバーから返す情報
     * @throws TException 
     */
    @SuppressWarnings("unchecked")
    private void approveDate(HttpServletRequest req, HttpServletResponse resp) throws TException
    {
        // ユーザー情報
        TUserInfo userInfo = super.refTServerUserInfo(req);
        String strKaiCode = userInfo.getCompanyCode();

        // Each action targets one slip, identified by its number and date, and is accompanied by
        // its update division and date division.
        String strSwkDenNo = req.getParameter("strSwkDenNo");
        String strSwkDenDate = req.getParameter("strSwkDenDate");
        String strSwkUpdKbn = req.getParameter("strSwkUpdKbn");
        String strUser = userInfo.getUserCode();
        // The program ID from the request and the user code from the session are sent to approve
        // along with the slip keys.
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
        // strFlag carries which of the three actions was pressed: approve, negation or
        // approvalCancell.
        conditionMap.put("strFlag", strFlag);

        // コントローラーのbeanを取得する
        S2Container s2Container = SingletonS2ContainerFactory.getContainer();
        ApproveInputInstructionLogic approveInputInstructionLogic = (ApproveInputInstructionLogic) s2Container
            .getComponent(ApproveInputInstructionLogic.class);

        // The list approve returns is dispatched to the client unchanged.
        List<Object> list = approveInputInstructionLogic.approve(conditionMap);

        super.dispatchResultListObject(req, resp, list);
    }

    /**
     * 部門コードから部門名を取得する
     * 
     * @param req フロントからの情報
     * @param resp サーバーから返す情報
     */
    private void departmentName(HttpServletRequest req, HttpServletResponse resp)
    {
        // コントローラーのbeanを取得する
        S2Container container = SingletonS2ContainerFactory.getContainer();
        ApproveInputInstructionLogic approveInputInstructionLogic = (ApproveInputInstructionLogic) container
            .getComponent(ApproveInputInstructionLogic.class);

        // ユーザー情報
        TUserInfo userInfo = super.refTServerUserInfo(req);
        String kaiCode = userInfo.getCompanyCode();
        // 部門コード
        String curCode = req.getParameter("curCode");

        BMN_MST cur = approveInputInstructionLogic.findDepartmentCode(kaiCode, curCode);

        if (cur != null)
        {
            super.dispatchResult(req, resp, "key", cur.getDEP_NAME_S());
        }
        else
        {
            // A missing department is answered with the string false under key rather than an
            // error message. The client has to treat that string as not found.
            super.dispatchResult(req, resp, "key", "false");
        }
    }

    /**
     * 社員コードから社員名を取得する
     * 
     * @param req フロントからの情報
     * @param resp サーバーから返す情報
     */
    private void personName(HttpServletRequest req, HttpServletResponse resp)
    {
        // コントローラーのbeanを取得する
        S2Container container = SingletonS2ContainerFactory.getContainer();
        ApproveInputInstructionLogic approveInputInstructionLogic = (ApproveInputInstructionLogic) container
            .getComponent(ApproveInputInstructionLogic.class);

        // ユーザー情報
        TUserInfo userInfo = super.refTServerUserInfo(req);
        String kaiCode = userInfo.getCompanyCode();
        String curCode = req.getParameter("curCode");
        // The department code from the request is passed to the employee lookup with the employee
        // code.
        String departmentCode = req.getParameter("departmentCode");
        EMP_MST cur = approveInputInstructionLogic.findPersonCode(kaiCode, curCode, departmentCode);

        if (cur != null)
        {

            super.dispatchResult(req, resp, "key", cur.getEMP_NAME_S());

        }
        else
        {
            // A missing employee is answered with the string false under key, the same as a
            // missing department.
            super.dispatchResult(req, resp, "key", "false");
        }
    }
}
