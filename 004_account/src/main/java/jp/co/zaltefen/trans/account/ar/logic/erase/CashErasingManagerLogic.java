package jp.co.zaltefen.trans.account.ar.logic.erase;

import java.util.List;
import java.util.Map;

/**
 * Facade used by the screen; the implementation resolves each worker from the container on every
 * call.
 */
public interface CashErasingManagerLogic {

	/**
	 * 入金リストの取得
	 * @param conditionMap 条件Map
	 * @return 入金リスト
	 */
	List<Object> getCashList(Map<String, Object> conditionMap);

	/**
	 * 売掛残リストの取得
	 * @param conditionMap 条件Map
	 * @return 売掛残リスト
	 */
	List<Object> getBalanceList(Map<String, Object> conditionMap);

	/**
	 * 入金消込処理
	 * @param conditionMap 条件Map
	 */
	void erasingCash(Map<String, Object> conditionMap);

	/**
	 * ポリシー入金先マスター
	 * @return ポリシー入金先マスターのロジック
	 */
	CashInPolicyMstLogic getCashInPolicyMst();

	/**
	 * AR_NHS_MSTから手数料の開始金額・終了金額を取得
	 * @param conditionMap 条件Map
	 * @return 開始金額(strKin)と終了金額(endKin)のMap
	 */
	Map<String, Object> getArNhsRound(Map<String, Object> conditionMap);

}
