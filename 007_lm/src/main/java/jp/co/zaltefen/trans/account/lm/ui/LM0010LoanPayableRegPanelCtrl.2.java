package jp.co.zaltefen.trans.account.lm.ui;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.math.BigDecimal;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.Vector;
import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;

/**
 * Controller for the loan payable panel; the swap-L detail listener and combo box labels live
 * here.
 */
public class LM0010LoanPayableRegPanelCtrl extends TPanelCtrlBase {

    protected LM0010LoanPayableRegPanel panel;

    /**
     * 返済チェックボックスリスナ (swap-L)
     */
    private ItemListener ssSwapLRepayCbxListener = new ItemListener() {

        // Acts on the table's current row rather than the row of the event source, so the row must
        // already be current when the column 2 checkbox toggles. Checking only unlocks column 8;
        // unchecking locks it and recomputes columns 8, 9 and 15.
        @Override
        public void itemStateChanged(ItemEvent e) {

            int focusRow = panel.ssSwapLDtl.getCurrentRow();
            // フォーカスを行移動
            panel.ssSwapLDtl.setRowSelection(focusRow, focusRow);

            // 選択行が無い場合は処理しない
            if (focusRow == -999) {
                // A current row of -999 means no row is selected; the selection call above has
                // already run by this point.
                return;
            }

            // チェックボックスから状態を取得
            boolean statusRepay = ((TCheckBox) panel.ssSwapLDtl.getComponent(panel.ssSwapLDtl.getCurrentRow(), 2))
                .isSelected();

            if (statusRepay) {
                // 編集可
                panel.ssSwapLDtl.setCellStyle(focusRow, 8, panel.styleSwapL);
            } else {
                // 編集不可
                int digit = panel.ctrlSwapLExchange.getDigit();

                // 返済額を編集不可にする
                panel.ssSwapLDtl.setCellStyle(focusRow, 8, panel.styleNotEdit);

                // ８．返済額 0を設定
                JCVectorDataSource ds = (JCVectorDataSource) panel.ssSwapLDtl.getDataSource();
                // Column 8 is zeroed before it is read back below, so the repayment used for the
                // balance is this formatted zero.
                ds.setCell(focusRow, 8, formatNumber(BigDecimal.ZERO, digit));

                // ９．残高の取得
                int column = 8;
                Vector rowVec = (Vector) ds.getCells().get(focusRow);
                BigDecimal repayment = getBigDecimalFromString((String) rowVec.get(column));
                BigDecimal zanCurrent = null;
                // Row 0 has no earlier row, so its balance starts from its own column 7 amount.
                if (focusRow != 0) {
                    // 直近の行（初期値は先頭行）
                    Vector rowLast = (Vector) ds.getCells().get(0);
                    // 選択された明細−１のから行データを取得する
                    for (int j = focusRow - 1; j >= 0; j--) {
                        // Walks upward to the nearest earlier row with repayment checked; setting
                        // j to -1 stops at the first match. If none is checked, row 0 is used.
                        statusRepay = ((TCheckBox) panel.ssSwapLDtl.getComponent(j, 2)).isSelected();
                        if (statusRepay) {
                            // 直近の返済データが見つかった場合
                            rowLast = (Vector) ds.getCells().get(j);
                            // ループを抜ける
                            j = -1;
                        }
                    }
                    // 直近の残高
                    BigDecimal zanLast;
                    // Column 9 may hold null, a BigDecimal or a formatted string; null counts as
                    // zero.
                    if (rowLast.get(9) == null) {
                        zanLast = BigDecimal.ZERO;
                    } else {
                        if (rowLast.get(9).getClass() == BigDecimal.class) {
                            zanLast = (BigDecimal) rowLast.get(9);
                        } else {
                            zanLast = getBigDecimalFromString((String) rowLast.get(9));
                        }
                    }
                    // For example, an earlier balance of 800 minus a repayment of 0 gives 800.
                    zanCurrent = zanLast.subtract(repayment);
                    // 直前に返済データが存在しない場合
                    if (DecimalUtil.isNullOrZero(zanLast)) {
                        // 直前の借入額を残高にセットする
                        zanCurrent = getBigDecimalFromString((String) rowLast.get(7)).subtract(repayment);
                    }
                } else {
                    // 最初の回数の場合、借入金額を残高にセットする
                    BigDecimal inLoan = getBigDecimalFromString((String) rowVec.get(7));
                    // For example, a column 7 amount of 1000 minus a repayment of 0 gives 1000.
                    zanCurrent = inLoan.subtract(repayment);
                }
                ds.setCell(focusRow, 9, formatNumber(zanCurrent, digit));
                // 元本返済額
                Vector rowVecSum = (Vector) ds.getCells().get(focusRow);
                BigDecimal repaymentPrincipal = getBigDecimalFromString((String) rowVecSum.get(column));
                // 利息
                BigDecimal interest = getBigDecimalFromString((String) rowVec.get(14));
                // 元本返済額 + 利息
                BigDecimal totalRepay = interest.add(repaymentPrincipal);
                // Column 15 is interest (column 14) plus principal (column 8), so 25 plus 0 gives
                // 25.
                ds.setCell(focusRow, 15, formatNumber(totalRepay, digit));
            }
        }
    };

    /**
     * 単位区分use文言初期化設定
     */
    private void initWord() {

        // 返済単位区分
        panel.ctrlReturnUnitDivision.getComboBox().addTextValueItem(0, (getWord("C00439") + getWord("C00360")));
        // All six combo boxes map values 0 to 2 to the same labels. Each label ends with the
        // C00360 word.
        panel.ctrlReturnUnitDivision.getComboBox().addTextValueItem(1, (getWord("C02782") + getWord("C00360")));
        panel.ctrlReturnUnitDivision.getComboBox().addTextValueItem(2, (getWord("C02571") + getWord("C00360")));
        // 金利単位区分
        panel.ctrlInterestUnitDivision.getComboBox().addTextValueItem(0, (getWord("C00439") + getWord("C00360")));
        panel.ctrlInterestUnitDivision.getComboBox().addTextValueItem(1, (getWord("C02782") + getWord("C00360")));
        panel.ctrlInterestUnitDivision.getComboBox().addTextValueItem(2, (getWord("C02571") + getWord("C00360")));
        // swap借入金返済単位区分
        panel.ctrlSwapBorrowedMoneyReturnUnitDivision.getComboBox().addTextValueItem(0,
            (getWord("C00439") + getWord("C00360")));
        panel.ctrlSwapBorrowedMoneyReturnUnitDivision.getComboBox().addTextValueItem(1,
            (getWord("C02782") + getWord("C00360")));
        panel.ctrlSwapBorrowedMoneyReturnUnitDivision.getComboBox().addTextValueItem(2,
            (getWord("C02571") + getWord("C00360")));
        // swap借入金支払利息単位区分
        panel.ctrlSwapBorrowedMoneyInterestUnitDivision.getComboBox().addTextValueItem(0,
            (getWord("C00439") + getWord("C00360")));
        panel.ctrlSwapBorrowedMoneyInterestUnitDivision.getComboBox().addTextValueItem(1,
            (getWord("C02782") + getWord("C00360")));
        panel.ctrlSwapBorrowedMoneyInterestUnitDivision.getComboBox().addTextValueItem(2,
            (getWord("C02571") + getWord("C00360")));
        // swap貸付金返済単位区分
        panel.ctrlSwapLoanReturnUnitDivision.getComboBox()
            .addTextValueItem(0, (getWord("C00439") + getWord("C00360")));
        panel.ctrlSwapLoanReturnUnitDivision.getComboBox().addTextValueItem(1,
            (getWord("C02782") + getWord("C00360")));
        panel.ctrlSwapLoanReturnUnitDivision.getComboBox().addTextValueItem(2,
            (getWord("C02571") + getWord("C00360")));
        // swap貸付金受取利息単位区分
        panel.ctrlSwapLoanInterestUnitDivision.getComboBox().addTextValueItem(0,
            (getWord("C00439") + getWord("C00360")));
        panel.ctrlSwapLoanInterestUnitDivision.getComboBox().addTextValueItem(1,
            (getWord("C02782") + getWord("C00360")));
        panel.ctrlSwapLoanInterestUnitDivision.getComboBox().addTextValueItem(2,
            (getWord("C02571") + getWord("C00360")));
    }

    /**
     * 返済日フォーマット変換処理
     * 
     * @param targetDay
     * @return Str 1日引き後変換日付
     * @throws ParseException
     */
    private String subtractionDay(String targetDay) throws ParseException {
        // パラメータ日付文字をフォーマット変換し、カレンダーにセット
        Calendar dateC = dateToCalendar(DateUtil.toYMDDate(targetDay));
        // 日付を１日引く
        dateC.add(Calendar.DATE, -1);
        // カレンダーを日付にセット
        Date returnDate = dateC.getTime();
        // 日付を文字列に変換
        return DateUtil.toYMDString(returnDate);
    }
}
