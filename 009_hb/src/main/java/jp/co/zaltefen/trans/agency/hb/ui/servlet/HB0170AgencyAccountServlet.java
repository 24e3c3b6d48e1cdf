/*
 * Handles POST requests for the agency account master, picking an action from the flag parameter:
 * a lookup by code range, insert or copy, update, delete, an Excel report, or a check that one
 * code exists. Each action fetches its logic or facade from the Seasar singleton container at call
 * time. It then builds either a parameter map or an HB_AC_MST record from request parameters and
 * passes it to the facade together with the kubun key, so every facade call addresses the same
 * master. The company code, and for writes the user code, come from the logged-in user info rather
 * than from the request. Results go back through the TServletBase dispatch helpers.
 */
package jp.co.zaltefen.trans.agency.hb.ui.servlet;

import java.text.ParseException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.agency.hb.entity.HB_AC_MST;
import jp.co.zaltefen.trans.agency.hb.logic.info.AgencyAccountLogicImpl;
import jp.co.zaltefen.trans.agency.hb.logic.info.InformationFacade;
import jp.co.zaltefen.trans.agency.hb.logic.report.ReportFacade;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.server.TServletBase;
import jp.co.zaltefen.trans.common.util.BooleanUtil;
import jp.co.zaltefen.trans.common.util.DateUtil;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 機関勘定科目マスタ:サーブレット
 */
public class HB0170AgencyAccountServlet extends TServletBase {

    /** 勘定科目コード */
    private static final String AC_CODE = "acCode";

    /** 勘定科目名 */
    private static final String AC_NAME = "acName";

    /** 勘定科目略称 */
    private static final String AC_NAMES = "acNames";

    /** 勘定科目印字区分 */
    private static final String AC_PRINT_KBN = "acPrintKbn";

    /** 勘定科目カナ(フリガナ) */
    private static final String AC_READING = "acReading";

    /** 勘定科目種別 */
    private static final String AC_TYPE = "acType";

    /** 補助科目コード */
    private static final String HKM_CODE = "hkmCode";

    /** 科目コード */
    private static final String KMK_CODE = "kmkCode";

    /** 内訳科目コード */
    private static final String UKM_CODE = "ukmCode";

    /** 有効開始日 */
    private static final String STR_DATE = "strDate";

    /** 有効終了日 */
    private static final String END_DATE = "endDate";

    /** 開始コード */
    private static final String BEGIN_CODE = "beginCode";

    /** 終了コード */
    private static final String END_CODE = "endCode";

    /** プログラムID */
    private static final String PRG_ID = "prgID";

    private static final long serialVersionUID = 2192504901187041314L;

    /** 機関勘定科目マスタ */
    private static final String kubun = "AgencyAccount";

    /**
     * 各メソッドを分岐
     * 
     * @param req リクエスト
     * @param resp レスポンス
     * @throws ServletException 例外
     */
    public void doMethodPost(HttpServletRequest req, HttpServletResponse resp)
        throws ServletException {

        // The flag is compared against fixed strings, so a missing or unknown flag matches no
        // branch and nothing is dispatched from here.
        String flag = req.getParameter("flag");
        try {
            if ("delete".equals(flag)) {
                // 削除
                delete(req, resp);
            }
            if ("find".equals(flag)) {
                // 照会
                find(req, resp);
            }
            // copy takes the same path as insert, so a copied record is stored as a new row built
            // from the submitted fields.
            if ("insert".equals(flag) || "copy".equals(flag)) {
                // 登録
                insert(req, resp);
            }
            if ("update".equals(flag)) {
                // 更新
                update(req, resp);
            }
            // Only this last pair is chained with else, but since the flag values all differ, at
            // most one branch runs either way.
            if ("report".equals(flag)) {
                // 帳票
                report(req, resp);
            } else if ("checkcode".equals(flag)) {
                // コードの存在チェック
                checkCode(req, resp);
            }
        } catch (Exception e) {
            // Any exception from the branches, including a NumberFormatException raised inside
            // createDto, is handed to handledException rather than rethrown.
            handledException(e, req, resp);
        }
    }

    /**
     * コードの存在チェック
     * 
     * @param req リクエスト
     * @param resp レスポンス
     * @throws Exception 例外
     */
    protected void checkCode(HttpServletRequest req, HttpServletResponse resp) throws Exception {

        S2Container container = SingletonS2ContainerFactory.getContainer();
        // This logic is looked up by component name and cast to the implementation class, unlike
        // the facades below, which are looked up by type.
        AgencyAccountLogicImpl logic = (AgencyAccountLogicImpl) container
            .getComponent("AgencyAccountLogic");
        // The code to test comes from the checkCode parameter, not acCode, and the boolean result
        // is sent back as a string under isExist.
        boolean exists = logic.checkCode(refTServerUserInfo(req).getCompanyCode(), req
            .getParameter("checkCode"));

        super.dispatchResult(req, resp, "isExist", BooleanUtil.toString(exists));
    }

    /**
     * 照会
     * 
     * @param req リクエスト
     * @param resp レスポンス
     * @throws Exception
     */
    private void find(HttpServletRequest req, HttpServletResponse resp) throws Exception {

        // DTO
        Map<String, Object> map = new HashMap<String, Object>();
        // 会社コード
        map.put("strKaiCode", refTServerUserInfo(req).getCompanyCode());
        // 開始コード
        map.put("strBeginCode", req.getParameter(BEGIN_CODE));
        // 終了コード
        map.put("strEndCode", req.getParameter(END_CODE));
        S2Container container = SingletonS2ContainerFactory.getContainer();
        InformationFacade facade = (InformationFacade) container
            .getComponent(InformationFacade.class);

        // Begin and end codes are passed on as sent, so a missing bound reaches the facade as
        // null.
        List list = facade.find(kubun, map);
        dispatchResultListObject(req, resp, list);
    }

    /**
     * 登録
     * 
     * @param req リクエスト
     * @param resp レスポンス
     * @throws Exception 例外
     */
    private void insert(HttpServletRequest req, HttpServletResponse resp) throws Exception {

        S2Container container = SingletonS2ContainerFactory.getContainer();
        InformationFacade facade = (InformationFacade) container
            .getComponent(InformationFacade.class);
        Map<String, Object> map = new HashMap<String, Object>();
        // The record is wrapped in a single-entry map under key, the same shape update uses.
        map.put("key", createDto(req));
        facade.insert(kubun, map);
        // Success is dispatched only after the facade returns; if the facade throws, this step is
        // skipped and the exception reaches the catch in doMethodPost.
        dispatchResultSuccess(req, resp);
    }

    /**
     * 更新
     * 
     * @param req リクエスト
     * @param resp レスポンス
     * @throws Exception 例外
     */
    private void update(HttpServletRequest req, HttpServletResponse resp) throws Exception {

        S2Container container = SingletonS2ContainerFactory.getContainer();
        InformationFacade facade = (InformationFacade) container
            .getComponent(InformationFacade.class);
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("key", createDto(req));
        // Update sends the same full record as insert, so every field, both dates included, is
        // read from the request again.
        facade.update(kubun, map);
        dispatchResultSuccess(req, resp);
    }

    /**
     * データオブジェクト作成
     * 
     * @param req リクエスト
     * @return DTO
     * @throws ParseException 変換エラー
     */
    private HB_AC_MST createDto(HttpServletRequest req) throws ParseException {

        // Integer.parseInt throws NumberFormatException if acPrintKbn or acType is missing or not
        // a number, for example "a", and if DateUtil.toYMDDate throws ParseException for either
        // date, the build also stops; in both cases the facade is never called.
        HB_AC_MST hbAcMST = new HB_AC_MST();
        // 会社コード
        hbAcMST.setKAI_CODE(refTServerUserInfo(req).getCompanyCode());
        // 勘定科目コード
        hbAcMST.setAC_CODE(req.getParameter(AC_CODE));
        // 勘定科目名
        hbAcMST.setAC_NAME(req.getParameter(AC_NAME));
        // 勘定科目略称
        hbAcMST.setAC_NAMES(req.getParameter(AC_NAMES));
        // 勘定科目印字区分
        hbAcMST.setAC_PRINT_KBN(Integer.parseInt(req.getParameter(AC_PRINT_KBN)));
        // カナ
        hbAcMST.setAC_READING(req.getParameter(AC_READING));
        // 勘定科目種別
        hbAcMST.setAC_TYPE(Integer.parseInt(req.getParameter(AC_TYPE)));
        // 補助科目
        hbAcMST.setHKM_CODE(req.getParameter(HKM_CODE));
        // 科目
        hbAcMST.setKMK_CODE(req.getParameter(KMK_CODE));
        // 内訳科目
        hbAcMST.setUKM_CODE(req.getParameter(UKM_CODE));
        // 有効開始日
        hbAcMST.setSTR_DATE(DateUtil.toYMDDate(req.getParameter(STR_DATE)));
        // 有効終了日
        hbAcMST.setEND_DATE(DateUtil.toYMDDate(req.getParameter(END_DATE)));
        // プログラムID
        hbAcMST.setPRG_ID(req.getParameter(PRG_ID));
        // ユーザID
        hbAcMST.setUSR_ID(refTServerUserInfo(req).getUserCode());

        // The company code and user code in the returned record come from the logged-in user info,
        // not from request parameters.
        return hbAcMST;
    }

    /**
     * 削除
     * 
     * @param req リクエスト
     * @param resp レスポンス
     * @throws Exception
     */
    private void delete(HttpServletRequest req, HttpServletResponse resp) throws Exception {

        S2Container container = SingletonS2ContainerFactory.getContainer();
        InformationFacade facade = (InformationFacade) container
            .getComponent(InformationFacade.class);
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("strKaiCode", refTServerUserInfo(req).getCompanyCode());
        // Only the company code and account code are sent to identify the row to delete.
        map.put("strAcCode", req.getParameter(AC_CODE));
        facade.delete(kubun, map);
        dispatchResultSuccess(req, resp);
    }

    /**
     * 帳票出力
     * 
     * @param req
     * @param resp
     * @throws TException
     * @throws Exception
     */
    private void report(HttpServletRequest req, HttpServletResponse resp) throws TException,
        Exception {

        // 会社コード
        String kaiCode = refTServerUserInfo(req).getCompanyCode();
        // 開始コード
        String beginCurCode = req.getParameter(BEGIN_CODE);
        // 終了コード
        String endCurCode = req.getParameter(END_CODE);
        // DTO
        Map<String, Object> map = new TreeMap<String, Object>();
        // These are the same three keys find uses, so the report is asked for the same code range
        // as the lookup.
        map.put("strKaiCode", kaiCode);
        map.put("strBeginCode", beginCurCode);
        map.put("strEndCode", endCurCode);
        String lang = refTServerUserInfo(req).getUserLanguage();
        S2Container container = SingletonS2ContainerFactory.getContainer();
        ReportFacade facade = (ReportFacade) container.getComponent(ReportFacade.class);
        // The language is set on the facade before the report is built, so the call below receives
        // it.
        facade.setLanguage(lang);
        byte[] bytes = facade.getAgencyAccountReport(kubun, map);
        // The report bytes are sent back through dispatchExcel under the name HB0170.
        super.dispatchExcel(req, resp, "HB0170", bytes);
    }
}
