/*
 * Holds one user-control row, made of six Strings and two java.sql.Date values, and renders it as
 * an eight-entry list or a slash-separated string. Both outputs use the same order. They pass the
 * two dates through DateUtil.toYMDString and send the String fields out unchanged. The object is
 * filled through its setters, one per field.
 */
package jp.co.zaltefen.trans.agency.hb.entity;

import java.sql.Date;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;
import jp.co.zaltefen.trans.common.util.DateUtil;

/**
 * Entity class for the UsrctlMaster table
 */
public class UsrctlMaster implements TInterfaceHasToObjectArray {

	/** USRCTL Master Table Name */
	public static final String TABLE = "HB_USRCTL_MST";
	
	private String uSC_CODE;
	
	private String uSR_NAME_S;
	
	private String uSC_OFFICE_CODE;
	
	private String oFFICE_NAMES;
	
	private String uSC_OFFICE_TYPE;
	
	/**
	 * This is java.sql.Date, as imported, so setSTR_DATE and setEND_DATE take that type and not
	 * java.util.Date.
	 */
	private Date sTR_DATE;
	
	private Date eND_DATE;
	
	private String oFFICE_TYPE;

	/**
     * To String Data
     * @return String string value
     */
    @Override
    public String toString() {
        
        // Starts from an empty buffer, and the leading append of "" adds nothing, so the text
        // begins directly with uSC_CODE. Seven slashes separate the eight values, and StringBuffer
        // writes a null String field as null.
        StringBuffer buff = new StringBuffer("");
        buff.append("").append(uSC_CODE);
        buff.append("/").append(uSR_NAME_S);
        buff.append("/").append(uSC_OFFICE_CODE);
        buff.append("/").append(oFFICE_NAMES);
        buff.append("/").append(uSC_OFFICE_TYPE);
        // Unlike TransactionInfoSearch, the dates go to DateUtil.toYMDString with no null check
        // here, so the result for a null date rests on what that method does with null.
        buff.append("/").append(DateUtil.toYMDString(sTR_DATE));
        buff.append("/").append(DateUtil.toYMDString(eND_DATE));
        buff.append("/").append(oFFICE_TYPE);
        
        return buff.toString();
    }

	/**
	 * @return uSC_CODE
	 */
	public String getUSC_CODE() {
		return uSC_CODE;
	}

	/**
	 * @param usc_code
	 */
	public void setUSC_CODE(String usc_code) {
		this.uSC_CODE = usc_code;
	}

	/**
	 * @return uSR_NAME_S
	 */
	public String getUSR_NAME_S() {
		return uSR_NAME_S;
	}

	/**
	 * @param usr_name_s
	 */
	public void setUSR_NAME_S(String usr_name_s) {
		this.uSR_NAME_S = usr_name_s;
	}

	/**
	 * @return uSC_OFFICE_CODE
	 */
	public String getUSC_OFFICE_CODE() {
		return uSC_OFFICE_CODE;
	}

	/**
	 * @param usc_office_code
	 */
	public void setUSC_OFFICE_CODE(String usc_office_code) {
		this.uSC_OFFICE_CODE = usc_office_code;
	}

	/**
	 * @return oFFICE_NAMES
	 */
	public String getOFFICE_NAMES() {
		return oFFICE_NAMES;
	}

	/**
	 * @param office_names
	 */
	public void setOFFICE_NAMES(String office_names) {
		this.oFFICE_NAMES = office_names;
	}

	/**
	 * @return uSC_OFFICE_TYPE
	 */
	public String getUSC_OFFICE_TYPE() {
		return uSC_OFFICE_TYPE;
	}

	/**
	 * @param usc_office_type
	 */
	public void setUSC_OFFICE_TYPE(String usc_office_type) {
		this.uSC_OFFICE_TYPE = usc_office_type;
	}

	/**
	 * @return sTR_DATE
	 */
	public Date getSTR_DATE() {
		return sTR_DATE;
	}

	/**
	 * @param str_date
	 */
	public void setSTR_DATE(Date str_date) {
		this.sTR_DATE = str_date;
	}

	/**
	 * @return eND_DATE
	 */
	public Date getEND_DATE() {
		return eND_DATE;
	}

	/**
	 * @param end_date
	 */
	public void setEND_DATE(Date end_date) {
		this.eND_DATE = end_date;
	}

	/**
	 * @return oFFICE_TYPE
	 */
	public String getoFFICE_TYPE() {
		// The getter and setter for oFFICE_TYPE keep the lowercase o, so any code that finds
		// accessors by name must use getoFFICE_TYPE and setoFFICE_TYPE.
		return oFFICE_TYPE;
	}

	/**
	 * @param office_type
	 */
	public void setoFFICE_TYPE(String office_type) {
		this.oFFICE_TYPE = office_type;
	}

	/**
     * @see jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray#toObjectArray()
     */
    public List<Object> toObjectArray() {
     
        // Eight entries with the default capacity. uSC_CODE, uSR_NAME_S, uSC_OFFICE_CODE,
        // oFFICE_NAMES and uSC_OFFICE_TYPE sit at 0–4, the two formatted dates at 5 and 6, and
        // oFFICE_TYPE at 7. Callers read by index, so reordering shifts every later position.
        List<Object> list = new ArrayList<Object>();
        
        list.add(uSC_CODE);
        list.add(uSR_NAME_S);
        list.add(uSC_OFFICE_CODE);
        list.add(oFFICE_NAMES);
        list.add(uSC_OFFICE_TYPE);
        list.add(DateUtil.toYMDString(sTR_DATE));
        list.add(DateUtil.toYMDString(eND_DATE));
        list.add(oFFICE_TYPE);
        
        return list;
    }
}
