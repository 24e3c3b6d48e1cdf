package jp.co.zaltefen.trans.account.fa.logic.info;

import java.util.List;

import jp.co.zaltefen.trans.account.fa.entity.FaLedger;

/**
 * 償却シミュレーションI/F
 */
public interface FaLedgerInfoManager {

	/**
	 * 償却シミュレーション結果を取得する
	 * 
	 * @param searchFond
	 * @return 償却シミュレーション
	 * @throws Exception
	 */
    List<FaLedger> getData(FaLedgerSearchCondition searchFond) throws Exception;
    
}
