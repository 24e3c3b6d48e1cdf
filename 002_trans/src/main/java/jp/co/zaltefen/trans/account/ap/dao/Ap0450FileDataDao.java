package jp.co.zaltefen.trans.account.ap.dao;

import java.util.List;

import jp.co.zaltefen.trans.account.ap.entity.Ap0450FileData;

/**
 * AP0450 支払う残高一覧リストの帳票FD・EB出力時データ取得用DAO
 * 
 */
public interface Ap0450FileDataDao {
    /** 帳票出力データ */
    public static final Class BEAN = Ap0450FileData.class;

    /**
     * 帳票出力データ
     * 
     * @param kaiCode
     * @param kbn 区分
     * @return 帳票出力データ
     */
    public static final String getFileData_ARGS = "kaiCode, kbn";

    /**
     * Parameters bind under kaiCode and kbn, in that order.
     */
    List<Object> getFileData(String kaiCode, String kbn);
}
