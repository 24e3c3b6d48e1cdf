/*
 * Declares access to divestment detail rows: a full raw listing, a lookup of one row by company
 * code and vessel code, and insert, update and delete on entities.
 */
package jp.co.zaltefen.trans.owner.dao;

import java.util.List;

import jp.co.zaltefen.trans.owner.entity.OW_DIVESTMENT_DTL;

public interface OW_DIVESTMENT_DTLDao {

    Class BEAN = OW_DIVESTMENT_DTL.class;

    /**
     * Gives the two key names in the same order as the parameters of getOW_DIVESTMENT_DTL.
     */
    String getOW_DIVESTMENT_DTL_ARGS = "KAI_CODE, VESSEL_CODE";

    public List getAllOW_DIVESTMENT_DTL();

    public OW_DIVESTMENT_DTL getOW_DIVESTMENT_DTL(String kaiCode, String vesselCode);

    public void insert(OW_DIVESTMENT_DTL owdivestmentDto);

    public void update(OW_DIVESTMENT_DTL owdivestmentDto);

    public void delete(OW_DIVESTMENT_DTL owdivestmentDto);

}
