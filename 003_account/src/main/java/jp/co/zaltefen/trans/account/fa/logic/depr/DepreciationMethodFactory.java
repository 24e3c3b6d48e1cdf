/*
 * Chooses and builds the DepreciationMethod subclass for an asset from its depreciation method
 * code, then stores the acquisition date on it. The first overload reads the code from the asset
 * kind's per-book master, fetched through a FaAssetKindInfoManager taken from the singleton Seasar
 * S2 container; the second overload takes the code directly. For fixed amount, intangible fixed
 * amount and fixed rate, assets acquired on or after the law-date constant in FaConst get the
 * current class and earlier ones the Old class; equal, lease and none do not depend on the date.
 */
package jp.co.zaltefen.trans.account.fa.logic.depr;

import java.util.Date;

import jp.co.zaltefen.trans.account.fa.entity.FaAssetKindBookMst;
import jp.co.zaltefen.trans.account.fa.entity.FaAssetKindMst;
import jp.co.zaltefen.trans.account.fa.logic.info.FaAssetKindInfoManager;
import jp.co.zaltefen.trans.account.fa.util.FaConst;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 償却方法区分に応じた償却方法クラスを生成するファクトリ
 **/
public class DepreciationMethodFactory {

	public DepreciationMethod getDepreciationMethod(String companyCode,
		String assetKindCode, Date acqDate, int bookNo) throws Exception {
		// 获取资产类型
		S2Container container = SingletonS2ContainerFactory.getContainer();
		FaAssetKindInfoManager assetKindManager =
			(FaAssetKindInfoManager) container
				.getComponent(FaAssetKindInfoManager.class);
		// The asset kind is read by company and kind code, then narrowed to the settings of the
		// given book number, whose DEPR_METHOD drives the branches below.
		FaAssetKindMst assetKind =
			assetKindManager.getFaAssetKindInfo(companyCode, assetKindCode);
		// 按帐簿取资产类型
		FaAssetKindBookMst assetKindBook =
			assetKind.getAssetKindBookByBookNo(bookNo);

		DepreciationMethod method = null;
		// 定額法
		if (FaConst.DEPR_METHOD_FIXEDAMOUNT == assetKindBook.getDEPR_METHOD()) {
			// 1.2007年4月1日以降取得ーー定额法
			// 2.改正前の資産ーー旧定额法
			if (acqDate.compareTo(FaConst.LAW_DATE_20070401) >= 0) {
				// Because the test is compareTo >= 0, an acquisition on the cut-off day itself
				// already takes the current method.
				method = new FixedAmountDepreciation(companyCode);
			} else {
				method = new OldFixedAmountDepreciation(companyCode);
			}
		}
		// 定額法（無形資產）
		if (FaConst.DEPR_METHOD_FIXEDAMOUNT_MUKEI == assetKindBook
			.getDEPR_METHOD()) {
			// 1.2007年4月1日以降取得ーー定额法（無形資產）
			// 2.改正前の資産ーー旧定额法（無形資產）
			if (acqDate.compareTo(FaConst.LAW_DATE_20070401) >= 0) {
				method = new FixedAmountIntangibleDepreciation(companyCode);
			} else {
				method =
					new OldFixedAmountIntangibleDepreciation(companyCode);
			}
		}
		// 定率法
		if (FaConst.DEPR_METHOD_FIXEDRATE == assetKindBook
			.getDEPR_METHOD()) {
			// 1.2007年4月1日以降取得ーー定率法
			// 2.改正前の資産ーー旧定率法
			if (acqDate.compareTo(FaConst.LAW_DATE_20070401) >= 0) {
				method = new FixedPercentageDepreciation(companyCode);
			} else {
				method = new OldFixedPercentageDepreciation(companyCode);
			}
		}
		// 均等償却方法
		if (FaConst.DEPR_METHOD_EQUAL == assetKindBook
			.getDEPR_METHOD()) {
			method = new EqualAmountDepreciation(companyCode);
		}
		// リース資産（定額法）
		if (FaConst.DEPR_METHOD_LEASE == assetKindBook
			.getDEPR_METHOD()) {
			method = new LeaseFixedAmountDepreciation(companyCode);
		}
		// 非減価償却
		if (FaConst.DEPR_METHOD_NONE == assetKindBook.getDEPR_METHOD()) {
			method = new NoDepreciation(companyCode);
		}
		// acqDate is set only when a method was built; a code matching none of the six branches
		// returns null, which the caller has to handle.
		if (method != null) {
			method.setAcqDate(acqDate);
		}
		return method;
	}

	/**
	 * depreciation method
	 * 
	 * @param companyCode the company code
	 * @param method method code
	 * @param acqDate acquisition date
	 * @param bookNo book no
	 * @return sub class
	 * @throws Exception
	 */
	public DepreciationMethod getDepreciationMethod(String companyCode,
		int method, Date acqDate, int bookNo) throws Exception {

		// Same selection as the overload above without the master lookup, for callers that already
		// hold the method code.
		DepreciationMethod dm = null;
		if (FaConst.DEPR_METHOD_FIXEDAMOUNT == method) {
			// 1.2007年4月1日以降取得ーー定额法
			// 2.改正前の資産ーー旧定额法
			if (acqDate.compareTo(FaConst.LAW_DATE_20070401) >= 0) {
				dm = new FixedAmountDepreciation(companyCode);
			} else {
				dm = new OldFixedAmountDepreciation(companyCode);
			}
		}

		if (FaConst.DEPR_METHOD_FIXEDAMOUNT_MUKEI == method) {
			if (acqDate.compareTo(FaConst.LAW_DATE_20070401) >= 0) {
				dm = new FixedAmountIntangibleDepreciation(companyCode);
			} else {
				dm = new OldFixedAmountIntangibleDepreciation(companyCode);
			}
		}

		if (FaConst.DEPR_METHOD_FIXEDRATE == method) {
			if (acqDate.compareTo(FaConst.LAW_DATE_20070401) >= 0) {
				dm = new FixedPercentageDepreciation(companyCode);
			} else {
				dm = new OldFixedPercentageDepreciation(companyCode);
			}
		}

		if (FaConst.DEPR_METHOD_EQUAL == method) {
			dm = new EqualAmountDepreciation(companyCode);
		}

		if (FaConst.DEPR_METHOD_LEASE == method) {
			dm = new LeaseFixedAmountDepreciation(companyCode);
		}

		if (FaConst.DEPR_METHOD_NONE == method) {
			dm = new NoDepreciation(companyCode);
		}

		if (dm != null) {
			dm.setAcqDate(acqDate);
		}

		return dm;
	}

}
