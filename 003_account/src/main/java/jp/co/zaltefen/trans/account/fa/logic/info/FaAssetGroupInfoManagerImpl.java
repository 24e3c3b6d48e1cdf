/*
 * Reads, deletes and upserts asset group master rows, fetching FaAssetGrpMstDao from the singleton
 * S2Container on every call, so the manager keeps no state of its own. The single-row lookup
 * narrows the range search to one code by setting From and To to the same value, and entry reuses
 * that lookup to choose between insert and update.
 */
package jp.co.zaltefen.trans.account.fa.logic.info;

import java.util.List;

import jp.co.zaltefen.trans.account.fa.dao.FaAssetGrpMstDao;
import jp.co.zaltefen.trans.account.fa.entity.FaAssetGroupMst;
import jp.co.zaltefen.trans.common.util.Util;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

public class FaAssetGroupInfoManagerImpl implements FaAssetGroupInfoManager {

	public List<FaAssetGroupMst> getFaAssetGroupInfo(FaAssetGroupSearchCondition condition) {

		S2Container container = SingletonS2ContainerFactory.getContainer();
		FaAssetGrpMstDao dao = (FaAssetGrpMstDao) container.getComponent(FaAssetGrpMstDao.class);

		return dao.getData(condition);
	}

	public FaAssetGroupMst getFaAssetGroupInfo(String kaiCode, String assetGrp) {

		S2Container container = SingletonS2ContainerFactory.getContainer();
		FaAssetGrpMstDao dao = (FaAssetGrpMstDao) container.getComponent(FaAssetGrpMstDao.class);

		FaAssetGroupSearchCondition condition = new FaAssetGroupSearchCondition();

		condition.setKaiCode(kaiCode);
		condition.setCodeFrom(assetGrp);
		condition.setCodeTo(assetGrp);

		List<FaAssetGroupMst> list = dao.getData(condition);

		// A null or empty result means no row exists for that company and group code, and
		// entryFaAssetGroupInfo treats null as the insert case. When several rows match, only the
		// first is returned.
		if ((list == null) || (list.size() == 0)) {
			return null;
		}

		return list.get(0);
	}

	public void deleteFaAssetGroupInfo(FaAssetGroupMst bean) {

		S2Container container = SingletonS2ContainerFactory.getContainer();
		FaAssetGrpMstDao dao = (FaAssetGrpMstDao) container.getComponent(FaAssetGrpMstDao.class);

		// 本体
		dao.deleteData(bean);

	}

	public void entryFaAssetGroupInfo(FaAssetGroupMst bean) {

		// １．まず存在するかチェックする
		FaAssetGroupMst existBean = getFaAssetGroupInfo(bean.getKAI_CODE(), bean.getASSET_GRP_CODE());

		S2Container container = SingletonS2ContainerFactory.getContainer();
		FaAssetGrpMstDao dao = (FaAssetGrpMstDao) container.getComponent(FaAssetGrpMstDao.class);

		// ２．存在しない->Insert存在する->Update
		// 本体
		if (existBean == null) {
			// Only the timestamp for the chosen path is stamped: INP_DATE for a new row, UPD_DATE
			// for an existing one.
			bean.setINP_DATE(Util.getCurrentDate());
			dao.insertData(bean);
		} else {
			bean.setUPD_DATE(Util.getCurrentDate());
			dao.updateData(bean);
		}

	}

}
