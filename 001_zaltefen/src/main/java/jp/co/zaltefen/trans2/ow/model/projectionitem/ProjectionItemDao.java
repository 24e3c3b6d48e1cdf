package jp.co.zaltefen.trans2.ow.model.projectionitem;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * ﾌﾟﾛｼﾞｪｸｼｮﾝ科目マスタInfo取得用Dao
 */
public interface ProjectionItemDao {

	/**
	 * データ取得
	 * 
	 * @param condition
	 * @return List<ProjectionItem>
	 * @throws TException
	 */
	List<ProjectionItem> get(ProjectionItemSearchCondition condition) throws TException;

	/**
	 * データ登録
	 * 
	 * @param projectionItem
	 * @throws TException
	 */
	void entry(ProjectionItem projectionItem) throws TException;

	/**
	 * データ更新
	 * 
	 * @param projectionItem
	 * @throws TException
	 */
	void modify(ProjectionItem projectionItem) throws TException;

	/**
	 * データ削除
	 * 
	 * @param projectionItem
	 * @throws TException
	 */
	void delete(ProjectionItem projectionItem) throws TException;

}
