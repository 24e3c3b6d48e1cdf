/*
 * Serves the agency revenue input screen: each POST carries a "flag" parameter that picks one
 * handler, and every handler writes its own response. The read handlers gather master data, stored
 * slips and currency or tax settings, then join them into one comma or backtick separated string
 * for the client. Insert, copy and update build one header entity and an array of detail entities
 * from request parameters and pass them to TransactionFacade with a Condition code. Delete sends
 * only the company code and slip number. The header builder decides the slip number and hands it
 * to the detail builder through a shared one-element array, so the header must be built first.
 */
package jp.co.zaltefen.trans.agency.hb.ui.servlet;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.agency.hb.entity.AgencyAccount;
import jp.co.zaltefen.trans.agency.hb.entity.BasicInfoSetting;
import jp.co.zaltefen.trans.agency.hb.entity.HB_DEAL_DTL;
import jp.co.zaltefen.trans.agency.hb.entity.HB_DEAL_HDR;
import jp.co.zaltefen.trans.agency.hb.logic.info.InfoSearchLogic;
import jp.co.zaltefen.trans.agency.hb.logic.info.InformationFacade;
import jp.co.zaltefen.trans.agency.hb.logic.report.ReportFacade;
import jp.co.zaltefen.trans.agency.hb.logic.transaction.TransactionFacade;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.server.TServletBase;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 代理店収入入力（画面）のサーブレット
 * 
 */
public class HB0040AgencyRevenueInputFragServlet extends TServletBase {

    /** HB_DEAL_HDR.ユーザーコード*/
    private static final String usc_Code = "UscCode";

    /** HB_DEAL_HDR.取引区分*/
    private static final int hdh_Deal_Kbn = 2;

    /** HB_DEAL_HDR.伝票番号*/
    private static final String hdh_Den_No = "hdhDenNo";

    /** HB_DEAL_HDR.部門コード*/
    private static final String hdh_Dep_Code = "hdhDepCode";

    /** HB_DEAL_HDR.担当者コード*/
    private static final String hdh_Emp_Code = "hdhEmpCode";

    /** HB_DEAL_HDR.更新区分*/
    private static final int hdh_Upd_Kbn = 1;

    /** HB_DEAL_HDR.摘要コード*/
    private static final String hdh_Tek_Code = "hdhTekCode";

    /** HB_DEAL_HDR.摘要*/
    private static final String hdh_Tek = "hdhTek";

    /** HB_DEAL_HDR.期中仮払FLG*/
    private static final int hdh_Alt_Flg = 0;

    /** HB_DEAL_HDR.日付*/
    private static final String hdh_Date = "hdhDate";

    /** HB_DEAL_HDR.プログラムID*/
    private static final String hdh_Prg_Id = "hdhPrgId";

    /** HB_DEAL_DTL.会社コード*/
    private static final String hdd_Kai_Code = "hddKaiCode";

    /** HB_DEAL_DTL.船コード*/
    private static final String hdd_Ship_Code = "hddShipCode";

    /** HB_DEAL_DTL.事業所コード*/
    private static final String hdd_Office_Code = "hddOfficeCode";

    /** HB_DEAL_DTL.勘定科目コード*/
    private static final String hdd_Ac_Code = "hddAcCode";

    /** HB_DEAL_DTL.通貨コード*/
    private static final String hdd_Cur_Code = "hddCurCode";

    /** HB_DEAL_DTL.通貨レート*/
    private static final String hdd_Cur_Rate = "hddCurRate";

    /** HB_DEAL_DTL.外貨金額*/
    private static final String hdd_In_Kin = "hddInKin";

    /** HB_DEAL_DTL.金額*/
    private static final String hdd_Kin = "hddKin";

    /** HB_DEAL_DTL.税コード*/
    private static final String hdd_Zei_Code = "hddZeiCode";

    /** HB_DEAL_DTL.税率*/
    private static final String hdd_Zei_Rate = "hddZeiRate";

    /** HB_DEAL_DTL.消費税金額*/
    private static final String hdd_Zei_Kin = "hddZeiKin";

    /** HB_DEAL_DTL.消費税基準金額*/
    private static final String hdd_Zei_Base_Kin = "hddZeiBaseKin";

    /** HB_DEAL_DTL.伝票摘要コード*/
    private static final String hdd_Gtek_Code = "hddGtekCode";

    /** HB_DEAL_DTL.伝票摘要*/
    private static final String hdd_Gtek = "hddGtek";

    /** HB_DEAL_DTL.印刷区分*/
    private static final int hdd_Print_Kbn = 0;

    /** HB_DEAL_DTL.消込区分*/
    private static final int hdd_Comp_Kbn = 0;
    
    /** HB_DEAL_DTL.取引日*/
    private static final String hdd_Deal_Date = "hddDealDate";

    /** HB_DEAL_HDR.プログラムID*/
    private static final String hdd_Prg_Id = "hdhPrgId";

    /** HB_DEAL_HDR.ユーザーID*/
    private static final String hdd_Usr_Id = "hdhUsrId";

    /** 版番号 */
    private static final long serialVersionUID = 2192504901187041314L;

    /** 区分 */
    private static final String kubun = "AgencyRevenueInput";

    /** システム区分 */
    private final String systemDivision = "HB";

    /*
     * (非 Javadoc)
     * 
     * @see jp.co.zaltefen.trans.common.server.TServletBase#doMethodPost(javax.servlet
     * .http.HttpServletRequest, javax.servlet.http.HttpServletResponse)
     */
    public void doMethodPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException {

        // Any exception from the handlers, including date parse and number format failures on bad
        // input, falls through to handledException.
        try {
            // A missing or unknown flag matches no branch, so no handler runs and this method
            // writes no response itself.
            String flag = req.getParameter("flag");
            // The flags are tested one after another, not as an else-if chain; only one of them
            // can equal a given value, so at most one handler runs.
            if ("initInfo".equals(flag)) {
                // 初期情報取得
                getInitInfo(req, resp);
            }
            if ("getHeaderInfo".equals(flag)) {
                // Header&Detail情報を取得
                getHeaderInfo(req, resp);
            }
            if ("getCurInfo".equals(flag)) {
                // 通貨情報を取得
                getCurInfo(req, resp);
            }
            if ("delete".equals(flag)) {
                // 削除
                delete(req, resp);
            }
            // Copy shares the insert path, because a copied slip is saved as a new slip.
            if (("insert".equals(flag) || "copy".equals(flag))) {
                insert(req, resp);
            }
            if ("update".equals(flag)) {
                update(req, resp);
            }
            if ("report".equals(flag)) {
                report(req, resp);
            }
            if ("getTaxDivisionInfo".equals(flag)) {
                // 税区分を表示するかしないかの識別情報は取得
                getTaxDivisionInfo(req, resp);
            }
        } catch (Exception e) {
            // The base class decides how the error is reported to the client.
            handledException(e, req, resp);
        }

    }

    /**
     * 削除
     * 
     * @param req リクエストオブジェクト
     * @param resp レスポンスオブジェクト
     * @throws Exception
     */
    private void delete(HttpServletRequest req, HttpServletResponse resp) throws Exception {

        // The company code comes from the server-side user info, not from the request, so a client
        // can only touch its own company's slips.
        String kaiCode = refTServerUserInfo(req).getCompanyCode();
        String denNo = req.getParameter(hdh_Den_No);

        Map<String, Object> map = new TreeMap<String, Object>();
        map.put("KaiCode", kaiCode);
        map.put("DenNo", denNo);
        // Condition selects the operation in TransactionFacade: this servlet passes 1 for delete,
        // 2 for insert and copy, and 0 for update.
        map.put("Condition", "1");
        map.put("Type", "Transaction");

        S2Container container = SingletonS2ContainerFactory.getContainer();
        TransactionFacade facade = (TransactionFacade) container.getComponent(TransactionFacade.class);
        // Only the company code and slip number are sent, so the facade finds the rows to remove
        // by that key.
        facade.doTransaction(map);

        // 成功メッセージ
        dispatchResultSuccess(req, resp);
    }

    /**
     * 新規
     * 
     * @param req リクエストオブジェクト
     * @param resp レスポンスオブジェクト
     * @throws Exception
     */
    private void insert(HttpServletRequest req, HttpServletResponse resp) throws Exception {
        // One-element array used as an out parameter: modifyHB_DEAL_HDR stores the slip number in
        // it and modifyHB_DEAL_DTL reads it back.
        String[] strTmp = new String[1];

        Map<String, Object> map = new TreeMap<String, Object>();
        // The header must be built before the detail rows, because building it fills strTmp[0];
        // reversing these two lines would give every detail row a null slip number.
        map.put("HeadEntity", modifyHB_DEAL_HDR(req, strTmp));
        map.put("DetailEntity", modifyHB_DEAL_DTL(req, strTmp));
        map.put("Condition", "2");
        map.put("Type", "Transaction");

        S2Container container = SingletonS2ContainerFactory.getContainer();
        TransactionFacade facade = (TransactionFacade) container.getComponent(TransactionFacade.class);
        // After the facade call, strTmp[0] holds the slip number, which may be newly generated,
        // and it is sent back to the client under "DenNo".
        facade.doTransaction(map);

        // 伝票NOをClientに返送
        dispatchResult(req, resp, "DenNo", strTmp[0]);

    }

    /**
     * 更新
     * 
     * @param req リクエストオブジェクト
     * @param resp レスポンスオブジェクト
     * @throws Exception
     */
    private void update(HttpServletRequest req, HttpServletResponse resp) throws Exception {

        // Same out-parameter handshake as in insert; for an update the client normally sends an
        // existing slip number, so it is returned unchanged.
        String[] strTmp = new String[1];

        Map<String, Object> map = new TreeMap<String, Object>();
        map.put("HeadEntity", modifyHB_DEAL_HDR(req, strTmp));
        map.put("DetailEntity", modifyHB_DEAL_DTL(req, strTmp));
        map.put("Condition", "0");
        map.put("Type", "Transaction");

        S2Container container = SingletonS2ContainerFactory.getContainer();
        TransactionFacade facade = (TransactionFacade) container.getComponent(TransactionFacade.class);
        // The slip number is dispatched first and the success message second.
        facade.doTransaction(map);

        // 伝票NOをClientに返送
        dispatchResult(req, resp, "DenNo", strTmp[0]);

        // 成功メッセージ
        dispatchResultSuccess(req, resp);
    }

    /**
     * 請求取引関連のリクエスト（共通項目）
     * 
     * @param req リクエストオブジェクト
     * @param strDenNo 伝票番号の受け渡し用配列
     * @return HB_DEAL_HDR
     * @throws ParseException
     */
    private HB_DEAL_HDR modifyHB_DEAL_HDR(HttpServletRequest req, String[] strDenNo) throws ParseException {

        // Header amounts and rate are set to zero here; the real money values travel only in the
        // detail rows.
        HB_DEAL_HDR hbDEALHDR = new HB_DEAL_HDR();

        // 会社コード
        hbDEALHDR.setHDH_KAI_CODE(refTServerUserInfo(req).getCompanyCode());

        // 取引区分
        hbDEALHDR.setHDH_DEAL_KBN(hdh_Deal_Kbn);

        // 伝票番号
        if ("".equals(req.getParameter(hdh_Den_No))) {
            // An empty slip number parameter means a new slip: a number is taken from BizUtil
            // using the company, user, department, system division "HB", the raw date string and
            // update code 1. An absent parameter (null) is not equal to "" and goes to the else
            // branch instead.
            strDenNo[0] = BizUtil.getSlipNo(refTServerUserInfo(req).getCompanyCode(),
                                            refTServerUserInfo(req).getUserCode(),
                                            req.getParameter(hdh_Dep_Code),
                                            systemDivision,
                                            req.getParameter(hdh_Date),
                                            hdh_Upd_Kbn);
            hbDEALHDR.setHDH_DEN_NO(strDenNo[0]);
        } else {
            // The client's slip number is kept, which lets update and copy reuse or set the key.
            strDenNo[0] = req.getParameter(hdh_Den_No);
            hbDEALHDR.setHDH_DEN_NO(strDenNo[0]);
        }

        // 部門コード
        hbDEALHDR.setHDH_DEP_CODE(req.getParameter(hdh_Dep_Code));

        // 担当者コード
        hbDEALHDR.setHDH_EMP_CODE(req.getParameter(hdh_Emp_Code));

        // 更新区分
        hbDEALHDR.setHDH_UPD_KBN(hdh_Upd_Kbn);

        // 摘要コード
        hbDEALHDR.setHDH_TEK_CODE(req.getParameter(hdh_Tek_Code));

        // 摘要
        hbDEALHDR.setHDH_TEK(req.getParameter(hdh_Tek));

        // 通貨レート
        hbDEALHDR.setHDH_CUR_RATE(new BigDecimal(0));

        // 外貨金額
        hbDEALHDR.setHDH_IN_KIN(new BigDecimal(0));

        // 金額
        hbDEALHDR.setHDH_KIN(new BigDecimal(0));

        // 期中仮払FLG
        hbDEALHDR.setHDH_ALT_FLG(hdh_Alt_Flg);
    
        // 日付
        hbDEALHDR.setHDH_DATE(DateUtil.toYMDDate(req.getParameter(hdh_Date)));    
        // プログラムID
        hbDEALHDR.setHDH_PRG_ID(req.getParameter(hdh_Prg_Id));
        // ユーザーID
        hbDEALHDR.setHDH_USR_ID(refTServerUserInfo(req).getUserCode());

        // By the time this returns, strDenNo[0] is set in both branches, which modifyHB_DEAL_DTL
        // relies on.
        return hbDEALHDR;
    }

    /**
     * 請求取引関連のリクエスト（明細項目）
     * 
     * @param req リクエストオブジェクト
     * @param strDenNo 伝票番号の受け渡し用配列
     * @return HB_DEAL_DTL
     * @throws ParseException
     */
    private HB_DEAL_DTL[] modifyHB_DEAL_DTL(HttpServletRequest req, String[] strDenNo) throws ParseException {

        // 連想配列の長さを取得
        int size = StringUtil.toArrayFromHTMLEscapeString(req.getParameter(hdd_Kai_Code)).length;

        // Read once here so every detail row gets the same slip number as the header.
        String dddenNo = strDenNo[0];

        // Every parameter is split into an array indexed by the same row number i, so each one
        // must hold at least as many entries as the company code parameter; a shorter array throws
        // ArrayIndexOutOfBoundsException inside the loop.
        String[] officeCode = StringUtil.toArrayFromHTMLEscapeString(req.getParameter(hdd_Office_Code));

        String[] shipCode = StringUtil.toArrayFromHTMLEscapeString(req.getParameter(hdd_Ship_Code));

        String[] acCode = StringUtil.toArrayFromHTMLEscapeString(req.getParameter(hdd_Ac_Code));

        String[] curCode = StringUtil.toArrayFromHTMLEscapeString(req.getParameter(hdd_Cur_Code));

        String[] curRate = StringUtil.toArrayFromHTMLEscapeString(req.getParameter(hdd_Cur_Rate));

        String[] inKin = StringUtil.toArrayFromHTMLEscapeString(req.getParameter(hdd_In_Kin));

        String[] kin = StringUtil.toArrayFromHTMLEscapeString(req.getParameter(hdd_Kin));

        String[] zeiCode = StringUtil.toArrayFromHTMLEscapeString(req.getParameter(hdd_Zei_Code));

        String[] zeiRate = StringUtil.toArrayFromHTMLEscapeString(req.getParameter(hdd_Zei_Rate));

        String[] zeiKin = StringUtil.toArrayFromHTMLEscapeString(req.getParameter(hdd_Zei_Kin));

        String[] zeiBaseKin = StringUtil.toArrayFromHTMLEscapeString(req.getParameter(hdd_Zei_Base_Kin));

        String[] dealDate = StringUtil.toArrayFromHTMLEscapeString(req.getParameter(hdd_Deal_Date));

        String[] gtekCode = StringUtil.toArrayFromHTMLEscapeString(req.getParameter(hdd_Gtek_Code));

        String[] gtek = StringUtil.toArrayFromHTMLEscapeString(req.getParameter(hdd_Gtek));

        // The row count comes only from the length of the company code array; the company code
        // values themselves are not used, since each row takes its company from the session.
        HB_DEAL_DTL[] hbDEALDTL = new HB_DEAL_DTL[size];

        // Example: three rows in the request produce rows numbered 1, 2 and 3 via i + 1. Any rate
        // or amount string that BigDecimal cannot parse, such as an empty one, throws
        // NumberFormatException.
        for (int i = 0; i < size; i++) {
            // Print and settlement codes are fixed at 0, and the program ID and user ID are the
            // same for every row.
            hbDEALDTL[i] = new HB_DEAL_DTL();
            // 会社コード
            hbDEALDTL[i].setHDD_KAI_CODE(refTServerUserInfo(req).getCompanyCode());

            // 伝票番号
            hbDEALDTL[i].setHDD_DEN_NO(dddenNo);

            // 行番号
            hbDEALDTL[i].setHDD_GYO_NO(i + 1);

            // 事業所コード
            hbDEALDTL[i].setHDD_OFFICE_CODE(officeCode[i]);

            // 船コード
            hbDEALDTL[i].setHDD_SHIP_CODE(shipCode[i]);

            // 勘定科目コード
            hbDEALDTL[i].setHDD_AC_CODE(acCode[i]);

            // 通貨コード
            hbDEALDTL[i].setHDD_CUR_CODE(curCode[i]);

            // 通貨レート
            hbDEALDTL[i].setHDD_CUR_RATE(new BigDecimal(curRate[i]));

            // 外貨金額
            hbDEALDTL[i].setHDD_IN_KIN(new BigDecimal(inKin[i]));

            // 金額
            hbDEALDTL[i].setHDD_KIN(new BigDecimal(kin[i]));

            // 税コード
            hbDEALDTL[i].setHDD_ZEI_CODE(zeiCode[i]);

            // 税率
            hbDEALDTL[i].setHDD_ZEI_RATE(new BigDecimal(zeiRate[i]));

            // 消費税金額
            hbDEALDTL[i].setHDD_IN_ZEI_KIN(new BigDecimal(zeiKin[i]));

            // 消費税基準金額
            hbDEALDTL[i].setHDD_ZEI_KIN(new BigDecimal(zeiBaseKin[i]));
            
            // 取引日
            hbDEALDTL[i].setHDD_DEAL_DATE(DateUtil.toYMDDate(dealDate[i]));

            // 伝票摘要コード
            hbDEALDTL[i].setHDD_GTEK_CODE(gtekCode[i]);

            // 伝票摘要
            hbDEALDTL[i].setHDD_GTEK(gtek[i]);

            // 印刷区分
            hbDEALDTL[i].setHDD_PRINT_KBN(hdd_Print_Kbn);

            // 消込区分
            hbDEALDTL[i].setHDD_COMP_KBN(hdd_Comp_Kbn);

            // プログラムID
            hbDEALDTL[i].setHDD_PRG_ID(req.getParameter(hdh_Prg_Id));

            // ユーザーID
            hbDEALDTL[i].setHDD_USR_ID(refTServerUserInfo(req).getUserCode());
        }
        // An empty company code parameter gives size 0 and an empty detail array.
        return hbDEALDTL;
    }

    /**
     * 初期情報取得
     * 
     * @param req リクエストオブジェクト
     * @param resp レスポンスオブジェクト
     * @throws Exception
     */
    private void getInitInfo(HttpServletRequest req, HttpServletResponse resp) throws Exception {

        // Each part defaults to "" so a lookup that finds nothing leaves an empty slot between
        // commas instead of shifting the later fields.
        String strInfo1 = "";

        String strInfo2 = "";

        String strInfo3 = "";

        String strInfo4 = "";

        String strInfo5 = "";

        S2Container container = SingletonS2ContainerFactory.getContainer();
        InfoSearchLogic logic = (InfoSearchLogic) container.getComponent(InfoSearchLogic.class);

        String kaiCode = refTServerUserInfo(req).getCompanyCode();

        String uscCode = req.getParameter(usc_Code);

        // The search conditions come from the request through the base class helper.
        List<String> listConditions = getListParameter(req);

        // toArray fills the given 12-slot array when the list fits; unused slots stay null, and a
        // list longer than 12 gets a new larger array.
        String[] conditions = listConditions.toArray(new String[12]);

        // Only the first 12 conditions are normalized, the count the agency name search is given.
        for (int i = 0; i < 12; i++) {
            conditions[i] = Util.avoidNullNT(conditions[i]);
        }

        String daoName = "CommonSearchDao_getNameByAgencyCode";

        // 画面表示情報の取得（会社情報）
        List<Object> list = getInfo("CmpMstInfo", kaiCode, "", "", "");

        // 画面表示情報の取得（事業所情報）
        String[] condition = {kaiCode, uscCode};
        // Office information is looked up by company and the requested user code.
        List<Object> list1 = logic.executeSearch("officeInfoDao_getOfficeInfomation", condition);

        // 画面表示情報の取得（ユーザー情報）
        List<Object> list3 = getInfo("UsrInfo", kaiCode, uscCode, "", "");

        // 画面表示情報の取得（代理店勘定の検索）
        List<Object> list2 = logic.executeSearch(daoName, conditions);

        // 基軸通貨マスタ情報の取得
        String curCd = BizUtil.getBaseCurrency(kaiCode);

        // 小数点桁数を取得
        int keta = BizUtil.getCurrencyDigit(curCd, kaiCode);

        // 画面表示情報の取得（立替基本情報マスタ情報）
        List<Object> list4 = getInfo("PulicMstInfo", kaiCode, "", "", "");

        String ukmMcrHdFlg = "";
        String hkmMcrHdFlg = "";
        String kmkMcrHdFlg = "";
        // With no basic info row, all three codes stay "" and strInfo5 becomes "0".
        if (list4.size() != 0) {
            // 取得した立替基本情報をフラグによって分割する
            String[] mcrHdFlg = Util.avoidNull(list4.get(0)).split("/");
            ukmMcrHdFlg = Util.avoidNull(mcrHdFlg[6]);
            hkmMcrHdFlg = Util.avoidNull(mcrHdFlg[5]); // 補助
            kmkMcrHdFlg = Util.avoidNull(mcrHdFlg[4]); // 勘定科目
        }

        // A non-empty company list is read at indexes 0 to 2, so it must hold at least three
        // entries.
        if (list.size() != 0) {
            // 取得した会社マスタ情報を，その後の処理の為に
            // 一つのデータの文字列にする
            strInfo1 = Util.avoidNull(list.get(0)) + "," + Util.avoidNull(list.get(1)) + ","
                       + Util.avoidNull(list.get(2));
        }
        if (list1.size() != 0) {
            strInfo2 = Util.avoidNull(list1.get(0));
        }

        if (list2.size() != 0) {
            strInfo3 = Util.avoidNull(list2.get(0));
        }

        if (list3.size() != 0) {
            strInfo4 = Util.avoidNull(list3.get(0));
        }

        // 立替基本情報
        if ("".equals(ukmMcrHdFlg) && "".equals(hkmMcrHdFlg) && "".equals(kmkMcrHdFlg)) {
            // "0" tells the client that none of the three codes from the basic info row is set;
            // any one set gives "1".
            strInfo5 = "0";
        } else {
            strInfo5 = "1";
        }
        // 区分マスタ情報
        String kuKbn = logic.getKuKbnKbKbn(kaiCode, "AgencyRevenueInputFrag");

        // Field order is fixed for the client: three company parts, office, agency name, user,
        // decimal digits, the basic info flag and the category value. Example: company A/B/C,
        // office O, agency G, user U, 2 digits, flag 1, category K gives "A,B,C,O,G,U,2,1,K".
        String strAll = strInfo1 + "," + strInfo2 + "," + strInfo3 + "," + strInfo4 + "," + String.valueOf(keta) + ","
                        + strInfo5 + "," + kuKbn;

        // strAll holds the separator commas even when every lookup is empty, so it is not an empty
        // string at this point.
        if (!"".equals(Util.avoidNull(strAll))) {

            dispatchResult(req, resp, "key", strAll);
        } else {

            dispatchError(req, resp, "W00081", new Object[] {kaiCode});
        }
    }

    /**
     * 
     * 必要な情報を取得
     * 
     * @param Info
     * @param Info1
     * @param Info2
     * @param Info3
     * @param Info4
     * @return 取得結果(List)
     */
    private List<Object> getInfo(String Info, String Info1, String Info2, String Info3, String Info4) {
        // The map tells the facade which search to run (FindType) and passes up to four keys.
        Map<String, Object> map = new TreeMap<String, Object>();
        map.put("Type", "Transaction");
        map.put("FindType", Info);
        map.put("Info1", Info1);
        // Keys 2 to 4 are added only when not the empty string, so callers pass "" to mean "no
        // such key"; a null key is not "" and is still added after Util.avoidNull.
        if (!"".equals(Info2)) {
            map.put("Info2", Util.avoidNull(Info2));
        }
        if (!"".equals(Info3)) {
            map.put("Info3", Util.avoidNull(Info3));
        }
        if (!"".equals(Info4)) {
            map.put("Info4", Util.avoidNull(Info4));
        }

        S2Container container = SingletonS2ContainerFactory.getContainer();
        TransactionFacade facade = (TransactionFacade) container.getComponent(TransactionFacade.class);

        // Every search in this servlet goes through this facade call; the shape of the returned
        // rows depends on FindType.
        return facade.searchTransaction(map);
    }

    /**
     * Header&Detail情報取得
     * 
     * @param req リクエストオブジェクト
     * @param resp レスポンスオブジェクト
     * @throws Exception
     */
    private void getHeaderInfo(HttpServletRequest req, HttpServletResponse resp) throws Exception {
        String kaiCode = refTServerUserInfo(req).getCompanyCode();
        String denNo = req.getParameter(hdh_Den_No);
        // Starts empty so that a slip with no header and no detail rows yields "" and reaches the
        // error branch.
        String strAll = "";

        // ヘッダ情報を取得
        List<Object> list1 = getInfo("TransactionHeaderInfo", kaiCode, denNo, "", "");

        // 明細情報を取得
        List<Object> list2 = getInfo("TransactionDetailInfo", kaiCode, denNo, "", "");

        // Only the first header row is used.
        if (list1.size() != 0) {
            strAll = Util.avoidNull(list1.get(0));
        }
        // そのあと、一つのデータに変更
        for (int i = 0; i < list2.size(); i++) {
            // Detail rows are appended in list order after a comma. Example: header "H" and
            // details "D1", "D2" give "H,D1,D2"; with no header but details present the result
            // starts with a comma, ",D1".
            strAll = strAll + "," + Util.avoidNull(list2.get(i));
        }

        // An empty result means no slip was found for this company and slip number, so W00081 is
        // sent with both keys.
        if (!"".equals(Util.avoidNull(strAll))) {

            dispatchResult(req, resp, "key", strAll);
        } else {

            dispatchError(req, resp, "W00081", new Object[] {kaiCode, denNo});
        }

    }

    /**
     * 画面表示情報の取得(通貨区分)
     * 
     * @param req リクエストオブジェクト
     * @param resp レスポンスオブジェクト
     * @throws Exception
     */
    private void getCurInfo(HttpServletRequest req, HttpServletResponse resp) throws Exception {
        // Returns a backtick separated string: multi-currency flag, second flag, then the
        // currency's decimal digit count.
        String kaiCode = refTServerUserInfo(req).getCompanyCode();
        // 勘定科目
        String acCode = req.getParameter(hdd_Ac_Code);
        // 通貨コード
        String curCode = req.getParameter(hdd_Cur_Code);
        // These three codes stay "" unless the agency account lookup finds a row; they then select
        // the multi-currency flag search.
        String ukmMcrFlg = "";
        // 補助科目コード
        String hkmMcrFlg = "";
        // 勘定科目コード
        String kmkMcrFlg = "";

        // Starts as an empty list so the output falls back to "0`0" when the search is skipped.
        List<Object> list1 = new ArrayList<Object>();

        // 勘定科目マスター情報を取得するにはwhereを作成
        Map<String, Object> map = new TreeMap<String, Object>();

        // Begin and end codes are both the requested account code, so the search range covers that
        // single account; only the first match is used.
        map.put("strKaiCode", kaiCode);
        map.put("strBeginCode", acCode);
        map.put("strEndCode", acCode);

        S2Container container = SingletonS2ContainerFactory.getContainer();
        InformationFacade window = (InformationFacade) container.getComponent(InformationFacade.class);

        // 勘定科目マスター情報を取得
        List<Object> list2 = window.find("AgencyAccount", map);

        // Each code is copied only when not null, so a missing column reads as "" rather than
        // null, which the all-empty test below depends on.
        if (list2.size() != 0) {
            // 勘定科目マスタ情報のEntityを作成
            AgencyAccount agencyAccount = (AgencyAccount) list2.get(0);

            // 勘定科目マスタ情報のEntityからフラグを抜き出す
            if (agencyAccount.getKMK_CODE() != null) {
                kmkMcrFlg = agencyAccount.getKMK_CODE();
            } else {
                kmkMcrFlg = "";
            }

            if (agencyAccount.getHKM_CODE() != null) {
                hkmMcrFlg = agencyAccount.getHKM_CODE();
            } else {
                hkmMcrFlg = "";
            }
            if (agencyAccount.getUKM_CODE() != null) {
                ukmMcrFlg = agencyAccount.getUKM_CODE();
            } else {
                ukmMcrFlg = "";
            }
        }

        // 多通貨フラグを取得
        if ("".equals(ukmMcrFlg) && "".equals(hkmMcrFlg) && "".equals(kmkMcrFlg)) {
            // Empty statement: with no codes, the multi-currency search is skipped and list1 stays
            // empty.
            ;
        } else {
            // getInfo leaves out any of these codes that is "", so only the set codes are sent.
            list1 = getInfo("MultiCurrencyFlag", kaiCode, ukmMcrFlg, hkmMcrFlg, kmkMcrFlg);
        }
        String strAll = "";

        // The null check guards the facade result; the first row is a "/" separated flag string.
        if (list1 != null && list1.size() != 0) {
            // 取得した情報をフラグによって分割する
            strAll = Util.avoidNull(list1.get(0));
            String[] mcrHdFlg = Util.avoidNull(strAll).split("/");
            // Index 0 becomes the first output flag and index 2 the second; any value other than
            // "1" counts as "0". The flag string must split into at least three parts.
            if ("1".equals(mcrHdFlg[0])) {
                strAll = "1";
            } else {
                strAll = "0";
            }
            if ("1".equals(mcrHdFlg[2])) {
                strAll = strAll + "`" + "1";
            } else {
                strAll = strAll + "`" + "0";
            }
        } else {
            // Default when no account row or no flag row exists: both flags off.
            strAll = "0" + "`" + "0";
        }

        // 小数点桁数を取得確認
        int strDecKeta = BizUtil.getCurrencyDigit(curCode, kaiCode);
        // 一つのデータにして
        strAll = strAll + "`" + Util.avoidNull(strDecKeta);

        // strAll holds at least the backtick separators here, so it is not an empty string at this
        // point.
        if (!"".equals(Util.avoidNull(strAll))) {

            dispatchResult(req, resp, "key", strAll);
        } else {

            // The error carries the company and the three codes so the message can name what was
            // searched.
            dispatchError(req, resp, "W00081", new Object[] {kaiCode, ukmMcrFlg, hkmMcrFlg, kmkMcrFlg});
        }
    }

    /**
     * 印刷
     * 
     * @param req
     * @param resp
     * @throws TException
     * @throws Exception
     */
    private void report(HttpServletRequest req, HttpServletResponse resp) throws TException, Exception {
        // 印刷パラメータをクライアント側から取得
        String strdenNo = req.getParameter(hdh_Den_No);
        // The report keys on the session company plus the client's slip number; the other print
        // options are turned from null into a value by Util.avoidNull.
        String strKaiCode = refTServerUserInfo(req).getCompanyCode();
        String opritateDate = Util.avoidNull(req.getParameter("opritateDate"));
        String strHeadOutLineId = Util.avoidNull(req.getParameter("HeadOutLineId"));
        // 通貨コード
        String strCurrencyCode = Util.avoidNull(req.getParameter("CurrencyCode"));

        // These map keys are what ReportFacade.transactionReport reads for this category.
        Map<String, Object> map = new TreeMap<String, Object>();
        map.put("kaiCode", strKaiCode);
        map.put("no", strdenNo); // 伝票番号
        map.put("date", opritateDate);
        map.put("outLine", strHeadOutLineId);
        map.put("currencyCode", strCurrencyCode);
        // The report language follows the logged-in user's setting.
        String lang = refTServerUserInfo(req).getUserLanguage();
        S2Container container = SingletonS2ContainerFactory.getContainer();
        ReportFacade facade = (ReportFacade) container.getComponent(ReportFacade.class);
        // The language is set on the facade before the report call so the generated PDF uses it.
        facade.setLanguage(lang);

        // The category key "AgencyRevenueInput" selects the report layout; the result is the PDF
        // content as bytes.
        byte[] bytes = facade.transactionReport(kubun, map);
        // "HB0040" is the name the base class gives the PDF it sends.
        super.dispatchPDF(req, resp, "HB0040", bytes);

    }

    /**
     * 画面表示情報の取得(税区分表示制御)
     * 
     * @param req リクエストオブジェクト
     * @param resp レスポンスオブジェクト
     * @throws Exception
     */
    private void getTaxDivisionInfo(HttpServletRequest req, HttpServletResponse resp) throws Exception {
        // 会社コード
        String kaiCode = refTServerUserInfo(req).getCompanyCode();
        // Works like getCurInfo, but the codes come from the company's billing basic info row
        // instead of an agency account.
        String ukmMcrFlg = "";
        // 補助科目コード
        String hkmMcrFlg = "";
        // 勘定科目コード
        String kmkMcrFlg = "";

        // Starts empty so a skipped search falls through to the "0" default.
        List<Object> list1 = new ArrayList<Object>();

        // 請求基本情報マスター情報を取得するにはwhereを作成
        Map<String, Object> map = new TreeMap<String, Object>();

        // Only the company code is given, so the first billing basic info row for the company is
        // used.
        map.put("strKaiCode", kaiCode);

        S2Container container = SingletonS2ContainerFactory.getContainer();
        InformationFacade window = (InformationFacade) container.getComponent(InformationFacade.class);

        // 請求基本情報マスター情報を取得
        List<Object> list2 = window.find("BasicInfoSetting", map);

        // Null columns become "", so a row with none of the three codes set skips the flag search
        // just like a missing row.
        if (list2.size() != 0) {
            // 請求基本情報マスタ情報のEntityを作成
            BasicInfoSetting basicInfo = (BasicInfoSetting) list2.get(0);

            // 請求基本情報マスタ情報のEntityからフラグを抜き出す
            if (basicInfo.getPROKMKCODE() != null) {
                kmkMcrFlg = basicInfo.getPROKMKCODE();
            } else {
                kmkMcrFlg = "";
            }
            if (basicInfo.getPROHKMCODE() != null) {
                hkmMcrFlg = basicInfo.getPROHKMCODE();
            } else {
                hkmMcrFlg = "";
            }
            if (basicInfo.getPROUKMCODE() != null) {
                ukmMcrFlg = basicInfo.getPROUKMCODE();
            } else {
                ukmMcrFlg = "";
            }
        }

        // Unlike getCurInfo, the result is one digit only.
        String strAll = "";
        // 多通貨フラグを取得
        if ("".equals(ukmMcrFlg) && "".equals(hkmMcrFlg) && "".equals(kmkMcrFlg)) {
            // Empty statement: with no codes set there is nothing to search for, and the result
            // defaults to "0".
            ;
        } else {
            list1 = getInfo("MultiCurrencyFlag", kaiCode, ukmMcrFlg, hkmMcrFlg, kmkMcrFlg);
        }

        // The null check guards the facade result before its first row is split.
        if (list1 != null && list1.size() != 0) {
            // 取得した情報をフラグによって分割する
            strAll = Util.avoidNull(list1.get(0));
            // Only index 2 of the "/" separated flag string is used, so it must split into at
            // least three parts.
            String[] mcrHdFlg = Util.avoidNull(strAll).split("/");
            // Example: "1/0/1" gives "1", telling the client to show the tax division; "1/0/0"
            // gives "0".
            if ("1".equals(mcrHdFlg[2])) {
                strAll = "1";
            } else {
                strAll = "0";
            }

        } else {
            // "0" is sent when no codes are set or the flag search found nothing.
            strAll = "0";
        }

        // strAll is "0" or "1" here, so the success branch is the one taken.
        if (!"".equals(Util.avoidNull(strAll))) {

            dispatchResult(req, resp, "key", strAll);
        } else {

            // The error carries the company and the three codes, as in getCurInfo.
            dispatchError(req, resp, "W00081", new Object[] {kaiCode, ukmMcrFlg, hkmMcrFlg, kmkMcrFlg});
        }
    }
}
