package jp.co.zaltefen.trans.owner.logic.info;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 費用UPレートマスタのロジック
 */
public interface ExpenseUpRateMasterLogic {

	/**
	 * 費用UPレートマスタ全レコード取得
	 * 
	 * @return 費用UPレートマスタリスト
	 */
	public List<ExpenseUpRateMasterListDto> getAll();

	/**
	 * アップレートを更新
	 * 
	 * @param cfpKmkList
	 * @throws TException
	 */
	public void updateRate(List cfpKmkList) throws TException;

	/**
	 * 費用UPレート再計算
	 * 
	 * @throws TException
	 */
	public void reCulculateShipExpensBudget() throws TException;
}
