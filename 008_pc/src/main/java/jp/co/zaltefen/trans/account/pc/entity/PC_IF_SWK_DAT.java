/*
 * Holds one row of voucher data bound for the PC_IF_SWK_DAT table as a plain bean. Callers fill it
 * through the setters, then toObjectArray flattens 22 of its fields into a positional list, and
 * toString renders a slash-separated dump for logs. No setter checks or converts its input, so
 * every field holds exactly what was last set, and the int fields read 0 until set. The voucher
 * date is kept three ways: as a Date, as a String, and as a second Date. Only sWK_DEN_DATE takes
 * part in toString and toObjectArray; the other two are carried for callers that read them back.
 */
package jp.co.zaltefen.trans.account.pc.entity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;

/**
 * PC_IF_SWK_DATデータ
 */
public class PC_IF_SWK_DAT implements TInterfaceHasToObjectArray {

    /** テーブル名 */
    public static final String TABLE = "PC_IF_SWK_DAT";

    /** 会社コード */
    private String kAI_CODE = "";

    /** 伝票日付 */
    private Date sWK_DEN_DATE;

    /** 伝票日付(文字列) */
    private String sTR_SWK_DEN_DATE;

    /** 伝票日付(日付型) */
    private Date dAT_SWK_DEN_DATE;

    /** 伝票番号 */
    private String sWK_DEN_NO;

    /** 受信日付 */
    private Date sWK_UKE_DATE;

    /** 年度 */
    private int sWK_NENDO;

    /** 月度 */
    private int sWK_TUKIDO;

    /** 更新区分 */
    private int sWK_UPD_KBN;

    /** 決算区分 */
    private int sWK_KSN_KBN;

    /** 部門コード */
    private String sWK_DEP_CODE;

    /** 科目コード */
    private String sWK_KMK_CODE;

    /** 補助科目コード */
    private String sWK_HKM_CODE;

    /** 内訳コード */
    private String sWK_UKM_CODE;

    /** 取引先コード */
    private String sWK_TRI_CODE;

    /** 通貨コード */
    private String sWK_CUR_CODE;

    /** DC区分 */
    private int sWK_DC_KBN;

    /** 管理コード */
    private String sWK_KNR_CODE_1;

    /** 管理コード */
    private String sWK_KNR_CODE_2;

    /** 管理コード */
    private String sWK_KNR_CODE_3;

    /** 管理コード */
    private String sWK_KNR_CODE_4;

    /** 管理コード */
    private String sWK_KNR_CODE_5;

    /** 管理コード */
    private String sWK_KNR_CODE_6;

    /** 金額 */
    private BigDecimal sWK_KIN;

    /**
     * 会社コードを取得
     * 
     * @return 会社コード
     */
    public String getKAI_CODE() {
        // kAI_CODE starts as an empty string, so this returns "" rather than null until a caller
        // passes null to the setter.
        return kAI_CODE;
    }

    /**
     * 会社コードを設定
     * 
     * @param kai_code 会社コード
     */
    public void setKAI_CODE(String kai_code) {
        // There is no trimming or null check, so passing null replaces the empty-string default
        // and then flows as null into toString and toObjectArray.
        kAI_CODE = kai_code;
    }

    /**
     * 通貨コードを取得
     * 
     * @return 通貨コード
     */
    public String getSWK_CUR_CODE() {
        return sWK_CUR_CODE;
    }

    /**
     * 通貨コードを設定
     * 
     * @param swk_cur_code 通貨コード
     */
    public void setSWK_CUR_CODE(String swk_cur_code) {
        sWK_CUR_CODE = swk_cur_code;
    }

    /**
     * DC区分を取得
     * 
     * @return DC区分
     */
    public int getSWK_DC_KBN() {
        // The DC flag is a primitive int, so an unset row reports 0, and toObjectArray boxes it to
        // an Integer 0 rather than null.
        return sWK_DC_KBN;
    }

    /**
     * DC区分を設定
     * 
     * @param swk_dc_kbn DC区分
     */
    public void setSWK_DC_KBN(int swk_dc_kbn) {
        sWK_DC_KBN = swk_dc_kbn;
    }

    /**
     * 伝票日付を取得
     * 
     * @return 伝票日付
     */
    public Date getSWK_DEN_DATE() {
        return sWK_DEN_DATE;
    }

    /**
     * 伝票日付を設定
     * 
     * @param swk_den_date 伝票日付
     */
    public void setSWK_DEN_DATE(Date swk_den_date) {
        // Only this Date is written by toObjectArray and toString, not the string or date-typed
        // variants. A caller that fills only setSTR_SWK_DEN_DATE or setDAT_SWK_DEN_DATE therefore
        // leaves the list's second slot (index 1) null.
        sWK_DEN_DATE = swk_den_date;
    }

    /**
     * 伝票日付(文字型)を取得
     * 
     * @return 伝票日付(文字型)
     */
    public String getSTR_SWK_DEN_DATE() {
        return sTR_SWK_DEN_DATE;
    }

    /**
     * 伝票日付(文字型)を設定
     * 
     * @param str_swk_den_date 伝票日付(文字型)
     */
    public void setSTR_SWK_DEN_DATE(String str_swk_den_date) {
        // The string is stored as given with no parsing, and nothing in this class keeps it in
        // step with sWK_DEN_DATE or dAT_SWK_DEN_DATE.
        sTR_SWK_DEN_DATE = str_swk_den_date;
    }

    /**
     * 伝票日付(日付型)を取得
     * 
     * @return 伝票日付(日付型)
     */
    public Date getDAT_SWK_DEN_DATE() {
        return dAT_SWK_DEN_DATE;
    }

    /**
     * 伝票日付(日付型)を設定
     * 
     * @param dat_swk_den_date 伝票日付(日付型)
     */
    public void setDAT_SWK_DEN_DATE(Date dat_swk_den_date) {
        // This field is independent of sWK_DEN_DATE even though both are Date, so setting one
        // leaves the other unchanged.
        dAT_SWK_DEN_DATE = dat_swk_den_date;
    }

    /**
     * 伝票番号を取得
     * 
     * @return 伝票番号
     */
    public String getSWK_DEN_NO() {
        return sWK_DEN_NO;
    }

    /**
     * 伝票番号を設定
     * 
     * @param swk_den_no 伝票番号
     */
    public void setSWK_DEN_NO(String swk_den_no) {
        sWK_DEN_NO = swk_den_no;
    }

    /**
     * 部門コードを取得
     * 
     * @return 部門コード
     */
    public String getSWK_DEP_CODE() {
        return sWK_DEP_CODE;
    }

    /**
     * 部門コードを設定
     * 
     * @param swk_dep_code 部門コード
     */
    public void setSWK_DEP_CODE(String swk_dep_code) {
        sWK_DEP_CODE = swk_dep_code;
    }

    /**
     * 補助科目コードを取得
     * 
     * @return 補助科目コード
     */
    public String getSWK_HKM_CODE() {
        return sWK_HKM_CODE;
    }

    /**
     * 補助科目コードを設定
     * 
     * @param swk_hkm_code 補助科目コード
     */
    public void setSWK_HKM_CODE(String swk_hkm_code) {
        sWK_HKM_CODE = swk_hkm_code;
    }

    /**
     * 科目コードを取得
     * 
     * @return 科目コード
     */
    public String getSWK_KMK_CODE() {
        return sWK_KMK_CODE;
    }

    /**
     * 科目コードを設定
     * 
     * @param swk_kmk_code 科目コード
     */
    public void setSWK_KMK_CODE(String swk_kmk_code) {
        sWK_KMK_CODE = swk_kmk_code;
    }

    /**
     * 管理コードを取得
     * 
     * @return 管理コード
     */
    public String getSWK_KNR_CODE_1() {
        return sWK_KNR_CODE_1;
    }

    /**
     * 管理コードを設定
     * 
     * @param swk_knr_code_1 管理コード
     */
    public void setSWK_KNR_CODE_1(String swk_knr_code_1) {
        // The six management codes are separate fields with no array behind them. They reach
        // toObjectArray as indexes 15 to 20, in numeric order.
        sWK_KNR_CODE_1 = swk_knr_code_1;
    }

    /**
     * 管理コードを取得
     * 
     * @return 管理コード
     */
    public String getSWK_KNR_CODE_2() {
        return sWK_KNR_CODE_2;
    }

    /**
     * 管理コードを設定
     * 
     * @param swk_knr_code_2 管理コード
     */
    public void setSWK_KNR_CODE_2(String swk_knr_code_2) {
        sWK_KNR_CODE_2 = swk_knr_code_2;
    }

    /**
     * 管理コードを取得
     * 
     * @return 管理コード
     */
    public String getSWK_KNR_CODE_3() {
        return sWK_KNR_CODE_3;
    }

    /**
     * 管理コードを設定
     * 
     * @param swk_knr_code_3 管理コード
     */
    public void setSWK_KNR_CODE_3(String swk_knr_code_3) {
        sWK_KNR_CODE_3 = swk_knr_code_3;
    }

    /**
     * 管理コードを取得
     * 
     * @return 管理コード
     */
    public String getSWK_KNR_CODE_4() {
        return sWK_KNR_CODE_4;
    }

    /**
     * 管理コードを設定
     * 
     * @param swk_knr_code_4 管理コード
     */
    public void setSWK_KNR_CODE_4(String swk_knr_code_4) {
        sWK_KNR_CODE_4 = swk_knr_code_4;
    }

    /**
     * 管理コードを取得
     * 
     * @return 管理コード
     */
    public String getSWK_KNR_CODE_5() {
        return sWK_KNR_CODE_5;
    }

    /**
     * 管理コードを設定
     * 
     * @param swk_knr_code_5 管理コード
     */
    public void setSWK_KNR_CODE_5(String swk_knr_code_5) {
        sWK_KNR_CODE_5 = swk_knr_code_5;
    }

    /**
     * 管理コードを取得
     * 
     * @return 管理コード
     */
    public String getSWK_KNR_CODE_6() {
        return sWK_KNR_CODE_6;
    }

    /**
     * 管理コードを設定
     * 
     * @param swk_knr_code_6 管理コード
     */
    public void setSWK_KNR_CODE_6(String swk_knr_code_6) {
        sWK_KNR_CODE_6 = swk_knr_code_6;
    }

    /**
     * 決算区分を取得
     * 
     * @return 決算区分
     */
    public int getSWK_KSN_KBN() {
        return sWK_KSN_KBN;
    }

    /**
     * 決算区分を設定
     * 
     * @param swk_ksn_kbn 決算区分
     */
    public void setSWK_KSN_KBN(int swk_ksn_kbn) {
        sWK_KSN_KBN = swk_ksn_kbn;
    }

    /**
     * 年度を取得
     * 
     * @return 年度
     */
    public int getSWK_NENDO() {
        // Year and month are ints that default to 0 and have no range check, so a month of 13 or a
        // negative year is stored as is.
        return sWK_NENDO;
    }

    /**
     * 年度を設定
     * 
     * @param swk_nendo 年度
     */
    public void setSWK_NENDO(int swk_nendo) {
        sWK_NENDO = swk_nendo;
    }

    /**
     * 取引先コードを取得
     * 
     * @return 取引先コード
     */
    public String getSWK_TRI_CODE() {
        return sWK_TRI_CODE;
    }

    /**
     * 取引先コードを設定
     * 
     * @param swk_tri_code 取引先コード
     */
    public void setSWK_TRI_CODE(String swk_tri_code) {
        sWK_TRI_CODE = swk_tri_code;
    }

    /**
     * 月度を取得
     * 
     * @return 月度
     */
    public int getSWK_TUKIDO() {
        return sWK_TUKIDO;
    }

    /**
     * 月度を設定
     * 
     * @param swk_tukido 月度
     */
    public void setSWK_TUKIDO(int swk_tukido) {
        sWK_TUKIDO = swk_tukido;
    }

    /**
     * 受信日付を取得
     * 
     * @return 受信日付
     */
    public Date getSWK_UKE_DATE() {
        return sWK_UKE_DATE;
    }

    /**
     * 受信日付を設定
     * 
     * @param swk_uke_date 受信日付
     */
    public void setSWK_UKE_DATE(Date swk_uke_date) {
        sWK_UKE_DATE = swk_uke_date;
    }

    /**
     * 内訳コードを取得
     * 
     * @return 内訳コード
     */
    public String getSWK_UKM_CODE() {
        return sWK_UKM_CODE;
    }

    /**
     * 内訳コードを設定
     * 
     * @param swk_ukm_code 内訳コード
     */
    public void setSWK_UKM_CODE(String swk_ukm_code) {
        sWK_UKM_CODE = swk_ukm_code;
    }

    /**
     * 更新区分を取得
     * 
     * @return 更新区分
     */
    public int getSWK_UPD_KBN() {
        return sWK_UPD_KBN;
    }

    /**
     * 更新区分を設定
     * 
     * @param swk_upd_kbn 更新区分
     */
    public void setSWK_UPD_KBN(int swk_upd_kbn) {
        sWK_UPD_KBN = swk_upd_kbn;
    }

    /**
     * 金額を取得
     * 
     * @return 金額
     */
    public BigDecimal getSWK_KIN() {
        return sWK_KIN;
    }

    /**
     * 金額を設定
     * 
     * @param swk_kin 金額
     */
    public void setSWK_KIN(BigDecimal swk_kin) {
        // Null is accepted, and toObjectArray then carries null in its last slot.
        sWK_KIN = swk_kin;
    }

    /**
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        // The buffer is only a local here, so the output is an opening bracket, each field as
        // "/name=value", then a closing bracket. For example, a fresh row gives
        // "[/kAI_CODE=/sWK_DEN_DATE=null/...]".
        StringBuffer buff = new StringBuffer("[");

        // Null references print as the text "null" through StringBuffer.append(Object). Dates use
        // Date.toString, so their format follows the default time zone.
        buff.append("/kAI_CODE=").append(this.kAI_CODE);
        buff.append("/sWK_DEN_DATE=").append(this.sWK_DEN_DATE);
        buff.append("/sWK_DEN_NO=").append(this.sWK_DEN_NO);
        buff.append("/sWK_UKE_DATE=").append(this.sWK_UKE_DATE);
        buff.append("/sWK_NENDO=").append(this.sWK_NENDO);
        buff.append("/sWK_TUKIDO=").append(this.sWK_TUKIDO);
        buff.append("/sWK_UPD_KBN=").append(this.sWK_UPD_KBN);
        buff.append("/sWK_KSN_KBN=").append(this.sWK_KSN_KBN);
        buff.append("/sWK_DEP_CODE=").append(this.sWK_DEP_CODE);
        buff.append("/sWK_KMK_CODE=").append(this.sWK_KMK_CODE);
        buff.append("/sWK_HKM_CODE=").append(this.sWK_HKM_CODE);
        buff.append("/sWK_UKM_CODE=").append(this.sWK_UKM_CODE);
        buff.append("/sWK_TRI_CODE=").append(this.sWK_TRI_CODE);
        buff.append("/sWK_CUR_CODE=").append(this.sWK_CUR_CODE);
        buff.append("/sWK_DC_KBN=").append(this.sWK_DC_KBN);
        buff.append("/sWK_KNR_CODE_1=").append(this.sWK_KNR_CODE_1);
        buff.append("/sWK_KNR_CODE_2=").append(this.sWK_KNR_CODE_2);
        buff.append("/sWK_KNR_CODE_3=").append(this.sWK_KNR_CODE_3);
        buff.append("/sWK_KNR_CODE_4=").append(this.sWK_KNR_CODE_4);
        buff.append("/sWK_KNR_CODE_5=").append(this.sWK_KNR_CODE_5);
        buff.append("/sWK_KNR_CODE_6=").append(this.sWK_KNR_CODE_6);

        buff.append("]");

        return buff.toString();
    }

    /**
     * @see jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray#toObjectArray()
     */
    public List<Object> toObjectArray() {

        // A fresh list is built on each call, so changes made to it never touch this object's
        // fields.
        List<Object> list = new ArrayList<Object>();

        // The position of each add is the contract: index 0 is the company code and index 21 the
        // amount, 22 entries in all. Any consumer that binds by position must change together with
        // this order.
        list.add(kAI_CODE);
        list.add(sWK_DEN_DATE);
        list.add(sWK_DEN_NO);
        list.add(sWK_UKE_DATE);
        // The int fields are autoboxed to Integer here, so these slots are never null even on a
        // blank row.
        list.add(sWK_NENDO);
        list.add(sWK_TUKIDO);
        list.add(sWK_UPD_KBN);
        list.add(sWK_KSN_KBN);
        list.add(sWK_DEP_CODE);
        list.add(sWK_KMK_CODE);
        list.add(sWK_HKM_CODE);
        list.add(sWK_UKM_CODE);
        list.add(sWK_TRI_CODE);
        list.add(sWK_CUR_CODE);
        list.add(sWK_DC_KBN);
        list.add(sWK_KNR_CODE_1);
        list.add(sWK_KNR_CODE_2);
        list.add(sWK_KNR_CODE_3);
        list.add(sWK_KNR_CODE_4);
        list.add(sWK_KNR_CODE_5);
        list.add(sWK_KNR_CODE_6);
        // The amount is appended last, and a null amount is kept as a null element rather than
        // dropped.
        list.add(sWK_KIN);

        return list;
    }

}
