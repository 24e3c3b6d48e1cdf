package jp.co.zaltefen.trans.account.ar.logic.deposit;

/**
 * エラーメッセージDTO
 */
public class FBDataRowLog {

    /**
     * 行番号
     */
    private int rowNo;

    /**
     * エラー内容
     */
    private String ErrorContents = "";

    /**
     * @return ErrorContents
     */
    public String getErrorContents() {
        return this.ErrorContents;
    }

    /**
     * @param errorContents Set ErrorContents.
     */
    public void setErrorContents(String errorContents) {
        this.ErrorContents = errorContents;
    }

    /**
     * @return rowNo
     */
    public int getRowNo() {
        return this.rowNo;
    }

    /**
     * @param rowNo Set rowNo.
     */
    public void setRowNo(int rowNo) {
        this.rowNo = rowNo;
    }

}
