/*
 * Carries a single loan data number read back from a query and exposes it both as a string and as
 * a one-element object list.
 */
package jp.co.zaltefen.trans.owner.logic.loans;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;

public class EditMaxLoanDataNoDto implements TInterfaceHasToObjectArray{

	public static final String TABLE = "EditMaxLoanDataNoDto";

	// SELECT分のデータ
	private String lOAN_DATA_NO;

	public String getLOAN_DATA_NO() {
		return lOAN_DATA_NO;
	}

	public void setLOAN_DATA_NO(String laon_data_no) {
		lOAN_DATA_NO = laon_data_no;
	}

	/**
	 * Returns the number alone; a null value prints as the text "null", because
	 * StringBuffer.append(String) writes that for null.
	 */
	public String toString() {
		StringBuffer buff = new StringBuffer("");
		buff.append("").append(lOAN_DATA_NO);
		buff.append("");
		return buff.toString();
	}

	/**
	 *
	 * @see jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray#toObjectArray()
	 */
	public List<Object> toObjectArray() {

		List<Object> list = new ArrayList<Object>();

			list.add(lOAN_DATA_NO);
		return list;
	}

}
