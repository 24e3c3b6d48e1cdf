/*
 * Reads, deletes and upserts city master rows through FaCityMstDao, taken from the singleton
 * S2Container on each call. The single-code lookup sets From and To to the same code, and entry
 * uses that lookup to pick insert or update.
 */
package jp.co.zaltefen.trans.account.fa.logic.info;

import java.util.List;

import jp.co.zaltefen.trans.account.fa.dao.FaCityMstDao;
import jp.co.zaltefen.trans.account.fa.entity.FaCityMst;
import jp.co.zaltefen.trans.common.util.Util;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

public class FaCityInfoManagerImpl implements FaCityInfoManager {

	public List<FaCityMst> getFaCityInfo(FaCitySearchConditon condition) throws Exception {

		S2Container container = SingletonS2ContainerFactory.getContainer();
		FaCityMstDao dao = (FaCityMstDao) container.getComponent(FaCityMstDao.class);

		return dao.getData(condition);
	}

	public FaCityMst getFaCityInfo(String FaCityCode) throws Exception {

		S2Container container = SingletonS2ContainerFactory.getContainer();
		FaCityMstDao dao = (FaCityMstDao) container.getComponent(FaCityMstDao.class);

		// Unlike the asset group and asset kind lookups, no company code is set here, so rows are
		// matched by city code alone.
		FaCitySearchConditon condition = new FaCitySearchConditon();
		condition.setCodeFrom(FaCityCode);
		condition.setCodeTo(FaCityCode);

		List<FaCityMst> list = dao.getData(condition);

		// A null or empty result returns null, which entryFaCityInfo reads as not yet stored. When
		// several rows match, only the first is used.
		if ((list == null) || (list.size() == 0)) {
			return null;
		}

		return list.get(0);
	}

	public void deleteFaCityInfo(FaCityMst bean) throws Exception {

		S2Container container = SingletonS2ContainerFactory.getContainer();
		FaCityMstDao dao = (FaCityMstDao) container.getComponent(FaCityMstDao.class);

		dao.deleteData(bean);

	}

	public void entryFaCityInfo(FaCityMst bean) throws Exception {

		// １．まず存在するかチェックする
		FaCityMst existBean = getFaCityInfo(bean.getCITY_CODE());

		S2Container container = SingletonS2ContainerFactory.getContainer();
		FaCityMstDao dao = (FaCityMstDao) container.getComponent(FaCityMstDao.class);

		// ２．存在しない->Insert存在する->Update
		// 本体
		if (existBean == null) {
			// Only INP_DATE is stamped on insert, and only UPD_DATE on update.
			bean.setINP_DATE(Util.getCurrentDate());
			dao.insertData(bean);
		} else {
			bean.setUPD_DATE(Util.getCurrentDate());
			dao.updateData(bean);
		}

	}

}
