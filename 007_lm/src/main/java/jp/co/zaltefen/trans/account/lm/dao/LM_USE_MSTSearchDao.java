package jp.co.zaltefen.trans.account.lm.dao;

import java.util.List;

import jp.co.zaltefen.trans.account.lm.entity.LM_USE_MSTSearch;

/**
 * LM_USE_MSTSearchテーブルに対するDaoクラス
 */
public interface LM_USE_MSTSearchDao {

    /** エンティティクラス名称 */
    public static final Class BEAN = LM_USE_MSTSearch.class;

    /**
     * 法人コードと資金使途コードで資金使途データを取得
     * @param kaiCode 法人コード
     * @param beginCode 資金使途コードFROM
     * @param endCode 資金使途コードTO
     * @param classKbn : 支払処理仕訳作成ロジック区分
     * @return 条件指定範囲内の資金使途データ
     */
    static final String getPurInfo_ARGS = "kaiCode, beginCode, endCode, classKbn";
    /**
     * Bound names match the Java parameter names in order: kaiCode, beginCode, endCode, classKbn.
     */
    List<LM_USE_MSTSearch> getPurInfo(String kaiCode,
            String beginCode,
            String endCode,
            String classKbn);

    /**
     * 法人コードで資金使途データを取得
     * @param kaiCode 法人コード
     * @param classKbn : 支払処理仕訳作成ロジック区分
     * @return 条件指定範囲内の資金使途データ
     */
    static final String getAllLM_USE_MSTSearch_ARGS = "kaiCode ,classKbn";
    /**
     * Bound names are kaiCode and classKbn in that order. No code range is bound, so all rows for
     * the company and class are returned.
     */
    List<LM_USE_MSTSearch> getAllLM_USE_MSTSearch(String kaiCode, String classKbn);
    
    /**
     * 法人コードと資金使途コードで資金使途データを取得
     * @param kaiCode 法人コード
     * @param from 資金使途コード
     * @param classKbn : 支払処理仕訳作成ロジック区分
     * @return 資金使途データ
     */
    static final String getPurInfoFrom_ARGS = "  kaiCode,  code, classKbn";
    /**
     * The second parameter is bound as code, not from. getPurInfoTo uses the identical name list.
     */
    List getPurInfoFrom(String kaiCode, String from, String classKbn);

    /**
     * 法人コードと資金使途コードで資金使途データを取得
     * @param kaiCode 法人コード
     * @param to 資金使途コード
     * @param classKbn : 支払処理仕訳作成ロジック区分
     * @return 資金使途データ
     */
    static final String getPurInfoTo_ARGS = "  kaiCode,  code, classKbn";
    /**
     * to is bound as code, the same name getPurInfoFrom gives its from value.
     */
    List getPurInfoTo(String kaiCode, String to, String classKbn);

    /**
     * 法人コードと資金使途コードで資金使途データを取得
     * @param kaiCode 法人コード
     * @param rnzrnzCode 資金使途コード
     * @return 引数の資金使途データ
     */
    static final String getLM_USE_MSTSearch_ARGS = "kaiCode, code";
    /**
     * rnzrnzCode is bound under the name code.
     */
    LM_USE_MSTSearch getLM_USE_MSTSearch(String kaiCode, String rnzrnzCode);

    /**
     * 条件でマスタ検索、ListBean　[].と[].以外→画面入力条件
     * @param param 条件
     * @return 条件指定範囲内の資金使途データ
     */
    static final String conditionSearch_ARGS = "param";
    /**
     * The whole search entity is bound as param.
     */
    List<LM_USE_MSTSearch> conditionSearch(LM_USE_MSTSearch param);
}
