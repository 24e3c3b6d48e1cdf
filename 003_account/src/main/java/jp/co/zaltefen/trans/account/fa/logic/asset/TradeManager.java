package jp.co.zaltefen.trans.account.fa.logic.asset;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.account.common.entity.Slip;
import jp.co.zaltefen.trans.account.fa.entity.FaTradeDtl;
import jp.co.zaltefen.trans.account.fa.logic.info.FaTradeSearchConditon;

/**
 * 電伝変動マネージャ
 */
public interface TradeManager {

    /**
     * 変動を追加する
     * 
     * @param bean 変動
     */
    public void addTrade(FaTradeDtl bean);

    /**
     * 変動をキャンセルする
     * 
     * @param kaiCode
     * @param tradeNo
     * @param tekCode
     * @param tek
     */
    public void cancelTrade(String kaiCode, String tradeNo, String tekCode, String tek);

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

    /**
     * 変動を取得する
     * 
     * @param kaiCode
     * @param tradeNo
     * @return List
     */
    public List<FaTradeDtl> getTrade(String kaiCode, String tradeNo);

    /**
     * 変動を取得する
     * 
     * @param condition
     * @return List
     */
    public List<FaTradeDtl> getTrade(FaTradeSearchConditon condition);

    /**
     * 減価償却分の変動を取得する
     * 
     * @param kaiCode
     * @param denDate
     * @return List
     */
    public List<FaTradeDtl> getDepreciationTrade(String kaiCode, Date denDate);

    /**
     * 減価償却の結果をセットする
     * 
     * @param bean
     */
    public void setDeprResult(FaTradeDtl bean);

    /**
     * 伝票情報をセットする
     * 
     * @param tradeList
     * @param slip
     * @throws Exception
     */
    public void setSlip(List<FaTradeDtl> tradeList, Slip slip) throws Exception;

    /**
     * ユーザーIDをセットする
     * 
     * @param userId
     */
    public void setUserId(String userId);

    /**
     * プログラムIDをセットする
     * 
     * @param programId
     */
    public void setProgramId(String programId);

}
