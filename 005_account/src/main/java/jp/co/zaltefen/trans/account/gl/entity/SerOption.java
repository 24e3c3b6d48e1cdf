/*
 * Holds one code and name pair as a search option. reflectFromArray fills it from a string list
 * and toObjectArray exports it, and both use index 0 for the code and index 1 for the name.
 */
package jp.co.zaltefen.trans.account.gl.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;

/**
 * 検索条件の選択肢 Entityクラス
 */
public class SerOption implements Serializable, TInterfaceHasToObjectArray {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/** コード */
	private String code = "";

	/** 名称 */
	private String name = "";

	/**
	 * @return コード
	 */
	public String getCode() {
		return code;
	}

	/**
	 * @param code コード
	 */
	public void setCode(String code) {
		this.code = code;
	}

	/**
	 * @return 名称
	 */
	public String getName() {
		return name;
	}

	/**
	 * @param name 名称
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * 配列（コード、名称の順）から値を反映する
	 * 
	 * @param list 値の配列
	 */
	public void reflectFromArray(List<String> list) {
		// The list needs at least two elements or get throws IndexOutOfBoundsException; any
		// elements after index 1 are ignored.
		code = list.get(0);
		name = list.get(1);
	}

	/**
	 * @see jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray#toObjectArray()
	 */
	public List<Object> toObjectArray() {
		List<Object> list = new ArrayList<Object>();
		list.add(code);
		list.add(name);
		return list;
	}
}
