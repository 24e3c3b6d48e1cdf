package jp.co.zaltefen.trans.account.fa.excel;

import java.util.List;

import jp.co.zaltefen.trans.account.fa.entity.FaAssetKindMst;

/**
 * 資産種類マスタメンテナンス Excel出力Logic
 */
public class MF0020AssetKindMasterExcelLogic {

	/** 言語 */
	private String lang;

	/**
	 * コンストラクタ
	 * 
	 * @param lang 言語
	 */
	public MF0020AssetKindMasterExcelLogic(String lang) {
		this.lang = lang;
	}

	/**
	 * レポート作成処理。Excel作成。
	 * 
	 * @param assetMstList
	 * @return Excel資産種類マスタ
	 * @throws Exception
	 */
	public byte[] getReport(List<FaAssetKindMst> assetMstList) throws Exception {

		// Each call builds a new layout with the stored language, fills it from the list, and
		// returns what getBinary gives back.
		MF0020AssetKindMasterExcel layout = new MF0020AssetKindMasterExcel(lang);
		layout.createReport(assetMstList);
		return layout.getBinary();
	}

}
