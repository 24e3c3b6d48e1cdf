/*
 * Declares one search for charter income rows to insert, taking a
 * CharteringIncomeInsertProSearchDto and returning a raw List.
 */
package jp.co.zaltefen.trans.owner.dao;

import java.util.List;

import jp.co.zaltefen.trans.owner.logic.chtincome.CharteringIncomeInsertProDto;
import jp.co.zaltefen.trans.owner.logic.chtincome.CharteringIncomeInsertProSearchDto;

public interface CharteringIncomeInsertProDao {

	Class BEAN = CharteringIncomeInsertProDto.class;

	/**
	 * Gives dto as the name of the one argument of getSearchforinsertList.
	 */
	String getSearchforinsertList_ARGS = "dto";

	public List getSearchforinsertList(
			CharteringIncomeInsertProSearchDto searchDto);
}
