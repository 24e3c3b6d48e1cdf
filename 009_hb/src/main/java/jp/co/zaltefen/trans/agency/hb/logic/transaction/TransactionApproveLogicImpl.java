/*
 * Serves the approval searches over deal headers and prepares a header for update. find routes on
 * FindType to the list, single-slip, detail-line and settled-count queries. checkSatisfiable loads
 * a deal header and stamps it with the caller's program and user IDs. DAOs arrive through the
 * constructor; the header and detail DAOs go into fields inherited from TransactionImpl, whose
 * findTransactionHead this class calls.
 */
package jp.co.zaltefen.trans.agency.hb.logic.transaction;

import java.util.Date;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.agency.hb.dao.HB_DEAL_DTLDao;
import jp.co.zaltefen.trans.agency.hb.dao.HB_DEAL_HDRDao;
import jp.co.zaltefen.trans.agency.hb.dao.TransactionApproveDao;
import jp.co.zaltefen.trans.agency.hb.dao.TransactionApproveReferDao;
import jp.co.zaltefen.trans.agency.hb.dao.TransactionApproveReferDetailDao;
import jp.co.zaltefen.trans.agency.hb.entity.HB_DEAL_HDR;
import jp.co.zaltefen.trans.common.except.TException;

public class TransactionApproveLogicImpl extends TransactionImpl {

    private TransactionApproveDao transactionApprovedao_;

    private TransactionApproveReferDao transactionApproveReferdao_;

    private TransactionApproveReferDetailDao transactionApproveDetaildao_;

    public TransactionApproveLogicImpl(HB_DEAL_HDRDao hbDealHdrdao, HB_DEAL_DTLDao hbDealDtldao,
            TransactionApproveDao transactionApprovedao, TransactionApproveReferDao transactionApproveReferdao,
            TransactionApproveReferDetailDao transactionApproveDetaildao) {
        // super() takes no arguments, so the inherited header and detail DAO fields are assigned
        // here directly.
        super();
        this.hbDealDtldao_ = hbDealDtldao;
        this.hbDealHdrdao_ = hbDealHdrdao;
        this.transactionApprovedao_ = transactionApprovedao;
        this.transactionApproveReferdao_ = transactionApproveReferdao;
        this.transactionApproveDetaildao_ = transactionApproveDetaildao;
    }

    /**
     * 取引情報取得。
     * 
     * @param condition 検索条件
     * @return 取得した情報
     */
    @SuppressWarnings("unchecked")
    public List<Object> find(Map condition) {
        // Each branch reads only the keys it needs. Count expects DenNo as a String array, while
        // Refer and Detail expect a single String. An unknown or missing FindType returns null.
        String type = (String) condition.get("FindType");
        if ("Info".equals(type)) {
            String kaiCode = (String) condition.get("KaiCode");
            Date dateFrom = (Date) condition.get("DateFrom");
            Date dateTo = (Date) condition.get("DateTo");
            String denNoFrom = (String) condition.get("DenNoFrom");
            String denNoTo = (String) condition.get("DenNoTo");
            String officeCode = (String) condition.get("OfficeCode");
            String empCode = (String) condition.get("EmpCode");
            String upKbn = (String) condition.get("UpKbn");
            String[] syuCodeArray = (String[]) condition.get("SyuCode");

            return transactionApprovedao_.getTransactionApproveInfo(kaiCode, dateFrom, dateTo, denNoFrom, denNoTo,
                    officeCode, empCode, upKbn, syuCodeArray);
        } else if ("Refer".equals(type)) {
            String kaiCode = (String) condition.get("KaiCode");
            String denNo = (String) condition.get("DenNo");
            return transactionApproveReferdao_.getTransactionApproveRefer(kaiCode, denNo);
        } else if ("Detail".equals(type)) {
            String kaiCode = (String) condition.get("KaiCode");
            String denNo = (String) condition.get("DenNo");
            return transactionApproveDetaildao_.getReferDetail(kaiCode, denNo);
        } else if ("Count".equals(type)) {
            String kaiCode = (String) condition.get("KaiCode");
            String[] denNo = (String[]) condition.get("DenNo");
            return transactionApprovedao_.getSettledDataCount(kaiCode, denNo);
        }
        return null;
    }

    /**
     * Loads the deal header for KaiCode and DenNo and sets program and user IDs on it. Nothing is
     * written here, so the returned header is changed only in memory. If no header is found,
     * TException W00081 is thrown with the slip number.
     */
    @SuppressWarnings("unchecked")
    protected Object checkSatisfiable(Map condition) throws TException {
        List list = null;
        list = findTransactionHead((String) condition.get("KaiCode"), (String) condition.get("DenNo"));
        if (list.size() == 0) {
            throw new TException("W00081", new Object[] { condition.get("DenNo") });
        }
        // Only the first row is used if the lookup returns more than one.
        HB_DEAL_HDR entity = (HB_DEAL_HDR) list.get(0);
        entity.setHDH_PRG_ID((String) condition.get("PrgId"));

        entity.setHDH_USR_ID((String) condition.get("UsrId"));
        return entity;
    }
}
