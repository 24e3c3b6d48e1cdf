/*
 * Server side of the information requests. doMethodPost picks a handler by the "flag" parameter.
 * Each handler gets PCInformationLogic from the Seasar singleton container, sets the company code
 * from the session's user info, runs a query and writes a map back with dispatchResultMap. Only
 * "OrganizationInfo" and "PCCompanyInfo" are handled; for any other flag nothing is dispatched.
 * Any exception that reaches doMethodPost goes to handledException.
 */
package jp.co.zaltefen.trans.account.pc.common.ui.servlet;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.account.pc.common.logic.PCInformationLogic;
import jp.co.zaltefen.trans.account.pc.entity.PC_CMP_MST;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.server.TServletBase;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 计上部门相关信息取得
 */
public class PCInformationServlet extends TServletBase {

    private static final long serialVersionUID = -5319125982776071994L;

    /**
     * @see jp.co.zaltefen.trans.common.server.TServletBase#doMethodPost(javax.servlet.http.HttpServletRequest,
     *      javax.servlet.http.HttpServletResponse)
     */
    @Override
    protected void doMethodPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException {

        try {

            String flag = req.getParameter("flag");

            if ("OrganizationInfo".equals(flag)) {
                dispatchOrgData(req, resp);
            } else if ("PCCompanyInfo".equals(flag)) {
                dispatchCompanyInfo(req, resp);
            }

        } catch (Exception e) {
            // This catch receives the TException from dispatchCompanyInfo and any runtime
            // exception from either handler.
            handledException(e, req, resp);
        }
    }

    /**
     * 部門情報を取得する
     * @param req
     * @param resp
     */
    private void dispatchOrgData(HttpServletRequest req, HttpServletResponse resp) {

        try {

            // クライアント側パラメータ設定
            // 会社コード
            String parentCompCode = refTServerUserInfo(req).getCompanyCode();
            // 部門コード
            String strOrganizationCode = Util.avoidNull(req.getParameter("ORGANIZATION_CODE"));
            // 会社コード
            String strCmpCode = Util.avoidNull(req.getParameter("COMPANY_CODE"));
            // 証憑セグメント区分１
            String strHsnSgmKbn1 = Util.avoidNull(req.getParameter("HSN_SGM_KBN_1"));
            // 証憑セグメント区分２
            String strHsnSgmKbn2 = Util.avoidNull(req.getParameter("HSN_SGM_KBN_2"));
            // 証憑セグメント区分３
            String strHsnSgmKbn3 = Util.avoidNull(req.getParameter("HSN_SGM_KBN_3"));

            // The logic component is looked up from the container on every request rather than
            // held in a field.
            S2Container container = SingletonS2ContainerFactory.getContainer();
            PCInformationLogic cmpLogic = (PCInformationLogic) container.getComponent(PCInformationLogic.class);
            cmpLogic.setCompanyCode(parentCompCode);

            Map<String, Object> mapOrg = cmpLogic.getIndicationLevel(strOrganizationCode,
                                                                     strCmpCode,
                                                                     strHsnSgmKbn1,
                                                                     strHsnSgmKbn2,
                                                                     strHsnSgmKbn3);

            dispatchResultMap(req, resp, mapOrg);
        } catch (TException e) {
            // A failed lookup still answers with an empty map. The client then gets a normal
            // result, and PCOrganizationInfo.set yields level 0 instead of an error.
            dispatchResultMap(req, resp, new HashMap<String, Object>());
        }

    }

    /**
     * 会社情報
     * @param req リクエスト
     * @param resp レスポンス
     * @throws TException
     */
    private void dispatchCompanyInfo(HttpServletRequest req, HttpServletResponse resp) throws TException {
        S2Container container = SingletonS2ContainerFactory.getContainer();
        PCInformationLogic logic = (PCInformationLogic) container.getComponent(PCInformationLogic.class);

        String compCode = refTServerUserInfo(req).getCompanyCode();
        logic.setCompanyCode(compCode);

        // A TException here is not caught locally and goes on to doMethodPost's handler, unlike on
        // the organization path.
        PC_CMP_MST bean = logic.getPCCompany();

        // TreeMap keeps the keys sorted. putAll runs first, so the DEC_KETA entry added next
        // replaces any key of that name coming from the bean.
        Map<String, Object> map = new TreeMap<String, Object>();

        // 基本情報
        map.putAll(bean.toObjectMap());

        // 小数点桁数
        map.put("DEC_KETA", BizUtil.getCurrencyDigit(bean.getCUR_CODE(), compCode));

        // The DEC_KETA value sent here is what PCCompanyInfo.getDecKeta reads on the client.
        dispatchResultMap(req, resp, map);
    }

}
