/*
 * Builds a summary-detail result from one SWK_KMK_MST row found by company code and kmkCnt. The
 * row's department code is used to look up the department, and its four codes are passed to
 * KmkInfoManager to load the account. If no row is found the result is null. Otherwise an object
 * is always returned, and kmk stays null when the account lookup finds nothing.
 */
package jp.co.zaltefen.trans.account.master.logic.info;

import jp.co.zaltefen.trans.account.master.entity.KmkMst;
import jp.co.zaltefen.trans.account.master.entity.SwkKmkMst;
import jp.co.zaltefen.trans.master.dao.BMN_MSTDao;
import jp.co.zaltefen.trans.master.dao.SWK_KMK_MSTDao;
import jp.co.zaltefen.trans.master.entity.BMN_MST;
import jp.co.zaltefen.trans.master.entity.SWK_KMK_MST;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 集計明細情報管理クラス
 */
public class SwkKmkInfoManagerImpl implements SwkKmkInfoManager {

    /**
     * 集計明細情報を取得する。
     *
     * @param kaiCode
     * @param kmkCnt
     * @return swkKmkMst
     */
    @Override
    public SwkKmkMst getSwkKmk(String kaiCode, int kmkCnt) {
        SwkKmkMst swkKmkMst = new SwkKmkMst();

        S2Container container = SingletonS2ContainerFactory.getContainer();

        // 集計明細マスタ
        SWK_KMK_MSTDao swkKmkDao = (SWK_KMK_MSTDao) container.getComponent(SWK_KMK_MSTDao.class);
        SWK_KMK_MST swkKmk = swkKmkDao.getSWK_KMK_MSTByKaicodeKmkcnt(kaiCode, kmkCnt);
        if(swkKmk == null) {
            return null;
        }

        // 部門マスタ
        BMN_MSTDao bmnMstDao = (BMN_MSTDao) container.getComponent(BMN_MSTDao.class);
        // Uses the kaiCode argument together with the row's DEP_CODE, while the account lookup
        // below takes KAI_CODE from the row itself.
        BMN_MST bmnMst = bmnMstDao.getBmnMstDataByKaiCodeDepCode(kaiCode, swkKmk.getDEP_CODE());
        swkKmkMst.setBmn(bmnMst);

        // 科目情報管理
        KmkInfoManager km = (KmkInfoManager) container.getComponent(KmkInfoManager.class);
        // Goes through the KmkInfoManager component, so the account comes back with its
        // sub-account and breakdown lists already attached.
        KmkMst kmk = km.getKmk(swkKmk.getKAI_CODE(), swkKmk.getKMK_CODE(),
                swkKmk.getHKM_CODE(), swkKmk.getUKM_CODE());
        swkKmkMst.setKmk(kmk);
        
        return swkKmkMst;
    }

}
