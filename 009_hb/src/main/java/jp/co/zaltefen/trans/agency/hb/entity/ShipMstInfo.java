package jp.co.zaltefen.trans.agency.hb.entity;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;

/**
 * 業務台帳 船詳細エンティティ
 */
public class ShipMstInfo implements TInterfaceHasToObjectArray {

	/** 使用テーブル：HB_SHIP_DTL */
	public static final String TABLE = "HB_SHIP_DTL";

	private String shpShipCode;
	private String vesselNames;
	private String vesselReading;

	/**
	 * The Method getSHP_SHIP_CODE.
	 * 
	 * @return String型
	 */
	public String getSHP_SHIP_CODE() {
		return shpShipCode;
	}

	/**
	 * The Method setSHP_SHIP_CODE.
	 * 
	 * @param shp_ship_code
	 *            The value to set.
	 */
	public void setSHP_SHIP_CODE(String shp_ship_code) {
		this.shpShipCode = shp_ship_code;
	}

	/**
	 * The Method getVESSEL_NAMES.
	 * 
	 * @return String型
	 */
	public String getVESSEL_NAMES() {
		return vesselNames;
	}

	/**
	 * The Method setVESSEL_NAMES.
	 * 
	 * @param vessel_names
	 *            The value to set.
	 */
	public void setVESSEL_NAMES(String vessel_names) {
		this.vesselNames = vessel_names;
	}

	/**
	 * The Method getVESSEL_READING.
	 * 
	 * @return String型
	 */
	public String getVESSEL_READING() {
		return vesselReading;
	}

	/**
	 * The Method setVESSEL_READING.
	 * 
	 * @param vessel_reading
	 *            The value to set.
	 */
	public void setVESSEL_READING(String vessel_reading) {
		this.vesselReading = vessel_reading;
	}

	/**
	 * Writes code, names and reading joined by "/". A null field is written as the text "null".
	 */
	@Override
	public String toString() {

		StringBuffer sb = new StringBuffer("");

		sb.append("").append(shpShipCode);
		sb.append("/").append(vesselNames);
		sb.append("/").append(vesselReading);

		return sb.toString();
	}

	/**
	 * Returns three positional entries in the same order as toString. Reordering them changes what
	 * each index holds.
	 */
	public List<Object> toObjectArray() {

		List<Object> list = new ArrayList<Object>();

		list.add(shpShipCode);
		list.add(vesselNames);
		list.add(vesselReading);

		return list;
	}
}
