package jp.co.zaltefen.trans.account.ap.dao;

import java.util.List;

import jp.co.zaltefen.trans.account.ap.entity.PaymentTotalTable;

/**
 * 支払集計表Dao
 */
public interface PaymentTotalTableDao {

	/** BEAN */
	Class BEAN = PaymentTotalTable.class;

	String getExcelData_ARGS = "kaiCode, usrId";

	/**
	 * EXCEL出力 会社コードとユーザIDを条件とする会社基軸選択データを取得する。
	 * 
	 * @param kaiCode
	 * @param usrId
	 * @return List
	 */
	public List<Object> getExcelData(String kaiCode, String usrId);

	String getPDFData_ARGS = "kaiCode, usrId";

	/**
	 * PDF出力 会社コードとユーザIDを条件とする会社基軸選択データを取得する。
	 * 
	 * @param kaiCode
	 * @param usrId
	 * @return List
	 */
	public List<Object> getPDFData(String kaiCode, String usrId);

	/**
	 * Adds rowType to the company and user conditions used by the Excel and PDF queries.
	 */
	String getData_ARGS = "kaiCode, usrId, rowType";

	/**
	 * 会社コードとユーザIDを条件とする会社基軸選択データを取得する。
	 * 
	 * @param kaiCode
	 * @param usrId
	 * @param rowType
	 * @return List
	 */
	public List<Object> getData(String kaiCode, String usrId, String rowType);
}
