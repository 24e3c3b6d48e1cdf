/*
 * Extends the AR_NHS_MSTDto row with five display names for the fee account, sub-account,
 * breakdown, department and tax codes that the base class holds. The names start as null and are
 * set by the caller. toString and toObjectArray read the base values through super getters and
 * place each name directly after the code it names, giving a 17-entry layout that covers only some
 * base values and mixes them with these names.
 */
package jp.co.zaltefen.trans.account.ar.entity;

import java.util.ArrayList;
import java.util.List;

public class ArNhsMstListDto extends AR_NHS_MSTDto {

    /** 税区分*/
    private String ZEI_NAME_S;

    /** 科目名*/
    private String kMK_NAME_S;

    /** 補助名*/
    private String hKM_NAME_S;

    /** 内訳名*/
    private String uKM_NAME_S;

    /** 部門名*/
    private String dEP_NAME_S;

    /**
     * @return dEP_NAME_S
     */
    public String getdEP_NAME_S() {
        // Null until setdEP_NAME_S is called, since the field has no initialiser.
        return dEP_NAME_S;
    }

    /**
     * @param dep_name_s セット dep_name_s
     */
    public void setdEP_NAME_S(String dep_name_s) {
        // Stored as given; nothing here checks that it matches the department code in the base
        // class.
        dEP_NAME_S = dep_name_s;
    }

    /**
     * @return hKM_NAME_S
     */
    public String gethKM_NAME_S() {
        // Null until set.
        return hKM_NAME_S;
    }

    /**
     * @param hkm_name_s セット hkm_name_s
     */
    public void sethKM_NAME_S(String hkm_name_s) {
        hKM_NAME_S = hkm_name_s;
    }

    /**
     * @return ZEI_NAME_S
     */
    public String getZEI_NAME_S() {
        // Null until set; the field is declared with an upper-case name, unlike its four siblings.
        return ZEI_NAME_S;
    }

    /**
     * @param zei_name_s セット zei_name_s
     */
    public void setZEI_NAME_S(String zei_name_s) {
        // Stored unchanged.
        ZEI_NAME_S = zei_name_s;
    }

    /**
     * @return kMK_NAME_S
     */
    public String getkMK_NAME_S() {
        // Null until set.
        return kMK_NAME_S;
    }

    /**
     * @param kmk_name_s セット kmk_name_s
     */
    public void setkMK_NAME_S(String kmk_name_s) {
        kMK_NAME_S = kmk_name_s;
    }

    /**
     * @return uKM_NAME_S
     */
    public String getuKM_NAME_S() {
        // Null until set.
        return uKM_NAME_S;
    }

    /**
     * @param ukm_name_s セット ukm_name_s
     */
    public void setuKM_NAME_S(String ukm_name_s) {
        uKM_NAME_S = ukm_name_s;
    }

    public String toString() {
        StringBuffer buff = new StringBuffer("[");
        // Base values are read through super getters, so the layout depends on what AR_NHS_MSTDto
        // returns for each one.
        buff.append("/" + "nHS_REC_LENGTH" + "=").append(super.getNHS_REC_LENGTH());
        buff.append("/" + "nHS_CRLF_KBN" + "=").append(super.getNHS_CRLF_KBN());
        buff.append("/" + "nHS_TESU_STR_KIN" + "=").append(super.getNHS_TESU_STR_KIN());
        buff.append("/" + "nHS_TESU_END_KIN" + "=").append(super.getNHS_TESU_END_KIN());
        buff.append("/" + "nHS_TESU_KMK_CODE" + "=").append(super.getNHS_TESU_KMK_CODE());
        // The name is written right after the matching code, for example
        // "/nHS_TESU_KMK_CODE=.../kMK_NAME_S=...".
        buff.append("/" + "kMK_NAME_S" + "=").append(kMK_NAME_S);
        buff.append("/" + "nHS_TESU_HKM_CODE" + "=").append(super.getNHS_TESU_HKM_CODE());
        buff.append("/" + "hKM_NAME_S" + "=").append(hKM_NAME_S);
        buff.append("/" + "nHS_TESU_UKM_CODE" + "=").append(super.getNHS_TESU_UKM_CODE());
        buff.append("/" + "uKM_NAME_S" + "=").append(uKM_NAME_S);
        buff.append("/" + "nHS_TESU_DEP_CODE" + "=").append(super.getNHS_TESU_DEP_CODE());
        buff.append("/" + "dEP_NAME_S" + "=").append(dEP_NAME_S);
        buff.append("/" + "nHS_TESU_ZEI_CODE" + "=").append(super.getNHS_TESU_ZEI_CODE());
        // The tax name follows the tax code, in the same code-then-name pattern.
        buff.append("/" + "ZEI_NAME_S" + "=").append(ZEI_NAME_S);
        buff.append("/" + "nHS_SEI_NO_INP_KBN" + "=").append(super.getNHS_SEI_NO_INP_KBN());
        buff.append("/" + "nHS_SEI_KBN" + "=").append(super.getNHS_SEI_KBN());
        buff.append("/" + "nHS_FORMAT_TYPE" + "=").append(super.getNHS_FORMAT_TYPE());
        buff.append("]");
        return buff.toString();
    }

    public List<Object> toObjectArray() {
        // A new list per call, in the same order as toString.
        List<Object> list = new ArrayList<Object>();
        // Index 0; the base values and names share one sequence, so inserting an entry shifts
        // every later index.
        list.add(super.getNHS_REC_LENGTH());
        list.add(super.getNHS_CRLF_KBN());
        list.add(super.getNHS_TESU_STR_KIN());
        list.add(super.getNHS_TESU_END_KIN());
        list.add(super.getNHS_TESU_KMK_CODE());
        // Index 5, placed right after the fee account code at index 4.
        list.add(kMK_NAME_S);
        list.add(super.getNHS_TESU_HKM_CODE());
        list.add(hKM_NAME_S);
        list.add(super.getNHS_TESU_UKM_CODE());
        list.add(uKM_NAME_S);
        list.add(super.getNHS_TESU_DEP_CODE());
        list.add(dEP_NAME_S);
        list.add(super.getNHS_TESU_ZEI_CODE());
        // Index 13, placed right after the tax code at index 12.
        list.add(ZEI_NAME_S);
        list.add(super.getNHS_SEI_NO_INP_KBN());
        list.add(super.getNHS_SEI_KBN());
        list.add(super.getNHS_FORMAT_TYPE());
        // Returns 17 entries, ending with the format type at index 16.
        return list;
    }
}
