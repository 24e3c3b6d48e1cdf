/*
 * Carries one detail row, whose TABLE constant holds the string HB_DEAL_DTL, as 32 private fields
 * filled through setters. toString renders 31 of them as a slash-joined string and toObjectArray
 * renders the same 31 as a List<Object>, both in one fixed order. dEC_KETA0 is never output
 * itself: both renderers pass it to NumberFormatUtil.formatNumber for the four BigDecimal amounts,
 * while the currency rate always gets the fixed argument 4. Dates go through DateUtil.toYMDString
 * and become an empty string when null, whereas null String fields pass through unchanged. No
 * setter checks or copies its argument, and the two renderers must keep the same field order.
 */
package jp.co.zaltefen.trans.agency.hb.entity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;

/**
 * $B==;l7hBl(B $B1g4iAH?-(B
 */
public class ClearanceSettleRefer implements TInterfaceHasToObjectArray {

    /**
     * $B%F!<%V%k@0?t(B
     */
    public static final String TABLE = "HB_DEAL_DTL";

    /** $B==:`8j(B */
    private String tRI_CODE;

    /** $B==:`8jL>(B */
    private String sHIP_COMPANY_NAME_S;

    /** $B9q:]@h!JAw$jODCOBg!K87;^%3!<%I(B */
    private String hDD_SHIP_CODE;

    /** $B9q:]@h!J<u$1ODCOBg!K87;^%3!<%I(B */
    private String hDD_AC_CODE;

    /** $B9q:]@h!J<u$1ODCOBg!K(BNAME$B!JC;=L!K(B */
    private String aC_NAMES;

    /** $B;T3&(B */
    private String vESSEL_NAMES;

    /** $B%0%k!<%W(B */
    private String sHP_VOYAGE;

    /** $BEE=gL>(B */
    private String pP_NAME;

    /** $BEE=g3NHkF|(B */
    private Date sHP_ALL_DATE;

    /** $B>7;l7hBkF|(B */
    private Date sHP_SAI_DATE;

    /** $B@hLo(BL/C$BF|(B */
    private Date hDH_DATE;

    /** $BE`2h=q(B$BHV9f(B */
    private String hDD_DEN_NO;

    /** $B9T(B */
    private int hDD_GYO_NO;

    /** $BHNGIF|(B */
    private Date hDD_DEAL_DATE;

    /** $BDL2ZMQ8l(B */
    private String hDD_CUR_CODE;

    /** $BAwCY(B */
    private BigDecimal hDD_CUR_RATE;

    /** $BE`2h6b3[3Hd(B */
    private BigDecimal hDD_IN_KIN;

    /** $B97L3E`2h6b3[(B */
    private BigDecimal hDD_KIN;

    /** $B@GDjH]%3!<%I(B */
    private String hDD_ZEI_CODE;

    /** $B@GQ%=L!2(B */
    private String zEI_NAME_S;

    /** $B@GHaE`2h6b3Hd(B */
    private BigDecimal hDD_IN_ZEI_KIN;

    /** $B@GHaE`2h6b3[(B */
    private BigDecimal hDD_ZEI_KIN;

    /** $BJ]ID8=<00x(B */
    private String hDD_GTEK_CODE;

    /** $BJ]ID8=<00xL>(B */
    private String hDD_GTEK;

    /** $BMxMQ0xAwL>(B */
    private String hDH_TRI_CODE;

    /** $BMxMQ0xAwL>(B */
    private String jTRI_NAME_S;

    /** $BBe6bF|0E(B */
    private Date hDH_CASH_DATE;

    /** $BE`2h6&J,(B */
    private String hDH_DEAL_KBN;

    /** $B?kNrHN@tF|(B */
    private Date hDD_AD_DATE;

    /** $B?kNrHN@tF|(B */
    private Date aD_DECISION_DATE;

    /** $BD4LuFXG^8xL>(B */
    private String hDD_AD_DEN_NO;

    /** $B>.?tE@%5%$%:(B */
    private Integer dEC_KETA0;

    /**
     * @return dEC_KETA0
     */
    public Integer getDEC_KETA0() {
        // Returns the value both renderers pass as the second argument to
        // NumberFormatUtil.formatNumber for hDD_IN_KIN, hDD_KIN, hDD_IN_ZEI_KIN and hDD_ZEI_KIN.
        // It is an Integer field with no initializer, so it stays null until setDEC_KETA0 is
        // called.
        return dEC_KETA0;
    }

    /**
     * @param dec_keta0 $B@_Dj$9$k(B dec_keta0
     */
    public void setDEC_KETA0(Integer dec_keta0) {
        // The value is read each time toString or toObjectArray runs and is never applied to the
        // stored amounts. Set it before rendering; setting it afterwards changes only later
        // output.
        dEC_KETA0 = dec_keta0;
    }

    /**
     * $B<u$1<h0zL>!J45;zL>JN!K$r;XDj$9$k(B
     */
    public String getAC_NAMES() {
        return aC_NAMES;
    }

    /**
     * $B<u$1<h0zL>!J45;zL>JN!K$r;XDj$9$k(B
     * 
     * @param ac_names $B<u$1<h0zL>!J45;zL>JN!K$r@_Dj$9$k(B
     */
    public void setAC_NAMES(String ac_names) {
        aC_NAMES = ac_names;
    }

    /**
     * @return HDD_AC_CODE$B!J<u$1ODC!K$r;XDj$9$k(B
     */
    public String getHDD_AC_CODE() {
        return hDD_AC_CODE;
    }

    /**
     * $B<u$1ODC(B
     * 
     * @param hdd_ac_code $B<u$1<h0zL>!J<u$1ODC!K$r@_Dj$9$k(B
     */
    public void setHDD_AC_CODE(String hdd_ac_code) {
        hDD_AC_CODE = hdd_ac_code;
    }

    /**
     * $BD4LuFXG^8xL>?t$r;XDj$9$k(B
     */
    public String getHDD_AD_DEN_NO() {
        return hDD_AD_DEN_NO;
    }

    /**
     * $BD4LuFXG^8xL>?t$r;XDj$9$k(B
     * 
     * @param hdd_ad_den_no $BD4LuFXG^8xL>?t$r@_Dj$9$k(B
     */
    public void setHDD_AD_DEN_NO(String hdd_ad_den_no) {
        hDD_AD_DEN_NO = hdd_ad_den_no;
    }

    /**
     * $BDL2ZMQ8l$r;XDj$9$k(B
     */
    public String getHDD_CUR_CODE() {
        return hDD_CUR_CODE;
    }

    /**
     * $BDL2ZMQ8l$r;XDj$9$k(B
     * 
     * @param hdd_cur_code $BDL2ZMQ8l$r@_Dj$9$k(B
     */
    public void setHDD_CUR_CODE(String hdd_cur_code) {
        hDD_CUR_CODE = hdd_cur_code;
    }

    /**
     * $BE`2h=q(BNO$B!J2q7W?^885-!K$r;XDj$9$k(B
     */
    public String getHDD_DEN_NO() {
        return hDD_DEN_NO;
    }

    /**
     * $BE`2h=q(BNO$B!J2q7W?^885-!K$r;XDj$9$k(B
     * 
     * @param hdd_den_no $BE`2h=q(BNO$B!J2q7W?^885-!K$r@_Dj$9$k(B
     */
    public void setHDD_DEN_NO(String hdd_den_no) {
        hDD_DEN_NO = hdd_den_no;
    }

    /**
     * $BJ]ID8=<00xL>!J4JN,!K$r;XDj$9$k(B
     */
    public String getHDD_GTEK() {
        return hDD_GTEK;
    }

    /**
     * $BJ]ID8=<00xL>!J4JN,!K$r;XDj$9$k(B
     * 
     * @param hdd_gtek $BJ]ID8=<00xL>!J4JN,!K$r@_Dj$9$k(B
     */
    public void setHDD_GTEK(String hdd_gtek) {
        hDD_GTEK = hdd_gtek;
    }

    /**
     * $BJ]ID8=<00x%3!<%I$r;XDj$9$k(B
     */
    public String getHDD_GTEK_CODE() {
        return hDD_GTEK_CODE;
    }

    /**
     * $BJ]ID8=<00x%3!<%I$r;XDj$9$k(B
     * 
     * @param hdd_gtek_code $BJ]ID8=<00x%3!<%I$r@_Dj$9$k(B
     */
    public void setHDD_GTEK_CODE(String hdd_gtek_code) {
        hDD_GTEK_CODE = hdd_gtek_code;
    }

    /**
     * $B9T(B$B$r;XDj$9$k(B
     */
    public int getHDD_GYO_NO() {
        // hDD_GYO_NO is a primitive int, so an unset line number reads as 0 and is rendered as 0,
        // never as an empty field.
        return hDD_GYO_NO;
    }

    /**
     * $B9T(B$B$r;XDj$9$k(B
     * 
     * @param hdd_gyo_no $B9T(B$B$r@_Dj$9$k(B
     */
    public void setHDD_GYO_NO(int hdd_gyo_no) {
        // Any int is accepted, including 0 and negatives; toObjectArray boxes the value to Integer
        // at index 12.
        hDD_GYO_NO = hdd_gyo_no;
    }

    /**
     * $B9q:]@h!J<u$1ODCOBg!K87;^%3!<%I$r;XDj$9$k(B
     */
    public String getHDD_SHIP_CODE() {
        return hDD_SHIP_CODE;
    }

    /**
     * $B9q:]@h!J<u$1ODCOBg!K87;^%3!<%I$r;XDj$9$k(B
     * 
     * @param hdd_ship_code $B9q:]@h!J<u$1ODCOBg!K87;^%3!<%I$r@_Dj$9$k(B
     */
    public void setHDD_SHIP_CODE(String hdd_ship_code) {
        hDD_SHIP_CODE = hdd_ship_code;
    }

    /**
     * $B@GDjH](B
     */
    public String getHDD_ZEI_CODE() {
        return hDD_ZEI_CODE;
    }

    /**
     * $B@GDjH](B
     * 
     * @param hdd_zei_code $B@GDjH](B
     */
    public void setHDD_ZEI_CODE(String hdd_zei_code) {
        hDD_ZEI_CODE = hdd_zei_code;
    }

    /**
     * $BE`2h6&J,$r;XDj$9$k(B
     */
    public String getHDH_DEAL_KBN() {
        return hDH_DEAL_KBN;
    }

    /**
     * $BE`2h6&J,$r;XDj$9$k(B
     * 
     * @param hdh_deal_kbn $BE`2h6&J,$r@_Dj$9$k(B
     */
    public void setHDH_DEAL_KBN(String hdh_deal_kbn) {
        hDH_DEAL_KBN = hdh_deal_kbn;
    }

    /**
     * $BMxMQ0xAwL>%3!<%I$r;XDj$9$k(B
     */
    public String getHDH_TRI_CODE() {
        return hDH_TRI_CODE;
    }

    /**
     * $BMxMQ0xAwL>%3!<%I$r;XDj$9$k(B
     * 
     * @param hdh_tri_code $BMxMQ0xAwL>%3!<%I$r@_Dj$9$k(B
     */
    public void setHDH_TRI_CODE(String hdh_tri_code) {
        hDH_TRI_CODE = hdh_tri_code;
    }

    /**
     * $BEE=gL>$r;XDj$9$k(B
     */
    public String getPP_NAME() {
        return pP_NAME;
    }

    /**
     * $BEE=gL>$r;XDj$9$k(B
     * 
     * @param pp_name $BEE=gL>$r@_Dj$9$k(B
     */
    public void setPP_NAME(String pp_name) {
        pP_NAME = pp_name;
    }

    /**
     * $B9q:]@h!J<u$1ODCOBg!K87;^%3!<%I!J;HMQ4IM}%^%9%?!K$r;XDj$9$k(B
     */
    public String getSHIP_COMPANY_NAME_S() {
        return sHIP_COMPANY_NAME_S;
    }

    /**
     * $B9q:]@h!J<u$1ODCOBg!K87;^%3!<%I!J;HMQ4IM}%^%9%?!K$r;XDj$9$k(B
     * 
     * @param ship_company_name_s $B9q:]@h!J<u$1ODCOBg!K87;^%3!<%I!J;HMQ4IM}%^%9%?!K$r@_Dj$9$k(B
     */
    public void setSHIP_COMPANY_NAME_S(String ship_company_name_s) {
        sHIP_COMPANY_NAME_S = ship_company_name_s;
    }

    /**
     * $B%0%k!<%W$r;XDj$9$k(B
     */
    public String getSHP_VOYAGE() {
        return sHP_VOYAGE;
    }

    /**
     * $B%0%k!<%W$r;XDj$9$k(B
     * 
     * @param shp_voyage $B%0%k!<%W$r@_Dj$9$k(B
     */
    public void setSHP_VOYAGE(String shp_voyage) {
        sHP_VOYAGE = shp_voyage;
    }

    /**
     * $B==:`8j%3!<%I$r;XDj$9$k(B
     */
    public String getTRI_CODE() {
        return tRI_CODE;
    }

    /**
     * $B==:`8j%3!<%I$r;XDj$9$k(B
     * 
     * @param tri_code $B==:`8j%3!<%I$r@_Dj$9$k(B
     */
    public void setTRI_CODE(String tri_code) {
        tRI_CODE = tri_code;
    }

    /**
     * $BMxMQ0xAw$r;XDj$9$k(B
     */
    public String getJTRI_NAME_S() {
        return jTRI_NAME_S;
    }

    /**
     * $BMxMQ0xAwL>$r;XDj$9$k(B
     * 
     * @param tri_name_s $BMxMQ0xAwL>$r@_Dj$9$k(B
     */
    public void setJTRI_NAME_S(String tri_name_s) {
        // Stores into jTRI_NAME_S, which both renderers place right after hDH_TRI_CODE, at index
        // 25 of the list.
        jTRI_NAME_S = tri_name_s;
    }

    /**
     * $B;T3&$r;XDj$9$k(B
     */
    public String getVESSEL_NAMES() {
        return vESSEL_NAMES;
    }

    /**
     * $B;T3&$r;XDj$9$k(B
     * 
     * @param vessel_names $B;T3&$r@_Dj$9$k(B
     */
    public void setVESSEL_NAMES(String vessel_names) {
        vESSEL_NAMES = vessel_names;
    }

    /**
     * $B@GDjH]%3!<%I!J=PNO!K(B
     */
    public String getZEI_NAME_S() {
        return zEI_NAME_S;
    }

    /**
     * $B@GDjH]%3!<%I!J=PNO!K(B
     * 
     * @param zei_name_s $B@GDjH]%3!<%I!J=PNO!K(B
     */
    public void setZEI_NAME_S(String zei_name_s) {
        zEI_NAME_S = zei_name_s;
    }

    /**
     * ClearanceSettleRefer$B$N5!O")VJ8;zNs(B.
     * 
     * @return ClearanceSettleRefer$B$N5!O")VJ8;zNs(B.
     */
    @Override
    public String toString() {

        // Starts empty and appends the 31 fields in the same order as toObjectArray. Every field
        // after the first is preceded by "/", so the result holds exactly 30 separators plus any
        // "/" found inside the field values themselves.
        StringBuffer sb = new StringBuffer("");
        // String fields go through StringBuffer.append(String), which writes the text null for a
        // null reference, so an unset text field shows as null while an unset date shows as empty.
        sb.append("").append(tRI_CODE);
        sb.append("/").append(sHIP_COMPANY_NAME_S);
        sb.append("/").append(hDD_SHIP_CODE);
        sb.append("/").append(hDD_AC_CODE);
        sb.append("/").append(aC_NAMES);
        sb.append("/").append(vESSEL_NAMES);
        sb.append("/").append(sHP_VOYAGE);
        sb.append("/").append(pP_NAME);
        // A null date still appends its separator with an empty value, so the fields after it keep
        // their positions. For example, with pP_NAME "A", sHP_ALL_DATE null and sHP_SAI_DATE set,
        // this stretch reads "A//" followed by the converted SAI date.
        if (sHP_ALL_DATE != null) {
            sb.append("/").append(DateUtil.toYMDString(sHP_ALL_DATE));
        } else {
            sb.append("/").append("");
        }
        if (sHP_SAI_DATE != null) {
            sb.append("/").append(DateUtil.toYMDString(sHP_SAI_DATE));
        } else {
            sb.append("/").append("");
        }
        if (hDH_DATE != null) {
            sb.append("/").append(DateUtil.toYMDString(hDH_DATE));
        } else {
            sb.append("/").append("");
        }
        sb.append("/").append(hDD_DEN_NO);
        // The int is written as its decimal digits, so an unset value appears as 0.
        sb.append("/").append(hDD_GYO_NO);
        if (hDD_DEAL_DATE != null) {
            sb.append("/").append(DateUtil.toYMDString(hDD_DEAL_DATE));
        } else {
            sb.append("/").append("");
        }
        sb.append("/").append(hDD_CUR_CODE);
        // The rate is formatted with the fixed second argument 4, independent of dEC_KETA0, so
        // changing dEC_KETA0 never alters this field.
        sb.append("/").append(NumberFormatUtil.formatNumber(hDD_CUR_RATE, 4));
        // The four amount fields share dEC_KETA0 as their formatting argument, read at this moment
        // rather than when the amounts were set.
        sb.append("/").append(NumberFormatUtil.formatNumber(hDD_IN_KIN, dEC_KETA0));
        sb.append("/").append(NumberFormatUtil.formatNumber(hDD_KIN, dEC_KETA0));
        sb.append("/").append(hDD_ZEI_CODE);
        sb.append("/").append(zEI_NAME_S);
        sb.append("/").append(NumberFormatUtil.formatNumber(hDD_IN_ZEI_KIN, dEC_KETA0));
        sb.append("/").append(NumberFormatUtil.formatNumber(hDD_ZEI_KIN, dEC_KETA0));
        sb.append("/").append(hDD_GTEK_CODE);
        sb.append("/").append(hDD_GTEK);
        sb.append("/").append(hDH_TRI_CODE);
        sb.append("/").append(jTRI_NAME_S);
        if (hDH_CASH_DATE != null) {
            sb.append("/").append(DateUtil.toYMDString(hDH_CASH_DATE));
        } else {
            sb.append("/").append("");
        }
        sb.append("/").append(hDH_DEAL_KBN);
        if (hDD_AD_DATE != null) {
            sb.append("/").append(DateUtil.toYMDString(hDD_AD_DATE));
        } else {
            sb.append("/").append("");
        }
        if (aD_DECISION_DATE != null) {
            sb.append("/").append(DateUtil.toYMDString(aD_DECISION_DATE));
        } else {
            sb.append("/").append("");
        }
        // Last field, appended without a trailing separator.
        sb.append("/").append(hDD_AD_DEN_NO);

        return sb.toString();
    }

    /**
     * Object$BG[Ns$NJ,$G$"$k(BArrayList$B$XJQ49$9$k!%(B<br>
     * $B0z?t$K;XDj$r$7$J$$$H$-$O$3$N$"$H!V$K$OJQ49$7$J$$!%(B<br>
     * $B%U%!%$%k$N=g$KEPO?(B<br>
     * 
     * @return Object$BG[Ns$NJ,$G$"$k(BArrayList
     */
    public List<Object> toObjectArray() {

        // A new ArrayList is built on every call, so callers may modify the returned list without
        // affecting this object or later calls. It holds 31 entries, indexes 0 through 30,
        // matching the toString order.
        List<Object> list = new ArrayList<Object>();
        // Text fields are added as they are, so a null String becomes a null element rather than
        // an empty string.
        list.add(tRI_CODE);
        list.add(sHIP_COMPANY_NAME_S);
        list.add(hDD_SHIP_CODE);
        list.add(hDD_AC_CODE);
        list.add(aC_NAMES);
        list.add(vESSEL_NAMES);
        list.add(sHP_VOYAGE);
        list.add(pP_NAME);
        // An unset date becomes "" rather than null in each date slot: indexes 8, 9, 10, 13, 26,
        // 28 and 29.
        if (sHP_ALL_DATE != null) {
            list.add(DateUtil.toYMDString(sHP_ALL_DATE));
        } else {
            list.add("");
        }
        if (sHP_SAI_DATE != null) {
            list.add(DateUtil.toYMDString(sHP_SAI_DATE));
        } else {
            list.add("");
        }
        if (hDH_DATE != null) {
            list.add(DateUtil.toYMDString(hDH_DATE));
        } else {
            list.add("");
        }
        list.add(hDD_DEN_NO);
        // Autoboxed, so index 12 holds an Integer rather than text.
        list.add(hDD_GYO_NO);
        if (hDD_DEAL_DATE != null) {
            list.add(DateUtil.toYMDString(hDD_DEAL_DATE));
        } else {
            list.add("");
        }
        list.add(hDD_CUR_CODE);
        // Index 15, formatted with the fixed argument 4 as in toString.
        list.add(NumberFormatUtil.formatNumber(hDD_CUR_RATE, 4));
        // Indexes 16, 17, 20 and 21 use dEC_KETA0, so its current value, null included, reaches
        // formatNumber exactly as it does in toString.
        list.add(NumberFormatUtil.formatNumber(hDD_IN_KIN, dEC_KETA0));
        list.add(NumberFormatUtil.formatNumber(hDD_KIN, dEC_KETA0));
        list.add(hDD_ZEI_CODE);
        list.add(zEI_NAME_S);
        list.add(NumberFormatUtil.formatNumber(hDD_IN_ZEI_KIN, dEC_KETA0));
        list.add(NumberFormatUtil.formatNumber(hDD_ZEI_KIN, dEC_KETA0));
        list.add(hDD_GTEK_CODE);
        list.add(hDD_GTEK);
        list.add(hDH_TRI_CODE);
        list.add(jTRI_NAME_S);
        if (hDH_CASH_DATE != null) {
            list.add(DateUtil.toYMDString(hDH_CASH_DATE));
        } else {
            list.add("");
        }
        list.add(hDH_DEAL_KBN);
        if (hDD_AD_DATE != null) {
            list.add(DateUtil.toYMDString(hDD_AD_DATE));
        } else {
            list.add("");
        }
        if (aD_DECISION_DATE != null) {
            list.add(DateUtil.toYMDString(aD_DECISION_DATE));
        } else {
            list.add("");
        }
        // Index 30, the final element.
        list.add(hDD_AD_DEN_NO);

        return list;
    }

    /**
     * @return AD_DECISION_DATE
     */
    public Date getAD_DECISION_DATE() {
        return aD_DECISION_DATE;
    }

    /**
     * @param ad_decision_date $B@_Dj$9$k(B AD_DECISION_DATE
     */
    public void setAD_DECISION_DATE(Date ad_decision_date) {
        // Stores the caller's Date reference without copying it, so later changes to that Date
        // object show up in both renderers; the other Date setters here behave the same way.
        aD_DECISION_DATE = ad_decision_date;
    }

    /**
     * $B?kNrHN@tF|$r;XDj$9$k(B
     */
    public Date getHDD_AD_DATE() {
        return hDD_AD_DATE;
    }

    /**
     * $B?kNrHN@tF|$r;XDj$9$k(B
     * 
     * @param hdd_ad_date $B?kNrHN@tF|$r@_Dj$9$k(B
     */
    public void setHDD_AD_DATE(Date hdd_ad_date) {
        hDD_AD_DATE = hdd_ad_date;
    }

    /**
     * $BAwCY$r;XDj$9$k(B
     */
    public BigDecimal getHDD_CUR_RATE() {
        return hDD_CUR_RATE;
    }

    /**
     * $BAwCY$r;XDj$9$k(B
     * 
     * @param hdd_cur_rate $BAwCY$r@_Dj$9$k(B
     */
    public void setHDD_CUR_RATE(BigDecimal hdd_cur_rate) {
        // Only the reference is kept. Formatting with the argument 4 happens in the renderers, not
        // here.
        hDD_CUR_RATE = hdd_cur_rate;
    }

    /**
     * $BHNGIF|$r;XDj$9$k(B
     */
    public Date getHDD_DEAL_DATE() {
        return hDD_DEAL_DATE;
    }

    /**
     * $BHNGIF|$r;XDj$9$k(B
     * 
     * @param hdd_deal_date $BHNGIF|$r@_Dj$9$k(B
     */
    public void setHDD_DEAL_DATE(Date hdd_deal_date) {
        hDD_DEAL_DATE = hdd_deal_date;
    }

    /**
     * $BE`2h6b3[3Hd(Br$B;XDj$9$k(B
     */
    public BigDecimal getHDD_IN_KIN() {
        return hDD_IN_KIN;
    }

    /**
     * $BE`2h6b3[3Hd(Br$B;XDj$9$k(B
     * 
     * @param hdd_in_kin $BE`2h6b3[3Hd(B@$B@_Dj$9$k(B
     */
    public void setHDD_IN_KIN(BigDecimal hdd_in_kin) {
        // Stored as given, with no scaling; formatting with dEC_KETA0 happens only when rendering.
        hDD_IN_KIN = hdd_in_kin;
    }

    /**
     * $B@GHaE`2h6b3Hd(Br$B;XDj$9$k(B
     */
    public BigDecimal getHDD_IN_ZEI_KIN() {
        return hDD_IN_ZEI_KIN;
    }

    /**
     * $B@GHaE`2h6b3Hd(Br$B;XDj$9$k(B
     * 
     * @param hdd_in_zei_kin $B@GHaE`2h6b3Hd(B@$B@_Dj$9$k(B
     */
    public void setHDD_IN_ZEI_KIN(BigDecimal hdd_in_zei_kin) {
        hDD_IN_ZEI_KIN = hdd_in_zei_kin;
    }

    /**
     * $B97L3E`2h6b3[(Br$B;XDj$9$k(B
     */
    public BigDecimal getHDD_KIN() {
        return hDD_KIN;
    }

    /**
     * $B97L3E`2h6b3[(Br$B;XDj$9$k(B
     * 
     * @param hdd_kin $B97L3E`2h6b3[(B@$B@_Dj$9$k(B
     */
    public void setHDD_KIN(BigDecimal hdd_kin) {
        hDD_KIN = hdd_kin;
    }

    /**
     * $B@GHaE`2h6b3[(Br$B;XDj$9$k(B
     */
    public BigDecimal getHDD_ZEI_KIN() {
        return hDD_ZEI_KIN;
    }

    /**
     * $B@GHaE`2h6b3[(Br$B;XDj$9$k(B
     * 
     * @param hdd_zei_kin $B@GHaE`2h6b3[(B@$B@_Dj$9$k(B
     */
    public void setHDD_ZEI_KIN(BigDecimal hdd_zei_kin) {
        hDD_ZEI_KIN = hdd_zei_kin;
    }

    /**
     * $BBe6bF|0E(Br$B;XDj$9$k(B
     */
    public Date getHDH_CASH_DATE() {
        return hDH_CASH_DATE;
    }

    /**
     * $BBe6bF|0E(Br$B;XDj$9$k(B
     * 
     * @param hdh_cash_date $BBe6bF|0E(Br$B@_Dj$9$k(B
     */
    public void setHDH_CASH_DATE(Date hdh_cash_date) {
        hDH_CASH_DATE = hdh_cash_date;
    }

    /**
     * 3L/C$BF|$r;XDj$9$k(B
     */
    public Date getHDH_DATE() {
        return hDH_DATE;
    }

    /**
     * 3L/C$BF|$r;XDj$9$k(B
     * 
     * @param hdh_date $BD4LuFXG^8xL>!F|$r@_Dj$9$k(B
     */
    public void setHDH_DATE(Date hdh_date) {
        // Rendered at index 10, after sHP_SAI_DATE and before hDD_DEN_NO.
        hDH_DATE = hdh_date;
    }

    /**
     * $BEE=g4|<o!J#I#O#Y!K(Br$B;XDj$9$k(B
     */
    public Date getSHP_ALL_DATE() {
        return sHP_ALL_DATE;
    }

    /**
     * $BEE=g4|<o!J#I#O#Y!K(Br$B;XDj$9$k(B
     * 
     * @param shp_all_date $BD4LuFXG^8xL>!F|$r@_Dj$9$k(B
     */
    public void setSHP_ALL_DATE(Date shp_all_date) {
        sHP_ALL_DATE = shp_all_date;
    }

    /**
     * $B<gT>7hBkF|%F%$%V%k(B
     */
    public Date getSHP_SAI_DATE() {
        return sHP_SAI_DATE;
    }

    /**
     * $B<gT>7hBkF|(B
     * 
     * @param shp_sai_date $B<gT>7hBkF|(B
     */
    public void setSHP_SAI_DATE(Date shp_sai_date) {
        sHP_SAI_DATE = shp_sai_date;
    }
}
