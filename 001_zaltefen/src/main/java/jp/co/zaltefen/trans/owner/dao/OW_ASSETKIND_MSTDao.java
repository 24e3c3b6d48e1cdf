/*
 * Declares access to OW_ASSETKIND_MST records: a full listing, a lookup of one record by company
 * code and asset kind, and insert, update and delete on whole records.
 */
package jp.co.zaltefen.trans.owner.dao;

import java.util.List;

import jp.co.zaltefen.trans.owner.entity.OW_ASSETKIND_MST;

public interface OW_ASSETKIND_MSTDao {
	
    Class BEAN = OW_ASSETKIND_MST.class;

    /**
     * Gives the two key names in the same order as the parameters of getOW_ASSETKIND_MST.
     */
    String getOW_ASSETKIND_MST_ARGS = "KAI_CODE, ASSET_KIND";

    public List getAllOW_ASSETKIND_MST();

    public OW_ASSETKIND_MST getOW_ASSETKIND_MST(String kaiCode, String assetKind);

    public void insert(OW_ASSETKIND_MST owassetkindmst);

    public void update(OW_ASSETKIND_MST owassetkindmst);

    public void delete(OW_ASSETKIND_MST owassetkindmst);

}
