/*
 * Serves the POST requests of a receivables slip-pattern entry screen, and every action goes
 * through doMethodPost. That method reads the FLAG request parameter and hands the request to
 * exactly one private handler. Each handler takes its input from request parameters and from the
 * logged-in user info supplied by TServletBase. It builds a condition map, fetches a logic
 * component from the Seasar S2 singleton container, and returns the result through the inherited
 * dispatchResultMap, dispatchResultListObject, dispatchResultSuccess or dispatchError. The servlet
 * keeps no fields, so no state is shared between requests beyond what the logic components hold,
 * and any exception from a handler reaches handledException.
 */
package jp.co.zaltefen.trans.account.ar.ui.servlet;

import java.io.IOException;
import java.math.BigDecimal;
import java.text.ParseException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.account.ar.entity.AR_NHS_MSTDto;
import jp.co.zaltefen.trans.account.ar.logic.common.ItemInfoLogic;
import jp.co.zaltefen.trans.account.gl.logic.journal.slip.InputArSlipPatternListLogic;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.info.TUserInfo;
import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;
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
 * 売掛伝票パターン入力指示
 */
public class MR0010AccountsReceivableAppropriateSlipPatternInputInstructionServlet extends TServletBase {

    /**
     * メイン
     * 
     * @param req Http リクエスト
     * @param resp Http レスポンス
     * @throws ServletException
     */
    public void doMethodPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException {

        try {
            // FLAG picks the handler. It is compared with String.equals against literal values, so
            // a missing or null FLAG matches no branch.
            String flag = req.getParameter("FLAG");

            // The chain is case-sensitive and tested in order, and a FLAG that matches no branch
            // falls through without any dispatch call. The modifySlip and copySlip values share
            // one handler, which passes the flag on to the logic so it can tell the two apart.
            if ("INIT_CHECK".equals(flag)) {
                initCheck(req, resp);
            } else if ("INIT".equals(flag)) {
                // 初期化
                initial(req, resp);
            } else if ("FIND".equals(flag)) {
                // 伝票パターン存在チェック
                find(req, resp);
            } else if ("FIND_KMKMST".equals(flag)) {
                // 会計科目明細データ検索
                findKmkMst(req, resp);
            } else if ("FIND_HKMMST".equals(flag)) {
                // 会計補助科目明細データ検索
                findHkmMst(req, resp);
            } else if ("FIND_UKMMST".equals(flag)) {
                // 会計内訳科目明細データ検索
                findUkmMst(req, resp);
            } else if ("FIND_EMPNAMES".equals(flag)) {
                // 社員名
                findEmpNameS(req, resp);
            } else if ("AR_CBK_MST".equals(flag)) {
                // 銀行マスタ
                searchCbkMstData(req, resp);
            } else if ("AR_SEI_MST".equals(flag)) {
                // 請求先マスタ
                searchArSeiMstData(req, resp);
            } else if ("FIND_CURMST".equals(flag)) {
                // 通貨
                findCurMst(req, resp);
            } else if ("FIND_RATE".equals(flag)) {
                // 通貨レート
                findRate(req, resp);
            } else if ("ACCOUNT_STAGE".equals(flag)) {
                // 会計期間会計ステージ
                findAccountStage(req, resp);
            } else if ("modifySlip".equals(flag) || "copySlip".equals(flag)) {
                // 伝票パターン明細データ検索
                findArSwkHdr(req, resp);
            } else if ("FIND_SWKDTL".equals(flag)) {
                // 伝票パターン
                findSwkDtl(req, resp);
            } else if ("DELETE_SLIP".equals(flag)) {
                // 伝票パターンを削除
                deleteSlip(req, resp);
            } else if ("SETTLE".equals(flag)) {
                // 入力確定
                settleSlip(req, resp);
            } else if ("FIND_ENVMST".equals(flag)) {
                // 環境マスタ
                findEnvMstInfo(req, resp);
            } else if ("FIND_BMNMST".equals(flag)) {
                // 部門マスタ
                findBmnMstInfo(req, resp);
            } else if ("FIND_TEKMST".equals(flag)) {
                // 摘要
                findTekMst(req, resp);
            } else if ("AR_TRI_MST".equals(flag)) {
                // 取引先に関する情報
                searchTriMstData(req, resp);
            } else if ("FIND_AR_TRI_MST".equals(flag)) {
                // 取引先に関する情報
                findTriInfo(req, resp);
            } else if ("FIND_TRIMST".equals(flag)) {
                // 取引先マスタ
                findTriMst(req, resp);
            } else if ("FIND_KNRMST".equals(flag)) {
                // 管理マスタ
                findKnrMst(req, resp);
            } else if ("initByCurCode".equals(flag)) {
                // 当貨金額取得
                initByCurCode(req, resp);
            } else if ("checkSlipDate".equals(flag)) {
                // 伝票日付チェック
                checkSlipDate(req, resp);
            } else if ("convertForeign".equals(flag)) {
                // 外貨を計上通貨に
                convertForeign(req, resp);
            } else if ("isAppropriateCompanyReplace".equals(flag)) {
                // 適切会社のかぎ得るのが可能
                isAppropriateCompanyReplace(req, resp);
            }

        } catch (Exception e) {
            // Every checked or runtime exception from any handler ends up here, including
            // ParseException, NumberFormatException and array index errors from bad parameters.
            // Handlers therefore do not catch them themselves.
            handledException(e, req, resp);
        }
    }

    /**
     * 初期処理チェック
     * 
     * @param req Http リクエスト
     * @param resp Http レスポンス
     */
    private void initCheck(HttpServletRequest req, HttpServletResponse resp) {
        // DIContainerの取得
        S2Container container = SingletonS2ContainerFactory.getContainer();

        // 伝票パターン入力Logic
        InputArSlipPatternListLogic logic = (InputArSlipPatternListLogic) container
            .getComponent(InputArSlipPatternListLogic.class);

        // The company and user come from the login session, not from request parameters, so the
        // check always runs for the user's own company.
        String strKaiCode = refTServerUserInfo(req).getCompanyCode();
        String strUsrCode = refTServerUserInfo(req).getUserCode();
        // The slip-kind and data-kind codes are fixed, single-element arrays here. findArSwkHdr
        // sends the same fixed pair as plain strings, while initial takes its pair from the
        // request.
        String[] densyuCode = { "031" };
        String[] dataKbn = { "31" };

        // The logic's result map is dispatched to the client unchanged.
        Map<String, Object> map = logic.initCheck(strKaiCode, strUsrCode, densyuCode, dataKbn);
        // 結果返す
        dispatchResultMap(req, resp, map);
    }

    /**
     * 初期化
     * 
     * @param req Http リクエスト
     * @param resp Http レスポンス
     * @throws TException
     */
    private void initial(HttpServletRequest req, HttpServletResponse resp) throws TException {
        // DIContainerの取得
        S2Container container = SingletonS2ContainerFactory.getContainer();

        // 伝票パターン入力Logic
        InputArSlipPatternListLogic logic = (InputArSlipPatternListLogic) container
            .getComponent(InputArSlipPatternListLogic.class);

        // 項目情報Logic
        ItemInfoLogic itemLogic = (ItemInfoLogic) container.getComponent(ItemInfoLogic.class);

        String strKaiCode = refTServerUserInfo(req).getCompanyCode();
        String strUsrCode = refTServerUserInfo(req).getUserCode();
        String strPrgId = req.getParameter("PRG_ID");
        String strDenNoOld = req.getParameter("denNoOld");
        // Unlike initCheck and findArSwkHdr, this handler takes the slip-kind and data-kind codes
        // from the request, so the client must send them.
        String densyuCode = req.getParameter("denSyuCode");
        String dataKbn = req.getParameter("dataKbn");

        // This lookup uses the receivables ItemInfoLogic, keyed only by the login company. Its two
        // fields are later added to the initial data.
        AR_NHS_MSTDto arNhsMst = itemLogic.getArNhsMstInfo(strKaiCode);

        Map<String, String> mapCondition = new HashMap<String, String>();

        mapCondition.put("kaiCode", strKaiCode);
        mapCondition.put("usrId", strUsrCode);
        mapCondition.put("denNoOld", strDenNoOld);
        mapCondition.put("prgId", strPrgId);

        // unLock runs before initial, with the company, user, previous slip number (denNoOld) and
        // program id. Anything held for the previous slip is therefore released before the screen
        // is loaded again.
        logic.unLock(mapCondition);
        Map<String, Object> map = logic.initial(strKaiCode, strUsrCode, strPrgId, densyuCode, dataKbn);
        // Util.avoidNull guards both values before they are added to the logic's result map.
        map.put("NHS_SEI_NO_INP_KBN", Util.avoidNull(arNhsMst.getNHS_SEI_NO_INP_KBN()));
        map.put("NHS_SEI_KBN", Util.avoidNull(arNhsMst.getNHS_SEI_KBN()));
        // 結果返す
        dispatchResultMap(req, resp, map);

    }

    /**
     * 伝票パターン存在チェック
     * 
     * @param req HTTP要求
     * @param resp HTTP応答
     */
    private void find(HttpServletRequest req, HttpServletResponse resp) {
        // DIContainerの取得
        S2Container container = SingletonS2ContainerFactory.getContainer();

        // 伝票パターン入力Logic
        InputArSlipPatternListLogic logic = (InputArSlipPatternListLogic) container
            .getComponent(InputArSlipPatternListLogic.class);

        // 会社コード取得
        String kaiCode = refTServerUserInfo(req).getCompanyCode();
        // The existence check uses the login company together with the pattern number sent as
        // swkDenNo.
        String swkDenNo = req.getParameter("swkDenNo");

        boolean isExist = logic.isExistSlipPattern(kaiCode, swkDenNo);

        // The boolean result is turned into a string by BooleanUtil and sent as the single value
        // existFlag.
        dispatchResult(req, resp, "existFlag", BooleanUtil.toString(isExist));
    }

    /**
     * 会計科目明細データ検索
     * 
     * @param req HTTP要求
     * @param resp HTTP応答
     */
    private void findKmkMst(HttpServletRequest req, HttpServletResponse resp) {
        // The user and employee codes come from the session, while the company and item codes come
        // from the request. A lookup can therefore target a company other than the login one.
        TUserInfo userInfo = refTServerUserInfo(req);
        String strUsrCode = userInfo.getUserCode();
        String strEmpCode = userInfo.getEmployerCode();

        // KAI_CODE is the only parameter here that goes through Util.avoidNull; the rest are
        // passed as they arrive and may be null.
        String strKaiCode = Util.avoidNull(req.getParameter("KAI_CODE"));
        String strKmkCode = req.getParameter("KMK_CODE");
        String strSlipDate = req.getParameter("SLIP_DATE");
        String strKesiKbn = req.getParameter("KESI_KBN");
        String strSumKbn = req.getParameter("SUM_KBN");
        String strKmkCntGl = req.getParameter("KMK_CNT_GL");
        String strBmnCode = req.getParameter("BMN_CODE");
        String strExcFlg = req.getParameter("EXC_FLG");
        String strNyuKin = req.getParameter("GL_FLG_1");
        String strShutsuKin = req.getParameter("GL_FLG_2");
        String strFurikaeFlg = req.getParameter("GL_FLG_3");

        String strKmkCntAr = req.getParameter("KMK_CNT_AR");
        String strKmkCntAp = req.getParameter("KMK_CNT_AP");

        Map<String, String> mapCondition = new HashMap<String, String>();

        mapCondition.put("usrId", strUsrCode);
        mapCondition.put("empCode", strEmpCode);
        // The request's KAI_CODE is stored under appropriateKaiCode, and KMK_CODE under ctrlItem.
        // These are the key names the logic reads.
        mapCondition.put("appropriateKaiCode", strKaiCode);
        mapCondition.put("ctrlItem", strKmkCode);
        mapCondition.put("slipDate", strSlipDate);
        mapCondition.put("kesiKbn", strKesiKbn);
        mapCondition.put("sumKbn", strSumKbn);
        mapCondition.put("kmkCntGl", strKmkCntGl);
        mapCondition.put("bmnCode", strBmnCode);
        mapCondition.put("excFlg", strExcFlg);
        mapCondition.put("nyuKin", strNyuKin);
        mapCondition.put("shutsuKin", strShutsuKin);
        mapCondition.put("furikaeFlg", strFurikaeFlg);
        mapCondition.put("kmkCntAr", strKmkCntAr);
        mapCondition.put("kmkCntAp", strKmkCntAp);

        S2Container container = SingletonS2ContainerFactory.getContainer();
        // This is the general-ledger ItemInfoLogic, written fully qualified because the
        // receivables class of the same simple name is imported at the top.
        jp.co.zaltefen.trans.account.gl.logic.item.ItemInfoLogic logic = (jp.co.zaltefen.trans.account.gl.logic.item.ItemInfoLogic) container
            .getComponent(jp.co.zaltefen.trans.account.gl.logic.item.ItemInfoLogic.class);

        // The whole condition map, including the GL_FLG_1 to GL_FLG_3 and count parameters, is
        // given to the item-level detail lookup, and the result is dispatched unchanged.
        Map<String, Object> map = logic.getDetailDataByItem(mapCondition);

        dispatchResultMap(req, resp, map);
    }

    /**
     * 会計補助科目明細データ検索
     * 
     * @param req HTTP要求
     * @param resp HTTP応答
     */
    private void findHkmMst(HttpServletRequest req, HttpServletResponse resp) {
        TUserInfo userInfo = refTServerUserInfo(req);
        String strUsrCode = userInfo.getUserCode();
        String strEmpCode = userInfo.getEmployerCode();

        // Unlike findKmkMst, KAI_CODE is not guarded with avoidNull here, so a missing parameter
        // puts null under appropriateKaiCode.
        String strKaiCode = req.getParameter("KAI_CODE");
        String strKmkCode = req.getParameter("KMK_CODE");
        String strHkmCode = req.getParameter("HKM_CODE");
        String strSlipDate = req.getParameter("SLIP_DATE");

        String strFurikaeFlg = req.getParameter("GL_FLG_3");
        String strNyuKin = req.getParameter("GL_FLG_1");
        String strShutsuKin = req.getParameter("GL_FLG_2");

        Map<String, String> mapCondition = new HashMap<String, String>();

        mapCondition.put("usrId", strUsrCode);
        mapCondition.put("empCode", strEmpCode);
        mapCondition.put("appropriateKaiCode", strKaiCode);
        mapCondition.put("ctrlItem", strKmkCode);
        mapCondition.put("slipDate", strSlipDate);
        // The sub-item code goes under ctrlSubItem. The item, date and flag keys are the same as
        // in findKmkMst, minus that method's count and range keys.
        mapCondition.put("ctrlSubItem", strHkmCode);
        mapCondition.put("nyuKin", strNyuKin);
        mapCondition.put("shutsuKin", strShutsuKin);
        mapCondition.put("furikaeFlg", strFurikaeFlg);

        S2Container container = SingletonS2ContainerFactory.getContainer();
        jp.co.zaltefen.trans.account.gl.logic.item.ItemInfoLogic logic = (jp.co.zaltefen.trans.account.gl.logic.item.ItemInfoLogic) container
            .getComponent(jp.co.zaltefen.trans.account.gl.logic.item.ItemInfoLogic.class);

        // Detail lookup at sub-item level; the logic's map goes back as is.
        Map<String, Object> map = logic.getDetailDataBySubItem(mapCondition);

        dispatchResultMap(req, resp, map);
    }

    /**
     * 会計内訳科目明細データ検索
     * 
     * @param req HTTP要求
     * @param resp HTTP応答
     */
    private void findUkmMst(HttpServletRequest req, HttpServletResponse resp) {
        TUserInfo userInfo = refTServerUserInfo(req);
        String strUsrCode = userInfo.getUserCode();
        String strEmpCode = userInfo.getEmployerCode();

        String strKaiCode = req.getParameter("KAI_CODE");
        String strKmkCode = req.getParameter("KMK_CODE");
        String strHkmCode = req.getParameter("HKM_CODE");
        // The breakdown code UKM_CODE is read on top of the item and sub-item codes used by
        // findHkmMst.
        String strUkmCode = req.getParameter("UKM_CODE");
        String strSlipDate = req.getParameter("SLIP_DATE");

        String strNyuKin = req.getParameter("GL_FLG_1");
        String strShutsuKin = req.getParameter("GL_FLG_2");
        String strFurikaeFlg = req.getParameter("GL_FLG_3");

        Map<String, String> mapCondition = new HashMap<String, String>();

        mapCondition.put("usrId", strUsrCode);
        mapCondition.put("empCode", strEmpCode);
        mapCondition.put("appropriateKaiCode", strKaiCode);
        mapCondition.put("ctrlItem", strKmkCode);
        mapCondition.put("slipDate", strSlipDate);
        mapCondition.put("ctrlSubItem", strHkmCode);
        // The breakdown code is the only key that this map adds to the sub-item condition set.
        mapCondition.put("ukmCode", strUkmCode);
        mapCondition.put("nyuKin", strNyuKin);
        mapCondition.put("shutsuKin", strShutsuKin);
        mapCondition.put("furikaeFlg", strFurikaeFlg);

        S2Container container = SingletonS2ContainerFactory.getContainer();
        jp.co.zaltefen.trans.account.gl.logic.item.ItemInfoLogic logic = (jp.co.zaltefen.trans.account.gl.logic.item.ItemInfoLogic) container
            .getComponent(jp.co.zaltefen.trans.account.gl.logic.item.ItemInfoLogic.class);

        // The lookup runs at breakdown level with the full item, sub-item and breakdown chain, and
        // the result map is dispatched unchanged.
        Map<String, Object> map = logic.getDetailDataByUkmCode(mapCondition);

        dispatchResultMap(req, resp, map);

    }

    /**
     * 社員名取得
     * 
     * @param req HTTP要求
     * @param resp HTTP応答
     */
    private void findEmpNameS(HttpServletRequest req, HttpServletResponse resp) {
        S2Container container = SingletonS2ContainerFactory.getContainer();
        jp.co.zaltefen.trans.account.gl.logic.item.ItemInfoLogic logic = (jp.co.zaltefen.trans.account.gl.logic.item.ItemInfoLogic) container
            .getComponent(jp.co.zaltefen.trans.account.gl.logic.item.ItemInfoLogic.class);

        String strKaiCode = req.getParameter("KAI_CODE");
        String strEmpCode = req.getParameter("EMP_CODE");
        String slipDate = req.getParameter("SLIP_DATE");

        Map<String, String> mapCondition = new HashMap<String, String>();

        mapCondition.put("kaiCode", strKaiCode);
        mapCondition.put("slipDate", slipDate);
        mapCondition.put("employeeCode", strEmpCode);

        Map<String, Object> map = new HashMap<String, Object>();
        String strEmpName = logic.getEmpName(mapCondition);
        // A null or empty name counts as not found. The response then carries existFlag "0" with
        // an empty EMP_NAME_S, otherwise "1" with the name.
        if (Util.isNullOrEmpty(strEmpName)) {
            map.put("existFlag", "0");
            map.put("EMP_NAME_S", "");
        } else {
            map.put("existFlag", "1");
            map.put("EMP_NAME_S", strEmpName);
        }

        dispatchResultMap(req, resp, map);
    }

    /**
     * 請求情報(銀行マスタ)の取得
     * 
     * @param req HTTP要求
     * @param resp HTTP応答
     */
    private void searchCbkMstData(HttpServletRequest req, HttpServletResponse resp) {
        S2Container container = null;
        // DIContainerの取得
        container = SingletonS2ContainerFactory.getContainer();

        // 項目情報Logic
        ItemInfoLogic logic = (ItemInfoLogic) container.getComponent(ItemInfoLogic.class);

        // 会社コード取得
        String strKaiCode = req.getParameter("KAI_CODE");

        // A null or empty KAI_CODE falls back to the login company, so the search always has a
        // company code.
        if (Util.isNullOrEmpty(strKaiCode)) {
            strKaiCode = refTServerUserInfo(req).getCompanyCode();
        }

        String strCode = req.getParameter("CODE");

        List<Object> list = null;

        // 斡旋データ情報を検索
        list = logic.searchCbkMstDataByCondition(strKaiCode, strCode);

        if (list != null && list.size() > 0) {
            // 行データ
            List dataList = ((TInterfaceHasToObjectArray) list.get(0)).toObjectArray();
            Map<String, Object> map = new TreeMap<String, Object>();
            map.put("key", dataList.get(1));
            // The single-entry map is sent under the key "key"; a TreeMap only sorts keys, which
            // has no effect with one entry.
            super.dispatchResultMap(req, resp, map);
        } else {
            // No matching row leads to an error response with message id W00081 and the single
            // argument C01879, and no result map is sent.
            dispatchError(req, resp, "W00081", new Object[] { "C01879" });

        }
    }

    /**
     * 請求情報(請求先マスタ)の取得
     * 
     * @param req
     * @param resp
     */
    private void searchArSeiMstData(HttpServletRequest req, HttpServletResponse resp) {
        S2Container container = null;
        // DIContainerの取得
        container = SingletonS2ContainerFactory.getContainer();

        // 項目情報Logic
        ItemInfoLogic logic = (ItemInfoLogic) container.getComponent(ItemInfoLogic.class);

        // 会社コード
        String strKaiCode = req.getParameter("KAI_CODE");
        // Same fallback as searchCbkMstData: an absent or empty KAI_CODE is replaced by the login
        // company code.
        if (Util.isNullOrEmpty(strKaiCode)) {
            // ログイン会社コード
            strKaiCode = refTServerUserInfo(req).getCompanyCode();
        }

        // コード
        String strCode = Util.avoidNull(req.getParameter("SEI_CODE"));

        List<Object> list = null;

        // 斡旋データ情報を検索
        list = logic.searchArSeiMstDataByCondition(strKaiCode, strCode);

        // As in the bank lookup, the first row's index-1 element is returned under "key". An empty
        // or null list falls to the error branch.
        if (list != null && list.size() > 0) {
            // 行データ
            List dataList = ((TInterfaceHasToObjectArray) list.get(0)).toObjectArray();
            Map<String, Object> map = new TreeMap<String, Object>();
            map.put("key", dataList.get(1));
            super.dispatchResultMap(req, resp, map);
        } else {
            // The not-found error reuses message W00081, here with argument C10092 in place of the
            // bank lookup's argument.
            dispatchError(req, resp, "W00081", new Object[] { "C10092" });

        }
    }

    /**
     * 通貨マスタ取込み
     * 
     * @param req HTTP要求
     * @param resp HTTP応答
     */
    private void findCurMst(HttpServletRequest req, HttpServletResponse resp) {
        S2Container container = SingletonS2ContainerFactory.getContainer();
        jp.co.zaltefen.trans.account.gl.logic.item.ItemInfoLogic logic = (jp.co.zaltefen.trans.account.gl.logic.item.ItemInfoLogic) container
            .getComponent(jp.co.zaltefen.trans.account.gl.logic.item.ItemInfoLogic.class);

        String strKaiCode = req.getParameter("KAI_CODE");
        String strCurCode = req.getParameter("CUR_CODE");
        String strSlipDate = req.getParameter("SLIP_DATE");

        Date slipDate = null;

        // SLIP_DATE is optional. An empty value, or one that DateUtil cannot parse, leaves
        // slipDate null, and the currency lookup still runs with that null date.
        try {
            if (!Util.isNullOrEmpty(strSlipDate)) {
                slipDate = DateUtil.toYMDDate(strSlipDate);
            }
        } catch (ParseException e) {
            // Nothing・・・
        }

        Map<String, Object> map = new HashMap<String, Object>();

        CUR_MST curMst = logic.findCurMstInfo(strKaiCode, strCurCode, slipDate);
        // When no currency record is found, none of the three keys are added and an empty map is
        // dispatched.
        if (curMst != null) {
            // 小数点桁数
            int intDecKeta = curMst.getDEC_KETA();
            // Each integer field is sent as its decimal string; for example, a DEC_KETA of 2 goes
            // out as "2".
            map.put("DEC_KETA", String.valueOf(intDecKeta));
            // レートべき乗
            int rateRow = curMst.getRATE_POW();
            map.put("RATE_POW", String.valueOf(rateRow));
            // 換算区分
            int convKbn = curMst.getCONV_KBN();
            map.put("CONV_KBN", String.valueOf(convKbn));
        }

        dispatchResultMap(req, resp, map);
    }

    /**
     * 会計期間会計ステージ
     * 
     * @param req HTTP要求
     * @param resp HTTP応答
     * @throws ParseException
     */
    private void findAccountStage(HttpServletRequest req, HttpServletResponse resp) throws ParseException {
        S2Container container = SingletonS2ContainerFactory.getContainer();
        jp.co.zaltefen.trans.account.gl.logic.item.ItemInfoLogic logic = (jp.co.zaltefen.trans.account.gl.logic.item.ItemInfoLogic) container
            .getComponent(jp.co.zaltefen.trans.account.gl.logic.item.ItemInfoLogic.class);

        String strSlipDate = req.getParameter("SLIP_DATE");
        String strKaiCode = req.getParameter("KAI_CODE");

        // BizUtil derives the fiscal year and month from the slip date and company. A
        // ParseException from there goes up to doMethodPost.
        int year = BizUtil.getFiscalYear(strSlipDate, strKaiCode);
        int month = BizUtil.getFiscalMonth(strSlipDate, strKaiCode);

        // A fiscal month of 0 is treated as month 1 before the control record lookup.
        if (month == 0) {
            // 0:未定義
            month = 1;
        }

        SIM_CTL simCtl = logic.findSimCtl(strKaiCode, year, month);

        Map<String, Object> map = new HashMap<String, Object>();

        if (simCtl != null) {
            // 決算区分
            map.put("KSN_KBN", String.valueOf(simCtl.getKSN_KBN() + 1));
        } else {
            map.put("KSN_KBN", "1");
        }

        // KSD_KBN comes from the company's GL control record without any shift and defaults to "1"
        // when that record is missing.
        GL_CTL_MST glCtl = logic.findGlCtlMstInfo(strKaiCode);
        if (glCtl != null) {
            // 決算区分
            map.put("KSD_KBN", String.valueOf(glCtl.getKSD_KBN()));
        } else {
            map.put("KSD_KBN", "1");
        }

        dispatchResultMap(req, resp, map);
    }

    /**
     * 通貨レート取得
     * 
     * @param req HTTP要求
     * @param resp HTTP応答
     * @throws ParseException
     */
    private void findRate(HttpServletRequest req, HttpServletResponse resp) throws ParseException {
        String strKaiCode = req.getParameter("KAI_CODE");
        String strCurCode = req.getParameter("CUR_CODE");
        String strDate = req.getParameter("OCCUR_DATE");

        // OCCUR_DATE is required here. An empty or unparsable value makes DateUtil.toYMDDate throw
        // ParseException before any rate is looked up.
        double lngRate = BizUtil.getCurrencyRate(strCurCode, DateUtil.toYMDDate(strDate), strKaiCode);

        Map<String, Object> map = new HashMap<String, Object>();
        // The double rate is sent through String.valueOf; for example, 110.5 becomes "110.5".
        map.put("CUR_RATE", String.valueOf(lngRate));

        // 結果返す
        dispatchResultMap(req, resp, map);
    }

    /**
     * 伝票パタンを削除
     * 
     * @param req HTTP要求
     * @param resp HTTP応答
     */
    private void deleteSlip(HttpServletRequest req, HttpServletResponse resp) {
        S2Container container = SingletonS2ContainerFactory.getContainer();
        InputArSlipPatternListLogic logic = (InputArSlipPatternListLogic) container
            .getComponent(InputArSlipPatternListLogic.class);

        // ログイン会社コード
        String strKaiCode = refTServerUserInfo(req).getCompanyCode();
        // The pattern number comes from SWK_DEN_NO, while the company is always the login company,
        // never a request parameter.
        String strSlipNumber = req.getParameter("SWK_DEN_NO");

        logic.deleteSlipPattern(strKaiCode, strSlipNumber);
        // Success is reported with no data. A failure inside deleteSlipPattern goes up to
        // handledException instead.
        dispatchResultSuccess(req, resp);
    }

    /**
     * 伝票データを確定する
     * 
     * @param req HTTP要求
     * @param resp HTTP応答
     * @throws TException
     * @throws ParseException
     * @throws IOException
     */
    private void settleSlip(HttpServletRequest req, HttpServletResponse resp) throws TException, ParseException,
        IOException {
        // ログインUserコード
        TUserInfo userInfo = refTServerUserInfo(req);
        // All four identity values come from the session, so the saved pattern is tied to the
        // logged-in company, user, department and employee.
        String strKaiCode = userInfo.getCompanyCode();
        String strUsrCode = userInfo.getUserCode();
        String strDepartmentCode = userInfo.getDepartmentCode();
        String strEmpCode = userInfo.getEmployerCode();

        String operation = req.getParameter("OPERATION");

        // 伝票ヘッダ
        String strArSwkHdr = req.getParameter("AR_SWK_HDR");
        // SWK_DTL is read with getParameterValues, so each detail line arrives as a separate value
        // of the same parameter. The array is null when no lines are sent.
        String[] strSwkDtlArray = req.getParameterValues("SWK_DTL");
        String strPrgId = req.getParameter("prgId");

        S2Container container = SingletonS2ContainerFactory.getContainer();

        // 伝票パターン入力Logic
        InputArSlipPatternListLogic logic = (InputArSlipPatternListLogic) container
            .getComponent(InputArSlipPatternListLogic.class);

        // The header arrives as one escaped string and is split into fields. It must have at least
        // 35 fields, because index 34 holds the slip-kind code and index 13 the data kind. A
        // shorter header throws an index error.
        String[] arrayArSwkHdr = StringUtil.toArrayFromHTMLEscapeString(strArSwkHdr);
        String densyuCode = arrayArSwkHdr[34];
        String dataKbn = arrayArSwkHdr[13];

        Map<String, Object> mapCondition = new HashMap<String, Object>();

        mapCondition.put("kaiCode", strKaiCode);
        mapCondition.put("usrId", strUsrCode);
        mapCondition.put("prgId", strPrgId);
        mapCondition.put("depCode", strDepartmentCode);
        mapCondition.put("empCode", strEmpCode);
        mapCondition.put("operation", operation);
        mapCondition.put("densyuCode", densyuCode);
        mapCondition.put("dataKbn", dataKbn);
        // The raw header string is passed on unchanged next to the two codes taken from it, so the
        // logic receives both forms.
        mapCondition.put("arSwkHdr", strArSwkHdr);
        // The map is typed Map<String, Object> so it can carry the detail array beside the string
        // values.
        mapCondition.put("swkDtl", strSwkDtlArray);

        // The insert must come first. The slip number sent back is read afterwards from the same
        // logic instance through getStrDenNo, so that value depends on this order of calls.
        logic.insertSlipPattern(mapCondition);

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("strSlipNumber", logic.getStrDenNo());
        dispatchResultMap(req, resp, map);

    }

    /**
     * 伝票ヘッダに関する情報取得
     * 
     * @param req HTTP要求
     * @param resp HTTP応答
     * @throws ParseException
     * @throws TException
     */
    private void findArSwkHdr(HttpServletRequest req, HttpServletResponse resp) throws TException, ParseException {

        // ログインUserコード
        TUserInfo userInfo = refTServerUserInfo(req);
        String strKaiCode = userInfo.getCompanyCode();
        String strUsrCode = userInfo.getUserCode();

        String strPrgId = req.getParameter("PRG_ID");
        String strDenNo = req.getParameter("SWK_DEN_NO");// 伝票番号
        String strDenNoOld = req.getParameter("denNoOld");
        // The original FLAG value (modifySlip or copySlip) is put into the condition map, so one
        // logic call serves both modes.
        String flag = req.getParameter("FLAG");

        S2Container container = SingletonS2ContainerFactory.getContainer();

        Map<String, String> mapCondition = new HashMap<String, String>();

        mapCondition.put("kaiCode", strKaiCode);
        mapCondition.put("usrId", strUsrCode);
        mapCondition.put("denNo", strDenNo);
        mapCondition.put("denNoOld", strDenNoOld);
        mapCondition.put("prgId", strPrgId);
        mapCondition.put("flag", flag);
        // The slip-kind and data-kind codes are fixed here, with the same values that initCheck
        // sends.
        mapCondition.put("densyuCode", "031");
        mapCondition.put("dataKbn", "31");

        InputArSlipPatternListLogic logic = (InputArSlipPatternListLogic) container
            .getComponent(InputArSlipPatternListLogic.class);
        // Both the current pattern number and denNoOld go to getSlipPattern along with the program
        // id, and its map is dispatched unchanged.
        Map<String, Object> map = logic.getSlipPattern(mapCondition);

        dispatchResultMap(req, resp, map);
    }

    /**
     * 伝票パタンを取得
     * 
     * @param req HTTP要求
     * @param resp HTTP応答
     */
    private void findSwkDtl(HttpServletRequest req, HttpServletResponse resp) {
        S2Container container = SingletonS2ContainerFactory.getContainer();
        InputArSlipPatternListLogic logic = (InputArSlipPatternListLogic) container
            .getComponent(InputArSlipPatternListLogic.class);

        String strKaiCode = refTServerUserInfo(req).getCompanyCode();
        String strSwkDenNo = req.getParameter("SWK_DEN_NO");

        // The detail lines are looked up by the login company and SWK_DEN_NO and returned as a
        // list, not as a map.
        List<Object> lstSwkDtl = logic.findSwkPtnDtl(strKaiCode, strSwkDenNo);

        dispatchResultListObject(req, resp, lstSwkDtl);

    }

    /**
     * 会社マスタ取込み
     * 
     * @param req HTTP要求
     * @param resp HTTP応答
     */
    private void findEnvMstInfo(HttpServletRequest req, HttpServletResponse resp) {

        String strKaiCode = req.getParameter("KAI_CODE");
        String strCurCode = req.getParameter("CUR_CODE");

        S2Container container = SingletonS2ContainerFactory.getContainer();
        jp.co.zaltefen.trans.account.gl.logic.item.ItemInfoLogic logic = (jp.co.zaltefen.trans.account.gl.logic.item.ItemInfoLogic) container
            .getComponent(jp.co.zaltefen.trans.account.gl.logic.item.ItemInfoLogic.class);

        Map<String, Object> map = new HashMap<String, Object>();

        String names = logic.getKaiName(strKaiCode);

        CMP_MST cmpMst = logic.findCmpMstInfo(strKaiCode);

        // A missing company record, or one with a null currency, gives an empty currency code,
        // which can only match an empty CUR_CODE.
        String curCode = cmpMst == null ? "" : Util.avoidNull(cmpMst.getCUR_CODE());

        // The company counts as existing only if its name is non-empty and its currency equals the
        // requested CUR_CODE. Otherwise existFlag "0" and an empty KAI_NAME_S are sent.
        if (!Util.isNullOrEmpty(names) && strCurCode.equals(curCode)) {
            map.put("existFlag", "1");
            map.put("KAI_NAME_S", names);
        } else {
            map.put("existFlag", "0");
            map.put("KAI_NAME_S", "");
        }

        dispatchResultMap(req, resp, map);
    }

    /**
     * 部門マスタクリック
     * 
     * @param req HTTP要求
     * @param resp HTTP応答
     */
    private void findBmnMstInfo(HttpServletRequest req, HttpServletResponse resp) {
        String strKaiCode = req.getParameter("KAI_CODE");
        String strSlipDate = req.getParameter("SLIP_DATE");
        String strDepCode = req.getParameter("DEP_CODE");

        Map<String, String> mapCondition = new HashMap<String, String>();
        mapCondition.put("kaiCode", strKaiCode);
        mapCondition.put("slipDate", strSlipDate);
        mapCondition.put("depCode", strDepCode);

        S2Container container = SingletonS2ContainerFactory.getContainer();
        jp.co.zaltefen.trans.account.gl.logic.item.ItemInfoLogic logic = (jp.co.zaltefen.trans.account.gl.logic.item.ItemInfoLogic) container
            .getComponent(jp.co.zaltefen.trans.account.gl.logic.item.ItemInfoLogic.class);

        Map<String, Object> map = new HashMap<String, Object>();

        // A null or empty result from getDepInfo is reported as existFlag "0" with an empty
        // DEP_NAME_S; any other value is sent as the name.
        String strDep = logic.getDepInfo(mapCondition);
        if (Util.isNullOrEmpty(strDep)) {
            map.put("existFlag", "0");
            map.put("DEP_NAME_S", "");
        } else {
            map.put("existFlag", "1");
            map.put("DEP_NAME_S", strDep);
        }

        dispatchResultMap(req, resp, map);
    }

    /**
     * 摘要フォーカスアウト
     * 
     * @param req HTTP要求
     * @param resp HTTP応答
     */
    private void findTekMst(HttpServletRequest req, HttpServletResponse resp) {
        String strKaiCode = req.getParameter("KAI_CODE");
        String slipDate = req.getParameter("SLIP_DATE");
        String slipTekCode = req.getParameter("TEK_CODE");

        // TEK_KBN and DATA_KBN go to the lookup together with the code and date, under the keys
        // tekKbn and dataKbn.
        String tekKbn = req.getParameter("TEK_KBN");
        String dataKbn = req.getParameter("DATA_KBN");

        Map<String, String> mapCondition = new HashMap<String, String>();
        mapCondition.put("kaiCode", strKaiCode);
        mapCondition.put("slipDate", slipDate);
        mapCondition.put("tekKbn", tekKbn);
        mapCondition.put("dataKbn", dataKbn);
        mapCondition.put("slipTekCode", slipTekCode);

        S2Container container = SingletonS2ContainerFactory.getContainer();
        jp.co.zaltefen.trans.account.gl.logic.item.ItemInfoLogic logic = (jp.co.zaltefen.trans.account.gl.logic.item.ItemInfoLogic) container
            .getComponent(jp.co.zaltefen.trans.account.gl.logic.item.ItemInfoLogic.class);

        Map<String, Object> map = new HashMap<String, Object>();

        // The empty map created above is discarded and replaced by the logic's result.
        map = logic.getSlipTek(mapCondition);

        dispatchResultMap(req, resp, map);
    }

    /**
     * 取引先マスタ取込み
     * 
     * @param req HTTP要求
     * @param resp HTTP応答
     * @throws TException
     */
    private void findTriInfo(HttpServletRequest req, HttpServletResponse resp) throws TException {

        String strKaiCode = req.getParameter("KAI_CODE");
        String triCode = req.getParameter("TRI_CODE");
        String slipDate = req.getParameter("SLIP_DATE");

        // The login user's language is added, so the returned details can depend on the session
        // language as well as on the code and date.
        String lang = refTServerUserInfo(req).getUserLanguage();

        Map<String, String> mapCondition = new HashMap<String, String>();
        mapCondition.put("kaiCode", strKaiCode);
        mapCondition.put("triCode", triCode);
        mapCondition.put("lang", lang);
        mapCondition.put("slipDate", slipDate);

        S2Container container = SingletonS2ContainerFactory.getContainer();
        jp.co.zaltefen.trans.account.gl.logic.item.ItemInfoLogic logic = (jp.co.zaltefen.trans.account.gl.logic.item.ItemInfoLogic) container
            .getComponent(jp.co.zaltefen.trans.account.gl.logic.item.ItemInfoLogic.class);

        // The raw-typed map from getTriTotalInfo is dispatched unchanged.
        Map map = logic.getTriTotalInfo(mapCondition);

        dispatchResultMap(req, resp, map);
    }

    /**
     * 取引先マスタ検索
     * 
     * @param req HTTP要求
     * @param resp HTTP応答
     */
    private void searchTriMstData(HttpServletRequest req, HttpServletResponse resp) {
        S2Container container = null;
        // DIContainerの取得
        container = SingletonS2ContainerFactory.getContainer();

        // 項目情報Logic
        ItemInfoLogic logic = (ItemInfoLogic) container.getComponent(ItemInfoLogic.class);

        // 会社コード
        String strKaiCode = req.getParameter("KAI_CODE");

        // The same company fallback as the other search handlers: a null or empty KAI_CODE becomes
        // the login company code.
        if (Util.isNullOrEmpty(strKaiCode)) {
            // ログイン会社コード
            strKaiCode = refTServerUserInfo(req).getCompanyCode();
        }

        // コード
        String strTriCode = req.getParameter("TRI_CODE");

        // 取引先名
        String strTriName = "";

        // 取引先カナ名
        String strTriNameK = "";

        // 部分一致検索用
        strTriName = new StringBuilder("%").append(strTriName).append("%").toString();
        strTriNameK = new StringBuilder("%").append(strTriNameK).append("%").toString();

        // The code range bounds are passed as empty strings.
        String startCode = "";

        String endCode = "";

        List list = null;
        list = logic.searchTriMstData(strKaiCode, strTriCode, strTriName, strTriNameK, startCode, endCode);

        Map<String, Object> map = new TreeMap<String, Object>();
        // A null or empty result gives existFlag "0" with an empty name. Otherwise the first row's
        // index-1 element is sent as TRI_NAME_S.
        if (list != null && list.size() > 0) {

            // 行データ
            List dataList = ((TInterfaceHasToObjectArray) list.get(0)).toObjectArray();
            // 行データ設定
            map.put("existFlag", "1");
            map.put("TRI_NAME_S", dataList.get(1));

        } else {
            map.put("existFlag", "0");
            map.put("TRI_NAME_S", "");
        }

        super.dispatchResultMap(req, resp, map);
    }

    /**
     * 取引先マスタ取込み
     * 
     * @param req HTTP要求
     * @param resp HTTP応答
     */
    private void findTriMst(HttpServletRequest req, HttpServletResponse resp) {
        String kaiCode = req.getParameter("KAI_CODE");
        String triCode = req.getParameter("TRI_CODE");
        String slipDate = req.getParameter("SLIP_DATE");
        String kmkCode = req.getParameter("KMK_CODE");
        String hkmCode = req.getParameter("HKM_CODE");
        String ukmCode = req.getParameter("UKM_CODE");

        Map<String, String> mapCondition = new HashMap<String, String>();
        mapCondition.put("kaiCode", kaiCode);
        mapCondition.put("slipDate", slipDate);
        mapCondition.put("triCode", triCode);
        mapCondition.put("kmkCode", kmkCode);
        mapCondition.put("hkmCode", hkmCode);
        mapCondition.put("ukmCode", ukmCode);

        S2Container container = SingletonS2ContainerFactory.getContainer();
        jp.co.zaltefen.trans.account.gl.logic.item.ItemInfoLogic logic = (jp.co.zaltefen.trans.account.gl.logic.item.ItemInfoLogic) container
            .getComponent(jp.co.zaltefen.trans.account.gl.logic.item.ItemInfoLogic.class);

        Map<String, Object> map = new TreeMap<String, Object>();

        // Unlike searchTriMstData, the name comes from getTriName with the item, sub-item and
        // breakdown codes as extra conditions.
        String strTriName = logic.getTriName(mapCondition);
        if (Util.isNullOrEmpty(strTriName)) {
            map.put("existFlag", "0");
            map.put("TRI_NAME_S", "");
        } else {
            map.put("existFlag", "1");
            map.put("TRI_NAME_S", strTriName);
        }

        dispatchResultMap(req, resp, map);
    }

    /**
     * 管理マスタ取込み
     * 
     * @param req HTTP要求
     * @param resp HTTP応答
     */
    private void findKnrMst(HttpServletRequest req, HttpServletResponse resp) {
        String strKaiCode = req.getParameter("KAI_CODE");
        String strManagementCode = req.getParameter("KNR_CODE");
        String strSlipDate = req.getParameter("SLIP_DATE");
        String strManagementFlag = req.getParameter("KNR_FLG");

        S2Container container = SingletonS2ContainerFactory.getContainer();
        jp.co.zaltefen.trans.account.gl.logic.item.ItemInfoLogic logic = (jp.co.zaltefen.trans.account.gl.logic.item.ItemInfoLogic) container
            .getComponent(jp.co.zaltefen.trans.account.gl.logic.item.ItemInfoLogic.class);

        Map<String, String> mapCondition = new HashMap<String, String>();
        mapCondition.put("kaiCode", strKaiCode);
        mapCondition.put("slipDate", strSlipDate);
        mapCondition.put("managementFlag", strManagementFlag);
        mapCondition.put("managementCode", strManagementCode);

        Map<String, Object> map = new TreeMap<String, Object>();

        String strKnrName = logic.getKnrName(mapCondition);
        // When nothing is found, all six name keys are cleared, so the client gets a blank value
        // for every slot.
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
            // KNR_FLG picks which single slot gets the name; for example, "kari3" fills only
            // KNR_NAME_S_3 and leaves the other five keys out. A flag outside kari1 to kari6 gives
            // existFlag "1" with no name key at all.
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
     * 当貨金額取得
     * 
     * @param req HTTP要求
     * @param resp HTTP応答
     * @throws ParseException
     */
    private void initByCurCode(HttpServletRequest req, HttpServletResponse resp) throws ParseException {
        String strKaiCode = req.getParameter("kaiCode");
        String strSlipDate = req.getParameter("slipDate");
        String strOccurDate = req.getParameter("occurDate");
        String strCurCode = req.getParameter("curCode");
        String strNumRate = req.getParameter("numRate");
        String strInputAmount = req.getParameter("inputAmount");
        String strZeiCode = req.getParameter("zeiCode");
        String strKmkCode = req.getParameter("kmkCode");
        String strHkmCode = req.getParameter("hkmCode");
        String strUkmCode = req.getParameter("ukmCode");
        String zeiFlag = req.getParameter("zeiFlag");
        String strBaseCurrencyCode = req.getParameter("baseCurrencyCode");
        // operationFlag decides whether an existence check runs first. At most one of the two
        // checks below can match, because they test different values.
        String operationFlag = req.getParameter("operationFlag");

        Map<String, String> mapCondition = new HashMap<String, String>();
        mapCondition.put("kaiCode", strKaiCode);
        mapCondition.put("slipDate", strSlipDate);
        mapCondition.put("occurDate", strOccurDate);
        mapCondition.put("curCode", strCurCode);
        mapCondition.put("numRate", strNumRate);
        mapCondition.put("inputAmount", strInputAmount);
        mapCondition.put("zeiCode", strZeiCode);
        mapCondition.put("kmkCode", strKmkCode);
        mapCondition.put("hkmCode", strHkmCode);
        mapCondition.put("ukmCode", strUkmCode);
        mapCondition.put("zeiFlag", zeiFlag);
        mapCondition.put("baseCurrencyCode", strBaseCurrencyCode);
        mapCondition.put("operationFlag", operationFlag);

        S2Container container = SingletonS2ContainerFactory.getContainer();
        jp.co.zaltefen.trans.account.gl.logic.item.ItemInfoLogic logic = (jp.co.zaltefen.trans.account.gl.logic.item.ItemInfoLogic) container
            .getComponent(jp.co.zaltefen.trans.account.gl.logic.item.ItemInfoLogic.class);

        Map<String, Object> map = new HashMap<String, Object>();

        // When the currency field loses focus, the currency must exist on the slip date. If it
        // does not, only existFlag "0" is sent and the amount calculation is skipped.
        if ("lostCurrencyFocus".equals(operationFlag)) {
            CUR_MST curMst = logic.findCurMstInfo(strKaiCode, strCurCode, DateUtil.toYMDDate(strSlipDate));
            if (curMst == null) {
                map.put("existFlag", "0");
                dispatchResultMap(req, resp, map);
                return;
            }
        }

        // When the tax field loses focus, the tax record is looked up by company, date, the item,
        // sub-item and breakdown chain, and the tax code. A miss returns existFlag "0" with no
        // amounts.
        if ("lostTaxDivisionFocus".equals(operationFlag)) {

            SZEI_MST szeiMst = logic
                .findTaxInfo(strKaiCode, DateUtil.toYMDDate(strSlipDate), strKmkCode, strHkmCode, strUkmCode,
                        strZeiCode);

            if (szeiMst == null) {
                map.put("existFlag", "0");
                dispatchResultMap(req, resp, map);
                return;
            }
        }

        // The empty map is replaced by the logic's full amount result, which receives every
        // parameter, operationFlag included.
        map = logic.getAllMoneyInfo(mapCondition);

        dispatchResultMap(req, resp, map);
    }

    /**
     * 伝票日付チェック
     * 
     * @param req HTTP要求
     * @param resp HTTP応答
     * @throws IOException
     * @throws ParseException
     */
    private void checkSlipDate(HttpServletRequest req, HttpServletResponse resp) throws IOException, ParseException {
        String strKaiCode = req.getParameter("kaiCode");
        // slipDate is guarded with avoidNull, while the other parameters are passed as they
        // arrive.
        String strSlipDate = Util.avoidNull(req.getParameter("slipDate"));
        String chkClosingEntry = req.getParameter("chkClosingEntry");
        String numClosingAccountsStage = "";
        String cmpKisyu = req.getParameter("cmpKisyu");

        // The closing-stage value is read only when chkClosingEntry is exactly "1"; in every other
        // case an empty string is sent under numClosingAccountsStage.
        if ("1".equals(chkClosingEntry)) {
            numClosingAccountsStage = req.getParameter("numClosingAccountsStage");
        }

        S2Container container = SingletonS2ContainerFactory.getContainer();
        InputArSlipPatternListLogic logic = (InputArSlipPatternListLogic) container
            .getComponent(InputArSlipPatternListLogic.class);

        Map<String, String> mapCondition = new HashMap<String, String>();
        mapCondition.put("kaiCode", strKaiCode);
        mapCondition.put("slipDate", strSlipDate);
        mapCondition.put("chkClosingEntry", chkClosingEntry);
        mapCondition.put("numClosingAccountsStage", numClosingAccountsStage);
        mapCondition.put("cmpKisyu", cmpKisyu);

        // The date check is done entirely by the logic, and its map is dispatched unchanged.
        Map<String, Object> map = logic.checkSlipDate(mapCondition);

        dispatchResultMap(req, resp, map);
    }

    /**
     * 外貨を計上通貨に
     * 
     * @param req HTTP要求
     * @param resp HTTP応答
     * @throws ParseException
     */
    private void convertForeign(HttpServletRequest req, HttpServletResponse resp) throws ParseException {

        S2Container container = SingletonS2ContainerFactory.getContainer();
        jp.co.zaltefen.trans.account.gl.logic.item.ItemInfoLogic logic = (jp.co.zaltefen.trans.account.gl.logic.item.ItemInfoLogic) container
            .getComponent(jp.co.zaltefen.trans.account.gl.logic.item.ItemInfoLogic.class);

        String kaiCode = req.getParameter("kaiCode");
        String slipDate = req.getParameter("slipDate");

        String baseCurCode = req.getParameter("baseCurCode");
        String foreginCurCode = req.getParameter("foreginCurCode");

        String money = req.getParameter("money");
        String rate = req.getParameter("rate");

        // money and rate are parsed directly. A missing or non-numeric value throws
        // NumberFormatException (or NullPointerException for a null rate), which goes up to
        // doMethodPost.
        BigDecimal foreignMoney = new BigDecimal(money);
        double numRate = Double.parseDouble(rate);

        CMP_MST cmpMst = logic.findCmpMstInfo(kaiCode);
        // Both currency records are looked up at the slip date, so slipDate must parse. The
        // company record is passed along for the conversion.
        CUR_MST baseCurMst = logic.findCurMstInfo(kaiCode, baseCurCode, DateUtil.toYMDDate(slipDate));
        CUR_MST foreginCurMst = logic.findCurMstInfo(kaiCode, foreginCurCode, DateUtil.toYMDDate(slipDate));

        // 当貨金額取得
        BigDecimal baseMoney = BizUtil.convertToBaseCurrency(foreignMoney, numRate, baseCurMst, foreginCurMst, cmpMst);

        // The converted amount from BizUtil.convertToBaseCurrency is sent as a string under
        // baseMoney.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("baseMoney", String.valueOf(baseMoney));

        // 結果返す
        dispatchResultMap(req, resp, map);
    }

    /**
     * 適切会社のかぎ得るのが可能
     * 
     * @param req HTTP要求
     * @param resp HTTP応答
     */
    private void isAppropriateCompanyReplace(HttpServletRequest req, HttpServletResponse resp) {
        String kaiCode = req.getParameter("kaiCode");
        String appropriateKaiCode = req.getParameter("appropriateKaiCode");

        // The check is called with the two company codes in both orders, and boo holds the result
        // of the second call, where appropriateKaiCode comes first.
        boolean boo = BizUtil.isAppropriateCompanyReplace(kaiCode, appropriateKaiCode);
        boo = BizUtil.isAppropriateCompanyReplace(appropriateKaiCode, kaiCode);

        Map<String, Object> map = new HashMap<String, Object>();
        // The boolean is sent as existFlag, "1" for true and "0" for false.
        map.put("existFlag", boo ? "1" : "0");

        // 結果返す
        dispatchResultMap(req, resp, map);
    }
}
