/*
 * Holds the cover page of the depreciable asset declaration as a sheet header, made of two
 * references: the cover entity and the declaration master entity. Both start as null, and the
 * getters return exactly what the setters stored.
 */
package jp.co.zaltefen.trans.account.fa.report;

import jp.co.zaltefen.trans.account.fa.common.ledger.LedgerSheetHeader;
import jp.co.zaltefen.trans.account.fa.entity.FaDeclareMst;
import jp.co.zaltefen.trans.account.fa.entity.FaDeprAssetDeclarationCover;

/**
 * 償却資産申告書の表紙情報
 */
public class FA0140DeprAssetDeclarationReportCover extends LedgerSheetHeader {

    private static final long serialVersionUID = -7469107456446184387L;

    /** 申告書表紙情報 */
    private FaDeprAssetDeclarationCover cover = null;

    /** 申告書基本情報 */
    private FaDeclareMst declareMst = null;

    /**
     * @return cover
     */
    public FaDeprAssetDeclarationCover getCover() {
        return this.cover;
    }

    /**
     * @param cover 設定する cover
     */
    public void setCover(FaDeprAssetDeclarationCover cover) {
        this.cover = cover;
    }

    /**
     * @return declareMst
     */
    public FaDeclareMst getDeclareMst() {
        return this.declareMst;
    }

    /**
     * @param declareMst 設定する declareMst
     */
    public void setDeclareMst(FaDeclareMst declareMst) {
        this.declareMst = declareMst;
    }
}
