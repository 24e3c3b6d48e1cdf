/*
 * Serves the output screens for consolidated trial balance reports, choosing an action from the
 * "flag" request parameter. "init" loads screen defaults through
 * ConsolidatedTrialBalanceOutputInstructionLogic. "preview" and "excel" both go through getData,
 * which runs doPkg and then doSearch, and render the rows as a PDF or an Excel workbook whose
 * layout type comes from PrgID. "findref" and "findname" look up codes through the cash-flow
 * logic, using the key map built by getPrimaryKeyMap. Logic components are fetched from the
 * singleton Seasar container on every call, and any exception raised by an action goes to
 * handledException.
 */
package jp.co.zaltefen.trans.account.pc.ui.servlet;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.account.pc.entity.T_PC_BALANCE;
import jp.co.zaltefen.trans.account.pc.excel.ConsolidatedTrialBalanceOutputInstructionExcelLogic;
import jp.co.zaltefen.trans.account.pc.logic.report.ConsolidatedStatementOfCashFlowsOutputInstructionLogic;
import jp.co.zaltefen.trans.account.pc.logic.report.ConsolidatedTrialBalanceOutputInstructionLogic;
import jp.co.zaltefen.trans.account.pc.report.ConsolidatedTrialBalanceOutputInstructionReportLogic;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.server.TServletBase;
import jp.co.zaltefen.trans.common.util.BooleanUtil;
import jp.co.zaltefen.trans.common.util.DBUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.master.entity.StringTransferObject;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 連結試算表作成指示_サーブレット
 */
public class PC0010ConsolidatedTrialBalanceOutputInstructionServlet extends TServletBase {

    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 2192540901687041218L;

    /**
     * @see jp.co.zaltefen.trans.common.server.TServletBase#doMethodPost(HttpServletRequest, HttpServletResponse)
     */
    @Override
    protected void doMethodPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException {
        // Exceptions from every branch end here, including TException "W00100" for an empty result
        // and the doPkg OUTMSG message, so none escapes as ServletException.
        try {
            // フラグを取得
            String flag = req.getParameter("flag");

            // A missing or unrecognised flag matches no branch, so nothing is dispatched to the
            // response.
            if ("init".equals(flag)) {
                // 画面初期化処理
                doInit(req, resp);
            } else if ("preview".equals(flag)) {
                // プレビュー検索
                doPreview(req, resp);
            } else if ("excel".equals(flag)) {
                // Excel検索
                doExcel(req, resp);
            } else if ("findref".equals(flag)) {
                // 参照画面
                findREF(req, resp);
            } else if ("findname".equals(flag)) {
                // 科目タイトル取得
                findName(req, resp);
            }

        } catch (Exception e) {
            // エラーハンドラ
            handledException(e, req, resp);
        }
    }

    /**
     * 画面初期化処理
     * @param req
     * @param resp
     */
    private void doInit(HttpServletRequest req, HttpServletResponse resp) {
        // Company and user come from the logged-in user info, not from request parameters; only
        // PrgID is taken from the request.
        Map<String,String> conditionMap = new HashMap<String,String>();
        // 会社コード
        conditionMap.put("KaiCode", refTServerUserInfo(req).getCompanyCode());
        // ユーザーID
        conditionMap.put("UserID", refTServerUserInfo(req).getUserCode());
        // プログラムID
        conditionMap.put("PrgID", req.getParameter("PrgID"));
        // Seasarからロジックを取得
        S2Container s2Container = SingletonS2ContainerFactory.getContainer();
        ConsolidatedTrialBalanceOutputInstructionLogic consolidatedTrialBalanceOutputInstructionLogic =
                (ConsolidatedTrialBalanceOutputInstructionLogic) s2Container
                .getComponent(ConsolidatedTrialBalanceOutputInstructionLogic.class);
        // The map from getInit is sent to the client unchanged.
        Map<String, Object> map = consolidatedTrialBalanceOutputInstructionLogic.getInit(conditionMap);
        dispatchResultMap(req, resp, map);
    }

    /**
     * ヘッダーデータを取得する検索
     * @param req
     */
    private Map<String, Object> doHeadData(HttpServletRequest req) {
        // Only the company code is passed to getHeadData; every other header value is added to the
        // returned map afterwards, so that map must be mutable.
        Map<String,String> conditionMap = new HashMap<String,String>();
        // 会社コード
        String kaiCode = Util.avoidNull(refTServerUserInfo(req).getCompanyCode());
        conditionMap.put("KaiCode", kaiCode);
        // Seasarからロジックを取得
        S2Container s2Container = SingletonS2ContainerFactory.getContainer();
        ConsolidatedTrialBalanceOutputInstructionLogic consolidatedTrialBalanceOutputInstructionLogic =
                (ConsolidatedTrialBalanceOutputInstructionLogic) s2Container
                .getComponent(ConsolidatedTrialBalanceOutputInstructionLogic.class);
        Map<String, Object> map = consolidatedTrialBalanceOutputInstructionLogic.getHeadData(conditionMap);

        // The user language selects both the SysTime format and, in the callers, the report
        // language.
        String lang = refTServerUserInfo(req).getUserLanguage();
        map.put("Lang", lang);
        // 日付取得
        map.put("SysTime", Util.getCurrentDateString(lang));
        // プログラムID
        map.put("PrgID", req.getParameter("PrgID"));
        // 出力時間
        String nowTime = Util.avoidNull(map.get("SysTime"));
        // Time and ProcessDate are cut from SysTime by position: characters from index 11 onward
        // are Time and the first 10 are ProcessDate. For a value shaped like "yyyy/MM/dd
        // HH:mm:ss", Time is the HH:mm:ss part. A SysTime shorter than 11 characters would throw
        // StringIndexOutOfBoundsException.
        map.put("Time", nowTime.substring(11, nowTime.length()));
        // 処理年月
        map.put("ProcessDate", nowTime.substring(0, 10));
        // 開始期間(年月）
        map.put("strDate", req.getParameter("StrDate"));
        // 終了期間(年月）
        map.put("endDate", req.getParameter("EndDate"));
        // 起票部門
        map.put("orgCode", req.getParameter("DpkSsk"));
        // 下位部門起票を含む
        map.put("SuboDept", !BooleanUtil.toBoolean(req.getParameter("DownDepKbn")));
        // 資金コード・分類コードに対する明細表示
        map.put("LjKbn", !BooleanUtil.toBoolean(req.getParameter("LjKbn")));
        // 表示階層
        String level = req.getParameter("DispLvl");
        // DispLevel is 0 when DispLvl is missing or empty, and a non-numeric value throws
        // NumberFormatException. The SuboDept and LjKbn entries just above hold the negation of
        // the parsed request flags.
        map.put("DispLevel", Integer.valueOf(Util.isNullOrEmpty(level) ? "0" : level));
        // doPreview adds the KmkName, HkmName and UkmName titles to this map before passing it to
        // the report.
        return map;
    }

    /**
     * データを取得する
     * @param req
     * @return List<T_PC_BALANCE>
     * @throws TException
     * @throws ParseException
     */
    private List<Object> getData(HttpServletRequest req) throws TException, ParseException {
        // Request parameters are copied into the map as they are, absent ones as null, and the
        // same map is used for both doPkg and doSearch.
        Map<String,String> conditionMap = new HashMap<String,String>();
        // 会社コード
        conditionMap.put("KaiCode", refTServerUserInfo(req).getCompanyCode());
        // ユーザID
        conditionMap.put("UserID", refTServerUserInfo(req).getUserCode());
        // プログラムID
        conditionMap.put("PrgID", req.getParameter("PrgID"));
        // 開始期間(年月）
        conditionMap.put("StrDate", req.getParameter("StrDate"));
        // 終了期間(年月）
        conditionMap.put("EndDate", req.getParameter("EndDate"));
        // 財務コード参照系
        conditionMap.put("ItemSystem", req.getParameter("ItemSystem"));
        // 起票部門
        conditionMap.put("DpkSsk", req.getParameter("DpkSsk"));
        // 部門ツリー
        conditionMap.put("DpkLvl", req.getParameter("DpkLvl"));
        // 下位部門起票を含む
        conditionMap.put("DownDepKbn", req.getParameter("DownDepKbn"));
        // 上位部門コード
        conditionMap.put("UpDepCode", req.getParameter("UpDepCode"));
        // 部門コード
        conditionMap.put("DepCode", req.getParameter("DepCode"));
        // 表示階層
        conditionMap.put("DispLvl", req.getParameter("DispLvl"));
        // 前期データ更新区分
        conditionMap.put("UpdKbn", req.getParameter("UpdKbn"));
        // 決算月区分
        conditionMap.put("KsnKbn", req.getParameter("KsnKbn"));
        // 四半期決算フラグ
        conditionMap.put("intFlag1", req.getParameter("intFlag1"));
        // Seasarからロジックを取得
        S2Container s2Container = SingletonS2ContainerFactory.getContainer();
        ConsolidatedTrialBalanceOutputInstructionLogic consolidatedTrialBalanceOutputInstructionLogic =
                (ConsolidatedTrialBalanceOutputInstructionLogic) s2Container
                .getComponent(ConsolidatedTrialBalanceOutputInstructionLogic.class);
        // doPkg must run before doSearch. A non-empty OUTMSG aborts with a TException carrying
        // that message, so the search is never reached.
        Map<String, Object> returnMap = consolidatedTrialBalanceOutputInstructionLogic.doPkg(conditionMap);
        String strMsg = (String) returnMap.get("OUTMSG");
        if (!Util.isNullOrEmpty(strMsg)) {
            throw new TException(strMsg);
        }
        // 検索実行
        return consolidatedTrialBalanceOutputInstructionLogic.doSearch(conditionMap);
    }

    /**
     * 検索
     * @param req
     * @param resp
     * @throws TException
     * @throws ParseException
     */
    @SuppressWarnings("unchecked")
    private void doPreview(HttpServletRequest req, HttpServletResponse resp) throws TException, ParseException {

        // プログラムID
        String prgID = req.getParameter("PrgID");
        // getInit is called again here only to obtain the title names merged into the header map
        // below.
        Map<String,String> conditionMap = new HashMap<String,String>();
        // 会社コード
        conditionMap.put("KaiCode", refTServerUserInfo(req).getCompanyCode());
        // ユーザーID
        conditionMap.put("UserID", refTServerUserInfo(req).getUserCode());
        // プログラムID
        conditionMap.put("PrgID", req.getParameter("PrgID"));
        // Seasarからロジックを取得
        S2Container s2Container = SingletonS2ContainerFactory.getContainer();
        ConsolidatedTrialBalanceOutputInstructionLogic consolidatedTrialBalanceOutputInstructionLogic =
                (ConsolidatedTrialBalanceOutputInstructionLogic) s2Container
                .getComponent(ConsolidatedTrialBalanceOutputInstructionLogic.class);
        Map<String, Object> map = consolidatedTrialBalanceOutputInstructionLogic.getInit(conditionMap);
        // 帳票ヘッダー情報
        Map<String, Object> mapHeadData = this.doHeadData(req);

        // The three title names are passed through Util.avoidNull before being stored for the
        // report header.
        mapHeadData.put("KmkName", Util.avoidNull(map.get("KmkName")));
        mapHeadData.put("HkmName", Util.avoidNull(map.get("HkmName")));
        mapHeadData.put("UkmName", Util.avoidNull(map.get("UkmName")));

        // The data fetch comes after the header is built. A null or empty result raises "W00100"
        // before any report bytes are produced.
        List<Object> resultList = this.getData(req);
        List<List> resultData = new ArrayList<List>();
        if (resultList == null || resultList.size() == 0) {
            throw new TException("W00100");
        }
        // Each element is cast to T_PC_BALANCE and turned into a row through toObjectArray, so any
        // other element type throws ClassCastException. add(i, ...) appends, because rows are
        // added in index order.
        for (int i = 0; i < resultList.size(); i++) {
            resultData.add(i, ((T_PC_BALANCE) resultList.get(i)).toObjectArray());
        }
        // The layout type is chosen from the program ID: PC0010→1, PC0020→2, PC0030→3, PC0090→4.
        // Any other ID leaves -1, which is passed to the report logic as it is. The same mapping
        // is repeated in doExcel, and the two must be kept in step.
        int type = -1;
        if ("PC0010".equals(prgID)) {
            // 1.連結試算表作成
            type = 1;
        } else if ("PC0020".equals(prgID)) {
            // 2.連結B/S
            type = 2;
        } else if ("PC0030".equals(prgID)) {
            // 3.連結精算表
            type = 3;
        } else if ("PC0090".equals(prgID)) {
            // 4.年次資本変動計算書
            type = 4;
        }

        String lang = refTServerUserInfo(req).getUserLanguage();

        // 帳票のロジック
        ConsolidatedTrialBalanceOutputInstructionReportLogic report =
                new ConsolidatedTrialBalanceOutputInstructionReportLogic(lang, type);
        // The header map and row lists are rendered into PDF bytes and sent under prgID as the
        // file identifier.
        byte[] bytes = report.getReport(mapHeadData, resultData);
        super.dispatchPDF(req, resp, prgID, bytes);
    }

    /**
     * Excel検索
     * @param req
     * @param resp
     * @throws TException
     * @throws ParseException
     */
    private void doExcel(HttpServletRequest req, HttpServletResponse resp) throws TException, ParseException {
        // 連結試算表作成指示データ
        List<Object> dataList = this.getData(req);
        // The Excel path applies the same empty-result rule as preview, but it passes the raw
        // entity list and no header map.
        if (dataList == null || dataList.size() == 0) {
            throw new TException("W00100");
        }
        // ロジック生成
        String lang = refTServerUserInfo(req).getUserLanguage();
        // Excel output also needs the company code, which the PDF report logic is not given.
        String strKaiCode = refTServerUserInfo(req).getCompanyCode();
        String prgID = req.getParameter("PrgID");
        int type = -1;
        if ("PC0010".equals(prgID)) {
            // 1.連結試算表作成
            type = 1;
        } else if ("PC0020".equals(prgID)) {
            // 2.連結B/S
            type = 2;
        } else if ("PC0030".equals(prgID)) {
            // 3.連結精算表
            type = 3;
        } else if ("PC0090".equals(prgID)) {
            // 4.年次資本変動計算書
            type = 4;
        }
        // With no header map available, the display level is set on the logic directly, using the
        // same default of 0 as doHeadData.
        ConsolidatedTrialBalanceOutputInstructionExcelLogic logic =
                new ConsolidatedTrialBalanceOutputInstructionExcelLogic(lang, strKaiCode, type);
        // 表示階層（未指定時は0）
        String level = req.getParameter("DispLvl");
        // A non-numeric DispLvl throws NumberFormatException here before the workbook is built.
        logic.setDisplayLevel(Integer.valueOf(Util.isNullOrEmpty(level) ? "0" : level));
        // Excel作成
        byte[] bytes = logic.getReport(null, dataList);
        // 画面店呼び出しファイルを送る
        super.dispatchExcel(req, resp, prgID, bytes);

    }

    /**
     * 参照画面
     * @param req
     * @param resp
     */
    private void findREF(HttpServletRequest req, HttpServletResponse resp) {
        // Lookups use the cash-flow logic component, not the trial-balance one.
        S2Container s2Container = SingletonS2ContainerFactory.getContainer();
        ConsolidatedStatementOfCashFlowsOutputInstructionLogic consolidatedLogic =
                (ConsolidatedStatementOfCashFlowsOutputInstructionLogic) s2Container
                .getComponent(ConsolidatedStatementOfCashFlowsOutputInstructionLogic.class);
        // 基本となる組み合わせに
        Map<String, Object> conditions = getPrimaryKeyMap(req);

        // コード
        String code = Util.avoidNull(req.getParameter("code"));
        // コード名(部分一致)
        String name_S = Util.avoidNull(req.getParameter("name_S"));
        // コード名(カナ・部分一致)
        String name_K = Util.avoidNull(req.getParameter("name_K"));

        // 入力値を整形
        if (!Util.isNullOrEmpty(code)) code = DBUtil.getLikeStatement(code, 1);
        // Code is formatted with DBUtil.getLikeStatement mode 1 and both names with mode 2. Empty
        // inputs skip formatting and go into the conditions as they are.
        if (!Util.isNullOrEmpty(name_S)) name_S = DBUtil.getLikeStatement(name_S, 2);
        if (!Util.isNullOrEmpty(name_K)) name_K = DBUtil.getLikeStatement(name_K, 2);

        // 検索条件追加
        conditions.put("code", code);
        // All three conditions are always put, even when empty, so findREF receives every key.
        conditions.put("name_S", name_S);
        conditions.put("name_K", name_K);

        // 対象の一覧情報を取得
        List<Object> list = consolidatedLogic.findREF(conditions);

        // 結果を返す
        this.dispatchResultListObject(req, resp, list);
    }

    /**
     * 科目のタイトルを返す
     * @param req
     * @param resp
     */
    private void findName(HttpServletRequest req, HttpServletResponse resp) {
        S2Container s2Container = SingletonS2ContainerFactory.getContainer();
        ConsolidatedStatementOfCashFlowsOutputInstructionLogic consolidatedLogic =
                (ConsolidatedStatementOfCashFlowsOutputInstructionLogic) s2Container
                .getComponent(ConsolidatedStatementOfCashFlowsOutputInstructionLogic.class);
        // 基本となる組み合わせに
        Map<String, Object> keys = getPrimaryKeyMap(req);

        // コード
        String code = Util.avoidNull(req.getParameter("code"));
        // 検索条件追加
        keys.put("code", code);

        // 対象のコードの名称を取得
        String name_S = consolidatedLogic.findName(keys);

        // 結果を返す
        List<Object> result = new ArrayList<Object>(1);
        // When findName returns null, an empty list is dispatched. Otherwise the name is wrapped
        // in a single StringTransferObject.
        if (name_S != null) {
            StringTransferObject sto = new StringTransferObject();
            sto.setValue(name_S);
            result.add(sto);
        }
        super.dispatchResultListObject(req, resp, result);
    }

    /**
     * パラメータからキーのセットを取得
     * @param req
     * @return キーのセット
     */
    private Map<String, Object> getPrimaryKeyMap(HttpServletRequest req) {
        // 基本キー情報の取得
        String keyFields = "kaiCode";
        // keyFields holds only "kaiCode", so the loop adds a single entry taken from the request
        // parameter of that name.
        String[] fields = keyFields.split(",");
        // キー情報を作成
        Map<String, Object> keys = new HashMap<String, Object>();
        for (int i = 0; i < fields.length; i++) {
            String field = fields[i];
            if (!Util.isNullOrEmpty(field)) {
                keys.put(field, req.getParameter(field));
            }
        }
        // This overwrites the kaiCode entry from the loop with the logged-in company code, so a
        // kaiCode request parameter never reaches the query.
        keys.put("kaiCode", refTServerUserInfo(req).getCompanyCode());
        // The remaining keys are copied straight from the request, and absent parameters become
        // null values.
        keys.put("upCode", req.getParameter("upCode"));
        keys.put("orgCode", req.getParameter("orgCode"));
        keys.put("levCode", req.getParameter("levCode"));
        keys.put("hsnSgmKbn1", req.getParameter("hsnSgmKbn1"));
        keys.put("hsnSgmKbn2", req.getParameter("hsnSgmKbn2"));
        keys.put("hsnSgmKbn3", req.getParameter("hsnSgmKbn3"));
        keys.put("comKey", req.getParameter("comKey"));
        return keys;
    }

}
