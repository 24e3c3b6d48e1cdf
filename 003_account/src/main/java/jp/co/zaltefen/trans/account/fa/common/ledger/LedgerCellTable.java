/*
 * Holds one report row's cells in the order added; getCells hands back the stored list itself, so
 * changes through it alter the row.
 */
package jp.co.zaltefen.trans.account.fa.common.ledger;

import java.util.ArrayList;
import java.util.List;

/**
 * 台帳筋　帳票の1行分のセル(左から順に並ぶ)
 */
public class LedgerCellTable {

    /** セル */
    private List<LedgerCell> cells = new ArrayList<LedgerCell>();

    /**
     * @param cell 右に足すセル
     */
    public void addCell(LedgerCell cell) {
        cells.add(cell);
    }

    /**
     * @return セル
     */
    public List<LedgerCell> getCells() {
        return cells;
    }
}
