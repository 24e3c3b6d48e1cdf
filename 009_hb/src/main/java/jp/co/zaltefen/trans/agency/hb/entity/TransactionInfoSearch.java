/*
 * Holds five search-result values for a transaction header row, two of them dates, and renders
 * them as an ordered list or a slash-separated string. Both outputs format the two dates with
 * DateUtil.toYMDString only when they are non-null and use an empty string otherwise.
 */
package jp.co.zaltefen.trans.agency.hb.entity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;
import jp.co.zaltefen.trans.common.util.DateUtil;

/**
 * Entity class for HB_DEAL_HDR table
 */
public class TransactionInfoSearch implements TInterfaceHasToObjectArray {

	/** Transaction Header Information Table Name */
	public static final String TABLE = "HB_DEAL_HDR";
	
	// START ENTITY --
	private String hDH_HDH_DEN_NO;
	
	private Date hDH_HDH_DATE;
	
	private Date hDH_HDH_CASH_DATE;
	
	private String tRI_TRI_NAME;
	
	private String tEK_TEK_NAME_K;

	// END ENTITY --

	/**
     * @see jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray#toObjectArray()
     */
    public List<Object> toObjectArray() {
     
        // Five entries in fixed order: the number at 0, the two formatted dates at 1 and 2, and
        // the TRI and TEK names at 3 and 4. The date slots are always Strings, never Date objects
        // or null.
        List<Object> list = new ArrayList<Object>(5);
        
		list.add(hDH_HDH_DEN_NO);
		if(hDH_HDH_DATE != null){
			list.add(DateUtil.toYMDString(hDH_HDH_DATE));
		}else{
			list.add("");
		}
		if(hDH_HDH_CASH_DATE != null){
			list.add(DateUtil.toYMDString(hDH_HDH_CASH_DATE));
		}else{
			list.add("");
		}
		list.add(tRI_TRI_NAME);
		list.add(tEK_TEK_NAME_K);
       
		return list;
    }

    /**
     * To String Data
     * @return String string value
     */
    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer(30);
        // String fields are appended directly, and StringBuffer writes a null one as null. The
        // null-date branches still add their slash, so the string always has four separators.
        sb.append(hDH_HDH_DEN_NO);
        if(hDH_HDH_DATE != null){
        	sb.append("/").append(DateUtil.toYMDString(hDH_HDH_DATE));
        }else{
        	sb.append("/").append("");
        }
        if(hDH_HDH_CASH_DATE != null){
        	sb.append("/").append(DateUtil.toYMDString(hDH_HDH_CASH_DATE));
        }else{
        	sb.append("/").append("");
        }
        sb.append("/").append(tRI_TRI_NAME);
        sb.append("/").append(tEK_TEK_NAME_K);
        
        return sb.toString();
    }

	public Date getHDH_HDH_CASH_DATE() {
		return hDH_HDH_CASH_DATE;
	}

	public void setHDH_HDH_CASH_DATE(Date hdh_hdh_cash_date) {
		hDH_HDH_CASH_DATE = hdh_hdh_cash_date;
	}

	public Date getHDH_HDH_DATE() {
		return hDH_HDH_DATE;
	}

	public void setHDH_HDH_DATE(Date hdh_hdh_date) {
		hDH_HDH_DATE = hdh_hdh_date;
	}

	public String getHDH_HDH_DEN_NO() {
		return hDH_HDH_DEN_NO;
	}

	public void setHDH_HDH_DEN_NO(String hdh_hdh_den_no) {
		hDH_HDH_DEN_NO = hdh_hdh_den_no;
	}

	public String getTEK_TEK_NAME_K() {
		return tEK_TEK_NAME_K;
	}

	public void setTEK_TEK_NAME_K(String tek_tek_name_k) {
		tEK_TEK_NAME_K = tek_tek_name_k;
	}

	/**
	 * @return tRI_TRI_NAME
	 */
	public String getTRI_TRI_NAME() {
		return tRI_TRI_NAME;
	}

	/**
	 * @param tri_tri_name 
	 */
	public void setTRI_TRI_NAME(String tri_tri_name) {
		tRI_TRI_NAME = tri_tri_name;
	}
}
