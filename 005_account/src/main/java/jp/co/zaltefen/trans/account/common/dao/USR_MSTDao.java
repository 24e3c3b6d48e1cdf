package jp.co.zaltefen.trans.account.common.dao;

import java.util.List;

import jp.co.zaltefen.trans.master.entity.USR_MST;

/**
 * 承認者マスタ DAO
 */
public interface USR_MSTDao {

    /**
     * BEAN names USR_MST as this DAO's entity and the element type of both raw List results. In
     * this interface the argument-order constants end in _AGRS, and each lists its method's
     * parameters in declaration order.
     */
    Class BEAN = USR_MST.class;

    /** getUsrMstByKaiCodeメソッド引数の宣言順 */
    String getUsrMstByKaiCode_AGRS = "kaiCode";

    /**
     * 承認者マスタ取得
     * 
     * @param kaiCode 会社コード
     * @return List<USR_MST> 結果
     */
    List getUsrMstByKaiCode(String kaiCode);

    /** getUsrMstByKaiCodeUsrIDメソッド引数の宣言順 */
    String getUsrMstByKaiCodeUsrID_AGRS = "kaiCode, usrID";

    /**
     * 承認者マスタ取得（ユーザコードから）
     * 
     * @param kaiCode 会社コード
     * @param usrId ユーザコード
     * @return USR_MST 結果
     */
    USR_MST getUsrMstByKaiCodeUsrID(String kaiCode, String usrId);

    /** searchUsrMstDataメソッド引数の宣言順 */
    String searchUsrMstData_AGRS = "kaiCode, usrCode , usrName , usrName_K";

    /**
     * ユーザマスタ取得
     * 
     * @param kaiCode 会社コード
     * @param usrCode ユーザコード
     * @param usrName ユーザ名
     * @param usrNameK ユーザ名（カナ）
     * @return List<USR_MST>
     */
    List searchUsrMstData(String kaiCode, String usrCode, String usrName, String usrNameK);

}
