/*
 * Implements FaDetailInfoManager by passing each call to a FaDetMstDao, which it fetches from the
 * Seasar2 singleton container on every call and holds no state of its own. The single-record
 * lookup builds a search condition whose code range covers one code. entryFaDetailInfo runs that
 * lookup to choose between insert and update.
 */
package jp.co.zaltefen.trans.account.fa.logic.info;

import java.util.List;

import jp.co.zaltefen.trans.account.fa.dao.FaDetMstDao;
import jp.co.zaltefen.trans.account.fa.entity.FaDetailMst;
import jp.co.zaltefen.trans.common.util.Util;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

public class FaDetailInfoManagerImpl implements FaDetailInfoManager {

	@Override
	public List<FaDetailMst> getFaDetailInfo(FaDetailMasterSearchCondition searchCond) throws Exception {
		S2Container container = SingletonS2ContainerFactory.getContainer();
		FaDetMstDao dao = (FaDetMstDao) container.getComponent(FaDetMstDao.class);
		return dao.getData(searchCond);
	}

	@Override
	public FaDetailMst getFaDetailInfo(String kaiCode, String consCode, String detCode) throws Exception {
		S2Container container = SingletonS2ContainerFactory.getContainer();
		FaDetMstDao dao = (FaDetMstDao) container.getComponent(FaDetMstDao.class);
		FaDetailMasterSearchCondition searchCond = new FaDetailMasterSearchCondition();
		searchCond.setKaiCode(kaiCode);
		searchCond.setConsCode(consCode);
		searchCond.setCodeFrom(detCode);
		searchCond.setCodeTo(detCode);
		List<FaDetailMst> list = dao.getData(searchCond);

		// No match gives null rather than an empty result. If several rows match, only the first
		// in the order the DAO returns is used.
		if (list == null || list.size() == 0) {
			return null;
		}
		return list.get(0);
	}

	@Override
	public void deleteFaDetailInfo(FaDetailMst bean) throws Exception {
		S2Container container = SingletonS2ContainerFactory.getContainer();
		FaDetMstDao dao = (FaDetMstDao) container.getComponent(FaDetMstDao.class);

		dao.deleteData(bean);
	}

	@Override
	public void entryFaDetailInfo(FaDetailMst bean) throws Exception {
		// Entity
		FaDetailMst beanRtn = getFaDetailInfo(bean.getKAI_CODE(), null, bean.getDET_CODE());

		// S2Dao
		S2Container container = SingletonS2ContainerFactory.getContainer();
		FaDetMstDao dao = (FaDetMstDao) container.getComponent(FaDetMstDao.class);

		// The existence check above used the company and detail codes with consCode passed as
		// null. A found row leads to updateData with only UPD_DATE stamped; no row leads to
		// insertData with INP_DATE stamped.
		if (beanRtn == null) {
			// 新規登録
			bean.setINP_DATE(Util.getCurrentDate());
			dao.insertData(bean);
		} else {
			// 更新
			bean.setUPD_DATE(Util.getCurrentDate());
			dao.updateData(bean);
		}

	}

}
