/*
 * Serves the external acceptance close screen through the init and execute hooks of
 * PaymentServletBase, both of which fetch the ExternalAcceptClose component from the Seasar
 * singleton container. init gathers company, user and request values into a string map and returns
 * the list built by logic.init under the fixed KUBUN key. execute builds an AP_CTL control record
 * in createDto, puts the raw request values beside it in one map, and calls logic.close with that
 * map. A TException from close is sent back as an error message with its arguments.
 */
package jp.co.zaltefen.trans.account.ap.ui.servlet;

import java.text.ParseException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.account.ap.entity.AP_CTL;
import jp.co.zaltefen.trans.account.ap.logic.payment.ExternalAcceptClose;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

public class AP0130ExternalAcceptCloseMainServlet extends PaymentServletBase {

    /** Serial Version UID */
    private static final long serialVersionUID = 2192504901187041314L;

    /**
     * Fixed category key passed as the first argument of logic.init.
     */
    private static final String KUBUN = "ExternalAcceptCloseMain";

    @Override
    protected void init(HttpServletRequest req, HttpServletResponse resp) throws TException {

        Map<String, String> map = new HashMap<String, String>();
        String strKaiCode = Util.avoidNull(refTServerUserInfo(req).getCompanyCode());
        map.put("kaiCode", strKaiCode); // 会社コード
        map.put("kbn", Util.avoidNull(req.getParameter("kbn"))); // 区分
        map.put("prgID", Util.avoidNull(req.getParameter("prgID"))); // プログラムID
        map.put("usrID", Util.avoidNull(refTServerUserInfo(req).getUserCode())); // ユーザーID
        // firstOrNot is forwarded unchanged; its meaning is left to ExternalAcceptClose.init.
        map.put("firstOrNot", Util.avoidNull(req.getParameter("firstOrNot")));

        S2Container container = SingletonS2ContainerFactory.getContainer();
        ExternalAcceptClose logic = (ExternalAcceptClose) container.getComponent(ExternalAcceptClose.class);
        List<Object> list = logic.init(KUBUN, map);

        dispatchResultListObject(req, resp, list);

    }

    @Override
    protected void execute(HttpServletRequest req, HttpServletResponse resp) throws ParseException {
        try {
            Map<String, Object> map = new HashMap<String, Object>();

            // データ構築
            map.put("dto", createDto(req));

            map.put("kaiCode", Util.avoidNull(refTServerUserInfo(req).getCompanyCode())); // 会社コード
            map.put("sihaDate", Util.avoidNull(req.getParameter("sihaDate"))); // 支払日
            map.put("zenNo", Util.avoidNull(req.getParameter("zenNo"))); // 歴全伝票番号
            map.put("sihaKbnZen", Util.avoidNull(req.getParameter("sihaKbnZen"))); // 支払区分（全件）
            map.put("sihaKbnCnt", Util.avoidNull(req.getParameter("sihaKbnCnt"))); // 支払区分（今回）

            S2Container container = SingletonS2ContainerFactory.getContainer();
            ExternalAcceptClose logic = (ExternalAcceptClose) container.getComponent(ExternalAcceptClose.class);

            logic.close(map);

            dispatchResultSuccess(req, resp);

        } catch (TException ex) {
            dispatchError(req, resp, ex.getMessage(), ex.getMessageArgs());
        }

    }

    /**
     * データ構築
     * 
     * @param req
     * @return AP_CTL
     * @throws ParseException
     */
    private AP_CTL createDto(HttpServletRequest req) throws ParseException {
        AP_CTL apCtl = new AP_CTL();

        // sihaDate is parsed once here and later reformatted with toYMDString for the
        // transfer-date lookup, so the lookup receives the parsed date's string form rather than
        // the raw parameter.
        Date sihaDate = DateUtil.toYMDDate(Util.avoidNull(req.getParameter("sihaDate")));

        String kaiCode = Util.avoidNull(refTServerUserInfo(req).getCompanyCode());

        apCtl.setKAI_CODE(kaiCode);
        // The acceptance number is looked up per company and program ID and stored as CNT_UTK_NO.
        String lastAcceptNo = BizUtil.getAcceptanceNo(kaiCode,
            Util.avoidNull(req.getParameter("prgID")));
        Date furiData = DateUtil.toYMDDate(BizUtil.getDateTransferToAccount(
            kaiCode, DateUtil.toYMDString(sihaDate),
            Util.avoidNull(req.getParameter("sihaKbnZen"))));

        apCtl.setCNT_UTK_NO(lastAcceptNo);
        apCtl.setCNT_AP_ID(Util.avoidNull(req.getParameter("sihaKbnCnt")));
        // Fields set to null here start out empty in the new control record; only the current
        // payment date, transfer date, start dates and input date are filled.
        apCtl.setCNT_BEF_SIHA_DATE(null);
        apCtl.setCNT_CUR_SIHA_DATE(sihaDate);
        apCtl.setCNT_FURI_DATE(furiData);

        // Util.getCurrentDate is called separately for the approval, start and input dates, so
        // each field gets its own call's result.
        Date approveDate = Util.getCurrentDate();
        apCtl.setCNT_STR_DATE(approveDate);
        apCtl.setCNT_END_DATE(null);

        Date startDate = Util.getCurrentDate();
        apCtl.setCNT_STR_INC_DATE(startDate);
        apCtl.setCNT_STR_HEN_DATE(null);
        apCtl.setCNT_STR_KAKUTEI_DATE(null);
        apCtl.setCNT_STR_FB_DATE(null);
        apCtl.setCNT_STR_AUT_DATE(null);
        apCtl.setCNT_STR_END_DATE(null);
        apCtl.setSTR_DATE(null);
        apCtl.setEND_DATE(null);

        Date loginDate = Util.getCurrentDate();
        apCtl.setINP_DATE(loginDate);
        apCtl.setUPD_DATE(null);
        apCtl.setPRG_ID(Util.avoidNull(req.getParameter("prgID")));
        apCtl.setUSR_ID(Util.avoidNull(refTServerUserInfo(req).getUserCode()));
        apCtl.setCNT_STR_GS_FB_DATE(null);

        return apCtl;
    }
}
