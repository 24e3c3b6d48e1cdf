/*
 * Holds one row of a loan repayment and interest schedule as text, built on the loan header entity
 * it extends. The inherited getters supply the company code, loan number, loan data number, agent
 * code and usage code, while this class adds display names, dates, rates and amounts. Each value
 * is stored as a ready-made string through its setter. A row is read out either by toString as one
 * slash-joined string or by toObjectArray as an ordered 42-entry list; both start with dEC_KETA
 * and list their values in the same order. The vessel code accessors are overridden, so through
 * them the vessel code lives in this class's own field.
 */
package jp.co.zaltefen.trans.owner.logic.report.reportout;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.owner.entity.OW_LOAN_HDR;

/**
 * 借入金元利支払予定表
 * <br>
 * RepaymentInterestpaymentScheduleListDto Dto
 */
public class RepaymentInterestpaymentScheduleListDto extends OW_LOAN_HDR {

    /** serialVersionUID */
    private static final long serialVersionUID = 233342156895682180L;

    /** 会社略称 */
    private String kAI_NAME_S = "";

    /** 当該選択された自船の船番 */
    private String vESSEL_CODE = "";

    /** 船名 */
    private String vESSEL_NAMES = "";

    /** 年度 */
    private String nENDO = "";

    /** スケジュールNO */
    private String sCHEDULE_NO = "";

    /** 融資開始日 */
    private String lOAN_START = "";

    /** 融資終了日 */
    private String lOAN_LAST = "";

    /** 銀行・取引先略称 */
    private String tRI_NAME_S = "";

    /** 融資金額計 */
    private String lOAN_AMOUNT_TOTAL = "";

    /** 用途名 */
    private String yOT_NAMES = "";

    /** 返済方法 */
    private String rEPAYMENT_METHOD = "";

    /** 返済方法名 */
    private String rEPAYMENT_METHOD_NAMES = "";

    /** 返済サイクル */
    private String rEPAYMENT_CYCLE = "";

    /** 返済サイクル名 */
    private String REPAYMENT_CYCLE_NAMES = "";

    /** 金利区分 */
    private String rATE_TYPE = "";

    /** 金利区分名 */
    private String rATE_TYPE_NAMES = "";

    /** 計算サイクル */
    private String bASE_DAYS = "";

    /** 計算サイクル名 */
    private String bASE_DAYS_NAMES = "";

    /** 端数日数計算方法 */
    private String fRACTION_KBN = "";

    /** 端数日数計算方法名 */
    private String fRACTION_KBN_NAMES = "";

    /** 浮動金利種類 */
    private String rATE_KIND = "";

    /** 浮動金利種類名 */
    private String rATE_KIND_NAMES = "";

    /** 支払期日 */
    private String pAYMENT_DATE = "";

    /** 銀行支払日 */
    private String bANK_PAYMENT_DATE = "";

    /** 支払方法 */
    private String eVENT_ID = "";

    /** 支払方法略称 */
    private String eVENT_NAMEK = "";

    /** 借入通貨 */
    private String lOAN_CUR_CODE = "";

    /** 支払通貨 */
    private String cUR_CODE = "";

    /** 当初借入金額 */
    private String lOAN_AMOUNT = "";

    /** 支払額 */
    private String pAYMENT_AMOUNT = "";

    /** 残高 */
    private String rEMAIN_AMOUNT = "";

    /** 基準金利 */
    private String rATE = "";

    /** 期間開始日 */
    private String tERM_START = "";

    /** 期間終了日 */
    private String tERM_END = "";

    /** 利息 */
    private String iNTEREST_AMOUNT = "";

    /** 合計 */
    private String tOTAL = "";

    /** 小数点桁数 */
    private String dEC_KETA = "";

    /** 日数 */
    private String days = "";

    /**
     * @return days
     */
    public String getDays() {
        // days is reachable only through this getter and its setter, because neither toString nor
        // toObjectArray includes it, so a value set here never reaches either output.
        return days;
    }

    /**
     * @param days 設定する days
     */
    public void setDays(String days) {
        // Nothing is checked here, so any text or null is stored as given; fields start as empty
        // strings only until a setter replaces them.
        this.days = days;
    }

    /**
     * @return dEC_KETA
     */
    public String getDEC_KETA() {
        // dEC_KETA is the first value in both outputs: index 0 of toObjectArray's list and the
        // text before the first slash in toString.
        return dEC_KETA;
    }

    /**
     * @param dec_keta dEC_KETA
     */
    public void setDEC_KETA(String dec_keta) {
        // Kept as a string like every other value here; nothing in this class parses it or checks
        // that it holds digits.
        dEC_KETA = dec_keta;
    }

    /**
     * toString()
     * @return String
     */
    @Override
    public String toString() {

        // Built fresh on each call from the current field values. Each later line puts a slash
        // before its value, so the 42 values are joined by 41 slashes with none at the start or
        // end.
        StringBuffer buff = new StringBuffer("");

        // Appending the empty string adds nothing, so dEC_KETA's value starts the output with no
        // separator before it.
        buff.append("").append(dEC_KETA);
        // The super calls read values kept by the inherited loan header, because this class has no
        // fields of its own for company code, loan numbers, agent code or usage code.
        buff.append("/").append(super.getKAI_CODE());
        buff.append("/").append(kAI_NAME_S);
        buff.append("/").append(super.getVESSEL_CODE());
        buff.append("/").append(vESSEL_NAMES);
        buff.append("/").append(super.getLOAN_NO());
        buff.append("/").append(super.getLOAN_DATA_NO());
        buff.append("/").append(nENDO);
        buff.append("/").append(sCHEDULE_NO);
        buff.append("/").append(lOAN_START);
        buff.append("/").append(lOAN_LAST);
        buff.append("/").append(super.getAGENT_CODE());
        buff.append("/").append(tRI_NAME_S);
        buff.append("/").append(lOAN_AMOUNT_TOTAL);
        buff.append("/").append(super.getYOT_CODE());
        buff.append("/").append(yOT_NAMES);
        buff.append("/").append(rEPAYMENT_METHOD);
        buff.append("/").append(rEPAYMENT_METHOD_NAMES);
        buff.append("/").append(rEPAYMENT_CYCLE);
        // This field's name starts with a capital R, unlike its neighbours; it is the value that
        // getREPAYMENT_CYCLE_NAMES returns and setREPAYMENT_CYCLE_NAMES writes.
        buff.append("/").append(REPAYMENT_CYCLE_NAMES);
        buff.append("/").append(rATE_TYPE);
        buff.append("/").append(rATE_TYPE_NAMES);
        buff.append("/").append(bASE_DAYS);
        buff.append("/").append(bASE_DAYS_NAMES);
        buff.append("/").append(fRACTION_KBN);
        buff.append("/").append(fRACTION_KBN_NAMES);
        buff.append("/").append(rATE_KIND);
        buff.append("/").append(rATE_KIND_NAMES);
        // Dates, rates and amounts are appended exactly as their setters stored them, with no
        // formatting or rounding. Because StringBuffer writes a null String as the text "null", a
        // field set to null shows up as that word in its slot.
        buff.append("/").append(pAYMENT_DATE);
        buff.append("/").append(bANK_PAYMENT_DATE);
        buff.append("/").append(eVENT_ID);
        buff.append("/").append(eVENT_NAMEK);
        buff.append("/").append(lOAN_CUR_CODE);
        buff.append("/").append(cUR_CODE);
        buff.append("/").append(lOAN_AMOUNT);
        buff.append("/").append(pAYMENT_AMOUNT);
        buff.append("/").append(rEMAIN_AMOUNT);
        buff.append("/").append(rATE);
        buff.append("/").append(tERM_START);
        buff.append("/").append(tERM_END);
        buff.append("/").append(iNTEREST_AMOUNT);
        buff.append("/").append(tOTAL);
        // This last append adds nothing, so the string ends with tOTAL's value and has no closing
        // slash.
        buff.append("");

        return buff.toString();
    }

    /**
     * 各項目の値をリストで返す
     */
    @Override
    public List<Object> toObjectArray() {

        // A new list is made on each call, so adding or removing entries in the returned list
        // never changes this object's fields.
        List<Object> list = new ArrayList<Object>();

        // The list is read by position: 0 is dEC_KETA, 1 the company code, 3 the vessel code and
        // 41 tOTAL. Inserting or moving an entry shifts every later index, so code that reads
        // these positions, and toString's matching order, must change with it.
        list.add(dEC_KETA);
        list.add(super.getKAI_CODE());
        list.add(kAI_NAME_S);
        // Reads this class's own vESSEL_CODE field, the one that the overridden getVESSEL_CODE and
        // setVESSEL_CODE use.
        list.add(vESSEL_CODE);
        list.add(vESSEL_NAMES);
        // The loan number and the loan data number, at indexes 5 and 6, come from the parent
        // entity, not from fields declared here.
        list.add(super.getLOAN_NO());
        list.add(super.getLOAN_DATA_NO());
        list.add(nENDO);
        list.add(sCHEDULE_NO);
        list.add(lOAN_START);
        list.add(lOAN_LAST);
        // The agent code at index 11 comes from the parent, and the short name set through
        // setTRI_NAME_S follows it at index 12.
        list.add(super.getAGENT_CODE());
        list.add(tRI_NAME_S);
        list.add(lOAN_AMOUNT_TOTAL);
        list.add(super.getYOT_CODE());
        list.add(yOT_NAMES);
        list.add(rEPAYMENT_METHOD);
        list.add(rEPAYMENT_METHOD_NAMES);
        list.add(rEPAYMENT_CYCLE);
        list.add(REPAYMENT_CYCLE_NAMES);
        list.add(rATE_TYPE);
        list.add(rATE_TYPE_NAMES);
        list.add(bASE_DAYS);
        list.add(bASE_DAYS_NAMES);
        list.add(fRACTION_KBN);
        list.add(fRACTION_KBN_NAMES);
        list.add(rATE_KIND);
        list.add(rATE_KIND_NAMES);
        list.add(pAYMENT_DATE);
        list.add(bANK_PAYMENT_DATE);
        list.add(eVENT_ID);
        list.add(eVENT_NAMEK);
        // The loan currency at index 32 comes before the payment currency at index 33; they are
        // separate fields with separate setters.
        list.add(lOAN_CUR_CODE);
        list.add(cUR_CODE);
        // The original amount, the payment, the remaining balance and the rate fill indexes 34 to
        // 37 as text, so a reader that needs numbers must parse them itself.
        list.add(lOAN_AMOUNT);
        list.add(pAYMENT_AMOUNT);
        list.add(rEMAIN_AMOUNT);
        list.add(rATE);
        list.add(tERM_START);
        list.add(tERM_END);
        list.add(iNTEREST_AMOUNT);
        list.add(tOTAL);

        // Returns exactly 42 entries; days is not added, so the last index is 41, which holds
        // tOTAL.
        return list;
    }

    /**
     * @return bANK_PAYMENT_DATE
     */
    public String getBANK_PAYMENT_DATE() {
        return bANK_PAYMENT_DATE;
    }

    /**
     * @param bank_payment_date bANK_PAYMENT_DATE
     */
    public void setBANK_PAYMENT_DATE(String bank_payment_date) {
        // Stored only as given; toString and toObjectArray put this value right after
        // pAYMENT_DATE, at index 29.
        bANK_PAYMENT_DATE = bank_payment_date;
    }

    /**
     * @return bASE_DAYS
     */
    public String getBASE_DAYS() {
        return bASE_DAYS;
    }

    /**
     * @param base_days bASE_DAYS
     */
    public void setBASE_DAYS(String base_days) {
        // The code at index 22; its display name, set through setBASE_DAYS_NAMES, follows at index
        // 23.
        bASE_DAYS = base_days;
    }

    /**
     * @return bASE_DAYS_NAMES
     */
    public String getBASE_DAYS_NAMES() {
        return bASE_DAYS_NAMES;
    }

    /**
     * @param base_days_names bASE_DAYS_NAMES
     */
    public void setBASE_DAYS_NAMES(String base_days_names) {
        bASE_DAYS_NAMES = base_days_names;
    }

    /**
     * @return lOAN_CUR_CODE
     */
    public String getLOAN_CUR_CODE() {
        return lOAN_CUR_CODE;
    }

    /**
     * @param loan_cur_code lOAN_CUR_CODE
     */
    public void setLOAN_CUR_CODE(String loan_cur_code) {
        lOAN_CUR_CODE = loan_cur_code;
    }

    /**
     * @return eVENT_NAMEK
     */
    public String getEVENT_NAMEK() {
        return eVENT_NAMEK;
    }

    /**
     * @param event_namek eVENT_NAMEK
     */
    public void setEVENT_NAMEK(String event_namek) {
        eVENT_NAMEK = event_namek;
    }

    /**
     * @return eVENT_ID
     */
    public String getEVENT_ID() {
        return eVENT_ID;
    }

    /**
     * @param event_id eVENT_ID
     */
    public void setEVENT_ID(String event_id) {
        // Holds the code at index 30; the short name set through setEVENT_NAMEK follows at index
        // 31.
        eVENT_ID = event_id;
    }

    /**
     * @return fRACTION_KBN
     */
    public String getFRACTION_KBN() {
        return fRACTION_KBN;
    }

    /**
     * @param fraction_kbn fRACTION_KBN
     */
    public void setFRACTION_KBN(String fraction_kbn) {
        // Each coded value here is paired with a separately set name field, and nothing keeps the
        // two in step, so callers set both.
        fRACTION_KBN = fraction_kbn;
    }

    /**
     * @return fRACTION_KBN_NAMES
     */
    public String getFRACTION_KBN_NAMES() {
        return fRACTION_KBN_NAMES;
    }

    /**
     * @param fraction_kbn_names fRACTION_KBN_NAMES
     */
    public void setFRACTION_KBN_NAMES(String fraction_kbn_names) {
        fRACTION_KBN_NAMES = fraction_kbn_names;
    }

    /**
     * @return iNTEREST_AMOUNT
     */
    public String getINTEREST_AMOUNT() {
        return iNTEREST_AMOUNT;
    }

    /**
     * @param interest_amount iNTEREST_AMOUNT
     */
    public void setINTEREST_AMOUNT(String interest_amount) {
        // Stored as given; nothing here works out the interest or checks it against tOTAL, which
        // is set on its own through setTOTAL.
        iNTEREST_AMOUNT = interest_amount;
    }

    /**
     * @return kAI_NAME_S
     */
    public String getKAI_NAME_S() {
        return kAI_NAME_S;
    }

    /**
     * @param kai_name_s kAI_NAME_S
     */
    public void setKAI_NAME_S(String kai_name_s) {
        kAI_NAME_S = kai_name_s;
    }

    /**
     * @return lOAN_AMOUNT
     */
    public String getLOAN_AMOUNT() {
        return lOAN_AMOUNT;
    }

    /**
     * @param loan_amount lOAN_AMOUNT
     */
    public void setLOAN_AMOUNT(String loan_amount) {
        lOAN_AMOUNT = loan_amount;
    }

    /**
     * @return lOAN_AMOUNT_TOTAL
     */
    public String getLOAN_AMOUNT_TOTAL() {
        return lOAN_AMOUNT_TOTAL;
    }

    /**
     * @param loan_amount_total lOAN_AMOUNT_TOTAL
     */
    public void setLOAN_AMOUNT_TOTAL(String loan_amount_total) {
        // This total is kept apart from lOAN_AMOUNT; each has its own setter and its own position,
        // 13 and 34.
        lOAN_AMOUNT_TOTAL = loan_amount_total;
    }

    /**
     * @return pAYMENT_AMOUNT
     */
    public String getPAYMENT_AMOUNT() {
        return pAYMENT_AMOUNT;
    }

    /**
     * @param payment_amount pAYMENT_AMOUNT
     */
    public void setPAYMENT_AMOUNT(String payment_amount) {
        pAYMENT_AMOUNT = payment_amount;
    }

    /**
     * @return pAYMENT_DATE
     */
    public String getPAYMENT_DATE() {
        return pAYMENT_DATE;
    }

    /**
     * @param payment_date pAYMENT_DATE
     */
    public void setPAYMENT_DATE(String payment_date) {
        pAYMENT_DATE = payment_date;
    }

    /**
     * @return rATE
     */
    public String getRATE() {
        return rATE;
    }

    /**
     * @param rate rATE
     */
    public void setRATE(String rate) {
        // Stored as text at index 37; nothing in this class converts it to a number.
        rATE = rate;
    }

    /**
     * @return rATE_KIND
     */
    public String getRATE_KIND() {
        return rATE_KIND;
    }

    /**
     * @param rate_kind rATE_KIND
     */
    public void setRATE_KIND(String rate_kind) {
        rATE_KIND = rate_kind;
    }

    /**
     * @return rATE_KIND_NAMES
     */
    public String getRATE_KIND_NAMES() {
        return rATE_KIND_NAMES;
    }

    /**
     * @param rate_kind_names rATE_KIND_NAMES
     */
    public void setRATE_KIND_NAMES(String rate_kind_names) {
        rATE_KIND_NAMES = rate_kind_names;
    }

    /**
     * @return rATE_TYPE
     */
    public String getRATE_TYPE() {
        return rATE_TYPE;
    }

    /**
     * @param rate_type rATE_TYPE
     */
    public void setRATE_TYPE(String rate_type) {
        rATE_TYPE = rate_type;
    }

    /**
     * @return rATE_TYPE_NAMES
     */
    public String getRATE_TYPE_NAMES() {
        return rATE_TYPE_NAMES;
    }

    /**
     * @param rate_type_names rATE_TYPE_NAMES
     */
    public void setRATE_TYPE_NAMES(String rate_type_names) {
        rATE_TYPE_NAMES = rate_type_names;
    }

    /**
     * @return rEMAIN_AMOUNT
     */
    public String getREMAIN_AMOUNT() {
        return rEMAIN_AMOUNT;
    }

    /**
     * @param remain_amount rEMAIN_AMOUNT
     */
    public void setREMAIN_AMOUNT(String remain_amount) {
        // The balance is not derived from the loan and payment amounts here; it holds whatever the
        // caller sets.
        rEMAIN_AMOUNT = remain_amount;
    }

    /**
     * @return rEPAYMENT_CYCLE
     */
    public String getREPAYMENT_CYCLE() {
        return rEPAYMENT_CYCLE;
    }

    /**
     * @param repayment_cycle rEPAYMENT_CYCLE
     */
    public void setREPAYMENT_CYCLE(String repayment_cycle) {
        rEPAYMENT_CYCLE = repayment_cycle;
    }

    /**
     * @return rEPAYMENT_CYCLE_NAMES
     */
    public String getREPAYMENT_CYCLE_NAMES() {
        // Returns the field spelled REPAYMENT_CYCLE_NAMES, the same value that toString and
        // toObjectArray emit at index 19.
        return REPAYMENT_CYCLE_NAMES;
    }

    /**
     * @param repayment_cycle_names rEPAYMENT_CYCLE_NAMES
     */
    public void setREPAYMENT_CYCLE_NAMES(String repayment_cycle_names) {
        REPAYMENT_CYCLE_NAMES = repayment_cycle_names;
    }

    /**
     * @return rEPAYMENT_METHOD
     */
    public String getREPAYMENT_METHOD() {
        return rEPAYMENT_METHOD;
    }

    /**
     * @param repayment_method rEPAYMENT_METHOD
     */
    public void setREPAYMENT_METHOD(String repayment_method) {
        rEPAYMENT_METHOD = repayment_method;
    }

    /**
     * @return rEPAYMENT_METHOD_NAMES
     */
    public String getREPAYMENT_METHOD_NAMES() {
        return rEPAYMENT_METHOD_NAMES;
    }

    /**
     * @param repayment_method_names rEPAYMENT_METHOD_NAMES
     */
    public void setREPAYMENT_METHOD_NAMES(String repayment_method_names) {
        rEPAYMENT_METHOD_NAMES = repayment_method_names;
    }

    /**
     * @return tERM_END
     */
    public String getTERM_END() {
        return tERM_END;
    }

    /**
     * @param term_end tERM_END
     */
    public void setTERM_END(String term_end) {
        // The term end sits at index 39, right after the term start at 38; nothing here checks
        // their order.
        tERM_END = term_end;
    }

    /**
     * @return tERM_START
     */
    public String getTERM_START() {
        return tERM_START;
    }

    /**
     * @param term_start tERM_START
     */
    public void setTERM_START(String term_start) {
        tERM_START = term_start;
    }

    /**
     * @return tOTAL
     */
    public String getTOTAL() {
        return tOTAL;
    }

    /**
     * @param total tOTAL
     */
    public void setTOTAL(String total) {
        tOTAL = total;
    }

    /**
     * @return tRI_NAME_S
     */
    public String getTRI_NAME_S() {
        return tRI_NAME_S;
    }

    /**
     * @param tri_name_s tRI_NAME_S
     */
    public void setTRI_NAME_S(String tri_name_s) {
        tRI_NAME_S = tri_name_s;
    }

    /**
     * @return vESSEL_CODE
     */
    @Override
    public String getVESSEL_CODE() {
        // This override means every call to getVESSEL_CODE on this object, even through an
        // OW_LOAN_HDR reference, returns this class's field.
        return vESSEL_CODE;
    }

    /**
     * @param vessel_code vESSEL_CODE
     */
    @Override
    public void setVESSEL_CODE(String vessel_code) {
        // Writes only this class's field and does not call the parent's setter.
        vESSEL_CODE = vessel_code;
    }

    /**
     * @return vESSEL_NAMES
     */
    public String getVESSEL_NAMES() {
        return vESSEL_NAMES;
    }

    /**
     * @param vessel_names vESSEL_NAMES
     */
    public void setVESSEL_NAMES(String vessel_names) {
        // The vessel name sits at index 4, right after the vessel code.
        vESSEL_NAMES = vessel_names;
    }

    /**
     * @return yOT_NAMES
     */
    public String getYOT_NAMES() {
        return yOT_NAMES;
    }

    /**
     * @param yot_names yOT_NAMES
     */
    public void setYOT_NAMES(String yot_names) {
        yOT_NAMES = yot_names;
    }

    /**
     * @return sCHEDULE_NO
     */
    public String getSCHEDULE_NO() {
        return sCHEDULE_NO;
    }

    /**
     * @param schedule_no sCHEDULE_NO
     */
    public void setSCHEDULE_NO(String schedule_no) {
        // The schedule number is stored as text at index 8, after nENDO at index 7.
        sCHEDULE_NO = schedule_no;
    }

    /**
     * @return lOAN_START
     */
    public String getLOAN_START() {
        return lOAN_START;
    }

    /**
     * @param loan_start lOAN_START
     */
    public void setLOAN_START(String loan_start) {
        lOAN_START = loan_start;
    }

    /**
     * @return lOAN_LAST
     */
    public String getLOAN_LAST() {
        return lOAN_LAST;
    }

    /**
     * @param loan_last lOAN_LAST
     */
    public void setLOAN_LAST(String loan_last) {
        lOAN_LAST = loan_last;
    }

    /**
     * @return cUR_CODE
     */
    public String getCUR_CODE() {
        return cUR_CODE;
    }

    /**
     * @param cur_code 設定する cUR_CODE
     */
    public void setCUR_CODE(String cur_code) {
        // Sets the payment currency, separate from the loan currency that setLOAN_CUR_CODE writes.
        cUR_CODE = cur_code;
    }

    /**
     * @return nENDO
     */
    public String getNENDO() {
        return nENDO;
    }

    /**
     * @param nendo nENDO
     */
    public void setNENDO(String nendo) {
        // nENDO is stored as text and appears at index 7 of the list.
        nENDO = nendo;
    }
}
