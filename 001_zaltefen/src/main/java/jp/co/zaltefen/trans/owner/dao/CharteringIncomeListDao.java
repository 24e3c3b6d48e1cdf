/*
 * Declares one charter income list search that takes a CharteringIncomeSearchDto and returns a raw
 * List.
 */
package jp.co.zaltefen.trans.owner.dao;

import java.util.List;

import jp.co.zaltefen.trans.owner.logic.chtincome.CharteringIncomeListDto;
import jp.co.zaltefen.trans.owner.logic.chtincome.CharteringIncomeSearchDto;

public interface CharteringIncomeListDao {

	Class BEAN = CharteringIncomeListDto.class;

	/**
	 * Gives dto as the name of the single argument of getSearchDtoList.
	 */
	String getSearchDtoList_ARGS = "dto";

	public List getSearchDtoList(CharteringIncomeSearchDto dto);
}
