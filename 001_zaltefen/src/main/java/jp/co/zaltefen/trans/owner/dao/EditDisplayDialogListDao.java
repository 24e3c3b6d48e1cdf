/*
 * Declares one search for the edit display dialog that takes an EditDisplayDialogSearchDto and
 * returns a raw List.
 */
package jp.co.zaltefen.trans.owner.dao;

import java.util.List;

import jp.co.zaltefen.trans.owner.logic.loans.EditDisplayDialogListDto;
import jp.co.zaltefen.trans.owner.logic.loans.EditDisplayDialogSearchDto;

public interface EditDisplayDialogListDao {
	
	Class BEAN = EditDisplayDialogListDto.class;
	
	/**
	 * Gives dto as the name of the single argument.
	 */
	String getEditDisplayDialogList_ARGS = "dto";
	
	public List getEditDisplayDialogList(EditDisplayDialogSearchDto dto);

}
