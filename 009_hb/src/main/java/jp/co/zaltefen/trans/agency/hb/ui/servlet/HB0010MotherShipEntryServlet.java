/*
 * Handles POST requests for ship detail records (HB_SHIP_DTL) by letting the request parameter
 * "flag" pick one operation. Each operation builds a parameter map or a DTO from request fields
 * and the logged-in user's company code, then calls a component looked up in the singleton S2
 * container. Delete, find, insert, update and report pass the class's fixed category string
 * "MotherShipEntry" to InformationFacade or ReportFacade, while the code check and the office
 * lookup call logic components directly. Results go back through the base class's dispatch
 * helpers, and any exception raised on the way reaches handledException.
 */
package jp.co.zaltefen.trans.agency.hb.ui.servlet;

import java.text.ParseException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.agency.hb.entity.HB_SHIP_DTL;
import jp.co.zaltefen.trans.agency.hb.logic.info.InfoSearchLogic;
import jp.co.zaltefen.trans.agency.hb.logic.info.InformationFacade;
import jp.co.zaltefen.trans.agency.hb.logic.info.MotherShipEntryLogicImpl;
import jp.co.zaltefen.trans.agency.hb.logic.report.ReportFacade;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.server.TServletBase;
import jp.co.zaltefen.trans.common.util.BooleanUtil;
import jp.co.zaltefen.trans.common.util.DateUtil;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 母船指定マスタ(Servlet)
 */
public class HB0010MotherShipEntryServlet extends TServletBase {

    private static final long serialVersionUID = 2192504901187041314L;

    /**区分*/
    private static final String kubun = "MotherShipEntry";

    /**
     * @param req HttpServletRequest
     * @param resp HttpServletResponse
     * @throws ServletException 
     */
    @Override
    public void doMethodPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException {

        // A single try covers every branch, so a ParseException from a malformed date or a
        // TException from a facade ends in the same catch.
        try {

            // A flag value that matches no branch, or a missing flag, calls no handler, and this
            // method writes no response for it.
            String flag = req.getParameter("flag");

            if ("officeInfo".equals(flag)) {

                // 事業所情報を取得する
                getOfficeInfo(req, resp);
            } else if ("report".equals(flag)) {

                // 印刷処理
                report(req, resp);
            }

            // These checks are separate if statements rather than one else-if chain, but the flag
            // holds only one string, so at most one handler runs per request.
            if ("delete".equals(flag)) {

                // 削除処理
                delete(req, resp);
            }

            if ("find".equals(flag)) {

                // 検索処理
                find(req, resp);
            }

            // "copy" reuses the insert path unchanged, so a copied record is saved as a new record
            // built from the submitted fields.
            if ("insert".equals(flag) || "copy".equals(flag)) {

                // 登録処理
                insert(req, resp);
            }

            // The "checkcode" branch is chained to "update" only through else. Since both compare
            // the same flag, it still runs exactly when flag is "checkcode".
            if ("update".equals(flag)) {

                // 更新処理
                update(req, resp);

            } else if ("checkcode".equals(flag)) {

                checkCode(req, resp);
            }

        } catch (Exception e) {

            // The base class turns the exception into the response, so the handlers themselves
            // never catch anything.
            handledException(e, req, resp);
        }
    }

    /**
     * コードの存在チェック.<br>
     * 
     * @param req
     * @param resp
     * @throws Exception
     */
    protected void checkCode(HttpServletRequest req, HttpServletResponse resp) throws Exception {

        // コンテナ取得
        S2Container container = SingletonS2ContainerFactory.getContainer();

        // The component is fetched by the name "MotherShipEntryLogic" and cast to the concrete
        // implementation class, so the registered component must be that class or the cast fails.
        MotherShipEntryLogicImpl logic = (MotherShipEntryLogicImpl) container.getComponent("MotherShipEntryLogic");
        // The company code comes from the server-side user info, not the request, so the existence
        // check is scoped to the caller's company.
        boolean exists = logic.checkCode(refTServerUserInfo(req).getCompanyCode(), req.getParameter("checkCode"));

        // The boolean is sent back as a string under "isExist" for the client to read.
        super.dispatchResult(req, resp, "isExist", BooleanUtil.toString(exists));
    }

    /**
     * 削除の実行.<br>
     * 
     * @param req リクエスト
     * @param resp レスポンス
     * @throws TException 
     */
    private void delete(HttpServletRequest req, HttpServletResponse resp) throws TException {

        // コンテナ取得
        S2Container container = SingletonS2ContainerFactory.getContainer();
        // ファサード呼び出し
        InformationFacade facade = (InformationFacade) container.getComponent(InformationFacade.class);

        Map<String, Object> map = new HashMap<String, Object>();
        // The company code from the session plus the submitted ship code identify the record to
        // delete.
        map.put("strKaiCode", refTServerUserInfo(req).getCompanyCode());
        map.put("strShipCode", req.getParameter("shpShipCode"));

        facade.delete(kubun, map);

        // 処理成功のメッセージ
        dispatchResultSuccess(req, resp);
    }

    /**
     * 検索の実行.<br>
     * 
     * @param req リクエスト
     * @param resp レスポンス
     * @throws Exception 
     */
    private void find(HttpServletRequest req, HttpServletResponse resp) throws Exception {

        // 検索パラメータをMapにセット。
        Map<String, Object> map = new HashMap<String, Object>();
        // The map keys must match the names the facade expects for the "MotherShipEntry" category.
        // The report path builds the same six keys.
        map.put("strKaiCode", refTServerUserInfo(req).getCompanyCode());// 会社
        map.put("strBeginShipCode", req.getParameter("beginCode"));// 開始コード
        map.put("strEndShipCode", req.getParameter("endCode"));// 終了コード

        // 開始発注日
        if (!"".equals(req.getParameter("beginDate"))) {

            // A blank date field is stored as null rather than parsed. A parameter that is absent
            // returns null from getParameter, which passes the empty-string check and reaches
            // DateUtil.toYMDDate as null.
            map.put("strSalDateFrom", DateUtil.toYMDDate(req.getParameter("beginDate")));
        } else {

            map.put("strSalDateFrom", null);
        }

        // 終了発注日
        if (!"".equals(req.getParameter("endDate"))) {

            map.put("strSalDateTo", DateUtil.toYMDDate(req.getParameter("endDate")));
        } else {

            map.put("strSalDateTo", null);
        }

        // The office code is passed through as sent, with no blank-to-null conversion like the
        // dates get.
        map.put("strOfficeCode", req.getParameter("officeCode")); // 事業所

        // コンテナ取得
        S2Container container = SingletonS2ContainerFactory.getContainer();
        // ファサード呼び出し
        InformationFacade facade = (InformationFacade) container.getComponent(InformationFacade.class);
        // 処理実行
        List list = facade.find(kubun, map);

        // 結果
        dispatchResultListObject(req, resp, list);
    }

    /**
     * 登録の実行.<br>
     * 
     * @param req リクエスト
     * @param resp レスポンス
     * @throws Exception 
     */
    private void insert(HttpServletRequest req, HttpServletResponse resp) throws Exception {

        // コンテナ取得
        S2Container container = SingletonS2ContainerFactory.getContainer();
        // ファサード呼び出し
        InformationFacade facade = (InformationFacade) container.getComponent(InformationFacade.class);

        Map<String, Object> map = new HashMap<String, Object>();
        // Insert and update share the same map shape: the DTO under "key" and the office code
        // beside it, not inside the DTO.
        map.put("key", createDto(req));
        // 新規追加に事業所コードを設定する
        String officeCode = req.getParameter("officeCode");
        map.put("officeCode", officeCode);
        // The success message is sent only if the facade returns without throwing.
        facade.insert(kubun, map);

        // 処理成功のメッセージ
        dispatchResultSuccess(req, resp);
    }

    /**
     * 更新の実行.<br>
     * 
     * @param req リクエスト
     * @param resp レスポンス
     * @throws Exception 
     */
    private void update(HttpServletRequest req, HttpServletResponse resp) throws Exception {

        // コンテナ取得
        S2Container container = SingletonS2ContainerFactory.getContainer();
        // ファサード呼び出し
        InformationFacade facade = (InformationFacade) container.getComponent(InformationFacade.class);

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("key", createDto(req));
        // 事業所コードを設定する
        String officeCode = req.getParameter("officeCode");
        map.put("officeCode", officeCode);
        facade.update(kubun, map);

        // 処理成功のメッセージ
        dispatchResultSuccess(req, resp);
    }

    /**
     * DTO 生成.<br>
     * 
     * @param req リクエスト
     * @return 船舶マスタ
     * @throws ParseException 
     */
    private HB_SHIP_DTL createDto(HttpServletRequest req) throws ParseException {

        HB_SHIP_DTL hbshipDTL = new HB_SHIP_DTL();
        // The company code and the user id are taken from server-side user info. Whatever the
        // request sends for them is ignored.
        hbshipDTL.setSHP_KAI_CODE(refTServerUserInfo(req).getCompanyCode());
        hbshipDTL.setSHP_SHIP_CODE(req.getParameter("shpShipCode"));
        hbshipDTL.setSHP_VESSEL_CODE(req.getParameter("shpVesselCode"));
        hbshipDTL.setSHP_VOYAGE(req.getParameter("shpVoyage"));
        hbshipDTL.setSHP_PP_KBN(req.getParameter("shpPpKbn"));
        hbshipDTL.setSHP_PORT_CODE(req.getParameter("shpPortCode"));

        // The dates stay null unless a non-empty value is submitted. For example, shpAllDate=""
        // leaves SHP_ALL_DATE null, and an unparsable value throws ParseException out of insert or
        // update.
        Date shpAllDate = null;
        Date shpSaiDate = null;
        // 陸揚げ予定日
        if (!"".equals(req.getParameter("shpAllDate"))) {

            shpAllDate = DateUtil.toYMDDate(req.getParameter("shpAllDate"));
        }

        // 最終オピアン解禁日
        if (!"".equals(req.getParameter("shpSaiDate"))) {

            shpSaiDate = DateUtil.toYMDDate(req.getParameter("shpSaiDate"));
        }

        hbshipDTL.setSHP_ALL_DATE(shpAllDate);
        hbshipDTL.setSHP_SAI_DATE(shpSaiDate);
        // The user code and program id, by contrast, are copied from request parameters as sent.
        hbshipDTL.setSHP_USR_CODE(req.getParameter("shpUsrCode"));
        hbshipDTL.setSHP_PRG_ID(req.getParameter("shpPrgId"));
        hbshipDTL.setSHP_USR_ID(refTServerUserInfo(req).getUserCode());

        return hbshipDTL;
    }

    /**
     * 事業所情報を取得する
     * @param req リクエスト
     * @param resp レスポンス
     * @throws Exception
     */
    private void getOfficeInfo(HttpServletRequest req, HttpServletResponse resp) throws Exception {

        // コンテナ取得
        S2Container container = SingletonS2ContainerFactory.getContainer();
        // ロジック呼び出し
        InfoSearchLogic logic = (InfoSearchLogic) container.getComponent(InfoSearchLogic.class);

        // パラメータをセットする
        String kaiCode = refTServerUserInfo(req).getCompanyCode();
        // The parameter name is case-sensitive, so the client must send "UscCode" with a capital
        // U.
        String uscCode = req.getParameter("UscCode");

        // 検索結果
        List<Object> list = null;

        // The array order, company then office user code, is the positional order the named query
        // "officeInfoDao_getOfficeInfomation" receives.
        String[] condition = new String[] { kaiCode, uscCode };
        list = logic.executeSearch("officeInfoDao_getOfficeInfomation", condition);

        // 結果
        dispatchResultListObject(req, resp, list);
    }

    /**
     * 印刷処理の実行.<br>
     * 
     * @param req リクエスト
     * @param resp レスポンス
     * @throws TException
     * @throws ParseException 
     */
    private void report(HttpServletRequest req, HttpServletResponse resp) throws TException, ParseException {
        
        // 印刷パラメータをセットする
        String shpKaiCode = refTServerUserInfo(req).getCompanyCode();
        String beginCode = req.getParameter("beginCode");
        String endCode = req.getParameter("endCode");

        Date beginDate = null;
        String strBeginDate = req.getParameter("beginDate");
        // The same blank-to-null rule as find applies, so printing and searching read identical
        // criteria.
        if (!"".equals(strBeginDate)) {
            beginDate = DateUtil.toYMDDate(strBeginDate);
        }

        Date endDate = null;
        String strEndDate = req.getParameter("endDate");
        if (!"".equals(strEndDate)) {
            endDate = DateUtil.toYMDDate(strEndDate);
        }

        String officeCode = req.getParameter("officeCode");

        // 画面から送られる印刷項目
        Map<String, Object> map = new TreeMap<String, Object>();

        // The same six keys as find, put into a TreeMap, so the facade sees them in alphabetical
        // key order.
        map.put("strKaiCode", shpKaiCode);// 会社
        map.put("strBeginShipCode", beginCode);// 開始コード
        map.put("strEndShipCode", endCode);// 終了
        map.put("strSalDateFrom", beginDate);// 開始発注日
        map.put("strSalDateTo", endDate);// 終了発注日
        map.put("strOfficeCode", officeCode); // 事業所

        // 言語
        String lang = refTServerUserInfo(req).getUserLanguage();

        // コンテナ取得
        S2Container container = SingletonS2ContainerFactory.getContainer();
        // ファサード呼び出し
        ReportFacade facade = (ReportFacade) container.getComponent(ReportFacade.class);
        // The language is set on the facade before the report is generated, so the output uses the
        // current user's language. Skipping this call would leave whatever language the
        // container's instance already holds.
        facade.setLanguage(lang);
        // 処理実行
        byte[] bytes = facade.getMotherShipEntryReport(kubun, map);

        // 結果
        super.dispatchExcel(req, resp, "HB0010", bytes);
    }

}
