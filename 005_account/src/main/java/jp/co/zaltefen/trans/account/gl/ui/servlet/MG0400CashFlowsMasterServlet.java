/*
 * Handles POST requests for the cash flow item master. It picks an action from the "flag"
 * parameter and sends it to a private handler that gets CashFlowsMasterLogic from the singleton S2
 * container. Every handler takes the company code from refTServerUserInfo rather than from the
 * request, so lookups and writes are limited to the logged-in user's company. Lookups answer
 * through dispatchResult or dispatchError, and searches through dispatchResultListObject. Writes
 * answer through dispatchResultSuccess, and the report through dispatchExcel. Exceptions that a
 * handler does not catch itself end in handledException.
 */
package jp.co.zaltefen.trans.account.gl.ui.servlet;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.account.gl.entity.CflMst;
import jp.co.zaltefen.trans.account.gl.excel.CashFlowsMasterExcelLogic;
import jp.co.zaltefen.trans.account.gl.logic.cmp.CompanyInfoLogic;
import jp.co.zaltefen.trans.account.gl.logic.info.CashFlowsMasterLogic;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.server.TServletBase;
import jp.co.zaltefen.trans.common.util.Util;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * キャッシュフロー科目マスターサーブレット
 */
public class MG0400CashFlowsMasterServlet extends TServletBase {

    /** シリアルID */
    private static final long serialVersionUID = 2192504901187041314L;

    /**
     * POST要求の処理 HttpServletRequestからデータを取得し、指定したクエリを実行し、 結果をHttpServletResponseへ転送します
     * 
     * @param req リクエストパラメータ
     * @param resp ダイヤログパラメータ
     * @throws ServletException
     */
    public void doMethodPost(HttpServletRequest req, HttpServletResponse resp)
            throws ServletException {
        try {
            // A missing flag gives null. Each test calls equals on the literal, so null or an
            // unknown value matches no branch, and this method sends no response.
            String flag = req.getParameter("flag");
            if ("findname".equals(flag)) {
                // キャッシュフロー科目名称チェック
                findName(req, resp);
            } else if ("find".equals(flag)) {
                // データ検索を行う
                find(req, resp);
            } else if ("insert".equals(flag)) {
                // マスター登録
                insert(req, resp);
            } else if ("update".equals(flag)) {
                // マスター更新
                update(req, resp);
            } else if ("delete".equals(flag)) {
                // マスター削除
                delete(req, resp);
            } else if ("report".equals(flag)) {
                // エクセル作成
                report(req, resp);
            } else if ("zgnSelect".equals(flag)) {
                // 勘定科目選択時の勘定科目＞現金同等物${基準コード}名称取得
                zgnSelect(req, resp);
            } else if ("kmkcflSelect".equals(flag)) {
                // 応答は返さない
                kmkcflSelect(req);
            }
        } catch (Exception e) {
            // Catches whatever the handlers let through and hands it to the base class. Examples
            // are the TException that report throws when no rows match and a NumberFormatException
            // from createDto.
            handledException(e, req, resp);
        }
    }

    /**
     * キャッシュフロー科目名称チェックを行う
     * 
     * @param req
     * @param resp
     */
    private void findName(HttpServletRequest req, HttpServletResponse resp) {
        // コンポーネントコンテナを取得する
        S2Container container = SingletonS2ContainerFactory.getContainer();
        CashFlowsMasterLogic logic = (CashFlowsMasterLogic) container.getComponent(CashFlowsMasterLogic.class);
        // パラメータを取得する
        String kaiCode = refTServerUserInfo(req).getCompanyCode();
        String cflCode = req.getParameter("cflCode");
        Map<String, String> map = new HashMap<String, String>();
        map.put("kaiCode", kaiCode);
        map.put("cflCode", cflCode);
        // The key map carries the company code and the requested code under "kaiCode" and
        // "cflCode". A null result is reported as warning W00081 with the code as its argument.
        // Otherwise the row's CFL_NAME_S value is returned under "key" after Util.avoidNull.
        CflMst cfl = (CflMst) logic.findOne(map);
        if (cfl != null) {
            dispatchResult(req, resp, "key", Util.avoidNull(cfl.getCFL_NAME_S()));
        } else {
            dispatchError(req, resp, "W00081", new Object[] { cflCode });
        }
    }

    /**
     * 勘定科目選択時の勘定科目＞現金同等物${基準コード}名称取得
     * 
     * @param req
     * @param resp
     */
    private void zgnSelect(HttpServletRequest req, HttpServletResponse resp) {
        // コンポーネントコンテナを取得する
        S2Container container = SingletonS2ContainerFactory.getContainer();
        CashFlowsMasterLogic logic = (CashFlowsMasterLogic) container.getComponent(CashFlowsMasterLogic.class);
        // パラメータを取得する
        String kaiCode = refTServerUserInfo(req).getCompanyCode();
        String zgnCode = req.getParameter("zgnCode");
        // Looks up by company and zgnCode and returns the ZGN_JIYU value under "zgnName". When
        // nothing is found, the same W00081 warning is sent with zgnCode.
        CflMst cfl = logic.getZgnName(kaiCode, zgnCode);
        if (cfl != null) {
            dispatchResult(req, resp, "zgnName", Util.avoidNull(cfl.getZGN_JIYU()));
        } else {
            dispatchError(req, resp, "W00081", new Object[] { zgnCode });
        }
    }

    /**
     * データ検索を行う
     * 
     * @param req
     * @param resp
     */
    private void find(HttpServletRequest req, HttpServletResponse resp) {
        // コンポーネントコンテナを取得する
        S2Container container = SingletonS2ContainerFactory.getContainer();
        CashFlowsMasterLogic logic = (CashFlowsMasterLogic) container.getComponent(CashFlowsMasterLogic.class);
        // パラメータを取得する
        String kaiCode = refTServerUserInfo(req).getCompanyCode();
        String beginCflCode = req.getParameter("beginCflCode");
        // A blank begin or end code becomes null before it is passed to getCflMst. An empty text
        // field and an absent parameter therefore reach the logic the same way.
        if (Util.isNullOrEmpty(beginCflCode)) {
            beginCflCode = null;
        }
        String endCflCode = req.getParameter("endCflCode");
        if (Util.isNullOrEmpty(endCflCode)) {
            endCflCode = null;
        }
        // The List is passed as returned to dispatchResultListObject. report runs the same query
        // with the same range handling.
        List list = logic.getCflMst(kaiCode, beginCflCode, endCflCode);
        // クライアントにデータを表示する
        dispatchResultListObject(req, resp, list);
    }

    /**
     * マスター登録を行う
     * 
     * @param req
     * @param resp
     */
    private void insert(HttpServletRequest req, HttpServletResponse resp) {
        try {
            S2Container container = SingletonS2ContainerFactory.getContainer();
            CashFlowsMasterLogic logic = (CashFlowsMasterLogic) container.getComponent(CashFlowsMasterLogic.class);
            // createDto runs inside the try, but only TException is caught here. A failed number
            // parse in createDto therefore leaves this method and reaches handledException instead
            // of dispatchError.
            logic.insert(createDto(req));
            // 成功メッセージを設定する
            dispatchResultSuccess(req, resp);
        } catch (TException ex) {
            // The exception's message is used as the message code, together with its arguments.
            dispatchError(req, resp, ex.getMessage(), ex.getMessageArgs());
        }
    }

    /**
     * マスター更新を行う
     * 
     * @param req
     * @param resp
     */
    private void update(HttpServletRequest req, HttpServletResponse resp) {
        try {
            // コンポーネントコンテナを取得する 
            S2Container container = SingletonS2ContainerFactory.getContainer();
            CashFlowsMasterLogic logic = (CashFlowsMasterLogic) container.getComponent(CashFlowsMasterLogic.class);
            // Same flow as insert, except that logic.update receives the entity built by
            // createDto.
            logic.update(createDto(req));
            // 成功メッセージを設定する
            dispatchResultSuccess(req, resp);
        } catch (TException ex) {
            dispatchError(req, resp, ex.getMessage(), ex.getMessageArgs());
        }
    }

    /**
     * エンティティCflMstにデータを作成する
     * @param req
     * @return エンティティCflMst
     */
    private CflMst createDto(HttpServletRequest req) {
        // コンポーネントコンテナを取得する */
        S2Container container = SingletonS2ContainerFactory.getContainer();
        // The entity comes from the container rather than being constructed here. Each field below
        // is set from a request parameter or from the session user info.
        CflMst cflMST = (CflMst) container.getComponent(CflMst.class);
        cflMST.setKAI_CODE(refTServerUserInfo(req).getCompanyCode());
        // Text values go to the setters exactly as getParameter returns them, including null when
        // a parameter is absent.
        cflMST.setCFL_CODE(req.getParameter("cflCode"));
        cflMST.setCFL_NAME(req.getParameter("cflName"));
        cflMST.setCFL_NAME_S(req.getParameter("cflName_S"));
        cflMST.setCFL_NAME_K(req.getParameter("cflName_K"));
        cflMST.setKMK_CODE(req.getParameter("kmkCode"));
        // The five int fields are parsed with Integer.parseInt. It throws NumberFormatException
        // when a parameter is missing or not a whole number, e.g. gakuHygKbn="" or "1.0".
        int gakuHygKbn = Integer.parseInt(req.getParameter("gakuHygKbn"));
        int cflKbn = Integer.parseInt(req.getParameter("cflKbn"));
        cflMST.setGAKU_HYG_KBN(gakuHygKbn);
        cflMST.setCFL_KBN(cflKbn);
        cflMST.setZGN_CODE(req.getParameter("zgnCode"));
        int sumKbn = Integer.parseInt(req.getParameter("sumKbn"));
        int zeiCntKbn = Integer.parseInt(req.getParameter("zeiCntKbn"));
        int cashCntKbn = Integer.parseInt(req.getParameter("cashCntKbn"));
        cflMST.setSUM_KBN(sumKbn);
        cflMST.setZEI_CNT_KBN(zeiCntKbn);
        cflMST.setCASH_CNT_KBN(cashCntKbn);
        cflMST.setPRG_ID(req.getParameter("prgID"));
        // KAI_CODE and USR_ID come from the session user info, while PRG_ID comes from the
        // request.
        cflMST.setUSR_ID(refTServerUserInfo(req).getUserCode());
        return cflMST;
    }

    /**
     * マスター削除を行う
     * 
     * @param req
     * @param resp
     */
    private void delete(HttpServletRequest req, HttpServletResponse resp) {
        S2Container container = SingletonS2ContainerFactory.getContainer();
        // パラメータを取得する
        String kaiCode = refTServerUserInfo(req).getCompanyCode();
        String cflCode = req.getParameter("cflCode");
        Map<String, String> map = new HashMap<String, String>();
        map.put("kaiCode", kaiCode);
        map.put("cflCode", cflCode);
        CashFlowsMasterLogic logic = (CashFlowsMasterLogic) container.getComponent(CashFlowsMasterLogic.class);
        // Delete is keyed by company and cflCode with the same map keys as findName. Nothing is
        // caught here, so a failure goes to handledException.
        logic.delete(map);
        // 成功メッセージを設定する
        dispatchResultSuccess(req, resp);
    }

    /**
     * 勘定科目選択時のパラメータを取得する(応答は返さない)
     * 
     * @param req
     */
    private void kmkcflSelect(HttpServletRequest req) {
        String kaiCode = refTServerUserInfo(req).getCompanyCode();
        String kmkCode = req.getParameter("kmkCode");
        Map<String, String> map = new HashMap<String, String>();
        map.put("kaiCode", kaiCode);
        map.put("kmkCode", kmkCode);
    }

    /**
     * エクセル作成
     * 
     * @param req
     * @param resp
     * @throws TException
     * @throws IOException
     */
    private void report(HttpServletRequest req, HttpServletResponse resp) throws TException,
            IOException {
        // パラメータを取得する
        String kaiCode = refTServerUserInfo(req).getCompanyCode();
        String beginCflCode = req.getParameter("beginCflCode");
        if (Util.isNullOrEmpty(beginCflCode)) {
            beginCflCode = null;
        }
        String endCflCode = req.getParameter("endCflCode");
        if (Util.isNullOrEmpty(endCflCode)) {
            endCflCode = null;
        }
        // CFL_MST クラスのリストインタフェース
        S2Container container = SingletonS2ContainerFactory.getContainer();
        CashFlowsMasterLogic logic = (CashFlowsMasterLogic) container.getComponent(CashFlowsMasterLogic.class);
        List list = logic.getCflMst(kaiCode, beginCflCode, endCflCode);
        // データーがない場合
        if (list == null || list.size() == 0) {
            throw new TException("W00100");
        }
        // 言語区分
        String lang = refTServerUserInfo(req).getUserLanguage();
        // 会社情報
        CompanyInfoLogic info = (CompanyInfoLogic) container.getComponent(CompanyInfoLogic.class);
        Map map = null;
        map = info.getDeta(kaiCode);
        // The company data that getDeta returns for this company is passed to the Excel builder
        // with the user's language. The bytes from getReport are then sent by dispatchExcel under
        // the id "MG0400".
        CashFlowsMasterExcelLogic reportLogic = new CashFlowsMasterExcelLogic(lang, map);
        // エクセルを作成する
        byte[] bytes = reportLogic.getReport(list);
        // エクセルをダウンする
        super.dispatchExcel(req, resp, "MG0400", bytes);
    }
}
