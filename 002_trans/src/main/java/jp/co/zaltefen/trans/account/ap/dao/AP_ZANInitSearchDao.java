/*
 * Runs one initial AP_ZAN search by company code and a kbn value.
 */
package jp.co.zaltefen.trans.account.ap.dao;

import java.util.List;

import jp.co.zaltefen.trans.account.ap.entity.AP_ZANInitSearch;

/**
 * テーブル[AP_ZANInitSearch]の検索用のオブジェクトアクセス定義ファイルです
 * 
 */
public interface AP_ZANInitSearchDao {
    Class BEAN = AP_ZANInitSearch.class;

    /**
     * 初期検索処理
     * 
     * @return List<Object>
     */
    public final static String getAPZANByKaiKesaiSihaHoh_ARGS = "kaiCode, kbn";

    /**
     * The Java name is kaiCodex, but the value is bound as kaiCode, taken from _ARGS by position.
     */
    List<Object> getAPZANByKaiKesaiSihaHoh(String kaiCodex, String kbn);
}
