package jp.co.zaltefen.trans.owner.entity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * OW_CFP_KMK_MST
 */
public class OW_CFP_KMK_MST extends TransferBase {

	/** テーブル名 */
	public static final String TABLE = "OW_CFP_KMK_MST";

	/** 捕助科目コード */
    private String cfpSubjectCode;

    /** 財務諸表出力区分 */
    private String outputKbn;

    /** UP_RATE */
    private int    upRate;

    /** 登録日時 */
    private Date   inpDate;

    /** 更新日時 */
    private Date   updDate;

    /** プログラムＩＤ */
    private String prgId;

    /** ユーザＩＤ */
    private String usrId;

    /**
     * 【CFP_SUBJECT_CODE】 捕助科目コード 取得
     * 
     * @return getCFP_SUBJECT_CODE
     */
    public String getCFP_SUBJECT_CODE() {
        return cfpSubjectCode;
    }

    /**
     * 【CFP_SUBJECT_CODE】 捕助科目コード 設定
     * 
     * @param cfpSubjectCode cfpSubjectCode をセットします。
     */
    public void setCFP_SUBJECT_CODE(String cfpSubjectCode) {
        this.cfpSubjectCode = cfpSubjectCode;
    }

    /**
     * 【INP_DATE】 登録日時 取得
     * 
     * @return getINP_DATE
     */
    public Date getINP_DATE() {
        return inpDate;
    }

    /**
     * 【INP_DATE】 登録日時 設定
     * 
     * @param inpDate inpDate をセットします。
     */
    public void setINP_DATE(Date inpDate) {
        this.inpDate = inpDate;
    }

    /**
     * 【OUTPUT_KBN】 財務諸表出力区分 取得
     * 
     * @return getOUTPUT_KBN
     */
    public String getOUTPUT_KBN() {
        return outputKbn;
    }

    /**
     * 【OUTPUT_KBN】 財務諸表出力区分 設定
     * 
     * @param outputKbn outputKbn をセットします。
     */
    public void setOUTPUT_KBN(String outputKbn) {
        this.outputKbn = outputKbn;
    }

    /**
     * 【PRG_ID】 プログラムＩＤ 取得
     * 
     * @return getPRG_ID
     */
    public String getPRG_ID() {
        return prgId;
    }

    /**
     * 【PRG_ID】 プログラムＩＤ 設定
     * 
     * @param prgId prgId をセットします。
     */
    public void setPRG_ID(String prgId) {
        this.prgId = prgId;
    }

    /**
     * 【UPD_DATE】 更新日時 取得
     * 
     * @return getUPD_DATE
     */
    public Date getUPD_DATE() {
        return updDate;
    }

    /**
     * 【UPD_DATE】 更新日時 設定
     * 
     * @param updDate updDate をセットします。
     */
    public void setUPD_DATE(Date updDate) {
        this.updDate = updDate;
    }

    /**
     * 【USR_ID】 ユーザＩＤ 取得
     * 
     * @return getUSR_ID
     */
    public String getUSR_ID() {
        return usrId;
    }

    /**
     * 【USR_ID】 ユーザＩＤ 設定
     * 
     * @param usrId usrId をセットします。
     */
    public void setUSR_ID(String usrId) {
        this.usrId = usrId;
    }

    /**
     * 
     * 【UP_RATE】 UP_RATE 取得
     * 
     * @return UP_RATE
     */
    public int getUP_RATE() {
        // upRate is an int here and starts at 0, unlike the BigDecimal UP_RATE of
        // OW_CFP_KMK_BASE_MST.
        return upRate;
    }

    /**
     * 【UP_RATE】 UP_RATE 設定
     * 
     * @param UP_RATE
     */
    public void setUP_RATE(int UP_RATE) {
        this.upRate = UP_RATE;
    }

    @Override
    public String toString() {

        StringBuffer buff = new StringBuffer("");
        // Null String and Date fields print as "null"; Dates use Date.toString in the default time
        // zone.
        buff.append("").append(cfpSubjectCode);
        buff.append("/").append(outputKbn);
        // The rate is a whole number and prints without decimals, e.g. 5 prints as "5".
        buff.append("/").append(upRate);
        buff.append("/").append(inpDate);
        buff.append("/").append(updDate);
        buff.append("/").append(prgId);
        buff.append("/").append(usrId);
        buff.append("");

        return buff.toString();
    }

    public List<Object> toObjectArray() {
        // Seven entries in field declaration order. upRate sits between outputKbn and inpDate and
        // is boxed to Integer, so it is 0, never null, when unset.
        List<Object> list = new ArrayList<Object>();

        list.add(this.cfpSubjectCode);
        list.add(this.outputKbn);
        list.add(this.upRate);
        list.add(this.inpDate);
        list.add(this.updDate);
        list.add(this.prgId);
        list.add(this.usrId);

        return list;
    }

}
