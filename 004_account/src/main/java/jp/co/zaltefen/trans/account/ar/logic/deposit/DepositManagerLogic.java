package jp.co.zaltefen.trans.account.ar.logic.deposit;

import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.account.ar.entity.AR_NHS_MSTDto;

/**
 *  入金管理のロジックのインターフェース
 * 
 */
public interface DepositManagerLogic {

    /**
     * FBデータを内部データテーブルに保存
     * 
     * @param fBData
     * @throws Exception 
     */
    public void saveFBData(DepositFBData fBData) throws Exception;

    /**
     * ファイルのデータを読み込み、FBデータにセット
     * 
     * @return DepositFBData
     * @throws Exception 
     */
    public DepositFBData getFBData() throws Exception;

    /**
     * エラー情報リストを取得
     * 
     * @return List
     */
    public List<Object> getDataErrorInfo();

    /**
     * 売掛データを削除する
     * 
     * @param kaiCode Param
     * @param userCode Param
     */
    public void deleteARData(String kaiCode, String userCode);

    /**
     * ファイル情報を取得する。
     * 
     * @param kaiCode
     * @return AR_NHS_MSTDto
     */
    public AR_NHS_MSTDto getFileInfo(String kaiCode);

    /**
     * ファイルのデータを読み込む。
     * 
     * @return boolean
     * @throws Exception
     */
    public boolean uptakeFile() throws Exception;

    /**
     * ユーザーID、プログラムID引数
     * 
     * @param kaiCode
     * @param userCode
     * @param depCode
     */
    public void seUserInfo(String kaiCode, String userCode, String depCode);

    /**
     * エラー内容を取得する.
     * 
     * @return String
     */
    public String getErrorMess();

    /**
     * エラーフラグ
     * 
     * @return boolean
     */
    public boolean getErrorFlag();

    /**
     * エラーリスト
     * 
     * @return List
     */
    public List<Object> getErrorList();

    /**
     * 現金データを削除する
     * 
     * @param masItemInfo
     */
    public void deleteCashData(List<Object> masItemInfo);

    /**
     * DTO消込データ
     * 
     * @param masItemInfo
     */
    public void erasingCashData(List<Object> masItemInfo);

    /**
     * ロジックより、現金データを取得する。
     * 
     * @param conditionMap
     * @param kind
     * @return List
     */
    public List<Object> getCashList(Map<String, Object> conditionMap, String kind);

    /**
     * 会社名を取得する
     * 
     * @param sKaiCode
     * @return kaiName
     */
    public String getKaiName(String sKaiCode);

}
