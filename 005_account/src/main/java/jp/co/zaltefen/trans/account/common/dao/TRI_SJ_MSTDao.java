package jp.co.zaltefen.trans.account.common.dao;

import java.util.List;

import jp.co.zaltefen.trans.master.entity.TRI_SJ_MST;

/**
 * 仕訳支払サイトDAO
 */
public interface TRI_SJ_MSTDao {

    /**
     * BEAN names TRI_SJ_MST as this DAO's entity and the element type of searchTriSjMstData's raw
     * List. Each _ARGS string gives its method's parameters in declaration order. The third
     * argument of getSihhoh is the minimum supplier site code, the value that getMinTriSjCode
     * looks up.
     */
    Class BEAN = TRI_SJ_MST.class;

    /** getTRI_SJ_MSTByKaicodeTricodeTjkcodeメソッド引数の宣言順 */
    String getTRI_SJ_MSTByKaicodeTricodeTjkcode_ARGS = "KAI_CODE, TRI_CODE, TJK_CODE";

    /**
     * 取引先仕入サイト
     *
     * @param strKaiCode 会社コード
     * @param strTriCode 取引先コード
     * @param strTjkCode 仕入サイトコード
     * @return TRI_SJ_MST 結果
     */
    TRI_SJ_MST getTRI_SJ_MSTByKaicodeTricodeTjkcode(String strKaiCode, String strTriCode, String strTjkCode);

    /** searchTriSjMstDataメソッド引数の宣言順 */
    String searchTriSjMstData_ARGS = "strKaiCode,strTriCode,strTjkCode,strBnkNameS,tablespace";

    /**
     * 取引先仕入サイト情報取得
     *
     * @param strKaiCode 会社コード
     * @param strTriCode 取引先コード
     * @param strTjkCode 仕入サイトコード
     * @param strBnkNameS 銀行名略称
     * @param tablespace
     * @return List<TRI_SJ_MST> 結果
     */
    List searchTriSjMstData(String strKaiCode, String strTriCode, String strTjkCode, String strBnkNameS, String tablespace);

    /** getMinTriSjCodeメソッド引数の宣言順 */
    String getMinTriSjCode_ARGS = "strKaiCode,strTriCode";

    /**
     * 取引先最小仕入サイトコード
     *
     * @param strKaiCode 会社コード
     * @param strTriCode 取引先コード
     * @return エンティティ 結果
     */
    TRI_SJ_MST getMinTriSjCode(String strKaiCode, String strTriCode);

    /** getSihhohメソッド引数の宣言順 */
    String getSihhoh_ARGS = "strKaiCode,strTjkCode,minTriSjcode";

    /**
     * 仕入サイト振込方法取得
     *
     * @param strKaiCode 会社コード
     * @param strTjkCode 仕入サイトコード
     * @param minTriSjcode 取引先最小仕入サイトコード
     * @return TRI_SJ_MST 結果
     */
    TRI_SJ_MST getSihhoh(String strKaiCode, String strTjkCode, String minTriSjcode);

}
