/*
 * Declares one query for the output data list, narrowed by company, a date range and office, ship
 * and account codes, with OutputDataList as the bean class.
 */
package jp.co.zaltefen.trans.agency.hb.dao;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.agency.hb.entity.OutputDataList;

/**
 * 出力データ一覧のエンティティ
 */
public interface OutputDataListDao {
	
	public static final Class BEAN = OutputDataList.class;

	
	/**
	 * The six space-padded entries pair in order with the method's six parameters.
	 */
	public static final String getOutputDataList_ARGS 
										= " kaiCode, saiDateBegin, saiDateEnd, offCode, shipCode, acCode ";
	/**
	 * 出力データ一覧情報を返す
	 * @param kaiCode
	 * @param saiDateBegin
	 * @param saiDateEnd
	 * @param offCode
	 * @param shipCode
	 * @param acCode
	 * @return 出力データ一覧情報
	 */
	public List<Object> getOutputDataList(String kaiCode,
                                  Date saiDateBegin,
                                  Date saiDateEnd,
                                  String offCode,
                                  String shipCode,
                                  String acCode);

}
