package jp.co.zaltefen.trans.account.ar.logic.deposit;

import java.io.IOException;
import java.util.List;

/**
 * 外部ファイルの読み込み処理 interface
 */
public interface FileIO {

    /**
     * file読み込み
     * 
     * @return DepositFBData
     * @throws Exception
     */
    public DepositFBData readFile() throws Exception;

    /**
     * fileの設定を行う
     * 
     * @param fileInfo
     */
    public void setFileInfo(FileBean fileInfo);

    /**
     * FBFileのデータをlistDataにセットする
     * 
     * @return List
     * @throws IOException
     */
    public List<String> getDataList() throws IOException;

    /**
     * get FileName
     * 
     * @return txtPath
     */
    public String getFileName();

    /**
     * 取込む振替データ
     * 
     * @param list
     * @return DepositFBData
     * @throws Exception
     */
    public DepositFBData transferData(List<String> list) throws Exception;

    /**
     * 取引明細データを取り込む
     * 
     * @param list
     * @return DepositFBData
     * @throws Exception
     */
    public DepositFBData transactionData(List<String> list) throws Exception;

}
