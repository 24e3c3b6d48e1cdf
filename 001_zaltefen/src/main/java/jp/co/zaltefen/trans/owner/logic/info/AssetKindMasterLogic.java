package jp.co.zaltefen.trans.owner.logic.info;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.owner.entity.OW_ASSETKIND_BOOK_MST;
import jp.co.zaltefen.trans.owner.entity.OW_ASSETKIND_MST;

/**
 * 資産種類マスタのロジック
 */
public interface AssetKindMasterLogic extends MasterInfoLogic {

	/**
	 * M_OW_ASSETKIND_MSTをセットする
	 * 
	 * @param param
	 */
	void setM_OW_ASSETKIND_MST(OW_ASSETKIND_MST param);

	/**
	 * M_OW_ASSETKIND_BOOK_MSTをセットする
	 * 
	 * @param param
	 */
	void setM_OW_ASSETKIND_BOOK_MST(OW_ASSETKIND_BOOK_MST param);

	/**
	 * M_AssetkindListDtoをセットする
	 * 
	 * @param param
	 */
	void setM_AssetkindListDto(AssetkindListDto param);

	/**
	 * 主キーの重複チェック(insert用)
	 * @throws TException 重複エラーが発生した場合
	 */
	void findrecord() throws TException;
}
