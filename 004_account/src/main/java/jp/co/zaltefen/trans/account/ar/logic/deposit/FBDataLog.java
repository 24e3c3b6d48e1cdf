package jp.co.zaltefen.trans.account.ar.logic.deposit;

/**
 * FBデータ読込ログ
 */
public class FBDataLog {

    /**
     * ファイル名
     */
    private String fileName;

    /**
     * 処理時
     */
    private String time = "";

    /**
     * 行ログ
     */
    private FBDataRowLog rowLogs;

    /**
     * 行ログ
     */
    public FBDataRowLog m_FBDataRowLog;

    /**
     * @return fileName
     */
    public String getFileName() {
        return this.fileName;
    }

    /**
     * @param fileName Set fileName.
     */
    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    /**
     * @return rowLogs
     */
    public FBDataRowLog getRowLogs() {

        return this.rowLogs;
    }

    /**
     * @param rowLogsList Set rowLogs.
     */
    public void setRowLogs(FBDataRowLog rowLogsList) {
        // Keeps the caller's FBDataRowLog by reference. Later changes to that object show through
        // getRowLogs.
        this.rowLogs = rowLogsList;
    }

    /**
     * @return time
     */
    public String getTime() {
        return this.time;
    }

    /**
     * @param time Set time.
     */
    public void setTime(String time) {
        this.time = time;
    }

}
