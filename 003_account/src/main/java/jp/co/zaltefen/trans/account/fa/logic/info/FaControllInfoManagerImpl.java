/*
 * Reads, upserts and deletes FA control rows keyed by company code through FaCtlDao, which each
 * method fetches from the Seasar2 singleton container. entryFaControllInfo looks up the row for
 * the bean's company code first, then inserts with INP_DATE or updates with UPD_DATE.
 */
package jp.co.zaltefen.trans.account.fa.logic.info;

import java.util.List;

import jp.co.zaltefen.trans.account.fa.dao.FaCtlDao;
import jp.co.zaltefen.trans.account.fa.entity.FaControll;
import jp.co.zaltefen.trans.common.util.Util;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * FAコントロールマスターコントロール
 */
public class FaControllInfoManagerImpl implements FaControllInfoManager {

	/**
	 * @param bean コントロール情報
	 * @throws Exception
	 */
	public void entryFaControllInfo(FaControll bean) throws Exception {
		// 既存データの確認
		FaControll existBean = this.getFaControllInfo(bean.getKAI_CODE());

		S2Container container = SingletonS2ContainerFactory.getContainer();
		FaCtlDao dao = (FaCtlDao) container.getComponent(FaCtlDao.class);

		// Insert is chosen when Util.isNullOrEmpty reports the looked-up row as absent.
		if (Util.isNullOrEmpty(existBean)) {
			// insert
			bean.setINP_DATE(Util.getCurrentDate());
			// Only INP_DATE is stamped; other columns come from the caller's bean.
			dao.insertData(bean);
		} else {
			// update
			bean.setUPD_DATE(Util.getCurrentDate());
			dao.updateData(bean);
		}
	}

	/**
	 * @param kaiCode 会社コード
	 * @return 会社情報
	 */
	public FaControll getFaControllInfo(String kaiCode) {

		S2Container container = SingletonS2ContainerFactory.getContainer();
		FaCtlDao dao = (FaCtlDao) container.getComponent(FaCtlDao.class);
		// Returns what the DAO returns, with no wrapping.
		return dao.getDataByKaiCode(kaiCode);
	}
	

	/**
	 * @return データ
	 */
	public List<FaControll> getFaControllInfo() {

		S2Container container = SingletonS2ContainerFactory.getContainer();
		FaCtlDao dao = (FaCtlDao) container.getComponent(FaCtlDao.class);
		// No filter is applied, so rows for every company come back.
		return dao.getData();
	}


	/**
     * @param kaiCode  会社コード
     */
    public void deleteFaControllInfo(String kaiCode) {
		S2Container container = SingletonS2ContainerFactory.getContainer();
        FaCtlDao dao = (FaCtlDao) container.getComponent(FaCtlDao.class);
        // Deletes by company code alone, with no lookup first.
        dao.deleteDataByKaiCode(kaiCode);
    }
}
