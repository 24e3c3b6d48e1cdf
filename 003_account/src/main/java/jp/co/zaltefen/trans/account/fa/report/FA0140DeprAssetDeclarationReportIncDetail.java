/*
 * Wraps one increased-asset declaration entity as a ledger sheet detail line; the entity starts as
 * null and is stored and returned as the same reference.
 */
package jp.co.zaltefen.trans.account.fa.report;

import jp.co.zaltefen.trans.account.fa.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans.account.fa.entity.FaDeprAssetDeclarationInc;

/**
 * 増加資産 固定資産明細データ
 */
public class FA0140DeprAssetDeclarationReportIncDetail extends LedgerSheetDetail {

    private static final long serialVersionUID = -2630402928492615436L;

    /** 増加資産明細情報 */
    private FaDeprAssetDeclarationInc inc = null;

    /**
     * @return inc
     */
    public FaDeprAssetDeclarationInc getInc() {
        return this.inc;
    }

    /**
     * @param inc 設定する inc
     */
    public void setInc(FaDeprAssetDeclarationInc inc) {
        this.inc = inc;
    }
}
