/*
 * Keeps report sheets in order and stamps the book once, at construction, with the instant from
 * Util.getCurrentDate that getCurrentDate and getCurrentTime format. Every detail call works on
 * the last sheet, so addHeader must run at least once first; on an empty list the lookup of the
 * last sheet throws IndexOutOfBoundsException.
 */
package jp.co.zaltefen.trans.account.fa.common.ledger;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 台帳筋　帳票(シートの並び).
 * addHeader で新しいシートを始め、addDetail は最後のシートへ明細を足す。1シートの明細数が最大行数(0 は無制限)に達したら、
 * 同じヘッダーで次のシートを始める(trans2.common.ledger.LedgerBook と同じ規則で、こちらは fa のシートを持つ)。
 */
public class LedgerBook implements Serializable {

    /** serialVersionUID */
    private static final long serialVersionUID = 1L;

    /** 1シートの最大明細数(0 は無制限) */
    private int maxRowCount = 0;

    /** シート */
    private List<LedgerSheet> sheet = new ArrayList<LedgerSheet>();

    /** 作成日時 */
    private Date currentDate = Util.getCurrentDate();

    /**
     * @param maxRowCount 1シートの最大明細数(0 は無制限)
     */
    public void setMaxRowCount(int maxRowCount) {
        this.maxRowCount = maxRowCount;
    }

    /**
     * @return シート
     */
    public List<LedgerSheet> getSheet() {
        return sheet;
    }

    /**
     * @return シート数
     */
    public int getSheetCount() {
        return sheet.size();
    }

    /**
     * @param ledgerSheet 足すシート
     */
    public void addSheet(LedgerSheet ledgerSheet) {
        sheet.add(ledgerSheet);
    }

    /**
     * 新しいシートを始める
     *
     * @param header ヘッダー
     */
    public void addHeader(LedgerSheetHeader header) {
        LedgerSheet ledgerSheet = new LedgerSheet();
        ledgerSheet.setHeader(header);
        sheet.add(ledgerSheet);
    }

    /**
     * 最後のシートへ明細を足す(満杯なら同じヘッダーで次のシートへ)
     *
     * @param detail 明細
     */
    public void addDetail(LedgerSheetDetail detail) {
        // With a limit of 2 and a last sheet already holding 2 rows, a third detail starts a new
        // sheet under the same header and lands there as its first row.
        if (maxRowCount > 0 && last().getRowCount() >= maxRowCount) {
            addHeader(last().getHeader());
        }
        last().addDetail(detail);
    }

    /**
     * 明細のまとまりを足す。最後のシートの残りに入らなければ、同じヘッダーで次のシートから足す。
     *
     * @param details 明細
     */
    public void addDetailsWhenNoSpaceThenNewPage(List<LedgerSheetDetail> details) {
        // A block moves to a new sheet only if it would cross the limit and the last sheet is not
        // empty: with limit 5, 3 rows present and 3 details, 3+3>5 starts a new sheet; on an empty
        // sheet 7 details are still split 5 and 2 by addDetail.
        if (maxRowCount > 0 && last().getRowCount() > 0 && last().getRowCount() + details.size() > maxRowCount) {
            addHeader(last().getHeader());
        }
        for (LedgerSheetDetail detail : details) {
            addDetail(detail);
        }
    }

    /**
     * @param lang 言語コード
     * @return 作成日
     */
    public String getCurrentDate(String lang) {
        // Date and time both format the one instant captured when the book was created, so they
        // always agree.
        return DateUtil.toYMDString(lang, currentDate);
    }

    /**
     * @param lang 言語コード
     * @return 作成時刻
     */
    public String getCurrentTime(String lang) {
        return DateUtil.toHMSString(lang, currentDate);
    }

    private LedgerSheet last() {
        return sheet.get(sheet.size() - 1);
    }
}
