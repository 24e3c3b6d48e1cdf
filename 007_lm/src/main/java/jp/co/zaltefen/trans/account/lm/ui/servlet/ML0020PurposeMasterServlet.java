/*
 * Handles maintenance requests for the borrowing purpose master (LM_USE_MST). After the "flag"
 * parameter is lowercased, it selects search, code-existence check, delete, insert, update or
 * Excel export. Any other value, including a missing flag, falls through to other(), which returns
 * reference items. The search-style paths build their conditions in getFindConditions, and the
 * key-based paths build keys in getPrimaryKeys. Both take the company code from the session only.
 * The Excel export gets its layout from getReportExcelDefine, which subclasses can override.
 */
package jp.co.zaltefen.trans.account.lm.ui.servlet;

import java.io.IOException;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.account.lm.entity.LM_USE_MST;
import jp.co.zaltefen.trans.account.lm.entity.LM_USE_MSTSearch;
import jp.co.zaltefen.trans.account.lm.excel.PurposeMasterReportExcelDefine;
import jp.co.zaltefen.trans.account.lm.logic.info.PurposeMasterLogic;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.server.TServletBase;
import jp.co.zaltefen.trans.common.util.BooleanUtil;
import jp.co.zaltefen.trans.master.common.OutputUtil;
import jp.co.zaltefen.trans.master.common.ReportExcelDefine;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 借金用途マスタ
 */
public class ML0020PurposeMasterServlet extends TServletBase {

    /**
     * @see jp.co.zaltefen.trans.common.server.TServletBase#doMethodPost(javax.servlet.http.HttpServletRequest,
     *      javax.servlet.http.HttpServletResponse)
     */
    public void doMethodPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException {

        // Exceptions thrown by the handlers reach handledException. The one exception is other(),
        // which catches everything itself.
        try {
            String flag = req.getParameter("flag");

            // The null guard is needed because calling toLowerCase on a missing parameter would
            // throw. A null flag then matches none of the constants and is routed to other().
            if (flag != null) {
                flag = flag.toLowerCase();
            }

            // The constants are lowercase, so a client sending "checkCode" or "FIND" is matched
            // after lowercasing.
            if ("find".equals(flag)) {
                // 検索
                findPurpose(req, resp);
            } else if ("checkcode".equals(flag)) {
                // コードチェク
                checkCode(req, resp);

            } else if ("delete".equals(flag)) {
                // 削除
                deletePurpose(req, resp);
            } else if ("insert".equals(flag)) {
                // 登録
                insertPurpose(req, resp);
            } else if ("update".equals(flag)) {
                // 保存
                updatePurpose(req, resp);
            } else if ("report".equals(flag)) {
                // Excel出力
                report(req, resp);
            } else {
                // その他
                other(req, resp);
            }
        } catch (Exception e) {
            // Errors from every branch except other() are reported through this base handler.
            handledException(e, req, resp);
        }
    }

    /**
     * 借金用途マスタ・データ取得処理
     * 
     * @param req
     * @param resp
     */
    protected void findPurpose(HttpServletRequest req, HttpServletResponse resp) {
        // Container
        S2Container container = SingletonS2ContainerFactory.getContainer();
        // ロジック取得
        PurposeMasterLogic logic = (PurposeMasterLogic) container.getComponent("lm-PurposeMasterLogic");

        // 検索
        LM_USE_MSTSearch lmUseMst = getFindConditions(req);

        // データを検索する
        List list = logic.findPurpose(lmUseMst);

        // データを設定する
        dispatchResultDtoList(req, resp, list);
    }

    /**
     * 借金用途マスタ.主キーを取得する。
     * 
     * @param req
     * @return LM_USE_MST
     */
    protected LM_USE_MST getPrimaryKeys(HttpServletRequest req) {
        // 借金用途マスタ
        LM_USE_MST lmUseMst = new LM_USE_MST();

        // The key always uses the session company. A user cannot target another company's purpose
        // codes through request parameters.
        lmUseMst.setKAI_CODE(refTServerUserInfo(req).getCompanyCode());
        // useCode is taken raw and is null if absent. checkCode and deletePurpose both receive
        // exactly this key.
        lmUseMst.setUSE_CODE(req.getParameter("useCode"));

        return lmUseMst;
    }

    /**
     * 借金用途マスタ.検索条件を取得する。
     * 
     * @param req
     * @return LM_USE_MSTSearch
     */
    protected LM_USE_MSTSearch getFindConditions(HttpServletRequest req) {
        // 検索条件
        LM_USE_MSTSearch lmUseMst = new LM_USE_MSTSearch();
        // The search is limited to the session company, with a code range taken from the request.
        lmUseMst.setKaiCode(refTServerUserInfo(req).getCompanyCode());
        // The begin and end codes are passed through unchanged and are null when omitted. How an
        // open range is treated is up to PurposeMasterLogic.findPurpose.
        lmUseMst.setBeginCode(req.getParameter("beginPurCode"));
        lmUseMst.setEndCode(req.getParameter("endPurCode"));

        return lmUseMst;
    }

    /**
     * 借金用途マスタコードチェク
     * 
     * @param req 要求情報
     * @param resp 応答情報
     * @throws Exception
     */
    protected void checkCode(HttpServletRequest req, HttpServletResponse resp) throws Exception {
        // Container
        S2Container container = SingletonS2ContainerFactory.getContainer();
        // ロジック取得
        PurposeMasterLogic logic = (PurposeMasterLogic) container.getComponent("lm-PurposeMasterLogic");

        // 検索
        LM_USE_MST lmUseMst = getPrimaryKeys(req);

        // コードの存在チェック
        boolean exists = logic.checkCode(lmUseMst);

        // The existence result is sent as a string under "isExist", converted by
        // BooleanUtil.toString.
        super.dispatchResult(req, resp, "isExist", BooleanUtil.toString(exists));
    }

    /**
     * 借金用途マスタ・データ削除処理
     * 
     * @param req 要求情報
     * @param resp 応答情報
     * @throws Exception
     */
    protected void deletePurpose(HttpServletRequest req, HttpServletResponse resp) throws Exception {
        // Container
        S2Container container = SingletonS2ContainerFactory.getContainer();
        // ロジック取得
        PurposeMasterLogic logic = (PurposeMasterLogic) container.getComponent("lm-PurposeMasterLogic");

        // 検索
        LM_USE_MST lmUseMst = getPrimaryKeys(req);

        // 対象のデータを削除する
        logic.deletePurpose(lmUseMst);

        // 結果を設定する
        super.dispatchResultSuccess(req, resp);
    }

    /**
     * 借金用途マスタ (新規)データを登録する
     * 
     * @param req 要求情報
     * @param resp 応答情報
     * @throws Exception
     */
    protected void insertPurpose(HttpServletRequest req, HttpServletResponse resp) throws Exception {

        // Container
        S2Container container = SingletonS2ContainerFactory.getContainer();
        // ロジック取得
        PurposeMasterLogic logic = (PurposeMasterLogic) container.getComponent("lm-PurposeMasterLogic");

        // マスタ
        LM_USE_MST lmUsrMstList = getDtoListParameter(req, LM_USE_MST.class).get(0);
        // 会社コード
        lmUsrMstList.setKAI_CODE(refTServerUserInfo(req).getCompanyCode());
        // 入力者
        lmUsrMstList.setUSR_ID(refTServerUserInfo(req).getUserCode());
        // プログラムID
        lmUsrMstList.setPRG_ID(req.getParameter("PRGID"));

        // 新規
        logic.insertPurpose(lmUsrMstList);

        // 結果を設定する
        super.dispatchResultSuccess(req, resp);
    }

    /**
     * 借金用途マスタ.データを保存する
     * 
     * @param req 要求情報
     * @param resp 応答情報
     * @throws Exception
     */
    protected void updatePurpose(HttpServletRequest req, HttpServletResponse resp) throws Exception {
        // Container
        S2Container container = SingletonS2ContainerFactory.getContainer();
        // ロジック取得
        PurposeMasterLogic logic = (PurposeMasterLogic) container.getComponent("lm-PurposeMasterLogic");

        // マスタ
        LM_USE_MST lmUsrMstList = getDtoListParameter(req, LM_USE_MST.class).get(0);
        // 会社コード
        lmUsrMstList.setKAI_CODE(refTServerUserInfo(req).getCompanyCode());
        // 入力者
        lmUsrMstList.setUSR_ID(refTServerUserInfo(req).getUserCode());
        // プログラムID
        lmUsrMstList.setPRG_ID(req.getParameter("PRGID"));

        // 更新
        logic.updatePurpose(lmUsrMstList);

        // 結果を設定する
        super.dispatchResultSuccess(req, resp);
    }

    /**
     * 借金用途マスタ Excel出力
     * 
     * @param req 要求情報
     * @param resp 応答情報
     * @throws IOException
     * @throws TException
     */
    protected void report(HttpServletRequest req, HttpServletResponse resp) throws IOException, TException {
        // The language comes from the langCode request parameter rather than from the session
        // user. It is applied to both the definition and OutputUtil.
        String langCode = req.getParameter("langCode");

        // Container
        S2Container container = SingletonS2ContainerFactory.getContainer();
        // ロジック取得
        PurposeMasterLogic logic = (PurposeMasterLogic) container.getComponent("lm-PurposeMasterLogic");

        // 検索
        LM_USE_MSTSearch lmUseMst = getFindConditions(req);

        // データを検索する
        List list = logic.findPurpose(lmUseMst);

        // A null result and an empty list both raise W00100 before any workbook is built.
        if (list == null || list.isEmpty()) {
            throw new TException("W00100");
        }

        // Results of 65535 rows or more are rejected with W00213. For example, 65534 rows proceed
        // and 65535 rows are refused.
        if (list.size() >= 65535) {
            throw new TException("W00213");
        }

        // report定義取得
        ReportExcelDefine red = getReportExcelDefine();

        // 言語設定
        red.setLangCode(langCode);

        // OutputUtilを生成する．
        OutputUtil util = new OutputUtil(red, langCode);

        // Excelが生成する
        util.createExcel(list);

        // 出力用バイナリが取得する
        byte[] bytes = util.getBinary();

        // The download name comes from the report definition, not from a request parameter.
        super.dispatchExcel(req, resp, red.getFileName(), bytes);

    }

    /**
     * その他
     * 
     * @param req
     * @param resp
     */
    protected void other(HttpServletRequest req, HttpServletResponse resp) {
        // other() catches Throwable itself and reports it through dispatchError with the exception
        // message. Its failures therefore bypass handledException, and the message may be null.
        try {
            // Container
            S2Container container = SingletonS2ContainerFactory.getContainer();
            // ロジック取得
            PurposeMasterLogic logic = (PurposeMasterLogic) container.getComponent("lm-PurposeMasterLogic");

            // The triCode parameter is placed in USE_CODE, and the company always comes from the
            // session.
            LM_USE_MST lmUseMst = new LM_USE_MST();
            // 会社
            lmUseMst.setKAI_CODE(refTServerUserInfo(req).getCompanyCode());
            // パラメータ
            lmUseMst.setUSE_CODE(req.getParameter("triCode"));

            // The reference items returned by the logic are dispatched as a plain list.
            List list = logic.getREFItems(lmUseMst);

            // 取得データ
            super.dispatchResultList(req, resp, list);

        } catch (Throwable ex) {
            // エラーの処理
            super.dispatchError(req, resp, ex.getMessage());
        }
    }

    /**
     * @return report定義
     */
    protected ReportExcelDefine getReportExcelDefine() {
        // A new definition is created on each call. Because report() mutates it through
        // setLangCode, one request's language setting does not carry into another's. A subclass
        // can override this method to supply a different layout.
        return new PurposeMasterReportExcelDefine();
    }

}
