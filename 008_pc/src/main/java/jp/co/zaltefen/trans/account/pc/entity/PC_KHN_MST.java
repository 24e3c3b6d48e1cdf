/*
 * Holds one row of the PC_KHN_MST master as a bean. Each row pairs a before-conversion company,
 * account, sub-account and breakdown code (the kHN_ fields) with converted codes and short names,
 * plus validity and audit dates. Like PC_IF_SWK_DAT, it exposes toObjectArray for a positional
 * list and toString for a slash-separated dump. The two outputs differ in reach: toString prints
 * all 30 fields, while toObjectArray ends after kBN with 22, without iNP_DATE, uPD_DATE, pRG_ID,
 * uSR_ID or the four old fields. Setters store values as given, with no validation.
 */
package jp.co.zaltefen.trans.account.pc.entity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;

/**
 * 仕訳科目名称マスタ
 */
public class PC_KHN_MST extends TransferBase implements TInterfaceHasToObjectArray {

    /** テーブル名 */
    public static final String TABLE = "PC_KHN_MST";

    /** 会社コード */
    private String kAI_CODE = "";

    /** 変換前科目コード */
    private String kHN_KMK_CODE;

    /** 変換前科目略称 */
    private String kHN_KMK_NAME_S;

    /** 変換前補助科目コード */
    private String kHN_HKM_CODE;

    /** 変換前補助科目略称 */
    private String kHN_HKM_NAME_S;

    /** 変換前内訳コード */
    private String kHN_UKM_CODE;

    /** 変換前内訳略称 */
    private String kHN_UKM_NAME_S;

    /** 変換前会社コード */
    private String kHN_KAI_CODE;

    /** 部門略称 */
    private String dEP_NAME_S;

    /** 科目コード */
    private String kMK_CODE = "";

    /** 科目略称 */
    private String kMK_NAME_S;

    /** 補助科目コード */
    private String hKM_CODE;

    /** 補助科目略称 */
    private String hKM_NAME_S;

    /** 内訳コード */
    private String uKM_CODE;

    /** 内訳略称 */
    private String uKM_NAME_S;

    /** 登録日 */
    private Date sTR_DATE;

    /** 使用停止日付 */
    private Date eND_DATE;

    /** 入力日 */
    private Date iNP_DATE;

    /** 更新日 */
    private Date uPD_DATE;

    /** プログラムID */
    private String pRG_ID;

    /** ユーザID */
    private String uSR_ID;

    /** 会社略称（補助） */
    private String pC_CMP_HKM_NAME;

    /** 会社区分（補助） */
    private String pC_CMP_HKM_KBN;

    /** 会社略称（内訳） */
    private String pC_CMP_UKM_NAME;

    /** 会社区分（内訳） */
    private String pC_CMP_UKM_KBN;

    /** 区分 */
    private String kBN;

    /** 変換前会社コード */
    private String oldkhnKaiCode;

    /** 変換前科目コード */
    private String oldkmkCode;

    /** 変換前補助科目コード */
    private String oldhkmCode;

    /** 変換前内訳コード */
    private String oldukmCode;

    /**
     * 変換前補助科目コードの取得
     * 
     * @return 変換前補助科目コード
     */
    public String getOldhkmCode() {
        // The old codes are a second set of before-conversion values kept beside the kHN_ fields,
        // and nothing in this class links or copies between the two sets.
        return oldhkmCode;
    }

    /**
     * 変換前補助科目コードの設定
     * 
     * @param oldhkmCode 変換前補助科目コード
     */
    public void setOldhkmCode(String oldhkmCode) {
        // This value is stored only for reading back and for toString; toObjectArray does not
        // include it.
        this.oldhkmCode = oldhkmCode;
    }

    /**
     * 変換前会社コードの取得
     * 
     * @return 変換前会社コード
     */
    public String getOldkhnKaiCode() {
        return oldkhnKaiCode;
    }

    /**
     * 変換前会社コードの設定
     * 
     * @param oldkhnKaiCode 変換前会社コード
     */
    public void setOldkhnKaiCode(String oldkhnKaiCode) {
        // This field is separate from kHN_KAI_CODE even though both carry the same description, so
        // setting one leaves the other as it was.
        this.oldkhnKaiCode = oldkhnKaiCode;
    }

    /**
     * 変換前科目コードの取得
     * 
     * @return 変換前科目コード
     */
    public String getOldkmkCode() {
        return oldkmkCode;
    }

    /**
     * 変換前科目コードの設定
     * 
     * @param oldkmkCode 変換前科目コード
     */
    public void setOldkmkCode(String oldkmkCode) {
        this.oldkmkCode = oldkmkCode;
    }

    /**
     * 変換前内訳コードの取得
     * 
     * @return 変換前内訳コード
     */
    public String getOldukmCode() {
        return oldukmCode;
    }

    /**
     * 変換前内訳コードの設定
     * 
     * @param oldukmCode 変換前内訳コード
     */
    public void setOldukmCode(String oldukmCode) {
        this.oldukmCode = oldukmCode;
    }

    /**
     * 区分の取得
     * 
     * @return 区分
     */
    public String getKBN() {
        // kBN is the final element of toObjectArray, at index 21. It is a String rather than an
        // int, so an unset value is null, not 0.
        return kBN;
    }

    /**
     * 区分の設定
     * 
     * @param kbn 区分
     */
    public void setKBN(String kbn) {
        kBN = kbn;
    }

    /**
     * @return 部門略称を戻します。
     */
    public String getDEP_NAME_S() {
        return dEP_NAME_S;
    }

    /**
     * @param dep_name_s 部門略称を設定します。
     */
    public void setDEP_NAME_S(String dep_name_s) {
        dEP_NAME_S = dep_name_s;
    }

    /**
     * @return 使用停止日付を戻します。
     */
    public Date getEND_DATE() {
        // A null end date is stored and passed on as null, and this class does not compare it with
        // sTR_DATE or enforce any order between them.
        return eND_DATE;
    }

    /**
     * @param end_date 使用停止日付を設定します。
     */
    public void setEND_DATE(Date end_date) {
        eND_DATE = end_date;
    }

    /**
     * @return 補助科目コードを戻します。
     */
    public String getHKM_CODE() {
        return hKM_CODE;
    }

    /**
     * @param hkm_code 補助科目コードを設定します。
     */
    public void setHKM_CODE(String hkm_code) {
        hKM_CODE = hkm_code;
    }

    /**
     * @return 補助科目略称を戻します。
     */
    public String getHKM_NAME_S() {
        return hKM_NAME_S;
    }

    /**
     * @param hkm_name_s 補助科目略称を設定します。
     */
    public void setHKM_NAME_S(String hkm_name_s) {
        hKM_NAME_S = hkm_name_s;
    }

    /**
     * @return 入力日付を戻します。
     */
    public Date getINP_DATE() {
        // This date is not written by toObjectArray and shows up only in toString, like uPD_DATE,
        // pRG_ID and uSR_ID.
        return iNP_DATE;
    }

    /**
     * @param inp_date 入力日付を設定します。
     */
    public void setINP_DATE(Date inp_date) {
        iNP_DATE = inp_date;
    }

    /**
     * @return 会社コードを戻します。
     */
    public String getKAI_CODE() {
        // kAI_CODE starts as "", so a fresh row reports an empty company code rather than null,
        // and index 0 of toObjectArray is "".
        return kAI_CODE;
    }

    /**
     * @param kai_code 会社コードを設定します。
     */
    public void setKAI_CODE(String kai_code) {
        kAI_CODE = kai_code;
    }

    /**
     * @return 変換前補助科目コードを戻します。
     */
    public String getKHN_HKM_CODE() {
        return kHN_HKM_CODE;
    }

    /**
     * @param khn_hkm_code 変換前補助科目コードを設定します
     */
    public void setKHN_HKM_CODE(String khn_hkm_code) {
        kHN_HKM_CODE = khn_hkm_code;
    }

    /**
     * 
     * @return 変換前補助科目略称を戻します
     */
    public String getKHN_HKM_NAME_S() {
        return kHN_HKM_NAME_S;
    }

    /**
     * 
     * @param khn_hkm_name_s 値を設定する khn_hkm_name_s
     */
    public void setKHN_HKM_NAME_S(String khn_hkm_name_s) {
        kHN_HKM_NAME_S = khn_hkm_name_s;
    }

    /**
     * 
     * @return 変換前会社コードを戻します
     */
    public String getKHN_KAI_CODE() {
        return kHN_KAI_CODE;
    }

    /**
     * 
     * @param khnKaiCode 値を設定する khn_kai_code
     */
    public void setKHN_KAI_CODE(String khnKaiCode) {
        kHN_KAI_CODE = khnKaiCode;
    }

    /**
     * 
     * @return 変換前科目コードを戻します
     */
    public String getKHN_KMK_CODE() {
        return kHN_KMK_CODE;
    }

    /**
     * 
     * @param kmk_code 値を設定する kmk_code
     */
    public void setKHN_KMK_CODE(String kmk_code) {
        // Despite the parameter name, this writes the before-conversion code kHN_KMK_CODE; the
        // converted code is set through setKMK_CODE.
        kHN_KMK_CODE = kmk_code;
    }

    /**
     * 
     * @return 変換前科目略称を戻します
     */
    public String getKHN_KMK_NAME_S() {
        return kHN_KMK_NAME_S;
    }

    /**
     * kmk_name_sを設定する
     * 
     * @param kmk_name_s kmk_name_s 変換前科目略称
     */
    public void setKHN_KMK_NAME_S(String kmk_name_s) {
        kHN_KMK_NAME_S = kmk_name_s;
    }

    /**
     * 
     * @return 変換前内訳コードを戻します
     */
    public String getKHN_UKM_CODE() {
        return kHN_UKM_CODE;
    }

    /**
     * ukm_codeを設定する
     * 
     * @param ukm_code ukm_code 変換前内訳コード
     */
    public void setKHN_UKM_CODE(String ukm_code) {
        // Likewise, this writes kHN_UKM_CODE, not the converted uKM_CODE.
        kHN_UKM_CODE = ukm_code;
    }

    /**
     * @return 変換前内訳略称を戻します。
     */
    public String getKHN_UKM_NAME_S() {
        return kHN_UKM_NAME_S;
    }

    /**
     * @param khnUkmNameS 変換前内訳略称を設定します。
     */
    public void setKHN_UKM_NAME_S(String khnUkmNameS) {
        kHN_UKM_NAME_S = khnUkmNameS;
    }

    /**
     * @return 科目コードを戻します。
     */
    public String getKMK_CODE() {
        // Like kAI_CODE, this starts as "" instead of null. By contrast, hKM_CODE and uKM_CODE
        // stay null until set.
        return kMK_CODE;
    }

    /**
     * @param kmk_code 科目コードを設定します。
     */
    public void setKMK_CODE(String kmk_code) {
        kMK_CODE = kmk_code;
    }

    /**
     * @return 科目略称を戻します。
     */
    public String getKMK_NAME_S() {
        return kMK_NAME_S;
    }

    /**
     * @param kmk_name_s 科目略称を設定します。
     */
    public void setKMK_NAME_S(String kmk_name_s) {
        kMK_NAME_S = kmk_name_s;
    }

    /**
     * @return プログラムIDを戻します。
     */
    public String getPRG_ID() {
        return pRG_ID;
    }

    /**
     * @param prg_id プログラムIDを設定します。
     */
    public void setPRG_ID(String prg_id) {
        pRG_ID = prg_id;
    }

    /**
     * @return 登録日を戻します。
     */
    public Date getSTR_DATE() {
        return sTR_DATE;
    }

    /**
     * @param str_date 登録日を設定します。
     */
    public void setSTR_DATE(Date str_date) {
        sTR_DATE = str_date;
    }

    /**
     * @return 内訳コードを戻します。
     */
    public String getUKM_CODE() {
        return uKM_CODE;
    }

    /**
     * @param ukm_code 内訳コードを設定します。
     */
    public void setUKM_CODE(String ukm_code) {
        uKM_CODE = ukm_code;
    }

    /**
     * @return 内訳略称を戻します。
     */
    public String getUKM_NAME_S() {
        return uKM_NAME_S;
    }

    /**
     * @param ukm_name_s 内訳略称を設定します。
     */
    public void setUKM_NAME_S(String ukm_name_s) {
        uKM_NAME_S = ukm_name_s;
    }

    /**
     * @return 更新日を戻します。
     */
    public Date getUPD_DATE() {
        return uPD_DATE;
    }

    /**
     * @param upd_date 更新日を設定します。
     */
    public void setUPD_DATE(Date upd_date) {
        uPD_DATE = upd_date;
    }

    /**
     * @return ユーザIDを戻します。
     */
    public String getUSR_ID() {
        return uSR_ID;
    }

    /**
     * @param usr_id ユーザIDを設定します。
     */
    public void setUSR_ID(String usr_id) {
        uSR_ID = usr_id;
    }

    /**
     * 
     * @return 会社区分（補助）
     */
    public String getPC_CMP_HKM_KBN() {
        // The four PC_CMP_ fields hold a company short name and flag for the sub-account and for
        // the breakdown code. They occupy indexes 17 to 20 of toObjectArray, sub-account pair
        // first.
        return pC_CMP_HKM_KBN;
    }

    /**
     * 
     * @param pc_cmp_hkm_kbn 会社区分（補助）
     */
    public void setPC_CMP_HKM_KBN(String pc_cmp_hkm_kbn) {
        pC_CMP_HKM_KBN = pc_cmp_hkm_kbn;
    }

    /**
     * 
     * @return 会社略称（補助）
     */
    public String getPC_CMP_HKM_NAME() {
        return pC_CMP_HKM_NAME;
    }

    /**
     * 
     * @param pc_cmp_hkm_name PC_CMP_HKM_NAME
     */
    public void setPC_CMP_HKM_NAME(String pc_cmp_hkm_name) {
        pC_CMP_HKM_NAME = pc_cmp_hkm_name;
    }

    /**
     * 
     * @return 会社区分（内訳）
     */
    public String getPC_CMP_UKM_KBN() {
        return pC_CMP_UKM_KBN;
    }

    /**
     * 
     * @param pc_cmp_ukm_kbn PC_CMP_UKM_KBN
     */
    public void setPC_CMP_UKM_KBN(String pc_cmp_ukm_kbn) {
        pC_CMP_UKM_KBN = pc_cmp_ukm_kbn;
    }

    /**
     * 
     * @return 会社略称（内訳）
     */
    public String getPC_CMP_UKM_NAME() {
        return pC_CMP_UKM_NAME;
    }

    /**
     * 
     * @param pc_cmp_ukm_name PC_CMP_UKM_NAME
     */
    public void setPC_CMP_UKM_NAME(String pc_cmp_ukm_name) {
        pC_CMP_UKM_NAME = pc_cmp_ukm_name;
    }

    /**
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        // Builds "[", then "/name=value" for each of the 30 fields in declaration order, then "]".
        // Nulls print as "null" and Dates use Date.toString.
        StringBuffer buff = new StringBuffer("[");

        buff.append("/kAI_CODE=").append(this.kAI_CODE);
        buff.append("/kHN_KMK_CODE=").append(this.kHN_KMK_CODE);
        buff.append("/kHN_KMK_NAME_S=").append(this.kHN_KMK_NAME_S);
        buff.append("/kHN_HKM_CODE=").append(this.kHN_HKM_CODE);
        buff.append("/kHN_HKM_NAME_S=").append(this.kHN_HKM_NAME_S);
        buff.append("/kHN_UKM_CODE=").append(this.kHN_UKM_CODE);
        buff.append("/kHN_UKM_NAME_S=").append(this.kHN_UKM_NAME_S);
        buff.append("/kHN_KAI_CODE=").append(this.kHN_KAI_CODE);
        buff.append("/dEP_NAME_S=").append(this.dEP_NAME_S);
        buff.append("/kMK_CODE=").append(this.kMK_CODE);
        buff.append("/kMK_NAME_S=").append(this.kMK_NAME_S);
        buff.append("/hKM_CODE=").append(this.hKM_CODE);
        buff.append("/hKM_NAME_S=").append(this.hKM_NAME_S);
        buff.append("/uKM_CODE=").append(this.uKM_CODE);
        buff.append("/uKM_NAME_S=").append(this.uKM_NAME_S);
        buff.append("/sTR_DATE=").append(this.sTR_DATE);
        buff.append("/eND_DATE=").append(this.eND_DATE);
        buff.append("/iNP_DATE=").append(this.iNP_DATE);
        buff.append("/uPD_DATE=").append(this.uPD_DATE);
        buff.append("/pRG_ID=").append(this.pRG_ID);
        buff.append("/uSR_ID=").append(this.uSR_ID);
        buff.append("/pC_CMP_HKM_NAME=").append(this.pC_CMP_HKM_NAME);
        buff.append("/pC_CMP_HKM_KBN=").append(this.pC_CMP_HKM_KBN);
        buff.append("/pC_CMP_UKM_NAME=").append(this.pC_CMP_UKM_NAME);
        buff.append("/pC_CMP_UKM_KBN=").append(this.pC_CMP_UKM_KBN);
        buff.append("/kBN=").append(this.kBN);
        // The old codes appear here but not in toObjectArray, so log output shows more of the row
        // than the positional list carries.
        buff.append("/oldkhnKaiCode=").append(this.oldkhnKaiCode);
        buff.append("/oldkmkCode=").append(this.oldkmkCode);
        buff.append("/oldhkmCode=").append(this.oldhkmCode);
        buff.append("/oldukmCode=").append(this.oldukmCode);

        buff.append("]");

        return buff.toString();
    }

    /**
     * @see jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray#toObjectArray()
     */
    public List<Object> toObjectArray() {

        // A new list is built on each call, so callers may alter it without touching the entity.
        List<Object> list = new ArrayList<Object>();

        // Indexes 0 to 7 are the company code and the seven before-conversion values, in the order
        // the kHN_ fields are declared.
        list.add(kAI_CODE);
        list.add(kHN_KMK_CODE);
        list.add(kHN_KMK_NAME_S);
        list.add(kHN_HKM_CODE);
        list.add(kHN_HKM_NAME_S);
        list.add(kHN_UKM_CODE);
        list.add(kHN_UKM_NAME_S);
        list.add(kHN_KAI_CODE);

        // Indexes 8 to 16 carry the department short name, the converted codes with their short
        // names, then the start and end dates. iNP_DATE and uPD_DATE, declared next, are not
        // added.
        list.add(dEP_NAME_S);
        list.add(kMK_CODE);
        list.add(kMK_NAME_S);
        list.add(hKM_CODE);
        list.add(hKM_NAME_S);
        list.add(uKM_CODE);
        list.add(uKM_NAME_S);
        list.add(sTR_DATE);
        list.add(eND_DATE);

        // Indexes 17 to 21 close the list, so any consumer reading by position must shift if an
        // entry is inserted above.
        list.add(pC_CMP_HKM_NAME);
        list.add(pC_CMP_HKM_KBN);
        list.add(pC_CMP_UKM_NAME);
        list.add(pC_CMP_UKM_KBN);
        list.add(kBN);

        // Always returns exactly 22 elements, some possibly null, whichever setters were called.
        return list;
    }

}
