/*
 * Backs a budget-type search dialog. doMethodPost runs searchRefBudgetType only when the FLAG
 * parameter is exactly refBudgetType. That method copies the request's filter parameters and the
 * user's company code into a BG_SYU_MST, uses it as the condition for conditionSearch, and returns
 * the matching list. Exceptions are passed to handledException.
 */
package jp.co.zaltefen.trans.account.bg.ui.servlet;

import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.account.bg.entity.BG_SYU_MST;
import jp.co.zaltefen.trans.account.bg.logic.BudgetTypeMasterLogic;
import jp.co.zaltefen.trans.common.server.TServletBase;
import jp.co.zaltefen.trans.common.util.Util;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 予算区分マスタ<BR>予算区分マスタ検索画面用のサーブレット
 */
public class REFDialogBGServlet extends TServletBase {

    /**
     * @see jp.co.zaltefen.trans.common.server.TServletBase#doMethodPost(javax.servlet.http.HttpServletRequest,
     *      javax.servlet.http.HttpServletResponse)
     */
    protected void doMethodPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException {

        // FLAG is read in upper case here and compared case-sensitively. Any other value, or a
        // missing flag, matches no branch, so this servlet dispatches no result for it.
        String strFlag = req.getParameter("FLAG");
        try {

            // 予算区分の検索
            if ("refBudgetType".equals(strFlag)) {

                searchRefBudgetType(req, resp);
            }
        } catch (Exception e) {
            super.handledException(e, req, resp);
        }
    }

    /**
     * 予実区分の検索
     * 
     * @param req リクエストパラメータ
     * @param resp レスポンスパラメータ
     */
    protected void searchRefBudgetType(HttpServletRequest req, HttpServletResponse resp) {

        S2Container container = SingletonS2ContainerFactory.getContainer();
        BudgetTypeMasterLogic logic = (BudgetTypeMasterLogic) container.getComponent("bg-BudgetTypeMasterLogic");

        // 検索データの場合
        String kaiCode = refTServerUserInfo(req).getCompanyCode();
        // triCode, sName and kName are passed as received and may be null, while beginCode,
        // endCode and termBasisDate go through Util.avoidNull.
        String triCode = req.getParameter("triCode"); // 予実区分コード
        String nameS = req.getParameter("sName");
        String nameK = req.getParameter("kName");
        String beginCode = Util.avoidNull(req.getParameter("beginCode"));
        String endCode = Util.avoidNull(req.getParameter("endCode"));
        String termBasisDate = Util.avoidNull(req.getParameter("termBasisDate"));

        BG_SYU_MST syuInput = new BG_SYU_MST();
        syuInput.setBG_SYU_CODE(triCode); // 予実区分コード
        syuInput.setBeginCode(beginCode); // 開始コード
        syuInput.setEndCode(endCode); // 終了コード
        syuInput.setBG_SYU_NAME_K(nameK); // 予実区分名称
        syuInput.setBG_SYU_NAME_S(nameS); // 予実区分略称
        // The company code comes from the server-side user info rather than the request, so the
        // search stays within the caller's company.
        syuInput.setKAI_CODE(kaiCode); // 会社コード

        syuInput.setTermBasisDate(termBasisDate); // 期間基準日（任意）

        // The untyped List returned by conditionSearch is passed straight to
        // dispatchResultDtoList.
        List list1 = logic.conditionSearch(syuInput);

        super.dispatchResultDtoList(req, resp, list1);
    }
}
