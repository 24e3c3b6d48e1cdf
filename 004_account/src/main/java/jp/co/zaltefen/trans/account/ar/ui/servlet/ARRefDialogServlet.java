/*
 * Serves lookup requests from reference dialogs: doMethodPost reads the FLAG parameter and hands
 * the request to one search method per master table. Each search method fetches ItemInfoLogic, or
 * CompanyInfoLogic for company data, from the singleton S2Container. It takes KAI_CODE from the
 * request or falls back to the logged-in user's company code, converts the code and name filters
 * with DBUtil.getLikeStatement, and adds the START_CODE/END_CODE range. The resulting list or map
 * goes back to the caller through the base class dispatch methods. The methods keep nothing
 * between calls and share only the container and the request.
 */
package jp.co.zaltefen.trans.account.ar.ui.servlet;

import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.account.ar.logic.common.ItemInfoLogic;
import jp.co.zaltefen.trans.account.gl.logic.cmp.CompanyInfoLogic;
import jp.co.zaltefen.trans.common.server.TServletBase;
import jp.co.zaltefen.trans.common.util.DBUtil;
import jp.co.zaltefen.trans.common.util.Util;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * Holds no instance fields besides serialVersionUID, so each handler's result depends only on the
 * request, the user info and the container components.
 */
public class ARRefDialogServlet extends TServletBase {

    private static final long serialVersionUID = 1L;

    /**
     * FLAG is compared with equals called on the literal, so a missing FLAG (null) matches no
     * branch. An unknown or missing FLAG runs no search, and this method dispatches nothing for
     * it. There is no exception handling here, so an unchecked exception from a search passes out
     * of this method.
     */
    protected void doMethodPost(HttpServletRequest req, HttpServletResponse resp) {

        String strFlag = req.getParameter("FLAG");

        if ("AR_KMK_MST".equals(strFlag)) {
            // AR_KMK_MST goes to the long-argument searchKmkMstData, while AR_KMK_MST2 goes to the
            // shorter searchArKmkMstData. Both read the same KMK_ request parameters.
            searchKmkMstData(req, resp);
        } else if ("AR_KMK_MST2".equals(strFlag)) {
            searchArKmkMstData(req, resp);
        } else if ("AR_HKM_MST".equals(strFlag)) {
            searchHkmMstData(req, resp);
        } else if ("AR_UKM_MST".equals(strFlag)) {
            searchUkmMstData(req, resp);
        } else if ("AR_SZEI_MST".equals(strFlag)) {
            searchSzeiMstData(req, resp);
        } else if ("AR_TRI_MST".equals(strFlag)) {
            searchTriMstData(req, resp);
        } else if ("AR_BMN_MST".equals(strFlag)) {
            // AR_BMN_MST uses the variant that reads SLIP_DATE and the hierarchy parameters from
            // the request. AR_BMN_MST2 calls the same logic method with those filters empty.
            searchLevBmnMstData(req, resp);
        } else if ("AR_BMN_MST2".equals(strFlag)) {
            searchBmnMstData(req, resp);
        } else if ("AR_CBK_MST".equals(strFlag)) {
            searchCbkMstData(req, resp);
        } else if ("AR_SEI_MST".equals(strFlag)) {
            searchArSeiMstData(req, resp);
        } else if ("AR_CTL_MST".equals(strFlag)) {
            searchArCtlMstData(req, resp);
        } else if ("CMP_MST".equals(strFlag)) {
            searchCmpData(req, resp);
        }
    }

    /**
     * Returns START_CODE exactly as sent, or null when it is absent. Unlike the code and name
     * filters, it is not passed through getLikeStatement, so the range bound reaches the logic
     * unconverted.
     */
    private String getBeginCode(HttpServletRequest req) {
        return req.getParameter("START_CODE");
    }

    /**
     * Upper-bound counterpart of getBeginCode, read from END_CODE with the same null behaviour and
     * no like conversion.
     */
    private String getEndCode(HttpServletRequest req) {
        return req.getParameter("END_CODE");
    }

    /**
     * 勘定科目マスタ検索
     * 
     * @param req
     * @param resp
     */
    private void searchKmkMstData(HttpServletRequest req, HttpServletResponse resp) {
        // The logic component is looked up from the singleton container on every call rather than
        // kept in a field. Every search method below repeats this pattern.
        S2Container container = SingletonS2ContainerFactory.getContainer();
        ItemInfoLogic logic = (ItemInfoLogic) container.getComponent(ItemInfoLogic.class);

        String strKaiCode = req.getParameter("KAI_CODE");
        // An absent or empty KAI_CODE falls back to the current user's company code, so a dialog
        // that sends no KAI_CODE searches the user's own company. A non-empty value is used as
        // given.
        if (Util.isNullOrEmpty(strKaiCode)) {
            strKaiCode = refTServerUserInfo(req).getCompanyCode();
        }
        String strKmkCode = req.getParameter("KMK_CODE");
        String strKmkName = req.getParameter("KMK_NAME");
        String strKmkNameK = req.getParameter("KMK_NAME_K");
        // These filters are fixed for this dialog: all are empty except strSumKbn, which is always
        // "0". Only the company, code, name, kana name and code range come from the request.
        String strSlipDate = "";
        String strKesiKbn = "";
        String strSumKbn = "0";
        String strKmkCntGl = "";
        String strBmnCode = "";
        String strExcFlg = "";
        String strNyuKin = "";
        String strShutsuKin = "";
        String strFurikaeFlg = "";
        String strKmtKbn = "";
        String strKmtCode = "";

        // Code filters use getLikeStatement mode 1, and name and kana filters use mode 2. Every
        // search method below keeps the same split.
        strKmkCode = DBUtil.getLikeStatement(strKmkCode, 1);
        strKmkName = DBUtil.getLikeStatement(strKmkName, 2);
        strKmkNameK = DBUtil.getLikeStatement(strKmkNameK, 2);

        List list = null;
        // Arguments are positional, and the trailing empty strings fill the remaining parameters.
        // Adding a filter means placing it at the matching position rather than appending it.
        list = logic.searchKmkMstData(strKaiCode, strKmkCode, strKmkName, strKmkNameK, strSlipDate, strKesiKbn,
            strSumKbn, strKmkCntGl, strBmnCode, strExcFlg, strNyuKin, strShutsuKin, strFurikaeFlg, getBeginCode(req),
            getEndCode(req), strKmtKbn, strKmtCode, "", "", "", "", "", "", "");

        // The list is handed on exactly as the logic returned it, so an empty result still goes
        // through dispatchResultListObject.
        dispatchResultListObject(req, resp, list);
    }

    /**
     * 補助科目マスタ検索
     * 
     * @param req
     * @param resp
     */
    private void searchHkmMstData(HttpServletRequest req, HttpServletResponse resp) {
        S2Container container = SingletonS2ContainerFactory.getContainer();
        ItemInfoLogic logic = (ItemInfoLogic) container.getComponent(ItemInfoLogic.class);

        String strKaiCode = req.getParameter("KAI_CODE");
        if (Util.isNullOrEmpty(strKaiCode)) {
            strKaiCode = refTServerUserInfo(req).getCompanyCode();
        }
        // KMK_CODE is passed as received, without getLikeStatement. Only the HKM code, name and
        // kana filters below are converted.
        String strKmkCode = req.getParameter("KMK_CODE");
        String strHkmCode = req.getParameter("HKM_CODE");
        String strHkmName = req.getParameter("HKM_NAME");
        String strHkmNameK = req.getParameter("HKM_NAME_K");
        // strSlipDate, strFurikaeFlg, strNyuKin and strShutsuKin are fixed empty here, as are the
        // six trailing empty arguments of the call.
        String strSlipDate = "";
        String strFurikaeFlg = "";
        String strNyuKin = "";
        String strShutsuKin = "";

        strHkmCode = DBUtil.getLikeStatement(strHkmCode, 1);
        strHkmName = DBUtil.getLikeStatement(strHkmName, 2);
        strHkmNameK = DBUtil.getLikeStatement(strHkmNameK, 2);

        List list = null;
        list = logic.searchHkmMstData(strKaiCode, strKmkCode, strHkmCode, strHkmName, strHkmNameK, strSlipDate,
            strFurikaeFlg, strNyuKin, strShutsuKin, getBeginCode(req), getEndCode(req), "", "", "", "", "", "");

        dispatchResultListObject(req, resp, list);
    }

    /**
     * 内訳科目マスタ検索
     * 
     * @param req
     * @param resp
     */
    private void searchUkmMstData(HttpServletRequest req, HttpServletResponse resp) {
        S2Container container = SingletonS2ContainerFactory.getContainer();
        ItemInfoLogic logic = (ItemInfoLogic) container.getComponent(ItemInfoLogic.class);

        String strKaiCode = req.getParameter("KAI_CODE");
        if (Util.isNullOrEmpty(strKaiCode)) {
            strKaiCode = refTServerUserInfo(req).getCompanyCode();
        }
        // KMK_CODE and HKM_CODE pass through unconverted. Only the UKM code, name and kana filters
        // get getLikeStatement.
        String strKmkCode = req.getParameter("KMK_CODE");
        String strHkmCode = req.getParameter("HKM_CODE");
        String strUkmCode = req.getParameter("UKM_CODE");
        String strUkmName = req.getParameter("UKM_NAME");
        String strUkmNameK = req.getParameter("UKM_NAME_K");
        String strSlipDate = "";
        String strFurikaeFlg = "";
        String strNyuKin = "";
        String strShutsuKin = "";

        strUkmCode = DBUtil.getLikeStatement(strUkmCode, 1);
        strUkmName = DBUtil.getLikeStatement(strUkmName, 2);
        strUkmNameK = DBUtil.getLikeStatement(strUkmNameK, 2);

        List list = null;
        list = logic.searchUkmMstData(strKaiCode, strKmkCode, strHkmCode, strUkmCode, strUkmName, strUkmNameK,
            strSlipDate, strFurikaeFlg, strNyuKin, strShutsuKin, getBeginCode(req), getEndCode(req), "", "", "", "",
            "", "");

        dispatchResultListObject(req, resp, list);
    }

    /**
     * 消費税マスタ検索
     * 
     * @param req
     * @param resp
     */
    private void searchSzeiMstData(HttpServletRequest req, HttpServletResponse resp) {
        S2Container container = SingletonS2ContainerFactory.getContainer();
        ItemInfoLogic logic = (ItemInfoLogic) container.getComponent(ItemInfoLogic.class);

        String strKaiCode = req.getParameter("KAI_CODE");
        if (Util.isNullOrEmpty(strKaiCode)) {
            strKaiCode = refTServerUserInfo(req).getCompanyCode();
        }
        // Besides the company, this search uses only the three ZEI filters and the code range, so
        // the logic call takes six arguments.
        String strZeiCode = req.getParameter("ZEI_CODE");
        String strZeiName = req.getParameter("ZEI_NAME");
        String strZeiNameK = req.getParameter("ZEI_NAME_K");

        strZeiCode = DBUtil.getLikeStatement(strZeiCode, 1);
        strZeiName = DBUtil.getLikeStatement(strZeiName, 2);
        strZeiNameK = DBUtil.getLikeStatement(strZeiNameK, 2);

        List list = null;
        list = logic.searchSzeiMstData(strKaiCode, strZeiCode, strZeiName, strZeiNameK, getBeginCode(req),
            getEndCode(req));

        dispatchResultListObject(req, resp, list);
    }

    /**
     * 取引先マスタ検索
     * 
     * @param req
     * @param resp
     */
    private void searchTriMstData(HttpServletRequest req, HttpServletResponse resp) {
        S2Container container = SingletonS2ContainerFactory.getContainer();
        ItemInfoLogic logic = (ItemInfoLogic) container.getComponent(ItemInfoLogic.class);

        String strKaiCode = req.getParameter("KAI_CODE");
        if (Util.isNullOrEmpty(strKaiCode)) {
            strKaiCode = refTServerUserInfo(req).getCompanyCode();
        }
        // Same shape as searchSzeiMstData: three TRI filters converted with modes 1 and 2, plus
        // the unconverted range.
        String strTriCode = req.getParameter("TRI_CODE");
        String strTriName = req.getParameter("TRI_NAME");
        String strTriNameK = req.getParameter("TRI_NAME_K");

        strTriCode = DBUtil.getLikeStatement(strTriCode, 1);
        strTriName = DBUtil.getLikeStatement(strTriName, 2);
        strTriNameK = DBUtil.getLikeStatement(strTriNameK, 2);

        List list = null;
        list = logic.searchTriMstData(strKaiCode, strTriCode, strTriName, strTriNameK, getBeginCode(req),
            getEndCode(req));

        dispatchResultListObject(req, resp, list);
    }

    /**
     * 銀行マスタ検索
     * 
     * @param req
     * @param resp
     */
    private void searchCbkMstData(HttpServletRequest req, HttpServletResponse resp) {
        S2Container container = SingletonS2ContainerFactory.getContainer();
        ItemInfoLogic logic = (ItemInfoLogic) container.getComponent(ItemInfoLogic.class);

        String strKaiCode = req.getParameter("KAI_CODE");
        if (Util.isNullOrEmpty(strKaiCode)) {
            strKaiCode = refTServerUserInfo(req).getCompanyCode();
        }
        // The generic strCode/strName/strNameK variables hold the CBK_ parameters here.
        String strCode = req.getParameter("CBK_CODE");
        String strName = req.getParameter("CBK_NAME");
        String strNameK = req.getParameter("CBK_NAME_K");

        strCode = DBUtil.getLikeStatement(strCode, 1);
        strName = DBUtil.getLikeStatement(strName, 2);
        strNameK = DBUtil.getLikeStatement(strNameK, 2);

        List<Object> list = null;
        list = logic.searchCbkMstData(strKaiCode, strCode, strName, strNameK, getBeginCode(req), getEndCode(req));

        dispatchResultListObject(req, resp, list);
    }

    /**
     * AR勘定科目マスタ検索
     * 
     * @param req
     * @param resp
     */
    private void searchArKmkMstData(HttpServletRequest req, HttpServletResponse resp) {
        S2Container container = SingletonS2ContainerFactory.getContainer();
        ItemInfoLogic logic = (ItemInfoLogic) container.getComponent(ItemInfoLogic.class);

        String strKaiCode = req.getParameter("KAI_CODE");
        if (Util.isNullOrEmpty(strKaiCode)) {
            strKaiCode = refTServerUserInfo(req).getCompanyCode();
        }
        // Reads the same KMK_ parameters as searchKmkMstData but sends only the company, code,
        // name, kana name and range to searchArKmkMstData, with no fixed extra filters.
        String strCode = req.getParameter("KMK_CODE");
        String strName = req.getParameter("KMK_NAME");
        String strNameK = req.getParameter("KMK_NAME_K");

        strCode = DBUtil.getLikeStatement(strCode, 1);
        strName = DBUtil.getLikeStatement(strName, 2);
        strNameK = DBUtil.getLikeStatement(strNameK, 2);

        List<Object> list = null;
        list = logic.searchArKmkMstData(strKaiCode, strCode, strName, strNameK, getBeginCode(req), getEndCode(req));

        dispatchResultListObject(req, resp, list);
    }

    /**
     * AR調整名称マスタ検索
     * 
     * @param req
     * @param resp
     */
    private void searchArCtlMstData(HttpServletRequest req, HttpServletResponse resp) {
        S2Container container = SingletonS2ContainerFactory.getContainer();
        ItemInfoLogic logic = (ItemInfoLogic) container.getComponent(ItemInfoLogic.class);

        String strKaiCode = req.getParameter("KAI_CODE");
        if (Util.isNullOrEmpty(strKaiCode)) {
            strKaiCode = refTServerUserInfo(req).getCompanyCode();
        }
        // This search has no kana filter. CTL_DATE is read instead and, unlike the code and name,
        // reaches the logic without getLikeStatement.
        String strCode = req.getParameter("CTL_CODE");
        String strName = req.getParameter("CTL_NAME");
        String strDate = req.getParameter("CTL_DATE");

        strCode = DBUtil.getLikeStatement(strCode, 1);
        strName = DBUtil.getLikeStatement(strName, 2);

        List<Object> list = null;
        list = logic.searchArCtlMstData(strKaiCode, strCode, strName, strDate, getBeginCode(req), getEndCode(req));

        dispatchResultListObject(req, resp, list);
    }

    /**
     * AR請求区分マスタ検索
     * 
     * @param req
     * @param resp
     */
    private void searchArSeiMstData(HttpServletRequest req, HttpServletResponse resp) {
        S2Container container = SingletonS2ContainerFactory.getContainer();
        ItemInfoLogic logic = (ItemInfoLogic) container.getComponent(ItemInfoLogic.class);

        String strKaiCode = req.getParameter("KAI_CODE");
        if (Util.isNullOrEmpty(strKaiCode)) {
            strKaiCode = refTServerUserInfo(req).getCompanyCode();
        }
        // SEI_ parameters follow the usual pattern: code in mode 1, name and kana in mode 2, and
        // the range unconverted.
        String strCode = req.getParameter("SEI_CODE");
        String strName = req.getParameter("SEI_NAME");
        String strNameK = req.getParameter("SEI_NAME_K");

        strCode = DBUtil.getLikeStatement(strCode, 1);
        strName = DBUtil.getLikeStatement(strName, 2);
        strNameK = DBUtil.getLikeStatement(strNameK, 2);

        List<Object> list = null;
        list = logic.searchArSeiMstData(strKaiCode, strCode, strName, strNameK, getBeginCode(req), getEndCode(req));

        dispatchResultListObject(req, resp, list);
    }

    /**
     * 部門マスタ検索(階層指定あり）
     * 
     * @param req
     * @param resp
     */
    private void searchLevBmnMstData(HttpServletRequest req, HttpServletResponse resp) {
        S2Container container = SingletonS2ContainerFactory.getContainer();
        ItemInfoLogic logic = (ItemInfoLogic) container.getComponent(ItemInfoLogic.class);

        String strKaiCode = req.getParameter("KAI_CODE");
        if (Util.isNullOrEmpty(strKaiCode)) {
            strKaiCode = refTServerUserInfo(req).getCompanyCode();
        }
        // Besides the code and name filters, this variant reads SLIP_DATE and the hierarchy
        // parameters. All of them are passed as received, which means null when absent, with no
        // like conversion.
        String strDepCode = req.getParameter("DEP_CODE");
        String strDepName = req.getParameter("DEP_NAME");
        String strDepNameK = req.getParameter("DEP_NAME_K");
        String strSlipDate = req.getParameter("SLIP_DATE");
        String strDpkSsk = req.getParameter("DPK_SSK");
        String strBmnKbn = req.getParameter("BMN_KBN");
        String strUpBmnCode = req.getParameter("UP_BMN_CODE");
        String strDpkLvl = req.getParameter("DPK_LVL");
        String strBaseBmnCode = req.getParameter("BASE_BMN_CODE");
        String strBaseDpkLvl = req.getParameter("BASE_DPK_LVL");

        strDepCode = DBUtil.getLikeStatement(strDepCode, 1);
        strDepName = DBUtil.getLikeStatement(strDepName, 2);
        strDepNameK = DBUtil.getLikeStatement(strDepNameK, 2);

        List list = null;
        // BASE_DPK_LVL is passed before BASE_BMN_CODE, the reverse of the order in which they are
        // read above. When editing, keep each position aligned with the logic method's parameters.
        list = logic.searchBmnMstData(strKaiCode, strDepCode, strDepName, strDepNameK, strSlipDate, strDpkSsk,
            strBmnKbn, strUpBmnCode, strDpkLvl, strBaseDpkLvl, strBaseBmnCode);

        dispatchResultListObject(req, resp, list);
    }

    /**
     * 部門マスタ検索
     * 
     * @param req
     * @param resp
     */
    private void searchBmnMstData(HttpServletRequest req, HttpServletResponse resp) {
        S2Container container = SingletonS2ContainerFactory.getContainer();
        ItemInfoLogic logic = (ItemInfoLogic) container.getComponent(ItemInfoLogic.class);

        String strKaiCode = req.getParameter("KAI_CODE");
        if (Util.isNullOrEmpty(strKaiCode)) {
            strKaiCode = refTServerUserInfo(req).getCompanyCode();
        }
        String strDepCode = req.getParameter("DEP_CODE");
        String strDepName = req.getParameter("DEP_NAME");
        String strDepNameK = req.getParameter("DEP_NAME_K");
        // All date and hierarchy filters are fixed empty, so this runs the same searchBmnMstData
        // with only the company, code, name and kana filters. No START_CODE/END_CODE range is
        // passed here.
        String strSlipDate = "";
        String strDpkSsk = "";
        String strBmnKbn = "";
        String strUpBmnCode = "";
        String strDpkLvl = "";
        String strBaseBmnCode = "";
        String strBaseDpkLvl = "";

        strDepCode = DBUtil.getLikeStatement(strDepCode, 1);
        strDepName = DBUtil.getLikeStatement(strDepName, 2);
        strDepNameK = DBUtil.getLikeStatement(strDepNameK, 2);

        List list = null;
        list = logic.searchBmnMstData(strKaiCode, strDepCode, strDepName, strDepNameK, strSlipDate, strDpkSsk,
            strBmnKbn, strUpBmnCode, strDpkLvl, strBaseDpkLvl, strBaseBmnCode);

        dispatchResultListObject(req, resp, list);
    }

    /**
     * 会社情報検索
     * 
     * @param req
     * @param resp
     */
    private void searchCmpData(HttpServletRequest req, HttpServletResponse resp) {
        S2Container container = SingletonS2ContainerFactory.getContainer();
        // Company data comes from CompanyInfoLogic rather than ItemInfoLogic.
        CompanyInfoLogic logic = (CompanyInfoLogic) container.getComponent(CompanyInfoLogic.class);

        String strKaiCode = req.getParameter("KAI_CODE");
        if (Util.isNullOrEmpty(strKaiCode)) {
            strKaiCode = refTServerUserInfo(req).getCompanyCode();
        }

        Map map = null;
        // Only the company code is used: there is no like conversion and no code range. The single
        // result map goes through dispatchResultMap instead of the list dispatcher.
        map = logic.getDeta(strKaiCode);

        dispatchResultMap(req, resp, map);
    }
}
