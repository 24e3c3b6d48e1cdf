package jp.co.zaltefen.trans.account.lm.report;

import com.klg.jclass.page.EndOfFrameException;
import com.klg.jclass.page.JCFlow;
import com.klg.jclass.page.JCPageTable;
import com.klg.jclass.page.JCTextStyle;

import java.math.BigDecimal;
import jp.co.zaltefen.trans.account.lm.entity.RepayInterestPayChgeListDto;
import jp.co.zaltefen.trans.common.report.ReportLayout;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * Each total is laid out as three rows sharing one label in column 3: balance, then repayment,
 * then interest. Types "1" and "2" put the previous balance in column 4 and the seven slots in
 * columns 5 to 11. Type "3" puts slots 0 to 5 in columns 4 to 9, slot 6 in column 10 and the
 * yearly totals in column 11. Every element of the seven-element arrays must be set before a total
 * is written, since toString is called on each one.
 */
public class RepayInterestPayChgeListReport extends ReportLayout {

	// ページテーブル
	private JCPageTable jcPageTable = null;

	// ページフロー
	private JCFlow flow = null;

	// TextStyle 右寄せ
	private JCTextStyle rightStyle = createRightStyle(8);

	/** ソート対象 */
	private String[] strSort = new String[3];

	/** ソート対象名称 */
	private String[] strSortNm = new String[3];

	/** 合計文字 */
	private String strTotal = getWord("C01899");

	/** 帳票種別 */
	private String type;

	/** 明細行番号 */
	private int rowNumber = 0;

	/** 繰越残高1 */
	private BigDecimal firstZanKin1 = BigDecimal.ZERO;

	/** 繰越残高2 */
	private BigDecimal firstZanKin2 = BigDecimal.ZERO;

	/** 繰越残高 */
	private BigDecimal firstZanKinSum = BigDecimal.ZERO;

	/** 繰越残高　1～7計 1 */
	private BigDecimal[] zanKinSubSum1 = new BigDecimal[7];

	/** 繰越残高　1～7計 2 */
	private BigDecimal[] zanKinSubSum2 = new BigDecimal[7];

	/** 繰越残高　1～7計 計 */
	private BigDecimal[] zanKinSum = new BigDecimal[7];

	/** 返金高　1～7計 1 */
	private BigDecimal[] henKinSubSum1 = new BigDecimal[7];

	/** 返金高　1～7計 2 */
	private BigDecimal[] henKinSubSum2 = new BigDecimal[7];

	/** 返金高　1～7計 計 */
	private BigDecimal[] henKinSum = new BigDecimal[7];

	/** 金利高　1～7計 1 */
	private BigDecimal[] interestKinSubSum1 = new BigDecimal[7];

	/** 金利高　1～7計 2 */
	private BigDecimal[] interestKinSubSum2 = new BigDecimal[7];

	/** 金利高　1～7計 計 */
	private BigDecimal[] interestKinSum = new BigDecimal[7];

	/** 返金累計 1 */
	private BigDecimal henKinYearSubSum1 = BigDecimal.ZERO;

	/** 返金累計 2 */
	private BigDecimal henKinYearSubSum2 = BigDecimal.ZERO;

	/** 返金累計 計 */
	private BigDecimal henKinYearSum = BigDecimal.ZERO;

	/** 金利累計 1 */
	private BigDecimal interestKinYear1 = BigDecimal.ZERO;

	/** 金利累計 2 */
	private BigDecimal interestKinYear2 = BigDecimal.ZERO;

	/** 金利累計 計 */
	private BigDecimal interestKinYearSum = BigDecimal.ZERO;

	/** 通貨桁数 */
	private int currencyDigit;

	/**
	 * 繰越残高と返金高の加算
	 *
	 * @param bigZanHen 前回累計
	 * @param chgeDto dto
	 * @return 返却値
	 */
	private BigDecimal addZanHenKin(BigDecimal bigZanHen, RepayInterestPayChgeListDto chgeDto) {
		// Only the DTO's repayment amount is added. When the running total is null the DTO value
		// is taken as is, so the result can still be null. A DTO value that Util.isNullOrEmpty
		// reports as empty leaves an existing total unchanged. BigDecimal is immutable, so the
		// caller must keep the returned value.
		BigDecimal addKin = null;

		if (bigZanHen == null) {
			bigZanHen = chgeDto.getLmdHenKin();
		} else {
			if (!Util.isNullOrEmpty(chgeDto.getLmdHenKin())) {
				bigZanHen = bigZanHen.add(chgeDto.getLmdHenKin());
			}
		}

		addKin = bigZanHen;

		return addKin;
	}

	/**
	 * 金利高の加算
	 *
	 * @param interest 前回累計
	 * @param chgeDto dto
	 * @return 返却値
	 */
	private BigDecimal addInterestKin(BigDecimal interest, RepayInterestPayChgeListDto chgeDto) {
		// Same rule as the repayment sum, applied to the DTO's interest amount. For example, 100
		// plus 25 gives 125, while a skipped value leaves 100.
		BigDecimal addKin = null;

		if (interest == null) {
			interest = chgeDto.getLmdInterestKin();
		} else {
			if (!Util.isNullOrEmpty(chgeDto.getLmdInterestKin())) {
				interest = interest.add(chgeDto.getLmdInterestKin());
			}
		}

		addKin = interest;

		return addKin;
	}

	/**
	 * 新しいページを設定する
	 * @throws EndOfFrameException
	 */
	private void newPage() throws EndOfFrameException {

		// On the first call there is no table yet, so only the title and a fresh table are built.
		// Later calls first print the filled table into the flow.
		if (jcPageTable != null) {
			// すでにPageTableがある場合はフローを改ページする

			flow.print(jcPageTable);

			flow.newPage();

			// Row indexes restart at the top of each new table.
			rowNumber = 0;
		}

		makePageTitle(flow);

		makeDetailTable();

	}

	/**
	 * 合計を書き込む
	 * @param intSort ソート
	 * @throws EndOfFrameException
	 */
	private void writeSumRow(int intSort) throws EndOfFrameException {

		// Closing a sort level first flushes its pending subtotal. If that level has no key, only
		// the row above gets a bold rule. Entries of strSort must be non-null, and an empty string
		// means no key.
		if (intSort == 1) {

			if (!strSort[0].equals("")) {

				if (25 < rowNumber) {
					this.newPage();
					rowNumber = 0;
				}

				// writeSortRow(1) also writes the level-2 subtotal when a second key is set, so
				// passing 1 closes both levels.
				writeSortRow(1);

			} else if (rowNumber != 0) {

				// Row 0 has no row above it, so the bold rule is skipped there.
				int row = 0;

				row = rowNumber - 1;

				setMastBoldRowBorder(row);
			}

		} else if (intSort == 2) {

			// 条件２が設定されていたらそこまでの
			// 合計・小計を出力

			if (!strSort[1].equals("")) {

				if (25 < rowNumber) {
					this.newPage();
					rowNumber = 0;
				}

				writeSortRow(2);

			} else if (rowNumber != 0) {

				int row = 0;

				row = rowNumber - 1;

				setMastBoldRowBorder(row);
			}
		}

		// A block uses rows rowNumber to rowNumber+2, so the table needs at least 28 rows. At
		// rowNumber 25 the block fills rows 25 to 27; at 26 it moves to a new page and fills rows
		// 0 to 2.
		if (25 < rowNumber) {
			this.newPage();
			rowNumber = 0;
		}

		// The grand total draws no closing rule and does not advance rowNumber, so afterwards
		// rowNumber still points at its first row.
		int row1 = 0;
		int row2 = 0;

		row1 = rowNumber + 1;
		row2 = rowNumber + 2;

		// 合計

		jcPageTable.getCellFrame(rowNumber, 3).print(rightStyle, "＜" + getWord("C01787") + "＞");
		jcPageTable.getCellFrame(row1, 3).print(rightStyle, "");
		jcPageTable.getCellFrame(row2, 3).print(rightStyle, "");

		// 前回繰越残高合計
		if (type.equals("1") || type.equals("2")) {

			jcPageTable.getCellFrame(rowNumber, 4).print(rightStyle,
				NumberFormatUtil.formatNumber(firstZanKinSum.toString(), currencyDigit));
			jcPageTable.getCellFrame(row1, 4).print(rightStyle, "");
			jcPageTable.getCellFrame(row2, 4).print(rightStyle, "");

			for (int i = 0; i < 7; i++) {
				// Slot 6 keeps its repayment and interest rows, but its balance is shown only for
				// type "1".
				if (i == 6) {

					// 当月繰越残高
					if (type.equals("1")) {

						jcPageTable.getCellFrame(rowNumber, 5 + i).print(rightStyle,
							NumberFormatUtil.formatNumber(zanKinSum[i].toString(), currencyDigit));

					} else {
						jcPageTable.getCellFrame(rowNumber, 5 + i).print(rightStyle, "");
					}

					jcPageTable.getCellFrame(row1, 5 + i).print(rightStyle,
						NumberFormatUtil.formatNumber(henKinSum[i].toString(), currencyDigit));
					jcPageTable.getCellFrame(row2, 5 + i).print(rightStyle,
						NumberFormatUtil.formatNumber(interestKinSum[i].toString(), currencyDigit));

				} else {

					jcPageTable.getCellFrame(rowNumber, 5 + i).print(rightStyle,
						NumberFormatUtil.formatNumber(zanKinSum[i].toString(), currencyDigit));
					jcPageTable.getCellFrame(row1, 5 + i).print(rightStyle,
						NumberFormatUtil.formatNumber(henKinSum[i].toString(), currencyDigit));
					jcPageTable.getCellFrame(row2, 5 + i).print(rightStyle,
						NumberFormatUtil.formatNumber(interestKinSum[i].toString(), currencyDigit));

				}
			}

		} else if (type.equals("3")) {

			// Type "3" has no previous-balance column, so every slot shifts one column left.
			for (int i = 0; i < 6; i++) {
				jcPageTable.getCellFrame(rowNumber, 4 + i).print(rightStyle,
					NumberFormatUtil.formatNumber(zanKinSum[i].toString(), currencyDigit));
				jcPageTable.getCellFrame(row1, 4 + i).print(rightStyle,
					NumberFormatUtil.formatNumber(henKinSum[i].toString(), currencyDigit));
				jcPageTable.getCellFrame(row2, 4 + i).print(rightStyle,
					NumberFormatUtil.formatNumber(interestKinSum[i].toString(), currencyDigit));
			}

			// Slot 6 balance is left blank here. Its repayment and interest go in column 10, next
			// to the yearly totals in column 11.
			jcPageTable.getCellFrame(rowNumber, 10).print(rightStyle, "");

			// 返金累計
			jcPageTable.getCellFrame(row1, 10).print(rightStyle,
				NumberFormatUtil.formatNumber(henKinSum[6].toString(), currencyDigit));
			jcPageTable.getCellFrame(row2, 10).print(rightStyle,
				NumberFormatUtil.formatNumber(interestKinSum[6].toString(), currencyDigit));

			jcPageTable.getCellFrame(rowNumber, 11).print(rightStyle, "");

			// 年度返金累計
			jcPageTable.getCellFrame(row1, 11).print(rightStyle,
				NumberFormatUtil.formatNumber(henKinYearSum.toString(), currencyDigit));
			jcPageTable.getCellFrame(row2, 11).print(rightStyle,
				NumberFormatUtil.formatNumber(interestKinYearSum.toString(), currencyDigit));

		}
	}

	/**
	 * 小計を書き込む
	 * @param flg 1は第一ソートの計算、2は第二ソートの計算
	 * @throws EndOfFrameException
	 */
	private void writeSortRow(int flg) throws EndOfFrameException {

		// Level 1 encloses level 2, so the inner subtotal is written first and appears above the
		// outer one.
		if (flg == 1) {

			// 条件２が入力されていたら小計を出す
			if (!strSort[1].equals("")) {

				writeSortRow(2);
			}

			// This page check comes after the nested subtotal, which may itself have advanced
			// rowNumber by 3.
			if (25 < rowNumber) {
				this.newPage();
				rowNumber = 0;
			}

			if (rowNumber != 0) {

				int row = 0;

				row = rowNumber - 1;

				setMastBoldRowBorder(row);
			}

			int row1 = 0;
			int row2 = 0;

			row1 = rowNumber + 1;
			row2 = rowNumber + 2;

			// 1ソート名称小計
			jcPageTable.getCellFrame(rowNumber, 0).print(rightStyle, "");
			jcPageTable.getCellFrame(rowNumber, 1).print(rightStyle, "");
			jcPageTable.getCellFrame(rowNumber, 2).print(rightStyle, "");
			jcPageTable.getCellFrame(rowNumber, 3).print(rightStyle, "＜" + strSortNm[0] + strTotal + "＞");
			jcPageTable.getCellFrame(row1, 3).print(rightStyle, "");
			jcPageTable.getCellFrame(row2, 3).print(rightStyle, "");

			if (type.equals("1") || type.equals("2")) {

				// A null previous balance prints as an empty cell.
				if (firstZanKin1 != null) {
					// 前回繰越残高1
					jcPageTable.getCellFrame(rowNumber, 4).print(rightStyle,
						NumberFormatUtil.formatNumber(firstZanKin1.toString(), currencyDigit));
				} else {
					jcPageTable.getCellFrame(rowNumber, 4).print(rightStyle, "");
				}
				jcPageTable.getCellFrame(row1, 4).print(rightStyle, "");
				jcPageTable.getCellFrame(row2, 4).print(rightStyle, "");

				for (int i = 0; i < 7; i++) {
					if (i == 6) {
						// 当月繰越残高

						if (this.type.equals("1")) {

							jcPageTable.getCellFrame(rowNumber, 5 + i).print(rightStyle,
								NumberFormatUtil.formatNumber(zanKinSubSum1[i].toString(), currencyDigit));
						} else {
							jcPageTable.getCellFrame(rowNumber, 5 + i).print(rightStyle, "");
						}

						jcPageTable.getCellFrame(row1, 5 + i).print(rightStyle,
							NumberFormatUtil.formatNumber(henKinSubSum1[i].toString(), currencyDigit));
						jcPageTable.getCellFrame(row2, 5 + i).print(rightStyle,
							NumberFormatUtil.formatNumber(interestKinSubSum1[i].toString(), currencyDigit));

					} else {

						jcPageTable.getCellFrame(rowNumber, 5 + i).print(rightStyle,
							NumberFormatUtil.formatNumber(zanKinSubSum1[i].toString(), currencyDigit));
						jcPageTable.getCellFrame(row1, 5 + i).print(rightStyle,
							NumberFormatUtil.formatNumber(henKinSubSum1[i].toString(), currencyDigit));
						jcPageTable.getCellFrame(row2, 5 + i).print(rightStyle,
							NumberFormatUtil.formatNumber(interestKinSubSum1[i].toString(), currencyDigit));

					}
				}

				// Runs only after every level-1 value has been printed.
				this.sortClean(1);

			} else if (type.equals("3")) {

				for (int i = 0; i < 6; i++) {
					jcPageTable.getCellFrame(rowNumber, 4 + i).print(rightStyle,
						NumberFormatUtil.formatNumber(zanKinSubSum1[i].toString(), currencyDigit));
					jcPageTable.getCellFrame(row1, 4 + i).print(rightStyle,
						NumberFormatUtil.formatNumber(henKinSubSum1[i].toString(), currencyDigit));
					jcPageTable.getCellFrame(row2, 4 + i).print(rightStyle,
						NumberFormatUtil.formatNumber(interestKinSubSum1[i].toString(), currencyDigit));
				}

				jcPageTable.getCellFrame(rowNumber, 10).print(rightStyle, "");

				// 返金累計
				jcPageTable.getCellFrame(row1, 10).print(rightStyle,
					NumberFormatUtil.formatNumber(henKinSubSum1[6].toString(), currencyDigit));
				jcPageTable.getCellFrame(row2, 10).print(rightStyle,
					NumberFormatUtil.formatNumber(interestKinSubSum1[6].toString(), currencyDigit));

				jcPageTable.getCellFrame(rowNumber, 11).print(rightStyle, "");

				// 年度返金累計
				jcPageTable.getCellFrame(row1, 11).print(rightStyle,
					NumberFormatUtil.formatNumber(henKinYearSubSum1.toString(), currencyDigit));
				jcPageTable.getCellFrame(row2, 11).print(rightStyle,
					NumberFormatUtil.formatNumber(interestKinYear1.toString(), currencyDigit));

				this.sortClean(1);
			}
			// The rule under the interest row closes the block. rowNumber then moves past its
			// three rows.
			setMastBoldRowBorder(row2);

			rowNumber += 3;

		} else if (flg == 2) {

			if (25 < rowNumber) {
				this.newPage();
				rowNumber = 0;
			}

			if (rowNumber != 0) {

				int row = 0;

				row = rowNumber - 1;

				setMastBoldRowBorder(row);
			}

			int row1 = 0;
			int row2 = 0;

			row1 = rowNumber + 1;
			row2 = rowNumber + 2;

			// 2ソート名称小計
			jcPageTable.getCellFrame(rowNumber, 0).print(rightStyle, "");
			jcPageTable.getCellFrame(rowNumber, 1).print(rightStyle, "");
			jcPageTable.getCellFrame(rowNumber, 2).print(rightStyle, "");
			// Same layout as level 1, but filled from the level-2 subtotals and the level-2
			// previous balance.
			jcPageTable.getCellFrame(rowNumber, 3).print(rightStyle, "＜" + strSortNm[1] + strTotal + "＞");
			jcPageTable.getCellFrame(row1, 3).print(rightStyle, "");
			jcPageTable.getCellFrame(row2, 3).print(rightStyle, "");

			if (type.equals("1") || type.equals("2")) {

				// 前回繰越残高2
				jcPageTable.getCellFrame(rowNumber, 4).print(rightStyle,
					NumberFormatUtil.formatNumber(firstZanKin2.toString(), currencyDigit));
				jcPageTable.getCellFrame(row1, 4).print(rightStyle, "");
				jcPageTable.getCellFrame(row2, 4).print(rightStyle, "");

				for (int i = 0; i < 7; i++) {
					if (i == 6) {
						// 当月繰越残高

						if (this.type.equals("1")) {

							jcPageTable.getCellFrame(rowNumber, 5 + i).print(rightStyle,
								NumberFormatUtil.formatNumber(zanKinSubSum2[i].toString(), currencyDigit));
						} else {
							jcPageTable.getCellFrame(rowNumber, 5 + i).print(rightStyle, "");
						}

						jcPageTable.getCellFrame(row1, 5 + i).print(rightStyle,
							NumberFormatUtil.formatNumber(henKinSubSum2[i].toString(), currencyDigit));
						jcPageTable.getCellFrame(row2, 5 + i).print(rightStyle,
							NumberFormatUtil.formatNumber(interestKinSubSum2[i].toString(), currencyDigit));

					} else {

						jcPageTable.getCellFrame(rowNumber, 5 + i).print(rightStyle,
							NumberFormatUtil.formatNumber(zanKinSubSum2[i].toString(), currencyDigit));
						jcPageTable.getCellFrame(row1, 5 + i).print(rightStyle,
							NumberFormatUtil.formatNumber(henKinSubSum2[i].toString(), currencyDigit));
						jcPageTable.getCellFrame(row2, 5 + i).print(rightStyle,
							NumberFormatUtil.formatNumber(interestKinSubSum2[i].toString(), currencyDigit));

					}
				}

				if (this.type.equals("2")) {

					if (25 < rowNumber) {
						this.newPage();
						rowNumber = 0;
					}
				}

				this.sortClean(2);

			} else if (type.equals("3")) {

				for (int i = 0; i < 6; i++) {
					jcPageTable.getCellFrame(rowNumber, 4 + i).print(rightStyle,
						NumberFormatUtil.formatNumber(zanKinSubSum2[i].toString(), currencyDigit));
					jcPageTable.getCellFrame(row1, 4 + i).print(rightStyle,
						NumberFormatUtil.formatNumber(henKinSubSum2[i].toString(), currencyDigit));
					jcPageTable.getCellFrame(row2, 4 + i).print(rightStyle,
						NumberFormatUtil.formatNumber(interestKinSubSum2[i].toString(), currencyDigit));
				}

				jcPageTable.getCellFrame(rowNumber, 10).print(rightStyle, "");

				// 返金累計
				jcPageTable.getCellFrame(row1, 10).print(rightStyle,
					NumberFormatUtil.formatNumber(henKinSubSum2[6].toString(), currencyDigit));
				jcPageTable.getCellFrame(row2, 10).print(rightStyle,
					NumberFormatUtil.formatNumber(interestKinSubSum2[6].toString(), currencyDigit));

				jcPageTable.getCellFrame(rowNumber, 11).print(rightStyle, "");

				// 年度返金累計
				jcPageTable.getCellFrame(row1, 11).print(rightStyle,
					NumberFormatUtil.formatNumber(henKinYearSubSum2.toString(), currencyDigit));
				jcPageTable.getCellFrame(row2, 11).print(rightStyle,
					NumberFormatUtil.formatNumber(interestKinYear2.toString(), currencyDigit));

				this.sortClean(2);
			}
			setMastBoldRowBorder(row2);

			rowNumber += 3;

		}

	}

}
