/*
 * Serves a second master screen with the same flag dispatch: find, insert/copy, update, delete,
 * report and checkcode. Each handler gets its component from the Seasar singleton container and
 * calls it with kubun "EnteringPortPurpose". insert and update wrap an HB_PURP_MST built by
 * createDto under "key". delete instead passes the company code and the ppKbn parameter as
 * separate map entries. Exceptions from any handler are routed to handledException.
 */
package jp.co.zaltefen.trans.agency.hb.ui.servlet;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.agency.hb.entity.HB_PURP_MST;
import jp.co.zaltefen.trans.agency.hb.logic.info.EnteringPortPurposeLogicImpl;
import jp.co.zaltefen.trans.agency.hb.logic.info.InformationFacade;
import jp.co.zaltefen.trans.agency.hb.logic.report.ReportFacade;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.server.TServletBase;
import jp.co.zaltefen.trans.common.util.BooleanUtil;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 入港目的マスタｻｰﾌﾞﾚｯﾄ
 */
public class HB0150EnteringPortPurposeServlet extends TServletBase {

    /**
     * Request parameter names read by createDto and delete. PRG_ID is "prgID", the same spelling
     * used in the first servlet.
     */
    private static final String PP_KBN = "ppKbn";

    private static final String PP_NAME = "ppName";

    private static final String PRG_ID = "prgID";

    /** ﾊﾞｰｼﾞｮﾝ */
    private static final long serialVersionUID = 2192504901187041314L;

    private static final String kubun = "EnteringPortPurpose";

    /**
     * @see jp.co.zaltefen.trans.common.server.TServletBase#doMethodPost(javax.servlet.http.HttpServletRequest,
     *      javax.servlet.http.HttpServletResponse)
     */
    public void doMethodPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException {

        // The flag is read before the try, but getParameter on a valid request returns null rather
        // than throwing.
        String flag = req.getParameter("flag");
        try {

            // These tests are independent ifs, and only report and checkcode are chained. Each
            // flag equals a single literal, so one handler runs at most.
            if ("delete".equals(flag)) {
                delete(req, resp);
            }
            if ("find".equals(flag)) {
                find(req, resp);
            }
            if ("insert".equals(flag) || "copy".equals(flag)) {
                insert(req, resp);
            }
            if ("update".equals(flag)) {
                update(req, resp);
            }
            if ("report".equals(flag)) {
                report(req, resp);
            } else if ("checkcode".equals(flag)) {
                checkCode(req, resp);
            }

        } catch (Exception e) {

            handledException(e, req, resp);
        }
    }

    /**
     * ｺｰﾄﾞ存在ﾁｪｯｸ
     * 
     * @param req
     * @param resp
     * @throws Exception
     */
    protected void checkCode(HttpServletRequest req, HttpServletResponse resp) throws Exception {

        S2Container container = SingletonS2ContainerFactory.getContainer();
        // Looked up by the component name "EnteringPortPurposeLogic" and cast to the concrete
        // class, rather than by interface type like InformationFacade.
        EnteringPortPurposeLogicImpl logic = (EnteringPortPurposeLogicImpl) container
            .getComponent("EnteringPortPurposeLogic");

        // Unlike the user-control check, this version takes only the company code and checkCode,
        // with no office code.
        boolean isExist = logic.checkCode(refTServerUserInfo(req).getCompanyCode(), req.getParameter("checkCode"));
        super.dispatchResult(req, resp, "isExist", BooleanUtil.toString(isExist));
    }

    /**
     * 照会
     * 
     * @param req
     * @param resp
     * @throws Exception
     */
    private void find(HttpServletRequest req, HttpServletResponse resp) throws Exception {

        Map<String, Object> param = new HashMap<String, Object>();
        param.put("strKaiCode", refTServerUserInfo(req).getCompanyCode());
        // find reads the parameter "PpKbn" with a capital P, while createDto and delete read
        // "ppKbn" through PP_KBN. getParameter is case-sensitive, so these are separate
        // parameters.
        param.put("PpKbn", req.getParameter("PpKbn"));

        S2Container container = SingletonS2ContainerFactory.getContainer();
        InformationFacade logic = (InformationFacade) container.getComponent(InformationFacade.class);
        List res = logic.find(kubun, param);

        dispatchResultListObject(req, resp, res);
    }

    /**
     * 登録
     * 
     * @param req
     * @param resp
     * @throws Exception
     */
    private void insert(HttpServletRequest req, HttpServletResponse resp) throws Exception {

        S2Container container = SingletonS2ContainerFactory.getContainer();
        InformationFacade logic = (InformationFacade) container.getComponent(InformationFacade.class);

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("key", createDto(req));
        logic.insert(kubun, map);

        super.dispatchResultSuccess(req, resp);
    }

    /**
     * 更新
     * 
     * @param req
     * @param resp
     * @throws Exception
     */
    private void update(HttpServletRequest req, HttpServletResponse resp) throws Exception {

        S2Container container = SingletonS2ContainerFactory.getContainer();
        InformationFacade logic = (InformationFacade) container.getComponent(InformationFacade.class);

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("key", createDto(req));
        logic.update(kubun, map);

        super.dispatchResultSuccess(req, resp);
    }

    /**
     * MasterDto取得
     * 
     * @param req
     * @return HB_PURP_MST
     */
    private HB_PURP_MST createDto(HttpServletRequest req) {

        // No field is parsed here, so nothing is thrown for bad input. Missing parameters become
        // null fields on the DTO.
        HB_PURP_MST HbPurpMST = new HB_PURP_MST();

        HbPurpMST.setKAI_CODE(refTServerUserInfo(req).getCompanyCode());
        HbPurpMST.setPP_KBN(req.getParameter(PP_KBN));
        HbPurpMST.setPP_NAME(req.getParameter(PP_NAME));
        HbPurpMST.setPRG_ID(req.getParameter(PRG_ID));
        HbPurpMST.setUSR_ID(refTServerUserInfo(req).getUserCode());

        return HbPurpMST;
    }

    /**
     * 削除
     * 
     * @param req
     * @param resp
     * @throws Exception
     */
    private void delete(HttpServletRequest req, HttpServletResponse resp) throws Exception {

        S2Container container = SingletonS2ContainerFactory.getContainer();
        InformationFacade logic = (InformationFacade) container.getComponent(InformationFacade.class);

        Map<String, Object> map = new HashMap<String, Object>();
        // The keys strKaiCode and strPpKbn are put directly in the map rather than a DTO under
        // "key", so the facade's delete for this kubun receives a different map shape than insert
        // and update do.
        map.put("strKaiCode", refTServerUserInfo(req).getCompanyCode());
        map.put("strPpKbn", req.getParameter(PP_KBN));
        logic.delete(kubun, map);

        super.dispatchResultSuccess(req, resp);
    }

    /**
     * 帳票出力
     * 
     * @param req
     * @param resp
     * @throws Exception
     * @throws TException
     */
    private void report(HttpServletRequest req, HttpServletResponse resp) throws TException, Exception {

        // The report is filtered by company code only, with no code range.
        Map<String, Object> param = new TreeMap<String, Object>();
        param.put("strKaiCode", refTServerUserInfo(req).getCompanyCode());
        String lang = refTServerUserInfo(req).getUserLanguage();

        S2Container container = SingletonS2ContainerFactory.getContainer();
        ReportFacade facade = (ReportFacade) container.getComponent(ReportFacade.class);
        // The language must be set before getEnteringPortMasterReport is called, because the
        // report call reads it from the facade.
        facade.setLanguage(lang);

        byte[] rep = facade.getEnteringPortMasterReport(kubun, param);

        super.dispatchExcel(req, resp, "HB0150", rep);
    }
}
