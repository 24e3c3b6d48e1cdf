package jp.co.zaltefen.trans.account.ap.logic.payment;

import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 「支払い処理」処理インターフェース
 */
public interface Payment {

    /**
     * 引数(compCode,message)に該当するAPコントロールマスタを検索
     * 
     * @param paraMap
     */
    List<Object> searchApCtl(Map paraMap);

    /**
     * 伝区番号だけを持つ新レコードを作成する
     * 
     * @param paraMap
     * @throws TException
     */
    void insert(Map paraMap) throws TException;

    /**
     * 対外受付締めキャンセルの処理
     * 
     * @param paraMap
     * @throws TException
     */
    void cancelExternalAcceptClose(Map paraMap) throws TException;

    /**
     * 新レコードを更新する
     * 
     * @param paraMap
     * @throws TException
     */
    void update(Map paraMap) throws TException;

    /**
     * プロシージャーを呼び出す {支払い計画 − 支払い情報}
     * 
     * @param paraMap
     * @throws TException
     */
    void procedure(Map paraMap) throws TException;
}
