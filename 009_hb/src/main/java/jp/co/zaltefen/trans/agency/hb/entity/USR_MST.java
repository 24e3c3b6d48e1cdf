/*
 * Carries an employee code and a department code for a user row and gives them out either as a
 * two-entry list, employee code first, or as the two values joined by a slash.
 */
package jp.co.zaltefen.trans.agency.hb.entity;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;

/**
 * User Master Entity 
 */
public class USR_MST implements TInterfaceHasToObjectArray {

	/** User Master Table Name */
	public static final String TABLE = "USR_MST";

	// START ENTITY --
	
	private String eMP_CODE;
	
	private String dEP_CODE;
	
	// END ENTITY --
	
    /**
     * @see jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray#toObjectArray()
     */
    public List<Object> toObjectArray() {
     
        List<Object> list = new ArrayList<Object>(2);
        
        list.add(eMP_CODE);
        list.add(dEP_CODE);
        
        return list;
    }

    /**
     * To String Data
     * @return String string value
     */
    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer(30);
        // Both values are appended as they are. StringBuffer writes a null field as null, so a row
        // with nothing set reads null/null.
        sb.append(eMP_CODE);
        sb.append("/").append(dEP_CODE);
        
        return sb.toString();
    }

	public String getDEP_CODE() {
		return dEP_CODE;
	}

	public void setDEP_CODE(String dep_code) {
		dEP_CODE = dep_code;
	}

	public String getEMP_CODE() {
		return eMP_CODE;
	}

	public void setEMP_CODE(String emp_code) {
		eMP_CODE = emp_code;
	}
}
