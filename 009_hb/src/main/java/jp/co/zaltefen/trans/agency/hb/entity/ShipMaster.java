package jp.co.zaltefen.trans.agency.hb.entity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;
import jp.co.zaltefen.trans.common.util.DateUtil;

/**
 * 業務台帳 船マスタエンティティ
 */
public class ShipMaster implements TInterfaceHasToObjectArray {

	/** 使用テーブル：HB_SHIP_MST */
	public static final String TABLE = "HB_SHIP_MST";

	/**
	 * kaiCode is held and exposed through getKAI_CODE/setKAI_CODE, but neither toString nor
	 * toObjectArray includes it.
	 */
	private String kaiCode;
	private String vesselCode;
	private String vesselName;
	private String vesselNameS;
	private String vesselReading;
	private String triCode;
	private String triNameS;
	private Date strDate;
	private Date endDate;

	/**
	 * Joins the fields with "/" in the same order as toObjectArray. A null String field is written
	 * as the text "null", as StringBuffer.append does.
	 */
	@Override
	public String toString() {
		StringBuffer buff = new StringBuffer("");

		buff.append("").append(vesselCode);
		buff.append("/").append(vesselName);
		buff.append("/").append(vesselNameS);
		buff.append("/").append(vesselReading);
		buff.append("/").append(triCode);
		buff.append("/").append(triNameS);
		// Both dates go through DateUtil.toYMDString, so the text shows the formatted date rather
		// than Date.toString.
		buff.append("/").append(DateUtil.toYMDString(strDate));
		buff.append("/").append(DateUtil.toYMDString(endDate));

		return buff.toString();
	}

	/**
	 * Returns eight positional entries in the same order as toString. Inserting or reordering an
	 * entry shifts the index of every later column.
	 */
	public List<Object> toObjectArray() {
		List<Object> list = new ArrayList<Object>();

		list.add(vesselCode);
		list.add(vesselName);
		list.add(vesselNameS);
		list.add(vesselReading);
		list.add(triCode);
		list.add(triNameS);
		// The dates are added as formatted strings, not Date objects, so readers of this list get
		// text in these two positions.
		list.add(DateUtil.toYMDString(strDate));
		list.add(DateUtil.toYMDString(endDate));

		return list;
	}

	/**
	 * The Method getEND_DATE.
	 * 
	 * @return Date型
	 */
	public Date getEND_DATE() {
		return endDate;
	}

	/**
	 * The Method setEND_DATE.
	 * 
	 * @param end_date
	 *            The value to set.
	 */
	public void setEND_DATE(Date end_date) {
		this.endDate = end_date;
	}

	/**
	 * The Method getSTR_DATE.
	 * 
	 * @return Date型
	 */
	public Date getSTR_DATE() {
		return strDate;
	}

	/**
	 * The Method setSTR_DATE.
	 * 
	 * @param str_date
	 *            The value to set.
	 */
	public void setSTR_DATE(Date str_date) {
		this.strDate = str_date;
	}

	/**
	 * The Method getTRI_NAME_S.
	 * 
	 * @return String型
	 */
	public String getTRI_NAME_S() {
		return triNameS;
	}

	/**
	 * The Method setTRI_NAME_S.
	 * 
	 * @param tri_name_s
	 *            The value to set.
	 */
	public void setTRI_NAME_S(String tri_name_s) {
		this.triNameS = tri_name_s;
	}

	/**
	 * The Method getVESSEL_CODE.
	 * 
	 * @return String型
	 */
	public String getVESSEL_CODE() {
		return vesselCode;
	}

	/**
	 * The Method setVESSEL_CODE.
	 * 
	 * @param vessel_code
	 *            The value to set.
	 */
	public void setVESSEL_CODE(String vessel_code) {
		this.vesselCode = vessel_code;
	}

	/**
	 * The Method getVESSEL_NAME.
	 * 
	 * @return String型
	 */
	public String getVESSEL_NAME() {
		return vesselName;
	}

	/**
	 * The Method setVESSEL_NAME.
	 * 
	 * @param vessel_name
	 *            The value to set.
	 */
	public void setVESSEL_NAME(String vessel_name) {
		this.vesselName = vessel_name;
	}

	/**
	 * The Method getVESSEL_NAME_S.
	 * 
	 * @return String型
	 */
	public String getVESSEL_NAME_S() {
		return vesselNameS;
	}

	/**
	 * The Method setVESSEL_NAME_S.
	 * 
	 * @param vessel_name_s
	 *            The value to set.
	 */
	public void setVESSEL_NAME_S(String vessel_name_s) {
		this.vesselNameS = vessel_name_s;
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
	 * The Method getTRI_CODE.
	 * 
	 * @return String型
	 */
	public String getTRI_CODE() {
		return triCode;
	}

	/**
	 * The Method setTRI_CODE.
	 * 
	 * @param tri_code
	 *            The value to set.
	 */
	public void setTRI_CODE(String tri_code) {
		this.triCode = tri_code;
	}

	/**
	 * The Method getKAI_CODE.
	 * 
	 * @return String型
	 */
	public String getKAI_CODE() {
		return kaiCode;
	}

	/**
	 * The Method setKAI_CODE.
	 * 
	 * @param kai_code
	 *            The value to set.
	 */
	public void setKAI_CODE(String kai_code) {
		this.kaiCode = kai_code;
	}

}
