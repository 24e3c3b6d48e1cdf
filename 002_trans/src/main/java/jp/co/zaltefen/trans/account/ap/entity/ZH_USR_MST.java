package jp.co.zaltefen.trans.account.ap.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * ユーザマスタデータモデルクラス
 */
public class ZH_USR_MST {
    
    /** テーブル名 */
    public static final String TABLE = "UST_MST";
    
    ////////////////////////
    // テーブルクラス変数 //
    ////////////////////////
    /** 部 門 コ ー ド */
    private String dEP_CODE;
    
    /**
     * 部 門 コ ー ド取得
     * @return String
     */
    public String getDEP_CODE() {
        return dEP_CODE;
    }

    /**
     * 部 門 コ ー ド設定
     * @param dep_code String
     */
    public void setDEP_CODE(String dep_code) {
        dEP_CODE = dep_code;
    }

    /**
     * 値の確認処理。<br>
     * 
     * @return 値の表現形
     */
    public String toString() {
        StringBuffer buff = new StringBuffer("");
        
        buff.append("").append(dEP_CODE);
        
        return buff.toString();
    }

    /**
     * 値の確認処理。<br>複数行対応出来る物。<br>
     * 
     * @return 値の表現形
     */
    public List<Object> toObjectArray() {
        // This class does not implement TInterfaceHasToObjectArray, so this method is reached only
        // through a ZH_USR_MST reference, never through that interface.
        List<Object> list = new ArrayList<Object>();
        
        list.add(dEP_CODE);
        
        return list;
    }
}
