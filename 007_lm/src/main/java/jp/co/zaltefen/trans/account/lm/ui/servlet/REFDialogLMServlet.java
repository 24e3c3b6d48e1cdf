/*
 * Serves the reference dialog's POST requests by reading the FLAG parameter and, for
 * "refUsrRefer", running a purpose master search. The search conditions come from the request
 * parameters plus the company code of the current user. The lookup goes through a logic component
 * fetched from the Seasar container, and the result list is dispatched back to the client.
 */
package jp.co.zaltefen.trans.account.lm.ui.servlet;

import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.account.lm.entity.LM_USE_MSTSearch;
import jp.co.zaltefen.trans.account.lm.logic.info.PurposeMasterLogic;
import jp.co.zaltefen.trans.common.server.TServletBase;
import jp.co.zaltefen.trans.common.util.Util;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

public class REFDialogLMServlet extends TServletBase {

    /**
     * Only the FLAG value "refUsrRefer" triggers work. Any other value, or a missing FLAG, leaves
     * this method without writing a response.
     */
    protected void doMethodPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException {

        String strFlag = req.getParameter("FLAG");

        try {

            if ("refUsrRefer".equals(strFlag)) {
                searchRefPurpose(req, resp);
            }

        } catch (Exception e) {
            // Any failure, from the container lookup to the search itself, goes to the base class
            // handler with the same request and response.
            super.handledException(e, req, resp);
        }
    }


    /**
     * 用途マスターの条件検索のRequestを処理する
     *
     * @param req
     * @param resp
     */
    protected void searchRefPurpose(HttpServletRequest req, HttpServletResponse resp) {

        S2Container container = SingletonS2ContainerFactory.getContainer();
        PurposeMasterLogic logic = (PurposeMasterLogic) container.getComponent("lm-PurposeMasterLogic");
        // The company code comes from the server-side user info, not a request parameter, so a
        // client cannot choose it.
        String kaiCode = refTServerUserInfo(req).getCompanyCode();
        String triCode = req.getParameter("triCode");
        String nameS = req.getParameter("sName");
        String nameK = req.getParameter("kName");
        // Only the range bounds pass through Util.avoidNull. The code and names are set as
        // received, so they are null when a parameter is absent.
        String beginCode = Util.avoidNull(req.getParameter("beginCode"));
        String endCode = Util.avoidNull(req.getParameter("endCode"));

        // 所定のデータを再設定し、結果を取得
        LM_USE_MSTSearch lmUseMstRefDao = new LM_USE_MSTSearch();
        lmUseMstRefDao.setCode(triCode);
        lmUseMstRefDao.setBeginCode(beginCode);
        lmUseMstRefDao.setEndCode(endCode);
        lmUseMstRefDao.setUseNameK(nameK);
        lmUseMstRefDao.setUseNameS(nameS);
        lmUseMstRefDao.setKaiCode(kaiCode);
        // The returned list goes unchanged to dispatchResultDtoList.
        List list = logic.conditionSearch(lmUseMstRefDao);
        dispatchResultDtoList(req, resp, list);
    }

}
