/*
 * Fetches adjustment output rows for printing through AdjustmentOutputDao and, when slip numbers
 * are given, keeps only the rows the caller picked. find unpacks the condition map and passes it
 * to the DAO query. checkData then drops each row whose slip-plus-line key is not in the Print
 * array. The inherited detail DAO goes to the parent and is not used here.
 */
package jp.co.zaltefen.trans.agency.hb.logic.transaction;

import java.util.Date;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.agency.hb.dao.AdjustmentOutputDao;
import jp.co.zaltefen.trans.agency.hb.dao.HB_DEAL_DTLDao;
import jp.co.zaltefen.trans.agency.hb.entity.AdjustmentOutput;

public class AdjustmentOutputLogicImpl extends TransactionDetailImpl {

    private AdjustmentOutputDao adjustmentOutputdao_;

    public AdjustmentOutputLogicImpl(HB_DEAL_DTLDao hbDealDtldao, AdjustmentOutputDao adjustmentOutputdao) {
        super(hbDealDtldao);
        this.adjustmentOutputdao_ = adjustmentOutputdao;
    }

    @SuppressWarnings("unchecked")
    public List<Object> find(Map condition) {
        String kaiCode = (String) condition.get("KaiCode");
        // PrintKbn must be present: it is unboxed to int, so a missing value throws
        // NullPointerException.
        int printKbn = (Integer) condition.get("PrintKbn");
        Date hdhDate = (Date) condition.get("HdhDate");
        Date hdhDateEnd = (Date) condition.get("HdhDateEnd");
        String officeCode = (String) condition.get("OfficeCode");
        String shipCode = (String) condition.get("ShipCode");
        String acCode = (String) condition.get("AcCode");
        String[] print = (String[]) condition.get("Print");
        String[] denNo = (String[]) condition.get("DenNo");
        List<Object> list = adjustmentOutputdao_.getOutputInfo(kaiCode, printKbn, hdhDate, hdhDateEnd, officeCode,
                shipCode, acCode, denNo);
        // Filtering runs when DenNo is given, but it matches against the Print array, so Print
        // must be non-null whenever DenNo is.
        if (denNo != null) {
            list = checkData(list, print);
        }
        return list;
    }

    @SuppressWarnings("unchecked")
    private List<Object> checkData(List<Object> list,String[] print) {
        String key = "";
        AdjustmentOutput data = null;
        boolean flg = false;
        // Walks from the end so that removing index i never shifts rows not yet visited; the list
        // passed in is changed in place and returned.
        for (int i = list.size() - 1; i >= 0; i--) {
            data = (AdjustmentOutput) list.get(i);
            key = data.getDEN_NO() + data.getGYO_NO();
            flg = false;
            for (int j = 0; j < print.length; j++) {
                if (print[j].equals(key)) {
                    flg = true;
                    break;
                }
            }
            if (!flg) {
                list.remove(i);
            }
        }
        return list;
    }
}
