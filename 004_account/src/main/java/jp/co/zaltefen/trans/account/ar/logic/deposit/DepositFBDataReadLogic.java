package jp.co.zaltefen.trans.account.ar.logic.deposit;

import java.text.ParseException;
import java.util.List;
import java.util.Map;

/**
 * ファイルを読み込む。logic
 */
public interface DepositFBDataReadLogic {

    /** FBデータ */
    public DepositFBData m_DepositFBData = null;

    /**
     * ファイルを読み込む。,and データのclassにパックする
     * 
     * @return m_DepositFBData
     * @throws Exception
     */
    public DepositFBData getFBData() throws Exception;

    /**
     * 読込結果を取得する
     * 
     * @param row
     *            FBData行Numberを設定する
     * @param errorContents
     *            エラー内容
     * @return {@link FBDataLog}
     */
    public FBDataLog getReadResult(int row, String errorContents);

    /**
     * FBDATAを設定する。
     * 
     * @param isRightData
     */
    public void setFBDataRight(boolean isRightData);

    /**
     * FBDATAを取得する
     * 
     * @return boolean
     */
    public boolean isFBDataRight();

    /**
     * エラー内容を取得する。
     * 
     * @return String
     */
    public String getErrorMess();

    /**
     * エラー情報リストを取得する（画面へ返す用）。
     * 
     * @return List
     */
    public List<Object> getErrorList();

    /**
     * エラー情報を設定する（ログ書き出し用）。
     * 
     * @param errorStrMap
     */
    public void setErrorInfoMap(Map<String, String> errorStrMap);

    /**
     * ファイルのデータを読み込むチェックする
     * 
     * @param listData
     * @return boolean
     * @throws ParseException
     */
    public boolean checkData(List<String> listData) throws ParseException;

    /**
     * ユーザ情報を設定する
     * 
     * @param kaiCode
     */
    public void seUserInfo(String kaiCode);

}
