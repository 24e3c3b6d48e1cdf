package jp.co.zaltefen.trans.agency.hb.logic.info;

import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 情報系共通処理（Facade） InformationFacadeImplで実現
 * 
 * 
 */
public interface InformationFacade {

	/**
	 * Dto取得
	 * 
	 * @param strMasterKbn
	 * @param strEntity
	 * @return List
	 */
	List<Object> find(String strMasterKbn, Map strEntity);

	/**
	 * 登録
	 * 
	 * @param strMasterKbn
	 * @param strEntity
	 * @throws TException
	 */
	void insert(String strMasterKbn, Map strEntity) throws TException;

	/**
	 * 更新
	 * 
	 * @param strMasterKbn
	 * @param strEntity
	 * @throws TException
	 */
	void update(String strMasterKbn, Map strEntity) throws TException;

	/**
	 * 削除する
	 * 
	 * @param strMasterKbn
	 * @param strEntity
	 * @throws TException
	 */
	void delete(String strMasterKbn, Map strEntity) throws TException;
}
