/*
 * Reads, writes and deletes loan detail rows through the injected LM_LOAN_DTLDao, which must be
 * set by setLM_LOAN_DTLDao before any other call. Inserts stamp the input time. updateSlip and
 * deleteLogicalData first reload each stored row by its key and copy only selected fields plus the
 * update time onto it, whereas update writes the given rows as they are. A row missing from
 * storage raises a TException, and rows before it in the list have already been sent to the DAO.
 */
package jp.co.zaltefen.trans.account.lm.logic.loan.impl;

import java.util.List;

import jp.co.zaltefen.trans.account.lm.dao.LM_LOAN_DTLDao;
import jp.co.zaltefen.trans.account.lm.entity.LM_LOAN_DTL;
import jp.co.zaltefen.trans.account.lm.entity.LM_LOAN_HDR;
import jp.co.zaltefen.trans.account.lm.entity.LoanParam;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 特別情報の情報を扱うクラス
 */
public class ParticularInfoLogicImpl implements ParticularInfoLogic {

    /** LM_LOAN_DTL_DAO */
    private LM_LOAN_DTLDao dtlDao;

    /**
     * DAOを設定する
     * 
     * @param dao
     */
    public void setLM_LOAN_DTLDao(LM_LOAN_DTLDao dao) {
        this.dtlDao = dao;
    }

    /**
     * 特別情報を詳細条件で取得する
     * 
     * @param param 検索条件
     * @return 特別情報の情報
     */
    public List<LM_LOAN_DTL> findByDetailCondition(LoanParam param) {
        return dtlDao.findByDetailCondition(param);

    }

    /**
     * 特別情報をベース条件で取得する
     * 
     * @param param 検索条件
     * @return 特別情報の情報
     */
    public List<LM_LOAN_DTL> findByBaseCondition(LM_LOAN_HDR param) {
        return dtlDao.findByBaseCondition(param);

    }

    /**
     * 特別情報を登録する
     * 
     * @param dtlList 特別情報
     */
    public void insert(List<LM_LOAN_DTL> dtlList) {
        // Util.getCurrentDate is called once per row, not once per list.
        for (LM_LOAN_DTL loandtl : dtlList) {

            // 登録日時
            loandtl.setINP_DATE(Util.getCurrentDate());

            dtlDao.insert(loandtl);
        }
    }

    /**
     * 特別情報を更新する
     * 
     * @param dtlList 特別情報
     * @throws TException
     */
    public void updateSlip(List<LM_LOAN_DTL> dtlList) throws TException {
        for (LM_LOAN_DTL loandtl : dtlList) {
            // Only the slip number and date, the deletion and calculation flags, and the program
            // and user IDs come from the given row. Stored amounts and dates are kept, because the
            // reloaded row is what gets written.
            LM_LOAN_DTL oldDto = getExistDto(loandtl);

            // 伝票NO
            oldDto.setLMD_DEN_NO(loandtl.getLMD_DEN_NO());

            // 伝票日付
            oldDto.setLMD_DEN_DATE(loandtl.getLMD_DEN_DATE());

            // 削除フラグ
            oldDto.setLMD_DEL_FLG(loandtl.getLMD_DEL_FLG());

            // 計算対象フラグ
            oldDto.setLMD_CALC_FLG(loandtl.getLMD_CALC_FLG());

            // 更新日時
            oldDto.setUPD_DATE(Util.getCurrentDate());

            // プログラムID
            oldDto.setPRG_ID(loandtl.getPRG_ID());

            // ユーザーID
            oldDto.setUSR_ID(loandtl.getUSR_ID());

            dtlDao.update(oldDto);
        }

    }

    /**
     * 特別情報を更新する
     * 
     * @param loan
     */
    public void updateAllSlip(LM_LOAN_HDR loan) {
        dtlDao.updateAll(loan);
    }

    /**
     * 特別情報を削除する
     * 
     * @param hdrDto 特別情報
     */
    public void deleteAll(LM_LOAN_HDR hdrDto) {
        dtlDao.deleteAll(hdrDto.getKAI_CODE(), hdrDto.getLMH_KARI_NO(), hdrDto.getLMH_CAPITAL_KBN());
    }

    /**
     * 特別情報を全件論理削除する
     * 
     * @param loan 特別情報
     */
    public void deleteAllLogicalData(LM_LOAN_HDR loan) {

        // The update time is set on the header passed in, so the caller's object changes too.
        loan.setUPD_DATE(Util.getCurrentDate());

        dtlDao.deleteLogicalData(loan);
    }

    /**
     * 特別情報を選択論理削除する
     * 
     * @param dtlList 特別情報
     * @throws TException
     */
    public void deleteLogicalData(List<LM_LOAN_DTL> dtlList) throws TException {
        for (LM_LOAN_DTL loandtl : dtlList) {
            // A logical delete sets the stored row's deletion flag to 1 and keeps the row; apart
            // from the program and user IDs, nothing is copied from the given row.
            LM_LOAN_DTL oldDto = getExistDto(loandtl);

            // 削除フラグ
            oldDto.setLMD_DEL_FLG(1);

            // 更新日時
            oldDto.setUPD_DATE(Util.getCurrentDate());

            // プログラムID
            oldDto.setPRG_ID(loandtl.getPRG_ID());

            // ユーザーID
            oldDto.setUSR_ID(loandtl.getUSR_ID());

            dtlDao.update(oldDto);

        }

    }

    /**
     * @param loandtl
     * @return LM_LOAN_DTL
     */
    private LM_LOAN_DTL getOldEntity(LM_LOAN_DTL loandtl) {

        String companyCode = loandtl.getKAI_CODE();

        String kariCode = loandtl.getLMD_KARI_NO();

        int kbn = loandtl.getLMD_CAPITAL_KBN();

        int seq = loandtl.getLMD_SEQ_NO();

        // The key is the company code, loan number, capital type and sequence number, all taken
        // from the given row.
        return dtlDao.findByPrimaryKey(companyCode, kariCode, kbn, seq);
    }

    /**
     * 特別情報を更新する
     * 
     * @param dtlList 特別情報
     */
    public void update(List<LM_LOAN_DTL> dtlList) {
        for (LM_LOAN_DTL lm_loan_dtl : dtlList) {
            dtlDao.update(lm_loan_dtl);
        }

    }

    private LM_LOAN_DTL getExistDto(LM_LOAN_DTL dto) throws TException {
        LM_LOAN_DTL oldDto = getOldEntity(dto);
        // With no stored row, the message key W00081 is thrown alone when the slip number is null.
        // Otherwise it carries the slip number, the word key C00118 and the sequence number as
        // arguments.
        if (oldDto == null) {
            String code = dto.getLMD_DEN_NO();
            int seq = dto.getLMD_SEQ_NO();
            if (code == null) {
                throw new TException("W00081");
            }
            throw new TException("W00081", new Object[] { code, "C00118", seq });
        }

        return oldDto;
    }

}
