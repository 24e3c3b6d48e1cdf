/*
 * Serves the budget data output screen with two POST actions chosen by the flag parameter. One
 * builds an Excel workbook from search conditions in the request, and the other looks up the
 * budget data update division. The workbook path throws a TException when no bytes come back, and
 * every failure goes to handledException.
 */
package jp.co.zaltefen.trans.account.bg.ui.servlet;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.account.bg.entity.BGDataParam;
import jp.co.zaltefen.trans.account.bg.logic.BudgetDataManagerLogic;
import jp.co.zaltefen.trans.account.bg.logic.CompilationOfBudgetInputLogic;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.server.TServletBase;
import jp.co.zaltefen.trans.common.util.Util;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * BG0020ExcelOutputServlet
 */
public class BG0020ExcelOutputServlet extends TServletBase {

    /**
     * doMethodPost
     * 
     * @param req HttpServletRequest
     * @param resp HttpServletResponse
     * @throws ServletException
     */
    @Override
    protected void doMethodPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException {

        try {
            String flag = req.getParameter("flag");
            if ("excel".equals(flag)) {
                this.outPutExcel(req, resp);
            } else if ("UpdKbn".equals(flag)) {
                this.getUpdKbn(req, resp);
            }
        } catch (Exception e) {
            this.handledException(e, req, resp);
        }

    }

    /**
     * エクセル出力
     * 
     * @param req リクエスト
     * @param resp レスポンス
     * @throws TException 汎用例外
     * @throws IOException ファイル操作失敗
     */
    private void outPutExcel(HttpServletRequest req, HttpServletResponse resp) throws TException, IOException {

        S2Container container = SingletonS2ContainerFactory.getContainer();

        BudgetDataManagerLogic logic = (BudgetDataManagerLogic) container.getComponent("bg-BudgetDataManagerLogic");
        logic.setLang(this.refTServerUserInfo(req).getUserLanguage());
        logic.setCompanyCode(this.refTServerUserInfo(req).getCompanyCode());

        BGDataParam dataParam = this.getDtoParameter(req, BGDataParam.class);
        // The company code in the deserialised parameter object is overwritten from the session,
        // so any company code the client sent is replaced before getExcel runs.
        dataParam.setCompanyCode(this.refTServerUserInfo(req).getCompanyCode());

        byte[] bytes = logic.getExcel(dataParam);

        // A null or empty byte result is raised as a TException with message code I00022 instead
        // of being sent as an empty file.
        if (Util.isNullOrEmpty(bytes) || bytes.length < 0) {
            throw new TException("I00022");
        }
        // The program id is read from the prgID parameter here, cased differently from the PrgID
        // used by BG0010.
        String prgID = req.getParameter("prgID");
        super.dispatchExcel(req, resp, prgID, bytes);
    }

    /**
     * 予算データ更新区分 を取得する
     * 
     * @param req
     * @param resp
     */
    protected void getUpdKbn(HttpServletRequest req, HttpServletResponse resp) {

        S2Container container = SingletonS2ContainerFactory.getContainer();

        CompilationOfBudgetInputLogic logic = (CompilationOfBudgetInputLogic) container
            .getComponent("bg-CompilationOfBudgetInputLogic");

        String kaiCode = this.refTServerUserInfo(req).getCompanyCode();
        String bgSyuCode = req.getParameter("bgSyuCode");
        // The second argument to getUpdKbn is read from strDenNo here, while BG0030 fills the same
        // position from strNenDo.
        String strDenNo = req.getParameter("strDenNo");
        super.dispatchResultDto(req, resp, logic.getUpdKbn(kaiCode, strDenNo, bgSyuCode));

    }

}
