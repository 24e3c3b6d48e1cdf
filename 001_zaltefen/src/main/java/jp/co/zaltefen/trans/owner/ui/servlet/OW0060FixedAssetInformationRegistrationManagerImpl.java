/*
 * Implements the fixed-asset queries. Each fetches FixedAssetEntryLogic through the TModel base's
 * getComponent, puts the search DTO in the first of init's seven slots, and takes the fixed-asset
 * logic from that same instance. The two methods differ only in the list method called at the end.
 */
package jp.co.zaltefen.trans.owner.ui.servlet;

import java.util.List;

import jp.co.zaltefen.trans.owner.logic.fixedasset.FixedAssetEntryLogic;
import jp.co.zaltefen.trans.owner.logic.fixedasset.FixedAssetLogic;
import jp.co.zaltefen.trans.owner.logic.fixedasset.SearchDto;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * 固定資産情報 Manager Implements
 */
public class OW0060FixedAssetInformationRegistrationManagerImpl extends TModel implements OW0060FixedAssetInformationRegistrationManager {
	
	/** 
	 * @see jp.co.zaltefen.trans.owner.ui.servlet.OW0060FixedAssetInformationRegistrationManager#getVesselList(jp.co.zaltefen.trans.owner.logic.fixedasset.SearchDto)
	 */
	public List getVesselList(SearchDto dto) {
		
		//ロジック
		FixedAssetEntryLogic logic = getComponent(FixedAssetEntryLogic.class);
		
		// init runs before getFixedAsset so that the search DTO is set on the instance the
		// fixed-asset logic is taken from.
		logic.init(dto, null, null, null, null, null, 0);
		
		FixedAssetLogic fixLogic = logic.getFixedAsset();
		
		//固定資産情報ロジック
		return fixLogic.getVesselDataList();
	}
	
	/** 
	 * @see jp.co.zaltefen.trans.owner.ui.servlet.OW0060FixedAssetInformationRegistrationManager#getLoanList(jp.co.zaltefen.trans.owner.logic.fixedasset.SearchDto)
	 */
	public List getLoanList(SearchDto dto) {
		//ロジック
		FixedAssetEntryLogic logic = getComponent(FixedAssetEntryLogic.class);
		
		// The setup matches getVesselList; only the list read at the end differs.
		logic.init(dto, null, null, null, null, null, 0);
		
		FixedAssetLogic fixLogic = logic.getFixedAsset();
		
		//固定資産情報ロジック
		return fixLogic.getLoanDataList();
	}
}
