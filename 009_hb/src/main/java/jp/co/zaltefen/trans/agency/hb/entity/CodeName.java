package jp.co.zaltefen.trans.agency.hb.entity;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;

/**
 * コード・名称の一行（ItemDaoの検索結果）
 */
public class CodeName implements TInterfaceHasToObjectArray {

	/** コード */
	private String code;

	/** 名称 */
	private String name;

	/**
	 * コードを取得します。
	 * 
	 * @return コード
	 */
	public String getCode() {
		return this.code;
	}

	/**
	 * コードを設定します。
	 * 
	 * @param code コード
	 */
	public void setCode(String code) {
		this.code = code;
	}

	/**
	 * 名称を取得します。
	 * 
	 * @return 名称
	 */
	public String getName() {
		return this.name;
	}

	/**
	 * 名称を設定します。
	 * 
	 * @param name 名称
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @see jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray#toObjectArray()
	 */
	public List<Object> toObjectArray() {
		List<Object> list = new ArrayList<Object>();
		list.add(this.code);
		list.add(this.name);
		return list;
	}

}
