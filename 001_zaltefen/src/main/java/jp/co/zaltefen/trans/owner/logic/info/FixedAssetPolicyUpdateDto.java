/*
 * Carries one edited fixed asset policy: the company key, the plan's numbering and fiscal
 * settings, the plan book's depreciation settings, and audit fields.
 * FixedAssetPolicyLogicImpl.update copies these values onto the plan and book records, and delete
 * reads only the company code. The numeric settings are primitive int and float, so an unset one
 * reads as 0, never null. kAI_CODE, pRG_ID and uSR_ID start as empty strings, while bOOK_NAME
 * starts as null. The fiscal and numbering values are ints here, although the list DTO holds the
 * same settings as strings.
 */
package jp.co.zaltefen.trans.owner.logic.info;

import java.io.Serializable;
import java.util.Date;

public class FixedAssetPolicyUpdateDto implements Serializable {


    /**
     * Used as the lookup key for both records in update and delete.
     */
    private String kAI_CODE = "";

    private int tRUE_ASSET_NO_KBN;

    private int tRUE_ASSET_NO_LEN;

    private int aSSET_NO_KBN;

    private int aSSET_NO_LEN;

    private int fISCAL_YEAR ;

    private int fISCAL_PERIOD;
    
    /**
     * The only string here without a default, so it stays null until set and is passed to the book
     * record as is.
     */
    private String bOOK_NAME;

    private int pERIODS_PER_YEAR;

    private int pRORATE_CODE;

    private int dEPR_METHOD;
    
    /**
     * Copied, together with the salvage rate, onto the book record as float values.
     */
    private float dEPR_LIM_RATE;
    
    private float sALVAGE_RATE;

    /**
     * update does not read either date: it stamps the current date itself and leaves the stored
     * input date untouched.
     */
    private Date iNP_DATE;

    private Date uPD_DATE;

    /**
     * Written, together with the user id, to both records during update.
     */
    private String pRG_ID = "";

    private String uSR_ID = "";
    

    public String getKAI_CODE() {
        return kAI_CODE;
    }

    public void setKAI_CODE(String kAI_CODE) {
        this.kAI_CODE = kAI_CODE;
    }

    public int getTRUE_ASSET_NO_KBN() {
        return tRUE_ASSET_NO_KBN;
    }

    public void setTRUE_ASSET_NO_KBN(int tRUE_ASSET_NO_KBN) {
        this.tRUE_ASSET_NO_KBN = tRUE_ASSET_NO_KBN;
    }

    public int getTRUE_ASSET_NO_LEN() {
        return tRUE_ASSET_NO_LEN;
    }

    public void setTRUE_ASSET_NO_LEN(int tRUE_ASSET_NO_LEN) {
        this.tRUE_ASSET_NO_LEN = tRUE_ASSET_NO_LEN;
    }

    public int getASSET_NO_KBN() {
        return aSSET_NO_KBN;
    }

    public void setASSET_NO_KBN(int aSSET_NO_KBN) {
        this.aSSET_NO_KBN = aSSET_NO_KBN;
    }

    public int getASSET_NO_LEN() {
        return aSSET_NO_LEN;
    }

    public void setASSET_NO_LEN(int aSSET_NO_LEN) {
        this.aSSET_NO_LEN = aSSET_NO_LEN;
    }

    public int getFISCAL_YEAR() {
        return fISCAL_YEAR;
    }

    public void setFISCAL_YEAR(int fISCAL_YEAR) {
        this.fISCAL_YEAR = fISCAL_YEAR;
    }

    public int getFISCAL_PERIOD() {
        return fISCAL_PERIOD;
    }

    public void setFISCAL_PERIOD(int fISCAL_PERIOD) {
        this.fISCAL_PERIOD = fISCAL_PERIOD;
    }

    public Date getINP_DATE() {
        return iNP_DATE;
    }

    public void setINP_DATE(Date iNP_DATE) {
        this.iNP_DATE = iNP_DATE;
    }

    public Date getUPD_DATE() {
        return uPD_DATE;
    }

    public void setUPD_DATE(Date uPD_DATE) {
        this.uPD_DATE = uPD_DATE;
    }

    public String getPRG_ID() {
        return pRG_ID;
    }

    public void setPRG_ID(String pRG_ID) {
        this.pRG_ID = pRG_ID;
    }

    public String getUSR_ID() {
        return uSR_ID;
    }

    public void setUSR_ID(String uSR_ID) {
        this.uSR_ID = uSR_ID;
    }

	public String getBOOK_NAME() {
		return bOOK_NAME;
	}

	public void setBOOK_NAME(String book_name) {
		bOOK_NAME = book_name;
	}

	public float getDEPR_LIM_RATE() {
		return dEPR_LIM_RATE;
	}

	public void setDEPR_LIM_RATE(float depr_lim_rate) {
		dEPR_LIM_RATE = depr_lim_rate;
	}

	public int getDEPR_METHOD() {
		return dEPR_METHOD;
	}

	public void setDEPR_METHOD(int depr_method) {
		dEPR_METHOD = depr_method;
	}

	public int getPERIODS_PER_YEAR() {
		return pERIODS_PER_YEAR;
	}

	public void setPERIODS_PER_YEAR(int periods_per_year) {
		pERIODS_PER_YEAR = periods_per_year;
	}

	public int getPRORATE_CODE() {
		return pRORATE_CODE;
	}

	public void setPRORATE_CODE(int prorate_code) {
		pRORATE_CODE = prorate_code;
	}

	public float getSALVAGE_RATE() {
		return sALVAGE_RATE;
	}

	public void setSALVAGE_RATE(float salvage_rate) {
		sALVAGE_RATE = salvage_rate;
	}



}
