package jp.co.zaltefen.trans.account.pc.entity;

import java.io.Serializable;

/**
 * 連結残高
 */
public class PC_KRZ_ZAN implements Serializable {

    /** serialVersionUID */
    private static final long serialVersionUID = 1L;

    /** テーブル名称 */
    public static final String TABLE = "PC_KRZ_ZAN";

    /** 会社コード */
    private String kAI_CODE = "";

    /** 年度 */
    private int kRZ_NENDO;

    /** 部門コード */
    private String kRZ_DEP_CODE;

    /** 科目コード */
    private String kMK_CODE;

    /**
     * @return 会社コード
     */
    public String getKAI_CODE() {
        return kAI_CODE;
    }

    /**
     * @param value 会社コード
     */
    public void setKAI_CODE(String value) {
        this.kAI_CODE = value;
    }

    /**
     * @return 年度
     */
    public int getKRZ_NENDO() {
        return kRZ_NENDO;
    }

    /**
     * @param value 年度
     */
    public void setKRZ_NENDO(int value) {
        this.kRZ_NENDO = value;
    }

    /**
     * @return 部門コード
     */
    public String getKRZ_DEP_CODE() {
        return kRZ_DEP_CODE;
    }

    /**
     * @param value 部門コード
     */
    public void setKRZ_DEP_CODE(String value) {
        this.kRZ_DEP_CODE = value;
    }

    /**
     * @return 科目コード
     */
    public String getKMK_CODE() {
        return kMK_CODE;
    }

    /**
     * @param value 科目コード
     */
    public void setKMK_CODE(String value) {
        this.kMK_CODE = value;
    }
}
