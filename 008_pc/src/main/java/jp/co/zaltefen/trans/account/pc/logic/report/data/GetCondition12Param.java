/*
 * Carries the inputs and outputs for one condition lookup that spans three code dimensions: a
 * table name, three column indexes, a start and end code for each dimension, and two string slots
 * for a column list and an SQL condition. It is a plain mutable bean with no constructor logic, so
 * every String field starts as null and every int as 0 until its setter runs. Nothing here
 * validates or links the fields, and each getter returns exactly what the matching setter last
 * stored.
 */
package jp.co.zaltefen.trans.account.pc.logic.report.data;

/**
 * 問合区分が取引先、社内部門、品目までの場合の条件一式の取得パラメタ
 */
public class GetCondition12Param {
    /** テーブル */
    private String inTable;

    /** 検索条件の開始取引先コードのカラム */
    private int    innumColIndex1;

    /** 社内部門字点のカラム */
    private int    innumColIndex2;

    /** 品目コードのカラム */
    private int    innumColIndex3;

    /** 開始取引先コード */
    private String instrStrKnrCode1;

    /** 終了取引先コード */
    private String instrEndKnrCode1;

    /** 開始社内部門コード */
    private String instrStrKnrCode2;

    /** 終了社内部門コード */
    private String instrEndKnrCode2;

    /** 開始品目コード */
    private String instrStrKnrCode3;

    /** 終了品目コード */
    private String instrEndKnrCode3;

    /** ストアドが返却するカラム */
    private String strColumn;

    /** ストアドが返却する検索条件 */
    private String strSQLCondition;

    /**
     * @return inTable
     */
    public String getInTable() {
        // Returns null if setInTable has not been called, because the field has no initializer.
        return inTable;
    }

    /**
     * @param inTable inTable
     */
    public void setInTable(String inTable) {
        // Stores the reference as given, so a null or blank table name is accepted without any
        // check.
        this.inTable = inTable;
    }

    /**
     * @return innumColIndex1
     */
    public int getInnumColIndex1() {
        // Returns 0 when never set, and no range is enforced on this index here.
        return innumColIndex1;
    }

    /**
     * @param innumColIndex1 innumColIndex1
     */
    public void setInnumColIndex1(int innumColIndex1) {
        this.innumColIndex1 = innumColIndex1;
    }

    /**
     * @return innumColIndex2
     */
    public int getInnumColIndex2() {
        return innumColIndex2;
    }

    /**
     * @param innumColIndex2 innumColIndex2
     */
    public void setInnumColIndex2(int innumColIndex2) {
        this.innumColIndex2 = innumColIndex2;
    }

    /**
     * @return innumColIndex3
     */
    public int getInnumColIndex3() {
        return innumColIndex3;
    }

    /**
     * @param innumColIndex3 innumColIndex3
     */
    public void setInnumColIndex3(int innumColIndex3) {
        this.innumColIndex3 = innumColIndex3;
    }

    /**
     * @return instrStrKnrCode1
     */
    public String getInstrStrKnrCode1() {
        // Each start code is kept apart from its end code, and nothing here checks that start
        // sorts before end, so a pair such as start 200 and end 100 is stored unchanged.
        return instrStrKnrCode1;
    }

    /**
     * @param instrStrKnrCode1 instrStrKnrCode1
     */
    public void setInstrStrKnrCode1(String instrStrKnrCode1) {
        this.instrStrKnrCode1 = instrStrKnrCode1;
    }

    /**
     * @return instrEndKnrCode1
     */
    public String getInstrEndKnrCode1() {
        return instrEndKnrCode1;
    }

    /**
     * @param instrEndKnrCode1 instrEndKnrCode1
     */
    public void setInstrEndKnrCode1(String instrEndKnrCode1) {
        this.instrEndKnrCode1 = instrEndKnrCode1;
    }

    /**
     * @return instrStrKnrCode2
     */
    public String getInstrStrKnrCode2() {
        return instrStrKnrCode2;
    }

    /**
     * @param instrStrKnrCode2 instrStrKnrCode2
     */
    public void setInstrStrKnrCode2(String instrStrKnrCode2) {
        this.instrStrKnrCode2 = instrStrKnrCode2;
    }

    /**
     * @return instrEndKnrCode2
     */
    public String getInstrEndKnrCode2() {
        return instrEndKnrCode2;
    }

    /**
     * @param instrEndKnrCode2 instrEndKnrCode2
     */
    public void setInstrEndKnrCode2(String instrEndKnrCode2) {
        this.instrEndKnrCode2 = instrEndKnrCode2;
    }

    /**
     * @return instrStrKnrCode3
     */
    public String getInstrStrKnrCode3() {
        return instrStrKnrCode3;
    }

    /**
     * @param instrStrKnrCode3 instrStrKnrCode3
     */
    public void setInstrStrKnrCode3(String instrStrKnrCode3) {
        this.instrStrKnrCode3 = instrStrKnrCode3;
    }

    /**
     * @return instrEndKnrCode3
     */
    public String getInstrEndKnrCode3() {
        return instrEndKnrCode3;
    }

    /**
     * @param instrEndKnrCode3 instrEndKnrCode3
     */
    public void setInstrEndKnrCode3(String instrEndKnrCode3) {
        this.instrEndKnrCode3 = instrEndKnrCode3;
    }

    /**
     * @return strColumn
     */
    public String getStrColumn() {
        // Null until setStrColumn stores a value, unlike GetCondition6Param, whose output fields
        // start as a single space.
        return strColumn;
    }

    /**
     * @param strColumn strColumn
     */
    public void setStrColumn(String strColumn) {
        this.strColumn = strColumn;
    }

    /**
     * @return strSQLCondition
     */
    public String getStrSQLCondition() {
        return strSQLCondition;
    }

    /**
     * @param strSQLCondition strSQLCondition
     */
    public void setStrSQLCondition(String strSQLCondition) {
        // Overwrites any earlier condition string, so the bean keeps only the latest one.
        this.strSQLCondition = strSQLCondition;
    }

}
