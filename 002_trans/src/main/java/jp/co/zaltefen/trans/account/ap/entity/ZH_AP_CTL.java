/*
 * Mirrors one row of the AP_CTL table: a company code, an integer reception counter, an operation
 * ID, the previous and current payment dates, a transfer date, a series of per-step processing
 * dates, start and end dates, insert and update dates, and the program and user IDs. Most fields
 * are public and also have getters and setters, so callers may write them directly; cNT_UTK_NO,
 * cNT_AP_ID and cNT_CUR_SIHA_DATE are private and reachable only through their accessors. toString
 * and toObjectArray emit the same twenty-one values in one order. Only toObjectArray formats a
 * date, the current payment date through DateUtil; every other date goes out as a Date object.
 */
package jp.co.zaltefen.trans.account.ap.entity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;
import jp.co.zaltefen.trans.common.util.DateUtil;

/**
 * 運用管理データモデルクラス
 */
public class ZH_AP_CTL implements TInterfaceHasToObjectArray {
    
    /** テーブル名 */
    public static final String TABLE = "AP_CTL";
    
    ////////////////////////
    // テーブルクラス変数 //
    ////////////////////////
    /** 会社コード */
    public String kAI_CODE;
    
    /** 受付Ｎｏ． */
    private Integer cNT_UTK_NO;
    
    /** 運用ＩＤ */
    private String cNT_AP_ID;
    
    /** 前回支払日 */
    public Date cNT_BEF_SIHA_DATE;
    
    /** 今回支払日 */
    private Date cNT_CUR_SIHA_DATE;
    
    /** 振替日 */
    public Date cNT_FURI_DATE;
    
    /** 支払発行処理 */
    public Date cNT_STR_DATE;
    
    /** 支払確定処理 */
    public Date cNT_END_DATE;
    
    /** 支払データ増加処理 */
    public Date cNT_STR_INC_DATE;
    
    /** 支払データ変更処理 */
    public Date cNT_STR_HEN_DATE;
    
    /** 支払確定処理 */
    public Date cNT_STR_KAKUTEI_DATE;
    
    /** ＦＢデータ作成処理 */
    public Date cNT_STR_FB_DATE;
    
    /** 自動振替入出金データ作成処理 */
    public Date cNT_STR_AUT_DATE;
    
    /** 振替入出金データ作成処理 */
    public Date cNT_STR_END_DATE;
    
    /** 開始日付 */
    public Date sTR_DATE;
    
    /** 終了日付 */
    public Date eND_DATE;
    
    /** 登録日付 */
    public Date iNP_DATE;
    
    /** 更新日付 */
    public Date uPD_DATE;
    
    /** プログラムＩＤ */
    public String pRG_ID;
    
    /** 更新者 */
    public String uSR_ID;
    
    /** 総合振込用ＦＢデータ作成処理 */
    public Date cNT_STR_GS_FB_DATE;
    
    /**
     * 運用ＩＤ取得
     * @return String
     */
    public String getCNT_AP_ID() {
        // Private, so the accessor pair is the only way to read or change the operation ID.
        return cNT_AP_ID;
    }

    /**
     * 運用ＩＤ設定
     * @param cnt_ap_id String
     */
    public void setCNT_AP_ID(String cnt_ap_id) {
        cNT_AP_ID = cnt_ap_id;
    }

    /**
     * 受付Ｎｏ．取得
     * @return Integer
     */
    public Integer getCNT_UTK_NO() {
        // This is an Integer rather than an int, so an unset counter returns null, and unboxing
        // that null into an int throws NullPointerException.
        return cNT_UTK_NO;
    }

    /**
     * 受付Ｎｏ．設定
     * @param cnt_utk_no Integer
     */
    public void setCNT_UTK_NO(Integer cnt_utk_no) {
        // Stores the reference as given; nothing here increments the counter or keeps it unique.
        cNT_UTK_NO = cnt_utk_no;
    }

    /**
     * 今回支払日取得
     * @return Date
     */
    public Date getCNT_CUR_SIHA_DATE() {
        // The only accessor path to the current payment date, because the field is private, unlike
        // the previous payment date.
        return cNT_CUR_SIHA_DATE;
    }

    /**
     * 今回支払日設定
     * @param cnt_cur_siha_date Date
     */
    public void setCNT_CUR_SIHA_DATE(Date cnt_cur_siha_date) {
        cNT_CUR_SIHA_DATE = cnt_cur_siha_date;
    }

    /**
     * 前回支払日取得
     * @return Date
     */
    public Date getCNT_BEF_SIHA_DATE() {
        // The field is also public, so the value returned may have been assigned directly without
        // going through the setter.
        return cNT_BEF_SIHA_DATE;
    }

    /**
     * 前回支払日設定
     * @param cnt_bef_siha_date Date
     */
    public void setCNT_BEF_SIHA_DATE(Date cnt_bef_siha_date) {
        // No ordering check against the current payment date; a previous date later than the
        // current one is accepted.
        cNT_BEF_SIHA_DATE = cnt_bef_siha_date;
    }

    /**
     * 支払確定処理取得
     * @return Date
     */
    public Date getCNT_END_DATE() {
        return cNT_END_DATE;
    }

    /**
     * 支払確定処理設定
     * @param cnt_end_date Date
     */
    public void setCNT_END_DATE(Date cnt_end_date) {
        cNT_END_DATE = cnt_end_date;
    }

    /**
     * 振替日取得
     * @return Date
     */
    public Date getCNT_FURI_DATE() {
        return cNT_FURI_DATE;
    }

    /**
     * 振替日設定
     * @param cnt_furi_date Date
     */
    public void setCNT_FURI_DATE(Date cnt_furi_date) {
        cNT_FURI_DATE = cnt_furi_date;
    }

    /**
     * 自動振替入出金データ作成処理取得
     * @return Date
     */
    public Date getCNT_STR_AUT_DATE() {
        return cNT_STR_AUT_DATE;
    }

    /**
     * 自動振替入出金データ作成処理設定
     * @param cnt_str_aut_date Date
     */
    public void setCNT_STR_AUT_DATE(Date cnt_str_aut_date) {
        cNT_STR_AUT_DATE = cnt_str_aut_date;
    }

    /**
     * 支払発行処理取得
     * @return Date
     */
    public Date getCNT_STR_DATE() {
        return cNT_STR_DATE;
    }

    /**
     * 支払発行処理設定
     * @param cnt_str_date Date
     */
    public void setCNT_STR_DATE(Date cnt_str_date) {
        cNT_STR_DATE = cnt_str_date;
    }

    /**
     * 振替入出金データ作成処理取得
     * @return Date
     */
    public Date getCNT_STR_END_DATE() {
        return cNT_STR_END_DATE;
    }

    /**
     * 振替入出金データ作成処理設定
     * @param cnt_str_end_date Date
     */
    public void setCNT_STR_END_DATE(Date cnt_str_end_date) {
        cNT_STR_END_DATE = cnt_str_end_date;
    }

    /**
     * ＦＢデータ作成処理取得
     * @return Date
     */
    public Date getCNT_STR_FB_DATE() {
        return cNT_STR_FB_DATE;
    }

    /**
     * ＦＢデータ作成処理設定
     * @param cnt_str_fb_date Date
     */
    public void setCNT_STR_FB_DATE(Date cnt_str_fb_date) {
        cNT_STR_FB_DATE = cnt_str_fb_date;
    }

    /**
     * 総合振込用ＦＢデータ作成処理取得
     * @return Date
     */
    public Date getCNT_STR_GS_FB_DATE() {
        // Distinct from cNT_STR_FB_DATE. In both outputs this date comes last, after the user ID,
        // rather than next to the other processing dates.
        return cNT_STR_GS_FB_DATE;
    }

    /**
     * 総合振込用ＦＢデータ作成処理設定
     * @param cnt_str_gs_fb_date Date
     */
    public void setCNT_STR_GS_FB_DATE(Date cnt_str_gs_fb_date) {
        cNT_STR_GS_FB_DATE = cnt_str_gs_fb_date;
    }

    /**
     * 支払データ変更処理取得
     * @return Date
     */
    public Date getCNT_STR_HEN_DATE() {
        return cNT_STR_HEN_DATE;
    }

    /**
     * 支払データ変更処理設定
     * @param cnt_str_hen_date Date
     */
    public void setCNT_STR_HEN_DATE(Date cnt_str_hen_date) {
        cNT_STR_HEN_DATE = cnt_str_hen_date;
    }

    /**
     * 支払データ増加処理取得
     * @return Date
     */
    public Date getCNT_STR_INC_DATE() {
        return cNT_STR_INC_DATE;
    }

    /**
     * 支払データ増加処理設定
     * @param cnt_str_inc_date Date
     */
    public void setCNT_STR_INC_DATE(Date cnt_str_inc_date) {
        cNT_STR_INC_DATE = cnt_str_inc_date;
    }

    /**
     * 支払確定処理取得
     * @return Date
     */
    public Date getCNT_STR_KAKUTEI_DATE() {
        // This is a column separate from cNT_END_DATE, even though both carry the same label;
        // setting one leaves the other untouched.
        return cNT_STR_KAKUTEI_DATE;
    }

    /**
     * 支払確定処理設定
     * @param cnt_str_kakutei_date Date
     */
    public void setCNT_STR_KAKUTEI_DATE(Date cnt_str_kakutei_date) {
        cNT_STR_KAKUTEI_DATE = cnt_str_kakutei_date;
    }

    /**
     * 終了日付取得
     * @return Date
     */
    public Date getEND_DATE() {
        return eND_DATE;
    }

    /**
     * 終了日付設定
     * @param end_date Date
     */
    public void setEND_DATE(Date end_date) {
        // No check that the end date falls after sTR_DATE; any Date or null is stored.
        eND_DATE = end_date;
    }

    /**
     * 登録日付取得
     * @return Date
     */
    public Date getINP_DATE() {
        return iNP_DATE;
    }

    /**
     * 登録日付設定
     * @param inp_date Date
     */
    public void setINP_DATE(Date inp_date) {
        iNP_DATE = inp_date;
    }

    /**
     * 会社コード取得
     * @return String
     */
    public String getKAI_CODE() {
        return kAI_CODE;
    }

    /**
     * 会社コード設定
     * @param kai_code String
     */
    public void setKAI_CODE(String kai_code) {
        kAI_CODE = kai_code;
    }

    /**
     * プログラムＩＤ取得
     * @return String
     */
    public String getPRG_ID() {
        return pRG_ID;
    }

    /**
     * プログラムＩＤ設定
     * @param prg_id String
     */
    public void setPRG_ID(String prg_id) {
        pRG_ID = prg_id;
    }

    /**
     * 開始日付取得
     * @return Date
     */
    public Date getSTR_DATE() {
        return sTR_DATE;
    }

    /**
     * 開始日付設定
     * @param str_date Date
     */
    public void setSTR_DATE(Date str_date) {
        sTR_DATE = str_date;
    }

    /**
     * 更新日付取得
     * @return Date
     */
    public Date getUPD_DATE() {
        return uPD_DATE;
    }

    /**
     * 更新日付設定
     * @param upd_date Date
     */
    public void setUPD_DATE(Date upd_date) {
        // Nothing in this class fills the update date automatically; callers must set it before
        // the row is written.
        uPD_DATE = upd_date;
    }

    /**
     * 更新者取得
     * @return String
     */
    public String getUSR_ID() {
        return uSR_ID;
    }

    /**
     * 更新者設定
     * @param usr_id String
     */
    public void setUSR_ID(String usr_id) {
        uSR_ID = usr_id;
    }

    /**
     * 値の確認処理。<br>
     * 
     * @return 値の表現形
     */
    public String toString() {
        // Date fields are appended through Date.toString, so they print in Date's own text form in
        // the JVM default time zone, not as year-month-day text, and a null field prints as null.
        StringBuffer buff = new StringBuffer("");
        
        // 会社コード
        buff.append("").append(kAI_CODE);
        
        // The counter is written as its decimal text, or as null when unset.
        buff.append("/").append(cNT_UTK_NO);
        buff.append("/").append(cNT_AP_ID);
        buff.append("/").append(cNT_BEF_SIHA_DATE);
        // Here the current payment date is printed as a raw Date, while toObjectArray formats it,
        // so this slot differs between the two outputs.
        buff.append("/").append(cNT_CUR_SIHA_DATE);
        buff.append("/").append(cNT_FURI_DATE);
        buff.append("/").append(cNT_STR_DATE);
        buff.append("/").append(cNT_END_DATE);
        buff.append("/").append(cNT_STR_INC_DATE);
        buff.append("/").append(cNT_STR_HEN_DATE);
        buff.append("/").append(cNT_STR_KAKUTEI_DATE);
        buff.append("/").append(cNT_STR_FB_DATE);
        buff.append("/").append(cNT_STR_AUT_DATE);
        buff.append("/").append(cNT_STR_END_DATE);
        buff.append("/").append(sTR_DATE);
        buff.append("/").append(eND_DATE);
        buff.append("/").append(iNP_DATE);
        buff.append("/").append(uPD_DATE);
        buff.append("/").append(pRG_ID);
        buff.append("/").append(uSR_ID);
        buff.append("/").append(cNT_STR_GS_FB_DATE);
        
        buff.append("");
        return buff.toString();
    }

    /**
     * 値の確認処理。<br>複数行対応出来る物。<br>
     * 
     * @return 値の表現形
     */
    public List<Object> toObjectArray() {
        // Builds a new list on each call with twenty-one entries. Index 1 is the Integer counter,
        // index 4 is the current payment date as a DateUtil string, and every other date stays a
        // Date object.
        List<Object> list = new ArrayList<Object>();
        
        list.add(kAI_CODE);
        list.add(cNT_UTK_NO);
        list.add(cNT_AP_ID);
        list.add(cNT_BEF_SIHA_DATE);
        // This is the only date converted to text in the list, so a consumer must read index 4 as
        // a String and the other date slots as Date.
        list.add(DateUtil.toYMDString(cNT_CUR_SIHA_DATE));
        list.add(cNT_FURI_DATE);
        list.add(cNT_STR_DATE);
        list.add(cNT_END_DATE);
        list.add(cNT_STR_INC_DATE);
        list.add(cNT_STR_HEN_DATE);
        list.add(cNT_STR_KAKUTEI_DATE);
        list.add(cNT_STR_FB_DATE);
        list.add(cNT_STR_AUT_DATE);
        list.add(cNT_STR_END_DATE);
        list.add(sTR_DATE);
        list.add(eND_DATE);
        list.add(iNP_DATE);
        list.add(uPD_DATE);
        list.add(pRG_ID);
        list.add(uSR_ID);
        // The combined-transfer FB date is the last entry, at index 20.
        list.add(cNT_STR_GS_FB_DATE);
        
        return list;
    }
}
