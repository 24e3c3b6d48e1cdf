/*
 * Implements both import steps as empty methods, so calling either changes nothing and throws
 * nothing.
 */
package jp.co.zaltefen.trans.account.pc.logic.another.impl;

import java.util.Map;

import jp.co.zaltefen.trans.account.pc.logic.another.JournalBalanceUptakeLogic;

public class JournalBalanceUptakeLogicCSVImpl implements JournalBalanceUptakeLogic {

	/**
	 * 残高データの取込（処理なし）
	 * 
	 * @param conditonMap
	 */
	public void readBalance(Map conditonMap) {

	}

	/**
	 * 伝票データの取込（処理なし）
	 * 
	 * @param conditonMap
	 */
	public void readJournal(Map conditonMap) {

	}

}
