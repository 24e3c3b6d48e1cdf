package jp.co.zaltefen.trans.account.bg.logic;

import jp.co.zaltefen.trans.account.bg.entity.BGDataParam;
import jp.co.zaltefen.trans.account.bg.entity.BGInfo;

/**
 * BG data creator used when reading, which also takes the user ID and program ID.
 */
public interface ReadBudgetDataCreatorLogic extends BudgetDataCreatorLogic{
	/**
	 * ユーザＩＤを設置する
	 * @param usrID String ユーザＩＤ
	 */
	public void setUsrID(String usrID);

	/**
	 * プログラムＩＤを設置する
	 * @param prgID String プログラムＩＤ
	 */
	public void setPrgID(String prgID);

	/*
	 * 読み込む時、BGデータを作成する
	 * @see jp.co.zaltefen.trans.account.bg.logic.BudgetDataCreatorLogic#createBudgetData(jp.co.zaltefen.trans.account.bg.entity.BGDataParam)
	 */
	@Override
	public BGInfo createBudgetData(BGDataParam param);
}
