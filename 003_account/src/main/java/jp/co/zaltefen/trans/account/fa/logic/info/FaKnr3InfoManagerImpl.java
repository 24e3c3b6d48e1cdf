/*
 * Reads, deletes and saves FA management-3 master records through a FaKnr3MstDao that each method
 * looks up in the singleton Seasar container. The single-record lookup builds a search condition
 * whose code range starts and ends at the same code, and returns the first matching row or null.
 * The save method runs that lookup first. It then inserts the bean stamped with an input date when
 * no row exists, or updates it stamped with a modification date otherwise.
 */
package jp.co.zaltefen.trans.account.fa.logic.info;

import java.util.List;

import jp.co.zaltefen.trans.account.fa.dao.FaKnr3MstDao;
import jp.co.zaltefen.trans.account.fa.entity.FaKnr3Mst;
import jp.co.zaltefen.trans.common.util.Util;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * FA管理3マスタ情報ロジック
 */
public class FaKnr3InfoManagerImpl implements FaKnr3InfoManager {

    /**
     * FA管理3マスタ情報を取得します.<br>
     * @param condition FaKnr3MasterSearchCondition
     * @return FA管理3マスタ情報のリスト
     * @throws Exception
     */
    @Override
    public List<FaKnr3Mst> getFaKnr3Info(FaKnr3MasterSearchCondition condition) throws Exception {
        // DIコンテナを取得する
        S2Container container = SingletonS2ContainerFactory.getContainer();

        // FA管理3マスタDAOを取得する
        FaKnr3MstDao dao = (FaKnr3MstDao) container.getComponent(FaKnr3MstDao.class);

        return dao.getData(condition);
    }

    @Override
    public FaKnr3Mst getFaKnr3Info(String kaiCode, String FaKnr3Code) throws Exception {
        // FA管理3マスタを取得する
        // コンテナを取得
        S2Container container = SingletonS2ContainerFactory.getContainer();

        FaKnr3MstDao dao = (FaKnr3MstDao) container.getComponent(FaKnr3MstDao.class);

        // 会社コードと管理3コードで検索条件を作成する
        FaKnr3MasterSearchCondition condition = new FaKnr3MasterSearchCondition();
        condition.setKaiCode(kaiCode);
        // Using the same code for both ends of the range narrows the search to that one code;
        // fields not set here keep their class defaults.
        condition.setCodeFrom(FaKnr3Code);
        condition.setCodeTo(FaKnr3Code);

        List<FaKnr3Mst> list = dao.getData(condition);

        // A null result and an empty list both map to null, which entryFaKnr3Info takes as the
        // signal to insert rather than update.
        if (list == null || list.size() == 0) {
            return null;
        } else {
            // When several rows match, only the first one in DAO order is returned.
            return list.get(0);
        }
    }

    @Override
    public void deleteFaKnr3Info(FaKnr3Mst bean) throws Exception {
        // コンテナを取得
        S2Container container = SingletonS2ContainerFactory.getContainer();

        FaKnr3MstDao dao = (FaKnr3MstDao) container.getComponent(FaKnr3MstDao.class);

        dao.deleteData(bean);
    }

    @Override
    public void entryFaKnr3Info(FaKnr3Mst bean) throws Exception {
        // 管理3マスタを取得する
        FaKnr3Mst existBean = getFaKnr3Info(bean.getKAI_CODE(), bean.getKNR_CODE_3());

        // コンテナを取得
        S2Container container = SingletonS2ContainerFactory.getContainer();

        FaKnr3MstDao dao = (FaKnr3MstDao) container.getComponent(FaKnr3MstDao.class);

        if (existBean == null) {
            // 新規登録の場合

            // 登録日付を設定する
            bean.setINP_DATE(Util.getCurrentDate());

            // データ挿入
            dao.insertData(bean);
        } else {
            // 更新の場合

            // 修正日付を設定する
            bean.setUPD_DATE(Util.getCurrentDate());

            // データ更新
            dao.updateData(bean);
        }
    }

}
