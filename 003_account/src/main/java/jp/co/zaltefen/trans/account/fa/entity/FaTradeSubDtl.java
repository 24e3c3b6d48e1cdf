package jp.co.zaltefen.trans.account.fa.entity;

import java.math.BigDecimal;
import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * 資産【FA_TRADE_SUB_DTL】
 */
public class FaTradeSubDtl extends TransferBase {

    /**
     * Fixed serialization id. Changing it stops copies serialized under the old value from
     * deserializing into this class.
     */
    private static final long serialVersionUID = -2696248222979647303L;

    /** 会社コード */
    private String kAI_CODE = null;

    /** 資産伝票番号 */
    private String tRADE_NO = null;

    /** 取引区分 */
    private int tRANSACT_KBN = 0;

    /** 帳簿番号 */
    private int bOOK_NO;

    /** 資産番号 */
    private String aSSET_NO = null;

    /** 資産枝番 */
    private String aSSET_SUB_NO = null;

    /** 負担部門 */
    private String cHARGE_DEP_CODE = null;

    /** 負担部門略称 */
    private String cHARGE_DEP_NAME_S = null;

    /** 按分割合(%) */
    private BigDecimal cHARGE_RATE = null;

    /** 入力日付 */
    private Date iNP_DATE = null;

    /** 変更日付 */
    private Date UPD_DATE = null;

    /** プログラムID */
    private String pRG_ID = null;

    /** 変更者ID */
    private String uSR_ID = null;

    /**
     *	資産番号を取得します。<br>
     *
     * @return ASSET_NO
     */
    public String getASSET_NO() {
        return aSSET_NO;
    }

    /**
     *	資産番号を設定します。<br>
     *
     * @param asset_no
     */
    public void setASSET_NO(String asset_no) {
        this.aSSET_NO = asset_no;
    }

    /**
     *	資産枝番を取得します。<br>
     *
     * @return asset_sub_no
     */
    public String getASSET_SUB_NO() {
        return aSSET_SUB_NO;
    }

    /**
     *	資産枝番を設定します。<br>
     *
     * @param asset_sub_no
     */
    public void setASSET_SUB_NO(String asset_sub_no) {
        this.aSSET_SUB_NO = asset_sub_no;
    }

    /**
     * 帳簿番号を取得します。
     *
     * @return book_no 帳簿番号
     */
    public int getBOOK_NO() {
        // Primitive field without an initializer, so an unset book number reads as 0, the same as
        // an explicit 0.
        return bOOK_NO;
    }

    /**
     * 帳簿番号を設定します。
     *
     * @param book_no 帳簿番号
     */
    public void setBOOK_NO(int book_no) {
        this.bOOK_NO = book_no;
    }

    /**
     *	負担部門を取得します。<br>
     *
     * @return charge_dep_code
     */
    public String getCHARGE_DEP_CODE() {
        return cHARGE_DEP_CODE;
    }

    /**
     *	負担部門を設定します。<br>
     *
     * @param charge_dep_code
     */
    public void setCHARGE_DEP_CODE(String charge_dep_code) {
        this.cHARGE_DEP_CODE = charge_dep_code;
    }

    /**
     *	負担部門略称を取得します。<br>
     *
     * @return charge_dep_name_s
     */
    public String getCHARGE_DEP_NAME_S() {
        return cHARGE_DEP_NAME_S;
    }

    /**
     *	負担部門略称を設定します。<br>
     *
     * @param charge_dep_name_s
     */
    public void setCHARGE_DEP_NAME_S(String charge_dep_name_s) {
        this.cHARGE_DEP_NAME_S = charge_dep_name_s;
    }

    /**
     *	按分割合(%)を取得します。<br>
     *
     * @return charge_rate
     */
    public BigDecimal getCHARGE_RATE() {
        // Rate as a percentage, so 50 stands for half, not 0.5. Null until set, and callers doing
        // arithmetic must handle that.
        return cHARGE_RATE;
    }

    /**
     *	按分割合(%)を設定します。<br>
     *
     * @param charge_rate
     */
    public void setCHARGE_RATE(BigDecimal charge_rate) {
        this.cHARGE_RATE = charge_rate;
    }

    /**
     *	入力日付を取得します。<br>
     *
     * @return inp_date
     */
    public Date getINP_DATE() {
        // Returns the stored Date itself, not a copy. Changing the returned object changes this
        // entity's entry date.
        return iNP_DATE;
    }

    /**
     *	入力日付を設定します。<br>
     *
     * @param inp_date
     */
    public void setINP_DATE(Date inp_date) {
        // Keeps the caller's Date instance, so later changes made through that reference show up
        // here.
        this.iNP_DATE = inp_date;
    }

    /**
     *	会社コードを取得します。<br>
     *
     * @return kai_code
     */
    public String getKAI_CODE() {
        return kAI_CODE;
    }

    /**
     *	会社コードを設定します。<br>
     *
     * @param kai_code
     */
    public void setKAI_CODE(String kai_code) {
        this.kAI_CODE = kai_code;
    }

    /**
     *	プログラムIDを取得します。<br>
     *
     * @return prg_id
     */
    public String getPRG_ID() {
        return pRG_ID;
    }

    /**
     *	プログラムIDを設定します。<br>
     *
     * @param prg_id
     */
    public void setPRG_ID(String prg_id) {
        this.pRG_ID = prg_id;
    }

    /**
     *	資産伝票番号を取得します。
     *
     * @return trade_no
     */
    public String getTRADE_NO() {
        return tRADE_NO;
    }

    /**
     *	資産伝票番号を設定します。
     *
     * @param trade_no
     */
    public void setTRADE_NO(String trade_no) {
        this.tRADE_NO = trade_no;
    }

    /**
     *	更新日付を取得します。<br>
     *
     * @return upd_date
     */
    public Date getUPD_DATE() {
        // Same rule as the entry date: the mutable Date is shared with the caller in both
        // directions.
        return UPD_DATE;
    }

    /**
     *	更新日付を設定します。<br>
     *
     * @param upd_date
     */
    public void setUPD_DATE(Date upd_date) {
        this.UPD_DATE = upd_date;
    }

    /**
     *	変更者IDを取得します。<br>
     *
     * @return usr_id
     */
    public String getUSR_ID() {
        return uSR_ID;
    }

    /**
     *	変更者IDを設定します。<br>
     *
     * @param usr_id
     */
    public void setUSR_ID(String usr_id) {
        this.uSR_ID = usr_id;
    }

    /**
     *	取引区分を取得します。
     * @return transact_kbn
     */
    public int getTRANSACT_KBN() {
        // Starts at 0 and cannot be null, so an unset transaction type cannot be told apart from
        // type 0.
        return tRANSACT_KBN;
    }

    /**
     *	取引区分を設定します。
     *
     * @param transact_kbn
     */
    public void setTRANSACT_KBN(int transact_kbn) {
        this.tRANSACT_KBN = transact_kbn;
    }

}
