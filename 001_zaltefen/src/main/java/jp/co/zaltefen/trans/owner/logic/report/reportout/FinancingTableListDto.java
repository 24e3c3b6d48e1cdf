/*
 * Holds one row of a ship-financing report on top of the inherited vessel master entity, keeping
 * each value as display-ready text. Setters normalise input as it arrives. Numeric strings are
 * parsed to double and handed to NumberFormatUtil, with USD amounts using the two-argument form.
 * Date strings go through toDateForm. Builder, type, lender and company name map null to an empty
 * string. Fields start as "" or "0", so unset columns still print. toString and toObjectArray emit
 * the same 58 values in the same fixed order: ship-side columns first, then vessel code and name,
 * then loan-side columns. Changing a column therefore means editing both methods in step.
 */
package jp.co.zaltefen.trans.owner.logic.report.reportout;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.owner.entity.OW_VESSEL_MST;

/**
 * 資金調達一覧表のフォーマット
 */
public class FinancingTableListDto extends OW_VESSEL_MST {

    /** 会社名 */
    private String kaiName = "";

    /** 造船所 */
    private String builder = "";

    /** 資金供給機関 */
    private String lender = "";

    /** 船舶クラス */
    private String type = "";

    /** DWT */
    private String capacity = "0";

    /** HULL NO. */
    private String hullNo = "";

    /** USD 建値 */
    private String contractPriceUsd = "0";

    /** USD LOAN */
    private String loanAmountUsd = "0";

    /** JPY 建値 */
    private String contractPriceJpy = "0";

    /** JPY LOAN */
    private String loanAmountJpy = "0";

    /** CONTRACT１_DATE_SHIP */
    private String contract1DateShip = "";

    /** CONTRACT１_DATE_LOAN */
    private String contract1DateLoan = "";

    /** CONTRACT1_USD_SHIP */
    private String contract1UsdShip = "0";

    /** CONTRACT1_USD_LOAN */
    private String contract1UsdLoan = "0";

    /** CONTRACT1_JPY_SHIP */
    private String contract1JpyShip = "0";

    /** CONTRACT1_JPY_LOAN */
    private String contract1JpyLoan = "0";

    /** CONTRACT２_DATE_SHIP */
    private String contract2DateShip = "";

    /** CONTRACT２_DATE_LOAN */
    private String contract2DateLoan = "";

    /** CONTRACT2_USD_SHIP */
    private String contract2UsdShip = "0";

    /** CONTRACT2_USD_LOAN */
    private String contract2UsdLoan = "0";

    /** CONTRACT2_JPY_SHIP */
    private String contract2JpyShip = "0";

    /** CONTRACT2_JPY_LOAN */
    private String contract2JpyLoan = "0";

    /** CONTRACT３_DATE_SHIP */
    private String contract3DateShip = "";

    /** CONTRACT３_DATE_LOAN */
    private String contract3DateLoan = "";

    /** CONTRACT3_USD_SHIP */
    private String contract3UsdShip = "0";

    /** CONTRACT3_USD_LOAN */
    private String contract3UsdLoan = "0";

    /** CONTRACT3_JPY_SHIP */
    private String contract3JpyShip = "0";

    /** CONTRACT3_JPY_LOAN */
    private String contract3JpyLoan = "0";

    /** KEELLAYING_DATE_SHIP */
    private String keelLayingDateShip = "";

    /** KEELLAYING_DATE_LOAN */
    private String keelLayingDateLoan = "";

    /** KEELLAYING_USD_SHIP */
    private String keelLayingUsdShip = "0";

    /** KEELLAYING_USD_LOAN */
    private String keelLayingUsdLoan = "0";

    /** KEELLAYING_JPY_SHIP */
    private String keelLayingJpyShip = "0";

    /** KEELLAYING_JPY_LOAN */
    private String keelLayingJpyLoan = "0";

    /** LAUNCHING_DATE_SHIP */
    private String launchingDateShip = "";

    /** LAUNCHING_DATE_LOAN */
    private String launchingDateLoan = "";

    /** LAUNCHING_USD_SHIP */
    private String launchingUsdShip = "0";

    /** LAUNCHING_USD_LOAN */
    private String launchingUsdLoan = "0";

    /** LAUNCHING_JPY_SHIP */
    private String launchingJpyShip = "0";

    /** LAUNCHING_JPY_LOAN */
    private String launchingJpyLoan = "0";

    /** DELIVERY_DATE_SHIP */
    private String deliveryDateShip = "";

    /** DELIVERY_DATE_LOAN */
    private String deliveryDateLoan = "";

    /** DELIVERY_USD_SHIP */
    private String deliveryUsdShip = "0";

    /** DELIVERY_USD_LOAN */
    private String deliveryUsdLoan = "0";

    /** DELIVERY_JPY_SHIP */
    private String deliveryJpyShip = "0";

    /** DELIVERY_JPY_LOAN */
    private String deliveryJpyLoan = "0";

    /** ADJUSTMENT_USD_SHIP */
    private String adjustmentUsdShip = "0";

    /** ADJUSTMENT_USD_LOAN */
    private String adjustmentUsdLoan = "0";

    /** ADJUSTMENT_JPY_SHIP */
    private String adjustmentJpyShip = "0";

    /** ADJUSTMENT_JPY_LOAN */
    private String adjustmentJpyLoan = "0";

    /** MONTH_TOTAL_USD_SHIP */
    private String monthTotalUsdShip = "0";

    /** MONTH_TOTAL_USD_LOAN */
    private String monthTotalUsdLoan = "0";

    /** MONTH_TOTAL_JPY_SHIP */
    private String monthTotalJpyShip = "0";

    /** MONTH_TOTAL_JPY_LOAN */
    private String monthTotalJpyLoan = "0";

    /**
     * 全項目を「/」区切りで連結する
     * @return toStringバッファ
     */
    @Override
    public String toString() {
        // Values are appended with no escaping, so a "/" inside any text value such as the builder
        // or vessel name adds an extra separator and shifts every later column for anything that
        // splits this string on "/".
        StringBuffer buff = new StringBuffer("");
        // The company code comes from the inherited entity, not from a field of this class;
        // StringBuffer.append writes the word "null" when the getter returns null, so a missing
        // code still produces a line rather than an exception.
        buff.append("").append(super.getKAI_CODE());

        // From here to the monthly totals come the ship-side columns: name, builder, type and hull
        // number, the contract prices, then a date, USD, JPY triple for each milestone in the
        // order contract 1, 2, 3, keel laying, launching and delivery, then adjustment and monthly
        // totals without dates.
        buff.append("/").append(kaiName);

        buff.append("/").append(builder);

        buff.append("/").append(type);

        buff.append("/").append(hullNo);
        buff.append("/").append(contractPriceUsd);

        buff.append("/").append(contractPriceJpy);

        buff.append("/").append(contract1DateShip);

        buff.append("/").append(contract1UsdShip);

        buff.append("/").append(contract1JpyShip);

        buff.append("/").append(contract2DateShip);

        buff.append("/").append(contract2UsdShip);

        buff.append("/").append(contract2JpyShip);

        buff.append("/").append(contract3DateShip);

        buff.append("/").append(contract3UsdShip);

        buff.append("/").append(contract3JpyShip);

        buff.append("/").append(keelLayingDateShip);

        buff.append("/").append(keelLayingUsdShip);

        buff.append("/").append(keelLayingJpyShip);

        buff.append("/").append(launchingDateShip);

        buff.append("/").append(launchingUsdShip);

        buff.append("/").append(launchingJpyShip);

        buff.append("/").append(deliveryDateShip);

        buff.append("/").append(deliveryUsdShip);

        buff.append("/").append(deliveryJpyShip);

        buff.append("/").append(adjustmentUsdShip);

        buff.append("/").append(adjustmentJpyShip);

        buff.append("/").append(monthTotalUsdShip);

        buff.append("/").append(monthTotalJpyShip);

        // The second half starts with the vessel code and name from the parent entity and then
        // repeats the milestone sequence for the loan side, so the two halves line up column for
        // column.
        buff.append("/").append(super.getVESSEL_CODE());

        buff.append("/").append(super.getVESSEL_NAMES());

        buff.append("/").append(lender);

        buff.append("/").append(capacity);

        // This single space fills the slot between capacity and the USD loan amount; it has to
        // stay so the loan-side values keep the same positions as in toObjectArray, where it sits
        // at index 33.
        buff.append("/").append(" ");

        buff.append("/").append(loanAmountUsd);

        buff.append("/").append(loanAmountJpy);

        buff.append("/").append(contract1DateLoan);

        buff.append("/").append(contract1UsdLoan);

        buff.append("/").append(contract1JpyLoan);

        buff.append("/").append(contract2DateLoan);

        buff.append("/").append(contract2UsdLoan);

        buff.append("/").append(contract2JpyLoan);

        buff.append("/").append(contract3DateLoan);

        buff.append("/").append(contract3UsdLoan);

        buff.append("/").append(contract3JpyLoan);

        buff.append("/").append(keelLayingDateLoan);

        buff.append("/").append(keelLayingUsdLoan);

        buff.append("/").append(keelLayingJpyLoan);

        buff.append("/").append(launchingDateLoan);

        buff.append("/").append(launchingUsdLoan);

        buff.append("/").append(launchingJpyLoan);

        buff.append("/").append(deliveryDateLoan);

        buff.append("/").append(deliveryUsdLoan);

        buff.append("/").append(deliveryJpyLoan);

        buff.append("/").append(adjustmentUsdLoan);

        buff.append("/").append(adjustmentJpyLoan);

        buff.append("/").append(monthTotalUsdLoan);

        buff.append("/").append(monthTotalJpyLoan);

        buff.append("");

        // With no setters called and a company code of CODE, the result starts
        // "CODE/////0/0//0/0". That is four empty text columns, the two "0" prices, an empty
        // contract-1 date and its two "0" amounts, showing how the "" and "0" defaults keep every
        // column present.
        return buff.toString();
    }

    /**
     * 全項目を一項目ずつリストにする
     * @return 項目リスト
     */
    @Override
    public List<Object> toObjectArray() {
        // The list holds exactly the values toString joins, in the same order, so the index
        // annotations are the positions a caller reads by number. A new column must be added at
        // the matching place in both methods, or the two outputs disagree.
        List<Object> list = new ArrayList<Object>();
        // Index 0 is the inherited company code, passed through as the getter returns it, so it
        // may be null here even though toString would render it as the word "null".
        list.add(super.getKAI_CODE()); // 0

        list.add(kaiName); // 1

        list.add(builder); // 2

        list.add(type); // 3

        list.add(hullNo); // 4

        list.add(contractPriceUsd); // 5

        list.add(contractPriceJpy); // 6

        list.add(contract1DateShip); // 7

        list.add(contract1UsdShip); // 8

        list.add(contract1JpyShip); // 9

        list.add(contract2DateShip); // 10

        list.add(contract2UsdShip); // 11

        list.add(contract2JpyShip); // 12

        list.add(contract3DateShip); // 13

        list.add(contract3UsdShip); // 14

        list.add(contract3JpyShip); // 15

        list.add(keelLayingDateShip); // 16

        list.add(keelLayingUsdShip); // 17

        list.add(keelLayingJpyShip); // 18

        list.add(launchingDateShip); // 19

        list.add(launchingUsdShip); // 20

        list.add(launchingJpyShip); // 21

        list.add(deliveryDateShip); // 22

        list.add(deliveryUsdShip); // 23

        list.add(deliveryJpyShip); // 24

        list.add(adjustmentUsdShip); // 25

        list.add(adjustmentJpyShip); // 26

        list.add(monthTotalUsdShip); // 27

        list.add(monthTotalJpyShip); // 28

        // Positions line up across the two halves: each index i from 0 to 28 pairs with i + 29.
        // For example contract1DateShip at 7 sits opposite contract1DateLoan at 36, and
        // monthTotalJpyShip at 28 opposite monthTotalJpyLoan at 57.
        list.add(super.getVESSEL_CODE()); // 29

        list.add(super.getVESSEL_NAMES()); // 30

        list.add(lender); // 31

        list.add(capacity); // 32

        // Index 33 is the fixed blank paired with hullNo at index 4; it is a literal, not a field,
        // so no setter can change it.
        list.add(" "); // 33

        list.add(loanAmountUsd); // 34

        list.add(loanAmountJpy); // 35

        list.add(contract1DateLoan); // 36

        list.add(contract1UsdLoan); // 37

        list.add(contract1JpyLoan); // 38

        list.add(contract2DateLoan); // 39

        list.add(contract2UsdLoan); // 40

        list.add(contract2JpyLoan); // 41

        list.add(contract3DateLoan); // 42

        list.add(contract3UsdLoan); // 43

        list.add(contract3JpyLoan); // 44

        list.add(keelLayingDateLoan); // 45

        list.add(keelLayingUsdLoan); // 46

        list.add(keelLayingJpyLoan); // 47

        list.add(launchingDateLoan); // 48

        list.add(launchingUsdLoan); // 49

        list.add(launchingJpyLoan); // 50

        list.add(deliveryDateLoan); // 51

        list.add(deliveryUsdLoan); // 52

        list.add(deliveryJpyLoan); // 53

        list.add(adjustmentUsdLoan); // 54

        list.add(adjustmentJpyLoan); // 55

        list.add(monthTotalUsdLoan); // 56

        list.add(monthTotalJpyLoan); // 57

        // A new list is built on each call, so callers may modify it without touching this object;
        // the String elements are the same instances the fields hold.
        return list;
    }

    /**
     * @return ADJUSTMENT_JPY_LOAN を戻します。
     */
    public String getADJUSTMENTJPY_LOAN() {
        return adjustmentJpyLoan;
    }

    /**
     * @param adjustmentjpy_loan ADJUSTMENT_JPY_LOAN を設定します。
     */
    public void setADJUSTMENTJPY_LOAN(String adjustmentjpy_loan) {
        // Double.parseDouble throws NumberFormatException for "", for text with grouping commas
        // such as "1,000", or for other non-numeric text, and NullPointerException for null. In
        // that case the field keeps its previous value. JPY amounts use the one-argument
        // formatNumber, so "1500" becomes 1500.0 before formatting.
        double douTemp = Double.parseDouble(adjustmentjpy_loan);
        adjustmentJpyLoan = NumberFormatUtil.formatNumber(douTemp);
    }

    /**
     * @return ADJUSTMENT_JPY_SHIP を戻します。
     */
    public String getADJUSTMENTJPY_SHIP() {
        return adjustmentJpyShip;
    }

    /**
     * @param adjustmentjpy_ship ADJUSTMENT_JPY_SHIP を設定します。
     */
    public void setADJUSTMENTJPY_SHIP(String adjustmentjpy_ship) {
        // Only the formatter's output is stored, so getADJUSTMENTJPY_SHIP returns formatted text
        // rather than the string passed in; setting it again from a getter value works only if
        // that text still parses as a double.
        double douTemp = Double.parseDouble(adjustmentjpy_ship);
        adjustmentJpyShip = NumberFormatUtil.formatNumber(douTemp);
    }

    /**
     * @return ADJUSTMENT_USD_LOAN を戻します。
     */
    public String getADJUSTMENTUSD_LOAN() {
        return adjustmentUsdLoan;
    }

    /**
     * @param adjustmentusd_loan ADJUSTMENT_USD_LOAN を設定します。
     */
    public void setADJUSTMENTUSD_LOAN(String adjustmentusd_loan) {
        double douTemp = Double.parseDouble(adjustmentusd_loan);
        // USD amounts pass 2 as the second argument to formatNumber, unlike the JPY setters. For
        // example "1234.5" parses to 1234.5 and is then formatted with that extra argument.
        adjustmentUsdLoan = NumberFormatUtil.formatNumber(douTemp, 2);
    }

    /**
     * @return ADJUSTMENT_USD_SHIP を戻します。
     */
    public String getADJUSTMENTUSD_SHIP() {
        return adjustmentUsdShip;
    }

    /**
     * @param adjustmentusd_ship ADJUSTMENT_USD_SHIP を設定します。
     */
    public void setADJUSTMENTUSD_SHIP(String adjustmentusd_ship) {
        double douTemp = Double.parseDouble(adjustmentusd_ship);
        // Same USD path as the loan-side adjustment; parseDouble trims surrounding whitespace, so
        // " 10 " is accepted, but an empty string from a blank database value throws.
        adjustmentUsdShip = NumberFormatUtil.formatNumber(douTemp, 2);
    }

    /**
     * @return BUILDER を戻します。
     */
    public String getBUILDER() {
        return builder;
    }

    /**
     * @param builder BUILDER を設定します。
     */
    public void setBUILDER(String builder) {
        // Mapping null to "" keeps the column empty in both outputs; without it toString would
        // print "null" and toObjectArray would hold a null element at index 2.
        if (builder == null) {
            builder = "";
        }
        this.builder = builder;
    }

    /**
     * @return CAPACITY を戻します。
     */
    public String getCAPACITY() {
        return capacity;
    }

    /**
     * @param capacity CAPACITY を設定します。
     */
    public void setCAPACITY(String capacity) {
        // Capacity uses the one-argument formatter like the JPY amounts. parseDouble also accepts
        // exponent notation, so "5.5E4" becomes 55000.0.
        double douTemp = Double.parseDouble(capacity);
        this.capacity = NumberFormatUtil.formatNumber(douTemp);
    }

    /**
     * @return CONTRACT１_DATE_LOAN を戻します。
     */
    public String getCONTRACT1DATE_LOAN() {
        return contract1DateLoan;
    }

    /**
     * @param contract1date_loan CONTRACT１_DATE_LOANを設定します。
     */
    public void setCONTRACT1DATE_LOAN(String contract1date_loan) {
        // Date setters never throw on bad input: toDateForm turns an empty or unparseable value
        // into "", so the report shows a blank date where a numeric setter would have thrown.
        contract1DateLoan = toDateForm(contract1date_loan);
    }

    /**
     * @return CONTRACT1_DATE_SHIP を戻します。
     */
    public String getCONTRACT1DATE_SHIP() {
        return contract1DateShip;
    }

    /**
     * @param contract1date_ship CONTRACT１_DATE_SHIP を設定します。
     */
    public void setCONTRACT1DATE_SHIP(String contract1date_ship) {
        // The stored date is re-rendered by DateUtil, so its layout is whatever toYMDString
        // produces, not the layout of the string passed in.
        contract1DateShip = toDateForm(contract1date_ship);
    }

    /**
     * @return CONTRACT1_JPY_LOAN を戻します。
     */
    public String getCONTRACT1JPY_LOAN() {
        return contract1JpyLoan;
    }

    /**
     * @param contract1jpy_loan CONTRACT1_JPY_LOAN を設定します。
     */
    public void setCONTRACT1JPY_LOAN(String contract1jpy_loan) {
        double douTemp = Double.parseDouble(contract1jpy_loan);
        // A null argument here fails inside parseDouble with NullPointerException; callers must
        // supply "0" rather than null for missing amounts to get the default display.
        contract1JpyLoan = NumberFormatUtil.formatNumber(douTemp);
    }

    /**
     * @return CONTRACT1_JPY_SHIP を戻します。
     */
    public String getCONTRACT1JPY_SHIP() {
        return contract1JpyShip;
    }

    /**
     * @param contract1jpy_ship CONTRACT1_JPY_SHIP を設定します。
     */
    public void setCONTRACT1JPY_SHIP(String contract1jpy_ship) {
        double douTemp = Double.parseDouble(contract1jpy_ship);
        // Parsed through double, so very large yen totals are held with double precision before
        // formatting, and integer digits beyond that precision are not kept exactly.
        contract1JpyShip = NumberFormatUtil.formatNumber(douTemp);
    }

    /**
     * @return CONTRACT1_USD_LOAN を戻します。
     */
    public String getCONTRACT1USD_LOAN() {
        return contract1UsdLoan;
    }

    /**
     * @param contract1usd_loan CONTRACT1_USD_LOAN を設定します。
     */
    public void setCONTRACT1USD_LOAN(String contract1usd_loan) {
        double douTemp = Double.parseDouble(contract1usd_loan);
        // Contract-1 loan USD goes through the two-argument formatter, matching every other USD
        // setter in this class.
        contract1UsdLoan = NumberFormatUtil.formatNumber(douTemp, 2);
    }

    /**
     * @return CONTRACT1_USD_SHIP を戻します。
     */
    public String getCONTRACT1USD_SHIP() {
        return contract1UsdShip;
    }

    /**
     * @param contract1usd_ship CONTRACT1_USD_SHIP を設定します。
     */
    public void setCONTRACT1USD_SHIP(String contract1usd_ship) {
        double douTemp = Double.parseDouble(contract1usd_ship);
        // Same USD path; the raw input string is discarded after formatting.
        contract1UsdShip = NumberFormatUtil.formatNumber(douTemp, 2);
    }

    /**
     * @return CONTRACT２_DATE_LOAN を戻します。
     */
    public String getCONTRACT2DATE_LOAN() {
        return contract2DateLoan;
    }

    /**
     * @param contract2date_loan CONTRACT２_DATE_LOANを設定します。
     */
    public void setCONTRACT2DATE_LOAN(String contract2date_loan) {
        // Contract-2 loan date is normalised the same way as every other date column, with a blank
        // result for unparseable input.
        contract2DateLoan = toDateForm(contract2date_loan);
    }

    /**
     * @return CONTRACT2_DATE_SHIP を戻します。
     */
    public String getCONTRACT2DATE_SHIP() {
        return contract2DateShip;
    }

    /**
     * @param contract2date_ship CONTRACT２_DATE_SHIP を設定します。
     */
    public void setCONTRACT2DATE_SHIP(String contract2date_ship) {
        contract2DateShip = toDateForm(contract2date_ship);
    }

    /**
     * @return CONTRACT2_JPY_LOAN を戻します。
     */
    public String getCONTRACT2JPY_LOAN() {
        return contract2JpyLoan;
    }

    /**
     * @param contract2jpy_loan CONTRACT2_JPY_LOAN を設定します。
     */
    public void setCONTRACT2JPY_LOAN(String contract2jpy_loan) {
        double douTemp = Double.parseDouble(contract2jpy_loan);
        // Contract-2 JPY loan: parse, then format with the one-argument form; invalid text throws
        // before the field changes.
        contract2JpyLoan = NumberFormatUtil.formatNumber(douTemp);
    }

    /**
     * @return CONTRACT2_JPY_SHIP を戻します。
     */
    public String getCONTRACT2JPY_SHIP() {
        return contract2JpyShip;
    }

    /**
     * @param contract2jpy_ship CONTRACT2_JPY_SHIP を設定します。
     */
    public void setCONTRACT2JPY_SHIP(String contract2jpy_ship) {
        double douTemp = Double.parseDouble(contract2jpy_ship);
        // Same JPY path as the loan-side value; the ship and loan sides are set independently and
        // nothing here checks that they agree.
        contract2JpyShip = NumberFormatUtil.formatNumber(douTemp);
    }

    /**
     * @return CONTRACT2_USD_LOAN を戻します。
     */
    public String getCONTRACT2USD_LOAN() {
        return contract2UsdLoan;
    }

    /**
     * @param contract2usd_loan CONTRACT2_USD_LOAN を設定します。
     */
    public void setCONTRACT2USD_LOAN(String contract2usd_loan) {
        double douTemp = Double.parseDouble(contract2usd_loan);
        // Contract-2 USD loan uses the two-argument formatter.
        contract2UsdLoan = NumberFormatUtil.formatNumber(douTemp, 2);
    }

    /**
     * @return CONTRACT2_USD_SHIP を戻します。
     */
    public String getCONTRACT2USD_SHIP() {
        return contract2UsdShip;
    }

    /**
     * @param contract2usd_ship CONTRACT2_USD_SHIP を設定します。
     */
    public void setCONTRACT2USD_SHIP(String contract2usd_ship) {
        double douTemp = Double.parseDouble(contract2usd_ship);
        // Same USD path for the ship side.
        contract2UsdShip = NumberFormatUtil.formatNumber(douTemp, 2);
    }

    /**
     * @return CONTRACT３_DATE_LOAN を戻します。
     */
    public String getCONTRACT3DATE_LOAN() {
        return contract3DateLoan;
    }

    /**
     * @param contract3date_loan CONTRACT３_DATE_LOANを設定します。
     */
    public void setCONTRACT3DATE_LOAN(String contract3date_loan) {
        // Contract-3 loan date via toDateForm; bad input yields "".
        contract3DateLoan = toDateForm(contract3date_loan);
    }

    /**
     * @return CONTRACT3_DATE_SHIP を戻します。
     */
    public String getCONTRACT3DATE_SHIP() {
        return contract3DateShip;
    }

    /**
     * @param contract3date_ship CONTRACT３_DATE_SHIP を設定します。
     */
    public void setCONTRACT3DATE_SHIP(String contract3date_ship) {
        contract3DateShip = toDateForm(contract3date_ship);
    }

    /**
     * @return CONTRACT3_JPY_LOAN を戻します。
     */
    public String getCONTRACT3JPY_LOAN() {
        return contract3JpyLoan;
    }

    /**
     * @param contract3jpy_loan CONTRACT3_JPY_LOAN を設定します。
     */
    public void setCONTRACT3JPY_LOAN(String contract3jpy_loan) {
        double douTemp = Double.parseDouble(contract3jpy_loan);
        // Contract-3 JPY loan; NumberFormatException on non-numeric text leaves the previous
        // value.
        contract3JpyLoan = NumberFormatUtil.formatNumber(douTemp);
    }

    /**
     * @return CONTRACT3_JPY_SHIP を戻します。
     */
    public String getCONTRACT3JPY_SHIP() {
        return contract3JpyShip;
    }

    /**
     * @param contract3jpy_ship CONTRACT3_JPY_SHIP を設定します。
     */
    public void setCONTRACT3JPY_SHIP(String contract3jpy_ship) {
        double douTemp = Double.parseDouble(contract3jpy_ship);
        // Contract-3 JPY ship value, formatted the same way as the loan side.
        contract3JpyShip = NumberFormatUtil.formatNumber(douTemp);
    }

    /**
     * @return CONTRACT3_USD_LOAN を戻します。
     */
    public String getCONTRACT3USD_LOAN() {
        return contract3UsdLoan;
    }

    /**
     * @param contract3usd_loan CONTRACT3_USD_LOAN を設定します。
     */
    public void setCONTRACT3USD_LOAN(String contract3usd_loan) {
        double douTemp = Double.parseDouble(contract3usd_loan);
        // Contract-3 USD loan: parse, then two-argument format.
        contract3UsdLoan = NumberFormatUtil.formatNumber(douTemp, 2);
    }

    /**
     * @return CONTRACT3_USD_SHIP を戻します。
     */
    public String getCONTRACT3USD_SHIP() {
        return contract3UsdShip;
    }

    /**
     * @param contract3usd_ship CONTRACT3_USD_SHIP を設定します。
     */
    public void setCONTRACT3USD_SHIP(String contract3usd_ship) {
        double douTemp = Double.parseDouble(contract3usd_ship);
        // Contract-3 USD ship: parse, then two-argument format.
        contract3UsdShip = NumberFormatUtil.formatNumber(douTemp, 2);
    }

    /**
     * @return CONTRACTPRICE_JPY を戻します。
     */
    public String getCONTRACTPRICE_JPY() {
        return contractPriceJpy;
    }

    /**
     * @param contractprice_jpy CONTRACTPRICE_JPY を設定します。
     */
    public void setCONTRACTPRICE_JPY(String contractprice_jpy) {
        double douTemp = Double.parseDouble(contractprice_jpy);
        // The JPY contract price feeds index 6 and the sixth token of toString; it uses the
        // one-argument formatter.
        contractPriceJpy = NumberFormatUtil.formatNumber(douTemp);
    }

    /**
     * @return CONTRACTPRICE_USD を戻します。
     */
    public String getCONTRACTPRICE_USD() {
        return contractPriceUsd;
    }

    /**
     * @param contractprice_usd CONTRACTPRICE_USD を設定します。
     */
    public void setCONTRACTPRICE_USD(String contractprice_usd) {
        double douTemp = Double.parseDouble(contractprice_usd);
        // The USD contract price feeds index 5 and is formatted with the two-argument form; it
        // pairs positionally with loanAmountUsd at index 34.
        contractPriceUsd = NumberFormatUtil.formatNumber(douTemp, 2);
    }

    /**
     * @return DELIVERYDATE_LOAN を戻します。
     */
    public String getDELIVERYDATE_LOAN() {
        return deliveryDateLoan;
    }

    /**
     * @param deliverydate_loan DELIVERYDATE_LOANを設定します。
     */
    public void setDELIVERYDATE_LOAN(String deliverydate_loan) {
        // Delivery loan date via toDateForm, the last milestone date on the loan side.
        deliveryDateLoan = toDateForm(deliverydate_loan);
    }

    /**
     * @return DELIVERYDATE_SHIP を戻します。
     */
    public String getDELIVERYDATE_SHIP() {
        return deliveryDateShip;
    }

    /**
     * @param deliverydate_ship DELIVERYDATE_SHIP を設定します。
     */
    public void setDELIVERYDATE_SHIP(String deliverydate_ship) {
        // Delivery ship date via toDateForm.
        deliveryDateShip = toDateForm(deliverydate_ship);
    }

    /**
     * @return DELIVERYJPY_LOAN を戻します。
     */
    public String getDELIVERYJPY_LOAN() {
        return deliveryJpyLoan;
    }

    /**
     * @param deliveryjpy_loan DELIVERYJPY_LOAN を設定します。
     */
    public void setDELIVERYJPY_LOAN(String deliveryjpy_loan) {
        double douTemp = Double.parseDouble(deliveryjpy_loan);
        // Delivery JPY loan, parse then one-argument format.
        deliveryJpyLoan = NumberFormatUtil.formatNumber(douTemp);
    }

    /**
     * @return DELIVERYJPY_SHIP を戻します。
     */
    public String getDELIVERYJPY_SHIP() {
        return deliveryJpyShip;
    }

    /**
     * @param deliveryjpy_ship DELIVERYJPY_SHIP を設定します。
     */
    public void setDELIVERYJPY_SHIP(String deliveryjpy_ship) {
        double douTemp = Double.parseDouble(deliveryjpy_ship);
        // Delivery JPY ship, parse then one-argument format.
        deliveryJpyShip = NumberFormatUtil.formatNumber(douTemp);
    }

    /**
     * @return DELIVERYUSD_LOAN を戻します。
     */
    public String getDELIVERYUSD_LOAN() {
        return deliveryUsdLoan;
    }

    /**
     * @param deliveryusd_loan DELIVERYUSD_LOAN を設定します。
     */
    public void setDELIVERYUSD_LOAN(String deliveryusd_loan) {
        double douTemp = Double.parseDouble(deliveryusd_loan);
        // Delivery USD loan, parse then two-argument format.
        deliveryUsdLoan = NumberFormatUtil.formatNumber(douTemp, 2);
    }

    /**
     * @return DELIVERYUSD_SHIP を戻します。
     */
    public String getDELIVERYUSD_SHIP() {
        return deliveryUsdShip;
    }

    /**
     * @param deliveryusd_ship DELIVERYUSD_SHIP を設定します。
     */
    public void setDELIVERYUSD_SHIP(String deliveryusd_ship) {
        double douTemp = Double.parseDouble(deliveryusd_ship);
        // Delivery USD ship, parse then two-argument format.
        deliveryUsdShip = NumberFormatUtil.formatNumber(douTemp, 2);
    }

    /**
     * @return HULLNO を戻します。
     */
    public String getHULLNO() {
        return hullNo;
    }

    /**
     * @param hullno HULLNO を設定します。
     */
    public void setHULLNO(String hullno) {
        // Stored exactly as given, with no null check and no formatting, unlike builder, type and
        // lender; a null here appears as "null" in toString and as a null element at index 4.
        hullNo = hullno;
    }

    /**
     * @return KAI_NAME_S を戻します。
     */
    public String getKAI_NAME_S() {
        return kaiName;
    }

    /**
     * @param kai_name_s KAI_NAME_S を設定します。
     */
    public void setKAI_NAME_S(String kai_name_s) {
        // Null becomes "" so the company-name column at index 1 is never null.
        if (kai_name_s == null) {
            kai_name_s = "";
        }
        kaiName = kai_name_s;
    }

    /**
     * @return KEELLAYINGDATE_LOAN を戻します。
     */
    public String getKEELLAYINGDATE_LOAN() {
        return keelLayingDateLoan;
    }

    /**
     * @param keellayingdate_loan KEELLAYINGDATE_LOANを設定します。
     */
    public void setKEELLAYINGDATE_LOAN(String keellayingdate_loan) {
        // Keel-laying loan date through toDateForm.
        keelLayingDateLoan = toDateForm(keellayingdate_loan);
    }

    /**
     * @return KEELLAYINGDATE_SHIP を戻します。
     */
    public String getKEELLAYINGDATE_SHIP() {
        return keelLayingDateShip;
    }

    /**
     * @param keellayingdate_ship KEELLAYINGDATE_SHIP を設定します。
     */
    public void setKEELLAYINGDATE_SHIP(String keellayingdate_ship) {
        // Keel-laying ship date through toDateForm.
        keelLayingDateShip = toDateForm(keellayingdate_ship);
    }

    /**
     * @return KEELLAYINGJPY_LOAN を戻します。
     */
    public String getKEELLAYINGJPY_LOAN() {
        return keelLayingJpyLoan;
    }

    /**
     * @param keellayingjpy_loan KEELLAYINGJPY_LOAN を設定します。
     */
    public void setKEELLAYINGJPY_LOAN(String keellayingjpy_loan) {
        double douTemp = Double.parseDouble(keellayingjpy_loan);
        // Keel-laying JPY loan, one-argument format.
        keelLayingJpyLoan = NumberFormatUtil.formatNumber(douTemp);
    }

    /**
     * @return KEELLAYINGJPY_SHIP を戻します。
     */
    public String getKEELLAYINGJPY_SHIP() {
        return keelLayingJpyShip;
    }

    /**
     * @param keellayingjpy_ship KEELLAYINGJPY_SHIP を設定します。
     */
    public void setKEELLAYINGJPY_SHIP(String keellayingjpy_ship) {
        double douTemp = Double.parseDouble(keellayingjpy_ship);
        // Keel-laying JPY ship, one-argument format.
        keelLayingJpyShip = NumberFormatUtil.formatNumber(douTemp);
    }

    /**
     * @return KEELLAYINGUSD_LOAN を戻します。
     */
    public String getKEELLAYINGUSD_LOAN() {
        return keelLayingUsdLoan;
    }

    /**
     * @param keellayingusd_loan KEELLAYINGUSD_LOAN を設定します。
     */
    public void setKEELLAYINGUSD_LOAN(String keellayingusd_loan) {
        double douTemp = Double.parseDouble(keellayingusd_loan);
        // Keel-laying USD loan, two-argument format.
        keelLayingUsdLoan = NumberFormatUtil.formatNumber(douTemp, 2);
    }

    /**
     * @return KEELLAYINGUSD_SHIP を戻します。
     */
    public String getKEELLAYINGUSD_SHIP() {
        return keelLayingUsdShip;
    }

    /**
     * @param keellayingusd_ship KEELLAYINGUSD_SHIP を設定します。
     */
    public void setKEELLAYINGUSD_SHIP(String keellayingusd_ship) {
        double douTemp = Double.parseDouble(keellayingusd_ship);
        // Keel-laying USD ship, two-argument format.
        keelLayingUsdShip = NumberFormatUtil.formatNumber(douTemp, 2);
    }

    /**
     * @return LAUNCHINGDATE_LOAN を戻します。
     */
    public String getLAUNCHINGDATE_LOAN() {
        return launchingDateLoan;
    }

    /**
     * @param launchingdate_loan LAUNCHINGDATE_LOANを設定します。
     */
    public void setLAUNCHINGDATE_LOAN(String launchingdate_loan) {
        // Launching loan date through toDateForm.
        launchingDateLoan = toDateForm(launchingdate_loan);
    }

    /**
     * @return LAUNCHINGDATE_SHIP を戻します。
     */
    public String getLAUNCHINGDATE_SHIP() {
        return launchingDateShip;
    }

    /**
     * @param launchingdate_ship LAUNCHINGDATE_SHIP を設定します。
     */
    public void setLAUNCHINGDATE_SHIP(String launchingdate_ship) {
        // Launching ship date through toDateForm.
        launchingDateShip = toDateForm(launchingdate_ship);
    }

    /**
     * @return LAUNCHINGJPY_LOAN を戻します。
     */
    public String getLAUNCHINGJPY_LOAN() {
        return launchingJpyLoan;
    }

    /**
     * @param launchingjpy_loan LAUNCHINGJPY_LOAN を設定します。
     */
    public void setLAUNCHINGJPY_LOAN(String launchingjpy_loan) {
        double douTemp = Double.parseDouble(launchingjpy_loan);
        // Launching JPY loan, one-argument format.
        launchingJpyLoan = NumberFormatUtil.formatNumber(douTemp);
    }

    /**
     * @return LAUNCHINGJPY_SHIP を戻します。
     */
    public String getLAUNCHINGJPY_SHIP() {
        return launchingJpyShip;
    }

    /**
     * @param launchingjpy_ship LAUNCHINGJPY_SHIP を設定します。
     */
    public void setLAUNCHINGJPY_SHIP(String launchingjpy_ship) {
        double douTemp = Double.parseDouble(launchingjpy_ship);
        // Launching JPY ship, one-argument format.
        launchingJpyShip = NumberFormatUtil.formatNumber(douTemp);
    }

    /**
     * @return LAUNCHINGUSD_LOAN を戻します。
     */
    public String getLAUNCHINGUSD_LOAN() {
        return launchingUsdLoan;
    }

    /**
     * @param launchingusd_loan LAUNCHINGUSD_LOAN を設定します。
     */
    public void setLAUNCHINGUSD_LOAN(String launchingusd_loan) {
        double douTemp = Double.parseDouble(launchingusd_loan);
        // Launching USD loan, two-argument format.
        launchingUsdLoan = NumberFormatUtil.formatNumber(douTemp, 2);
    }

    /**
     * @return LAUNCHINGUSD_SHIP を戻します。
     */
    public String getLAUNCHINGUSD_SHIP() {
        return launchingUsdShip;
    }

    /**
     * @param launchingusd_ship LAUNCHINGUSD_SHIP を設定します。
     */
    public void setLAUNCHINGUSD_SHIP(String launchingusd_ship) {
        double douTemp = Double.parseDouble(launchingusd_ship);
        // Launching USD ship, two-argument format.
        launchingUsdShip = NumberFormatUtil.formatNumber(douTemp, 2);
    }

    /**
     * @return LENDER を戻します。
     */
    public String getLENDER() {
        return lender;
    }

    /**
     * @param lender LENDER を設定します。
     */
    public void setLENDER(String lender) {
        // Null becomes "", so the lender column at index 31 is empty rather than "null" when no
        // lender is recorded.
        if (lender == null) {
            lender = "";
        }
        this.lender = lender;
    }

    /**
     * @return LOANAMOUNT_JPY を戻します。
     */
    public String getLOANAMOUNT_JPY() {
        return loanAmountJpy;
    }

    /**
     * @param loanamount_jpy LOANAMOUNT_JPY を設定します。
     */
    public void setLOANAMOUNT_JPY(String loanamount_jpy) {
        double douTemp = Double.parseDouble(loanamount_jpy);
        // The JPY loan amount sits at index 35, opposite contractPriceJpy at 6; one-argument
        // format.
        loanAmountJpy = NumberFormatUtil.formatNumber(douTemp);
    }

    /**
     * @return LOANAMOUNT_USD を戻します。
     */
    public String getLOANAMOUNT_USD() {
        return loanAmountUsd;
    }

    /**
     * @param loanamount_usd LOANAMOUNT_USD を設定します。
     */
    public void setLOANAMOUNT_USD(String loanamount_usd) {
        double douTemp = Double.parseDouble(loanamount_usd);
        // The USD loan amount sits at index 34, opposite contractPriceUsd at 5; two-argument
        // format.
        loanAmountUsd = NumberFormatUtil.formatNumber(douTemp, 2);
    }

    /**
     * @return MONTHTOTALJPY_LOAN を戻します。
     */
    public String getMONTHTOTALJPY_LOAN() {
        return monthTotalJpyLoan;
    }

    /**
     * @param monthtotaljpy_loan MONTHTOTALJPY_LOAN を設定します。
     */
    public void setMONTHTOTALJPY_LOAN(String monthtotaljpy_loan) {
        double douTemp = Double.parseDouble(monthtotaljpy_loan);
        // Monthly JPY loan total; the value is supplied by the caller, and no field of this class
        // is summed to produce it.
        monthTotalJpyLoan = NumberFormatUtil.formatNumber(douTemp);
    }

    /**
     * @return MONTHTOTALJPY_SHIP を戻します。
     */
    public String getMONTHTOTALJPY_SHIP() {
        return monthTotalJpyShip;
    }

    /**
     * @param monthtotaljpy_ship MONTHTOTALJPY_SHIP を設定します。
     */
    public void setMONTHTOTALJPY_SHIP(String monthtotaljpy_ship) {
        double douTemp = Double.parseDouble(monthtotaljpy_ship);
        // Monthly JPY ship total, supplied by the caller and only parsed and formatted here.
        monthTotalJpyShip = NumberFormatUtil.formatNumber(douTemp);
    }

    /**
     * @return MONTHTOTALUSD_LOAN を戻します。
     */
    public String getMONTHTOTALUSD_LOAN() {
        return monthTotalUsdLoan;
    }

    /**
     * @param monthtotalusd_loan MONTHTOTALUSD_LOAN を設定します。
     */
    public void setMONTHTOTALUSD_LOAN(String monthtotalusd_loan) {
        double douTemp = Double.parseDouble(monthtotalusd_loan);
        // Monthly USD loan total, two-argument format; it is the final value in both outputs.
        monthTotalUsdLoan = NumberFormatUtil.formatNumber(douTemp, 2);
    }

    /**
     * @return MONTHTOTALUSD_SHIP を戻します。
     */
    public String getMONTHTOTALUSD_SHIP() {
        return monthTotalUsdShip;
    }

    /**
     * @param monthtotalusd_ship MONTHTOTALUSD_SHIP を設定します。
     */
    public void setMONTHTOTALUSD_SHIP(String monthtotalusd_ship) {
        double douTemp = Double.parseDouble(monthtotalusd_ship);
        // Monthly USD ship total, two-argument format.
        monthTotalUsdShip = NumberFormatUtil.formatNumber(douTemp, 2);
    }

    /**
     * @return TYPE を戻します。
     */
    public String getTYPE() {
        return type;
    }

    /**
     * @param type TYPE を設定します。
     */
    public void setTYPE(String type) {
        // Null becomes "", keeping the type column at index 3 empty instead of "null".
        if (type == null) {
            type = "";
        }
        this.type = type;
    }

    /**
     * 日付文字列を年月日形式に変換する。空または変換できない場合は空文字
     * @param inDate
     * @return 変換フォーマット
     */
    String toDateForm(String inDate) {
        String returnDate = "";

        // Inputs that Util.isNullOrEmpty accepts never reach DateUtil, so the parser is only
        // called with content and the result for them is "".
        if (Util.isNullOrEmpty(inDate)) {
            returnDate = "";
        } else {
            try {
                // Parsing and then re-formatting normalises the layout. Only ParseException is
                // caught, so any runtime exception from DateUtil still propagates to the setter's
                // caller.
                returnDate = DateUtil.toYMDString(DateUtil.toYMDDate(inDate));
            } catch (ParseException e) {
                // A date that cannot be parsed blanks the column instead of aborting the whole
                // row, which is why the date setters, unlike the numeric ones, never throw on bad
                // text.
                returnDate = "";
            }
        }
        // The result is either "" or toYMDString's output, never null, so the date fields keep
        // their non-null default invariant.
        return returnDate;
    }
}
