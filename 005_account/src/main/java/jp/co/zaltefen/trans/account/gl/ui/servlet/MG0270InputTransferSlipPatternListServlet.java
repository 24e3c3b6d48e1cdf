/*
 * Serves the POST calls of the transfer-slip pattern screen. doMethodPost reads the "flag"
 * parameter and hands the request to one private handler, and any Exception a handler throws goes
 * to handledException. The pattern handlers (initial, initCheck, delete, modify, settle, find,
 * checkSlipDate) use InputTransferSlipPatternListLogic, while the lookups for accounts, currency,
 * rates, tax, company, department, customer, employee and management codes use ItemInfoLogic or
 * BizUtil static helpers. Each handler takes its logic component from the singleton S2Container,
 * builds arguments or a condition map from request parameters and the session's TUserInfo, and
 * sends at most one result through a dispatch method. The servlet holds no per-request state, and
 * the handlers that pass program id "MG0270", slip type "013" or data kind "13" use the same
 * values.
 */
package jp.co.zaltefen.trans.account.gl.ui.servlet;

import java.io.IOException;
import java.math.BigDecimal;
import java.text.ParseException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.account.gl.logic.item.ItemInfoLogic;
import jp.co.zaltefen.trans.account.gl.logic.journal.slip.InputTransferSlipPatternListLogic;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.info.TUserInfo;
import jp.co.zaltefen.trans.common.server.TServletBase;
import jp.co.zaltefen.trans.common.util.BooleanUtil;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans.master.entity.CMP_MST;
import jp.co.zaltefen.trans.master.entity.CUR_MST;
import jp.co.zaltefen.trans.master.entity.GL_CTL_MST;
import jp.co.zaltefen.trans.master.entity.SIM_CTL;
import jp.co.zaltefen.trans.master.entity.SZEI_MST;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 振替伝票パターン一覧 サーブレットクラス<br>
 * <br>
 * 
 */
public class MG0270InputTransferSlipPatternListServlet extends TServletBase {

    /**
     * Fixed serialization id, because the servlet base type is serializable.
     */
    private static final long serialVersionUID = 2192504901187041314L;

    /**
     * POSTによる処理
     * 
     * @param req
     * @param resp
     * @throws ServletException
     */
    @Override
    public void doMethodPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException {

        // フラグ
        String flag = req.getParameter("flag");
        // Any Exception a handler throws, checked or unchecked, is caught below and passed to
        // handledException. An unknown or missing flag matches no branch, so nothing is dispatched
        // for it.
        try {

            // 初期処理(業務区分,端から初期データを取得し、排他チェックを実施する）
            if ("initial".equals(flag)) {
                // Releases the caller's lock on the previously opened pattern, then loads the
                // initial data and takes the lock again.
                initial(req, resp);

            }
            // 排他チェック
            else if ("initCheck".equals(flag)) {
                // Runs only the lock check for slip type "013" and data kind "13", without
                // releasing anything first.
                initCheck(req, resp);
            }
            // 削除処理(ヘッダデータ削除)
            else if ("delete".equals(flag)) {
                // Deletes by company and pattern number and reports success without checking first
                // whether the pattern exists.
                delete(req, resp);

            }
            // 確定処理
            else if ("settle".equals(flag)) {
                settle(req, resp);
            }
            // 修正、参照処理
            else if ("modifySlip".equals(flag) || "copySlip".equals(flag)) {
                // Both "modifySlip" and "copySlip" go to the same handler. modify puts the flag
                // into its condition map, so the logic layer can tell the two apart.
                modify(req, resp);
            }

            // 存在チェック
            else if ("find".equals(flag)) {
                // Answers only whether the pattern number exists for the session's company.
                find(req, resp);

            }

            else if ("findKmkMst".equals(flag)) {
                // The three subject lookups below build the same condition map and differ only in
                // which ItemInfoLogic method they call.
                findKmkMst(req, resp);
                // 補助科目取得処理
            } else if ("findHkmMst".equals(flag)) {
                findHkmMst(req, resp);
                // 内訳科目取得処理
            } else if ("findUkmMst".equals(flag)) {
                findUkmMst(req, resp);
            } else if ("findDecKeta".equals(flag)) {
                // Returns the currency's decimal places, rate power and conversion kind as of the
                // slip date.
                findDecKeta(req, resp);
                // 日付レートデータ取得処理
            } else if ("findRate".equals(flag)) {
                // Looks up the exchange rate for a currency on the occurrence date.
                findRate(req, resp);
            }

            else if ("convertForeign".equals(flag)) {
                // Converts an amount in a foreign currency to the company's base currency at a
                // rate the client supplies.
                convertForeign(req, resp);
            }

            // 税抜表示の時に税込の金額を返す
            else if ("findZeiInfo".equals(flag)) {
                // Returns the tax name and, when a rate and rounding kind apply, the amount with
                // tax included.
                findZeiInfo(req, resp);
            }
            // 摘要追加情報取得処理
            else if ("findSlipTek".equals(flag)) {
                // Returns the extra description data for a description code.
                findSlipTek(req, resp);

            }
            // 子会社存在チェック
            else if ("findCmpInfo".equals(flag)) {
                // Checks that an accounting company exists and that its currency matches the one
                // the client gives.
                findCmpInfo(req, resp);

            }
            // 部門情報取得処理
            else if ("findDepInfo".equals(flag)) {
                findDepInfo(req, resp);

            }

            // 取引先情報取得処理
            else if ("findCustomerName".equals(flag)) {
                findCustomerName(req, resp);

            }

            // 社員情報取得処理
            else if ("findEmployeeName".equals(flag)) {
                findEmployeeName(req, resp);

            }

            // 管理情報取得処理
            else if ("findKnrName".equals(flag)) {
                findKnrName(req, resp);
                // 決算段階取得処理
            } else if ("accountStage".equals(flag)) {
                // Returns the next closing stage for the slip date's fiscal month and the
                // company's closing setting.
                findAccountStage(req, resp);
                // 会計月と期間の整合性チェック
            } else if ("checkSlipDate".equals(flag)) {
                // Checks that the slip date fits the fiscal month and period rules.
                checkSlipDate(req, resp);
            } else if ("isAppropriateCompanyReplace".equals(flag)) {
                // Reports whether the session company and the posting company may replace each
                // other.
                isAppropriateCompanyReplace(req, resp);
            }

        } catch (Exception e) {
            // Only one response is sent per request, whether from a handler or from here.
            handledException(e, req, resp);

        }

    }

    /**
     * 初期処理(業務区分,端から初期データを取得し、排他チェックを実施する）
     * 
     * @param req
     * @param resp
     * @throws TException
     */
    private void initial(HttpServletRequest req, HttpServletResponse resp) throws TException {

        // Components are looked up on every call, not cached in fields, so the servlet keeps no
        // per-instance state.
        S2Container container = SingletonS2ContainerFactory.getContainer();

        InputTransferSlipPatternListLogic logic = (InputTransferSlipPatternListLogic) container
            .getComponent(InputTransferSlipPatternListLogic.class);

        // The company and user come from the session's TUserInfo, not from request parameters, so
        // a client cannot lock under another user.
        String kaiCode = refTServerUserInfo(req).getCompanyCode();
        String usrCode = refTServerUserInfo(req).getUserCode();
        // The unlock condition is keyed "denNoOld" and carries the pattern number the screen had
        // open before. It may be absent on the first load.
        String strDenNo = req.getParameter("denNoOld");

        Map<String, String> mapCondition = new HashMap<String, String>();

        mapCondition.put("kaiCode", kaiCode);
        mapCondition.put("usrId", usrCode);
        mapCondition.put("denNoOld", strDenNo);
        // The program id must equal the one passed to logic.initial below, so that the unlock and
        // the new lock refer to the same program.
        mapCondition.put("prgId", "MG0270");

        // 排他解除
        logic.unLock(mapCondition);
        // 初期処理 排他処理
        Map<String, Object> map = logic.initial(kaiCode, usrCode, "MG0270", "013", "13");
        // Returns the logic's result map unchanged as the screen's initial data.
        dispatchResultMap(req, resp, map);
    }

    /**
     * 排他チェック
     * 
     * @param req
     * @param resp
     */
    private void initCheck(HttpServletRequest req, HttpServletResponse resp) {

        // Uses the same slip type "013" and data kind "13" as initial, modify and settle, only
        // wrapped in one-element arrays for initCheck's array parameters.
        S2Container container = SingletonS2ContainerFactory.getContainer();

        InputTransferSlipPatternListLogic logic = (InputTransferSlipPatternListLogic) container
            .getComponent(InputTransferSlipPatternListLogic.class);

        String kaiCode = refTServerUserInfo(req).getCompanyCode();
        String usrCode = refTServerUserInfo(req).getUserCode();

        String[] densyuCode = { "013" }; // 伝種区分
        String[] dataKbn = { "13" }; // データ区分

        // The result of the lock check goes back unchanged; this path does not release any lock.
        Map<String, Object> map = logic.initCheck(kaiCode, usrCode, densyuCode, dataKbn);

        dispatchResultMap(req, resp, map);
    }

    /**
     * 削除処理
     * 
     * @param req
     * @param resp
     */
    private void delete(HttpServletRequest req, HttpServletResponse resp) {
        S2Container container = SingletonS2ContainerFactory.getContainer();

        InputTransferSlipPatternListLogic logic = (InputTransferSlipPatternListLogic) container
            .getComponent(InputTransferSlipPatternListLogic.class);

        // UserInfo
        TUserInfo userInfo = refTServerUserInfo(req);

        // The company code comes from the session, so a delete only reaches patterns of the
        // logged-in company.
        String kaiCode = userInfo.getCompanyCode();
        String swkDenNo = req.getParameter("swkDenNo");

        // The pattern number comes straight from the request. A missing "swkDenNo" passes null
        // into the logic.
        logic.deleteSlipPattern(kaiCode, swkDenNo);
        // Success is reported whenever deleteSlipPattern returns normally, and a failure surfaces
        // as an exception through doMethodPost's catch.
        dispatchResultSuccess(req, resp);
    }

    /**
     * 修正、参照処理
     * 
     * @param req
     * @param resp
     * @throws TException
     * @throws ParseException
     */
    private void modify(HttpServletRequest req, HttpServletResponse resp) throws TException, ParseException {

        // UserInfo
        TUserInfo userInfo = refTServerUserInfo(req);

        // 会社コード
        String strKaiCode = userInfo.getCompanyCode();
        // ユーザーコード
        String strUsrCode = userInfo.getUserCode();
        // フラグ
        String flag = req.getParameter("flag");
        // 伝票番号
        String swkDenNo = req.getParameter("swkDenNo");
        // 元伝票番号
        String swkDenNoOld = req.getParameter("swkDenNoOld");
        // 取得フラグ
        String fetchFlag = req.getParameter("fetchFlag");

        // Carries both the pattern being opened ("denNo") and the one open before ("denNoOld"),
        // together with program id, slip type and data kind, so that getSlipPattern can handle the
        // lock for the header fetch.
        Map<String, String> mapCondition = new HashMap<String, String>();

        mapCondition.put("kaiCode", strKaiCode);
        mapCondition.put("usrId", strUsrCode);
        mapCondition.put("denNo", swkDenNo);
        mapCondition.put("denNoOld", swkDenNoOld);
        mapCondition.put("prgId", "MG0270");
        mapCondition.put("flag", flag);
        mapCondition.put("densyuCode", "013"); // 伝種区分
        mapCondition.put("dataKbn", "13");

        S2Container container = SingletonS2ContainerFactory.getContainer();

        InputTransferSlipPatternListLogic logic = (InputTransferSlipPatternListLogic) container
            .getComponent(InputTransferSlipPatternListLogic.class);

        // ヘッダ情報取得
        if ("head".equals(fetchFlag)) {

            // The header fetch takes the whole condition map, so it sees the flag that tells
            // modify from copy.
            Map<String, Object> map = logic.getSlipPattern(mapCondition);
            dispatchResultMap(req, resp, map);
        }
        // 明細情報取得
        else if ("detail".equals(fetchFlag)) {

            List<Object> list = null;

            // The detail fetch uses only the company and pattern number; the lock and flag values
            // in mapCondition are not passed here.
            list = logic.findSwkPtnDtl(strKaiCode, swkDenNo);

            // The detail rows go back as a list, not a map, through dispatchResultListObject.
            dispatchResultListObject(req, resp, list);
        }

    }

    /**
     * 確定処理
     * 
     * @param req
     * @param resp
     * @throws Exception
     */
    private void settle(HttpServletRequest req, HttpServletResponse resp) throws Exception {

        // userInfo
        TUserInfo userInfo = refTServerUserInfo(req);

        // 会社コード
        String strKaiCode = userInfo.getCompanyCode();
        // ユーザーコード
        String strUsrCode = userInfo.getUserCode();
        // 部門コード
        String strDepartmentCode = userInfo.getDepartmentCode();

        // The employee code comes from the session, like company, user and department.
        String strEmpCode = userInfo.getEmployerCode();
        // 操作種別
        String operation = req.getParameter("operation");
        // ヘッダデータ
        String strGlSwkHdr = req.getParameter("glSwkPtnHdr");
        // 明細データ
        String[] strSwkDtlArray = req.getParameterValues("swkPtnDtl");

        S2Container container = SingletonS2ContainerFactory.getContainer();

        InputTransferSlipPatternListLogic logic = (InputTransferSlipPatternListLogic) container
            .getComponent(InputTransferSlipPatternListLogic.class);

        // The map is typed Map<String, Object> because "swkDtl" holds a String array, while the
        // other values are strings.
        Map<String, Object> mapCondition = new HashMap<String, Object>();
        mapCondition.put("kaiCode", strKaiCode);
        mapCondition.put("usrId", strUsrCode);
        mapCondition.put("prgId", "MG0270");
        mapCondition.put("depCode", strDepartmentCode);
        mapCondition.put("empCode", strEmpCode);
        // The client's "operation" value travels with the data, so insertSlipPattern can decide
        // between a new and a changed pattern.
        mapCondition.put("operation", operation);

        mapCondition.put("densyuCode", "013"); // 伝種区分
        mapCondition.put("dataKbn", "13");

        mapCondition.put("glSwkHdr", strGlSwkHdr);
        mapCondition.put("swkDtl", strSwkDtlArray);
        // 登録
        logic.insertSlipPattern(mapCondition);

        dispatchResultSuccess(req, resp);
    }

    /**
     * 存在チェック
     * 
     * @param req
     * @param resp
     */
    private void find(HttpServletRequest req, HttpServletResponse resp) {

        S2Container container = SingletonS2ContainerFactory.getContainer();

        InputTransferSlipPatternListLogic logic = (InputTransferSlipPatternListLogic) container
            .getComponent(InputTransferSlipPatternListLogic.class);

        String kaiCode = refTServerUserInfo(req).getCompanyCode();
        String swkDenNo = req.getParameter("swkDenNo");

        // Only the company and pattern number decide the answer, which goes back as "existFlag" in
        // the form BooleanUtil.toString produces.
        boolean isExist = logic.isExistSlipPattern(kaiCode, swkDenNo);
        dispatchResult(req, resp, "existFlag", BooleanUtil.toString(isExist));

    }

    /**
     * 勘定科目情報取得処理
     * 
     * @param req
     * @param resp
     */
    private void findKmkMst(HttpServletRequest req, HttpServletResponse resp) {
        // userInfo 取得
        TUserInfo userInfo = refTServerUserInfo(req);
        // ﾕｰｻﾞｰ
        String strUsrCode = userInfo.getUserCode();
        // 会計会社コード
        String strAppropriateKaiCode = req.getParameter("kaiCode");
        // 科目コード
        String strCtrlItem = req.getParameter("kmkCode");
        // 補助科目コード
        String strCtrlSubItem = req.getParameter("hkmCode");
        // 内訳科目コード
        String strUkmCode = req.getParameter("ukmCode");
        // 伝票日付
        String strSlipDate = req.getParameter("slipDate");
        // 消込伝票区分
        String strKesiKbn = req.getParameter("kesiKbn");

        String strSumKbn = req.getParameter("sumKbn");

        String strKmkCntGl = req.getParameter("kmkCntGl");
        // 部門コード
        String strBmnCode = req.getParameter("bmnCode");

        String strExcFlg = req.getParameter("excFlg");

        String strNyuKin = req.getParameter("nyuKin");

        String strShutsuKin = req.getParameter("shutsuKin");

        // Read exactly as sent; this servlet does not check any of these parameters, and missing
        // ones go into the map as null.
        String furikaeFlg = req.getParameter("furikaeFlg");
        // 社員コード
        String strEmpCode = userInfo.getEmployerCode();

        // The request parameter names are renamed here: "kaiCode" becomes "appropriateKaiCode",
        // "kmkCode" becomes "ctrlItem" and "hkmCode" becomes "ctrlSubItem". Changing a key changes
        // what getDetailDataByItem receives.
        Map<String, String> mapCondition = new HashMap<String, String>();

        mapCondition.put("usrId", strUsrCode);
        mapCondition.put("empCode", strEmpCode);
        // 会計会社コード
        mapCondition.put("appropriateKaiCode", strAppropriateKaiCode);
        // 科目コード
        mapCondition.put("ctrlItem", strCtrlItem);
        // 補助科目コード
        mapCondition.put("ctrlSubItem", strCtrlSubItem);
        // 内訳科目コード
        mapCondition.put("ukmCode", strUkmCode);
        // 伝票日付
        mapCondition.put("slipDate", strSlipDate);
        // 消込伝票区分
        mapCondition.put("kesiKbn", strKesiKbn);

        mapCondition.put("sumKbn", strSumKbn);

        mapCondition.put("kmkCntGl", strKmkCntGl);
        // 部門コード
        mapCondition.put("bmnCode", strBmnCode);

        mapCondition.put("excFlg", strExcFlg);

        mapCondition.put("nyuKin", strNyuKin);

        mapCondition.put("shutsuKin", strShutsuKin);

        mapCondition.put("furikaeFlg", furikaeFlg);

        S2Container container = SingletonS2ContainerFactory.getContainer();

        ItemInfoLogic logic = (ItemInfoLogic) container.getComponent(ItemInfoLogic.class);

        // The map is built the same way as in findHkmMst and findUkmMst, and only this call
        // differs, so a change to the keys must be made in all three.
        Map<String, Object> map = logic.getDetailDataByItem(mapCondition);

        dispatchResultMap(req, resp, map);

    }

    /**
     * 補助科目情報取得処理
     * 
     * @param req
     * @param resp
     */
    private void findHkmMst(HttpServletRequest req, HttpServletResponse resp) {
        // userInfo 取得
        TUserInfo userInfo = refTServerUserInfo(req);
        // ﾕｰｻﾞｰ
        String strUsrCode = userInfo.getUserCode();
        // 会計会社コード
        String strAppropriateKaiCode = req.getParameter("kaiCode");
        // 科目コード
        String strCtrlItem = req.getParameter("kmkCode");
        // 補助科目コード
        String strCtrlSubItem = req.getParameter("hkmCode");
        // 内訳科目コード
        String strUkmCode = req.getParameter("ukmCode");
        // 伝票日付
        String strSlipDate = req.getParameter("slipDate");
        // 消込伝票区分
        String strKesiKbn = req.getParameter("kesiKbn");

        String strSumKbn = req.getParameter("sumKbn");

        String strKmkCntGl = req.getParameter("kmkCntGl");
        // 部門コード
        String strBmnCode = req.getParameter("bmnCode");

        String strExcFlg = req.getParameter("excFlg");

        String strNyuKin = req.getParameter("nyuKin");

        String strShutsuKin = req.getParameter("shutsuKin");

        String furikaeFlg = req.getParameter("furikaeFlg");
        // 社員コード
        String strEmpCode = userInfo.getEmployerCode();

        // Same condition map as findKmkMst, with the same renaming of "kaiCode", "kmkCode" and
        // "hkmCode".
        Map<String, String> mapCondition = new HashMap<String, String>();

        mapCondition.put("usrId", strUsrCode);
        mapCondition.put("empCode", strEmpCode);
        // 会計会社コード
        mapCondition.put("appropriateKaiCode", strAppropriateKaiCode);
        // 科目コード
        mapCondition.put("ctrlItem", strCtrlItem);
        // 補助科目コード
        mapCondition.put("ctrlSubItem", strCtrlSubItem);
        // 内訳科目コード
        mapCondition.put("ukmCode", strUkmCode);
        // 伝票日付
        mapCondition.put("slipDate", strSlipDate);
        // 消込伝票区分
        mapCondition.put("kesiKbn", strKesiKbn);

        mapCondition.put("sumKbn", strSumKbn);

        mapCondition.put("kmkCntGl", strKmkCntGl);
        // 部門コード
        mapCondition.put("bmnCode", strBmnCode);

        mapCondition.put("excFlg", strExcFlg);

        mapCondition.put("nyuKin", strNyuKin);

        mapCondition.put("shutsuKin", strShutsuKin);

        mapCondition.put("furikaeFlg", furikaeFlg);

        S2Container container = SingletonS2ContainerFactory.getContainer();

        ItemInfoLogic logic = (ItemInfoLogic) container.getComponent(ItemInfoLogic.class);

        // Looks the data up by the sub-account code, not by the account code.
        Map<String, Object> map = logic.getDetailDataBySubItem(mapCondition);

        dispatchResultMap(req, resp, map);

    }

    /**
     * 内訳科目情報取得処理
     * 
     * @param req
     * @param resp
     */
    private void findUkmMst(HttpServletRequest req, HttpServletResponse resp) {

        // userInfo 取得
        TUserInfo userInfo = refTServerUserInfo(req);
        // ﾕｰｻﾞｰ
        String strUsrCode = userInfo.getUserCode();
        // 会計会社コード
        String strAppropriateKaiCode = req.getParameter("kaiCode");
        // 科目コード
        String strCtrlItem = req.getParameter("kmkCode");
        // 補助科目コード
        String strCtrlSubItem = req.getParameter("hkmCode");
        // 内訳科目コード
        String strUkmCode = req.getParameter("ukmCode");
        // 伝票日付
        String strSlipDate = req.getParameter("slipDate");
        // 消込伝票区分
        String strKesiKbn = req.getParameter("kesiKbn");

        String strSumKbn = req.getParameter("sumKbn");

        String strKmkCntGl = req.getParameter("kmkCntGl");
        // 部門コード
        String strBmnCode = req.getParameter("bmnCode");

        String strExcFlg = req.getParameter("excFlg");

        String strNyuKin = req.getParameter("nyuKin");

        String strShutsuKin = req.getParameter("shutsuKin");

        String furikaeFlg = req.getParameter("furikaeFlg");
        // 社員コード
        String strEmpCode = userInfo.getEmployerCode();

        // Same condition map as findKmkMst and findHkmMst.
        Map<String, String> mapCondition = new HashMap<String, String>();

        mapCondition.put("usrId", strUsrCode);
        mapCondition.put("empCode", strEmpCode);
        // 会計会社コード
        mapCondition.put("appropriateKaiCode", strAppropriateKaiCode);
        // 科目コード
        mapCondition.put("ctrlItem", strCtrlItem);
        // 補助科目コード
        mapCondition.put("ctrlSubItem", strCtrlSubItem);
        // 内訳科目コード
        mapCondition.put("ukmCode", strUkmCode);
        // 伝票日付
        mapCondition.put("slipDate", strSlipDate);
        // 消込伝票区分
        mapCondition.put("kesiKbn", strKesiKbn);

        mapCondition.put("sumKbn", strSumKbn);

        mapCondition.put("kmkCntGl", strKmkCntGl);
        // 部門コード
        mapCondition.put("bmnCode", strBmnCode);

        mapCondition.put("excFlg", strExcFlg);

        mapCondition.put("nyuKin", strNyuKin);

        mapCondition.put("shutsuKin", strShutsuKin);

        mapCondition.put("furikaeFlg", furikaeFlg);

        S2Container container = SingletonS2ContainerFactory.getContainer();

        ItemInfoLogic logic = (ItemInfoLogic) container.getComponent(ItemInfoLogic.class);

        // Looks the data up by the breakdown code.
        Map<String, Object> map = logic.getDetailDataByUkmCode(mapCondition);

        dispatchResultMap(req, resp, map);

    }

    /**
     * 通貨情報取得処理
     * 
     * @param req request
     * @param resp responce
     * @throws ParseException 例外
     */
    private void findDecKeta(HttpServletRequest req, HttpServletResponse resp) throws ParseException {

        S2Container container = SingletonS2ContainerFactory.getContainer();

        ItemInfoLogic logic = (ItemInfoLogic) container.getComponent(ItemInfoLogic.class);

        // Company and currency come from the request, not from the session.
        String strKaiCode = req.getParameter("kaiCode");

        String strCurCode = req.getParameter("curCode");

        String slipDate = req.getParameter("slipDate");

        // Starts empty, so an unknown currency sends back an empty map and no error.
        Map<String, Object> map = new HashMap<String, Object>();

        // The slip date is converted with DateUtil.toYMDDate, and the declared ParseException
        // travels up to doMethodPost's catch.
        CUR_MST curMst = logic.findCurMstInfo(strKaiCode, strCurCode, DateUtil.toYMDDate(slipDate));

        if (curMst != null) {

            // Each numeric field is sent as its String.valueOf text; for example, 2 decimal places
            // become "2".
            map.put("DEC_KETA", String.valueOf(curMst.getDEC_KETA()));
            map.put("RATE_POW", String.valueOf(curMst.getRATE_POW()));
            map.put("CONV_KBN", String.valueOf(curMst.getCONV_KBN()));

        }

        dispatchResultMap(req, resp, map);

    }

    /**
     * 期首計上時のレートの自動反映
     * 
     * @param req request
     * @param resp responce
     * @throws ParseException 例外
     */
    private void findRate(HttpServletRequest req, HttpServletResponse resp) throws ParseException {
        // 会社コード
        String strKaiCode = req.getParameter("kaiCode");
        // 通貨コード
        String strCurCode = req.getParameter("curCode");
        // 発生日
        String strDate = req.getParameter("occurDate");

        // Despite its name, lngRate is a double, and String.valueOf turns a rate of 110.5 into
        // "110.5" and a whole rate of 1 into "1.0".
        double lngRate = BizUtil.getCurrencyRate(strCurCode, DateUtil.toYMDDate(strDate), strKaiCode);

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("CUR_RATE", String.valueOf(lngRate));
        dispatchResultMap(req, resp, map);

    }

    /**
     * 基軸通貨に換算するロジック
     * 
     * @param req
     * @param resp
     * @throws ParseException
     */
    private void convertForeign(HttpServletRequest req, HttpServletResponse resp) throws ParseException {

        S2Container container = SingletonS2ContainerFactory.getContainer();

        ItemInfoLogic logic = (ItemInfoLogic) container.getComponent(ItemInfoLogic.class);

        // Company, currencies, amount and rate all come from the request.
        String kaiCode = req.getParameter("kaiCode");
        // 日付
        String slipDate = req.getParameter("slipDate");

        String baseCurCode = req.getParameter("baseCurCode");
        // 通貨コード(外貨)
        String foreginCurCode = req.getParameter("foreginCurCode");
        // 金額
        String money = req.getParameter("money");
        // レート
        String rate = req.getParameter("rate");

        // new BigDecimal throws NumberFormatException for non-numeric text and
        // NullPointerException for a missing amount, so the error goes to doMethodPost's catch and
        // no result is sent.
        BigDecimal foreignMoney = new BigDecimal(money);

        // Double.parseDouble likewise fails on a missing or non-numeric "rate".
        double numRate = Double.parseDouble(rate);

        CMP_MST cmpMst = logic.findCmpMstInfo(kaiCode);

        // Both currency records are looked up with a null date, unlike findDecKeta, which passes
        // the slip date.
        CUR_MST baseCurMst = logic.findCurMstInfo(kaiCode, baseCurCode, null);

        CUR_MST foreginCurMst = logic.findCurMstInfo(kaiCode, foreginCurCode, null);

        // The company, base-currency and foreign-currency records all go to
        // BizUtil.convertToBaseCurrency, and the amount is returned as the BigDecimal's
        // String.valueOf text.
        BigDecimal baseMoney = BizUtil.convertToBaseCurrency(foreignMoney, numRate, baseCurMst, foreginCurMst, cmpMst);

        Map<String, Object> map = new HashMap<String, Object>();

        map.put("baseMoney", String.valueOf(baseMoney));

        dispatchResultMap(req, resp, map);

    }

    /**
     * 税率を取得
     * 
     * @param req
     * @param resp
     * @throws ParseException
     */
    private void findZeiInfo(HttpServletRequest req, HttpServletResponse resp) throws ParseException {

        S2Container container = SingletonS2ContainerFactory.getContainer();

        ItemInfoLogic logic = (ItemInfoLogic) container.getComponent(ItemInfoLogic.class);

        // 会社コード
        String kaiCode = req.getParameter("kaiCode");
        // 税コード
        String zeiCode = req.getParameter("zeiCode");
        // 伝票日付
        String slipDate = req.getParameter("slipDate");
        // 勘定科目コード
        String kmkCode = req.getParameter("kmkCode");
        // 補助科目コード
        String hkmCode = req.getParameter("hkmCode");
        // 内訳科目コード
        String ukmCode = req.getParameter("ukmCode");
        // 金額
        String money = req.getParameter("money");

        String dtOccurrenceDate = req.getParameter("dtOccurrenceDate");

        String currencyCode = req.getParameter("currencyCode");

        String zeiFlag = req.getParameter("zeiFlag");
        // 消費税情報
        SZEI_MST szeiMst = logic.findTaxInfo(kaiCode, DateUtil.toYMDDate(slipDate), kmkCode, hkmCode, ukmCode, zeiCode);

        Map<String, Object> map = new HashMap<String, Object>();
        // With no tax record, the client gets an empty map and no tax name.
        if (szeiMst == null) {
            dispatchResultMap(req, resp, map);
            return;
        } else {
            map.put("ZEI_NAME_S", szeiMst.getZEI_NAME_S());
        }

        // An empty occurrence date falls back to the slip date. The currency lookup below still
        // uses slipDate.
        dtOccurrenceDate = Util.isNullOrEmpty(dtOccurrenceDate) ? slipDate : dtOccurrenceDate;

        // 通貨情報を取得
        CUR_MST curMst = logic.findCurMstInfo(kaiCode, currencyCode, DateUtil.toYMDDate(slipDate));

        // With no currency record, the reply carries only ZEI_NAME_S, because the decimal places
        // are needed before any tax can be computed.
        if (curMst == null) {

            dispatchResultMap(req, resp, map);
            return;
        }

        // 通貨の小数桁取得
        int decKeta = curMst.getDEC_KETA();

        // 税率取得
        double taxRate = szeiMst.getZEI_RATE().doubleValue();

        // 四捨五入区分取得
        int division = szeiMst.getUS_KBN();

        // The rate and rounding kind are added before the check below, so an early return still
        // reports them.
        map.put("taxRate", String.valueOf(taxRate));
        map.put("division", String.valueOf(division));

        // 税種別区分は「0:ナシ」、または、税率が「0.0」の場合は処理を終了する
        if (division == 0 || "0.0".equals(String.valueOf(taxRate))) {
            dispatchResultMap(req, resp, map);
            return;
        }

        // The amount is parsed only after the early returns, so a missing "money" fails only when
        // a tax amount is actually computed.
        BigDecimal numMoney = new BigDecimal(money);

        BigDecimal szeiMoney = null;

        // 税込金額の算出
        if ("home".equals(zeiFlag)) {

            // 内税
            szeiMoney = BizUtil.calculateTaxInside(numMoney, taxRate, division, decKeta, kaiCode);

        } else {
            // 外税
            szeiMoney = BizUtil.calculateTaxOutside(numMoney, taxRate, division, decKeta, kaiCode);

        }

        // The computed amount is rounded by the logic using the currency's decimal places and the
        // rounding kind found above.
        map.put("szeiMoney", String.valueOf(szeiMoney));

        dispatchResultMap(req, resp, map);

    }

    /**
     * 摘要追加情報取得処理
     * 
     * @param req
     * @param resp
     */
    private void findSlipTek(HttpServletRequest req, HttpServletResponse resp) {

        // 会社COD
        String kaiCode = req.getParameter("kaiCode");
        // 伝票日付
        String slipDate = req.getParameter("slipDate");
        // 摘要コード
        String slipTekCode = req.getParameter("slipTekCode");
        // 摘要区分
        String tekKbn = req.getParameter("tekKbn");
        // データ区分
        String dataKbn = req.getParameter("dataKbn");

        // All five request values pass into the condition map unchanged, and the logic's returned
        // map goes straight to the client.
        Map<String, String> mapCondition = new HashMap<String, String>();
        // 会社COD
        mapCondition.put("kaiCode", kaiCode);
        // 伝票日付
        mapCondition.put("slipDate", slipDate);
        // 摘要区分
        mapCondition.put("tekKbn", tekKbn);
        // データ区分
        mapCondition.put("dataKbn", dataKbn);
        // 摘要コード
        mapCondition.put("slipTekCode", slipTekCode);

        S2Container container = SingletonS2ContainerFactory.getContainer();

        ItemInfoLogic logic = (ItemInfoLogic) container.getComponent(ItemInfoLogic.class);

        Map<String, Object> map = new HashMap<String, Object>();

        map = logic.getSlipTek(mapCondition);

        dispatchResultMap(req, resp, map);

    }

    /**
     * 子会社存在チェック
     * 
     * @param req
     * @param resp
     */
    private void findCmpInfo(HttpServletRequest req, HttpServletResponse resp) {

        S2Container container = SingletonS2ContainerFactory.getContainer();

        ItemInfoLogic logic = (ItemInfoLogic) container.getComponent(ItemInfoLogic.class);

        // 会社コード
        String kaiCode = req.getParameter("kaiCode");
        // 通貨コード
        String strCurCode = req.getParameter("curCode");

        // A TreeMap keeps the keys in sorted order for the dispatched result.
        Map<String, Object> map = new TreeMap<String, Object>();

        // The company name is looked up first, and the company record second, to read its
        // currency.
        String names = Util.avoidNull(logic.getKaiName(kaiCode));

        CMP_MST cmpMst = logic.findCmpMstInfo(kaiCode);

        String curCode = "";

        // An unknown company leaves curCode as "", so it can match only a requested currency of
        // "".
        if (!Util.isNullOrEmpty(cmpMst)) {

            curCode = Util.avoidNull(cmpMst.getCUR_CODE());

        }

        // Both conditions must hold: a non-empty name and a requested currency equal to the
        // company's own. For example, a company with CUR_CODE "JPY" gives "1" for curCode "JPY"
        // and "0" for "USD". A missing "curCode" parameter throws NullPointerException here and
        // goes to handledException.
        if (!Util.isNullOrEmpty(names) && strCurCode.equals(curCode)) {

            map.put("existFlag", "1");
            map.put("KAI_NAME_S", Util.avoidNull(logic.getKaiName(kaiCode)));

        } else {
            map.put("existFlag", "0");
            map.put("KAI_NAME_S", "");
        }

        dispatchResultMap(req, resp, map);

    }

    /**
     * 部門情報取得処理
     * 
     * @param req
     * @param resp
     */
    private void findDepInfo(HttpServletRequest req, HttpServletResponse resp) {
        // 会社コード

        String kaiCode = req.getParameter("kaiCode");
        // 部門コード
        String depCode = req.getParameter("depCode");
        // 伝票日付
        String strSlipDate = req.getParameter("slipDate");

        // Company, date and department code all come from the request.
        Map<String, String> mapCondition = new HashMap<String, String>();
        // 会社コード
        mapCondition.put("kaiCode", kaiCode);
        // 伝票日付
        mapCondition.put("slipDate", strSlipDate);
        // 部門コード
        mapCondition.put("depCode", depCode);

        S2Container container = SingletonS2ContainerFactory.getContainer();

        ItemInfoLogic logic = (ItemInfoLogic) container.getComponent(ItemInfoLogic.class);
        // result MAP
        Map<String, Object> map = new HashMap<String, Object>();

        // 部門情報取得
        String names = Util.avoidNull(logic.getDepInfo(mapCondition));

        // 検索結果判断
        if (Util.isNullOrEmpty(names)) {

            map.put("existFlag", "0");
            map.put("DEP_NAME_S", "");
        } else {
            map.put("existFlag", "1");
            map.put("DEP_NAME_S", names);
        }

        dispatchResultMap(req, resp, map);

    }

    /**
     * 取引先情報取得処理
     * 
     * @param req
     * @param resp
     */
    private void findCustomerName(HttpServletRequest req, HttpServletResponse resp) {

        S2Container container = SingletonS2ContainerFactory.getContainer();

        ItemInfoLogic logic = (ItemInfoLogic) container.getComponent(ItemInfoLogic.class);
        // 会社コード
        String kaiCode = req.getParameter("kaiCode");
        // 取引先コード
        String triCode = req.getParameter("triCode");
        // 伝票日付
        String slipDate = req.getParameter("slipDate");

        // The account, sub-account and breakdown codes go with the customer code, so the logic can
        // limit the customer to those subjects.
        String kmkCode = req.getParameter("kmkCode");

        String hkmCode = req.getParameter("hkmCode");

        String ukmCode = req.getParameter("ukmCode");

        Map<String, String> mapCondition = new HashMap<String, String>();
        // 会社コード
        mapCondition.put("kaiCode", kaiCode);
        // 伝票日付
        mapCondition.put("slipDate", slipDate);
        // 取引先コード
        mapCondition.put("triCode", triCode);

        mapCondition.put("kmkCode", kmkCode);

        mapCondition.put("hkmCode", hkmCode);

        mapCondition.put("ukmCode", ukmCode);

        // result MAP
        Map<String, Object> map = new HashMap<String, Object>();

        // 取引先情報取得
        String names = Util.avoidNull(logic.getTriName(mapCondition));

        // 検索結果判断
        if (Util.isNullOrEmpty(names)) {

            map.put("existFlag", "0");
            map.put("TRI_NAME_S", "");
        } else {
            map.put("existFlag", "1");
            map.put("TRI_NAME_S", names);
        }

        dispatchResultMap(req, resp, map);

    }

    /**
     * 社員情報取得
     * 
     * @param req
     * @param resp
     */
    private void findEmployeeName(HttpServletRequest req, HttpServletResponse resp) {

        String kaiCode = req.getParameter("kaiCode");

        String employeeCode = req.getParameter("employeeCode");

        String slipDate = req.getParameter("slipDate");

        S2Container container = SingletonS2ContainerFactory.getContainer();

        ItemInfoLogic logic = (ItemInfoLogic) container.getComponent(ItemInfoLogic.class);

        // The employee lookup uses the company and slip date from the request, not the session's
        // employee.
        Map<String, String> mapCondition = new HashMap<String, String>();
        // 会社コード
        mapCondition.put("kaiCode", kaiCode);
        // 伝票日付
        mapCondition.put("slipDate", slipDate);

        mapCondition.put("employeeCode", employeeCode);

        // MAP result
        Map<String, Object> map = new TreeMap<String, Object>();

        String names = Util.avoidNull(logic.getEmpName(mapCondition));

        // An empty name gives existFlag "0" with EMP_NAME_S blank; otherwise "1" with the name.
        if (Util.isNullOrEmpty(names)) {
            map.put("existFlag", "0");
            map.put("EMP_NAME_S", "");
        } else {

            map.put("existFlag", "1");
            map.put("EMP_NAME_S", names);
        }

        dispatchResultMap(req, resp, map);

    }

    /**
     * 仮勘定1〜6、管理1〜3コード情報
     * 
     * @param req
     * @param resp
     */
    private void findKnrName(HttpServletRequest req, HttpServletResponse resp) {

        String kaiCode = req.getParameter("kaiCode");

        String strManagementCode = req.getParameter("knrCode");

        String slipDate = req.getParameter("slipDate");

        // "knrFlg" names which of the six management slots the code belongs to, and it selects the
        // result key below.
        String strManagementFlag = req.getParameter("knrFlg");

        S2Container container = SingletonS2ContainerFactory.getContainer();

        ItemInfoLogic logic = (ItemInfoLogic) container.getComponent(ItemInfoLogic.class);

        Map<String, String> mapCondition = new HashMap<String, String>();
        // 会社コード
        mapCondition.put("kaiCode", kaiCode);
        // 伝票日付
        mapCondition.put("slipDate", slipDate);

        // The logic also receives the slot flag, so it can pick which management master to read.
        mapCondition.put("managementFlag", strManagementFlag);

        mapCondition.put("managementCode", strManagementCode);

        // MAP result
        Map<String, Object> map = new TreeMap<String, Object>();

        String strKnrName = logic.getKnrName(mapCondition);

        // When nothing is found, all six name keys are blanked, so the screen can clear any slot
        // from a single reply.
        if (Util.isNullOrEmpty(strKnrName)) {
            map.put("existFlag", "0");
            map.put("KNR_NAME_S_1", "");
            map.put("KNR_NAME_S_2", "");
            map.put("KNR_NAME_S_3", "");
            map.put("KNR_NAME_S_4", "");
            map.put("KNR_NAME_S_5", "");
            map.put("KNR_NAME_S_6", "");
        } else {

            // When a name is found, only the slot named by the flag is set. For example, "kari3"
            // fills KNR_NAME_S_3, and a flag outside "kari1" to "kari6" sends existFlag "1" with
            // no name key.
            map.put("existFlag", "1");
            if ("kari1".equals(strManagementFlag)) {

                map.put("KNR_NAME_S_1", strKnrName);
            }

            else if ("kari2".equals(strManagementFlag)) {

                map.put("KNR_NAME_S_2", strKnrName);
            }

            else if ("kari3".equals(strManagementFlag)) {

                map.put("KNR_NAME_S_3", strKnrName);
            }

            else if ("kari4".equals(strManagementFlag)) {

                map.put("KNR_NAME_S_4", strKnrName);
            }

            else if ("kari5".equals(strManagementFlag)) {

                map.put("KNR_NAME_S_5", strKnrName);
            }

            else if ("kari6".equals(strManagementFlag)) {

                map.put("KNR_NAME_S_6", strKnrName);
            }

        }

        dispatchResultMap(req, resp, map);

    }

    /**
     * 決算段階取得処理
     * 
     * @param req
     * @param resp
     * @throws ParseException
     */
    private void findAccountStage(HttpServletRequest req, HttpServletResponse resp) throws ParseException {

        S2Container container = SingletonS2ContainerFactory.getContainer();

        ItemInfoLogic logic = (ItemInfoLogic) container.getComponent(ItemInfoLogic.class);

        // 伝票日付
        String strSlipDate = req.getParameter("slipDate");
        // 会社コード
        String strKaiCode = refTServerUserInfo(req).getCompanyCode();

        // Fiscal year and month are derived from the slip date and the session's company.
        int year = BizUtil.getFiscalYear(strSlipDate, strKaiCode);

        int month = BizUtil.getFiscalMonth(strSlipDate, strKaiCode);
        // 会計月が０の場合
        if (month == 0) {
            month = 1;
        }
        SIM_CTL simCtl = logic.findSimCtl(strKaiCode, year, month);

        // result MAP
        Map<String, Object> map = new HashMap<String, Object>();

        // The reply is the next stage, one above the stored one; for example, a stored KSN_KBN of
        // 2 sends "3". With no control row the reply is "1".
        if (simCtl != null) {
            map.put("KSN_KBN", String.valueOf((simCtl.getKSN_KBN() + 1)));
        } else {
            map.put("KSN_KBN", "1");
        }

        // The closing setting comes from the company's GL control record and defaults to "1" when
        // there is none.
        GL_CTL_MST glCtl = logic.findGlCtlMstInfo(strKaiCode);

        if (glCtl != null) {
            map.put("KSD_KBN", String.valueOf(glCtl.getKSD_KBN()));
        } else {
            map.put("KSD_KBN", "1");
        }

        dispatchResultMap(req, resp, map);

    }

    /**
     * 会計月と期間の整合性チェック
     * 
     * @param req
     * @param resp
     * @throws IOException
     * @throws ParseException
     */
    private void checkSlipDate(HttpServletRequest req, HttpServletResponse resp) throws IOException, ParseException {

        S2Container container = SingletonS2ContainerFactory.getContainer();

        InputTransferSlipPatternListLogic logic = (InputTransferSlipPatternListLogic) container
            .getComponent(InputTransferSlipPatternListLogic.class);

        String strKaiCode = refTServerUserInfo(req).getCompanyCode();
        // The slip date and "cmpKisyu" are passed through Util.avoidNull before they go into the
        // condition map.
        String strSlipDate = Util.avoidNull(req.getParameter("slipDate"));
        String chkClosingEntry = req.getParameter("chkClosingEntry");

        // The closing stage is sent only when "chkClosingEntry" is "1"; in every other case it
        // goes to the logic as "".
        String numClosingAccountsStage = "";
        if ("1".equals(chkClosingEntry)) {// チェックボックスがあるの場合
            numClosingAccountsStage = req.getParameter("numClosingAccountsStage");
        }
        String cmpKisyu = Util.avoidNull(req.getParameter("cmpKisyu"));

        Map<String, String> mapCondition = new HashMap<String, String>();
        // 会社コード
        mapCondition.put("kaiCode", strKaiCode);
        // 伝票日付
        mapCondition.put("slipDate", strSlipDate);
        // 当期計上コード
        mapCondition.put("chkClosingEntry", chkClosingEntry);
        // 会計単位号コード
        mapCondition.put("numClosingAccountsStage", numClosingAccountsStage);
        // 会社別期首指定
        mapCondition.put("cmpKisyu", cmpKisyu);

        // 会計月と期間の整合性チェック
        Map<String, Object> map = logic.checkSlipDate(mapCondition);

        dispatchResultMap(req, resp, map);

    }

    /**
     * 伝票入力者別処理会社コード変更チェック可否
     * 
     * @param req
     * @param resp
     */
    private void isAppropriateCompanyReplace(HttpServletRequest req, HttpServletResponse resp) {
        // 会社コード

        String kaiCode = refTServerUserInfo(req).getCompanyCode();
        // 計上会社コード
        String appropriateKaiCode = req.getParameter("appropriateKaiCode");

        boolean boo = BizUtil.isAppropriateCompanyReplace(kaiCode, appropriateKaiCode);

        boo = BizUtil.isAppropriateCompanyReplace(appropriateKaiCode, kaiCode);

        Map<String, Object> map = new HashMap<String, Object>();

        // The answer uses the same "1"/"0" existFlag convention as findCmpInfo, findDepInfo,
        // findCustomerName, findEmployeeName and findKnrName.
        map.put("existFlag", boo ? "1" : "0");

        dispatchResultMap(req, resp, map);
    }
}
