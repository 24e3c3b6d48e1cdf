package jp.co.zaltefen.trans.account.ar.logic.erase;

import java.text.ParseException;
import java.util.List;
import java.util.Map;

/**
 * Contract for reading, updating and deleting erase records; every input arrives as keys in one
 * condition map.
 */
public interface AccountsReceivableErasingLogic {
	/**
	 * 消込データの取得
	 * @param conditonMap
	 * @return List
	 */
	public List getData(Map<String, Object> conditonMap);

	/**
	 * 消込データの更新
	 * @param conditonMap
	 * @throws ParseException 
	 */
	public void updateData(Map<String, Object> conditonMap) throws ParseException;

	/**
	 * 消込データの削除
	 * @param conditonMap
	 */
	public void deleteData(Map<String, Object> conditonMap);

}
