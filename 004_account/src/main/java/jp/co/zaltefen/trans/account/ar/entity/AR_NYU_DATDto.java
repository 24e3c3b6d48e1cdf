/*
 * Holds one row of the AR_NYU_DAT table, whose Javadoc calls it 入金データ, as 27 nullable fields that
 * callers fill and read through plain getters and setters. No setter checks, converts or defaults
 * its value, so the object carries exactly what the caller last stored, and every field starts as
 * null. toString renders all fields as a slash-separated name=value string. toObjectArray returns
 * the same values as a positional list in the same order as the fields are declared, so list index
 * and field identity are tied together.
 */
package jp.co.zaltefen.trans.account.ar.entity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;

/**
 * 入金データ
 */

public class AR_NYU_DATDto implements TInterfaceHasToObjectArray {

    /**
     * テーブル名を保持する。
     */
    public static final String TABLE = "AR_NYU_DAT";

    /**
     * 会社コード
     */
    private String kAI_CODE = null;

    /**
     * 入金取込番号
     */
    private String nYU_UTK_NO = null;

    /**
     * 入金行番号
     */
    private Integer nYU_GYO_NO = null;

    /**
     * 入金種別コード
     */
    private String nYU_SYU_CODE = null;

    /**
     * 入金コード区分
     */
    private String nYU_CODE_KBN = null;

    /**
     * 入金投入日
     */
    private Date nYU_TOU_DATE = null;

    /**
     * 入金期間(From)
     */
    private Date nYU_FROM_DATE = null;

    /**
     * 入金期間(To)
     */
    private Date nYU_END_DATE = null;

    /**
     * 入金銀行コード
     */
    private String nYU_CBK_CODE = null;

    /**
     * 入金決定日
     */
    private Date nYU_KANJYO_DATE = null;

    /**
     * 入金金額
     */
    private Double nYU_KIN = null;

    /**
     * 入金依頼人コード
     */
    private String nYU_IRAI_CODE = null;

    /**
     * 入金依頼人名
     */
    private String nYU_IRAI_NAME = null;

    /**
     * 入金送金銀行名
     */
    private String nYU_SMK_BNK_NAME = null;

    /**
     * 入金送金支店名
     */
    private String nYU_SMK_STN_NAME = null;

    /**
     * 入金手数料金額
     */
    private Double nYU_TESU_KIN = null;

    /**
     * 入金金額(税込)
     */
    private Double nYU_ZEI_KIN = null;

    /**
     * 入金取込日
     */
    private Date nYU_TORIKOMI_DATE = null;

    /**
     * 入金消込区分<BR>
     * 0:未消込<BR>
     * 1:消込
     */
    private Integer nYU_KESI_KBN = null;

    /**
     * 入金除外区分<BR>
     * 0:消込対象<BR>
     * 1:消込対象外
     */
    private Integer nYU_JOGAI_KBN = null;

    /**
     * 更新区分<BR>
     * 0:外部<BR>
     * 1:手動<BR>
     * 2:自動
     */
    private Integer nYU_UPD_KBN = null;

    /**
     * 支払区分<BR>
     * 0:請求<BR>
     * 1:支払
     */
    private Integer nYU_SHR_KBN = null;

    /**
     * 振込データの振込通貨コード
     */
    private String nYU_TRI_CODE = null;

    /**
     * 入力日付
     */
    private Date iNP_DATE = null;

    /**
     * 最終更新日
     */
    private Date uPD_DATE = null;

    /**
     * プログラムＩＤ
     */
    private String pRG_ID = null;

    /**
     * ユーザＩＤ
     */
    private String uSR_ID = null;

    /**
     * 会社コードのGetter
     *
     * @return 会社コード
     */
    public String getKAI_CODE() {
        // Returns the stored reference as is; the value stays null until setKAI_CODE is called,
        // because the field starts null.
        return kAI_CODE;
    }

    /**
     * 会社コードのSetter
     *
     * @param kAI_CODE 会社コード
     */
    public void setKAI_CODE(String kAI_CODE) {
        // Stores the argument without trimming, length or format checks; passing null puts the
        // field back to its initial state.
        this.kAI_CODE = kAI_CODE;
    }

    /**
     * 入金取込番号のGetter
     *
     * @return 入金取込番号
     */
    public String getNYU_UTK_NO() {
        return nYU_UTK_NO;
    }

    /**
     * 入金取込番号のSetter
     *
     * @param nYU_UTK_NO 入金取込番号
     */
    public void setNYU_UTK_NO(String nYU_UTK_NO) {
        this.nYU_UTK_NO = nYU_UTK_NO;
    }

    /**
     * 入金行番号のGetter
     *
     * @return 入金行番号
     */
    public Integer getNYU_GYO_NO() {
        // Boxed Integer, so null (never set) is distinct from 0; a caller that unboxes this into
        // an int while it is null gets a NullPointerException.
        return nYU_GYO_NO;
    }

    /**
     * 入金行番号のSetter
     *
     * @param nYU_GYO_NO 入金行番号
     */
    public void setNYU_GYO_NO(Integer nYU_GYO_NO) {
        // Any Integer is accepted, including null, negative or duplicate line numbers; nothing
        // here checks them against other rows.
        this.nYU_GYO_NO = nYU_GYO_NO;
    }

    /**
     * 入金種別コードのGetter
     *
     * @return 入金種別コード
     */
    public String getNYU_SYU_CODE() {
        return nYU_SYU_CODE;
    }

    /**
     * 入金種別コードのSetter
     *
     * @param nYU_SYU_CODE 入金種別コード
     */
    public void setNYU_SYU_CODE(String nYU_SYU_CODE) {
        this.nYU_SYU_CODE = nYU_SYU_CODE;
    }

    /**
     * 入金コード区分のGetter
     *
     * @return 入金コード区分
     */
    public String getNYU_CODE_KBN() {
        return nYU_CODE_KBN;
    }

    /**
     * 入金コード区分のSetter
     *
     * @param nYU_CODE_KBN 入金コード区分
     */
    public void setNYU_CODE_KBN(String nYU_CODE_KBN) {
        this.nYU_CODE_KBN = nYU_CODE_KBN;
    }

    /**
     * 入金投入日のGetter
     *
     * @return 入金投入日
     */
    public Date getNYU_TOU_DATE() {
        // Returns the same java.util.Date instance that was stored; Date is mutable, so a caller
        // that changes it also changes the value held by this object.
        return nYU_TOU_DATE;
    }

    /**
     * 入金投入日のSetter
     *
     * @param nYU_TOU_DATE 入金投入日
     */
    public void setNYU_TOU_DATE(Date nYU_TOU_DATE) {
        // Keeps the caller's Date reference rather than a copy, so later changes the caller makes
        // to that Date show through here.
        this.nYU_TOU_DATE = nYU_TOU_DATE;
    }

    /**
     * 入金期間(From)のGetter
     *
     * @return 入金期間(From)
     */
    public Date getNYU_FROM_DATE() {
        // Start of the period; nothing in this class checks it against nYU_END_DATE, so a start
        // after the end is held as given.
        return nYU_FROM_DATE;
    }

    /**
     * 入金期間(From)のSetter
     *
     * @param nYU_FROM_DATE 入金期間(From)
     */
    public void setNYU_FROM_DATE(Date nYU_FROM_DATE) {
        this.nYU_FROM_DATE = nYU_FROM_DATE;
    }

    /**
     * 入金期間(To)のGetter
     *
     * @return 入金期間(To)
     */
    public Date getNYU_END_DATE() {
        // End of the period, paired with nYU_FROM_DATE; both are independent nullable fields.
        return nYU_END_DATE;
    }

    /**
     * 入金期間(To)のSetter
     *
     * @param nYU_END_DATE 入金期間(To)
     */
    public void setNYU_END_DATE(Date nYU_END_DATE) {
        this.nYU_END_DATE = nYU_END_DATE;
    }

    /**
     * 入金銀行コードのGetter
     *
     * @return 入金銀行コード
     */
    public String getNYU_CBK_CODE() {
        return nYU_CBK_CODE;
    }

    /**
     * 入金銀行コードのSetter
     *
     * @param nYU_CBK_CODE 入金銀行コード
     */
    public void setNYU_CBK_CODE(String nYU_CBK_CODE) {
        this.nYU_CBK_CODE = nYU_CBK_CODE;
    }

    /**
     * 入金決定日のGetter
     *
     * @return 入金決定日
     */
    public Date getNYU_KANJYO_DATE() {
        return nYU_KANJYO_DATE;
    }

    /**
     * 入金決定日のSetter
     *
     * @param nYU_KANJYO_DATE 入金決定日
     */
    public void setNYU_KANJYO_DATE(Date nYU_KANJYO_DATE) {
        this.nYU_KANJYO_DATE = nYU_KANJYO_DATE;
    }

    /**
     * 入金金額のGetter
     *
     * @return 入金金額
     */
    public Double getNYU_KIN() {
        // Boxed Double, so null means the amount was never set; no rounding or scale is applied
        // when it is stored or read.
        return nYU_KIN;
    }

    /**
     * 入金金額のSetter
     *
     * @param nYU_KIN 入金金額
     */
    public void setNYU_KIN(Double nYU_KIN) {
        // Any Double is stored as given, including null, zero or negative values.
        this.nYU_KIN = nYU_KIN;
    }

    /**
     * 入金依頼人コードのGetter
     *
     * @return 入金依頼人コード
     */
    public String getNYU_IRAI_CODE() {
        return nYU_IRAI_CODE;
    }

    /**
     * 入金依頼人コードのSetter
     *
     * @param nYU_IRAI_CODE 入金依頼人コード
     */
    public void setNYU_IRAI_CODE(String nYU_IRAI_CODE) {
        this.nYU_IRAI_CODE = nYU_IRAI_CODE;
    }

    /**
     * 入金依頼人名のGetter
     *
     * @return 入金依頼人名
     */
    public String getNYU_IRAI_NAME() {
        return nYU_IRAI_NAME;
    }

    /**
     * 入金依頼人名のSetter
     *
     * @param nYU_IRAI_NAME 入金依頼人名
     */
    public void setNYU_IRAI_NAME(String nYU_IRAI_NAME) {
        this.nYU_IRAI_NAME = nYU_IRAI_NAME;
    }

    /**
     * 入金送金銀行名のGetter
     *
     * @return 入金送金銀行名
     */
    public String getNYU_SMK_BNK_NAME() {
        return nYU_SMK_BNK_NAME;
    }

    /**
     * 入金送金銀行名のSetter
     *
     * @param nYU_SMK_BNK_NAME 入金送金銀行名
     */
    public void setNYU_SMK_BNK_NAME(String nYU_SMK_BNK_NAME) {
        this.nYU_SMK_BNK_NAME = nYU_SMK_BNK_NAME;
    }

    /**
     * 入金送金支店名のGetter
     *
     * @return 入金送金支店名
     */
    public String getNYU_SMK_STN_NAME() {
        return nYU_SMK_STN_NAME;
    }

    /**
     * 入金送金支店名のSetter
     *
     * @param nYU_SMK_STN_NAME 入金送金支店名
     */
    public void setNYU_SMK_STN_NAME(String nYU_SMK_STN_NAME) {
        this.nYU_SMK_STN_NAME = nYU_SMK_STN_NAME;
    }

    /**
     * 入金手数料金額のGetter
     *
     * @return 入金手数料金額
     */
    public Double getNYU_TESU_KIN() {
        // Fee amount; it is held apart from nYU_KIN and nYU_ZEI_KIN, and this class computes none
        // of these amounts from the others.
        return nYU_TESU_KIN;
    }

    /**
     * 入金手数料金額のSetter
     *
     * @param nYU_TESU_KIN 入金手数料金額
     */
    public void setNYU_TESU_KIN(Double nYU_TESU_KIN) {
        this.nYU_TESU_KIN = nYU_TESU_KIN;
    }

    /**
     * 入金金額(税込)のGetter
     *
     * @return 入金金額(税込)
     */
    public Double getNYU_ZEI_KIN() {
        // Tax-inclusive amount, stored on its own; this class keeps no relation between it and
        // nYU_KIN.
        return nYU_ZEI_KIN;
    }

    /**
     * 入金金額(税込)のSetter
     *
     * @param nYU_ZEI_KIN 入金金額(税込)
     */
    public void setNYU_ZEI_KIN(Double nYU_ZEI_KIN) {
        this.nYU_ZEI_KIN = nYU_ZEI_KIN;
    }

    /**
     * 入金取込日のGetter
     *
     * @return 入金取込日
     */
    public Date getNYU_TORIKOMI_DATE() {
        return nYU_TORIKOMI_DATE;
    }

    /**
     * 入金取込日のSetter
     *
     * @param nYU_TORIKOMI_DATE 入金取込日
     */
    public void setNYU_TORIKOMI_DATE(Date nYU_TORIKOMI_DATE) {
        this.nYU_TORIKOMI_DATE = nYU_TORIKOMI_DATE;
    }

    /**
     * 入金消込区分のGetter<BR>
     * 0:未消込<BR>
     * 1:消込
     *
     * @return 入金消込区分
     */
    public Integer getNYU_KESI_KBN() {
        // Returns null when never set, which is neither of the two codes 0 and 1 listed in the
        // Javadoc.
        return nYU_KESI_KBN;
    }

    /**
     * 入金消込区分のSetter<BR>
     * 0:未消込<BR>
     * 1:消込
     *
     * @param nYU_KESI_KBN 入金消込区分
     */
    public void setNYU_KESI_KBN(Integer nYU_KESI_KBN) {
        // The 0/1 codes in the Javadoc are not enforced here; any Integer, or null, is stored as
        // given.
        this.nYU_KESI_KBN = nYU_KESI_KBN;
    }

    /**
     * 入金除外区分のGetter<BR>
     * 0:消込対象<BR>
     * 1:消込対象外
     *
     * @return 入金除外区分
     */
    public Integer getNYU_JOGAI_KBN() {
        // Null is returned until a value is set, so callers comparing with 0 or 1 must allow for
        // null.
        return nYU_JOGAI_KBN;
    }

    /**
     * 入金除外区分のSetter<BR>
     * 0:消込対象<BR>
     * 1:消込対象外
     *
     * @param nYU_JOGAI_KBN 入金除外区分
     */
    public void setNYU_JOGAI_KBN(Integer nYU_JOGAI_KBN) {
        // Stores any Integer; the documented 0/1 meaning is kept only by the caller.
        this.nYU_JOGAI_KBN = nYU_JOGAI_KBN;
    }

    /**
     * 更新区分のGetter<BR>
     * 0:外部<BR>
     * 1:手動<BR>
     * 2:自動
     *
     * @return 更新区分
     */
    public Integer getNYU_UPD_KBN() {
        // The three documented codes 0, 1 and 2 are not checked when reading; the raw stored
        // Integer comes back.
        return nYU_UPD_KBN;
    }

    /**
     * 更新区分のSetter<BR>
     * 0:外部<BR>
     * 1:手動<BR>
     * 2:自動
     *
     * @param nYU_UPD_KBN 更新区分
     */
    public void setNYU_UPD_KBN(Integer nYU_UPD_KBN) {
        // No range check against 0 to 2; null or other numbers are stored unchanged.
        this.nYU_UPD_KBN = nYU_UPD_KBN;
    }

    /**
     * 支払区分のGetter<BR>
     * 0:請求<BR>
     * 1:支払
     *
     * @return 支払区分
     */
    public Integer getNYU_SHR_KBN() {
        // Returns the stored Integer or null; only 0 and 1 have a documented meaning.
        return nYU_SHR_KBN;
    }

    /**
     * 支払区分のSetter<BR>
     * 0:請求<BR>
     * 1:支払
     *
     * @param nYU_SHR_KBN 支払区分
     */
    public void setNYU_SHR_KBN(Integer nYU_SHR_KBN) {
        // Any Integer is accepted; keeping it to 0 or 1 is left to the caller.
        this.nYU_SHR_KBN = nYU_SHR_KBN;
    }

    /**
     * 振込データの振込通貨コードのGetter
     *
     * @return 振込データの振込通貨コード
     */
    public String getNYU_TRI_CODE() {
        // Returned as stored; nothing here checks that it is a known code.
        return nYU_TRI_CODE;
    }

    /**
     * 振込データの振込通貨コードのSetter
     *
     * @param nYU_TRI_CODE 振込データの振込通貨コード
     */
    public void setNYU_TRI_CODE(String nYU_TRI_CODE) {
        // Stored without validation or case conversion.
        this.nYU_TRI_CODE = nYU_TRI_CODE;
    }

    /**
     * 入力日付のGetter
     *
     * @return 入力日付
     */
    public Date getINP_DATE() {
        // Nothing in this class stamps this date; it holds whatever the caller set, or null.
        return iNP_DATE;
    }

    /**
     * 入力日付のSetter
     *
     * @param iNP_DATE 入力日付
     */
    public void setINP_DATE(Date iNP_DATE) {
        // Keeps the caller's Date reference, not a copy.
        this.iNP_DATE = iNP_DATE;
    }

    /**
     * 最終更新日のGetter
     *
     * @return 最終更新日
     */
    public Date getUPD_DATE() {
        // Not updated automatically by any setter; the caller sets it explicitly.
        return uPD_DATE;
    }

    /**
     * 最終更新日のSetter
     *
     * @param uPD_DATE 最終更新日
     */
    public void setUPD_DATE(Date uPD_DATE) {
        // Stores the given Date reference unchanged.
        this.uPD_DATE = uPD_DATE;
    }

    /**
     * プログラムＩＤのGetter
     *
     * @return プログラムＩＤ
     */
    public String getPRG_ID() {
        // Returned as stored; null if never set.
        return pRG_ID;
    }

    /**
     * プログラムＩＤのSetter
     *
     * @param pRG_ID プログラムＩＤ
     */
    public void setPRG_ID(String pRG_ID) {
        // Stored as given, without length or format check.
        this.pRG_ID = pRG_ID;
    }

    /**
     * ユーザＩＤのGetter
     *
     * @return ユーザＩＤ
     */
    public String getUSR_ID() {
        // Returned as stored; null if never set.
        return uSR_ID;
    }

    /**
     * ユーザＩＤのSetter
     *
     * @param uSR_ID ユーザＩＤ
     */
    public void setUSR_ID(String uSR_ID) {
        // Stored as given; nothing here checks it.
        this.uSR_ID = uSR_ID;
    }

    /**
     * String型変換
     */
    public String toString() {

        // Starts empty, with no surrounding brackets, so the result begins directly with the first
        // "/kAI_CODE=" pair.
        StringBuffer buff = new StringBuffer("");

        // Each field is written as "/" + name + "=" + value; StringBuffer.append(Object) writes
        // null as the text "null", so a fresh object gives "/kAI_CODE=null/nYU_UTK_NO=null/...".
        buff.append("/" + "kAI_CODE" + "=").append(this.kAI_CODE);
        buff.append("/" + "nYU_UTK_NO" + "=").append(this.nYU_UTK_NO);
        buff.append("/" + "nYU_GYO_NO" + "=").append(this.nYU_GYO_NO);
        buff.append("/" + "nYU_SYU_CODE" + "=").append(this.nYU_SYU_CODE);
        buff.append("/" + "nYU_CODE_KBN" + "=").append(this.nYU_CODE_KBN);
        // Dates are appended through Date.toString, so they appear in its default format with the
        // JVM time zone, not as database literals.
        buff.append("/" + "nYU_TOU_DATE" + "=").append(this.nYU_TOU_DATE);
        buff.append("/" + "nYU_FROM_DATE" + "=").append(this.nYU_FROM_DATE);
        buff.append("/" + "nYU_END_DATE" + "=").append(this.nYU_END_DATE);
        buff.append("/" + "nYU_CBK_CODE" + "=").append(this.nYU_CBK_CODE);
        buff.append("/" + "nYU_KANJYO_DATE" + "=").append(this.nYU_KANJYO_DATE);
        // Doubles are appended through Double.toString, so 1500 appears as "1500.0".
        buff.append("/" + "nYU_KIN" + "=").append(this.nYU_KIN);
        buff.append("/" + "nYU_IRAI_CODE" + "=").append(this.nYU_IRAI_CODE);
        buff.append("/" + "nYU_IRAI_NAME" + "=").append(this.nYU_IRAI_NAME);
        buff.append("/" + "nYU_SMK_BNK_NAME" + "=").append(this.nYU_SMK_BNK_NAME);
        buff.append("/" + "nYU_SMK_STN_NAME" + "=").append(this.nYU_SMK_STN_NAME);
        buff.append("/" + "nYU_TESU_KIN" + "=").append(this.nYU_TESU_KIN);
        buff.append("/" + "nYU_ZEI_KIN" + "=").append(this.nYU_ZEI_KIN);
        buff.append("/" + "nYU_TORIKOMI_DATE" + "=").append(this.nYU_TORIKOMI_DATE);
        // Integers are appended as plain digits, for example "/nYU_KESI_KBN=1".
        buff.append("/" + "nYU_KESI_KBN" + "=").append(this.nYU_KESI_KBN);
        buff.append("/" + "nYU_JOGAI_KBN" + "=").append(this.nYU_JOGAI_KBN);
        buff.append("/" + "nYU_UPD_KBN" + "=").append(this.nYU_UPD_KBN);
        buff.append("/" + "nYU_SHR_KBN" + "=").append(this.nYU_SHR_KBN);
        buff.append("/" + "nYU_TRI_CODE" + "=").append(this.nYU_TRI_CODE);
        buff.append("/" + "iNP_DATE" + "=").append(this.iNP_DATE);
        buff.append("/" + "uPD_DATE" + "=").append(this.uPD_DATE);
        buff.append("/" + "pRG_ID" + "=").append(this.pRG_ID);
        buff.append("/" + "uSR_ID" + "=").append(this.uSR_ID);
        buff.append("");

        // The pairs follow the field declaration order, the same order used by toObjectArray.
        return buff.toString();

    }

    public List<Object> toObjectArray() {
        // A new list is built on each call, so adding or removing entries in it does not touch
        // this object, though the Date elements are the same mutable instances held in the fields.
        List<Object> list = new ArrayList<Object>();
        // Index 0; the position in the list is the only link to the field, so each later add must
        // keep this order.
        list.add(kAI_CODE);
        list.add(nYU_UTK_NO);
        list.add(nYU_GYO_NO);
        list.add(nYU_SYU_CODE);
        list.add(nYU_CODE_KBN);
        list.add(nYU_TOU_DATE);
        list.add(nYU_FROM_DATE);
        list.add(nYU_END_DATE);
        list.add(nYU_CBK_CODE);
        list.add(nYU_KANJYO_DATE);
        // Index 10 holds the amount; inserting a field before here shifts every later index by
        // one.
        list.add(nYU_KIN);
        list.add(nYU_IRAI_CODE);
        list.add(nYU_IRAI_NAME);
        list.add(nYU_SMK_BNK_NAME);
        list.add(nYU_SMK_STN_NAME);
        list.add(nYU_TESU_KIN);
        list.add(nYU_ZEI_KIN);
        list.add(nYU_TORIKOMI_DATE);
        // Index 18 holds the 消込 flag, followed by the 除外, 更新 and 支払 codes at indexes 19 to 21.
        list.add(nYU_KESI_KBN);
        list.add(nYU_JOGAI_KBN);
        list.add(nYU_UPD_KBN);
        list.add(nYU_SHR_KBN);
        list.add(nYU_TRI_CODE);
        list.add(iNP_DATE);
        list.add(uPD_DATE);
        list.add(pRG_ID);
        // Index 26 and the last entry; the list always has 27 elements, with null entries for
        // unset fields.
        list.add(uSR_ID);
        // The list is returned straight away; nothing else keeps a reference to it.
        return list;
    }
}
