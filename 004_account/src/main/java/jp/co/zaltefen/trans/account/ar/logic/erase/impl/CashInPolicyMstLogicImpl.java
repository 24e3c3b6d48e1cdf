/*
 * Serves the policy collection-destination master of one company, keyed only by the kaiCode entry
 * of the condition map. The three read methods each pass that code to a different DAO, and save
 * writes through the main DAO as insert-or-update. The three DAOs arrive through setters, so each
 * must be set before the method that uses it runs. save reads the stored row first and then either
 * inserts the given DTO or copies its editable fields onto the stored row, so the stored key and
 * input date are kept on update.
 */
package jp.co.zaltefen.trans.account.ar.logic.erase.impl;

import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.account.ar.dao.AR_NHS_MSTDao;
import jp.co.zaltefen.trans.account.ar.dao.ArNhsMstListDao;
import jp.co.zaltefen.trans.account.ar.dao.ArNhsMstNameListDao;
import jp.co.zaltefen.trans.account.ar.entity.AR_NHS_MSTDto;
import jp.co.zaltefen.trans.account.ar.logic.erase.CashInPolicyMstLogic;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * ポリシー集金先マスタ
 */
public class CashInPolicyMstLogicImpl implements CashInPolicyMstLogic {

    /** ポリシー集金先マスタDao */
    private AR_NHS_MSTDao arNhsMstDao;

    /** ポリシー集金先マスタ(科目名称付き)Dao */
    private ArNhsMstListDao arNhsMstListDao;

    /** 会社の科目名称Dao */
    private ArNhsMstNameListDao arNhsMstNameListDao;

    /**
     * @see jp.co.zaltefen.trans.account.ar.logic.erase.CashInPolicyMstLogic#findOne(java.util.Map)
     */
    @Override
    public List<Object> findOne(Map<String, String> conditionMap) {
        // Only kaiCode is read from the map and other entries are ignored; a missing key passes
        // null on to the DAO.
        return arNhsMstListDao.getArNhsMstList(conditionMap.get("kaiCode"));
    }

    /**
     * @see jp.co.zaltefen.trans.account.ar.logic.erase.CashInPolicyMstLogic#findByCode(java.util.Map)
     */
    @Override
    public AR_NHS_MSTDto findByCode(Map<String, String> conditionMap) {
        // save runs this same lookup and treats a null result as no stored row for the company.
        return arNhsMstDao.getArNhsMst(conditionMap.get("kaiCode"));
    }

    /**
     * @see jp.co.zaltefen.trans.account.ar.logic.erase.CashInPolicyMstLogic#findByName(java.util.Map)
     */
    @Override
    public List<Object> findByName(Map<String, String> conditionMap) {
        // Same single-key contract as findOne, against the DAO that returns account names for the
        // company.
        return arNhsMstNameListDao.getArNhsMstName(conditionMap.get("kaiCode"));
    }

    /**
     * 会社の行があれば画面の項目を更新し、なければ登録する。
     *
     * @see jp.co.zaltefen.trans.account.ar.logic.erase.CashInPolicyMstLogic#save(java.lang.Object)
     */
    @Override
    public void save(Object cashInPolicyMstDto) throws TException {
        // The argument must be an AR_NHS_MSTDto; any other type throws ClassCastException before
        // the database is touched.
        AR_NHS_MSTDto param = (AR_NHS_MSTDto) cashInPolicyMstDto;
        // The stored row decides the path: none means insert, otherwise update.
        AR_NHS_MSTDto result = arNhsMstDao.getArNhsMst(param.getKAI_CODE());

        if (result == null) {
            // Only a new row gets an input date; an update keeps the stored one and stamps
            // UPD_DATE instead.
            param.setINP_DATE(Util.getCurrentDate());
            arNhsMstDao.insert(param);
            return;
        }

        // The settings are copied field by field onto the stored row rather than saving the
        // caller's DTO, so columns not listed here, such as the company code and input date, keep
        // their stored values.
        result.setNHS_REC_LENGTH(param.getNHS_REC_LENGTH());
        result.setNHS_CRLF_KBN(param.getNHS_CRLF_KBN());
        result.setNHS_TESU_STR_KIN(param.getNHS_TESU_STR_KIN());
        result.setNHS_TESU_END_KIN(param.getNHS_TESU_END_KIN());
        result.setNHS_TESU_KMK_CODE(param.getNHS_TESU_KMK_CODE());
        result.setNHS_TESU_HKM_CODE(param.getNHS_TESU_HKM_CODE());
        result.setNHS_TESU_UKM_CODE(param.getNHS_TESU_UKM_CODE());
        result.setNHS_TESU_DEP_CODE(param.getNHS_TESU_DEP_CODE());
        result.setNHS_TESU_ZEI_CODE(param.getNHS_TESU_ZEI_CODE());
        result.setNHS_SEI_NO_INP_KBN(param.getNHS_SEI_NO_INP_KBN());
        result.setNHS_SEI_KBN(param.getNHS_SEI_KBN());
        result.setNHS_FORMAT_TYPE(param.getNHS_FORMAT_TYPE());
        // Program and user IDs come from the caller, so the row records who made this change.
        result.setPRG_ID(param.getPRG_ID());
        result.setUSR_ID(param.getUSR_ID());
        result.setUPD_DATE(Util.getCurrentDate());
        arNhsMstDao.update(result);
    }

    /**
     * @param arNhsMstDao ポリシー集金先マスタDao
     */
    public void setArNhsMstDao(AR_NHS_MSTDao arNhsMstDao) {
        this.arNhsMstDao = arNhsMstDao;
    }

    /**
     * @param arNhsMstListDao ポリシー集金先マスタ(科目名称付き)Dao
     */
    public void setArNhsMstListDao(ArNhsMstListDao arNhsMstListDao) {
        this.arNhsMstListDao = arNhsMstListDao;
    }

    /**
     * @param arNhsMstNameListDao 会社の科目名称Dao
     */
    public void setArNhsMstNameListDao(ArNhsMstNameListDao arNhsMstNameListDao) {
        this.arNhsMstNameListDao = arNhsMstNameListDao;
    }
}
