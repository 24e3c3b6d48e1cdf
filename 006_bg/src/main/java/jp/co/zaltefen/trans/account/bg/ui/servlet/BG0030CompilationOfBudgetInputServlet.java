/*
 * Serves the budget data editing screen. doMethodPost lower-cases the flag and routes it to one of
 * eleven actions covering search, save, delete, report, lookups and edit locking. The lock action
 * calls the budget data manager's lock on a fiscal year and budget type pair. Insert and update
 * call unlock with the header's pair only after their save succeeds, and unlock is also available
 * as its own action. Lookups use the compilation logic or budget type master components and
 * dispatch one DTO, and all exceptions are routed to handledException.
 */
package jp.co.zaltefen.trans.account.bg.ui.servlet;

import java.util.Date;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.account.bg.entity.BGDataParam;
import jp.co.zaltefen.trans.account.bg.entity.BGInfo;
import jp.co.zaltefen.trans.account.bg.entity.BG_SYU_MST;
import jp.co.zaltefen.trans.account.bg.entity.BG_ZAN;
import jp.co.zaltefen.trans.account.bg.entity.BG_ZANParam;
import jp.co.zaltefen.trans.account.bg.logic.BudgetDataManagerLogic;
import jp.co.zaltefen.trans.account.bg.logic.BudgetTypeMasterLogic;
import jp.co.zaltefen.trans.account.bg.logic.CompilationOfBudgetInputLogic;
import jp.co.zaltefen.trans.account.bg.report.CompilationOfBudgetInputReportLogic;
import jp.co.zaltefen.trans.common.server.TServletBase;
import jp.co.zaltefen.trans.common.util.BooleanUtil;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 予算データ編集のサーブレット
 */
public class BG0030CompilationOfBudgetInputServlet extends TServletBase {

    /**
     * 本処理を実行する。
     * 
     * @param req リクエスト情報
     * @param resp レスポンス情報
     * @throws ServletException
     */
    @SuppressWarnings("unchecked")
    @Override
    public void doMethodPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException {
        try {
            String flag = req.getParameter("flag");

            // Lower-casing makes flag matching case-insensitive, which is why every literal below
            // is lower case, for example checkcode and updkbn; a null flag skips this and matches
            // no branch.
            if (flag != null) {
                flag = flag.toLowerCase();
            }

            if ("find".equals(flag)) {
                this.find(req, resp);
            } else if ("insert".equals(flag)) {
                this.insert(req, resp);
            } else if ("update".equals(flag)) {
                this.update(req, resp);
            } else if ("delete".equals(flag)) {
                this.delete(req, resp);
            } else if ("report".equals(flag)) {
                this.report(req, resp);
            } else if ("checkcode".equals(flag)) {
                this.checkCode(req, resp);
            } else if ("dividion".equals(flag)) {
                this.getMoneyUnitDividion(req, resp);

            } else if ("updkbn".equals(flag)) {
                this.getUpdKbn(req, resp);

            } else if ("budgetkbn".equals(flag)) {
                this.getBudgetKbn(req, resp);
            } else if ("lock".equals(flag)) {
                this.lock(req, resp);

            } else if ("unlock".equals(flag)) {
                this.unLock(req, resp);

            }
        } catch (Exception e) {
            this.handledException(e, req, resp);
        }
    }

    /**
     * 検索条件から、予算データの検索をおこないます。
     * 
     * @param req リクエスト情報
     * @param resp レスポンス情報
     */
    @SuppressWarnings("unchecked")
    protected void find(HttpServletRequest req, HttpServletResponse resp) throws Exception {
        S2Container container = SingletonS2ContainerFactory.getContainer();
        CompilationOfBudgetInputLogic bg0030Logic = (CompilationOfBudgetInputLogic) container
            .getComponent("bg-CompilationOfBudgetInputLogic");

        BGDataParam param = this.getDtoParameter(req, BGDataParam.class);
        // The session's company code replaces whatever the client put into the search parameter
        // before find runs.
        param.setCompanyCode(this.refTServerUserInfo(req).getCompanyCode());

        List<BG_ZANParam> bg0030 = bg0030Logic.find(param);

        this.dispatchResultDtoList(req, resp, bg0030);
    }

    /**
     * 新規データ登録
     * 
     * @param req リクエスト情報
     * @param resp レスポンス情報
     * @throws Exception(DB処理での例外)
     */
    @SuppressWarnings("unchecked")
    protected void insert(HttpServletRequest req, HttpServletResponse resp) throws Exception {

        S2Container container = SingletonS2ContainerFactory.getContainer();
        BudgetDataManagerLogic logic = (BudgetDataManagerLogic) container.getComponent("bg-BudgetDataManagerLogic");

        // The body is deserialised as a BGInfo whose header gives the year and budget type code
        // and whose detail rows are saved.
        BGInfo bgInfo = super.getObjectParameter(req);

        // Each detail row gets its input and update dates from the server clock; each setter gets
        // its own new Date, so the two values can differ by a few milliseconds.
        for (BG_ZAN gbZan : bgInfo.getDetailData()) {
            gbZan.setINP_DATE(new Date());
            gbZan.setUPD_DATE(new Date());
        }

        // If insert throws, the unlock below is skipped and the exception reaches
        // handledException.
        logic.insert(bgInfo);

        String strYear = bgInfo.getHeaderData().getNENDO(); // 年度
        String bgSyuCode = bgInfo.getHeaderData().getBG_SYU_CODE(); // 予算種類コード

        // The company code is set after insert and just before unlock, whose own arguments carry
        // only the year and budget type code.
        logic.setCompanyCode(this.refTServerUserInfo(req).getCompanyCode());
        logic.unlock(strYear, bgSyuCode);

        super.dispatchResultSuccess(req, resp);
    }

    /**
     * 現在表示されている画面で登録されます。
     * 
     * @param req リクエスト情報
     * @param resp レスポンス情報
     * @throws Exception(DB処理での例外)
     */
    @SuppressWarnings("unchecked")
    protected void update(HttpServletRequest req, HttpServletResponse resp) throws Exception {

        S2Container container = SingletonS2ContainerFactory.getContainer();
        BudgetDataManagerLogic logic = (BudgetDataManagerLogic) container.getComponent("bg-BudgetDataManagerLogic");

        BGInfo bgInfo = this.getObjectParameter(req);

        // Same date stamping as insert, so on update INP_DATE is also replaced with the current
        // time along with UPD_DATE.
        for (BG_ZAN gbZan : bgInfo.getDetailData()) {
            gbZan.setINP_DATE(new Date());
            gbZan.setUPD_DATE(new Date());
        }
        // As with insert, a failure here skips the unlock that follows.
        logic.update(bgInfo);

        String strYear = bgInfo.getHeaderData().getNENDO(); // 年度
        String bgSyuCode = bgInfo.getHeaderData().getBG_SYU_CODE(); // 予算種類コード

        logic.setCompanyCode(this.refTServerUserInfo(req).getCompanyCode());
        logic.unlock(strYear, bgSyuCode);
        super.dispatchResultSuccess(req, resp);
    }

    /**
     * 選択されたレコードを削除します。
     * 
     * @param req リクエスト情報
     * @param resp レスポンス情報
     * @throws Exception(DB処理での例外)
     */
    @SuppressWarnings("unchecked")
    protected void delete(HttpServletRequest req, HttpServletResponse resp) throws Exception {
        // 選択レコードの項目が削除されます
        List<BGDataParam> list = this.<BGDataParam> getDtoListParameter(req, BGDataParam.class);

        // 実行
        S2Container container = SingletonS2ContainerFactory.getContainer();
        BudgetDataManagerLogic logic = (BudgetDataManagerLogic) container.getComponent("bg-BudgetDataManagerLogic");
        // The company code comes from the session, and the selected rows are passed to delete as
        // one list.
        logic.setCompanyCode(this.refTServerUserInfo(req).getCompanyCode());
        logic.delete(list);

        super.dispatchResultSuccess(req, resp);
    }

    /**
     * 一覧表をエクセル帳票として取得します。
     * 
     * @param req リクエスト情報
     * @param resp レスポンス情報
     * @throws Exception
     */
    protected void report(HttpServletRequest req, HttpServletResponse resp) throws Exception {

        String lang = this.refTServerUserInfo(req).getUserLanguage();
        // 一覧表のレコードを取得する
        List<BG_ZANParam> recordData = this.<BG_ZANParam> getDtoListParameter(req, BG_ZANParam.class);
        // 予算区分
        boolean[] blnBudgetKbn = this.<boolean[]> getObjectParameter(req);
        // 管理区分名称
        String[] mngNames = refTServerUserInfo(req).getCompanyInfo().getManageDivNames();

        // 科目編成項目名
        String strItem = this.refTServerUserInfo(req).getCompanyInfo().getItemName();
        // 科目編成補助項目名
        String strSubItem = this.refTServerUserInfo(req).getCompanyInfo().getSubItemName();
        // 科目編成内訳項目名
        String strBreakDownItem = this.refTServerUserInfo(req).getCompanyInfo().getBreakDownItemName();

        S2Container container = SingletonS2ContainerFactory.getContainer();
        CompilationOfBudgetInputReportLogic excelLogic;
        excelLogic = (CompilationOfBudgetInputReportLogic) container
            .getComponent("bg-CompilationOfBudgetInputReportLogic");

        excelLogic.setLang(lang);
        String strYear = req.getParameter("strYear");

        // The year and intKmkKbn values are passed to getExcel as unparsed strings.
        String strKmkKbn = req.getParameter("intKmkKbn");

        byte[] bytes = excelLogic.getExcel(recordData,
                                           mngNames,
                                           strItem,
                                           strSubItem,
                                           strBreakDownItem,
                                           blnBudgetKbn,
                                           strYear,
                                           strKmkKbn);

        // The program id parameter here is prgId, cased differently from BG0010 and BG0020.
        String prgID = req.getParameter("prgId");
        super.dispatchExcel(req, resp, prgID, bytes);
    }

    /**
     * 予算データが存在するか判定する
     * 
     * @param req リクエスト情報
     * @param resp レスポンス情報
     */
    protected void checkCode(HttpServletRequest req, HttpServletResponse resp) throws Exception {

        S2Container container = SingletonS2ContainerFactory.getContainer();
        BudgetDataManagerLogic logic = (BudgetDataManagerLogic) container.getComponent("bg-BudgetDataManagerLogic");
        // 検索
        BGInfo bgInfo = logic.referIndividual(this.getDtoParameter(req, BGDataParam.class));

        boolean exists = false;

        // exists becomes true only for a non-null result that has at least one detail row; for
        // example, a result found with zero detail rows yields false.
        if (bgInfo != null && bgInfo.getDetailData().isEmpty() == false) {
            exists = true;
        }

        // The flag is sent as a string through BooleanUtil.toString under the key isExist.
        super.dispatchResult(req, resp, "isExist", BooleanUtil.toString(exists));
    }

    /**
     * 金額単位区分を取得する
     * 
     * @param req リクエスト情報
     * @param resp レスポンス情報
     */
    protected void getMoneyUnitDividion(HttpServletRequest req, HttpServletResponse resp) {

        S2Container container = SingletonS2ContainerFactory.getContainer();
        BudgetTypeMasterLogic logic = (BudgetTypeMasterLogic) container.getComponent("bg-BudgetTypeMasterLogic");

        // A BG_SYU_MST is built only as a lookup key from the session company code and bgSyuCode,
        // and findOne's result is dispatched as one DTO.
        BG_SYU_MST bgSyuMst = new BG_SYU_MST();
        bgSyuMst.setKAI_CODE(this.refTServerUserInfo(req).getCompanyCode());
        bgSyuMst.setBG_SYU_CODE(req.getParameter("bgSyuCode"));

        super.dispatchResultDto(req, resp, logic.findOne(bgSyuMst));
    }

    /**
     * 予算データ更新区分 を取得する
     * 
     * @param req リクエスト
     * @param resp レスポンス
     */
    protected void getUpdKbn(HttpServletRequest req, HttpServletResponse resp) {

        S2Container container = SingletonS2ContainerFactory.getContainer();
        CompilationOfBudgetInputLogic logic = (CompilationOfBudgetInputLogic) container
            .getComponent("bg-CompilationOfBudgetInputLogic");

        String kaiCode = this.refTServerUserInfo(req).getCompanyCode();
        String bgSyuCode = req.getParameter("bgSyuCode");

        // The fiscal year is read from strNenDo and passed as the second argument, between company
        // code and budget type code.
        String strNenDo = req.getParameter("strNenDo");
        super.dispatchResultDto(req, resp, logic.getUpdKbn(kaiCode, strNenDo, bgSyuCode));
    }

    /**
     * 参照可能な予算種類か判断します
     * 
     * @param req リクエスト
     * @param resp レスポンス
     */
    protected void getBudgetKbn(HttpServletRequest req, HttpServletResponse resp) {

        S2Container container = SingletonS2ContainerFactory.getContainer();
        BudgetTypeMasterLogic logic = (BudgetTypeMasterLogic) container.getComponent("bg-BudgetTypeMasterLogic");
        String kaiCode = this.refTServerUserInfo(req).getCompanyCode();
        String bgSyuCode = req.getParameter("bgSyuCode");

        // getREFItems is keyed by the session company code and the requested budget type code, and
        // its result goes back as one DTO.
        super.dispatchResultDto(req, resp, logic.getREFItems(kaiCode, bgSyuCode));
    }

    /**
     * 排他処理開始(同一ユーザによるすべての実行が終了するまで他ユーザの編集を禁止する)
     * 
     * @param req
     * @param resp
     * @throws Exception
     */
    protected void lock(HttpServletRequest req, HttpServletResponse resp) throws Exception {
        S2Container container = SingletonS2ContainerFactory.getContainer();

        BudgetDataManagerLogic logic = (BudgetDataManagerLogic) container
            .getComponent("bg-BudgetDataManagerLogic");

        String bgSyuCode = req.getParameter("bgSyuCode");
        String strNenDo = req.getParameter("strNenDo");
        // Only the company code is set before lock here, whereas BG0010's isLock also sets
        // language, program and user.
        logic.setCompanyCode(this.refTServerUserInfo(req).getCompanyCode());
        boolean exclusion = logic.lock(strNenDo, bgSyuCode);

        // The lock result goes back as a string under isExclusion.
        super.dispatchResult(req, resp, "isExclusion", BooleanUtil.toString(exclusion));
    }

    /**
     * 排他処理終了
     * 
     * @param req リクエスト
     * @param resp レスポンス
     * @throws Exception
     */
    protected void unLock(HttpServletRequest req, HttpServletResponse resp) throws Exception {
        S2Container container = SingletonS2ContainerFactory.getContainer();

        BudgetDataManagerLogic logic = (BudgetDataManagerLogic) container
            .getComponent("bg-BudgetDataManagerLogic");

        // ロック解除
        String bgSyuCode = req.getParameter("bgSyuCode");
        // These are the same strNenDo and bgSyuCode parameter names that lock reads, so the client
        // can send the pair it locked.
        String strNenDo = req.getParameter("strNenDo");
        logic.setCompanyCode(this.refTServerUserInfo(req).getCompanyCode());
        logic.unlock(strNenDo, bgSyuCode);

        super.dispatchResultSuccess(req, resp);
    }

}
