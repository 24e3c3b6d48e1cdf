/*
 * Backs the overseas remittance adjustment input screen, dispatching on the flag parameter to
 * seven actions. Initial data, slip search, currency conversion, registration and deletion each
 * copy request values and the session company into a string map and pass it to the
 * AbroadRemittanceAdjustmentInput component, which returns a list, a map or nothing. The digit
 * action reads the company's base currency and its decimal digit count from BizUtil. The pdfPrint
 * action renders an adjustment slip through the general-ledger transfer slip report. Every
 * exception, including parse and I/O errors, ends in handledException.
 */
package jp.co.zaltefen.trans.account.ap.ui.servlet;

import java.io.IOException;
import java.text.ParseException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.account.ap.logic.journal.slip.AbroadRemittanceAdjustmentInput;
import jp.co.zaltefen.trans.account.gl.logic.item.ItemInfoLogic;
import jp.co.zaltefen.trans.account.gl.logic.journal.slip.InputTransferSlipListLogic;
import jp.co.zaltefen.trans.account.gl.report.InputTransferSlipListReportLogic;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.server.TServletBase;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans.master.entity.CMP_MST;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 海外送金調整入力
 */
public class AP0420AbroadRemittanceAdjustmentInputServlet extends TServletBase {

    private static final long serialVersionUID = 1L;

    @Override
    public void doMethodPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException {

        try {
            String flag = Util.avoidNull(req.getParameter("flag"));

            // An unknown or missing flag matches no branch and leaves the response unwritten.
            if ("init".equals(flag)) {

                this.init(req, resp);
            } else if ("searchData".equals(flag)) {

                this.searchData(req, resp);
            } else if ("confirm".equals(flag)) {

                this.confirm(req, resp);
            } else if ("delete".equals(flag)) {

                this.delete(req, resp);
            } else if ("cur".equals(flag)) {

                this.getForeignCurrency(req, resp);
            } else if ("pdfPrint".equals(flag)) {

                this.previewReportData(req, resp);
            } else if ("digit".equals(flag)) {

                this.getDigit(req, resp);
            }

        } catch (Exception e) {
            // エラーハンドリング
            this.handledException(e, req, resp);
        }
    }

    /**
     * 金額取得処理
     * 
     * @param req {@link HttpServletRequest}
     * @param resp {@link HttpServletResponse}
     */
    private void getForeignCurrency(HttpServletRequest req, HttpServletResponse resp) {
        // 共通コンテナ取得
        S2Container con = SingletonS2ContainerFactory.getContainer();

        // 通貨設定ロジック
        AbroadRemittanceAdjustmentInput getCurrencyLogic = (AbroadRemittanceAdjustmentInput) con.getComponent(AbroadRemittanceAdjustmentInput.class);

        // All four values are forwarded as text. The computation is left to getCurrency, and the
        // map it returns is sent to the client unchanged.
        Map<String, String> map = new HashMap<String, String>();

        map.put("kaiCode", refTServerUserInfo(req).getCompanyCode());
        map.put("inputAmount", Util.avoidNull(req.getParameter("inputAmount")));
        map.put("rate", Util.avoidNull(req.getParameter("rate")));
        map.put("amountCur", Util.avoidNull(req.getParameter("amountCur")));

        // 為替レート処理
        Map<String, Object> japaneseCurrency = getCurrencyLogic.getCurrency(map);

        dispatchResultMap(req, resp, japaneseCurrency);
    }

    /**
     * 小数点以下桁数取得
     * 
     * @param req {@link HttpServletRequest}
     * @param resp {@link HttpServletResponse}
     */
    private void getDigit(HttpServletRequest req, HttpServletResponse resp) {
        Map<String, Object> map = new HashMap<String, Object>();

        String kaiCode = refTServerUserInfo(req).getCompanyCode();

        // 基軸通貨の取得
        String curCode = BizUtil.getBaseCurrency(kaiCode);
        // 通貨の小数点以下桁数取得
        int digit = BizUtil.getBaseCurrencyDigit(kaiCode);

        // The client receives the decimal digit count under digit and the base currency code under
        // initCurCode.
        map.put("digit", digit);
        map.put("initCurCode", curCode);

        dispatchResultMap(req, resp, map);
    }

    /**
     * 初期表示
     * 
     * @param req {@link HttpServletRequest}
     * @param resp {@link HttpServletResponse}
     */
    private void init(HttpServletRequest req, HttpServletResponse resp) {
        // 共通コンテナ取得
        S2Container con = SingletonS2ContainerFactory.getContainer();

        AbroadRemittanceAdjustmentInput initLogic = (AbroadRemittanceAdjustmentInput) con.getComponent(AbroadRemittanceAdjustmentInput.class);

        Map<String, String> map = new HashMap<String, String>();

        // The initial data depends only on the company code.
        map.put("kaiCode", refTServerUserInfo(req).getCompanyCode());

        List<Object> list = initLogic.init(map);

        dispatchResultListObject(req, resp, list);
    }

    /**
     * 指定された伝票番号のデータを取得
     * 
     * @param req {@link HttpServletRequest}
     * @param resp {@link HttpServletResponse}
     * @throws ParseException
     */
    private void searchData(HttpServletRequest req, HttpServletResponse resp) throws ParseException {

        // 共通コンテナ取得
        S2Container con = SingletonS2ContainerFactory.getContainer();

        AbroadRemittanceAdjustmentInput searchLogic = (AbroadRemittanceAdjustmentInput) con.getComponent(AbroadRemittanceAdjustmentInput.class);

        Map<String, String> map = new HashMap<String, String>();

        map.put("kaiCode", refTServerUserInfo(req).getCompanyCode());
        // A slip is looked up by its date and adjSihaDenNo. adjDenNo is not part of the search.
        map.put("denDate", Util.avoidNull(req.getParameter("denDate")));
        map.put("adjSihaDenNo", Util.avoidNull(req.getParameter("adjSihaDenNo")));

        List<Object> list = searchLogic.find(map);

        dispatchResultListObject(req, resp, list);
    }

    /**
     * 削除処理
     * 
     * @param req {@link HttpServletRequest}
     * @param resp {@link HttpServletResponse}
     * @throws ParseException
     * @throws TException
     */
    private void delete(HttpServletRequest req, HttpServletResponse resp) throws TException, ParseException {

        // 共通コンテナ取得
        S2Container con = SingletonS2ContainerFactory.getContainer();

        AbroadRemittanceAdjustmentInput deleteLogic = (AbroadRemittanceAdjustmentInput) con.getComponent(AbroadRemittanceAdjustmentInput.class);

        Map<String, String> map = new HashMap<String, String>();

        map.put("kaiCode", refTServerUserInfo(req).getCompanyCode());
        map.put("denDate", Util.avoidNull(req.getParameter("denDate")));
        map.put("adjDenNo", Util.avoidNull(req.getParameter("adjDenNo")));
        // Deletion identifies the slip by its date and both slip numbers, adjDenNo and
        // adjSihaDenNo.
        map.put("adjSihaDenNo", Util.avoidNull(req.getParameter("adjSihaDenNo")));

        // 削除処理実施
        deleteLogic.delete(map);

        // 正常値を返す
        dispatchResultSuccess(req, resp);
    }

    /**
     * 登録処理
     * 
     * @param req {@link HttpServletRequest}
     * @param resp {@link HttpServletResponse}
     * @throws TException
     * @throws IOException
     * @throws ParseException
     */
    private void confirm(HttpServletRequest req, HttpServletResponse resp) throws IOException, ParseException,
            TException {

        // 共通コンテナ取得
        S2Container con = SingletonS2ContainerFactory.getContainer();

        AbroadRemittanceAdjustmentInput updateLogic = (AbroadRemittanceAdjustmentInput) con.getComponent(AbroadRemittanceAdjustmentInput.class);

        // 登録するデータを取得
        Map<String, String> map = new HashMap<String, String>();

        // Every value except the company and user comes from the request as text, so confirm
        // receives only strings. Any parsing into dates or numbers happens inside confirm, which
        // is why this method declares ParseException.
        map.put("kaiCode", refTServerUserInfo(req).getCompanyCode());
        map.put("denDate", Util.avoidNull(req.getParameter("denDate")));
        map.put("adjDenNo", Util.avoidNull(req.getParameter("adjDenNo")));
        map.put("adjSihaDenNo", Util.avoidNull(req.getParameter("adjSihaDenNo")));
        map.put("slipNumberModifyNumber", Util.avoidNull(req.getParameter("slipNumberModifyNumber")));
        map.put("usrID", refTServerUserInfo(req).getUserCode());
        map.put("prgID", Util.avoidNull(req.getParameter("prgID")));
        map.put("gyoNo", Util.avoidNull(req.getParameter("gyoNo")));
        map.put("plnCurCode", Util.avoidNull(req.getParameter("plnCurCode")));
        map.put("plnInKin", Util.avoidNull(req.getParameter("plnInKin")));
        map.put("plnKin", Util.avoidNull(req.getParameter("plnKin")));
        map.put("actCurCode", Util.avoidNull(req.getParameter("actCurCode")));
        map.put("actRate", Util.avoidNull(req.getParameter("actRate")));
        map.put("actInkin", Util.avoidNull(req.getParameter("actInkin")));
        map.put("actKin", Util.avoidNull(req.getParameter("actKin")));

        // 登録処理実施
        Map resMap = updateLogic.confirm(map);

        // The map returned by confirm is sent back as the result without change.
        dispatchResultMap(req, resp, resMap);
    }

    /**
     * Preview画面
     * 
     * @param req {@link HttpServletRequest}
     * @param resp {@link HttpServletResponse}
     * @throws Exception
     */
    private void previewReportData(HttpServletRequest req, HttpServletResponse resp) throws Exception {
        // コンテナ
        S2Container con = SingletonS2ContainerFactory.getContainer();

        // This action uses the general-ledger transfer slip logic and the item info logic, not
        // AbroadRemittanceAdjustmentInput.
        InputTransferSlipListLogic logic = (InputTransferSlipListLogic) con.getComponent(InputTransferSlipListLogic.class);
        ItemInfoLogic logicItem = (ItemInfoLogic) con.getComponent(ItemInfoLogic.class);

        // 会社コード取得
        String kaiCode = refTServerUserInfo(req).getCompanyCode();

        // 伝票番号取得
        String adjDenNo = req.getParameter("adjDenNo");
        // prgID supplies the name under which the PDF is dispatched.
        String prgID = req.getParameter("prgID");

        // 会社情報取得
        CMP_MST cmpmst = logicItem.findCmpMstInfo(kaiCode);
        Map<String, String> cmpData = new HashMap<String, String>();

        // The three names from the company master reach the report constructor in cmpData, under
        // kmkName, hkmName and ukmName.
        cmpData.put("kmkName", cmpmst.getCMP_KMK_NAME());
        cmpData.put("hkmName", cmpmst.getCMP_HKM_NAME());
        cmpData.put("ukmName", cmpmst.getCMP_UKM_NAME());

        // 伝票ヘッダー情報
        Map<String, String> headDenNoData = logic.findReportByGlSwkHdr(kaiCode, adjDenNo);
        // Header and detail rows are both read by company and adjDenNo, so the PDF is keyed by
        // adjDenNo alone, not by the date or the adjSihaDenNo that searchData uses.
        List<Object> swkDtlData = logic.findSwkDtlReportListByKey(kaiCode, adjDenNo);
        // The user's language goes to the report logic together with the company names, and
        // getBinary is called only after setBinPDFData has received the header and detail data.
        String lang = refTServerUserInfo(req).getUserLanguage();
        // 振替入力伝票のレポートロジック
        InputTransferSlipListReportLogic report = new InputTransferSlipListReportLogic(lang, cmpData);

        // 取得データをレポートロジックを通して配置調整
        report.setBinPDFData(headDenNoData, swkDtlData);

        // データをバイトコードにする
        byte[] bytes = report.getBinary();

        // pdf出力
        super.dispatchPDF(req, resp, prgID, bytes);
    }

}
