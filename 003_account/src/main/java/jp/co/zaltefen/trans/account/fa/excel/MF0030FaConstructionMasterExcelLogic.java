package jp.co.zaltefen.trans.account.fa.excel;

import java.util.List;

import jp.co.zaltefen.trans.account.fa.entity.FaConstructionMst;

/**
 * Each call builds a new layout, so no sheet state carries over between reports.
 */
public class MF0030FaConstructionMasterExcelLogic {

	private String lang;

	public MF0030FaConstructionMasterExcelLogic(String lang) {
		this.lang = lang;
	}

	/**
	 * Creates the report
	 * 
	 * @param list rows to output
	 * @return Excel binary
	 * @throws Exception
	 */
	public byte[] getReport(List<FaConstructionMst> list) throws Exception {

		MF0030FaConstructionMasterExcel layout = new MF0030FaConstructionMasterExcel(lang);
		// If this throws, no bytes are returned.
		layout.createReport(list);

		return layout.getBinary();
	}

}
