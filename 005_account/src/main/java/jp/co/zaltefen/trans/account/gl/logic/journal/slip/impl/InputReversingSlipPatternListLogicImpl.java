/*
 * Saves a journal pattern (a header plus numbered detail rows) built from request data, then saves
 * its consumption tax data. insertSlipPattern splits the escaped header string and has setGlSwkHdr
 * build the header into the inherited glSwkPtnHdr field and the strDenNo field. It then inserts
 * the header and has setSwkDtl build each detail row into the swkPtnDtl field before inserting it.
 * Because these fields hold state between calls, setGlSwkHdr must run before any setSwkDtl, which
 * reads the header's input date. For a "modifySlip" operation, the stored header is read first and
 * the old pattern is deleted before the new one is inserted.
 */
package jp.co.zaltefen.trans.account.gl.logic.journal.slip.impl;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import jp.co.zaltefen.trans.account.gl.logic.journal.slip.InputReversingSlipPatternListLogic;
import jp.co.zaltefen.trans.account.gl.logic.journal.slip.parts.ConsumptionTax;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans.master.entity.GL_SWK_PTN_HDR;
import jp.co.zaltefen.trans.master.entity.SWK_PTN_DTL;

import org.seasar.framework.container.S2Container;

/**
 * 逆仕訳登録からの仕訳パターン登録Logicクラス
 */
public class InputReversingSlipPatternListLogicImpl extends SlipGlPatternLogicImpl implements
    InputReversingSlipPatternListLogic {

    /**
     * 仕訳パターン明細
     */
    private SWK_PTN_DTL swkPtnDtl = null;
    
    /**
     * 伝票番号
     */
    private String strDenNo = null;

    /** コンテナ */
    private S2Container container;

    /**
     * The container is used only at the end of insertSlipPattern, to fetch the "ConsumptionTax"
     * component.
     */
    public InputReversingSlipPatternListLogicImpl(S2Container container) {
        this.container = container;
    }
    
    /**
     * 仕訳パターンを登録する
     * 
     * @param conditonMap
     * @throws ParseException
     */
    @Override
    public void insertSlipPattern(Map conditonMap) throws ParseException {

        // The header arrives as one escaped string and is split into positional fields. The
        // details arrive as an array with one escaped string per row, and each row is split later
        // in setSwkDtl.
        String swkHdr = (String) conditonMap.get("glSwkHdr");
        String[] arrayGlSwkHdr = StringUtil.toArrayFromHTMLEscapeString(swkHdr);
        String[] arraySwkDtl = (String[]) conditonMap.get("swkDtl");
        // This must run first: it fills glSwkPtnHdr and strDenNo, which every later step reads.
        setGlSwkHdr(conditonMap, arrayGlSwkHdr);

        // These values are read back from the built header, so on modify they are the stored slip
        // kind and data kind rather than the request values.
        String strKaiCode = glSwkPtnHdr.getKAI_CODE();
        // The slip date travels as a string in the condition map and is parsed again by setSwkDtl
        // and by the tax call below.
        String strSlipDate = DateUtil.toYMDHMSString(glSwkPtnHdr.getSWK_DEN_DATE());
        String strDensyuCode = glSwkPtnHdr.getSWK_DEN_SYU();
        String strDataKbn = glSwkPtnHdr.getSWK_DATA_KBN();

        // 仕訳パターンが修正の場合、
        // 最初に仕訳パターン、仕訳パターン明細等を削除する
        // 再登録
        if ("modifySlip".equals(conditonMap.get("operation"))) {
            // The old rows are deleted before the insert so the pattern can be re-saved under the
            // same company code and slip number. On modify, that number was taken from the stored
            // header.
            super.deleteSlipPattern(strKaiCode, strDenNo);
        }
        glSwkPtnHdrDao.insert(glSwkPtnHdr);

        // This map carries the header values into setSwkDtl, which reads operation, kaiCode,
        // denNo, slipDate, dataKbn and densyuCode from it.
        Map<String, Object> mapConditon = new HashMap();
        mapConditon.put("operation", conditonMap.get("operation"));
        mapConditon.put("kaiCode", strKaiCode);
        mapConditon.put("denNo", strDenNo);
        mapConditon.put("slipDate", strSlipDate);
        mapConditon.put("dcFlag", "0");
        mapConditon.put("densyuCode", strDensyuCode);
        mapConditon.put("dataKbn", strDataKbn);

        // Row numbers are 1-based and follow array order, so three detail strings become rows 1, 2
        // and 3. An empty array inserts the header with no rows, and the tax step still runs.
        for (int i = 0; i < arraySwkDtl.length; i++) {
            setSwkDtl(mapConditon, arraySwkDtl[i]);
            // The row number is set after setSwkDtl because that method replaces swkPtnDtl with a
            // new entity.
            swkPtnDtl.setSWK_GYO_NO(i + 1);

            swkPtnDtlDao.insert(swkPtnDtl);
        }

        // 消費税情報を登録
        ConsumptionTax taxLogic = (ConsumptionTax) container.getComponent("ConsumptionTax");
        // Tax data is registered only after the header and all rows are inserted, keyed by the
        // same company, slip date and slip number.
        taxLogic.insertPattern(strKaiCode, DateUtil.toYMDDate(strSlipDate), strDenNo);
    }
    
    /**
     * @param conditonMap
     * @param arrayGlSwkHdr
     * @throws ParseException
     */
    private void setGlSwkHdr(Map conditonMap, String[] arrayGlSwkHdr) throws ParseException {
        // A fresh header is created on each call. On modify, the values read below come from
        // glSwkPtnHdr as findGlSwkPtnHdrByKey leaves it.
        glSwkPtnHdr = new GL_SWK_PTN_HDR();

        // 新規入力か修正入力かを判別する
        String strOperation = (String) conditonMap.get("operation");
        String strKaiCode = (String) conditonMap.get("kaiCode");
        // The header fields are positional: 1 is the slip date, 2 the slip number, 15 the previous
        // slip number, 31 the system kind and 33 the update count. Index 34 is read further down,
        // so the array needs at least 35 entries.
        String strSlipDate = arrayGlSwkHdr[1];
        String strDenNo = arrayGlSwkHdr[2];
        String strBeforeDenNo = arrayGlSwkHdr[15];
        // These are the defaults for a new entry: request and input dates are now, and the update
        // date stays null.
        Date iraiDate = Util.getCurrentDate();
        Date inpDate = Util.getCurrentDate();
        Date updDate = null;
        // On a new entry, the data kind and slip kind come from the request map. On modify, both
        // are replaced by the stored values.
        String strDataKbn = (String) conditonMap.get("dataKbn");
        String strDenSyu = (String) conditonMap.get("densyuCode");
        int strUpdCnt = Util.avoidNullAsInt(arrayGlSwkHdr[33]);
        String sysKbn = Util.avoidNull(arrayGlSwkHdr[31]);

        // On modify, the stored request date, input date, kinds, system kind and slip numbers are
        // kept, and only the update date and count change. For example, a stored count of 3 is
        // saved as 4.
        if ("modifySlip".equals(strOperation)) {

            // 主キーより仕訳パターンヘッダのデータを取得する
            findGlSwkPtnHdrByKey(strKaiCode, strDenNo);

            iraiDate = glSwkPtnHdr.getSWK_IRAI_DATE();
            inpDate = glSwkPtnHdr.getINP_DATE();
            updDate = Util.getCurrentDate();
            strDenSyu = glSwkPtnHdr.getSWK_DEN_SYU();
            // 修正の場合、更新ロジックにより、
            // 更新回数＋1
            strUpdCnt = glSwkPtnHdr.getSWK_UPD_CNT().intValue() + 1;
            strDataKbn = glSwkPtnHdr.getSWK_DATA_KBN();
            sysKbn = glSwkPtnHdr.getSWK_SYS_KBN();
            // 修正の場合、
            // 修正前伝票番号を取得する
            strDenNo = glSwkPtnHdr.getSWK_DEN_NO();
            strBeforeDenNo = glSwkPtnHdr.getSWK_BEFORE_DEN_NO();
        }

        // The slip number is copied into the field so insertSlipPattern can use it for the delete,
        // the detail rows and the tax call.
        this.strDenNo = strDenNo;
        glSwkPtnHdr.setKAI_CODE(Util.avoidNull(strKaiCode));
        glSwkPtnHdr.setSWK_DEN_DATE(DateUtil.toYMDDate(Util.avoidNull(strSlipDate)));
        glSwkPtnHdr.setSWK_DEN_NO(Util.avoidNull(strDenNo));
        glSwkPtnHdr.setSWK_SEI_NO(Util.avoidNull(arrayGlSwkHdr[3]));
        glSwkPtnHdr.setSWK_KMK_CODE(Util.avoidNull(arrayGlSwkHdr[4]));
        glSwkPtnHdr.setSWK_HKM_CODE(Util.avoidNull(arrayGlSwkHdr[5]));
        glSwkPtnHdr.setSWK_UKM_CODE(Util.avoidNull(arrayGlSwkHdr[6]));
        glSwkPtnHdr.setSWK_DEP_CODE(Util.avoidNull(arrayGlSwkHdr[7]));
        glSwkPtnHdr.setSWK_TRI_CODE(Util.avoidNull(arrayGlSwkHdr[8]));
        glSwkPtnHdr.setSWK_EMP_CODE(Util.avoidNull(arrayGlSwkHdr[9]));
        // Each amount field must hold a decimal string, or the BigDecimal constructor throws
        // NumberFormatException.
        glSwkPtnHdr.setSWK_KIN(new BigDecimal(Util.avoidNull(arrayGlSwkHdr[10])));
        glSwkPtnHdr.setSWK_DATA_KBN(strDataKbn);
        glSwkPtnHdr.setSWK_UKE_DEP_CODE(Util.avoidNull(arrayGlSwkHdr[12]));
        glSwkPtnHdr.setSWK_TEK_CODE(Util.avoidNull(arrayGlSwkHdr[13]));
        glSwkPtnHdr.setSWK_TEK(Util.avoidNull(arrayGlSwkHdr[14]));
        glSwkPtnHdr.setSWK_BEFORE_DEN_NO(strBeforeDenNo);
        glSwkPtnHdr.setSWK_UPD_KBN(Util.avoidNullAsInt(arrayGlSwkHdr[16]));
        // The approver and approval date are always cleared, even when the stored header had them.
        glSwkPtnHdr.setSWK_SYO_EMP_CODE(null);
        glSwkPtnHdr.setSWK_SYO_DATE(null);
        glSwkPtnHdr.setSWK_IRAI_EMP_CODE(Util.avoidNull(arrayGlSwkHdr[19]));
        glSwkPtnHdr.setSWK_IRAI_DEP_CODE(Util.avoidNull(arrayGlSwkHdr[20]));
        glSwkPtnHdr.setSWK_IRAI_DATE(iraiDate);
        glSwkPtnHdr.setSWK_SHR_KBN(Util.avoidNullAsInt(arrayGlSwkHdr[22]));
        glSwkPtnHdr.setSWK_KSN_KBN(Util.avoidNullAsInt(arrayGlSwkHdr[23]));
        glSwkPtnHdr.setINP_DATE(inpDate);
        glSwkPtnHdr.setUPD_DATE(updDate);
        glSwkPtnHdr.setPRG_ID(Util.avoidNull(Util.avoidNull(arrayGlSwkHdr[26])));
        glSwkPtnHdr.setUSR_ID(Util.avoidNull(Util.avoidNull(arrayGlSwkHdr[27])));
        glSwkPtnHdr.setSWK_CUR_CODE(Util.avoidNull(arrayGlSwkHdr[28]));
        glSwkPtnHdr.setSWK_CUR_RATE(new BigDecimal(Util.avoidNull(arrayGlSwkHdr[29])));
        glSwkPtnHdr.setSWK_IN_KIN(new BigDecimal(Util.avoidNull(arrayGlSwkHdr[30])));
        glSwkPtnHdr.setSWK_SYS_KBN(sysKbn);
        glSwkPtnHdr.setSWK_DEN_SYU(strDenSyu);
        glSwkPtnHdr.setSWK_UPD_CNT(strUpdCnt);
        glSwkPtnHdr.setSWK_TUKE_KBN(Util.avoidNullAsInt(arrayGlSwkHdr[34]));
    }
    
    /**
     * @param conditonMap
     * @param swkDtlInfo
     * @throws ParseException
     */
    private void setSwkDtl(Map conditonMap, String swkDtlInfo) throws ParseException {
        // Each detail string gets its own new entity, which replaces the previous row held in the
        // field.
        swkPtnDtl = new SWK_PTN_DTL();
        // 仕訳パターン明細情報を分解する
        String[] arraySwkDtl = StringUtil.toArrayFromHTMLEscapeString(swkDtlInfo);
        // A blank tax kind defaults to "2" and a blank tax rate to 0.
        String strZeiKbn = Util.isNullOrEmpty(arraySwkDtl[12]) ? "2" : arraySwkDtl[12];
        Float zeiRate = Util.isNullOrEmpty(arraySwkDtl[16]) ? new Float(0) : new Float(arraySwkDtl[16]);
        Date inpDate = glSwkPtnHdr.getINP_DATE();
        Date updDate = null;

        // 入力区分が「修正」の場合、
        // 「登録日」と「更新日」を取得する
        if ("modifySlip".equals(conditonMap.get("operation"))) {
            inpDate = glSwkPtnHdr.getINP_DATE();
            updDate = glSwkPtnHdr.getUPD_DATE();
        }

        // 仕訳金額
        BigDecimal swkKin = new BigDecimal(Util.isNullOrEmpty(arraySwkDtl[13]) ? "0" : arraySwkDtl[13]);
        // 消費税額(SWK_ZEI_KIN)
        BigDecimal swkZeiKin = new BigDecimal(Util.isNullOrEmpty(arraySwkDtl[14]) ? "0" : arraySwkDtl[14]);
        // 外貨入力額(SWK_IN_KIN)
        BigDecimal swkInKin = new BigDecimal(Util.isNullOrEmpty(arraySwkDtl[45]) ? "0" : arraySwkDtl[45]);
        // 外貨入力消費税額(SWK_IN_ZEI_KIN)
        BigDecimal swkInZeiKin = new BigDecimal(Util.isNullOrEmpty(arraySwkDtl[47]) ? "0" : arraySwkDtl[47]);

        // 入力区分が「税込」の場合、
        // 金額から税金額を減算する
        if ("1".equals(strZeiKbn)) {
            // For tax kind "1", the amount includes tax, so tax is removed: 1100 with tax 100 is
            // stored as 1000. The foreign-currency amounts are reduced the same way, for example
            // 11.00 with tax 1.00 gives 10.00.
            swkKin = swkKin.subtract(swkZeiKin);
            // 外貨金額からも税金額を減算する
            swkInKin = swkInKin.subtract(swkInZeiKin);
        }

        String kaiCode = (String) conditonMap.get("kaiCode");
        String slipDate = (String) conditonMap.get("slipDate");
        swkPtnDtl.setKAI_CODE(kaiCode);
        swkPtnDtl.setSWK_DEN_DATE(DateUtil.toYMDDate(slipDate));
        swkPtnDtl.setSWK_DEN_NO((String) conditonMap.get("denNo"));
        // The fiscal year and month are derived by BizUtil from the slip date string and company
        // code.
        swkPtnDtl.setSWK_NENDO(BizUtil.getFiscalYear(slipDate, kaiCode));
        swkPtnDtl.setSWK_TUKIDO(BizUtil.getFiscalMonth(slipDate, kaiCode));
        swkPtnDtl.setSWK_SEI_NO(arraySwkDtl[6]);
        swkPtnDtl.setSWK_DC_KBN(Util.avoidNullAsInt(arraySwkDtl[7]));
        swkPtnDtl.setSWK_KMK_CODE(arraySwkDtl[8]);
        swkPtnDtl.setSWK_HKM_CODE(arraySwkDtl[9]);
        swkPtnDtl.setSWK_UKM_CODE(arraySwkDtl[10]);
        swkPtnDtl.setSWK_DEP_CODE(arraySwkDtl[11]);
        swkPtnDtl.setSWK_ZEI_KBN(Util.avoidNullAsInt(strZeiKbn));
        swkPtnDtl.setSWK_KIN(swkKin);
        swkPtnDtl.setSWK_ZEI_KIN(swkZeiKin);
        swkPtnDtl.setSWK_ZEI_CODE(arraySwkDtl[15]);
        swkPtnDtl.setSWK_ZEI_RATE(zeiRate);
        swkPtnDtl.setSWK_GYO_TEK_CODE(arraySwkDtl[17]);
        swkPtnDtl.setSWK_GYO_TEK(arraySwkDtl[18]);
        swkPtnDtl.setSWK_TRI_CODE(arraySwkDtl[19]);
        swkPtnDtl.setSWK_EMP_CODE(arraySwkDtl[20]);
        swkPtnDtl.setSWK_KNR_CODE_1(arraySwkDtl[21]);
        swkPtnDtl.setSWK_KNR_CODE_2(arraySwkDtl[22]);
        swkPtnDtl.setSWK_KNR_CODE_3(arraySwkDtl[23]);
        swkPtnDtl.setSWK_KNR_CODE_4(arraySwkDtl[24]);
        swkPtnDtl.setSWK_KNR_CODE_5(arraySwkDtl[25]);
        swkPtnDtl.setSWK_KNR_CODE_6(arraySwkDtl[26]);
        swkPtnDtl.setSWK_HM_1(arraySwkDtl[27]);
        swkPtnDtl.setSWK_HM_2(arraySwkDtl[28]);
        swkPtnDtl.setSWK_HM_3(arraySwkDtl[29]);
        swkPtnDtl.setSWK_AUTO_KBN(Util.avoidNullAsInt(arraySwkDtl[30]));
        swkPtnDtl.setSWK_DATA_KBN((String) conditonMap.get("dataKbn"));
        // The update kind is fixed at 1, and further down the attach kind is set to 0 and the
        // clearing and offset fields to null, whatever the input holds.
        swkPtnDtl.setSWK_UPD_KBN(1);
        swkPtnDtl.setSWK_KSN_KBN(Util.avoidNullAsInt(arraySwkDtl[33]));
        swkPtnDtl.setSWK_AT_KMK_CODE(arraySwkDtl[34]);
        swkPtnDtl.setSWK_AT_HKM_CODE(arraySwkDtl[35]);
        swkPtnDtl.setSWK_AT_DEP_CODE(arraySwkDtl[36]);
        swkPtnDtl.setSWK_AT_UKM_CODE(arraySwkDtl[37]);
        swkPtnDtl.setINP_DATE(inpDate);
        swkPtnDtl.setUPD_DATE(updDate);
        swkPtnDtl.setPRG_ID(arraySwkDtl[40]);
        swkPtnDtl.setUSR_ID(arraySwkDtl[41]);
        swkPtnDtl.setSWK_K_KAI_CODE(arraySwkDtl[42]);
        swkPtnDtl.setSWK_CUR_CODE(arraySwkDtl[43]);
        // A blank rate becomes null, unlike the blank amounts above, which become 0.
        swkPtnDtl.setSWK_CUR_RATE(Util.isNullOrEmpty(arraySwkDtl[44]) ? null : new BigDecimal(arraySwkDtl[44]));
        swkPtnDtl.setSWK_IN_KIN(swkInKin);
        swkPtnDtl.setSWK_TUKE_KBN(0);
        swkPtnDtl.setSWK_IN_ZEI_KIN(swkInZeiKin);
        swkPtnDtl.setSWK_KESI_DATE(null);
        swkPtnDtl.setSWK_KESI_DEN_NO(null);
        swkPtnDtl.setSWK_SOUSAI_DATE(null);
        swkPtnDtl.setSWK_SOUSAI_DEN_NO(null);
        // Index 53 is read here, so each detail string must split into at least 54 fields.
        swkPtnDtl.setHAS_DATE(DateUtil.toYMDDate(arraySwkDtl[53]));
        swkPtnDtl.setDEN_SYU_CODE((String) conditonMap.get("densyuCode"));
    }
}
