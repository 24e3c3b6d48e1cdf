/*
 * Declares one divestment list search that takes a SearchDto and returns a raw List, with BEAN set
 * to DivestmentListDto.
 */
package jp.co.zaltefen.trans.owner.dao;

import java.util.List;

import jp.co.zaltefen.trans.owner.logic.fixedasset.DivestmentListDto;
import jp.co.zaltefen.trans.owner.logic.fixedasset.SearchDto;

public interface DivestmentListDao {

	Class BEAN = DivestmentListDto.class;

	String getDivestmentList_ARGS = "dto";

	public List getDivestmentList(SearchDto searchDto);
}
