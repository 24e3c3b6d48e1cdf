package jp.co.zaltefen.trans.account.fa.report;

import jp.co.zaltefen.trans.account.fa.common.ledger.LedgerSheetHeader;
import jp.co.zaltefen.trans.account.fa.entity.FaDeclareMst;

/**
 * 減少資産の申告書Header情報
 */
public class FA0140DeprAssetDeclarationReportDecHeader extends LedgerSheetHeader {

    /**
     * Fixed serial version, so serialized headers stay compatible.
     */
    private static final long serialVersionUID = -6581671589918626143L;

    /** 年度 */
    private int nendo = 0;

    /** 申告書基本情報 */
    private FaDeclareMst declareMst = null;

    /** トータルページ数 */
    private int totalPageNo = 0;

    /**
     * totalPageNo 取得
     * @return totalPageNo
     */
    public int getTotalPageNo() {
        // The total page count starts at 0, so a header that is never given a count reports 0.
        return this.totalPageNo;
    }

    /**
     * totalPageNo 設定
     * @param totalPageNo totalPageNo
     */
    public void setTotalPageNo(int totalPageNo) {
        this.totalPageNo = totalPageNo;
    }

    /**
     * nendo 取得
     * @return nendo
     */
    public int getNendo() {
        // The year is a plain int and is 0 until set.
        return this.nendo;
    }

    /**
     * nendo 設定
     * @param nendo nendo
     */
    public void setNendo(int nendo) {
        this.nendo = nendo;
    }

    /**
     * declareMst 取得
     * @return declareMst
     */
    public FaDeclareMst getDeclareMst() {
        // The setter stores the reference, so changes to the master object show in this header. It
        // is null until set.
        return this.declareMst;
    }

    /**
     * declareMst 設定
     * @param declareMst declareMst
     */
    public void setDeclareMst(FaDeclareMst declareMst) {
        this.declareMst = declareMst;
    }

}
