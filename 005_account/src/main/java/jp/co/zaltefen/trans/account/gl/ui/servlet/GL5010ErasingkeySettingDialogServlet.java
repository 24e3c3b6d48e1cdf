/*
 * Answers a dialog's initialisation request with the logged-in company's six management division
 * codes and names. doMethodPost acts only when the FLAG parameter is "INIT", and any other value
 * sends no response. init builds a condition map from the session's company code. It fetches the
 * ErasingkeySettingDialogLogic component from the Seasar singleton container and asks it for a
 * CMP_MST record. It then copies that record into a result map sent back through
 * dispatchResultMap, and exceptions from either step go to handledException.
 */
package jp.co.zaltefen.trans.account.gl.ui.servlet;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.account.gl.logic.journal.auto.ErasingkeySettingDialogLogic;
import jp.co.zaltefen.trans.common.server.TServletBase;
import jp.co.zaltefen.trans.master.entity.CMP_MST;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * Servlet
 */
public class GL5010ErasingkeySettingDialogServlet extends TServletBase {

    /**
     * シリアルID
     */
    private static final long serialVersionUID = 1L;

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
            if ("INIT".equals(flag)) {
                this.init(req, resp);
            }
        } catch (Exception e) {
            // Catching Exception covers the NullPointerException that init declares as well as
            // anything else it throws, so every failure is reported through the inherited handler
            // rather than thrown out of doMethodPost.
            this.handledException(e, req, resp);
        }
    }

    /**
     * 画面初期化
     *
     * @param req リクエスト
     * @param resp レスポンス
     * @throws NullPointerException
     */
    private void init(HttpServletRequest req, HttpServletResponse resp) throws NullPointerException {
        // パラメータの取得
        String strKaiCode = refTServerUserInfo(req).getCompanyCode();
        // The company code is the only search condition and comes from the session, so no request
        // parameter affects which company is read.
        Map conditionMap = new HashMap();
        conditionMap.put("KAICODE", strKaiCode);

        // ロジッククラスの取得
        S2Container container = SingletonS2ContainerFactory.getContainer();
        ErasingkeySettingDialogLogic erasingkeySettingDialogLogic = (ErasingkeySettingDialogLogic) container
            .getComponent(ErasingkeySettingDialogLogic.class);

        // マスターリスト取得
        Map lstMap = null;
        lstMap = new HashMap();
        CMP_MST cmpmstEntity = erasingkeySettingDialogLogic.init(conditionMap);
        // A null record means no company row came back; the map then holds only FLAG "1", so the
        // caller must check FLAG before reading any KNR_ key.
        if (cmpmstEntity != null) {
            int knrKbn1 = cmpmstEntity.getKNR_KBN_1();
            String knrName1 = cmpmstEntity.getKNR_NAME_1();
            int knrKbn2 = cmpmstEntity.getKNR_KBN_2();
            String knrName2 = cmpmstEntity.getKNR_NAME_2();
            int knrKbn3 = cmpmstEntity.getKNR_KBN_3();
            String knrName3 = cmpmstEntity.getKNR_NAME_3();
            int knrKbn4 = cmpmstEntity.getKNR_KBN_4();
            String knrName4 = cmpmstEntity.getKNR_NAME_4();
            int knrKbn5 = cmpmstEntity.getKNR_KBN_5();
            String knrName5 = cmpmstEntity.getKNR_NAME_5();
            int knrKbn6 = cmpmstEntity.getKNR_KBN_6();
            String knrName6 = cmpmstEntity.getKNR_NAME_6();
            lstMap.put("KNR_KBN_1", knrKbn1);
            lstMap.put("KNR_NAME_1", knrName1);
            lstMap.put("KNR_KBN_2", knrKbn2);
            lstMap.put("KNR_NAME_2", knrName2);
            lstMap.put("KNR_KBN_3", knrKbn3);
            lstMap.put("KNR_NAME_3", knrName3);
            lstMap.put("KNR_KBN_4", knrKbn4);
            lstMap.put("KNR_NAME_4", knrName4);
            lstMap.put("KNR_KBN_5", knrKbn5);
            lstMap.put("KNR_NAME_5", knrName5);
            lstMap.put("KNR_KBN_6", knrKbn6);
            lstMap.put("KNR_NAME_6", knrName6);
            // FLAG "0" marks a found record; each division code goes into the map as an Integer by
            // autoboxing and each name as returned, so a null name stays null in the map.
            lstMap.put("FLAG", "0");
        } else {
            lstMap.put("FLAG", "1");
        }

        // 戻り処理
        this.dispatchResultMap(req, resp, lstMap);
    }
}
