/*
 * Declares data access for foreign-currency revaluation journal instruction rows, fetched per
 * company code and login user code; BEAN names the entity class and the _ARGS constant names the
 * query method's parameters.
 */
package jp.co.zaltefen.trans.account.gl.dao;

import java.util.List;

import jp.co.zaltefen.trans.account.gl.entity.ForeignCurrencyRevaluationBalanceInstruction;

/**
 * 外貨建評価仕訳作成指示
 */
public interface ForeignCurrencyRevaluationBalanceInstructionDao {

    /** ビーン */
    Class BEAN = ForeignCurrencyRevaluationBalanceInstruction.class;

    /**
     * Lists the parameter names of getForeignCurRevBalanceInst in their declared order, so
     * renaming or reordering those parameters needs the same change here.
     */
    static final String getForeignCurRevBalanceInst_ARGS = //
    "KaiCode, UserCode"; //

    /**
     * 外貨建評価仕訳作成指示データを取得
     * 
     * @param KaiCode 会社コード
     * @param UserCode ログインユーザーコード
     * @return 外貨建評価仕訳作成指示データ
     */
    public List getForeignCurRevBalanceInst(String KaiCode,
            String UserCode);
}
