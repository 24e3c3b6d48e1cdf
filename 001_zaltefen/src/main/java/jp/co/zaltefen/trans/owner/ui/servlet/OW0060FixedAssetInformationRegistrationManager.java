/*
 * Declares the two fixed-asset queries, a vessel list and a loan list, each driven by a SearchDto.
 */
package jp.co.zaltefen.trans.owner.ui.servlet;

import java.util.List;

import jp.co.zaltefen.trans.owner.logic.fixedasset.SearchDto;

/**
 * 固定資産情報 Manager Interface
 */
public interface OW0060FixedAssetInformationRegistrationManager {
	public List getVesselList(SearchDto searchDto);
	public List getLoanList(SearchDto searchDto);
}
