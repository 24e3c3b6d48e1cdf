/*
 * Holds one receipt detail row joined with bank account and bank name data, with all sixteen
 * fields stored as Strings, and flattens it. toString joins the values with slashes and
 * toObjectArray returns them as a list, both in one fixed order: account and bank data first, then
 * the receipt fields. Amounts and dates stay as text, so no parsing or formatting happens in this
 * class.
 */
package jp.co.zaltefen.trans.account.ar.entity;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;

/**
 * Dto：入金明細データ
 */
public class CashInDetailList implements TInterfaceHasToObjectArray {

    /** 入金データテーブル名 */
    public static final String TABLE = "AR_NYU_DAT";

    /** 銀行口座コード */
    private String cBK_CBK_CODE = "";

    /** 銀行コード_銀行 */
    private String cBK_BNK_CODE = "";

    /** 銀行名(略) */
    private String bNK_NAME_S = "";

    /** 銀行コード_支店 */
    private String cBK_STN_CODE = "";

    /** 支店名(略) */
    private String bNK_STN_NAME_S = "";

    /** 口座コード_預金種目 */
    private String cBK_YKN_KBN = "";

    /** 口座コード_口座番号 */
    private String cBK_YKN_NO = "";

    /** 入金仕訳番号 */
    private String nYU_UTK_NO = "";

    /** 入金勘定日 */
    private String nYU_KANJYO_DATE = "";

    /** 入金金額 */
    private String nYU_KIN = "";

    /** 入金依頼人名 */
    private String nYU_IRAI_NAME = "";

    /** 入金振込銀行 */
    private String nYU_SMK_BNK_NAME = "";

    /** 入金振込支店 */
    private String nYU_SMK_STN_NAME = "";

    /** 入金取り込み日 */
    private String nYU_TORIKOMI_DATE = "";

    /** 入金消込区分 */
    private String nYU_KESI_KBN = "";

    /** 入金除外区分 */
    private String nYU_JOGAI_KBN = "";

    /**
     * Every field starts as "", so on a fresh instance each getter returns "" rather than null.
     * Only a setter given null changes that.
     */
    public String getBNK_NAME_S() {
        return bNK_NAME_S;
    }

    public void setBNK_NAME_S(String bnk_name_s) {
        bNK_NAME_S = bnk_name_s;
    }

    public String getBNK_STN_NAME_S() {
        return bNK_STN_NAME_S;
    }

    public void setBNK_STN_NAME_S(String bnk_stn_name_s) {
        bNK_STN_NAME_S = bnk_stn_name_s;
    }

    public String getCBK_BNK_CODE() {
        return cBK_BNK_CODE;
    }

    public void setCBK_BNK_CODE(String cbk_bnk_code) {
        cBK_BNK_CODE = cbk_bnk_code;
    }

    public String getCBK_STN_CODE() {
        return cBK_STN_CODE;
    }

    public void setCBK_STN_CODE(String cbk_stn_code) {
        cBK_STN_CODE = cbk_stn_code;
    }

    public String getCBK_YKN_KBN() {
        return cBK_YKN_KBN;
    }

    public void setCBK_YKN_KBN(String cbk_ykn_kbn) {
        cBK_YKN_KBN = cbk_ykn_kbn;
    }

    public String getCBK_YKN_NO() {
        return cBK_YKN_NO;
    }

    public void setCBK_YKN_NO(String cbk_ykn_no) {
        cBK_YKN_NO = cbk_ykn_no;
    }

    /**
     * The account code is the first value in both flattened forms, even though its accessors sit
     * after the other bank fields.
     */
    public String getCBK_CBK_CODE() {
        return cBK_CBK_CODE;
    }

    public void setCBK_CBK_CODE(String cbk_cbk_code) {
        cBK_CBK_CODE = cbk_cbk_code;
    }

    public String getNYU_IRAI_NAME() {
        return nYU_IRAI_NAME;
    }

    public void setNYU_IRAI_NAME(String nyu_irai_name) {
        nYU_IRAI_NAME = nyu_irai_name;
    }

    /**
     * The date is plain text, and this class neither parses it nor checks its format, so any
     * string is accepted.
     */
    public String getNYU_KANJYO_DATE() {
        return nYU_KANJYO_DATE;
    }

    public void setNYU_KANJYO_DATE(String nyu_kanjyo_date) {
        nYU_KANJYO_DATE = nyu_kanjyo_date;
    }

    public String getNYU_KESI_KBN() {
        return nYU_KESI_KBN;
    }

    public void setNYU_KESI_KBN(String nyu_kesi_kbn) {
        nYU_KESI_KBN = nyu_kesi_kbn;
    }

    public String getNYU_KIN() {
        return nYU_KIN;
    }

    /**
     * The amount is stored as text exactly as given, so "1500" and "1,500" both stay as they are.
     * Compared as Strings, amounts order by character rather than by value, so "900" sorts after
     * "1500".
     */
    public void setNYU_KIN(String nyu_kin) {
        nYU_KIN = nyu_kin;
    }

    public String getNYU_SMK_BNK_NAME() {
        return nYU_SMK_BNK_NAME;
    }

    public void setNYU_SMK_BNK_NAME(String nyu_smk_bnk_name) {
        nYU_SMK_BNK_NAME = nyu_smk_bnk_name;
    }

    public String getNYU_SMK_STN_NAME() {
        return nYU_SMK_STN_NAME;
    }

    public void setNYU_SMK_STN_NAME(String nyu_smk_stn_name) {
        nYU_SMK_STN_NAME = nyu_smk_stn_name;
    }

    /**
     * Both this date and nYU_KANJYO_DATE are text; they appear at positions 14 and 9 of the
     * flattened output.
     */
    public String getNYU_TORIKOMI_DATE() {
        return nYU_TORIKOMI_DATE;
    }

    public void setNYU_TORIKOMI_DATE(String nyu_torikomi_date) {
        nYU_TORIKOMI_DATE = nyu_torikomi_date;
    }

    public String getNYU_UTK_NO() {
        return nYU_UTK_NO;
    }

    public void setNYU_UTK_NO(String nyu_utk_no) {
        nYU_UTK_NO = nyu_utk_no;
    }

    public String getNYU_JOGAI_KBN() {
        return nYU_JOGAI_KBN;
    }

    public void setNYU_JOGAI_KBN(String nyu_jogai_kbn) {
        nYU_JOGAI_KBN = nyu_jogai_kbn;
    }

    /**
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        // Joins the sixteen values with "/" and no leading slash. A fresh instance gives just
        // fifteen slashes, and with only nYU_KIN set to "1500" the result is
        // "/////////1500//////". A value that itself contains "/" makes the joined text split
        // ambiguously.
        StringBuffer buff = new StringBuffer("");
        buff.append("").append(cBK_CBK_CODE);
        buff.append("/").append(cBK_BNK_CODE);
        buff.append("/").append(bNK_NAME_S);
        buff.append("/").append(cBK_STN_CODE);
        buff.append("/").append(bNK_STN_NAME_S);
        buff.append("/").append(cBK_YKN_KBN);
        buff.append("/").append(cBK_YKN_NO);
        buff.append("/").append(nYU_UTK_NO);
        buff.append("/").append(nYU_KANJYO_DATE);
        buff.append("/").append(nYU_KIN);
        buff.append("/").append(nYU_IRAI_NAME);
        buff.append("/").append(nYU_SMK_BNK_NAME);
        buff.append("/").append(nYU_SMK_STN_NAME);
        buff.append("/").append(nYU_TORIKOMI_DATE);
        buff.append("/").append(nYU_KESI_KBN);
        buff.append("/").append(nYU_JOGAI_KBN);
        buff.append("");
        return buff.toString();
    }

    /**
     * @see jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray#toObjectArray()
     */
    @Override
    public List<Object> toObjectArray() {
        // Builds a fresh list on each call with the same sixteen values as toString, in the same
        // order. For example, index 0 is cBK_CBK_CODE, index 9 is nYU_KIN and index 15 is
        // nYU_JOGAI_KBN. Every field is a String, so each element is a String or null.
        List<Object> list = new ArrayList<Object>();
        list.add(cBK_CBK_CODE);
        list.add(cBK_BNK_CODE);
        list.add(bNK_NAME_S);
        list.add(cBK_STN_CODE);
        list.add(bNK_STN_NAME_S);
        list.add(cBK_YKN_KBN);
        list.add(cBK_YKN_NO);
        list.add(nYU_UTK_NO);
        list.add(nYU_KANJYO_DATE);
        list.add(nYU_KIN);
        list.add(nYU_IRAI_NAME);
        list.add(nYU_SMK_BNK_NAME);
        list.add(nYU_SMK_STN_NAME);
        list.add(nYU_TORIKOMI_DATE);
        list.add(nYU_KESI_KBN);
        list.add(nYU_JOGAI_KBN);

        return list;
    }

}
