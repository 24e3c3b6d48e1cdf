/*
 * Manages asset kind master rows together with their per-book child rows. The list search attaches
 * each kind's book rows only when the condition asks for them, while the single lookup always asks
 * for them. Entry uses that lookup to decide between insert and update for both the parent row and
 * its book rows. DAOs are fetched from the singleton S2Container on each call.
 */
package jp.co.zaltefen.trans.account.fa.logic.info;

import java.util.List;

import jp.co.zaltefen.trans.account.fa.dao.FaAssetKindBookMstDao;
import jp.co.zaltefen.trans.account.fa.dao.FaAssetKindMstDao;
import jp.co.zaltefen.trans.account.fa.entity.FaAssetKindBookMst;
import jp.co.zaltefen.trans.account.fa.entity.FaAssetKindMst;
import jp.co.zaltefen.trans.common.util.Util;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

public class FaAssetKindInfoManagerImpl implements FaAssetKindInfoManager {

	public List<FaAssetKindMst> getFaAssetKindInfo(FaAssetKindSearchCondition condition) throws Exception {

		S2Container container = SingletonS2ContainerFactory.getContainer();
		FaAssetKindMstDao dao = (FaAssetKindMstDao) container.getComponent(FaAssetKindMstDao.class);

		List<FaAssetKindMst> list = dao.getData(condition);

		// With includeBook set, one extra book query runs for each returned kind, keyed by its
		// company and kind code, and the result is stored on that bean.
		if (condition.isIncludeBook()) {
			FaAssetKindBookMstDao bookDao = (FaAssetKindBookMstDao) container
				.getComponent(FaAssetKindBookMstDao.class);
			for (FaAssetKindMst bean : list) {
				List<FaAssetKindBookMst> bookList = bookDao.getAssetKindBookData(bean.getKAI_CODE(), bean
					.getASSETKIND_CODE());
				bean.setAssetKindBookList(bookList);
			}
			return list;
		}

		return list;
	}

	public FaAssetKindMst getFaAssetKindInfo(String kaiCode, String assetKindCode) throws Exception {
		FaAssetKindSearchCondition condition = new FaAssetKindSearchCondition();
		condition.setKaiCode(kaiCode);
		condition.setCodeFrom(assetKindCode);
		condition.setCodeTo(assetKindCode);
		// Book rows are loaded here so that entryFaAssetKindInfo can see whether the existing kind
		// already has any.
		condition.setIncludeBook(true);

		List<FaAssetKindMst> list = this.getFaAssetKindInfo(condition);

		if ((list == null) || (list.size() == 0)) {
			return null;
		}

		return list.get(0);
	}

	public void deleteFaAssetKindInfo(FaAssetKindMst bean) throws Exception {

		S2Container container = SingletonS2ContainerFactory.getContainer();
		FaAssetKindMstDao dao = (FaAssetKindMstDao) container.getComponent(FaAssetKindMstDao.class);

		// The parent row is deleted before its book rows, and both deletes are keyed by the bean's
		// company and kind code.
		dao.deleteAssetKindData(bean);

		FaAssetKindBookMstDao bookDao = (FaAssetKindBookMstDao) container.getComponent(FaAssetKindBookMstDao.class);
		bookDao.deleteData(bean.getKAI_CODE(), bean.getASSETKIND_CODE());

	}

	public void entryFaAssetKindInfo(FaAssetKindMst bean) throws Exception {

		// １．まず存在するかチェックする
		FaAssetKindMst existBean = getFaAssetKindInfo(bean.getKAI_CODE(), bean.getASSETKIND_CODE());

		S2Container container = SingletonS2ContainerFactory.getContainer();
		FaAssetKindMstDao dao = (FaAssetKindMstDao) container.getComponent(FaAssetKindMstDao.class);
		FaAssetKindBookMstDao daoBook = (FaAssetKindBookMstDao) container.getComponent(FaAssetKindBookMstDao.class);

		// ２．存在しない->Insert存在する->Update
		// 本体
		if (existBean == null) {
			bean.setINP_DATE(Util.getCurrentDate());
			dao.insertData(bean);
		} else {
			bean.setUPD_DATE(Util.getCurrentDate());
			dao.updateData(bean);
		}

		// 子テーブルがある場合（帳簿マスタ）
		List<FaAssetKindBookMst> existBookBeanList = null;
		if (existBean != null) {
			existBookBeanList = existBean.getAssetKindBookList();
		}
		// Child rows follow the stored state as a whole rather than row by row. If the kind is new
		// or has no stored book rows, every incoming book row is inserted; otherwise every
		// incoming row is updated. Each child row takes the parent's USR_ID.
		if ((existBookBeanList == null) || (existBookBeanList.size() == 0)) { // INSERT
			for (FaAssetKindBookMst bookBean : bean.getAssetKindBookList()) {
				bookBean.setINP_DATE(Util.getCurrentDate());
				bookBean.setUSR_ID(bean.getUSR_ID());
				daoBook.insertData(bookBean);
			}
		} else { // UPDATE
			for (FaAssetKindBookMst bookBean : bean.getAssetKindBookList()) {
				bookBean.setUPD_DATE(Util.getCurrentDate());
				bookBean.setUSR_ID(bean.getUSR_ID());
				daoBook.updateData(bookBean);
			}
		}
	}

}
