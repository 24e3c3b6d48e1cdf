/*
 * Declares access to currency detail rows: a full listing, a lookup of one row by company code and
 * loan data number, and update, insert and delete on entities.
 */
package jp.co.zaltefen.trans.owner.dao;

import java.util.List;

import jp.co.zaltefen.trans.owner.entity.OW_CUR_DTL;

public interface OW_CUR_DTLDao {

    Class BEAN = OW_CUR_DTL.class;

    String getOW_CUR_DTL_ARGS = "KAI_CODE, LOAN_DATA_NO";

    /**
     * Gives dto as the argument name for update; insert_ARGS below does the same for insert.
     */
    String update_ARGS = "dto";

    String insert_ARGS = "dto";

    public List getAllOW_CUR_DTL();

    public OW_CUR_DTL getOW_CUR_DTL(String kaiCode, String loanDataNo);

    public void update(OW_CUR_DTL owCurDtlDto);

    public void insert(OW_CUR_DTL owCurDtlDto);

    public void delete(OW_CUR_DTL owCurDtlDto);

}
