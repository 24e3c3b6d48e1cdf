package jp.co.zaltefen.trans.account.common.dao;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.master.entity.TEK_MST;

/**
 * 摘要マスタDAO
 */
public interface TEK_MSTDao {

    /**
     * BEAN names TEK_MST as this DAO's entity, which is also the element type of the raw List that
     * searchTekMstData returns. Each _ARGS string lists its method's parameters in declaration
     * order, so it must change whenever that signature changes.
     */
    Class BEAN = TEK_MST.class;

    /** searchTekMstDataメソッド引数の宣言順 */
    String searchTekMstData_ARGS = "kaiCode,tekKbn,dateKbn,tekCode,tekName,tekName_K,slipDate";

    /**
     * 明細摘要複数選択ポップアップ用
     * <ul>
     * <li>会社コード：指定比較（完全一致）</li>
     * <li>摘要区分：指定比較（完全一致）</li>
     * <li>データ区分：指定比較（完全一致）</li>
     * <li>摘要コード：文字列比較（部分一致）</li>
     * <li>摘要名称：文字列比較（部分一致）</li>
     * <li>摘要名カナ：文字列比較（部分一致）</li>
     * <li>適用開始日wk：比較(以前)</li>
     * <li>適用終了日wk：比較(以後)または未入力</li>
     * <li>表示項目は以下の通りとする。</li>
     * <li>適用開始日wk、適用終了日wk</li>
     * <li>摘要コード、摘要名称、摘要名カナ、貸借区分、</li>
     * </ul>
     * 
     * @param kaiCode
     * @param tekKbn
     * @param dateKbn
     * @param tekCode
     * @param tekName
     * @param tekNameK
     * @param slipDate
     * @return List<TEK_MST>
     */
    List searchTekMstData(String kaiCode, String tekKbn, String dateKbn, String tekCode, String tekName, String tekNameK,
        Date slipDate);

    /** searchTekNameメソッド引数の宣言順 */
    String searchTekName_ARGS = "kaiCode, slipDate, tekKbn, dataKbn, tekCode";

    /**
     * 摘要取得
     * 
     * @param kaiCode 会社コード
     * @param slipDate 適用開始日
     * @param tekKbn1 摘要区分
     * @param dataKbn データ区分
     * @param tekCode 摘要コード
     * @return TEK_MST 結果
     */
    TEK_MST searchTekName(String kaiCode, Date slipDate, String tekKbn1, String dataKbn, String tekCode);

}
