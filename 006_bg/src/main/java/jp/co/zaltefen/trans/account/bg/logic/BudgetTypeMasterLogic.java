package jp.co.zaltefen.trans.account.bg.logic;

import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.account.bg.entity.BG_SYU_MST;
import jp.co.zaltefen.trans.common.except.TException;

/**
 * 予算種類情報マスタのLOGIC処理
 *
 */
public interface BudgetTypeMasterLogic {

	/**
	 * 条件によって、予算科目を取得する。
	 * @param searchParameters
	 * @return
	 */
	public List<BG_SYU_MST> find(Map<String, String> searchParameters);

	/**
	 * 入力された予算科目情報を追加する。
	 * @param budgetTypeMaster
	 * @throws TException
	 */
	public void insert(BG_SYU_MST budgetTypeMaster) throws TException;

	/**
	 * 編集された予算科目情報を更新する。
	 * @param budgetTypeMaster
	 * @throws TException
	 */
	public void update(BG_SYU_MST budgetTypeMaster) throws TException;

	/**
	 * 選択された予算科目情報を削除する。
	 * @param budgetTypeMaster
	 */
	public void delete(BG_SYU_MST budgetTypeMaster);

	/**
	 * 選択された予算科目のコードが既にＤＢに存在するかをチェックする。
	 * @param budgetTypeMaster
	 * @return
	 */
	public boolean checkCode(BG_SYU_MST budgetTypeMaster);

	/**
	 *選択された予算科目情報のレファレンスをチェックして、書いていたデータを取得する。
	 * @param companyCode
	 * @param primaryKey
	 * @return
	 */
	public BG_SYU_MST getREFItems(String companyCode, String primaryKey);

	/**
	 * 条件によって、BG_SYU_MSTを取得する
	 * @param searchingCondition
	 * @return
	 */
	public List<BG_SYU_MST> conditionSearch(BG_SYU_MST searchingCondition);

	/**
	 * 条件によって、BG_SYU_MSTを取得する
	 * @param searchingCondition
	 * @return
	 */
	public BG_SYU_MST findOne(BG_SYU_MST searchingCondition);

	/**
	 * 選択された予算科目の編集前のデータを取得する
	 * @param budgetTypeMaster
	 * @return
	 */
	public BG_SYU_MST getOldEntity(BG_SYU_MST budgetTypeMaster);

	/**
	 * プライマリキーを取得する
	 * @param budgetTypeMaster
	 * @return
	 */
	public String getPrimaryCode(BG_SYU_MST budgetTypeMaster);
}
