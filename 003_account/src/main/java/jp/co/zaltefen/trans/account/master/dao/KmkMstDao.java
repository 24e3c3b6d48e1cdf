/*
 * Declares the account query: getData takes a KmkSearchCondition and returns KmkMst rows. BEAN
 * names the row class, and getData_ARGS names the single parameter "condition".
 */
package jp.co.zaltefen.trans.account.master.dao;

import java.util.List;

import jp.co.zaltefen.trans.account.master.entity.KmkMst;
import jp.co.zaltefen.trans.account.master.logic.info.KmkSearchCondition;

/**
 * 科目マスタ(KMK_CODE)のエンティティDaoクラスです。
 */
@SuppressWarnings("unchecked")
public interface KmkMstDao {

    public static final Class BEAN = KmkMst.class;

    public static final String getData_ARGS = "condition";

    public List<KmkMst> getData(KmkSearchCondition condition);

}
