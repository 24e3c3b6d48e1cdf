/*
 * Wraps one decreased-asset declaration entity as a ledger sheet detail line; the entity starts as
 * null and is stored and returned as the same reference.
 */
package jp.co.zaltefen.trans.account.fa.report;

import jp.co.zaltefen.trans.account.fa.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans.account.fa.entity.FaDeprAssetDeclarationDec;

/**
 * 減少資産 固定資産明細データ
 */
public class FA0140DeprAssetDeclarationReportDecDetail extends LedgerSheetDetail {

    private static final long serialVersionUID = 6648630763652176997L;

    /** 減少資産明細情報 */
    private FaDeprAssetDeclarationDec dec = null;

    /**
     * @return dec
     */
    public FaDeprAssetDeclarationDec getDec() {
        return this.dec;
    }

    /**
     * @param dec 設定する dec
     */
    public void setDec(FaDeprAssetDeclarationDec dec) {
        this.dec = dec;
    }
}
