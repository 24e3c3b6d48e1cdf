/*
 * Declares one query, getData, that turns a FaDepreciationStatementSearchCondition into a list of
 * FaDepreciationStatement records.
 */
package jp.co.zaltefen.trans.account.fa.logic.info;

import java.util.List;

import jp.co.zaltefen.trans.account.fa.entity.FaDepreciationStatement;

public interface FaDepreciationStatementInfoManager {

	/**
	 * @param searchCond
	 * @return 償却明細書データ
	 * @throws Exception
	 */
	public List<FaDepreciationStatement> getData(FaDepreciationStatementSearchCondition searchCond) throws Exception;

}
