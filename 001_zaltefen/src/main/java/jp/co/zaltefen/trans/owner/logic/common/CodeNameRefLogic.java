package jp.co.zaltefen.trans.owner.logic.common;

import java.util.List;

import jp.co.zaltefen.trans.owner.entity.OW_FINDNAME_VIEW;

/**
 * コード汎用参照ロジック
 */
public interface CodeNameRefLogic {

	/**
	 * コード検索処理(単一)
	 * 
	 * @param findType 処理区分(テーブルID)
	 * @param code コード
	 * @param kaiCode 会社コード
	 * @param optParam1 追加条件1
	 * @param optParam2 追加条件2
	 * @param optParam3 追加条件3
	 * @return コード情報DTO
	 */
	OW_FINDNAME_VIEW findName(String findType, String code, String kaiCode, String optParam1, String optParam2, String optParam3);

	/**
	 * コード検索処理(複数)
	 * 
	 * @param findType 処理区分(テーブルID)
	 * @param code コード
	 * @param names 略称
	 * @param namek 名称
	 * @param kaiCode 会社コード
	 * @param optParam1 追加条件1
	 * @param optParam2 追加条件2
	 * @param optParam3 追加条件3
	 * @param startCode 開始コード
	 * @param endCode 終了コード
	 * @return List
	 */
	List findNameList(String findType, String code, String names, String namek, String kaiCode, String optParam1,
		String optParam2, String optParam3, String startCode, String endCode);
}
