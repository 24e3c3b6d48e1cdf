package jp.co.zaltefen.trans.account.bg.logic;

import jp.co.zaltefen.trans.account.bg.entity.BGDataParam;
import jp.co.zaltefen.trans.account.bg.entity.BGInfo;

/**
 *（旧）BGデータ作成インターフェース
 *
 */
public interface OldBGDataCreatorLogic extends BudgetDataCreatorLogic {
	/*
	 * @param param
	 * @return　BGInfo
	 * @see jp.co.zaltefen.trans.account.bg.logic.BudgetDataCreatorLogic#createBudgetData(jp.co.zaltefen.trans.account.bg.entity.BGDataParam)
	 */
	@Override
	public BGInfo createBudgetData(BGDataParam param);

}
