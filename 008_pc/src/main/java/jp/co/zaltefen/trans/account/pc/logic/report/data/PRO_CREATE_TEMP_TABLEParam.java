package jp.co.zaltefen.trans.account.pc.logic.report.data;

/**
 * ITテスト体制での残高照会　一時テーブル更新
 */
public class PRO_CREATE_TEMP_TABLEParam {

    /**-----------------------------□入力パラメータ□-------------------------------*/

    /**入力：指定会社コード*/
    private String inCmpCode;

    /**入力：ユーザーコード*/
    private String inUsrCode;

    /**入力：検索テーブル*/
    private String inTable;

    /**
     * @return inCmpCode
     */
    public String getInCmpCode() {
        // No defaults are assigned, so each of the three fields reads as null until its setter is
        // called.
        return inCmpCode;
    }

    /**
     * @param inCmpCode 設定する inCmpCode
     */
    public void setInCmpCode(String inCmpCode) {
        this.inCmpCode = inCmpCode;
    }

    /**
     * @return inUsrCode
     */
    public String getInUsrCode() {
        return inUsrCode;
    }

    /**
     * @param inUsrCode 設定する inUsrCode
     */
    public void setInUsrCode(String inUsrCode) {
        this.inUsrCode = inUsrCode;
    }

    /**
     * @return inTable
     */
    public String getInTable() {
        return inTable;
    }

    /**
     * @param inTable 設定する inTable
     */
    public void setInTable(String inTable) {
        // Stored as given. Null or empty values are not rejected here.
        this.inTable = inTable;
    }

}
