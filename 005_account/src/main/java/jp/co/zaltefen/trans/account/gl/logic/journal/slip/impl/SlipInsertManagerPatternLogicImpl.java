/*
 * Builds an AP slip pattern from a header entity and its detail entities, then hands it to
 * InputApSlipPatternListLogic for insertion. insertExpPayDiffSlip stores its arguments in fields
 * and stamps fixed data-division, slip-type and system codes on the header. The private builders
 * then read those fields, turning the header into a 58-slot string array and each detail into a
 * 64-slot string array. Each array is escaped into one string and packed, with company, user and
 * program keys, into a condition map. The instance keeps this state between calls, so the builders
 * only see what the latest call stored.
 */
package jp.co.zaltefen.trans.account.gl.logic.journal.slip.impl;

import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.account.gl.logic.journal.slip.InputApSlipPatternListLogic;
import jp.co.zaltefen.trans.account.gl.logic.journal.slip.SlipInsertManagerPatternLogic;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.master.entity.AP_SWK_PTN_HDR;
import jp.co.zaltefen.trans.master.entity.AR_SWK_PTN_HDR;
import jp.co.zaltefen.trans.master.entity.GL_SWK_PTN_HDR;
import jp.co.zaltefen.trans.master.entity.SWK_PTN_DTL;

import org.seasar.framework.container.S2Container;

public class SlipInsertManagerPatternLogicImpl implements SlipInsertManagerPatternLogic {

    /** 会計伝票ヘッダエンティティ */
    private AP_SWK_PTN_HDR apSwkHdr;

    /** 会計伝票ヘッダエンティティ */
    private AR_SWK_PTN_HDR arSwkHdr;

    /** 会計伝票ヘッダエンティティ */
    private GL_SWK_PTN_HDR glSwkHdr;

    /** 会計伝票登録リスト */
    private List<SWK_PTN_DTL> swkDtlList;

    /** 処理区分 */
    private String operation = "newSlip";

    /** 伝票区分 */
    private String dataKbn = "";

    /** 伝票種別 */
    private String densyuCode = "";

    /** DI */
    private S2Container container;


    /**
     * @param container
     */
    public SlipInsertManagerPatternLogicImpl(S2Container container) {
        // Keeps the container used later to look up InputApSlipPatternListLogic; the other fields
        // are reset to the same values their initializers already give.
        this.container = container;
        apSwkHdr = null;
        arSwkHdr = null;
        glSwkHdr = null;
        swkDtlList = null;
        operation = "newSlip";
        dataKbn = "";
        densyuCode = "";
    }


    /**
     * @param apSwkHdr
     */
    public void setApSwkHdr(AP_SWK_PTN_HDR apSwkHdr) {
        this.apSwkHdr = apSwkHdr;
    }


    /**
     * @param arSwkHdr
     */
    public void setArSwkHdr(AR_SWK_PTN_HDR arSwkHdr) {
        this.arSwkHdr = arSwkHdr;
    }


    /**
     * @param glSwkHdr
     */
    public void setGlSwkHdr(GL_SWK_PTN_HDR glSwkHdr) {
        this.glSwkHdr = glSwkHdr;
    }


    /**
     * @param swkDtlList
     */
    public void setSwkDtlList(List<SWK_PTN_DTL> swkDtlList) {
        this.swkDtlList = swkDtlList;
    }


    /**
     * @param operation
     */
    public void setOperation(String operation) {
        // The value goes unchanged into the "operation" entry of the condition map; a null stays
        // null.
        this.operation = operation;
    }


    /**
     * @see jp.co.zaltefen.trans.account.gl.logic.journal.slip.SlipInsertManagerPatternLogic#insertExpPayDiffSlip(jp.co.zaltefen.trans.master.entity.AP_SWK_PTN_HDR,
     *      java.util.List, java.lang.String)
     */
    public void insertExpPayDiffSlip(AP_SWK_PTN_HDR _apSwkHdr, List<SWK_PTN_DTL> _swkDtlList, String _operation)
            throws TException, ParseException, IOException {
        // The arguments are stored in fields because getApSwkHdrData and getSwkDtlData read
        // apSwkHdr and swkDtlList from there, not from parameters; they are stored even when the
        // guard below returns.
        setApSwkHdr(_apSwkHdr);
        setSwkDtlList(_swkDtlList);
        setOperation(_operation);

        // When Util.isNullOrEmpty reports the header or the detail list as null or empty, nothing
        // is built or inserted and the method returns without error. Otherwise the header entity
        // passed in is modified by the stamping below, and the caller sees those changes.
        if (Util.isNullOrEmpty(apSwkHdr) || Util.isNullOrEmpty(swkDtlList)) {
            return;
        }

        // データ区分を設定する
        apSwkHdr.setSWK_DATA_KBN("22");

        // 伝票種別を設定する
        apSwkHdr.setSWK_DEN_SYU("022");

        // システム区分を設定する
        apSwkHdr.setSWK_SYS_KBN("AP");

        // ヘッダデータの作成
        String swkHdr = StringUtil.toHTMLEscapeString(getApSwkHdrData());

        // 会計伝票明細の作成
        List<String[]> list = getSwkDtlData();
        // The header already carries data division "22", slip type "022" and system "AP" at this
        // point. They were set before getApSwkHdrData runs so that slots 21, 44 and 45 pick them
        // up. The array is sized to the detail count; for example, two details give length 2.
        String[] swkDtlArray = new String[list.size()];

        int rowCount = 0;
        // Slots 31 and 54 of every detail row are overwritten with the same "22" and "022" the
        // header received, replacing the values getSwkDtlData copied from each detail entity.
        for (String[] swkDtlTmp : list) {
            // データ区分
            swkDtlTmp[31] = "22";
            // 伝票種別
            swkDtlTmp[54] = "022";
            // rowCount keeps swkDtlArray in swkDtlList order. With two details, the first escaped
            // row goes to index 0 and the second to index 1.
            swkDtlArray[rowCount] = StringUtil.toHTMLEscapeString(swkDtlTmp);
            rowCount++;
        }

        // densyuCode and dataKbn are read back from the header after stamping, so here they are
        // always "022" and "22".
        Map<String, Object> mapCondition = new HashMap<String, Object>();
        mapCondition.put("kaiCode", apSwkHdr.getKAI_CODE());
        mapCondition.put("usrId", apSwkHdr.getUSR_ID());
        mapCondition.put("prgId", apSwkHdr.getPRG_ID());
        mapCondition.put("depCode", apSwkHdr.getSWK_IRAI_DEP_CODE());
        mapCondition.put("empCode", apSwkHdr.getSWK_IRAI_EMP_CODE());
        mapCondition.put("operation", operation);
        mapCondition.put("densyuCode", apSwkHdr.getSWK_DEN_SYU());
        mapCondition.put("dataKbn", apSwkHdr.getSWK_DATA_KBN());
        // The header goes in as one escaped string, and the details as an array holding one
        // escaped string per detail.
        mapCondition.put("apSwkHdr", swkHdr);
        mapCondition.put("swkDtl", swkDtlArray);

        // The insert logic is fetched from the Seasar container on every call rather than held in
        // a field.
        InputApSlipPatternListLogic logic = (InputApSlipPatternListLogic) container
                .getComponent(InputApSlipPatternListLogic.class);

        // Exceptions from the insert are not caught here and reach the caller.
        logic.insertSlipPattern(mapCondition);

    }


    /**
     * 会計伝票明細の作成
     * 
     * @return List
     */
    private List<String[]> getSwkDtlData() {

        // One array per detail, in swkDtlList order.
        List<String[]> list = new ArrayList<String[]>();

        for (SWK_PTN_DTL dtl : swkDtlList) {

            // Only slots 0 through 54 are assigned in this method.
            String[] swkDtlArrey = new String[64];

            swkDtlArrey[0] = dtl.getKAI_CODE();

            // 伝票日付
            swkDtlArrey[1] = DateUtil.toYMDString(dtl.getSWK_DEN_DATE());

            swkDtlArrey[2] = dtl.getSWK_DEN_NO();
            // The line number goes through Util.avoidNull. The slip number and most codes are
            // copied as they are and may be null.
            swkDtlArrey[3] = Util.avoidNull(dtl.getSWK_GYO_NO());

            // 伝票年度
            swkDtlArrey[4] = String.valueOf(dtl.getSWK_NENDO());

            // 伝票月度
            swkDtlArrey[5] = String.valueOf(dtl.getSWK_TUKIDO());

            swkDtlArrey[6] = dtl.getSWK_SEI_NO();

            // String.valueOf renders the division as text. Should the getter return a null object,
            // the slot holds the text "null" rather than null.
            swkDtlArrey[7] = String.valueOf(dtl.getSWK_DC_KBN());

            swkDtlArrey[8] = dtl.getSWK_KMK_CODE();
            swkDtlArrey[9] = dtl.getSWK_HKM_CODE();
            swkDtlArrey[10] = dtl.getSWK_UKM_CODE();
            swkDtlArrey[11] = dtl.getSWK_DEP_CODE();

            // 税区分
            swkDtlArrey[12] = String.valueOf(dtl.getSWK_ZEI_KBN());

            // 貸借（本体）金額
            swkDtlArrey[13] = Util.isNullOrEmpty(dtl.getSWK_KIN()) ? "0" : dtl.getSWK_KIN().toPlainString();

            // 消費税額
            swkDtlArrey[14] = Util.isNullOrEmpty(dtl.getSWK_ZEI_KIN()) ? "0" : dtl.getSWK_ZEI_KIN().toPlainString();

            // Missing amounts and rates in slots 13, 14, 16, 44, 45 and 47 are sent as "0". The
            // foreign-currency slots 34 to 37 are always sent empty, and slot 46 is always "0".
            swkDtlArrey[15] = dtl.getSWK_ZEI_CODE();

            // 消費税率
            swkDtlArrey[16] = Util.isNullOrEmpty(dtl.getSWK_ZEI_RATE()) ? "0" : dtl.getSWK_ZEI_RATE().toString();

            swkDtlArrey[17] = dtl.getSWK_GYO_TEK_CODE();
            swkDtlArrey[18] = dtl.getSWK_GYO_TEK();
            swkDtlArrey[19] = dtl.getSWK_TRI_CODE();
            swkDtlArrey[20] = dtl.getSWK_EMP_CODE();
            swkDtlArrey[21] = dtl.getSWK_KNR_CODE_1();
            swkDtlArrey[22] = dtl.getSWK_KNR_CODE_2();
            swkDtlArrey[23] = dtl.getSWK_KNR_CODE_3();
            swkDtlArrey[24] = dtl.getSWK_KNR_CODE_4();
            swkDtlArrey[25] = dtl.getSWK_KNR_CODE_5();
            swkDtlArrey[26] = dtl.getSWK_KNR_CODE_6();

            swkDtlArrey[27] = dtl.getSWK_HM_1();
            swkDtlArrey[28] = dtl.getSWK_HM_2();
            swkDtlArrey[29] = dtl.getSWK_HM_3();

            // 自動振替区分
            swkDtlArrey[30] = String.valueOf(dtl.getSWK_AUTO_KBN());

            // 伝票区分
            swkDtlArrey[31] = dtl.getSWK_DATA_KBN();

            // Slot 54 is filled out of index order, next to slot 31; both are overwritten by
            // insertExpPayDiffSlip.
            swkDtlArrey[54] = dtl.getDEN_SYU_CODE();

            // 請求書区分
            swkDtlArrey[32] = "1";

            // Slot 32 is fixed at "1". Slot 38 gets the current date string at build time, while
            // slot 39 copies the detail's own UPD_DATE.
            swkDtlArrey[33] = String.valueOf(dtl.getSWK_KSN_KBN());

            // 貸借（本体）外貨金額
            swkDtlArrey[34] = "";

            // 消費税額 外貨
            swkDtlArrey[35] = "";

            // 外貨レート
            swkDtlArrey[36] = "";

            // 振替伝票利用区分
            swkDtlArrey[37] = "";

            // 更新日付
            swkDtlArrey[38] = Util.getCurrentDateString();

            // 更新日付
            swkDtlArrey[39] = DateUtil.toYMDString(dtl.getUPD_DATE());

            // 作成プログラムID
            swkDtlArrey[40] = dtl.getPRG_ID();

            // 作成ユーザID
            swkDtlArrey[41] = dtl.getUSR_ID();

            // 仕訳貨会社コード
            swkDtlArrey[42] = dtl.getSWK_K_KAI_CODE();

            // 通貨コード
            swkDtlArrey[43] = dtl.getSWK_CUR_CODE();

            // 通貨レート
            swkDtlArrey[44] = Util.isNullOrEmpty(dtl.getSWK_CUR_RATE()) ? "0" : dtl.getSWK_CUR_RATE().toString();

            // 貸借（外貨）外貨金額
            swkDtlArrey[45] = Util.isNullOrEmpty(dtl.getSWK_IN_KIN()) ? "0" : dtl.getSWK_IN_KIN().toString();

            // 消費税金額（外貨）
            swkDtlArrey[46] = "0";

            // 消費税金額
            swkDtlArrey[47] = Util.isNullOrEmpty(dtl.getSWK_IN_ZEI_KIN()) ? "0" : dtl.getSWK_IN_ZEI_KIN()
                    .toPlainString();

            // 決済区分
            swkDtlArrey[48] = String.valueOf(dtl.getSWK_KESI_KBN());

            // 決済日
            swkDtlArrey[49] = DateUtil.toYMDString(dtl.getSWK_KESI_DATE());

            // 決済伝票NO
            swkDtlArrey[50] = dtl.getSWK_KESI_DEN_NO();

            // 照合伝票NO
            swkDtlArrey[51] = dtl.getSWK_SOUSAI_DEN_NO();

            // 照合日
            swkDtlArrey[52] = DateUtil.toYMDString(dtl.getSWK_SOUSAI_DATE());

            // 発生日
            swkDtlArrey[53] = DateUtil.toYMDString(dtl.getHAS_DATE());

            list.add(swkDtlArrey);

        }

        return list;
    }


    /**
     * 会計伝票ヘッダの作成
     * 
     * @return String[]
     */
    private String[] getApSwkHdrData() {

        // Reads the apSwkHdr field, so it must run after insertExpPayDiffSlip has stored and
        // stamped the header; every slot from 0 to 57 is assigned.
        String[] apSwkHdrArrey = new String[58];

        apSwkHdrArrey[0] = apSwkHdr.getKAI_CODE();
        // 伝票日付
        apSwkHdrArrey[1] = DateUtil.toYMDString(apSwkHdr.getSWK_DEN_DATE());

        apSwkHdrArrey[2] = apSwkHdr.getSWK_DEN_NO();

        apSwkHdrArrey[3] = apSwkHdr.getSWK_KMK_CODE();
        apSwkHdrArrey[4] = apSwkHdr.getSWK_HKM_CODE();
        apSwkHdrArrey[5] = apSwkHdr.getSWK_UKM_CODE();
        apSwkHdrArrey[6] = apSwkHdr.getSWK_DEP_CODE();
        apSwkHdrArrey[7] = apSwkHdr.getSWK_TRI_CODE();

        apSwkHdrArrey[8] = apSwkHdr.getSWK_EMP_CODE();

        // 保留区分
        apSwkHdrArrey[9] = String.valueOf(apSwkHdr.getSWK_HORYU_KBN());

        apSwkHdrArrey[10] = apSwkHdr.getSWK_SIHA_KBN();
        apSwkHdrArrey[11] = apSwkHdr.getSWK_KARI_DEP_CODE();
        apSwkHdrArrey[12] = apSwkHdr.getSWK_UKE_DEP_CODE();

        // 支払日
        apSwkHdrArrey[13] = DateUtil.toYMDString(apSwkHdr.getSWK_SIHA_DATE());

        // 仮払金額
        apSwkHdrArrey[14] = Util.isNullOrEmpty(apSwkHdr.getSWK_KARI_KIN()) ? "0" : apSwkHdr.getSWK_KARI_KIN()
                .toPlainString();

        // 経費金額
        apSwkHdrArrey[15] = Util.isNullOrEmpty(apSwkHdr.getSWK_KEIHI_KIN()) ? "0" : apSwkHdr.getSWK_KEIHI_KIN()
                .toPlainString();

        // 支払金額
        apSwkHdrArrey[16] = Util.isNullOrEmpty(apSwkHdr.getSWK_SIHA_KIN()) ? "0" : apSwkHdr.getSWK_SIHA_KIN()
                .toPlainString();

        apSwkHdrArrey[17] = apSwkHdr.getSWK_KARI_DR_DEN_NO();
        apSwkHdrArrey[18] = apSwkHdr.getSWK_KARI_CR_DEN_NO();

        // 原価配賦区分
        apSwkHdrArrey[19] = "0";

        apSwkHdrArrey[20] = apSwkHdr.getSWK_SEI_NO();
        // Slot 21 carries the "22" stamped in insertExpPayDiffSlip.
        apSwkHdrArrey[21] = apSwkHdr.getSWK_DATA_KBN();
        apSwkHdrArrey[22] = apSwkHdr.getSWK_UKE_DEP_CODE();
        apSwkHdrArrey[23] = apSwkHdr.getSWK_TEK_CODE();
        apSwkHdrArrey[24] = apSwkHdr.getSWK_TEK();
        apSwkHdrArrey[25] = apSwkHdr.getSWK_BEFORE_DEN_NO();
        // Slots 19, 26, 27, 28, 32, 35 and 56 are constants, not taken from the entity.
        apSwkHdrArrey[26] = "1";

        // 集約部門コード
        apSwkHdrArrey[27] = "";

        // 送金集約明細番号
        apSwkHdrArrey[28] = "";

        // 申請者コード
        apSwkHdrArrey[29] = apSwkHdr.getSWK_IRAI_EMP_CODE();

        // 申請部門コード
        apSwkHdrArrey[30] = apSwkHdr.getSWK_IRAI_DEP_CODE();

        // 更新日付
        apSwkHdrArrey[31] = Util.getCurrentDateString();

        // 前渡区分
        apSwkHdrArrey[32] = "0";

        // Slots 31 and 34 both get the current date string at build time, not values from the
        // header entity.
        apSwkHdrArrey[33] = String.valueOf(apSwkHdr.getSWK_KSN_KBN());

        // 計上日
        apSwkHdrArrey[34] = Util.getCurrentDateString();

        // 請求担当者コード
        apSwkHdrArrey[35] = "";

        // 作成プログラムID
        apSwkHdrArrey[36] = apSwkHdr.getPRG_ID();

        // 作成ユーザID
        apSwkHdrArrey[37] = apSwkHdr.getUSR_ID();

        apSwkHdrArrey[38] = apSwkHdr.getSWK_TJK_CODE();

        apSwkHdrArrey[39] = apSwkHdr.getSWK_CUR_CODE();

        // 通貨レート
        apSwkHdrArrey[40] = Util.isNullOrEmpty(apSwkHdr.getSWK_CUR_RATE()) ? "0" : apSwkHdr.getSWK_CUR_RATE()
                .toPlainString();

        // 外貨金額
        apSwkHdrArrey[41] = Util.isNullOrEmpty(apSwkHdr.getSWK_IN_KARI_KIN()) ? "0" : apSwkHdr.getSWK_IN_KARI_KIN()
                .toPlainString();

        // 外貨経費金額
        apSwkHdrArrey[42] = Util.isNullOrEmpty(apSwkHdr.getSWK_IN_KEIHI_KIN()) ? "0" : apSwkHdr.getSWK_IN_KEIHI_KIN()
                .toPlainString();

        // 外貨支払金額
        apSwkHdrArrey[43] = Util.isNullOrEmpty(apSwkHdr.getSWK_IN_SIHA_KIN()) ? "0" : apSwkHdr.getSWK_IN_SIHA_KIN()
                .toPlainString();

        // システム区分
        apSwkHdrArrey[44] = apSwkHdr.getSWK_SYS_KBN();

        // 伝種区分
        apSwkHdrArrey[45] = apSwkHdr.getSWK_DEN_SYU();

        apSwkHdrArrey[46] = String.valueOf(apSwkHdr.getSWK_TUKE_KBN());

        // A missing update count becomes an empty string, not "0" as missing amounts do; otherwise
        // its value is written as text.
        if (Util.isNullOrEmpty(apSwkHdr.getSWK_UPD_CNT())) {
            apSwkHdrArrey[47] = "";
        } else {
            apSwkHdrArrey[47] = String.valueOf(apSwkHdr.getSWK_UPD_CNT());
        }

        apSwkHdrArrey[48] = apSwkHdr.getSWK_INV_CUR_CODE();

        // Missing values in slots 49, 50 and 55 become "0".
        apSwkHdrArrey[49] = Util.isNullOrEmpty(apSwkHdr.getSWK_INV_CUR_RATE()) ? "0" : apSwkHdr.getSWK_INV_CUR_RATE()
                .toPlainString();

        apSwkHdrArrey[50] = Util.isNullOrEmpty(apSwkHdr.getSWK_INV_KIN()) ? "0" : apSwkHdr.getSWK_INV_KIN()
                .toPlainString();

        apSwkHdrArrey[51] = apSwkHdr.getSWK_CBK_CODE();

        apSwkHdrArrey[52] = DateUtil.toYMDString(apSwkHdr.getSWK_SSY_DATE());
        apSwkHdrArrey[53] = apSwkHdr.getSWK_UTK_NO();
        apSwkHdrArrey[54] = apSwkHdr.getSWK_KARI_CUR_CODE();

        // 外貨レート
        apSwkHdrArrey[55] = Util.isNullOrEmpty(apSwkHdr.getSWK_KARI_CUR_RATE()) ? "0" : apSwkHdr.getSWK_KARI_CUR_RATE()
                .toPlainString();
        apSwkHdrArrey[56] = "";
        apSwkHdrArrey[57] = apSwkHdr.getSWK_HOH_CODE();

        // The caller escapes this array into one string for the condition map.
        return apSwkHdrArrey;

    }

}
