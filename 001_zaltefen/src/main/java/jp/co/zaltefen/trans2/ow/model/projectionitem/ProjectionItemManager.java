package jp.co.zaltefen.trans2.ow.model.projectionitem;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * ﾌﾟﾛｼﾞｪｸｼｮﾝ科目マスタInfoManager
 */
public interface ProjectionItemManager {

	/**
	 * データ取得
	 * 
	 * @param condition
	 * @return List<ProjectionItem>
	 * @throws TException
	 */
	public List<ProjectionItem> get(ProjectionItemSearchCondition condition) throws TException;

	/**
	 * データ登録
	 * 
	 * @param projectionItem
	 * @throws TException
	 */
	public void entry(ProjectionItem projectionItem) throws TException;

	/**
	 * データ更新
	 * 
	 * @param projectionItem
	 * @throws TException
	 */
	public void modify(ProjectionItem projectionItem) throws TException;

	/**
	 * データ削除
	 * 
	 * @param projectionItem
	 * @throws TException
	 */
	public void delete(ProjectionItem projectionItem) throws TException;

}
