package jp.co.zaltefen.trans.account.fa.logic.depr;

import jp.co.zaltefen.trans.account.fa.entity.Fa;

/**
 * 償却クラスのインタフェース
 */
public interface Depreciater {

    /**
     * 償却計算・基準データの設定 カレントデータに係る、処理月度のデータのみ取引データの設定値より計算
     * 
     * @param fa
     * @return 資産情報(償却済)
     * @throws Exception
     */
    Fa depreciate(Fa fa) throws Exception;

    /**
     * 償却取消・基準データの設定 カレントデータに係る、処理月度のデータのみの償却をゼロとしてクリア
     * 
     * @param fa
     * @throws Exception
     */
    void cancelDepreciate(Fa fa) throws Exception;

    /**
     * 償却計算結果をDBに設定データを保存する
     * 
     * @param fa
     * @throws Exception
     */
    void saveDepreciation(Fa fa) throws Exception;

    /**
     * ユーザIDの設定
     * 
     * @param userId
     */
    void setUserId(String userId);

    /**
     * プログラムIDの設定
     * 
     * @param prgId
     */
    void setProgramId(String prgId);

}
