package jp.co.zaltefen.trans.account.pc.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;

/**
 * 連結科目マスタ
 */
public class PC_KMK_MST implements Serializable, TInterfaceHasToObjectArray {

    /** serialVersionUID */
    private static final long serialVersionUID = 1L;

    /** テーブル名称 */
    public static final String TABLE = "PC_KMK_MST";

    /** 会社コード */
    private String kAI_CODE = "";

    /** 連結科目コード */
    private String kMK_CODE;

    /** 連結科目名称 */
    private String kMK_NAME;

    /** 連結科目略称 */
    private String kMK_NAME_S;

    /** 連結科目検索名称 */
    private String kMK_NAME_K;

    /** 集計区分 */
    private int sUM_KBN;

    /** 科目種別 */
    private String kMK_SHU;

    /** 貸借区分 */
    private int dC_KBN;

    /** 消込区分 */
    private int kESI_KBN;

    /** 補助科目区分 */
    private int hKM_KBN;

    /** 開始年月日 */
    private Date sTR_DATE;

    /** 終了年月日 */
    private Date eND_DATE;

    /** 登録日付 */
    private Date iNP_DATE;

    /** 更新日付 */
    private Date uPD_DATE;

    /** プログラムID */
    private String pRG_ID;

    /** ユーザID */
    private String uSR_ID;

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
     * @return 連結科目コード
     */
    public String getKMK_CODE() {
        return kMK_CODE;
    }

    /**
     * @param value 連結科目コード
     */
    public void setKMK_CODE(String value) {
        this.kMK_CODE = value;
    }

    /**
     * @return 連結科目名称
     */
    public String getKMK_NAME() {
        return kMK_NAME;
    }

    /**
     * @param value 連結科目名称
     */
    public void setKMK_NAME(String value) {
        this.kMK_NAME = value;
    }

    /**
     * @return 連結科目略称
     */
    public String getKMK_NAME_S() {
        return kMK_NAME_S;
    }

    /**
     * @param value 連結科目略称
     */
    public void setKMK_NAME_S(String value) {
        this.kMK_NAME_S = value;
    }

    /**
     * @return 連結科目検索名称
     */
    public String getKMK_NAME_K() {
        return kMK_NAME_K;
    }

    /**
     * @param value 連結科目検索名称
     */
    public void setKMK_NAME_K(String value) {
        this.kMK_NAME_K = value;
    }

    /**
     * @return 集計区分
     */
    public int getSUM_KBN() {
        return sUM_KBN;
    }

    /**
     * @param value 集計区分
     */
    public void setSUM_KBN(int value) {
        this.sUM_KBN = value;
    }

    /**
     * @return 科目種別
     */
    public String getKMK_SHU() {
        return kMK_SHU;
    }

    /**
     * @param value 科目種別
     */
    public void setKMK_SHU(String value) {
        this.kMK_SHU = value;
    }

    /**
     * @return 貸借区分
     */
    public int getDC_KBN() {
        return dC_KBN;
    }

    /**
     * @param value 貸借区分
     */
    public void setDC_KBN(int value) {
        this.dC_KBN = value;
    }

    /**
     * @return 消込区分
     */
    public int getKESI_KBN() {
        return kESI_KBN;
    }

    /**
     * @param value 消込区分
     */
    public void setKESI_KBN(int value) {
        this.kESI_KBN = value;
    }

    /**
     * @return 補助科目区分
     */
    public int getHKM_KBN() {
        return hKM_KBN;
    }

    /**
     * @param value 補助科目区分
     */
    public void setHKM_KBN(int value) {
        this.hKM_KBN = value;
    }

    /**
     * @return 開始年月日
     */
    public Date getSTR_DATE() {
        return sTR_DATE;
    }

    /**
     * @param value 開始年月日
     */
    public void setSTR_DATE(Date value) {
        this.sTR_DATE = value;
    }

    /**
     * @return 終了年月日
     */
    public Date getEND_DATE() {
        return eND_DATE;
    }

    /**
     * @param value 終了年月日
     */
    public void setEND_DATE(Date value) {
        this.eND_DATE = value;
    }

    /**
     * @return 登録日付
     */
    public Date getINP_DATE() {
        return iNP_DATE;
    }

    /**
     * @param value 登録日付
     */
    public void setINP_DATE(Date value) {
        this.iNP_DATE = value;
    }

    /**
     * @return 更新日付
     */
    public Date getUPD_DATE() {
        return uPD_DATE;
    }

    /**
     * @param value 更新日付
     */
    public void setUPD_DATE(Date value) {
        this.uPD_DATE = value;
    }

    /**
     * @return プログラムID
     */
    public String getPRG_ID() {
        return pRG_ID;
    }

    /**
     * @param value プログラムID
     */
    public void setPRG_ID(String value) {
        this.pRG_ID = value;
    }

    /**
     * @return ユーザID
     */
    public String getUSR_ID() {
        return uSR_ID;
    }

    /**
     * @param value ユーザID
     */
    public void setUSR_ID(String value) {
        this.uSR_ID = value;
    }

    /**
     * 一覧の列の順 (KAI_CODE, KMK_CODE, KMK_NAME, KMK_NAME_S, KMK_NAME_K, SUM_KBN, KMK_SHU, DC_KBN, KESI_KBN, HKM_KBN, STR_DATE, END_DATE) に値を返します。
     * 
     * @see TInterfaceHasToObjectArray#toObjectArray()
     */
    public List<Object> toObjectArray() {
        List<Object> list = new ArrayList<Object>();
        list.add(kAI_CODE);
        list.add(kMK_CODE);
        list.add(kMK_NAME);
        list.add(kMK_NAME_S);
        list.add(kMK_NAME_K);
        list.add(sUM_KBN);
        list.add(kMK_SHU);
        list.add(dC_KBN);
        list.add(kESI_KBN);
        list.add(hKM_KBN);
        list.add(sTR_DATE);
        list.add(eND_DATE);
        return list;
    }
}
