/*
 * Marks the deposit records in a list as exceptions by passing each element to the DAO's
 * updateException, in list order. deleteCashData only delegates to the private loop. The
 * ar_NYU_DATDto field holds the element being handled, so after a call it refers to the last
 * element and any value set through its setter is replaced.
 */
package jp.co.zaltefen.trans.account.ar.logic.deposit.impl;

import java.util.List;

import jp.co.zaltefen.trans.account.ar.dao.ArNyuDatBnkMstListDao;
import jp.co.zaltefen.trans.account.ar.entity.AR_NYU_DATDto;
import jp.co.zaltefen.trans.account.ar.logic.deposit.DepositDeleteLogic;

/**
 * 入金データ消込取消処理ロジックImpl
 */
public class DepositDeleteLogicImpl implements DepositDeleteLogic {

	private ArNyuDatBnkMstListDao arNyuDatBnkMstListDao = null;

	private AR_NYU_DATDto ar_NYU_DATDto = null;

	/**
	 * @see jp.co.zaltefen.trans.account.ar.logic.deposit.DepositDeleteLogic#deleteCashData(java.util.List)
	 */
	public void deleteCashData(List<Object> list) {
		exceptionCashAll(list);
	}

	/**
	 * @param listUpdate
	 */
	private void exceptionCashAll(List<Object> listUpdate) {
		// A null list is a no-op, and an empty list skips the loop.
		if (listUpdate == null) {
			return;
		}
		for (int i = 0; i < listUpdate.size(); i++) {
			// Every element must be an AR_NYU_DATDto, or this cast throws; elements already passed
			// to the DAO are not undone here.
			ar_NYU_DATDto = (AR_NYU_DATDto) listUpdate.get(i);
			arNyuDatBnkMstListDao.updateException(ar_NYU_DATDto);
		}
	}

	/**
	 * @param dto 設定する ar_NYU_DATDto
	 */
	public void setAr_NYU_DATDto(AR_NYU_DATDto dto) {
		// Once deleteCashData handles any element, the loop replaces this value.
		this.ar_NYU_DATDto = dto;
	}

	/**
	 * @param arNyuDatBnkMstListDao 設定する arNyuDatBnkMstListDao
	 */
	public void setArNyuDatBnkMstListDao(
			ArNyuDatBnkMstListDao arNyuDatBnkMstListDao) {
		this.arNyuDatBnkMstListDao = arNyuDatBnkMstListDao;
	}
}
