package jp.co.zaltefen.trans.account.common.dao;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.master.entity.TRI_MST;

/**
 * 取引先マスタDAO
 */
public interface TRI_MSTDao {

    /**
     * BEAN names TRI_MST as this DAO's entity and the element type of both raw List results. Each
     * _ARGS string lists its method's parameters in declaration order and must be updated with any
     * signature change. The last two use column-style names (KAI_CODE, TRI_CODE, TOKUI_KBN)
     * instead of the Java parameter names, and tokuiKbn is the only int key.
     */
    Class BEAN = TRI_MST.class;

    /** searchTriMstDataメソッド引数の宣言順 */
    String searchTriMstData_ARGS = "kaiCode,triCode,triName,triName_K,slipDate,"
        + "kmkCode,hkmCode,ukmCode,startCode,endCode";

    /** searchSumTriMstDataメソッド引数の宣言順 */
    String searchSumTriMstData_ARGS = "kaiCode,triCode,triName,triName_K,startCode,endCode";

    /**
     * 明細指定を行う。
     * <ul>
     * <li>項目は以下の通りとする。</li>
     * <li>会社コード、取引先コード、取引先名称、取引先名画面表示カナ、取引先コード開始wk、取引先コード終了wk</li>
     * <li>適用開始日wk、適用科目コードwk、適用補助科目コードwk、適用内訳科目コードwk</li>
     * </ul>
     */
    List searchTriMstData(String kaiCode, String triCode, String triName, String triName_K, Date slipDate, String kmkCode, String hkmCode,
        String ukmCode, String startCode, String endCode);

    /**
     * 本描画処理共通
     * <ul>
     * <li>項目は以下の通りとする。</li>
     * <li>会社コード、取引先コード、取引先名称、取引先名画面表示カナ、取引先コード開始wk、取引先コード終了wk</li>
     * </ul>
     * 
     * @param kaiCode
     * @param triCode
     * @param triName
     * @param triName_K
     * @param startKmkCode
     * @param endKmkCode
     * @return List<TRI_MST>
     */
    List searchSumTriMstData(String kaiCode, String triCode, String triName, String triName_K, String startKmkCode, String endKmkCode);

    /** searchTriNamesメソッド引数の宣言順 */
    String searchTriNames_ARGS = "kaiCode, slipDate, kmkCode, hkmCode, ukmCode, triCode";

    /**
     * 仕訳明細から取引先名取得
     * 
     * @param kaiCode 会社コード
     * @param slipDate 適用開始日
     * @param kmkCode 適用科目コード
     * @param hkmCode 適用補助科目コード
     * @param ukmCode 適用内訳科目コード
     * @param triCode 取引先コード
     * @return TRI_MST 結果
     */
    TRI_MST searchTriNames(String kaiCode, Date slipDate, String kmkCode, String hkmCode, String ukmCode, String triCode);

    /** getTRI_MSTByKaicodeTricodeメソッド引数の宣言順 */
    String getTRI_MSTByKaicodeTricode_ARGS = "KAI_CODE, TRI_CODE";

    /**
     * 取引先名取得
     * 
     * @param kaiCode
     * @param triCode
     * @return TRI_MST 結果
     */
    TRI_MST getTRI_MSTByKaicodeTricode(String kaiCode, String triCode);

    /** getTRI_MSTByKaicodeTricodeTokuikbnメソッド引数の宣言順 */
    String getTRI_MSTByKaicodeTricodeTokuikbn_ARGS = "KAI_CODE, TRI_CODE, TOKUI_KBN";

    /**
     * 取引先情報存在取得
     * 
     * @param kaiCode
     * @param triCode
     * @param tokuiKbn
     * @return TRI_MST 結果
     */
    TRI_MST getTRI_MSTByKaicodeTricodeTokuikbn(String kaiCode, String triCode, int tokuiKbn);
}
