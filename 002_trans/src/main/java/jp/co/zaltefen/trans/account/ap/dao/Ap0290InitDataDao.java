package jp.co.zaltefen.trans.account.ap.dao;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.account.ap.entity.Ap0290InitData;

/**
 * AP0290 支払消込台帳リストの初期情報取得用DAO
 * 
 */
public interface Ap0290InitDataDao {
    /** 初期情報 */
    public static final Class BEAN = Ap0290InitData.class;

    /**
     * 初期情報
     * 
     * @param kaiCode
     * @param sihaCode
     * @param sihaDate
     * @param utkNo
     * @return 初期情報
     */
    public static final String getInitData_ARGS = "kaiCode, sihaCode, sihaDate, utkNo";

    /**
     * The four parameters bind by name in declaration order; change getInitData_ARGS with the
     * signature.
     */
    List<Object> getInitData(String kaiCode, String sihaCode, Date sihaDate, String utkNo);
}
