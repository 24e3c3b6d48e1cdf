package jp.co.zaltefen.trans.account.ar.logic.deposit;

import java.io.Serializable;

/**
 * 取り込むファイルの情報
 */
public class FileBean implements Serializable {

    /** シリアルバージョンUID */
    private static final long serialVersionUID = 1L;

    /** ファイル名 */
    private String fileName;

    /** ファイルのパス */
    private String filePath;

    /** レコード長 */
    private int recLength;

    /** 改行区分 */
    private int crlfKbn;

    /**
     * @return ファイル名
     */
    public String getFileName() {
        return fileName;
    }

    /**
     * @param fileName ファイル名
     */
    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    /**
     * @return ファイルのパス
     */
    public String getFilePath() {
        return filePath;
    }

    /**
     * @param filePath ファイルのパス
     */
    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    /**
     * @return レコード長
     */
    public int getRecLength() {
        return recLength;
    }

    /**
     * @param recLength レコード長
     */
    public void setRecLength(int recLength) {
        this.recLength = recLength;
    }

    /**
     * @return 改行区分
     */
    public int getCrlfKbn() {
        return crlfKbn;
    }

    /**
     * @param crlfKbn 改行区分
     */
    public void setCrlfKbn(int crlfKbn) {
        this.crlfKbn = crlfKbn;
    }
}
