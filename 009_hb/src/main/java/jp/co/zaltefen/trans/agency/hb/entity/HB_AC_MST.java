/*
 * Holds 16 fields of one row for the table named by TABLE, with a getter and a plain-assignment
 * setter for each field. toString joins the fields with apostrophes and toObjectArray lists them,
 * both in the same order. The first ten values pass through Util.avoidNull before output. The four
 * dates and the last two strings are used as they are, so their null handling differs from the
 * first ten.
 */
package jp.co.zaltefen.trans.agency.hb.entity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * $B==;l7hBjG0(B
 */
public class HB_AC_MST implements TInterfaceHasToObjectArray {

    /** $B%F!<%V%k@0?t(B */
    public static final String TABLE = "HB_AC_MST";
    
    /** $B2q<R(B$B%3!<%I(B */
    private String kAI_CODE;
    
    /** $BEE=g(B$B%3!<%I(B */
    private String aC_CODE;
    
    /** $BL>>N(B */
    private String aC_NAME;
    
    /** $BN,L>(B */
    private String aC_NAMES;
    
    /** $B%U%j%,(B */
    private String aC_READING;
    
    /** $B%?%$%WNN0h(B */
    private Integer aC_TYPE;
    
    /** $B0u;z6hJ,(B */
    private Integer aC_PRINT_KBN;
    
    /** $B?JD%8&(B$B%3!<%I(B */
    private String kMK_CODE;
    
    /** $BIoEP?JD%8&(B$B%3!<%I(B */
    private String hKM_CODE;
    
    /** $B0lHLTj>~>5F0HaL\(B$B%3!<%I(B */
    private String uKM_CODE;
    
    /** $BM-8z3+;OF|(B */
    private Date sTR_DATE;
    
    /** $BM-8zK|N:F|(B */
    private Date eND_DATE;
    
    /** $BF~NOF|IU(B */
    private Date iNP_DATE;
    
    /** $B999X4|J9:n@.F|(B */
    private Date uPD_DATE;
    
    /** $B999X%W%m%0%i%`L>(B */
    private String pRG_ID;
    
    /** $B%f!<%6!<L>(B */
    private String uSR_ID;

    /**
     * $BEE=g(B$B%3!<%I$r;XDj$9$k(B
     */
    public String getAC_CODE() {
        return aC_CODE;
    }

    /**
     * $BEE=g(B$B%3!<%I$r;XDj$9$k(B
     * 
     * @param ac_code $BEE=g(B$B%3!<%I$r@_Dj$9$k(B
     */
    public void setAC_CODE(String ac_code) {
        aC_CODE = ac_code;
    }

    /**
     * $BL>>N$r;XDj$9$k(B
     */
    public String getAC_NAME() {
        return aC_NAME;
    }

    /**
     * $BL>>N$r;XDj$9$k(B
     * 
     * @param ac_name $BL>>N$r@_Dj$9$k(B
     */
    public void setAC_NAME(String ac_name) {
        aC_NAME = ac_name;
    }

    /**
     * $BN,L>$r;XDj$9$k(B
     */
    public String getAC_NAMES() {
        return aC_NAMES;
    }

    /**
     * $BN,L>$r;XDj$9$k(B
     * 
     * @param ac_names $BN,L>$r@_Dj$9$k(B
     */
    public void setAC_NAMES(String ac_names) {
        aC_NAMES = ac_names;
    }

    /**
     * $B0u;z6hJ,$r;XDj$9$k(B
     */
    public Integer getAC_PRINT_KBN() {
        // aC_PRINT_KBN is a boxed Integer, so it can be null when unset, unlike a primitive; both
        // renderers hand it to Util.avoidNull.
        return aC_PRINT_KBN;
    }

    /**
     * $B0u;z6hJ,$r;XDj$9$k(B
     * 
     * @param ac_print_kbn $B0u;z6hJ,$r@_Dj$9$k(B
     */
    public void setAC_PRINT_KBN(Integer ac_print_kbn) {
        aC_PRINT_KBN = ac_print_kbn;
    }

    /**
     * $B%U%j%,$r;XDj$9$k(B
     */
    public String getAC_READING() {
        return aC_READING;
    }

    /**
     * $B%U%j%,$r;XDj$9$k(B
     * 
     * @param ac_reading $B%U%j%,$r@_Dj$9$k(B
     */
    public void setAC_READING(String ac_reading) {
        aC_READING = ac_reading;
    }

    /**
     * $B%?%$%WNN0h$r;XDj$9$k(B
     */
    public Integer getAC_TYPE() {
        // aC_TYPE is also a nullable Integer and takes the same Util.avoidNull route as
        // aC_PRINT_KBN.
        return aC_TYPE;
    }

    /**
     * $B%?%$%WNN0h$r;XDj$9$k(B
     * 
     * @param ac_type $B%?%$%WNN0h$r@_Dj$9$k(B
     */
    public void setAC_TYPE(Integer ac_type) {
        aC_TYPE = ac_type;
    }

    /**
     * $BM-8zK|N:F|$r;XDj$9$k(B
     */
    public Date getEND_DATE() {
        return eND_DATE;
    }

    /**
     * $BM-8zK|N:F|$r;XDj$9$k(B
     * 
     * @param end_date $BM-8zK|N:F|$r@_Dj$9$k(B
     */
    public void setEND_DATE(Date end_date) {
        // Keeps the caller's Date reference, with no copy or range check against sTR_DATE. This
        // holds for every Date setter in this class.
        eND_DATE = end_date;
    }

    /**
     * $BIoEP?JD%8&%3!<%I$r;XDj$9$k(B
     */
    public String getHKM_CODE() {
        return hKM_CODE;
    }

    /**
     * $BIoEP?JD%8&%3!<%I$r;XDj$9$k(B
     * 
     * @param hkm_code $BIoEP?JD%8&%3!<%I$r@_Dj$9$k(B
     */
    public void setHKM_CODE(String hkm_code) {
        hKM_CODE = hkm_code;
    }

    /**
     * $BF~NOF|$r;XDj$9$k(B
     */
    public Date getINP_DATE() {
        return iNP_DATE;
    }

    /**
     * $BF~NOF|$r;XDj$9$k(B
     * 
     * @param inp_date $BF~NOF|$r@_Dj$9$k(B
     */
    public void setINP_DATE(Date inp_date) {
        iNP_DATE = inp_date;
    }

    /**
     * $B2q<R%3!<%I$r;XDj$9$k(B
     */
    public String getKAI_CODE() {
        return kAI_CODE;
    }

    /**
     * $B2q<R%3!<%I$r;XDj$9$k(B
     * 
     * @param kai_code $B2q<R%3!<%I$r@_Dj$9$k(B
     */
    public void setKAI_CODE(String kai_code) {
        kAI_CODE = kai_code;
    }

    /**
     * $B?JD%8&%3!<%I$r;XDj$9$k(B
     */
    public String getKMK_CODE() {
        return kMK_CODE;
    }

    /**
     * $B?JD%8&%3!<%I$r;XDj$9$k(B
     * 
     * @param kmk_code $B?JD%8&%3!<%I$r@_Dj$9$k(B
     */
    public void setKMK_CODE(String kmk_code) {
        kMK_CODE = kmk_code;
    }

    /**
     * $B999X%W%m%0%i%`L>$r;XDj$9$k(B
     */
    public String getPRG_ID() {
        return pRG_ID;
    }

    /**
     * $B999X%W%m%0%i%`L>$r;XDj$9$k(B
     * 
     * @param prg_id $B999X%W%m%0%i%`L>$r@_Dj$9$k(B
     */
    public void setPRG_ID(String prg_id) {
        pRG_ID = prg_id;
    }

    /**
     * $BM-8z3+;OF|$r;XDj$9$k(B
     */
    public Date getSTR_DATE() {
        return sTR_DATE;
    }

    /**
     * $BM-8z3+;OF|$r;XDj$9$k(B
     * 
     * @param str_date $BM-8z3+;OF|$r@_Dj$9$k(B
     */
    public void setSTR_DATE(Date str_date) {
        sTR_DATE = str_date;
    }

    /**
     * $B0lHLTj>~>5F0HaL\%3!<%I$r;XDj$9$k(B
     */
    public String getUKM_CODE() {
        return uKM_CODE;
    }

    /**
     * $B0lHLTj>~>5F0HaL\%3!<%I$r;XDj$9$k(B
     * 
     * @param ukm_code $B0lHLTj>~>5F0HaL\%3!<%I$r@_Dj$9$k(B
     */
    public void setUKM_CODE(String ukm_code) {
        uKM_CODE = ukm_code;
    }

    /**
     * $B999X4|J9:n@.F|$r;XDj$9$k(B
     */
    public Date getUPD_DATE() {
        return uPD_DATE;
    }

    /**
     * $B999X4|J9:n@.F|$r;XDj$9$k(B
     * 
     * @param upd_date 999X4|J9:n@.F|$r@_Dj$9$k(B
     */
    public void setUPD_DATE(Date upd_date) {
        // uPD_DATE is rendered raw by both renderers, not through Util.avoidNull.
        uPD_DATE = upd_date;
    }

    /**
     * $B%f!<%6!<L>$r;XDj$9$k(B
     */
    public String getUSR_ID() {
        return uSR_ID;
    }

    /**
     * $B%f!<%6!<L>$r;XDj$9$k(B
     * 
     * @param usr_id %f!%6[L>$r@_Dj$9$k(B
     */
    public void setUSR_ID(String usr_id) {
        uSR_ID = usr_id;
    }

    /**
     * HB_AC_MST$B$N5!O")VJ8;zNs(B.
     * 
     * @return HB_AC_MST$B$N5!O")VJ8;zNs(B.
     */
    @Override
    public String toString() {

        // Builds the fields in the same 16-slot order as toObjectArray, with an apostrophe before
        // every field except the first, giving 15 separators.
        StringBuffer buff = new StringBuffer("");
        // Each of the first ten fields is replaced by the result of Util.avoidNull before it is
        // appended.
        buff.append("").append(Util.avoidNull(kAI_CODE));
        buff.append("'").append(Util.avoidNull(aC_CODE));
        buff.append("'").append(Util.avoidNull(aC_NAME));
        buff.append("'").append(Util.avoidNull(aC_NAMES));
        buff.append("'").append(Util.avoidNull(aC_READING));
        buff.append("'").append(Util.avoidNull(aC_TYPE));
        buff.append("'").append(Util.avoidNull(aC_PRINT_KBN));
        buff.append("'").append(Util.avoidNull(kMK_CODE));
        buff.append("'").append(Util.avoidNull(hKM_CODE));
        buff.append("'").append(Util.avoidNull(uKM_CODE));
        // From here the values are appended directly. StringBuffer.append(Object) goes through
        // String.valueOf, so a null date or string writes the text null, and a set date writes
        // Date.toString output rather than a DateUtil format.
        buff.append("'").append(sTR_DATE);
        buff.append("'").append(eND_DATE);
        buff.append("'").append(iNP_DATE);
        buff.append("'").append(uPD_DATE);
        buff.append("'").append(pRG_ID);
        buff.append("'").append(uSR_ID);

        return buff.toString();
    }
    
    /**
     * Object$BG[Ns$NJ,$G$"$k(BArrayList$B$XJQ49$9$k!%(B<br>
     * $B0z?t$K;XDj$r$7$J$$$H$-$O$3$N$"$H!V$K$OJQ49$7$J$$!%(B<br>
     * $B%U%!%$%k$N=g$KEPO?(B<br>
     * 
     * @return Object$BG[Ns$NJ,$G$"$k(BArrayList
     */
    public List<Object> toObjectArray() {

        // A new list is built per call with 16 elements, indexes 0 to 15, in the toString order;
        // callers may change it without touching this object.
        List<Object> list = new ArrayList<Object>();
        // Indexes 0 through 9 hold the Util.avoidNull results, not the raw fields.
        list.add(Util.avoidNull(kAI_CODE));
        list.add(Util.avoidNull(aC_CODE));
        list.add(Util.avoidNull(aC_NAME));
        list.add(Util.avoidNull(aC_NAMES));
        list.add(Util.avoidNull(aC_READING));
        list.add(Util.avoidNull(aC_TYPE));
        list.add(Util.avoidNull(aC_PRINT_KBN));
        list.add(Util.avoidNull(kMK_CODE));
        list.add(Util.avoidNull(hKM_CODE));
        list.add(Util.avoidNull(uKM_CODE));
        // Indexes 10 through 13 hold the Date objects themselves, unformatted and still null when
        // unset. Mutating one of these Date objects also mutates the value in this entity.
        list.add(sTR_DATE);
        list.add(eND_DATE);
        list.add(iNP_DATE);
        list.add(uPD_DATE);
        // pRG_ID and uSR_ID at indexes 14 and 15 are added raw, so either can be a null element.
        list.add(pRG_ID);
        list.add(uSR_ID);

        return list;
    }
}
