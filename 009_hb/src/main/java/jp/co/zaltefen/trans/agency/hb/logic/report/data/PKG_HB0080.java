/*
 * Contract for settling a ship's unsettled dealing details and for cancelling such a settlement,
 * both driven by one parameter object.
 */
package jp.co.zaltefen.trans.agency.hb.logic.report.data;

import jp.co.zaltefen.trans.common.except.TException;

public interface PKG_HB0080 {

	/**
	 * 精算処理を行う。<br>
	 */
	public void adustment(
			PKG_HB0080Param instrPkgParam)
			throws TException;

	/**
	 * 精算の取消を行う。<br>
	 */
	public void cancellation(PKG_HB0080Param instrPkgParam)
			throws TException;
}
