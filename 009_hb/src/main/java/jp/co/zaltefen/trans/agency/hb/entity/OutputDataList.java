/*
 * Holds one row of a deal listing, filled field by field through setters, and turns it into output
 * in two parallel forms: toString joins the values with slashes, and toObjectArray returns them as
 * an ordered list for the TInterfaceHasToObjectArray contract. Both methods emit the same 31
 * columns in the same order. Non-null dates go through DateUtil.toYMDString and null dates become
 * empty strings. Amounts go through NumberFormatUtil.formatNumber with a digit count taken from
 * dEC_KETA or dEC_KETA0. Those two digit fields and hDH_DEAL_KBN_print must therefore be set
 * before either output method is called for the columns to come out as intended.
 */
package jp.co.zaltefen.trans.agency.hb.entity;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;

/**
 *deal list dataSource
 */
public class OutputDataList implements TInterfaceHasToObjectArray {
    /**
     *TABLE NAME
     */
    public static final String TABLE = "HB_DEAL_HDR";

    /**
     * Stored and exposed by its accessors, but neither toString nor toObjectArray writes it, so it
     * never appears in the output columns.
     */
    private String kAI_CODE;

    private String tRI_CODE;

    /**
     * Output as the second column, right after tRI_CODE; its counterpart tRI_NAME_S2 is output
     * right after hDH_TRI_CODE instead.
     */
    private String tRI_NAME_S1;

    private String hDD_SHIP_CODE;

    private String hDD_AC_CODE;

    private String aC_NAMES;

    private String vESSEL_NAMES;

    private String  sHP_VOYAGE;

    private String  pP_NAME;

    /**
     * First of three dates output after pP_NAME; like every Date here it may be null, which both
     * output methods turn into an empty column.
     */
    private Date sHP_ALL_DATE;

    private Date sHP_SAI_DATE;

    private Date hDH_DATE;

    private String hDD_DEN_NO ;

    /**
     * Primitive int, so it reads 0 until set, and it is output unformatted: toString appends its
     * digits and toObjectArray adds it boxed as an Integer.
     */
    private int  hDD_GYO_NO;

    private Date hDD_DEAL_DATE;

    private String hDD_CUR_CODE ;

    /**
     * Always formatted with a fixed digit argument of 4, independent of dEC_KETA and dEC_KETA0.
     */
    private BigDecimal   hDD_CUR_RATE;

    /**
     * Paired with hDD_KIN: this value is formatted with dEC_KETA and hDD_KIN with dEC_KETA0;
     * hDD_IN_ZEI_KIN and hDD_ZEI_KIN follow the same split.
     */
    private BigDecimal   hDD_IN_KIN;

    private BigDecimal   hDD_KIN ;

    private String hDD_ZEI_CODE;

    private String zEI_NAME_S;

    private BigDecimal hDD_IN_ZEI_KIN;

    private BigDecimal hDD_ZEI_KIN;

    private String hDD_GTEK_CODE;

    private String hDD_GTEK;

    private String hDH_TRI_CODE;

    private String tRI_NAME_S2;

    private Date hDH_CASH_DATE;

    /**
     * The raw numeric code is kept for callers, while the output methods write only
     * hDH_DEAL_KBN_print, so changing this value alone does not change the output text.
     */
    private int hDH_DEAL_KBN;
    /** 出力用 */
    private String hDH_DEAL_KBN_print;

    private Date hDD_AD_DATE;

    private Date aD_DECISION_DATE;

    private String hDD_AD_DEN_NO;

    /**
     * Digit count passed to NumberFormatUtil.formatNumber for hDD_IN_KIN and hDD_IN_ZEI_KIN; being
     * an Integer it is null until setDEC_KETA is called.
     */
    private Integer dEC_KETA;
    /**
     * Digit count for hDD_KIN and hDD_ZEI_KIN, kept separate from dEC_KETA so the two kinds of
     * amount can be shown with different precision.
     */
    private Integer dEC_KETA0;

    /**
     * @return Integer dEC_KETA0
     */
    public Integer getDEC_KETA0() {
        return dEC_KETA0;
    }

    /**
     * @param dec_keta0 設定する dec_keta0
     */
    public void setDEC_KETA0(Integer dec_keta0) {
        // Takes effect at the next toString or toObjectArray call, since formatting happens inside
        // those methods and nothing formatted is stored.
        dEC_KETA0 = dec_keta0;
    }

    /**
     * @return Integer
     */
    public Integer getDEC_KETA() {
        return dEC_KETA;
    }

    /**
     * @param dec_keta 設定する
     */
    public void setDEC_KETA(Integer dec_keta) {
        dEC_KETA = dec_keta;
    }

    /**
     * @return String
     */
    public String getAC_NAMES() {
        return aC_NAMES;
    }

    /**
     * @return Date
     */
    public Date getAD_DECISION_DATE() {
        return aD_DECISION_DATE;
    }

    /**
     * @return String
     */
    public String getHDD_AC_CODE() {
        return hDD_AC_CODE;
    }

    /**
     * @return Date
     */
    public Date getHDD_AD_DATE() {
        return hDD_AD_DATE;
    }

    /**
     * @return String
     */
    public String getHDD_AD_DEN_NO() {
        return hDD_AD_DEN_NO;
    }

    /**
     * @return String
     */
    public String getHDD_CUR_CODE() {
        return hDD_CUR_CODE;
    }

    /**
     * @return BigDecimal
     */
    public BigDecimal getHDD_CUR_RATE() {
        return hDD_CUR_RATE;
    }

    /**
     * @return Date
     */
    public Date getHDD_DEAL_DATE() {
        return hDD_DEAL_DATE;
    }

    /**
     * @return String
     */
    public String getHDD_DEN_NO() {
        return hDD_DEN_NO;
    }

    /**
     * @return String
     */
    public String getHDD_GTEK() {
        return hDD_GTEK;
    }

    /**
     * @return String
     */
    public String getHDD_GTEK_CODE() {
        return hDD_GTEK_CODE;
    }

    /**
     * @return int
     */
    public int getHDD_GYO_NO() {
        return hDD_GYO_NO;
    }

    /**
     * @return BigDecimal
     */
    public BigDecimal getHDD_IN_KIN() {
        return hDD_IN_KIN;
    }

    /**
     * @return BigDecimal
     */
    public BigDecimal getHDD_IN_ZEI_KIN() {
        return hDD_IN_ZEI_KIN;
    }

    /**
     * @return BigDecimal
     */
    public BigDecimal getHDD_KIN() {
        return hDD_KIN;
    }

    /**
     * @return String
     */
    public String getHDD_SHIP_CODE() {
        return hDD_SHIP_CODE;
    }

    /**
     * @return String
     */
    public String getHDD_ZEI_CODE() {
        return hDD_ZEI_CODE;
    }

    /**
     * @return BigDecimal
     */
    public BigDecimal getHDD_ZEI_KIN() {
        return hDD_ZEI_KIN;
    }

    /**
     * @return Date
     */
    public Date getHDH_CASH_DATE() {
        return hDH_CASH_DATE;
    }

    /**
     * @return Date
     */
    public Date getHDH_DATE() {
        return hDH_DATE;
    }

    /**
     * @return String
     */
    public String getHDH_TRI_CODE() {
        return hDH_TRI_CODE;
    }

    /**
     * @return String
     */
    public String getKAI_CODE() {
        return kAI_CODE;
    }

    /**
     * @return String
     */
    public String getPP_NAME() {
        return pP_NAME;
    }

    /**
     * @return Date
     */
    public Date getSHP_ALL_DATE() {
        return sHP_ALL_DATE;
    }

    /**
     * @return Date
     */
    public Date getSHP_SAI_DATE() {
        return sHP_SAI_DATE;
    }

    /**
     * @return String
     */
    public String getSHP_VOYAGE() {
        return sHP_VOYAGE;
    }

    /**
     * @return String
     */
    public String getTRI_NAME_S1() {
        return tRI_NAME_S1;
    }

    /**
     * @return String
     */
    public String getTRI_NAME_S2() {
        return tRI_NAME_S2;
    }

    /**
     * @return String
     */
    public String getTRI_CODE() {
        return tRI_CODE;
    }

    /**
     * @return String
     */
    public String getVESSEL_NAMES() {
        return vESSEL_NAMES;
    }

    /**
     * @return String
     */
    public String getZEI_NAME_S() {
        return zEI_NAME_S;
    }

    /**
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        // The first append uses an empty separator so the text starts with the first column and
        // each later column adds one leading slash, giving 31 segments and 30 slashes.
        StringBuffer buff = new StringBuffer("");
        // Null String fields are appended by StringBuffer as the text null, unlike null dates,
        // which get an empty segment; for tRI_CODE T1 and a null tRI_NAME_S1 the text begins
        // T1/null/.
        buff.append("").append(tRI_CODE);
        buff.append("/").append(tRI_NAME_S1);
        buff.append("/").append(hDD_SHIP_CODE);
        buff.append("/").append(hDD_AC_CODE);
        buff.append("/").append(aC_NAMES);
        buff.append("/").append(vESSEL_NAMES);
        buff.append("/").append(sHP_VOYAGE);
        buff.append("/").append(pP_NAME);
        // Null dates are caught here rather than passed to DateUtil.toYMDString; a null
        // sHP_ALL_DATE leaves two adjacent slashes right after the pP_NAME segment.
        if (sHP_ALL_DATE==null) {
            buff.append("/").append("");
        } else {
            buff.append("/").append(DateUtil.toYMDString(sHP_ALL_DATE));
        }
        if (sHP_SAI_DATE==null) {
            buff.append("/").append("");
        } else {
            buff.append("/").append(DateUtil.toYMDString(sHP_SAI_DATE));
        }
        if (hDH_DATE==null) {
            buff.append("/").append("");
        } else {
            buff.append("/").append(DateUtil.toYMDString(hDH_DATE));
        }
        buff.append("/").append(hDD_DEN_NO);
        // The int line number is appended as plain digits, so 0 appears for a row whose number was
        // never set.
        buff.append("/").append(hDD_GYO_NO);
        if (hDD_DEAL_DATE==null) {
            buff.append("/").append("");
        } else {
            buff.append("/").append(DateUtil.toYMDString(hDD_DEAL_DATE));
        }
        buff.append("/").append(hDD_CUR_CODE);
        // The rate gets 4 as its digit argument, while the amounts that follow take dEC_KETA or
        // dEC_KETA0.
        buff.append("/").append(NumberFormatUtil.formatNumber(hDD_CUR_RATE, 4));
        // IN amounts use dEC_KETA and the others use dEC_KETA0; this pairing repeats for the tax
        // amounts below and in toObjectArray, so change both places together.
        buff.append("/").append(NumberFormatUtil.formatNumber(hDD_IN_KIN, dEC_KETA));
        buff.append("/").append(NumberFormatUtil.formatNumber(hDD_KIN, dEC_KETA0));
        buff.append("/").append(hDD_ZEI_CODE);
        buff.append("/").append(zEI_NAME_S);
        buff.append("/").append(NumberFormatUtil.formatNumber(hDD_IN_ZEI_KIN, dEC_KETA));
        buff.append("/").append(NumberFormatUtil.formatNumber(hDD_ZEI_KIN, dEC_KETA0));
        buff.append("/").append(hDD_GTEK_CODE);
        buff.append("/").append(hDD_GTEK);
        buff.append("/").append(hDH_TRI_CODE);
        buff.append("/").append(tRI_NAME_S2);
        if (hDH_CASH_DATE==null) {
            buff.append("/").append("");
        } else {
            buff.append("/").append(DateUtil.toYMDString(hDH_CASH_DATE));
        }
        // The printable text of the deal category is written here, not the numeric hDH_DEAL_KBN.
        buff.append("/").append(hDH_DEAL_KBN_print);
        if (hDD_AD_DATE==null) {
            buff.append("/").append("");
        } else {
            buff.append("/").append(DateUtil.toYMDString(hDD_AD_DATE));
        }
        if (aD_DECISION_DATE==null) {
            buff.append("/").append("");
        } else {
            buff.append("/").append(DateUtil.toYMDString(aD_DECISION_DATE));
        }
        // Last segment; any column added or moved above must be mirrored in toObjectArray to keep
        // the two forms aligned.
        buff.append("/").append(hDD_AD_DEN_NO);
        return buff.toString();
    }

    /**
     * Returns a new list on each call with the same 31 values in the same order as toString, so a
     * consumer reading by position finds tRI_CODE at index 0 and hDD_AD_DEN_NO at index 30.
     */
    public List<Object> toObjectArray() {
        List<Object> list = new ArrayList<Object>();
        // Null String fields go into the list as null elements, whereas toString shows them as the
        // text null.
        list.add(tRI_CODE);
        list.add(tRI_NAME_S1);
        list.add(hDD_SHIP_CODE);
        list.add(hDD_AC_CODE);
        list.add(aC_NAMES);
        list.add(vESSEL_NAMES);
        list.add(sHP_VOYAGE);
        list.add(pP_NAME);
        // Null dates become empty strings here as in toString, so they never reach
        // DateUtil.toYMDString.
        if (sHP_ALL_DATE==null) {
            list.add("");
        } else {
            list.add(DateUtil.toYMDString(sHP_ALL_DATE));
        }
        if (sHP_SAI_DATE==null) {
            list.add("");
        } else {
            list.add(DateUtil.toYMDString(sHP_SAI_DATE));
        }
        if (hDH_DATE==null) {
            list.add("");
        } else {
            list.add(DateUtil.toYMDString(hDH_DATE));
        }
        list.add(hDD_DEN_NO);
        // Added as a boxed Integer rather than as text, so consumers of this position receive a
        // number.
        list.add(hDD_GYO_NO);
        if (hDD_DEAL_DATE==null) {
            list.add("");
        } else {
            list.add(DateUtil.toYMDString(hDD_DEAL_DATE));
        }
        list.add(hDD_CUR_CODE);
        // Numeric positions hold whatever NumberFormatUtil.formatNumber returns, using the same
        // digit arguments as toString.
        list.add(NumberFormatUtil.formatNumber(hDD_CUR_RATE, 4));
        list.add(NumberFormatUtil.formatNumber(hDD_IN_KIN, dEC_KETA));
        list.add(NumberFormatUtil.formatNumber(hDD_KIN, dEC_KETA0));
        list.add(hDD_ZEI_CODE);
        list.add(zEI_NAME_S);
        list.add(NumberFormatUtil.formatNumber(hDD_IN_ZEI_KIN, dEC_KETA));
        list.add(NumberFormatUtil.formatNumber(hDD_ZEI_KIN, dEC_KETA0));
        list.add(hDD_GTEK_CODE);
        list.add(hDD_GTEK);
        list.add(hDH_TRI_CODE);
        list.add(tRI_NAME_S2);
        if (hDH_CASH_DATE==null) {
            list.add("");
        } else {
            list.add(DateUtil.toYMDString(hDH_CASH_DATE));
        }
        // Position 27 carries the printable deal category text, matching the toString segment.
        list.add(hDH_DEAL_KBN_print);
        if (hDD_AD_DATE==null) {
            list.add("");
        } else {
            list.add(DateUtil.toYMDString(hDD_AD_DATE));
        }
        if (aD_DECISION_DATE==null) {
            list.add("");
        } else {
            list.add(DateUtil.toYMDString(aD_DECISION_DATE));
        }
        // Index 30, the final entry, which makes 31 elements in total.
        list.add(hDD_AD_DEN_NO);
        return list;
    }

    /**
     * setAC_NAMES(nullable)
     */
    public void setAC_NAMES(String ac_names) {
        // Each setter stores its argument as given, with no checks; a null is later output as null
        // text or a null element, or as an empty column for dates.
        aC_NAMES = ac_names;
    }

    /**
     * setAD_DECISION_DATE(nullable)
     */
    public void setAD_DECISION_DATE(Date ad_decision_date) {
        aD_DECISION_DATE = ad_decision_date;
    }

    /**
     * setHDD_AC_CODE(nullable)
     */
    public void setHDD_AC_CODE(String hdd_ac_code) {
        hDD_AC_CODE = hdd_ac_code;
    }

    /**
     * setHDD_AD_DATE(nullable)
     * @param hdd_ad_date
     */
    public void setHDD_AD_DATE(Date hdd_ad_date) {
        hDD_AD_DATE = hdd_ad_date;
    }

    /**
     * setHDD_AD_DEN_NO(nullable)
     * @param hdd_ad_den_no
     */
    public void setHDD_AD_DEN_NO(String hdd_ad_den_no) {
        hDD_AD_DEN_NO = hdd_ad_den_no;
    }

    /**
     * setHDD_CUR_CODE(nullable)
     * @param hdd_cur_code
     */
    public void setHDD_CUR_CODE(String hdd_cur_code) {
        hDD_CUR_CODE = hdd_cur_code;
    }

    /**
     * setHDD_CUR_RATE(nullable)
     * @param hdd_cur_rate
     */
    public void setHDD_CUR_RATE(BigDecimal hdd_cur_rate) {
        hDD_CUR_RATE = hdd_cur_rate;
    }

    /**
     * setHDD_DEAL_DATE(nullable)
     * @param hdd_deal_date
     */
    public void setHDD_DEAL_DATE(Date hdd_deal_date) {
        hDD_DEAL_DATE = hdd_deal_date;
    }

    /**
     * setHDD_DEN_NO(nullable)
     * @param hdd_den_no
     */
    public void setHDD_DEN_NO(String hdd_den_no) {
        hDD_DEN_NO = hdd_den_no;
    }

    /**
     * setHDD_GTEK(nullable)
     * @param hdd_gtek
     */
    public void setHDD_GTEK(String hdd_gtek) {
        hDD_GTEK = hdd_gtek;
    }

    /**
     * setHDD_GTEK_CODE(nullable)
     * @param hdd_gtek_code
     */
    public void setHDD_GTEK_CODE(String hdd_gtek_code) {
        hDD_GTEK_CODE = hdd_gtek_code;
    }

    /**
     * setHDD_GYO_NO
     * @param hdd_gyo_no
     */
    public void setHDD_GYO_NO(int hdd_gyo_no) {
        // Takes a primitive, so unlike the other setters it cannot be given null.
        hDD_GYO_NO = hdd_gyo_no;
    }

    /**
     * setHDD_IN_KIN(nullable)
     * @param hdd_in_kin
     */
    public void setHDD_IN_KIN(BigDecimal hdd_in_kin) {
        hDD_IN_KIN = hdd_in_kin;
    }

    /**
     * setHDD_IN_ZEI_KIN(nullable)
     * @param hdd_in_zei_kin
     */
    public void setHDD_IN_ZEI_KIN(BigDecimal hdd_in_zei_kin) {
        hDD_IN_ZEI_KIN = hdd_in_zei_kin;
    }

    /**
     * setHDD_KIN(nullable)
     * @param hdd_kin
     */
    public void setHDD_KIN(BigDecimal hdd_kin) {
        hDD_KIN = hdd_kin;
    }

    /**
     * setHDD_SHIP_CODE(nullable)
     * @param hdd_ship_code
     */
    public void setHDD_SHIP_CODE(String hdd_ship_code) {
        hDD_SHIP_CODE = hdd_ship_code;
    }

    /**
     * setHDD_ZEI_CODE(nullable)
     * @param hdd_zei_code
     */
    public void setHDD_ZEI_CODE(String hdd_zei_code) {
        hDD_ZEI_CODE = hdd_zei_code;
    }

    /**
     * setHDD_ZEI_KIN(nullable)
     * @param hdd_zei_kin
     */
    public void setHDD_ZEI_KIN(BigDecimal hdd_zei_kin) {
        hDD_ZEI_KIN = hdd_zei_kin;
    }

    /**
     * setHDH_CASH_DATE(nullable)
     * @param hdh_cash_date
     */
    public void setHDH_CASH_DATE(Date hdh_cash_date) {
        hDH_CASH_DATE = hdh_cash_date;
    }

    /**
     * setHDH_DATE(nullable)
     * @param hdh_date
     */
    public void setHDH_DATE(Date hdh_date) {
        hDH_DATE = hdh_date;
    }

    /**
     * setHDH_TRI_CODE(nullable)
     * @param hdh_tri_code
     */
    public void setHDH_TRI_CODE(String hdh_tri_code) {
        hDH_TRI_CODE = hdh_tri_code;
    }

    /**
     * setKAI_CODE(nullable)
     * @param kai_code
     */
    public void setKAI_CODE(String kai_code) {
        kAI_CODE = kai_code;
    }

    /**
     * setPP_NAME(nullable)
     * @param pp_name
     */
    public void setPP_NAME(String pp_name) {
        pP_NAME = pp_name;
    }

    /**
     * setSHP_ALL_DATE(nullable)
     * @param shp_all_date
     */
    public void setSHP_ALL_DATE(Date shp_all_date) {
        sHP_ALL_DATE = shp_all_date;
    }

    /**
     * setSHP_SAI_DATE(nullable)
     * @param shp_sai_date
     */
    public void setSHP_SAI_DATE(Date shp_sai_date) {
        sHP_SAI_DATE = shp_sai_date;
    }

    /**
     * setSHP_VOYAGE(nullable)
     * @param shp_voyage
     */
    public void setSHP_VOYAGE(String shp_voyage) {
        sHP_VOYAGE = shp_voyage;
    }

    /**
     * setTRI_NAME_S1(nullable)
     * @param tri_name_s1
     */
    public void setTRI_NAME_S1(String tri_name_s1) {
        tRI_NAME_S1 = tri_name_s1;
    }

    /**
     * setTRI_NAME_S2(nullable)
     * @param tri_name_s2
     */
    public void setTRI_NAME_S2(String tri_name_s2) {
        tRI_NAME_S2 = tri_name_s2;
    }

    /**
     * setTRI_CODE(nullable)
     * @param tri_code
     */
    public void setTRI_CODE(String tri_code) {
        tRI_CODE = tri_code;
    }

    /**
     * setVESSEL_NAMES(nullable)
     * @param vessel_names
     */
    public void setVESSEL_NAMES(String vessel_names) {
        vESSEL_NAMES = vessel_names;
    }

    /**
     * setZEI_NAME_S(nullable)
     * @param zei_name_s
     */
    public void setZEI_NAME_S(String zei_name_s) {
        zEI_NAME_S = zei_name_s;
    }

    /**
     * @return hDH_DEAL_KBN_print
     */
    public String getHDH_DEAL_KBN_print() {
        return hDH_DEAL_KBN_print;
    }

    /**
     * @param hdh_deal_kbn_print 設定する hdh_deal_kbn_print
     */
    public void setHDH_DEAL_KBN_print(String hdh_deal_kbn_print) {
        // This text is what both output methods write for the deal category; set it alongside
        // setHDH_DEAL_KBN, since neither setter updates the other.
        hDH_DEAL_KBN_print = hdh_deal_kbn_print;
    }

    /**
     * @param hdh_deal_kbn 設定する hdh_deal_kbn
     */
    public void setHDH_DEAL_KBN(int hdh_deal_kbn) {
        // Stores only the numeric code; hDH_DEAL_KBN_print is not derived from it, so the output
        // keeps whatever text was last set there.
        hDH_DEAL_KBN = hdh_deal_kbn;
    }

    /**
     * @return hDH_DEAL_KBN
     */
    public int getHDH_DEAL_KBN() {
        return hDH_DEAL_KBN;
    }
}
