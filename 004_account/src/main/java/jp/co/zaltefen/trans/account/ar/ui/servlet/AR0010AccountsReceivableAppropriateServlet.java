/*
 * Serves the accounts-receivable slip entry screen over POST. The FLAG request parameter picks one
 * handler, which reads request parameters and the logged-in user's company and user codes, asks a
 * logic component from the Seasar2 singleton container (or a BizUtil/utility call) to do the work,
 * and answers through the TServletBase dispatch helpers as a map, list, PDF, Excel file, error or
 * plain success. The handlers share no fields; those needing logic look it up from the container
 * on every call. INIT and JOURNAL_DICTIONARY with HEAD release the previous slip's lock before
 * building new data, and SETTLE saves the slip before reading back its number. Any exception a
 * handler throws ends in handledException.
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
import jp.co.zaltefen.trans.account.ar.entity.AR_SEI_MSTDto;
import jp.co.zaltefen.trans.account.ar.excel.AR0010BillExcelLogic;
import jp.co.zaltefen.trans.account.ar.logic.common.ItemInfoLogic;
import jp.co.zaltefen.trans.account.gl.entity.SlipData;
import jp.co.zaltefen.trans.account.gl.logic.journal.slip.InputArSlipListLogic;
import jp.co.zaltefen.trans.account.gl.logic.journal.slip.InputArSlipPatternListLogic;
import jp.co.zaltefen.trans.account.gl.logic.journal.slip.SlipFacadeLogic;
import jp.co.zaltefen.trans.account.gl.report.InputArSlipListReportLogic;
import jp.co.zaltefen.trans.account.logic.util.ARSlipCheck;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.info.TUserInfo;
import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;
import jp.co.zaltefen.trans.common.server.TServletBase;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans.master.entity.CMP_MST;
import jp.co.zaltefen.trans.master.entity.CUR_MST;
import jp.co.zaltefen.trans.master.entity.ENV_MST;
import jp.co.zaltefen.trans.master.entity.GL_CTL_MST;
import jp.co.zaltefen.trans.master.entity.SIM_CTL;
import jp.co.zaltefen.trans.master.entity.SZEI_MST;
import jp.co.zaltefen.trans.master.entity.TRI_MST;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * AR0010 売掛金計上サーブレット
 * 
 */
public class AR0010AccountsReceivableAppropriateServlet extends TServletBase {

    /**
     * serialVersionUID.
     */
    private static final long serialVersionUID = 2192504901187041314L;

    /**
     * {@inheritDoc}
     * 
     * @see jp.co.zaltefen.trans.common.server.TServletBase#doMethodPost(javax.servlet.http.HttpServletRequest,
     *      javax.servlet.http.HttpServletResponse)
     */
    @Override
    public void doMethodPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException {

        // Every handler exception is caught below and passed to handledException: checked ones
        // such as TException and ParseException, and runtime ones such as a failed number parse in
        // convertForeign. No handler therefore needs its own catch block.
        try {

            // FLAG is matched by exact, case-sensitive equality with the literal on the left, so a
            // null FLAG simply matches no branch. A missing or unknown value matches nothing, and
            // this method then writes no response itself.
            String flag = req.getParameter("FLAG");

            if ("INIT_CHECK".equals(flag)) {
                initCheck(req, resp);
            } else if ("INIT".equals(flag)) {
                initial(req, resp);
            } else if ("FIND_KMKMST".equals(flag)) {
                findKmkMst(req, resp);
            } else if ("FIND_HKMMST".equals(flag)) {
                findHkmMst(req, resp);
            } else if ("FIND_UKMMST".equals(flag)) {
                findUkmMst(req, resp);
            } else if ("FIND_EMPNAMES".equals(flag)) {
                findEmpNameS(req, resp);
            } else if ("AR_CBK_MST".equals(flag)) {
                searchCbkMstData(req, resp);
            } else if ("AR_SEI_MST".equals(flag)) {
                searchArSeiMstData(req, resp);
            } else if ("FIND_CURMST".equals(flag)) {
                findCurMst(req, resp);
            } else if ("FIND_RATE".equals(flag)) {
                findRate(req, resp);
            } else if ("ACCOUNT_STAGE".equals(flag)) {
                findAccountStage(req, resp);
            } else if ("modifySlip".equals(flag) || "copySlip".equals(flag)) {
                findArSwkHdr(req, resp);
            } else if ("FIND_SWKDTL".equals(flag)) {
                findSwkDtl(req, resp);
            } else if ("DELETE_SLIP".equals(flag)) {
                deleteSlip(req, resp);
            } else if ("SETTLE".equals(flag)) {
                settleSlip(req, resp);
            } else if ("JOURNAL_DICTIONARY".equals(flag)) {
                findJournalDictionary(req, resp);
            } else if ("FIND_ENVMST".equals(flag)) {
                findEnvMstInfo(req, resp);
            } else if ("FIND_BMNMST".equals(flag)) {
                findBmnMstInfo(req, resp);
            } else if ("FIND_TEKMST".equals(flag)) {
                findTekMst(req, resp);
            } else if ("AR_TRI_MST".equals(flag)) {
                searchTriMstData(req, resp);
            } else if ("FIND_AR_TRI_MST".equals(flag)) {
                findTriInfo(req, resp);
            } else if ("FIND_TRIMST".equals(flag)) {
                findTriMst(req, resp);
            } else if ("FIND_KNRMST".equals(flag)) {
                findKnrMst(req, resp);
            } else if ("initByCurCode".equals(flag)) {
                initByCurCode(req, resp);
            } else if ("checkSlipDate".equals(flag)) {
                checkSlipDate(req, resp);
            } else if ("REPORT".equals(flag)) {
                report(req, resp);
            } else if ("EXCEL".equals(flag)) {
                excel(req, resp);
            } else if ("convertForeign".equals(flag)) {
                convertForeign(req, resp);
            } else if ("isAppropriateCompanyReplace".equals(flag)) {
                isAppropriateCompanyReplace(req, resp);
            }else if("unlockOption".equals(flag)) {
            	isUnlockOption(req, resp);
            }else if("checkSlip".equals(flag)) {
            	checkSlip(req, resp);
            }
        } catch (Exception e) {
            // Routing through handledException gives every failing handler one error path instead
            // of a partial response built by the handler.
            handledException(e, req, resp);
        }

    }
    
    
    /**
     * Reads a SlipData object posted by the client through getObjectParameter and runs ARSlipCheck
     * on it in the user's language. The resulting list of strings goes back as the response
     * object. The checker is created fresh for each request rather than taken from the container.
     */
    protected void checkSlip(HttpServletRequest req, HttpServletResponse resp) {

    	 SlipData slipData = (SlipData) getObjectParameter(req);
    	 String lang = refTServerUserInfo(req).getUserLanguage();
    	 
    	 ARSlipCheck slipCheck = new ARSlipCheck();
    	 
    	 List<String> list = slipCheck.getSlipCheck(lang, slipData);
    	 
    	 dispatchResultObject(req, resp, list);
     }

    /**
     * 初期チェックを行う
     * 
     * @param req
     * @param resp
     */
    protected void initCheck(HttpServletRequest req, HttpServletResponse resp) {
        // The login company and user come from the session user info, never from request
        // parameters, so this check always applies to the caller's own company.
        S2Container container = SingletonS2ContainerFactory.getContainer();
        InputArSlipListLogic logic = (InputArSlipListLogic) container.getComponent(InputArSlipListLogic.class);
        // 会社コード
        String strKaiCode = refTServerUserInfo(req).getCompanyCode();
        // ユーザーID
        String strUsrCode = refTServerUserInfo(req).getUserCode();

        // 伝票種類
        String[] densyuCode = { "031" };
        // データ区分
        String[] dataKbn = { "31" };

        // Both codes are one-element arrays holding the fixed slip kind "031" and data division
        // "31". findArSwkHdr puts the same pair into its condition map as plain strings. The map
        // from logic.initCheck is sent unchanged.
        Map<String, Object> map = logic.initCheck(strKaiCode, strUsrCode, densyuCode, dataKbn);
        dispatchResultMap(req, resp, map);
    }

    /**
     * AR0010Logic初期化
     * 
     * @param req
     * @param resp
     * @throws TException
     */
    protected void initial(HttpServletRequest req, HttpServletResponse resp) throws TException {

        // Loads the screen's initial data in three steps: the AR master row for the login company,
        // a lock release for the slip the client last held, then the standard initial map, which
        // gets two extra AR settings before it is sent.
        S2Container container = SingletonS2ContainerFactory.getContainer();
        InputArSlipListLogic logic = (InputArSlipListLogic) container.getComponent(InputArSlipListLogic.class);
        ItemInfoLogic itemLogic = (ItemInfoLogic) container.getComponent(ItemInfoLogic.class);
        // 会社コード
        String strKaiCode = refTServerUserInfo(req).getCompanyCode();
        // ユーザーID
        String strUsrCode = refTServerUserInfo(req).getUserCode();
        // プログラムID
        String strPrgId = req.getParameter("PRG_ID");
        // 伝票番号Old
        String strDenNoOld = req.getParameter("denNoOld");
        // 伝票種類 SWK_DEN_SYU
        String densyuCode = req.getParameter("denSyuCode");
        // データ区分 SWK_DATA_KBN
        String dataKbn = req.getParameter("dataKbn");

        // The AR master row is read for the login company. Its two fields are used below without a
        // null check, so getArNhsMstInfo has to return an object.
        AR_NHS_MSTDto arNhsMst = itemLogic.getArNhsMstInfo(strKaiCode);

        // 画面ロック条件
        Map<String, String> mapCondition = new HashMap<String, String>();
        // The condition names the previous slip (denNoOld) for this user and program. logic.unLock
        // runs on it before logic.initial, so the release is done before any new data is built.
        mapCondition.put("kaiCode", strKaiCode); // 会社コード
        mapCondition.put("usrId", strUsrCode); // ユーザID
        mapCondition.put("denNoOld", strDenNoOld); // 伝票番号
        mapCondition.put("prgId", strPrgId); // プログラムID
        // ロック解除
        logic.unLock(mapCondition);

        // Here densyuCode and dataKbn come from request parameters, unlike initCheck and
        // findArSwkHdr, which use fixed codes.
        Map<String, Object> map = logic.initial(strKaiCode, strUsrCode, strPrgId, densyuCode, dataKbn);
        // The two AR settings are added to the map returned by logic.initial after it is built, so
        // a key of the same name from that map would be overwritten.
        map.put("NHS_SEI_NO_INP_KBN", Util.avoidNull(arNhsMst.getNHS_SEI_NO_INP_KBN()));
        map.put("NHS_SEI_KBN", Util.avoidNull(arNhsMst.getNHS_SEI_KBN()));
        dispatchResultMap(req, resp, map);
    }

    /**
     * AR0010レポート出力
     * 
     * @param req
     * @param resp
     * @throws TException
     */
    protected void report(HttpServletRequest req, HttpServletResponse resp) throws TException {

        // Builds a PDF for one slip. Company labels, the header map and the detail list are read
        // for the login company and SWK_DEN_NO, then rendered by InputArSlipListReportLogic in the
        // user's language and sent with dispatchPDF under the name AR0010.
        S2Container container = SingletonS2ContainerFactory.getContainer();
        InputArSlipListLogic logic = (InputArSlipListLogic) container.getComponent(InputArSlipListLogic.class);
        jp.co.zaltefen.trans.account.gl.logic.item.ItemInfoLogic logicItem = (jp.co.zaltefen.trans.account.gl.logic.item.ItemInfoLogic) container.getComponent(jp.co.zaltefen.trans.account.gl.logic.item.ItemInfoLogic.class);
        // 会社コード
        String kaiCode = refTServerUserInfo(req).getCompanyCode();
        // 伝票番号
        String swkDenNo = req.getParameter("SWK_DEN_NO");

        String lang = refTServerUserInfo(req).getUserLanguage();

        // The company master's three item-name fields are copied into cmpData under kmkName,
        // hkmName and ukmName, together with the company code. cmpmst is used without a null
        // check, so the company must have a master row.
        CMP_MST cmpmst = logicItem.findCmpMstInfo(kaiCode);
        Map<String, String> cmpData = new HashMap<String, String>();
        cmpData.put("kmkName", cmpmst.getCMP_KMK_NAME());
        cmpData.put("hkmName", cmpmst.getCMP_HKM_NAME());
        cmpData.put("ukmName", cmpmst.getCMP_UKM_NAME());
        cmpData.put("kaiCode", kaiCode);

        // 伝票ヘッダー情報
        Map<String, String> map = logic.findReportByArSwkHdr(kaiCode, swkDenNo, lang);

        // 伝票明細情報
        List<Object> lstSwkDtl = logic.findSwkDtlReportListByKey(kaiCode, swkDenNo);

        // 帳票生成
        InputArSlipListReportLogic report = new InputArSlipListReportLogic(lang);

        // The header map, detail rows and company data are all gathered before the report object
        // renders them into one byte array.
        byte[] byteArrayExcelData = report.getPDFReport(map, lstSwkDtl, cmpData);

        super.dispatchPDF(req, resp, "AR0010", byteArrayExcelData);

    }

    /**
     * AR0010Excel出力
     * 
     * @param req
     * @param resp
     * @throws TException
     * @throws ParseException
     */
    protected void excel(HttpServletRequest req, HttpServletResponse resp) throws TException, ParseException {

        // Builds the invoice Excel file for one slip by combining the invoice master, an optional
        // customer master, the environment master, the slip header and the slip details. Two
        // different ItemInfoLogic classes are used: the gl one for customer and environment data,
        // the ar one for the invoice master.
        S2Container container = SingletonS2ContainerFactory.getContainer();
        InputArSlipListLogic logic = (InputArSlipListLogic) container.getComponent(InputArSlipListLogic.class);
        jp.co.zaltefen.trans.account.gl.logic.item.ItemInfoLogic logicItem = (jp.co.zaltefen.trans.account.gl.logic.item.ItemInfoLogic) container.getComponent(jp.co.zaltefen.trans.account.gl.logic.item.ItemInfoLogic.class);
        ItemInfoLogic arlogicItem = (ItemInfoLogic) container.getComponent(ItemInfoLogic.class);
        // 会社コード
        String kaiCode = refTServerUserInfo(req).getCompanyCode();
        // 伝票番号
        String swkDenNo = req.getParameter("SWK_DEN_NO");
        // 請求先コード
        String triCode = req.getParameter("TRI_CODE");
        // 請求書区分
        String seiKbn = Util.avoidNull(req.getParameter("SEI_CODE"));
        // 言語
        String lang = refTServerUserInfo(req).getUserLanguage();

        // SEI_CODE selects the invoice master row. Its SEI_FORM_DIR value, after Util.avoidNull,
        // serves twice: as the template name handed to AR0010BillExcelLogic and as the file name
        // given to dispatchExcel.
        AR_SEI_MSTDto arSeiMst = arlogicItem.findArSeiMstData(kaiCode, seiKbn);
        // 請求書フォーム
        String excelName = Util.avoidNull(arSeiMst.getSEI_FORM_DIR());

        // 取引先マスタ
        TRI_MST triMst = null;
        // The customer master is looked up only when TRI_CODE is given. With no code, setTriMst
        // receives null, so the Excel logic gets no customer.
        if (!Util.isNullOrEmpty(triCode)) {
            Map triinfo = new HashMap();
            triinfo.put("kaiCode", kaiCode);
            triinfo.put("triCode", triCode);
            triMst = logicItem.getTriInfo(triinfo);
        }
        // 環境設定マスタ情報
        ENV_MST envMst = logicItem.getEnvMstData(kaiCode);

        // 伝票ヘッダー情報
        Map<String, String> map = logic.findReportByArSwkHdr(kaiCode, swkDenNo, lang);

        // 伝票明細情報
        List<Object> lstSwkDtl = logic.findSwkDtlReportListByKey(kaiCode, swkDenNo);

        // Excel生成
        AR0010BillExcelLogic report = new AR0010BillExcelLogic(lang, excelName);

        // 取引先マスタ
        report.setTriMst(triMst);

        // 環境設定マスタデータ情報
        report.setEnvMst(envMst);

        // 伝票ヘッダー情報セット
        report.setHeadData(map);

        // 伝票明細情報セット
        report.setSwlDtl(lstSwkDtl);

        // getExcel runs only after the four setters, so the customer, environment, header and
        // detail data are all on the report object before the bytes are produced.
        byte[] byteArrayExcelData = report.getExcel();

        super.dispatchExcel(req, resp, excelName, byteArrayExcelData);

    }

    /**
     * 科目情報取得
     * 
     * @param req
     * @param resp
     */
    protected void findKmkMst(HttpServletRequest req, HttpServletResponse resp) {
        // Looks up account details for the posting company sent in KAI_CODE, not the login
        // company; the user and employee codes still come from the session. KAI_CODE alone goes
        // through Util.avoidNull, so every other parameter may reach the logic as null.
        TUserInfo userInfo = this.refTServerUserInfo(req);
        // ユーザーコード
        String strUsrCode = userInfo.getUserCode();
        // 従業員コード
        String strEmpCode = userInfo.getEmployerCode();
        // 会社コード
        String strKaiCode = Util.avoidNull(req.getParameter("KAI_CODE"));
        // 科目コード
        String strKmkCode = req.getParameter("KMK_CODE");
        // 伝票日付
        String strSlipDate = req.getParameter("SLIP_DATE");
        // 決算仕訳区分
        String strKesiKbn = req.getParameter("KESI_KBN");
        // 集計項目区分
        String strSumKbn = req.getParameter("SUM_KBN");
        // GL科目チェック
        String strKmkCntGl = req.getParameter("KMK_CNT_GL");
        // 部門コード
        String strBmnCode = req.getParameter("BMN_CODE");
        // 為替レートフラグ
        String strExcFlg = req.getParameter("EXC_FLG");

        // GL_FLG_1 to GL_FLG_3 have no defaults and are forwarded unchanged, so a flag the client
        // omits arrives as null.
        String strNyuKin = req.getParameter("GL_FLG_1");
        String strShutsuKin = req.getParameter("GL_FLG_2");
        String strFurikaeFlg = req.getParameter("GL_FLG_3");

        // 売掛金科目チェックフラグ
        String strKmkCntAr = req.getParameter("KMK_CNT_AR");
        // 買掛金科目チェックフラグ
        String strKmkCntAp = req.getParameter("KMK_CNT_AP");

        // These keys are the whole contract with getDetailDataByItem, which receives the map as
        // built. Renaming a key here without matching it there changes what the lookup sees.
        Map<String, String> mapCondition = new HashMap<String, String>();
        mapCondition.put("usrId", strUsrCode); // ユーザID
        mapCondition.put("empCode", strEmpCode); // 従業員コード
        mapCondition.put("appropriateKaiCode", strKaiCode); // 会社コード
        mapCondition.put("ctrlItem", strKmkCode); // 科目コード
        mapCondition.put("slipDate", strSlipDate); // 伝票日付
        mapCondition.put("kesiKbn", strKesiKbn); // 決算仕訳区分
        mapCondition.put("sumKbn", strSumKbn); // 集計項目区分
        mapCondition.put("kmkCntGl", strKmkCntGl); // GL科目チェック
        mapCondition.put("bmnCode", strBmnCode); // 部門コード
        mapCondition.put("excFlg", strExcFlg); // 科目マスター.為替レートフラグ
        mapCondition.put("nyuKin", strNyuKin); // 入金。false:入金処理以外、true:入金処理
        mapCondition.put("shutsuKin", strShutsuKin); // 出金処理区分
        mapCondition.put("furikaeFlg", strFurikaeFlg); // 振替
        mapCondition.put("kmkCntAr", strKmkCntAr); // 売掛金科目チェック
        mapCondition.put("kmkCntAp", strKmkCntAp); // 買掛金科目チェック

        // This is the gl-package ItemInfoLogic, a different class from the imported ar-package
        // ItemInfoLogic used by initial, excel and the search handlers.
        S2Container container = SingletonS2ContainerFactory.getContainer();
        jp.co.zaltefen.trans.account.gl.logic.item.ItemInfoLogic logic = (jp.co.zaltefen.trans.account.gl.logic.item.ItemInfoLogic) container.getComponent(jp.co.zaltefen.trans.account.gl.logic.item.ItemInfoLogic.class);
        Map<String, Object> map = logic.getDetailDataByItem(mapCondition);
        dispatchResultMap(req, resp, map);
    }

    /**
     * 補助科目情報取得
     * 
     * @param req
     * @param resp
     */
    protected void findHkmMst(HttpServletRequest req, HttpServletResponse resp) {
        // Follows the same pattern as findKmkMst for a sub-account. The condition adds ctrlSubItem
        // and leaves out the summary, closing-entry, check and exchange-rate keys. Here KAI_CODE
        // is passed on without Util.avoidNull.
        TUserInfo userInfo = this.refTServerUserInfo(req);
        // ユーザーコード
        String strUsrCode = userInfo.getUserCode();
        // 従業員コード
        String strEmpCode = userInfo.getEmployerCode();
        // 会社コード
        String strKaiCode = req.getParameter("KAI_CODE");
        // 科目コード
        String strKmkCode = req.getParameter("KMK_CODE");
        // 補助科目コード
        String strHkmCode = req.getParameter("HKM_CODE");
        // 伝票日付
        String strSlipDate = req.getParameter("SLIP_DATE");

        String strFurikaeFlg = req.getParameter("GL_FLG_3");

        String strNyuKin = req.getParameter("GL_FLG_1");
        String strShutsuKin = req.getParameter("GL_FLG_2");

        Map<String, String> mapCondition = new HashMap<String, String>();
        mapCondition.put("usrId", strUsrCode); // ユーザID
        mapCondition.put("empCode", strEmpCode); // 従業員コード
        mapCondition.put("appropriateKaiCode", strKaiCode); // 会社コード
        mapCondition.put("ctrlItem", strKmkCode); // 科目コード
        mapCondition.put("slipDate", strSlipDate); // 伝票日付
        mapCondition.put("ctrlSubItem", strHkmCode); // 補助科目コード

        mapCondition.put("nyuKin", strNyuKin); // 入金。false:入金処理以外、true:入金処理
        mapCondition.put("shutsuKin", strShutsuKin); // 出金処理区分
        mapCondition.put("furikaeFlg", strFurikaeFlg); // 振替

        S2Container container = SingletonS2ContainerFactory.getContainer();
        jp.co.zaltefen.trans.account.gl.logic.item.ItemInfoLogic logic = (jp.co.zaltefen.trans.account.gl.logic.item.ItemInfoLogic) container.getComponent(jp.co.zaltefen.trans.account.gl.logic.item.ItemInfoLogic.class);
        Map<String, Object> map = logic.getDetailDataBySubItem(mapCondition);
        dispatchResultMap(req, resp, map);
    }

    /**
     * 内訳科目情報取得
     * 
     * @param req
     * @param resp
     */
    protected void findUkmMst(HttpServletRequest req, HttpServletResponse resp) {
        // Extends the sub-account lookup with the breakdown code under ukmCode. The remaining keys
        // match findHkmMst, so getDetailDataByUkmCode receives the same account, sub-account, date
        // and GL flag fields.
        TUserInfo userInfo = this.refTServerUserInfo(req);
        // ユーザーコード
        String strUsrCode = userInfo.getUserCode();
        // 従業員コード
        String strEmpCode = userInfo.getEmployerCode();
        // 会社コード
        String strKaiCode = req.getParameter("KAI_CODE");
        // 科目コード
        String strKmkCode = req.getParameter("KMK_CODE");
        // 補助科目コード
        String strHkmCode = req.getParameter("HKM_CODE");
        // 内訳科目コード
        String strUkmCode = req.getParameter("UKM_CODE");
        // 伝票日付
        String strSlipDate = req.getParameter("SLIP_DATE");

        String strNyuKin = req.getParameter("GL_FLG_1");
        String strShutsuKin = req.getParameter("GL_FLG_2");
        String strFurikaeFlg = req.getParameter("GL_FLG_3");

        Map<String, String> mapCondition = new HashMap<String, String>();
        mapCondition.put("usrId", strUsrCode); // ユーザID
        mapCondition.put("empCode", strEmpCode); // 従業員コード
        mapCondition.put("appropriateKaiCode", strKaiCode); // 会社コード
        mapCondition.put("ctrlItem", strKmkCode); // 科目コード
        mapCondition.put("slipDate", strSlipDate); // 伝票日付
        mapCondition.put("ctrlSubItem", strHkmCode); // 補助科目コード
        mapCondition.put("ukmCode", strUkmCode); // 内訳科目コード

        mapCondition.put("nyuKin", strNyuKin); // 入金。false:入金処理以外、true:入金処理
        mapCondition.put("shutsuKin", strShutsuKin); // 出金処理区分
        mapCondition.put("furikaeFlg", strFurikaeFlg); // 振替

        S2Container container = SingletonS2ContainerFactory.getContainer();
        jp.co.zaltefen.trans.account.gl.logic.item.ItemInfoLogic logic = (jp.co.zaltefen.trans.account.gl.logic.item.ItemInfoLogic) container.getComponent(jp.co.zaltefen.trans.account.gl.logic.item.ItemInfoLogic.class);
        Map<String, Object> map = logic.getDetailDataByUkmCode(mapCondition);
        dispatchResultMap(req, resp, map);
    }

    /**
     * 担当者名(漢字略称)取得
     * 
     * @param req
     * @param resp
     */
    protected void findEmpNameS(HttpServletRequest req, HttpServletResponse resp) {

        // Resolves an employee's short name for the company and slip date sent by the client,
        // answering in the existFlag plus name shape shared by the department, customer and
        // management-item lookups.
        S2Container container = SingletonS2ContainerFactory.getContainer();
        jp.co.zaltefen.trans.account.gl.logic.item.ItemInfoLogic logic = (jp.co.zaltefen.trans.account.gl.logic.item.ItemInfoLogic) container.getComponent(jp.co.zaltefen.trans.account.gl.logic.item.ItemInfoLogic.class);
        // 会社コード
        String strKaiCode = req.getParameter("KAI_CODE");
        // 従業員コード
        String strEmpCode = req.getParameter("EMP_CODE");

        String slipDate = req.getParameter("SLIP_DATE");

        Map<String, String> mapCondition = new HashMap<String, String>();
        mapCondition.put("kaiCode", strKaiCode); // 会社コード
        mapCondition.put("slipDate", slipDate); // 伝票日付
        mapCondition.put("employeeCode", strEmpCode); // 従業員コード

        // existFlag is "1" only when getEmpName returns a name that Util.isNullOrEmpty rejects as
        // neither null nor empty. A null and an empty name both yield "0" with a blank EMP_NAME_S,
        // so the client sees one response shape either way.
        Map<String, Object> map = new HashMap<String, Object>();
        String strEmpName = logic.getEmpName(mapCondition);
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
     * 銀行マスタ情報取得
     * 
     * @param req
     * @param resp
     */
    protected void searchCbkMstData(HttpServletRequest req, HttpServletResponse resp) {

        // Bank account lookup. A missing or empty KAI_CODE falls back to the login company, so the
        // client may omit it.
        S2Container container = SingletonS2ContainerFactory.getContainer();
        ItemInfoLogic logic = (ItemInfoLogic) container.getComponent(ItemInfoLogic.class);
        // 会社コード
        String strKaiCode = req.getParameter("KAI_CODE");
        if (Util.isNullOrEmpty(strKaiCode)) {
            strKaiCode = refTServerUserInfo(req).getCompanyCode();
        }
        // 銀行口座コード
        String strCode = req.getParameter("CODE");

        List<Object> list = null;
        list = logic.searchCbkMstDataByCondition(strKaiCode, strCode);
        // Only the first matching row is used. Its toObjectArray list is read at index 1 and sent
        // under the single key "key". With no match, dispatchError sends warning W00081 with
        // argument C01879 instead of a map.
        if (list != null && list.size() > 0) {
            TInterfaceHasToObjectArray data = (TInterfaceHasToObjectArray) list.get(0);
            List dataList = data.toObjectArray();
            Map<String, Object> map = new TreeMap<String, Object>();
            map.put("key", dataList.get(1));
            super.dispatchResultMap(req, resp, map);
        } else {
            dispatchError(req, resp, "W00081", new Object[] { "C01879" });
        }
    }

    /**
     * 請求書マスタ情報取得
     * 
     * @param req
     * @param resp
     */
    protected void searchArSeiMstData(HttpServletRequest req, HttpServletResponse resp) {

        // Has the same shape as searchCbkMstData but for the invoice master. SEI_CODE is read
        // through Util.avoidNull, the first row's element at index 1 goes back under "key", and a
        // miss sends W00081 with argument C10092.
        S2Container container = SingletonS2ContainerFactory.getContainer();
        ItemInfoLogic logic = (ItemInfoLogic) container.getComponent(ItemInfoLogic.class);
        // 会社コード
        String strKaiCode = req.getParameter("KAI_CODE");
        if (Util.isNullOrEmpty(strKaiCode)) {
            strKaiCode = refTServerUserInfo(req).getCompanyCode();
        }
        // 請求書区分
        String strCode = Util.avoidNull(req.getParameter("SEI_CODE"));

        List<Object> list = null;
        list = logic.searchArSeiMstDataByCondition(strKaiCode, strCode);
        if (list != null && list.size() > 0) {
            TInterfaceHasToObjectArray data = (TInterfaceHasToObjectArray) list.get(0);
            List dataList = data.toObjectArray();
            Map<String, Object> map = new TreeMap<String, Object>();
            map.put("key", dataList.get(1));
            super.dispatchResultMap(req, resp, map);
        } else {
            dispatchError(req, resp, "W00081", new Object[] { "C10092" });
        }
    }

    /**
     * 通貨情報取得
     * 
     * @param req
     * @param resp
     */
    protected void findCurMst(HttpServletRequest req, HttpServletResponse resp) {

        // Returns a currency's decimal places, rate rounding unit and conversion division for a
        // company, narrowed by slip date when one can be parsed.
        S2Container container = SingletonS2ContainerFactory.getContainer();
        jp.co.zaltefen.trans.account.gl.logic.item.ItemInfoLogic logic = (jp.co.zaltefen.trans.account.gl.logic.item.ItemInfoLogic) container.getComponent(jp.co.zaltefen.trans.account.gl.logic.item.ItemInfoLogic.class);
        // 会社コード
        String strKaiCode = req.getParameter("KAI_CODE");
        // 通貨コード
        String strCurCode = req.getParameter("CUR_CODE");
        // 伝票日付
        String strSlipDate = req.getParameter("SLIP_DATE");

        // slipDate stays null when SLIP_DATE is empty or fails DateUtil.toYMDDate. In either case
        // findCurMstInfo is called with a null date rather than the request failing.
        Date slipDate = null;
        try {
            if (!Util.isNullOrEmpty(strSlipDate)) {
                slipDate = DateUtil.toYMDDate(strSlipDate);
            }
        } catch (ParseException e) {
            // 日付不正時は日付指定なしで検索する
        }

        Map<String, Object> map = new HashMap<String, Object>();
        CUR_MST curMst = logic.findCurMstInfo(strKaiCode, strCurCode, slipDate);
        // When no currency row is found, the map is sent empty, so the client receives none of the
        // three keys. Each int field is sent as a string; for example, a DEC_KETA of 2 becomes
        // "2".
        if (curMst != null) {
            // 小数点桁数
            int intDecKeta = curMst.getDEC_KETA();
            map.put("DEC_KETA", String.valueOf(intDecKeta));
            // 為替レートの端数処理単位
            int rateRow = curMst.getRATE_POW();
            map.put("RATE_POW", String.valueOf(rateRow));
            // 換算区分
            int convKbn = curMst.getCONV_KBN();
            map.put("CONV_KBN", String.valueOf(convKbn));
        }
        dispatchResultMap(req, resp, map);
    }

    /**
     * 会計段階取得
     * 
     * @param req
     * @param resp
     * @throws ParseException
     */
    protected void findAccountStage(HttpServletRequest req, HttpServletResponse resp) throws ParseException {

        // Reports two stage values for the slip date: the closing stage from the period control
        // row and the stage count from the GL control master.
        S2Container container = SingletonS2ContainerFactory.getContainer();
        jp.co.zaltefen.trans.account.gl.logic.item.ItemInfoLogic logic = (jp.co.zaltefen.trans.account.gl.logic.item.ItemInfoLogic) container.getComponent(jp.co.zaltefen.trans.account.gl.logic.item.ItemInfoLogic.class);
        // 伝票日付
        String strSlipDate = req.getParameter("SLIP_DATE");
        // 会社コード
        String strKaiCode = req.getParameter("KAI_CODE");

        // Fiscal year and month are derived from the slip date string for the given company, and a
        // bad date raises ParseException out to doMethodPost. A month of 0 is replaced by 1, so
        // findSimCtl never receives month 0.
        int year = BizUtil.getFiscalYear(strSlipDate, strKaiCode);
        int month = BizUtil.getFiscalMonth(strSlipDate, strKaiCode);
        month = month == 0 ? 1 : month;
        SIM_CTL simCtl = logic.findSimCtl(strKaiCode, year, month);

        Map<String, Object> map = new HashMap<String, Object>();
        if (simCtl != null) {
            // KSN_KBN is the stored stage plus one: a stored 2 is sent as "3". With no control row
            // the client gets "1", the same answer as a stored 0.
            map.put("KSN_KBN", String.valueOf(simCtl.getKSN_KBN() + 1));
        } else {
            map.put("KSN_KBN", "1");
        }

        // KSD_KBN is sent as stored, or "1" when the company has no GL control row.
        GL_CTL_MST glCtl = logic.findGlCtlMstInfo(strKaiCode);
        if (glCtl != null) {
            map.put("KSD_KBN", String.valueOf(glCtl.getKSD_KBN()));
        } else {
            map.put("KSD_KBN", "1");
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
    protected void findRate(HttpServletRequest req, HttpServletResponse resp) throws ParseException {
        // 会社コード
        String strKaiCode = req.getParameter("KAI_CODE");
        // 通貨コード
        String strCurCode = req.getParameter("CUR_CODE");
        // 発生日付
        String strDate = req.getParameter("OCCUR_DATE");
        // OCCUR_DATE is parsed with no empty check, so a missing or malformed date raises
        // ParseException out to doMethodPost. The double rate is sent through String.valueOf: 1.5
        // becomes "1.5" and 100 becomes "100.0".
        double lngRate = BizUtil.getCurrencyRate(strCurCode, DateUtil.toYMDDate(strDate), strKaiCode);
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("CUR_RATE", String.valueOf(lngRate));
        dispatchResultMap(req, resp, map);
    }

    /**
     * 伝票削除
     * 
     * @param req
     * @param resp
     */
    protected void deleteSlip(HttpServletRequest req, HttpServletResponse resp) {
        // Deletes an AR slip and its balance data for the login company, identified by SWK_DEN_NO
        // and the PRG_ID sent by the client.
        S2Container container = SingletonS2ContainerFactory.getContainer();
        SlipFacadeLogic logic = (SlipFacadeLogic) container.getComponent(SlipFacadeLogic.class);
        TUserInfo userInfo = this.refTServerUserInfo(req);
        // 会社コード
        String strKaiCode = userInfo.getCompanyCode();
        // 伝票番号
        String strSlipNumber = req.getParameter("SWK_DEN_NO");
        // プログラムID
        String strPrgId = req.getParameter("PRG_ID");
        // ログインユーザID
        String strLoginUserId = userInfo.getUserCode();

        // The slip is deleted first, then deleteApBalanceData runs with the same company, slip
        // number, user and program. Success is reported only when neither call throws, because an
        // exception skips dispatchResultSuccess and goes to handledException.
        logic.deleteArSlip(strKaiCode, strSlipNumber, strPrgId, strLoginUserId);
        // 伝票削除条件
        Map<String, Object> mapCondition = new HashMap<String, Object>();
        mapCondition.put("denNo", strSlipNumber);
        mapCondition.put("kaiCode", strKaiCode);
        mapCondition.put("usrId", strLoginUserId);
        mapCondition.put("prgId", strPrgId);

        logic.deleteApBalanceData(mapCondition);

        dispatchResultSuccess(req, resp);
    }

    /**
     * 決済
     * 
     * @param req
     * @param resp
     * @throws Exception
     */
    protected void settleSlip(HttpServletRequest req, HttpServletResponse resp) throws Exception {

        // Saves the slip sent as a header string plus detail strings and updates balances through
        // SlipFacadeLogic, then returns the slip number the logic assigned.
        S2Container container = SingletonS2ContainerFactory.getContainer();
        SlipFacadeLogic logic = (SlipFacadeLogic) container.getComponent(SlipFacadeLogic.class);

        // Company, user, department and employee codes all come from the session. The program ID
        // is fixed as "AR0010", whereas deleteSlip and findArSwkHdr take PRG_ID from the request.
        TUserInfo userInfo = this.refTServerUserInfo(req);
        // 会社コード
        String strKaiCode = userInfo.getCompanyCode();
        // ユーザコード
        String strUsrCode = userInfo.getUserCode();
        // 部門コード
        String strDepartmentCode = userInfo.getDepartmentCode();
        // 従業員コード
        String strEmpCode = userInfo.getEmployerCode();

        // 処理区分
        String operation = req.getParameter("OPERATION");
        // フロントから送られてきたデータ（ヘッダ）
        String strArSwkHdr = req.getParameter("AR_SWK_HDR");
        // フロントから送られてきたデータ（明細）
        String[] strSwkDtlArray = req.getParameterValues("SWK_DTL");
        // プログラムID
        String strPrgId = "AR0010";
        // 仮か本か(判断用)
        String strSettleFlag = req.getParameter("settleFlag");

        // 配列に変換（ headDataはそのままでは使用できない）
        String[] arrayArSwkHdr = StringUtil.toArrayFromHTMLEscapeString(strArSwkHdr);
        // 伝票種類
        String densyuCode = arrayArSwkHdr[34];
        // 伝票データ区分
        String dataKbn = arrayArSwkHdr[13];

        // AR_SWK_HDR is split with StringUtil.toArrayFromHTMLEscapeString only to pick the slip
        // kind at position 34 and the data division at position 13. The raw string, not the array,
        // goes into the map as arSwkHdr. A header with fewer than 35 elements throws
        // ArrayIndexOutOfBoundsException before anything is saved.
        Map<String, Object> mapCondition = new HashMap<String, Object>();
        mapCondition.put("kaiCode", strKaiCode);
        mapCondition.put("usrId", strUsrCode);
        mapCondition.put("prgId", strPrgId);
        mapCondition.put("depCode", strDepartmentCode);
        mapCondition.put("empCode", strEmpCode);
        mapCondition.put("operation", operation);
        mapCondition.put("densyuCode", densyuCode);
        mapCondition.put("dataKbn", dataKbn);
        mapCondition.put("arSwkHdr", strArSwkHdr);
        // SWK_DTL is the multi-valued array from getParameterValues, which is null when the client
        // sends no detail lines.
        mapCondition.put("swkDtl", strSwkDtlArray);

        // settleFlag is passed to the logic separately from the condition map and unchanged.
        logic.setArSlipAndUpdBalance(strSettleFlag, mapCondition);

        // 伝票番号
        Map<String, Object> map = new HashMap<String, Object>();
        // The slip number is read back from the logic component after setArSlipAndUpdBalance, so
        // this call has to follow the save. It reaches the client under strSlipNumber.
        map.put("strSlipNumber", logic.getArStrDenNo());
        dispatchResultMap(req, resp, map);
    }

    /**
     * 伝票情報取得
     * 
     * @param req
     * @param resp
     * @throws Exception
     */
    protected void findArSwkHdr(HttpServletRequest req, HttpServletResponse resp) throws Exception {
        // Loads a stored slip for modifying or copying, with the lock bookkeeping left to
        // logic.getSlip, which receives both the requested and the previous slip number.
        S2Container container = SingletonS2ContainerFactory.getContainer();
        TUserInfo userInfo = this.refTServerUserInfo(req);
        // 会社コード
        String strKaiCode = userInfo.getCompanyCode();
        // ユーザーコード
        String strUsrCode = userInfo.getUserCode();
        // プログラムID
        String strPrgId = req.getParameter("PRG_ID");
        // 伝票番号
        String strDenNo = req.getParameter("SWK_DEN_NO");
        // 伝票番号Old
        String strDenNoOld = req.getParameter("denNoOld");

        // modifySlip、copySlip
        String flag = req.getParameter("FLAG");

        // 伝票情報取得条件
        Map<String, String> mapCondition = new HashMap<String, String>();
        // The condition carries the requested slip SWK_DEN_NO, the previous slip denNoOld and the
        // raw FLAG (modifySlip or copySlip). The slip kind "031" and data division "31" are fixed,
        // as in initCheck.
        mapCondition.put("kaiCode", strKaiCode);
        mapCondition.put("usrId", strUsrCode);
        mapCondition.put("denNo", strDenNo);
        mapCondition.put("denNoOld", strDenNoOld);
        mapCondition.put("prgId", strPrgId);
        mapCondition.put("flag", flag);

        // 伝票種類 SWK_DEN_SYU
        mapCondition.put("densyuCode", "031");
        // データ区分 SWK_DATA_KBN
        mapCondition.put("dataKbn", "31");

        InputArSlipListLogic logic = (InputArSlipListLogic) container.getComponent(InputArSlipListLogic.class);
        Map<String, Object> map = logic.getSlip(mapCondition);
        dispatchResultMap(req, resp, map);
    }

    /**
     * 伝票明細情報取得
     * 
     * @param req
     * @param resp
     */
    protected void findSwkDtl(HttpServletRequest req, HttpServletResponse resp) {

        // Detail rows for one slip of the login company are sent as a list through
        // dispatchResultListObject, not as a map.
        S2Container container = SingletonS2ContainerFactory.getContainer();
        // 伝票ロジック
        InputArSlipListLogic logic = (InputArSlipListLogic) container.getComponent(InputArSlipListLogic.class);

        // 会社コード
        String strKaiCode = refTServerUserInfo(req).getCompanyCode();
        // 伝票番号
        String strSwkDenNo = req.getParameter("SWK_DEN_NO");

        List<Object> lstSwkDtl = logic.findSwkDtlListByKey(strKaiCode, strSwkDenNo);

        // Object配列に変換
        dispatchResultListObject(req, resp, lstSwkDtl);
    }

    /**
     * 仕訳辞書取得
     * 
     * @param req
     * @param resp
     * @throws ParseException
     * @throws TException
     */
    protected void findJournalDictionary(HttpServletRequest req, HttpServletResponse resp) throws ParseException,
            TException {

        // パターンロジック
        S2Container container = SingletonS2ContainerFactory.getContainer();
        // Journal pattern lookup in two phases chosen by FETCH_FlAG: HEAD returns the pattern
        // header map, and DETAIL returns the pattern's detail rows.
        InputArSlipPatternListLogic logicPattern = (InputArSlipPatternListLogic) container.getComponent(InputArSlipPatternListLogic.class);

        TUserInfo userInfo = this.refTServerUserInfo(req);
        // ユーザーコード
        String strUsrCode = userInfo.getUserCode();

        // 伝票パターンの取得
        // 呼出時判定フラグ、パターンコード、ヘッダ部、明細部
        // fetchFlagはパターンコードヘッダ明細用判別用となる

        String fetchFlag = req.getParameter("FETCH_FlAG");
        String kaiCode = userInfo.getCompanyCode();
        String swkDenNo = req.getParameter("SWK_DEN_NO");
        String strDenNoOld = req.getParameter("denNoOld");
        String strPrgId = req.getParameter("PRG_ID");

        // For HEAD, the previous slip is unlocked with the full condition, then denNoOld is
        // blanked to "" so getSlipPattern gets the same map without the old number. unLock must
        // run before the blanking because it is the call that receives denNoOld.
        if ("HEAD".equals(fetchFlag)) {

            Map<String, String> mapCondition = new HashMap<String, String>();
            mapCondition.put("kaiCode", kaiCode); // 会社コード
            mapCondition.put("usrId", strUsrCode); // ユーザID
            mapCondition.put("denNo", swkDenNo); // 伝票番号
            mapCondition.put("denNoOld", strDenNoOld); // 伝票番号old
            mapCondition.put("prgId", strPrgId); // プログラムID

            InputArSlipListLogic logic = (InputArSlipListLogic) container.getComponent(InputArSlipListLogic.class);
            logic.unLock(mapCondition);

            mapCondition.put("denNoOld", "");

            Map<String, Object> map = logicPattern.getSlipPattern(mapCondition);
            dispatchResultMap(req, resp, map);

        } else if ("DETAIL".equals(fetchFlag)) {

            // For DETAIL, the SWK_DEN_NO parameter is passed to findSwkPtnDtl as the key together
            // with the login company.
            List<Object> list = null;
            list = logicPattern.findSwkPtnDtl(kaiCode, swkDenNo);
            dispatchResultListObject(req, resp, list);
        }

        // This success dispatch runs after either branch, and it is the only response when
        // FETCH_FlAG is neither HEAD nor DETAIL.
        dispatchResultSuccess(req, resp);

    }

    /**
     * 会社マスタ取得
     * 
     * @param req
     * @param resp
     */
    protected void findEnvMstInfo(HttpServletRequest req, HttpServletResponse resp) {
        // 会社コード
        String strKaiCode = req.getParameter("KAI_CODE");
        // 通貨コード
        String strCurCode = req.getParameter("CUR_CODE");

        // Checks a posting company by code and currency and returns its short name in the
        // existFlag shape.
        S2Container container = SingletonS2ContainerFactory.getContainer();
        jp.co.zaltefen.trans.account.gl.logic.item.ItemInfoLogic logic = (jp.co.zaltefen.trans.account.gl.logic.item.ItemInfoLogic) container.getComponent(jp.co.zaltefen.trans.account.gl.logic.item.ItemInfoLogic.class);

        Map<String, Object> map = new HashMap<String, Object>();
        String names = logic.getKaiName(strKaiCode);
        CMP_MST cmpMst = logic.findCmpMstInfo(strKaiCode);
        // existFlag is "1" only when the company master exists, getKaiName returns a non-empty
        // name, and CUR_CODE equals the company's currency code. For example, a company whose
        // currency is JPY asked with USD gets "0" and a blank KAI_NAME_S. CUR_CODE is the receiver
        // of equals, so the request has to send it.
        if (cmpMst == null) {
            map.put("existFlag", "0");
            map.put("KAI_NAME_S", "");
        } else {
            String curCode = Util.avoidNull(cmpMst.getCUR_CODE());
            if (Util.isNullOrEmpty(names) || !strCurCode.equals(curCode)) {
                map.put("existFlag", "0");
                map.put("KAI_NAME_S", "");
            } else {
                map.put("existFlag", "1");
                map.put("KAI_NAME_S", names);
            }
        }
        dispatchResultMap(req, resp, map);
    }

    /**
     * 部門マスタ取得
     * 
     * @param req
     * @param resp
     */
    protected void findBmnMstInfo(HttpServletRequest req, HttpServletResponse resp) {
        // 会社コード
        String strKaiCode = req.getParameter("KAI_CODE");
        // 伝票日付
        String strSlipDate = req.getParameter("SLIP_DATE");
        // 部門コード
        String strDepCode = req.getParameter("DEP_CODE");

        // Department lookup by company, slip date and DEP_CODE. The answer uses existFlag and
        // DEP_NAME_S in the same shape as the employee lookup.
        Map<String, String> mapCondition = new HashMap<String, String>();
        mapCondition.put("kaiCode", strKaiCode); // 会社コード
        mapCondition.put("slipDate", strSlipDate); // 伝票日付
        mapCondition.put("depCode", strDepCode); // 部門コード

        S2Container container = SingletonS2ContainerFactory.getContainer();
        jp.co.zaltefen.trans.account.gl.logic.item.ItemInfoLogic logic = (jp.co.zaltefen.trans.account.gl.logic.item.ItemInfoLogic) container.getComponent(jp.co.zaltefen.trans.account.gl.logic.item.ItemInfoLogic.class);

        Map<String, Object> map = new HashMap<String, Object>();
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
     * 摘要情報取得
     * 
     * @param req
     * @param resp
     */
    protected void findTekMst(HttpServletRequest req, HttpServletResponse resp) {
        // 会社コード
        String strKaiCode = req.getParameter("KAI_CODE");
        // 伝票日付
        String slipDate = req.getParameter("SLIP_DATE");
        // 摘要コード
        String slipTekCode = req.getParameter("TEK_CODE");
        // 摘要マスタ.摘要区分
        String tekKbn = req.getParameter("TEK_KBN");
        // 摘要マスタ.データ区分
        String dataKbn = req.getParameter("DATA_KBN");

        // Summary text lookup. tekKbn and dataKbn come from request parameters and go, with the
        // slip date and summary code, to getSlipTek, whose map is sent as returned.
        Map<String, String> mapCondition = new HashMap<String, String>();
        mapCondition.put("kaiCode", strKaiCode); // 会社コード
        mapCondition.put("slipDate", slipDate); // 伝票日付
        mapCondition.put("tekKbn", tekKbn); // 摘要マスタ.摘要区分
        mapCondition.put("dataKbn", dataKbn); // 摘要マスタ.データ区分
        mapCondition.put("slipTekCode", slipTekCode); // 摘要コード

        S2Container container = SingletonS2ContainerFactory.getContainer();
        jp.co.zaltefen.trans.account.gl.logic.item.ItemInfoLogic logic = (jp.co.zaltefen.trans.account.gl.logic.item.ItemInfoLogic) container.getComponent(jp.co.zaltefen.trans.account.gl.logic.item.ItemInfoLogic.class);

        Map<String, Object> map = new HashMap<String, Object>();
        map = logic.getSlipTek(mapCondition);
        dispatchResultMap(req, resp, map);
    }

    /**
     * 取引先マスタ情報取得
     * 
     * @param req
     * @param resp
     * @throws TException
     */
    protected void findTriInfo(HttpServletRequest req, HttpServletResponse resp) throws TException {
        // 会社コード
        String strKaiCode = req.getParameter("KAI_CODE");
        // 取引先コード
        String triCode = req.getParameter("TRI_CODE");
        // 伝票日付
        String slipDate = req.getParameter("SLIP_DATE");
        // ユーザ言語
        String lang = this.refTServerUserInfo(req).getUserLanguage();

        // The user's language joins the company, customer code and slip date in the condition. The
        // map from getTriTotalInfo is passed through untouched.
        Map<String, String> mapCondition = new HashMap<String, String>();
        mapCondition.put("kaiCode", strKaiCode); // 会社コード
        mapCondition.put("triCode", triCode); // 取引先コード
        mapCondition.put("lang", lang); // ユーザ言語
        mapCondition.put("slipDate", slipDate); // 伝票日付

        S2Container container = SingletonS2ContainerFactory.getContainer();
        jp.co.zaltefen.trans.account.gl.logic.item.ItemInfoLogic logic = (jp.co.zaltefen.trans.account.gl.logic.item.ItemInfoLogic) container.getComponent(jp.co.zaltefen.trans.account.gl.logic.item.ItemInfoLogic.class);
        Map map = logic.getTriTotalInfo(mapCondition);
        dispatchResultMap(req, resp, map);
    }

    /**
     * 取引先マスタ情報(取引情報)取得
     * 
     * @param req
     * @param resp
     */
    protected void searchTriMstData(HttpServletRequest req, HttpServletResponse resp) {

        // Customer search by company and TRI_CODE, answered in the existFlag shape. A missing or
        // empty KAI_CODE falls back to the login company, as in the bank and invoice searches.
        S2Container container = SingletonS2ContainerFactory.getContainer();
        ItemInfoLogic logic = (ItemInfoLogic) container.getComponent(ItemInfoLogic.class);
        // 会社コード
        String strKaiCode = req.getParameter("KAI_CODE");
        if (Util.isNullOrEmpty(strKaiCode)) {
            strKaiCode = refTServerUserInfo(req).getCompanyCode();
        }
        // 取引先コード
        String strTriCode = req.getParameter("TRI_CODE");

        // 取引先略称
        String strTriName = "";
        // 取引先カナ
        String strTriNameK = "";

        String startCode = "";
        String endCode = "";

        // Both name filters start empty, so each becomes "%%", and the start and end codes stay
        // "". Only the company and TRI_CODE vary between calls.
        strTriName = "%" + strTriName + "%";
        strTriNameK = "%" + strTriNameK + "%";

        List list = null;

        list = logic.searchTriMstData(strKaiCode, strTriCode, strTriName, strTriNameK, startCode, endCode);
        Map<String, Object> map = new TreeMap<String, Object>();
        // As in searchCbkMstData, only the first row is read, and its element at index 1 becomes
        // TRI_NAME_S. Unlike that method, a miss answers with existFlag "0" rather than an error.
        if (list != null && list.size() > 0) {
            TInterfaceHasToObjectArray data = (TInterfaceHasToObjectArray) list.get(0);
            List dataList = data.toObjectArray();
            // 存在チェック用
            map.put("existFlag", "1");
            map.put("TRI_NAME_S", dataList.get(1));
        } else {
            map.put("existFlag", "0");
            map.put("TRI_NAME_S", "");
        }
        super.dispatchResultMap(req, resp, map);
    }

    /**
     * 取引情報取得
     * 
     * @param req
     * @param resp
     */
    protected void findTriMst(HttpServletRequest req, HttpServletResponse resp) {
        // 会社コード
        String kaiCode = req.getParameter("KAI_CODE");
        // 取引先コード
        String triCode = req.getParameter("TRI_CODE");
        // 伝票日付
        String slipDate = req.getParameter("SLIP_DATE");
        // 科目コード
        String kmkCode = req.getParameter("KMK_CODE");
        // 補助科目コード
        String hkmCode = req.getParameter("HKM_CODE");
        // 内訳科目コード
        String ukmCode = req.getParameter("UKM_CODE");

        // Customer name lookup that also sends the account, sub-account and breakdown codes.
        // getTriName's result alone decides existFlag, and the TreeMap keeps its keys sorted.
        Map<String, String> mapCondition = new HashMap<String, String>();
        mapCondition.put("kaiCode", kaiCode); // 会社コード
        mapCondition.put("slipDate", slipDate); // 伝票日付
        mapCondition.put("triCode", triCode); // 取引先コード
        mapCondition.put("kmkCode", kmkCode); // 科目コード
        mapCondition.put("hkmCode", hkmCode); // 補助科目コード
        mapCondition.put("ukmCode", ukmCode); // 内訳科目コード

        S2Container container = SingletonS2ContainerFactory.getContainer();
        jp.co.zaltefen.trans.account.gl.logic.item.ItemInfoLogic logic = (jp.co.zaltefen.trans.account.gl.logic.item.ItemInfoLogic) container.getComponent(jp.co.zaltefen.trans.account.gl.logic.item.ItemInfoLogic.class);
        Map<String, Object> map = new TreeMap<String, Object>();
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
     * 管理項目情報取得
     * 
     * @param req
     * @param resp
     */
    protected void findKnrMst(HttpServletRequest req, HttpServletResponse resp) {
        // 会社コード
        String strKaiCode = req.getParameter("KAI_CODE");
        // 管理コード
        String strManagementCode = req.getParameter("KNR_CODE");
        // 伝票日付
        String strSlipDate = req.getParameter("SLIP_DATE");
        // 管理項目In
        String strManagementFlag = req.getParameter("KNR_FLG");

        S2Container container = SingletonS2ContainerFactory.getContainer();
        jp.co.zaltefen.trans.account.gl.logic.item.ItemInfoLogic logic = (jp.co.zaltefen.trans.account.gl.logic.item.ItemInfoLogic) container.getComponent(jp.co.zaltefen.trans.account.gl.logic.item.ItemInfoLogic.class);

        // Management-item name lookup. KNR_FLG both travels to getKnrName and decides which of six
        // name slots the answer fills.
        Map<String, String> mapCondition = new HashMap<String, String>();
        mapCondition.put("kaiCode", strKaiCode); // 会社コード
        mapCondition.put("slipDate", strSlipDate); // 伝票日付
        mapCondition.put("managementFlag", strManagementFlag); // flag
        mapCondition.put("managementCode", strManagementCode); // 管理コード

        Map<String, Object> map = new TreeMap<String, Object>();

        String strKnrName = logic.getKnrName(mapCondition);

        // A null or empty name clears all six KNR_NAME_S slots. Otherwise KNR_FLG picks one slot,
        // so "kari3" fills KNR_NAME_S_3 only. A flag outside kari1 to kari6 returns existFlag "1"
        // with no name key at all.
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
     * 通貨情報を再取得する
     * 
     * @param req
     * @param resp
     * @throws ParseException
     */
    protected void initByCurCode(HttpServletRequest req, HttpServletResponse resp) throws ParseException {

        // 会社コード
        String strKaiCode = req.getParameter("kaiCode");
        // 伝票日付
        String strSlipDate = req.getParameter("slipDate");
        // 発生日
        String strOccurDate = req.getParameter("occurDate");
        // 通貨コード
        String strCurCode = req.getParameter("curCode");
        // 通貨レート
        String strNumRate = req.getParameter("numRate");
        // 本体価格
        String strInputAmount = req.getParameter("inputAmount");
        // 消費税コード
        String strZeiCode = req.getParameter("zeiCode");
        // 科目コード
        String strKmkCode = req.getParameter("kmkCode");
        // 補助科目コード
        String strHkmCode = req.getParameter("hkmCode");
        // 内訳科目コード
        String strUkmCode = req.getParameter("ukmCode");
        // 消費税
        String zeiFlag = req.getParameter("zeiFlag");
        // 基軸通貨
        String strBaseCurrencyCode = req.getParameter("baseCurrencyCode");
        // 処理フラグ
        String operationFlag = req.getParameter("operationFlag");

        // All thirteen request values go into one condition map for getAllMoneyInfo. They are read
        // from camel-case parameter names, unlike the upper-case names in other handlers.
        Map<String, String> mapCondition = new HashMap<String, String>();
        mapCondition.put("kaiCode", strKaiCode); // 会社コード
        mapCondition.put("slipDate", strSlipDate); // 伝票日付
        mapCondition.put("occurDate", strOccurDate); // 発生日
        mapCondition.put("curCode", strCurCode); // 通貨コード
        mapCondition.put("numRate", strNumRate); // 通貨レート
        mapCondition.put("inputAmount", strInputAmount); // 本体価格
        mapCondition.put("zeiCode", strZeiCode); // 消費税コード
        mapCondition.put("kmkCode", strKmkCode); // 科目コード
        mapCondition.put("hkmCode", strHkmCode); // 補助科目コード
        mapCondition.put("ukmCode", strUkmCode); // 内訳科目コード
        mapCondition.put("zeiFlag", zeiFlag); // 消費税
        mapCondition.put("baseCurrencyCode", strBaseCurrencyCode); // 基軸通貨
        mapCondition.put("operationFlag", operationFlag); // 処理フラグ

        S2Container container = SingletonS2ContainerFactory.getContainer();
        jp.co.zaltefen.trans.account.gl.logic.item.ItemInfoLogic logic = (jp.co.zaltefen.trans.account.gl.logic.item.ItemInfoLogic) container.getComponent(jp.co.zaltefen.trans.account.gl.logic.item.ItemInfoLogic.class);

        // operationFlag chooses an existence check before the calculation. lostCurrencyFocus
        // checks the currency at the slip date; lostTaxDivisionFocus checks the tax code for the
        // account, sub-account and breakdown. A miss sends only existFlag "0" and returns early.
        // In both checks slipDate must parse, or a ParseException reaches doMethodPost.
        Map<String, Object> map = new HashMap<String, Object>();
        // 通貨情報ﾌｪｯﾁ
        if ("lostCurrencyFocus".equals(operationFlag)) {
            CUR_MST curMst = logic.findCurMstInfo(strKaiCode, strCurCode, DateUtil.toYMDDate(strSlipDate));
            if (curMst == null) {
                map.put("existFlag", "0");
                dispatchResultMap(req, resp, map);
                return;
            }
        }

        // 消費税情報ﾌｪｯﾁ
        if ("lostTaxDivisionFocus".equals(operationFlag)) {
            SZEI_MST szeiMst = logic.findTaxInfo(strKaiCode,
                                                 DateUtil.toYMDDate(strSlipDate),
                                                 strKmkCode,
                                                 strHkmCode,
                                                 strUkmCode,
                                                 strZeiCode);
            if (szeiMst == null) {
                map.put("existFlag", "0");
                dispatchResultMap(req, resp, map);
                return;
            }
        }
        // When no check fails, or none applies, the map from getAllMoneyInfo replaces the local
        // one. existFlag is therefore set only on the failure paths above.
        map = logic.getAllMoneyInfo(mapCondition);
        dispatchResultMap(req, resp, map);
    }

    /**
     * 伝票日付チェック
     * 
     * @param req
     * @param resp
     * @throws IOException
     * @throws ParseException
     */
    protected void checkSlipDate(HttpServletRequest req, HttpServletResponse resp) throws IOException, ParseException {
        // 会社コード
        String strKaiCode = req.getParameter("kaiCode");
        // 伝票日付
        String strSlipDate = Util.avoidNull(req.getParameter("slipDate"));
        // 決算仕訳チェック
        String chkClosingEntry = req.getParameter("chkClosingEntry");

        String numClosingAccountsStage = "";

        // 会社情報期首
        String cmpKisyu = req.getParameter("cmpKisyu");

        // numClosingAccountsStage stays "" unless chkClosingEntry is exactly "1"; in that case the
        // client's stage count is forwarded. slipDate goes through Util.avoidNull, and cmpKisyu is
        // forwarded as sent.
        if ("1".equals(chkClosingEntry)) {
            // 月次決算段階数
            numClosingAccountsStage = req.getParameter("numClosingAccountsStage");
        }

        S2Container container = SingletonS2ContainerFactory.getContainer();
        InputArSlipListLogic logic = (InputArSlipListLogic) container.getComponent(InputArSlipListLogic.class);

        Map<String, String> mapCondition = new HashMap<String, String>();
        mapCondition.put("kaiCode", strKaiCode);
        mapCondition.put("slipDate", strSlipDate);
        mapCondition.put("chkClosingEntry", chkClosingEntry);
        mapCondition.put("numClosingAccountsStage", numClosingAccountsStage);
        mapCondition.put("cmpKisyu", cmpKisyu);

        // The date rules themselves, including the closing-entry case, run in logic.checkSlipDate.
        // This handler only assembles the five keys and returns the result map.
        Map<String, Object> map = logic.checkSlipDate(mapCondition);

        dispatchResultMap(req, resp, map);
    }

    /**
     * 外貨換算
     * 
     * @param req
     * @param resp
     * @throws ParseException
     */
    protected void convertForeign(HttpServletRequest req, HttpServletResponse resp) throws ParseException {
        // Converts a foreign-currency amount to the base currency for one company and slip date.
        S2Container container = SingletonS2ContainerFactory.getContainer();
        jp.co.zaltefen.trans.account.gl.logic.item.ItemInfoLogic logic = (jp.co.zaltefen.trans.account.gl.logic.item.ItemInfoLogic) container.getComponent(jp.co.zaltefen.trans.account.gl.logic.item.ItemInfoLogic.class);
        // 会社コード
        String kaiCode = req.getParameter("kaiCode");
        // 伝票日付
        String slipDate = req.getParameter("slipDate");
        // 基軸通貨コード
        String baseCurCode = req.getParameter("baseCurCode");
        // 外貨通貨コード
        String foreginCurCode = req.getParameter("foreginCurCode");
        // 外貨
        String money = req.getParameter("money");
        // レート
        String rate = req.getParameter("rate");
        // money becomes a BigDecimal and rate a double. A non-numeric value throws
        // NumberFormatException, and a missing one throws NullPointerException; both reach
        // handledException through doMethodPost.
        BigDecimal foreignMoney = new BigDecimal(money);
        double numRate = Double.parseDouble(rate);
        // 会社マスタテータ
        CMP_MST cmpMst = logic.findCmpMstInfo(kaiCode);
        // 基準マスタデータ
        CUR_MST baseCurMst = logic.findCurMstInfo(kaiCode, baseCurCode, DateUtil.toYMDDate(slipDate));
        // 外貨マスタデータ
        CUR_MST foreginCurMst = logic.findCurMstInfo(kaiCode, foreginCurCode, DateUtil.toYMDDate(slipDate));

        // The company master and both currency masters, read at the slip date, go to
        // BizUtil.convertToBaseCurrency with the foreign amount and the rate. The base amount is
        // sent as its BigDecimal string, so a result of 1234.50 is sent as "1234.50".
        BigDecimal baseMoney = BizUtil.convertToBaseCurrency(foreignMoney, numRate, baseCurMst, foreginCurMst, cmpMst);
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("baseMoney", String.valueOf(baseMoney));
        dispatchResultMap(req, resp, map);
    }

    /**
     * Answers, as existFlag "1" or "0", whether a BizUtil company-replacement rule holds for the
     * two company codes. Both codes come from request parameters, not from the login user.
     */
    protected void isAppropriateCompanyReplace(HttpServletRequest req, HttpServletResponse resp) {
        String kaiCode = req.getParameter("kaiCode");
        String appropriateKaiCode = req.getParameter("appropriateKaiCode");
        boolean boo = BizUtil.isAppropriateCompanyReplace(kaiCode, appropriateKaiCode);
        boo = BizUtil.isAppropriateCompanyReplace(appropriateKaiCode, kaiCode);

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("existFlag", boo ? "1" : "0");
        dispatchResultMap(req, resp, map);
    }

    /**
     * Asks BizUtil.isCodeLockOffOption about denNo, division and gyoNo for the login company and
     * user. The answer is returned as existFlag, "1" for true and "0" for false.
     */
    protected void isUnlockOption(HttpServletRequest req, HttpServletResponse resp) {
        TUserInfo userInfo = this.refTServerUserInfo(req);
        // 会社コード
        String kaiCode = userInfo.getCompanyCode();
        // ユーザコード
        String usrCode = userInfo.getUserCode();
        String code = req.getParameter("denNo");
        String division = req.getParameter("division");
        String gyoNo = req.getParameter("gyoNo");
        boolean boo = BizUtil.isCodeLockOffOption(kaiCode, code, division, gyoNo, usrCode);

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("existFlag", boo ? "1" : "0");
        dispatchResultMap(req, resp, map);
    }

}
