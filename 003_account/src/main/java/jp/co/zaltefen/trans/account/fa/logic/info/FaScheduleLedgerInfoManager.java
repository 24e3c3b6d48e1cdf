package jp.co.zaltefen.trans.account.fa.logic.info;

import java.util.List;

import jp.co.zaltefen.trans.account.fa.entity.FaScheduleLedger;

/**
 * 資産償却予定表インターフェース
 */
public interface FaScheduleLedgerInfoManager {

	/**
	 * 資産償却予定表API
	 * 
	 * @param condition 検索条件
	 * @return 資産償却予定表リスト
	 * @throws Exception
	 */
	public List<FaScheduleLedger> getData(FaScheduleLedgerSearchCondition condition) throws Exception;
}
