/*
 * Thin wrapper over the error-data DAO supplied to the constructor. It writes single error
 * records, and it searches them by company code together with an array of file names. The entity
 * field is only stored by its setter.
 */
package jp.co.zaltefen.trans.account.bg.logic.impl;

import java.util.List;

import jp.co.zaltefen.trans.account.bg.dao.BG_Y_ERR_DATDao;
import jp.co.zaltefen.trans.account.bg.entity.BG_Y_ERR_DAT;
import jp.co.zaltefen.trans.account.bg.logic.ReadErrorDataLogic;

public class ReadErrorDataLogicImpl implements ReadErrorDataLogic {

    /** エラーデータDAO */
    protected BG_Y_ERR_DATDao dao;

    /** エラーデータ */
    protected BG_Y_ERR_DAT entity;

    /**
     * コンストラクタ
     * 
     * @param dao
     */
    public ReadErrorDataLogicImpl(BG_Y_ERR_DATDao dao) {
        this.dao = dao;
    }

    /**
     * Setter(エラーデータ)
     * 
     * @param entity
     */
    public void setEntity(BG_Y_ERR_DAT entity) {
        this.entity = entity;
    }

    /**
     * @see jp.co.zaltefen.trans.account.bg.logic.ReadErrorDataLogic#insert(jp.co.zaltefen.trans.account.bg.entity.BG_Y_ERR_DAT)
     */
    @Override
    public void insert(BG_Y_ERR_DAT bgErrDate) {
        // Passed through to the DAO as given; no fields are filled in here.
        dao.insert(bgErrDate);
    }

    /**
     * @see jp.co.zaltefen.trans.account.bg.logic.ReadErrorDataLogic#conditionSearch(java.lang.String, java.lang.String[])
     */
    @Override
    public List<BG_Y_ERR_DAT> conditionSearch(String kaiCode, String[] fileName) {
        // Unlike ReadDataLogicImpl, this takes the company code as an argument instead of keeping
        // it on the instance.
        return dao.getBG_Y_ERR_DATByKaicodefileName(kaiCode, fileName);
    }

}
