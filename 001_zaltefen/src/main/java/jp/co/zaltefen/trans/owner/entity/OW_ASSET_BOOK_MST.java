/*
 * Holds the values of one record of the table named by TABLE in plain fields, which callers fill
 * and read through paired getters and setters that do no checks and derive nothing. toObjectArray
 * and toString both walk all 70 fields in the same fixed order as the declarations, so a value's
 * position in the list or in the "/"-separated text tells which field it came from. String, Double
 * and Date fields start as null. The seven int fields start at 0 and can never be null, so only
 * the object-typed fields can tell an unset value from a real one.
 */
package jp.co.zaltefen.trans.owner.entity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;

/**
 * OW_ASSET_BOOK_MST EntityクラスオブPersistence
 */
public class OW_ASSET_BOOK_MST implements TInterfaceHasToObjectArray {

    /** テーブル名 */
    public static final String TABLE = "OW_ASSET_BOOK_MST";

    /**
     * String fields such as this one keep whatever reference the setter was given, including null
     * or an empty string; nothing trims, checks or copies them.
     */
    private String kAI_CODE;

    private String aSSET_ID;

    private String tRUE_ASSET;

    private String aSSET_KBN;

    private String aSSET_NO;

    private String cAP_NO;

    private String aSSET_KIND;

    private String vESSEL_CODE;

    /**
     * A primitive int, so it reads 0 until setBOOK_NO is called, and an unset value cannot be told
     * apart from a real 0; toObjectArray boxes it to an Integer at index 8.
     */
    private int bOOK_NO;

    /**
     * Double fields like this one stay null until set; a null passes straight into toObjectArray
     * as a null element and shows as the text "null" in toString.
     */
    private Double rET_PROCEEDS;

    private Double cOST;

    private Double cON_COST;

    private Double dEPR_LIM_AMOUNT;

    private Double sALVAGE_AMOUNT;

    private Double bEGIN_COST;

    private Double bAIKYAKU_BOKA;

    private Double jYOKYAKU_BOKA;

    private Double iDOU_BOKA;

    private Double iNC_SYUTOKU;

    private Double iNC_IDOU;

    private Double dEC_BAIKYAKU;

    private Double dEC_JYOKYAKU;

    private Double dEC_IDOU;

    private Double hIKI_AMOUNT;

    private Double tORI_AMOUNT;

    private Double sON_AMOUNT;

    private Double cHOKA_DEPR_AMOUNT;

    private Double hUSOKU_DEPR_AMOUNT;

    private Double yTD_UNITS_PRO;

    private Double uNITS_DEPR_AMOUNT;

    private Double aNN_DEPR_AMOUNT;

    private Double iNPUT_DEPR_AMOUNT;

    private Double pER_DEPR_AMOUNT;

    private Double yTD_DEPR_AMOUNT;

    private Double lTD_DEPR_AMOUNT;

    private Double lTD_UNITS_PRO;

    private Double bAIKYAKU_DEPR;

    private Double jYOKYAKU_DEPR;

    private Double iDOU_DEPR;

    private Double nOW_AMOUNT;

    private Double pREV_YTD_DEPR_AM;

    /**
     * The first of three int fields in this group (with pREV_DEPR_METHOD and pREV_LIFE); each
     * defaults to 0, never null.
     */
    private int pREV_YEAR;

    private int pREV_DEPR_METHOD;

    private Double pREV_BEGIN_COST;

    private int pREV_LIFE;

    private Double zEN_COST;

    private Double zEN_BOKA;

    private Double tOU_COST;

    private Double tOU_BOKA;

    private Double zEN_YTD_DEPR_AMOUNT;

    private Double yTD_GENSON_AMOUNT;

    private Double lTD_GENSON_AMOUNT;

    private Double zEN_YTD_GENSON_AMOUNT;

    /**
     * eSTIMATED_LIFE, gENSON_YEAR and gENSON_LIFE are also primitive ints that default to 0.
     */
    private int eSTIMATED_LIFE;

    private int gENSON_YEAR;

    private int gENSON_LIFE;

    private Double gENSON_HYOKA_AMOUNT;

    private Double bEGIN_GENSON_AMOUNT;

    private String zEN_GENSON_ASSETKIND;

    private String zEN_GENSON_DEP_CODE;

    private Double gENSON_DEPR_RATE;

    private Double zEN_SALVAGE_AMOUNT;

    private Double zEN_DEPR_RATE;

    private String eSTIMATED_LIFE_KBN;

    private Double yTD_MOD_AMOUNT;

    private String sHR_KBN;

    /**
     * Date fields hold the caller's object itself, so later changes made to that Date anywhere
     * show up here, in toObjectArray and in toString.
     */
    private Date iNP_DATE;

    private Date uPD_DATE;

    private String pRG_ID;

    private String uSR_ID;

    /**
     * 全項目を定義順にリストで返す
     */
    public List<Object> toObjectArray() {
        // A new list is built on every call, so adding to or removing from the returned list
        // leaves this entity untouched; the elements, though, are the same objects the fields
        // hold, which matters for the two mutable Date values.
        List<Object> list = new ArrayList<Object>();
        // Index 0; each following add takes the next index in declaration order, ending with
        // uSR_ID at index 69, for 70 elements in all.
        list.add(kAI_CODE);
        list.add(aSSET_ID);
        list.add(tRUE_ASSET);
        list.add(aSSET_KBN);
        list.add(aSSET_NO);
        list.add(cAP_NO);
        list.add(aSSET_KIND);
        list.add(vESSEL_CODE);
        // An int field, so Java autoboxes it to an Integer here; the list therefore mixes String,
        // Integer, Double and Date elements and may contain nulls.
        list.add(bOOK_NO);
        list.add(rET_PROCEEDS);
        list.add(cOST);
        list.add(cON_COST);
        list.add(dEPR_LIM_AMOUNT);
        list.add(sALVAGE_AMOUNT);
        list.add(bEGIN_COST);
        list.add(bAIKYAKU_BOKA);
        list.add(jYOKYAKU_BOKA);
        list.add(iDOU_BOKA);
        list.add(iNC_SYUTOKU);
        list.add(iNC_IDOU);
        list.add(dEC_BAIKYAKU);
        list.add(dEC_JYOKYAKU);
        list.add(dEC_IDOU);
        list.add(hIKI_AMOUNT);
        list.add(tORI_AMOUNT);
        list.add(sON_AMOUNT);
        list.add(cHOKA_DEPR_AMOUNT);
        list.add(hUSOKU_DEPR_AMOUNT);
        list.add(yTD_UNITS_PRO);
        list.add(uNITS_DEPR_AMOUNT);
        list.add(aNN_DEPR_AMOUNT);
        list.add(iNPUT_DEPR_AMOUNT);
        list.add(pER_DEPR_AMOUNT);
        list.add(yTD_DEPR_AMOUNT);
        list.add(lTD_DEPR_AMOUNT);
        list.add(lTD_UNITS_PRO);
        list.add(bAIKYAKU_DEPR);
        list.add(jYOKYAKU_DEPR);
        list.add(iDOU_DEPR);
        list.add(nOW_AMOUNT);
        list.add(pREV_YTD_DEPR_AM);
        // pREV_YEAR, pREV_DEPR_METHOD and pREV_LIFE land at indexes 41, 42 and 44 as Integers that
        // are never null, while pREV_BEGIN_COST between them at index 43 is a Double that may be
        // null.
        list.add(pREV_YEAR);
        list.add(pREV_DEPR_METHOD);
        list.add(pREV_BEGIN_COST);
        list.add(pREV_LIFE);
        list.add(zEN_COST);
        list.add(zEN_BOKA);
        list.add(tOU_COST);
        list.add(tOU_BOKA);
        list.add(zEN_YTD_DEPR_AMOUNT);
        list.add(yTD_GENSON_AMOUNT);
        list.add(lTD_GENSON_AMOUNT);
        list.add(zEN_YTD_GENSON_AMOUNT);
        // eSTIMATED_LIFE, gENSON_YEAR and gENSON_LIFE sit at indexes 53, 54 and 55, each an
        // Integer that is 0 when never set.
        list.add(eSTIMATED_LIFE);
        list.add(gENSON_YEAR);
        list.add(gENSON_LIFE);
        list.add(gENSON_HYOKA_AMOUNT);
        list.add(bEGIN_GENSON_AMOUNT);
        list.add(zEN_GENSON_ASSETKIND);
        list.add(zEN_GENSON_DEP_CODE);
        list.add(gENSON_DEPR_RATE);
        list.add(zEN_SALVAGE_AMOUNT);
        list.add(zEN_DEPR_RATE);
        list.add(eSTIMATED_LIFE_KBN);
        list.add(yTD_MOD_AMOUNT);
        list.add(sHR_KBN);
        // The two Dates are at indexes 66 and 67, followed by pRG_ID at 68 and uSR_ID at 69, the
        // last element.
        list.add(iNP_DATE);
        list.add(uPD_DATE);
        list.add(pRG_ID);
        list.add(uSR_ID);
        // Returns a mutable ArrayList; its size is always 70 whatever the field values are.
        return list;
    }

    /**
     * 全項目を"/"区切りで連結した文字列を返す
     */
    public String toString() {

        StringBuffer buff = new StringBuffer("");
        // The first value has no leading separator and each later one is preceded by "/", so 70
        // values give 69 separators. For example, kAI_CODE "K1", aSSET_ID null and tRUE_ASSET ""
        // start the text as "K1/null//". A String value that itself contains "/" adds an extra
        // apparent segment, so the text cannot be split back into fields by position.
        buff.append("").append(kAI_CODE);
        buff.append("/").append(aSSET_ID);
        buff.append("/").append(tRUE_ASSET);
        buff.append("/").append(aSSET_KBN);
        buff.append("/").append(aSSET_NO);
        buff.append("/").append(cAP_NO);
        buff.append("/").append(aSSET_KIND);
        buff.append("/").append(vESSEL_CODE);
        // append(int) writes the number in decimal, so an unset bOOK_NO shows as "0" rather than
        // "null".
        buff.append("/").append(bOOK_NO);
        // Double fields go through append(Object), so null becomes "null" and a set value uses
        // Double.toString: 1500.0 shows as "1500.0", and values of ten million or more switch to
        // exponent form, e.g. "1.0E7".
        buff.append("/").append(rET_PROCEEDS);
        buff.append("/").append(cOST);
        buff.append("/").append(cON_COST);
        buff.append("/").append(dEPR_LIM_AMOUNT);
        buff.append("/").append(sALVAGE_AMOUNT);
        buff.append("/").append(bEGIN_COST);
        buff.append("/").append(bAIKYAKU_BOKA);
        buff.append("/").append(jYOKYAKU_BOKA);
        buff.append("/").append(iDOU_BOKA);
        buff.append("/").append(iNC_SYUTOKU);
        buff.append("/").append(iNC_IDOU);
        buff.append("/").append(dEC_BAIKYAKU);
        buff.append("/").append(dEC_JYOKYAKU);
        buff.append("/").append(dEC_IDOU);
        buff.append("/").append(hIKI_AMOUNT);
        buff.append("/").append(tORI_AMOUNT);
        buff.append("/").append(sON_AMOUNT);
        buff.append("/").append(cHOKA_DEPR_AMOUNT);
        buff.append("/").append(hUSOKU_DEPR_AMOUNT);
        buff.append("/").append(yTD_UNITS_PRO);
        buff.append("/").append(uNITS_DEPR_AMOUNT);
        buff.append("/").append(aNN_DEPR_AMOUNT);
        buff.append("/").append(iNPUT_DEPR_AMOUNT);
        buff.append("/").append(pER_DEPR_AMOUNT);
        buff.append("/").append(yTD_DEPR_AMOUNT);
        buff.append("/").append(lTD_DEPR_AMOUNT);
        buff.append("/").append(lTD_UNITS_PRO);
        buff.append("/").append(bAIKYAKU_DEPR);
        buff.append("/").append(jYOKYAKU_DEPR);
        buff.append("/").append(iDOU_DEPR);
        buff.append("/").append(nOW_AMOUNT);
        buff.append("/").append(pREV_YTD_DEPR_AM);
        // pREV_YEAR, pREV_DEPR_METHOD and pREV_LIFE print as plain integers, as do the three int
        // fields further down.
        buff.append("/").append(pREV_YEAR);
        buff.append("/").append(pREV_DEPR_METHOD);
        buff.append("/").append(pREV_BEGIN_COST);
        buff.append("/").append(pREV_LIFE);
        buff.append("/").append(zEN_COST);
        buff.append("/").append(zEN_BOKA);
        buff.append("/").append(tOU_COST);
        buff.append("/").append(tOU_BOKA);
        buff.append("/").append(zEN_YTD_DEPR_AMOUNT);
        buff.append("/").append(yTD_GENSON_AMOUNT);
        buff.append("/").append(lTD_GENSON_AMOUNT);
        buff.append("/").append(zEN_YTD_GENSON_AMOUNT);
        buff.append("/").append(eSTIMATED_LIFE);
        buff.append("/").append(gENSON_YEAR);
        buff.append("/").append(gENSON_LIFE);
        buff.append("/").append(gENSON_HYOKA_AMOUNT);
        buff.append("/").append(bEGIN_GENSON_AMOUNT);
        buff.append("/").append(zEN_GENSON_ASSETKIND);
        buff.append("/").append(zEN_GENSON_DEP_CODE);
        buff.append("/").append(gENSON_DEPR_RATE);
        buff.append("/").append(zEN_SALVAGE_AMOUNT);
        buff.append("/").append(zEN_DEPR_RATE);
        buff.append("/").append(eSTIMATED_LIFE_KBN);
        buff.append("/").append(yTD_MOD_AMOUNT);
        buff.append("/").append(sHR_KBN);
        // Dates are written with Date.toString, whose text depends on the JVM's default time zone,
        // so the same record can print differently on different machines.
        buff.append("/").append(iNP_DATE);
        buff.append("/").append(uPD_DATE);
        buff.append("/").append(pRG_ID);
        buff.append("/").append(uSR_ID);
        // Appending an empty string adds nothing, so the result ends with the uSR_ID value.
        buff.append("");
        return buff.toString();
    }

    /**
     * Static, so it can be called without an instance; it returns the same constant as TABLE.
     */
    public static String getTABLE() {
        return TABLE;
    }

    /**
     * The accessors are ordered by name, not by declaration order, so a field's position in
     * toObjectArray and toString must be looked up in those two methods.
     */
    public Double getANN_DEPR_AMOUNT() {
        return aNN_DEPR_AMOUNT;
    }

    /**
     * Setters store the argument as given, with no range or null check; passing null returns a
     * Double field to its initial state.
     */
    public void setANN_DEPR_AMOUNT(Double ann_depr_amount) {
        aNN_DEPR_AMOUNT = ann_depr_amount;
    }

    public String getASSET_ID() {
        return aSSET_ID;
    }

    /**
     * Stored value appears at index 1 of toObjectArray, right after kAI_CODE.
     */
    public void setASSET_ID(String asset_id) {
        aSSET_ID = asset_id;
    }

    public String getASSET_KBN() {
        return aSSET_KBN;
    }

    public void setASSET_KBN(String asset_kbn) {
        aSSET_KBN = asset_kbn;
    }

    public String getASSET_KIND() {
        return aSSET_KIND;
    }

    public void setASSET_KIND(String asset_kind) {
        aSSET_KIND = asset_kind;
    }

    public String getASSET_NO() {
        return aSSET_NO;
    }

    public void setASSET_NO(String asset_no) {
        aSSET_NO = asset_no;
    }

    public Double getBAIKYAKU_BOKA() {
        return bAIKYAKU_BOKA;
    }

    public void setBAIKYAKU_BOKA(Double baikyaku_boka) {
        bAIKYAKU_BOKA = baikyaku_boka;
    }

    public Double getBAIKYAKU_DEPR() {
        return bAIKYAKU_DEPR;
    }

    public void setBAIKYAKU_DEPR(Double baikyaku_depr) {
        bAIKYAKU_DEPR = baikyaku_depr;
    }

    public Double getBEGIN_COST() {
        return bEGIN_COST;
    }

    /**
     * A null argument shows as "null" at position 14 of toString.
     */
    public void setBEGIN_COST(Double begin_cost) {
        bEGIN_COST = begin_cost;
    }

    public Double getBEGIN_GENSON_AMOUNT() {
        return bEGIN_GENSON_AMOUNT;
    }

    public void setBEGIN_GENSON_AMOUNT(Double begin_genson_amount) {
        bEGIN_GENSON_AMOUNT = begin_genson_amount;
    }

    /**
     * Returns 0 when setBOOK_NO was never called, because the field is a primitive int.
     */
    public int getBOOK_NO() {
        return bOOK_NO;
    }

    /**
     * Accepts any int, negative values and 0 included; nothing limits the range.
     */
    public void setBOOK_NO(int book_no) {
        bOOK_NO = book_no;
    }

    public String getCAP_NO() {
        return cAP_NO;
    }

    public void setCAP_NO(String cap_no) {
        cAP_NO = cap_no;
    }

    public Double getCHOKA_DEPR_AMOUNT() {
        return cHOKA_DEPR_AMOUNT;
    }

    public void setCHOKA_DEPR_AMOUNT(Double choka_depr_amount) {
        cHOKA_DEPR_AMOUNT = choka_depr_amount;
    }

    public Double getCON_COST() {
        return cON_COST;
    }

    public void setCON_COST(Double con_cost) {
        cON_COST = con_cost;
    }

    public Double getCOST() {
        return cOST;
    }

    public void setCOST(Double cost) {
        cOST = cost;
    }

    public Double getDEC_BAIKYAKU() {
        return dEC_BAIKYAKU;
    }

    public void setDEC_BAIKYAKU(Double dec_baikyaku) {
        dEC_BAIKYAKU = dec_baikyaku;
    }

    public Double getDEC_IDOU() {
        return dEC_IDOU;
    }

    public void setDEC_IDOU(Double dec_idou) {
        dEC_IDOU = dec_idou;
    }

    public Double getDEC_JYOKYAKU() {
        return dEC_JYOKYAKU;
    }

    public void setDEC_JYOKYAKU(Double dec_jyokyaku) {
        dEC_JYOKYAKU = dec_jyokyaku;
    }

    public Double getDEPR_LIM_AMOUNT() {
        return dEPR_LIM_AMOUNT;
    }

    public void setDEPR_LIM_AMOUNT(Double depr_lim_amount) {
        dEPR_LIM_AMOUNT = depr_lim_amount;
    }

    /**
     * Like the other int getters, returns 0 if the field was never set.
     */
    public int getESTIMATED_LIFE() {
        return eSTIMATED_LIFE;
    }

    public void setESTIMATED_LIFE(int estimated_life) {
        eSTIMATED_LIFE = estimated_life;
    }

    public String getESTIMATED_LIFE_KBN() {
        return eSTIMATED_LIFE_KBN;
    }

    public void setESTIMATED_LIFE_KBN(String estimated_life_kbn) {
        eSTIMATED_LIFE_KBN = estimated_life_kbn;
    }

    public Double getGENSON_DEPR_RATE() {
        return gENSON_DEPR_RATE;
    }

    public void setGENSON_DEPR_RATE(Double genson_depr_rate) {
        gENSON_DEPR_RATE = genson_depr_rate;
    }

    public Double getGENSON_HYOKA_AMOUNT() {
        return gENSON_HYOKA_AMOUNT;
    }

    public void setGENSON_HYOKA_AMOUNT(Double genson_hyoka_amount) {
        gENSON_HYOKA_AMOUNT = genson_hyoka_amount;
    }

    public int getGENSON_LIFE() {
        return gENSON_LIFE;
    }

    public void setGENSON_LIFE(int genson_life) {
        gENSON_LIFE = genson_life;
    }

    public int getGENSON_YEAR() {
        return gENSON_YEAR;
    }

    public void setGENSON_YEAR(int genson_year) {
        gENSON_YEAR = genson_year;
    }

    public Double getHIKI_AMOUNT() {
        return hIKI_AMOUNT;
    }

    public void setHIKI_AMOUNT(Double hiki_amount) {
        hIKI_AMOUNT = hiki_amount;
    }

    public Double getHUSOKU_DEPR_AMOUNT() {
        return hUSOKU_DEPR_AMOUNT;
    }

    public void setHUSOKU_DEPR_AMOUNT(Double husoku_depr_amount) {
        hUSOKU_DEPR_AMOUNT = husoku_depr_amount;
    }

    public Double getIDOU_BOKA() {
        return iDOU_BOKA;
    }

    public void setIDOU_BOKA(Double idou_boka) {
        iDOU_BOKA = idou_boka;
    }

    public Double getIDOU_DEPR() {
        return iDOU_DEPR;
    }

    public void setIDOU_DEPR(Double idou_depr) {
        iDOU_DEPR = idou_depr;
    }

    public Double getINC_IDOU() {
        return iNC_IDOU;
    }

    public void setINC_IDOU(Double inc_idou) {
        iNC_IDOU = inc_idou;
    }

    public Double getINC_SYUTOKU() {
        return iNC_SYUTOKU;
    }

    public void setINC_SYUTOKU(Double inc_syutoku) {
        iNC_SYUTOKU = inc_syutoku;
    }

    /**
     * Returns the held Date object, not a copy, so changing it through the returned reference
     * changes this entity.
     */
    public Date getINP_DATE() {
        return iNP_DATE;
    }

    /**
     * Stores the caller's Date reference, so the caller keeps sharing the same object after this
     * call.
     */
    public void setINP_DATE(Date inp_date) {
        iNP_DATE = inp_date;
    }

    public Double getINPUT_DEPR_AMOUNT() {
        return iNPUT_DEPR_AMOUNT;
    }

    public void setINPUT_DEPR_AMOUNT(Double input_depr_amount) {
        iNPUT_DEPR_AMOUNT = input_depr_amount;
    }

    public Double getJYOKYAKU_BOKA() {
        return jYOKYAKU_BOKA;
    }

    public void setJYOKYAKU_BOKA(Double jyokyaku_boka) {
        jYOKYAKU_BOKA = jyokyaku_boka;
    }

    public Double getJYOKYAKU_DEPR() {
        return jYOKYAKU_DEPR;
    }

    public void setJYOKYAKU_DEPR(Double jyokyaku_depr) {
        jYOKYAKU_DEPR = jyokyaku_depr;
    }

    public String getKAI_CODE() {
        return kAI_CODE;
    }

    /**
     * Value goes to index 0 of toObjectArray and is the first segment of toString, with no leading
     * "/".
     */
    public void setKAI_CODE(String kai_code) {
        kAI_CODE = kai_code;
    }

    public Double getLTD_DEPR_AMOUNT() {
        return lTD_DEPR_AMOUNT;
    }

    public void setLTD_DEPR_AMOUNT(Double ltd_depr_amount) {
        lTD_DEPR_AMOUNT = ltd_depr_amount;
    }

    public Double getLTD_GENSON_AMOUNT() {
        return lTD_GENSON_AMOUNT;
    }

    public void setLTD_GENSON_AMOUNT(Double ltd_genson_amount) {
        lTD_GENSON_AMOUNT = ltd_genson_amount;
    }

    public Double getLTD_UNITS_PRO() {
        return lTD_UNITS_PRO;
    }

    public void setLTD_UNITS_PRO(Double ltd_units_pro) {
        lTD_UNITS_PRO = ltd_units_pro;
    }

    public Double getNOW_AMOUNT() {
        return nOW_AMOUNT;
    }

    public void setNOW_AMOUNT(Double now_amount) {
        nOW_AMOUNT = now_amount;
    }

    public Double getPER_DEPR_AMOUNT() {
        return pER_DEPR_AMOUNT;
    }

    public void setPER_DEPR_AMOUNT(Double per_depr_amount) {
        pER_DEPR_AMOUNT = per_depr_amount;
    }

    public Double getPREV_BEGIN_COST() {
        return pREV_BEGIN_COST;
    }

    public void setPREV_BEGIN_COST(Double prev_begin_cost) {
        pREV_BEGIN_COST = prev_begin_cost;
    }

    /**
     * int, so it reads 0 when never set.
     */
    public int getPREV_DEPR_METHOD() {
        return pREV_DEPR_METHOD;
    }

    public void setPREV_DEPR_METHOD(int prev_depr_method) {
        pREV_DEPR_METHOD = prev_depr_method;
    }

    public int getPREV_LIFE() {
        return pREV_LIFE;
    }

    public void setPREV_LIFE(int prev_life) {
        pREV_LIFE = prev_life;
    }

    public int getPREV_YEAR() {
        return pREV_YEAR;
    }

    public void setPREV_YEAR(int prev_year) {
        pREV_YEAR = prev_year;
    }

    public Double getPREV_YTD_DEPR_AM() {
        return pREV_YTD_DEPR_AM;
    }

    public void setPREV_YTD_DEPR_AM(Double prev_ytd_depr_am) {
        pREV_YTD_DEPR_AM = prev_ytd_depr_am;
    }

    public String getPRG_ID() {
        return pRG_ID;
    }

    /**
     * Stored at index 68 of toObjectArray, second from last.
     */
    public void setPRG_ID(String prg_id) {
        pRG_ID = prg_id;
    }

    public Double getRET_PROCEEDS() {
        return rET_PROCEEDS;
    }

    public void setRET_PROCEEDS(Double ret_proceeds) {
        rET_PROCEEDS = ret_proceeds;
    }

    public Double getSALVAGE_AMOUNT() {
        return sALVAGE_AMOUNT;
    }

    /**
     * Stored at index 13 of toObjectArray.
     */
    public void setSALVAGE_AMOUNT(Double salvage_amount) {
        sALVAGE_AMOUNT = salvage_amount;
    }

    public String getSHR_KBN() {
        return sHR_KBN;
    }

    /**
     * Stored at index 65 of toObjectArray.
     */
    public void setSHR_KBN(String shr_kbn) {
        sHR_KBN = shr_kbn;
    }

    public Double getSON_AMOUNT() {
        return sON_AMOUNT;
    }

    public void setSON_AMOUNT(Double son_amount) {
        sON_AMOUNT = son_amount;
    }

    public Double getTORI_AMOUNT() {
        return tORI_AMOUNT;
    }

    public void setTORI_AMOUNT(Double tori_amount) {
        tORI_AMOUNT = tori_amount;
    }

    public Double getTOU_BOKA() {
        return tOU_BOKA;
    }

    public void setTOU_BOKA(Double tou_boka) {
        tOU_BOKA = tou_boka;
    }

    public Double getTOU_COST() {
        return tOU_COST;
    }

    /**
     * Stored at index 47 of toObjectArray.
     */
    public void setTOU_COST(Double tou_cost) {
        tOU_COST = tou_cost;
    }

    public String getTRUE_ASSET() {
        return tRUE_ASSET;
    }

    /**
     * Stored at index 2 of toObjectArray.
     */
    public void setTRUE_ASSET(String true_asset) {
        tRUE_ASSET = true_asset;
    }

    public Double getUNITS_DEPR_AMOUNT() {
        return uNITS_DEPR_AMOUNT;
    }

    public void setUNITS_DEPR_AMOUNT(Double units_depr_amount) {
        uNITS_DEPR_AMOUNT = units_depr_amount;
    }

    /**
     * Returns the shared Date object, as getINP_DATE does.
     */
    public Date getUPD_DATE() {
        return uPD_DATE;
    }

    /**
     * Keeps the caller's Date reference, as setINP_DATE does.
     */
    public void setUPD_DATE(Date upd_date) {
        uPD_DATE = upd_date;
    }

    public String getUSR_ID() {
        return uSR_ID;
    }

    /**
     * Stores the last field in toObjectArray order, index 69.
     */
    public void setUSR_ID(String usr_id) {
        uSR_ID = usr_id;
    }

    public String getVESSEL_CODE() {
        return vESSEL_CODE;
    }

    public void setVESSEL_CODE(String vessel_code) {
        // Stored at index 7 of toObjectArray, just before the int bOOK_NO.
        vESSEL_CODE = vessel_code;
    }

    public Double getYTD_DEPR_AMOUNT() {
        return yTD_DEPR_AMOUNT;
    }

    /**
     * Stored at index 33 of toObjectArray.
     */
    public void setYTD_DEPR_AMOUNT(Double ytd_depr_amount) {
        yTD_DEPR_AMOUNT = ytd_depr_amount;
    }

    public Double getYTD_GENSON_AMOUNT() {
        return yTD_GENSON_AMOUNT;
    }

    public void setYTD_GENSON_AMOUNT(Double ytd_genson_amount) {
        yTD_GENSON_AMOUNT = ytd_genson_amount;
    }

    public Double getYTD_MOD_AMOUNT() {
        return yTD_MOD_AMOUNT;
    }

    /**
     * Null is accepted and kept.
     */
    public void setYTD_MOD_AMOUNT(Double ytd_mod_amount) {
        yTD_MOD_AMOUNT = ytd_mod_amount;
    }

    public Double getYTD_UNITS_PRO() {
        return yTD_UNITS_PRO;
    }

    /**
     * Stored at index 28 of toObjectArray.
     */
    public void setYTD_UNITS_PRO(Double ytd_units_pro) {
        yTD_UNITS_PRO = ytd_units_pro;
    }

    public Double getZEN_BOKA() {
        return zEN_BOKA;
    }

    /**
     * Stored at index 46 of toObjectArray.
     */
    public void setZEN_BOKA(Double zen_boka) {
        zEN_BOKA = zen_boka;
    }

    public Double getZEN_COST() {
        return zEN_COST;
    }

    /**
     * Stored at index 45 of toObjectArray.
     */
    public void setZEN_COST(Double zen_cost) {
        zEN_COST = zen_cost;
    }

    public Double getZEN_DEPR_RATE() {
        return zEN_DEPR_RATE;
    }

    /**
     * Stored at index 62 of toObjectArray.
     */
    public void setZEN_DEPR_RATE(Double zen_depr_rate) {
        zEN_DEPR_RATE = zen_depr_rate;
    }

    public String getZEN_GENSON_ASSETKIND() {
        return zEN_GENSON_ASSETKIND;
    }

    /**
     * Stored at index 58 of toObjectArray.
     */
    public void setZEN_GENSON_ASSETKIND(String zen_genson_assetkind) {
        zEN_GENSON_ASSETKIND = zen_genson_assetkind;
    }

    public String getZEN_GENSON_DEP_CODE() {
        return zEN_GENSON_DEP_CODE;
    }

    /**
     * Stored at index 59 of toObjectArray.
     */
    public void setZEN_GENSON_DEP_CODE(String zen_genson_dep_code) {
        zEN_GENSON_DEP_CODE = zen_genson_dep_code;
    }

    public Double getZEN_SALVAGE_AMOUNT() {
        return zEN_SALVAGE_AMOUNT;
    }

    /**
     * Stored at index 61 of toObjectArray.
     */
    public void setZEN_SALVAGE_AMOUNT(Double zen_salvage_amount) {
        zEN_SALVAGE_AMOUNT = zen_salvage_amount;
    }

    public Double getZEN_YTD_DEPR_AMOUNT() {
        return zEN_YTD_DEPR_AMOUNT;
    }

    /**
     * Stored at index 49 of toObjectArray.
     */
    public void setZEN_YTD_DEPR_AMOUNT(Double zen_ytd_depr_amount) {
        zEN_YTD_DEPR_AMOUNT = zen_ytd_depr_amount;
    }

    public Double getZEN_YTD_GENSON_AMOUNT() {
        return zEN_YTD_GENSON_AMOUNT;
    }

    /**
     * Stores the value with no check; it is read back by getZEN_YTD_GENSON_AMOUNT and appears at
     * index 52 of toObjectArray.
     */
    public void setZEN_YTD_GENSON_AMOUNT(Double zen_ytd_genson_amount) {
        zEN_YTD_GENSON_AMOUNT = zen_ytd_genson_amount;
    }
}
