/*
 * Declares one item setting master search that takes a MasterSearchDto and returns a raw List.
 */
package jp.co.zaltefen.trans.owner.dao;

import java.util.List;

import jp.co.zaltefen.trans.owner.logic.info.ItemSettingMasterListDto;
import jp.co.zaltefen.trans.owner.logic.info.MasterSearchDto;

public interface ItemSettingMasterDao {

	Class BEAN = ItemSettingMasterListDto.class;

	/**
	 * Gives dto as the name of the single argument.
	 */
	String getItemSetList_ARGS = "dto";

	public List getItemSetList(MasterSearchDto dto);

}
