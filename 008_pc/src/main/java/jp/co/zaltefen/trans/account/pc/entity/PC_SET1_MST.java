package jp.co.zaltefen.trans.account.pc.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;

/**
 * セグメント1マスタ
 */
public class PC_SET1_MST implements Serializable, TInterfaceHasToObjectArray {

    /** serialVersionUID */
    private static final long serialVersionUID = 1L;

    /** テーブル名称 */
    public static final String TABLE = "PC_SET1_MST";

    /** 会社コード */
    private String kAI_CODE = "";

    /** セグメントコード */
    private String kNR_CODE_1;

    /** セグメント名称 */
    private String kNR_NAME_1;

    /** セグメント略称 */
    private String kNR_NAME_S_1;

    /** セグメント検索名称 */
    private String kNR_NAME_K_1;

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
     * @return セグメントコード
     */
    public String getKNR_CODE_1() {
        return kNR_CODE_1;
    }

    /**
     * @param value セグメントコード
     */
    public void setKNR_CODE_1(String value) {
        this.kNR_CODE_1 = value;
    }

    /**
     * @return セグメント名称
     */
    public String getKNR_NAME_1() {
        return kNR_NAME_1;
    }

    /**
     * @param value セグメント名称
     */
    public void setKNR_NAME_1(String value) {
        this.kNR_NAME_1 = value;
    }

    /**
     * @return セグメント略称
     */
    public String getKNR_NAME_S_1() {
        return kNR_NAME_S_1;
    }

    /**
     * @param value セグメント略称
     */
    public void setKNR_NAME_S_1(String value) {
        this.kNR_NAME_S_1 = value;
    }

    /**
     * @return セグメント検索名称
     */
    public String getKNR_NAME_K_1() {
        return kNR_NAME_K_1;
    }

    /**
     * @param value セグメント検索名称
     */
    public void setKNR_NAME_K_1(String value) {
        this.kNR_NAME_K_1 = value;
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
     * 一覧の列の順 (KAI_CODE, KNR_CODE_1, KNR_NAME_1, KNR_NAME_S_1, KNR_NAME_K_1, STR_DATE, END_DATE) に値を返します。
     * 
     * @see TInterfaceHasToObjectArray#toObjectArray()
     */
    public List<Object> toObjectArray() {
        List<Object> list = new ArrayList<Object>();
        list.add(kAI_CODE);
        list.add(kNR_CODE_1);
        list.add(kNR_NAME_1);
        list.add(kNR_NAME_S_1);
        list.add(kNR_NAME_K_1);
        list.add(sTR_DATE);
        list.add(eND_DATE);
        return list;
    }
}
