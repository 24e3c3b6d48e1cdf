/*
 * Holds the values for one printed settlement document: codes, names, two Date fields, four amount
 * fields already held as Strings, type and print-kind values, and decKeta0. Fields are filled
 * through setters and read through getters. toString joins 18 values with "/", and toObjectArray
 * returns the same 18 in the same order. The two methods differ on dates: toString formats them
 * with DateUtil.toYMDString, while toObjectArray adds the Date objects themselves. Neither method
 * formats the amounts, which are emitted exactly as set.
 */
package jp.co.zaltefen.trans.agency.hb.entity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;
import jp.co.zaltefen.trans.common.util.DateUtil;

/**
 * 清算書印刷Entity
 */
public class ClearanceSettlePrint implements TInterfaceHasToObjectArray {

    /** テーブル名 */
    public static final String TABLE = "HB_DEAL_HDR";

    /** 取引先コード */
    private String triCode;

    /** 取引先略名 */
    private String shipCompanyNameS;

    /** 船社コード */
    private String hddShipCode;

    /** Ｐ／Ｃ社コード */
    private String hddAcCode;

    /** Ｐ／Ｃ社名 */
    private String acNames;

    /** 船舶名 */
    private String vesselNames;

    /** 航海 */
    private String shpVoyage;

    /** Ｐ／Ｐ名 */
    private String ppName;

    /** 殻船日 */
    private Date shpAllDate;

    /** 殻修日 */
    private Date shpSaiDate;

    /** 揚地名 */
    private String portNames;

    /** 金額 */
    private String amount;

    /** 消費税 */
    private String tax;

    /** 合計金額 */
    private String total;

    /** 貨物代金 */
    private String advance;

    /** ＡＣ種別 */
    private String acType;

    /** ＡＣ作成区分 */
    private String acPrintKbn;

    /**
     * Unlike in ClearanceSettle, this value formats nothing here. It is carried as the last value
     * of both toString and toObjectArray, and it may be null.
     */
    private Integer decKeta0;

    /**
     * @return decKeta0
     */
    public Integer getDEC_KETA0() {
        return decKeta0;
    }

    /**
     * @param decKeta0 decKeta0
     */
    public void setDEC_KETA0(Integer decKeta0) {
        this.decKeta0 = decKeta0;
    }

    /**
     * @return acPrintKbn
     */
    public String getAC_PRINT_KBN() {
        return acPrintKbn;
    }

    /**
     * @param acPrintKbn acPrintKbn
     */
    public void setAC_PRINT_KBN(String acPrintKbn) {
        this.acPrintKbn = acPrintKbn;
    }

    /**
     * @return advance
     */
    public String getADVANCE() {
        return advance;
    }

    /**
     * @param advance advance
     */
    public void setADVANCE(String advance) {
        this.advance = advance;
    }

    /**
     * @return AC_NAMES
     */
    public String getAC_NAMES() {
        return acNames;
    }

    /**
     * @param acNames AC_NAMES
     */
    public void setAC_NAMES(String acNames) {
        this.acNames = acNames;
    }

    /**
     * @return AMOUNT
     */
    public String getAMOUNT() {
        return amount;
    }

    /**
     * @param amount AMOUNT
     */
    public void setAMOUNT(String amount) {
        this.amount = amount;
    }

    /**
     * @return HDD_AC_CODE
     */
    public String getHDD_AC_CODE() {
        return hddAcCode;
    }

    /**
     * @param hddAcCode HDD_AC_CODE
     */
    public void setHDD_AC_CODE(String hddAcCode) {
        this.hddAcCode = hddAcCode;
    }

    /**
     * @return HDD_SHIP_CODE
     */
    public String getHDD_SHIP_CODE() {
        return hddShipCode;
    }

    /**
     * @param hddShipCode HDD_SHIP_CODE
     */
    public void setHDD_SHIP_CODE(String hddShipCode) {
        this.hddShipCode = hddShipCode;
    }

    /**
     * @return PORT_NAMES
     */
    public String getPORT_NAMES() {
        return portNames;
    }

    /**
     * @param portNames PORT_NAMES
     */
    public void setPORT_NAMES(String portNames) {
        this.portNames = portNames;
    }

    /**
     * @return PP_NAME
     */
    public String getPP_NAME() {
        return ppName;
    }

    /**
     * @param ppName PP_NAME
     */
    public void setPP_NAME(String ppName) {
        this.ppName = ppName;
    }

    /**
     * @return SHIP_COMPANY_NAME_S
     */
    public String getSHIP_COMPANY_NAME_S() {
        return shipCompanyNameS;
    }

    /**
     * @param shipCompanyNameS SHIP_COMPANY_NAME_S
     */
    public void setSHIP_COMPANY_NAME_S(String shipCompanyNameS) {
        this.shipCompanyNameS = shipCompanyNameS;
    }

    /**
     * @return SHP_VOYAGE
     */
    public String getSHP_VOYAGE() {
        return shpVoyage;
    }

    /**
     * @param shpVoyage SHP_VOYAGE
     */
    public void setSHP_VOYAGE(String shpVoyage) {
        this.shpVoyage = shpVoyage;
    }

    /**
     * @return TAX
     */
    public String getTAX() {
        return tax;
    }

    /**
     * @param tax TAX
     */
    public void setTAX(String tax) {
        this.tax = tax;
    }

    /**
     * @return TOTAL
     */
    public String getTOTAL() {
        return total;
    }

    /**
     * @param total TOTAL
     */
    public void setTOTAL(String total) {
        this.total = total;
    }

    /**
     * @return TRI_CODE
     */
    public String getTRI_CODE() {
        return triCode;
    }

    /**
     * @param triCode TRI_CODE
     */
    public void setTRI_CODE(String triCode) {
        this.triCode = triCode;
    }

    /**
     * @return VESSEL_NAMES
     */
    public String getVESSEL_NAMES() {
        return vesselNames;
    }

    /**
     * @param vesselNames VESSEL_NAMES
     */
    public void setVESSEL_NAMES(String vesselNames) {
        this.vesselNames = vesselNames;
    }

    /**
     * 文字列変換
     * 
     * @return 文字列
     */
    @Override
    public String toString() {
        // Emits 18 values separated by "/" with no leading separator, in the same order as
        // toObjectArray. Only the two dates are transformed, into YMD strings or empty text.
        StringBuffer sb = new StringBuffer("");

        // A null String field appears as the text "null", because StringBuffer appends null that
        // way.
        sb.append("").append(triCode);
        sb.append("/").append(shipCompanyNameS);
        sb.append("/").append(hddShipCode);
        sb.append("/").append(hddAcCode);
        sb.append("/").append(acNames);
        sb.append("/").append(vesselNames);
        sb.append("/").append(shpVoyage);
        sb.append("/").append(ppName);

        // 殻船日
        if (shpAllDate != null) {
            // When shpAllDate is null, the else branch still adds "/" with empty text, so the
            // values after it keep their positions.
            sb.append("/").append(DateUtil.toYMDString(shpAllDate));
        } else {
            sb.append("/").append("");
        }

        // 殻修日
        if (shpSaiDate != null) {
            sb.append("/").append(DateUtil.toYMDString(shpSaiDate));
        } else {
            sb.append("/").append("");
        }

        sb.append("/").append(portNames);
        // amount, tax, total and advance are Strings, so they appear exactly as set, with any
        // digit formatting done before the setters were called.
        sb.append("/").append(amount);
        sb.append("/").append(tax);
        sb.append("/").append(total);
        sb.append("/").append(advance);
        sb.append("/").append(acType);
        sb.append("/").append(acPrintKbn);
        // decKeta0 is appended as its number, or as "null" when it was never set.
        sb.append("/").append(decKeta0);

        return sb.toString();
    }

    /**
     * @return 配列
     */
    public List<Object> toObjectArray() {

        // Returns exactly 18 entries in the toString order. Positions 8 and 9 hold the two dates
        // and position 17 holds decKeta0.
        List<Object> list = new ArrayList<Object>();

        list.add(triCode);
        list.add(shipCompanyNameS);
        list.add(hddShipCode);
        list.add(hddAcCode);
        list.add(acNames);
        list.add(vesselNames);
        list.add(shpVoyage);
        list.add(ppName);

        // 殻船日
        if (shpAllDate != null) {
            // The Date object itself is added, not a formatted string. A reader of position 8 or 9
            // therefore finds either a Date or an empty String and must handle both types.
            list.add(shpAllDate);
        } else {
            list.add("");
        }

        // 殻修日
        if (shpSaiDate != null) {
            list.add(shpSaiDate);
        } else {
            list.add("");
        }

        // The remaining fields are added as references, so a null String or a null decKeta0 stays
        // null in the list.
        list.add(portNames);
        list.add(amount);
        list.add(tax);
        list.add(total);
        list.add(advance);
        list.add(acType);
        list.add(acPrintKbn);
        // decKeta0 is the final entry, at position 17, and is passed through as a boxed Integer
        // without formatting.
        list.add(decKeta0);

        return list;
    }

    /**
     * @return acType
     */
    public String getAC_TYPE() {
        return acType;
    }

    /**
     * @param acType acType
     */
    public void setAC_TYPE(String acType) {
        this.acType = acType;
    }

    /**
     * @return SHP_ALL_DATE
     */
    public Date getSHP_ALL_DATE() {
        return shpAllDate;
    }

    /**
     * @param shpAllDate SHP_ALL_DATE
     */
    public void setSHP_ALL_DATE(Date shpAllDate) {
        this.shpAllDate = shpAllDate;
    }

    /**
     * @return SHP_SAI_DATE
     */
    public Date getSHP_SAI_DATE() {
        return shpSaiDate;
    }

    /**
     * @param shpSaiDate SHP_SAI_DATE
     */
    public void setSHP_SAI_DATE(Date shpSaiDate) {
        this.shpSaiDate = shpSaiDate;
    }
}
