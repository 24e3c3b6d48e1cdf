/*
 * Serves the budget-type master screen: doMethodPost reads the flag parameter and routes the
 * request to one of seven handlers (search, code-existence check, insert, update, delete, Excel
 * report, or a fallback single-record lookup). Each handler fetches the bg-BudgetTypeMasterLogic
 * component from the singleton Seasar container and builds its input from request parameters plus
 * the logged-in user's company code. It then calls the logic and writes the result through the
 * dispatch helpers of TServletBase. find and report share getFindConditions, and delete and
 * checkCode share getPrimaryKeys, so a change to either helper affects both of its callers. Any
 * exception from a handler goes to handledException.
 */
package jp.co.zaltefen.trans.account.bg.ui.servlet;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.account.bg.entity.BG_SYU_MST;
import jp.co.zaltefen.trans.account.bg.logic.BudgetTypeMasterLogic;
import jp.co.zaltefen.trans.account.bg.report.BudgetTypeMasterReportLogic;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.server.TServletBase;
import jp.co.zaltefen.trans.common.util.BooleanUtil;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * MB0010 予算区分マスタ
 */
public class MB0010BudgetTypeMasterServlet extends TServletBase {

    /**
     * @see jp.co.zaltefen.trans.common.server.TServletBase#doMethodPost(javax.servlet.http.HttpServletRequest,
     *      javax.servlet.http.HttpServletResponse)
     */
    @Override
    public void doMethodPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException {

        try {

            // The flag is lower-cased so that matching ignores case; a missing flag stays null,
            // matches no branch and ends in other.
            String flag = req.getParameter("flag");
            if (flag != null) {
                flag = flag.toLowerCase();
            }

            if ("find".equals(flag)) {

                find(req, resp);

            } else if ("checkcode".equals(flag)) {

                checkCode(req, resp);

            } else if ("delete".equals(flag)) {

                delete(req, resp);

            } else if ("insert".equals(flag)) {

                insert(req, resp);

            } else if ("update".equals(flag)) {

                update(req, resp);

            } else if ("report".equals(flag)) {
                
                report(req, resp);

            } else {

                // Reached for a null or unrecognised flag, so a request that sends no flag gets
                // the single-record lookup.
                other(req, resp);
            }

        } catch (Exception e) {
            // Catches every exception from the handlers, including the TException warnings raised
            // by report, and hands it to the base class to build the error response.
            handledException(e, req, resp);
        }
    }

    /**
     * 画面パラメータから、検索条件を取得する
     * 
     * @param req リクエストパラメータ
     * @return Map<String, String> 検索条件
     */
    protected Map<String, String> getFindConditions(HttpServletRequest req) {

        // kaiCode comes from the server-side user info, not from the request, so a search is
        // limited to the caller's company. beginCode and endCode are null when those parameters
        // are absent and are passed on as null.
        Map<String, String> find = new HashMap<String, String>();
        find.put("kaiCode", refTServerUserInfo(req).getCompanyCode());
        find.put("beginCode", req.getParameter("beginCode"));
        find.put("endCode", req.getParameter("endCode"));
        return find;
    }

    /**
     * 予実区分の主キーの取得
     * 
     * @param req 画面パラメータ
     * @return gInput  予算区分情報
     */
    protected BG_SYU_MST getPrimaryKeys(HttpServletRequest req) {

        // Builds a key-only entity from the user's company code and the bgSyuCode parameter; all
        // other fields are left unset.
        BG_SYU_MST gInput = new BG_SYU_MST();
        gInput.setKAI_CODE(refTServerUserInfo(req).getCompanyCode());
        gInput.setBG_SYU_CODE(req.getParameter("bgSyuCode"));
        return gInput;
    }

    /**
     * 予算区分の検索
     * 
     * @param req リクエストパラメータ
     * @param resp レスポンスパラメータ
     */
    protected void find(HttpServletRequest req, HttpServletResponse resp) {

        S2Container container = SingletonS2ContainerFactory.getContainer();
        BudgetTypeMasterLogic logic = (BudgetTypeMasterLogic) container.getComponent("bg-BudgetTypeMasterLogic");

        Map<String, String> find = getFindConditions(req);

        List<BG_SYU_MST> list = logic.find(find);

        dispatchResultDtoList(req, resp, list);
    }

    /**
     * 予算区分の登録
     * 
     * @param req リクエストパラメータ
     * @param resp レスポンスパラメータ
     * @throws Exception
     */
    protected void insert(HttpServletRequest req, HttpServletResponse resp) throws Exception {

        S2Container container = SingletonS2ContainerFactory.getContainer();
        BudgetTypeMasterLogic logic = (BudgetTypeMasterLogic) container.getComponent("bg-BudgetTypeMasterLogic");
        BG_SYU_MST inputInfo = getDtoParameter(req, BG_SYU_MST.class);
        // Company code and user ID are set after binding, so any values for these fields taken
        // from the request are overwritten with the logged-in user's.
        inputInfo.setKAI_CODE(refTServerUserInfo(req).getCompanyCode());
        inputInfo.setUsr_ID(refTServerUserInfo(req).getUserCode());
        logic.insert(inputInfo);

        super.dispatchResultSuccess(req, resp);
    }

    /**
     * 予算区分の修正
     * 
     * @param req リクエストパラメータ
     * @param resp レスポンスパラメータ
     * @throws Exception
     */
    protected void update(HttpServletRequest req, HttpServletResponse resp) throws Exception {

        S2Container container = SingletonS2ContainerFactory.getContainer();
        BudgetTypeMasterLogic logic = (BudgetTypeMasterLogic) container.getComponent("bg-BudgetTypeMasterLogic");
        BG_SYU_MST bgsyuInput = getDtoParameter(req, BG_SYU_MST.class);
        // Same overwrite as in insert: the update targets the caller's company and records the
        // caller's user code.
        bgsyuInput.setKAI_CODE(refTServerUserInfo(req).getCompanyCode());
        bgsyuInput.setUsr_ID(refTServerUserInfo(req).getUserCode());
        logic.update(bgsyuInput);
        super.dispatchResultSuccess(req, resp);
    }

    /**
     * 予算区分の削除
     * 
     * @param req リクエストパラメータ
     * @param resp レスポンスパラメータ
     * @throws Exception
     */
    protected void delete(HttpServletRequest req, HttpServletResponse resp) throws Exception {

        S2Container container = SingletonS2ContainerFactory.getContainer();
        BudgetTypeMasterLogic logic = (BudgetTypeMasterLogic) container.getComponent("bg-BudgetTypeMasterLogic");
        // Deletion uses only the company code and bgSyuCode from getPrimaryKeys; any other
        // parameters in the request are ignored.
        logic.delete(getPrimaryKeys(req));
        super.dispatchResultSuccess(req, resp);
    }

    /**
     * レポート出力
     * 
     * @param req リクエストパラメータ
     * @param resp レスポンスパラメータ
     * @throws IOException
     * @throws TException
     */
    protected void report(HttpServletRequest req, HttpServletResponse resp) throws IOException, TException {

        String lang = refTServerUserInfo(req).getUserLanguage();
        S2Container container = SingletonS2ContainerFactory.getContainer();
        BudgetTypeMasterLogic logic = (BudgetTypeMasterLogic) container.getComponent("bg-BudgetTypeMasterLogic");

        Map<String, String> find = getFindConditions(req);

        // データの取得
        List<BG_SYU_MST> list = logic.find(find);

        // Both checks run before company info is read or the workbook is built. An empty result
        // fails with W00100, and a result of 65535 or more rows fails with W00213, so neither case
        // produces a file.
        if (list.isEmpty()) {
            throw new TException("W00100"); // データがありません
        }

        // リミットチェック
        if (list.size() >= 65535) {
            throw new TException("W00213");
        }

        // 管理区分の使用有無と名称
        boolean[] mngViews = refTServerUserInfo(req).getCompanyInfo().isUseManageDivs();
        // Both arrays are read from the caller's company info and passed unchanged to getExcel.
        String[] mngNames = refTServerUserInfo(req).getCompanyInfo().getManageDivNames();

        // excelを取得する
        BudgetTypeMasterReportLogic red = (BudgetTypeMasterReportLogic) container.getComponent("bg-BudgetTypeMasterReportLogic");
        // The language is set on the report component before getExcel is called.
        red.setLang(lang);

        byte[] bytes = red.getExcel(list, mngViews, mngNames);

        // prgId from the request is handed to dispatchExcel together with the generated workbook
        // bytes.
        String prgID = req.getParameter("prgId");
        super.dispatchExcel(req, resp, prgID, bytes);
    }

    /**
     * 予算区分コードの存在チェック
     * 
     * @param req リクエストパラメータ
     * @param resp レスポンスパラメータ
     * @throws Exception
     */
    protected void checkCode(HttpServletRequest req, HttpServletResponse resp) throws Exception {

        S2Container container = SingletonS2ContainerFactory.getContainer();
        BudgetTypeMasterLogic logic = (BudgetTypeMasterLogic) container.getComponent("bg-BudgetTypeMasterLogic");
        BG_SYU_MST gInput = getPrimaryKeys(req);
        boolean isExist = logic.checkCode(gInput);
        // The boolean from checkCode is converted by BooleanUtil.toString and returned under the
        // key isExist.
        super.dispatchResult(req, resp, "isExist", BooleanUtil.toString(isExist));
    }

    /**
     * その他SERVER処理
     * 
     * @param req リクエストパラメータ
     * @param resp レスポンスパラメータ
     */
    protected void other(HttpServletRequest req, HttpServletResponse resp) {

        S2Container container = SingletonS2ContainerFactory.getContainer();
        BudgetTypeMasterLogic logic = (BudgetTypeMasterLogic) container.getComponent("bg-BudgetTypeMasterLogic");
        String kaiCode = refTServerUserInfo(req).getCompanyCode();
        String bgSyuCode = req.getParameter("bgSyuCode");
        // Returns the REF items for the caller's company and the requested bgSyuCode, which is
        // null when the parameter is absent.
        super.dispatchResultDto(req, resp, logic.getREFItems(kaiCode, bgSyuCode));
    }
}
