/*
 * Reads, upserts and deletes construction master rows through FaConsMstDao, which each method
 * looks up again from the Seasar2 singleton container instead of holding it in a field.
 * entryFaConstructionInfo chooses between insert and update by first looking up the row by the
 * bean's company code and construction code, then stamps INP_DATE or UPD_DATE with the current
 * date before passing the bean on. The single-row lookup reuses the list query by giving the code
 * range the same start and end.
 */
package jp.co.zaltefen.trans.account.fa.logic.info;

import java.util.List;

import jp.co.zaltefen.trans.account.fa.dao.FaConsMstDao;
import jp.co.zaltefen.trans.account.fa.entity.FaConstructionMst;
import jp.co.zaltefen.trans.common.util.Util;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * FA工事情報コントロール
 */
public class FaConstructionInfoManagerImpl implements FaConstructionInfoManager {

    /**
     * @param bean 工事情報オブジェクトです
     * @throws Exception
     */
    public void entryFaConstructionInfo(FaConstructionMst bean) throws Exception {
        // 既存データの確認
        FaConstructionMst existBean = this.getFaConstructionInfo(bean.getKAI_CODE(), bean.getCONS_CODE());
        S2Container container = SingletonS2ContainerFactory.getContainer();
        FaConsMstDao dao = (FaConsMstDao) container.getComponent(FaConsMstDao.class);
        // null here means the lookup by company and construction code found no row.
        if (existBean == null) {
            // insert
            bean.setINP_DATE(Util.getCurrentDate());
            // Only INP_DATE is stamped on insert; every other column is written as the caller
            // filled the bean.
            dao.insertData(bean);
        } else {
            // update
            bean.setUPD_DATE(Util.getCurrentDate());
            // Only UPD_DATE is stamped on update, so INP_DATE keeps whatever value the caller's
            // bean holds.
            dao.updateData(bean);
        }
    }

    /**
     * @param condition 工事マスタの検索条件
     * @return 工事情報のリスト
     * @throws Exception
     */
    public List<FaConstructionMst> getFaConstructionInfo(FaConstructionMasterSearchCondition condition) throws Exception {
        S2Container container = SingletonS2ContainerFactory.getContainer();
        FaConsMstDao dao = (FaConsMstDao) container.getComponent(FaConsMstDao.class);
        // The condition goes to the DAO as is, with any wildcards already added by its setters.
        return dao.getData(condition);
    }

    /**
     * @param kaiCode 会社コード
     * @param consCode 工事コード
     * @return 工事情報　nullはデータなし
     * @throws Exception
     */
    public FaConstructionMst getFaConstructionInfo(String kaiCode, String consCode) throws Exception {
        S2Container container = SingletonS2ContainerFactory.getContainer();
        FaConsMstDao dao = (FaConsMstDao) container.getComponent(FaConsMstDao.class);
        FaConstructionMasterSearchCondition condition = new FaConstructionMasterSearchCondition();
        condition.setKaiCode(kaiCode);
        // Both range ends get consCode, for example C001 to C001, so the range spans one code.
        condition.setCodeFrom(consCode);
        condition.setCodeTo(consCode);
        List<FaConstructionMst> list = dao.getData(condition);
        // A null or empty result maps to null, which the entry method reads as "insert".
        if (list == null || list.size() == 0) {
            return null;
        } else {
            // If several rows match, only the first one is returned.
            return list.get(0);
        }
    }

    /**
     * @param bean 工事情報
     * @throws Exception
     */
    public void deleteFaConstructionInfo(FaConstructionMst bean) throws Exception {
        S2Container container = SingletonS2ContainerFactory.getContainer();
        FaConsMstDao dao = (FaConsMstDao) container.getComponent(FaConsMstDao.class);
        // Deletes with the bean as given, with no lookup beforehand.
        dao.deleteData(bean);
    }
}
