package jp.co.zaltefen.trans.account.ar.logic.journal;

import java.util.Map;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 自動仕訳ロジック
 */
public interface JournalEntryLogic {

    /**
     * 作成する伝票の種類を設定する。
     *
     * @param slipType 伝票の種類("SLIP_AUTO_CASH":売掛現金の自動仕訳)
     */
    public void setSlipType(String slipType);

    /**
     * 伝票を作成する。
     *
     * @param conditonMap 条件
     * @return 処理結果(OUTSYORICNT:処理件数, OUTMSG:エラーメッセージ)
     * @throws TException
     */
    public Map<String, Object> createSlip(Map<String, Object> conditonMap) throws TException;
}
