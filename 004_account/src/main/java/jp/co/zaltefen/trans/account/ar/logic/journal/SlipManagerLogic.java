package jp.co.zaltefen.trans.account.ar.logic.journal;

import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 伝票サービス
 */
public interface SlipManagerLogic {

    /**
     * 入金データから自動仕訳伝票を作成する。
     *
     * @param conditonMap 条件
     * @return 処理結果(OUTSYORICNT:処理件数, OUTMSG:エラーメッセージ)
     * @throws TException
     */
    public Map<String, Object> createSlip(Map<String, Object> conditonMap) throws TException;

    /**
     * 現金伝票の一覧
     *
     * @param conditonMap 条件
     * @return 一覧
     */
    public List getCashSlipList(Map conditonMap);
}
