/*
 * Carries no fields, and its object-array conversion returns a new, empty list on every call, so
 * it supplies no values.
 */
package jp.co.zaltefen.trans.account.gl.entity;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;

/**
 * 内容更新プロシージャ用エンティティ
 */
public class ContentsUpdateProcedure implements TInterfaceHasToObjectArray {

	/**
	 * エンティティからオブジェクト配列への変換
	 * @return List<Object>
	 */
	public List<Object> toObjectArray() {

		return new ArrayList<Object>();
	}
}
