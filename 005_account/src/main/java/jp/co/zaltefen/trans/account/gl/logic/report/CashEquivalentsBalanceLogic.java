package jp.co.zaltefen.trans.account.gl.logic.report;

import java.text.ParseException;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.account.gl.entity.TGL0090;
import jp.co.zaltefen.trans.common.except.TException;

/**
 * 現金及び現金同等物残高表Logicクラス<br>
 * 
 */
public interface CashEquivalentsBalanceLogic {

    /**
     * 画面初期化
     * 
     * @param map
     * @return Map T2GL0090初期化処理
     */
    public Map<String, Object> initData(Map map);

    /**
     * head行データを取得
     * 
     * @param map
     * @return Map
     */
    public Map<String, Object> getHeadData(Map map);

    /**
     * T2GL0090との更新処理
     * 
     * @param map
     * @return 処理結果
     * @throws ParseException
     */
    public String editTGL0090(Map map) throws ParseException, TException;

    /**
     * T2GL0090データを取得
     * 
     * @param map
     * @return List
     */
    public List<TGL0090> readTGL0090(Map map);

    /**
     * マスタデータの値を取得
     * 
     * @param kaiCode
     * @param depCode
     * @return String
     */
    public String findValue(String kaiCode, String depCode);

}
