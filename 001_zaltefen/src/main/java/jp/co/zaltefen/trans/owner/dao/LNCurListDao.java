/*
 * Declares one currency list search that takes a CurSearchDto and returns a raw List.
 */
package jp.co.zaltefen.trans.owner.dao;

import java.util.List;

import jp.co.zaltefen.trans.owner.logic.loans.CurListDto;
import jp.co.zaltefen.trans.owner.logic.loans.CurSearchDto;


public interface LNCurListDao {

	Class BEAN = CurListDto.class;

	/**
	 * Gives dto as the name of the single argument.
	 */
	String getCurList_ARGS = "dto";

	List getCurList(CurSearchDto dto);

}
