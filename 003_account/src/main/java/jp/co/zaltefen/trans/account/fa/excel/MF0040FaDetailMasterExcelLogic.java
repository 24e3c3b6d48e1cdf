package jp.co.zaltefen.trans.account.fa.excel;

import java.util.List;

import jp.co.zaltefen.trans.account.fa.entity.FaDetailMst;

/**
 * Each call builds a new layout, so reports never share a sheet.
 */
public class MF0040FaDetailMasterExcelLogic {

	private String lang;

	public MF0040FaDetailMasterExcelLogic(String lang) {
		this.lang = lang;
	}

	/**
	 * Creates the report
	 * 
	 * @param list rows to output
	 * @return Excel binary
	 * @throws Exception
	 */
	public byte[] getReport(List<FaDetailMst> list) throws Exception {

		MF0040FaDetailMasterExcel layout = new MF0040FaDetailMasterExcel(lang);
		// If this throws, getBinary is never reached.
		layout.createReport(list);

		return layout.getBinary();
	}

}
