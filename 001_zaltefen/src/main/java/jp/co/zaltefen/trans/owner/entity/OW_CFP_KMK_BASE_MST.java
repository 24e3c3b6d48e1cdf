package jp.co.zaltefen.trans.owner.entity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * OW_CFP_KMK_BASE_MST VO クラス
 */
public class OW_CFP_KMK_BASE_MST extends TransferBase {

    /** テーブル名 */
    public static final String TABLE = "OW_CFP_KMK_BASE_MST";

    /** 捕助科目コード */
    private String            cfpSubjectCode;

    /** 捕助科目名 */
    private String            cfpSubjectName;

    /** 捕助科目名(英語) */
    private String            cfpSubjectNameo;

    /** 財務諸表出力区分 */
    private String            outputKbn;

    /** 財務諸表出力順 */
    private Integer             odr;

    /** 集計区分 */
    private String            totalKbn;

    /** 登録日時 */
    private Date              inpDate;

    /** 更新日時 */
    private Date              updDate;

    /** プログラムＩＤ */
    private String            prgId;

    /** ユーザＩＤ */
    private String            usrId;

    /** RATE */
    private BigDecimal        UP_RATE    = BigDecimal.ZERO;

    /** 自動UP */
    private int               auto_UP;

    /**
     * @return CFP_SUBJECT_CODE
     */
    public String getCFP_SUBJECT_CODE() {
        return cfpSubjectCode;
    }

    /**
     * @return CFP_SUBJECT_NAME
     */
    public String getCFP_SUBJECT_NAME() {
        return cfpSubjectName;
    }

    /**
     * @return CFP_SUBJECT_NAMEO
     */
    public String getCFP_SUBJECT_NAMEO() {
        return cfpSubjectNameo;
    }

    /**
     * @return INP_DATE
     */
    public Date getINP_DATE() {
        return inpDate;
    }

    /**
     * @return ODR
     */
    public int getODR() {
        // odr is an Integer that starts as null. Calling this before setODR returns 0, the
        // same default as an unset int field.
        return odr == null ? 0 : odr;
    }

    /**
     * @return OUTPUT_KBN
     */
    public String getOUTPUT_KBN() {
        return outputKbn;
    }

    /**
     * @return PRG_ID
     */
    public String getPRG_ID() {
        return prgId;
    }

    /**
     * @return TOTAL_KBN
     */
    public String getTOTAL_KBN() {
        return totalKbn;
    }

    /**
     * @return UPD_DATE
     */
    public Date getUPD_DATE() {
        return updDate;
    }

    /**
     * @return USR_ID
     */
    public String getUSR_ID() {
        return usrId;
    }

    /**
     * @param cfpSubjectCode CFP_SUBJECT_CODE
     */
    public void setCFP_SUBJECT_CODE(String cfpSubjectCode) {
        this.cfpSubjectCode = cfpSubjectCode;
    }

    /**
     * @param cfpSubjectName CFP_SUBJECT_NAME
     */
    public void setCFP_SUBJECT_NAME(String cfpSubjectName) {
        this.cfpSubjectName = cfpSubjectName;
    }

    /**
     * @param cfpSubjectNameo CFP_SUBJECT_NAMEO
     */
    public void setCFP_SUBJECT_NAMEO(String cfpSubjectNameo) {
        this.cfpSubjectNameo = cfpSubjectNameo;
    }

    /**
     * @param inpDate INP_DATE
     */
    public void setINP_DATE(Date inpDate) {
        this.inpDate = inpDate;
    }

    /**
     * @param odr ODR
     */
    public void setODR(int odr) {
        // Takes an int, so once odr is set, this setter can no longer return it to null.
        this.odr = odr;
    }

    /**
     * @param outputKbn OUTPUT_KBN
     */
    public void setOUTPUT_KBN(String outputKbn) {
        this.outputKbn = outputKbn;
    }

    /**
     * @param prgId PRG_ID
     */
    public void setPRG_ID(String prgId) {
        this.prgId = prgId;
    }

    /**
     * @param totalKbn TOTAL_KBN
     */
    public void setTOTAL_KBN(String totalKbn) {
        this.totalKbn = totalKbn;
    }

    /**
     * @param updDate UPD_DATE
     */
    public void setUPD_DATE(Date updDate) {
        this.updDate = updDate;
    }

    /**
     * @param usrId USR_ID
     */
    public void setUSR_ID(String usrId) {
        this.usrId = usrId;
    }

    @Override
    public String toString() {

        StringBuffer buff = new StringBuffer("");
        buff.append("").append(cfpSubjectCode);
        buff.append("/").append(cfpSubjectName);
        buff.append("/").append(cfpSubjectNameo);
        buff.append("/").append(outputKbn);
        // An unset odr prints as "null" here. UP_RATE and auto_UP are not part of this text.
        buff.append("/").append(odr);
        buff.append("/").append(totalKbn);
        buff.append("/").append(inpDate);
        buff.append("/").append(updDate);
        buff.append("/").append(prgId);
        buff.append("/").append(usrId);
        buff.append("");

        return buff.toString();
    }

    /**
     * Ten entries in field declaration order. odr is added as the Integer itself, so an unset
     * value passes through as null. UP_RATE and auto_UP are left out of this list.
     */
    public List<Object> toObjectArray() {
        List<Object> list = new ArrayList<Object>();

        list.add(this.cfpSubjectCode);
        list.add(this.cfpSubjectName);
        list.add(this.cfpSubjectNameo);
        list.add(this.outputKbn);
        list.add(this.odr);
        list.add(this.totalKbn);
        list.add(this.inpDate);
        list.add(this.updDate);
        list.add(this.prgId);
        list.add(this.usrId);

        return list;
    }

    /**
     * RATEの設定を行う
     * @param UP_RATE
     */
    public void setUP_RATE(BigDecimal UP_RATE) {
        // Accepts null, which replaces the BigDecimal.ZERO default; getUP_RATE then returns null.
        this.UP_RATE = UP_RATE;
    }

    /**
     * RATEを取得する
     * @return BigDecimal
     */
    public BigDecimal getUP_RATE() {
        return this.UP_RATE;
    }

    /**
     * 【非推奨】 自動UP取得<br>
     * autoUp (isAutoUp推奨)で取得する<br>
     * 
     * @return 自動UP
     */
    @Deprecated
    public int getAuto_UP() {
        return auto_UP;
    }

    /**
     * @param autoUP 自動UP
     */
    public void setAuto_UP(int autoUP) {
        this.auto_UP = autoUP;
    }

    /**
     * isで自動UPを判定する
     * @return true:自動UP
     */
    public boolean isAutoUp() {
        // Only 1 counts as on; 0, 2 or -1 all give false.
        if (auto_UP == 1) return true;

        return false;
    }
}
