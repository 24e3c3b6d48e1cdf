package jp.co.zaltefen.trans.account.ar.logic.info;

import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * マスタ情報ロジック
 */
public interface MasterInfoLogic {

    /**
     * 一覧の取得
     *
     * @param form 条件(kaiCode, beginReasonCode, endReasonCode)
     * @return 一覧
     */
    public List find(Map<String, String> form);

    /**
     * 新規登録
     *
     * @param entity エンティティ
     * @throws TException 同じコードのデータが存在する場合
     */
    public void insert(Object entity) throws TException;

    /**
     * 更新
     *
     * @param entity エンティティ
     * @throws TException データが存在しない場合
     */
    public void update(Object entity) throws TException;

    /**
     * 削除
     *
     * @param form 条件
     */
    public void delete(Map<String, String> form);
}
