package jp.co.zaltefen.trans.account.ar.dao;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.account.ar.entity.AccountsReceivableCollection;

/**
 * 売掛金回収実績 Dao Interfaceクラス
 */
public interface AccountsReceivableCollectionDao {

    /** DTO */
    Class BEAN = AccountsReceivableCollection.class;

    /** 引数のListを取得処理の場合　*/
    String getAccountsReceivableCollectionData_ARGS = "kaiCode, kaiDateBegin, kaiDateEnd, depCodeBegin, depCodeEnd, triCodeBegin, triCodeEnd, mode";

    /** 引数のListを更新処理の場合　*/
    String updateAccountsReceivableCollectionData_ARGS = "kaiCode, prgId, usrId, denDate, denNo, updDate, kaiDenDate, kaiDenNo, kaiGyoNo";

    /** 引数のListを削除処理の場合　*/
    String deleteAccountsReceivableCollectionData_ARGS = "kaiCode, prgId, usrId, denNo, updDate";

    /**
     * 検索
     */
    List<Object> getAccountsReceivableCollectionData(String kaiCode, Date kaiDateBegin, Date kaiDateEnd, String depCodeBegin, String depCodeEnd, String triCodeBegin, String triCodeEnd, String mode);

    /**
     * 更新
     */
    void updateAccountsReceivableCollectionData(String kaiCode, String prgId, String usrId, Date denDate, String denNo, Date updDate, Date kaiDenDate, String kaiDenNo, int kaiGyoNo);

    /**
     * 削除
     */
    void deleteAccountsReceivableCollectionData(String kaiCode, String prgId, String usrId, String denNo, Date updDate);

}
