package jp.co.zaltefen.trans.account.gl.dao;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.account.gl.entity.OffsettingClearanceInputSelection;

/**
 * 相殺消込相殺選択アクセス処理用クラス 
 */
public interface OffsettingClearanceInputSelectionDao {

    /** ビーン */
    Class BEAN = OffsettingClearanceInputSelection.class;

    /** parameter */
    String getIndividualDetailData_ARGS = "strKaiCode, strDate, strTriCode, strCurrencyCode, tableSpace";

    /** parameter */
    String getSummaryDetailData_ARGS = "strKaiCode, strDate, strTriCode, strCurrencyCode, tableSpace";

    /**
     * 個別明細データを取得する
     * 
     * @param strKaiCode 会社コード
     * @param strDate 伝票日付
     * @param strTriCode 取引先コード
     * @param strCurrencyCode 通貨コード
     * @param tableSpace システム区分
     * @return OffsettingClearanceInputSelection のList
     */
    public List<Object> getIndividualDetailData(String strKaiCode,
            Date strDate,
            String strTriCode,
            String strCurrencyCode,
            String tableSpace);

    /**
     * 集計明細データを取得する
     * 
     * @param strKaiCode 会社コード
     * @param strDate 伝票日付
     * @param strTriCode 取引先コード
     * @param strCurrencyCode 通貨コード
     * @param tableSpace システム区分
     * @return OffsettingClearanceInputSelection のList
     */
    public List<Object> getSummaryDetailData(String strKaiCode,
            Date strDate,
            String strTriCode,
            String strCurrencyCode,
            String tableSpace);

}
