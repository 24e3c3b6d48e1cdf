/*
 * Holds one row of OW_SHIPBUILD_HDR: 24 columns of contract, ship, party and price data plus input
 * and update stamps, each with a getter and a setter. toObjectArray exports the columns as a
 * positional list and toString as slash-joined text, both in declaration order, so position is the
 * only link between a list element and its column. KAI_CODE and VESSEL_CODE start as empty strings
 * and every other column starts null. That includes CAPACITY and the two contract prices, which
 * are Long wrappers and so can hold null, unlike the primitive amounts of the detail row.
 */
package jp.co.zaltefen.trans.owner.entity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;

/**
 * 建造契約情報エンティティ
 */
public class OW_SHIPBUILD_HDR implements TInterfaceHasToObjectArray {

    /**  テーブル名*/
    public static final String TABLE = "OW_SHIPBUILD_HDR";

    /**
     * Only the two leading codes have a non-null default. A row built without setters exports ""
     * for these and null for the other 22 columns.
     */
    private String KAI_CODE = "";

    private String VESSEL_CODE = "";

    private String CONTRACT_STATUS;

    private String CONTRACT_TYPE;

    private String HULL_NO;

    private String SHIP_TYPE;

    /**
     * As a Long wrapper, CAPACITY can hold null. Assigning getCAPACITY() to a primitive long
     * unboxes it and throws NullPointerException when it is null.
     */
    private Long CAPACITY;

    /**
     * The two contract dates are independent fields. Nothing here orders BUILDING_CONTRACT_DATE
     * before BUILT_DATE or checks that either is present.
     */
    private Date BUILDING_CONTRACT_DATE;

    private Date BUILT_DATE;

    private String BUILDER;

    private String YARD;

    private String CONTRACTOR;

    private String SELLER;

    private String SHIP_FLAG;

    /**
     * The USD and JPY prices are separate columns set independently. Nothing converts one into the
     * other or checks that they agree.
     */
    private Long CONTRACT_PRICE_USD;

    private Long CONTRACT_PRICE_JPY;

    private String CONTRACT_ASSIGNMENT;

    /**
     * REFUND_GUARANTEE and REFUND_GUARANTEE_NAME are free text, with no check that one is set when
     * the other is.
     */
    private String REFUND_GUARANTEE;

    private String REFUND_GUARANTEE_NAME;

    private String REMARKS;

    private Date INP_DATE;

    private Date UPD_DATE;

    private String PRG_ID;

    private String USR_ID;

    /**
     * @return BUILDER BUILDER
     */
    public String getBUILDER() {
        // Returns the stored reference, which is null until setBUILDER runs because BUILDER has no
        // initializer.
        return BUILDER;
    }

    /**
     * @param builder BUILDER
     */
    public void setBUILDER(String builder) {
        this.BUILDER = builder;
    }

    /**
     * @return BUILDING_CONTRACT_DATE BUILDING_CONTRACT_DATE
     */
    public Date getBUILDING_CONTRACT_DATE() {
        return BUILDING_CONTRACT_DATE;
    }

    /**
     * @param building_contract_date BUILDING_CONTRACT_DATE
     */
    public void setBUILDING_CONTRACT_DATE(Date building_contract_date) {
        // Stores the caller's Date reference itself, so changing that Date afterwards also changes
        // this row and its exported list.
        this.BUILDING_CONTRACT_DATE = building_contract_date;
    }

    /**
     * @return BUILT_DATE BUILT_DATE
     */
    public Date getBUILT_DATE() {
        return BUILT_DATE;
    }

    /**
     * @param built_date BUILT_DATE
     */
    public void setBUILT_DATE(Date built_date) {
        this.BUILT_DATE = built_date;
    }

    /**
     * @return CONTRACT_ASSIGNMENT CONTRACT_ASSIGNMENT
     */
    public String getCONTRACT_ASSIGNMENT() {
        return CONTRACT_ASSIGNMENT;
    }

    /**
     * @param contract_assignment CONTRACT_ASSIGNMENT
     */
    public void setCONTRACT_ASSIGNMENT(String contract_assignment) {
        this.CONTRACT_ASSIGNMENT = contract_assignment;
    }

    /**
     * @return CONTRACT_STATUS CONTRACT_STATUS
     */
    public String getCONTRACT_STATUS() {
        return CONTRACT_STATUS;
    }

    /**
     * @param contract_status CONTRACT_STATUS
     */
    public void setCONTRACT_STATUS(String contract_status) {
        // Any string or null is stored. This class neither limits CONTRACT_STATUS to a fixed set
        // of codes nor changes it when other columns change.
        this.CONTRACT_STATUS = contract_status;
    }

    /**
     * @return CONTRACT_TYPE CONTRACT_TYPE
     */
    public String getCONTRACT_TYPE() {
        return CONTRACT_TYPE;
    }

    /**
     * @param contract_type CONTRACT_TYPE
     */
    public void setCONTRACT_TYPE(String contract_type) {
        this.CONTRACT_TYPE = contract_type;
    }

    /**
     * @return CONTRACTOR CONTRACTOR
     */
    public String getCONTRACTOR() {
        return CONTRACTOR;
    }

    /**
     * @param contractor CONTRACTOR
     */
    public void setCONTRACTOR(String contractor) {
        this.CONTRACTOR = contractor;
    }

    /**
     * @return HULL_NO HULL_NO
     */
    public String getHULL_NO() {
        return HULL_NO;
    }

    /**
     * @param hull_no HULL_NO
     */
    public void setHULL_NO(String hull_no) {
        this.HULL_NO = hull_no;
    }

    /**
     * @return INP_DATE INP_DATE
     */
    public Date getINP_DATE() {
        return INP_DATE;
    }

    /**
     * @param inp_date INP_DATE
     */
    public void setINP_DATE(Date inp_date) {
        this.INP_DATE = inp_date;
    }

    /**
     * @return KAI_CODE KAI_CODE
     */
    public String getKAI_CODE() {
        // Returns "" rather than null when KAI_CODE was never set, so callers testing for absence
        // must allow for the empty string.
        return KAI_CODE;
    }

    /**
     * @param kai_code KAI_CODE
     */
    public void setKAI_CODE(String kai_code) {
        this.KAI_CODE = kai_code;
    }

    /**
     * @return PRG_ID PRG_ID
     */
    public String getPRG_ID() {
        return PRG_ID;
    }

    /**
     * @param prg_id PRG_ID
     */
    public void setPRG_ID(String prg_id) {
        this.PRG_ID = prg_id;
    }

    /**
     * @return REFUND_GUARANTEE REFUND_GUARANTEE
     */
    public String getREFUND_GUARANTEE() {
        return REFUND_GUARANTEE;
    }

    /**
     * @param refund_guarantee REFUND_GUARANTEE
     */
    public void setREFUND_GUARANTEE(String refund_guarantee) {
        this.REFUND_GUARANTEE = refund_guarantee;
    }

    /**
     * @return REFUND_GUARANTEE_NAME REFUND_GUARANTEE_NAME
     */
    public String getREFUND_GUARANTEE_NAME() {
        return REFUND_GUARANTEE_NAME;
    }

    /**
     * @param refund_guarantee_name REFUND_GUARANTEE_NAME
     */
    public void setREFUND_GUARANTEE_NAME(String refund_guarantee_name) {
        this.REFUND_GUARANTEE_NAME = refund_guarantee_name;
    }

    /**
     * @return REMARKS REMARKS
     */
    public String getREMARKS() {
        return REMARKS;
    }

    /**
     * @param remarks REMARKS
     */
    public void setREMARKS(String remarks) {
        this.REMARKS = remarks;
    }

    /**
     * @return SELLER SELLER
     */
    public String getSELLER() {
        return SELLER;
    }

    /**
     * @param seller SELLER
     */
    public void setSELLER(String seller) {
        this.SELLER = seller;
    }

    /**
     * @return SHIP_FLAG SHIP_FLAG
     */
    public String getSHIP_FLAG() {
        return SHIP_FLAG;
    }

    /**
     * @param ship_flag SHIP_FLAG
     */
    public void setSHIP_FLAG(String ship_flag) {
        // Any string or null is accepted for SHIP_FLAG, with no check against a list of codes.
        this.SHIP_FLAG = ship_flag;
    }

    /**
     * @return SHIP_TYPE SHIP_TYPE
     */
    public String getSHIP_TYPE() {
        return SHIP_TYPE;
    }

    /**
     * @param ship_type SHIP_TYPE
     */
    public void setSHIP_TYPE(String ship_type) {
        this.SHIP_TYPE = ship_type;
    }

    /**
     * @return UPD_DATE UPD_DATE
     */
    public Date getUPD_DATE() {
        return UPD_DATE;
    }

    /**
     * @param upd_date UPD_DATE
     */
    public void setUPD_DATE(Date upd_date) {
        this.UPD_DATE = upd_date;
    }

    /**
     * @return USR_ID USR_ID
     */
    public String getUSR_ID() {
        return USR_ID;
    }

    /**
     * @param usr_id USR_ID
     */
    public void setUSR_ID(String usr_id) {
        this.USR_ID = usr_id;
    }

    /**
     * @return VESSEL_CODE VESSEL_CODE
     */
    public String getVESSEL_CODE() {
        return VESSEL_CODE;
    }

    /**
     * @param vessel_code VESSEL_CODE
     */
    public void setVESSEL_CODE(String vessel_code) {
        this.VESSEL_CODE = vessel_code;
    }

    /**
     * @return YARD YARD
     */
    public String getYARD() {
        return YARD;
    }

    /**
     * @param yard YARD
     */
    public void setYARD(String yard) {
        this.YARD = yard;
    }

    /**
     * @return CAPACITY CAPACITY
     */
    public Long getCAPACITY() {
        return CAPACITY;
    }

    /**
     * @param capacity CAPACITY
     */
    public void setCAPACITY(Long capacity) {
        // Assigns without this. because the parameter capacity differs in case from the field
        // CAPACITY. Java names are case-sensitive, so nothing is shadowed and the field is
        // written.
        CAPACITY = capacity;
    }

    /**
     * @return this.CONTRACT_PRICE_JPY
     */
    public Long getCONTRACT_PRICE_JPY() {
        // May return null when the price was never set, so the unboxing caution for CAPACITY
        // applies here too.
        return CONTRACT_PRICE_JPY;
    }

    /**
     * @param contract_price_jpy CONTRACT_PRICE_JPY
     */
    public void setCONTRACT_PRICE_JPY(Long contract_price_jpy) {
        this.CONTRACT_PRICE_JPY = contract_price_jpy;
    }

    /**
     * @return this.CONTRACT_PRICE_USD
     */
    public Long getCONTRACT_PRICE_USD() {
        return CONTRACT_PRICE_USD;
    }

    /**
     * @param contract_price_usd CONTRACT_PRICE_USD
     */
    public void setCONTRACT_PRICE_USD(Long contract_price_usd) {
        this.CONTRACT_PRICE_USD = contract_price_usd;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        // Joins the 24 columns with "/" in declaration order, and StringBuffer.append prints a
        // null reference, including a null Long, as null. A fresh row therefore reads as two empty
        // codes followed by 22 nulls, starting //null/null, with 23 slashes in all.
        StringBuffer buff = new StringBuffer("");
        buff.append("").append(KAI_CODE);
        buff.append("/").append(VESSEL_CODE);
        buff.append("/").append(CONTRACT_STATUS);
        buff.append("/").append(CONTRACT_TYPE);
        buff.append("/").append(HULL_NO);
        buff.append("/").append(SHIP_TYPE);
        buff.append("/").append(CAPACITY);
        buff.append("/").append(BUILDING_CONTRACT_DATE);
        buff.append("/").append(BUILT_DATE);
        buff.append("/").append(BUILDER);
        buff.append("/").append(YARD);
        buff.append("/").append(CONTRACTOR);
        buff.append("/").append(SELLER);
        buff.append("/").append(SHIP_FLAG);
        buff.append("/").append(CONTRACT_PRICE_USD);
        buff.append("/").append(CONTRACT_PRICE_JPY);
        buff.append("/").append(CONTRACT_ASSIGNMENT);
        buff.append("/").append(REFUND_GUARANTEE);
        buff.append("/").append(REFUND_GUARANTEE_NAME);
        buff.append("/").append(REMARKS);
        buff.append("/").append(INP_DATE);
        buff.append("/").append(UPD_DATE);
        buff.append("/").append(PRG_ID);
        buff.append("/").append(USR_ID);
        buff.append("");
        return buff.toString();
    }

    /**
     * {@inheritDoc}
     */
    public List<Object> toObjectArray()
    {
        // Builds a new 24-element list on each call, with KAI_CODE at 0, CAPACITY at 6,
        // CONTRACT_PRICE_USD at 14, CONTRACT_PRICE_JPY at 15 and USR_ID at 23. Null columns stay
        // in place as null elements, so the indices never shift.
        List<Object> list = new ArrayList<Object>();
        list.add(KAI_CODE);
        list.add(VESSEL_CODE);
        list.add(CONTRACT_STATUS);
        list.add(CONTRACT_TYPE);
        list.add(HULL_NO);
        list.add(SHIP_TYPE);
        // CAPACITY is added as the Long object or null, not unboxed, so readers of the list must
        // expect null at this position.
        list.add(CAPACITY);
        list.add(BUILDING_CONTRACT_DATE);
        list.add(BUILT_DATE);
        list.add(BUILDER);
        list.add(YARD);
        list.add(CONTRACTOR);
        list.add(SELLER);
        list.add(SHIP_FLAG);
        list.add(CONTRACT_PRICE_USD);
        list.add(CONTRACT_PRICE_JPY);
        list.add(CONTRACT_ASSIGNMENT);
        list.add(REFUND_GUARANTEE);
        list.add(REFUND_GUARANTEE_NAME);
        list.add(REMARKS);
        list.add(INP_DATE);
        list.add(UPD_DATE);
        list.add(PRG_ID);
        list.add(USR_ID);
        // A new column must go into toString and into this list at the same position. Otherwise
        // position-based readers pick up the wrong value from that point on.
        return list;
    }

}
