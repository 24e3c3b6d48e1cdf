package jp.co.zaltefen.trans.account.ar.logic.deposit;

/**
 * FBデータを保存
 */
public interface DepositFBDataSaveLogic {

    /**
     * FBデータを内部データテーブルに保存
     * 
     * @param fBData
     * @throws Exception
     */
    public void saveFBData(DepositFBData fBData) throws Exception;

    /**
     * ユーザ情報を設定する
     * 
     * @param sKaiCode
     * @param sUserCode
     * @param depCode String
     */
    public void seUserInfo(String sKaiCode, String sUserCode, String depCode);

}
