/*
 * Implements DepositDataEraseLogic with one method that takes a list and returns at once without
 * reading it.
 */
package jp.co.zaltefen.trans.account.ar.logic.deposit.impl;

import java.util.List;

import jp.co.zaltefen.trans.account.ar.logic.deposit.DepositDataEraseLogic;

/**
 * 入金データ消込処理ロジックImpl
 */
public class DepositDataEraseLogicImpl implements DepositDataEraseLogic {

	public void erasingCashData(List list) {
		return;
	}
}
