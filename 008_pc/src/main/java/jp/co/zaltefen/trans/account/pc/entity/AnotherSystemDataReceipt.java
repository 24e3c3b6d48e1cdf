/*
 * Holds one record of data received from another system in five string fields, filled through
 * setters, and flattens it into a positional list for the TInterfaceHasToObjectArray contract.
 * Fields start as null and are copied into the list as they are, so any field never set appears as
 * a null entry.
 */
package jp.co.zaltefen.trans.account.pc.entity;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;

/**
 * 他システム受取データ DTO
 */
public class AnotherSystemDataReceipt implements TInterfaceHasToObjectArray {

    /** 会社コード */
    String KAI_CODE = null;

    /** 管理名称(送信データー) */
    String DEP_NAME_S = null;

    /** 受信日 */
    String SWK_UKE_DATE = null;

    /** 年度 */
    String SWK_NENDO = null;

    /** 受信情報 */
    String CNTN = null;

    /**
     * 配列に変換
     * 
     * @return 配列
     */
    public List<Object> toObjectArray() {
        List<Object> list = new ArrayList<Object>();
        // The first element is always the literal "0". The fields then follow in the order
        // DEP_NAME_S, SWK_NENDO, SWK_UKE_DATE, CNTN, KAI_CODE, which differs from the order they
        // are declared in. Anything reading this list by index depends on this sequence.
        list.add("0");
        list.add(DEP_NAME_S);
        list.add(SWK_NENDO);
        list.add(SWK_UKE_DATE);
        list.add(CNTN);
        list.add(KAI_CODE);
        return list;
    }

    /**
     * @return CNTN
     */
    public String getCNTN() {
        return CNTN;
    }

    /**
     * @param cntn CNTN
     */
    public void setCNTN(String cntn) {
        CNTN = cntn;
    }

    /**
     * @return DEP_NAME_S
     */
    public String getDEP_NAME_S() {
        return DEP_NAME_S;
    }

    /**
     * @param dep_name_s DEP_NAME_S
     */
    public void setDEP_NAME_S(String dep_name_s) {
        DEP_NAME_S = dep_name_s;
    }

    /**
     * @return KAI_CODE
     */
    public String getKAI_CODE() {
        return KAI_CODE;
    }

    /**
     * @param kai_code KAI_CODE
     */
    public void setKAI_CODE(String kai_code) {
        KAI_CODE = kai_code;
    }

    /**
     * @return SWK_NENDO
     */
    public String getSWK_NENDO() {
        return SWK_NENDO;
    }

    /**
     * @param swk_nendo SWK_NENDO
     */
    public void setSWK_NENDO(String swk_nendo) {
        SWK_NENDO = swk_nendo;
    }

    /**
     * @return SWK_UKE_DATE
     */
    public String getSWK_UKE_DATE() {
        return SWK_UKE_DATE;
    }

    /**
     * @param swk_uke_date SWK_UKE_DATE
     */
    public void setSWK_UKE_DATE(String swk_uke_date) {
        SWK_UKE_DATE = swk_uke_date;
    }
}
