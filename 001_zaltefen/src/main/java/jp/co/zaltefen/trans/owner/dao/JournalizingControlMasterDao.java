/*
 * Declares one journalizing control master search that takes a MasterSearchDto and returns a raw
 * List.
 */
package jp.co.zaltefen.trans.owner.dao;

import java.util.List;

import jp.co.zaltefen.trans.owner.logic.info.JournalizingControlMasterListDto;
import jp.co.zaltefen.trans.owner.logic.info.MasterSearchDto;

public interface JournalizingControlMasterDao {

	Class BEAN = JournalizingControlMasterListDto.class;

	/**
	 * Gives dto as the name of the only argument of getJourConMstList.
	 */
	String getJourConMstList_ARGS = "dto";

	public List getJourConMstList(MasterSearchDto dto);

}
