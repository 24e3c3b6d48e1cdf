/*
 * Gathers the lookups a depreciation schedule workbook needs and hands them to one of two layouts.
 * getReport reads the company master by the company code in the search condition, then the
 * currency master by that company's currency code. It also loads the FA control settings and the
 * fiscal year for the condition's date. All of these go, with the record list, to the chosen
 * layout, and its getBinary bytes are returned.
 */
package jp.co.zaltefen.trans.account.fa.excel;

import java.util.List;

import jp.co.zaltefen.trans.account.fa.entity.FaControll;
import jp.co.zaltefen.trans.account.fa.entity.FaDepreciationSchedule;
import jp.co.zaltefen.trans.account.fa.logic.info.FaControllInfoManager;
import jp.co.zaltefen.trans.account.fa.logic.info.FaDepreciationScheduleSearchCondition;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans.master.dao.CMP_MSTDao;
import jp.co.zaltefen.trans.master.dao.CUR_MSTDao;
import jp.co.zaltefen.trans.master.entity.CMP_MST;
import jp.co.zaltefen.trans.master.entity.CUR_MST;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 固定資産の減価償却予定表:全期間
 */
public class FA0120DepreciationScheduleExcelLogic {

	/**
	 * The output language is fixed at construction and passed to whichever layout is created.
	 */
	private String lang;

	/**
	 * コンストラクタ
	 * 
	 * @param lang 出力言語
	 */
	public FA0120DepreciationScheduleExcelLogic(String lang) {
		this.lang = lang;
	}

	/**
	 * 情報レイアウト
	 * 
	 * @param list 情報
	 * @param dateCondition
	 * @return 情報
	 * @throws Exception
	 */
	public byte[] getReport(List<FaDepreciationSchedule> list, FaDepreciationScheduleSearchCondition dateCondition)
		throws Exception {

		// コンテナを取得する。
		S2Container container = SingletonS2ContainerFactory.getContainer();

		// 会社情報マスタ
		CMP_MSTDao cmpDao = (CMP_MSTDao) container.getComponent(CMP_MSTDao.class);
		CMP_MST cmpMstBean = cmpDao.getCMP_MST_ByKaicode(dateCondition.getKaiCode());

		// 通貨マスタ
		CUR_MSTDao curDao = (CUR_MSTDao) container.getComponent(CUR_MSTDao.class);
		// This needs the company row loaded just above, because the key currency is found by the
		// company's own currency code; its DEC_KETA sets the decimal places of the amount cells.
		CUR_MST keyCurrency = curDao.getCUR_MST(dateCondition.getKaiCode(), cmpMstBean.getCUR_CODE());

		// FAコントロールマスタ
		FaControllInfoManager faControllInfoManager = (FaControllInfoManager) container
			.getComponent(FaControllInfoManager.class);
		FaControll faControll = faControllInfoManager.getFaControllInfo(dateCondition.getKaiCode());

		// 当該伝票日付より、会計年度を取得する。
		int nendo = BizUtil.getFiscalYear(dateCondition.getDenDate(), dateCondition.getKaiCode());

		// Only the DEPR_DETAIL output type gets the per-asset layout; every other value goes to
		// the asset-kind layout, which receives the same arguments.
		if (dateCondition.getOutputType() == FaDepreciationScheduleSearchCondition.DEPR_DETAIL) {
			// 全期間
			FA0120DepreciationScheduleExcel layout = new FA0120DepreciationScheduleExcel(lang);
			layout.createReport(list, dateCondition, cmpMstBean, faControll, keyCurrency, nendo);
			return layout.getBinary();
		} else {
			// 資産種類別
			FA0120DepreciationScheduleGroupByAssetKindExcel layout = new FA0120DepreciationScheduleGroupByAssetKindExcel(
				lang);
			layout.createReport(list, dateCondition, cmpMstBean, faControll, keyCurrency, nendo);
			return layout.getBinary();
		}

	}

}
