/*
 * Journal pattern slip lookups that delegate to swkPtnDtlDaoNew. One method fetches a pattern
 * slip's detail rows by company code and slip number; the other reports whether any such pattern
 * exists.
 */
package jp.co.zaltefen.trans.account.gl.logic.journal.slip.impl;

import java.util.List;

import jp.co.zaltefen.trans.account.gl.dao.SwkPtnDtlDao;
import jp.co.zaltefen.trans.account.gl.logic.journal.slip.SlipPatternLogic;
import jp.co.zaltefen.trans.master.dao.SWK_PTN_DTLDao;

public class SlipPatternLogicImpl extends SlipBaseLogicImpl implements SlipPatternLogic {

    /** 会計パターン伝票明細Dao **/
    public SWK_PTN_DTLDao swkPtnDtlDao = null;

    public SwkPtnDtlDao swkPtnDtlDaoNew = null;

    /**
     * 会計パターン伝票明細Daoを設定します
     * @param _swkPtnDtlDao swkPtnDtlDao
     */
    public void setSwkPtnDtlDao(SWK_PTN_DTLDao _swkPtnDtlDao) {
        swkPtnDtlDao = _swkPtnDtlDao;
    }

    /**
     * @param swkPtnDtlDaoNew
     */
    public void setSwkPtnDtlDaoNew(SwkPtnDtlDao swkPtnDtlDaoNew) {
        this.swkPtnDtlDaoNew = swkPtnDtlDaoNew;
    }

    /**
     * @see jp.co.zaltefen.trans.account.gl.logic.journal.slip.SlipPatternLogic#findSwkPtnDtl(java.lang.String, java.lang.String)
     */
    public List<Object> findSwkPtnDtl(String kaiCode, String swkDenNo) {

        // The company code and slip number go straight to the DAO, and its result list is returned
        // as is.
        return swkPtnDtlDaoNew.getSwkPtlDtlInfoByKaiCodeSwkDenDateSwkDenNo(kaiCode, swkDenNo);
    }

    /**
     * @see jp.co.zaltefen.trans.account.gl.logic.journal.slip.SlipPatternLogic#isExistSlipPattern(java.lang.String, java.lang.String)
     */
    public boolean isExistSlipPattern(String companyCode, String slipNo) {
        // Any nonzero count, one row or many, means the pattern exists; only zero returns false.
        if (swkPtnDtlDaoNew.getCount(companyCode, slipNo) != 0) {
            return true;
        }

        return false;
    }

}
