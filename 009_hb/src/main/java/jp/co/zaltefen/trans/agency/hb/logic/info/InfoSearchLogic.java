package jp.co.zaltefen.trans.agency.hb.logic.info;

import java.util.List;

/**
 * 情報系共通検索 Logic
 * 
 */
public interface InfoSearchLogic {

	/**
	 * 科目、補助科目の内で 税区分処理方法が「0」となっているデータを戻す
	 * 
	 * @param KaiCode
	 * @param acItemCode
	 * @return result
	 */
	List<Object> executeSearch(String KaiCode, String[] acItemCode);

	/** 条件指定の検索 **/
	List<Object> executeSearchByCondition(String kaiCode, String[] condArray);

	/** 支払区分の取得 **/
	String getPaymentKbn(String kaiCode, String kmkCode, String hkmCode);

	/** 区分の取得 **/
	String getKuKbnKbKbn(String kaiCode, String knbCode);
}
