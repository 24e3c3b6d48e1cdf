/*
 * Declares one search, getOwCommitDtlList, which takes an OwCommitDtlSearchDto and returns a raw
 * List. Callers must cast its elements; BEAN holds OwCommitDtlListDto.class.
 */
package jp.co.zaltefen.trans.owner.dao;

import java.util.List;

import jp.co.zaltefen.trans.owner.logic.loans.OwCommitDtlListDto;
import jp.co.zaltefen.trans.owner.logic.loans.OwCommitDtlSearchDto;

public interface OwCommitDtlListDao {

	public static final Class BEAN = OwCommitDtlListDto.class;

    public static final String getOwCommitDtlList_ARGS = "dto";

    public abstract List getOwCommitDtlList(OwCommitDtlSearchDto dto);
}
