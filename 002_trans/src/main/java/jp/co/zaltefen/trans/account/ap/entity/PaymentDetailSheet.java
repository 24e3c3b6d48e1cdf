/*
 * Holds one payment detail row from AP_HMS_DAT as plain fields, each with its own getter and
 * setter. The fields cover the payee address, bank and branch, the scheduled payment date, the
 * carried-over, billed, offset, remittance, transfer, cash and other amounts, slip details and a
 * decimal digit count. No method computes or checks anything: setters store what they are given
 * and getters hand it back. Two methods flatten the row. toString joins all 36 fields with
 * slashes, and toObjectArray returns them as a new list in the same order, passing the three Date
 * fields through DateUtil.toYMDString. An entry's position is the only link between a list value
 * and its field.
 */
package jp.co.zaltefen.trans.account.ap.entity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;
import jp.co.zaltefen.trans.common.util.DateUtil;

/**
 * Entity : AP_HMS_DAT(支払詳細)
 */
public class PaymentDetailSheet implements TInterfaceHasToObjectArray {

    /** ビュー名 */
    public static final String TABLE = "AP_HMS_DAT";

    /** 契約契約開始日 */
    private Date cNT_STR_KAKUTEI_DATE;

    /** 郵便番号 */
    private String zIP;
    
    /** 住所1 */
    private String jYU_1;
    
    /** 住所2 */
    private String jYU_2;

    /** 取引先名 */
    private String tRI_NAME;

    /** 伝票区分負担区分 */
    private String hSK_UTK_NO;

    /** 支払コード */
    private String hMS_SIHA_CODE;

    /** 銀行コード */
    private String hMS_CBK_CODE;
  
    /** 銀行コード */
    private String bNK_CODE;

    /** 銀行名漢字（略称） */
    private String bNK_NAME_S;
    
    /** 支店コード */
    private String bNK_STN_CODE;
    
    /** 支店名漢字（略称） */
    private String bNK_STN_NAME_S;

    /** 支払予定日 */
    private Date hMS_SIHA_DATE;

    /** 前月繰越金額 */
    private BigDecimal zEN_ZAN_KIN;

    /** 請求金額 */
    private BigDecimal sEI_KYU_KIN;

    /** 相殺金額 */
    private BigDecimal sOUSAI_KIN;

    /** 送金金額 */
    private BigDecimal yUSO_KIN;

    /** 振込金額 */
    private BigDecimal fURI_KIN;

    /** 現金額 */
    private BigDecimal gEN_KIN;

    /** その他 */
    private BigDecimal oTHER_KIN;

    /** 次月繰越 */
    private BigDecimal nEXT_ZENZAN_KIN;

    /** 部署名 */
    private String dEP_NAME;

    /** 伝票日付 */
    private Date hMS_DEN_DATE;

    /** 伝票番号 */
    private String hMS_DEN_NO;

    /** 摘要 */
    private String hMS_TEK;

    /** 支払請求番号 */
    private String hMS_SEI_NO;

    /** 金額 */
    private BigDecimal kIN;
  
    /** 支払区分 */
    private String hSK_SIHA_KBN;
  
    /** 通貨 */
    private String hMS_CUR_CODE;

    /** 請求書名漢字 */
    private String cBK_IRAI_NAME_J;

    /** 事業所名 */
    private String jIG_NAME;

    /** 支払銀行名漢字（略称） */
    private String bNK1_NAME_S;
    
    /** 支払銀行支店名漢字（略称） */
    private String bNK1_STN_NAME_S;

    /** 預金番号 */
    private String yKN_NO;

    /** 口座区分 */
    private String yKN_KBN;
    
    /** 小数点桁数 */
    private int dEC_KETA;
    
    /**
     * 銀行名漢字（略称）を取得
     * @return String
     */
    public String getBNK_NAME_S() {
        // The value is whatever the last setBNK_NAME_S call stored, or null if no call was made;
        // toObjectArray places it at index 8, with the branch name at index 9.
        return bNK_NAME_S;
    }

    /**
     * 銀行名漢字（略称）を設定
     * @param bnk_name_s
     */
    public void setBNK_NAME_S(String bnk_name_s) {
        // No trimming or validation happens here, so an empty or null name is kept as is and
        // reaches toString and toObjectArray in that form.
        bNK_NAME_S = bnk_name_s;
    }

    /**
     * 銀行支店（略称）を取得
     * @return String
     */
    public String getBNK_STN_NAME_S() {
        return bNK_STN_NAME_S;
    }

    /**
     * 銀行支店名（略称）を設定
     * @param bnk_stn_name_s
     */
    public void setBNK_STN_NAME_S(String bnk_stn_name_s) {
        bNK_STN_NAME_S = bnk_stn_name_s;
    }

    /**
     * 支払銀行（略称）を取得
     * @return bnk1_name_s
     */
    public String getBNK1_NAME_S() {
        // This name and bNK1_STN_NAME_S are emitted at indices 29 and 30, well apart from
        // bNK_NAME_S and bNK_STN_NAME_S at indices 8 and 9, so the two pairs cannot be told apart
        // by position alone.
        return bNK1_NAME_S;
    }
    
    /**
     * 支払銀行（略称）を設定
     * @param bnk1_name_s
     */
    public void setBNK1_NAME_S(String bnk1_name_s) {
        bNK1_NAME_S = bnk1_name_s;
    }

    /**
     * 支払銀行支店名（略称）を取得
     * @return bnk1_stn_name_s
     */
    public String getBNK1_STN_NAME_S() {
        return bNK1_STN_NAME_S;
    }

    /**
     * 支払銀行支店名（略称）を設定
     * @param bnk1_stn_name_s
     */
    public void setBNK1_STN_NAME_S(String bnk1_stn_name_s) {
        bNK1_STN_NAME_S = bnk1_stn_name_s;
    }

    /**
     * 預金口座名漢字を取得
     * @return String
     */
    public String getCBK_IRAI_NAME_J() {
        return cBK_IRAI_NAME_J;
    }

    /**
     * 預金口座名漢字を設定
     * @param cbk_irai_name_j
     */
    public void setCBK_IRAI_NAME_J(String cbk_irai_name_j) {
        cBK_IRAI_NAME_J = cbk_irai_name_j;
    }

    /**
     * 契約契約開始日を取得
     * @return Date
     */
    public Date getCNT_STR_KAKUTEI_DATE() {
        // Date is mutable and the field reference itself is returned, so a caller that changes the
        // returned Date also changes this entity without going through the setter.
        return cNT_STR_KAKUTEI_DATE;
    }

    /**
     * 契約契約開始日を設定
     * @param cnt_str_kakutei_date
     */
    public void setCNT_STR_KAKUTEI_DATE(Date cnt_str_kakutei_date) {
        // The reference is stored, not copied, so later changes to the passed Date show up here;
        // toObjectArray reads the field only when it is called and converts it for index 0.
        cNT_STR_KAKUTEI_DATE = cnt_str_kakutei_date;
    }

    /**
     * 部署名を取得
     * @return String
     */
    public String getDEP_NAME() {
        return dEP_NAME;
    }

    /**
     * 部署名を設定
     * @param dep_name
     */
    public void setDEP_NAME(String dep_name) {
        dEP_NAME = dep_name;
    }

    /**
     * 振込金額を取得
     * @return BigDecimal
     */
    public BigDecimal getFURI_KIN() {
        // Amounts are returned exactly as set, with no scaling to dEC_KETA; the digit count is
        // kept separately and emitted at index 33, after all the amounts.
        return fURI_KIN;
    }

    /**
     * 振込金額を設定
     * @param furi_kin
     */
    public void setFURI_KIN(BigDecimal furi_kin) {
        fURI_KIN = furi_kin;
    }

    /**
     * 現金額を取得
     * @return BigDecimal
     */
    public BigDecimal getGEN_KIN() {
        return gEN_KIN;
    }

    /**
     * 現金額を設定
     * @param gen_kin
     */
    public void setGEN_KIN(BigDecimal gen_kin) {
        gEN_KIN = gen_kin;
    }

    /**
     * 銀行コードを取得
     * @return String
     */
    public String getHMS_CBK_CODE() {
        // This is a separate field from bNK_CODE even though both carry the same label; this one
        // is emitted at index 7, while bNK_CODE comes at index 34.
        return hMS_CBK_CODE;
    }

    /**
     * 銀行コードを設定
     * @param hms_cbk_code
     */
    public void setHMS_CBK_CODE(String hms_cbk_code) {
        hMS_CBK_CODE = hms_cbk_code;
    }

    /**
     * 通貨を取得
     * @return String
     */
    public String getHMS_CUR_CODE() {
        return hMS_CUR_CODE;
    }

    /**
     * 通貨を設定
     * @param hms_cur_code
     */
    public void setHMS_CUR_CODE(String hms_cur_code) {
        hMS_CUR_CODE = hms_cur_code;
    }

    /**
     * 伝票日付を取得
     * @return Date
     */
    public Date getHMS_DEN_DATE() {
        // The slip date is one of three Date fields converted by DateUtil.toYMDString in
        // toObjectArray; it lands at index 20.
        return hMS_DEN_DATE;
    }

    /**
     * 伝票日付を設定
     * @param hms_den_date
     */
    public void setHMS_DEN_DATE(Date hms_den_date) {
        hMS_DEN_DATE = hms_den_date;
    }

    /**
     * 伝票番号を取得
     * @return String
     */
    public String getHMS_DEN_NO() {
        return hMS_DEN_NO;
    }

    /**
     * 伝票番号を設定
     * @param hms_den_no
     */
    public void setHMS_DEN_NO(String hms_den_no) {
        hMS_DEN_NO = hms_den_no;
    }

    /**
     * 支払請求Nｏを取得
     * @return String
     */
    public String getHMS_SEI_NO() {
        return hMS_SEI_NO;
    }

    /**
     * 支払請求Nｏを設定
     * @param hms_sei_no
     */
    public void setHMS_SEI_NO(String hms_sei_no) {
        hMS_SEI_NO = hms_sei_no;
    }

    /**
     * 支払コードを取得
     * @return String
     */
    public String getHMS_SIHA_CODE() {
        return hMS_SIHA_CODE;
    }

    /**
     * 支払コードを設定
     * @param hms_siha_code
     */
    public void setHMS_SIHA_CODE(String hms_siha_code) {
        hMS_SIHA_CODE = hms_siha_code;
    }

    /**
     * 支払予定日を取得
     * @return Date
     */
    public Date getHMS_SIHA_DATE() {
        // The scheduled payment date is converted by DateUtil.toYMDString rather than added as a
        // Date, and lands at index 10.
        return hMS_SIHA_DATE;
    }

    /**
     * 支払予定日を設定
     * @param hms_siha_date
     */
    public void setHMS_SIHA_DATE(Date hms_siha_date) {
        hMS_SIHA_DATE = hms_siha_date;
    }

    /**
     * 摘要を取得
     * @return String
     */
    public String getHMS_TEK() {
        return hMS_TEK;
    }

    /**
     * 摘要を設定
     * @param hms_tek
     */
    public void setHMS_TEK(String hms_tek) {
        hMS_TEK = hms_tek;
    }

    /**
     * 支払区分を取得
     * @return String
     */
    public String getHSK_SIHA_KBN() {
        return hSK_SIHA_KBN;
    }

    /**
     * 支払区分を設定
     * @param hsk_siha_kbn
     */
    public void setHSK_SIHA_KBN(String hsk_siha_kbn) {
        hSK_SIHA_KBN = hsk_siha_kbn;
    }

    /**
     * 伝票区分負担区分を取得
     * @return String
     */
    public String getHSK_UTK_NO() {
        return hSK_UTK_NO;
    }

    /**
     * 伝票区分負担区分を設定
     * @param hsk_utk_no
     */
    public void setHSK_UTK_NO(String hsk_utk_no) {
        hSK_UTK_NO = hsk_utk_no;
    }

    /**
     * 事業所名を取得
     * @return String
     */
    public String getJIG_NAME() {
        return jIG_NAME;
    }

    /**
     * 事業所名を設定
     * @param jig_name
     */
    public void setJIG_NAME(String jig_name) {
        jIG_NAME = jig_name;
    }

    /**
     * 住所1を取得
     * @return String
     */
    public String getJYU_1() {
        return jYU_1;
    }

    /**
     * 住所1を設定
     * @param jyu_1
     */
    public void setJYU_1(String jyu_1) {
        jYU_1 = jyu_1;
    }

    /**
     * 住所2を取得
     * @return String
     */
    public String getJYU_2() {
        return jYU_2;
    }

    /**
     * 住所2を設定
     * @param jyu_2
     */
    public void setJYU_2(String jyu_2) {
        jYU_2 = jyu_2;
    }

    /**
     * 金額を取得
     * @return BigDecimal
     */
    public BigDecimal getKIN() {
        // This amount is emitted at index 24, apart from the block of eight amounts at indices 11
        // to 18.
        return kIN;
    }

    /**
     * 金額を設定
     * @param kin
     */
    public void setKIN(BigDecimal kin) {
        kIN = kin;
    }

    /**
     * 次月繰越を取得
     * @return BigDecimal
     */
    public BigDecimal getNEXT_ZENZAN_KIN() {
        // The next-month carry-over is stored independently; no method in this class derives it
        // from zEN_ZAN_KIN and the other amounts, so whatever is set is what is reported.
        return nEXT_ZENZAN_KIN;
    }

    /**
     * 次月繰越を設定
     * @param next_zenzan_kin
     */
    public void setNEXT_ZENZAN_KIN(BigDecimal next_zenzan_kin) {
        nEXT_ZENZAN_KIN = next_zenzan_kin;
    }

    /**
     * その他を取得
     * @return BigDecimal
     */
    public BigDecimal getOTHER_KIN() {
        return oTHER_KIN;
    }

    /**
     * その他を設定
     * @param other_kin
     */
    public void setOTHER_KIN(BigDecimal other_kin) {
        oTHER_KIN = other_kin;
    }

    /**
     * 請求金額を取得
     * @return BigDecimal
     */
    public BigDecimal getSEI_KYU_KIN() {
        return sEI_KYU_KIN;
    }

    /**
     * 請求金額を設定
     * @param sei_kyu_kin
     */
    public void setSEI_KYU_KIN(BigDecimal sei_kyu_kin) {
        sEI_KYU_KIN = sei_kyu_kin;
    }

    /**
     * 相殺金額を取得
     * @return BigDecimal
     */
    public BigDecimal getSOUSAI_KIN() {
        return sOUSAI_KIN;
    }

    /**
     * 相殺金額を設定
     * @param sousai_kin
     */
    public void setSOUSAI_KIN(BigDecimal sousai_kin) {
        sOUSAI_KIN = sousai_kin;
    }

    /**
     * 取引先名を取得
     * @return String
     */
    public String getTRI_NAME() {
        return tRI_NAME;
    }

    /**
     * 取引先名を設定
     * @param tri_name
     */
    public void setTRI_NAME(String tri_name) {
        tRI_NAME = tri_name;
    }

    /**
     * 口座区分を取得
     * @return String
     */
    public String getYKN_KBN() {
        return yKN_KBN;
    }

    /**
     * 口座区分を設定
     * @param ykn_kbn
     */
    public void setYKN_KBN(String ykn_kbn) {
        yKN_KBN = ykn_kbn;
    }

    /**
     * 預金番号を取得
     * @return String
     */
    public String getYKN_NO() {
        // Because the account number is a String, leading zeros are kept as given; it is emitted
        // at index 31, followed by yKN_KBN at index 32.
        return yKN_NO;
    }

    /**
     * 預金番号を設定
     * @param ykn_no
     */
    public void setYKN_NO(String ykn_no) {
        yKN_NO = ykn_no;
    }

    /**
     * 送金金額を取得
     * @return BigDecimal
     */
    public BigDecimal getYUSO_KIN() {
        return yUSO_KIN;
    }

    /**
     * 送金金額を設定
     * @param yuso_kin
     */
    public void setYUSO_KIN(BigDecimal yuso_kin) {
        yUSO_KIN = yuso_kin;
    }

    /**
     * 前月繰越金額を取得
     * @return BigDecimal
     */
    public BigDecimal getZEN_ZAN_KIN() {
        return zEN_ZAN_KIN;
    }

    /**
     * 前月繰越金額を設定
     * @param zen_zan_kin
     */
    public void setZEN_ZAN_KIN(BigDecimal zen_zan_kin) {
        zEN_ZAN_KIN = zen_zan_kin;
    }

    /**
     * 郵便番号を取得
     * @return String
     */
    public String getZIP() {
        // The postal code is also a String, so its leading zeros survive; it sits at index 1.
        return zIP;
    }

    /**
     * 郵便番号を設定
     * @param zip
     */
    public void setZIP(String zip) {
        zIP = zip;
    }

    /**
     * 小数点桁数を返す
     * @return 小数点桁数
     */
    public int getDEC_KETA() {
        // Being a primitive int, this reads 0 until setDEC_KETA is called, so a row that was never
        // given a digit count reports 0 rather than null.
        return dEC_KETA;
    }

    /**
     * 小数点桁数を設定する
     * @param dec_keta
     */
    public void setDEC_KETA(int dec_keta) {
        // There is no range check, so a negative count is stored and emitted as given.
        this.dEC_KETA = dec_keta;
    }

    /**
     * @see jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray#toString()
     */
    @Override
    public String toString() {
        // Builds one slash-separated line from all 36 fields in the same order as toObjectArray,
        // so the text matches the list index for index.
        StringBuffer buff = new StringBuffer("");
        // A null String or BigDecimal field is written by StringBuffer as the text null, and each
        // of the three dates goes through DateUtil.toYMDString first.
        buff.append("").append(DateUtil.toYMDString(cNT_STR_KAKUTEI_DATE));
        buff.append("/").append(zIP);
        buff.append("/").append(jYU_1);
        buff.append("/").append(jYU_2);
        buff.append("/").append(tRI_NAME);
        buff.append("/").append(hSK_UTK_NO);
        buff.append("/").append(hMS_SIHA_CODE);
        buff.append("/").append(hMS_CBK_CODE);
        buff.append("/").append(bNK_NAME_S);
        buff.append("/").append(bNK_STN_NAME_S);
        buff.append("/").append(DateUtil.toYMDString(hMS_SIHA_DATE));
        buff.append("/").append(zEN_ZAN_KIN);
        buff.append("/").append(sEI_KYU_KIN);
        buff.append("/").append(sOUSAI_KIN);
        buff.append("/").append(yUSO_KIN);
        buff.append("/").append(fURI_KIN);
        buff.append("/").append(gEN_KIN);
        buff.append("/").append(oTHER_KIN);
        buff.append("/").append(nEXT_ZENZAN_KIN);
        buff.append("/").append(dEP_NAME);
        buff.append("/").append(DateUtil.toYMDString(hMS_DEN_DATE));
        buff.append("/").append(hMS_DEN_NO);
        buff.append("/").append(hMS_TEK);
        buff.append("/").append(hMS_SEI_NO);
        buff.append("/").append(kIN);
        buff.append("/").append(hSK_SIHA_KBN);
        buff.append("/").append(hMS_CUR_CODE);
        buff.append("/").append(cBK_IRAI_NAME_J);
        buff.append("/").append(jIG_NAME);
        buff.append("/").append(bNK1_NAME_S);
        buff.append("/").append(bNK1_STN_NAME_S);
        buff.append("/").append(yKN_NO);
        buff.append("/").append(yKN_KBN);
        // As an example, for a row where only dEC_KETA is set to 2, the line ends with
        // /2/null/null, the last two values being the unset bank and branch codes.
        buff.append("/").append(dEC_KETA);
        // The bank and branch codes come last, after dEC_KETA, rather than beside the bank names;
        // a / inside any text field, such as an address, is not escaped, so splitting the line on
        // / can yield more than 36 pieces.
        buff.append("/").append(bNK_CODE);
        buff.append("/").append(bNK_STN_CODE);
        buff.append("");
        return buff.toString();
    }

    /**
     * @see jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray#toObjectArray()
     */
    public List<Object> toObjectArray() {
        // A new ArrayList is created on each call, so a caller can change the list without
        // affecting the entity or later calls. The String and BigDecimal entries are the field
        // objects themselves.
        List<Object> list = new ArrayList<Object>();
        // Index 0 holds what DateUtil.toYMDString returns, not the Date itself; indices 10 and 20
        // work the same way.
        list.add(DateUtil.toYMDString(cNT_STR_KAKUTEI_DATE));
        list.add(zIP);
        list.add(jYU_1);
        list.add(jYU_2);
        list.add(tRI_NAME);
        list.add(hSK_UTK_NO);
        list.add(hMS_SIHA_CODE);
        list.add(hMS_CBK_CODE);
        list.add(bNK_NAME_S);
        list.add(bNK_STN_NAME_S);
        list.add(DateUtil.toYMDString(hMS_SIHA_DATE));
        // Indices 11 to 18 hold the eight amounts as raw BigDecimal values, unformatted and null
        // when unset; ArrayList accepts null entries.
        list.add(zEN_ZAN_KIN);
        list.add(sEI_KYU_KIN);
        list.add(sOUSAI_KIN);
        list.add(yUSO_KIN);
        list.add(fURI_KIN);
        list.add(gEN_KIN);
        list.add(oTHER_KIN);
        list.add(nEXT_ZENZAN_KIN);
        list.add(dEP_NAME);
        list.add(DateUtil.toYMDString(hMS_DEN_DATE));
        list.add(hMS_DEN_NO);
        list.add(hMS_TEK);
        list.add(hMS_SEI_NO);
        list.add(kIN);
        list.add(hSK_SIHA_KBN);
        list.add(hMS_CUR_CODE);
        list.add(cBK_IRAI_NAME_J);
        list.add(jIG_NAME);
        list.add(bNK1_NAME_S);
        list.add(bNK1_STN_NAME_S);
        list.add(yKN_NO);
        list.add(yKN_KBN);
        // The int is autoboxed to an Integer at index 33. Unlike SlipSearch, the amounts here are
        // not formatted with this count before being added.
        list.add(dEC_KETA);
        // Indices 34 and 35 hold the bank and branch codes; reordering these adds shifts the
        // affected indices and must be mirrored in toString.
        list.add(bNK_CODE);
        list.add(bNK_STN_CODE);
        // The list always has 36 entries, one per field, whatever their values.
        return list;
    }

    /**
     * @return the bNK_CODE
     */
    public String getBNK_CODE() {
        // This field is set only through setBNK_CODE and is placed second to last by both toString
        // and toObjectArray.
        return bNK_CODE;
    }

    /**
     * @param bnk_code the bNK_CODE to set
     */
    public void setBNK_CODE(String bnk_code) {
        bNK_CODE = bnk_code;
    }

    /**
     * @return the bNK_STN_CODE
     */
    public String getBNK_STN_CODE() {
        // The branch code is the last entry of both the slash line and the list, at index 35.
        return bNK_STN_CODE;
    }

    /**
     * @param bnk_stn_code the bNK_STN_CODE to set
     */
    public void setBNK_STN_CODE(String bnk_stn_code) {
        bNK_STN_CODE = bnk_stn_code;
    }

}
