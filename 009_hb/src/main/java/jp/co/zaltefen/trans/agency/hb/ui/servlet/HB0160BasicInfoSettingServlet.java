/*
 * Saves and loads a single settings record for the company with kubun "BasicInfoSetting".
 * doMethodPost reacts only to "find", "insert" and "copy". find queries by the company code alone.
 * insert and copy both build an HB_PUBLIC_MST from the request in createDto and pass it under
 * "key" to InformationFacade.insert. Parse failures and facade exceptions end in handledException.
 */
package jp.co.zaltefen.trans.agency.hb.ui.servlet;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.agency.hb.entity.HB_PUBLIC_MST;
import jp.co.zaltefen.trans.agency.hb.logic.info.InformationFacade;
import jp.co.zaltefen.trans.common.server.TServletBase;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 基本情報設定
 */
public class HB0160BasicInfoSettingServlet extends TServletBase {

    /**
     * Request parameter names for the code fields and the integer flags that createDto copies into
     * HB_PUBLIC_MST.
     */
    private static final String PAY_KMK_CODE = "payKmkCode";

    private static final String PAY_HKM_CODE = "payHkmCode";

    private static final String PAY_UKM_CODE = "payUkmCode";

    private static final String PRO_KMK_CODE = "proKmkCode";

    private static final String PRO_HKM_CODE = "proHkmCode";

    private static final String PRO_UKM_CODE = "proUkmCode";

    private static final String DEC_AP_KMK_CODE = "decApKmkCode";

    private static final String DEC_AP_HKM_CODE = "decApHkmCode";

    private static final String DEC_AP_UKM_CODE = "decApUkmCode";

    private static final String DEC_AR_KMK_CODE = "decArKmkCode";

    private static final String DEC_AR_HKM_CODE = "decArHkmCode";

    /**
     * The value is "decArUmkCode", unlike the "Ukm" spelling of its siblings, so a client must
     * send this exact name for DEC_AR_UMK_CODE to be filled.
     */
    private static final String DEC_AR_UMK_CODE = "decArUmkCode";

    private static final String AUTO_KNR_FLG_1 = "autoKnrFlg1";

    private static final String AUTO_KNR_FLG_2 = "autoKnrFlg2";

    private static final String AUTO_KNR_FLG_3 = "autoKnrFlg3";

    private static final String AUTO_KNR_FLG_4 = "autoKnrFlg4";

    private static final String AUTO_KNR_FLG_5 = "autoKnrFlg5";

    private static final String AUTO_KNR_FLG_6 = "autoKnrFlg6";

    private static final String AUTO_HM_FLG_1 = "autoHmFlg1";

    private static final String AUTO_HM_FLG_2 = "autoHmFlg2";

    private static final String AUTO_HM_FLG_3 = "autoHmFlg3";

    /**
     * "prgId" here differs in case from "prgID" in the other two servlets. getParameter is
     * case-sensitive, so clients must match each screen.
     */
    private static final String PRG_ID = "prgId";

    /** ﾊﾞｰｼﾞｮﾝ */
    private static final long serialVersionUID = 2192504901187041314L;

    private static final String kubun = "BasicInfoSetting";

    /**
     * @see jp.co.zaltefen.trans.common.server.TServletBase#doMethodPost(javax.servlet.http.HttpServletRequest,
     *      javax.servlet.http.HttpServletResponse)
     */
    public void doMethodPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException {

        // Only "find", "insert" and "copy" are handled. Any other flag, including null, runs
        // nothing.
        String flag = req.getParameter("flag");

        try {

            if ("find".equals(flag)) {
                find(req, resp);
            }

            // There is no update branch, so changes to this record also go through logic.insert,
            // whether the flag is "insert" or "copy".
            if ("insert".equals(flag) || "copy".equals(flag)) {
                insert(req, resp);
            }

        } catch (Exception e) {

            handledException(e, req, resp);
        }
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
        // The only search key is the company code from the user info, with no request parameters.
        param.put("strKaiCode", refTServerUserInfo(req).getCompanyCode());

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

        // The DTO is the single "key" entry, the same map shape the other servlets use for insert.
        map.put("key", createDto(req));

        logic.insert(kubun, map);

        super.dispatchResultSuccess(req, resp);
    }

    /**
     * MasterDto取得
     * 
     * @param req
     * @return hbPublicMST
     */
    private HB_PUBLIC_MST createDto(HttpServletRequest req) {
        // The string fields copy request values as-is, and a missing parameter leaves the field
        // null.
        HB_PUBLIC_MST hbPublicMST = new HB_PUBLIC_MST();

        hbPublicMST.setKAI_CODE(refTServerUserInfo(req).getCompanyCode());
        hbPublicMST.setPAY_KMK_CODE(req.getParameter(PAY_KMK_CODE));
        hbPublicMST.setPAY_HKM_CODE(req.getParameter(PAY_HKM_CODE));
        hbPublicMST.setPAY_UKM_CODE(req.getParameter(PAY_UKM_CODE));
        hbPublicMST.setPRO_KMK_CODE(req.getParameter(PRO_KMK_CODE));
        hbPublicMST.setPRO_HKM_CODE(req.getParameter(PRO_HKM_CODE));
        hbPublicMST.setPRO_UKM_CODE(req.getParameter(PRO_UKM_CODE));
        hbPublicMST.setDEC_AP_KMK_CODE(req.getParameter(DEC_AP_KMK_CODE));
        hbPublicMST.setDEC_AP_HKM_CODE(req.getParameter(DEC_AP_HKM_CODE));
        hbPublicMST.setDEC_AP_UKM_CODE(req.getParameter(DEC_AP_UKM_CODE));
        hbPublicMST.setDEC_AR_KMK_CODE(req.getParameter(DEC_AR_KMK_CODE));
        hbPublicMST.setDEC_AR_HKM_CODE(req.getParameter(DEC_AR_HKM_CODE));
        hbPublicMST.setDEC_AR_UMK_CODE(req.getParameter(DEC_AR_UMK_CODE));
        // Each of the nine flag fields goes through Integer.parseInt. A missing or non-numeric
        // value, for example autoKnrFlg3 = "", throws NumberFormatException before the facade is
        // called.
        hbPublicMST.setAUTO_KNR_FLG_1(Integer.parseInt(req.getParameter(AUTO_KNR_FLG_1)));
        hbPublicMST.setAUTO_KNR_FLG_2(Integer.parseInt(req.getParameter(AUTO_KNR_FLG_2)));
        hbPublicMST.setAUTO_KNR_FLG_3(Integer.parseInt(req.getParameter(AUTO_KNR_FLG_3)));
        hbPublicMST.setAUTO_KNR_FLG_4(Integer.parseInt(req.getParameter(AUTO_KNR_FLG_4)));
        hbPublicMST.setAUTO_KNR_FLG_5(Integer.parseInt(req.getParameter(AUTO_KNR_FLG_5)));
        hbPublicMST.setAUTO_KNR_FLG_6(Integer.parseInt(req.getParameter(AUTO_KNR_FLG_6)));
        hbPublicMST.setAUTO_HM_FLG_1(Integer.parseInt(req.getParameter(AUTO_HM_FLG_1)));
        hbPublicMST.setAUTO_HM_FLG_2(Integer.parseInt(req.getParameter(AUTO_HM_FLG_2)));
        hbPublicMST.setAUTO_HM_FLG_3(Integer.parseInt(req.getParameter(AUTO_HM_FLG_3)));
        hbPublicMST.setPRG_ID(req.getParameter(PRG_ID));
        // USR_ID comes from the acting user's info, not from the request.
        hbPublicMST.setUSR_ID(refTServerUserInfo(req).getUserCode());
        return hbPublicMST;
    }
}
