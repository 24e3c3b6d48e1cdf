/*
 * Produces a list of deleted slips for the session's company between two slip dates, as a PDF
 * preview or an Excel file, selected by the lowercase flag parameter. Both outputs fetch their
 * rows through getReportData, which reads BeginSlipDate and EndSlipDate from the request and
 * queries DeleteSlipListLogic. A null or empty list makes either path throw TException W00100
 * before any file is built. Only the PDF path also calls getHeadData, which collects the company
 * name, base currency, date bounds and current date and time for the report header. Exceptions
 * from either path go to handledException.
 */
package jp.co.zaltefen.trans.account.gl.ui.servlet;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.account.gl.excel.DeleteSlipListExcelLogic;
import jp.co.zaltefen.trans.account.gl.logic.report.DeleteSlipListLogic;
import jp.co.zaltefen.trans.account.gl.report.DeleteSlipListReportLogic;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.server.TServletBase;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans.master.entity.DEL_DTL;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * The protected constants act both as request parameter names and as keys of the header and
 * condition maps, so renaming one changes what the screen must send and what the report logic
 * looks up.
 */
public class GL6050DeleteSlipListServlet extends TServletBase {

    /** 帳票名称(PDF) */

    protected static final String FILE_NAME_PDF = "GL6050";

    /** serial ID */
    private static final long serialVersionUID = -6890511967026795819L;

    /** 伝票日付（終了） */

    protected static final String END_SLIP_DATE = "EndSlipDate";

    /** 伝票日付（開始） */

    protected static final String BEGIN_SLIP_DATE = "BeginSlipDate";

    /** 基軸通貨 */

    protected static final String KEY_CURRENCY = "KeyCurrency";

    /** 会社名 */

    protected static final String KAI_NAME = "KaiName";

    /** 会社コード */

    protected static final String KAI_CODE = "KaiCode";

    /** プロセスフラグ(プレビュー) */
    private static final String PROCESS_FLG_PREVIEW = "preview";

    /** プロセスフラグ(EXCEL) */
    private static final String PROCESS_FLG_EXCEL = "excel";

    /** プロセスフラグ */
    private static final String PROCESS_FLAG = "flag";

    /** 時間 */

    protected static final String TIME = "Time";

    /** 処理日付 */

    protected static final String PROCESS_DATE = "ProcessDate";

    /**
     * doMethodPost
     * 
     * @param req ServeletRequest
     * @param resp ServeletResponse
     * @throws ServletException
     */
    public void doMethodPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException {
        try {
            // The parameter name here is "flag" in lower case, and any value other than "excel" or
            // "preview" produces no response.
            String flag = req.getParameter(PROCESS_FLAG);
            if (PROCESS_FLG_EXCEL.equals(flag)) {
                // エクセル処理
                doOutputExcel(req, resp);
            } else if (PROCESS_FLG_PREVIEW.equals(flag)) {
                //帳票
                doPreview(req, resp);
            }

        } catch (Exception e) {
            handledException(e, req, resp);
        }
    }

    /**
     * プレビュ－処理
     * 
     * @param req ServeletRequest
     * @param resp ServeletResponse
     * @throws TException
     */
    protected void doPreview(HttpServletRequest req, HttpServletResponse resp) throws TException {

        // 画面の入力条件を取得
        Map<String, String> mapHeadData = getHeadData(req);
        // 単DBより、検索するデータを探す
        List<DEL_DTL> lstReportData = getReportData(req);
        // This check runs after getHeadData, so the company-name and currency lookups have already
        // happened even when the list turns out empty.
        if (lstReportData == null || lstReportData.size() == 0) {
            // エラーメッセージの設定
            throw new TException("W00100");
        }
        // ユーザー言語文字列
        String lang = this.refTServerUserInfo(req).getUserLanguage();
        // 帳票出力処理
        DeleteSlipListReportLogic deleteSlipListReportLogic = new DeleteSlipListReportLogic(lang);
        // レポート（PDF）
        byte[] bytes = deleteSlipListReportLogic.getBinPDFData(mapHeadData, lstReportData);
        // 呼び戻し先に送信
        super.dispatchPDF(req, resp, FILE_NAME_PDF, bytes);
    }

    /**
     * 印刷のヘッダデータを取得する処理
     * 
     * @param req ServeletRequest
     * @return Map ヘッダデータ
     * @throws TException
     */
    protected Map<String, String> getHeadData(HttpServletRequest req) throws TException {
        // ロジックのインスタンス取得
        S2Container s2Container = SingletonS2ContainerFactory.getContainer();
        DeleteSlipListLogic deleteSlipListLogic = (DeleteSlipListLogic) s2Container
            .getComponent(DeleteSlipListLogic.class);
        // 会社名の取得
        String strKaiCode = refTServerUserInfo(req).getCompanyCode();
        // The company name is looked up by the session's company code rather than taken from the
        // request.
        String strKaiName = deleteSlipListLogic.findKaiNameS(strKaiCode);
        // 基軸通貨コードの取得
        String strKeyCurrency = BizUtil.getBaseCurrency(strKaiCode);
        // ヘッダデータ
        Map<String, String> mapHeadData = new HashMap<String, String>();
        // 会社名
        mapHeadData.put(KAI_NAME, strKaiName);
        // 伝票日付（開始）
        String strBeginSlipDate = req.getParameter(BEGIN_SLIP_DATE);
        // The slip date bounds are copied verbatim from the request into the header, with no
        // parsing and no check that the start precedes the end.
        mapHeadData.put(BEGIN_SLIP_DATE, strBeginSlipDate);
        // 伝票日付（終了）
        String strEndSlipDate = req.getParameter(END_SLIP_DATE);
        mapHeadData.put(END_SLIP_DATE, strEndSlipDate);
        // 現在日付
        Date dtCurrentDate = Util.getCurrentDate();
        // 書式変更
        String strCurrentDate = DateUtil.toYMDHMSString(dtCurrentDate);
        // The first ten characters of the formatted timestamp become the process date and
        // everything from index 11 becomes the time, skipping the character at index 10; a
        // 19-character string thus splits into characters 0 to 9 and 11 to 18.
        String strProcessDate = strCurrentDate.substring(0, 10);
        // 処理日付
        mapHeadData.put(PROCESS_DATE, strProcessDate);
        // 時間
        String strTime = strCurrentDate.substring(11);
        mapHeadData.put(TIME, strTime);
        // 基軸通貨
        mapHeadData.put(KEY_CURRENCY, strKeyCurrency);
        // All values are plain strings keyed by the class constants, and this map is what
        // DeleteSlipListReportLogic receives together with the rows.
        return mapHeadData;
    }

    /**
     * 印刷データを取得する
     * 
     * @param req ServeletRequest
     * @return List リスト データ
     * @throws TException
     */
    @SuppressWarnings("unchecked")
    protected List<DEL_DTL> getReportData(HttpServletRequest req) throws TException {
        // 画面の入力条件を取得
        String strKaiCode = refTServerUserInfo(req).getCompanyCode();
        String strBeginSlipDate = req.getParameter(BEGIN_SLIP_DATE);
        String strEndSlipDate = req.getParameter(END_SLIP_DATE);
        // 検索条件を取得
        Map<String, Object> conditionMap = new HashMap<String, Object>();
        // The company code comes from the session, so only the two dates are chosen by the caller.
        conditionMap.put(KAI_CODE, strKaiCode);
        conditionMap.put(BEGIN_SLIP_DATE, strBeginSlipDate);
        conditionMap.put(END_SLIP_DATE, strEndSlipDate);
        // ロジックのインスタンス取得
        S2Container s2Container = SingletonS2ContainerFactory.getContainer();
        DeleteSlipListLogic deleteSlipListLogic = (DeleteSlipListLogic) s2Container
            .getComponent(DeleteSlipListLogic.class);
        // 削除伝票一覧取得
        return deleteSlipListLogic.getReportData(conditionMap);
    }

    /**
     * エクセル出力処理
     * 
     * @param req ServeletRequest
     * @param resp ServeletResponse
     * @throws IOException
     * @throws TException
     */
    protected void doOutputExcel(HttpServletRequest req, HttpServletResponse resp) throws IOException, TException {
        // 単DBより、検索するデータを探す
        List<DEL_DTL> lstReportData = getReportData(req);
        // Excel output skips getHeadData, so it has no header map and makes no company-name or
        // currency lookups.
        if (lstReportData == null || lstReportData.size() == 0) {
            // エラーメッセージの設定
            throw new TException("W00100");
        }
        // エクセル出力処理
        String lang = this.refTServerUserInfo(req).getUserLanguage();
        // The Excel file is built in the user's session language and dispatched under
        // FILE_NAME_PDF, the same base name as the PDF.
        DeleteSlipListExcelLogic excelLogic = new DeleteSlipListExcelLogic(lang);
        // レポート（EXCEL）
        byte[] byteArrayReportData = excelLogic.getExcelReport(lstReportData);
        // 呼び戻し先に送信
        super.dispatchExcel(req, resp, FILE_NAME_PDF, byteArrayReportData);
    }

}
