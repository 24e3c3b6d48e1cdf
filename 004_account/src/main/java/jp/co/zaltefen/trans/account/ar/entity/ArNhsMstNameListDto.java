/*
 * Holds four name fields, for an account, sub-account and breakdown plus a breakdown code, as one
 * result row that implements TInterfaceHasToObjectArray. Each field starts as "" and setters store
 * values unchanged. toString and toObjectArray both emit the fields in declaration order, so the
 * list index identifies each value.
 */
package jp.co.zaltefen.trans.account.ar.entity;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;

/**
 * A/R/共通/入金伝票インポートマスター(名称)
 */

public class ArNhsMstNameListDto implements TInterfaceHasToObjectArray {

    /**
     * テーブル名を保持する。
     */
    public static final String TABLE = "AR_NHS_MSTNameListDto";

    /**
     * 科目名称
     */
    private String cMP_KMK_NAME = "";

    /**
     * 補助科目名称
     */
    private String cMP_HKM_NAME = "";

    /**
     * 内訳名称
     */
    private String cMP_UKM_NAME = "";

    /**
     * 内訳区分
     */
    private String cMP_UKM_KBN = "";

    /**
     * CMP_HKM_NAME項目のゲッター
     * 
     * @return cMP_HKM_NAME
     */
    public String getCMP_HKM_NAME() {
        // Returns "" until set, or null if the setter was given null.
        return cMP_HKM_NAME;
    }

    /**
     * CMP_HKM_NAME項目のセッター
     * 
     * @param cmp_hkm_name セットする cMP_HKM_NAME
     */
    public void setCMP_HKM_NAME(String cmp_hkm_name) {
        // Stored as given, with no trimming.
        cMP_HKM_NAME = cmp_hkm_name;
    }

    /**
     * CMP_KMK_NAME項目のゲッター
     * 
     * @return cMP_KMK_NAME
     */
    public String getCMP_KMK_NAME() {
        // Returns "" by default; a null from the setter is kept as null.
        return cMP_KMK_NAME;
    }

    /**
     * CMP_KMK_NAME項目のセッター
     * 
     * @param cmp_kmk_name セットする cMP_KMK_NAME
     */
    public void setCMP_KMK_NAME(String cmp_kmk_name) {
        cMP_KMK_NAME = cmp_kmk_name;
    }

    /**
     * CMP_UKM_NAME項目のゲッター
     * 
     * @return cMP_UKM_NAME
     */
    public String getCMP_UKM_NAME() {
        return cMP_UKM_NAME;
    }

    /**
     * CMP_UKM_NAME項目のセッター
     * 
     * @param cmp_ukm_name セットする cMP_UKM_NAME
     */
    public void setCMP_UKM_NAME(String cmp_ukm_name) {
        cMP_UKM_NAME = cmp_ukm_name;
    }

    /**
     * CMP_UKM_KBN項目のゲッター
     * 
     * @return cMP_UKM_KBN
     */
    public String getCMP_UKM_KBN() {
        // Returns "" until set; no set of allowed codes is checked here.
        return cMP_UKM_KBN;
    }

    /**
     * CMP_UKM_KBN項目のセッター
     * 
     * @param cmp_ukm_kbn セットする cMP_UKM_KBN
     */
    public void setCMP_UKM_KBN(String cmp_ukm_kbn) {
        cMP_UKM_KBN = cmp_ukm_kbn;
    }

    /**
     * String型変換
     */
    public String toString() {

        // Opens with "[" so an empty object prints
        // "[/cMP_KMK_NAME=/cMP_HKM_NAME=/cMP_UKM_NAME=/cMP_UKM_KBN=]".
        StringBuffer buff = new StringBuffer("[");

        // Follows the field declaration order, not the order in which the getters appear.
        buff.append("/" + "cMP_KMK_NAME" + "=").append(this.cMP_KMK_NAME);
        buff.append("/" + "cMP_HKM_NAME" + "=").append(this.cMP_HKM_NAME);
        buff.append("/" + "cMP_UKM_NAME" + "=").append(this.cMP_UKM_NAME);
        buff.append("/" + "cMP_UKM_KBN" + "=").append(this.cMP_UKM_KBN);

        buff.append("]");

        return buff.toString();

    }

    /*
     * (非 Javadoc)
     * 
     * @see
     * jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray#toObjectArray()
     */
    public List<Object> toObjectArray() {
        // A new four-entry list on each call.
        List<Object> list = new ArrayList<Object>();
        // Index 0 is the account name, then the sub-account name, the breakdown name and the code
        // at index 3, matching the field order.
        list.add(cMP_KMK_NAME);
        list.add(cMP_HKM_NAME);
        list.add(cMP_UKM_NAME);
        list.add(cMP_UKM_KBN);

        return list;
    }

}
