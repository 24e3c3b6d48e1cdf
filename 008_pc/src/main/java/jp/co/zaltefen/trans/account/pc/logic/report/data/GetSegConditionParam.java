package jp.co.zaltefen.trans.account.pc.logic.report.data;

/**
 * オプションセグメント条件取得ストアードパラメータ
 */
public class GetSegConditionParam {

    /** 指定セグメント */
    String inSeq;

    /** カラムインデックス */
    int    inColIndex;

    /** 指定コード FROM */
    String instrFromCode;

    /** 指定コード TO */
    String instrToCode;

    /** 仕訳カラム */
    String strSwkColumn;

    /** 残高カラム */
    String strKrzColumn;

    /** 仕訳検索条件 */
    String strSwkSQLCondition;

    /** 残高検索条件 */
    String strKrzSQLCondition;

    /** テーブル */
    String strTable;

    /** カラム */
    String strColumn;

    /** 表記グループ */
    String strGroup;

    /**
     * @return 指定セグメントを戻します。
     */
    public String getInSeq() {
        // The fields are package-private, so classes in this package can read and write them
        // directly without these accessors.
        return inSeq;
    }

    /**
     * @param inSeq 指定セグメントを設定します。
     */
    public void setInSeq(String inSeq) {
        this.inSeq = inSeq;
    }

    /**
     * @return カラムインデックスを戻します。
     */
    public int getInColIndex() {
        // Defaults to 0 when never set. No range is checked here.
        return inColIndex;
    }

    /**
     * @param inColIndex カラムインデックスを設定します。
     */
    public void setInColIndex(int inColIndex) {
        this.inColIndex = inColIndex;
    }

    /**
     * @return 指定コード FROMを戻します。
     */
    public String getInstrFromCode() {
        // FROM and TO are separate fields. Nothing here requires FROM to be less than or equal to
        // TO, or either to be non-null.
        return instrFromCode;
    }

    /**
     * @param instrFromCode 指定コード FROMを設定します。
     */
    public void setInstrFromCode(String instrFromCode) {
        this.instrFromCode = instrFromCode;
    }

    /**
     * @return 指定コード TOを戻します。
     */
    public String getInstrToCode() {
        return instrToCode;
    }

    /**
     * @param instrToCode 指定コード TOを設定します。
     */
    public void setInstrToCode(String instrToCode) {
        this.instrToCode = instrToCode;
    }

    /**
     * @return 仕訳カラムを戻します。
     */
    public String getStrSwkColumn() {
        // The 仕訳 and 残高 column and condition values are kept as separate pairs, so each must be
        // read from its own getter.
        return strSwkColumn;
    }

    /**
     * @param strSwkColumn 仕訳カラムを設定します。
     */
    public void setStrSwkColumn(String strSwkColumn) {
        this.strSwkColumn = strSwkColumn;
    }

    /**
     * @return 残高カラムを戻します。
     */
    public String getStrKrzColumn() {
        return strKrzColumn;
    }

    /**
     * @param strKrzColumn 残高カラムを設定します。
     */
    public void setStrKrzColumn(String strKrzColumn) {
        this.strKrzColumn = strKrzColumn;
    }

    /**
     * @return 仕訳検索条件を戻します。
     */
    public String getStrSwkSQLCondition() {
        return strSwkSQLCondition;
    }

    /**
     * @param strSwkSQLCondition 仕訳検索条件を設定します。
     */
    public void setStrSwkSQLCondition(String strSwkSQLCondition) {
        this.strSwkSQLCondition = strSwkSQLCondition;
    }

    /**
     * @return 残高検索条件を戻します。
     */
    public String getStrKrzSQLCondition() {
        return strKrzSQLCondition;
    }

    /**
     * @param strKrzSQLCondition 残高検索条件を設定します。
     */
    public void setStrKrzSQLCondition(String strKrzSQLCondition) {
        this.strKrzSQLCondition = strKrzSQLCondition;
    }

    /**
     * @return テーブルを戻します。
     */
    public String getStrTable() {
        return strTable;
    }

    /**
     * @param strTable テーブルを設定します。
     */
    public void setStrTable(String strTable) {
        this.strTable = strTable;
    }

    /**
     * @return カラムを戻します。
     */
    public String getStrColumn() {
        return strColumn;
    }

    /**
     * @param strColumn カラムを設定します。
     */
    public void setStrColumn(String strColumn) {
        this.strColumn = strColumn;
    }

    /**
     * @return 表記グループを戻します。
     */
    public String getStrGroup() {
        // No default is assigned, so this returns null until setStrGroup is called.
        return strGroup;
    }

    /**
     * @param strGroup 表記グループを設定します。
     */
    public void setStrGroup(String strGroup) {
        this.strGroup = strGroup;
    }

}
