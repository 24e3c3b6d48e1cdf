package jp.co.zaltefen.trans.account.gl.dao;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.account.gl.entity.BSCalculationErasingInput;

/**
 * BS勘定消込入力Dao
 */
public interface BSCalculationErasingInputDao {

	/** BEAN */
	Class BEAN = BSCalculationErasingInput.class;

	/** getBSCalculationErasingInputLogicEntity引数の宣言順 */
	String getBSCalculationErasingInputLogicEntity_ARGS = "kaiCode,formerSlipDate,kmkCode,hkmCode,ukmCode,triCode,"
		+ "knrCode1,knrCode2,knrCode3,knrCode4,knrCode5,knrCode6,firstSorting,secondSorting,thirdSorting,"
		+ "customerCd,customerNm,slipNo,slipDate,curCd,transKin,rate,debit,credit,"
		+ "cmpHkmName,knrName1,knrName2,knrName3,knrName4,knrName5,knrName6";

	/**
	 * 消込対象の明細を取得する
	 * 
	 * @return List<BSCalculationErasingInput>
	 */
	List getBSCalculationErasingInputLogicEntity(String kaiCode, Date formerSlipDate, String kmkCode, String hkmCode,
		String ukmCode, String triCode, String knrCode1, String knrCode2, String knrCode3, String knrCode4,
		String knrCode5, String knrCode6, String firstSorting, String secondSorting, String thirdSorting,
		String customerCd, String customerNm, String slipNo, String slipDate, String curCd, String transKin,
		String rate, String debit, String credit, String cmpHkmName, String knrName1, String knrName2,
		String knrName3, String knrName4, String knrName5, String knrName6);

	/** getBSCalculationErasingInputLogicSlipNumberEntity引数の宣言順 */
	String getBSCalculationErasingInputLogicSlipNumberEntity_ARGS = "kaiCode,formerSlipDate,slipNumber,kmkCode,"
		+ "hkmCode,ukmCode,triCode,knrCode1,knrCode2,knrCode3,knrCode4,knrCode5,knrCode6,firstSorting,"
		+ "secondSorting,thirdSorting,customerCd,customerNm,slipNo,slipDate,curCd,transKin,rate,debit,credit,"
		+ "cmpHkmName,knrName1,knrName2,knrName3,knrName4,knrName5,knrName6";

	/**
	 * 伝票番号を指定して消込対象の明細を取得する
	 * 
	 * @return List<BSCalculationErasingInput>
	 */
	List getBSCalculationErasingInputLogicSlipNumberEntity(String kaiCode, Date formerSlipDate, String slipNumber,
		String kmkCode, String hkmCode, String ukmCode, String triCode, String knrCode1, String knrCode2,
		String knrCode3, String knrCode4, String knrCode5, String knrCode6, String firstSorting,
		String secondSorting, String thirdSorting, String customerCd, String customerNm, String slipNo,
		String slipDate, String curCd, String transKin, String rate, String debit, String credit,
		String cmpHkmName, String knrName1, String knrName2, String knrName3, String knrName4, String knrName5,
		String knrName6);
}
