/*
 * Serves the borrowing basics setting master (LM_CTL_MST). A "find" request returns the record for
 * a company, and an "insert" request stores the first DTO sent by the client. Any other flag does
 * nothing. Exceptions go to the base handler.
 */
package jp.co.zaltefen.trans.account.lm.ui.servlet;

import java.text.ParseException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.account.lm.entity.LM_CTL_MST;
import jp.co.zaltefen.trans.account.lm.logic.info.BorrowedMoneyBasicsSettingLogic;
import jp.co.zaltefen.trans.common.server.TServletBase;
import jp.co.zaltefen.trans.common.util.Util;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 借金マスタ(借金基本設定マスタ)
 */
public class ML0010BorrowedMoneyBasicsSetMstServlet extends TServletBase {

    /** シリアルバージョンUID */
    private static final long serialVersionUID = 1L;

    /**
     * {@inheritDoc}
     * 
     * @see jp.co.zaltefen.trans.common.server.TServletBase#doMethodPost(javax.servlet.http.HttpServletRequest,
     *      javax.servlet.http.HttpServletResponse)
     */
    public void doMethodPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException {
        try {
            String flag = req.getParameter("flag");

            // Matching is case-sensitive, and a null flag matches neither branch.
            if ("find".equals(flag)) {
                // 検索
                findData(req, resp);
            } else if ("insert".equals(flag)) {
                // 登録
                insertData(req, resp);
            }
        } catch (Exception e) {
            // This includes the ParseException that insertData declares and any failure from the
            // logic component.
            handledException(e, req, resp);
        }
    }

    /**
     * 借金基本設定マスタのKEYとして、検索処理を行う。
     * 
     * @param req
     * @param resp
     */

    protected void findData(HttpServletRequest req, HttpServletResponse resp) {
        // Container
        S2Container container = SingletonS2ContainerFactory.getContainer();

        // ログイックの呼び出し
        BorrowedMoneyBasicsSettingLogic facade = (BorrowedMoneyBasicsSettingLogic) container.getComponent(BorrowedMoneyBasicsSettingLogic.class);

        // The company to look up comes from the request's kaiCode parameter when it is non-empty;
        // otherwise the session company is used.
        String CompanyCode;
        // 会社コードが指定された場合
        if (!Util.isNullOrEmpty(req.getParameter("kaiCode"))) {
            CompanyCode = req.getParameter("kaiCode");
        } else {
            CompanyCode = refTServerUserInfo(req).getCompanyCode();
        }

        // The find result is dispatched as-is, even if it is null when the company has no record.
        // The list servlets treat that null as a missing setting and raise W01121.
        dispatchResultDto(req, resp, facade.find(CompanyCode));

    }

    /**
     * 借金基本設定マスタに登録する。
     * 
     * @param req
     * @param resp
     * @throws ParseException
     */

    protected void insertData(HttpServletRequest req, HttpServletResponse resp) throws ParseException {
        // Container
        S2Container container = SingletonS2ContainerFactory.getContainer();

        // ログイックの呼び出し
        BorrowedMoneyBasicsSettingLogic facade = (BorrowedMoneyBasicsSettingLogic) container.getComponent(BorrowedMoneyBasicsSettingLogic.class);

        // Only the first DTO in the posted list is used, and any further entries are ignored. An
        // empty list makes get(0) throw, and doMethodPost sends that exception to
        // handledException. Unlike the purpose master, this path does not set a company code or
        // user before inserting; the entity is stored as received.
        LM_CTL_MST entity = getDtoListParameter(req, LM_CTL_MST.class).get(0);
        facade.insert(entity);
        // A success result is sent only after insert returns without throwing.
        dispatchResultSuccess(req, resp);
    }

}
