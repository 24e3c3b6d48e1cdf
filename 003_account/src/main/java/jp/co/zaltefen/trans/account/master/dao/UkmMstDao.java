/*
 * Declares the breakdown-account query: getData takes a KmkSearchCondition and returns UkmMst
 * rows. BEAN names the row class, and getData_ARGS names the single parameter "condition".
 */
package jp.co.zaltefen.trans.account.master.dao;

import java.util.List;

import jp.co.zaltefen.trans.account.master.entity.UkmMst;
import jp.co.zaltefen.trans.account.master.logic.info.KmkSearchCondition;

/**
 * 内訳科目マスタ(UKM_CODE)のエンティティDaoクラスです。
 */
@SuppressWarnings("unchecked")
public interface UkmMstDao {

    public static final Class BEAN = UkmMst.class;

    public static final String getData_ARGS = "condition";

    public List<UkmMst> getData(KmkSearchCondition condition);

}
