/*
 * Holds the parameters of one segment condition lookup: a column index, a from and to segment code
 * and a table name as inputs, plus a column string and an SQL condition as outputs. Every String
 * field starts as a single space rather than null, and the index starts at 0.
 */
package jp.co.zaltefen.trans.account.pc.logic.report.data;

/**
 * SP_GET_CONDITION6入力系数格納BEAN
 */
public class GetCondition6Param {

    /** 入力：指定SEGカラム順 1～20 */
    private int    inColIndex         = 0;

    /** 入力：開始SEGコード */
    private String instrFromCode      = " ";

    /** 入力：終了SEGコード */
    private String instrToCode        = " ";

    /** 入力：検索テーブル */
    private String inTable            = " ";

    /** 出力：SWKの-20～20 */
    private String strColumn          = " ";

    /** 出力：SEG条件 */
    private String strSQLCondition    = " ";

    /**
     * @return 入力：指定SEGカラム順 1～20
     */
    public int getInColIndex() {
        // Returns 0 until a value is set, which is below the 1 to 20 range the field is documented
        // to take.
        return inColIndex;
    }

    /**
     * @param inColIndex 入力：指定SEGカラム順 1～20
     */
    public void setInColIndex(int inColIndex) {
        this.inColIndex = inColIndex;
    }

    /**
     * @return 入力：開始SEGコード
     */
    public String getInstrFromCode() {
        return instrFromCode;
    }

    /**
     * @param instrFromCode 開始SEGコード
     */
    public void setInstrFromCode(String instrFromCode) {
        // Replaces the single-space default, and a null argument is accepted and then returned by
        // the getter.
        this.instrFromCode = instrFromCode;
    }

    /**
     * @return 入力：終了SEGコード
     */
    public String getInstrToCode() {
        return instrToCode;
    }

    /**
     * @param instrToCode 終了SEGコード
     */
    public void setInstrToCode(String instrToCode) {
        this.instrToCode = instrToCode;
    }

    /**
     * @return 入力：検索テーブル
     */
    public String getInTable() {
        return inTable;
    }

    /**
     * @param inTable 入力：検索テーブル
     */
    public void setInTable(String inTable) {
        this.inTable = inTable;
    }

    /**
     * @return 出力：SWKの-20～20
     */
    public String getStrColumn() {
        return strColumn;
    }

    /**
     * @param strColumn 出力：SWKの-20～20
     */
    public void setStrColumn(String strColumn) {
        this.strColumn = strColumn;
    }

    /**
     * @return 出力：SEG条件
     */
    public String getStrSQLCondition() {
        // Still a single space if no value was ever stored.
        return strSQLCondition;
    }

    /**
     * @param strSQLCondition 出力：SEG条件
     */
    public void setStrSQLCondition(String strSQLCondition) {
        this.strSQLCondition = strSQLCondition;
    }

}
