/*
 * Declares getMaxFiscalYear, which takes a RateListDto and returns one OW_RATE_MANAGE_MST record
 * rather than a list.
 */
package jp.co.zaltefen.trans.owner.dao;

import jp.co.zaltefen.trans.owner.entity.OW_RATE_MANAGE_MST;
import jp.co.zaltefen.trans.owner.logic.shipbuild.RateListDto;

public interface RateDao {

	public static final Class BEAN = RateListDto.class;

    public abstract OW_RATE_MANAGE_MST getMaxFiscalYear(RateListDto dto);

}
