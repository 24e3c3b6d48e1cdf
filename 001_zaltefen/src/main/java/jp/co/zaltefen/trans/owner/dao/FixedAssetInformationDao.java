/*
 * Declares two fixed asset searches that both take a SearchDto and return raw Lists, one plain and
 * one by condition.
 */
package jp.co.zaltefen.trans.owner.dao;

import java.util.List;

import jp.co.zaltefen.trans.owner.logic.fixedasset.FixedAssetInformationList;
import jp.co.zaltefen.trans.owner.logic.fixedasset.SearchDto;

public interface FixedAssetInformationDao {

	/**
	 * Interface fields are implicitly public static final, so BEAN is a constant.
	 */
	Class BEAN = FixedAssetInformationList.class;

	List getFixedAssetInfoList(SearchDto searchDto);

	List getFixedAssetInfoListByCondition(SearchDto searchDto);
}
