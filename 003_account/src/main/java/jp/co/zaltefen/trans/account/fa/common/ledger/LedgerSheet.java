package jp.co.zaltefen.trans.account.fa.common.ledger;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 台帳筋　帳票
 */
public class LedgerSheet implements Serializable {

    /** serialVersionUID */
    private static final long serialVersionUID = 3475428084169032258L;

    /** ヘッダー */
    private LedgerSheetHeader header;

    /** 明細 */
    private List<LedgerSheetDetail> detail = new ArrayList<LedgerSheetDetail>();

    /** フッター */
    private LedgerSheetFooter footer;

    /**
     * @return header
     */
    public LedgerSheetHeader getHeader() {
        return header;
    }

    /**
     * @param header header
     */
    public void setHeader(LedgerSheetHeader header) {
        this.header = header;
    }

    /**
     * @return detail
     */
    public List<LedgerSheetDetail> getDetail() {
        // The list itself is returned, not a copy, so changes made through it also change this
        // sheet and getRowCount.
        return detail;
    }

    /**
     * @param detail detail
     */
    public void setDetail(List<LedgerSheetDetail> detail) {
        // Passing null here makes getRowCount and addDetail throw NullPointerException until a
        // list is set again.
        this.detail = detail;
    }

    /**
     * 明細件数
     *
     * @return 明細件数
     */
    public int getRowCount() {
        // Counts every entry, including blank rows marked with setBlank(true).
        return detail.size();
    }

    /**
     * 明細追加
     *
     * @param detail 明細
     */
    public void addDetail(LedgerSheetDetail detail) {
        // Entries are kept in the order they are added.
        this.detail.add(detail);
    }

    /**
     * @return footer
     */
    public LedgerSheetFooter getFooter() {
        return footer;
    }

    /**
     * @param footer footer
     */
    public void setFooter(LedgerSheetFooter footer) {
        this.footer = footer;
    }

}
