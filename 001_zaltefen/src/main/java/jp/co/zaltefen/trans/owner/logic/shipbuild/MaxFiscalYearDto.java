/*
 * Holds a single fiscal-year string: the detail logic's getList fills it from each row's due date
 * and passes it to the detail rate DAO, and toString and toObjectArray expose only that value.
 */
package jp.co.zaltefen.trans.owner.logic.shipbuild;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;

/**
 * 
 *最大会計年度DTO
 */
public class MaxFiscalYearDto implements TInterfaceHasToObjectArray {

	/**  会計年度*/
	public String dueYear = ""; // 会計年度

	/**
	 * コンストラクタ
	 */
	public MaxFiscalYearDto() {
		super();
	}

	public String toString() {
		StringBuffer buff = new StringBuffer("");
		buff.append("");
		buff.append(this.dueYear);
		buff.append("");

		return buff.toString();
	}

	public List<Object> toObjectArray() {
		List<Object> list = new ArrayList<Object>();
		// The result is a one-element list whose index 0 is dueYear, which stays "" until it is
		// set.
		list.add(this.dueYear);
		return list;
	}

	/**
	 * @return DUE_YEAR
	 */
	public String getDueYear() {
		return dueYear;
	}

	/**
	 * @param dueYear DUE_YEAR
	 */
	public void setDueYear(String dueYear) {
		this.dueYear = dueYear;
	}

}
