package jp.co.zaltefen.trans2.model.security;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 排他制御の方法: 画面を使い始める時に排他し、使い終わる時に解除する.
 */
public interface TExclusiveControlMethod {

	/**
	 * 排他する
	 * 
	 * @throws TException 排他できない(他のユーザが使用中)
	 */
	public void exclude() throws TException;

	/**
	 * 排他を解除する
	 * 
	 * @throws TException
	 */
	public void cancelExclude() throws TException;
}
