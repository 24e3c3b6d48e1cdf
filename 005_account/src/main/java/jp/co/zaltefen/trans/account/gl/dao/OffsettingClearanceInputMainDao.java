package jp.co.zaltefen.trans.account.gl.dao;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.account.gl.entity.OffsettingClearanceInputMainSpread;

/**
 * 相殺チェック消込入力メインアクセス処理用クラス
 */
public interface OffsettingClearanceInputMainDao {

    /** ビーン */
    Class BEAN = OffsettingClearanceInputMainSpread.class;

    /** parameter */
    String getTriDtlData_ARGS = "strDate, strTriCode, strCurrencyCode, strKaiCode, tableSpace";

    /** parameter */
    String getSumTriDtlData_ARGS = "strDate, strTriCode, strCurrencyCode, strKaiCode,tableSpace";

    /** parameter */
    String getDtlDataByKaiCodeCloseDateTriCode_ARGS = "strDenNo, strDate, strTriCode, strCurrencyCode, strKaiCode, tableSpace";

    /**
     * 明細データの取得
     * 
     * @param strDenNo 伝票No
     * @param strDate 選択年月度
     * @param strTriCode 取引先コード
     * @param strCurrencyCode 通貨コード
     * @param strKaiCode 会社コード
     * @param tableSpace 会計システム
     * @return 仕訳明細リスト
     */
    public List<Object> getDtlDataByKaiCodeCloseDateTriCode(String strDenNo,
            Date strDate,
            String strTriCode,
            String strCurrencyCode,
            String strKaiCode,
            String tableSpace);

    /**
     * 取引先明細データの取得
     * 
     * @param strDate 選択年月度
     * @param strTriCode 取引先コード
     * @param strCurrencyCode 通貨コード
     * @param strKaiCode 会社コード
     * @param tableSpace 会計システム
     * @return 仕訳明細リスト
     */
    public List<Object> getTriDtlData(Date strDate,
            String strTriCode,
            String strCurrencyCode,
            String strKaiCode,
            String tableSpace);

    /**
     * 取引先集計データの取得
     * 
     * @param strDate 選択年月度
     * @param strTriCode 取引先コード
     * @param strCurrencyCode 通貨コード
     * @param strKaiCode 会社コード
     * @param tableSpace 会計システム
     * @return 仕訳明細リスト
     */
    public List<Object> getSumTriDtlData(Date strDate,
            String strTriCode,
            String strCurrencyCode,
            String strKaiCode,
            String tableSpace);

}
