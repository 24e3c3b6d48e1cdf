/*
 * Carries the criteria for searching the billing category master. These are the company code, an
 * exact category code, partial-match strings for the code, name and search name, and a base date
 * for the validity period. Each field is set on its own and none is checked, so any combination
 * can be built, including one with every field null.
 */
package jp.co.zaltefen.trans.account.ar.entity;

import java.util.Date;
import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * 請求区分マスタ検索パラメータ
 */
public class ArSeiMstParameter extends TransferBase {

    /** シリアルバージョンUID */
    private static final long serialVersionUID = 1L;

    /** 会社コード */
    private String kaiCode;

    /** 請求区分コード */
    private String seiKbnCode;

    /** 請求区分コード(あいまい) */
    private String likeSeiKbnCode;

    /** 請求区分名称(あいまい) */
    private String likeSeiName;

    /** 請求区分検索名称(あいまい) */
    private String likeSeiNameK;

    /** 有効期間の基準日 */
    private Date termBasisDate;

    /**
     * @return 会社コード
     */
    public String getKaiCode() {
        return kaiCode;
    }

    /**
     * @param kaiCode 会社コード
     */
    public void setKaiCode(String kaiCode) {
        this.kaiCode = kaiCode;
    }

    /**
     * @return 請求区分コード
     */
    public String getSeiKbnCode() {
        return seiKbnCode;
    }

    /**
     * @param seiKbnCode 請求区分コード
     */
    public void setSeiKbnCode(String seiKbnCode) {
        // The exact code and its partial-match counterpart are separate fields, so setting one
        // leaves the other as it was.
        this.seiKbnCode = seiKbnCode;
    }

    /**
     * @return 請求区分コード(あいまい)
     */
    public String getLikeSeiKbnCode() {
        return likeSeiKbnCode;
    }

    /**
     * @param likeSeiKbnCode 請求区分コード(あいまい)
     */
    public void setLikeSeiKbnCode(String likeSeiKbnCode) {
        this.likeSeiKbnCode = likeSeiKbnCode;
    }

    /**
     * @return 請求区分名称(あいまい)
     */
    public String getLikeSeiName() {
        return likeSeiName;
    }

    /**
     * @param likeSeiName 請求区分名称(あいまい)
     */
    public void setLikeSeiName(String likeSeiName) {
        this.likeSeiName = likeSeiName;
    }

    /**
     * @return 請求区分検索名称(あいまい)
     */
    public String getLikeSeiNameK() {
        return likeSeiNameK;
    }

    /**
     * @param likeSeiNameK 請求区分検索名称(あいまい)
     */
    public void setLikeSeiNameK(String likeSeiNameK) {
        this.likeSeiNameK = likeSeiNameK;
    }

    /**
     * @return 有効期間の基準日
     */
    public Date getTermBasisDate() {
        return termBasisDate;
    }

    /**
     * @param termBasisDate 有効期間の基準日
     */
    public void setTermBasisDate(Date termBasisDate) {
        // The Date is kept as the caller's object, not copied, so changing it afterwards changes
        // this criterion too.
        this.termBasisDate = termBasisDate;
    }
}
