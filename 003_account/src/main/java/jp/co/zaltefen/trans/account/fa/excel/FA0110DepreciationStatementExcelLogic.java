/*
 * Turns a list of depreciation statement entries into an Excel workbook returned as bytes.
 * getReport reads the company record by kaiCode from a container-supplied DAO, then the currency
 * record for that company's CUR_CODE, then the FaControll record. It passes them with the entries
 * to either the per-asset or the asset-kind layout class, chosen by output type, and returns that
 * layout's binary.
 */
package jp.co.zaltefen.trans.account.fa.excel;

import java.util.List;

import jp.co.zaltefen.trans.account.fa.entity.FaControll;
import jp.co.zaltefen.trans.account.fa.entity.FaDepreciationStatement;
import jp.co.zaltefen.trans.account.fa.logic.info.FaControllInfoManager;
import jp.co.zaltefen.trans.account.fa.logic.info.FaDepreciationStatementSearchCondition;
import jp.co.zaltefen.trans.master.dao.CMP_MSTDao;
import jp.co.zaltefen.trans.master.dao.CUR_MSTDao;
import jp.co.zaltefen.trans.master.entity.CMP_MST;
import jp.co.zaltefen.trans.master.entity.CUR_MST;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 減価償却計算書 Excel化組み合わせ振り分け処理
 */
public class FA0110DepreciationStatementExcelLogic {

	/**
	 * 言語
	 */
	private String lang;


	/**
	 * コンストラクタ
	 * 
	 * @param lang
	 */
	public FA0110DepreciationStatementExcelLogic(String lang) {
		// lang is only stored here; getReport gives it to the layout it creates.
		this.lang = lang;
	}


	/**
	 * @param entityList
	 * @param condition
	 * @return 報告書の出力
	 * @throws Exception
	 */
	public byte[] getReport(List<FaDepreciationStatement> entityList, FaDepreciationStatementSearchCondition condition)
		throws Exception {

		// コンポーネント
		S2Container s2Container = SingletonS2ContainerFactory.getContainer();

		// 会社マスタ情報取得
		CMP_MSTDao cmpMstDao = (CMP_MSTDao) s2Container.getComponent(CMP_MSTDao.class);
		// The company record is read first because its CUR_CODE keys the currency lookup; if it is
		// null, that call throws NullPointerException.
		CMP_MST cmpMstBean = cmpMstDao.getCMP_MST_ByKaicode(condition.getKaiCode());

		// 通貨桁数を取得
		CUR_MSTDao curMstDao = (CUR_MSTDao) s2Container.getComponent(CUR_MSTDao.class);
		CUR_MST keyCurrency = curMstDao.getCUR_MST(condition.getKaiCode(), cmpMstBean.getCUR_CODE());

		// 固定資産マスタ情報取得
		FaControllInfoManager faControllInfoManager = (FaControllInfoManager) s2Container
			.getComponent(FaControllInfoManager.class);
		// FaControll is read with the same kaiCode and handed to the layout unchanged.
		FaControll faControll = faControllInfoManager.getFaControllInfo(condition.getKaiCode());

		// 出力パターンによる処理振り分け
		if (condition.getOutputType() == FaDepreciationStatementSearchCondition.LEDGER_DETAIL) {
			// 固定資産ベース
			FA0110DepreciationStatementExcel layout = new FA0110DepreciationStatementExcel(lang);
			// LEDGER_DETAIL here is the constant on FaDepreciationStatementSearchCondition.
			// createReport must run before getBinary.
			layout.createReport(entityList, condition, cmpMstBean, faControll, keyCurrency);
			return layout.getBinary();
		} else {
			// 資産種類ベース
			FA0110DepreciationStatementGroupByAssetKindExcel layout = new FA0110DepreciationStatementGroupByAssetKindExcel(
				lang);
			// Every output type other than LEDGER_DETAIL is rendered by the asset-kind layout.
			layout.createReport(entityList, condition, cmpMstBean, faControll, keyCurrency);
			return layout.getBinary();
		}
	}

}
