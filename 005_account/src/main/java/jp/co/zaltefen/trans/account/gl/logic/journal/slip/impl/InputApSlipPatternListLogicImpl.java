/*
 * Saves an AP slip pattern built from screen strings. insertSlipPattern splits the header string
 * into a field array, and setApSwkHdr maps it onto the inherited apSwkPtnHdr; for a modify
 * operation it first reads the stored header so that its dates, count and numbers carry over. The
 * old pattern is then deleted and the header inserted. Each detail string is turned by setSwkDtl
 * into the shared swkPtnDtl and inserted with line numbers counted from 1. Last, the
 * ConsumptionTax component from the container records tax for the slip number held in strDenNo.
 */
package jp.co.zaltefen.trans.account.gl.logic.journal.slip.impl;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import jp.co.zaltefen.trans.account.gl.logic.journal.slip.InputApSlipPatternListLogic;
import jp.co.zaltefen.trans.account.gl.logic.journal.slip.parts.ConsumptionTax;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans.master.entity.AP_SWK_PTN_HDR;
import jp.co.zaltefen.trans.master.entity.SWK_PTN_DTL;

import org.seasar.framework.container.S2Container;

/**
 * AP伝票パターン登録Logic
 */
public class InputApSlipPatternListLogicImpl extends SlipApPatternLogicImpl implements InputApSlipPatternListLogic {

    /**
     * フレームワークのコンテナ
     */
    private S2Container container;

    /** 伝票明細 */
    private SWK_PTN_DTL swkPtnDtl = null;

    /** 伝票番号 */
    private String strDenNo = null;

    /**
     * コンストラクタ.
     * @param container Container
     */
    public InputApSlipPatternListLogicImpl(final S2Container container) {
        // The container is kept only to look up the ConsumptionTax component at the end of
        // insertSlipPattern; strDenNo and swkPtnDtl are overwritten on every insert, so one
        // instance holds the state of its latest call only.
        this.container = container;
    }

    /**
     * 伝票番号を返します。
     * @return 伝票番号
     */
    @Override
    public String getStrDenNo() {
        // Null until insertSlipPattern has run; afterwards it is the slip number that setApSwkHdr
        // took from header index 2, or from the stored header when modifying.
        return strDenNo;
    }

    /**
     * AP伝票パターンの挿入
     * @param conditonMap (HEADER部の情報,DTL部の情報)
     * @throws ParseException
     */
    @Override
    public void insertSlipPattern(Map conditonMap) throws ParseException {

        // HEADER部
        String swkHdr = (String) conditonMap.get("apSwkHdr");
        // The header fields are addressed by fixed positions up to index 57 in setApSwkHdr, so the
        // split array must have at least 58 entries or an index exception is thrown.
        String[] arrayApSwkHdr = StringUtil.toArrayFromHTMLEscapeString(swkHdr);

        // DTL部
        String[] arraySwkDtl = (String[]) conditonMap.get("swkDtl");

        // 伝票ヘッダ情報の設定
        setApSwkHdr(conditonMap, arrayApSwkHdr);

        // 会社コード
        String strKaiCode = apSwkPtnHdr.getKAI_CODE();

        // 伝票日付
        String strSlipDate = DateUtil.toYMDHMSString(apSwkPtnHdr.getSWK_DEN_DATE());

        // 証憑種類コード
        String strDensyuCode = apSwkPtnHdr.getSWK_DEN_SYU();

        // データ区分
        String strDataKbn = apSwkPtnHdr.getSWK_DATA_KBN();

        // 修正の場合、既存の伝票パターンを削除する
        if ("modifySlip".equals(conditonMap.get("operation"))) {
            // This delete must come after setApSwkHdr, because on modify that method reads the
            // stored header first to carry over its input date, update count and slip numbers;
            // deleting earlier would leave nothing to read.
            super.deleteSlipPattern(strKaiCode, this.strDenNo);
        }

        // 伝票パターンヘッダ登録
        apSwkPtnHdrDao.insert(apSwkPtnHdr);

        // 明細登録用の条件
        Map<String, Object> mapConditon = new HashMap<String, Object>();
        // These keys are what setSwkDtl reads for every detail row: operation picks the modify
        // branch, and kaiCode, denNo, slipDate, densyuCode and dataKbn are copied onto each row.
        mapConditon.put("operation", conditonMap.get("operation"));
        mapConditon.put("kaiCode", strKaiCode);
        mapConditon.put("denNo", this.strDenNo);
        mapConditon.put("slipDate", strSlipDate);
        mapConditon.put("dcFlag", "0");
        mapConditon.put("densyuCode", strDensyuCode);
        mapConditon.put("dataKbn", strDataKbn);

        // The swkDtl entry must be present, since its length is read here; an empty array inserts
        // the header and tax list with no detail rows.
        for (int i = 0; i < arraySwkDtl.length; i++) {
            setSwkDtl(mapConditon, arraySwkDtl[i]);
            swkPtnDtl.setSWK_GYO_NO(i + 1);
            swkPtnDtlDao.insert(swkPtnDtl);
        }

        // 伝票消費税一覧登録
        ConsumptionTax taxLogic = (ConsumptionTax) container.getComponent("ConsumptionTax");
        // The slip date was turned into a YMDHMS string for the detail rows and is parsed back
        // into a Date here; this runs after all detail inserts.
        taxLogic.insertPattern(strKaiCode, DateUtil.toYMDDate(strSlipDate), strDenNo);
    }

    /**
     * ヘッダ情報の設定を行う
     * @param conditonMap
     * @param arrayApSwkHdr
     * @throws ParseException
     */
    private void setApSwkHdr(Map conditonMap, String[] arrayApSwkHdr) throws ParseException {

        // A new header object replaces any earlier one, so a new pattern never keeps values from a
        // previous call.
        apSwkPtnHdr = new AP_SWK_PTN_HDR();

        // 変換に必要なデータを取得する
        String strOperation = (String) conditonMap.get("operation");
        String strKaiCode = (String) conditonMap.get("kaiCode");
        // Positions 1, 2 and 25 hold the slip date, slip number and previous slip number; on
        // modify the last two are replaced by the stored values.
        String strSlipDate = arrayApSwkHdr[1];
        String strDenNo1 = arrayApSwkHdr[2];
        String strBeforeDenNo = arrayApSwkHdr[25];

        // For a new pattern, both the request date and the input date are now and the update date
        // stays null.
        Date iraiDate = Util.getCurrentDate();
        Date inpDate = Util.getCurrentDate();
        Date updDate = null;
        String strDataKbn = (String) conditonMap.get("dataKbn");
        String strDenSyu = (String) conditonMap.get("densyuCode");
        // For a new pattern the update count and system division come from header positions 47 and
        // 44.
        int strUpdCnt = Util.avoidNullAsInt(arrayApSwkHdr[47]);
        String sysKbn = Util.avoidNull(arrayApSwkHdr[44]);

        // Modify overrides the screen values with the stored header read by key: it keeps the
        // original dates, voucher type, data division, system division and numbers, and it stamps
        // the update date with now.
        if ("modifySlip".equals(strOperation)) {
            // 更新の場合
            // 伝票ヘッダの変更の場合DBよりデータを取得する
            findApSwkPtnHdrByKey(strKaiCode, strDenNo1);

            iraiDate = apSwkPtnHdr.getSWK_IRAI_DATE();
            inpDate = apSwkPtnHdr.getSWK_INP_DATE();
            updDate = Util.getCurrentDate();
            strDenSyu = apSwkPtnHdr.getSWK_DEN_SYU();
            // The stored count is raised by one, so a header saved with count 3 is written back
            // with 4.
            strUpdCnt = apSwkPtnHdr.getSWK_UPD_CNT().intValue() + 1;
            strDataKbn = apSwkPtnHdr.getSWK_DATA_KBN();
            sysKbn = apSwkPtnHdr.getSWK_SYS_KBN();
            strDenNo1 = apSwkPtnHdr.getSWK_DEN_NO();
            strBeforeDenNo = apSwkPtnHdr.getSWK_BEFORE_DEN_NO();
        }

        // 伝票番号を変数に設定する
        strDenNo = strDenNo1;

        // --------------------------最終的に必要な伝票ヘッダ情報変数の設定
        apSwkPtnHdr.setKAI_CODE(Util.avoidNull(strKaiCode));
        // Dates are parsed with DateUtil, so a badly formed date string ends the insert with
        // ParseException before anything is written.
        apSwkPtnHdr.setSWK_DEN_DATE(DateUtil.toYMDDate(Util.avoidNull(strSlipDate)));
        apSwkPtnHdr.setSWK_DEN_NO(Util.avoidNull(strDenNo1));
        apSwkPtnHdr.setSWK_SEI_NO(Util.avoidNull(arrayApSwkHdr[20]));
        apSwkPtnHdr.setSWK_KMK_CODE(Util.avoidNull(arrayApSwkHdr[3]));
        apSwkPtnHdr.setSWK_HKM_CODE(Util.avoidNull(arrayApSwkHdr[4]));
        apSwkPtnHdr.setSWK_UKM_CODE(Util.avoidNull(arrayApSwkHdr[5]));
        apSwkPtnHdr.setSWK_DEP_CODE(Util.avoidNull(arrayApSwkHdr[6]));
        apSwkPtnHdr.setSWK_TRI_CODE(Util.avoidNull(arrayApSwkHdr[7]));
        apSwkPtnHdr.setSWK_TJK_CODE(Util.avoidNull(arrayApSwkHdr[38]));
        apSwkPtnHdr.setSWK_HOH_CODE(Util.avoidNull(arrayApSwkHdr[57]));
        apSwkPtnHdr.setSWK_CBK_CODE(Util.avoidNull(arrayApSwkHdr[51]));
        apSwkPtnHdr.setSWK_EMP_CODE(Util.avoidNull(arrayApSwkHdr[8]));
        apSwkPtnHdr.setSWK_SIHA_DATE(DateUtil.toYMDDate(Util.avoidNull(arrayApSwkHdr[13])));
        // Payment amounts go straight into BigDecimal, so these positions must hold numeric text.
        apSwkPtnHdr.setSWK_IN_SIHA_KIN(new BigDecimal(Util.avoidNull(arrayApSwkHdr[43])));
        apSwkPtnHdr.setSWK_SIHA_KIN(new BigDecimal(Util.avoidNull(arrayApSwkHdr[16])));
        apSwkPtnHdr.setSWK_SIHA_KBN(Util.avoidNull(arrayApSwkHdr[10]));
        apSwkPtnHdr.setSWK_HORYU_KBN(Util.avoidNullAsInt(arrayApSwkHdr[9]));
        apSwkPtnHdr.setSWK_DATA_KBN(strDataKbn);
        apSwkPtnHdr.setSWK_UKE_DEP_CODE(Util.avoidNull(arrayApSwkHdr[22]));
        apSwkPtnHdr.setSWK_TEK_CODE(Util.avoidNull(arrayApSwkHdr[23]));
        apSwkPtnHdr.setSWK_TEK(Util.avoidNull(arrayApSwkHdr[24]));
        apSwkPtnHdr.setSWK_BEFORE_DEN_NO(strBeforeDenNo);
        apSwkPtnHdr.setSWK_UPD_KBN(Util.avoidNullAsInt(arrayApSwkHdr[26]));
        // The two fields set to null are cleared on every save, also when modifying.
        apSwkPtnHdr.setSWK_SYO_EMP_CODE(null);
        apSwkPtnHdr.setSWK_SYO_DATE(null);
        apSwkPtnHdr.setSWK_IRAI_EMP_CODE(Util.avoidNull(arrayApSwkHdr[29]));
        apSwkPtnHdr.setSWK_IRAI_DEP_CODE(Util.avoidNull(arrayApSwkHdr[30]));
        apSwkPtnHdr.setSWK_IRAI_DATE(iraiDate);
        apSwkPtnHdr.setSWK_SHR_KBN(Util.avoidNullAsInt(arrayApSwkHdr[32]));
        apSwkPtnHdr.setSWK_KSN_KBN(Util.avoidNullAsInt(arrayApSwkHdr[33]));
        apSwkPtnHdr.setSWK_INP_DATE(inpDate);
        apSwkPtnHdr.setUPD_DATE(updDate);
        apSwkPtnHdr.setPRG_ID(Util.avoidNull(Util.avoidNull(arrayApSwkHdr[36])));
        apSwkPtnHdr.setUSR_ID(Util.avoidNull(Util.avoidNull(arrayApSwkHdr[37])));
        apSwkPtnHdr.setSWK_CUR_CODE(Util.avoidNull(arrayApSwkHdr[39]));
        apSwkPtnHdr.setSWK_CUR_RATE(new BigDecimal(Util.avoidNull(arrayApSwkHdr[40])));
        apSwkPtnHdr.setSWK_SYS_KBN(sysKbn);
        apSwkPtnHdr.setSWK_DEN_SYU(strDenSyu);
        apSwkPtnHdr.setSWK_UPD_CNT(strUpdCnt);
        apSwkPtnHdr.setSWK_TUKE_KBN(Util.avoidNullAsInt(arrayApSwkHdr[46]));
        apSwkPtnHdr.setSWK_INV_CUR_CODE(Util.avoidNull(arrayApSwkHdr[48]));
        apSwkPtnHdr.setSWK_INV_CUR_RATE(new BigDecimal(Util.avoidNull(arrayApSwkHdr[49])));
        apSwkPtnHdr.setSWK_INV_KIN(new BigDecimal(Util.avoidNull(arrayApSwkHdr[50])));

        // Each optional field from here on is set only when its text is non-empty. Otherwise it
        // keeps whatever apSwkPtnHdr already holds: unset on a new header, or the value read by
        // the lookup on modify.
        if (!Util.isNullOrEmpty(arrayApSwkHdr[41])) {
            apSwkPtnHdr.setSWK_IN_KARI_KIN(new BigDecimal(arrayApSwkHdr[41]));
        }

        if (!Util.isNullOrEmpty(arrayApSwkHdr[42])) {
            apSwkPtnHdr.setSWK_IN_KEIHI_KIN(new BigDecimal(arrayApSwkHdr[42]));
        }

        if (!Util.isNullOrEmpty(arrayApSwkHdr[14])) {
            apSwkPtnHdr.setSWK_KARI_KIN(new BigDecimal(arrayApSwkHdr[14]));
        }

        if (!Util.isNullOrEmpty(arrayApSwkHdr[15])) {
            apSwkPtnHdr.setSWK_KEIHI_KIN(new BigDecimal(arrayApSwkHdr[15]));
        }

        if (!Util.isNullOrEmpty(arrayApSwkHdr[17])) {
            apSwkPtnHdr.setSWK_KARI_DR_DEN_NO(arrayApSwkHdr[17]);
        }

        if (!Util.isNullOrEmpty(arrayApSwkHdr[18])) {
            apSwkPtnHdr.setSWK_KARI_CR_DEN_NO(arrayApSwkHdr[18]);
        }

        if (!Util.isNullOrEmpty(arrayApSwkHdr[19])) {
            apSwkPtnHdr.setSWK_KESAI_KBN(Util.avoidNullAsInt(arrayApSwkHdr[19]));
        }

        if (!Util.isNullOrEmpty(arrayApSwkHdr[11])) {
            apSwkPtnHdr.setSWK_KARI_DEP_CODE(arrayApSwkHdr[11]);
        }

        if (!Util.isNullOrEmpty(arrayApSwkHdr[52])) {
            // An unparsable date at position 52 throws ParseException.
            apSwkPtnHdr.setSWK_SSY_DATE(DateUtil.toYMDDate(arrayApSwkHdr[52]));
        }

        if (!Util.isNullOrEmpty(arrayApSwkHdr[53])) {
            apSwkPtnHdr.setSWK_UTK_NO(arrayApSwkHdr[53]);
        }

        if (!Util.isNullOrEmpty(arrayApSwkHdr[54])) {
            apSwkPtnHdr.setSWK_KARI_CUR_CODE(arrayApSwkHdr[54]);
        }

        if (!Util.isNullOrEmpty(arrayApSwkHdr[55])) {
            apSwkPtnHdr.setSWK_KARI_CUR_RATE(new BigDecimal(arrayApSwkHdr[55]));
        }
    }

    /**
     * 明細情報の設定を行う
     * @param conditonMap
     * @param swkDtlInfo SWK_DTLの情報
     * @throws ParseException
     */
    private void setSwkDtl(Map conditonMap, String swkDtlInfo) throws ParseException {

        // A new detail object is made per row; insertSlipPattern then sets its line number and
        // inserts it.
        swkPtnDtl = new SWK_PTN_DTL();

        // 変換に必要なデータを取得する
        String[] arraySwkDtl = StringUtil.toArrayFromHTMLEscapeString(swkDtlInfo);

        // An empty tax division defaults to "2" and an empty tax rate to 0.
        String strZeiKbn = Util.isNullOrEmpty(arraySwkDtl[12]) ? "2" : arraySwkDtl[12];
        Float zeiRate = Util.isNullOrEmpty(arraySwkDtl[16]) ? new Float(0) : new Float(arraySwkDtl[16]);
        Date inpDate = apSwkPtnHdr.getSWK_INP_DATE();
        Date updDate = null;

        // On modify, the row takes the header's update date, which setApSwkHdr has just set to
        // now; for a new pattern the update date stays null.
        if ("modifySlip".equals(conditonMap.get("operation"))) {
            // 更新の場合
            inpDate = apSwkPtnHdr.getSWK_INP_DATE();
            updDate = apSwkPtnHdr.getUPD_DATE();
        }

        // Empty amounts are read as zero so that the subtraction below never meets null.
        BigDecimal swkKin = new BigDecimal(Util.isNullOrEmpty(arraySwkDtl[13]) ? "0" : arraySwkDtl[13]);
        BigDecimal swkZeiKin = new BigDecimal(Util.isNullOrEmpty(arraySwkDtl[14]) ? "0" : arraySwkDtl[14]);
        BigDecimal swkInKin = new BigDecimal(Util.isNullOrEmpty(arraySwkDtl[45]) ? "0" : arraySwkDtl[45]);
        BigDecimal swkInZeiKin = new BigDecimal(Util.isNullOrEmpty(arraySwkDtl[47]) ? "0" : arraySwkDtl[47]);

        // With tax division "1", the tax is taken out of both the amount and the input amount; for
        // example, an amount of 1100 with tax 100 is stored as 1000 beside tax 100.
        if ("1".equals(strZeiKbn)) {
            swkKin = swkKin.subtract(swkZeiKin);
            swkInKin = swkInKin.subtract(swkInZeiKin);
        }

        // The fiscal year and month are worked out by BizUtil from this slip date and company
        // code.
        String kaiCode = (String) conditonMap.get("kaiCode");
        String slipDate = (String) conditonMap.get("slipDate");

        // 会社コード
        swkPtnDtl.setKAI_CODE(kaiCode);

        // 伝票日付
        swkPtnDtl.setSWK_DEN_DATE(DateUtil.toYMDDate(slipDate));

        // 伝票番号
        swkPtnDtl.setSWK_DEN_NO((String) conditonMap.get("denNo"));

        // 年度
        swkPtnDtl.setSWK_NENDO(BizUtil.getFiscalYear(slipDate, kaiCode));

        // 月度
        swkPtnDtl.setSWK_TUKIDO(BizUtil.getFiscalMonth(slipDate, kaiCode));

        // 請求書番号
        swkPtnDtl.setSWK_SEI_NO(arraySwkDtl[6]);

        // DC区分
        swkPtnDtl.setSWK_DC_KBN(Util.avoidNullAsInt(arraySwkDtl[7]));

        // 勘定科目
        swkPtnDtl.setSWK_KMK_CODE(arraySwkDtl[8]);

        // 補助科目
        swkPtnDtl.setSWK_HKM_CODE(arraySwkDtl[9]);

        // 内訳科目
        swkPtnDtl.setSWK_UKM_CODE(arraySwkDtl[10]);

        // 部門コード
        swkPtnDtl.setSWK_DEP_CODE(arraySwkDtl[11]);

        // 消費税区分
        swkPtnDtl.setSWK_ZEI_KBN(Util.avoidNullAsInt(strZeiKbn));

        // 金額
        swkPtnDtl.setSWK_KIN(swkKin);

        // 消費税金額
        swkPtnDtl.setSWK_ZEI_KIN(swkZeiKin);

        // 消費税コード
        swkPtnDtl.setSWK_ZEI_CODE(arraySwkDtl[15]);

        // 税率
        swkPtnDtl.setSWK_ZEI_RATE(zeiRate);

        // 行摘要コード
        swkPtnDtl.setSWK_GYO_TEK_CODE(arraySwkDtl[17]);

        // 行摘要
        swkPtnDtl.setSWK_GYO_TEK(arraySwkDtl[18]);

        // 取引先コード
        swkPtnDtl.setSWK_TRI_CODE(arraySwkDtl[19]);

        // 社員コード
        swkPtnDtl.setSWK_EMP_CODE(arraySwkDtl[20]);

        // 管理コード(社内情報)1
        swkPtnDtl.setSWK_KNR_CODE_1(arraySwkDtl[21]);

        // 管理コード(社内情報)2
        swkPtnDtl.setSWK_KNR_CODE_2(arraySwkDtl[22]);

        // 管理コード(社内情報)3
        swkPtnDtl.setSWK_KNR_CODE_3(arraySwkDtl[23]);

        // 管理コード(社内情報)4
        swkPtnDtl.setSWK_KNR_CODE_4(arraySwkDtl[24]);

        // 管理コード(社内情報)5
        swkPtnDtl.setSWK_KNR_CODE_5(arraySwkDtl[25]);

        // 管理コード(社内情報)6
        swkPtnDtl.setSWK_KNR_CODE_6(arraySwkDtl[26]);

        // 汎用項目1
        swkPtnDtl.setSWK_HM_1(arraySwkDtl[27]);

        // 汎用項目2
        swkPtnDtl.setSWK_HM_2(arraySwkDtl[28]);

        // 汎用項目3
        swkPtnDtl.setSWK_HM_3(arraySwkDtl[29]);

        // 自動仕訳区分
        swkPtnDtl.setSWK_AUTO_KBN(Util.avoidNullAsInt(arraySwkDtl[30]));

        // データ区分
        swkPtnDtl.setSWK_DATA_KBN((String) conditonMap.get("dataKbn"));

        // 証憑更新区分
        swkPtnDtl.setSWK_UPD_KBN(1);

        // 決算仕訳区分
        swkPtnDtl.setSWK_KSN_KBN(Util.avoidNullAsInt(arraySwkDtl[33]));

        // 相手勘定科目
        swkPtnDtl.setSWK_AT_KMK_CODE(arraySwkDtl[34]);

        // 相手補助科目
        swkPtnDtl.setSWK_AT_HKM_CODE(arraySwkDtl[35]);

        // 相手内訳科目
        swkPtnDtl.setSWK_AT_UKM_CODE(arraySwkDtl[36]);

        // 相手部門コード
        swkPtnDtl.setSWK_AT_DEP_CODE(arraySwkDtl[37]);

        // 入力日付
        swkPtnDtl.setINP_DATE(inpDate);

        // 更新日付
        swkPtnDtl.setUPD_DATE(updDate);

        // プログラムＩＤ
        swkPtnDtl.setPRG_ID(arraySwkDtl[40]);

        // ユーザーＩＤ
        swkPtnDtl.setUSR_ID(arraySwkDtl[41]);

        // 会社コード(SWK_K_KAI_CODE)
        swkPtnDtl.setSWK_K_KAI_CODE(arraySwkDtl[42]);

        // 通貨コード
        swkPtnDtl.setSWK_CUR_CODE(arraySwkDtl[43]);

        // 通貨レート
        swkPtnDtl.setSWK_CUR_RATE(Util.isNullOrEmpty(arraySwkDtl[44]) ? null : new BigDecimal(arraySwkDtl[44]));

        // 入力金額
        swkPtnDtl.setSWK_IN_KIN(swkInKin);

        // 付け区分
        swkPtnDtl.setSWK_TUKE_KBN(0);

        // 入力消費税額
        swkPtnDtl.setSWK_IN_ZEI_KIN(swkInZeiKin);

        // These four fields are always cleared on a pattern row, whatever the detail string holds.
        swkPtnDtl.setSWK_KESI_DATE(null);
        swkPtnDtl.setSWK_KESI_DEN_NO(null);
        swkPtnDtl.setSWK_SOUSAI_DATE(null);
        swkPtnDtl.setSWK_SOUSAI_DEN_NO(null);

        // 発生日
        swkPtnDtl.setHAS_DATE(DateUtil.toYMDDate(arraySwkDtl[53]));

        // 証憑種類コード
        swkPtnDtl.setDEN_SYU_CODE((String) conditonMap.get("densyuCode"));
    }

}
