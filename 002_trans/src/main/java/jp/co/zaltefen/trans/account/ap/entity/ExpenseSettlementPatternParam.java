/*
 * Bundles one accounting pattern header with its detail rows so that both travel together as one
 * parameter. The constructor fills both with an empty header and an empty list, so the getters
 * return non-null values until a setter replaces them.
 */
package jp.co.zaltefen.trans.account.ap.entity;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans.master.entity.AP_SWK_PTN_HDR;
import jp.co.zaltefen.trans.master.entity.SWK_PTN_DTL;

/**
 * 経費精算 - 経理パターン設定 - Param
 */
public class ExpenseSettlementPatternParam extends TransferBase {

    /** ヘッダ */
    private AP_SWK_PTN_HDR header;

    /** 明細 */
    private List<SWK_PTN_DTL> detailList;

    /**
     * コンストラクタ
     */
    public ExpenseSettlementPatternParam() {
        header = new AP_SWK_PTN_HDR();
        detailList = new ArrayList<SWK_PTN_DTL>();
    }

    /**
     * @return ヘッダ
     */
    public AP_SWK_PTN_HDR getHeader() {
        return header;
    }

    /**
     * @param header ヘッダ
     */
    public void setHeader(AP_SWK_PTN_HDR header) {
        this.header = header;
    }

    /**
     * @return detailList 明細
     */
    public List<SWK_PTN_DTL> getDetailList() {
        return detailList;
    }

    /**
     * @param lst 明細
     */
    public void setDetailList(List<SWK_PTN_DTL> lst) {
        // The list is stored by reference, not copied, so later changes to lst show through
        // getDetailList, and passing null makes that getter return null.
        this.detailList = lst;
    }
}
