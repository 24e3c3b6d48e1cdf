/*
 * Holds search criteria in a serializable bean that FixedAssetLogic passes whole to its DAO
 * queries. The fields fall into three groups: begin and end codes for company and vessel ranges
 * plus rateType, the key values of a single asset row, and an acquisition date. Every field starts
 * as an empty string rather than null, so each getter returns an empty string for any criterion
 * left unset.
 */
package jp.co.zaltefen.trans.owner.logic.fixedasset;

import java.io.Serializable;

public class SearchDto implements Serializable {

    private static final long serialVersionUID = 2979635632835686980L;
    /**
     * Range bounds come in begin and end pairs for company and vessel codes, and unset bounds read
     * as empty strings.
     */
    private String beginKaiCode = "";
    private String endKaiCode = "";
    private String beginVessCode = "";
    private String endVessCode = "";
    private String rateType = "";

    /**
     * These values name a single asset row by company, vessel, TRUE_ASSET, ASSET_KBN, ASSET_NO,
     * ASSET_KIND, CAP_NO and REC_TYPE.
     */
    private String kaiCode = "";
    private String vessCode = "";
    private String trueAsset = "";
    private String assetKbn = "";
    private String assetNo = "";
    private String assetKind = "";
    private String capNo = "";
    private String recType = "";

    /**
     * The acquisition date is kept as a string rather than a date type, so its format is whatever
     * the caller sets.
     */
    private String acqDate = "";

	public String getBeginKaiCode() {
		return beginKaiCode;
	}


	public void setBeginKaiCode(String beginKaiCode) {
		this.beginKaiCode = beginKaiCode;
	}


    public String getEndKaiCode() {
        return endKaiCode;
    }
    
    
    public void setEndKaiCode(String endKaiCode) {
        this.endKaiCode = endKaiCode;
    }
    public String getBeginVessCode() {
        return beginVessCode;
    }


    public void setBeginVessCode(String beginVessCode) {
        this.beginVessCode = beginVessCode;
    }


    public String getEndVessCode() {
        return endVessCode;
    }


    public void setEndVessCode(String endVessCode) {
        this.endVessCode = endVessCode;
    }


	public String getRateType() {
		return rateType;
	}

	public void setRateType(String rateType) {
		this.rateType = rateType;
	}

	public String getAcqDate() {
		return acqDate;
	}

	public void setAcqDate(String acqDate) {
		this.acqDate = acqDate;
	}

    public String getAssetKbn() {
        return assetKbn;
    }
    
    
    public void setAssetKbn(String assetKbn) {
        this.assetKbn = assetKbn;
    }


    public String getAssetKind() {
        return assetKind;
    }


    public void setAssetKind(String assetKind) {
        this.assetKind = assetKind;
    }


    public String getAssetNo() {
        return assetNo;
    }


    public void setAssetNo(String assetNo) {
        this.assetNo = assetNo;
    }


    public String getCapNo() {
        return capNo;
    }


    public void setCapNo(String capNo) {
        this.capNo = capNo;
    }


    public String getKaiCode() {
        return kaiCode;
    }


    public void setKaiCode(String kaiCode) {
        this.kaiCode = kaiCode;
    }


    public String getRecType() {
        return recType;
    }


    public void setRecType(String recType) {
        this.recType = recType;
    }


    public String getTrueAsset() {
        return trueAsset;
    }


    public void setTrueAsset(String trueAsset) {
        this.trueAsset = trueAsset;
    }


    public String getVessCode() {
        return vessCode;
    }


    public void setVessCode(String vessCode) {
        this.vessCode = vessCode;
    }
}
