/*
 * Declares one fixed asset policy list search that takes a MasterSearchDto and returns a raw List.
 */
package jp.co.zaltefen.trans.owner.dao;

import java.util.List;

import jp.co.zaltefen.trans.owner.logic.info.FixedAssetPolicyListDto;
import jp.co.zaltefen.trans.owner.logic.info.MasterSearchDto;

public interface FixedAssetPolicyListDao {

	Class BEAN = FixedAssetPolicyListDto.class;

	/**
	 * Gives dto as the name of the single argument.
	 */
	String getFixedAssetPolicyList_ARGS = "dto";

	List getFixedAssetPolicyList(MasterSearchDto dto);
}
