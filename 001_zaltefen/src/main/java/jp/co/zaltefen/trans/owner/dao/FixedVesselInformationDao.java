/*
 * Declares two queries, one for vessels and one for loan data, that share a SearchDto and return
 * typed lists of FixedToriKomiInformationDto.
 */
package jp.co.zaltefen.trans.owner.dao;

import java.util.List;

import jp.co.zaltefen.trans.owner.logic.fixedasset.FixedToriKomiInformationDto;
import jp.co.zaltefen.trans.owner.logic.fixedasset.SearchDto;

public interface FixedVesselInformationDao {

	/**
	 * Both methods return the same element type that BEAN names.
	 */
	Class BEAN = FixedToriKomiInformationDto.class;

	List<FixedToriKomiInformationDto> getVesselInfoList(
			SearchDto searchDto);

	List<FixedToriKomiInformationDto> getLoanDataInfoList(SearchDto searchDto);
}
