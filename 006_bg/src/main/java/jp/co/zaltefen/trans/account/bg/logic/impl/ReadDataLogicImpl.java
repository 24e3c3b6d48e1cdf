/*
 * Gives budget logic access to four DAOs: the temporary import table, the two error tables and the
 * summary table. Every read and delete is filtered by a company code held on the instance, so
 * setCompanyCode must be called before those methods. The DAO setters supply the collaborators,
 * and insert passes its record to the temporary-table DAO unchanged.
 */
package jp.co.zaltefen.trans.account.bg.logic.impl;

import java.util.List;

import jp.co.zaltefen.trans.account.bg.dao.BG_J_ERR_DATDao;
import jp.co.zaltefen.trans.account.bg.dao.BG_TMP_DATDao;
import jp.co.zaltefen.trans.account.bg.dao.BG_Y_ERR_DATDao;
import jp.co.zaltefen.trans.account.bg.dao.GA_YI_YAODao;
import jp.co.zaltefen.trans.account.bg.entity.BG_TMP_DAT;
import jp.co.zaltefen.trans.account.bg.entity.GA_YI_YAO;
import jp.co.zaltefen.trans.account.bg.logic.ReadDataLogic;

public class ReadDataLogicImpl implements ReadDataLogic {

    /**
     * Empty until setCompanyCode runs; until then, queries and deletes are filtered by "".
     */
    private String kaiCode = "";

    private BG_TMP_DATDao tmpDatDao;

    private BG_J_ERR_DATDao jErrDao;

    private BG_Y_ERR_DATDao yErrDao;

    private GA_YI_YAODao yaoDao;

    /**
     * 設定(GA_YI_YAOテーブル)
     * 
     * @param yaoDao
     */
    public void setYaoDao(GA_YI_YAODao yaoDao) {
        this.yaoDao = yaoDao;
    }

    /**
     * @param errDao 設定(BG_J_ERR_DATテーブル)
     */
    public void setJErrDao(BG_J_ERR_DATDao errDao) {
        this.jErrDao = errDao;
    }

    /**
     * 設定(BG_Y_ERR_DATテーブル)
     * 
     * @param errDao
     */
    public void setYErrDao(BG_Y_ERR_DATDao errDao) {
        this.yErrDao = errDao;
    }

    /**
     * 設定(BG_TMP_DATテーブル)
     * 
     * @param tmpDatDao
     */
    public void setTmpDatDao(BG_TMP_DATDao tmpDatDao) {
        this.tmpDatDao = tmpDatDao;
    }

    /**
     * @see jp.co.zaltefen.trans.account.bg.logic.ReadDataLogic#findReadData(java.lang.String)
     */
    @Override
    public List<BG_TMP_DAT> findReadData(String FILE_NAME) {

        // Filters on both the held company code and the given file name;
        // ReadBudgetDataCreatorLogicImpl reads the first returned row as the header.
        return tmpDatDao.getBG_TMP_DATByKaicodeFileName(kaiCode, FILE_NAME);
    }

    /**
     * 設定
     * 
     * @param kaiCode 会社コード
     */
    @Override
    public void setCompanyCode(String kaiCode) {
        // Overwrites the filter for all later calls on this instance, so a shared instance uses
        // whichever company code was set last.
        this.kaiCode = kaiCode;
    }

    /**
     * @see jp.co.zaltefen.trans.account.bg.logic.ReadDataLogic#findSummaryData()
     */
    @Override
    public List<GA_YI_YAO> findSummaryData() {

        // Filtered by company code alone; no file name is involved.
        return yaoDao.getGaYiYaoInfo(kaiCode);
    }

    /**
     * (登録)
     * 
     * @param dto
     */
    @Override
    public void insert(BG_TMP_DAT dto) {

        // The company code field is not applied; the record goes to the DAO with the values its
        // caller set.
        tmpDatDao.insert(dto);
    }

    /**
     * (削除)
     * 
     * @param fileName
     */
    @Override
    public void delete(List<String> fileName) {

        // 取込ファイル情報を削除
        tmpDatDao.deleteByParam(kaiCode, fileName);

        // エラーファイル情報を削除（BG_Y_ERR_DAT）
        yErrDao.deleteByParam(kaiCode, fileName);

        // エラーファイル情報を削除（BG_J_ERR_DAT）
        jErrDao.deleteByParam(kaiCode, fileName);

    }

}
