/*
 * Adds a transfer step, named settle, on top of the handling inherited from
 * GL5010BSCalculationErasingInputServlet. A FLAG of "SETTLE" gathers the session's company and
 * user codes, the selected account and department codes, the detail slip keys, the difference
 * amount and a localized summary word into one condition map. It hands that map to
 * BSCalculationErasingInputLogic.dataSettle and then reports success. Every other FLAG is passed
 * unchanged to the superclass's doMethodPost.
 */
package jp.co.zaltefen.trans.account.gl.ui.servlet;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.account.gl.logic.journal.auto.BSCalculationErasingInputLogic;
import jp.co.zaltefen.trans.common.message.MessageUtil;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * Servlet
 */
public class GL5011BSCalculationErasingInputServlet extends GL5010BSCalculationErasingInputServlet {

    /**
     * シリアルID
     */
    private static final long serialVersionUID = 1018824103814964734L;

    /**
     * doMethodPost
     *
     * @param req リクエスト
     * @param resp レスポンス
     * @throws ServletException
     */
    @Override
	public void doMethodPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException {
        try {
            String flag = req.getParameter("FLAG");
            if ("SETTLE".equals(flag)) {
                this.settle(req, resp);
            } else {
                // Delegating keeps every flag the parent servlet understands available through
                // this servlet, with SETTLE checked first.
                super.doMethodPost(req, resp);
            }
        } catch (Exception e) {
            this.handledException(e, req, resp);
        }
    }

    /**
     * 振替処理
     *
     * @param req リクエスト
     * @param resp レスポンス
     * @throws Exception
     */
    private void settle(HttpServletRequest req, HttpServletResponse resp) throws Exception {
        // パラメータの取得
        String strKaiCode = refTServerUserInfo(req).getCompanyCode();
        String strUserId = refTServerUserInfo(req).getUserCode();
        String strSlipNumber = req.getParameter("SLIPNUMBER");
        String strSwkAtKmkcode = req.getParameter("SWKATKMKCODE");
        String strSwkAtHkmcode = req.getParameter("SWKATHKMCODE");
        String strSwkAtUkmcode = req.getParameter("SWKATUKMCODE");
        String strSwkAtDepcode = req.getParameter("SWKATDEPCODE");
        // The three detail parameters are passed on as single raw strings; this servlet neither
        // splits nor validates them, so their format is whatever dataSettle expects.
        String lstDenDate = req.getParameter("DETAILDENDATE");
        String lstDenNo = req.getParameter("DETAILDENNO");
        String lstGyoNo = req.getParameter("DETAILGYONO");
        // The summary text is the word C02403 in the user's language, resolved once and reused for
        // both the slip summary and the line summary keys below.
        String strTekCode = MessageUtil.getWord(this.refTServerUserInfo(req).getUserLanguage(), "C02403");
        String strRightDifference = req.getParameter("NUM_RIGHT_DIFFERENCE");

        // 検索条件
        Map<String, Object> conditionMap = new HashMap<String, Object>();

        conditionMap.put("KAICODE", strKaiCode);
        conditionMap.put("USERID", strUserId);
        conditionMap.put("SLIPNUMBER", strSlipNumber);
        conditionMap.put("SWKATKMKCODE", strSwkAtKmkcode);
        conditionMap.put("SWKATHKMCODE", strSwkAtHkmcode);
        conditionMap.put("SWKATUKMCODE", strSwkAtUkmcode);
        conditionMap.put("SWKATDEPCODE", strSwkAtDepcode);
        conditionMap.put("DETAIL_DEN_DATE", lstDenDate);
        conditionMap.put("DETAIL_DEN_NO", lstDenNo);
        conditionMap.put("DETAIL_GYO_NO", lstGyoNo);
        conditionMap.put("NUM_RIGHT_DIFFERENCE", strRightDifference);
        conditionMap.put("SWK_TEK", strTekCode);
        conditionMap.put("SWK_GYO_TEK", strTekCode);
        // The program ID is a constant for this screen rather than a request parameter.
        conditionMap.put("PRG_ID", "GL5011");

        // ロジッククラスの取得
        S2Container container = SingletonS2ContainerFactory.getContainer();
        BSCalculationErasingInputLogic bsCalculationErasingInputLogic = (BSCalculationErasingInputLogic) container
            .getComponent(BSCalculationErasingInputLogic.class);

        // dataSettle returns nothing; if it throws, dispatchResultSuccess is skipped and the
        // exception reaches the catch in doMethodPost.
        bsCalculationErasingInputLogic.dataSettle(conditionMap);

        // 成功を呼び出し元へ送信
        this.dispatchResultSuccess(req, resp);
    }

}
