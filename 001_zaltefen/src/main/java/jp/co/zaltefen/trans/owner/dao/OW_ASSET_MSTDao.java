/*
 * Declares access to OW_ASSET_MST: a lookup of one record by seven keys, a listing narrowed by
 * company code and TRUE_ASSET, and insert, update and delete on whole records.
 */
package jp.co.zaltefen.trans.owner.dao;

import java.util.List;

import jp.co.zaltefen.trans.owner.entity.OW_ASSET_MST;

public interface OW_ASSET_MSTDao {

	Class BEAN = OW_ASSET_MST.class;

	/**
	 * Gives the seven key names in the same order as the parameters of getOW_ASSET_MST.
	 */
	String getOW_ASSET_MST_ARGS = "KAI_CODE, TRUE_ASSET, ASSET_KBN, CAP_NO, ASSET_KIND, VESSEL_CODE, REC_TYPE";
    
    /**
     * Gives the two filter names for getAllOW_ASSET_MST, in the order kaiCode then trueAsset.
     */
    String getAllOW_ASSET_MST_ARGS = "KAI_CODE,TRUE_ASSET";

	public OW_ASSET_MST getOW_ASSET_MST(String kaiCode, String trueAsset,
			String assetKbn, String capNo, String assetKind,
			String vesselCode, String recType);
    
	public List getAllOW_ASSET_MST(String kaiCode, String trueAsset);
	
	public void insert(OW_ASSET_MST owassetmst);
    
	public void update(OW_ASSET_MST owassetmst);
    
	public void delete(OW_ASSET_MST owassetmst);    
}
