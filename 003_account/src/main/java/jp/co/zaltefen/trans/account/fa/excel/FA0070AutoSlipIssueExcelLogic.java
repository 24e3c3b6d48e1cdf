/*
 * Builds the automatic journal check list as an Excel workbook and returns it as bytes. getReport
 * first gets the company master for kaiCode and that company's key currency through DAOs taken
 * from the singleton S2 container. It then passes the slips, the company and the currency to an
 * FA0070AutoSlipIssueExcel layout made with the language stored at construction.
 */
package jp.co.zaltefen.trans.account.fa.excel;

import java.util.List;

import jp.co.zaltefen.trans.account.common.entity.Slip;
import jp.co.zaltefen.trans.master.dao.CMP_MSTDao;
import jp.co.zaltefen.trans.master.dao.CUR_MSTDao;
import jp.co.zaltefen.trans.master.entity.CMP_MST;
import jp.co.zaltefen.trans.master.entity.CUR_MST;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 仕訳チェックリスト:自動 Excel出力Logic
 */
public class FA0070AutoSlipIssueExcelLogic {

	/** 言語 */
	private String lang;

	/**
	 * コンストラクタ
	 * 
	 * @param lang 言語
	 */
	public FA0070AutoSlipIssueExcelLogic(String lang) {
		this.lang = lang;
	}

	/**
	 * レポート作成処理。Excel作成。
	 * 
	 * @param slips 伝票リスト
	 * @param kaiCode 会社コード
	 * @return Excel仕訳チェックリスト
	 * @throws Exception
	 */
	public byte[] getReport(List<Slip> slips, String kaiCode) throws Exception {

		// 会社情報と基軸通貨
		S2Container container = SingletonS2ContainerFactory.getContainer();
		CMP_MSTDao cmpMstDao = (CMP_MSTDao) container.getComponent(CMP_MSTDao.class);
		CMP_MST cmpMst = cmpMstDao.getCMP_MST_ByKaicode(kaiCode);
		CUR_MSTDao curMstDao = (CUR_MSTDao) container.getComponent(CUR_MSTDao.class);
		// The company row must exist, because its CUR_CODE selects which currency record becomes
		// the key currency.
		CUR_MST keyCurrency = curMstDao.getCUR_MST(kaiCode, cmpMst.getCUR_CODE());

		FA0070AutoSlipIssueExcel layout = new FA0070AutoSlipIssueExcel(lang);
		// createReport fills the layout first, and getBinary then returns the result as a byte
		// array.
		layout.createReport(slips, cmpMst, keyCurrency);
		return layout.getBinary();
	}

}
