package jp.co.zaltefen.trans.account.lm.entity;

import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans.common.util.Util;

/**
* 借入取引マスタエンティティクラス
 */
public class LM_CTL_MST extends TransferBase {
    /**
     * Keeps the serialized form fixed. Change it only when older serialized instances must stop
     * being read.
     */
    private static final long serialVersionUID = -797328961533534091L;

    /** Table name */
    public static final String TABLE = "LM_CTL_MST";

    /** コンストラクタ */
    public LM_CTL_MST() {
        // Do nothing
    }

    /** 法人コード */
    private String kAI_CODE;

    /** 勘定科目内訳集計1 */
    private boolean lm_KNR_KBN_1 = false;

    /** 勘定科目内訳集計2 */
    private boolean lm_KNR_KBN_2 = false;

    /** 勘定科目内訳集計3 */
    private boolean lm_KNR_KBN_3 = false;

    /** 勘定科目内訳集計4 */
    private boolean lm_KNR_KBN_4 = false;

    /** 勘定科目内訳集計5 */
    private boolean lm_KNR_KBN_5 = false;

    /** 勘定科目内訳集計6 */
    private boolean lm_KNR_KBN_6 = false;

    /** 更新日 */
    private Date inp_DATE;

    /** プログラムID */
    private String prg_ID;

    /** ユーザID */
    private String usr_ID;

    /**
     * 法人コードを取得する。
     * 
     * @return 法人コード
     */
    public String getKAI_CODE() {
        return kAI_CODE;
    }

    /**
     * 法人コードを設定する。
     * 
     * @param KAI_CODE 法人コード
     */
    public void setKAI_CODE(String KAI_CODE) {
        // The code is passed through Util.avoidNull before it is stored.
        this.kAI_CODE = Util.avoidNull(KAI_CODE);
    }

    /**
     * 勘定科目内訳集計1を設定する。
     * 
     * @param LM_KNR_KBN_1 勘定科目内訳集計1
     */
    public void setLM_KNR_KBN_1(boolean LM_KNR_KBN_1) {
        // Each LM_KNR_KBN flag is a primitive boolean starting at false, so a new row has all six
        // off until set, and none can be null.
        this.lm_KNR_KBN_1 = LM_KNR_KBN_1;
    }

    /**
     * borrowed管理画面の貸借区分１の制御区分を取得する。
     * 
     * @return true:制御 / false:制御しない
     */
    public boolean isLM_KNR_KBN_1() {
        // Returns the stored flag only. No other field affects the result.
        return lm_KNR_KBN_1;
    }

    /**
     * borrowed管理画面の貸借区分２の制御区分を取得する。
     * 
     * @return true:制御 / false:制御しない
     */
    public boolean isLM_KNR_KBN_2() {
        return lm_KNR_KBN_2;
    }

    /**
     * 勘定科目内訳集計2を設定する。
     * 
     * @param LM_KNR_KBN_2 勘定科目内訳集計2
     */
    public void setLM_KNR_KBN_2(boolean LM_KNR_KBN_2) {
        this.lm_KNR_KBN_2 = LM_KNR_KBN_2;
    }

    /**
     * borrowed管理画面の貸借区分３の制御区分を取得する。
     * 
     * @return true:制御 / false:制御しない
     */
    public boolean isLM_KNR_KBN_3() {
        return lm_KNR_KBN_3;
    }

    /**
     * 勘定科目内訳集計3を設定する。
     * 
     * @param LM_KNR_KBN_3 勘定科目内訳集計3
     */
    public void setLM_KNR_KBN_3(boolean LM_KNR_KBN_3) {
        this.lm_KNR_KBN_3 = LM_KNR_KBN_3;
    }

    /**
     * borrowed管理画面の貸借区分４の制御区分を取得する。
     * 
     * @return true:制御 / false:制御しない
     */
    public boolean isLM_KNR_KBN_4() {
        return lm_KNR_KBN_4;
    }

    /**
     * 勘定科目内訳集計4を設定する。
     * 
     * @param LM_KNR_KBN_4 勘定科目内訳集計4
     */
    public void setLM_KNR_KBN_4(boolean LM_KNR_KBN_4) {
        this.lm_KNR_KBN_4 = LM_KNR_KBN_4;
    }

    /**
     * borrowed管理画面の貸借区分５の制御区分を取得する。
     * 
     * @return true:制御 / false:制御しない
     */
    public boolean isLM_KNR_KBN_5() {
        return lm_KNR_KBN_5;
    }

    /**
     * 勘定科目内訳集計5を設定する。
     * 
     * @param LM_KNR_KBN_5 勘定科目内訳集計5
     */
    public void setLM_KNR_KBN_5(boolean LM_KNR_KBN_5) {
        this.lm_KNR_KBN_5 = LM_KNR_KBN_5;
    }

    /**
     * borrowed管理画面の貸借区分６の制御区分を取得する。
     * 
     * @return true:制御 / false:制御しない
     */
    public boolean isLM_KNR_KBN_6() {
        return lm_KNR_KBN_6;
    }

    /**
     * 勘定科目内訳集計6を設定する。
     * 
     * @param LM_KNR_KBN_6 勘定科目内訳集計6
     */
    public void setLM_KNR_KBN_6(boolean LM_KNR_KBN_6) {
        this.lm_KNR_KBN_6 = LM_KNR_KBN_6;
    }

    /**
     * 更新日を取得する。
     * 
     * @return 更新日
     */
    public Date getINP_DATE() {
        // Returns the held Date object itself, not a copy.
        return inp_DATE;
    }

    /**
     * 更新日を設定する。
     * 
     * @param INP_DATE 更新日
     */
    public void setINP_DATE(Date INP_DATE) {
        // Stores the caller's Date as given. Unlike the string setters, it is not passed through
        // Util.avoidNull.
        this.inp_DATE = INP_DATE;
    }

    /**
     * プログラムIDを取得する。
     * 
     * @return プログラムID
     */
    public String getPRG_ID() {
        return prg_ID;
    }

    /**
     * プログラムIDを設定する。
     * 
     * @param PRG_ID プログラムID
     */
    public void setPRG_ID(String PRG_ID) {
        // The program ID is passed through Util.avoidNull before it is stored.
        this.prg_ID = Util.avoidNull(PRG_ID);
    }

    /**
     * ユーザIDを取得する。
     * 
     * @return ユーザID
     */
    public String getUSR_ID() {
        return usr_ID;
    }

    /**
     * ユーザIDを設定する。
     * 
     * @param USR_ID ユーザID
     */
    public void setUSR_ID(String USR_ID) {
        // The user ID is passed through Util.avoidNull before it is stored, as with the company
        // code and program ID.
        this.usr_ID = Util.avoidNull(USR_ID);
    }

}
