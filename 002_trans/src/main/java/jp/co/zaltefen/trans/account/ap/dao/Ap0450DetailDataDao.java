package jp.co.zaltefen.trans.account.ap.dao;

import java.util.List;

import jp.co.zaltefen.trans.account.ap.entity.Ap0450DetailData;

/**
 * AP0450 支払う残高一覧リストの詳細画面情報を取得用DAO
 * 
 */
public interface Ap0450DetailDataDao {
    /** 詳細情報 */
    public static final Class BEAN = Ap0450DetailData.class;

    /**
     * 新規の支払申請情報を取得
     * 
     * @param kaiCode
     * @param utkNo
     * @param cbkCode
     * @param hohCode
     * @return 詳細情報
     */
    public static final String getDetailDataNew_ARGS = "kaiCode, utkNo, cbkCode, hohCode";

    /**
     * New and existing requests take the same four arguments; keep both ARGS strings in step with
     * their signatures.
     */
    List<Object> getDetailDataNew(String kaiCode, String utkNo, String cbkCode, String hohCode);

    /**
     * 既存の支払申請情報を取得
     * 
     * @param kaiCode
     * @param utkNo
     * @param cbkCode
     * @param hohCode 支払方法
     * @return 詳細情報
     */
    public static final String getDetailDataExist_ARGS = "kaiCode, utkNo, cbkCode, hohCode";

    List<Object> getDetailDataExist(String kaiCode, String utkNo, String cbkCode, String hohCode);

}
