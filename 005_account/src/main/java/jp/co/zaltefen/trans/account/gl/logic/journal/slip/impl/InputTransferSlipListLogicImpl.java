/*
 * Saves and deletes general-ledger transfer slips sent as HTML-escaped field strings in a
 * condition map. setGlSwkHdr parses the header string into the inherited glSwkHdr entity and sets
 * strDenNo, then convertSWK_DTL turns each detail string into an SWK_DTL that copies its dates and
 * update kind from that header. insertSlip writes the header and each detail row itself, while
 * companyTransAccount passes the rows to a CompanyTransfer component. Both then run ConsumptionTax
 * for the slip. State is shared through instance fields, so setGlSwkHdr must run before
 * convertSWK_DTL, and the slip-number getters reflect only the last save.
 */
package jp.co.zaltefen.trans.account.gl.logic.journal.slip.impl;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import jp.co.zaltefen.trans.account.gl.logic.journal.slip.InputTransferSlipListLogic;
import jp.co.zaltefen.trans.account.gl.logic.journal.slip.parts.CompanyTransfer;
import jp.co.zaltefen.trans.account.gl.logic.journal.slip.parts.ConsumptionTax;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans.master.entity.GL_SWK_HDR;
import jp.co.zaltefen.trans.master.entity.SWK_DTL;

import org.seasar.framework.container.S2Container;

/**
 * 振替伝票入力Logicクラス
 */
public class InputTransferSlipListLogicImpl extends SlipGlLogicImpl implements InputTransferSlipListLogic {

    /** 伝票番号 */
    private String strDenNo = null;

    /** 逆仕訳の伝票番号 */
    private String strReversingDenNo = null;

    /** 伝票番号採番時の伝票種別 */
    private String prefix = "GL";

    /** コンテナ */
    private S2Container container;

    /**
     * コンストラクタ。
     * 
     * @param container
     */
    public InputTransferSlipListLogicImpl(S2Container container) {
        // The container supplies the "ConsumptionTax" and "GL-CompanyTransfer" components by name
        // at the moment each save needs them.
        this.container = container;
    }

    /**
     * 伝票番号の接頭辞
     * 
     * @param value
     */
    @Override
    public void setPrefix(String value) {
        // The prefix is passed to BizUtil.getSlipNo only when a new slip number is allocated, so
        // it must be set before insertSlip or companyTransAccount to take effect.
        prefix = value;
    }

    /**
     * 伝票番号セット
     * 
     * @param strDenNo
     */
    public void setStrDenNo(String strDenNo) {
        // The next setGlSwkHdr call overwrites this value with the number from the header array or
        // with a newly allocated one.
        this.strDenNo = strDenNo;
    }

    /**
     * 伝票番号
     * 
     * @return 伝票番号
     */
    @Override
    public String getStrDenNo() {
        return strDenNo;
    }

    /**
     * 逆仕訳の伝票番号
     * 
     * @return 伝票番号
     */
    @Override
    public String getReversingDenNo() {
        // Holds the header's previous-slip number from array position 15, the stored value on
        // modify, or a number newly allocated for the reversing date.
        return strReversingDenNo;
    }

    /**
     * 振替伝票削除機能。
     * 
     * @param conditonMap
     */
    @Override
    public void deleteSlip(Map conditonMap) {

        String strKaiCode = (String) conditonMap.get("kaiCode");
        // This local variable shadows the field, so deleting never changes the number returned by
        // getStrDenNo.
        String strDenNo = (String) conditonMap.get("denNo");

        // 削除明細登録
        insertDelDtl(strKaiCode, strDenNo);

        // insertDelDtl runs first, while the slip's rows still exist, and only then does the
        // inherited delete remove them.
        super.deleteSlip(strKaiCode, strDenNo);
    }

    /**
     * 振替伝票登録機能。
     * 
     * @param conditonMap
     */
    @Override
    public void insertSlip(Map conditonMap) throws TException, ParseException {

        String swkHdr = (String) conditonMap.get("glSwkHdr");
        // The header fields are read by fixed array position in setGlSwkHdr, so the escaped string
        // must keep that field order.
        String[] arrayGlSwkHdr = StringUtil.toArrayFromHTMLEscapeString(swkHdr);

        // Each element is one escaped detail row; a null array would fail in the loop below.
        String[] arraySwkDtl = (String[]) conditonMap.get("swkDtl");

        // 伝票ヘッダ情報のSET
        setGlSwkHdr(conditonMap, arrayGlSwkHdr);

        // 会社コード
        String strKaiCode = glSwkHdr.getKAI_CODE();

        // 伝票日付
        String strSlipDate = DateUtil.toYMDHMSString(glSwkHdr.getSWK_DEN_DATE());

        // 伝票種類
        String strDensyuCode = glSwkHdr.getSWK_DEN_SYU();

        // データ区分
        String strDataKbn = glSwkHdr.getSWK_DATA_KBN();

        // 修正の場合、対応の明細を削除してから、追加する
        if ("modifySlip".equals(conditonMap.get("operation"))) {
            // strDenNo here is the field that setGlSwkHdr has just set, so the stored slip with
            // the same company and number is removed before the header and rows are inserted
            // again.
            super.deleteSlip(strKaiCode, strDenNo);
        }

        // 仕訳ヘッダ情報登録処理
        glSwkHdrDao.insert(glSwkHdr);

        // These are the values convertSWK_DTL reads for every row; the slip date travels as a
        // date-time string and is parsed back with DateUtil.toYMDDate.
        Map<String, Object> mapConditon = new HashMap<String, Object>();
        mapConditon.put("operation", conditonMap.get("operation"));
        mapConditon.put("kaiCode", strKaiCode);
        mapConditon.put("denNo", strDenNo);
        mapConditon.put("slipDate", strSlipDate);
        mapConditon.put("dcFlag", "0");
        mapConditon.put("densyuCode", strDensyuCode);
        mapConditon.put("dataKbn", strDataKbn);

        // 伝票データ登録
        for (int i = 0; i < arraySwkDtl.length; i++) {

            // Line numbers follow array order starting at 1, so three rows get 1, 2 and 3.
            SWK_DTL swkDtl = convertSWK_DTL(mapConditon, arraySwkDtl[i]);

            // 行番号をセットする、行番号は１から始まる
            swkDtl.setSWK_GYO_NO(i + 1);

            // 仕訳明細情報登録処理
            swkDtlDao.insert(swkDtl);
        }

        // 消費税
        ConsumptionTax taxLogic = (ConsumptionTax) container.getComponent("ConsumptionTax");

        // 消費税処理
        taxLogic.insert(strKaiCode, DateUtil.toYMDDate(strSlipDate), strDenNo);

    }

    /**
     * <br>
     * [機 能] 会社間取引勘定振替処理
     * 
     * @param conditonMap 振替データ
     * @throws java.text.ParseException
     */
    @Override
    public void companyTransAccount(Map conditonMap) throws ParseException, TException {

        String swkHdr = (String) conditonMap.get("glSwkHdr");
        // Header parsing matches insertSlip; only the way the detail rows are stored differs.
        String[] arrayGlSwkHdr = StringUtil.toArrayFromHTMLEscapeString(swkHdr);

        String[] arraySwkDtl = (String[]) conditonMap.get("swkDtl");

        // 伝票ヘッダ
        setGlSwkHdr(conditonMap, arrayGlSwkHdr);

        // 会社コード
        String strKaiCode = glSwkHdr.getKAI_CODE();

        // 伝票日付
        String strSlipDate = DateUtil.toYMDHMSString(glSwkHdr.getSWK_DEN_DATE());

        // 伝票種類
        String strDensyuCode = glSwkHdr.getSWK_DEN_SYU();

        // データ区分
        String strDataKbn = glSwkHdr.getSWK_DATA_KBN();

        // 修正の場合、対応の明細を削除してから、追加する
        if ("modifySlip".equals(conditonMap.get("operation"))) {
            // The old rows are cleared before CompanyTransfer stores the new ones, for the same
            // slip number as in insertSlip.
            super.deleteSlip(strKaiCode, strDenNo);
        }

        // 伝票データリスト
        List<SWK_DTL> partList = new ArrayList<SWK_DTL>(arraySwkDtl.length);

        // 本伝票の会社コードのリスト作成
        Set<String> kKaiCodeList = new HashSet<String>();
        // The set starts with the header company and removes duplicates, so tax runs once for each
        // company.
        kKaiCodeList.add(strKaiCode);

        Map<String, Object> mapConditon = new HashMap<String, Object>();
        mapConditon.put("operation", conditonMap.get("operation"));
        mapConditon.put("kaiCode", strKaiCode);
        mapConditon.put("denNo", strDenNo);
        mapConditon.put("slipDate", strSlipDate);
        mapConditon.put("dcFlag", "0");
        mapConditon.put("densyuCode", strDensyuCode);
        mapConditon.put("dataKbn", strDataKbn);

        // 伝票データ登録
        for (String strDtl : arraySwkDtl) {

            SWK_DTL swkDtl = convertSWK_DTL(mapConditon, strDtl);
            // Rows are only collected here; the method inserts nothing itself and leaves storing
            // them to CompanyTransfer.
            partList.add(swkDtl);

            // 計上会社が異なる場合、消費税作成のためその会社コードを追加する
            String kaiCode = swkDtl.getKAI_CODE();
            String kkaiCode = swkDtl.getSWK_K_KAI_CODE();

            // kaiCode always equals the header company, because convertSWK_DTL takes it from the
            // map, so this checks the row's own SWK_K_KAI_CODE; a header of company A with one row
            // booked to company B adds B.
            if (!kaiCode.equals(kkaiCode)) {
                kKaiCodeList.add(kkaiCode);
            }
        }

        // 勘定振替
        CompanyTransfer compTransfer = (CompanyTransfer) container.getComponent("GL-CompanyTransfer");

        // The header entity and the full row list go to the transfer component in one call, after
        // any old rows were deleted.
        compTransfer.transfer(glSwkHdr, partList);

        // 伝票日付
        Date slipDate = DateUtil.toYMDDate(strSlipDate);

        // 消費税
        ConsumptionTax taxLogic = (ConsumptionTax) container.getComponent("ConsumptionTax");

        // 消費税処理
        for (String kKaiCode : kKaiCodeList) {
            // Every company is processed with the same slip date and slip number; HashSet gives no
            // fixed order for these calls.
            taxLogic.insert(kKaiCode, slipDate, strDenNo);// 伝票番号
        }
    }

    /**
     * Dtoに値を設定する。
     * 
     * @param conditonMap
     * @param arrayGlSwkHdr
     */
    protected void setGlSwkHdr(Map conditonMap, String[] arrayGlSwkHdr) throws ParseException, TException {

        // A fresh entity replaces the inherited header; the modify branch then reads the stored
        // values back through glSwkHdr after findGlSwkHdrByKey.
        glSwkHdr = new GL_SWK_HDR();

        String strOperation = (String) conditonMap.get("operation");
        // Company, user and department come from the map, not the header array, and are used for
        // the key lookup and for number allocation.
        String strKaiCode = (String) conditonMap.get("kaiCode");
        String strUsrCode = (String) conditonMap.get("usrId");
        String strDepCode = (String) conditonMap.get("depCode");

        String strSlipDate = arrayGlSwkHdr[1];
        String strReversingDate = arrayGlSwkHdr[35];
        String strDenNo = arrayGlSwkHdr[2];
        // Fixed positions: 1 is the slip date, 2 the slip number, 15 the previous number and 35
        // the reversing date, so the array needs at least 36 entries.
        String strBeforeDenNo = arrayGlSwkHdr[15];

        // 依頼日付 入力日付
        Date iraiDate = Util.getCurrentDate();
        // A new slip gets the current date as both request date and input date, and no update
        // date.
        Date inpDate = Util.getCurrentDate();

        // 更新日付
        Date updDate = null;

        // データ区分
        String strDataKbn = (String) conditonMap.get("dataKbn");

        // 伝票種別
        String strDenSyu = (String) conditonMap.get("densyuCode");

        // 更新回数
        int strUpdCnt = Util.avoidNullAsInt(arrayGlSwkHdr[33]);

        // システム区分
        String sysKbn = Util.avoidNull(arrayGlSwkHdr[31]);

        // Modify keeps the stored request date, input date, slip type, data kind, system kind and
        // previous number, and raises the update count by one, so a stored count of 2 is saved as
        // 3.
        if ("modifySlip".equals(strOperation)) {

            // 伝票ヘッダマスタ検索処理
            findGlSwkHdrByKey(strKaiCode, strDenNo);

            // 依頼日付
            iraiDate = glSwkHdr.getSWK_IRAI_DATE();

            // 入力日付
            inpDate = glSwkHdr.getINP_DATE();

            // 更新日付
            updDate = Util.getCurrentDate();

            // 伝票種別
            strDenSyu = glSwkHdr.getSWK_DEN_SYU();

            // 更新回数
            strUpdCnt = glSwkHdr.getSWK_UPD_CNT() + 1;

            // データ区分
            strDataKbn = glSwkHdr.getSWK_DATA_KBN();

            // システム区分
            sysKbn = glSwkHdr.getSWK_SYS_KBN();

            // 前票番号
            strBeforeDenNo = glSwkHdr.getSWK_BEFORE_DEN_NO();
        } else {
            // 新規

            if (Util.isNullOrEmpty(strDenNo)) {
                // 伝票番号採番
                strDenNo = BizUtil.getSlipNo(strKaiCode, strUsrCode, strDepCode, prefix, strSlipDate, 1);

                // A number longer than 20 characters is rejected with W00159 before any reversing
                // number is allocated.
                if (strDenNo.length() > 20) {
                    throw new TException("W00159");
                }

                // A reversing number is allocated only when this new slip also got a generated
                // number; a new slip that brings its own number keeps position 15 as its previous
                // number.
                if (!Util.isNullOrEmpty(strReversingDate)) {
                    strBeforeDenNo = BizUtil.getSlipNo(strKaiCode, strUsrCode, strDepCode, prefix, strReversingDate, 1);
                }
            }

        }

        // The fields hold the final numbers for the getters and for the map that insertSlip and
        // companyTransAccount build next.
        this.strDenNo = strDenNo;
        this.strReversingDenNo = strBeforeDenNo;

        glSwkHdr.setKAI_CODE(Util.avoidNull(strKaiCode));
        glSwkHdr.setSWK_DEN_DATE(DateUtil.toYMDDate(Util.avoidNull(strSlipDate)));
        glSwkHdr.setSWK_DEN_NO(Util.avoidNull(strDenNo));
        glSwkHdr.setSWK_SEI_NO(Util.avoidNull(arrayGlSwkHdr[3]));
        glSwkHdr.setSWK_KMK_CODE(Util.avoidNull(arrayGlSwkHdr[4]));
        glSwkHdr.setSWK_HKM_CODE(Util.avoidNull(arrayGlSwkHdr[5]));
        glSwkHdr.setSWK_UKM_CODE(Util.avoidNull(arrayGlSwkHdr[6]));
        glSwkHdr.setSWK_DEP_CODE(Util.avoidNull(arrayGlSwkHdr[7]));
        glSwkHdr.setSWK_TRI_CODE(Util.avoidNull(arrayGlSwkHdr[8]));
        glSwkHdr.setSWK_EMP_CODE(Util.avoidNull(arrayGlSwkHdr[9]));
        // This value and the rate and amount at positions 29 and 30 are parsed with the BigDecimal
        // constructor, which throws NumberFormatException on non-numeric text.
        glSwkHdr.setSWK_KIN(new BigDecimal(Util.avoidNull(arrayGlSwkHdr[10])));
        // The data kind comes from the map or from the stored header, not from the header array.
        glSwkHdr.setSWK_DATA_KBN(strDataKbn);
        glSwkHdr.setSWK_UKE_DEP_CODE(Util.avoidNull(arrayGlSwkHdr[12]));
        glSwkHdr.setSWK_TEK_CODE(Util.avoidNull(arrayGlSwkHdr[13]));
        glSwkHdr.setSWK_TEK(Util.avoidNull(arrayGlSwkHdr[14]));
        glSwkHdr.setSWK_BEFORE_DEN_NO(strBeforeDenNo);
        glSwkHdr.setSWK_UPD_KBN(Util.avoidNullAsInt(arrayGlSwkHdr[16]));
        // Approval employee and date are cleared on every save, modify included.
        glSwkHdr.setSWK_SYO_EMP_CODE(null);
        glSwkHdr.setSWK_SYO_DATE(null);
        glSwkHdr.setSWK_IRAI_EMP_CODE(Util.avoidNull(arrayGlSwkHdr[19]));
        glSwkHdr.setSWK_IRAI_DEP_CODE(Util.avoidNull(arrayGlSwkHdr[20]));
        glSwkHdr.setSWK_IRAI_DATE(iraiDate);
        glSwkHdr.setSWK_SHR_KBN(Util.avoidNullAsInt(arrayGlSwkHdr[22]));
        glSwkHdr.setSWK_KSN_KBN(Util.avoidNullAsInt(arrayGlSwkHdr[23]));
        glSwkHdr.setINP_DATE(inpDate);
        glSwkHdr.setUPD_DATE(updDate);
        glSwkHdr.setPRG_ID(Util.avoidNull(Util.avoidNull(arrayGlSwkHdr[26])));
        glSwkHdr.setUSR_ID(Util.avoidNull(Util.avoidNull(arrayGlSwkHdr[27])));
        glSwkHdr.setSWK_CUR_CODE(Util.avoidNull(arrayGlSwkHdr[28]));
        glSwkHdr.setSWK_CUR_RATE(new BigDecimal(Util.avoidNull(arrayGlSwkHdr[29])));
        glSwkHdr.setSWK_IN_KIN(new BigDecimal(Util.avoidNull(arrayGlSwkHdr[30])));
        glSwkHdr.setSWK_SYS_KBN(sysKbn);
        glSwkHdr.setSWK_DEN_SYU(strDenSyu);
        glSwkHdr.setSWK_UPD_CNT(strUpdCnt);
        glSwkHdr.setSWK_TUKE_KBN(Util.avoidNullAsInt(arrayGlSwkHdr[34]));

    }

    /**
     * <br>
     * [機 能] 伝票明細をパラメータからSWK_DTLに転換する <br>
     * 
     * @param conditonMap 操作モード、会社コード、伝票番号等
     * @param swkDtlInfo 伝票明細詳細情報
     * @return SWK_DTL 伝票明細情報詳細
     * @throws java.text.ParseException
     */
    private SWK_DTL convertSWK_DTL(Map conditonMap, String swkDtlInfo) throws ParseException {

        SWK_DTL swkDtl = new SWK_DTL();

        // Detail fields are also read by fixed position, up to index 53.
        String[] arraySwkDtl = StringUtil.toArrayFromHTMLEscapeString(swkDtlInfo);

        // An empty tax kind defaults to "2" and an empty tax rate to 0.
        String strZeiKbn = Util.isNullOrEmpty(arraySwkDtl[12]) ? "2" : arraySwkDtl[12];
        Float zeiRate = Util.isNullOrEmpty(arraySwkDtl[16]) ? new Float(0) : new Float(arraySwkDtl[16]);

        // 入力日付/更新日付
        Date inpDate = glSwkHdr.getINP_DATE();
        Date updDate = null;

        // Both branches take the input date from the header; only modify copies the update date,
        // which setGlSwkHdr set to the current date.
        if ("modifySlip".equals(conditonMap.get("operation"))) {
            inpDate = glSwkHdr.getINP_DATE();

            updDate = glSwkHdr.getUPD_DATE();
        }

        // 仕訳明細情報詳細
        // 消費税区分が"1"の場合
        // 消費税金額を仕訳明細情報詳細["仕訳金額"]、仕訳明細情報詳細["本位貨仕訳金額"]から控除させる
        BigDecimal swkKin = new BigDecimal(Util.isNullOrEmpty(arraySwkDtl[13]) ? "0" : arraySwkDtl[13]);
        BigDecimal swkZeiKin = new BigDecimal(Util.isNullOrEmpty(arraySwkDtl[14]) ? "0" : arraySwkDtl[14]);
        BigDecimal swkInKin = new BigDecimal(Util.isNullOrEmpty(arraySwkDtl[45]) ? "0" : arraySwkDtl[45]); // 本位通貨仕訳金額
        BigDecimal swkInZeiKin = new BigDecimal(Util.isNullOrEmpty(arraySwkDtl[47]) ? "0" : arraySwkDtl[47]);// 本位貨消費税金額

        // For tax kind "1" the entered amounts include tax, so tax is subtracted: an amount of
        // 1100 with tax of 100 is stored as 1000, and the same is done for the base-currency
        // amounts at 45 and 47.
        if ("1".equals(strZeiKbn)) {
            swkKin = swkKin.subtract(swkZeiKin);
            swkInKin = swkInKin.subtract(swkInZeiKin);
        }

        // 会社コード
        String kaiCode = (String) conditonMap.get("kaiCode");
        // 伝票日付
        String slipDate = (String) conditonMap.get("slipDate");

        // 各明細項目情報をパラメータ[swkDtlInfo]から設定する
        // 会社コード
        swkDtl.setKAI_CODE(kaiCode);
        // 伝票日付
        swkDtl.setSWK_DEN_DATE(DateUtil.toYMDDate(slipDate));
        // 伝票番号
        swkDtl.setSWK_DEN_NO((String) conditonMap.get("denNo"));
        // 当初入力年度
        swkDtl.setSWK_NENDO(BizUtil.getFiscalYear(slipDate, kaiCode));
        // 当初入力月度
        swkDtl.setSWK_TUKIDO(BizUtil.getFiscalMonth(slipDate, kaiCode));

        // These fields are copied as they stand, without the null-to-default handling used for
        // amounts.
        swkDtl.setSWK_SEI_NO(arraySwkDtl[6]);
        swkDtl.setSWK_DC_KBN(Util.avoidNullAsInt(arraySwkDtl[7]));
        swkDtl.setSWK_KMK_CODE(arraySwkDtl[8]);
        swkDtl.setSWK_HKM_CODE(arraySwkDtl[9]);
        swkDtl.setSWK_UKM_CODE(arraySwkDtl[10]);
        swkDtl.setSWK_DEP_CODE(arraySwkDtl[11]);
        swkDtl.setSWK_ZEI_KBN(Util.avoidNullAsInt(strZeiKbn));
        swkDtl.setSWK_KIN(swkKin);
        swkDtl.setSWK_ZEI_KIN(swkZeiKin);
        swkDtl.setSWK_ZEI_CODE(arraySwkDtl[15]);
        swkDtl.setSWK_ZEI_RATE(new BigDecimal(zeiRate));
        swkDtl.setSWK_GYO_TEK_CODE(arraySwkDtl[17]);
        swkDtl.setSWK_GYO_TEK(arraySwkDtl[18]);
        swkDtl.setSWK_TRI_CODE(arraySwkDtl[19]);
        swkDtl.setSWK_EMP_CODE(arraySwkDtl[20]);
        swkDtl.setSWK_KNR_CODE_1(arraySwkDtl[21]);
        swkDtl.setSWK_KNR_CODE_2(arraySwkDtl[22]);
        swkDtl.setSWK_KNR_CODE_3(arraySwkDtl[23]);
        swkDtl.setSWK_KNR_CODE_4(arraySwkDtl[24]);
        swkDtl.setSWK_KNR_CODE_5(arraySwkDtl[25]);
        swkDtl.setSWK_KNR_CODE_6(arraySwkDtl[26]);
        swkDtl.setSWK_HM_1(arraySwkDtl[27]);
        swkDtl.setSWK_HM_2(arraySwkDtl[28]);
        swkDtl.setSWK_HM_3(arraySwkDtl[29]);
        swkDtl.setSWK_AUTO_KBN(Util.avoidNullAsInt(arraySwkDtl[30]));
        swkDtl.setSWK_DATA_KBN((String) conditonMap.get("dataKbn"));
        // The update kind comes from the header, so all rows share it.
        swkDtl.setSWK_UPD_KBN(glSwkHdr.getSWK_UPD_KBN());
        swkDtl.setSWK_KSN_KBN(Util.avoidNullAsInt(arraySwkDtl[33]));
        swkDtl.setSWK_AT_KMK_CODE(arraySwkDtl[34]);
        swkDtl.setSWK_AT_HKM_CODE(arraySwkDtl[35]);
        swkDtl.setSWK_AT_UKM_CODE(arraySwkDtl[36]);
        swkDtl.setSWK_AT_DEP_CODE(arraySwkDtl[37]);

        swkDtl.setINP_DATE(inpDate);
        swkDtl.setUPD_DATE(updDate);
        swkDtl.setPRG_ID(arraySwkDtl[40]);
        swkDtl.setUSR_ID(arraySwkDtl[41]);
        swkDtl.setSWK_K_KAI_CODE(arraySwkDtl[42]);
        swkDtl.setSWK_CUR_CODE(arraySwkDtl[43]);
        // An empty rate is stored as null rather than 0.
        swkDtl.setSWK_CUR_RATE(Util.isNullOrEmpty(arraySwkDtl[44]) ? null : new BigDecimal(arraySwkDtl[44]));
        swkDtl.setSWK_IN_KIN(swkInKin);

        // The detail row's TUKE_KBN is always 0, whatever the header has at position 34.
        swkDtl.setSWK_TUKE_KBN(0);
        swkDtl.setSWK_IN_ZEI_KIN(swkInZeiKin);

        swkDtl.setSWK_KESI_DATE(null);
        swkDtl.setSWK_KESI_DEN_NO(null);
        // The offset date is parsed only when present, while the date at position 53 below is
        // always parsed.
        if (Util.isNullOrEmpty(arraySwkDtl[51])) {
            swkDtl.setSWK_SOUSAI_DATE(null);
        } else {
            swkDtl.setSWK_SOUSAI_DATE(DateUtil.toYMDDate(arraySwkDtl[51]));
        }

        swkDtl.setSWK_SOUSAI_DEN_NO(Util.avoidNull(arraySwkDtl[52]));
        swkDtl.setHAS_DATE(DateUtil.toYMDDate(arraySwkDtl[53]));
        swkDtl.setDEN_SYU_CODE((String) conditonMap.get("densyuCode"));

        return swkDtl;
    }
}
