/*
 * Handles POST requests for the cash flow summary master. It picks an action from the "flag"
 * parameter and sends it to private handlers that read the company code from refTServerUserInfo.
 * Most handlers get CashFlowsSummaryMasterLogic from the singleton S2 container, but findName
 * queries CFL_MSTDao directly with a CflMstParam that also filters by sumKbn. Results go out
 * through dispatchResult, dispatchResultListObject, dispatchResultSuccess or dispatchExcel, and
 * lookups that find nothing send warning W00081 with the requested code. Exceptions that handlers
 * do not catch end in handledException, including any TException from update and report.
 */
package jp.co.zaltefen.trans.account.gl.ui.servlet;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.account.common.dao.CFL_MSTDao;
import jp.co.zaltefen.trans.account.common.entity.CFL_MST;
import jp.co.zaltefen.trans.account.common.entity.CflMstParam;
import jp.co.zaltefen.trans.account.gl.entity.CflSumMst;
import jp.co.zaltefen.trans.account.gl.excel.CashFlowsSummaryMasterExcelLogic;
import jp.co.zaltefen.trans.account.gl.logic.info.CashFlowsSummaryMasterLogic;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.server.TServletBase;
import jp.co.zaltefen.trans.common.util.Util;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * キャッシュフロー科目合計マスターサーブレット
 */
public class MG0410CashFlowsSummaryMasterServlet extends TServletBase {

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
            // Flag matching is case-sensitive, so "findname" and "findKName" select different
            // handlers. A null or unrecognised flag matches none of the equals tests, and this
            // method sends no response.
            String flag = req.getParameter("flag");
            if ("findname".equals(flag)) {
                // キャッシュフロー科目名称チェック
                findName(req, resp);
            } else if ("findKName".equals(flag)) {
                // カナ名称取得
                findKName(req, resp);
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
            } else if ("findSumName".equals(flag)) {
                // キャッシュフロー科目名称チェック
                findSumName(req, resp);
            }
        } catch (Exception e) {
            // Receives everything the handlers do not catch, for example a NumberFormatException
            // from createDto or the W00100 TException from report.
            handledException(e, req, resp);
        }
    }

    /**
     * カナ名称取得を行う
     * 
     * @param req
     * @param resp
     */
    private void findKName(HttpServletRequest req, HttpServletResponse resp) {
        // コンポーネントコンテナを取得する
        S2Container container = null;
        container = SingletonS2ContainerFactory.getContainer();
        CashFlowsSummaryMasterLogic logic = (CashFlowsSummaryMasterLogic) container.getComponent(CashFlowsSummaryMasterLogic.class);
        // パラメータを取得する
        String kaiCode = refTServerUserInfo(req).getCompanyCode();
        String cflCode = req.getParameter("cflCode");
        // getCflKName is queried by company and cflCode. A found row answers with its CFLNAME
        // value under "key", and a null result sends W00081 with cflCode.
        CflSumMst cfl = logic.getCflKName(kaiCode, cflCode);
        if (cfl != null) {
            dispatchResult(req, resp, "key", Util.avoidNull(cfl.getCFLNAME()));
        } else {
            dispatchError(req, resp, "W00081", new Object[] { cflCode });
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
        S2Container container = null;
        container = SingletonS2ContainerFactory.getContainer();
        // パラメータを取得する
        String kaiCode = refTServerUserInfo(req).getCompanyCode();
        String cflCode = req.getParameter("cflCode");
        // sumKbn goes through Util.avoidNull before it is set on the filter, so the raw null from
        // getParameter is not what reaches setSumKbn.
        String sumKbn = Util.avoidNull(req.getParameter("sumKbn"));
        // エンティティCFL_MSTのインスタンス
        CFL_MSTDao dao = (CFL_MSTDao) container.getComponent(CFL_MSTDao.class);
        CflMstParam param = new CflMstParam();
        param.setKaiCode(kaiCode);
        param.setCflCode(cflCode);
        param.setSumKbn(sumKbn);
        // データリスト
        List<CFL_MST> data = dao.getList(param);
        if (data.size() > 0) {
            dispatchResult(req, resp, "key", Util.avoidNull(data.get(0).getCFL_NAME_S()));
        } else {
            dispatchError(req, resp, "W00081", new Object[] { cflCode });
        }
    }

    /**
     * キャッシュフロー科目名称チェックを行う
     * 
     * @param req
     * @param resp
     */
    private void findSumName(HttpServletRequest req, HttpServletResponse resp) {
        // コンポーネントコンテナを取得する
        S2Container container = null;
        container = SingletonS2ContainerFactory.getContainer();
        CashFlowsSummaryMasterLogic logic = (CashFlowsSummaryMasterLogic) container.getComponent(CashFlowsSummaryMasterLogic.class);
        // パラメータを取得する
        String kaiCode = refTServerUserInfo(req).getCompanyCode();
        String cflSumCode = req.getParameter("cflSumCode");
        Map<String, String> map = new HashMap<String, String>();
        map.put("kaiCode", kaiCode);
        // The summary code is stored under the "cflCode" key of the map given to findOne. The
        // answer returned under "key" is the row's CFL_SUM_CODE value.
        map.put("cflCode", cflSumCode);
        CflSumMst cfl = (CflSumMst) logic.findOne(map);
        if (cfl != null) {
            dispatchResult(req, resp, "key", Util.avoidNull(cfl.getCFL_SUM_CODE()));
        } else {
            dispatchError(req, resp, "W00081", new Object[] { cflSumCode });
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
        S2Container container = null;
        container = SingletonS2ContainerFactory.getContainer();
        CashFlowsSummaryMasterLogic logic = (CashFlowsSummaryMasterLogic) container.getComponent(CashFlowsSummaryMasterLogic.class);
        // パラメータを取得する
        String kaiCode = refTServerUserInfo(req).getCompanyCode();
        String beginCflCode = req.getParameter("beginCflCode");
        // A blank begin or end code becomes null before getCflSumMst, so an empty field and an
        // absent one are passed the same way. report repeats this handling.
        if (Util.isNullOrEmpty(beginCflCode)) {
            beginCflCode = null;
        }
        String endCflCode = req.getParameter("endCflCode");
        if (Util.isNullOrEmpty(endCflCode)) {
            endCflCode = null;
        }
        List list = logic.getCflSumMst(kaiCode, beginCflCode, endCflCode);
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
        // コンポーネントコンテナを取得する
        S2Container container = null;
        try {
            container = SingletonS2ContainerFactory.getContainer();
            CashFlowsSummaryMasterLogic logic = 
                    (CashFlowsSummaryMasterLogic) container.getComponent(CashFlowsSummaryMasterLogic.class);
            // Only TException is caught around the insert. A parse failure inside createDto
            // therefore escapes to handledException rather than dispatchError.
            logic.insert(createDto(req));
            // 成功メッセージを設定する
            dispatchResultSuccess(req, resp);
        } catch (TException ex) {
            dispatchError(req, resp, ex.getMessage(), ex.getMessageArgs());
        }
    }

    /**
     * マスター更新を行う
     * 
     * @param req
     * @param resp
     * @throws TException
     */
    private void update(HttpServletRequest req, HttpServletResponse resp) throws TException {
        // コンポーネントコンテナを取得する
        S2Container container = null;
        container = SingletonS2ContainerFactory.getContainer();
        CashFlowsSummaryMasterLogic logic = 
                (CashFlowsSummaryMasterLogic) container.getComponent(CashFlowsSummaryMasterLogic.class);
        // Unlike insert, update has no catch. A TException from logic.update leaves through the
        // throws clause and is handled by handledException in doMethodPost, not sent through
        // dispatchError here.
        logic.update(createDto(req));
        // 成功メッセージを設定する
        dispatchResultSuccess(req, resp);
    }

    /**
     * エンティティCflSumMstにデータを作成する
     * 
     * @param req
     * @return エンティティCflSumMst
     */
    private CflSumMst createDto(HttpServletRequest req) {
        // コンポーネントコンテナを取得する */
        S2Container container = null;
        container = SingletonS2ContainerFactory.getContainer();
        // The entity comes from the container and is filled from request parameters. The company
        // and user codes come from the session user info.
        CflSumMst cflSumMst = (CflSumMst) container.getComponent(CflSumMst.class);
        cflSumMst.setKAI_CODE(refTServerUserInfo(req).getCompanyCode());
        cflSumMst.setCFL_CODE(req.getParameter("cflCode"));
        // The summary code is read from the "cflSummaryCode" parameter, while findSumName reads
        // "cflSumCode".
        cflSumMst.setCFL_SUM_CODE(req.getParameter("cflSummaryCode"));
        // Long.parseLong returns a primitive that is boxed into Long. A missing or non-numeric
        // numOutputOrder, e.g. "", throws NumberFormatException, as Integer.parseInt does for
        // displayDivision.
        Long numOutputOrder = Long.parseLong(req.getParameter("numOutputOrder"));
        cflSumMst.setCFL_ODR(numOutputOrder);
        int displayDivision = Integer.parseInt(req.getParameter("displayDivision"));
        cflSumMst.setCFL_HYJ_KBN(displayDivision);
        cflSumMst.setPRG_ID(req.getParameter("prgID"));
        cflSumMst.setUSR_ID(refTServerUserInfo(req).getUserCode());
        return cflSumMst;
    }

    /**
     * マスター削除を行う
     * 
     * @param req
     * @param resp
     */
    private void delete(HttpServletRequest req, HttpServletResponse resp) {
        // コンポーネントコンテナを取得する
        S2Container container = null;
        container = SingletonS2ContainerFactory.getContainer();
        // パラメータを取得する
        String kaiCode = refTServerUserInfo(req).getCompanyCode();
        String cflCode = req.getParameter("cflCode");
        Map<String, String> map = new HashMap<String, String>();
        map.put("kaiCode", kaiCode);
        map.put("cflCode", cflCode);
        CashFlowsSummaryMasterLogic logic = (CashFlowsSummaryMasterLogic) container.getComponent(CashFlowsSummaryMasterLogic.class);
        // Delete is keyed by company and cflCode. Nothing is caught here, so failures go to
        // handledException.
        logic.delete(map);
        // 成功メッセージを設定する
        dispatchResultSuccess(req, resp);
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
        S2Container container = SingletonS2ContainerFactory.getContainer();
        CashFlowsSummaryMasterLogic logic = (CashFlowsSummaryMasterLogic) container.getComponent(CashFlowsSummaryMasterLogic.class);
        List list = logic.getCflSumMst(kaiCode, beginCflCode, endCflCode);
        // データーがない場合
        if (list == null || list.size() == 0) {
            throw new TException("W00100");
        }
        // 言語区分
        String lang = refTServerUserInfo(req).getUserLanguage();
        // This builder receives only the user's language, with no company data. The bytes from
        // getReport are sent by dispatchExcel under the id "MG0410".
        CashFlowsSummaryMasterExcelLogic reportLogic = new CashFlowsSummaryMasterExcelLogic(lang);
        // エクセルを作成する
        byte[] bytes = reportLogic.getReport(list);
        // エクセルをダウンする
        super.dispatchExcel(req, resp, "MG0410", bytes);
    }
}
