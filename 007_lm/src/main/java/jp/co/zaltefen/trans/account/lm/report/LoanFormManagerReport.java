package jp.co.zaltefen.trans.account.lm.report;

import java.io.IOException;
import java.text.ParseException;
import java.util.List;

import jp.co.zaltefen.trans.account.lm.entity.LoanInfo;
import jp.co.zaltefen.trans.common.except.TException;

/**
 * 個別与信における報告書 Logic Class
 */
public abstract class LoanFormManagerReport {
    
    /** ソート１ */
    public String sort1 = "";
    
    /** ソート２ */
    public String sort2 = "";
    
    /** ソート３ */
    public String sort3 = "";
    
    /** 取引先コード */
    public String sort_tri_code = "";
    
    /** 用途コード */
    public String sort_use_code = "";
    
    /** 管理項目コード１ */
    public String sort_knr_code_1 = "";
    
    /** 管理項目コード２ */
    public String sort_knr_code_2 = "";
    
    /** 管理項目コード３ */
    public String sort_knr_code_3 = "";
    
    /** 管理項目コード４ */
    public String sort_knr_code_4 = "";
    
    /** 管理項目コード５ */
    public String sort_knr_code_5 = "";
    
    /** 管理項目コード６ */
    public String sort_knr_code_6 = "";
    
    /** 会社コード */
    private String kaiCode = "";
    
    /** 会社名称 */
    private String kaiName = "";
    
    /**
     * 個別与信に基づきPDFを作成
     * 
     * @param entity 個別与信リスト
     * @return PDFファイルのバイナリ
     * @throws TException 
     * @throws ParseException 
     * @throws IOException 
     */
    public abstract byte[] getReport(List<LoanInfo> entity) throws TException, IOException, ParseException;
    
    /**
     * 個別与信に基づきEXCELを作成
     * 
     * @param entity 個別与信リスト
     * @return EXCELファイルのバイナリ
     * @throws TException 
     * @throws IOException 
     * @throws ParseException 
     */
    public abstract byte[] getExcel(List<LoanInfo> entity) throws TException, IOException, ParseException;

    /**
     * ソート１を取得する
     * 
     * @return ソート１
     */
    public String getSort1() {
        // Unlike the code getters, the three sort getters have no fallback. An empty sort key
        // reaches the layout unchanged.
        return sort1;
    }

    /**
     * ソート１を設定する
     * 
     * @param sort1 ソート１
     */
    public void setSort1(String sort1) {
        this.sort1 = sort1;
    }

    /**
     * ソート２を取得する
     * 
     * @return ソート２
     */
    public String getSort2() {
        return sort2;
    }

    /**
     * ソート２を設定する
     * 
     * @param sort2 ソート２
     */
    public void setSort2(String sort2) {
        this.sort2 = sort2;
    }

    /**
     * ソート３を取得する
     * 
     * @return ソート３
     */
    public String getSort3() {
        return sort3;
    }

    /**
     * ソート３を設定する
     * 
     * @param sort3 ソート３
     */
    public void setSort3(String sort3) {
        this.sort3 = sort3;
    }

    /**
     * 会社コードを取得する
     * 
     * @return 会社コード
     */
    public String getKaiCode() {
        return kaiCode;
    }

    /**
     * 会社コードを設定する
     * 
     * @param kaiCode 会社コード
     */
    public void setKaiCode(String kaiCode) {
        this.kaiCode = kaiCode;
    }

    /**
     * 会社名称を取得する
     * 
     * @return 会社名称
     */
    public String getKaiName() {
        return kaiName;
    }

    /**
     * 会社名称を設定する
     * 
     * @param kaiName 会社名称
     */
    public void setKaiName(String kaiName) {
        this.kaiName = kaiName;
    }
    
    /**
     * 管理項目コード１を取得する
     * 
     * @return 管理項目コード１
     */
    public String getSort_knr_code_1() {
        // With nothing set, the getter falls back to the column name LMH_KNR_CODE_1, so an empty
        // string restores the default. A null field makes this equals call throw
        // NullPointerException, so callers must pass "" rather than null.
        if(sort_knr_code_1.equals("")){
            return "LMH_KNR_CODE_1"; 
        }

        return sort_knr_code_1;
    }

    /**
     * 管理項目コード１を設定する
     * 
     * @param sort_knr_code_1 管理項目コード１
     */
    public void setSort_knr_code_1(String sort_knr_code_1) {
        // Stored as given. Null must not be passed, because the getter calls equals on this field.
        this.sort_knr_code_1 = sort_knr_code_1;
    }

    /**
     * 管理項目コード２を取得する
     * 
     * @return 管理項目コード２
     */
    public String getSort_knr_code_2() {
        // Same fallback rule as item 1, here to LMH_KNR_CODE_2.
        if(sort_knr_code_2.equals("")){
            return "LMH_KNR_CODE_2"; 
        }
        return sort_knr_code_2;
    }

    /**
     * 管理項目コード２を設定する
     * 
     * @param sort_knr_code_2 管理項目コード２
     */
    public void setSort_knr_code_2(String sort_knr_code_2) {
        this.sort_knr_code_2 = sort_knr_code_2;
    }

    /**
     * 管理項目コード３を取得する
     * 
     * @return 管理項目コード３
     */
    public String getSort_knr_code_3() {
        if(sort_knr_code_3.equals("")){
            return "LMH_KNR_CODE_3";
        }
        return sort_knr_code_3;
    }

    /**
     * 管理項目コード３を設定する
     * 
     * @param sort_knr_code_3 管理項目コード３
     */
    public void setSort_knr_code_3(String sort_knr_code_3) {
        this.sort_knr_code_3 = sort_knr_code_3;
    }

    /**
     * 管理項目コード４を取得する
     * 
     * @return 管理項目コード４
     */
    public String getSort_knr_code_4() {
        if(sort_knr_code_4.equals("")){
            return "LMH_KNR_CODE_4"; 
        }
        return sort_knr_code_4;
    }

    /**
     * 管理項目コード４を設定する
     * 
     * @param sort_knr_code_4 管理項目コード４
     */
    public void setSort_knr_code_4(String sort_knr_code_4) {
        this.sort_knr_code_4 = sort_knr_code_4;
    }

    /**
     * 管理項目コード５を取得する
     * 
     * @return 管理項目コード５
     */
    public String getSort_knr_code_5() {
        if(sort_knr_code_5.equals("")){
            return "LMH_KNR_CODE_5"; 
        }
        return sort_knr_code_5;
    }

    /**
     * 管理項目コード５を設定する
     * 
     * @param sort_knr_code_5 管理項目コード５
     */
    public void setSort_knr_code_5(String sort_knr_code_5) {
        this.sort_knr_code_5 = sort_knr_code_5;
    }

    /**
     * 管理項目コード６を取得する
     * 
     * @return 管理項目コード6
     */
    public String getSort_knr_code_6() {
        if(sort_knr_code_6.equals("")){
            return "LMH_KNR_CODE_6"; 
        }
        return sort_knr_code_6;
    }

    /**
     * 管理項目コード６を設定する
     * 
     * @param sort_knr_code_6 管理項目コード6
     */
    public void setSort_knr_code_6(String sort_knr_code_6) {
        this.sort_knr_code_6 = sort_knr_code_6;
    }

    /**
     * 取引先コードを取得する
     * 
     * @return 取引先コード
     */
    public String getSort_tri_code() {
        // Falls back to LMH_TRI_CODE when empty. Null here also throws NullPointerException.
        if(sort_tri_code.equals("")){
            return "LMH_TRI_CODE"; 
        }
        return sort_tri_code;
    }

    /**
     * 取引先コードを設定する
     * 
     * @param sort_tri_code 取引先コード
     */
    public void setSort_tri_code(String sort_tri_code) {
        // Stored as given. Null must not be passed, because the getter calls equals on this field.
        this.sort_tri_code = sort_tri_code;
    }

    /**
     * 用途コードを取得する
     * 
     * @return 用途コード
     */
    public String getSort_use_code() {
        // Falls back to LMH_USE_CODE when empty. Null here also throws NullPointerException.
        if(sort_use_code.equals("")){
            return "LMH_USE_CODE"; 
        }
        return sort_use_code;
    }

    /**
     * 用途コードを設定する
     * 
     * @param sort_use_code 用途コード
     */
    public void setSort_use_code(String sort_use_code) {
        this.sort_use_code = sort_use_code;
    }

}
