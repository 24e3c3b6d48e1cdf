/*
 * Declares access to commitment detail rows: a lookup of one row by company code and loan data
 * number, a raw list search from OwCommitDtlSearchDto, and insert, update and delete on entities.
 */
package jp.co.zaltefen.trans.owner.dao;

import java.util.List;

import jp.co.zaltefen.trans.owner.entity.OW_COMMIT_DTL;
import jp.co.zaltefen.trans.owner.logic.loans.OwCommitDtlSearchDto;

public interface OW_COMMIT_DTLDao {

    /**
     * The public static final modifiers are the ones an interface field has anyway.
     */
    public static final Class BEAN = OW_COMMIT_DTL.class;

    public static final String getOW_COMMIT_DTL_ARGS = "KAI_CODE, LOAN_DATA_NO";

    /**
     * The public abstract modifiers are implicit on interface methods.
     */
    public abstract OW_COMMIT_DTL getOW_COMMIT_DTL(String kaiCode, String loanDataNo);

    public List getOwCommitDtlList(OwCommitDtlSearchDto dto);

    void delete(OW_COMMIT_DTL owCurDtlDto);

    void insert(OW_COMMIT_DTL owCommitDtlDto);

    void update(OW_COMMIT_DTL owCommitDtlDto);
}
