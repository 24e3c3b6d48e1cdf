/*
 * Carries one asset record's values as thirty-nine input fields plus two output fields, each
 * paired by name with a static marker holding "in" or "out". Callers fill the inputs through
 * setters, and toObjectArray flattens exactly those thirty-nine inputs into a list in declaration
 * order. outStatus and outMsg are reachable only through their own accessors. toString renders the
 * same inputs in the same order, slash-separated, after the Object identity string; no method
 * validates, copies or computes, so field order is the only contract the class itself keeps.
 */
package jp.co.zaltefen.trans.owner.logic.report.reportout;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;

/**
 * Implementing TInterfaceHasToObjectArray obliges the class to supply toObjectArray; the class
 * extends Object directly, so super.toString in toString yields Object's class-name-at-hash form.
 */
public class SettlementForecastAssetDto implements TInterfaceHasToObjectArray {

    /**
     * Public constant naming the table; it is final, so unlike the parameter markers below it
     * cannot be reassigned.
     */
    public static final String TABLE = "OW_ASSET_BOOK_MST";
    /**
     * Each marker is named after one input field plus the suffix _PROCEDURE_PARAMETER and holds
     * "in". They are static but not final, so assigning one changes it for every instance and
     * every reader in the same class loader at once. The thirty-nine markers follow the same order
     * as the fields and toObjectArray.
     */
    public static String inCmpCode_PROCEDURE_PARAMETER = "in";
    public static String inSkmDepCode_PROCEDURE_PARAMETER = "in";
    public static String inFiscalYear_PROCEDURE_PARAMETER = "in";
    public static String inDispDeprCode_PROCEDURE_PARAMETER = "in";
    public static String inTrueAsset_PROCEDURE_PARAMETER = "in";
    public static String inAssetKbn_PROCEDURE_PARAMETER = "in";
    public static String inAssetNo_PROCEDURE_PARAMETER = "in";
    public static String inCapNo_PROCEDURE_PARAMETER = "in";
    public static String inAssetKind_PROCEDURE_PARAMETER = "in";
    public static String inVesselCode_PROCEDURE_PARAMETER = "in";
    public static String inBookNo_PROCEDURE_PARAMETER = "in";
    public static String inBeginCost_PROCEDURE_PARAMETER = "in";
    public static String inPerDeprAmount_PROCEDURE_PARAMETER = "in";
    public static String inYtdDeprAmount_PROCEDURE_PARAMETER = "in";
    public static String inZenYtdDeprAmount_PROCEDURE_PARAMETER = "in";
    public static String inLtdDeprAmount_PROCEDURE_PARAMETER = "in";
    public static String inCost_PROCEDURE_PARAMETER = "in";
    public static String inDeprMethod_PROCEDURE_PARAMETER = "in";
    public static String inDeprBeginYear_PROCEDURE_PARAMETER = "in";
    public static String inDeprBeginPeriod_PROCEDURE_PARAMETER = "in";
    public static String inDecBaikyaku_PROCEDURE_PARAMETER = "in";
    public static String inDecJyokyaku_PROCEDURE_PARAMETER = "in";
    public static String inBaikyakuBoka_PROCEDURE_PARAMETER = "in";
    public static String inJyokyakuBoka_PROCEDURE_PARAMETER = "in";
    public static String inBaikyakuDepr_PROCEDURE_PARAMETER = "in";
    public static String inJyokyakuDepr_PROCEDURE_PARAMETER = "in";
    public static String inNowAmount_PROCEDURE_PARAMETER = "in";
    public static String inToNendo_PROCEDURE_PARAMETER = "in";
    public static String inToTukido_PROCEDURE_PARAMETER = "in";
    public static String inFiscalPeriod_PROCEDURE_PARAMETER = "in";
    public static String inRecType_PROCEDURE_PARAMETER = "in";
    public static String inYtdGensonAmount_PROCEDURE_PARAMETER = "in";
    public static String inLtdGensonAmount_PROCEDURE_PARAMETER = "in";
    public static String inGensonHyokaAmount_PROCEDURE_PARAMETER = "in";
    public static String inGensonYear_PROCEDURE_PARAMETER = "in";
    public static String inBaseDecKeta_PROCEDURE_PARAMETER = "in";
    public static String inDivideFlg_PROCEDURE_PARAMETER = "in";
    public static String inDifferenceYear_PROCEDURE_PARAMETER = "in";
    public static String inUsrCode_PROCEDURE_PARAMETER = "in";
    /**
     * The two "out" markers pair with outStatus and outMsg, the only fields that toObjectArray and
     * toString leave out.
     */
    public static String outStatus_PROCEDURE_PARAMETER = "out";
    public static String outMsg_PROCEDURE_PARAMETER = "out";

    /**
     * String inputs start as "" rather than null, so an instance never filled still yields empty
     * strings for these positions in toObjectArray and toString; a setter given null replaces that
     * default with null.
     */
    private String             inCmpCode = "";
    private String             inSkmDepCode = "";
    /**
     * BigDecimal inputs have no initializer and stay null until set, so an unset numeric input
     * appears as null in toObjectArray and as the text "null" in toString.
     */
    private BigDecimal         inFiscalYear;
    private String             inDispDeprCode = "";
    private String             inTrueAsset = "";
    private String             inAssetKbn = "";
    private String             inAssetNo = "";
    private String             inCapNo = "";
    private String             inAssetKind = "";
    private String             inVesselCode = "";
    private BigDecimal         inBookNo;
    private BigDecimal         inBeginCost;
    private BigDecimal         inPerDeprAmount;
    private BigDecimal         inYtdDeprAmount;
    private BigDecimal         inZenYtdDeprAmount;
    private BigDecimal         inLtdDeprAmount;
    private BigDecimal         inCost;
    private BigDecimal         inDeprMethod;
    private BigDecimal         inDeprBeginYear;
    private BigDecimal         inDeprBeginPeriod;
    private BigDecimal         inDecBaikyaku;
    private BigDecimal         inDecJyokyaku;
    private BigDecimal         inBaikyakuBoka;
    private BigDecimal         inJyokyakuBoka;
    private BigDecimal         inBaikyakuDepr;
    private BigDecimal         inJyokyakuDepr;
    private BigDecimal         inNowAmount;
    private BigDecimal         inToNendo;
    private BigDecimal         inToTukido;
    private BigDecimal         inFiscalPeriod;
    /**
     * inRecType sits among numeric fields but is a String, so it defaults to "" while its
     * neighbours default to null; this order fixes it at zero-based index 30 in toObjectArray.
     */
    private String             inRecType = "";
    private BigDecimal         inYtdGensonAmount;
    private BigDecimal         inLtdGensonAmount;
    private BigDecimal         inGensonHyokaAmount;
    private BigDecimal         inGensonYear;
    private BigDecimal         inBaseDecKeta;
    private BigDecimal         inDivideFlg;
    private BigDecimal         inDifferenceYear;
    /**
     * inUsrCode is the last input: index 38 in toObjectArray and the final value in toString.
     */
    private String             inUsrCode = "";

    /**
     * Unlike the input strings, outMsg has no "" default and starts null; both outputs stay null
     * until their setters run, and neither is included in toObjectArray or toString.
     */
    private BigDecimal         outStatus;
    private String             outMsg;

    public String getInCmpCode() {
        return inCmpCode;
    }

    /**
     * Setters store the argument as given, with no null or range check; String and BigDecimal are
     * immutable, so holding the caller's reference cannot let later changes leak in.
     */
    public void setInCmpCode(String inCmpCode) {
        this.inCmpCode = inCmpCode;
    }

    public String getInSkmDepCode() {
        return inSkmDepCode;
    }

    public void setInSkmDepCode(String inSkmDepCode) {
        this.inSkmDepCode = inSkmDepCode;
    }

    /**
     * Getters return the stored reference directly, so an unset BigDecimal input comes back as
     * null, not zero.
     */
    public BigDecimal getInFiscalYear() {
        return inFiscalYear;
    }

    public void setInFiscalYear(BigDecimal inFiscalYear) {
        this.inFiscalYear = inFiscalYear;
    }

    public String getInDispDeprCode() {
        return inDispDeprCode;
    }

    public void setInDispDeprCode(String inDispDeprCode) {
        this.inDispDeprCode = inDispDeprCode;
    }

    public String getInTrueAsset() {
        return inTrueAsset;
    }

    public void setInTrueAsset(String inTrueAsset) {
        this.inTrueAsset = inTrueAsset;
    }

    public String getInAssetKbn() {
        return inAssetKbn;
    }

    public void setInAssetKbn(String inAssetKbn) {
        this.inAssetKbn = inAssetKbn;
    }

    public String getInAssetNo() {
        return inAssetNo;
    }

    public void setInAssetNo(String inAssetNo) {
        this.inAssetNo = inAssetNo;
    }

    public String getInCapNo() {
        return inCapNo;
    }

    public void setInCapNo(String inCapNo) {
        this.inCapNo = inCapNo;
    }

    public String getInAssetKind() {
        return inAssetKind;
    }

    public void setInAssetKind(String inAssetKind) {
        this.inAssetKind = inAssetKind;
    }

    public String getInVesselCode() {
        return inVesselCode;
    }

    public void setInVesselCode(String inVesselCode) {
        this.inVesselCode = inVesselCode;
    }

    public BigDecimal getInBookNo() {
        return inBookNo;
    }

    public void setInBookNo(BigDecimal inBookNo) {
        this.inBookNo = inBookNo;
    }

    public BigDecimal getInBeginCost() {
        return inBeginCost;
    }

    public void setInBeginCost(BigDecimal inBeginCost) {
        this.inBeginCost = inBeginCost;
    }

    public BigDecimal getInPerDeprAmount() {
        return inPerDeprAmount;
    }

    public void setInPerDeprAmount(BigDecimal inPerDeprAmount) {
        this.inPerDeprAmount = inPerDeprAmount;
    }

    public BigDecimal getInYtdDeprAmount() {
        return inYtdDeprAmount;
    }

    public void setInYtdDeprAmount(BigDecimal inYtdDeprAmount) {
        this.inYtdDeprAmount = inYtdDeprAmount;
    }

    public BigDecimal getInZenYtdDeprAmount() {
        return inZenYtdDeprAmount;
    }

    public void setInZenYtdDeprAmount(BigDecimal inZenYtdDeprAmount) {
        this.inZenYtdDeprAmount = inZenYtdDeprAmount;
    }

    public BigDecimal getInLtdDeprAmount() {
        return inLtdDeprAmount;
    }

    public void setInLtdDeprAmount(BigDecimal inLtdDeprAmount) {
        this.inLtdDeprAmount = inLtdDeprAmount;
    }

    public BigDecimal getInCost() {
        return inCost;
    }

    public void setInCost(BigDecimal inCost) {
        this.inCost = inCost;
    }

    public BigDecimal getInDeprMethod() {
        return inDeprMethod;
    }

    public void setInDeprMethod(BigDecimal inDeprMethod) {
        this.inDeprMethod = inDeprMethod;
    }

    public BigDecimal getInDeprBeginYear() {
        return inDeprBeginYear;
    }

    public void setInDeprBeginYear(BigDecimal inDeprBeginYear) {
        this.inDeprBeginYear = inDeprBeginYear;
    }

    public BigDecimal getInDeprBeginPeriod() {
        return inDeprBeginPeriod;
    }

    public void setInDeprBeginPeriod(BigDecimal inDeprBeginPeriod) {
        this.inDeprBeginPeriod = inDeprBeginPeriod;
    }

    public BigDecimal getInDecBaikyaku() {
        return inDecBaikyaku;
    }

    public void setInDecBaikyaku(BigDecimal inDecBaikyaku) {
        this.inDecBaikyaku = inDecBaikyaku;
    }

    public BigDecimal getInDecJyokyaku() {
        return inDecJyokyaku;
    }

    public void setInDecJyokyaku(BigDecimal inDecJyokyaku) {
        this.inDecJyokyaku = inDecJyokyaku;
    }

    public BigDecimal getInBaikyakuBoka() {
        return inBaikyakuBoka;
    }

    public void setInBaikyakuBoka(BigDecimal inBaikyakuBoka) {
        this.inBaikyakuBoka = inBaikyakuBoka;
    }

    public BigDecimal getInJyokyakuBoka() {
        return inJyokyakuBoka;
    }

    public void setInJyokyakuBoka(BigDecimal inJyokyakuBoka) {
        this.inJyokyakuBoka = inJyokyakuBoka;
    }

    public BigDecimal getInBaikyakuDepr() {
        return inBaikyakuDepr;
    }

    public void setInBaikyakuDepr(BigDecimal inBaikyakuDepr) {
        this.inBaikyakuDepr = inBaikyakuDepr;
    }

    public BigDecimal getInJyokyakuDepr() {
        return inJyokyakuDepr;
    }

    public void setInJyokyakuDepr(BigDecimal inJyokyakuDepr) {
        this.inJyokyakuDepr = inJyokyakuDepr;
    }

    public BigDecimal getInNowAmount() {
        return inNowAmount;
    }

    public void setInNowAmount(BigDecimal inNowAmount) {
        this.inNowAmount = inNowAmount;
    }

    public BigDecimal getInToNendo() {
        return inToNendo;
    }

    public void setInToNendo(BigDecimal inToNendo) {
        this.inToNendo = inToNendo;
    }

    public BigDecimal getInToTukido() {
        return inToTukido;
    }

    public void setInToTukido(BigDecimal inToTukido) {
        this.inToTukido = inToTukido;
    }

    public BigDecimal getInFiscalPeriod() {
        return inFiscalPeriod;
    }

    public void setInFiscalPeriod(BigDecimal inFiscalPeriod) {
        this.inFiscalPeriod = inFiscalPeriod;
    }

    public String getInRecType() {
        return inRecType;
    }

    public void setInRecType(String inRecType) {
        this.inRecType = inRecType;
    }

    public BigDecimal getInYtdGensonAmount() {
        return inYtdGensonAmount;
    }

    public void setInYtdGensonAmount(BigDecimal inYtdGensonAmount) {
        this.inYtdGensonAmount = inYtdGensonAmount;
    }

    public BigDecimal getInLtdGensonAmount() {
        return inLtdGensonAmount;
    }

    public void setInLtdGensonAmount(BigDecimal inLtdGensonAmount) {
        this.inLtdGensonAmount = inLtdGensonAmount;
    }

    public BigDecimal getInGensonHyokaAmount() {
        return inGensonHyokaAmount;
    }

    public void setInGensonHyokaAmount(BigDecimal inGensonHyokaAmount) {
        this.inGensonHyokaAmount = inGensonHyokaAmount;
    }

    public BigDecimal getInGensonYear() {
        return inGensonYear;
    }

    public void setInGensonYear(BigDecimal inGensonYear) {
        this.inGensonYear = inGensonYear;
    }

    public BigDecimal getInBaseDecKeta() {
        return inBaseDecKeta;
    }

    public void setInBaseDecKeta(BigDecimal inBaseDecKeta) {
        this.inBaseDecKeta = inBaseDecKeta;
    }

    public BigDecimal getInDivideFlg() {
        return inDivideFlg;
    }

    public void setInDivideFlg(BigDecimal inDivideFlg) {
        this.inDivideFlg = inDivideFlg;
    }

    public BigDecimal getInDifferenceYear() {
        return inDifferenceYear;
    }

    public void setInDifferenceYear(BigDecimal inDifferenceYear) {
        this.inDifferenceYear = inDifferenceYear;
    }

    public String getInUsrCode() {
        return inUsrCode;
    }

    public void setInUsrCode(String inUsrCode) {
        this.inUsrCode = inUsrCode;
    }

    /**
     * Output getters return whatever the matching setter last stored, or null if none ran.
     */
    public BigDecimal getOutStatus() {
        return outStatus;
    }

    public String getOutMsg() {
        return outMsg;
    }

    /**
     * Output setters take a parameter named value rather than the field name; they are the only
     * way outStatus and outMsg change.
     */
    public void setOutStatus(BigDecimal value) {
        this.outStatus = value;
    }

    public void setOutMsg(String value) {
        this.outMsg = value;
    }

    @Override
    public String toString() {
        // Builds the text in one buffer: the Object identity string first, then the thirty-nine
        // inputs in field order, joined by "/". The first value is appended after "" rather than
        // "/", so it sits directly against the hash. For example, with inCmpCode "A" and
        // inSkmDepCode and inFiscalYear unset, the value part begins "@<hash>A//null/".
        StringBuffer buff = new StringBuffer("");
        buff.append(super.toString());
        buff.append("").append(this.inCmpCode);
        buff.append("/").append(this.inSkmDepCode);
        // StringBuffer.append writes "null" for a null reference, so unset BigDecimals here print
        // as text instead of throwing.
        buff.append("/").append(this.inFiscalYear);
        buff.append("/").append(this.inDispDeprCode);
        buff.append("/").append(this.inTrueAsset);
        buff.append("/").append(this.inAssetKbn);
        buff.append("/").append(this.inAssetNo);
        buff.append("/").append(this.inCapNo);
        buff.append("/").append(this.inAssetKind);
        buff.append("/").append(this.inVesselCode);
        buff.append("/").append(this.inBookNo);
        buff.append("/").append(this.inBeginCost);
        buff.append("/").append(this.inPerDeprAmount);
        buff.append("/").append(this.inYtdDeprAmount);
        buff.append("/").append(this.inZenYtdDeprAmount);
        buff.append("/").append(this.inLtdDeprAmount);
        buff.append("/").append(this.inCost);
        buff.append("/").append(this.inDeprMethod);
        buff.append("/").append(this.inDeprBeginYear);
        buff.append("/").append(this.inDeprBeginPeriod);
        buff.append("/").append(this.inDecBaikyaku);
        buff.append("/").append(this.inDecJyokyaku);
        buff.append("/").append(this.inBaikyakuBoka);
        buff.append("/").append(this.inJyokyakuBoka);
        buff.append("/").append(this.inBaikyakuDepr);
        buff.append("/").append(this.inJyokyakuDepr);
        buff.append("/").append(this.inNowAmount);
        buff.append("/").append(this.inToNendo);
        buff.append("/").append(this.inToTukido);
        buff.append("/").append(this.inFiscalPeriod);
        buff.append("/").append(this.inRecType);
        buff.append("/").append(this.inYtdGensonAmount);
        buff.append("/").append(this.inLtdGensonAmount);
        buff.append("/").append(this.inGensonHyokaAmount);
        buff.append("/").append(this.inGensonYear);
        buff.append("/").append(this.inBaseDecKeta);
        buff.append("/").append(this.inDivideFlg);
        buff.append("/").append(this.inDifferenceYear);
        // The appended fields must be kept in step with toObjectArray by hand; a field added to
        // one method is not picked up by the other.
        buff.append("/").append(this.inUsrCode);
        buff.append("");
        return buff.toString();
    }

    /**
     * @see
     * jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray#toObjectArray()
     */
    @Override
    public List<Object> toObjectArray() {
        // Returns a new ArrayList on each call, so a caller may change it without affecting this
        // object. Null values are kept rather than skipped, so the list always has exactly
        // thirty-nine entries in declaration order.
        List<Object> list = new ArrayList<Object>();
        // Index 0 is inCmpCode, and each following add takes the next index; for example,
        // inFiscalYear lands at 2 and inBookNo at 10.
        list.add(this.inCmpCode);
        list.add(this.inSkmDepCode);
        list.add(this.inFiscalYear);
        list.add(this.inDispDeprCode);
        list.add(this.inTrueAsset);
        list.add(this.inAssetKbn);
        list.add(this.inAssetNo);
        list.add(this.inCapNo);
        list.add(this.inAssetKind);
        list.add(this.inVesselCode);
        list.add(this.inBookNo);
        list.add(this.inBeginCost);
        list.add(this.inPerDeprAmount);
        list.add(this.inYtdDeprAmount);
        list.add(this.inZenYtdDeprAmount);
        list.add(this.inLtdDeprAmount);
        list.add(this.inCost);
        list.add(this.inDeprMethod);
        list.add(this.inDeprBeginYear);
        list.add(this.inDeprBeginPeriod);
        list.add(this.inDecBaikyaku);
        list.add(this.inDecJyokyaku);
        list.add(this.inBaikyakuBoka);
        list.add(this.inJyokyakuBoka);
        list.add(this.inBaikyakuDepr);
        list.add(this.inJyokyakuDepr);
        list.add(this.inNowAmount);
        list.add(this.inToNendo);
        list.add(this.inToTukido);
        list.add(this.inFiscalPeriod);
        // Index 30 is the String inRecType between numeric entries, so anything reading by index
        // depends on its type as well as its position.
        list.add(this.inRecType);
        list.add(this.inYtdGensonAmount);
        list.add(this.inLtdGensonAmount);
        list.add(this.inGensonHyokaAmount);
        list.add(this.inGensonYear);
        list.add(this.inBaseDecKeta);
        list.add(this.inDivideFlg);
        list.add(this.inDifferenceYear);
        // Last add, at index 38; outStatus and outMsg are never added, so they never appear in the
        // returned list.
        list.add(this.inUsrCode);
        return list;
    }
}
