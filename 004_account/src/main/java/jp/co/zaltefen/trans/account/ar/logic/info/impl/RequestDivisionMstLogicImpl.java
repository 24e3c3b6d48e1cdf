/*
 * Implements the generic master-info logic for billing-division rows, using one DAO passed to the
 * constructor. Rows are keyed by company code and billing division. find lists a range of
 * divisions, while findOne, insert and update look up one row by that pair and delete removes by
 * the pair without reading first. insert refuses a key that exists and update refuses one that is
 * missing, each by throwing TException with a message ID, which keeps creating separate from
 * editing.
 */
package jp.co.zaltefen.trans.account.ar.logic.info.impl;

import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.account.ar.dao.AR_SEI_MSTDao;
import jp.co.zaltefen.trans.account.ar.entity.AR_SEI_MSTDto;
import jp.co.zaltefen.trans.account.gl.logic.info.MasterInfoLogic;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 請求区分マスタ情報ロジック
 */
public class RequestDivisionMstLogicImpl implements MasterInfoLogic {

    /** 請求区分マスタDao */
    private AR_SEI_MSTDao dao;

    /**
     * @param dao 請求区分マスタDao
     */
    public RequestDivisionMstLogicImpl(AR_SEI_MSTDao dao) {
        this.dao = dao;
    }

    /**
     * 請求区分マスタの一覧(会社, 請求区分の範囲)
     *
     * @see jp.co.zaltefen.trans.account.gl.logic.info.MasterInfoLogic#find(java.util.Map)
     */
    @Override
    public List find(Map<String, String> form) {
        // The range bounds come from beginReasonCode and endReasonCode; any absent key passes null
        // to the DAO.
        return dao.getASMInfo(form.get("kaiCode"), form.get("beginReasonCode"), form.get("endReasonCode"));
    }

    /**
     * 請求区分マスタ1件(会社, 請求区分 seiKbn)
     *
     * @see jp.co.zaltefen.trans.account.gl.logic.info.MasterInfoLogic#findOne(java.util.Map)
     */
    @Override
    public Object findOne(Map<String, String> form) {
        return dao.getASMMst(form.get("kaiCode"), form.get("seiKbn"));
    }

    /**
     * @see jp.co.zaltefen.trans.account.gl.logic.info.MasterInfoLogic#insert(java.lang.Object)
     */
    @Override
    public void insert(Object entity) throws TException {
        // The entity must be an AR_SEI_MSTDto, or a ClassCastException is thrown before any
        // lookup.
        AR_SEI_MSTDto param = (AR_SEI_MSTDto) entity;

        // The duplicate check uses the same key pair as findOne; the input date below is only
        // stamped when the key is free.
        if (dao.getASMMst(param.getKAI_CODE(), param.getSEI_KBN()) != null) {
            // 既に登録されたデータのため登録できない
            throw new TException("W00005");
        }

        param.setINP_DATE(Util.getCurrentDate());
        dao.insert(param);
    }

    /**
     * @see jp.co.zaltefen.trans.account.gl.logic.info.MasterInfoLogic#update(java.lang.Object)
     */
    @Override
    public void update(Object entity) throws TException {
        AR_SEI_MSTDto param = (AR_SEI_MSTDto) entity;
        // The stored row is read again so that only the fields copied below change.
        AR_SEI_MSTDto result = dao.getASMMst(param.getKAI_CODE(), param.getSEI_KBN());

        if (result == null) {
            // データが削除されているので、更新できない
            throw new TException("W00081");
        }

        // Key columns and the input date are not copied, so they keep their stored values.
        result.setSEI_NAME(param.getSEI_NAME());
        result.setSEI_NAME_K(param.getSEI_NAME_K());
        result.setSEI_FORM_DIR(param.getSEI_FORM_DIR());
        result.setSTR_DATE(param.getSTR_DATE());
        result.setEND_DATE(param.getEND_DATE());
        result.setPRG_ID(param.getPRG_ID());
        result.setUSR_ID(param.getUSR_ID());
        result.setUPD_DATE(Util.getCurrentDate());
        dao.update(result);
    }

    /**
     * @see jp.co.zaltefen.trans.account.gl.logic.info.MasterInfoLogic#delete(java.util.Map)
     */
    @Override
    public void delete(Map<String, String> form) {
        // A fresh DTO holding only the two key values is handed to the DAO; nothing is read first,
        // so a key that is not stored is not detected here.
        AR_SEI_MSTDto entity = new AR_SEI_MSTDto();
        entity.setKAI_CODE(form.get("kaiCode"));
        entity.setSEI_KBN(form.get("seiKbn"));
        dao.delete(entity);
    }
}
