package jp.co.zaltefen.trans.agency.hb.dao;

import java.util.List;

import jp.co.zaltefen.trans.agency.hb.entity.SZEI_MST;

/**
 * 原始国入力情報作成DAO
 */
public interface SzeiMstDao {

	public static final Class BEAN = SZEI_MST.class;

	/**
	 * keiDate is passed as a String, not a Date, so its text has to fit what the query compares it
	 * with.
	 */
	public static final String getNameByTaxDivision_ARGS = "KaiCode,ZeiCode,ZeiNameS,ZeiNameK,UsKbn,KeiDate";

	/**
	 * 会社コード、税コード、略称はIN条件、任意に合わせ条件。
	 * @param kaiCode 会社コード.
	 * @param zeiCode 税コード.
	 * @param zeiNameS 略称.
	 * @param zeiNameK 社内名称.
	 * @param usKbn OKUSA区分.
	 * @param keiDate 課税計算日.
	 * @return 税マスタ情報.
	 */
	public List<Object> getNameByTaxDivision(String kaiCode, String zeiCode,
											String zeiNameS, String zeiNameK, String usKbn, String keiDate);

	
	/**
	 * Drops the two name filters, keeping company code, tax code, usKbn and keiDate in that order.
	 */
	public static final String getNameByTaxDivisionByCondition_ARGS = "KaiCode,ZeiCode,UsKbn,KeiDate";
	
	/**
	 * 会社コード、税コード、略称はIN条件、任意に合わせ条件。
	 * @param kaiCode 会社コード.
	 * @param zeiCode 税コード.
	 * @param usKbn OKUSA区分.
	 * @param keiDate 課税計算日.
	 * @return 税マスタ情報.
	 */
	public List<Object> getNameByTaxDivisionByCondition(String kaiCode, String zeiCode,
														String usKbn, String keiDate);
}
