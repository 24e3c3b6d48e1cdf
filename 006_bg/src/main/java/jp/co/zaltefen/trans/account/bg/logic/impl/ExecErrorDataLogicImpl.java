/*
 * Passes straight through to the budget error-data DAO: one method stores an error record, and the
 * other lists the error records for a company code and a set of file names.
 */
package jp.co.zaltefen.trans.account.bg.logic.impl;

import java.util.List;

import jp.co.zaltefen.trans.account.bg.dao.BG_J_ERR_DATDao;
import jp.co.zaltefen.trans.account.bg.entity.BG_J_ERR_DAT;
import jp.co.zaltefen.trans.account.bg.logic.ExecErrorDataLogic;

public class ExecErrorDataLogicImpl implements ExecErrorDataLogic {

	protected BG_J_ERR_DATDao dao;
	protected BG_J_ERR_DAT entity;

	public ExecErrorDataLogicImpl(BG_J_ERR_DATDao dao) {
		this.dao = dao;
	}

	public void setEntity(BG_J_ERR_DAT entity) {
		this.entity = entity;
	}

	/**
	 * BG_J_ERR_DATの登録
	 * 
	 * @param bgErrDate BG_J_ERR_DATDTO
	 */
	@Override
	public void insert(BG_J_ERR_DAT bgErrDate) {
		dao.insert(bgErrDate);
	}

	/**
	 * エラーデータの検索
	 * 
	 * @param kaiCode 会社コード
	 * @param fileName ファイル名
	 * @return BG_J_ERR_DATのリスト
	 */
	@Override
	public List<BG_J_ERR_DAT> conditionSearch(String kaiCode, String[] fileName) {
		// Both filters go straight to the DAO query; because the file names come as an array,
		// several files can be searched in one call.
		return dao.getBG_J_ERR_DATByKaicodefileName(kaiCode, fileName);
	}
}
