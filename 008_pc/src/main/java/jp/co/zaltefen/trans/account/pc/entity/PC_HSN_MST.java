/*
 * Holds one master row as a mutable bean of seventeen private fields, each with its own getter and
 * setter. Alongside the keys (company, breakdown class and code, target company, and segment class
 * and code), it carries short and full display names plus validity and audit dates. toString and
 * toObjectArray both walk the fields in declaration order, with no validation or conversion.
 */
package jp.co.zaltefen.trans.account.pc.entity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;

/**
 * 配賦体系マスタ
 */
public class PC_HSN_MST implements TInterfaceHasToObjectArray {

    /** テーブル名 */
    public static final String TABLE = "PC_HSN_MST";

    /** 会社コード */
    private String kAI_CODE = "";

    /** 科目内訳区分 */
    private int kNR_KBN = 0;

    /** 配賦科目内訳コード */
    private String hSN_KNR_CODE = "";

    /** 科目内訳略称 */
    private String KNR_NAME_S = "";

    /** 配賦対象会社コード */
    private String hSN_KAI_CODE = "";

    /** 会社略称 */
    private String kAI_NAME_S;

    /** 配賦対象セグメント区分 */
    private int hSN_SGM_KBN = 0;

    /** 配賦対象セグメントコード */
    private String hSN_SGM_CODE;

    /** セグメント略称 */
    private String kNR_SGM_NAME_S = "";

    /** 有効開始日 */
    private Date sTR_DATE;

    /** 有効終了日 */
    private Date eND_DATE;

    /** 入力年月日/時分秒 */
    private Date iNP_DATE;

    /** 更新年月日/時分秒 */
    private Date uPD_DATE;

    /** プログラムID */
    private String pRG_ID;

    /** ユーザID */
    private String uSR_ID;

    /** 科目内訳名称 */
    private String kNR_NAME_K;

    /** セグメント名称 */
    private String kNR_SGM_NAME_K = "";

    /**
     * @return 有効終了日
     */
    public Date getEND_DATE() {
        // Returns the stored Date without copying it; sTR_DATE and eND_DATE both start null, and
        // nothing here checks that the end date falls after the start date.
        return this.eND_DATE;
    }

    /**
     * @param eNDDate 有効終了日
     */
    public void setEND_DATE(Date eNDDate) {
        this.eND_DATE = eNDDate;
    }

    /**
     * @return 配賦対象会社コード
     */
    public String getHSN_KAI_CODE() {
        return this.hSN_KAI_CODE;
    }

    /**
     * @param hSNKAICODE 配賦対象会社コード
     */
    public void setHSN_KAI_CODE(String hSNKAICODE) {
        this.hSN_KAI_CODE = hSNKAICODE;
    }

    /**
     * @return 配賦科目内訳コード
     */
    public String getHSN_KNR_CODE() {
        return this.hSN_KNR_CODE;
    }

    /**
     * @param hSNKNRCODE 配賦科目内訳コード
     */
    public void setHSN_KNR_CODE(String hSNKNRCODE) {
        this.hSN_KNR_CODE = hSNKNRCODE;
    }

    /**
     * @return 配賦対象セグメントコード
     */
    public String getHSN_SGM_CODE() {
        // Starts null, whereas hSN_KNR_CODE and hSN_KAI_CODE start as the empty string, so a
        // caller reading an untouched row must handle both cases.
        return this.hSN_SGM_CODE;
    }

    /**
     * @param hSNSGMCODE 配賦対象セグメントコード
     */
    public void setHSN_SGM_CODE(String hSNSGMCODE) {
        this.hSN_SGM_CODE = hSNSGMCODE;
    }

    /**
     * @return 配賦対象セグメント区分
     */
    public int getHSN_SGM_KBN() {
        // An unset value reads as 0, the field's explicit default; any int is stored without a
        // range check.
        return this.hSN_SGM_KBN;
    }

    /**
     * @param hSNSGMKBN 配賦対象セグメント区分
     */
    public void setHSN_SGM_KBN(int hSNSGMKBN) {
        this.hSN_SGM_KBN = hSNSGMKBN;
    }

    /**
     * @return 入力年月日/時分秒
     */
    public Date getINP_DATE() {
        return this.iNP_DATE;
    }

    /**
     * @param iNPDate 入力年月日/時分秒
     */
    public void setINP_DATE(Date iNPDate) {
        this.iNP_DATE = iNPDate;
    }

    /**
     * @return 会社コード
     */
    public String getKAI_CODE() {
        return this.kAI_CODE;
    }

    /**
     * @param kaICODE 会社コード
     */
    public void setKAI_CODE(String kaICODE) {
        this.kAI_CODE = kaICODE;
    }

    /**
     * @return 科目内訳区分
     */
    public int getKNR_KBN() {
        return this.kNR_KBN;
    }

    /**
     * @param kNRKBN 科目内訳区分
     */
    public void setKNR_KBN(int kNRKBN) {
        this.kNR_KBN = kNRKBN;
    }

    /**
     * @return プログラムID
     */
    public String getPRG_ID() {
        return this.pRG_ID;
    }

    /**
     * @param pRGId プログラムID
     */
    public void setPRG_ID(String pRGId) {
        this.pRG_ID = pRGId;
    }

    /**
     * @return 有効開始日
     */
    public Date getSTR_DATE() {
        return this.sTR_DATE;
    }

    /**
     * @param sTRDate 有効開始日
     */
    public void setSTR_DATE(Date sTRDate) {
        this.sTR_DATE = sTRDate;
    }

    /**
     * @return 更新年月日/時分秒
     */
    public Date getUPD_DATE() {
        return this.uPD_DATE;
    }

    /**
     * @param uPDDate 更新年月日/時分秒
     */
    public void setUPD_DATE(Date uPDDate) {
        this.uPD_DATE = uPDDate;
    }

    /**
     * @return ユーザID
     */
    public String getUSR_ID() {
        return this.uSR_ID;
    }

    /**
     * @param uSRId ユーザID
     */
    public void setUSR_ID(String uSRId) {
        this.uSR_ID = uSRId;
    }

    /**
     * @return 科目名称
     */
    public String getKNR_NAME_S() {
        // Reads KNR_NAME_S, the one field here whose name starts with an upper-case letter;
        // toString labels it /KNR_NAME_S= and it starts as the empty string.
        return this.KNR_NAME_S;
    }

    /**
     * @param kNRNAMES 科目名称
     */
    public void setKNR_NAME_S(String kNRNAMES) {
        this.KNR_NAME_S = kNRNAMES;
    }

    /**
     * 会社名称
     *
     * @return 会社名称
     */
    public String getKAI_NAME_S() {
        // Starts null, unlike the other short names KNR_NAME_S and kNR_SGM_NAME_S, which start as
        // the empty string.
        return kAI_NAME_S;
    }

    /**
     * @param kaiNameS 会社名称
     */
    public void setKAI_NAME_S(String kaiNameS) {
        kAI_NAME_S = kaiNameS;
    }

    /**
     * @return 科目内訳名称
     */
    public String getKNR_NAME_K() {
        // Starts null; this full name is the last value toString prints and the last element
        // toObjectArray adds.
        return kNR_NAME_K;
    }

    /**
     * @param kNRNAMEK 科目内訳名称
     */
    public void setKNR_NAME_K(String kNRNAMEK) {
        kNR_NAME_K = kNRNAMEK;
    }

    /**
     * @return セグメント略称
     */
    public String getKNR_SGM_NAME_S() {
        return kNR_SGM_NAME_S;
    }

    /**
     * @param kNRSGMNAMES セグメント略称
     */
    public void setKNR_SGM_NAME_S(String kNRSGMNAMES) {
        kNR_SGM_NAME_S = kNRSGMNAMES;
    }

    /**
     * @return セグメント名称
     */
    public String getKNR_SGM_NAME_K() {
        // Starts as the empty string; this field appears in neither toString nor toObjectArray, so
        // this getter is the only way in this class to read it back.
        return kNR_SGM_NAME_K;
    }

    /**
     * @param kNRSGMNAMEK セグメント名称
     */
    public void setKNR_SGM_NAME_K(String kNRSGMNAMEK) {
        kNR_SGM_NAME_K = kNRSGMNAMEK;
    }

    /*
     * (非 Javadoc)
     *
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        // Prints the first sixteen declared fields as [/name=value...]; the label for
        // kNR_SGM_NAME_S is written KNR_SGM_NAME_S, so log text shows that spelling.
        StringBuffer buff = new StringBuffer("[");
        buff.append("/kAI_CODE=").append(this.kAI_CODE);
        buff.append("/kNR_KBN=").append(this.kNR_KBN);
        buff.append("/hSN_KNR_CODE=").append(this.hSN_KNR_CODE);
        buff.append("/KNR_NAME_S=").append(this.KNR_NAME_S);
        buff.append("/hSN_KAI_CODE=").append(this.hSN_KAI_CODE);
        buff.append("/kAI_NAME_S=").append(this.kAI_NAME_S);
        buff.append("/hSN_SGM_KBN=").append(this.hSN_SGM_KBN);
        buff.append("/hSN_SGM_CODE=").append(this.hSN_SGM_CODE);
        buff.append("/KNR_SGM_NAME_S=").append(this.kNR_SGM_NAME_S);
        buff.append("/sTR_DATE=").append(this.sTR_DATE);
        buff.append("/eND_DATE=").append(this.eND_DATE);
        buff.append("/iNP_DATE=").append(this.iNP_DATE);
        buff.append("/uPD_DATE=").append(this.uPD_DATE);
        buff.append("/pRG_ID=").append(this.pRG_ID);
        buff.append("/uSR_ID=").append(this.uSR_ID);
        buff.append("/kNR_NAME_K=").append(this.kNR_NAME_K);
        buff.append("]");
        return buff.toString();
    }

    /*
     * (非 Javadoc)
     *
     * @see jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray#toObjectArray()
     */
    public List<Object> toObjectArray() {

        // Sixteen values sit at indexes 0 to 15 in declaration order. The ints kNR_KBN (index 1)
        // and hSN_SGM_KBN (index 6) are autoboxed, and untouched String or Date fields appear as
        // "" or null according to their initialisers.
        List<Object> list = new ArrayList<Object>();

        list.add(this.kAI_CODE);
        list.add(this.kNR_KBN);
        list.add(this.hSN_KNR_CODE);
        list.add(this.KNR_NAME_S);
        list.add(this.hSN_KAI_CODE);
        list.add(this.kAI_NAME_S);
        list.add(this.hSN_SGM_KBN);
        list.add(this.hSN_SGM_CODE);
        list.add(this.kNR_SGM_NAME_S);
        list.add(this.sTR_DATE);
        list.add(this.eND_DATE);
        list.add(this.iNP_DATE);
        list.add(this.uPD_DATE);
        list.add(this.pRG_ID);
        list.add(this.uSR_ID);
        // kNR_NAME_K lands at index 15 after the audit fields; kNR_SGM_NAME_K, the last declared
        // field, is not added, so the list stops at sixteen entries.
        list.add(this.kNR_NAME_K);

        return list;
    }
}
