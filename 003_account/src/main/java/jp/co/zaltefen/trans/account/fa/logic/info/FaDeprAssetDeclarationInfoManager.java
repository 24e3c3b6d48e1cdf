/*
 * Declares one query returning depreciable-asset declaration rows that match a search condition.
 */
package jp.co.zaltefen.trans.account.fa.logic.info;

import java.util.List;

import jp.co.zaltefen.trans.account.fa.entity.FaDeprAssetDeclaration;

/**
 * 償却資産申告情報コントロール
 * 
 */
public interface FaDeprAssetDeclarationInfoManager {

	/**
	 * Callers must handle any checked Exception.
	 */
	List<FaDeprAssetDeclaration> getData(
			FaDeprAssetDeclarationSearchCondition cond) throws Exception;

}
