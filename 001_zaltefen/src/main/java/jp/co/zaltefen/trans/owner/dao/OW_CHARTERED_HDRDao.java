/*
 * Declares access to charter header records: a lookup of one record by company code and vessel
 * code, and insert, update and delete on whole entities.
 */
package jp.co.zaltefen.trans.owner.dao;

import jp.co.zaltefen.trans.owner.entity.OW_CHARTERED_HDR;

public interface OW_CHARTERED_HDRDao {

    Class BEAN = OW_CHARTERED_HDR.class;

    /**
     * Gives the two key names in the same order as the parameters of getOW_CHARTERED_HDR.
     */
    String getOW_CHARTERED_HDR_ARGS = "KAI_CODE, VESSEL_CODE";


    public OW_CHARTERED_HDR getOW_CHARTERED_HDR(String kaiCode, String vesselCode);

    public void insert(OW_CHARTERED_HDR owcharteredHdr);

    public void update(OW_CHARTERED_HDR owcharteredHdr);

    public void delete(OW_CHARTERED_HDR owcharteredHdr);
}
