/*
 * Handles deal detail rows (HB_DEAL_DTL) through one DAO, keeping the row being worked on in
 * entity_. setValue or updatePrintKbn puts a row there. insert, update, clearanceSettle and
 * clearanceSettleCancell then stamp dates or the COMP_KBN flag on that row and write it, so
 * entity_ must be set before they run. find returns null here; subclasses such as
 * AdjustmentOutputLogicImpl override it.
 */
package jp.co.zaltefen.trans.agency.hb.logic.transaction;

import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.agency.hb.dao.HB_DEAL_DTLDao;
import jp.co.zaltefen.trans.agency.hb.entity.HB_DEAL_DTL;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;

@SuppressWarnings("unchecked")
public class TransactionDetailImpl implements TransactionDetail {

    protected HB_DEAL_DTLDao hbDealDtldao_;

    /**
     * Holds the last row given to setValue or loaded by updatePrintKbn; each write method acts on
     * it and leaves it set.
     */
    protected HB_DEAL_DTL entity_;

    public TransactionDetailImpl(HB_DEAL_DTLDao hbDealDtldao) {
        this.hbDealDtldao_ = hbDealDtldao;
    }

    /**
     * 取引明細情報取得。<br>
     * 主キーで取引明細を取得。
     * 
     * @param parameter 検索条件
     * @return 取得した情報
     */
    public List<Object> findByPrimaryKey(Map parameter) {
        return hbDealDtldao_.getHbDealDtlInfo((String) parameter.get("KaiCode"),
                (String) parameter.get("DenCode"),
                (String) parameter.get("GyoCode"));
    }


    /**
     * 取引明細情報取得。<br>
     * 取引先コードで取引明細を取得。
     * 
     * @param parameter 検索条件
     * @return 取得した情報
     */
    public List<Object> findByShipCode(Map parameter) {
        return hbDealDtldao_.getHbDealDtlInfo1((String) parameter.get("KaiCode"),
                (String) parameter.get("DenCode"), (String) parameter.get("ShipCode"));
    }

    /**
     * 取引情報取得。
     * 
     * @param condition 検索条件
     * @return 取得した情報
     */
    public List<Object> find(Map condition) {
        // Returns null, not an empty list.
        return null;
    }


    /**
     * 取引明細情報登録。
     */
    public void insert() {
        // The input and update dates are filled by two separate calls to Util.getCurrentDate.
        entity_.setHDD_INP_DATE(Util.getCurrentDate());
        entity_.setHDD_UPD_DATE(Util.getCurrentDate());
        hbDealDtldao_.insert(entity_);
    }

    /**
     * 取引明細情報変更。
     */
    public void update() {
        entity_.setHDD_UPD_DATE(Util.getCurrentDate());
        hbDealDtldao_.update(entity_);
    }

    /**
     * 執行。<br>
     * 執行済区分=1に変更する。
     */
    public void clearanceSettle() {
        // Only the flag and the update date change; every other field is written as entity_ holds
        // it.
        entity_.setHDD_COMP_KBN(1);
        entity_.setHDD_UPD_DATE(Util.getCurrentDate());
        hbDealDtldao_.update(entity_);
    }

    /**
     * 執行取り消し。<br>
     * 執行済区分=0に変更する。
     */
    public void clearanceSettleCancell() {
        entity_.setHDD_COMP_KBN(0);
        entity_.setHDD_UPD_DATE(Util.getCurrentDate());
        hbDealDtldao_.update(entity_);
    }

    /**
     * 取引明細 印刷区分変更。
     * 
     * @param condition 更新する情報
     * @throws TException
     */
    public void updatePrintKbn(Map condition) throws TException {
        List<Object> list = null;
        // Uses the primary-key lookup with keys DenNo and GyoNo, not the DenCode and GyoCode read
        // by findByPrimaryKey. If no row is found, W00081 is thrown with the slip number.
        list = hbDealDtldao_.getHbDealDtlInfo((String) condition.get("KaiCode"),
                (String) condition.get("DenNo"),
                (String) condition.get("GyoNo"));
        if (list.size() == 0) {
            throw new TException("W00081", new Object[] { condition.get("DenNo") });
        }
        String prgId = (String) condition.get("PrgId");
        String usrId = (String) condition.get("UsrId");

        // Replaces entity_ with the fetched row, so a row set earlier through setValue is dropped.
        entity_ = (HB_DEAL_DTL) list.get(0);
        entity_.setHDD_PRG_ID(prgId);
        entity_.setHDD_USR_ID(usrId);
        entity_.setHDD_PRINT_KBN(1);// 印刷済
        entity_.setHDD_UPD_DATE(Util.getCurrentDate());
        hbDealDtldao_.update(entity_);
    }

    public void setValue(Object entity) {
        // Any object other than an HB_DEAL_DTL fails the cast with ClassCastException.
        entity_ = (HB_DEAL_DTL) entity;
    }

}
