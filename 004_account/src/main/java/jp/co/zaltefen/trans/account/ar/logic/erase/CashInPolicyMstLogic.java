package jp.co.zaltefen.trans.account.ar.logic.erase;

import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.account.ar.entity.AR_NHS_MSTDto;
import jp.co.zaltefen.trans.common.except.TException;

/**
 * ポリシー集金先マスタ
 */
public interface CashInPolicyMstLogic {

    /**
     * 取得
     * @param conditionMap
     * @return ポリシー集金先マスターリスト
     */
    public List< Object > findOne(Map< String, String > conditionMap);

    /**
     * コードから取得
     * @param conditionMap
     * @return ポリシー集金先マスタ
     */
    public AR_NHS_MSTDto findByCode(Map< String, String > conditionMap);

    /**
     * 条件から取得
     * @param conditionMap
     * @return ポリシー集金先マスタリスト
     */
    public List< Object > findByName(Map< String, String > conditionMap);

    /**
     * ポリシー集金先マスタを登録・更新
     * @param cashInPolicyMstDto
     * @throws TException
     */
    public void save(Object cashInPolicyMstDto) throws TException;

}
