package jp.co.zaltefen.trans.owner.dao;

import jp.co.zaltefen.trans.owner.entity.OW_ASSET_BOOK_MST;

/**
 * Declares a lookup of one OW_ASSET_BOOK_MST by eight keys, plus insert, update and delete on
 * whole records; there is no listing method.
 */
public interface OW_ASSET_BOOK_MSTDao {
	
	Class BEAN = OW_ASSET_BOOK_MST.class;
	
    /**
     * Gives the eight key names in parameter order; the last one, BOOK_NO, matches the int bookNo.
     */
    String getOW_ASSET_BOOK_MST_ARGS = "KAI_CODE, TRUE_ASSET, ASSET_KBN, ASSET_NO, CAP_NO, ASSET_KIND, VESSEL_CODE, BOOK_NO";

	public OW_ASSET_BOOK_MST getOW_ASSET_BOOK_MST(String kaiCode,
			String trueAsset, String assetKbn, String assetNo, String capNo,
			String assetKind, String vesselCode, int bookNo);

	public void insert(OW_ASSET_BOOK_MST owAssetBookMstDto);
    
	public void update(OW_ASSET_BOOK_MST owAssetBookMstDto);

	public void delete(OW_ASSET_BOOK_MST owAssetBookMstDto);
    
}
