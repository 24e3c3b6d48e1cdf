/*
 * Declares a query with no arguments that returns a generic list of OW_CFP_KMK_BASE_MST entities.
 */
package jp.co.zaltefen.trans.owner.dao;

import java.util.List;

import jp.co.zaltefen.trans.owner.entity.OW_CFP_KMK_BASE_MST;

public interface CashflowInfoListDao {

    Class BEAN = OW_CFP_KMK_BASE_MST.class;

    public List<OW_CFP_KMK_BASE_MST> getCashflowProjectionCode();
}
