package jp.co.zaltefen.trans.account.lm.ui;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import jp.co.zaltefen.trans.account.lm.entity.LM_LOAN_DTL;
import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * LM0010LoanPayableRegPanel Controller
 */
public class LM0010LoanPayableRegPanelCtrl extends TPanelCtrlBase {

    /** LM0010LoanPayableRegPanel */
    protected LM0010LoanPayableRegPanel panel;

    /**
     * リペイの本元入力チェック処理
     * 
     * @param repayKbn
     * @return チェック結果
     */
    protected boolean checkRepayInputPrincipal(int repayKbn) {
        if (Util.isNullOrEmpty(panel.ctrlModificationObejctNoBegin.getValue())) {
            showMessage(panel, "W00009", new Object[] { "C01142" });
            panel.ctrlModificationObejctNoBegin.requestTextFocus();
            return false;
        }
        if (Util.isNullOrEmpty(panel.ctrlModificationObejctNoEnd.getValue())) {
            showMessage(panel, "W00009", new Object[] { "C01142" });
            panel.ctrlModificationObejctNoEnd.requestTextFocus();
            return false;
        }

        // Both fields were just checked for emptiness, so parseInt only sees typed text here. The
        // numbers are 1-based row numbers within the principal detail table.
        int beginNo = Integer.parseInt(panel.ctrlModificationObejctNoBegin.getValue());
        int endNo = Integer.parseInt(panel.ctrlModificationObejctNoEnd.getValue());
        int rowCount = panel.ssPrincipalDtl.getDataSource().getNumRows();
        BigDecimal principal = getBigDecimalFromString(panel.ctrlRevisionCapitalReturn.getValue());
        BigDecimal interest = getBigDecimalFromString(panel.ctrlRevisionInterestRate.getValue());

        // The range checks come before the zero checks, so a number above the row count gets
        // W00149 even if the other number is zero. Together they accept only begin and end from 1
        // to rowCount, with begin not after end.
        if (rowCount < beginNo) {
            showMessage(panel, "W00149", new Object[] { "C01142", "C01013", String.valueOf(rowCount) });
            panel.ctrlModificationObejctNoBegin.requestTextFocus();
            return false;
        }
        if (rowCount < endNo) {
            showMessage(panel, "W00149", new Object[] { "C01142", "C00260", String.valueOf(rowCount) });
            panel.ctrlModificationObejctNoEnd.requestTextFocus();
            return false;
        }

        if (beginNo == 0) {
            showMessage(panel, "W00009", new Object[] { "C01142" });
            panel.ctrlModificationObejctNoBegin.requestTextFocus();
            return false;
        }

        if (endNo == 0) {
            showMessage(panel, "W00009", new Object[] { "C01142" });
            panel.ctrlModificationObejctNoEnd.requestTextFocus();
            return false;
        }

        if (Integer.parseInt(panel.ctrlModificationObejctNoBegin.getValue().toString()) > Integer.parseInt(panel.ctrlModificationObejctNoEnd.getValue()
            .toString())) {
            super.showMessage(panel.getParentFrame(), "W01012", new Object[] { "C01142" });
            panel.ctrlModificationObejctNoEnd.requestTextFocus();
            return false;
        }

        // repayKbn 1 requires only the principal field and 2 only the rate field. Any other value
        // skips both checks and returns true.
        if (repayKbn == 1) {
            if (Util.isNullOrEmpty(panel.ctrlRevisionCapitalReturn.getValue())) {
                super.showMessage(panel.getParentFrame(), "W00009", new Object[] { "C02879" });
                panel.ctrlRevisionCapitalReturn.requestTextFocus();
                return false;
            } else {
                // A value that isSmallerThen reports as below 0.000001, such as zero, is treated
                // the same as an empty field.
                if (isSmallerThen(principal, new BigDecimal(0.000001))) {
                    showMessage(panel, "W00009", new Object[] { "C02879" });
                    panel.ctrlRevisionCapitalReturn.requestTextFocus();
                    return false;
                }
            }
        } else if (repayKbn == 2) {
            if (Util.isNullOrEmpty(panel.ctrlRevisionInterestRate.getValue())) {
                super.showMessage(panel.getParentFrame(), "W00009", new Object[] { "C02876" });
                panel.ctrlRevisionInterestRate.requestTextFocus();
                return false;
            } else {
                if (isSmallerThen(interest, new BigDecimal(0.000001))) {
                    showMessage(panel, "W00009", new Object[] { "C02876" });
                    panel.ctrlRevisionInterestRate.requestTextFocus();
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * リペイの借入金入力チェック処理
     * 
     * @param repayKbn
     * @return チェック結果
     */
    protected boolean checkRepayInputSwapB(int repayKbn) {
        // 修正 番号開始
        if (Util.isNullOrEmpty(panel.ctrlSwapBorrowedMoneyDetailsModificationObejctNoBegin.getValue())) {
            showMessage(panel, "W00009", new Object[] { "C01142" });
            panel.ctrlSwapBorrowedMoneyDetailsModificationObejctNoBegin.requestTextFocus();
            return false;
        }
        // 修正 番号終わり
        if (Util.isNullOrEmpty(panel.ctrlSwapBorrowedMoneyDetailsModificationObejctNoEnd.getValue())) {
            showMessage(panel, "W00009", new Object[] { "C01142" });
            panel.ctrlSwapBorrowedMoneyDetailsModificationObejctNoEnd.requestTextFocus();
            return false;
        }

        // Both fields were checked for emptiness above, so parseInt only sees typed text here.
        int beginNo = Integer.parseInt(panel.ctrlSwapBorrowedMoneyDetailsModificationObejctNoBegin.getValue());
        int endNo = Integer.parseInt(panel.ctrlSwapBorrowedMoneyDetailsModificationObejctNoEnd.getValue());
        int rowCount = panel.ssSwapBDtl.getDataSource().getNumRows();
        BigDecimal principal = getBigDecimalFromString(panel.ctrlSwapBorrowedMoneyDetailsRevisionCapitalReturn.getValue());
        BigDecimal interest = getBigDecimalFromString(panel.ctrlSwapBorrowedMoneyDetailsRevisionInterestRate.getValue());

        if (rowCount < beginNo) {
            showMessage(panel, "W00149", new Object[] { "C01142", "C01013", String.valueOf(rowCount) });
            panel.ctrlSwapBorrowedMoneyDetailsModificationObejctNoBegin.requestTextFocus();
            return false;
        }
        if (rowCount < endNo) {
            showMessage(panel, "W00149", new Object[] { "C01142", "C00260", String.valueOf(rowCount) });
            panel.ctrlSwapBorrowedMoneyDetailsModificationObejctNoEnd.requestTextFocus();
            return false;
        }

        if (beginNo == 0) {
            showMessage(panel, "W00009", new Object[] { "C01142" });
            panel.ctrlSwapBorrowedMoneyDetailsModificationObejctNoBegin.requestTextFocus();
            return false;
        }

        if (endNo == 0) {
            showMessage(panel, "W00009", new Object[] { "C01142" });
            panel.ctrlSwapBorrowedMoneyDetailsModificationObejctNoEnd.requestTextFocus();
            return false;
        }

        if (Integer.parseInt(panel.ctrlSwapBorrowedMoneyDetailsModificationObejctNoBegin.getValue().toString()) > Integer.parseInt(panel.ctrlSwapBorrowedMoneyDetailsModificationObejctNoEnd.getValue()
            .toString())) {
            super.showMessage(panel.getParentFrame(), "W01012", new Object[] { "C01142" });
            panel.ctrlSwapBorrowedMoneyDetailsModificationObejctNoEnd.requestTextFocus();
            return false;
        }

        if (repayKbn == 1) {
            if (Util.isNullOrEmpty(panel.ctrlSwapBorrowedMoneyDetailsRevisionCapitalReturn.getValue())) {
                super.showMessage(panel.getParentFrame(), "W00009", new Object[] { "C02879" });
                panel.ctrlSwapBorrowedMoneyDetailsRevisionCapitalReturn.requestTextFocus();
                return false;
            } else {
                if (isSmallerThen(principal, new BigDecimal(0.000001))) {
                    showMessage(panel, "W00009", new Object[] { "C02879" });
                    panel.ctrlSwapBorrowedMoneyDetailsRevisionCapitalReturn.requestTextFocus();
                    return false;
                }
            }
        } else if (repayKbn == 2) {
            if (Util.isNullOrEmpty(panel.ctrlSwapBorrowedMoneyDetailsRevisionInterestRate.getValue())) {
                super.showMessage(panel.getParentFrame(), "W00009", new Object[] { "C02876" });
                panel.ctrlSwapBorrowedMoneyDetailsRevisionInterestRate.requestTextFocus();
                return false;
            } else {
                if (isSmallerThen(interest, new BigDecimal(0.000001))) {
                    showMessage(panel, "W00009", new Object[] { "C02876" });
                    panel.ctrlSwapBorrowedMoneyDetailsRevisionInterestRate.requestTextFocus();
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * リペイの貸付金入力チェック処理
     * 
     * @param repayKbn
     * @return チェック結果
     */
    protected boolean checkRepayInputSwapL(int repayKbn) {
        // 修正 番号開始
        if (Util.isNullOrEmpty(panel.ctrlSwapLoanDetailsModificationObejctNoBegin.getValue())) {
            showMessage(panel, "W00009", new Object[] { "C01142" });
            panel.ctrlSwapLoanDetailsModificationObejctNoBegin.requestTextFocus();
            return false;
        }
        // 修正 番号終わり
        if (Util.isNullOrEmpty(panel.ctrlSwapLoanDetailsModificationObejctNoEnd.getValue())) {
            showMessage(panel, "W00009", new Object[] { "C01142" });
            panel.ctrlSwapLoanDetailsModificationObejctNoEnd.requestTextFocus();
            return false;
        }

        // Both fields were checked for emptiness above, so parseInt only sees typed text here.
        int beginNo = Integer.parseInt(panel.ctrlSwapLoanDetailsModificationObejctNoBegin.getValue());
        int endNo = Integer.parseInt(panel.ctrlSwapLoanDetailsModificationObejctNoEnd.getValue());
        int rowCount = panel.ssSwapLDtl.getDataSource().getNumRows();
        BigDecimal principal = getBigDecimalFromString(panel.ctrlSwapLoanDetailsRevisionCapitalReturn.getValue());
        BigDecimal interest = getBigDecimalFromString(panel.ctrlSwapLoanDetailsRevisionInterestRate.getValue());

        if (rowCount < beginNo) {
            showMessage(panel, "W00149", new Object[] { "C01142", "C01013", String.valueOf(rowCount) });
            panel.ctrlSwapLoanDetailsModificationObejctNoBegin.requestTextFocus();
            return false;
        }
        if (rowCount < endNo) {
            showMessage(panel, "W00149", new Object[] { "C01142", "C00260", String.valueOf(rowCount) });
            panel.ctrlSwapLoanDetailsModificationObejctNoEnd.requestTextFocus();
            return false;
        }

        if (beginNo == 0) {
            showMessage(panel, "W00009", new Object[] { "C01142" });
            panel.ctrlSwapLoanDetailsModificationObejctNoBegin.requestTextFocus();
            return false;
        }

        if (endNo == 0) {
            showMessage(panel, "W00009", new Object[] { "C01142" });
            panel.ctrlSwapLoanDetailsModificationObejctNoEnd.requestTextFocus();
            return false;
        }

        if (Integer.parseInt(panel.ctrlSwapLoanDetailsModificationObejctNoBegin.getValue().toString()) > Integer.parseInt(panel.ctrlSwapLoanDetailsModificationObejctNoEnd.getValue()
            .toString())) {
            super.showMessage(panel.getParentFrame(), "W01012", new Object[] { "C01142" });
            panel.ctrlSwapLoanDetailsModificationObejctNoEnd.requestTextFocus();
            return false;
        }

        if (repayKbn == 1) {
            if (Util.isNullOrEmpty(panel.ctrlSwapLoanDetailsRevisionCapitalReturn.getValue())) {
                super.showMessage(panel.getParentFrame(), "W00009", new Object[] { "C02879" });
                panel.ctrlSwapLoanDetailsRevisionCapitalReturn.requestTextFocus();
                return false;
            } else {
                if (isSmallerThen(principal, new BigDecimal(0.000001))) {
                    showMessage(panel, "W00009", new Object[] { "C02879" });
                    panel.ctrlSwapLoanDetailsRevisionCapitalReturn.requestTextFocus();
                    return false;
                }
            }
        } else if (repayKbn == 2) {
            if (Util.isNullOrEmpty(panel.ctrlSwapLoanDetailsRevisionInterestRate.getValue())) {
                super.showMessage(panel.getParentFrame(), "W00009", new Object[] { "C02876" });
                panel.ctrlSwapLoanDetailsRevisionInterestRate.requestTextFocus();
                return false;
            } else {
                if (isSmallerThen(interest, new BigDecimal(0.000001))) {
                    showMessage(panel, "W00009", new Object[] { "C02876" });
                    panel.ctrlSwapLoanDetailsRevisionInterestRate.requestTextFocus();
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * リペイ内容更新処理
     * 
     * @param scrKbn
     * @param repayKbn
     */
    protected void updateRepay(int scrKbn, int repayKbn) {
        // 編集中のセルを確定
        commitCell(scrKbn);

        // scrKbn 1, 3 and 5 select the principal, swap borrowed-money and swap loan tables. Any
        // other value returns without changing anything.
        try {
            int beginNo = 0;
            int endNo = 0;
            BigDecimal principal = null;
            BigDecimal interest = null;
            // 変更による新しい明細内容を取得
            switch (scrKbn) {
                case 1:
                    beginNo = Integer.parseInt(panel.ctrlModificationObejctNoBegin.getValue());
                    endNo = Integer.parseInt(panel.ctrlModificationObejctNoEnd.getValue());
                    principal = getBigDecimalFromString(panel.ctrlRevisionCapitalReturn.getValue());
                    // Only screen 1 reads the rate through getBigDecimalValue. The other screens
                    // parse the text.
                    interest = panel.ctrlRevisionInterestRate.getBigDecimalValue();
                    break;
                case 3:
                    beginNo = Integer.parseInt(panel.ctrlSwapBorrowedMoneyDetailsModificationObejctNoBegin.getValue());
                    endNo = Integer.parseInt(panel.ctrlSwapBorrowedMoneyDetailsModificationObejctNoEnd.getValue());
                    principal = getBigDecimalFromString(panel.ctrlSwapBorrowedMoneyDetailsRevisionCapitalReturn.getValue());
                    interest = getBigDecimalFromString(panel.ctrlSwapBorrowedMoneyDetailsRevisionInterestRate.getValue());
                    break;
                case 5:
                    beginNo = Integer.parseInt(panel.ctrlSwapLoanDetailsModificationObejctNoBegin.getValue());
                    endNo = Integer.parseInt(panel.ctrlSwapLoanDetailsModificationObejctNoEnd.getValue());
                    principal = getBigDecimalFromString(panel.ctrlSwapLoanDetailsRevisionCapitalReturn.getValue());
                    interest = getBigDecimalFromString(panel.ctrlSwapLoanDetailsRevisionInterestRate.getValue());
                    break;
                default:
                    return;
            }

            // commitCell ran before this read, so a value still being edited in the grid is
            // already in the list and is not lost when setTableDs rewrites it.
            List<LM_LOAN_DTL> list = getTableDs(scrKbn);

            // 変更ループ処理・変更によって明細を変更する
            for (int i = beginNo - 1; i < endNo; i++) {
                LM_LOAN_DTL dtl = list.get(i);

                // 変更
                if (repayKbn == 1) {
                    // Only rows whose LMD_OUT_KBN is 1 take the new principal. Other rows in the
                    // range keep theirs.
                    if (1 == dtl.getLMD_OUT_KBN()) {
                        dtl.setLMD_HEN_KIN(principal);
                    }
                } else if (repayKbn == 2) {
                    // Only rows whose LMD_INTEREST_KBN is 1 take the new rate.
                    if (1 == dtl.getLMD_INTEREST_KBN()) {
                        dtl.setLMD_RATE(interest);
                    }
                }

                list.set(i, dtl);
            }

            setTableDs(list, scrKbn);

        } catch (Exception e) {
            errorHandler(panel, e);
        }
    }

    /**
     * 全削除処理
     * 
     * @param scrKbn
     */
    protected void deleteAll(int scrKbn) {
        // If the user cancels, the table is left unchanged.
        if (!this.showConfirmMessage(panel, "Q00011", new Object[] { getWord("C02884") })) {
            return;
        }

        setTableDs(new ArrayList<LM_LOAN_DTL>(), scrKbn);
    }

    /**
     * 選択されたリペイの明細削除処理
     * 
     * @param scrKbn
     * @param selectedRow
     */
    protected void deleteRow(int scrKbn, int selectedRow) {
        // 編集中のセルを確定
        commitCell(scrKbn);

        // 対象テーブル
        TTable tblLoan;

        // An unknown scrKbn falls back to the principal table for the linked-row check below.
        switch (scrKbn) {
            case 1:
                tblLoan = panel.ssPrincipalDtl;
                break;
            case 3:
                tblLoan = panel.ssSwapBDtl;
                break;
            case 5:
                tblLoan = panel.ssSwapLDtl;
                break;
            default:
                tblLoan = panel.ssPrincipalDtl;
                break;
        }

        try {
            // -999 means no row is selected.
            if (selectedRow == -999) {
                // 選択なしの場合は1行目を対象とする
                selectedRow = 0;
            }

            // 紐付きありの横伝チェック
            boolean increseStatus = ((TCheckBox) tblLoan.getComponent(selectedRow, 1)).isSelected();
            switch (scrKbn) {
                case 1:
                    if (increseStatus) {
                        if (!panel.btnBreakDownDetailsReset.isEnabled()) {
                            showMessage(panel, "W01100", new Object[] { getWord("C00516") });
                            return;
                        }
                    }
                    break;
                case 3:
                    if (increseStatus) {
                        if (!panel.btnSwapBorrowedMoneyDetailsBreakDownDetailsReset.isEnabled()) {
                            showMessage(panel, "W01100", new Object[] { getWord("C00516") });
                            return;
                        }
                    }
                    break;
                case 5:
                    if (increseStatus) {
                        if (!panel.btnSwapLoanDetailsBreakDownDetailsReset.isEnabled()) {
                            showMessage(panel, "W01100", new Object[] { getWord("C00516") });
                            return;
                        }
                    }
                    break;
            }

            // 明細データ取得
            List<LM_LOAN_DTL> list = getTableDs(scrKbn);

            // 伝票番号チェック
            if (!Util.isNullOrEmpty(list.get(selectedRow).getLMD_DEN_NO())) {
                showMessage(panel, "W01100", new Object[] { getWord("C00516") });
                return;
            }

            // シーケンス修正
            for (int i = selectedRow; i < list.size(); i++) {
                list.get(i).setLMD_SEQ_NO(i);
            }

            list.remove(selectedRow);

            // テーブルに反映
            setTableDs(list, scrKbn);

            // カレント位置移動処理
            switch (scrKbn) {
                case 1:
                    // After a deletion the selection moves to the row above. When the first row is
                    // deleted, the selection is not moved.
                    if (selectedRow != 0) {
                        panel.ssPrincipalDtl.setRowSelection(selectedRow - 1, selectedRow - 1);
                        panel.ssPrincipalDtl.setCurrentCell(selectedRow - 1, 0);
                    }
                    break;
                case 3:
                    if (selectedRow != 0) {
                        panel.ssSwapBDtl.setRowSelection(selectedRow - 1, selectedRow - 1);
                        panel.ssSwapBDtl.setCurrentCell(selectedRow - 1, 0);
                    }
                    break;
                case 5:
                    if (selectedRow != 0) {
                        panel.ssSwapLDtl.setRowSelection(selectedRow - 1, selectedRow - 1);
                        panel.ssSwapLDtl.setCurrentCell(selectedRow - 1, 0);
                    }
                    break;
            }

        } catch (Exception e) {
            errorHandler(panel, e);
        }
    }

    /**
     * 選択位置のあとに明細を追加する
     * 
     * @param scrKbn 画面区分
     * @param selectedRow
     */
    protected void insertRow(int scrKbn, int selectedRow) {
        // 編集中のセルを確定
        commitCell(scrKbn);

        try {
            // 画面データ取得
            List<LM_LOAN_DTL> list = getTableDs(scrKbn);
            // Choosing the first row, or no row, inserts at the top, not after the selection.
            // selectedRow becomes -1, so every existing row shifts down and the new row takes seq
            // 1.
            if (selectedRow == -999 || selectedRow == 0) {
                // 選択なしまたは選択行が1行目の場合、先頭に追加する
                selectedRow = -1;

                // 連番修正
                for (int i = selectedRow + 1; i < list.size(); i++) {
                    // Each row after the insert point moves to seq index+2, one past its 1-based
                    // position, to leave a gap for the new row.
                    list.get(i).setLMD_SEQ_NO(i + 2);
                }

            } else {
                // 連番修正
                for (int i = selectedRow + 1; i < list.size(); i++) {
                    // Example: with seqs 1 to 3 and selectedRow 1, index 2 becomes seq 4. The new
                    // row then takes seq 3.
                    list.get(i).setLMD_SEQ_NO(i + 2);
                }
            }

            // 明細追加
            LM_LOAN_DTL dtl = new LM_LOAN_DTL();
            // An empty list gives the new row seq 1 whatever the selection.
            if (list.size() == 0) {
                dtl.setLMD_SEQ_NO(1);
            } else {
                dtl.setLMD_SEQ_NO(selectedRow + 2);
            }
            list.add(dtl);

            // 連番に従ってソートする
            Collections.sort(list, new SeqComparator());

            setTableDs(list, scrKbn);

            // カレント位置移動処理
            switch (scrKbn) {
                case 1:
                    // selectedRow + 1 is the new row's index after the sort.
                    panel.ssPrincipalDtl.setRowSelection(selectedRow + 1, selectedRow + 1);
                    panel.ssPrincipalDtl.setCurrentCell(selectedRow + 1, 0);
                    break;
                case 3:
                    panel.ssSwapBDtl.setRowSelection(selectedRow + 1, selectedRow + 1);
                    panel.ssSwapBDtl.setCurrentCell(selectedRow + 1, 0);
                    break;
                case 5:
                    panel.ssSwapLDtl.setRowSelection(selectedRow + 1, selectedRow + 1);
                    panel.ssSwapLDtl.setCurrentCell(selectedRow + 1, 0);
                    break;
            }

        } catch (Exception e) {
            errorHandler(panel, e);
        }
    }

    /**
     * 明細を連番順に並べる比較
     */
    private class SeqComparator implements Comparator {

        @Override
        public int compare(Object o1, Object o2) {
            Integer o1Int = ((LM_LOAN_DTL) o1).getLMD_SEQ_NO();
            Integer o2Int = ((LM_LOAN_DTL) o2).getLMD_SEQ_NO();
            return o1Int.compareTo(o2Int);
        }
    }

    /**
     * 値が正しく更新されるように、セルの編集をコミット
     * 
     * @param scrKbn 対象テーブル
     */
    protected void commitCell(int scrKbn) {
        // Only scrKbn 1, 3 and 5 have a table. Other values commit nothing.
        switch (scrKbn) {
            case 1:
                panel.ssPrincipalDtl.commitEdit(true);
                break;
            case 3:
                panel.ssSwapBDtl.commitEdit(true);
                break;
            case 5:
                panel.ssSwapLDtl.commitEdit(true);
                break;
        }
    }

}
