package jp.co.zaltefen.trans.account.bg.logic;

import jp.co.zaltefen.trans.account.bg.entity.BGDataParam;
import jp.co.zaltefen.trans.account.bg.entity.BGInfo;

/**
 *（旧）BGデータ作成(残高用) の場合
 *
 */
public interface OldBalanceBudgetDataCreatorLogic extends BudgetDataCreatorLogic{

	/**
	 * @param param
	 * @return 　残高のBGデータ
	 * @see jp.co.zaltefen.trans.account.bg.logic.BudgetDataCreatorLogic#createBudgetData(jp.co.zaltefen.trans.account.bg.entity.BGDataParam)
	 */
	@Override
	public abstract BGInfo createBudgetData(BGDataParam param);
}
