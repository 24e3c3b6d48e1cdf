package jp.co.zaltefen.trans.account.fa.excel;

import java.util.List;

import jp.co.zaltefen.trans.account.fa.entity.FaAssetGroupMst;

/**
 * Each call builds a new layout, so no state carries over between reports.
 */
public class MF0050AssetGrpMasterExcelLogic {

	private String lang;

	public MF0050AssetGrpMasterExcelLogic(String lang) {
		this.lang = lang;
	}

	/**
	 * Creates the report
	 * 
	 * @param list rows to output
	 * @return Excel binary
	 * @throws Exception
	 */
	public byte[] getReport(List<FaAssetGroupMst> list) throws Exception {

		MF0050AssetGrpMasterExcel layout = new MF0050AssetGrpMasterExcel(lang);
		// If this throws, no bytes are returned.
		layout.createReport(list);

		return layout.getBinary();
	}

}
