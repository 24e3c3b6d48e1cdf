/*
 * Journal slip detail queries and delete checks built on two injected detail DAOs. swkDtlDaoNew
 * reads a slip's detail rows for lists and printing, while swkDtlDao resolves the companies linked
 * to a slip and counts rows that block deletion.
 */
package jp.co.zaltefen.trans.account.gl.logic.journal.slip.impl;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import jp.co.zaltefen.trans.account.gl.dao.SwkDtlDao;
import jp.co.zaltefen.trans.account.gl.entity.SwkDtl;
import jp.co.zaltefen.trans.account.gl.logic.journal.slip.SlipLogic;
import jp.co.zaltefen.trans.common.except.TRuntimeException;
import jp.co.zaltefen.trans.master.dao.SWK_DTLDao;
import jp.co.zaltefen.trans.master.entity.SWK_DTL;

/**
 * 会計伝票共通ロジック
 */
public class SlipLogicImpl extends SlipBaseLogicImpl implements SlipLogic {

    /** 会計伝票明細Dao */
    protected SWK_DTLDao swkDtlDao = null;

    /**
     * Injected through setSwkDtlDaoNew and used by both find methods.
     */
    protected SwkDtlDao swkDtlDaoNew = null;

    /**
     * 会計伝票明細Daoを設定します
     * @param _swkDtlDao swkDtlDao
     */
    public void setSwkDtlDao(SWK_DTLDao _swkDtlDao) {
        swkDtlDao = _swkDtlDao;
    }

    /**
     * @see jp.co.zaltefen.trans.account.gl.logic.journal.slip.SlipLogic#findSwkDtlListByKey(java.lang.String, java.lang.String)
     */
    public List<Object> findSwkDtlListByKey(String kaiCode, String swkDenNo) {
        return swkDtlDaoNew.getSwkDtlInfoByKaiCodeSwkDenNo(kaiCode, swkDenNo);
    }

    /**
     * @param swkDtlDaoNew
     */
    public void setSwkDtlDaoNew(SwkDtlDao swkDtlDaoNew) {
        this.swkDtlDaoNew = swkDtlDaoNew;
    }

    /**
     * 会計伝票一覧印刷
     */
    public List<Object> findSwkDtlReportListByKey(String kaiCode, String swkDenNo) {
        // The print query runs under the company code that getTukeOriginalCompany returns for the
        // slip number.
        String compCode = swkDtlDao.getTukeOriginalCompany(swkDenNo);
        List list = swkDtlDaoNew.getSwkDtlByKaiCodeSwkDenNo(compCode, swkDenNo);

        List<Object> lstNew = new ArrayList<Object>();
        // Each SwkDtl row is converted to its object-array form, keeping the DAO's order.
        for (int i = 0; i < list.size(); i++) {
            SwkDtl entity = (SwkDtl) list.get(i);
            lstNew.add(entity.toObjectArray());
        }

        return lstNew;
    }

    /**
     * 削除対象の会社コードリストを作成します
     */
    public List<String> pickupDelCompanys(String kaiCode, String swkDenNo) {

        // The caller's company always comes first. Each other company code from getAllTukeCompany
        // is appended, skipping entries equal to kaiCode. For example, kaiCode "A" with rows A, B,
        // C gives [A, B, C]. A null kaiCode throws at the equals call.
        List<String> codeList = new LinkedList<String>();
        codeList.add(kaiCode);

        // 削除会社リストを作成
        for (SWK_DTL entity : swkDtlDao.getAllTukeCompany(swkDenNo)) {
            if (!kaiCode.equals(entity.getKAI_CODE())) {
                codeList.add(entity.getKAI_CODE());
            }
        }

        return codeList;
    }

    /**
     * 伝票が削除可能か確認します
     */
    public void isDelete(String slipNo) {

        int[] arr = { 2, 3, 4 };

        // 更新区分が 2, 3, 4 に存在するデータがあった場合、削除不可
        int count = swkDtlDao.getCountByUpdateDivision(slipNo, arr);

        // Any row with update division 2, 3 or 4 makes the slip non-deletable and raises W01122;
        // the method returns normally only when the count is zero.
        if (count != 0) {
            throw new TRuntimeException("W01122", new Object[] {});
        }
    }

}
