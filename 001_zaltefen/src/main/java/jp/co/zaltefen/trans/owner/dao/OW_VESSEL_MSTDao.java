/*
 * Declares a single-record lookup by company code and vessel code, plus insert, update and delete.
 * All four work on OW_VESSEL_MST, and BEAN holds that class too.
 */
package jp.co.zaltefen.trans.owner.dao;

import jp.co.zaltefen.trans.owner.entity.OW_VESSEL_MST;

public interface OW_VESSEL_MSTDao {

	public static final Class BEAN = OW_VESSEL_MST.class;

    public static final String getOW_VESSEL_MST_ARGS = "KAI_CODE, VESSEL_CODE";

    public abstract OW_VESSEL_MST getOW_VESSEL_MST(String In_KAI_CODE, String In_VESSEL_CODE);

    public abstract void insert(OW_VESSEL_MST dto);

    public abstract void update(OW_VESSEL_MST dto);

    public abstract void delete(OW_VESSEL_MST dto);
}
