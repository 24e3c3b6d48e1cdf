/*
 * Carries two nullable Integer codes, kU_KBN and kB_KBN, set and read through plain accessors and
 * exposed together by toString and toObjectArray.
 */
package jp.co.zaltefen.trans.agency.hb.entity;

import java.util.ArrayList;
import java.util.List;

public class KU_KBN {
	/** テーブル名 */
	public static final String TABLE = "CMP_MST";
	
	private Integer kU_KBN;
	private Integer kB_KBN;
	
	public Integer getKU_KBN() {
		return kU_KBN;
	}
	public void setKU_KBN(Integer kU_KBN) {
		this.kU_KBN = kU_KBN;
	}
	public Integer getKB_KBN() {
		return kB_KBN;
	}
	public void setKB_KBN(Integer kB_KBN) {
		this.kB_KBN = kB_KBN;
	}
	
    
    /*
     * (非 Javadoc)
     * @see java.lang.Object#toString()
     */
    public String toString()
    {
        StringBuffer buff = new StringBuffer( "" );

        // The two values are joined with no separator, so 1 and 2 give "12", and a null Integer
        // prints as "null".
        buff.append( "" ).append( kU_KBN ); //区分
        buff.append( "" ).append( kB_KBN ); //コード

        return buff.toString();
    }

    public List<Object> toObjectArray()
    {
        // Two elements with kU_KBN first; nulls are kept in place.
        List<Object> list = new ArrayList<Object>();
        list.add( kU_KBN ); //区分
        list.add( kB_KBN ); //コード

        return list;
    }
	
}
