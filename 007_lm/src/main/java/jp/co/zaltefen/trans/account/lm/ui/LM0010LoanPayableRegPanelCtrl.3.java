package jp.co.zaltefen.trans.account.lm.ui;

import com.klg.jclass.table.JCEditCellAdapter;
import com.klg.jclass.table.JCEditCellEvent;
import com.klg.jclass.table.data.JCVectorDataSource;
import java.math.BigDecimal;
import java.text.ParseException;
import java.util.Vector;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 借入金登録画面(Panelクラス)のコントロールクラス
 */
public class LM0010LoanPayableRegPanelCtrl extends TPanelCtrlBase {

    /**
     * パネル
     */
    protected LM0010LoanPayableRegPanel panel;

    /** 更新時の旧日付保持変数 */
    protected String oldDate;

    /**
     * イベントを登録します
     */
    private void initEvent() {
        // 元本の残高計算
        // 返済金額/利子が変更された時
        panel.ssPrincipalDtl.addEditCellListener(new JCEditCellAdapter() {

            // Runs once per finished cell edit and branches on the column index. Column 8 matches
            // two blocks, which run in this order. The first block recomputes the balance in
            // column 9 from the text as typed. The second block then fills column 15 and writes
            // column 8 back in formatted form. Amount columns are formatted to the currency's
            // digit count, and the rate in column 10 always to 6 places.
            public void afterEditCell(JCEditCellEvent evt) {

                // The digit count is read once per edit from this table's currency control, so
                // every amount written in this call uses the same precision.
                try {
                    // 通貨の小数点桁数取得
                    int digit = panel.ctrlExchange.getDigit();
                    // 行取得
                    int row = evt.getRow();
                    // 列取得
                    int column = evt.getColumn();
                    // (返済金額が変更された時)
                    if (column == 8) {
                        // データソース
                        JCVectorDataSource ds = (JCVectorDataSource) panel.ssPrincipalDtl.getDataSource();
                        // 指定された行の項目を取得
                        Vector rowVec = (Vector) ds.getCells().get(row);
                        // 金額取得
                        BigDecimal repayment = getBigDecimalFromString((String) rowVec.get(column));
                        // Assigned on both branches below before it is written to column 9.
                        BigDecimal zanCurrent;
                        // 一行目以外の場合
                        if (row != 0) {
                            // Row 0 is the fallback base when no checked row lies above the edited
                            // one. The loop walks upward and takes the nearest row whose column-2
                            // checkbox is selected. Setting j to -1 ends the loop on the first
                            // match. For example, editing row 5 with only rows 1 and 3 checked
                            // uses row 3, and with none checked it uses row 0.
                            Vector rowLast = (Vector) ds.getCells().get(0);
                            // 前回値があれば前回のデータを取得する
                            for (int j = row - 1; j >= 0; j--) {
                                // チェックがついている直近の行を前回値とする
                                if (((TCheckBox) panel.ssPrincipalDtl.getComponent(j, 2)).isSelected()) {
                                    // 前回の値を取得
                                    rowLast = (Vector) ds.getCells().get(j);
                                    // ループ脱出
                                    j = -1;
                                }
                            }
                            // 残高（前回）
                            BigDecimal zanLast;
                            // NullPointerException/ClassCastException回避
                            if (rowLast.get(9) == null) {
                                // 値が無い場合は0
                                zanLast = BigDecimal.ZERO;
                            } else if (rowLast.get(9).getClass() == BigDecimal.class) {
                                // 前回の残高
                                zanLast = (BigDecimal) rowLast.get(9);
                            } else {
                                // 前回の残高
                                zanLast = getBigDecimalFromString((String) rowLast.get(9));
                            }
                            // 残高（今回）
                            zanCurrent = zanLast.subtract(repayment);
                            // 前回の残高が0の場合は前回行の借入金から計算する
                            if (DecimalUtil.isNullOrZero(zanLast)) {
                                // A null previous balance is read as zero, so it also lands here.
                                // The new balance then starts from the base row's loan amount in
                                // column 7 instead of the zero balance. For example, a base loan
                                // of 1,000,000 and a repayment of 100,000 give 900,000.
                                zanCurrent = getBigDecimalFromString((String) rowLast.get(7)).subtract(repayment);
                            }
                        } else {
                            // 当データには前回の借入金はないので借入金入力欄の値をつかう
                            BigDecimal inLoan = getBigDecimalFromString((String) rowVec.get(7));
                            // The first row has no earlier balance, so its own loan amount in
                            // column 7 is the starting point. For example, 500,000 minus 50,000
                            // gives 450,000 in column 9.
                            zanCurrent = inLoan.subtract(repayment);
                        }

                        // 残高をセットする
                        ds.setCell(row, 9, formatNumber(zanCurrent, digit));
                    }
                    // (利息が変更された時)
                    if (column == 14) {
                        // データソース
                        JCVectorDataSource ds = (JCVectorDataSource) panel.ssPrincipalDtl.getDataSource();
                        // 指定された行の項目を取得
                        Vector rowVec = (Vector) ds.getCells().get(row);
                        // 利子を取得
                        BigDecimal interest = getBigDecimalFromString((String) rowVec.get(column));
                        // 返済金額を取得
                        BigDecimal repayment = getBigDecimalFromString((String) rowVec.get(8));

                        // 返済計算
                        BigDecimal totalRepay = interest.add(repayment);
                        // 指定された行の項目を再計算
                        ds.setCell(row, 15, formatNumber(totalRepay, digit));
                        // 再度データをセットする
                        // 数値項目はこちらでフォーマット化する
                        ds.setCell(row, column, formatNumber(interest, digit));
                    }
                    // (借入金が変更された時)
                    if (column == 7) {
                        // データソース
                        JCVectorDataSource ds = (JCVectorDataSource) panel.ssPrincipalDtl.getDataSource();
                        // 指定された行の項目を取得
                        Vector rowVec = (Vector) ds.getCells().get(row);
                        // 借入金を取得
                        BigDecimal inLoan = getBigDecimalFromString((String) rowVec.get(column));
                        // 再度データをセットする
                        // 数値項目はこちらでフォーマット化する
                        ds.setCell(row, column, formatNumber(inLoan, digit));
                    }
                    // 計上元金利変更時
                    if (column == 10) {
                        // データソース
                        JCVectorDataSource ds = (JCVectorDataSource) panel.ssPrincipalDtl.getDataSource();
                        // 指定された行の項目を取得
                        Vector rowVec = (Vector) ds.getCells().get(row);
                        // 金利を取得
                        BigDecimal interest = getBigDecimalFromString((String) rowVec.get(column));
                        // 再度データをセットする
                        // 数値項目はこちらでフォーマット化する
                        ds.setCell(row, column, formatNumber(interest, 6));
                    }
                    // 計上元金返済変更時
                    if (column == 8) {
                        // データソース
                        JCVectorDataSource ds = (JCVectorDataSource) panel.ssPrincipalDtl.getDataSource();
                        // 指定された行の項目を取得
                        Vector rowVec = (Vector) ds.getCells().get(row);
                        // 計上元金返済を取得
                        BigDecimal repayment = getBigDecimalFromString((String) rowVec.get(column));
                        // 計上利息を取得
                        BigDecimal interest = getBigDecimalFromString((String) rowVec.get(14));

                        // 返済計算
                        BigDecimal totalRepay = interest.add(repayment);
                        // 指定された行の項目を再計算
                        ds.setCell(row, 15, formatNumber(totalRepay, digit));
                        // 再度データをセットする
                        // 数値項目はこちらでフォーマット化する
                        ds.setCell(row, column, formatNumber(repayment, digit));
                    }
                    // 返済開始月日,返済終了月日,返済日付変更時
                    // 終了日と期間を計算する
                    if (column == 5 || column == 6 || column == 11) {

                        // データソース
                        JCVectorDataSource ds = (JCVectorDataSource) panel.ssPrincipalDtl.getDataSource();
                        // 指定された行の項目を取得
                        Vector rowVec = (Vector) ds.getCells().get(row);
                        // 日付取得
                        String newDate = (String) rowVec.get(column);

                        // 入力チェック
                        if (!DateUtil.isYMDDate(newDate) || Util.isNullOrEmpty(newDate) || !isInputDate(newDate)) {
                            // エラー時は編集前の日付に戻す
                            ds.setCell(row, column, oldDate);
                        } else {
                            // Reached only when the text passes the date format check, is
                            // non-empty, and satisfies isInputDate. Otherwise the value saved in
                            // oldDate by beforeEditCell is put back. oldDate is one field shared
                            // by all three tables' listeners, so it holds whatever the most recent
                            // beforeEditCell stored.
                            ds.setCell(row, column, newDate);
                            // 返済日付のみ
                            if (column == 11) {
                                // 終了日を生成する
                                String endDate = "";
                                // 変更行より下の行で、入力されている一番近い開始日付の前日を終了日とする
                                for (int i = row + 1; i < ds.getNumRows(); i++) {
                                    // Only an edit to column 11 fills column 12 (end date) and
                                    // column 13 (day count). The end date is subtractionDay
                                    // applied to the first non-empty column-11 date found below
                                    // the edited row. Setting i to the row count stops the search
                                    // at that first match.
                                    Vector rowNext = (Vector) ds.getCells().get(i);
                                    // 次の行の日付取得
                                    String nextStartDate = (String) rowNext.get(column);
                                    // 次の行の日付が無い場合(null/empty)スキップさせる
                                    if (Util.isNullOrEmpty(nextStartDate)) {
                                        // Rows with a null or empty date are passed over, so a gap
                                        // in the schedule takes its end from the next filled row
                                        // further down.
                                        continue;
                                    }
                                    // 次の開始日の前日をセットする
                                    endDate = subtractionDay(nextStartDate);
                                    // ループを抜ける
                                    i = ds.getNumRows();
                                }
                                // 次の行に日付が無い場合は利息返済終了日、未入力なら返済終了日をセットする
                                if (Util.isNullOrEmpty(endDate)) {
                                    // 計上利息返済終了日が入力されている場合は
                                    if (panel.dtInterestPeriodEnd.getValue() != null) {
                                        // 計上利息返済終了日をセットする
                                        endDate = DateUtil.toYMDString(panel.dtInterestPeriodEnd.getValue());
                                    } else {
                                        // 計上元金返済終了日をセットする
                                        endDate = DateUtil.toYMDString(panel.dtReturnPeriodEnd.getValue());
                                    }
                                }
                                // 終了日セットする
                                ds.setCell(row, column + 1, endDate);
                                // 開始日から終了日までの日数を計算する
                                int days = DateUtil.getDayCountFC(DateUtil.toYMDDate(newDate),
                                                                  DateUtil.toYMDDate(endDate));
                                // 受取利息計上期間セットする
                                ds.setCell(row, column + 2, days);
                            }
                        }
                    }

                } catch (ParseException e) {
                    // Raised by getBigDecimalFromString or the date conversions. Cells already set
                    // earlier in this call keep their new values, and the rest of this edit's
                    // processing is skipped.
                    errorHandler(panel, e);
                }
            }

            // In this table the value before editing is captured only for the date columns 5, 6
            // and 11. Edits to any other column leave oldDate as it was.
            public void beforeEditCell(JCEditCellEvent oldevt) {
                // 行取得
                int row = oldevt.getRow();
                // 列取得
                int column = oldevt.getColumn();

                // 返済開始月日,返済終了月日,返済日付変更時
                if (column == 5 || column == 6 || column == 11) {
                    // データソース
                    JCVectorDataSource ds = (JCVectorDataSource) panel.ssPrincipalDtl.getDataSource();
                    // 指定された行の項目を取得
                    Vector rowVec = (Vector) ds.getCells().get(row);
                    // 編集前の日付を保持
                    oldDate = (String) rowVec.get(column);
                }
            }
        });

        // スワップ借入金
        // スワップ借入金計算欄返済金額入力、計上元金月末変更時
        panel.ssSwapBDtl.addEditCellListener(new JCEditCellAdapter() {

            // Same column handling as the principal table, but the balance base for rows after the
            // first is always the row directly above. No checkbox is consulted here.
            public void afterEditCell(JCEditCellEvent evt) {

                // Precision comes from this table's own currency control, which can differ from
                // the principal table's.
                try {
                    // 通貨の小数点桁数取得
                    int digit = panel.ctrlSwapBExchange.getDigit();
                    // 行取得
                    int row = evt.getRow();
                    // 列取得
                    int column = evt.getColumn();
                    // (返済金額が変更された時)
                    if (column == 8) {
                        // データソース
                        JCVectorDataSource ds = (JCVectorDataSource) panel.ssSwapBDtl.getDataSource();
                        // 指定された行の項目を取得
                        Vector rowVec = (Vector) ds.getCells().get(row);
                        // 金額取得
                        BigDecimal repayment = getBigDecimalFromString((String) rowVec.get(column));
                        // Assigned on both branches below before it is written to column 9.
                        BigDecimal zanCurrent;
                        // 一行目の場合
                        if (row == 0) {
                            // 当データには前回の借入金はないので借入金入力欄の値をつかう
                            BigDecimal inLoan = getBigDecimalFromString((String) rowVec.get(7));
                            // Row 0 starts from its own loan amount in column 7. For example,
                            // 300,000 minus 30,000 gives 270,000.
                            zanCurrent = inLoan.subtract(repayment);
                        } else {
                            // 残高（前回）
                            BigDecimal zanLast;
                            // 前回の行を取得
                            Vector rowLast = (Vector) ds.getCells().get(row - 1);
                            // NullPointerException/ClassCastException回避
                            if (rowLast.get(9) == null) {
                                // 値が無い場合は0
                                zanLast = BigDecimal.ZERO;
                            } else if (rowLast.get(9).getClass() == BigDecimal.class) {
                                // 前回の残高
                                zanLast = (BigDecimal) rowLast.get(9);
                            } else {
                                // 前回の残高
                                zanLast = getBigDecimalFromString((String) rowLast.get(9));
                            }
                            // 残高（今回）
                            zanCurrent = zanLast.subtract(repayment);
                            // 前回の残高が0の場合は前回行の借入金から計算する
                            if (DecimalUtil.isNullOrZero(zanLast)) {
                                // A null or zero balance in the row above switches the base to
                                // that row's loan amount in column 7. For example, 200,000 minus
                                // 20,000 gives 180,000.
                                zanCurrent = getBigDecimalFromString((String) rowLast.get(7)).subtract(repayment);
                            }
                        }

                        // 残高をセットする
                        ds.setCell(row, 9, formatNumber(zanCurrent, digit));
                    }
                    // (利息が変更された時)
                    if (column == 14) {
                        // データソース
                        JCVectorDataSource ds = (JCVectorDataSource) panel.ssSwapBDtl.getDataSource();
                        // 指定された行の項目を取得
                        Vector rowVec = (Vector) ds.getCells().get(row);
                        // 利息を取得
                        BigDecimal interest = getBigDecimalFromString((String) rowVec.get(column));
                        // 返済金額を取得
                        BigDecimal repayment = getBigDecimalFromString((String) rowVec.get(8));

                        // 返済計算
                        BigDecimal totalRepay = interest.add(repayment);
                        // 指定された行の項目を再計算
                        ds.setCell(row, 15, formatNumber(totalRepay, digit));
                        // 再度データをセットする
                        // 数値項目はこちらでフォーマット化する
                        ds.setCell(row, column, formatNumber(interest, digit));
                    }
                    // (返済金額が変更された時)
                    if (column == 8) {
                        // データソース
                        JCVectorDataSource ds = (JCVectorDataSource) panel.ssSwapBDtl.getDataSource();
                        // 指定された行の項目を取得
                        Vector rowVec = (Vector) ds.getCells().get(row);
                        // 返済金額を取得
                        BigDecimal repayment = getBigDecimalFromString((String) rowVec.get(column));
                        // 利息を取得
                        BigDecimal interest = getBigDecimalFromString((String) rowVec.get(14));

                        // 返済計算
                        BigDecimal totalRepay = interest.add(repayment);
                        // 指定された行の項目を再計算
                        ds.setCell(row, 15, formatNumber(totalRepay, digit));
                        // 再度データをセットする
                        // 数値項目はこちらでフォーマット化する
                        ds.setCell(row, column, formatNumber(repayment, digit));
                    }
                    // (借入金が変更された時)
                    if (column == 7) {
                        // データソース
                        JCVectorDataSource ds = (JCVectorDataSource) panel.ssSwapBDtl.getDataSource();
                        // 指定された行の項目を取得
                        Vector rowVec = (Vector) ds.getCells().get(row);
                        // 借入金を取得
                        BigDecimal inLoan = getBigDecimalFromString((String) rowVec.get(column));
                        // 再度データをセットする
                        // 数値項目はこちらでフォーマット化する
                        ds.setCell(row, column, formatNumber(inLoan, digit));
                    }
                    // 計上元金利変更時
                    if (column == 10) {
                        // データソース
                        JCVectorDataSource ds = (JCVectorDataSource) panel.ssSwapBDtl.getDataSource();
                        // 指定された行の項目を取得
                        Vector rowVec = (Vector) ds.getCells().get(row);
                        // 金利を取得
                        BigDecimal interest = getBigDecimalFromString((String) rowVec.get(column));
                        // 再度データをセットする
                        // 数値項目はこちらでフォーマット化する
                        ds.setCell(row, column, formatNumber(interest, 6));
                    }
                    // 返済開始月日,返済終了月日,返済日付変更時
                    // 終了日と期間を計算する
                    if (column == 5 || column == 6 || column == 11) {

                        // データソース
                        JCVectorDataSource ds = (JCVectorDataSource) panel.ssSwapBDtl.getDataSource();
                        // 指定された行の項目を取得
                        Vector rowVec = (Vector) ds.getCells().get(row);
                        // 日付取得
                        String newDate = (String) rowVec.get(column);

                        // 入力チェック
                        if (!DateUtil.isYMDDate(newDate) || Util.isNullOrEmpty(newDate) || !isInputDate(newDate)) {
                            // エラー時は編集前の日付に戻す
                            ds.setCell(row, column, oldDate);
                        } else {
                            // Written back only after the format, non-empty and isInputDate checks
                            // pass; otherwise oldDate is restored. In this table beforeEditCell
                            // stores the cell of any column as a String, not just the date
                            // columns.
                            ds.setCell(row, column, newDate);
                            // 返済日付のみ
                            if (column == 11) {
                                // 終了日を生成する
                                String endDate = "";
                                // 変更行より下の行で、入力されている一番近い開始日付の前日を終了日とする
                                for (int i = row + 1; i < ds.getNumRows(); i++) {
                                    // The end date in column 12 comes from the first non-empty
                                    // column-11 date in the rows below. When there is none, the
                                    // interest period end is used if set, otherwise the principal
                                    // repayment period end of the swap-borrowed section.
                                    Vector rowNext = (Vector) ds.getCells().get(i);
                                    // 次の行の日付取得
                                    String nextStartDate = (String) rowNext.get(column);
                                    // 次の行の日付が無い場合(null/empty)スキップさせる
                                    if (Util.isNullOrEmpty(nextStartDate)) {
                                        // Empty next dates are skipped, so the search continues to
                                        // rows further down.
                                        continue;
                                    }
                                    // 次の開始日の前日をセットする
                                    endDate = subtractionDay(nextStartDate);
                                    // ループを抜ける
                                    i = ds.getNumRows();
                                }
                                // 次の行に日付が無い場合は利息返済終了日、未入力なら返済終了日をセットする
                                if (Util.isNullOrEmpty(endDate)) {
                                    // 計上利息返済終了日が入力されている場合は
                                    if (panel.dtSwapBorrowedMoneyInterestPeriodEnd.getValue() != null) {
                                        // 計上利息返済終了日をセットする
                                        endDate = DateUtil.toYMDString(panel.dtSwapBorrowedMoneyInterestPeriodEnd.getValue());
                                    } else {
                                        // 計上元金返済終了日をセットする
                                        endDate = DateUtil.toYMDString(panel.dtSwapBorrowedMoneyReturnPeriodEnd.getValue());
                                    }
                                }
                                // 終了日セットする
                                ds.setCell(row, column + 1, endDate);
                                // 開始日から終了日までの日数を計算する
                                int days = DateUtil.getDayCountFC(DateUtil.toYMDDate(newDate),
                                                                  DateUtil.toYMDDate(endDate));
                                // 受取利息計上期間セットする
                                ds.setCell(row, column + 2, days);
                            }
                        }
                    }

                } catch (ParseException e) {
                    // Parse failures are reported through errorHandler. Cells already set earlier
                    // in this call keep their new values.
                    errorHandler(panel, e);
                }
            }

            // 編集前の値を保持する
            public void beforeEditCell(JCEditCellEvent oldevt) {
                // 行取得
                int row = oldevt.getRow();
                // 列取得
                int column = oldevt.getColumn();

                // データソース
                JCVectorDataSource ds = (JCVectorDataSource) panel.ssSwapBDtl.getDataSource();
                // 指定された行の項目を取得
                Vector rowVec = (Vector) ds.getCells().get(row);
                // 編集前の値を保持
                oldDate = (String) rowVec.get(column);
            }
        });

        // スワップ借用金
        // スワップ月間明細金額入力、計上元金月末変更時
        panel.ssSwapLDtl.addEditCellListener(new JCEditCellAdapter() {

            // Mirrors the swap-borrowed table's handler, using the swap-loan currency and that
            // section's period-end fields.
            public void afterEditCell(JCEditCellEvent evt) {

                // Precision comes from the swap-loan currency control.
                try {
                    // 通貨の小数点桁数取得
                    int digit = panel.ctrlSwapLExchange.getDigit();
                    // 行取得
                    int row = evt.getRow();
                    // 列取得
                    int column = evt.getColumn();
                    // (返済金額が変更された時)
                    if (column == 8) {
                        // データソース
                        JCVectorDataSource ds = (JCVectorDataSource) panel.ssSwapLDtl.getDataSource();
                        // 指定された行の項目を取得
                        Vector rowVec = (Vector) ds.getCells().get(row);
                        // 金額取得
                        BigDecimal repayment = getBigDecimalFromString((String) rowVec.get(column));
                        // Assigned on both branches below before it is written to column 9.
                        BigDecimal zanCurrent;
                        // 一行目の場合
                        if (row == 0) {
                            // 当データには前回の借入金はないので借入金入力欄の値をつかう
                            BigDecimal inLoan = getBigDecimalFromString((String) rowVec.get(7));
                            // Row 0 starts from its own loan amount in column 7. For example,
                            // 800,000 minus 80,000 gives 720,000.
                            zanCurrent = inLoan.subtract(repayment);
                        } else {
                            // 残高（前回）
                            BigDecimal zanLast;
                            // 前回の行を取得
                            Vector rowLast = (Vector) ds.getCells().get(row - 1);
                            // NullPointerException/ClassCastException回避
                            if (rowLast.get(9) == null) {
                                // 値が無い場合は0
                                zanLast = BigDecimal.ZERO;
                            } else if (rowLast.get(9).getClass() == BigDecimal.class) {
                                // 前回の残高
                                zanLast = (BigDecimal) rowLast.get(9);
                            } else {
                                // 前回の残高
                                zanLast = getBigDecimalFromString((String) rowLast.get(9));
                            }
                            // 残高（今回）
                            zanCurrent = zanLast.subtract(repayment);
                            // 前回の残高が0の場合は前回行の借入金から計算する
                            if (DecimalUtil.isNullOrZero(zanLast)) {
                                // A null or zero balance in the row directly above switches the
                                // base to that row's loan amount in column 7. For example, 400,000
                                // minus 40,000 gives 360,000.
                                zanCurrent = getBigDecimalFromString((String) rowLast.get(7)).subtract(repayment);
                            }
                        }

                        // 残高をセットする
                        ds.setCell(row, 9, formatNumber(zanCurrent, digit));
                    }
                    // (利息が変更された時)
                    if (column == 14) {
                        // データソース
                        JCVectorDataSource ds = (JCVectorDataSource) panel.ssSwapLDtl.getDataSource();
                        // 指定された行の項目を取得
                        Vector rowVec = (Vector) ds.getCells().get(row);
                        // 利息を取得
                        BigDecimal interest = getBigDecimalFromString((String) rowVec.get(column));
                        // 返済金額を取得
                        BigDecimal repayment = getBigDecimalFromString((String) rowVec.get(8));

                        // 返済計算
                        BigDecimal totalRepay = interest.add(repayment);
                        // 指定された行の項目を再計算
                        ds.setCell(row, 15, formatNumber(totalRepay, digit));
                        // 再度データをセットする
                        // 数値項目はこちらでフォーマット化する
                        ds.setCell(row, column, formatNumber(interest, digit));
                    }
                    // (返済金額が変更された時)
                    if (column == 8) {
                        // データソース
                        JCVectorDataSource ds = (JCVectorDataSource) panel.ssSwapLDtl.getDataSource();
                        // 指定された行の項目を取得
                        Vector rowVec = (Vector) ds.getCells().get(row);
                        // 返済金額を取得
                        BigDecimal repayment = getBigDecimalFromString((String) rowVec.get(column));
                        // 利息を取得
                        BigDecimal interest = getBigDecimalFromString((String) rowVec.get(14));

                        // 返済計算
                        BigDecimal totalRepay = interest.add(repayment);
                        // 指定された行の項目を再計算
                        ds.setCell(row, 15, formatNumber(totalRepay, digit));
                        // 再度データをセットする
                        // 数値項目はこちらでフォーマット化する
                        ds.setCell(row, column, formatNumber(repayment, digit));
                    }
                    // (借入金が変更された時)
                    if (column == 7) {
                        // データソース
                        JCVectorDataSource ds = (JCVectorDataSource) panel.ssSwapLDtl.getDataSource();
                        // 指定された行の項目を取得
                        Vector rowVec = (Vector) ds.getCells().get(row);
                        // 借入金を取得
                        BigDecimal inLoan = getBigDecimalFromString((String) rowVec.get(column));
                        // 再度データをセットする
                        // 数値項目はこちらでフォーマット化する
                        ds.setCell(row, column, formatNumber(inLoan, digit));

                    }
                    // 計上元金利変更時
                    if (column == 10) {
                        // データソース
                        JCVectorDataSource ds = (JCVectorDataSource) panel.ssSwapLDtl.getDataSource();
                        // 指定された行の項目を取得
                        Vector rowVec = (Vector) ds.getCells().get(row);
                        // 金利を取得
                        BigDecimal interest = getBigDecimalFromString((String) rowVec.get(column));
                        // 再度データをセットする
                        // 数値項目はこちらでフォーマット化する
                        ds.setCell(row, column, formatNumber(interest, 6));
                    }
                    // 返済開始月日,返済終了月日,返済日付変更時
                    // 終了日と期間を計算する
                    if (column == 5 || column == 6 || column == 11) {

                        // データソース
                        JCVectorDataSource ds = (JCVectorDataSource) panel.ssSwapLDtl.getDataSource();
                        // 指定された行の項目を取得
                        Vector rowVec = (Vector) ds.getCells().get(row);
                        // 日付取得
                        String newDate = (String) rowVec.get(column);

                        // 入力チェック
                        if (!DateUtil.isYMDDate(newDate) || Util.isNullOrEmpty(newDate) || !isInputDate(newDate)) {
                            // エラー時は編集前の日付に戻す
                            ds.setCell(row, column, oldDate);
                        } else {
                            // Written back only after validation passes; otherwise oldDate is
                            // restored. oldDate is shared with the other two tables' listeners.
                            ds.setCell(row, column, newDate);
                            // 返済日付のみ
                            if (column == 11) {
                                // 終了日を生成する
                                String endDate = "";
                                // 変更行より下の行で、入力されている一番近い開始日付の前日を終了日とする
                                for (int i = row + 1; i < ds.getNumRows(); i++) {
                                    // The nearest non-empty column-11 date below the edited row
                                    // decides the end date in column 12. Without one, the
                                    // swap-loan interest period end is used if set, else the
                                    // swap-loan repayment period end.
                                    Vector rowNext = (Vector) ds.getCells().get(i);
                                    // 次の行の日付取得
                                    String nextStartDate = (String) rowNext.get(column);
                                    // 次の行の日付が無い場合(null/empty)スキップさせる
                                    if (Util.isNullOrEmpty(nextStartDate)) {
                                        // Rows with no date are skipped so the search reaches the
                                        // next filled row.
                                        continue;
                                    }
                                    // 次の開始日の前日をセットする
                                    endDate = subtractionDay(nextStartDate);
                                    // ループを抜ける
                                    i = ds.getNumRows();

                                }
                                // 次の行に日付が無い場合は利息返済終了日、未入力なら返済終了日をセットする
                                if (Util.isNullOrEmpty(endDate)) {
                                    // 計上利息返済終了日が入力されている場合は
                                    if (panel.dtSwapLoanInterestPeriodEnd.getValue() != null) {
                                        // 計上利息返済終了日をセットする
                                        endDate = DateUtil.toYMDString(panel.dtSwapLoanInterestPeriodEnd.getValue());
                                    } else {
                                        // 計上元金返済終了日をセットする
                                        endDate = DateUtil.toYMDString(panel.dtSwapLoanReturnPeriodEnd.getValue());
                                    }
                                }
                                // 終了日セットする
                                ds.setCell(row, column + 1, endDate);
                                // 開始日から終了日までの日数を計算する
                                int days = DateUtil.getDayCountFC(DateUtil.toYMDDate(newDate),
                                                                  DateUtil.toYMDDate(endDate));
                                // 受取利息計上期間セットする
                                ds.setCell(row, column + 2, days);
                            }
                        }
                    }

                } catch (ParseException e) {
                    // Parse failures are reported through errorHandler. Cells already set earlier
                    // in this call keep their new values.
                    errorHandler(panel, e);
                }
            }

            // 編集前の値を保持する
            public void beforeEditCell(JCEditCellEvent oldevt) {
                // 行取得
                int row = oldevt.getRow();
                // 列取得
                int column = oldevt.getColumn();

                // データソース
                JCVectorDataSource ds = (JCVectorDataSource) panel.ssSwapLDtl.getDataSource();
                // 指定された行の項目を取得
                Vector rowVec = (Vector) ds.getCells().get(row);
                // 編集前の値を保持
                oldDate = (String) rowVec.get(column);

            }
        });

        // ■計上元金タブ
        // 元金均等
        panel.rdoCapitalEquality.addChangeListener(new ChangeListener() {

            // A Swing ChangeListener on a button fires for every model change, including arming,
            // pressing and rollover, not only selection.
            public void stateChanged(ChangeEvent e) {
                // The isSelected guard limits the call to a selected button. setPrincipalLock can
                // still run more than once while the button stays selected, so it has to tolerate
                // repeated calls with the same arguments.
                if (panel.rdoCapitalEquality.isSelected()) {
                    // 0：元本 １：元金均等
                    setPrincipalLock(0, 1);
                }
            }
        });
        // 期限一括
        panel.rdoExpiration.addChangeListener(new ChangeListener() {

            // Also fires on rollover and press changes; the guard below filters on selection.
            public void stateChanged(ChangeEvent e) {
                // The first argument 0 selects the principal section, and the second picks the
                // repayment method code.
                if (panel.rdoExpiration.isSelected()) {
                    // 0：元本 2：期限一括
                    setPrincipalLock(0, 2);
                }
            }
        });
        // 元利均等
        panel.rdoPrincipalAndInterestEquality.addChangeListener(new ChangeListener() {

            public void stateChanged(ChangeEvent e) {
                if (panel.rdoPrincipalAndInterestEquality.isSelected()) {
                    // 0：元本 3：元利均等
                    setPrincipalLock(0, 3);
                }
            }
        });
        // その他
        panel.rdoEtc.addChangeListener(new ChangeListener() {

            public void stateChanged(ChangeEvent e) {
                if (panel.rdoEtc.isSelected()) {
                    // 0：元本 4:その他
                    setPrincipalLock(0, 4);
                }
            }
        });
        // ■スワップ借入金
        // 元金均等
        panel.rdoSwapBorrowedMoneyCapitalEquality.addChangeListener(new ChangeListener() {

            // The first argument 2 selects the swap-borrowed section. Method codes 1 to 4 match
            // the principal tab's radio buttons.
            public void stateChanged(ChangeEvent e) {
                // Guarded by isSelected, since the listener also fires for non-selection state
                // changes.
                if (panel.rdoSwapBorrowedMoneyCapitalEquality.isSelected()) {
                    // 2：スワップ借入金 １：元金均等
                    setPrincipalLock(2, 1);
                }
            }
        });
        // 期限一括
        panel.rdoSwapBorrowedMoneyExpiration.addChangeListener(new ChangeListener() {

            public void stateChanged(ChangeEvent e) {
                if (panel.rdoSwapBorrowedMoneyExpiration.isSelected()) {
                    // 2：スワップ借入金 2：期限一括
                    setPrincipalLock(2, 2);
                }
            }
        });
        // 元利均等
        panel.rdoSwapBorrowedMoneyPrincipalAndInterestEquality.addChangeListener(new ChangeListener() {

            public void stateChanged(ChangeEvent e) {
                if (panel.rdoSwapBorrowedMoneyPrincipalAndInterestEquality.isSelected()) {
                    // 2：スワップ借入金 3：元利均等
                    setPrincipalLock(2, 3);
                }
            }
        });
        // その他
        panel.rdoSwapBorrowedMoneyEtc.addChangeListener(new ChangeListener() {

            public void stateChanged(ChangeEvent e) {
                if (panel.rdoSwapBorrowedMoneyEtc.isSelected()) {
                    // 2：スワップ借入金 4:その他
                    setPrincipalLock(2, 4);
                }
            }
        });
        // ■スワップ借用金
        // 元金均等
        panel.rdoSwapLoanCapitalEquality.addChangeListener(new ChangeListener() {

            // The first argument 4 selects the swap-loan section, with the same method codes 1 to
            // 4 as the other sections.
            public void stateChanged(ChangeEvent e) {
                // Guarded by isSelected, since the listener also fires for non-selection state
                // changes.
                if (panel.rdoSwapLoanCapitalEquality.isSelected()) {
                    // 4：スワップ借用金 １：元金均等
                    setPrincipalLock(4, 1);
                }
            }
        });
        // 期限一括
        panel.rdoSwapLoanExpiration.addChangeListener(new ChangeListener() {

            public void stateChanged(ChangeEvent e) {
                if (panel.rdoSwapLoanExpiration.isSelected()) {
                    // 4：スワップ借用金 2：期限一括
                    setPrincipalLock(4, 2);
                }
            }
        });
        // 元利均等
        panel.rdoSwapLoanPrincipalAndInterestEquality.addChangeListener(new ChangeListener() {

            public void stateChanged(ChangeEvent e) {
                if (panel.rdoSwapLoanPrincipalAndInterestEquality.isSelected()) {
                    // 4：スワップ借用金 3：元利均等
                    setPrincipalLock(4, 3);
                }
            }
        });
        // その他
        panel.rdoSwapLoanEtc.addChangeListener(new ChangeListener() {

            public void stateChanged(ChangeEvent e) {
                if (panel.rdoSwapLoanEtc.isSelected()) {
                    // 4：スワップ借用金 4:その他
                    setPrincipalLock(4, 4);
                }
            }
        });

    }
}
