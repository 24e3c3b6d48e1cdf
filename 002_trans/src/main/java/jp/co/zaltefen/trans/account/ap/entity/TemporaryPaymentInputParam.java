/*
 * Pairs one journal header with its list of detail lines so the two travel together. Both start as
 * new empty objects, so the getters return non-null until a setter replaces them.
 */
package jp.co.zaltefen.trans.account.ap.entity;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans.master.entity.AP_SWK_HDR;
import jp.co.zaltefen.trans.master.entity.SWK_DTL;

/**
 * 仮払伝票と仮払計上用仕訳の管理クラス
 */
public class TemporaryPaymentInputParam extends TransferBase {

    /** 仮払仕払ヘッダ */
    private AP_SWK_HDR header = new AP_SWK_HDR();

    /** 仮払仕払明細 */
    private List<SWK_DTL> detailList = new ArrayList<SWK_DTL>();

    /**
     * @return header
     */
    public AP_SWK_HDR getHeader() {
        return header;
    }

    /**
     * @param header セットする header
     */
    public void setHeader(AP_SWK_HDR header) {
        this.header = header;
    }

    /**
     * @return detailList
     */
    public List<SWK_DTL> getDetailList() {
        return detailList;
    }

    /**
     * @param lst detailList
     */
    public void setDetailList(List<SWK_DTL> lst) {
        // Keeps the caller's list reference, so later changes by either side are shared; passing
        // null makes getDetailList return null.
        this.detailList = lst;
    }

}
