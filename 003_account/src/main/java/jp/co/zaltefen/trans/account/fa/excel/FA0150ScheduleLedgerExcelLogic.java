/*
 * Collects the data needed for the schedule-ledger spreadsheet and returns the workbook as bytes.
 * The company master, currency DAO and FaControllInfoManager come from the Seasar singleton
 * container, all keyed by the condition's kaiCode. The key currency is looked up from the
 * company's CUR_CODE, so the company must be fetched first. The list, company, control info and
 * currency then go to FA0150ScheduleLedgerExcel, built with the language given to this
 * constructor.
 */
package jp.co.zaltefen.trans.account.fa.excel;

import java.util.List;

import jp.co.zaltefen.trans.account.fa.entity.FaControll;
import jp.co.zaltefen.trans.account.fa.entity.FaScheduleLedger;
import jp.co.zaltefen.trans.account.fa.logic.info.FaControllInfoManager;
import jp.co.zaltefen.trans.account.fa.logic.info.FaScheduleLedgerSearchCondition;
import jp.co.zaltefen.trans.master.dao.CMP_MSTDao;
import jp.co.zaltefen.trans.master.dao.CUR_MSTDao;
import jp.co.zaltefen.trans.master.entity.CMP_MST;
import jp.co.zaltefen.trans.master.entity.CUR_MST;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * スケジュール台帳
 * Excelロジッククラス
 */
public class FA0150ScheduleLedgerExcelLogic {

	/** 言語 */
	private String lang;

	/**
	 * @param lang
	 */
	public FA0150ScheduleLedgerExcelLogic(String lang) {
		this.lang = lang;
	}

	/**
	 * 報告書作成
	 * @param list
	 * @param condition
	 * @return Excelバイナリ
	 * @throws Exception
	 */
	public byte[] getReport(List<FaScheduleLedger> list, FaScheduleLedgerSearchCondition condition) throws Exception {
		S2Container s2Container = SingletonS2ContainerFactory.getContainer();

		CMP_MSTDao aCMP_MSTDao = (CMP_MSTDao) s2Container.getComponent(CMP_MSTDao.class);

		// cmpMstBean is dereferenced in the currency lookup on the next call.
		CMP_MST cmpMstBean = aCMP_MSTDao.getCMP_MST_ByKaicode(condition.getKaiCode());

		CUR_MSTDao aCUR_MSTDao = (CUR_MSTDao) s2Container.getComponent(CUR_MSTDao.class);

		CUR_MST keyCurrency = aCUR_MSTDao.getCUR_MST(condition.getKaiCode(), cmpMstBean.getCUR_CODE());

		FaControllInfoManager fm = (FaControllInfoManager) s2Container.getComponent(FaControllInfoManager.class);

		FaControll faControll = fm.getFaControllInfo(condition.getKaiCode());

		FA0150ScheduleLedgerExcel layout = new FA0150ScheduleLedgerExcel(lang);
		layout.createReport(list, cmpMstBean, faControll, keyCurrency);
		// The binary is read only after createReport has filled the workbook.
		return layout.getBinary();
	}

}
