/*
 * Adds a learning flag, short bank and branch names and two flags to the AR_NYU_DATDto receipt
 * record, and flattens the combined row. toString and toObjectArray put sixteen values in the same
 * order, matching AutomaticErasingCashListDto's column order. The five local fields are placed
 * among values read through the parent getters.
 */
package jp.co.zaltefen.trans.account.ar.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * The five local String fields start as "", so they never print as "null" unless a setter stores
 * null.
 */
public class CashEraseListDto extends AR_NYU_DATDto {

    /** 学習フラグ */
    private String sTUDY_FLAG = "";

    /** 銀行名(略) */
    private String bNK_NAME_S = "";

    /** 支店名(略) */
    private String bNK_STN_NAME_S = "";

    /** 操作フラグ */
    private String hANDLE_FLAG = "";

    /** 自動フラグ */
    private String aUTO_FLAG = "";

    public String getAUTO_FLAG() {
        return aUTO_FLAG;
    }

    public void setAUTO_FLAG(String auto_flag) {
        aUTO_FLAG = auto_flag;
    }

    public String getHANDLE_FLAG() {
        return hANDLE_FLAG;
    }

    public void setHANDLE_FLAG(String handle_flag) {
        hANDLE_FLAG = handle_flag;
    }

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

    public String getSTUDY_FLAG() {
        return sTUDY_FLAG;
    }

    public void setSTUDY_FLAG(String study_flag) {
        sTUDY_FLAG = study_flag;
    }

    /**
     * @see jp.co.zaltefen.trans.account.ar.entity.AR_NYU_DATDto#toString()
     */
    @Override
    public String toString() {
        // Joins the values with "/" and no leading slash, starting with getNYU_KESI_KBN(). The
        // local fields fall at positions 2, 8, 9, 15 and 16 of the sixteen.
        StringBuffer buff = new StringBuffer("");
        buff.append("").append(super.getNYU_KESI_KBN());
        buff.append("/").append(sTUDY_FLAG);
        buff.append("/").append(super.getNYU_IRAI_NAME());
        buff.append("/").append(super.getNYU_KIN());
        buff.append("/").append(super.getNYU_TESU_KIN());
        buff.append("/").append(super.getNYU_KANJYO_DATE());
        buff.append("/").append(super.getNYU_CBK_CODE());
        buff.append("/").append(bNK_NAME_S);
        buff.append("/").append(bNK_STN_NAME_S);
        buff.append("/").append(super.getNYU_SMK_BNK_NAME());
        buff.append("/").append(super.getNYU_SMK_STN_NAME());
        buff.append("/").append(super.getNYU_TRI_CODE());
        buff.append("/").append(super.getNYU_UTK_NO());
        buff.append("/").append(super.getNYU_GYO_NO());
        buff.append("/").append(hANDLE_FLAG);
        buff.append("/").append(aUTO_FLAG);
        buff.append("");
        return buff.toString();
    }

    /**
     * @see jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray#toObjectArray()
     */
    @Override
    public List<Object> toObjectArray() {
        // Each call returns a new list in toString's order, so index i here is the (i+1)-th
        // slash-separated value there. For example, index 1 is sTUDY_FLAG, and indexes 14 and 15
        // are the two flags.
        List<Object> list = new ArrayList<Object>();
        list.add(super.getNYU_KESI_KBN());
        list.add(sTUDY_FLAG);
        list.add(super.getNYU_IRAI_NAME());
        list.add(super.getNYU_KIN());
        list.add(super.getNYU_TESU_KIN());
        list.add(super.getNYU_KANJYO_DATE());
        list.add(super.getNYU_CBK_CODE());
        list.add(bNK_NAME_S);
        list.add(bNK_STN_NAME_S);
        list.add(super.getNYU_SMK_BNK_NAME());
        list.add(super.getNYU_SMK_STN_NAME());
        list.add(super.getNYU_TRI_CODE());
        list.add(super.getNYU_UTK_NO());
        list.add(super.getNYU_GYO_NO());
        list.add(hANDLE_FLAG);
        list.add(aUTO_FLAG);
        return list;
    }
}
