package jp.co.zaltefen.trans.agency.hb.entity;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;

/**
 * 業務台帳 伝票種別エンティティ
 */
public class SlipType implements TInterfaceHasToObjectArray {

	/** 使用テーブル：DEN_SYU_MST */
	public static final String TABLE = "DEN_SYU_MST";

	private String syuNames;
	private String syuCode;

	/**
	 * The Method getSYU_CODE.
	 * 
	 * @return String型
	 */
	public String getSYU_CODE() {
		return syuCode;
	}

	/**
	 * The Method setSYU_CODE.
	 * 
	 * @param syu_code
	 *            The value to set.
	 */
	public void setSYU_CODE(String syu_code) {
		this.syuCode = syu_code;
	}

	/**
	 * The Method getSYU_NAMES.
	 * 
	 * @return String型
	 */
	public String getSYU_NAMES() {
		return syuNames;
	}

	/**
	 * The Method setSYU_NAMES.
	 * 
	 * @param syu_names
	 *            The value to set.
	 */
	public void setSYU_NAMES(String syu_names) {
		this.syuNames = syu_names;
	}

	/**
	 * The name comes before the code here and in toObjectArray, which is the reverse of the getter
	 * order.
	 */
	@Override
	public String toString() {

		StringBuffer sb = new StringBuffer("");

		sb.append("").append(syuNames);
		sb.append("/").append(syuCode);

		return sb.toString();
	}

	/**
	 * Returns two positional entries, name first and code second, matching toString.
	 */
	public List<Object> toObjectArray() {

		List<Object> list = new ArrayList<Object>();

		list.add(syuNames);
		list.add(syuCode);

		return list;
	}
}
