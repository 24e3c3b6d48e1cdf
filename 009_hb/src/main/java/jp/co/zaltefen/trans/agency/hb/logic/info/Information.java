package jp.co.zaltefen.trans.agency.hb.logic.info;

import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 情報系共通Interface
 * 
 * 
 */
public interface Information {

	/**
	 * Dto取得
	 * 
	 * @param map
	 * @return List
	 */
	List<Object> find(Map map);

	/**
	 * 登録
	 * 
	 * @param map
	 * @throws TException
	 */
	void insert(Map map) throws TException;

	/**
	 * 更新
	 * 
	 * @param map
	 * @return result
	 * @throws TException
	 */
	String update(Map map) throws TException;

	/**
	 * 削除する
	 * 
	 * @param map
	 */
	void delete(Map map);
}
