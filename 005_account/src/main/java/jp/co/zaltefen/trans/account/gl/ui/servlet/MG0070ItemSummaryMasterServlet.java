/*
 * Handles POST requests for the item summary master screen. doMethodPost dispatches on the flag
 * parameter to a list search, an existence check, name lookups for items and item systems, insert,
 * update, delete, or an Excel report. Each handler takes the company code from the logged-in
 * user's info and obtains ItemSummaryMasterLogic from the singleton Seasar container under the
 * name getLogicClassName returns. Blank optional filters are turned into null before the list
 * search and the report both call the same getKmkSumMst query. Failures either become error
 * dispatches inside insert, update and the lookups, or travel up to handledException in
 * doMethodPost.
 */
package jp.co.zaltefen.trans.account.gl.ui.servlet;

import java.io.IOException;
import java.text.ParseException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.account.gl.entity.KmkSumMst;
import jp.co.zaltefen.trans.account.gl.excel.ItemSummaryMasterExcelLogic;
import jp.co.zaltefen.trans.account.gl.logic.cmp.CompanyInfoLogic;
import jp.co.zaltefen.trans.account.gl.logic.info.ItemSummaryMasterLogic;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.server.TServletBase;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.master.entity.KMK_MST;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 【科目集計マスタメンテナンス】のサーブレットクラス
 */
public class MG0070ItemSummaryMasterServlet extends TServletBase {

    /** serialVersionUID */
    private static final long serialVersionUID = 2192504901187041314L;

    /**
     * CLASS名を返します
     */
    @Override
    protected String getLogicClassName() {
        // Every handler uses this string as the container key for ItemSummaryMasterLogic, so it
        // must match that component's registered name.
        return "ItemSummaryMasterLogic";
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

            String flag = Util.avoidNull(req.getParameter("flag"));

            // This test stands outside the else-if chain below, so the chain is still evaluated
            // after find returns. A "find" flag matches none of its branches, so nothing further
            // runs.
            if ("find".equals(flag)) {
                find(req, res);
            }

            if ("findKey".equals(flag)) {
                findKey(req, res);
            } else if ("findKmkName".equals(flag)) {
                findKmkName(req, res);
            } else if ("findKmtName".equals(flag)) {
                findKmtName(req, res);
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
            // Catches the exceptions declared by insert, update, findKmtName and report, together
            // with runtime failures such as a bad number in createDto.
            handledException(e, req, res);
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
        ItemSummaryMasterLogic logic = (ItemSummaryMasterLogic) container.getComponent(getLogicClassName());

        String kaiCode = refTServerUserInfo(req).getCompanyCode();
        String itemSystemCode = Util.avoidNull(req.getParameter("itemSystemCode"));
        // Each blank filter is sent as null. For example, an empty itemSystemCode with
        // beginItemCode "100" and no end calls getKmkSumMst(kaiCode, null, "100", null).
        if (Util.isNullOrEmpty(itemSystemCode)) {
            itemSystemCode = null;
        }

        String beginItemCode = Util.avoidNull(req.getParameter("beginItemCode"));
        if (Util.isNullOrEmpty(beginItemCode)) {
            beginItemCode = null;
        }

        String endItemCode = Util.avoidNull(req.getParameter("endItemCode"));
        if (Util.isNullOrEmpty(endItemCode)) {
            endItemCode = null;
        }

        List list = logic.getKmkSumMst(kaiCode, itemSystemCode, beginItemCode, endItemCode);

        dispatchResultListObject(req, res, list);
    }

    /**
     * データを取得します。
     * @param req
     *            リクエスト
     * @param res
     *            レスポンス
     */
    private void findKey(HttpServletRequest req, HttpServletResponse res) {

        S2Container container = SingletonS2ContainerFactory.getContainer();
        ItemSummaryMasterLogic logic = (ItemSummaryMasterLogic) container.getComponent(getLogicClassName());

        String kaiCode = refTServerUserInfo(req).getCompanyCode();
        String itemSystemCode = Util.avoidNull(req.getParameter("itemSystemCode"));
        String itemCode = Util.avoidNull(req.getParameter("itemCode"));

        // 科目集計マスタのデータを検索
        KmkSumMst kmkSumMst = logic.findByCode(kaiCode, itemSystemCode, itemCode);

        // The answer is the string "true" or "false" under the key "flag", not an error dispatch.
        // The key being checked is company code, item system code and item code.
        if (kmkSumMst != null) {
            // 会社コード+科目体系コード＋科目コードが既に登録されている場合
            dispatchResult(req, res, "flag", "true");
        } else {
            // 会社コード+科目体系コード＋科目コードが未登録の場合
            dispatchResult(req, res, "flag", "false");
        }
    }

    /**
     * 科目名を取得します。
     * @param req
     *            リクエスト
     * @param res
     *            レスポンス
     */
    private void findKmkName(HttpServletRequest req, HttpServletResponse res) {

        Map<String, Object> returnMap = new HashMap<String, Object>();

        S2Container container = SingletonS2ContainerFactory.getContainer();
        ItemSummaryMasterLogic logic = (ItemSummaryMasterLogic) container.getComponent(getLogicClassName());

        String kaiCode = refTServerUserInfo(req).getCompanyCode();
        String itemCode = Util.avoidNull(req.getParameter("itemCode"));
        String itemSystemCode;

        String itemName = Util.avoidNull(req.getParameter("itemName"));

        // When itemName is "item", the summary master is searched with the item system code. Any
        // other value, including a missing one, searches KMK_MST by item code alone and also
        // returns sumKbn.
        if ("item".equals(itemName)) {
            // メインの科目欄に入力があった時

            itemSystemCode = Util.avoidNull(req.getParameter("itemSystemCode"));

            KmkSumMst kmkSumMst = logic.getKmkNameS(kaiCode, itemCode, itemSystemCode);
            // Both branches send the same error when nothing is found: W00081 with the fixed
            // argument C00572, not the entered code.
            if (kmkSumMst != null) {
                // 科目略称が存在した時
                returnMap.put("kmkName", Util.avoidNull(kmkSumMst.getKMK_NAME_S()));

                super.dispatchResultMap(req, res, returnMap);
            } else {
                // 科目略称が存在しない時
                dispatchError(req, res, "W00081", new Object[] { "C00572" });
            }
        } else {
            // サブ集計欄に入力があった時

            KMK_MST kmkMst = logic.getKmkNameSDialog(kaiCode, itemCode);
            if (kmkMst != null) {
                // 科目略称が存在した時
                returnMap.put("kmkName", Util.avoidNull(kmkMst.getKMK_NAME_S()));
                // sumKbn is only sent for the sub-summary field, next to the short item name.
                returnMap.put("sumKbn", Util.avoidNull(kmkMst.getSUM_KBN()));

                super.dispatchResultMap(req, res, returnMap);
            } else {
                // 科目略称が存在しない時
                dispatchError(req, res, "W00081", new Object[] { "C00572" });
            }
        }
    }

    /**
     * 科目体系名を取得します。
     * @param req
     *            リクエスト
     * @param res
     *            レスポンス
     */
    private void findKmtName(HttpServletRequest req, HttpServletResponse res) throws ServletException {

        // Any failure inside this block, including a runtime one, is wrapped in ServletException.
        // doMethodPost's catch then hands it to handledException.
        try {
            S2Container container = SingletonS2ContainerFactory.getContainer();
            ItemSummaryMasterLogic logic = (ItemSummaryMasterLogic) container.getComponent(getLogicClassName());
            String kaiCode = refTServerUserInfo(req).getCompanyCode();
            String itemSystemCode = Util.avoidNull(req.getParameter("itemSystemCode"));

            KmkSumMst kmkSumMst = logic.getKmtNameS(kaiCode, itemSystemCode);

            // Unknown item system codes produce W00081 with the fixed argument C00617.
            if (kmkSumMst != null) {
                // 科目体系略称が存在した時
                dispatchResult(req, res, "kmtName", Util.avoidNull(kmkSumMst.getKMT_NAME_S()));
            } else {
                // 科目体系略称が存在しない時
                dispatchError(req, res, "W00081", new Object[] { "C00617" });
            }

        } catch (Exception e) {
            throw new ServletException(e);
        }
    }

    /**
     * 科目集計マスタを追加
     * @param req
     *            リクエスト
     * @param res
     *            レスポンス
     * @throws java.text.ParseException
     */
    private void insert(HttpServletRequest req, HttpServletResponse res) throws ParseException {

        // Only TException becomes an error dispatch here, using its message as the message code
        // together with its arguments. ParseException from createDto and runtime failures leave
        // this method and reach handledException.
        try {
            S2Container container = SingletonS2ContainerFactory.getContainer();
            ItemSummaryMasterLogic logic = (ItemSummaryMasterLogic) container.getComponent(getLogicClassName());

            // 入力された値を設定する。
            logic.insert(createDto(req));
            // 追加した結果、成功を返す。
            dispatchResultSuccess(req, res);
        } catch (TException e) {
            // TExceptionの場合
            dispatchError(req, res, e.getMessage(), e.getMessageArgs());
        }
    }

    /**
     * 科目集計マスタを更新
     * @param req
     *            リクエスト
     * @param res
     *            レスポンス
     * @throws java.text.ParseException
     */
    private void update(HttpServletRequest req, HttpServletResponse res) throws ParseException {
        // Uses the same createDto and error handling as insert. Only the logic call differs.
        try {
            S2Container container = SingletonS2ContainerFactory.getContainer();

            ItemSummaryMasterLogic logic = (ItemSummaryMasterLogic) container.getComponent(getLogicClassName());

            // 入力された値を設定する。
            logic.update(createDto(req));

            // 更新した結果、成功を返す。
            dispatchResultSuccess(req, res);
        } catch (TException e) {
            // TExceptionの場合
            dispatchError(req, res, e.getMessage(), e.getMessageArgs());
        }
    }

    /**
     * Entityに入力した値を入れます。
     * @param req
     * @return KmkSumMst
     * @throws java.text.ParseException
     */
    protected KmkSumMst createDto(HttpServletRequest req) throws ParseException {

        S2Container container = null;
        container = SingletonS2ContainerFactory.getContainer();
        // The entity instance comes from the container rather than from new.
        KmkSumMst kmkSumMst = (KmkSumMst) container.getComponent(KmkSumMst.class);

        kmkSumMst.setKAI_CODE(refTServerUserInfo(req).getCompanyCode());
        kmkSumMst.setKMT_CODE(Util.avoidNull(req.getParameter("itemSystemCode")));
        kmkSumMst.setKMK_CODE(Util.avoidNull(req.getParameter("itemCode")));
        kmkSumMst.setSUM_CODE(Util.avoidNull(req.getParameter("summaryCoItemCode")));
        kmkSumMst.setKOK_NAME(Util.avoidNull(req.getParameter("publicityItemName")));
        // Both values must be numeric text. Input such as "" or "1a" makes parseLong or parseInt
        // throw NumberFormatException, no entity is returned, and the failure reaches
        // handledException.
        Long itemOutputOrder = Long.parseLong(Util.avoidNull(req.getParameter("itemOutputOrder")));
        int displayDivision = Integer.parseInt(Util.avoidNull(req.getParameter("displayDivision")));
        kmkSumMst.setODR(itemOutputOrder);
        kmkSumMst.setHYJ_KBN(displayDivision);

        // createDto declares ParseException for these date conversions. Both dates are converted
        // before either setter runs.
        Date strDate = DateUtil.toYMDDate(Util.avoidNull(req.getParameter("strDate")));
        Date endDate = DateUtil.toYMDDate(Util.avoidNull(req.getParameter("endDate")));

        kmkSumMst.setSTR_DATE(strDate);
        kmkSumMst.setEND_DATE(endDate);

        kmkSumMst.setPRG_ID(Util.avoidNull(req.getParameter("prgID")));
        // The user code comes from the session info, while prgID is taken from the request.
        kmkSumMst.setUSR_ID(refTServerUserInfo(req).getUserCode());

        return kmkSumMst;
    }

    /**
     * 科目集計マスタを削除
     * @param req
     *            リクエスト
     * @param res
     *            レスポンス
     */
    private void delete(HttpServletRequest req, HttpServletResponse res) {

        S2Container container = SingletonS2ContainerFactory.getContainer();

        String kaiCode = refTServerUserInfo(req).getCompanyCode();
        String itemSystemCode = Util.avoidNull(req.getParameter("itemSystemCode"));
        String itemCode = Util.avoidNull(req.getParameter("itemCode"));

        // The map keys here are itemSystemCode and itemCode, unlike the kmtCode key used
        // elsewhere. The row is removed by company, item system and item code.
        Map<String, String> map = new HashMap<String, String>();
        map.put("kaiCode", kaiCode);
        map.put("itemSystemCode", itemSystemCode);
        map.put("itemCode", itemCode);

        ItemSummaryMasterLogic logic = (ItemSummaryMasterLogic) container.getComponent(getLogicClassName());

        logic.delete(map);

        dispatchResultSuccess(req, res);
    }

    /**
     * 一覧の帳票を出力する。
     *
     * @param req
     * @param res
     * @throws TException
     * @throws IOException
     */
    private void report(HttpServletRequest req, HttpServletResponse res) throws TException, IOException {

        List list = null;

        String kaiCode = refTServerUserInfo(req).getCompanyCode();
        String itemSystemCode = Util.avoidNull(req.getParameter("itemSystemCode"));
        if (Util.isNullOrEmpty(itemSystemCode)) {
            itemSystemCode = null;
        }

        String beginItemCode = Util.avoidNull(req.getParameter("beginItemCode"));
        if (Util.isNullOrEmpty(beginItemCode)) {
            beginItemCode = null;
        }

        String endItemCode = Util.avoidNull(req.getParameter("endItemCode"));
        if (Util.isNullOrEmpty(endItemCode)) {
            endItemCode = null;
        }

        S2Container container = SingletonS2ContainerFactory.getContainer();

        ItemSummaryMasterLogic logic = (ItemSummaryMasterLogic) container.getComponent(getLogicClassName());

        // 科目集計マスタデータリストを取得する。
        list = logic.getKmkSumMst(kaiCode, itemSystemCode, beginItemCode, endItemCode);

        // A null or empty result throws TException W00100 before company data is read or a
        // workbook is built. The exception reaches handledException through doMethodPost.
        if (list == null || list.size() == 0) {
            // 検索結果０件ダイアログ表示
            throw new TException("W00100");
        }

        // 言語を取得する。
        String lang = refTServerUserInfo(req).getUserLanguage();

        CompanyInfoLogic info = (CompanyInfoLogic) container.getComponent(CompanyInfoLogic.class);

        Map map = null;

        // 自社情報を取得する。
        map = info.getDeta(kaiCode);

        // エクセル出力ロジックを生成する。
        ItemSummaryMasterExcelLogic itemSumMasterREL = createExcelLogic(lang, map);

        // レポート情報を取得する。
        byte[] bytes = itemSumMasterREL.getReport(list);

        // The generated workbook bytes are sent under the MG0070 identifier.
        super.dispatchExcel(req, res, "MG0070", bytes);
    }

    /**
     * エクセル出力ロジックを生成する。
     * @param lang 言語
     * @param map 自社情報
     * @return ItemSummaryMasterExcelLogic
     */
    protected ItemSummaryMasterExcelLogic createExcelLogic(String lang, Map map) {
        // Being protected, this factory can be overridden by a subclass to supply a different
        // ItemSummaryMasterExcelLogic for report.
        return new ItemSummaryMasterExcelLogic(lang, map);
    }
}
