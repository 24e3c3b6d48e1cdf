package jp.co.zaltefen.trans.account.fa.logic.info;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * Search condition shared by the FA management masters. Text fields start as empty strings, but
 * codeFrom and codeTo start as null, so an unset range bound stays null.
 */
public class FaKnrMasterSearchCondition extends TransferBase {

    /** serialVersionUID  */
    private static final long serialVersionUID = -2810384274573490722L;

    private String kaiCode = "";

    private String code = "";

    private String codeFront = "";

    private String namesLike = "";

    private String namekLike = "";

    private String termBasisDate = "";

    private String codeFrom = null;

    private String codeTo = null;

    /**
     * @return codeFront
     */
    public String getCodeFront() {
        return codeFront;
    }

    /**
     * @param codeFront 設定する codeFront
     */
    public void setCodeFront(String codeFront) {
        // Stores a prefix pattern rather than the raw value: "A1" becomes "A1%". A null argument
        // becomes "null%".
        this.codeFront = codeFront + "%";
    }

    /**
     * @return namekLike
     */
    public String getNamekLike() {
        return namekLike;
    }

    /**
     * @param namekLike 設定する namekLike
     */
    public void setNamekLike(String namekLike) {
        // Wraps the value for a contains match: "ABC" becomes "%ABC%". Passing the getter's result
        // back in wraps it twice.
        this.namekLike = "%" + namekLike + "%";
    }

    /**
     * @return namesLike
     */
    public String getNamesLike() {
        return namesLike;
    }

    /**
     * @param namesLike 設定する namesLike
     */
    public void setNamesLike(String namesLike) {
        // Same wrapping as setNamekLike.
        this.namesLike = "%" + namesLike + "%";
    }

    /**
     * @return code
     */
    public String getCode() {
        return code;
    }

    /**
     * @param code 設定する code
     */
    public void setCode(String code) {
        this.code = code;
    }

    /**
     * @return kaiCode
     */
    public String getKaiCode() {
        return kaiCode;
    }

    /**
     * @param kaiCode 設定する kaiCode
     */
    public void setKaiCode(String kaiCode) {
        this.kaiCode = kaiCode;
    }

    /**
     * @return 基準日付
     */
    public String getTermBasisDate() {
        return termBasisDate;
    }

    /**
     * @param termBasisDate 基準日付
     */
    public void setTermBasisDate(String termBasisDate) {
        this.termBasisDate = termBasisDate;
    }

    /**
     * @return codeFrom
     */
    public String getCodeFrom() {
        return codeFrom;
    }

    /**
     * @param codeFrom 設定する codeFrom
     */
    public void setCodeFrom(String codeFrom) {
        this.codeFrom = codeFrom;
    }

    /**
     * @return codeTo
     */
    public String getCodeTo() {
        return codeTo;
    }

    /**
     * @param codeTo 設定する codeTo
     */
    public void setCodeTo(String codeTo) {
        this.codeTo = codeTo;
    }
}
