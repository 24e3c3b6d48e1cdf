/*
 * Holds a single company-master value, the fiscal-year start, as a String. It exposes that value
 * through a getter and setter, a toString that returns it alone and a list of one element.
 */
package jp.co.zaltefen.trans.account.ap.entity;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;

/**
 * 会社マスタデータモデルクラス
 */
public class ZH_CMP_MST implements TInterfaceHasToObjectArray{
    
    /** テーブル名 */
    public static final String TABLE = "CMP_MST";
    
    ////////////////////////
    // テーブルクラス変数 //
    ////////////////////////
    /** 期首 */
    private String cMP_KISYU;
    
    /**
     * 期首設定
     * @param key String
     */
    public void setCMP_KISYU(String key) {
        cMP_KISYU = key;
    }
    
    /**
     * 期首取得
     * @return String
     */
    public String getCMP_KISYU() {
        return cMP_KISYU;
    }
    
    /**
     * 値の確認処理。<br>
     * 
     * @return 値の表現形
     */
    public String toString() {
        StringBuffer buff = new StringBuffer("");
        
        // With nothing set, this returns the text null rather than an empty string, because
        // appending a null String writes null.
        buff.append("").append(cMP_KISYU);
        
        return buff.toString();
    }

    /**
     * 値の確認処理。<br>複数行対応出来る物。<br>
     * 
     * @return 値の表現形
     */
    public List<Object> toObjectArray() {
        List<Object> list = new ArrayList<Object>();
        
        // The list always has exactly one element, which is null when the value was never set.
        list.add(cMP_KISYU);
        
        return list;
    }
}
