/*
 * Holds three values: the FB data creation date, the combined-transfer FB data creation date and a
 * payment method code. Its TABLE constant names AP_CTL, the same table as ZH_AP_CTL, and the two
 * date fields share their names with columns there. toString joins the three values with slashes,
 * and toObjectArray returns them in the same order with the dates left as Date objects.
 */
package jp.co.zaltefen.trans.account.ap.entity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;

/**
 * ＦＢデータデータモデルクラス
 */
public class ZH_FB_DAT implements TInterfaceHasToObjectArray{
    
    /** テーブル名 */
    public static final String TABLE = "AP_CTL";
    
    ////////////////////////
    // テーブルクラス変数 //
    ////////////////////////
    /** ＦＢデータ作成処理 */
    private Date cNT_STR_FB_DATE;
    
    /** 総合振込用ＦＢデータ作成処理 */
    private Date cNT_STR_GS_FB_DATE;
    
    /** 支払方法コード */
    private String hOH_HOH_CODE;
    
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
     * 支払方法コード取得
     * @return String
     */
    public String getHOH_HOH_CODE() {
        return hOH_HOH_CODE;
    }

    /**
     * 支払方法コード設定
     * @param hoh_hoh_code String
     */
    public void setHOH_HOH_CODE(String hoh_hoh_code) {
        // Independent of the two dates; setting the method code changes neither of them.
        hOH_HOH_CODE = hoh_hoh_code;
    }

    /**
     * 値の確認処理。<br>
     * 
     * @return 値の表現形
     */
    public String toString() {
        // Dates print through Date.toString without formatting; with all fields null, the result
        // is null/null/null.
        StringBuffer buff = new StringBuffer("");
        
        buff.append("").append(cNT_STR_FB_DATE);
        buff.append("/").append(cNT_STR_GS_FB_DATE);
        buff.append("/").append(hOH_HOH_CODE);
        
        return buff.toString();
    }

    /**
     * 値の確認処理。<br>複数行対応出来る物。<br>
     * 
     * @return 値の表現形
     */
    public List<Object> toObjectArray() {
        // Three entries: index 0 and index 1 are Date objects or null, and index 2 is the payment
        // method code.
        List<Object> list = new ArrayList<Object>();
        
        list.add(cNT_STR_FB_DATE);
        list.add(cNT_STR_GS_FB_DATE);
        list.add(hOH_HOH_CODE);
        
        return list;
    }

}
