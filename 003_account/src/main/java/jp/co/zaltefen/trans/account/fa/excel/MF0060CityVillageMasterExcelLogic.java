package jp.co.zaltefen.trans.account.fa.excel;

import java.util.List;

import jp.co.zaltefen.trans.account.fa.entity.FaCityMst;

/**
 * Each call builds a new layout, so no state carries over between reports.
 */
public class MF0060CityVillageMasterExcelLogic {

	private String lang;

	public MF0060CityVillageMasterExcelLogic(String lang) {
		this.lang = lang;
	}

	/**
	 * Creates the report
	 * 
	 * @param list rows to output
	 * @return Excel binary
	 * @throws Exception
	 */
	public byte[] getReport(List<FaCityMst> list) throws Exception {

		MF0060CityVillageMasterExcel layout = new MF0060CityVillageMasterExcel(lang);
		// If this throws, getBinary is never reached.
		layout.createReport(list);

		return layout.getBinary();
	}

}
