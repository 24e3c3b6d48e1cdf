package jp.co.zaltefen.trans.account.fa.logic.asset;

/**
 * 固定資産管理番号クラス
 */
public interface AssetNoManager {

    /**
     * 該当会社の新規管理番号を取得する
     * 
     * @param kaishacode
     * @return 新規管理番号
     */
    public String getNewAssetNo(String kaishacode);

    /**
     * 該当会社、該当資産種類の新規管理番号を取得する
     * 
     * @param kaishacode
     * @param AssetKindCode
     * @return 新規管理番号
     */
    public String getNewAssetNo(String kaishacode, String AssetKindCode);

}
