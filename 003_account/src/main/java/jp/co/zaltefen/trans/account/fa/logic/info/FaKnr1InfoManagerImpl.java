/*
 * Implements FaKnr1InfoManager by sending every call to a FaKnr1MstDao, which it fetches from the
 * Seasar2 singleton container each time, without keeping state. The single lookup narrows the
 * condition's code range to one code. entryFaKnr1Info reuses that lookup to decide between insert
 * and update.
 */
package jp.co.zaltefen.trans.account.fa.logic.info;

import java.util.List;

import jp.co.zaltefen.trans.account.fa.dao.FaKnr1MstDao;
import jp.co.zaltefen.trans.account.fa.entity.FaKnr1Mst;
import jp.co.zaltefen.trans.common.util.Util;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

public class FaKnr1InfoManagerImpl implements FaKnr1InfoManager {

	@Override
	public List<FaKnr1Mst> getFaKnr1Info(FaKnr1MasterSearchCondition searchCond) throws Exception {
		S2Container container = SingletonS2ContainerFactory.getContainer();
		FaKnr1MstDao dao = (FaKnr1MstDao) container.getComponent(FaKnr1MstDao.class);
		return dao.getData(searchCond);
	}

	@Override
	public FaKnr1Mst getFaKnr1Info(String kaiCode, String knrCode) throws Exception {
		S2Container container = SingletonS2ContainerFactory.getContainer();
		FaKnr1MstDao dao = (FaKnr1MstDao) container.getComponent(FaKnr1MstDao.class);
		FaKnr1MasterSearchCondition searchCond = new FaKnr1MasterSearchCondition();
		searchCond.setKaiCode(kaiCode);
		// Setting both ends to knrCode narrows the range to that one code, for example "A01" to
		// "A01".
		searchCond.setCodeFrom(knrCode);
		searchCond.setCodeTo(knrCode);
		List<FaKnr1Mst> list = dao.getData(searchCond);

		// A null or empty list yields null; otherwise the first row the DAO returns is used.
		if (list == null || list.size() == 0) {
			return null;
		}
		return list.get(0);
	}

	@Override
	public void deleteFaKnr1Info(FaKnr1Mst bean) throws Exception {
		S2Container container = SingletonS2ContainerFactory.getContainer();
		FaKnr1MstDao dao = (FaKnr1MstDao) container.getComponent(FaKnr1MstDao.class);

		dao.deleteData(bean);
	}

	@Override
	public void entryFaKnr1Info(FaKnr1Mst bean) throws Exception {
		// Entity
		FaKnr1Mst beanRtn = getFaKnr1Info(bean.getKAI_CODE(), bean.getKNR_CODE_1());

		// S2Dao
		S2Container container = SingletonS2ContainerFactory.getContainer();
		FaKnr1MstDao dao = (FaKnr1MstDao) container.getComponent(FaKnr1MstDao.class);

		// The lookup keyed on KAI_CODE and KNR_CODE_1 decides the branch. A new row gets INP_DATE
		// and an existing row gets UPD_DATE, each from Util.getCurrentDate.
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
