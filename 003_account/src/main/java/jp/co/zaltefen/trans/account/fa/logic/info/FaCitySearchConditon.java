package jp.co.zaltefen.trans.account.fa.logic.info;

import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * 市区町村検索条件
 */
public class FaCitySearchConditon extends TransferBase {
    
    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 5681430359235869552L;
    
    /** 市区町村コード（前方一致用）%を付加)*/
    private String codeFront = null;
    
    /** 市区町村名カナ（部分一致用） */
    private String namesLike = null;
    
    /** 市区町村名（部分一致用） */
    private String namekLike = null;

    /** 市区町村コード（開始） %は付加しない*/
    private String codeFrom = null;
    
    /** 市区町村コード（終了） %は付加しない */
    private String codeTo = null;

    /** 基準日 */
    private Date termBasisDate;

    /**
     * 市区町村コード（前方一致用）を返します。
     * 
     * @return 市区町村コード（前方一致用）
     */
    public String getCodeFront() {
        return codeFront;
    }

    /**
     * 市区町村コード（前方一致用）を設定します。 ※"%"を付加
     * 
     * @param codeFront 市区町村コード（前方一致用）
     */
    public void setCodeFront(String codeFront) {
        // Appends "%" for a LIKE prefix match, so "13" is stored as "13%". Pass the bare code. A
        // value that already ends in "%" gets a second one. A null argument is stored as "null%"
        // by Java string concatenation.
        this.codeFront = codeFront + "%";
    }
    
    /**
     * @return namekLike
     */
    public String getNamekLike() {
        return namekLike;
    }
    
    /**
     * @param namekLike を設定
     */
    public void setNamekLike(String namekLike) {
        // Wraps the value in "%" on both sides for a partial match, so "abc" is stored as "%abc%".
        this.namekLike = "%" + namekLike + "%";
    }

    /**
     * 市区町村名カナ（部分一致用）を返します。
     * 
     * @return 市区町村名カナ（部分一致用）
     */
    public String getNamesLike() {
        return namesLike;
    }

    /**
     * 市区町村名カナ（部分一致用）を設定します。 ※"%"を付加
     * 
     * @param namesLike 市区町村名カナ（部分一致用）
     */
    public void setNamesLike(String namesLike) {
        // Same wrapping as the other name field: "abc" becomes "%abc%".
        this.namesLike = "%" + namesLike + "%";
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
        // The range bounds are stored exactly as given, with no "%" added, unlike codeFront.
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
        this.codeTo = codeTo;
    }

}
