package jp.co.zaltefen.trans.account.fa.logic.asset;

/**
 * 変動NO取得マネージャ
 */
public interface TradeNoManager {

    /**
     * 変動NOを取得する
     * 
     * @param kaiCode
     * @return String
     */
    public String getTradeNo(String kaiCode);

    /**
     * XX年度の変動NOを取得する
     * 
     * @param kaiCode
     * @param nendo
     * @return String
     */
    public String getTradeNo(String kaiCode, int nendo);

}
