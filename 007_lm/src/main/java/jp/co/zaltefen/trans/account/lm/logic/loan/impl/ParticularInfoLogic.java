package jp.co.zaltefen.trans.account.lm.logic.loan.impl;

import java.util.List;

import jp.co.zaltefen.trans.account.lm.entity.LM_LOAN_DTL;
import jp.co.zaltefen.trans.account.lm.entity.LM_LOAN_HDR;
import jp.co.zaltefen.trans.account.lm.entity.LoanParam;
import jp.co.zaltefen.trans.common.except.TException;

/**
 * 特別情報の情報を扱う部品クラス
 */
public interface ParticularInfoLogic {

    /**
     * 特別情報を詳細条件で取得する
     * 
     * @param param 検索条件
     * @return 特別情報の情報
     */
    public List<LM_LOAN_DTL> findByDetailCondition(LoanParam param);

    /**
     * 特別情報をベース条件で取得する
     * 
     * @param param 検索条件
     * @return 特別情報の情報
     */
    public List<LM_LOAN_DTL> findByBaseCondition(LM_LOAN_HDR param);

    /**
     * 特別情報を登録する
     * 
     * @param loandtlList 特別情報
     */
    public void insert(List<LM_LOAN_DTL> loandtlList);

    /**
     * 特別情報を更新する
     * 
     * @param loandtlList 特別情報
     * @throws TException
     */
    public void updateSlip(List<LM_LOAN_DTL> loandtlList) throws TException;

    /**
     * 特別情報を更新する
     * 
     * @param loan
     */
    public void updateAllSlip(LM_LOAN_HDR loan);

    /**
     * 特別情報を削除する
     * 
     * @param hdrDto 特別情報
     */
    public void deleteAll(LM_LOAN_HDR hdrDto);

    /**
     * 特別情報を更新する
     * 
     * @param loandtlList 特別情報
     */
    public void update(List<LM_LOAN_DTL> loandtlList);

    /**
     * 特別情報を全件論理削除する
     * 
     * @param loan 特別情報
     */
    public void deleteAllLogicalData(LM_LOAN_HDR loan);

    /**
     * 特別情報を選択論理削除する
     * 
     * @param loandtlList 特別情報
     * @throws TException
     */
    public void deleteLogicalData(List<LM_LOAN_DTL> loandtlList) throws TException;

}
