/*
 * Holds the header of one purchase record: company and vessel codes with their display names,
 * contract status and type, hull, ship type and form, tonnage, building and delivery dates,
 * builder, seller, guarantee and security entries, contract prices in USD and JPY, remarks and a
 * sold flag. It also owns the list of OW_SHIPBUILD_DTL rows that belong to it, and ShipBuildDetail
 * pairs such a header with a single row. Fields are stored and returned as set, with no checks or
 * derived values, and reference fields start at null. Codes and their name fields are set
 * separately, so nothing keeps a name in step with its code.
 */
package jp.co.zaltefen.trans2.ow.model.shipbuild;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Model:購入管理 
 */
public class OW_SHIPBUILD_HDR implements Serializable {

    /*-------------------------*/
    // プロパティー
    /*-------------------------*/

    /** 会社コード */
    protected String cOMPANY_CODE = null;

    /** 会社名 */
    protected String cOMPANY_NAME = null;

    /** 船コード */
    protected String vESSEL_CODE = null;

    /** 船名称 */
    protected String vESSEL_NAME = null;

    /** 契約状態 */
    protected String cONTRACT_STATUS = null;

    /** 契約形態 */
    protected String cONTRACT_TYPE = null;

    /** Hull No */
    protected String hULL_NO = null;

    /** 船種コード */
    protected String sHIP_TYPE = null;

    /** 船種名称 */
    protected String sHIP_TYPE_NAME = null;

    /** 船型コード */
    protected String sHIP_FORM = null;

    /** 船型名 */
    protected String sHIP_FORM_NAME = null;

    /** Capacity */
    protected BigDecimal cAPACITY = null;

    /** D/W */
    protected BigDecimal dWT = null;

    /** L/W */
    protected BigDecimal lWT = null;

    /** 建造契約日 */
    protected Date bUILDING_CONTRACT_DATE = null;

    /** 建造年月 */
    protected Date bUILT_DATE = null;

    /** Builder コード */
    protected String bUILDER_CODE = null;

    /** Builder */
    protected String bUILDER_NAME = null;

    /** Yard コード */
    protected String yARD = null;

    /** Contractor */
    protected String cONTRACTOR = null;

    /** Seller コード */
    protected String sELLER_CODE = null;

    /** Seller */
    protected String sELLER_NAME = null;

    /** Ship Flag */
    protected String sHIP_FLAG = null;

    /** 納船日 */
    protected Date dELIVERY_DATE = null;

    /** 納船時期 */
    protected String dELIVERY_PERIOD = null;

    /** 履行保証 */
    protected String PERFORMANCE_GUARANTEE = null;

    /** 履行保証内容 */
    protected String PERFORMANCE_GUARANTEE_MEMO = null;

    /** 担保 */
    protected String sECURITY = null;

    /** 担保内容 */
    protected String sECURITY_MEMO = null;

    /** 契約金額USD */
    protected BigDecimal cONTRACT_PRICE_USD = null;

    /** 契約金額JPY */
    protected BigDecimal cONTRACT_PRICE_JPY = null;

    /** 譲渡可否 */
    protected String cONTRACT_ASSIGNMENT = null;

    /** 返還保証 */
    protected String rEFUND_GUARANTEE = null;

    /** 返還保証内容 */
    protected String rEFUND_GUARANTEE_NAME = null;

    /** 備考 */
    protected String rEMARKS = null;

    /** 明細 */
    protected List<OW_SHIPBUILD_DTL> sHIPBUILD_DTL = null;
    
    /** 売却済みか否か */
    protected int SOLD_FLG = 0;

    /**
     * @return cOMPANY_CODE
     */
    public String getCOMPANY_CODE() {
        // Returns null until setCOMPANY_CODE is called; cOMPANY_NAME is a separate field and is
        // not looked up from this code.
        return cOMPANY_CODE;
    }

    /**
     * @param cOMPANY_CODE
     */
    public void setCOMPANY_CODE(String cOMPANY_CODE) {
        this.cOMPANY_CODE = cOMPANY_CODE;
    }

    /**
     * @return vESSEL_CODE
     */
    public String getVESSEL_CODE() {
        return vESSEL_CODE;
    }

    /**
     * @param vESSEL_CODE
     */
    public void setVESSEL_CODE(String vESSEL_CODE) {
        // Setting a new vessel code leaves vESSEL_NAME unchanged, and also the detail rows, since
        // each OW_SHIPBUILD_DTL carries its own vESSEL_CODE.
        this.vESSEL_CODE = vESSEL_CODE;
    }

    /**
     * @return cONTRACT_STATUS
     */
    public String getCONTRACT_STATUS() {
        // Contract status and contract type are free String values; no check limits them to a
        // known set of codes.
        return cONTRACT_STATUS;
    }

    /**
     * @param cONTRACT_STATUS
     */
    public void setCONTRACT_STATUS(String cONTRACT_STATUS) {
        this.cONTRACT_STATUS = cONTRACT_STATUS;
    }

    /**
     * @return cONTRACT_TYPE
     */
    public String getCONTRACT_TYPE() {
        return cONTRACT_TYPE;
    }

    /**
     * @param cONTRACT_TYPE
     */
    public void setCONTRACT_TYPE(String cONTRACT_TYPE) {
        this.cONTRACT_TYPE = cONTRACT_TYPE;
    }

    /**
     * @return hULL_NO
     */
    public String getHULL_NO() {
        return hULL_NO;
    }

    /**
     * @param hULL_NO
     */
    public void setHULL_NO(String hULL_NO) {
        // hULL_NO is kept apart from vESSEL_CODE, and the two may be set in either order.
        this.hULL_NO = hULL_NO;
    }

    /**
     * @return sHIP_TYPE (船種)
     */
    public String getSHIP_TYPE() {
        // Returns the ship type code; the readable name is held separately in sHIP_TYPE_NAME and
        // set through setSHIP_TYPE_NAME.
        return sHIP_TYPE;
    }

    /**
     * @param sHIP_TYPE
     */
    public void setSHIP_TYPE(String sHIP_TYPE) {
        this.sHIP_TYPE = sHIP_TYPE;
    }

    /**
     * @return cAPACITY
     */
    public BigDecimal getCAPACITY() {
        // Capacity, dWT and lWT are BigDecimal, so a null return means not entered rather than
        // zero.
        return cAPACITY;
    }

    /**
     * @param cAPACITY
     */
    public void setCAPACITY(BigDecimal cAPACITY) {
        this.cAPACITY = cAPACITY;
    }

    /**
     * @return 建造契約日
     */
    public Date getBUILDING_CONTRACT_DATE() {
        return bUILDING_CONTRACT_DATE;
    }

    /**
     * @param bUILDING_CONTRACT_DATE
     */
    public void setBUILDING_CONTRACT_DATE(Date bUILDING_CONTRACT_DATE) {
        // Stores the caller's Date reference without copying it, so later changes to that Date
        // object show through this header.
        this.bUILDING_CONTRACT_DATE = bUILDING_CONTRACT_DATE;
    }

    /**
     * @return bUILT_DATE (建造年月)
     */
    public Date getBUILT_DATE() {
        // bUILT_DATE is a full Date even though it is labelled as year and month, so any day or
        // time part passed in is kept as given.
        return bUILT_DATE;
    }

    /**
     * @param bUILT_DATE
     */
    public void setBUILT_DATE(Date bUILT_DATE) {
        this.bUILT_DATE = bUILT_DATE;
    }

    /**
     * @return bUILDER_CODE (Builder)
     */
    public String getBUILDER_CODE() {
        return bUILDER_CODE;
    }

    /**
     * @param bUILDER_CODE
     */
    public void setBUILDER_CODE(String bUILDER_CODE) {
        // Setting the builder code leaves bUILDER_NAME unchanged, the same as with seller code and
        // seller name.
        this.bUILDER_CODE = bUILDER_CODE;
    }

    /**
     * @return yARD
     */
    public String getYARD() {
        return yARD;
    }

    /**
     * @param yARD
     */
    public void setYARD(String yARD) {
        // yARD has no matching name field, unlike builder and seller.
        this.yARD = yARD;
    }

    /**
     * @return cONTRACTOR
     */
    public String getCONTRACTOR() {
        return cONTRACTOR;
    }

    /**
     * @param cONTRACTOR
     */
    public void setCONTRACTOR(String cONTRACTOR) {
        // cONTRACTOR is a single String, not a code and name pair like seller.
        this.cONTRACTOR = cONTRACTOR;
    }

    /**
     * @return sHIP_FLAG
     */
    public String getSHIP_FLAG() {
        return sHIP_FLAG;
    }

    /**
     * @param sHIP_FLAG
     */
    public void setSHIP_FLAG(String sHIP_FLAG) {
        this.sHIP_FLAG = sHIP_FLAG;
    }

    /**
     * @return cONTRACT_PRICE_USD
     */
    public BigDecimal getCONTRACT_PRICE_USD() {
        return cONTRACT_PRICE_USD;
    }

    /**
     * @param cONTRACT_PRICE_USD
     */
    public void setCONTRACT_PRICE_USD(BigDecimal cONTRACT_PRICE_USD) {
        // The USD and JPY contract prices are independent; setting one leaves the other as it was.
        this.cONTRACT_PRICE_USD = cONTRACT_PRICE_USD;
    }

    /**
     * @return cONTRACT_PRICE_JPY
     */
    public BigDecimal getCONTRACT_PRICE_JPY() {
        return cONTRACT_PRICE_JPY;
    }

    /**
     * @param cONTRACT_PRICE_JPY
     */
    public void setCONTRACT_PRICE_JPY(BigDecimal cONTRACT_PRICE_JPY) {
        this.cONTRACT_PRICE_JPY = cONTRACT_PRICE_JPY;
    }

    /**
     * @return cONTRACT_ASSIGNMENT
     */
    public String getCONTRACT_ASSIGNMENT() {
        return cONTRACT_ASSIGNMENT;
    }

    /**
     * @param cONTRACT_ASSIGNMENT
     */
    public void setCONTRACT_ASSIGNMENT(String cONTRACT_ASSIGNMENT) {
        // cONTRACT_ASSIGNMENT is stored as a String, so any value the caller passes is kept
        // unchanged.
        this.cONTRACT_ASSIGNMENT = cONTRACT_ASSIGNMENT;
    }

    /**
     * @return rEFUND_GUARANTEE
     */
    public String getREFUND_GUARANTEE() {
        return rEFUND_GUARANTEE;
    }

    /**
     * @param rEFUND_GUARANTEE
     */
    public void setREFUND_GUARANTEE(String rEFUND_GUARANTEE) {
        // rEFUND_GUARANTEE and rEFUND_GUARANTEE_NAME are set separately; changing one does not
        // clear or update the other.
        this.rEFUND_GUARANTEE = rEFUND_GUARANTEE;
    }

    /**
     * @return rEFUND_GUARANTEE_NAME
     */
    public String getREFUND_GUARANTEE_NAME() {
        return rEFUND_GUARANTEE_NAME;
    }

    /**
     * @param rEFUND_GUARANTEE_NAME
     */
    public void setREFUND_GUARANTEE_NAME(String rEFUND_GUARANTEE_NAME) {
        this.rEFUND_GUARANTEE_NAME = rEFUND_GUARANTEE_NAME;
    }

    /**
     * @return rEMARKS
     */
    public String getREMARKS() {
        return rEMARKS;
    }

    /**
     * @param rEMARKS
     */
    public void setREMARKS(String rEMARKS) {
        this.rEMARKS = rEMARKS;
    }

    /**
     * @return sHIPBUILD_DTL
     */
    public List<OW_SHIPBUILD_DTL> getSHIPBUILD_DTL() {
        // Returns the stored list itself, which is null until setSHIPBUILD_DTL is called; adding
        // to or removing from the returned list changes this header's rows directly.
        return sHIPBUILD_DTL;
    }

    /**
     * @param sHIPBUILD_DTL
     */
    public void setSHIPBUILD_DTL(List<OW_SHIPBUILD_DTL> sHIPBUILD_DTL) {
        // Keeps the caller's list reference, so the caller and this header share one list
        // afterwards. When a header is serialized the list goes with it, and its element type
        // OW_SHIPBUILD_DTL is itself Serializable.
        this.sHIPBUILD_DTL = sHIPBUILD_DTL;
    }

    /**
     * @return sHIP_FORM_NAME
     */
    public String getSHIP_FORM_NAME() {
        return sHIP_FORM_NAME;
    }

    /**
     * @param sHIP_FORM_NAME
     */
    public void setSHIP_FORM_NAME(String sHIP_FORM_NAME) {
        this.sHIP_FORM_NAME = sHIP_FORM_NAME;
    }

    /**
     * @return sHIP_TYPE_NAME
     */
    public String getSHIP_TYPE_NAME() {
        return sHIP_TYPE_NAME;
    }

    /**
     * @param sHIP_TYPE_NAME
     */
    public void setSHIP_TYPE_NAME(String sHIP_TYPE_NAME) {
        this.sHIP_TYPE_NAME = sHIP_TYPE_NAME;
    }

    /**
     * @return vESSEL_NAME
     */
    public String getVESSEL_NAME() {
        return vESSEL_NAME;
    }

    /**
     * @param vESSEL_NAME
     */
    public void setVESSEL_NAME(String vESSEL_NAME) {
        this.vESSEL_NAME = vESSEL_NAME;
    }

    /**
     * @return cOMPANY_NAME
     */
    public String getCOMPANY_NAME() {
        return cOMPANY_NAME;
    }

    /**
     * @param cOMPANY_NAME
     */
    public void setCOMPANY_NAME(String cOMPANY_NAME) {
        // cOMPANY_NAME is not derived from cOMPANY_CODE; a caller must set it, or it stays null.
        this.cOMPANY_NAME = cOMPANY_NAME;
    }

    /**
     * @return bUILDER_NAME
     */
    public String getBUILDER_NAME() {
        return bUILDER_NAME;
    }

    /**
     * @param bUILDER_NAME
     */
    public void setBUILDER_NAME(String bUILDER_NAME) {
        this.bUILDER_NAME = bUILDER_NAME;
    }

    /**
     * @return sELLER_NAME
     */
    public String getSELLER_NAME() {
        return sELLER_NAME;
    }

    /**
     * @param sELLER_NAME
     */
    public void setSELLER_NAME(String sELLER_NAME) {
        this.sELLER_NAME = sELLER_NAME;
    }

    /**
     * @return sELLER_CODE
     */
    public String getSELLER_CODE() {
        return sELLER_CODE;
    }

    /**
     * @param sELLER_CODE
     */
    public void setSELLER_CODE(String sELLER_CODE) {
        this.sELLER_CODE = sELLER_CODE;
    }

    /**
     * @return sHIP_FORM
     */
    public String getSHIP_FORM() {
        return sHIP_FORM;
    }

    /**
     * @param sHIP_FORM
     */
    public void setSHIP_FORM(String sHIP_FORM) {
        // sHIP_FORM is the code and sHIP_FORM_NAME the name; setting this does not refresh that
        // name.
        this.sHIP_FORM = sHIP_FORM;
    }

    /**
     * @return dWT
     */
    public BigDecimal getDWT() {
        return dWT;
    }

    /**
     * @param dWT
     */
    public void setDWT(BigDecimal dWT) {
        this.dWT = dWT;
    }

    /**
     * @return lWT
     */
    public BigDecimal getLWT() {
        return lWT;
    }

    /**
     * @param lWT
     */
    public void setLWT(BigDecimal lWT) {
        this.lWT = lWT;
    }

    /**
     * @return dELIVERY_DATE
     */
    public Date getDELIVERY_DATE() {
        return dELIVERY_DATE;
    }

    /**
     * @param dELIVERY_DATE
     */
    public void setDELIVERY_DATE(Date dELIVERY_DATE) {
        // dELIVERY_DATE is a Date while dELIVERY_PERIOD is free String text, so a header may carry
        // either, both or neither.
        this.dELIVERY_DATE = dELIVERY_DATE;
    }

    /**
     * @return dELIVERY_PERIOD
     */
    public String getDELIVERY_PERIOD() {
        return dELIVERY_PERIOD;
    }

    /**
     * @param dELIVERY_PERIOD
     */
    public void setDELIVERY_PERIOD(String dELIVERY_PERIOD) {
        this.dELIVERY_PERIOD = dELIVERY_PERIOD;
    }

    /**
     * @return pERFORMANCE_GUARANTEE
     */
    public String getPERFORMANCE_GUARANTEE() {
        // The field is PERFORMANCE_GUARANTEE with a capital P, unlike most fields here, while its
        // accessors follow the same get/set pattern as the rest.
        return PERFORMANCE_GUARANTEE;
    }

    /**
     * @param PERFORMANCE_GUARANTEE
     */
    public void setPERFORMANCE_GUARANTEE(String PERFORMANCE_GUARANTEE) {
        // this. is needed because the parameter has the field's exact name and would otherwise
        // shadow it.
        this.PERFORMANCE_GUARANTEE = PERFORMANCE_GUARANTEE;
    }

    /**
     * @return pERFORMANCE_GUARANTEE_MEMO
     */
    public String getPERFORMANCE_GUARANTEE_MEMO() {
        return PERFORMANCE_GUARANTEE_MEMO;
    }

    /**
     * @param PERFORMANCE_GUARANTEE_MEMO
     */
    public void setPERFORMANCE_GUARANTEE_MEMO(String PERFORMANCE_GUARANTEE_MEMO) {
        this.PERFORMANCE_GUARANTEE_MEMO = PERFORMANCE_GUARANTEE_MEMO;
    }

    /**
     * @return sECURITY
     */
    public String getSECURITY() {
        return sECURITY;
    }

    /**
     * @param sECURITY
     */
    public void setSECURITY(String sECURITY) {
        // The same applies to sECURITY and sECURITY_MEMO: each is set on its own.
        this.sECURITY = sECURITY;
    }

    /**
     * @return sECURITY_MEMO
     */
    public String getSECURITY_MEMO() {
        return sECURITY_MEMO;
    }

    /**
     * @param sECURITY_MEMO
     */
    public void setSECURITY_MEMO(String sECURITY_MEMO) {
        this.sECURITY_MEMO = sECURITY_MEMO;
    }

    /**
     * @return sOLD_FLG
     */
    public int getSOLD_FLG() {
        // SOLD_FLG is a plain int starting at 0, so an unset header reads 0; the code puts no
        // limit on other values.
        return SOLD_FLG;
    }

    /**
     * @param sOLD_FLG
     */
    public void setSOLD_FLG(int SOLD_FLG) {
        // this. is required here, as the parameter SOLD_FLG has the same name as the field.
        this.SOLD_FLG = SOLD_FLG;
    }

}
