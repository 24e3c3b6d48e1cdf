/*
 * Serializable holder for the company-code and vessel-code ranges, given as begin and end values,
 * used to search chartering contracts. Every bound starts as an empty string, so a getter returns
 * "" rather than null until its setter is called. The setters store whatever they are given,
 * including null.
 */
package jp.co.zaltefen.trans.owner.logic.chtcontract;

import java.io.Serializable;

/**
 * 用船契約検索パラメータを保持クラス（用船契約ヘッダー兼明細）
 *
 */

public class CharteringContractSearchDto implements Serializable {

    /**
     * Fixed so that instances serialized earlier still deserialize; changing the value makes them
     * unreadable.
     */
    private static final long serialVersionUID = 2979635632835686980L;

    /** 開始の会社コード*/
    private String beginKaiCode = "";

    /** 終了の会社コード*/
    private String endKaiCode = "";

    /** 開始の船名コード*/
    private String beginVessCode = "";

    /** 終了の船名コード*/
    private String endVessCode = "";

    /**
     * 開始の会社コードを取得します
     *
     * @return beginKaiCode
     */
    public String getBeginKaiCode() {
        return beginKaiCode;
    }

    /**
     * 開始の会社コードを設定します
     *
     * @param beginKaiCode
     */
    public void setBeginKaiCode(String beginKaiCode) {
        // No trimming or validation is done here; any check on the range happens wherever the DTO
        // is read.
        this.beginKaiCode = beginKaiCode;
    }

    /**
     * 終了の会社コードを取得します
     *
     * @return  endKaiCode
     */
    public String getEndKaiCode() {
        return endKaiCode;
    }

    /**
     * 終了の会社コードを設定します
     *
     * @param endKaiCode
     */
    public void setEndKaiCode(String endKaiCode) {
        this.endKaiCode = endKaiCode;
    }

    /**
     * 開始の船名コードを取得します
     *
     * @return  beginVessCode
     */
    public String getBeginVessCode() {
        return beginVessCode;
    }

    /**
     * 開始の船コードを設定します
     *
     * @param beginVessCode
     */
    public void setBeginVessCode(String beginVessCode) {
        this.beginVessCode = beginVessCode;
    }

    /**
     * 終了の船名コードを取得します
     *
     * @return endVessCode
     */
    public String getEndVessCode() {
        return endVessCode;
    }

    /**
     * 終了の船名コードを設定します
     *
     * @param endVessCode
     */
    public void setEndVessCode(String endVessCode) {
        this.endVessCode = endVessCode;
    }
}
