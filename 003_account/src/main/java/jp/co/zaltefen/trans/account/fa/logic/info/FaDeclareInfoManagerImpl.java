/*
 * Reads, upserts and deletes declaration master rows, keyed by company code and city code, through
 * FaDeclareMstDao, which each method fetches again from the Seasar2 singleton container.
 * entryFaDeclareInfo first looks up the row matching the bean's KAI_CODE and CITY_CODE, then
 * inserts with INP_DATE or updates with UPD_DATE. The single-row lookup builds a
 * FaDeclareSearchCondition whose code range starts and ends at the same city code and reuses the
 * list query.
 */
package jp.co.zaltefen.trans.account.fa.logic.info;

import java.util.List;

import jp.co.zaltefen.trans.account.fa.dao.FaDeclareMstDao;
import jp.co.zaltefen.trans.account.fa.entity.FaDeclareMst;
import jp.co.zaltefen.trans.common.util.Util;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * FA申告情報コントロールクラス
 */
public class FaDeclareInfoManagerImpl implements FaDeclareInfoManager {

    /**
     * @param bean 申告オブジェクトです
     * @throws Exception
     */
    public void entryFaDeclareInfo(FaDeclareMst bean) throws Exception {

        // 既存データの確認
        FaDeclareMst existBean = this.getFaDeclareInfo(bean.getKAI_CODE(), bean.getCITY_CODE());

        S2Container container = SingletonS2ContainerFactory.getContainer();
        FaDeclareMstDao dao = (FaDeclareMstDao) container.getComponent(FaDeclareMstDao.class);

        // null means no row for this company and city code, so the bean is inserted.
        if (existBean == null) {
            // insert
            bean.setINP_DATE(Util.getCurrentDate());
            // Only INP_DATE is stamped on insert.
            dao.insertData(bean);
        } else {
            // update
            bean.setUPD_DATE(Util.getCurrentDate());
            // Only UPD_DATE is stamped; INP_DATE stays as the bean holds it.
            dao.updateData(bean);
        }
    }

    /**
     * @param condition 申告マスタの検索条件
     * @return 申告情報のリスト
     * @throws Exception
     */
    public List<FaDeclareMst> getFaDeclareInfo(FaDeclareSearchCondition condition) throws Exception {

        S2Container container = SingletonS2ContainerFactory.getContainer();
        FaDeclareMstDao dao = (FaDeclareMstDao) container.getComponent(FaDeclareMstDao.class);
        // The condition reaches the DAO unchanged, wildcards included.
        return dao.getData(condition);
    }

    /**
     * @param kaiCode 会社コード
     * @param code 市区町村コード
     * @return 申告情報　nullはデータなし
     * @throws Exception
     */
    public FaDeclareMst getFaDeclareInfo(String kaiCode, String code) throws Exception {

        S2Container container = SingletonS2ContainerFactory.getContainer();
        FaDeclareMstDao dao = (FaDeclareMstDao) container.getComponent(FaDeclareMstDao.class);
        FaDeclareSearchCondition condition = new FaDeclareSearchCondition();
        condition.setKaiCode(kaiCode);
        // Both ends take the same code, for example 13101 to 13101, so the range spans one code.
        condition.setCodeFrom(code);
        condition.setCodeTo(code);
        List<FaDeclareMst> list = dao.getData(condition);
        // A null or empty result maps to null.
        if (list == null || list.size() == 0) {
            return null;
        } else {
            // With several matches only the first is used.
            return list.get(0);
        }
    }

    /**
     * @param bean 申告情報
     * @throws Exception
     */
    public void deleteFaDeclareInfo(FaDeclareMst bean) throws Exception {
        S2Container container = SingletonS2ContainerFactory.getContainer();
        FaDeclareMstDao dao = (FaDeclareMstDao) container.getComponent(FaDeclareMstDao.class);
        // Deletes with the bean as given, with no existence check.
        dao.deleteData(bean);
    }
}
