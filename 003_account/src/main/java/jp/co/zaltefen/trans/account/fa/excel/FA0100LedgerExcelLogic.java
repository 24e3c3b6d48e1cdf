/*
 * Turns a list of fixed-asset ledger entries into an Excel workbook returned as bytes. getReport
 * pulls three DAO-style components from the S2 container and reads the company record by kaiCode.
 * It then reads the currency record for that company's CUR_CODE and the FaControll record, so the
 * company lookup must come first. It hands all of these with the entries to one of two layout
 * classes, chosen by the condition's output type, and returns that layout's binary.
 */
package jp.co.zaltefen.trans.account.fa.excel;

import java.util.List;

import jp.co.zaltefen.trans.account.fa.entity.FaControll;
import jp.co.zaltefen.trans.account.fa.entity.FaLedger;
import jp.co.zaltefen.trans.account.fa.logic.info.FaControllInfoManager;
import jp.co.zaltefen.trans.account.fa.logic.info.FaLedgerSearchCondition;
import jp.co.zaltefen.trans.master.dao.CMP_MSTDao;
import jp.co.zaltefen.trans.master.dao.CUR_MSTDao;
import jp.co.zaltefen.trans.master.entity.CMP_MST;
import jp.co.zaltefen.trans.master.entity.CUR_MST;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 固定資産統合台帳(固定資産別)　EXCEL化組み合わせ振り分け処理
 */
public class FA0100LedgerExcelLogic {
	/**
	 * 言語
	 */
	private String lang;


	/**
	 * コンストラクタ
	 * 
	 * @param lang
	 */
	public FA0100LedgerExcelLogic(String lang) {
		// lang is only stored here; getReport passes it to whichever layout class it creates.
		this.lang = lang;
	}


	/**
	 * @param entityList
	 * @param condition
	 * @return 報告書の出力
	 * @throws Exception
	 */
	public byte[] getReport(List<FaLedger> entityList, FaLedgerSearchCondition condition) throws Exception {

		// コンポーネント
		S2Container s2Container = SingletonS2ContainerFactory.getContainer();

		// 会社マスタ情報取得
		CMP_MSTDao cmpMstDao = (CMP_MSTDao) s2Container.getComponent(CMP_MSTDao.class);
		// The company record must be read before the currency lookup because its CUR_CODE keys
		// that lookup; if it is null, the getCUR_CODE call below throws NullPointerException.
		CMP_MST cmpMstBean = cmpMstDao.getCMP_MST_ByKaicode(condition.getKaiCode());

		// 通貨桁数を取得
		CUR_MSTDao curMstDao = (CUR_MSTDao) s2Container.getComponent(CUR_MSTDao.class);
		CUR_MST keyCurrency = curMstDao.getCUR_MST(condition.getKaiCode(), cmpMstBean.getCUR_CODE());

		// 固定資産マスタ情報取得
		FaControllInfoManager faControllInfoManager = (FaControllInfoManager) s2Container
			.getComponent(FaControllInfoManager.class);
		FaControll faControll = faControllInfoManager.getFaControllInfo(condition.getKaiCode());

		// 出力パターンによる処理振り分け
		if (condition.getOutputType() == FaLedgerSearchCondition.LEDGER_DETAIL) {
			// Only LEDGER_DETAIL selects this per-asset layout.
			FA0100LedgerExcel layout = new FA0100LedgerExcel(lang);
			layout.createReport(entityList, condition, cmpMstBean, faControll, keyCurrency);
			// createReport fills the workbook and must run before getBinary serialises it.
			return layout.getBinary();
		} else {
			// 資産種類別
			FA0100LedgerGroupByAssetKindExcel layout = new FA0100LedgerGroupByAssetKindExcel(lang);
			// Every other output type value, including ones not defined as constants, falls
			// through to the asset-kind layout.
			layout.createReport(entityList, condition, cmpMstBean, faControll, keyCurrency);
			return layout.getBinary();
		}
	}
}
