/*
 * Serves the slip inquiry screen. doMethodPost reads the flag parameter and sends each POST to one
 * of four handlers: a slip search, a PDF print of one slip, or a lookup of a department name or an
 * employee name. Each handler takes the company code from the session user info and fetches its
 * logic component from the singleton S2Container. It answers through the TServletBase dispatch
 * methods. printReport chooses both the data source and the report builder from the dataKbn
 * parameter; most branches share the company's item names in cmpData, while the 21/22 branch
 * builds its names from the user's company info.
 */
package jp.co.zaltefen.trans.account.gl.ui.servlet;

import com.klg.jclass.page.EndOfFrameException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.account.gl.logic.item.ItemInfoLogic;
import jp.co.zaltefen.trans.account.gl.logic.journal.journal.SlipReferInstructionLogic;
import jp.co.zaltefen.trans.account.gl.logic.journal.slip.InputApSlipListLogic;
import jp.co.zaltefen.trans.account.gl.logic.journal.slip.InputArSlipListLogic;
import jp.co.zaltefen.trans.account.gl.logic.journal.slip.InputCashFlowSlipListLogic;
import jp.co.zaltefen.trans.account.gl.logic.journal.slip.InputTransferSlipListLogic;
import jp.co.zaltefen.trans.account.gl.logic.journal.slip.SlipApLogic;
import jp.co.zaltefen.trans.account.gl.report.ExpenseSettlementInputReportLogic;
import jp.co.zaltefen.trans.account.gl.report.InputApSlipListReportLogic;
import jp.co.zaltefen.trans.account.gl.report.InputArSlipListReportLogic;
import jp.co.zaltefen.trans.account.gl.report.InputCashFlowSlipListReportLogic;
import jp.co.zaltefen.trans.account.gl.report.InputTransferSlipListReportLogic;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.server.TServletBase;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans.master.entity.ApSlipParameter;
import jp.co.zaltefen.trans.master.entity.ApSlipUnit;
import jp.co.zaltefen.trans.master.entity.BMN_MST;
import jp.co.zaltefen.trans.master.entity.CMP_MST;
import jp.co.zaltefen.trans.master.entity.EMP_MST;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * GL0040 伝票照会指示一覧のサーブレット
 */
public class GL0040SlipReferInstructionServlet extends TServletBase {

    /** PDFファイル名 */
    private static final String FILE_NAME_PDF = "GL0040";

    /*
     * @see jp.co.zaltefen.trans.common.server.TServletBase#doMethodPost(javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse)
     */
    @Override
    public void doMethodPost(HttpServletRequest req, HttpServletResponse resp) throws javax.servlet.ServletException {
        try {
            // The flag is read through Util.avoidNull before the comparisons. A value that matches
            // none of the four strings runs no handler, and nothing is dispatched from this
            // method.
            String flag = Util.avoidNull(req.getParameter("flag"));

            if ("find".equals(flag)) {
                findDate(req, resp);// 検索
            } else if ("printReport".equals(flag)) {
                printReport(req, resp); // 帳票出力

            } else if ("department".equals(flag)) {
                departmentName(req, resp); // 部門コードから部門名取得する

            } else if ("person".equals(flag)) {
                empName(req, resp); // 社員コードから社員名取得する

            }
        } catch (Exception e) {
            // Every exception a handler throws lands here and is handed to
            // TServletBase.handledException. This includes the TException that printReport throws
            // when an expense settlement slip has no data.
            handledException(e, req, resp);
        }
    }

    /**
     * 検索する
     * 
     * @param req フロントからの情報
     * @param resp サーバーから返す情報
     * @throws Exception
     */
    @SuppressWarnings("unchecked")
    protected void findDate(HttpServletRequest req, HttpServletResponse resp) throws Exception {
        // 会社コード
        String kaiCode = refTServerUserInfo(req).getCompanyCode();

        // ユーザーコード
        String usrCode = refTServerUserInfo(req).getUserCode();

        // 開始伝票番号
        String strBeginSwkDenNo = req.getParameter("beginSlipNumbe");
        // 終了伝票番号
        String strEndSwkDenNo = req.getParameter("endSlipNumber");
        // 開始伝票日付
        String strBeginSwkDenDate = req.getParameter("beginSlipDate");
        // 終了伝票日付
        String strEndSwkDenDate = req.getParameter("endSlipDate");

        // 開始支払(入金)日付
        String strBeginSwkSihaDate = req.getParameter("beginPaymentOrCashInDate");
        // 終了支払(入金)日付
        String strEndSwkSihaDate = req.getParameter("endPaymentOrCashInDate");

        // 伝票起票部門
        String strSwkDepCode = req.getParameter("departmentCode");

        // 伝票入力者コード
        String strSwkIraiEmpCode = req.getParameter("usrCode");

        // 画面に選択された伝票更新処理区分(区切り文字列)
        String strUpdateCode = req.getParameter("updateCode");
        // 画面に選択された伝種区分(区切り文字列)
        String strDenSyuCode = req.getParameter("denSyuCode");

        // The keys put below are what SlipReferInstructionLogic.getSlipList receives, so renaming
        // a key here means renaming it where the logic reads it.
        Map<String, Object> conditionMap = new HashMap<String, Object>();

        conditionMap.put("KAICODE", kaiCode);
        // strUsrCode is the logged-in user's code from the session. It is a different value from
        // strSwkIraiEmpCode, which holds the slip entrant code that the screen sends in the
        // usrCode parameter.
        conditionMap.put("strUsrCode", usrCode);
        conditionMap.put("strBeginSwkDenNo", strBeginSwkDenNo);
        conditionMap.put("strEndSwkDenNo", strEndSwkDenNo);
        conditionMap.put("strBeginSwkDenDate", strBeginSwkDenDate);
        conditionMap.put("strEndSwkDenDate", strEndSwkDenDate);
        conditionMap.put("strBeginSwkSihaDate", strBeginSwkSihaDate);
        conditionMap.put("strEndSwkSihaDate", strEndSwkSihaDate);
        conditionMap.put("strSwkDepCode", strSwkDepCode);
        conditionMap.put("strSwkIraiEmpCode", strSwkIraiEmpCode);
        // The update codes and slip-type codes arrive as one delimited string each, and
        // StringUtil.toArrayFromDelimitString splits them into arrays. The range and date values
        // stay as raw strings and are null when their parameter is absent.
        conditionMap.put("strUpdateCode", StringUtil.toArrayFromDelimitString(strUpdateCode));
        conditionMap.put("strDenSyuCode", StringUtil.toArrayFromDelimitString(strDenSyuCode));

        // コントローラーのbeanを取得する
        S2Container s2Container = SingletonS2ContainerFactory.getContainer();
        // The logic component is looked up from the singleton container on every request rather
        // than held in a field of the servlet.
        SlipReferInstructionLogic slipReferInstructionLogic = (SlipReferInstructionLogic) s2Container
            .getComponent(SlipReferInstructionLogic.class);

        List lstSlipList = slipReferInstructionLogic.getSlipList(conditionMap);

        // The search result list goes back to the client unchanged through
        // dispatchResultListObject.
        super.dispatchResultListObject(req, resp, lstSlipList);
    }

    /**
     * 帳票を出力する
     * 
     * @param req フロントからの情報
     * @param resp サーバーから返す情報
     * @throws TException
     * @throws EndOfFrameException 
     */
    protected void printReport(HttpServletRequest req, HttpServletResponse resp) throws TException, EndOfFrameException {
        // The company code, slip number, data division and slip type all pass through
        // Util.avoidNull before they are compared or used as lookup keys.
        String kaiCode = Util.avoidNull(refTServerUserInfo(req).getCompanyCode()); // 会社コード
        String swkDenNo = Util.avoidNull(req.getParameter("swkDenNo")); // 伝票番号
        String dataKbn = Util.avoidNull(req.getParameter("dataKbn")); // データ区分
        String denSyu = Util.avoidNull(req.getParameter("denSyu")); // 伝票種別

        S2Container container = SingletonS2ContainerFactory.getContainer();

        ItemInfoLogic logicItem = (ItemInfoLogic) container.getComponent(ItemInfoLogic.class);

        // The company master supplies the item, sub-item and breakdown item names collected in
        // cmpData. Every branch except 21/22 hands cmpData to its report builder.
        CMP_MST cmpmst = logicItem.findCmpMstInfo(kaiCode);

        Map<String, String> cmpData = new HashMap<String, String>();
        cmpData.put("kmkName", cmpmst.getCMP_KMK_NAME());
        cmpData.put("hkmName", cmpmst.getCMP_HKM_NAME());
        cmpData.put("ukmName", cmpmst.getCMP_UKM_NAME());
        cmpData.put("kaiCode", kaiCode);

        // The user's language goes to each report builder's constructor. The 23 and 31 branches
        // also pass it to their header lookups.
        String lang = refTServerUserInfo(req).getUserLanguage();

        // The title is derived from the company code and slip type. Only the 23 and 31 branches
        // apply it, through setTitle.
        String title = BizUtil.getSlipTitle(kaiCode, denSyu);

        if ("11".equals(dataKbn) || "12".equals(dataKbn)) { // 11, 12: キャッシュフロー伝票

            InputCashFlowSlipListLogic logic = (InputCashFlowSlipListLogic) container
                .getComponent(InputCashFlowSlipListLogic.class);

            // The header map is read before the details, and the emptiness test below looks only
            // at the detail list.
            Map<String, String> map = logic.findReportByGlSwkHdr(kaiCode, swkDenNo);

            List<Object> lstSwkDtl = logic.findSwkDtlReportListByKey(kaiCode, swkDenNo);

            // A null or empty detail list ends the request with dispatchError W00100 and a return,
            // so no PDF is built. The same test recurs in the later branches.
            if (lstSwkDtl == null || lstSwkDtl.size() == 0) {
                super.dispatchError(req, resp, "W00100");
                return;
            }
            InputCashFlowSlipListReportLogic report = new InputCashFlowSlipListReportLogic(lang);
            // 帳票を作成する
            byte[] bytes = report.getPDFReport(map, lstSwkDtl, cmpData);

            // PDFを返す
            super.dispatchPDF(req, resp, FILE_NAME_PDF, bytes);
        } else if ("22".equals(dataKbn) || "21".equals(dataKbn)) { // 21, 22: 経費精算伝票(AP)
            // Expense settlement slips are loaded as a list of ApSlipUnit through an
            // ApSlipParameter keyed by company code and slip number, instead of the separate
            // header and detail calls the other branches use.
            ApSlipParameter param = new ApSlipParameter();
            param.setKaiCode(kaiCode);
            param.setDenNo(swkDenNo);

            // 伝票データを取得する
            SlipApLogic slipApLogic = (SlipApLogic) container.getComponent(SlipApLogic.class);
            List<ApSlipUnit> lst = slipApLogic.getApSlip(param);
            if (Util.isNullOrEmpty(lst) || lst.isEmpty()) {
                // This branch throws instead of calling dispatchError. The TException propagates
                // to the catch in doMethodPost.
                throw new TException("W01120");
            }
            // 科目/補助科目(/内訳科目)の名称
            String kmkNames = refTServerUserInfo(req).getCompanyInfo().getItemName();
            // For example, an item name Acct and a sub-item name Sub give Acct/Sub. A non-empty
            // breakdown name Det then extends it to Acct/Sub/Det.
            kmkNames = kmkNames + "/" + refTServerUserInfo(req).getCompanyInfo().getSubItemName();
            if (!Util.isNullOrEmpty(refTServerUserInfo(req).getCompanyInfo().getBreakDownItemName())) {
                kmkNames = kmkNames + "/" + refTServerUserInfo(req).getCompanyInfo().getBreakDownItemName();
            }
            // The non-accounting detail divisions from the company info are given to the report
            // together with the slip units and the joined names.
            int[] nonAccountingDetailDivs = refTServerUserInfo(req).getCompanyInfo().getNonAccountingDetailDivs();

            ExpenseSettlementInputReportLogic reportLogic = new ExpenseSettlementInputReportLogic(lang);
            // 帳票を作成する
            byte[] bytes = reportLogic.getReport(lst, kmkNames, nonAccountingDetailDivs);

            // PDFを返す
            super.dispatchPDF(req, resp, FILE_NAME_PDF, bytes);
        } else if ("23".equals(dataKbn)) { // 23: AP伝票
            InputApSlipListLogic logic = (InputApSlipListLogic) container.getComponent(InputApSlipListLogic.class);

            // Unlike the header lookups in the 11/12 branch and the default branch, the AP header
            // lookup also takes the language.
            Map<String, String> map = logic.findReportByApSwkHdr(kaiCode, swkDenNo, lang);

            List<Object> lstSwkDtl = logic.findSwkDtlReportListByKey(kaiCode, swkDenNo);

            if (lstSwkDtl == null || lstSwkDtl.size() == 0) {
                super.dispatchError(req, resp, "W00100");
                return;
            }

            InputApSlipListReportLogic report = new InputApSlipListReportLogic(lang);
            report.setTitle(title);
            // 帳票を作成する
            byte[] bytes = report.getPDFReport(map, lstSwkDtl, cmpData);

            // PDFを返す
            super.dispatchPDF(req, resp, FILE_NAME_PDF, bytes);

        } else if ("31".equals(dataKbn)) { // 31: AR伝票
            InputArSlipListLogic logic = (InputArSlipListLogic) container.getComponent(InputArSlipListLogic.class);

            Map<String, String> map = logic.findReportByArSwkHdr(kaiCode, swkDenNo, lang);

            List<Object> lstSwkDtl = logic.findSwkDtlReportListByKey(kaiCode, swkDenNo);

            if (lstSwkDtl == null || lstSwkDtl.size() == 0) {
                super.dispatchError(req, resp, "W00100");
                return;
            }
            InputArSlipListReportLogic report = new InputArSlipListReportLogic(lang);
            report.setTitle(title);
            // 帳票を作成する
            byte[] bytes = report.getPDFReport(map, lstSwkDtl, cmpData);

            // PDFを返す
            super.dispatchPDF(req, resp, FILE_NAME_PDF, bytes);
        } else if ("32".equals(dataKbn)) { // 32: AR伝票(振替伝票形式で出力)
            // Division 32 reads its data through the AR logic but renders it with the
            // transfer-slip report builder, following the same steps as the default branch.
            InputArSlipListLogic logic = (InputArSlipListLogic) container.getComponent(InputArSlipListLogic.class);
            Map<String, String> headDenNoData = logic.findReportByArSwkHdr(kaiCode, swkDenNo, lang);
            List<Object> swkDtlData = logic.findSwkDtlReportListByKey(kaiCode, swkDenNo);

            if (swkDtlData == null || swkDtlData.size() == 0) {
                super.dispatchError(req, resp, "W00100");
                return;
            }

            // The transfer-slip builder takes the language and cmpData in its constructor. It
            // receives the header and details through setBinPDFData, and getBinary then returns
            // the PDF bytes; the calls are made in that order.
            InputTransferSlipListReportLogic report = new InputTransferSlipListReportLogic(lang, cmpData);
            report.setBinPDFData(headDenNoData, swkDtlData);
            byte[] bytes = report.getBinary();

            // PDFを返す
            super.dispatchPDF(req, resp, FILE_NAME_PDF, bytes);

        } else { // その他: 振替伝票
            // Any dataKbn not matched by the branches above ends here, including an empty one.
            InputTransferSlipListLogic logic = (InputTransferSlipListLogic) container
                .getComponent(InputTransferSlipListLogic.class);
            Map<String, String> headDenNoData = logic.findReportByGlSwkHdr(kaiCode, swkDenNo);
            List<Object> swkDtlData = logic.findSwkDtlReportListByKey(kaiCode, swkDenNo);
            if (swkDtlData == null || swkDtlData.size() == 0) {
                super.dispatchError(req, resp, "W00100");
                return;
            }

            InputTransferSlipListReportLogic report = new InputTransferSlipListReportLogic(lang, cmpData);
            report.setBinPDFData(headDenNoData, swkDtlData);
            byte[] bytes = report.getBinary();

            // PDFを返す
            super.dispatchPDF(req, resp, FILE_NAME_PDF, bytes);

        }
    }

    /**
     * 部門コードから部門名を取得する
     * 
     * @param req フロントからの情報
     * @param resp サーバーから返す情報
     */
    protected void departmentName(HttpServletRequest req, HttpServletResponse resp) {

        // コントローラーのbeanを取得する
        S2Container container = SingletonS2ContainerFactory.getContainer();
        // The department is looked up by the entered code within the session user's company.
        SlipReferInstructionLogic slipReferInstructionLogic = (SlipReferInstructionLogic) container
            .getComponent(SlipReferInstructionLogic.class);

        // 会社コード
        String kaiCode = Util.avoidNull(refTServerUserInfo(req).getCompanyCode());
        // 部門コード
        String curCode = Util.avoidNull(req.getParameter("curCode"));

        BMN_MST cur = slipReferInstructionLogic.getBMN_MSTByKaicodeDepcode(kaiCode, curCode);

        if (cur != null) {
            // When the department is found, its short name is returned under key, with a null name
            // passed through Util.avoidNull.
            super.dispatchResult(req, resp, "key", Util.avoidNull(cur.getDEP_NAME_S()));
        } else {
            // When no department is found, the request gets error W00081, with the entered code as
            // the message argument.
            super.dispatchError(req, resp, "W00081", new Object[] { curCode });
        }
    }

    /**
     * 社員コードから社員名を取得する
     * 
     * @param req フロントからの情報
     * @param resp サーバーから返す情報
     */
    protected void empName(HttpServletRequest req, HttpServletResponse resp) {

        // コントローラーのbeanを取得する
        S2Container container = SingletonS2ContainerFactory.getContainer();
        SlipReferInstructionLogic slipReferInstructionLogic = (SlipReferInstructionLogic) container
            .getComponent(SlipReferInstructionLogic.class);

        // 会社コード
        String kaiCode = Util.avoidNull(refTServerUserInfo(req).getCompanyCode());
        // 社員コード
        String curCode = Util.avoidNull(req.getParameter("curCode"));
        // The department code from the request is passed to the employee lookup along with the
        // employee code.
        String depCode = Util.avoidNull(req.getParameter("depCode"));

        EMP_MST cur = slipReferInstructionLogic.getEMP_MSTByKaiCodeEmpCode(kaiCode, curCode, depCode);

        if (cur != null) {

            // When the employee is found, the short name is returned under key. When none is
            // found, the same W00081 error carrying the entered code is sent.
            super.dispatchResult(req, resp, "key", Util.avoidNull(cur.getEMP_NAME_S()));

        } else {
            super.dispatchError(req, resp, "W00081", new Object[] { curCode });
        }
    }

}
