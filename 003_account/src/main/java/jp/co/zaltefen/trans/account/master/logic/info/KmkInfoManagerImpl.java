/*
 * Loads one account row together with its sub-account and breakdown rows, building the tree that
 * KmkMst.getPreferredItem walks. Each DAO is fetched from the singleton Seasar container at call
 * time. One KmkSearchCondition, holding all four codes with the match flag set, serves all three
 * queries. Only the first account row is kept, and null is returned when none is found.
 */
package jp.co.zaltefen.trans.account.master.logic.info;

import java.util.List;

import jp.co.zaltefen.trans.account.master.dao.HkmMstDao;
import jp.co.zaltefen.trans.account.master.dao.KmkMstDao;
import jp.co.zaltefen.trans.account.master.dao.UkmMstDao;
import jp.co.zaltefen.trans.account.master.entity.HkmMst;
import jp.co.zaltefen.trans.account.master.entity.KmkMst;
import jp.co.zaltefen.trans.account.master.entity.UkmMst;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 科目情報管理クラス
 */
public class KmkInfoManagerImpl implements KmkInfoManager {

    /**
     * 科目情報を取得する。
     *
     * @param kaiCode
     * @param kmkCode
     * @param hkmCode
     * @param ukmCode
     * @return KmkMst
     */
    @Override
    public KmkMst getKmk(String kaiCode, String kmkCode, String hkmCode, String ukmCode) {

        S2Container container = SingletonS2ContainerFactory.getContainer();

        // 科目マスタＤａｏ
        KmkMstDao kmkDao = (KmkMstDao) container.getComponent(KmkMstDao.class);

        // 科目情報取得条件設定
        KmkSearchCondition condition = new KmkSearchCondition();
        condition.setKaiCode(kaiCode);
        condition.setKmkCode(kmkCode);
        condition.setHkmCode(hkmCode);
        condition.setUkmCode(ukmCode);

        condition.setMatch(true);

        List<KmkMst> kmkList = kmkDao.getData(condition);

        // A null or empty result ends the lookup with null, so callers must check the return value
        // before using it.
        if (kmkList == null || kmkList.size() == 0) {
            return null;
        }

        // 科目マスタ(続くデータが必要かどうかのチェック)
        KmkMst kmkMst = kmkList.get(0);
        // Sub-accounts are read only when the sub-account flag is exactly 1. Otherwise the row is
        // returned without any sub-account query.
        if (kmkMst.isHkm()) {

            // 補助科目マスタＤａｏ
            HkmMstDao hkmDao = (HkmMstDao) container.getComponent(HkmMstDao.class);

            // 補助科目リスト取得
            List<HkmMst> hkmList = hkmDao.getData(condition);

            if (hkmList != null && hkmList.size() != 0) {

                // 内訳科目マスタＤａｏ
                UkmMstDao ukmDao = (UkmMstDao) container.getComponent(UkmMstDao.class);

                for (HkmMst hkmMst : hkmList) {

                    // 内訳科目が存在する場合
                    if (hkmMst.isUkm()) {
                        // 内訳科目リスト取得
                        List<UkmMst> ukmList = ukmDao.getData(condition);
                        // The condition does not change inside the loop, so every sub-account
                        // flagged for breakdowns receives the result of the same query.
                        hkmMst.setUkmMst(ukmList);
                    }
                }
            }

            // Attached even when null or empty; getPreferredItem then falls back to the account
            // row.
            kmkMst.setHkmMst(hkmList);

        }

        return kmkMst;
    }

}
