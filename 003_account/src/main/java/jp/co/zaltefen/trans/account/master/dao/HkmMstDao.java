/*
 * Declares the sub-account query: getData takes a KmkSearchCondition and returns HkmMst rows. BEAN
 * names the row class, and getData_ARGS names the single parameter "condition".
 */
package jp.co.zaltefen.trans.account.master.dao;

import java.util.List;

import jp.co.zaltefen.trans.account.master.entity.HkmMst;
import jp.co.zaltefen.trans.account.master.logic.info.KmkSearchCondition;

/**
 * 補助科目マスタ(HKM_CODE)のエンティティDaoクラスです。
 */
@SuppressWarnings("unchecked")
public interface HkmMstDao {

    public static final Class BEAN = HkmMst.class;

    public static final String getData_ARGS = "condition";

    public List<HkmMst> getData(KmkSearchCondition condition);

}
