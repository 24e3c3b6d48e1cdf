/*
 * Serves the MG0250 cash-flow pattern input screen through one POST entry point. doMethodPost
 * reads the "flag" request parameter and hands the request to one handler. Each handler reads
 * request parameters and, where needed, the session user's info from refTServerUserInfo. It then
 * calls InputCashFlowPatternListLogic, ItemInfoLogic or BizUtil and writes the result back through
 * the TServletBase dispatch methods. The pattern handlers (initial, initCheck, delete, settle,
 * header and detail search, find, checkSlipDate) take the company code from the session user,
 * while most master lookups take it from the request. Logic components are fetched from the Seasar
 * singleton container on every call, and the servlet holds no per-request fields.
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
import jp.co.zaltefen.trans.account.gl.logic.journal.slip.InputCashFlowPatternListLogic;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.info.TUserInfo;
import jp.co.zaltefen.trans.common.server.TServletBase;
import jp.co.zaltefen.trans.common.util.BooleanUtil;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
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
 * [MG0250]資金繰予定表入力サーブレットクラス<br>
 * 
 * 
 */
public class MG0250InputCashFlowPatternListServlet extends TServletBase {

    /** シリアルバージョンID */
    private static final long serialVersionUID = -8940721184424271322L;

    /**
     * @param req
     * @param resp
     * @throws ServletException
     * @see jp.co.zaltefen.trans.common.server.TServletBase#doMethodPost(javax.servlet.http.HttpServletRequest,
     *      javax.servlet.http.HttpServletResponse)
     */
    public void doMethodPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException {

        // Every handler runs inside this try. Any exception thrown while parsing dates or numbers,
        // reading a missing parameter or running a logic call reaches the catch below rather than
        // leaving the servlet.
        try {

            // The routing value. If it is absent or matches none of the listed strings, no branch
            // runs and nothing at all is dispatched for the request.
            String flag = req.getParameter("flag");

            if ("initial".equals(flag)) {
                // 初期表示
                initial(req, resp);
            } else if ("initCheck".equals(flag)) {
                // 処理選択画面から戻ったとき排他処理有無のﾁｪｯｸ
                initCheck(req, resp);
            } else if ("delete".equals(flag)) {
                // データの削除
                delete(req, resp);
            } else if ("modifySlip".equals(flag) || "copySlip".equals(flag)) {
                // 伝票番号変更＆コピーの時
                searchGlSwkPtnHdr(req, resp);
            } else if ("searchSwkPtnDtl".equals(flag)) {
                // 伝票番号を元に明細データ取得
                searchSwkPtnDtl(req, resp);
            } else if ("find".equals(flag)) {
                // 存在チェックのﾌﾗｸﾞ
                find(req, resp);
            } else if ("settle".equals(flag)) {
                // 登録
                settle(req, resp);
            } else if ("findUkmMst".equals(flag)) {
                // 内訳科目マスタを元にデータを読み取り
                findUkmMst(req, resp);
            } else if ("findHkmMst".equals(flag)) {
                // 補助科目マスタを元にデータを読み取り
                findHkmMst(req, resp);
            } else if ("findKmkMst".equals(flag)) {
                // 勘定科目マスタを元にデータを読み取り
                findKmkMst(req, resp);
            } else if ("searchEmpNameS".equals(flag)) {
                // 社員マスタ情報から社員名称の存在チェック＆読み取り
                findEmpNameS(req, resp);
            } else if ("findDepname".equals(flag)) {
                // 部門マスタ情報から部門名称の存在チェック＆読み取り
                findDepname(req, resp);
            } else if ("findTekname".equals(flag)) {
                // 摘要の存在チェック＆読み取り
                findTekname(req, resp);
            } else if ("findZeiInfo".equals(flag)) {
                // 消費税情報
                findZeiInfo(req, resp);
            } else if ("findDecKeta".equals(flag)) {
                // 取引通貨の小数点桁数を取得
                findDecKeta(req, resp);
            } else if ("findRate".equals(flag)) {
                // 取引通貨の為替レート
                findRate(req, resp);
            } else if ("convertForeign".equals(flag)) {
                // 為替変換
                convertForeign(req, resp);
            } else if ("findTriname".equals(flag)) {
                // 取引先の存在チェック＆読み取り
                findTriname(req, resp);
            } else if ("findEmpname".equals(flag)) {
                // 社員マスタからの社員取得
                findEmpname(req, resp);
            } else if ("findCmpname".equals(flag)) {
                // 会社マスタからの取得
                findCmpname(req, resp);
            } else if ("findKnrname".equals(flag)) {
                // 管理マスタからの取得
                findKnrname(req, resp);
            } else if ("accountStage".equals(flag)) {
                // 決算段階ﾌﾗｸﾞ
                findAccountStage(req, resp);
            } else if ("checkSlipDate".equals(flag)) {
                // 伝票日付ﾁｪｯｸ
                checkSlipDate(req, resp);
            } else if ("isAppropriateCompanyReplace".equals(flag)) {
                // 会社切替可能なのか
                isAppropriateCompanyReplace(req, resp);
            }

        } catch (Exception e) {
            // Error reporting is left to the base class's handledException, which gets the same
            // request and response. doMethodPost then returns without dispatching any normal
            // result.
            handledException(e, req, resp);
        }

    }

    /**
     * 初期化処理
     * 
     * @param req
     * @param resp
     * @throws TException
     */
    private void initial(HttpServletRequest req, HttpServletResponse resp) throws TException {

        // ロジックの宣言
        S2Container container = SingletonS2ContainerFactory.getContainer();
        InputCashFlowPatternListLogic logic = (InputCashFlowPatternListLogic) container.getComponent(InputCashFlowPatternListLogic.class);

        // Clientから値取得
        String kaiCode = refTServerUserInfo(req).getCompanyCode();
        String usrCode = refTServerUserInfo(req).getUserCode();
        String strDenNo = req.getParameter("denNoOld");
        String densyuCode = req.getParameter("denSyuCode");
        String dataKbn = req.getParameter("dataKbn");

        // 排他処理用
        Map<String, String> mapCondition = new HashMap<String, String>();
        // The lock condition is keyed by company, user, previous slip number and the fixed program
        // id "MG0250". settle and searchGlSwkPtnHdr put the same kaiCode, usrId and prgId keys
        // into their own conditions.
        mapCondition.put("kaiCode", kaiCode);
        mapCondition.put("usrId", usrCode);
        mapCondition.put("denNoOld", strDenNo);
        mapCondition.put("prgId", "MG0250");

        // ロックを解除する
        logic.unLock(mapCondition);

        // Initial data is loaded only after unLock returns. If unLock throws, no initial data is
        // sent. Unlike initCheck and searchGlSwkPtnHdr, this call uses the slip type and data
        // class sent by the client.
        Map<String, Object> map = logic.initial(kaiCode, usrCode, "MG0250", densyuCode, dataKbn);

        // The logic's map is passed on unchanged, so the keys the screen receives are decided by
        // InputCashFlowPatternListLogic.initial.
        dispatchResultMap(req, resp, map);
    }

    /**
     * データの削除
     * 
     * @param req
     * @param resp
     * @throws Exception
     */
    private void delete(HttpServletRequest req, HttpServletResponse resp) throws Exception {
        // ロジック宣言
        S2Container container = SingletonS2ContainerFactory.getContainer();
        InputCashFlowPatternListLogic logic = (InputCashFlowPatternListLogic) container.getComponent(InputCashFlowPatternListLogic.class);

        // サーバーから値取得
        TUserInfo userInfo = refTServerUserInfo(req);
        // The company comes from the session user, so the request supplies only the slip number to
        // delete.
        String kaiCode = userInfo.getCompanyCode();
        String swkDenNo = req.getParameter("swkDenNo");

        // The success reply below is reached only if deleteSlipPattern returns normally. Any
        // failure goes to handledException, so the client gets the error path instead of success.
        logic.deleteSlipPattern(kaiCode, swkDenNo);

        dispatchResultSuccess(req, resp);
    }

    /**
     * データの登録
     * 
     * @param req
     * @param resp
     * @throws Exception
     */
    private void settle(HttpServletRequest req, HttpServletResponse resp) throws Exception {

        // serverからのパラメータ
        TUserInfo userInfo = refTServerUserInfo(req);
        // Session values (company, user, department, employee) go into the same condition as the
        // client's header and detail strings. Only the header and detail data come from the
        // client.
        String strKaiCode = userInfo.getCompanyCode();
        String strUsrCode = userInfo.getUserCode();
        String strDepartmentCode = userInfo.getDepartmentCode();
        String strEmpCode = userInfo.getEmployerCode();
        String operation = req.getParameter("operation");

        // clientのパラメータ
        String strGlSwkHdr = req.getParameter("glSwkPtnHdr");
        // getParameterValues gives one entry per swkPtnDtl parameter, or null when none was sent.
        // The array goes to insertSlipPattern unchanged under "swkDtl".
        String[] strSwkDtlArray = req.getParameterValues("swkPtnDtl");

        S2Container container = SingletonS2ContainerFactory.getContainer();
        InputCashFlowPatternListLogic logic = (InputCashFlowPatternListLogic) container.getComponent(InputCashFlowPatternListLogic.class);

        // 伝票種別、データ区分を設定する
        String[] arrayGlSwkHdr = StringUtil.toArrayFromHTMLEscapeString(strGlSwkHdr);
        String densyuCode = arrayGlSwkHdr[32]; // 伝票種別を設定
        String dataKbn = arrayGlSwkHdr[11]; // データ区分を設定

        Map<String, Object> mapCondition = new HashMap<String, Object>();
        mapCondition.put("kaiCode", strKaiCode);
        mapCondition.put("usrId", strUsrCode);
        mapCondition.put("prgId", "MG0250");
        mapCondition.put("depCode", strDepartmentCode);
        mapCondition.put("empCode", strEmpCode);
        mapCondition.put("operation", operation);
        mapCondition.put("densyuCode", densyuCode);
        mapCondition.put("dataKbn", dataKbn);
        // The unsplit header string is also passed, so the logic receives both the raw header and
        // the two fields extracted from it here.
        mapCondition.put("glSwkHdr", strGlSwkHdr);
        mapCondition.put("swkDtl", strSwkDtlArray);

        // Registration happens only after the condition is complete. The success reply is sent
        // only when insertSlipPattern returns without an exception.
        logic.insertSlipPattern(mapCondition);

        dispatchResultSuccess(req, resp);
    }

    /**
     * initCheck
     * 
     * @param req
     * @param resp
     */
    private void initCheck(HttpServletRequest req, HttpServletResponse resp) {

        // ロジックの宣言
        S2Container container = SingletonS2ContainerFactory.getContainer();
        InputCashFlowPatternListLogic logic = (InputCashFlowPatternListLogic) container.getComponent(InputCashFlowPatternListLogic.class);

        // Clientから値取得
        String kaiCode = refTServerUserInfo(req).getCompanyCode();
        String usrCode = refTServerUserInfo(req).getUserCode();
        // Unlike initial, this handler ignores any slip type or data class from the client. It
        // always checks with these fixed one-element arrays, because the logic's initCheck takes
        // arrays.
        String[] densyuCode = { "011" }; // 011固定で排他チェック
        String[] dataKbn = { "11" }; // 11固定

        Map<String, Object> map = logic.initCheck(kaiCode, usrCode, densyuCode, dataKbn);
        dispatchResultMap(req, resp, map);
    }

    /**
     * ヘッダ情報の取得
     * 
     * @param req
     * @param resp
     * @throws ParseException
     * @throws TException
     */
    private void searchGlSwkPtnHdr(HttpServletRequest req, HttpServletResponse resp) throws ParseException, TException {

        TUserInfo userInfo = refTServerUserInfo(req);
        String strKaiCode = userInfo.getCompanyCode();
        String strUsrCode = userInfo.getUserCode();

        // The routing flag itself goes into the condition, since both modifySlip and copySlip
        // reach this handler. The flag is the only field that tells the two requests apart.
        String flag = req.getParameter("flag");
        // The current slip number is read from "swk_den_no" (underscored), while the previous one
        // is read from "swkDenNoOld". The client must send these exact names.
        String swkDenNo = req.getParameter("swk_den_no");
        String swkDenNoOld = req.getParameter("swkDenNoOld");

        // 伝票種別014固定とする
        Map<String, String> mapCondition = new HashMap<String, String>();
        mapCondition.put("kaiCode", strKaiCode);
        mapCondition.put("usrId", strUsrCode);
        mapCondition.put("denNo", swkDenNo);
        mapCondition.put("denNoOld", swkDenNoOld);
        mapCondition.put("prgId", "MG0250");
        mapCondition.put("flag", flag);
        // These fixed values are always used here; the client cannot send a slip type or data
        // class to this handler.
        mapCondition.put("densyuCode", "014"); // 014固定
        mapCondition.put("dataKbn", "14"); // 14固定

        // ロジックの呼び出し
        S2Container container = SingletonS2ContainerFactory.getContainer();
        InputCashFlowPatternListLogic logic = (InputCashFlowPatternListLogic) container.getComponent(InputCashFlowPatternListLogic.class);

        // ロジックの実行
        Map<String, Object> map = logic.getSlipPattern(mapCondition);
        // The header map from getSlipPattern goes back as is. Detail rows are fetched by a
        // separate "searchSwkPtnDtl" request.
        dispatchResultMap(req, resp, map);

    }

    /**
     * 明細データの取得
     * 
     * @param req
     * @param resp
     */
    private void searchSwkPtnDtl(HttpServletRequest req, HttpServletResponse resp) {

        // ロジックの宣言
        S2Container container = SingletonS2ContainerFactory.getContainer();
        InputCashFlowPatternListLogic logic = (InputCashFlowPatternListLogic) container.getComponent(InputCashFlowPatternListLogic.class);

        // Clientから値取得
        String kaiCode = refTServerUserInfo(req).getCompanyCode();
        // This reads the same "swk_den_no" name as searchGlSwkPtnHdr, so the screen can fetch the
        // header and then the details for one slip number.
        String swkDenNo = req.getParameter("swk_den_no");

        List<Object> ldlReturn = logic.findSwkPtnDtl(kaiCode, swkDenNo);
        // The details are a list, so they go back through dispatchResultListObject instead of the
        // map dispatch the other handlers use.
        dispatchResultListObject(req, resp, ldlReturn);

    }

    /**
     * 存在チェック
     * 
     * @param req
     * @param resp
     */
    private void find(HttpServletRequest req, HttpServletResponse resp) {

        // ロジックの宣言
        S2Container container = SingletonS2ContainerFactory.getContainer();
        InputCashFlowPatternListLogic logic = (InputCashFlowPatternListLogic) container.getComponent(InputCashFlowPatternListLogic.class);

        // Clientから値取得
        String kaiCode = refTServerUserInfo(req).getCompanyCode();
        // find and delete read "swkDenNo" in camel case, while the header and detail searches read
        // "swk_den_no".
        String swkDenNo = req.getParameter("swkDenNo");

        boolean isExist = logic.isExistSlipPattern(kaiCode, swkDenNo);
        // The existFlag value is BooleanUtil's string form of the isExistSlipPattern result.
        dispatchResult(req, resp, "existFlag", BooleanUtil.toString(isExist));

    }

    /**
     * 勘定科目取得
     * 
     * @param req
     * @param resp
     */
    private void findKmkMst(HttpServletRequest req, HttpServletResponse resp) {
        TUserInfo userInfo = refTServerUserInfo(req);
        String strUsrCode = userInfo.getUserCode();
        // findKmkMst, findHkmMst and findUkmMst build identical fifteen-key conditions from the
        // same parameters. They differ only in which ItemInfoLogic method receives the condition.
        String strAppropriateKaiCode = req.getParameter("kai_code");
        String strCtrlItem = req.getParameter("kmk_code");
        String strCtrlSubItem = req.getParameter("hkm_code");
        String strUkmCode = req.getParameter("ukm_code");
        String strSlipDate = req.getParameter("slip_date");
        String strKesiKbn = req.getParameter("kesiKbn");
        String strSumKbn = req.getParameter("sumKbn");
        String strKmkCntGl = req.getParameter("kmkCntGl");
        String strBmnCode = req.getParameter("bmnCode");
        String strExcFlg = req.getParameter("excFlg");
        String strNyuKin = req.getParameter("nyuKin");
        String strShutsuKin = req.getParameter("shutsuKin");
        String furikaeFlg = req.getParameter("furikaeFlg");
        // The employee code comes from the session user, not from the request.
        String strEmpCode = userInfo.getEmployerCode();

        Map<String, String> mapCondition = new HashMap<String, String>();
        mapCondition.put("usrId", strUsrCode);
        mapCondition.put("empCode", strEmpCode);
        // The company sent as kai_code is stored under appropriateKaiCode. The condition has no
        // kaiCode key, and the session company is not included.
        mapCondition.put("appropriateKaiCode", strAppropriateKaiCode);
        mapCondition.put("ctrlItem", strCtrlItem);
        mapCondition.put("ctrlSubItem", strCtrlSubItem);
        mapCondition.put("ukmCode", strUkmCode);
        mapCondition.put("slipDate", strSlipDate);
        mapCondition.put("kesiKbn", strKesiKbn);
        mapCondition.put("sumKbn", strSumKbn);
        mapCondition.put("kmkCntGl", strKmkCntGl);
        mapCondition.put("bmnCode", strBmnCode);
        mapCondition.put("excFlg", strExcFlg);
        mapCondition.put("nyuKin", strNyuKin);
        mapCondition.put("shutsuKin", strShutsuKin);
        mapCondition.put("furikaeFlg", furikaeFlg);

        // ロジックの宣言
        S2Container container = SingletonS2ContainerFactory.getContainer();
        ItemInfoLogic logic = (ItemInfoLogic) container.getComponent(ItemInfoLogic.class);
        // The account-level lookup result is returned without any change by this servlet.
        Map<String, Object> map = logic.getDetailDataByItem(mapCondition);
        dispatchResultMap(req, resp, map);
    }

    /**
     * 補助科目取得
     * 
     * @param req
     * @param resp
     */
    private void findHkmMst(HttpServletRequest req, HttpServletResponse resp) {
        TUserInfo userInfo = refTServerUserInfo(req);
        String strUsrCode = userInfo.getUserCode();
        String strAppropriateKaiCode = req.getParameter("kai_code");
        String strCtrlItem = req.getParameter("kmk_code");
        String strCtrlSubItem = req.getParameter("hkm_code");
        String strUkmCode = req.getParameter("ukm_code");
        String strSlipDate = req.getParameter("slip_date");
        String strKesiKbn = req.getParameter("kesiKbn");
        String strSumKbn = req.getParameter("sumKbn");
        String strKmkCntGl = req.getParameter("kmkCntGl");
        String strBmnCode = req.getParameter("bmnCode");
        String strExcFlg = req.getParameter("excFlg");
        String strNyuKin = req.getParameter("nyuKin");
        String strShutsuKin = req.getParameter("shutsuKin");
        String furikaeFlg = req.getParameter("furikaeFlg");
        String strEmpCode = userInfo.getEmployerCode();

        Map<String, String> mapCondition = new HashMap<String, String>();
        mapCondition.put("usrId", strUsrCode);
        mapCondition.put("empCode", strEmpCode);
        mapCondition.put("appropriateKaiCode", strAppropriateKaiCode);
        mapCondition.put("ctrlItem", strCtrlItem);
        mapCondition.put("ctrlSubItem", strCtrlSubItem);
        mapCondition.put("ukmCode", strUkmCode);
        mapCondition.put("slipDate", strSlipDate);
        mapCondition.put("kesiKbn", strKesiKbn);
        mapCondition.put("sumKbn", strSumKbn);
        mapCondition.put("kmkCntGl", strKmkCntGl);
        mapCondition.put("bmnCode", strBmnCode);
        mapCondition.put("excFlg", strExcFlg);
        mapCondition.put("nyuKin", strNyuKin);
        mapCondition.put("shutsuKin", strShutsuKin);
        mapCondition.put("furikaeFlg", furikaeFlg);

        // ロジックの宣言
        S2Container container = SingletonS2ContainerFactory.getContainer();
        ItemInfoLogic logic = (ItemInfoLogic) container.getComponent(ItemInfoLogic.class);

        // This is the sub-account variant of the same condition, answered by
        // getDetailDataBySubItem.
        Map<String, Object> map = logic.getDetailDataBySubItem(mapCondition);
        dispatchResultMap(req, resp, map);
    }

    /**
     * 内訳科目取得
     * 
     * @param req
     * @param resp
     */
    private void findUkmMst(HttpServletRequest req, HttpServletResponse resp) {
        // serverからのパラメータ
        TUserInfo userInfo = refTServerUserInfo(req);
        String strUsrCode = userInfo.getUserCode();

        // Clientのパラメータ
        String strAppropriateKaiCode = req.getParameter("kai_code");
        String strCtrlItem = req.getParameter("kmk_code");
        String strCtrlSubItem = req.getParameter("hkm_code");
        String strUkmCode = req.getParameter("ukm_code");
        String strSlipDate = req.getParameter("slip_date");
        String strKesiKbn = req.getParameter("kesiKbn");
        String strSumKbn = req.getParameter("sumKbn");
        String strKmkCntGl = req.getParameter("kmkCntGl");
        String strBmnCode = req.getParameter("bmnCode");
        String strExcFlg = req.getParameter("excFlg");
        String strNyuKin = req.getParameter("nyuKin");
        String strShutsuKin = req.getParameter("shutsuKin");
        String furikaeFlg = req.getParameter("furikaeFlg");
        String strEmpCode = userInfo.getEmployerCode();

        Map<String, String> mapCondition = new HashMap<String, String>();
        mapCondition.put("usrId", strUsrCode);
        mapCondition.put("empCode", strEmpCode);
        mapCondition.put("appropriateKaiCode", strAppropriateKaiCode);
        mapCondition.put("ctrlItem", strCtrlItem);
        mapCondition.put("ctrlSubItem", strCtrlSubItem);
        mapCondition.put("ukmCode", strUkmCode);
        mapCondition.put("slipDate", strSlipDate);
        mapCondition.put("kesiKbn", strKesiKbn);
        mapCondition.put("sumKbn", strSumKbn);
        mapCondition.put("kmkCntGl", strKmkCntGl);
        mapCondition.put("bmnCode", strBmnCode);
        mapCondition.put("excFlg", strExcFlg);
        mapCondition.put("nyuKin", strNyuKin);
        mapCondition.put("shutsuKin", strShutsuKin);
        mapCondition.put("furikaeFlg", furikaeFlg);

        // ロジックの宣言
        S2Container container = SingletonS2ContainerFactory.getContainer();
        ItemInfoLogic logic = (ItemInfoLogic) container.getComponent(ItemInfoLogic.class);

        // This is the breakdown-account variant, answered by getDetailDataByUkmCode with the same
        // fifteen keys.
        Map<String, Object> map = logic.getDetailDataByUkmCode(mapCondition);
        dispatchResultMap(req, resp, map);
    }

    /**
     * 社員名称取得
     * 
     * @param req
     * @param resp
     */
    private void findEmpNameS(HttpServletRequest req, HttpServletResponse resp) {
        // ロジックの宣言
        S2Container container = SingletonS2ContainerFactory.getContainer();
        // This handler is reached by the flag "searchEmpNameS". It does the same employee lookup
        // with the same reply keys as findEmpname, which differs only in keeping its reply in a
        // TreeMap.
        ItemInfoLogic logic = (ItemInfoLogic) container.getComponent(ItemInfoLogic.class);
        // clientのパラメータ
        String strKaiCode = req.getParameter("kai_code");
        String strSlipDate = req.getParameter("slip_date");
        String strEmpCode = req.getParameter("emp_code");
        // 戻り値保持
        Map<String, Object> map = new HashMap<String, Object>();

        Map<String, String> mapCondition = new HashMap<String, String>();
        mapCondition.put("kaiCode", strKaiCode);
        mapCondition.put("slipDate", strSlipDate);
        mapCondition.put("employeeCode", strEmpCode);

        // The name is normalised with Util.avoidNull, then tested with isNullOrEmpty. For example,
        // an unknown employee code gives existFlag "0" and an empty EMP_NAME_S, while a found name
        // gives "1" and that name.
        String names = Util.avoidNull(logic.getEmpName(mapCondition));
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
     * 部門取得
     * 
     * @param req
     * @param resp
     */
    private void findDepname(HttpServletRequest req, HttpServletResponse resp) {

        // All three parameters pass through avoidNull before they enter the condition, unlike
        // findEmpname, which passes the raw values.
        String kaiCode = Util.avoidNull(req.getParameter("kai_code"));
        String depCode = Util.avoidNull(req.getParameter("dep_code"));
        String strSlipDate = Util.avoidNull(req.getParameter("slip_date"));

        // ロジックの宣言
        Map<String, String> mapCondition = new HashMap<String, String>();
        mapCondition.put("kaiCode", kaiCode);
        mapCondition.put("slipDate", strSlipDate);
        mapCondition.put("depCode", depCode);
        S2Container container = SingletonS2ContainerFactory.getContainer();
        ItemInfoLogic logic = (ItemInfoLogic) container.getComponent(ItemInfoLogic.class);

        Map<String, Object> map = new HashMap<String, Object>();

        // The existFlag and name pair is built the same way as for employees. DEP_NAME_S holds the
        // name, or an empty string with existFlag "0".
        String names = Util.avoidNull(logic.getDepInfo(mapCondition));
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
     * 摘要取得
     * 
     * @param req
     * @param resp
     */
    private void findTekname(HttpServletRequest req, HttpServletResponse resp) {

        String kaiCode = req.getParameter("kai_code");
        String strSlipDate = req.getParameter("slip_date");
        String tekKbn = req.getParameter("tek_kbn");
        String dataKbn = req.getParameter("data_kbn");
        String tekCode = req.getParameter("tek_code");

        // ロジックの宣言
        Map<String, String> mapCondition = new HashMap<String, String>();
        mapCondition.put("kaiCode", kaiCode);
        mapCondition.put("slipDate", strSlipDate);
        mapCondition.put("tekKbn", tekKbn);
        mapCondition.put("dataKbn", dataKbn);
        mapCondition.put("slipTekCode", tekCode);
        S2Container container = SingletonS2ContainerFactory.getContainer();
        ItemInfoLogic logic = (ItemInfoLogic) container.getComponent(ItemInfoLogic.class);

        Map<String, Object> map = new HashMap<String, Object>();
        // The reply is whatever getSlipTek returns. This handler sets no existFlag itself, so the
        // reply keys come from ItemInfoLogic.
        map = logic.getSlipTek(mapCondition);
        dispatchResultMap(req, resp, map);
    }

    /**
     * 取引先名称取得
     * 
     * @param req
     * @param resp
     */
    private void findTriname(HttpServletRequest req, HttpServletResponse resp) {
        // ロジックの宣言
        S2Container container = SingletonS2ContainerFactory.getContainer();
        ItemInfoLogic logic = (ItemInfoLogic) container.getComponent(ItemInfoLogic.class);

        // clientのパラメータ
        String kaiCode = Util.avoidNull(req.getParameter("kai_code"));
        String strSlipDate = Util.avoidNull(req.getParameter("slip_date"));
        String kmkCode = Util.avoidNull(req.getParameter("kmk_code"));
        // Unlike the other four parameters, hkm_code and ukm_code are not passed through
        // avoidNull, so they enter the condition as null when absent.
        String hkmCode = req.getParameter("hkm_code");
        String ukmCode = req.getParameter("ukm_code");
        String triCode = Util.avoidNull(req.getParameter("tri_code"));

        Map<String, String> mapCondition = new HashMap<String, String>();
        mapCondition.put("kaiCode", kaiCode);
        mapCondition.put("slipDate", strSlipDate);
        mapCondition.put("triCode", triCode);
        mapCondition.put("kmkCode", kmkCode);
        mapCondition.put("hkmCode", hkmCode);
        mapCondition.put("ukmCode", ukmCode);

        Map<String, Object> map = new HashMap<String, Object>();

        // The customer name follows the existFlag pattern. A customer code with no name in the
        // lookup gives existFlag "0" and an empty TRI_NAME_S.
        String names = Util.avoidNull(logic.getTriName(mapCondition));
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
     * 社員名称取得
     * 
     * @param req
     * @param resp
     */
    private void findEmpname(HttpServletRequest req, HttpServletResponse resp) {

        // 画面=>サーブレット 受取
        String kaiCode = req.getParameter("kai_code");
        String employeeCode = req.getParameter("emp_code");
        String slipDate = req.getParameter("slip_date");

        S2Container container = SingletonS2ContainerFactory.getContainer();
        ItemInfoLogic logic = (ItemInfoLogic) container.getComponent(ItemInfoLogic.class);

        Map<String, String> mapCondition = new HashMap<String, String>();
        mapCondition.put("kaiCode", kaiCode);
        mapCondition.put("slipDate", slipDate);
        mapCondition.put("employeeCode", employeeCode);

        // 共通の戻り値代入
        Map<String, Object> map = new TreeMap<String, Object>();

        // 情報取得処理
        String names = Util.avoidNull(logic.getEmpName(mapCondition));

        // 情報が存在しなければ、フラグを0にセット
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
     * 会社名称取得
     * 
     * @param req
     * @param resp
     */
    private void findCmpname(HttpServletRequest req, HttpServletResponse resp) {
        // ロジックの宣言
        S2Container container = SingletonS2ContainerFactory.getContainer();
        ItemInfoLogic logic = (ItemInfoLogic) container.getComponent(ItemInfoLogic.class);
        // clientのパラメータ
        String kaiCode = req.getParameter("kai_code");
        // cur_code must be sent, because strCurCode.equals is called on it below. Without it a
        // NullPointerException goes to handledException.
        String strCurCode = req.getParameter("cur_code");

        // 戻り値保持
        Map<String, Object> map = new TreeMap<String, Object>();
        // 情報取得
        String names = Util.avoidNull(logic.getKaiName(kaiCode));
        // The company master is read separately from the name so that its currency code can be
        // compared. When no master is found, curCode stays empty.
        CMP_MST cmpMst = logic.findCmpMstInfo(kaiCode);
        String curCode = "";
        if (!Util.isNullOrEmpty(cmpMst)) {
            curCode = Util.avoidNull(cmpMst.getCUR_CODE());
        }
        // existFlag is "1" only when a name is found and the request currency equals the company's
        // currency. For example, a found name with cur_code different from the master's currency
        // still gives existFlag "0" and an empty KAI_NAME_S.
        if (Util.isNullOrEmpty(names) || !strCurCode.equals(curCode)) {
            map.put("existFlag", "0");
            map.put("KAI_NAME_S", "");
        } else {
            map.put("existFlag", "1");
            map.put("KAI_NAME_S", names);
        }

        dispatchResultMap(req, resp, map);
    }

    /**
     * 管理名称取得
     * 
     * @param req
     * @param resp
     */
    private void findKnrname(HttpServletRequest req, HttpServletResponse resp) {

        // Client側からパラメータ受取
        String kaiCode = req.getParameter("kai_code");
        String strManagementCode = req.getParameter("knr_code");
        String slipDate = req.getParameter("slip_date");
        // strKnrFlg is used twice: as managementFlag in the lookup, and to choose which reply key
        // receives the name.
        String strManagementFlag = req.getParameter("strKnrFlg");

        // ロジックの宣言
        S2Container container = SingletonS2ContainerFactory.getContainer();
        ItemInfoLogic logic = (ItemInfoLogic) container.getComponent(ItemInfoLogic.class);
        Map<String, String> mapCondition = new HashMap<String, String>();
        mapCondition.put("kaiCode", kaiCode);
        mapCondition.put("slipDate", slipDate);
        mapCondition.put("managementFlag", strManagementFlag);
        mapCondition.put("managementCode", strManagementCode);

        // ロジックの呼び出し
        Map<String, Object> map = new TreeMap<String, Object>();
        String strKnrName = logic.getKnrName(mapCondition);
        // When nothing is found, all six name keys are sent empty, so the client gets a blank for
        // every management slot.
        if (Util.isNullOrEmpty(strKnrName)) {
            map.put("existFlag", "0");
            map.put("KNR_NAME_S_1", "");
            map.put("KNR_NAME_S_2", "");
            map.put("KNR_NAME_S_3", "");
            map.put("KNR_NAME_S_4", "");
            map.put("KNR_NAME_S_5", "");
            map.put("KNR_NAME_S_6", "");

        } else {
            map.put("existFlag", "1");

            // For example, the flag "kari3" with a found name gives existFlag "1" and only
            // KNR_NAME_S_3. A flag outside kari1 to kari6 with a found name gives existFlag "1"
            // and no name key.
            if ("kari1".equals(strManagementFlag)) {
                map.put("KNR_NAME_S_1", strKnrName);
            } else if ("kari2".equals(strManagementFlag)) {
                map.put("KNR_NAME_S_2", strKnrName);
            } else if ("kari3".equals(strManagementFlag)) {
                map.put("KNR_NAME_S_3", strKnrName);
            } else if ("kari4".equals(strManagementFlag)) {
                map.put("KNR_NAME_S_4", strKnrName);
            } else if ("kari5".equals(strManagementFlag)) {
                map.put("KNR_NAME_S_5", strKnrName);
            } else if ("kari6".equals(strManagementFlag)) {
                map.put("KNR_NAME_S_6", strKnrName);
            }

        }
        dispatchResultMap(req, resp, map);
    }

    /**
     * 消費税情報の取得
     * 
     * @param req
     * @param resp
     * @throws ParseException
     */
    private void findZeiInfo(HttpServletRequest req, HttpServletResponse resp) throws ParseException {
        // ロジックの宣言
        S2Container container = SingletonS2ContainerFactory.getContainer();
        // The reply is built in stages: tax name, then rate and division, then the tax amount.
        // Each stage may end the request early when its data is missing.
        ItemInfoLogic logic = (ItemInfoLogic) container.getComponent(ItemInfoLogic.class);
        // clientのパラメータ
        // 会社コード
        String kaiCode = req.getParameter("kaiCode");
        // 消費税コード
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
        // 計上日
        String dtOccurrenceDate = req.getParameter("dtOccurrenceDate");
        // 通貨コード
        String currencyCode = req.getParameter("currencyCode");
        // チェックフラグ [home]:内税 [out]:外税
        String zeiFlag = req.getParameter("zeiFlag");

        // 消費税情報取得
        SZEI_MST szeiMst = logic.findTaxInfo(kaiCode, DateUtil.toYMDDate(slipDate), kmkCode, hkmCode, ukmCode, zeiCode);
        // 戻り値保持
        Map<String, Object> map = new HashMap<String, Object>();
        // 情報が存在しなければ空のまま返す
        if (szeiMst == null) {
            // No tax master for this company, date, account codes and tax code: the client gets an
            // empty map with no keys.
            dispatchResultMap(req, resp, map);
            return;
        } else {
            map.put("ZEI_NAME_S", szeiMst.getZEI_NAME_S());
        }
        // 消費税額の計算
        // 日付ﾁｪｯｸ
        if (Util.isNullOrEmpty(dtOccurrenceDate)) {
            // When no occurrence date is sent, it takes the slip date.
            dtOccurrenceDate = slipDate;
        }
        // 指定伝票日付の通貨情報の取得
        CUR_MST curMst = logic.findCurMstInfo(kaiCode, currencyCode, DateUtil.toYMDDate(slipDate));
        // 情報が存在しなければ消費税名称のみ返す
        if (curMst == null) {
            // No currency master for the slip date: only ZEI_NAME_S is returned, with no rate,
            // division or amount.
            dispatchResultMap(req, resp, map);
            return;
        }
        // 小数点桁数
        int decKeta = curMst.getDEC_KETA();
        // 消費税率
        double taxRate = szeiMst.getZEI_RATE().doubleValue();
        // 内税外税区分
        int division = szeiMst.getUS_KBN();

        // The rate and division go back in Java's default double and int text. For example, a rate
        // of 8 becomes "8.0" and division 1 becomes "1".
        map.put("taxRate", String.valueOf(taxRate));
        map.put("division", String.valueOf(division));

        // 内外税区分が未選択(0)もしくは消費税が0の場合
        if (division == 0 || "0.0".equals(taxRate)) {
            // A division of 0 ends the request here. The reply carries the name, rate and division
            // but no szeiMoney.
            dispatchResultMap(req, resp, map);
            return;
        }

        // money must be a plain decimal string. A null or non-numeric value throws at this point,
        // and the request goes to handledException without any reply map.
        BigDecimal numMoney = new BigDecimal(money);
        BigDecimal szeiMoney = null;
        // 内税の場合
        if ("home".equals(zeiFlag)) {
            // The currency's decimal digit count and the company code go to BizUtil with the rate
            // and division. This servlet does no rounding of its own.
            szeiMoney = BizUtil.calculateTaxInside(numMoney, taxRate, division, decKeta, kaiCode);
        } else {// 外税の場合
            szeiMoney = BizUtil.calculateTaxOutside(numMoney, taxRate, division, decKeta, kaiCode);
        }
        // The computed BigDecimal is sent in its String.valueOf form under szeiMoney.
        map.put("szeiMoney", String.valueOf(szeiMoney));
        dispatchResultMap(req, resp, map);
    }

    /**
     * 通貨の小数点桁数等の取得
     * 
     * @param req
     * @param resp
     * @throws ParseException
     */
    private void findDecKeta(HttpServletRequest req, HttpServletResponse resp) throws ParseException {
        // ロジックの宣言
        S2Container container = SingletonS2ContainerFactory.getContainer();
        ItemInfoLogic logic = (ItemInfoLogic) container.getComponent(ItemInfoLogic.class);

        // clientのパラメータ
        String strKaiCode = req.getParameter("kai_code");
        String strCurCode = req.getParameter("cur_code");
        String slipDate = req.getParameter("slipDate");
        Map<String, Object> map = new HashMap<String, Object>();
        // The slip date is parsed by DateUtil.toYMDDate. An unparsable date throws ParseException,
        // which reaches handledException.
        CUR_MST curMst = logic.findCurMstInfo(strKaiCode, strCurCode, DateUtil.toYMDDate(slipDate));
        // No currency master for that date: the empty map is sent, and the client receives none of
        // DEC_KETA, RATE_POW or CONV_KBN.
        if (curMst != null) {
            map.put("DEC_KETA", String.valueOf(curMst.getDEC_KETA()));
            map.put("RATE_POW", String.valueOf(curMst.getRATE_POW()));
            map.put("CONV_KBN", String.valueOf(curMst.getCONV_KBN()));
        }
        dispatchResultMap(req, resp, map);

    }

    /**
     * 為替レート取得
     * 
     * @param req
     * @param resp
     * @throws ParseException
     */
    private void findRate(HttpServletRequest req, HttpServletResponse resp) throws ParseException {
        // clientのパラメータ
        String strKaiCode = req.getParameter("kaiCode");
        String strCurCode = req.getParameter("curCode");
        String strDate = req.getParameter("occurDate");

        // 通貨レート取得
        double lngRate = BizUtil.getCurrencyRate(strCurCode, DateUtil.toYMDDate(strDate), strKaiCode);
        // 戻り値保持
        Map<String, Object> map = new HashMap<String, Object>();
        // The double rate is sent as text. For example, 1.5 becomes "1.5" and a whole rate of 100
        // becomes "100.0".
        map.put("CUR_RATE", String.valueOf(lngRate));
        dispatchResultMap(req, resp, map);
    }

    /**
     * 基軸通貨への為替変換
     * 
     * @param req
     * @param resp
     * @throws ParseException
     */
    private void convertForeign(HttpServletRequest req, HttpServletResponse resp) throws ParseException {
        // ロジックの宣言
        S2Container container = SingletonS2ContainerFactory.getContainer();
        ItemInfoLogic logic = (ItemInfoLogic) container.getComponent(ItemInfoLogic.class);
        // Clientからパラメータ受取
        String kaiCode = req.getParameter("kaiCode");
        req.getParameter("slipDate");
        String baseCurCode = req.getParameter("baseCurCode");
        String foreginCurCode = req.getParameter("foreginCurCode");
        String money = req.getParameter("money");
        String rate = req.getParameter("rate");

        // Both numbers are parsed before any master lookup. A null or malformed money or rate
        // throws here, before any database access.
        BigDecimal foreignMoney = new BigDecimal(money);
        double numRate = Double.parseDouble(rate);

        // 会社マスタ情報取得
        CMP_MST cmpMst = logic.findCmpMstInfo(kaiCode);
        // 通貨マスタ基軸通貨取得
        CUR_MST baseCurMst = logic.findCurMstInfo(kaiCode, baseCurCode, null);
        // 取引通貨取得
        CUR_MST foreginCurMst = logic.findCurMstInfo(kaiCode, foreginCurCode, null);

        // The conversion gets the parsed amount and rate together with the base and transaction
        // currency masters and the company master.
        BigDecimal baseMoney = BizUtil.convertToBaseCurrency(foreignMoney, numRate, baseCurMst, foreginCurMst, cmpMst);

        // 戻り値保持
        Map<String, Object> map = new HashMap<String, Object>();
        // The converted amount is sent in its String.valueOf form under baseMoney.
        map.put("baseMoney", String.valueOf(baseMoney));
        dispatchResultMap(req, resp, map);
    }

    /**
     * 決算段階フラグ取得
     * 
     * @param req
     * @param resp
     * @throws ParseException
     */
    private void findAccountStage(HttpServletRequest req, HttpServletResponse resp) throws ParseException {
        // サーバーから値取得
        String strSlipDate = req.getParameter("slipDate");
        // 会社コードを取得
        String strKaiCode = refTServerUserInfo(req).getCompanyCode();

        // ロジック宣言
        S2Container container = SingletonS2ContainerFactory.getContainer();
        ItemInfoLogic logic = (ItemInfoLogic) container.getComponent(ItemInfoLogic.class);

        // 会計年
        int year = BizUtil.getFiscalYear(strSlipDate, strKaiCode);
        // 会計期間
        int month = BizUtil.getFiscalMonth(strSlipDate, strKaiCode);
        // A period of 0 is treated as period 1 before the closing control lookup. For example, a
        // slip date that BizUtil maps to period 0 reads the period-1 record.
        if (month == 0) {
            month = 1;
        }
        // 決算処理
        SIM_CTL simCtl = logic.findSimCtl(strKaiCode, year, month);

        Map<String, Object> map = new HashMap<String, Object>();
        if (simCtl != null) {
            // The reply is the stored stage plus one. For example, a stored KSN_KBN of 2 is sent
            // as "3", and when no record exists "1" is sent.
            map.put("KSN_KBN", String.valueOf(simCtl.getKSN_KBN() + 1));
        } else {
            map.put("KSN_KBN", "1");
        }

        // 出力ステージ
        GL_CTL_MST glCtl = logic.findGlCtlMstInfo(strKaiCode);
        // The output stage comes from the GL control master, or defaults to "1" when there is no
        // master row.
        if (glCtl != null) {
            map.put("KSD_KBN", String.valueOf(glCtl.getKSD_KBN()));
        } else {
            map.put("KSD_KBN", "1");
        }

        dispatchResultMap(req, resp, map);
    }

    /**
     * 伝票日付のチェック
     * 
     * @param req
     * @param resp
     * @throws IOException
     * @throws ParseException
     */
    private void checkSlipDate(HttpServletRequest req, HttpServletResponse resp) throws IOException, ParseException {
        // ロジックの宣言
        S2Container container = SingletonS2ContainerFactory.getContainer();
        InputCashFlowPatternListLogic logic = (InputCashFlowPatternListLogic) container.getComponent(InputCashFlowPatternListLogic.class);
        // Clientからパラメータ受取
        String strKaiCode = refTServerUserInfo(req).getCompanyCode();
        String strSlipDate = Util.avoidNull(req.getParameter("slipDate"));
        // 決算仕訳チェックを取得
        String chkClosingEntry = req.getParameter("chkClosingEntry");
        String numClosingAccountsStage = "";
        // The stage is read only when chkClosingEntry is "1"; otherwise an empty string is sent.
        // chkClosingEntry itself goes into the condition as received, possibly null.
        if ("1".equals(chkClosingEntry)) {
            // 決算段階・出力ステージ
            numClosingAccountsStage = req.getParameter("numClosingAccountsStage");
        }

        // Null becomes an avoidNull value before entering the condition, like the slip date above.
        String cmpKisyu = Util.avoidNull(req.getParameter("cmpKisyu"));

        // ロジックの実行
        Map<String, String> mapCondition = new HashMap<String, String>();
        mapCondition.put("kaiCode", strKaiCode);
        mapCondition.put("slipDate", strSlipDate);
        mapCondition.put("chkClosingEntry", chkClosingEntry);
        mapCondition.put("numClosingAccountsStage", numClosingAccountsStage);
        mapCondition.put("cmpKisyu", cmpKisyu);

        // The whole date check, including any closing-stage rules, is done by the logic, and its
        // map is returned unchanged.
        Map<String, Object> map = logic.checkSlipDate(mapCondition);
        // 戻り値の保持
        dispatchResultMap(req, resp, map);
    }

    /**
     * 会社切替可能か
     * 
     * @param req
     * @param resp
     */
    private void isAppropriateCompanyReplace(HttpServletRequest req, HttpServletResponse resp) {

        // The login company comes from the session, and the company to switch to comes from the
        // request.
        String kaiCode = refTServerUserInfo(req).getCompanyCode();
        String appropriateKaiCode = req.getParameter("appropriateKaiCode");

        boolean boo = BizUtil.isAppropriateCompanyReplace(kaiCode, appropriateKaiCode);
        // The flag sent back is the result of this call, which passes the requested company first
        // and the login company second.
        boo = BizUtil.isAppropriateCompanyReplace(appropriateKaiCode, kaiCode);

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("existFlag", boo ? "1" : "0");
        dispatchResultMap(req, resp, map);
    }
}
