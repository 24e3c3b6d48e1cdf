package jp.co.zaltefen.trans.account.bg.entity;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * 予算システム - 仕訳エラーデータ BEANクラス
 */
public class BG_J_ERR_DAT extends TransferBase {

    /** TABLE名 */
    public static final String TABLE = "BG_J_ERR_DAT";

    /** 会社コード */
    private String kAI_CODE;

    /** ファイル名 */
    private String fILE_NAME;

    /** 行番号 */
    private int gYO_NO;

    /** エラー内容 */
    private String eRR_TXT;

    /**
     * エラー内容。を取得します。
     * @return eRR_TXT
     */
    public String getERR_TXT() {
        // Fields start as null, or 0 for GYO_NO, until they are set.
        return eRR_TXT;
    }

    /**
     * エラー内容を設定します。
     * @param err_txt err_txt
     */
    public void setERR_TXT(String err_txt) {
        eRR_TXT = err_txt;
    }

    /**
     * ファイル名。を取得します。
     * @return fILE_NAME
     */
    public String getFILE_NAME() {
        // Together with KAI_CODE, this is the key that BG_J_ERR_DATDao uses to delete rows.
        return fILE_NAME;
    }

    /**
     * ファイル名を設定します。
     * @param file_name file_name
     */
    public void setFILE_NAME(String file_name) {
        fILE_NAME = file_name;
    }

    /**
     * 行番号。を取得します。
     * @return gYO_NO
     */
    public int getGYO_NO() {
        // An int, so an unset line number reads as 0, not null.
        return gYO_NO;
    }

    /**
     * 行番号を設定します。
     * @param gyo_no gyo_no
     */
    public void setGYO_NO(int gyo_no) {
        gYO_NO = gyo_no;
    }

    /**
     * 会社コード。を取得します。
     * @return kAI_CODE
     */
    public String getKAI_CODE() {
        return kAI_CODE;
    }

    /**
     * 会社コードを設定します。
     * @param kai_code kai_code
     */
    public void setKAI_CODE(String kai_code) {
        kAI_CODE = kai_code;
    }
}
