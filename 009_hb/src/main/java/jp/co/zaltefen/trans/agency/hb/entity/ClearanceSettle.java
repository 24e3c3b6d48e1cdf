/*
 * Holds one settlement row as codes, names, five Date fields, four BigDecimal amounts, reference
 * numbers and two int values, filled through setters and read back through getters. Two methods
 * turn the row into output, and both emit the same 24 values in the same fixed order: toString
 * joins them with "/", and toObjectArray returns them as a List. Both render each Date through
 * DateUtil.toYMDString, or as an empty string when it is null. Both pass every amount through
 * NumberFormatUtil.formatNumber with decKeta0. decKeta0 is read only as that formatting argument
 * and never appears in either output.
 */
package jp.co.zaltefen.trans.agency.hb.entity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;

/**
 * 清算リストEntity
 */
public class ClearanceSettle implements TInterfaceHasToObjectArray {

    /** テーブル名 */
    public static final String TABLE = "HB_DEAL_HDR";

    /** Ｂ／Ｌ船社コード */
    private String shipCode;

    /** Ｂ／Ｌ船社コード */
    private String triCode;

    /** 取引先名 */
    private String triNameS;

    /** 船舶名 */
    private String vesselNames;

    /** 航海 */
    private String voyage;

    /** Ｐ／Ｐ名 */
    private String ppName;

    /** 積地コード */
    private String portCode;

    /** 揚地名 */
    private String portNames;

    /** 殻船日 */
    private Date shpAllDate;

    /** 殻修日 */
    private Date shpSaiDate;

    /** 貨物代金 */
    private BigDecimal advance;

    /** 利息 */
    private BigDecimal interest;

    /** 立替他 */
    private BigDecimal revenue;

    /** 調整金額 */
    private BigDecimal adjAmount;

    /** 決済AD日 */
    private Date hddAdDate;

    /** 決済現金日 */
    private Date adCashDate;

    /** 決済請求No */
    private String adSeiNo;

    /** 決済伝票No */
    private String adDenNo;

    /** 仕入伝票No */
    private String denNo;

    /** 決裁区分 */
    private int compKbn;

    /** 決裁行番 */
    private int hddGyoNo;

    /** 取引先コード */
    private String hdhTriCode;

    /** 取引先担当者コード */
    private String hdhTkCode;

    /** 決裁日 */
    private Date hdhDate;

    /**
     * Formatting argument shared by all four amounts in toString and toObjectArray. It is boxed,
     * so it stays null until setDEC_KETA0 is called, and whatever NumberFormatUtil does with null
     * is decided there, not here.
     */
    private Integer decKeta0;

    /**
     * @return DEC_KETA0
     */
    public Integer getDEC_KETA0() {
        return decKeta0;
    }

    /**
     * @param decKeta0 DEC_KETA0
     */
    public void setDEC_KETA0(Integer decKeta0) {
        this.decKeta0 = decKeta0;
    }

    /**
     * @return HDH_TK_CODE
     */
    public String getHDH_TK_CODE() {
        return hdhTkCode;
    }

    /**
     * @param hdhTkCode HDH_TK_CODE
     */
    public void setHDH_TK_CODE(String hdhTkCode) {
        this.hdhTkCode = hdhTkCode;
    }

    /**
     * @return HDH_TRI_CODE
     */
    public String getHDH_TRI_CODE() {
        return hdhTriCode;
    }

    /**
     * @param hdhTriCode HDH_TRI_CODE
     */
    public void setHDH_TRI_CODE(String hdhTriCode) {
        this.hdhTriCode = hdhTriCode;
    }

    /**
     * @return HDD_GYO_NO
     */
    public int getHDD_GYO_NO() {
        // hddGyoNo is a primitive int, so a row whose setter was never called reports 0 rather
        // than null, and both output methods emit that 0.
        return hddGyoNo;
    }

    /**
     * @param hddGyoNo HDD_GYO_NO
     */
    public void setHDD_GYO_NO(int hddGyoNo) {
        this.hddGyoNo = hddGyoNo;
    }

    /**
     * @return COMP_KBN
     */
    public int getCOMP_KBN() {
        // compKbn is also a primitive int with a default of 0. A caller cannot tell an unset value
        // from an explicit 0.
        return compKbn;
    }

    /**
     * @param compKbn COMP_KBN
     */
    public void setCOMP_KBN(int compKbn) {
        this.compKbn = compKbn;
    }

    /**
     * @return DEN_NO
     */
    public String getDEN_NO() {
        return denNo;
    }

    /**
     * @param denNo DEN_NO
     */
    public void setDEN_NO(String denNo) {
        this.denNo = denNo;
    }

    /**
     * @return AD_DEN_NO
     */
    public String getAD_DEN_NO() {
        return adDenNo;
    }

    /**
     * @param adDenNo AD_DEN_NO
     */
    public void setAD_DEN_NO(String adDenNo) {
        this.adDenNo = adDenNo;
    }

    /**
     * @return AD_SEI_NO
     */
    public String getAD_SEI_NO() {
        return adSeiNo;
    }

    /**
     * @param adSeiNo AD_SEI_NO
     */
    public void setAD_SEI_NO(String adSeiNo) {
        this.adSeiNo = adSeiNo;
    }

    /**
     * @return PORT_CODE
     */
    public String getPORT_CODE() {
        return portCode;
    }

    /**
     * @param portCode PORT_CODE
     */
    public void setPORT_CODE(String portCode) {
        this.portCode = portCode;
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
     * @return ADJ_AMOUNT
     */
    public BigDecimal getADJ_AMOUNT() {
        return adjAmount;
    }

    /**
     * @param adjAmount ADJ_AMOUNT
     */
    public void setADJ_AMOUNT(BigDecimal adjAmount) {
        this.adjAmount = adjAmount;
    }

    /**
     * @return advance
     */
    public BigDecimal getADVANCE() {
        return advance;
    }

    /**
     * @param advance advance
     */
    public void setADVANCE(BigDecimal advance) {
        this.advance = advance;
    }

    /**
     * @return interest
     */
    public BigDecimal getINTEREST() {
        return interest;
    }

    /**
     * @param interest interest
     */
    public void setINTEREST(BigDecimal interest) {
        this.interest = interest;
    }

    /**
     * @return revenue
     */
    public BigDecimal getREVENUE() {
        return revenue;
    }

    /**
     * @param revenue revenue
     */
    public void setREVENUE(BigDecimal revenue) {
        this.revenue = revenue;
    }

    /**
     * @return SHIP_CODE
     */
    public String getSHIP_CODE() {
        return shipCode;
    }

    /**
     * @param shipCode SHIP_CODE
     */
    public void setSHIP_CODE(String shipCode) {
        this.shipCode = shipCode;
    }

    /**
     * @return AD_CASH_DATE
     */
    public Date getAD_CASH_DATE() {
        return adCashDate;
    }

    /**
     * @param adCashDate AD_CASH_DATE
     */
    public void setAD_CASH_DATE(Date adCashDate) {
        this.adCashDate = adCashDate;
    }

    /**
     * @return HDD_AD_DATE
     */
    public Date getHDD_AD_DATE() {
        return hddAdDate;
    }

    /**
     * @param hddAdDate HDD_AD_DATE
     */
    public void setHDD_AD_DATE(Date hddAdDate) {
        this.hddAdDate = hddAdDate;
    }

    /**
     * @return HDH_DATE
     */
    public Date getHDH_DATE() {
        return hdhDate;
    }

    /**
     * @param hdhDate HDH_DATE
     */
    public void setHDH_DATE(Date hdhDate) {
        this.hdhDate = hdhDate;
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
     * @return TRI_NAME_S
     */
    public String getTRI_NAME_S() {
        return triNameS;
    }

    /**
     * @param triNameS TRI_NAME_S
     */
    public void setTRI_NAME_S(String triNameS) {
        this.triNameS = triNameS;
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
     * @return VOYAGE
     */
    public String getVOYAGE() {
        return voyage;
    }

    /**
     * @param voyage VOYAGE
     */
    public void setVOYAGE(String voyage) {
        this.voyage = voyage;
    }

    /**
     * 文字列変換
     * 
     * @return 文字列
     */
    @Override
    public String toString() {
        // Builds a single line of all 24 row values in the same order as toObjectArray. Dates
        // become YMD strings or empty text, amounts become formatNumber results, and every other
        // field is appended as it stands.
        StringBuffer sb = new StringBuffer("");

        // The first value is appended with an empty prefix and each later one with "/", so the
        // result has no leading or trailing separator. A null String field is written as the text
        // "null" by StringBuffer, so shipCode "A" with a null triCode starts "A/null/".
        sb.append("").append(shipCode);
        sb.append("/").append(triCode);
        sb.append("/").append(triNameS);
        sb.append("/").append(vesselNames);
        sb.append("/").append(voyage);
        sb.append("/").append(ppName);
        sb.append("/").append(portCode);
        sb.append("/").append(portNames);

        // 殻船日
        if (shpAllDate != null) {
            // A date is formatted only when present. The null branch below still appends "/" so
            // that every later value keeps its position.
            sb.append("/").append(DateUtil.toYMDString(shpAllDate));
        } else {
            // An empty segment, not "null", marks a missing date. For example, portNames "X"
            // followed by a null shpAllDate gives "X//" before the next value.
            sb.append("/").append("");
        }

        // 殻修日
        if (shpSaiDate != null) {
            sb.append("/").append(DateUtil.toYMDString(shpSaiDate));
        } else {
            sb.append("/").append("");
        }

        // 桁数で文字列変更
        sb.append("/").append(NumberFormatUtil.formatNumber(advance, decKeta0));
        sb.append("/").append(NumberFormatUtil.formatNumber(interest, decKeta0));
        sb.append("/").append(NumberFormatUtil.formatNumber(revenue, decKeta0));
        sb.append("/").append(NumberFormatUtil.formatNumber(adjAmount, decKeta0));

        // 決済陸揚日
        if (hddAdDate != null) {
            sb.append("/").append(DateUtil.toYMDString(hddAdDate));
        } else {
            sb.append("/").append("");
        }

        // 決済入金日
        if (adCashDate != null) {
            sb.append("/").append(DateUtil.toYMDString(adCashDate));
        } else {
            sb.append("/").append("");
        }

        sb.append("/").append(adSeiNo);
        sb.append("/").append(adDenNo);
        sb.append("/").append(denNo);
        // The int fields append as plain decimal digits with no formatting, and they show 0 when
        // never set.
        sb.append("/").append(compKbn);
        sb.append("/").append(hddGyoNo);
        sb.append("/").append(hdhTriCode);
        sb.append("/").append(hdhTkCode);

        // 決裁日
        if (hdhDate != null) {
            sb.append("/").append(DateUtil.toYMDString(hdhDate));
        } else {
            sb.append("/").append("");
        }

        return sb.toString();
    }

    /**
     * 配列で返す
     * 
     * @return 配列
     */
    public List<Object> toObjectArray() {

        // Returns the row as a List of exactly 24 entries in the same order as toString, one add
        // per value. Each value's position in the list is fixed by the order of the adds below.
        List<Object> list = new ArrayList<Object>();

        // String fields are added as references, so a null field stays null in the list, unlike
        // toString, which prints "null".
        list.add(shipCode);
        list.add(triCode);
        list.add(triNameS);
        list.add(vesselNames);
        list.add(voyage);
        list.add(ppName);
        list.add(portCode);
        list.add(portNames);

        // 殻船日
        if (shpAllDate != null) {
            // Dates are stored as YMD strings, so positions 8, 9, 14, 15 and 23 always hold a
            // String, either formatted or empty.
            list.add(DateUtil.toYMDString(shpAllDate));
        } else {
            list.add("");
        }

        // 殻修日
        if (shpSaiDate != null) {
            list.add(DateUtil.toYMDString(shpSaiDate));
        } else {
            list.add("");
        }

        // 桁数で文字列変更
        list.add(NumberFormatUtil.formatNumber(advance, decKeta0));
        list.add(NumberFormatUtil.formatNumber(interest, decKeta0));
        list.add(NumberFormatUtil.formatNumber(revenue, decKeta0));
        list.add(NumberFormatUtil.formatNumber(adjAmount, decKeta0));

        // 決済陸揚
        if (hddAdDate != null) {
            list.add(DateUtil.toYMDString(hddAdDate));
        } else {
            list.add("");
        }

        // 決済入金
        if (adCashDate != null) {
            list.add(DateUtil.toYMDString(adCashDate));
        } else {
            list.add("");
        }

        list.add(adSeiNo);
        list.add(adDenNo);
        list.add(denNo);
        // compKbn and hddGyoNo are autoboxed to Integer at positions 19 and 20, and are never
        // null.
        list.add(compKbn);
        list.add(hddGyoNo);
        list.add(hdhTriCode);
        list.add(hdhTkCode);

        // hdhDate fills the final position, 23, with the same null-to-empty rule as the other
        // dates.
        if (hdhDate != null) {
            list.add(DateUtil.toYMDString(hdhDate));
        } else {
            list.add("");
        }

        return list;
    }
}
