/*
 * Handles the automatic slip creation screen for cash-in data, choosing one of three actions from
 * the "flag" request parameter. "initialize" checks the program lock for the user's company and
 * user code, then dispatches success or error. "find" sends the company code and "TYPE_AUTOSLIP"
 * to DepositManagerLogic.getCashList and dispatches the returned list. "runProcess" builds a
 * condition map from the company master's start month, the bank and import-number parameters and
 * the session user's codes. It passes that map to SlipManagerLogic.createSlip and dispatches the
 * result map. Any exception from the three actions is handed to handledException.
 */
package jp.co.zaltefen.trans.account.ar.ui.servlet;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.account.ar.logic.deposit.DepositManagerLogic;
import jp.co.zaltefen.trans.account.ar.logic.journal.SlipManagerLogic;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.server.TServletBase;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans.master.dao.CMP_MSTDao;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

public class AR0120CashInAutoSlipMakeServlet extends TServletBase {

    private static final long serialVersionUID = 2192540901687041218L;

    /**
     * POST
     */
    @Override
    protected void doMethodPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException {

        try {
            // A missing or unrecognised flag matches no branch, so nothing is dispatched for the
            // request.
            String flag = req.getParameter("flag");

            if ("initialize".equals(flag)) {
                // 初期化
                initialization(req, resp);

            } else if ("find".equals(flag)) {
                // 入金データ一覧の検索
                doSearch(req, resp);

            } else if ("runProcess".equals(flag)) {
                // 自動伝票作成処理の開始
                doProcess(req, resp);
            }

        } catch (Exception e) {
            // エラーの場合
            handledException(e, req, resp);
        }

    }

    /**
     * 初期表示
     * 
     * @param req
     * @param resp
     */
    private void initialization(HttpServletRequest req, HttpServletResponse resp) {

        String strPrgId = req.getParameter("PRG_ID");
        String strKaiCode = this.refTServerUserInfo(req).getCompanyCode();
        String strUserId = this.refTServerUserInfo(req).getUserCode();

        // プログラムロックのチェック
        if (!BizUtil.isProgramLockOn(strKaiCode, "ARKES", strPrgId, strUserId)) {
            // The return keeps the success dispatch below from also running when the lock check
            // fails.
            dispatchError(req, resp, "W00239", new Object[] {});
            return;
        }

        // 初期化完了
        dispatchResultSuccess(req, resp);

    }

    /**
     * 入金データ一覧を検索する
     * 
     * @param req
     * @param resp
     */
    protected void doSearch(HttpServletRequest req, HttpServletResponse resp) {

        Map<String, Object> conditionMap = new HashMap<String, Object>();

        // 会社コード
        conditionMap.put("kaiCode", this.refTServerUserInfo(req).getCompanyCode());

        S2Container s2Container = SingletonS2ContainerFactory.getContainer();

        // 入金管理ロジック
        DepositManagerLogic depositManagerLogic = (DepositManagerLogic) s2Container
            .getComponent(DepositManagerLogic.class);

        // The only search condition is the session user's company code; the screen supplies no
        // filter of its own.
        List<Object> resultList = depositManagerLogic.getCashList(conditionMap, "TYPE_AUTOSLIP");

        dispatchResultListObject(req, resp, resultList);

    }

    /**
     * 自動伝票作成処理開始
     * 
     * @param req
     * @param resp
     * @throws TException
     */
    @SuppressWarnings("unchecked")
    private void doProcess(HttpServletRequest req, HttpServletResponse resp) throws TException {

        // 会社コード
        String compCode = this.refTServerUserInfo(req).getCompanyCode();

        // ユーザID
        String userCode = this.refTServerUserInfo(req).getUserCode();

        Map<String, Object> conditionMap = new HashMap<String, Object>();

        S2Container s2Container = SingletonS2ContainerFactory.getContainer();
        // The company master row gives the start month; a null row from getCMP_MST_ByKaicode would
        // raise a NullPointerException, which doMethodPost's catch passes to handledException.
        CMP_MSTDao cmpdao = (CMP_MSTDao) s2Container.getComponent(CMP_MSTDao.class);

        // 期首月の取得
        int initialMonth = cmpdao.getCMP_MST_ByKaicode(this.refTServerUserInfo(req).getCompanyCode()).getCMP_KISYU();

        // 期首月
        conditionMap.put("initialMonth", initialMonth);

        // プログラムID
        conditionMap.put("prgID", "AR0120");

        // 取引銀行コード
        conditionMap.put("cNT_CBK_CODE", req.getParameter("cNT_CBK_CODE"));

        // 入金取込番号
        conditionMap.put("nYU_UTK_NO", req.getParameter("nYU_UTK_NO"));

        // 会社コード
        conditionMap.put("kaiCode", compCode);

        // ユーザID
        conditionMap.put("usrID", userCode);

        // 部門コード
        conditionMap.put("departmentCode", this.refTServerUserInfo(req).getDepartmentCode());

        // 担当者コード
        conditionMap.put("employerCode", this.refTServerUserInfo(req).getEmployerCode());

        // 返却用MAP
        Map<String, Object> returnMap = new HashMap<String, Object>();

        // 伝票作成処理
        SlipManagerLogic slipManagerLogic = (SlipManagerLogic) s2Container.getComponent(SlipManagerLogic.class);

        returnMap = slipManagerLogic.createSlip(conditionMap);

        // A non-empty OUTMSG from createSlip is treated as failure and thrown as a TException, so
        // the error path in doMethodPost runs instead of dispatchResultMap.
        String strMsg = (String) returnMap.get("OUTMSG");

        if (!Util.isNullOrEmpty(strMsg)) {
            throw new TException(strMsg);
        }

        // OUTSYORICNT is replaced by its String form before dispatch; if createSlip returned no
        // such entry, toString raises a NullPointerException.
        returnMap.put("OUTSYORICNT", returnMap.get("OUTSYORICNT").toString());

        // 返却処理
        dispatchResultMap(req, resp, returnMap);
    }

}
