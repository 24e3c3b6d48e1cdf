/*
 * Serializable search holder for a loan data number and a company code, read and written through
 * plain accessors. toString prints both values back to back.
 */
package jp.co.zaltefen.trans.owner.logic.loans;

import java.io.Serializable;

/**
 * クライアントから送られてくる返済予定表検索のオブジェクトです。
 *
 */
public class RepaymentFixSearchDto implements Serializable {

    /** シリアルバージョン */
    private static final long serialVersionUID = 1L;

    /**
     * String constant equal to the class name; nothing in this class reads it.
     */
    public static final String TABLE = "RepaymentFixSearchDto";

    /** 返済予定表：借入データ番号 */
    private String lOAN_DATA_NO;
    /** 返済予定表：会社コード */
    private String kAI_CODE;

    /**
     * lOAN_DATA_NOを取得します。
     *
     * @return lOAN_DATA_NO
     */
    public String getLOAN_DATA_NO() {
        return lOAN_DATA_NO;
    }

    /**
     * lOAN_DATA_NOを設定します。
     *
     * @param loan_data_no lOAN_DATA_NO
     */
    public void setLOAN_DATA_NO(String loan_data_no) {
        this.lOAN_DATA_NO = loan_data_no;
    }

    /**
     * kAI_CODEを取得します。
     *
     * @return kAI_CODE
     */
    public String getKAI_CODE() {
        return kAI_CODE;
    }

    /**
     * kAI_CODEを設定します。
     *
     * @param kai_code kAI_CODE
     */
    public void setKAI_CODE(String kai_code) {
        this.kAI_CODE = kai_code;
    }

    /*
     * (非 Javadoc)
     *
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        StringBuffer buff = new StringBuffer("");

        // No separator is placed between the values: "L01" and "K1" give "L01K1", and an unset
        // object gives "nullnull".
        buff.append("").append(lOAN_DATA_NO)
            .append("").append(kAI_CODE).append("");

        return buff.toString();
    }

}
