/*
 * Holds the filters for a declaration master query: company code, basis date, a city code prefix,
 * a name pattern and a city code range. The setters for codeFront and nameLike add SQL LIKE
 * wildcards when they store the value, so the getters return a ready pattern. The range bounds are
 * kept unchanged, and FaDeclareInfoManagerImpl sets them to the same code for its exact lookup.
 */
package jp.co.zaltefen.trans.account.fa.logic.info;

import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * 申告マスタ検索条件
 */
public class FaDeclareSearchCondition extends TransferBase {
    
    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 5681430359235869552L;
    
    /** 会社コード */
    private String kaiCode = null;

    /** 基準日 */
    private Date termBasisDate;

    /** 市区町村コード（前方一致用）%を付加)*/
    private String codeFront = null;
    
    /** 名称（部分一致用） */
    private String nameLike = null;
    
    /** 市区町村コード（開始） %は付加しない*/
    private String codeFrom = null;
    
    /** 市区町村コード（終了） %は付加しない */
    private String codeTo = null;
    
    /**
     * @return codeFront
     */
    public String getCodeFront() {
        return codeFront;
    }

    /**
     * @param codeFront
     */
    public void setCodeFront(String codeFront) {
        // "131" is stored as "131%"; a null argument becomes "null%", and passing the getter's
        // value back in adds a second %.
        this.codeFront = codeFront + "%";
    }
    
    /**
     * @return nameLike
     */
    public String getNameLike() {
        return nameLike;
    }

    /**
     * @param nameLike
     */
    public void setNameLike(String nameLike) {
        // "abc" becomes "%abc%" for a contains match; null becomes "%null%".
        this.nameLike = "%" + nameLike + "%";
    }
    
    /**
     * @return kaiCode
     */
    public String getKaiCode() {
        return kaiCode;
    }

    /**
     * @param kaiCode
     */
    public void setKaiCode(String kaiCode) {
        this.kaiCode = kaiCode;
    }

    /**
     * 基準日を返します。
     * 
     * @return 基準日
     */
    public Date getTermBasisDate() {
        return termBasisDate;
    }

    /**
     * 基準日を設定します。
     * 
     * @param termBasisDate 基準日
     */
    public void setTermBasisDate(Date termBasisDate) {
        this.termBasisDate = termBasisDate;
    }
    
    /**
     * @return codeFrom
     */
    public String getCodeFrom() {
        return codeFrom;
    }

    /**
     * @param codeFrom を設定
     */
    public void setCodeFrom(String codeFrom) {
        // No wildcard is added, so the value acts as a plain lower bound.
        this.codeFrom = codeFrom;
    }
    
    /**
     * @return codeTo
     */
    public String getCodeTo() {
        return codeTo;
    }
    
    /**
     * @param codeTo を設定
     */
    public void setCodeTo(String codeTo) {
        // Setting this equal to codeFrom narrows the range to one code.
        this.codeTo = codeTo;
    }

}
