/*
 * Holds one row for the screen as an ordered list of column values; toObjectArray hands back that
 * same list object that setList received.
 */
package jp.co.zaltefen.trans.owner.logic.report.reportout;

import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;

/**
 * 借入残高一覧(画面へ返す1行). 列の値を並びのまま持つ。
 */
public class LoansPayableBalanceReturnListDto implements TInterfaceHasToObjectArray {

	/** 列の値 */
	private List<Object> list;

	/**
	 * @return 列の値
	 */
	public List<Object> getList() {
		return list;
	}

	/**
	 * @param list 列の値
	 */
	public void setList(List<Object> list) {
		this.list = list;
	}

	/**
	 * 列の値をそのまま返す
	 */
	public List<Object> toObjectArray() {
		return list;
	}
}
