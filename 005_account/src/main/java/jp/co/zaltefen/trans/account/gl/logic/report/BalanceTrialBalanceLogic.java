package jp.co.zaltefen.trans.account.gl.logic.report;

import java.text.ParseException;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.account.gl.entity.T2GL0140;
import jp.co.zaltefen.trans.common.except.TException;

/**
 * 残高試算表Logicクラス
 */
public interface BalanceTrialBalanceLogic {

    /**
     * 画面初期化
     */
    public Map<String, Object> getInit(Map map);

    /**
     * 管理値取得
     */
    public Map<String, Object> getManagementValue(Map map);

    /**
     * 部門マスタ情報取得
     */
    public Map<String, Object> getBmnMst(Map map);

    /**
     * head行データを取得
     */
    public Map<String, Object> getHeadData(Map map);

    /**
     * 残高試算表データの生成
     */
    public List<T2GL0140> doPkg(Map map) throws ParseException, TException;

    /**
     * 残高試算表データの登録
     */
    public Map<String, Object> insertBalanceData(Map map) throws ParseException, TException;
}
