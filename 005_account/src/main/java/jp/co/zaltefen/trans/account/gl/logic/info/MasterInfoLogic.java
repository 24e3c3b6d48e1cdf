package jp.co.zaltefen.trans.account.gl.logic.info;

import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * マスタ情報サービス(共通)
 */
public interface MasterInfoLogic {

	/**
	 * 検索
	 * @param form
	 * @return 対象マスタ一覧
	 */
	public List find(Map<String, String> form);

	/**
	 * 主キー検索
	 * @param form
	 * @return 対象マスタ一件
	 */
	public Object findOne(Map<String, String> form);

	/**
	 * 対象マスタ登録
	 * @param entity
	 * @throws TException 
	 */
	public void insert(Object entity) throws TException;

	/**
	 * 対象マスタ更新
	 * @param entity
	 * @throws TException 
	 */
	public void update(Object entity) throws TException;

	/**
	 * 対象マスタ削除
	 * @param form
	 */
	public void delete(Map<String, String> form);
}
