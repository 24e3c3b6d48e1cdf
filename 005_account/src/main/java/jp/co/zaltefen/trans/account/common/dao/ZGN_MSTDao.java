package jp.co.zaltefen.trans.account.common.dao;

import java.util.List;

import jp.co.zaltefen.trans.account.common.entity.ZGN_MST;

/**
 * 残高管理マスタDao
 */
public interface ZGN_MSTDao {

    /**
     * BEAN names ZGN_MST as the element type of the raw List that getZgnMstData returns. The _ARGS
     * string follows the parameter order.
     */
    Class BEAN = ZGN_MST.class;

    /** getZgnMstDataメソッド引数の宣言順 */
    String getZgnMstData_ARGS = "kaiCode,zgnCode,zgnName,startCode,endCode";

    /**
     * 残高管理取得
     * 
     * @param kaiCode 会社コード
     * @param zgnCode 残高管理コード
     * @param zgnName 残高管理名称
     * @param startCode 開始コード
     * @param endCode 終了コード
     * @return 残高管理一覧
     */
    List getZgnMstData(String kaiCode, String zgnCode, String zgnName, String startCode, String endCode);
}
