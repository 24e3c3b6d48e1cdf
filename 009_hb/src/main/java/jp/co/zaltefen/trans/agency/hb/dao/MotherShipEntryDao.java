/*
 * Declares one search over international mother-ship entries, narrowed by company, a ship-code
 * range, a sailing-date range and an office code, with MotherShipEntry as the bean class.
 */
package jp.co.zaltefen.trans.agency.hb.dao;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.agency.hb.entity.MotherShipEntry;

/**
 * 国際親船入力のエンティティ
 */
public interface MotherShipEntryDao {
	
	public static final Class BEAN = MotherShipEntry.class;
	
	/**
	 * The six snake_case entries pair in order with the method's six parameters, not with their
	 * Java names.
	 */
	public static final String getMotherShipEntryInfo_ARGS = "shp_kai_code,ship_code_from,ship_code_to,sal_date_from,sal_date_to,office_code";
	/**
	 * 国際親船情報を返す
	 * @param shpKaiCode
	 * @param shipCodeFrom
	 * @param shipCodeTo
	 * @param salDateFrom
	 * @param salDateTo
	 * @param officeCode
	 * @return 国際親船情報
	 */
	public List<Object> getMotherShipEntryInfo(String shpKaiCode,
                                    	String shipCodeFrom,
                                    	String shipCodeTo,
                                    	Date salDateFrom,
                                    	Date salDateTo,
                                    	String officeCode);

}
