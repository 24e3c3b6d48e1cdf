package jp.co.zaltefen.trans.owner.logic.info;

import java.io.Serializable;

/**
 *  ¯ŒŸõ»ÛDTO
 */
public class MasterSearchDto implements Serializable {

    /** serialVersionUID */
    private static final long serialVersionUID = 2979635632835686980L;

    /**
     * Every criterion starts as "" rather than null, so getters return "" until set. Setters store
     * whatever they are given, null included.
     */
    private String beginKaiCode = "";

    /**
     * Begin and end values are kept independently; nothing here checks that begin does not exceed
     * end.
     */
    private String endKaiCode = "";

    private String beginVessCode = "";

    private String endVessCode = "";

    private String rateType = "";

    private String vesselCode = "";

    private String assetKind = "";

    private String subjectCode = "";

    /**
     * @return beginKaiCode
     */
    public String getBeginKaiCode() {
        return beginKaiCode;
    }

    /**
     * @param beginKaiCode ƒZƒbƒg‚·‚é beginKaiCode
     */
    public void setBeginKaiCode(String beginKaiCode) {
        this.beginKaiCode = beginKaiCode;
    }

    /**
     * @return endKaiCode
     */
    public String getEndKaiCode() {
        return endKaiCode;
    }

    /**
     * @param endKaiCode ƒZƒbƒg‚·‚é endKaiCode
     */
    public void setEndKaiCode(String endKaiCode) {
        this.endKaiCode = endKaiCode;
    }

    /**
     * @return beginVessCode
     */
    public String getBeginVessCode() {
        return beginVessCode;
    }

    /**
     * @param beginVessCode ƒZƒbƒg‚·‚é beginVessCode
     */
    public void setBeginVessCode(String beginVessCode) {
        this.beginVessCode = beginVessCode;
    }

    /**
     * @return endVessCode
     */
    public String getEndVessCode() {
        return endVessCode;
    }

    /**
     * @param endVessCode ƒZƒbƒg‚·‚é endVessCode
     */
    public void setEndVessCode(String endVessCode) {
        this.endVessCode = endVessCode;
    }

    /**
     * @return rateType
     */
    public String getRateType() {
        return rateType;
    }

    /**
     * @param rateType ƒZƒbƒg‚·‚é rateType
     */
    public void setRateType(String rateType) {
        this.rateType = rateType;
    }

    /**
     * @return vesselCode
     */
    public String getVesselCode() {
        return vesselCode;
    }

    /**
     * @param vesselCode ƒZƒbƒg‚·‚é vesselCode
     */
    public void setVesselCode(String vesselCode) {
        this.vesselCode = vesselCode;
    }

    /**
     * @return assetKind
     */
    public String getAssetKind() {
        return assetKind;
    }

    /**
     * @param assetKind ƒZƒbƒg‚·‚é assetKind
     */
    public void setAssetKind(String assetKind) {
        this.assetKind = assetKind;
    }

    /**
     * @return subjectCode
     */
    public String getSubjectCode() {
        return subjectCode;
    }

    /**
     * @param subjectCode ƒZƒbƒg‚·‚é subjectCode
     */
    public void setSubjectCode(String subjectCode) {
        this.subjectCode = subjectCode;
    }
}
