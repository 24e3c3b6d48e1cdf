/*
 * Holds one payment-request detail row as plain fields and turns it into slash-joined text or a
 * positional list; the table name is kept in TABLE. Setters store values as given, with no checks,
 * and getters hand them back. toString and toObjectArray read the same thirty fields in
 * declaration order, so the text and the list line up item by item. Both output methods read
 * whatever the fields hold when they are called, so a caller fills the fields first.
 */
package jp.co.zaltefen.trans.account.ap.entity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * 支払依頼連携用
 */
public class Ap0450DetailData extends TransferBase {

    /** テーブル名 */
    public static final String TABLE = "AP_HFR_DAT";

    /**
     * Sequence number kept as a String, so leading zeros or non-digit characters pass through
     * unchanged; it is the first item of both toString and toObjectArray.
     */
    private String hFR_G_SEQ;

    private String hFR_G_TRI_NO;

    /**
     * One of two currency codes on this row; cUR_CODE holds the other. Nothing here compares or
     * syncs them, so each must be set on its own, and both appear in the outputs.
     */
    private String hFR_CUR_CODE;

    /**
     * Primitive int, so an unset value reads as 0 rather than null. Nothing in this class applies
     * it to hFR_FURI_KIN; the amount keeps whatever scale its BigDecimal carries.
     */
    private int dEC_KETA;

    /**
     * Null until set. The BigDecimal is stored as passed, so its own scale decides how it prints:
     * new BigDecimal("100.50") prints as 100.50 and new BigDecimal("100.5") as 100.5, whatever
     * dEC_KETA holds.
     */
    private BigDecimal hFR_FURI_KIN;

    private String hFR_G_SOKIN_SYU;

    private String hFR_G_TESURYO_KBN;

    private String hFR_G_MOKUTEKI_CODE;

    private String hFR_G_MOKUTEKI_NAME;

    private String hFR_G_LICENCE_NO;

    /**
     * The permit date is kept as a String, not a Date, so it reaches both outputs with no date
     * formatting, unlike the Date fields in Ap0450FileData and ApCtlData.
     */
    private String hFR_G_LICENCE_DATE;

    private String hFR_G_SOBA_KBN;

    private String hFR_G_YOYAKU_NO;

    /**
     * Second currency code, declared after the reservation number rather than next to
     * hFR_CUR_CODE; it sits at index 13 of toObjectArray.
     */
    private String cUR_CODE;

    /**
     * This deposit class and the deposit number that follows take indexes 14 and 15 of
     * toObjectArray, right after cUR_CODE.
     */
    private String cBK_YKN_KBN;

    private String cBK_YKN_NO;

    /**
     * The recipient fields from here through hFR_G_BNK_ADR, including the account number, take
     * indexes 16 to 21 of toObjectArray in this order.
     */
    private String hFR_G_UKETORI_NAME;

    private String hFR_G_UKETORI_ADR;

    private String hFR_G_KOZA_NO;

    private String hFR_G_BNK_NAME;

    private String hFR_G_STN_NAME;

    private String hFR_G_BNK_ADR;

    /**
     * Requester name, at index 22 of toObjectArray, between the recipient bank address and the
     * message at index 23.
     */
    private String hFR_G_IRAI_NAME;

    private String hFR_G_MSG;

    /**
     * The paying-bank name, branch and address take indexes 24 to 26. The matching
     * intermediary-bank trio takes 27 to 29, the last entries of the list.
     */
    private String hFR_G_SIHA_BNK_NAME;

    private String hFR_G_SIHA_STN_NAME;

    private String hFR_G_SIHA_BNK_ADR;

    private String hFR_G_KEIYU_BNK_NAME;

    private String hFR_G_KEIYU_STN_NAME;

    private String hFR_G_KEIYU_BNK_ADR;

    /**
     * 経由銀行住所を取得します。
     * 
     * @return 経由銀行住所
     */
    public String getHFR_G_KEIYU_BNK_ADR() {
        return hFR_G_KEIYU_BNK_ADR;
    }

    /**
     * 経由銀行住所をセットします。
     * 
     * @param hfr_g_keiyu_bnk_adr 経由銀行住所
     */
    public void setHFR_G_KEIYU_BNK_ADR(String hfr_g_keiyu_bnk_adr) {
        hFR_G_KEIYU_BNK_ADR = hfr_g_keiyu_bnk_adr;
    }

    /**
     * 経由支店名を取得します。
     * 
     * @return 経由支店名
     */
    public String getHFR_G_KEIYU_STN_NAME() {
        return hFR_G_KEIYU_STN_NAME;
    }

    /**
     * 経由支店名をセットします。
     * 
     * @param hfr_g_keiyu_stn_name 経由支店名
     */
    public void setHFR_G_KEIYU_STN_NAME(String hfr_g_keiyu_stn_name) {
        hFR_G_KEIYU_STN_NAME = hfr_g_keiyu_stn_name;
    }

    /**
     * 経由銀行名を取得します。
     * 
     * @return 経由銀行名
     */
    public String getHFR_G_KEIYU_BNK_NAME() {
        return hFR_G_KEIYU_BNK_NAME;
    }

    /**
     * 経由銀行名をセットします。
     * 
     * @param hfr_g_keiyu_bnk_name 経由銀行名
     */
    public void setHFR_G_KEIYU_BNK_NAME(String hfr_g_keiyu_bnk_name) {
        hFR_G_KEIYU_BNK_NAME = hfr_g_keiyu_bnk_name;
    }

    /**
     * 支払銀行住所を取得します。
     * 
     * @return 支払銀行住所
     */
    public String getHFR_G_SIHA_BNK_ADR() {
        return hFR_G_SIHA_BNK_ADR;
    }

    /**
     * 支払銀行住所をセットします。
     * 
     * @param hfr_g_siha_bnk_adr 支払銀行住所
     */
    public void setHFR_G_SIHA_BNK_ADR(String hfr_g_siha_bnk_adr) {
        hFR_G_SIHA_BNK_ADR = hfr_g_siha_bnk_adr;
    }

    /**
     * 支払支店名を取得します。
     * 
     * @return 支払支店名
     */
    public String getHFR_G_SIHA_STN_NAME() {
        return hFR_G_SIHA_STN_NAME;
    }

    /**
     * 支払支店名をセットします。
     * 
     * @param hfr_g_siha_stn_name 支払支店名
     */
    public void setHFR_G_SIHA_STN_NAME(String hfr_g_siha_stn_name) {
        hFR_G_SIHA_STN_NAME = hfr_g_siha_stn_name;
    }

    /**
     * 支払銀行名を取得します。
     * 
     * @return 支払銀行名
     */
    public String getHFR_G_SIHA_BNK_NAME() {
        return hFR_G_SIHA_BNK_NAME;
    }

    /**
     * 支払銀行名をセットします。
     * 
     * @param hfr_g_siha_bnk_name 支払銀行名
     */
    public void setHFR_G_SIHA_BNK_NAME(String hfr_g_siha_bnk_name) {
        hFR_G_SIHA_BNK_NAME = hfr_g_siha_bnk_name;
    }

    /**
     * メッセージを取得します。
     * 
     * @return メッセージ
     */
    public String getHFR_G_MSG() {
        return hFR_G_MSG;
    }

    /**
     * メッセージをセットします。
     * 
     * @param hfr_g_msg メッセージ
     */
    public void setHFR_G_MSG(String hfr_g_msg) {
        hFR_G_MSG = hfr_g_msg;
    }

    /**
     * 受取人銀行住所を取得します。
     * 
     * @return 受取人銀行住所
     */
    public String getHFR_G_BNK_ADR() {
        return hFR_G_BNK_ADR;
    }

    /**
     * 受取人銀行住所をセットします。
     * 
     * @param hfr_g_bnk_adr 受取人銀行住所
     */
    public void setHFR_G_BNK_ADR(String hfr_g_bnk_adr) {
        hFR_G_BNK_ADR = hfr_g_bnk_adr;
    }

    /**
     * 受取人支店名を取得します。
     * 
     * @return 受取人支店名
     */
    public String getHFR_G_STN_NAME() {
        return hFR_G_STN_NAME;
    }

    /**
     * 受取人支店名をセットします。
     * 
     * @param hfr_g_stn_name 受取人支店名
     */
    public void setHFR_G_STN_NAME(String hfr_g_stn_name) {
        hFR_G_STN_NAME = hfr_g_stn_name;
    }

    /**
     * 受取人銀行名を取得します。
     * 
     * @return 受取人銀行名
     */
    public String getHFR_G_BNK_NAME() {
        return hFR_G_BNK_NAME;
    }

    /**
     * 受取人銀行名をセットします。
     * 
     * @param hfr_g_bnk_name 受取人銀行名
     */
    public void setHFR_G_BNK_NAME(String hfr_g_bnk_name) {
        hFR_G_BNK_NAME = hfr_g_bnk_name;
    }

    /**
     * 受取人住所を取得します。
     * 
     * @return 受取人住所
     */
    public String getHFR_G_UKETORI_ADR() {
        return hFR_G_UKETORI_ADR;
    }

    /**
     * 受取人住所をセットします。
     * 
     * @param hfr_g_uketori_adr 受取人住所
     */
    public void setHFR_G_UKETORI_ADR(String hfr_g_uketori_adr) {
        hFR_G_UKETORI_ADR = hfr_g_uketori_adr;
    }

    /**
     * 受取人名を取得します。
     * 
     * @return 受取人名
     */
    public String getHFR_G_UKETORI_NAME() {
        return hFR_G_UKETORI_NAME;
    }

    /**
     * 受取人名をセットします。
     * 
     * @param hfr_g_uketori_name 受取人名
     */
    public void setHFR_G_UKETORI_NAME(String hfr_g_uketori_name) {
        hFR_G_UKETORI_NAME = hfr_g_uketori_name;
    }

    /**
     * 銀行預金番号を取得します。
     * 
     * @return 銀行預金番号
     */
    public String getCBK_YKN_NO() {
        return cBK_YKN_NO;
    }

    /**
     * 銀行預金番号をセットします。
     * 
     * @param cbk_ykn_no 銀行預金番号
     */
    public void setCBK_YKN_NO(String cbk_ykn_no) {
        cBK_YKN_NO = cbk_ykn_no;
    }

    /**
     * 予約番号を取得します。
     * 
     * @return 予約番号
     */
    public String getHFR_G_YOYAKU_NO() {
        return hFR_G_YOYAKU_NO;
    }

    /**
     * 予約番号をセットします。
     * 
     * @param hfr_g_yoyaku_no 予約番号
     */
    public void setHFR_G_YOYAKU_NO(String hfr_g_yoyaku_no) {
        hFR_G_YOYAKU_NO = hfr_g_yoyaku_no;
    }

    /**
     * 相場区分を取得します。
     * 
     * @return 相場区分
     */
    public String getHFR_G_SOBA_KBN() {
        return hFR_G_SOBA_KBN;
    }

    /**
     * 相場区分をセットします。
     * 
     * @param hfr_g_soba_kbn 相場区分
     */
    public void setHFR_G_SOBA_KBN(String hfr_g_soba_kbn) {
        hFR_G_SOBA_KBN = hfr_g_soba_kbn;
    }

    /**
     * 許可日付を取得します。
     * 
     * @return 許可日付
     */
    public String getHFR_G_LICENCE_DATE() {
        return hFR_G_LICENCE_DATE;
    }

    /**
     * 許可日付をセットします。
     * 
     * @param hfr_g_licence_date 許可日付
     */
    public void setHFR_G_LICENCE_DATE(String hfr_g_licence_date) {
        hFR_G_LICENCE_DATE = hfr_g_licence_date;
    }

    /**
     * 目的コード名称を取得します。
     * 
     * @return 目的コード名称
     */
    public String getHFR_G_MOKUTEKI_NAME() {
        return hFR_G_MOKUTEKI_NAME;
    }

    /**
     * 目的コード名称をセットします。
     * 
     * @param hfr_g_mokuteki_name 目的コード名称
     */
    public void setHFR_G_MOKUTEKI_NAME(String hfr_g_mokuteki_name) {
        hFR_G_MOKUTEKI_NAME = hfr_g_mokuteki_name;
    }

    /**
     * 許可番号を取得します。
     * 
     * @return 許可番号
     */
    public String getHFR_G_LICENCE_NO() {
        return hFR_G_LICENCE_NO;
    }

    /**
     * 許可番号をセットします。
     * 
     * @param hfr_g_licence_no 許可番号
     */
    public void setHFR_G_LICENCE_NO(String hfr_g_licence_no) {
        hFR_G_LICENCE_NO = hfr_g_licence_no;
    }

    /**
     * 手数料区分を取得します。
     * 
     * @return 手数料区分
     */
    public String getHFR_G_TESURYO_KBN() {
        return hFR_G_TESURYO_KBN;
    }

    /**
     * 手数料区分をセットします。
     * 
     * @param hfr_g_tesuryo_kbn 手数料区分
     */
    public void setHFR_G_TESURYO_KBN(String hfr_g_tesuryo_kbn) {
        hFR_G_TESURYO_KBN = hfr_g_tesuryo_kbn;
    }

    /**
     * 送金種別を取得します。
     * 
     * @return 送金種別
     */
    public String getHFR_G_SOKIN_SYU() {
        return hFR_G_SOKIN_SYU;
    }

    /**
     * 送金種別をセットします。
     * 
     * @param hfr_g_sokin_syu 送金種別
     */
    public void setHFR_G_SOKIN_SYU(String hfr_g_sokin_syu) {
        hFR_G_SOKIN_SYU = hfr_g_sokin_syu;
    }

    /**
     * 振替金額を取得します。
     * 
     * @return 振替金額
     */
    public BigDecimal getHFR_FURI_KIN() {
        return hFR_FURI_KIN;
    }

    /**
     * 振替金額をセットします。
     * 
     * @param hfr_furi_kin 振替金額
     */
    public void setHFR_FURI_KIN(BigDecimal hfr_furi_kin) {
        // Stores the reference without rounding or rescaling. A null here shows up as the text
        // null in toString and as a null entry in toObjectArray.
        hFR_FURI_KIN = hfr_furi_kin;
    }

    /**
     * 小数点桁数を取得します。
     * 
     * @return 小数点桁数
     */
    public int getDEC_KETA() {
        return dEC_KETA;
    }

    /**
     * 小数点桁数をセットします。
     * 
     * @param dec_keta 小数点桁数
     */
    public void setDEC_KETA(int dec_keta) {
        // Any int is accepted, including negatives. The value is only stored and echoed, never
        // used to scale the amount.
        dEC_KETA = dec_keta;
    }

    /**
     * 通貨コードを取得します。
     * 
     * @return 通貨コード
     */
    public String getHFR_CUR_CODE() {
        return hFR_CUR_CODE;
    }

    /**
     * 通貨コードをセットします。
     * 
     * @param hfr_cur_code 通貨コード
     */
    public void setHFR_CUR_CODE(String hfr_cur_code) {
        hFR_CUR_CODE = hfr_cur_code;
    }

    /**
     * 通番を取得します。
     * 
     * @return 通番
     */
    public String getHFR_G_SEQ() {
        return hFR_G_SEQ;
    }

    /**
     * 通番をセットします。
     * 
     * @param hfr_g_seq 通番
     */
    public void setHFR_G_SEQ(String hfr_g_seq) {
        hFR_G_SEQ = hfr_g_seq;
    }

    /**
     * 取引番号を取得します。
     * 
     * @return 取引番号
     */
    public String getHFR_G_TRI_NO() {
        return hFR_G_TRI_NO;
    }

    /**
     * 取引番号をセットします。
     * 
     * @param hfr_g_tri_no 取引番号
     */
    public void setHFR_G_TRI_NO(String hfr_g_tri_no) {
        hFR_G_TRI_NO = hfr_g_tri_no;
    }

    /**
     * 目的コードを取得します。
     * 
     * @return 目的コード
     */
    public String getHFR_G_MOKUTEKI_CODE() {
        return hFR_G_MOKUTEKI_CODE;
    }

    /**
     * 目的コードをセットします。
     * 
     * @param hfr_g_mokuteki_code 目的コード
     */
    public void setHFR_G_MOKUTEKI_CODE(String hfr_g_mokuteki_code) {
        hFR_G_MOKUTEKI_CODE = hfr_g_mokuteki_code;
    }

    /**
     * 通貨コードを取得します。
     * 
     * @return 通貨コード
     */
    public String getCUR_CODE() {
        return cUR_CODE;
    }

    /**
     * 通貨コードをセットします。
     * 
     * @param cur_code 通貨コード
     */
    public void setCUR_CODE(String cur_code) {
        cUR_CODE = cur_code;
    }

    /**
     * 銀行預金区分を取得します。
     * 
     * @return 銀行預金区分
     */
    public String getCBK_YKN_KBN() {
        return cBK_YKN_KBN;
    }

    /**
     * 銀行預金区分をセットします。
     * 
     * @param cbk_ykn_kbn 銀行預金区分
     */
    public void setCBK_YKN_KBN(String cbk_ykn_kbn) {
        cBK_YKN_KBN = cbk_ykn_kbn;
    }

    /**
     * 口座番号を取得します。
     * 
     * @return 口座番号
     */
    public String getHFR_G_KOZA_NO() {
        return hFR_G_KOZA_NO;
    }

    /**
     * 口座番号をセットします。
     * 
     * @param hfr_g_koza_no 口座番号
     */
    public void setHFR_G_KOZA_NO(String hfr_g_koza_no) {
        hFR_G_KOZA_NO = hfr_g_koza_no;
    }

    /**
     * 依頼人名を取得します。
     * 
     * @return 依頼人名
     */
    public String getHFR_G_IRAI_NAME() {
        return hFR_G_IRAI_NAME;
    }

    /**
     * 依頼人名をセットします。
     * 
     * @param hfr_g_irai_name 依頼人名
     */
    public void setHFR_G_IRAI_NAME(String hfr_g_irai_name) {
        hFR_G_IRAI_NAME = hfr_g_irai_name;
    }

    /**
     * 文字列化<br>
     * 
     * @return 文字列
     */
    @Override
    public String toString() {
        // Joins the fields into one line with a slash between items and none before the first, so
        // thirty fields give twenty-nine slashes.
        StringBuffer buff = new StringBuffer("");
        // A null String field appends the four letters null. A row with nothing set therefore
        // reads null/null/null/0/null/... rather than having empty slots.
        buff.append(this.hFR_G_SEQ);
        // Values go in as they are, with no escaping, so a slash inside any text field cannot be
        // told apart from a separator in the result.
        buff.append("/").append(this.hFR_G_TRI_NO);
        buff.append("/").append(this.hFR_CUR_CODE);
        // The int appends in decimal, 0 when never set.
        buff.append("/").append(this.dEC_KETA);
        // BigDecimal appends through its toString, which can switch to exponent notation: unscaled
        // value 1 with scale -3 prints as 1E+3.
        buff.append("/").append(this.hFR_FURI_KIN);
        buff.append("/").append(this.hFR_G_SOKIN_SYU);
        buff.append("/").append(this.hFR_G_TESURYO_KBN);
        buff.append("/").append(this.hFR_G_MOKUTEKI_CODE);
        buff.append("/").append(this.hFR_G_MOKUTEKI_NAME);
        buff.append("/").append(this.hFR_G_LICENCE_NO);
        buff.append("/").append(this.hFR_G_LICENCE_DATE);
        buff.append("/").append(this.hFR_G_SOBA_KBN);
        buff.append("/").append(this.hFR_G_YOYAKU_NO);
        buff.append("/").append(this.cUR_CODE);
        buff.append("/").append(this.cBK_YKN_KBN);
        buff.append("/").append(this.cBK_YKN_NO);
        buff.append("/").append(this.hFR_G_UKETORI_NAME);
        buff.append("/").append(this.hFR_G_UKETORI_ADR);
        buff.append("/").append(this.hFR_G_KOZA_NO);
        buff.append("/").append(this.hFR_G_BNK_NAME);
        buff.append("/").append(this.hFR_G_STN_NAME);
        buff.append("/").append(this.hFR_G_BNK_ADR);
        buff.append("/").append(this.hFR_G_IRAI_NAME);
        buff.append("/").append(this.hFR_G_MSG);
        buff.append("/").append(this.hFR_G_SIHA_BNK_NAME);
        buff.append("/").append(this.hFR_G_SIHA_STN_NAME);
        buff.append("/").append(this.hFR_G_SIHA_BNK_ADR);
        buff.append("/").append(this.hFR_G_KEIYU_BNK_NAME);
        buff.append("/").append(this.hFR_G_KEIYU_STN_NAME);
        buff.append("/").append(this.hFR_G_KEIYU_BNK_ADR);
        buff.append("");

        return buff.toString();
    }

    /**
     * Returns a new ArrayList on each call, holding thirty entries in declaration order, the same
     * order as toString. The entries carry no names, so a consumer can tell them apart only by
     * index, and adding, removing or reordering a field here shifts every later position.
     */
    public List<Object> toObjectArray() {
        List<Object> list = new ArrayList<Object>();

        // Null fields are added as null entries rather than skipped, which keeps the list at
        // thirty entries.
        list.add(this.hFR_G_SEQ);
        list.add(this.hFR_G_TRI_NO);
        list.add(this.hFR_CUR_CODE);
        // The int is autoboxed to an Integer, so this entry is never null, unlike most others.
        list.add(this.dEC_KETA);
        // The BigDecimal object itself goes in, not a formatted string, so the consumer gets its
        // full precision and scale.
        list.add(this.hFR_FURI_KIN);
        list.add(this.hFR_G_SOKIN_SYU);
        list.add(this.hFR_G_TESURYO_KBN);
        list.add(this.hFR_G_MOKUTEKI_CODE);
        list.add(this.hFR_G_MOKUTEKI_NAME);
        list.add(this.hFR_G_LICENCE_NO);
        list.add(this.hFR_G_LICENCE_DATE);
        list.add(this.hFR_G_SOBA_KBN);
        list.add(this.hFR_G_YOYAKU_NO);
        list.add(this.cUR_CODE);
        list.add(this.cBK_YKN_KBN);
        list.add(this.cBK_YKN_NO);
        list.add(this.hFR_G_UKETORI_NAME);
        list.add(this.hFR_G_UKETORI_ADR);
        list.add(this.hFR_G_KOZA_NO);
        list.add(this.hFR_G_BNK_NAME);
        list.add(this.hFR_G_STN_NAME);
        list.add(this.hFR_G_BNK_ADR);
        list.add(this.hFR_G_IRAI_NAME);
        list.add(this.hFR_G_MSG);
        list.add(this.hFR_G_SIHA_BNK_NAME);
        list.add(this.hFR_G_SIHA_STN_NAME);
        list.add(this.hFR_G_SIHA_BNK_ADR);
        list.add(this.hFR_G_KEIYU_BNK_NAME);
        list.add(this.hFR_G_KEIYU_STN_NAME);
        list.add(this.hFR_G_KEIYU_BNK_ADR);

        return list;
    }
}
