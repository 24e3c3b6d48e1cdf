/*
 * Implements FaKnr2InfoManager in the same way as the Knr1 manager, with FaKnr2MstDao taken from
 * the Seasar2 singleton container on each call and no state kept between calls. The single lookup
 * limits the code range to one code. entryFaKnr2Info calls that lookup first and inserts or
 * updates depending on whether it found a row.
 */
package jp.co.zaltefen.trans.account.fa.logic.info;

import java.util.List;

import jp.co.zaltefen.trans.account.fa.dao.FaKnr2MstDao;
import jp.co.zaltefen.trans.account.fa.entity.FaKnr2Mst;
import jp.co.zaltefen.trans.common.util.Util;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

public class FaKnr2InfoManagerImpl implements FaKnr2InfoManager {

	@Override
	public List<FaKnr2Mst> getFaKnr2Info(FaKnr2MasterSearchCondition searchCond) throws Exception {
		S2Container container = SingletonS2ContainerFactory.getContainer();
		FaKnr2MstDao dao = (FaKnr2MstDao) container.getComponent(FaKnr2MstDao.class);
		return dao.getData(searchCond);
	}

	@Override
	public FaKnr2Mst getFaKnr2Info(String kaiCode, String knrCode) throws Exception {
		S2Container container = SingletonS2ContainerFactory.getContainer();
		FaKnr2MstDao dao = (FaKnr2MstDao) container.getComponent(FaKnr2MstDao.class);
		FaKnr2MasterSearchCondition searchCond = new FaKnr2MasterSearchCondition();
		searchCond.setKaiCode(kaiCode);
		// From and to both hold knrCode, so only that exact code falls in the range.
		searchCond.setCodeFrom(knrCode);
		searchCond.setCodeTo(knrCode);
		List<FaKnr2Mst> list = dao.getData(searchCond);

		// Returns null for a null or empty list; with several matches, only the first element is
		// returned.
		if (list == null || list.size() == 0) {
			return null;
		}
		return list.get(0);
	}

	@Override
	public void deleteFaKnr2Info(FaKnr2Mst bean) throws Exception {
		S2Container container = SingletonS2ContainerFactory.getContainer();
		FaKnr2MstDao dao = (FaKnr2MstDao) container.getComponent(FaKnr2MstDao.class);

		dao.deleteData(bean);
	}

	@Override
	public void entryFaKnr2Info(FaKnr2Mst bean) throws Exception {
		// Entity
		FaKnr2Mst beanRtn = getFaKnr2Info(bean.getKAI_CODE(), bean.getKNR_CODE_2());

		// S2Dao
		S2Container container = SingletonS2ContainerFactory.getContainer();
		FaKnr2MstDao dao = (FaKnr2MstDao) container.getComponent(FaKnr2MstDao.class);

		// The branch depends on the lookup by KAI_CODE and KNR_CODE_2. Inserts stamp INP_DATE, and
		// updates stamp only UPD_DATE.
		if (beanRtn == null) {
			// 新規登録
			bean.setINP_DATE(Util.getCurrentDate());
			dao.insertData(bean);
		} else {
			// 変更
			bean.setUPD_DATE(Util.getCurrentDate());
			dao.updateData(bean);
		}

	}

}
