/*
 * Handles the item system name master screen's POST requests. doMethodPost reads the flag
 * parameter and routes it to one of six handlers: a lookup of one short name, a ranged list
 * search, insert, update, delete, or an Excel report. The lookup, list, insert, update and delete
 * handlers fetch ItemSystemNameMasterLogic from the singleton Seasar container under the name
 * getLogicClassName returns, while report builds its own Excel logic. Every handler takes the
 * company code from the logged-in user's info, never from the request. Any exception a handler
 * throws reaches the single catch in doMethodPost and goes to handledException.
 */
package jp.co.zaltefen.trans.account.gl.ui.servlet;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.account.common.entity.KMK_TK_MST;
import jp.co.zaltefen.trans.account.gl.excel.ItemSystemNameMasterExcelLogic;
import jp.co.zaltefen.trans.account.gl.logic.info.ItemSystemNameMasterLogic;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.server.TServletBase;
import jp.co.zaltefen.trans.common.util.Util;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 【科目体系名称マスタメンテナンス】のサーブレットクラス
 */
public class MG0065ItemSystemNameMasterServlet extends TServletBase {

    /** serialVersionUID */
    private static final long serialVersionUID = 4791456409646850830L;

    /**
     * 論理のクラス名を取得する。
     * @return String
     */
    @Override
    protected String getLogicClassName() {
        // This name is the container key used by every logic lookup below, so it must match the
        // name under which ItemSystemNameMasterLogic is registered.
        return "ItemSystemNameMasterLogic";
    }

    /**
     * POとGEになる場合の実際処理を実行する。
     * @param req
     * @param res
     * @throws ServletException
     *             POとGEでない時
     */
    @Override
    public void doMethodPost(HttpServletRequest req, HttpServletResponse res) throws ServletException {

        try {
            String flag = req.getParameter("flag");

            // The comparisons start from the literal, so a missing flag cannot throw here. A
            // missing flag, or any value other than these six, matches no branch, and nothing is
            // dispatched.
            if ("findname".equals(flag)) {
                findName(req, res);
            } else if ("find".equals(flag)) {
                find(req, res);
            } else if ("insert".equals(flag)) {
                insert(req, res);
            } else if ("update".equals(flag)) {
                update(req, res);
            } else if ("delete".equals(flag)) {
                delete(req, res);
            } else if ("report".equals(flag)) {
                report(req, res);
            }
        } catch (Exception e) {
            // Catches the TException and IOException declared by insert, update and report, as
            // well as runtime failures from any handler.
            handledException(e, req, res);
        }
    }

    /**
     * 科目体系名検索
     * @param req
     *            リクエスト
     * @param res
     *            レスポンス
     */
    private void findName(HttpServletRequest req, HttpServletResponse res) {

        S2Container container = null;
        container = SingletonS2ContainerFactory.getContainer();
        ItemSystemNameMasterLogic logic = (ItemSystemNameMasterLogic) container.getComponent(getLogicClassName());
        String kaiCode = refTServerUserInfo(req).getCompanyCode();
        String kmtCode = req.getParameter("kmtCode");

        Map<String, String> map = new HashMap<String, String>();
        map.put("kaiCode", kaiCode);
        map.put("kmtCode", kmtCode);

        KMK_TK_MST kmk = (KMK_TK_MST) logic.findOne(map);

        // Only the short name is returned, under the key "key". An unknown code produces warning
        // W00081 with the entered kmtCode as its argument.
        if (kmk != null) {
            super.dispatchResult(req, res, "key", kmk.getKMT_NAME_S());
        } else {
            dispatchError(req, res, "W00081", new Object[] { kmtCode });
        }
    }

    /**
     * 一覧検索
     * @param req
     *            リクエスト
     * @param res
     *            レスポンス
     */
    private void find(HttpServletRequest req, HttpServletResponse res) {

        S2Container container = SingletonS2ContainerFactory.getContainer();
        ItemSystemNameMasterLogic logic = (ItemSystemNameMasterLogic) container.getComponent(getLogicClassName());

        String kaiCode = refTServerUserInfo(req).getCompanyCode();
        String beginKmtCode = req.getParameter("beginKmtCode");
        String endKmtCode = req.getParameter("endKmtCode");

        List list;
        // The bounds that are filled in choose the query. For example, a blank begin with end
        // "300" calls findToKmtCode(kaiCode, "300"), and two blank bounds list the whole company.
        if (Util.isNullOrEmpty(beginKmtCode) && Util.isNullOrEmpty(endKmtCode)) {
            list = logic.findByCompanyCode(kaiCode);
        } else if (Util.isNullOrEmpty(beginKmtCode)) {
            list = logic.findToKmtCode(kaiCode, endKmtCode);
        } else if (Util.isNullOrEmpty(endKmtCode)) {
            list = logic.findFromKmtCode(kaiCode, beginKmtCode);
        } else {
            list = logic.findBetweenKmtCode(kaiCode, beginKmtCode, endKmtCode);
        }

        // The list is dispatched as returned, even when it is empty; no zero-row error is raised
        // here.
        dispatchResultListObject(req, res, list);
    }

    /**
     * 科目体系名称マスタを追加
     * @param req
     *            リクエスト
     * @param resp
     *            レスポンス
     * @throws TException
     */
    private void insert(HttpServletRequest req, HttpServletResponse resp) throws TException {
        // コンテナからロジックを取得する。
        S2Container container = SingletonS2ContainerFactory.getContainer();
        ItemSystemNameMasterLogic logic = (ItemSystemNameMasterLogic) container.getComponent(getLogicClassName());
        // The entity is built from this same request by createDto. A TException from the logic is
        // not caught here and travels up to doMethodPost.
        logic.insert(createDto(req));
        // 追加した結果、成功を返す。
        dispatchResultSuccess(req, resp);
    }

    /**
     * 科目体系名称マスタを更新
     * @param req
     *            リクエスト
     * @param resp
     *            レスポンス
     * @throws TException
     */
    private void update(HttpServletRequest req, HttpServletResponse resp) throws TException {
        // コンテナからロジックを取得する。
        S2Container container = SingletonS2ContainerFactory.getContainer();

        ItemSystemNameMasterLogic logic = (ItemSystemNameMasterLogic) container.getComponent(getLogicClassName());
        // 更新のを実行する。
        logic.update(createDto(req));
        // 更新した結果、成功を返す。
        dispatchResultSuccess(req, resp);
    }

    /**
     * 受け取ったパラメータをEntityに詰める。
     * @param req
     * @return KMK_TK_MST
     */
    private KMK_TK_MST createDto(HttpServletRequest req) {

        S2Container container = SingletonS2ContainerFactory.getContainer();
        // The entity instance is obtained from the container rather than created with new.
        KMK_TK_MST kmkMST = (KMK_TK_MST) container.getComponent(KMK_TK_MST.class);

        // The company and user codes come from the session user info. The remaining fields are
        // copied from request parameters as received.
        kmkMST.setKAI_CODE(refTServerUserInfo(req).getCompanyCode());
        kmkMST.setKMT_CODE(req.getParameter("kmtCode"));
        kmkMST.setKMT_NAME(req.getParameter("kmtName"));
        kmkMST.setKMT_NAME_S(req.getParameter("kmtName_S"));
        kmkMST.setKMT_NAME_K(req.getParameter("katName_K"));
        kmkMST.setPRG_ID(req.getParameter("prgID"));
        kmkMST.setUSR_ID(refTServerUserInfo(req).getUserCode());

        return kmkMST;
    }

    /**
     * 科目体系名称マスタを削除
     * @param req
     *            リクエスト
     * @param resp
     *            レスポンス
     */
    private void delete(HttpServletRequest req, HttpServletResponse resp) {

        // コンテナからロジックを取得する。
        S2Container container = SingletonS2ContainerFactory.getContainer();
        String kaiCode = refTServerUserInfo(req).getCompanyCode();
        String kmtCode = req.getParameter("kmtCode");

        ItemSystemNameMasterLogic logic = (ItemSystemNameMasterLogic) container.getComponent(getLogicClassName());

        Map<String, String> map = new HashMap<String, String>();
        map.put("kaiCode", kaiCode);
        map.put("kmtCode", kmtCode);

        // The row is keyed by company code and kmtCode only. Success is dispatched once delete
        // returns without throwing.
        logic.delete(map);
        // 削除の結果、成功を返す。
        dispatchResultSuccess(req, resp);
    }

    /**
     * レポート出力
     * @param req
     * @param res
     * @throws IOException
     * @throws TException
     */
    private void report(HttpServletRequest req, HttpServletResponse res) throws IOException, TException {

        String kaiCode = refTServerUserInfo(req).getCompanyCode();
        String beginCode = req.getParameter("beginCode");
        String endCode = req.getParameter("endCode");
        // The report language is read from a request parameter, not from the user info.
        String lang = req.getParameter("lang");

        ItemSystemNameMasterExcelLogic reportLogic = new ItemSystemNameMasterExcelLogic(lang);

        // The begin and end codes are passed on as received, including null or blank values;
        // getReport alone decides how they limit the range.
        byte[] bytes = reportLogic.getReport(kaiCode, beginCode, endCode);

        // The workbook bytes are sent under the MG0065 identifier.
        super.dispatchExcel(req, res, "MG0065", bytes);
    }
}
