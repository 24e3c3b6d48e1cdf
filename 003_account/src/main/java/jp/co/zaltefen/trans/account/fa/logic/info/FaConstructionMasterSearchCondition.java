/*
 * Holds the filters for a construction master query: company code, a code range, a code prefix,
 * two name patterns and a basis date. The setters for codeFront, namesLike and namekLike add SQL
 * LIKE wildcards when they store the value, so callers pass plain text and the getters return a
 * ready pattern. The range bounds, company code and date are stored unchanged.
 * FaConstructionInfoManagerImpl fills only the company code and range for its single-row lookup.
 */
package jp.co.zaltefen.trans.account.fa.logic.info;

import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * 工事マスタ検索条件
 */
public class FaConstructionMasterSearchCondition extends TransferBase {

    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 2778559093936161552L;

    /** 会社コード */
    private String kaiCode = null;
    
    /** 工事コード（開始） */
    private String codeFrom = null;

    /** 工事コード（終了） */
    private String codeTo = null;

    /** 工事コード（前方一致用）%を付加済み */
    private String codeFront = null;

    /** 工事名（部分一致用） */
    private String namesLike = null;

    /** 工事名（部分一致用） */
    private String namekLike = null;

    /** 基準日 */
    private Date termBasisDate;


    /**
     * @return codeFront
     */
    public String getCodeFront() {
        return codeFront;
    }

    /**
     * @param codeFront codeFront
     */
    public void setCodeFront(String codeFront) {
        // Appends % to make a prefix pattern: "A1" is stored as "A1%". A null argument becomes the
        // text "null%", and passing getCodeFront() back in gives "A1%%".
        this.codeFront = codeFront + "%";
    }

    /**
     * @return namekLike
     */
    public String getNamekLike() {
        return namekLike;
    }

    /**
     * @param namekLike namekLike
     */
    public void setNamekLike(String namekLike) {
        // Wraps the text in % on both sides for a contains match: "abc" is stored as "%abc%".
        this.namekLike = "%" + namekLike + "%";
    }

    /**
     * @return namesLike
     */
    public String getNamesLike() {
        return namesLike;
    }

    /**
     * @param namesLike namesLike
     */
    public void setNamesLike(String namesLike) {
        // Same wrapping as namekLike; a null argument is stored as "%null%".
        this.namesLike = "%" + namesLike + "%";
    }
    
    /**
     * @return codeFrom
     */
    public String getCodeFrom() {
        return codeFrom;
    }

    /**
     * @param codeFrom codeFrom
     */
    public void setCodeFrom(String codeFrom) {
        // Stored without wildcards, so it acts as a plain bound.
        this.codeFrom = codeFrom;
    }

    /**
     * @return codeTo
     */
    public String getCodeTo() {
        return codeTo;
    }

    /**
     * @param codeTo codeTo
     */
    public void setCodeTo(String codeTo) {
        // Also stored without wildcards; setting it equal to codeFrom narrows the range to one
        // code.
        this.codeTo = codeTo;
    }
    /**
     * @return kaiCode
     */
    public String getKaiCode() {
        return kaiCode;
    }

    /**
     * @param kaiCode kaiCode
     */
    public void setKaiCode(String kaiCode) {
        this.kaiCode = kaiCode;
    }

    /**
     * @return termBasisDate
     */
    public Date getTermBasisDate() {
        return termBasisDate;
    }

    /**
     * @param termBasisDate termBasisDate
     */
    public void setTermBasisDate(Date termBasisDate) {
        this.termBasisDate = termBasisDate;
    }
}
