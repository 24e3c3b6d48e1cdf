/*
 * Declares access to drawdown rows keyed by company code and loan data number: a lookup of one
 * row, a typed list of all matching rows, and insert, delete and update on entities.
 */
package jp.co.zaltefen.trans.owner.dao;

import java.util.List;

import jp.co.zaltefen.trans.owner.entity.OW_DRAWDOWNS_DTL;

public interface OW_DRAWDOWNS_DTLDao {

    Class BEAN = OW_DRAWDOWNS_DTL.class;

    /**
     * Both argument constants list the same two keys, because the single lookup and the list query
     * take identical parameters.
     */
    String getOW_DRAWDOWNS_DTL_ARGS = "KAI_CODE, LOAN_DATA_NO";

    String getDrawDownDetails_ARGS = "KAI_CODE, LOAN_DATA_NO";

    public OW_DRAWDOWNS_DTL getOW_DRAWDOWNS_DTL(String kaiCode, String loanDataNo);

    /**
     * Returns every matching drawdown row as a typed list, where getOW_DRAWDOWNS_DTL returns just
     * one row.
     */
    public List<OW_DRAWDOWNS_DTL> getDrawDownDetails(String kaiCode, String loanDataNo);

    public void insert(OW_DRAWDOWNS_DTL owDrawdownsDtlDto);

    public void delete(OW_DRAWDOWNS_DTL owDrawdownsDtlDto);

    public void update(OW_DRAWDOWNS_DTL owDrawdownsDtlDto);
}
